/*
 * Collects a shop name, mobile number, address, location and image, and sends them to
 * LoginCreateShopPresenter to create a shop. The image picker returns under request code 1001, and
 * its chosen file is uploaded through the presenter; uploadImgSuccess keeps the returned url for
 * the submit. The map screen returns under code 1006 and fills the address field and the lat and
 * lon fields. The url, lat and lon fields start empty and are sent as they are if the user never
 * picks an image or a place. createShopSuccess posts a login_success event, opens
 * CreateShopVerifyActivity and closes this screen.
 */
package com.wm.login

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.UploadResult
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.map.baidu.MapBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.EditUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.tbruyelle.rxpermissions2.RxPermissions

class LoginCreateShopActivity : BaseActivity<LoginCreateShopPresenter>() {
    /**
     * url holds the upload result used for the submit, and lat and lon hold the coordinates from
     * the map screen; all three stay empty strings until set.
     */
    private var url = ""
    private var lat = ""
    private var lon = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_login_create_shop
    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun getPresenter(): LoginCreateShopPresenter {
        return LoginCreateShopPresenter()
    }

    override fun initEvent() {
        ClickUtil.click(findViewById<ImageView>(R.id.iv_address), object : ClickUtil.Click {
            override fun click(view: View) {
                // Both location permissions must be granted before the map screen opens; if either
                // is refused, a toast is shown instead.
                RxPermissions(this@LoginCreateShopActivity)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe { it ->
                            if (it) {
                                // Started for a result with code 1006, so the chosen place comes
                                // back through onActivityResult.
                                ARouter.getInstance().build("/common/BaiDuMapActivity")
                                        .withString("latitude", "")
                                        .withString("Longitude", "")
                                        .navigation(this@LoginCreateShopActivity, 1006)
                            } else {
                                ToastUtils.show("请开启定位权限")
                            }
                        }
            }
        })
        // Each text field is paired with its own clear icon.
        EditUtil.toggleEditClear(findViewById<EditText>(R.id.et_shop_name), findViewById<ImageView>(R.id.iv_clear_shop_name))
        EditUtil.toggleEditClear(findViewById<EditText>(R.id.et_mobile), findViewById<ImageView>(R.id.iv_clear_mobile))
        ClickUtil.click(findViewById<ImageView>(R.id.iv_shop), object : ClickUtil.Click {
            override fun click(view: View) {
                selectImage(1001)
            }
        })
        ClickUtil.click(findViewById<Button>(R.id.btn_commit), object : ClickUtil.Click {
            override fun click(view: View) {
                // The checks run in the order name, mobile, address, and the first one for which
                // isEmptyShow returns true stops the submit.
                if (isEmptyShow(findViewById<EditText>(R.id.et_shop_name))) {
                    return
                }
                if (isEmptyShow(findViewById<EditText>(R.id.et_mobile))) {
                    return
                }
                if (isEmptyShow(findViewById<EditText>(R.id.et_address))) {
                    return
                }
                // The image url and coordinates are not checked, so they can still be empty
                // strings here.
                mPresenter.bossCreateShop(getText(findViewById<EditText>(R.id.et_shop_name)), getText(findViewById<EditText>(R.id.et_mobile)), getText(findViewById<EditText>(R.id.et_address)), url, lon, lat)
            }
        })
    }

    /**
     * Storage and camera must both be granted; if either is refused, nothing happens and no
     * message is shown.
     */
    private fun selectImage(requestCode: Int) {
        RxPermissions(this@LoginCreateShopActivity)
                .request(WRITE_EXTERNAL_STORAGE,
                        CAMERA)
                .subscribe {
                    if (it) {
                        // Compressed images are requested, and only the first selected item is
                        // read in onActivityResult.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .compress(true)
                                .isAndroidQTransform(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                .selectionMode(1)
                                .forResult(requestCode)
                    }
                }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored, as are request codes other than the image
        // code 1001 and the map code 1006.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // A null or empty selection uploads nothing and leaves url unchanged.
                    if (selectList != null && 0 < selectList.size) {
                        val media = selectList[0]
                        val path: String
                        // For a compressed image with the path "a/b.jpg", splitting on "." gives
                        // ["a/b", "jpg"]; "jpg" has no "0", so the compressed path is uploaded. An
                        // image that was not compressed uploads media.path.
                        path = if (media.isCompressed) {
                            val compressPath = media.compressPath
                            val split = compressPath.split(".")
                            // Use the original file when the compressed file's extension contains "0"
                            if (1 < split.size && split[split.size - 1].contains("0")) {
                                media.realPath
                            } else {
                                media.compressPath
                            }
                        } else {
                            media.path
                        }
                        mPresenter.uploadImg(path)
                    }
                }
                1006 -> {
                    // The intent, its extras and the bean extra must all be present; if any is
                    // missing, the address and coordinates stay as they were.
                    if (data != null) {
                        val bundle = data.extras
                        if (bundle != null) {
                            val bean = bundle.getSerializable("bean")
                            if (bean != null) {
                                bean as MapBean
                                // Coordinates are kept as strings and sent with the next submit,
                                // while the field shows the place name.
                                lat = bean.latitude.toString()
                                lon = bean.longitude.toString()

                                findViewById<EditText>(R.id.et_address).setText(bean.name)
                            }
                        }
                    }
                }
            }
        }

    }

    fun createShopSuccess() {
        // The event is posted before the verify screen starts and this screen finishes.
        LiveEventBus.get("login_success", Int::class.java).post(1)
        CreateShopVerifyActivity.start(this)
        finish()
    }

    /**
     * url, which is sent on submit, and visit_url, which is displayed, come from the same result;
     * null data keeps the previous url and image.
     */
    fun uploadImgSuccess(data: UploadResult?) {
        if (data != null) {
            url = data.url
            ImageLoader.getInstance().load(findViewById<ImageView>(R.id.iv_shop), R.mipmap.shop_add_icon, data.visit_url, ScreenUtil.dp2px(8f.toFloat()), true)
        }
    }

    companion object {
        /**
         * Starts the screen with no extras, so every field begins empty.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginCreateShopActivity::class.java))
        }
    }
}
