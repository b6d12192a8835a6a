/*
 * Shows QR codes for the iOS and Android download links. initData asks AppDownLoadShowPresenter
 * for the links, and getUrlSuccess turns each link into a QR bitmap that Glide loads into its
 * image view. A null result leaves both views untouched.
 */
package com.wm.work.about

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.AppDownUrlBean
import com.telnono.common.utils.QRCodeUtil
import com.telnono.common.utils.ScreenUtil
import com.wm.work.R

class AppDownLoadShowActivity : BaseActivity<AppDownLoadShowPresenter>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppDownLoadShowActivity::class.java))
        }
    }

    override fun getLayoutId(): Int =
            R.layout.work_activity_app_down_load_show

    override fun getPresenter(): AppDownLoadShowPresenter =
            AppDownLoadShowPresenter()

    override fun initView() {
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    override fun initData() {
        mPresenter.getAppDownUrl()
    }

    fun getUrlSuccess(data: AppDownUrlBean?) {
        if (data != null) {
            // The two codes are generated separately, so one can fail and show its toast while the
            // other still appears.
            createImg(data.url_ios,findViewById<ImageView>(R.id.ios_icon))
            createImg(data.url_android,findViewById<ImageView>(R.id.android_icon))
        }
    }

    private fun createImg(url:String,imageView: ImageView){
        // The code is drawn 75 dp wide, converted to pixels for the device's density.
        QRCodeUtil.createImage(url, ScreenUtil.dp2px(75f),object : QRCodeUtil.OnEncodeQRCodeCallback {
            override fun onAnalyzeSuccess(bitmap: Bitmap?) {
                // A null bitmap counts as neither success nor failure, so no image is loaded and
                // no toast is shown.
                if (bitmap != null) {
                    Glide.with(this@AppDownLoadShowActivity).load(bitmap).into(imageView)
                }
            }

            override fun onAnalyzeFailed() {
                ToastUtils.show("生成二维码失败")
            }
        })
    }
}
