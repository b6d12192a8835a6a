package com.telnono.common.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnono.common.R
import com.telnono.common.base.BaseActivity
import com.telnono.common.base.BasePresenter

/**
 * A web page in a plain WebView: extras "url" (the page) and "type" (which caller opened it:
 * 2 player, 3 agreement, 4 feedback); the title bar shows the page's title.
 */
@Route(path = "/common/WebViewActivity")
class WebViewActivity : BaseActivity<BasePresenter<*>>() {
    lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.common_activity_web_view

    override fun getPresenter(): BasePresenter<*>? = null

    override fun initView() {
        webView = findViewById(R.id.common_web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                mToolBarLayout?.mTextTitle?.text = title
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: return)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
