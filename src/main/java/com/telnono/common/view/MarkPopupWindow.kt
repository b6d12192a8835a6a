/*
 * Shows a popup holding a vertical list of entries, each drawn with a title and an icon, with
 * dividers between entries but none before the first or after the last. onCreateContentView
 * inflates the layout and stores it in rootView, which the init block then uses to set up the
 * RecyclerView and its adapter. Tapping an entry reports the popup, the entry's title and its
 * position in data to the OnClickListener2 passed in.
 */
package com.telnono.common.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnono.common.R
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.data.pop.PopBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import razerdp.basepopup.BasePopupWindow

class MarkPopupWindow(context: Context, data: List<PopBean>, clickListener:OnClickListener2) : BasePopupWindow(context) {
    lateinit var rootView: View
    var adapter: BaseAdapter<PopBean>

    /**
     * rootView is set only in onCreateContentView, so that method must have run before this block
     * or the lateinit access throws.
     */
    init {
        rootView.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recycler).addItemDecoration(DividerLineItemDecoration(context).setFirstDraw(false).setLastDraw(false).setDividerColor(ContextCompat.getColor(context, R.color.common_divider)).setPaintWidth(ScreenUtil.dp2px(1f)))
        adapter = object : BaseAdapter<PopBean>(R.layout.common_pop_item, data, rootView.findViewById<RecyclerView>(R.id.recycler)) {
            override fun bind(holder: ViewHolder?, item: PopBean?) {
                item?.let {
                    holder?.setText(R.id.item_title, it.title)
                    // The icon value takes priority, and iconId is loaded only when icon is null.
                    ImageLoader.getInstance().load(holder?.getView<ImageView>(R.id.item_img), if (it.icon == null) it.iconId else it.icon ,0)
                    if (holder != null) {
                        ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                            override fun click(v: View) {
                                // indexOf returns the first equal element, so two equal entries
                                // both report the lower position.
                                clickListener.onClick(this@MarkPopupWindow, item.title,data.indexOf(item))
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onCreateContentView(): View {
        rootView = createPopupById(R.layout.common_popup_mark)
        return rootView
    }
    interface OnClickListener{
        fun onClick(popupWindow:MarkPopupWindow,type:String)
    }
    interface OnClickListener2{
        /**
         * pos is the entry's index in the list given to the constructor.
         */
        fun onClick(popupWindow:MarkPopupWindow,type:String,pos:Int)
    }
}
