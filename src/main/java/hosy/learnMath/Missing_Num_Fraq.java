/*
 * Runs a ten-question "find the missing number" drill. Each question shows three ascending random
 * numbers with one replaced by "?", and four answer buttons, one of which holds the hidden value.
 * Load_numbers (or Load_Decimal when MyApp.int_t_real_f is false) draws the numbers, fills
 * f_num/s_num/t_num for arrang_eq to display, and tags the correct button -5; btn_selection scores
 * presses and locks buttons through their tags. Only the first press of a question is scored,
 * guarded by flag, and ">>" on textView1 marks a finished question that a tap replaces with the
 * next one. After ten scored questions a summary alert appears and the counts restart.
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

//--------------------------------------------------------------------------------------------------
public class Missing_Num_Fraq extends Fragment {
    /**
     * Blink animation, loaded once the views are laid out; btn_selection starts it on textView1 so
     * the ">>" prompt flashes until tapped.
     */
    private Animation animation;
    /**
     * Display strings for the three positions of the question, left to right or top to bottom;
     * after each load exactly one of them is "?".
     */
    String    f_num,s_num,t_num;
    TextView  textView1;
    /**
     * Numeral system read from settings; it selects the digit table in Num_array, the text size of
     * textView1 and, for 1 and 7, right-to-left output.
     */
    private   int num_sys_id=0;
    String[]  Num_array;
    /**
     * Scores for the current block of ten, and the inclusive range that numbers are drawn from;
     * onViewCreated resets the range from MyApp.f_g_n.
     */
    private   int correctanswer=0,wronganswer =0, max1=10,min1=0;
    /**
     * True once the current question has been scored, so later presses on the same question leave
     * correctanswer and wronganswer unchanged.
     */
    private   boolean flag=false;
    /**
     * Spinning star placed in the menu while rating is still locked; both references are dropped
     * when the star is tapped or the view is destroyed.
     */
    RotateAnimation rotate=null;
    ImageView myimage =null;
     //----------------------------------------------------------------------------------------------
    private boolean lr_t_ud_f=true;
//----------------------------------------------------------------------------------------------
public Missing_Num_Fraq() {// Required empty public constructor
     }
//----------------------------------------------------------------------------------------------
public static Missing_Num_Fraq newInstance(String param1, String param2) {
        return new Missing_Num_Fraq();
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true);
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate( R.layout.test_num_layout, container, false);
    }
    //----------------------------------------------------------------------------------------------
