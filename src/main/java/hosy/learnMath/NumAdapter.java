/*
 * Supplies the labels and cell views for a 24-key calculator keypad grid. Positions 0–9 hold digit
 * labels, each built by passing its index and Num_array to Myclass.Get_trans_num. Position 10
 * holds the decimal point, which also takes num_sys_id into account. Positions 11–18 hold
 * operator, clear and backspace symbols. Positions 19–23 store empty strings, and getView draws
 * their labels itself.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class NumAdapter extends BaseAdapter {
    /**
     * The array index is both the item id and the key that getView switches on, so entries must
     * stay in this order.
     */
    private final String[] listitem;

    private final Context context;
    public NumAdapter(Context context, String[] Num_array, int num_sys_id) {
        this.context = context;
        // Moving any entry shifts later positions away from the hard-coded cases 19–23 in getView.
        this.listitem = new String[]{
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
                "+",
                "-",
                "×", //乘号
                "÷", //除号
                "=",
                "±",
                "c", //c清零
                "←", //backspace
                "", //平方
                "", //x^y
                "", //绝对值
                "", //平方根
                ""  //阶乘
                };}

    @Override
    public int getCount() {
        return listitem.length;
    }
    @Override
    public Object getItem(int position) {
        return listitem[position];
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when no recycled one is given. attachToRoot is false so the grid
        // can attach the returned view itself.
        if (convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.gridview_layout,parent,false);
        }
        DrawNumKeyBoard textview = convertView.findViewById(R.id.textview);
        // Every key starts at 1.3× the app font size; for example, 20 becomes 26. Cases 19–23
        // reset it to the plain size, and because the size is set on each call, recycled views
        // never keep a stale one.
        Myclass.SetTextSize(textview, (float) (MyApp.font_size*1.3));

        // Cases 19 and 20 draw a base with a superscript through draw_power. Cases 21–23 set fixed
        // text.
        switch (position){
        case 19://平方
        Myclass.draw_power(textview,"x","2");
        Myclass.SetTextSize(textview, MyApp.font_size);
        break;

        case 20: //x^y
                Myclass.draw_power(textview, "x", "y");
                Myclass.SetTextSize(textview, MyApp.font_size);
                break;

            case 21: //绝对值 |x|
                Myclass.SetTextSize(textview, MyApp.font_size);
                textview.setText("|x|");
                break;

            case 22: //平方根
                Myclass.SetTextSize(textview, MyApp.font_size);
                textview.setText("√x");
                break;

            case 23: //阶乘
                Myclass.SetTextSize(textview, MyApp.font_size);
                textview.setText("x!");
                break;

            // Positions 0–18 show their stored label.
            default:
                textview.setText(listitem[position]);
        }

        return convertView;
    }
}
