package com.wm.work.yuangong

import com.telnono.common.base.BasePresenter

/**
 * Empty presenter that supplies the type BaseActivity requires.
 */
class StaffManageActivityPresenter : BasePresenter<StaffManageActivity>() {

}
