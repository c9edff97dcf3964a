/*
 * Holds the resources every screen shares: sprite batch, shape renderer, two font generators,
 * textures, the jump sound and looping music. create builds them once the GL context exists and
 * then opens the main menu. Screens reach them through package-private fields. Each frame, render
 * matches the music to the stored setting before handing off to the active screen.
 */
package com.ixsavel.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class MindTheGapMain extends Game {
    SpriteBatch batch;
    ShapeRenderer renderer;
    FreeTypeFontGenerator generator, titleGenerator;
    Textures textures;
    ActionResolver actionResolver;
    Sound jumpSound;
    Music music;

    public MindTheGapMain(ActionResolver actionResolver) {
        // Stored before create runs, so the launcher chooses which service implementation the
        // screens call.
        this.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        renderer = new ShapeRenderer();
        generator = new FreeTypeFontGenerator(Gdx.files.internal("DejaVuSans.ttf"));
        titleGenerator = new FreeTypeFontGenerator(Gdx.files.internal("LiberationSansNarrow-Bold.ttf"));
        textures = new Textures();
        jumpSound = Gdx.audio.newSound(Gdx.files.internal("jump.wav"));
        music = Gdx.audio.newMusic(Gdx.files.internal("music.wav"));
        music.setLooping(true);
        setScreen(new MainMenuScreen(this));
    }

    @Override
    public void render() {
        // Checked every frame, so a toggle in settings takes effect on the next frame without any
        // listener.
        if (PersistData.isMusicOn())
            music.play();
        else
            music.pause();
        super.render();
    }
}
