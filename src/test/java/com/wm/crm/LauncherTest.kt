package com.wm.crm

import com.telnono.common.utils.SpUtil
import crmserver.CrmServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule
    val server = CrmServerRule()

    @Test
    fun withASavedLoginTheLauncherOpensTheMainScreenRoute() {
        SpUtil.put("login", true)
        val launcher = AppHost.start(AppHost.launcherIntent())
        assertTrue(launcher.isFinishing)
        val next = AppHost.nextStartedActivity(launcher)!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(AppHost.start(next) is MainActivity)
    }
}
