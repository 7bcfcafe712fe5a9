/*
 * Runs an addition or subtraction drill for small whole numbers, chosen by MyApp.operation being
 * "+" or anything else. Each round, Load_data draws two operands from 1 to num_limit, shows them
 * as rows of pictures or as a text equation, and puts the result on one of three randomly chosen
 * answer buttons beside two distractors. Images_click scores a tap using the button tags: 0 is
 * open, 1 is correct and 2 is already used. A correct tap schedules checkIfAnimationDone on the
 * shared handler, which later turns the top button into a next button whose tap calls Load_data
 * again. The score counters reset once ten rounds have been scored.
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
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

public class kids_plusfraq extends Fragment {
    /**
     * Left operand of the last round. Load_data redraws until the new left operand differs from
     * it; the start value of -1 can never match a draw of 1 or more.
     */
    private int previous_number = -1;
    // Runs the update five seconds after a right answer; a new round or the view's end drops it.
    private final Handler handler = new Handler();
    /**
     * 0 until the first tap of a round, then 1, so only the first tap of each round changes a
     * counter.
     */
    private int selectstate = 0;
    /**
     * At most one of these grows per round. Load_data shows and resets both when their sum reaches
     * 10.
     */
    private int correctanswer = 0,wronganswer =0 ;
    /**
     * Two operands and their result. num_limit is the largest operand; both levels set it to 8,
     * which matches the eight picture slots on each side.
     */
    int cell_num1 =0, cell_num2=0,sum_cell_num=0,num_limit=8;
    /**
     * false puts one shared picture in every slot of a round; true gives each slot its own random
     * picture. The Advanced level sets true.
     */
    boolean img_type = false;
    /**
     * true while the text equation is shown in place of the picture rows and the three equation
     * buttons.
     */
    boolean show_eq_t_no_f=false;
    /**
     * Position in the four-step cycle of rewards that Images_click plays on correct answers; it
     * only takes the values 0 to 3.
     */
    int drawable_index=0;
    FrameLayout adkids_frame_layout;
    /**
     * Text of the last correct button; the delayed reveal writes it onto the main button.
     */
    private String word_answer;
    /**
     * Spoken between the two operand names; Load_data sets it to "plus" or "minus" each round.
     */
    private String temp_spoken = "plus";

    public kids_plusfraq() {}

    /**
     * Both parameters are ignored; the fragment keeps no arguments.
     */
    public static kids_plusfraq newInstance(String param1, String param2) {
        return new kids_plusfraq();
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
        return inflater.inflate(R.layout.kids_plus, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle  savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field so onDestroyView can detach the activity's ad view from it.
        adkids_frame_layout = view.findViewById(R.id.adkids_frame_layout);
        float text_size = MyApp.font_size;

        ImageView imageview_back = view.findViewById(R.id.imageview_back);
        ImageView  imageview_star = view.findViewById(R.id.imageview_star);
        ImageView imageview_menu = view.findViewById(R.id.imageview_menu);
        Button imageview_blue = view.findViewById(R.id.imageview_blue),
                imageview_blue_top = view.findViewById(R.id.imageview_blue_top),
                imageview_blue_bottom = view.findViewById(R.id.imageview_blue_bottom),
                imageview_blue_center = view.findViewById(R.id.imageview_blue_center),
                imageview_blue_left = view.findViewById(R.id.imageview_blue_left),
                imageview_blue_right = view.findViewById(R.id.imageview_blue_right),
                imageview_blue_show = view.findViewById(R.id.imageview_blue_show);
        Flow container_left = view.findViewById(R.id.container_left),
                container_right = view.findViewById(R.id.container_right);
        TextView textview_num = view.findViewById(R.id.textview_num);

        ImageView
                item_0 = view.findViewById(R.id.item_0),
                item_1 = view.findViewById(R.id.item_1),
                item_2 = view.findViewById(R.id.item_2),
                item_3 = view.findViewById(R.id.item_3),
                item_4 = view.findViewById(R.id.item_4),
                item_5 = view.findViewById(R.id.item_5),
                item_6 = view.findViewById(R.id.item_6),
                item_7 = view.findViewById(R.id.item_7),
                item_00 = view.findViewById(R.id.item_00),
                item_11 = view.findViewById(R.id.item_11),
                item_22 = view.findViewById(R.id.item_22),
                item_33 = view.findViewById(R.id.item_33),
                item_44 = view.findViewById(R.id.item_44),
                item_55 = view.findViewById(R.id.item_55),
                item_66 = view.findViewById(R.id.item_66),
                item_77 = view.findViewById(R.id.item_77);
        // Order matters: set_padding_images shows the first n entries and hides the rest. That is
        // why no operand may exceed eight, the length of each array.
        ImageView [] refIds = new ImageView [] {item_0,item_1,item_2,item_3,item_4,item_5,item_6,item_7};
        ImageView [] refIds_right = new ImageView [] {item_00,item_11,item_22,item_33,item_44,item_55,item_66,item_77};
        String [] Num_array;
        // Number strings for the selected numeral system. Every number shown as text goes through
        // Myclass.Get_trans_num with this array.
        Num_array = Myclass.Get_Numeral_array(Myclass.Get_num_sys_id(view.getContext()),view.getContext());

        // When text mode is already on as the view is created, the picture views are hidden
        // directly instead of through the toggle. The show button gets its listener either way.
        {
            // Toggles between picture mode and text mode. Text mode hides both picture rows and
            // the left, centre and right equation buttons and shows textview_num; the second tap
            // restores them and swaps the icon back.
            imageview_blue_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (!show_eq_t_no_f) {
                            imageview_blue_show.setBackgroundResource(R.drawable.ic_help_mute);
                            show_eq_t_no_f = true;
                            container_left.setVisibility(View.GONE);
                            container_right.setVisibility(View.GONE);
                            imageview_blue_center.setVisibility(View.GONE);
                            imageview_blue_left.setVisibility(View.GONE);
                            imageview_blue_right.setVisibility(View.GONE);
                            textview_num.setVisibility(View.VISIBLE);

                        } else {
                            imageview_blue_show.setBackgroundResource(R.drawable.ic_help_kids);
                            show_eq_t_no_f = false;
                            container_left.setVisibility(View.VISIBLE);
                            container_right.setVisibility(View.VISIBLE);
                            imageview_blue_center.setVisibility(View.VISIBLE);
                            imageview_blue_left.setVisibility(View.VISIBLE);
                            imageview_blue_right.setVisibility(View.VISIBLE);
                            textview_num.setVisibility(View.GONE);
                        }
                    }catch(Exception e){}
                        }
                    });
                }
                // show_eq_t_no_f lives on the fragment, not the view, so it can already be true
                // when the view is rebuilt while the fragment object is kept.
                if(show_eq_t_no_f) {
                container_left.setVisibility(View.GONE);
                container_right.setVisibility(View.GONE);
                imageview_blue_center.setVisibility(View.GONE);
                imageview_blue_left.setVisibility(View.GONE);
                imageview_blue_right.setVisibility(View.GONE);
                textview_num.setVisibility(View.VISIBLE);
            }
        // One animation instance is shared by the three answer buttons and restarted on all of
        // them each round.
        Animation anim_btns = AnimationUtils.loadAnimation(view.getContext(), R.anim.zoom_out);
        ImageView  imageview_boy = view.findViewById(R.id.imageview_boy);
        ImageView  imageview_play = view.findViewById(R.id.imageview_play);

        temp_spoken = "plus";

        // Posting waits until the frame has been laid out, so the width and height passed to the
        // banner setup are real sizes. This only runs when the pro_or_free string resource is
        // "free".
        adkids_frame_layout.post(new Runnable() {
            public void run() {
                try {
                    if (getResources().getString(R.string.pro_or_free).equals("free")) {
                    ((MainActivity2) view.getContext()).init_adbunner(adkids_frame_layout.getWidth(), adkids_frame_layout.getHeight());
                    adkids_frame_layout.addView(((MainActivity2) view.getContext()).adView);
                    }
                }catch (Exception e){}}
        });


        // The first round is deferred by a post so that container_left has a measured height.
        // set_padding_images bases its padding on that height. The intro phrase plays afterwards
        // unless sound is muted.
        imageview_play.post(new Runnable() {
            @Override
            public void run() {
                try {
                Load_data( view.getContext(), textview_num,  imageview_blue,  imageview_blue_top,
                          imageview_blue_bottom,  anim_btns,  imageview_boy,  Num_array,
                             imageview_blue_center,
                                 imageview_blue_left,
                                 imageview_blue_right,
                              refIds,
                             refIds_right,
                                container_left.getHeight());
                if (!MyApp.voice_f_mute_t) {
                if (MyApp.operation.equals("+")){
                ((MainActivity2) view.getContext()).Player1_play_word(new String[]{"lets_sum_numbers"},0);
                }else{
                ((MainActivity2) view.getContext()).Player1_play_word(new String[]{"lets_subtract_numbers"},0);
                }}
                }catch(Exception e){}
            }
        });
        // The animated star prompt appears only while Myclass.Get_rate_unlock returns false;
        // otherwise the layout's star stays as it is.
        imageview_star.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!(Myclass.Get_rate_unlock(requireActivity()))) {
                            ((MainActivity2) view.getContext()).init_Anim_rate(false);
                            imageview_star.setBackgroundResource(R.drawable.xm_stars);
                            ((MainActivity2) view.getContext()).Anim_rate = (AnimationDrawable) imageview_star.getBackground();
                            ((MainActivity2) view.getContext()).init_Anim_rate(true);
                        }}catch(Exception e){}
                    }
        });
        // The tapped button and the main button are the same view here, so Images_click gets
        // imageview_blue twice.
        View.OnClickListener blue_click_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Images_click(view.getContext(), imageview_blue,imageview_blue,imageview_blue_top,
                        imageview_blue_bottom,imageview_boy,imageview_play);
            }
        };
        imageview_blue.setOnClickListener(blue_click_listener);

        // The top button has two roles. During a round it is an answer; after the delayed reveal
        // clears its text, a tap stops the media and both animations and starts the next round.
        View.OnClickListener top_click_listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                    if (imageview_blue_top.getText().equals("")){
                        ((MainActivity2) view.getContext()).killMediaPlayer();
                        ((MainActivity2) view.getContext()).init_Animat(false);
                        ((MainActivity2) view.getContext()).init_Animat2(false);
                        Load_data( view.getContext(), textview_num,  imageview_blue,  imageview_blue_top,
                                imageview_blue_bottom,  anim_btns,  imageview_boy,  Num_array,
                                imageview_blue_center,
                                imageview_blue_left,
                                imageview_blue_right,
                                refIds,
                                refIds_right,
                                container_left.getHeight());
                    }else {
                        Images_click(view.getContext(), imageview_blue_top,imageview_blue,imageview_blue_top,
                                imageview_blue_bottom,imageview_boy,imageview_play);
                    }
                }catch(Exception e){}
                }
            };
        imageview_blue_top.setOnClickListener(top_click_listener);


        View.OnClickListener bottom_click_listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Images_click(view.getContext(), imageview_blue_bottom,imageview_blue,imageview_blue_top,
                            imageview_blue_bottom,imageview_boy,imageview_play);
                }
            };
        imageview_blue_bottom.setOnClickListener(bottom_click_listener);

        // Tapping back pops the fragment back stack at once, which returns to the previous screen
        // and ends this view through onDestroyView.
        imageview_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (null != requireActivity().getSupportFragmentManager()) {
                        requireActivity().getSupportFragmentManager().popBackStackImmediate();
                    }
                } catch (Exception ex) {}
            }
        });

        // Asks for a rating, then stops the star animation and puts the plain star icon in its
        // place.
        imageview_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Myclass.request_stars(requireActivity(),true);
                        ((MainActivity2) view.getContext()).init_Anim_rate(false);
                        imageview_star.setBackgroundResource(R.drawable.ic_star1);
                    }catch (Exception e){}

                }
            });
        // Builds the menu dialog with four icons: sound, result, level and share. Each icon gets
        // its own listener before the dialog is shown.
        View.OnClickListener menu_click_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {try{
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                View dialogLayout = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_menu, null);
                // Icons are 13% of the screen width in pixels. Worked example: density 2.0 and a
                // width of 360 dp give 720 px, 720 × 0.13 = 93.6, and the int cast makes 93.
                int icon_size = (int) ((MyApp.density * MyApp.scr_width_dp ) * 0.13);
                try {
                    ImageView imageview_sound = dialogLayout.findViewById(R.id.imageview_sound);
                    imageview_sound.getLayoutParams().height = icon_size;
                    imageview_sound.getLayoutParams().width = icon_size;
                    ImageView result_icon = dialogLayout.findViewById(R.id.imageview_result);
                    result_icon.getLayoutParams().height = icon_size;
                    result_icon.getLayoutParams().width = icon_size;
                    ImageView setting_icon = dialogLayout.findViewById(R.id.imageview_setting);
                    setting_icon.getLayoutParams().height = icon_size;
                    setting_icon.getLayoutParams().width = icon_size;
                    ImageView share_icon = dialogLayout.findViewById(R.id.imageview_share);
                    share_icon.getLayoutParams().height = icon_size;
                    share_icon.getLayoutParams().width = icon_size;

                    imageview_sound.setBackgroundResource(R.drawable.ic_sound_mute);
                    // The icon reflects the current global mute flag when the menu opens.
                    if (MyApp.voice_f_mute_t) {
                        imageview_sound.setImageResource(R.drawable.ic_sound_mute);
                    } else {
                        imageview_sound.setImageResource(R.drawable.ic_sound);
                    }

                    builder.setView(dialogLayout);

                    // The level dialog offers two buttons. Either one starts a new round at once
                    // with the current score kept.
                    setting_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           try {
                               AlertDialog alertDialog = new AlertDialog.Builder(view.getContext()).create();
                               alertDialog.setMessage(MyApp.Choose_your_level);
                               alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApp.Beginner, new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {
                                       // Beginner and Advanced both keep the operand limit at 8
                                       // and differ only in img_type.
                                       num_limit = 8;
                                       img_type = false;
                                       Load_data(view.getContext(), textview_num, imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array,
                                               imageview_blue_center, imageview_blue_left, imageview_blue_right, refIds, refIds_right, container_left.getHeight());
                                   }
                               });
                               alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, MyApp.Advanced, new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog, int which) {
                                        num_limit = 8;
                                        img_type = true;
                                       Load_data(view.getContext(), textview_num, imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array,
                                               imageview_blue_center, imageview_blue_left, imageview_blue_right, refIds, refIds_right, container_left.getHeight());
                                   }
                               });
                               alertDialog.show();
                               // Sizes and colours are applied after show() because the dialog's
                               // message and button views are looked up only after it is shown.
                               Myclass.SetTextSize(alertDialog.findViewById(android.R.id.message), text_size);
                               Myclass.SetTextSize(alertDialog.findViewById(android.R.id.button1), text_size);
                               Myclass.SetTextSize(alertDialog.findViewById(android.R.id.button2), text_size);
                               Myclass.SetTextSize(alertDialog.findViewById(android.R.id.button3), text_size);
                               ((Button) alertDialog.findViewById(android.R.id.button1)).setTextColor(view.getContext().getResources().getColor(R.color.alert_text_color));
                               ((Button) alertDialog.findViewById(android.R.id.button2)).setTextColor(view.getContext().getResources().getColor(R.color.alert_text_color));
                               ((Button) alertDialog.findViewById(android.R.id.button3)).setTextColor(view.getContext().getResources().getColor(R.color.alert_text_color));
                           }catch (Exception e){}
                        }
                    });
                    share_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Myclass.request_share(requireActivity(),true);

                            }catch (Exception e){}
                        }
                    });

                    result_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Shows the running score of the current block of up to ten
                                // rounds.
                                Myclass.Show_message(view.getContext(), "", MyApp.Correct_answers + "=" + String.valueOf(correctanswer) +
                                        "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));

                            }catch (Exception e){}
                        }
                    });
                    imageview_sound.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                              try {
                                // Flips the global mute flag that every speaking call in this
                                // class checks before playing.
                                if (!MyApp.voice_f_mute_t) {
                                    imageview_sound.setImageResource(R.drawable.ic_sound_mute);
                                    MyApp.voice_f_mute_t = true;
                                } else {
                                    imageview_sound.setImageResource(R.drawable.ic_sound);
                                    MyApp.voice_f_mute_t = false;
                                }
                            }catch (Exception e){}

                        }
                    });
                    // The menu dialog gets a single OK button that only dismisses it.
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setMessage(" ");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApp.Ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                    Myclass.SetTextSize(alertDialog.findViewById(android.R.id.button1), text_size);
                    ((Button) alertDialog.findViewById(android.R.id.button1)).setTextColor(view.getContext().getResources().getColor(R.color.alert_text_color));
                } catch (Exception e) {}
            }catch(Exception e){}
            }
        };
        imageview_menu.setOnClickListener(menu_click_listener);

    }

    /**
     * Shows the first mycell_num slots of myrefIds and hides the others. Fewer pictures get more
     * padding, so the images shrink in their cells. Worked example: with a height of 400, one
     * picture gets 100 px on each side; two or three get 40; four get 26, because 400/15 = 26;
     * five or more get 1. mycell_num must not exceed the array length.
     */
    protected ImageView []set_padding_images(int mycell_num, ImageView [] myrefIds,int container_left_height,int image_id){
        int padding_value=1;
        if (mycell_num<5){
            if ((mycell_num==1)) {
                padding_value = container_left_height / 4;
            } else if  ((mycell_num==2)||(mycell_num==3)){
                padding_value = container_left_height / 10;
            } else if ((mycell_num==4)) {
                padding_value = container_left_height / 15;
            }
        }
        for(int j = 0; j < mycell_num; j++){
            // In the shared-picture mode every slot uses image_id, the picture that Load_data drew
            // for the whole round.
            if (!img_type) {
                myrefIds[j].setImageResource(image_id);
            }else {
                int i_index = 0;
                try {
                    // one of the 16 picture resources ic_p0 .. ic_p15
                    int tempindex = (int) (Math.random() * 16);
                    Field i_id = R.drawable.class.getField("ic_p" + tempindex);
                    // Reads the static resource id from the generated R class; getInt(null) works
                    // because the field is static. If the lookup throws, the slot gets 0.
                    i_index = i_id.getInt(null);
                } catch (Exception e) {}
                myrefIds[j].setImageResource(i_index);
            }
            myrefIds[j].setVisibility(View.VISIBLE);
            myrefIds[j].setPadding(padding_value,padding_value,padding_value,padding_value);
        }
        // Hides the leftover slots so a smaller count from this round does not leave pictures from
        // the last round visible.
        for(int j = mycell_num; j < myrefIds.length; j++){
            myrefIds[j].setVisibility(View.GONE);
        }
    // Returns the same array it was given, now updated.
    return myrefIds;
    }

    protected void Load_data(Context context, TextView textview_num, Button imageview_blue, Button imageview_blue_top,Button imageview_blue_bottom,Animation anim_btns, ImageView  imageview_boy, String [] Num_array,
                             Button imageview_blue_center,Button imageview_blue_left,Button imageview_blue_right,ImageView [] refIds,ImageView [] refIds_right,int container_left_height ){
        // Drops any pending reveal from the last round so it cannot repaint this round's buttons
        // five seconds later.
        handler.removeCallbacksAndMessages(null);
        try{
        // The summary is shown with the old counts before both are cleared. This check runs at the
        // start of the round after the tenth one scored.
        if ((wronganswer + correctanswer) == 10) {
                Myclass.start_aqain_alert(context, MyApp.Start_again, MyApp.Correct_answers + "=" + String.valueOf(correctanswer) +
                        "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
                wronganswer = 0;
                correctanswer = 0;
            }
            final int max = num_limit;
            final int min = 1;
            int i_index = 0;
            // Math.random() is in [0,1), so this gives 1 to max. Worked example: 0.99 × 8 + 1 =
            // 8.92, which becomes 8.
            cell_num1 = (int) (Math.random() * (max - min + 1) + min);
            // Avoids showing the same left operand in two rounds in a row. The right operand has
            // no such rule.
            while (previous_number == cell_num1) {
                cell_num1 = (int) (Math.random() * (max - min + 1) + min);
            }
            previous_number = cell_num1;
            cell_num2 = (int) (Math.random() * (max - min + 1) + min);

            try {
                // one of the 16 picture resources ic_p0 .. ic_p15
                int tempindex = (int) (Math.random() * 16);
                Field i_id = R.drawable.class.getField("ic_p" + tempindex);
                i_index = i_id.getInt(null);
            }catch (Exception e){}

        if (MyApp.operation.equals("+")){
            // PLUS
            sum_cell_num = cell_num1 + cell_num2;
            temp_spoken ="plus";
        }else{
            // MIN
            if (cell_num2>cell_num1){
                int sw_n = cell_num1;
                cell_num1 = cell_num2;
                cell_num2 = sw_n;
                previous_number = cell_num1;
            }
            sum_cell_num = cell_num1 - cell_num2;
            temp_spoken ="minus";
        }
        // The left-to-right mark (U+200E) keeps the equation in reading order next to
        // right-to-left text.
        textview_num.setText(Myclass.Get_trans_num(cell_num1, Num_array)+"\u200E"+MyApp.operation+Myclass.Get_trans_num(cell_num2, Num_array)+" = ?");
        imageview_blue_center.setText(MyApp.operation);

        refIds =set_padding_images(cell_num1,refIds,container_left_height,i_index);
        refIds_right = set_padding_images(cell_num2,refIds_right,container_left_height,i_index);

         imageview_blue_left.setText(Myclass.Get_trans_num(cell_num1, Num_array));
         imageview_blue_right.setText(Myclass.Get_trans_num(cell_num2, Num_array));
         // The reveal step makes the bottom button invisible, so each new round has to show it
         // again.
         imageview_blue_bottom.setVisibility(View.VISIBLE);

        Button[] btns_array = new Button[] {imageview_blue,imageview_blue_top,imageview_blue_bottom};
        for(int i = 0; i < 3; i++) {
            // All three buttons go back to tag 0, open and wrong, and to a blue background. Then
            // one of them is marked correct.
            btns_array[i].setTag(0);
            btns_array[i].setBackgroundResource(R.drawable.xm_circle_blue);
        }
        int rand_index=0;
        int [] temp_Arr = new int[] {0,0,0};

        // The correct answer goes to a random slot, 0 to 2, tagged 1. temp_Arr records the values
        // already placed so no value appears twice.
        rand_index =(int) (Math.random() * 3 );
        btns_array[rand_index].setTag(1);
        temp_Arr[rand_index] = sum_cell_num;

        for (int temp_i = 0; temp_i < 3; temp_i++) {
            if (temp_i != rand_index) {
               // Each distractor is first drawn from 1 to sum and redrawn from 1 to sum+5 until it
               // is not already in temp_Arr. Worked example: sum 4 in slot 1 gives temp_Arr
               // {0,4,0}; a first draw of 4 fails, so the next is drawn from 1 to 9. The zeros
               // never collide because every candidate is at least 1. A sum of 0 makes the first
               // draw 1.
               int tmp_rand_i =(int) (Math.random() * (sum_cell_num) );
                while(Myclass.int_in_array(temp_Arr, tmp_rand_i+1)){
                tmp_rand_i =(int) (Math.random() * (sum_cell_num+5) );}
                temp_Arr[temp_i] = tmp_rand_i+1;
                btns_array[temp_i].setText(Myclass.Get_trans_num(tmp_rand_i+1, Num_array));
            }else{
                btns_array[temp_i].setText(Myclass.Get_trans_num(sum_cell_num, Num_array));
            }
        }

        imageview_blue.startAnimation(anim_btns);
        imageview_blue_top.startAnimation(anim_btns);
        imageview_blue_bottom.startAnimation(anim_btns);

        // Resets first-tap scoring for the new round before the question animation starts.
        selectstate=0;
        ((MainActivity2) context).init_Animat(false);
        imageview_boy.setBackgroundResource(R.drawable.xm_boy_question);
        ((MainActivity2) context).Animat = (AnimationDrawable) imageview_boy.getBackground();
        ((MainActivity2) context).init_Animat(true);
    } catch (Exception e) {}
  }
    /**
     * Scores a tap on one answer button. Buttons with empty text (the next button) or tag 2
     * (already used) are ignored. A correct tap turns the button green, sets all three tags to 2
     * so the round takes no more taps, plays a reward and schedules the reveal. A wrong tap turns
     * only that button red and sets its tag to 2, so the other buttons stay open.
     */
    public void Images_click(Context context, Button btn,Button imageview_blue,Button imageview_blue_top,Button imageview_blue_bottom,ImageView imageview_boy,ImageView imageview_play){
        try {
        if (!(btn.getText().equals("") )){
        // The tags were stored as boxed ints by setTag, so the cast to Integer matches.
        if ((Integer) btn.getTag()!=2){
        if (btn.getTag().equals(1)){
            // A correct tap after a wrong one in the same round adds nothing, because the wrong
            // tap already set selectstate to 1.
            if (selectstate==0){correctanswer=correctanswer+1;}
            btn.setBackgroundResource(R.drawable.xm_circle_green);
            imageview_blue.setTag(2);
            imageview_blue_top.setTag(2);
            imageview_blue_bottom.setTag(2);
            String tempdialog = "i_believe_in_you";
            word_answer = (String) btn.getText();
            imageview_blue.clearAnimation();
            imageview_blue_top.clearAnimation();
            imageview_blue_bottom.clearAnimation();
            ((MainActivity2) context).init_Animat(false);
            imageview_boy.setBackgroundResource(R.drawable.xm_boy_answer);
            ((MainActivity2) context).Animat = (AnimationDrawable) imageview_boy.getBackground();
            ((MainActivity2) context).init_Animat(true);
            ((MainActivity2) context).init_Animat2(false);
            // The reward cycle runs over four correct answers: index 0 plays the first animation
            // with "wow_you_are_smart", 1 plays the second with "good_job", 2 plays the third with
            // "very_good", and 3 sets a still image with "i_believe_in_you" and wraps back to 0.
            if (drawable_index<3){
            tempdialog = "wow_you_are_smart";
            if ( drawable_index==0 ){
                imageview_play.setBackgroundResource(R.drawable.xm_sol_play1);
                drawable_index=1;
            }else if ( drawable_index==1 ){
                imageview_play.setBackgroundResource(R.drawable.xm_sol_play2);
                tempdialog = "good_job";
                drawable_index=2;
            }else if ( drawable_index==2 ) {
                imageview_play.setBackgroundResource(R.drawable.xm_sol_play3);
                tempdialog = "very_good";
                drawable_index=3;
            }
                ((MainActivity2) context).Animat2 = (AnimationDrawable) imageview_play.getBackground();
                ((MainActivity2) context).init_Animat2(true);
            }else if ( drawable_index==3 ){
                imageview_play.setBackgroundResource(R.drawable.ic_ans_play01);
                drawable_index=0;
            }else {
                tempdialog = "wow_you_are_smart";
            }
            // setting a delayed handler is here, after 5000 ms
            checkIfAnimationDone(context,imageview_boy, imageview_blue,imageview_blue_top,
                    imageview_blue_bottom,imageview_play);
            // Speaks the whole equation and then the praise. Worked example: for 3 + 5 the words
            // are three, plus, five, equals, eight and the phrase.
            if (!MyApp.voice_f_mute_t) {
            ((MainActivity2) context).Player1_play_word(new String[]{Myclass.Get_num_name(cell_num1), temp_spoken,Myclass.Get_num_name(cell_num2),"equals",Myclass.Get_num_name(sum_cell_num),tempdialog},0);
            }
        }else{
            if (selectstate==0){wronganswer++;}
            btn.setBackgroundResource(R.drawable.xm_circle_red);
            String tempdialog = "";
            // The encouragement phrase is added only when drawable_index is 1.
            if (drawable_index==1){tempdialog = "i_believe_in_you";}
            if (!MyApp.voice_f_mute_t) {
            ((MainActivity2) context).Player1_play_word(new String[]{"no_no",tempdialog},0);
            }
            btn.setTag(2);
        }
        // Any tap that reached scoring closes first-tap scoring for this round.
        selectstate=1;
        }
    }}catch(Exception e){}
    }
    /**
     * Five seconds after a correct tap, stops the reward animation and starts the ending
     * animation. It writes the correct answer in green on the main button, turns the top button
     * into a next icon with empty text and hides the bottom button. The empty text is what makes
     * the top listener start a new round. Load_data and onDestroyView cancel this if it is still
     * pending.
     */
    private void checkIfAnimationDone(Context context, ImageView imageview_boy,Button imageview_blue,Button imageview_blue_top,Button imageview_blue_bottom,ImageView imageview_play) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Do something after 5000ms
                try{
                if (context !=null ){
                    ((MainActivity2) context).init_Animat2(false);
                    imageview_play.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ((MainActivity2) context).init_Animat(false);
                    imageview_boy.setBackgroundResource(R.drawable.xm_end_sol);
                    ((MainActivity2) context).Animat = (AnimationDrawable) imageview_boy.getBackground();
                    ((MainActivity2) context).init_Animat(true);
                    imageview_blue.setText(word_answer);
                    imageview_blue_top.setBackgroundResource(R.drawable.ic_next1);
                    imageview_blue_top.setText("");
                    imageview_blue_bottom.setVisibility(View.INVISIBLE);
                    imageview_blue.setBackgroundResource(R.drawable.xm_circle_green);
                }
            }catch(Exception e){}
            }
        }, 5000);
    }

    @Override
    public  void onDestroyView() {
        // Cancels a pending reveal so it cannot run against this destroyed view. It then stops the
        // media and both animations.
        handler.removeCallbacksAndMessages(null);
        ((MainActivity2) requireActivity()).killMediaPlayer();
        ((MainActivity2) requireActivity()).init_Animat(false);
        ((MainActivity2) requireActivity()).init_Animat2(false);
        if (adkids_frame_layout!=null){
        // A view can have only one parent, so the activity's ad view is detached here so the next
        // view can add it again.
        adkids_frame_layout.removeView(((MainActivity2) requireActivity()).adView);
        adkids_frame_layout=null;}
        super.onDestroyView();
    }
}
