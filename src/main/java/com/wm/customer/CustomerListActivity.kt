package com.wm.customer

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.dialog.TipDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.customer.merge.MergeCustomerActivity

import kotlinx.android.synthetic.main.customer_activity_customer_list.*

import java.util.ArrayList

@Route(path = "/customer/CustomerListActivity")
class CustomerListActivity: BaseActivity<CustomerListPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.customer_activity_customer_list
    }

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, CustomerListActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
    override fun getPresenter(): CustomerListPresenter {
        return CustomerListPresenter()
    }

    /**
     * The two adapters always mirror one data set, one for the list view and one for the grid
     * view.
     */
    private lateinit var adapter: BaseAdapter<CustomerListBean.DataBean>
    private lateinit var adapter_grid: BaseAdapter<CustomerListBean.DataBean>
    /**
     * The screen starts in list mode, matching the initial visibility set by switchGrid.
     */
    private var isGrid = false
    private var type = 0
    private var keyword = ""
    private var page = 1
    private var name = ""
    private var customer_id = ""

    override fun initView() {
        initBar()

        // The type extra picks the click behaviour: 2 returns the tapped customer, and 3 selects a
        // merge partner. Type 3 also reads name and customer_id, which start() never puts, so type
        // 3 callers must build their own Intent.
        intent?.extras?.let {
            type = it.getInt("type",0)
            when(type){
                3->{
                    mToolBarLayout.mTextTitle.text = "选择合并客户"
                    name = it.getString("name","")
                    customer_id = it.getString("customer_id","")
                }
            }
        }

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(DividerLineItemDecoration(this).setDividerColor(color(R.color.transparent)).setPaintWidth(ScreenUtil.dp2px(10F)))
        adapter = object: BaseAdapter<CustomerListBean.DataBean>(R.layout.customer_item_customer_new, recyclerView = recycler, isEmpty = true) {
            override fun bind(holder: ViewHolder, item: CustomerListBean.DataBean) {
                ImageLoader.getInstance().load(holder.getView(R.id.iv_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8F))
                // The two setGone flags for iv_sea and iv_jdr are always opposites. A positive
                // sale_id shows belong_user in black. An empty or non-positive sale_id shows the
                // grey placeholder text. An empty age is shown as 0, and a gender other than 1 or
                // 2 leaves the field blank.
                holder.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_last_time, "上次进店时间："+item.latest_entry_time)
                    .setText(R.id.kehu_type, item.customer_type_info?.name)
                    .setText(R.id.tv_age, if(!TextUtils.isEmpty(item.age)) item.age + "岁" else "0岁")
                    .setText(R.id.tv_sex, if(item.gender == 1)  "男" else if(item.gender == 2) "女" else "")
                    .setGone(R.id.iv_sea,if(!TextUtils.isEmpty(item.sale_id))  Integer.parseInt(item.sale_id)<=0 else true)
                    .setGone(R.id.iv_jdr,if(!TextUtils.isEmpty(item.sale_id))  Integer.parseInt(item.sale_id)>0 else false)
                    .setText(R.id.tv_jdr,if(!TextUtils.isEmpty(item.sale_id)) if(Integer.parseInt(item.sale_id)>0) item.belong_user else "待领取" else "待领取")
                    .setTextColor(R.id.tv_jdr, color( if(!TextUtils.isEmpty(item.sale_id)) if(Integer.parseInt(item.sale_id)>0) R.color.common_text_black else R.color.common_999 else R.color.common_999) )

                ClickUtil.click(holder.itemView, object: ClickUtil.Click {
                    override fun click(view: View?) {
                        // The picked bean goes back under "bean" with RESULT_OK. This only reaches
                        // a caller that launched this screen for a result.
                        if (type == 2) {
                            val intent = Intent()
                            intent.putExtra("bean", item)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else if (type == 3) {
                            // The merge target is the customer_id taken from the intent, so
                            // tapping that same customer is refused.
                            if (customer_id == item.customer_id) {
                                ToastUtils.show("不能合并自己")
                                return
                            }
                            var title = "温馨提示"
                            var content = "确认后请调整基本资料"
                            // An unnamed customer, or one with the placeholder name, is referred
                            // to generically. If no target name was passed, the default content is
                            // kept in both branches.
                            if (TextUtils.isEmpty(item.name) || item.name == "信息未完善") {
                                if (!TextUtils.isEmpty(name)) {
                                    // The target name is wrapped in HTML font and line-break
                                    // markup, and the content is passed with true to setContent.
                                    // The grid dialog below uses a plain newline instead.
                                    val shownName = "<font color='#000000'>【" + name + "】</font> <br>"
                                    content =
                                        "是否确认将选中的客户合并到" + shownName + "确认后请调整基本资料"
                                }
                            } else {
                                if (!TextUtils.isEmpty(name)) {
                                    val shownName = "<font color='#000000'>【" + name + "】</font> <br>"
                                    content =
                                        "是否确认将" + item.name + "合并到" + shownName + "确认后请调整基本资料"
                                }
                            }

                            TipAppleDialog(this@CustomerListActivity)
                                .setTitle(title)
                                .setContent(content,true)
                                .setConfirmText("确认")
                                .setConfirmListener(object : TipAppleDialog.OnConfirmListener{
                                    override fun onConfirm(dialog: TipAppleDialog?) {
                                        // The intent's customer_id goes first as the target, and
                                        // the tapped item's id goes second.
                                        MergeCustomerActivity.start(this@CustomerListActivity,customer_id,
                                            item.customer_id
                                        )
                                        dialog!!.dismiss()
                                    }
                                })
                                .show()
                        }
                    }
                })
            }
        }

        // The grid shows three items per row and binds only avatar, name and mobile.
        recycler_grid.layoutManager = GridLayoutManager(this, 3)
        recycler_grid.addItemDecoration(GridDividerItemDecoration(this, ScreenUtil.dp2px(10F),color(R.color.transparent)))
        adapter_grid = object: BaseAdapter<CustomerListBean.DataBean>(R.layout.common_item_icon_60, recyclerView = recycler_grid, isEmpty = true) {
            override fun bind(holder: ViewHolder, item: CustomerListBean.DataBean) {
                ImageLoader.getInstance().load(holder.getView(R.id.iv_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8F))
                holder.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_mobile, item.mobile)


                ClickUtil.click(holder.itemView, object: ClickUtil.Click {
                    override fun click(view: View?) {
                        if (type == 2) {
                            val intent = Intent()
                            intent.putExtra("bean", item)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else if (type == 3) {
                            // Same rules as the list click: the item cannot merge into the
                            // customer_id from the intent.
                            if (customer_id == item.customer_id) {
                                ToastUtils.show("不能合并自己")
                                return
                            }
                            var  content = "确认后请调整基本资料"
                            if (TextUtils.isEmpty(item.name) || item.name == "信息未完善") {
                                if (!TextUtils.isEmpty(name)) {
                                    content =
                                        "是否确认将选中的客户合并到" + name + "\n" + "确认后请调整基本资料"
                                }
                            } else {
                                if (!TextUtils.isEmpty(name)) {
                                    content =
                                        "是否确认将" + item.name + "合并到" + name + "\n" + "确认后请调整基本资料"
                                }
                            }
                            TipDialog(this@CustomerListActivity)
                                .setTitle("提醒")
                                .setContent(
                                    content
                                )
                                .setConfirmText("确认合并")
                                .setConfirmListener(object : TipDialog.OnConfirmListener {
                                    override fun onConfirm(dialog: TipDialog?) {
                                        MergeCustomerActivity.start(
                                            this@CustomerListActivity,
                                            customer_id,
                                            item.customer_id
                                        )
                                        dialog!!.dismiss()
                                    }
                                })
                                .show()
                        }
                    }
                })
            }
        }


        // Pull-to-refresh reloads page 1 and load-more requests the next page. Results arrive in
        // getCustomerListAllSuccess.
        smartLayout.setEnableLoadMore(true)
            .setOnRefreshListener(object: OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    refresh(true)
                    it.finishRefresh()
                }
            })
            .setOnLoadMoreListener(object: OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    refresh(false)
                    it.finishLoadMore()
                }
            })
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.8F)
            .statusBarColor(R.color.common_bg_gray)
            .init()
    }

    /**
     * A refresh resets paging and a load-more advances it. For example, a refresh followed by two
     * load-mores requests page 3.
     */
    private fun refresh(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page ++
        }

        // Only keyword and page vary here. Every other filter is always sent as an empty string.
        mPresenter.customerList(
            keyword = keyword,
            is_typical = "",
            is_recent = "",
            has_mobile = "",
            is_protected = "",
            is_credit = "",
            date_start = "",
            date_end = "",
            page = page)
    }

    override fun initEvent() {
        et_search.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when(actionId){
                    EditorInfo.IME_ACTION_SEARCH->{
                        // A new search keyword always restarts paging from page 1.
                        keyword = getText(et_search)
                        refresh(true)
                        KeyboardUtil.hideSoftKeyboard(this@CustomerListActivity)
                        return true
                    }
                }
                return false
            }
        })

        ClickUtil.click(mToolBarLayout.rightButton, object: ClickUtil.Click {
            override fun click(view: View?) {
                switchGrid(!isGrid)
            }
        })
    }

    /**
     * Both recyclers stay populated, so toggling only swaps their visibility. The toolbar icon
     * shows the mode the next tap switches to.
     */
    private fun switchGrid(isGrid: Boolean) {
        this.isGrid = isGrid
        mToolBarLayout.setRightButtonIcon(drawable(if(isGrid) R.mipmap.common_fenlei_icon else R.mipmap.common_fenlei_grid_icon))

        recycler.visibility = if(isGrid) View.GONE else View.VISIBLE
        recycler_grid.visibility = if(isGrid) View.VISIBLE else View.GONE
    }

    override fun initData() {
        refresh(true)

        // The observer is bound to this activity's lifecycle. A value of 3 on
        // "customer_list_refresh" closes this screen, and any other value or null is ignored.
        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, object: Observer<Int> {
            override fun onChanged(integer: Int?) {
                if (integer != null) {
                    when(integer) {
                        3->{
                            finish()
                        }
                    }
                }
            }
        })
    }

    /**
     * Page 1 replaces both adapters. A later page is appended to the visible adapter, and its
     * whole list is then copied into the hidden one, so both views hold the same rows. An empty
     * first page clears both lists. An empty later page leaves them as they are.
     */
    fun getCustomerListAllSuccess(data: List<CustomerListBean.DataBean>?) {
        if (!data.isNullOrEmpty()) {
            if (page == 1) {
                adapter.setNewData(data)
                adapter_grid.setNewData(data)
            } else {
                // 加载更多
                if (isGrid) {
                    adapter_grid.addData(data)
                    adapter.setNewData(adapter_grid.data)
                } else {
                    adapter.addData(data)
                    adapter_grid.setNewData(adapter.data)
                }
            }
        } else {
            if (page == 1) {
                adapter.setNewData(ArrayList())
                adapter_grid.setNewData(ArrayList())
            }
        }
    }
}
