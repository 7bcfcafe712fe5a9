/*
 * Draws a row of terms left to right inside a TextView, where each term can be leading text, a
 * stacked fraction and an operator. The caller passes the paint, the term rows, a draw flag and a
 * numeral table through SetParams, and onDraw runs DrawText only while the flag is set. DrawText
 * gets a copy of the rows through Myclass and may translate each row's digits. It then draws along
 * the view's vertical middle with a running x position, and finally empties its copy with
 * eq_dipose. In each row, index 0 holds leading text, indexes 1 and 2 hold the numerator and
 * denominator, and index 3 holds an operator.
 */
package hosy.learnMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/*用于显示 分数问题 */
public class DrawFracTextView extends AppCompatTextView{
    private Context context;
    /**
     * This is false by default and is set only in SetParams, so nothing is drawn before SetParams
     * has run.
     */
    private boolean draw_t_no_f=false;
    private Paint textPaint=null;
    private ArrayList<String []> myeq;
    private String []Num_array;
    private int num_sys_id;

    public DrawFracTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context=context;
    }

    public DrawFracTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context=context;
    }

    public DrawFracTextView(Context context)
    {
        super(context);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Doubling the measured height leaves room for a numerator above the middle line and a
        // denominator below it.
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
     * Empties a row list after drawing: every entry of every array is set to null and then the
     * list is cleared. A null list is ignored, and any exception on the way is swallowed.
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

        // The rows drawn are the list returned by Myclass.eq_frac_copy, and eq_dipose empties that
        // same list at the end.
        myeq_cpy=Myclass.eq_frac_copy(myeq,myeq_cpy);


        Rect textRect=new Rect();

        float local_y=canvas.getHeight();


        float currentx=10;


        // local_y is the vertical middle: the fraction bar lies on it, and plain text and
        // operators are centred around it.
        local_y=local_y/2;

        // The gap kept between the fraction bar and the nearest edge of the numerator and of the
        // denominator.
        float tail_len=Myclass.DPtoPX(context,5);


        textPaint.getTextBounds("|", 0, 1, textRect);

        // The bar is as thick as the ink width of a "|" glyph, so it matches the font's vertical
        // strokes.
        float width_line=textRect.width();

        float len_mid=0;

        float len_tmp=0;

        float len_pic=0;


        String num="";
        float num_offset_x=0;

        // 继续遍历 数据 进行绘制
        for(int i = 0; i< myeq_cpy.size(); i++)
        {
            String []s=myeq_cpy.get(i).clone();

            // When num_sys_id is 0, the row's strings are drawn as stored; otherwise they are
            // replaced by Myclass's translation of the row using Num_array.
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


                        textPaint.getTextBounds(s[index], 0,s[index].length(), textRect);
                        // The baseline is local_y plus half the glyph height, which centres glyphs
                        // whose bounds bottom is 0: a height of 20 at local_y 50 gives baseline 60
                        // and glyph top 40.
                        canvas.drawText(s[index],currentx, local_y+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2,textPaint);

                        currentx+=textPaint.measureText(s[index],0,s[index].length());
                        continue;

                    case 1:
                    case 2:
                        // The width of an earlier fraction must not carry over.
                        len_tmp=0;
                        // The bar is drawn when either part is non-empty, and it is as long as the
                        // measured width of the string with more characters. When the lengths tie,
                        // num is s[1] and num2 is s[2].
                        if(!s[1].equals("") || !s[2].equals("")) {

                            textPaint.setStrokeWidth(width_line);

                            //计算 分子 和 分母 最长的距离
                            num=s[1].length()>=s[2].length()?s[1]:s[2];
                            String num2=s[1].length()<s[2].length()?s[1]:s[2];

                            textPaint.getTextBounds(num, 0, num.length(), textRect);
                            len_mid=textPaint.measureText(num,0,num.length());

                            //画 分数 横线
                            canvas.drawLine(currentx,local_y,currentx+len_mid,local_y,textPaint);

                            len_pic=textPaint.measureText(num2,0,num2.length());
                        }

                        if(!s[1].equals("")) {
                            //上数
                            if(!num.equals(s[1]))
                                num_offset_x = (len_mid-len_pic)/2+currentx;
                            else
                                num_offset_x=currentx;

                            textPaint.getTextBounds(s[1], 0, s[1].length(), textRect);
                            // Subtracting the bounds bottom makes the numerator's descenders end
                            // tail_len above the bar.
                            canvas.drawText(s[1], num_offset_x, local_y - tail_len - textRect.bottom, textPaint);

                            len_tmp = textPaint.measureText(s[1], 0, s[1].length());
                        }


                        if(!s[2].equals("")) {
                            //下数
                            if(!num.equals(s[2]))
                                num_offset_x = currentx + (len_mid-len_pic)/2;
                            else
                                num_offset_x=currentx;

                            textPaint.getTextBounds(s[2], 0, s[2].length(), textRect);
                            // Because textRect.top is negative, the denominator's top edge sits
                            // tail_len below the bar.
                            canvas.drawText(s[2], num_offset_x, local_y + tail_len - textRect.top, textPaint);

                            float len_down=textPaint.measureText(s[2],0,s[2].length());

                            if(len_down>len_tmp) {
                                len_tmp = len_down;
                            }
                        }

                        // x advances by the wider part, 0 when both are empty.
                        currentx+=len_tmp;

                        // 分子 分母 一起画完, 跳到 index 3
                        index=2;
                        // Setting index to 2 makes the loop increment land on 3, so the pair is
                        // drawn once; without it, index 2 would enter this case again and draw the
                        // fraction twice. A row that reaches index 1 must also have index 2.
                        continue;

                    case 3:

                        if(!s[3].equals(""))
                        {
                            textPaint.getTextBounds(s[3], 0,s[3].length(), textRect);
                            // The operator is padded with one space on each side, and x advances
                            // by the padded width.
                            float len_op=textPaint.measureText(" "+s[3]+" ",0,(" "+s[3]+" ").length());
                            canvas.drawText(" "+s[3]+" ",currentx, local_y+(Math.abs(textRect.top)+Math.abs(textRect.bottom))/2,textPaint);
                            currentx+=len_op;
                        }
                        continue;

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
            // Only the first paint passed in is adopted, and later calls keep it. Its style and
            // anti-alias are set on that Paint object itself.
            textPaint = mTextPaint;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
        }
        // The other fields are replaced on every call and are read on the next onDraw.
        this.draw_t_no_f=draw_t_no_f;
        this.myeq=myeq;
        this.Num_array=Num_array;
        this.num_sys_id=num_sys_id;
    }

}
