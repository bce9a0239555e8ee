package com.mellalin.beautycameraeditor.Utils;

import com.facebook.ads.InterstitialAd;
import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;

public class AddOptimization {
    static InterstitialAd interstitialAd;

    public static void loadAdAudience() {
        interstitialAd = new InterstitialAd(SquareMainFragment.mContext, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();
    }
}
