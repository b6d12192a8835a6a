/*
 * Shows a paged, pull-to-refresh list of JueSeListBean entries that the presenter loads one page
 * at a time and returns through getJueSeListSuccess. page holds the page being requested and
 * loadedPage the last page answered. Load-more asks for loadedPage + 1, while refresh and the
 * juese_list_refresh event restart at page 1. With the extra type set to 2, tapping a row returns
 * the item to the caller. Otherwise, tapping opens AddJueSeActivity unless is_solid is 1. The add
 * button shows only for users whose type is 1.
 */
package com.wm.work.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.JueSeListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_jue_se_setting.*
import java.io.Serializable

@Route(path = "/work/JueSeSettingActivity")
class JueSeSettingActivity : BaseActivity<JueSeSettingPresenter>() {

    companion object {
        /**
         * Starts the screen without extras, so type stays 0 and rows open the editor instead of
         * returning a result.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, JueSeSettingActivity::class.java))
        }
    }
    /**
     * 跳转到列表  type == 2的时候是过来选择角色的
     */
    var type=0
    private lateinit var adapter :BaseAdapter<JueSeListBean.DataBean>
    override fun getLayoutId(): Int {
        return R.layout.work_activity_jue_se_setting
    }

    override fun getPresenter(): JueSeSettingPresenter {
        return JueSeSettingPresenter()
    }

    override fun initView() {
       //1是管理员，管理员添加角色权限
        userViewModel.user.observe(this, Observer<UserBean> {
            if(it!=null){
                add_layout?.visibility=if(1 == it.type) View.VISIBLE else View.GONE
            }
        })
        intent?.run {
          extras?.run {
              // Defaults to 0 when the extra is absent.
              this@JueSeSettingActivity.type=getInt("type",0)
          }
        }
        recycler?.layoutManager = LinearLayoutManager(this)
        recycler?.addItemDecoration(
            DividerLineItemDecoration(this).setPaintWidth(ScreenUtil.dp2px(1f))
                .setDividerColor(color(R.color.common_divider)).setFirstDraw(false)
                .setLastDraw(false)
        )
        adapter=object : BaseAdapter<JueSeListBean.DataBean>(R.layout.work_juese_item,null,recycler){
            override fun bind(holder: ViewHolder?, item: JueSeListBean.DataBean?) {
                if(holder!=null && item!=null){
                    holder.setText(R.id.item_tv,item.name)
                      .setVisible(R.id.iv_right,type == 2 || item.is_solid==0)
                    ClickUtil.click(holder.itemView){
                        if(type  == 2){
                            val intent=Intent()
                            // The caller reads the chosen item back from the "bean" extra.
                            intent.putExtra("bean",item as Serializable)
                            setResult(Activity.RESULT_OK,intent)
                            finish()
                        }else{
                            if(item.is_solid==1){
                                ToastUtils.show("该角色不可编辑")
                                return@click
                            }
                            // Opens the editor in mode 1 with this item's id and name, while the
                            // add button uses mode 0 with empty strings.
                            AddJueSeActivity.start(this@JueSeSettingActivity,1,item.id.toString(),item.name)
                        }

                    }

                }
            }
        }
          smartLayout.setEnableLoadMore(true)
              .setOnRefreshListener {
                  page=1
                  mPresenter.getJueSeList(page)
                  smartLayout.finishRefresh()
              }
              .setOnLoadMoreListener {
                  // Example: once pages 1 and 2 have been answered, loadedPage is 2, so this
                  // requests page 3. If that response never arrives, the next pull asks for page 3
                  // again.
                  page=loadedPage+1
                  mPresenter.getJueSeList(page)
                  smartLayout.finishLoadMore()
              }.setRefreshHeader(MyHeaderView(this))
    }

    override fun initData() {
        mPresenter.getJueSeList(page)
        // A post to this key from another screen reloads the list from page 1.
        LiveEventBus.get<Any>("juese_list_refresh").observe(this, Observer {
            page=1
            mPresenter.getJueSeList(page)
        })
    }


    override fun initEvent() {
        ClickUtil.click(add_layout){
            AddJueSeActivity.start(this,0,"","")
        }
    }
   private var page=1
   private var loadedPage=1
    fun  getJueSeListSuccess(data: List<JueSeListBean.DataBean>?){
        // Marks the current page as answered so the next load-more moves past it.
        loadedPage=page
        // An empty or null first page is still passed to setNewData, while an empty later page
        // adds nothing and keeps the rows already shown.
        if(data.isNullOrEmpty()){
            if(page==1){
                adapter.setNewData(data)
            }
        }else{
            if(page==1){
                adapter.setNewData(data)
            }else{
                adapter.addData(data)
            }
        }
    }

}
