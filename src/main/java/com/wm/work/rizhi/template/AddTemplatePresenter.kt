/*
 * Sends a new template's name, target user and item list to the server through WorkApi, and only
 * on a successful response shows a toast and tells the activity via createTemplateSuccess.
 */
package com.wm.work.rizhi.template

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.rizhi.TemplateItemBean
import com.telnono.common.http.JsonCallBackHttp

class AddTemplatePresenter : BasePresenter<AddTemplateActivity>() {
  val workApi = WorkApi()

  /**
   * Items are passed through as given, and nothing here checks for an empty name or list.
   */
  fun createTemplate(name:String,target_user:String,items:List<TemplateItemBean>){
      workApi.createRiZhiTemplate(name,target_user,items).tag(this)
              .execute(object : JsonCallBackHttp<Any>() {
                  override fun onNext(result: Any?) {
                      ToastUtils.show("创建模板成功")
                      mView.createTemplateSuccess()
                  }
              })
  }
}
