/*
 * Screen that only binds the work_activity_add_zuo_ye layout to a new AddZuoYePresenter; initView
 * and initData do nothing.
 */
package com.wm.work.setting

import com.telnono.common.base.BaseActivity
import com.wm.work.R

class AddZuoYeActivity : BaseActivity<AddZuoYePresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.work_activity_add_zuo_ye
    }

    override fun getPresenter(): AddZuoYePresenter? {
        return AddZuoYePresenter()
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
