/*
 * Drives the home screen under Robolectric the way a user would, using the App helpers to launch
 * MainActivity, tap buttons and list rows, and read which fragment is shown. Each test then checks
 * labels, checked rows, fragment classes or the intents the taps start. Tests chain several
 * screens, and R.id.listView1 is looked up again after every screen change rather than reusing an
 * earlier view. Choices made on one screen are read back on another, such as the saved language
 * after a relaunch or the numeral digits inside a quiz.
 */
package hosy.learnMath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The home screen's jobs: language, numeral system, extras, the topic and grade menus, topic videos. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The ten digits of each script in order from zero to nine; assertDigits checks each character
     * on a button against one of these strings.
     */
    static final String ARABIC = "٠١٢٣٤٥٦٧٨٩", DEVANAGARI = "०१२३४५६७८९", THAI = "๐๑๒๓๔๕๖๗๘๙";

    /** Job 2: the start screen's and home's language list; the choice is kept, relabels the screens and sets the kids voices' code. */
    @Test
    public void languageChoiceIsKeptRelabelsScreensAndLeadsTheKidsVoices() throws Exception {
        // The first launch shows the start screen, whose btnButton2 opens the language list with
        // row 21 (English) checked by default.
        MainActivity a = App.launch();
        App.tap(a.findViewById(R.id.btnButton2));
        ListView langs = a.findViewById(R.id.listView1);
        assertEquals("English", rowText(langs, 21));
        assertEquals(21, langs.getCheckedItemPosition());
        App.tapRow(langs, 25);// Persian: no words of its own, English stands in
        back(a);
        assertTrue(App.shown(a) instanceof StartMyLangFraq);
        assertTrue(text(a, R.id.textView1).contains("فارسی"));
        // Leaving the start screen through btnButton1 reaches home, whose first button still reads
        // in English for Persian.
        App.tap(a.findViewById(R.id.btnButton1));
        assertEquals("Main menu", text(a, R.id.btnButton1));

        App.tap(a.findViewById(R.id.btnButton2));
        langs = a.findViewById(R.id.listView1);
        assertEquals(25, langs.getCheckedItemPosition());
        assertEquals("Arabic (العربية)", rowText(langs, 3));
        App.tapRow(langs, 3);
        back(a);
        // Row 3 now relabels home's main-menu button at once, without a relaunch.
        assertEquals("القائمة الرئيسية", text(a, R.id.btnButton1));

        // Resetting the static label to English before relaunching proves the Arabic text below
        // comes from the kept choice, not from a value left in memory. The relaunch also skips the
        // start screen and goes straight to HomeFraq.
        MyApp.Main_menu = "Main menu";
        a = App.launch();
        assertTrue(App.shown(a) instanceof HomeFraq);
        assertEquals("القائمة الرئيسية", text(a, R.id.btnButton1));
        assertEquals("اختر لغتك", text(a, R.id.btnButton2));

        // the kids part speaks with the chosen language's code, English where it has no recording
        List<DataSource> played = new ArrayList<>();
        // Records every data source the media player is given and reports each as 1000 ms long
        // with no preparation delay, so played.get(0) is the first sound the kids screen asked
        // for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> { played.add(ds); return new ShadowMediaPlayer.MediaInfo(1000, 0); });
        App.tap(a.findViewById(R.id.btnButton1));
        App.tapRow(a.findViewById(R.id.listView1), 0);
        // Pausing the choreographer lets setup() return instead of stepping those animations
        // without end.
        ShadowChoreographer.setPaused(true);// the kids screen's endless animations run only as the clock moves
        // Topic row 0 starts MainActivity2 as a new activity, so it is built from the intent that
        // home started.
        MainActivity2 kids = Robolectric.buildActivity(MainActivity2.class, shadowOf(a).getNextStartedActivity()).setup().get();
        kids.Player1_play_word(new String[]{Myclass.Get_num_name(7)}, 0);
        assertEquals("ar", Myclass.Get_lang_code(Myclass.Get_eng_display_lang_name(kids)));
        // getIdentifier returns 0 when no raw resource has that name, so there is no Arabic
        // recording of seven and the player falls back to the English one.
        assertEquals(0, kids.getResources().getIdentifier("ar_seven", "raw", kids.getPackageName()));
        assertEquals(DataSource.toDataSource("android.resource://" + kids.getPackageName() + "/" + R.raw.en_seven), played.get(0));
    }

    /** Job 3: the numeral system from home, from a settings screen's button and from a quiz's menu; the quiz's digits follow. */
    @Test
    public void numeralSystemChosenAnywhereSetsTheQuizDigits() throws Exception {
        MyApp.operation = "+";
        MainActivity a = App.home();
        // Home's numeral button: row 1 is picked here, and names[1] is expected later on the
        // settings screen's button.
        App.tap(a.findViewById(R.id.btnButton3));
        App.tapRow(a.findViewById(R.id.listView1), 1);
        back(a);
        // Grade menu row 4 opens a settings screen whose btn_num_sys shows the system picked on
        // home.
        App.tap(a.findViewById(R.id.btnButton6));
        App.tapRow(a.findViewById(R.id.listView1), 4);
        String[] names = a.getResources().getStringArray(R.array.num_sys);
        assertEquals(names[1], text(a, R.id.btn_num_sys));
        App.tap(a.findViewById(R.id.btn_i));
        assertDigits(ARABIC, a, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);

        back(a);
        // The settings screen's own button opens a dialog. Picking row 2 there switches the quiz
        // to Devanagari digits.
        App.tap(a.findViewById(R.id.btn_num_sys));
        App.tapRow(dialogList(), 2);
        assertEquals(names[2], text(a, R.id.btn_num_sys));
        App.tap(a.findViewById(R.id.btn_i));
        assertTrue(App.shown(a) instanceof Test_Num_Fraq);
        assertDigits(DEVANAGARI, a, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);

        // The quiz's menu list shows the current system (row 2) checked. Row 8 switches to Thai,
        // and going back returns to the same quiz with its buttons redrawn.
        App.tap(a.findViewById(R.id.menu_num_sys));
        ListView systems = a.findViewById(R.id.listView1);
        assertEquals(2, systems.getCheckedItemPosition());
        App.tapRow(systems, 8);
        back(a);
        assertTrue(App.shown(a) instanceof Test_Num_Fraq);
        assertDigits(THAI, a, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
    }

    /** Job 4 and the free build: ad banner, premium page, share, suggestion, other apps. */
    @Test
    public void homeExtrasOpenTheirPages() throws Exception {
        MainActivity a = App.home();
        // The free build places an AdView as the first child of the ad frame.
        assertTrue(((android.view.ViewGroup) a.findViewById(R.id.ad_framelayout)).getChildAt(0) instanceof AdView);
        Button premium = a.findViewById(R.id.btnButton0);
        assertEquals(View.VISIBLE, premium.getVisibility());
        assertEquals(MyApp.Get_the_premium_version, premium.getText().toString());
        App.tap(premium);
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        // The premium button opens the store page of the separate package whose name ends in
        // "Pro".
        assertEquals(a.getString(R.string.store_page) + "hosy.learnMathPro", buy.getDataString());

        App.tap(a.findViewById(R.id.btnButton5));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=hosy.learnMath"));

        App.tap(a.findViewById(R.id.menu_sugg));
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        App.tap(a.findViewById(R.id.btnButton4));
        ListView apps = a.findViewById(R.id.listView1);
        // Row 3 is this app itself, and its row view is hidden with GONE so the list does not
        // offer it.
        assertEquals(View.GONE, apps.getAdapter().getView(3, null, apps).getVisibility());// this app
        App.tapRow(apps, 0);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("IQTestTraining"));
    }

    /** Job 4: a quiz's star spins until the user rates; rating opens the store page and the star stays still after. */
    @Test
    public void rateStarSpinsUntilRated() throws Exception {
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton6));
        // Grade menu row 0 and then parts row 11 open a quiz that has the rate star in its menu.
        App.tapRow(a.findViewById(R.id.listView1), 0);
        App.tapRow(a.findViewById(R.id.listView1), 11);
        View star = a.findViewById(R.id.menu_star);
        assertNotNull(star.getAnimation());
        assertFalse(Myclass.Get_rate_unlock(a));
        App.tap(star);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(a.getString(R.string.store_page) + "hosy.learnMath", rate.getDataString());
        // Tapping the star stores the rated flag and stops its animation in the same step.
        assertTrue(Myclass.Get_rate_unlock(a));
        assertNull(star.getAnimation());

        back(a);
        // Reopening the parts list and the quiz shows that the flag is kept: the new star has no
        // animation, yet tapping it still opens the store page.
        App.tapRow(a.findViewById(R.id.listView1), 0);
        assertNull(a.findViewById(R.id.menu_star).getAnimation());
        App.tap(a.findViewById(R.id.menu_star));
        assertEquals(a.getString(R.string.store_page) + "hosy.learnMath", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** Job 5: each of the twelve topics opens its part; the video topics through the video-or-exercises choice. */
    @Test
    public void topicMenuOpensEachOfTwelveParts() throws Exception {
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton1));
        // parts[p] is the class expected for topic row p. Rows 4 to 7 share one settings class and
        // differ only in their operator.
        Class<?>[] parts = {MainActivity2.class, Sett_miss_numFraq.class, Sett_order_numFraq.class, Sett_pattern_numFraq.class,
                Sett_sum_subFraq.class, Sett_sum_subFraq.class, Sett_sum_subFraq.class, Sett_sum_subFraq.class,
                Sett_math_tblFraq.class, Sett_fracFraq.class, Sett_multi_operFraq.class, Sett_GeomFraq.class};
        // Indexed by topic row, and only entries 4 to 7 are read: row 4 expects "+", so its
        // btn_form_type text must contain that sign.
        String[] ops = {"", "", "", "", "+", "-", "×", "÷"};
        assertEquals(12, ((ListView) a.findViewById(R.id.listView1)).getCount());
        for (int p = 0; p < 12; p++) {
            ListView topics = a.findViewById(R.id.listView1);
            assertTrue(App.shown(a) instanceof ByTopicFraq);
            App.tapRow(topics, p);
            // Row 0 starts the kids activity instead of swapping a fragment, so the test checks
            // only the started intent and stays on the topic list.
            if (p == 0) {
                assertEquals(MainActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
                continue;
            }
            // These six rows first ask whether to watch a video or practise. Item 1 (MyApp.Tests)
            // goes to the settings screen; topicVideoLoadsItsAddress covers item 0.
            if (p == 1 || (p >= 4 && p <= 7) || p == 11) {
                ListView choice = dialogList();
                assertEquals(MyApp.Tests, choice.getAdapter().getItem(1));
                App.tapRow(choice, 1);
            }
            // The row number goes into the failure message so a mismatch shows which topic broke.
            assertEquals("topic " + p, parts[p], App.shown(a).getClass());
            if (p >= 4 && p <= 7) assertTrue(text(a, R.id.btn_form_type).contains(ops[p]));
            back(a);
        }
    }

    /** Job 6: the grade menu reads MyApp words, and opens through its parts the counting quiz and the even-or-odd quiz. */
    @Test
    public void gradeMenuLeadsToCountingAndEvenOddQuizzes() throws Exception {
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton6));
        ListView grades = a.findViewById(R.id.listView1);
        assertEquals(MyApp.Counting, rowText(grades, 0));
        assertEquals(MyApp.Addition, rowText(grades, 1));
        assertEquals(MyApp.Pattern_numbers, rowText(grades, 3));
        // Guards against a row that shows the field's name as literal text instead of its
        // translated word.
        assertFalse(rowText(grades, 0).startsWith("MyApp."));

        App.tapRow(grades, 0);
        assertTrue(App.shown(a) instanceof CountPartsFraq);
        App.tapRow(a.findViewById(R.id.listView1), 0);
        assertTrue(App.shown(a) instanceof Count_Fraq);

        // Two steps back: from Count_Fraq to CountPartsFraq, then to the grade menu.
        back(a);
        back(a);
        App.tapRow(a.findViewById(R.id.listView1), 1);
        assertTrue(App.shown(a) instanceof AdditionPartsFraq);
        ListView parts = a.findViewById(R.id.listView1);
        assertEquals("Even or odd", rowText(parts, 10));
        App.tapRow(parts, 10);
        assertTrue(App.shown(a) instanceof EvenOdd_Fraq);
    }

    /** Job 19: a topic's video choice opens the video screen on that topic's address. */
    @Test
    public void topicVideoLoadsItsAddress() throws Exception {
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton1));
        // The same six rows that show the video-or-exercises dialog in the topic menu; words[i] is
        // the term the video address for rows[i] must contain.
        int[] rows = {1, 4, 5, 6, 7, 11};
        String[] words = {"missing", "addition", "subtraction", "multiplication", "division", "geometry"};
        for (int i = 0; i < rows.length; i++) {
            App.tapRow(a.findViewById(R.id.listView1), rows[i]);
            ListView choice = dialogList();
            assertEquals(MyApp.Watch_the_video, choice.getAdapter().getItem(0));
            App.tapRow(choice, 0);
            // The video screen is a separate activity, built from the intent the dialog started.
            AppCompatActivity v = Robolectric.buildActivity(MainActivity_video.class, shadowOf(a).getNextStartedActivity()).setup().get();
            // Idling lets the WebView's load run before the last loaded URL is read.
            App.idle();
            String url = shadowOf((WebView) v.findViewById(R.id.webview1)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://") && url.contains(words[i]));
        }
    }

    /**
     * Uses the back dispatcher as the system back key does, then idles so fragment changes finish
     * before the caller checks the screen.
     */
    private static void back(AppCompatActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        App.idle();
    }

    private static String text(AppCompatActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the row view from the adapter with no recycled view, so rows off screen can be read
     * too. Custom rows keep their text in R.id.txt; platform simple rows use android.R.id.text1.
     */
    private static String rowText(ListView list, int pos) {
        View row = list.getAdapter().getView(pos, null, list);
        TextView t = row.findViewById(R.id.txt);
        return (t != null ? t : (TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    /**
     * Assumes the latest dialog is an AppCompat AlertDialog with a list; the cast fails otherwise.
     */
    private static ListView dialogList() {
        return ((AlertDialog) App.dialog()).getListView();
    }

    private static void assertDigits(String digits, AppCompatActivity a, int... ids) {
        for (int id : ids) {
            // Removes minus signs, decimal points, commas, the right-to-left mark and spaces, so
            // only digits remain. A button reading "-١٢" leaves "١٢", and both characters must
            // appear in ARABIC.
            String s = text(a, id).replaceAll("[-.,\u200F ]", "");
            // An empty button would otherwise pass the per-character loop without checking
            // anything.
            assertFalse(s.isEmpty());
            for (char c : s.toCharArray()) assertTrue(s + " in " + digits, digits.indexOf(c) >= 0);
        }
    }
}
