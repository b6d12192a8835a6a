/*
 * Screen for creating or editing a project record. Its form can be pre-filled from a serialized
 * ProjectBean. It collects a name, start and end dates, an amount, a remark, an optional customer
 * and one image, then sends them to AddProjectFillPresenter as an add or an edit. Picking an image
 * first requests permissions, then opens a picker, and the chosen file is uploaded through the
 * presenter. The presenter reports back through uploadImgSuccess, which stores the returned url
 * for the next save, and addProjectSuccess, which closes the screen. The click handlers and result
 * callbacks share isAdd, item, customerId, selectDate and url.
 */
package com.wm.customer

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.UploadResult
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.project.ProjectBean
import com.telnono.common.dialog.CalendarDialogNew
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.MoneyValueFilter
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

@Route(path = "/customer/AddProjectFillActivity")
class AddProjectFillActivity : BaseActivity<AddProjectFillPresenter>() {

    /**
     * Starts as today's date in formatB form. Both calendar dialogs read and write it, so each
     * dialog opens on the last date confirmed in either one.
     */
    public var selectDate: String = TimeFormatUtil.formatB(System.currentTimeMillis())

    private var isAdd: Boolean = true

    /**
     * Stays null in add mode. In edit mode it supplies the id passed to editProject.
     */
    private var item: ProjectBean? = null
    /**
     * When true, the customer row is hidden and customerId comes from the "customer_id" extra
     * instead of the picker.
     */
    private var isCustomer: Boolean = true
    /**
     * Set from the intent extra, from the edited item's customer, or from the customer picker
     * result. Saving dereferences it with !!, so it must be non-null by then.
     */
    private var customerId: String? = null
    /**
     * An empty string means no image. The value is replaced by the edited item's origin_img or by
     * an upload result, and reset by the clear button.
     */
    private var url: String?="" //图片地址

