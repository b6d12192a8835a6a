package com.wm.crm

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (mvn -Pstart test): runs the app in Robolectric, launching the
 * manifest's launcher as Android does, and prints the screen that shows and its visible texts
 * (and those of a dialog on top of it). Not a test: Surefire runs it only in the start profile.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val screen = AppHost.launch()
        val out = StringBuilder()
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
