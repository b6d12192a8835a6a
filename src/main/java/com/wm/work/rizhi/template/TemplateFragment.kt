/*
 * Shows the user's templates in a paged list with pull-to-refresh and load-more. refresh() sets
 * the page counter and asks TemplatePresenter for that page. The presenter hands the rows back to
 * getMyTemplateListSuccess, which replaces the list on page 1 and appends on later pages.
 * Event-bus keys for created or updated templates reload from page 1, and tapping a row opens the
 * edit screen for that template.
 */
package com.wm.work.rizhi.template

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.rizhi.MyTemplateListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_fragment_template.*

class TemplateFragment : BaseFragment<TemplatePresenter>() {

    // Page of the last request. getMyTemplateListSuccess reads it to decide between replace (1)
    // and append (anything else).
    private var page = 1
    private lateinit var adapter: BaseAdapter<MyTemplateListBean.DataBean>

    companion object {
        fun newInstance() =
                TemplateFragment().apply {
                    arguments = Bundle()
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_fragment_template
    }

    override fun getPresenter(): TemplatePresenter {
        return TemplatePresenter()
    }

    override fun initView() {
        recycler_my.layoutManager = LinearLayoutManager(context)
        recycler_my.addItemDecoration(
                DividerLineItemDecoration(context)
                        .setFirstDraw(false)
                        .setPaintWidth(ScreenUtil.dp2px(5f))
                        .setPaintColor(color(R.color.transparent))
        )
        // Built with a null list, so rows appear only once setNewData or addData supplies them.
        adapter = object : BaseAdapter<MyTemplateListBean.DataBean>(R.layout.work_item_template_mine, null, recycler_my) {
            override fun bind(holder: ViewHolder, item: MyTemplateListBean.DataBean) {
                holder.setText(R.id.tv_title, item.name)
                        .setText(R.id.left_tv, if (TextUtils.isEmpty(item.name)) "" else item.name.substring(0, 1))
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        // The template id is taken from the first entry of items.data, so tapping
                        // a template with no items does nothing.
                        val first = item.items.data.firstOrNull() ?: return
                        EditTemplateActivity.start(context!!, first.tpl_id)
                    }
                })
            }
        }
        smartLayout
                .setEnableLoadMore(true)
                .setOnRefreshListener {
                    refresh(true)
                    // finishRefresh is called straight after refresh(), not from the response
                    // callback.
                    it.finishRefresh()
                }
                .setOnLoadMoreListener {
                    refresh(false)
                    it.finishLoadMore()
                }
                .setRefreshHeader(MyHeaderView(context))
    }

    override fun initData() {
        refresh(true)
        // Created or updated templates elsewhere are announced on these keys, and each one reloads
        // the list from page 1.
        LiveEventBus.get<Any>("create_template_success").observe(this, object : Observer<Any> {
            override fun onChanged(it: Any?) {
                refresh(true)
            }
        })
        LiveEventBus.get<Any>("update_template_success").observe(this, object : Observer<Any> {
            override fun onChanged(it: Any?) {
                refresh(true)
            }
        })
    }

    private fun refresh(reset: Boolean) {
        // Example: after page 2, a load-more makes it 3, and a refresh sets it back to 1. The page
        // is advanced before the request is sent, whatever the response turns out to be.
        page = if (reset) 1 else ++page
        mPresenter.getMyTemplateList(page)
    }

    override fun loadData() {
    }

    override fun initEvent() {
        ClickUtil.click(add_layout, object : ClickUtil.Click {
            override fun click(view: View?) {
                AddTemplateActivity.start(context!!)
            }
        })
    }

    // A null or empty result on page 1 clears the list, while on a later page it leaves the
    // existing rows untouched.
    fun getMyTemplateListSuccess(data: List<MyTemplateListBean.DataBean>?) {
        data?.let {
            if (it.isNotEmpty()) {
                if (page == 1) {
                    adapter.setNewData(it)
                } else {
                    adapter.addData(it)
                }
                return
            }
        }
        if (page == 1) {
            adapter.setNewData(ArrayList())
        }
    }


}
