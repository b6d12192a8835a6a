/*
 * Shows a panel of four rows, each opening another screen for the customer whose ids were handed
 * in. The owner creates it with newInstance, then supplies ids through setCustomerId and
 * setSaleId. initEvent binds the row clicks, and the click handlers read those fields only when
 * tapped, so the ids can be set any time before a tap.
 */
package com.wm.customer.info

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.telnono.common.base.BaseFragment
import com.telnono.common.utils.ClickUtil
import com.wm.customer.R
import com.wm.customer.baoxiu.BaoXiuRecordActivity
import com.wm.customer.foot.FootActivity
import com.wm.customer.promotion.PromotionActivity
import com.wm.customer.service.ServiceTrackActivity

class CustomerMoreFunFragment : BaseFragment<CustomerMoreFunPresenter>() {

    /**
     * Both ids stay null until their setters are called, and a null is passed straight on to the
     * started activity.
     */
    private var customerId: String? = null
    private var sale_id: String? = null

    fun setCustomerId(customer_Id: String?) {
        customerId = customer_Id
    }

    fun setSaleId(sale_id: String?) {
        this.sale_id = sale_id
    }

    companion object{
        /**
         * The arguments bundle is left empty; the ids arrive only through the setters, not through
         * fragment arguments.
         */
        fun newInstance(): CustomerMoreFunFragment {
            val args = Bundle()
            val fragment = CustomerMoreFunFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_customer_more_fun
    }

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * This needs the fragment's view to exist already, since each lookup goes through view!!. Only
     * the service row also forwards sale_id.
     */
    override fun initEvent() {
        ClickUtil.click(view!!.findViewById<RelativeLayout>(R.id.service_layout),object : ClickUtil.Click{
            override fun click(view: View) {
                ServiceTrackActivity.start(context!!,customerId,sale_id)
            }
        })
        ClickUtil.click(view!!.findViewById<RelativeLayout>(R.id.share_layout),object : ClickUtil.Click{
            override fun click(view: View) {
                PromotionActivity.start(context!!,customerId)
            }
        })
        ClickUtil.click(view!!.findViewById<RelativeLayout>(R.id.baoxiu_layout),object : ClickUtil.Click{
            override fun click(view: View) {
                BaoXiuRecordActivity.start(context!!,customerId)
            }
        })
        ClickUtil.click(view!!.findViewById<RelativeLayout>(R.id.foot_layout),object : ClickUtil.Click{
            override fun click(view: View) {
                FootActivity.start(context!!,customerId)
            }
        })
    }

    override fun loadData() {
    }

    override fun getPresenter(): CustomerMoreFunPresenter {
        return CustomerMoreFunPresenter()
    }
}
