/*
 * Shows the about screen: a title made of the app name plus a fixed version label, rows that open
 * web pages through the router, a version check, and a link to the download QR page. The version
 * row asks AboutUsPresenter to fetch update info. The presenter then calls back getVersionSuccess,
 * which shows either an update dialog or a toast.
 */
package com.wm.work.about

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.allen.library.SuperTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.telnono.common.App
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.mine.UpdateVersionBean
import com.telnono.common.dialog.VersionUpdateDialog
import com.telnono.common.utils.APKVersionCodeUtils
import com.telnono.common.utils.ClickUtil
import com.wm.work.R

/**
 * Registered with ARouter under this path, and can also be started directly through start.
 */
@Route(path = "/work/AboutUsActivity")
class AboutUsActivity : BaseActivity<AboutUsPresenter>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun getLayoutId(): Int =
            R.layout.work_activity_about_us

    /**
     * Every call of getPresenter creates a new AboutUsPresenter.
     */
    override fun getPresenter(): AboutUsPresenter =
            AboutUsPresenter()

    override fun initView() {
        initBar();
        // The suffix test compares two fixed strings, so it is always false. The title is
        // therefore the app name, a space and 1.4.2, with no beta mark.
        var titleFrom = App.INSTANCE.getString(R.string.app_name)+" " + "1.4.2" + if ("0" == "1") {
            " beta"
        } else {
            ""
        }
        findViewById<TextView>(R.id.tv_title).text = titleFrom
    }

    /**
     * The service, privacy and feedback rows all open the same WebViewActivity route with a url
     * and a type. The two text pages use type 3 and feedback uses type 4.
     */
    override fun initEvent() {
        ClickUtil.click(
            findViewById<SuperTextView>(R.id.stv_service),
            ClickUtil.Click {
                ARouter
                    .getInstance()
                    .build("/common/WebViewActivity")
                    .withString("url", "http://portal.example/#/pages/richText/servise")
                    .withInt("type", 3)
                    .navigation()
            })

        ClickUtil.click(
            findViewById<SuperTextView>(R.id.stv_secret),
            ClickUtil.Click {
                ARouter
                    .getInstance()
                    .build("/common/WebViewActivity")
                    .withString("url", "http://portal.example/#/pages/richText/privacy")
                    .withInt("type", 3)
                    .navigation()
            })

        ClickUtil.click(
            findViewById<SuperTextView>(R.id.stv_agree),
            ClickUtil.Click {
                ARouter
                    .getInstance()
                    .build("/common/WebViewActivity")
                    .withString("url", "http://portal.example/#/pages/feedback/feedback")
                    .withInt("type", 4)
                    .navigation()
            })

        ClickUtil.click(
            findViewById<SuperTextView>(R.id.stv_version),
            object :ClickUtil.Click{
                override fun click(view: View?) {
                    // The result does not come back from this call; it arrives later in
                    // getVersionSuccess.
                    mPresenter.updateVersion()
                }
            })

        ClickUtil.click(
            findViewById<SuperTextView>(R.id.stv_app_download),
            object :ClickUtil.Click{
                override fun click(view: View?) {
                    AppDownLoadShowActivity.start(this@AboutUsActivity)
                }
            })
    }

    override fun initData() {
    }



    /**
     * Sets a gray status bar with dark status text.
     */
    private fun initBar(){
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    /**
     * A null result and a server version that is not newer both end in the same up-to-date toast.
     * VersionUpdateDialog opens only when compareVersion returns a positive value for the server
     * version against the installed version name.
     */
    fun getVersionSuccess(data: UpdateVersionBean?) {
        if (data == null){
            ToastUtils.show("当前版本是最新的")
            return
        }
        if(APKVersionCodeUtils.compareVersion(data.version,
                APKVersionCodeUtils.getVerName(this)) > 0){
            VersionUpdateDialog(this,data).show()
        }else{
            ToastUtils.show("当前版本是最新的")
        }
    }
}
