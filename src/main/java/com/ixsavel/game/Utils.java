/*
 * Drawing helpers shared by the screens, all in the 1000 by 1800 world units the cameras use.
 */
package com.ixsavel.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.ixsavel.game.object.Platform;

public class Utils {
    public static void drawBG(SpriteBatch batch, Texture bg, float scale) {
        // Stretches the background to 1000 by 1800 times scale, anchored at the origin.
        batch.draw(bg, 0, 0, 1000 * scale, Constants.HEIGHT * scale);
    }

    public static void drawPlatform(SpriteBatch batch, Textures textures, Platform platform) {
        // A platform is drawn from the ground at y 0 up to its top at PLATFORM_HEIGHT, spanning sx
        // to sx + width.
        batch.draw(textures.platform, platform.sx, 0, platform.width, Constants.PLATFORM_HEIGHT);
    }

    public static void drawTextLeftAlign(SpriteBatch batch, BitmapFont font, String text, float x, float y) {
        // BitmapFont draws down from y, so adding half the cap height centers the text vertically
        // on y.
        font.draw(batch, text, x, y + font.getCapHeight() / 2);
    }

    public static void drawTextCenterAlign(SpriteBatch batch, BitmapFont font, String text, float x, float y) {
        // A target width of 0 with Align.center centers the text on x.
        font.draw(batch, text, x, y + font.getCapHeight() / 2, 0, Align.center, false);
    }

    public static void createHue(ShapeRenderer renderer, OrthographicCamera camera, float alpha) {
        // Blending lets the alpha darken the scene rather than paint it black; it stays enabled
        // afterwards.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        renderer.setProjectionMatrix(camera.combined);
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        renderer.setColor(0, 0, 0, alpha);
        renderer.rect(0, 0, camera.viewportWidth, camera.viewportHeight);
        renderer.end();
    }

    public static void drawShareRewardMessage(SpriteBatch batch, BitmapFont font, Rectangle popUp) {
        // Wraps inside the popup with a 40-unit margin on each side, starting 60 units below its
        // top.
        font.draw(batch, "Enjoying the game? Tap here to share it!", popUp.x + 40, popUp.y + popUp.height - 60,
                popUp.width - 80, Align.center, true);
    }
}
