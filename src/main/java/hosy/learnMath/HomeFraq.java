/*
 * Shows the home menu. Each time its view is created it empties the activity's back stack, hides
 * the back button, and wires buttons that open other screens, the premium offer or sharing.
 * Navigation buttons replace content_frame and push a back stack entry, so Back from those screens
 * returns here, where the stack is emptied again. Button 0 is shown only when the pro_or_free
 * string is "free". The options menu holds a single suggestion item.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class HomeFraq extends Fragment {

    /**
     * Both parameters are ignored.
     */
    public static HomeFraq newInstance(String param1, String param2) {
        return new HomeFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for the suggestion menu to be created and handled.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.home_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pops every back stack entry each time the view is created, so this screen starts with
        // nothing below it for Back to pop.
        EmptyBackStuck();

        ((MainActivity) view.getContext()).Set_title("");
        ((MainActivity) view.getContext()).EnableBackButton(false);

        //read setting
        final float font_size = MyApp.font_size;

        // Buttons 1 to 6 always get their text and size. Button 0 is set up only in the free
        // build.
        Button btnButton0 = view.findViewById(R.id.btnButton0);//buy
        Button btnButton1 = view.findViewById(R.id.btnButton1);//main menu
        Button btnButton2 = view.findViewById(R.id.btnButton2);//by lang
        Button btnButton3 = view.findViewById(R.id.btnButton3);//numeral system
        Button btnButton4 = view.findViewById(R.id.btnButton4);//more apps
        Button btnButton5 = view.findViewById(R.id.btnButton5);//share
        Button btnButton6 = view.findViewById(R.id.btnButton6);//by grade

        btnButton1.setText(MyApp.Main_menu);
        btnButton2.setText(MyApp.Choose_your_language);
        btnButton3.setText(MyApp.Choose_numeral_system);
        btnButton4.setText(MyApp.Other_useful_applications);
        btnButton5.setText(MyApp.Send_the_app_to_your_friends);
        btnButton6.setText(MyApp.By_grade);

        Myclass.SetTextSize(btnButton1, font_size);
        Myclass.SetTextSize(btnButton2, font_size);
        Myclass.SetTextSize(btnButton3, font_size);
        Myclass.SetTextSize(btnButton4, font_size);
        Myclass.SetTextSize(btnButton5, font_size);
        Myclass.SetTextSize(btnButton6, font_size);

        // Compared with the literal "free"; any other value hides button 0.
        if (getResources().getString(R.string.pro_or_free).equals("free")) {
            try {

                btnButton0.setText(MyApp.Get_the_premium_version);
                Myclass.SetTextSize(btnButton0, font_size);

                btnButton0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Myclass.show_buy(view.getContext());
                    }
                });
            } catch (Exception e) {
            }
        } else btnButton0.setVisibility(View.GONE);

        // Each navigation button replaces content_frame and pushes a back stack entry, so Back
        // returns home. requireActivity throws when the fragment is detached, and such errors are
        // swallowed.
        btnButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ByTopicFraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btnButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ByGradeFraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btnButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new LangListFraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btnButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btnButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new More_Apps_fraq()).addToBackStack(null).commit();
                } catch (Exception e) {
                }
            }
        });

        btnButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Myclass.request_share(requireActivity(), false);
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.send_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            // The item reports handled even when sending throws, since the inner catch swallows
            // the error.
            if (item.getItemId() == R.id.menu_sugg) {//send suggestion
                try {
                    Myclass.send_suggestion(requireActivity());
                } catch (Exception e) {
                }
                return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return super.onOptionsItemSelected(item);
        }
    }

    //empty backstack of main container
    public void EmptyBackStuck() {
        // Any failure, such as the fragment not being attached, stops the popping where it is.
        try {
            if (requireActivity().getSupportFragmentManager() != null) {
                // Stops when the stack is empty or popBackStackImmediate returns false, so the
                // loop cannot spin on an entry it fails to pop.
                while (requireActivity().getSupportFragmentManager().getBackStackEntryCount() > 0
                        && requireActivity().getSupportFragmentManager().popBackStackImmediate()) {
                    // keep popping until the back stack is empty
                }
            }
        } catch (Exception e) {
        }
    }


}
