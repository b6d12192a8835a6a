/*
 * Creates a new customer or edits an existing one, reached through the route
 * "/customer/AddUserActivity". Values picked on other screens (role, customer type, intent level,
 * reception staff, referrer, map point, avatar) come back through onActivityResult by request code
 * and are kept in fields, while free text is read from the views only at submit time. In edit mode
 * initView asks the presenter for the customer, and getCustomerInfoSuccess fills the views and
 * fields from the result. Submitting calls createCustomer or addCustomer depending on isAdd, and
 * addSuccess then posts a list refresh and closes the screen.
 */
package com.wm.customer.user

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.customer.UploadImgBean
import com.telnono.common.data.work.JueSeListBean
import com.telnono.common.data.work.KeHuTypeBean
import com.telnono.common.data.work.YiXiangListBean
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.encrypt.Base64Utils
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.map.baidu.MapBean
import com.telnono.common.utils.CitySelectPicker
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.customer.R

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.customer_activity_add_user.*

@Route(path = "/customer/AddUserActivity")
class AddUserActivity : BaseActivity<AddUserPresenter>() {
    // Request code for the image picker, kept apart from the 1001–1006 codes used for the other
    // picker screens so onActivityResult can tell them apart.
    private val SELECT_1 = 10001
    // True when creating a customer and false when editing; it decides which presenter call is
    // made on submit and how a picked avatar is handled.
    private var isAdd = true
    // Stays -1 in add mode; in edit mode it comes from the intent extras and is sent back with
    // addCustomer.
    private var customer_id = -1
    // Id of the reception staff member; a value of zero or less means none is set yet, which
    // triggers the fallback to the logged-in user.
    private var sale_id = -1

    // Referrer name as sent to the server; it is overwritten on every edit of et_tjr, so typed
    // text always wins over an earlier pick.
    private var referrer = ""
    // Id of a referrer chosen from the customer list; -1 marks a free-typed name, and textWatcher
    // resets it to -1 on any edit.
    private var refer_id = -1
    private lateinit var textWatcher: TextWatcher
    // Dialog choices; the position picked plus one becomes the gender code, so "男" at index 0
    // gives 1 and "女" at index 1 gives 2.
    internal var genderList: ArrayList<String> = arrayListOf("男","女")
    internal var gender = 0
    private var role_id = -1
    private var customer_type = -1
    private var intent_level = -1
    // Avatar value sent on submit: a Base64 string of a local image in add mode, or the uploaded
    // URL from addFaceSuccess in edit mode; an empty string after clearing.
    private var newUrl1: String? = null

    // Delivery date text produced by the time picker or loaded from the customer, and sent as-is
    // on submit.
    internal var deliver_time = ""
    // Coordinates are held as strings; they are only set from the map result or from the loaded
    // customer.
    internal var lat = ""
    internal var lon = ""

