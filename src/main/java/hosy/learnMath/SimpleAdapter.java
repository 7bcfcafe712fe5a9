/*
 * Feeds a list widget from a fixed String array, one row per element, with the position as row id.
 * Each row comes from simplelistview_layout, and its txt view gets that element's text and the app
 * font size.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SimpleAdapter extends BaseAdapter {
	
	private Context context;
	private final String[] listitem;
	
	public SimpleAdapter(Context context, String[] listitem) {
		this.context = context;
		this.listitem = listitem;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused and inflation happens only when none is given; text and
		// size are set on every call because a reused row still shows its old item.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.simplelistview_layout, parent, false);
		}
		TextView textViewItem = convertView.findViewById(R.id.txt);//we find text view from each list
		textViewItem.setText(listitem[position]);//and set text for this item 
		Myclass.SetTextSize(textViewItem,MyApp.font_size);
		return convertView;
	}
}
