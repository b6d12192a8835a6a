/*
 * Runs one SmartRefreshHelper over a real RecyclerView, fed by a DataSource with fixed pages:
 * three rows on page 1, two on page 2, and none after that. RxJava's io and main-thread schedulers
 * are replaced with trampoline, so each load finishes inside the call that starts it. settle then
 * advances the main looper. The single test walks through a refresh, two load-mores and a second
 * refresh, checking the adapter rows and the pages requested.
 */
package com.telnono.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnono.common.R;
import com.telnono.common.adapter.BaseAdapter;
import com.telnono.common.adapter.ViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The paging every list screen rests on: a refresh replaces the rows, a load-more appends the next
 * page, and the empty page after the last one ends loading more.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshHelperTest {
    /**
     * Every page the helper asks for, in order; the final check expects 1, 2, 3 and then 1 again
     * after the second refresh.
     */
    private final List<Integer> requestedPages = new ArrayList<>();

    @Before
    public void sameThread() {
        // Trampoline runs each Flowable on the calling thread, so its rows reach the adapter
        // before the next line. The reset in reset() restores the defaults for other tests.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Lets the header or footer finish showing its result. */
    private static void settle() {
        // Advances the paused main looper by one second of virtual time, running every task posted
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Page 3 and every later page give an empty list, the answer that stops further load-mores.
     */
    private static List<String> page(int page) {
        if (page == 1) return Arrays.asList("a1", "a2", "a3");
        if (page == 2) return Arrays.asList("b1", "b2");
        return Collections.emptyList();
    }

    @Test
    public void refreshReplacesLoadMoreAppendsAndTheLastPageEndsLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        root.addView(recycler);
        activity.setContentView(root);
        // Each row's name view shows its string, and the adapter starts with no data.
        BaseAdapter<String> adapter = new BaseAdapter<String>(R.layout.common_item_coind, null, recycler) {
            @Override
            protected void bind(ViewHolder holder, String item) {
                holder.setText(R.id.name, item);
            }
        };
        SmartRefreshHelper<String> helper = new SmartRefreshHelper<>(activity, adapter);
        helper.setDataSource(new DataSource<String>() {
            @Override
            public Flowable<List<String>> loadData(int page) {
                requestedPages.add(page);
                return Flowable.just(page(page));
            }
        });
        // The helper wraps the list, so the RecyclerView's parent must be the helper's refresh
        // layout.
        SmartRefreshLayout layout = helper.getRefreshLayout();
        assertSame(layout, recycler.getParent());

        helper.refresh();
        settle();
        assertEquals(Arrays.asList("a1", "a2", "a3"), adapter.getData());

        // autoLoadMore returns true when a load-more starts; page 2's two rows are added after the
        // first three.
        assertTrue(layout.autoLoadMore());
        settle();
        assertEquals(Arrays.asList("a1", "a2", "a3", "b1", "b2"), adapter.getData());

        // Page 3 is empty, so the rows stay at 5 and a further autoLoadMore is refused.
        assertTrue(layout.autoLoadMore());
        settle();
        assertEquals(5, adapter.getData().size());
        assertFalse("no load-more after the last page", layout.autoLoadMore());

        // A refresh asks for page 1 again, and the rows are replaced by page 1 alone instead of
        // being added.
        helper.refresh();
        settle();
        assertEquals(Arrays.asList("a1", "a2", "a3"), adapter.getData());
        assertEquals(Arrays.asList(1, 2, 3, 1), requestedPages);
        assertTrue("a refresh opens loading more again", layout.autoLoadMore());
    }
}
