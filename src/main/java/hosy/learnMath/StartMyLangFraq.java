/*
 * Shows the language detected for the display and lets the user accept it or open a language
 * picker. When the view is created, it sizes the two buttons and the label from MyApp.font_size.
 * It then looks up the English display-language name in MyApp.Eng_lang_array to get an index,
 * stores that index through Myclass, and labels the widgets with the native name at that index. It
 * also sets the activity title and hides the back button by casting the view's context to
 * MainActivity, so it must be hosted there.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class StartMyLangFraq extends Fragment {

    public static StartMyLangFraq newInstance(String param1, String param2) {
        return new StartMyLangFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.my_lang_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        float font_size = MyApp.font_size;
        Button btnButton1 = view.findViewById(R.id.btnButton1);
        Button btnButton2 = view.findViewById(R.id.btnButton2);
        TextView textView1 = view.findViewById(R.id.textView1);
        Myclass.SetTextSize(btnButton1, font_size);
        Myclass.SetTextSize(btnButton2, font_size);
        Myclass.SetTextSize(textView1, font_size);
        String mydisplay_name = Myclass.Get_eng_display_lang_name(view.getContext());
        // 1000 marks "no match"; the loop keeps the first index whose English name equals the
        // display name.
        int lang_id = 1000;
        for (int z = 0; z < MyApp.Eng_lang_array.length; z++) {
            if (MyApp.Eng_lang_array[z].equals(mydisplay_name)) {
                lang_id = z;
                break;
            }
        }
        // With no match, index 21 is used instead, so the id passed to Set_display_lang_id is
        // never the 1000 marker.
        if (lang_id == 1000) {
            lang_id = 21;
        }
        Myclass.Set_display_lang_id(lang_id, view.getContext());
        btnButton1.setText(MyApp.Ok);
        btnButton2.setText(MyApp.Choose_your_language);
        textView1.setText(MyApp.Current_language + "\n" + "<" + MyApp.Native_lang_array[lang_id] + ">");

        btnButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeFraq replaces this screen without being added to the back stack, so Back
                // does not return here.
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFraq()).commit();
            }
        });

        btnButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The picker is added to the back stack so Back returns to this screen; any
                    // exception from the transaction is ignored.
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new LangListFraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }

            }
        });
        ((MainActivity) view.getContext()).Set_title(MyApp.Choose_your_language);
        ((MainActivity) view.getContext()).EnableBackButton(false);
    }
}
