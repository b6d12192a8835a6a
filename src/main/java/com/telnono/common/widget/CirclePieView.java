/*
 * Draws a pie chart of integer values inside a circular outline. setData stores the list and calls
 * initData, which gives palette colors to entries whose color is 0 and turns each value into its
 * share of 360 degrees, then invalidates. onDraw sweeps the wedges clockwise from the top, labels
 * the named ones and strokes the border. The size cached in onSizeChanged gives the center and
 * radius, and the ViewData objects are changed in place.
 */
package com.telnono.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class CirclePieView extends View{
    /**
     * Fallback palette, cycled by list index for entries whose color is 0.
     */
    private int [] mColors ={Color.BLUE,Color.DKGRAY,Color.CYAN,Color.RED,Color.GREEN} ;
    private Paint paint;
    private int width,height;
    private ArrayList<ViewData> viewDatas;
    private RectF rectF;
    private int circleColor=Color.BLACK;
    /**
     * Border stroke width; it also insets the wedge bounds so the wedges stay inside the stroke.
     */
    private float circleWidth=2;
    public CirclePieView(Context context) {
        super(context);
        initPaint();
    }

    public CirclePieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CirclePieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
    /**
     * Also replaces the border color; the other overload keeps the current one.
     */
    public void setData(int circleColor,ArrayList<ViewData> viewDatas){
        this.circleColor=circleColor;
        this.viewDatas=viewDatas;
        initData();
        invalidate();
    }
    public void setData(ArrayList<ViewData> viewDatas){
        this.viewDatas=viewDatas;
        initData();
        invalidate();
    }

    private void initPaint() {
        paint=new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(30);

        rectF=new RectF();
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width=w;
        height=h;
    }
    /**
     * One wedge. The caller supplies the value and an optional name or color, and initData fills
     * in percentage and angle.
     */
    public static class ViewData{
        public float percentage;
        public int color=0;
        public float angle;
        public int value;
        public String name;

        public ViewData(int value, int color) {
            this.value = value;
            this.color = color;
        }

        public ViewData(int value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //1、画布移动到中心点
        canvas.translate(width/2f,height/2f);
        //2、移动后画布基点为（0,0）
        //3、获取半径
        float radius = Math.min(width,height) / 2;
        rectF.set(-radius+circleWidth, -radius+circleWidth, radius-circleWidth, radius-circleWidth);
        // -90 degrees points straight up, so the first wedge starts at twelve o'clock.
        float tempAngle=-90;
        if (viewDatas!=null && viewDatas.size()>0){

            for (int i = 0; i <viewDatas.size(); i++) {
                ViewData viewData = viewDatas.get(i);
                paint.setColor(viewData.color);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawArc(rectF, tempAngle, viewData.angle, true, paint);
                if (!TextUtils.isEmpty(viewData.name)){
                    // The label sits halfway out along the wedge's bisector. For example, a
                    // 90-degree first wedge spans -90 to 0, so its label goes at -45 degrees.
                    float startAngel = tempAngle+(viewData.angle/2);
                    paint.setColor(Color.BLACK);
                    float pointX = (float) ((radius/2)*Math.cos((startAngel*Math.PI)/180));
                    float pointY = (float) ((radius/2)*Math.sin((startAngel*Math.PI)/180));
                    paint.setColor(Color.YELLOW);
                    canvas.drawText(viewData.name,pointX,pointY,paint);
                }
                tempAngle+=viewData.angle;
            }
        }

        // The wedges changed the paint's color and style, so the border resets both.
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(circleWidth);
        canvas.drawCircle(0,0,radius-circleWidth,paint);
    }

    private void initData() {
        if (viewDatas==null||viewDatas.size()==0){
            return;
        }
        float sum=0f;
        for (int i = 0; i <viewDatas.size(); i++) {
            ViewData viewData = viewDatas.get(i);
            sum+=viewData.value;
            // Index modulo palette length; for example, the seventh entry (i = 6) gets mColors[1].
            int colorLength = i%mColors.length;
            if (viewData.color==0){
                viewData.color=mColors[colorLength];
            }
        }
        for (ViewData viewData : viewDatas) {
            // If every value is zero, the angles are zero instead of dividing by zero. Example:
            // values 1 and 3 sum to 4 and give 90 and 270 degrees.
            viewData.percentage=sum==0f?0f:viewData.value/sum;
            viewData.angle=360.f*viewData.percentage;
        }
    }
}
