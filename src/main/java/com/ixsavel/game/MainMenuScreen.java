/*
 * Runs the game's main menu: each frame it draws the background, two platforms, the character, the
 * icon buttons, the title and the high score, then adds at most one overlay (share popup, fade
 * into the game, or settings panel) chosen by three flags. touchUp checks the same flags in the
 * same order, so touches go only to whichever layer is on top. The constructor builds the fonts
 * that hide disposes, bumps the menu-open counter and registers the screen as the input processor.
 * When that counter is a multiple of four, the share popup opens by itself once for this screen
 * instance.
 */
package com.ixsavel.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.ixsavel.game.object.Platform;

public class MainMenuScreen extends InputProcessorWrapper implements Screen {

    /**
     * Draw width of the character; its height comes from the texture's aspect ratio.
     */
    private static final float CHAR_WIDTH_MM = 100;
    private static final float CROSS_SIZE = 80;


    private static final float NAME_Y = Constants.HEIGHT * 3f / 4f;
    /**
     * The score line sits 230 units (150 plus CROSS_SIZE 80) below the title.
     */
    private static final float SCORE_Y = NAME_Y - 150 - CROSS_SIZE;

    private static final float PLAY_ICON_SIZE = 220;
    private static final Rectangle PLAY = new Rectangle(390, 80, PLAY_ICON_SIZE, PLAY_ICON_SIZE);

    private static final float ICON_SIZE = 150;
    /**
     * The icon row starts 10 units above the play icon's top edge: 80 + 220 + 10 = 310.
     */
    private static final float ICONS_Y = PLAY.y + PLAY.height + 10;
    private static final Rectangle LBOARD = new Rectangle(335, ICONS_Y, ICON_SIZE, ICON_SIZE);
    private static final Rectangle LIKE = new Rectangle(515, ICONS_Y, ICON_SIZE, ICON_SIZE);
    /**
     * SHARE and SETTINGS extend the row outward by 30-unit gaps, so the four icons start at x 155,
     * 335, 515 and 695.
     */
    private static final Rectangle SHARE = new Rectangle(LBOARD.x - ICON_SIZE - 30, ICONS_Y, ICON_SIZE, ICON_SIZE);
    private static final Rectangle SETTINGS = new Rectangle(LIKE.x + LIKE.width + 30, ICONS_Y, ICON_SIZE, ICON_SIZE);
    private static final Rectangle ACHIVEMENTS = new Rectangle(840, Constants.HEIGHT - ICON_SIZE - 10, ICON_SIZE, ICON_SIZE);

    private static final float SETTINGS_ICON_SIZE = 200;
    /**
     * Centred vertically in the settings panel: y is half the height minus 100; SOUND shares this
     * y.
     */
    private static final Rectangle MUSIC = new Rectangle(285, Constants.HEIGHT / 2f - SETTINGS_ICON_SIZE / 2, SETTINGS_ICON_SIZE, SETTINGS_ICON_SIZE);
    private static final Rectangle SOUND = new Rectangle(515, MUSIC.y, SETTINGS_ICON_SIZE, SETTINGS_ICON_SIZE);

    private static final float HELP_BACK_ICON_SIZE = 600f / 7;
    /**
     * Uses the same bottom-left corner as the diamond counter, which render hides while settings
     * is open.
     */
    private static final Rectangle BACK = new Rectangle(10, 10, HELP_BACK_ICON_SIZE, HELP_BACK_ICON_SIZE);

    private static final float HELP_ICON_X = 910;
    private static final float HELP_ICON_Y = 10;
    /**
     * Its 80 by 80 size is also used for the diamond icon.
     */
    private static final Rectangle HELP = new Rectangle(HELP_ICON_X, HELP_ICON_Y, 80, 80);


    /**
     * Static and only drawn, so every menu instance shares these two platforms.
     */
    private static final Platform platform1 = new Platform(30, 300);
    private static final Platform platform2 = new Platform(670, 300);

    /**
     * Static, but every constructor rebuilds these because the popup height depends on the popup
     * texture.
     */
    private static Rectangle sharePopUp = null;
    private static Rectangle shareCross = null;
    private static final float SHARE_POP_WIDTH = 700;


