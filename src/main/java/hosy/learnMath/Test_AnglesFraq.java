/*
 * A fragment runs a multiple-choice quiz on angles: each question shows one of 25 figures with its
 * known angles, and four buttons offer the missing angle in the user's chosen numeral system.
 * Load_numbers moves to the next figure, asks load_img_txt for the image, the prompt and the
 * correct value, then fills the buttons with that value and three distinct nearby decoys. Button
 * taps go to Button_selection, which colours the button, plays a sound through soundBool_play and
 * counts only the first tap per question. Button tags hold the state: -1 open, -5 correct, 1
 * locked. After a correct answer the prompt shows a blinking ">>" whose tap loads the next
 * question.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The score and question state live in fields, so they last only as long as this fragment
 * instance.
 */
public class Test_AnglesFraq extends Fragment {

    /**
     * Blink animation for the ">>" prompt; it is loaded in the posted runnable before the first
     * question and cleared in onDestroyView.
     */
    Animation animation;
    /**
     * Tallies of first taps per question; Load_numbers resets both after their sum reaches 10, and
     * the result menu item shows them.
     */
    private int correctanswer = 0;
    private int wronganswer = 0;
    /**
     * True while a feedback sound plays, so soundBool_play ignores new requests until completion,
     * error or the next question resets it.
     */
    private boolean busy_t_or_not_f = false;
    /**
     * Set after the first tap on a question, so later taps on the same question recolour buttons
     * but change no tally; Load_numbers clears it.
     */
    private boolean flag = false;
    private MediaPlayer player1 = null;
    RotateAnimation rotate = null;
    ImageView myimage = null;
    private final int no_of_Questions = 25;
    /**
     * Index of the current figure; Load_numbers increments it before each question, wrapping from
     * 24 back to 0.
     */
    private int shape_id = 0;

    public Test_AnglesFraq() {
        // Required empty public constructor
    }

    public static Test_AnglesFraq newInstance(String param1, String param2) {
        return new Test_AnglesFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shape_area_layout, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ImageView img = view.findViewById(R.id.img);
        // The figure takes 35% of the screen height in pixels, e.g. density 2 and 640 dp give
        // (int)(2 * 640 * 0.35) = 448.
        int main_height = (int) (MyApp.density * MyApp.scr_height_dp * 0.35);
        img.getLayoutParams().height = main_height;

        final TextView txt = view.findViewById(R.id.txt);
        // Prompt and buttons share one size, 1.5 times the app font size.
        float tv = (float) (1.5 * MyApp.font_size);
        Myclass.SetTextSize(txt, tv);

        ((MainActivity) view.getContext()).EnableBackButton(true);
        ((MainActivity) view.getContext()).Set_title("");

        final int num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        final String[] Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext()); //Numerical system array

        final Button btn1 = view.findViewById(R.id.btn1);
        final Button btn2 = view.findViewById(R.id.btn2);
        final Button btn3 = view.findViewById(R.id.btn3);
        final Button btn4 = view.findViewById(R.id.btn4);

        Myclass.SetTextSize(btn1, tv);
        Myclass.SetTextSize(btn2, tv);
        Myclass.SetTextSize(btn3, tv);
        Myclass.SetTextSize(btn4, tv);

