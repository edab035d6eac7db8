/*
 * Plays whole rounds on a fresh headless game: play from the menu, steer left into the grass, let
 * the one-second crash delay switch to GameOverscreen, then restart or return to the menu. The
 * tests check the game state and the IntetalAd call. They also check that the truck and score
 * freeze after the crash, and they check the game-over labels and stored scores. Last, they check
 * that disposing a game-over screen keeps the shared button textures.
 */
package com.game.atr.run.Screen;

import static com.game.atr.run.Screen.Headless.army;
import static com.game.atr.run.Screen.Headless.click;
import static com.game.atr.run.Screen.Headless.frames;
import static com.game.atr.run.Screen.Headless.game;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.atr.run.GameManager.Assetmanager;
import com.game.atr.run.GameManager.GameManager;
import com.game.atr.run.GameManager.Stategame;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RoundTest {

    @BeforeEach
    void start() {
        Headless.start();
    }

    private GameScreen play() {
        // (240, 440) falls on the play button, which is placed at (160, 400).
        click(assertInstanceOf(Mainscreen.class, game.getScreen()).stage, 240, 440);
        return assertInstanceOf(GameScreen.class, game.getScreen());
    }

    /** Steers left until the truck reaches the grass, and lets the crash play out. */
    private GameOverscreen crash() {
        // Holding left for a second takes the truck from x 200 into the left grass.
        when(Gdx.input.isKeyPressed(Input.Keys.LEFT)).thenReturn(true);
        frames(1f);
        assertEquals(Stategame.OVER, GameManager.getInstance().getGameState());
        // 1.1 seconds passes the crash's one-second delay before the game-over screen appears.
        frames(1.1f);
        // Released so that the next round starts without steering.
        when(Gdx.input.isKeyPressed(Input.Keys.LEFT)).thenReturn(false);
        return assertInstanceOf(GameOverscreen.class, game.getScreen());
    }

    @Test
    void startShowsTheMenuWhosePlayButtonStartsARun() {
        play();
        assertEquals(Stategame.RUN, GameManager.getInstance().getGameState());
    }

    @Test
    void aTruckSteeredIntoTheGrassCrashesAndTheScoreIsKept() {
        GameScreen run = play();
        frames(3f);
        assertEquals(Stategame.RUN, GameManager.getInstance().getGameState());
        when(Gdx.input.isKeyPressed(Input.Keys.LEFT)).thenReturn(true);
        frames(1f);
        assertEquals(Stategame.OVER, GameManager.getInstance().getGameState());
        verify(army).IntetalAd();
        int score = run.scorebord.getScore();
        // The three seconds of driving before the turn give at least 3.
        assertTrue(score >= 3);
        // No steering once the truck has crashed.
        float x = run.truck.getBounds().x;
        frames(0.5f);
        assertEquals(x, run.truck.getBounds().x);
        assertEquals(score, run.scorebord.getScore());

        // With the 0.5 seconds above, more than a second has passed since the crash, so the switch
        // has run.
        frames(0.6f);
        GameOverscreen over = assertInstanceOf(GameOverscreen.class, game.getScreen());
        Table table = (Table) over.stage.getActors().first();
        assertEquals("Your Score", ((Label) table.getChildren().get(0)).getText().toString());
        assertEquals(score + "", ((Label) table.getChildren().get(1)).getText().toString());
        Preferences preferences = Gdx.app.getPreferences("preferences");
        // submitscore keeps the last score and the best. With one score stored, that score fills
        // score10, the best slot, and score9 stays empty.
        assertEquals(score, preferences.getInteger("score"));
        assertEquals(score, preferences.getInteger("maxscore"));
        assertEquals(score, preferences.getInteger("score10"));
        assertEquals(0, preferences.getInteger("score9"));
    }

    @Test
    void gameOverRestartsARunOrGoesBackToTheMenu() {
        play();
        // (160, 210) is the restart button, and the next 1.1 seconds let it switch to a new run.
        click(crash().stage, 160, 210);
        frames(1.1f);
        assertInstanceOf(GameScreen.class, game.getScreen());
        assertEquals(Stategame.RUN, GameManager.getInstance().getGameState());

        GameOverscreen over = crash();
        // (310, 210) is the menu button.
        click(over.stage, 310, 210);
        frames(1.1f);
        assertInstanceOf(Mainscreen.class, game.getScreen());
        // Disposing it leaves the buttons' textures, which every game-over screen shares.
        over.dispose();
        // A disposed texture's handle would be 0, while Headless gives live textures the handle 1.
        assertNotEquals(0, Assetmanager.restartbtn.getTextureObjectHandle());
        assertNotEquals(0, Assetmanager.menubtn.getTextureObjectHandle());
    }
}
