/*
 * Runs a multiple-choice arithmetic drill. Each question joins four random operands with three
 * random operators and evaluates them with multiplication and division before addition and
 * subtraction. The answer goes on one of four buttons, next to three distinct decoys. Button tags
 * carry the state: -1 means open, -5 marks the correct button, and 1 means closed to clicks. Only
 * the first click on a question is scored; a correct pick shows a blinking ">>" that loads the
 * next question, and after every ten scored questions a summary alert appears and the counters
 * reset.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class Test_multi_oper_Fraq extends Fragment {
    /**
     * Numeral symbols for the chosen number system; every string shown on screen passes through
     * Myclass.Get_trans_str together with this array and num_sys_id.
     */
    String[] Num_array;
    private int num_sys_id = 0;
    /**
     * Scores for the current round of ten; Load_nums resets both once their sum reaches 10, and
     * the result menu item shows them.
     */
    private int correctanswer = 0;
    private int wronganswer = 0;
    /**
     * False while a question is open; the first button click sets it true, so later clicks on the
     * same question still change colors but leave the counters alone.
     */
    private boolean flag = false;//for finish selection
    /**
     * Blink animation for the ">>" prompt, loaded in the posted Runnable in onViewCreated.
     */
    private Animation animation;
    /**
     * Spinning star shown as a menu action view; both this and myimage stay null when rating is
     * already unlocked.
     */
    RotateAnimation rotate = null;
    ImageView myimage = null;

    /**
     * Operators are picked by random index, and the evaluation loops compare against these same
     * literal strings, so any change here must match there.
     */
    String[] arr_oper;

    /**
     * Both parameters are ignored and a plain instance is returned.
     */
    public static Test_multi_oper_Fraq newInstance(String param1, String param2) {
        return new Test_multi_oper_Fraq();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.test_num_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = view.getContext();
        //get number system
        num_sys_id = Myclass.Get_num_sys_id(context);
        //get number array
        Num_array = Myclass.Get_Numeral_array(num_sys_id, context);
        final Button btn1 = view.findViewById(R.id.btn1);
        final Button btn2 = view.findViewById(R.id.btn2);
        final Button btn3 = view.findViewById(R.id.btn3);
        final Button btn4 = view.findViewById(R.id.btn4);

        final TextView textView1 = view.findViewById(R.id.txt);

        float font_size = MyApp.font_size;


        // Number systems 2, 3, 4, 5 and 8 keep the base size for the question text; every other id
        // gets 1.5 times that size, the same factor the buttons use below.
        if (num_sys_id == 2 || num_sys_id == 3 || num_sys_id == 4 || num_sys_id == 5 || num_sys_id == 8) {
            Myclass.SetTextSize(textView1, font_size);
        } else {
            Myclass.SetTextSize(textView1, (float) (font_size * 1.5));
        }

        // enable back button
        ((MainActivity) view.getContext()).EnableBackButton(true);
        ((MainActivity) view.getContext()).Set_title("");


        Myclass.SetTextSize(btn1, (float) (font_size * 1.5));
        Myclass.SetTextSize(btn2, (float) (font_size * 1.5));
        Myclass.SetTextSize(btn3, (float) (font_size * 1.5));
        Myclass.SetTextSize(btn4, (float) (font_size * 1.5));
        arr_oper = new String[]{"+", "-", "×", "÷"};

        // The blink animation and the first question are loaded in a Runnable posted on btn4, so
        // they run after the current pass; any exception thrown there is swallowed.
        btn4.post(new Runnable() {
            @Override
            public void run() {
                try {
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
                    Load_nums(view.getContext(), btn1, btn2, btn3, btn4, textView1, Num_array, num_sys_id);
                } catch (Exception ex) {

                }
            }
        });


        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The question text doubles as a next control: clicks act only while it shows
                    // ">>", which btn_selection sets after a correct pick.
                    if (textView1.getText().equals(">>")) {
                        textView1.clearAnimation();
                        Load_nums(v.getContext(), btn1, btn2, btn3, btn4, textView1, Num_array, num_sys_id);
                    }
                } catch (Exception ex) {

                }
            }
        });


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tag 1 marks a button already tried, or every button once the question is
                    // solved, so such clicks are ignored.
                    if (!btn1.getTag().equals(1)) {
                        btn_selection(v.getContext(), btn1, btn1, btn2, btn3, btn4, textView1);

                    }
                } catch (Exception ex) {

                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!btn2.getTag().equals(1)) {
                        btn_selection(v.getContext(), btn2, btn1, btn2, btn3, btn4, textView1);

                    }
                } catch (Exception ex) {

                }
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!btn3.getTag().equals(1)) {
                        btn_selection(v.getContext(), btn3, btn1, btn2, btn3, btn4, textView1);

                    }
                } catch (Exception ex) {

                }
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!btn4.getTag().equals(1)) {
                        btn_selection(v.getContext(), btn4, btn1, btn2, btn3, btn4, textView1);

                    }
                } catch (Exception ex) {

                }
            }
        });

    }

    /**
     * Judges a click on mybtn against the tag -5 set by Load_nums. A correct pick closes all four
     * buttons and turns the text into a blinking ">>"; a wrong pick closes only that button, so
     * the user keeps trying until the right one is found. The counters move only on the first
     * click because flag becomes true after either outcome, so clicking wrong and then right adds
     * one to wronganswer and nothing to correctanswer.
     */
    private void btn_selection(final Context context, final Button mybtn, final Button btn1, final Button btn2, final Button btn3, final Button btn4, final TextView textView1) {
        if (mybtn.getTag().equals(-5)) {
            if (!flag) {
                correctanswer++;
            }
            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.Add_image_to_words(true, mybtn);

            textView1.setText(">>");
            textView1.startAnimation(animation);
            // voice_f_mute_t true means muted; the sound plays only when it is false.
            if (!MyApp.voice_f_mute_t) {
                ((MainActivity) context).soundBool_play("correct_answer");
            }

            btn1.setTag(1);
            btn2.setTag(1);
            btn3.setTag(1);
            btn4.setTag(1);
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
     * Builds the next question in whole-number mode, or hands off to Load_Decimal when
     * MyApp.int_t_real_f is false. Because each question adds exactly one to a counter before ">>"
     * can be clicked, the sum reaches 10 after ten questions.
     */
    protected void Load_nums(final Context context, final Button btn1, final Button btn2, final Button btn3, final Button btn4, final TextView textView1, String[] Num_array, int num_sys_id) {
        // Runs before the new question is built, so the summary shows the finished round's totals,
        // and then both counters reset.
        if (wronganswer + correctanswer == 10) {
            Myclass.start_aqain_alert(context, MyApp.Start_again, MyApp.Correct_answers + "=" + correctanswer + "\n" + MyApp.Wrong_answers + "=" + wronganswer + "\n" + MyApp.Total_answers + "=" + (wronganswer + correctanswer));
            wronganswer = 0;
            correctanswer = 0;

        }
        //get int or float
        if (!MyApp.int_t_real_f) {
            Load_Decimal(context, btn1, btn2, btn3, btn4, textView1, Num_array, num_sys_id);
            return;
        }


        try {

            // All buttons are reopened (tag -1) and turned blue before the new answer is placed.
            btn1.setTag(-1);
            btn2.setTag(-1);
            btn3.setTag(-1);
            btn4.setTag(-1);

            btn1.setBackgroundResource(R.drawable.xm_btnblue);
            btn2.setBackgroundResource(R.drawable.xm_btnblue);
            btn3.setBackgroundResource(R.drawable.xm_btnblue);
            btn4.setBackgroundResource(R.drawable.xm_btnblue);

            Button[] arr_btns = {btn1, btn2, btn3, btn4};
            // Operands are whole numbers 1 to 9: random()*9 lies in 0.0 up to but not including 9,
            // the cast gives 0..8, and one is added.
            int num1 = (int) (Math.random() * 9);
            num1 = num1 + 1;
            int num2 = (int) (Math.random() * 9);
            num2 = num2 + 1;
            int num3 = (int) (Math.random() * 9);
            num3 = num3 + 1;
            int num4 = (int) (Math.random() * 9);
            num4 = num4 + 1;

            // Each operator is an independent random index 0..3, so repeats such as three "+"
            // signs are possible.
            int oper1 = (int) (Math.random() * arr_oper.length);
            int oper2 = (int) (Math.random() * arr_oper.length);
            int oper3 = (int) (Math.random() * arr_oper.length);

            textView1.setText(Myclass.Get_trans_str(num1 + arr_oper[oper1] + num2 + arr_oper[oper2] + num3 + arr_oper[oper3] + num4, Num_array, num_sys_id));

            // Operands and operators are kept as parallel lists: operator k sits between arrans[k]
            // and arrans[k+1].
            float[] arrans = {num1, num2, num3, num4};
            List<String> vec = new ArrayList<String>();

            vec.add(arr_oper[oper1]);
            vec.add(arr_oper[oper2]);
            vec.add(arr_oper[oper3]);

            // multiplication and division first
            boolean was_change = false;
            // Each pass folds the leftmost × or ÷ into arrans[i], drops that operator, removes the
            // right operand (now at i after the i++), and restarts from the left. For 2+3×4-1 this
            // loop leaves arrans [2,12,1] with operators [+,-].
            do {

                was_change = false;
                for (int i = 0; i < vec.size(); i++) {
                    if (vec.get(i).equals("×") || vec.get(i).equals("÷")) {
                        if (vec.get(i).equals("×")) {
                            arrans[i] = arrans[i] * arrans[i + 1];
                        } else {
                            arrans[i] = arrans[i] / arrans[i + 1];
                        }
                        vec.remove(i);
                        i++;
                        arrans = removeItem(arrans, i);
                        was_change = true;
                        break;
                    }

                }
            } while (was_change);

            // then addition and subtraction
            do {

                was_change = false;
                // The same leftmost fold for + and - keeps left-to-right order: [2,12,1] with
                // [+,-] becomes [14,1] and then [13].
                for (int i = 0; i < vec.size(); i++) {
                    if (vec.get(i).equals("+") || vec.get(i).equals("-")) {
                        if (vec.get(i).equals("+")) {
                            arrans[i] = arrans[i] + arrans[i + 1];
                        } else {
                            arrans[i] = arrans[i] - arrans[i + 1];
                        }
                        vec.remove(i);
                        i++;
                        arrans = removeItem(arrans, i);
                        was_change = true;
                        break;
                    }

                }
            } while (was_change);

            String decimal_val = "";
            // After both loops arrans holds a single value, the full result.
            float var_ans = arrans[0];
            // A non-integer result is truncated toward zero to one decimal: 7÷3 = 2.333… gives
            // (int)23.33 = 23, and 23/10 = 2.3.
            if (var_ans == (int) var_ans) {
                decimal_val = "";
            } else {
                var_ans = (float) ((int) (var_ans * 10)) / 10;
                // decimal_val is taken from the string form of the truncated result and is reused
                // on every decoy.
                decimal_val = Myclass.get_decimal_part(String.valueOf(var_ans));
            }
            // Integer part of the answer; the other buttons show their own integer part with
            // decimal_val, if any, appended unchanged.
            int var_ans_int = (int) var_ans;


            //random pos answer 0 to 3
            int rand_pos = (int) (Math.random() * 4);


            // Tag -5 marks the correct button for btn_selection; the other buttons keep -1.
            arr_btns[rand_pos].setTag(-5);

            // Holds each button's integer part so that decoys differ from the answer and from each
            // other; unfilled slots hold -1.
            int[] arr_len_unique_num = {-1, -1, -1, -1};

            arr_len_unique_num[rand_pos] = var_ans_int;

            //random from var
            int min_rand = var_ans_int - 5;
            // Decoys are drawn from answer-5 to answer+10 inclusive, 16 values; an answer of 13
            // gives candidates 8 to 23.
            int max_rand = var_ans_int + 10;

            for (int i = 0; i < 4; i++) {
                if (i == rand_pos) {
                    if (decimal_val.equals("")) {
                        arr_btns[i].setText(Myclass.Get_trans_str(String.valueOf(var_ans_int), Num_array, num_sys_id));
                    } else {
                        // The whole value, as an integer part of 0 would drop the minus of -0.5.
                        arr_btns[i].setText(Myclass.Get_trans_str(String.valueOf(var_ans), Num_array, num_sys_id));
                    }

                } else {
                    //random num(s)
                    do {
                        // Redraws until the value is not already in arr_len_unique_num; at most
                        // four distinct values are excluded out of sixteen, so a free one always
                        // exists.
                        int rand_num_int = (int) (Math.random() * (max_rand - min_rand + 1) + min_rand);
                        if (!Myclass.int_in_array(arr_len_unique_num, rand_num_int)) {
                            arr_len_unique_num[i] = rand_num_int;

                            if (decimal_val.equals("")) {
                                arr_btns[i].setText(Myclass.Get_trans_str(String.valueOf(rand_num_int), Num_array, num_sys_id));
                            } else {
                                // A decoy carries the answer's decimal part, so only the integer
                                // part tells it apart from the answer.
                                arr_btns[i].setText(Myclass.Get_trans_str(rand_num_int + decimal_val, Num_array, num_sys_id));
                            }

                            break;
                        }
                    } while (true);
                }
            }
            // Reopens scoring for the new question.
            flag = false;

        } catch (Exception ex) {
            // Any exception retries with a fresh question by calling this method again, which also
            // re-runs the ten-question check.
            Load_nums(context, btn1, btn2, btn3, btn4, textView1, Num_array, num_sys_id);
        }


    }

    /**
     * Returns a new array one element shorter, without index pos, keeping the order of the rest.
     * pos must be a valid index; otherwise every element is copied into the shorter array and the
     * write overflows.
     */
    public static float[] removeItem(float[] arr_int, int pos) {
        float[] new_arr_int = new float[arr_int.length - 1];

        int j = 0;
        for (int i = 0; i < arr_int.length; i++) {
            if (i != pos) {
                new_arr_int[j++] = arr_int[i];
            }
        }
        return new_arr_int;
    }

    /**
     * Follows the same flow as the whole-number path, but its operands carry one decimal digit. It
     * does not run the ten-question check itself; Load_nums does that before delegating here.
     */
    protected void Load_Decimal(final Context context, final Button btn1, final Button btn2, final Button btn3, final Button btn4, final TextView textView1, String[] Num_array, int num_sys_id) {
        try {

            btn1.setTag(-1);
            btn2.setTag(-1);
            btn3.setTag(-1);
            btn4.setTag(-1);

            btn1.setBackgroundResource(R.drawable.xm_btnblue);
            btn2.setBackgroundResource(R.drawable.xm_btnblue);
            btn3.setBackgroundResource(R.drawable.xm_btnblue);
            btn4.setBackgroundResource(R.drawable.xm_btnblue);

            Button[] arr_btns = {btn1, btn2, btn3, btn4};


            // operands from 1 to 10, cut to one decimal digit
            float num1 = (float) (Math.random() * 9 + 1);
            // Truncates to one decimal: 4.5678 becomes 45/10 = 4.5, so operands range from 1.0 to
            // 9.9.
            num1 = (float) ((int) (num1 * 10)) / 10;
            float num2 = (float) (Math.random() * 9 + 1);
            num2 = (float) ((int) (num2 * 10)) / 10;
            float num3 = (float) (Math.random() * 9 + 1);
            num3 = (float) ((int) (num3 * 10)) / 10;
            float num4 = (float) (Math.random() * 9 + 1);
            num4 = (float) ((int) (num4 * 10)) / 10;

            int oper1 = (int) (Math.random() * arr_oper.length);
            int oper2 = (int) (Math.random() * arr_oper.length);
            int oper3 = (int) (Math.random() * arr_oper.length);


            // Float concatenation keeps ".0" on whole values, for example "3.0+4.5×2.1-7.0".
            textView1.setText(Myclass.Get_trans_str(num1 + arr_oper[oper1] + num2 + arr_oper[oper2] + num3 + arr_oper[oper3] + num4, Num_array, num_sys_id));

            float[] arrans = {num1, num2, num3, num4};
            List<String> vec = new ArrayList<String>();

            vec.add(arr_oper[oper1]);
            vec.add(arr_oper[oper2]);
            vec.add(arr_oper[oper3]);


            // multiplication and division first
            boolean was_change = false;
            // Leftmost-first fold of × and ÷, as in Load_nums, removing the right operand after
            // each step.
            do {

                was_change = false;
                for (int i = 0; i < vec.size(); i++) {
                    if (vec.get(i).equals("×") || vec.get(i).equals("÷")) {
                        if (vec.get(i).equals("×")) {
                            arrans[i] = arrans[i] * arrans[i + 1];
                        } else {
                            arrans[i] = arrans[i] / arrans[i + 1];
                        }
                        vec.remove(i);
                        i++;
                        arrans = removeItem(arrans, i);
                        was_change = true;
                        break;
                    }

                }
            } while (was_change);


            // then addition and subtraction
            do {

                was_change = false;
                // Then + and - are folded left to right until only one value remains in arrans.
                for (int i = 0; i < vec.size(); i++) {
                    if (vec.get(i).equals("+") || vec.get(i).equals("-")) {
                        if (vec.get(i).equals("+")) {
                            arrans[i] = arrans[i] + arrans[i + 1];
                        } else {
                            arrans[i] = arrans[i] - arrans[i + 1];
                        }
                        vec.remove(i);
                        i++;
                        arrans = removeItem(arrans, i);
                        was_change = true;
                        break;
                    }

                }
            } while (was_change);


            String decimal_val = "";
            float var_ans = arrans[0];
            // Results with a fractional part are truncated to one decimal: 4.5÷2.0 = 2.25 gives
            // 22/10 = 2.2.
            if (var_ans == (int) var_ans) {
                decimal_val = "";
            } else {
                var_ans = (float) ((int) (var_ans * 10)) / 10;
                decimal_val = Myclass.get_decimal_part(String.valueOf(var_ans));
            }
            int var_ans_int = (int) var_ans;


            //random pos answer 0 to 3
            int rand_pos = (int) (Math.random() * 4);


            // The correct button is tagged -5 and its integer part is reserved in
            // arr_len_unique_num so that no decoy repeats it.
            arr_btns[rand_pos].setTag(-5);

            int[] arr_len_unique_num = {-1, -1, -1, -1};

            arr_len_unique_num[rand_pos] = var_ans_int;

            //random from var
            int min_rand = var_ans_int - 5;
            int max_rand = var_ans_int + 10;

            for (int i = 0; i < 4; i++) {
                if (i == rand_pos) {
                    if (decimal_val.equals("")) {
                        arr_btns[i].setText(Myclass.Get_trans_str(String.valueOf(var_ans_int), Num_array, num_sys_id));
                    } else {
                        // The whole value, as an integer part of 0 would drop the minus of -0.5.
                        arr_btns[i].setText(Myclass.Get_trans_str(String.valueOf(var_ans), Num_array, num_sys_id));
                    }

                    continue;
                } else {
                    //random num(s)
                    do {
                        // Decoys are drawn from answer-5 to answer+10 and redrawn until unique,
                        // then get the answer's decimal part appended.
                        int rand_num_int = (int) (Math.random() * (max_rand - min_rand + 1) + min_rand);
                        if (!Myclass.int_in_array(arr_len_unique_num, rand_num_int)) {
                            arr_len_unique_num[i] = rand_num_int;

                            if (decimal_val.equals("")) {
                                arr_btns[i].setText(Myclass.Get_trans_str(String.valueOf(rand_num_int), Num_array, num_sys_id));
                            } else {
                                arr_btns[i].setText(Myclass.Get_trans_str(rand_num_int + decimal_val, Num_array, num_sys_id));
                            }
                            break;
                        }
                    } while (true);
                }
            }
            // Reopens scoring for the new question.
            flag = false;

        } catch (Exception ex) {
            // Any exception retries with a fresh decimal question; the ten-question check is not
            // repeated on this path.
            Load_Decimal(context, btn1, btn2, btn3, btn4, textView1, Num_array, num_sys_id);
        }

    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The voice item's icon reflects the shared mute flag each time the menu is built.
        inflater.inflate(R.menu.test_menu, menu);
        // For mute and no mute icon
        MenuItem item = menu.findItem(R.id.menu_voice);
        if (!MyApp.voice_f_mute_t) {
            item.setIcon(R.drawable.ic_voice);
        } else {
            item.setIcon(R.drawable.ic_mute);
        }
        // for request star
        try {
            // Only when rating is not unlocked is the star item replaced by a rotating image: 48
            // dp square with 8 dp padding, turning once every 2 seconds, without end.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                final MenuItem menu_rate = menu.findItem(R.id.menu_star);
                rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);
                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                myimage.setPadding((int) (8 * MyApp.density), (int) (8 * MyApp.density), (int) (8 * MyApp.density), (int) (8 * MyApp.density));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        (int) (48 * MyApp.density),
                        (int) (48 * MyApp.density));
                myimage.setLayoutParams(params);
                // A click stops the spin, drops the references, removes the action view, and then
                // asks for a rating.
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        } catch (Exception ex) {

                        }
                    }
                });
                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }
        } catch (Exception ex) {

        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu_item) {//menu item selected
        int id = 0;
        try {
            id = menu_item.getItemId();
            // The number-system screen replaces the content frame and is added to the back stack,
            // so Back returns to this drill.
            if (id == R.id.menu_num_sys) {
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                return true;
            }

            // Shows the counts of the current round, which reset only after ten questions.
            if (id == R.id.menu_result) {
                Myclass.Show_message(requireActivity(), null, MyApp.Correct_answers + "=" + correctanswer + "\n" + MyApp.Wrong_answers + "=" + wronganswer + "\n" + MyApp.Total_answers + "=" + (wronganswer + correctanswer));
                return true;
            }

            // Toggles the shared mute flag and its icon; btn_selection reads the flag on every
            // click.
            if (id == R.id.menu_voice) {
                //for set mute and no mute in menu setting
                if (MyApp.voice_f_mute_t) {
                    menu_item.setIcon(R.drawable.ic_voice);
                    MyApp.voice_f_mute_t = false;
                } else {
                    menu_item.setIcon(R.drawable.ic_mute);
                    MyApp.voice_f_mute_t = true;
                }
                return true;
            }
            if (id == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            }
            if (id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            }
        } catch (Exception ex) {
        }
        return super.onOptionsItemSelected(menu_item);
    }

    @Override
    public void onDestroyView() {
        // Stops sounds and drops references to the animations, image and arrays; any exception is
        // ignored so that super.onDestroyView still runs.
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

            if (arr_oper != null) {
                arr_oper = null;
            }
        } catch (Exception ex) {

        }
        super.onDestroyView();
    }
}
