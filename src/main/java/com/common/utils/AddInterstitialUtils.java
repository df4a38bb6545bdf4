/*
 * Loads an interstitial ad and shows it as soon as the load completes. prepareInterstitialAdd
 * replaces the shared static ad and registers a listener that calls showInterstitial.
 * showInterstitial only shows an ad that reports itself loaded.
 */
package com.common.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import index.hindi.janm.kundali.R;

public class AddInterstitialUtils {

    /**
     * Shared by both methods; each prepare call overwrites it, so a show call acts on the most
     * recent ad.
     */
    private static InterstitialAd mInterstitialAdd;

    public static void prepareInterstitialAdd(Activity mContext) {
        if (mContext != null) {

            mInterstitialAdd = new InterstitialAd(mContext.getApplicationContext());

            // set the ad unit ID
            mInterstitialAdd.setAdUnitId(mContext.getString(R.string.interstitial_ad_unit_id));

            AdRequest adRequest = new AdRequest.Builder().build();

            // Load ads into Interstitial Ad
            mInterstitialAdd.loadAd(adRequest);

            // show the ad as soon as it has loaded
            mInterstitialAdd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }
    }

    public static void showInterstitial() {
        // The field stays null until prepare runs with a non-null activity; the isLoaded check
        // skips a request that has not finished.
        if (mInterstitialAdd != null && mInterstitialAdd.isLoaded()) {
            mInterstitialAdd.show();
        }
    }

}
