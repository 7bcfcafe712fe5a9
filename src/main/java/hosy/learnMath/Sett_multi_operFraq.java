/*
 * Shows the order-of-operations settings inside MainActivity. A rules button opens a message
 * listing exponent and root, then multiplication and division, then addition and subtraction. The
 * examples, integer-test, decimal-test and equation buttons replace content_frame with their
 * screens on the back stack. The examples, integer-test and decimal-test buttons first write
 * MyApp.int_t_real_f. The number-system button passes itself to Myclass.choose_num_sys, and every
 * handler drops any exception it catches.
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
public class Sett_multi_operFraq extends Fragment {

    public Sett_multi_operFraq() {
        // Required empty public constructor
    }
    public static Sett_multi_operFraq newInstance(String param1, String param2) {

        return new Sett_multi_operFraq();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.sett_order_oper_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The casts below need the hosting context to be MainActivity; any other host throws
        // ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) view.getContext()).Set_title(MyApp.Settings);
        ((MainActivity) view.getContext()).EnableBackButton(true);
        float font_size=MyApp.font_size;
        Button btnOrder = view.findViewById(R.id.btn_order);
        Button btnByExamples = view.findViewById(R.id.btn_by_examples);
        Button btnI = view.findViewById(R.id.btn_i);
        Button btnD = view.findViewById(R.id.btn_d);
        Button btnWriteEq = view.findViewById(R.id.btn_write_eq);
        Button btn_num_sys=   view.findViewById(R.id.btn_num_sys);
        btnOrder.setText(MyApp.Order_of_Operations);
        btnByExamples.setText(MyApp.Learn_by_examples);
        btnI.setText(MyApp.Integer_numbers);
        btnD.setText(MyApp.Decimal_numbers);
        // The stored id indexes the num_sys array and must lie within its bounds.
        int id=   Myclass.Get_num_sys_id(view.getContext());
        String []  num_sys= getResources().getStringArray(R.array.num_sys);
        btnWriteEq.setText(MyApp.Write_your_equation);
        btn_num_sys.setText(num_sys[id]);
        Myclass.SetTextSize(btnOrder,font_size);
        Myclass.SetTextSize(btnByExamples,font_size);
        Myclass.SetTextSize(btnI,font_size);
        Myclass.SetTextSize(btnD,font_size);
        Myclass.SetTextSize(btnWriteEq,font_size);
        Myclass.SetTextSize(btn_num_sys,font_size);
        // This button shows a message and does not navigate, so nothing is pushed on the back
        // stack.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each step is separated by "\n||\nV\n", which puts a line with "||" and a
                    // line with "V" between them, so three steps A, B, C render as A, ||, V, B,
                    // ||, V, C on seven lines.
                    String message=MyApp.Exponent_and_Root+"\n||\nV\n"+MyApp.Multiplication_and_division+
                            "\n||\nV\n"+MyApp.Addition_and_subtraction;
                    Myclass.Show_message_beautiful(v.getContext(), MyApp.Order_of_Operations,message);
                } catch (Exception e) {
                }
            }
        });

        btnByExamples.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                     // Writes true, the same value the integer-test button writes, before opening
                     // the examples screen.
                     MyApp.int_t_real_f=true;
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new Example_oper_NumFraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        btnI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Writes true before opening the test; the decimal button opens the same
                    // screen class after writing false.
                    MyApp.int_t_real_f=true;

                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new Test_multi_oper_Fraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        btnD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Writes false, the only difference from the integer button's handler, since
                    // both open Test_multi_oper_Fraq.
                    MyApp.int_t_real_f=false;

                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new Test_multi_oper_Fraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        btnWriteEq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the equation-writing screen without touching any shared flag first.
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new NormalNumFraq())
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
