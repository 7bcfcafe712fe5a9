/*
 * Draws a row of number terms left to right along the view's vertical middle. A marker in a term
 * turns its number into a square root, an absolute value, a factorial, or a parenthesised base
 * followed by a raised exponent. SetParams supplies the paint, the rows, a draw flag and a numeral
 * table. onDraw then runs DrawText, which works on a copy obtained through Myclass, may translate
 * each row's digits, and empties the copy with eq_dipose. In each row, index 0 holds the number,
 * index 1 holds a marker or exponent, and index 2 holds an operator.
 */
package hosy.learnMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

public class DrawNumTextView extends AppCompatTextView{
    private Context context;
    private boolean draw_t_no_f=false;
    private Paint textPaint=null;
    private ArrayList<String []> myeq;
    private String [] Num_array;
    private int num_sys_id;


    public DrawNumTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context=context;
    }

    public DrawNumTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context=context;
    }

    public DrawNumTextView(Context context)
    {
        super(context);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Doubling the height leaves room for raised exponents and for the radical's overbar above
        // the middle line.
        setMeasuredDimension(getMeasuredWidth(),getMeasuredHeight()*2);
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



    /**
     * Sets every entry of every array in the list to null and then clears it. A null list is
     * ignored, and exceptions are swallowed.
     */
    private void eq_dipose(ArrayList<String[]> myeq)
    {
        if(myeq!=null){
            try {
                for(int i=0;i<myeq.size();i++)
                {
                    for(int j=0;j<myeq.get(i).length;j++)
                        myeq.get(i)[j]=null;
                }
                myeq.clear();
            }
            catch(Exception ex)
            {}

        }
    }

    private void DrawText(Canvas canvas)
    {
        ArrayList<String []> myeq_cpy=new ArrayList<String []>();

        myeq_cpy=Myclass.eq_num_copy(myeq,myeq_cpy);


        Rect textRect=new Rect();

        float local_y=canvas.getHeight();


        float currentx=10;


        local_y=local_y/2;



        textPaint.getTextBounds("|", 0, 1, textRect);

        // The stroke width for the radical's lines is the ink width of a "|" glyph.
        float width_line=textRect.width();

        float len_num=0;

        // 继续遍历 数据 进行绘制
        for(int i = 0; i< myeq_cpy.size(); i++)
        {
            String []s=myeq_cpy.get(i).clone();

            // A non-zero num_sys_id replaces the row with Myclass's translation of it using
            // Num_array.
            if(num_sys_id!=0) {
                s=Myclass.Get_trans_num_str_array_without_arabic(myeq_cpy.get(i),Num_array,num_sys_id);
            }



            for(int index = 0;index<s.length;index++)
            {
                switch(index)
                {
                    case 0:

                        if(s[index].equals(""))
                            continue;

                        // Index 0 also reads s[1], so a row with a non-empty number needs at least
                        // two entries. A non-empty s[1] decides how the number is wrapped.
                        if(!s[1].equals("")) {
                            if (s[1].equals("@")) {
                                textPaint.getTextBounds(s[index], 0, s[index].length(), textRect);
                                // The two spaces leave no ink; the bounds measured just before
                                // give the vertical positions for the radical's strokes.
                                canvas.drawText("  ", currentx, local_y + (Math.abs(textRect.top) + Math.abs(textRect.bottom)) / 2, textPaint);

                                // The radical's sign takes the width of "xx": the tick fills its
                                // left half, and the number starts after its full width.
                                float len_root= textPaint.measureText("xx", 0, 2);

                                textPaint.setStrokeWidth(width_line);
                                // The short tick runs from the middle line down to the text
                                // baseline level, local_y plus half the glyph height.
                                canvas.drawLine(currentx,local_y,currentx+len_root/2,local_y+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2,textPaint);

                                canvas.drawText(s[0], currentx+len_root, local_y + (Math.abs(textRect.top) + Math.abs(textRect.bottom)) / 2, textPaint);

                                len_num=textPaint.measureText(s[0],0,s[0].length());


                                //把 根号画好
                                canvas.drawLine(currentx+len_root,local_y-Math.abs(textRect.top),currentx+len_root+len_num,local_y-Math.abs(textRect.top),textPaint);
                                // The long stroke rises from the tick's lower end to the overbar's
                                // left end, so the tick, the rise and the overbar form the root
                                // sign.
                                canvas.drawLine(currentx+len_root/2,local_y+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2,currentx+len_root,local_y-Math.abs(textRect.top),textPaint);

                                currentx+=len_root+len_num;

                                continue;
                            }
                            else if(s[1].equals("|"))
                            {
                               textPaint.getTextBounds(s[index], 0, s[index].length(), textRect);
                                // The number is drawn between vertical bars, and x advances by the
                                // width of the whole string.
                                String sa="|"+s[index]+"|";
                                canvas.drawText(sa,currentx, local_y + (Math.abs(textRect.top) + Math.abs(textRect.bottom)) / 2, textPaint);
                                len_num=textPaint.measureText(sa,0,sa.length());
                                currentx+=len_num;
                                continue;

                            }
                            else if(s[1].equals("!"))
                            {
                                textPaint.getTextBounds(s[index], 0, s[index].length(), textRect);
                                String sa=s[index]+"!";
                                canvas.drawText(sa,currentx, local_y + (Math.abs(textRect.top) + Math.abs(textRect.bottom)) / 2, textPaint);
                                len_num=textPaint.measureText(sa,0,sa.length());
                                currentx+=len_num;
                                continue;

                            }
                            else
                            {
                                textPaint.getTextBounds(s[index], 0, s[index].length(), textRect);
                                // Any other marker puts the number in parentheses, and case 1 then
                                // draws the marker itself as raised text after them.
                                String sa="("+s[index]+")";
                                canvas.drawText(sa,currentx, local_y + (Math.abs(textRect.top) + Math.abs(textRect.bottom)) / 2, textPaint);
                                len_num=textPaint.measureText(sa,0,sa.length());
                                currentx+=len_num;
                                continue;
                            }

                        }
                        else {
                            textPaint.getTextBounds(s[index], 0, s[index].length(), textRect);
                            canvas.drawText(s[index], currentx, local_y + (Math.abs(textRect.top) + Math.abs(textRect.bottom)) / 2, textPaint);

                            len_num = textPaint.measureText(s[index], 0, s[index].length());
                        }
                        // Only the plain branch reaches this line, because every marker branch
                        // continues earlier.
                        currentx+=len_num;
                        continue;

                    case 1:

                        if(s[1].equals(""))
                            continue;

                        // These markers were already drawn as part of index 0, so nothing more is
                        // drawn here.
                        if (s[1].equals("@") || s[1].equals("|") || s[1].equals("!")) {

                            continue;
                        }


                        textPaint.getTextBounds(s[index], 0, s[index].length(), textRect);

                        int len_num_up=Math.abs(textRect.top)+Math.abs(textRect.bottom);

                        textPaint.getTextBounds(s[index], 0, s[index].length(), textRect);
                        // The baseline is local_y minus the glyph height plus half of it, with
                        // integer halving: a height of 20 at local_y 50 gives baseline 40, against
                        // 60 for normal text.
                        canvas.drawText(s[index], currentx, local_y - len_num_up+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2, textPaint);

                        len_num=textPaint.measureText(s[index],0,s[index].length());
                        currentx+=len_num;

                        continue;

                    case 2:

                        if(!s[2].equals(""))
                        {
                            textPaint.getTextBounds(s[2], 0,s[2].length(), textRect);
                            // The operator is padded with one space on each side, and x advances
                            // by the padded width.
                            canvas.drawText(" "+s[2]+" ",currentx, local_y+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2,textPaint);
                            len_num=textPaint.measureText(" "+s[2]+" ",0,(" "+s[2]+" ").length());
                            currentx+=len_num;
                        }


                    // Case 2 falls through to here, and this default only moves on to the next
                    // index.
                    default:
                        continue;

                }


            }
        }

        eq_dipose(myeq_cpy);

    }




    public void SetParams(Paint mTextPaint,ArrayList<String []> myeq,boolean draw_t_no_f,String []Num_array,int num_sys_id)
    {
        if(textPaint==null) {
            textPaint = mTextPaint;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
        }
        this.draw_t_no_f=draw_t_no_f;
        this.myeq=myeq;
        this.Num_array=Num_array;
        this.num_sys_id=num_sys_id;
    }

}
