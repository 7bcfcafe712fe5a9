/*
 * Checks the geometry screens, the kids games in MainActivity2 and two choosers whose choice
 * changes the next screen, by tapping through them under Robolectric. Before each test the voice
 * is unmuted, and ShadowMediaPlayer's info provider records the resource entry name of every sound
 * given to a player in played, so tests compare what was spoken with expected names. Expected
 * answers are worked out from the screen: values reads the dimensions, with any digit script
 * turned into 0-9 by western, shapeAnswer applies each shape's formula with pi as 3.14, and answer
 * splits the buttons into the right one and another. The kids screens animate endlessly, so the
 * choreographer is paused and time moves only through pass, in 20 ms steps.
 */
package hosy.learnMath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Geometry (job 18), the kids part (job 20) and the choosers whose choice shows on the next screen. */
@RunWith(RobolectricTestRunner.class)
public class GeomKidsJobsTest {
    /**
     * Index n is the word for n, used to build sound names as "en_" + word. It covers 0 to 20, the
     * largest count the kids screens are read for.
     */
    private static final String[] NAMES = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen", "twenty"};
    /** The raw sounds played, by name, in order. */
    private final List<String> played = new ArrayList<>();

    @Before
    public void listen() {
        // The kids and quiz sounds are asserted, so the voice must be on; CalcJobsTest turns it
        // off.
        MyApp.voice_f_mute_t = false;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            // dataSource is read by reflection. A resource URI ends in "/<id>", which is turned
            // into the entry name. Anything that does not parse as an id returns no media info and
            // is not recorded.
            String s = ReflectionHelpers.getField(ds, "dataSource");
            try {
                played.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(Integer.parseInt(s.substring(s.lastIndexOf('/') + 1))));
            } catch (Exception e) {
                return null;
            }
            // A 10 ms duration with no preparation delay lets each sound finish within the 100 ms
            // that tap passes.
            return new ShadowMediaPlayer.MediaInfo(10, 0);
        });
    }

    // ---------------------------------------------------------------- geometry

    @Test
    public void shapesListShowsEachShapeWithItsPictureAndFormulas() throws Exception {
        MainActivity a = geometry();
        App.tap(a.findViewById(R.id.btn_shape));
        assertTrue(App.shown(a) instanceof ShapesFraq);
        // The list is expected to have at least 24 rows.
        for (int i = 0; i < 24; i++) {
            ListView list = a.findViewById(R.id.listView1);
            String name = (String) list.getAdapter().getItem(i);
            App.tapRow(list, i);
            assertTrue(App.shown(a) instanceof ShapeDetailFraq);
            assertEquals(name, a.getTitle().toString());
            String pic = pic(a.findViewById(R.id.img));
            for (String w : name.toLowerCase().split(" "))
                assertTrue(name + " shows " + pic, pic.contains(w.substring(0, 3)));
            String detail = ((TextView) a.findViewById(R.id.txt)).getText().toString();
            // The detail must not repeat the name as a line, and must give an area plus a
            // perimeter or a volume.
            assertTrue(detail, !detail.contains(name + "\n") && detail.contains("Area =")
                    && (detail.contains("Perimeter") || detail.contains("Volume")));
            a.onBackPressed();
            App.idle();
        }
    }

    @Test
    public void areaQuizEveryShapeRightWrongAndSummary() throws Exception {
        MainActivity a = geometry();
        App.tap(a.findViewById(R.id.btn_area));
        assertTrue(App.shown(a) instanceof ShapeAreaFraq);
        playShapeQuiz(a, true);
    }

    @Test
    public void perimeterQuizEveryShapeRightWrongAndSummary() throws Exception {
        MainActivity a = geometry();
        App.tap(a.findViewById(R.id.btn_perimeter));
        assertTrue(App.shown(a) instanceof ShapePerimeterFraq);
        playShapeQuiz(a, false);
    }

    @Test
    public void angleFactsPageForwardBackAndWrap() throws Exception {
        MainActivity a = geometry();
        App.tap(a.findViewById(R.id.btn_angles));
        // Row 0 of the angles dialog opens the facts pages; row 1 opens the test.
        App.tapRow(App.dialog().findViewById(R.id.listView1), 0);
        assertTrue(App.shown(a) instanceof AnglesFactsFraq);
        TextView txt = a.findViewById(R.id.txt);
        View next = a.findViewById(R.id.btn_next), prev = a.findViewById(R.id.btn_prev);
        String[] lines = Myclass.Get_angles_detail(a);
        // The first page is the first detail line followed by the triangle rule.
        assertEquals(lines[0] + "\na+b+c=180", txt.getText().toString());
        List<String> pages = new ArrayList<>();
        // Eleven taps on next wrap back to the first page, and all 11 pages seen must differ.
        for (int i = 0; i < 11; i++) {
            pages.add(txt.getText().toString());
            App.tap(next);
        }
        assertEquals(pages.get(0), txt.getText().toString());
        assertEquals(11, new HashSet<>(pages).size());
        // prev from the first page wraps to the last one.
        App.tap(prev);
        assertEquals(pages.get(10), txt.getText().toString());
        App.tap(prev);
        assertEquals(pages.get(9), txt.getText().toString());
        App.tap(next);
        assertEquals(pages.get(10), txt.getText().toString());
        String all = String.join("\n", pages);
        // Every line of the angle details must appear on some page.
        for (String l : lines) assertTrue(l, all.contains(l));
    }

    @Test
    public void anglesTestMarksRightAndWrongAndCountsInTheChosenDigits() throws Exception {
        MainActivity a = geometry();
        App.tap(a.findViewById(R.id.btn_num_sys));
        // Row 2 of the number-system dialog picks digits outside 0-9; the assertion in the loop
        // checks that the question and the first button contain none.
        App.tapRow(((AlertDialog) App.dialog()).getListView(), 2);
        App.tap(a.findViewById(R.id.btn_angles));
        App.tapRow(App.dialog().findViewById(R.id.listView1), 1);
        assertTrue(App.shown(a) instanceof Test_AnglesFraq);
        TextView txt = a.findViewById(R.id.txt);
        for (int q = 1; q <= 2; q++) {
            assertTrue(txt.getText() + " " + ((Button) a.findViewById(R.id.btn1)).getText(),
                    !(txt.getText() + "" + ((Button) a.findViewById(R.id.btn1)).getText()).matches("(?s).*[0-9].*"));
            Map<Character, Double> d = values(txt);
            String pic = pic(a.findViewById(R.id.img));
            // The expected angle depends on the picture. For example, ic_angles_000 with a=35
            // expects 180 − 35 = 145.
            double want = pic.equals("ic_tri_equilateral") || pic.equals("ic_angles_fact_2") ? 60
                    : pic.equals("ic_angles_000") ? 180 - d.get('a')
                    : pic.equals("ic_angles_02") ? 90 - d.get('d') : 90 - d.get('y');
            Button[] b = answer(a, want);
            // Only the first question is tapped wrong first. The score of 1 right and 1 wrong
            // shows that a question counts once, by its first answer.
            if (q == 1) {
                tap(b[1]);
                assertTrue(b[1].getText().toString().startsWith("✘"));
            }
            tap(b[0]);
            assertTrue(pic + d, b[0].getText().toString().startsWith("✔"));
            tap(txt);
        }
        shadowOf(a).clickMenuItem(R.id.menu_result);
        assertEquals(score(1, 1), message());
    }

    // ---------------------------------------------------------------- kids

    @Test
    public void kidsCountingRightAndWrongWithSpokenNumbers() throws Exception {
        MainActivity2 k = kidsGame(R.id.imageview_count);
        assertTrue(App.shown(k) instanceof kid_countfraq);
        // Opening the game plays its greeting last.
        assertEquals("en_learn_to_count", played.get(played.size() - 1));
        for (int round = 1; round <= 2; round++) {
            // The number is the count of item_0 to item_19 that are visible.
            int n = shown(k, "item_", 20);
            // The words spoken are the number's name and then the praise; round 1 gets a wrong tap
            // first.
            kidsAnswer(k, String.valueOf(n), round == 1, NAMES[n], round == 1 ? "wow_you_are_smart" : "good_job");
        }
        App.tap(k.findViewById(R.id.imageview_menu));
        App.tap(App.dialog().findViewById(R.id.imageview_result));
        // The wrong-first round counts as wrong and the second as right.
        assertEquals(score(1, 1), message());
        // The back tile returns to Home_kids_fraq.
        App.tap(k.findViewById(R.id.imageview_back));
        assertTrue(App.shown(k) instanceof Home_kids_fraq);
    }

    @Test
    public void kidsComparingRightAndWrongWithSpokenSign() throws Exception {
        MainActivity2 k = kidsGame(R.id.imageview_compare);
        assertTrue(App.shown(k) instanceof kids_comparefraq);
        assertEquals("en_lets_learn_comparison", played.get(played.size() - 1));
        for (int round = 1; round <= 2; round++) {
            // The left count is read from item_0 to item_7 and the right count from item_00 to
            // item_77.
            int l = shown(k, "item_", 8), r = shownRight(k);
            String sign = l > r ? ">" : l < r ? "<" : "=";
            // Expected speech: the left number, the relation, the right number, then the praise.
            kidsAnswer(k, sign, round == 1, NAMES[l], l > r ? "greater_than" : l < r ? "less_than" : "equals", NAMES[r],
                    round == 1 ? "wow_you_are_smart" : "good_job");
        }
        // The number view is checked after the second round.
        numbersKeptInANewView(k);
    }

    @Test
    public void kidsAddingAndSubtractingRightAndWrongWithSpokenSum() throws Exception {
        MainActivity2 k = kidsGame(R.id.imageview_plus);
        assertTrue(App.shown(k) instanceof kids_plusfraq);
        assertEquals("en_lets_sum_numbers", played.get(played.size() - 1));
        int l = shown(k, "item_", 8), r = shownRight(k);
        // Expected speech: the two numbers, "plus", "equals", the sum and the praise.
        kidsAnswer(k, String.valueOf(l + r), true, NAMES[l], "plus", NAMES[r], "equals", NAMES[l + r], "wow_you_are_smart");
        App.tap(k.findViewById(R.id.imageview_back));
        // After going back, the minus tile is started from the kids home.
        game(k, R.id.imageview_minus);
        assertEquals("en_lets_subtract_numbers", played.get(played.size() - 1));
        l = shown(k, "item_", 8);
        r = shownRight(k);
        // Subtraction examples never go below zero here, so NAMES is indexed with l − r.
        assertTrue(l >= r);
        kidsAnswer(k, String.valueOf(l - r), true, NAMES[l], "minus", NAMES[r], "equals", NAMES[l - r], "wow_you_are_smart");
        numbersKeptInANewView(k);
    }

    @Test
    public void kidsHomeRatesSharesAndGoesBack() throws Exception {
        MainActivity2 k = kidsHome();
        App.tap(k.findViewById(R.id.imageview_star));
        // The star starts a view intent whose data ends with the package name and sets the rate
        // unlock.
        Intent rate = shadowOf(k).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith(k.getPackageName()));
        assertTrue(Myclass.Get_rate_unlock(k));
        App.tap(k.findViewById(R.id.imageview_share));
        // Share starts a chooser that wraps a send intent whose text ends with the package name.
        Intent share = shadowOf(k).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(k.getPackageName()));
        App.tap(k.findViewById(R.id.imageview_back));
        // Back from the kids home finishes MainActivity2.
        assertTrue(k.isFinishing());
    }

    // ---------------------------------------------------------------- choosers

    @Test
    public void decimalPlacesChoiceRoundsTheCalculatorResult() throws Exception {
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton1));
        // Row 10 of the main menu, then the calculator.
        App.tapRow(a.findViewById(R.id.listView1), 10);
        App.tap(a.findViewById(R.id.btn_write_eq));
        assertTrue(App.shown(a) instanceof NormalNumFraq);
        assertEquals("0.67", twoDividedByThree(a));
        shadowOf(a).clickMenuItem(R.id.menu_decimal);
        App.idle();
        assertTrue(App.shown(a) instanceof DecimalPlacesFraq);
        ListView list = a.findViewById(R.id.listView1);
        // The list opens with row 2 checked, which matches the two places of 0.67.
        assertEquals(2, list.getCheckedItemPosition());
        // Row 4 gives four places, so 2 ÷ 3 becomes 0.6667 once the calculator is shown again.
        App.tapRow(list, 4);
        a.onBackPressed();
        App.idle();
        assertTrue(App.shown(a) instanceof NormalNumFraq);
        assertEquals("0.6667", twoDividedByThree(a));
    }

    @Test
    public void chosenOperationIsUsedByTheNextFractionExamples() throws Exception {
        // Reset, because the static choice can be left over from an earlier test.
        MyApp.operation = "+";
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton1));
        App.tapRow(a.findViewById(R.id.listView1), 9);
        App.tap(a.findViewById(R.id.btn_by_examples));
        assertTrue(App.shown(a) instanceof ExampleFracNumFraq);
        App.tap(a.findViewById(R.id.btn_math_oper));
        assertTrue(App.shown(a) instanceof ChooseMathOperationFraq);
        // Row 2 of the chooser must give ×, which the loop asserts.
        App.tapRow(a.findViewById(R.id.listView1), 2);
        a.onBackPressed();
        App.idle();
        assertTrue(App.shown(a) instanceof ExampleFracNumFraq);
        boolean notOne = false;
        for (int i = 0; i < 8; i++) {
            ListView steps = a.findViewById(R.id.listview1);
            @SuppressWarnings("unchecked")
            List<String[]> q = (List<String[]>) steps.getAdapter().getItem(0);
            @SuppressWarnings("unchecked")
            List<String[]> res = (List<String[]>) steps.getAdapter().getItem(steps.getAdapter().getCount() - 1);
            assertEquals("×", q.get(0)[3]);
            // Checked in doubles: the whole part plus n/d of each fraction, with the product
            // matched to within 1e-9.
            assertEquals(value(q.get(0)) * value(q.get(1)), value(res.get(0)), 1e-9);
            notOne |= !q.get(0)[1].equals(q.get(0)[2]);
            App.tap(a.findViewById(R.id.btn_next));
        }
        // Fails only if all eight examples start with n/n.
        assertTrue("the first fraction of every example is n/n", notOne);
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity geometry() throws Exception {
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton1));
        // Row 11, then row 1 of its dialog, opens the geometry settings.
        App.tapRow(a.findViewById(R.id.listView1), 11);
        App.tapRow(((AlertDialog) App.dialog()).getListView(), 1);
        assertTrue(App.shown(a) instanceof Sett_GeomFraq);
        return a;
    }

    /** 14 questions, each shape once: the first answered wrong, then right; the summary after ten. */
    private void playShapeQuiz(MainActivity a, boolean area) {
        TextView txt = a.findViewById(R.id.txt);
        Set<String> pics = new HashSet<>();
        // Every question's picture goes into pics; 14 distinct ones are required at the end.
        for (int q = 1; q <= 14; q++) {
            String pic = pic(a.findViewById(R.id.img));
            pics.add(pic);
            Map<Character, Double> d = values(txt);
            Button[] b = answer(a, shapeAnswer(pic, d, area));
            assertNotNull(pic + d + txt.getText(), b[0]);
            if (q == 1) {
                // The first question is tapped wrong first, which must mark it ✘ and play the
                // wrong-answer sound.
                tap(b[1]);
                assertTrue(b[1].getText().toString().startsWith("✘"));
                assertEquals("wronganwser", played.get(played.size() - 1));
            }
            tap(b[0]);
            assertTrue(b[0].getText().toString().startsWith("✔"));
            assertEquals("correctanswer", played.get(played.size() - 1));
            assertEquals(">>", txt.getText().toString());
            tap(txt);
            // The summary appears after ten questions: 9 right and 1 wrong, the first question
            // counting by its wrong first tap. It is dismissed before the quiz goes on.
            if (q == 10) {
                assertEquals(score(9, 1), message());
                App.dialog().dismiss();
            }
        }
        assertEquals(14, pics.size());
    }

    private static double shapeAnswer(String pic, Map<Character, Double> d, boolean area) {
        // A dimension the question leaves out is 0. For example, ic_circle with r=5 gives 3.14 ×
        // 25 = 78.5 for the area. Solids give the volume when area is false.
        double a = d.getOrDefault('a', 0.0), b = d.getOrDefault('b', 0.0), h = d.getOrDefault('h', 0.0),
                k = d.getOrDefault('k', 0.0), r = d.getOrDefault('r', 0.0), s = d.getOrDefault('s', 0.0), pi = 3.14;
        switch (pic) {
            // A square or rhombus with h=4 gives 16 for the area and 16 for the perimeter.
            case "ic_square": case "ic_rhombus": return area ? h * h : 4 * h;
            case "ic_rectangle": case "ic_parallelogram": return area ? b * h : 2 * (b + h);
            case "ic_circle": return area ? pi * r * r : 2 * pi * r;
            case "ic_ellipse": return area ? pi * r * k : pi * (r + k);
            // A triangle or kite has a single formula because the perimeter quiz uses the separate
            // pictures below.
            case "ic_triangle": return b * h / 2;
            case "ic_tri_perimeter": return 3 * s;
            case "ic_trapez_isosceles": return area ? (a + b) * h / 2 : a + b + 2 * h;
            case "ic_kite": return a * b / 2;
            case "ic_kite_perimeter": return 2 * (a + b);
            case "ic_pentagon": return area ? 5 * s * a / 2 : 5 * s;
            case "ic_cylinder": return area ? 2 * pi * r * r + 2 * pi * r * h : pi * r * r * h;
            case "ic_cube": return area ? 6 * s * s : s * s * s;
            case "ic_pyramid": return area ? b * b + 2 * b * s : b * b * h / 3;
            case "ic_cone": return area ? pi * r * s + pi * r * r : pi * r * r * h / 3;
            default: throw new AssertionError(pic);
        }
    }

    /** The dimensions shown, one "x=9" a line. */
    private static Map<Character, Double> values(TextView txt) {
        Map<Character, Double> d = new HashMap<>();
        for (String line : western(txt.getText()).split("\n"))
            if (line.matches("[a-z]=\\d+")) d.put(line.charAt(0), Double.valueOf(line.substring(2)));
        return d;
    }

    /** The text with its digits as 0-9. */
    private static String western(CharSequence s) {
        StringBuilder b = new StringBuilder();
        // Character.digit gives the value of any Unicode decimal digit, so an Arabic-Indic three
        // becomes '3'.
        for (char c : s.toString().toCharArray()) b.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        return b.toString();
    }

    /** {the button showing want, another one}. */
    private static Button[] answer(MainActivity a, double want) {
        Button[] r = new Button[2];
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            Button b = a.findViewById(id);
            // A button within 0.5 of want goes to slot 0, any other to slot 1, and the last match
            // wins. If nothing matches, slot 0 stays null. Button text must parse as a bare
            // number, so this runs before any ✔ or ✘ mark is added.
            r[Math.abs(Double.parseDouble(western(b.getText())) - want) < 0.5 ? 0 : 1] = b;
        }
        return r;
    }

    private static MainActivity2 kidsHome() throws Exception {
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton1));
        App.tapRow(a.findViewById(R.id.listView1), 0);
        // MainActivity2 is only requested through an intent, so it is built from that same intent.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), i.getComponent().getClassName());
        // the kids screens' endless animations: frames only as the clock is moved on
        ShadowChoreographer.setPaused(true);
        MainActivity2 k = Robolectric.buildActivity(MainActivity2.class, i).setup().get();
        // 100 ms let the home fragment and its first sounds settle.
        pass(100);
        assertTrue(App.shown(k) instanceof Home_kids_fraq);
        return k;
    }

    private static MainActivity2 kidsGame(int tile) throws Exception {
        MainActivity2 k = kidsHome();
        game(k, tile);
        return k;
    }

    private static void game(MainActivity2 k, int tile) {
        App.tap(k.findViewById(tile));
        // Row 1 of the tile's dialog starts the game, and 1000 ms let its opening play.
        App.tapRow(((AlertDialog) App.dialog()).getListView(), 1);
        pass(1000);
    }

    /** One round of a kids game: maybe a wrong tap first, then the right one, its words, and on to the next round. */
    private void kidsAnswer(MainActivity2 k, String right, boolean wrongFirst, String... words) {
        Button rightB = null, wrongB = null;
        for (int id : new int[]{R.id.imageview_blue, R.id.imageview_blue_top, R.id.imageview_blue_bottom}) {
            Button b = k.findViewById(id);
            // wrongB ends up as the last of the three buttons whose text is not the answer.
            if (b.getText().toString().equals(right)) rightB = b;
            else wrongB = b;
        }
        assertNotNull(right, rightB);
        if (wrongFirst) {
            tap(wrongB);
            assertEquals("xm_circle_red", pic(wrongB));
            assertEquals("en_no_no", played.get(played.size() - 1));
        }
        // Only the sounds started by the right tap are compared, in order.
        int from = played.size();
        tap(rightB);
        assertEquals("xm_circle_green", pic(rightB));
        List<String> want = new ArrayList<>();
        for (String w : words) want.add("en_" + w);
        assertEquals(want, played.subList(from, played.size()));
        // 5000 ms let the round end. The top button is then empty and the middle one keeps the
        // answer until the next tap.
        pass(5000);
        Button next = k.findViewById(R.id.imageview_blue_top);
        assertEquals("", next.getText().toString());
        assertEquals(right, ((Button) k.findViewById(R.id.imageview_blue)).getText().toString());
        App.tap(next);
    }

    /** Numbers for pictures; a view made again keeps them, and its show button goes back to pictures. */
    private static void numbersKeptInANewView(MainActivity2 k) {
        // The show button switches from pictures to numbers.
        tap(k.findViewById(R.id.imageview_blue_show));
        assertEquals(View.VISIBLE, k.findViewById(R.id.textview_num).getVisibility());
        androidx.fragment.app.Fragment f = App.shown(k);
        // Detaching and attaching make the fragment's view again while keeping the fragment.
        k.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        k.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        pass(1000);
        // The new view still shows numbers, with the picture container gone, until show is tapped
        // again.
        assertEquals(View.GONE, k.findViewById(R.id.container_left).getVisibility());
        tap(k.findViewById(R.id.imageview_blue_show));
        assertEquals(View.VISIBLE, k.findViewById(R.id.container_left).getVisibility());
    }

    /** How many of the views prefix0 .. prefix(n-1) show. */
    private static int shown(MainActivity2 k, String prefix, int n) {
        int c = 0;
        for (int i = 0; i < n; i++)
            if (k.findViewById(k.getResources().getIdentifier(prefix + i, "id", k.getPackageName())).getVisibility() == View.VISIBLE) c++;
        return c;
    }

    private static int shownRight(MainActivity2 k) {
        int c = 0;
        for (int i = 0; i < 8; i++)
            if (k.findViewById(k.getResources().getIdentifier("item_" + i + i, "id", k.getPackageName())).getVisibility() == View.VISIBLE) c++;
        return c;
    }

    private static String twoDividedByThree(MainActivity a) {
        AbsListView keys = a.findViewById(R.id.gridview1);
        // The keys for 2 ÷ 3 and equals are clicked without idling between them, then idled once.
        for (int pos : new int[]{2, 14, 3, 15})
            keys.performItemClick(keys.getAdapter().getView(pos, null, keys), pos, pos);
        App.idle();
        ListView steps = a.findViewById(R.id.listview1);
        @SuppressWarnings("unchecked")
        List<String[]> res = (List<String[]>) steps.getAdapter().getItem(steps.getAdapter().getCount() - 1);
        // The result is the first field of the first entry in the last step.
        return res.get(0)[0];
    }

    private static double value(String[] f) {
        // The whole part plus numerator over denominator, empty parts counting 0. For example,
        // "1", "2", "3" gives 1.6667.
        return (f[0].isEmpty() ? 0 : Double.parseDouble(f[0])) + (f[1].isEmpty() ? 0 : Double.parseDouble(f[1]) / Double.parseDouble(f[2]));
    }

    /** Name of the picture a view shows (its image, else its background). */
    private static String pic(View v) {
        android.graphics.drawable.Drawable d = v instanceof ImageView && ((ImageView) v).getDrawable() != null
                ? ((ImageView) v).getDrawable() : v.getBackground();
        return v.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
    }

    /** A tap, and the sounds it starts played to their end. */
    private static void tap(View v) {
        App.tap(v);
        // 100 ms let the 10 ms sounds a tap starts reach their end.
        pass(100);
    }

    /** ms of time passing, in frame-sized steps (a step runs only what is due at its start). */
    private static void pass(int ms) {
        // Each 20 ms step runs only what is due by its end, so pass(100) is five steps. Work that
        // a step schedules for later waits for a later step.
        for (int t = 0; t < ms; t += 20) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private static String score(int right, int wrong) {
        // The result dialog's exact text: right, wrong and their total, one per line.
        return MyApp.Correct_answers + "=" + right + "\n" + MyApp.Wrong_answers + "=" + wrong + "\n" + MyApp.Total_answers + "=" + (right + wrong);
    }

    private static String message() {
        // The message text of the latest dialog, which must be the one just opened.
        return ((TextView) App.dialog().findViewById(android.R.id.message)).getText().toString();
    }
}
