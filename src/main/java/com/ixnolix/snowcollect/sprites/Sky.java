/*
 * Loads the sky texture on construction and exposes it for drawing; dispose releases it.
 */
package com.ixnolix.snowcollect.sprites;

import com.badlogic.gdx.graphics.Texture;

public class Sky {


    private Texture sky = new Texture("Sky.png");


    public Sky() {
    }


    public Texture getSky() {
        return sky;
    }

    public void dispose() { sky.dispose(); }
}
