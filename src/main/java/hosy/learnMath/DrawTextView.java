/*
 * Draws " x " with a horizontal line below it (mode 1) or above it (mode 2), centred in the view,
 * on top of the TextView's own text. Mode 0, or any other value, adds nothing. SetParameters sets
 * the mode and, when the mode is non-zero, the paint.
 */
package hosy.learnMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawTextView extends AppCompatTextView {
    private Context context;

    private Paint textPaint=null;

    private int normal_0_under_1_above_2_power_3=0;//0正常，1下标，2上标


    public DrawTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context=context;
    }

    public DrawTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context=context;
    }

    public DrawTextView(Context context)
    {
        super(context);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas mycanvas)
    {
        super.onDraw(mycanvas);

        // Mode 0 returns before any use of textPaint, which may still be null in that mode.
        if(normal_0_under_1_above_2_power_3==0)
            return;
        else {
            int c = mycanvas.save();
            DrawText(mycanvas);
            mycanvas.restoreToCount(c);
        }



    }





    private void DrawText(Canvas canvas)
    {

        Rect textRect=new Rect();

        float local_x=canvas.getWidth()/2.0f;
        float local_y=canvas.getHeight()/2.0f;




        Myclass.DPtoPX(context,2);




        switch(normal_0_under_1_above_2_power_3)
        {
            case 1:{

                // The stroke width uses integer division: a height of 100 gives 5, and any height
                // under 20 gives 0.
                textPaint.setStrokeWidth(canvas.getHeight()/20);

                // Only the first two characters are measured, so the bounds are those of "xx".
                textPaint.getTextBounds("xxx", 0, 2, textRect);

                // The gap is a fifth of the glyph height. With a height of 20 at local_y 50, the
                // gap is 4, so mode 1 puts the line at 64 and the text baseline at 56.
                float line_to_x=textRect.height()/5.0f;

                canvas.drawLine(local_x-Math.abs(textRect.width()/2.0f),local_y+line_to_x+Math.abs(textRect.height()/2.0f),local_x+textRect.width()/2.0f,local_y+line_to_x+Math.abs(textRect.height()/2.0f),textPaint);

                canvas.drawText(" x ",local_x-Math.abs(textRect.width()/2.0f), local_y-line_to_x+Math.abs(textRect.height()/2.0f) ,textPaint);
                    break;
            }

            case 2:{
                textPaint.setStrokeWidth(canvas.getHeight()/20);

                textPaint.getTextBounds("xxx", 0, 2, textRect);

                float line_to_x=textRect.height()/5.0f;

                // With the same numbers, mode 2 puts the line at 36 and the text baseline at 64.
                canvas.drawLine(local_x-Math.abs(textRect.width()/2.0f),local_y-line_to_x-Math.abs(textRect.height()/2.0f),local_x+textRect.width()/2.0f,local_y-line_to_x-Math.abs(textRect.height()/2.0f),textPaint);

                canvas.drawText(" x ",local_x-Math.abs(textRect.width()/2.0f), local_y+line_to_x+Math.abs(textRect.height()/2.0f) ,textPaint);
                    break;

            }


            // Mode 3 and every other unlisted value end here without drawing.
            default:

                break;

        }

    }




    public void SetParameters(Paint mTextPaint,int normal_0_under_1_above_2_power_3)
    {
        this.normal_0_under_1_above_2_power_3=normal_0_under_1_above_2_power_3;
        // The paint is taken only for a non-zero mode, so setting mode 0 keeps whatever paint was
        // set before.
        if(normal_0_under_1_above_2_power_3!=0) {
            textPaint = mTextPaint;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            this.normal_0_under_1_above_2_power_3=normal_0_under_1_above_2_power_3;

        }



    }

}
