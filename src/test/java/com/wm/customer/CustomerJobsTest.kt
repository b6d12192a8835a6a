package com.wm.customer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.user.respositroy.UserRepository
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.MyRadioGroup
import com.wm.crm.AppHost
import com.wm.crm.MainActivity
import crmserver.CrmServerRule
import crmserver.Json
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The customer jobs, each from the screen that starts it, against the server stand-in; signed in
 * as the boss of shop 1 (user 1 of the seed).
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {
    @get:Rule
    val server = CrmServerRule()

    @Before
    fun signIn() {
        server.store().insert("tokens", Json.obj("token", "customer-test", "user_id", 1))
        val headers = HttpHeaders()
        headers.put("Authorization", "Bearer customer-test")
        OkGo.getInstance().addCommonHeaders(headers)
        BaseHttpConfig.BASE_URL = server.url()
        SpUtil.put("Authorization", "Bearer customer-test")
        SpUtil.put("login", true)
        SpUtil.put("shop_id", 1)
        UserRepository().update()
        settle()
    }

    private fun customer(id: Int, name: String, sale: Int = 1, vararg more: Any): JsonObject =
        server.store().insert("customers", Json.obj("id", id, "shop_id", 1, "name", name, "sale_id", sale, "gender", 1,
            "age", "30", "mobile", "1390000000$id", *more))

    private fun settle() {
        CrmServerRule.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        CrmServerRule.idle()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun names(recycler: RecyclerView): List<String> =
        (recycler.adapter as BaseAdapter<*>).data.map { (it as com.telnono.common.data.customer.CustomerListBean.DataBean).name }

    private fun customersTab(): Activity {
        val main = AppHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        settle()
        return main
    }

    @Test
    fun theCustomersTabListsTheShopsCustomersByPoolAndFilter() {
        customer(1, "张女士")
        customer(2, "陈先生", 0)
        customer(3, "刘女士", 2, "gender", 2)
        val main = customersTab()
        val list = main.view<RecyclerView>(R.id.recycler_list)
        assertEquals(listOf("刘女士", "陈先生", "张女士"), names(list))

        main.view<TextView>(R.id.tv_sea).performClick()
        settle()
        assertEquals(listOf("陈先生"), names(list))

        main.view<TextView>(R.id.tv_all).performClick()
        main.view<TextView>(R.id.tv_select).performClick()
        settle()
        val sex = main.view<MyRadioGroup>(R.id.sexGroup)
        (0 until sex.childCount).map { sex.getChildAt(it) as RadioButton }.first { it.text == "女" }.isChecked = true
        main.view<TextView>(R.id.tvConfirm).performClick()
        settle()
        assertEquals(listOf("刘女士"), names(list))
    }
}
