/*
 * Shows the missing-number settings inside MainActivity, with buttons for integer exercises,
 * decimal exercises, number size and number system. Both exercise buttons open the same
 * Missing_Num_Fraq screen in content_frame on the back stack. They differ only in the value they
 * write to MyApp.int_t_real_f before the transaction: true for integers and false for decimals.
 * The size and number-system buttons pass themselves to Myclass helpers, and all handlers drop any
 * exception they catch.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class Sett_miss_numFraq extends Fragment {

    public Sett_miss_numFraq() {
        // Required empty public constructor
    }
    public static Sett_miss_numFraq newInstance(String param1, String param2) {

        return new Sett_miss_numFraq();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.sett_miss_num_layout, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The casts below need the hosting context to be MainActivity; any other host throws
        // ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) view.getContext()).Set_title(MyApp.Settings);
        ((MainActivity) view.getContext()).EnableBackButton(true);
        float font_size=MyApp.font_size;
        Button btnInt = view.findViewById(R.id.btn_int);
        Button btnDec = view.findViewById(R.id.btn_dec);
        Button btn_f_d_n = view.findViewById(R.id.btn_f_d_n);
        Button btn_num_sys=   view.findViewById(R.id.btn_num_sys);
        btnInt.setText(MyApp.Integer_numbers);
        btnDec.setText(MyApp.Decimal_numbers);
        // The label joins two shared values with "=", so with Number_size "Size" and f_g_n 4 the
        // button reads "Size=4".
        btn_f_d_n.setText(MyApp.Number_size+"="+MyApp.f_g_n);
        int id=   Myclass.Get_num_sys_id(view.getContext());
        // The stored id indexes this array and must fall inside it, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        String num_sys[]=getResources().getStringArray(R.array.num_sys);
        btn_num_sys.setText(num_sys[id]);
        Myclass.SetTextSize(btnInt,font_size);
        Myclass.SetTextSize(btnDec,font_size);
        Myclass.SetTextSize(btn_f_d_n,font_size);
        Myclass.SetTextSize(btn_num_sys,font_size);

        btn_f_d_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes this button to Myclass.choose_num_size; its starting label was built
                    // above from MyApp.f_g_n.
                    Myclass.choose_num_size(v.getContext(),btn_f_d_n );
                } catch (Exception e) {
                }
            }
        });
        btn_num_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hands the context and this button to Myclass.choose_num_sys.
                    Myclass.choose_num_sys(v.getContext(),btn_num_sys );
                } catch (Exception e) {
                }
            }
        });
        btnInt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Writes true to the shared flag before replacing, so the value is set when
                    // the new screen is created.
                    MyApp.int_t_real_f=true;
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new Missing_Num_Fraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        btnDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same screen class as the integer button; only the false written to
                    // MyApp.int_t_real_f tells the two choices apart.
                    MyApp.int_t_real_f=false;
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new Missing_Num_Fraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });

    }


}
