/*
 * Shows the signed-in user's profile and starts edits from it. initEvent observes userViewModel's
 * user to fill in the face image, avatar, name, phone and email. It also wires click handlers that
 * ask for runtime permissions before opening the face screen, the map or the image picker. A
 * picked image goes to UserInfoPresenter.uploadImg, which calls uploadImgSuccess; that saves the
 * new avatar url through updateUserInfo, whose success calls updateUserInfoSuccess to refresh
 * userViewModel. A map pick stores lat and lon for the next map launch and shows the place name.
 */
package com.wm.work.user

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.allen.library.SuperTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.UploadResult
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.map.baidu.MapBean
import com.telnono.common.preview.AssImgPreviewActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.work.R
import io.reactivex.functions.Consumer

@Route(path = "/work/UserInfoActivity")
class UserInfoActivity : BaseActivity<UserInfoPresenter>() {


    companion object {
        /**
         * Sends a plain intent with no extras. The route path on the class is another way to reach
         * this screen.
         */
        fun start(context: Context) {
            val starter = Intent(context, UserInfoActivity::class.java)
            context.startActivity(starter)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.work_activity_user_info
    }

    override fun getPresenter(): UserInfoPresenter {
        return UserInfoPresenter()
    }

    override fun initView() {

    }

    override fun initData() {
    }

    /**
     * Holds the last face image URL from the observed user. It stays empty until a non-null user
     * arrives, and while empty the face preview click does nothing.
     */
    private var face: String = ""
    override fun initEvent() {
        // The observer runs for each user value delivered while this activity is active, and null
        // values are skipped.
        userViewModel.getUser().observe(this, Observer {
            it?.run {
                // The qualified assignment is needed because inside run 'this' is the user object,
                // whose face field shadows the activity's.
                this@UserInfoActivity.face = this.face
                ImageLoader.getInstance()
                        .load(findViewById<ImageView>(R.id.iv_face), R.mipmap.common_user_icon_default
                                , this.face, ScreenUtil.dp2px(8f))

                ImageLoader.getInstance()
                        .load(findViewById<ImageView>(R.id.iv_icon), R.mipmap.common_user_icon_default
                                , this.avatar, ScreenUtil.dp2px(8f))
                // Falls back to name when real_name is null or empty, since TextUtils.isEmpty is
                // true for both.
                findViewById<SuperTextView>(R.id.stv_nickname).setRightString(
                        if (TextUtils.isEmpty(this.real_name)) this.name else this.real_name)

                // An empty mobile, and an empty email below, show a fixed placeholder text
                // instead.
                findViewById<SuperTextView>(R.id.stv_mobile).setRightString(
                        if (TextUtils.isEmpty(this.mobile)) "未绑定" else this.mobile)

                findViewById<SuperTextView>(R.id.stv_email).setRightString(
                        if (TextUtils.isEmpty(this.email)) "未绑定" else this.email)
            }
        })
        ClickUtil.click(findViewById(R.id.face_layout), object : ClickUtil.Click {
            override fun click(view: View) {
                // RxPermissions emits true only when both camera and storage are granted;
                // otherwise a toast says the camera permission is needed.
                val rxPermissions = RxPermissions(this@UserInfoActivity)
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(Consumer { aBoolean ->
                            if (aBoolean) {
                                UserIconActivity.start(this@UserInfoActivity)
                            } else {
                                ToastUtils.show("录入人脸需要拍照权限")
                            }
                        })
            }
        })
        ClickUtil.click(findViewById(R.id.iv_face),object : ClickUtil.Click{
            override fun click(view: View) {
                // With no face URL there is nothing to preview.
                if(TextUtils.isEmpty(face)) return
                val imgList = java.util.ArrayList<String>()
                imgList.add(face)
                val intents = Intent(this@UserInfoActivity,
                        AssImgPreviewActivity::class.java)
                // The single image is passed under the key imageInfo, with currentIndex 0 pointing
                // at it.
                intents.putStringArrayListExtra("imageInfo", imgList)
                intents.putExtra("currentIndex", 0)
                startActivity(intents)
                // Called right after startActivity so the fade applies to this transition.
                overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
            }
        })
        //修改昵称
        ClickUtil.click(findViewById(R.id.stv_nickname), object : ClickUtil.Click {
            override fun click(view: View) {
                // Each profile row passes its own integer to ModifyUserInfoActivity.start; the
                // codes used here are 1, 2, 4, 5, 6 and 7.
                ModifyUserInfoActivity.start(this@UserInfoActivity, 1)
            }
        })
        //修改电话
        ClickUtil.click(findViewById(R.id.stv_mobile), object : ClickUtil.Click {
            override fun click(view: View) {
                ModifyUserInfoActivity.start(this@UserInfoActivity, 2)
            }
        })
        //修改邮箱
        ClickUtil.click(findViewById(R.id.stv_email), object : ClickUtil.Click {
            override fun click(view: View) {
                ModifyUserInfoActivity.start(this@UserInfoActivity, 4)
            }
        })
        //选择性别
        ClickUtil.click(findViewById(R.id.stv_sex), object : ClickUtil.Click {
            override fun click(view: View) {
                ModifyUserInfoActivity.start(this@UserInfoActivity, 5)
            }
        })
        //选择生日
        ClickUtil.click(findViewById(R.id.stv_birth), object : ClickUtil.Click {
            override fun click(view: View) {
                ModifyUserInfoActivity.start(this@UserInfoActivity, 6)
            }
        })
        //选择地址
        ClickUtil.click(findViewById(R.id.stv_address), object : ClickUtil.Click {
            override fun click(view: View) {
                ModifyUserInfoActivity.start(this@UserInfoActivity, 7)
            }
        })
        //打开百度地图
        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_address).rightIconIV, object : ClickUtil.Click {
            override fun click(view: View) {
                // Opens the map only when both coarse and fine location are granted.
                val rxPermissions = RxPermissions(this@UserInfoActivity)
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(Consumer { aBoolean ->
                            if (aBoolean) {
                                // Starts the map for a result with request code 1006, which
                                // onActivityResult matches. lat and lon are empty strings until an
                                // earlier map pick sets them.
                                ARouter.getInstance().build("/common/BaiDuMapActivity")
                                        .withString("latitude", lat)
                                        .withString("Longitude", lon)
                                        .navigation(this@UserInfoActivity, 1006)
                            } else {
                                ToastUtils.show("请开启定位权限")
                            }
                        })
            }
        })
        //上传头像
        ClickUtil.click(findViewById(R.id.iv_icon), object : ClickUtil.Click {
            override fun click(view: View) {
                val rxPermissions = RxPermissions(this@UserInfoActivity)
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(Consumer { aBoolean ->
                            if (aBoolean) {
                                // Opens a gallery of images only, single selection, with
                                // compression on; the result comes back under request code 1001.
                                PictureSelector.create(this@UserInfoActivity)
                                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .compress(true)
                                        .isAndroidQTransform(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                        .selectionMode(1)
                                        .forResult(1001)
                            } else {
                                ToastUtils.show("请开启照相权限")
                            }
                        })
            }
        })
    }

