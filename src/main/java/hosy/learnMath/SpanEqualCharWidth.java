package hosy.learnMath;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws each character centred in a cell as wide as the widest character, so the characters line
 * up in equal-width columns.
 */
public class SpanEqualCharWidth extends ReplacementSpan {
	private boolean ignoreFullText;

	public void setIgnoreFullText(boolean ignoreFullText) {
		this.ignoreFullText = ignoreFullText;
	}

	private int getMaxCharWidth(Paint paint, CharSequence text, int start, int end, float[] widths) {
		// Filling array of char widths and returning the widest one, rounded

		if (widths == null) {
			// Allocates the array only when the caller passes none; a supplied array must hold end
			// - start entries.
			widths = new float[end - start];
		}
		paint.getTextWidths(text, start, end, widths);
		float maxWidth = 0f;
		for (float width : widths) {
			if (maxWidth < width) {
				maxWidth = width;
			}
		}
		// An empty range gives 0. Otherwise the result is rounded, e.g. widest 11.6 becomes 12.
		return Math.round(maxWidth);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		// Determine selected text width: widest char times the number of chars, line breaks excluded

		if (fm != null) {
			paint.getFontMetricsInt(fm);
		}
		int cellCount = end - start;
		// A line break at either edge takes no cell. A lone "\n" gives 1 - 1 - 1 = -1, which is
		// clamped to 0.
		if (text.charAt(start) == '\n') {cellCount = cellCount - 1;}
		if (text.charAt(end-1) == '\n') {cellCount = cellCount - 1;}
		if (cellCount < 0) {cellCount = 0;}
		// Measuring the whole text gives every span the same cell width. Example: widest 12 px
		// times 5 characters returns 60.
		int _maxcharwidth = ignoreFullText ? getMaxCharWidth(paint, text, start, end, null) : getMaxCharWidth(paint, text, 0, text.length(), null);
		return _maxcharwidth * cellCount;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
					 int top, int y, int bottom, Paint paint) {
		// Drawing text char by char into canvas.
		// Each char should be in center of char area (area width equal size of selected text width)

		int charCount = end - start;
		// Keeps each character's own width for centring, even when the cell width comes from the
		// full text.
		float[] widths = new float[charCount];
		int maxCharWidth = getMaxCharWidth(paint, text, start, end, widths);
		if (!ignoreFullText) {
			maxCharWidth = getMaxCharWidth(paint, text, 0, text.length(), null);
		}
		for (int offset = 0; offset < charCount; offset++) {
			// Centres the character in its cell, e.g. cell 12 and character 8 give an offset of 2.
			float emptySpace = (maxCharWidth - widths[offset]) / 2;
			canvas.drawText(text, start + offset, start + offset + 1, x + (offset * maxCharWidth) + emptySpace, y, paint);
		}
	}
}
