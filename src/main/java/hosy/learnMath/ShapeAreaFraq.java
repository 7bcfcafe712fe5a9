/*
 * Runs a shape-area quiz: each round shows a shape picture with its dimensions, computes the area
 * and offers four numeric choices on buttons, one of them correct. onViewCreated wires the views
 * and posts the first Load_numbers call; Load_numbers picks the next shape id, draws two numbers
 * from 1 to 9, lets load_img_txt draw the question and return the area, then fills the buttons. A
 * button tap goes to Button_selection, which scores, colours and locks buttons, and tapping the
 * ">>" text starts the next round. Button tags carry the state between these steps: -1 open, -5
 * correct, 1 locked.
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

public class ShapeAreaFraq extends Fragment {

    /**
     * Blink animation, loaded in the posted runnable and started on the question text once the
     * correct answer is picked.
     */
    Animation animation;
    /**
     * Shape ids cycled through in order; every id listed here has a matching case in load_img_txt.
     */
    int[] arr;
    /**
     * Set by Load_numbers just before load_img_txt reads it in its switch.
     */
    private int shape_id;
    /**
     * Score counters; each round adds to at most one of them, because flag stops later taps from
     * counting.
     */
    private int correctanswer = 0;
    private int wronganswer = 0;
    /**
     * Numbers of the previous round, compared against the new draws so the same value is not shown
     * twice in a row.
     */
    private int prev_num1 = -1;
    private int prev_num2 = -1;
    /**
     * True while a sound is playing; soundBool_play drops new requests until completion, error, an
     * exception or the next round clears it.
     */
    private boolean busy_t_or_not_f = false;
    /**
     * Becomes true on the first tap of a round, so only that tap changes the score.
     */
    private boolean flag = false;
    private MediaPlayer player1 = null;
    /**
     * Spinning star shown in the menu; both references are dropped when it is tapped or the view
     * is destroyed.
     */
    RotateAnimation rotate = null;
    ImageView myimage = null;
    /**
     * Position in arr of the current shape; Load_numbers advances it before reading, wrapping to 0
     * past the end.
     */
    private int arr_index = 0;

    /**
     * The two arguments are ignored; every call returns a fresh fragment with default state.
     */
    public static ShapeAreaFraq newInstance(String param1, String param2) {
        return new ShapeAreaFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.shape_area_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ImageView img = view.findViewById(R.id.img);

        ViewGroup.LayoutParams lp = img.getLayoutParams();
        // Sets the picture height to 30% of the screen height in pixels; with density 2 and 640 dp
        // the result is 384 px.
        lp.height = (int) ((MyApp.density * MyApp.scr_height_dp) * 0.3);
        final TextView txt = view.findViewById(R.id.txt);

        float txt_size = (float) (MyApp.font_size * (1.5));
        Myclass.SetTextSize(txt, txt_size);

        ((MainActivity) view.getContext()).EnableBackButton(true);
        ((MainActivity) view.getContext()).Set_title("");

        // The numeral system id and its digit array go to Get_trans_str for every number shown on
        // screen.
        final int num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        final String[] numeralArray = Myclass.Get_Numeral_array(num_sys_id, view.getContext());

        final Button btn1 = view.findViewById(R.id.btn1);
        final Button btn2 = view.findViewById(R.id.btn2);
        final Button btn3 = view.findViewById(R.id.btn3);
        final Button btn4 = view.findViewById(R.id.btn4);

        // shape ids handled by load_img_txt
        arr = new int[]{0, 1, 2, 3, 4, 5, 6, 14, 15, 16, 20, 21, 22, 23};

        Myclass.SetTextSize(btn1, txt_size);
        Myclass.SetTextSize(btn2, txt_size);
        Myclass.SetTextSize(btn3, txt_size);
        Myclass.SetTextSize(btn4, txt_size);

        // Random start; because Load_numbers increments first, the first shape shown is
        // arr[(arr_index + 1) % arr.length].
        arr_index = (int) (Math.random() * arr.length);

        // The area label text is loaded once and then reused in every question string.
        if (MyApp.Area == null)
            Myclass.Get_area_volume(view.getContext());

        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text only works as a next button after a correct answer has set it to ">>".
                if (txt.getText().equals(">>")) {
                    txt.clearAnimation();
                    Load_numbers(img, view.getContext(), btn1, btn2, btn3, btn4, txt, numeralArray, num_sys_id);
                }
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 1 marks a locked button, so taps on it are ignored.
                if (!btn1.getTag().equals(1)) {
                    Button_selection(view.getContext(), btn1, btn1, btn2, btn3, btn4, txt);
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!btn2.getTag().equals(1)) {
                    Button_selection(view.getContext(), btn2, btn1, btn2, btn3, btn4, txt);
                }
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!btn3.getTag().equals(1)) {
                    Button_selection(view.getContext(), btn3, btn1, btn2, btn3, btn4, txt);
                }
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!btn4.getTag().equals(1)) {
                    Button_selection(view.getContext(), btn4, btn1, btn2, btn3, btn4, txt);
                }
            }
        });

        // Posting defers the first round until the view is attached; any exception there is
        // swallowed and no question appears.
        btn4.post(new Runnable() {
            @Override
            public void run() {
                try {
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
                    Load_numbers(img, view.getContext(), btn1, btn2, btn3, btn4, txt, numeralArray, num_sys_id);
                } catch (Exception e) { }
            }
        });
    }

    /**
     * Plays the correct-answer clip for "correct_answer" and the wrong-answer clip for any other
     * word; a request made while a clip is playing is dropped, not queued.
     */
    public void soundBool_play(Context context, String general_word) {
        try {
            if (busy_t_or_not_f) {
                return;
            } else {
                busy_t_or_not_f = true;
            }

            // Releases any previous player before creating a new one, so at most one player is
            // held.
            killMediaPlayer();

            if (general_word.equals("correct_answer"))
                player1 = MediaPlayer.create(context, R.raw.correctanswer);
            else
                player1 = MediaPlayer.create(context, R.raw.wronganwser);

            player1.start();
            // The listeners free the player and clear the busy flag so the next answer can play a
            // sound.
            player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    killMediaPlayer();
                    busy_t_or_not_f = false;
                }
            });
            player1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (player1 != null)
                        killMediaPlayer();
                    busy_t_or_not_f = false;
                    return false;
                }
            });
        } catch (Exception e) {
            busy_t_or_not_f = false;
        }
    }

    /**
     * Tag -5 marks the correct button. A first wrong tap counts as wrong even if the right button
     * is found later: tapping wrong then right adds 1 to wronganswer and 0 to correctanswer. A
     * correct tap locks all four buttons; a wrong tap locks only that button, so the player can
     * keep trying.
     */
    private void Button_selection(final Context context, Button mybtn, Button btn1, Button btn2, Button btn3, Button btn4, TextView txt) {
        // the correct answer button is tagged with -5
        if (mybtn.getTag().equals(-5)) {
            if (!flag) correctanswer++;

            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.Add_image_to_words(true, mybtn);
            txt.setText(">>");
            txt.startAnimation(animation);
            if (!MyApp.voice_f_mute_t) soundBool_play(context, "correct_answer");

            // Locking every button ends the round; only the ">>" text can start the next one.
            btn1.setTag(1);
            btn2.setTag(1);
            btn3.setTag(1);
            btn4.setTag(1);
            flag = true;
        } else {
            if (!flag) wronganswer++;

            mybtn.setBackgroundResource(R.drawable.xm_btnred);
            Myclass.Add_image_to_words(false, mybtn);
            if (!MyApp.voice_f_mute_t) soundBool_play(context, "wrong");

            mybtn.setTag(1);
            flag = true;
        }
    }

    /**
     * Sets the picture, writes the dimensions and the "Area (...)=?" prompt, and returns the exact
     * area as a double. Load_numbers always passes first_num >= sec_num. An id with no case leaves
     * the views unchanged and returns 0.
     */
    private double load_img_txt(ImageView img, TextView txt, final int first_num, final int sec_num, final String[] numeralArray, int num_sys_id) {
        double result = 0;
        switch (shape_id) {
            case 0:
                img.setImageResource(R.drawable.ic_square);
                txt.setText(Myclass.Get_trans_str("h=" + first_num + "\nArea (" + MyApp.Area + ")=?",
                        numeralArray, num_sys_id));

                result = first_num * first_num;
                break;
            case 1:
                img.setImageResource(R.drawable.ic_rectangle);
                txt.setText(Myclass.Get_trans_str("b=" + first_num + "\nh=" + sec_num
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                result = first_num * sec_num;
                break;
            case 2:
                img.setImageResource(R.drawable.ic_parallelogram);
                txt.setText(Myclass.Get_trans_str("b=" + first_num + "\nh=" + sec_num
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                result = first_num * sec_num;
                break;
            case 3:
                img.setImageResource(R.drawable.ic_rhombus);
                txt.setText(Myclass.Get_trans_str("h=" + first_num
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                result = first_num * first_num;
                break;
            case 4:
                img.setImageResource(R.drawable.ic_circle);
                txt.setText(Myclass.Get_trans_str("r=" + first_num + "\n\u03c0=3.14"
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Circle, pi times r squared: r=3 gives 28.26.
                result = (first_num * first_num) * 3.14;
                break;
            case 5:
                img.setImageResource(R.drawable.ic_ellipse);
                txt.setText(Myclass.Get_trans_str("r=" + first_num + "\nk=" + sec_num + "\n\u03c0=3.14"
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Ellipse, pi times both radii: r=4, k=2 gives 25.12.
                result = (first_num * sec_num) * 3.14;
                break;
            case 6:
                img.setImageResource(R.drawable.ic_triangle);
                txt.setText(Myclass.Get_trans_str("b=" + first_num + "\nh=" + sec_num
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Triangle, half base times height: b=5, h=3 gives 7.5.
                result = (first_num * 0.5) * sec_num;
                break;
            case 14:
                img.setImageResource(R.drawable.ic_trapez_isosceles);
                txt.setText(Myclass.Get_trans_str("a=" + sec_num + "\nb=" + first_num + "\nh=4"
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Trapezoid with a fixed height of 4: b=7, a=3 gives (10 * 0.5) * 4 = 20.
                result = ((first_num + sec_num) * 0.5) * 4;
                break;
            case 15:
                img.setImageResource(R.drawable.ic_kite);
                txt.setText(Myclass.Get_trans_str("a=" + first_num + "\nb=" + sec_num
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Kite, half of the product of the two values: a=6, b=4 gives 12.
                result = (first_num * 0.5) * sec_num;
                break;
            case 16:
                img.setImageResource(R.drawable.ic_pentagon);
                txt.setText(Myclass.Get_trans_str("a=" + sec_num + "\ns=" + first_num
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Pentagon as five triangles of side s and apothem a: s=6, a=2 gives 30.
                result = ((first_num * 0.5) * sec_num) * 5;
                break;
            case 21:
                img.setImageResource(R.drawable.ic_cube);
                txt.setText(Myclass.Get_trans_str("s=" + first_num + "\nArea (" + MyApp.Area + ")=?",
                        numeralArray, num_sys_id));

                // Cube surface, six faces of s squared: s=3 gives 54.
                result = (first_num * 6) * first_num;
                break;
            case 20:
                img.setImageResource(R.drawable.ic_cylinder);
                txt.setText(Myclass.Get_trans_str("r=" + sec_num + "\nh=" + first_num + "\n\u03c0=3.14"
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Cylinder surface, 6.28 standing for 2 pi: r=2, h=5 gives 25.12 + 62.8 = 87.92.
                result = (sec_num * 6.28) * sec_num + (first_num * 6.28) * sec_num;
                break;
            case 23:
                img.setImageResource(R.drawable.ic_cone);
                txt.setText(Myclass.Get_trans_str("r=" + sec_num + "\ns=" + first_num + "\n\u03c0=3.14"
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Cone surface, pi r s plus pi r squared: r=2, s=5 gives 31.4 + 12.56 = 43.96.
                result = ((sec_num * 3.14) * first_num) + ((sec_num * 3.14) * sec_num);
                break;
            case 22:
                img.setImageResource(R.drawable.ic_pyramid);
                txt.setText(Myclass.Get_trans_str("b=" + first_num + "\ns=" + sec_num
                        + "\nArea (" + MyApp.Area + ")=?", numeralArray, num_sys_id));

                // Pyramid with a square base, base area plus 2 b s: b=4, s=3 gives 16 + 24 = 40.
                result = (first_num * first_num) + (first_num * 2) * sec_num;
                break;
        }
        return result;
    }

    /**
     * 87.92 becomes 879.2, then 879, then 87.9 and returns "87.9"; 20.0 gives "20". The long cast
     * truncates toward zero, it does not round.
     */
    public static String round_num(final double cc) {
        // truncate to one decimal place, drop ".0" for whole numbers
        double d = (long) (cc * 10.0) / 10.0;
        long l = (long) d;
        return l == d ? String.valueOf(l) : String.valueOf(d);
    }

    protected void Load_numbers(final ImageView img, final Context context, final Button btn1,
                                final Button btn2, final Button btn3, final Button btn4, final TextView txt,
                                final String[] numeralArray, final int num_sys_id) {
        try {

            // The check runs before a new round is built, so the summary includes the tenth
            // answer; counters then restart from 0.
            if ((wronganswer + correctanswer) == 10) {
                Myclass.start_aqain_alert(context, MyApp.Start_again, MyApp.Correct_answers + "=" + correctanswer + "\n"
                        + MyApp.Wrong_answers + "=" + wronganswer
                        + "\n" + MyApp.Total_answers + "=" + (wronganswer + correctanswer));
                wronganswer = correctanswer = 0;
            }

            txt.clearAnimation();

            // Tag -1 unlocks every button from the previous round, including the correct one
            // tagged -5 there.
            btn1.setTag(-1);
            btn2.setTag(-1);
            btn3.setTag(-1);
            btn4.setTag(-1);

            btn1.setBackgroundResource(R.drawable.xm_btnblue);
            btn2.setBackgroundResource(R.drawable.xm_btnblue);
            btn3.setBackgroundResource(R.drawable.xm_btnblue);
            btn4.setBackgroundResource(R.drawable.xm_btnblue);

            final Button[] btn = {btn1, btn2, btn3, btn4};

            //------------ select shape id. ------------
            if (arr_index < arr.length - 1)
                arr_index++;
            else
                arr_index = 0;

            shape_id = arr[arr_index];

            int b_h1 = 0;
            int b_h2 = 0;

            // Draws 1 to 9; a repeat of the previous value is moved up by one, or down to 8 when
            // it is 9, so the value stays within 1 to 9.
            b_h1 = (int) (Math.random() * 9) + 1;
            if (b_h1 == prev_num1) {
                if (b_h1 < 9)
                    b_h1++;
                else
                    b_h1--;
            }

            b_h2 = (int) (Math.random() * 9) + 1;
            if (b_h2 == prev_num2) {
                if (b_h2 < 9)
                    b_h2++;
                else
                    b_h2--;
            }

            int first_num = 0;
            int sec_num = 0;

            // Orders the pair so first_num is the larger; the stored previous values are the
            // ordered ones.
            if (b_h1 < b_h2) {
                first_num = b_h2;
                sec_num = b_h1;
            } else {
                first_num = b_h1;
                sec_num = b_h2;
            }

            prev_num1 = first_num;
            prev_num2 = sec_num;

            double area = load_img_txt(img, txt, first_num, sec_num, numeralArray, num_sys_id);

            // The cast keeps the integer part; decimal_string is the fractional text of the
            // truncated area and is appended to all four choices, so only the integer parts
            // differ. For 28.26 each button shows an integer followed by the same ".2".
            final int answer = (int) (area);

            // Distractors come from answer-5 to answer+5, so 28 gives 23 to 33. When the lower end
            // is negative the range becomes 0 to max+10: answer 2 gives max 7 and range 0 to 17.
            final int max = answer + 5;
            final String decimal_string = Myclass.get_decimal_part(round_num(area));

            int min = max - 10;

            int temp_max = max;
            int temp_min = min;

            if (temp_min < 0) {
                temp_max = max + 10;
                temp_min = 0;
            }

            // Holds the values already used on the buttons so no two buttons show the same
            // integer; -1 marks empty slots. This local hides the field of the same name.
            int[] arr = {-1, -1, -1, -1};

            // Random position 0 to 3 for the correct answer; its button gets the -5 tag checked by
            // Button_selection.
            int correct_pos = (int) (Math.random() * 4);

            btn[correct_pos].setTag(-5);
            arr[correct_pos] = answer;

            for (int i = 0; i < btn.length; i++) {

                if (i == correct_pos) {
                    btn[i].setText(Myclass.Get_trans_str(answer + decimal_string, numeralArray, num_sys_id));

                }
                else {
                    while (true) {
                        // Draws a whole number in [temp_min, temp_max] inclusive and redraws until
                        // it is not yet used; the range always holds at least 11 values for the
                        // three slots.
                        int c = temp_min + (int) (Math.random() * ((temp_max - temp_min) + 1));

                        if (answer < 0)
                            c = c * -1;

                        if (!Myclass.int_in_array(arr, c)) {
                            btn[i].setText(Myclass.Get_trans_str(c + decimal_string, numeralArray, num_sys_id));
                            arr[i] = c;
                            break;
                        }
                    }
                }
            }

            // Clears the sound lock and the answered flag so the first tap of the new round counts
            // and can play a sound.
            busy_t_or_not_f = false;
            flag = false;

        } catch (Exception e3) {
            // Any exception rebuilds the whole round by calling this method again.
            Load_numbers(img, context, btn1, btn2, btn3, btn4, txt, numeralArray, num_sys_id);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The voice item's icon reflects the shared mute flag that Button_selection reads before
        // playing sounds.
        inflater.inflate(R.menu.test_menu, menu);

        MenuItem item = menu.findItem(R.id.menu_voice);
        if (!MyApp.voice_f_mute_t)
            item.setIcon(R.drawable.ic_voice);
        else
            item.setIcon(R.drawable.ic_mute);

        try {

            // Until rating is unlocked, the star item gets a custom view turning a full circle
            // about its centre every 2 seconds, without end; padding is 8 dp and the size 48 dp.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                final MenuItem menu_rate = menu.findItem(R.id.menu_star);

                rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int p = (int) (8 * MyApp.density);
                myimage.setPadding(p, p, p, p);
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (48 * MyApp.density), (int) (48 * MyApp.density)));

                // Tapping the star stops the spin, drops the custom view so the item shows
                // normally, and opens the rating request.
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (rotate != null) rotate = null;
                            if (myimage != null) myimage.clearAnimation();
                            if (myimage != null) myimage = null;

                            menu_rate.setActionView(null);
                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception ignored) { }
                    }
                });

                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }

        } catch (Exception ignored) { }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {

            final int id = item.getItemId();

            // Replaces the content frame with the numeral-system screen and adds the change to the
            // back stack, so Back returns to this quiz.
            if(id == R.id.menu_num_sys) {
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, new NumSystemFraq())
                        .addToBackStack(null)
                        .commit();
                return true;
            } else if (id == R.id.menu_result) {
                // Shows the current counters, which reset each time ten answers have been counted.
                Myclass.Show_message(requireActivity(), null,
                        MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n"
                                + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) +
                                "\n" + MyApp.Total_answers + "=" + String.valueOf((wronganswer + correctanswer)));
                return true;
            } else if (id == R.id.menu_voice) {
                // Toggles the app-wide mute flag and swaps the icon; the change takes effect on
                // the next answer sound.
                if (MyApp.voice_f_mute_t) {
                    item.setIcon(R.drawable.ic_voice);
                    MyApp.voice_f_mute_t = false;
                } else {
                    item.setIcon(R.drawable.ic_mute);
                    MyApp.voice_f_mute_t = true;
                }
                return true;
            } else if (id == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            } else if (id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            }

            // Items not handled here, and any exception, fall through to the default handling.
            return super.onOptionsItemSelected(item);

        } catch (Exception e) { return super.onOptionsItemSelected(item); }
    }

    /**
     * Stops the player if it is playing, releases it and clears the reference; errors are ignored,
     * so it can be called in any player state.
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
        } catch (Exception ignored) { }
    }

    /**
     * Frees the player and drops the animation and star references when the view goes away.
     */
    @Override
    public void onDestroyView() {
        try {

            killMediaPlayer();

            if (animation != null) animation = null;
            if (rotate != null) rotate = null;
            if (myimage != null) myimage.clearAnimation();
            if (myimage != null) myimage = null;

        } catch (Exception ignored) { }
        super.onDestroyView();
    }
}
