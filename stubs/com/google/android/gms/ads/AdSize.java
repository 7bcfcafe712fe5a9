// Stand-in for the ad service's banner size: a width and a height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
  private final int width, height;
  public AdSize(int width, int height) { this.width = width; this.height = height; }
  public int getWidth() { return width; }
  public int getHeight() { return height; }
  // A banner as wide as asked, with the usual small banner height.
  public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) { return new AdSize(width, 50); }
}
