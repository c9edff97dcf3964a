package com.ixsavel.game.desktop;

import com.badlogic.gdx.Gdx;
import com.ixsavel.game.ActionResolver;

// Stand-in for the phone's services (sign-in leaderboards, store, share sheet, analytics): logs each call
public class DesktopActionResolver implements ActionResolver {
    protected void log(String call) {
        Gdx.app.log("ActionResolver", call);
    }

    public void showLeaderBoard() {
        log("showLeaderBoard");
    }

    public void showAchievements() {
        log("showAchievements");
    }

    public void like() {
        log("like");
    }

    public void share(String message) {
        log("share: " + message);
    }

    public void captureShare(String screen, String source) {
        log("captureShare: " + screen + ", " + source);
    }

    public void capturePlayStarted() {
        log("capturePlayStarted");
    }
}
