/*
 * Runs the main screen: it applies the theme and layout, fills shared settings in MyApp from
 * Myclass, sets up the action bar's back arrow and, in the free build, adds an adaptive banner ad.
 * It then places StartMyLangFraq or HomeFraq into the content frame. Other code can call back into
 * it to show interstitial ads, play short answer sounds through a MediaPlayer or a SoundPool, set
 * the title and toggle the back arrow. Each player is released before a new sound starts and again
 * in onDestroy, and the lifecycle methods pause and resume the banner and the player. The static
 * backButtonEnabled flag decides whether the home arrow pops the fragment back stack.
 */
package hosy.learnMath;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {
  /**
   * Static, so one value is shared by every instance of this activity. It starts false, so the
   * home arrow does nothing until EnableBackButton(true) is called.
   */
  public static boolean backButtonEnabled = false;

  private MediaPlayer player1=null;
  SoundPool soundPool;
  /**
   * Holds a loaded interstitial between calls to showInterstitial. It is null while nothing is
   * loaded, after an ad has been shown, and after onPause.
   */
  private InterstitialAd AdInterstitial;
  public AdView adView=null;
//-----------------------------------------------------------------------------
  @Override  protected void onCreate(Bundle savedState) {
    // The theme is set before super.onCreate so that the views inflated below use it.
    this.setTheme(R.style.AppTheme2);
    super.onCreate(savedState);
    setContentView(R.layout.main_layout);
    MyApp.Set_strings(Myclass.Get_s_hom_Lang(this,0));
    MyApp.font_size=Myclass.CalculateTextSize(this);
    // Runs off the main thread, and any exception is swallowed, so this step is not guaranteed
    // to have run.
    AsyncTask.execute(new Runnable() { public void run() {
      try{
        // Stores one more than the value Myclass returns, so a result of 2 is kept as 3.
        MyApp.decimal_places_num=1+Myclass.Get_decimal_places(MainActivity.this);
       }catch (Exception e) {}
     }
   });
    // The action bar is a view, so it is set up here on the main thread.
    try{
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// allow using back button with navigation toolbar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);
    }catch (Exception e) {}
  // Ads are set up only when the pro_or_free string resource reads exactly "free".
  if(getResources().getString(R.string.pro_or_free).equals("free")) {// if FREE download ads
    // init the ads
    try {MobileAds.initialize(this, new OnInitializationCompleteListener() {
    @Override public void onInitializationComplete(InitializationStatus initializationStatus) {        }});
    } catch (Exception e) {}
    try {
      adView=new AdView(this);
      // The banner height is chosen by the ad library for the screen width in dp that MyApp holds.
      AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, MyApp.scr_width_dp);
      adView.setAdSize(adSize);
      adView.setAdUnitId(getString(R.string.banner_ad_id));
      FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_framelayout);
      adView.setBackgroundResource(R.drawable.ic_ad_banner);
      frameLayout.addView(adView);
      AdRequest adRequest_banner = new AdRequest.Builder().build(); // Start loading the ad in the background.
      adView.loadAd(adRequest_banner);
    } catch (Exception e) {}
   }
   // display frgament
  if(Myclass.Get_display_lang_id(this)==1000){ getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new StartMyLangFraq()).commit();}
  else {getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFraq()).commit();}
  }// end onCreate
//----------------------------------------------------------------------------------------------------------------------------------
  public void showInterstitial() { try{
    // A loaded ad is shown at once. Otherwise this call only starts a load, and the ad appears on
    // a later call, so the first call never shows anything.
    if (AdInterstitial != null) { AdInterstitial.show(this); }//-----------------------------------------
    else{ InterstitialAd.load(this, getString(R.string.Interstitial_ad_id), new AdRequest.Builder().build(),
      new InterstitialAdLoadCallback() {
          // The loaded ad is only stored here, not shown, so a following showInterstitial call
          // finds it non-null and shows it.
          @Override
          public void onAdLoaded(@NonNull InterstitialAd interstitialAd) { AdInterstitial=interstitialAd;
            // the callback can only be attached once the ad has loaded
            AdInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
              @Override
              public void onAdShowedFullScreenContent(){// The ad was shown.
                // Clearing the field once the ad is on screen means the same ad is never shown
                // twice, and the next call loads a new one.
                AdInterstitial=null;
              }
              @Override
              public void onAdDismissedFullScreenContent() {// The ad was dismissed.
               }
              @Override
              public void onAdFailedToShowFullScreenContent(
                      @NonNull AdError adError) {// The ad failed to show.
              }
            });
          }
          @Override
          public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) { AdInterstitial=null;
          }
        });
    }
    } catch (Exception e) {}
  }// end showInterstitial
