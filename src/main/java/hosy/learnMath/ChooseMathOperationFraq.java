/*
 * Shows the four operation symbols as a single-choice list in listView1, checks the row of the
 * current MyApp.operation, and on a tap writes the tapped symbol back to MyApp.operation.
 * onViewCreated also sets the activity's title and back button, so the view's context must be a
 * MainActivity or the casts throw.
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

import java.util.Arrays;

/**
 * Chooses MyApp.operation for the fraction examples and the fraction test.
 */
public class ChooseMathOperationFraq extends Fragment {

    public ChooseMathOperationFraq() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.num_systems_layout, container, false);
    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ((MainActivity) v.getContext()).Set_title(MyApp.Math_operation);
        ((MainActivity) v.getContext()).EnableBackButton(true);

        // A row's position indexes this array. × and ÷ are the characters Myclass.Get_Result and
        // Get_ResultFrac switch on, and those methods treat any symbol other than +, - and × as
        // division.
        final String[] operations = {"+", "-", "\u00d7", "\u00f7"};
        final ListView listView1 = v.findViewById(R.id.listView1);
        listView1.setAdapter(new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_list_item_single_choice, operations));
        listView1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // an operation not in the list shows no row checked
        listView1.setItemChecked(Arrays.asList(operations).indexOf(MyApp.operation), true);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView1.setItemChecked(position, true);
                MyApp.operation = operations[position];
            }
        });
    }
}
