/*
 * Loads a WAV resource into a player that is realized and prefetched at construction, so play does
 * not have to load it. The constructor throws if the resource is missing or the player cannot be
 * made. After that, play, pause, resume and stop log failures instead of throwing. state records
 * the last transition these calls made, and each of them, like the constructor and close, logs it.
 * release closes the player and drops it, after which the control calls only log.
 */
package com.renderedideas.platform;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * A WAV resource played through an MMAPI player. It keeps the state its calls left the player
 * in (Player.PREFETCHED, STARTED or CLOSED), since the emulator's player does not report one,
 * and logs it after each call.
 */
public class Sound {
    private final String path;
    private Player player;
    private int state;

    public Sound(int volume, String path, int loopCount) {
        // resource adds a leading slash; it is stripped for the stored path used in messages and
        // added back for the lookup.
        this.path = Bitmap.resource(path, ".wav").substring(1);
        try {
            InputStream in = Sound.class.getResourceAsStream("/" + this.path);
            if (in == null) {
                throw new RuntimeException("missing resource");
            }
            player = Manager.createPlayer(in, "audio/x-wav");
            player.realize();
            player.prefetch();
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) {
                control.setLevel(volume);
            }
            // -1 loops forever; any other count below 1 is raised to 1, so 0 plays the sound once.
            player.setLoopCount(loopCount == -1 ? -1 : Math.max(1, loopCount));
            state = Player.PREFETCHED;
        } catch (Exception e) {
            Debug.log("Sound " + this.path + " create failed: " + e);
            throw new RuntimeException("Cannot create sound /" + this.path + ": " + e);
        }
        log("create");
    }

    public void play() {
        try {
            if (player != null) {
                // Stopping and rewinding first makes play restart a sound that is already playing
                // from its beginning.
                player.stop();
                player.setMediaTime(0);
                player.start();
                state = Player.STARTED;
            }
        } catch (Exception e) {
            fail("play", e);
        }
        log("play");
    }

    public void pause() {
        try {
            if (player != null) {
                player.stop();
                state = Player.PREFETCHED;
            }
        } catch (Exception e) {
            fail("pause", e);
        }
        log("pause");
    }

    /**
     * Unlike play, resume carries on from the media time where pause stopped.
     */
    public void resume() {
        try {
            if (player != null) {
                player.start();
                state = Player.STARTED;
            }
        } catch (Exception e) {
            fail("resume", e);
        }
        log("resume");
    }

    public void stop() {
        try {
            if (player != null) {
                player.stop();
                player.setMediaTime(0);
                state = Player.PREFETCHED;
            }
        } catch (Exception e) {
            fail("stop", e);
        }
        log("stop");
    }

    public void close() {
        if (player != null) {
            player.close();
        }
        // state becomes CLOSED even when there is no player.
        state = Player.CLOSED;
        log("close");
    }

    public void release() {
        close();
        player = null;
    }

    private void fail(String action, Exception e) {
        Debug.log("Sound " + path + " " + action + " failed: " + e);
    }

    /** Player.STARTED while playing, PREFETCHED when paused or stopped, CLOSED once closed. */
    public int getState() {
        return state;
    }

    private void log(String action) {
        Debug.log("Sound " + path + " " + action + ": " + (state == Player.STARTED ? "playing" : state == Player.CLOSED ? "closed" : "stopped"));
    }
}
