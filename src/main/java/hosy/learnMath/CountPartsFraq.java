/*
 * Shows a menu of twelve counting and number-pattern exercises and opens the one the user taps.
 * onViewCreated fills a ListView with fixed labels through ServiceItemsAdapter. The click listener
 * maps each list position to a target fragment. Before navigating, it writes static fields on
 * MyApp (int_t_real_f, f_g_n, s_g_n), which the next fragment reads when it builds its view, so
 * those writes must come before the transaction is committed. Every opened exercise is added to
 * the back stack, so Back returns to this list.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class CountPartsFraq extends Fragment {
    public CountPartsFraq() {
        // Required empty public constructor
    }
    public static CountPartsFraq newInstance(String param1, String param2) {
        return new CountPartsFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout must contain R.id.listView1, which onViewCreated looks up;
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.home_1_layout, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The context is cast to MainActivity, so this fragment works only inside that activity;
        // any other host throws ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) view.getContext()).Set_title(MyApp.Main_menu);
        ((MainActivity) view.getContext()).EnableBackButton(true);
        ListView items = view.findViewById(R.id.listView1);
        // Label order matters: the click listener below switches on the row position, so position
        // 0 is the first label and 11 the last. Adding or reordering a label needs the same change
        // in the switch.
        ServiceItemsAdapter adapter = new ServiceItemsAdapter(view.getContext(),  new String[]{
            "Counting up to 10",
            "Counting up to 20",
            "Counting up to 40",
            "Counting up to 100",
            "Missing number up to 10",
            "Missing number up to 100",
            "Missing number up to 1000",
            "Skip count up to 5",
            "Skip count up to 10",
            "Skip count up to 100",
            "Skip count up to 1000",
            "Even or odd"});
        items.setAdapter(adapter);
        items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                try {
                    // An interstitial is requested only when the string resource pro_or_free
                    // equals "free"; the navigation below runs in both cases.
                    if (getResources().getString(R.string.pro_or_free).equals("free")) {
                    ((MainActivity) view.getContext()).showInterstitial();
                    }
                    // Any exception in this block, including from a cast or a transaction, is
                    // caught at the end and ignored, so a failing tap leaves the list on screen.
                    switch (position) {
                        case 0:
                            // Cases 0 to 3 open Count_Fraq with f_g_n set to 1 through 4.
                            // Count_Fraq picks its layout and number range from that value; for
                            // example, f_g_n = 2 gives counts from 10 to 19.
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 1;
                            // replace swaps whatever is in content_frame for the new fragment, and
                            // addToBackStack(null) lets Back bring this list back.
                            requireActivity().
                            getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Count_Fraq()).addToBackStack(null).commit();
                            break;
                        case 1:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 2;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Count_Fraq()).addToBackStack(null).commit();
                            break;
                        case 2:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 3;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Count_Fraq()).addToBackStack(null).commit();
                            break;

                        case 3:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 4;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Count_Fraq()).addToBackStack(null).commit();
                            break;
                        case 4:
                            // Cases 4 to 10 open Pattern_Num_Fraq and set both f_g_n and s_g_n,
                            // with a separate pair for each row: 0 and 0 for position 4, up to 4
                            // and 2 for position 10. Both fields are rewritten each time, so
                            // values left by an earlier choice do not carry over.
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 0;
                            MyApp.s_g_n = 0;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                            break;
                        case 5:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 0;
                            MyApp.s_g_n = 1;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                            break;
                        case 6:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 0;
                            MyApp.s_g_n = 2;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                            break;
                        case 7:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 1;
                            MyApp.s_g_n = 0;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                            break;
                        case 8:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 2;
                            MyApp.s_g_n = 0;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                            break;
                        case 9:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 3;
                            MyApp.s_g_n = 1;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                            break;
                        case 10:
                            MyApp.int_t_real_f = true;
                            MyApp.f_g_n = 4;
                            MyApp.s_g_n=2;
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new Pattern_Num_Fraq()).addToBackStack(null).commit();
                            break;
                        case 11:
                            // Position 11 opens EvenOdd_Fraq without touching int_t_real_f, f_g_n
                            // or s_g_n, so those keep whatever an earlier choice left in them.
                            requireActivity().
                                    getSupportFragmentManager().
                                    beginTransaction().
                                    replace(R.id.content_frame, new EvenOdd_Fraq()).addToBackStack(null).commit();
                            break;

                        // Any other position does nothing.
                        default:
                            break;
                    }
                } catch (Exception ignored) {}
            }});
    }
}
