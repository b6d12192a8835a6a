/*
 * Builds a dashboard screen. initData sends three presenter requests, and their results come back
 * through getShopListSuccess, getTopListSuccess and getTopImageSuccess, which fill the views. The
 * user observed in initEvent sets `type`. That value decides whether the shop label acts as a
 * picker over listTitle and listShopId, and which rows are visible. The current shop is stored in
 * SpUtil under "shop_id" and "shop_name". The user observer, the picker and the shop-list callback
 * all read and overwrite these keys. A timer cycles the notice tips through a TextSwitcher every
 * five seconds until onDestroy disposes it.
 */
package com.wm.work

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.ShareInfoBean
import com.telnono.common.data.work.TopListBean
import com.telnono.common.data.work.WorkTopBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.dialog.TipShareDialog
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.DisposeUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.ShopPopupWindow
import com.wm.work.about.AboutUsActivity
import com.wm.work.device.DeviceListActivity
import com.wm.work.homework.HomeWorkActivity
import com.wm.work.kaoqin.KaoQinActivity
import com.wm.work.log.LogActivity
import com.wm.work.money.FinanceActivity
import com.wm.work.notice.NoticeListActivity
import com.wm.work.rizhi.RiZhiActivity
import com.wm.work.security.SecurityActivity
import com.wm.work.setting.SettingActivity
import com.wm.work.shop.ShopManageActivity
import com.wm.work.user.UserInfoActivity
import com.wm.work.web.CustomerWebActivity
import com.wm.work.yuangong.StaffActivity
import com.wm.work.yuangong.StaffManageActivity

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Relies on the base fragment to call the presenter and the init hooks. The presenter reports
 * results back through the public *Success methods.
 */
class WorkFragment : BaseFragment<WorkPresenter>() {

