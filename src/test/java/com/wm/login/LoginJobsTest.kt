/*
 * Drives the app's login, registration, password-reset, role-choice and privacy-terms screens
 * under Robolectric, while a CrmServerRule answers the HTTP calls and keeps a store that the tests
 * read back. Each test launches the app through AppHost, fills EditTexts and clicks views through
 * small Activity extensions, and runs CrmServerRule.idle after every click so that requests and
 * their callbacks finish before any assertion. Started activities are not run by themselves: a
 * test takes the next started intent from AppHost and starts it to go on with a flow. Results are
 * checked in toasts, SpUtil preferences, the user cached by UserRepository and the rows in the
 * server's store.
 */
package com.wm.login

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.webkit.WebView
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.web.WebViewActivity
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.user.data.UserBean
import com.telnono.common.user.respositroy.UserRepository
import com.telnono.common.utils.SpUtil
import com.wm.crm.AppHost
import com.wm.crm.MainActivity
import com.wm.project.Screen
import crmserver.CrmServerRule
import crmserver.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The log-in jobs through the login screens, with the server stand-in running. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @get:Rule
    val server = CrmServerRule()

    private fun loginScreen(): Login3Activity {
        // Turning the privacy flag off before launch keeps the terms dialog off the login form;
        // the first-run test launches without this step and gets the dialog.
        SpUtil.put("privacy_should_show", false)
        return AppHost.launch() as Login3Activity
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Idling after the click lets any request it sends, and that request's callback, complete
     * before the caller asserts.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        CrmServerRule.idle()
    }

    /**
     * Gives the class name of the activity this one started, or null if it started none, so
     * navigation can be checked without starting the next screen.
     */
    private fun Activity.next(): String? = AppHost.nextStartedActivity(this)?.component?.className

    /** Logs in on the login screen and answers the screen it opens next. */
    private fun logIn(mobile: String, password: String): Activity {
        val login = loginScreen()
        login.type(R.id.et_mobile, mobile)
        login.type(R.id.et_pwd, password)
        login.click(R.id.btn_commit)
        // Unlike next, this starts the intent, so callers get the live screen; the !! fails the
        // test when the login opened nothing.
        return AppHost.start(AppHost.nextStartedActivity(login)!!)
    }

    /**
     * The user LiveData may deliver late, so this polls every 20 ms for up to 5000 ms, idling the
     * server on each turn, and returns null if no user arrives in that time.
     */
    private fun cachedUser(): UserBean? {
        var user: UserBean? = null
        val live = UserRepository().user
        val observer = Observer<UserBean?> { user = it }
        live.observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        while (user == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            CrmServerRule.idle()
        }
        // Removing the observer keeps the forever-observer from outliving this call.
        live.removeObserver(observer)
        return user
    }

    private fun loginSuccessPosts(): MutableList<Any?> {
        val posts = mutableListOf<Any?>()
        // The observer is never removed, so the list gathers every "login_success" post made after
        // this call; it must be set up before the action whose posts are counted.
        LiveEventBus.get<Any?>("login_success").observeForever { posts += it }
        return posts
    }

    @Test
    fun logInWithMobileAndPasswordOpensTheMainScreenWithTheUserCached() {
        val login = loginScreen()
        login.type(R.id.et_mobile, "13800000001")
        login.type(R.id.et_pwd, "boss123")
        login.click(R.id.btn_commit)

        assertEquals(MainActivity::class.java.name, login.next())
        assertTrue(login.isFinishing)
        // After the login, the app's base URL is the rule's URL, so later requests reach the same
        // server.
        assertEquals(server.url(), BaseHttpConfig.BASE_URL)
        assertTrue(SpUtil.getBoolean("login", false))
        // The stored push name "crm_1" is the alias that the message tests register for pushes.
        assertEquals("crm_1", SpUtil.getString("push_name", ""))
        assertEquals("王店长", cachedUser()!!.name)
    }

    @Test
    fun afterLoggingInTheMessagesTabListsTheUnreadSystemMessagesAndReadsThem() {
        // a login stores no shop: the first requests ask for shop -1, the user's own
        val main = logIn("13800000001", "boss123")
        Screen.settle()
        // Selects the tab by its index instead of tapping its title.
        main.findViewById<com.telnono.common.tab.TabLayout>(com.wm.crm.R.id.main_tab).setCurrentTab(3) // 消息
        Screen.settle()
        Screen.tap(main, "系统消息")

        // No refusal toast appears, so the requests for shop -1 were accepted.
        assertFalse(ShadowToast.showedToast("无权访问该门店"))
        assertTrue(Screen.texts(main).containsAll(listOf("进店提醒", "门店营业时间调整为 9:00-21:00")))
        // Opening the system messages marks every one of user 1's messages as read in the store.
        assertTrue(server.store().where("messages", "user_id", 1).all { Json.integer(it, "is_read", 0) == 1 })
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        val login = loginScreen()
        login.type(R.id.et_mobile, "13800000001")
        login.type(R.id.et_pwd, "wrong-password")
        login.click(R.id.btn_commit)

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertNull(login.next())
        // A failed login leaves the tokens table empty.
        assertTrue(server.store().all("tokens").isEmpty())
    }

    @Test
    fun anEmptyFieldIsRefusedBeforeAnyRequest() {
        val login = loginScreen()
        login.type(R.id.et_pwd, "boss123")
        login.click(R.id.btn_commit)

        // The refusal toast reuses the empty field's hint text, and no request reaches the server.
        assertEquals(login.findViewById<EditText>(R.id.et_mobile).hint.toString(), ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().isEmpty())
    }

    @Test
    fun firstRunShowsThePrivacyTermsWhoseLinksOpenTheTexts() {
        // Launched without clearing the privacy flag, so the terms dialog is showing.
        val login = AppHost.launch() as Login3Activity
        val dialog = ShadowDialog.getLatestDialog() as TipAppleDialog
        val content = dialog.dialog_content.text as Spanned
        val links = content.getSpans(0, content.length, ClickableSpan::class.java)
        // Clicking the first link in the dialog text starts a WebViewActivity carrying a type and
        // a URL.
        links[0].onClick(dialog.dialog_content)
        val web = AppHost.start(AppHost.nextStartedActivity(login)!!) as WebViewActivity
        assertEquals(3, web.intent.getIntExtra("type", 0))
        val url = web.intent.getStringExtra("url")!!
        assertTrue(url.endsWith("servise"))
        // The web view has loaded exactly the URL it was given.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.common_web_view)).lastLoadedUrl)

        // Confirming closes the dialog and stores the flag as false, the same state that
        // loginScreen sets up front.
        dialog.confirmBtn.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(SpUtil.getBoolean("privacy_should_show", true))
    }

    @Test
    fun anAccountWithoutShopChoosesARoleAndJoinsATeamByPassphrase() {
        // This account has no shop, so its login opens SelectLoginActivity and not the main
        // screen.
        val select = logIn("13800000003", "new12345") as SelectLoginActivity
        // The posts list is created before the clicks so that it catches the join's post.
        val posts = loginSuccessPosts()
        select.click(R.id.clerk_layout)
        val join = AppHost.start(AppHost.nextStartedActivity(select)!!) as JoinTeamActivity
        join.type(R.id.edit_key, "xinghe")
        join.click(R.id.btn_commit)

        assertEquals(MainActivity::class.java.name, join.next())
        // Exactly one post was made, and its value is 1.
        assertEquals(listOf<Any?>(1), posts)
        val user = server.store().find("users", 3)
        // The passphrase join writes team_id 1 and type 3 onto user 3's row.
        assertEquals(1, user.get("team_id").asInt)
        assertEquals(3, user.get("type").asInt)
    }

    @Test
    fun aVisitorTriesTheVisitorsShop() {
        val select = logIn("13800000003", "new12345") as SelectLoginActivity
        select.click(R.id.visitor_layout)

        // The visitor choice goes straight to MainActivity and sets is_tourist to 1 on user 3.
        assertEquals(MainActivity::class.java.name, AppHost.nextStartedActivity(select)?.component?.className)
        assertEquals(1, server.store().find("users", 3).get("is_tourist").asInt)
    }

    @Test
    fun aBossCreatesAShopWithItsPhoto() {
        val select = logIn("13800000003", "new12345") as SelectLoginActivity
        select.click(R.id.boss_layout)
        val create = AppHost.start(AppHost.nextStartedActivity(select)!!) as LoginCreateShopActivity
        // The photo is uploaded before the fields are filled and committed.
        create.uploadPhoto()
        create.type(R.id.et_shop_name, "新店")
        create.type(R.id.et_mobile, "02012345678")
        create.type(R.id.et_address, "新街1号")
        create.click(R.id.btn_commit)

        assertEquals(CreateShopVerifyActivity::class.java.name, create.next())
        val shop = server.store().first("shops", "shop_name", "新店")
        // A cover_map path under /uploads/ shows that the photo reached the server.
        assertTrue(shop.get("cover_map").asString.startsWith("/uploads/"))
        assertEquals(1, server.store().find("users", 3).get("type").asInt)
    }

    /**
     * Writes a three-byte file to the cache, wraps it as LocalMedia, builds the picker's result
     * intent with PictureSelector.putIntentResult, and calls the activity's own onActivityResult
     * through reflection with request code 1001 and RESULT_OK, as if the picker had returned it;
     * idling then lets the upload finish.
     */
    private fun LoginCreateShopActivity.uploadPhoto() {
        val photo = java.io.File(cacheDir, "shop.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = com.luck.picture.lib.entity.LocalMedia().apply { path = photo.path }
        val result = com.luck.picture.lib.PictureSelector.putIntentResult(arrayListOf(media))
        val onResult = LoginCreateShopActivity::class.java.getDeclaredMethod("onActivityResult",
            Int::class.java, Int::class.java, android.content.Intent::class.java)
        onResult.isAccessible = true
        onResult.invoke(this, 1001, Activity.RESULT_OK, result)
        CrmServerRule.idle()
    }

    /** Asks for the image captcha, answers it with what the server drew, then the SMS code is sent. */
    private fun Activity.getSmsCode(mobile: String): String {
        type(R.id.et_mobile, mobile)
        click(R.id.tv_get_code)
        // The click must have shown a DialogFragment tagged "imgVerify", and the cast needs a
        // FragmentActivity.
        val dialog = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("imgVerify") as androidx.fragment.app.DialogFragment
        val view = dialog.requireView()
        view.findViewById<EditText>(com.telnono.common.R.id.edt_code)
            .setText(server.store().first("captchas", "mobile", mobile).get("code").asString)
        view.findViewById<View>(com.telnono.common.R.id.btn_confirm).performClick()
        CrmServerRule.idle()
        // After the confirm, the store holds the SMS code sent to this number, and that code is
        // returned.
        return server.store().first("sms_codes", "mobile", mobile).get("code").asString
    }

    @Test
    fun registerWithSmsCodeAndImageCaptcha() {
        val login = loginScreen()
        login.click(R.id.go_register)
        val register = AppHost.start(AppHost.nextStartedActivity(login)!!) as RegisterActivity
        // getSmsCode runs first and fills in the mobile number, then its code goes into et_code.
        register.type(R.id.et_code, register.getSmsCode("13900000009"))
        register.type(R.id.et_pwd, "abc12345")
        register.click(R.id.tv_read)
        register.click(R.id.btn_register)

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        assertTrue(register.isFinishing)
        // The new user's password is stored just as it was typed.
        assertEquals("abc12345", server.store().first("users", "username", "13900000009").get("password").asString)
    }

    @Test
    fun resetAForgottenPassword() {
        val login = loginScreen()
        login.click(R.id.go_forget)
        val forget = AppHost.start(AppHost.nextStartedActivity(login)!!) as ForgetActivity
        forget.type(R.id.et_code, forget.getSmsCode("13800000002"))
        forget.type(R.id.et_pwd, "newpass1")
        forget.type(R.id.et_pwd_again, "newpass1")
        forget.click(R.id.btn_commit)

        assertTrue(forget.isFinishing)
        // The reset changes row 2 of users, the account that the code was sent to.
        assertEquals("newpass1", server.store().find("users", 2).get("password").asString)
    }

    @Test
    fun a401FromTheServerReturnsToTheLoginScreen() {
        // Preferences and the common header are preset as if a user were logged in with a token
        // the server doesn't know.
        SpUtil.put("login", true)
        SpUtil.put("Authorization", "Bearer unknown")
        BaseHttpConfig.BASE_URL = server.url()
        OkGo.getInstance().addCommonHeaders(HttpHeaders().apply { put("Authorization", "Bearer unknown") })

        // the tabs' first requests answer 401: the app signs out and shows the login screen
        assertTrue(AppHost.launch() is Login3Activity)
        // The sign-out clears the login flag.
        assertFalse(SpUtil.getBoolean("login", false))
    }
}
