/*
 * Builds and shows worked examples of mixed arithmetic on four random whole numbers, with a ">>"
 * button that brings the next example. onViewCreated reads the numeral system, wires the button
 * and posts one first call to Start_process. Start_process fills the shared eq list with number
 * and operator rows, hands it to Myclass.Show_num_steps, and binds the returned step lists and
 * explanation ids to the ListView through ListView_sol_num_adapter. The fields eq, myexplain and
 * mylist1 are reused across calls, and the dispose helpers empty them before each rebuild and in
 * onDestroyView. Until rating is unlocked, the options menu shows a spinning star.
 */
package hosy.learnMath;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class Example_oper_NumFraq extends Fragment{

    /**
     * The operator symbols drawn at random; indexes 2 and 3 are the multiplication and division
     * signs. It is set in onViewCreated and nulled in onDestroyView, so Start_process needs a live
     * view.
     */
    String[] arr_oper;
    /**
     * Expression rows passed to Show_num_steps; the same list object is refilled and emptied for
     * each example.
     */
    ArrayList<String[]> eq = null;
    /**
     * Filled by Show_num_steps together with mylist1 and passed with it to the adapter; created
     * once and cleared before each example.
     */
    ArrayList<Integer> myexplain = null;
    /**
     * Nested row lists returned by Show_num_steps; the old one is disposed before each new
     * example.
     */
    ArrayList<ArrayList<String[]>> mylist1 = null;

    /**
     * Rotation for the star action view; it is set only while rating is not unlocked, and dropped
     * when the star is tapped or the view is destroyed.
     */
    RotateAnimation rotate = null;
    ImageView myimage = null;

    public Example_oper_NumFraq(){
        super();
    }

    public static Example_oper_NumFraq newInstance(String param1, String param2){
        return new Example_oper_NumFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        return inflater.inflate(R.layout.example_oper_num_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) view.getContext()).Set_title("");
        ((MainActivity) view.getContext()).EnableBackButton(true);

        final ListView listview1 = view.findViewById(R.id.listview1);

        final float font_size = MyApp.font_size;

        final Button btn = view.findViewById(R.id.btn_next);
        btn.setText(">>");
        Myclass.SetTextSize(btn, (float) (1.5 * font_size));

        // The numeral system and its digit symbols are read once here and captured by both
        // listeners, so every example uses the values read when the view was created.
        final int num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        final String[] Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext());

        arr_oper = new String[]{"+", "-", "\u00d7", "\u00f7"};

        // The fragment can outlive its view, so a list left from an earlier view is emptied rather
        // than replaced; the listeners below capture this same object.
        if (eq != null) {
            eq.clear();
        } else
            eq = new ArrayList<>();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Start_process(v.getContext(), listview1, eq, Num_array, num_sys_id);
                } catch (Exception ignored){}
            }
        });

        // Posting runs the first example once the button is attached, so one example shows without
        // a tap; exceptions from either call are swallowed here, though Start_process reports its
        // own.
        btn.post(new Runnable() {
            @Override
            public void run() {
                try{
                    Start_process(view.getContext(), listview1, eq, Num_array, num_sys_id);
                } catch (Exception ignored){}
            }
        });
    }

    /**
     * Each call draws a new random expression, asks Show_num_steps for its solution steps and
     * rebinds the list; an exception or a null result shows the generic error message instead.
     */
    public void Start_process(Context context, ListView listview1,
                              ArrayList<String[]> eq, String[] Num_array, int num_sys_id){
        int num1, num2, num3, num4, oper1, oper2, oper3;

        try {
            // Math.random() is in [0,1), so value*19+1 lies in [1,20) and the cast gives 1 to 19;
            // for example 0.5 gives 10.5, then 10.
            num1 = (int) (Math.random() * 19 + 1);
            num2 = (int) (Math.random() * 19 + 1);
            num3 = (int) (Math.random() * 19 + 1);
            num4 = (int) (Math.random() * 19 + 1);
            // An index from 0 to 3 into arr_oper, each operator equally likely.
            oper1 = (int) (Math.random() * arr_oper.length);
            oper2 = (int) (Math.random() * arr_oper.length);
            oper3 = (int) (Math.random() * arr_oper.length);

            // Each row is {number, "", operator that follows it}; the last row's empty operator
            // marks the end of the expression. Rows a failed call left are dropped first.
            eq_dipose(eq);
            eq.add(new String[]{String.valueOf(num1), "", arr_oper[oper1]});
            eq.add(new String[]{String.valueOf(num2), "", arr_oper[oper2]});
            eq.add(new String[]{String.valueOf(num3), "", arr_oper[oper3]});
            eq.add(new String[]{String.valueOf(num4), "", ""});

            // The previous steps are freed before the new list is built.
            mylist_dispose();

            mylist1 = new ArrayList<>();

            if (myexplain == null)
                myexplain = new ArrayList<>();
            else
                myexplain.clear();

            // Show_num_steps fills myexplain and returns the list to use, or null on failure; the
            // returned list, not the one passed in, is kept.
            mylist1 = Myclass.Show_num_steps(context, myexplain, eq, mylist1);

            if (mylist1 != null) {
                listview1.setAdapter(null);
                listview1.setAdapter(new ListView_sol_num_adapter(myexplain, context,
                        mylist1, num_sys_id, Num_array));

                // The rows are not needed once the steps are built, because only mylist1 and
                // myexplain go to the adapter; the next call refills eq from empty.
                eq_dipose(eq);
            } else
                Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);

        } catch (Exception e){
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, MenuInflater inflater){

        inflater.inflate(R.menu.mulip_tbl_mene, menu);

        try {
            // Until rating is unlocked, the star item gets a custom action view that spins; after
            // that the item keeps its plain look.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                final MenuItem menu_rate = menu.findItem(R.id.menu_star);

                // A full turn about the image centre every 2000 ms, repeated without end.
                rotate = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The padding of 8 and size of 48 are scaled by MyApp.density, so they are in dp;
                // at density 2 the view is 96 by 96 pixels with 16 pixels of padding.
                int p = (int) (8 * MyApp.density);
                myimage.setPadding(p, p, p, p);
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (48 * MyApp.density),
                        (int) (48 * MyApp.density)));
                // Tapping stops the spin, removes the custom view so the item returns to its
                // normal look, and opens the rating request.
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (rotate != null)
                                rotate = null;
                            if (myimage != null)
                                myimage.clearAnimation();
                            if (myimage != null)
                                myimage = null;
                            menu_rate.setActionView(null);
                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception ignored) {
                        }
                    }
                });

                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }
        } catch (Exception ignored) {}

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        try {
            int id = item.getItemId();

            // The numeral-system screen replaces this one and is added to the back stack, so Back
            // returns here.
            if (id == R.id.menu_num_sys) {
                requireActivity().getSupportFragmentManager().beginTransaction().
                        replace(R.id.content_frame, new NumSystemFraq()).
                        addToBackStack(null).commit();
                return true;
            } else if (id == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            } else if (id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            } else return super.onOptionsItemSelected(item);
        } catch (Exception en){
            return super.onOptionsItemSelected(item);}
    }

    @SuppressWarnings({"ManualArrayCopy", "SameParameterValue"})
    private boolean item_in_arr(String item){
        String[] oper = {"@", "|", "!"};

        for (int i=0; i<oper.length;i++)
            if (oper[i] == item)
                return true;

        return false;
    }

    /**
     * Nulls every cell of every row, then empties the list; a null list is ignored and exceptions
     * are swallowed.
     */
    private void eq_dipose(ArrayList<String[]> myeq){
        if (myeq != null){
            try {
                for (int i=0; i<myeq.size(); i++)
                    for (int j=0; j<myeq.get(i).length; j++)
                        myeq.get(i)[j] = null;
                myeq.clear();
            } catch (Exception ignored){}
        }
    }

    /**
     * Disposes each inner row list, then empties mylist1 and nulls it; Start_process creates a new
     * one afterwards.
     */
    private void mylist_dispose(){
        try {
            if (mylist1 != null) {
                for (int i = 0; i < mylist1.size(); i++) {
                    if (mylist1.get(i) != null)
                        eq_dipose(mylist1.get(i));
                }
                mylist1.clear();
                mylist1 = null;
            }
        } catch (Exception ignored){}
    }

    @Override
    public void onDestroyView(){
        // Releases the lists and star view held in fields; arr_oper is nulled too, so
        // Start_process must not run again until onViewCreated sets it.
        try {
            mylist_dispose();
            eq_dipose(eq);
            if (rotate != null)
                rotate = null;
            if (myimage != null)
                myimage.clearAnimation();
            if (myimage != null)
                myimage = null;
            if (arr_oper != null)
                arr_oper = null;
        } catch (Exception ignored){}
        super.onDestroyView();
    }
}
