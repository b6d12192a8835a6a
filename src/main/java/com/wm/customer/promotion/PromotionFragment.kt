/*
 * Shows one customer's promotion lists as an embedded fragment. newInstance stores the customer id
 * in the arguments. initView reads it and builds two five-column grids, and initData asks
 * PromotionPresenter for the spread data. The presenter calls getCustomerSpreadSuccess, which
 * fills the first grid with the deal group and the second with the newer, older and intent groups
 * joined together. First-grid taps do nothing, while second-grid taps post the item's customer id
 * on the event bus.
 */
package com.wm.customer.promotion

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.CustomerSpreadBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.wm.customer.R

/** 推广列表
 * 联系人/客户推广列表
 */
class PromotionFragment : BaseFragment<PromotionPresenter>() {

    private lateinit var adapter1: BaseAdapter<CustomerSpreadBean.DataBean>
    private lateinit var adapter2: BaseAdapter<CustomerSpreadBean.DataBean>

    /**
     * If the arguments have no customer_id, this stays empty, and initData sends that empty id.
     */
    private var customer_Id = ""
    override fun getLayoutId()=R.layout.customer_activity_promotion

    override fun getPresenter(): PromotionPresenter {
        return PromotionPresenter()
    }

    override fun initView() {
        arguments?.apply{
            customer_Id = this.getString("customer_id","")

        }


        // requireView() throws if the fragment has no view yet, so this setup and the result
        // callback both need a created view.
        requireView().findViewById<RecyclerView>(R.id.recycler1).layoutManager =
            GridLayoutManager(context, 5)
        // Both adapters start with no data and attach to their own RecyclerView. Each cell shows
        // the name and loads the avatar, with the default user icon resource passed to the loader.
        adapter1 =
            object : BaseAdapter<CustomerSpreadBean.DataBean>(
                R.layout.customer_item_user_add_people,
                null,
                requireView().findViewById<RecyclerView>(R.id.recycler1)
            ) {
                override fun bind(holder: ViewHolder?, item: CustomerSpreadBean.DataBean?) {
                    holder!!.setText(R.id.tv_name, item!!.name)
                    ImageLoader.getInstance().load(
                        holder.getView<ImageView>(R.id.iv_icon),
                        R.mipmap.common_user_icon_default,
                        item.avatar,
                        50
                    )
                    ClickUtil.click(holder.itemView, FragmentNoopClick)

                }
            }
        requireView().findViewById<RecyclerView>(R.id.recycler2).layoutManager =
            GridLayoutManager(context, 5)
        adapter2 =
            object : BaseAdapter<CustomerSpreadBean.DataBean>(
                R.layout.customer_item_user_add_people,
                null,
                requireView().findViewById<RecyclerView>(R.id.recycler2)
            ) {
                override fun bind(holder: ViewHolder?, item: CustomerSpreadBean.DataBean?) {
                    holder!!.setText(R.id.tv_name, item!!.name)
                    ImageLoader.getInstance().load(
                        holder.getView<ImageView>(R.id.iv_icon),
                        R.mipmap.common_user_icon_default,
                        item.avatar,
                        50
                    )
                    ClickUtil.click(holder.itemView, FragmentToggleClick(item))

                }
            }
    }

    override fun initData() {
        mPresenter.getCustomerSpread(customer_Id)
    }

    fun getCustomerSpreadSuccess(data: CustomerSpreadBean?){
        // A null payload leaves both grids and both counts unchanged.
        if (data == null){
            return
        }

        // The first count comes from the server's deal.total, not from the size of deal.data, so
        // it can differ from the number of cells shown.
        requireView().findViewById<TextView>(R.id.tv_people_num1).text = "${data.deal.total}人"
        adapter1.setNewData(data.deal.data)

        // Items are appended in the order newer, older, intent. For example, groups of 1, 4 and 0
        // items give 5 cells and the label 5人.
        val list = mutableListOf<CustomerSpreadBean.DataBean>()
        list.addAll(data.newer.data)
        list.addAll(data.older.data)
        list.addAll(data.intent.data)

        // Unlike the first label, this count is the size of the joined list.
        requireView().findViewById<TextView>(R.id.tv_people_num2).text = "${list.size}人"
        adapter2.setNewData(list as MutableList<CustomerSpreadBean.DataBean>)

    }
    /**
     * Empty here; the only request is sent from initData.
     */
    override fun loadData() {

    }
    companion object {
        /**
         * customerId may be null. Bundle.getString with a default then turns it into "" in
         * initView.
         */
        fun newInstance(customerId:String?): PromotionFragment{
            val fragment = PromotionFragment()
            val bundle = Bundle()
            bundle.putString("customer_id",customerId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
