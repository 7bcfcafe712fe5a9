/*
 * Shows each string of an array as one text row, using the app-wide font size.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class VideoAdapter extends BaseAdapter {
    private final Context context;
    private final String[] listitem;

    public VideoAdapter(Context context, String[] listitem) {
        this.context = context;
        this.listitem = listitem;
    }

    @Override
    public int getCount() {
        return listitem.length;
    }

    @Override
    public Object getItem(int i) {
        return listitem[i];
    }

    /**
     * The position doubles as the id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a row only when no recycled view is passed in. The text and size are bound on every
     * call, since a recycled row still shows its previous item.
     */
    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.simple_list_layout, viewGroup, false);
        }

        TextView text = view.findViewById(R.id.txt);
        text.setText(listitem[index]);
        Myclass.SetTextSize(text, MyApp.font_size);

        return view;

    }
}
