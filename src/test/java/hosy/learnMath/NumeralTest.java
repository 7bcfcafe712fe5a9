package hosy.learnMath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeral translation the screens use, both ways. */
@RunWith(RobolectricTestRunner.class)
public class NumeralTest {
    private final Context c = RuntimeEnvironment.getApplication();

    private String[] sys(int id) { return Myclass.Get_Numeral_array(id, c); }

    @Test
    public void digitsSignsAndPointsGoToEachSystemAndBack() {
        assertEquals("-12.5", Myclass.Get_trans_str("-12.5", sys(0), 0));
        assertEquals("-١٢,٥", Myclass.Get_trans_str("-12.5", sys(1), 1));
        assertEquals("-۱۲,۵", Myclass.Get_trans_str("-12.5", sys(7), 7));// right-to-left systems write a comma
        assertEquals("-१२.५", Myclass.Get_trans_str("-12.5", sys(2), 2));
        assertEquals("一〇五", Myclass.Get_trans_str("105", sys(6), 6));
        assertEquals("๙", Myclass.Get_trans_num(9, sys(8)));
        // the keyboards' point key
        assertEquals(",", Myclass.Get_trans_num_str_native(".", sys(1), 1));
        assertEquals(".", Myclass.Get_trans_num_str_native(".", sys(5), 5));
        // the drawn sums keep the point in every system
        assertArrayEquals(new String[]{"١٢.٥", "-٣"}, Myclass.Get_trans_num_str_array_without_arabic(new String[]{"12.5", "-3"}, sys(1), 1));

        for (int id = 0; id < 9; id++) {
            String nat = Myclass.Get_trans_num_str_native("-9876543210.25", sys(id), id);
            assertEquals("-9876543210.25", Myclass.Get_trans_num_str_eng(nat, sys(id)));
            assertEquals("12 × -3.5", Myclass.Get_trans_num_str_eng(Myclass.Get_trans_str("12 × -3.5", sys(id), id), sys(id)));
        }
        // the calculators put a right-to-left mark in front for ids 1 and 7, then read the number back
        String shown = "\u200F" + Myclass.Get_trans_num_str_native("2.25", sys(1), 1);
        assertEquals(2.25, Double.parseDouble(Myclass.Get_trans_num_str_eng(shown, sys(1))), 0);
    }
}
