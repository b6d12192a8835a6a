/*
 * Fragment showing one project's details above a paged list of its track records. The project id
 * comes from the arguments built by newInstance. initView wires the list and the pull-to-refresh
 * layout, and initData loads the details and page 1. ProjectDetailPresenter answers through
 * projectDetailSuccess and getTrackListSuccess. The page field holds the page last requested and
 * loadedPage the page last answered, so load-more and the replace-or-append choice depend on both.
 */
package com.wm.project

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.project.ProjectBean
import com.telnono.common.data.project.ProjectTrackListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import kotlinx.android.synthetic.main.project_fragment_project_detail.*

class ProjectDetailFragment : BaseFragment<ProjectDetailPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.project_fragment_project_detail
    }

    override fun getPresenter(): ProjectDetailPresenter {
        return ProjectDetailPresenter()
    }

    override fun loadData() {

    }

    private lateinit var adapter:BaseAdapter<ProjectTrackListBean.DataBean>
    override fun initView() {
        // With no arguments project_id stays at -1, and Bundle.getInt returns 0 if arguments exist
        // without an "id" key.
        arguments?.let { project_id = it.getInt("id") }
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(
                DividerLineItemDecoration(context)
                    .setPaintColor(color(R.color.transparent))
                    .setPaintWidth(ScreenUtil.dp2px(10f))
            )

        // The adapter starts with no data and is attached to recycler, and rows arrive later
        // through setNewData or addData.
        adapter= object : BaseAdapter<ProjectTrackListBean.DataBean>(R.layout.progress_item_project_progress,null,recycler) {
            override fun bind(holder: ViewHolder?, item: ProjectTrackListBean.DataBean?) {
                if(holder==null || item==null)return
                holder.setText(R.id.tv_people_name,item.person_name)
                    .setText(R.id.tv_people_mobile,item.mobile)
                    .setText(R.id.tv_progress,item.progress_remark)
                    .setText(R.id.tv_money,item.total_price)
                    .setText(R.id.tv_pay_people,item.pay_name)
                    .setText(R.id.tv_pay_type,item.pay_method)
                    .setText(R.id.tv_pay_account,item.pay_account)
                    .setText(R.id.tv_time,item.created_at)
                // Each row's edit icon opens the record screen in edit mode, passing the project
                // id and that row's item.
                ClickUtil.click(holder.getView<View>(R.id.iv_edit), object : ClickUtil.Click {
                    override fun click(p0: View?) {
                        ARouter.getInstance().build("/customer/AddProjectRecordActivity").withBoolean("isAdd",false).withInt("id",project_id).withSerializable("data_item",item).navigation()

                    }
                })
            }

        }

        // Refresh reloads the details and sets page to 1 before requesting, so the response
        // replaces the list instead of appending. finishRefresh runs at once, without waiting for
        // the requests.
        smartLayout.setEnableLoadMore(true).setOnRefreshListener {
            mPresenter.projectDetail(project_id)
            page=1
            mPresenter.getTrackList(page,project_id)
            smartLayout.finishRefresh()
        }.setOnLoadMoreListener {
            // Load-more asks for the page after the last one answered, for example page 3 once
            // page 2 has arrived.
            page=loadedPage+1
            mPresenter.getTrackList(page,project_id)
            smartLayout.finishLoadMore()
        }.setRefreshHeader(MyHeaderView(context))
    }

    override fun initData() {
        // Observing with the fragment as lifecycle owner ties the subscription to its lifecycle,
        // and each "project_detail_refresh" event reloads the details and page 1.
        LiveEventBus.get<Any>("project_detail_refresh").observe(this, object : Observer<Any> {
            override fun onChanged(p0: Any?) {
                mPresenter.projectDetail(project_id)
                page=1
                mPresenter.getTrackList(page,project_id)
            }

        })

        // page is still 1 here, so this first load fills the list from scratch.
        mPresenter.projectDetail(project_id)
        mPresenter.getTrackList(page,project_id)
    }

    override fun initEvent() {
        ClickUtil.click(add_project_layout, object : ClickUtil.Click {
            override fun click(p0: View?) {
                ARouter.getInstance().build("/customer/AddProjectRecordActivity").withBoolean("isAdd",true).withInt("id",project_id).navigation()
            }

        })
    }

    private var page=1
    private var loadedPage=1
    private var project_id=-1

    fun projectDetailSuccess(data: ProjectBean?){
        if(data==null)return
        // Any exception raised while filling these views is caught and ignored, so a partly filled
        // header stays as it is.
        try {
            tv_name1.setText(data.name)
            tv_create1.setText("创建于"+data.created_at)
            tv_project_name.setText(data.name)
            tv_project_type.setText(data.state_info)
            tv_project_id.setText(data.code_number.toString())
            tv_project_time.setText("${data.start_date} - ${data.end_date}")
            tv_project_money.setText("¥"+data.total_price)
            tv_project_des.setText(data.remark)
            tv_kehu.setText(data.customer?.name)
            tv_payed_money.setText("¥${data.paid_price}")

        }catch (e:Exception){

        }

    }

    fun getTrackListSuccess(data: List<ProjectTrackListBean.DataBean>?){
        // Every response, empty or not, records its page as loaded before the checks below.
        loadedPage=page
        if(data==null || data.isEmpty()){
            // An empty or null first page clears the list, while an empty later page leaves the
            // rows already shown.
            if(page==1) {
                adapter.setNewData(data)
            }
            return
        }
        // Page 1 replaces the rows and later pages append, for example page 2 adds its items below
        // page 1.
        if(page==1){
            adapter.setNewData(data)
        }else{
            adapter.addData(data)
        }
    }

    companion object {
        /**
         * The id is stored under "id", the key initView reads back.
         */
        fun newInstance(project_id: Int): ProjectDetailFragment {
            val fragment=ProjectDetailFragment()
            val bundle=Bundle()
            bundle.putInt("id",project_id)
            fragment.arguments=bundle
            return fragment
        }
    }
    override fun immersionBarEnabled(): Boolean {
        return true
    }
}
