/*
 * Shared world dimensions in camera units, and the text color the screens' fonts use.
 */
package com.ixsavel.game;

import com.badlogic.gdx.graphics.Color;

public class Constants {
    public static final float HEIGHT = 1800;
    public static final float PLATFORM_HEIGHT = 600;
    public static final Color FONT_COLOR = Color.DARK_GRAY;
}
