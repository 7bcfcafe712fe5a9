/*
 * Runs a counting quiz: a grid shows a random number of pictures, and four buttons offer numbers,
 * one of which is the count. The number range comes from MyApp.f_g_n, which the menu sets before
 * this fragment opens, and numbers are rendered in the numeral system that Myclass reports.
 * Load_nums builds each question and marks the right button with tag -5, and btn_selection grades
 * taps. btn_visib appears only after a correct answer and loads the next question. Scores are kept
 * in correctanswer and wronganswer, and they are reported and reset after every ten questions.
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
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class Count_Fraq extends Fragment {
    private int num_sys_id = 0;
    private  int correctanswer=0;
    private  int wronganswer=0;
    /**
     * Holds the count used by the previous question, so Load_nums can redraw until the new count
     * differs and two questions in a row never show the same count. The starting value -1 matches
     * no count.
     */
    private int prev_num=-1;
    String[] Num_array;
    /**
     * Load_nums draws counts from min1 inclusive to max1 exclusive. These defaults stay in place
     * when f_g_n matches no case in onViewCreated.
     */
    private int max1=10;
    private int min1=0;
    /**
     * True once the current question has been answered, so only the first tap on a question
     * changes the score. Load_nums clears it for each new question.
     */
    private boolean flag=false;
    RotateAnimation rotate = null;
    ImageView myimage =null;

    public Count_Fraq() {
    }

    public static Count_Fraq newInstance(String param1, String param2) {
        return new Count_Fraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        {
            // An f_g_n of 1 or less picks the vertical layout, and larger values pick the
            // horizontal one. Both layouts need the ids that onViewCreated looks up: gridview,
            // btn1 to btn4 and btn_visib.
            if (MyApp.f_g_n <= 1){
                return inflater.inflate(R.layout.count_vertical_layout, container, false);
            }else{
                return inflater.inflate(R.layout.count_horizontal_layout, container, false); }
        }}


    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridView gridview = view.findViewById(R.id.gridview);
        float font_size = MyApp.font_size;
        ((MainActivity) requireActivity()).EnableBackButton(true);
        ((MainActivity) requireActivity()).Set_title("");
        num_sys_id= Myclass.Get_num_sys_id(requireActivity());
        Num_array = Myclass.Get_Numeral_array(num_sys_id, requireActivity());
        final Button  btn1=view.findViewById(R.id.btn1);
        final Button  btn2=view.findViewById(R.id.btn2);
        final Button  btn3=view.findViewById(R.id.btn3);
        final Button  btn4=view.findViewById(R.id.btn4);
        final Button btn_visib = view.findViewById(R.id.btn_visib);
        btn_visib.setText(">>");

        Myclass.SetTextSize(btn1,font_size*2);
        Myclass.SetTextSize(btn2,font_size*2);
        Myclass.SetTextSize(btn3,font_size*2);
        Myclass.SetTextSize(btn4,font_size*2);
        Myclass.SetTextSize(btn_visib,font_size*2);


        // Sets the count range from f_g_n; for example, f_g_n = 3 gives min1 = 20 and max1 = 40,
        // so counts run from 20 to 39.
        switch (MyApp.f_g_n){
             case 1:
                 min1=1;
                 max1=10;
                  break;
              case 2:
                min1=10;
                max1=20;
                  break;
              case 3:
                min1=20;
                max1=40;
                break;
            case 4:
                min1=40;
                max1=100;
                break;
            case 5:
                min1=10000;
                max1=99999;
                break;
         }
        final Runnable loader = new Runnable() {
            public void run() {
                try {
                    Load_nums(view.getContext(),btn_visib,btn1,btn2,btn3,btn4,gridview,Num_array,num_sys_id );
                } catch (Exception ignored) {
                }

            }
        };

        // Posting queues the first question on the UI thread, so it is built after onViewCreated
        // returns rather than during it.
        btn4.post(loader);

        // btn_visib is visible only after a correct answer, so this tap always loads the next
        // question.
        btn_visib.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                try {
                    Load_nums(view.getContext(),btn_visib,btn1,btn2,btn3,btn4,gridview,Num_array,num_sys_id );
                } catch (Exception ignored) {
                }

            }});

        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
               try {
                   // A tag of 1 means this button is already used for the current question, so
                   // further taps on it are ignored.
                   if (!btn1.getTag().equals(1)) {
                       btn_selection(view.getContext(), btn_visib, btn1, btn1, btn2, btn3, btn4, gridview);
                   }
               } catch (Exception ignored) {
                   }
            }});
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
            try {
                if (!btn2.getTag().equals(1)) {
                    btn_selection(view.getContext(), btn_visib, btn2, btn1, btn2, btn3, btn4, gridview);
                }
            } catch (Exception ignored) {
            }
            }});
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
               try {
                   if (!btn3.getTag().equals(1)) {
                       btn_selection(view.getContext(), btn_visib, btn3, btn1, btn2, btn3, btn4, gridview);
                   }
               } catch (Exception ignored) {
                   }
            }});
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                try {
                    if (!btn4.getTag().equals(1)) {
                        btn_selection(view.getContext(), btn_visib, btn4, btn1, btn2, btn3, btn4, gridview);
                    }
                } catch (Exception ignored) {
                }
            }});

    }

    /**
     * Grades a tap on mybtn: tag -5 marks the right answer, and any other tag is wrong. A correct
     * tap locks all four buttons and shows btn_visib; a wrong tap locks only the tapped button, so
     * another try is possible. flag is set in both branches, so only the first tap counts: a wrong
     * tap followed by the right one adds 1 to wronganswer and nothing to correctanswer.
     */
    private void btn_selection(Context context, Button btn_visib, Button mybtn, Button btn1, Button btn2, Button btn3, Button btn4, GridView gridview) {
        if ( mybtn.getTag().equals(-5))
                {
            if (!flag){correctanswer++;}
            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.Add_image_to_words(true,mybtn);
            btn_visib.setVisibility(View.VISIBLE);
            // The sound plays only while MyApp.voice_f_mute_t is false; the voice menu item
            // toggles that shared field.
            if (!MyApp.voice_f_mute_t) {  ((MainActivity) requireActivity()).soundBool_play("correct_answer");}
            btn1.setTag(1);
            btn2.setTag(1);
            btn3.setTag(1);
            btn4.setTag(1);
            flag= true;
            }
            else{
            if (!flag){wronganswer++;}
            mybtn.setBackgroundResource(R.drawable.xm_btnred);
            Myclass.Add_image_to_words(false,mybtn);
            if (!MyApp.voice_f_mute_t) {  ((MainActivity) requireActivity()).soundBool_play("wrong");}
            mybtn.setTag(1);
            flag= true;
                }
        }
    protected void Load_nums(Context context, Button btn_visib, Button btn1, Button btn2, Button btn3, Button btn4, GridView gridview, String[] Num_array, int num_sys_id)
    {
        try {
            // Each question adds exactly one to this sum, so this runs after every ten questions:
            // the totals are shown in an alert, and both counters return to zero before the next
            // question is built.
            if (wronganswer + correctanswer == 10) {
                Myclass.start_aqain_alert(requireActivity(), MyApp.Start_again, MyApp.Correct_answers + "=" + correctanswer + "\n" + MyApp.Wrong_answers + "=" + wronganswer + "\n" + MyApp.Total_answers + "=" + (wronganswer + correctanswer));
                wronganswer = 0;
                correctanswer = 0;
            }
            btn_visib.setVisibility(View.GONE);
            // Each question starts with tag -1 and a blue background on all four buttons, which
            // clears the locks and colours left by btn_selection.
            btn1.setTag(-1);
            btn2.setTag(-1);
            btn3.setTag(-1);
            btn4.setTag(-1);
            btn1.setBackgroundResource(R.drawable.xm_btnblue);
            btn2.setBackgroundResource(R.drawable.xm_btnblue);
            btn3.setBackgroundResource(R.drawable.xm_btnblue);
            btn4.setBackgroundResource(R.drawable.xm_btnblue);
            Button[] btnarray = new Button[]{btn1,btn2,btn3,btn4};
            // Records the numbers already placed on buttons so that no two buttons repeat. The -1
            // entries never equal a drawn count, because min1 is never below 0.
            int[] int_array = new int[]{-1,-1,-1,-1};
            final int rand;
            // Math.random() is in [0, 1), so after the int cast rand runs from min1 to max1 - 1;
            // with min1 = 1 and max1 = 10, it is 1 to 9.
            rand = 0 + (int) (Math.random() * (max1 - min1) + min1);
            // If the count repeats the previous one, the whole question is skipped and Load_nums
            // calls itself to draw again.
            if (rand!=prev_num){
                prev_num=rand;

            int img_index = (int) (Math.random() * 16);
            gridview.setAdapter(null);
            // The column count is the rounded-up square root of the count, which arranges the
            // pictures in a near-square block. For rand = 7, sqrt is about 2.65, giving 3 columns
            // with rows of 3, 3 and 1.
            gridview.setNumColumns((int) Math.ceil(Math.sqrt(rand)));
            // The array length sets how many cells are drawn. img_index is 0 to 15.
            gridview.setAdapter(new CountAdapter(context, img_index, new int[rand]));

            // Chooses which of the four buttons shows the right count; only that button is tagged
            // -5 for btn_selection.
            int randbtn = (0 + (int) (Math.random() * 4));
            btnarray[randbtn].setTag(-5);
            int_array[randbtn]=rand;
            for (int i = 0; i < 4; i++) {
                if (i==randbtn){
                btnarray[i].setText(Myclass.Get_trans_str(String.valueOf(rand), Num_array, num_sys_id));
                }else{
                // Each other button gets a random number from the same range. If the value is
                // already in int_array, i-- repeats this slot with a new draw, so the range must
                // hold at least four distinct values for the loop to finish.
                final int rand2 = 0 + (int) (Math.random() * (max1 - min1) + min1);
                if (!Myclass.int_in_array(int_array,rand2)) {
                int_array[i]=rand2;
                btnarray[i].setText(Myclass.Get_trans_str(String.valueOf(rand2), Num_array, num_sys_id));
            }else{
                i--;}
            }
            }
                flag = false;
        }else{
        Load_nums(context, btn_visib, btn1, btn2, btn3, btn4, gridview,Num_array, num_sys_id);}
        } catch (Exception ignored) {
        // If building the question throws, Load_nums starts over with a fresh draw.
        Load_nums(context, btn_visib, btn1, btn2, btn3, btn4, gridview,Num_array, num_sys_id);
        }
        }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.test_menu, menu);
        final MenuItem VoiceItem = menu.findItem(R.id.menu_voice);
        if (!MyApp.voice_f_mute_t) {VoiceItem.setIcon(R.drawable.ic_voice);}else{VoiceItem.setIcon(R.drawable.ic_mute);}

        MenuItem mitem = menu.findItem(R.id.menu_star);
        try {
            // When Get_rate_unlock returns false, the star item's view becomes an ImageView that
            // spins one full turn every 2000 ms around its centre, repeating without end. Tapping
            // it stops the spin, drops both references and calls request_stars.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);
                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setPadding(0, 0, 0, 0);
                myimage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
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
                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception ignored) {
                        }
                    }
                });
                mitem.setActionView(myimage);
                myimage.startAnimation(rotate);
            }
        } catch (Exception ignored) {
        }
        super.onCreateOptionsMenu( menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        try {
            switch (item.getItemId()) {
                case R.id.menu_result:
                    // Shows the running totals without resetting them; the counters are reset only
                    // in Load_nums after ten questions.
                    Myclass.Show_message(requireActivity(), null, MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
                    return true;
                case R.id.menu_voice:
                    // Flips the shared mute field and its icon. btn_selection reads the field
                    // before each sound, so the change applies from the next tap.
                    if (MyApp.voice_f_mute_t) {
                        item.setIcon(R.drawable.ic_voice);
                        MyApp.voice_f_mute_t = false;
                    } else {
                        item.setIcon(R.drawable.ic_mute);
                        MyApp.voice_f_mute_t = true;
                    }
                    return true;
                case R.id.menu_num_sys:
                    // Opens the numeral system screen on the back stack. Coming back recreates
                    // this view, so onViewCreated re-reads the numeral system while the score
                    // fields keep their values.
                    requireActivity().
                            getSupportFragmentManager().
                            beginTransaction().
                            replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                    return true;
                case R.id.menu_share:
                    Myclass.request_share(requireActivity(), true);
                    return true;
                case R.id.menu_star:
                    Myclass.request_stars(requireActivity(), true);
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (Exception ignored) {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onDestroyView() {
        // Stops any playing sound, clears the star animation and drops the held references. Any
        // failure here is ignored, so super.onDestroyView still runs.
        try {
            ((MainActivity) requireActivity()).killsoundBool();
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
            if (rotate != null) {
                rotate = null;
            }
        } catch (Exception ignored){}
        super.onDestroyView();
    }

}
