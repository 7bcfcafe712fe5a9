package hosy.learnMath;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user does: launched from the manifest, then taps. */
final class App {
    private App() {}

    /** MainActivity, started as Android starts the launcher entry. */
    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity a = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        idle();
        return a;
    }

    /** The home screen: a start, past the language screen when it shows. */
    static MainActivity home() throws Exception {
        MainActivity a = launch();
        if (shown(a) instanceof StartMyLangFraq) tap(a.findViewById(R.id.btnButton1));
        return a;
    }

    static Fragment shown(androidx.fragment.app.FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static void idle() { ShadowLooper.idleMainLooper(); }

    static void tap(View v) { v.performClick(); idle(); }

    /** Taps row pos of a list, as a finger on that row does. */
    static void tapRow(ListView list, int pos) {
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
        idle();
    }

    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }
}
