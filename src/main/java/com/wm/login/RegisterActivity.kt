/*
 * Runs the registration screen with RegisterPresenter as a two-step SMS flow. Tapping get-code
 * fetches an image captcha, and imgCheck shows or refreshes an ImageVerifyDialog. Confirming that
 * dialog sends the SMS, and sendSuccess then starts the countdown and closes the dialog. The
 * register button checks the fields and submits them, and registerSuccess finishes the screen.
 */
package com.wm.login

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.ImgVerifyBean
import com.telnono.common.dialog.ImageVerifyDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.EditUtil
import kotlinx.android.synthetic.main.login_activity_register.*

class RegisterActivity : BaseActivity<RegisterPresenter>() {
    companion object {
        /**
         * No extras are put on the Intent, so the screen opens with nothing passed to it.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.login_activity_register


    override fun getPresenter(): RegisterPresenter = RegisterPresenter()
    override fun initData() {

    }

    override fun initView() {
    }

    // Created on the first captcha reply and reused for every later one, so refreshes update the
    // same dialog and do not stack new ones.
    private var dialog: ImageVerifyDialog? = null

    private val serviceUrl = "http://web.example/#/pages/richText/servise"
    private val privacyUrl = "http://web.example/#/pages/richText/privacy"
    override fun initEvent() {
        EditUtil.toggleEditClear(et_mobile, iv_clear)
        ClickUtil.click(et_pwd_show) {
            EditUtil.togglePs(et_pwd, et_pwd_show)
        }

        //验证码
        ClickUtil.click(tv_get_code) {
            // With no phone number the flow stops here, so a captcha is never fetched without one.
            if (isEmptyShow(et_mobile)) return@click
            mPresenter.getImgVerify(getText(et_mobile))
        }

        //服务协议
        ClickUtil.click(tv_agree1) {
            // Both agreement links open the same routed web view with type 3 and differ only in
            // the URL.
            ARouter.getInstance().build("/common/WebViewActivity")
                .withString("url", serviceUrl)
                .withInt("type", 3)
                .navigation()
        }

        //隐私协议
        ClickUtil.click(tv_agree2) {
            ARouter.getInstance().build("/common/WebViewActivity")
                .withString("url", privacyUrl)
                .withInt("type", 3)
                .navigation()
        }

        //同意
        ClickUtil.click(tv_read) {
            // Tapping the label flips the checkbox, just like tapping the box itself.
            val checked = checkbox.isChecked
            checkbox.isChecked = !checked
        }

        //注册
        ClickUtil.click(btn_register) {
            // Checks run in field order and stop at the first failure, so each tap shows one
            // message. For example, an empty code together with a 5-character password reports
            // only the code.
            if (isEmptyShow(et_mobile)) return@click
            if (isEmptyShow(et_code)) return@click
            if (isEmptyShow(et_pwd)) return@click
            // Length is the only password rule here. "abc12" (5 characters) is rejected and
            // "abc123" (6) passes.
            if (getText(et_pwd).length < 6) {
                ToastUtils.show("请输入至少6位密码")
                return@click
            }
            if (!checkbox.isChecked) {
                ToastUtils.show("请阅读并同意服务协议和隐私条款")
                return@click
            }
            mPresenter.register(getText(et_mobile), getText(et_code), getText(et_pwd))
        }
    }

    fun registerSuccess() {
        // Finishes without setting a result, so the caller gets nothing back.
        finish()
    }

    fun sendSuccess() {
        // The countdown starts only after the SMS request succeeds. The dialog is dismissed but
        // kept for the next request.
        startTimeDown(tv_get_code)
        dialog?.dismiss()
    }

    fun imgCheck(data: ImgVerifyBean?) {
        if (dialog == null) {
            dialog = ImageVerifyDialog().apply {
                setListener(object : ImageVerifyDialog.OnConfirmListener {
                    override fun onConfirm(dialog: ImageVerifyDialog?, code: String, key: String?) {
                        // Sends the captcha the user typed with the phone number read from
                        // et_mobile at the moment of confirming.
                        mPresenter.sendSms(getText(this@RegisterActivity.et_mobile), code)
                    }

                    override fun refreshImage() {
                        // A new image goes back through getImgVerify, whose reply comes into
                        // imgCheck again and updates this same dialog.
                        mPresenter.getImgVerify(getText(this@RegisterActivity.et_mobile))
                    }
                })
            }
        }

        // If the dialog is already added, only its image and key are swapped through setImage. A
        // dialog that is not showing gets setImgResource and then show under the tag "imgVerify".
        if (dialog!!.isAdded) {
            dialog!!.setImage(data!!.img)
            dialog!!.setKey(data!!.key)
        } else {
            dialog!!.setImgResource(data!!.img)
            dialog!!.setKey(data!!.key)
            dialog!!.show(supportFragmentManager, "imgVerify")
        }

    }
}
