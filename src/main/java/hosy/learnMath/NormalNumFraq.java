/*
 * Runs a number-entry calculator screen. Grid key presses edit a list of three-field rows, each
 * holding a number, a second number or sign, and an operator. The drawing view repaints after each
 * edit. The mode field n0_p_1_s2 decides which field a digit goes into, and key handlers update
 * it, so they must keep it in step with the rows. The equals key hands the rows to Start_process,
 * which checks them, asks Myclass for solution steps, lists them with their explanations and
 * redraws from the last step. The options menu opens settings screens or the rating and sharing
 * requests, and a spinning star stands in for the rating item until rating is unlocked.
 */
package hosy.learnMath;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class NormalNumFraq extends Fragment {
	
	/**
	 * Mode 2 means an operator was just set on the last row, so the next digit or point starts a
	 * new row; back and equals return the mode to 0 or 1.
	 */
	int n0_p_1_s2 = 0; // 0 -> insert first number, 1 ->insert second number,2-> operation
	/**
	 * Handlers always edit the last row, so the list must keep at least one row; an index error
	 * there is caught and shown as an invalid entry.
	 */
	ArrayList<String[]> eq=null;// hold number,operator,number in each column
	ArrayList<Integer> myexplain=null;//to hold ids of explains
	/**
	 * Rebuilt on each equals press from the list Myclass.Show_num_steps returns; each entry is one
	 * solution step in the same row format as eq.
	 */
	ArrayList<ArrayList<String[]>> mylist1=null;// hold equations array
	/**
	 * Both this and myimage are set only while rating is locked, and both are dropped by the star
	 * click and by onDestroyView.
	 */
	RotateAnimation rotate=null;
	ImageView myimage=null; 

	/**
	 * Both parameters are ignored; it returns a fragment with no arguments.
	 */
	public static NormalNumFraq newInstance(String param1, String param2) {
		return new NormalNumFraq();
	}

	public NormalNumFraq() {
		// Required empty public constructor
	}
	//==========================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are not called.
        setHasOptionsMenu(true);
    }
	//==========================================================================
 
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.normal_num_layout, container, false);
	}
	//==========================================================================
	
	@Override
	  public void onViewCreated(@NonNull View rootView, Bundle savedInstanceState) {
                    // The casts that follow need the hosting activity to be MainActivity,
                    // otherwise a ClassCastException ends view creation.
                    super.onViewCreated(rootView, savedInstanceState);
        ((MainActivity)rootView.getContext()).Set_title("");
		((MainActivity)rootView.getContext()).EnableBackButton(true); 
		    	
	//get id's
	GridView gridview1 = rootView.findViewById(R.id.gridview1);
	ListView listview1=rootView.findViewById(R.id.listview1);
	
	//set font size of expressions
	float font_size=MyApp.font_size;
	DrawNumTextView textView1= rootView.findViewById(R.id.textView1);
	// Expressions are drawn 6 larger than the app font size.
	Myclass.SetTextSize(textView1,font_size+6);
	//default values

	n0_p_1_s2=0;//insert base number
	
	//---------------------set numeral array based on base for grid view-------------------------
	int base_id= Myclass.Get_num_sys_id(rootView.getContext()); 
	// The same numeral array and base id go to the grid adapter, to every redraw and to the steps
	// adapter, so all digits show in the chosen numeral system.
	String[] Num_array=Myclass.Get_Numeral_array(base_id,rootView.getContext());

	//-------set adapter-------------------------
	gridview1.setAdapter(new NumAdapter(rootView.getContext(), Num_array, base_id));

	//-----add shapes in draw view -----------------------
	if(eq!=null)eq.clear();
	else eq=new ArrayList<String[]>();//0 location hold number, 1 hold second number or sign and 2 hold operation
	// Starts with one empty row; this also resets a list left from an earlier view, since
	// onDestroyView only empties it.
	eq.add(new String[]{"","",""});
	
	//-------------------------------------------------------------
	gridview1.setOnItemClickListener(new OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // Grid positions map to keys: 0–9 digits, 10 point, 11–14 operators, 15 equals, 16 sign
        // change, 17 clear, 18 back, 19–23 the power, root and sign keys; any other position does
        // nothing.
        switch (i) {
		case 0: 
		case 1: 	
		case 2:
		case 3:
		case 4:	
		case 5: 
		case 6: 	
		case 7: 	
		case 8:
		case 9:{
 			try{
                // After an operator a digit opens a new row, e.g. 5, +, 3 gives rows [5,,+] and
                // [3,,].
                if(n0_p_1_s2==2){
                	eq.add(new String[]{"","",""});
                	n0_p_1_s2=0;
                }
                
                if(n0_p_1_s2==0){//first number
                	//1 numbers like 000 Not allowed, but 0.0 allowed
                	if(eq.get(eq.size()-1)[0].equals("0")&&i==0){//no insert 000... 
                		return;
                	}
                	
                	if(eq.get(eq.size()-1)[0].equals("0")) eq.get(eq.size()-1)[0]=String.valueOf(i);
                    else eq.get(eq.size()-1)[0]=eq.get(eq.size()-1)[0]+i;
                	
                }else if(n0_p_1_s2==1){//second number
                	// Digits after the root key go to the second field, but only while it does not
                	// hold a sign; a leading zero there is dropped.
                	if(!item_in_arr(eq.get(eq.size()-1)[1])){
                		
                		if(eq.get(eq.size()-1)[1].equals("")&&i==0){//no insert 000... 
                    		return;
                    	}
                		
                		eq.get(eq.size()-1)[1]=eq.get(eq.size()-1)[1]+i;
                	}                 	
                }        
    
			    //re drawing view
			    textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
				textView1.invalidate();
				
				}catch (Exception e1) {
 					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
			break;}	
				
		case 10:{ //point " . "
 			try{

				//if part of number is . not allowed . and 2.231.2231 is noot allowed; after an
				// operator the point starts a new number, so the last one is not checked
				if(n0_p_1_s2!=2&&eq.get(eq.size()-1)[0].contains(".")) return;
			
				// In mode 1 the point still edits the first field, not the second.
				if(eq.get(eq.size()-1)[0].equals("")) eq.get(eq.size()-1)[0]="0.";
				else{
  				    // A lone minus gets "-0.", as an empty number gets "0.".
  				    if(eq.get(eq.size()-1)[0].equals("-")) eq.get(eq.size()-1)[0]="-0.";
 					else if(n0_p_1_s2==2){
						eq.add(new String[]{"","",""});
						n0_p_1_s2=0;
						eq.get(eq.size()-1)[0]="0.";
					}else
						eq.get(eq.size()-1)[0]=eq.get(eq.size()-1)[0]+".";
				}//end of else

			    //re drawing view
	 		    textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
				textView1.invalidate();

				}catch (Exception e1) {
					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
			break;			
		}

		case 11: 	
		case 12: 	
		case 13:
		case 14:	
				
    		{//one
				try{
					
				    // With no first number nothing happens, so an operator can't begin a row,
				    // though a lone "-" passes. A trailing point is removed first, e.g. "5."
				    // becomes "5"; a number holds at most one point, so replace removes only that
				    // one.
				    if(!eq.get(eq.size()-1)[0].equals("")){
				    //if last number ends with . like 5. convert to 5
				    //last char is .    
				    if(eq.get(eq.size()-1)[0].charAt(eq.get(eq.size()-1)[0].length()-1)=='.')
				    eq.get(eq.size()-1)[0]=eq.get(eq.size()-1)[0].replace(".","");
				    	
				    // Pressing another operator while already in mode 2 overwrites the operator of
				    // the same row.
				    n0_p_1_s2=2;
				    // The operator text comes from the grid adapter's item at this position, not
				    // from a constant here.
				    eq.get(eq.size()-1)[n0_p_1_s2]=String.valueOf(gridview1.getItemAtPosition(i));

				    //re drawing view
		 		    textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
					textView1.invalidate();
				    }
					}catch (Exception e1) {
						Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
					}
                break;
                }
                
 		case 15:{
 			try{
			
 					// A single row is never solved, even if it holds a square or sign, so equals
 					// then does nothing.
 					if(eq.size()==1)return;
 					
 					// The last row's operator is cleared so a trailing operator takes no part in
 					// the calculation, and typing goes on in that row's number.
 					eq.get(eq.size()-1)[2]="";
 					if(n0_p_1_s2==2) n0_p_1_s2=0;
 	    			// Start_process works on the same eq list these handlers edit.
 	    			Start_process(rootView.getContext(),listview1,eq,textView1,Num_array,base_id);
             
				}catch (Exception e) { 					
					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
			    break;	    			
		}
		
		case 16: 
        try{
                
         	// Sign change acts on the last row's first field in any mode: "" → "-", "-" → "",
         	// "-12" → "12", "12" → "-12".
         	if(eq.get(eq.size()-1)[0].equals("")){
        	   	eq.get(eq.size()-1)[0]="-";
        	}else{
        		if(eq.get(eq.size()-1)[0].equals("-")) eq.get(eq.size()-1)[0]="";
        		else{
        			if(eq.get(eq.size()-1)[0].charAt(0)=='-') eq.get(eq.size()-1)[0]=eq.get(eq.size()-1)[0].replace("-", "");
        			else eq.get(eq.size()-1)[0]="-"+eq.get(eq.size()-1)[0];
        		}
        	}
             	
        //re drawing view
  		textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
 		textView1.invalidate();

 			}catch (Exception e1) {
 				Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
 			}
		 break;	    
			
		
		case 17: 			//clear
 			try{
				// Nulls and removes every row; the fresh empty row restores the one-row rule, and
				// the step list is emptied too.
				eq_dipose(eq);	
				eq.add(new String[]{"","",""});	
				n0_p_1_s2=0;

				//re drawing view
			    textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
				textView1.invalidate();
				
				listview1.setAdapter(null);
				
 				
				}catch (Exception e1) {
					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
                break;

		case 18: //back
			try{
			   	   Boolean stop=false;

				   // Scans rows from the last, and fields from operator back to number, for the
				   // last non-empty field; it deletes one character there and sets the mode from
				   // that field's index.
				   for (int a = eq.size() - 1; a >= 0; a--) {
					   for(int m1=eq.get(a).length-1;m1>=0;m1--){
						   if(eq.get(a)[m1].equals("")) continue;
						   eq.get(a)[m1]=eq.get(a)[m1].substring(0, eq.get(a)[m1].length()-1);//remove one char from back
						   n0_p_1_s2=m1;// put last index of string array

						   // Mode then follows what is left: a second field emptied gives 0; a
						   // removed operator gives 1 only if non-sign digits remain in the second
						   // field, else 0.
						   if(m1==1&&eq.get(a)[1].equals("")){
							   n0_p_1_s2=0;
						   }else if(m1==2){
							   if(eq.get(a)[1].equals("")){
								   n0_p_1_s2=0;
							   }else {
								   if(eq.get(a)[1].equals(""))n0_p_1_s2=0;
								   else if(!item_in_arr(eq.get(a)[1]))n0_p_1_s2=1;
								   else n0_p_1_s2=0;
							   }
						   }

						   //=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
						   //remove last none null row if row > 0 after removing a row
						   if(a<eq.size()-1)eq.remove(eq.size()-1);
						   stop=true;
						   break;
					   }//m1
					   // Stops after one deletion. Example: rows [5,,+] and [,,] after backspacing
					   // a 3: the empty row is skipped and "+" is deleted. Mode goes to 0, and
					   // since row 0 is not the last, the empty last row is removed, leaving
					   // [5,,].
					   if(stop)break;
				   }//a

				   //re drawing view
				   textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
				   // With only an empty row nothing is deleted, and the view just redraws.
				   textView1.invalidate();

			   }catch (Exception e1) {
				   Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
			   }
			break;

		case 19: 		//number ^2
	        try{

					// Square needs a first number, no sign in the second field and no pending
					// operator; it overwrites any digits already in the second field.
					if(eq.get(eq.size()-1)[0].equals("")) return;
					if(item_in_arr(eq.get(eq.size()-1)[1])||n0_p_1_s2==2) return;
					// Square stores "2" in the second field, and only when a first number exists
					// and no operator follows it.
					eq.get(eq.size()-1)[1]="2";
					n0_p_1_s2=0;//first number

					//re drawing view
					textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
					textView1.invalidate();

				}catch (Exception e11) {
					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
               break;

		case 20:      //^root
	        try{

					if(eq.get(eq.size()-1)[0].equals("")) return;
					if(item_in_arr(eq.get(eq.size()-1)[1])||n0_p_1_s2==2) return;
					// Only the mode changes, so the next digits fill the second field; nothing is
					// redrawn until a digit arrives.
					n0_p_1_s2=1;//second number

				}catch (Exception e11) {
					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
               break;

		case 21:      //sign |
	        try{

					if(eq.get(eq.size()-1)[0].equals("")) return;
					// These sign keys need an empty second field, so none can follow a square or
					// another sign; each sets the mode back to 0.
					if(!eq.get(eq.size()-1)[1].equals("")||n0_p_1_s2==2) return;

					eq.get(eq.size()-1)[1]="|";
					n0_p_1_s2=0;//first number

					//re drawing view
					textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
					textView1.invalidate();

				}catch (Exception e11) {
					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
               break;

		case 22:      //root
	        try{

					if(eq.get(eq.size()-1)[0].equals("")) return;
					if(!eq.get(eq.size()-1)[1].equals("")||n0_p_1_s2==2) return;

					eq.get(eq.size()-1)[1]="@";
					n0_p_1_s2=0;//first number

					//re drawing view
					textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
					textView1.invalidate();

				}catch (Exception e11) {
					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
               break;

		case 23:      //number !
	        try{

					if(eq.get(eq.size()-1)[0].equals("")) return;
					if(!eq.get(eq.size()-1)[1].equals("")||n0_p_1_s2==2) return;

					eq.get(eq.size()-1)[1]="!";
					n0_p_1_s2=0;//first number

					//re drawing view
					textView1.SetParams(textView1.getPaint(),eq,true,Num_array,base_id);
					textView1.invalidate();

				}catch (Exception e11) {
					Myclass.Show_message(rootView.getContext(), MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
				}
               break;

		default:
			break;
		}
		
	}
	});

	
	}
	
	//==========================================================================
	public void Start_process(Context context,ListView listview1, ArrayList<String[]> eq,DrawNumTextView textView1,String[] Num_array,int base_id){
		
		// Validation covers all rows before any work: a factorial on a number with a point, or a
		// root sign on a number with a minus, shows an error and leaves the rows and step list
		// untouched.
		try{
  			
			//be careful if . exist with ! sign
        	for(int b=0;b<eq.size();b++){
        		if(eq.get(b)[1].equals("!")){
        			if(eq.get(b)[0].contains(".")){
        				Myclass.Show_message(context, MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
        			    return;//error
        			}
        		}
        	}
			
        	//خطأ المتن في الجذر يجب أن يكون عددا موجبا
        	for(int b=0;b<eq.size();b++){
        		if(eq.get(b)[1].equals("@")&&eq.get(b)[0].contains("-")){
        				Myclass.Show_message(context, MyApp.Error,MyApp.The_number_in_the_square_root_must_be_positive);
        			    return;//error
        			}
        		}
			
			
      		 //dispose old list
      		 mylist_dispose();
      		//_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_--_-_-_-_-_-_
			 mylist1=new ArrayList<ArrayList<String[]>>();
			
			// Show_num_steps fills myexplain with explanation ids alongside the steps it returns,
			// so the list is cleared first; the fresh mylist1 above is replaced by the returned
			// list.
			if(myexplain==null)myexplain=new ArrayList<Integer>();
			else myexplain.clear();
			
			mylist1=Myclass.Show_num_steps(context,myexplain,eq,mylist1);
			
			 // A null result shows the error message and leaves eq as it was.
			 if(mylist1!=null){
 			     listview1.setAdapter(null);
			     // The adapter receives the explanation ids together with the steps.
			     listview1.setAdapter(new ListView_sol_num_adapter(myexplain,context,mylist1,base_id,Num_array));
	          	 
            	 //clear 
            	 eq_dipose(eq);
            	 
            	 // eq is emptied before this call; whatever eq_num_copy returns from the last step
            	 // and eq is what gets drawn, while later key presses edit eq.
            	 ArrayList<String[]> list=Myclass.eq_num_copy(mylist1.get(mylist1.size()-1),eq) ;
           	     
           	     //re drawing view
 				 textView1.SetParams(textView1.getPaint(),list,true,Num_array,base_id);
				 textView1.invalidate();
          }
          else{
        	  Myclass.Show_message(context, MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
          }
 		}catch (Exception e1) {
			Myclass.Show_message(context, MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
		}
		
	}
	//==================================================================================================	

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.all_mene, menu);
		
		////////////////////////////////////
		try{
		// While rating is locked, the star item shows a spinning image instead of its icon: 48 dp
		// square with 8 dp padding, scaled by MyApp.density. Any exception in this block is
		// ignored, so the menu still shows.
		if(!Myclass.Get_rate_unlock(requireActivity())){
			final MenuItem menu_rate = menu.findItem(R.id.menu_star);

			// One turn every 2000 ms about the image centre, repeating until the animation is
			// cleared.
			rotate = new RotateAnimation(0, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		    rotate.setDuration(2000);
		    rotate.setRepeatCount(Animation.INFINITE);
		
		    myimage = new ImageView(requireActivity());
		    myimage.setImageResource(R.drawable.ic_star);
		    myimage.setScaleType(ScaleType.CENTER_INSIDE);
		    int p=(int)(8*MyApp.density);
		    myimage.setPadding(p, p, p, p);
		    myimage.setLayoutParams(new LayoutParams ((int)(48*MyApp.density), (int)(48*MyApp.density))); 
		
		    myimage.setOnClickListener(new OnClickListener(){
			// start the request when you tap the ImageView
			@Override
			public void onClick(View v) {
			// A tap stops the spin, drops the image and restores the plain item before asking for
			// a rating.
			try{
			if(rotate!=null){
				rotate=null;
		    }
		
			if(myimage!=null)myimage.clearAnimation();
			if(myimage!=null)myimage=null;
			menu_rate.setActionView(null);
			Myclass.request_stars(requireActivity(), true);
			}catch (Exception e) {}
			}
			});

		
			menu_rate.setActionView(myimage);
			myimage.startAnimation(rotate);
		}//end if
		}catch (Exception e) {}
		///////////////////////////
		
	
	    super.onCreateOptionsMenu(menu,inflater);
		}
//=========================================================================================================
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	try{
		// Handle presses on the action bar items
		int itemId=item.getItemId();
		// Each handled item returns true; the two settings screens replace the content frame and
		// go on the back stack, so back returns here.
		if(itemId==R.id.menu_num_sys){
				requireActivity().getSupportFragmentManager().beginTransaction()
	            .replace(R.id.content_frame,new NumSystemFraq()).addToBackStack(null).commit();			
			    return true;}
		if(itemId==R.id.menu_decimal){								             	
				requireActivity().getSupportFragmentManager().beginTransaction()
			    .replace(R.id.content_frame,new DecimalPlacesFraq() ).addToBackStack(null).commit();
			    return true;}
		if(itemId==R.id.menu_star){
				Myclass.request_stars(requireActivity(), true);
				return true;}
		if(itemId==R.id.menu_share){
				Myclass.request_share(requireActivity(), true);
				return true;}
		}catch (Exception e1) {
		}	    
		// Also reached when an exception above was swallowed.
		return super.onOptionsItemSelected(item);
	}
	
	//***********************************************************
	//test if string is one of the signs @ | !
	private boolean item_in_arr(String operator) {
	    // The check is by reference, so it matches the literal sign strings the key handlers
	    // store; digits typed into the field never match.
	    String[] operator_arr={"@","|","!"};
        for (int a = 0; a < 3; a++) {
      	  if(operator_arr[a]==(operator)) return true;
        }
		return false;
	}
	
	//==========================================================================
private void eq_dipose(ArrayList<String[]> myeq) {
	// Each field is set to null before the list is cleared, so any other list still holding these
	// arrays sees nulls; exceptions are ignored.
	if(myeq==null) return;
	try{		 
		for(int i=0;i<myeq.size();i++){
			for(int j=0;j<myeq.get(i).length;j++){
				myeq.get(i)[j]=null;
			}
		}
		myeq.clear();
	}catch (Exception e1) {	}
	
	
	}
 //==========================================================================
	  private void mylist_dispose(){
		  try{
		if(mylist1!=null){
			// Each step's rows are emptied, then the field is set to null, so the next
			// Start_process builds a new list.
			for(int i=0;i<mylist1.size();i++){
				if(mylist1.get(i)!=null)			
				eq_dipose(mylist1.get(i));
			}
			mylist1.clear();
			mylist1=null;
		}
		  
		  }catch (Exception e1) {}
	  
	}
  //==========================================================================

	 @Override
	    public void onDestroyView() {
	    	try{
	    	// Releases the steps, the rows and the star animation when the view goes; the eq list
	    	// object stays and is refilled in onViewCreated.
	    	mylist_dispose();
 	    	eq_dipose(eq);
   	    	     
			if(rotate!=null){
				rotate=null;
			}
			if(myimage!=null)myimage.clearAnimation();
			if(myimage!=null)myimage=null;

			}catch (Exception e) {}
	    	super.onDestroyView();
	   }//end function
	  //==========================================================================

} // end fragment
