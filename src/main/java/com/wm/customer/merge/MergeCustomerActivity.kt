/*
 * Shows two customer records side by side so the user can pick, row by row, which customer's value
 * the merged customer keeps, and then submits the merge. The launch intent carries the two ids.
 * initView asks the presenter for each detail, and onDetail stores each result as leftBean or
 * rightBean and fills that column through initLeft or initRight. Once both are present, initClick
 * preselects a side for every row. Every choice, whether it is a showCheck default or a tap wired
 * in initData, goes through toggleCheck for the ticks and initInfo for the stored value; the
 * toolbar's right button sends those values, and mergeCustomerSuccess refreshes the list and
 * closes the screen.
 */
package com.wm.customer.merge

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.wm.customer.R
import kotlinx.android.synthetic.main.customer_activity_merge_customer.*

class MergeCustomerActivity : BaseActivity<MergeCustomerPresenter>() {

    companion object {
        /**
         * Launches the merge screen with the two ids as the extras "left_user_id" and
         * "right_user_id". initView reads them back under the same keys, so both places must
         * change together.
         */
        fun start(context: Context, left_user_id: String, right_user_id: String) {
            context.startActivity(Intent(context, MergeCustomerActivity::class.java).apply {
                putExtra("left_user_id", left_user_id)
                putExtra("right_user_id", right_user_id)
            })
        }
    }

    // Values sent by the merge button. Each stays null until initInfo copies it from the chosen
    // customer, either as a showCheck default or after a tap.
    private var avatar: String? = null
    private var name: String? = null
    private var age: String? = null
    private var gender: String? = null
    private var deliver_time: String? = null
    private var estate: String? = null
    private var remark: String? = null
    private var addressInfo: String? = null
    private var mobile: String? = null
    private var qq: String? = null
    private var wechat: String? = null
    // Ids of the two customers being merged, read from the intent. Both go into the merge request
    // unchanged.
    private var left_user_id = ""
    private var right_user_id = ""
    // Display name of the chosen referrer. It is copied together with refer_id, so the two always
    // come from the same customer.
    private var referrer: String? = null
    // Numeric ids stay -1 until a side is chosen. A row that showCheck hides because both sides
    // are empty never calls initInfo, so its id is sent as -1.
    private var role_id = -1
    private var customer_type = -1
    private var province_id = -1
    private var city_id = -1
    private var district_id = -1
    private var refer_id = -1

    // Loaded details for each column. initClick and initInfo do nothing until both are non-null.
    private var leftBean: CustomerDetailBean? = null
    private var rightBean: CustomerDetailBean? = null
    private var MergeBean: CustomerDetailBean? = null
    override fun getLayoutId(): Int {
        return R.layout.customer_activity_merge_customer
    }

    override fun getPresenter(): MergeCustomerPresenter {
        return MergeCustomerPresenter()
    }

