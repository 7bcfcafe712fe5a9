/*
 * Menu of grade topics: eight labels taken from MyApp strings fill a ListView, and a tap opens the
 * matching settings or parts screen in R.id.content_frame on the back stack. Before each
 * transaction the tap handler may write MyApp.f_g_n, s_g_n and operation, the static state set for
 * the opened screen, since no argument Bundle is passed. When the pro_or_free string resource
 * reads "free", an interstitial is requested from MainActivity before navigating. Exceptions
 * during a tap are caught and ignored.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class ByGradeFraq extends Fragment {



    public ByGradeFraq() {
        // Required empty public constructor
    }


    /**
     * Both parameters are ignored; the result equals a plain constructor call.
     */
    public static ByGradeFraq newInstance(String param1, String param2) {
        return new ByGradeFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Same list layout as the other menu fragments; attachToRoot is false because the
        // FragmentManager attaches the view.
        return inflater.inflate(R.layout.home_1_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base call, the view's context is cast to MainActivity to set the shared
        // main-menu title and enable the back button; this is outside any try, so another host
        // type throws.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)view.getContext()).Set_title(MyApp.Main_menu);
        ((MainActivity)view.getContext()).EnableBackButton(true);

        ListView listView = view.findViewById(R.id.listView1);
        // Menu entries shown in the list.
        String[] serv_list = {MyApp.Counting, MyApp.Addition, MyApp.Ordering_numbers, MyApp.Pattern_numbers, MyApp.Addition_and_subtraction, MyApp.Multiplication_and_division,
                MyApp.Multiplication_table, MyApp.Fractions};
        // Each tap's position is used as the index into serv_list, so reordering the labels means
        // reordering the cases below.
        ServiceItemsAdapter serv_list_Adapter = new ServiceItemsAdapter(view.getContext(), serv_list);

        listView.setAdapter(serv_list_Adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if(getResources().getString(R.string.pro_or_free).equals("free")){
                        ((MainActivity)view.getContext()).showInterstitial();
                    }
                    // Positions follow serv_list order: 0 Counting, 1 Addition, 2
                    // Ordering_numbers, 3 Pattern_numbers, 4 Addition_and_subtraction, 5
                    // Multiplication_and_division, 6 Multiplication_table, 7 Fractions.
                    switch (position) {
                        // Cases 0 to 2 set f_g_n to 1 before opening their screen;
                        // AdditionPartsFraq then writes its own f_g_n on each exercise tap.
                        case 0:

                            MyApp.f_g_n = 1;

                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new CountPartsFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 1:

                            MyApp.f_g_n = 1;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new AdditionPartsFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 2:

                            MyApp.f_g_n = 1;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_order_numFraq())
                                    .addToBackStack(null)
                                    .commit();

                            break;
                        // Cases 3, 6 and 7 write no MyApp field, so their screens start from
                        // whatever values earlier taps left.
                        case 3:

                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_pattern_numFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 4:

                            // Keeps a previous "+" or "-" but replaces "×" or "÷" with "+", so
                            // this entry opens Sett_sum_subFraq on addition or subtraction. Any
                            // other string passes unchanged, and a null operation throws here and
                            // the catch drops the tap.
                            if(MyApp.operation.equals("×")||MyApp.operation.equals("÷")){
                                MyApp.operation="+";
                            }
                            MyApp.f_g_n = 1;
                            MyApp.s_g_n = 1;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_sum_subFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 5:

                            // Mirror of case 4: "+" or "-" becomes "×", while a previous "×" or
                            // "÷" is kept, so both entries share Sett_sum_subFraq but start from
                            // different operation pairs. For example, with operation "÷", entry 4
                            // switches it to "+" while entry 5 keeps "÷".
                            if(MyApp.operation.equals("+")||MyApp.operation.equals("-")){
                                MyApp.operation="×";
                            }
                            MyApp.f_g_n = 1;
                            MyApp.s_g_n = 1;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_sum_subFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 6:

                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_math_tblFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 7:

                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_fracFraq())
                                    .addToBackStack(null)
                                    .commit();

                            break;
                        case 8:

                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_multi_operFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;

                        case 9:

                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new MultipTblFraq())
                                    .addToBackStack(null)
                                    .commit();
                            MyApp.int_t_real_f = true;
                            MyApp.operation="+";
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Test_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            MyApp.operation="+";
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Test_Multip_tbl_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            MyApp.int_t_real_f = false;
                            MyApp.operation="+";

                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Test_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();


                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new FracNumFraq())
                                    .addToBackStack(null)
                                    .commit();

                            break;

                        case 10:
                            MyApp.operation="+";
                           requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Test_Frac_Fraq())
                                    .addToBackStack(null)
                                    .commit();

                            break;


                        default:

                    }
                }
                catch (Exception e){
                }

            }
        });

    }
}
