/*
 * Launches MainActivity through App.launch and checks the first-start path: the language screen
 * comes first, confirming it leads to home, and a later launch goes straight home. The class runs
 * Robolectric in native graphics mode on a 360×640 mdpi screen so that drawing the first screen
 * yields real pixels.
 */
package hosy.learnMath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: MainActivity launched as Android launches it, from the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartTest {
    /** The README's start: writes what the first screen shows to target/start.png (or -Dshot.file). */
    @Test
    public void start() throws Exception {
        MainActivity a = App.launch();
        View root = a.getWindow().getDecorView().getRootView();
        // At mdpi one dp is one pixel, so 360×640 pixels matches the configured screen.
        int w = 360, h = 640;
        // The root view is measured and laid out exactly at the bitmap's size before drawing,
        // otherwise it would draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The shot.file system property overrides the default output path.
        File out = new File(System.getProperty("shot.file", "target/start.png"));
        try (FileOutputStream fo = new FileOutputStream(out)) {
            // compress returns false when encoding fails, so the assert catches a PNG that was not
            // written. PNG ignores the quality value.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fo));
        }
        System.out.println("wrote " + out.getAbsolutePath() + " showing " + App.shown(a).getClass().getSimpleName());
    }

    @Test
    public void firstStartShowsLanguageThenHomeAndLaterStartsGoHome() throws Exception {
        MainActivity a = App.launch();
        assertTrue(App.shown(a) instanceof StartMyLangFraq);
        TextView current = a.findViewById(R.id.textView1);
        assertTrue(current.getText().toString().contains("English"));
        App.tap(a.findViewById(R.id.btnButton1));
        assertTrue(App.shown(a) instanceof HomeFraq);
        assertEquals(MyApp.Choose_your_language, ((Button) a.findViewById(R.id.btnButton2)).getText().toString());
        assertEquals(MyApp.Choose_numeral_system, ((Button) a.findViewById(R.id.btnButton3)).getText().toString());

        // A second launch in the same test shows home rather than the language screen.
        assertTrue(App.shown(App.launch()) instanceof HomeFraq);
    }
}