//----------------------------------------------------------------------------------------------------------------------------------
  public void Player1_play_word(String myword) {
    try {
      killMediaPlayer();
      // Only "correct_answer" and "m0" have their own sounds. Any other word plays the
      // wrong-answer sound, and a null word throws, which the catch below turns into a cleanup.
      if(myword.equals("correct_answer")){player1 = MediaPlayer.create(this, R.raw.correctanswer);}
      else if(myword.equals("m0")){player1 = MediaPlayer.create(this, R.raw.m0);}
      else{player1 = MediaPlayer.create(this, R.raw.wronganwser);}
      player1.start(); // no need to call prepare(); create() does that for you
      // When playback ends the player is released and player1 goes back to null, so onResume will
      // not restart a finished sound.
      player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
          killMediaPlayer();
        }
      });
      player1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int what, int extra) {
          killMediaPlayer();
          // Returning false makes MediaPlayer also call the completion listener. That calls
          // killMediaPlayer again, which does nothing because player1 is already null.
          return false;
        }
      });
    } catch (Exception e) {killMediaPlayer();}
  }
//----------------------------------------------------------------------------------------------------------------------------------

  public void soundBool_play(String myword) {
    try {
      // SoundPool.Builder exists only from API 21; older devices use the constructor.
      // The last call's pool is released, then a new single-stream pool is built.
      killsoundBool();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        soundPool = new SoundPool.Builder().setMaxStreams(1).build();
      }else{ soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);}

      int soundId;
      // Only "correct_answer" has its own sound here. Every other word, including "m0", plays the
      // wrong-answer sound.
      if(myword.equals("correct_answer")){soundId = soundPool.load(this, R.raw.correctanswer, 1);}
      else{soundId = soundPool.load(this, R.raw.wronganwser, 1);}

      // SoundPool loads samples asynchronously, so playback waits for this callback. Calling play
      // right after load could find the sample not yet ready.
      soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
          // Arguments: left and right volume 1, priority 1, loop 0 (play once, no repeat), rate 1f
          // (normal speed).
          soundPool.play(soundId, 1, 1, 1, 0, 1f);
        }
      });
    } catch (Exception e) {killsoundBool();}
  }
//----------------------------------------------------------------------------------------------------------------------------------
  public void killsoundBool() { try {if(soundPool!=null) { soundPool.release();soundPool =null;} } catch (Exception e) {}  }
//----------------------------------------------------------------------------------------------------------------------------------
  public void killMediaPlayer() {
    try {
      // stop is called only while playing. Then reset and release free the native player, and the
      // field is nulled so later calls see no player.
      if (player1 != null) { if (player1.isPlaying()) { player1.stop(); }
        player1.reset();player1.release(); player1 = null; }
    } catch (Exception e) {}
  }
//----------------------------------------------------------------------------------------------------------------------------------
  public void EnableBackButton(Boolean status){
    try{
    // A null Boolean throws when it is unboxed here. The catch then leaves both the flag and the
    // arrow unchanged.
    backButtonEnabled = status;// checked in onOptionsItemSelected before going back
    if(status){ getSupportActionBar().setDisplayHomeAsUpEnabled(true);}
    else{ getSupportActionBar().setDisplayHomeAsUpEnabled(false);}
    } catch (Exception e) {}
  }
//----------------------------------------------------------------------------------------------------------------------------------
  public void Set_title(String myTitle){
    setTitle(myTitle);
  }
//----------------------------------------------------------------------------------------------------------------------------------
  protected void onPause() {
    if(adView!=null){adView.pause();}// for banner ad
    // Any preloaded interstitial is dropped, so the next showInterstitial after a pause loads a
    // fresh one instead of showing.
    if(AdInterstitial!=null){AdInterstitial=null;}// for interstitial
    // The player is paused but not released, so onResume can continue the same sound.
    if(player1!=null && player1.isPlaying()){player1.pause();}
    // The sound pool is released outright. A short sound cut off by the pause is not resumed.
    killsoundBool();
    super.onPause();
  }
  @Override protected void onResume() { super.onResume();// Called After onPause
    if(adView!=null){adView.resume();} // for banner ad
    // Playback resumes only if a player still exists and MyApp.music_t_mute_f is true. With the
    // flag false, the paused sound stays paused.
    if(player1!=null && MyApp.music_t_mute_f){ player1.start();}
 }
  @Override protected void onDestroy(){
    if(adView!=null){adView.destroy();}
    killMediaPlayer();
    killsoundBool();
    super.onDestroy();
  }

  public boolean onOptionsItemSelected(MenuItem menuItem) {
    try {
      // Every item except the home arrow goes to the default handling. This also happens if
      // reading the item throws.
      if (menuItem.getItemId() != android.R.id.home) { return super.onOptionsItemSelected(menuItem); } }
    catch (Exception e) {return super.onOptionsItemSelected(menuItem); }
    try {
      if(backButtonEnabled){ getSupportFragmentManager().popBackStack(); } }
    catch (Exception e) {}
    // The home press counts as handled even when backButtonEnabled is false and nothing was
    // popped.
    return true;
  }

//----------------------------------------------------------------------------------------------------------------------------------

}
