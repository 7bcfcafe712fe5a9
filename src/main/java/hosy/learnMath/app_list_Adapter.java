/*
 * Fills a list of app names with matching icons and hides the row whose index equals the given id.
 * Rows are recycled, so each call sets visibility and content again.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class app_list_Adapter extends BaseAdapter {
    private final Context context;
    private final String[] app_list;
    /**
     * Index of the row to hide; a value outside 0 to length - 1 hides none.
     */
    private final int app_id;

    public app_list_Adapter(Context context, String[] app_list, String[] app_url, int id) {
        this.context = context;
        this.app_list = app_list;
        app_id = id;
    }

    @Override
    public int getCount() {
        return app_list.length;
    }

    @Override
    public Object getItem(int i) {
        return app_list[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_app_layout, viewGroup, false);
        }
        final ImageView img = view.findViewById(R.id.img);
        final TextView text = view.findViewById(R.id.txt);
        // The hidden row still counts in getCount, but the row and its children are set to GONE.
        if (app_id == index) {
            text.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            // a recycled row may have been hidden before
            text.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            Myclass.SetTextSize(text, MyApp.font_size);
            text.setText(app_list[index]);

            // Icons are chosen by position; indexes above 6 get no icon set here.
            switch (index) {
                case 0:
                    img.setBackgroundResource(R.drawable.ic_icon_0);
                    break;
                case 1:
                    img.setBackgroundResource(R.drawable.ic_icon_1);
                    break;
                case 2:
                    img.setBackgroundResource(R.drawable.ic_icon_2);
                    break;
                case 3:
                    img.setBackgroundResource(R.drawable.ic_icon_3);
                    break;
                case 4:
                    img.setBackgroundResource(R.drawable.ic_icon_4);
                    break;
                case 5:
                    img.setBackgroundResource(R.drawable.ic_icon_5);
                    break;
                case 6:
                    img.setBackgroundResource(R.drawable.ic_icon_6);
                    break;
            }
        }
        return view;

    }
}
