/*
 * Lists customer types in a paged, pull-to-refresh list and either edits them or, when launched
 * with type 2, returns the tapped one to the caller. Requests go through
 * CustomerTypeSettingPresenter, which feeds results back into getTypeListSuccess. page holds the
 * page asked for and loadedPage the last one answered, so load-more builds on answered pages.
 * Adding or editing opens AddTypeActivity, and a type_list_refresh event reloads from page 1.
 */
package com.wm.work.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.KeHuTypeBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.hjq.toast.ToastUtils
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_customer_type_setting.*
import java.io.Serializable

@Route(path = "/work/CustomerTypeSettingActivity")
class CustomerTypeSettingActivity : BaseActivity<CustomerTypeSettingPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.work_activity_customer_type_setting
    }

    private lateinit var adapter: BaseAdapter<KeHuTypeBean.DataBean>
    /**
     * Mode read from the type extra: 2 means pick-and-return, and any other value means tapping
     * opens the editor.
     */
    var type = 0

    override fun getPresenter(): CustomerTypeSettingPresenter {
        return CustomerTypeSettingPresenter()
    }

    override fun initView() {
        userViewModel.user.observe(this, Observer {
            if (it != null) {
                // The add entry is shown only to users whose type is 1, and this is re-evaluated
                // on every user change.
                add_layout.visibility = if (1 == it.type) View.VISIBLE else View.GONE
            }
        })

        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                type = intent.getIntExtra("type", 0)
            }
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(1f))
                .setDividerColor(color(R.color.common_divider))
                .setFirstDraw(false)
                .setLastDraw(false)
        )

        adapter = object : BaseAdapter<KeHuTypeBean.DataBean>(R.layout.work_juese_item, null, recycler) {
            override fun bind(holder: ViewHolder?, item: KeHuTypeBean.DataBean?) {
                if (holder == null || item == null) return
                // The arrow shows in selection mode or for editable types (is_solid 0); is_solid 1
                // marks a type that cannot be edited.
                holder.setText(R.id.item_tv, item.name)
                    .setVisible(R.id.iv_right, type == 2 || item.is_solid == 0)

                ClickUtil.click(holder.itemView) {
                    if (type == 2) {
                        // Selection mode: hand the chosen type back to the caller
                        val intent = Intent()
                        // The chosen bean goes back to the caller as the Serializable extra bean,
                        // together with RESULT_OK.
                        intent.putExtra("bean", item as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        if (item.is_solid == 1) {
                            ToastUtils.show("该客户类型不可编辑")
                            return@click
                        }
                        // Opens AddTypeActivity with isAdd false, the id as a string and the
                        // current name.
                        AddTypeActivity.start(
                            this@CustomerTypeSettingActivity,
                            false,
                            item.id.toString(),
                            item.name
                        )
                    }
                }
            }
        }
        smartLayout.setEnableLoadMore(true)
            .setOnRefreshListener {
                page = 1
                mPresenter.getCustomerTypeList(page)
                smartLayout.finishRefresh()
            }
            .setOnLoadMoreListener {
                // Load-more asks for the page after the last answered one. After pages 1 and 2
                // arrive, loadedPage is 2 and page 3 is requested. If that request never succeeds,
                // loadedPage stays 2 and the next pull asks for page 3 again.
                page = loadedPage + 1
                mPresenter.getCustomerTypeList(page)
                smartLayout.finishLoadMore()
            }.setRefreshHeader(MyHeaderView(this))
    }

    override fun initEvent() {
        ClickUtil.click(add_layout) {
            AddTypeActivity.start(this, true, "", "")
        }
    }

    private var page = 1
    private var loadedPage = 1
    override fun initData() {
        mPresenter.getCustomerTypeList(page)

        // Another screen posting on type_list_refresh resets paging and reloads page 1.
        LiveEventBus.get<Any>("type_list_refresh").observe(this,  Observer<Any>{
            page = 1
            mPresenter.getCustomerTypeList(page)
        })
    }

    fun getTypeListSuccess(data: List<KeHuTypeBean.DataBean>?) {
        // loadedPage advances even on an empty answer, so an empty page 3 makes the next load-more
        // ask for page 4.
        loadedPage = page
        // An empty first page clears the list; an empty later page leaves the shown items
        // untouched.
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

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerTypeSettingActivity::class.java))
        }
    }
}
