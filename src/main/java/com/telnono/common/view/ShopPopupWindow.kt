/*
 * Shows a list of strings in a popup, with a view (R.id.view) that fills the rest of the screen
 * and dismisses the popup when tapped. The constructor sets up the list and estimates its height
 * from the item count. It then sizes that view from the screen height minus topDistance, the list
 * height and the navigation bar. The row at selectPosition is styled as selected, and a row tap
 * reports the item and its position through OnClickListener2 without closing the popup.
 */
package com.telnono.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnono.common.R
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration

import razerdp.basepopup.BasePopupWindow

class ShopPopupWindow : BasePopupWindow {

    /**
     * Inflates the layout and keeps it in rootView; the constructor body reads rootView, so it
     * depends on this having run inside super(context).
     */
    override fun onCreateContentView(): View {
        rootView = createPopupById(
                R.layout.common_popup_shop
        )
        return rootView
    }

    lateinit var rootView: View
    private var dividerHeight = 1

    interface OnClickListener {
        fun onClick(popupWindow: ShopPopupWindow, type: String)
    }

    lateinit var adapter: BaseAdapter<String>

    /**
     * selectPosition is the highlighted row and the one scrolled to; topDistance is subtracted
     * from ScreenUtil.getScreenHeight when sizing the dismiss area, so it must be in the same
     * units.
     */
    constructor(context: Context, data: List<String>, clickListener: OnClickListener2, selectPosition: Int, topDistance: Int) : super(context) {

        rootView.findViewById<RecyclerView>(R.id.recycler).layoutManager = LayoutManagerMax(context)
        rootView.findViewById<RecyclerView>(R.id.recycler).addItemDecoration(DividerLineItemDecoration(context)
                .setFirstDraw(false)
                .setLastDraw(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                .setPaintWidth(dividerHeight)
        )
        adapter = object : BaseAdapter<String>(
                R.layout.common_item_coind_left, data, rootView.findViewById(R.id.recycler)
        ) {
            // Selection compares each holder's adapterPosition with selectPosition, which stays
            // the same for this popup's life. That row gets the select mark, the selected icon and
            // common_tip text, and every other row gets the unselected icon and grey text. Null
            // items are left unbound.
            override fun bind(holder: ViewHolder?, item: String?) {
                item?.let {

                    holder!!.setText(R.id.name, item)
                            .setVisible(R.id.select_img, selectPosition == holder.adapterPosition)
                            .setVisible(R.id.left_iv, true)
                            .setImageResource(R.id.left_iv, if (selectPosition == holder.adapterPosition) R.mipmap.common_pop_shop_icon else R.mipmap.common_pop_shop_icon_unsel)
                            .setBackgroundColor(R.id.layout, ContextCompat.getColor(context, R.color.transparent))
                            .setTextColor(R.id.name, ContextCompat.getColor(context, if (selectPosition == holder.adapterPosition) R.color.common_tip else R.color.common_text_gray))

                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // The position is read when the row is tapped, not when it was bound;
                            // the popup stays open unless the listener dismisses it.
                            clickListener.onClick(this@ShopPopupWindow, item, holder.adapterPosition)
                        }
                    })
                }
            }
        }

        rootView.findViewById<RecyclerView>(R.id.recycler).smoothScrollToPosition(selectPosition)
        // Scales Y from 0 to 1 about the top edge over 300 ms, so the list unfolds downward.
        val animation = ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 300
        rootView.findViewById<RecyclerView>(R.id.recycler).animation = animation
        setBackgroundColor(Color.parseColor("#00ffffff"))
        // Estimates the list height as one 40 dp row plus one divider per item, plus 5 dp, capped
        // at half the screen minus 100 px as in LayoutManagerMax. At 3 px per dp with 5 items this
        // is 5*(120+1)+15 = 620, under the 900 cap of a 2000 px screen.
        var height = data.size * (ScreenUtil.dp2px(40f) + dividerHeight) + ScreenUtil.dp2px(5f)
        if (height > (ScreenUtil.getScreenHeight(context) / 2 - 100)) height = ScreenUtil.getScreenHeight(context) / 2 - 100

        val navigationBarHeight = ScreenUtil.getNavigationBarHeight(context)
        ScreenUtil.getStatusHeight(context)

        // The dismiss area gets what remains: a 2000 px screen, topDistance 300, list 620 and
        // navigation bar 100 give 980 px.
        val windowHeight = ScreenUtil.getScreenHeight(context) - topDistance - height - navigationBarHeight
        val lps = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, windowHeight)

        Log.e("TAG", "height:" + ScreenUtil.getScreenHeight(context) + "--" + ScreenUtil.getStatusHeight(context) + "--" + topDistance + "--" + height + "--" + navigationBarHeight)
        rootView.findViewById<View>(R.id.view).layoutParams = lps

        // Tapping the area outside the list closes the popup
        ClickUtil.click(rootView.findViewById<View>(R.id.view), object : ClickUtil.Click {
            override fun click(view: View) {
                dismiss()
            }
        })
    }

    interface OnClickListener2 {
        fun onClick(popupWindow: ShopPopupWindow, type: String, pos: Int)

    }

    /**
     * Limits the list's measured height to at most half the screen height minus 100 px, so long
     * lists scroll instead of growing.
     */
    class LayoutManagerMax(private val context: Context) : LinearLayoutManager(context) {

        override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
            super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(context) / 2 - 100, View.MeasureSpec.AT_MOST))
        }
    }
}
