/*
 * Hosts a web page in an AgentWeb view and bridges it to native code in both directions. initView
 * reads the url and type extras that start puts in the intent, loads the page, and registers
 * AndroidInterface so page script can open the scanner, restyle the status bar, show or hide the
 * toolbar, or close the screen. Native code calls into the page twice: getConfig after each
 * same-origin page finishes loading, and getCustomerID when a scan started by openScan returns
 * with request code 1002. Both onBack and the toolbar's left button step through web history
 * before closing.
 */
package com.wm.work.web

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.gyf.barlibrary.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.telnono.common.base.BaseActivity
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.ToolBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telnono.common.scanIcon.ScanIcon2Activity
import com.wm.work.R

@Route(path = "/work/CustomerWebActivity")
class CustomerWebActivity : BaseActivity<CustomerWebPresenter>(), BaseActivity.OnBackClick {

    /**
     * Null until initView builds it; onPause and onResume use it with !!, so they rely on initView
     * having run first.
     */
    private var mAgentWeb: AgentWeb? = null
    /**
     * Page opened at startup, or empty when the extra is missing; isOpenedOrigin compares every
     * finished page against it.
     */
    private var url: String = ""
    private var type: Int = 0


    override fun getLayoutId(): Int {
        return R.layout.work_activity_customer_web
    }


    override fun initView() {
        intent?.extras?.apply {
            url = getString("url", "")
            type = getInt("type", 0)
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById<LinearLayout>(R.id.linearLayout),
                        LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Hand pages from the opened url's origin their base url, token and shop id
                        if (isOpenedOrigin(url)) {
                            // Values come from SpUtil with fallbacks: the base url defaults to
                            // BaseHttpConfig.BASE_URL, the token to an empty string, and a missing
                            // shop id of -1 is sent as the string "-1".
                            mAgentWeb?.jsAccessEntrace?.quickCallJs("getConfig", SpUtil.getString("base_url", BaseHttpConfig.BASE_URL),
                                    SpUtil.getString("Authorization", ""), SpUtil.getInt("shop_id", -1).toString())
                        }
                    }
                })
                .setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        // Mirrors each page's title into the toolbar, so the header follows
                        // navigation inside the web view.
                        mToolBarLayout.mTextTitle.text = title
                        Log.e("TAG", "title:" + title)
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url)
        // Exposes AndroidInterface to page script under the name android, so the page calls, for
        // example, window.android.openScan(...).
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", AndroidInterface(mAgentWeb, this, mToolBarLayout))
        setOnBackClick(this)


    }

    private fun isOpenedOrigin(pageUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty() || url.isEmpty()) return false
        val opened = Uri.parse(url)
        val page = Uri.parse(pageUrl)
        return opened.scheme.equals(page.scheme, true)
                && opened.host.equals(page.host, true)
                && opened.port == page.port
    }

    override fun onBack() {
        // Steps back through web history first; only when there is none is the handler set in
        // initView removed and the screen closed.
        if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) mAgentWeb?.back() else {
            removeBackClick()
            finish()
        }
    }

    override fun initEvent() {
        // Same logic as onBack, applied to the toolbar's left button.
        ClickUtil.click(mToolBarLayout.mLeftButton, object : ClickUtil.Click {
            override fun click(view: View) {
                if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) mAgentWeb?.back() else {
                    removeBackClick()
                    finish()
                }


            }

        })
    }

    override fun initData() {
    }

    override fun onPause() {
        // Forwards the pause to the web view so the page is paused along with the activity.
        mAgentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    override fun getPresenter(): CustomerWebPresenter {
        return CustomerWebPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results reach the page; a cancelled scan sends nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of the scan started from openScan
                1002 -> {
                    data?.extras?.let {
                        // If customer_id is absent, null is passed to the page's getCustomerID.
                        mAgentWeb?.jsAccessEntrace?.quickCallJs("getCustomerID", it.getString("customer_id"))
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Puts the url and type extras that initView reads back.
         */
        fun start(context: Context, url: String, type: Int) {
            context.startActivity(Intent(context, CustomerWebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("type", type)
            })
        }
    }

    class AndroidInterface(private val mAgentWeb: AgentWeb?, val activity: FragmentActivity, private val toolBarLayout: ToolBarLayout) {
        private val TAG = "AndroidInterface"

        @JavascriptInterface
        fun openScan(data: String) {
            Log.e("TAG", data)
            activity.runOnUiThread {
                // The scanner opens only if every requested permission is granted, and its result
                // returns to onActivityResult under request code 1002; the data argument is only
                // logged.
                RxPermissions(activity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { aBoolean ->
                            if (aBoolean) {
                                val intent = Intent(activity, ScanIcon2Activity::class.java)
                                intent.putExtra("type", 2);
                                activity.startActivityForResult(intent, 1002)
                                activity.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);

                            }
                        }
            }
        }

        @JavascriptInterface
        fun goBack() {
            activity.runOnUiThread {
                // Closes the screen directly, skipping the web history that onBack would walk
                // first.
                activity.finish()
            }

        }

        @JavascriptInterface
        fun changeBar(color: String, isDark: Boolean) {
            Log.e("TAG", "color" + color + "isDark:" + isDark)
            activity.runOnUiThread {
                // isDark describes the bar colour, so the font is made dark only when the bar is
                // not: isDark=true gives light text.
                ImmersionBar.with(activity)
                        .statusBarColor(color)
                        .statusBarDarkFont(!isDark, 0.8f)
                        .init()

            }
        }

        @JavascriptInterface
        fun showNiv() {
            activity.runOnUiThread {
                toolBarLayout.visibility = View.VISIBLE
            }
        }

        @JavascriptInterface
        fun hiddenNiv() {
            activity.runOnUiThread {
                // GONE rather than INVISIBLE, so the web content takes over the toolbar's space.
                toolBarLayout.visibility = View.GONE
            }
        }
    }
}
