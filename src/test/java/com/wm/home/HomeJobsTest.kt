/*
 * Exercises the home tab (Home3Fragment inside MainActivity) and the screens it opens, against the
 * CrmServerRule server. signIn() hands the app a token of user 1, both as an OkGo common header
 * and in SpUtil, and points BaseHttpConfig.BASE_URL at the server. It also empties shops 1 and 2
 * of visits, customers and projects before adding two customers, so every count a test asserts
 * comes only from the rows it inserts. The local settle() answers pending requests and advances
 * the main looper by one second of fake time, so counters reach their final values. Taps that
 * start screens are checked through the intent they send, which is started with AppHost when the
 * next screen matters.
 */
package com.wm.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.data.home.TodayDynamicListBean
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.scanIcon.ScanIcon2Activity
import com.telnono.common.utils.SpUtil
import com.wm.crm.AppHost
import com.wm.crm.MainActivity
import com.wm.customer.info.CustomerActivity3
import com.wm.home.search.SearchActivity
import com.wm.home.search.SearchTypeActivity
import com.wm.home.setting.SettingActivity
import com.wm.home.shop.ShopListActivity
import com.wm.home.today.HomeDetailFlowActivity
import com.wm.home.today.HomeMonthFlowActivity
import com.wm.home.today.HomeWeekFlowActivity
import com.wm.home.today.HomeYearFlowActivity
import com.wm.home.today.LastCustomer2Activity
import com.wm.home.today.LastCustomerSingleDayActivity
import com.wm.home.today.TodayDynamicActivity
import com.wm.home.today.TodayDynamicListActivity
import com.wm.home.today.TrackProgressActivity
import com.wm.project.Screen
import com.wm.work.shop.AddShopActivity
import com.wm.work.web.CustomerWebActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration
import java.time.LocalDate

