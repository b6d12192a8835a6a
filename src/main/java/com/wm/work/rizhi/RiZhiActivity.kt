/*
 * Hosts the log screen as three tabs (viewing, writing and template management), each backed by a
 * fragment that the tab layout shows in the frame container. initView builds the tabs. From then
 * on, each tab selection retitles the toolbar and sets up its right button. initData listens on
 * the event bus, so a "look_ri_zhi" post from elsewhere jumps back to the first tab.
 */
package com.wm.work.rizhi

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabSelectListener
import com.telnono.common.utils.ClickUtil
import com.wm.work.R
import com.wm.work.rizhi.look.LookFragment
import com.wm.work.rizhi.template.AddTemplateActivity
import com.wm.work.rizhi.template.TemplateFragment
import com.wm.work.rizhi.write.WriteFragment
import kotlinx.android.synthetic.main.work_activity_ri_zhi.*

class RiZhiActivity : BaseActivity<RiZhiPresenter>() {
    // start launches the screen with a plain intent and no extras, so it always opens on the
    // default first tab.
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RiZhiActivity::class.java))
        }
    }

    // Index of the most recently selected tab, written in onTabSelect; it starts at 0 to match the
    // default tab.
    var currentPos = 0

    override fun getLayoutId(): Int {
        return R.layout.work_activity_ri_zhi
    }

    override fun getPresenter(): RiZhiPresenter {
        return RiZhiPresenter()
    }

    override fun initView() {
        initTab()
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle. Besides selecting tab 0, it blanks
        // the right button text directly, because that button may still carry the label set for
        // position 1.
        LiveEventBus.get<Any>("look_ri_zhi")
                .observe(this, object : Observer<Any?> {
                    override fun onChanged(o: Any?) {
                        tabLayout.setCurrentTab(0)
                        mToolBarLayout.rightButton.text = ""
                    }
                })
    }

    private fun initTab() {
        // Titles and icons are in the same order as fragmentList below. The title at a position is
        // reused as the toolbar title in onTabSelect, so both lists must stay in step.
        val list = arrayListOf(
                TabItem("看日志", R.mipmap.look_rizhi_icon_unselect, R.mipmap.look_rizhi_select),
                TabItem("写日志", R.mipmap.write_rizhi_icon_unselect, R.mipmap.write_rizhi_icon_select),
                TabItem("模板管理", R.mipmap.setting_unselect, R.mipmap.setting_select)
        )
        val fragmentList = arrayListOf<Fragment>(LookFragment.newInstance(), WriteFragment.newInstance(), TemplateFragment.newInstance())

        tabLayout
                .setTabData(list, supportFragmentManager, R.id.frameLayout, fragmentList)
        //设置默认选择项第一个是0
        tabLayout.setCurrentTab(0)
        // On each selection the toolbar button's drawables are cleared and a new click handler is
        // set. Positions 0 and 2 get an empty handler and no text. Position 1 gets a label and
        // opens AddTemplateActivity.
        tabLayout.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int): Boolean {
                currentPos = position
                mToolBarLayout.mTextTitle.text = list[position].title
                when (position) {
                    0, 2 -> {
                        mToolBarLayout.rightButton.text = ""
                        mToolBarLayout.rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
                            override fun click(view: View) {
                            }
                        })
                    }
                    1 -> {
                        mToolBarLayout.rightButton.text = "创建新模板"
                        mToolBarLayout.rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
                            override fun click(view: View) {
                                //创建新模板
                                AddTemplateActivity.start(this@RiZhiActivity)
                            }
                        })
                    }
                }
                return true
            }

            override fun onTabReselect(position: Int): Boolean {
                return false
            }
        })
    }
}
