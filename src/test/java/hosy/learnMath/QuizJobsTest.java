/*
 * Drives the quiz screens from the home activity with simulated taps and checks every question
 * against an answer rule that the test works out on its own from the question text. Each rule is a
 * BiPredicate over the question and an answer button's text. rightOne uses a rule to find the one
 * button that keeps it. The helpers wrongThenRight, rounds, next and score chain taps with checks
 * of the marks, the button backgrounds and the score dialog. Each test calls fresh first, because
 * the settings are static fields on MyApp that the screens share.
 */
package hosy.learnMath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BiPredicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 to 12 (the quizzes) and what every quiz offers, driven from home by taps. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    // ---- the rules a right answer keeps, worked out here from the question the user sees ----

    /** Counting: the answer is the number of pictures (the question here is that count). */
    private static final BiPredicate<String, String> COUNT = String::equals;

    /** Missing number: the row must read in order once the answer fills the gap. */
    private static final BiPredicate<String, String> MISSING = (q, ans) -> {
        // Drops the right-to-left mark, turns the brackets into spaces and splits on whitespace,
        // so "[12] [?] [15]" gives 12, ?, 15. With answer "13" the row reads 12, 13, 15 and
        // passes; with "16" the step 16 > 15 fails. Equal neighbours are allowed.
        String[] t = q.replace("\u200f", "").replaceAll("[\\[\\]]", " ").trim().split("\\s+");
        assertEquals(q, 3, t.length);
        BigDecimal prev = null;
        for (String s : t) {
            BigDecimal v = new BigDecimal(s.equals("?") ? ans : s);
            // compareTo compares values, not scales, so "13.0" and "13" count as the same number.
            if (prev != null && prev.compareTo(v) > 0) return false;
            prev = v;
        }
        return true;
    };

    /** Patterns: the terms step evenly, the answer is the next term. */
    private static final BiPredicate<String, String> PATTERN = (q, ans) -> {
        // numbers skips the "?", so only the three given terms remain.
        List<BigDecimal> t = numbers(q);
        assertEquals(q, 3, t.size());
        // The first difference is the step, and the assert checks the second difference matches.
        // For 4, 7, 10 the step is 3 and the answer must equal 13.
        BigDecimal step = t.get(1).subtract(t.get(0));
        assertEquals(q, 0, step.compareTo(t.get(2).subtract(t.get(1))));
        return t.get(2).add(step).compareTo(new BigDecimal(ans)) == 0;
    };

    /** Arithmetic "X op Y = Z" with one "?": the answer makes it true (÷ to the chosen places, half up). */
    private static final BiPredicate<String, String> SUM = (q, ans) -> {
        // Puts the answer in place of "?" and splits on single spaces, so "12 × ? = 36" with "3"
        // becomes 12, ×, 3, =, 36.
        String[] t = q.replace("?", ans).split(" ");
        assertEquals(q, 5, t.length);
        BigDecimal x = new BigDecimal(t[0]), y = new BigDecimal(t[2]), z = new BigDecimal(t[4]);
        // With a zero divisor no answer can be right, so the rule returns false instead of letting
        // divide throw ArithmeticException.
        if (t[1].equals("÷") && y.signum() == 0) return false;
        // Any operator other than +, - and × takes the division branch. Its scale is one less than
        // MyApp.decimal_places_num, read each time the rule runs. With fresh's value of 3, 2 ÷ 3
        // gives 0.67, as in decimalResults.
        BigDecimal r = t[1].equals("+") ? x.add(y) : t[1].equals("-") ? x.subtract(y)
                : t[1].equals("×") ? x.multiply(y) : x.divide(y, MyApp.decimal_places_num - 1, RoundingMode.HALF_UP);
        // compareTo ignores scale, so 8.250 matches 8.25.
        return r.compareTo(z) == 0;
    };

    /**
     * Builds the expected answer text by sorting the four numbers and joining them. Ascending, "5
     * | 2 | 9 | 7" gives "2 < 5 < 7 < 9". A null comparator in List.sort means natural order.
     */
    private static BiPredicate<String, String> order(boolean ascending) {
        return (q, ans) -> {
            List<BigDecimal> n = numbers(q);
            assertEquals(q, 4, n.size());
            n.sort(ascending ? null : java.util.Collections.reverseOrder());
            StringBuilder s = new StringBuilder();
            // The separator goes in only once the builder is non-empty. toPlainString keeps
            // exponent forms such as 1E+1 out of the text.
            for (BigDecimal v : n) s.append(s.length() == 0 ? "" : ascending ? " < " : " > ").append(v.toPlainString());
            return s.toString().equals(ans);
        };
    }

    private static List<BigDecimal> numbers(String q) {
        List<BigDecimal> n = new ArrayList<>();
        // Splits on runs of spaces and bars. A leading delimiter yields an empty first token, so
        // empties are skipped along with the "?". " 3 | ? | 9" gives 3 and 9.
        for (String s : q.split("[ |]+")) if (!s.isEmpty() && !s.equals("?")) n.add(new BigDecimal(s));
        return n;
    }

    // ---- the user's taps ----

    private static MainActivity fresh() throws Exception {
        // These values form the shared starting point for every test: sound on, first and second
        // sizes 1, "+", form 0, ascending, level 11, whole numbers, and decimal_places_num 3. SUM
        // and decimalResults depend on that last value.
        MyApp.voice_f_mute_t = false;
        MyApp.f_g_n = 1;
        MyApp.s_g_n = 1;
        MyApp.operation = "+";
        MyApp.form_type_c0_r1_l2 = 0;
        MyApp.Asc_t_Des_f = true;
        MyApp.level = 11;
        MyApp.int_t_real_f = true;
        MyApp.decimal_places_num = 3;
        return App.home();
    }

    private static void tap(MainActivity a, int id) { App.tap(a.findViewById(id)); }

    /**
     * Taps a row of the list on the current screen. Topic, level and counting menus are all
     * reached this way.
     */
    private static void row(MainActivity a, int pos) { App.tapRow((ListView) a.findViewById(R.id.listView1), pos); }

    /** Taps row pos of the dialog on screen. */
    private static void pick(int pos) { App.tapRow(((AlertDialog) App.dialog()).getListView(), pos); }

    private static void back(MainActivity a) { a.getOnBackPressedDispatcher().onBackPressed(); App.idle(); }

    private static void menu(MainActivity a, int id) {
        // performIdentifierAction returns false when the id is not on the current options menu, so
        // the assert catches a missing menu entry.
        assertTrue(shadowOf(a).getOptionsMenu().performIdentifierAction(id, 0));
        App.idle();
    }

    /**
     * Gives null when the id is not on the current options menu.
     */
    private static MenuItem item(MainActivity a, int id) { return shadowOf(a).getOptionsMenu().findItem(id); }

    private static String message(Dialog d) { return ((TextView) d.findViewById(android.R.id.message)).getText().toString(); }

    /** The score the menu shows. */
    private static String score(MainActivity a) {
        // Opens the result dialog from the menu, reads its message, and dismisses it before idling
        // so it does not cover the quiz for the next taps.
        menu(a, R.id.menu_result);
        Dialog d = App.dialog();
        String s = message(d);
        d.dismiss();
        App.idle();
        return s;
    }

    private static String scoreOf(int right, int wrong) {
        // Three lines of name=count. For example, scoreOf(1, 1) reads Correct=1, Wrong=1, Total=2
        // under MyApp's labels.
        return MyApp.Correct_answers + "=" + right + "\n" + MyApp.Wrong_answers + "=" + wrong + "\n" + MyApp.Total_answers + "=" + (right + wrong);
    }

    private static String txt(MainActivity a) { return ((TextView) a.findViewById(R.id.txt)).getText().toString(); }

    /** The question: the picture count in the counting quiz, else the question text. */
    private static String question(MainActivity a) {
        GridView grid = a.findViewById(R.id.gridview);
        // A grid on screen is treated as the counting quiz, whose question is its adapter's
        // picture count.
        return grid != null ? String.valueOf(grid.getAdapter().getCount()) : txt(a);
    }

    private static List<Button> answers(MainActivity a) {
        List<Button> b = new ArrayList<>(Arrays.asList(a.findViewById(R.id.btn1), a.findViewById(R.id.btn2)));
        // Two answer buttons are always read. btn3 is added together with btn4, only when btn4
        // exists.
        if (a.findViewById(R.id.btn4) != null) b.addAll(Arrays.asList(a.findViewById(R.id.btn3), a.findViewById(R.id.btn4)));
        return b;
    }

    /** The one answer that keeps the rule; the answers all differ. */
    private static Button rightOne(MainActivity a, BiPredicate<String, String> rule) {
        String q = question(a);
        Button right = null;
        HashSet<String> seen = new HashSet<>();
        for (Button b : answers(a)) {
            String t = b.getText().toString();
            // HashSet.add returns false for text already seen, so two buttons with equal text fail
            // here.
            assertTrue(q + ": answers differ, " + t, seen.add(t));
            // For the questions anyFits matches, every answer keeps SUM, so the right button is
            // found by its tag equalling -5 instead of by the rule.
            if (anyFits(q) ? b.getTag().equals(-5) : rule.test(q, t)) {
                // A second matching button fails, so each rule must single out exactly one answer.
                assertNull(q + ": one right answer, also " + t, right);
                right = b;
            }
        }
        assertNotNull("a right answer for " + q, right);
        return right;
    }

    /** "0 × ? = 0" has every answer right; the quiz holds one of them. */
    private static boolean anyFits(String q) {
        // Matches a zero factor, written 0 or 0.0, on either side of "×" with the other factor
        // asked for.
        return q.matches("0(\\.0)? × \\? = .*|\\? × 0(\\.0)? = .*");
    }

    /**
     * The resource id the view's background drawable was created from, read through Robolectric's
     * shadow.
     */
    private static int bg(View v) { return shadowOf(v.getBackground()).getCreatedFromResId(); }

    private static void assertMarked(Button b, boolean right) {
        assertTrue(b.getText().toString(), b.getText().toString().startsWith(right ? "✔ " : "✘ "));
        assertEquals(right ? R.drawable.xm_btngreen : R.drawable.xm_btnred, bg(b));
    }

    /** After a right answer: ">>" (or the counting quiz's next button) brings the next question. */
    private static void next(MainActivity a) {
        // The counting quiz shows its own next button. The other quizzes turn the question text
        // into ">>", and tapping that text brings the next question.
        View more = a.findViewById(R.id.btn_visib);
        if (more == null) assertEquals(">>", txt(a));
        App.tap(more != null ? more : a.findViewById(R.id.txt));
        // Every answer button back on the blue background shows the previous marks were cleared.
        for (Button b : answers(a)) assertEquals(R.drawable.xm_btnblue, bg(b));
    }

    private static void answerRight(MainActivity a, BiPredicate<String, String> rule) {
        Button r = rightOne(a, rule);
        App.tap(r);
        assertMarked(r, true);
    }

    /** The job's end: a wrong first pick is marked and counted wrong, a right one right. */
    private static void wrongThenRight(MainActivity a, BiPredicate<String, String> rule) {
        Button r = rightOne(a, rule);
        // Any other button will do: the first, unless the first is the right one, then the second.
        Button w = answers(a).get(answers(a).get(0) == r ? 1 : 0);
        App.tap(w);
        assertMarked(w, false);
        App.tap(r);
        assertMarked(r, true);
        // Only the first pick of a question is counted, so tapping the right button after the
        // wrong one still leaves 0 right and 1 wrong.
        assertEquals(scoreOf(0, 1), score(a));
        next(a);
        answerRight(a, rule);
        assertEquals(scoreOf(1, 1), score(a));
    }

    /** n questions, each answered right. */
    private static void rounds(MainActivity a, BiPredicate<String, String> rule, int n) {
        // Each round ends with next, so the screen is left on a fresh question for whatever
        // follows.
        for (int i = 0; i < n; i++) {
            answerRight(a, rule);
            next(a);
        }
    }

    // ---- the jobs ----

    @Test
    public void countingQuiz() throws Exception {
        MainActivity a = fresh();
        // The sixth home button then row 0 opens the counting menu, and its row 0 opens the
        // counting quiz.
        tap(a, R.id.btnButton6);
        row(a, 0);
        assertTrue(App.shown(a) instanceof CountPartsFraq);
        row(a, 0);
        assertTrue(App.shown(a) instanceof Count_Fraq);
        int n = Integer.parseInt(question(a));
        assertTrue(n >= 1 && n <= 9);
        wrongThenRight(a, COUNT);
    }

    @Test
    public void evenOddQuiz() throws Exception {
        MainActivity a = fresh();
        tap(a, R.id.btnButton6);
        row(a, 0);
        row(a, 11);
        assertTrue(App.shown(a) instanceof EvenOdd_Fraq);
        // The answer text must be "Even" or "Odd" by the parity of the number shown.
        wrongThenRight(a, (q, ans) -> ans.equals(Integer.parseInt(q) % 2 == 0 ? "Even" : "Odd"));
    }

    @Test
    public void missingNumberQuiz() throws Exception {
        MainActivity a = fresh();
        tap(a, R.id.btnButton1);
        row(a, 1);
        pick(1);
        assertTrue(App.shown(a) instanceof Sett_miss_numFraq);
        tap(a, R.id.btn_f_d_n);
        pick(1);
        assertEquals(MyApp.Number_size + "=2", ((Button) a.findViewById(R.id.btn_f_d_n)).getText().toString());
        tap(a, R.id.btn_int);
        assertTrue(App.shown(a) instanceof Missing_Num_Fraq);
        for (BigDecimal v : numbers(txt(a).replaceAll("[\\[\\]]", " "))) assertTrue(txt(a), v.intValue() >= 10 && v.intValue() <= 99);
        // up or down: the row stands as a column, and back
        String row = txt(a);
        menu(a, R.id.menu_up_down);
        // The menu item swaps each run of whitespace for a newline. Applying it twice gives back
        // the exact text.
        assertEquals(row.replaceAll("\\s+", "\n"), txt(a));
        menu(a, R.id.menu_up_down);
        assertEquals(row, txt(a));
        wrongThenRight(a, MISSING);

        back(a);
        tap(a, R.id.btn_dec);
        // Each of the three bracketed terms is a number with one decimal digit, or the "?".
        assertTrue(txt(a), txt(a).matches("(\\s*\\[(\\d+\\.\\d|\\?)\\]\\s*){3}"));
        wrongThenRight(a, MISSING);
    }

    @Test
    public void orderingQuiz() throws Exception {
        MainActivity a = fresh();
        tap(a, R.id.btnButton1);
        row(a, 2);
        assertTrue(App.shown(a) instanceof Sett_order_numFraq);
        tap(a, R.id.btn_a_d);
        // Row 1 of the dialog is descending and row 0 ascending, so the two quizzes use
        // order(false) and then order(true).
        pick(1);
        assertEquals(MyApp.Descending, ((Button) a.findViewById(R.id.btn_a_d)).getText().toString());
        tap(a, R.id.btn_int);
        assertTrue(App.shown(a) instanceof Order_Num_Fraq);
        wrongThenRight(a, order(false));
        back(a);
        tap(a, R.id.btn_a_d);
        pick(0);
        tap(a, R.id.btn_dec);
        wrongThenRight(a, order(true));
    }

    @Test
    public void patternQuiz() throws Exception {
        MainActivity a = fresh();
        tap(a, R.id.btnButton1);
        row(a, 3);
        assertTrue(App.shown(a) instanceof Sett_pattern_numFraq);
        tap(a, R.id.btn_f_d_n);
        // The level button opens a list screen. Its row 2 sets Advanced, which the settings button
        // shows after back.
        assertTrue(App.shown(a) instanceof ChooseLevelFraq);
        row(a, 2);
        back(a);
        assertEquals(MyApp.Advanced, ((Button) a.findViewById(R.id.btn_f_d_n)).getText().toString());
        tap(a, R.id.btn_dec);
        assertTrue(App.shown(a) instanceof Pattern_Num_Fraq);
        wrongThenRight(a, PATTERN);
        back(a);
        tap(a, R.id.btn_int);
        wrongThenRight(a, PATTERN);
    }

    @Test
    public void arithmeticQuiz() throws Exception {
        MainActivity a = fresh();
        tap(a, R.id.btnButton1);
        row(a, 6);
        pick(1);
        assertTrue(App.shown(a) instanceof Sett_sum_subFraq);
        tap(a, R.id.btn_f_d_n);
        pick(1);
        assertEquals(MyApp.First_number_size + "=2", ((Button) a.findViewById(R.id.btn_f_d_n)).getText().toString());
        tap(a, R.id.btn_form_type);
        pick(1);
        assertEquals("X × ? = Y", ((Button) a.findViewById(R.id.btn_form_type)).getText().toString());
        tap(a, R.id.btn_dec_size);
        pick(1);
        assertEquals("0.0", ((Button) a.findViewById(R.id.btn_dec_size)).getText().toString());
        // Choosing "0.0" makes Myclass report one decimal place.
        assertEquals(1, Myclass.Get_decimal_places(a));
        tap(a, R.id.btn_i);
        assertTrue(App.shown(a) instanceof Test_Num_Fraq);
        assertTrue(txt(a), txt(a).matches("\\d\\d × \\? = \\d+"));
        wrongThenRight(a, SUM);
        back(a);
        tap(a, R.id.btn_d);
        assertTrue(txt(a), txt(a).matches("\\d\\d\\.\\d × \\? = [\\d.]+"));
        wrongThenRight(a, SUM);
        // ÷ answers keep the places chosen above (0.0)
        back(a);
        back(a);
        // Topic row 7 with form 0 is checked by SUM, whose division scale follows
        // MyApp.decimal_places_num as the earlier choices left it.
        row(a, 7);
        pick(1);
        tap(a, R.id.btn_form_type);
        pick(0);
        tap(a, R.id.btn_d);
        rounds(a, SUM, 5);
        // five-digit × five-digit: products past the int range keep their value
        back(a);
        back(a);
        row(a, 6);
        pick(1);
        tap(a, R.id.btn_f_d_n);
        // Row 4 of both size dialogs gives five-digit operands. SUM works in BigDecimal, so it has
        // no int limit of its own.
        pick(4);
        tap(a, R.id.btn_s_d_n);
        pick(4);
        tap(a, R.id.btn_i);
        rounds(a, SUM, 8);
    }

    /** Marks and sounds, voice on/off, the summary after ten and share (numeral system and rate: HomeJobsTest). */
    @Test
    public void everyQuizMenu() throws Exception {
        MainActivity a = fresh();
        tap(a, R.id.btnButton1);
        row(a, 4);
        pick(1);
        tap(a, R.id.btn_i);
        assertTrue(App.shown(a) instanceof Test_Num_Fraq);

        // sounds: right, then wrong
        answerRight(a, SUM);
        // Marks the clip as loaded on the shadow pool, then checks that the right-answer sound was
        // played.
        shadowOf(a.soundPool).notifyResourceLoaded(R.raw.correctanswer, true);
        assertTrue(shadowOf(a.soundPool).wasResourcePlayed(R.raw.correctanswer));
        next(a);
        Button r = rightOne(a, SUM);
        Button w = answers(a).get(answers(a).get(0) == r ? 1 : 0);
        App.tap(w);
        shadowOf(a.soundPool).notifyResourceLoaded(R.raw.wronganwser, true);
        assertTrue(shadowOf(a.soundPool).wasResourcePlayed(R.raw.wronganwser));

        // voice off: the icon turns to mute and no sound plays; on again
        assertEquals(R.drawable.ic_voice, icon(item(a, R.id.menu_voice).getIcon()));
        menu(a, R.id.menu_voice);
        assertTrue(MyApp.voice_f_mute_t);
        assertEquals(R.drawable.ic_mute, icon(item(a, R.id.menu_voice).getIcon()));
        // Keeps the pool reference so that, after the muted tap, assertSame can check a.soundPool
        // still points to the same object.
        SoundPool before = a.soundPool;
        App.tap(r);
        assertMarked(r, true);
        assertSame(before, a.soundPool);
        menu(a, R.id.menu_voice);
        assertFalse(MyApp.voice_f_mute_t);
        assertEquals(R.drawable.ic_voice, icon(item(a, R.id.menu_voice).getIcon()));
        assertEquals(scoreOf(1, 1), score(a));

        // ten questions, then the summary: OK goes on with the count at zero
        next(a);
        // After 2 questions, next plus seven rounds brings 9 answered with 8 right. The tenth is
        // picked wrong and then right, giving 8 right and 2 wrong.
        rounds(a, SUM, 7);
        r = rightOne(a, SUM);
        App.tap(answers(a).get(answers(a).get(0) == r ? 1 : 0));
        App.tap(r);
        Dialog d = App.dialog();
        next(a);
        // The dialog next brings must be a new, showing one holding the ten-question summary.
        assertTrue(App.dialog() != d && App.dialog().isShowing());
        assertEquals(scoreOf(8, 2), message(App.dialog()));
        ((AlertDialog) App.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals(scoreOf(0, 0), score(a));
        // the next ten: Cancel leaves the quiz
        rounds(a, SUM, 10);
        assertEquals(scoreOf(10, 0), message(App.dialog()));
        ((AlertDialog) App.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertTrue(App.shown(a) instanceof Sett_sum_subFraq);

        // Reopens the quiz so the share item is on the options menu.
        tap(a, R.id.btn_i);

        // share
        menu(a, R.id.menu_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser that wraps an ACTION_SEND whose text ends with the app's package
        // name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(a.getPackageName()));
    }

    private static int icon(Drawable d) { return shadowOf(d).getCreatedFromResId(); }

    // ---- the rules under the quizzes ----

    /** Every question of every kind has one right answer, and the app marks that one right. */
    @Test
    public void everyQuestionHasOneRightAnswer() throws Exception {
        MainActivity a = fresh();
        tap(a, R.id.btnButton6);
        row(a, 0);
        // Row 3 of the counting menu is checked with COUNT for 12 rounds, and row 11 with the
        // parity rule.
        row(a, 3);
        rounds(a, COUNT, 12);
        back(a);
        row(a, 11);
        rounds(a, (q, ans) -> ans.equals(Integer.parseInt(q) % 2 == 0 ? "Even" : "Odd"), 12);
        // the counting menu's missing-number and skip-count rows
        for (int r = 4; r <= 10; r++) {
            back(a);
            row(a, r);
            assertTrue(App.shown(a) instanceof Pattern_Num_Fraq);
            // "Missing number up to 1000" starts at a ten
            if (r == 6) assertTrue(txt(a), numbers(txt(a)).get(0).intValue() >= 10);
            rounds(a, PATTERN, 3);
        }

        a = fresh();
        tap(a, R.id.btnButton1);
        for (int topic = 1; topic <= 7; topic++) {
            row(a, topic);
            // Topic 1 and topics 4 and up ask a dialog question first, answered with row 1.
            if (topic == 1 || topic >= 4) pick(1);
            for (int kind = 0; kind < 6; kind++) {
                // Topics 4 and up run forms 0, 1 and 2, each with whole and decimal numbers, so
                // kind 3 is form 1 with decimals. Topic 2 uses kinds 0 and 1 as ascending-whole
                // and descending-decimal. Topics 1 and 3 use kinds 0 and 1 only.
                int form = kind / 2;
                if (topic == 2) {
                    if (kind >= 2) continue;
                    tap(a, R.id.btn_a_d);
                    pick(kind);
                } else if (topic >= 4) {
                    tap(a, R.id.btn_form_type);
                    pick(form);
                } else if (kind >= 2) continue;
                boolean whole = kind % 2 == 0;
                // The arithmetic settings use btn_i and btn_d, and the other settings use btn_int
                // and btn_dec.
                tap(a, topic >= 4 ? (whole ? R.id.btn_i : R.id.btn_d) : (whole ? R.id.btn_int : R.id.btn_dec));
                for (int i = 0; i < 12; i++) {
                    for (Button b : answers(a)) {
                        // no negative answers; a missing operand of ÷ on whole numbers is whole
                        if (topic >= 4) assertFalse(txt(a), b.getText().toString().startsWith("-"));
                        // Topic 7 with whole numbers and a missing operand must give answers
                        // without a decimal point.
                        if (topic == 7 && whole && form > 0) assertFalse(txt(a), b.getText().toString().contains("."));
                    }
                    answerRight(a, topic == 1 ? MISSING : topic == 2 ? order(kind == 0) : topic == 3 ? PATTERN : SUM);
                    next(a);
                }
                back(a);
            }
            back(a);
        }
        // patterns, whatever number size the arithmetic settings left
        row(a, 4);
        pick(1);
        tap(a, R.id.btn_s_d_n);
        pick(4);
        back(a);
        row(a, 3);
        tap(a, R.id.btn_int);
        rounds(a, PATTERN, 3);
    }

    /** The decimal answers of the arithmetic quiz: exact, ÷ to 2 places half up, no trailing zeros. */
    @Test
    public void decimalResults() {
        MyApp.decimal_places_num = 3;
        assertEquals("7", Myclass.Get_ResultFloat("+", 3.5f, 3.5f).toString());
        // 0.1f + 0.2f is not exactly 0.3 in float arithmetic, yet the expected text is exactly
        // "0.3".
        assertEquals("0.3", Myclass.Get_ResultFloat("+", 0.1f, 0.2f).toString());
        assertEquals("2.6", Myclass.Get_ResultFloat("-", 5.3f, 2.7f).toString());
        assertEquals("0", Myclass.Get_ResultFloat("-", 4.4f, 4.4f).toString());
        assertEquals("8.25", Myclass.Get_ResultFloat("×", 2.5f, 3.3f).toString());
        // 2 ÷ 3 is 0.666…, which becomes 0.67 at 2 places half up. 1 ÷ 8 = 0.125 becomes 0.13, and
        // 100 ÷ 10 reads "10" with no trailing zeros.
        assertEquals("0.67", Myclass.Get_ResultFloat("÷", 2f, 3f).toString());
        assertEquals("0.13", Myclass.Get_ResultFloat("÷", 1f, 8f).toString());
        assertEquals("10", Myclass.Get_ResultFloat("÷", 100f, 10f).toString());
        assertEquals("3.5", Myclass.Get_ResultFloat("÷", 7f, 2f).toString());
        assertEquals("99", Myclass.Get_ResultFloat("÷", 9.9f, 0.1f).toString());
    }
}
