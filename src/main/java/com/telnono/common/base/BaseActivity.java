package com.telnono.common.base;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.hjq.toast.ToastUtils;
import com.telnono.common.AppManager;
import com.telnono.common.R;
import com.telnono.common.helper.SmartRefreshHelper;
import com.telnono.common.user.respositroy.UserRepository;
import com.telnono.common.view.ToolBarLayout;

import butterknife.ButterKnife;

/**
 * A screen with its presenter. onCreate sets the layout, binds the views, finds the title bar
 * (id common_toolbar, null when the layout has none) and then calls initView, initData and
 * initEvent in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    /** The pull-to-refresh layout that wrapRefresh put around a view; null until then. */
    protected SmartRefreshLayout mRefreshLayout;
    protected ToolBarLayout mToolBarLayout;
    /** The signed-in user (getUser(), update(), clear()). */
    protected UserRepository userViewModel;
    private OnBackClick onBackClick;
    private Dialog loadingDialog;

    /**
     * Takes over the back key, e.g. while a fragment shows a selection it closes first.
     */
    public interface OnBackClick {
        void onBack();
    }

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    public abstract void initView();

    public void initData() {
    }

    public void initEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        userViewModel = new UserRepository();
        if (isPortrait()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mToolBarLayout = findViewById(R.id.common_toolbar);
        mPresenter = getPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        initImmersionBar();
        initView();
        initData();
        initEvent();
    }

    /** Screens are held upright unless one answers false (the video player). */
    public boolean isPortrait() {
        return true;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.8f).init();
    }

    public void setOnBackClick(OnBackClick onBackClick) {
        this.onBackClick = onBackClick;
    }

    public void removeBackClick() {
        onBackClick = null;
    }

    @Override
    public void onBackPressed() {
        if (onBackClick != null) {
            onBackClick.onBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The trimmed text of a field.
     */
    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * True when the field is empty, after showing its hint as the reason.
     */
    public boolean isEmptyShow(TextView textView) {
        if (TextUtils.isEmpty(getText(textView))) {
            CharSequence hint = textView.getHint();
            ToastUtils.show(hint);
            return true;
        }
        return false;
    }

    /**
     * Counts down 60 s on the button that asked for an SMS code; it can be pressed again at the end.
     */
    public void startTimeDown(TextView textView) {
        CharSequence text = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
            }
        }.start();
    }

    public int color(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    public Drawable drawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(this, id);
    }

    public void showLoading() {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.common_custom_dialog);
            loadingDialog.setContentView(R.layout.common_loading_dialog);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mPresenter != null) mPresenter.detachView();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Puts the view in a SmartRefreshLayout (or takes the one it is in) as mRefreshLayout.
     */
    public void wrapRefresh(View view) {
        mRefreshLayout = SmartRefreshHelper.wrap(this, view);
    }
}
