/*
 * Requests the full log template list without a page parameter and passes its data to
 * WriteFragment.
 */
package com.wm.work.rizhi.write

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.rizhi.TemplateListBean
import com.telnono.common.http.JsonCallBackHttp

class WritePresenter : BasePresenter<WriteFragment>() {

    private val workApi = WorkApi()

    /**
     * Each call fetches the whole list again. The fragment calls this at start and after every
     * create or update event.
     */
    fun getRiZhiTemplateList() {
        workApi.getRiZhiTemplateList().tag(this).execute(object :
            JsonCallBackHttp<TemplateListBean>() {
            override fun onNext(result: TemplateListBean?) {
                mView.getRiZhiTemplateListSuccess(result?.data)
            }
        })
    }

}
