/*
 * Presenter paired with CustomerMoreFunFragment; it adds nothing to BasePresenter.
 */
package com.wm.customer.info

import com.telnono.common.base.BasePresenter

class CustomerMoreFunPresenter : BasePresenter<CustomerMoreFunFragment>() {
}
