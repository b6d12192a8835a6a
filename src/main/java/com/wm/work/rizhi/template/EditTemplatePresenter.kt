/*
 * Serves the edit screen with three WorkApi calls, each keyed by the template id: fetch its
 * detail, delete it, or update it. Each success goes back to EditTemplateActivity. Delete and
 * update both show a toast and then call the same updateSuccess, so the activity's callback cannot
 * tell the two outcomes apart.
 */
package com.wm.work.rizhi.template

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.rizhi.TemplateDetailBean
import com.telnono.common.data.work.rizhi.TemplateItemBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class EditTemplatePresenter : BasePresenter<EditTemplateActivity>() {
   private val workApi=WorkApi()
    fun getTemplateDetail(tpl_id:Int){
        workApi.getTemplateDetail(tpl_id).tag(this)
                .execute(object :JsonCallBackHttp<HttpResult2<TemplateDetailBean>>(){
                    override fun onNext(result: HttpResult2<TemplateDetailBean>?) {
                        // Passes result?.data, so the activity receives null when either the body
                        // or its data field is missing.
                        mView.getTemplateDetailSuccess(result?.data)
                    }
                })

    }

    fun deleteTemplate(tpl_id: Int){
        workApi.deleteTemplate(tpl_id).tag(this)
                .execute(object :JsonCallBackHttp<Any>(){
                    override fun onNext(result: Any?) {
                        ToastUtils.show("删除模板成功")
                        mView.updateSuccess()
                    }
                })
    }

    /**
     * The whole template (name, target user and every item) is sent with tpl_id in one request.
     */
    fun updateTemplate(tpl_id:Int,name: String, target_user: String, items: List<TemplateItemBean>){
        workApi.updateTemplate(tpl_id,name,target_user,items).tag(this)
                .execute(object : JsonCallBackHttp<Any>() {
                    override fun onNext(result: Any?) {
                        ToastUtils.show("更新模板成功")
                        mView.updateSuccess()
                    }
                })
    }
}
