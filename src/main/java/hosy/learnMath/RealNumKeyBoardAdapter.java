/*
 * Supplies the 21 labels of the calculator keypad in a fixed order that the fragment's click
 * handler relies on by position. The order is digits 0 to 9 in the chosen numeral system, then
 * decimal point, sign, square, root, clear, backspace, four operators and equals. Each cell draws
 * its label in a DrawTextView, except the square key, which has an empty label and is drawn as x
 * with a superscript 2.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class RealNumKeyBoardAdapter extends BaseAdapter{

    private final Context context;
    private final String[] listitem;

    public RealNumKeyBoardAdapter(Context context, String[] Num_array, int num_sys_id){
        this.context = context;
        // Order matters: index 18 is "×" and 19 is "÷", and the fragment pads these labels with
        // spaces and uses them as the operators written into the expression.
        this.listitem=new String[]{
                Myclass.Get_trans_num(0,Num_array),
                Myclass.Get_trans_num(1,Num_array),
                Myclass.Get_trans_num(2,Num_array),
                Myclass.Get_trans_num(3,Num_array),
                Myclass.Get_trans_num(4,Num_array),
                Myclass.Get_trans_num(5,Num_array),
                Myclass.Get_trans_num(6,Num_array),
                Myclass.Get_trans_num(7,Num_array),
                Myclass.Get_trans_num(8,Num_array),
                Myclass.Get_trans_num(9,Num_array),
                Myclass.Get_trans_num_str_native(".",Num_array,num_sys_id),
                "±",
                "",
                "√",
                "c",
                "←",
                "+",
                "-",
                "×",
                "÷",
                "=",
        };
    }
    public int getCount() {
        return listitem.length;
    }
    public Object getItem(int position) {
        return listitem[position];
    }
    public long getItemId(int position) {
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when the grid has no view to recycle.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_layout_old, parent, false);
        DrawTextView textview = convertView.findViewById(R.id.textview);
        Myclass.SetTextSize(textview,(float) (MyApp.font_size*1.3));
        // The square key is drawn by Myclass.draw_power at the base font size, smaller than the
        // 1.3 times size of the other keys.
        if (position ==12){
            textview.SetParameters(textview.getPaint(),0);
            Myclass.draw_power(textview,"x","2");
            Myclass.SetTextSize(textview,MyApp.font_size);
        }else {
            textview.SetParameters(textview.getPaint(),0);
            textview.setText(listitem[position]);
        }
        return convertView;
    }
}
