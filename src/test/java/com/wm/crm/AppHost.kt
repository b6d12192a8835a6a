package com.wm.crm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app the way Android does, inside Robolectric: the manifest's launcher first, then every
 * activity it (or the next one) starts, until one stays open.
 */
object AppHost {

    /** The intent the home screen sends: the manifest's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw AssertionError("the manifest declares no launcher activity")
    }

    /** Launches the app; answers the activity that shows at the end. */
    fun launch(): Activity = follow(start(launcherIntent()))

    /** Starts the activity an intent names (setup: created, started, resumed, visible). */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity this one starts next, if any, started in turn; else this one. */
    fun follow(activity: Activity): Activity {
        var current = activity
        while (true) {
            val next = nextStartedActivity(current) ?: return current
            current = start(next)
        }
    }

    fun nextStartedActivity(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The texts shown on screen, top to bottom; an empty field shows its hint in [brackets]. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        collect(root, texts)
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty().trim()
            if (text.isNotEmpty()) {
                texts += text
            } else if (view is EditText && !view.hint.isNullOrBlank()) {
                texts += "[" + view.hint + "]"
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
        }
    }
}
