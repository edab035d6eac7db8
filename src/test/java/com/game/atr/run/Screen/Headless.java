package com.game.atr.run.Screen;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.atr.run.GameManager.ArmyInterface;
import com.game.atr.run.TruckGame;
import java.nio.IntBuffer;

/**
 * The game as the launcher builds it, on a headless libGDX whose GL is a mock: the tests render it
 * themselves and click its stages.
 */
class Headless {
    static TruckGame game;
    static ArmyInterface army;
    static Sound racesound = mock(Sound.class), hitsound = mock(Sound.class);

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // No loop of its own: the tests call render.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config) {
            @Override
            public ApplicationListener getApplicationListener() {
                return game;
            }
        };
        GL20 gl = mock(GL20.class);
        // A live handle, so that a texture shows when it has been disposed.
        when(gl.glGenTexture()).thenReturn(1);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> { if ((int) i.getArgument(1) == GL20.GL_COMPILE_STATUS) ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(i -> { if ((int) i.getArgument(1) == GL20.GL_LINK_STATUS) ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        // A 480x800 window, so that clicks land where the world has its buttons, and the frame
        // time that frames() steps, for the screens that act by Gdx.graphics.
        Gdx.graphics = new MockGraphics() {
            @Override
            public float getDeltaTime() {
                return 1 / 60f;
            }

            @Override
            public int getWidth() {
                return 480;
            }

            @Override
            public int getHeight() {
                return 800;
            }
        };
        // Set before Soundbutton loads, so that its sounds are these.
        Audio audio = mock(Audio.class);
        when(audio.newSound(any())).thenAnswer(i ->
                ((FileHandle) i.getArgument(0)).name().startsWith("drivesound") ? racesound : hitsound);
        Gdx.audio = audio;
    }

    /** A new game with a recording ArmyInterface, no keys down and an empty "preferences" store. */
    static void start() {
        Gdx.input = mock(Input.class);
        Preferences preferences = Gdx.app.getPreferences("preferences");
        preferences.clear();
        preferences.flush();
        army = mock(ArmyInterface.class);
        game = new TruckGame(army);
        game.create();
    }

    static void frames(float seconds) {
        for (float t = 0; t < seconds; t += 1 / 60f) game.getScreen().render(1 / 60f);
    }

    /** A press and release at a point of the 480x800 world. */
    static void click(Stage stage, float x, float y) {
        Vector2 at = stage.stageToScreenCoordinates(new Vector2(x, y));
        stage.touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
        stage.touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
    }
}
