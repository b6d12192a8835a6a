package com.wm.message

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.data.home.MessageReceiverBean
import com.telnono.common.data.message.SystemMsgListBean
import com.telnono.common.dialog.TipDialog
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil.Click
import com.telnono.common.utils.ClickUtil.click
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import io.reactivex.Flowable

class MessageFragment2 : BaseFragment<MessagePresenter2>() {
    private lateinit var adapterSystem:BaseAdapter<SystemMsgListBean.DataBean>
    private var smartRefreshHelperToday: SmartRefreshHelper<HomeWorkListBean.DataBean>? = null
    private var smartRefreshHelperSystem: SmartRefreshHelper<SystemMsgListBean.DataBean>? = null
    private lateinit var adapterToday:BaseAdapter<HomeWorkListBean.DataBean>
    override fun getLayoutId(): Int = R.layout.message_fragment_message2

    override fun loadData() {
    }

    override fun getPresenter(): MessagePresenter2 = MessagePresenter2()

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.today_recycler).layoutManager= LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.today_recycler).addItemDecoration(DividerLineItemDecoration(context).setPaintColor(color(R.color.transparent)).setPaintWidth(ScreenUtil.dp2px(20f)))
        adapterToday = object :BaseAdapter<HomeWorkListBean.DataBean>(R.layout.message_item_today,null,requireView().findViewById(R.id.today_recycler)){
            override fun bind(holder: ViewHolder, item: HomeWorkListBean.DataBean) {
                holder.setText(R.id.tv_time,item.format_time)
                    .setText(R.id.tv_title,item.title)
                    .setText(R.id.tv_address,item.service_address)
                    .setText(R.id.tv_content,item.content)
                    .setText(R.id.tv_name,item.do_name)

                if (item.state==0){
                    listOf(R.id.layout,R.id.tv_time,R.id.tv_title,R.id.tv_address,R.id.tv_content,R.id.tv_detail,R.id.tv_type).forEach { holder.getView<View>(it).alpha=1f }
                    listOf(R.id.tv_title,R.id.tv_address,R.id.tv_content).forEach { holder.getView<TextView>(it).apply { paintFlags=paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() } }
                    holder.setText(R.id.tv_type,"未执行").setTextColor(R.id.tv_type,color(R.color.common_red))
                    ImageLoader.getInstance().load(holder.getView(R.id.iv_check) as ImageView,R.mipmap.message_icon_uncheck)
                    click(holder.getView(R.id.iv_check),Click {
                        TipDialog(context!!)
                            .setContent("确定标记作业状态为已完成？")
                            .setConfirmListener(object : TipDialog.OnConfirmListener{
                                override fun onConfirm(dialog: TipDialog) {
                                    mPresenter.completeHomeWork(item.id)
                                    dialog.dismiss()
                                }
                            })
                            .show()
                    })
                }else{
                    holder.setText(R.id.tv_type,"已解决").setTextColor(R.id.tv_type,color(R.color.common_999))
                    ImageLoader.getInstance().load(holder.getView(R.id.iv_check) as ImageView,R.mipmap.message_icon_checked)
                    holder.getView<View>(R.id.layout).setAlpha()
                    holder.getView<View>(R.id.tv_time).setAlpha()
                    holder.getView<View>(R.id.tv_title).setAlpha()
                    holder.getView<View>(R.id.tv_address).setAlpha()
                    holder.getView<View>(R.id.tv_content).setAlpha()
                    holder.getView<View>(R.id.tv_detail).setAlpha()
                    holder.getView<View>(R.id.tv_type).setAlpha()
                    (holder.getView(R.id.tv_title) as TextView).setLine()
                    (holder.getView(R.id.tv_address) as TextView).setLine()
                    (holder.getView(R.id.tv_content) as TextView).setLine()
                    click(holder.getView(R.id.iv_check),Click {})
                }

                click(holder.itemView,Click {
                    ARouter.getInstance().build("/work/HomeWorkDetailActivity").withInt("id",item.id).navigation()
                })
            }
        }
        smartRefreshHelperToday = SmartRefreshHelper<HomeWorkListBean.DataBean>(
            context,
            adapterToday,
            true,
            R.layout.message_empty_layout
        )
        smartRefreshHelperToday?.setDataSource(object : DataSource<HomeWorkListBean.DataBean>() {
                override fun loadData(page: Int): Flowable<List<HomeWorkListBean.DataBean>> {
                    return mPresenter.getHomeWorkList(page,-1, TimeFormatUtil.formatB(System.currentTimeMillis()))
                }
            })

        requireView().findViewById<RecyclerView>(R.id.system_recycler).layoutManager= LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.system_recycler).addItemDecoration(
            DividerLineItemDecoration(context).setPaintColor(color(R.color.transparent)).setPaintWidth(ScreenUtil.dp2px(20f)))
        adapterSystem = object : BaseAdapter<SystemMsgListBean.DataBean>(R.layout.message_item_system2, null,requireView().findViewById(R.id.system_recycler)){
            override fun bind(holder: ViewHolder, item: SystemMsgListBean.DataBean) {
                holder.setText(R.id.tv_time,item.created_at)
                    .setText(R.id.tv_type,item.title)
                    .setText(R.id.tv_item_content,item.content)
                (holder.getView(R.id.tv_type) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(when(item.type){
                    1->drawable(R.mipmap.message_daka_icon)
                    2->drawable(R.mipmap.message_daodian_icon)
                    3->drawable(R.mipmap.message_daodian_icon)
                    4->drawable(R.mipmap.message_zuoye_icon)
                    else -> {drawable(R.mipmap.message_daka_icon)}
                },null,null,null)

                click(holder.getView(R.id.iv_delete),Click {
                    mPresenter.deleteMessage(item.id.toString())
                })

                click(holder.getView(R.id.layout),Click {
                    if (item.type==1){
                        //签到/签退
                        ARouter.getInstance().build("/work/KaoQinActivity").withInt("position",2).navigation()
                    }else if(item.type==2||item.type==3){
                        //离店提醒 进店提醒
                        ARouter.getInstance().build("/customer/CustomerActivity3").withString("customer_id",item.params.customer_id).navigation()
                    }else if(item.type==4){
                        //作业
                        ARouter.getInstance().build("/work/HomeWorkDetailActivity").withInt("id",item.params.task_id!!.toInt()).navigation()
                    }else{
                        MessageDetailActivity.start(context!!,item)
                    }
                })
            }
        }
        smartRefreshHelperSystem = SmartRefreshHelper<SystemMsgListBean.DataBean>(
            context,
            adapterSystem,
            true,
            R.layout.message_empty_layout
        )
        smartRefreshHelperSystem?.setDataSource(object : DataSource<SystemMsgListBean.DataBean>() {
                override fun loadData(page: Int): Flowable<List<SystemMsgListBean.DataBean>> {
                    return mPresenter.getSystemMessageList(page)
                }
            })
        select(2)
    }

    override fun initData() {
        refresh()

        LiveEventBus.get("home_work_list_refresh", Int::class.java).observe(this, Observer { refresh() })
        LiveEventBus.get<Any>("work_shop_toggle").observe(this, Observer { refresh() })
        LiveEventBus.get<Any>("home_shop_toggle").observe(this, Observer { refresh() })
        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, Observer {
            if (it == 2)
                refresh()
        })
        LiveEventBus.get("ali_push", MessageReceiverBean::class.java).observe(this, Observer {
            mPresenter.getUnReadMsg()
        })
        LiveEventBus.get<Any>("go_dai_ban").observe(this, Observer {
            select(1)
        })
    }

    private fun refresh() {
        smartRefreshHelperToday?.refresh()
        mPresenter.getToDoHomeWorkList(TimeFormatUtil.formatB(System.currentTimeMillis()))
        mPresenter.getUnReadMsg()
    }

    override fun initEvent() {
        click(requireView().findViewById<TextView>(R.id.tv_today), Click{ select(1)})
        click(requireView().findViewById<TextView>(R.id.tv_system), Click{ select(2)})
    }

    fun View.setAlpha(){
        this.alpha=0.6f
    }

    fun TextView.setLine(){
        this.paint.flags= this.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun select(i:Int) {
        requireView().findViewById<TextView>(R.id.tv_today).setTextColor(color(if (i==1)R.color.common_text_black else R.color.common_text_normal_black))
        requireView().findViewById<TextView>(R.id.tv_system).setTextColor(color(if (i==2)R.color.common_text_black else R.color.common_text_normal_black))
        if (i==1){
            requireView().findViewById<TextView>(R.id.tv_today).background= drawable(R.drawable.common_white_corner5)
            requireView().findViewById<TextView>(R.id.tv_system).background=null

            requireView().findViewById<LinearLayout>(R.id.today_layout).visibility=View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.system_layout).visibility=View.GONE

            smartRefreshHelperToday?.refresh()
        }else{
            mPresenter.readAll()

            requireView().findViewById<TextView>(R.id.tv_system).background= drawable(R.drawable.common_white_corner5)
            requireView().findViewById<TextView>(R.id.tv_today).background=null

            requireView().findViewById<LinearLayout>(R.id.system_layout).visibility=View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.today_layout).visibility=View.GONE

            smartRefreshHelperSystem?.refresh()
        }
    }

    fun completeSuccess() {
        refresh()
    }

    fun deleteSuccess(msgId: String) {
        mPresenter.getUnReadMsg()
        val position = adapterSystem.data.indexOfFirst { it.id == msgId }
        if (position >= 0) adapterSystem.remove(position)
    }

    fun readAll() {
        requireView().findViewById<TextView>(R.id.tv_system).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        LiveEventBus.get("message_count", Int::class.java).post(0)
    }

    fun getUnReadMsgSuccess(unreadCount: Int) {
        if (unreadCount>0){
            requireView().findViewById<TextView>(R.id.tv_system).setCompoundDrawablesWithIntrinsicBounds(drawable(R.drawable.common_circle_bg_red_5),null,null,null)
        }else{
            requireView().findViewById<TextView>(R.id.tv_system).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
    }

    fun getToDoHomeWorkListSuccess(data: List<HomeWorkListBean.DataBean>?) {
        if (data.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }else{
            requireView().findViewById<TextView>(R.id.tv_today).setCompoundDrawablesWithIntrinsicBounds(drawable(R.drawable.common_circle_bg_red_5),null,null,null)
        }
    }

    companion object {
        fun newInstance(): MessageFragment2 {
            val args = Bundle()
            val fragment = MessageFragment2()
            fragment.arguments = args
            return fragment
        }
    }

}
