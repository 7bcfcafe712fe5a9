// Stand-in for the ad service's full-screen ad: no ad server is reachable here, so every load
// reports a failed load and no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
    callback.onAdFailedToLoad(new LoadAdError(2, "No ad server here"));
  }
  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
  public abstract void show(Activity activity);
}
