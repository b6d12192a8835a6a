/*
 * Collects a device's details and either creates a new device or saves changes to an existing one,
 * with AddDevicePresenter doing the network calls and calling back into this screen. start() puts
 * the mode flag and a device bean into the intent, and initView reads them, pre-filling the form
 * only in edit mode. The shop picker, image picker and scanner each fill one piece of shared state
 * (shop_id, img, et_ns) through asynchronous callbacks. Submitting validates the fields, then
 * calls add or update, and success posts a list-refresh event and closes the screen.
 */
package com.wm.work.device

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.ScanActivity
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.UploadResult
import com.telnono.common.data.work.device.DeviceListBean.DataBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.work.R

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.work_activity_add_device.*

class AddDeviceActivity : BaseActivity<AddDevicePresenter>() {

    // Chooses addDevice or updateDevice on submit; it stays true unless the launching extras carry
    // false.
    private var isAdd = true
    // Replaced by the id of the shop picked in the dialog, or by the bean's shop id in edit mode,
    // which is null when the bean has no shop.
    private var shop_id: Int? = -1
    // Holds the upload's url (not its visit_url) or the bean's cover_img, and is sent unchanged,
    // so it stays empty if no image was chosen when adding.
    private var img = ""
    // The two request codes let onActivityResult tell a gallery result from a scan result.
    private val SELECT_1 = 1001
    val SCAN_CODE = 1002
    // Set only by initInfo, so updateDevice gets the edited device's id, while adds leave it
    // empty.
    private var id_2 = ""

