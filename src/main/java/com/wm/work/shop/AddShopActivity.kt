/*
 * Collects the fields for a new shop, validates them and hands them to AddShopPresenter, which
 * calls back createShopSuccess or uploadImgSuccess. The cover image is picked through
 * PictureSelector and uploaded at once, and only the returned url is kept and sent on submit. The
 * location comes from a map screen opened for result, which fills lat, lon and the address field.
 * Both pickers share onActivityResult and are told apart by request codes 1001 and 1006.
 */
package com.wm.work.shop

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.UploadResult
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.map.baidu.MapBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.EditUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.work.R

import kotlinx.android.synthetic.main.work_activity_add_shop.*

@Route(path = "/work/AddShopActivity")
class AddShopActivity: BaseActivity<AddShopPresenter>() {

    override fun getLayoutId() = R.layout.work_activity_add_shop

    override fun getPresenter() = AddShopPresenter()

    // Read from the "from" extra; true shows the create title, while false or missing shows the
    // add title.
    private var from: Boolean = false

    override fun initView() {
        initBar()
        // When the activity is started with no extras, as start() does, this block is skipped and
        // the title keeps its layout text.
        intent?.extras?.also {
            from = it.getBoolean("from", false)
            mToolBarLayout.mTextTitle.text = if (from) "创建店铺" else "添加店铺"
        }
    }

    private fun initBar(){
        ImmersionBar.with(this).statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f).init()
    }

    override fun initEvent() {

        ClickUtil.click(etPwdShow) { EditUtil.togglePs(et_pwd, etPwdShow) }
        ClickUtil.click(iv_shop) { selectImage(1001) }
        // Clearing empties url, so a later submit stops at the image check, and resets the preview
        // to the placeholder with 8dp corners.
        ClickUtil.click(iv_clear) {
            url = ""
            ImageLoader.getInstance()
                .load(iv_shop, R.mipmap.shop_add_icon, ScreenUtil.dp2px(8f))
        }
        // Location permission is requested on each tap, and the map screen opens only when the
        // request reports true, with empty coordinates as its start.
        ClickUtil.click(iv_address) {
            RxPermissions(this)
                .request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe {
                    if (it){
                        // Request code 1006 routes the picked place back to onActivityResult.
                        ARouter.getInstance().build("/common/BaiDuMapActivity")
                            .withString("latitude", "")
                            .withString("Longitude", "")
                            .navigation(this@AddShopActivity, 1006)

                    }else{
                        ToastUtils.show("请开启定位权限")
                    }

                }
        }
        ClickUtil.click(btn_submit) {
            KeyboardUtil.hideSoftKeyboard(this@AddShopActivity)

            // The checks run in form order and stop at the first failure.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("请上传店铺图片")
                return@click
            }
            if (isEmptyShow(et_shop_name)) return@click
            if (isEmptyShow(et_mobile)) return@click
            if (isEmptyShow(et_shop_account)) return@click
            if (isEmptyShow(et_pwd)) return@click
            // This runs after the empty check, so a 1 to 5 character password reaches here; for
            // example "abc12" has length 5 and is rejected.
            if (getText(et_pwd).length < 6) {
                ToastUtils.show("请输入至少6位密码")
                return@click
            }
            if (isEmptyShow(et_address)) return@click


            // lat and lon are still empty strings if no place was picked from the map, since the
            // address check only looks at the text field.
            mPresenter.createShop(
                getText(et_shop_account),
                getText(et_mobile),
                getText(et_pwd),
                getText(et_shop_name),
                url,
                getText(et_address),
                lat,
                lon
            )
        }
    }

    // Opens the gallery for a compressed image once storage and camera permission are granted; if
    // they are refused, nothing happens. requestCode comes back in onActivityResult.
    private fun selectImage(requestCode: Int) {
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe {
            if (it) {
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

    override fun initData() {
    }

    private var lat = ""
    private var lon = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            if (requestCode == 1001) {
                val result: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                if (result != null && result.size > 0) {
                    val firstFile = result[0]
                    // The last dot-separated part of the compressed path is checked for the digit
                    // 0: "/a/b.jpg" gives "jpg", so compressPath is uploaded, while a last part
                    // holding a 0 switches to realPath. Uncompressed picks use path.
                    val imgPath = if (firstFile.isCompressed) {
                        val str = firstFile.compressPath.split(".")
                        if (str.size > 1 && str[str.size - 1].contains("0")) firstFile.realPath else firstFile.compressPath
                    } else {
                        firstFile.path
                    }
                    mPresenter.uploadImg(imgPath)
                }
            }else if (requestCode == 1006){
                data?.also {
                    val bundle = it.extras
                    if (bundle != null) {
                        // A missing "bean" extra gives null and leaves lat, lon and the address as
                        // they were.
                        val bean = bundle.getSerializable("bean") as MapBean?
                        if (bean != null) {
                            lat = bean.latitude.toString()
                            lon = bean.longitude.toString()
                            et_address.setText(bean.name)
                        }
                    }
                }
            }
        }

    }

    // Posts 1 on the "shop_list_refresh" channel so list screens reload, refreshes the user view
    // model, then closes this screen.
    fun createShopSuccess() {
        LiveEventBus.get("shop_list_refresh", Int::class.java).post(1)
        userViewModel.update()

        finish()
    }

    // 图片地址
    private var url: String = ""

    // Stores the server url for submission but shows visit_url in the preview; a null result
    // leaves url, the preview and the clear button unchanged.
    fun uploadImgSuccess(data: UploadResult?) {
        data?.also {
            url = it.url
            iv_clear.visibility = View.VISIBLE
            ImageLoader.getInstance()
                .load(iv_shop, R.mipmap.shop_add_icon, it.visit_url, ScreenUtil.dp2px(8f), true)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddShopActivity::class.java))
        }
    }
}
