/*
 * Shows a worked example of an operation on fractions. Start_process draws four random digits and
 * packs them, with the current operation from MyApp, into eq. It then asks Myclass.Show_frac_steps
 * to build step lists into mylist1 and notes into myexplain, and shows them through a ListView
 * adapter. A first example is built once the view is laid out, and ">>" builds another. eq,
 * mylist1 and myexplain are reused between examples, emptied by eq_dipose and mylist_dispose
 * before each one and again when the view is destroyed.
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

public class ExampleFracNumFraq extends Fragment {

    int n0_u1_d2_s3=0;
    /**
     * Input for Show_frac_steps: two string arrays, each holding two digits, the first also
     * carrying the operation. It is filled and emptied within one Start_process call.
     */
    ArrayList<String[]> eq =null;

    /**
     * Values kept from the previous example and compared with the next first and second draws so
     * the same digit is not shown again; -1 never matches a draw.
     */
    private int prevois_number1=-1;
    private int prevois_number2=-1;

    /**
     * Notes filled by Show_frac_steps alongside the steps, reused and cleared rather than
     * reallocated.
     */
    ArrayList<Integer> myexplain=null;
    /**
     * List of step lists returned by Show_frac_steps and handed to the adapter; it is rebuilt for
     * each example.
     */
    ArrayList<ArrayList<String[]>> mylist1=null;

    RotateAnimation rotate= null;
    ImageView myimage= null;

    public ExampleFracNumFraq() {
        // Required empty public constructor
    }

    public static ExampleFracNumFraq newInstance(String param1, String param2) {
        ExampleFracNumFraq fragment = new ExampleFracNumFraq();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.examplefrac_num_layout, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)view.getContext()).Set_title("");
        ((MainActivity)view.getContext()).EnableBackButton(true);
        
        ListView listview1 = view.findViewById(R.id.listview1);
        float size =MyApp.font_size;
        Button myok=view.findViewById(R.id.btn_next);

        myok.setText(">>");

        // Both buttons use one and a half times the app font size, so a size of 20 gives 30.
        double temp_f = size;
        temp_f = temp_f * 1.5f;
        Myclass.SetTextSize(myok,(float)temp_f);
        
        int num_sys_id=Myclass.Get_num_sys_id(view.getContext());
        String[] Num_array=Myclass.Get_Numeral_array(num_sys_id,view.getContext());

        final Button btnop=view.findViewById(R.id.btn_math_oper);
        btnop.setText("+ - \u00d7 \u00f7");
        Myclass.SetTextSize(btnop,(float)temp_f);

        // The fragment object can outlive its view, so an existing eq is emptied instead of
        // replaced.
        if(eq!=null){
            eq.clear();
        }
        else{
            eq=new ArrayList<>();
        }

        btnop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Opens the operation chooser in place of this screen and adds it to the back
                    // stack, so Back returns here.
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ChooseMathOperationFraq()).addToBackStack(null).commit();
                }
                catch (Exception x){}
                }
        });

        myok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                              Start_process(view.getContext(),listview1,eq,Num_array,num_sys_id);
                          }
                          catch (Exception x){
                        }
                    }
        });

        // Posted so the first example is built after the list view is attached; the ">>" click
        // runs the same call for each later example.
        myok.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Start_process(view.getContext(),listview1,eq,Num_array,num_sys_id);
                }
                catch (Exception x){
                }
            }
        });

    }

    /**
     * Builds and shows one example. Any exception, or a null result from Show_frac_steps, shows
     * the generic error message instead.
     */
    public void Start_process(Context context,ListView listview1,ArrayList<String[]> eq,String[] Num_array,int num_sys_id){

        int first_number_f=0;

        try{
            // Each draw is a digit from 1 to 9, since Math.random() is below 1.
            first_number_f=(int)(Math.random()*9)+1;
        }
        catch (Exception x){
            Myclass.Show_message(context,MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
            return;
        }

        int second_number_f=0;
        try{
            second_number_f=(int)(Math.random()*9)+1;
        }
        catch (Exception x){
            Myclass.Show_message(context,MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
            return;
        }

        int third_number_f=0,fourth_number_f=0;
        try {
            // A repeat of the previous value is moved to a neighbour: 3 becomes 4, 8 becomes 7 and
            // 9 becomes 8, because the value plus one must stay below 9.
            if(first_number_f==prevois_number1){
                int a=first_number_f+1;
                if(a<9){
                    first_number_f=a;
                }
                else{
                    first_number_f=first_number_f-1;
                }
            }
            if(second_number_f==prevois_number2){
                int a=second_number_f+1;
                if(a<9){
                    second_number_f=a;
                }
                else{
                    second_number_f=second_number_f-1;
                }
            }
            // For "-" and "÷" the pair is swapped only when the first is not smaller, so it ends
            // with the first at most the second, for example 7 and 3 become 3 and 7. For any other
            // operation the two are always swapped.
            if((!MyApp.operation.equals("-") && !MyApp.operation.equals("\u00f7")) || first_number_f>=second_number_f){
                int temp=first_number_f;
                first_number_f=second_number_f;
                second_number_f=temp;
            }
            // Saved crosswise after the swap, so the next call checks its first draw against this
            // call's second value and its second draw against this call's first.
            prevois_number1=second_number_f;
            prevois_number2=first_number_f;

            // The third and fourth digits get no repeat check and no ordering.
            third_number_f=(int)(Math.random()*9)+1;
        }
        catch (Exception x){
            Myclass.Show_message(context,MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
            return;
        }

        try{
            fourth_number_f=(int)(Math.random()*9)+1;
        }
        catch (Exception x){
            Myclass.Show_message(context,MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
            return;
        }
        try {
        // Exactly two entries are appended, with the operation in the last slot of the first
        // entry. eq is emptied first, as a failed call leaves its entries.
        eq_dipose(eq);
        eq.add(new String[]{"",String.valueOf(first_number_f),String.valueOf(second_number_f),MyApp.operation});
        eq.add(new String[]{"",String.valueOf(third_number_f),String.valueOf(fourth_number_f),""});

                // mylist_dispose leaves mylist1 null, so a new list must be created before
                // Show_frac_steps fills it.
                mylist_dispose();
                mylist1=new ArrayList<>();
                if(myexplain==null){
                    myexplain=new ArrayList<>();
                }
                else{
                    myexplain.clear();
                }

            // Show_frac_steps fills myexplain and returns the step list, or null, which is
            // reported as an error below.
            mylist1=Myclass.Show_frac_steps(myexplain,eq,mylist1);
            if(mylist1!=null){
                listview1.setAdapter(null);
                listview1.setAdapter(new ListView_sol_frac_adapter(myexplain,context,mylist1,num_sys_id,Num_array));
                // The adapter receives mylist1 and myexplain but not eq, so eq can be emptied at
                // once.
                eq_dipose(eq);
            }
            else{
                Myclass.Show_message(context,MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
            }
        }catch (Exception x){
            Myclass.Show_message(context,MyApp.Error,MyApp.An_error_or_invalid_entry_occurred);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu mymenu, MenuInflater inflater) {
        inflater.inflate(R.menu.mulip_tbl_mene, mymenu);
        try {
            // The rate star works as in EvenOdd_Fraq: one 2000 ms turn about its centre, repeated
            // without end, in a 48 dp square with 8 dp padding, shown only while rating is locked.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                final MenuItem menu_rate = mymenu.findItem(R.id.menu_star);
                rotate = null;
                rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                myimage = null;
                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int p = (int) (8f * MyApp.density);
                myimage.setPadding(p, p, p, p);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (48f * MyApp.density), (int) (48f * MyApp.density));
                myimage.setLayoutParams(params);

                // Tapping the star stops the spin and removes it from the menu item before asking
                // for a rating.
                myimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (rotate != null) {
                                rotate = null;
                            }
                            if (myimage != null) {
                                myimage.clearAnimation();
                            }
                            if (myimage != null) {
                                myimage = null;
                            }
                            menu_rate.setActionView(null);

                            Myclass.request_stars(requireActivity(), true);
                        } catch (Exception x) {
                        }
                    }
                });

                menu_rate.setActionView(myimage);
                myimage.startAnimation(rotate);
            }

        } catch (Exception x) {
        }
        super.onCreateOptionsMenu(mymenu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            if (id == R.id.menu_num_sys){
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NumSystemFraq()).addToBackStack(null).commit();
                return true;
            }
            if (id == R.id.menu_star) {
                Myclass.request_stars(requireActivity(), true);
                return true;
            }
            if (id == R.id.menu_share) {
                Myclass.request_share(requireActivity(), true);
                return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ee) {}
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nulls every slot of each array and then empties the list. A null list is ignored and
     * exceptions are swallowed, so callers can run it at any point, even twice in a row.
     */
    private void eq_dipose(ArrayList<String[]> myeq){
        try{
            if(myeq!=null){
                for(int j=0;j<myeq.size();j++){
                    for(int u=0;u<myeq.get(j).length;u++){
                        myeq.get(j)[u]=null;
                    }
                }
                myeq.clear();
            }
        }
        catch (Exception x){
        }
    }

    /**
     * Empties each inner list through eq_dipose, then clears the outer list and sets mylist1 to
     * null; a null mylist1 is skipped.
     */
    private void mylist_dispose(){
                try{
                    if(mylist1!=null){
                        for(int u=0;u<mylist1.size();u++){
                            if(mylist1.get(u)!=null){
                                eq_dipose(mylist1.get(u));
                            }
                        }
                        mylist1.clear();
                        mylist1=null;
                    }
                }
                catch (Exception x){
                }
    }

    @Override
    public void onDestroyView() {
        try{
            // The view goes away while the fragment can stay on the back stack, for example while
            // the operation chooser is shown, so the lists and the star view are released here.
            mylist_dispose();
                    eq_dipose(eq);
                    
                    if(rotate!=null){
                        rotate=null;
                    }
                    if(myimage!=null){
                        myimage.clearAnimation();
                    }
                    if(myimage!=null){
                        myimage=null;
                    }
                }
                catch (Exception x){}
        super.onDestroyView();
    }
}
