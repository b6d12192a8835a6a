/*
 * Shows the service agreement or the privacy policy as rich text, chosen by the "type" extra.
 * initData asks WebPresenter for the agreement content, and the presenter calls back
 * getContentSuccess with it.
 */
package com.telnono.common;

import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.telnono.common.base.BaseActivity;
import com.telnono.common.data.work.AgreementBean;
import com.zzhoujay.richtext.RichText;

public class WebActivity extends BaseActivity<WebPresenter> {


    @BindView(R2.id.text)
    TextView text;
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_web;
    }

    @Override
    public WebPresenter getPresenter() {
        return new WebPresenter();
    }

    @Override
    public void initView() {
        initBar();
        // type defaults to 0 when the extra is absent, and only 1 and 2 set a title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mToolBarLayout.mTextTitle.setText("服务协议");
        } else if (type == 2) {
            mToolBarLayout.mTextTitle.setText("隐私协议");
        }
    }

    private void initBar() {
        ImmersionBar.with(this).statusBarColor(R.color.common_bg_gray).
                statusBarDarkFont(true, 0.8f).init();
    }

    @Override
    public void initData() {
        mPresenter.getContent();
    }


    /**
     * Draws the HTML field that matches type into text. For any type other than 1 or 2, nothing is
     * rendered.
     */
    public void getContentSuccess(AgreementBean data) {
        if (type == 1) {
            RichText.fromHtml(data.getService_agreement()).into(text);
        } else if (type == 2) {
            RichText.fromHtml(data.getPrivacy_clause()).into(text);
        }
    }
}
