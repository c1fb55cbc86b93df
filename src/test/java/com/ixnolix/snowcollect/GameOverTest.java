/*
 * Each test first loses a round with one point, then presses a game-over button at its middle and
 * checks where play goes next. The ad stubs play and close at once, so after a respawn press the
 * ad has already run, and the following frame brings back PlayScreen and reloads that ad.
 */
package com.ixnolix.snowcollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.ixnolix.snowcollect.screens.GameOverScreen;
import com.ixnolix.snowcollect.screens.PlayScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 and 7: the buttons of the game-over screen, pressed on the game view after a lost round. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    private GameHost host;

    @Before
    public void loseARoundWithOnePoint() {
        host = new GameHost();
        host.burstFirstBall();
        host.playUntilLost(400);
        // Draws one frame on the game-over screen before any button is pressed.
        host.frames(1);
        assertTrue(host.screen() instanceof GameOverScreen);
    }

    private void press(String button) {
        ImageButton image = GameHost.field(host.screen(), button);
        // The button's middle in stage coordinates, which on the 1600x900 surface are the world
        // coordinates tap expects; for example, a 200x100 button at (700,400) is tapped at
        // (800,450).
        Vector2 middle = image.localToStageCoordinates(new Vector2(image.getWidth() / 2, image.getHeight() / 2));
        host.tap(middle.x, middle.y);
    }

    @Test
    public void respawnPlaysTheRewardedVideoThenGoesOnWithTheScore() {
        press("respawnButton");
        assertEquals(View.GONE, host.launcher.adView.getVisibility());
        assertTrue(host.launcher.isadOver());
        assertFalse(host.launcher.rewardedVideoAd.isLoaded());

        host.frames(1);
        assertTrue(host.screen() instanceof PlayScreen);
        assertEquals("00000001", host.hudText("scoreValueLabel"));
        assertFalse(host.launcher.isadOver());
        assertTrue(host.launcher.rewardedVideoAd.isLoaded());
    }

    @Test
    public void respawnWithoutRewardedVideoShowsTheInterstitial() {
        // show() uses up the rewarded video before loadVad is called, and the press is then
        // expected to show the interstitial.
        host.launcher.rewardedVideoAd.show();
        host.launcher.loadVad();
        press("respawnButton");
        assertTrue(host.launcher.isadOver());
        assertFalse(host.launcher.interstitialAd.isLoaded());

        host.frames(1);
        assertTrue(host.screen() instanceof PlayScreen);
        assertTrue(host.launcher.interstitialAd.isLoaded());
    }

    @Test
    public void restartBeginsFromZeroAndKeepsTheHighScore() {
        press("restartButton");
        assertTrue(host.screen() instanceof PlayScreen);
        assertEquals("00000000", host.hudText("scoreValueLabel"));
        assertEquals("00000001", host.hudText("highScoreValueLabel"));
    }
}
