/*
 * Runs a number-pattern quiz: the text view shows three terms of an arithmetic sequence and a "?",
 * and four buttons offer candidates for the next term. onViewCreated chooses the step sizes
 * (arr_move) and start values (arr_num) from MyApp.f_g_n and MyApp.s_g_n, then posts the first
 * Load_nums call. A button tap goes through btn_selection, which marks the choice and, on a
 * correct answer, turns the text into a blinking ">>"; tapping that loads the next round. Button
 * tags carry the round state: -1 means open, -5 marks the right button, and 1 means already tapped
 * or locked. When MyApp.int_t_real_f is false, Load_nums hands each round to Load_Decimal, and
 * after ten scored rounds it shows a summary and resets the counters.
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
import androidx.fragment.app.Fragment;

public class Pattern_Num_Fraq extends Fragment {


    /**
     * Numeral system id read from Myclass; it chooses the font size and is passed to every
     * Get_trans_str call, so all digits shown use that system.
     */
    private int num_sys_id = 0;
    /**
     * Scores only the first tap of each round, because btn_selection checks flag before counting;
     * read by the ten-round check and the result menu.
     */
    private int correctanswer = 0;
    private int wronganswer = 0;
    /**
     * Candidate step sizes; each round draws one at random, so all four terms of a round share
     * that step.
     */
    int[] arr_move;
    /**
     * Candidate start values for integer rounds; unused by Load_Decimal, which draws its start
     * from MyApp.level instead.
     */
    int[] arr_num;
    /**
     * Start value of the previous round, shared by both loaders; -1 lets the first round accept
     * any start value.
     */
    private int prev_num = -1;
    private int max1 = 10;
    private int min1 = 0;
    String[] Num_array;
    /**
     * Set true by the first tap of a round and reset to false at the end of a successful load, so
     * only one answer per round is scored.
     */
    private boolean flag = false;
    /**
     * Blink animation, loaded in the posted runnable before the first round and started on the
     * text view once the right button is tapped.
     */
    private Animation animation;
    /**
     * Spinning star shown in the menu while rating is not unlocked; both references are dropped
     * when it is tapped or the view is destroyed.
     */
    RotateAnimation rotate = null;
    ImageView myimage = null;



    public Pattern_Num_Fraq() {
        // Required empty public constructor
    }


    /**
     * Both parameters are ignored; the result is the same as the no-argument constructor.
     */
    public static Pattern_Num_Fraq newInstance(String param1, String param2) {
        return new Pattern_Num_Fraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.test_num_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext());
        final TextView textView = view.findViewById(R.id.txt);
        final float font_size = MyApp.font_size;
        // Systems 2, 3, 4, 5 and 8 keep the base size; any other system is scaled by 1.5, so a
        // base of 20 becomes 30.
        switch (num_sys_id) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
                Myclass.SetTextSize (textView, font_size);
                break;

            default:
                Myclass.SetTextSize (textView, (float) (font_size * 1.5));
        }
        ((MainActivity) view.getContext()).EnableBackButton(true);
        ((MainActivity)view.getContext()).Set_title("");
        final Button btn1 = view.findViewById (R.id.btn1);
        final Button btn2 = view.findViewById (R.id.btn2);
        final Button btn3 = view.findViewById (R.id.btn3);
        final Button btn4 = view.findViewById (R.id.btn4);
        // Buttons always use 1.5 times the base size, whatever the numeral system.
        final float btn_font_size = (float) (font_size * 1.5);
        Myclass.SetTextSize(btn1, btn_font_size);
        Myclass.SetTextSize(btn2, btn_font_size);
        Myclass.SetTextSize(btn3, btn_font_size);
        Myclass.SetTextSize(btn4, btn_font_size);

        // Level value f_g_n picks the step set; for example 1 gives steps of 2, 3 or 5, and any
        // unlisted value falls back to 2 to 5.
        switch(MyApp.f_g_n) {
            case 0:
                arr_move = new int[]{1};
                break;
            case 1:
                arr_move = new int[]{2, 3, 5};
                break;
            case 2:
                arr_move = new int[]{5, 6, 7, 8, 9, 10};
                break;
            case 3:
                arr_move = new int[]{10, 15, 20, 25, 50, 100};
                break;
            case 4:
                arr_move = new int[]{100, 200, 500, 1000};
                break;
            default:
                arr_move = new int[]{2, 3, 4, 5};
        }

        // s_g_n picks start values; 2 gives the tens, 3 the hundreds, and 0, 1 or anything else
        // gives 1 to 9.
        switch(MyApp.s_g_n) {
            case 2:
                arr_num = new int[]{10, 20, 30, 40, 50, 60, 70, 80, 90};
                break;
            case 3:
                arr_num = new int[]{100, 200, 300, 400, 500, 100};
                break;
            case 0:
            case 1:
            default:
                arr_num = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
        }


            // Posting runs the first round later on the UI thread, after onViewCreated has
            // returned and all listeners below are set.
            btn4.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
                        // load the first set of numbers
                        Load_nums(view.getContext(), btn1, btn2, btn3, btn4, textView, Num_array, num_sys_id);
                    }
                    catch(Exception ex){}
                }
            });

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The text reads ">>" only after a correct answer, so taps on it during a
                        // round do nothing.
                        if (textView.getText().equals(">>")) {
                            textView.clearAnimation();
                            Load_nums(v.getContext(), btn1, btn2, btn3, btn4, textView, Num_array, num_sys_id);
                        }
                    }catch(Exception ex){}
                }
            });

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Tag 1 means this button was already tapped or the round is over, so
                        // repeat taps are ignored and not scored twice.
                        if (!btn1.getTag().equals(1))
                            btn_selection(v.getContext(), btn1, btn1, btn2, btn3, btn4, textView);
                    }catch(Exception ex){}
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!btn2.getTag().equals(1))
                            btn_selection(v.getContext(), btn2, btn1, btn2, btn3, btn4, textView);
                    }catch(Exception ex){}
                }
            });
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(!btn3.getTag().equals(1))
                            btn_selection(v.getContext(), btn3, btn1, btn2, btn3, btn4, textView);
                    }catch(Exception ex){}
                }
            });
            btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(!btn4.getTag().equals(1))
                            btn_selection(v.getContext(), btn4, btn1, btn2, btn3, btn4, textView);
                    }catch(Exception ex){}
                }
            });
    }

    /**
     * Handles a tap on mybtn; the other four buttons are passed so a correct answer can lock them
     * all. A correct tap turns the button green, shows the blinking ">>", plays a sound unless
     * muted and tags every button 1. A wrong tap turns only that button red and locks only it, so
     * the player can keep trying; flag stops later taps from scoring. Example: wrong then right in
     * one round adds 1 to wronganswer and leaves correctanswer unchanged.
     */
    private void btn_selection(Context context, Button mybtn, final Button btn1, final Button btn2,
                                   final Button btn3, final Button btn4, TextView textView) {

        if (mybtn.getTag().equals(-5)) { // if selection is the good
            if (!flag) correctanswer += 1; // correct answers
            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.Add_image_to_words(true, mybtn);
            textView.setText(">>");
            textView.startAnimation(animation);
            if (!MyApp.voice_f_mute_t) ((MainActivity)context).soundBool_play("correct_answer");
            btn1.setTag(1);
            btn2.setTag(1);
            btn3.setTag(1);
            btn4.setTag(1);
            flag = true;
        }
        else {
            if (!flag) wronganswer += 1;   // wrong answers
            mybtn.setBackgroundResource(R.drawable.xm_btnred);
            Myclass.Add_image_to_words(false, mybtn);
            if (!MyApp.voice_f_mute_t) ((MainActivity)context).soundBool_play("wrong");
            mybtn.setTag(1);
            flag = true;
        }
    }
        // after clicking on >> reload new numbers
        protected void Load_nums(final Context context, final Button btn1, final Button btn2, final Button btn3,
                                 final Button btn4, final TextView textView, final String[] Num_array,
                                 final int num_sys_id) {


            // The check runs at the start of the next load, so after the tenth scored round the
            // summary appears when ">>" is tapped; for example 7 right and 3 wrong shows totals 7,
            // 3 and 10, then both counters restart at zero.
            if ((wronganswer + correctanswer) == 10) {
                Myclass.start_aqain_alert(context, MyApp.Start_again, MyApp.Correct_answers + "=" +
                        String.valueOf(correctanswer) + "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer)
                        + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
                wronganswer = 0;
                correctanswer = 0;
            }

            // Integer rounds continue below when MyApp.int_t_real_f is true; otherwise
            // Load_Decimal builds the round and this method does nothing more.
            if (!MyApp.int_t_real_f) Load_Decimal(context, btn1, btn2, btn3, btn4, textView, Num_array, num_sys_id); else {
            try {
                // Reopens every button for the new round by clearing the locks and colours left by
                // btn_selection.
                btn1.setTag(-1);
                btn2.setTag(-1);
                btn3.setTag(-1);
                btn4.setTag(-1);
                btn1.setBackgroundResource(R.drawable.xm_btnblue);
                btn2.setBackgroundResource(R.drawable.xm_btnblue);
                btn3.setBackgroundResource(R.drawable.xm_btnblue);
                btn4.setBackgroundResource(R.drawable.xm_btnblue);
                // Index into arr_move; the step it picks is used for all three shown terms and for
                // the answer.
                int randomNum = (int) (Math.random() * arr_move.length);
                int randomArr = 0;
                // Repeats until the start value differs from the last round's, so two rounds in a
                // row never start the same; this needs arr_num to hold at least two different values.
                while (true) {
                    randomArr = arr_num[(int) (Math.random() * arr_num.length)];
                    if (randomArr != prev_num) {
                        prev_num = randomArr;
                        break;
                    }
                }
                // The first term is randomArr, a value of arr_num. Example: step 5, randomArr 3
                // gives " | 3 | 8 | 13 | ? |".
                textView.setText(Myclass.Get_trans_str(" | " + randomArr + " | " + String.valueOf(arr_move[randomNum] + randomArr) +
                        " | " + String.valueOf(2 * arr_move[randomNum] + randomArr) + " | ? |", Num_array, num_sys_id));

                Button[] buttons = new Button[]{btn1, btn2, btn3, btn4};

                // Slot of the right answer, 0 to 3, so the correct value is spread evenly over the
                // four buttons.
                int randomButt = (int) (Math.random() * 4);
                // Holds the values already placed, so distractors never repeat each other or the
                // answer.
                int[] numbers = new int[]{-1, -1, -1, -1};
                buttons[randomButt].setTag(-5);
                // The answer is the fourth term, start plus three steps; with start 3 and step 5
                // it is 18.
                int correctNum = randomArr + 3 * arr_move[randomNum];
                numbers[randomButt] = correctNum;
                // Distractors are drawn from the 21 integers correctNum - 10 to correctNum + 10
                // inclusive; for 18 that is 8 to 28.
                int from = correctNum - 10;
                int to = correctNum + 10;


                for (int g = 0; g < 4; g++) {
                    if (g == randomButt) {
                        buttons[g].setText(Myclass.Get_trans_str(String.valueOf(numbers[randomButt]), Num_array, num_sys_id));
                    } else {
                        while (true) {
                            int rand1 = (int) (from + Math.random() * (to - from + 1));
                            // skip values already shown on another button
                            if (!Myclass.int_in_array(numbers, rand1)) {
                                numbers[g] = rand1;
                                buttons[g].setText(Myclass.Get_trans_str(String.valueOf(rand1), Num_array, num_sys_id));
                                break;
                            }
                        } // while
                    }
                }    // for
                // Reset only after all four buttons are filled, so the next first tap is scored.
                flag = false;
            } catch (Exception ex) {
                // Any exception while building the round retries the whole load from the start.
                Load_nums(context, btn1, btn2, btn3, btn4, textView, Num_array, num_sys_id);
            }
            }// else
    }// Load_Nums

    /**
     * Builds a decimal round: the start value is drawn from 0 to MyApp.level - 1, and one digit
     * from 1 to 9 follows the point in every term and option. The step is still an integer, so
     * only the whole part changes; start 4, step 2, digit 7 shows "| 4.7 | 6.7 | 8.7 | ? |" with
     * answer 10.7. The redraw loop below needs MyApp.level to allow at least two values to differ
     * from prev_num.
     */
    protected void Load_Decimal(final Context context, final Button btn1, final Button btn2, final Button btn3,
                                final Button btn4, final TextView textView, final String[] Num_array,
                                final int num_sys_id) {

        try {
            btn1.setTag(-1);
            btn2.setTag(-1);
            btn3.setTag(-1);
            btn4.setTag(-1);
            btn1.setBackgroundResource(R.drawable.xm_btnblue);
            btn2.setBackgroundResource(R.drawable.xm_btnblue);
            btn3.setBackgroundResource(R.drawable.xm_btnblue);
            btn4.setBackgroundResource(R.drawable.xm_btnblue);
            int randomNum = (int) (Math.random() * arr_move.length);
            int randomArr = (int) (Math.random() * MyApp.level);
            int afterDecimalPoint = (int) (1 + Math.random() * 9);  // 1 to 9
            // Redraws until the start differs from the previous round's, sharing prev_num with
            // integer rounds.
            while (true) {
                if (randomArr != prev_num) {
                    prev_num = randomArr;
                    break;
                }
                randomArr = (int) (Math.random() * MyApp.level);
            }
            textView.setText(Myclass.Get_trans_str(" | " + randomArr + "." + afterDecimalPoint + " | " +
                            String.valueOf(arr_move[randomNum] + randomArr) + "." + afterDecimalPoint + " | "
                            + String.valueOf(2 * arr_move[randomNum] + randomArr) + "." + afterDecimalPoint + " | ? |"
                    , Num_array, num_sys_id));
            Button[] buttons = new Button[]{btn1, btn2, btn3, btn4};

            int randomButt = (int) (Math.random() * 4);
            int[] numbers = new int[]{-1, -1, -1, -1};
            buttons[randomButt].setTag(-5);
            int correctNum = randomArr + 3 * arr_move[randomNum];
            numbers[randomButt] = correctNum;
            int from = correctNum - 10;
            int to = correctNum + 10;


            for (int g = 0; g < 4; g++) {
                if (g == randomButt) {
                    // Each option gets the round's digit, so every distractor ends like the
                    // answer, for example 10.7 beside 6.7 and 15.7.
                    buttons[g].setText(Myclass.Get_trans_str(String.valueOf(numbers[randomButt]) + "." + afterDecimalPoint, Num_array, num_sys_id));
                } else {
                    while (true) {
                        int rand1 = (int) (Math.random() * (to - from + 1) + from);
                        // skip values already shown on another button
                        if (!Myclass.int_in_array(numbers, rand1)) {
                            numbers[g] = rand1;
                            buttons[g].setText(Myclass.Get_trans_str(String.valueOf(rand1) + "." + afterDecimalPoint, Num_array, num_sys_id));
                            break;
                        }
                    } // while
                }
            }    // for
            // As in Load_nums, scoring reopens only after the round is fully built.
            flag = false;
        } catch (Exception ex) {
            // On exception the decimal round is rebuilt from the start.
            Load_Decimal(context, btn1, btn2, btn3, btn4, textView, Num_array, num_sys_id);
        }
    }   // Load_Decimal

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.test_menu, menu);
        final MenuItem menu_voice = menu.findItem(R.id.menu_voice);
        // The voice icon mirrors MyApp.voice_f_mute_t, the flag btn_selection checks before
        // playing sounds.
        if (!MyApp.voice_f_mute_t) menu_voice.setIcon(R.drawable.ic_voice);
        else menu_voice.setIcon(R.drawable.ic_mute);

        try {
            // While rating is not unlocked, the star item is replaced by an image view turning
            // once every 2 seconds, around its centre, forever.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                final MenuItem menu_rate = menu.findItem(R.id.menu_star);
                rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);
                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // 48 dp square with 8 dp padding, converted to pixels through MyApp.density; at
                // density 2 that is 96 px and 16 px.
                final int widthHeight = (int) (MyApp.density * 48);
                final int dm = (int) (8 * MyApp.density);
                myimage.setPadding(dm, dm, dm, dm);
                myimage.setLayoutParams(new ViewGroup.LayoutParams(widthHeight, widthHeight));
                // A tap stops the spin, removes the custom view so the plain star item shows
                // again, and asks for a rating.
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (rotate != null) rotate = null;
                            if (myimage != null) myimage.clearAnimation();
                            if (myimage != null) myimage = null;
                            menu_rate.setActionView(null);
                            Myclass.request_stars(requireActivity(), true);
                        }catch(Exception ex){}
                    }
                });
                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }// if
        }catch(Exception ex){}
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Menu actions: the numeral-system item opens NumSystemFraq on the back stack, and the result
     * item shows the counters without resetting them. The voice item toggles the shared mute flag
     * and its icon, while star and share call Myclass helpers. Anything else, or any exception,
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {
            int menu_id = item.getItemId();
            if (menu_id == R.id.menu_num_sys) {
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                return true;
            } else if (menu_id == R.id.menu_result) {
                Myclass.Show_message(requireActivity(), null, MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n"
                        + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
                return true;
            } else if (menu_id == R.id.menu_voice) {
                if (MyApp.voice_f_mute_t) {
                    item.setIcon(R.drawable.ic_voice);
                    MyApp.voice_f_mute_t = false;
                } else {
                    item.setIcon(R.drawable.ic_mute);
                    MyApp.voice_f_mute_t = true;
                }
                return true;
            } else if (menu_id == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            } else if (menu_id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }catch(Exception ex){
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stops sound through MainActivity, clears the star animation and drops the arrays and
     * animations; onViewCreated rebuilds all of them when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        try {
            ((MainActivity) requireActivity()).killsoundBool();
            if(animation != null) animation = null;
            if (rotate != null) rotate = null;
            if (myimage != null ) myimage.clearAnimation();
            if (myimage != null ) myimage = null;

            if (Num_array != null) Num_array = null;
            if (arr_move != null) arr_move = null;
            if (arr_num != null) arr_num = null;
        }catch(Exception ex){}
        super.onDestroyView();
    }
}
