/*
 * Holds the 1600 by 100 ground strip drawn at the bottom of the play world, plus G_HEIGHT, the
 * height at which falling snowballs stop.
 */
package com.ixnolix.snowcollect.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Ground {

    public static final int G_HEIGHT = 100;
    private Texture ground = new Texture("ground.png");
    private Sprite sprite = new Sprite(ground);

    public Ground(){
        this.sprite.setSize(1600,G_HEIGHT);
        this.sprite.setOrigin(0,0);
    }

    public Sprite getGround() { return sprite; }
    public void dispose() { ground.dispose(); }

}
