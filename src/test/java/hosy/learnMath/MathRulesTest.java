/*
 * Checks the arithmetic behind the calculators, worked examples and quizzes by calling the Myclass
 * methods the screens use. Number and fraction rows are built as string arrays and passed to
 * Show_num_steps or Show_frac_steps. The tests read the final step and compare the explain codes
 * those methods add to a list. Column working goes through Get_array_of_string_Decimal, which
 * fills a GridView and a result TextView. Its private adapter fields are read by reflection to
 * rebuild the grid row by row.
 */
package hosy.learnMath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The math rules the calculators, examples and quizzes rest on, through the Myclass members the screens call. */
@RunWith(RobolectricTestRunner.class)
public class MathRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Powers, roots, factorials and absolute values before × and ÷, before + and −; same rank left to right; negatives; rounding to the chosen places. */
    @Test
    public void orderOfOperationsAndNegatives() {
        // 8 - 3 + 2 works left to right, so 5 + 2 gives 7, not 8 - 5 = 3. In the next line, 12 ÷ 2
        // × 3 gives 6 × 3 = 18.
        check("7", "[0, 8, 7]", num("8", "", "-"), num("3", "", "+"), num("2", "", ""));
        check("18", "[0, 6, 5]", num("12", "", "÷"), num("2", "", "×"), num("3", "", ""));
        // With "@" as root, "!" as factorial and "3" as power: √16 × 3! - 2³ = 4 × 6 - 8 = 16.
        check("16", "[0, 4, 2, 1, 5, 8]", num("16", "@", "×"), num("3", "!", "-"), num("2", "3", ""));
        // |−3| becomes 3 before ×, so −7 + 3 × −2 = −7 − 6 = −13.
        check("-13", "[0, 3, 5, 7]", num("-7", "", "+"), num("-3", "|", "×"), num("-2", "", ""));
        // Two decimal places are the default here: 2 ÷ 3 gives 0.67 and √2 gives 1.41.
        check("0.67", "[0, 6]", num("2", "", "÷"), num("3", "", ""));
        check("1.41", "[0, 4]", num("2", "@", ""));
        // The setting is stored through the context and applies to every following check in this
        // test.
        Myclass.Set_decimal_places(3, ctx);
        check("1.414", "[0, 4]", num("2", "@", ""));
        check("0.667", "[0, 6]", num("2", "", "÷"), num("3", "", ""));
    }

    /** No steps for a factorial of a negative or non-whole number, a root of a negative, ÷ 0 or a lone minus sign. */
    @Test
    public void factorialRootAndDivisionErrors() {
        assertNull(steps(new ArrayList<>(), num("-3", "!", "")));
        assertNull(steps(new ArrayList<>(), num("2.5", "!", "")));
        assertNull(steps(new ArrayList<>(), num("-4", "@", "")));
        assertNull(steps(new ArrayList<>(), num("5", "", "÷"), num("0", "", "")));
        // A row holding only "-" has no number to work with, so no steps are produced.
        assertNull(steps(new ArrayList<>(), num("5", "", "+"), num("-", "", "")));
        check("120", "[0, 2]", num("5", "!", ""));
    }

    /** Fractions: common denominators, simplifying (a whole result as a whole number), minus signs, whole and mixed numbers, ÷ by the flipped fraction. */
    @Test
    public void fractions() {
        // Rows are whole, numerator, denominator and operator. 6/8 + 1/4 = 6/8 + 2/8 = 1, and a
        // whole result fills only the whole slot.
        fcheck("[1, , , ]", "[0, 10, 12, 13, 5]", fr("", "6", "8", "+"), fr("", "1", "4", ""));
        // −1/2 × 2 1/3 ÷ 3 = −1/2 × 7/3 × 1/3 = −7/18, with 3 read as a whole number.
        fcheck("[, -7, 18, ]", "[0, 1, 2, 3, 8, 9, 7, 8, 9]", fr("-", "1", "2", "×"), fr("2", "1", "3", "÷"), fr("3", "", "", ""));
        // −3 1/2 + 1/2 = −3: the minus applies to the whole mixed number.
        fcheck("[-3, , , ]", "[0, 3, 12, 13, 5]", fr("-3", "1", "2", "+"), fr("", "1", "2", ""));
        fcheck("[, 3, 4, ]", "[0, 8, 9, 5]", fr("", "3", "4", "×"), fr("", "2", "2", ""));
        ArrayList<ArrayList<String[]>> l = new ArrayList<>();
        Myclass.Show_frac_steps(new ArrayList<>(), list(fr("", "1", "2", "-"), fr("", "1", "3", "")), l);
        // Step 2 shows 1/2 − 1/3 over the common denominator 6, with the numerators not yet
        // subtracted.
        assertEquals("[, 3-2, 6, ]", Arrays.toString(l.get(2).get(0)));
        assertNull(Myclass.Show_frac_steps(new ArrayList<>(), list(fr("", "1", "2", "÷"), fr("", "0", "5", "")), new ArrayList<>()));
        // An empty denominator gives no steps, just like dividing by 0/5.
        assertNull(Myclass.Show_frac_steps(new ArrayList<>(), list(fr("", "1", "", "+"), fr("", "1", "2", "")), new ArrayList<>()));
        // the quiz answers
        assertArrayEquals(new int[]{3, 2}, Myclass.Get_ResultFrac("÷", 2, 3, 4, 9));
        assertArrayEquals(new int[]{1, 2}, Myclass.Get_ResultFrac("+", 1, 6, 1, 3));
        assertArrayEquals(new int[]{0, 1}, Myclass.Get_ResultFrac("-", 1, 2, 2, 4));
    }

    /** Column working: the grid cells of + with carries over a decimal point, − with borrows, × with partial products, ÷ with its remainder, ÷ 0. */
    @Test
    public void columnWorking() throws Exception {
        MainActivity a = App.launch();
        GridView g = new GridView(a);
        TextView t = new TextView(a);
        // Each string is one grid row with "_" for an empty cell. "_1___" is the carry row above
        // 4.5 + 0.75.
        assertEquals("[_4.5_, +0.75, _1___, _5.25]", work(a, g, t, "4.5 + 0.75"));
        assertEquals("5.25", t.getText().toString());
        assertEquals("[_503, -_78, _11_, _425]", work(a, g, t, "503 - 78"));
        assertEquals("[___23, ×__45, __115, __92_, _1035]", work(a, g, t, "23 × 45"));
        // 17 ÷ 5 continues past the decimal point: its quotient cell holds 3.4 and the result view
        // reads 3.4.
        assertEquals("[17_5_, 15_3.4, _20__, _20__, __0__]", work(a, g, t, "17 ÷ 5"));
        assertEquals("3.4", t.getText().toString());
        String[] flags = flags(g);
        // The flags from the 17 ÷ 5 grid, one character per cell and grouped by row as in work.
        assertEquals("[00020, 11000, 00000, 01100, 00000]", Arrays.toString(flags));
        // a recycled underlined cell shown for a plain one loses its underline
        View under = g.getAdapter().getView(5, null, g);
        assertNotNull(under.getBackground());
        assertNull(g.getAdapter().getView(0, under, g).getBackground());
        Myclass.Set_decimal_places(0, a);
        // With no decimal places, 47 ÷ 6 stops at the quotient 7 and leaves 5 as the remainder
        // row.
        assertEquals("[476, 427, _5_]", work(a, g, t, "47 ÷ 6"));
        assertEquals("7", t.getText().toString());
        work(a, g, t, "5 ÷ 0");
        // Dividing by zero leaves the previous result in the view and shows a dialog with the
        // zero-division message.
        assertEquals("7", t.getText().toString());
        assertEquals(MyApp.You_cannot_divide_by_zero, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    //----- helpers --------------------------------------------------------------------------------------------

    private static String[] num(String n, String mark, String op) { return new String[]{n, mark, op}; }

    /**
     * Fraction row: whole part, numerator, denominator, then the operator joining it to the next
     * row.
     */
    private static String[] fr(String w, String n, String d, String op) { return new String[]{w, n, d, op}; }

    private static ArrayList<String[]> list(String[]... rows) { return new ArrayList<>(Arrays.asList(rows)); }

    private ArrayList<ArrayList<String[]>> steps(ArrayList<Integer> codes, String[]... rows) {
        return Myclass.Show_num_steps(ctx, codes, list(rows), new ArrayList<>());
    }

    /** The last step is the single number want, reached through the explain codes. */
    private void check(String want, String codes, String[]... rows) {
        // Show_num_steps adds the explain codes to c while it builds the steps. The last step must
        // be a single row whose first cell is the answer.
        ArrayList<Integer> c = new ArrayList<>();
        ArrayList<ArrayList<String[]>> s = steps(c, rows);
        ArrayList<String[]> last = s.get(s.size() - 1);
        assertEquals(1, last.size());
        assertEquals(want, last.get(0)[0]);
        assertEquals(codes, c.toString());
    }

    private static void fcheck(String want, String codes, String[]... rows) {
        ArrayList<Integer> c = new ArrayList<>();
        ArrayList<ArrayList<String[]>> s = Myclass.Show_frac_steps(c, list(rows), new ArrayList<>());
        ArrayList<String[]> last = s.get(s.size() - 1);
        assertEquals(1, last.size());
        assertEquals(want, Arrays.toString(last.get(0)));
        assertEquals(codes, c.toString());
    }

    /** The grid's rows as RealNumFraq shows them, "_" for an empty cell. */
    private static String work(Context a, GridView g, TextView t, String sum) throws Exception {
        // Clearing the adapter first means a sum that fills no grid returns null instead of the
        // previous sum's rows.
        g.setAdapter(null);
        Myclass.Get_array_of_string_Decimal(sum, g, a, null, t, "", Myclass.Get_Numeral_array(0, a), 0);
        // Idling lets any posted grid or dialog work run before the adapter is read.
        App.idle();
        ListAdapter ad = g.getAdapter();
        if (ad == null) return null;
        int cols = cols(g);
        String[] rows = new String[ad.getCount() / cols];
        for (int i = 0; i < ad.getCount(); i++) {
            String c = (String) ad.getItem(i);
            // Cells are laid out row after row, so cell i belongs to row i / cols. A cell can hold
            // more than one character, as "3.4" does.
            rows[i / cols] = (rows[i / cols] == null ? "" : rows[i / cols]) + (c.isEmpty() ? "_" : c);
        }
        return Arrays.toString(rows);
    }

    private static int cols(GridView g) throws Exception {
        // The adapter's column count lives in the field named "colmns". setAccessible lets the
        // test read it even though it is not public.
        java.lang.reflect.Field f = GridView_Soluation_Adapter.class.getDeclaredField("colmns");
        f.setAccessible(true);
        return (int) f.get(g.getAdapter());
    }

    private static String[] flags(GridView g) throws Exception {
        java.lang.reflect.Field f = GridView_Soluation_Adapter.class.getDeclaredField("new_Flag_array");
        f.setAccessible(true);
        // One flag string per cell, in the same order as the adapter items, grouped into rows by
        // the same i / cols rule.
        String[] all = (String[]) f.get(g.getAdapter());
        int cols = cols(g);
        String[] rows = new String[all.length / cols];
        for (int i = 0; i < all.length; i++) rows[i / cols] = (rows[i / cols] == null ? "" : rows[i / cols]) + all[i];
        return rows;
    }
}
