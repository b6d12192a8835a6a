/*
 * Drives the shared screens under Robolectric against an in-process CRM server rule. Each test
 * seeds the server's store, opens a screen either directly or by tapping through the main screen,
 * and checks what the screen shows or returns. signIn runs before every test and makes each
 * request authorised. settle is called after each step that waits on a reply. Screens opened by
 * another screen are taken from the intent that screen started and launched through AppHost.
 */
package com.telnono.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.device.DeviceListBean
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.map.baidu.BaiDuMapActivity
import com.telnono.common.map.baidu.BaiDuMapSearchActivity
import com.telnono.common.map.baidu.MapBean
import com.telnono.common.preview.AssImgPreviewActivity
import com.telnono.common.rtsp.RTSPActivity
import com.telnono.common.scanIcon.ScanIcon2Activity
import com.telnono.common.scanIcon.ScanIcon2Presenter
import com.telnono.common.utils.SpUtil
import com.telnono.common.web.WebViewActivity
import com.tencent.smtt.sdk.TbsReaderView
import com.wm.crm.AppHost
import com.wm.customer.info.CustomerActivity3
import com.wm.home.Home3Fragment
import com.wm.project.Screen
import com.wm.work.about.AboutUsActivity
import com.wm.work.device.AddDeviceActivity
import com.wm.work.shop.AddShopActivity
import crmserver.CrmServerRule
import crmserver.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64

