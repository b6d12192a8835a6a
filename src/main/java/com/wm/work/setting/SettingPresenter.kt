/*
 * Empty presenter that only fills SettingActivity's BasePresenter type parameter.
 */
package com.wm.work.setting

import com.telnono.common.base.BasePresenter

class SettingPresenter : BasePresenter<SettingActivity>(){

}
