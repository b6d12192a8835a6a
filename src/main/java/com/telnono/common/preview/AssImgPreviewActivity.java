/*
 * A full-screen picture viewer. initView reads the url list from the intent and feeds a ViewPager;
 * each page inflates an image view loaded through ImageLoader. A page listener keeps the counter
 * in step. The start page is set without animation, and finish() applies a fade transition for
 * leaving.
 */
package com.telnono.common.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnono.common.R;
import com.telnono.common.base.BaseActivity;
import com.telnono.common.base.BasePresenter;
import com.telnono.common.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Shows pictures full screen, one page each: extras "imageInfo" (their urls) and "currentIndex"
 * (the one shown first). The counter reads "n/total"; a tap on a picture closes the screen.
 */
public class AssImgPreviewActivity extends BaseActivity<BasePresenter> {
    ViewPager viewPager;
    TextView tvIndex;
    ArrayList<String> images;

    @Override
    protected int getLayoutId() {
        return R.layout.common_ass_img_preview_activity;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.common_preview_pager);
        tvIndex = findViewById(R.id.common_preview_index);
        images = getIntent().getStringArrayListExtra("imageInfo");
        // A missing extra becomes an empty list, so the pager has no pages.
        if (images == null) images = new ArrayList<>();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View item = getLayoutInflater().inflate(R.layout.common_ass_img_preview_item, container, false);
                ImageView image = item.findViewById(R.id.common_preview_image);
                ImageLoader.getInstance().load(image, R.mipmap.common_header_icon, images.get(position));
                image.setOnClickListener(v -> finish());
                // The adapter must add the page to the container itself; returning the view alone
                // would leave the page blank.
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem added and returned as the key.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int current = getIntent().getIntExtra("currentIndex", 0);
        // false jumps without a scroll. ViewPager clamps the index into 0..count-1, e.g.
        // currentIndex 7 with 3 pictures lands on the last page.
        viewPager.setCurrentItem(current, false);
        // The counter is set directly because selecting the page that is already current, such as
        // index 0, fires no onPageSelected; reading getCurrentItem() shows the clamped page.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Positions start at 0, so page 0 of 4 pictures reads "1/4".
        tvIndex.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish(), so the fade pair replaces the default exit transition.
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
    }
}
