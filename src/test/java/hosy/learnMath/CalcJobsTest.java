/*
 * Drives the app through Robolectric as a user would and checks the arithmetic each screen shows
 * against values the test works out itself with BigDecimal and BigInteger. Each test reaches its
 * topic from the home screen through topic(), then taps rows, grid cells and buttons through App,
 * which idles the main looper after each tap so fragment changes and dialogs settle before the
 * next lookup. The expected answers come from reading the screen: gridRows reads the working grid,
 * eval and exact evaluate operator rows with × and ÷ before + and −, simple reduces a fraction,
 * and cells reads a CenterTextView's private array by reflection. Scores are checked through the
 * result menu's dialog text.
 */
package hosy.learnMath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 13 to 17: worked examples, own sums, the multiplication table, fractions and several operations. */
@RunWith(RobolectricTestRunner.class)
public class CalcJobsTest {

    /**
     * Resets the static settings before every test. Static fields outlive a single test, so
     * without this a test would start from whatever an earlier one chose; job16, for example,
     * moves the fraction level to 21.
     */
    @Before
    public void mute() {
        MyApp.voice_f_mute_t = true;
        MyApp.operation = "+";
        MyApp.fracion_level = 6;
    }

    /** Job 13: subtraction topic, tests, sizes 3 and 2 digits, examples with whole numbers: each example's column working is right. */
    @Test
    public void job13_workedExamplesShowTheColumnWorking() throws Exception {
        // Topic row 5 and then the first dialog row must land on Sett_sum_subFraq.
        MainActivity a = topic(5);
        dialogRow(1);
        assertTrue(App.shown(a) instanceof Sett_sum_subFraq);
        // Each size button opens a list dialog, and dialogRow picks from it right away. The
        // assertions in the loop check the sizes: a first number from 100 to 999 and a second from
        // 10 to 99.
        App.tap(a.findViewById(R.id.btn_f_d_n));
        dialogRow(2);
        App.tap(a.findViewById(R.id.btn_s_d_n));
        dialogRow(1);
        App.tap(a.findViewById(R.id.btn_by_examples));
        dialogRow(0);
        assertTrue(App.shown(a) instanceof ExamplesRealNumFraq);
        for (int k = 0; k < 3; k++) {
            String[] rows = gridRows(a.findViewById(R.id.gridview2));
            // Row 0 is the first number, row 1 is "-" followed by the second number, and the last
            // row is the result. For example, rows "347", "-52", …, "295" pass because 347 − 52 =
            // 295.
            BigDecimal x = new BigDecimal(rows[0]), y = new BigDecimal(rows[1].substring(1));
            assertEquals("-", rows[1].substring(0, 1));
            assertTrue(x.intValue() >= 100 && x.intValue() <= 999 && y.intValue() >= 10 && y.intValue() <= 99);
            assertEquals(x.subtract(y), new BigDecimal(rows[rows.length - 1]));
            App.tap(a.findViewById(R.id.btn_next));
        }
        // ÷ by one-digit numbers: no example divides by zero
        a.onBackPressed();
        App.idle();
        a.onBackPressed();
        App.idle();
        // The two backs return to the topic list. Row 7 and the dialog choices after it give the
        // one-digit ÷ examples.
        App.tapRow(a.findViewById(R.id.listView1), 7);
        dialogRow(1);
        App.tap(a.findViewById(R.id.btn_s_d_n));
        dialogRow(0);
        App.tap(a.findViewById(R.id.btn_by_examples));
        dialogRow(0);
        // App.dialog() is the latest dialog ever created. Here that is the last row picker, so it
        // is non-null, and none of the 60 random examples may leave a dialog showing.
        for (int k = 0; k < 60; k++) {
            assertTrue(!App.dialog().isShowing());
            App.tap(a.findViewById(R.id.btn_next));
        }
    }

