/*
 * Robolectric tests that drive the work tab's tools (attendance, work orders, logs and templates,
 * notices, finance and the operation log) against the local server from CrmServerRule and assert
 * both the shown texts and the rows the store ends up with. Before each test, signIn seeds a token
 * for user 1, puts it on every OkGo request and stores the same login in SpUtil and Room. Each
 * test opens an activity through AppHost, then follows the intents it starts, clicking views and
 * tapping dialogs. After every step, settle() waits for requests to finish and runs the main
 * looper's pending work.
 */
package com.wm.work

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.tab.TabLayout
import com.telnono.common.user.data.UserBean
import com.telnono.common.user.data.UserDataBase
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.ToolBarLayout
import com.wm.crm.AppHost
import com.wm.project.Screen
import com.wm.work.homework.AddHomeWorkActivity
import com.wm.work.homework.HomeWorkActivity
import com.wm.work.homework.HomeWorkDetailActivity
import com.wm.work.kaoqin.KaoQinActivity
import com.wm.work.kaoqin.KaoQinTongjiActivity
import com.wm.work.kaoqin.KaoQinTongjiShopActivity
import com.wm.work.log.LogActivity
import com.wm.work.money.FinanceActivity
import com.wm.work.notice.NoticeDetailActivity
import com.wm.work.notice.NoticeListActivity
import com.wm.work.rizhi.RiZhiActivity
import com.wm.work.rizhi.template.AddTemplateActivity
import com.wm.work.rizhi.write.RiZhiDetailActivity
import com.wm.work.rizhi.write.WriteRiZhiActivity
import crmserver.CrmServerRule
import crmserver.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/**
 * The work tools of the work tab (attendance, work orders, logs and templates, notices, finance,
 * operation log), each from the screen the work tab opens, logged in as the shop owner (user 1 of
 * the seed) with the server stand-in running.
 */
