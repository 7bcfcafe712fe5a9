/*
 * Runs a ten-question fraction quiz screen: each round shows two random fractions joined by the
 * operator in MyApp.operation, and four answer buttons, one of which holds the fraction returned
 * by Myclass.Get_ResultFrac. Load_numbers builds a round, the button listeners pass taps to
 * Button_selection, which scores and colours them, and a tap on the blinking ">>" text starts the
 * next round. Each button's tag carries its state between these calls: -1 for an open choice, -5
 * for the correct one, 1 once it can no longer be tapped. The counters live in fields, so they
 * outlast view recreation, and after ten scored rounds a summary alert is shown and they restart
 * from zero. Menu items toggle sound, show the tally and open other screens.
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
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class Test_Frac_Fraq extends Fragment {
    public Test_Frac_Fraq() {

    }
    /**
     * Each round is scored once, from its first tap only (see flag); both counters are reset to
     * zero after the ten-answer summary.
     */
    private int correctanswer = 0;
    private int wronganswer = 0;
    /**
     * Numerator and denominator of the fraction shown first in the last round; Load_numbers
     * compares them with the first fraction it draws and bumps a match by one.
     */
    private int prevois_number1 = -1;
    private int prevois_number2 = -1;
    Animation animation;
    /**
     * True while a feedback sound plays; soundBool_play ignores calls while it is set, and
     * completion, error, an exception or a new round clears it.
     */
    private boolean busy_true_or_not_false = false;
    /**
     * False at the start of each round and true after the first answer tap, so later taps in the
     * same round change colours but not the counters.
     */
    private boolean flag = false;
    private MediaPlayer player1 = null;
    int num_sys_id;
    String[] Num_array;
    /**
     * Seven slots for the question in textView1: numerator, denominator, operator, numerator,
     * denominator, "=" and "?".
     */
    String[] arr = new String[]{"", "", "", "", "", "", ""};
    /**
     * These four arrays are handed to Myclass when the answer buttons are filled or marked.
     */
    String[] arr1 = new String[]{"", "", "", "", "", "", ""};
    String[] arr2 = new String[]{"", "", "", "", "", "", ""};
    String[] arr3 = new String[]{"", "", "", "", "", "", ""};
    String[] arr4 = new String[]{"", "", "", "", "", "", ""};
    /**
     * Endless spin on the star menu item, built only while Myclass.Get_rate_unlock reports false;
     * it and myimage are dropped when the star is tapped or the view is destroyed.
     */
    RotateAnimation rotate = null;
    ImageView myimage = null;

    /**
     * Both arguments are ignored; a plain instance is returned.
     */
    public static Test_Frac_Fraq newInstance(String param1, String param2) {
        return new Test_Frac_Fraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test_frac_layout, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final CenterTextView textView1 = view.findViewById(R.id.textview1);
        float fontsize = MyApp.font_size;
        Myclass.SetTextSize(textView1, fontsize + 15);

        // onDestroyView sets these arrays to null, and when this instance returns from the back
        // stack its view is rebuilt here, so they are recreated before any round uses them.
        if (arr == null) arr = new String[]{"", "", "", "", "", "", ""};
        if (arr1 == null) arr1 = new String[]{"", "", "", "", "", "", ""};
        if (arr2 == null) arr2 = new String[]{"", "", "", "", "", "", ""};
        if (arr3 == null) arr3 = new String[]{"", "", "", "", "", "", ""};
        if (arr4 == null) arr4 = new String[]{"", "", "", "", "", "", ""};
        ((MainActivity) view.getContext()).EnableBackButton(true);
        ((MainActivity) view.getContext()).Set_title("");
        // Num_array and num_sys_id are passed along with every SetParameters call below.
        num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext());
        final CenterTextView button1 = view.findViewById(R.id.button1);
        final CenterTextView button2 = view.findViewById(R.id.button2);
        final CenterTextView button3 = view.findViewById(R.id.button3);
        final CenterTextView button4 = view.findViewById(R.id.button4);
        final Button button6 = view.findViewById(R.id.button6);
        final Button button_operation = view.findViewById(R.id.button_operation);
        button_operation.setText("+  -  \u00D7  \u00F7");
        button6.setText(MyApp.Choose_your_level);
        // Answer buttons and the operation button get 1.3 times the base size, so a base of 20
        // becomes 26, while the question text got the base plus 15.
        float bbutton_font_size = (float) (fontsize * 1.3);
        Myclass.SetTextSize(button1, bbutton_font_size);
        Myclass.SetTextSize(button2, bbutton_font_size);
        Myclass.SetTextSize(button3, bbutton_font_size);
        Myclass.SetTextSize(button4, bbutton_font_size);
        Myclass.SetTextSize(button_operation, bbutton_font_size);
        Myclass.SetTextSize(button6, fontsize);

        // Posted to a view so the blink animation and the first round are set up after this method
        // returns; if either throws, the exception is swallowed and no round is shown.
        Runnable myrunable1 = new Runnable() {
            @Override
            public void run() {
                try {
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
                    Load_numbers(view.getContext(), button1, button2, button3, button4, textView1);
                } catch (Exception ex) {

                }
            }
        };

        button6.post(myrunable1);

        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text reads ">>" only after a correct answer, so taps during an open round do
                // nothing here.
                if (textView1.getText().equals(">>")) {
                    textView1.clearAnimation();
                    Load_numbers(v.getContext(), button1, button2, button3, button4, textView1);
                }
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 means this button was already tried or the round is solved, so further
                // taps are ignored.
                if (!button1.getTag().equals(1)) {
                    Button_selection(v.getContext(), 0, button1, button1, button2, button3, button4, textView1);
                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!button2.getTag().equals(1)) {
                    Button_selection(v.getContext(), 1, button2, button1, button2, button3, button4, textView1);
                }
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!button3.getTag().equals(1)) {
                    Button_selection(v.getContext(), 2, button3, button1, button2, button3, button4, textView1);
                }
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!button4.getTag().equals(1)) {
                    Button_selection(v.getContext(), 3, button4, button1, button2, button3, button4, textView1);
                }
            }
        });
        button_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both navigation buttons replace the content frame and add to the back stack, so
                // Back returns to this same instance with its counters intact but its view
                // rebuilt.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, new ChooseMathOperationFraq())
                        .addToBackStack(null)
                        .commit();
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, new ChooseFracLevelFraq())
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * Plays the correct sound when general_word is "correct_answer" and the wrong sound for any
     * other value. The busy flag is set before playback, so a second call during a sound is
     * dropped rather than cutting it off; killMediaPlayer first releases any earlier player.
     */
    public void soundBool_play(Context context, String general_word) {
        try {
            if (busy_true_or_not_false) return;
            busy_true_or_not_false = true;
            killMediaPlayer();

            if (general_word.equals("correct_answer")) {
                player1 = MediaPlayer.create(context, R.raw.correctanswer);
            } else {
                player1 = MediaPlayer.create(context, R.raw.wronganwser);
            }
            player1.start();
            // Releasing the player and clearing the busy flag here is what lets the next sound
            // play.
            player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    killMediaPlayer();
                    busy_true_or_not_false = false;
                }
            });
            player1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (player1 != null) killMediaPlayer();
                    busy_true_or_not_false = false;
                    return false;
                }
            });

        } catch (Exception ex) {
            // If creating or starting the player throws, the flag is cleared so the next answer
            // can still make a sound.
            busy_true_or_not_false = false;
        }
    }

    /**
     * A tag of -5 marks the correct answer: that button turns green, the question is blanked, the
     * text becomes a blinking ">>" and all four tags become 1, closing the round. Any other tag
     * turns only the tapped button red and disables it, so the player can keep trying. For
     * example, a wrong tap then a right one in the same round adds one to wronganswer and nothing
     * to correctanswer.
     */
    private void Button_selection(Context context, int ind, CenterTextView button, CenterTextView button1, CenterTextView button2, CenterTextView button3, CenterTextView button4, CenterTextView textView1) {
        if (button.getTag().equals(-5)) {
            if (flag == false) {
                correctanswer++;
            }
            button.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.set_button(ind, button, Num_array, num_sys_id, arr1, arr2, arr3, arr4);
            // Emptying the question slots clears the equation text passed to textView1 before the
            // prompt is set.
            arr[0] = "";
            arr[1] = "";
            arr[2] = "";
            arr[3] = "";
            arr[4] = "";
            arr[5] = "";
            arr[6] = "";
            textView1.SetParameters(textView1.getPaint(), arr, true, Num_array, num_sys_id);
            textView1.invalidate();
            textView1.setText(">>");
            textView1.startAnimation(animation);
            if (MyApp.voice_f_mute_t == false) soundBool_play(context, "correct_answer");
            button1.setTag(1);
            button2.setTag(1);
            button3.setTag(1);
            button4.setTag(1);
            flag = true;
        } else {
            if (flag == false) {
                wronganswer++;
            }
            button.setBackgroundResource(R.drawable.xm_btnred);
            Myclass.set_button(ind, button, Num_array, num_sys_id, arr1, arr2, arr3, arr4);
            if (MyApp.voice_f_mute_t == false) soundBool_play(context, "wrong");
            button.setTag(1);
            flag = true;
        }
    }

    /**
     * Fraction parts are drawn from 1 up to MyApp.fracion_level; the correct answer goes on one
     * random button and the other three get random fractions near it. Any exception makes the
     * method call itself again with new random numbers.
     */
    protected void Load_numbers(Context context, CenterTextView button1, CenterTextView button2, CenterTextView button3, CenterTextView button4, CenterTextView textView1) {

        try {
            // Checked before drawing, so the summary appears when the round after the tenth scored
            // answer is requested; since each round scores once, the total reaches exactly 10.
            if (wronganswer + correctanswer == 10) {
                Myclass.start_aqain_alert(context, MyApp.Start_again, MyApp.Correct_answers + "=" +
                        String.valueOf(correctanswer) + "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
                wronganswer = 0;
                correctanswer = 0;
            }
            textView1.clearAnimation();

            CenterTextView arrayView[] = new CenterTextView[]{button1, button2, button3, button4};
            // Reopens all four buttons: tag -1 and a blue background.
            arrayView[0].setTag(-1);
            arrayView[1].setTag(-1);
            arrayView[2].setTag(-1);
            arrayView[3].setTag(-1);
            arrayView[0].setBackgroundResource(R.drawable.xm_btnblue);
            arrayView[1].setBackgroundResource(R.drawable.xm_btnblue);
            arrayView[2].setBackgroundResource(R.drawable.xm_btnblue);
            arrayView[3].setBackgroundResource(R.drawable.xm_btnblue);


            int max_level = MyApp.fracion_level;

            // (int) (Math.random() * n) + 1 gives 1 to n, so with fracion_level 6 each part is 1
            // to 6.
            int nom1 = (int) (Math.random() * max_level) + 1;
            int denom1 = (int) (Math.random() * max_level) + 1;
            int nom2 = (int) (Math.random() * max_level) + 1;
            int denom2 = (int) (Math.random() * max_level) + 1;

            // A repeat of the last shown numerator or denominator is bumped by one, so these two
            // can reach fracion_level + 1.
            if (nom1 == prevois_number1) {
                nom1++;
            }
            if (denom1 == prevois_number2) {
                denom1++;
            }
            // put the larger fraction first (compared by cross-multiplication)
            if (nom1 * denom2 >= nom2 * denom1) {
                // For 3/4 and 1/2: 3 * 2 = 6 is at least 1 * 4 = 4, so they swap and nom2/denom2
                // becomes 3/4.
                int nom = nom1;
                int denom = denom1;
                nom1 = nom2;
                denom1 = denom2;
                nom2 = nom;
                denom2 = denom;
            }

            // Remembers the fraction that will be displayed first, for the repeat check in the
            // next round.
            prevois_number2 = denom2;
            prevois_number1 = nom2;
            textView1.setText("");

            // nom2/denom2, the larger or equal fraction, fills the first pair of slots and
            // nom1/denom1 the second.
            arr[0] = String.valueOf(nom2);
            arr[1] = String.valueOf(denom2);
            arr[2] = MyApp.operation;
            arr[3] = String.valueOf(nom1);
            arr[4] = String.valueOf(denom1);
            arr[5] = "=";
            arr[6] = "?";

            textView1.SetParameters(textView1.getPaint(), arr, true, Num_array, num_sys_id);
            textView1.invalidate();
            int[] result = Myclass.Get_ResultFrac(MyApp.operation, nom2, denom2, nom1, denom1);
            // Wrong choices are drawn within 10 of the correct numerator and denominator.
            int min_nom = result[0] - 10;
            int min_denom = result[1] - 10;
            int max_nom = result[0] + 10;
            int max_denom = result[1] + 10;

            // Clamping keeps every part at least 1 and widens the top of the range; a result of
            // 3/8 gives numerators 1 to 23 and denominators 1 to 28.
            if (min_nom < 1) {
                min_nom = 1;
                max_nom = max_nom + 10;
            }
            if (min_denom < 1) {
                min_denom = 1;
                max_denom = max_denom + 10;
            }

            // A position from 0 to 3; its tag -5 is what Button_selection tests for a correct
            // answer.
            int rand_pos = (int) (Math.random() * 4);
            arrayView[rand_pos].setTag(-5);

            // Seeded with the correct numerator, so no wrong choice repeats it or another wrong
            // choice; the -1 placeholders lie below the range, which starts at 1. When result[0]
            // is at least 1 the range holds at least 21 values, so the retry loop always finds a
            // free one.
            int[] shown_noms = new int[]{-1, -1, -1, -1};
            shown_noms[rand_pos] = result[0];

            for (int i = 0; i < 4; i++) {
                if (i != rand_pos) {
                    int rand_nom = (int) (Math.random() * (max_nom - min_nom + 1)) + min_nom;
                    while (Myclass.int_in_array(shown_noms, rand_nom)) {
                        rand_nom = (int) (Math.random() * (max_nom - min_nom + 1)) + min_nom;
                    }
                    shown_noms[i] = rand_nom;
                    // Only numerators are kept distinct; denominators may repeat.
                    int rand_denom = (int) (Math.random() * ((max_denom - min_denom) + 1)) + min_denom;
                    arrayView[i].SetParameters(arrayView[i].getPaint(), Myclass.set_array(i, arr1, arr2, arr3, arr4, String.valueOf(rand_nom), String.valueOf(rand_denom), "", "", "", "", ""), true, Num_array, num_sys_id);
                    arrayView[i].invalidate();
                } else {
                    arrayView[i].SetParameters(arrayView[i].getPaint(), Myclass.set_array(i, arr1, arr2, arr3, arr4, String.valueOf(result[0]), String.valueOf(result[1]), "", "", "", "", ""), true, Num_array, num_sys_id);
                    arrayView[i].invalidate();
                }
            }
            // Clearing both flags opens the round for scoring and sound again, even if an earlier
            // sound never completed.
            busy_true_or_not_false = false;
            flag = false;
        } catch (Exception ex) {
            // Retries the whole round with fresh random numbers.
            Load_numbers(context, button1, button2, button3, button4, textView1);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.test_menu, menu);

        final MenuItem menu_voice = menu.findItem(R.id.menu_voice);
        // The voice icon reflects the app-wide mute setting each time the menu is built.
        if (MyApp.voice_f_mute_t == false) {
            menu_voice.setIcon(R.drawable.ic_voice);
        } else {
            menu_voice.setIcon(R.drawable.ic_mute);
        }
        try {
            // Only while Get_rate_unlock reports false does the star item get a 48dp image, padded
            // 8dp and scaled by MyApp.density, turning once every 2000 ms without end.
            if (Myclass.Get_rate_unlock(requireActivity()) == false) {
                final MenuItem menu_rate = menu.findItem(R.id.menu_star);
                rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int padding = (int) (8 * MyApp.density);
                myimage.setPadding(padding, padding, padding, padding);
                myimage.setLayoutParams(new android.view.ViewGroup.LayoutParams((int) (48 * MyApp.density), (int) (48 * MyApp.density)));
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap stops the spin, drops the image and removes the action view from
                        // the item before asking for a rating.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int menu_id = item.getItemId();
            if (menu_id == R.id.menu_num_sys) {
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, new NumSystemFraq())
                        .addToBackStack(null)
                        .commit();
                return true;
            } else if (menu_id == R.id.menu_result) {
                // The same tally as the ten-answer summary, but read mid-set and without resetting
                // the counters.
                String message = MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer);
                Myclass.Show_message(requireActivity(), null, message);
                return true;
            } else if (menu_id == R.id.menu_voice) {
                // Flips MyApp.voice_f_mute_t, which Button_selection reads before every sound, and
                // swaps the icon to match.
                if (MyApp.voice_f_mute_t == false) {
                    item.setIcon(R.drawable.ic_mute);
                    MyApp.voice_f_mute_t = true;
                } else {
                    item.setIcon(R.drawable.ic_voice);
                    MyApp.voice_f_mute_t = false;
                }
                return true;
            } else if (menu_id == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            } else if (menu_id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        } catch (Exception ex) {
            // Any exception falls back to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stops the player only if it is playing, then releases it and drops the reference; exceptions
     * are swallowed so the listeners that call this still go on to clear the busy flag.
     */
    private void killMediaPlayer() {
        try {
            if (player1 != null) {
                if (player1.isPlaying()) player1.stop();
                player1.release();
                player1 = null;
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player and drops the arrays, animations and image; the counters and
        // previous numbers stay, onViewCreated rebuilds the arrays and its posted runnable reloads
        // the animation.
        try {
            killMediaPlayer();
            if (arr != null) arr = null;
            if (arr1 != null) arr1 = null;
            if (arr2 != null) arr2 = null;
            if (arr3 != null) arr3 = null;
            if (arr4 != null) arr4 = null;
            if (animation != null) animation = null;
            if (rotate != null) rotate = null;
            if (myimage != null) myimage.clearAnimation();
            if (myimage != null) myimage = null;
            if (Num_array != null) Num_array = null;
        } catch (Exception ex) {

        }
        super.onDestroyView();
    }


}
