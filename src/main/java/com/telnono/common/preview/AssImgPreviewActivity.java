package com.telnono.common.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telnono.common.R;

import java.util.ArrayList;

/**
 * Full-screen preview of pictures: the urls come as the string list extra "imageInfo", the first
 * shown is "currentIndex"; swipe between them, tap one to close.
 */
public class AssImgPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_ass_img_preview_activity);
        ArrayList<String> images = getIntent().getStringArrayListExtra("imageInfo");
        final ArrayList<String> urls = images == null ? new ArrayList<>() : images;
        int current = getIntent().getIntExtra("currentIndex", 0);
        final TextView index = findViewById(R.id.tv_index);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View item = getLayoutInflater().inflate(R.layout.common_ass_img_preview_item, container, false);
                PhotoView photo = item.findViewById(R.id.photo_view);
                Glide.with(photo).load(urls.get(position)).into(photo);
                photo.setOnClickListener(v -> finish());
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(current, urls.size() - 1)));
        index.setText(urls.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + urls.size());
    }
}
