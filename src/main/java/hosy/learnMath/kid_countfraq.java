/*
 * A counting game screen: each round shows a random number of pictures in a Flow grid and three
 * round buttons with numerals, one of which matches the count. Load_data builds a round,
 * set_padding_images fills and sizes the picture slots, Images_click judges a tap using button
 * tags, and checkIfAnimationDone reveals the answer five seconds after a right tap and turns the
 * top button into a next-round control. Round state lives in fields that these methods share,
 * while animations, voice playback and the banner ad are driven through the hosting MainActivity2,
 * to which the Context is cast. The first round starts from a posted runnable once the view
 * exists, and later rounds start from the top button or the level menu.
 */
package hosy.learnMath;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

/**
 * The answer buttons use integer tags. 0 marks a wrong choice not yet tapped, 1 marks the right
 * choice, and 2 marks a button that can no longer be judged. A button gets 2 after a wrong tap on
 * it, and all three get 2 once the right one is tapped.
 */
public class kid_countfraq extends Fragment {
    /**
     * Text of the right button, saved on a correct tap so that the delayed reveal can write it
     * onto the center button.
     */
    private String word_answer;
    // Runs the update five seconds after a right answer; a new round or the view's end drops it.
    private final Handler anim_Handler = new Handler();
    /**
     * Count used in the last round, so that Load_data can avoid repeating it. It starts at -1,
     * which no round produces, so the first round may use any count.
     */
    private int previous_number = -1;
    /**
     * 0 until the first judged tap of a round, then 1. Only the first tap moves correctanswer or
     * wronganswer, so each round adds at most one to their sum.
     */
    private int selectstate = 0;
    /**
     * Running score. Load_data reports it and resets both counters when their sum reaches 10, and
     * the menu's result entry shows it.
     */
    private int correctanswer =0;
    private int wronganswer =0;
    /**
     * Number of pictures shown this round; this is also the numeral on the right button.
     */
    int cell_num = 0;
    /**
     * Size of the random range for the count and for the wrong choices. The level menu sets it to
     * 7, 11 or 13, and Load_data derives the lowest count from it.
     */
    int num_limit = 7;
    /**
     * When true, which is set only by the Advanced level, every picture slot gets its own random
     * image instead of one shared image.
     */
    boolean img_type = false;

    FrameLayout adkids_frame_layout;
    boolean show_eq_t_no_f = false;
    /**
     * Steps 0, 1, 2, 3 and back to 0 on each right answer. It picks the praise animation and
     * voice, and Images_click also reads it on a wrong answer.
     */
    int drawable_index=0;


    public kid_countfraq() {
        // Required empty public constructor
    }


