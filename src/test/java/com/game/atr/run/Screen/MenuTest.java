/*
 * Checks the main menu of a fresh headless game: the sound button's stored choice across menus,
 * the top-ten panel's order, medals and closing, and the share, rate, more and banner calls to the
 * platform. Each test clicks world points on the current Mainscreen's stage.
 */
package com.game.atr.run.Screen;

import static com.game.atr.run.Screen.Headless.army;
import static com.game.atr.run.Screen.Headless.click;
import static com.game.atr.run.Screen.Headless.game;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.atr.run.Actor.Soundbutton;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {
    Preferences preferences;

    @BeforeEach
    void start() {
        Headless.start();
        preferences = Gdx.app.getPreferences("preferences");
    }

    private Mainscreen menu() {
        return (Mainscreen) game.getScreen();
    }

    @Test
    void theSoundButtonFlipsTheStoredChoiceAndAnewMenuShowsIt() {
        // The sound button spans x 95 to 165 and y 270 to 340, so (130, 305) hits its middle.
        click(menu().stage, 130, 305);
        assertFalse(preferences.getBoolean("on", true));
        assertTrue(Soundbutton.soundmanage.isChecked());
        // A new menu sets the shared button from the stored choice again.
        game.setScreen(new Mainscreen(game));
        assertTrue(Soundbutton.soundmanage.isChecked());
        click(menu().stage, 130, 305);
        assertTrue(preferences.getBoolean("on", false));
        assertFalse(Soundbutton.soundmanage.isChecked());
    }

    @Test
    void theScoresPanelListsTheTopTenBestFirstAndTheInfoPanelCloses() {
        // Stored before the menu is built, because the menu reads the slots only in its
        // constructor.
        for (int score : new int[] {40, 70, 10}) {
            GameOverscreen.getInstance().Gamescorestore(score);
        }
        game.setScreen(new Mainscreen(game));
        click(menu().stage, 240, 305);
        Table scores = openPanel();
        List<String> shown = new ArrayList<String>();
        int medals = 0;
        for (Actor actor : scores.getChildren()) {
            if (actor instanceof Label) shown.add(((Label) actor).getText().toString());
            if (actor instanceof Image) medals++;
        }
        // Ten labels, best first; the seven slots never stored show 0.
        assertEquals(List.of("70", "40", "10", "0", "0", "0", "0", "0", "0", "0"), shown);
        // Only the medals count, because the close button is an ImageButton, not an Image.
        assertEquals(3, medals);
        click(menu().stage, 405, 665);
        assertEquals(null, openPanel());
        // The closed panel no longer covers the info button.
        click(menu().stage, 350, 305);
        assertTrue(openPanel() != null && openPanel() != scores);
        click(menu().stage, 405, 665);
        assertEquals(null, openPanel());
    }

    private Table openPanel() {
        for (Actor actor : menu().stage.getActors()) {
            // The exact class test skips the buttons, which are Table subclasses, so only the two
            // panels match.
            if (actor.getClass() == Table.class && actor.isVisible()) return (Table) actor;
        }
        return null;
    }

    @Test
    void theMenuReachesThePlatformForShareRateMoreAppsAndTheBanner() {
        verify(army).bannerad();
        // The points (130, 215), (240, 215) and (350, 215) fall on share, rate and more, which are
        // placed at y 180.
        click(menu().stage, 130, 215);
        verify(army).Appshare();
        click(menu().stage, 240, 215);
        verify(army).directlink();
        click(menu().stage, 350, 215);
        verify(army).moreapp();
    }
}
