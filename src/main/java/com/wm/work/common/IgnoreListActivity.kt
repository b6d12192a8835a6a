/*
 * Shows the ignore list as a four-column grid of avatars, which IgnoreListPresenter loads at start
 * and on pull-to-refresh, and lets the user pick entries to delete. The toolbar's right button
 * toggles an edit mode that shows the selection circles and the delete bar. The item clicks, the
 * select-all control and the presenter callbacks all read and update the shared isEdit, isAll and
 * deleteCustomerIds. A successful delete leaves edit mode and reloads, and each successful load
 * resets the selection.
 */
package com.wm.work.common

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.ignore.IgnoreBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_ignore_list.*

class IgnoreListActivity : BaseActivity<IgnoreListPresenter>() {
    override fun getLayoutId(): Int = R.layout.work_activity_ignore_list

    override fun getPresenter(): IgnoreListPresenter = IgnoreListPresenter()

    // Created in initView with no data, so it is null before then, which is why it is always used
    // with safe calls.
    var adapter: BaseAdapter<IgnoreBean>? = null

    override fun initView() {
        initBar()
        // Puts 15dp gaps between grid cells, drawn in a transparent colour.
        recycler.addItemDecoration(GridDividerItemDecoration(this, ScreenUtil.dp2px(15f), false,
                color(R.color.transparent)))
        recycler.layoutManager = GridLayoutManager(this, 4)
        adapter = object : BaseAdapter<IgnoreBean>(R.layout.work_item_ignore, null, recycler) {
            override fun bind(holder: ViewHolder, item: IgnoreBean) {
                ImageLoader.getInstance().load(holder.getView(R.id.iv_icon) as ImageView?, R.mipmap.common_user_icon_default,
                        item.avatar,ScreenUtil.dp2px(8f))
                // The selection circle's visibility follows edit mode, so after isEdit changes a
                // notifyDataSetChanged is needed to redraw the cells.
                holder.setGone(R.id.iv_select, isEdit)
                holder.setImageResource(R.id.iv_select, if (item.isSelect) R.mipmap.common_circle_select_icon
                else R.mipmap.common_circle_unselect_icon)
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // Outside edit mode a tap on an item does nothing.
                        if (isEdit) {
                            item.isSelect = !item.isSelect
                            holder.setImageResource(R.id.iv_select, if (item.isSelect) R.mipmap.common_circle_select_icon
                            else R.mipmap.common_circle_unselect_icon)
                            if (item.isSelect) {
                                // An id is added only when its item turns selected and removed
                                // when it turns unselected, so it appears once while isSelect and
                                // this list change together.
                                deleteCustomerIds.add(item.customer_id)
                                // Example: with three items loaded, selecting the third brings
                                // size to 3, which matches the data size of 3 and ticks
                                // select-all.
                                val size = deleteCustomerIds.size
                                // Every item selected: switch the "select all" state on
                                if (size == adapter?.data?.size) {
                                    isAll = true
                                    changeEditAll()
                                }
                            } else {
                                deleteCustomerIds.remove(item.customer_id)
                                // Deselecting one item while all were selected clears the
                                // select-all tick and leaves the other ids selected.
                                if (isAll) {
                                    isAll = false
                                    changeEditAll()
                                }

                            }
                        }


                    }
                })
            }

        }

        smartLayout.setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        // finishRefresh runs right after the request is sent, so the header closes
                        // without waiting; the grid updates later through getIgnoreListSuccess.
                        mPresenter.getIgnoreList()
                        refreshLayout.finishRefresh()
                    }
                })
                .setRefreshHeader(MyHeaderView(this))
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()

    }

    override fun initData() {
        mPresenter.getIgnoreList()
    }

    override fun initEvent() {

        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View?) {
                changeEditIconColor(!isEdit)
            }

        })

        ClickUtil.click(tv_select_all, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Rebuilds the id list from scratch: when select-all turns on it adds every loaded
                // id, and when it turns off the list stays empty. Each item's isSelect is set to
                // match.
                isAll = !isAll
                changeEditAll()
                deleteCustomerIds.clear()
                adapter?.data?.forEach {
                    if (isAll) {
                        deleteCustomerIds.add(it.customer_id)
                    }
                    it.isSelect = isAll
                }
                adapter?.notifyDataSetChanged()
            }

        })

        ClickUtil.click(btn_delete, object : ClickUtil.Click {
            override fun click(view: View?) {
                Log.e("TAG", "size:" + deleteCustomerIds.size)
                // On a successful response the presenter calls deleteSuccess.
                mPresenter.deleteIgnore(deleteCustomerIds)
            }

        })

    }

    // True while the selection circles and the delete bar are shown; bind and the item click
    // handler read it.
    var isEdit = false

    // Enters or leaves edit mode and clears all selections either way; leaving also resets the
    // select-all tick.
    private fun changeEditIconColor(b: Boolean) {
        isEdit = b
        mToolBarLayout.rightButton.text = if (isEdit) "完成" else "解除"
        delete_layout.visibility = if (isEdit) View.VISIBLE else View.GONE
        if (!isEdit) {
            isAll = false
            changeEditAll()

        }
        deleteCustomerIds.clear()
        adapter?.data?.forEach {
            it.isSelect = false
        }
        adapter?.notifyDataSetChanged()
    }

    // Whether select-all shows as ticked; call changeEditAll after changing it so the icon
    // updates.
    var isAll = false

    // Customer ids chosen for deletion, kept in step with each item's isSelect.
    var deleteCustomerIds: ArrayList<String> = arrayListOf()

    fun changeEditAll() {
        val drawable = drawable(if (isAll) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon)
        tv_select_all.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

    }

    fun deleteSuccess() {
        // Runs after a delete made in edit mode, so flipping isEdit leaves edit mode and clears
        // the selection before the reload.
        changeEditIconColor(!isEdit)
        mPresenter.getIgnoreList()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IgnoreListActivity::class.java))
        }
    }

    fun showEmpty(b: Boolean) {
        empty_view.visibility = if (b) View.VISIBLE else View.GONE
    }


    // Resets the selection first. Null or empty data then shows the empty view with an empty list;
    // any other data replaces the adapter contents.
    fun getIgnoreListSuccess(data: List<IgnoreBean>?) {
        deleteCustomerIds.clear()
        isAll = false
        changeEditAll()
        if (data.isNullOrEmpty()) {
            showEmpty(true)
            adapter?.setNewData(arrayListOf())
        } else {
            showEmpty(false)
            adapter?.setNewData(data)
        }

    }
}
