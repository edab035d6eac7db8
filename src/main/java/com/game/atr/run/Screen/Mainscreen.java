package com.game.atr.run.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.atr.run.GameManager.Assetmanager;

public class Mainscreen implements Screen {

    private static final int VIEWPORT_WIDTH = 480;
    private static final int VIEWPORT_HEIGHT = 800;

    Game game;
    Viewport viewport;
    OrthographicCamera camera;
    Stage stage = new Stage();
    Skin skin = new Skin();
    private ImageButton play;

    public Mainscreen(Game game) {
        this.game = game;
        Image background = new Image(Assetmanager.truckbg);
        background.setSize(VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        stage.addActor(background);
        Image title = new Image(Assetmanager.title);
        title.setPosition(40, 620);
        stage.addActor(title);

        skin.add("play", Assetmanager.playbtn);
        ImageButton.ImageButtonStyle playstyle = new ImageButton.ImageButtonStyle();
        playstyle.up = skin.newDrawable("play");
        play = new ImageButton(playstyle);
        play.setPosition(160, 400);
        play.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                Mainscreen.this.game.setScreen(new GameScreen());
            }
        });
        stage.addActor(play);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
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
        // The skin is left alone: its textures are Assetmanager's, shared by every screen.
        stage.dispose();
    }
}
