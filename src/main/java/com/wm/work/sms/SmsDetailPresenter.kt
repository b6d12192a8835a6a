package com.wm.work.sms

import com.telnono.common.base.BasePresenter

/**
 * 短信模板详情
 */
class SmsDetailPresenter : BasePresenter<SmsDetailActivity>() {
}
