/*
 * Supplies the cells of the multiplication-table number grid: the numbers 0 to 14, each converted
 * once in the constructor by Myclass.Get_trans_num with the given numeral array. Each cell is
 * shown in a text view sized from the app-wide font size.
 */
package hosy.learnMath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MultipTblAdapter extends BaseAdapter {

	private final Context context;
	private final String[] listitem;


	public MultipTblAdapter(Context context, String[] Num_array ,int num_sys_id ){
		super();
		this.context=context;
		// Fifteen entries, one for each of the numbers 0 through 14, so grid position equals the
		// number shown in that cell.
		this.listitem = new String[]{Myclass.Get_trans_num(0,Num_array) ,Myclass.Get_trans_num(1,Num_array) ,Myclass.Get_trans_num(2,Num_array),
				Myclass.Get_trans_num(3,Num_array) ,Myclass.Get_trans_num(4,Num_array) ,Myclass.Get_trans_num(5,Num_array),
				Myclass.Get_trans_num(6,Num_array) ,Myclass.Get_trans_num(7,Num_array) ,Myclass.Get_trans_num(8,Num_array),
				Myclass.Get_trans_num(9,Num_array) ,Myclass.Get_trans_num(10,Num_array),Myclass.Get_trans_num(11,Num_array),
				Myclass.Get_trans_num(12,Num_array),Myclass.Get_trans_num(13,Num_array),Myclass.Get_trans_num(14,Num_array)};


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

		// Inflates a cell only when there is no recycled view to reuse; a recycled cell's text and
		// size are overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.multiplication_gridview_layout, parent, false);
			
		}

		final TextView cell_txt = convertView.findViewById(R.id.textview);

		cell_txt.setText(listitem[position]);

		// Applied on every bind, so reused cells always get the current size, 10 more than
		// MyApp.font_size.
		Myclass.SetTextSize(cell_txt,MyApp.font_size+10);

		return convertView;
	}

}
