/*
 * Lets the user edit one field of a customer record and sends the whole record to the presenter.
 * The integer type from the launching intent chooses the field. initView reads the extras and
 * copies the current role, customer type, referrer or coordinates into fields. It also shows only
 * the layout section that matches the type. Pickers opened from initEvent return through
 * onActivityResult with request codes 1001, 1002, 1005 and 1006, which update those fields and the
 * visible text. The commit click writes the staged fields into customerBean and calls addCustomer,
 * and addSuccess posts a list-refresh event and closes the screen.
 */
package com.wm.customer.info

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.work.JueSeListBean
import com.telnono.common.data.work.KeHuTypeBean
import com.telnono.common.map.baidu.MapBean
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.CitySelectPicker
import com.telnono.common.utils.ClickUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.customer.R

import kotlinx.android.synthetic.main.customer_activity_modify_info.*

class ModifyInfoActivity : BaseActivity<ModifyInfoPresenter>() {


    // Edit mode, read from the "type" extra and 1 by default. changeShow, the edit_info click and
    // the commit click all branch on it, so it must be set before changeShow runs.
    private var type: Int = 1

    // Record being edited. Commit mutates it in place and passes it to addCustomer with a non-null
    // assertion, so commit throws if the activity was started without a bean.
    private var customerBean: CustomerDetailBean? = null
    // Created at the end of initView and attached in initEvent, so initView must run first.
    // onActivityResult detaches it around programmatic text changes.
    private lateinit var textWatcher: TextWatcher

    // Referrer staged for type 4. A refer_id of -1 marks a name typed by hand: any edit resets it
    // to -1, and only a customer picked from the list (request 1005) sets a real id.
    private var referrer: String = ""
    private var refer_id = -1

    // For type 1 this label is shown in tv_info. At commit it also chooses, by exact string match,
    // which bean field gets the text, and a title matching none of the four labels changes no
    // field.
    private var title: String = ""
    // Staged values for types 5 and 6. They are seeded from the bean in initView and replaced by
    // picker results, so they keep -1 only when no bean was passed.
    private var role_id = -1
    private var customer_type = -1
    private var intent_level = -1

    private var user_id = ""


    override fun getLayoutId(): Int {
        return R.layout.customer_activity_modify_info
    }

    override fun getPresenter(): ModifyInfoPresenter {
        return ModifyInfoPresenter()
    }

