/*
 * Loads the font and every texture the screens draw into public static fields, and frees them
 * again. load() must run after the libGDX application has started, because creating a Texture
 * needs the GL context. It must also run before any screen reads a field, and GameOverscreen reads
 * them while its class initialises. Paths are relative to the internal assets folder, with buttons
 * under Button/, track parts and labels under Platform/, and truck images under Truck/.
 */
package com.game.atr.run.GameManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Assetmanager {
    /**
     * Backgrounds, truck images, the Gold, Silver and Bronze images, overlay screens and speed
     * labels; each stays null until load() runs.
     */
    public static Texture s40,s60,s100,truckbg,road,truck,Gold,Silver,Bronze,infoscreen,crashtruck,platform,dialog,gamepaused,gameexit;
    /**
     * Button and label images; GameOverscreen wraps several of them in regions rather than owning
     * them.
     */
    public static Texture playbtn,menubtn1,restartbtn,resumebtn,nobtn,yesbtn,infobtn,optionbtn,closebtn,ratebtn,scorelabel,highscorelabel;
    public static Texture musicon,menubtn,musicoff,soundoff,soundon,scorebtn,sharebtn,overlabel,title;
    /**
     * Built from the .fnt description and its page image; one instance is shared by every label
     * made with it.
     */
    public static BitmapFont bitmapFont;

    public static void load() {
        // Passing false for flip keeps the glyphs upright under the default y-up camera.
        bitmapFont= new BitmapFont(Gdx.files.internal("Data/Atruckfont.fnt"),
                Gdx.files.internal("Data/Atruckfont.png"), false);

        title= new Texture(Gdx.files.internal("title.png"));
        truck= new Texture(Gdx.files.internal("Truck/Atruckplayer.png"));
        crashtruck= new Texture(Gdx.files.internal("Truck/Armycrash.png"));
        road= new Texture(Gdx.files.internal("road.png"));
        platform= new Texture(Gdx.files.internal("Platform/sideline.png"));
        dialog= new Texture(Gdx.files.internal("main-screen.png"));
        gamepaused= new Texture(Gdx.files.internal("game-paused.png"));
        gameexit= new Texture(Gdx.files.internal("game-exit.png"));
        infoscreen= new Texture(Gdx.files.internal("info-screen.png"));
        musicon= new Texture(Gdx.files.internal("Button/music_on.png"));
        musicoff= new Texture(Gdx.files.internal("Button/music_off.png"));
        soundon= new Texture(Gdx.files.internal("Button/sound_on.png"));
        soundoff= new Texture(Gdx.files.internal("Button/sound_off.png"));
        playbtn= new Texture(Gdx.files.internal("Button/playbtn.png"));
        optionbtn= new Texture(Gdx.files.internal("Button/optionbtn.png"));
        infobtn= new Texture(Gdx.files.internal("Button/infobtn.png"));
        ratebtn= new Texture(Gdx.files.internal("Button/ratebtn.png"));
        scorebtn= new Texture(Gdx.files.internal("Button/scorebtn.png"));
        sharebtn= new Texture(Gdx.files.internal("Button/sharebtn.png"));
        closebtn= new Texture(Gdx.files.internal("Button/close.png"));
        yesbtn= new Texture(Gdx.files.internal("Button/yes.png"));
        nobtn= new Texture(Gdx.files.internal("Button/no.png"));
        restartbtn= new Texture(Gdx.files.internal("Button/restart.png"));
        resumebtn= new Texture(Gdx.files.internal("Button/resume.png"));
        menubtn= new Texture(Gdx.files.internal("Button/menu.png"));
        menubtn1= new Texture(Gdx.files.internal("Button/menu1.png"));
        truckbg= new Texture(Gdx.files.internal("bg.png"));
        overlabel= new Texture(Gdx.files.internal("game-over.png"));
        highscorelabel= new Texture(Gdx.files.internal("Platform/highscore.png"));
        Gold= new Texture(Gdx.files.internal("gold.png"));
        Silver= new Texture(Gdx.files.internal("silver.png"));
        Bronze= new Texture(Gdx.files.internal("bonzer.png"));
        scorelabel=new Texture(Gdx.files.internal("Platform/score.png"));
        s40=new Texture(Gdx.files.internal("Platform/speed40.png"));
        s60=new Texture(Gdx.files.internal("Platform/speed60.png"));
        s100=new Texture(Gdx.files.internal("Platform/speed100.png"));
    }

    /**
     * Frees the font and every texture. The fields still point at the disposed textures
     * afterwards, so call load() again before drawing any of them.
     */
    public static void dispose(){
        truckbg.dispose();
        infoscreen.dispose();
        truck.dispose();
        road.dispose();
        platform.dispose();
        dialog.dispose();
        gamepaused.dispose();
        gameexit.dispose();
        musicon.dispose();
        musicoff.dispose();
        resumebtn.dispose();
        restartbtn.dispose();
        overlabel.dispose();
        soundoff.dispose();
        soundon.dispose();
        menubtn.dispose();
        menubtn1.dispose();
        highscorelabel.dispose();
        playbtn.dispose();
        infobtn.dispose();
        bitmapFont.dispose();
        // The remaining sixteen textures are freed through a temporary array; together with the
        // calls above, this covers each field that load() sets. A field still null because load()
        // never ran would throw a NullPointerException here.
        for (Texture texture : new Texture[]{title, crashtruck, optionbtn, ratebtn, scorebtn, sharebtn, closebtn,
                yesbtn, nobtn, Gold, Silver, Bronze, scorelabel, s40, s60, s100}) texture.dispose();
    }
}
