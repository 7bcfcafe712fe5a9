// Stand-in for the ad service's banner view: no ad server is reachable here, so this is a plain
// view that stays on the screen with its background and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
  private AdSize adSize;
  public AdView(Context context) { super(context); }
  public void setAdSize(AdSize adSize) { this.adSize = adSize; }
  public void setAdUnitId(String adUnitId) {}
  public void loadAd(AdRequest adRequest) {}
  public void pause() {}
  public void resume() {}
  public void destroy() {}
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // takes the banner's size in dp, as a loaded banner would
    if (adSize == null) { super.onMeasure(widthMeasureSpec, heightMeasureSpec); return; }
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(resolveSize((int) (adSize.getWidth() * density), widthMeasureSpec),
        resolveSize((int) (adSize.getHeight() * density), heightMeasureSpec));
  }
}
