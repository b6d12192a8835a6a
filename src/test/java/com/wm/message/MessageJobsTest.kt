/*
 * Exercises the messages tab once a user is signed in: work orders due today, system messages,
 * message detail and customer links, and pushes delivered through a local push channel. Before
 * each test Screen.signIn logs in against the CrmServerRule, and messages() opens the main screen
 * and taps its messages tab. Tests change the server's store directly, act through Screen's tap
 * helpers, then check both the store rows and the texts on screen.
 */
package com.wm.message

import android.app.Activity
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.LocalPushChannel
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.telnono.common.dialog.TipPushDialog
import com.wm.crm.AppHost
import com.wm.project.Screen
import com.wm.project.Screen.dialog
import com.wm.project.Screen.next
import com.wm.project.Screen.tap
import com.wm.project.Screen.texts
import crmserver.CrmServerRule
import crmserver.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** The message jobs, from the messages tab, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    @get:Rule
    val server = CrmServerRule()

    @Before
    fun signIn() = Screen.signIn(server)

    private fun messages(): Activity = Screen.main().also { tap(it, "消息") }

    /**
     * Counts user 1's messages in the store whose is_read is 0.
     */
    private fun unread() = server.store().where("messages", "user_id", 1).count { Json.integer(it, "is_read", 0) == 0 }

    @Test
    fun completeATodayWorkOrder() {
        // Today's date as yyyy-MM-dd, so the order's tasktime reads as today at 15:00.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // only this order is due today, whatever day the seed's orders fall on
        server.store().all("tasks").forEach { server.store().delete("tasks", it.get("id").asInt) }
        // The new order is assigned to user 2 and starts in state 0.
        val task = server.store().insert("tasks", Json.obj("shop_id", 1, "user_id", 1, "do_user_id", 2, "title", "安装橱柜",
            "state", 0, "content", "厨房吊柜安装", "service_address", "体育西路20号", "tasktime", "$today 15:00"))
        val main = messages()
        tap(main, "今日待办")
        // The row shows the title, its unfinished state, the time alone and the assignee's name.
        assertTrue(texts(main).containsAll(listOf("安装橱柜", "未执行", "15:00", "李店员")))
        Screen.tapView(main.findViewById(R.id.iv_check))
        // Confirming the check dialog sets the order's state to 1, and the row then reads as
        // resolved.
        Screen.tapView(dialog().findViewById(com.telnono.common.R.id.confirm_btn))
        assertEquals(1, server.store().find("tasks", task.get("id").asInt).get("state").asInt)
        assertTrue(texts(main).contains("已解决"))
    }

    @Test
    fun theHomeDrawersToDoRowOpensTodaysWorkOrders() {
        val main = messages()
        // After the system messages and the home tab have been visited, the drawer's to-do row
        // brings the user back to tab 3 with the today layout shown.
        tap(main, "系统消息")
        tap(main, "首页")
        Screen.tapView(main.findViewById(com.wm.home.R.id.stv_dai_ban))
        assertEquals(3, main.findViewById<com.telnono.common.tab.TabLayout>(com.wm.crm.R.id.main_tab).currentTab)
        assertEquals(android.view.View.VISIBLE, main.findViewById<android.view.View>(R.id.today_layout).visibility)
    }

    @Test
    fun systemMessagesAreReadAllAndDeleted() {
        // The seed holds two unread messages for user 1, and opening the tab reads both of them.
        assertEquals(2, unread())
        val main = messages()
        assertEquals(0, unread())
        assertTrue(texts(main).containsAll(listOf("进店提醒", "门店营业时间调整为 9:00-21:00")))
        Screen.tapView(main.findViewById(R.id.iv_delete))
        // Deleting leaves only the message titled 系统通知 in user 1's store rows.
        assertEquals(listOf("系统通知"), server.store().where("messages", "user_id", 1).map { Json.str(it, "title") })
        assertFalse(texts(main).contains("进店提醒"))
    }

    @Test
    fun openAMessageAndTheCustomerItNames() {
        val main = messages()
        tap(main, "门店营业时间调整为 9:00-21:00")
        // next gives the started detail activity.
        val detail = next(main)
        assertTrue(detail is MessageDetailActivity)
        assertTrue(texts(detail).containsAll(listOf("系统通知", "门店营业时间调整为 9:00-21:00")))

        tap(main, "老客户陈先生进店了")
        // Tapping a customer message starts the customer screen and passes customer_id as the
        // string "2".
        val customer = AppHost.nextStartedActivity(main)!!
        assertEquals("com.wm.customer.info.CustomerActivity3", customer.component!!.className)
        assertEquals("2", customer.getStringExtra("customer_id"))
    }

    @Test
    fun aPushShowsItsDialogAndTheUnreadCount() {
        val app = RuntimeEnvironment.getApplication()
        val push = PushServiceFactory.getCloudPushService()
        val ignore = object : CommonCallback {
            override fun onSuccess(response: String?) {}
            override fun onFailed(errorCode: String?, errorMessage: String?) {}
        }
        // Registers the same alias that the login stored as the push name, since
        // LocalPushChannel.push delivers only to a registered alias.
        push.addAlias("crm_1", ignore)
        val main = messages()
        // A new unread message in the store makes the tab's badge read 1 once the push refreshes
        // it.
        server.store().insert("messages", Json.obj("user_id", 1, "shop_id", 1, "type", 2, "title", "进店提醒",
            "content", "张女士进店了", "is_read", 0, "created_at", "2026-12-17 10:00:00"))

        assertTrue(LocalPushChannel.push(app, "crm_1", "进店提醒",
            """{"title":"张女士进店了","body":"第3次到店","customer_id":"1","foot":[{"info":"到店","time":"10:00"}]}"""))
        Screen.settle()
        assertTrue(ShadowDialog.getLatestDialog() is TipPushDialog)
        // Each foot entry shows its info and time on two lines.
        assertTrue(texts(dialog()).containsAll(listOf("张女士进店了", "第3次到店", "到店\n10:00")))
        assertTrue(texts(main).contains("消息 1"))

        push.removeAlias("crm_1", ignore)
        // Once the alias is removed, the push is no longer delivered and returns false.
        assertFalse(LocalPushChannel.push(app, "crm_1", "进店提醒", "{}"))
    }
}
