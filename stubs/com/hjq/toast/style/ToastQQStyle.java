/*
 * Stand-in for ToastUtils' QQ toast style (com.hjq.toast); the plain Toast keeps its own look.
 */
package com.hjq.toast.style;

import com.hjq.toast.IToastStyle;

public class ToastQQStyle implements IToastStyle {
}
