/*
 * Runs a keypad calculator screen. Presses on the first grid build an expression in textView1 of
 * the form "left op right", where each operator is stored with one space on each side, so
 * splitting on spaces gives at most three tokens. Text is shown in the chosen numeral system. It
 * is converted to ASCII digits with Myclass.Get_trans_num_str_eng before any parsing, and back
 * with Get_trans_num_str_native afterwards. Operator and equals keys either swap a trailing
 * operator or go through Fill_gridview, which hands a complete expression and the second grid to
 * Myclass.Get_array_of_string_Decimal.
 */
package hosy.learnMath;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class RealNumFraq extends Fragment {
    /**
     * Numeral-system id read from Myclass in onViewCreated; ids 1 and 7 get right-aligned text and
     * a leading right-to-left mark after each rewrite of the text.
     */
    int num_sys_id;
    TextView textView1;
    char[] math_symbols;
    /**
     * Operators padded with spaces exactly as they appear in the expression text, so
     * Replace_operation can find the current operator by substring search.
     */
    String[] math_operations;
    String[] Num_array;
    GridView gridview2;
    /**
     * Operator to add after the current expression, with its surrounding spaces, or "" when the
     * equals key was pressed.
     */
    String next_myoperation= null;
    String temp_myequ= null;
    /**
     * The keypad cell last pressed for an operator or equals, passed on to
     * Myclass.Get_array_of_string_Decimal.
     */
    View grid_item_view= null;
    /**
     * Rotation and image for the spinning star action view; both are created only while the rating
     * is not unlocked, and are dropped when the star is clicked or the view is destroyed.
     */
    RotateAnimation rotate=null;
    ImageView myimage=null;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RealNumFraq() {
    }
    public static RealNumFraq newInstance(String param1, String param2) {
        RealNumFraq fragment = new RealNumFraq();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.real_num_layout, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final float font_size=MyApp.font_size;
        GridView gridview1 = view.findViewById(R.id.gridview1);
        gridview2 = view.findViewById(R.id.gridview2);
        textView1= view.findViewById(R.id.textView1);
        Myclass.SetTextSize(textView1,font_size+10);
        ((MainActivity)view.getContext()).Set_title("");
        math_symbols = new char[]{'+','-', '÷', '×'};
        math_operations=new String[]{ " "+math_symbols[0]+" ",
                " "+math_symbols[1]+" ",
                " "+math_symbols[2]+" ",
                " "+math_symbols[3]+" "};
        // The numeral system is read once per view; Num_array is its digit table and is shared by
        // the keypad labels and every conversion below.
        num_sys_id= Myclass.Get_num_sys_id(view.getContext());
        Num_array=Myclass.Get_Numeral_array(num_sys_id,view.getContext());
        gridview1.setAdapter(new RealNumKeyBoardAdapter(view.getContext(),Num_array,num_sys_id));
        if (num_sys_id !=1 && num_sys_id!=7)
            textView1.setGravity(Gravity.LEFT);
        else
            textView1.setGravity(Gravity.RIGHT);
        // Each position matches the key at the same index in RealNumKeyBoardAdapter: 0 to 9 are
        // digits, then 10 decimal point, 11 sign, 12 square, 13 root, 14 clear, 15 backspace, 16
        // to 19 operators and 20 equals.
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View myview1, int position, long id) {
                try{
                    switch (position){
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            // Appends the key's label, which the adapter already built in native
                            // digits, so no conversion is done here.
                            textView1.setText(""+textView1.getText()+ gridview1.getItemAtPosition(position));
                            break;
                        case 10://Decimal
                            // After an operator (text ending in a space) the point is written as
                            // "0.", so "12 + " becomes "12 + 0."; a second point or a trailing ','
                            // is ignored.
                            if (textView1.getText().length()==0)
                                textView1.setText("0.");
                            else if (textView1.getText().charAt(textView1.getText().length()-1)==' ')
                                textView1.setText(textView1.getText()+"0.");
                            else if (textView1.getText().charAt(textView1.getText().length()-1)=='.')
                                return;
                            else if (textView1.getText().charAt(textView1.getText().length()-1)==',')
                                return;
                            else
                                textView1.setText(textView1.getText()+".");
                            // Passes the whole text through the same native conversion the adapter
                            // uses for its decimal key label, so the appended "0." or "." is shown
                            // in the chosen numeral system.
                            textView1.setText(Myclass.Get_trans_num_str_native(String.valueOf(textView1.getText()),Num_array,num_sys_id));
                            break;
                        case 11://±
                            textView1.setText(Update_sign(view.getContext(),String.valueOf(textView1.getText())));
                            break ;
                        case 12:
                            Handle_square(view.getContext(),textView1,num_sys_id,Num_array);
                            break ;
                        case 13:
                            Handle_root(view.getContext(),textView1,num_sys_id,Num_array);
                            break ;
                        case 14://C
                            // Clear empties the text and also removes whatever the second grid was
                            // showing.
                            textView1.setText(null);
                            gridview2.setAdapter(null);
                            break ;
                        case 15:
                            if (textView1.getText().length()!=0){
                                // An operator token is three characters long, so a trailing space
                                // removes " + " whole and "12 + " becomes "12"; otherwise only the
                                // last character goes.
                                if (textView1.getText().charAt(textView1.getText().length()-1)==' ')
                                    textView1.setText(textView1.getText().subSequence(0,textView1.getText().length()-3));
                                else
                                    textView1.setText(textView1.getText().subSequence(0,textView1.getText().length()-1));
                            }
                            break;
                        case 16://+
                        case 17://-
                        case 18://*
                        case 19://÷
                            // Operators need a left operand, so on empty text the key does
                            // nothing.
                            if (textView1.getText().length()==0)
                                return;
                            // A dangling decimal point is dropped before the operator is added, so
                            // "3." followed by + ends up as "3 + ".
                            if (textView1.getText().charAt(textView1.getText().length()-1)=='.')
                                textView1.setText(String.valueOf(textView1.getText()).substring(0,textView1.getText().length()-1));
                            else if (textView1.getText().charAt(textView1.getText().length()-1)=='٫')
                                textView1.setText(String.valueOf(textView1.getText()).substring(0,textView1.getText().length()-1));
                            // When the text already ends in an operator, that operator is replaced
                            // and the handler stops here.
                            if (Replace_operation(view.getContext(),math_operations," "+gridview1.getItemAtPosition(position)+" ",textView1,Num_array,num_sys_id))
                                return;
                            next_myoperation=" "+gridview1.getItemAtPosition(position)+" ";
                            grid_item_view= myview1;
                            Fill_gridview(view.getContext(),gridview2,grid_item_view,textView1,num_sys_id,next_myoperation,Num_array);
                            break ;
                        case 20://=
                            if (textView1.getText().length()==0)
                                return;
                            // An empty pending operation asks for evaluation without chaining a
                            // new operator.
                            next_myoperation="";
                            grid_item_view= myview1;
                            Fill_gridview(view.getContext(),gridview2,grid_item_view,textView1,num_sys_id,next_myoperation,Num_array);
                            break ;
                    }
                }catch(Exception e){
                    // Any runtime failure inside a key press, such as a number that does not
                    // parse, ends here as one generic error message.
                    Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                }
            }
        });

    }
    /**
     * Applies Myclass.rounded_sqrt to the last operand: the whole text when it is one number,
     * otherwise the operand after the operator. Does nothing on empty text or text not ending in a
     * digit. A negative operand shows a message and leaves the text unchanged.
     */
    public void Handle_root(Context context, TextView textView1, int num_sys_id, String[] Num_array){
        try {
            String txt=String.valueOf(textView1.getText());
            if (txt.length()<=0)
                return;
            // Parsing needs ASCII digits, so the native text is converted first; text ending in an
            // operator, point or lone sign fails the digit check and is left alone.
            txt= Myclass.Get_trans_num_str_eng(txt,Num_array);
            if (!Character.isDigit(txt.charAt(txt.length()-1)))
                return;
            if (txt.contains(" ")){
                // For "a op b" the tokens are [a, op, b], so only arr[2], the right operand, is
                // rooted, and the left side is kept as typed.
                String[] arr=txt.split(" ");
                if (Double.parseDouble(arr[2])<0){
                    Myclass.Show_message(context, MyApp.Error, MyApp.There_is_no_root_if_the_number_is_negative);
                    return;
                }
                txt=arr[0]+" "+arr[1]+" "+Myclass.rounded_sqrt(arr[2],context);
            }
            else{
                if (Double.parseDouble(txt)<0){
                    Myclass.Show_message(context, MyApp.Error, MyApp.There_is_no_root_if_the_number_is_negative);
                    return;
                }
                txt=Myclass.rounded_sqrt(txt,context);
            }
            textView1.setText(Myclass.Get_trans_num_str_native(txt,Num_array,num_sys_id));
            // For numeral systems 1 and 7, a Unicode right-to-left mark is put in front of the
            // rewritten text.
            if (num_sys_id==1 || num_sys_id==7)
                textView1.setText("\u200F"+textView1.getText());
        }catch (Exception e){
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
    }

    /**
     * Squares the last operand the same way Handle_root roots it, and keeps the result to a fixed
     * number of decimal places by truncation rather than rounding.
     */
    public void Handle_square(Context context, TextView textView1, int num_sys_id, String[] Num_array){
        try {
            String txt=String.valueOf(textView1.getText());
            if (txt.length()<=0)
                return;
            txt= Myclass.Get_trans_num_str_eng(txt,Num_array);
            if (!Character.isDigit(txt.charAt(txt.length()-1)))
                return;
            if (txt.contains(" ")){
                String[] arr=txt.split(" ");
                double curr_value=Math.pow(Double.parseDouble(arr[2]),2);
                // Get_decimal_places_num is a scale factor. If it returned 100, then 1.234 squared
                // = 1.522756 scales to 152.2756, the long cast drops the fraction to 152, and
                // dividing back gives 1.52.
                double scaled=(curr_value*Myclass.Get_decimal_places_num(context));
                double cut_value=((double)(long)scaled)/Myclass.Get_decimal_places_num(context);
                // A whole result is printed through long, so 3 squared shows "9" rather than
                // "9.0".
                if (cut_value==(long)cut_value)
                    txt= arr[0] + " " + arr[1] + " " +((long)cut_value);
                else
                    txt= arr[0] + " " + arr[1] + " " +(cut_value);
            }
            else{
                double curr_value=Math.pow(Double.parseDouble(txt),2);
                double scaled=(curr_value*Myclass.Get_decimal_places_num(context));
                double cut_value=((double)(long)scaled)/Myclass.Get_decimal_places_num(context);
                if (cut_value==(long)cut_value)
                    txt=String.valueOf(((long)cut_value));
                else
                    txt=String.valueOf(cut_value);
            }
            textView1.setText(Myclass.Get_trans_num_str_native(txt,Num_array,num_sys_id));
            if (num_sys_id==1 || num_sys_id==7)
                textView1.setText("\u200F"+textView1.getText());
        }catch (Exception e){
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
    }
    /**
     * Called for operator and equals keys after the caller has checked that the text is not empty.
     */
    public void Fill_gridview(final Context context, final GridView gridview2, final View myview, final TextView textView1,
                              final int num_sys_id, final String next_myoperation, final String[] Num_array){
        try{
            temp_myequ=String.valueOf(textView1.getText());
            if (temp_myequ.length()>0) {
                String txt= String.valueOf(textView1.getText());
                txt= Myclass.Get_trans_num_str_eng(txt,Num_array);
                //Remove Decimal point at end
                if (txt.charAt(txt.length()-1)=='.')
                    txt=txt.substring(0,txt.length()-1);
                //Single number: append the operation and stop
                if (!txt.contains(" ")){
                    textView1.setText(Myclass.Get_trans_num_str_native(txt+next_myoperation,Num_array,num_sys_id));
                    if (num_sys_id==1 || num_sys_id==7)
                        textView1.setText("\u200F"+textView1.getText());
                    return;
                }
                // A trailing space means the expression ends in an operator with no right operand
                // yet, so nothing is evaluated; only a full "a op b" reaches
                // Get_array_of_string_Decimal.
                if (txt.charAt(txt.length()-1)==' ');
                else{
                    Myclass.Get_array_of_string_Decimal(txt,gridview2,context,myview,textView1,next_myoperation,Num_array,num_sys_id);
                }
            }
        }catch (Exception e){
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
    }
    /**
     * Toggles the sign of the operand being typed and returns the new text; on an exception the
     * message is shown and the text is returned as it stood when the failure happened.
     */
    public String Update_sign(Context context,String mytext){
        try{
            // Empty text starts a negative number as "-", and a trailing "-" is removed, so
            // pressing the key twice undoes it.
            if (mytext.length()==0)
                mytext= "-";
            else if (mytext.charAt(mytext.length()-1)=='-')
                mytext= mytext.substring(0,mytext.length()-1);
            else{
                // String.split drops trailing empty strings, so "12 + " gives two tokens and "12 +
                // 3" gives three; with two tokens a "-" is appended to start a negative right
                // operand, giving "12 + -".
                String[] arr= mytext.split(" ");
                if (arr.length==1){
                    // A single number has every '-' removed or gets one added in front, so "5"
                    // becomes "-5" and "-5" becomes "5".
                    if (mytext.contains("-"))
                        mytext=mytext.replace("-","");
                    else
                        mytext= "-"+mytext;
                }
                else if (arr.length==2){
                    mytext= mytext+ "-";
                }
                else if (arr.length==3){
                    // With three tokens only the right operand's sign flips, then the tokens are
                    // joined back with single spaces.
                    if (arr[2].contains("-"))
                        arr[2]=arr[2].replace("-","");
                    else
                        arr[2]="-" + arr[2];
                    mytext=Myclass.join_array(arr," ");
                }
            }
        }catch(Exception e){
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
        return mytext;
    }
    /**
     * Returns true when the text ends in something other than a digit and one of the padded
     * operators occurs in it. It scans math_operations in order, and every occurrence of the first
     * one found is replaced with myoperation, so "12 + " with × becomes "12 × ". It returns false
     * when the last character is a digit, when no operator is present, or after an error.
     */
    public boolean Replace_operation(Context context, String[] math_operations, String myoperation, TextView textView1, String[] Num_array, int num_sys_id){
        try {
            // The ASCII form is used only for the digit check; the replacement itself is applied
            // to the displayed text.
            String txt= Myclass.Get_trans_num_str_eng(String.valueOf(textView1.getText()),Num_array);
            if (Character.isDigit(txt.charAt(txt.length() - 1)))
                return false;
            for (int i=0;i<math_operations.length;i++){
                if (txt.contains(math_operations[i])){
                    textView1.setText(String.valueOf(textView1.getText()).replace(math_operations[i],myoperation));
                    if (num_sys_id==1 || num_sys_id==7)
                        textView1.setText("\u200F"+textView1.getText());
                    return true;
                }
            }
        }catch (Exception e){
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mulip_tbl_mene, menu);
        try {
            // The spinning star is shown only while Myclass reports the rating as not unlocked;
            // otherwise the star item keeps its normal look, and errors while building it are
            // ignored.
            if (!Myclass.Get_rate_unlock(requireActivity())){
                final MenuItem menu_rate= menu.findItem(R.id.menu_star);
                // The rotation is one full turn about the image centre every 2000 ms, repeated
                // until the click handler or onDestroyView clears it.
                rotate = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);
                myimage=new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Padding of 8 and a size of 48 are multiplied by the screen density so they act
                // as dp values.
                final int padding=(int) (8 * MyApp.density);
                myimage.setPadding(padding,padding,padding,padding);
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int)(48 * MyApp.density),(int)(48 * MyApp.density)));
                myimage.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        try{
                            if (rotate!=null)
                                rotate=null;
                            if (myimage!=null)
                                myimage.clearAnimation();
                            if (myimage!=null)
                                myimage=null;
                            // Removing the action view returns the star to a plain menu item,
                            // whose later clicks go to onOptionsItemSelected.
                            menu_rate.setActionView(null);
                            Myclass.request_stars(requireActivity(),true);
                        }catch (Exception e){}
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
        try {
            if (item.getItemId() == R.id.menu_num_sys) {
                FragmentManager fragmentManager=requireActivity().getSupportFragmentManager();
                NumSystemFraq newFragment = new NumSystemFraq();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replacing content_frame with the numeral-system screen and adding the
                // transaction to the back stack lets Back return to this calculator.
                transaction.replace(R.id.content_frame, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                return true;
            }
            else if (item.getItemId() == R.id.menu_star) {
                Myclass.request_stars(requireActivity(),true);
                return true;
            }
            else if (item.getItemId() == R.id.menu_share) {
                Myclass.request_share(requireActivity(),true);
                return true;
            }

        }catch(Exception e){}
        return super.onOptionsItemSelected(item);
    }
    /**
     * Releases view and array references and stops the star animation when the view goes away;
     * onViewCreated assigns the views and arrays again for a new view.
     */
    public void onDestroyView() {
        try {
            if (math_operations!=null)
                math_operations=null;
            if (math_symbols!=null)
                math_symbols=null;
            if (gridview2!=null)
                gridview2=null;
            if (Num_array!=null)
                Num_array=null;
            if (textView1!=null)
                textView1=null;
            next_myoperation=null;
            temp_myequ=null;
            if (rotate!=null)
                rotate=null;
            if (myimage!=null)
                myimage.clearAnimation();
            if (myimage!=null)
                myimage=null;
        }catch(Exception e){}
        super.onDestroyView();
    }
}
