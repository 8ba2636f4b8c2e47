/*
 * Plain mutable holder of banner and interstitial unit IDs and test device hashes per ad network,
 * plus one int per network.
 */
package com.zenmetix.rbxcalc.ads;

public class AdConfig {
    public String adMobIDBanner, fbIDBanner, saIDBanner;
    public String adMobIDInterstitial, fbIDInterstitial, saIDInterstitial;
    public String adMobTestDeviceHash, fbTestDeviceHash;
    public int orderAdMob, orderFacebookAd, orderStartAppAd;
}
