/*
 * Holds one shared instance that stores the current Stategame, persists scores and forwards each
 * ArmyInterface call to a platform listener. getInstance() returns the instance created when the
 * class loads. setGameEventListener must be given a listener before any forwarding call, since
 * each of those calls it directly. Scores go to the "preferences" store, which GameOverscreen also
 * uses for its table.
 */
package com.game.atr.run.GameManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameManager implements ArmyInterface {

    private static final String SCORE_PREFERENCE = "score";
    private static final String MAX_SCORE_PREFERENCE = "maxscore";
    private static GameManager ourInstance = new GameManager();
    private Stategame gameState;
    private ArmyInterface armyInterface;

    private GameManager() {

    }

    public Stategame getGameState() {
        return gameState;
    }

    public void setGameState(Stategame gameState) {
        this.gameState = gameState;
    }

    public void setGameEventListener(ArmyInterface armyInterface) {
        this.armyInterface = armyInterface;
    }

    public static GameManager getInstance() {
        return ourInstance;
    }

    private Preferences getpreferences(){
        return Gdx.app.getPreferences("preferences");
    }

    @Override
    public void Appshare() {
        armyInterface.Appshare();

    }

    @Override
    public void bannerad() {
        armyInterface.bannerad();
    }

    @Override
    public void hidebannerad() {
        armyInterface.hidebannerad();
    }

    @Override
    public void IntetalAd() {
        armyInterface.IntetalAd();
    }

    @Override
    public void directlink() {
        armyInterface.directlink();
    }

    /**
     * Always stores score as the last score and replaces maxscore only when the new score is
     * higher. With maxscore 120, a score of 150 is written and 100 is not. A missing maxscore
     * reads as 0, so the first positive score becomes the max.
     */
    public void submitscore(int score){
        Preferences preferences=getpreferences();

        preferences.putInteger(SCORE_PREFERENCE,score);
        preferences.flush();

        int maxscore=preferences.getInteger(MAX_SCORE_PREFERENCE,0);
        if (score>maxscore){
            preferences.putInteger(MAX_SCORE_PREFERENCE, score);

            preferences.flush();
        }
    }

    @Override
    public void moreapp() {
        armyInterface.moreapp();

    }

}
