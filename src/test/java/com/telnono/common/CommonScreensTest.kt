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
import com.wm.work.about.AboutUsActivity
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
    @get:Rule
    val server = CrmServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        server.store().insert("tokens", Json.obj("token", "common-test", "user_id", 1))
        val headers = HttpHeaders()
        headers.put("Authorization", "Bearer common-test")
        OkGo.getInstance().addCommonHeaders(headers)
        BaseHttpConfig.BASE_URL = server.url()
        SpUtil.put("shop_id", 1)
    }

    private fun settle() {
        CrmServerRule.idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** A stored upload, as /api/upload/image keeps it; answers its path. */
    private fun upload(name: String, bytes: ByteArray, type: String): String {
        val row = server.store().insert("files", Json.obj("name", name, "content_type", type,
            "data", Base64.getEncoder().encodeToString(bytes), "user_id", 1))
        return "/uploads/" + Json.str(row, "id") + "/" + name
    }

    @Test
    fun theServiceAgreementShowsItsText() {
        val web = start(WebActivity::class.java, Intent().putExtra("type", 1)) // as the home tab's help opens it
        settle()
        val text = web.findViewById<TextView>(R.id.text).text.toString()
        assertTrue(text, text.contains("使用本应用即表示您同意遵守本协议"))
    }

    @Test
    fun aboutUsOpensThePrivacyPageInAWebView() {
        val about = start(AboutUsActivity::class.java)
        settle()
        about.findViewById<View>(com.wm.work.R.id.stv_secret).performClick()
        val page = AppHost.start(AppHost.nextStartedActivity(about)!!) as WebViewActivity
        val web = page.findViewById<WebView>(R.id.common_web_view)
        assertEquals("http://portal.example/#/pages/richText/privacy", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun picturesArePagedFromTheChosenOneAndATapCloses() {
        val urls = arrayListOf("${server.url()}/a.jpg", "${server.url()}/b.jpg", "${server.url()}/c.jpg")
        val preview = start(AssImgPreviewActivity::class.java,
            Intent().putStringArrayListExtra("imageInfo", urls).putExtra("currentIndex", 1))
        val counter = preview.findViewById<TextView>(R.id.common_preview_index)
        assertEquals("2/3", counter.text.toString())
        val pager = preview.findViewById<ViewPager>(R.id.common_preview_pager)
        pager.currentItem = 2
        assertEquals("3/3", counter.text.toString())
        (0 until pager.childCount).map { pager.getChildAt(it) }.first().performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aDocumentIsDownloadedAndShownByNameAndType() {
        val url = server.url() + upload("plan.pdf", "%PDF-1.4 plan".toByteArray(), "application/pdf")
        val project = Robolectric.buildActivity(Activity::class.java).setup().get() // the contract files tab's screen
        FilePreviewActivity.start(project, url, "plan.pdf")
        val preview = AppHost.start(AppHost.nextStartedActivity(project)!!) as FilePreviewActivity
        settle()
        val reader = preview.findViewById<View>(R.id.layout_content).let { (it as android.view.ViewGroup).getChildAt(1) } as TbsReaderView
        assertEquals(View.VISIBLE, reader.visibility)
        assertEquals(listOf("plan.pdf\nPDF"), AppHost.visibleTexts(reader))
    }

    @Test
    fun theCameraStreamPlaysAndAMissingAddressIsRefused() {
        val video = start(RTSPActivity::class.java, Intent().putExtra("url", "rtsp://192.168.1.20:554/live"))
        val view = video.findViewById<VideoView>(R.id.video_view)
        assertEquals("rtsp://192.168.1.20:554/live", shadowOf(view).videoURIString)
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(view).currentVideoState)

        val none = start(RTSPActivity::class.java)
        assertEquals("未找到视频流地址", ShadowToast.getTextOfLatestToast())
        assertTrue(none.isFinishing)
    }

    @Test
    fun aPlaceIsPickedNearHereOrBySearch() {
        System.setProperty("baidu.location", "39.9088,116.4600,北京市")
        try {
            val map = start(BaiDuMapActivity::class.java)
            settle()
            val near = map.findViewById<RecyclerView>(R.id.recycler)
            assertEquals(listOf("国贸大厦", "国贸商城", "银泰中心"), (0 until near.adapter!!.itemCount).map {
                near.measure(0, 0); near.layout(0, 0, 1000, 2000)
                near.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name).text.toString()
            })

            map.findViewById<View>(R.id.search_layout).performClick()
            val searchIntent = shadowOf(map).nextStartedActivityForResult
            assertEquals("北京市", searchIntent.intent.getStringExtra("city"))
            val search = Robolectric.buildActivity(BaiDuMapSearchActivity::class.java, searchIntent.intent).setup().get()
            val keyword = search.findViewById<EditText>(R.id.et_search)
            keyword.setText("三里屯")
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            settle()
            search.findViewById<RecyclerView>(R.id.recycler).clickRow(0)
            val found = shadowOf(search).resultIntent
            assertEquals("三里屯太古里", (found.getSerializableExtra("bean") as MapBean).name)

            shadowOf(map).receiveResult(searchIntent.intent, Activity.RESULT_OK, found)
            settle()
            near.clickRow(0)
            val picked = shadowOf(map).resultIntent.getSerializableExtra("bean") as MapBean
            assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
            assertEquals("北京市朝阳区三里屯路19号", picked.address)
            assertEquals(39.935, picked.latitude, 1e-9)
        } finally {
            System.clearProperty("baidu.location")
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScannedCodeIsReturned() {
        val scan = start(ScanActivity::class.java)
        val matrix = QRCodeWriter().encode("SN-20240611-0042", BarcodeFormat.QR_CODE, 240, 240)
        val picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()

        scan.onPreview(jpeg) // the camera's picture
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("SN-20240611-0042", shadowOf(scan).resultIntent.getStringExtra("result"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aScannedFaceFindsTheCustomer() {
        val face = "jpeg bytes of a face".toByteArray()
        val path = upload("face.jpg", face, "image/jpeg")
        server.store().insert("customers", Json.obj("id", 31, "shop_id", 1, "name", "王女士", "avatar", server.url() + path))
        val scan = start(ScanIcon2Activity::class.java)
        val captured = File(app.cacheDir, "captured.jpg").apply { writeBytes(face) }

        val field = BaseActivity::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }
        (field.get(scan) as ScanIcon2Presenter).scanCustomerIcon(captured, false) // the camera's picture, compressed
        settle()
        assertTrue(ShadowToast.showedToast("识别成功"))
        assertTrue(scan.isFinishing)

        val other = start(ScanIcon2Activity::class.java)
        (field.get(other) as ScanIcon2Presenter).scanCustomerIcon(File(app.cacheDir, "x.jpg").apply { writeText("someone else") }, false)
        settle()
        assertFalse(other.isFinishing) // not recognised: it keeps scanning
    }
}
