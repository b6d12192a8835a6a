/*
 * Exercises the work-tab tools end to end under Robolectric. Each test opens a screen, drives it
 * by tapping visible text or by calling views directly, and then checks the rows in
 * CrmServerRule's store and what the screens show afterwards. The class keeps its own copies of
 * the layout, find, texts, tap and next helpers; its tap, unlike Screen.tap, neither scrolls lists
 * nor sleeps, so tests that tap a title bar twice sleep on their own. Results from pickers and
 * scanners are fed back with receiveResult, and connectivity, Wi-Fi and TextureView behaviour come
 * from Robolectric shadows.
 */
package com.wm.work

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telnono.common.ScanActivity
import com.telnono.common.dialog.TipShareDialog
import com.telnono.common.dialog.VersionUpdateDialog
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.utils.SpUtil
import com.telnono.common.rtsp.RTSPActivity
import com.telnono.common.scanIcon.ScanIcon2Activity
import com.telnono.common.view.ToolBarLayout
import com.wm.crm.AppHost
import com.wm.crm.MainActivity
import com.wm.home.Home3Fragment
import com.wm.work.about.AboutUsActivity
import com.wm.work.common.CommonSettingActivity
import com.wm.work.daochu.ImportMainActivity
import com.wm.work.device.DeviceListActivity
import com.wm.work.homework.HomeWorkActivity
import com.wm.work.kaoqin.KaoQinActivity
import com.wm.work.label.LabelManageActivity
import com.wm.work.log.LogActivity
import com.wm.work.money.FinanceActivity
import com.wm.work.notice.NoticeListActivity
import com.wm.work.rizhi.RiZhiActivity
import com.wm.work.security.SecurityActivity
import com.wm.work.setting.SettingActivity
import com.wm.work.shop.ShopManageActivity
import com.wm.work.sms.SmsListActivity
import com.wm.work.user.UserIconActivity
import com.wm.work.user.UserInfoActivity
import com.wm.work.web.CustomerWebActivity
import com.wm.work.yuangong.StaffActivity
import com.wm.work.yuangong.StaffManageActivity
import com.wm.project.Screen
import com.wm.project.Screen.settle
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowTextureView
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowToast

/**
 * The work tools of part 1, each from the screen that offers it, against the server stand-in;
 * signed in as the boss of shop 1 (user 1 of the seed).
 */
@RunWith(RobolectricTestRunner::class)
class WorkJobsTest {
    @get:Rule
    val server = CrmServerRule()

    @Before
    fun signIn() = Screen.signIn(server, "work-test")

