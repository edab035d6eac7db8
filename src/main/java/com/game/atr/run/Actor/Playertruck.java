/*
 * A scene2d actor for the player's truck that keeps its own position and velocity vectors and
 * draws at that position, not at the actor's x and y. steertruck replaces the x velocity and then
 * calls updatecar. updatecar adds one acceleration step, moves the position and refits the bounds
 * rectangle that getBounds hands out for hit tests. setParticleEffect starts the particle effect
 * and switches drawing to the crash texture.
 */
package com.game.atr.run.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.atr.run.GameManager.Assetmanager;

public class Playertruck extends Actor{
    public static final Vector2 MAXVELOCITY = new Vector2(480,0);
    public static final Vector2 MINVELOCITY = new Vector2(20,0);
    public static final Vector2 ACCELERATION = new Vector2(40f,0);
    public static final Vector2 DECELERATION = new Vector2(-120f,0);
    private int width = 80,height = 150;
    private Vector2 velocity = new Vector2();
    private Vector2 position = new Vector2();
    boolean hit = false;
    private Rectangle bounds;
    TextureRegion region ;
    TextureRegion crashregion;
    private boolean decelerating;
    ParticleEffect particleEffect;

    public Playertruck(Vector2 v) {
        // The vector is kept by reference, so each updatecar step also moves the caller's Vector2.
        this.position = v;
        bounds = new Rectangle(v.x,v.y,width,height);
        velocity.set(0,0);
        region = new TextureRegion(Assetmanager.truck);
        crashregion = new TextureRegion(Assetmanager.crashtruck);

        decelerating = false;

        particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal("Data/ArmyEff"), Gdx.files.internal("Data/"));
    }

    public void updatecar(float delta){
        // The cap is checked before the add, so one step can pass 480: for example 479 + 40 * 0.05
        // gives 481.
        if (!decelerating && velocity.x <MAXVELOCITY.x)velocity.add(ACCELERATION.x*delta,ACCELERATION.y*delta);
        if (decelerating && velocity.x >MINVELOCITY.x)velocity.add(DECELERATION.x*delta,DECELERATION.y*delta);
        // Plain Euler step: at velocity 100 and delta 0.016 the truck moves 1.6 units.
        position.add(velocity.x*delta,velocity.y*delta);
        bounds.set(position.x,position.y,width,height);
    }
    public void setParticleEffect(){
        particleEffect.start();
        hit = true;
    }
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void steertruck(float delta, float direction) {
        // direction overwrites the x speed outright, so updatecar adds at most one acceleration
        // step on top of it before moving.
        velocity.x = direction;
        updatecar(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The offset (40,130) puts the effect at the horizontal centre of the 80x150 truck, near
        // its top.
        particleEffect.setPosition(position.x+40,position.y+130);
        particleEffect.draw(batch, Gdx.graphics.getDeltaTime());
        if (hit){
            // The origin (80,150) is the top-right corner, so any rotation pivots there.
            batch.draw(crashregion,position.x,position.y,80,150,width,height,1,1,getRotation());
        }else {
            batch.draw(region, position.x, position.y, 80, 150, width, height, 1, 1, getRotation());
        }
    }



    public Rectangle getBounds() {
        return bounds;
    }




}
