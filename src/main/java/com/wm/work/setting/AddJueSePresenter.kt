/*
 * Sends the role add, edit and delete requests through WorkApi. Each request goes through a
 * JsonCallBackHttp built with this presenter and true. On success it shows a toast and calls the
 * view's addSuccess, so all three operations refresh the list and close the screen in the same
 * way.
 */
package com.wm.work.setting

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.http.JsonCallBackHttp

class AddJueSePresenter : BasePresenter<AddJueSeActivity>(){
  private val workApi = WorkApi()

  fun addJueSe(role_name:String){
    workApi.addJueSe(role_name).tag(this).execute(object : JsonCallBackHttp<Any>(this, true) {
      override fun onNext(result: Any?) {
        ToastUtils.show("添加成功")
        mView.addSuccess()
      }
    })
  }

  fun editJueSe(role_Id:String ,name:String){
    workApi.editJueSe(role_Id,name).execute(object : JsonCallBackHttp<Any>(this, true) {
      override fun onNext(result: Any?) {
        ToastUtils.show("编辑成功")
        mView.addSuccess()
      }
    })
  }

  fun deleteJueSe(role_Id:String){
    workApi.deleteJueSe(role_Id).execute(object : JsonCallBackHttp<Any>(this, true) {
      override fun onNext(result: Any?) {
        ToastUtils.show("删除成功")
        mView.addSuccess()
      }
    })
  }

}
