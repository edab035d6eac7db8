/*
 * Builds the main menu on its own stage: a background, a title, the play, sound, score, info,
 * share, rate and more buttons, and two hidden panels for the top-ten scores and the info page.
 * Play switches to a new GameScreen, share, rate and more call GameManager, and the score and info
 * buttons only make their panel visible. The sound button is the single Soundbutton.soundmanage,
 * which is restyled and set from the "preferences" store each time a menu is built. The static
 * button builder also makes GameScreen's pause buttons.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.atr.run.Actor.Soundbutton;
import com.game.atr.run.GameManager.Assetmanager;
import com.game.atr.run.GameManager.GameManager;

public class Mainscreen implements Screen {

    /**
     * The menu is laid out in these world units, and resize stretches them to the window.
     */
    private static final int VIEWPORT_WIDTH = 480;
    private static final int VIEWPORT_HEIGHT = 800;

    /**
     * Soundbutton.soundmanage outlives every menu. addListener skips a listener it already holds, so
     * each click stores the choice once, however many menus were built.
     */
    private static final ChangeListener SOUNDTOUCH = new ChangeListener() {
        public void changed (ChangeEvent event, Actor actor) {
            Soundbutton.soundmanage.touched();
        }
    };

    Game game;
    Viewport viewport;
    OrthographicCamera camera;
    Stage stage = new Stage();
    Skin skin = new Skin();

    public Mainscreen(Game game) {
        this.game = game;
        // Sized to the whole world, so it fills the window after stretching.
        Image background = new Image(Assetmanager.truckbg);
        background.setSize(VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        stage.addActor(background);
        Image title = new Image(Assetmanager.title);
        title.setPosition(40, 620);
        stage.addActor(title);

        // Each click builds a new GameScreen, so a round starts with a fresh stage, score and
        // speed band.
        button("play", Assetmanager.playbtn, 160, 400, new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                Mainscreen.this.game.setScreen(new GameScreen());
            }
        });

        // GameScreen reads "on" from this same store, and the top ten are kept in it.
        Preferences preferences = Gdx.app.getPreferences("preferences");
        skin.add("soundon", Assetmanager.soundon);
        skin.add("soundoff", Assetmanager.soundoff);
        Soundbutton sound = Soundbutton.soundmanage;
        // ButtonStyle takes up, down and checked drawables, so the unchecked button shows soundon
        // and the checked one shows soundoff. Checked therefore means sound off.
        sound.setStyle(new Button.ButtonStyle(skin.newDrawable("soundon"), null, skin.newDrawable("soundoff")));
        sound.setBounds(95, 270, 70, 70);
        // Only a click changes the stored choice, not the checked state set from it here.
        sound.setProgrammaticChangeEvents(false);
        // A stored "on" of false checks the button and shows soundoff. A missing key counts as on
        // and leaves it unchecked.
        sound.setChecked(!preferences.getBoolean("on", true));
        sound.addListener(SOUNDTOUCH);
        // Adding the one shared button here takes it off the previous menu's stage, since an actor
        // has only one parent.
        stage.addActor(sound);

        // GameOverscreen keeps the top ten ascending, so score10 is the best.
        Table scores = panel(Assetmanager.highscorelabel);
        Texture[] medals = {Assetmanager.Gold, Assetmanager.Silver, Assetmanager.Bronze};
        Label.LabelStyle scorestyle = new Label.LabelStyle(Assetmanager.bitmapFont, Color.WHITE);
        // Row i shows slot 10 - i, so row 0 is score10, the best, and row 9 is score1. A slot
        // never stored shows 0.
        for (int i = 0; i < 10; i++) {
            if (i < medals.length) {
                scores.add(new Image(medals[i])).padRight(20);
            } else {
                // An empty cell keeps the score in the second column on rows without a medal.
                scores.add();
            }
            scores.add(new Label(preferences.getInteger("score" + (10 - i), 0) + "", scorestyle)).height(44);
            scores.row();
        }
        Table info = panel(Assetmanager.infoscreen);

        // The score and info buttons share a row with the sound button at x 95, each 110 units
        // apart. Share, rate and more form a second row 90 units lower.
        button("score", Assetmanager.scorebtn, 205, 270, open(scores));
        button("info", Assetmanager.infobtn, 315, 270, open(info));
        button("share", Assetmanager.sharebtn, 95, 180, new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                GameManager.getInstance().Appshare();
            }
        });
        button("rate", Assetmanager.ratebtn, 205, 180, new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                GameManager.getInstance().directlink();
            }
        });
        button("more", Assetmanager.optionbtn, 315, 180, new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                GameManager.getInstance().moreapp();
            }
        });
        // Added last, so an open panel covers the buttons.
        stage.addActor(scores);
        stage.addActor(info);
    }

    private void button(String name, Texture texture, float x, float y, ChangeListener listener) {
        ImageButton button = button(skin, name, texture, listener);
        button.setPosition(x, y);
        stage.addActor(button);
    }

    /**
     * An ImageButton with the texture as its up image, as GameOverscreen builds its buttons. The
     * run's pause panel takes its buttons from here too.
     */
    static ImageButton button(Skin skin, String name, Texture texture, ChangeListener listener) {
        // The texture is registered under name, and newDrawable(name) then makes the up drawable.
        // Only up is set, so the button looks the same when pressed.
        skin.add(name, texture);
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = skin.newDrawable(name);
        ImageButton button = new ImageButton(style);
        button.addListener(listener);
        return button;
    }

    /**
     * A hidden panel over the menu, with a close button in its top row. It takes the clicks that
     * land on it, so the buttons under it stay shut.
     */
    private Table panel(Texture background) {
        final Table panel = new Table();
        panel.background(new TextureRegionDrawable(new TextureRegion(background)));
        // A width of 400 at x 40 centres the panel: (480 - 400) / 2 = 40. The panel spans x 40 to
        // 440 and y 100 to 700.
        panel.setBounds(40, 100, 400, 600);
        panel.top();
        // A Table is by default hit only through its children. Enabled makes the panel itself hit,
        // so clicks on its background stop there.
        panel.setTouchable(Touchable.enabled);
        panel.setVisible(false);
        ImageButton close = button(skin, "close", Assetmanager.closebtn, new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                panel.setVisible(false);
            }
        });
        // The close cell spans both columns, medal and score, so right() pushes it to the panel's
        // right edge.
        panel.add(close).colspan(2).expandX().right().pad(10);
        panel.row();
        return panel;
    }

    private ChangeListener open(final Table panel) {
        return new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                panel.setVisible(true);
            }
        };
    }

    @Override
    public void show() {
        // The banner shows on the menu, and GameScreen.show hides it.
        GameManager.getInstance().bannerad();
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
