/*
 * Shows a document in a WebView by loading a bundled asset page and passing it the URL from the
 * intent. start puts the URL under the "url" extra, and initView configures the WebView before
 * loading the page, so the settings apply to the first load.
 */
package com.wm.project

import android.content.Context
import android.content.Intent
import android.webkit.WebView

import com.telnono.common.base.BaseActivity

class ProjectFilePreviewActivity : BaseActivity<ProjectFilePreviewPresenter>() {
    companion object {
        /**
         * Callers must use this key, because initView reads the same "url" extra.
         */
        fun start(context: Context, url : String) {
            val intent = Intent(context, ProjectFilePreviewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.project_activity_project_file_preview
    }

    override fun getPresenter(): ProjectFilePreviewPresenter {
        return ProjectFilePreviewPresenter()
    }

    override fun initView() {
        initWebView()
        // With no extras nothing loads. A missing key with extras present falls back to "" and
        // still loads the page with an empty query.
        intent?.extras?.getString("url", "")?.let {
            findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/pdf.html?$it")
        }
    }

    private fun initWebView() {
        val webSettings = findViewById<WebView>(R.id.webView).settings;
        // The asset page needs JavaScript to run, and universal access lets that file-origin
        // script read content from other origins.
        webSettings.javaScriptEnabled = true
        webSettings.allowUniversalAccessFromFileURLs = true
    }

    override fun initData() {
    }

}
