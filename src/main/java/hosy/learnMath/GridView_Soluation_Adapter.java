package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows the cells of a solution grid and underlines the rows that need it.
 */
public class GridView_Soluation_Adapter extends BaseAdapter {

    private final Context context;

    private final String[] listitem;
    private final String[] new_Flag_array;
    private final String myoperation;
    private final int colmns;//عرض
    private final int gridrows;//طول

    public GridView_Soluation_Adapter(Context context, String[] listitem, int colmns, String myoperation, String[] new_Flag_array) {
        this.context = context;
        this.listitem = listitem;
        this.colmns = colmns;
        // Integer division, so colmns must not be zero and listitem is read row by row. For
        // example, 20 items in 4 columns give 5 rows.
        this.gridrows = listitem.length / colmns;
        this.myoperation = myoperation;
        this.new_Flag_array = new_Flag_array;
    }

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

    // create or reuse a cell view for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview2_layout, parent, false);
        }

        //get easy view
        TextView textview = convertView.findViewById(R.id.textview1);

        //Font size
        {
            // Grid text is 1.5 times the app font, e.g. 16 becomes 24.
            final double myfont = MyApp.font_size * 1.5;
            //Set font
            Myclass.SetTextSize(textview, (float) myfont);
        }

        textview.setText(listitem[position]);
        // A recycled cell may still carry another cell's underline.
        textview.setBackgroundResource(0);

        // For operations other than ÷, underlines depend only on position. With 4 columns and 5
        // rows, cells 4 to 7 and 12 to 15 are underlined. The second rule needs more than 3 rows.
        if (!myoperation.equals("÷")) {
            //underline the second row
            if (position >= colmns && position < colmns * 2)
                textview.setBackgroundResource(R.drawable.xm_underline);
            //underline the row before the last one
            if (gridrows > 3 && position >= listitem.length - colmns * 2 && position < listitem.length - colmns)
                textview.setBackgroundResource(R.drawable.xm_underline);
        } else {
            // For ÷ the flag array is read cell by cell and must be at least as long as listitem.
            // "1" and "2" pick the two underline styles; any other value leaves no underline.
            if (new_Flag_array[position].equals("1"))
                textview.setBackgroundResource(R.drawable.xm_underline);
            else if (new_Flag_array[position].equals("2"))
                textview.setBackgroundResource(R.drawable.xm_underlinediv);
        }

        return convertView;
    }

}
