/*
 * Password reset screen that runs a phone-verified reset through ForgetPresenter. Requesting a
 * code first fetches an image captcha. imgCheck shows it in a single reused ImageVerifyDialog, and
 * confirming the captcha asks the presenter to send the SMS. Once that succeeds, sendSuccess
 * starts the countdown and closes the dialog. Submitting checks the form locally and calls
 * modifyPwd, and the success of that call finishes the activity. The dialog field is the only
 * state these callbacks share.
 */
package com.wm.login

import android.content.Context
import android.content.Intent
import android.view.View

import com.hjq.toast.ToastUtils
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.ImgVerifyBean
import com.telnono.common.dialog.ImageVerifyDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.EditUtil
import kotlinx.android.synthetic.main.login_activity_forget.*

class ForgetActivity : BaseActivity<ForgetPresenter>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetActivity::class.java))
        }

    }

    // Created on the first captcha and kept afterwards, so later requests and refreshes reuse one
    // listener that reads the current et_mobile text.
    private var dialog: ImageVerifyDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.login_activity_forget
    }

    override fun getPresenter(): ForgetPresenter {
        return ForgetPresenter()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
        //发送验证码
        ClickUtil.click(tv_get_code, object : ClickUtil.Click {
            override fun click(view: View?) {
                // getImgVerify takes the mobile number, so an empty field ends the click before
                // any request is made.
                if (isEmptyShow(et_mobile)) {
                    return
                }

                mPresenter.getImgVerify(getText(et_mobile))
            }
        })
        // 显示隐藏密码
        ClickUtil.click(et_pwd_show, object : ClickUtil.Click {
            override fun click(view: View?) {
                EditUtil.togglePs(et_pwd, et_pwd_show)
            }
        })
        ClickUtil.click(et_pwd_again_show, object : ClickUtil.Click {
            override fun click(view: View?) {
                EditUtil.togglePs(et_pwd_again, et_pwd_again_show)
            }
        })
        //显示清除按钮
        EditUtil.toggleEditClear(et_mobile, iv_clear)
        //提交
        ClickUtil.click(btn_commit, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Checks run in field order and stop at the first failure, so each tap reports one
                // problem; for example a 5-character password passes the empty check but stops at
                // the 6-character rule.
                if (isEmptyShow(et_mobile)) {
                    return
                }
                if (isEmptyShow(et_code)) {
                    return
                }
                if (isEmptyShow(et_pwd)) {
                    return
                }
                if (getText(et_pwd).length < 6) {
                    ToastUtils.show("请输入至少6位密码")
                    return
                }
                // Exact string comparison of the two entries; only a match reaches modifyPwd.
                if (getText(et_pwd) != getText(et_pwd_again)) {
                    ToastUtils.show("两次密码不一样")
                    return
                }
                mPresenter.modifyPwd(getText(et_mobile), getText(et_code), getText(et_pwd))
            }
        })
    }

    /**
     * 图片验证
     */
    fun imgCheck(data: ImgVerifyBean?) {
        // The dialog and its listener are built only once; later calls reuse them.
        if (dialog == null) {
            dialog = ImageVerifyDialog()
            dialog!!.setListener(object : ImageVerifyDialog.OnConfirmListener {
                // Refreshing requests a new captcha for the current mobile text, which returns
                // through imgCheck and takes the isAdded branch.
                override fun refreshImage() {
                    mPresenter.getImgVerify(getText(et_mobile))
                }

                override fun onConfirm(dialog: ImageVerifyDialog?, code: String, key: String?) {
                    // The captcha text the user typed is sent together with the SMS request.
                    mPresenter.sendSms(getText(et_mobile), code)
                }
            })
        }
        // A dialog already on screen only has its image and key swapped; otherwise it is loaded
        // with setImgResource and shown under the imgVerify tag. The presenter calls this only
        // with non-null data, which the !! relies on.
        if (dialog!!.isAdded) {
            dialog!!.setImage(data!!.img)
            dialog!!.setKey(data!!.key)
        } else {
            dialog!!.setImgResource(data!!.img)
            dialog!!.setKey(data!!.key)
            dialog!!.show(getSupportFragmentManager(), "imgVerify")
        }
    }

    fun sendSuccess() {
        // Runs after the SMS request succeeds: starts the countdown on the get-code button and
        // closes the captcha dialog if one exists.
        startTimeDown(tv_get_code)
        dialog?.dismiss()
    }

    fun modifySuccess() {
        // Closing the screen is the only action taken after the password change succeeds.
        finish()
    }

}
