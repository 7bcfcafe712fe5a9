/*
 * Draws a drawable resource stretched over the view's visible area, on top of the normal TextView
 * content, while the draw flag is set. SetParams supplies the paint, the flag and the resource id,
 * and every onDraw decodes the image anew.
 */
package hosy.learnMath;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawNumKeyBoard extends AppCompatTextView {
    private Context context;
    private boolean draw_t_no_f=false;
    private Paint textPaint=null;
    private int drawable_id=0;


    public DrawNumKeyBoard(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context=context;
    }

    public DrawNumKeyBoard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context=context;
    }

    public DrawNumKeyBoard(Context context)
    {
        super(context);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度 与 宽度 相同
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas mycanvas)
    {
        super.onDraw(mycanvas);

        if(draw_t_no_f) {
            int c = mycanvas.save();
            DrawImage(mycanvas);
            mycanvas.restoreToCount(c);
        }



    }



    private void DrawImage(Canvas canvas)
    {


        Rect textRect=new Rect();

        // The clip bounds are the destination, and the source rectangle is null, so the whole
        // bitmap is stretched over the visible part of the canvas.
        canvas.getClipBounds(textRect);

        // The bitmap is decoded on every draw and recycled right after, so no bitmap is kept
        // between draws.
        Bitmap mybitmap = BitmapFactory.decodeResource(getResources(),this.drawable_id);

        canvas.drawBitmap(mybitmap,null,textRect,textPaint);

        mybitmap.recycle();


    }




    public void SetParams(Paint mTextPaint,boolean draw_t_no_f,int drawable_id)
    {

        // Only the first paint passed in is adopted, and later calls change only the flag and the
        // resource id.
        if(textPaint==null) {
            textPaint = mTextPaint;
            textPaint.setStyle(Paint.Style.FILL);    //设置填满
            textPaint.setAntiAlias(true);
        }

        this.draw_t_no_f=draw_t_no_f;
        this.drawable_id=drawable_id;





    }

}
