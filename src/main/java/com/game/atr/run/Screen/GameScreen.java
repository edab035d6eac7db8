/*
 * Runs one round on a stage holding the road, platform, truck, scoreboard and a hidden pause
 * panel, with the round's phase kept in GameManager's shared state. Each frame steers the truck
 * from the arrow keys while running, acts the stage, counts the score until the crash, hands out
 * the next speed-up bonus once the road's time passes its tick, and ends the round when the
 * truck's bounds meet either grass strip. The crash submits and stores the score and, after a
 * one-second stage action, switches to a new GameOverscreen. Escape or the platform pauses a
 * running round, and the panel either resumes it or opens a new menu.
 */
package com.game.atr.run.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.atr.run.Actor.Playertruck;
import com.game.atr.run.Actor.ScoreAdd;
import com.game.atr.run.Actor.Scorebord;
import com.game.atr.run.Actor.Soundbutton;
import com.game.atr.run.Actor.Speedcounter;
import com.game.atr.run.Actor.platform;
import com.game.atr.run.Actor.roadbg;
import com.game.atr.run.GameManager.Assetmanager;
import com.game.atr.run.GameManager.GameManager;
import com.game.atr.run.GameManager.Stategame;

public class GameScreen implements Screen {

    /**
     * The world is 480 by 800 units, as in Mainscreen, and the grass strips and pause panel are
     * placed in these units.
     */
    private static final int VIEWPORT_WIDTH = 480;
    private static final int VIEWPORT_HEIGHT = 800;
    private static final float STEER = 200;
    // The grass strips that platform draws on each side of the road.
    private static final Rectangle LEFTGRASS = new Rectangle(0, 0, 40, 800);
    /**
     * Rectangle.overlaps is strict, so the truck crashes only once its left edge goes below 40 or
     * its right edge goes past 440. A truck touching x 40 exactly is still on the road.
     */
    private static final Rectangle RIGHTGRASS = new Rectangle(440, 0, 40, 800);
    // roadbg and platform speed up after these play-second ticks; each step up shows its badge
    // and gives the same bonus.
    private static final int[] TICKS = {30, 60, 120};
    /**
     * TICKS[band] and BONUS[band] go together: past 30 seconds the bonus is 40, past 60 it is 60,
     * and past 120 it is 100.
     */
    private static final int[] BONUS = {40, 60, 100};

    /**
     * The running Game comes from the application listener, since this constructor takes no Game.
     */
    Game game = (Game) Gdx.app.getApplicationListener();
    Viewport viewport;
    OrthographicCamera camera;
    /**
     * Starts with the Stage's own viewport, which resize replaces with the stretched 480x800 one.
     */
    Stage stage = new Stage();
    /**
     * Holds the pause buttons' textures, which Mainscreen.button registers under "resume" and
     * "menu".
     */
    Skin skin = new Skin();
    roadbg road = new roadbg();
    /**
     * The truck starts at x 200, between the left grass, which ends at 40, and the right grass,
     * which starts at 440.
     */
    Playertruck truck = new Playertruck(new Vector2(200, 20));
    Scorebord scorebord = new Scorebord();
    Table pausepanel = new Table();
    /**
     * Index of the next tick not yet passed, from 0 to 3; at 3 no more bonuses come.
     */
    private int band;
    /**
     * Read from the store in show, then used by the resume button and by crash.
     */
    private boolean soundon;

