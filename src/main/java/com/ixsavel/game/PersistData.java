package com.ixsavel.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PersistData {
    private static Preferences prefs() {
        return Gdx.app.getPreferences("MindTheGap");
    }

    public static int getNumHPOpened() {
        return prefs().getInteger("numHPOpened");
    }

    public static void incrNumHPOpened() {
        prefs().putInteger("numHPOpened", getNumHPOpened() + 1).flush();
    }

    public static int getNumDiamonds() {
        return prefs().getInteger("numDiamonds");
    }

    public static void incrNumDiamonds() {
        prefs().putInteger("numDiamonds", getNumDiamonds() + 1).flush();
    }

    public static int getHighScore() {
        return prefs().getInteger("highScore");
    }

    public static void setHighScore(int score) {
        prefs().putInteger("highScore", score).flush();
    }

    public static boolean isMusicOn() {
        return prefs().getBoolean("music", true);
    }

    public static void toggleMusic() {
        prefs().putBoolean("music", !isMusicOn()).flush();
    }

    public static boolean isSoundOn() {
        return prefs().getBoolean("sound", true);
    }

    public static void toggleSound() {
        prefs().putBoolean("sound", !isSoundOn()).flush();
    }

    public static boolean isTutDone() {
        return prefs().getBoolean("tutDone");
    }

    public static void setTutDone() {
        prefs().putBoolean("tutDone", true).flush();
    }

    public static void unsetTutDone() {
        prefs().putBoolean("tutDone", false).flush();
    }
}
