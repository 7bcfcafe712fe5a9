/*
 * Runs a ten-question multiple-choice arithmetic quiz as a fragment. Each question works the same
 * way: two operands are drawn from digit ranges set in MyApp, the answer comes from Myclass,
 * arrang_eq shows the equation with one part hidden as "?", and four buttons get the answer plus
 * distinct nearby distractors. Button tags hold per-question state that btn_selection reads, and
 * the flag field makes only the first press of a question count toward the score. Load_numbers
 * handles integer questions itself and hands decimal ones to Load_Decimal; both fill f_num, s_num
 * and eq_result before calling arrang_eq, which the menu can call again to switch layout.
 */
package hosy.learnMath;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.math.BigDecimal;

public class Test_Num_Fraq extends Fragment {
    private Animation animation;
    /**
     * num_sys_id picks the numeral array used for every label; correctanswer and wronganswer are
     * the running score, reset once ten answers are counted.
     */
    private int num_sys_id = 0, correctanswer = 0, wronganswer = 0;
    /**
     * Last operands used, so the next question can avoid showing the same number twice in a row;
     * -1 before the first question.
     */
    private int prevois_number1 = -1, prevois_number2 = -1;
    private float prevois_float1 = -1, prevois_float2 = -1;
    /**
     * Inclusive operand ranges; onViewCreated overwrites them from the digit-count settings, and
     * these defaults stay only if that setting is outside 1 to 5.
     */
    private int max1 = 10, min1 = 0, max2 = 10, min2 = 0;
    TextView textView1;
    String[] Num_array;
    /**
     * True once the current question has been answered at least once, so later presses no longer
     * change the counters; each new question sets it back to false.
     */
    private boolean flag = false;
    RotateAnimation rotate = null;
    ImageView myimage = null;
    /**
     * Text of the current operands and result, written by the loaders and read by arrang_eq to
     * build the displayed equation.
     */
    String f_num, s_num, eq_result;
    /**
     * True shows the equation on one line; false stacks it in a column with a rule line, as in
     * written arithmetic.
     */
    private boolean lr_t_ud_f = true;

    public static Test_Num_Fraq newInstance(String param1, String param2) {
        return new Test_Num_Fraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // signal to the framework that this fragment handles options menu
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test_num_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView1 = view.findViewById(R.id.txt);
        // Question and button text are drawn at twice the app's base font size.
        float d_f = MyApp.font_size * 2;
        Myclass.SetTextSize(textView1, d_f);
        ((MainActivity) view.getContext()).EnableBackButton(true);
        ((MainActivity) view.getContext()).Set_title("");
        // The numeral system id and its array are read once here; returning from the
        // numeral-system screen creates a fresh view, which runs this again.
        num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext());
        final Button btn1 = view.findViewById(R.id.btn1);
        final Button btn2 = view.findViewById(R.id.btn2);
        final Button btn3 = view.findViewById(R.id.btn3);
        final Button btn4 = view.findViewById(R.id.btn4);
        Myclass.SetTextSize(btn1, d_f);
        Myclass.SetTextSize(btn2, d_f);
        Myclass.SetTextSize(btn3, d_f);
        Myclass.SetTextSize(btn4, d_f);
        // Maps the number of digits in the first operand to its range, for example 3 gives 100 to
        // 999; 1 allows zero.
        switch (MyApp.f_g_n) {
            case 1:
                min1 = 0;
                max1 = 9;
                break;
            case 2:
                min1 = 10;
                max1 = 99;
                break;
            case 3:
                min1 = 100;
                max1 = 999;
                break;
            case 4:
                min1 = 1000;
                max1 = 9999;
                break;
            case 5:
                min1 = 10000;
                max1 = 99999;
                break;
        }
        // Same mapping for the second operand's digit count.
        switch (MyApp.s_g_n) {
            case 1:
                min2 = 0;
                max2 = 9;
                break;
            case 2:
                min2 = 10;
                max2 = 99;
                break;
            case 3:
                min2 = 100;
                max2 = 999;
                break;
            case 4:
                min2 = 1000;
                max2 = 9999;
                break;
            case 5:
                min2 = 10000;
                max2 = 99999;
                break;
        }


