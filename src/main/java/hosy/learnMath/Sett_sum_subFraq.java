/*
 * Shows the settings for the sum and subtract exercises. Two buttons start Test_Num_Fraq in
 * integer or decimal mode, one goes to examples through Myclass, and one opens RealNumFraq. Five
 * more buttons show and change the first and second number sizes, the decimal places, the equation
 * form and the number system. Every label is built once from static MyApp values and string-array
 * resources when the view is created. Clicks either hand the button to a Myclass chooser or
 * replace the content_frame fragment with a back-stack entry. The host context must be a
 * MainActivity.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class Sett_sum_subFraq extends Fragment {

    public Sett_sum_subFraq() {
        // Required empty public constructor
    }

    public static Sett_sum_subFraq newInstance(String param1, String param2) {
        return new Sett_sum_subFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container.
        return inflater.inflate(R.layout.sett_sum_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) view.getContext()).Set_title(MyApp.Settings);
        ((MainActivity) view.getContext()).EnableBackButton(true);

        // Read once; every button below gets this same size.
        float font_size = MyApp.font_size;

        Button btnInt = view.findViewById(R.id.btn_i);
        Button btnDec = view.findViewById(R.id.btn_d);
        Button btnByExamples = view.findViewById(R.id.btn_by_examples);
        Button btnWriteEq = view.findViewById(R.id.btn_write_eq);
        Button btn_f_d_n = view.findViewById(R.id.btn_f_d_n);
        Button btn_s_d_n = view.findViewById(R.id.btn_s_d_n);

        Button btn_dec_size = view.findViewById(R.id.btn_dec_size);
        Button btn_form_type = view.findViewById(R.id.btn_form_type);
        Button btn_num_sys = view.findViewById(R.id.btn_num_sys);

        btnInt.setText(MyApp.Integer_numbers);
        btnDec.setText(MyApp.Decimal_numbers);
        btnByExamples.setText(MyApp.Learn_by_examples);
        btnWriteEq.setText(MyApp.Write_your_equation);

        // Each label joins a caption with the current value, e.g. the First_number_size caption
        // followed by "=3" when f_g_n is 3.
        btn_f_d_n.setText(MyApp.First_number_size + "=" + MyApp.f_g_n);
        btn_s_d_n.setText(MyApp.Second_number_size + "=" + MyApp.s_g_n);

        // Three templates built around the current operation; with operation "-" and
        // form_type_c0_r1_l2 equal to 2, the label reads "? - X = Y". The index must be 0, 1 or 2,
        // and this lookup is not in a try block.
        String[] form_types = {"X " + MyApp.operation + " Y = ?", "X " + MyApp.operation + " ? = Y", "? " + MyApp.operation + " X = Y"};
        btn_form_type.setText(form_types[MyApp.form_type_c0_r1_l2]);
        // decimal_places_num is 1-based: a value of 2 selects index 1 of decimal_places. A value
        // of 0, or one above the array length, throws here.
        btn_dec_size.setText(view.getContext().getResources().getStringArray(R.array.decimal_places)[MyApp.decimal_places_num - 1]);
        int num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        // The id indexes num_sys directly, so it must be within that array's bounds.
        btn_num_sys.setText(getResources().getStringArray(R.array.num_sys)[num_sys_id]);

        Myclass.SetTextSize(btnInt, font_size);
        Myclass.SetTextSize(btnDec, font_size);
        Myclass.SetTextSize(btnByExamples, font_size);
        Myclass.SetTextSize(btnWriteEq, font_size);
        Myclass.SetTextSize(btn_f_d_n, font_size);
        Myclass.SetTextSize(btn_s_d_n, font_size);
        Myclass.SetTextSize(btn_dec_size, font_size);
        Myclass.SetTextSize(btn_form_type, font_size);
        Myclass.SetTextSize(btn_num_sys, font_size);

        btnInt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MyApp.int_t_real_f = true;
                    // The flag is written before the commit, so Test_Num_Fraq is created with it
                    // already set; the decimal button differs only in writing false.
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Test_Num_Fraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btnDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MyApp.int_t_real_f = false;
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Test_Num_Fraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btnByExamples.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // requireActivity is evaluated inside the try, so a detached fragment makes
                    // this click do nothing instead of failing.
                    Myclass.Choose_num_type(view.getContext(), requireActivity().getSupportFragmentManager());
                } catch (Exception e) {
                }
            }
        });

        btnWriteEq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // int_t_real_f is left unchanged here, so RealNumFraq sees whatever value the
                    // flag last held.
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new RealNumFraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btn_f_d_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both size buttons call the same helper; the button passed in is the only
                    // argument that tells the two calls apart.
                    Myclass.choose_num_size(view.getContext(), btn_f_d_n);
                } catch (Exception e) {
                }
            }
        });

        btn_s_d_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Myclass.choose_num_size(view.getContext(), btn_s_d_n);
                } catch (Exception e) {
                }
            }
        });
        btn_dec_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The chooser gets the same button whose label was set above from
                    // decimal_places_num.
                    Myclass.Choose_dec_size(view.getContext(), btn_dec_size);
                } catch (Exception e) {
                }
            }
        });

        btn_form_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The form_types labels were built at view creation, so they reflect
                    // MyApp.operation as it was then.
                    Myclass.Choose_form_type(view.getContext(), btn_form_type);
                } catch (Exception e) {
                }
            }
        });
        btn_num_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same number-system chooser as on the other settings screen, passed this
                    // screen's own button.
                    Myclass.choose_num_sys(view.getContext(), btn_num_sys);
                } catch (Exception e) {
                }
            }
        });
    }
}
