/*
 * Lists the current shop's staff. Depending on the Intent's type extra, a tap either returns the
 * clerk to the caller or opens that clerk in AddStaffActivity for editing. The signed-in user's
 * type, observed from userViewModel, decides both whether the toolbar's add button shows and
 * whether editing is allowed. initData fetches the list through StaffPresenter and fetches again
 * whenever anything posts to staff_list_refresh, as DeleteStaffActivity does after a deletion.
 * Rows come back through getListSuccess, which replaces the adapter's contents.
 */
package com.wm.work.yuangong

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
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
import kotlinx.android.synthetic.main.work_activity_staff.*

@Route(path = "/work/StaffActivity")
class StaffActivity :BaseActivity<StaffPresenter>() {

    companion object{
        fun start(context:Context){
            val intent=Intent(context,StaffActivity::class.java)
            context.startActivity(intent)
        }
    }
    // Starts false, so row taps in the default mode answer "no permission" until the user LiveData
    // has emitted a user whose type is below 3.
    var canEdit=false
    private lateinit var adapter:BaseAdapter<ShopClerkListBean>
    override fun getLayoutId()= R.layout.work_activity_staff

    override fun getPresenter()= StaffPresenter()


    // Read from the type extra and 0 when absent. Values 2 and 3 end the screen with the tapped
    // clerk as its result; any other value makes a tap open the editor.
    var type=0
    // Only read when type is 3; otherwise it stays null, and the contains check below then finds
    // nothing already added.
    var userIdList:ArrayList<Int>?=null
    override fun initView() {
        initBar()
        userViewModel.user.observe(this, Observer {
            if (it==null) return@Observer
            mToolBarLayout.rightButton.visibility=
                    if (it.type<=2){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
            canEdit= it.type<3
        })
        intent?.extras?.let {
            type = it.getInt("type", 0)
            if (type==3){
                userIdList = it.getIntegerArrayList("user_id_list")
            }
        }
        recycler.layoutManager=LinearLayoutManager(this)
        recycler.addItemDecoration(
                DividerLineItemDecoration(this)
                        .setDividerColor(color(R.color.transparent))
                        .setPaintWidth(ScreenUtil.dp2px(10F))
        )
        adapter=object :BaseAdapter<ShopClerkListBean>(R.layout.work_staff_item_manage,null,recycler){
            override fun bind(holder: ViewHolder?, item: ShopClerkListBean?) {
                holder?.run {
                    item?.let {bean ->
                        ImageLoader.getInstance().load(getView(R.id.item_icon),R.mipmap.common_user_icon_default,bean.avatar,ScreenUtil.dp2px(8F))
                        // The call icon shows only when mobile is non-empty and does not contain
                        // the text "设置". The name and role label follow the same rules as the
                        // delete screen, but the shop name comes from the nested shop object,
                        // which may be null.
                        setText(R.id.item_mobile, bean.mobile)
                                .setText(R.id.item_name,
                                        if (TextUtils.isEmpty(bean.real_name)){
                                            bean.name
                                        }else{
                                            bean.real_name
                                        })
                                .setText(R.id.tv_shop_name,bean.shop?.shop_name)
                                .setVisible(R.id.iv_call,!TextUtils.isEmpty(bean.mobile) && !bean.mobile.contains("设置"))
                                .setText(R.id.item_staff_status,
                                        if (bean.type==1){
                                            "管理员"
                                        }else if (bean.type==2){
                                            "店长"
                                        }else{
                                            "店员/销售"
                                        })
                        ClickUtil.click(itemView,object :ClickUtil.Click{
                            override fun click(view: View) {
                                // The clerk goes back to the caller under the extra "bean", which
                                // the caller must read with the same key.
                                if (type==2){
                                    val intent = Intent()
                                    intent.putExtra("bean", bean)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }else if (type==3){
                                    // Rejects clerks whose user_id is already in user_id_list. For
                                    // example, with a list of 3 and 8, tapping clerk 8 shows a
                                    // toast and keeps the screen open.
                                    if (userIdList?.contains(bean.user_id) == true){
                                        ToastUtils.show("该人已添加，请选择其他人")
                                        return
                                    }
                                    val intent = Intent()
                                    intent.putExtra("bean", bean)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                } else{
                                    // Editing needs canEdit, and clerks of type 1 are refused even
                                    // then. The editor gets false and the clerk's user_id, whereas
                                    // the add button passes true and 0.
                                    if (canEdit){
                                        if(bean.type!=1){
                                            AddStaffActivity.start(this@StaffActivity,false,bean.user_id)
                                        }
                                        else{
                                            ToastUtils.show("管理员账号暂不支持修改")
                                        }
                                    }else{
                                        ToastUtils.show("无权限")
                                    }
                                }

                            }
                        })
                        ClickUtil.click(getView<View>(R.id.iv_call),object :ClickUtil.Click{
                            override fun click(view: View) {
                                // ACTION_DIAL only opens the dialer with the number filled in; it
                                // places no call.
                                val intent = Intent(Intent.ACTION_DIAL,Uri.parse("tel:${bean.mobile}"))
                                startActivity(intent)
                            }

                        })
                    }
                }
            }
        }
    }

    override fun initData() {
        // shopId is read once here, so every later refresh reuses it. An unset value is sent as
        // "-1".
        val shopId=SpUtil.getInt("shop_id",-1)
        mPresenter.getStaffList(shopId.toString())
        // Observing with this activity as owner ties the subscription to its lifecycle. The posted
        // value is ignored, and every post triggers a full refetch.
        LiveEventBus.get("staff_list_refresh", Int::class.java).observe(this, Observer {
            mPresenter.getStaffList(shopId.toString())
        })
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton,object :ClickUtil.Click{
            override fun click(view: View) {
                // Opens AddStaffActivity with true and id 0, unlike the false-and-user_id call
                // from row taps. The button is only visible to users the observer in initView
                // allowed.
                AddStaffActivity.start(this@StaffActivity,true,0)
            }
        })
    }

    fun getListSuccess(data: List<ShopClerkListBean>?) {
        // Clearing before the empty check stops a null or empty response from leaving old rows on
        // screen. Unlike the delete screen, no row is filtered out.
        adapter.setNewData(ArrayList())
        if (data.isNullOrEmpty()) return
        adapter.setNewData(data)
    }
    // Sets a gray status bar with dark text; it is called first in initView.
    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()
    }
}
