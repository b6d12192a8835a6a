/*
 * Presenter for HomeFlowFragment, adding nothing beyond BasePresenter.
 */
package com.wm.home.flow

import com.telnono.common.base.BasePresenter

class HomeFlowPresenter : BasePresenter<HomeFlowFragment>() {

}