    override fun initView() {


        // Without extras, type stays 1, customerBean stays null, and both changeShow and the
        // mode-specific setup are skipped.
        intent?.extras?.apply {
            //1 普通信息 2 性别 3 地址 4 推荐人 5封装角色修改  6客户类型修改
            type = getInt("type", 1)
            title = getString("title", "")
            val hint = getString("hint", "")
            val text = getString("text", "")
            customerBean = getSerializable("bean") as CustomerDetailBean?
            if (customerBean != null) {
                // A bean without a positive sale_id gets the current user's id once the observed
                // user emits. The write happens later, when the observer fires, not during
                // initView.
                if (customerBean!!.sale_id <= 0) {
                    userViewModel.user.observe(this@ModifyInfoActivity, Observer<UserBean> { userBean ->
                        if (userBean != null) {
                            customerBean!!.sale_id = userBean.user_id.toInt()
                        }
                    })
                }
            }

            customerBean?.apply {
                // Inside apply, bare role_id and customer_type resolve to the bean's properties,
                // so the explicit activity receiver is what copies them into the activity's
                // fields.
                this@ModifyInfoActivity.role_id = role_id
                this@ModifyInfoActivity.customer_type = customer_type
            }

            // Must follow the read of type, because visibility is derived from it.
            changeShow()

            when (type) {
                1 -> {
                    showData(title, hint, text)
                }
                3 -> {

                    showAddress()

                }
                4 -> {

                    showtjr()
                }
                5 -> {
                    // Types 5 and 6 make the field non-editable, so a tap opens the picker set up
                    // in initEvent instead of typing. The chosen value then arrives through
                    // onActivityResult.
                    edit_info.isCursorVisible = false
                    edit_info.isFocusable = false
                    edit_info.isFocusableInTouchMode = false
                    showData(title, hint, text)
                }
                6 -> {
                    edit_info.isCursorVisible = false
                    edit_info.isFocusable = false
                    edit_info.isFocusableInTouchMode = false
                    showData(title, hint, text)
                }
            }

        }
        // showtjr has already run by now, before this watcher exists, so its setText does not
        // reset refer_id.
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Typing discards a picked id. For example, picking customer 42 sets refer_id to
                // 42, and editing one letter afterwards sets it back to -1 and referrer to the new
                // text.
                refer_id = -1
                referrer = getText(et_tjr)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        }


    }

    private fun showtjr() {
        // Seeds the staged referrer and id from the bean, using the same receiver trick as
        // initView.
        customerBean?.apply {
            this@ModifyInfoActivity.referrer = referrer
            this@ModifyInfoActivity.refer_id = refer_id
            et_tjr.setText(referrer)

        }

    }


    lateinit var citySelectPicker: CitySelectPicker
    // These ids stay 0 until the region picker is confirmed. Type 3 only commits them once set.
    var provinceId: Int = 0
    var cityId: Int = 0
    var districtId: Int = 0
    var lat = ""
    var lon = ""
    // citySelectPicker is only initialized here, for type 3, the only mode in which address_layout
    // and its et_address are visible.
    private fun showAddress() {
        citySelectPicker = CitySelectPicker(this)

        customerBean?.apply {
            // Concatenates the names with no separator and shows a missing level as empty. For
            // example, province A, a null city and district C display "AC", while the picker
            // confirm below uses spaces.
            et_address.text = "${if (this.province == null) "" else this.province?.name}${if (this.city == null) "" else this.city?.name}${if (this.district == null) "" else this.district?.name}"
            tv_address_detail.setText(this.address_info)
            // Copied so the map opens at the existing position, and so commit writes the same
            // coordinates back if the map is not used.
            this@ModifyInfoActivity.lat = this.lat
            this@ModifyInfoActivity.lon = this.lon
        }

    }

    private fun showData(title: String, hint: String, text: String) {
        tv_info.text = title
        edit_info.setHint(hint)
        edit_info.setText(text)

    }


    private fun changeShow() {


        // Exactly one section is visible for types 1 to 6, and types 5 and 6 share the plain info
        // row. Any other type hides all four.
        info_layout.visibility = if (type == 1 || type == 5 || type == 6) View.VISIBLE else View.GONE
        sex_layout.visibility = if (type == 2) View.VISIBLE else View.GONE
        address_layout.visibility = if (type == 3) View.VISIBLE else View.GONE
        tjr_layout.visibility = if (type == 4) View.VISIBLE else View.GONE

    }

    override fun initData() {
    }

    override fun initEvent() {
        et_tjr.addTextChangedListener(textWatcher)
        ClickUtil.click(go_map_iv,object :ClickUtil.Click{
            override fun click(view: View) {
                // Both location permissions are requested. Only when they are granted does the map
                // open with the current lat and lon; the result returns as request 1006.
                RxPermissions(this@ModifyInfoActivity).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe({
                    if(it){
                        ARouter.getInstance().build("/common/BaiDuMapActivity").withString("latitude", lat)
                                .withString("Longitude", lon).navigation(this@ModifyInfoActivity, 1006)
                    }else{
                        ToastUtils.show("请开启定位权限")
                    }
                })

            }

        })

        ClickUtil.click(iv_tjr,object :ClickUtil.Click{
            override fun click(view: View) {
                // Opens the customer list in mode 2 with this customer's id, and the choice
                // returns as request 1005. customerBean is asserted non-null here.
                ARouter.getInstance().build("/customer/CustomerListAllActivity").withInt("type", 2).withString("customer_id", customerBean!!.customer_id).navigation(this@ModifyInfoActivity, 1005)
            }
        })

        ClickUtil.click(et_address,object :ClickUtil.Click{
            override fun click(view: View) {
                // The listener is set again on each tap before showing the picker. Confirming
                // stores the three ids for the type 3 commit and displays the names separated by
                // spaces.
                citySelectPicker.setConfirmListener { province, city, district, provinceId, cityId, districtId ->
                    this@ModifyInfoActivity.provinceId = provinceId
                    this@ModifyInfoActivity.cityId = cityId
                    this@ModifyInfoActivity.districtId = districtId

                    et_address.text ="$province $city $district"
                }.show()
            }

        })
               
        ClickUtil.click(edit_info,object :ClickUtil.Click{
            override fun click(view: View) {
                // Only types 5 and 6 react to the tap; in other modes the field is edited
                // directly.
                when (type) {

                    5 -> {
                        ARouter.getInstance().build("/work/JueSeSettingActivity").withInt("type", 2).navigation(this@ModifyInfoActivity, 1001)
                    }

                    6 -> {
                        ARouter.getInstance().build("/work/CustomerTypeSettingActivity").withInt("type", 2).navigation(this@ModifyInfoActivity, 1002)
                    }
                }
            }
        })

        ClickUtil.click(btn_commit,object :ClickUtil.Click{
            override fun click(view: View) {
                // Each branch copies its staged values into customerBean. A branch whose
                // isEmptyShow check returns true leaves before addCustomer, and types with no
                // branch send the bean as it stands.
                when (type) {
                    4 -> {

                        if(isEmptyShow(et_tjr)){
                            return
                        }
                        customerBean?.apply {

                            this.referrer = this@ModifyInfoActivity.referrer
                            this.refer_id = this@ModifyInfoActivity.refer_id
                        }

                    }

                    6 ->{
                        customerBean?.apply {

                            this.customer_type = this@ModifyInfoActivity.customer_type
                        }
                    }

                    5 -> {
                        if(isEmptyShow(edit_info)){
                            return
                        }
                        customerBean?.apply {

                            this.role_id = this@ModifyInfoActivity.role_id
                        }
                    }

                    3 -> {
                        if(isEmptyShow(et_address)){
                            return
                        }

                        if (this@ModifyInfoActivity.provinceId != 0) {
                            customerBean?.province_id = this@ModifyInfoActivity.provinceId
                            customerBean?.city_id = this@ModifyInfoActivity.cityId
                            customerBean?.district_id = this@ModifyInfoActivity.districtId
                        }
                        // The detail text and coordinates are written whether or not a region was
                        // picked, so a map or detail change alone is still committed.
                        customerBean?.address_info = getText(tv_address_detail)

                        customerBean?.lat = lat

                        customerBean?.lon = lon

                    }

                    1 ->{

                        if(isEmptyShow(edit_info)){
                            return
                        }

                        when(title){
                            "备注" ->{
                                customerBean?.apply {
                                    remark =getText(edit_info)
                                }
                            }
                            "QQ" ->{
                                customerBean?.apply {
                                    qq_account =getText(edit_info)
                                }
                            }
                            "微信" ->{
                                customerBean?.apply {
                                    wechat_account =getText(edit_info)
                                }
                            }
                            "小区" ->{
                                customerBean?.apply {
                                    estate_name =getText(edit_info)
                                }
                            }
                        }


                    }
                }
                // All modes reach this call with the same mutated bean, so the whole record is
                // sent rather than only the edited field.
                mPresenter.addCustomer(this@ModifyInfoActivity.customerBean!!)
            }

        })



    }

    /**
     * 接收回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picker returns are ignored, leaving the staged values as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    data?.extras?.apply {
                        // Shows the picked role name and stages its id for the type 5 commit.
                        val detail = getSerializable("bean") as JueSeListBean.DataBean?

                        detail?.apply {
                            edit_info.setText(detail.name)
                            this@ModifyInfoActivity.role_id = detail.id
                        }
                    }
                }
                1002 -> {
                    data?.extras?.apply {
                        // Same as 1001, but stages the customer type id for type 6.
                        val detail = getSerializable("bean") as KeHuTypeBean.DataBean?

                        detail?.apply {
                            edit_info.setText(detail.name)
                            this@ModifyInfoActivity.customer_type = detail.id
                        }
                    }
                }
                1005 -> {
                    data?.extras?.apply {

                        val detail = getSerializable("bean") as CustomerListBean.DataBean?

                        detail?.apply {

                            // The watcher is removed around setText. Otherwise afterTextChanged
                            // would immediately reset refer_id to -1 and overwrite referrer,
                            // losing the picked id.
                            et_tjr.removeTextChangedListener(textWatcher)
                            et_tjr.setText(detail.name)
                            this@ModifyInfoActivity.refer_id = detail.customer_id.toInt()

                            // A null name is stored as an empty string, so referrer stays
                            // non-null.
                            this@ModifyInfoActivity.referrer =if(detail.name==null) "" else detail.name

                            et_tjr.addTextChangedListener(textWatcher)

                        }
                    }
                }
                1006 -> {
                    data?.extras?.apply {

                        val detail = getSerializable("bean") as MapBean?

                        detail?.apply {
                            // Kept as strings, matching how they are read from the bean and passed
                            // to the map.
                            lat = detail.latitude.toString()
                            lon = detail.longitude.toString()
                            tv_address_detail.setText(detail.name)
                        }
                    }
                }
            }
        }
    }
    companion object {

        /**
         * 修改信息
         */
        fun start(context: Context, type: Int, title: String, hint: String ,text: String, customerBean: CustomerDetailBean?) {
            // Packs the values under the keys initView reads. The bean is read back with
            // getSerializable, so its class must be Serializable.
            val intent = Intent(context, ModifyInfoActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            intent.putExtra("hint", hint)
            intent.putExtra("text", text)
            intent.putExtra("bean", customerBean)

            context.startActivity(intent)
        }


    }


    fun addSuccess() {

        // Posts 1 under the key "customer_list_refresh" for any observers of that key, then closes
        // this screen.
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(1)

        finish()
    }
}