    companion object {
        /**
         * Puts the mode, customer id and staff id into extras; initView reads customer_id and
         * sale_id only when isAdd is false.
         */
        fun start(context: Context, isAdd: Boolean, customerId: Int,sale_id:Int) {
            val intent = Intent(context, AddUserActivity::class.java)
            intent.putExtra("isAdd", isAdd)
            intent.putExtra("customer_id", customerId)
            intent.putExtra("sale_id", sale_id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_activity_add_user
    }

    override fun getPresenter(): AddUserPresenter {
        return AddUserPresenter()
    }

    override fun initView() {
        // All of this reads the extras, so if the intent has none, isAdd keeps its default of
        // true.
        intent?.extras?.apply {
            isAdd = getBoolean("isAdd", true)
            if (!isAdd) {
                customer_id = getInt("customer_id", -1)
                sale_id = getInt("sale_id", -1)
                // The staff field can be changed only when the customer has no staff id passed in.
                if (sale_id <= 0){
                    tv_jdr.isEnabled = true
                }else{
                    tv_jdr.isEnabled = false
                }
                // A negative id means no customer to load, so the form stays empty.
                if (customer_id >= 0) {
                    mPresenter.getCustomerInfo(customer_id.toString())
                }
            }else{
                // Add mode skips the short form and shows the full form right away.
                simple_layout.visibility = View.GONE
                normal_layout.visibility = View.VISIBLE
            }
        }

        // In add mode sale_id is still -1 here, so the current user is always taken as the default
        // reception staff; its user_id replaces sale_id when the user value arrives.
        if (sale_id <= 0){
            userViewModel.user.observe(this, Observer {
                it ?: return@Observer
                sale_id = it.user_id.toInt()
                // Shows the real name, or the account name when the real name is empty.
                tv_jdr.text = "接待人员：${if (TextUtils.isEmpty(it.real_name)) it.name else
                    it.real_name}"

                ImageLoader.getInstance().load(iv_jdr_icon, R.mipmap.add_icon_default, it.avatar, ScreenUtil.dp2px(8f))
            })
        }

        mToolBarLayout.mTextTitle.text = if (isAdd) "添加客户" else "编辑客户"

        // Built here but attached in initEvent, so text set before then does not reset the
        // referrer.
        textWatcher =  object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun afterTextChanged(p0: Editable?) {
                // Any edit, even one character, drops a picked referrer id and turns the typed
                // text into a free-typed referrer.
                refer_id = -1
                getText(et_tjr).apply {
                    referrer = this
                }
            }
        }
    }

    override fun initData() {
        // Created before initEvent, since the address click handler uses it.
        citySelectPicker = CitySelectPicker(this)
    }

