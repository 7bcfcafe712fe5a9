/*
 * Fills a list with rows that each show a 1-based number beside one of the given strings, with the
 * number's background tinted from the colors_list resource.
 */
package hosy.learnMath;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ServiceItemsAdapter extends BaseAdapter {
    private final Context context;
    private final String[] listitem;
    private final int[] colors_list;

    public ServiceItemsAdapter(Context context, String[] listitem){
        this.context = context;
        this.listitem = listitem;
        // Colors are looked up by position, so the resource array needs at least as many entries
        // as listitem, or getView fails with an index error.
        colors_list = context.getResources().getIntArray(R.array.colors_list);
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
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.customlistview_layout, parent, false);
        TextView txtView1= convertView.findViewById(R.id.txt);
        TextView txtView0= convertView.findViewById(R.id.txt0);
        txtView1.setText(listitem[position]);
        txtView0.setText(String.valueOf(position+1));
        ((GradientDrawable)txtView0.getBackground()).setColor(colors_list[position]);
        Myclass.SetTextSize(txtView1, MyApp.font_size);
        Myclass.SetTextSize(txtView0, MyApp.font_size);
        return convertView;
    }
}
