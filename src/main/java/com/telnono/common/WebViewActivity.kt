package com.telnono.common

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnono.common.base.BaseActivity
import com.telnono.common.base.BasePresenter

/**
 * Shows the web page of the extra "url" (type 2 player, 3 agreement texts, 4 feedback), with the
 * page's title in the title bar.
 */
@Route(path = "/common/WebViewActivity")
class WebViewActivity : BaseActivity<BasePresenter<WebViewActivity>>() {

    override fun getLayoutId(): Int = R.layout.common_activity_web_view

    override fun getPresenter(): BasePresenter<WebViewActivity> = BasePresenter()

    override fun initView() {
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                mToolBarLayout?.mTextTitle?.text = title
            }
        }
    }

    override fun initData() {
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra("url") ?: return)
    }
}
