package hosy.learnMath;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture cell of the counting grid: its height equals its width.
 */
public class SquareGridItems extends AppCompatImageView {

    public SquareGridItems(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
