/*
 * Empty presenter: TemplateRuleActivity does all its work locally and makes no requests through
 * it.
 */
package com.wm.work.rizhi.template

import com.telnono.common.base.BasePresenter

class TemplateRulePresenter : BasePresenter<TemplateRuleActivity>(){
}
