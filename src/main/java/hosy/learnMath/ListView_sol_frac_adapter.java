/*
 * Shows the rows of a worked fraction solution in a ListView. Each row draws one entry of listitem
 * through DrawFracTextView and shows a tappable info icon. myexplain is read in parallel with
 * listitem by position to give each row an explanation code, which get_explian turns into a plain
 * or illustrated message through Myclass. Because the ListView recycles rows, getView reapplies
 * the size, colour, content and click handler on every bind.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ListView_sol_frac_adapter extends BaseAdapter {

    private final int num_sys_id;
    private final Context context;
    /**
     * The row count comes from this list; each element is passed unchanged to SetParams as that
     * row's content.
     */
    private final ArrayList<ArrayList<String[]>> listitem;
    private final String[] Num_array;
    /**
     * Indexed by row position; a row with no entry here shows nothing when tapped, because the
     * lookup throws and the exception is caught.
     */
    private final ArrayList<Integer> myexplain;

    public ListView_sol_frac_adapter(ArrayList<Integer> myexplain, Context context, ArrayList<ArrayList<String[]>> listitem, int num_sys_id, String[] Num_array) {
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

            // Inflates only when the ListView passes no recycled row; otherwise the old view is
            // rebound below.
            if (view == null) {
                view = inflater.inflate(R.layout.listview_frac_layout, parent, false);
            }

            ImageView imageview1 = view.findViewById(R.id.imageview1);
            // The icon is a ninth of the screen width in pixels; for example, 360 dp at density
            // 3.0 gives 1080 / 9 = 120 px square.
            imageview1.getLayoutParams().width = (int) (MyApp.density * MyApp.scr_width_dp / 9f);
            imageview1.getLayoutParams().height = (int) (MyApp.density * MyApp.scr_width_dp / 9f);

            final DrawFracTextView textView = view.findViewById(R.id.textview1);
            Myclass.SetTextSize(textView, MyApp.font_size + 4);

            // The first row is drawn in myred and every later row in alert_text_color; both
            // branches pass the same content to SetParams.
            if (position == 0) {
                textView.setTextColor(context.getResources().getColor(R.color.myred));
                textView.SetParams(textView.getPaint(), listitem.get(position), true, Num_array, num_sys_id);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.alert_text_color));
                textView.SetParams(textView.getPaint(), listitem.get(position), true, Num_array, num_sys_id);
            }

            // The listener is replaced on each bind so that a recycled view uses its current
            // position, not the one it was created with.
            imageview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        get_explian(myexplain.get(position));
                    } catch (Exception ignored) {
                    }
                }
            });


        return view;
    }

    /**
     * Maps an explanation code to a dialog. Codes 0 to 13 are handled: 4, 6, 9, 11 and 13 share
     * one message, 8 and 12 share another, and 3, 5 and 7 add an illustration. Any other value
     * shows nothing.
     */
    public void get_explian(int x) {

        switch (x) {

            case 0: {
                Myclass.Show_message(context, "", MyApp.Math_operation);
                break;
            }

            case 1: {
                Myclass.Show_message(context, "", MyApp.Transfer_the_minus_sign_for_numbers);
                break;
            }

            case 2: {
                // Only this case appends literal examples to the localized text, one per line.
                String s = MyApp.Convert_a_number_to_a_fraction + "\n" + MyApp.For_example + "\n" + "3=>3/1" + "\n" + "4=>4/1" + "\n" + "5=>5/1";
                Myclass.Show_message(context, "", s);
                break;
            }

            case 3: {
                String s = MyApp.Convert_a_mixed_fraction_to_a_regular_fraction + "\n" + MyApp.For_example;
                Myclass.Show_message_with_images(context, s, R.drawable.ic_explain_3);
                break;
            }

            case 4: {
                Myclass.Show_message(context, "", MyApp.Result_of_the_previous_operation);
                break;
            }

            case 5: {
                String s = MyApp.Simplify_the_fraction + "\n" + MyApp.For_example;
                Myclass.Show_message_with_images(context, s, R.drawable.ic_explain_5);
                break;
            }

            case 6: {
                Myclass.Show_message(context, "", MyApp.Result_of_the_previous_operation);
                break;
            }

            case 7: {
                String s = MyApp.Turn_the_division_into_multiplication_by_turning_the_second_fraction_upside_down + "\n" + MyApp.For_example;
                Myclass.Show_message_with_images(context, s, R.drawable.ic_explain_7);
                break;
            }

            case 8: {
                Myclass.Show_message(context, "", MyApp.Merge_the_fractions);
                break;
            }

            case 9: {
                Myclass.Show_message(context, "", MyApp.Result_of_the_previous_operation);
                break;
            }

            case 10: {
                Myclass.Show_message(context, "", MyApp.Find_the_least_common_denominator);
                break;
            }

            case 11: {
                Myclass.Show_message(context, "", MyApp.Result_of_the_previous_operation);
                break;
            }

            case 12: {
                Myclass.Show_message(context, "", MyApp.Merge_the_fractions);
                break;
            }

            case 13: {
                Myclass.Show_message(context, "", MyApp.Result_of_the_previous_operation);
                break;
            }
        }
    }

}
