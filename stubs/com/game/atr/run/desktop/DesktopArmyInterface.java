package com.game.atr.run.desktop;

import com.badlogic.gdx.Gdx;
import com.game.atr.run.GameManager.ArmyInterface;

/**
 * Stand-in for the phone's ad, share and store services, which the desktop does not have: each
 * call is only logged.
 */
public class DesktopArmyInterface implements ArmyInterface {
    private static final String TAG = "ArmyInterface stand-in";

    @Override
    public void Appshare() {
        Gdx.app.log(TAG, "Appshare: share the game");
    }

    @Override
    public void bannerad() {
        Gdx.app.log(TAG, "bannerad: show the banner ad");
    }

    @Override
    public void hidebannerad() {
        Gdx.app.log(TAG, "hidebannerad: hide the banner ad");
    }

    @Override
    public void IntetalAd() {
        Gdx.app.log(TAG, "IntetalAd: show an interstitial ad");
    }

    @Override
    public void directlink() {
        Gdx.app.log(TAG, "directlink: open the store page to rate the game");
    }

    @Override
    public void moreapp() {
        Gdx.app.log(TAG, "moreapp: open the store's list of more apps");
    }
}
