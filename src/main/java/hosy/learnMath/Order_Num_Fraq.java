/*
 * Runs a number-ordering quiz in which each round shows four distinct random numbers and four
 * buttons, and only one button lists them in the required ascending or descending order.
 * onViewCreated sets text sizes and the value range, then queues Load_nums, which builds an
 * integer round itself or hands off to Load_Decimal for one-decimal values. Button taps go to
 * btn_selection, which scores only the first tap of a round through the shared flag. A correct tap
 * turns the question into a ">>" link that calls Load_nums for the next round. After ten scored
 * rounds Load_nums shows a summary and resets the counters, and the options menu toggles sound and
 * shows the running score.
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

import androidx.fragment.app.Fragment;

import java.util.Arrays;

public class Order_Num_Fraq extends Fragment  {

    private int num_sys_id=0;
    /**
     * Running score and the inclusive value range; min1 and max1 are overwritten in onViewCreated
     * for digit counts 1 to 5.
     */
    private int correctanswer=0,wronganswer=0,max1=10,min1=0;
    /**
     * False at the start of each round and set true by any tap, so only the first tap of a round
     * changes a counter.
     */
    private boolean flag=false;
    private boolean lr_t_ud_f=true;
    /**
     * Blink animation loaded before the first round and started on the ">>" text after a correct
     * answer.
     */
    private Animation animation;
    String[] Num_array;
    public Order_Num_Fraq()
    {
        //Default constructor
    }
    /**
     * Both parameters are ignored; the result is the same as calling the no-argument constructor.
     */
    public static Order_Num_Fraq newInstance(String param1, String param2) {
        return new Order_Num_Fraq();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected below are called for this
        // fragment.
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test_num_layout, container, false);
    }
    @Override
    public void onViewCreated( final View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id and the numeral strings are passed to every Get_trans_str call, so questions and
        // options appear in the chosen numerals.
        num_sys_id=Myclass.Get_num_sys_id(view.getContext());
        Num_array = Myclass.Get_Numeral_array(num_sys_id,view.getContext());
        final TextView textView1 = view.findViewById(R.id.txt);

        float font_size=MyApp.font_size;

        // Ids 2, 3, 4, 5 and 8 keep the base size, and every other id gets 1.4 times it; for
        // example, a base of 20 becomes 28.
        if (num_sys_id==2 || num_sys_id==3 || num_sys_id==4 || num_sys_id==5 || num_sys_id==8 )
            Myclass.SetTextSize(textView1,font_size);
        else
            Myclass.SetTextSize(textView1,((float) (font_size*1.4)));

        ((MainActivity)view.getContext()).EnableBackButton(true);
        ((MainActivity)view.getContext()).Set_title("");
        //----------------------------------------------------
        //----------------------------------------------------
        final Button btn1 = view.findViewById(R.id.btn1);
        final Button btn2 = view.findViewById(R.id.btn2);
        final Button btn3 = view.findViewById(R.id.btn3);
        final Button btn4 = view.findViewById(R.id.btn4);
        // Each button gets 1.2 times the base size, so 20 becomes 24.
        Myclass.SetTextSize(btn1, ((float) (font_size*1.2)));
        Myclass.SetTextSize(btn2, ((float) (font_size*1.2)));
        Myclass.SetTextSize(btn3, ((float) (font_size*1.2)));
        Myclass.SetTextSize(btn4, ((float) (font_size*1.2)));
        //----------------------------------------------
        switch (MyApp.f_g_n) {
            // MyApp.f_g_n picks the digit count, and each case sets an inclusive range such as 10
            // to 99 for two digits. Any other value leaves min1 and max1 unchanged, which on a
            // fresh fragment are the field defaults 0 and 10.
            case 1: //1 digit
                min1=0;
                max1=9;
                break;
            case 2: //2 digit
                min1=10;
                max1=99;
                break;
            case 3: //3 digit
                min1=100;
                max1=999;
                break;
            case 4: //4 digit
                min1=1000;
                max1=9999;
                break;
            case 5: //5 digit
                min1=10000;
                max1=99999;
                break;
            default:
        }
        // Queued with post, so the first round is built after onViewCreated returns. The blink
        // animation is loaded first because btn_selection starts it on the ">>" text.
        btn4.post(new Runnable(){
            public void run() {
                try {
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
                    Load_nums(view.getContext(), btn1, btn2, btn3, btn4,textView1,Num_array,num_sys_id);
                } catch (Exception e) {
                }
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The text is ">>" only after a correct tap, so tapping the question mid-round
                    // does nothing. Clearing the blink first keeps it from running on the new
                    // question.
                    if (textView1.getText().equals(">>")) {
                        textView1.clearAnimation();
                        Load_nums(view.getContext(), btn1, btn2, btn3, btn4,textView1,Num_array,num_sys_id);
                    }
                } catch (Exception e) {
                }
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) { //caller button

                try {
                    // Tag 1 marks a button already tapped or a round that has ended, so repeat
                    // taps neither rescore nor replay a sound. Exceptions, such as one from a null
                    // tag, are swallowed.
                    if (!btn1.getTag().equals(1))//flag_repet.click
                    {
                        btn_selection(view.getContext(), btn1, btn1, btn2, btn3, btn4,textView1);
                    }
                } catch (Exception e) {
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) { //caller button
                try {
                    // Same guard as btn1, passing btn2 as the tapped button.
                    if (!btn2.getTag().equals(1))//flag_repet.click
                    {
                        btn_selection(view.getContext(), btn2, btn1, btn2, btn3, btn4,textView1);
                    }
                } catch (Exception e) {
                }
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) { //caller button
                try {
                    // Same guard, with btn3 as the tapped button.
                    if (!btn3.getTag().equals(1))//flag_repet.click
                    {
                        btn_selection(view.getContext(), btn3, btn1, btn2, btn3, btn4,textView1);
                    }
                } catch (Exception e) {
                }
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) { //caller button
                try {
                    // Same guard, with btn4 as the tapped button.
                    if (!btn4.getTag().equals(1))//flag_repet.click
                    {
                        btn_selection(view.getContext(), btn4, btn1, btn2, btn3, btn4,textView1);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Tag -5 marks the single correct button set by Load_nums or Load_Decimal. For example, a
     * wrong tap followed by the correct one adds one to wronganswer and nothing to correctanswer,
     * because flag is already true by the second tap.
     */
    private void btn_selection(Context context, Button mybtn, Button btn1, Button btn2, Button btn3, Button btn4, TextView textView1)
    {
        if(mybtn.getTag().equals(-5))//Answer
        {
            if (!flag)
                correctanswer++;
            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.Add_image_to_words(true,mybtn);
            textView1.setText(">>");
            textView1.startAnimation(animation);
            if (!MyApp.voice_f_mute_t)
                ((MainActivity)context).soundBool_play("correct_answer");
            //end of test
            btn1.setTag(1);
            btn2.setTag(1);
            btn3.setTag(1);
            btn4.setTag(1);
            flag=true;

        }
        else
        {
            if(!flag)
                wronganswer++;
            mybtn.setBackgroundResource(R.drawable.xm_btnred);
            Myclass.Add_image_to_words(false,mybtn);
            if (!MyApp.voice_f_mute_t)
                ((MainActivity)context).soundBool_play("wrong");
            // Only the tapped button is locked, so the player can keep trying the other buttons
            // until the correct one ends the round.
            mybtn.setTag(1);
            flag=true;
        }
    }
    /**
     * Builds one integer round, drawing four values, showing them unsorted, sorting them, and
     * filling the buttons with one correct ordering and three rotated ones.
     */
    protected void Load_nums(Context context, Button btn1, Button btn2, Button btn3, Button btn4, TextView textView1, String[] num_array, int num_sys_id){
        int i,a=0,b=0,c=0,d=0;

        // A round advances only after a correct tap and adds exactly one to one of the counters,
        // so a sum of 10 means ten finished rounds. The summary is shown and both counts reset
        // before the next question is built.
        if((wronganswer+correctanswer)==10)
        {
            Myclass.start_aqain_alert(context, MyApp.Start_again,MyApp.Correct_answers+"="
                    +String.valueOf(correctanswer)+"\n"
                    +MyApp.Wrong_answers+"="+String.valueOf(wronganswer)
                    +"\n"+MyApp.Total_answers+"="+String.valueOf(wronganswer+correctanswer));
            wronganswer=0;
            correctanswer=0;
        }
        // When MyApp.int_t_real_f is false, the round uses one-decimal values instead; the
        // ten-round check above has already run by then.
        if (!MyApp.int_t_real_f)
        {
            Load_Decimal(context, btn1, btn2, btn3, btn4,textView1,num_array,num_sys_id);
            return;
        }
        try {
            // Each round starts with every tag at -1 (tappable, not the answer) and blue
            // backgrounds, clearing the green, red and locked states of the last round.
            btn1.setTag(-1);
            btn2.setTag(-1);
            btn3.setTag(-1);
            btn4.setTag(-1);
            btn1.setBackgroundResource(R.drawable.xm_btnblue);
            btn2.setBackgroundResource(R.drawable.xm_btnblue);
            btn3.setBackgroundResource(R.drawable.xm_btnblue);
            btn4.setBackgroundResource(R.drawable.xm_btnblue);
            Button[] arr_btns = {btn1, btn2, btn3, btn4};
            String[] arr_f_s = {"","","",""}; //Text
            while (true)
            {
                // Math.random() lies in [0,1), so for min1=10 and max1=99 the product lies in
                // [0,90). Adding 10 gives [10,100), and the cast truncates this to 10..99
                // inclusive.
                a = (int) (Math.random() * (max1 - min1 + 1) + min1);
                b = (int) (Math.random() * (max1 - min1 + 1) + min1);
                c = (int) (Math.random() * (max1 - min1 + 1) + min1);
                d = (int) (Math.random() * (max1 - min1 + 1) + min1);
                //----------------------------------------
                if ((a!=b)&&(a!=c)&&(a!=d)&&(b!=c)&&(b!=d)&&(c!=d))
                    break;
            }
            // The question shows the numbers in draw order, because the array is sorted only after
            // this text is set.
            int [] Arr_answer={a,b,c,d};
            String Question= " | "+Arr_answer[0]+" | "+Arr_answer[1]+" | "+Arr_answer[2]+" | "+Arr_answer[3]+" | ";
            textView1.setText(Myclass.Get_trans_str(Question,num_array,num_sys_id)); //Q.S
            //-----------------------------------------------------------
            String sign;
            if (MyApp.Asc_t_Des_f) //ASC true
            {
                // Ascending order puts the smallest value first, and the correct option joins the
                // values with " < ".
                Arrays.sort(Arr_answer);
                sign=" < ";
            }
            else
            {
                sign=" > ";
                // Swaps whenever a later value is larger, so each position ends up with the
                // largest remaining value; for example, 7,2,5,0 becomes 7,5,2,0.
                for (i = 0; i < 4; i++) //DESC
                    for (int j = i + 1; j < 4; j++)
                        if (Arr_answer[i] < Arr_answer[j]) //Change with asc
                        {
                            int t = Arr_answer[i];
                            Arr_answer[i] = Arr_answer[j];
                            Arr_answer[j] = t;
                        }
            }
            //---------------------------------------------
            int rand_btn = (int) (Math.random() * 4 + 0); //get (0-3) <str in arr_f_s>
            arr_btns[rand_btn].setTag(-5); //Answer button <Returns> tagetting
            // The correct text is stored in arr_f_s before the other buttons are filled, so the
            // loop below can skip it.
            arr_f_s[rand_btn] = Arr_answer[0] + sign + Arr_answer[1] + sign + Arr_answer[2] + sign + Arr_answer[3];
            String  s_btns="";
            for (i = 0; i < 4; i++) //set text of btns
            {
                if(i==rand_btn) //i=0 1 2 3
                {
                    arr_btns[i].setText(Myclass.Get_trans_str(arr_f_s[rand_btn],num_array, num_sys_id));
                }
                else
                {
                    // Wrong options are rotations of the sorted order: j=0 gives the correct text,
                    // and j=1..3 start one, two or three places later. The do-while advances j
                    // while Myclass.str_in_arr finds s_btns in arr_f_s, which holds the answer and
                    // earlier buttons' texts. For example, for 0,2,5,7 ascending, the candidates
                    // after the answer are 2 < 5 < 7 < 0, 5 < 7 < 0 < 2 and 7 < 0 < 2 < 5.
                    int j = 0;
                    do {
                        if (j == 0)
                            s_btns = Arr_answer[0] + sign + Arr_answer[1] + sign + Arr_answer[2] + sign + Arr_answer[3];
                        else if (j == 1)
                            s_btns = Arr_answer[1] + sign + Arr_answer[2] + sign + Arr_answer[3] + sign + Arr_answer[0];
                        else if (j == 2)
                            s_btns = Arr_answer[2] + sign + Arr_answer[3] + sign + Arr_answer[0] + sign + Arr_answer[1];
                        else if (j == 3)
                            s_btns = Arr_answer[3] + sign + Arr_answer[0] + sign + Arr_answer[1] + sign + Arr_answer[2];
                        if (j == 4)
                            Load_nums(context, btn1, btn2, btn3, btn4, textView1, num_array, num_sys_id);

                        j++;

                    } while (Myclass.str_in_arr(arr_f_s, s_btns));

                    // Recording the chosen text makes later buttons skip it.
                    arr_f_s[i] = s_btns; //s_btns
                    arr_btns[i].setText(Myclass.Get_trans_str(s_btns, num_array, num_sys_id));
                }
            }
            // The new round is unscored until its first tap.
            flag=false;
            return;

        }
        catch (Exception e){
            // Any exception restarts with a fresh draw, running the ten-round check again.
            Load_nums(context, btn1, btn2, btn3, btn4,textView1,num_array,num_sys_id);
        }
    }
    //---------------------------
    protected void Load_Decimal(Context context, Button btn1, Button btn2, Button btn3, Button btn4, TextView textView1, String[] num_array, int num_sys_id){

        // Follows the same flow as Load_nums but with float values, and does no ten-round check
        // itself, since Load_nums runs that before calling it.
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
            String[] arr_f_s = {"","","",""}; //Text
            float a=0,b=0,c=0,d=0;
            // random value in [min1, max1], truncated to one decimal place
            while (true)
            {
                // Scaling by 10, truncating to int and dividing by 10 keeps one decimal place; for
                // min1=0 and max1=9, a draw of 0.537 gives 5.37, then 53.7, then 53, then 5.3.
                a = (float) (int) ((float) (Math.random() * (max1 - min1 + 1) + (double) (min1))*10.0f)/10.0f;
                b = (float) (int) ((float) (Math.random() * (max1 - min1 + 1) + (double) (min1))*10.0f)/10.0f;
                c = (float) (int) ((float) (Math.random() * (max1 - min1 + 1) + (double) (min1))*10.0f)/10.0f;
                d = (float) (int) ((float) (Math.random() * (max1 - min1 + 1) + (double) (min1))*10.0f)/10.0f;

                // Values are compared after truncation, so two draws that both become 5.3 count as
                // equal and all four are redrawn.
                if ((a!=b)&&(a!=c)&&(a!=d)&&(b!=c)&&(b!=d)&&(c!=d))
                    break;
            }
            float [] f_Arr_Answer={a,b,c,d};
            //------------------------------------------
            String Question= " | "+f_Arr_Answer[0]+" | "+f_Arr_Answer[1]+" | "+f_Arr_Answer[2]+" | "+f_Arr_Answer[3]+" | ";
            // Float concatenation prints a whole value with a trailing ".0", so 5 appears as "5.0"
            // in the question and options.
            textView1.setText(Myclass.Get_trans_str(Question,num_array,num_sys_id)); //Q.S
            //-----------------------------------------------------------
            String sign=(MyApp.Asc_t_Des_f)? " < " : " > ";
            if (MyApp.Asc_t_Des_f) //ASC true
            {
                Arrays.sort(f_Arr_Answer);
                sign=" < ";
            }
            else
            {
                sign=" > ";
                // Swaps until the largest value is first, the same as the integer descending sort.
                for (int i = 0; i < 4; i++) //DESC
                    for (int j = i + 1; j < 4; j++)
                        if (f_Arr_Answer[i] < f_Arr_Answer[j]) //Change with asc
                        {
                            float t = f_Arr_Answer[i];
                            f_Arr_Answer[i] = f_Arr_Answer[j];
                            f_Arr_Answer[j] = t;
                        }
            }
            //---------------------------------------------
            int rand_btn = (int) (Math.random() * 4 + 0); //get (0-3) <str in arr_f_s>
            arr_btns[rand_btn].setTag(-5); //Answer button <Returns> tagetting
            arr_f_s[rand_btn] = f_Arr_Answer[0] + sign + f_Arr_Answer[1] + sign + f_Arr_Answer[2] + sign + f_Arr_Answer[3];
            String  s_btns="";
            for (int i = 0; i < 4; i++) //set text of btns
            {
                if(i==rand_btn) //i=0 1 2 3
                {
                    arr_btns[i].setText(Myclass.Get_trans_str(arr_f_s[rand_btn],num_array, num_sys_id));
                }
                else
                {
                    // Builds the same rotation scheme as the integer round, using the sorted float
                    // values.
                    int j = 0;
                    do {
                        if (j == 0)
                            s_btns = f_Arr_Answer[0] + sign + f_Arr_Answer[1] + sign + f_Arr_Answer[2] + sign + f_Arr_Answer[3];
                        else if (j == 1)
                            s_btns = f_Arr_Answer[1] + sign + f_Arr_Answer[2] + sign + f_Arr_Answer[3] + sign + f_Arr_Answer[0];
                        else if (j == 2)
                            s_btns = f_Arr_Answer[2] + sign + f_Arr_Answer[3] + sign + f_Arr_Answer[0] + sign + f_Arr_Answer[1];
                        else if (j == 3)
                            s_btns = f_Arr_Answer[3] + sign + f_Arr_Answer[0] + sign + f_Arr_Answer[1] + sign + f_Arr_Answer[2];
                        if (j == 4)
                            Load_nums(context, btn1, btn2, btn3, btn4, textView1, num_array, num_sys_id);

                        j++;

                    } while (Myclass.str_in_arr(arr_f_s, s_btns));

                    arr_f_s[i] = s_btns; //s_btns
                    arr_btns[i].setText(Myclass.Get_trans_str(s_btns, num_array, num_sys_id));
                }
            }
            // Clears flag so the first tap of the new decimal round is scored.
            flag=false;
            return;

        }
        catch (Exception e){
            // On an exception, rebuilds a decimal round directly rather than going back through
            // Load_nums.
            Load_Decimal(context, btn1, btn2, btn3, btn4,textView1,num_array,num_sys_id);
        }
    }
    ////////////////////////////////Menu Action////////////////////

    RotateAnimation rotate = null;
    ImageView myimage = null;
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.test_menu, menu);
        final MenuItem menu_mute=menu.findItem(R.id.menu_voice);
        // The icon reflects the app-wide mute setting, which may have been changed on another
        // screen.
        if(!MyApp.voice_f_mute_t)
            menu_mute.setIcon(R.drawable.ic_voice);
        else
            menu_mute.setIcon(R.drawable.ic_mute);
        //----------------------------------------------------
        try {
        // Only while Get_rate_unlock is false does the star item get a custom action view: a star
        // image turning a full circle about its centre every 2000 ms, forever.
        if(!Myclass.Get_rate_unlock(requireActivity()))
        {
            final MenuItem menu_rate=menu.findItem(R.id.menu_star);
            rotate = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(2000);
            rotate.setRepeatCount(Animation.INFINITE);
            myimage = new ImageView(requireActivity());
            myimage.setImageResource(R.drawable.ic_star);
            myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Sizes scale with MyApp.density, so at density 2.0 the padding is 16 px and the image
            // is 96 px square.
            int padding = (int)(MyApp.density * 8);
            myimage.setPadding(padding,padding,padding,padding);
            myimage.setLayoutParams(new ViewGroup.LayoutParams((int)(MyApp.density * 48), (int)(MyApp.density * 48)));
            myimage.setOnClickListener(new View.OnClickListener()
            {
                // The custom view takes the place of the menu item, so this listener stops the
                // spin, removes the view to restore the plain item, and makes the same
                // request_stars call as the star item.
                public void onClick(View view) { //caller button
                    try {
                        if (rotate!=null)
                            rotate=null;
                        if (myimage!=null)
                            myimage.clearAnimation();
                        if (myimage!=null)
                            myimage=null;
                        //--------------MenuItem Rate
                        menu_rate.setActionView(null);
                        Myclass.request_stars(requireActivity(), true);

                    } catch (Exception ignored) { }
                }
            });
            //--------------MenuItem Rate----------------
            menu_rate.setActionView(myimage);
            myimage.startAnimation(rotate);
        }
        //---------------------------------------
        } catch (Exception ignored) {}
        //---------------------------------------
        super.onCreateOptionsMenu(menu, inflater);
    }
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        try {
            int id = item.getItemId();
            // Replaces this fragment with NumSystemFraq and adds the change to the back stack, so
            // Back returns here.
            if (id == R.id.menu_num_sys) {
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                return true;
            }
            if (id == R.id.menu_result) {
                // Shows the current counters, whose total stays at most ten because they reset
                // after every ten rounds.
                Myclass.Show_message(requireActivity(),null,MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n" + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer)
                        + "\n" + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
                return true;

            }
            // Flips MyApp.voice_f_mute_t, which btn_selection reads before each sound, and swaps
            // the icon to match.
            if (id == R.id.menu_voice) {
                //-----------------------------------
                if(MyApp.voice_f_mute_t)
                {
                    item.setIcon(R.drawable.ic_voice);
                    MyApp.voice_f_mute_t=false;
                }
                else
                {
                    item.setIcon(R.drawable.ic_mute);
                    MyApp.voice_f_mute_t=true;
                }
                //-----------------------------------
                return true;
            }
            if (id == R.id.menu_star) {
                // Makes the same call as the spinning star's click listener.
                Myclass.request_stars(requireActivity(), true);
                return true;
            }
            if (id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            }
            // Ids not handled here go to the default handling.
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            // Any exception while handling an item also falls back to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops any sound still playing before the view goes away, then drops the references to
        // the animations, the image and the numeral array.
        try {
            ((MainActivity)requireActivity()).killsoundBool(); //Stop

            if (animation!=null)
            animation=null;
            if (rotate!=null)
            rotate=null;
            if (myimage!=null)
                myimage.clearAnimation();
            if (myimage!=null)
            myimage=null;
            if (Num_array!=null)
            Num_array=null;

        } catch (Exception ignored) { }
        super.onDestroyView();
    }
}
