/*
 * Declares a presenter with no members of its own, typed to TrackProgressActivity.
 */
package com.wm.home.today

import com.telnono.common.base.BasePresenter

class TrackProgressPresenter : BasePresenter<TrackProgressActivity>()
