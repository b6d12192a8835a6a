/*
 * Shows the log templates as two three-column grids of cards, one for recent templates and one for
 * the others. Each card shows a template name and up to three of its item names. Both grids are
 * filled from a single WritePresenter template-list response through getRiZhiTemplateListSuccess.
 * The list is requested once when data is first set up, and again each time a template is created
 * or updated. Tapping a card opens WriteRiZhiActivity for that template's id and name.
 */
package com.wm.work.rizhi.write

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.rizhi.TemplateListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_fragment_write.*

class WriteFragment : BaseFragment<WritePresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.work_fragment_write
    }

    override fun getPresenter(): WritePresenter {
        return WritePresenter()
    }

    // Left empty because the first request for the list is made in initData.
    override fun loadData() {

    }

    // Both adapters are assigned in initView. If getRiZhiTemplateListSuccess ran before that,
    // reading them would throw UninitializedPropertyAccessException.
    private lateinit var adapter_current: BaseAdapter<TemplateListBean.DataBean.RecentBean>
    private lateinit var adapter_other: BaseAdapter<TemplateListBean.DataBean.OtherBean>

    override fun initView() {

        // The grid has three columns, separated by a divider of 8dp converted to pixels and drawn
        // in a transparent color.
        recycler_current.layoutManager = GridLayoutManager(context, 3)
        recycler_current.addItemDecoration(
            GridDividerItemDecoration(
                context,
                ScreenUtil.dp2px(8f),
                color(R.color.transparent)
            )
        )
        // The adapter starts with null data and is bound to recycler_current. Rows appear only
        // after setNewData is called.
        adapter_current = object :
            BaseAdapter<TemplateListBean.DataBean.RecentBean>(
                R.layout.work_item_template_thumb, null, recycler_current
            ) {
            // The title is always set. The item-name rows come after it.
            override fun bind(holder: ViewHolder, item: TemplateListBean.DataBean.RecentBean) {
                holder.setText(R.id.item_title, item.name)
                // Preview at most the first three item names of the template
                holder.setGone(R.id.item_layout1, false)
                    .setGone(R.id.item_layout2, false)
                    .setGone(R.id.item_layout3, false)
                // If items is null or empty, all three rows keep their reset state. With 5 items,
                // the size >= 3 branch runs and only items[0] to items[2] are set. Resetting the
                // rows first matters because holders are recycled: without it, a card bound after
                // a longer template would keep that template's rows.
                if (item.items != null) {
                    if (item.items.size == 1) {
                        holder.setGone(R.id.item_layout1, true)
                            .setText(R.id.item_tv1, item.items[0].name)
                    } else if (item.items.size == 2) {
                        holder.setGone(R.id.item_layout1, true)
                            .setText(R.id.item_tv1, item.items[0].name)
                            .setGone(R.id.item_layout2, true)
                            .setText(R.id.item_tv2, item.items[1].name)
                    } else if (item.items.size >= 3) {
                        holder.setGone(R.id.item_layout1, true)
                            .setText(R.id.item_tv1, item.items[0].name)
                            .setGone(R.id.item_layout2, true)
                            .setText(R.id.item_tv2, item.items[1].name)
                            .setGone(R.id.item_layout3, true)
                            .setText(R.id.item_tv3, item.items[2].name)
                    }

                }
                // The listener is set again on every bind so that it captures the item now in this
                // holder. context!! throws if the fragment is detached when the card is tapped.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        WriteRiZhiActivity.start(context!!,
                            item.tpl_id, item.name)
                    }
                })
            }

        }

        // The second grid is set up the same way as recent_current, with three columns and the
        // same 8dp transparent divider.
        recycler_other.layoutManager = GridLayoutManager(context, 3)
        recycler_other.addItemDecoration(
            GridDividerItemDecoration(
                context,
                ScreenUtil.dp2px(8f),
                color(R.color.transparent)
            )
        )

        // This adapter uses the same card layout as the recent grid but is typed for OtherBean.
        // Any change to how cards are shown must be made in both bind methods.
        adapter_other = object :
            BaseAdapter<TemplateListBean.DataBean.OtherBean>(
                R.layout.work_item_template_thumb, null, recycler_other
            ) {
            // Same steps as the recent bind: title, reset of the three rows, up to three item
            // names, then the click listener.
            override fun bind(holder: ViewHolder, item: TemplateListBean.DataBean.OtherBean) {
                holder.setText(R.id.item_title, item.name)
                holder.setGone(R.id.item_layout1, false)
                    .setGone(R.id.item_layout2, false)
                    .setGone(R.id.item_layout3, false)
                if (item.items != null) {
                    if (item.items.size == 1) {
                        holder.setGone(R.id.item_layout1, true)
                            .setText(R.id.item_tv1, item.items[0].name)
                    } else if (item.items.size == 2) {
                        holder.setGone(R.id.item_layout1, true)
                            .setText(R.id.item_tv1, item.items[0].name)
                            .setGone(R.id.item_layout2, true)
                            .setText(R.id.item_tv2, item.items[1].name)
                    } else if (item.items.size >= 3) {
                        holder.setGone(R.id.item_layout1, true)
                            .setText(R.id.item_tv1, item.items[0].name)
                            .setGone(R.id.item_layout2, true)
                            .setText(R.id.item_tv2, item.items[1].name)
                            .setGone(R.id.item_layout3, true)
                            .setText(R.id.item_tv3, item.items[2].name)
                    }

                }
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        WriteRiZhiActivity.start(context!!,
                            item.tpl_id, item.name)
                    }
                })
            }

        }
    }

    override fun initData() {
        // The event payload is ignored. Each event simply re-requests the whole list so the new
        // template appears. The observer is tied to this fragment as lifecycle owner.
        LiveEventBus.get<Any>("create_template_success").observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                mPresenter.getRiZhiTemplateList()
            }
        })
        LiveEventBus.get<Any>("update_template_success").observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                mPresenter.getRiZhiTemplateList()
            }
        })
        // This is the initial request. Later requests come only from the two events above.
        mPresenter.getRiZhiTemplateList()
    }

    // Called by WritePresenter when the list arrives. Both grids are replaced together. A null
    // data value passes null to both adapters.
    fun getRiZhiTemplateListSuccess(data: TemplateListBean.DataBean?) {
        adapter_current.setNewData(data?.recent)
        adapter_other.setNewData(data?.other)
    }

    companion object {
        fun newInstance(): WriteFragment {
            // The Bundle is empty. It is attached so the fragment has arguments even though none
            // are read here.
            val args = Bundle()
            val fragment = WriteFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
