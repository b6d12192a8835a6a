package com.wm.work.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.telnono.common.data.work.homework.TaskConfigBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R

import kotlinx.android.synthetic.main.work_activity_zuo_ye_setting.*

class ZuoYeSettingActivity : com.telnono.common.base.BaseActivity<ZuoYeSettingPresenter>() {

    private lateinit var adapter: com.telnono.common.adapter.BaseAdapter<String>
    // Type 2 returns the tapped string to the caller under "bean". Any other type just closes the
    // screen.
    var type = 0

    override fun getLayoutId(): Int = R.layout.work_activity_zuo_ye_setting

    override fun getPresenter(): ZuoYeSettingPresenter = ZuoYeSettingPresenter()

    override fun initView() {
        intent?.apply {
            extras?.apply {
                type = getInt("type", 0)
            }
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(1f))
                .setDividerColor(color(R.color.common_divider))
                .setFirstDraw(false)
                .setLastDraw(false)
        )
        adapter = object : com.telnono.common.adapter.BaseAdapter<String>(R.layout.work_zuoye_item, null, recycler) {
            override fun bind(holder: com.telnono.common.adapter.ViewHolder?, item: String?) {
                holder!!.setText(R.id.item_tv, item)
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(v: View?) {
                        if (type == 2) {
                            val intent = Intent()
                            intent.putExtra("bean", item)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            // Outside pick mode the screen closes without setting a
                            // result.
                            finish()
                        }
                    }
                })
            }
        }
    }

    override fun initData() {
        mPresenter.getZuoYeList()
    }

    fun getZuoYeListSuccess(data: TaskConfigBean?) {
        // A null response leaves the current list untouched.
        data ?: return
        // The rows are the level strings of the task config.
        adapter.setNewData(data.data.level)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ZuoYeSettingActivity::class.java))
        }
    }
}
