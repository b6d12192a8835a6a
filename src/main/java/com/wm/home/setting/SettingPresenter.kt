/*
 * Empty presenter that SettingActivity creates for itself through getPresenter.
 */
package com.wm.home.setting

import com.telnono.common.base.BasePresenter

class SettingPresenter : BasePresenter<SettingActivity>() {
}
