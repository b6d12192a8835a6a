/*
 * Presenter bound to BaiDuMapActivity; adds no behaviour of its own.
 */
package com.telnono.common.map.baidu

import com.telnono.common.base.BasePresenter

class BaiDuMapPresenter : BasePresenter<BaiDuMapActivity>(){
}
