/*
 * Fetches device pages and deletes devices through WorkApi for DeviceListActivity. getDeviceList
 * returns a Flowable that the activity's refresh helper subscribes to, and deleteDevice reports
 * success back through mView.deleteDeviceSuccess.
 */
package com.wm.work.device

import com.hjq.toast.ToastUtils
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.device.DeviceListBean
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable
import io.reactivex.functions.Function

class DeviceListPresenter : BasePresenter<DeviceListActivity>() {
    private val workApi = WorkApi()

    /**
     * Parses the response into DeviceListBean and emits only its data list. Any failure becomes an
     * empty list, so the caller sees an empty page instead of an error.
     */
    fun getDeviceList(page: Int, key_word:String): Flowable<List<DeviceListBean.DataBean>> {
        return workApi.getDeviceList(page, key_word)
                .converter(object : JsonConvert<DeviceListBean>() {})
                .adapt(FlowableBody())
                .map(object : Function<DeviceListBean, List<DeviceListBean.DataBean>> {
                    override fun apply(it: DeviceListBean): List<DeviceListBean.DataBean> {
                        return it.data
                    }
                })
                .onErrorReturnItem(ArrayList<DeviceListBean.DataBean>())
    }

    fun deleteDevice(device_id:String){
        workApi.deleteDevice(device_id).tag(this)
                .execute(object : JsonCallBackHttp<Any>(this,true){
                    override fun onNext(result: Any) {
                        ToastUtils.show("删除成功")
                        // Only this success path triggers the activity's reload, which removes the
                        // deleted row.
                        mView.deleteDeviceSuccess()
                    }
                })
    }
}
