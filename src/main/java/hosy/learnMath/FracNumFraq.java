/*
 * Runs the fraction calculator screen. A grid of keys edits a list of fraction entries, and a
 * custom text view redraws that list after each edit. The = key hands the list to
 * Myclass.Show_frac_steps; the returned step lists fill a list view, and the last step becomes the
 * new entry list. Each entry is a String[4] holding whole number, numerator, denominator and
 * operator, and n0_u1_d2_s3 selects the cell the next digit goes into. The click handler,
 * Start_process and the dispose helpers share eq, mylist1 and myexplain, and every key handler
 * reads eq.get(eq.size() - 1), so eq must hold at least one entry.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FracNumFraq extends Fragment {
    /**
     * Index of the cell in the last entry that input goes into: 0 whole number, 1 numerator, 2
     * denominator, 3 operator. The value 3 means an operator was just entered, so the next digit,
     * numerator or denominator key first opens a new entry.
     */
    int n0_u1_d2_s3 = 0;
    /**
     * Entries being edited, each {whole, numerator, denominator, operator}; the last entry is the
     * one keys change.
     */
    ArrayList<String[]> eq = null;
    /**
     * Explanation ids filled by Myclass.Show_frac_steps alongside mylist1 and handed to the
     * solution list adapter; the list is reused and cleared on each solve.
     */
    ArrayList<Integer> myexplain = null;
    /**
     * Solution steps from the last solve, each step a full entry list; the last step replaces eq
     * after solving. It is disposed before each solve and when the view is destroyed.
     */
    ArrayList<ArrayList<String[]>> mylist1 = null;
    /**
     * The spinning star and its image are shared by menu creation, the star's click handler and
     * onDestroyView, which all drop them.
     */
    RotateAnimation rotate = null;
    ImageView myimage = null;

    /**
     * Both parameters are ignored; the fragment is built with no arguments.
     */
    public static FracNumFraq newInstance(String param1, String param2) {
        FracNumFraq fragment = new FracNumFraq();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.frac_num_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) view.getContext()).Set_title("");
        ((MainActivity) view.getContext()).EnableBackButton(true);

        //get easy view
        GridView gridview1 = view.findViewById(R.id.gridview1);
        ListView listview1 = view.findViewById(R.id.listview1);

        //read setting
        final float font_size = MyApp.font_size;

        // The fraction display is drawn 6 larger than the app font size, e.g. 20 becomes 26.
        final DrawFracTextView textView1 = view.findViewById(R.id.textView1);
        Myclass.SetTextSize(textView1, font_size + 6);

        // A new view always starts on the whole-number cell of a blank entry.
        n0_u1_d2_s3 = 0;
        // The numeral system id and its digit array go both to the key grid and to every redraw,
        // so keys and display use the same digits.
        final int num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        String[] Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext());

        //Define frac adapter to display the requested image
        gridview1.setAdapter(new FracAdapter(view.getContext(), Num_array, num_sys_id));

        //add 1st members of fraction
        if (eq != null) eq.clear();
        else
            eq = new ArrayList<>();//always new page

        // Every key handler indexes eq.get(eq.size() - 1), so eq must never be left empty.
        eq.add(new String[]{"", "", "", ""});

        //Define click
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id)
            {
                try {

                    // Grid positions: 0 to 9 digits, 10 decimal-to-fraction help, 11 minus sign,
                    // 12 and 13 move to numerator or denominator, 14 clear, 15 delete, 16 to 19
                    // operators, 20 equals.
                    switch (position) {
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
                            //ignore a leading zero (after an operator the new entry's cell is empty)
                            if ((n0_u1_d2_s3 != 3 && !eq.get(eq.size() - 1)[n0_u1_d2_s3].equals("")) || position != 0) {
                                // Reached only when the zero test passed: a 0 is taken only when
                                // the current cell already has digits and no operator was just
                                // entered, so no cell starts with 0. After an operator, the digit
                                // opens a new entry and goes into its whole-number cell.
                                if (n0_u1_d2_s3 == 3) {
                                    eq.add(new String[]{"", "", "", ""});
                                    n0_u1_d2_s3 = 0;
                                }

                                // The digit is appended as text: cell "1" with position 2 gives
                                // "12".
                                eq.get(eq.size() - 1)[n0_u1_d2_s3] = eq.get(eq.size() - 1)[n0_u1_d2_s3] + position;
                                //display
                                textView1.SetParams(textView1.getPaint(), eq, true, Num_array, num_sys_id);
                                textView1.invalidate();
                            }
                            break;
                        case 10:
                            // Only opens a helper; eq and the cursor stay as they are.
                            Myclass.show_decimal_to_frac(requireActivity());
                            break;
                        // The sign is kept in the whole-number cell, so a lone "-" can stand
                        // before a fraction with no whole number. The replace step removes every
                        // '-' in the cell, e.g. "-12" becomes "12".
                        case 11:
                            //toggle the minus sign of the whole number
                            if (eq.get(eq.size() - 1)[0].equals("")) eq.get(eq.size() - 1)[0] = "-";
                            else if (eq.get(eq.size() - 1)[0].equals("-")) eq.get(eq.size() - 1)[0] = "";
                            else if (eq.get(eq.size() - 1)[0].charAt(0) == '-') eq.get(eq.size() - 1)[0] = eq.get(eq.size() - 1)[0].replace("-", "");
                            else eq.get(eq.size() - 1)[0] = "-" + eq.get(eq.size() - 1)[0];
                            //display
                            textView1.SetParams(textView1.getPaint(), eq, true, Num_array, num_sys_id);
                            textView1.invalidate();
                            break;
                        case 12:
                            // After an operator, a new entry is opened first so the operator's
                            // entry keeps its cells. Nothing is redrawn, because no cell text
                            // changes.
                            if (n0_u1_d2_s3 == 3) eq.add(new String[]{"", "", "", ""});
                            n0_u1_d2_s3 = 1;
                            break;
                        case 13:
                            if (n0_u1_d2_s3 == 3) eq.add(new String[]{"", "", "", ""});
                            n0_u1_d2_s3 = 2;
                            break;
                        case 14://refresh
                            // eq is emptied and then gets one blank entry back, so it is never
                            // left empty.
                            eq_dipose(eq);
                            eq.add(new String[]{"", "", "", ""});
                            n0_u1_d2_s3 = 0;
                            //display eq no explain
                            textView1.SetParams(textView1.getPaint(), eq, true, Num_array, num_sys_id);
                            textView1.invalidate();
                            //clear table and dispose after using it
                            listview1.setAdapter(null);
                            break;
                        case 15://del
                            // Deletes the last character of the rightmost nonempty cell, scanning
                            // entries from last to first and, within each entry, cells from
                            // operator down to whole number.
                            Boolean mybool = false;
                            for ( int i = eq.size( ) - 1; i >= 0; i-- ) {
                                for ( int j = eq.get( i ).length - 1; j >= 0; j-- ) {
                                    if ( !eq.get( i )[ j ].equals( "" ) ) {
                                        //delete one chr
                                        eq.get( i )[ j ] = eq.get( i )[ j ].substring( 0, eq.get( i )[ j ].length( ) - 1 );
                                        //set cursor on the edited cell, the sign cell moves it to the denominator
                                        n0_u1_d2_s3 = j;
                                        // Deleting from the operator cell leaves the cursor on the
                                        // denominator, because 3 would make the next digit start a
                                        // new entry.
                                        if ( n0_u1_d2_s3 == 3 )
                                            n0_u1_d2_s3 = 2;
                                        //drop the empty last item
                                        if ( i < eq.size( ) - 1 )
                                            eq.remove( eq.size( ) - 1 );
                                        // The flag is needed because the inner break only leaves
                                        // the cell loop. Example: [[1,2,3,+],[blank]] loses its
                                        // '+', the blank last entry is dropped, and the cursor
                                        // lands on 2.
                                        mybool = true;
                                        break;
                                    }
                                }
                                if ( mybool )
                                    break;
                            }
                            //display
                            textView1.SetParams( textView1.getPaint( ), eq, true, Num_array, num_sys_id );
                            textView1.invalidate( );
                            break;
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            //do not enter sign if only one of numerator and denominator is filled
                            if ((eq.get(eq.size() - 1)[1].equals("") && !eq.get(eq.size() - 1)[2].equals(""))
                                    || (!eq.get(eq.size() - 1)[1].equals("") && eq.get(eq.size() - 1)[2].equals("")))
                                break;
                            //do not enter sign if whole number and denominator are both empty
                            if (eq.get(eq.size() - 1)[0].equals("") && eq.get(eq.size() - 1)[2].equals(""))
                                break;
                            // Both guards passed, so the entry is a whole number, a complete
                            // fraction, or both (5, 2/3, 1 2/3). An entry with only a numerator,
                            // only a denominator or nothing is refused. The operator text is the
                            // grid item itself, and pressing another operator overwrites cell 3 of
                            // the same entry.
                            n0_u1_d2_s3 = 3;
                            //fill the selected cell with constant value
                            eq.get(eq.size() - 1)[n0_u1_d2_s3] = String.valueOf(gridview1.getItemAtPosition(position));
                            //display
                            textView1.SetParams(textView1.getPaint(), eq, true, Num_array, num_sys_id);
                            textView1.invalidate();
                            break;
                        case 20://=
                            // With a single entry there is nothing to combine, so = does nothing.
                            if (eq.size() == 1)
                                break;

                            //make sure no last, and leave the cursor in the entry as a solved one does
                            eq.get(eq.size() - 1)[3] = "";
                            // A trailing operator with no term after it is dropped before solving,
                            // and the cursor leaves cell 3 as it would after a solve.
                            if (n0_u1_d2_s3 == 3) n0_u1_d2_s3 = eq.get(eq.size() - 1)[0].equals("") ? 2 : 0;

                            // The field eq is passed in, and Start_process clears that same list
                            // before installing the result.
                            Start_process(view.getContext(), listview1, eq, textView1, Num_array, num_sys_id);

                            break;
                    }
                } catch (Exception ex) {
                    Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                }
            }
        });
    }

    /*
                        start process
     */
    public void Start_process(Context mycon, ListView listview1, ArrayList<String[]> eq, DrawFracTextView textView1, String[] Num_array, int num_sys_id) {
        try {

            //check it has frac or not
            Boolean mybool = false;
            // Refuses input with no numerator or denominator in any entry, pointing the user to
            // the plain number screen.
            for (int i = 0; i < eq.size(); i++) {
                if (!eq.get(i)[1].equals("") || !eq.get(i)[2].equals("")) {
                    mybool = true;
                    break;
                }
            }

            if (!mybool) {
                Myclass.Show_message(mycon
                        , ""
                        , MyApp.No_fractions_were_found_in_the_math_process + "\n" + MyApp.Use_the_normal_numbers_screen_instead_of_this_screen);
                return;
            }

            //check for zero deno
            mybool = false;
            for (int i = 0; i < eq.size(); i++) {
                // Compared as text, so only a denominator that is exactly "0" is caught here.
                if (eq.get(i)[2].equals("0")) {
                    mybool = true;
                    break;
                }
            }

            if (mybool) {
                Myclass.Show_message(mycon, MyApp.Error, MyApp.You_cannot_divide_by_zero);
                return;
            }

            //**start find solution
            //clear before use
            mylist_dispose(); //dispose mylist
            mylist1 = new ArrayList<>();

            if (myexplain == null) myexplain = new ArrayList<>();
            else myexplain.clear();

            //call function
            mylist1 = Myclass.Show_frac_steps(myexplain, eq, mylist1);

            // Show_frac_steps reports failure with null, which falls through to the error message
            // below.
            if (mylist1 != null) {
                //show in table adapter
                listview1.setAdapter(null);
                // The adapter keeps the step list and the explanation ids. Both must stay intact
                // while shown, so they are only disposed before the next solve or in
                // onDestroyView.
                listview1.setAdapter(new ListView_sol_frac_adapter(myexplain, mycon, mylist1, num_sys_id,Num_array));

                //dispose before use
                eq_dipose(eq);
                // The entered cells are nulled and cleared, then the final step becomes the
                // entries. The assignment changes only this method's parameter, so the redraw and
                // the cursor choice below use the returned list.
                eq = Myclass.eq_frac_copy(mylist1.get(mylist1.size() - 1), eq);

                //display
                textView1.SetParams(textView1.getPaint(), eq, true, Num_array, num_sys_id);
                textView1.invalidate();

                //make ready to new edit
                //if whole number is empty, set cursor to deno
                if (eq.get(0)[0].equals("")) this.n0_u1_d2_s3 = 2;
                else this.n0_u1_d2_s3 = 0;
                return;
            }

            // Reached only when Show_frac_steps returned null.
            Myclass.Show_message(mycon, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);

        } catch (Exception e) {
            //show error message
            Myclass.Show_message(mycon, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
            return;
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_mene, menu);

        try {
            // The spinning star replaces the plain menu icon only while rating is not unlocked.
            if (!Myclass.Get_rate_unlock(requireActivity())) {

                final MenuItem menu_rate = menu.findItem(R.id.menu_star);

                // One full turn about the image centre every 2 seconds, repeated until the
                // animation is cleared.
                rotate = new RotateAnimation(0, 360
                        , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Sizes are dp scaled by density. At density 2.0 the image is 96 px square with 16
                // px padding.
                final int padding = (int) (8 * MyApp.density);
                myimage.setPadding(padding, padding, padding, padding);
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (48 * MyApp.density), (int) (48 * MyApp.density)));

                // Tapping stops the spin, drops the image and restores the plain menu item before
                // asking for a rating.
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            //remove animation
                            if (rotate != null)
                                rotate = null;
                            if (myimage != null)
                                myimage.clearAnimation();
                            if (myimage != null)
                                myimage = null;
                            //make icon empty
                            menu_rate.setActionView(null);
                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception e) {
                        }
                    }
                });
                menu_rate.setActionView(myimage);

                //make animation
                myimage.startAnimation(rotate);
            }
        } catch (Exception e) {
        }

        //super
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            int itemId = item.getItemId();
            // Each screen choice replaces content_frame and adds a back stack entry, so Back
            // returns here.
            if (itemId == R.id.menu_num_sys) {
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                return true;
            }
            if (itemId == R.id.menu_decimal) {
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new DecimalPlacesFraq()).addToBackStack(null).commit();
                return true;
            }
            // Same rating request as tapping the spinning star.
            if (itemId == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            }
            if (itemId == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Every cell is set to null before the list is cleared, so any other holder of these String[]
     * arrays also sees null cells. A null list is skipped, and errors are swallowed.
     */
    private void eq_dipose(ArrayList<String[]> myeq) {
        if (myeq != null) {
            try {
                for (int i = 0; i < myeq.size(); i++) {
                    for (int j = 0; j < myeq.get(i).length; j++)
                        myeq.get(i)[j] = null;
                }

                myeq.clear();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each step list is disposed with eq_dipose, then the outer list is dropped so the next solve
     * builds a new one.
     */
    private void mylist_dispose() {
        try {
            if (mylist1 != null) {
                for (int i = 0; i < mylist1.size(); i++) {
                    if (mylist1.get(i) != null) eq_dipose(mylist1.get(i));
                }
                mylist1.clear();
                mylist1 = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {

        try {
            //mylist before eq
            mylist_dispose();

            // eq is emptied but kept. When the view is recreated, onViewCreated clears it again
            // and adds a fresh blank entry.
            eq_dipose(eq);

            //stop animation
            if (rotate != null)
                rotate = null;
            if (myimage != null)
                myimage.clearAnimation();
            if (myimage != null)
                myimage = null;

        } catch (Exception e) {
        }

        //call super
        super.onDestroyView();
    }
}