    /**
     * Coordinates of the last map pick, kept as strings and passed to the next map launch.
     */
    internal var lat = ""
    internal var lon = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // Only the first item is used, matching selectionMode(1).
                val images = PictureSelector.obtainMultipleResult(data)
                if (images != null && images.size > 0) {
                    val media = images[0]
                    var path: String
                    if (media.isCompressed) {
                        val compress = media.compressPath
                        val strs = compress.split(".")
                        // The compressed path's extension is the text after its last dot. If that
                        // text contains the digit 0, realPath is uploaded instead: 'x.jpg' uploads
                        // the compressed file, while 'x.10' uploads realPath.
                        if (strs.size > 1 && strs[strs.size - 1].contains("0")) {
                            path = media.realPath
                        } else {
                            path = media.compressPath
                        }
                    } else {
                        // Without compression, the picker's plain path is uploaded.
                        path = media.path
                    }
                    mPresenter.uploadImg(path)
                }
            } else if (requestCode == 1006) {
                // A missing intent, missing extras or a missing bean each end handling silently.
                if (data == null) return
                val bundle = data.extras ?: return
                // The cast throws if the bean entry holds some other type.
                val bean:MapBean = (bundle.getSerializable("bean") ?: return) as MapBean
                lat = bean.latitude.toString()
                lon = bean.longitude.toString()
                val  address= bean.name
                findViewById<SuperTextView>(R.id.stv_address).setRightString(address)
            }
        }
    }

    /**
     * The presenter calls this after an upload, and null data leaves the avatar unchanged.
     * visit_url is what gets displayed, while url is what gets saved on the profile.
     */
    fun uploadImgSuccess(data: UploadResult?) {
        data ?: return
        ImageLoader.getInstance()
                .load(findViewById<ImageView>(R.id.iv_icon), R.mipmap.shop_add_icon
                        , data.visit_url, ScreenUtil.dp2px(8f), true)
        val icon = data.url
        // Only the avatar argument carries a value; mobile, wechat, real_name and email are sent
        // as empty strings.
        mPresenter.updateUserInfo("", "", "", "", icon)
    }

    fun updateUserInfoSuccess() {
        // Asks userViewModel to refresh the user, and any new value it posts reaches the observer
        // set in initEvent.
        userViewModel.update()
    }


}
