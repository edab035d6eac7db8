/*
 * The running score. addscore records a one-off bonus, act turns it into addvalue for a single
 * frame, and updatescore adds addvalue plus delta unless the game is paused. So with no bonus the
 * score grows about one point per second of play. updatescore has to run after act in the same
 * frame for a bonus to count.
 */
package com.game.atr.run.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.atr.run.GameManager.Assetmanager;
import com.game.atr.run.GameManager.GameManager;
import com.game.atr.run.GameManager.Stategame;

public class Scorebord extends Actor {

    boolean add = false;
    Texture meter =Assetmanager.scorelabel;
    private float score = 0;
    private BitmapFont bitmapFont = Assetmanager.bitmapFont;
    int addvalue,value;



    public Scorebord(){
        // This colours the shared font. draw sets it again, as ScoreAdd turns it green.
        bitmapFont.setColor(Color.ORANGE);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Each addscore request is used by one act call only. The next act sets addvalue back to
        // 0, so the bonus is added by the updatescore calls that fall between those two acts.
        if (add){
            addvalue = value;
            add = false;
        }else {
            addvalue = 0;
        }
    }
    public void updatescore(float delta){
        if (GameManager.getInstance().getGameState()!= Stategame.PAUSE){
            // For example, a bonus of 10 with delta 0.016 adds 10.016.
            score += addvalue +delta;
        }
    }
    public void addscore(boolean add,int value){
        this.add = add;
        this.value = value;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(meter, 5 , 750 , 60 , 45);
        bitmapFont.setColor(Color.ORANGE);
        bitmapFont.draw(batch,String.format( "%d" , getScore() ) , 10 , 750);

    }

    public int getScore(){
        // Flooring shows 12.9 as 12.
        return (int)Math.floor(score);
    }
}
