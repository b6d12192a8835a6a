package com.wm.work

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.dialog.VersionUpdateDialog
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.user.respositroy.UserRepository
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.ToolBarLayout
import com.wm.crm.AppHost
import com.wm.work.about.AboutUsActivity
import com.wm.work.common.CommonSettingActivity
import com.wm.work.daochu.ImportMainActivity
import com.wm.work.label.LabelManageActivity
import com.wm.work.security.SecurityActivity
import com.wm.work.setting.SettingActivity
import com.wm.work.shop.ShopManageActivity
import com.wm.work.sms.SmsListActivity
import com.wm.work.user.ModifyUserInfoActivity
import com.wm.work.yuangong.StaffActivity
import crmserver.CrmServerRule
import crmserver.Json
import org.junit.Assert.assertEquals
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

/**
 * The work tools of part 1, each from the screen that offers it, against the server stand-in;
 * signed in as the boss of shop 1 (user 1 of the seed).
 */
@RunWith(RobolectricTestRunner::class)
class WorkJobsTest {
    @get:Rule
    val server = CrmServerRule()

    @Before
    fun signIn() {
        server.store().insert("tokens", Json.obj("token", "work-test", "user_id", 1))
        val headers = HttpHeaders()
        headers.put("Authorization", "Bearer work-test")
        OkGo.getInstance().addCommonHeaders(headers)
        BaseHttpConfig.BASE_URL = server.url()
        SpUtil.put("Authorization", "Bearer work-test")
        SpUtil.put("login", true)
        SpUtil.put("shop_id", 1)
        UserRepository().update()
        settle()
    }

    private fun settle() {
        CrmServerRule.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        CrmServerRule.idle()
    }