/**
 * The home tab's jobs, each from the main screen (logged in as the shop owner, user 1 of the seed)
 * with the server stand-in holding the customers, visits and contracts each job reads.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * The rule's store() is what each test fills and checks, and url() is where BASE_URL points.
     */
    @get:Rule
    val server = CrmServerRule()

    @Before
    fun signIn() {
        // The token row ties the value "home-test" to user 1. That same value must then reach the
        // app, which the next lines do.
        server.store().insert("tokens", Json.obj("token", "home-test", "user_id", 1))
        val headers = HttpHeaders()
        headers.put("Authorization", "Bearer home-test")
        // The header goes into OkGo's common headers, which OkGo adds to every request. The logout
        // test checks that it is removed again.
        OkGo.getInstance().addCommonHeaders(headers)
        BaseHttpConfig.BASE_URL = server.url()
        SpUtil.put("Authorization", "Bearer home-test")
        // The saved login flag, the same one LauncherTest sets to skip the login screen.
        SpUtil.put("login", true)
        // Rows of shops 1 and 2 that the server already holds would change every count below, so
        // these three tables are cleared for both shops.
        for (shop in 1..2) for (table in listOf("visits", "customers", "projects")) {
            server.store().deleteWhere(table, "shop_id", shop) // each job seeds its own
        }
        // Customer 11 is gender 2, age 35, intent 2. Customer 12 is gender 1, age 45, intent 0.
        // Only customer 11 has a nonzero intent, which the funnel and intent counts rely on.
        customer(11, "张女士", gender = 2, age = 35, intent = 2)
        customer(12, "陈先生", gender = 1, age = 45, intent = 0)
    }

    private fun customer(id: Int, name: String, gender: Int, age: Int, intent: Int) {
        // created_at is today at 08:00, so both customers count as created today.
        server.store().insert("customers", Json.obj("id", id, "shop_id", 1, "name", name, "gender", gender,
            "age", age.toString(), "intent_level", intent, "sale_id", 1, "mobile", "1390000$id",
            "created_at", "${LocalDate.now()} 08:00:00"))
    }

    private fun visit(customerId: Int, daysAgo: Long, time: String) {
        // A visit of shop 1 that is daysAgo days before today at the given time. For example,
        // daysAgo 0 and "09:30:00" gives today at 09:30.
        server.store().insert("visits", Json.obj("shop_id", 1, "customer_id", customerId,
            "created_at", "${LocalDate.now().minusDays(daysAgo)} $time"))
    }

    /** Answers every request, then lets the counters finish counting up. */
    private fun settle() {
        // Answers the queued requests first, then runs one second of main-looper time for delayed
        // tasks such as counter animations. The final idle serves any requests those tasks sent.
        CrmServerRule.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        CrmServerRule.idle()
    }

    private fun home(): Home3Fragment {
        val main = AppHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        // A second settle serves requests that were started while the first round's answers were
        // handled.
        settle()
        settle()
        // Throws if MainActivity holds no Home3Fragment.
        return main.supportFragmentManager.fragments.first { it is Home3Fragment } as Home3Fragment
    }

    private fun <T : View> Home3Fragment.view(id: Int): T = requireView().findViewById(id)

    /**
     * The !! fails the test when the tap started nothing. Each call removes the intent it returns,
     * so a later call sees only newer starts.
     */
    private fun started(from: android.app.Activity): Intent = AppHost.nextStartedActivity(from)!!

    /** Lays a list out at a phone's size so that its rows exist. */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
    }

    @Test
    fun dashboardShowsTodaysVisitors() {
        visit(11, 3, "10:00:00")
        visit(11, 0, "09:30:00")
        visit(12, 0, "10:45:00")
        val home = home()

        // Two of the three visits are today and all three are recent. tv3 reads 2 and tv2 reads 3,
        // so tv3 counts only today while tv2 also counts the visit three days back.
        assertEquals("2", home.view<TextView>(R.id.tv3).text.toString())
        assertEquals("3", home.view<TextView>(R.id.tv2).text.toString())
        val visitors = home.view<RecyclerView>(R.id.recycler_icon)
        assertEquals(View.VISIBLE, visitors.visibility)
        assertEquals(3, visitors.adapter!!.itemCount) // two visitors and the look-more cell

        layOut(visitors)
        // The cell at position 0 is customer 11, whose detail screen then shows that customer's
        // name.
        visitors.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val customer = started(home.requireActivity())
        assertEquals(CustomerActivity3::class.java.name, customer.component!!.className)
        val detail = AppHost.start(customer)
        settle()
        assertTrue(AppHost.visibleTexts(detail).contains("张女士"))
    }

    @Test
    fun switchingTheShopSavesItAndTellsTheTabs() {
        val home = home()
        home.view<View>(R.id.tv_shop_toggle).performClick()
        val shops = AppHost.start(started(home.requireActivity())) as ShopListActivity
        settle()
        val toggled = mutableListOf<Any>()
        // The observer is registered before the tap so it sees the event. observeForever is never
        // removed; TestApp clears LiveEventBus's map for the next test.
        LiveEventBus.get<Any>("home_shop_toggle").observeForever(Observer { toggled += it })

        val list = shops.findViewById<RecyclerView>(R.id.recycler)
        // measure(0, 0) passes UNSPECIFIED specs; the layout then gives the list a 1000x2000 box.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Row 1 is shop 2, whose id and name are then saved in SpUtil.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(2, SpUtil.getInt("shop_id", -1))
        assertEquals("星河家居二店", SpUtil.getString("shop_name", ""))
        assertTrue(shops.isFinishing)
        // Exactly one shop-toggle event is posted for one switch.
        assertEquals(1, toggled.size)
    }

    @Test
    fun intentAndDealCountsAndTheAgeAndGenderCharts() {
        // Two contracts of customer 11, one from 40 days ago and one from today.
        for (daysAgo in listOf(40L, 0L)) { // two contracts, one deal customer
            server.store().insert("projects", Json.obj("shop_id", 1, "customer_id", "11", "user_id", 1, "name", "全屋定制",
                "created_at", "${LocalDate.now().minusDays(daysAgo)} 11:00:00"))
        }
        val home = home()

        // One intent customer (customer 11) and one deal customer, even though customer 11 has two
        // contracts.
        assertEquals("1", home.view<TextView>(R.id.tv_intent_num).text.toString())
        assertEquals("1", home.view<TextView>(R.id.tv_deal_num).text.toString())
        assertEquals("顾客总数：2人", home.view<TextView>(R.id.tv_sex_num).text.toString())
        val pie = home.view<PieChart>(R.id.sex_pei_chart)
        // The pie has three entries: one customer of each gender in use and none in the third.
        assertEquals(listOf(1f, 1f, 0f), (0 until 3).map { pie.data.dataSet.getEntryForIndex(it).y })
        val ages = home.view<BarChart>(R.id.age_bar_chart).data.getDataSetByIndex(0)
        // Age 35 lands in bar 2 and age 45 in bar 3.
        assertEquals(1f, ages.getEntryForIndex(2).y) // 30-40
        assertEquals(1f, ages.getEntryForIndex(3).y) // 40-50
    }

    @Test
    fun trendSeriesCanBeHiddenButNotTheLastOne() {
        visit(11, 1, "10:00:00")
        val home = home()
        val chart = home.requireView().findViewById<View>(R.id.chart_frame)
            .let { frame -> (frame as android.view.ViewGroup).findViewById<LineChart>(R.id.chart) }
        assertEquals(2, chart.data.dataSetCount) // new and old customers are shown at first

        home.view<View>(R.id.new_label_layout).performClick()
        // Tapping a series label hides that series.
        assertEquals(1, chart.data.dataSetCount)
        home.view<View>(R.id.old_label_layout).performClick()
        // Hiding the one series still shown is refused with a toast, and the chart keeps its
        // single series.
        assertEquals("至少要显示一个", ShadowToast.getTextOfLatestToast())
        assertEquals(1, chart.data.dataSetCount)
    }

    @Test
    fun funnelShowsThePeriodsTrafficIntentAndDeals() {
        visit(11, 0, "09:00:00")
        visit(11, 0, "15:00:00")
        visit(12, 0, "10:00:00")
        val home = home()
        val text = { id: Int -> home.view<TextView>(id).text.toString() }
        // 3 visits by 2 distinct customers, of whom 1 (customer 11) has an intent level. 1 of 2
        // gives 50%.
        assertEquals("总客流:3人", text(R.id.tv_all))
        assertEquals("去重客流:2人", text(R.id.tv_repeat))
        assertEquals("商机客户:1人占比50%", text(R.id.tv_intent))
    }

    @Test
    fun trafficDrillsDownByDayWeekMonthAndYear() {
        visit(11, 0, "09:00:00")
        visit(12, 0, "10:00:00")
        val home = home()

        home.view<View>(R.id.day_layout).performClick()
        val day = AppHost.start(started(home.requireActivity())) as HomeDetailFlowActivity
        settle()
        // Today's screen counts the 2 visits and lists one row for each.
        assertEquals("2", day.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals(2, day.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)

        home.view<View>(R.id.weekLayout).performClick()
        val week = AppHost.start(started(home.requireActivity())) as HomeWeekFlowActivity
        settle()
        assertEquals("2", week.findViewById<TextView>(R.id.tv_num).text.toString())

        home.view<View>(R.id.month_layout).performClick()
        val month = AppHost.start(started(home.requireActivity())) as HomeMonthFlowActivity
        settle()
        assertEquals("2", month.findViewById<TextView>(R.id.tv_num).text.toString())

        home.view<View>(R.id.total_layout).performClick()
        val year = AppHost.start(started(home.requireActivity())) as HomeYearFlowActivity
        settle()
        // The year screen has 12 rows, one per month, and is titled with the current year.
        assertEquals(12, year.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        assertEquals(LocalDate.now().year.toString(), year.findViewById<TextView>(R.id.tv_year).text.toString())
    }

    @Test
    fun dynamicsAreMarkedReadOnceTheirListIsOpened() {
        server.store().insert("customer_tracks", Json.obj("shop_id", 1, "customer_id", 11, "user_id", 1,
            "title", "回访", "content", "约了周六量房", "created_at", "${LocalDate.now()} 00:00:00")) // before the read, at any hour
        val home = home()
        // The unread marker shows while today's track has not yet been read.
        assertEquals(View.VISIBLE, home.view<View>(R.id.today_unread).visibility)

        home.view<View>(R.id.today_dynamic_layout).performClick()
        val hub = AppHost.start(started(home.requireActivity())) as TodayDynamicActivity
        settle()
        assertEquals("1条未读", hub.findViewById<TextView>(R.id.tv_unread).text.toString())
        val assistants = hub.findViewById<RecyclerView>(R.id.recycler)
        assistants.measure(0, 0)
        assistants.layout(0, 0, 1000, 2000)
        // Tapping row 0 of the hub opens that assistant's list of dynamics.
        assistants.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // 商机助手

        val list = AppHost.start(started(hub)) as TodayDynamicListActivity
        settle()
        assertTrue(AppHost.visibleTexts(list).contains("约了周六量房"))
        settle()
        // Once the list has loaded, the hub's unread count disappears without the hub being
        // reopened.
        assertEquals(View.GONE, hub.findViewById<View>(R.id.tv_unread).visibility)

        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        layOut(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the follow-up: its customer's progress
        val progress = started(list)
        assertEquals(TrackProgressActivity::class.java.name, progress.component!!.className)
        // A follow-up row opens TrackProgressActivity with the customer id as the string "11".
        assertEquals("11", progress.getStringExtra("customer_id"))
    }

    @Test
    fun returningCustomersByDayOpenTheWholeDay() {
        // Eight customers, each with a visit five days ago at 10:00 and another yesterday at hour
        // 1i. For example, i = 3 gives 13:00.
        for (i in 0 until 8) {
            customer(20 + i, "老客$i", gender = 0, age = 30, intent = 0)
            visit(20 + i, 5, "10:00:00")
            visit(20 + i, 1, "1$i:00:00")
        }
        val returning = AppHost.start(Intent(RuntimeEnvironment.getApplication(), LastCustomer2Activity::class.java))
        settle()
        val texts = AppHost.visibleTexts(returning)
        // Yesterday's heading counts all eight visitors, with two tabs between the date and the
        // count.
        assertTrue(texts.contains("${LocalDate.now().minusDays(1)}\t\t总客流：8人"))

        val groups = returning.findViewById<RecyclerView>(R.id.recycler)
        layOut(groups)
        // Five rows means only yesterday forms a group here.
        assertEquals(5, groups.adapter!!.itemCount) // collapsed: the day and four visitors
        groups.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        layOut(groups)
        // expanded: the day, seven visitors, then the look-more cell
        assertEquals(9, groups.adapter!!.itemCount)
        // Row 8 is the look-more cell after the seven visitors; it opens the whole day.
        groups.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val day = AppHost.start(started(returning)) as LastCustomerSingleDayActivity
        settle()
        val customers = day.findViewById<RecyclerView>(R.id.recycler)
        layOut(customers)
        assertEquals(8, customers.adapter!!.itemCount)
        // The day screen lists all eight visitors with their times, 10:00 through 17:00.
        assertTrue(AppHost.visibleTexts(day).containsAll((0 until 8).map { "1$it:00" }))
    }

    @Test
    fun searchFindsByKeywordAndKeepsItInTheHistory() {
        val home = home()
        home.view<View>(R.id.search_icon).performClick()
        val search = AppHost.start(started(home.requireActivity())) as SearchActivity
        settle()
        val field = search.findViewById<EditText>(R.id.et_search)

        // With the field empty, a search sends nothing, so no search record is written.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) // nothing typed: nothing is asked
        settle()
        assertTrue(server.store().all("search_records").isEmpty())

        field.setText("张")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertTrue(AppHost.visibleTexts(search).contains("张女士"))

        val customers = search.findViewById<RecyclerView>(R.id.recycler1)
        layOut(customers)
        // Opening a result writes the search record: the keyword and the id of the chosen
        // customer.
        customers.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the chosen result is remembered
        settle()
        assertEquals(CustomerActivity3::class.java.name, started(search).component!!.className)
        val record = server.store().all("search_records")[0]
        assertEquals("张", Json.str(record, "keyword"))
        assertEquals("11", Json.str(record, "target_id"))

        // searching again shows the keyword as a chip that opens its result; clearing empties the history
        val again = AppHost.start(Intent(home.requireActivity(), SearchActivity::class.java)) as SearchActivity
        settle()
        val history = again.findViewById<ViewGroup>(R.id.flowLayout)
        val chip = history.getChildAt(0) as TextView
        assertEquals("张", chip.text.toString())
        chip.performClick()
        // The chip goes straight to its remembered customer, passing the id as the string "11".
        assertEquals("11", started(again).getStringExtra("customer_id"))
        again.findViewById<View>(R.id.iv_close).performClick()
        settle()
        // Clearing deletes the records on the server and hides the history layout.
        assertTrue(server.store().all("search_records").isEmpty())
        assertEquals(View.GONE, history.visibility)
    }

    @Test
    fun searchOneKindFromItsShortcut() {
        val home = home()
        home.view<View>(R.id.search_icon).performClick()
        val search = AppHost.start(started(home.requireActivity())) as SearchActivity
        settle()
        // tv1 is the customers shortcut. It opens a search limited to customers.
        search.findViewById<View>(R.id.tv1).performClick() // customers
        val customers = AppHost.start(started(search)) as SearchTypeActivity
        settle()
        val field = customers.findViewById<EditText>(R.id.et_search)
        field.setText("陈")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        val texts = AppHost.visibleTexts(customers)
        assertTrue(texts.contains("陈先生"))
        // "陈" matches customer 12 only, so customer 11 does not appear.
        assertFalse(texts.contains("张女士"))
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val home = home()
        home.view<View>(R.id.stv_setting).performClick()
        val settings = AppHost.start(started(home.requireActivity())) as SettingActivity
        settle()
        // Each row id is paired with the class name under com.wm.work that it must start.
        val rows = listOf(R.id.stv_user_info to "user.UserInfoActivity", R.id.stv_security to "security.SecurityActivity",
            R.id.stv_system_setting to "setting.SettingActivity", R.id.stv_label_setting to "label.LabelManageActivity",
            R.id.stv_common_setting to "common.CommonSettingActivity", R.id.stv_about_us to "about.AboutUsActivity")
        for ((row, screen) in rows) {
            settings.findViewById<View>(row).performClick()
            // started() removes each intent it reads, so every check sees the intent of the row
            // clicked just before.
            assertEquals("com.wm.work.$screen", started(settings).component!!.className)
        }
    }

    @Test
    fun settingsLogOutReturnsToTheLoginScreen() {
        val home = home()
        home.view<View>(R.id.stv_setting).performClick()
        val settings = AppHost.start(started(home.requireActivity())) as SettingActivity
        settings.findViewById<View>(R.id.tv_logout).performClick()
        // Logging out asks for confirmation. The confirm button's id comes from the common
        // module's R.
        ShadowDialog.getLatestDialog().findViewById<View>(com.telnono.common.R.id.confirm_btn).performClick()

        // the session is gone: the saved login and the token header the requests carried
        assertFalse(SpUtil.getBoolean("login", false))
        // The saved token is emptied, the login flag is cleared, and OkGo's common header is
        // removed.
        assertEquals("", SpUtil.getString("Authorization", ""))
        assertEquals(null, OkGo.getInstance().commonHeaders.get("Authorization"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareShowsThePosterDialog() {
        val home = home()
        home.view<View>(R.id.stv_share).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The poster card shows the same user name as the home tab.
        assertEquals(home.view<TextView>(R.id.tv_user_name).text.toString(),
            dialog.findViewById<TextView>(com.telnono.common.R.id.tv_name).text.toString())

        // the card shows the poster picture, and its QR code carries a page that opens
        val picture = dialog.findViewById<ImageView>(com.telnono.common.R.id.iv_image)
        val qr = dialog.findViewById<ImageView>(com.telnono.common.R.id.iv_qr)
        // Polls up to 50 times, 100 ms apart with a settle each time (about five seconds in all),
        // until both pictures are set.
        for (i in 0 until 50) if (picture.drawable == null || qr.drawable == null) { Thread.sleep(100); settle() }
        assertTrue(picture.drawable != null)
        val link = Screen.qrText(qr.drawable)
        // The link in the QR code is fetched from the test JVM, and its page must contain the
        // given text.
        assertTrue(URL(link).readText().contains("下载"))
    }

    @Test
    fun theChartTitlesOpenTheirGuides() {
        val home = home()
        for ((title, guide) in listOf(R.id.tv_title_flow to "客流趋势", R.id.tv_title_age to "年龄",
                R.id.tv_title_gender to "性别", R.id.tv_title_tran to "转化漏斗")) {
            // Each chart title opens CustomerWebActivity. The page at its "url" extra is fetched
            // and must contain the guide's word.
            home.view<View>(title).performClick()
            val page = started(home.requireActivity())
            assertEquals(CustomerWebActivity::class.java.name, page.component!!.className)
            assertTrue(URL(page.getStringExtra("url")).readText().contains(guide))
        }
    }

    @Test
    fun thisMonthsDynamicsFollowTheirHeadingAfterTodays() {
        val home = home()
        home.view<View>(R.id.today_dynamic_layout).performClick()
        val hub = AppHost.start(started(home.requireActivity())) as TodayDynamicActivity
        settle()
        val assistants = hub.findViewById<RecyclerView>(R.id.recycler)
        layOut(assistants)
        assistants.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 接待助手
        val list = AppHost.start(started(hub)) as TodayDynamicListActivity
        settle()

        // a page with visits today and earlier this month (given here: the month may have begun today)
        list.getTodayDynamicListSuccess(Gson().fromJson("""{"today": [{"type": 2, "title": "张女士进店", "time": "09:00"}],
            "month": [{"type": 2, "title": "陈先生进店", "time": "12-01 10:00"}]}""", TodayDynamicListBean.DataBean::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        layOut(rows)
        // Rows 0 to 2 are today's visit, the month heading on its own, and then the month's visit.
        val texts = (0 until 3).map { AppHost.visibleTexts(rows.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertTrue(texts[0].contains("张女士进店"))
        assertEquals(listOf("本月动态"), texts[1])
        assertTrue(texts[2].contains("陈先生进店"))
    }

    @Test
    fun scanOpensTheFaceScanOnceTheCameraIsAllowed() {
        val home = home()
        // With both permissions granted, the scan tap goes straight to the face scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        home.view<View>(R.id.scan_icon).performClick()
        assertEquals(ScanIcon2Activity::class.java.name, started(home.requireActivity()).component!!.className)
    }

    @Test
    fun anOwnerWithoutAShopIsLedToCreateOne() {
        // With shop_id 0, user 1 has no shop, and the home tab opens a dialog.
        server.store().update("users", 1, Json.obj("shop_id", 0))
        val home = home()
        ShadowDialog.getLatestDialog().findViewById<View>(com.telnono.common.R.id.confirm_btn).performClick()
        val create = started(home.requireActivity())
        assertEquals(AddShopActivity::class.java.name, create.component!!.className)
        // Confirming the dialog opens AddShopActivity, which shows the create-shop title.
        assertTrue(AppHost.visibleTexts(AppHost.start(create)).contains("创建店铺"))
    }
}
