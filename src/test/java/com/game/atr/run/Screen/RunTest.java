/*
 * Tests a running GameScreen on a fresh headless game: the engine and hit sounds with sound on and
 * off, the first speed-up badge and bonus, and pausing, resuming and leaving to the menu. This
 * crash only holds left for a second and checks for OVER; it does not wait for the game-over
 * screen.
 */
package com.game.atr.run.Screen;

import static com.game.atr.run.Screen.Headless.click;
import static com.game.atr.run.Screen.Headless.frames;
import static com.game.atr.run.Screen.Headless.game;
import static com.game.atr.run.Screen.Headless.hitsound;
import static com.game.atr.run.Screen.Headless.racesound;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.atr.run.Actor.ScoreAdd;
import com.game.atr.run.Actor.Speedcounter;
import com.game.atr.run.GameManager.GameManager;
import com.game.atr.run.GameManager.Stategame;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RunTest {

    @BeforeEach
    void start() {
        Headless.start();
        // The two mock sounds are static and shared by every test, so earlier calls are cleared.
        clearInvocations(racesound, hitsound);
    }

    private GameScreen play() {
        click(((Mainscreen) game.getScreen()).stage, 240, 440);
        return assertInstanceOf(GameScreen.class, game.getScreen());
    }

    private void crash() {
        when(Gdx.input.isKeyPressed(Input.Keys.LEFT)).thenReturn(true);
        frames(1f);
        assertEquals(Stategame.OVER, GameManager.getInstance().getGameState());
    }

    @Test
    void withSoundOnTheEngineRunsUntilTheCrashPlaysTheHit() {
        play();
        // show starts the engine as a loop.
        verify(racesound).loop(anyFloat());
        crash();
        verify(racesound).stop();
        verify(hitsound).play();
    }

    @Test
    void withSoundOffARunPlaysNothing() {
        Preferences preferences = Gdx.app.getPreferences("preferences");
        // Stored before play, so the run's show reads sound as off.
        preferences.putBoolean("on", false);
        preferences.flush();
        play();
        crash();
        verify(racesound, never()).play(anyFloat());
        verify(racesound, never()).loop(anyFloat());
        verify(hitsound, never()).play();
    }

    @Test
    void theFirstStepUpShowsThe40BadgeAndGivesThe40BonusOnce() {
        GameScreen run = play();
        // 30.6 seconds is past the first tick at 30 but before the next one at 60.
        frames(30.6f);
        boolean badge = false, bonus = false;
        for (Actor actor : run.stage.getActors()) {
            badge |= actor instanceof Speedcounter;
            bonus |= actor instanceof ScoreAdd;
        }
        assertTrue(badge && bonus);
        frames(1f);
        int score = run.scorebord.getScore();
        // About 31.6 seconds of running count 31 or so, plus the 40 given once. Counting the bonus
        // twice would pass 110.
        assertTrue(score >= 71 && score <= 72, "score " + score);
    }

    @Test
    void pausedTheScoreAndTheTruckStandStillAndResumeGoesOn() {
        GameScreen run = play();
        frames(2f);
        // Escape is sent straight to the stage, where the key listener receives it.
        run.stage.keyDown(Input.Keys.ESCAPE);
        assertEquals(Stategame.PAUSE, GameManager.getInstance().getGameState());
        verify(racesound).stop();
        int score = run.scorebord.getScore();
        float x = run.truck.getBounds().x;
        // Left is held while paused, so the truck must not move.
        when(Gdx.input.isKeyPressed(Input.Keys.LEFT)).thenReturn(true);
        frames(2f);
        assertEquals(score, run.scorebord.getScore());
        assertEquals(x, run.truck.getBounds().x);

        // (240, 440) is the pause panel's resume button.
        click(run.stage, 240, 440);
        assertEquals(Stategame.RUN, GameManager.getInstance().getGameState());
        // Once from show and once from resume.
        verify(racesound, times(2)).loop(anyFloat());
        when(Gdx.input.isKeyPressed(Input.Keys.LEFT)).thenReturn(false);
        frames(1f);
        // One second of running adds one point.
        assertEquals(score + 1, run.scorebord.getScore());

        // pause() is called directly, without Escape.
        run.pause();
        // (240, 360) is the menu button, below resume.
        click(run.stage, 240, 360);
        assertInstanceOf(Mainscreen.class, game.getScreen());
    }
}
