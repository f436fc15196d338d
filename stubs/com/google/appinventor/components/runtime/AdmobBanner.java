// Stand-in for the builder's banner ad component: an empty FrameLayout where a banner would be.
// It never loads or shows an ad; calls are only logged.
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AdmobBanner extends AndroidViewComponent {

    private static final String LOG_TAG = "AdmobBanner";

    private final FrameLayout view;

    public AdmobBanner(ComponentContainer container) {
        super(container);
        view = new FrameLayout(container.$context());
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * No ad is ever loaded, so the unit id is not kept.
     */
    public void AdUnitId(String id) {
    }

    public void LoadAd() {
        Log.i(LOG_TAG, "LoadAd: no ad to load (stand-in)");
    }
}
