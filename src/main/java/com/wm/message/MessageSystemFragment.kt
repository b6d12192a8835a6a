package com.wm.message

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.home.MessageReceiverBean
import com.telnono.common.data.message.SystemMsgListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import kotlinx.android.synthetic.main.message_fragment_message_system.view.*

class MessageSystemFragment : BaseFragment<MessageSystemPresenter>() {

    // Assigned in initView. Any list callback that arrives before initView runs would hit an
    // uninitialised adapter.
    private lateinit var adapter : BaseAdapter<SystemMsgListBean.DataBean>
    // Page numbers start at 1. refresh resets the page to 1, and loadMore increments it before
    // requesting.
    private var page = 1
    private var loadedPage = 1
    companion object {
        fun newInstance(): MessageSystemFragment {
            val args = Bundle()
            val fragment = MessageSystemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.message_fragment_message_system
    }

    override fun getPresenter(): MessageSystemPresenter {
        return MessageSystemPresenter()
    }


    // The first load happens in initData, not here.
    override fun loadData() {

    }

    override fun initView() {
        view!!.recycler_system.layoutManager = LinearLayoutManager(context)
        view!!.recycler_system.addItemDecoration(DividerLineItemDecoration(context)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setDividerColor(color(R.color.transparent))
                .setFirstDraw(false))
        // Types 1 to 4 pick their own icon. Any other type falls back to the type 1 icon.
        adapter = object : BaseAdapter<SystemMsgListBean.DataBean>(R.layout.message_item2_system,null,view!!.recycler_system,true) {
            override fun bind(holder: ViewHolder?, item: SystemMsgListBean.DataBean?) {
                holder!!.setText(R.id.tv_item_content,item?.content)
                        .setGone(R.id.iv_red,item?.is_read==0)
                        .setText(R.id.tv_time,item?.created_at)
                        .setImageResource(R.id.tip_iv, if (item?.type == 1) R.mipmap.message_dk_tip_icon else if (item?.type == 2 || item?.type == 3) R.mipmap.message_dd_tip_icon else if(item?.type == 4) R.mipmap.message_zydq_tip_icon else R.mipmap.message_dk_tip_icon)
                // A tap marks the message read, then routes by type. Types 2 and 3 open the
                // customer page, and type 4 needs task_id to be a numeric string for parseInt.
                // Other types open MessageDetailActivity.
                ClickUtil.click(holder.getView<View>(R.id.layout),
                        object : ClickUtil.Click {
                            override fun click(view: View?) {
                                // layoutPosition is read at click time, not bind time, so it stays
                                // correct after earlier rows are removed.
                                mPresenter.readSingle(item!!.id)
                                if (item.type == 1){
                                    ARouter.getInstance().build("/work/KaoQinActivity").withInt("position",2).navigation()
                                }else if (item.type == 2 || item.type == 3){
                                    ARouter.getInstance().build("/customer/CustomerActivity3").withString("customer_id",item.params.customer_id).navigation()
                                }else if (item.type == 4){
                                    ARouter.getInstance().build("/work/HomeWorkDetailActivity").withInt("id",Integer.parseInt(item.params.task_id!!)).navigation()
                                }else{
                                    MessageDetailActivity.start(context!!,item)
                                }

                            }
                        })
                ClickUtil.click(holder.getView<View>(R.id.btn_delete),
                        object : ClickUtil.Click {
                            override fun click(view: View?) {
                                mPresenter.deleteMessage(item!!.id.toString())
                            }
                        })
            }

        }

    }

    override fun initData() {
        refresh()

        // true reloads from page 1 and false loads the next page. Observers end with this
        // fragment's lifecycle.
        LiveEventBus.get("message_list_refresh",Boolean::class.java).observe(this, Observer {
            if (it){
                refresh()
            }else{
                loadMore()
            }

        })
        // A shop switch, like a push below, invalidates the list, so it reloads from page 1.
        LiveEventBus.get<Any>("work_shop_toggle").observe(this, Observer {
            refresh()
        })
        LiveEventBus.get<Any>("home_shop_toggle").observe(this, Observer {
            refresh()
        })
        LiveEventBus.get("ali_push", MessageReceiverBean::class.java).observe(this, Observer {
            refresh()
        })
    }

    // The unread count is reloaded together with the list so the badge matches.
    private fun refresh() {
        page = 1
        mPresenter.getSystemMessageList(page)
        mPresenter.getUnReadMsg()
    }

    private fun loadMore() {
        page = loadedPage + 1
        mPresenter.getSystemMessageList(page)
        mPresenter.getUnReadMsg()
    }

    fun getSystemMessageListSuccess(data: List<SystemMsgListBean.DataBean>?) {
        loadedPage = page
        // An empty or null first page clears the list. An empty later page leaves the shown rows
        // unchanged.
        if (data.isNullOrEmpty()){
            if (page == 1){
                adapter.setNewData(data)
            }
        }else{
            if (page == 1){
                adapter.setNewData(data)
            }else{
                adapter.addData(data)
            }
        }
    }

    // The deleted message may have been unread, so the count is refetched.
    fun deleteSuccess(msgId: String) {
        mPresenter.getUnReadMsg()
        val position = adapter.data.indexOfFirst { it.id == msgId }
        if (position >= 0) adapter.remove(position)
    }

    fun readSuccess(msgId: String) {
        mPresenter.getUnReadMsg()
        // Only the local row is updated instead of reloading the list, which keeps the scroll
        // position and the loaded pages.
        val position = adapter.data.indexOfFirst { it.id == msgId }
        if (position < 0) return
        adapter.data[position].is_read = 1
        adapter.notifyItemChanged(position,1)
    }
}
