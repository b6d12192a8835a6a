/*
 * Drives a workbench screen: onResume asks WorkPresenter2 for icons, shops, notices, a top image
 * and the first log, and the public get...Success methods fill the views from such data. The
 * chosen shop lives in SpUtil under shop_id, shop_name and shop_img, shared with ShopPopupListener
 * and refreshed by the LiveEventBus channels registered in initData. The user observer in
 * initEvent sets type, which decides whether the shop name gets a dropdown arrow and whether
 * getShopListSuccess may keep a stored shop. A rotating notice ticker started by getTopListSuccess
 * is disposed in onDestroy.
 */
package com.wm.work

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.TopListBean
import com.telnono.common.data.work.WorkIconBean
import com.telnono.common.data.work.WorkTopBean
import com.telnono.common.data.work.rizhi.WorkFirstRiZhiBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.DisposeUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.work.rizhi.RiZhiActivity
import com.wm.work.rizhi.write.RiZhiDetailActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.work_fragment_work2.*
import java.util.concurrent.TimeUnit

class WorkFragment2 : BaseFragment<WorkPresenter2>() {
    companion object {
        fun newInstance(): WorkFragment2 {
            return WorkFragment2().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * User type; starts at 3 until the user observer overwrites it, so a getWorkIconList call made
     * before any user arrives sends 3.
     */
    var type = 3
    /**
     * Parallel lists filled together by getShopListSuccess; index i of each describes the same
     * shop, which ShopPopupListener relies on.
     */
    val listTitle = ArrayList<String>()
    val listShopId = ArrayList<Int>()
    val listShopImg = ArrayList<String>()

    private lateinit var toolAdapter: BaseAdapter<WorkIconBean.IconBean>
    private lateinit var workAdapter: BaseAdapter<WorkIconBean.IconBean>
    /**
     * Ticker subscription for the notice switcher; replaced by getTopListSuccess and closed in
     * onDestroy.
     */
    private var noticeDispo: Disposable? = null
    private var username = ""
    /**
     * Id of the first log shown; -1 means none loaded, and the first_layout click ignores any
     * value not above zero.
     */
    private var rzId = -1

    override fun getLayoutId(): Int = R.layout.work_fragment_work2

    override fun getPresenter(): WorkPresenter2 = WorkPresenter2()

    override fun initView() {
        notice_switcher.setFactory(object :ViewSwitcher.ViewFactory {
            override fun makeView(): TextView {
                val textView = TextView(activity)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                textView.maxLines = 1
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.common_text_dark))
                return textView
            }
        })

        // Both grids use four columns with 20dp transparent dividers and the same item layout.
        recycler_work.layoutManager = GridLayoutManager(context, 4)
        recycler_work.addItemDecoration(GridDividerItemDecoration(context, ScreenUtil.dp2px(20f), false, color(R.color.transparent)))
        workAdapter = WorkIconAdapter(this, R.layout.work_item_icon, null, recycler_work)

        recycler_tool.layoutManager = GridLayoutManager(context, 4)
        recycler_tool.addItemDecoration(GridDividerItemDecoration(context, ScreenUtil.dp2px(20f), false, color(R.color.transparent)))
        toolAdapter = WorkIconAdapter(this, R.layout.work_item_icon, null, recycler_tool)


    }

    override fun onResume() {
        super.onResume()
        // type is sent as a string and reflects the last user seen, or 3 if none yet.
        mPresenter.getWorkIconList("all", type.toString())

        mPresenter.getShopList()

        mPresenter.getTopList()

        mPresenter.getTopImage()

        mPresenter.getFirstRiZhiDetail()
    }

    override fun initData() {
        // Another screen's shop switch is read back from SpUtil rather than from the event
        // payload.
        LiveEventBus.get<Any>("home_shop_toggle").observe(this) {
            tv_shop_name.text = SpUtil.getString("shop_name", "")
            val cover_map = SpUtil.getString("shop_img", "")
            ImageLoader.getInstance().load(shop_icon, R.mipmap.common_shop_icon_default, cover_map, ScreenUtil.dp2px(8f), true)
        }
        LiveEventBus.get("shop_list_refresh", Int::class.java).observe(this) {
            mPresenter.getShopList()
        }
        LiveEventBus.get<Any>("project_list_refresh").observe(this) {
            mPresenter.getTopList()
        }
    }

    override fun initEvent() {
        userViewModel.user.observe(this, Observer<UserBean> {
            // Null users are ignored, leaving name, type and the header unchanged.
            if (it == null) return@Observer
            // real_name wins when present, otherwise name is used.
            username = if (TextUtils.isEmpty(it.real_name)) it.name else it.real_name
            type = it.type
            // Type 1 can switch shops: a stored shop name takes priority over the user's own shop,
            // and a dropdown arrow is attached.
            if (type == 1) {
                val shopName = SpUtil.getString("shop_name", "")
                val cover_map = SpUtil.getString("shop_img", "")
                if(TextUtils.isEmpty(shopName)){
                    tv_shop_name.text = it.shop?.shop_name
                }else{
                    tv_shop_name.text = shopName
                }
                ImageLoader.getInstance().load(shop_icon, R.mipmap.common_shop_icon_default, cover_map, ScreenUtil.dp2px(8f), true)
                // A user without a shop ends with an empty name even if a stored name was set just
                // above.
                if (it.shop == null) {
                    tv_shop_name.text = ""
                }
                val drawable = drawable(R.mipmap.common_icon_arrow_down_gray)
                // setCompoundDrawables needs explicit bounds, here the drawable's own minimum
                // size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_shop_name.setCompoundDrawables(null, null, drawable, null)
            } else {
                // Other types are pinned to the user's own shop, which is written to SpUtil so the
                // rest of the screen reads the same shop.
                tv_shop_name.setCompoundDrawables(null, null, null, null)
                tv_shop_name.text = it.shop?.shop_name
                SpUtil.put("shop_name", it.shop?.shop_name)
                SpUtil.put("shop_id", it.shop?.id)
                SpUtil.put("shop_img", it.shop?.cover_map)

            }

        })

        ClickUtil.click(iv_close) {
            // Close hides the banner together with its close button.
            uw_layout.visibility = View.GONE
            iv_close.visibility = View.GONE
        }
        ClickUtil.click(tv_shop_name, ShopNameClick(this))
        // 更多日志
        ClickUtil.click(tv_more_ri_zhi) {
            RiZhiActivity.start(context!!)
        }
        // 第一条日志详情
        ClickUtil.click(first_layout) {
            if (rzId > 0) {
                RiZhiDetailActivity.start(context!!, rzId, false)
            }
        }
    }

