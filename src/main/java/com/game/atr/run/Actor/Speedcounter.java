/*
 * A speed badge for 40, 60 or 100 that draws the matching texture at the actor's position. act
 * adds 2 per second to x and removes the actor once floor(x) equals 1, about half a second after
 * it appears. setshow lets the caller hide or reshow the badge during that time.
 */
package com.game.atr.run.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.atr.run.GameManager.Assetmanager;

public class Speedcounter extends Actor{
    float x;
    private int speed;
    private Texture s40,s60,s100;
    private BitmapFont bitmapFont;
    private boolean show = true;
    public Speedcounter(int speed) {
        setWidth(200);
        setHeight(150);
        setX(200);
        setY(700);
        this.speed = speed;
        s40 = Assetmanager.s40;
        s60 = Assetmanager.s60;
        s100 = Assetmanager.s100;
        bitmapFont = Assetmanager.bitmapFont;

    }
    public void setshow(boolean show){
        this.show = show;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        x += 2*delta;
        // At 60 frames per second, x reaches 1 on roughly the thirtieth frame.
        if (getint() == 1)remove();

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (show){
        // Only these three exact values have a texture, so any other speed draws nothing.
        if (speed == 40){
            batch.draw(s40,getX(),getY());
        }else if (speed == 60){
            batch.draw(s60,getX(),getY());
        }else if (speed == 100){
            batch.draw(s100,getX(),getY());
            // The 100 badge is shown for one frame unless setshow(true) turns it back on.
            show= false;
        }}

    }
    private int getint(){
        return (int)Math.floor(x);
    }

}
