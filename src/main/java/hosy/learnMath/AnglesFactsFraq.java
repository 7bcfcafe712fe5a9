/*
 * Shows one angle fact at a time: an image plus a text built from a line of
 * Myclass.Get_angles_detail and a formula. Two buttons step forward and back through these facts.
 * The arr_index field is a cursor shared by both button listeners and by the first load posted
 * from onViewCreated. Load_numbers advances it with wrap-around, turns it into a shape id through
 * arr, and load_img_txt draws that shape. The previous button moves back by stepping two back and
 * then letting Load_numbers step one forward.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AnglesFactsFraq extends Fragment {
    public AnglesFactsFraq() {
    }

    public static AnglesFactsFraq newInstance(String param1, String param2) {
        return new AnglesFactsFraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.example_angles_layout, container, false);
    }

    /**
     * Shape id currently displayed; written only by Load_numbers just before it calls
     * load_img_txt, which reads it.
     */
    private int shape_id=0;

    /**
     * -1 means nothing shown yet; the first Load_numbers call raises it to 0.
     */
    private int arr_index=-1;
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For example, with density 2 and scr_height_dp 640 the height set below is 2 × 640 × 0.35
        // = 448 pixels, the int cast dropping any fraction.
        final ImageView img=view.findViewById(R.id.img);
        // The image takes 35% of the screen height.
        img.getLayoutParams().height=(int)(MyApp.density*MyApp.scr_height_dp*.35);
        ((MainActivity)view.getContext()).EnableBackButton(true);
        final TextView txt=view.findViewById(R.id.txt);
        Button btn_prev=view.findViewById(R.id.btn_prev);
        Button btn_next=view.findViewById(R.id.btn_next);
        Myclass.SetTextSize(txt, MyApp.font_size*1.25f);
        Myclass.SetTextSize(btn_prev, MyApp.font_size*2f);
        Myclass.SetTextSize(btn_next, MyApp.font_size*2f);
        btn_next.setText(">");
        btn_prev.setText("<");

        ((MainActivity)view.getContext()).Set_title(MyApp.Angles);
        final String[] lines=Myclass.Get_angles_detail(view.getContext());
        // Shape ids shown in order; 6 to 8 are covered by the square page.
        final int[] arr= {0,1,2,3,4,5,9,10,11,12,13};
        // Reset here because the field outlives a rebuilt view of the same fragment instance, and
        // the posted first load must start at index 0.
        arr_index=-1;
        btn_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Load_numbers(img,txt,lines,arr);
                }
                catch (Exception e){
                }
            }
        });
        btn_prev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {

                // Together with the increment in Load_numbers this is one step back: index 3
                // becomes 1, then 2. At index 0 it becomes -2, is set to arr.length-2 = 9, and
                // Load_numbers raises it to 10, showing the last shape, 13.
                arr_index=arr_index-2;
                if(arr_index==-2){
                    arr_index=arr.length-2;
                }

                    Load_numbers(img,txt,lines,arr);
                }
                catch (Exception e){
                }
            }
        });
        // Posting runs the first load on the main thread after onViewCreated has returned, rather
        // than during view creation.
        btn_next.post(new Runnable() {
            @Override
            public void run() {
                try {

                Load_numbers(img,txt,lines,arr);
                }
                catch (Exception e){
                }
            }
        });



    }
    /**
     * lines needs at least 14 entries, since cases read up to lines[13]; cases 11 to 13 also put
     * the last line of the array first. An id with no case, 6 to 8 among them, leaves the previous
     * image and text in place.
     */
    private  void load_img_txt(ImageView img, TextView txt, String[] lines){
        switch (shape_id) {
            case 0:
                img.setImageResource(R.drawable.ic_angles_04);
                txt.setText(lines[0]+"\n"+"a+b+c=180");
                break;
            case 1:
                img.setImageResource(R.drawable.ic_angles_fact_0);
                txt.setText(lines[1]+"\n"+"a+b+c+d=360");
                break;
            case 2:
                img.setImageResource(R.drawable.ic_angles_000);
                txt.setText(lines[2]+"\n"+"a+b=180");
                break;
            case 3:
                img.setImageResource(R.drawable.ic_angles_fact_1);
                txt.setText(lines[3]+"\n"+"a+b+c+d=360");
                break;
            case 4:
                img.setImageResource(R.drawable.ic_angles_fact_2);
                txt.setText(lines[4]+"\n"+"a=360/6=60"+"\nc=120");

                break;
            case 5:
                img.setImageResource(R.drawable.ic_square);
                txt.setText(lines[5]+"\n"+lines[6]+"\n"+lines[7]+"\n"+lines[8]);

                break;
            case 9:
                img.setImageResource(R.drawable.ic_angles_fact_3);
                txt.setText(lines[9]+"\n"+"a=c\nb=d");
                break;
            case 10:
                img.setImageResource(R.drawable.ic_angles_fact_4);
                txt.setText(lines[10]+"\n"+"x=y+z");

                break;
            case 11:
                img.setImageResource(R.drawable.ic_angles_06);
                txt.setText(lines[lines.length-1]+"\n"+lines[11]+"\n"+"a=b");
                break;
            case 12:
                img.setImageResource(R.drawable.ic_angles_07);
                txt.setText(lines[lines.length-1]+"\n"+lines[12]+"\n"+"a=b");
                break;

            case 13:
                img.setImageResource(R.drawable.ic_angles_08);
                txt.setText(lines[lines.length-1]+"\n"+lines[13]+"\n"+"a+b=180");
                break;
            default:
        }
    }
    protected void Load_numbers(ImageView img,  TextView txt, String[] lines,int[] arr){
        try {

            // Wraps past the last entry: index 10 goes back to 0, and anything smaller is
            // incremented by one.
            if (arr_index < (arr.length-1)) {
                arr_index++;

            } else {
                arr_index=0;
            }

            shape_id = arr[arr_index];
            load_img_txt(img, txt, lines);
        }
        catch (Exception e){
                // On any exception the method calls itself, which advances to the following entry,
                // so the failing entry is skipped rather than shown.
                Load_numbers(img, txt, lines,arr);
        }
    }


}
