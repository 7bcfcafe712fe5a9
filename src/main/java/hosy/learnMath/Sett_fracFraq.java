/*
 * Shows the fractions settings menu inside MainActivity. It inflates sett_frac_layout, sets five
 * button labels from MyApp strings and the num_sys array, and gives every button the same font
 * size. Four of the buttons each replace content_frame with a fraction screen and add that change
 * to the back stack, so pressing back returns here. Those screens are the beginner test, worked
 * examples, tests and free equation entry. The fifth button passes itself to
 * Myclass.choose_num_sys, and all five handlers drop any exception they catch.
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
public class Sett_fracFraq extends Fragment{
    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay public and take no arguments.
     */
    public Sett_fracFraq() {
        // Required empty public constructor
    }
    public static Sett_fracFraq newInstance(String param1, String param2) {

        return new Sett_fracFraq();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.sett_frac_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The casts below need the hosting context to be MainActivity; any other host throws
        // ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) view.getContext()).Set_title(MyApp.Settings);
        ((MainActivity) view.getContext()).EnableBackButton(true);
        float font_size=MyApp.font_size;
        Button btnFrac = view.findViewById(R.id.btn_frac);
        Button btnByExamples = view.findViewById(R.id.btn_by_examples);
        Button btnTest = view.findViewById(R.id.btn_test);
        Button btnWriteEq = view.findViewById(R.id.btn_write_eq);
        Button btn_num_sys=   view.findViewById(R.id.btn_num_sys);
        btnFrac.setText(MyApp.Beginner);
        btnByExamples.setText(MyApp.Learn_by_examples);
        btnTest.setText(MyApp.Tests);
        // The stored id indexes the num_sys array and must be within its bounds; id 0, for
        // example, labels the button with the array's first entry.
        int id=   Myclass.Get_num_sys_id(view.getContext());
        String []  num_sys= getResources().getStringArray(R.array.num_sys);
        btnWriteEq.setText(MyApp.Write_your_equation);
        btn_num_sys.setText(num_sys[id]);
        Myclass.SetTextSize(btnFrac,font_size);
        Myclass.SetTextSize(btnByExamples,font_size);
        Myclass.SetTextSize(btnTest,font_size);
        Myclass.SetTextSize(btnWriteEq,font_size);
        Myclass.SetTextSize(btn_num_sys,font_size);

            // Only this handler writes MyApp.tbl_t_test_f, setting it to true; the other handlers
            // here leave whatever value shared state already holds.
            btnFrac.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MyApp.tbl_t_test_f=true;
                        requireActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.content_frame, new Test_simple_Frac_Fraq())
                                .addToBackStack(null)
                                .commit();
                    } catch (Exception e) {
                    }
                }
            });
        btnByExamples.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the worked-examples screen with the same replace-and-back-stack
                    // pattern, and writes no shared flag first.
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new ExampleFracNumFraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets the fraction test screen; as with the others, a failed transaction is
                // swallowed and the menu stays on screen.
                try {
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()

                            .replace(R.id.content_frame, new Test_Frac_Fraq())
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
                    // Opens the equation-writing screen in content_frame and lets back return to
                    // this menu.
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new FracNumFraq())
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
                    // Hands the context and this button to Myclass.choose_num_sys; the label set
                    // above stays as is unless that helper changes it.
                    Myclass.choose_num_sys(v.getContext(),btn_num_sys);
                } catch (Exception e) {
                }
            }
        });

    }
}
