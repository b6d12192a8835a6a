/*
 * Presenter for the map search screen, adding nothing to its base class.
 */
package com.telnono.common.map.baidu

import com.telnono.common.base.BasePresenter

class BaiDuMapSearchPresenter : BasePresenter<BaiDuMapSearchActivity>() {
}
