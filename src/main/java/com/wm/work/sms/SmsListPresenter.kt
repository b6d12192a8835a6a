package com.wm.work.sms

import com.telnono.common.base.BasePresenter

/**
 * 短信模板列表
 */
class SmsListPresenter : BasePresenter<SmsListActivity>() {
}