    /** Job 14: own sums typed on RealNumFraq's keypad: 47 + 85 = 132 with its carries, then × 3 = 396 goes on from the result. */
    @Test
    public void job14_ownSumsShowColumnWorkingAndResult() throws Exception {
        MainActivity a = topic(4);
        dialogRow(1);
        App.tap(a.findViewById(R.id.btn_write_eq));
        assertTrue(App.shown(a) instanceof RealNumFraq);
        GridView keys = a.findViewById(R.id.gridview1);
        TextView shown = a.findViewById(R.id.textView1);
        // The positions pick the keypad keys for 47 + 85, and the last one evaluates it. The grid
        // then holds the rows 47, +85, the carry row 11 (the cells of each row joined) and 132.
        press(keys, 4, 7, 16, 8, 5, 20);
        assertEquals("132", shown.getText().toString());
        String[] rows = gridRows(a.findViewById(R.id.gridview2));
        assertEquals("[47, +85, 11, 132]", java.util.Arrays.toString(rows));
        // Pressing an operator after a result carries on from that result.
        press(keys, 18, 3, 20);
        assertEquals("396", shown.getText().toString());
        rows = gridRows(a.findViewById(R.id.gridview2));
        assertEquals("396", rows[rows.length - 1]);
    }

    /** Job 15: the table of the tapped number, then its test: a right answer is marked and counted, a wrong one too. */
    @Test
    public void job15_multiplicationTableAndItsTest() throws Exception {
        MainActivity a = topic(8);
        assertTrue(App.shown(a) instanceof Sett_math_tblFraq);
        App.tap(a.findViewById(R.id.btn_tbl));
        // Cell 7 picks the table; the asserted text checks that it is the table of 7, from 7 × 0
        // through 7 × 10.
        tapCell(a.findViewById(R.id.gridview1), 7);
        String table = ((TextView) a.findViewById(R.id.textView1)).getText().toString();
        assertTrue(table.startsWith("7 × 0 = 0\n7 × 1 = 7\n") && table.endsWith("7 × 9 = 63\n7 × 10 = 70"));

        a.onBackPressed();
        App.idle();
        App.tap(a.findViewById(R.id.btn_test));
        assertTrue(App.shown(a) instanceof Test_Multip_tbl_Fraq);
        tapCell(a.findViewById(R.id.gridview1), 7);
        TextView q = a.findViewById(R.id.textview1);
        // The question reads "a × 7", so splitting it on spaces gives the multiplier at index 0
        // and the tapped number at index 2.
        String[] p = q.getText().toString().split(" ");
        assertEquals("7", p[2]);
        int right = Integer.parseInt(p[0]) * 7;
        Button[] btns = {a.findViewById(R.id.button1), a.findViewById(R.id.button2), a.findViewById(R.id.button3), a.findViewById(R.id.button4)};
        // With true, answer returns the button showing the product. After the tap, the question
        // changes to ">>", and tapping it moves to the next question.
        Button b = answer(btns, String.valueOf(right), true);
        App.tap(b);
        assertTrue(b.getText().toString().startsWith("✔"));
        assertEquals(">>", q.getText().toString());
        App.tap(q);
        p = q.getText().toString().split(" ");
        // With false, answer returns the first button not showing the product, so this tap is the
        // wrong answer.
        b = answer(btns, String.valueOf(Integer.parseInt(p[0]) * Integer.parseInt(p[2])), false);
        App.tap(b);
        assertTrue(b.getText().toString().startsWith("✘"));
        // One right answer and one wrong one must each be counted once.
        assertScore(a, 1, 1);
    }

