/*
 * Shows one system message passed in as a Serializable extra. If the message has an id, it asks
 * the server to mark it read. When that succeeds, it refreshes the unread count and posts
 * "message_list_refresh" so listening list screens reload.
 */
package com.wm.message

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.message.SystemMsgListBean
import kotlinx.android.synthetic.main.message_activity_message_detail.*

import java.io.Serializable

class MessageDetailActivity : BaseActivity<MessageDetailPresenter>() {
    override fun getLayoutId() = R.layout.message_activity_message_detail

    override fun getPresenter() = MessageDetailPresenter()

    /**
     * This stays null when no "bean" extra arrives. initData then sends no request.
     */
    private var item: SystemMsgListBean.DataBean? = null

    override fun initView() {
        intent?.extras?.run {
            // The cast expects the type written by start. Without the extra, the title and content
            // views keep their layout text.
            getSerializable("bean")?.let {
                item = it as SystemMsgListBean.DataBean
                initInfo()
            }
        }
    }

    private fun initInfo() {
        tv_title.text = item?.title
        tv_content.text = item?.content
    }

    override fun initData() {
        // This depends on initView having filled item first. A null or empty id skips the read
        // request.
        if(item != null ){
            if(!TextUtils.isEmpty(item!!.id)){
                mPresenter.readSingle(item!!.id)
            }
        }
    }

    fun readSuccess(){
        // This runs only after the server has confirmed the read, so the fetched count already
        // leaves this message out.
        mPresenter.getUnReadMsg()
        LiveEventBus.get("message_list_refresh", Boolean::class.java).post(true)
    }


    companion object {
        fun start(context: Context, item: SystemMsgListBean.DataBean) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            // The explicit cast picks the Serializable putExtra overload, which the
            // getSerializable call in initView reads back.
            intent.putExtra("bean", item as Serializable)
            context.startActivity(intent)
        }
    }
}
