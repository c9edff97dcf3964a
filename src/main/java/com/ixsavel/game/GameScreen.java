package com.ixsavel.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.ixsavel.game.object.Platform;

public class GameScreen extends InputProcessorWrapper implements Screen {

    private static final float SPEED = 800;

    MindTheGapMain game;
    BitmapFont font;
    OrthographicCamera camera = new OrthographicCamera();
    Platform current = new Platform(30, 300);
    Platform next;
    boolean diamond, charging, jumping, falling;
    // The girl's centre; the jump's length
    float girlX, girlY = Constants.PLATFORM_HEIGHT, jumpFrom, charge;
    int score;

    public GameScreen(MindTheGapMain game) {
        this.game = game;
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 80;
        font = game.generator.generateFont(parameter);
        font.setColor(Constants.FONT_COLOR);
        Gdx.input.setInputProcessor(this);
        camera.setToOrtho(false, 1000, Constants.HEIGHT);
        nextPlatform();
    }

    void nextPlatform() {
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
            girlX = Math.min(girlX + delta * SPEED, jumpFrom + charge);
            girlY = Constants.PLATFORM_HEIGHT + 200 * MathUtils.sin(MathUtils.PI * (girlX - jumpFrom) / charge);
            if (girlX == jumpFrom + charge) {
                jumping = false;
                girlY = Constants.PLATFORM_HEIGHT;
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
            font.draw(game.batch, "Hold to charge, release to jump", 50, Constants.HEIGHT - 400, 900, Align.center, true);
        // The charge, a bar from the girl
        if (charging)
            game.batch.draw(game.textures.cross, girlX, Constants.PLATFORM_HEIGHT - 30, charge, 20);
        game.batch.end();
    }

    @Override
    public void show() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }

    // Touches during a jump or a fall are ignored
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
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
            jumpFrom = girlX;
            if (PersistData.isSoundOn())
                game.jumpSound.play();
        }
        return true;
    }
}
