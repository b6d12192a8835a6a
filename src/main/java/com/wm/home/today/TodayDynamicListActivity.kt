/*
 * Shows a paged list of dynamic entries for one of four type codes passed in the "type" extra, and
 * opens related screens when a row is tapped. Requests go through TodayDynamicListPresenter, which
 * calls getTodayDynamicListSuccess with each response. That callback turns the response into rows,
 * adding -1 or -2 marker rows before the month section. It replaces the adapter data for page 1
 * and appends it for later pages. The fields page, loadedPage and isFirstShowMonthEmpty are shared
 * by the refresh and load-more listeners and the success callback, and they decide which page is
 * asked for next and whether a divider row is still needed.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.home.TodayDynamicListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.home.R
import com.wm.home.today.adapter.TodayDynamicAdapter
import com.wm.home.today.adapter.TodayDynamicDetail
import kotlinx.android.synthetic.main.home_activity_today_dynamic_list.*

class TodayDynamicListActivity : BaseActivity<TodayDynamicListPresenter>() {
    // Sent with every request and picks the toolbar title; it stays 1 when the extra is absent.
    private var type = 1
    // The page most recently requested; the success callback reads it to choose between replacing
    // and appending rows.
    private var page = 1
    // Copied from page only when a response arrives, so if a load-more gets no response, the next
    // load-more asks for the same page again.
    private var loadedPage = 1
    // Becomes true once month rows have been shown under the -1 header or the -2 divider, so later
    // pages append month rows without another divider.
    private var isFirstShowMonthEmpty = false
    private var isFirstShowTodayEmpty = false
    private var adapter: TodayDynamicAdapter? = null
    override fun getLayoutId() = R.layout.home_activity_today_dynamic_list

    override fun getPresenter() = TodayDynamicListPresenter()

    override fun initView() {
        intent?.extras?.apply {
            type = getInt("type",1)
            // Any code outside 1–4 gets the same title as 1, but the raw value is still sent to
            // the server.
            mToolBarLayout.mTextTitle.text = when(type){
                1->"商机助手"
                2->"接待助手"
                3->"合同助手"
                4->"成交助手"
                else->"商机助手"
            }
        }
        // The divider paint is transparent, so the decoration only adds 10dp of space between
        // rows.
        recycler.addItemDecoration(DividerLineItemDecoration(this).setPaintColor(color(R.color.transparent)).setPaintWidth(ScreenUtil.dp2px(10.0f)))
        adapter = object : TodayDynamicAdapter(null){
            override fun convert(helper: BaseViewHolder, item: TodayDynamicDetail) {
                // Header rows (-1 / -2) carry no avatar, title, time or user name
                if(item.itemType!=-1&&item.itemType!=-2){
                    ImageLoader.getInstance().load(helper.getView<ImageView>(R.id.iv_icon),R.mipmap.common_user_icon_default,item.data.image,ScreenUtil.dp2px(8.0f))
                    helper.setText(R.id.tv_title,item.data.title).
                            setText(R.id.tv_time,item.data.time).
                            setText(R.id.tv_user_name,item.data.user_name)

                }
                // For types 4 and 3, BaseViewHolder.setGone takes a visibility flag, so the remark
                // or progress block is shown only when params.content is non-empty.
                when(item.itemType){
                    4->{
                        item.data.apply {
                            helper.setText(R.id.tv_project_name,params.name)
                                .setText(R.id.tv_project_remark,params.content)
                                .setGone(R.id.remark_layout,!TextUtils.isEmpty(params.content))
                                .setText(R.id.tv_customer,params.customer_name)
                        }
                    }
                    3->{
                        item.data.apply {
                            helper.setText(R.id.tv_project_name,params.name)
                                .setText(R.id.tv_project_progress,params.content)
                                .setGone(R.id.progress_layout,!TextUtils.isEmpty(params.content))
                                .setText(R.id.tv_customer,params.customer_name)
                        }
                    }
                    1->{
                        helper.setText(R.id.tv_content,item.data.content)
                    }
                }
                // The listener is set again on every bind. Type 1 opens TrackProgressActivity,
                // type 2 opens the customer route with customer_id, and type 4 opens project
                // detail by params.project_id. Type 3 and the marker rows do nothing when tapped.
                ClickUtil.click(helper.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        when(item.itemType){
                            1 -> {
                                TrackProgressActivity.start(this@TodayDynamicListActivity,item.data.customer_id.toString())
                            }
                            2 -> {
                                ARouter.getInstance().build("/customer/CustomerActivity3")
                                    .withString("customer_id", item.data.customer_id.toString()).navigation()

                            }
                            4 -> {
                                ARouter.getInstance().
                                        build("/project/ProjectDetailListActivity").
                                        withInt("id",item.data.params.project_id).navigation()
                            }
                        }
                    }
                })
            }
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        wrapRefresh(recycler)
        mRefreshLayout.setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setOnRefreshListener {
                // Clearing the flag lets a fresh page 1 decide again whether a -1 header or a -2
                // divider is needed.
                page = 1
                isFirstShowMonthEmpty = false
                mPresenter.getTodayDynamicList(page, type)
                // The refresh indicator is closed right after the request is sent, not when data
                // arrives; load-more below does the same.
                it.finishRefresh()
            }.setOnLoadMoreListener{
                // Builds on the last page that actually answered rather than on page, which a
                // refresh may have reset.
                page = loadedPage + 1
                mPresenter.getTodayDynamicList(page, type)
                it.finishLoadMore()
            }
            .setRefreshHeader(MyHeaderView(this))
    }

    override fun initData() {
        mPresenter.getTodayDynamicList(page, type)
    }


    fun getTodayDynamicListSuccess(bean: TodayDynamicListBean.DataBean?){
        // Recording the page here is what lets the next load-more move forward by one.
        loadedPage = page
        var list = mutableListOf<TodayDynamicListBean.DataBean.InfoBean>()
        // Posts 1 to the "home_today_dynamic_unread" channel on every response, including a null
        // one.
        LiveEventBus.get<Any>("home_today_dynamic_unread").post(1)
        if(bean!=null){
            // Page 1 has three layouts. With no today rows and some month rows, a -1 header comes
            // before the month rows. With both, the today rows come first, then a -2 divider, then
            // the month rows. With today rows only, no marker is added. If both are empty, no rows
            // are built and the empty view is shown.
            if(page == 1){
                if(bean.today.isEmpty()&&bean.month.isNotEmpty()){
                    isFirstShowTodayEmpty = true
                    isFirstShowMonthEmpty = true
                    list.add(TodayDynamicListBean.DataBean.InfoBean().apply {
                        type = -1
                    })
                    list?.addAll(bean.month)
                }else if(bean.today.isNotEmpty()&&bean.month.isNotEmpty()){
                    isFirstShowMonthEmpty = true
                    list?.addAll(bean.today)
                    list.add(TodayDynamicListBean.DataBean.InfoBean().apply {
                        type = -2
                    })

                    list?.addAll(bean.month)

                }else if(bean.today.isNotEmpty()&&bean.month.isEmpty()){

                    list?.addAll(bean.today)
                }
            }else{
                // Later pages append today rows first. If month rows were never shown before, one
                // -2 divider goes in ahead of them. For example, page 1 has today rows only, page
                // 2 brings month rows and adds the divider and sets the flag, and page 3's month
                // rows then follow with no divider.
                if(bean.today.isNotEmpty()){

                    list?.addAll(bean.today)
                }
                if(bean.month.isNotEmpty()){
                    if(!isFirstShowMonthEmpty){
                        isFirstShowMonthEmpty = true
                        list.add(TodayDynamicListBean.DataBean.InfoBean().apply {
                            type = -2
                        })
                    }

                    list?.addAll(bean.month)
                }
            }
        }
        // Returns before touching the adapter, so an empty later page leaves the current rows as
        // they are.
        if(list.isEmpty()){
            if(page == 1){
                empty_view.visibility = View.VISIBLE
            }
            return
        }else {
            empty_view.visibility = View.GONE
        }
        // Each InfoBean, including the marker rows, is wrapped in a TodayDynamicDetail, which the
        // adapter binds by itemType.
        var l = mutableListOf<TodayDynamicDetail>()
        list?.forEach {
            l.add(TodayDynamicDetail(it))
        }
        if(page == 1){
            adapter?.setNewData(l)
        }else{
            adapter?.addData(l)
        }
    }


    // The Int passed here is the "type" extra that initView reads.
    companion object {
        fun start(context: Context,type:Int){
            context.startActivity(Intent(context,TodayDynamicListActivity::class.java).putExtra("type",type))
        }
    }
}
