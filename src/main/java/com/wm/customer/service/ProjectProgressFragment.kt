/*
 * Shows one customer's projects and the progress records of the selected project. The customer id
 * comes from the fragment arguments. The project list is loaded first; picking a project (the
 * first one, or the user's choice in the selection dialog) sets project_id and asks the presenter
 * for that project's records. The presenter then calls getProjectTrackListSuccess, which replaces
 * or extends the adapter's data depending on page. Pull-to-refresh and the
 * "project_detail_refresh" event reset page to 1 and reload both lists; load-more asks for the
 * page after loadedPage.
 */
package com.wm.customer.service

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.data.project.ProjectTrackListBean
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.customer.R

class ProjectProgressFragment : BaseFragment<ProjectProgressPresenter>() {
    private lateinit var adapter: BaseAdapter<ProjectTrackListBean.DataBean>
    private var dialog: SelectStringDialog? = null
    /**
     * Index of the current project in the selection dialog's list, recovered from
     * selectProjectName whenever the project list reloads.
     */
    private var selectPosition = 0
    private var isAddShow = true
    private var page = 1
    /**
     * Last page whose records response arrived; load-more requests loadedPage + 1, so after page 2
     * answers the next request is page 3.
     */
    private var loadedPage = 1
    /**
     * Stays -1 until a project is chosen, and the presenter ignores record requests while it is
     * not positive.
     */
    var project_id = -1
    private var customer_Id = ""
    private var sale_id = ""
    private var userType = 3
    private var user_id = ""

    override fun getLayoutId() = R.layout.customer_fragment_project_progress
    override fun getPresenter() = ProjectProgressPresenter()
    private var selectProjectName: String = ""

    override fun initView() {

        arguments?.let {
            customer_Id = it.getString("customer_id", "")
        }
        // Keeps userType and user_id current for the permission check on the add button.
        userViewModel.user.observe(this, Observer<UserBean?> {
            if (it != null) {
                userType = it!!.type
                user_id = it!!.user_id.toString()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            DividerLineItemDecoration(context).setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
        )
        // Binds each progress record to a row; the edit icon opens AddProjectRecordActivity with
        // false and the existing record, while the add button passes true and a new empty record.
        adapter = object : BaseAdapter<ProjectTrackListBean.DataBean>(
            R.layout.customer_item_project_progress,
            null,
            requireView().findViewById<RecyclerView>(R.id.recycler),
            false
        ) {
            override fun bind(holder: ViewHolder?, item: ProjectTrackListBean.DataBean?) {
                if (holder != null && item != null) {
                    holder!!.setText(R.id.tv_people_name, item.person_name)
                        .setText(R.id.tv_people_mobile, item.mobile)
                        .setText(R.id.tv_progress, item.progress_remark)
                        .setText(R.id.tv_money, "￥" + item.total_price)
                        .setText(R.id.tv_pay_people, item.pay_name)
                        .setText(R.id.tv_pay_type, item.pay_method)
                        .setText(R.id.tv_pay_account, item.pay_account)
                        .setText(R.id.tv_time, item.created_at)

                    ClickUtil.click(holder.getView<ImageView>(R.id.iv_edit), object : ClickUtil.Click {
                        override fun click(view: View) {
                            AddProjectRecordActivity.start(this@ProjectProgressFragment.context!!, false, project_id, item)
                        }
                    })
                }
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableLoadMore(true)
        // finishRefresh runs as soon as both requests are started, not when their responses
        // arrive.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setOnRefreshListener {
            page = 1
            mPresenter.getProjectList(page, 200, customer_Id)
            mPresenter.getProjectTrackList(page, project_id)
            it!!.finishRefresh()

        }.setOnLoadMoreListener {
            page = loadedPage + 1
            mPresenter.getProjectTrackList(page, project_id)
            it!!.finishLoadMore()
        }.setRefreshHeader(MyHeaderView(context))
    }

    override fun initData() {
        // The event's Int payload is ignored; any post reloads page 1 of projects and records.
        LiveEventBus.get("project_detail_refresh", Int::class.java)
            .observe(this, Observer<Int?> {
                page = 1
                mPresenter.getProjectList(page, 200, customer_Id)
                mPresenter.getProjectTrackList(page, project_id)
            })
        // Only the project list is requested here; the records follow once a project is picked in
        // initHeySpinner.
        mPresenter.getProjectList(page, 200, customer_Id)
    }

    override fun initEvent() {
        ClickUtil.click(requireView().findViewById<RelativeLayout>(R.id.layoutUp), object : ClickUtil.Click {
            override fun click(view: View) {
                isAddShow = !isAddShow
                requireView().findViewById<LinearLayout>(R.id.layoutTop).visibility =
                    if (isAddShow) View.VISIBLE else View.GONE
                requireView().findViewById<ImageView>(R.id.imageUp).rotation = if (isAddShow) 0f else 180f

            }
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_add), object : ClickUtil.Click {
            override fun click(view: View) {
                // Only admins, the assigned salesperson, or anyone when no salesperson is assigned may add records
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && (sale_id.toIntOrNull() ?: 0) > 0) {
                    ToastUtils.show("无权限编辑其他人的客户")
                    return
                }
                AddProjectRecordActivity.start(context!!, true, project_id, ProjectTrackListBean.DataBean())
            }
        })
        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.layout), object : ClickUtil.Click {
            override fun click(view: View) {

                if (dialog != null) {
                    dialog!!.show(selectPosition)
                }
            }
        })

    }

