/*
 * Holds the UI-driving helpers shared by the project and work tests: signing in, waiting for work
 * to finish, reading visible text, finding and tapping views, following started activities and
 * reading QR codes. signIn writes a token row into the store and puts the same bearer token into
 * OkGo's common headers and into SpUtil, then points BaseHttpConfig.BASE_URL at the server. Every
 * action that can start a request ends with settle(), so callers can check the store or the screen
 * right after it. Views are measured and laid out at 1080 by 4000 before any search.
 */
package com.wm.project

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.user.respositroy.UserRepository
import com.telnono.common.utils.SpUtil
import com.wm.crm.AppHost
import com.wm.crm.MainActivity
import crmserver.CrmServerRule
import crmserver.Json
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Drives the contract and message screens as a user would, signed in to the server stand-in as
 * user 1 (boss of shop 1 in the seed).
 */
object Screen {
    /**
     * Call this before any screen opens. The token row makes requests carrying this bearer token
     * valid, and UserRepository().update() then loads the signed-in user while settle waits for
     * it.
     */
    fun signIn(server: CrmServerRule, token: String = "projmsg-test") {
        server.store().insert("tokens", Json.obj("token", token, "user_id", 1))
        OkGo.getInstance().addCommonHeaders(HttpHeaders().apply { put("Authorization", "Bearer $token") })
        BaseHttpConfig.BASE_URL = server.url()
        SpUtil.put("Authorization", "Bearer $token")
        SpUtil.put("login", true)
        SpUtil.put("shop_id", 1)
        UserRepository().update()
        settle()
    }

    /**
     * Idles the server, advances the main looper by 500 ms, then idles the server again, so a
     * response that posts to the main thread and starts a follow-up request is also finished.
     */
    fun settle() {
        CrmServerRule.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        CrmServerRule.idle()
    }

    /**
     * Starts MainActivity through AppHost and settles, so its first requests are done before the
     * caller reads it.
     */
    fun main(): Activity =
        AppHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).also { settle() }

    /**
     * Lays the tree out first, so that AppHost.visibleTexts works on measured and positioned
     * views.
     */
    fun texts(root: View): List<String> {
        layout(root)
        return AppHost.visibleTexts(root)
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /**
     * Fails with a null pointer exception if no dialog has been shown yet.
     */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The text of the QR code a drawable shows (drawn on white with a margin; needs native graphics). */
    fun qrText(image: Drawable): String {
        // The 25-pixel white border on every side gives the reader the quiet zone a QR code needs;
        // decode throws if it finds no code.
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); image.setBounds(25, 25, 275, 275); image.draw(this) }
        val pixels = IntArray(300 * 300).also { bitmap.getPixels(it, 0, 300, 0, 0, 300, 300) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels)))).text
    }

    /** Taps the shown text (or the nearest view around it that takes taps). */
    fun tap(root: View, text: String) {
        val shown = { v: View -> v is TextView && v.text.toString() == text }
        // The first search runs on the tree exactly as it is laid out.
        var view = find(root.also { layout(it) }, shown)
        if (view == null) {
            // a short list shows its last rows once scrolled to them
            find(root) { (it as? RecyclerView)?.run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }; false }
            view = find(root.also { layout(it) }, shown)
        }
        // The error lists the texts that were visible, to show what was there instead of the
        // wanted text.
        tapView(view ?: throw AssertionError("no \"$text\" shown in ${AppHost.visibleTexts(root)}"))
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** ClickUtil lets a second tap through only after a second, hence the wait. */
    fun tapView(view: View) {
        // Sleeping before the click, not after it, means that even the first tap of a test waits,
        // and two tapView calls in a row are always over a second apart.
        Thread.sleep(1100)
        var v = view
        // Climbs to the nearest ancestor that has a click listener, as a touch on a row's label
        // would reach the row; if none has one, the topmost view is clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    /**
     * Takes the intent that the activity last started, runs it through AppHost and settles; the !!
     * fails the test if nothing was started.
     */
    fun next(from: Activity): Activity = AppHost.start(AppHost.nextStartedActivity(from)!!).also { settle() }

    /**
     * Depth-first search in child order that skips any view that is not VISIBLE together with its
     * whole subtree, and returns the first match.
     */
    fun find(root: View, test: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * A tall, exact size, so a list lays out many rows at once; rows beyond 4000 pixels still need
     * the scroll that tap performs.
     */
    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }
}
