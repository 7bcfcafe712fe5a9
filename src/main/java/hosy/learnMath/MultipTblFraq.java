/*
 * Screen for multiplication tables: a grid of the numbers 0 to 14, and a scrolling text view that
 * shows the table of whichever number is tapped. The numeral system id and the numeral array are
 * read once in onViewCreated and passed both to MultipTblAdapter and to every show_table call, so
 * grid labels and table text use the same digits. The options menu has an entry that opens
 * NumSystemFraq, plus rate and share entries. When rating is not yet unlocked, the rate entry is
 * replaced by a spinning star. The rotate and myimage fields are shared between
 * onCreateOptionsMenu, that star's click listener and onDestroyView.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class MultipTblFraq extends Fragment {

	public MultipTblFraq(){
	}

	public static MultipTblFraq newInstance(String param1, String param2) {
		return new MultipTblFraq();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
		// called.
		setHasOptionsMenu(true);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
				return inflater.inflate(R.layout.multipluction_table, container, false);
	}

	/**
	 * Rotation for the star shown in place of the rate item, and the view that plays it; both are
	 * set only in onCreateOptionsMenu and are cleared by the star's click or by onDestroyView.
	 */
	RotateAnimation rotate = null;
	ImageView myimage=null;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		float font_size=MyApp.font_size;


		GridView gridview  = view.findViewById(R.id.gridview1);
		TextView textView1 = view.findViewById(R.id.textView1);
		// Makes the table text scrollable when its eleven lines are taller than the view.
		textView1.setMovementMethod(new ScrollingMovementMethod());
		Myclass.SetTextSize(textView1,font_size+10);
		((MainActivity)view.getContext()).EnableBackButton(true);
		((MainActivity)view.getContext()).Set_title("");

		final int num_sys_id=Myclass.Get_num_sys_id(view.getContext());
		final String[] Num_array=Myclass.Get_Numeral_array(num_sys_id,view.getContext());

		gridview.setAdapter(new MultipTblAdapter(view.getContext(),Num_array,num_sys_id));
		// Posting defers the first table, the table of 1, until the grid has been laid out; any
		// exception there is ignored, so the text view stays empty.
		gridview.post(new Runnable() {
			@Override
			public void run() {
				try {
					show_table(1,textView1,null,num_sys_id,Num_array);
				} catch (Exception e) { }
			}
		});

		
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View myview, int position, long id) {
				// Each case shows the table of the number in the tapped cell, which matches the
				// cell's position because the adapter lists 0 to 14 in order; taps outside 0 to 14
				// fall through without change.
				switch(position) {
					case 0:
						show_table(0,textView1,null,num_sys_id,Num_array);
						break;
					case 1:
						show_table(1,textView1,null,num_sys_id,Num_array);
						break;
					case 2:
						show_table(2,textView1,null,num_sys_id,Num_array);
						break;
					case 3:
						show_table(3,textView1,null,num_sys_id,Num_array);
						break;
					case 4:
						show_table(4,textView1,null,num_sys_id,Num_array);
						break;
					case 5:
						show_table(5,textView1,null,num_sys_id,Num_array);
						break;
					case 6:
						show_table(6,textView1,null,num_sys_id,Num_array);
						break;
					case 7:
						show_table(7,textView1,null,num_sys_id,Num_array);
						break;
					case 8:
						show_table(8,textView1,null,num_sys_id,Num_array);
						break;
					case 9:
						show_table(9,textView1,null,num_sys_id,Num_array);
						break;
					case 10:
						show_table(10,textView1,null,num_sys_id,Num_array);
						break;
					case 11:
						show_table(11,textView1,null,num_sys_id,Num_array);
						break;
					case 12:
						show_table(12,textView1,null,num_sys_id,Num_array);
						break;
					case 13:
						show_table(13,textView1,null,num_sys_id,Num_array);
						break;
					case 14:
						show_table(14,textView1,null,num_sys_id,Num_array);
						break;
				}

			}
		});	
		
		
	}

	
	/**
	 * Writes eleven lines, mynumber × k = product for k from 0 to 10, each number converted with
	 * Myclass.Get_trans_num. For example, mynumber 7 gives lines running from 7 × 0 = 0 through 7
	 * × 10 = 70. The largest product reached from the grid is 14 × 10 = 140, so the conversion is
	 * asked for values up to 140. The table1 argument is not read.
	 */
	public void show_table(int mynumber, TextView textView1, String table1,int num_sys_id,String[] Num_array){
		String enter1="";
		// For numeral system ids 1 and 7, each line starts with U+200F, the right-to-left mark, to
		// set that line's direction.
		if(num_sys_id==1 || num_sys_id==7){
			enter1="\u200f";  //this letter is used to avoid bug in mirror chars
			textView1.setText(enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(0,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*0,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(1,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*1,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(2,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*2,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(3,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*3,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(4,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*4,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(5,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*5,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(6,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*6,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(7,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*7,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(8,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*8,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(9,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*9,Num_array)+"\n"+
							  enter1+Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(10,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*10,Num_array));
		} else {
			textView1.setText(Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(0,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*0,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(1,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*1,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(2,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*2,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(3,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*3,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(4,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*4,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(5,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*5,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(6,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*6,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(7,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*7,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(8,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*8,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(9,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*9,Num_array)+"\n"+
							  Myclass.Get_trans_num(mynumber,Num_array)  + " \u00d7 " + Myclass.Get_trans_num(10,Num_array) + " = "+ Myclass.Get_trans_num(mynumber*10,Num_array));
		}

	}


	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.mulip_tbl_mene, menu);

		try{
		// The spinning star appears only while rating is not unlocked; if this block throws, the
		// menu keeps its plain rate item.
		if(!Myclass.Get_rate_unlock(requireActivity())){ //if not rate unlocked
			final MenuItem menu_rate=menu.findItem(R.id.menu_star);

			// One full turn about the view's centre every 2000 ms, repeated with no end.
			rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setDuration(2000);
			rotate.setRepeatCount(Animation.INFINITE);

			myimage = new ImageView(requireActivity());
			myimage.setImageResource(R.drawable.ic_star);
			myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			// Sizes in dp are scaled by MyApp.density: 8 dp padding in a 48 dp square, so at
			// density 2.0 that is 16 px padding in 96 px.
			int padding=(int)(8*MyApp.density);

			myimage.setPadding(padding,padding,padding,padding);
			myimage.setLayoutParams(new ViewGroup.LayoutParams((int)(48*MyApp.density), (int)(48*MyApp.density)));

			myimage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Stops the animation and drops both references before removing the action
					// view, so the plain rate item returns. A later tap on it goes through
					// onOptionsItemSelected instead.
					try {
						if (rotate != null) {
							rotate = null;
						}
						if (myimage != null) { myimage.clearAnimation(); }
						if (myimage != null) { myimage = null; }
						menu_rate.setActionView(null);
						Myclass.request_stars(requireActivity(), true);
					}catch (Exception e){ }
				}
			});

			// The animation starts only after the image is set as the item's action view.
			menu_rate.setActionView(myimage);
			myimage.startAnimation(rotate);
		}
		} catch (Exception e) { }

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			int itemId = item.getItemId();
			if (itemId == R.id.menu_num_sys) {
				// Swaps the content frame to the numeral-system screen and adds the change to the
				// back stack, so Back returns here.
				requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
				return true;
			}
			if (itemId == R.id.menu_star) {
				Myclass.request_stars(requireActivity(), true);
				return true;
			}
			if (itemId == R.id.menu_share) {
				Myclass.request_share(requireActivity(), true);
				return true;
			}
			// Any exception from these actions is swallowed, and the item is then passed to the
			// default handling.
			return super.onOptionsItemSelected(item);
		} catch (Exception e) { }
		return super.onOptionsItemSelected(item);
	}
	
	@Override	
	public void onDestroyView() {
		// Stops the star's animation and drops the fields once the view is gone, so they no longer
		// refer to a view from this destroyed view hierarchy.
		try {
			if (rotate != null) { rotate = null; }
			if (myimage != null) { myimage.clearAnimation(); }
			if (myimage != null) { myimage = null; }
		} catch (Exception e) { }
		super.onDestroyView();
	}


}
