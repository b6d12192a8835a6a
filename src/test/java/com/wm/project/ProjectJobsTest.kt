/*
 * Runs the contract screens under Robolectric against the in-process server that CrmServerRule
 * provides, and checks both what the screens show and which rows end up in that server's store.
 * Each test inserts one customer row and signs in through Screen.signIn. It then reaches the
 * contracts tab of the main activity and drives it with Screen's tap, next and dialog helpers,
 * which settle the server and the main looper after every action. Assertions read the projects and
 * project_files rows back, so an action only counts as done once the server holds its result.
 */
package com.wm.project

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.view.ToolBarLayout
import com.wm.project.Screen.dialog
import com.wm.project.Screen.next
import com.wm.project.Screen.tap
import com.wm.project.Screen.texts
import crmserver.CrmServerRule
import crmserver.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The contract jobs, from the contracts tab, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProjectJobsTest {
    @get:Rule
    val server = CrmServerRule()

    @Before
    fun signIn() {
        // Inserted before Screen.signIn, whose final settle lets pending requests finish, so any
        // screen loaded afterwards can already see this customer.
        server.store().insert("customers", Json.obj("id", 1, "shop_id", 1, "name", "张女士", "sale_id", 2, "mobile", "13900000011"))
        Screen.signIn(server)
    }

    /**
     * Opens a fresh main activity and switches to the tab labelled 合同; tap settles afterwards, so
     * the list's first request has finished when this returns.
     */
    private fun contracts(): Activity = Screen.main().also { tap(it, "合同") }

    /**
     * Reads the names from the adapter's data rather than from drawn views, so rows outside the
     * laid-out area still count.
     */
    private fun shownContracts(activity: Activity): List<String> {
        val lists = mutableListOf<String>()
        Screen.find(activity.window.decorView) {
            // The casts require every item of recycler_project to be a ProjectListBean.DataBean;
            // another item type fails the test with a ClassCastException.
            if (it.id == R.id.recycler_project) (((it as RecyclerView).adapter as BaseAdapter<*>).data)
                .forEach { p -> lists += (p as ProjectListBean.DataBean).name }
            // Returning false keeps find walking the whole visible tree, so it works as a visitor
            // and every recycler_project it meets adds its names.
            false
        }
        return lists
    }

    /**
     * Taps the named contract on the first status tab and returns the activity that the tap
     * started; next fails the test if nothing was started.
     */
    private fun detailOf(name: String): Activity {
        val main = contracts()
        tap(main, name)
        return next(main)
    }

    @Test
    fun browseContractsByStatus() {
        // Comparing whole lists also checks that no other contract appears under a tab: the
        // default tab, then 已完成, then 已归档 each show exactly one.
        val main = contracts()
        assertEquals(listOf("张女士全屋定制"), shownContracts(main))
        tap(main, "已完成")
        assertEquals(listOf("陈先生厨房橱柜"), shownContracts(main))
        tap(main, "已归档")
        assertEquals(listOf("陈先生阳台改造"), shownContracts(main))
    }

    @Test
    fun viewAContractWithItsRecords() {
        val detail = detailOf("张女士全屋定制")
        assertTrue(detail is ProjectDetailListActivity)
        val shown = texts(detail)
        // The assertion message is the full list of shown texts, so a failure shows what was on
        // screen instead.
        assertTrue(shown.toString(), shown.containsAll(listOf("HT20261101001", "张女士", "¥58000.00", "¥10000.00", "签约，付定金")))
    }

    @Test
    fun changeTheStatusArchiveAndDeleteAContract() {
        val detail = detailOf("张女士全屋定制")
        // The same toolbar button opens the manage dialog for each of the three actions; tapView
        // waits over a second before every tap, so the repeated taps get through.
        val manage = detail.findViewById<ToolBarLayout>(R.id.common_toolbar).rightButton
        Screen.tapView(manage)
        tap(dialog(), "修改状态")
        tap(dialog(), "已完成")
        // The store can be read right after the dialog tap because tapView settles, which lets the
        // status request complete first.
        assertEquals(2, server.store().find("projects", 1).get("state").asInt)

        Screen.tapView(manage)
        tap(dialog(), "归档合同")
        // Archiving only goes through once the confirm dialog's confirm_btn has been tapped; the
        // same holds for deleting below.
        Screen.tapView(Screen.dialog().findViewById(com.telnono.common.R.id.confirm_btn))
        assertEquals(1, server.store().find("projects", 1).get("is_file").asInt)
        assertTrue(texts(detail).contains("已归档"))

        Screen.tapView(manage)
        tap(dialog(), "删除合同")
        Screen.tapView(Screen.dialog().findViewById(com.telnono.common.R.id.confirm_btn))
        assertNull(server.store().find("projects", 1))
        // Deleting removes the row outright and also finishes the detail screen.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun uploadAndDeleteAContractFile() {
        val detail = detailOf("张女士全屋定制")
        tap(detail, "合同文件")
        // Granted before the upload tap, so that choosing a photo starts the picker and no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        tap(detail, "上传文件")
        tap(dialog(), "选择照片")
        // The picker is never run; its result is built by hand and handed back to the detail
        // screen with receiveResult.
        val picker = shadowOf(detail).nextStartedActivityForResult
        // The file only has to exist and hold some bytes; its name is what the test later looks
        // for in the store and on screen.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "floor-plan.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val picked = Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
            arrayListOf(LocalMedia().apply { path = photo.path }))
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // Settles after the result so that the upload request reaches the store before the store
        // is queried.
        Screen.settle()

        val stored = server.store().where("project_files", "project_id", 1)
        assertEquals("floor-plan.png", Json.str(stored.single(), "file_name"))
        assertTrue(texts(detail).contains("floor-plan.png"))
        // Only one 删除 can match here, the one on the only file row, and tapping it must remove
        // that row from both the store and the screen.
        tap(detail, "删除")
        assertTrue(server.store().where("project_files", "project_id", 1).isEmpty())
        assertTrue(!texts(detail).contains("floor-plan.png"))
    }
}