    companion object {
        /**
         * Attaches an empty Bundle, so `arguments` is non-null but carries no values.
         */
        fun newInstance(): WorkFragment {
            val fragment = WorkFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var tipShareDialog: TipShareDialog? = null

    /**
     * Stays 3 until the user observer delivers a user. While it is 3, the shop label is not a
     * picker, the staff row opens StaffActivity, and getShopListSuccess always resets the stored
     * shop to the first entry.
     */
    var type: Int = 3

    override fun getLayoutId(): Int {
        return R.layout.work_fragment_work
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }

    /**
     * The factory must be set before any setText on the switcher. TextSwitcher builds its two
     * child TextViews from it, and getTopListSuccess depends on those children existing.
     */
    override fun initView() {
        requireView().findViewById<TextSwitcher>(R.id.notice_switcher).setFactory(
            object : ViewSwitcher.ViewFactory {
                override fun makeView(): TextView {
                    val textView = TextView(activity)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    textView.maxLines = 1
                    textView.gravity = Gravity.CENTER_VERTICAL
                    textView.setTextColor(
                        ContextCompat.getColor(
                            this@WorkFragment.requireContext(),
                            R.color.common_text_dark
                        )
                    )
                    return textView
                }
            }
        )
    }

    /**
     * The three requests run independently. Their order of arrival is not fixed, so each *Success
     * method must work whether or not the others have run.
     */
    override fun initData() {
        mPresenter.getShopList()
        mPresenter.getTopList()
        mPresenter.getTopImage()

        // Only redraws the label from the stored name. It does not reload the list, and an empty
        // stored name shows an empty label.
        LiveEventBus.get<Any>("home_shop_toggle").observe(this, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                val shopName = SpUtil.getString("shop_name", "")
                val tvShopText: TextView = requireView().findViewById(R.id.tv_shop_name)
                tvShopText.text = shopName
            }
        })

        // Refetching goes through getShopListSuccess, which may replace the stored shop if the
        // saved one is no longer in the list.
        LiveEventBus.get("shop_list_refresh", Int::class.java)
            .observe(this, object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    mPresenter.getShopList()
                }
            })

        LiveEventBus.get<Any>("project_list_refresh")
            .observe(this, object : Observer<Any> {
                override fun onChanged(t: Any?) {
                    mPresenter.getTopList()
                }
            })

    }

    /**
     * Filled by the user observer and used as the sharer's name in getShareInfoSuccess. It stays
     * empty if share info arrives before any user.
     */
    private var username = ""

    override fun initEvent() {
        userViewModel.getUser().observe(this, object : Observer<UserBean> {
            override fun onChanged(t: UserBean?) {
                t?.let {
                    // Prefers real_name and falls back to name when real_name is null or empty.
                    username = if (TextUtils.isEmpty(t.real_name)) t.name else t.real_name
                    type = t.type

                    // For type 1, a previously stored shop name takes priority over the user's own
                    // shop. For other types, the user's shop is shown without an arrow and is
                    // written to SpUtil, overwriting any earlier choice.
                    if (type == 1) {
                        //选择门店
                        val shopName = SpUtil.getString("shop_name", "")
                        if (TextUtils.isEmpty(shopName)) {
                            requireView().findViewById<TextView>(R.id.tv_shop_name).text =
                                t.shop?.shop_name
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_shop_name).text = shopName
                        }
                        // This runs after the name was chosen, so a user with no shop gets a blank
                        // label even when a stored name exists.
                        if (t.shop == null) {
                            requireView().findViewById<TextView>(R.id.tv_shop_name).text = ""
                        }
                        val drawable = drawable(R.mipmap.common_icon_arrow_down)
                        // setCompoundDrawables uses the drawable's current bounds. Without
                        // setBounds, the arrow would have zero size and not appear.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        requireView().findViewById<TextView>(R.id.tv_shop_name)
                            .setCompoundDrawables(null, null, drawable, null)
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_shop_name)
                            .setCompoundDrawables(null, null, null, null)
                        requireView().findViewById<TextView>(R.id.tv_shop_name).text =
                            t.shop?.shop_name
                        SpUtil.put("shop_name", t.shop?.shop_name)
                        SpUtil.put("shop_id", t.shop?.id)
                    }

                    // The settings and device rows are shown only for type 1 users.
                    requireView().findViewById<SuperTextView>(R.id.stv_setting).visibility =
                        if (type == 1) View.VISIBLE else View.GONE
                    requireView().findViewById<SuperTextView>(R.id.stv_device).visibility =
                        if (type == 1) View.VISIBLE else View.GONE


                }
            }
        })

        // Hides the top image block and its close button. Nothing is saved, so both come back when
        // the view is rebuilt.
        ClickUtil.click(requireView().findViewById<ImageView>(R.id.iv_close)) {
            requireView().findViewById<RelativeLayout>(R.id.uw_layout).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        }

        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_shop_name)) {

            // The picker opens only for type 1 and only after a shop list has loaded. Otherwise
            // the tap does nothing.
            if (type == 1) {
                //选门店
                if (listTitle.isEmpty()) {
                    return@click
                }
                ScaleAnimation(1f, 1f, 0f, 1f, 1, 0f, 1, 0f).setDuration(300)
                // Selects the stored shop in the popup. Example: with listTitle [A, B, C] and
                // stored name "B", currentPos is 1. With stored name "X", it stays 0.
                var currentPos = 0
                val shopName = SpUtil.getString("shop_name", "")
                if (listTitle.indexOf(shopName) != -1) {
                    currentPos = listTitle.indexOf(shopName)
                }

                val ints = ScreenUtil.getLocation(requireView().findViewById<TextView>(R.id.tv_shop_name))
                Log.e(
                    "TAG",
                    "location:" + ints[0] + "---" + ints[1] + "---" + ints[2] + "---" + ints[3] + "---"
                )
                // The offset is the status bar height plus 75dp. It is passed both as the popup's
                // distance and as its y position.
                val distance = ScreenUtil.getStatusHeight(requireContext()) + ScreenUtil.dp2px(75f)

                val shopPopupWindow =
                    ShopPopupWindow(
                        requireContext(),
                        listTitle,
                        object : ShopPopupWindow.OnClickListener2 {
                            override fun onClick(
                                popupWindow: ShopPopupWindow,
                                type: String,
                                pos: Int
                            ) {
                                // pos indexes both parallel lists, which getShopListSuccess fills
                                // in the same order, so the stored id and name belong to the same
                                // shop. Posting "work_shop_toggle" then notifies other observers
                                // of the change.
                                SpUtil.put("shop_id", listShopId[pos])
                                SpUtil.put("shop_name", listTitle[pos])
                                requireView().findViewById<TextView>(R.id.tv_shop_name).text =
                                    listTitle[pos]
                                LiveEventBus.get<Any>("work_shop_toggle").post(1)

                                popupWindow.dismiss()
                            }
                        },
                        currentPos,
                        distance
                    )
                shopPopupWindow.showPopupWindow(
                    0,
                    ScreenUtil.getStatusHeight(requireContext()) + ScreenUtil.dp2px(75f)
                )
            }
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.finance_layout)) {
            FinanceActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.shop_layout)) {
            ShopManageActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.staff_layout)) {
            // Types above 2 open StaffActivity. Types 1 and 2 open StaffManageActivity.
            if (type > 2) {
                StaffActivity.start(requireContext())
            } else {
                StaffManageActivity.start(requireContext())
            }
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.gg_layout)) {
            NoticeListActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.kaoqin_layout)) {
            KaoQinActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.home_work_layout)) {
            HomeWorkActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.shenpi_layout)) {
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.rizhi_layout)) {
            RiZhiActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.shi_ke_layout)) {
            CustomerWebActivity.start(requireContext(), "http://shop-demo.example/#/index", 0);
        }

        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.map_layout)) {
            CustomerWebActivity.start(requireContext(), "http://shop-demo.example/#/map?id=1", 1);
        }


        ClickUtil.click(requireView().findViewById<SuperTextView>(R.id.stv_user)) {
            UserInfoActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<SuperTextView>(R.id.stv_security)) {
            // The security screen opens only when the stored "login" flag is true. Otherwise the
            // tap is ignored.
            val isLogin = SpUtil.getBoolean("login", false)
            if (isLogin) {
                SecurityActivity.start(requireContext())
            }
        }

        ClickUtil.click(requireView().findViewById<SuperTextView>(R.id.stv_device)) {
            DeviceListActivity.start(requireContext())

        }

        ClickUtil.click(requireView().findViewById<SuperTextView>(R.id.stv_setting)) {
            SettingActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<SuperTextView>(R.id.stv_share)) {
            // Sharing takes two steps. This only requests the data, and the dialog is built later
            // in getShareInfoSuccess.
            mPresenter.getShareInfo()
        }

        ClickUtil.click(requireView().findViewById<SuperTextView>(R.id.stv_log)) {
            LogActivity.start(requireContext())
        }

        ClickUtil.click(requireView().findViewById<SuperTextView>(R.id.stv_about)) {
            AboutUsActivity.start(requireContext())
        }
    }

    /**
     * Passes one built-in tip through the same path as fetched tips, so the switcher shows text
     * without any network result.
     */
    override fun loadData() {
        val topListBean = TopListBean()
        topListBean.tip ="欢迎使用智慧门店系统~"
        var mList = arrayListOf<TopListBean>()
        mList.add(topListBean)
        getTopListSuccess(mList)
    }

    private var noticeDispo: Disposable? = null
    /**
     * A null or empty list returns early and leaves the current rotation running. Otherwise the
     * tips are copied into a local list that the timer closes over.
     */
    fun getTopListSuccess(bean: List<TopListBean>?) {
        if (bean.isNullOrEmpty()) return
        val list = ArrayList<TopListBean>()
        for (i in 0 until bean.size) {
            list.add(bean[i])
        }

        requireView().findViewById<TextSwitcher>(R.id.notice_switcher)?.let {
            // Disposes any earlier timer first, so only one rotation drives the switcher at a
            // time.
            DisposeUtil.close(noticeDispo)
            // The interval emits ticks 0, 1, 2 and so on, starting at once and then every 5
            // seconds. onBackpressureDrop skips ticks that the main thread has not consumed.
            noticeDispo = Flowable.interval(0, 5, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    if (requireView().findViewById<TextSwitcher>(R.id.notice_switcher) != null) {
                        // The tick modulo the list size picks the tip. Example: with 3 tips, ticks
                        // 0 to 4 show tips 0, 1, 2, 0, 1.
                        val noticeBean = list[(it % list.size).toInt()]
                        requireView().findViewById<TextSwitcher>(R.id.notice_switcher)
                            .setText(noticeBean.tip)
                        ClickUtil.click(requireView().findViewById<TextSwitcher>(R.id.notice_switcher)) {
                        }
                    }
                },{
                    println(it)
                })
        }
    }

    /**
     * The timer is released here, at fragment destruction. It is not released when only the view
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(noticeDispo)
    }

    /**
     * These are parallel lists: the same index holds one shop's name and id. The picker and
     * getShopListSuccess both depend on that.
     */
    val listTitle = arrayListOf<String>()
    val listShopId = arrayListOf<Int>()
    //门店列表
    fun getShopListSuccess(data: List<ShopBean>?) {
        // A null or empty result keeps the previous lists and the previous selection.
        if (data.isNullOrEmpty()) {
            return
        }

        listShopId.clear()
        listTitle.clear()
        data?.forEach {
            listTitle.add(it.shop_name)
            listShopId.add(it.id)
        }

        // The stored shop is kept only for type 1 users, with a stored id above 0, whose stored
        // name is still in the new list. Example: stored "B" with list [A, B] stays B. With list
        // [A, C] it switches to A.
        if (type == 1) {
            val shopId = SpUtil.getInt("shop_id", -1)
            if (shopId > 0) {
                val shopName = SpUtil.getString("shop_name", "")
                if (listTitle.contains(shopName)) {
                    return
                }
            }
        }

        // The non-empty check above guarantees that index 0 exists. The first shop becomes the
        // stored and displayed selection.
        val bean = data!![0]
        SpUtil.put("shop_id", bean.id)
        SpUtil.put("shop_name", bean.shop_name)
        requireView().findViewById<TextView>(R.id.tv_shop_name).text =
            if (TextUtils.isEmpty(bean.shop_name)) "" else bean.shop_name
    }

    //获取自定义图片
    fun getTopImageSuccess(data: WorkTopBean?) {
        // A null result, or a fragment no longer attached to a context, leaves the image as it is.
        // Glide shows the uw image while loading and on failure.
        if (data != null && context != null) {

            Glide.with(requireContext())
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .error(R.mipmap.uw)
                        .placeholder(R.mipmap.uw)
                )
                .load(data.image)
                .into(requireView().findViewById<ImageView>(R.id.iv_uw))
        }
    }

    fun getShareInfoSuccess(data: ShareInfoBean?) {
        // A null result shows nothing. Each call builds a new dialog and replaces the field's
        // reference.
        data?.run {
            tipShareDialog = TipShareDialog(requireContext())
                .setName(username) // 这里写分享人
                .setImage(this.url)
                .setUrl(this.poster)

            // Back on ACTION_DOWN closes the dialog and consumes the event. ACTION_UP and other
            // keys return false and get default handling.
            tipShareDialog!!.setOnKeyListener { dialog, keyCode, event ->
                Log.e("TAG", "keydown====" + event?.action)
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
                        dialog.dismiss()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }

            tipShareDialog?.show()
        }
    }
}
