/*
 * Builds the kids' home screen. It inflates home_kids_layout, sizes its image buttons from the
 * screen width stored in MyApp, and starts two animations once the views are attached. Taps are
 * routed to Myclass helpers or to the hosting MainActivity2. The sizes are computed once in
 * onViewCreated and written straight into each view's existing layout params, so they apply on the
 * first layout pass. Tapping plus or minus writes MyApp.operation before calling
 * Myclass.video_or_test, so that shared field already holds the new value when the call runs.
 */
package hosy.learnMath;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class Home_kids_fraq extends Fragment {

    public Home_kids_fraq() {
        // Required empty public constructor
    }

    /**
     * Both arguments are ignored; each call returns a new fragment with no arguments set.
     */
    public static Home_kids_fraq newInstance(String param1, String param2) {
        return new Home_kids_fraq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.home_kids_layout, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int wdth, hght;
        // Converts the width in dp to pixels and takes a seventh of it for the back, star and
        // share icons; for example, 360 dp at density 3.0 gives 1080 px, and 1080 / 7 = 154.28,
        // which is truncated to 154 px square.
        wdth = (int) ((MyApp.scr_width_dp * MyApp.density) / 7.0);
        hght = wdth;

        final ImageView imageview_back = view.findViewById(R.id.imageview_back);
        imageview_back.getLayoutParams().height = hght;
        imageview_back.getLayoutParams().width = wdth;
        final ImageView imageview_star = view.findViewById(R.id.imageview_star);
        imageview_star.getLayoutParams().height = hght;
        imageview_star.getLayoutParams().width = wdth;
        final ImageView imageview_share = view.findViewById(R.id.imageview_share);
        imageview_share.getLayoutParams().height = hght;
        imageview_share.getLayoutParams().width = wdth;

        // Divides the same pixel width by four for the four topic buttons, so at 1080 px each
        // button is 270 px square.
        wdth = (int) ((MyApp.scr_width_dp * MyApp.density) / 4.0);
        hght = wdth;

        final ImageView imageview_plus = view.findViewById(R.id.imageview_plus);
        imageview_plus.getLayoutParams().height = hght;
        imageview_plus.getLayoutParams().width = wdth;
        final ImageView imageview_minus = view.findViewById(R.id.imageview_minus);
        imageview_minus.getLayoutParams().height = hght;
        imageview_minus.getLayoutParams().width = wdth;
        final ImageView imageview_count = view.findViewById(R.id.imageview_count);
        imageview_count.getLayoutParams().height = hght;
        imageview_count.getLayoutParams().width = wdth;
        final ImageView imageview_compare = view.findViewById(R.id.imageview_compare);
        imageview_compare.getLayoutParams().height = hght;
        imageview_compare.getLayoutParams().width = wdth;

        // Reuses the quarter-width size of the topic buttons instead of computing its own.
        final ImageView imageview_empty = view.findViewById(R.id.imageview_empty);
        imageview_empty.getLayoutParams().height = hght;
        imageview_empty.getLayoutParams().width = wdth;
        // Posting defers the animation until the view is attached; if loading R.anim.merge throws,
        // the view is hidden rather than left still.
        imageview_empty.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Animation aMove = AnimationUtils.loadAnimation(view.getContext(), R.anim.merge);
                    imageview_empty.startAnimation(aMove);
                } catch (Exception ex) {
                    imageview_empty.setVisibility(View.INVISIBLE);
                }
            }
        });

        final ImageView imageview_boy = view.findViewById(R.id.imageview_boy);
        imageview_boy.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The background has to be set before getBackground is cast to
                    // AnimationDrawable; if xm_boy is not a frame animation, the cast throws and
                    // is caught silently, and the image stays still.
                    imageview_boy.setBackgroundResource(R.drawable.xm_boy);
                    AnimationDrawable frameAnimation = (AnimationDrawable) imageview_boy.getBackground();
                    frameAnimation.start();// start the animation
                } catch (Exception ex) {
                }
            }
        });

        imageview_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.operation = "+";
                Myclass.video_or_test(requireActivity(), requireActivity().getSupportFragmentManager(), MyApp.Addition_of_numbers, true);
            }
        });

        imageview_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.operation = "-";
                Myclass.video_or_test(requireActivity(), requireActivity().getSupportFragmentManager(), MyApp.Subtraction_of_numbers, true);
            }
        });

        imageview_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike plus and minus, this handler and the compare handler leave
                // MyApp.operation holding whatever value an earlier tap stored.
                Myclass.video_or_test(requireActivity(), requireActivity().getSupportFragmentManager(), MyApp.Counting_numbers, true);
            }
        });

        imageview_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Myclass.video_or_test(requireActivity(), requireActivity().getSupportFragmentManager(), MyApp.Comparing_numbers, true);
            }
        });

        imageview_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception from the request is swallowed, so a failed tap has no visible
                    // effect; the share and back handlers follow the same pattern.
                    Myclass.request_stars(requireActivity(), true);
                } catch (Exception ex) {
                }
            }
        });

        imageview_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Myclass.request_share(requireActivity(), true);
                } catch (Exception ex) {
                }
            }
        });

        imageview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here view is the tapped icon, not the fragment root; its context is cast to
                // MainActivity2 and finished, and a failed cast is ignored.
                try {
                    ((MainActivity2) view.getContext()).finish();
                } catch (Exception ex) {
                }
            }
        });

    }

    /**
     * Stops the host's media player before the base teardown; the cast is not inside a try, so
     * this fragment relies on being hosted by MainActivity2.
     */
    @Override
    public void onDestroyView() {
        ((MainActivity2) requireActivity()).killMediaPlayer();
        super.onDestroyView();
    }

}