    override fun loadData() {
        // Shows a fixed welcome notice until real notices are supplied.
        getTopListSuccess(arrayListOf(TopListBean().apply { tip = "欢迎使用智慧门店系统~" }))
    }

    fun getTopListSuccess(bean: List<TopListBean>?) {
        // Null or empty input leaves any running ticker and current text in place.
        if (bean == null || bean.isEmpty()) return
        // A copy, so later changes to the passed list do not affect the ticker.
        val list = ArrayList<TopListBean>()
        for (i in bean.indices) {
            list.add(bean[i])
        }
        if(notice_switcher!=null) {
            // The previous ticker is disposed before a new one starts, so only one rotates the
            // notices.
            DisposeUtil.close(noticeDispo)
            // Emits immediately and then every 5 seconds; ticks dropped under backpressure simply
            // skip a notice.
            noticeDispo = Flowable.interval(0, 5, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { count ->
                    if(notice_switcher!=null) {
                        // count grows without end and wraps by modulo: with 3 notices, tick 4
                        // shows index 1.
                        val bean1: TopListBean = list[(count % list.size).toInt()]
                        notice_switcher.setText(bean1.tip)
                        ClickUtil.click(notice_switcher) { }
                    }
                }, Consumer { e -> println(e) })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(noticeDispo)
    }

    fun getShopListSuccess(data: List<ShopBean>?) {
        // Null or empty results keep the previous lists and stored shop.
        if (data == null || data.isEmpty()) return
        listShopId.clear()
        listTitle.clear()
        listShopImg.clear()
        data.forEach {
            listTitle.add(it.shop_name)
            listShopId.add(it.id)
            listShopImg.add(it.cover_map)
        }
        val shopId = SpUtil.getInt("shop_id", -1)
        // Only type 1 users keep a stored shop, and only when its id is positive and its name is
        // still in the new list; otherwise the first shop is stored and shown.
        if (type == 1 && shopId > 0 && listTitle.contains(SpUtil.getString("shop_name", ""))) {
            return
        }
        // 重置为第一个门店
        val shopBean = data[0]
        SpUtil.put("shop_id", shopBean.id)
        SpUtil.put("shop_name", shopBean.shop_name)
        SpUtil.put("shop_img", shopBean.cover_map)
        tv_shop_name.text = if (TextUtils.isEmpty(shopBean.shop_name)) "" else shopBean.shop_name
        ImageLoader.getInstance().load(shop_icon, R.mipmap.common_shop_icon_default, shopBean.cover_map, ScreenUtil.dp2px(8f), true)
    }

    fun getTopImageSuccess(data: WorkTopBean?) {
        // Glide needs a context, so nothing loads while the fragment has none; R.mipmap.uw covers
        // both loading and failure.
        if (data != null && context != null) {
            Glide.with(context!!).applyDefaultRequestOptions(RequestOptions().error(R.mipmap.uw).placeholder(R.mipmap.uw)).load(data.image).into(iv_uw)
        }
    }

    fun getWorkIconListSuccess(data: WorkIconBean?) {
        if (data != null) {
            // work fills the upper grid and tool the lower; null data leaves both unchanged.
            workAdapter.setNewData(data.work)
            toolAdapter.setNewData(data.tool)
        }
    }

    fun getFirstRiZhiDetailSuccess(data: WorkFirstRiZhiBean?) {
        if (data != null) {
            // Stored so a tap on first_layout can open this log's detail.
            rzId = data.id
            ri_zhi_layout.visibility = View.VISIBLE
            ImageLoader.getInstance().load(iv_ri_zhi, R.mipmap.common_user_icon_default, data.avatar, ScreenUtil.dp2px(8f), true)
            tv_ri_zhi_title.text = data.title
            tv_ri_zhi_time.text = data.created_at
            var content = ""
            data.content?.forEach { _ ->
            }
            // Each content item becomes a name:value line joined by newlines, e.g. items A=1 and
            // B=2 give A:1 and B:2 on two lines with no trailing newline.
            data.content?.let {
                it.forEachIndexed { index, teemplateItemBean ->
                    content += teemplateItemBean.name + ":" + teemplateItemBean.value + (if (index == it.size - 1) "" else "\n")
                }
            }
            tv_ri_zhi_content.text = content
            // Read, like and comment counts, each number tied to its label by a non-breaking space
            // so it does not wrap away from it.
            val label = "已读\u00a0" + data.reader_num + "·赞\u00a0" + data.praise_num + "·评论\u00a0" + data.comment_num
            tv_ri_zhi_label.text = label
        } else {
            // Without a log the whole section is hidden.
            ri_zhi_layout.visibility = View.GONE
        }
    }
}