    private fun open(type: Class<out Activity>, vararg extras: Pair<String, Any>): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        return AppHost.start(intent).also { settle() }
    }

    private fun next(from: Activity): Activity = AppHost.start(AppHost.nextStartedActivity(from)!!).also { settle() }

    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun texts(root: View): List<String> {
        layout(root)
        val out = mutableListOf<String>()
        find(root) { if (it is TextView && it.text.isNotBlank()) out += it.text.toString(); false }
        return out
    }

    /** Taps the shown text (or the row that holds it), as a finger would. */
    private fun tap(root: View, text: String) {
        layout(root)
        var v: View = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" shown in ${texts(root)}")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** The title bar's right button. */
    private fun Activity.save() {
        findViewById<ToolBarLayout>(com.telnono.common.R.id.common_toolbar).rightButton.performClick()
        settle()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    @Test
    fun shopsAreListedWithTheirCodeAndOpenTheirDetail() {
        val list = open(ShopManageActivity::class.java)
        assertTrue(texts(list.window.decorView).containsAll(listOf("星河家居旗舰店", "星河家居二店", "店铺码：xinghe")))
        tap(list, "星河家居二店")
        val detail = next(list)
        assertTrue(texts(detail.window.decorView).contains("星河家居二店"))
    }

    @Test
    fun aManagerAddsAClerkWhoThenShowsInTheStaffList() {
        val staff = open(StaffActivity::class.java)
        assertTrue(texts(staff.window.decorView).contains("李小红"))
        staff.save()
        val add = next(staff)
        add.type(R.id.et_account, "13800000077")
        add.type(R.id.et_pwd, "secret77")
        add.type(R.id.et_name, "周新人")
        add.save()
        val user = server.store().first("users", "username", "13800000077")
        assertEquals("周新人", Json.str(user, "real_name"))
        assertEquals(3, Json.integer(user, "type", 0))
        assertTrue(add.isFinishing)
        assertTrue(texts(staff.window.decorView).contains("周新人"))
    }

    @Test
    fun aCustomerRoleIsAddedButNotWithoutAName() {
        val setting = open(SettingActivity::class.java)
        tap(setting, "客户角色")
        val roles = next(setting)
        assertTrue(texts(roles.window.decorView).containsAll(listOf("业主", "设计师")))
        tap(roles, "添加角色")
        val add = next(roles)
        val before = server.store().all("customer_roles").size
        add.save()
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.store().all("customer_roles").size)
        add.type(R.id.etName, "监理")
        Thread.sleep(1100) // the title bar button takes one tap a second
        add.save()
        assertEquals(1, server.store().where("customer_roles", "name", "监理").size)
        assertTrue(texts(roles.window.decorView).contains("监理"))
    }

    @Test
    fun myLabelsShowAndANewOneIsAdded() {
        val labels = open(LabelManageActivity::class.java)
        assertTrue(texts(labels.window.decorView).contains("爱砍价"))
        labels.save()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        (find(dialog) { it is EditText } as EditText).setText("回头客")
        tap(dialog, "确定")
        assertEquals(1, server.store().where("labels", "name", "回头客").size)
        assertTrue(texts(labels.window.decorView).contains("回头客"))
    }

    @Test
    fun aNotificationIsSwitchedOffAndIgnoredCustomersAreRestored() {
        server.store().insert("customer_ignores", Json.obj("shop_id", 1, "customer_id", "5", "user_id", 1))
        val setting = open(CommonSettingActivity::class.java)
        tap(setting, "考勤提醒")
        assertEquals(0, Json.integer(server.store().first("notification_settings", "user_id", 1), "is_sign", 1))
        tap(setting, "忽略的客户")
        val ignores = next(setting)
        ignores.save()
        tap(ignores, "全选")
        tap(ignores, "解除忽略")
        assertTrue(server.store().all("customer_ignores").isEmpty())
    }

    @Test
    fun contractsAreExportedAndShowInTheHistory() {
        server.store().insert("projects", Json.obj("shop_id", 1, "customer_id", "1", "name", "王先生厨房",
            "total_price", "9000.00", "created_at", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())))
        val export = open(ImportMainActivity::class.java)
        tap(export, "导出")
        val row = server.store().first("exports", "user_id", 1)
        assertTrue(Json.str(row, "content").contains("王先生厨房"))
        val history = next(export)
        // the history loads when pulled down
        (find(history.window.decorView) { it is com.scwang.smartrefresh.layout.SmartRefreshLayout }
                as com.scwang.smartrefresh.layout.SmartRefreshLayout).autoRefresh()
        settle()
        assertTrue(texts(history.window.decorView).contains(Json.str(row, "name")))
    }

    @Test
    fun myNameIsChanged() {
        val modify = open(ModifyUserInfoActivity::class.java, "type" to 1)
        modify.type(R.id.et_pwd, "王大力")
        modify.save()
        assertEquals("王大力", Json.str(server.store().find("users", 1), "real_name"))
        assertTrue(modify.isFinishing)
    }

    @Test
    fun thePasswordIsChangedAndLogOutReturnsToTheLogin() {
        val security = open(SecurityActivity::class.java)
        tap(security, "修改密码")
        val pwd = next(security)
        pwd.type(R.id.et_old_pwd, "boss123")
        pwd.type(R.id.et_new_pwd, "newboss1")
        pwd.type(R.id.et_new_pwd2, "newboss1")
        tap(pwd, "确定")
        assertEquals("newboss1", Json.str(server.store().find("users", 1), "password"))
        assertTrue(pwd.isFinishing)
        tap(security, "退出登录")
        assertEquals("", SpUtil.getString("Authorization", ""))
        assertTrue(!SpUtil.getBoolean("login", false))
        assertTrue(security.isFinishing)
    }

    @Test
    fun aNewerVersionOffersTheUpdate() {
        val about = open(AboutUsActivity::class.java)
        tap(about, "检查更新")
        assertTrue(ShadowDialog.getLatestDialog() is VersionUpdateDialog)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("最新版本：1.5.0"))
    }

    @Test
    fun anSmsTemplateIsCreatedFromTheList() {
        val list = open(SmsListActivity::class.java)
        tap(list, "创建模板")
        val add = next(list)
        assertEquals("创建", add.findViewById<ToolBarLayout>(com.telnono.common.R.id.common_toolbar).mTextTitle.text.toString())
    }
}
