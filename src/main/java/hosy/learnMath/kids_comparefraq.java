/*
 * Runs a picture-counting comparison quiz for children: each round shows two random counts of
 * pictures side by side, and the child taps "=", ">" or "<". Load_data draws the counts, fills
 * both picture rows through set_padding_images and marks the right button with tag 1. Images_click
 * scores only the first tap of a round, marks wrong buttons red and spent, and on the right answer
 * freezes the buttons, speaks the comparison and calls checkIfAnimationDone. Its delayed task
 * turns the ">" button into a next button whose tap starts the following round. Tallies persist
 * across rounds, and the code casts its context to MainActivity2, which holds speech, animations
 * and the ad view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

public class kids_comparefraq extends Fragment {

    /**
     * Left-hand count of the last round, used so the next left count differs; -1 lets the first
     * draw take any value.
     */
    private int previous_number=-1;
    // Runs the update five seconds after a right answer; a new round or the view's end drops it.
    private final Handler handler = new Handler();
    /**
     * 0 until the first valid tap of a round, then 1, so only that first tap changes the tallies;
     * Load_data sets it back to 0.
     */
    private int selectstate=0;
    /**
     * Tallies of first taps that were right or wrong; Load_data shows them and resets both once
     * their sum reaches ten.
     */
    private int correctanswer=0;
    private int wronganswer=0;
    /**
     * Number of pictures on the left and right in the current round, each between 1 and num_limit.
     */
    int cell_num1=0,cell_num2=0;
    /**
     * Upper bound for both counts; it must stay at eight or below, because each picture row has
     * exactly eight image views and set_padding_images indexes one view per counted picture.
     */
    int num_limit=8;
    /**
     * false gives every cell of both rows the same picture for the round; true gives each cell its
     * own random picture.
     */
    boolean img_type=false;
    /**
     * Symbol on the button that was right ("=", ">" or "<"), kept so the delayed reveal can write
     * it on the "=" button.
     */
    private String word_answer;
    /**
     * When true, the numeral line is shown instead of the picture rows and side buttons.
     */
    boolean show_eq_t_no_f=false;
    /**
     * Cycles 0, 1, 2, 3 and back to 0 over right answers, choosing the play animation and the
     * praise word.
     */
    int drawable_index=0;
    /**
     * Holds the shared ad view in the free build; cleared in onDestroyView.
     */
    FrameLayout adkids_frame_layout;
    public kids_comparefraq() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; the result is the same as calling the empty constructor.
     */
    public static kids_comparefraq newInstance(String param1, String param2) {
        return new kids_comparefraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.kids_plus, container, false);
    }

    /**
     * Looks up all views, wires every button to Load_data or Images_click, and defers the first
     * round and the ad and rating setup until the views are laid out.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adkids_frame_layout = view.findViewById(R.id.adkids_frame_layout);

        // Text size applied later to the buttons and message of the dialogs this screen opens.
        float text_size = MyApp.font_size;
        ImageView back_image = view.findViewById(R.id.imageview_back);
        ImageView star_image = view.findViewById(R.id.imageview_star);
        ImageView menu_image = view.findViewById(R.id.imageview_menu);
        Button imageview_blue = view.findViewById(R.id.imageview_blue);
        Button imageview_blue_top = view.findViewById(R.id.imageview_blue_top);
        Button imageview_blue_bottom = view.findViewById(R.id.imageview_blue_bottom);
        Button imageview_blue_center = view.findViewById(R.id.imageview_blue_center);
        Button imageview_blue_left = view.findViewById(R.id.imageview_blue_left);
        Button imageview_blue_right = view.findViewById(R.id.imageview_blue_right);
        Button imageview_blue_show = view.findViewById(R.id.imageview_blue_show);
        Flow container_left=view.findViewById(R.id.container_left);
        Flow container_right=view.findViewById(R.id.container_right);

        TextView textview_num = view.findViewById(R.id.textview_num);
        ImageView item_0 = view.findViewById(R.id.item_0);
        ImageView item_1 = view.findViewById(R.id.item_1);
        ImageView item_2 = view.findViewById(R.id.item_2);
        ImageView item_3 = view.findViewById(R.id.item_3);
        ImageView item_4 = view.findViewById(R.id.item_4);
        ImageView item_5 = view.findViewById(R.id.item_5);
        ImageView item_6 = view.findViewById(R.id.item_6);
        ImageView item_7 = view.findViewById(R.id.item_7);

        ImageView item_00 = view.findViewById(R.id.item_00);
        ImageView item_11 = view.findViewById(R.id.item_11);
        ImageView item_22 = view.findViewById(R.id.item_22);
        ImageView item_33 = view.findViewById(R.id.item_33);
        ImageView item_44 = view.findViewById(R.id.item_44);
        ImageView item_55 = view.findViewById(R.id.item_55);
        ImageView item_66 = view.findViewById(R.id.item_66);
        ImageView item_77 = view.findViewById(R.id.item_77);

        // Eight picture slots per side; slot i is shown only when i is below that side's count.
        final ImageView[] refIds={item_0,item_1,item_2,item_3,item_4,item_5,item_6,item_7};
        final ImageView[] refIds_right={item_00,item_11,item_22,item_33,item_44,item_55,item_66,item_77};

        int sel_sys= Myclass.Get_num_sys_id(view.getContext());
        // Numeral strings for the chosen number system, passed to Myclass.Get_trans_num wherever a
        // count is shown as text.
        final String[] Num_array= Myclass.Get_Numeral_array(sel_sys,view.getContext());


        // Fields outlive the fragment's view, so a recreated view starts in the mode last chosen.
        // The show button gets its click listener in either mode.
        if(show_eq_t_no_f){
            container_left.setVisibility(View.GONE);
            container_right.setVisibility(View.GONE);
            imageview_blue_center.setVisibility(View.GONE);
            imageview_blue_left.setVisibility(View.GONE);
            imageview_blue_right.setVisibility(View.GONE);
            textview_num.setVisibility(View.VISIBLE);
        }
        {
            // Toggles between the picture view and the numeral line, flipping the flag and
            // swapping the help icon so the state matches what is on screen.
            imageview_blue_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if(!show_eq_t_no_f) {
                            imageview_blue_show.setBackgroundResource(R.drawable.ic_help_mute);
                            show_eq_t_no_f=true;
                            container_left.setVisibility(View.GONE);
                            container_right.setVisibility(View.GONE);
                            imageview_blue_center.setVisibility(View.GONE);
                            imageview_blue_left.setVisibility(View.GONE);
                            imageview_blue_right.setVisibility(View.GONE);
                            textview_num.setVisibility(View.VISIBLE);
                        }else{
                            imageview_blue_show.setBackgroundResource(R.drawable.ic_help_kids);
                            show_eq_t_no_f=false;
                            container_left.setVisibility(View.VISIBLE);
                            container_right.setVisibility(View.VISIBLE);
                            imageview_blue_center.setVisibility(View.VISIBLE);
                            imageview_blue_left.setVisibility(View.VISIBLE);
                            imageview_blue_right.setVisibility(View.VISIBLE);
                            textview_num.setVisibility(View.GONE);
                        }
                    }catch (Exception ex){}
                }
            });
        }
        // The same zoom animation is restarted on the three answer buttons each round and cleared
        // once the right one is tapped.
        final Animation anim_btns = AnimationUtils.loadAnimation(view.getContext(), R.anim.zoom_out);
        final ImageView imageview_boy=view.findViewById(R.id.imageview_boy);
        final ImageView imageview_play=view.findViewById(R.id.imageview_play);

        // Posting runs this after layout, so the frame has a real width and height to size the
        // banner; only the "free" build string adds the ad.
        adkids_frame_layout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if(getResources().getString(R.string.pro_or_free).equals("free")) {
                        ((MainActivity2) view.getContext()).init_adbunner(adkids_frame_layout.getWidth(), adkids_frame_layout.getHeight());
                        adkids_frame_layout.addView(((MainActivity2) view.getContext()).adView);
                    }
                }catch(Exception ex){}
            }
        });

        final ImageView imageview_rate=star_image;
        // When rating is not yet unlocked, the star shows the animated drawable, which the
        // activity holds and starts.
        imageview_rate.post(new Runnable(){
            @Override
            public void run() {
                try {
                    if (Myclass.Get_rate_unlock(requireActivity()) == false) {
                        ((MainActivity2)view.getContext()).init_Anim_rate(false);
                        imageview_rate.setBackgroundResource(R.drawable.xm_stars);
                        ((MainActivity2)view.getContext()).Anim_rate = (AnimationDrawable) imageview_rate.getBackground();
                        ((MainActivity2)view.getContext()).init_Anim_rate(true);
                    }
                }catch(Exception ex){}
            }
        });

        // Posting defers the first round until layout, so container_left.getHeight() gives a real
        // height for the picture padding math; the spoken intro plays only when voice is not
        // muted.
        imageview_play.post(new Runnable(){
            @Override
            public void run() {
                try {
                    Load_data(view.getContext(), textview_num, imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array, imageview_blue_center, imageview_blue_left, imageview_blue_right,refIds,refIds_right,container_left.getHeight());
                    if (! MyApp.voice_f_mute_t){
                        String[] speak_word=new String[1];
                        speak_word[0]="lets_learn_comparison";
                        ((MainActivity2) view.getContext()).Player1_play_word(speak_word, 0);
                    }}catch(Exception ex){}
            }
        });

        // "=" button: passes itself as the tapped button.
        View.OnClickListener click_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Images_click(view.getContext(), textview_num, imageview_blue_center, imageview_blue,imageview_blue, imageview_blue_top, imageview_blue_bottom,imageview_boy,imageview_play);

            }
        };
        imageview_blue.setOnClickListener(click_listener);
        // The ">" button has two roles: after a right answer the delayed reveal clears its text,
        // and an empty text means "next", so it stops sound and animations and loads a new round;
        // otherwise it is a ">" answer.
        View.OnClickListener click_listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(imageview_blue_top.getText().equals("")){
                        ((MainActivity2) view.getContext()).killMediaPlayer();
                        ((MainActivity2) view.getContext()).init_Animat(false);
                        ((MainActivity2) view.getContext()).init_Animat2(false);
                        Load_data(view.getContext(), textview_num, imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array, imageview_blue_center, imageview_blue_left, imageview_blue_right,refIds,refIds_right,container_left.getHeight());
                    }else{
                Images_click(view.getContext(), textview_num, imageview_blue_center, imageview_blue_top,imageview_blue, imageview_blue_top, imageview_blue_bottom,imageview_boy,imageview_play);
                }}catch(Exception ex){}
            }
        };
        imageview_blue_top.setOnClickListener(click_listener1);
        // "<" button; the delayed reveal hides it until the next round makes it visible again.
        View.OnClickListener click_listener_down = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Images_click(view.getContext(), textview_num, imageview_blue_center, imageview_blue_bottom,imageview_blue, imageview_blue_top, imageview_blue_bottom,imageview_boy,imageview_play);
            }
        };
        imageview_blue_bottom.setOnClickListener(click_listener_down);
        // Back leaves this screen by popping the fragment back stack at once.
        back_image.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                try {
                    if (requireActivity().getSupportFragmentManager() != null) {
                        requireActivity().getSupportFragmentManager().popBackStackImmediate();
                    }
                }catch(Exception ex){}
            }
        });
        // Tapping the star asks for a rating, stops its animation and leaves a still star.
        imageview_rate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                try{
                    Myclass.request_stars(requireActivity(),true);
                    ((MainActivity2)view.getContext()).init_Anim_rate(false);
                    imageview_rate.setBackgroundResource(R.drawable.ic_star1);
                }catch(Exception ex){}
            }
        });

        // Builds the menu dialog each time it opens: sound, results, level and share icons, each
        // with its own click handler.
        View.OnClickListener popup_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    View alert_view = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_menu, null);

                    // Icons are 13% of the screen width in pixels; for example, density 2 and 360
                    // dp wide give 720 px, so 93 px after truncation.
                    int icon_size = (int) ((MyApp.density * MyApp.scr_width_dp) * 0.13);
                    try {
                        final ImageView imageview_sound = alert_view.findViewById(R.id.imageview_sound);
                        imageview_sound.getLayoutParams().height = icon_size;
                        imageview_sound.getLayoutParams().width = icon_size;
                        final ImageView imageview_result = alert_view.findViewById(R.id.imageview_result);
                        imageview_result.getLayoutParams().height = icon_size;
                        imageview_result.getLayoutParams().width = icon_size;
                        final ImageView imageview_setting = alert_view.findViewById(R.id.imageview_setting);
                        imageview_setting.getLayoutParams().height = icon_size;
                        imageview_setting.getLayoutParams().width = icon_size;
                        final ImageView imageview_share = alert_view.findViewById(R.id.imageview_share);
                        imageview_share.getLayoutParams().height = icon_size;
                        imageview_share.getLayoutParams().width = icon_size;

                        // The image shows the current mute state, while the background stays the
                        // mute icon.
                        imageview_sound.setBackgroundResource(R.drawable.ic_sound_mute);
                        if (MyApp.voice_f_mute_t) {
                            imageview_sound.setImageResource(R.drawable.ic_sound_mute);
                        } else {
                            imageview_sound.setImageResource(R.drawable.ic_sound);
                        }

                        builder.setView(alert_view);

                        // Level dialog: both levels keep num_limit at 8 and differ only in
                        // img_type; choosing one starts a new round at once without touching the
                        // tallies.
                        imageview_setting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                try {
                                    AlertDialog dialog = new AlertDialog.Builder(view.getContext()).create();
                                    dialog.setMessage(MyApp.Choose_your_level);
                                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApp.Beginner, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            num_limit = 8;
                                            img_type = false;
                                            Load_data(view.getContext(), textview_num, imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array, imageview_blue_center, imageview_blue_left, imageview_blue_right,refIds,refIds_right,container_left.getHeight());
                                        }
                                    });
                                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, MyApp.Advanced, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            num_limit = 8;
                                            img_type = true;
                                            Load_data(view.getContext(), textview_num, imageview_blue, imageview_blue_top, imageview_blue_bottom, anim_btns, imageview_boy, Num_array, imageview_blue_center, imageview_blue_left, imageview_blue_right,refIds,refIds_right,container_left.getHeight());
                                        }
                                    });
                                    // The message and button views are looked up only after
                                    // show(), which is when the dialog builds them.
                                    dialog.show();
                                    //set font size
                                    Myclass.SetTextSize(dialog.findViewById(android.R.id.message), text_size);
                                    Myclass.SetTextSize(dialog.findViewById(android.R.id.button1), text_size);
                                    Myclass.SetTextSize(dialog.findViewById(android.R.id.button2), text_size);
                                    Myclass.SetTextSize(dialog.findViewById(android.R.id.button3), text_size);
                                    ((Button) dialog.findViewById(android.R.id.button1)).setTextColor(view.getContext().getResources().getColor(R.color.alert_text_color));
                                    ((Button) dialog.findViewById(android.R.id.button2)).setTextColor(view.getContext().getResources().getColor(R.color.alert_text_color));
                                    ((Button) dialog.findViewById(android.R.id.button3)).setTextColor(view.getContext().getResources().getColor(R.color.alert_text_color));
                                } catch (Exception ex) {
                                }
                            }
                        });
                        // Share requests go through Myclass with the hosting activity.
                        imageview_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                try{
                                    Myclass.request_share(requireActivity(), true);
                                }catch(Exception ex){}
                            }
                        });

                        // Shows the current tallies and their sum, the same figures as the
                        // ten-answer summary.
                        imageview_result.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                try {
                                    Myclass.Show_message(view.getContext(), "", MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
                                }catch(Exception ex){}
                            }
                        });
                        // Flips the app-wide mute flag, so the change also holds on other screens
                        // that read MyApp.voice_f_mute_t.
                        imageview_sound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                try {
                                    if (MyApp.voice_f_mute_t == false) {
                                        imageview_sound.setImageResource(R.drawable.ic_sound_mute);
                                        MyApp.voice_f_mute_t = true;
                                    } else {
                                        imageview_sound.setImageResource(R.drawable.ic_sound);
                                        MyApp.voice_f_mute_t = false;
                                    }
                                }catch(Exception ex){}
                            }
                        });
                        // Menu dialog with a single OK button that only dismisses it.
                        AlertDialog dialog = builder.create();
                        dialog.setMessage(" ");
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApp.Ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        //set font size
                        Myclass.SetTextSize(dialog.findViewById(android.R.id.button1), text_size);
                        ((Button) dialog.findViewById(android.R.id.button1)).setTextColor(view.getContext().getResources().getColor(R.color.alert_text_color));
                    } catch (Exception ex1) {
                    }
                }catch(Exception ex){}
            }
        };
        menu_image.setOnClickListener(popup_listener);
    }

    /**
     * Fills the first cell_num slots of one row, hides the rest and sets padding from the
     * container height: one picture gets h/4, two or three get h/10, four gets h/15, and five or
     * more get 1 px. For example, with a height of 400, one picture gets padding 100 and three get
     * 40. The same array is returned.
     */
    protected ImageView[] set_padding_images(int cell_num,ImageView[] refIds_l,int container_left_height1,int image_id){
        int padding1=1;
        if(cell_num<5){
            if(cell_num==1) padding1=container_left_height1/4;
            else if(cell_num==2 || cell_num==3) padding1=container_left_height1/10;
            else if(cell_num==4) padding1=container_left_height1/15;
        }
        // In advanced mode each cell draws its own picture from ic_p0 to ic_p15 by reflection, so
        // the image_id passed in is used only in beginner mode; a failed lookup leaves 0.
        for(int i=0;i<cell_num;i++){
            if (img_type == false) {
                refIds_l[i].setImageResource(image_id);
            }else{
                try{
                    int rndi16=(int)(Math.random()*16);
                    Class res = R.drawable.class;
                    Field field = res.getField("ic_p" + rndi16);
                    image_id = field.getInt(null);
                }catch (Exception ex){
                    image_id=0;
                }
                refIds_l[i].setImageResource(image_id);
            }
            refIds_l[i].setVisibility(View.VISIBLE);
            refIds_l[i].setPadding(padding1,padding1,padding1,padding1);
        }
        // Slots from cell_num up are hidden so pictures from a larger earlier count do not stay on
        // screen.
        for(int i=cell_num;i<refIds_l.length;i++){
            refIds_l[i].setVisibility(View.GONE);
        }
        return refIds_l;
    }
    /**
     * Starts a round: shows the summary if due, draws both counts, fills text and picture rows,
     * resets and re-marks the three answer buttons, and restarts the question animation.
     */
    protected void Load_data(Context mcontext,TextView textview_num,Button imageview_blue,Button imageview_blue_top,Button imageview_blue_bottom,Animation anim_btns,ImageView imageview_boy,String[] Num_array,Button imageview_blue_center,Button imageview_blue_left,Button imageview_blue_right,final ImageView[] refIds,final ImageView[] refIds_right,int container_left_height){
        // A reveal still pending from the last right answer would otherwise rewrite this round's
        // buttons five seconds later.
        handler.removeCallbacksAndMessages(null);
        try{
            // Each round adds at most one to the tallies, through the first tap only, so the sum
            // passes through ten and this equality check fires on the tenth scored round.
            if(correctanswer+wronganswer==10){
                Myclass.start_aqain_alert(mcontext,MyApp.Start_again, MyApp.Correct_answers+"="+String.valueOf(correctanswer)+"\n"+MyApp.Wrong_answers+"="+String.valueOf(wronganswer)+"\n"+MyApp.Total_answers+"="+String.valueOf(wronganswer+correctanswer));
                correctanswer=0;wronganswer=0;
            }
        }catch(Exception ex){return;}
            // pick a left count different from the previous round
            do {
                try {
                    // Gives 1 to num_limit; with num_limit 8, a random 0.0 gives 1 and 0.99 gives
                    // 7 + 1 = 8.
                    cell_num1 = (int) (Math.random() * num_limit) + 1;
                }catch(Exception ex){
                    break;
                }
            } while (previous_number==cell_num1) ;
            previous_number=cell_num1;

        try {
            // The right count is not kept apart from the left one, so equal counts, the "="
            // answer, come up about one round in eight.
            cell_num2 = (int) (Math.random() * num_limit) + 1;
        }catch(Exception ex){return;}

        // One random picture, ic_p0 to ic_p15, for the whole round in beginner mode; if the field
        // is missing, image_id stays 0.
        int image_id=0;
        try {

            int rndi16 = (int) (Math.random() * 16);
            Class res = R.drawable.class;
            Field field = res.getField("ic_p" + rndi16);
            image_id = field.getInt(null);
        }catch (Exception ex){}

        try {
        // The left-to-right mark keeps "left ? right" in that order even when the numerals belong
        // to a right-to-left script.
        textview_num.setText(Myclass.Get_trans_num(cell_num1,Num_array)+"\u200E ? "+ Myclass.Get_trans_num(cell_num2,Num_array));
        imageview_blue_center.setText("?");

        // Both rows are padded by the left container's height so the two sides match.
        set_padding_images(cell_num1,refIds,container_left_height,image_id);

        set_padding_images(cell_num2,refIds_right,container_left_height,image_id);
        imageview_blue_left.setText(Myclass.Get_trans_num(cell_num1,Num_array));
        imageview_blue_right.setText(Myclass.Get_trans_num(cell_num2,Num_array));
        imageview_blue_bottom.setVisibility(View.VISIBLE);

        // Resetting all tags to 0 and all backgrounds to blue clears last round's red, green and
        // next-icon states before the right button is marked.
        Button imageview_blue_array[]={imageview_blue,imageview_blue_top,imageview_blue_bottom};
        for(Button btn:imageview_blue_array)
        {
            btn.setTag(0);
            btn.setBackgroundResource(R.drawable.xm_circle_blue);
        }
        // Tag 1 marks the right button; for example, 5 left and 3 right tags the ">" button, and 2
        // and 2 tags "=".
        if(cell_num1==cell_num2){ imageview_blue.setTag(1);
        }else if(cell_num1>cell_num2){ imageview_blue_top.setTag(1);
        }else{ imageview_blue_bottom.setTag(1);
        }
        // Labels are set back because the reveal replaced the "=" label with the answer and
        // emptied the ">" label.
        imageview_blue_top.setText(">");
        imageview_blue.setText("=");
        imageview_blue_bottom.setText("<");

        imageview_blue.startAnimation(anim_btns);
        imageview_blue_top.startAnimation(anim_btns);
        imageview_blue_bottom.startAnimation(anim_btns);
        selectstate=0;

        ((MainActivity2)mcontext).init_Animat(false);
        imageview_boy.setBackgroundResource(R.drawable.xm_boy_question);
        ((MainActivity2)mcontext).Animat = (AnimationDrawable) imageview_boy.getBackground();
        ((MainActivity2)mcontext).init_Animat(true);
        }catch(Exception ex){}
    }


    /**
     * Handles a tap on one of the three answer buttons, passed as btn; tags are 0 for wrong, 1 for
     * right and 2 for already used.
     */
    public void Images_click(Context mcontext, TextView textview_num, Button imageview_blue_center,Button btn,Button imageview_blue, Button imageview_blue_top, Button imageview_blue_bottom,ImageView imageview_boy,ImageView imageview_play) {
        try {

            // Ignores the ">" button while it acts as next (empty text) and any button already
            // used in this round.
            if (!btn.getText().equals("") && (int) btn.getTag() != 2) {
                String speak_word3="i_believe_in_you";
                String speak_word4 = "wow_you_are_smart";

                if (btn.getTag().equals(1)) {
                    // Counts only when this is the round's first valid tap; for example, tapping
                    // "<" wrongly and then ">" rightly adds one wrong answer and no right one.
                    if(selectstate==0) correctanswer++;
                    btn.setBackgroundResource(R.drawable.xm_circle_green);

                    // Tagging all three buttons 2 freezes the round, so further taps do nothing
                    // until Load_data resets the tags.
                    imageview_blue.setTag(2);
                    imageview_blue_top.setTag(2);
                    imageview_blue_bottom.setTag(2);

                    // The button's symbol picks the spoken comparison word, with "equals" as the
                    // default for "=".
                    word_answer = (String) btn.getText();
                    String compare_word="equals";
                    if(word_answer.equals(">")) compare_word="greater_than";
                    else if(word_answer.equals("<")) compare_word="less_than";
                    imageview_blue.clearAnimation();
                    imageview_blue_top.clearAnimation();
                    imageview_blue_bottom.clearAnimation();

                    // Writes the answer in place of "?" in both the center button and the numeral
                    // line.
                    imageview_blue_center.setText(word_answer);
                    String num_text=textview_num.getText().toString().replace("?",word_answer);
                    textview_num.setText(num_text);

                    ((MainActivity2)mcontext).init_Animat(false);
                    imageview_boy.setBackgroundResource(R.drawable.xm_boy_answer);
                    ((MainActivity2)mcontext).Animat = (AnimationDrawable) imageview_boy.getBackground();
                    ((MainActivity2)mcontext).init_Animat(true);
                    ((MainActivity2) mcontext).init_Animat2(false);

                    // Cycle trace: index 0 plays play1 and praises "wow_you_are_smart", 1 plays
                    // play2 with "good_job", 2 plays play3 with "very_good", and 3 shows a still
                    // image, keeps "i_believe_in_you" and wraps to 0.
                    if (drawable_index<3) {
                        if (drawable_index == 0) {
                            imageview_play.setBackgroundResource(R.drawable.xm_sol_play1);
                            drawable_index = 1;
                        } else if (drawable_index == 1) {
                            imageview_play.setBackgroundResource(R.drawable.xm_sol_play2);
                            drawable_index = 2;
                            speak_word4 = "good_job";
                        } else if (drawable_index == 2) {
                            imageview_play.setBackgroundResource(R.drawable.xm_sol_play3);
                            drawable_index = 3;
                            speak_word4 = "very_good";
                        }
                        speak_word3 = speak_word4;
                        ((MainActivity2) mcontext).Animat2 = (AnimationDrawable) imageview_play.getBackground();
                        ((MainActivity2) mcontext).init_Animat2(true);
                    } else if (drawable_index == 3) {imageview_play.setBackgroundResource(R.drawable.ic_ans_play01);drawable_index = 0;}
                    else speak_word3 = "wow_you_are_smart";
                    // Schedules the five-second reveal that turns the ">" button into the next
                    // button.
                    checkIfAnimationDone(mcontext,imageview_boy,imageview_blue,imageview_blue_top,imageview_blue_bottom,imageview_play);

                    // Speaks, for example, "3 less_than 5" followed by the praise word, using the
                    // number names of both counts.
                    if (MyApp.voice_f_mute_t == false) {
                        String[] speak_word = new String[4];
                        speak_word[0] = Myclass.Get_num_name(cell_num1);
                        speak_word[1] = compare_word;
                        speak_word[2] = Myclass.Get_num_name(cell_num2);
                        speak_word[3] = speak_word3;
                        ((MainActivity2) mcontext).Player1_play_word(speak_word, 0);
                    }
                } else {
                    // A wrong first tap counts once, and the wrong button turns red.
                    if(selectstate==0) wronganswer++;
                    btn.setBackgroundResource(R.drawable.xm_circle_red);

                    if(MyApp.voice_f_mute_t==false){
                        // The encouraging phrase follows "no_no" only when drawable_index is 1;
                        // otherwise the second word is empty.
                        speak_word3="";if(drawable_index==1) speak_word3="i_believe_in_you";
                        String[] speak_word = new String[2];
                        speak_word[0] = "no_no";
                        speak_word[1] = speak_word3;
                        ((MainActivity2)mcontext).Player1_play_word(speak_word, 0);
                    }
                    // Only this button is spent, so the other two can still be tried in the same
                    // round.
                    btn.setTag(2);
                }selectstate=1;
            }
        }catch (Exception ex) {}
    }
    /**
     * After five seconds, ends the play animation, starts the boy's closing animation, shows the
     * answer on a green "=" button, makes the ">" button the next button (icon and empty text) and
     * hides "<".
     */
    private void checkIfAnimationDone(Context mcontext,ImageView imageview_boy,Button imageview_blue,Button imageview_blue_top,Button imageview_blue_bottom,ImageView imageview_play) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mcontext != null) {
                        ((MainActivity2) mcontext).init_Animat2(false);
                        imageview_play.setBackgroundColor(getResources().getColor(R.color.transparent));

                        ((MainActivity2) mcontext).init_Animat(false);
                        imageview_boy.setBackgroundResource(R.drawable.xm_end_sol);
                        ((MainActivity2) mcontext).Animat = (AnimationDrawable) imageview_boy.getBackground();
                        ((MainActivity2) mcontext).init_Animat(true);

                        // The empty text set here is what the ">" button's listener reads as "load
                        // the next round".
                        imageview_blue.setText(word_answer);
                        imageview_blue_top.setBackgroundResource(R.drawable.ic_next1);
                        imageview_blue_top.setText("");
                        imageview_blue_bottom.setVisibility(View.INVISIBLE);
                        imageview_blue.setBackgroundResource(R.drawable.xm_circle_green);
                    }
                }catch(Exception ex){}
            }
        }, 5000);
    }
    @Override
    public void onDestroyView() {
        // Pending reveals are dropped and sound and animations stopped, so nothing runs against
        // views that are going away.
        handler.removeCallbacksAndMessages(null);
        ((MainActivity2)requireActivity()).killMediaPlayer();
        ((MainActivity2)requireActivity()).init_Animat(false);
        ((MainActivity2)requireActivity()).init_Animat2(false);
        // The activity's ad view is removed so the next view can add it again, since an Android
        // view can only have one parent.
        if(adkids_frame_layout!=null) {
            adkids_frame_layout.removeView(((MainActivity2)requireActivity()).adView);
            adkids_frame_layout=null;
        }
        super.onDestroyView();
    }
}
