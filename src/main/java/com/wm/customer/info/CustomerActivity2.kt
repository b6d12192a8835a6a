package com.wm.customer.info

import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerRelateListBean
import com.telnono.common.data.work.label.LabelBean

/**
 * The view that CustomerActivityPresenter2 reports to: the calls it makes, and no screen of its
 * own (CustomerActivity3 shows a customer with CustomerActivityPresenter3).
 */
interface CustomerActivity2 {
    fun onDetail(bean: CustomerDetailBean?)
    fun deleteSuccess()
    fun getRelateListSuccess(data: List<CustomerRelateListBean>?)
    fun addRelateSuccess()
    fun bindLabelSuccess(labelBean: LabelBean, pos: Int)
    fun unbindLabelSuccess(labelBean: LabelBean, pos: Int)
    fun addLabelSuccess(data: LabelBean?)
    fun getLabelListSuccess(data: List<LabelBean>?)
    fun deleteSeaListSuccess()
    fun joinSeaListSuccess()
    fun addIgnoreSuccess()
    fun setSuccess()
}
