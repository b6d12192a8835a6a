/*
 * Clips a TextureView through its outline to either the largest circle centred in its bounds or
 * its full rectangle. The isCircle style attribute picks the shape and defaults to a circle when
 * absent. The outline provider computes the shape from the measured size, and turnRound makes the
 * view ask the provider again.
 */
package com.telnono.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.RequiresApi

import com.telnono.common.R

class RoundTextureView : TextureView {

    private var mRadius: Float = 0f
    private var isCircle = true
    constructor(context: Context) : this(context, null)
    @SuppressLint("NewApi")
    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs){
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundTextureView)
        mRadius = if (array.hasValue(R.styleable.RoundTextureView_textureRadius)){
            array.getFloat(R.styleable.RoundTextureView_textureRadius,measuredWidth.toFloat()/2)
        }else{
            Math.min(measuredWidth,measuredHeight).toFloat()/2
        }
        isCircle = if (array.hasValue(R.styleable.RoundTextureView_isCircle)){
            array.getBoolean(R.styleable.RoundTextureView_isCircle,true)
        }else{
            true
        }
        array.recycle()

        outlineProvider = object :ViewOutlineProvider(){
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(view: View?, outline: Outline?) {
                if (isCircle){
                    // A square whose side is the shorter dimension, centred along the longer one:
                    // 200x300 gives Rect(0,50,200,250), and 300x200 gives Rect(50,0,250,200).
                    val rect =
                            if (measuredWidth <= measuredHeight){
                                Rect(0,(measuredHeight-measuredWidth)/2,measuredWidth,(measuredHeight + measuredWidth)/2)
                            }else{
                                Rect((measuredWidth - measuredHeight)/2,0,(measuredHeight + measuredWidth)/2,measuredHeight)
                            }

                    outline?.setOval(rect)
                }else{
                    val rect = Rect(0,0,measuredWidth,measuredHeight)
                    outline?.setRect(rect)
                }
            }

        }
        // Without this the outline only shapes shadows and the content is drawn unclipped.
        clipToOutline = true
    }

    @SuppressLint("NewApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after every measure and overwrites any value from setRadius; a 300x200 view gets
        // 100.
        mRadius = Math.min(measuredWidth,measuredHeight).toFloat()/2
    }

    fun setRadius(radius: Float){
        mRadius = radius
    }

    /**
     * 调用的时机是以下方法
     * setLeft, setTop, setRight, or setBottom have been called
     * First layout happens. Before View.onLayout is called.
     * A change in state that changes the currently active ViewOutlineProvider.
     * A change in the actual ViewOutlineProvider instance the View uses.
     */
    @SuppressLint("NewApi")
    fun turnRound(){
        // Rebuilds the outline from outlineProvider; call it when the shape must update outside
        // the automatic triggers listed above.
        invalidateOutline()
    }
}
