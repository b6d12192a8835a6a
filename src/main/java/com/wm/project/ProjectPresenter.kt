/*
 * An empty presenter that binds ProjectFragment to BasePresenter and adds no requests.
 */
package com.wm.project

import com.telnono.common.base.BasePresenter

class ProjectPresenter :  BasePresenter<ProjectFragment>() {

}
