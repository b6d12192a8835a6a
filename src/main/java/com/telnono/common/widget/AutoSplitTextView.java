/*
 * Rewraps a TextView's text by inserting hard line breaks wherever the next character would pass
 * the content width. onMeasure runs the split after the normal measure and replaces the text with
 * the result. autoSplitText measures each source line with the view's own paint, and breaks a line
 * character by character only when the whole line is too wide.
 */
package com.telnono.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView extends AppCompatTextView {

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content width is the spec size minus horizontal padding; a zero or negative width skips
        // splitting.
        int contentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (contentWidth > 0) {
            String resultString = autoSplitText(this, contentWidth);
            if (!TextUtils.isEmpty(resultString)) {
                setText(resultString);
            }
        }
    }

    /***
     * 自动分割文本
     *
     * @param tv
     * @param contentWidth
     *            TextView显示内容的宽度值（不包括 padding 值）
     * @return
     */
    private String autoSplitText(final TextView tv, final int contentWidth) {
        final String rawText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        float tvWidth = contentWidth;
        if (tvWidth <= 0) return tv.getText().toString();

        final StringBuilder sbNewText = new StringBuilder();

        // Carriage returns are dropped so CRLF text splits the same way as LF text.
        final String[] lines = rawText.replaceAll("\r", "").split("\n");
        for (final String line : lines) {
            float lineWidth = tvPaint.measureText(line);
            if (lineWidth <= tvWidth) {
                sbNewText.append(line);
            } else {
                float lastWidth = 0;
                for (int cnt = 0; cnt != line.length(); ++cnt) {
                    char ch = line.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lastWidth += chWidth;
                    // The lastWidth == chWidth test lets a character wider than the row sit on a
                    // row by itself, so the loop still advances.
                    if (lastWidth <= tvWidth || lastWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lastWidth = 0;
                        // On overflow the character is not appended; cnt steps back so the same
                        // character starts the new row with lastWidth reset. Example: width 10 and
                        // characters 4 wide turn "abc" into "ab\nc".
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }

        // 把结尾多余的 "\n" 去掉
        if (!rawText.endsWith("\n")) {
            // Every source line got a trailing newline. The last one is removed unless the raw
            // text itself ended in one, which split had dropped.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }
}
