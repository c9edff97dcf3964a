/*
 * Exposes one Preferences store as static getters and setters for the opened count, the diamond
 * count, the high score, the music and sound toggles and the tutorial flag. Every write flushes at
 * once, so values survive an abrupt exit.
 */
package com.ixsavel.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PersistData {
    /**
     * Built in the static initializer from Gdx.app, so this class must first be used after the
     * application has started.
     */
    private static final Preferences prefs = Gdx.app.getPreferences("MindTheGap");

    public static int getNumHPOpened() {
        // A missing key reads as 0, so the counters start at zero.
        return prefs.getInteger("opened");
    }

    public static void incrNumHPOpened() {
        prefs.putInteger("opened", getNumHPOpened() + 1).flush();
    }

    public static int getNumDiamonds() {
        return prefs.getInteger("diamonds");
    }

    public static void incrNumDiamonds() {
        prefs.putInteger("diamonds", getNumDiamonds() + 1).flush();
    }

    public static int getHighScore() {
        return prefs.getInteger("high");
    }

    public static void setHighScore(int score) {
        prefs.putInteger("high", score).flush();
    }

    public static boolean isMusicOn() {
        // Music and sound default to on, while the tutorial flag defaults to false.
        return prefs.getBoolean("music", true);
    }

    public static void toggleMusic() {
        prefs.putBoolean("music", !isMusicOn()).flush();
    }

    public static boolean isSoundOn() {
        return prefs.getBoolean("sound", true);
    }

    public static void toggleSound() {
        prefs.putBoolean("sound", !isSoundOn()).flush();
    }

    public static boolean isTutDone() {
        return prefs.getBoolean("tut");
    }

    public static void setTutDone() {
        prefs.putBoolean("tut", true).flush();
    }

    public static void unsetTutDone() {
        prefs.putBoolean("tut", false).flush();
    }
}
