/*
 * Draws a fraction exercise on top of the normal TextView text: one or two stacked fractions with
 * an operator between them, optionally followed by ' = ' and a question mark. SetParameters
 * supplies the Paint, the string array arr and the number-system id, and onDraw calls DrawText on
 * every draw. DrawText picks one of three layouts: a lone fraction when arr[2] is empty, an inline
 * row for ids other than 1 and 7, or DrawText_arabic, which draws the same pieces in reverse
 * order. Every layout centers horizontally from an estimated width and puts the fraction bars at
 * half the canvas height.
 */
package hosy.learnMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterTextView extends AppCompatTextView {
        /**
         * Used for both measuring and drawing; assigned only on the first SetParameters call,
         * together with arr, so it is non-null whenever DrawText gets past its null check.
         */
        private Paint textPaint=null;
        /**
         * While false, DrawText adds nothing to the plain TextView text.
         */
        private boolean draw_real_text=false;
        private final Context context;
        /**
         * Slots read by the drawing code: 0/1 first numerator and denominator, 2 operator (empty
         * means a lone fraction), 3/4 second numerator and denominator, 5 the '=' marker, 6 the
         * '?' marker. Each draw replaces it with the array returned by
         * Myclass.Get_trans_num_str_array_without_arabic, so the next draw passes that result back
         * in.
         */
        private String[] arr;
        private String[] Num_array;
        private int num_sys_id;

        public CenterTextView(final Context context) {
            super(context);
            this.context = context;
        }

        public CenterTextView(final Context context, final AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
        }

        public CenterTextView(final Context context, final AttributeSet attrs, final int defStyle) {
            super(context, attrs, defStyle);
            this.context = context;
        }
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Width is kept and height grows by half, truncated to int, e.g. 41 px becomes 61,
            // leaving room for numerators and denominators stacked around the vertical middle.
            setMeasuredDimension(getMeasuredWidth(), (int)(getMeasuredHeight()*1.5));
        }
        @Override
        protected void onDraw(final Canvas mycanvas) {
            super.onDraw(mycanvas);
            // super.onDraw has already drawn the TextView text underneath; save and restoreToCount
            // return the canvas to its entry save depth.
            final int cSave = mycanvas.save();
            DrawText(mycanvas);
            mycanvas.restoreToCount(cSave);
        }
        /**
         * Draws, left to right, the ؟ glyph, ' = ', the arr[3]/arr[4] fraction, the operator and
         * the arr[0]/arr[1] fraction. Reached only from DrawText for num_sys_id 1 or 7 with a
         * non-empty operator.
         */
        private void DrawText_arabic(Canvas canvas) {
            Rect textBounds;
            String line;
            if (draw_real_text) {

                arr=Myclass.Get_trans_num_str_array_without_arabic(arr,Num_array,num_sys_id);
                textBounds = new Rect();
                // The two flat strings are only measured, never drawn; the wider one is the
                // approximate row width used for centering.
                line = "؟ = " + arr[3] + " " + arr[2] + " " + arr[0];
                String line2 = "؟ = " + arr[4] + " " + arr[2] + " " + arr[1];
                textPaint.getTextBounds(line, 0, line.length(), textBounds);
                float textLineLength = textBounds.width();
                textPaint.getTextBounds(line2, 0, line2.length(), textBounds);
                if (textBounds.width() > textLineLength)
                    textLineLength = textBounds.width();

                // x centers that estimate, e.g. canvas 600 px and estimate 240 px give x = 180; y
                // is the height of every fraction bar.
                float x = (canvas.getWidth() -textLineLength) / 2.0F;
                float y = (canvas.getHeight()) /2.0F ;
                // mc is the gap kept between a bar and the text above or below it; lineWidth is
                // the bar's stroke width.
                float mc=Myclass.DPtoPX(context, 5.0f);

                float lineWidth = Myclass.DPtoPX(context, 2.0f);

                if (arr[6].equals("?")) {
                    line = "؟";
                    textPaint.getTextBounds(line, 0, line.length(), textBounds);
                    float measuredWidth =textPaint.measureText(line, 0, line.length());
                    // Baseline y + (|top| + |bottom|)/2 centers the glyph on the bar: with top -30
                    // and bottom 0 the baseline is y + 15, so the glyph spans y - 15 to y + 15.
                    canvas.drawText(line, x, y + (Math.abs(textBounds.top) + Math.abs(textBounds.bottom)) / 2.0F, textPaint);
                    x += measuredWidth;
                }
                if (arr[5].equals("=")) {
                    textPaint.getTextBounds("=", 0, "=".length(), textBounds);
                    // Bounds come from the bare '=' for vertical centering, while the advance uses
                    // ' = ' so both spaces count in x.
                    float measuredWidth = textPaint.measureText(" = ", 0, " = ".length());
                    canvas.drawText(" = ", x, y + (Math.abs(textBounds.top) + Math.abs(textBounds.bottom)) / 2.0F, textPaint);
                    x += measuredWidth;
                }
                float ws1 = 0;
                float ws2 = 0;
                float x2=0;
                float x1=0;
                if(!arr[3].equals("") || !arr[4].equals("")){
                    textPaint.setStrokeWidth(lineWidth);
                    // The bar spans the string with more characters, not necessarily the wider in
                    // pixels; on equal lengths arr[3] sets it. The other string is shifted right
                    // by (ws2 - ws1)/2 to sit centered under or over it.
                    line = (arr[3].length() >= arr[4].length() ? arr[3] : arr[4]);
                    line2 = (arr[3].length() < arr[4].length() ? arr[3] : arr[4]);
                    textPaint.getTextBounds(line, 0, line.length(), textBounds);
                    ws2 = textPaint.measureText(line, 0, line.length());
                    canvas.drawLine(x, y, x + ws2, y, textPaint);
                    ws1 = textPaint.measureText(line2, 0, line2.length());
                }

                if(!arr[3].equals("")) {
                    x1 = (line.equals(arr[3]) ? x : x + ((ws2 - ws1) / 2));
                    textPaint.getTextBounds(arr[3], 0, arr[3].length(), textBounds);
                    // Baseline y - mc - bounds.bottom keeps the numerator's lowest pixel mc above
                    // the bar.
                    canvas.drawText(arr[3], x1, (y - mc) - textBounds.bottom, textPaint);
                    x2=textPaint.measureText(arr[3], 0, arr[3].length());
                    // With no denominator, x moves past the numerator here.
                    if (arr[4].equals("")) x += x2;
                }
                if(!arr[4].equals("")) {
                    x1 = (line.equals(arr[4]) ? x : x + ((ws2 - ws1) / 2));
                    textPaint.getTextBounds(arr[4], 0, arr[4].length(), textBounds);
                    // Baseline y + mc - bounds.top puts the denominator's top mc below the bar: y
                    // 150, mc 10, top -30 give baseline 190. x then moves past the wider of
                    // numerator and denominator.
                    canvas.drawText(arr[4], x1, (y + mc) - textBounds.top, textPaint);
                    float z2 = textPaint.measureText(arr[4], 0, arr[4].length());
                    if (z2 > x2) {
                        x += z2;
                    } else {
                        x += x2;
                    }
                }
//------------------------------ Operator ----------------------------------
                if(!arr[2].equals("")) {
                    line2 = " " + arr[2] + " ";
                    textPaint.getTextBounds(arr[2], 0, arr[2].length(), textBounds);
                    ws2 = textPaint.measureText(line2, 0, line2.length());
                    canvas.drawText(line2, x, y + (Math.abs(textBounds.top) + Math.abs(textBounds.bottom)) / 2.0F, textPaint);
                    x += ws2;
                }
//------------------------------ Fraction ----------------------------------
                textPaint.setStrokeWidth(lineWidth);
                // The arr[0]/arr[1] fraction is drawn unconditionally, even with both strings
                // empty, and x is not advanced after it because it is the last piece.
                line = (arr[0].length() >= arr[1].length() ? arr[0] : arr[1]);
                line2 = (arr[0].length() < arr[1].length() ? arr[0] : arr[1]);
                textPaint.getTextBounds(line, 0, line.length(), textBounds);
                ws2 = textPaint.measureText(line, 0, line.length());
                canvas.drawLine(x, y, x + ws2, y, textPaint);
                ws1 = textPaint.measureText(line2, 0, line2.length());
                x1 = (line.equals(arr[0]) ? x : x + ((ws2 - ws1) / 2));
                textPaint.getTextBounds(arr[0], 0, arr[0].length(), textBounds);
                canvas.drawText(arr[0], x1, (y - mc) - textBounds.bottom, textPaint);
                textPaint.measureText(arr[0], 0, arr[0].length());
                x1 = (line.equals(arr[1]) ? x : x + ((ws2 - ws1) / 2));
                textPaint.getTextBounds(arr[1], 0, arr[1].length(), textBounds);
                canvas.drawText(arr[1], x1, (y + mc) - textBounds.top, textPaint);
            }
        }
        /**
         * Draws only the arr[0]/arr[1] fraction, centered on the wider of the two strings' pixel
         * bounds; chosen whenever arr[2] is empty, for any num_sys_id.
         */
        private void DrawSingle_Frac(Canvas canvas) {
            Rect textBounds;
            arr=Myclass.Get_trans_num_str_array_without_arabic(arr,Num_array,num_sys_id);
            textBounds = new Rect();
            String line, line2;
            line = arr[0];
            line2 = arr[1];
            textPaint.getTextBounds(line, 0, line.length(), textBounds);
            float textLineLength = textBounds.width();
            textPaint.getTextBounds(line2, 0, line2.length(), textBounds);
            if (textBounds.width() > textLineLength)
                textLineLength = textBounds.width();

            float x = (canvas.getWidth() -textLineLength) / 2.0F;
            float y = (canvas.getHeight()) /2.0F ;
            float mc=Myclass.DPtoPX(context, 5.0f);
            float lineWidth = Myclass.DPtoPX(context, 2.0f);           //draw fraction
            textPaint.setStrokeWidth(lineWidth);
            line = (arr[0].length() >= arr[1].length() ? arr[0] : arr[1]);
            line2 = (arr[0].length() < arr[1].length() ? arr[0] : arr[1]);
            textPaint.getTextBounds(line, 0, line.length(), textBounds);
            float ws2 = textPaint.measureText(line, 0, line.length());
            canvas.drawLine(x, y, x + ws2, y, textPaint);
            float ws1 = textPaint.measureText(line2, 0, line2.length());
            float x1 = (line.equals(arr[0]) ? x : x + ((ws2 - ws1) / 2));
            textPaint.getTextBounds(arr[0], 0, arr[0].length(), textBounds);
            canvas.drawText(arr[0], x1, (y - mc) - textBounds.bottom, textPaint);
            textPaint.measureText(arr[0], 0, arr[0].length());
            x1 = (line.equals(arr[1]) ? x : x + ((ws2 - ws1) / 2));
            textPaint.getTextBounds(arr[1], 0, arr[1].length(), textBounds);
            canvas.drawText(arr[1], x1, (y + mc) - textBounds.top, textPaint);

        }
        /**
         * An empty arr[2] selects DrawSingle_Frac before num_sys_id is looked at; otherwise ids 1
         * and 7 go to DrawText_arabic and every other id is laid out inline here as first
         * fraction, operator, second fraction, '=', '?'.
         */
        private void DrawText(Canvas canvas){
            if (arr==null) return;

            Rect textBounds;
            String line, line2;
            if(draw_real_text ){
              if(arr[2].equals("")){
                  DrawSingle_Frac(canvas);
                  return;
              }

                if (!(num_sys_id==1||num_sys_id==7)) {
                    arr = Myclass.Get_trans_num_str_array_without_arabic(arr, Num_array, num_sys_id);
                    textBounds = new Rect();
                    line = arr[0] + " " + arr[2] + " " + arr[3] + "=?";
                    line2 = arr[1] + " " + arr[2] + " " + arr[4] + "=?";
                    textPaint.getTextBounds(line, 0, line.length(), textBounds);
                    float textLineLength = textBounds.width();
                    textPaint.getTextBounds(line2, 0, line2.length(), textBounds);
                    if (textBounds.width() > textLineLength)
                        textLineLength = textBounds.width();

                    float x = (canvas.getWidth() - textLineLength) / 2.0F;
                    float y = (canvas.getHeight()) / 2.0F;
                    float mc = Myclass.DPtoPX(context, 5.0f);

                    float lineWidth = Myclass.DPtoPX(context, 2.0f);
                    textPaint.setStrokeWidth(lineWidth);
                    line = (arr[0].length() >= arr[1].length() ? arr[0] : arr[1]);
                    line2 = (arr[0].length() < arr[1].length() ? arr[0] : arr[1]);
                    textPaint.getTextBounds(line, 0, line.length(), textBounds);
                    float ws2 = textPaint.measureText(line, 0, line.length());
                    canvas.drawLine(x, y, x + ws2, y, textPaint);
                    float ws1 = textPaint.measureText(line2, 0, line2.length());
                    float x1 = (line.equals(arr[0]) ? x : x + ((ws2 - ws1) / 2));
                    textPaint.getTextBounds(arr[0], 0, arr[0].length(), textBounds);
                    canvas.drawText(arr[0], x1, (y - mc) - textBounds.bottom, textPaint);
                    float x2 = textPaint.measureText(arr[0], 0, arr[0].length());
                    x1 = (line.equals(arr[1]) ? x : x + ((ws2 - ws1) / 2));
                    textPaint.getTextBounds(arr[1], 0, arr[1].length(), textBounds);
                    canvas.drawText(arr[1], x1, (y + mc) - textBounds.top, textPaint);
                    float z2 = textPaint.measureText(arr[1], 0, arr[1].length());
                    // x2 keeps the widest part of the first fraction for the width check below
                    if (z2 > x2) {
                        x2 = z2;
                    }
                    // x advances past the first fraction by the wider of its numerator and
                    // denominator.
                    x += x2;

//------------------------------ Operator ----------------------------------
                    if(!arr[2].equals("")) {
                        String line3 = " " + arr[2] + " ";
                        textPaint.getTextBounds(arr[2], 0, arr[2].length(), textBounds);
                        float measuredWidth = textPaint.measureText(line3, 0, line3.length());
                        canvas.drawText(line3, x, y + (Math.abs(textBounds.top) + Math.abs(textBounds.bottom)) / 2.0F, textPaint);
                        x += measuredWidth;
                    }
//------------------------------ Second fraction ----------------------------------
                    if(!arr[3].equals("") || !arr[4].equals("")) {
                        textPaint.setStrokeWidth(lineWidth);
                        line = (arr[3].length() >= arr[4].length() ? arr[3] : arr[4]);
                        line2 = (arr[3].length() < arr[4].length() ? arr[3] : arr[4]);
                        textPaint.getTextBounds(line, 0, line.length(), textBounds);
                        ws2 = textPaint.measureText(line, 0, line.length());
                        canvas.drawLine(x, y, x + ws2, y, textPaint);
                        ws1 = textPaint.measureText(line2, 0, line2.length());
                    }
                    if(!arr[3].equals("")) {
                        x1 = (line.equals(arr[3]) ? x : x + ((ws2 - ws1) / 2));
                        textPaint.getTextBounds(arr[3], 0, arr[3].length(), textBounds);
                        canvas.drawText(arr[3], x1, (y - mc) - textBounds.bottom, textPaint);
                        x2 = textPaint.measureText(arr[3], 0, arr[3].length());
                        // With no denominator, x moves past the numerator here.
                        if (arr[4].equals("")) x += x2;
                    }
                    if(!arr[4].equals("")) {
                        x1 = (line.equals(arr[4]) ? x : x + ((ws2 - ws1) / 2));
                        textPaint.getTextBounds(arr[4], 0, arr[4].length(), textBounds);
                        canvas.drawText(arr[4], x1, (y + mc) - textBounds.top, textPaint);
                        z2 = textPaint.measureText(arr[4], 0, arr[4].length());
                        if (z2 > x2) {
                            x += z2;
                        } else {

                            x += x2;
                        }
                    }
//--------------------------- =
                        if(arr[5].equals("=")){
                            textPaint.getTextBounds("=", 0, "=".length(), textBounds);
                            float measuredWidth = textPaint.measureText(" = ", 0, " = ".length());
                            canvas.drawText(" = ", x, y + (Math.abs(textBounds.top) + Math.abs(textBounds.bottom)) / 2.0F, textPaint);
                            x += measuredWidth;
                        }
//--------------------------- ?
                    if(arr[6].equals("?")){
                        line="?";
                        textPaint.getTextBounds(line, 0, line.length(), textBounds);
                        textPaint.measureText("?", 0, "?".length());
                        canvas.drawText(line, x, y + (Math.abs(textBounds.top) + Math.abs(textBounds.bottom)) / 2.0F, textPaint);
                    }
                    return;
                }

                DrawText_arabic(canvas);
            }

        }
        /**
         * The Paint is adopted and set to FILL with anti-aliasing only while none is held, so
         * later calls ignore mTextPaint; the other four values are replaced on every call, and no
         * redraw is requested here. The reference is kept, so style and stroke-width changes also
         * reach the caller's Paint.
         */
        public void SetParameters( Paint mTextPaint,String[] arr,boolean draw_real_text,String[] Num_array,int num_sys_id)
        {
            if(this.textPaint==null) {
                this.textPaint = mTextPaint;
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setAntiAlias(true);
            }
            this.draw_real_text=draw_real_text;
            this.arr=arr;
            this.Num_array=Num_array;
            this.num_sys_id=num_sys_id;

        }
}
