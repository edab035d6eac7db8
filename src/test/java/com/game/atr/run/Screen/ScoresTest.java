/*
 * Checks the stored scores: the last score and best kept by submitscore, and GameOverscreen's top
 * ten.
 */
package com.game.atr.run.Screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.game.atr.run.GameManager.GameManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScoresTest {
    Preferences preferences;

    @BeforeEach
    void start() {
        Headless.start();
        preferences = Gdx.app.getPreferences("preferences");
    }

    @Test
    void onlyAGreaterScoreRaisesTheBest() {
        GameManager.getInstance().submitscore(50);
        GameManager.getInstance().submitscore(40);
        // The last score replaces "score", but 40 leaves the best at 50; 51 then raises it.
        assertEquals(40, preferences.getInteger("score"));
        assertEquals(50, preferences.getInteger("maxscore"));
        GameManager.getInstance().submitscore(51);
        assertEquals(51, preferences.getInteger("maxscore"));
    }

    @Test
    void theTopTenKeepsTheTenBestInAscendingOrderWithoutRepeats() {
        for (int score : new int[] {7, 3, 12, 1, 9, 9, 5, 11, 2, 8, 4, 10, 6}) {
            GameOverscreen.getInstance().Gamescorestore(score);
        }
        for (int i = 1; i <= 10; i++) {
            // Twelve distinct scores from 1 to 12 are stored, with 9 twice. The ten best are 3 to
            // 12, so slot i holds i + 2, from score1 = 3 to score10 = 12.
            assertEquals(i + 2, preferences.getInteger("score" + i));
        }
    }
}
