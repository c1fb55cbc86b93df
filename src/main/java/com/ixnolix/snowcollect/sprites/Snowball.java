/*
 * Models one falling snowball: a sprite placed at a random x at height 900, pulled down by gravity
 * on each update until it rests at G_HEIGHT. A size value sets the sprite's dimensions. The
 * sprite, not snowballPos, is what callers read for position and bounds.
 */
package com.ixnolix.snowcollect.sprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class Snowball {

    /**
     * Added to the velocity once per update call rather than scaled by dt, so the fall speeds up
     * each frame.
     */
    private static final int GRAVITY = -50;
    private static final int FLUCTUATION = 1600;
    private float animationTime;
    private Vector3 snowballVelocity;
    private Random rand ;
    private Vector3 snowballPos;
    private Texture snowball = new Texture("ball1.png");
    private Sprite sprite = new Sprite(snowball);
    Animation<TextureRegion> snowballBurst;



    public Snowball(float size) {
        // Texture size is divided by 3 minus 0.7/size, so a larger size gives a slightly smaller
        // ball. Size 1 divides by 2.3 and size 4 by 2.825.
        this.sprite.setSize(snowball.getWidth()/(3f - (0.7f/size)), snowball.getHeight() / (3f- (0.7f/size)));
        this.rand = new Random();
        // Subtracting the width keeps the right edge inside the 1600-wide world. A negative result
        // is clamped to 0 on the next line.
        this.snowballPos = new Vector3(rand.nextInt(FLUCTUATION) - sprite.getWidth(),900, 0);
        if(this.snowballPos.x < 0) this.snowballPos.x = 0;
        this.sprite.setPosition(snowballPos.x, snowballPos.y);
        this.snowballVelocity = new Vector3(0, 0, 0);
        this.snowballBurst =  new Animation<TextureRegion>(3f , new TextureRegion(snowball));


    }

    public void update(float dt) {
        if(snowballPos.y > Ground.G_HEIGHT) {
            snowballVelocity.add(0, GRAVITY, 0);
        }
        snowballPos.add(0, snowballVelocity.y * dt,0);
        // Clamping makes a landed ball sit exactly at G_HEIGHT, which is what PlayScreen tests
        // with <=.
        if(snowballPos.y <= Ground.G_HEIGHT)snowballPos.y = Ground.G_HEIGHT;
        sprite.setPosition(snowballPos.x, snowballPos.y);

    }

    public TextureRegion burstsnowball(){
        return snowballBurst.getKeyFrame(animationTime += Gdx.graphics.getDeltaTime());
    }


    public void resize(float scale) {
        sprite.setSize(snowball.getWidth()/(3f - (0.7f/scale)), snowball.getHeight() / (3f - (0.7f/scale)));
    }

    /**
     * Moves the ball back to the top at a new random x, using the same edge rule as the
     * constructor. It changes only the position.
     */
    public void reposition() {
        snowballPos.x = rand.nextInt(FLUCTUATION) - sprite.getWidth();
        if(snowballPos.x < 0)snowballPos.x = 0;
        snowballPos.y = 900;
        sprite.setPosition(snowballPos.x, snowballPos.y);
    }

    /**
     * Returns a new vector built from the sprite, so changing it does not move the ball.
     */
    public Vector3 getSnowballPos() {
        return new Vector3(sprite.getX(),sprite.getY(),0);
    }

    public Sprite getSnowball() {
        return sprite;
    }


    public Rectangle getBound() { return sprite.getBoundingRectangle(); }

    public void dispose() { snowball.dispose(); }
}
