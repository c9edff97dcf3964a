/*
 * Joins InputAdapter to Screen and gives empty lifecycle methods, so a subclass writes only
 * render, hide and the input events it handles.
 */
package com.ixsavel.game;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

public abstract class InputProcessorWrapper extends InputAdapter implements Screen {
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
    public void dispose() {
    }
}