    override fun initEvent() {
        et_tjr.addTextChangedListener(textWatcher)
        ClickUtil.click(layout_sex) {
            SelectStringDialog(this, genderList, object : SelectStringDialog.OnSelectListener{
                override fun onSelect(dialog: SelectStringDialog, position: Int, text: String) {
                    dialog.dismiss()
                    tv_sex.apply {
                        setText(text)
                    }
                    // Stored as 1 or 2, matching the server's gender codes noted at submit.
                    gender = position + 1
                }
            }).show()

        }

        ClickUtil.click(go_map_iv) {

            RxPermissions(this@AddUserActivity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(object  : Consumer<Boolean>{
                    override fun accept(t: Boolean?) {
                        // Opens the map only when both location permissions are granted, passing
                        // the current coordinates so it can start there; the result returns under
                        // 1006.
                        if (t!!){
                            ARouter.getInstance().build("/common/BaiDuMapActivity").withString("latitude",lat)
                                .withString("Longitude",lon)
                                .navigation(this@AddUserActivity, 1006)
                        }else {
                            ToastUtils.show("请开启定位权限")
                        }
                    }
                })

        }
        ClickUtil.click(tv_deliver_time) {
            // Only year, month and day are shown, per the boolean array below, and the picked date
            // is formatted by TimeFormatUtil.formatB.
            val pvTime = TimePickerBuilder(this) { date, _ ->//选中事件回调
                deliver_time = TimeFormatUtil.formatB(date.time)

                tv_deliver_time.text = deliver_time
            }.setSubmitText("确定")
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .build()
            pvTime.show()
        }
        // Each picker below opens another route with type 2 and returns a serialized "bean"
        // handled in onActivityResult under its own request code.
        ClickUtil.click(layout_role) {
            ARouter.getInstance().build("/work/JueSeSettingActivity")
                .withInt("type", 2)
                .navigation(this@AddUserActivity, 1001)
        }
        ClickUtil.click(layout_power) {
            ARouter.getInstance().build("/work/CustomerTypeSettingActivity")
                .withInt("type", 2)
                .navigation(this@AddUserActivity, 1002)
        }
        // Same route and request code as layout_power, so the short form and full form share one
        // result branch.
        ClickUtil.click(simple_layout_power) {
            ARouter.getInstance().build("/work/CustomerTypeSettingActivity")
                .withInt("type", 2)
                .navigation(this@AddUserActivity, 1002)
        }
        ClickUtil.click(layout_yixiang) {
            ARouter.getInstance().build("/work/YiXiangKeHuSettingActivity")
                .withInt("type", 2)
                .navigation(this@AddUserActivity, 1003)
        }
        // The current customer_id goes with the request, -1 in add mode.
        ClickUtil.click(iv_tjr) {
            ARouter.getInstance().build("/customer/CustomerListAllActivity")
                .withInt("type", 2)
                .withString("customer_id",customer_id.toString())
                .navigation(this@AddUserActivity, 1005)
        }
        ClickUtil.click(iv_jdr_icon) {
            ARouter.getInstance().build("/work/StaffActivity")
                .withInt("type", 2)
                .navigation(this@AddUserActivity, 1004)
        }

        ClickUtil.click(iv_icon) {
            selectImage(SELECT_1)
        }

        ClickUtil.click(iv_clear) {
            // Resets the preview and clears newUrl1 only if an avatar is set; the clear button
            // itself stays visible.
            if (!TextUtils.isEmpty(newUrl1)) {
                ImageLoader.getInstance().load(iv_icon, R.mipmap.add_icon_default, R.mipmap.add_icon_default, 5)
                newUrl1 = ""
            }
        }

        //提交
        ClickUtil.click(mToolBarLayout.rightButton) {
            //隐藏软键盘
            KeyboardUtil.hideSoftKeyboard(this)
            // Nothing is sent, and no message is shown, when check fails.
            if (check()) {
                if (isAdd) {
                    // Add mode leaves out customer_id; every other argument matches addCustomer in
                    // the same order.
                    mPresenter.createCustomer(
                        newUrl1,
                        sale_id.toString(),
                        getText(et_name),
                        getText(et_age),
                        gender,  //性别 1男 2 女
                        getText(et_mobile),
                        getText(et_wechat),
                        getText(et_qq),

                        role_id,
                        customer_type,
                        intent_level,
                        referrer,
                        refer_id,

                        provinceId,
                        cityId,
                        districtId,
                        getText(tv_address_detail),
                        getText(et_remark),
                        getText(et_estate),
                        deliver_time,
                        lat,
                        lon
                        )
                } else {
                    // Edit mode sends the same fields plus customer_id.
                    mPresenter.addCustomer(
                        newUrl1,
                        customer_id.toString(),
                        sale_id.toString(),
                        getText(et_name),
                        getText(et_age),
                        gender,  //性别 1男 2 女
                        getText(et_mobile),
                        getText(et_wechat),
                        getText(et_qq),

                        role_id,
                        customer_type,
                        intent_level,
                        referrer,
                        refer_id,

                        provinceId,
                        cityId,
                        districtId,
                        getText(tv_address_detail),
                        getText(et_remark),
                        getText(et_estate),
                        deliver_time,
                        lat,
                        lon
                    )
                }
            }
        }

        ClickUtil.click(et_address) {
            // Sets a fresh listener on each open; picking overwrites the three region ids that are
            // sent on submit.
            citySelectPicker.setConfirmListener(object : CitySelectPicker.OnConfirmListener {
                override fun onConfirm(province: String, city: String, district: String, province_id: Int, city_id: Int, district_id: Int) {
                    provinceId = province_id
                    cityId = city_id
                    districtId = district_id
                    // Shows the names with spaces, e.g. "A B C", while a loaded customer's address
                    // is shown without spaces.
                    et_address.text = "$province $city $district"
                }
            }).show()
        }

        // Copies the short form's phone into et_mobile, since submit reads only the full form's
        // fields.
        simple_et_mobile.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                et_mobile.setText(p0)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        // Copies the short form's name into et_name for the same reason.
        simple_et_name.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                et_name.setText(p0)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        // Switches from the short form to the full form; it does not switch back.
        ClickUtil.click(open_tv) {
            simple_layout.visibility = View.GONE
            normal_layout.visibility = View.VISIBLE
        }
    }

    // Only add mode needs a staff id above zero; edit mode always passes.
    private fun check(): Boolean {
        if (isAdd && this.sale_id<=0) {
            return false
        }
        return true
    }

    internal var provinceId = 0
    internal var cityId = 0
    internal var districtId = 0
    private lateinit var citySelectPicker: CitySelectPicker
    /**
     * 添加客户成功
     */
    fun addSuccess() {
        // Tells listeners on "customer_list_refresh" to reload before the screen closes.
        LiveEventBus.get("customer_list_refresh",Int::class.java).post(1)
        finish()
    }

    /**
     * 获取客户信息
     */
    fun getCustomerInfoSuccess(data: CustomerDetailBean?) {

        // A null result leaves the form as it is.
        data ?: return
        ImageLoader.getInstance().load(iv_icon, R.mipmap.add_icon_default, data.avatar, ScreenUtil.dp2px(8f))

        // Keeps the existing avatar URL so an unchanged avatar is sent back on submit.
        newUrl1 = data.avatar
        if (TextUtils.isEmpty(newUrl1)){
            iv_clear.visibility = View.GONE
        }else{
            iv_clear.visibility = View.VISIBLE
        }
        et_name.setText(data.name)
        // Setting the short-form fields also fires their watchers, which copy the same text into
        // the full-form fields.
        simple_et_name.setText(data.name)

        data.role_id.apply {
            role_id = this
        }

        findViewById<TextView>(R.id.tv_role).text = data.role?.name
        et_age.setText(data.age)
        tv_sex.text = if ("1" == data.gender) "男" else if ("2" == data.gender) "女" else ""
        // Keeps the numeric code so the customer's gender is sent back unchanged unless the dialog
        // is used.
        gender = data.gender.toInt()


        customer_type = data.customer_type

        findViewById<TextView>(R.id.tv_kehu_type).text = data.customer_type_info?.name
        findViewById<TextView>(R.id.simple_tv_kehu_type).text = data.customer_type_info?.name
        intent_level =  data.intent_level
        findViewById<TextView>(R.id.tv_kehu_yixiang).text = data.intent_level_info?.name


        provinceId = data.province_id
        cityId = data.city_id
        districtId = data.district_id

        et_estate.setText(data.estate_name)
        // Both the view and the field are filled, so an unchanged date is sent back on submit.
        tv_deliver_time.setText(data.deliver_time)
        deliver_time = data.deliver_time
        et_address.text = """${if (data.province == null) "" else data.province?.name}${if (data.city == null) "" else data.city?.name}${if (data.district == null) "" else data.district?.name}"""
        tv_address_detail.setText(data.address_info)
        et_mobile.setText(data.mobile)
        simple_et_mobile.setText(data.mobile)
        et_qq.setText(data.qq_account)
        et_wechat.setText(data.wechat_account)
        // Set before et_tjr is filled; the watcher then runs, sets refer_id to -1 and copies
        // et_tjr into referrer.
        referrer = data.referrer
        refer_id = data.refer_id
        // Runs after refer_id is set at 413, so the watcher's reset to -1 still applies.
        et_tjr.setText(data.referrer)

        // Copies the customer's staff id into sale_id first; only when that is zero or less does
        // the current user become the staff.
        if (data.sale_id.also { sale_id = it } <= 0){
            userViewModel.user.observe(this, Observer {
                it ?: return@Observer
                sale_id = it.user_id.toInt()
                tv_jdr.text = "接待人员：${if (TextUtils.isEmpty(it.real_name)) it.name else
                    it.real_name}"

            })
        }else{
            // Uses the staff member's real name as loaded, without the name fallback used
            // elsewhere.
            tv_jdr.text = "接待人员：${data.sale?.real_name}"
            ImageLoader.getInstance().load(iv_jdr_icon, R.mipmap.add_icon_default, data.sale?.avatar, ScreenUtil.dp2px(8f))
        }
        et_remark.setText(data.remark)

        lat = data.lat
        lon = data.lon
    }

