/*
 * Shows one notice in detail. It reads the notice id from the launching intent and asks the
 * presenter to load it, and the presenter calls back into getNoticeDetailSuccess to fill the
 * title, HTML content and time views. Other screens open it through start, which puts the id under
 * the same "id" key that initView reads.
 */
package com.wm.work.notice

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.GongGaoBean
import com.wm.work.R
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.work_activity_notice_detail.*

class NoticeDetailActivity : BaseActivity<NoticeDetailPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.work_activity_notice_detail
    }

    override fun getPresenter(): NoticeDetailPresenter {
        return NoticeDetailPresenter()
    }

    override fun initView() {
        initBar()
        val intent = intent
        if (null != intent) {
            val bundle = intent.extras
            if (null != bundle) {
                // A missing "id" extra yields -1, and that value is still sent to the presenter
                // without any check.
                val notice_id:Int = bundle.getInt("id", -1)
                mPresenter.getNoticeDetail(notice_id)
            }
        }
    }

    fun getNoticeDetailSuccess(result: GongGaoBean.DataBean?) {
        // A null result returns early and leaves every view as the layout defined it.
        if(result == null)return
        tv_title.text = result.title
        // The content is treated as HTML and rendered by RichText. When it is empty or null,
        // tv_content is not touched.
        if (!TextUtils.isEmpty(result.content)) {
            RichText.fromHtml(result.content).into(tv_content as TextView)
        }
        tv_time.text = result.created_at
    }

    override fun initData() {

    }

    private fun initBar() {
        ImmersionBar.with(this).statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()
    }

    companion object {
        /**
         * The extra key "id" must stay the same as the key read in initView.
         */
        fun start(context: Context, notice_id: Int) {
            val i = Intent(context, NoticeDetailActivity::class.java)
            i.putExtra("id", notice_id)
            context.startActivity(i)
        }
    }
}
