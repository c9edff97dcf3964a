/*
 * Horizontal extent of a platform in world units: left edge sx and width.
 */
package com.ixsavel.game.object;

public class Platform {
    public float sx, width;

    public Platform(float sx, float width) {
        this.sx = sx;
        this.width = width;
    }
}