    private fun selectImage(requestCode: Int) {
        // The gallery opens only when storage and camera are both granted, and it is limited to
        // one image with compression on.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribe{
                if (it){
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .isAndroidQTransform(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(requestCode)
                }
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_1) {

                // Only the first selected item is used.
                val result = PictureSelector.obtainMultipleResult(intent)

                if (null != result && result.size > 0) {
                    val localMedia = result[0]
                    var path: String

                    // Prefers the compressed file; if the part after the last dot contains "0",
                    // realPath is used instead, and an uncompressed pick uses path.
                    if (localMedia.isCompressed) {
                        path = localMedia.compressPath
                        val split = path.split(".")
                        if (split.size > 1) {
                            val lastIndex = split.size - 1
                            if (split[lastIndex].contains("0")) {
                                path = localMedia.realPath
                            }
                        }
                    } else {
                        path = localMedia.path
                    }

                    // Add mode keeps the image as Base64 for submit; edit mode uploads the file at
                    // once and waits for addFaceSuccess to set newUrl1.
                    if (isAdd){
                        newUrl1 = GetImageStr(path)
                        ImageLoader.getInstance().load(iv_icon, R.mipmap.common_user_icon_default, path, ScreenUtil.dp2px(8f))
                        iv_clear.visibility = View.VISIBLE
                    }else{
                        mPresenter.addFace(File(path))
                    }
                }

            } else if (requestCode == 1001){
                // Each branch below reads the serialized "bean" extra; a missing extra or bean
                // leaves the form unchanged.
                intent?.extras?.apply {
                    (getSerializable("bean") as JueSeListBean.DataBean?)?.apply {
                        tv_role.text = name
                        role_id = id
                    }
                }
            }else if (requestCode == 1002){
                intent?.extras?.apply {
                    (getSerializable("bean") as KeHuTypeBean.DataBean?)?.apply {
                        tv_kehu_type.text = name
                        simple_tv_kehu_type.text = name
                        customer_type = id
                    }
                }
            }else if (requestCode == 1003){
                intent?.extras?.apply {
                    (getSerializable("bean") as YiXiangListBean.DataBean?)?.apply {
                        tv_kehu_yixiang.text = name
                        intent_level = id
                    }
                }
            }else if (requestCode == 1004){
                intent?.extras?.apply {
                    (getSerializable("bean") as ShopClerkListBean?)?.apply {
                        // Shows the real name, or the name when the real name is empty, and
                        // replaces sale_id with the staff user_id.
                        tv_jdr.text = "接待人员：${if (TextUtils.isEmpty(real_name)) name else
                            real_name}"

                        ImageLoader.getInstance().load(iv_jdr_icon, R.mipmap.add_icon_default, avatar, ScreenUtil.dp2px(8f))
                        sale_id = user_id
                    }
                }
            }else if (requestCode == 1005){
                intent?.extras?.apply {
                    (getSerializable("bean") as CustomerListBean.DataBean?)?.apply {

                        // The watcher is removed while et_tjr is filled, so it does not reset
                        // refer_id to -1 or overwrite referrer; it is added back right after.
                        et_tjr.removeTextChangedListener(textWatcher)
                        et_tjr.setText(name)
                        // Here customer_id is the picked bean's field, not the activity's field,
                        // inside this apply block.
                        refer_id = customer_id.toInt()
                        referrer = name?:""
                        et_tjr.addTextChangedListener(textWatcher)
                    }
                }
            }else if (requestCode == 1006){
                intent?.extras?.apply {
                    (getSerializable("bean") as MapBean?)?.apply {
                       lat = latitude.toDouble().toString()
                       lon = longitude.toDouble().toString()
                       tv_address_detail.setText(name)
                    }
                }
            }
        }
    }

    private fun GetImageStr(srcPath: String): String {
       // Returns the image file as Base64 text, which createCustomer sends in place of a URL.
       return Base64Utils.imageToBase64(srcPath)
    }

    // Called after the edit-mode upload: url is kept for submit while visit_url is shown in the
    // preview.
    fun addFaceSuccess(data: UploadImgBean?) {
        data?.apply {
            newUrl1 = url
            ImageLoader.getInstance().load(iv_icon, R.mipmap.common_user_icon_default, visit_url,5)
            iv_clear.visibility = View.VISIBLE

        }

    }
}
