/*
 * Shows a list of eleven counting, missing-number, skip-count and even-or-odd exercises and opens
 * the chosen one in the activity's content frame. A tap maps its row position to a switch case and
 * writes the static MyApp fields int_t_real_f, f_g_n and s_g_n. Only then does it commit a
 * fragment transaction that replaces R.id.content_frame with Count_Fraq, Pattern_Num_Fraq or
 * EvenOdd_Fraq. No arguments Bundle is attached, so those static fields are the only values set
 * for the next screen. The host must be MainActivity, because its context is cast to that class
 * for the title, back button and interstitial calls.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class AdditionPartsFraq extends Fragment {



    public AdditionPartsFraq() {
        // Required empty public constructor
    }


    /**
     * Both parameters are ignored and no arguments are set, so this gives the same result as
     * calling the constructor.
     */
    public static AdditionPartsFraq newInstance(String param1, String param2) {
        return new AdditionPartsFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_1_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The casts below sit outside any try, so a view context that is not the MainActivity host
        // throws a ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)view.getContext()).Set_title(MyApp.Main_menu);
        ((MainActivity)view.getContext()).EnableBackButton(true);

        ListView listView = view.findViewById(R.id.listView1);
        // Menu entries shown in the list.
        String[] serv_list = {"Counting up to 20", "Counting up to 40", "Counting up to 100", "Missing number up to 10", "Missing number up to 100", "Missing number up to 1000",
                "Skip count up to 5","Skip count up to 10","Skip count up to 100","Skip count up to 1000","Even or odd"};
        // Row positions reported to onItemClick are used by the switch below as indexes into
        // serv_list.
        ServiceItemsAdapter serv_list_Adapter = new ServiceItemsAdapter(view.getContext(), serv_list);

        listView.setAdapter(serv_list_Adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Any exception thrown while handling the tap, such as a failed cast or a
                // transaction the FragmentManager refuses, is caught and ignored, so the tap
                // simply does nothing.
                try{
                    // The interstitial is requested only when the pro_or_free string resource
                    // reads exactly "free"; any other value goes straight to navigation.
                    if(getResources().getString(R.string.pro_or_free).equals("free")){
                        ((MainActivity)view.getContext()).showInterstitial();
                    }
                    // The position is the index into serv_list; from row 3 on it runs the case
                    // after it, as the empty case 3 has no row. Reordering the array means
                    // reordering these cases, or a tap opens a different exercise than its label
                    // says.
                    switch (position < 3 ? position : position + 1) {
                        // Rows 0 to 2 differ only in the f_g_n value set before Count_Fraq opens:
                        // "Counting up to 20" sets 2, "up to 40" sets 3 and "up to 100" sets 4.
                        case 0:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 2;
                            // addToBackStack(null) lets the back button return to this menu;
                            // commit() schedules the replacement rather than running it at once,
                            // and the MyApp writes above are already done by then.
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Count_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 1:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 3;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Count_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 2:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 4;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Count_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 3:
                            MyApp.int_t_real_f = true;
                            break;
                        // Rows 3 to 5, the missing-number exercises, all use f_g_n 0 and step
                        // s_g_n through 0, 1 and 2 for the limits 10, 100 and 1000.
                        case 4:
                            MyApp.int_t_real_f = true;
                            // Pattern_Num_Fraq entries are told apart only by the f_g_n / s_g_n
                            // pair. For example, position 8 ("Skip count up to 100") sets 3 and
                            // 1. Keep each pair distinct.
                            MyApp.f_g_n = 0;
                            MyApp.s_g_n = 0;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Pattern_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 5:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 0;
                            MyApp.s_g_n = 1;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Pattern_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 6:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 0;
                            MyApp.s_g_n = 2;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Pattern_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        // Rows 6 to 9, the skip-count exercises, use f_g_n 1 to 4 with s_g_n 0, 0,
                        // 1 and 2; the non-zero f_g_n is what separates them from the
                        // missing-number rows, which all use f_g_n 0.
                        case 7:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 1;
                            MyApp.s_g_n = 0;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Pattern_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 8:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 2;
                            MyApp.s_g_n = 0;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Pattern_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 9:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 3;
                            MyApp.s_g_n = 1;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Pattern_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        case 10:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 4;
                            MyApp.s_g_n = 2;
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new Pattern_Num_Fraq())
                                    .addToBackStack(null)
                                    .commit();
                            break;
                        // Case 11, reached from row 10 "Even or odd", writes none of the MyApp
                        // fields, so int_t_real_f, f_g_n and s_g_n keep whatever values an earlier
                        // tap or screen left in them.
                        case 11:
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, new EvenOdd_Fraq())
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
