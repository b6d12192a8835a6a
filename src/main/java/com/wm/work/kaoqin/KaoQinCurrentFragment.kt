/*
 * Shows a shop's attendance for one chosen day: a summary of signed, absent and late counts plus a
 * list of clerks with their status. initData sends two requests through the presenter for the
 * stored shop and selectDate. The presenter answers through getShopSignInfoSuccess and
 * getShopClerkSignListSuccess, which fill the views. Confirming a date in the calendar dialog
 * updates selectDate and runs initData again.
 */
package com.wm.work.kaoqin

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnono.common.App
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.shop.ShopClerkSignListBean
import com.telnono.common.data.work.shop.ShopSignInfoBean
import com.telnono.common.dialog.CalendarDialogNew
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_fragment_kao_qin_current.view.*

class KaoQinCurrentFragment : BaseFragment<KaoQinCurrentPresenter>() {
    companion object {
        fun newInstance() = KaoQinCurrentFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_fragment_kao_qin_current
    }

    // The one day shared by the header label, both requests and the calendar dialog's preselected
    // date.
    var selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
    override fun initView() {
        requireView().recycler.layoutManager = LinearLayoutManager(context)
        // The divider is transparent and 10dp wide, so rows are separated by empty space rather
        // than a visible line.
        requireView().recycler.addItemDecoration(DividerLineItemDecoration(context).setPaintColor(color(R.color.transparent)).setPaintWidth(ScreenUtil.dp2px(10f)))

        // The adapter starts with no data; rows arrive later through getShopClerkSignListSuccess.
        adapter = object : BaseAdapter<ShopClerkSignListBean>(R.layout.work_kaoqin_item_current, null, requireView().recycler) {
            override fun bind(holder: ViewHolder?, item: ShopClerkSignListBean?) {
                if (null == holder || null == item) return

                ImageLoader.getInstance().load(holder.getView(R.id.item_icon) as ImageView, R.mipmap.common_user_icon_default, item.avatar, 8)
            holder.setText(R.id.item_name, item.name)
                    .setText(R.id.item_mobile, item.mobile)
                    .setText(R.id.item_status, if (1 == item.state) {
                        "正常"
                    } else {
                        "异常"
                    })
                    .setTextColor(R.id.item_status, color(if (1 == item.state) R.color.common_text_gray else R.color.common_red))
            }
        }


        requireView().tv_date.text = selectDate

    }

    override fun initData() {
        // shop_id comes from shared preferences with a default of -1. When it is missing or not
        // positive, no request is sent and the views keep what they already show.
        val shop_id = SpUtil.getInt("shop_id", -1)
        if (shop_id > 0) {
            mPresenter.getShopSignInfo(shop_id, selectDate)
            mPresenter.getShopClerkSignList(shop_id, selectDate)
        }
    }

    override fun loadData() {

    }

    override fun initEvent() {
        Log.e("TAG", "${selectDate}")
        ClickUtil.click(requireView().iv_date, object : ClickUtil.Click {
            override fun click(view: View?) {
                CalendarDialogNew(context, selectDate, false)
                        .setConfirmListener(object : CalendarDialogNew.OnConfirmListener {
                            override fun onConfirm(cdn: CalendarDialogNew?, date: String?) {
                                // selectDate is replaced before initData runs, so both requests
                                // and the label use the newly picked day.
                                selectDate = date!!
                                requireView().tv_date.text = selectDate
                                initData()
                            }
                        })
                        .show()
            }
        })
    }

    // Assigned in initView. A list callback arriving before that would throw
    // UninitializedPropertyAccessException.
    private lateinit var adapter: BaseAdapter<ShopClerkSignListBean>
    fun getShopClerkSignListSuccess(data: List<ShopClerkSignListBean>?) {
        // A null list leaves the rows already shown in place.
        if (data != null) {
            adapter.setNewData(data)
        }
    }

    fun getShopSignInfoSuccess(data: ShopSignInfoBean?) {
        if (null == data) return
        // Signed over expected, for example sign_num 8 and should_num 10 give "8/10".
        requireView().tv_num.text = "${data.sign_num}/${data.should_num}"
        requireView().tv1.text = data.no_sign
        requireView().tv2.text = data.late_num
        // A null or empty on_rate shows "0%"; otherwise a percent sign is appended, so "95"
        // becomes "95%".
        requireView().tv3.text = if (TextUtils.isEmpty(data.on_rate)) "0%" else "${data.on_rate}%"

        // The same work_people_num format string is filled with the signed count here and with the
        // absent count on the next line.
        requireView().tv_normal.text = App.INSTANCE.getString(R.string.work_people_num).format(data.sign_num)
        requireView().tv_error.text = App.INSTANCE.getString(R.string.work_people_num).format(data.no_sign)
    }


    override fun getPresenter(): KaoQinCurrentPresenter? {
        return KaoQinCurrentPresenter()
    }

}
