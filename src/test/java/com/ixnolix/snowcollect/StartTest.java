/*
 * Launches through GameHost and checks the view layout, the ads, the first screen's textures and
 * the banner before any frame is drawn, then draws one frame.
 */
package com.ixnolix.snowcollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.ixnolix.snowcollect.screens.PlayScreen;
import com.ixnolix.snowcollect.sprites.Ground;
import com.ixnolix.snowcollect.sprites.Sky;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: Android starts AndroidLauncher, and the first frames show PlayScreen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsGameWithBannerAtBottomThenPlayScreen() {
        GameHost host = new GameHost();
        AndroidLauncher launcher = host.launcher;

        // The content is a RelativeLayout holding the libGDX view first and the banner second,
        // pinned to the bottom.
        ViewGroup content = launcher.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        assertSame(host.graphics.getView(), layout.getChildAt(0));
        assertSame(launcher.adView, layout.getChildAt(1));
        RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) launcher.adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, adParams.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // The ad stubs load at once, so both full-screen ads are ready once the launcher is set
        // up.
        assertTrue(launcher.interstitialAd.isLoaded());
        assertTrue(launcher.rewardedVideoAd.isLoaded());

        assertNotNull(host.snow().batch);
        PlayScreen play = (PlayScreen) host.screen();
        Texture sky = ((Sky) GameHost.field(play, "background")).getSky();
        // The sky texture is 160x90, a tenth of the 1600x900 world each way, and the ground
        // texture is 10 pixels high.
        assertEquals(160, sky.getWidth());
        assertEquals(90, sky.getHeight());
        Sprite ground = ((Ground) GameHost.field(play, "ground")).getGround();
        assertEquals(10, ground.getTexture().getHeight());
        assertNotNull(GameHost.field(play, "burst"));
        // The banner stays hidden during play; it is shown after a lost round.
        assertEquals(View.GONE, launcher.adView.getVisibility());

        host.frames(1);
        // The first frame keeps the same PlayScreen rather than replacing it.
        assertSame(play, host.screen());
    }
}
