package com.wm.customer.service

import com.hjq.toast.ToastUtils
import com.telnono.common.api.ProjectApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.http.JsonCallBackHttp

/**
 * Add and edit share one success path, the activity's addSuccess.
 */
class AddProjectRecordPresenter : BasePresenter<AddProjectRecordActivity>() {

    private val projectApi = ProjectApi()

    /**
     * 添加客户跟进记录
     * @param project_id 项目ID
     * @param person_name 客户姓名
     * @param mobile 客户手机号
     * @param progress_remark 跟进情况说明
     * @param total_price 金额
     * @param pay_name 收款人姓名
     * @param pay_method 收款方式
     * @param pay_account 账户
     */
    fun addProjectTrack(project_id: Int, person_name: String, mobile: String, progress_remark: String, total_price: String, pay_name: String, pay_method: String, pay_account: String) {
        projectApi.addProjectTrack(
            project_id, person_name, mobile, progress_remark, total_price, pay_name, pay_method, pay_account)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                // The result body is ignored. Only onNext is overridden here, so any other outcome
                // is left to JsonCallBackHttp.
                override fun onNext(result: Any) {
                    ToastUtils.show("添加成功")
                    // addSuccess posts the refresh events and finishes the activity.
                    mView.addSuccess()
                }
            })
    }

    /**
     * 编辑客户跟进记录
     * @param track_id 跟进记录ID
     * @param project_id 项目ID
     * @param person_name 客户姓名
     * @param mobile 客户手机号
     * @param progress_remark 跟进情况说明
     * @param total_price 金额
     * @param pay_name 收款人姓名
     * @param pay_method 收款方式
     * @param pay_account 账户
     */
    fun editProjectTrack(track_id: Int, project_id: Int, person_name: String, mobile: String, progress_remark: String, total_price: String, pay_name: String, pay_method: String, pay_account: String) {
        // track_id goes before project_id. This order must match ProjectApi.editProjectTrack.
        projectApi.editProjectTrack(
            track_id, project_id, person_name, mobile, progress_remark, total_price, pay_name, pay_method, pay_account)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(result: Any) {
                    ToastUtils.show("编辑成功")
                    mView.addSuccess()
                }
            })
    }
}
