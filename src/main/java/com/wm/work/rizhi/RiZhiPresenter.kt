/*
 * Empty presenter that only supplies RiZhiActivity's presenter type.
 */
package com.wm.work.rizhi

import com.telnono.common.base.BasePresenter

class RiZhiPresenter : BasePresenter<RiZhiActivity>() {

}