        // Picks a start of 0 to 4; because Load_numbers increments first, the first figure shown
        // is one of 1 to 5.
        shape_id = (int) (Math.random() * 5);

        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt reads ">>" only after a correct answer, so tapping it can only
                // advance once the question is solved.
                if (txt.getText().equals(">>")) {
                    txt.clearAnimation();
                    Load_numbers(img, view.getContext(), btn1, btn2, btn3, btn4, txt, Num_array, num_sys_id);
                }
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 marks a button already tapped or a question already solved, so such taps
                // are ignored; each of the four listeners passes its own button as the selected
                // one.
                if (!btn1.getTag().equals(1)) {
                    Button_selection(v.getContext(), btn1, btn1, btn2, btn3, btn4, txt);
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btn2.getTag().equals(1)) {
                    Button_selection(v.getContext(), btn2, btn1, btn2, btn3, btn4, txt);
                }
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btn3.getTag().equals(1)) {
                    Button_selection(v.getContext(), btn3, btn1, btn2, btn3, btn4, txt);
                }
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btn4.getTag().equals(1)) {
                    Button_selection(v.getContext(), btn4, btn1, btn2, btn3, btn4, txt);
                }
            }
        });

        // load the first question once the layout is ready
        btn4.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The animation must exist before any correct answer calls startAnimation;
                    // posting to btn4 delays the first question until the button views are
                    // attached, and any exception here leaves the screen without a question.
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
                    Load_numbers(img, view.getContext(), btn1, btn2, btn3, btn4, txt, Num_array, num_sys_id);
                } catch (Exception e) {
                }
            }
        });

    }//end onViewCreated

    /**
     * Plays the correct or wrong sound once; a second request while one is playing returns at
     * once, and a new player is created only after the old one is released.
     */
    public void soundBool_play(Context context, String general_word) {
        try {
            if (busy_t_or_not_f)
                return;

            busy_t_or_not_f = true;
            killMediaPlayer();

            if (general_word.equals("correct_answer")) {
                player1 = MediaPlayer.create(context, R.raw.correctanswer);
            } else {
                player1 = MediaPlayer.create(context, R.raw.wronganwser);
            }
            // The listeners are attached after start; both release the player and clear the busy
            // flag so the next answer can play a sound.
            player1.start();

            //call onCompletion when finished
            player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    killMediaPlayer();
                    busy_t_or_not_f = false;
                }
            });

            //call onError when failed
            player1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (player1 != null)
                        killMediaPlayer();
                    busy_t_or_not_f = false;
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // repeats the release and reset harmlessly since killMediaPlayer checks for
                    // null.
                    return false;
                }
            });

        } catch (Exception e) {
            // Any failure in create or start clears the busy flag, otherwise sounds would stay
            // blocked until the next question.
            busy_t_or_not_f = false;
        }
    }

    /**
     * Applies a tap: the -5 tag set by Load_numbers marks the correct button; the tallies change
     * only when flag is still false, so a wrong first tap followed by the right one counts as one
     * wrong answer.
     */
    private void Button_selection(Context context, Button mybtn, Button btn1, Button btn2, Button btn3, Button btn4, TextView txt) {
        if (mybtn.getTag().equals(-5)) { //-5 means the correct button
            if (!flag)//on clicking button just once
                correctanswer += 1;
            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.Add_image_to_words(true, mybtn);
            // Setting ">>" is what enables the prompt's click listener to load the next question.
            txt.setText(">>");
            txt.startAnimation(animation);
            // The mute state is the global toggled from the options menu, so it applies to every
            // quiz screen that reads it.
            if (!MyApp.voice_f_mute_t) {
                soundBool_play(context, "correct_answer");
            }
            // Locking all four buttons ends the question; only the ">>" prompt can move on.
            btn1.setTag(1);
            btn2.setTag(1);
            btn3.setTag(1);
            btn4.setTag(1);
            flag = true;
        } else {
            if (!flag)//on clicking button just once
                wronganswer += 1;
            mybtn.setBackgroundResource(R.drawable.xm_btnred);
            Myclass.Add_image_to_words(false, mybtn);
            if (!MyApp.voice_f_mute_t) {
                soundBool_play(context, "wrong");
            }
            // Only the wrong button is locked, so the user may keep trying the others until the
            // correct one is found.
            mybtn.setTag(1);
            flag = true;
        }
    }


    /**
     * Shows the figure for shape_id, writes the prompt with plain digits and returns the correct
     * angle in degrees; given angles are random within an 11-degree band, and an id outside 0 to
     * 24 returns 0 with nothing drawn.
     */
    private int load_img_txt(ImageView img, TextView txt, String[] Num_array, int num_sys_id) {

        switch (shape_id) {
            case 0:
                img.setImageResource(R.drawable.ic_tri_right);
                txt.setText("x=?");
                return 90;
            case 1:
                img.setImageResource(R.drawable.ic_tri_equilateral);
                txt.setText("x=?");
                return 60;

            case 2:
                img.setImageResource(R.drawable.ic_angles_00);
                // Random range 30 to 40; e.g. y=35 gives x=55.
                int a_1 = (int) (Math.random() * 11) + 30;
                txt.setText("y=" + a_1 + "\nx=?");
                return 90 - a_1;

            case 3:
                img.setImageResource(R.drawable.ic_angles_000);
                int a_2 = (int) (Math.random() * 11) + 40;
                txt.setText("a=" + a_2 + "\nb=?");
                // Answer is the supplement of a, e.g. a=45 gives b=135.
                return 180 - a_2;

            case 4:
                img.setImageResource(R.drawable.ic_angles_01);
                int a_3 = (int) (Math.random() * 11) + 60;
                txt.setText("y=" + a_3 + "\nx=?");
                return 90 - a_3;

            case 5:
                img.setImageResource(R.drawable.ic_angles_02);
                int a_4 = (int) (Math.random() * 11) + 40;
                int a_5 = (int) (Math.random() * 11) + 20;
                // b is printed as the complement of a; the answer depends only on d, e.g. d=25
                // gives c=65.
                txt.setText("a=" + a_4 + "\nb=" + (90 - a_4) + "\nd=" + a_5 + "\nc=?");
                return 90 - a_5;

            case 6:
                img.setImageResource(R.drawable.ic_angles_fact_2);
                txt.setText("a=?");
                return 60;

            case 7:
                img.setImageResource(R.drawable.ic_angles_04);
                int a_6 = (int) (Math.random() * 11) + 50;
                // b is always 5 less than a, e.g. a=55, b=50 gives c=75.
                int a_7 = a_6 - 5;
                txt.setText("a=" + a_6 + "\nb=" + a_7 + "\nc=?");
                return 180 - a_6 - a_7;

            case 8:
                img.setImageResource(R.drawable.ic_angles_05);
                int a_8 = (int) (Math.random() * 11) + 70;
                // b is the value left after two equal angles, e.g. a_8=75 prints b=30 and the
                // answer is 75.
                txt.setText("x=y\nb=" + (180 - (a_8 * 2)) + "\na=?");
                return a_8;

            case 9:
                img.setImageResource(R.drawable.ic_angles_06);
                int a_9 = (int) (Math.random() * 11) + 40;
                txt.setText("a=" + a_9 + "\nb=?");
                // The answer equals the given angle.
                return a_9;

            case 10:
                img.setImageResource(R.drawable.ic_angles_08);
                int a_10 = (int) (Math.random() * 11) + 110;
                txt.setText("a=" + a_10 + "\nb=?");
                return 180 - a_10;

            case 11:
                img.setImageResource(R.drawable.ic_angles_fact_0);
                int a_11 = (int) (Math.random() * 11) + 120;
                txt.setText("a=" + a_11 + "\nc=?");
                // Equals 180 - a, e.g. a=125 gives (360 - 250) / 2 = 55.
                return (360 - (a_11 * 2)) / 2;

            case 12:
                img.setImageResource(R.drawable.ic_angles_03);
                txt.setText("x=?");
                return 40;

            case 13:
                img.setImageResource(R.drawable.ic_angles_fact_3);
                int a_12 = (int) (Math.random() * 11) + 110;
                txt.setText("a=" + a_12 + "\nb=?");
                return (360 - (a_12 * 2)) / 2;

            case 14:
                img.setImageResource(R.drawable.ic_angles_fact_4);
                int a_13 = (int) (Math.random() * 11) + 50;
                int a_14 = (int) (Math.random() * 11) + 40;
                txt.setText("y=" + a_13 + "\nz=" + a_14 + "\nx=?");
                // The answer is the sum of the two given angles, e.g. 55 + 45 = 100.
                return a_13 + a_14;

            case 15:
                img.setImageResource(R.drawable.ic_angles_09);
                int a_15 = (int) (Math.random() * 11) + 60;
                txt.setText("a=" + a_15 + "\nb=?");
                return (360 - (a_15 * 2)) / 2;

            case 16:
                img.setImageResource(R.drawable.ic_angles_10);
                int a_16 = (int) (Math.random() * 11) + 80;
                int a_17 = (int) (Math.random() * 11) + 40;
                txt.setText("x=" + a_16 + "\nb=" + a_17 + "\na=?");
                return 180 - a_16 - a_17;

            case 17:
                img.setImageResource(R.drawable.ic_angles_11);
                int a_18 = (int) (Math.random() * 11) + 70;
                int a_19 = (int) (Math.random() * 11) + 120;
                txt.setText("b=" + a_18 + "\nc=" + a_19 + "\na=?");
                // Simplifies to c - b, e.g. b=75, c=125 gives 180 - 75 - 55 = 50.
                return 180 - (a_18) - (180 - a_19);

            case 18:
                img.setImageResource(R.drawable.ic_angles_12);
                int a_20 = (int) (Math.random() * 11) + 70;
                int a_21 = (int) (Math.random() * 11) + 120;
                txt.setText("b=" + a_20 + "\nx=" + a_21 + "\na=?");
                // Simplifies to b + 180 - x, e.g. b=75, x=125 gives 180 - (180 - 75 - 55) = 130.
                return 180 - (180 - (a_20) - (180 - a_21));

            case 19:
                img.setImageResource(R.drawable.ic_angles_13);
                int a_22 = (int) (Math.random() * 11) + 20;
                int a_23 = (int) (Math.random() * 11) + 20;
                int a_24 = (int) (Math.random() * 11) + 60;
                txt.setText("a=" + a_24 + "\nb=" + a_22 + "\nc=" + a_23 + "\nx=?");
                // Simplifies to b + c - a, e.g. a=70, b=25, c=30 gives 110 - 55 = 55.
                return (180 - a_24) - (180 - (180 - a_22 - a_23));

            case 20:
                img.setImageResource(R.drawable.ic_angles_14);
                int a_25 = (int) (Math.random() * 11) + 130;
                txt.setText("a=" + a_25 + "\nb=?");
                return 180 - a_25;

            case 21:
                img.setImageResource(R.drawable.ic_angles_15);
                int a_26 = (int) (Math.random() * 11) + 60;
                int a_27 = (int) (Math.random() * 11) + 40;
                txt.setText("a=" + a_27 + "\nb=" + a_26 + "\nx=?");
                // The two given angles are printed in swapped order, a from a_27 and b from a_26,
                // e.g. a=45, b=65 gives 135 - 65 = 70.
                return (180 - a_27) - a_26;

            case 22:
                img.setImageResource(R.drawable.ic_angles_16);
                int a_28 = (int) (Math.random() * 11) + 65;
                int a_29 = (int) (Math.random() * 11) + 130;
                txt.setText("a=" + a_28 + "\nb=" + a_29 + "\nx=?");
                return 180 - (a_28) - (180 - a_29);

            case 23:
                img.setImageResource(R.drawable.ic_angles_17);
                int a_30 = (int) (Math.random() * 11) + 35;
                int a_31 = (int) (Math.random() * 11) + 105;
                txt.setText("a=" + a_30 + "\nb=" + a_31 + "\nx=?");
                // e.g. a=40, b=110 gives 110 - (180 - 40 - 70) = 110 - 70 = 40.
                return a_31 - (180 - (a_30) - (180 - a_31));

            case 24:
                img.setImageResource(R.drawable.ic_angles_18);
                int a_32 = (int) (Math.random() * 11) + 30;
                int a_33 = (int) (Math.random() * 11) + 20;
                txt.setText("a=" + a_32 + "\nb=" + a_33 + "\nx=?");
                return 180 - a_32 - a_33;

            default:
                return 0;
        }
    }


    /////////////////////////////////////////////////////////////////////////////////
    protected void Load_numbers(final ImageView img, final Context context, final Button btn1, final Button btn2, final Button btn3, final Button btn4, final TextView txt, final String[] Num_array, final int num_sys_id) {
        try {
            // The summary appears after every 10 counted answers, then both tallies restart from
            // zero.
            if ((wronganswer + correctanswer) == 10) {
                //---Show (try again) after 10 answered questions
                String m_title = MyApp.Start_again;
                String m_text = MyApp.Correct_answers + "=" + correctanswer + "\n" + MyApp.Wrong_answers + "=" + wronganswer + "\n" + MyApp.Total_answers + "=" + (wronganswer + correctanswer);
                Myclass.start_aqain_alert(context, m_title, m_text);
                wronganswer = 0;
                correctanswer = 0;
            }

            //-----------------------------------------------------
            txt.clearAnimation();
            // Reopen all buttons with the neutral -1 tag and blue background before the new
            // correct button is tagged -5.
            btn1.setTag(-1);
            btn2.setTag(-1);
            btn3.setTag(-1);
            btn4.setTag(-1);

            btn1.setBackgroundResource(R.drawable.xm_btnblue);
            btn2.setBackgroundResource(R.drawable.xm_btnblue);
            btn3.setBackgroundResource(R.drawable.xm_btnblue);
            btn4.setBackgroundResource(R.drawable.xm_btnblue);

            Button[] button_array = {btn1, btn2, btn3, btn4};

            // ----------------
            if (shape_id < 24) //There are total 25 shapes
                shape_id += 1;
            else
                shape_id = 0;

            // The figure id must be advanced before this call, because load_img_txt reads
            // shape_id.
            int solution = load_img_txt(img, txt, Num_array, num_sys_id);
            // the question's digits in the chosen numeral system, as on the buttons
            txt.setText(Myclass.Get_trans_str(txt.getText().toString(), Num_array, num_sys_id));

            int randnum, nstart, nend;

            // Decoys come from a 21-value window around the answer; if the window dips below 0 it
            // starts at 0 and is widened by 20, e.g. answer 5 gives 0 to 35 instead of -5 to 15.
            nstart = solution - 10;
            nend = solution + 10;
            if (nstart < 0) {
                nstart = 0;
                nend = nend + 20;
            }

            // Holds the answer and every decoy placed so far; unfilled slots stay -1, so a
            // candidate of -1 is also rejected.
            int[] saved_array = {-1, -1, -1, -1}; //to save random 3 numbers + correct_number stop duplication

            // The answer slot is chosen uniformly from 0 to 3 and filled first, so no decoy can
            // take the answer's value.
            int sr = (int) (Math.random() * 4); //correct answer will be set in button sr

            button_array[sr].setTag(-5);//that's the correct button
            saved_array[sr] = solution;

            for (int z = 0; z < 4; z++) {
                if (z == sr) {
                    button_array[z].setText(Myclass.Get_trans_str(String.valueOf(solution), Num_array, num_sys_id));
                } else {
                    while (true) {
                        double select = Math.random();
                        randnum = (int) ((nend - nstart + 1) * select) + nstart;

                        // For a negative answer the window is clamped to start at 0 and the draw
                        // is negated, e.g. answer -20 gives a window of 0 to 10 and decoys -10 to
                        // 0.
                        if (solution < 0) //for negative numbers <<important>>
                            randnum = (randnum * (-1));

                        // Draws repeat until a value not yet in saved_array appears; the window
                        // holds at least 21 values, so three distinct decoys can always be found.
                        if (!Myclass.int_in_array(saved_array, randnum)) {
                            button_array[z].setText(Myclass.Get_trans_str(String.valueOf(randnum), Num_array, num_sys_id));
                            saved_array[z] = randnum;
                            break;
                        }
                    }
                }//end else
            }//end for

            // Clearing both flags opens the new question to sound and to counting the next first
            // tap.
            busy_t_or_not_f = false;
            flag = false;

        } catch (Exception e) {
            // On any exception the whole question is rebuilt by calling this method again with the
            // same views.
            Load_numbers(img, context, btn1, btn2, btn3, btn4, txt, Num_array, num_sys_id);
        }
    }//end Load_numbers

    ///////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The voice icon reflects the global mute state when the menu is built.
        inflater.inflate(R.menu.test_menu, menu);
        MenuItem mi = menu.findItem(R.id.menu_voice);
        if (!MyApp.voice_f_mute_t) {
            mi.setIcon(R.drawable.ic_voice);
        } else {
            mi.setIcon(R.drawable.ic_mute);
        }

        //animate the rating star until the app has been rated
        try {
            // The star icon spins endlessly as a custom action view until the rate unlock is
            // recorded.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                MenuItem menu_rate = menu.findItem(R.id.menu_star);
                // Full turn about the view's centre every 2 seconds, repeating forever.
                rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int padding = (int) (MyApp.density * 8);
                myimage.setPadding(padding, padding, padding, padding);
                // 48 dp square with 8 dp padding, converted to pixels with the screen density.
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (48 * MyApp.density), (int) (48 * MyApp.density)));

                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap stops the spin, removes the custom view so the plain menu item
                        // returns, and then opens the rating request.
                        try {
                            if (rotate != null)
                                rotate = null;
                            if (myimage != null)
                                myimage.clearAnimation();
                            if (myimage != null)
                                myimage = null;

                            menu_rate.setActionView(null);

                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception ignored) {
                        }
                    }
                });
                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }
        } catch (Exception ignored) {
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int myitemid = item.getItemId();
            // Opens the numeral-system screen on the back stack, so pressing back returns to this
            // quiz.
            if (myitemid == R.id.menu_num_sys) {
                FragmentTransaction t = requireActivity().getSupportFragmentManager().beginTransaction();
                t.replace(R.id.content_frame, new NumSystemFraq());
                t.addToBackStack(null); // makes a history stack
                t.commit();
                return true;
            } else if (myitemid == R.id.menu_result) {
                // A null title is passed, so the dialog shows only the three tally lines.
                String mytitle = null;
                String mtitle = MyApp.Correct_answers + "=" + String.valueOf(correctanswer);
                String mtitle2 = MyApp.Wrong_answers + "=" + String.valueOf(wronganswer);
                String mtitle3 = MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer);
                String total_str = mtitle + "\n" + mtitle2 + "\n" + mtitle3;
                Myclass.Show_message(requireActivity(), mytitle, total_str);
                return true;
            } else if (myitemid == R.id.menu_voice) {
                // Flips the global mute flag and its icon; Button_selection reads the flag on the
                // next tap.
                if (MyApp.voice_f_mute_t) {
                    item.setIcon(R.drawable.ic_voice);
                    MyApp.voice_f_mute_t = false;
                } else {
                    item.setIcon(R.drawable.ic_mute);
                    MyApp.voice_f_mute_t = true;
                }
                return true;
            } else if (myitemid == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            } else if (myitemid == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Stops playback if active, releases the native player and clears the field so later calls do
     * nothing; any exception here is ignored.
     */
    private void killMediaPlayer() {
        try {
            if (player1 != null) {
                if (player1.isPlaying())
                    player1.stop();
                player1.release();
                player1 = null;
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Releases the sound player and drops the animation and star view references when the view is
     * destroyed; the score fields stay on the fragment instance.
     */
    @Override
    public void onDestroyView() {
        try {
            killMediaPlayer();

            if (animation != null)
                animation = null;

            if (rotate != null)
                rotate = null;
            if (myimage != null)
                myimage.clearAnimation();
            if (myimage != null)
                myimage = null;
        } catch (Exception ignored) {
        }
        super.onDestroyView();
    }

}//end class
