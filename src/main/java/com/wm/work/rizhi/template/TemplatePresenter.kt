/*
 * Fetches one page of the user's templates through WorkApi and passes the response's data list, or
 * null when the body is missing, to TemplateFragment.getMyTemplateListSuccess.
 */
package com.wm.work.rizhi.template

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.rizhi.MyTemplateListBean
import com.telnono.common.http.JsonCallBackHttp

class TemplatePresenter :BasePresenter<TemplateFragment>(){
    private val workApi=WorkApi()

    fun getMyTemplateList(page:Int){
        workApi.getMyTemplateList(page).tag(this)
                .execute(object :JsonCallBackHttp<MyTemplateListBean>(){
                    override fun onNext(result: MyTemplateListBean?) {
                        mView.getMyTemplateListSuccess(result?.data)
                    }
                })
    }
}