    override fun loadData() {}
    fun getProjectTrackListSuccess(data: List<ProjectTrackListBean.DataBean>?) {
        // Set before the empty check, so an empty later page still advances the next load-more
        // page.
        loadedPage = page
        // An empty first page clears the list, while an empty later page leaves the rows already
        // shown.
        if (data.isNullOrEmpty()) {
            if (page == 1) {
                adapter.setNewData(data)
            }
        } else {
            if (page == 1) {
                adapter.setNewData(data)
            } else {
                adapter.addData(data)
            }
        }
    }

    fun getProjectListSuccess(data: List<ProjectListBean.DataBean>?) {
        // Returns early when the fragment has no view, for example when the response arrives after
        // the view is gone.
        if (view?.findViewById<LinearLayout>(R.id.project_title) == null) return


        if (data.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layout_content).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.layout_content).visibility = View.VISIBLE

            // Taken from the first project's customer; a null customer gives the string "null",
            // which the add check treats as unassigned.
            sale_id = data!![0].customer?.sale_id.toString()

            initHeySpinner(data)
        }

    }

    /**
     * Builds parallel title and id lists; blank names are stored as "" so that each dialog
     * position maps to the same project id.
     */
    private fun initHeySpinner(data: List<ProjectListBean.DataBean>) {
        val listTitle = ArrayList<String>()
        val listProjectId = ArrayList<Int>()
        for (i in data.indices) {
            if (TextUtils.isEmpty(data!![i].name)) {
                listTitle.add("")
            } else {
                listTitle.add(data!![i].name)
            }
            listProjectId.add(data!![i].id)
        }
        if (listTitle.isEmpty()) return
        // With no earlier choice, the first project is shown and its records are loaded. Otherwise
        // only the position is recovered by name, for example "B" in ["A","B"] gives 1, or 0 if
        // the name is gone, and the header and project_id keep their current values.
        if (TextUtils.isEmpty(selectProjectName)) {
            initProjectInfo(data[0])
        } else {
            selectPosition = if (listTitle.indexOf(selectProjectName) != -1) listTitle.indexOf(selectProjectName) else 0
        }

        // Rebuilt on every project list response and replaces the previous dialog; the layout
        // click shows it only once it exists.
        dialog = SelectStringDialog(
            context!!, listTitle, object :
                SelectStringDialog.OnSelectListener {

                override fun onSelect(
                    dialog: SelectStringDialog,
                    position: Int,
                    items: String
                ) {
                    // Resets page to 1 before initProjectInfo so that the new project's records
                    // replace the old ones instead of being appended.
                    selectPosition = position
                    selectProjectName = items
                    project_id = listProjectId[position]
                    page = 1
                    initProjectInfo(data[position])

                    requireView().findViewById<TextView>(R.id.tv_project_name).text =
                        listTitle[position]
                    dialog.dismiss()
                }
            }, true, selectPosition, true, drawable(R.mipmap.project_select_icon),
            drawable(R.mipmap.project_unsel_icon)
        )
    }

    /**
     * Fills the project header and requests the project's records using the current page, which
     * callers set to 1 beforehand.
     */
    private fun initProjectInfo(data: ProjectListBean.DataBean) {
        requireView().findViewById<TextView>(R.id.tv_project_name).text = data.name
        project_id = data.id
        mPresenter.getProjectTrackList(page, project_id)

        requireView().findViewById<TextView>(R.id.tv_type).text =
            if (data.state == 0) "未开始" else if (data.state == 1) "进行中" else "已完成"
        requireView().findViewById<TextView>(R.id.tv_id).text = data.code_number
        requireView().findViewById<TextView>(R.id.tv_time).text = data.start_date + " - " + data.end_date
        requireView().findViewById<TextView>(R.id.tv_money).text = "￥" + data.total_price
    }


    companion object {

        /**
         * Stores the customer id under "customer_id", which initView reads back.
         */
        fun newInstance(customer_Id: String): ProjectProgressFragment {
            val fragment = ProjectProgressFragment()
            val bundle = Bundle()
            bundle.putString("customer_id", customer_Id)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
