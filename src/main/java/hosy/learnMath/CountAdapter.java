/*
 * Adapter that shows listitem.length copies of a single image resource; the entries of listitem
 * are only handed back by getItem. The image is resolved once in the constructor, and getView
 * builds a fresh SquareGridItems when there are more than 20 items, otherwise a plain ImageView.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CountAdapter extends BaseAdapter {
    private final Context context;
    private final int[] listitem;
    private int img_res_id;

    public CountAdapter(Context context, int img_index, int[] listitem) {
        this.context = context;
        this.listitem = listitem;
        this.img_res_id = R.drawable.ic_p11;
        try {
            // Reflection reads a field named "ic_p" + img_index on R.drawable, e.g. img_index 3
            // looks for ic_p3; any exception, such as no such field, leaves ic_p11 in place.
            this.img_res_id = R.drawable.class.getField("ic_p" + img_index).getInt(null);
        } catch (Exception e) {
            // no matching drawable: keep the default image
        }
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

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        // converView is never reused, so every call allocates a new view.
        if (listitem.length > 20) {
            SquareGridItems image = new SquareGridItems(context);
            image.setPadding(0, 0, 0, 0);
            image.setImageResource(img_res_id);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return image;
        }
        ImageView image = new ImageView(context);
        image.setPadding(0,0,0,0);
        image.setImageResource(img_res_id);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return image;
    }
}
