package com.wm.customer

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.customer.CustomerListBean.DataBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.telnono.common.view.recycler.GridDividerItemDecoration
import kotlinx.android.synthetic.main.customer_activity_customer_list_all.*

@Route(path = "/customer/CustomerListAllActivity")
class CustomerListAllActivity : BaseActivity<CustomerListAllPresenter>() {
    override fun getLayoutId(): Int = R.layout.customer_activity_customer_list_all

    private var isGrid = false
    private lateinit var adapter_grid: BaseAdapter<DataBean>
    private lateinit var adapter: BaseAdapter<DataBean>
    override fun getPresenter(): CustomerListAllPresenter = CustomerListAllPresenter()

    // When 2, tapping a row returns that customer under "bean" with RESULT_OK and closes the
    // screen. Any other value makes taps do nothing.
    var type=0//为2时点击条目返回所选客户
    // In pick mode (type 2), the customer with this id is removed from every loaded page so it
    // cannot be picked again. Empty means nothing is removed.
    private var customer_id=""
    override fun initView() {
        intent?.run {
            extras?.run {
                type = getInt("type", 0)
                customer_id=getString("customer_id","")
            }
        }


        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
                DividerLineItemDecoration(this)
                        .setDividerColor(
                                color(R.color.transparent)
                        )
                        .setPaintWidth(ScreenUtil.dp2px(10f))
        )
        adapter = object : BaseAdapter<CustomerListBean.DataBean>(R.layout.customer_item_customer_new, null, recycler, true) {
            override fun bind(holder: ViewHolder, item: DataBean) {
                ImageLoader.getInstance()
                        .load(holder.getView(R.id.iv_icon),
                                R.mipmap.common_user_icon_default,
                                item.avatar,
                                ScreenUtil.dp2px(8f))

                holder.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_last_time, "上次进店时间：" + item.latest_entry_time)
                        .setText(R.id.kehu_type, item.customer_type_info?.name)
                        .setText(R.id.tv_age, if (!TextUtils.isEmpty(item.age)) item.age + "岁" else "0岁")
                        .setText(R.id.tv_sex, if (item.gender == 1) "男" else if (item.gender == 2) "女" else "")
                        .setGone(R.id.iv_sea, if (!TextUtils.isEmpty(item.sale_id)) item.sale_id.toInt() <= 0 else true)
                        .setGone(R.id.iv_jdr, if (!TextUtils.isEmpty(item.sale_id)) item.sale_id.toInt() > 0 else false)
                        .setText(R.id.tv_jdr, if (!TextUtils.isEmpty(item.sale_id)) if (item.sale_id.toInt() > 0) item.belong_user else "待领取" else "待领取")
                        .setTextColor(R.id.tv_jdr, color(if (!TextUtils.isEmpty(item.sale_id)) if (item.sale_id.toInt() > 0) R.color.common_text_black else R.color.common_999 else R.color.common_999))


                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        if (type == 2) {
                            var intent = Intent()
                            intent.putExtra("bean", item)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                })


            }

        }

        recycler_grid.layoutManager = GridLayoutManager(this, 3)
        recycler_grid.addItemDecoration(
                GridDividerItemDecoration(this, ScreenUtil.dp2px(10f), color(R.color.transparent))
        )
        // Holds the same customers as the list adapter. getCustomerListAllSuccess keeps the two in
        // step, so toggling the view shows the same rows.
        adapter_grid = object : BaseAdapter<DataBean>(R.layout.common_item_icon_60, null, recycler_grid, true) {
            override fun bind(holder: ViewHolder, item: DataBean) {
                ImageLoader.getInstance()
                        .load(holder.getView(R.id.iv_icon),
                                R.mipmap.common_user_icon_default,
                                item.avatar,
                                ScreenUtil.dp2px(8f))

                holder.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_mobile, item.mobile)

                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        if (type == 2) {
                            var intent = Intent()
                            intent.putExtra("bean", item)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                })

            }

        }


        // The refresh and load-more indicators are closed as soon as the request is sent, not when
        // the response arrives.
        smartLayout.setEnableLoadMore(true)
                .setOnRefreshListener {
                    refresh(true)
                    it.finishRefresh()
                }.setOnLoadMoreListener {
                    refresh(false)
                    it.finishLoadMore()
                }
    }


    private var page = 1
    // Kept between requests so load-more pages use the last searched keyword. It changes only on
    // the search action.
    private var keyword = ""
    private fun refresh(isRefresh: Boolean) {
        // Load-more increments without checking the previous result, so an empty page 3 is still
        // followed by a request for page 4.
        page = if (isRefresh) 1 else page + 1

        mPresenter.getCustomerListAll(keyword, page)
    }

    override fun initEvent() {
        et_search.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = getText(et_search)
                refresh(true)
                //隐藏软键盘
                KeyboardUtil.hideSoftKeyboard(this@CustomerListAllActivity)

                true
            } else false
        }


        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View) {
                switchGrid(!isGrid)
            }
        })


    }

    private fun switchGrid(isGrid: Boolean) {
        this.isGrid = isGrid
        // The icon shows the mode a tap will switch to.
        mToolBarLayout.setRightButtonIcon(drawable(if (isGrid) R.mipmap.common_fenlei_icon else R.mipmap.common_fenlei_grid_icon))

        recycler.visibility = if (isGrid) View.GONE else View.VISIBLE
        recycler_grid.visibility = if (isGrid) View.VISIBLE else View.GONE


    }

    override fun initData() {
        refresh(true)
    }

    fun getCustomerListAllSuccess(data: MutableList<DataBean>?) {
        if (null != data && !data.isEmpty()) {
            if (type == 2 && !TextUtils.isEmpty(customer_id)) {
                // If several rows match, only the last match is removed.
                var bean_tmp: DataBean? = null
                for (bean in data) {
                    if (bean.customer_id == customer_id) {
                        bean_tmp = bean
                    }
                }
                bean_tmp?.apply {
                    data.remove(bean_tmp!!)
                }
            }
            // Page 1 gives the same list to both adapters, replacing whatever either held.
            if (page == 1) {
                adapter.setNewData(data)
                adapter_grid.setNewData(data)
            } else {

                // Appends to the visible adapter, then copies its full data into the hidden one so
                // both hold the same rows, e.g. 20 loaded plus 20 new leaves 40 in each.
                if (isGrid) {
                    adapter_grid.addData(data)
                    adapter.setNewData(adapter_grid.data)
                } else {
                    adapter.addData(data)
                    adapter_grid.setNewData(adapter.data)
                }
            }
        } else {
            // An empty later page keeps the rows already loaded; only an empty first page clears
            // both views.
            if (page == 1) {
                adapter.setNewData(ArrayList())
                adapter_grid.setNewData(ArrayList())
            }
        }
    }
}
