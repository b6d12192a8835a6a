/*
 * Presenter for CustomerWebActivity, adding nothing beyond BasePresenter.
 */
package com.wm.work.web

import com.telnono.common.base.BasePresenter

class CustomerWebPresenter : BasePresenter<CustomerWebActivity>() {

}
