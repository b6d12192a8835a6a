/*
 * Presenter for HomeWorkActivity that adds nothing to BasePresenter.
 */
package com.wm.work.homework

import com.telnono.common.base.BasePresenter

class HomeWorkPresenter : BasePresenter<HomeWorkActivity>() {


}
