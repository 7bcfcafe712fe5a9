/*
 * Runs a keypad calculator for real numbers whose expression lives in one TextView, written in the
 * digits of the user's numeral system. The text takes the form "a", "a op " or "a op b", with one
 * space on each side of the operator. Most handlers convert it to Western digits through Myclass,
 * split it on spaces, work on the last operand and write it back in native digits. The grid
 * position of the pressed key picks the action. Once an expression has both operands, it is handed
 * to Myclass.Get_array_of_string_Decimal together with the pending operation. The options menu
 * opens the decimal-places and numeral-system screens.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SumRealNumFraq extends Fragment {

    /**
     * Numeral-system id read from Myclass in onViewCreated; with ids 1 and 7, a right-to-left mark
     * is put in front each time the text is rewritten.
     */
    int num_sys_id;
    GridView gridview2;
    String[] Num_array;
    char[] math_symbols;
    String[] math_operations;
    TextView textView1;
    /**
     * Operator chosen by the last operator key, with its padding spaces, or an empty string from
     * position 20; it is passed on to Fill_gridview.
     */
    String next_myoperation = null;
    String temp_myequ = null;
    View grid_item_view = null;
    RotateAnimation rotate = null;
    ImageView myimage = null;

    public static SumRealNumFraq newInstance(String param1, String param2) {
        SumRealNumFraq fragment = new SumRealNumFraq();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.real_num1_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        float font_size = MyApp.font_size;
        GridView gridview1 = view.findViewById(R.id.gridview1);
        textView1 = view.findViewById(R.id.sum_txt);
        Myclass.SetTextSize(textView1, font_size + 10);
        ((MainActivity) view.getContext()).Set_title("");

        // Each operator string has a space on each side. Because of that padding, other code can
        // find operands by splitting on spaces, and backspace can remove a whole operator as three
        // characters.
        math_symbols = new char[]{'+', '-', '÷', '×'};
        math_operations = new String[]{" + ", " - ", " ÷ ", " × "};

        num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext());
        gridview1.setAdapter(new RealNumKeyBoardAdapter(view.getContext(), Num_array, num_sys_id));
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item_view, int position, long id) {
                // Positions 0–9 append the grid item's text, 10 adds a decimal point, 11 changes
                // the sign, 12 squares, 13 takes the root, 14 clears, 15 deletes, 16–19 are
                // operators, and 20 passes the expression on with no operator.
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
                        try {
                            // The grid item is appended and the whole string is reformatted by
                            // Myclass.equalChars; an exception only shows an error message and
                            // leaves the text as it was.
                            String s = "" + textView1.getText() + gridview1.getItemAtPosition(position);
                            textView1.setText(Myclass.equalChars(s));
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    case 10:
                        try {
                            // Empty text, or text ending in an operator's trailing space, gets
                            // "0.", so "5 + " becomes "5 + 0.". Otherwise one point is appended,
                            // unless the text already ends in '.' or ','.
                            if (textView1.getText().length() == 0) {
                                textView1.setText("0.");
                            } else {
                                if (textView1.getText().charAt(textView1.getText().length() - 1) == ' ') {
                                    textView1.setText(textView1.getText() + "0.");

                                } else {
                                    if (textView1.getText().charAt(textView1.getText().length() - 1) == '.' || textView1.getText().charAt(textView1.getText().length() - 1) == ',') {
                                        // This break leaves the switch, so the native-digit
                                        // rewrite below is skipped and the text stays unchanged.
                                        break;
                                    }
                                    textView1.setText(textView1.getText() + ".");
                                }
                            }
                            textView1.setText(Myclass.Get_trans_num_str_native(String.valueOf(textView1.getText()), Num_array, num_sys_id));
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    case 11:
                        try {
                            textView1.setText(Update_sign(view.getContext(), String.valueOf(textView1.getText())));//تغییر نشانه منفی یا مثبت
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    case 12:
                        try {
                            Handle_square(view.getContext(), textView1, num_sys_id, Num_array);
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    case 13:
                        try {
                            Handle_root(view.getContext(), textView1, num_sys_id, Num_array);
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    case 14:
                        try {
                            // Clears the expression and, if a secondary grid is set, removes its
                            // adapter.
                            textView1.setText(null);
                            if (gridview2 != null) {
                                gridview2.setAdapter(null);
                            }
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    case 15:
                        try {
                            if (textView1.getText().length() != 0) {
                                // A trailing space means the text ends in a padded operator, so
                                // three characters (space, symbol, space) are removed; otherwise
                                // only one is. For example "12 + " becomes "12", and "12" becomes
                                // "1".
                                if (textView1.getText().charAt(textView1.getText().length() - 1) == ' ') {
                                    textView1.setText(textView1.getText().subSequence(0, textView1.getText().length() - 3));
                                } else {
                                    textView1.setText(textView1.getText().subSequence(0, textView1.getText().length() - 1));
                                }
                            }
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                        try {
                            if (textView1.getText().length() == 0) {
                                break;
                            }
                            // A dangling decimal separator ('.' or '٫') is removed before an
                            // operator is added, so "3." becomes "3".
                            if (textView1.getText().charAt(textView1.getText().length() - 1) == '.' || textView1.getText().charAt(textView1.getText().length() - 1) == '٫') {
                                textView1.setText(String.valueOf(textView1.getText()).substring(0, textView1.getText().length() - 1));
                            }
                            // If the text already ends in an operator, the key only swaps that
                            // operator and nothing more happens.
                            if (Replace_operation(view.getContext(), math_operations, " " + gridview1.getItemAtPosition(position) + " ", textView1, Num_array, num_sys_id)) {

                                break;
                            }

                            // Otherwise the padded operator and the pressed key are remembered,
                            // and Fill_gridview either appends the operator to a single number or
                            // passes a complete expression on.
                            next_myoperation = " " + gridview1.getItemAtPosition(position) + " ";
                            grid_item_view = item_view;
                            Fill_gridview(view.getContext(), gridview2, grid_item_view, textView1, num_sys_id, next_myoperation, Num_array);
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    case 20:
                        try {
                            if (textView1.getText().length() == 0) {
                                break;
                            }
                            // With an empty operation, a single number is only rewritten, while a
                            // complete "a op b" is still passed to
                            // Myclass.Get_array_of_string_Decimal.
                            next_myoperation = "";
                            grid_item_view = item_view;
                            Fill_gridview(view.getContext(), gridview2, grid_item_view, textView1, num_sys_id, next_myoperation, Num_array);
                        } catch (Exception e) {
                            Myclass.Show_message(view.getContext(), MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                        }
                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * Replaces the last operand with the result of Myclass.rounded_sqrt, working in Western digits
     * and writing the result back in native digits. It acts only when the text ends in a digit.
     * For "a op b" it splits on spaces and roots only b, so "2 + 9" becomes "2 + " followed by the
     * root of "9". A negative operand shows a message and leaves the text unchanged.
     */
    public void Handle_root(Context context, TextView textView1, int num_sys_id, String[] Num_array) {
        String s = null;
        try {
            String str = String.valueOf(textView1.getText());
            if (str.length() > 0) {
                str = Myclass.Get_trans_num_str_eng(str, Num_array);
                if (Character.isDigit(str.charAt(str.length() - 1))) {
                    if (str.contains(" ")) {
                        String[] array = str.split(" ");
                        if (Double.parseDouble(array[2]) < 0) {
                            Myclass.Show_message(context, MyApp.Error, MyApp.There_is_no_root_if_the_number_is_negative);
                            return;
                        } else {
                            s = array[0] + " " + array[1] + " " + Myclass.rounded_sqrt(array[2], context);
                        }
                    } else {
                        if (Double.parseDouble(str) < 0) {
                            Myclass.Show_message(context, MyApp.Error, MyApp.There_is_no_root_if_the_number_is_negative);
                            return;
                        } else {
                            s = Myclass.rounded_sqrt(str, context);
                        }
                    }
                    textView1.setText(Myclass.Get_trans_num_str_native(s, Num_array, num_sys_id));
                    // For numeral systems 1 and 7, U+200F, the right-to-left mark, is put in front
                    // of the rewritten text.
                    if (num_sys_id == 1 || num_sys_id == 7) {
                        textView1.setText("\u200f" + textView1.getText());
                    }
                }
            }
        } catch (Exception e) {
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
    }

    /**
     * Squares the last operand in the same way as Handle_root: only when the text ends in a digit,
     * and only b in "a op b". Any exception shows an error message.
     */
    public void Handle_square(Context context, TextView textView1, int num_sys_id, String[] Num_array) {
        String s = null;
        double value = 0;
        long scaled;
        double scale;
        try {
            String str = String.valueOf(textView1.getText());
            if (str.length() > 0) {
                str = Myclass.Get_trans_num_str_eng(str, Num_array);
                if (Character.isDigit(str.charAt(str.length() - 1))) {
                    if (str.contains(" ")) {
                        String[] array = str.split(" ");
                        value = Math.pow(Double.parseDouble(array[2]), 2);
                        // Truncate to the configured decimal places
                        scaled = (long) (value * Myclass.Get_decimal_places_num(context));
                        scale = Myclass.Get_decimal_places_num(context);
                        // The cast to long drops the fraction toward zero. If
                        // Get_decimal_places_num returned 100, 1.23 squared (1.5129) would give
                        // 151, and 151 / 100 = 1.51. A square too large for a long saturates at
                        // Long.MAX_VALUE in the cast.
                        value = scaled / scale;
                        // Whole results are printed without ".0", so 3 squared shows "9" rather
                        // than "9.0".
                        if ((long) value == value) {
                            s = array[0] + " " + array[1] + " " + (long) value;
                        } else {
                            s = array[0] + " " + array[1] + " " + value;
                        }
                    } else {
                        value = Math.pow(Double.parseDouble(str), 2);
                        // Truncate to the configured decimal places
                        scaled = (long) (value * Myclass.Get_decimal_places_num(context));
                        scale = Myclass.Get_decimal_places_num(context);
                        value = scaled / scale;

                        if ((long) value == value) {
                            s = String.valueOf((long) value);
                        } else {
                            s = String.valueOf(value);
                        }

                    }
                    textView1.setText(Myclass.Get_trans_num_str_native(s, Num_array, num_sys_id));
                    if (num_sys_id == 1 || num_sys_id == 7) {
                        textView1.setText("\u200f" + textView1.getText());
                    }
                }
            }
        } catch (Exception e) {
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
    }

    /**
     * Adds the pending operation, or passes a finished expression on. The text is converted to
     * Western digits and a trailing '.' is removed. A single number (no space) gets the operation
     * appended, so "7" with " × " becomes "7 × ". Text ending in a digit after an operator, such
     * as "7 × 2", goes to Myclass.Get_array_of_string_Decimal with the secondary grid, the key
     * view and the next operation. Text ending in an operator is left alone.
     */
    public void Fill_gridview(Context context, GridView gridview2, View myview, TextView textView1, int num_sys_id, String next_myoperation, String[] Num_array) {
        try {
            String myequ = String.valueOf(textView1.getText());
            temp_myequ = myequ;
            if (myequ.length() > 0) {
                myequ = Myclass.Get_trans_num_str_eng(myequ, Num_array);
                if (myequ.charAt(myequ.length() - 1) == '.') {
                    myequ = myequ.substring(0, myequ.length() - 1);
                }

                if (!myequ.contains(" ")) {//عملیات زمانی انجام پذیر خواهد بود که عثداد قبلا یک عملیات دیگر نداشته باشد
                    textView1.setText(Myclass.Get_trans_num_str_native(myequ + next_myoperation, Num_array, num_sys_id));
                    if (num_sys_id == 1 || num_sys_id == 7) {
                        textView1.setText("\u200f" + textView1.getText());
                    }
                } else {
                    if (myequ.charAt(myequ.length() - 1) != ' ') {
                        Myclass.Get_array_of_string_Decimal(myequ, gridview2, context, myview, textView1, next_myoperation, Num_array, num_sys_id);
                    }
                }
            }
        } catch (Exception e) {
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
    }

    /**
     * Changes the sign of the number being typed and returns the new text for the caller to show.
     * Empty text becomes "-", and a trailing '-' is removed. Otherwise the text is split on
     * spaces. One token has its minus added or removed ("5" to "-5" and back). Two tokens, as from
     * "5 + " because split drops the trailing empty part, start a negative second operand ("5 +
     * -"). Three tokens flip the sign of b, so "5 + 3" becomes "5 + -3".
     */
    public String Update_sign(Context context, String mytext) {
        try {
            if (mytext.length() == 0) {
                mytext = "-";
            } else {
                if (mytext.charAt(mytext.length() - 1) == '-') {
                    mytext = mytext.substring(0, mytext.length() - 1);
                } else {        //ضرب عدد در منفی یک
                    String[] mystring = mytext.split(" ");
                    if (mystring.length == 1) {
                        if (mytext.contains("-")) {
                            mytext = mytext.replace("-", "");
                        } else {
                            mytext = "-" + mytext;
                        }
                    } else if (mystring.length == 2) {
                        mytext = mytext + "-";
                    } else if (mystring.length == 3) {
                        if (mystring[2].contains("-")) {
                            mystring[2] = mystring[2].replace("-", "");
                        } else {
                            mystring[2] = "-" + mystring[2];
                        }
                        mytext = Myclass.join_array(mystring, " ");
                    }
                }
            }
        } catch (Exception e) {
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
        return mytext;
    }

    /**
     * Returns false when the text ends in a digit, so the caller goes on to add an operator.
     * Otherwise it finds the first entry of math_operations in the Western-digit text and replaces
     * it in the displayed text with the new operator, so "4 + " with " × " becomes "4 × ", and
     * returns true. With no operator found, as with a lone "-", it also returns false.
     */
    public boolean Replace_operation(Context context, String[] math_operations, String myoperation, TextView textView1, String[] Num_array, int num_sys_id) {
        try {
            String mytext = String.valueOf(textView1.getText());
            mytext = Myclass.Get_trans_num_str_eng(mytext, Num_array);
            if (Character.isDigit(mytext.charAt(mytext.length() - 1))) {
                return false;
            }
            for (int z = 0; z < math_operations.length; z++) {
                if (mytext.contains(math_operations[z])) {
                    textView1.setText(String.valueOf(textView1.getText()).replace(math_operations[z], myoperation));
                    if (num_sys_id == 1 || num_sys_id == 7) {
                        textView1.setText("\u200f" + textView1.getText());
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
            return false;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_mene, menu);
        try {
            // Only while Myclass reports the rating as not unlocked, the star item's action view
            // becomes a 48 dp image that spins a full turn every 2000 ms without end, with 8 dp
            // padding; the sizes are scaled by MyApp.density.
            if (Myclass.Get_rate_unlock(requireActivity())==false) {
                MenuItem menu_rate = menu.findItem(R.id.menu_star);

                rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);
                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int padding = (int) (8 * MyApp.density);
                myimage.setPadding(padding, padding, padding, padding);
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (48 * MyApp.density), (int) (48 * MyApp.density)));
                // Tapping the spinning star stops the animation, drops it, restores the plain menu
                // item and calls Myclass.request_stars.
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if(rotate!=null){rotate=null;}
                            if(myimage!=null){myimage.clearAnimation();}
                            if(myimage!=null){myimage = null;}
                            menu_rate.setActionView(null);
                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception ee) {
                        }
                    }
                });
                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }
        } catch (Exception w) {
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The settings screens are added to the back stack so Back returns to the calculator,
            // while star and share go through Myclass. Exceptions are swallowed and fall through
            // to the superclass.
            if (id == R.id.menu_decimal) {
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new DecimalPlacesFraq()).addToBackStack(null).commit();
                return true;
            } else if (id == R.id.menu_setting) {
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                return true;
            } else if (id == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            } else if (id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            }
        } catch (Exception s) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        try {
            // Drops the references to view-bound objects and stops the star animation, so they are
            // not held once the view is gone.
            if (math_operations != null) { math_operations=null; }
            if (math_symbols != null) { math_symbols=null; }
            if (gridview2 != null) { gridview2=null; }
            if (Num_array != null) { Num_array=null; }
            if (textView1 != null) { textView1=null; }
            if (next_myoperation != null) { next_myoperation=null; }
            if (temp_myequ != null) { temp_myequ=null; }
            if (rotate != null) { rotate=null; }
            if(myimage!=null){myimage.clearAnimation();}
            if(myimage!=null){myimage = null;}
        } catch (Exception ee) {
        }
        super.onDestroyView();
    }
}
