/*
 * Empty presenter that ties BasePresenter's generic view to ServiceTrackFragment.
 */
package com.wm.customer.service

import com.telnono.common.base.BasePresenter

class ServiceTrackPresenter : BasePresenter<ServiceTrackFragment>()
