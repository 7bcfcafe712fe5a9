/*
 * A multiplication quiz screen. It shows a question in textview1, four answer buttons, a grid for
 * choosing the second factor and a button that switches to random questions. Load_numbers builds
 * each question and its answer choices. Button_selection grades taps, and soundBool_play plays
 * feedback sounds. Button tags carry each button's state: -1 means open, -5 marks the correct
 * answer and 1 means locked. The score counters are shared by grading, the ten-question summary
 * and the results menu item.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Test_Multip_tbl_Fraq extends Fragment {

	/**
	 * Blink effect for the ">>" prompt; it stays null until the posted runnable in onViewCreated
	 * loads it.
	 */
	Animation animation;
	/**
	 * Second factor: the grid position in fixed mode, or a random 0–14 value in random mode.
	 */
	private int  mynumber;
	/**
	 * Incremented at most once per question, because `flag` blocks later taps; both are reset
	 * after the ten-question summary.
	 */
	private int correctanswer=0,wronganswer=0;
	/**
	 * prevois_number1 holds the last first factor so it is not repeated. prevois_number2 also
	 * selects the mode: -1 keeps `mynumber` fixed, and any other value is the last random second
	 * factor.
	 */
	private int  prevois_number1=-1,prevois_number2=-1;
	/**
	 * busy_true_or_not_false blocks overlapping sounds; `flag` becomes true once the current
	 * question has been scored.
	 */
	private boolean busy_true_or_not_false=false,flag=false;
	private MediaPlayer player1=null;
	RotateAnimation rotate=null; 
	ImageView myimage=null;
	 
	/**
	 * Both parameters are ignored; a plain instance is returned.
	 */
	public static Test_Multip_tbl_Fraq newInstance(String param1, String param2) {
		return new Test_Multip_tbl_Fraq();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Required so onCreateOptionsMenu is called for this fragment.
		setHasOptionsMenu(true);
	}

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test_multip_table_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

		float font_size;
		final TextView textview1;
		font_size=15+MyApp.font_size; // to control font size of class

		textview1 = view.findViewById(R.id.textview1);
		Myclass.SetTextSize(textview1, font_size);
		((MainActivity) view.getContext()).EnableBackButton(true);
		((MainActivity) view.getContext()).Set_title("");
		// The numeral system id and its digit array are passed on so every number on screen is
		// rendered in that system.
		final int num_sys_id = Myclass.Get_num_sys_id(view.getContext());
		final String numArray[] = Myclass.Get_Numeral_array(num_sys_id, view.getContext());

		GridView gridview1 = view.findViewById(R.id.gridview1);
		gridview1.setAdapter(new MultipTblAdapter(view.getContext(), numArray, num_sys_id));
		final Button button1,button2,button3,button4;
		button1=view.findViewById(R.id.button1);
		button2=view.findViewById(R.id.button2);
		button3=view.findViewById(R.id.button3);
		button4=view.findViewById(R.id.button4);
		final Button button6=view.findViewById(R.id.button6);
		// Starts in fixed mode; with `mynumber` set to 1 below, the first question is n × 1.
		prevois_number2=-1;
		button6.setText(MyApp.All);

		Myclass.SetTextSize(button6,2+MyApp.font_size);
		mynumber=1;


		Myclass.SetTextSize(button1,font_size);//make textsize compatible
		Myclass.SetTextSize(button2,font_size);
		Myclass.SetTextSize(button3,font_size);
		Myclass.SetTextSize(button4,font_size);
		Myclass.SetTextSize(button6,MyApp.font_size);

		// Posted so the first question is built after the view is attached; any exception during
		// loading is swallowed.
		button6.post(new Runnable() {
			public void run() {
				try{
					animation =  AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);

					Load_numbers(view.getContext(),button1,button2,button3,button4,textview1,numArray,num_sys_id);
				}catch(Exception e){
				}
			}
		});
		textview1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View myview) {
				// ">>" is shown only after a correct answer, so tapping the question advances only
				// then.
				if(textview1.getText().equals(">>")) {
					textview1.clearAnimation(); // stop flicker
					Load_numbers(myview.getContext(),button1,button2,button3,button4,textview1,numArray,num_sys_id);
				}
			}
		});
		button1.setOnClickListener(new View.OnClickListener() {// clicklistener anj press button acction
			public void onClick(View myview) {
				// Tag 1 means the button is locked, either because it was already tried or because
				// the question is solved.
				if(!button1.getTag().equals(1))// agar davose ghabli bod nabayad javab begire
					Button_selection(myview.getContext(),button1,button1,button2,button3,button4,textview1);
			}
		});

		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View myview) {
				if(!button2.getTag().equals(1))// agar davose ghabli bod nabayad javab begire
					Button_selection(myview.getContext(),button2,button1,button2,button3,button4,textview1);
			}
		});

		button3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View myview) {
				if(!button3.getTag().equals(1))// agar davose ghabli bod nabayad javab begire
					Button_selection(myview.getContext(),button3,button1,button2,button3,button4,textview1);
			}
		});
		button4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View myview) {
				if(!button4.getTag().equals(1))// agar davose ghabli bod nabayad javab begire
					Button_selection(myview.getContext(),button4,button1,button2,button3,button4,textview1);
			}
		});
		gridview1.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View myview,int position, long id) {
				// Returning to -1 selects fixed mode, and the tapped position becomes the second
				// factor; position 0 gives "× 0".
				prevois_number2=-1;//reset it
				mynumber=position;
				Load_numbers(view.getContext(),button1,button2,button3,button4,textview1,numArray,num_sys_id);

			}
		});
		button6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Any value other than -1 selects random mode. Using 1 also makes the first random
				// draw avoid 1.
				prevois_number2=1;
				Load_numbers(view.getContext(),button1,button2,button3,button4,textview1,numArray,num_sys_id);

			}
		});
	}

	/**
	 * Returns immediately while a sound is busy. The busy flag is cleared on completion, on error,
	 * by the catch (for example if create returns null), or when Load_numbers builds a new
	 * question.
	 */
	public void soundBool_play(Context context,String general_word) {
		try{
			if(busy_true_or_not_false)return;
			busy_true_or_not_false=true;
			killMediaPlayer();
			if(general_word.equals("correct_answer"))
				player1= MediaPlayer.create(context,R.raw.correctanswer);
			else player1= MediaPlayer.create(context,R.raw.wronganwser);
			player1.start();
			player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					killMediaPlayer();
					busy_true_or_not_false=false;
				}
			});
			player1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					if(player1!=null) killMediaPlayer(); 
					busy_true_or_not_false=false;
					return false;
				}
			});
			
		}catch(Exception error){
			busy_true_or_not_false=false;
		}	
	}
	/**
	 * A correct tap turns the button green, locks all four buttons and shows the blinking ">>". A
	 * wrong tap turns only that button red and locks it, so the other buttons can still be tried.
	 * Only the first tap of a question changes the counters.
	 */
	private void Button_selection(Context context,Button myButton,Button button1,Button button2,Button button3,Button button4,TextView textview1) {
		if(myButton.getTag().equals(-5)){//agar javob dorost bod
			if(!flag)correctanswer++;
			myButton.setBackgroundResource(R.drawable.xm_btngreen);
			Myclass.Add_image_to_words(true, myButton);
			textview1.setText(">>");
			textview1.startAnimation(animation);
			if(!MyApp.voice_f_mute_t)soundBool_play(context,"correct_answer");
			button1.setTag(1);button2.setTag(1);button3.setTag(1);button4.setTag(1);
			flag=true;
		}else{//agar javab ashtebah bod
			if(!flag)wronganswer++;
			myButton.setBackgroundResource(R.drawable.xm_btnred);
			Myclass.Add_image_to_words(false, myButton);
			if(!MyApp.voice_f_mute_t)soundBool_play(context,"wrong");
			myButton.setTag(1);
			flag=true;
		}
	}	
	protected void Load_numbers(Context context,Button button1,Button button2,Button button3,Button button4,TextView textview1,String numArray[],int num_sys_id ) {
		try{
			// Checked before building the next question. Once ten answers have been scored, the
			// summary is shown and counting restarts.
			if(wronganswer+correctanswer==10){
				Myclass.start_aqain_alert(context, MyApp.Start_again, MyApp.Correct_answers+ "="+String.valueOf(correctanswer)+"\n"+ MyApp.Wrong_answers+
						"="+String.valueOf(wronganswer)+"\n"+ MyApp.Total_answers+"="+String.valueOf((wronganswer+correctanswer)));
				wronganswer=0;correctanswer=0;
			}
			textview1.clearAnimation();
			button1.setTag(-1);button2.setTag(-1);button3.setTag(-1);button4.setTag(-1);
			button1.setBackgroundResource(R.drawable.xm_btnblue);button2.setBackgroundResource(R.drawable.xm_btnblue);
			button3.setBackgroundResource(R.drawable.xm_btnblue);button4.setBackgroundResource(R.drawable.xm_btnblue);
			Button buttons[]={button1,button2,button3,button4};
			// Draws 0–10. If it matches the previous factor it is shifted by one: a repeated 4
			// becomes 5, and a repeated 10 becomes 9.
			int number1=(int) (Math.random()*11);
			if(number1==prevois_number1){if(number1+1<11)number1=number1+1;else number1=number1-1;}
			prevois_number1=number1;
			// Random mode draws 0–14 with the same repeat shift: a repeated 14 becomes 13.
			if(prevois_number2!=-1){
				mynumber=(int) (Math.random()*15);
				if(mynumber==prevois_number2){if(mynumber+1<15)mynumber=mynumber+1;else mynumber=mynumber-1;}
				prevois_number2=mynumber;	
			}
			if(num_sys_id==1 || num_sys_id==7){//if it is rtl lang
				textview1.setText((Myclass.Get_trans_num(number1, numArray))+" × "+(Myclass.Get_trans_num(mynumber, numArray))+" = ؟");
				// Prefixes a right-to-left mark to the question text already set.
				textview1.setText("\u200F" + textview1.getText());
			}
			else textview1.setText((Myclass.Get_trans_num(number1, numArray))+" × "+(Myclass.Get_trans_num(mynumber, numArray))+" = ?");
			final int result=(int)Myclass.Get_Result("×", number1, mynumber,context);
			// Choices come from result ± 5. If the low end falls below 0 the window is shifted.
			// For example, a result of 3 gives -2..8, which becomes 0..18. The window always holds
			// at least 11 values, so three distinct wrong answers always exist.
			int first_button_value=result-5,last_button_value=result+5;
			if(first_button_value<0){first_button_value=0;last_button_value=last_button_value+10;}
			// Starts at -1 so only filled slots match; -1 can never fall inside the window, whose
			// low end is at least 0.
			int[] random_num={-1,-1,-1,-1};
			int correct_pos=(int)(Math.random()*4);//random pos ro baray javabe dorost peyda mikone
			int No_rep=0;
			// Marks the correct button; the others keep the -1 set above.
			buttons[correct_pos].setTag(-5);//button haii ke javab dorost oonja hast ro too tag -5 gozashtim 
			random_num[correct_pos]=result;
			for(int i=0;i<4;i++){
				if(i==correct_pos){
					buttons[i].setText(Myclass.Get_trans_num_str_native(String.valueOf(result), numArray, num_sys_id));
				}else{
					// Redraws until the value matches neither the result nor an earlier choice.
					// Setting No_rep to -1 ends the loop.
					do{
						double x1=Math.random();
						int valu2=(int)(x1 *(last_button_value-first_button_value+ 1))+first_button_value;
						No_rep=valu2;
						if(!Myclass.int_in_array(random_num, valu2)){
							buttons[i].setText(Myclass.Get_trans_num_str_native(String.valueOf(valu2), numArray, num_sys_id));
							random_num[i]=valu2;
							No_rep=-1;
							
						}
					}while(No_rep!=-1);
				}	 
			}	busy_true_or_not_false=false;flag=false;
		}catch(Exception error){
			// Any failure rebuilds the question by calling this method again.
			Load_numbers(context,button1,button2,button3,button4,textview1,numArray,num_sys_id );
		}
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.test_menu, menu);
		MenuItem mm_voice = menu.findItem(R.id.menu_voice);
		// The icon reflects the current mute setting.
		if(!MyApp.voice_f_mute_t)mm_voice.setIcon(R.drawable.ic_voice);
		else mm_voice.setIcon(R.drawable.ic_mute);//accroding to last voice
		try{
			// A spinning star is shown only while rating is not unlocked. It is a 48dp image with
			// 8dp padding, scaled by density, rotating around its center every 2 seconds without
			// end.
			if(!Myclass.Get_rate_unlock(requireActivity()))	{
				final MenuItem menu_rate;
				menu_rate = menu.findItem(R.id.menu_star);
				rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(2000);
				rotate.setRepeatCount(Animation.INFINITE);//for indicator rate us
				myimage= new ImageView(requireActivity());
				myimage.setImageResource(R.drawable.ic_star);
				myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				int padding=(int)(8* MyApp.density);
				myimage.setPadding(padding,padding,padding,padding );
				myimage.setLayoutParams(new ViewGroup.LayoutParams((int)(48* MyApp.density),(int)(48* MyApp.density)));
				myimage.setOnClickListener(new View.OnClickListener() {
					// Tapping stops the spin, removes the custom view from the star item and
					// requests a rating.
					public void onClick(View v) {//stop the rate-us animation and ask for a rating
						try{
							if(rotate!=null)rotate=null;
							if(myimage!=null)myimage.clearAnimation(); 
							if(myimage!=null)myimage=null;
							menu_rate.setActionView(null);
							Myclass.request_stars(requireActivity(),true);
						}catch(Exception e){}
					}
				});
				menu_rate.setActionView(myimage);
				myimage.startAnimation(rotate);		
			}
		}catch(Exception e){}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try{
			int mm_id=item.getItemId();
			if(mm_id==R.id.menu_num_sys){
						requireActivity().getSupportFragmentManager().beginTransaction()
								.replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null)
								.commit();
						return true;
			}else if(mm_id==R.id.menu_result){
					Myclass.Show_message(requireActivity(),null, MyApp.Correct_answers+ "="+String.valueOf(correctanswer)+"\n"+ MyApp.Wrong_answers+
							"="+String.valueOf(wronganswer)+"\n"+ MyApp.Total_answers+"="+String.valueOf((wronganswer+correctanswer)));
					return true;
			}else if(mm_id==R.id.menu_voice){
				// Flips the global mute flag, which Button_selection reads before playing sounds.
				if (MyApp.voice_f_mute_t) {
					item.setIcon(R.drawable.ic_voice);
					MyApp.voice_f_mute_t =false;
				}else{
					item.setIcon(R.drawable.ic_mute);
					MyApp.voice_f_mute_t =true;
				}return true;
			}else if(mm_id==R.id.menu_star){
				Myclass.request_stars(requireActivity(),true);
				return true;
			}
			else if(mm_id==R.id.menu_share){
				Myclass.request_share(requireActivity(),true);
				return true;
			}
			else return super.onOptionsItemSelected(item);
		}catch(Exception e){
			return super.onOptionsItemSelected(item);
		}
	}

	private void killMediaPlayer() {
		try{
			// Stops the player only while it is playing, then releases it and sets the reference
			// to null so a new player can be created.
			if(null!=player1){if(player1.isPlaying())player1.stop();player1.release(); player1 = null;}
		}catch(Exception error){
			
		}
	}

	@Override
	public void onDestroyView() {
        // Releases the player and drops the animation and image references tied to this view.
        try {
            killMediaPlayer();
            if (animation != null) animation = null;
            if (rotate != null) rotate = null;
            if (myimage != null) myimage.clearAnimation();
            if (myimage != null) myimage = null;
        } catch (Exception e) {
        }
        super.onDestroyView();
	}

}
