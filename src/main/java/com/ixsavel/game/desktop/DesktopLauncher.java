/*
 * Starts the game in a 500 by 900 desktop window, half the camera's world size, with a
 * DesktopActionResolver handling the service calls.
 */
package com.ixsavel.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ixsavel.game.MindTheGapMain;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Mind The Gap");
        config.setWindowedMode(500, 900);
        new Lwjgl3Application(new MindTheGapMain(new DesktopActionResolver()), config);
    }
}
