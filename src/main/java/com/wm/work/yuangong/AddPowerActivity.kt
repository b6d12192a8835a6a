/*
 * Shows the work_activity_add_power layout, whose submit button appears only in edit mode and
 * simply closes the screen. start passes isEdit as an extra, and initView reads it before setting
 * the button's visibility.
 */
package com.wm.work.yuangong

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import com.telnono.common.base.BaseActivity
import com.telnono.common.utils.ClickUtil
import com.wm.work.R

class AddPowerActivity : BaseActivity<AddPowerPresenter>() {
    companion object {
        fun start(context: Context, isEdit: Boolean) {
            context.startActivity(Intent(context, AddPowerActivity::class.java).apply {
                putExtra("isEdit", isEdit)
            })
        }
    }

    /**
     * Both this default and the getBoolean fallback are true, so without the extra the button
     * shows.
     */
    private var isEdit: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.work_activity_add_power
    }

    override fun initEvent() {
        ClickUtil.click(findViewById<Button>(R.id.submit), object : ClickUtil.Click {
            override fun click(v: View) {
                finish()
            }

        })
    }


    override fun getPresenter(): AddPowerPresenter {
        return AddPowerPresenter()
    }

    override fun initView() {
        var bundle = intent.extras
        bundle?.apply {
            isEdit = getBoolean("isEdit", true)
        }
        // GONE hides the button and its space when not editing.
        findViewById<Button>(R.id.submit).visibility = if (isEdit) View.VISIBLE else View.GONE
    }

    override fun initData() {
    }
}