    MindTheGapMain game;
    /**
     * Hue grows by this much per second, so the fade into the game takes about half a second.
     */
    float screenTransitionTimeSpeed = 2.0f;
    float screenTransitionHue = 0f;
    BitmapFont font, extraLargeFont;
    OrthographicCamera camera;
    boolean onSettingsPage = false;
    boolean onSharePage = false;
    /**
     * Keeps the automatic share popup from reopening after it is closed within this instance.
     */
    boolean shareMsgShown = false;
    boolean playStarted = false;

    public MainMenuScreen(MindTheGapMain game) {


        this.game = game;

        // One parameter object serves both fonts; its size is changed only after the first font is
        // generated.
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 80;
        font = game.generator.generateFont(parameter);
        font.setColor(Constants.FONT_COLOR);

        parameter.size = 150;
        extraLargeFont = game.titleGenerator.generateFont(parameter);
        extraLargeFont.setColor(Constants.FONT_COLOR);

        PersistData.incrNumHPOpened();
        // Keep the popup texture's aspect ratio at a fixed width
        float sharePopUpHeight = game.textures.getARHeight(game.textures.popup, SHARE_POP_WIDTH);
        // x 150 with width 700 leaves 150 on each side of the 1000-wide camera, centring the
        // popup.
        sharePopUp = new Rectangle(150, Constants.HEIGHT / 2f - sharePopUpHeight / 2, SHARE_POP_WIDTH, sharePopUpHeight);

        // The 80-unit cross starts 40 in from the popup's top-right corner, so half of it hangs
        // past the edge.
        shareCross = new Rectangle(sharePopUp.x + sharePopUp.width - 40, sharePopUp.y + sharePopUp.height - 40, CROSS_SIZE, CROSS_SIZE);

        Gdx.input.setInputProcessor(this);

        camera = new OrthographicCamera();
        // Every rectangle here is in these camera units: 1000 wide by Constants.HEIGHT tall.
        camera.setToOrtho(false, 1000, Constants.HEIGHT);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        if (!shareMsgShown && (PersistData.getNumHPOpened() % 4 == 0))
            shareMsgShown = onSharePage = true;

        // At 60 frames per second the hue gains about 0.033 per frame, so the switch happens after
        // roughly 30 frames; returning straight away skips drawing on that last frame.
        if (playStarted) {
            screenTransitionHue += Gdx.graphics.getDeltaTime() * screenTransitionTimeSpeed;
            if (screenTransitionHue >= 1.0f) {
                game.setScreen(new GameScreen(game));
                return;
            }
        }

        game.batch.begin();
        Utils.drawBG(game.batch, game.textures.bg2, 1);

        Utils.drawPlatform(game.batch, game.textures, platform1);
        Utils.drawPlatform(game.batch, game.textures, platform2);

        // Subtracting 50, half of CHAR_WIDTH_MM, centres the character over the first platform,
        // standing at platform height.
        game.batch.draw(game.textures.advGirl, platform1.sx + platform1.width / 2 - 50, Constants.PLATFORM_HEIGHT, CHAR_WIDTH_MM, game.textures.getARHeight(game.textures.advGirl, CHAR_WIDTH_MM));

        game.batch.draw(game.textures.play, PLAY.x, PLAY.y, PLAY.width, PLAY.height);
        game.batch.draw(game.textures.share, SHARE.x, SHARE.y, SHARE.width, SHARE.height);
        game.batch.draw(game.textures.leaderBoard, LBOARD.x, LBOARD.y, LBOARD.width, LBOARD.height);
        game.batch.draw(game.textures.like, LIKE.x, LIKE.y, LIKE.width, LIKE.height);
        game.batch.draw(game.textures.settings, SETTINGS.x, SETTINGS.y, SETTINGS.width, SETTINGS.height);
        game.batch.draw(game.textures.achievements, ACHIVEMENTS.x, ACHIVEMENTS.y, ACHIVEMENTS.width, ACHIVEMENTS.height);
        game.batch.draw(game.textures.help, HELP.x, HELP.y, HELP.width, HELP.height);


        if (!onSettingsPage) {
            game.batch.draw(game.textures.diamond, 10, 10, HELP.width, HELP.height);
            Utils.drawTextLeftAlign(game.batch, font, ":" + PersistData.getNumDiamonds(), 90, 50);
        }

        Utils.drawTextCenterAlign(game.batch, extraLargeFont, "MIND THE GAP!", 500, NAME_Y);
        Utils.drawTextCenterAlign(game.batch, font, "High Score: " + PersistData.getHighScore(), 500, SCORE_Y);

        game.batch.end();

        // The popup wins over the fade and the settings panel; each calls createHue before
        // drawing, the popup and settings with a fixed 0.5 and the fade with the rising transition
        // value.
        if (onSharePage) {
            Utils.createHue(game.renderer, camera, 0.5f);
            game.batch.begin();
            game.batch.draw(game.textures.popup, sharePopUp.x, sharePopUp.y, sharePopUp.width, sharePopUp.height);
            game.batch.draw(game.textures.cross, shareCross.x, shareCross.y, shareCross.width, shareCross.height);
            Utils.drawShareRewardMessage(game.batch, font, sharePopUp);
            game.batch.end();
        } else if (playStarted)
            Utils.createHue(game.renderer, camera, screenTransitionHue);
        else if (onSettingsPage) {
            Utils.createHue(game.renderer, camera, 0.5f);
            Texture musicTex = game.textures.musicOff;
            if (PersistData.isMusicOn())
                musicTex = game.textures.musicOn;
            Texture soundTex = game.textures.soundOff;
            if (PersistData.isSoundOn())
                soundTex = game.textures.soundOn;

            game.batch.begin();
            game.batch.draw(musicTex, MUSIC.x, MUSIC.y, MUSIC.width, MUSIC.height);
            game.batch.draw(soundTex, SOUND.x, SOUND.y, SOUND.width, SOUND.height);
            // The settings icon is drawn again above the hue because touchUp also accepts it to
            // close the panel.
            game.batch.draw(game.textures.settings, SETTINGS.x, SETTINGS.y, SETTINGS.width, SETTINGS.height);
            game.batch.draw(game.textures.back, BACK.x, BACK.y, BACK.width, BACK.height);
            game.batch.end();
        }
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Not handled here; every menu action happens on touch release.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector3 touchPos = new Vector3();
        touchPos.set(screenX, screenY, 0);
        // Turns window pixels into the camera units the rectangles use.
        camera.unproject(touchPos);


        if (onSharePage) {
            // The cross overlaps the popup, so a tap on it must not count as a share; taps outside
            // both leave the popup open.
            if (sharePopUp.contains(touchPos.x, touchPos.y) && !shareCross.contains(touchPos.x, touchPos.y)) {
                // Only shares started from the popup are recorded with this capture call; the
                // share icon below shares without it.
                game.actionResolver.captureShare("mainscreen", "mainscreen");
                game.actionResolver.share(MessagesUtil.mainScreenShareMessage());
            } else if (shareCross.contains(touchPos.x, touchPos.y)) {
                onSharePage = false;
            }
        } else if (playStarted) {
            // Ignore touches while the transition to the game screen runs
        } else if (onSettingsPage) {
            if (MUSIC.contains(touchPos.x, touchPos.y)) {
                PersistData.toggleMusic();
            } else if (SOUND.contains(touchPos.x, touchPos.y)) {
                PersistData.toggleSound();
            } else if (BACK.contains(touchPos.x, touchPos.y) || SETTINGS.contains(touchPos.x, touchPos.y)) {
                onSettingsPage = false;
            }
        } else if (PLAY.contains(touchPos.x, touchPos.y)) {
            game.actionResolver.capturePlayStarted();
            // Only the flag is set here; render runs the fade and switches screens.
            playStarted = true;
        } else if (SETTINGS.contains(touchPos.x, touchPos.y)) {
            onSettingsPage = true;
        } else if (LBOARD.contains(touchPos.x, touchPos.y)) {
            game.actionResolver.showLeaderBoard();

        } else if (LIKE.contains(touchPos.x, touchPos.y)) {
            game.actionResolver.like();

        } else if (SHARE.contains(touchPos.x, touchPos.y)) {
            game.actionResolver.share(MessagesUtil.mainScreenShareMessage());
        } else if (HELP.contains(touchPos.x, touchPos.y)) {
            // Help clears the tutorial-done flag and opens the game at once, with no fade.
            PersistData.unsetTutDone();
            game.setScreen(new GameScreen(game));
        } else if (ACHIVEMENTS.contains(touchPos.x, touchPos.y)) {
            game.actionResolver.showAchievements();

        }

        // Every touch release is reported as handled, whether or not it hit a button.
        return true;
    }

    @Override
    public void hide() {
        // The fonts are disposed here, so this instance cannot draw text again after it is hidden.
        font.dispose();
        extraLargeFont.dispose();
    }
}
