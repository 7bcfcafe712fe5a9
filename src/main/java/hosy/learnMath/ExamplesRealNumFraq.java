/*
 * Generates practice questions made of two random operands joined by the operator in
 * MyApp.operation, and passes each one as a string to Myclass.Get_arr_of_str_Decimal together with
 * the grid view and the next button. onViewCreated reads the numeral system, turns the digit
 * counts MyApp.f_g_n and MyApp.s_g_n into operand ranges, wires the ">>" button and posts a first
 * call to Fill_gridview. MyApp.int_t_real_f chooses whole-number operands or operands with one
 * decimal place. The previous operands are kept in fields so that a new question does not repeat
 * the same value in the same position. For subtraction and division the larger operand is put
 * first.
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
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ExamplesRealNumFraq extends Fragment {

    int num_sys_id;
    String[] Num_array;

    /**
     * The last operands used in whole-number mode. Every range starts at 0 or above, so -1 can
     * never be drawn and the first question is never adjusted.
     */
    private int prevois_number1 = -1;
    private int prevois_number2 = -1;

    /**
     * The same tracking for decimal mode, kept in its own pair of fields so the two modes do not
     * affect each other.
     */
    private float prevois_float1 = -1;
    private float prevois_float2 = -1;

    /**
     * Inclusive operand ranges; 0 to 10 stays in force when a digit count is outside 1 to 5.
     */
    private int max1 = 10, min1 = 0;
    private int max2 = 10, min2 = 0;

    RotateAnimation rotate = null;
    ImageView myimage = null;
    View grid_item_view = null;

    public ExamplesRealNumFraq(){
        super();
    }

    public static ExamplesRealNumFraq newInstance(String param1, String param2){
        return new ExamplesRealNumFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        return inflater.inflate(R.layout.example_real_num_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        final float font_size = MyApp.font_size;

        final GridView gridview2 = view.findViewById(R.id.gridview2);

        final Button btn_next = view.findViewById(R.id.btn_next);
        btn_next.setText(">>");
        Myclass.SetTextSize(btn_next, (float) (1.5 * font_size));

        ((MainActivity) view.getContext()).Set_title("");

        num_sys_id = Myclass.Get_num_sys_id(view.getContext());
        Num_array = Myclass.Get_Numeral_array(num_sys_id, view.getContext());

        // The first operand's digit count selects the numbers with exactly that many digits,
        // except that one digit also allows 0; for example 3 gives 100 to 999.
        switch (MyApp.f_g_n){
            case 1:
                min1 = 0;
                max1 = 9;
                break;
            case 2:
                min1 = 10;
                max1 = 99;
                break;
            case 3:
                min1 = 100;
                max1 = 999;
                break;
            case 4:
                min1 = 1000;
                max1 = 9999;
                break;
            case 5:
                min1 = 10000;
                max1 = 99999;
                break;
            default:
                break;
        }

        // The same mapping for the second operand's digit count.
        switch (MyApp.s_g_n){
            case 1:
                min2 = 0;
                max2 = 9;
                break;
            case 2:
                min2 = 10;
                max2 = 99;
                break;
            case 3:
                min2 = 100;
                max2 = 999;
                break;
            case 4:
                min2 = 1000;
                max2 = 9999;
                break;
            case 5:
                min2 = 10000;
                max2 = 99999;
                break;
            default:
                break;
        }

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Fill_gridview(v.getContext(), gridview2, btn_next, num_sys_id, Num_array);
                } catch (Exception ignored){}
            }
        });

        // Posting shows the first question once the button is attached, without a tap; exceptions
        // from either call are dropped here.
        btn_next.post(new Runnable() {
            @Override
            public void run() {
                try{
                    Fill_gridview(view.getContext(), gridview2, btn_next, num_sys_id, Num_array);
                } catch (Exception ignored){}
            }
        });
    }

    /**
     * Builds one question per call and hands it on. Decimal mode returns early, so the integer
     * code below runs only when MyApp.int_t_real_f is true; any exception shows the generic error
     * message.
     */
    public void Fill_gridview(Context context, GridView gridview2, Button btn,
                              int num_sys_id, String[] Num_array){
        String question;
        int num1=0, num2=0;
        // Scale used to keep one decimal place.
        int round_num = 10;
        float launch_num1, launch_num2;

        try{
            if (MyApp.int_t_real_f) {
                // random*(max-min+1)+min lies in [min, max+1), so the cast gives min to max
                // inclusive; for example min 10, max 99 and random 0.5 give 10+45=55.
                num1 = (int) (Math.random() * (max1 - min1 + 1) + min1);
                num2 = (int) (Math.random() * (max2 - min2 + 1) + min2);
            } else{
                // keep one decimal place
                launch_num1 = (float) (Math.random() * (max1 - min1 + 1) + min1);
                // Multiplying by 10, truncating to int and dividing back keeps only the first
                // decimal: 47.386 becomes 473, then 47.3. Values can reach max+0.9, such as 99.9
                // for two digits.
                launch_num1 = (float) (int) ((launch_num1 * round_num)) / round_num;

                launch_num2 = (float) (Math.random() * (max2 - min2 + 1) + min2);
                launch_num2 = (float) (int) ((launch_num2 * round_num)) / round_num;

                // A repeat of the last first operand is moved by one: up if the result stays below
                // max1, otherwise down. With max1 9, a repeated 8.5 becomes 7.5.
                if (launch_num1 == prevois_float1){
                    if (launch_num1 + 1 < max1)
                        launch_num1 = launch_num1 + 1;
                    else
                        launch_num1 = launch_num1 - 1;
                }

                if (launch_num2 == prevois_float2){
                    if (launch_num2 + 1 < max2)
                        launch_num2 = launch_num2 + 1;
                    else
                        launch_num2 = launch_num2 - 1;
                }

                // For subtraction and division the operands are swapped so the first is not
                // smaller, which keeps differences at zero or above.
                if (MyApp.operation.equals("-") || MyApp.operation.equals("÷")){
                    if (launch_num1 < launch_num2){
                        float temp = launch_num2;
                        launch_num2 = launch_num1;
                        launch_num1 = temp;
                    }
                }

                // A zero divisor is raised to 1, so every question can be worked.
                if (MyApp.operation.equals("÷") && launch_num2 == 0) launch_num2 = 1;

                // Stored after the swap and the zero check, so the next repeat test compares
                // against the values actually shown.
                prevois_float1 = launch_num1;
                prevois_float2 = launch_num2;

                // Float concatenation prints a decimal point, so a whole value appears as, for
                // example, 12.0.
                question = launch_num1 + " " + MyApp.operation + " " + launch_num2;
                Myclass.Get_arr_of_str_Decimal(question, gridview2, requireActivity(),
                        btn, Num_array, num_sys_id);
                return;
            }

            // Follows the same repeat rule as decimal mode: with max1 9, a repeated 8 becomes 7
            // and a repeated 3 becomes 4.
            if (num1 == prevois_number1){
                if (num1 + 1 < max1)
                    num1++;
                else
                    num1--;
            }

            if (num2 == prevois_number2){
                if (num2 + 1 < max2)
                    num2++;
                else
                    num2--;
            }

            // Swapped so that, for example, 12 - 57 is asked as 57 - 12.
            if (MyApp.operation.equals("-") || MyApp.operation.equals("÷")){
                if (num1 < num2){
                    int temp = num2;
                    num2 = num1;
                    num1 = temp;
                }
            }

            // A zero divisor is raised to 1, so every question can be worked.
            if (MyApp.operation.equals("÷") && num2 == 0) num2 = 1;

            // Saved after the swap, so the next call tests for repeats against the positions as
            // displayed.
            prevois_number1 = num1;
            prevois_number2 = num2;

            question = num1 + " " + MyApp.operation + " " + num2;

            Myclass.Get_arr_of_str_Decimal(question, gridview2, requireActivity(),
                    btn, Num_array, num_sys_id);
        } catch (Exception e){
            Myclass.Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
        }
    }

   @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, MenuInflater inflater){

        inflater.inflate(R.menu.mulip_tbl_mene, menu);

        try {
            // The spinning star replaces the plain menu icon only while rating is still locked.
            if (!Myclass.Get_rate_unlock(requireActivity())) {
                final MenuItem menu_rate = menu.findItem(R.id.menu_star);

                // One full turn about the centre every two seconds, with no end.
                rotate = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setRepeatCount(Animation.INFINITE);

                myimage = new ImageView(requireActivity());
                myimage.setImageResource(R.drawable.ic_star);
                myimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Sizes are in dp: at density 3 this gives 24 pixels of padding in a 144-pixel
                // square.
                int p = (int) (8 * MyApp.density);
                myimage.setPadding(p, p, p, p);
                myimage.setLayoutParams(new ViewGroup.LayoutParams((int) (48 * MyApp.density),
                        (int) (48 * MyApp.density)));
                // A tap stops the animation, drops the custom view so the menu item shows normally
                // again, and asks for a rating.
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

            // The numeral-system screen takes the content frame and goes on the back stack, so
            // Back returns to the questions.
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

    @Override
    public void onDestroyView(){
        // Drops references held during the view's life; Num_array and num_sys_id are read again in
        // the next onViewCreated.
        try{
            if(Num_array != null)
                Num_array = null;
            if (rotate != null)
                rotate = null;
            if (myimage != null)
                myimage.clearAnimation();
            if (myimage != null)
                myimage = null;
        } catch (Exception ignored){}
        super.onDestroyView();
    }
}
