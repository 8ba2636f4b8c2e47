package com.zenmetix.rbxcalc.ads;

// Stand-in: the ad networks are not rebuilt; this banner shows no ad.

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdBanner {
    public AdBanner(Activity activity, AdConfig adConfig, RelativeLayout container) {
    }

    public void showAd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
