/*
 * Builds a list of shape names from the first line of each shape's text, shows them through
 * ServiceItemsAdapter, and opens ShapeDetailFraq for the tapped row. The chosen row reaches the
 * detail screen only through the shared static MyApp.shape_index, so it is set before the
 * transaction is committed. The host must be MainActivity for the title and back-button casts.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * Lists the shapes of Myclass.Get_shape_detail by name; a tap shows that shape in ShapeDetailFraq.
 */
public class ShapesFraq extends Fragment {

    public ShapesFraq() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.num_systems_layout, container, false);
    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ((MainActivity) v.getContext()).Set_title(MyApp.Shapes);
        ((MainActivity) v.getContext()).EnableBackButton(true);

        // the first line of each shape's text is its name; 24 shapes, as in ShapeDetailFraq
        String[] names = new String[24];
        for (int i = 0; i < names.length; i++)
            names[i] = Myclass.Get_shape_detail(v.getContext(), i).split("\\r?\\n")[0];
        ListView listView1 = v.findViewById(R.id.listView1);
        listView1.setAdapter(new ServiceItemsAdapter(v.getContext(), names));
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    MyApp.shape_index = position;
                    // Adding to the back stack lets the back button return to this list.
                    requireActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, new ShapeDetailFraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
    }
}
