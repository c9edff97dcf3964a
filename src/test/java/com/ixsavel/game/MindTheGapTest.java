/*
 * Drives the real game in an LWJGL3 window on a background thread and checks the menus, settings,
 * service callbacks and a round of play. Each interaction runs on the render thread through run,
 * which posts a task and waits up to ten seconds for it. The resolver is subclassed so every
 * service call is recorded in calls. Tests read the stored preferences before acting, so they pass
 * whatever earlier runs left behind.
 */
package com.ixsavel.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.*;
import com.badlogic.gdx.backends.lwjgl3.*;
import com.ixsavel.game.desktop.DesktopActionResolver;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;

public class MindTheGapTest {
    static List<String> calls = new ArrayList<>();
    /**
     * One shared application serves all the tests, and the log override collects each service
     * call.
     */
    static MindTheGapMain game = new MindTheGapMain(new DesktopActionResolver() {
        @Override
        protected void log(String call) {
            calls.add(call);
        }
    });
    static Screen firstScreen;

    @BeforeClass
    public static void start() throws Exception {
        var config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(500, 900);
        // Preferences go to a local file under target, apart from the user's own.
        config.setPreferencesConfig("target/prefs", Files.FileType.Local);
        var thread = new Thread(() -> new Lwjgl3Application(game, config));
        // A daemon thread, so the open window does not keep the JVM running after the tests.
        thread.setDaemon(true);
        thread.start();
        // Waits up to 300 × 100 ms for create to set the first screen.
        for (int i = 0; i < 300 && (firstScreen = game.getScreen()) == null; i++)
            Thread.sleep(100);
    }

    static <T> T run(Callable<T> step) throws Exception {
        var task = new FutureTask<>(step);
        Gdx.app.postRunnable(task);
        // get rethrows a failure of the step wrapped in ExecutionException, and times out with
        // TimeoutException.
        return task.get(10, TimeUnit.SECONDS);
    }

    // Menus until the share popup shows, or not
    static MainMenuScreen menu(boolean popup) throws Exception {
        // Cleared so each test sees only its own calls.
        calls.clear();
        return run(() -> {
            MainMenuScreen menu;
            do
                game.setScreen(menu = new MainMenuScreen(game));
            while ((PersistData.getNumHPOpened() % 4 == 0) != popup);
            return menu;
        });
    }

    static void tap(float x, float y) throws Exception {
        // Converts world units to window pixels by halving both coordinates and flipping y, so
        // world (500, 190) becomes pixel (250, 805); only touchUp is sent.
        run(() -> Gdx.input.getInputProcessor().touchUp((int) x / 2, (int) (Constants.HEIGHT - y) / 2, 0, 0));
    }

    // Charge set, not timed; two long frames
    static void jumpTo(GameScreen screen, float x) throws Exception {
        run(() -> {
            screen.touchDown(0, 0, 0, 0);
            // Setting charge directly makes jumpTo = girlX + charge equal x exactly.
            screen.charge = x - screen.girlX;
            screen.touchUp(0, 0, 0, 0);
            // A delta of 2 moves the girl 1600 units, which finishes any of these jumps; on a
            // miss, the second frame drops her 3200 units, ending the round.
            screen.render(2);
            screen.render(2);
            return null;
        });
    }

    @Test
    public void startShowsTheMenuAndEachOpeningCounts() throws Exception {
        assertTrue(firstScreen instanceof MainMenuScreen);
        int opened = PersistData.getNumHPOpened();
        // Constructing a menu is enough to count an opening.
        run(() -> new MainMenuScreen(game));
        assertEquals(opened + 1, PersistData.getNumHPOpened());
    }

    @Test
    public void playReportsAndOpensTheGameAfterTheFade() throws Exception {
        MainMenuScreen menu = menu(false);
        tap(500, 190);
        assertEquals(List.of("capturePlayStarted"), calls);
        // Waits up to five seconds for the fade to switch screens.
        for (int i = 0; i < 50 && run(game::getScreen) == menu; i++)
            Thread.sleep(100);
        assertTrue(game.getScreen() instanceof GameScreen);
        // A handle of 0 shows that the menu's font texture was disposed when the screen was left.
        assertEquals(0, menu.font.getRegion().getTexture().getTextureObjectHandle());
    }

    @Test
    public void settingsToggleMusicAndSoundAndBackCloses() throws Exception {
        MainMenuScreen menu = menu(false);
        boolean music = PersistData.isMusicOn(), sound = PersistData.isSoundOn();
        // Opens settings, then taps the music and sound toggles.
        tap(770, 385);
        tap(385, 900);
        tap(615, 900);
        assertEquals(!music, PersistData.isMusicOn());
        assertEquals(!sound, PersistData.isSoundOn());
        tap(50, 50);
        assertFalse(menu.onSettingsPage);
    }

    @Test
    public void serviceIconsAndTheSharePopupCallTheirMethods() throws Exception {
        MainMenuScreen menu = menu(true);
        // Taps the popup, which should report and share the message.
        tap(500, 900);
        // Where the cross overlaps the popup
        tap(830, 880 + game.textures.getARHeight(game.textures.popup, 700) / 2);
        assertFalse(menu.onSharePage);
        // Leaderboard, like, share and achievements icons, in the order the assertion expects.
        tap(410, 385);
        tap(590, 385);
        tap(230, 385);
        tap(915, Constants.HEIGHT - 85);
        String share = "share: " + MessagesUtil.mainScreenShareMessage();
        assertEquals(List.of("captureShare: mainscreen, mainscreen", share, "showLeaderBoard", "like", share,
                "showAchievements"), calls);
    }

    @Test
    public void helpOpensTheGameWhereLandingsScoreAndAFallKeepsTheHighScore() throws Exception {
        // high is one above the stored score, and both rounds must end with exactly that value
        // stored.
        int diamonds = PersistData.getNumDiamonds(), high = PersistData.getHighScore() + 1;
        // The first round lands from high - 1 to reach high and stores it; the second only reaches
        // high - 1, which does not beat it.
        for (int start : new int[]{high - 1, high - 2}) {
            menu(false);
            PersistData.setTutDone();
            // The help icon clears the tutorial flag before opening the game.
            tap(950, 50);
            assertFalse(PersistData.isTutDone());
            GameScreen screen = (GameScreen) game.getScreen();
            screen.score = start;
            // A diamond only in the first round, so the total grows by exactly one.
            screen.diamond = start == high - 1;
            jumpTo(screen, screen.next.sx + 10);
            assertEquals(start + 1, screen.score);
            assertTrue(PersistData.isTutDone());
            // next.sx - 50 lies in the gap, at least 50 units past the current platform's edge, so
            // she falls.
            jumpTo(screen, screen.next.sx - 50);
            assertTrue(game.getScreen() instanceof MainMenuScreen);
            assertEquals(0, screen.font.getRegion().getTexture().getTextureObjectHandle());
            assertEquals(high, PersistData.getHighScore());
        }
        assertEquals(diamonds + 1, PersistData.getNumDiamonds());
    }
}
