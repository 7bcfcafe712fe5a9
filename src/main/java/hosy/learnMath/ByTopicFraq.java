/*
 * Topic menu: twelve labels from MyApp fill a ListView. A tap either starts MainActivity2, hands
 * the label to Myclass.video_or_test, or replaces R.id.content_frame with a settings fragment on
 * the back stack. The arithmetic topics first write MyApp.operation, f_g_n and s_g_n, so these
 * static fields are set before video_or_test runs. When the pro_or_free string reads "free", an
 * interstitial is requested from MainActivity first, and any exception during a tap is caught and
 * ignored.
 */
package hosy.learnMath;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class ByTopicFraq extends Fragment {



    public ByTopicFraq() {
        // Required empty public constructor
    }


    /**
     * Both parameters are ignored; this gives the same result as the constructor.
     */
    public static ByTopicFraq newInstance(String param1, String param2) {
        return new ByTopicFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_1_layout, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)view.getContext()).Set_title(MyApp.Main_menu);
        ((MainActivity)view.getContext()).EnableBackButton(true);

        ListView listView = view.findViewById(R.id.listView1);
        // Menu entries shown in the list.
        String[] serv_list = {MyApp.Early_math,MyApp.Missing_number, MyApp.Ordering_numbers, MyApp.Numerical_patterns, MyApp.Addition_of_numbers, MyApp.Subtraction_of_numbers,
                MyApp.Multiplication_of_numbers, MyApp.Division_of_numbers, MyApp.Multiplication_table, MyApp.Fractions, MyApp.Multiple_operations, MyApp.Geometry_shapes};
        // Tap positions are used as indexes into serv_list, so the label order must match the
        // switch cases below.
        ServiceItemsAdapter serv_list_Adapter = new ServiceItemsAdapter(view.getContext(), serv_list);

        listView.setAdapter(serv_list_Adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    if(getResources().getString(R.string.pro_or_free).equals("free")){
                        ((MainActivity)view.getContext()).showInterstitial();
                    }

                    switch (position) {
                        case 0:

                            // Only the Early_math entry starts a separate activity, MainActivity2,
                            // instead of a fragment transaction, and it writes no MyApp field
                            // first.
                            final Intent intent = new Intent(view.getContext(), MainActivity2.class);
                            startActivity(intent);
                            break;
                        case 1:
                            // Missing_number and the four arithmetic entries pass their own label
                            // to video_or_test with false as the last argument; Geometry_shapes
                            // does the same without writing any MyApp field.
                            MyApp.f_g_n = 1;

                            Myclass.video_or_test(requireActivity(),requireActivity().getSupportFragmentManager(), MyApp.Missing_number, false);
                            break;
                        case 2:
                            MyApp.f_g_n = 1;

                            // Ordering_numbers sets f_g_n to 1 before opening Sett_order_numFraq,
                            // as ByGradeFraq does for the same screen.
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_order_numFraq())
                                    .addToBackStack(null)
                                    .commit();

                            break;
                        // Positions 3, 8, 9 and 10 write no MyApp field before opening their
                        // settings screen, so those screens start from values that earlier taps
                        // left.
                        case 3:
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_pattern_numFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 4:

                            // Cases 4 to 7 differ only in the operation symbol, "+", "-", "×" or
                            // "÷", matching addition, subtraction, multiplication and division of
                            // numbers; each also sets f_g_n and s_g_n to 1.
                            MyApp.operation="+";
                            MyApp.f_g_n = 1;
                            MyApp.s_g_n = 1;
                            Myclass.video_or_test(requireActivity(),requireActivity().getSupportFragmentManager(), MyApp.Addition_of_numbers, false);
                            break;
                        case 5:
                            MyApp.operation="-";
                            MyApp.f_g_n = 1;
                            MyApp.s_g_n = 1;

                            Myclass.video_or_test(requireActivity(),requireActivity().getSupportFragmentManager(), MyApp.Subtraction_of_numbers, false);
                            break;
                        case 6:
                            MyApp.operation="×";
                            MyApp.f_g_n = 1;
                            MyApp.s_g_n = 1;

                            Myclass.video_or_test(requireActivity(),requireActivity().getSupportFragmentManager(), MyApp.Multiplication_of_numbers, false);
                            break;
                        case 7:
                            MyApp.operation="÷";
                            MyApp.f_g_n = 1;
                            MyApp.s_g_n = 1;

                            Myclass.video_or_test(requireActivity(),requireActivity().getSupportFragmentManager(), MyApp.Division_of_numbers, false);

                            break;
                        case 8:
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_math_tblFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 9:
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_fracFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 10:
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Sett_multi_operFraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 11:

                            Myclass.video_or_test(requireActivity(), requireActivity().getSupportFragmentManager(), MyApp.Geometry_shapes, false);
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