@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //-------------------------------
    num_sys_id  =Myclass.Get_num_sys_id(view.getContext()  );
    Num_array  = Myclass.Get_Numeral_array(num_sys_id,view.getContext());
     textView1 =view.findViewById(R.id.txt);
     float font_size =MyApp.font_size;
     // Systems 2, 3, 4, 5 and 8 keep the base font size; every other system draws the question at
     // 1.5 times that size.
     switch (num_sys_id) {
         case 2:
         case 3:
         case 4:
         case 5:
         case 8:
             Myclass.SetTextSize(textView1, font_size);       break;
         default:
             Myclass.SetTextSize(textView1, (float) (font_size*1.5));break; }
    //-------------------------------
    ((MainActivity) view.getContext()).EnableBackButton(true);
    ((MainActivity) view.getContext()).Set_title("");
    //-------------------------------
     //-------------------------------
     final Button btn1=view.findViewById(R.id.btn1);
     final Button btn2=view.findViewById(R.id.btn2);
     final Button btn3=view.findViewById(R.id.btn3);
     final Button btn4=view.findViewById(R.id.btn4);
     Myclass.SetTextSize(btn1,(float)(font_size*1.5));
     Myclass.SetTextSize(btn2,(float)(font_size*1.5));
     Myclass.SetTextSize(btn3,(float)(font_size*1.5));
     Myclass.SetTextSize(btn4,(float)(font_size*1.5));
     //-------------------------------
     switch (MyApp.f_g_n) {
         case 1:   min1=0;    max1 =9;     break;
         case 2:   min1=10;   max1 =99;    break;
         case 3:   min1=100;  max1 =999;   break;
         case 4:   min1=1000; max1 =9999;  break;
         case 5:   min1=10000;max1 =99999; break;
     }
    //------------------------- check if Ready to display numbers ------------------------
    btn4.post(new Runnable() { // wait until view to get ready to display numbers
    @Override public void run() {
        try {
            // The animation has to exist before the first answer, because btn_selection starts it
            // on a correct press.
            animation = AnimationUtils.loadAnimation(view.getContext() , R.anim.blink);
            Load_numbers(view.getContext() ,btn1,btn2,btn3,btn4,textView1,Num_array,num_sys_id);
        } catch (Exception e) {} }  });
        //------------------------- OnClicks ------------------------
     //-------------------------------
     textView1.setOnClickListener(new Button.OnClickListener() { public  void onClick(View  v) { try { if(textView1.getText().equals(">>")){
         // Only the ">>" state reacts, so tapping the question mid-question does nothing; the
         // blink is stopped before the next question replaces the text.
         textView1.clearAnimation();
         Load_numbers(v.getContext() ,btn1,btn2,btn3,btn4,textView1,Num_array,num_sys_id);
     }     } catch (Exception e) {}}});
    //..................................................................
    btn1.setOnClickListener( new Button.OnClickListener() { public  void onClick(View  v){  try {
        // Tag 1 marks a button already pressed or blocked, so repeated taps are ignored; -1 (open)
        // and -5 (correct) reach btn_selection.
        if( !btn1.getTag().equals(1)) {
            btn_selection(v.getContext() ,btn1,btn1,btn2,btn3,btn4,textView1);
        }
    } catch (Exception e) {}    }    }  );
    //..................................................................
    btn2.setOnClickListener( new Button.OnClickListener() { public  void onClick(View  v){  try {
        if( !btn2.getTag().equals(1)) {
            btn_selection(v.getContext(), btn2,btn1,btn2,btn3,btn4,textView1);
        }
    } catch (Exception e) {}     }  }); 
    //..................................................................
    btn3.setOnClickListener(new Button.OnClickListener() {public  void onClick(View  v) {  try {
        if( !btn3.getTag().equals(1)) {
            btn_selection(v.getContext() , btn3,btn1,btn2,btn3,btn4,textView1);
        }
    } catch (Exception e) {}  }   }  );
    //..................................................................
    btn4.setOnClickListener(new Button.OnClickListener() {public  void onClick(View  v) {  try {
        if( !btn4.getTag().equals(1)) {
            btn_selection(v.getContext(), btn4,btn1,btn2,btn3,btn4,textView1);
        }
    } catch (Exception e) {}  }   }  );
    //..............................................................
    } // end of onViewCreated
//----- Button selection -------------------------------------//----- Button selection -------------------------------------
   private void btn_selection(Context ctx, Button mybtn, Button btn1,Button btn2,Button btn3,Button btn4, TextView textView1) {
     if(mybtn.getTag().equals(-5)) {
         // A correct press counts only if no wrong press came first, then shows ">>" and blocks
         // all four buttons, ending the question.
         if(!flag) correctanswer++;
         mybtn.setBackgroundResource(R.drawable.xm_btngreen);Myclass.Add_image_to_words(true,mybtn);
         textView1.setText(">>"); textView1.startAnimation(animation);
         if(!MyApp.voice_f_mute_t) ((MainActivity)ctx).soundBool_play("correct_answer");
         //•..........
         btn1.setTag(1); btn2.setTag(1);btn3.setTag(1);btn4.setTag(1);//block buttons
         flag=true;
      } else {
         // A wrong press locks only this button, so the user can keep trying; pressing wrong then
         // right adds one to wronganswer and nothing to correctanswer.
         if(!flag) {
             wronganswer++;
         }
         mybtn.setBackgroundResource(R.drawable.xm_btnred);Myclass.Add_image_to_words(false,mybtn);
         if(!MyApp.voice_f_mute_t) ((MainActivity)ctx).soundBool_play("wrong");
         //•..........
         mybtn.setTag(1);
         flag=true;
      }

   }
//----- arrange equation
    private void arrang_eq() {
        // The gap shrinks as numbers get longer: eight spaces minus the digit level, so level 1
        // gives seven spaces and level 5 gives three.
        String space4 ="        ".substring(MyApp.f_g_n);

        // Row layout joins the bracketed values with the gap; column layout puts each on its own
        // line, e.g. "[2]\n[?]\n[7]".
        String   equa = lr_t_ud_f ? "["+ f_num +"]" + space4 + "["+ s_num +"]" + space4 + "["+ t_num +"]"
                                  : "["+ f_num +"]\n["+ s_num +"]\n["+ t_num +"]";

        // Replaces the digits of the built string with those of the chosen numeral system via
        // Num_array; brackets and "?" pass through to the branch below.
        String real_numeral_f =Myclass.Get_trans_str(equa,Num_array,num_sys_id);
//*****************************************
        if(num_sys_id==1||num_sys_id==7) {
            // Arabic question mark, right-to-left mark in front of the row
            String final_numeral = real_numeral_f.replace("?","\u061f");
            if(lr_t_ud_f)  textView1.setText("\u200f"+final_numeral);
            else           textView1.setText(Myclass.equalChars(final_numeral));
        } else {
            if(lr_t_ud_f)  textView1.setText(real_numeral_f);
            else           textView1.setText(Myclass.equalChars(real_numeral_f));
        }
    }
