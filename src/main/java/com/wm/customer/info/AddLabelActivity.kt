/*
 * Screen for entering a new label name. The toolbar's right button sends the text to
 * AddLabelPresenter, whose success callback calls addLabelSuccess, which returns the created label
 * to the caller as a result and closes the screen.
 */
package com.wm.customer.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.label.LabelBean
import com.telnono.common.utils.ClickUtil
import com.wm.customer.R
import kotlinx.android.synthetic.main.customer_activity_add_label.*
import java.io.Serializable

class AddLabelActivity : BaseActivity<AddLabelPresenter>() {

    override fun getLayoutId()=R.layout.customer_activity_add_label

    override fun getPresenter() =AddLabelPresenter()

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.common_bg_gray).statusBarDarkFont(true,0.8f).init();
    }

    override fun initData() {

    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton,object :ClickUtil.Click{
            override fun click(view: View) {
                // Returns without sending a request when isEmptyShow reports the field as empty.
                if (isEmptyShow(edit_label)) return
                mPresenter.addLabel(getText(edit_label))
            }
        })
    }
    fun addLabelSuccess(data:LabelBean?) {
        val intent = Intent()
        // Sent under the key "label" along with RESULT_OK; a null label is passed as a null extra.
        intent.putExtra("label",data as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddLabelActivity::class.java))
        }
    }

}