    /** Job 16: fractions: the beginners' test, worked examples of ÷, the test at the advanced level and the calculator with its steps. */
    @Test
    public void job16_fractions() throws Exception {
        MainActivity a = topic(9);
        assertTrue(App.shown(a) instanceof Sett_fracFraq);

        // beginners: the coloured part of the symbols, as a fraction
        App.tap(a.findViewById(R.id.btn_frac));
        TextView txt = a.findViewById(R.id.txt);
        Spanned s = (Spanned) txt.getText();
        ForegroundColorSpan span = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        // part counts the characters up to the end of the first coloured span, and whole counts
        // them all, with newlines removed in both. For example, "●●○\n○○" with the span over the
        // first two gives 2/5. The buttons are matched unreduced.
        int part = s.subSequence(0, s.getSpanEnd(span)).toString().replace("\n", "").length();
        int whole = s.toString().replace("\n", "").length();
        View[] btns = {a.findViewById(R.id.btn1), a.findViewById(R.id.btn2), a.findViewById(R.id.btn3), a.findViewById(R.id.btn4)};
        App.tap(fracButton(btns, part + "/" + whole, true));
        assertEquals(">>", txt.getText().toString());
        assertScore(a, 1, 0);
        a.onBackPressed();
        App.idle();

        // worked examples of ÷, chosen on ChooseMathOperationFraq
        App.tap(a.findViewById(R.id.btn_by_examples));
        // On the operation chooser, row 3 is the one the following assertions expect to give ÷.
        App.tap(a.findViewById(R.id.btn_math_oper));
        App.tapRow(a.findViewById(R.id.listView1), 3);
        a.onBackPressed();
        App.idle();
        assertTrue(App.shown(a) instanceof ExampleFracNumFraq);
        boolean notOne = false;
        for (int k = 0; k < 6; k++) {
            // Each adapter item is a step: a list of entries {whole, numerator, denominator,
            // operator}. Item 0 holds the two fractions of the example.
            ListAdapter steps = ((ListView) a.findViewById(R.id.listview1)).getAdapter();
            @SuppressWarnings("unchecked") ArrayList<String[]> first = (ArrayList<String[]>) steps.getItem(0);
            assertEquals("÷", first.get(0)[3]);
            BigInteger[] x = frac(first.get(0)), y = frac(first.get(1));
            notOne |= !x[0].equals(x[1]);
            @SuppressWarnings("unchecked") ArrayList<String[]> last = (ArrayList<String[]>) steps.getItem(steps.getCount() - 1);
            assertEquals(1, last.size());
            // a/b ÷ c/d is a·d / b·c reduced, so 2/3 ÷ 4/5 gives 10/12, which is 5/6. value writes
            // the last step's entry in the same n/d form.
            assertEquals(simple(x[0].multiply(y[1]), x[1].multiply(y[0])), value(last.get(0)));
            // The step whose explain code is 7 must show × in place of ÷.
            @SuppressWarnings("unchecked") ArrayList<String[]> upside = (ArrayList<String[]>) steps.getItem(((ExampleFracNumFraq) App.shown(a)).myexplain.indexOf(7));
            assertEquals("×", upside.get(0)[3]);
            App.tap(a.findViewById(R.id.btn_next));
        }
        // This fails only if all six examples start with n/n; the message is the failure text.
        assertTrue("the first fraction is always n/n", notOne);
        a.onBackPressed();
        App.idle();

        // the test, advanced level (÷ still chosen)
        App.tap(a.findViewById(R.id.btn_test));
        // button6 opens the level list, and its row 2 must set the static level to 21.
        App.tap(a.findViewById(R.id.button6));
        App.tapRow(a.findViewById(R.id.listView1), 2);
        assertEquals(21, MyApp.fracion_level);
        a.onBackPressed();
        App.idle();
        View q = a.findViewById(R.id.textview1);
        View[] answers = {a.findViewById(R.id.button1), a.findViewById(R.id.button2), a.findViewById(R.id.button3), a.findViewById(R.id.button4)};
        // The question's cells are numerator, denominator, operator, numerator, denominator. For
        // example, 3/4 ÷ 1/2 gives 6/4, which reduces to 3/2.
        String[] c = cells(q);
        assertEquals("÷", c[2]);
        App.tap(fracButton(answers, simple(new BigInteger(c[0]).multiply(new BigInteger(c[4])), new BigInteger(c[1]).multiply(new BigInteger(c[3]))), true));
        assertEquals(">>", ((TextView) q).getText().toString());
        App.tap(q);
        c = cells(q);
        // fracButton with false returns a button that does not show the right fraction.
        App.tap(fracButton(answers, simple(new BigInteger(c[0]).multiply(new BigInteger(c[4])), new BigInteger(c[1]).multiply(new BigInteger(c[3]))), false));
        assertScore(a, 1, 1);
        a.onBackPressed();
        App.idle();

        // the calculator: 2 1/3 − 3/4 = 19/12, with the mixed number, the common denominator and the merge shown
        App.tap(a.findViewById(R.id.btn_write_eq));
        assertTrue(App.shown(a) instanceof FracNumFraq);
        // These keys enter 2 1/3 − 3/4 and evaluate it. Step 2 shows 2 1/3 as 28/12 over the
        // common denominator 12, and 28/12 − 9/12 = 19/12.
        press(a.findViewById(R.id.gridview1), 2, 12, 1, 13, 3, 17, 12, 3, 13, 4, 20);
        FracNumFraq f = (FracNumFraq) App.shown(a);
        assertEquals("[0, 3, 10, 12, 13]", f.myexplain.toString());
        ListAdapter steps = ((ListView) a.findViewById(R.id.listview1)).getAdapter();
        assertEquals(5, steps.getCount());
        assertEquals("[, 28, 12, -]", java.util.Arrays.toString(((ArrayList<?>) steps.getItem(2)).toArray(new String[0][])[0]));
        assertEquals("19/12", value(f.eq.get(0)));

        // the decimal places, from the calculator's menu, are kept
        shadowOf(a).clickMenuItem(R.id.menu_decimal);
        App.idle();
        // Row 3 of the decimal-places list. The stored setting then reads 3 and the static field
        // reads 4, and both are asserted.
        App.tapRow(a.findViewById(R.id.listView1), 3);
        assertEquals(3, Myclass.Get_decimal_places(a));
        assertEquals(4, MyApp.decimal_places_num);
    }