    // Sets up the status bar and requests both details; the click handlers are registered
    // separately in initData.
    override fun initView() {
        initBar()

        intent?.run {
            extras?.run {
                // getString with a default of "" turns a missing extra into an empty id, and that
                // side is then not requested at all.
                left_user_id = getString("left_user_id", "")
                if (!left_user_id.isNullOrEmpty()) {
                    // The second argument tags the response so onDetail knows which column to
                    // fill. The two requests are independent and may complete in either order.
                    mPresenter.getDetail(left_user_id,"left")
                }
                right_user_id = getString("right_user_id", "")
                if (!right_user_id.isNullOrEmpty()) {
                    mPresenter.getDetail(right_user_id,"right")
                }
            }
        }

    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    // Registers every tap handler. These handlers can fire before the details arrive, which is why
    // initInfo has its own guard.
    override fun initData() {
        // Shows an explanatory dialog with its cancel button hidden; confirming only dismisses it.
        ClickUtil.click(merge_tip_tv) {
            TipAppleDialog(this).setTitle("合并客户资料")
                .setContent("选择保留到客户资料后，客户将始终保留该资料。其他数据，如跟踪记录，合同，订单等将会做合并处理")
                .setCancelVisible(View.GONE)
                .setConfirmText("确认").setConfirmListener { dialog ->
                    dialog!!.dismiss()
                }.show()
        }
        // Sends the values initInfo last stored, together with both ids. Fields from rows that
        // were never chosen go out as null or -1.
        ClickUtil.click(mToolBarLayout.rightButton) {
            mPresenter.mergeCustomer(
                left_user_id,
                right_user_id,
                avatar,
                name,
                age,
                gender,
                role_id,
                customer_type,
                province_id,
                city_id,
                district_id,
                addressInfo,
                mobile,
                qq,
                wechat,
                refer_id,
                referrer,
                remark,
                estate,
                deliver_time
            )

        }
        // Each row has a left and a right tap target. A tap shows the tick on that side only and
        // copies that customer's value. The type string passed to initInfo must match one of its
        // branches; otherwise the tap only moves the tick and logs.
        ClickUtil.click(left_img) {
            val leftImg = findViewById<ImageView>(R.id.left_img_select)
            val rightImg = findViewById<ImageView>(R.id.right_img_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("avatar",1)
        }

        ClickUtil.click(right_img) {
            val leftImg = findViewById<ImageView>(R.id.left_img_select)
            val rightImg = findViewById<ImageView>(R.id.right_img_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("avatar",2)
        }

        ClickUtil.click(left_name) {
            val leftImg = findViewById<ImageView>(R.id.left_name_select)
            val rightImg = findViewById<ImageView>(R.id.right_name_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("name",1)
        }

        ClickUtil.click(right_name) {
            val leftImg = findViewById<ImageView>(R.id.left_name_select)
            val rightImg = findViewById<ImageView>(R.id.right_name_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("name",2)
        }

        ClickUtil.click(left_age) {
            val leftImg = findViewById<ImageView>(R.id.left_age_select)
            val rightImg = findViewById<ImageView>(R.id.right_age_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("age",1)
        }

        ClickUtil.click(right_age) {
            val leftImg = findViewById<ImageView>(R.id.left_age_select)
            val rightImg = findViewById<ImageView>(R.id.right_age_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("age",2)
        }

        // The sex row's values are stored under the type "gender", which is the branch name
        // initInfo expects.
        ClickUtil.click(left_sex) {
            val leftImg = findViewById<ImageView>(R.id.left_sex_select)
            val rightImg = findViewById<ImageView>(R.id.right_sex_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("gender",1)
        }

        ClickUtil.click(right_sex) {
            val leftImg = findViewById<ImageView>(R.id.left_sex_select)
            val rightImg = findViewById<ImageView>(R.id.right_sex_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("gender",2)
        }

        // For the role row, initInfo stores the chosen customer's role_id, not the role name shown
        // in the row.
        ClickUtil.click(left_juese) {
            val leftImg = findViewById<ImageView>(R.id.left_juese_select)
            val rightImg = findViewById<ImageView>(R.id.right_juese_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("role",1)
        }

        ClickUtil.click(right_juese) {
            val leftImg = findViewById<ImageView>(R.id.left_juese_select)
            val rightImg = findViewById<ImageView>(R.id.right_juese_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("role",2)
        }

        // For the kehu row, initInfo stores the numeric customer_type, while the row displays
        // customer_type_info's name.
        ClickUtil.click(left_kehu) {
            val leftImg = findViewById<ImageView>(R.id.left_kehu_select)
            val rightImg = findViewById<ImageView>(R.id.right_kehu_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("customer_type",1)
        }

        ClickUtil.click(right_kehu) {
            val leftImg = findViewById<ImageView>(R.id.left_kehu_select)
            val rightImg = findViewById<ImageView>(R.id.right_kehu_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("customer_type",2)
        }

        ClickUtil.click(left_estate) {
            val leftImg = findViewById<ImageView>(R.id.left_estate_select)
            val rightImg = findViewById<ImageView>(R.id.right_estate_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("estate",1)
        }

        ClickUtil.click(right_estate) {
            val leftImg = findViewById<ImageView>(R.id.left_estate_select)
            val rightImg = findViewById<ImageView>(R.id.right_estate_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("estate",2)
        }

        ClickUtil.click(left_deliver_time) {
            val leftImg = findViewById<ImageView>(R.id.left_deliver_time_select)
            val rightImg = findViewById<ImageView>(R.id.right_deliver_time_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("deliver_time",1)
        }

        ClickUtil.click(right_deliver_time) {
            val leftImg = findViewById<ImageView>(R.id.left_deliver_time_select)
            val rightImg = findViewById<ImageView>(R.id.right_deliver_time_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("deliver_time",2)
        }

        // Choosing a side for address copies the province, city and district ids and the detail
        // text together, so a merged address never mixes the two customers.
        ClickUtil.click(left_address) {
            val leftImg = findViewById<ImageView>(R.id.left_address_select)
            val rightImg = findViewById<ImageView>(R.id.right_address_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("address",1)
        }

        ClickUtil.click(right_address) {
            val leftImg = findViewById<ImageView>(R.id.left_address_select)
            val rightImg = findViewById<ImageView>(R.id.right_address_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("address",2)
        }

        ClickUtil.click(left_phone) {
            val leftImg = findViewById<ImageView>(R.id.left_phone_select)
            val rightImg = findViewById<ImageView>(R.id.right_phone_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("mobile",1)
        }

        ClickUtil.click(right_phone) {
            val leftImg = findViewById<ImageView>(R.id.left_phone_select)
            val rightImg = findViewById<ImageView>(R.id.right_phone_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("mobile",2)
        }

        ClickUtil.click(left_qq) {
            val leftImg = findViewById<ImageView>(R.id.left_qq_select)
            val rightImg = findViewById<ImageView>(R.id.right_qq_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("qq",1)
        }

        ClickUtil.click(right_qq) {
            val leftImg = findViewById<ImageView>(R.id.left_qq_select)
            val rightImg = findViewById<ImageView>(R.id.right_qq_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("qq",2)
        }

        ClickUtil.click(left_wechat) {
            val leftImg = findViewById<ImageView>(R.id.left_wechat_select)
            val rightImg = findViewById<ImageView>(R.id.right_wechat_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("wechat",1)
        }

        ClickUtil.click(right_wechat) {
            val leftImg = findViewById<ImageView>(R.id.left_wechat_select)
            val rightImg = findViewById<ImageView>(R.id.right_wechat_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("wechat",2)
        }

        // The tjr row stores both refer_id and the referrer name from the chosen side.
        ClickUtil.click(left_tjr) {
            val leftImg = findViewById<ImageView>(R.id.left_tjr_select)
            val rightImg = findViewById<ImageView>(R.id.right_tjr_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("refer_id",1)
        }

        ClickUtil.click(right_tjr) {
            val leftImg = findViewById<ImageView>(R.id.left_tjr_select)
            val rightImg = findViewById<ImageView>(R.id.right_tjr_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("refer_id",2)
        }

        ClickUtil.click(left_remark) {
            val leftImg = findViewById<ImageView>(R.id.left_remark_select)
            val rightImg = findViewById<ImageView>(R.id.right_remark_select)
            toggleCheck(leftImg,true,rightImg,false)
            initInfo("remark",1)
        }

        ClickUtil.click(right_remark) {
            val leftImg = findViewById<ImageView>(R.id.left_remark_select)
            val rightImg = findViewById<ImageView>(R.id.right_remark_select)
            toggleCheck(leftImg,false,rightImg,true)
            initInfo("remark",2)
        }

    }

    // Called with each loaded detail and its tag. A tag other than "left" or "right" stores
    // nothing but still runs initClick. For example, if the right response arrives first,
    // rightBean is set and initClick returns; when the left response follows, both are set and
    // every row gets its default. A null data value leaves its bean null, so initClick keeps doing
    // nothing.
    fun onDetail(data: CustomerDetailBean?,type: String) {
        if("left" == type){
            leftBean = data
            initLeft()
        }else if("right" == type){
            rightBean = data
            initRight()
        }
        initClick()

    }

    // Runs once both customers are loaded: preselects a side for every field row
    private fun initClick() {
        // Only the second of the two responses gets past this check. If a response arrived again
        // after both were set, every row default would be reapplied and earlier taps overwritten.
        if (leftBean!=null&&rightBean!=null){
            var leftImg = findViewById<ImageView>(R.id.left_img_select)
            var rightImg = findViewById<ImageView>(R.id.right_img_select)
            // The avatar row uses the image views themselves as tap targets, which is why
            // showCheck types its target parameters as View.
            var leftText = findViewById<View>(R.id.left_img)
            var rightText = findViewById<View>(R.id.right_img)
            var parentView = findViewById<View>(R.id.img_layout)
            // Avatar, name and age are tested straight from the beans, so an empty string and null
            // both count as missing.
            showCheck(leftBean?.avatar,rightBean?.avatar,leftImg,rightImg,leftText,rightText,parentView,"avatar")

            leftImg = findViewById<ImageView>(R.id.left_name_select)
            rightImg = findViewById<ImageView>(R.id.right_name_select)
            leftText = findViewById<TextView>(R.id.left_name)
            rightText = findViewById<TextView>(R.id.right_name)
            parentView = findViewById(R.id.name_layout)
            showCheck(leftBean?.name,rightBean?.name,leftImg,rightImg,leftText,rightText,parentView,"name")

            leftImg = findViewById<ImageView>(R.id.left_age_select)
            rightImg = findViewById<ImageView>(R.id.right_age_select)
            leftText = findViewById<TextView>(R.id.left_age)
            rightText = findViewById<TextView>(R.id.right_age)
            parentView = findViewById(R.id.age_layout)
            showCheck(leftBean?.age,rightBean?.age,leftImg,rightImg,leftText,rightText,parentView,"age")

            leftImg = findViewById<ImageView>(R.id.left_sex_select)
            rightImg = findViewById<ImageView>(R.id.right_sex_select)
            leftText = findViewById<TextView>(R.id.left_sex)
            rightText = findViewById<TextView>(R.id.right_sex)
            parentView = findViewById(R.id.sex_layout)
            // Gender is compared using the labels initLeft and initRight wrote, read back through
            // getText. A gender code other than "1" or "2" is written as "", so it counts as empty
            // here and can hide the row.
            showCheck(getText(leftText),getText(rightText),leftImg,rightImg,leftText,rightText,parentView,"gender")

            leftImg = findViewById<ImageView>(R.id.left_juese_select)
            rightImg = findViewById<ImageView>(R.id.right_juese_select)
            leftText = findViewById<TextView>(R.id.left_juese)
            rightText = findViewById<TextView>(R.id.right_juese)
            parentView = findViewById(R.id.juese_layout)
            // Role and customer type are tested by their display names, while initInfo copies
            // their numeric ids. A customer with an id but no name object is treated as having no
            // value.
            showCheck(leftBean?.role?.name,rightBean?.role?.name,leftImg,rightImg,leftText,rightText,parentView,"role")

            leftImg = findViewById<ImageView>(R.id.left_kehu_select)
            rightImg = findViewById<ImageView>(R.id.right_kehu_select)
            leftText = findViewById<TextView>(R.id.left_kehu)
            rightText = findViewById<TextView>(R.id.right_kehu)
            parentView = findViewById(R.id.kehu_layout)
            showCheck(leftBean?.customer_type_info?.name,rightBean?.customer_type_info?.name,
                leftImg,rightImg,leftText,rightText,parentView,"customer_type")

            leftImg = findViewById<ImageView>(R.id.left_phone_select)
            rightImg = findViewById<ImageView>(R.id.right_phone_select)
            leftText = findViewById<TextView>(R.id.left_phone)
            rightText = findViewById<TextView>(R.id.right_phone)
            parentView = findViewById(R.id.phone_layout)
            showCheck(leftBean?.mobile,rightBean?.mobile,leftImg,rightImg,leftText,rightText,parentView,"mobile")

            leftImg = findViewById<ImageView>(R.id.left_qq_select)
            rightImg = findViewById<ImageView>(R.id.right_qq_select)
            leftText = findViewById<TextView>(R.id.left_qq)
            rightText = findViewById<TextView>(R.id.right_qq)
            parentView = findViewById(R.id.qq_layout)
            showCheck(leftBean?.qq_account,rightBean?.qq_account,leftImg,rightImg,leftText,rightText,parentView,"qq")

            leftImg = findViewById<ImageView>(R.id.left_wechat_select)
            rightImg = findViewById<ImageView>(R.id.right_wechat_select)
            leftText = findViewById<TextView>(R.id.left_wechat)
            rightText = findViewById<TextView>(R.id.right_wechat)
            parentView = findViewById(R.id.wechat_layout)
            showCheck(leftBean?.wechat_account,rightBean?.wechat_account,leftImg,rightImg,leftText,rightText,parentView,"wechat")

            leftImg = findViewById<ImageView>(R.id.left_tjr_select)
            rightImg = findViewById<ImageView>(R.id.right_tjr_select)
            leftText = findViewById<TextView>(R.id.left_tjr)
            rightText = findViewById<TextView>(R.id.right_tjr)
            parentView = findViewById(R.id.tjr_layout)
            // The referrer row is tested by the referrer name, but choosing it also copies
            // refer_id.
            showCheck(leftBean?.referrer,rightBean?.referrer,
                leftImg,rightImg,leftText,rightText,parentView,"refer_id")

            leftImg = findViewById<ImageView>(R.id.left_remark_select)
            rightImg = findViewById<ImageView>(R.id.right_remark_select)
            leftText = findViewById<TextView>(R.id.left_remark)
            rightText = findViewById<TextView>(R.id.right_remark)
            parentView = findViewById(R.id.remark_layout)
            showCheck(leftBean?.remark,rightBean?.remark,leftImg,rightImg,leftText,rightText,parentView,"remark")

            leftImg = findViewById<ImageView>(R.id.left_estate_select)
            rightImg = findViewById<ImageView>(R.id.right_estate_select)
            leftText = findViewById<TextView>(R.id.left_estate)
            rightText = findViewById<TextView>(R.id.right_estate)
            parentView = findViewById(R.id.estate_layout)
            showCheck(leftBean?.estate_name,rightBean?.estate_name,leftImg,rightImg,leftText,rightText,parentView,"estate")

            leftImg = findViewById<ImageView>(R.id.left_deliver_time_select)
            rightImg = findViewById<ImageView>(R.id.right_deliver_time_select)
            leftText = findViewById<TextView>(R.id.left_deliver_time)
            rightText = findViewById<TextView>(R.id.right_deliver_time)
            parentView = findViewById(R.id.deliver_time_layout)
            showCheck(leftBean?.deliver_time,rightBean?.deliver_time,leftImg,rightImg,leftText,rightText,parentView,"deliver_time")

            leftImg = findViewById<ImageView>(R.id.left_address_select)
            rightImg = findViewById<ImageView>(R.id.right_address_select)
            leftText = findViewById<TextView>(R.id.left_address)
            rightText = findViewById<TextView>(R.id.right_address)
            val leftInfoText = findViewById<TextView>(R.id.left_address_info)
            val rightInfoText = findViewById<TextView>(R.id.right_address_info)
            parentView = findViewById(R.id.address_layout)
            // Address emptiness is judged on the region text plus the detail line, both read from
            // the views. For example, if the left region and detail are both blank and the right
            // has a region, the left string is empty, so the right side is locked in. Only the
            // region views are disabled; the detail views are not passed in.
            showCheck(
                getText(leftText)+getText(leftInfoText),
                getText(rightText)+getText(rightInfoText),
                leftImg,rightImg,leftText,rightText,parentView,"address")
            // Hides the whole layout3 group when qq, wechat and referrer are empty on both sides.
            // Those rows were already hidden one by one above, so this removes the group container
            // as well.
            if(TextUtils.isEmpty(getText(findViewById<TextView>(R.id.left_qq)))
                && TextUtils.isEmpty(getText(findViewById<TextView>(R.id.right_qq)))
                && TextUtils.isEmpty(getText(findViewById<TextView>(R.id.left_wechat)))
                && TextUtils.isEmpty(getText(findViewById<TextView>(R.id.right_wechat)))
                && TextUtils.isEmpty(getText(findViewById<TextView>(R.id.left_tjr)))
                && TextUtils.isEmpty(getText(findViewById<TextView>(R.id.right_tjr)))){
                // This is only ever set to GONE. Nothing here shows the group again for the life
                // of the screen.
                findViewById<LinearLayout>(R.id.layout3).visibility = View.GONE
            }
        }
    }

    // Hides the row when both sides are empty; if only one side has a value it is
    // locked in, otherwise the left side is selected by default
    private fun showCheck(
        left: String?,
        right: String?,
        leftImg: ImageView,
        rightImg: ImageView,
        leftText: View,
        rightText: View,
        parentView: View,
        type: String) {
        // Diagnostic logging for the address row only; it does not affect the selection.
        if ("address".equals(type)){
            Log.e("TAG","left:$left"+"right:$right")
            Log.e("TAG","left1: ${left.isNullOrEmpty()}"+"right1: ${right.isNullOrEmpty()}")
        }

        // Example: if the name is "" on the left and "x" on the right, the second branch runs.
        // Both sides are disabled, the right tick shows, and name becomes the right customer's
        // name. With "x" and "y" the last branch preselects left and leaves both sides tappable.
        if(left.isNullOrEmpty() && right.isNullOrEmpty()){
            parentView.visibility = View.GONE
        }else if(left.isNullOrEmpty() && !right.isNullOrEmpty()){
            // Disabled views do not deliver touch clicks, which keeps the only non-empty side
            // selected.
            leftText.isEnabled = false
            rightText.isEnabled = false
            toggleCheck(leftImg,false,rightImg,true)
            initInfo(type,2)
        }else if (!left.isNullOrEmpty() && right.isNullOrEmpty()){
            leftText.isEnabled = false
            rightText.isEnabled = false
            toggleCheck(leftImg,true,rightImg,false)
            initInfo(type,1)
        }else{
            // When both sides have values, the left customer is the default for every row until
            // the user taps the right side.
            toggleCheck(leftImg,true,rightImg,false)
            initInfo(type,1)
        }

    }

    // Copies the chosen field from the left (1) or right (2) customer into the merge values
    private fun initInfo(type: String, i: Int) {
        // Taps that arrive before both details load still move the tick, but nothing is stored
        // here. initClick later resets the tick to its default.
        if (leftBean==null || rightBean ==null)
            return
        // In every branch, any i other than 1 takes the right customer, so only 1 selects left.
        when(type){
            "avatar" -> {
                avatar = if(i ==1) leftBean?.avatar else rightBean?.avatar
            }
            "name" -> {
                name = if(i ==1) leftBean?.name else rightBean?.name
            }
            "age" -> {
                age = if(i ==1) leftBean?.age else rightBean?.age
            }
            "gender" -> {
                gender = if(i ==1) leftBean?.gender else rightBean?.gender
            }
            "role" -> {
                // role_id and customer_type are ids that are not shown in the row; the row
                // compares names while these fields receive the ids.
                role_id = if(i ==1) leftBean?.role_id!! else rightBean?.role_id!!
            }
            "customer_type" -> {
                customer_type = if(i ==1) leftBean?.customer_type!! else rightBean?.customer_type!!
            }
            "estate" -> {
                estate = if(i ==1) leftBean?.estate_name else rightBean?.estate_name
            }
            "deliver_time" -> {
                deliver_time = if(i ==1) leftBean?.deliver_time else rightBean?.deliver_time
            }
            "address" -> {
                // Both the region ids and address_info come from the same bean, matching the
                // combined text that showCheck compared.
                if(i == 1){
                    province_id = leftBean?.province_id!!
                    city_id = leftBean?.city_id!!
                    district_id = leftBean?.district_id!!
                    addressInfo = leftBean?.address_info
                }else{
                    province_id = rightBean?.province_id!!
                    city_id = rightBean?.city_id!!
                    district_id = rightBean?.district_id!!
                    addressInfo = rightBean?.address_info
                }
            }
            "mobile" -> {
                mobile = if(i ==1) leftBean?.mobile else rightBean?.mobile
            }
            "qq" -> {
                qq = if(i ==1) leftBean?.qq_account else rightBean?.qq_account
            }
            "wechat" -> {
                wechat = if(i ==1) leftBean?.wechat_account else rightBean?.wechat_account
            }
            "refer_id" -> {
                // refer_id and referrer are set together so the id and name sent in the request
                // always belong to one customer.
                refer_id = if(i ==1) leftBean?.refer_id!! else rightBean?.refer_id!!
                referrer = if(i ==1) leftBean?.referrer else rightBean?.referrer
            }
            "remark" -> {
                remark = if(i ==1) leftBean?.remark else rightBean?.remark
            }

            else ->  Log.e("TAG error","type:$type"+"index:$i")
        }

    }

    // Both ticks get the same icon; only their visibility differs. Using INVISIBLE rather than
    // GONE keeps the hidden tick's space, so the row layout does not shift when the choice
    // changes.
    private fun toggleCheck(leftImg: ImageView, left: Boolean, rightImg: ImageView, right: Boolean) {
        leftImg.setImageResource(R.mipmap.common_circle_select_icon)
        rightImg.setImageResource(R.mipmap.common_circle_select_icon)
        leftImg.visibility = if(left) View.VISIBLE else View.INVISIBLE
        rightImg.visibility = if(right) View.VISIBLE else View.INVISIBLE
    }

    // Fills the left column from leftBean. The gender and address rows in initClick read these
    // views back, so this must run before initClick, as onDetail does.
    private fun initLeft() {
        leftBean?.let { it ->
            ImageLoader.getInstance().load(
                findViewById<ImageView>(R.id.left_img),R.mipmap.common_user_icon_default,it.avatar, ScreenUtil.dp2px(8f))

            findViewById<TextView>(R.id.left_name).text = it.name
            findViewById<TextView>(R.id.left_age).text = it.age
            // Gender code "1" and "2" map to two fixed labels, and anything else shows as empty
            // text.
            findViewById<TextView>(R.id.left_sex).text = if("1" == it.gender)
                "男" else if("2" == it.gender) "女" else ""
            findViewById<TextView>(R.id.left_juese).text = it.role?.name
            findViewById<TextView>(R.id.left_kehu).text = it.customer_type_info?.name
            // The region text is the province, city and district names joined without separators.
            // Levels that are absent contribute nothing, and the detail line goes to its own view.
            val hasAddress = (if(it.province==null) "" else it.province?.name) +
                    (if(it.city==null) "" else it.city?.name) +
                    (if(it.district==null) "" else it.district?.name)
            findViewById<TextView>(R.id.left_address).text = hasAddress
            findViewById<TextView>(R.id.left_address_info).text = it.address_info
            findViewById<TextView>(R.id.left_phone).text = it.mobile
            findViewById<TextView>(R.id.left_qq).text = it.qq_account
            findViewById<TextView>(R.id.left_wechat).text = it.wechat_account
            findViewById<TextView>(R.id.left_tjr).text = it.referrer
            findViewById<TextView>(R.id.left_remark).text = it.remark
            findViewById<TextView>(R.id.left_estate).text = it.estate_name
            findViewById<TextView>(R.id.left_deliver_time).text = it.deliver_time
        }
    }

    // Mirror of initLeft for the right column. Keep the two in step, because initClick compares
    // their output row by row.
    private fun initRight() {
        rightBean?.let { it ->
            ImageLoader.getInstance().load(
                findViewById<ImageView>(R.id.right_img),R.mipmap.common_user_icon_default,it.avatar, ScreenUtil.dp2px(8f))

            findViewById<TextView>(R.id.right_name).text = it.name
            findViewById<TextView>(R.id.right_age).text = it.age
            findViewById<TextView>(R.id.right_sex).text = if("1" == it.gender)
                "男" else if("2" == it.gender) "女" else ""
            findViewById<TextView>(R.id.right_juese).text = it.role?.name
            findViewById<TextView>(R.id.right_kehu).text = it.customer_type_info?.name
            val hasAddress = (if(it.province==null) "" else it.province?.name) +
                    (if(it.city==null) "" else it.city?.name) +
                    (if(it.district==null) "" else it.district?.name)
            findViewById<TextView>(R.id.right_address).text = hasAddress
            findViewById<TextView>(R.id.right_address_info).text = it.address_info
            findViewById<TextView>(R.id.right_phone).text = it.mobile
            findViewById<TextView>(R.id.right_qq).text = it.qq_account
            findViewById<TextView>(R.id.right_wechat).text = it.wechat_account
            findViewById<TextView>(R.id.right_tjr).text = it.referrer
            findViewById<TextView>(R.id.right_remark).text = it.remark
            findViewById<TextView>(R.id.right_estate).text = it.estate_name
            findViewById<TextView>(R.id.right_deliver_time).text = it.deliver_time
        }
    }

    // Called after the merge request succeeds. It posts 3 on the "customer_list_refresh" event so
    // listeners on that channel can reload, and then closes this screen.
    fun mergeCustomerSuccess() {
        LiveEventBus.get<Int>("customer_list_refresh").post(3)
        finish()
    }
}
