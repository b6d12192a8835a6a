/*
 * Presenter bound to CreateShopVerifyActivity that adds no behaviour beyond BasePresenter.
 */
package com.wm.login

import com.telnono.common.base.BasePresenter

class CreateShopVerifyPresenter : BasePresenter<CreateShopVerifyActivity>() {
}
