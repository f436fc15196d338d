// Stand-in for the builder's interstitial ad component. It never loads or shows an ad; calls are
// only logged.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class AdMobInterstitial extends AndroidNonvisibleComponent {

    private static final String LOG_TAG = "AdMobInterstitial";

    public AdMobInterstitial(ComponentContainer container) {
        super(container.$form());
    }

    /**
     * No ad is ever loaded, so the unit id is not kept.
     */
    public void AdUnitID(String id) {
    }

    public void LoadAd() {
        Log.i(LOG_TAG, "LoadAd: no ad to load (stand-in)");
    }

    public void ShowInterstitialAd() {
        Log.i(LOG_TAG, "ShowInterstitialAd: no ad to show (stand-in)");
    }
}
