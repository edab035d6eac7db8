package com.game.atr.run;

import com.badlogic.gdx.Game;
import com.game.atr.run.GameManager.ArmyInterface;
import com.game.atr.run.GameManager.Assetmanager;
import com.game.atr.run.GameManager.GameManager;
import com.game.atr.run.Screen.Mainscreen;

public class TruckGame extends Game {
    private ArmyInterface armyInterface;

    /**
     * The platform hands in its ads, share and store calls; GameManager forwards to them.
     */
    public TruckGame(ArmyInterface armyInterface) {
        this.armyInterface = armyInterface;
    }

    @Override
    public void create() {
        GameManager.getInstance().setGameEventListener(armyInterface);
        // The screens take their textures from Assetmanager, so it loads before the first one.
        Assetmanager.load();
        setScreen(new Mainscreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        Assetmanager.dispose();
    }
}
