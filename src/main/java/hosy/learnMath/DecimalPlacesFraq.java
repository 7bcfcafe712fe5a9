/*
 * Lists R.array.decimal_places in listView1 as a single choice and checks the row whose index is
 * the stored setting. A tap saves that index to the settings file and sets
 * MyApp.decimal_places_num. The view's context must be a MainActivity, as onViewCreated casts it.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * Chooses how many decimal places the calculators round to; the row of R.array.decimal_places is
 * kept by Myclass.Set_decimal_places.
 */
public class DecimalPlacesFraq extends Fragment {

    public DecimalPlacesFraq() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.num_systems_layout, container, false);
    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ((MainActivity) v.getContext()).Set_title(MyApp.Settings);
        ((MainActivity) v.getContext()).EnableBackButton(true);

        final ListView listView1 = v.findViewById(R.id.listView1);
        listView1.setAdapter(new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.decimal_places)));
        listView1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The stored count is used directly as the row index, so the default of 2 checks the third
        // row.
        listView1.setItemChecked(Myclass.Get_decimal_places(v.getContext()), true);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView1.setItemChecked(position, true);
                // The row index is the count of places: row 3 makes Get_decimal_places_num give
                // 1000, and Get_places turns that back into 3 for the steps and the long-division
                // working.
                Myclass.Set_decimal_places(position, view.getContext());
                // same rule as MainActivity: one more than the stored row
                MyApp.decimal_places_num = 1 + position;
            }
        });
    }
}