    companion object {
        /**
         * Puts only three extras and no "bean". A screen opened this way with isAdd false
         * therefore leaves item null, and saving still goes through addProject.
         */
        fun start(context: Context, isAdd: Boolean, isCustomer: Boolean, customerId: String) {
            val intent = Intent(context, AddProjectFillActivity::class.java)
            intent.putExtra("isCustomer", isCustomer)
            intent.putExtra("isAdd", isAdd)
            intent.putExtra("customer_id",customerId)

            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_activity_add_project
    }

    override fun getPresenter(): AddProjectFillPresenter {
        return AddProjectFillPresenter()
    }

    override fun initView() {
        initBar()
        // Extras are read in this order: isAdd, then the edited bean, then isCustomer. When
        // isCustomer is true, the "customer_id" extra (default "") replaces the id taken from the
        // bean.
        intent?.extras?.let {
            isAdd = it.getBoolean("isAdd", true)
            if(!isAdd)  {
                it.getSerializable("bean")?.let { serializable ->
                    item = serializable as ProjectBean
                    customerId = item?.customer?.customer_id.toString()
                    initInfo()
                }

            }
            isCustomer = it.getBoolean("isCustomer", true)
            if (isCustomer)  {
                customerId=it.getString("customer_id","")
            }
            findViewById<LinearLayout>(R.id.kehu_layout).visibility = if (isCustomer) View.GONE else View.VISIBLE

        }

        // Limits the amount field to a MoneyValueFilter set to 2 digits, plus a 20-character cap.
        findViewById<EditText>(R.id.tv_money).filters = arrayOf(
            MoneyValueFilter().setDigits(2),
            InputFilter.LengthFilter(20)
        )
    }

    /**
     * Must run only after item is assigned. It stores origin_img in url, so saving without
     * touching the image resubmits the existing one. It also shows the clear button.
     */
    private fun initInfo() {
        findViewById<EditText>(R.id.tv_project_name).setText(item!!.name)
        findViewById<TextView>(R.id.tv_start).setText(item!!.start_date)
        findViewById<TextView>(R.id.tv_end).setText(item!!.end_date)
        findViewById<EditText>(R.id.tv_money).setText(item!!.total_price)
        findViewById<TextView>(R.id.tv_kehu_mobile).setText(item!!.customer?.name)
        findViewById<EditText>(R.id.tv_remark).setText(item!!.remark)
        // Displays item.image while url keeps origin_img, so the shown address and the submitted
        // address are separate fields.
        ImageLoader.getInstance().load(
            findViewById<ImageView>(R.id.iv_project),
            R.mipmap.common_add_icon_default,
            item!!.image,
            ScreenUtil.dp2px(8f)
        )
        url=item?.origin_img
        findViewById<ImageView>(R.id.iv_clear).visibility=View.VISIBLE
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }


    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View) {
                KeyboardUtil.hideSoftKeyboard(this@AddProjectFillActivity)
                // The keyboard is hidden before validation so any feedback is not covered.
                if(check()) {
                    // The edit path runs only when isAdd is false and a bean was actually loaded.
                    // Otherwise the form is saved as a new project.
                    if (isAdd || item == null){

                        mPresenter.addProject(
                            customerId!!, getText(findViewById<EditText>(R.id.tv_project_name)),
                            getText(findViewById<TextView>(R.id.tv_start)),
                            getText(findViewById<TextView>(R.id.tv_end)),
                            getText(findViewById<EditText>(R.id.tv_money)),
                            getText(findViewById<EditText>(R.id.tv_remark)),
                            url)
                    }else  {

                        mPresenter.editProject(
                            item!!.id.toString(),
                            customerId!!, getText(findViewById<EditText>(R.id.tv_project_name)),
                            getText(findViewById<TextView>(R.id.tv_start)),
                            getText(findViewById<TextView>(R.id.tv_end)),
                            getText(findViewById<EditText>(R.id.tv_money)),
                            getText(findViewById<EditText>(R.id.tv_remark)),
                            url)
                    }
                }
            }
        })

        // Opens the customer list with type 2 under request code 1002. The selected customer comes
        // back in onActivityResult.
        ClickUtil.click(findViewById<TextView>(R.id.tv_kehu_mobile),object :ClickUtil.Click {
            override fun click(view: View?) {
                ARouter.getInstance().build("/customer/CustomerListActivity")
                    .withInt("type", 2)
                    .navigation(this@AddProjectFillActivity, 1002)
            }

        })

        ClickUtil.click(findViewById<RelativeLayout>(R.id.time_start_layout),object :ClickUtil.Click {
            override fun click(view: View?) {

                // Opens on selectDate. Confirming updates both selectDate and the start label.
                CalendarDialogNew(this@AddProjectFillActivity, selectDate)
                    .setConfirmListener(object : CalendarDialogNew.OnConfirmListener {
                        override fun onConfirm(cdn: CalendarDialogNew?, date: String?) {
                            selectDate = date!!
                            findViewById<TextView>(R.id.tv_start).setText(date)
                        }
                    }).show()

            }

        })


        ClickUtil.click(findViewById<RelativeLayout>(R.id.time_end_layout),object :ClickUtil.Click {
            override fun click(view: View?) {

                // Shares selectDate with the start picker. After choosing a start date, this
                // dialog opens on that same day.
                CalendarDialogNew(this@AddProjectFillActivity, selectDate)
                    .setConfirmListener(object : CalendarDialogNew.OnConfirmListener {
                        override fun onConfirm(cdn: CalendarDialogNew?, date: String?) {
                            selectDate = date!!
                            findViewById<TextView>(R.id.tv_end).setText(date)
                        }
                    }).show()

            }

        })

        ClickUtil.click(findViewById<ImageView>(R.id.iv_project),object :ClickUtil.Click{
            override fun click(view: View?) {
                selectImage(1001)
            }

        })

        ClickUtil.click(findViewById<ImageView>(R.id.iv_clear),object :ClickUtil.Click{
            override fun click(view: View?) {
                // Resets the preview to the default icon. The next save sends an empty url; the
                // clear button itself stays visible.
                url=""
                ImageLoader.getInstance()
                    .load(
                        findViewById<ImageView>(R.id.iv_project),
                        R.mipmap.common_add_icon_default,
                        ScreenUtil.dp2px(8f)
                    );

            }

        })
    }

    /**
     * Returns false at the first field isEmptyShow reports empty, in this order: name, start, end,
     * amount. The customer and remark checks apply only when isCustomer is false. For example, a
     * picked customer name with an empty customerId still fails and shows a toast. When isCustomer
     * is true, the remark is optional.
     */
    private fun check(): Boolean {
        if (isEmptyShow(findViewById<EditText>(R.id.tv_project_name)))
            return false
        if (isEmptyShow(findViewById<TextView>(R.id.tv_start)))
            return false
        if (isEmptyShow(findViewById<TextView>(R.id.tv_end)))
            return false
        if (isEmptyShow(findViewById<EditText>(R.id.tv_money)))
            return false
        if (!isCustomer) {
            if (isEmptyShow(findViewById<TextView>(R.id.tv_kehu_mobile)) ||customerId.isNullOrEmpty()) {
                ToastUtils.show("请选择客户")
                return false
            }
            return !isEmptyShow(findViewById<EditText>(R.id.tv_remark))
        }
        return true
    }
    /**
     * RxPermissions emits true only if every requested permission is granted, so the gallery opens
     * only with both storage and camera access. The picker result returns through onActivityResult
     * under the given requestCode.
     */
    private fun selectImage(requestCode: Int) {
        RxPermissions(this).request(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
            .subscribe(object : Consumer<Boolean> {
                @Throws(Exception::class)
                override fun accept(success: Boolean) {
                    if (success) {
                        PictureSelector.create(this@AddProjectFillActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)
                            .isAndroidQTransform(false)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .selectionMode(1)
                            .forResult(requestCode)
                    }
                }
            })
    }

    /**
     * Routes results by request code: 1002 is the customer picker and 1001 is the image picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode==1002){
                data?.extras?.let {
                    it.getSerializable("bean")?.let {
                        // Takes the customer's display name for the label and its customer_id for
                        // the save call.
                        var bean = it as CustomerListBean.DataBean
                        findViewById<TextView>(R.id.tv_kehu_mobile).setText(bean.name)
                        customerId =bean.customer_id
                    }
                }

            }else if (requestCode == 1001){

                // Only the first selected item is used, and an empty selection does nothing.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.size > 0) {
                    val localMedia = selectList!![0]
                    var imgUrl: String? = null
                    // For a compressed image, the compress path is split on dots and the last
                    // piece is checked. "a/b.jpg" ends in "jpg", which has no '0', so compressPath
                    // is used. A path ending in a piece containing '0' falls back to realPath. An
                    // uncompressed image uses its plain path.
                    imgUrl = if (localMedia.isCompressed) {
                        val lastIndex = localMedia.compressPath.split(".").toTypedArray()
                        if (lastIndex.size > 1 && lastIndex[lastIndex.size - 1].contains("0")) {
                            localMedia.realPath

                        } else {
                            localMedia.compressPath

                        }
                    } else {
                        localMedia.path

                    }
                    // The upload result arrives later in uploadImgSuccess. Until then, url keeps
                    // its previous value.
                    mPresenter.uploadImg(imgUrl)
                }

            }

        }
    }

    /**
     * Both refresh events are posted before finish(), so listening list and detail screens reload
     * after an add or an edit.
     */
    fun addProjectSuccess() {
        LiveEventBus.get<Any>("project_list_refresh").post(1)
        LiveEventBus.get<Any>("project_detail_refresh").post(1)
        finish()
    }

    override fun initData() {
    }

    /**
     * A null result is ignored and leaves the current url. url stores data.url for the save call,
     * while the preview loads data.visit_url.
     */
    fun uploadImgSuccess(data: UploadResult?) {
        data?.let {
            url=data.url
            ImageLoader.getInstance().load(
                findViewById<ImageView>(R.id.iv_project),
                R.mipmap.common_add_icon_default,
                data.visit_url,
                ScreenUtil.dp2px(8f),
                true
            )
            findViewById<ImageView>(R.id.iv_clear).visibility=View.VISIBLE
        }
    }
}
