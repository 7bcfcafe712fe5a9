/*
 * Runs a ten-question fraction quiz. The prompt shows num2 copies of one symbol in a near-square
 * grid with the first num1 of them set apart, and four buttons are each given a numerator and
 * denominator, one of them num1 over num2. Load_nums builds each question, btn_selection scores a
 * tap, and soundBool_play gives audio feedback unless the shared mute flag is set. View tags carry
 * the state between them: a button tagged -5 is the right answer, -1 is open and 1 is already
 * used, while a prompt tagged 1 lets a tap load the next question. Only the first tap of a
 * question is counted, and after ten counted answers a summary alert is shown and the counts
 * reset.
 */
package hosy.learnMath;

import android.content.Context;
import android.media.MediaPlayer;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class Test_simple_Frac_Fraq extends Fragment {
    /**
     * Score counters. btn_selection adds to one of them only on the first tap of a question, and
     * Load_nums zeroes both once their sum reaches ten.
     */
    private int correctanswer = 0;
    private int wronganswer = 0;
    /**
     * Numbers of the previous question, stored after ordering, so Load_nums can nudge an immediate
     * repeat; -1 matches no generated value, since those are always 1 to 19.
     */
    private int prevois_num1 = -1;
    private int prevois_num2 = -1;
    /**
     * Guards soundBool_play so a tap during playback plays nothing. It is cleared on completion,
     * on error, on exception and at each new question.
     */
    private boolean busy_true_or_not_false = false;
    /**
     * Set by the first tap of a question so later taps change colours but not the counts;
     * Load_nums clears it.
     */
    private boolean flag = false;
    /**
     * The single live MediaPlayer, or null; killMediaPlayer stops and releases it before a new one
     * is created.
     */
    private MediaPlayer player1 = null;
    /**
     * Blink animation loaded in the posted runnable and started on the prompt after a right
     * answer.
     */
    Animation animation;
    String[] symbol_arr, Num_array;
    int num_sys_id;
    /**
     * Spinning star shown in the menu while rating is not unlocked; both references are dropped
     * when it is tapped or the view is destroyed.
     */
    RotateAnimation rotate = null;
    ImageView my_imageView = null;
    /**
     * Decides in arrang_eq between colouring the marked symbols and swapping them for another
     * symbol.
     */
    private boolean isHighTextContrastEnabled = false;

    /**
     * Both parameters are ignored; the quiz takes no arguments.
     */
    public static Test_simple_Frac_Fraq newInstance(String param1, String param2) {
        return new Test_simple_Frac_Fraq();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test_simple_frac_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isHighTextContrastEnabled = Myclass.isHighTextContrastEnabled(view.getContext());
        final TextView textView1 = view.findViewById(R.id.txt);

        float size = MyApp.font_size;
        // Symbol set for the grid. arrang_eq picks one symbol per question and, in high contrast
        // mode, a neighbour of it for the marked part.
        symbol_arr = new String[]{"O", "@", "#", "A"};

        textView1.setTextColor(getResources().getColor(R.color.myblack));
        Myclass.SetTextSize(textView1, size * 2);
        ((MainActivity) view.getContext()).EnableBackButton(true);
        ((MainActivity) view.getContext()).Set_title("");
        // The numeral system and its digit array are passed to every answer button through
        // SetParameters.
        num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext());
        final CenterTextView btn1 = view.findViewById(R.id.btn1);
        final CenterTextView btn2 = view.findViewById(R.id.btn2);
        final CenterTextView btn3 = view.findViewById(R.id.btn3);
        final CenterTextView btn4 = view.findViewById(R.id.btn4);
        Myclass.SetTextSize(btn1, (float) (size * 1.5));
        Myclass.SetTextSize(btn2, (float) (size * 1.5));
        Myclass.SetTextSize(btn3, (float) (size * 1.5));
        Myclass.SetTextSize(btn4, (float) (size * 1.5));
        // The prompt works as a next button only after btn_selection tags it 1 for a right answer;
        // Load_nums sets the tag back to 0.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView1.getTag().equals(1)) {
                    textView1.clearAnimation();
                    Load_nums(v.getContext(), btn1, btn2, btn3, btn4, textView1);
                }
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button tagged 1 was already tapped in this question, or the question is
                // solved, so the tap is ignored; the other three listeners follow the same rule.
                if (!btn1.getTag().equals(1)) {
                    btn_selection(v.getContext(), 0, btn1, btn1, btn2, btn3, btn4, textView1);
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btn2.getTag().equals(1)) {
                    btn_selection(v.getContext(), 1, btn2, btn1, btn2, btn3, btn4, textView1);
                }
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btn3.getTag().equals(1)) {
                    btn_selection(v.getContext(), 2, btn3, btn1, btn2, btn3, btn4, textView1);
                }
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btn4.getTag().equals(1)) {
                    btn_selection(v.getContext(), 3, btn4, btn1, btn2, btn3, btn4, textView1);
                }
            }
        });

        // Posted so the first question is built after the view is attached. The blink animation is
        // loaded first because btn_selection starts it. Any exception is swallowed.
        btn4.post(new Runnable() {
            @Override
            public void run() {
                try {
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
                    Load_nums(view.getContext(), btn1, btn2, btn3, btn4, textView1);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Plays the right or wrong sound without overlap. While busy it returns at once; otherwise it
     * releases any previous player and creates a new one. Any word other than "correct_answer"
     * plays the wrong sound. The busy flag is released by the completion or error listener, or by
     * the catch when creation or start fails.
     */
    public void soundBool_play(final Context context, String general_word) {

        try {
            if (busy_true_or_not_false) {
                return;
            }
            busy_true_or_not_false = true;
            killMediaPlayer();
            if (general_word.equals("correct_answer")) {
                player1 = MediaPlayer.create(context, R.raw.correctanswer);
            } else {
                player1 = MediaPlayer.create(context, R.raw.wronganwser);
            }
            player1.start();
            player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    killMediaPlayer();
                    busy_true_or_not_false = false;
                }
            });
            // Returning false makes MediaPlayer also call the completion listener, whose
            // killMediaPlayer then finds player1 already null.
            player1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (player1 != null) {
                        killMediaPlayer();
                    }
                    busy_true_or_not_false = false;
                    return false;
                }
            });
        } catch (Exception e) {
            busy_true_or_not_false = false;
        }

    }

    /**
     * Scores one tap, recognising the right button by its tag -5. Example: a wrong tap and then a
     * right one in the same question add 1 to wronganswer and nothing to correctanswer, because
     * the first tap set flag.
     */
    private void btn_selection(Context context, int i, CenterTextView mybtn, CenterTextView btn1,
                               CenterTextView btn2, CenterTextView btn3, CenterTextView btn4, TextView textView1) {

        if (mybtn.getTag().equals(-5)) {
            if (!flag) {
                correctanswer += 1;
            }
            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            // Tagging the prompt 1 lets its click listener load the next question, and the
            // blinking ">>" shows that it can be tapped.
            textView1.setTag(1);
            textView1.setText(">>");
            textView1.startAnimation(animation);
            if (!MyApp.voice_f_mute_t) {
                soundBool_play(context, "correct_answer");
            }
            // All four buttons are locked, so no further tap is scored or recoloured until
            // Load_nums reopens them with -1.
            btn1.setTag(1);
            btn2.setTag(1);
            btn3.setTag(1);
            btn4.setTag(1);
            flag = true;
        } else {
            if (!flag) {
                wronganswer += 1;
            }
            mybtn.setBackgroundResource(R.drawable.xm_btnred);
            if (!MyApp.voice_f_mute_t) {
                soundBool_play(context, "wrong");
            }
            // Only the wrong button is locked, so the player can still try the others; those later
            // taps are not counted.
            mybtn.setTag(1);
            flag = true;
        }
    }

    /**
     * Fills the prompt with num2 copies of one random symbol in rows of size = ceil(sqrt(num2))
     * and sets apart the first num1 of them. Example: num2 = 10 gives size 4 and rows of 4, 4 and
     * 2. coll holds the next column, so a newline follows every size-th symbol; trim removes the
     * trailing one when the last row is full, as with num2 = 9 and size 3.
     */
    private void arrang_eq(Context context, TextView textView1, int num1, int num2) {
        int symbol_id = (int) (Math.random() * symbol_arr.length);
        int size = (int) Math.ceil(Math.sqrt(num2));
        String txt = "";
        int coll = 1;
        for (int n = 0; n < num2; n++) {
            txt += symbol_arr[symbol_id];
            coll++;
            if (coll > size) {
                txt += "\n";
                coll = 1;
            }
        }

        txt = txt.trim();
        // Turns the symbol count into a character count by adding the newlines it spans. Example:
        // num1 = 5 in rows of 4 gives 5 + 1 = 6 characters, and 4 in rows of 2 gives 4 + 1 = 5.
        int len = (int) Math.floor((num1 - 1) / size);
        num1 = num1 + len;
        textView1.setText(null);
        // Normal mode colours the first num1 characters through differet_color. High contrast mode
        // instead replaces those characters, skipping newlines, with a different symbol, so the
        // marked part differs in shape rather than colour.
        if (!isHighTextContrastEnabled) {
            textView1.setText(Myclass.differet_color(txt, context, num1), TextView.BufferType.SPANNABLE);
        } else {
            // The replacement is the next symbol in symbol_arr, or the previous one when the
            // chosen symbol is the last. Example: symbol_id 3 gives last = 2.
            int last = symbol_id < symbol_arr.length - 1 ? symbol_id + 1 : symbol_id - 1;
            char c = symbol_arr[last].charAt(0);
            StringBuilder temp = new StringBuilder(txt);
            for (int i = 0; i < num1; i++) {
                if (txt.charAt(i) != '\n') {
                    temp.setCharAt(i, c);
                }
            }
            textView1.setText(String.valueOf(temp));
        }
    }

    /**
     * Starts a new question. It shows and resets the score after ten counted answers, reopens and
     * recolours the buttons, and draws two numbers. It then fills the prompt and places the right
     * fraction on a random button, with three distractors.
     */
    protected void Load_nums(final Context context, final CenterTextView btn1, final CenterTextView btn2, final CenterTextView btn3, final CenterTextView btn4, TextView textView1) {

        try {
            // Each question adds exactly one count, because only its first tap counts and moving
            // on needs a right answer. This therefore fires once every ten questions.
            if (wronganswer + correctanswer == 10) {
                String txt = MyApp.Correct_answers + "=" + String.valueOf(correctanswer) +
                        "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) +
                        "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer);

                Myclass.start_aqain_alert(context, MyApp.Start_again, txt);
                wronganswer = 0;
                correctanswer = 0;
            }
            textView1.clearAnimation();
            textView1.setTag(0);
            final CenterTextView[] textbtn = new CenterTextView[]{btn1, btn2, btn3, btn4};
            textbtn[0].setTag(-1);
            textbtn[1].setTag(-1);
            textbtn[2].setTag(-1);
            textbtn[3].setTag(-1);
            textbtn[0].setBackgroundResource(R.drawable.xm_btnblue);
            textbtn[1].setBackgroundResource(R.drawable.xm_btnblue);
            textbtn[2].setBackgroundResource(R.drawable.xm_btnblue);
            textbtn[3].setBackgroundResource(R.drawable.xm_btnblue);
            // Both numbers are 1 to 19 inclusive.
            int num1 = ((int) (Math.random() * 19)) + 1;
            int num2 = ((int) (Math.random() * 19)) + 1;

            // A number equal to the previous question's is raised by one. 18 and 19 fail the < 19
            // test and may repeat. Example: previous num1 7 and a new 7 give 8.
            if (num1 == prevois_num1 && (num1 + 1) < 19) {
                num1++;
            }
            if (num2 == prevois_num2 && (num2 + 1) < 19) {
                num2++;
            }

            // Ordering keeps num1 <= num2, so the marked part never exceeds the grid and the right
            // fraction is at most one.
            if (num1 > num2) {
                int temp = num1;
                num1 = num2;
                num2 = temp;
            }

            prevois_num1 = num1;
            prevois_num2 = num2;

            final String first_text = String.valueOf(num1);
            final String second_text = String.valueOf(num2);
            arrang_eq(context, textView1, num1, num2);

            // Tag -5 marks the right button for btn_selection. shown_noms records each button's
            // numerator so no two buttons share one; its starting -1 values never match a drawn 1
            // to 19.
            int rand_pos = (int) (Math.random() * 4);
            textbtn[rand_pos].setTag(-5);
            int[] shown_noms = new int[]{-1, -1, -1, -1};
            shown_noms[rand_pos] = num1;

            for (int d = 0; d < 4; d++) {
                if (d == rand_pos) {
                    textbtn[d].SetParameters(textbtn[d].getPaint(), new String[]{first_text,
                            second_text, "", "", "", ""}, true, Num_array, num_sys_id);
                    textbtn[d].invalidate();
                    continue;
                }

                // pick a numerator not already shown on another button
                int rand_nom = ((int) (Math.random() * 19)) + 1;
                // The loop ends because at most three of the nineteen possible numerators are
                // taken. The distractor's denominator is drawn freely from 1 to 19.
                while (true) {
                    if (!Myclass.int_in_array(shown_noms, rand_nom)) {
                        shown_noms[d] = rand_nom;
                        int rand_denom = ((int) (Math.random() * 19)) + 1;
                        textbtn[d].SetParameters(textbtn[d].getPaint(), new String[]{String.valueOf(rand_nom),
                                String.valueOf(rand_denom), "", "", "", ""}, true, Num_array, num_sys_id);
                        textbtn[d].invalidate();
                        break;
                    } else {
                        rand_nom = ((int) (Math.random() * 19)) + 1;
                    }
                }
            }
            // A new question allows sound again and makes the next tap count.
            busy_true_or_not_false = false;
            flag = false;

        } catch (Exception e) {
            // On any exception the whole question is built again by calling this method anew.
            Load_nums(context, btn1, btn2, btn3, btn4, textView1);
        }
    }

    /**
     * The voice icon reflects the shared mute flag. While rating is not unlocked, the star item
     * gets a 48 dp image view with 8 dp padding, converted with MyApp.density, spinning once every
     * 2 seconds without end.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.test_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_voice);
        if (!MyApp.voice_f_mute_t) {
            item.setIcon(R.drawable.ic_voice);
        } else {
            item.setIcon(R.drawable.ic_mute);
        }

        try {
            if (!Myclass.Get_rate_unlock(requireActivity())) {

                final MenuItem menu_rate = menu.findItem(R.id.menu_star);
                rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                my_imageView = new ImageView(requireActivity());
                my_imageView.setImageResource(R.drawable.ic_star);
                my_imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int patdp = (int) (8 * MyApp.density);
                my_imageView.setPadding(patdp, patdp, patdp, patdp);
                my_imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (48 * MyApp.density), (int) (48 * MyApp.density)));
                // A tap stops the spin, drops both references and removes the action view, so
                // later taps reach the menu_star case in onOptionsItemSelected; it then asks for
                // the rating.
                my_imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {


                        try {
                            if (rotate != null) {
                                rotate = null;
                            }
                            if (my_imageView != null) {
                                my_imageView.clearAnimation();
                            }
                            if (my_imageView != null) {
                                my_imageView = null;
                            }

                            menu_rate.setActionView(null);
                            Myclass.request_stars(requireActivity(), true);

                        } catch (Exception ignored) {

                        }

                    }
                });
                menu_rate.setActionView(my_imageView);
                my_imageView.startAnimation(rotate);
            }

        } catch (Exception ignored) {
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Results shows the current counts without resetting them, and the voice item flips the shared
     * mute flag and its icon. The numeral system screen replaces the content frame and goes on the
     * back stack, so Back returns here. Any exception falls back to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {
            int menu_id = item.getItemId();
            if (menu_id == R.id.menu_num_sys) {
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                return true;
            } else if (menu_id == R.id.menu_result) {
                String txt = MyApp.Correct_answers + "=" + String.valueOf(correctanswer) +
                        "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) +
                        "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer);
                Myclass.Show_message(requireActivity(), null, txt);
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
        } catch (Exception e) {
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops a playing player, releases it and nulls the field. With no player it does nothing, and
     * any exception is ignored.
     */
    private void killMediaPlayer() {
        try {
            if (player1 != null) {
                if (player1.isPlaying()) {
                    player1.stop();
                }
                player1.release();
                player1 = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Releases the sound player and drops the animation, star and numeral references so they are
     * not held once the view is gone; the star's spin is cleared before its reference is dropped.
     */
    @Override
    public void onDestroyView() {

        try {
            killMediaPlayer();
            if (animation != null) {
                animation = null;
            }
            if (rotate != null) {
                rotate = null;
            }
            if (my_imageView != null) {
                my_imageView.clearAnimation();
            }
            if (my_imageView != null) {
                my_imageView = null;
            }
            if (Num_array != null) {
                Num_array = null;
            }
        } catch (Exception ignored) {
        }

        super.onDestroyView();
    }
}
