/*
 * Refreshes the home screen's header and drawer views whenever the observed user changes, and
 * drives the create-shop and visitor prompts. With a user, it shows real_name (falling back to
 * name), disables both name views, makes the avatar open the drawer through Home3MenuClick, and
 * fills in shop names and avatars. A type 1 user without a valid shop gets a TipCreateShopDialog,
 * kept on the fragment, whose buttons are Home3CreateShopConfirm and Home3LoginCancel. With null,
 * it resets the views to the login prompt and makes both names open the login page. Every step
 * looks views up through requireView, so updates must arrive while the fragment's view exists.
 */
package com.wm.home

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.allen.library.SuperTextView
import com.telnono.common.dialog.TipCreateShopDialog
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil

internal class Home3UserObserver(val fragment: Home3Fragment) : Observer<UserBean?> {
    override fun onChanged(bean: UserBean?) {
        if (bean != null) {
            // userType is stored first because the tv_shop_toggle visibility below reads it; that
            // toggle is visible only for type 1.
            fragment.userType = bean.type
            (fragment.requireView().findViewById(R.id.tv_user_name) as TextView).text =
                if (TextUtils.isEmpty(bean.real_name)) bean.name else bean.real_name
            (fragment.requireView().findViewById(R.id.tv_user_name1) as TextView).text =
                if (TextUtils.isEmpty(bean.real_name)) bean.name else bean.real_name
            (fragment.requireView().findViewById(R.id.tv_user_name) as TextView).isEnabled = false
            (fragment.requireView().findViewById(R.id.tv_user_name1) as TextView).isEnabled = false
            // Passing this observer lets Home3MenuClick reach the fragment's drawLayout later,
            // when the avatar is tapped.
            ClickUtil.click(
                fragment.requireView().findViewById(R.id.iv_icon), Home3MenuClick(this@Home3UserObserver)
            )
            (fragment.requireView().findViewById(R.id.tv_shop_toggle) as TextView).visibility =
                if (fragment.userType == 1) View.VISIBLE else View.GONE
            // For type 1, a shop_name saved in SpUtil takes priority over the bean's shop name, so
            // a saved name shows even when bean.shop names another shop. Other types always show
            // the bean's shop name and hide stv_device.
            if (bean.type == 1) {
                //自己作为主号 显示选择门店  引导创建
                val string = SpUtil.getString("shop_name", "")
                (fragment.requireView().findViewById(R.id.tv_shop_name) as TextView).text =
                    if (TextUtils.isEmpty(string)) bean.shop?.shop_name else string
                (fragment.requireView().findViewById(R.id.tv_shop_name1) as TextView).text =
                    if (TextUtils.isEmpty(string)) bean.shop?.shop_name else string
                (fragment.requireView().findViewById(R.id.stv_device) as SuperTextView).visibility =
                    View.VISIBLE
            } else {
                //自己作为子号
                (fragment.requireView().findViewById(R.id.stv_device) as SuperTextView).visibility =
                    View.GONE
                (fragment.requireView().findViewById(R.id.tv_shop_name) as TextView).text =
                    bean.shop?.shop_name
                (fragment.requireView().findViewById(R.id.tv_shop_name1) as TextView).text =
                    bean.shop?.shop_name
            }

            // This check runs after the branch above, so a missing shop clears both shop names
            // even when a shop_name is saved.
            if (bean.shop == null) {
                (fragment.requireView().findViewById(R.id.tv_shop_name) as TextView).text = ""
                (fragment.requireView().findViewById(R.id.tv_shop_name1) as TextView).text = ""
            }
            // The header avatar and the drawer avatar both load bean.avatar with the same default
            // placeholder and 8 dp argument.
            ImageLoader.getInstance()
                .load(
                    fragment.requireView().findViewById(R.id.iv_icon),
                    R.mipmap.common_user_icon_default,
                    bean.avatar,
                    ScreenUtil.dp2px(8f),
                    false
                )

            ImageLoader.getInstance()
                .load(
                    fragment.requireView().findViewById(R.id.iv_icon1),
                    R.mipmap.common_user_icon_default,
                    bean.avatar,
                    ScreenUtil.dp2px(8f),
                    false
                )
            // A type 1 user whose shop is null or has an id of 0 or below must create a shop. The
            // short-circuit means bean.shop!! is reached only when the shop is non-null.
            if (bean.type == 1 && (bean.shop == null || bean.shop!!.id <= 0)) {
                // The dialog is built once and kept on the fragment, so repeated user updates
                // reuse it instead of creating a new dialog each time.
                if (fragment.createShopDialog == null) {
                    fragment.createShopDialog = TipCreateShopDialog(fragment.context!!)
                        .setTitle("温馨提示")
                        .setContent("您还没有创建店铺，请先创建自己的店铺")
                        .setConfirmText("立即创建")
                        .setCancelText("重新登录")
                        .setConfirmListener(Home3CreateShopConfirm)
                        .setCancelListener(Home3LoginCancel)
                }
                fragment.createShopDialog?.show()
            } else {
                // In every other case an open create-shop dialog is dismissed, for example when a
                // later update carries a shop with a positive id.
                if (fragment.createShopDialog != null && fragment.createShopDialog!!.isShowing) {
                    fragment.createShopDialog?.dismiss()
                }
                // The visitor dialog shows only for is_tourist == 1 while the visitor_should_show
                // flag, which defaults to true, is set. The check is skipped entirely while the
                // create-shop case applies.
                val shouldShow = SpUtil.getBoolean("visitor_should_show", true)
                if (bean.is_tourist == 1) {
                    if (shouldShow) {
                        fragment.showVisitorDialog(bean.tourist_endtime)
                    }
                }
            }
            // shop_id comes from SpUtil rather than from the bean, and is -1 when nothing is
            // stored.
            fragment.shop_id = SpUtil.getInt("shop_id", -1)
        } else {
            (fragment.requireView().findViewById(R.id.tv_user_name) as TextView).text = "请登录"
            (fragment.requireView().findViewById(R.id.tv_user_name1) as TextView).text = "请登录"
            (fragment.requireView().findViewById(R.id.iv_icon) as ImageView).setImageResource(
                R.mipmap.common_user_icon_default
            )
            (fragment.requireView().findViewById(R.id.iv_icon1) as ImageView).setImageResource(
                R.mipmap.common_user_icon_default
            )
            (fragment.requireView().findViewById(R.id.tv_user_name) as TextView).isEnabled = true
            (fragment.requireView().findViewById(R.id.tv_user_name1) as TextView).isEnabled = true
            // In the logged-out case both name views are enabled again, and each one opens the
            // login page through its own handler.
            ClickUtil.click(fragment.requireView().findViewById(R.id.tv_user_name), Home3LoginNameClick)
            ClickUtil.click(
                fragment.requireView().findViewById(R.id.tv_user_name1),
                Home3LoginName1Click
            )
        }
    }
}
