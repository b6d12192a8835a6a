/*
 * Shows a searchable, paged list of devices and lets the user edit, delete, preview or open the
 * live video stream of each one. initView builds the row adapter and hands it to a
 * SmartRefreshHelper. That helper's data source asks DeviceListPresenter for each page, using the
 * current search box text. The first load in initData, the search key, the device_list_refresh
 * event and a successful delete all reload through that same helper. Deletion goes through the
 * presenter, which calls back deleteDeviceSuccess.
 */
package com.wm.work.device

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.device.DeviceListBean
import com.telnono.common.dialog.TipDialog
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.preview.AssImgPreviewActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.NetWorkUtils
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.work_activity_device_list.*

@Route(path = "/work/DeviceListActivity")
class DeviceListActivity : BaseActivity<DeviceListPresenter>() {

    // Assigned once in initView; it binds each DataBean to a work_item_device row and wires that
    // row's click handlers.
    private lateinit var adapter: BaseAdapter<DeviceListBean.DataBean>
    // Null until initView creates it, so every call goes through ?. and does nothing before then.
    private var smartRefreshHelper: SmartRefreshHelper<DeviceListBean.DataBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.work_activity_device_list
    }

    override fun getPresenter(): DeviceListPresenter {
        return DeviceListPresenter()
    }

    override fun initView() {
        initBar()
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(DividerLineItemDecoration(this)
                .setFirstDraw(false)
                .setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f)))
        // Created with a null data list; rows arrive later through smartRefreshHelper as pages
        // load.
        adapter = object : BaseAdapter<DeviceListBean.DataBean>(R.layout.work_item_device, null, recycler) {
            override fun bind(holder: ViewHolder?, item: DeviceListBean.DataBean?) {
                // A null holder or item returns early, so the recycled row keeps whatever content
                // it showed before.
                holder ?: return
                item ?: return
                ImageLoader.getInstance().load(holder.getView(R.id.iv_icon), R.mipmap.device_default_icon, item.cover_img, ScreenUtil.dp2px(8f), true)
                holder.setText(R.id.tv_title, item.device_info)
                        .setText(R.id.tv_device_no, "设备SN：${item.device_id}")
                        .setText(R.id.tv_shop, item.shop?.shop_name)
                        .setText(R.id.tv_status, item.on_line_info)
                        .setGone(R.id.iv_video, !TextUtils.isEmpty(item.rtsp))
                val ivStatus: ImageView = holder.getView(R.id.iv_status)
                // The status icon is green only when on_line equals 1; any other value shows red.
                ivStatus.setColorFilter(color(if (item.on_line == 1) R.color.common_green else R.color.common_red))
                ClickUtil.click(holder.getView(R.id.item_layout), object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // A row tap passes false and this row's bean, while the add button passes
                        // true and an empty bean.
                        AddDeviceActivity.start(this@DeviceListActivity, false, item)
                    }

                })

                ClickUtil.click(holder.getView(R.id.btn_delete), object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // The list is not changed here; it reloads only after the presenter
                        // reports success through deleteDeviceSuccess.
                        mPresenter.deleteDevice(item.id)
                    }

                })

                ClickUtil.click(holder.getView(R.id.iv_video), object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // The checks run in order: missing stream address, no connection, not on
                        // Wi-Fi. Each failed check shows a toast and stops before any navigation.
                        if (TextUtils.isEmpty(item.rtsp)) {
                            ToastUtils.show("未找到视频流地址")
                            return
                        }
                        if (!NetWorkUtils.isConnected(this@DeviceListActivity)) {
                            ToastUtils.show("网络未连接,请连接网络")
                            return
                        }
                        val ip = NetWorkUtils.getIPAddress(this@DeviceListActivity)
                        Log.e("TAG", "ip:" + ip);
                        if (!NetWorkUtils.isWifi(this@DeviceListActivity)) {
                            ToastUtils.show("查看视频请连接wifi")
                            return
                        }

                        // On a different subnet the dialog only warns the user; confirming still
                        // opens the player with the same name and url as the direct branch below.
                        if (!isSameIP(item.rtsp, ip)) {
                            TipDialog(this@DeviceListActivity).setContent("请确保设备与手机在同一网络中")
                                    .setConfirmListener(object : TipDialog.OnConfirmListener {
                                        override fun onConfirm(dialog: TipDialog) {
                                            dialog.dismiss()
                                            // The player title joins device_name and device_info
                                            // with a hyphen.
                                            ARouter.getInstance().build("/common/RTSPActivity").withString("name", "${item.device_name}-${item.device_info}").withString("url", item.rtsp).navigation()
                                        }

                                    })
                                    .show()
                        } else {
                            ARouter.getInstance().build("/common/RTSPActivity").withString("name", "${item.device_name}-${item.device_info}").withString("url", item.rtsp).navigation()
                        }
                    }

                })

                ClickUtil.click(holder.getView(R.id.iv_icon), object : ClickUtil.Click {
                    override fun click(view: View?) {
                        if (TextUtils.isEmpty(item.cover_img)) return
                        val list = ArrayList<String>()
                        list.add(item.cover_img)
                        val imgIntent = Intent(this@DeviceListActivity, AssImgPreviewActivity::class.java)
                        imgIntent.putStringArrayListExtra("imageInfo", list)
                        // The preview list holds exactly one image, so the start index is always
                        // 0.
                        imgIntent.putExtra("currentIndex", 0)
                        startActivity(imgIntent)
                        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
                    }

                })
            }

        }
        smartRefreshHelper = SmartRefreshHelper<DeviceListBean.DataBean>(this, adapter)
        smartRefreshHelper?.setDataSource(object : DataSource<DeviceListBean.DataBean>() {
            override fun loadData(page: Int): Flowable<List<DeviceListBean.DataBean>> {
                // The search box is read on every page load, so a refresh after editing the search
                // uses the new keyword.
                return mPresenter.getDeviceList(page, getText(et_search))
            }
        })

    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray).statusBarDarkFont(true, 0.8f)
                .init()
    }

    // Treats the phone and the stream host as one network when the first three dot-separated parts
    // of their addresses match as strings. It returns false when either address splits into fewer
    // than three parts.
    fun isSameIP(rtsp: String, ip: String?): Boolean {
        if (TextUtils.isEmpty(ip)) {
            return false
        }

        // TextUtils.isEmpty is also true for null, so ip is non-null past the check above.
        val items = ip!!.split(".")
        if (items.size < 3) return false

        var rtspIp = rtsp
        if (rtspIp.contains("rtsp://")) {
            rtspIp = rtspIp.split("rtsp://").get(1)
        }
        val rtspItems = rtspIp.split(".")
        if (rtspItems.size < 3) return false

        return items[0] == rtspItems[0] && items[1] == rtspItems[1] && items[2] == rtspItems[2]
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle; any post to device_list_refresh
        // reloads the list from the first page.
        LiveEventBus.get<Any>("device_list_refresh").observe(this, Observer {
            smartRefreshHelper?.refresh()
        })
        // Performs the initial load.
        smartRefreshHelper?.refresh()
    }

    override fun initEvent() {
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                smartRefreshHelper?.refresh()
                KeyboardUtil.hideSoftKeyboard(this)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        ClickUtil.click(tv_back, object : ClickUtil.Click {
            override fun click(view: View?) {
                finish()
            }

        })

        ClickUtil.click(add_device, object : ClickUtil.Click {
            override fun click(view: View?) {
                AddDeviceActivity.start(this@DeviceListActivity, true, DeviceListBean.DataBean())
            }

        })

        ClickUtil.click(scan_device, object : ClickUtil.Click {
            override fun click(view: View?) {
            }
        })
    }

    // Called by DeviceListPresenter after the server confirms a delete.
    fun deleteDeviceSuccess() {
        smartRefreshHelper?.refresh()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceListActivity::class.java))
        }
    }
}
