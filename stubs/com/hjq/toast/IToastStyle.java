/*
 * Stand-in for ToastUtils' style interface (com.hjq.toast); see ToastUtils.
 */
package com.hjq.toast;

public interface IToastStyle {
}
