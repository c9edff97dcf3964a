package com.ixsavel.game;

import com.badlogic.gdx.graphics.Texture;

/**
 * Loads each image from its name plus .png when the object is built, so it needs a live GL
 * context.
 */
public class Textures {
    Texture popup = load("popup"), bg2 = load("bg2"), advGirl = load("advGirl"), platform = load("platform"),
            play = load("play"), share = load("share"), leaderBoard = load("leaderBoard"), like = load("like"),
            settings = load("settings"), achievements = load("achievements"), help = load("help"),
            diamond = load("diamond"), musicOn = load("musicOn"), musicOff = load("musicOff"),
            soundOn = load("soundOn"), soundOff = load("soundOff"), back = load("back"), cross = load("cross");

    private static Texture load(String name) {
        return new Texture(name + ".png");
    }

    public float getARHeight(Texture texture, float width) {
        // Scales the height to keep the aspect ratio: a 200 by 400 texture drawn 100 wide gives
        // 400 * 100 / 200 = 200.
        return texture.getHeight() * width / texture.getWidth();
    }
}
