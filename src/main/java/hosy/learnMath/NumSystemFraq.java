/*
 * Shows a single-choice list of numeral systems from the num_sys string array. It pre-checks the
 * row whose index Myclass.Get_num_sys_id returns, and saves a tapped row's position through
 * Myclass.Set_num_sys_id. The host must be MainActivity, because the view's context is cast to it
 * to set the title and enable the back button.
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
 * Chooses the numeral system; the row index is the id kept by Myclass.Set_num_sys_id.
 */
public class NumSystemFraq extends Fragment {

    public NumSystemFraq() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.num_systems_layout, container, false);
    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ((MainActivity) v.getContext()).Set_title(MyApp.Choose_numeral_system);
        ((MainActivity) v.getContext()).EnableBackButton(true);

        final ListView listView1 = v.findViewById(R.id.listView1);
        listView1.setAdapter(new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.num_sys)));
        listView1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The stored id is used directly as a row position, so it has to fall within the num_sys
        // array's bounds to mark a row.
        listView1.setItemChecked(Myclass.Get_num_sys_id(v.getContext()), true);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row before saving it; for example, tapping the third row checks
                // it and stores 2.
                listView1.setItemChecked(position, true);
                // screens read the id again when they are opened
                Myclass.Set_num_sys_id(position, view.getContext());
            }
        });
    }
}
