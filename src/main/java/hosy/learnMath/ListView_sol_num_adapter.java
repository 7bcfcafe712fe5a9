/*
 * Shows the rows of a worked number solution in a ListView, using the same pattern as the fraction
 * adapter. Each row draws its entry of listitem with DrawNumTextView, and the row's icon passes
 * that row's myexplain code to get_explian, which opens a Myclass message. getView rebinds the
 * size, colour, content and listener on every call because the ListView recycles rows.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ListView_sol_num_adapter extends BaseAdapter {

    private final int num_sys_id;
    private final Context context;
    private final ArrayList<ArrayList<String[]>> listitem;
    private final String[] Num_array;
    /**
     * Read by row position; if a tapped row's position is out of range, the lookup throws, the
     * exception is caught, and no dialog appears.
     */
    private final ArrayList<Integer> myexplain;

    public ListView_sol_num_adapter(ArrayList<Integer> myexplain, Context context, ArrayList<ArrayList<String[]>> listitem, int num_sys_id, String[] Num_array) {
        this.context = context;
        this.listitem = listitem;
        this.num_sys_id = num_sys_id;
        this.Num_array = Num_array;
        this.myexplain = myexplain;
    }

    @Override
    public int getCount() {

        return listitem.size();
    }

    @Override
    public Object getItem(int position) {

        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflates only when no recycled row is supplied; otherwise the existing view is
            // rebound.
            if (view == null) {
                view = inflater.inflate(R.layout.listview_num_layout, parent, false);
            }

            ImageView imageview1 = view.findViewById(R.id.imageview1);
            // A ninth of the screen width in pixels; for example, 1080 px / 9 gives a 120 px
            // square icon.
            imageview1.getLayoutParams().width = (int) (MyApp.density * MyApp.scr_width_dp / 9f);
            imageview1.getLayoutParams().height = (int) (MyApp.density * MyApp.scr_width_dp / 9f);

            final DrawNumTextView textView = view.findViewById(R.id.textview1);
            Myclass.SetTextSize(textView, MyApp.font_size + 4);

            // Only the first row uses myred; every other row uses alert_text_color with the same
            // SetParams call.
            if (position == 0) {
                textView.setTextColor(context.getResources().getColor(R.color.myred));
                textView.SetParams(textView.getPaint(), listitem.get(position), true, Num_array, num_sys_id);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.alert_text_color));
                textView.SetParams(textView.getPaint(), listitem.get(position), true, Num_array, num_sys_id);
            }

            // Set on every bind so a recycled row reports its current position.
            imageview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        get_explian(myexplain.get(position));
                    } catch (Exception ex) {
                    }
                }
            });


        return view;
    }

    /**
     * Handles codes 0 to 8: codes 1, 2 and 3 show text with an illustration, the others a plain
     * message, and any other value opens no dialog.
     */
    public void get_explian(int x) {

        switch (x) {

            case 0: {
                Myclass.Show_message(context, "", MyApp.Math_operation);
                break;
            }

            case 1: {
                String s;
                s = MyApp.The_exponent_of_the_number_was_calculated + "\n" + MyApp.For_example;
                Myclass.Show_message_with_images(context, s, R.drawable.ic_power);
                break;
            }

            case 2: {
                String s;
                s = MyApp.The_factorial_of_the_number_was_calculated + "\n" + MyApp.For_example;
                Myclass.Show_message_with_images(context, s, R.drawable.ic_factorial);
                break;
            }

            case 3: {
                String s;
                s = MyApp.The_absolute_value_of_the_number_was_calculated + "\n" + MyApp.For_example;
                Myclass.Show_message_with_images(context, s, R.drawable.ic_abs_e);
                break;
            }

            case 4: {
                Myclass.Show_message(context, "", MyApp.The_square_root_of_the_number_was_calculated);
                break;
            }

            case 5: {
                Myclass.Show_message(context, "", MyApp.One_multiplication_operation_was_calculated);
                break;
            }

            case 6: {
                Myclass.Show_message(context, "", MyApp.One_division_operation_was_calculated);
                break;
            }

            case 7: {
                Myclass.Show_message(context, "", MyApp.One_addition_operation_was_calculated);
                break;
            }

            case 8: {
                Myclass.Show_message(context, "", MyApp.One_subtraction_operation_was_calculated);
                break;
            }
        }
    }

}
