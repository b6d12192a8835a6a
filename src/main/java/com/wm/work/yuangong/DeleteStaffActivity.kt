/*
 * Shows the current shop's staff without the user whose id came in the launching Intent, and
 * deletes whichever clerk is tapped. initView reads that id and builds the list. initData asks
 * DeleteStaffPresenter for the shop's clerks. The presenter calls back getListSuccess with the
 * rows, and deleteSuccess once a deletion goes through. After a deletion the screen posts a
 * refresh on the staff_list_refresh key, which StaffActivity observes, and then closes.
 */
package com.wm.work.yuangong

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_delete_staff.*

class DeleteStaffActivity :BaseActivity<DeleteStaffPresenter>() {

    private lateinit var adapter:BaseAdapter<ShopClerkListBean>
    companion object{
        // The id travels under the extra key "id", which initView reads back, so both sides must
        // use the same key.
        fun start(context: Context, user_id: Int) {
            val intent=Intent(context, DeleteStaffActivity::class.java)
            intent.putExtra("id",user_id)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId()= R.layout.work_activity_delete_staff

    override fun getPresenter()= DeleteStaffPresenter()
    // Stays 0 when the extra is missing. It is both the acting user passed to deleteClerk and the
    // one row hidden from the list.
    var user_id=0
    override fun initView() {
        intent?.extras?.let {
            user_id = it.getInt("id", 0)
        }
        recycler.layoutManager=LinearLayoutManager(this)
        recycler.addItemDecoration(
                DividerLineItemDecoration(this)
                        .setDividerColor(color(R.color.transparent))
                        .setPaintWidth(ScreenUtil.dp2px(10F))
        )
        adapter=object :BaseAdapter<ShopClerkListBean>(R.layout.work_staff_item_delete_manage,null,recycler,true){
            // The display name falls back to name when real_name is empty. Types 1 and 2 get their
            // own role labels, and every other type gets the clerk/sales label.
            override fun bind(holder: ViewHolder?, item: ShopClerkListBean?) {
                holder?.run {
                    item?.let {bean ->
                        ImageLoader.getInstance().load(getView(R.id.item_icon),R.mipmap.common_user_icon_default,bean.avatar,ScreenUtil.dp2px(8F))
                        setText(R.id.item_mobile, bean.mobile)
                                .setText(R.id.item_name,
                                        if (TextUtils.isEmpty(bean.real_name)){
                                            bean.name
                                        }else{
                                            bean.real_name
                                        })
                                .setText(R.id.tv_shop_name,bean.shop_name)
                                .setText(R.id.item_staff_status,
                                        if (bean.type==1){
                                            "管理员"
                                        }else if (bean.type==2){
                                            "店长"
                                        }else{
                                            "店员/销售"
                                        })
                        // Tapping anywhere on the row deletes at once, with no confirmation step.
                        // The call sends the launching user's id together with the tapped clerk's
                        // user_id.
                        ClickUtil.click(itemView,object :ClickUtil.Click{
                            override fun click(view: View) {
                                mPresenter.deleteClerk(user_id,bean.user_id)
                            }
                        })
                    }
                }
            }
        }
    }

    override fun initData() {
        // With no stored shop_id, the default -1 is sent as the string "-1".
        val shop_id = SpUtil.getInt("shop_id",-1)
        mPresenter.getStaffList(shop_id.toString())
    }

    fun getListSuccess(data: List<ShopClerkListBean>?) {
        // Clearing first means a null or empty response leaves an empty list rather than the
        // previous rows.
        adapter.setNewData(ArrayList())
        if (data.isNullOrEmpty()) return
        // Drops the launching user from the rows. For example, with user_id 5 and clerks 5, 7 and
        // 9, only 7 and 9 are shown.
        val datas=ArrayList<ShopClerkListBean>()
        for (item in data){
            if (user_id!=item.user_id){
                datas.add(item)
            }
        }
        adapter.setNewData(datas)
    }

    fun deleteSuccess() {
        // StaffActivity refetches on any value posted to this key, so the 2 only has to be an Int.
        // The post happens before finish so an observing StaffActivity gets the change.
        LiveEventBus.get("staff_list_refresh", Int::class.java).post(2)
        finish()
    }
}
