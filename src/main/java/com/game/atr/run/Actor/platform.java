/*
 * Grass verges on both sides of the road, the right one a mirror image, scrolled downward at a
 * speed that depends on play time and on touch. act counts ticks in time and picks the speed band.
 * draw scrolls both regions by frame time and speed. While the game is paused the clock, the speed
 * and the scroll all stay frozen.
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

public class platform extends Actor{
    TextureRegion region;
    private Texture grass;
    private float speed;
    private float timer;
    private int time,numup;
    TextureRegion mirrored;
    public platform(){
        updategrass();
    }
    public void speedupdate(int s){
        numup = s;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (GameManager.getInstance().getGameState()!= Stategame.PAUSE){
            timer += 2*delta;
            // Resetting to -1 rather than 0 means each later tick takes a full second (from -1 to
            // 1 at 2 per second). The first tick comes after half a second.
            if (timer>=1){
                time++;
                timer = -1;
            }
            // Each boundary belongs to the first branch that accepts it, so time 30 stays in the
            // slowest band and 60 in the second. For example, at time 45 the speed is 1 whether or
            // not the screen is touched.
            if (time<=30){
                if (Gdx.input.isTouched()){
                    speed = 1;
                }else speed = 0.7f;
            }else if (time>=30 && time<=60){
                if (Gdx.input.isTouched()){
                    speed = 1;
                }else speed = 1;
            }else if (time>=60 && time<=120){
                if (Gdx.input.isTouched()){
                    speed = 2;
                }else speed = 1.5f;
            }else {
                if (Gdx.input.isTouched()){
                    speed = 2;
                }else speed = 2;
            }
        }
    }

    private void updategrass() {
        grass = Assetmanager.platform;
        region = new TextureRegion(grass);
        mirrored = new TextureRegion(grass);
        mirrored.flip(true,false);
        // Repeat wrap lets scroll push the region's texture coordinates past 1 while the texture
        // still tiles.
        grass.setWrap(Texture.TextureWrap.Repeat,Texture.TextureWrap.Repeat);
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (GameManager.getInstance().getGameState()!= Stategame.PAUSE){
            // Scroll works in texture coordinates, so a speed of 1 moves one full texture height
            // per second.
            region.scroll(0,-Gdx.graphics.getDeltaTime()*speed);
            mirrored.scroll(0,-Gdx.graphics.getDeltaTime()*speed);
        }
        batch.draw(region,0,0,40,800);
        // x 440 sets the right strip just past the 400-wide road that starts at 40.
        batch.draw(mirrored,440,0,40,800);
    }
}
