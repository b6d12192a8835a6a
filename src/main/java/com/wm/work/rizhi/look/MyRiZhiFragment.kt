/*
 * Lists the logs the user sent, one page at a time, through a refresh helper that asks the
 * presenter for each page. Each row shows the sender's avatar, a read-progress pie and the first
 * content entries. Tapping a row opens the detail screen, and the more icon asks for confirmation
 * before deleting. After a successful delete the presenter calls deleteSuccess, which drops the
 * row and posts "all" on the shared delete event. This list reloads when it receives "my", a new
 * log or a read event.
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
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.telnono.common.widget.CirclePieView
import com.wm.work.R
import com.wm.work.rizhi.write.RiZhiDetailActivity
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.work_fragment_my_ri_zhi.*

class MyRiZhiFragment : BaseFragment<MyRiZhiPresenter>() {
    // Built in initView; deleteSuccess reads it, so it must not run before initView.
    private lateinit var adapter: BaseAdapter<RiZhiListBean.DataBean>
    // Created in initView; the safe calls make a refresh requested before that do nothing.
    private var smartRefreshHelper: SmartRefreshHelper<RiZhiListBean.DataBean>? = null

    companion object {
        fun newInstance(
        ): MyRiZhiFragment {
            val args = Bundle().apply {
            }
            val fragment = MyRiZhiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_fragment_my_ri_zhi
    }

    override fun getPresenter() = MyRiZhiPresenter()

    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(DividerLineItemDecoration(context)
                .setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setFirstDraw(false))
        adapter = object : BaseAdapter<RiZhiListBean.DataBean>(R.layout.work_item_read_rizhi, null, recycler) {
            override fun bind(holder: ViewHolder, item: RiZhiListBean.DataBean) {
                ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f), true)
                val isRead = holder.getView<CirclePieView>(R.id.iv_isRead)
                // Pie slices are the read and unread counts: read_need 5 with read_num 2 gives
                // slices 2 and 3 and the text 2人已读. When both counts are equal the text is 全部已读
                // and the two read icons swap visibility.
                val yRead = CirclePieView.ViewData(item.read_num, Color.parseColor("#475c9d"))
                val unRead = CirclePieView.ViewData(item.read_need - item.read_num, color(R.color.white))
                val list = arrayListOf<CirclePieView.ViewData>().apply {
                    add(yRead)
                    add(unRead)
                }
                isRead.setData(Color.parseColor("#475c9d"), list)
                // content[0] is read without a check, so each item needs at least one entry; a
                // second entry, when present, fills tv_tomorrow.
                holder.setText(R.id.tv_read_count, if (item.read_need != item.read_num) "${item.read_num}人已读" else "全部已读")
                        .setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_time, item.created_at)
                        .setGone(R.id.tv_unRead, item.is_read == 0)
                        .setText(R.id.tv_today, item.content[0].name + ":" + item.content[0].value)
                        .setGone(R.id.tv_tomorrow, item.content.size >= 2)
                        .setGone(R.id.iv_isRead, item.read_need != item.read_num)
                        .setGone(R.id.iv_isRead_all, item.read_need == item.read_num)
                if (item.content.size >= 2) {
                    holder.setText(R.id.tv_tomorrow, item.content[1].name + ":" + item.content[1].value)
                }

                ClickUtil.click(holder.getView<ImageView>(R.id.iv_more), object : ClickUtil.Click {
                    override fun click(view: View) {
                        TipAppleDialog(context!!)
                                .setContent("确定删除该日志？")
                                .setConfirmListener(object : TipAppleDialog.OnConfirmListener {
                                    override fun onConfirm(dialog: TipAppleDialog?) {
                                        // The dialog closes at once; the row stays until the
                                        // server confirms and deleteSuccess runs.
                                        mPresenter.deleteRiZhi(item.id)
                                        dialog!!.dismiss()
                                    }
                                })
                                .show()

                    }
                })
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        // The flag passed is true while some required readers have not read the
                        // log.
                        RiZhiDetailActivity.start(context!!, item.id, item.read_need != item.read_num)
                    }
                })
            }
        }
        smartRefreshHelper = SmartRefreshHelper(context, adapter)
        // Each page index the helper asks for goes straight to the presenter, which turns a failed
        // request into an empty page.
        smartRefreshHelper?.setDataSource(object : DataSource<RiZhiListBean.DataBean>() {
            override fun loadData(pageIndex: Int): Flowable<List<RiZhiListBean.DataBean>> {
                return mPresenter.getRiZhiListMy(pageIndex)
            }
        })
    }

    override fun initData() {
        // First load; the observers below are bound to this fragment's lifecycle.
        smartRefreshHelper?.refresh()
        //监听写日志成功
        LiveEventBus.get<Any>("create_ri_zhi_success")
                .observe(this, Observer {
                    smartRefreshHelper?.refresh()
                })
        //我发出的
        LiveEventBus.get<Any>("work_ri_zhi_read")
                .observe(this, Observer {
                    smartRefreshHelper?.refresh()
                })
        //两个页面同步刷新
        LiveEventBus.get("work_delete_ri_zhi", String::class.java)
                .observe(this, Observer {
                    // Only "my" reloads here; this fragment itself posts "all" after a delete, so
                    // its own post does not make it reload.
                    if ("my" == it) {
                        smartRefreshHelper?.refresh()
                    }
                })
    }

    // The deleted log's row, wherever it is now, is removed locally without a reload. Then "all"
    // is posted so listeners for that value can refresh.
    fun deleteSuccess(logId: Int) {
        // The row is found by id rather than by position because the list may have reloaded while
        // the request ran; -1 means the row is already gone, and nothing is removed.
        val pos = adapter.data.indexOfFirst { it.id == logId }
        if (pos >= 0) adapter.remove(pos)
        //发出去 删除的全部日志
        LiveEventBus.get("work_delete_ri_zhi", String::class.java)
                .post("all")
    }

    override fun loadData() {

    }
}
