/*
 * Presenter for KaoQinActivity that adds nothing to BasePresenter.
 */
package com.wm.work.kaoqin

import com.telnono.common.base.BasePresenter

class KaoQinPresenter : BasePresenter<KaoQinActivity>()
