/*
 * Draws one dashed line through the middle of the view. XML attributes set whether it is
 * horizontal or vertical, and its color comes from attributes or setColor.
 */
package com.telnono.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telnono.common.R;

public class DashLineView extends View {
    private Paint mPaint;
    private int color_2;
    private boolean horizontal;

    public DashLineView(Context context) {
        // Delegates with null attrs, so the styled attribute defaults apply.
        this(context,null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DashLineView);
        color_2 = typedArray.getColor(R.styleable.DashLineView_dash_color, getResources().getColor(R.color.common_divider));
        horizontal = typedArray.getBoolean(R.styleable.DashLineView_dash_is_horizontal,true);
        typedArray.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color_2);
        mPaint.setStrokeWidth(3);
        // Dashes are 8 px on and 8 px off, with a 3 px stroke.
        mPaint.setPathEffect(new DashPathEffect(new float[]{8,8},0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A software layer keeps the dash path effect applied to drawLine.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        if (horizontal){
            // Integer division: a view 5 px tall draws the line at y = 2.
            float v = getHeight() / 2;
            canvas.drawLine(0,v,getWidth(),v,mPaint);
        }else {
            float v = getWidth() / 2;
            canvas.drawLine(v,0,v,getHeight(),mPaint);
        }
    }

    /**
     * Updates the paint without invalidating, so the new color shows on the next redraw.
     */
    public void setColor(int color) {
        this.color_2 = color;
        mPaint.setColor(color);
    }
}
