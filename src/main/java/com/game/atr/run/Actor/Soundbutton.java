/*
 * Holds the game's two sounds and a sound-on flag that is kept in the "preferences" store. A
 * static shared instance is built when the class loads, which also loads both sound files at that
 * moment. touched flips the stored flag. The play and stop methods do not read it.
 */
package com.game.atr.run.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class Soundbutton extends Button {
    /**
     * This is built when the class is first used, so Gdx.audio and Gdx.files must already be set
     * up by then.
     */
    public static Soundbutton soundmanage = new Soundbutton();
    private float currentVolume = 0.5f;
    Sound racesound = Gdx.audio.newSound(Gdx.files.internal("Data/drivesound.ogg"));
    Sound hitsound = Gdx.audio.newSound(Gdx.files.internal("Data/hit.mp3"));
    private final static String SOUND_ON_PREFERENCE = "on";
    private void saveBoolean(String key, boolean value)
    {
        Preferences prefs = getpreferences();
        prefs.putBoolean(key,value);
        // flush writes the change to storage at once, so it lasts across restarts.
        prefs.flush();
    }
    private Preferences getpreferences(){
        return Gdx.app.getPreferences("preferences");
    }
    private void savesoundon(){
        saveBoolean(SOUND_ON_PREFERENCE,true);
    }
    private void savesoundoff(){
        saveBoolean(SOUND_ON_PREFERENCE,false);
    }

    public Soundbutton getsoundmanage(){
        return soundmanage;
    }
    public void playsound(){
        // One looping instance, played at a pitch of 2.
        long loopId = racesound.loop(currentVolume);
        racesound.setPitch(loopId , 2);
    }
    public void playhitsound() {
        hitsound.play();
    }

    public void stopsound(){
        // stop with no instance id stops every playing instance of this sound.
        racesound.stop();
    }

    public void touched(){
        Preferences p = getpreferences();
        // The default is true, so with nothing stored the first touch turns sound off.
        boolean soundOn = p.getBoolean(SOUND_ON_PREFERENCE,true);
        if (soundOn){
            savesoundoff();
        }else
            savesoundon();
    }
}
