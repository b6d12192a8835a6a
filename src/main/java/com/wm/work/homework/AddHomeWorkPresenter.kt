/*
 * Presenter for the add/edit homework screen: it fetches the task configuration and submits new or
 * edited tasks through WorkApi, passing results back to the AddHomeWorkActivity view held in
 * mView. Each request runs asynchronously and only onNext is overridden here. Add and edit both
 * finish by toasting and calling mView.addSuccess, so the view reacts the same way to either.
 */
package com.wm.work.homework

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.homework.TaskConfigBean
import com.telnono.common.http.JsonCallBackHttp

class AddHomeWorkPresenter :BasePresenter<AddHomeWorkActivity>(){
    private val workApi=WorkApi()
    fun getZuoYeList(){
        // Uses the no-argument callback, unlike the add and edit requests, which pass this
        // presenter and true.
        workApi.taskConfig.execute(object :JsonCallBackHttp<TaskConfigBean>(){
            override fun onNext(result: TaskConfigBean) {
                mView.getZuoYeListSuccess(result)
            }
        })
    }
    fun addHomeWork(
        customer_id: String,
        type: String,
        title: String,
        service_address: String,
        content: String,
        tasktime: String,
        level: String,
        do_name: String,
        do_mobile: String
    ){
        workApi.addHomeWork(customer_id, type, title, service_address, content, tasktime, level, do_name, do_mobile)
            .execute(object :JsonCallBackHttp<Any>(this@AddHomeWorkPresenter,true){
                override fun onNext(result: Any) {
                    ToastUtils.show("添加成功")
                    mView.addSuccess()
                }
            })
    }
    fun editHomeWork(
        task_id:String,
        customer_id: String,
        type: String,
        title: String,
        service_address: String,
        content: String,
        tasktime: String,
        level: String,
        do_name: String,
        do_mobile: String
    ){
        // Same field order as addHomeWork with task_id put first; on success it shares addSuccess
        // with adding, and only the toast text differs.
        workApi.editHomeWork(task_id,customer_id, type, title, service_address, content, tasktime, level, do_name, do_mobile)
            .execute(object :JsonCallBackHttp<Any>(this@AddHomeWorkPresenter,true){
                override fun onNext(result: Any) {
                    ToastUtils.show("编辑成功")
                    mView.addSuccess()
                }
            })
    }
}
