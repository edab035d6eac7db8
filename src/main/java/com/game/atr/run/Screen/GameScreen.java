package com.game.atr.run.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.atr.run.Actor.Playertruck;
import com.game.atr.run.Actor.Scorebord;
import com.game.atr.run.Actor.platform;
import com.game.atr.run.Actor.roadbg;
import com.game.atr.run.GameManager.GameManager;
import com.game.atr.run.GameManager.Stategame;

public class GameScreen implements Screen {

    private static final int VIEWPORT_WIDTH = 480;
    private static final int VIEWPORT_HEIGHT = 800;
    private static final float STEER = 200;
    // The grass strips that platform draws on each side of the road.
    private static final Rectangle LEFTGRASS = new Rectangle(0, 0, 40, 800);
    private static final Rectangle RIGHTGRASS = new Rectangle(440, 0, 40, 800);

    Game game = (Game) Gdx.app.getApplicationListener();
    Viewport viewport;
    OrthographicCamera camera;
    Stage stage = new Stage();
    Playertruck truck = new Playertruck(new Vector2(200, 20));
    Scorebord scorebord = new Scorebord();

    public GameScreen() {
        stage.addActor(new roadbg());
        stage.addActor(new platform());
        stage.addActor(truck);
        stage.addActor(scorebord);
    }

    @Override
    public void show() {
        GameManager.getInstance().setGameState(Stategame.RUN);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Stategame state = GameManager.getInstance().getGameState();
        if (state == Stategame.RUN) {
            float direction = 0;
            if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) direction = -STEER;
            if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) direction = STEER;
            truck.steertruck(delta, direction);
        }
        stage.act(delta);
        // After act, so a pending bonus counts once. The score stops with the crash.
        if (state != Stategame.OVER) scorebord.updatescore(delta);
        if (state == Stategame.RUN
                && (truck.getBounds().overlaps(LEFTGRASS) || truck.getBounds().overlaps(RIGHTGRASS))) {
            crash();
        }
        stage.draw();
    }

    private void crash() {
        truck.setParticleEffect();
        GameManager.getInstance().setGameState(Stategame.OVER);
        int score = scorebord.getScore();
        GameManager.getInstance().submitscore(score);
        // Stored first: the game-over screen's label takes the score when it is built.
        GameOverscreen.getInstance().Gamescorestore(score);
        GameManager.getInstance().IntetalAd();
        stage.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            public void run () {
                game.setScreen(new GameOverscreen(game));
            }
        })));
    }

    @Override
    public void resize(int width, int height) {
        // The same stretched 480x800 world as GameOverscreen.
        camera = new OrthographicCamera(VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        viewport = new ScalingViewport(Scaling.stretch, VIEWPORT_WIDTH, VIEWPORT_HEIGHT, camera);
        stage.setViewport(viewport);
        stage.getViewport().update(width, height);
        camera.update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
