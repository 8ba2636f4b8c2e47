/*
 * Callback that AdInterstitial.showAd invokes through onClose when it finishes.
 */
package com.zenmetix.rbxcalc.ads;

public interface AdCallBack {
    void onClose();
}
