/*
 * Screen for the create-shop verification step: its companion start opens it with no extras, and
 * it binds the login_activity_create_shop_verify layout to a new CreateShopVerifyPresenter each
 * time getPresenter is called.
 */
package com.wm.login

import android.content.Context
import android.content.Intent

import com.telnono.common.base.BaseActivity

class CreateShopVerifyActivity : BaseActivity<CreateShopVerifyPresenter>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CreateShopVerifyActivity::class.java))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_create_shop_verify
    }

    override fun getPresenter(): CreateShopVerifyPresenter {
        return CreateShopVerifyPresenter()
    }

    override fun initView() {
    }

    override fun initData() {
    }

}
