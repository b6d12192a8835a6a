/*
 * Empty presenter bound to ShopDetailActivity with no behaviour of its own.
 */
package com.wm.work.shop

import com.telnono.common.base.BasePresenter

class ShopDetailPresenter:BasePresenter<ShopDetailActivity>()
