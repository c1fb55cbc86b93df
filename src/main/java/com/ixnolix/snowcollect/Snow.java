package com.ixnolix.snowcollect;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixnolix.snowcollect.screens.PlayScreen;

/**
 * The game: owns the SpriteBatch the screens share and the score carried from one round to the
 * next, and hands the screens the launcher's ads.
 */
public class Snow extends Game {
    public SpriteBatch batch;
    public Integer score = 0;
    public AdHandler adHandler;

    public Snow(AdHandler adHandler) {
        this.adHandler = adHandler;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        setScreen(new PlayScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
    }
}
