/*
 * A floating "+N" label that rises and then removes itself. act advances its own x and y counters,
 * and draw places the text from y. Since x gains 5 per second, floor(x) passes 3 after 0.8 seconds
 * and the label is removed.
 */
package com.game.atr.run.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.atr.run.GameManager.Assetmanager;

public class ScoreAdd extends Actor{
    private BitmapFont bitmapFont;
    float x,y;
    private int addvalue;
    public ScoreAdd(int i){
        setWidth(200);
        setHeight(150);
        setX(150);
        setY(200);
        addvalue = i;
        // moveTo changes the actor's y toward 500 over 2 seconds, but draw places the text by the
        // y field, not by getY.
        addAction(Actions.sequence(Actions.moveTo(getX(),500,2f)));
        bitmapFont = Assetmanager.bitmapFont;
        // The font is shared: Scorebord sets its own colour back before it draws.
        bitmapFont.setColor(Color.GREEN);
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        x+=5*delta;
        y+=1*delta;
        if (getint()>3)remove();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        bitmapFont.setColor(Color.GREEN);
        // Text height is 250 times the y counter: after 0.4 seconds it is drawn at 100.
        bitmapFont.draw(batch,String.format( addvalue+"+"),200 ,250*y);


    }
    private int getint(){
        return (int)Math.floor(x);
    }
}
