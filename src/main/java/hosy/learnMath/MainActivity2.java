/*
 * Runs a full-screen, title-less screen that shows Home_kids_fraq in the content frame. It loads
 * the frame's background image off the main thread when the frame does not already have it. Other
 * code drives a banner ad (created on demand with a size in pixels, and destroyed on demand),
 * three animation drawables it can start or drop, and a MediaPlayer that plays a list of recorded
 * words one after another. The lifecycle methods stop and restart the animations, pause and resume
 * the banner, and release the player. onDestroy also cancels the background load.
 */
package hosy.learnMath;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity2 extends AppCompatActivity {
/**
 * This class only ever starts, stops or nulls these animations. It never assigns them anything
 * else.
 */
public AnimationDrawable Animat; public  AnimationDrawable Animat2;public AnimationDrawable Anim_rate;
  FrameLayout content_frame;// background is loaded in the background
  private AsyncTask mTask;
  public AdView adView=null;
  private MediaPlayer player1=null;
//-----------------------------------------------------------------------------
  @Override protected void onCreate(Bundle savedState) {
    this.setTheme(R.style.AppTheme);
    super.onCreate(savedState);
    try {
      // The title must be removed before setContentView, because requesting a window feature after
      // the content is set throws. That is why this call comes first.
      requestWindowFeature(Window.FEATURE_NO_TITLE);//to remove title
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);// make full screen
    }catch (Exception e) {}
    setContentView(R.layout.main2_layout);
//------------------------------------------
    content_frame=findViewById(R.id.content_frame);

    // The two drawables' constant states are compared. The image is loaded only when the frame's
    // current background is not ic_background.
    if (!content_frame.getBackground().getConstantState() .equals(getResources().getDrawable(R.drawable.ic_background).getConstantState()))
    {mTask  = new LoadDrawable().execute();}
//-----------------------------------------------------------------------------
// display frgament
    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Home_kids_fraq()).commit();
  }// end onCreate
//----------------------------------------------------------------------------------------------------------------------------------
  public void init_adbunner(int width,int height) {
    try{
      // Only one banner is built while adView is non-null. A failure nulls it again, so a later
      // call retries.
      if(adView ==null){
        adView = new AdView(this);// Create an ad.
          // The sizes arrive in pixels and are turned into dp, minus 1. For example, 1080 × 150 px
          // at density 3.0 gives 359 × 49 dp.
          adView.setAdSize(new AdSize( (int)(width/MyApp.density)-1,(int)(height/MyApp.density)-1)); // must convert px to dp
        //-----------------
        adView.setAdUnitId(getString(R.string.kids_banner_ad_id));
        AdRequest adRequest_banner = new AdRequest.Builder().build(); // Start loading the ad in the background.( for all)
        adView.loadAd(adRequest_banner);
      }
    } catch (Exception e) {if(adView!=null){adView=null;}}
  }// end init_adbunner
//----------------------------------------------------------------------------------------------------------------------------------
  public void destroy_adbunner(  ) {
    try{
      // Destroying and nulling the banner lets the next init_adbunner call build a new one.
      if(adView != null){ adView.destroy(); adView = null;}
    } catch (Exception e) {  }
  }// end destroy_adbunner
//----------------------------------------------------------------------------------------------------------------------------------
  public void init_Animat(boolean status){
    try{
      if(status){
        if( Animat !=null){ Animat.start();}
      }else if(Animat!=null){ Animat =null;}
    } catch (Exception e) {  }
  }
//----------------------------------------------------------------------------------------------------------------------------------
  public void init_Animat2(boolean status){
    try{
      if(status){ if( Animat2 !=null){ Animat2.start();} }
      else if(Animat2!=null){ Animat2 =null;}
    } catch (Exception e) {  }
  }
//----------------------------------------------------------------------------------------------------------------------------------
  public void init_Anim_rate(boolean status){
    try{
      if(status){
        if( Anim_rate !=null){ Anim_rate.start();}
      }else if(Anim_rate!=null){ Anim_rate =null;}
    } catch (Exception e) { }
  }
//----------------------------------------------------------------------------------------------------------------------------------

  protected void onPause() {
    if(adView!=null){adView.pause();} // for banner ad
    if( Animat !=null){Animat.stop();}if( Animat2 !=null){Animat2 .stop();}
    if( Anim_rate !=null){Anim_rate .stop();}
    // The player is released rather than paused, so a word sequence is not resumed after the
    // screen returns.
    killMediaPlayer();
    super.onPause();
  }
  @Override protected void onResume() { super.onResume();// Called After onPause
    if(adView!=null){adView.resume();} // for banner ad
    if( Animat !=null){Animat.start();}
    if( Animat2 !=null){Animat2.start();}
    if( Anim_rate !=null){Anim_rate.start();}
  }
  @Override protected void onDestroy(){
    if(adView!=null){adView.destroy();}
    if(Animat!=null){Animat=null;}
    if(Animat2!=null){Animat2=null;}
    if(Anim_rate!=null){Anim_rate =null;}
    killMediaPlayer();
    // A cancelled AsyncTask skips onPostExecute, so the load cannot set a background on the frame
    // after the activity is gone.
    if(mTask!=null){mTask.cancel(true);}
    if(content_frame!=null){content_frame =null;}
    super.onDestroy();
  }
//----------------------------------------------------------------------------------------------------------------------------------
  private class LoadDrawable extends AsyncTask<Drawable, Void, Drawable> {
    @Override
    protected Drawable doInBackground(Drawable... arg0) {
      // The decode runs on a worker thread, and onPostExecute then applies the result on the main
      // thread, where views may be changed.
      return getResources().getDrawable(R.drawable.ic_background);
    }
    @Override
    protected void onPostExecute(Drawable result) {
      content_frame.setBackground(result);
    }
    @Override
    protected void onPreExecute() {}
    @Override
    protected void onProgressUpdate(Void... values) {}
  }
//----------------------------------------------------------------------------------------------------------------------------------

  public void Player1_play_word(String [] myword_array,int ind) {
    try {
      killMediaPlayer();
      String mytext= Myclass.Get_lang_code(Myclass.Get_eng_display_lang_name(this));
       // The recording name is the language code, an underscore and the word. For example, code
       // "fr" and word "five" give "fr_five".
       mytext=mytext+"_"+myword_array[ind];
      int resourceId = getResources().getIdentifier(mytext,
              "raw", getPackageName());
      // getIdentifier returns 0 when no raw resource has that name. This lookup only decides
      // whether to use the "en_" name instead.
      if(resourceId==0){mytext="en_"+myword_array[ind]; }// fall back to the English recording
      player1 = MediaPlayer.create(this,Myclass.mp3_source(mytext));
      player1.start(); // no need to call prepare(); create() does that for you
      player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
          killMediaPlayer();
          // Each finished word starts the next one. For example, with {"one","two"} and ind 0,
          // "one" plays, then "two", and it stops when next reaches 2, the array length.
          int next=ind+1;
          if((next)<myword_array.length){ Player1_play_word(myword_array,next);}
        }
      });
      player1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int what, int extra) {
          killMediaPlayer();
          return false;
        }
      });
    } catch (Exception e) {killMediaPlayer();}
  }
//----------------------------------------------------------------------------------------------------------------------------------

  public void killMediaPlayer() {
    try {
      if (player1 != null) { if (player1.isPlaying()) { player1.stop(); }
        player1.release(); player1 = null; }
    } catch (Exception e) {}
  }
//----------------------------------------------------------------------------------------------------------------------------------
  public void Set_title(String myTitle){
    setTitle(myTitle);
  }
//----------------------------------------------------------------------------------------------------------------------------------

}
