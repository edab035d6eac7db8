/*
 * The road strip between the verges, drawn 400 wide from x 40 and flipped horizontally. It scrolls
 * downward at a speed chosen from the same tick clock and touch bands as the verges, but with
 * faster values. act advances the clock and picks the speed, and draw applies it by frame time.
 * getTime exposes the tick count.
 */
package com.game.atr.run.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.atr.run.GameManager.Assetmanager;
import com.game.atr.run.GameManager.GameManager;
import com.game.atr.run.GameManager.Stategame;

public class roadbg extends Actor {
    TextureRegion region;
    private float speed=0;
    private float timer;
    private int time;
    public roadbg(){
        region = new TextureRegion(Assetmanager.road);
        region.flip(true,false);
        // The wrap is set on the shared texture itself, so it applies to every region that draws
        // Assetmanager.road.
        Assetmanager.road.setWrap(Texture.TextureWrap.Repeat,Texture.TextureWrap.Repeat);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (GameManager.getInstance().getGameState()!=Stategame.PAUSE){
            timer += 2*delta;
            if (timer>=1){
                time++;
                timer = -1;
            }
            // Example speeds: at time 70 the road moves at 2.5 when touched and 1.5 when not.
            // After 120 it is 3.5 and 3.
            if (time<=30){
                if (Gdx.input.isTouched()){
                    speed =1;
                }else speed = 0.5f;
            }else if (time>=30 && time<=60){
                if (Gdx.input.isTouched()){
                    speed =1.5f;
                }else speed = 1;
            }else if (time>=60 && time<=120){
                if (Gdx.input.isTouched()){
                    speed =2.5f;
                }else speed = 1.5f;
            }else {
                if (Gdx.input.isTouched()){
                    speed =3.5f;
                }else speed = 3;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (GameManager.getInstance().getGameState()!=Stategame.PAUSE){
            // Pausing only stops act from changing the speed, so draw checks the state again to
            // keep the road still.
            region.scroll(0,-Gdx.graphics.getDeltaTime()*speed);
        }
        batch.draw(region,40,0,400,800);
    }

    /**
     * Play-second ticks so far; GameScreen reads them to tell when the speed steps up.
     */
    public int getTime() {
        return time;
    }
}