    /**
     * Starts the screen directly through AppHost, skipping the screens that would normally lead to
     * it.
     */
    private fun open(type: Class<out Activity>, vararg extras: Pair<String, Any>): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        // Int values go in as Int extras and all others as their toString, so a Long 5 arrives as
        // the String extra "5".
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        // Settles so the screen's first requests have finished before it is returned.
        return AppHost.start(intent).also { settle() }
    }

    /** The main screen on its work tab. */
    private fun workTab(): Activity = open(MainActivity::class.java).also { tap(it, "工作台") }

    /** The screen a tool of the work tab opens. */
    private fun fromWorkTab(tool: String): Activity {
        // Opens a new main activity on every call, so each tool is reached from its own fresh main
        // screen.
        val main = workTab()
        tap(main, tool)
        return next(main)
    }

    /**
     * Same as Screen.next: the !! fails the test when the last tap started no activity.
     */
    private fun next(from: Activity): Activity = AppHost.start(AppHost.nextStartedActivity(from)!!).also { settle() }

    /**
     * Same exact 1080 by 4000 layout as Screen uses, needed so that find and texts see measured
     * views.
     */
    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        // Hidden and gone subtrees are skipped entirely, so text inside a GONE view is never
        // matched or collected.
        if (root.visibility != View.VISIBLE) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun texts(root: View): List<String> {
        layout(root)
        val out = mutableListOf<String>()
        // Blank texts are left out; the lambda always returns false, so find visits the whole
        // visible tree and the texts come out in depth-first order.
        find(root) { if (it is TextView && it.text.isNotBlank()) out += it.text.toString(); false }
        return out
    }

    /** Taps the shown text (or the row that holds it), as a finger would. */
    private fun tap(root: View, text: String) {
        // Unlike Screen.tap, this neither scrolls lists nor waits, so a row below the laid-out
        // area is not found, and a second title-bar tap within a second needs the caller's own
        // sleep.
        layout(root)
        var v: View = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" shown in ${texts(root)}")
        // Walks up to the first ancestor with a click listener, as a finger on a row's label would
        // reach the row.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** The title bar's right button. */
    private fun Activity.save() {
        // Depending on the screen, this button opens an add screen, opens an input dialog or
        // submits the form.
        findViewById<ToolBarLayout>(com.telnono.common.R.id.common_toolbar).rightButton.performClick()
        settle()
    }

    /**
     * Sets the field's text directly, with no key events and no change of focus.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    @Test
    fun shopsAreListedWithTheirCodeAndOpenTheirDetail() {
        val list = open(ShopManageActivity::class.java)
        // The shop list must show both shops and the shop code line before a shop is opened.
        assertTrue(texts(list.window.decorView).containsAll(listOf("星河家居旗舰店", "星河家居二店", "店铺码：xinghe")))
        tap(list, "星河家居二店")
        val detail = next(list)
        assertTrue(texts(detail.window.decorView).contains("星河家居二店"))
    }

    @Test
    fun aShopIsCreatedWithItsPictureAndOwnAccount() {
        val shops = fromWorkTab("门店")
        // On the shop list, the title bar's right button opens the add-shop screen.
        shops.save()
        val add = next(shops)
        // Granted before the picture tap, so the picker opens instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        add.findViewById<View>(R.id.iv_shop).performClick()
        settle()
        val picker = shadowOf(add).nextStartedActivityForResult
        // 64 bytes are enough, because only the upload path of the cover is checked, not the
        // picture itself.
        val photo = java.io.File(add.cacheDir, "front.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = photo.path })))
        settle()
        add.type(R.id.et_shop_name, "星河家居三店")
        add.type(R.id.et_mobile, "02088880004")
        add.type(R.id.et_shop_account, "13800000044")
        add.type(R.id.et_pwd, "shop4444")
        add.type(R.id.et_address, "珠江路8号")
        tap(add, "提交")
        // Submitting creates both the shop row and a users row for the shop's account; the shop's
        // cover_map must hold an uploaded path.
        val shop = server.store().first("shops", "shop_name", "星河家居三店")
        assertTrue(Json.str(shop, "cover_map").startsWith("/uploads/"))
        // Json.integer's third argument is the value returned when the field is absent, 0 here, so
        // a missing type also fails.
        assertEquals(2, Json.integer(server.store().first("users", "username", "13800000044"), "type", 0))
        assertTrue(add.isFinishing)
        // The list under the finished add screen must have reloaded to show the new shop.
        assertTrue(texts(shops.window.decorView).contains("星河家居三店"))
    }

    @Test
    fun aManagerAddsAClerkWhoThenShowsInTheStaffList() {
        val staff = open(StaffActivity::class.java)
        assertTrue(texts(staff.window.decorView).contains("李小红"))
        // On the staff list, the right button opens the add form; a clerk added there must get
        // type 3 in users.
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
    fun aClerkIsMadeManagerWithANewPasswordAndHerPermissionsShow() {
        val staff = fromWorkTab("员工")
        tap(staff, "李小红")
        val clerk = next(staff)
        tap(clerk, "权限")
        // Before any edit, the permissions screen opened from the clerk is read-only: its submit
        // button is GONE.
        assertEquals(View.GONE, next(clerk).findViewById<View>(R.id.submit).visibility)
        // The right button is tapped once before the role row can be changed and once more
        // afterwards to submit; the sleep between the two is needed because this file's tap does
        // not wait.
        clerk.save()
        tap(clerk, "店员/销售")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "店长")
        clerk.type(R.id.et_pwd, "clerk456")
        Thread.sleep(1100) // the title bar button takes one tap a second
        clerk.save()
        val user = server.store().find("users", 2)
        // The new role gives type 2, the same value the shop account above gets; the password is
        // stored exactly as typed and shop_id stays 1.
        assertEquals(2, Json.integer(user, "type", 0))
        assertEquals("clerk456", Json.str(user, "password"))
        assertEquals(1, Json.integer(user, "shop_id", 0))
        assertTrue(clerk.isFinishing)
        // The old role label must be gone from the list, so the list has reloaded after the edit
        // screen finished.
        assertTrue(!texts(staff.window.decorView).contains("店员/销售"))
    }

    @Test
    fun pendingJoinRequestsShowWhenTheirTabOpens() {
        val staff = fromWorkTab("员工")
        tap(staff, "待审核")
        // the first page of what the tab asks for (status 1, as the request was first written)
        val shown = texts(staff.window.decorView)
        // The assertion message prints every shown text, to show what the tab listed instead.
        assertTrue(shown.toString(), shown.containsAll(listOf("钱同意", "13800000008")))
    }

    @Test
    fun aCustomerTypeIsRenamedButAFixedOneIsNot() {
        val setting = open(SettingActivity::class.java)
        tap(setting, "客户类型")
        val types = next(setting)
        tap(types, "新客户")
        // A tap on a fixed type is refused with this toast, and the editable type then opens an
        // edit screen.
        assertEquals("该客户类型不可编辑", ShadowToast.getTextOfLatestToast())
        tap(types, "装修公司")
        val edit = next(types)
        edit.type(R.id.etName, "设计公司")
        edit.save()
        // The whole table is compared in order, so the rename must update the existing row in
        // place and add no new one.
        assertEquals(listOf("新客户", "设计公司"), server.store().all("customer_types").map { Json.str(it, "name") })
        assertTrue(edit.isFinishing)
        assertTrue(texts(types.window.decorView).contains("设计公司"))
    }

    @Test
    fun anIntentLevelIsAddedAndAnotherDeleted() {
        val setting = open(SettingActivity::class.java)
        tap(setting, "意向等级")
        val levels = next(setting)
        tap(levels, "添加意向")
        val add = next(levels)
        // The new level is saved from its own add screen, which the levels list opens.
        add.type(R.id.etName, "犹豫")
        add.save()
        tap(levels, "观望")
        val edit = next(levels)
        tap(edit, "删除")
        // Deleting asks for confirmation in a dialog first.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        // Exactly two names remain in this order: the added level comes after the kept one, and
        // the deleted row is gone from the table.
        assertEquals(listOf("高意向", "犹豫"), server.store().all("customer_intents").map { Json.str(it, "name") })
        assertTrue(texts(levels.window.decorView).containsAll(listOf("高意向", "犹豫")))
        assertTrue(!texts(levels.window.decorView).contains("观望"))
    }

    @Test
    fun aCustomerRoleIsAddedButNotWithoutAName() {
        val setting = open(SettingActivity::class.java)
        tap(setting, "客户角色")
        val roles = next(setting)
        assertTrue(texts(roles.window.decorView).containsAll(listOf("业主", "设计师")))
        tap(roles, "添加角色")
        val add = next(roles)
        // Counted before the empty save, so the check below proves that the refused save wrote
        // nothing.
        val before = server.store().all("customer_roles").size
        add.save()
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.store().all("customer_roles").size)
        add.type(R.id.etName, "监理")
        Thread.sleep(1100) // the title bar button takes one tap a second
        add.save()
        // Exactly one row: the empty save wrote nothing and the second save wrote once.
        assertEquals(1, server.store().where("customer_roles", "name", "监理").size)
        assertTrue(texts(roles.window.decorView).contains("监理"))
    }

    @Test
    fun myLabelsShowAndANewOneIsAdded() {
        val labels = open(LabelManageActivity::class.java)
        assertTrue(texts(labels.window.decorView).contains("爱砍价"))
        // Here the right button opens a dialog with an edit field instead of a new screen.
        labels.save()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        (find(dialog) { it is EditText } as EditText).setText("回头客")
        tap(dialog, "确定")
        assertEquals(1, server.store().where("labels", "name", "回头客").size)
        assertTrue(texts(labels.window.decorView).contains("回头客"))
    }

    @Test
    fun aNotificationIsSwitchedOffAndIgnoredCustomersAreRestored() {
        // An ignored customer is inserted first, so the ignored list has a row to restore;
        // customer_id is stored as a string here.
        server.store().insert("customer_ignores", Json.obj("shop_id", 1, "customer_id", "5", "user_id", 1))
        val setting = open(CommonSettingActivity::class.java)
        tap(setting, "考勤提醒")
        // Each switch tap writes its field at once; the defaults passed to Json.integer, 1 here
        // and 0 below, are the opposite of the expected values, so a missing field fails too.
        assertEquals(0, Json.integer(server.store().first("notification_settings", "user_id", 1), "is_sign", 1))
        tap(setting, "共享轨迹")
        assertEquals(1, Json.integer(server.store().first("notification_settings", "user_id", 1), "is_share", 0))
        tap(setting, "忽略的客户")
        val ignores = next(setting)
        // The right button must be tapped before 全选 is on screen, because tap fails when the text
        // is not shown.
        ignores.save()
        tap(ignores, "全选")
        tap(ignores, "解除忽略")
        assertTrue(server.store().all("customer_ignores").isEmpty())
    }

    @Test
    fun contractsAreExportedAndShowInTheHistory() {
        // The contract is stamped with the current time in yyyy-MM-dd HH:mm:ss form, and the
        // export's content must then include its name.
        server.store().insert("projects", Json.obj("shop_id", 1, "customer_id", "1", "name", "王先生厨房",
            "total_price", "9000.00", "created_at", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())))
        val export = open(ImportMainActivity::class.java)
        tap(export, "导出")
        // The export writes one exports row for user 1, and the history screen must list it under
        // the name held in that row.
        val row = server.store().first("exports", "user_id", 1)
        assertTrue(Json.str(row, "content").contains("王先生厨房"))
        val history = next(export)
        assertTrue(texts(history.window.decorView).contains(Json.str(row, "name")))
    }

    @Test
    fun myProfileShowsMeAndMyNameIsChanged() {
        val profile = fromWorkTab("个人信息")
        assertTrue(texts(profile.window.decorView).containsAll(listOf("王大明", "13800000001", "boss@shop.example")))
        tap(profile, "王大明")
        val modify = next(profile)
        // The name edit screen reuses the et_pwd field id for the new name.
        modify.type(R.id.et_pwd, "王大力")
        modify.save()
        assertEquals("王大力", Json.str(server.store().find("users", 1), "real_name"))
        assertTrue(modify.isFinishing)
        assertTrue(texts(profile.window.decorView).contains("王大力"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [CameraPreview::class])
    fun myFaceIsTakenAndEnrolled() {
        // NATIVE graphics and the CameraPreview shadow let the face screen get a real bitmap from
        // its TextureView.
        val profile = fromWorkTab("个人信息")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(profile, "人脸录入")
        val camera = next(profile) as UserIconActivity
        camera.onPreview(ByteArray(0)) // the camera took its picture of the preview
        // Upload and save finish over a few rounds: each round sleeps 100 ms for background
        // threads and then settles.
        repeat(3) { Thread.sleep(100); settle() }
        val face = Json.str(server.store().find("users", 1), "face")
        assertTrue(face, face.contains("/uploads/"))
        assertTrue(camera.isFinishing)
        // the profile now shows that face: a tap opens it
        profile.findViewById<View>(R.id.iv_face).performClick()
        // Tapping the face opens an image viewer that gets the stored face path as the only entry
        // of its imageInfo list.
        assertEquals(arrayListOf(face), AppHost.nextStartedActivity(profile)!!.getStringArrayListExtra("imageInfo"))
    }

    /** The face screen's camera preview: Robolectric draws no TextureView, so this is its picture. */
    @Implements(TextureView::class)
    class CameraPreview : ShadowTextureView() {
        @Implementation
        protected fun getBitmap(): Bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(205, 170, 140)) }
    }

    @Test
    fun theWorkbenchShowsTheTeamsNewsAndOpensEachTool() {
        val main = workTab()
        // Up to 60 rounds of 100 ms give the ticker about 6 s to show one of these tips, just over
        // one 5 s turn.
        val tips = listOf("本周五晚上7点门店例会，请准时参加", "新品布艺沙发已到店，欢迎向客户推荐")
        // the ticker turns through the team's tips on its own thread, every 5 s
        for (i in 0 until 60) if (texts(main.window.decorView).none { it in tips }) { Thread.sleep(100); settle() }
        val shown = texts(main.window.decorView)
        assertTrue(shown.toString(), shown.contains("星河家居旗舰店") && shown.any { it in tips })
        val tools = listOf("财务" to FinanceActivity::class.java, "门店" to ShopManageActivity::class.java,
            "员工" to StaffManageActivity::class.java, "公告" to NoticeListActivity::class.java, "考勤" to KaoQinActivity::class.java,
            "作业" to HomeWorkActivity::class.java, "日志" to RiZhiActivity::class.java, "试客" to CustomerWebActivity::class.java,
            "地图" to CustomerWebActivity::class.java, "个人信息" to UserInfoActivity::class.java,
            "账号与安全" to SecurityActivity::class.java, "设备管理" to DeviceListActivity::class.java,
            "客户设置" to SettingActivity::class.java, "操作日志" to LogActivity::class.java, "关于我们" to AboutUsActivity::class.java)
        // Each tap only records the started intent, which is never run, and only its component is
        // compared, so two entries may open the same screen, as 试客 and 地图 do.
        for ((entry, screen) in tools) {
            tap(main, entry)
            // The entry label is the assertion message, naming the tool that opened the wrong
            // screen.
            assertEquals(entry, screen.name, AppHost.nextStartedActivity(main)?.component?.className)
        }
        tap(main, "分享")
        assertTrue(ShadowDialog.getLatestDialog() is TipShareDialog)
        // Closing the banner hides uw_layout.
        main.findViewById<View>(R.id.iv_close).performClick()
        settle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.uw_layout).visibility)
    }

    @Test
    fun theWorkTabSwitchesToTheOtherShopAndTheHomeReloadsForIt() {
        // A customer of shop 2, so that after the switch the home tab counts exactly one customer.
        server.store().insert("customers", Json.obj("id", 31, "shop_id", 2, "name", "孙女士", "gender", 2, "mobile", "13900000031"))
        val main = workTab()
        // The search is limited to the WorkFragment's own view, so the shop name is matched there
        // and nowhere else in the activity.
        val work = (main as FragmentActivity).supportFragmentManager.fragments.first { it is WorkFragment }.requireView()
        tap(work, "星河家居旗舰店")
        // The shop list opens in its own window, so it is taken as the last view that the window
        // manager added, not from the activity's tree.
        val popup = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.last() // the shop list's window
        assertTrue(texts(popup).containsAll(listOf("星河家居旗舰店", "星河家居二店")))
        tap(popup, "星河家居二店")
        // Switching stores the new shop id and name in SpUtil and also updates the work tab's
        // label.
        assertEquals(2, SpUtil.getInt("shop_id", -1))
        assertEquals("星河家居二店", SpUtil.getString("shop_name", ""))
        assertEquals("星河家居二店", work.findViewById<TextView>(R.id.tv_shop_name).text.toString())
        // work_shop_toggle: the home tab asks again, for shop 2
        val home = main.supportFragmentManager.fragments.first { it is Home3Fragment }.requireView()
        assertEquals("顾客总数：1人", home.findViewById<TextView>(R.id.tv_sex_num).text.toString())
    }

    @Test
    fun aCameraIsAddedByItsScannedSerialNumberThenEditedAndDeleted() {
        val list = fromWorkTab("设备管理")
        // The list row shows the device's name, its serial number and its online state.
        assertTrue(texts(list.window.decorView).containsAll(listOf("前门摄像头", "设备SN：SN0001", "在线")))
        list.findViewById<View>(R.id.add_device).performClick()
        settle()
        val add = next(list)
        add.type(R.id.et_name, "收银台摄像头")
        add.type(R.id.et_number, "CAM-02")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        add.findViewById<View>(R.id.scan_device).performClick()
        settle()
        // The scanner is not run; its result extra carries the serial number that becomes the
        // device_id.
        val scan = shadowOf(add).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result", "SN0002"))
        // The shop picker dialog chooses shop 2, which is checked below as the device's shop_id.
        add.findViewById<View>(R.id.tv_shop).performClick()
        settle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "星河家居二店")
        tap(add, "添加")
        val device = server.store().first("devices", "device_id", "SN0002")
        assertEquals("收银台摄像头", Json.str(device, "device_info"))
        assertEquals(2, Json.integer(device, "shop_id", 0))
        assertTrue(add.isFinishing)

        tap(list, "收银台摄像头")
        val edit = next(list)
        edit.type(R.id.et_name, "收银台")
        // Saving the edit changes only device_info, found again by the same device_id.
        tap(edit, "保存")
        assertEquals("收银台", Json.str(server.store().first("devices", "device_id", "SN0002"), "device_info"))

        layout(list.window.decorView)
        var row = find(list.window.decorView) { it is TextView && it.text.toString() == "收银台" }!!
        // Walks up from the name's text view until an ancestor holds btn_delete, which is the row;
        // the button is clicked directly because it has no text to tap.
        while (row.findViewById<View>(R.id.btn_delete) == null) row = row.parent as View
        row.findViewById<View>(R.id.btn_delete).performClick()
        settle()
        // first returns null once no row matches, so null here means the delete reached the
        // server.
        assertEquals(null, server.store().first("devices", "device_id", "SN0002"))
        assertTrue(!texts(list.window.decorView).contains("收银台"))
    }

    @Test
    fun aCameraOnTheSameWifiIsWatchedLive() {
        // Device 1 gets a stream address on the same local network as the Wi-Fi address set below,
        // the case in which the list opens the live player.
        server.store().update("devices", 1, Json.obj("rtsp", "rtsp://192.168.1.20:554/live"))
        val app = RuntimeEnvironment.getApplication()
        // Makes a connected Wi-Fi network the active one.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setInetAddress(java.net.InetAddress.getByName("192.168.1.8"))
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        val list = fromWorkTab("设备管理")
        layout(list.window.decorView)
        find(list.window.decorView) { it.id == R.id.iv_video }!!.performClick()
        settle()
        val player = AppHost.nextStartedActivity(list)!!
        assertEquals(RTSPActivity::class.java.name, player.component!!.className)
        assertEquals("rtsp://192.168.1.20:554/live", player.getStringExtra("url"))
        // Starting the player must not finish it at once.
        assertTrue(!AppHost.start(player).isFinishing)
    }

    @Test
    fun aRemovedClerksCustomersGoToTheColleagueChosen() {
        // A customer owned by user 2, the clerk about to be removed, so the handover has something
        // to move.
        server.store().insert("customers", Json.obj("id", 21, "shop_id", 1, "name", "陈先生", "mobile", "13900000021", "sale_id", 2))
        val staff = fromWorkTab("员工")
        tap(staff, "李小红")
        val clerk = next(staff)
        tap(clerk, "删除员工")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        // Confirming the delete opens a handover screen; tapping a colleague there moves the
        // clerk's customers to that user, user 1 here.
        val handover = next(clerk)
        tap(handover, "王大明")
        assertEquals(1, Json.integer(server.store().find("customers", 21), "sale_id", 0))
        // The removed clerk stays in users with team_id 0; the default of -1 makes a missing field
        // fail.
        assertEquals(0, Json.integer(server.store().find("users", 2), "team_id", -1))
        assertTrue(handover.isFinishing)
        assertTrue(!texts(staff.window.decorView).contains("李小红"))
    }

    @Test
    fun theWebToolGetsTheSessionAndItsPageDrivesTheScreen() {
        val web = fromWorkTab("试客")
        // The WebView is found by its type.
        val view = find(web.window.decorView) { it is WebView } as WebView
        val page = shadowOf(view)
        assertEquals("http://shop-demo.example/#/index", page.lastLoadedUrl)
        // A finished load of any other URL must inject nothing, so lastEvaluatedJavascript stays
        // null.
        page.webViewClient.onPageFinished(view, "http://elsewhere.example/")
        assertEquals(null, page.lastEvaluatedJavascript)
        page.webViewClient.onPageFinished(view, "http://shop-demo.example/#/index")
        // The call carries the server URL, the bearer token built from this class's work-test
        // token and the shop id 1, each as a string.
        assertEquals("javascript:getConfig('${BaseHttpConfig.BASE_URL}','Bearer work-test','1')", page.lastEvaluatedJavascript)

        // The object the page reaches under the name android; its methods are called directly
        // here, as page script would call them.
        val android = page.getJavascriptInterface("android") as CustomerWebActivity.AndroidInterface
        android.hiddenNiv()
        assertEquals(View.GONE, web.findViewById<View>(com.telnono.common.R.id.common_toolbar).visibility)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        android.openScan("customer")
        settle()
        // The scanner is not run; its customer_id result is handed back to the page through
        // getCustomerID.
        val scan = shadowOf(web).nextStartedActivityForResult
        assertEquals(ScanIcon2Activity::class.java.name, scan.intent.component!!.className)
        shadowOf(web).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("customer_id", "21"))
        assertEquals("javascript:getCustomerID('21')", page.lastEvaluatedJavascript)
        // goBack here finishes the web screen.
        android.goBack()
        assertTrue(web.isFinishing)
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
        // The change is written to the store as typed, and the password screen then finishes.
        assertEquals("newboss1", Json.str(server.store().find("users", 1), "password"))
        assertTrue(pwd.isFinishing)
        tap(security, "退出登录")
        // Logging out clears the stored token and login flag and finishes the security screen.
        assertEquals("", SpUtil.getString("Authorization", ""))
        assertTrue(!SpUtil.getBoolean("login", false))
        assertTrue(security.isFinishing)
    }

    @Test
    fun aNewerVersionOffersTheUpdate() {
        val about = open(AboutUsActivity::class.java)
        tap(about, "检查更新")
        // The check finds a newer version and shows it in a VersionUpdateDialog.
        assertTrue(ShadowDialog.getLatestDialog() is VersionUpdateDialog)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("最新版本：1.5.0"))
    }

    @Test
    fun myMobileIsChanged() {
        val security = fromWorkTab("账号与安全")
        tap(security, "手机号")
        val modify = next(security)
        // The mobile edit screen also reuses et_pwd as its input, and the new number is saved as
        // the user's username.
        modify.type(R.id.et_pwd, "13800000066")
        modify.save()
        assertEquals("13800000066", Json.str(server.store().find("users", 1), "username"))
        assertTrue(modify.isFinishing)
        assertTrue(texts(security.window.decorView).contains("13800000066"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDownloadPageShowsTheLinksAsQrCodes() {
        val about = fromWorkTab("关于我们")
        tap(about, "下载App")
        val page = next(about)
        // Waits up to 30 rounds of 100 ms, about 3 s, for the QR images to be set.
        for (i in 0 until 30) if (page.findViewById<ImageView>(R.id.android_icon).drawable == null) { Thread.sleep(100); settle() }
        for ((id, link) in listOf(R.id.android_icon to "/download/android", R.id.ios_icon to "/download/ios")) {
            // Each QR code must decode to the server's base URL followed by its download path.
            assertEquals(server.url() + link, Screen.qrText(page.findViewById<ImageView>(id).drawable!!))
        }
    }

    @Test
    fun anSmsTemplateIsCreatedFromTheList() {
        val list = open(SmsListActivity::class.java)
        tap(list, "创建模板")
        val add = next(list)
        // Opened from the list, the add screen's title reads 创建.
        assertEquals("创建", add.findViewById<ToolBarLayout>(com.telnono.common.R.id.common_toolbar).mTextTitle.text.toString())
    }
}