//----- Button selection -------------------------------------//----- Button selection -------------------------------------//----- Button selection   b -----------------------------------
protected void Load_numbers(Context ctx,Button btn1, Button btn2,Button btn3,Button btn4, TextView textView1, String[]Num_array, int num_sys_id) {

// Checked before the next question is drawn, so the summary appears when the user moves on after
// the tenth scored question; it covers both integer and decimal mode.
if((wronganswer +correctanswer)==10){
    Myclass.start_aqain_alert(ctx,MyApp.Start_again
             ,MyApp.Correct_answers +"=" + (String.valueOf(correctanswer))+
                               "\n" +MyApp.Wrong_answers   +"=" + (String.valueOf(wronganswer))+
                               "\n" +MyApp.Total_answers   +"=" + (String.valueOf(wronganswer +correctanswer))  );
    wronganswer =0;
    correctanswer =0;
}

    // Decimal mode has its own drawing code and returns here, after the ten-question check above
    // has run.
    if(!MyApp.int_t_real_f){
        Load_Decimal(ctx,btn1, btn2,btn3,btn4, textView1, Num_array, num_sys_id); return;
    }
//------------------------------
    try{
         // -1 reopens every button, undoing the tag 1 locks and the -5 of the previous question.
         btn1.setTag(-1);
         btn2.setTag(-1);
         btn3.setTag(-1);
         btn4.setTag(-1);

         btn1.setBackgroundResource(R.drawable.xm_btnblue);
         btn2.setBackgroundResource(R.drawable.xm_btnblue);
         btn3.setBackgroundResource(R.drawable.xm_btnblue);
         btn4.setBackgroundResource(R.drawable.xm_btnblue);
//------------------------------
        Button[]  button =new Button[]{btn1,btn2,btn3,btn4};
        // Values already placed on buttons; unassigned slots keep -1, so the uniqueness check
        // below also rejects -1 as a distractor.
        int[]      arry  =     new int[]{-1,-1,-1,-1};

        // Uniform integer in min1..max1 inclusive: a random number in [0,1) times the range size
        // plus one, truncated and shifted by min1; level 2 gives 10..99.
        int num0 =   (int) (Math.random() * ((max1-min1) + 1))+min1;
        int num1 =   (int) (Math.random() * ((max1-min1) + 1))+min1;
        int num2 =   (int) (Math.random() * ((max1-min1) + 1))+min1;
        int[]sort= new int[]{num0, num1, num2};
        // Sorting makes the sequence non-decreasing; equal values can occur, e.g. 4, 4, 8.
        Arrays.sort(sort);
        int eq_tpy = (int) (Math.random() * (3));//position of the missing number
//--- Aarange equation
             num0 =  sort[0];
             num1 =  sort[1];
             num2 =  sort[2];


             // Placeholders only; eq_tpy is always 0, 1 or 2, so exactly one branch below
             // overwrites both.
             int    c_min=10;
             int    c_max=10;
         // Distractors come from ten values just outside the order, so none fits the gap: missing
         // first uses num1+1..num1+10, missing middle num2+1..num2+10, missing last
         // num1-10..num1-1, which can go negative. Example: 2, 5, 7 with eq_tpy 1 shows "[2] [?]
         // [7]", answer 5, distractors drawn from 8..17.
         if(eq_tpy ==0) { f_num ="?"; c_min =num1 +1;  c_max =num1 +10; } else  f_num =String.valueOf(num0);
         if(eq_tpy ==1) { s_num ="?"; c_min =num2 +1;  c_max =num2 +10; } else  s_num =String.valueOf(num1);
         if(eq_tpy ==2) { t_num ="?"; c_min =num1 -10;c_max =num1 -1; } else  t_num =String.valueOf(num2);
             arrang_eq();
//-------------- Correct Button
    int    cor_btn= (int) (Math.random() * (4));//button holding the correct answer
    button[cor_btn].setTag(-5);//-5 correct answer
    // The correct value is recorded first, so the loop below never repeats it on another button.
    arry[cor_btn]=sort[eq_tpy];

        for(int i = 0; i < 4; i++) {//get all results
            if(i ==cor_btn) { button[i].setText(Myclass.Get_trans_str(String.valueOf(sort[eq_tpy]), Num_array, num_sys_id)); continue;}

            int the_answer =0;
            // Redraws until the value is not yet in arry; the window holds ten values and only a
            // few can be excluded, so a free value always exists.
            do{
                the_answer = (int) (Math.random() * ((c_max-c_min) + 1))+c_min;
            }   while(Myclass.int_in_array(arry, the_answer));
            arry[i]=the_answer;
            button[i].setText(Myclass.Get_trans_str(String.valueOf(the_answer), Num_array, num_sys_id));
        }

        flag = false;//prevent wrong count >1

    } catch(Exception e){   Load_numbers(ctx,btn1, btn2,btn3,btn4, textView1, Num_array, num_sys_id);return;}

}
//----- Button selection -------------------------------------//----- Button selection -------------------------------------//// Decimal Decimal Decimal Decimal Decimal Decimal Decimal
    protected void Load_Decimal(Context ctx,Button btn1, Button btn2,Button btn3,Button btn4, TextView textView1, String[]Num_array, int num_sys_id) {
        try{
             btn1.setTag(-1);
             btn2.setTag(-1);
             btn3.setTag(-1);
             btn4.setTag(-1);

             btn1.setBackgroundResource(R.drawable.xm_btnblue);
             btn2.setBackgroundResource(R.drawable.xm_btnblue);
             btn3.setBackgroundResource(R.drawable.xm_btnblue);
             btn4.setBackgroundResource(R.drawable.xm_btnblue);
            //------------------------------
            Button[]  button =new Button[]{btn1,btn2,btn3,btn4};
            float[]   arry  =     new float[]{(float) -1.0,-1,-1,-1};
            // random numbers with one decimal place
            float       num0 =((int) ((float) (Math.random() * ((max1-min1) + 1) + min1) * (float)10.0)) / (float)10.0;
            float       num1 =((int) ((float) (Math.random() * ((max1-min1) + 1) + min1) * (float)10.0)) / (float)10.0;
            float       num2 =((int) ((float) (Math.random() * ((max1-min1) + 1) + min1) * (float)10.0)) / (float)10.0;
            float[]     sort= new float[]{num0, num1, num2};
            Arrays.sort(sort)                                                                                      ;
            int        eq_tpy = (int) (Math.random() * (3));//position of the missing number
            //--- Aarange equation
                     num0 =  sort[0];
                     num1 =  sort[1];
                     num2 =  sort[2];

            float  c_min=(float)10;
            float  c_max=(float)10;
            // Same distractor windows as the integer case, in floats; the displayed text comes
            // from String.valueOf on a float, so a whole value such as 4 appears as "4.0".
            if(eq_tpy ==0) { f_num ="?"; c_min =num1 +1; c_max =num1 +10; } else  f_num =String.valueOf(num0);
            if(eq_tpy ==1) { s_num ="?"; c_min =num2 +1; c_max =num2 +10; } else  s_num =String.valueOf(num1);
            if(eq_tpy ==2) { t_num ="?"; c_min =num1 -(float)10;c_max =num1 -(float)1; } else  t_num =String.valueOf(num2);
            arrang_eq();
            //-------------- Correct Button
            int    cor_btn= (int) (Math.random() * (4));//button holding the correct answer
            button[cor_btn].setTag(-5);//-5 correct answer
            arry[cor_btn]=sort[eq_tpy];

            for(int i = 0; i < 4; i++) {//get all results
                if(i ==cor_btn) { button[i].setText(Myclass.Get_trans_str(String.valueOf(sort[eq_tpy]), Num_array, num_sys_id)); continue;}
                float    the_answer =(float)0.0;
                do{
                    // Distractors also keep one decimal, drawn from c_min up to just under
                    // c_max+1; the loop repeats while float_in_array finds the value in arry.
                    the_answer = ((int) ((float) (c_min + Math.random() *(c_max-c_min+(float)1)) * (float)10.0)) / (float)10.0;
                }   while(Myclass.float_in_array(arry, the_answer));
                arry[i]=the_answer;
                button[i].setText(Myclass.Get_trans_str(String.valueOf(the_answer), Num_array, num_sys_id));
            }
            flag = false;//prevent wrong count >1
        } catch(Exception e){   Load_Decimal(ctx,btn1, btn2,btn3,btn4, textView1, Num_array, num_sys_id);return;}
    }

    //---------------------------------------------------------------------------------------------- Creat Options Menu
        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.test_num_menu, menu);
            MenuItem menu_item;
            menu_item = menu.findItem(R.id.menu_voice);
            // The icon mirrors the current sound setting: voice when not muted, mute otherwise.
            if(!MyApp.voice_f_mute_t)    menu_item.setIcon(R.drawable.ic_voice);
            else                         menu_item.setIcon(R.drawable.ic_mute);

            try{
                // The spinning star is added only while Get_rate_unlock returns false; otherwise
                // the star item keeps its plain look.
                if (!Myclass.Get_rate_unlock(requireActivity())){
                     MenuItem  menu_rate = menu.findItem(R.id.menu_star);
                     // One full turn about its own centre every two seconds, repeating until
                     // cleared.
                     rotate = new RotateAnimation( 0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                     rotate.setDuration(2000);
                    rotate.setRepeatCount(Animation.INFINITE);
                    myimage = new ImageView(requireActivity());
                     myimage.setImageResource(R.drawable.ic_star);
                     myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                     // 8 dp padding inside a 48 dp square, converted to pixels with MyApp.density.
                     int padd=(int)(8*MyApp.density);
                     myimage.setPadding(padd, padd, padd, padd);
                     myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (MyApp.density * 48), (int) (MyApp.density * 48)));
                     myimage.setOnClickListener(new View.OnClickListener() {
                         @Override public void onClick(View v) { try{
                             // Stops and drops the spinner and restores the plain menu item before
                             // asking for a rating, so the spinner is gone after its first tap.
                             if (rotate != null) {  rotate = null; }
                             if (myimage != null) {  myimage.clearAnimation(); }
                             if (myimage != null) {  myimage = null; }
                             menu_rate.setActionView(null);
                             Myclass.request_stars(requireActivity(),true);
                         } catch (Exception e) {} }  });
                    menu_rate.setActionView(myimage);
                    myimage.startAnimation(rotate);
                }
            } catch (Exception e) {}
            super.onCreateOptionsMenu(menu, inflater);
        }
