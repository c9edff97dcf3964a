/*
 * Plays one round: holding a touch grows a charge, and releasing it jumps the girl that many world
 * units to the right, scoring if she lands inside the next platform. Each frame, render first
 * advances the state and then draws: charge grows while charging, girlX moves toward jumpTo while
 * jumping, and girlY drops while falling. After a landing, the platform she reached is moved back
 * to x 30 and a new one is generated, so the camera never scrolls. A fall below the screen stores
 * a beaten high score and returns to the main menu.
 */
package com.ixsavel.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.MathUtils;
import com.ixsavel.game.object.Platform;

public class GameScreen extends InputProcessorWrapper {

    private static final float SPEED = 800;

    MindTheGapMain game;
    BitmapFont font;
    OrthographicCamera camera = new OrthographicCamera();
    Platform current = new Platform(30, 300), next;
    boolean diamond, charging, jumping, falling;
    float girlX, girlY = Constants.PLATFORM_HEIGHT, jumpTo, charge;
    int score;

    public GameScreen(MindTheGapMain game) {
        this.game = game;
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 60;
        font = game.generator.generateFont(parameter);
        font.setColor(Constants.FONT_COLOR);
        Gdx.input.setInputProcessor(this);
        camera.setToOrtho(false, 1000, Constants.HEIGHT);
        nextPlatform();
    }

    void nextPlatform() {
        // Centers the girl on the current platform, for example 30 + 300 / 2 = 180 for the first
        // one; the next platform starts 100 to 300 units past its right edge and is 150 to 300
        // units wide.
        girlX = current.sx + current.width / 2;
        next = new Platform(current.sx + current.width + MathUtils.random(100, 300), MathUtils.random(150, 300));
        diamond = MathUtils.randomBoolean(0.3f);
    }

    @Override
    public void render(float delta) {
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        if (charging)
            charge += delta * SPEED;
        if (jumping) {
            // Clamped so girlX reaches jumpTo exactly and the equality check below can end the
            // jump.
            girlX = Math.min(girlX + delta * SPEED, jumpTo);
            if (girlX == jumpTo) {
                jumping = false;
                girlY = Constants.PLATFORM_HEIGHT;
                // Both edges count as a landing; a short jump that stays on the current platform
                // neither scores nor falls, so the player can charge again.
                if (girlX >= next.sx && girlX <= next.sx + next.width) {
                    score++;
                    if (diamond)
                        PersistData.incrNumDiamonds();
                    PersistData.setTutDone();
                    current = new Platform(30, next.width);
                    nextPlatform();
                } else if (girlX > current.sx + current.width)
                    falling = true;
            }
        } else if (falling) {
            girlY -= delta * 2 * SPEED;
            if (girlY < -200) {
                if (score > PersistData.getHighScore())
                    PersistData.setHighScore(score);
                game.setScreen(new MainMenuScreen(game));
                // setScreen hides this screen, which disposes the font, so the frame must not go
                // on to draw.
                return;
            }
        }

        game.batch.begin();
        Utils.drawBG(game.batch, game.textures.bg2, 1);
        Utils.drawPlatform(game.batch, game.textures, current);
        Utils.drawPlatform(game.batch, game.textures, next);
        if (diamond)
            game.batch.draw(game.textures.diamond, next.sx + next.width / 2 - 40, Constants.PLATFORM_HEIGHT, 80, 80);
        game.batch.draw(game.textures.advGirl, girlX - 50, girlY, 100, game.textures.getARHeight(game.textures.advGirl, 100));
        Utils.drawTextCenterAlign(game.batch, font, "Score: " + score, 500, Constants.HEIGHT - 150);
        if (!PersistData.isTutDone())
            Utils.drawTextCenterAlign(game.batch, font, "Hold to charge, release to jump", 500, Constants.HEIGHT - 400);
        if (charging)
            game.batch.draw(game.textures.cross, girlX, Constants.PLATFORM_HEIGHT - 30, charge, 20);
        game.batch.end();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Touches are ignored mid-jump and while falling.
        if (!jumping && !falling) {
            charging = true;
            charge = 0;
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (charging) {
            charging = false;
            jumping = true;
            jumpTo = girlX + charge;
            girlY += 100;
            if (PersistData.isSoundOn())
                game.jumpSound.play();
        }
        return true;
    }

    @Override
    public void hide() {
        font.dispose();
    }
}
