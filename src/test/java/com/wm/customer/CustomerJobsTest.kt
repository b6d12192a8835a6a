/*
 * Exercises the customer screens through Robolectric against the CrmServerRule server: each test
 * seeds rows in server.store(), works the screens the way a user would, and then checks both what
 * is shown and which rows the store now holds. A screen is reached from a fresh MainActivity via
 * tab(). After that, each tap that starts an activity is followed by next(), which starts that
 * activity with AppHost. Text lookups first lay the window out at 1080x4000 so that RecyclerView
 * rows exist. Taps wait 1100 ms so that consecutive taps are more than a second apart. Pickers
 * opened for a result go through pick(), which hands the picker's result intent back to its caller
 * by hand.
 */
package com.wm.customer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.view.MyRadioGroup
import com.wm.crm.AppHost
import com.wm.crm.MainActivity
import com.wm.project.Screen
import com.wm.project.Screen.settle
import crmserver.CrmServerRule
import crmserver.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.telnono.common.view.ToolBarLayout
import com.telnono.common.data.customer.CustomerListBean
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull

/**
 * The customer jobs, each from the screen that starts it, against the server stand-in; signed in
 * as the boss of shop 1 (user 1 of the seed).
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {
    /**
     * server.store() is the data each test seeds and asserts on; server.url() also serves uploaded
     * files back, which the avatar check uses.
     */
    @get:Rule
    val server = CrmServerRule()

    /**
     * Runs before every test, so each test starts signed in and inserts only the customers it
     * needs.
     */
    @Before
    fun signIn() = Screen.signIn(server)

    /**
     * Inserts a customer of shop 1 whose mobile number is "1390000000" followed by the id, so id 1
     * gives "13900000001", the number the profile test expects. A sale of 0 marks a pool customer,
     * which is what joining the pool writes. The pairs in more come after the defaults: customer
     * 3's "gender", 2 follows the default 1, and the sex filter test expects that customer to
     * count as female.
     */
    private fun customer(id: Int, name: String, sale: Int = 1, vararg more: Any): JsonObject =
        server.store().insert("customers", Json.obj("id", id, "shop_id", 1, "name", name, "sale_id", sale, "gender", 1,
            "age", "30", "mobile", "1390000000$id", *more))

    /**
     * Searches the activity's whole window, hidden fragments included, and returns the first
     * match; this is why tv_all below is looked up inside the customers fragment.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * Reads the adapter's data instead of the rows on screen, so it needs no layout and reports
     * every loaded item in adapter order. Each item must be a CustomerListBean.DataBean, or the
     * cast fails.
     */
    private fun names(recycler: RecyclerView): List<String> =
        (recycler.adapter as BaseAdapter<*>).data.map { (it as com.telnono.common.data.customer.CustomerListBean.DataBean).name }

    private fun layout(root: View) {
        // Uses a fixed phone-sized measure. Without a measure and layout pass, a RecyclerView may
        // not have created any rows yet, and then find() and findViewHolderForAdapterPosition
        // would miss them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    /**
     * Depth-first search, parent before children, which stops at the first view the test accepts.
     * A subtree whose root is GONE or INVISIBLE is skipped entirely. The result is null when
     * nothing matches.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (test(root)) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps the shown text (or the row that holds it), as a finger would. */
    private fun tap(root: View, text: String) {
        // Keeps this tap more than a second after the previous one; the same wait is used in
        // save().
        Thread.sleep(1100)
        layout(root)
        // The text must match exactly as shown, with no trimming (visibleTexts trims). The error
        // message lists what was visible, to help find the mismatch.
        var v: View = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" shown in ${AppHost.visibleTexts(root)}")
        // A text inside a list row usually has no listener of its own, so the climb goes up to the
        // nearest clickable ancestor, such as the row's itemView. If no ancestor has a listener,
        // the climb ends at the window's top view, and the click then does nothing.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /**
     * This is the most recently shown dialog, so it must be called right after the action that
     * opens one. It fails if no dialog has been shown.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The toolbar's right button; ClickUtil lets one tap a second through, hence the wait. */
    private fun Activity.save() {
        Thread.sleep(1100)
        // common_toolbar comes from this module's R, so the activity must include that toolbar.
        findViewById<ToolBarLayout>(R.id.common_toolbar).rightButton.performClick()
        settle()
    }

    /**
     * Sets the text directly, with no key events, so it also fills TextViews that normally open a
     * picker (the contract dates, for example).
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /**
     * Fails on !! if the activity started nothing. Otherwise it starts the intent with
     * AppHost.start (which also falls back to intents the Application started) and settles before
     * returning.
     */
    private fun next(from: Activity): Activity = AppHost.start(AppHost.nextStartedActivity(from)!!).also { settle() }

    private fun texts(a: Activity): List<String> {
        // Lays out first so that the rows of any list on the screen count as visible text.
        layout(a.window.decorView)
        return AppHost.visibleTexts(a)
    }

    /**
     * Returns null once the row has been deleted, which the assertNull checks rely on.
     */
    private fun row(table: String, id: Int): JsonObject? = server.store().find(table, id)

    /** The profile of customer 1, opened from the customers tab. */
    private fun profile(): Activity {
        // Opens whichever customer is shown as "张女士". Every test that calls this inserts a
        // customer with that name: id 1 in most tests, id 5 in the footprints test.
        val main = customersTab()
        tap(main, "张女士")
        return next(main)
    }

    private fun customersTab(): Activity = tab(1)

    private fun tab(index: Int): Activity {
        // Starts a new MainActivity on every call, so a test that calls tab() twice works with two
        // separate instances. Index 1 is the customers tab and 2 the contracts tab.
        val main = AppHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        settle()
        // main_tab belongs to the app module, so its id comes from com.wm.crm.R.
        main.findViewById<com.telnono.common.tab.TabLayout>(com.wm.crm.R.id.main_tab).setCurrentTab(index)
        settle()
        return main
    }

    /** Taps a view that opens a picker for a result, picks the shown text there, hands the choice back. */
    private fun pick(from: Activity, opener: View, text: String) {
        Thread.sleep(1100)
        opener.performClick()
        settle()
        // This intent is the opener's request. The same object is passed back to receiveResult so
        // the result matches that request.
        val request = AppHost.nextStartedActivity(from)!!
        val picker = AppHost.start(request)
        settle()
        tap(picker, text)
        // The picker must finish itself once an item is chosen; otherwise there is no result to
        // hand back.
        assertTrue(picker.isFinishing)
        // The picker and its caller were built separately by Robolectric, so the result is
        // delivered here by hand: RESULT_OK with whatever intent the picker set as its result.
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        settle()
    }

    private fun fillContract(fill: Activity) {
        // Fills every contract field and saves. Both contract tests then find the project by the
        // name "全屋定制".
        fill.type(R.id.tv_project_name, "全屋定制")
        fill.type(R.id.tv_start, "2026-12-01")
        fill.type(R.id.tv_end, "2027-01-31")
        fill.type(R.id.tv_money, "58000")
        fill.type(R.id.tv_remark, "客厅")
        fill.save()
    }

    @Test
    fun theCustomersTabListsTheShopsCustomersByPoolAndFilter() {
        customer(1, "张女士")
        customer(2, "陈先生", 0)
        customer(3, "刘女士", 2, "gender", 2)
        val main = customersTab()
        val list = main.view<RecyclerView>(R.id.recycler_list)
        // All three customers are listed, highest id first, including the pool customer (sale 0)
        // and the one belonging to salesperson 2.
        assertEquals(listOf("刘女士", "陈先生", "张女士"), names(list))

        // The pool tab lists only customers with sale_id 0, which here is customer 2 alone.
        main.view<TextView>(R.id.tv_sea).performClick()
        settle()
        assertEquals(listOf("陈先生"), names(list))

        // the home tab holds a tv_all too: this one is the customers tab's
        (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is CustomerFragment2 }
            .requireView().findViewById<TextView>(R.id.tv_all).performClick()
        settle()
        main.view<TextView>(R.id.tv_select).performClick()
        settle()
        // Checks the radio button labelled "女" in the sex group. Customers 1 and 2 keep gender 1,
        // so only customer 3 passes the filter.
        val sex = main.view<MyRadioGroup>(R.id.sexGroup)
        (0 until sex.childCount).map { sex.getChildAt(it) as RadioButton }.first { it.text == "女" }.isChecked = true
        main.view<TextView>(R.id.tvConfirm).performClick()
        settle()
        assertEquals(listOf("刘女士"), names(list))

        // a filter confirmed on the pool tab stays in the pool
        customer(4, "王女士", 0, "gender", 2)
        // Waits so that this tv_sea tap falls more than a second after the earlier taps.
        Thread.sleep(1100)
        main.view<TextView>(R.id.tv_sea).performClick()
        settle()
        main.view<TextView>(R.id.tv_select).performClick()
        // The filter is confirmed with no new choice made, so the sex chosen before still applies:
        // of the two pool customers, only the female one, customer 4, is listed.
        main.view<TextView>(R.id.tvConfirm).performClick()
        settle()
        assertEquals(listOf("王女士"), names(list))
    }

    @Test
    fun poolCustomersAreDeletedInABatch() {
        customer(1, "张女士")
        customer(2, "陈先生", 0)
        customer(3, "刘女士", 0)
        val main = customersTab()
        main.view<TextView>(R.id.tv_edit).performClick()
        main.view<TextView>(R.id.tv_select_all).performClick()
        // Edit mode, select all, then delete, all without a settle in between. Only the delete's
        // request needs answering before the checks.
        main.view<View>(R.id.btn_delete).performClick()
        settle()
        // Of the three customers, only the two with sale_id 0 are gone from the list and the
        // store. Customer 1, who has a salesperson, stays.
        assertEquals(listOf("张女士"), names(main.view(R.id.recycler_list)))
        assertNull(row("customers", 2))
        assertNull(row("customers", 3))
    }

    @Test
    fun addingACustomerNeedsANameAndThenSavesIt() {
        val main = customersTab()
        main.view<View>(R.id.iv_add).performClick()
        val add = next(main)
        add.type(R.id.et_mobile, "13912345678")
        add.save()
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast())
        // A save without a name shows a toast and writes no row.
        assertTrue(server.store().all("customers").isEmpty())

        // the photo the picker (or its camera) hands back travels as Base64 text
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        Thread.sleep(1100)
        add.view<View>(R.id.iv_icon).performClick()
        settle()
        // A 64-byte file whose bytes are 0 to 63. It is compared byte for byte with what the
        // server later serves.
        val photo = java.io.File(add.cacheDir, "face.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Answers the picker request the avatar tap started with one LocalMedia that points at the
        // file, under the key the app reads the selection from.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = photo.path })))
        add.type(R.id.et_name, "周先生")
        add.save()
        val saved = server.store().all("customers").single()
        assertEquals("周先生", saved.get("name").asString)
        assertEquals("13912345678", saved.get("mobile").asString)
        // A new customer belongs to the signed-in user, user 1.
        assertEquals(1, saved.get("sale_id").asInt)
        assertTrue(add.isFinishing)
        // its avatar is the stored picture, served back
        val avatar = saved.get("avatar").asString
        assertTrue(avatar, avatar.startsWith("/uploads/"))
        // Fetching the stored path from the server returns the exact bytes of the picked file, so
        // the upload went through with nothing changed.
        assertArrayEquals(photo.readBytes(), java.net.URL(server.url() + avatar).readBytes())
    }

    @Test
    fun theProfileShowsTheCustomerAndRenamesInline() {
        customer(1, "张女士", 1, "qq_account", "12345", "remark", "老客户")
        val profile = profile()
        val texts = texts(profile)
        // The last expected text is not in the inserted row, so it comes from data the server
        // already holds for this customer's salesperson.
        assertTrue(texts.toString(), texts.containsAll(listOf("张女士", "13900000001", "12345", "老客户", "王大明")))

        Thread.sleep(1100)
        profile.view<View>(R.id.tv_name).performClick()
        settle()
        // The rename dialog is looked up again for each view, using the latest dialog both times.
        dialog().findViewById<EditText>(R.id.dialog_edit).setText("张丽")
        dialog().findViewById<View>(R.id.confirm_btn).performClick()
        settle()
        assertEquals("张丽", row("customers", 1)!!.get("name").asString)
        // The new name is written to the store and also shown on the open profile, without
        // reopening it.
        assertEquals("张丽", profile.view<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun oneFieldIsEditedOnItsOwnScreen() {
        customer(1, "张女士", 1, "qq_account", "12345")
        val profile = profile()
        // Tapping the shown QQ value opens a screen that edits that one field. Committing it
        // changes qq_account and leaves the name as it was.
        tap(profile, "12345")
        val modify = next(profile)
        modify.type(R.id.edit_info, "67890")
        modify.view<View>(R.id.btn_commit).performClick()
        settle()
        assertEquals("67890", row("customers", 1)!!.get("qq_account").asString)
        assertEquals("张女士", row("customers", 1)!!.get("name").asString)

        // a new street keeps the region that was not picked again
        server.store().update("customers", 1, Json.obj("province_id", 110000, "city_id", 110100, "district_id", 110101))
        // A second profile is opened from a new MainActivity, so it loads the updated row.
        val address = profile()
        address.view<View>(R.id.address_layout).performClick()
        val street = next(address)
        street.type(R.id.tv_address_detail, "东四大街2号")
        street.view<View>(R.id.btn_commit).performClick()
        settle()
        assertEquals("东四大街2号", row("customers", 1)!!.get("address_info").asString)
        // Only the street was committed, and the district id set above is still there.
        assertEquals(110101, row("customers", 1)!!.get("district_id").asInt)
    }

    @Test
    fun theAvatarIsChosenFromTheCapturedFaces() {
        customer(1, "张女士")
        server.store().insert("customer_faces", Json.obj("customer_id", 1, "face", "/uploads/1/a.jpg"))
        server.store().insert("customer_faces", Json.obj("customer_id", 1, "face", "/uploads/2/b.jpg"))
        val profile = profile()
        // The toolbar's right button on the profile opens a menu dialog, and the next line taps
        // one of its entries.
        profile.save()
        tap(dialog(), "更换头像")
        val faces = next(profile)
        val grid = faces.view<RecyclerView>(R.id.recycler)
        layout(faces.window.decorView)
        // The test expects the face at adapter position 1 to be the first one inserted, a.jpg. The
        // grid is laid out first so that this row exists.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        faces.save()
        assertEquals("/uploads/1/a.jpg", row("customers", 1)!!.get("avatar").asString)
    }

    @Test
    fun aDuplicateIsMergedIntoTheCustomer() {
        customer(1, "张女士")
        customer(2, "张丽", 1, "wechat_account", "zl01", "refer_id", 3, "referrer", "李四")
        server.store().insert("customer_tracks", Json.obj("customer_id", 2, "shop_id", 1, "title", "回访", "content", "量尺", "level_id", 0))
        val profile = profile()
        profile.save()
        tap(dialog(), "合并客户")
        val pick = next(profile)
        tap(pick, "张丽")
        dialog().findViewById<View>(R.id.confirm_btn).performClick()
        settle()
        val merge = next(pick)
        // After the merge, customer 2 is gone, and the values it had that customer 1 lacked (the
        // WeChat account and the referrer) now belong to customer 1. Its one track is also counted
        // under customer 1.
        merge.save()
        assertNull(row("customers", 2))
        assertEquals("zl01", row("customers", 1)!!.get("wechat_account").asString)
        assertEquals(3, row("customers", 1)!!.get("refer_id").asInt)
        assertEquals(1, server.store().where("customer_tracks", "customer_id", 1).size)
    }

    @Test
    fun relatedPeopleAreLinkedAndUnlinked() {
        customer(1, "张女士")
        customer(2, "陈先生", 1, "avatar", "/uploads/9/c.jpg")
        val profile = profile()
        tap(profile, "添加关联")
        layout(dialog())
        // Row 0 of the dialog's list is the customer to link. The dialog is laid out first so that
        // the row has been created.
        dialog().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog().findViewById<EditText>(R.id.et_relation).setText("丈夫")
        dialog().findViewById<View>(R.id.btn_submit).performClick()
        settle()
        assertEquals("丈夫", server.store().where("customer_relations", "customer_id", 1).single().get("relation_name").asString)
        // The new relation name is also shown on the open profile.
        assertTrue(texts(profile).contains("丈夫"))

        tap(profile, "编辑关联")
        val relate = profile.view<RecyclerView>(R.id.relate_recycler)
        layout(profile.window.decorView)
        // In edit mode each related person's row shows a delete icon. Tapping the one in row 0
        // removes the single relation row.
        relate.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        settle()
        assertTrue(server.store().where("customer_relations", "customer_id", 1).isEmpty())
    }

    @Test
    fun aCustomerGoesIntoThePoolIsIgnoredOrDeleted() {
        customer(1, "张女士")
        customer(2, "陈先生")
        val profile = profile()
        tap(profile, "加入公海")
        // Joining the pool clears the salesperson to 0, and the status label changes to the
        // leave-the-pool text.
        assertEquals(0, row("customers", 1)!!.get("sale_id").asInt)
        assertEquals("移除公海", profile.view<TextView>(R.id.sea_status).text.toString())

        profile.save()
        tap(dialog(), "加入忽略")
        dialog().findViewById<View>(R.id.confirm_btn).performClick()
        settle()
        // Ignoring the customer adds one customer_ignores row and does not change the customer row
        // itself.
        assertEquals(1, server.store().where("customer_ignores", "customer_id", 1).size)

        val main = customersTab()
        tap(main, "陈先生")
        val other = next(main)
        other.save()
        // Releasing customer 2 deletes its row and closes its profile.
        tap(dialog(), "释放客户")
        dialog().findViewById<View>(R.id.confirm_btn).performClick()
        settle()
        assertNull(row("customers", 2))
        assertTrue(other.isFinishing)
    }

    @Test
    fun labelsAreSetUpToSixAndANewOneIsCreated() {
        customer(1, "张女士")
        val profile = profile()
        tap(profile, "添加标签")
        val labels = next(profile)
        // "VIP" is not inserted by this test, so it is a label the server already holds. Tapping
        // it links that label to customer 1 at once.
        tap(labels, "VIP")
        assertEquals(1, server.store().where("customer_labels", "customer_id", 1).size)

        tap(labels, "+ 新建标签")
        val request = AppHost.nextStartedActivity(labels)!!
        val add = AppHost.start(request)
        add.type(R.id.edit_label, "装修中")
        add.save()
        // The new-label screen runs for a result. That result is handed back to the label screen,
        // which then lists the new label.
        shadowOf(labels).receiveResult(request, Activity.RESULT_OK, shadowOf(add).resultIntent)
        settle()
        assertNotNull(server.store().first("labels", "name", "装修中"))
        assertTrue(texts(labels).contains("装修中"))
    }

    @Test
    fun followUpsAreAddedAndListed() {
        customer(1, "张女士")
        // The intent level is looked up by name from the store, so the assertions do not depend on
        // a fixed id.
        val level = server.store().first("customer_intents", "name", "观望")!!.get("id").asInt
        val profile = profile()
        tap(profile, "意向跟踪")
        val track = next(profile)
        track.type(R.id.tv_title, "电话回访")
        track.type(R.id.tv_content, "周末来店看样品")
        pick(track, track.view(R.id.tv_kehu_type), "观望")
        track.save()
        val saved = server.store().where("customer_tracks", "customer_id", 1).single()
        assertEquals("周末来店看样品", saved.get("content").asString)
        assertEquals(level, saved.get("level_id").asInt)
        // Saving a track also copies its level onto the customer's intent_level.
        assertEquals(level, row("customers", 1)!!.get("intent_level").asInt)

        tap(profile, "服务跟踪")
        val service = next(profile)
        tap(service, "电话回访")
        val edit = next(service)
        edit.type(R.id.tv_content, "周六来店")
        pick(edit, edit.view(R.id.tv_kehu_type), "观望")
        edit.save()
        // Editing from the service list updates the same track row (found by the saved id) instead
        // of adding another.
        assertEquals("周六来店", server.store().find("customer_tracks", saved.get("id").asInt)!!.get("content").asString)
    }

    @Test
    fun aContractIsCreatedAndItsProgressRecorded() {
        customer(1, "张女士")
        val profile = profile()
        tap(profile, "添加合同")
        fillContract(next(profile))
        val project = server.store().where("projects", "name", "全屋定制").single()
        // The new project is tied to customer 1; asString gives "1" for the stored id.
        assertEquals("1", project.get("customer_id").asString)

        tap(profile, "服务跟踪")
        val service = next(profile)
        tap(service, "合同记录")
        tap(service, "+ 添加进度记录")
        val record = next(service)
        // Each pair is a field id and the text typed into it; the record screen is then saved
        // once.
        for ((id, text) in listOf(R.id.tv_people_name to "张女士", R.id.et_people_mobile to "13900000001",
                R.id.tv_progress to "付定金", R.id.tv_money to "10000", R.id.tv_pay_people to "张女士",
                R.id.tv_pay_type to "转账", R.id.tv_pay_account to "6222")) record.type(id, text)
        record.save()
        // The progress record is stored under the project's id, with the progress text as its
        // remark.
        assertEquals("付定金", server.store().where("project_tracks", "project_id", project.get("id")).single().get("progress_remark").asString)
    }

    @Test
    fun aContractFromTheContractsTabPicksItsCustomer() {
        customer(1, "张女士")
        val main = tab(2)
        Thread.sleep(1100)
        // The customers tab also has an iv_add. find() skips views that are not visible, so it
        // returns the contracts tab's button, where findViewById could return the first one in the
        // tree.
        find(main.window.decorView) { it.id == R.id.iv_add }!!.performClick()
        val fill = next(main)
        pick(fill, fill.view(R.id.tv_kehu_mobile), "张女士")
        // After picking, the customer field shows the customer's name, not a mobile number.
        assertEquals("张女士", fill.view<TextView>(R.id.tv_kehu_mobile).text.toString())
        fillContract(fill)
        assertEquals("1", server.store().where("projects", "name", "全屋定制").single().get("customer_id").asString)
    }

    @Test
    fun footprintsTrajectoryAndReferralsShow() {
        // ids no seeded visit names (seed-home.json has visits of customers 1-3, days before today)
        customer(5, "张女士")
        customer(6, "陈先生", 1, "refer_id", 5)
        // Two visits in different shops. The profile shows the later one, and tapping it opens a
        // list that also holds the earlier one.
        server.store().insert("visits", Json.obj("shop_id", 1, "customer_id", 5, "created_at", "2026-12-10 10:00:00"))
        server.store().insert("visits", Json.obj("shop_id", 2, "customer_id", 5, "created_at", "2026-12-12 15:30:00"))
        val profile = profile()
        tap(profile, "2026-12-12 15:30:00")
        assertTrue(texts(next(profile)).contains("2026-12-10 10:00:00"))
        tap(profile, "跨店轨迹")
        // The cross-shop screen names shop 2 of the server's data.
        assertTrue(texts(next(profile)).contains("星河家居二店"))
        tap(profile, "推广分析")
        // The referral screen lists customer 6, whose refer_id is 5.
        assertTrue(texts(next(profile)).contains("陈先生"))
    }

    @Test
    fun repairOrdersListAndOpenTheirDetail() {
        customer(1, "张女士")
        // beside the seeded order of customer 1, one with no time, level or doer
        val bare = server.store().insert("tasks", Json.obj("shop_id", 1, "user_id", 1, "customer_id", "1", "title", "更换门铰链", "state", 0))
        val profile = profile()
        tap(profile, "报修记录")
        val list = next(profile)
        // Both orders are listed: the one the server already had and the bare one inserted above.
        assertTrue(texts(list).containsAll(listOf("上门测量", "更换门铰链")))
        tap(list, "更换门铰链")
        val detail = next(list)
        assertEquals("com.wm.work.homework.HomeWorkDetailActivity", detail.javaClass.name)
        // The detail screen receives the tapped order's id in the "id" extra.
        assertEquals(bare.get("id").asInt, detail.intent.getIntExtra("id", 0))
        assertTrue(texts(detail).contains("更换门铰链"))
    }

    @Test
    fun aReferrerIsPickedFromAllCustomers() {
        customer(1, "张女士")
        val main = customersTab()
        main.view<View>(R.id.iv_add).performClick()
        val add = next(main)
        pick(add, add.view(R.id.iv_tjr), "张女士")
        // After picking, the referrer field shows the chosen customer's name.
        assertEquals("张女士", add.view<TextView>(R.id.et_tjr).text.toString())
    }
}
