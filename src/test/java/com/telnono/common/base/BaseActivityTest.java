/*
 * Checks what every BaseActivity subclass gets, using a minimal Screen with an empty presenter and
 * the loading dialog layout. Screen records its init calls, which shows the presenter is attached
 * before initView and that initView, initData and initEvent each run once, in that order, during
 * setup. Destroy must detach the presenter. The other tests cover the back-key taker set with
 * setOnBackClick and the empty-check and trim helpers for text fields.
 */
package com.telnono.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telnono.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class ScreenPresenter extends BasePresenter<Screen> {
    }

    public static class Screen extends BaseActivity<ScreenPresenter> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.common_loading_dialog;
        }

        @Override
        protected ScreenPresenter getPresenter() {
            return new ScreenPresenter();
        }

        @Override
        public void initView() {
            // Records whether the presenter already points back at this screen when initView runs.
            calls.add("initView:" + (mPresenter.mView == this));
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void initEvent() {
            calls.add("initEvent");
        }
    }

    @Test
    public void screenStartsWithItsPresenterAttachedAndLetsItGoOnDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        ScreenPresenter presenter = screen.mPresenter;
        assertEquals("[initView:true, initData, initEvent]", screen.calls.toString());
        assertSame(screen, presenter.mView);
        assertNull(screen.mToolBarLayout);
        controller.destroy();
        // After destroy the presenter no longer refers to the screen, even though the test still
        // holds the presenter.
        assertNull(presenter.mView);
    }

    @Test
    public void backKeyGoesToTheTakerUntilItIsRemoved() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<String> backs = new ArrayList<>();
        screen.setOnBackClick(() -> backs.add("back"));
        // While a taker is set, back goes to it and the screen stays open. After removeBackClick,
        // back finishes the screen and the taker is not called a second time.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.removeBackClick();
        screen.onBackPressed();
        assertEquals(1, backs.size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyFieldIsReportedAndAFilledOneTrimmed() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        EditText field = new EditText(screen);
        field.setText("   ");
        // Whitespace alone counts as empty.
        assertTrue(screen.isEmptyShow(field));
        field.setText(" 138 ");
        assertFalse(screen.isEmptyShow(field));
        // getText trims both ends, so " 138 " becomes "138".
        assertEquals("138", screen.getText(field));
    }
}
