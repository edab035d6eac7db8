/*
 * Starts the game in a desktop window titled "Truck Game", giving TruckGame a DesktopArmyInterface
 * for the platform calls that GameManager forwards.
 */
package com.game.atr.run.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.atr.run.TruckGame;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Truck Game");
        // The world is 480x800, so the window shows it unscaled.
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new TruckGame(new DesktopArmyInterface()), config);
    }
}