@RunWith(RobolectricTestRunner::class)
class WorkToolsJobsTest {
    @get:Rule
    val server = CrmServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // The token row maps "work2-test" to user_id 1, and the same bearer value is added below
        // as a common header, so every OkGo request made in a test runs as user 1.
        server.store().insert("tokens", Json.obj("token", "work2-test", "user_id", 1))
        val headers = HttpHeaders()
        headers.put("Authorization", "Bearer work2-test")
        OkGo.getInstance().addCommonHeaders(headers)
        BaseHttpConfig.BASE_URL = server.url()
        SpUtil.put("Authorization", "Bearer work2-test")
        SpUtil.put("login", true)
        SpUtil.put("shop_id", 1)
        val boss = UserBean()
        boss.user_id = 1
        boss.type = 1
        boss.name = "王店长"
        boss.real_name = "王大明"
        // The insert runs on its own thread because Room rejects queries on the main thread by
        // default; join() makes sure the user row exists before the test body starts.
        val dao = UserDataBase.getINSTANCE(app).userDao
        Thread { dao.insert(boss) }.apply { start(); join() }
    }

    /** Answers every request and lets Room's user and the views catch up. */
    private fun settle() {
        // Four rounds are used because an answered request can start another one. Each round
        // drains the in-flight calls, gives background threads 50 ms, then advances the main
        // looper's clock by 300 ms so delayed posts run.
        repeat(4) {
            CrmServerRule.idle()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    /**
     * setClass replaces any component already on the intent, so an intent taken from next() keeps
     * its extras but is started as the given type.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        @Suppress("UNCHECKED_CAST")
        val a = AppHost.start(intent.setClass(app, type)) as T
        settle()
        return a
    }

    /**
     * The !! turns a click that started nothing into a NullPointerException here.
     */
    private fun next(from: Activity): Intent = AppHost.nextStartedActivity(from)!!

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = next(from)
        // The class name is compared before opening, so a wrong screen fails with a readable
        // assertion rather than a cast error in open().
        assertEquals(type.name, intent.component!!.className)
        return open(type, intent)
    }

    private fun rows(root: View, id: Int): RecyclerView {
        val r = root.findViewById<RecyclerView>(id)
        // Robolectric does not lay out the RecyclerView on its own, and without layout no view
        // holders exist. The list is given a 1080 px width and up to 4000 px of height; rows that
        // fall past 4000 px are not bound.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        r.layout(0, 0, 1080, 4000)
        return r
    }

    /**
     * The !! throws when the position was not bound by the layout above, for example when the
     * adapter has fewer rows.
     */
    private fun row(root: View, id: Int, position: Int): View =
        rows(root, id).findViewHolderForAdapterPosition(position)!!.itemView

    private fun texts(v: View) = AppHost.visibleTexts(v)

    private fun click(v: View) {
        v.performClick()
        settle()
    }

    /** ClickUtil lets one click a second through: the next click on the same view waits it out. */
    private fun clickAgain(v: View) {
        // 1100 ms is just over the one-second window, so the second click on the same view is not
        // swallowed.
        Thread.sleep(1100)
        click(v)
    }

    /** The activity's own tab bar (the pages below it may hold tab bars of their own). */
    private fun ownTabs(activity: Activity): TabLayout {
        // Only the direct children of the layout root are searched, and the last TabLayout among
        // them is taken. This skips tab bars nested inside fragments, such as the one inside
        // LookFragment.
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.last { it is TabLayout } as TabLayout
    }

    /**
     * The search walks every fragment depth-first, children included, and takes the first visible
     * one of the type, so hidden tab pages are skipped. It throws NoSuchElementException when none
     * is visible.
     */
    private fun fragment(activity: FragmentActivity, type: Class<out Fragment>): Fragment =
        allFragments(activity.supportFragmentManager.fragments).first { type.isInstance(it) && it.isVisible }

    private fun allFragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /** Opens a form row's picker and taps the choice. */
    private fun pick(form: Activity, row: Int, choice: String) {
        click(form.findViewById(row))
        // The picker is taken to be the most recently shown dialog, and the choice is tapped by
        // its visible text.
        Screen.tap(ShadowDialog.getLatestDialog().window!!.decorView, choice)
    }

    private fun confirmDialog(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        click(dialog.findViewById(id))
    }

    private fun customer(id: Int, name: String) {
        // The mobile number is built from the id, so id 11 gives "139000011". Each customer
        // belongs to shop 1, has sale_id 2 and is created today at 08:00.
        server.store().insert("customers", Json.obj("id", id, "shop_id", 1, "name", name, "mobile", "1390000$id",
            "sale_id", 2, "created_at", "${LocalDate.now()} 08:00:00"))
    }

    @Test
    fun attendanceShowsTheShopsFiguresFromTheSignsAndDrillsDownToTheLateClerk() {
        // Clearing user 2's signs leaves only the row below (signed in at 09:31, no sign-out), so
        // the figures asserted on the current page come from this one row.
        server.store().deleteWhere("signs", "user_id", 2)
        server.store().insert("signs", Json.obj("shop_id", 1, "user_id", 2, "date", LocalDate.now().toString(), "sign_in", "09:31", "sign_out", null))
        val kaoqin = open(KaoQinActivity::class.java)

        val current = kaoqin.findViewById<View>(R.id.chart_frame)
        assertEquals("1/1", current.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals("1", current.findViewById<TextView>(R.id.tv2).text.toString())
        val clerk = texts(row(current, R.id.recycler, 0))
        assertTrue(clerk.toString(), clerk.containsAll(listOf("李小红", "13800000002", "异常")))

        // Tab 1 shows the week page; settle() lets its fragment load its figures before it is
        // looked up.
        kaoqin.findViewById<TabLayout>(R.id.tabLayout).setCurrentTab(1)
        settle()
        val week = fragment(kaoqin, com.wm.work.kaoqin.KaoQinWeekFragment::class.java).requireView()
        val late = week.findViewById<SuperTextView>(R.id.stv_chidao)
        assertEquals(app.getString(R.string.work_people_num).format("1"), late.rightTextView.text.toString())

        click(late)
        // Clicking the late row starts the shop-level statistics for late arrivals, whose rows
        // list one line per clerk.
        val shop = follow(kaoqin, KaoQinTongjiShopActivity::class.java)
        assertEquals("迟到统计", shop.findViewById<ToolBarLayout>(R.id.common_toolbar).mTextTitle.text.toString())
        val person = row(shop.window.decorView, R.id.recycler, 0)
        assertTrue(texts(person).containsAll(listOf("李小红", "1次")))

        click(person)
        val mine = follow(shop, KaoQinTongjiActivity::class.java)
        val days = rows(mine.window.decorView, R.id.recycler)
        assertEquals(2, days.adapter!!.itemCount) // the heading row and the day
        assertTrue(texts(days.findViewHolderForAdapterPosition(1)!!.itemView).contains("${LocalDate.now()} 09:31"))
    }

    @Test
    fun aWorkOrderIsCreatedForACustomerAndCompletedFromItsDetail() {
        customer(11, "张女士")
        val list = open(HomeWorkActivity::class.java)
        // The toolbar's right button starts the add form; follow() checks that it is
        // AddHomeWorkActivity.
        click(list.findViewById<ToolBarLayout>(R.id.common_toolbar).rightButton)
        val add = follow(list, AddHomeWorkActivity::class.java)

        pick(add, R.id.stv_type, "安装")
        pick(add, R.id.stv_level, "预约作业")
        val submit = add.findViewById<View>(R.id.btn_submit)
        // The first submit has no title, so it shows a toast and stores nothing; the store query
        // below confirms that no task was written.
        click(submit)
        assertEquals("请输入作业标题", ShadowToast.getTextOfLatestToast())
        assertTrue(server.store().where("tasks", "title", "安装衣柜").isEmpty())

        add.findViewById<EditText>(R.id.tv_title).setText("安装衣柜")
        add.findViewById<EditText>(R.id.tv_content).setText("主卧衣柜上门安装")
        add.findViewById<EditText>(R.id.et_address).setText("天河路88号")
        click(add.findViewById(R.id.et_kehu_name))
        // The customer field starts the customer list for a result. The test answers it itself
        // with a DataBean under the "bean" extra instead of opening that screen.
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals("com.wm.customer.CustomerListActivity", pick.intent.component!!.className)
        val chosen = CustomerListBean.DataBean()
        chosen.customer_id = "11"
        chosen.name = "张女士"
        chosen.mobile = "13900000011"
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("bean", chosen))
        add.findViewById<EditText>(R.id.et_zx_name).setText("李小红")
        add.findViewById<EditText>(R.id.et_zx_mobile).setText("13800000002")
        // clickAgain is needed because a second click on submit within one second is ignored.
        clickAgain(submit)
        assertEquals("请选择作业时间", ShadowToast.getTextOfLatestToast()) // a booked visit needs its time
        // Switching the level to "普通作业" removes the time requirement that blocked the booked
        // visit.
        pick(add, R.id.stv_level, "普通作业")
        clickAgain(submit)

        val task = server.store().first("tasks", "title", "安装衣柜")
        assertNotNull(task)
        assertEquals("11", Json.str(task, "customer_id"))
        assertEquals("普通作业", Json.str(task, "level"))
        // The executor is stored as user 2, from the name and mobile typed above.
        assertEquals(2, Json.integer(task, "do_user_id", 0))
        assertTrue(add.isFinishing)

        // The detail is opened directly with the stored task's id as the "id" extra, not reached
        // from the list.
        val detail = open(HomeWorkDetailActivity::class.java, Intent().putExtra("id", Json.integer(task, "id", 0)))
        assertTrue(texts(detail.window.decorView).containsAll(listOf("安装衣柜", "未完成", "张女士", "13800000002")))
        click(detail.findViewById(R.id.status_layout))
        confirmDialog(com.telnono.common.R.id.confirm_btn)
        // Confirming the status dialog sets the task's state to 1 in the store and closes the
        // detail.
        assertEquals(1, Json.integer(server.store().find("tasks", Json.integer(task, "id", 0)), "state", 0))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aWorkOrderIsEditedFromItsDetail() {
        customer(1, "张女士")
        // The path starts on the main screen: the work tab, then its "作业" entry, then the seed's
        // "上门测量" order, which is task 1 in the store.
        val main = Screen.main()
        Screen.tap(main, "工作台")
        Screen.tap(main, "作业")
        val list = follow(main, HomeWorkActivity::class.java)
        Screen.tap(list, "上门测量")
        val detail = follow(list, HomeWorkDetailActivity::class.java)
        click(detail.findViewById(R.id.edit_layout))
        val edit = follow(detail, AddHomeWorkActivity::class.java)
        pick(edit, R.id.stv_type, "上门测量") // the seed's order has no type yet
        edit.findViewById<EditText>(R.id.tv_title).setText("复尺主卧")
        click(edit.findViewById(R.id.btn_submit))
        assertEquals("复尺主卧", Json.str(server.store().find("tasks", 1), "title"))
        assertTrue(edit.isFinishing)
    }

    @Test
    fun readingALogMarksItReadAndTheWriterDeletesHisOwn() {
        // Log 5 is written by user 1 with user 2 as its reader and no reads yet, so it appears
        // under the writer's own logs, where it can be deleted.
        server.store().insert("work_logs", Json.obj("id", 5, "shop_id", 1, "tpl_id", 1, "user_id", 1, "title", "王大明的日报",
            "content", listOf(mapOf("name" to "今日完成工作", "type" to "text", "value" to "盘点库存")),
            "file_ids", emptyList<Int>(), "readers", listOf(2), "read", emptyList<Int>(), "created_at", "${LocalDate.now()} 18:00:00"))
        val rizhi = open(RiZhiActivity::class.java)
        val all = fragment(rizhi, com.wm.work.rizhi.look.AllRiZhiFragment::class.java).requireView()
        // Row 1 of the "all" list is the seed's log by 李小红, unread by user 1, not the log inserted
        // above.
        val sent = row(all, R.id.recycler, 1)
        assertTrue(texts(sent).containsAll(listOf("李小红的日报", "未读", "今日完成工作:接待客户3位，跟进张女士的衣柜方案")))

        click(sent)
        val intent = next(rizhi)
        // The list marks the opened log with needRead, and opening the detail adds user 1 to seed
        // log 1's read list, as asserted below.
        assertTrue(intent.getBooleanExtra("needRead", false))
        val detail = open(RiZhiDetailActivity::class.java, intent)
        assertEquals("李小红", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("李小红的日报", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(texts(row(detail.window.decorView, R.id.recycler_content, 1)).containsAll(listOf("明日计划", "回访陈先生")))
        assertEquals(listOf(1), server.store().find("work_logs", 1).getAsJsonArray("read").map { it.asInt })

        val look = fragment(rizhi, com.wm.work.rizhi.look.LookFragment::class.java).requireView()
        // LookFragment has its own tab bar, and its tab 1 holds MyRiZhiFragment.
        look.findViewById<TabLayout>(R.id.tabLayout).setCurrentTab(1)
        settle()
        val my = fragment(rizhi, com.wm.work.rizhi.look.MyRiZhiFragment::class.java).requireView()
        val mine = row(my, R.id.recycler, 0)
        assertTrue(texts(mine).contains("王大明的日报"))
        // The more button on the writer's own row asks for confirmation; confirming removes log 5
        // from the store.
        click(mine.findViewById(R.id.iv_more))
        confirmDialog(com.telnono.common.R.id.confirm_btn)
        assertNull(server.store().find("work_logs", 5))
    }

    @Test
    fun aLogIsWrittenFromATemplateAndARequiredFieldMustBeFilled() {
        val rizhi = open(RiZhiActivity::class.java)
        // ownTabs is used because the page under tab 0 holds a TabLayout of its own; tab 1 of the
        // activity is the write page.
        ownTabs(rizhi).setCurrentTab(1)
        settle()
        val write = fragment(rizhi, com.wm.work.rizhi.write.WriteFragment::class.java).requireView()
        val daily = row(write, R.id.recycler_other, 0)
        assertTrue(texts(daily).containsAll(listOf("日报", "今日完成工作")))
        click(daily)
        val form = follow(rizhi, WriteRiZhiActivity::class.java)

        val submit = form.findViewById<View>(R.id.btn_submit)
        click(submit)
        // Submitting with the template's required field empty names that field in the toast and
        // stores nothing.
        assertEquals("今日完成工作是必填项", ShadowToast.getTextOfLatestToast())
        row(form.window.decorView, R.id.recycler_content, 0).findViewById<EditText>(R.id.et_content).setText("接待客户两位")
        clickAgain(submit)

        // The new log is the last row of work_logs. Its title joins the signed-in user's real name
        // with "的日报".
        val log = server.store().all("work_logs").last()
        assertEquals("王大明的日报", Json.str(log, "title"))
        assertEquals("接待客户两位", log.getAsJsonArray("content")[0].asJsonObject["value"].asString)
        assertTrue(form.isFinishing)
    }

    @Test
    fun aTemplateIsCreatedWithItsFieldsAndAnEmptyNameIsRefused() {
        val rizhi = open(RiZhiActivity::class.java)
        val toolbarButton = rizhi.findViewById<ToolBarLayout>(R.id.common_toolbar).rightButton
        ownTabs(rizhi).setCurrentTab(1)
        // The toolbar's right button changes with the tab: on tab 1 it reads "创建新模板", while on tab
        // 2 it is blank and starts nothing.
        assertEquals("创建新模板", toolbarButton.text.toString())
        ownTabs(rizhi).setCurrentTab(2)
        settle()
        click(toolbarButton) // blank on this tab, so it opens nothing
        assertNull(AppHost.nextStartedActivity(rizhi))
        val templates = fragment(rizhi, com.wm.work.rizhi.template.TemplateFragment::class.java).requireView()
        click(templates.findViewById(R.id.add_layout))
        // On the template tab, the add_layout inside the fragment is what starts
        // AddTemplateActivity.
        val add = follow(rizhi, AddTemplateActivity::class.java)

        val submit = add.findViewById<View>(R.id.btn_submit)
        click(submit)
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.ed_title).setText("巡店记录")
        row(add.window.decorView, R.id.recycler_content, 0).findViewById<EditText>(R.id.ed_content).setText("陈列检查")
        clickAgain(submit)

        val tpl = server.store().first("log_tpls", "name", "巡店记录")
        assertNotNull(tpl)
        assertEquals("陈列检查", tpl.getAsJsonArray("items")[0].asJsonObject["name"].asString)
        // target_user is stored as "1" for the new template.
        assertEquals("1", Json.str(tpl, "target_user"))
        assertTrue(add.isFinishing)
    }

    @Test
    fun noticesListTheShopsNoticesAndOneOpensInFull() {
        val list = open(NoticeListActivity::class.java)
        val first = row(list.window.decorView, R.id.recycler, 0)
        assertTrue(texts(first).contains("元旦放假安排"))
        click(first)
        val detail = follow(list, NoticeDetailActivity::class.java)
        assertTrue(texts(detail.window.decorView).containsAll(listOf("元旦放假安排", "1月1日放假一天，1月2日正常营业。")))
    }

    @Test
    fun financeListsTheShopsPaymentsWithCustomerAndSales() {
        customer(1, "张女士")
        val finance = open(FinanceActivity::class.java)
        val latest = texts(row(finance.window.decorView, R.id.recycler, 0))
        assertTrue(latest.toString(), latest.containsAll(listOf("￥18000.00", "进度款", "微信", "张女士", "李小红")))
        // The finance list shows exactly two payments for the shop; row 0 is the latest.
        assertEquals(2, rows(finance.window.decorView, R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun theOperationLogShowsTheChangesMade() {
        // The inserted operation row is dated today at 09:00, so it is expected first in the list.
        server.store().insert("operate_logs", Json.obj("team_id", 1, "user_id", 1, "username", "13800000001",
            "action_name", "删除作业", "ip", "10.0.0.8", "remark", "ZY20261216001", "created_at", "${LocalDate.now()} 09:00:00"))
        val log = open(LogActivity::class.java)
        val latest = texts(row(log.window.decorView, R.id.recycler, 0))
        assertTrue(latest.toString(), latest.containsAll(listOf("删除作业", "10.0.0.8", "13800000001", "ZY20261216001")))
    }
}
