/*
 * Callbacks the game core uses to reach platform services; MindTheGapMain receives one
 * implementation when it is constructed.
 */
package com.ixsavel.game;

public interface ActionResolver {
    void showLeaderBoard();

    void showAchievements();

    void like();

    void share(String message);

    void captureShare(String screen, String source);

    void capturePlayStarted();
}
