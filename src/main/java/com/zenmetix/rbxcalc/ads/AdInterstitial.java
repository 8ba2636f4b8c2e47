package com.zenmetix.rbxcalc.ads;

// Stand-in: the ad networks are not rebuilt; this interstitial has no ad to show, so it
// closes at once, as a real one does when it closes or has nothing to show.

import android.app.Activity;

public class AdInterstitial {
    public AdInterstitial(Activity activity, AdConfig adConfig) {
    }

    public void loadAd() {
    }

    public void showAd(AdCallBack callBack) {
        callBack.onClose();
    }

    public void onDestroy() {
    }
}
