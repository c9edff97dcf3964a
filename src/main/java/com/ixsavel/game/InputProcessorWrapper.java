package com.ixsavel.game;

import com.badlogic.gdx.InputAdapter;

public class InputProcessorWrapper extends InputAdapter {
}