//---------------------------------------------------------------------------------------------- Select Options Menu
    @Override public boolean onOptionsItemSelected(MenuItem item) { try { int id = item.getItemId();
        if (id == R.id.menu_num_sys) {
            // Opens the numeral-system screen on the back stack; pressing Back recreates this
            // view, so onViewCreated rereads the system while the score fields of this instance
            // are kept.
            requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
            return true;
        }  else if (id == R.id.menu_result) {
            Myclass.Show_message(requireActivity(),null
                    , MyApp.Correct_answers +"=" + (String.valueOf(correctanswer))+
                    "\n" +MyApp.Wrong_answers   +"=" + (String.valueOf(wronganswer))+
                    "\n" +MyApp.Total_answers   +"=" + (String.valueOf(wronganswer +correctanswer))  );
            return true;
        } else if (id == R.id.menu_up_down) { //..........
            // Ignored while ">>" is shown, since redrawing would replace the prompt with the
            // finished question and the text listener would then no longer load the next one.
            if (!textView1.getText().equals(">>")) {
                if (!lr_t_ud_f) lr_t_ud_f = true;
                else lr_t_ud_f = false;
                arrang_eq();
            }
            return true;
        } else if (id == R.id.menu_voice) {
            // Flips the global mute flag that btn_selection reads before each sound.
            if (MyApp.voice_f_mute_t) {
                item.setIcon(R.drawable.ic_voice);
                MyApp.voice_f_mute_t = false;
            } else {
                item.setIcon(R.drawable.ic_mute);
                MyApp.voice_f_mute_t = true;
            }
            return true;
        } else if (id == R.id.menu_star) {
            Myclass.request_stars(requireActivity(),true);
            return true;
        } else if (id == R.id.menu_share) {
            Myclass.request_share(requireActivity(),true);
            return true;
        } return super.onOptionsItemSelected(item);
    } catch (Exception e) {
              return super.onOptionsItemSelected(item);
          }    }

    @Override
    public void onDestroyView() { try{
        ((MainActivity)requireActivity()).killsoundBool();
        if(animation != null){animation = null;}
        if(rotate    != null){rotate = null;}
        if(myimage   != null){myimage.clearAnimation();}
        if(myimage   != null){myimage = null;}
        if(Num_array !=null){Num_array = null;}
        if(textView1 !=null){textView1 = null;}
    } catch (Exception e) {}
        super.onDestroyView();
    }

}
