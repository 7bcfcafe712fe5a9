/*
 * Runs an even-or-odd quiz. Each round shows a random number from 0 to 999, written with the
 * numeral strings of the chosen numeral system, and the user taps Even or Odd. Integer tags on the
 * two answer buttons hold the round state: -1 for an open button, -5 for the right answer and 1
 * for a button that no longer reacts. btn_selection scores only the first tap of a round, using
 * flag. Load_numbers starts the next round once the blinking ">>" is tapped, and after ten scored
 * rounds it first shows a summary and resets both counters.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class EvenOdd_Fraq extends Fragment {
    /**
     * Numeral strings for the current system, loaded in onViewCreated and passed to
     * Myclass.Get_trans_str to render each number.
     */
    String[] Num_array;

    private Animation animation;
    
    private int num_sys_id=0;
    
    /**
     * Scores for the current set of rounds; a round adds to at most one of them, and Load_numbers
     * resets both when their sum reaches 10.
     */
    private int correctanswer=0,wronganswer=0;
    /**
     * True once the current round's first tap has been scored, so later taps in that round change
     * colours but not the counts; Load_numbers sets it back to false.
     */
    private boolean flag=false;
    
    RotateAnimation rotate= null;
    
    /**
     * Last number shown; Load_numbers draws again until it gets a different value, so no number
     * appears twice in a row. The start value -1 never matches a draw.
     */
    int prev_num =-1;
    ImageView myimage= null;

    public EvenOdd_Fraq() {
        // Required empty public constructor
    }

    public static EvenOdd_Fraq newInstance(String param1, String param2) {
        return new EvenOdd_Fraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.even_odd_layout, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);        
        TextView textView=view.findViewById(R.id.txt);
        float size =MyApp.font_size;
        
        // The number is drawn at three times the app font size and the buttons at one and a half
        // times, so a size of 20 gives 60 and 30.
        Myclass.SetTextSize(textView, (float)(size*3));
        ((MainActivity)view.getContext()).EnableBackButton(true);
        ((MainActivity)view.getContext()).Set_title("");

        this.num_sys_id=Myclass.Get_num_sys_id(view.getContext());
                
        this.Num_array=Myclass.Get_Numeral_array(this.num_sys_id,view.getContext());
        
        Button btn2=view.findViewById(R.id.btn2);
        Button btn1=view.findViewById(R.id.btn1);
        Button btn3=view.findViewById(R.id.btn3);

        Myclass.SetTextSize(btn2,(float)(size*1.5));
        Myclass.SetTextSize(btn1,(float)(size*1.5));
        Myclass.SetTextSize(btn3,(float)(size*1.5));

        btn1.setText("Even");
        btn2.setText("Odd");
        btn3.setText("Help");

        // Posted so that the blink animation is loaded and the first round is set up after the
        // view is attached; until then the answer buttons have no tag.
        btn3.post(new Runnable() {
            @Override
            public void run() {
                try{
                    animation= AnimationUtils.loadAnimation(view.getContext(),R.anim.blink);
                    Load_numbers(view.getContext(),btn1,btn2,textView,Num_array,num_sys_id);
                }
                catch (Exception x){

                }
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // The text reads ">>" only after a correct answer, so tapping the number does
                    // nothing while a round is still open.
                    if(textView.getText().equals(">>")){
                        textView.clearAnimation();
                        Load_numbers(view.getContext(),btn1,btn2,textView,Num_array,num_sys_id);
                    }
                }
                catch (Exception x){}
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Tag 1 marks a button already used this round. Before the first round loads,
                    // getTag() returns null, the call throws, and the catch turns the tap into a
                    // no-op.
                    if(!btn1.getTag().equals(1)){
                        btn_selection(view.getContext(),btn1,btn1,btn2,textView);
                    }
                }
                catch (Exception x){}
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if(!btn2.getTag().equals(1)){
                        btn_selection(view.getContext(),btn2,btn1,btn2,textView);
                    }
                }
                catch (Exception x){}
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Myclass.Show_message_beautiful(view.getContext(),"Help","A number is even if it ends in 0, 2, 4, 6, or 8\n" +
                            "A number is odd if it ends in 1, 3, 5, 7, or 9");
                }
                catch (Exception x){}
            }
        });

    }

    /**
     * mybtn is the tapped button and btn1 and btn2 are both answer buttons. Only a correct tap
     * closes the round, by locking both buttons and setting the text to ">>".
     */
    private void btn_selection(Context context, Button mybtn, Button btn1, Button btn2, TextView textView){
        // Only the first tap of a round is scored. For 42, tapping Odd adds one wrong answer and
        // locks Odd; tapping Even next turns it green but adds nothing, because flag is already
        // true.
        if(mybtn.getTag().equals(-5)){
            if(!flag){
                correctanswer++;
            }
            mybtn.setBackgroundResource(R.drawable.xm_btngreen);
            Myclass.Add_image_to_words(true,mybtn);
            textView.setText(">>");
            textView.startAnimation(animation);
            if(!MyApp.voice_f_mute_t){
                ((MainActivity)context).soundBool_play("correct_answer");
            }
            // Locking both buttons makes their click handlers ignore further taps until
            // Load_numbers sets the tags back to -1.
            btn1.setTag(1);
            btn2.setTag(1);
            flag=true;

        }else{
            if(!flag){
                wronganswer++;
            }
            mybtn.setBackgroundResource(R.drawable.xm_btnred);
            Myclass.Add_image_to_words(false,mybtn);
            if(!MyApp.voice_f_mute_t){
                ((MainActivity)context).soundBool_play("wrong");
            }
            // Only the wrong button is locked, so the other one stays open and the user can still
            // reach the right answer, though without a score.
            mybtn.setTag(1);
            flag=true;
        }
    }

    protected void Load_numbers(Context context,Button btn1,Button btn2,TextView textView,String[] Num_array,int num_sys_id){
        try{
            // This check runs before the new number is drawn, so the summary appears when the
            // eleventh round is requested, and the counts are cleared so the next set starts at
            // zero.
            if((wronganswer+correctanswer)==10){
                Myclass.start_aqain_alert(context,MyApp.Start_again,MyApp.Correct_answers+"="+String.valueOf(correctanswer)+"\n"+MyApp.Wrong_answers+"="+
                        String.valueOf(wronganswer)+"\n"+MyApp.Total_answers+"="+String.valueOf(wronganswer+correctanswer));
                wronganswer=0;
                correctanswer=0;
            }
            btn1.setTag(-1);
            btn2.setTag(-1);
            btn1.setBackgroundResource(R.drawable.xm_btnblue);
            btn2.setBackgroundResource(R.drawable.xm_btnblue);
            btn1.setText("Even");
            btn2.setText("Odd");

            int mynum=0;
            do{
                // Math.random() is below 1, so the draw covers 0 to 999.
                mynum=(int)(Math.random()*(1000));
            }
            while(mynum==prev_num);
            prev_num=mynum;
            textView.setText(Myclass.Get_trans_str(String.valueOf(mynum),Num_array,num_sys_id));

            // tag -5 marks the button holding the correct answer
            if(mynum%2==0){
                // For 738 this branch tags Even; for 737 the else branch tags Odd. The other
                // button keeps -1, so a tap on it takes the wrong-answer branch of btn_selection.
                btn1.setTag(-5);
            }
            else{
                btn2.setTag(-5);
            }
            // Cleared after the tags are set, so the first tap of the new round is scored.
            flag=false;
        }
        catch (Exception x){
            Load_numbers(context,btn1,btn2,textView,Num_array,num_sys_id);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu mymenu, MenuInflater inflater) {
        inflater.inflate(R.menu.test_menu, mymenu);
        MenuItem menu_voice = mymenu.findItem(R.id.menu_voice);
        // The icon reflects the global mute flag, and onOptionsItemSelected flips both the flag
        // and the icon together.
        if (!MyApp.voice_f_mute_t) {
            menu_voice.setIcon(R.drawable.ic_voice);
        } else {
            menu_voice.setIcon(R.drawable.ic_mute);
        }

        try {
            // The spinning star appears only while rating is not unlocked; otherwise the menu item
            // keeps its normal look.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                final MenuItem menu_rate = mymenu.findItem(R.id.menu_star);
                rotate = null;
                // One full turn about the view's own centre every 2000 ms, repeated until cleared.
                rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                myimage = null;
                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Sizes are dp values scaled by MyApp.density, so at density 2 the star is 96 by
                // 96 pixels with 16 pixels of padding.
                int p = (int) (8f * MyApp.density);
                myimage.setPadding(p, p, p, p);
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (48f * MyApp.density), (int) (48f * MyApp.density)));

                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                            // Removing the action view takes the spinning star off the menu item
                            // before the rating request runs.
                            menu_rate.setActionView(null);

                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception x) {
                        }
                    }
                });

                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }

        } catch (Exception x) {
        }

        super.onCreateOptionsMenu(mymenu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            if (id == R.id.menu_num_sys){
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                return true;
            }
            else if (id == R.id.menu_result) {
                // Reports the counts for the set in progress, which return to zero after every ten
                // answers.
                String message = MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n"
                        + MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n"
                        + MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer);

                Myclass.Show_message(requireActivity(), null, message);
                return true;
            }
            else if (id == R.id.menu_voice) {
                // The mute flag is held in MyApp, so btn_selection reads the new value before it
                // plays the next sound.
                if (MyApp.voice_f_mute_t) {
                    item.setIcon(R.drawable.ic_voice);
                    MyApp.voice_f_mute_t = false;
                } else {
                    item.setIcon(R.drawable.ic_mute);
                    MyApp.voice_f_mute_t = true;
                }
                return true;
            }
            else if (id == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            }
            else if (id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception ee) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // Stops any sound through MainActivity and drops the references tied to this view,
        // clearing the star's animation first.
        try{
            ((MainActivity)requireActivity()).killsoundBool();
                    
                    if(animation!=null){
                        animation=null;
                    }
                    if(rotate!=null){
                        rotate=null;
                    }
                    if(myimage!=null){
                        myimage.clearAnimation();
                    }
                    if(myimage!=null){
                        myimage=null;
                    }
                    if(Num_array!=null){
                        Num_array=null;
                    }
                    if(rotate!=null){
                        rotate=null;
                    }
                }
                catch (Exception x){}
        super.onDestroyView();
    }
}
