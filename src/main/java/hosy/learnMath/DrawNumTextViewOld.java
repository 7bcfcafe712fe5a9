/*
 * Draws a flat list of strings, paired with a parallel list of integer flags, left to right along
 * the view's vertical middle. Flag 0 draws normal text, flag 1 draws raised text, flag 3 draws a
 * padded operator, and any other flag is skipped. SetParams supplies the lists, the paint and a
 * draw flag, and onDraw draws only while that flag is set. The x position advances only after an
 * entry has been drawn.
 */
package hosy.learnMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/*用于显示 数字 问题 */
public class DrawNumTextViewOld extends AppCompatTextView {
    private Context context;
    private boolean draw_t_no_f=false;
    private Paint textPaint=null;
    private ArrayList<String> eq;
    private ArrayList<Integer> eq_flag=null;
    private String []Num_array;
    private int num_sys_id;


    public DrawNumTextViewOld(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context=context;
    }

    public DrawNumTextViewOld(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context=context;
    }

    public DrawNumTextViewOld(Context context)
    {
        super(context);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adding half the measured height leaves room for raised entries above the middle line.
        setMeasuredDimension(getMeasuredWidth(),(int)(getMeasuredHeight()*1.5));
    }

    @Override
    protected void onDraw(Canvas mycanvas)
    {
        super.onDraw(mycanvas);

        if(draw_t_no_f) {
            int c = mycanvas.save();
            DrawText(mycanvas);
            mycanvas.restoreToCount(c);
        }



    }





    private void DrawText(Canvas canvas)
    {
        String []myeq_cpy=new String[0];

        Rect textRect=new Rect();

        float local_y=canvas.getHeight();


        float currentx=10;


        local_y=local_y/2;


        Myclass.DPtoPX(context,5);
        Myclass.DPtoPX(context,2);


        float local_len=0;

        // 继续遍历 数据 进行绘制
        for(int index = 0; index<eq.size(); index++)
        {
            // The first call allocates a new array of eq.size(); later calls refill that same
            // array because it is then large enough. eq_flag needs at least as many entries as eq.
            myeq_cpy=eq.toArray(myeq_cpy);

            switch(eq_flag.get(index))
            {
                case 0:

                    // An empty entry is skipped without moving x, because continue bypasses the
                    // advance at the end of the loop.
                    if(myeq_cpy[index].equals(""))
                        continue;


                    textPaint.getTextBounds(myeq_cpy[index], 0,myeq_cpy[index].length(), textRect);
                    canvas.drawText(myeq_cpy[index],currentx, local_y+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2,textPaint);

                    local_len=textPaint.measureText(myeq_cpy[index],0,myeq_cpy[index].length());
                    break;

                case 1:

                    if(myeq_cpy[index].equals(""))
                        continue;

                    // The raise uses the height of the entry just before this one, so a flag-1
                    // entry cannot come first. With a previous height of 20 and its own height of
                    // 20 at local_y 50, the baseline is 40.
                    textPaint.getTextBounds(myeq_cpy[index-1], 0, myeq_cpy[index-1].length(), textRect);
                    int len_num_up=Math.abs(textRect.top)+Math.abs(textRect.bottom);
                    textPaint.getTextBounds(myeq_cpy[index], 0, myeq_cpy[index].length(), textRect);
                    canvas.drawText(myeq_cpy[index], currentx, local_y - len_num_up+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2, textPaint);

                    local_len=textPaint.measureText(myeq_cpy[index],0,myeq_cpy[index].length());
                    break;

                case 3:

                    if(myeq_cpy[3].equals(""))
                        continue;

                    textPaint.getTextBounds(myeq_cpy[3], 0,myeq_cpy[3].length(), textRect);
                    local_len=textPaint.measureText(" "+myeq_cpy[3]+" ",0,(" "+myeq_cpy[3]+" ").length());
                    canvas.drawText(" "+myeq_cpy[3]+" ",currentx, local_y+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2,textPaint);
                    break;


                default:
                    // An unknown flag draws nothing and leaves x unchanged.
                    continue;

            }

            // Only the cases that end with break reach this advance; every continue skips it.
            currentx+=local_len;


        }






    }




    public void SetParams(ArrayList<Integer> eq_flag,Paint mTextPaint,ArrayList<String> eq,boolean draw_t_no_f,String []Num_array,int num_sys_id)
    {
        if(textPaint==null) {
            // Only the first paint passed in is adopted, with its style and anti-alias set on that
            // same object.
            textPaint = mTextPaint;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
        }
        this.draw_t_no_f=draw_t_no_f;
        this.eq=eq;
        this.eq_flag=eq_flag;
        this.Num_array=Num_array;
        this.num_sys_id=num_sys_id;
    }

}
