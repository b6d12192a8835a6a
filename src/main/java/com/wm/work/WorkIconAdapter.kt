/*
 * Fills one workbench grid cell with the entry's name and icon; the fragment it holds is only
 * checked for an attached context.
 */
package com.wm.work

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.data.work.WorkIconBean
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil

/**
 * One entry of the workbench grid from /api/app/work/icons: its icon and name.
 */
class WorkIconAdapter(
    private val fragment: WorkFragment2,
    layoutId: Int,
    data: MutableList<WorkIconBean.IconBean>?,
    recyclerView: RecyclerView?
) : BaseAdapter<WorkIconBean.IconBean>(layoutId, data, recyclerView) {

    override fun bind(holder: ViewHolder?, item: WorkIconBean.IconBean?) {
        // Nothing is bound while the fragment has no context, and a null holder or item also
        // leaves the cell as it is.
        if (holder == null || item == null || fragment.context == null) return
        holder.setText(R.id.item_title, item.name)
        // A missing icon falls back to the default add image, and 8dp is converted to pixels
        // before it reaches the loader.
        ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.item_icon), R.mipmap.add_icon_default, item.icon, ScreenUtil.dp2px(8f))
    }
}
