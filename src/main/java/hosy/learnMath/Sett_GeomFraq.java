/*
 * Shows a geometry settings menu inside MainActivity. It inflates sett_geom_layout, labels five
 * buttons from shared MyApp strings, and gives them all the same font size before wiring their
 * clicks. The shape, area and perimeter buttons each replace the content_frame container with
 * their screen and push that change on the back stack. The angles button opens a dialog that
 * chooses between a facts screen and a test screen. The number-system button passes itself to
 * Myclass.choose_num_sys, and every click handler drops any exception it catches.
 */
package hosy.learnMath;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class Sett_GeomFraq extends Fragment {
    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay public and take no arguments.
     */
    public Sett_GeomFraq() {
        // Required empty public constructor
    }
    public static Sett_GeomFraq newInstance(String param1, String param2) {

        return new Sett_GeomFraq();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.sett_geom_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The two casts that follow need the hosting context to be MainActivity; any other host
        // throws ClassCastException here, before any button is set up.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) view.getContext()).Set_title(MyApp.Settings);
        ((MainActivity) view.getContext()).EnableBackButton(true);
        // One size read from MyApp is applied to all five buttons below, so they match even though
        // each is sized by a separate call.
        float font_size=MyApp.font_size;
        Button btnShape = view.findViewById(R.id.btn_shape);
        Button btnArea = view.findViewById(R.id.btn_area);
        Button txt_Perimet = view.findViewById(R.id.btn_perimeter);
        Button txt_Angle = view.findViewById(R.id.btn_angles);
        Button btn_num_sys=   view.findViewById(R.id.btn_num_sys);
        btnShape.setText(MyApp.Shapes);
        // Myclass.Get_area_volume is called only while MyApp.Area is still null, and before
        // MyApp.Area is read for the area label.
        if(MyApp.Area==null)
            Myclass.Get_area_volume( view.getContext());
        btnArea.setText(MyApp.Area);
        // The label joins two shared strings, so with Perimeter "Perimeter" and Volume "Volume"
        // the button reads "Perimeter & Volume".
        txt_Perimet.setText(MyApp.Perimeter+" & "+MyApp.Volume);
        txt_Angle.setText(MyApp.Angles);
        // The stored id indexes the num_sys string array and must lie within its bounds; id 1, for
        // example, shows the array's second entry.
        int id=   Myclass.Get_num_sys_id(view.getContext());
        btn_num_sys.setText(getResources().getStringArray(R.array.num_sys) [id]);
        Myclass.SetTextSize(btnShape,font_size);
        Myclass.SetTextSize(btnArea,font_size);
        Myclass.SetTextSize(txt_Perimet,font_size);
        Myclass.SetTextSize(txt_Angle,font_size);
        Myclass.SetTextSize(btn_num_sys,font_size);

        // Writes true to the shared MyApp.tbl_t_test_f before navigating; the flag lives in
        // app-wide state, so it keeps that value until some other handler writes it.
        btnShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MyApp.tbl_t_test_f=true;
                    // replace swaps out whatever content_frame holds, and addToBackStack(null)
                    // lets the back button return to this menu.
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new ShapesFraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        btnArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new ShapeAreaFraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        txt_Perimet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new ShapePerimeterFraq())
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                }
            }
        });
        // Unlike the other buttons, this one does not navigate directly but opens the
        // learn-or-test dialog with the clicked view's context.
        txt_Angle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Choose_learn_or_test(v.getContext());
                } catch (Exception e) {
                }
            }
        });
        btn_num_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hands both the context and this button to Myclass.choose_num_sys; nothing in
                    // this fragment rewrites the label afterwards.
                    Myclass.choose_num_sys(v.getContext(),btn_num_sys);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds an AlertDialog whose list has two rows, the examples label at position 0 and the
     * tests label at position 1. Tapping a row replaces content_frame with the angle facts screen
     * for position 0 and the angle test screen for any other position, and pushes that change on
     * the back stack. The dialog is then dismissed. An exception anywhere in building or showing
     * the dialog is dropped, so the user simply sees no dialog.
     */
    public void Choose_learn_or_test(Context activity) {
        try {

            // The builder uses create() and not show(), so the title, content view and button can
            // all be set before the dialog appears.
            final AlertDialog alert  = new AlertDialog.Builder(activity).create();
            LayoutInflater inflater = LayoutInflater.from(activity);
            // The layout is inflated with a null parent because the dialog becomes its host
            // through setView below.
            View view = inflater.inflate(R.layout.num_systems_layout, null);
            ListView listView = view.findViewById(R.id.listView1);
            listView.setAdapter(new ServiceItemsAdapter( activity,new String[]{MyApp.Learn_by_examples, MyApp.Tests}));

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // Position 0 maps to the first adapter string; with only two rows, the else
                    // branch is reached only for position 1.
                    if(position==0){
                        requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                             .replace(R.id.content_frame, new AnglesFactsFraq())
                              .addToBackStack(null)
                               .commit();
                    }else{
                        requireActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.content_frame, new Test_AnglesFraq())
                                .addToBackStack(null)
                                .commit();
                    }
                    // Dismissing after the commit keeps the dialog from lingering over the newly
                    // shown screen.
                    alert.dismiss();
                }
            });


            alert.setCustomTitle(Myclass .customize_title(activity,MyApp.Angles));

            alert.setView(view);

            //add buttons
            alert.setButton(AlertDialog.BUTTON_POSITIVE, MyApp.Cancel,
                    new DialogInterface.OnClickListener() {
                        // The positive button carries the cancel label and only closes the dialog,
                        // without any navigation.
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
            alert.show();
            // Dialog button views exist only after show(), so this lookup and resize must come
            // after that call; button1 is the positive button set above.
            Button button1 = alert.findViewById(android.R.id.button1);
            button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyApp.font_size);

        } catch (Exception e) {
        }
    }

}
