/*
 * Runs a ten-question geometry quiz: each question shows a shape picture with its dimensions and
 * asks for a perimeter or volume, with four answer buttons. The first question loads from a
 * runnable posted in onViewCreated. Each later one loads when the user taps the ">>" that replaces
 * the question text after a correct answer. Load_numbers picks the next shape and draws the
 * dimensions, then gets the exact answer from load_img_txt and fills the buttons with it and three
 * distractors. Button tags hold the per-question state that Button_selection reads: -5 marks the
 * correct button, -1 an open wrong one, and 1 a button that can no longer be pressed.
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
import androidx.fragment.app.FragmentManager;

public class ShapePerimeterFraq extends Fragment {

	/**
	 * Blink animation loaded in the posted first-question runnable; Button_selection starts it on
	 * the question text after a correct answer.
	 */
	Animation animation;
	/**
	 * Current shape id, taken from arr in Load_numbers and switched on by load_img_txt.
	 */
	private int shape_id;
	/**
	 * Tallies for the current round of ten; only the first answer to each question changes them,
	 * guarded by flag.
	 */
	private int correctanswer = 0;
	private int wronganswer = 0;
	/**
	 * Dimensions of the previous question, -1 before the first; Load_numbers nudges a new draw by
	 * one when it equals these, so consecutive questions rarely repeat.
	 */
	private int prev_num1 = -1;
	private int prev_num2 = -1;
	/**
	 * While true, soundBool_play returns at once so clips never overlap; cleared when a clip
	 * completes or fails and at each new question.
	 */
	private boolean busy_t_or_not_f = false;
	/**
	 * Set once the current question's first answer has been scored, so retries after a wrong pick
	 * leave the counters alone; Load_numbers clears it.
	 */
	private boolean flag = false;
	private MediaPlayer player1 = null ;
	/**
	 * Shape ids in the order they are asked; each value matches a case in load_img_txt.
	 */
	int[] arr;
	/**
	 * Spinning star shown in the menu while rating is not unlocked; both are dropped when the star
	 * is tapped or the view is destroyed.
	 */
	RotateAnimation rotate = null;
	ImageView myimage = null;
	/**
	 * Position in arr; Load_numbers advances it before reading, wrapping from the last index back
	 * to 0.
	 */
	private int arr_index = 0;

	/**
	 * The two parameters are not used; a plain new instance is returned.
	 */
	public static ShapePerimeterFraq newInstance(String param1, String param2) {
		return new ShapePerimeterFraq();
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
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
		// Image height is 30% of the screen height, converted from dp to pixels by the density
		// factor.
		img.getLayoutParams().height = (int)(MyApp.density*MyApp.scr_height_dp*0.30);
		final TextView txt = view.findViewById(R.id.txt);
		Myclass.SetTextSize(txt, (float)(MyApp.font_size*1.5));
		((MainActivity)view.getContext()).EnableBackButton(true);
		((MainActivity)view.getContext()).Set_title("");
		// num_sys_id and Num_array are passed to Myclass.Get_trans_str for every question and
		// button label, so they are read once here.
		final int num_sys_id = Myclass.Get_num_sys_id(view.getContext());
		final String[] Num_array = Myclass.Get_Numeral_array(num_sys_id,view.getContext());
		final Button btn1 = view.findViewById(R.id.btn1);
		final Button btn2 = view.findViewById(R.id.btn2);
		final Button btn3 = view.findViewById(R.id.btn3);
		final Button btn4 = view.findViewById(R.id.btn4);
		arr = new int[]{0,1,2,3,4,5,6,14,15,16,20,21,22,23};
		Myclass.SetTextSize(btn1, (float)(MyApp.font_size*1.5));
		Myclass.SetTextSize(btn2, (float)(MyApp.font_size*1.5));
		Myclass.SetTextSize(btn3, (float)(MyApp.font_size*1.5));
		Myclass.SetTextSize(btn4, (float)(MyApp.font_size*1.5));
		// Random start in 0..13; since Load_numbers increments before use, the first shape shown
		// is the one after this index, or arr[0] when 13 is drawn.
		arr_index = (int)(Math.random() * (arr.length - 0));
		// Get_area_volume is called only while MyApp.Area is still null.
		if(MyApp.Area == null){
			Myclass.Get_area_volume(view.getContext());}

		txt.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The text reads ">>" only after a correct answer, so taps on the question
					// itself are ignored.
					if (txt.getText().equals(">>")) {
						txt.clearAnimation();
						Load_numbers(img, view.getContext(), btn1, btn2, btn3, btn4, txt, Num_array, num_sys_id);
					}
				}
			});
		btn1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Tag 1 means this button was already pressed or the question is closed;
					// buttons tagged -1 or -5 still react.
					if (!btn1.getTag().equals(1))//check if already clicked
						Button_selection(v.getContext(), btn1, btn1, btn2, btn3, btn4, txt);
				}
			});
		btn2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!btn2.getTag().equals(1))//check if already clicked
						Button_selection(v.getContext(), btn2, btn1, btn2, btn3, btn4, txt);
				}
			});
		btn3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!btn3.getTag().equals(1))//check if already clicked
						Button_selection(v.getContext(), btn3, btn1, btn2, btn3, btn4, txt);
				}
			});
		btn4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!btn4.getTag().equals(1))//check if already clicked
						Button_selection(v.getContext(), btn4, btn1, btn2, btn3, btn4, txt);
				}
			});
		
		// Any exception while loading the first question is swallowed, leaving the screen without
		// a question.
		btn4.post(new Runnable() {//load the first question once the buttons are laid out
				@Override
				public void run() {
					try{
						animation =  AnimationUtils.loadAnimation(view.getContext(), R.anim.blink);
						Load_numbers(img, view.getContext(), btn1, btn2, btn3, btn4, txt, Num_array, num_sys_id);
					}catch(Exception e){}}
			});
	}
	/**
	 * Plays the correct-answer clip for "correct_answer" and the wrong-answer clip for any other
	 * word. A call made while busy_t_or_not_f is set is dropped; otherwise the previous player is
	 * released first. Completion and error both release the player and clear the flag. An
	 * exception during setup, such as start failing on a null player, also clears it.
	 */
	public void soundBool_play(Context con, String general_word) {
		try {
			if (busy_t_or_not_f) return;
			busy_t_or_not_f = true;
			killMediaPlayer();
			if (general_word.equals("correct_answer")) {
				player1 = MediaPlayer.create(con, R.raw.correctanswer );
			}
			else{
				player1 = MediaPlayer.create(con, R.raw.wronganwser);
			}
			player1.start();

			player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						killMediaPlayer();
						busy_t_or_not_f = false;
					}});
			player1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					public boolean onError(MediaPlayer mp, int what, int extra) {
						if (player1 != null) {
							killMediaPlayer();}
						busy_t_or_not_f = false;
						return false;
					}
				});}
		catch (Exception e) {busy_t_or_not_f = false;}
	}
	
	/**
	 * Scores and marks the pressed button mybtn. A correct pick (tag -5) turns green, sets all
	 * four tags to 1 so nothing else can be pressed, and shows a blinking ">>" that loads the next
	 * question. A wrong pick turns only that button red and locks it, so the user can keep trying.
	 * Example: wrong then correct on one question adds 1 to wronganswer and nothing to
	 * correctanswer, because flag is already set at the second press.
	 */
	private void Button_selection(Context con, Button mybtn, Button btn1, Button btn2, Button btn3, Button btn4, TextView txt) {
		if (mybtn.getTag().equals(-5)) { //correct answer
			if (!flag) correctanswer++; //only the first answer to each question is counted
			mybtn.setBackgroundResource(R.drawable.xm_btngreen);
			Myclass.Add_image_to_words(true, mybtn);
			txt.setText(">>");
			txt.startAnimation(animation);
			// Sound follows the global mute flag that the menu toggles.
			if (!MyApp.voice_f_mute_t) soundBool_play(con, "correct_answer");
			btn1.setTag(1);
			btn2.setTag(1);
			btn3.setTag(1);
			btn4.setTag(1);
			flag = true;}
		else { //wrong answer
			if (!flag) wronganswer++; //only the first answer to each question is counted
			mybtn.setBackgroundResource(R.drawable.xm_btnred);
			Myclass.Add_image_to_words(false, mybtn);
			if (!MyApp.voice_f_mute_t) soundBool_play(con, "wrong");
			mybtn.setTag(1);
			flag = true;
		}
	}
	
	/**
	 * Shows the picture and question text for shape_id and returns the exact answer; labels pass
	 * through Get_trans_str so digits appear in the chosen numeral system. Load_numbers passes
	 * first_num >= sec_num, each in 1..9. Example: case 1 with b=7, h=3 returns (7+3)*2 = 20; case
	 * 4 with r=5 returns 3.14*10, about 31.4. An id with no case leaves image and text unchanged
	 * and returns 0.
	 */
	private double load_img_txt(ImageView img, TextView txt, int first_num, int sec_num,
		String[] Num_array, int num_sys_id) {
		switch (shape_id) {
			case 0:
				img.setImageResource(R.drawable.ic_square);
				txt.setText(Myclass.Get_trans_str("h=" + first_num + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return first_num * 4;
			case 1:
				img.setImageResource(R.drawable.ic_rectangle);
				txt.setText(Myclass.Get_trans_str("b=" + first_num + "\nh=" + sec_num + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return ((first_num + sec_num) * 2);
			case 2: 
				img.setImageResource(R.drawable.ic_parallelogram);
				txt.setText(Myclass.Get_trans_str("b=" + first_num + "\nh=" + sec_num + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return ((first_num + sec_num) * 2);
			case 3:
				img.setImageResource(R.drawable.ic_rhombus);
				txt.setText(Myclass.Get_trans_str("h=" + first_num + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return (first_num * 4);
			case 4:
				img.setImageResource(R.drawable.ic_circle);
				txt.setText(Myclass.Get_trans_str("r=" + first_num + "\nπ=3.14" + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return 3.14d * (2d * (double)first_num);
			case 5:
				img.setImageResource(R.drawable.ic_ellipse);
				txt.setText(Myclass.Get_trans_str("r=" + first_num + "\nk=" + sec_num + "\nπ=3.14" + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return 3.14d * ((double)first_num + (double)sec_num);
			case 6: 
				img.setImageResource(R.drawable.ic_tri_perimeter);
				txt.setText(Myclass.Get_trans_str("s=" + first_num + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return 3d * (double)first_num;
			case 14: 
				img.setImageResource(R.drawable.ic_trapez_isosceles);
				// Height is fixed at 4 and counted twice in the result; with b=8, a=5 the answer
				// is 5+8+4+4 = 21.
				txt.setText(Myclass.Get_trans_str("a=" + sec_num + "\nb=" + first_num + "\nh=4\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return sec_num + first_num + 4 + 4;//a=sec_num b=first_num c=h=4 and d= c
			case 15: 
				img.setImageResource(R.drawable.ic_kite_perimeter);
				txt.setText(Myclass.Get_trans_str("a=" + first_num + "\nb=" + sec_num + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return (2d * (double)first_num + 2d * (double)sec_num);
			case 16:
				img.setImageResource(R.drawable.ic_pentagon);
				// a is shown but only s enters the result: s=6 gives 30.
				txt.setText(Myclass.Get_trans_str("a=" + sec_num + "\ns=" + first_num + "\nPerimeter (" + MyApp.Perimeter + ")=?", Num_array, num_sys_id));
				return 5d * (double)first_num;
			case 20:
				img.setImageResource(R.drawable.ic_cylinder);
				// In these volume cases sec_num is the radius and first_num the height, so the
				// radius is never greater than the height.
				txt.setText(Myclass.Get_trans_str("r=" + sec_num + "\nh=" + first_num + "\nπ=3.14" + "\nVolume (" + MyApp.Volume + ")=?", Num_array, num_sys_id));
				return 3.14d * (double)sec_num * (double)sec_num * (double)first_num;
			case 21:
				img.setImageResource(R.drawable.ic_cube);
				txt.setText(Myclass.Get_trans_str("s=" + first_num + "\nVolume (" + MyApp.Volume + ")=?", Num_array, num_sys_id));
				// Integer product widened to double; at most 9*9*9 = 729.
				return first_num * first_num * first_num;
			case 22: 
				img.setImageResource(R.drawable.ic_pyramid);
				txt.setText(Myclass.Get_trans_str("b=" + first_num + "\nh=" + sec_num + "\nVolume (" + MyApp.Volume + ")=?", Num_array, num_sys_id));
				return (1d/3d) * (double)first_num * (double)first_num * (double)sec_num;
			case 23: 
				img.setImageResource(R.drawable.ic_cone);
				txt.setText(Myclass.Get_trans_str("r=" + sec_num + "\nh=" + first_num + "\nπ=3.14" + "\nVolume (" + MyApp.Volume + ")=?", Num_array, num_sys_id));
				return (1.0d/3d) * 3.14d * (double)sec_num * (double)sec_num * (double)first_num;
		}
		return 0;
	}
	/**
	 * Cuts cc to one decimal place by truncating toward zero, not rounding, and drops a trailing
	 * ".0". Example: 18.84 becomes 188 tenths and prints "18.8"; 20.0 becomes 200 tenths, equals
	 * its whole part and prints "20".
	 */
	public static String round_num(double cc){
		double round_num = (long)(cc*10);
		round_num /=10.0;
		long round_int = (long)round_num;
		if (round_int == round_num){
			return String.valueOf(round_int);
		}else return String.valueOf(round_num);
	}

	/**
	 * Builds the next question. After ten scored answers it first shows the tallies in a
	 * start-again alert and resets them. It sets all tags to -1 and backgrounds to blue, advances
	 * through arr and draws two dimensions in 1..9. The correct button gets tag -5 and the
	 * answer's whole part, the other three distinct whole numbers near it. Every label ends with
	 * the same decimal part of the answer, so choices differ only in the whole part. Any exception
	 * starts a new attempt with fresh random values.
	 */
	protected void Load_numbers(ImageView img, Context con, Button btn1, Button btn2, Button btn3, Button btn4, TextView txt, String[] Num_array, int num_sys_id) {
		try {
			if (wronganswer + correctanswer == 10) {
				Myclass.start_aqain_alert(con, MyApp.Start_again, 
										  MyApp.Correct_answers + "=" + correctanswer + "\n" + 
										  MyApp.Wrong_answers + "=" + wronganswer + "\n" + 
										  MyApp.Total_answers + "=" + (wronganswer + correctanswer));
				wronganswer = 0;
				correctanswer = 0;
			}
			txt.clearAnimation();	
			btn1.setTag(-1);//we set tag correct answer -5  if not clicked  equ -1 if clicked equ 1
			btn2.setTag(-1);
			btn3.setTag(-1);
			btn4.setTag(-1);	
			btn1.setBackgroundResource(R.drawable.xm_btnblue);
			btn2.setBackgroundResource(R.drawable.xm_btnblue);
			btn3.setBackgroundResource(R.drawable.xm_btnblue);
			btn4.setBackgroundResource(R.drawable.xm_btnblue);
			Button[] my_arr_btns = new Button[] {btn1, btn2, btn3, btn4};
			if (arr_index < arr.length - 1) arr_index++;
			else arr_index = 0;
			shape_id = arr[arr_index];
			// A draw equal to the last question's first value moves one step up, or down from 9,
			// so it always differs from prev_num1.
			int rand = (int) (Math.random() * 9) + 1;
			if (rand == prev_num1) {
				if (rand < 9) rand++;
				else rand--;
			}
			int rand2 = (int) (Math.random() * 9) + 1;
			if (rand2 == prev_num2) {
				if (rand2 < 9) rand2++;
				else rand2--;
			}
			// Keeps rand >= rand2, so first_num is never smaller than sec_num in load_img_txt; 3
			// and 7 become 7 and 3.
			if (rand < rand2) {
				int xx = rand;
				rand = rand2;
				rand2 = xx;
			}
			prev_num1 = rand;
			prev_num2 = rand2;
			double answerDouble = load_img_txt(img, txt, rand, rand2, Num_array, num_sys_id);
			// Whole part by truncation: 31.4 gives 31.
			int answerInt = (int)answerDouble;
			String decPart = Myclass.get_decimal_part(round_num(answerDouble));
			// Distractors come from answerInt-5..answerInt+5. If that would go below 0 the window
			// becomes 0..end+10: answerInt 3 gives 0..18 instead of -2..8. Either way at least 11
			// values exist, so three distinct distractors can always be found.
			int start = answerInt - 5,
				end = answerInt + 5;//get rand from start to end
			if (start < 0) {
				start = 0;
				end += 10;
			}
			// -1 marks slots not yet filled.
			int[] arr_random_generate = new int[]{-1,-1,-1,-1};
			int num_btn_answer = (int) (Math.random()*4);
			my_arr_btns[num_btn_answer].setTag(-5);
			arr_random_generate[num_btn_answer] = answerInt;
			for(int i=0;i<4;i++) {
				if (i != num_btn_answer) {
					while (true) {
						// Uniform whole number in start..end inclusive, redrawn until it matches
						// neither the correct answer nor an earlier distractor.
						int rand_int = (int) (Math.random() * (end - start + 1) + start);
						if (answerInt < 0) {
							rand_int *= -1;
						}
						if (!Myclass.int_in_array(arr_random_generate, rand_int)) {
							my_arr_btns[i].setText(Myclass.Get_trans_str(rand_int + decPart, Num_array, num_sys_id));
							arr_random_generate[i] = rand_int;
							break;}
					}
				} else {
					my_arr_btns[i].setText(Myclass.Get_trans_str(answerInt + decPart, Num_array, num_sys_id));}
			}
			// Clears the sound lock and the scored flag so the new question's first answer is
			// counted and its sound can play.
			busy_t_or_not_f = false;
			flag = false;
		} 
		catch (Exception r) {
			Load_numbers(img, con, btn1, btn2, btn3, btn4, txt, Num_array, num_sys_id);
		}
	}
	/**
	 * Inflates test_menu with the voice icon matching the mute state. While rating is not
	 * unlocked, the star item gets a 48dp image that spins once every 2000 ms without end. Tapping
	 * it stops the spin, removes the action view and calls request_stars.
	 */
	@Override 
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.test_menu, menu);
		MenuItem menu_voice = menu.findItem(R.id.menu_voice);
		if (!MyApp.voice_f_mute_t) {
			menu_voice.setIcon(R.drawable.ic_voice);
		}else{menu_voice.setIcon(R.drawable.ic_mute);}
		//add rotate star
		try {
			if (!Myclass.Get_rate_unlock(requireActivity())) {
				final MenuItem menu_rate = menu.findItem(R.id.menu_star);// rotate_star
				rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(2000);
				rotate.setRepeatCount(Animation.INFINITE);
				myimage = new ImageView(requireActivity());
				myimage.setImageResource(R.drawable.ic_star);
				myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				int star_pad = (int)(8 * MyApp.density); //convert dp to px
				myimage.setPadding(star_pad, star_pad, star_pad, star_pad);
				ViewGroup.LayoutParams star_params =new ViewGroup.LayoutParams( (int)(48 *MyApp.density), (int)(48 *MyApp.density));
				myimage.setLayoutParams(star_params);
				myimage.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View p1){
							try {
								if(rotate != null) rotate = null;
								if(myimage != null) myimage.clearAnimation();
								if(myimage != null) myimage = null;
								menu_rate.setActionView(null);
								Myclass.request_stars(requireActivity(), true);
							}catch(Exception e){}
						}});
				menu_rate.setActionView(myimage);
				myimage.startAnimation(rotate);}
		}catch(Exception e){}
		super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Handles the menu: numeral system opens NumSystemFraq in content_frame on the back stack, and
     * result shows the current tallies. Voice flips the global MyApp.voice_f_mute_t that
     * Button_selection reads, and star and share call Myclass helpers. Unhandled ids and any
     * exception go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		try{
			int id = item.getItemId();
			if (id == R.id.menu_num_sys) {
				FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
				fragmentManager.beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
				return true;
			}
			if (id == R.id.menu_result) {
				Myclass.Show_message(requireActivity(), null, 
									 MyApp.Correct_answers + "=" + String.valueOf(correctanswer) + "\n" + 
									 MyApp.Wrong_answers + "=" + String.valueOf(wronganswer) + "\n" + 
									 MyApp.Total_answers + "=" + String.valueOf(wronganswer + correctanswer));
				return true;
			}
			if (id == R.id.menu_voice) {
				if (MyApp.voice_f_mute_t) {
					item.setIcon(R.drawable.ic_voice);
					MyApp.voice_f_mute_t = false;
				} else {
					item.setIcon(R.drawable.ic_mute);
					MyApp.voice_f_mute_t = true;
				}
				return true;
			}
			if (id == R.id.menu_star) {
				Myclass.request_stars(requireActivity(), true);
				return true;
			}
			if (id == R.id.menu_share) {
				Myclass.request_share(requireActivity(), true);
				return true;
			}
			return super.onOptionsItemSelected(item);
		}catch(Exception e){return super.onOptionsItemSelected(item);}
	}
	/**
	 * Stops the player if playing, releases it and clears player1, so a later call does nothing;
	 * errors are ignored.
	 */
	private void killMediaPlayer() {
		try {
			if (player1 != null) {
				if (player1.isPlaying())player1.stop();
				player1.release();
				player1 = null;
			}
		}catch (Exception f) {}
	}
	//release the media player and animations when the view is destroyed
	@Override
	public void onDestroyView() {
		try {
			killMediaPlayer();
			if(animation != null) animation = null;
			if(rotate != null) rotate = null;
			if(myimage != null) myimage.clearAnimation();
			if(myimage != null) myimage = null;
		}catch(Exception e){}
		super.onDestroyView();
	}
}
