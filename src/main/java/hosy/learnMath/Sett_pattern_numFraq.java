/*
 * Shows a settings screen with four buttons: two open the pattern exercise in integer or decimal
 * mode, one shows and changes the level, and one shows and changes the number system. When the
 * view is created, labels are read from static MyApp fields and string-array resources. Each click
 * either calls a Myclass helper with its button or swaps this fragment out of content_frame. The
 * host context must be a MainActivity, since it is cast to one to set the title and back button.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class Sett_pattern_numFraq extends Fragment {

    public Sett_pattern_numFraq() {
        // Required empty public constructor
    }

    public static Sett_pattern_numFraq newInstance(String param1, String param2) {
        return new Sett_pattern_numFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.sett_miss_num_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) view.getContext()).Set_title(MyApp.Settings);
        ((MainActivity) view.getContext()).EnableBackButton(true);

        // Read once, so all four buttons get the same text size.
        float font_size = MyApp.font_size;

        Button btnInt = view.findViewById(R.id.btn_int);
        Button btnDec = view.findViewById(R.id.btn_dec);
        Button btnLevel = view.findViewById(R.id.btn_f_d_n);
        Button btn_num_sys = view.findViewById(R.id.btn_num_sys);

        btnInt.setText(MyApp.Integer_numbers);
        btnDec.setText(MyApp.Decimal_numbers);

        // Only the exact values 21 and 101 get their own labels; any other level value falls
        // through to Beginner.
        if (MyApp.level == 21) {
            btnLevel.setText(MyApp.Intermediate);
        } else if (MyApp.level == 101) {
            btnLevel.setText(MyApp.Advanced);
        } else {
            btnLevel.setText(MyApp.Beginner);
        }

        int id = Myclass.Get_num_sys_id(view.getContext());
        // The stored id indexes the num_sys array directly, so it must lie within that array's
        // bounds; this lookup is outside any try block.
        btn_num_sys.setText(getResources().getStringArray(R.array.num_sys)[id]);

        Myclass.SetTextSize(btnInt, font_size);
        Myclass.SetTextSize(btnDec, font_size);
        Myclass.SetTextSize(btnLevel, font_size);
        Myclass.SetTextSize(btn_num_sys, font_size);

        // The level chooser replaces this screen, and addToBackStack lets Back return here. Any
        // exception, such as requireActivity failing on a detached fragment, is dropped, so the
        // click then does nothing.
        btnLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ChooseLevelFraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btn_num_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Myclass.choose_num_sys(view.getContext(), btn_num_sys);
                } catch (Exception e) {
                }
            }
        });

        btnInt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The flag is set before the commit, so it is already in place when
                    // Pattern_Num_Fraq is created; true marks the integer choice.
                    MyApp.int_t_real_f = true;
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btnDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same destination as the integer button; only the flag value differs.
                    MyApp.int_t_real_f = false;
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });
    }
}
