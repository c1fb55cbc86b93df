/*
 * Game-side ad operations: banner toggle, rewarded show, completion poll, reload.
 */
package com.ixnolix.snowcollect;

public interface AdHandler {
    public void showAds(boolean show);

    public void showRewardedAds(Snow snow);

    public boolean isadOver();

    public void loadVad();
}
