/*
 * Fragment that lets the user pick one of three fraction levels from a single-choice list and
 * writes the choice straight into the static MyApp.fracion_level on each tap. On view creation it
 * sets the host activity's title and back button, fills the list and pre-checks the row matching
 * the current value. Rows map to levels as 0 → 6, 1 → 11, 2 → 21.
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
 * Use the {@link ChooseFracLevelFraq#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChooseFracLevelFraq extends Fragment {

    /**
     * Both parameters are ignored; a plain new instance is returned.
     */
    public static ChooseFracLevelFraq newInstance(String param1, String param2) {
        return new ChooseFracLevelFraq();
    }

    public ChooseFracLevelFraq() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.num_systems_layout, container, false);
    }
@Override
public void onViewCreated(final View v,Bundle savedInstanceState)
{
    super.onViewCreated(v, savedInstanceState);
    ((MainActivity) v.getContext()).Set_title(MyApp.Choose_your_level);
    ((MainActivity) v.getContext()).EnableBackButton(true);
    ListView listView1 = v.findViewById(R.id.listView1);
    listView1.setAdapter(new ArrayAdapter(v.getContext(), android.R.layout.simple_list_item_single_choice,
            new String[]{MyApp.Beginner, MyApp.Intermediate, MyApp.Advanced}));
    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            listView1.setItemChecked(position, true);
            // Any position other than 1 or 2, including 0, stores 6.
            if (position == 1)
                MyApp.fracion_level = 11;
            else  if (position == 2)
                MyApp.fracion_level = 21;
            else
                MyApp.fracion_level = 6;
        }
    });
    // Must be set before setItemChecked below, which has no effect in ListView's default no-choice
    // mode.
    listView1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    int pos=0;
    // A stored value other than 6, 11 or 21 leaves pos at 0, so Beginner shows as checked while
    // the stored value stays unchanged.
    if ( MyApp.fracion_level == 11 )
        pos=1;
    else if ( MyApp.fracion_level == 21 )
        pos=2;
    listView1.setItemChecked(pos, true);
}
}