    public GameScreen() {
        stage.addActor(road);
        stage.addActor(new platform());
        stage.addActor(truck);
        stage.addActor(scorebord);

        pausepanel.background(new TextureRegionDrawable(new TextureRegion(Assetmanager.gamepaused)));
        // A width of 350 at x 65 centres the panel in the 480-unit world: (480 - 350) / 2 = 65.
        pausepanel.setBounds(65, 200, 350, 400);
        pausepanel.setVisible(false);
        // Resume goes back to RUN and, if sound is on, restarts the engine sound that pause
        // stopped.
        pausepanel.add(Mainscreen.button(skin, "resume", Assetmanager.resumebtn, new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                pausepanel.setVisible(false);
                GameManager.getInstance().setGameState(Stategame.RUN);
                if (soundon) Soundbutton.soundmanage.playsound();
            }
        })).pad(10);
        pausepanel.row();
        pausepanel.add(Mainscreen.button(skin, "menu", Assetmanager.menubtn1, new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                game.setScreen(new Mainscreen(game));
            }
        })).pad(10);
        stage.addActor(pausepanel);
        // Key events reach this listener because show makes the stage the input processor.
        // Returning true marks Escape as handled, and other keys pass on.
        stage.addListener(new InputListener() {
            public boolean keyDown (InputEvent event, int keycode) {
                if (keycode != Input.Keys.ESCAPE) return false;
                pause();
                return true;
            }
        });
    }

    @Override
    public void show() {
        // GameManager's state is shared, so this clears an OVER or PAUSE left by the last round
        // and a new GameScreen starts running.
        GameManager.getInstance().setGameState(Stategame.RUN);
        GameManager.getInstance().hidebannerad();
        // A missing key counts as on, as Soundbutton.touched() reads it.
        soundon = Gdx.app.getPreferences("preferences").getBoolean("on", true);
        // Starts the engine sound that pause, crash and hide stop.
        if (soundon) Soundbutton.soundmanage.playsound();
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Read once per frame. When a crash below sets OVER, the next frame's read stops steering,
        // scoring and the grass check.
        Stategame state = GameManager.getInstance().getGameState();
        if (state == Stategame.RUN) {
            float direction = 0;
            if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) direction = -STEER;
            // With both arrows held, right wins because its check runs second, so direction is
            // 200, not 0.
            if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) direction = STEER;
            truck.steertruck(delta, direction);
        }
        // Acts in every state, so the crash's delayed screen switch still runs after OVER.
        stage.act(delta);
        // After act, so a pending bonus counts once. The score stops with the crash.
        if (state != Stategame.OVER) scorebord.updatescore(delta);
        // The test is strictly greater, and band moves by at most one per frame. At a road time of
        // 30.0 nothing happens; the first frame past 30 shows the 40 badge.
        if (band < TICKS.length && road.getTime() > TICKS[band]) {
            stage.addActor(new Speedcounter(BONUS[band]));
            stage.addActor(new ScoreAdd(BONUS[band]));
            // Counted by the next frame's act and updatescore, once.
            scorebord.addscore(true, BONUS[band]);
            band++;
        }
        // Checked only while running, so crash runs once: it sets OVER and later frames skip this
        // check.
        if (state == Stategame.RUN
                && (truck.getBounds().overlaps(LEFTGRASS) || truck.getBounds().overlaps(RIGHTGRASS))) {
            crash();
        }
        stage.draw();
    }

    /**
     * Sets OVER before reading the score, so later frames stop adding to it.
     */
    private void crash() {
        truck.setParticleEffect();
        // The engine stops whatever the sound choice, and the hit plays only when sound is on.
        Soundbutton.soundmanage.stopsound();
        if (soundon) Soundbutton.soundmanage.playhitsound();
        GameManager.getInstance().setGameState(Stategame.OVER);
        int score = scorebord.getScore();
        GameManager.getInstance().submitscore(score);
        // Stored first: the game-over screen's label takes the score when it is built.
        GameOverscreen.getInstance().Gamescorestore(score);
        GameManager.getInstance().IntetalAd();
        // The switch waits one second as a stage action, which runs because render keeps calling
        // act after OVER.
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

    /**
     * The Escape key, and the platform when the game goes to the background.
     */
    @Override
    public void pause() {
        // Only a running round pauses. During a crash or an existing pause, the panel and the
        // sound are left as they are.
        if (GameManager.getInstance().getGameState() != Stategame.RUN) return;
        GameManager.getInstance().setGameState(Stategame.PAUSE);
        Soundbutton.soundmanage.stopsound();
        pausepanel.setVisible(true);
    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Stops the engine sound when another screen replaces this one.
        Soundbutton.soundmanage.stopsound();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