    public static kid_countfraq newInstance(String param1, String param2) {
        return new kid_countfraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         return inflater.inflate(R.layout.kid_count, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field so that onDestroyView can remove the ad view from it.
        adkids_frame_layout = view.findViewById(R.id.adkids_frame_layout);
        // Captured by the dialog listeners below to size dialog text.
        float text_size = MyApp.font_size;
        ImageView imageview_back = view.findViewById(R.id.imageview_back);
        ImageView imageview_star = view.findViewById(R.id.imageview_star);
        ImageView imageview_menu = view.findViewById(R.id.imageview_menu);

        Button imageview_blue = view.findViewById(R.id.imageview_blue);
        Button imageview_blue_top = view.findViewById(R.id.imageview_blue_top);
        Button imageview_blue_bottom = view.findViewById(R.id.imageview_blue_bottom);
        Button imageview_blue_center = view.findViewById(R.id.imageview_blue_center);

        Flow container_left = view.findViewById(R.id.container_left);
        // Lays the picture slots out in rows. Load_data later sets how many fit in each row.
        container_left.setOrientation(Flow.HORIZONTAL);


        ImageView item_0 = view.findViewById(R.id.item_0);
        ImageView item_1 = view.findViewById(R.id.item_1);
        ImageView item_2 = view.findViewById(R.id.item_2);
        ImageView item_3 = view.findViewById(R.id.item_3);
        ImageView item_4 = view.findViewById(R.id.item_4);
        ImageView item_5 = view.findViewById(R.id.item_5);
        ImageView item_6 = view.findViewById(R.id.item_6);
        ImageView item_7 = view.findViewById(R.id.item_7);
        ImageView item_8 = view.findViewById(R.id.item_8);
        ImageView item_9 = view.findViewById(R.id.item_9);
        ImageView item_10 = view.findViewById(R.id.item_10);
        ImageView item_11 = view.findViewById(R.id.item_11);
        ImageView item_12 = view.findViewById(R.id.item_12);
        ImageView item_13 = view.findViewById(R.id.item_13);
        ImageView item_14 = view.findViewById(R.id.item_14);
        ImageView item_15 = view.findViewById(R.id.item_15);
        ImageView item_16 = view.findViewById(R.id.item_16);
        ImageView item_17 = view.findViewById(R.id.item_17);
        ImageView item_18 = view.findViewById(R.id.item_18);
        ImageView item_19 = view.findViewById(R.id.item_19);

        // Order matters: set_padding_images shows the first cell_num entries and hides the rest.
        // The 20 slots cover the largest count, because Advanced draws 8 to 20.
        ImageView[] refIds = new  ImageView[]{item_0,item_1,item_2,item_3,item_4,item_5,item_6,item_7,item_8,item_9,item_10,item_11,item_12,item_13,item_14,item_15,item_16,item_17,item_18,item_19};
        // Numeral strings for the chosen number system. They are passed to Myclass.Get_trans_num
        // to build each button label.
        String[] Num_array = Myclass.Get_Numeral_array(Myclass.Get_num_sys_id(view.getContext()),view.getContext());
        // One zoom animation object, started on all three buttons at the start of each round.
        Animation anim_btns = AnimationUtils.loadAnimation(view.getContext(), R.anim.zoom_out);

        ImageView imageview_boy = view.findViewById(R.id.imageview_boy);
        ImageView imageview_play = view.findViewById(R.id.imageview_play);



        // Posted so that the frame's width and height are read after layout. The banner is sized
        // from them and added only when the pro_or_free string resource is "free". Any failure is
        // swallowed, and the screen then runs without an ad.
        adkids_frame_layout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getResources().getString(R.string.pro_or_free).equals("free")) {
                        ((MainActivity2) (view.getContext())).init_adbunner(adkids_frame_layout.getWidth(), adkids_frame_layout.getHeight());
                        adkids_frame_layout.addView(((MainActivity2) (view.getContext())).adView);
                    }
                } catch (Exception ee) {
                }
            }
        });



        // If rating is not yet unlocked, the star gets the xm_stars background, which is handed to
        // the activity's Anim_rate and started. Animation is stopped before the swap so the old
        // drawable does not keep running.
        imageview_star.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Myclass.Get_rate_unlock(view.getContext())==false){
                        ((MainActivity2)(view.getContext())).init_Anim_rate(false);
                        imageview_star.setBackgroundResource(R.drawable.xm_stars);
                        ((MainActivity2)(view.getContext())).Anim_rate = (AnimationDrawable) imageview_star.getBackground();
                        ((MainActivity2)(view.getContext())).init_Anim_rate(true);
                    }
                } catch (Exception ee) {
                }
            }
        });



        // The first round is built in a posted runnable so that container_left has a measured
        // height. set_padding_images divides that height to pick the padding.
        imageview_play.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Load_data(view.getContext(),imageview_blue,  imageview_blue_top, imageview_blue_bottom, anim_btns,imageview_boy, Num_array,refIds,container_left);
                    // The intro word plays only when the shared mute flag is off.
                    if (!MyApp.voice_f_mute_t) {
                        ((MainActivity2)(view.getContext())).Player1_play_word(new String[]{"learn_to_count"}, 0);
                    }

                } catch (Exception ee) {
                }
            }
        });


        View.OnClickListener blue_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The center button passes itself as the tapped button, together with all three
                // buttons, so that Images_click can lock them or recolor them.
                Images_click(v.getContext() , imageview_blue,imageview_blue,  imageview_blue_top,  imageview_blue_bottom,imageview_boy,imageview_play);
            }
        };
        imageview_blue.setOnClickListener(blue_click);


        View.OnClickListener top_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v){
                try {
                    // An empty top label means the reveal has turned this button into the next
                    // control. Media and both animations are stopped before a new round loads.
                    // Otherwise the tap is judged like the other buttons.
                    if (imageview_blue_top.getText().equals("")) {
                        ((MainActivity2) (v.getContext())).killMediaPlayer();
                        ((MainActivity2) (v.getContext())).init_Animat(false);
                        ((MainActivity2) (v.getContext())).init_Animat2(false);
                        Load_data(v.getContext(), imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array, refIds, container_left);
                    } else {
                        Images_click(v.getContext(), imageview_blue_top, imageview_blue, imageview_blue_top, imageview_blue_bottom, imageview_boy, imageview_play);
                    }
                }catch (Exception ee){}
            }
        };
        imageview_blue_top.setOnClickListener(top_listener);


        View.OnClickListener listener = v -> {
            // The bottom button is judged the same way. Its label is never cleared, so it never
            // acts as the next control.
            Images_click(view.getContext() , imageview_blue_bottom,imageview_blue,  imageview_blue_top,  imageview_blue_bottom,imageview_boy,imageview_play);
        };

        imageview_blue_bottom.setOnClickListener(listener);

        imageview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Leaves the screen by popping the fragment back stack at once. onDestroyView
                    // then does the cleanup.
                    requireActivity().getSupportFragmentManager().popBackStackImmediate();
                } catch (Exception ee) {

                }
            }
        });



        imageview_star.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // After asking for stars, the star animation is stopped and replaced with the
                    // static star image.
                    Myclass.request_stars(requireActivity(), true);
                    ((MainActivity2) (v.getContext())).init_Anim_rate(false);
                    imageview_star.setBackgroundResource(R.drawable.ic_star1);
                }catch (Exception ee){ }
            }
        });


        imageview_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.popup_menu, null);
                    // Icon edge in pixels is 13% of the screen width in dp, converted with
                    // density. For example, density 2 and a width of 400 dp give (int)(2 × 400 ×
                    // 0.13) = 104.
                    int image_size = (int) (MyApp.density * MyApp.scr_width_dp * 0.13);
                    ImageView imageview_sound = dialogView.findViewById(R.id.imageview_sound);
                    imageview_sound.getLayoutParams().height = image_size;
                    imageview_sound.getLayoutParams().width = image_size;
                    ImageView imageview_result = dialogView.findViewById(R.id.imageview_result);
                    imageview_result.getLayoutParams().height = image_size;
                    imageview_result.getLayoutParams().width = image_size;
                    ImageView imageview_setting = dialogView.findViewById(R.id.imageview_setting);
                    imageview_setting.getLayoutParams().height = image_size;
                    imageview_setting.getLayoutParams().width = image_size;
                    ImageView imageview_share = dialogView.findViewById(R.id.imageview_share);
                    imageview_share.getLayoutParams().height = image_size;
                    imageview_share.getLayoutParams().width = image_size;

                    // The background is always the mute icon. The foreground shows the current
                    // state of the shared MyApp.voice_f_mute_t flag.
                    imageview_sound.setBackgroundResource(R.drawable.ic_sound_mute);
                    if (MyApp.voice_f_mute_t){
                        imageview_sound.setImageResource(R.drawable.ic_sound_mute);
                    }else{
                        imageview_sound.setImageResource(R.drawable.ic_sound);
                    }

                    builder.setView(dialogView);


                    // The level dialog maps its three buttons to ranges. Beginner sets num_limit 7
                    // (counts 1 to 7), Intermediate sets 11 (counts 5 to 15), and Advanced sets 13
                    // (counts 8 to 20) with mixed images. Each choice starts a new round at once,
                    // but the score is kept.
                    imageview_setting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {
                            try {
                                AlertDialog alertD = new AlertDialog.Builder(vv.getContext()).create();
                                alertD.setMessage(MyApp.Choose_your_level);
                                alertD.setButton(alertD.BUTTON_POSITIVE, MyApp.Beginner, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        num_limit = 7;
                                        img_type = false;
                                        Load_data(vv.getContext(), imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array, refIds, container_left);
                                    }
                                });
                                alertD.setButton(alertD.BUTTON_NEGATIVE, MyApp.Intermediate, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        num_limit = 11;
                                        img_type = false;
                                        Load_data(vv.getContext(), imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array, refIds, container_left);
                                    }
                                });
                                alertD.setButton(alertD.BUTTON_NEUTRAL, MyApp.Advanced, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        num_limit = 13;
                                        img_type = true;
                                        Load_data(vv.getContext(), imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array, refIds, container_left);
                                    }
                                });

                                alertD.show();
                                // Text size and color are set after show() because an
                                // AlertDialog's message and button views are only created when it
                                // is shown, so findViewById would return null before that.
                                Myclass.SetTextSize(alertD.findViewById(android.R.id.message), text_size);
                                Myclass.SetTextSize(alertD.findViewById(android.R.id.button1), text_size);
                                Myclass.SetTextSize(alertD.findViewById(android.R.id.button2), text_size);
                                Myclass.SetTextSize(alertD.findViewById(android.R.id.button3), text_size);
                                ((Button) alertD.findViewById(android.R.id.button1)).setTextColor(vv.getContext().getResources().getColor(R.color.alert_text_color));
                                ((Button) alertD.findViewById(android.R.id.button2)).setTextColor(vv.getContext().getResources().getColor(R.color.alert_text_color));
                                ((Button) alertD.findViewById(android.R.id.button3)).setTextColor(vv.getContext().getResources().getColor(R.color.alert_text_color));
                            }catch (Exception ee){}
                        }
                    });


                    imageview_sound. setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {
                            try {
                                // Flips the shared mute flag. Every voice call in this screen
                                // checks that flag first, so the change takes effect on the next
                                // word played.
                                if (!MyApp.voice_f_mute_t){
                                    imageview_sound.setImageResource(R.drawable.ic_sound_mute);
                                    MyApp.voice_f_mute_t = true;
                                }else{
                                    imageview_sound.setImageResource(R.drawable.ic_sound);
                                    MyApp.voice_f_mute_t = false;
                                }
                            }catch (Exception ee){}
                        }
                    });



                    imageview_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {
                            try {
                                Myclass.request_share(requireActivity(), true);
                            }catch (Exception ee){}
                        }
                    });


                    imageview_result.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {
                            try {
                                // Shows the current round score. Total is the sum of the right and
                                // wrong counts, which resets every 10 answers.
                                Myclass.Show_message(vv.getContext(), "", MyApp.Correct_answers +"=" + String.valueOf(correctanswer)+"\n" +MyApp.Wrong_answers + "="+ String.valueOf(wronganswer)+"\n" +MyApp.Total_answers+"=" + String.valueOf(wronganswer+correctanswer));
                            }catch (Exception ee){}
                        }
                    });


                    AlertDialog alert = builder.create();
                    alert.setMessage(" ");
                    alert.setButton(alert.BUTTON_POSITIVE, MyApp.Ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    alert.show();
                    // Set after show() for the same reason as the level dialog: the button view
                    // only exists once the dialog is shown.
                    Myclass.SetTextSize(alert.findViewById(android.R.id.button1), text_size);
                    ((Button) alert.findViewById(android.R.id.button1)).setTextColor(v.getContext().getResources().getColor(R.color.alert_text_color));
                }catch (Exception ee){}
            }
        });

    }


    /**
     * Shows the first mycell_num slots, hides the rest with GONE so that Flow packs only the
     * visible ones, and pads the shown slots so that few pictures appear smaller. With a height of
     * 400, one picture gets padding 100, two or three get 40, four get 26, and five or more get 1.
     * It returns the same array it was given.
     */
    protected ImageView[] set_padding_images(int mycell_num, ImageView[] myrefIds, int container_left_height, int image_id) {
        int _padding = 1;
        if (mycell_num < 5) {
            if (mycell_num == 1) {
                _padding = container_left_height / 4;
            } else if (mycell_num == 2 || mycell_num == 3) {
                _padding = container_left_height / 10;
            } else if (mycell_num == 4) {
                _padding = container_left_height / 15;
            }
        }
        for (int k = 0; k < mycell_num; k++) {
            if (!img_type) {
                myrefIds[k].setImageResource(image_id);
            } else {
                // Each slot draws its own index from 0 to 15 and looks up the drawable field
                // "ic_p" plus that index by reflection. If the lookup fails, the resource becomes
                // 0.
                int rand_idd = (int) (Math.random()  * 16);
                try {
                    Field idField = R.drawable.class.getField("ic_p" + rand_idd);
                    image_id = idField.getInt(null);
                }catch (Exception ee){image_id=0;}
                myrefIds[k].setImageResource(image_id);
            }
            myrefIds[k].setVisibility(View.VISIBLE);
            myrefIds[k].setPadding(_padding, _padding, _padding , _padding);
        }
        // Hides leftovers from a larger earlier round. For example, after a round of 12 and then
        // one of 5, slots 5 to 19 become GONE.
        for (int m = mycell_num; m < myrefIds.length; m++) {
            myrefIds[m].setVisibility(View.GONE);
        }
        return myrefIds;
    }

    protected void Load_data(Context context,Button imageview_blue, Button imageview_blue_top,Button imageview_blue_bottom,Animation anim_btns,ImageView imageview_boy,String[] Num_array,ImageView[] refIds,Flow container_left){
        // Drops a pending reveal from the previous round. Otherwise it could fire five seconds
        // later and overwrite the labels and backgrounds of this new round.
        anim_Handler.removeCallbacksAndMessages(null);
        try {

                // The check runs before the new round, so the report appears after the tenth
                // answered round. Because each round adds at most one, the sum reaches exactly 10.
                if (wronganswer + correctanswer == 10) {
                    Myclass.start_aqain_alert(context,MyApp.Start_again, MyApp.Correct_answers + "=" +String.valueOf(correctanswer) + "\n" +MyApp.Wrong_answers +"=" + String.valueOf(wronganswer) + "\n" +MyApp.Total_answers +"="+ String.valueOf(wronganswer + correctanswer));
                    wronganswer = 0;
                    correctanswer = 0;
                }
            // The lowest count rises with the level, so count = random(0..num_limit-1) + min_val.
            // For example, with num_limit 13 and min_val 8, a draw of 12 gives 20.
            int min_val = 1;
            if (num_limit==13){
                min_val = 8;
            }else if (num_limit==11){
                min_val = 5;
            }

            cell_num= (int)(Math.random() * num_limit)+min_val;

            // Redraws until the count differs from the last round. Each level's range holds at
            // least 7 values, so the loop ends.
            while (previous_number == cell_num) {
                cell_num = (int)(Math.random() * num_limit)+min_val;
            }

            previous_number = cell_num;
            int image_id = 0;
                try {
                    // A single random picture, "ic_p0" to "ic_p15", is found through reflection on
                    // R.drawable. It is used for every slot unless img_type makes each slot pick
                    // its own.
                    int rand_id = (int) (Math.random() * 16);
                    Field idField = R.drawable.class.getField("ic_p" + rand_id);
                    image_id = idField.getInt(null);
                }catch (Exception ee){image_id=0;}

            // Rows are ceil(cell_num / 4), and the per-row limit is ceil(cell_num / rows). For
            // example, 7 gives 2 rows and 4 per row, 20 gives 5 rows and 4 per row, and 1 gives 1
            // and 1. cell_num is at least 1, so the divisor is never 0.
            int _max_elements_wrap = (int) (cell_num / 4);
            if (cell_num % 4 != 0) {
                _max_elements_wrap = _max_elements_wrap + 1;
            }
            int max_elements_hori =  (int) (cell_num / _max_elements_wrap);
            if (cell_num % _max_elements_wrap != 0) {
                max_elements_hori = max_elements_hori + 1;
            }
            container_left.setMaxElementsWrap(max_elements_hori);

            // Uses container_left's current height, so this needs a laid-out view. That is why the
            // first call is posted.
            refIds = set_padding_images(cell_num, refIds,  container_left.getHeight(), image_id);
            // The reveal hid the bottom button, so a new round must show it again.
            imageview_blue_bottom.setVisibility(View.VISIBLE);

            Button[] btns = new Button[]{imageview_blue, imageview_blue_top, imageview_blue_bottom};
            for (int k = 0; k < btns.length; k++) {
                // Resets all three buttons to tag 0 and a blue background. This clears the green
                // or red marks and the tag-2 lock left by the last round.
                btns[k].setTag(0);
                btns[k].setBackgroundResource(R.drawable.xm_circle_blue);
            }

            int[] my_numbers = new int[]{0, 0, 0};
            // Picks the right slot from 0 to 2 and fills it before the wrong choices are drawn, so
            // the draw loop below can avoid it.
            int index_answer = (int) (Math.random()  * my_numbers.length);
            btns[index_answer].setTag(1);
            my_numbers[index_answer] = cell_num;


            for (int j = 0; j < my_numbers.length; j++) {
                if (j == index_answer) {
                    btns[j].setText(Myclass.Get_trans_num(cell_num, Num_array));
                } else {
                    // Wrong choices come from 1 to num_limit, not from the count's range. The loop
                    // redraws while int_in_array returns true for my_numbers. Untaken slots hold 0
                    // and draws start at 1, so the 0 entries never block a value.
                    int ramd_num = (int) (Math.random()  * num_limit) + 1;
                    while (Myclass.int_in_array(my_numbers, ramd_num)) {
                        ramd_num = (int) (Math.random()  * num_limit) + 1;
                    }
                    my_numbers[j] = ramd_num;
                    btns[j].setText(Myclass.Get_trans_num(ramd_num, Num_array));
                }
            }
            imageview_blue.startAnimation(anim_btns);
            imageview_blue_top.startAnimation(anim_btns);
            imageview_blue_bottom.startAnimation(anim_btns);
            // A new round allows the next tap to be scored again.
            selectstate = 0;

            ((MainActivity2)(context)).init_Animat(false);
            // The old boy animation is stopped before its drawable is replaced. The new background
            // is then given to the activity's Animat and started.
            imageview_boy.setBackgroundResource(R.drawable.xm_boy_question);
            ((MainActivity2)(context)).Animat = (AnimationDrawable) imageview_boy.getBackground();
            ((MainActivity2)(context)).init_Animat(true);


        }catch (Exception ee){}

    }



    public void Images_click(Context context ,Button btn,Button imageview_blue, Button imageview_blue_top,Button imageview_blue_bottom,ImageView imageview_boy,ImageView imageview_play){
        try {
            // Empty labels (the next control) and tag-2 buttons are ignored. So a second tap on a
            // red button, or any tap after a correct answer, does nothing.
            if (!btn.getText().equals("") && !(btn.getTag()).equals(2)) {
                // A correct tap adds to the score only if it is the round's first tap. After a
                // wrong tap, finding the right button still ends the round but scores nothing
                // more.
                if (btn.getTag().equals(1)) {
                    if (selectstate==0){
                        correctanswer = correctanswer + 1;
                    }

                    btn.setBackgroundResource(R.drawable.xm_circle_green);
                    // All three buttons are locked so that no further taps are judged while the
                    // reveal is pending.
                    imageview_blue.setTag(2);
                    imageview_blue_top.setTag(2);
                    imageview_blue_bottom.setTag(2);

                    // The label is read now because the reveal overwrites the top button's text
                    // before it sets the center button.
                    word_answer = (String)btn.getText();

                    imageview_blue.clearAnimation();
                    imageview_blue_top.clearAnimation();
                    imageview_blue_bottom.clearAnimation();

                    ((MainActivity2)(context)).init_Animat(false);

                    imageview_boy.setBackgroundResource(R.drawable.xm_boy_answer);
                    ((MainActivity2)(context)).Animat = (AnimationDrawable) imageview_boy.getBackground();
                    ((MainActivity2)(context)).init_Animat(true);

                    ((MainActivity2)(context)).init_Animat2(false);
                    String myvoice = "wow_you_are_smart";
                    // Indexes 0, 1 and 2 play animated praise (play1/wow_you_are_smart,
                    // play2/good_job, play3/very_good) and advance the index by one. Index 3 shows
                    // a still image with i_believe_in_you and wraps to 0, and no Animat2 is
                    // started for it.
                    if (drawable_index<3){
                        if (drawable_index==0){
                            imageview_play.setBackgroundResource(R.drawable.xm_sol_play1);
                            drawable_index=1;
                        }else if (drawable_index==1){
                            imageview_play.setBackgroundResource(R.drawable.xm_sol_play2);
                            myvoice = "good_job";
                            drawable_index=2;
                        }else if (drawable_index==2){
                            imageview_play.setBackgroundResource(R.drawable.xm_sol_play3);
                            myvoice = "very_good";
                            drawable_index=3;
                        }
                        ((MainActivity2)(context)).Animat2 = (AnimationDrawable) imageview_play.getBackground();
                        ((MainActivity2)(context)).init_Animat2(true);

                    }else if (drawable_index==3){
                        imageview_play.setBackgroundResource(R.drawable.ic_ans_play01);
                        myvoice = "i_believe_in_you";
                        drawable_index=0;
                    }


                    // The reveal is scheduled on anim_Handler, so a new round or onDestroyView can
                    // cancel it.
                    checkIfAnimationDone(context,imageview_boy,imageview_blue, imageview_blue_top,imageview_blue_bottom,imageview_play);

                    // Plays the count's spoken name, then the praise word chosen above.
                    if (!MyApp.voice_f_mute_t) {
                        ((MainActivity2)(context)).Player1_play_word(new String[]{Myclass.Get_num_name(cell_num),myvoice}, 0);
                    }

                } else {
                    // A wrong first tap counts as wrong. Later wrong taps in the same round only
                    // turn red.
                    if (selectstate==0){wronganswer = wronganswer +1;}
                    btn.setBackgroundResource(R.drawable.xm_circle_red);

                    if (!MyApp.voice_f_mute_t) {
                        String myvoice  ="";
                        // An extra encouraging word follows "no_no" only when drawable_index is 1.
                        // In any other state the second word is an empty string.
                        if (drawable_index==1){
                            myvoice = "i_believe_in_you";
                        }
                        ((MainActivity2)(context)).Player1_play_word(new String[]{"no_no",myvoice}, 0);
                    }
                    // A wrong button is locked so that tapping it again does nothing.
                    btn.setTag(2);

                }
                // Set after any judged tap, so only the first tap of a round affects the score.
                selectstate = 1;
            }
        }catch (Exception ee){}
    }


    /**
     * Five seconds after a right tap, this switches the screen to the answer state. The center
     * button shows the saved answer in green, the top button becomes the next control with an
     * empty label, and the bottom button is hidden.
     */
    private void checkIfAnimationDone(Context context, ImageView imageview_boy,Button imageview_blue, Button imageview_blue_top,Button imageview_blue_bottom,ImageView imageview_play){
        // Runs 5000 ms later on the main thread, unless a new round or the end of the view drops
        // it first.
        anim_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // This runs later through a captured Context, so it checks for null before
                    // casting it to the activity.
                    if (context != null) {

                        ((MainActivity2)(context)).init_Animat2(false);
                        // The praise animation is stopped and its background cleared before the
                        // boy switches to the ending animation.
                        imageview_play.setBackgroundColor(getResources().getColor(R.color.transparent));

                        ((MainActivity2)(context)).init_Animat(false);
                        imageview_boy.setBackgroundResource(R.drawable.xm_end_sol);
                        ((MainActivity2)(context)).Animat = (AnimationDrawable) imageview_boy.getBackground();
                        ((MainActivity2)(context)).init_Animat(true);

                        imageview_blue.setText(word_answer);
                        imageview_blue_top.setBackgroundResource(R.drawable.ic_next1);
                        // The empty label makes top_listener load a new round and makes
                        // Images_click ignore this button.
                        imageview_blue_top.setText("");
                        // INVISIBLE keeps the bottom button's space in the layout. Load_data makes
                        // it visible again.
                        imageview_blue_bottom.setVisibility(View.INVISIBLE);
                        imageview_blue.setBackgroundResource(R.drawable.xm_circle_green);
                    }
                }catch (Exception ee){}
            }
        },  5000);
    }


    /**
     * Pending reveals are removed first so that none runs against views that no longer exist.
     * Media, both animations and the ad are then stopped through the activity.
     */
    public void onDestroyView() {
        anim_Handler.removeCallbacksAndMessages(null);
        ((MainActivity2) requireActivity()).killMediaPlayer();
        ((MainActivity2) requireActivity()).init_Animat(false);
        ((MainActivity2) requireActivity()).init_Animat2(false);

        ((MainActivity2) requireActivity()).destroy_adbunner();
        // The ad view is removed from this frame so that a later screen can add the same view. A
        // view with a parent cannot be added to another parent. The field is then cleared.
        if (adkids_frame_layout != null) {
            adkids_frame_layout.removeView(((MainActivity2) requireActivity()).adView);
            adkids_frame_layout = null;
        }
        super.onDestroyView();
    }


}
