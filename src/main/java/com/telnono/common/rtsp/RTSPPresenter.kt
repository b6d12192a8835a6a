/*
 * Presenter for RTSPActivity that adds nothing to BasePresenter.
 */
package com.telnono.common.rtsp

import com.telnono.common.base.BasePresenter

class RTSPPresenter : BasePresenter<RTSPActivity>()
