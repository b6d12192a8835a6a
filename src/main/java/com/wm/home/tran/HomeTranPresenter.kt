/*
 * Presenter for HomeTranFragment that adds nothing to BasePresenter.
 */
package com.wm.home.tran

import com.telnono.common.base.BasePresenter

class HomeTranPresenter : BasePresenter<HomeTranFragment>() {


}