/** The common screens' jobs, each from the screen or the extras its callers open it with. */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    /**
     * The rule is created with each test instance; tokens, files, customers and project files are
     * seeded into its store.
     */
    @get:Rule
    val server = CrmServerRule()

    /**
     * Read on each use rather than kept, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Signs in as user 1 of shop 1. The token row lets the server accept "Bearer common-test", the
     * OkGo common header sends that token on every request, and the saved values make the screens
     * treat the user as logged in with shop 1.
     */
    @Before
    fun signIn() {
        server.store().insert("tokens", Json.obj("token", "common-test", "user_id", 1))
        val headers = HttpHeaders()
        headers.put("Authorization", "Bearer common-test")
        OkGo.getInstance().addCommonHeaders(headers)
        // Screens send their requests to this server's address instead of the configured one.
        BaseHttpConfig.BASE_URL = server.url()
        SpUtil.put("Authorization", "Bearer common-test")
        SpUtil.put("login", true)
        SpUtil.put("shop_id", 1)
    }

    /**
     * The order matters: the server finishes its pending replies first, and then the main looper
     * runs the callbacks those replies posted.
     */
    private fun settle() {
        CrmServerRule.idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setClass fills in the component, so callers can pass a bare Intent that carries only extras;
     * setup takes the activity through create up to visible.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /**
     * The list is measured and laid out in a 1000 by 2000 box first, because a RecyclerView that
     * has never been laid out has no view holders to find.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The home tab, as the main screen shows it. */
    private fun home(): Home3Fragment =
        (Screen.main() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is Home3Fragment } as Home3Fragment

    /** A stored upload, as /api/upload/image keeps it; answers its path. */
    private fun upload(name: String, bytes: ByteArray, type: String): String {
        // The bytes are stored as Base64 and belong to user 1. The path is built from the new
        // row's id, so "a.jpg" in row 7 gives /uploads/7/a.jpg.
        val row = server.store().insert("files", Json.obj("name", name, "content_type", type,
            "data", Base64.getEncoder().encodeToString(bytes), "user_id", 1))
        return "/uploads/" + Json.str(row, "id") + "/" + name
    }

    @Test
    fun theHomeDrawerOpensTheServiceAgreementAndTheWebPage() {
        // The help item must open a WebActivity whose text, read after settle, contains a sentence
        // of the service agreement.
        val home = home()
        home.requireView().findViewById<View>(com.wm.home.R.id.stv_help).performClick() // 帮助中心
        val web = AppHost.start(AppHost.nextStartedActivity(home.requireActivity())!!) as WebActivity
        settle()
        val text = web.findViewById<TextView>(R.id.text).text.toString()
        assertTrue(text, text.contains("使用本应用即表示您同意遵守本协议"))

        Thread.sleep(1100) // ClickUtil lets the next tap through after a second
        home.requireView().findViewById<View>(com.wm.home.R.id.iv_icon1).performClick() // the avatar (release builds)
        assertTrue(AppHost.start(AppHost.nextStartedActivity(home.requireActivity())!!) is WebViewActivity)
    }

    @Test
    fun aboutUsOpensThePrivacyPageInAWebView() {
        // The privacy item's page is checked through the URL the WebView shadow last loaded.
        val about = start(AboutUsActivity::class.java)
        settle()
        about.findViewById<View>(com.wm.work.R.id.stv_secret).performClick()
        val page = AppHost.start(AppHost.nextStartedActivity(about)!!) as WebViewActivity
        val web = page.findViewById<WebView>(R.id.common_web_view)
        assertEquals("http://portal.example/#/pages/richText/privacy", shadowOf(web).lastLoadedUrl)
    }

    /** The files tab of contract 1 ("张女士全屋定制" in the seed), listing the given uploads, newest first. */
    private fun contractFiles(vararg files: Pair<String, String>): Activity {
        // Each file is uploaded first, and its absolute URL is stored as file_path. The body is
        // always a short PDF header followed by the name, whatever content type is given.
        for ((name, type) in files) server.store().insert("project_files", Json.obj("project_id", 1, "user_id", 1,
            "file_name", name, "file_path", server.url() + upload(name, "%PDF-1.4 $name".toByteArray(), type),
            "size", "1KB", "created_at", "2026-12-01 10:00:00"))
        // Reaches the files tab the way a user would: the contract tab, then the seeded contract
        // by its name, then the files tab on the screen that opens.
        val main = Screen.main()
        Screen.tap(main, "合同")
        Screen.tap(main, "张女士全屋定制")
        return Screen.next(main).also { Screen.tap(it, "合同文件") }
    }

    @Test
    fun aContractsPicturesArePagedFromTheChosenOneAndATapCloses() {
        // With three pictures, tapping the second opens the preview on it, so the counter reads
        // 2/3. Moving the pager to index 2 then reads 3/3.
        val files = contractFiles("a.jpg" to "image/jpeg", "b.jpg" to "image/jpeg", "c.jpg" to "image/jpeg")
        Screen.tap(files, "b.jpg")
        val preview = Screen.next(files) as AssImgPreviewActivity
        val counter = preview.findViewById<TextView>(R.id.common_preview_index)
        assertEquals("2/3", counter.text.toString())
        val pager = preview.findViewById<ViewPager>(R.id.common_preview_pager)
        pager.currentItem = 2
        assertEquals("3/3", counter.text.toString())
        (0 until pager.childCount).map { pager.getChildAt(it) }.first().performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aContractsDocumentIsDownloadedAndShownByNameAndType() {
        val files = contractFiles("plan.pdf" to "application/pdf")
        Screen.tap(files, "plan.pdf")
        val preview = Screen.next(files) as FilePreviewActivity
        settle()
        // The reader is the content layout's second child. Its only visible text must be the file
        // name and the type, on two lines.
        val reader = preview.findViewById<View>(R.id.layout_content).let { (it as android.view.ViewGroup).getChildAt(1) } as TbsReaderView
        assertEquals(View.VISIBLE, reader.visibility)
        assertEquals(listOf("plan.pdf\nPDF"), AppHost.visibleTexts(reader))
    }

    @Test
    fun theCameraStreamPlaysAndAMissingAddressIsRefused() {
        // The url extra goes straight to the VideoView, which must be in its started state.
        val video = start(RTSPActivity::class.java, Intent().putExtra("url", "rtsp://192.168.1.20:554/live"))
        val view = video.findViewById<VideoView>(R.id.video_view)
        assertEquals("rtsp://192.168.1.20:554/live", shadowOf(view).videoURIString)
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(view).currentVideoState)

        // Without a url the screen shows a toast and finishes at once.
        val none = start(RTSPActivity::class.java)
        assertEquals("未找到视频流地址", ShadowToast.getTextOfLatestToast())
        assertTrue(none.isFinishing)
    }

    @Test
    fun aPlaceIsPickedNearHereOrBySearch() {
        // The finally block clears this property, so it cannot leak into later tests in the same
        // JVM.
        System.setProperty("baidu.location", "39.9088,116.4600,北京市")
        try {
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
            val shop = start(AddShopActivity::class.java)
            shop.findViewById<View>(com.wm.work.R.id.iv_address).performClick()
            val request = shadowOf(shop).nextStartedActivityForResult
            // The address button asks for a place with request code 1006; the same intent is used
            // later to hand the result back.
            assertEquals(1006, request.requestCode)
            val map = AppHost.start(request.intent) as BaiDuMapActivity
            settle()
            val near = map.findViewById<RecyclerView>(R.id.recycler)
            // The nearby list must hold these three names in this order. Each row is read after a
            // fresh measure and layout, so its holder exists.
            assertEquals(listOf("国贸大厦", "国贸商城", "银泰中心"), (0 until near.adapter!!.itemCount).map {
                near.measure(0, 0); near.layout(0, 0, 1000, 2000)
                near.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name).text.toString()
            })

            map.findViewById<View>(R.id.search_layout).performClick()
            val searchIntent = shadowOf(map).nextStartedActivityForResult
            // The search screen must be opened with the city of the map's location.
            assertEquals("北京市", searchIntent.intent.getStringExtra("city"))
            val search = Robolectric.buildActivity(BaiDuMapSearchActivity::class.java, searchIntent.intent).setup().get()
            val keyword = search.findViewById<EditText>(R.id.et_search)
            keyword.setText("三里屯")
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            settle()
            search.findViewById<RecyclerView>(R.id.recycler).clickRow(0)
            val found = shadowOf(search).resultIntent
            assertEquals("三里屯太古里", (found.getSerializableExtra("bean") as MapBean).name)

            // Handing the search result back to the map must put the found place first in the
            // nearby list, which is why row 0 is then picked and carries its street address and
            // latitude.
            shadowOf(map).receiveResult(searchIntent.intent, Activity.RESULT_OK, found)
            settle()
            near.clickRow(0)
            val picked = shadowOf(map).resultIntent.getSerializableExtra("bean") as MapBean
            assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
            assertEquals("北京市朝阳区三里屯路19号", picked.address)
            assertEquals(39.935, picked.latitude, 1e-9)
            // The map's result is passed back to the shop screen, and its address field must show
            // the place's name, not its street address.
            shadowOf(shop).receiveResult(request.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
            assertEquals("三里屯太古里", shop.findViewById<TextView>(com.wm.work.R.id.et_address).text.toString())
        } finally {
            System.clearProperty("baidu.location")
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScannedCodeFillsTheDevicesSerialNumber() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // The device screen opens in add mode with an empty device bean.
        val device = start(AddDeviceActivity::class.java, Intent().putExtra("isAdd", true).putExtra("bean", DeviceListBean.DataBean()))
        device.findViewById<View>(com.wm.work.R.id.scan_device).performClick()
        val request = shadowOf(device).nextStartedActivityForResult
        val scan = AppHost.start(request.intent) as ScanActivity
        // A 240 by 240 QR code of the serial is painted pixel by pixel into a bitmap, compressed
        // to JPEG at quality 95, and given to onPreview as one frame.
        val matrix = QRCodeWriter().encode("SN-20240611-0042", BarcodeFormat.QR_CODE, 240, 240)
        val picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // A true module is painted black and every other pixel white.
        for (x in 0 until 240) for (y in 0 until 240) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()

        scan.onPreview(jpeg) // the camera's picture
        // One frame with a readable code is enough for the scanner to finish; its result is then
        // handed to the device screen, which must fill the serial field.
        assertTrue(scan.isFinishing)
        shadowOf(device).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        assertEquals("SN-20240611-0042", device.findViewById<TextView>(com.wm.work.R.id.et_ns).text.toString())
    }

    @Test
    fun aScannedFaceOpensTheCustomerAndAnUnknownOneIsSaidSo() {
        val face = "jpeg bytes of a face".toByteArray()
        // The customer's avatar is an upload of these exact bytes; the second scan sends the same
        // bytes, while the first sends other content.
        val path = upload("face.jpg", face, "image/jpeg")
        server.store().insert("customers", Json.obj("id", 31, "shop_id", 1, "name", "王女士", "avatar", server.url() + path))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = home()
        home.requireView().findViewById<View>(com.wm.home.R.id.scan_icon).performClick()
        val scan = AppHost.start(AppHost.nextStartedActivity(home.requireActivity())!!) as ScanIcon2Activity
        // The presenter is read from BaseActivity's mPresenter field by reflection, so the test
        // can hand it a picture file directly.
        val field = BaseActivity::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }
        val presenter = field.get(scan) as ScanIcon2Presenter

        presenter.scanCustomerIcon(File(app.cacheDir, "x.jpg").apply { writeText("someone else") }, false) // the camera's picture, compressed
        settle()
        // An unmatched picture must set the tip text.
        assertEquals("未识别到客户", scan.findViewById<TextView>(R.id.tv_tip).text.toString())
        assertFalse(scan.isFinishing) // it keeps scanning

        presenter.scanCustomerIcon(File(app.cacheDir, "captured.jpg").apply { writeBytes(face) }, false)
        settle()
        // A match shows a toast, closes the scanner and opens that customer's screen, with the id
        // passed as the string "31".
        assertTrue(ShadowToast.showedToast("识别成功"))
        assertTrue(scan.isFinishing)
        val customer = AppHost.nextStartedActivity(scan)!!
        assertEquals(CustomerActivity3::class.java.name, customer.component!!.className)
        assertEquals("31", customer.getStringExtra("customer_id"))
    }
}
