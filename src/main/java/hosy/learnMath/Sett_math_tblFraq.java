/*
 * Shows the multiplication-table settings inside MainActivity, with one button for the table, one
 * for its test and one for the number system. Before navigating, the table and test buttons each
 * write MyApp.tbl_t_test_f, true for the table and false for the test. Each then replaces
 * content_frame with its screen on the back stack. The number-system button passes itself to
 * Myclass.choose_num_sys, and handler exceptions are dropped.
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
public class Sett_math_tblFraq extends Fragment {


    public Sett_math_tblFraq() {
        // Required empty public constructor
    }
    public static Sett_math_tblFraq newInstance(String param1, String param2) {

        return new Sett_math_tblFraq();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.sett_math_table_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The casts below need the hosting context to be MainActivity; any other host throws
        // ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) view.getContext()).Set_title(MyApp.Settings);
        ((MainActivity) view.getContext()).EnableBackButton(true);
        float font_size=MyApp.font_size;
        Button btnTbl = view.findViewById(R.id.btn_tbl);
        Button btnTest = view.findViewById(R.id.btn_test);
        Button btn_num_sys=   view.findViewById(R.id.btn_num_sys);
        btnTbl.setText(MyApp.Multiplication_table);
        // With Tests "Tests" and Multiplication_table "Table", for example, the label becomes
        // "Tests (Table)".
        btnTest.setText(MyApp.Tests+" ("    +MyApp.Multiplication_table    +")" );
        // The stored id indexes the num_sys array and must lie within its bounds.
        int id=   Myclass.Get_num_sys_id(view.getContext());
        String []  num_sys= getResources().getStringArray(R.array.num_sys);
        btn_num_sys.setText(num_sys[id]);
        Myclass.SetTextSize(btnTbl,font_size);
        Myclass.SetTextSize(btnTest,font_size);
        Myclass.SetTextSize(btn_num_sys,font_size);
        btnTbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Writes true to the shared flag before the transaction, so the value is
                    // already set when the table screen is created.
                    MyApp.tbl_t_test_f=true;
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new MultipTblFraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Writes false to the same shared flag that the table button sets to true, so
                    // it keeps whichever value was written last.
                    MyApp.tbl_t_test_f=false;
                    // addToBackStack(null) lets the back button return from the test to this menu.
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new Test_Multip_tbl_Fraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        btn_num_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hands the context and this button to Myclass.choose_num_sys.
                    Myclass.choose_num_sys(v.getContext(),btn_num_sys);
                } catch (Exception e) {
                }
            }
        });

    }
}
