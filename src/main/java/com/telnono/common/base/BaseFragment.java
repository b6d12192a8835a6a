package com.telnono.common.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnono.common.R;
import com.telnono.common.helper.SmartRefreshHelper;
import com.telnono.common.user.respositroy.UserRepository;

/**
 * A tab or page with its presenter. Once its view exists it calls initView, initData, initEvent
 * and loadData; lazyLoad runs the first time it is shown.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    /** The pull-to-refresh layout that wrapRefresh put around a view; null until then. */
    protected SmartRefreshLayout mRefreshLayout;
    /** The signed-in user (getUser(), update(), clear()). */
    protected UserRepository userViewModel;
    private boolean lazyLoaded;

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract void loadData();

    public void initEvent() {
    }

    public void lazyLoad() {
    }

    /**
     * A fragment that answers true sets the status bar when it is shown.
     */
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = new UserRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = getPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (immersionBarEnabled()) {
            ImmersionBar.with(requireActivity()).statusBarColor(R.color.white).statusBarDarkFont(true, 0.8f).init();
        }
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    public <T extends View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    public int color(@ColorRes int id) {
        return ContextCompat.getColor(requireContext(), id);
    }

    public Drawable drawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(requireContext(), id);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Puts the view in a SmartRefreshLayout (or takes the one it is in) as mRefreshLayout.
     */
    public void wrapRefresh(View view) {
        mRefreshLayout = SmartRefreshHelper.wrap(requireContext(), view);
    }
}
