package com.wm.work.sms

import com.telnono.common.base.BasePresenter

/**
 * 创建编辑模板
 */
class AddSmsPresenter : BasePresenter<AddSmsActivity>() {
}
