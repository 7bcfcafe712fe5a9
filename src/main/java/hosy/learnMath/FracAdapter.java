/*
 * Feeds a grid of keypad keys whose labels are built once, using the chosen numeral digits, and
 * are drawn in DrawNumKeyBoard cells from gridview_layout.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class FracAdapter extends BaseAdapter {

    private final Context context;
    private final String[] listitem;

    /**
     * Digits 0 to 9 come from Myclass.Get_trans_num with Num_array. They are followed by ?, ±, two
     * blank slots drawn as arrow icons, c, ←, the four operators and =, giving 21 keys; num_sys_id
     * is not used.
     */
    public FracAdapter(Context context, String[] Num_array, @SuppressWarnings("unused")int num_sys_id) {

        this.context = context;
        listitem = new String[] {Myclass.Get_trans_num(0, Num_array), Myclass.Get_trans_num(1, Num_array), Myclass.Get_trans_num(2, Num_array),
                Myclass.Get_trans_num(3, Num_array), Myclass.Get_trans_num(4, Num_array), Myclass.Get_trans_num(5, Num_array),
                Myclass.Get_trans_num(6, Num_array), Myclass.Get_trans_num(7, Num_array), Myclass.Get_trans_num(8, Num_array),
                Myclass.Get_trans_num(9, Num_array), "?", "±", "", "", "c", "←", "+", "-", "×", "÷", "="};
    }

    @Override
    public int getCount(){
        return listitem.length;
    }

    @Override
    public Object getItem(int position){
        // Returns the key label, which is an empty string for the two icon keys.
        return listitem[position];
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View myView, ViewGroup parent) {
        // A recycled cell is reused, and only a missing one is inflated.
        if (myView == null) {

            myView = LayoutInflater.from(context).inflate(R.layout.gridview_layout, parent, false);
        }

        DrawNumKeyBoard tv = myView.findViewById(R.id.textview);
        Myclass.SetTextSize(tv, MyApp.font_size + 10);

        // Positions 12 and 13 show up and down icons; every other key shows its text. A recycled
        // view may hold the other kind, so both are set each time.
        switch (position) {
            case 12:
                tv.setText("");
                tv.SetParams(tv.getPaint(), true, R.drawable.ic_up);
                break;
            case 13:
                tv.setText("");
                tv.SetParams(tv.getPaint(), true, R.drawable.ic_down);
                break;
            default:
                tv.SetParams(tv.getPaint(), false, 0);
                tv.setText(listitem[position]);
            break;
        }

        return myView;
    }
}
