/*
 * Dialog key listener that dismisses the dialog on the back key's down event and returns true to
 * mark it handled. The up event, other keys, or a null dialog or event all return false, so
 * default handling still runs.
 */
package com.wm.home

import android.content.DialogInterface
import android.view.KeyEvent

class  Home3ShareInfoKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if ((event != null) && (event.action
                        == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (dialog != null)
        ) {
            dialog.dismiss()
            true
        } else {
            false
        }
    }
}
