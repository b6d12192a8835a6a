/*
 * Shows a paged, pull-to-refresh list of all logs, with a toggle that changes a filter flag sent
 * to the presenter. initView builds the adapter and hands it to SmartRefreshHelper, whose data
 * source asks the presenter for each page. initData must run after initView, because it starts the
 * first refresh through that helper. Deleting a row goes from a confirm dialog to the presenter,
 * while deleteSuccess drops the row and notifies other lists. Bus events for new logs, reads and
 * "all" deletions trigger a full reload.
 */
package com.wm.work.rizhi.look

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.rizhi.RiZhiListBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.IAdapter
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.telnono.common.widget.CirclePieView
import com.wm.work.R
import com.wm.work.rizhi.write.RiZhiDetailActivity
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.work_fragment_all_ri_zhi.*

class AllRiZhiFragment : BaseFragment<AllRiZhiPresenter>() {
    companion object {
        fun newInstance(): AllRiZhiFragment {

            val args = Bundle()

            val fragment = AllRiZhiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Null until initView runs; the ?. calls in initData and initEvent do nothing if it was never
    // built.
    private var smartRefreshHelper: SmartRefreshHelper<RiZhiListBean.DataBean>? = null
    override fun getLayoutId(): Int {
        return R.layout.work_fragment_all_ri_zhi
    }

    override fun getPresenter(): AllRiZhiPresenter {
        return AllRiZhiPresenter()
    }

    // Left empty because loading is driven by smartRefreshHelper, starting in initData.
    override fun loadData() {

    }

    // Assigned in initView. deleteSuccess reads it, so deleteSuccess must not run before initView.
    private lateinit var adapter: BaseAdapter<RiZhiListBean.DataBean>
    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(context)
        // Transparent paint turns the 10dp divider into plain spacing between rows.
        recycler.addItemDecoration(DividerLineItemDecoration(context)
                .setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))//设置间隔
                .setFirstDraw(false))
        // Starts with no data; rows arrive only through smartRefreshHelper.
        adapter = object : BaseAdapter<RiZhiListBean.DataBean>(R.layout.work_item_read_rizhi, null, recycler) {
            override fun bind(holder: ViewHolder, item: RiZhiListBean.DataBean) {
                ImageLoader.getInstance().load(holder.getView(R.id.iv_icon) as ImageView, R.mipmap.common_user_icon_default, item.avatar
                        , ScreenUtil.dp2px(8f), true)
                var isReadView = holder.getView(R.id.iv_isRead) as CirclePieView
                // Two slices: read_num in the accent colour and the remainder in white. For
                // example, 3 read of 5 needed gives slices 3 and 2.
                val viewData = arrayListOf(
                        CirclePieView.ViewData(item.read_num, Color.parseColor("#475c9d")),
                        CirclePieView.ViewData(item.read_need - item.read_num, color(R.color.white))
                )
                isReadView.setData(Color.parseColor("#475c9d"), viewData)
                // If read_num equals read_need (say 5 of 5), the label is "全部已读" and the full-read
                // icon's visibility is flipped against the pie's. Otherwise the label shows the
                // count, such as "3人已读". content[0] is read unconditionally, so content must hold
                // at least one entry.
                holder.setText(R.id.tv_read_count, if (item.read_need != item.read_num) "${item.read_num}人已读" else "全部已读")
                        .setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_time, item.created_at)
                        .setGone(R.id.tv_unRead, item.is_read == 0)
                        .setText(R.id.tv_today, "${item.content[0].name}:${item.content[0].value}")
                        .setGone(R.id.tv_tomorrow, item.content.size >= 2)
                        .setGone(R.id.iv_isRead, item.read_need != item.read_num)
                        .setGone(R.id.iv_isRead_all, item.read_need == item.read_num)
                // A second content entry fills the tomorrow line. With only one entry, that view's
                // text is not set here, and its visibility comes from the setGone above.
                if (item.content.size >= 2) {
                    holder.setText(R.id.tv_tomorrow, "${item.content[1].name}:${item.content[1].value}")
                }
                // Confirming only asks the presenter to delete by item.id; the row itself is
                // removed later in deleteSuccess.
                ClickUtil.click(holder.getView(R.id.iv_more), object : ClickUtil.Click {
                    override fun click(view: View) {
                        var tipAppleDialog = TipAppleDialog(context!!)
                        tipAppleDialog.setContent("确定删除该日志？")
                                .setConfirmListener(object : TipAppleDialog.OnConfirmListener {
                                    override fun onConfirm(dialog: TipAppleDialog) {
                                        mPresenter.deleteRiZhi(item.id)
                                        dialog.dismiss()
                                    }

                                }).show()
                    }
                })
                // The flag passed to the detail screen is true while read_num differs from
                // read_need.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        RiZhiDetailActivity.start(context!!, item.id, item.read_need != item.read_num)
                    }
                })
            }
        }
        // The adapter is passed as IAdapter and, with the data source below, is how the helper
        // feeds the list.
        smartRefreshHelper = SmartRefreshHelper<RiZhiListBean.DataBean>(context, adapter as IAdapter<RiZhiListBean.DataBean>)
        smartRefreshHelper?.setDataSource(object : DataSource<RiZhiListBean.DataBean>() {
            override fun loadData(page: Int): Flowable<List<RiZhiListBean.DataBean>> {
                // isSelect is read on every page load, so after a toggle the reload sends 1
                // instead of 0, or back again.
                return mPresenter.getRiZhiListAll(page, if (isSelect) 1 else 0)
            }

        })

    }

    override fun initData() {
        // First load of the list; relies on initView having created the helper.
        smartRefreshHelper?.refresh()

        LiveEventBus.get<Any>("create_ri_zhi_success")
                .observe(this, object : Observer<Any?> {
                    override fun onChanged(o: Any?) {
                        smartRefreshHelper?.refresh()
                    }
                })
        LiveEventBus.get<Any>("work_ri_zhi_read")
                .observe(this, object : Observer<Any?> {
                    override fun onChanged(o: Any?) {
                        smartRefreshHelper?.refresh()
                    }
                })
        // Only "all" reloads this list. "my", which this fragment posts itself in deleteSuccess,
        // is ignored, so its own deletion does not trigger a second reload.
        LiveEventBus.get("work_delete_ri_zhi", String::class.java)
                .observe(this, object : Observer<String?> {
                    override fun onChanged(s: String?) {
                        if ("all" == s) {
                            smartRefreshHelper?.refresh()
                        }
                    }
                })
    }

    // Filter flag; false at start, so the first load sends 0.
    private var isSelect: Boolean = false
    override fun initEvent() {
        ClickUtil.click(unread_layout, object : ClickUtil.Click {
            override fun click(view: View) {
                // Each tap flips the flag, swaps the check icon to match, and reloads with the new
                // filter.
                isSelect = !isSelect
                iv_select.setImageResource(if (isSelect) R.mipmap.work_circle_select_icon else R.mipmap.common_circle_unselect_icon)
                smartRefreshHelper?.refresh()
            }
        })
    }

    //删除日志
    fun deleteSuccess(logId: Int) {
        // Drops the deleted log's row, wherever it is now, then posts "my" so other lists can
        // update. This list ignores that value.
        val pos = adapter.data.indexOfFirst { it.id == logId }
        // indexOfFirst gives -1 when no row has that id, for example after a reload, and then
        // nothing is removed.
        if (pos >= 0) adapter.remove(pos)
        LiveEventBus.get("work_delete_ri_zhi", String::class.java)
                .post("my")

    }
}
