/*
 * Shows Video_fraq in the content frame of the full-screen, title-less main2_layout, using the
 * same theme and window setup as MainActivity2.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class  MainActivity_video extends AppCompatActivity {
//-----------------------------------------------------------------------------
  @Override  protected void onCreate(Bundle savedState) {
    this.setTheme(R.style.AppTheme);
    super.onCreate(savedState);
    try {
      // The title must be removed before setContentView, because requesting a window feature after
      // the content is set throws.
      requestWindowFeature(Window.FEATURE_NO_TITLE);//to remove title
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);// make full screen
    }catch (Exception e) {}
    setContentView(R.layout.main2_layout);
//-----------------------------------------------------------------------------
    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Video_fraq()).commit();
  }// end onCreate
//----------------------------------------------------------------------------------------------------------------------------------
}
