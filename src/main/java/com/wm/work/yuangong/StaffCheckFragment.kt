/*
 * Shows a paged list of staff entries waiting for a check. Each row shows an avatar, name and
 * mobile, and has a dial button. initView builds the adapter and a SmartRefreshHelper whose data
 * source asks StaffCheckPresenter for each page as a Flowable. The helper then feeds the results
 * into the adapter. initData starts the first refresh, so it depends on initView having run before
 * it.
 */
package com.wm.work.yuangong

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.shop.ShopClerkCheckBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.IAdapter
import com.telnono.common.helper.IDataSoucre
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.work_fragment_staff_check.*

class StaffCheckFragment : BaseFragment<StaffCheckPresenter>() {
    override fun getLayoutId(): Int = R.layout.work_fragment_staff_check

    override fun getPresenter(): StaffCheckPresenter = StaffCheckPresenter()

    // Both lateinit fields are set only in initView, so touching them earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var smartRefreshHelper: SmartRefreshHelper<ShopClerkCheckBean.DataBean>
    private lateinit var adapter: BaseAdapter<ShopClerkCheckBean.DataBean>


    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(context)
        // Spaces rows apart with 10 dp transparent divider lines, so the decoration draws gaps
        // rather than visible lines.
        recycler.addItemDecoration(DividerLineItemDecoration(context).setPaintWidth(ScreenUtil.dp2px(10f)).setPaintColor(color(R.color.transparent)).setFirstDraw(false))
        // Starts with no data (null list), so rows appear only after SmartRefreshHelper delivers
        // pages into this adapter.
        adapter = object : BaseAdapter<ShopClerkCheckBean.DataBean>(R.layout.work_staff_item_check, null, recycler) {
            override fun bind(holder: ViewHolder, item: ShopClerkCheckBean.DataBean) {
                // Loads the avatar URL into item_icon, passing the default user icon resource and
                // an 8 dp pixel size to the loader.
                ImageLoader.getInstance().load(
                    holder.getView(R.id.item_icon) as ImageView,
                    R.mipmap.common_user_icon_default,
                    item.avatar, ScreenUtil.dp2px(8f)
                )
                // The call button is hidden when the mobile is empty or only a placeholder text
                holder.setText(R.id.item_mobile, item?.mobile)
                    .setText(R.id.item_name, item?.name)
                    .setText(R.id.tv_shop_name, "")
                    .setVisible(R.id.iv_call, !TextUtils.isEmpty(item?.mobile) && !item.mobile.contains("设置"))
                    .setText(R.id.item_staff_status, "店员/销售")

                ClickUtil.click(holder.getView(R.id.iv_call)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; the mobile is inserted into the tel: URI as is.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.mobile}"))
                    startActivity(intent)
                }
                ClickUtil.click(holder.getView(R.id.iv_delete)) {

                }
                ClickUtil.click(holder.getView(R.id.iv_check)) {

                }
            }
        }
        // The helper links the adapter to the data source below and asks for pages by number on
        // refresh.
        smartRefreshHelper = SmartRefreshHelper(context, adapter as IAdapter<ShopClerkCheckBean.DataBean>).apply {
            setDataSource(object : DataSource<ShopClerkCheckBean.DataBean>() {
                // Passes the page number straight to the presenter, which turns request errors
                // into an empty list, so a failed load looks like an empty page.
                override fun loadData(page: Int): Flowable<MutableList<ShopClerkCheckBean.DataBean>> =
                    mPresenter.getStaffCheckList(page)
            } as IDataSoucre<ShopClerkCheckBean.DataBean>)

        }
    }


    override fun initData() {
        // Loads the first page once the view is built.
        smartRefreshHelper.refresh()
    }

    override fun loadData() {

    }


    companion object {
        /**
         * Gives the fragment an empty arguments Bundle.
         */
        fun newInstance(): StaffCheckFragment = StaffCheckFragment().apply {
            arguments = Bundle()
        }
    }

}