    /** The fraction calculator's "?" key: the number typed, as a fraction in its lowest terms; an empty entry is refused. */
    @Test
    public void fractionCalculatorConvertsDecimals() throws Exception {
        MainActivity a = topic(9);
        App.tap(a.findViewById(R.id.btn_write_eq));
        // Each case is an entry and the message expected for it. For example, 0.75 gives 75/100,
        // and dividing by the gcd 25 gives 3/4; an empty entry gives the error text.
        for (String[] t : new String[][]{{"0.75", "0.75 = 75/100 = 3/4"}, {"2.5", "2.5 = 25/10 = 5/2"}, {"", MyApp.An_error_or_invalid_entry_occurred}}) {
            // Key 10 opens an AlertDialog whose custom frame holds the EditText that is filled in.
            press(a.findViewById(R.id.gridview1), 10);
            AlertDialog d = (AlertDialog) App.dialog();
            ((EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(t[0]);
            App.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(t[1], ((TextView) App.dialog().findViewById(android.R.id.message)).getText().toString());
            // Dismissed so that the next pass's App.dialog() is the new input dialog, not this
            // message.
            App.dialog().dismiss();
        }
    }

    /** Job 17: several operations: the order help, worked examples, the test, and the calculator with its steps and decimal places. */
    @Test
    public void job17_severalOperations() throws Exception {
        MainActivity a = topic(10);
        assertTrue(App.shown(a) instanceof Sett_multi_operFraq);
        App.tap(a.findViewById(R.id.btn_order));
        // dialogText gathers the help dialog's texts. The three group names must appear in the
        // order exponents and roots, then × and ÷, then + and −.
        String help = dialogText(App.dialog().getWindow().getDecorView());
        assertTrue(help, help.indexOf(MyApp.Exponent_and_Root) < help.indexOf(MyApp.Multiplication_and_division)
                && help.indexOf(MyApp.Multiplication_and_division) < help.indexOf(MyApp.Addition_and_subtraction));
        App.dialog().dismiss();

        // worked examples: × and ÷ first, each step one operation, the last the value
        App.tap(a.findViewById(R.id.btn_by_examples));
        Example_oper_NumFraq ex = (Example_oper_NumFraq) App.shown(a);
        for (int k = 0; k < 4; k++) {
            ListAdapter steps = ((ListView) a.findViewById(R.id.listview1)).getAdapter();
            @SuppressWarnings("unchecked") ArrayList<String[]> first = (ArrayList<String[]>) steps.getItem(0);
            assertEquals(4, steps.getCount());
            // The explain codes are joined as digits, so [0, 5, 7] becomes "057". The pattern
            // allows one 0, then any 5s and 6s, then any 7s and 8s.
            String codes = ex.myexplain.toString().replaceAll("[^0-9]", "");
            assertTrue(codes, codes.matches("0[56]*[78]*"));
            @SuppressWarnings("unchecked") ArrayList<String[]> last = (ArrayList<String[]>) steps.getItem(3);
            // The last step's value must equal the first step's rows evaluated with ÷ rounded to 2
            // places, compared with trailing zeros stripped.
            assertEquals(eval(first, 2).stripTrailingZeros(), new BigDecimal(last.get(0)[0]).stripTrailingZeros());
            App.tap(a.findViewById(R.id.btn_next));
        }
        a.onBackPressed();
        App.idle();

        // the test with whole numbers
        App.tap(a.findViewById(R.id.btn_i));
        TextView q = a.findViewById(R.id.txt);
        Button[] btns = {a.findViewById(R.id.btn1), a.findViewById(R.id.btn2), a.findViewById(R.id.btn3), a.findViewById(R.id.btn4)};
        // The right answer is found as the button nearest the exact value of the question, so a
        // shown value that is rounded still matches.
        App.tap(nearest(btns, q.getText().toString(), true));
        assertEquals(">>", q.getText().toString());
        App.tap(q);
        Button wrong = nearest(btns, q.getText().toString(), false);
        App.tap(wrong);
        assertTrue(wrong.getText().toString().startsWith("✘"));
        assertScore(a, 1, 1);
        // the right answer keeps its minus between -1 and 0 (1-9÷6×1 = -0.5), whole and decimal numbers
        keepsTheSign(a, 400);
        a.onBackPressed();
        App.idle();
        App.tap(a.findViewById(R.id.btn_d));
        keepsTheSign(a, 400);
        a.onBackPressed();
        App.idle();

        // the calculator: 2 + 3 × 4² − |-5| ÷ 2 = 47.5
        App.tap(a.findViewById(R.id.btn_write_eq));
        NormalNumFraq n = (NormalNumFraq) App.shown(a);
        // 4² = 16, × 3 = 48, + 2 = 50; |-5| = 5, ÷ 2 = 2.5; 50 − 2.5 = 47.5. The explain codes of
        // these steps are asserted next.
        press(a.findViewById(R.id.gridview1), 2, 11, 3, 13, 4, 19, 12, 5, 16, 21, 14, 2, 15);
        assertEquals("[0, 1, 3, 5, 6, 7, 8]", n.myexplain.toString());
        assertEquals("47.5", n.eq.get(0)[0]);

        // no decimal places: 5 ÷ 2 is rounded to 3
        shadowOf(a).clickMenuItem(R.id.menu_decimal);
        App.idle();
        // Row 0 of the list, the no-decimal-places choice.
        App.tapRow(a.findViewById(R.id.listView1), 0);
        a.onBackPressed();
        App.idle();
        // Fetched again after going back, since the fragment then shown need not be the earlier
        // instance.
        n = (NormalNumFraq) App.shown(a);
        press(a.findViewById(R.id.gridview1), 5, 14, 2, 15);
        assertEquals("3", n.eq.get(0)[0]);
        // ² right after an operator is not taken: 3 + ² 3 = 6
        press(a.findViewById(R.id.gridview1), 11, 19, 3, 15);
        // The result 6 shows that the ² pressed after + was ignored.
        assertEquals("6", n.eq.get(0)[0]);
    }

    //----- helpers --------------------------------------------------------------------------------------------

    /** Home, the main menu (ByTopicFraq) and a tap on its row. */
    private static MainActivity topic(int row) throws Exception {
        // Home, then btnButton1 opens the main menu, where row picks the topic.
        MainActivity a = App.home();
        App.tap(a.findViewById(R.id.btnButton1));
        App.tapRow(a.findViewById(R.id.listView1), row);
        return a;
    }

    private static void dialogRow(int row) {
        // The latest dialog must be an AlertDialog with a list; if another dialog is latest, the
        // cast fails.
        App.tapRow(((AlertDialog) App.dialog()).getListView(), row);
    }

    private static void tapCell(AbsListView g, int pos) {
        // The position also serves as the item id, because grid keys are told apart by position
        // only.
        g.performItemClick(g.getAdapter().getView(pos, null, g), pos, pos);
        App.idle();
    }

    private static void press(GridView keys, int... positions) {
        // Each key is its own tap, followed by an idle.
        for (int p : positions) tapCell(keys, p);
    }

    /** The texts of the working grid, a row each. */
    private static String[] gridRows(GridView g) {
        int cols = g.getNumColumns();
        ListAdapter ad = g.getAdapter();
        // The cell count must be a whole multiple of the column count, or the last cells index
        // past the array. For example, with 3 columns the cells "", "4", "7", "+", "8", "5" give
        // "47" and "+85".
        String[] rows = new String[ad.getCount() / cols];
        for (int i = 0; i < ad.getCount(); i++) rows[i / cols] = (rows[i / cols] == null ? "" : rows[i / cols]) + ad.getItem(i);
        return rows;
    }

    private static void assertScore(MainActivity a, int right, int wrong) {
        // The menu's result dialog must contain both counts, written as label=number.
        shadowOf(a).clickMenuItem(R.id.menu_result);
        App.idle();
        String m = dialogText(App.dialog().getWindow().getDecorView());
        assertTrue(m, m.contains(MyApp.Correct_answers + "=" + right) && m.contains(MyApp.Wrong_answers + "=" + wrong));
        // Dismissed so that a later App.dialog() does not return this dialog.
        App.dialog().dismiss();
    }

    /** n questions of the several-operations test: the one it holds right shows the value cut to one place, sign and all. */
    private static void keepsTheSign(MainActivity a, int n) {
        TextView q = a.findViewById(R.id.txt);
        for (int i = 0; i < n; i++) {
            String question = q.getText().toString();
            Button right = null;
            // The right button is the one tagged −5. If no button has that tag, right stays null
            // and the next line throws.
            for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) if (a.findViewById(id).getTag().equals(-5)) right = a.findViewById(id);
            String t = right.getText().toString();
            // A bound of 0.11 allows a value cut to one place, since cutting −0.55 to −0.5 differs
            // by 0.05. A lost minus sign would differ by at least twice the value.
            assertTrue(question + " = " + t, new BigDecimal(t).subtract(exact(question)).abs().compareTo(new BigDecimal("0.11")) < 0);
            App.tap(right);
            App.tap(q);
        }
    }

    /** Every text of a dialog's views. */
    private static String dialogText(View v) {
        // Depth first, each TextView, buttons included, adds its text and a newline. Views that
        // are neither a TextView nor a group add nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        String s = "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += dialogText(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /** The button showing text (right) or another one. */
    private static Button answer(Button[] btns, String text, boolean right) {
        // Comparing the match with right gives the first button showing text when right is true,
        // and the first one not showing it when false.
        for (Button b : btns) if (b.getText().toString().equals(text) == right) return b;
        throw new AssertionError("no button " + text);
    }

    /** What a CenterTextView draws. */
    private static String[] cells(View v) throws Exception {
        // arr is private in CenterTextView, so it is read by reflection after setAccessible.
        java.lang.reflect.Field f = CenterTextView.class.getDeclaredField("arr");
        f.setAccessible(true);
        return (String[]) f.get(v);
    }

    private static View fracButton(View[] btns, String nd, boolean right) throws Exception {
        // Only the first two cells are compared, as "n/d".
        for (View b : btns) if ((cells(b)[0] + "/" + cells(b)[1]).equals(nd) == right) return b;
        throw new AssertionError("no button " + nd);
    }

    private static BigInteger[] frac(String[] e) {
        // Returns numerator and denominator only; the whole part at index 0 is left out.
        return new BigInteger[]{new BigInteger(e[1]), new BigInteger(e[2])};
    }

    private static String simple(BigInteger n, BigInteger d) {
        // BigInteger.gcd is never negative, so the sign stays on the numerator: −6/4 gives −3/2,
        // and 0/5 gives 0/1.
        BigInteger g = n.gcd(d);
        return n.divide(g) + "/" + d.divide(g);
    }

    /** A result entry as n/d (a whole number k as k/1). */
    private static String value(String[] e) {
        // The numerator index 1 is empty for a whole number, so the whole part at index 0 is used
        // over 1.
        return e[1].isEmpty() ? e[0] + "/1" : e[1] + "/" + e[2];
    }

    /** Rows {number, "", operator}: × and ÷ first (÷ rounded to places), then + and −, left to right. */
    private static BigDecimal eval(ArrayList<String[]> rows, int places) {
        ArrayList<BigDecimal> v = new ArrayList<>();
        ArrayList<String> ops = new ArrayList<>();
        // Each row's operator joins its number to the next one. The last row's operator is never
        // read because the loop stops before it, which matters because "+-".contains("") would be
        // true.
        for (String[] r : rows) { v.add(new BigDecimal(r[0])); ops.add(r[2]); }
        for (String pass : new String[]{"×÷", "+-"})
            for (int i = 0; i < v.size() - 1; ) {
                String op = ops.get(i);
                if (!pass.contains(op)) { i++; continue; }
                BigDecimal x = v.get(i), y = v.get(i + 1);
                // Trace of 3+4×2−1: the first pass merges 4×2 into 8, and the merged slot takes
                // the right row's operator, giving [3, 8, 1] with operators [+, −]. The second
                // pass gives 11, then 10. Only ÷ rounds, HALF_UP to places.
                v.set(i, op.equals("×") ? x.multiply(y) : op.equals("÷") ? x.divide(y, places, RoundingMode.HALF_UP) : op.equals("+") ? x.add(y) : x.subtract(y));
                ops.set(i, ops.get(i + 1));
                v.remove(i + 1);
                ops.remove(i + 1);
            }
        return v.get(0);
    }

    /** The exact value of a question like "3+4×2-1". */
    private static BigDecimal exact(String question) {
        ArrayList<String[]> rows = new ArrayList<>();
        // The lookbehind keeps each operator at the end of its piece: "3+4×2-1" becomes "3+",
        // "4×", "2-", "1".
        for (String t : question.split("(?<=[+\\-×÷])")) {
            String op = t.substring(t.length() - 1);
            rows.add("+-×÷".contains(op) ? new String[]{t.substring(0, t.length() - 1), "", op} : new String[]{t, "", ""});
        }
        // Ten places make the ÷ rounding negligible against the 0.11 bound in keepsTheSign.
        return eval(rows, 10);
    }

    /** The button nearest the exact value of a question like "3+4×2-1" (right), or another one. */
    private static Button nearest(Button[] btns, String question, boolean right) {
        BigDecimal exact = exact(question);
        Button best = btns[0];
        for (Button b : btns)
            if (new BigDecimal(b.getText().toString()).subtract(exact).abs().compareTo(new BigDecimal(best.getText().toString()).subtract(exact).abs()) < 0) best = b;
        if (right) return best;
        // For a wrong answer, returns the first button other than the nearest; null only when the
        // array holds one button.
        for (Button b : btns) if (b != best) return b;
        return null;
    }
}