    companion object {
        /**
         * The bean is always stored but is only read back when isAdd is false, so add callers can
         * pass any placeholder bean.
         */
        fun start(context: Context, isAdd: Boolean, bean: DataBean) {
            var intent = Intent(context, AddDeviceActivity::class.java)
            intent.putExtra("isAdd", isAdd)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_activity_add_device
    }

    override fun getPresenter(): AddDevicePresenter {
        return AddDevicePresenter()
    }

    override fun initData() {
    }

    override fun initView() {
        initBar()
        // With no extras the mode stays add and the title and button keep their layout text.
        intent?.let { intent ->
            intent.extras?.let { bundle ->
                isAdd = bundle.getBoolean("isAdd", true)
                if (!isAdd) {
                    (bundle.getSerializable("bean") as DataBean?)?.let { bean ->
                        initInfo(bean)
                    }
                    mToolBarLayout.mTextTitle.text = "编辑设备"
                    add_btn.text = "保存"
                } else {
                    mToolBarLayout.mTextTitle.text = "添加设备"
                    add_btn.text = "添加"
                }
            }
        }
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()
    }

    // The fields map across names: device_info fills et_name, device_name fills et_number and
    // device_id fills et_ns, matching the argument order used on submit.
    private fun initInfo(bean: DataBean) {
        id_2 = bean.id
        et_name.setText(bean.device_info)
        et_number.setText(bean.device_name)
        et_ns.setText(bean.device_id)
        tv_shop.setText(bean.shop?.shop_name)
        shop_id = bean.shop?.id
        ImageLoader.getInstance().load(iv_img, R.mipmap.device_default_icon, bean.cover_img, ScreenUtil.dp2px(8f), true)
        img = bean.cover_img
    }

    override fun initEvent() {
        ClickUtil.click(add_btn, object : ClickUtil.Click {
            override fun click(view: View) {
                if (check()) {
                    if (isAdd) {
                        // The !! throws if shop_id became null, which can happen when an edited
                        // bean had no shop and none was picked.
                        mPresenter.addDevice(shop_id!!, getText(et_name), getText(et_number), getText(et_ns), img)
                    } else {
                        mPresenter.updateDevice(id_2, shop_id!!, getText(et_name), getText(et_number), getText(et_ns), img)
                    }
                }
            }
        })
        ClickUtil.click(iv_img, object : ClickUtil.Click {
            override fun click(view: View) {
                selectImage(SELECT_1)
            }
        })
        // The shop list is fetched again on every tap, and the dialog opens only from
        // getShopListSuccess.
        ClickUtil.click(tv_shop, object : ClickUtil.Click {
            override fun click(view: View) {
                mPresenter.getShopList()
            }
        })
        ClickUtil.click(scan_device, object : ClickUtil.Click {
            override fun click(view: View) {
                // The scanner opens only if camera permission is granted; a denial does nothing.
                RxPermissions(this@AddDeviceActivity)
                        .request("android.permission.CAMERA")
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(aBoolean: Boolean) {//接收请求是否成功
                                if (aBoolean) {
                                    val intent = Intent(this@AddDeviceActivity, ScanActivity::class.java)
                                    startActivityForResult(intent, SCAN_CODE)
                                }
                            }
                        })
            }
        })
    }

    // Fields are checked in form order and the check stops at the first one isEmptyShow reports;
    // the image is not checked.
    private fun check(): Boolean {
        if (isEmptyShow(et_name)) {
            return false
        }
        if (isEmptyShow(et_number)) {
            return false
        }
        if (isEmptyShow(et_ns)) {
            return false
        }
        if (isEmptyShow(tv_shop)) {
            return false
        }
        return true
    }

    //选择相册
    private fun selectImage(requestCode: Int) {
        // RxPermissions emits true only when both permissions are granted, so the gallery opens
        // only then.
        RxPermissions(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE"
                        , "android.permission.CAMERA")
                .subscribe {
                    if (it) {
                        // Single-selection, compressed gallery pick; the result comes back through
                        // onActivityResult with the same request code.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .compress(true)
                                .isAndroidQTransform(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()).selectionMode(PictureConfig.SINGLE)
                                .forResult(requestCode)
                    }
                }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results from both the gallery and the scanner are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_1) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.size > 0) {
                    val media = selectList[0]
                    val path: String
                    // For a compressed file the real path is used when the last dot segment
                    // contains a 0: "x.jpg" keeps the compressed path, "x.0" falls back to
                    // getRealPath.
                    if (media.isCompressed) {
                        val l = media.getCompressPath().split(".")
                        path = if (l.size > 1 && l[l.size - 1].contains("0")) {
                            media.getRealPath()
                        } else media.getCompressPath()
                    } else {
                        path = media.getPath()
                    }
                    // img changes only if the upload succeeds, in uploadImgSuccess.
                    mPresenter.uploadImg(path)
                }
            } else if (requestCode == SCAN_CODE) {
                // The scanned text replaces the serial field on a single line, with the cursor
                // moved to its end.
                val address = data!!.getStringExtra("result")
                Log.e("TAG", "address:$address")
                et_ns.setText(address)
                et_ns.setLines(1)
                et_ns.setSelection(address.length)
            }
        }
    }

    // Called after both add and update; listeners of "device_list_refresh" reload before this
    // screen finishes.
    fun addSuccess() {
        LiveEventBus.get<Any>("device_list_refresh")
                .post(1)
        finish()
    }

    fun getShopListSuccess(data: List<ShopBean>?) {
        // A null list and an empty list are treated the same: a toast and no dialog.
        if (data == null || data.isEmpty()) {
            ToastUtils.show("获取店铺列表失败")
            return
        }
        // Names and ids are built in the same order, so the dialog's position indexes the matching
        // id.
        var show_data = arrayListOf<String>()
        var show_id = arrayListOf<Int>()
        data.forEach {
            show_data.add(it.shop_name)
            show_id.add(it.id)
        }
        SelectStringDialog(this, show_data, object : SelectStringDialog.OnSelectListener {
            override fun onSelect(dialog: SelectStringDialog, position: Int, text: String?) {
                dialog.dismiss()
                shop_id = show_id[position]
                tv_shop.setText(text)
            }
        }).show()
    }

    // The stored url is what gets submitted, while visit_url is only displayed; null data keeps
    // the previous image.
    fun uploadImgSuccess(data: UploadResult?) {
        data?.let {
            img = it.url
            ImageLoader.getInstance().load(iv_img, R.mipmap.device_default_icon, data.visit_url, ScreenUtil.dp2px(8f), true)
        }
    }

}