        // Posting to btn4 defers the first question until the view is attached and laid out; the
        // blink animation used on ">>" is loaded here as well.
        btn4.post(new Runnable() {
            public void run() {

                try {
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
                    Load_numbers(view.getContext(), btn1, btn2, btn3, btn4, textView1, Num_array, num_sys_id);
                } catch (Exception e) {

                }

            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The text view acts as a "next" button only after a correct answer, when
                    // btn_selection has set its text to ">>".
                    if (textView1.getText().equals(">>")) {
                        textView1.clearAnimation();
                        Load_numbers(view.getContext(), btn1, btn2, btn3, btn4, textView1, Num_array, num_sys_id);
                    }
                } catch (Exception e) {

                }
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                try {

                    // Tag 1 marks a button already pressed or a question already solved, so such
                    // presses are ignored; the other three handlers follow the same rule with
                    // their own button.
                    if (!btn1.getTag().equals(1)) {
                        btn_selection(view.getContext(), btn1, btn1, btn2, btn3, btn4, textView1);
                    }
                } catch (Exception e) {

                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!btn2.getTag().equals(1)) {
                        btn_selection(view.getContext(), btn2, btn1, btn2, btn3, btn4, textView1);
                    }
                } catch (Exception e) {

                }
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!btn3.getTag().equals(1)) {
                        btn_selection(view.getContext(), btn3, btn1, btn2, btn3, btn4, textView1);
                    }
                } catch (Exception e) {

                }
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (!btn4.getTag().equals(1)) {
                        btn_selection(view.getContext(), btn4, btn1, btn2, btn3, btn4, textView1);
                    }
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * Judges a pressed button by its tag, where -5 marks the correct one set by the loaders. A
     * correct press turns it green, shows ">>" blinking and locks all four buttons with tag 1. A
     * wrong press turns it red and locks only that button, so the player can keep trying the rest.
     * Either way, a counter rises only if flag was still false, so a wrong try followed by the
     * right one scores as one wrong answer.
     */
    private void btn_selection(Context context, final Button mybtn, Button b1, Button b2, Button b3, Button b4, TextView tv) {
        if (mybtn.getTag().equals(-5)) {
            if (!flag) {
                correctanswer++;
            }
            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.Add_image_to_words(true, mybtn);
            tv.setText(">>");
            tv.startAnimation(animation);
            // Sounds play only while the voice setting is not muted; the menu item toggles this
            // shared flag.
            if (!MyApp.voice_f_mute_t) {
                ((MainActivity) context).soundBool_play("correct_answer");
            }
            b1.setTag(1);
            b2.setTag(1);
            b3.setTag(1);
            b4.setTag(1);
            flag = true;
        } else {
            if (!flag) {
                wronganswer++;
            }
            mybtn.setBackgroundResource(R.drawable.xm_btnred);
            Myclass.Add_image_to_words(false, mybtn);
            if (!MyApp.voice_f_mute_t) {
                ((MainActivity) context).soundBool_play("wrong");
            }
            mybtn.setTag(1);
            flag = true;
        }
    }

    /**
     * Builds a question whose operands have one decimal place. Tags are reset to -1 and buttons to
     * blue, then the operands, answer, equation text and four labels are produced in that order.
     * On any exception the method calls itself and starts the whole question again.
     */
    protected void Load_Decimal(Context context, Button b1, Button b2, Button b3, Button b4, TextView tv, String[] num_array, int n_s) {
        try {
            tv.clearAnimation();
            b1.setTag(-1);
            b2.setTag(-1);
            b3.setTag(-1);
            b4.setTag(-1);
            b1.setBackgroundResource(R.drawable.xm_btnblue);
            b2.setBackgroundResource(R.drawable.xm_btnblue);
            b3.setBackgroundResource(R.drawable.xm_btnblue);
            b4.setBackgroundResource(R.drawable.xm_btnblue);
            Button[] btn_ar = {b1, b2, b3, b4};

            // Draws a value in [min1, max1 + 1) and truncates it to one decimal; for example with
            // range 0 to 9 and a random 0.537 this is 5.37, then 53.7 becomes 53, giving 5.3.
            float number1 = (float) ((int) ((float) (Math.random() * (max1 - min1 + 1) + min1) * 10f)) / 10f;
            float number2 = (float) ((int) ((float) (Math.random() * (max2 - min2 + 1) + min2) * 10f)) / 10f;
            // A repeat of the previous operand moves up by one if that stays below max, else down
            // by one; with max1 9, a repeated 8.5 becomes 7.5 because 9.5 is not below 9.
            if (number1 == prevois_float1) {
                if ((number1 + 1) < max1) {
                    number1++;
                } else {
                    number1--;
                }
            }
            if (number2 == prevois_float2) {
                if ((number2 + 1) < max2) {
                    number2++;
                } else {
                    number2--;
                }
            }
            float tmp;
            // subtraction and division put the larger number first
            if (MyApp.operation.equals("-") || MyApp.operation.equals("÷")) {
                if (number1 < number2) {
                    tmp = number1;
                    number1 = number2;
                    number2 = tmp;
                }
            }
            prevois_float2 = number2;
            prevois_float1 = number1;
            // The exact BigDecimal result is split into an int part and a decimal-part string from
            // Myclass.get_decimal_part, and the two are joined to form the displayed result.
            BigDecimal result = Myclass.Get_ResultFloat(MyApp.operation, number1, number2);
            int r = result.intValue();
            String m_dec = Myclass.get_decimal_part(String.valueOf(result));
            f_num = String.valueOf(number1);
            s_num = String.valueOf(number2);
            eq_result = r + m_dec;
            arrang_eq();
            // When form type 1 or 2 hides an operand instead of the result, the answer becomes
            // that operand, so r and m_dec are rebuilt from it.
            if (MyApp.form_type_c0_r1_l2 == 1) {
                m_dec = Myclass.get_decimal_part(s_num);
                r = (int) number2;
            } else if (MyApp.form_type_c0_r1_l2 == 2) {
                m_dec = Myclass.get_decimal_part(f_num);
                r = (int) number1;
            }
            // Distractors are whole numbers within five of r that all carry the answer's decimal
            // part, so the choices differ only before the decimal point.
            int min, max, t_b_ch;
            int[] btns_result = {-1, -1, -1, -1};
            min = r - 5;
            max = r + 5;
            // Keeps the candidate range positive: with r 3, min becomes 1 and max 13 instead of -2
            // to 8.
            if (min < 0) {
                min = 1;
                max += 5;
            }
            // The correct answer goes to a random button index 0 to 3, and that button's tag -5 is
            // what btn_selection checks.
            t_b_ch = (int) (Math.random() * 4);
            btn_ar[t_b_ch].setTag(-5);
            btns_result[t_b_ch] = r;
            for (int i = 0; i < 4; i++) {
                if (i == t_b_ch) {
                    btn_ar[i].setText(Myclass.Get_trans_str(r + m_dec, num_array, n_s));
                    continue;
                }
                // Draws until the candidate is not already in btns_result, which starts as -1 in
                // every slot and fills as buttons get labels. This needs at least four distinct
                // values in the range, which the span of eleven or more provides.
                while (true) {
                    int rand = (int) (Math.random() * (max - min + 1)) + min;
                    // For a negative answer the positive candidates are negated, so with r -3 the
                    // range 1 to 7 gives -1 to -7 and the choices stay on the answer's side of
                    // zero.
                    if (r < 0) {
                        rand = rand * (-1);
                    }
                    if (!Myclass.int_in_array(btns_result, rand)) {
                        btn_ar[i].setText(Myclass.Get_trans_str(rand + m_dec, num_array, n_s));
                        btns_result[i] = rand;
                        break;
                    }
                }
            }
            flag = false;
        } catch (Exception e) {
            Load_Decimal(context, b1, b2, b3, b4, tv, num_array, n_s);
        }
    }

    /**
     * Renders the equation into textView1 from f_num, s_num and eq_result. Form type 0 hides the
     * result, 1 the second operand and 2 the first. Because it reads only fields, it can be called
     * again to redraw the same question in the other layout.
     */
    private void arrang_eq() {
        String my1st = f_num;
        String my2nd = s_num;
        String myres = eq_result;
        String s1, s2;
        if (lr_t_ud_f) {
            if (MyApp.form_type_c0_r1_l2 == 1) {
                my2nd = "?";
                my1st = f_num + " " + MyApp.operation + " " + my2nd + " = " + myres;
            } else if (MyApp.form_type_c0_r1_l2 == 2) {
                my1st = "?";
                my2nd = s_num;
                my1st = my1st + " " + MyApp.operation + " " + my2nd + " = " + myres;
            } else {
                my1st = my1st + " " + MyApp.operation + " " + my2nd + " = ?";
            }
        } else {
            // Column layout: the shorter operand is padded with spaces so both right-align, for
            // example "12" and "5" become "12" and " 5".
            String bl = "";
            int fl = f_num.length();
            int sl = s_num.length();
            int diff = Math.abs(fl - sl);
            for (int g = 0; g < diff; g++) {
                bl = bl + " ";
            }

            if (fl < sl) {
                my1st = bl + f_num;
            } else {
                my2nd = bl + s_num;
            }
            // The first row gets a leading space below, so a result as long as the padded operand
            // also gets one to stay aligned; "17" under "12" becomes " 17".
            if (my1st.length() == myres.length()) {
                myres = " " + myres;
            }
            // s1 is blank space as wide as the first operand, used to place "?" under its last
            // digit; s2 is a rule one character longer, to cover the operator column.
            s1 = "";
            s2 = "‒";
            for (int f3 = 0; f3 < my1st.length(); f3++) {
                s2 = s2 + "‒";
                s1 = s1 + " ";
            }

            // With "12" + "5" and form type 0 this gives " 12", "+ 5", three rule characters and "
            // ?" on four lines; form type 1 puts "?" in the second row, padded by s1 minus one
            // space.
            if (MyApp.form_type_c0_r1_l2 == 1) {
                my2nd = "?";
                my1st = " " + my1st + "\n" + MyApp.operation + s1.substring(1) + my2nd + "\n" + s2 + "\n" + myres;
            } else if (MyApp.form_type_c0_r1_l2 == 2) {
                my1st = s1 + "?\n" + MyApp.operation + my2nd + "\n" + s2 + "\n" + myres;
            } else {
                my1st = " " + my1st + "\n" + MyApp.operation + my2nd + "\n" + s2 + "\n" + s1 + "?";
            }

        }
        // The finished text goes through Myclass.Get_trans_str with the current numeral array, so
        // digits appear in the selected numeral system.
        myres = Myclass.Get_trans_str(my1st, Num_array, num_sys_id);
        // For numeral systems 1 and 7 the question mark is replaced by the Arabic-script one, and
        // single-line text is prefixed with U+200F, the right-to-left mark; column text goes
        // through Myclass.equalChars in either case.
        if (num_sys_id == 1 || num_sys_id == 7) {
            myres = myres.replace("?", "؟");
            if (lr_t_ud_f) {
                textView1.setText("\u200F" + myres);
            } else {
                textView1.setText(Myclass.equalChars(myres));
            }
        } else {
            if (lr_t_ud_f) {
                textView1.setText(myres);
            } else {
                textView1.setText(Myclass.equalChars(myres));
            }
        }
    }

    /**
     * Starts the next question, first closing a round once ten answers have been counted. Decimal
     * mode goes to Load_Decimal; otherwise integer operands are generated here, with division
     * handled in its own case. On any exception the whole method runs again.
     */
    protected void Load_numbers(Context context, Button b1, Button b2, Button b3, Button b4, TextView tv, String[] num_array, int n_s) {
        // The check runs when the next question is requested, so the tenth answer is shown before
        // the summary alert appears and the counters reset.
        if (wronganswer + correctanswer == 10) {
            Myclass.start_aqain_alert(context, MyApp.Start_again, MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
            wronganswer = 0;
            correctanswer = 0;
        }
        if (!MyApp.int_t_real_f) {
            Load_Decimal(context, b1, b2, b3, b4, tv, num_array, n_s);
        } else {
            try {
                b1.setTag(-1);
                b2.setTag(-1);
                b3.setTag(-1);
                b4.setTag(-1);
                b1.setBackgroundResource(R.drawable.xm_btnblue);
                b2.setBackgroundResource(R.drawable.xm_btnblue);
                b3.setBackgroundResource(R.drawable.xm_btnblue);
                b4.setBackgroundResource(R.drawable.xm_btnblue);
                Button[] btn_ar = {b1, b2, b3, b4};
                long[] btns_result = {-1, -1, -1, -1};
                int number1 = 0, number2 = 0;
                // Addition, subtraction and multiplication share one path. The locals tmp, r, min,
                // max and t_b_ch are declared in this first case and reused by the division case,
                // since a switch body is one scope.
                switch (MyApp.operation) {
                    case "+":
                    case "-":
                    case "×":
                        // Draws an integer in the range; with 10 to 99 a random 0.5 gives 0.5 × 90
                        // + 10 = 55.
                        number1 = (int) (Math.random() * (max1 - min1 + 1) + min1);
                        number2 = (int) (Math.random() * (max2 - min2 + 1) + min2);
                        if (number1 == prevois_number1) {
                            if ((number1 + 1) < max1) {
                                number1++;
                            } else {
                                number1--;
                            }
                        }
                        if (number2 == prevois_number2) {
                            if ((number2 + 1) < max2) {
                                number2++;
                            } else {
                                number2--;
                            }
                        }
                        int tmp;
                        // subtraction puts the larger number first
                        if (MyApp.operation.equals("-")) {
                            if (number1 < number2) {
                                tmp = number1;
                                number1 = number2;
                                number2 = tmp;
                            }
                        }
                        prevois_number2 = number2;
                        prevois_number1 = number1;
                        // The result is a long, so a product of two five-digit operands, up to
                        // 99999 × 99999, is displayed without overflow.
                        long result = Myclass.Get_Result(MyApp.operation, number1, number2, context);
                        f_num = String.valueOf(number1);
                        s_num = String.valueOf(number2);
                        eq_result = String.valueOf(result);
                        arrang_eq();
                        long r;
                        if (MyApp.form_type_c0_r1_l2 == 1) {
                            r = number2;
                        } else if (MyApp.form_type_c0_r1_l2 == 2) {
                            r = number1;
                        } else {
                            r = result;
                        }
                        long min, max;
                        int t_b_ch;
                        min = r - 5;
                        max = r + 5;

                        // Integer distractors may include zero: with r 3, the range becomes 0 to
                        // 13.
                        if (min < 0) {
                            min = 0;
                            max += 5;
                        }

                        t_b_ch = (int) (Math.random() * 4);
                        btn_ar[t_b_ch].setTag(-5);
                        btns_result[t_b_ch] = r;
                        for (int i = 0; i < 4; i++) {
                            if (i == t_b_ch) {
                                btn_ar[i].setText(Myclass.Get_trans_str(String.valueOf(r), num_array, n_s));
                                continue;
                            }
                            while (true) {
                                long rand = (long) (Math.random() * (max - min + 1)) + min;
                                if (r < 0) {
                                    rand = rand * (-1);
                                }
                                if (!Myclass.int_in_array(btns_result, rand)) {
                                    btns_result[i] = rand;
                                    btn_ar[i].setText(Myclass.Get_trans_str(String.valueOf(rand), num_array, n_s));
                                    break;
                                }

                            }
                        }
                        break;
                    // Division uses nonzero operands with the larger first, and its result comes
                    // from Get_ResultFloat, so the quotient can have a decimal part.
                    case "÷":
                        number1 = (int) (Math.random() * (max1 - min1 + 1) + min1);
                        number2 = (int) (Math.random() * (max2 - min2 + 1) + min2);
                        // Zero is lifted to one before the repeat check, so a divisor of zero
                        // never reaches the result.
                        if (number1 == 0) {
                            number1++;
                        }
                        if (number2 == 0) {
                            number2++;
                        }
                        if (number1 == prevois_number1) {
                            if ((number1 + 1) < max1) {
                                number1++;
                            } else {
                                number1--;
                            }
                        }
                        if (number2 == prevois_number2) {
                            if ((number2 + 1) < max2) {
                                number2++;
                            } else {
                                number2--;
                            }
                        }
                        if (number1 < number2) {
                            tmp = number1;
                            number1 = number2;
                            number2 = tmp;
                        }
                        prevois_number2 = number2;
                        prevois_number1 = number1;
                        BigDecimal result2 = Myclass.Get_ResultFloat(MyApp.operation, number1, number2);
                        int r2 = result2.intValue();
                        String m_dec = Myclass.get_decimal_part(String.valueOf(result2));
                        f_num = String.valueOf(number1);
                        s_num = String.valueOf(number2);
                        eq_result = r2 + m_dec;
                        arrang_eq();
                        if (MyApp.form_type_c0_r1_l2 == 1) {
                            r = number2;
                        } else if (MyApp.form_type_c0_r1_l2 == 2) {
                            r = number1;
                        } else {
                            // Only form type 0 asks for the quotient, and only then do the labels
                            // below carry the decimal part m_dec; a hidden operand is a whole
                            // number.
                            r = r2;
                        }
                        min = r - 5;
                        max = r + 5;
                        // The range starts at 1, so with r 2 the distractors come from 1 to 12.
                        if (min < 0) {
                            min = 1;
                            max += 5;
                        }
                        t_b_ch = (int) (Math.random() * 4);
                        btn_ar[t_b_ch].setTag(-5);
                        btns_result[t_b_ch] = r;
                        for (int i = 0; i < 4; i++) {
                            if (i == t_b_ch) {
                                if (MyApp.form_type_c0_r1_l2 == 0) {
                                    btn_ar[i].setText(Myclass.Get_trans_str(r + m_dec, num_array, n_s));
                                } else {
                                    btn_ar[i].setText(Myclass.Get_trans_str(String.valueOf(r), num_array, n_s));
                                }
                                continue;
                            }
                            while (true) {
                                long rand = (long) (Math.random() * (max - min + 1)) + min;
                                if (!Myclass.int_in_array(btns_result, rand)) {
                                    if (MyApp.form_type_c0_r1_l2 == 0) {
                                        btn_ar[i].setText(Myclass.Get_trans_str(rand + m_dec, num_array, n_s));
                                    } else {
                                        btn_ar[i].setText(Myclass.Get_trans_str(String.valueOf(rand), num_array, n_s));
                                    }
                                    btns_result[i] = rand;
                                    break;
                                }
                            }
                        }
                        break;
                }
                // Clearing flag here, as in Load_Decimal, lets the first press on the new question
                // change the score.
                flag = false;
            } catch (Exception e) {
                Load_numbers(context, b1, b2, b3, b4, tv, num_array, n_s);
            }
        }
    }

    //load menu to action bar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.test_num_menu, menu);
        MenuItem m_item = menu.findItem(R.id.menu_voice);
        if (!MyApp.voice_f_mute_t) {
            m_item.setIcon(R.drawable.ic_voice);
        } else {
            m_item.setIcon(R.drawable.ic_mute);
        }
        try {
            // While rating is not unlocked, the star menu item shows a spinning star: a full turn
            // about its center every 2000 ms, repeating forever, in a 48 dp view with 8 dp padding
            // scaled by MyApp.density.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                final MenuItem menu_rate = menu.findItem(R.id.menu_star);
                rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);
                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int p = (int) (MyApp.density * 8);
                myimage.setPadding(p, p, p, p);
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (MyApp.density * 48), (int) (MyApp.density * 48)));
                // Tapping the spinning star stops it, clears the fields that hold it, removes the
                // custom view so the plain item shows, and opens the rating request.
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        try {
                            if (rotate != null) {
                                rotate = null;
                            }
                            if (myimage != null) {
                                myimage.clearAnimation();
                            }
                            if (myimage != null) {
                                myimage = null;
                            }
                            menu_rate.setActionView(null);
                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception ignored) {
                        }
                    }
                });
                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }
        } catch (Exception e) {

        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int itemId = item.getItemId();
            // Opens the numeral-system screen in place of this one and adds it to the back stack,
            // so Back returns here with a newly created view.
            if (itemId == R.id.menu_num_sys) {
                FragmentManager frgmanager = requireActivity().getSupportFragmentManager();
                frgmanager.beginTransaction()
                        .replace(R.id.content_frame, new NumSystemFraq())
                        .addToBackStack(null).commit();

                return true;

            } else if (itemId == R.id.menu_result) {
                // Shows the current round's score without resetting it.
                Myclass.Show_message(requireActivity(), null, MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
                return true;

            } else if (itemId == R.id.menu_voice) {
                // Toggles the shared mute flag and swaps the icon; btn_selection checks this flag
                // before playing sounds.
                if (MyApp.voice_f_mute_t) {
                    item.setIcon(R.drawable.ic_voice);
                    MyApp.voice_f_mute_t = false;
                } else {
                    item.setIcon(R.drawable.ic_mute);
                    MyApp.voice_f_mute_t = true;
                }
                return true;

            } else if (itemId == R.id.menu_up_down) {
                // Switching layout is ignored after a correct answer, while the text view shows
                // ">>" instead of an equation.
                if (!textView1.getText().equals(">>")) {
                    if (!lr_t_ud_f) {
                        lr_t_ud_f = true;

                    } else {
                        lr_t_ud_f = false;
                    }
                    arrang_eq();
                }
                return true;

            } else if (itemId == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;

            } else if (itemId == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;

            } else {

                return super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops playback through the activity and clears references to views, the numeral array
        // and animations, so the fragment does not hold the destroyed view.
        try {
            ((MainActivity) requireActivity()).killsoundBool();
            if (animation != null) {
                animation = null;

            }
            if (rotate != null) {
                rotate = null;
            }
            if (myimage != null) {
                myimage.clearAnimation();
            }
            if (myimage != null) {
                myimage = null;
            }
            if (Num_array != null) {
                Num_array = null;

            }
            if (textView1 != null) {
                textView1 = null;

            }
            if (rotate != null) {
                rotate = null;
            }
        } catch (Exception ignored) {

        }
        super.onDestroyView();
    }
}
