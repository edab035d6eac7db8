/*
 * Shows the game-over panel over the road backdrop and keeps a ten-entry score table in the
 * "preferences" store. A single instance is built when the class initialises. Its constructor
 * calls create(), which takes textures from Assetmanager, builds the panel and its restart and
 * menu buttons in gameover(), and makes the stage the input processor. Gamescorestore(int) merges
 * one score into the stored table. Each frame, render() draws the backdrop with its own batch and
 * then acts and draws the stage; both depend on the camera that resize() builds. Either button
 * hides both buttons, slides the panel away and only then sets the next screen.
 */
package com.game.atr.run.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.atr.run.GameManager.Assetmanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameOverscreen implements Screen  {

    private static final int VIEWPORT_WIDTH = 480;
    private static final int VIEWPORT_HEIGHT = 800;

    /**
     * Last score handed to Gamescorestore; being static, it is shared by every instance.
     */
    private static int score;
    Texture road, grass;
    private ImageButton restart, menu;
    SpriteBatch batch = new SpriteBatch();
    /**
     * Static so that the listeners and the static instance share it; the menu button passes it on
     * to Mainscreen.
     */
    static Game game;
    Viewport viewport;
    OrthographicCamera camera;
    Stage stage = new Stage();
    Skin skin;
    private Table table;

    /**
     * Built at class initialisation. game is still null here, because it is declared above and
     * has not been assigned. Assetmanager.load() must have run before this class is first touched.
     */
    private static GameOverscreen overInstance = new GameOverscreen(game);
    public static GameOverscreen getInstance() {
        return overInstance;
    }

    public Preferences getPreferences(){
        return Gdx.app.getPreferences("preferences");
    }

    /**
     * create() runs before game is assigned. The listeners read the static game only when
     * clicked.
     */
    public GameOverscreen(Game game) {
        create();
        GameOverscreen.game= game;

    }

    /**
     * Merges score into the ten values stored under score1 to score10, lowest first. With stored
     * [0,0,0,0,0,0,0,0,5,8] and score 6, the 0 at index 0 becomes 6, and sorting gives
     * [0,0,0,0,0,0,0,5,6,8]. A score that is already stored, or is not above the lowest, leaves
     * the values as they were, though they are still written back.
     */
    public void Gamescorestore(int score) {
        GameOverscreen.score = score;
        boolean scorecheck=false;
        List<Integer> list= new ArrayList<Integer>();

        list.add(getPreferences().getInteger("score1", 0));
        list.add(getPreferences().getInteger("score2", 0));
        list.add(getPreferences().getInteger("score3", 0));
        list.add(getPreferences().getInteger("score4", 0));
        list.add(getPreferences().getInteger("score5", 0));
        list.add(getPreferences().getInteger("score6", 0));
        list.add(getPreferences().getInteger("score7", 0));
        list.add(getPreferences().getInteger("score8", 0));
        list.add(getPreferences().getInteger("score9", 0));
        list.add(getPreferences().getInteger("score10", 0));

        // Flags a score already present, so this call adds no second copy; score 5 with a 5 stored
        // leaves the list unchanged.
        for (int i = 0; i <10 ; i++) {

            if (list.get(i)==score){

               scorecheck=true;

            }

        }
        // the list is sorted ascending, so index 0 holds the lowest stored score
        if (list.get(0)<score && scorecheck==false){

             list.set(0,score);

        }

        // Sorting restores ascending order after the replacement, so score1 is again the lowest
        // and the next call's check of index 0 still holds.
        Collections.sort(list);
        Preferences preferences = getPreferences();

        // Writes index i to key score(i+1) and flushes after each write, leaving score1 lowest and
        // score10 highest.
        for (int i = 0; i <10 ; i++) {

            if (i==0) {
                preferences.putInteger("score1", list.get(0));
                preferences.flush();
            }

            if (i==1) {
                preferences.putInteger("score2", list.get(1));
                preferences.flush();
            }

            if (i==2) {
                preferences.putInteger("score3", list.get(2));
                preferences.flush();
            }
            if (i==3) {
                preferences.putInteger("score4", list.get(3));
                preferences.flush();
            }
            if (i==4) {
                preferences.putInteger("score5", list.get(4));
                preferences.flush();
            }
            if (i==5) {
                preferences.putInteger("score6", list.get(5));
                preferences.flush();
            }
            if (i==6) {
                preferences.putInteger("score7", list.get(6));
                preferences.flush();
            }
            if (i==7) {
                preferences.putInteger("score8", list.get(7));
                preferences.flush();
            }
            if (i==8) {
                preferences.putInteger("score9", list.get(8));
                preferences.flush();
            }
            if (i==9) {
                preferences.putInteger("score10", list.get(9));
                preferences.flush();
            }
        }

    }

        /**
         * Runs from the constructor, so Assetmanager's textures and font must already be loaded.
         */
        private void create() {

            road = Assetmanager.road;
            grass = Assetmanager.platform;
            gameover();
            // From here the stage receives touch input, which the buttons need in order to fire.
            Gdx.input.setInputProcessor(stage);
    }

    private void gameover(){

        Drawable gameout = new TextureRegionDrawable(new TextureRegion(Assetmanager.overlabel));
        skin=new Skin();
        // Regions, not the textures: the skin owns what it holds, and these textures are shared.
        skin.add("restart",new TextureRegion(Assetmanager.restartbtn));
        skin.add("menu",new TextureRegion(Assetmanager.menubtn));

        ImageButton.ImageButtonStyle rebtn = new ImageButton.ImageButtonStyle();
        rebtn.up = skin.newDrawable("restart");
        restart = new ImageButton(rebtn);
        // Positions are in the 480 by 800 virtual units set in resize(); both buttons sit at y
        // 180, over the lower part of the panel.
        restart.setPosition(100,180);

        restart.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                restart.setVisible(false);
                menu.setVisible(false);
                // The buttons are hidden first so a second click cannot start another transition.
                // The panel then moves up by the stage height over one second, and only when that
                // ends does a new GameScreen replace this screen.
                table.addAction(Actions.sequence(Actions.moveBy(0, stage.getHeight(), 1f), Actions.run(new Runnable() {
                    public void run () {
                        ((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen());
                    }
                })));
            }
        });

        ImageButton.ImageButtonStyle menustyle = new ImageButton.ImageButtonStyle();
        menustyle.up = skin.newDrawable("menu");
        menu = new ImageButton(menustyle);
        menu.setPosition(250,180);
        menu.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                restart.setVisible(false);
                menu.setVisible(false);
                // Same sequence, but the panel moves down by the stage's width and Mainscreen is
                // built with the static game.
                table.addAction(Actions.sequence(Actions.moveBy(0,-stage.getWidth() , 1f), Actions.run(new Runnable() {
                    public void run () {
                        ((Game)Gdx.app.getApplicationListener()).setScreen(new Mainscreen(game));

                    }
                })));
            }
        });

        BitmapFont font=Assetmanager.bitmapFont;
        Label.LabelStyle labstyle = new Label.LabelStyle(font, Color.ORANGE);
        Label.LabelStyle scorestyle = new Label.LabelStyle(font, Color.PURPLE);
        Label title = new Label("Your Score",labstyle);
        // The text is read from score once, when the table is built in create().
        Label scoretext = new Label(score +"",scorestyle);
        table=new Table();
        table.center();
        // The panel spans x 68 to 418 and y 133 to 633 of the 480 by 800 view.
        table.setSize(350,500);
        table.setPosition(68,133);
        table.background(gameout);
        table.add(title).padLeft(10);
        table.row();
        table.add(scoretext).padBottom(50).padLeft(10);
        table.row();
        stage.addActor(table);
        stage.addActor(restart);
        stage.addActor(menu);
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // camera is only created in resize(), so resize must have run before the first render.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The 400-wide road at x 40 and two 40-wide sideline strips at x 0 and x 440 fill the full
        // 480 width and 800 height.
        batch.draw(road, 40, 0, 400, 800);
        batch.draw(grass, 0, 0, 40, 800);
        batch.draw(grass, 440, 0, 40, 800);
        batch.end();
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

        // A new camera and viewport are made on each resize. Centring the camera at (240,400) puts
        // world (0,0) at the bottom-left, and stretch scaling maps the 480 by 800 view onto the
        // whole window without keeping its aspect ratio.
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
        // The stage and batch were created by this instance, while the road and sideline textures
        // stay owned by Assetmanager.
        stage.dispose();
        // Frees nothing shared: the skin holds only regions of the Assetmanager textures.
        skin.dispose();
        batch.dispose();
    }
}
