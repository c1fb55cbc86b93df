/*
 * Plays rounds through GameHost, where each frame advances the clock by 100 ms, and checks the HUD
 * labels, the ball list, the played sounds and the stored high score. The high score is read from
 * the SharedPreferences file "My Pref", where libGDX's Android preferences of that name are
 * stored.
 */
package com.ixnolix.snowcollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixnolix.snowcollect.scenes.Hud;
import com.ixnolix.snowcollect.screens.GameOverScreen;
import com.ixnolix.snowcollect.sprites.Ground;
import com.ixnolix.snowcollect.sprites.Snowball;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Jobs 2 to 5: a round played from the launcher, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
    }

    @Test
    public void ballAppearsEachSecondAtTheTopAndFallsToTheGround() {
        GameHost host = new GameHost();
        host.frames(1);
        Snowball first = host.balls().first();
        assertEquals(900, first.getSnowballPos().y, 0);
        float x = first.getSnowballPos().x;
        assertTrue(x >= 0 && x + first.getBound().width <= 1600);
        host.frames(5);
        float firstFall = 900 - first.getSnowballPos().y;
        host.frames(5);
        float secondFall = 900 - firstFall - first.getSnowballPos().y;
        // Falling from rest under constant gravity, the second half second covers about three
        // times the distance of the first, since distance grows with time squared; asking for more
        // than twice leaves room for frame steps.
        assertTrue("gravity speeds the fall up", secondFall > 2 * firstFall);
        // Twelve frames, 1.2 seconds, after launch, exactly one more ball has appeared.
        host.frames(1);
        assertEquals(2, host.balls().size);

        while (first.getSnowballPos().y > Ground.G_HEIGHT) host.frames(1);
        // The ball stops exactly on the ground's top and has not drifted sideways.
        assertEquals(Ground.G_HEIGHT, first.getSnowballPos().y, 0);
        assertEquals(x, first.getSnowballPos().x, 0);
        host.frames(1);
        assertEquals(Ground.G_HEIGHT, first.getSnowballPos().y, 0);
        // The landed ball counts once as wasted, shown in three digits, while the second ball is
        // still falling.
        assertEquals("001", host.hudText("wastedValueLabel"));
        assertTrue(host.balls().get(1).getSnowballPos().y > Ground.G_HEIGHT);
    }

    @Test
    public void tapBurstsABallInTheAirOnly() {
        GameHost host = new GameHost();
        host.burstFirstBall();
        assertEquals("00000001", host.hudText("scoreValueLabel"));
        assertEquals("00000001", host.hudText("highScoreValueLabel"));
        assertEquals(900, host.balls().first().getSnowballPos().y, 0);
        // The libGDX Android audio plays through a SoundPool whose Robolectric shadow records each
        // play; the burst played one sound.
        SoundPool pool = GameHost.field(Gdx.audio, "soundPool");
        List<?> played = GameHost.field(Shadows.shadowOf(pool), "playedSounds");
        assertEquals(1, played.size());

        // Neither this tap nor the later tap on a grounded ball adds a point or plays a sound.
        host.tap(800, 300);
        Snowball landed = host.balls().first();
        while (landed.getSnowballPos().y > Ground.G_HEIGHT) host.frames(1);
        Rectangle bound = landed.getBound();
        host.tap(bound.x + bound.width / 2, bound.y + bound.height / 2);
        assertEquals("00000001", host.hudText("scoreValueLabel"));
        assertEquals(1, played.size());
    }

    @Test
    public void eleventhLandedBallEndsTheRoundAndStoresTheHighScore() {
        GameHost host = new GameHost();
        host.burstFirstBall();
        // Stops at the first GameOverScreen or after 400 frames, which is 40 seconds of game time.
        host.playUntilLost(400);
        assertTrue(host.screen() instanceof GameOverScreen);
        assertEquals(1, prefs().getInt("High Score", -1));
        assertEquals(Integer.valueOf(1), host.snow().score);
        assertEquals(View.VISIBLE, host.launcher.adView.getVisibility());
    }

    @Test
    public void newLaunchShowsStoredHighScoreAndALowerRoundKeepsIt() {
        prefs().edit().putInt("High Score", 3).commit();
        GameHost host = new GameHost();
        assertEquals("00000003", host.hudText("highScoreValueLabel"));
        host.burstFirstBall();
        host.playUntilLost(400);
        assertTrue(host.screen() instanceof GameOverScreen);
        assertEquals(3, prefs().getInt("High Score", -1));
    }

    @Test
    public void hudHighScoreOnlyRisesAndWastedCountStepsByOne() {
        // GameHost sets up the libGDX state, such as GL, that the SpriteBatch and Hud built here
        // need.
        new GameHost();
        Hud hud = new Hud(new SpriteBatch());
        hud.setHighScorevar(5);
        hud.setScore(3);
        assertEquals(Integer.valueOf(5), hud.getHighScorevar());
        hud.scoreUpdate();
        hud.scoreUpdate();
        hud.scoreUpdate();
        // Starting from 3, the three calls take the score to 4, 5 and 6, and only 6 beats the high
        // score of 5.
        assertEquals(Integer.valueOf(6), hud.getHighScorevar());

        hud.wastedScore(3);
        hud.wastedScore(0);
        // The label follows the last call's argument, not a running total: after 3 and then 0 it
        // reads 001.
        assertEquals("001", GameHost.<Label>field(hud, "wastedValueLabel").getText().toString());
    }
}
