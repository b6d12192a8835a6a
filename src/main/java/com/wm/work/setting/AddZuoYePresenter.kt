/*
 * Presenter for AddZuoYeActivity that adds nothing to BasePresenter.
 */
package com.wm.work.setting

import com.telnono.common.base.BasePresenter

class AddZuoYePresenter : BasePresenter<AddZuoYeActivity>()
