/*
 * Presenter for the preview activity; it adds no behaviour of its own.
 */
package com.wm.project

import com.telnono.common.base.BasePresenter

class ProjectFilePreviewPresenter : BasePresenter<ProjectFilePreviewActivity>() {
}
