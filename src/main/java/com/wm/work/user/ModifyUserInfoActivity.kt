/*
 * Edits one user profile field, chosen by an integer "type" extra that start() puts on the intent.
 * initView reads that type and observes userViewModel's user to set the toolbar title and hint,
 * and for the text fields to prefill the current value. initData wires the field and the toolbar's
 * right button: types 5 and 6 pick a value from a dialog, and types 1–4 send the typed text
 * through the presenter. When the presenter reports success through updateUserInfoSuccess, the
 * screen closes and the user data is refreshed.
 */
package com.wm.work.user

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.telnono.common.base.BaseActivity
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.TimeFormatUtil
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_modify_user_info.*

class ModifyUserInfoActivity : BaseActivity<ModifyUserInfoPresenter>() {
    override fun getPresenter(): ModifyUserInfoPresenter = ModifyUserInfoPresenter()

    override fun getLayoutId(): Int = R.layout.work_activity_modify_user_info

    // Read once in initView, default 0; the titles below map 1 name, 2 mobile, 3 WeChat, 4 email,
    // 5 gender, 6 birthday, 7 address, and any other value leaves title and hint untouched.
    private var type:Int = 0//判断类型
    // Set only by the gender dialog, from the picked position plus one.
    private var gender = 0//1男,2女
    private var genderList = arrayListOf("男","女")
    // Holds the last date picked for type 6, already formatted by TimeFormatUtil.formatB.
    private var birthTime = ""
    override fun initView() {
        intent?.let {
            it.extras?.let {
                type = it.getInt("type",0)
                // Gender and birthday are chosen from pickers, so the field takes no focus or
                // cursor and a tap reaches the click handler in initData instead of opening the
                // keyboard.
                if (type == 5 || type == 6){
                    et_pwd.isCursorVisible = false
                    et_pwd.isFocusable = false
                    et_pwd.isFocusableInTouchMode  = false
                }
            }
        }
        // The observer runs on every emission of the user, so a later emission calls setText again
        // and replaces whatever has been typed for types 1–4.
        userViewModel.getUser().observe(this, Observer {
            it?.let {
                if (type == 1){
                    // An empty stored value gives a "set" title and an empty field; otherwise the
                    // title says "modify" and the field is prefilled.
                    if (TextUtils.isEmpty(it.real_name)){
                        mToolBarLayout.mTextTitle.text = "设置姓名"
                        et_pwd.hint = "请输入姓名"
                    }else{
                        mToolBarLayout.mTextTitle.text = "修改姓名"
                        et_pwd.hint = "请输入姓名"
                        et_pwd.setText(it.real_name)
                    }
                }else if (type == 2){
                    if (TextUtils.isEmpty(it.mobile)){
                        mToolBarLayout.mTextTitle.text = "设置手机号"
                        et_pwd.hint = "请输入手机号码"
                    }else{
                        mToolBarLayout.mTextTitle.text = "修改手机号"
                        et_pwd.hint = "请输入手机号码"
                        et_pwd.setText(it.mobile)
                    }
                }else if (type == 3){
                    if (TextUtils.isEmpty(it.wechat_account)){
                        mToolBarLayout.mTextTitle.text = "设置微信号"
                        et_pwd.hint = "请输入微信号码"
                    }else{
                        mToolBarLayout.mTextTitle.text = "修改微信号"
                        et_pwd.hint = "请输入微信号码"
                        et_pwd.setText(it.wechat_account)
                    }
                }else if (type == 4){
                    if (TextUtils.isEmpty(it.email)){
                        mToolBarLayout.mTextTitle.text = "设置邮箱号"
                        et_pwd.hint = "请输入邮箱号码"
                    }else{
                        mToolBarLayout.mTextTitle.text = "修改邮箱号"
                        et_pwd.hint = "请输入邮箱号码"
                        et_pwd.setText(it.email)
                    }
                }else if (type == 5){
                    // Types 5 to 7 never prefill the field, whatever the stored user holds.
                    mToolBarLayout.mTextTitle.text = "设置性别"
                    et_pwd.hint = "请选择性别"
                }else if (type == 6){
                    mToolBarLayout.mTextTitle.text = "设置生日"
                    et_pwd.hint = "请选择生日日期"
                }else if (type == 7){
                    mToolBarLayout.mTextTitle.text = "设置地址"
                    et_pwd.hint = "请输入地址"
                }
            }
        })
    }

    override fun initData() {
        //生日/性别
        ClickUtil.click(et_pwd) {
            if (type == 5) {
                //性别
                SelectStringDialog(
                    this,
                    genderList,
                    object : SelectStringDialog.OnSelectListener {
                        override fun onSelect(dialog: SelectStringDialog, position: Int, result: String) {
                            dialog.dismiss()
                            et_pwd.setText(result)
                            // Position 0 ("男") gives 1 and position 1 ("女") gives 2.
                            gender = position + 1
                        }
                    }).show()
            } else if (type == 6){
                // setType below shows only the year, month and day wheels, and the picker is
                // attached to the activity's content view.
                TimePickerBuilder(this) { date, v ->
                    val dd = TimeFormatUtil.formatB(date.time)
                    birthTime = dd
                    et_pwd.setText(birthTime)
                }
                    .setSubmitText("确定")//确定按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                    .build().show()
            }
        }

        //完成
        ClickUtil.click(mToolBarLayout.rightButton) {
            KeyboardUtil.hideSoftKeyboard(this)
            // Nothing is sent when isEmptyShow returns true for the field.
            if (isEmptyShow(et_pwd)) return@click
            // Only the field matching type carries the input; the others go out as empty strings,
            // and for types 5 to 7 no branch below matches, so nothing is sent.
            var phone = ""
            var wechat = ""
            var real_name = ""
            var email = ""
            var avatar = ""
            when(type){
                // Named arguments make these calls independent of the presenter's parameter order,
                // which starts with mobile.
                1-> mPresenter.updateUserInfo(real_name = getText(et_pwd),mobile = phone,wechat = wechat,email = email,avatar = avatar)
                2-> mPresenter.updateUserInfo(real_name = real_name,mobile = getText(et_pwd),wechat = wechat,email = email,avatar = avatar)
                3-> mPresenter.updateUserInfo(real_name = real_name,mobile = phone,wechat = getText(et_pwd),email = email,avatar = avatar)
                4-> mPresenter.updateUserInfo(real_name = real_name,mobile = phone,wechat = wechat,email = getText(et_pwd),avatar = avatar)
            }
        }
        //清空输入框
        et_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Shows the clear icon only while the field holds text.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s)) {
                    iv_close.visibility = View.VISIBLE
                } else
                    iv_close.visibility = View.GONE
            }
        })
        ClickUtil.click(iv_close) {
            // Clearing fires afterTextChanged with empty text, which hides the icon again.
            et_pwd.text.clear()
        }
    }

    // Called by the presenter after a successful update; finish() only schedules destruction, so
    // the userViewModel.update() call after it still runs.
    fun updateUserInfoSuccess(){
        finish()
        userViewModel.update()//重新整理user信息
    }

    companion object {
        /**
         * Stores type under the same "type" key that initView reads.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, ModifyUserInfoActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
