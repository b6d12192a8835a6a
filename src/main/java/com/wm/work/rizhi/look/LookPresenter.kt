/*
 * Presenter with no behaviour of its own, typed to LookFragment.
 */
package com.wm.work.rizhi.look

import com.telnono.common.base.BasePresenter

class LookPresenter : BasePresenter<LookFragment>()
