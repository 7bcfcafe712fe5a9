/*
 * Shows the language picker. On view creation it updates the MainActivity back button and title,
 * finds the saved language's index in MyApp.Eng_lang_array, and fills a single-choice ListView
 * with labels built from that array and MyApp.Native_lang_array. It then checks the saved row. A
 * tap saves both the index and the English name through Myclass, then passes the result of
 * Myclass.Get_s_hom_Lang to MyApp.Set_strings.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LangListFraq extends Fragment {

    public LangListFraq() {
        // Required empty public constructor
    }

    public static LangListFraq newInstance(String param1, String param2) {
        return new LangListFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.num_systems_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) view.getContext()).EnableBackButton(true);
        ((MainActivity) view.getContext()).Set_title(MyApp.Choose_your_language);

        final ListView listView = view.findViewById(R.id.listView1);

        // select langue
        String lang_name_en = Myclass.Get_eng_display_lang_name(view.getContext());
        // 1000 marks "not found", which works while the array has fewer than 1000 entries; the
        // search stops at the first equal name.
        int cur_pos = 1000;
        for (int i = 0; i < MyApp.Eng_lang_array.length; i++) {
            if (MyApp.Eng_lang_array[i].equals(lang_name_en)) {
                cur_pos = i;
                break;
            }
        }
        // With no match, index 21 is both checked in the list and saved as the display language
        // id.
        if (cur_pos == 1000) {
            cur_pos = 21;
            Myclass.Set_display_lang_id(21, view.getContext());
        }

        String[] langue_list = new String[MyApp.Eng_lang_array.length];

        for (int i = 0; i < MyApp.Eng_lang_array.length; i++) {
            // The saved name is read again on every pass and gives the same answer for every row;
            // any language other than English gets labels of the form English name followed by the
            // native name in parentheses.
            if (!Myclass.Get_eng_display_lang_name(getActivity()).equals("English")) {
                langue_list[i] = MyApp.Eng_lang_array[i] + " (" + MyApp.Native_lang_array[i] + ")";
            } else {
                langue_list[i] = MyApp.Eng_lang_array[i];
            }
        }

        // Overrides getView only to apply MyApp.font_size to the built-in text1 view of each row,
        // including recycled ones.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_single_choice, langue_list) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                // Get the Item from ListView
                View view = super.getView(position, convertView, parent);

                // Initialize a TextView for ListView each Item
                TextView tv = view.findViewById(android.R.id.text1);

                // Set the text size for ListView each item
                Myclass.SetTextSize(tv, MyApp.font_size);

                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setItemChecked(cur_pos, true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // The id and name are saved before MyApp.Set_strings runs, so Get_s_hom_Lang is
                // called only after the new choice is stored; the row labels built above are not
                // rebuilt here.
                listView.setItemChecked(pos, true);

                Myclass.Set_display_lang_id(pos, view.getContext());
                Myclass.Set_eng_display_lang_name(MyApp.Eng_lang_array[pos], view.getContext());
                MyApp.Set_strings(Myclass.Get_s_hom_Lang(view.getContext(), 0));
            }
        });
    }
}
