/*
 * Shows the detail screen for the shape whose index is held in the shared MyApp.shape_index. The
 * text and image both follow that index, and sizes and labels come from other MyApp fields. After
 * the layout is inflated, onViewCreated sizes the image and turns on the activity's back button.
 * It then loads the shape's text, tags its Area, Perimeter and Volume labels, and moves the first
 * text line into the activity title. Last, it picks the drawable that matches the index.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Holds no state of its own, so every value it shows comes from MyApp at the time the view is
 * created.
 */
public class ShapeDetailFraq extends Fragment {

    public static ShapeDetailFraq newInstance(String param1, String param2) {
        // Both arguments are ignored and no arguments Bundle is attached.
        return new ShapeDetailFraq();
    }

    public ShapeDetailFraq() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.shape_detail_layout, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // display image
        ImageView img = v.findViewById(R.id.img);
        ViewGroup.LayoutParams params;
        params = img.getLayoutParams();
        // Sets the height to 30% of the screen height in pixels, because density times height in
        // dp gives pixels. For example, density 2.0 and 640 dp give 0.3 × 1280 = 384 px.
        params.height = (int)(0.3 * (MyApp.density * MyApp.scr_height_dp));
        ((MainActivity)v.getContext()).EnableBackButton(true);

        // set title and text
        TextView txt_detail = v.findViewById(R.id.txt);
        // Applies the shared font size before the text is set.
        Myclass.SetTextSize(txt_detail, MyApp.font_size);

        String detail =  Myclass.Get_shape_detail(v.getContext(), MyApp.shape_index);
        // Area is loaded on demand when it is null, and Perimeter and Volume are then read
        // straight away.
        if (MyApp.Area == null) Myclass.Get_area_volume(v.getContext());
        // A label that differs from the English word, ignoring case, is appended in brackets. With
        // Area set to "Surface", each "Area" becomes "Area (Surface)".
        if (!(MyApp.Area.toLowerCase().equals("area"))) detail = detail.replace("Area", "Area (" + MyApp.Area + ")");
        if (!(MyApp.Perimeter.toLowerCase().equals("perimeter"))) detail = detail.replace("Perimeter", "Perimeter (" + MyApp.Perimeter + ")");
        if (!(MyApp.Volume.toLowerCase().equals("volume"))) detail = detail.replace("Volume", "Volume (" + MyApp.Volume + ")");
        // Splitting on LF or CRLF makes the first line of the text the shape's name.
        String[] arr = detail.split("\\r?\\n");
        ((MainActivity)v.getContext()).Set_title(arr[0]);
        // Blanking the first line before joining the array back together keeps the name from
        // showing twice, once in the title and once in the body.
        arr[0] = "";
        detail =  Myclass.arr_to_str(arr);
        txt_detail.setText(detail);
        // Loại bỏ dòng đầu( tên hình ) vì đã hiển thị ở title
        switch (MyApp.shape_index){
        // Indexes 0 to 23 each choose one drawable. Any other index leaves the image that the
        // layout already has.
        case 0:
            img.setImageResource(R.drawable.ic_square);
            break;
        case 1:
            img.setImageResource(R.drawable.ic_rectangle);
            break;
        case 2:
            img.setImageResource(R.drawable.ic_parallelogram);
            break;
        case 3:
            img.setImageResource(R.drawable.ic_rhombus);
            break;
        case 4:
            img.setImageResource(R.drawable.ic_circle);
            break;
        case 5:
            img.setImageResource(R.drawable.ic_ellipse);
            break;
        case 6:
            img.setImageResource(R.drawable.ic_triangle);
            break;
        case 7:
            img.setImageResource(R.drawable.ic_tri_equilateral);
            break;
        case 8:
            img.setImageResource(R.drawable.ic_tri_isosceles);
            break;
        case 9:
            img.setImageResource(R.drawable.ic_tri_scalene);
            break;
        case 10:
            img.setImageResource(R.drawable.ic_tri_acute);
            break;
        case 11:
            img.setImageResource(R.drawable.ic_tri_right);
            break;
        case 12:
            img.setImageResource(R.drawable.ic_tri_obtuse);
            break;
        case 13:
            img.setImageResource(R.drawable.ic_trapezoid);
            break;
        case 14:
            img.setImageResource(R.drawable.ic_trapez_isosceles);
            break;
        case 15:
            img.setImageResource(R.drawable.ic_kite);
            break;
        case 16:
            img.setImageResource(R.drawable.ic_pentagon);
            break;
        case 17:
            img.setImageResource(R.drawable.ic_hexagon);
            break;
        case 18:
            img.setImageResource(R.drawable.ic_heptagon);
            break;
        case 19:
            img.setImageResource(R.drawable.ic_octagon);
            break;
        case 20:
            img.setImageResource(R.drawable.ic_cylinder);
            break;
        case 21:
            img.setImageResource(R.drawable.ic_cube);
            break;
        case 22:
            img.setImageResource(R.drawable.ic_pyramid);
            break;
        case 23:
            img.setImageResource(R.drawable.ic_cone);
            break;
        }


    }
}
