package com.wm.crm

import crmserver.CrmServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (mvn -Pstart test): runs the app in Robolectric with the server
 * stand-in started on a free port of this machine (CrmServerRule), launches the manifest's launcher
 * as Android does, and prints the screen that shows and its visible texts (and those of a dialog on
 * top of it). Not a test: Surefire runs it only in the start profile.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @get:Rule
    val server = CrmServerRule()

    @Test
    fun start() {
        val screen = AppHost.launch()
        CrmServerRule.idle()
        val out = StringBuilder()
        out.append("\n=== Server stand-in: ").append(server.url())
        out.append("\n=== Screen: ").append(screen.javaClass.name).append('\n')
        AppHost.visibleTexts(screen).forEach { out.append("  ").append(it).append('\n') }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            out.append("=== Dialog on top: ").append(dialog.javaClass.name).append('\n')
            AppHost.visibleTexts(dialog.window!!.decorView).forEach { out.append("  ").append(it).append('\n') }
        }
        println(out)
    }
}
