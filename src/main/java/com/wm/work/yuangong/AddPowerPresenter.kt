/*
 * Presenter for AddPowerActivity, adding nothing beyond BasePresenter.
 */
package com.wm.work.yuangong

import com.telnono.common.base.BasePresenter

class AddPowerPresenter : BasePresenter<AddPowerActivity>() {
}
