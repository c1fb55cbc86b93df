/*
 * Hosts the libGDX game in an Android activity: a banner is anchored to the bottom of the game
 * view, and interstitial and rewarded video ads are loaded. Game code calls the AdHandler methods
 * from its own thread. Banner visibility is changed through the Handler's messages, and ad display
 * and reloads run through runOnUiThread, because views must be touched on the UI thread. The
 * isAdfinished flag is set by the interstitial close callback or by the rewarded onRewarded
 * callback, read by isadOver and cleared by loadVad, so the game polls isadOver after
 * showRewardedAds and calls loadVad to arm the next cycle.
 */
package com.ixnolix.snowcollect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AndroidLauncher extends AndroidApplication implements AdHandler {

	/**
	 * Volatile because ad callbacks write it on the UI thread while the game thread reads it
	 * through isadOver.
	 */
	private volatile boolean isAdfinished=false;

	protected AdView adView;
	private static final String  Ad_id ="YOUR_TEST_AD_UNIT_ID";
	protected RewardedVideoAd rewardedVideoAd;
	protected InterstitialAd interstitialAd;
	private AdRequest.Builder builder;
	private static final String TAG = "AndroidLauncher";
	private static final int SHOW_ADS = 1;

	private static final int HIDE_ADS = 0;

	private static final int RESPAWN_ADS = 2;
	protected Snow snow;

	/**
	 * Built while the activity initialises on the main thread, so it is bound to the main looper
	 * and every message is handled on the UI thread.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case HIDE_ADS:
					adView.setVisibility(View.GONE);
					break;
				case SHOW_ADS:
					adView.setVisibility(View.VISIBLE);
					break;
				// Shows the rewarded video only if one is already loaded; otherwise the message
				// has no effect.
				case  RESPAWN_ADS:
					if (rewardedVideoAd.isLoaded()) {
						rewardedVideoAd.show();

					}
					break;

			}
		}
	};

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adView = new AdView(this);
		RelativeLayout relativeLayout = new RelativeLayout(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The game view is added before the banner, so the banner, as the later child, is drawn on
		// top of it.
		View gameView = initializeForView(new Snow(this), config);
		relativeLayout.addView(gameView);

		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				int vi = adView.getVisibility();

				//hide the ad view, then restore its previous visibility
				adView.setVisibility(View.GONE);
				adView.setVisibility(vi);

				Log.i(TAG, "Ad Loaded...");
			}
		});

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// One builder is kept so every later request, including reloads in loadVad, is built from
		// it.
		builder = new AdRequest.Builder();

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		relativeLayout.addView(adView, adParams);
		adView.loadAd(builder.build());

		setContentView(relativeLayout);

		interstitialAd   =new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.loadAd(builder.build());

		// The listener is attached after loading, which is enough because onAdClosed can only fire
		// after a show.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Closing an interstitial counts as finished even though no reward is involved.
				isAdfinished=true;
			}
		});

		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
			@Override
			public void onRewardedVideoAdLoaded() {

			}

			@Override
			public void onRewardedVideoAdOpened() {

			}

			@Override
			public void onRewardedVideoStarted() {

			}

			@Override
			public void onRewardedVideoAdClosed() {

			}

			@Override
			public void onRewarded(RewardItem rewardItem) {

				// Only an earned reward marks completion, so closing a rewarded video early leaves
				// isadOver false.
				isAdfinished=true;

			}

			@Override
			public void onRewardedVideoAdLeftApplication() {

			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int i) {

			}
		});
		rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",builder.build());

	}



	/**
	 * Prefers the rewarded video and falls back to the interstitial; if neither is loaded, nothing
	 * is shown and the flag is left unchanged.
	 */
	@Override
	public  void showRewardedAds(Snow snow) {
		this.snow=snow;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (rewardedVideoAd.isLoaded()) {
					rewardedVideoAd.show();

				}
				else if(interstitialAd.isLoaded()){
					interstitialAd.show();
				}

			}
		});
	}

	@Override
	public void showAds(boolean show) {
		// For example, showAds(true) sends SHOW_ADS (1), and the handler then makes the banner
		// VISIBLE.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
	@Override
	public boolean isadOver() {
		return isAdfinished;
	}



	/**
	 * Reloads only the ads that are not already loaded, and dispatches the reload only when called
	 * off the main thread; a call on the main thread just resets the flag.
	 */
	@Override
	public void loadVad()  {
		if (Looper.myLooper() != Looper.getMainLooper())
			{
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
						if (!interstitialAd.isLoaded()) {
							interstitialAd.loadAd(builder.build());
						}
						if(!rewardedVideoAd.isLoaded()){
							rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",builder.build());
						}

					} });
			}

		// Cleared synchronously on the calling thread, before the posted reload has run.
		isAdfinished=false;

	}

}
