/*
 * Presenter for the security screen; it holds a WorkApi and makes no calls.
 */
package com.wm.work.security

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter

class SecurityPresenter : BasePresenter<SecurityActivity>() {
  private val workApi = WorkApi()

}
