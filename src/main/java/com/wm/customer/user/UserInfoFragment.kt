/*
 * Shows one customer's details and related people, and lets the user add a relation through a
 * dialog. initView reads the customer id from the arguments and asks the presenter for the
 * details. getDetailSuccess then fills the views and the horizontal list, which always ends with a
 * blank placeholder entry. Tapping that placeholder loads the relation choices,
 * getRelateListSuccess builds and shows RelationDialog, and confirming calls addRelate, whose
 * success reloads the details. The dialog's photo button opens the gallery, and onActivityResult
 * passes the picked file path back to that dialog, so the dialog field must already be set when a
 * result arrives.
 */
package com.wm.customer.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.App
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.UploadResult
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerRelateListBean
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.preview.AssImgPreviewActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.customer.R
import com.wm.customer.dialog.RelationDialog

import kotlinx.android.synthetic.main.customer_fragment_user_info.*

class UserInfoFragment : BaseFragment<UserInfoPresenter>() {

    companion object {
        /**
         * The "customer_id" key must match the one read in initView; a null id is stored as null
         * and read back there as "".
         */
        fun newInstance(customerId: String?): UserInfoFragment {
            val fragment = UserInfoFragment()
            val bundle = Bundle()
            bundle.putString("customer_id", customerId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.customer_fragment_user_info

    override fun getPresenter(): UserInfoPresenter = UserInfoPresenter()

    // Assigned in initView and refilled by initUserInfo, so initView must run before any detail
    // response is handled.
    lateinit var adapter: BaseAdapter<CustomerDetailBean.RelateBean.DataBean>
    // Set only in getRelateListSuccess; onActivityResult writes the picked image path into it.
    lateinit var dialog: RelationDialog

    override fun loadData() {
    }

    // Holds the URL of the last upload made for SELECT_1.
    private var newUrl1: String? = null
    private var customerId: String? = ""
    // Replaced on every detail response; while it is empty, tapping the avatar does nothing.
    private var origin_img: String = ""

    // Request code given to the gallery and compared again in uploadImgSuccess.
    private val SELECT_1 = 1001

    override fun initView() {

        arguments?.also {
            // getString with a default returns "" when the key is absent or null, so the let below
            // always runs and details are requested even for a blank id.
            this.customerId = it.getString("customer_id", "")
            customerId?.let { id -> mPresenter.getDetail(id) }
        }

        recycler.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
        )

        adapter = object : BaseAdapter<CustomerDetailBean.RelateBean.DataBean>(
                R.layout.customer_item_user_add_people, null, recycler) {
            override fun bind(holder: ViewHolder?, item: CustomerDetailBean.RelateBean.DataBean?) {
                holder!!.setText(R.id.tv_name, item!!.target_info.name)
                // Every entry but the last gets its avatar loaded; the last is the placeholder
                // that initUserInfo appends, so it keeps the icon from the item layout.
                if (adapter.data.indexOf(item) != adapter.data.size - 1) {
                    ImageLoader.getInstance()
                            .load(holder.getView(R.id.iv_icon) as ImageView,
                                    R.mipmap.common_user_icon_default,
                                    item.target_info.avatar, 0)
                }

                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        // Only the trailing placeholder opens the relation dialog, once the relation
                        // list arrives; taps on real entries do nothing.
                        if (adapter.data.indexOf(item) == adapter.data.size - 1) {
                            // The response arrives in getRelateListSuccess, which builds and shows
                            // the dialog.
                            mPresenter.getCustomerRelateList(customerId!!)
                        }
                    }
                })
            }
        }
    }

    override fun initData() {

        // Both observers follow the fragment's lifecycle; each event reloads the full detail, and
        // that rebuilds the list with a fresh placeholder at the end.
        LiveEventBus
                .get("customer_track_refresh", Int::class.java)
                .observe(this, {
                    mPresenter.getDetail(customerId!!)
                })

        LiveEventBus
                .get<Any>("project_list_refresh")
                .observe(this, {
                    mPresenter.getDetail(customerId!!)
                })

    }

    override fun initEvent() {

        // Opens a full-screen preview of origin_img as a one-image list starting at index 0, not
        // of the avatar thumbnail.
        ClickUtil.click(iv_icon, object : ClickUtil.Click {
            override fun click(view: View) {
                if (TextUtils.isEmpty(origin_img)) return
                val images = arrayListOf<String>()
                images.add(origin_img)
                val intent = Intent(context, AssImgPreviewActivity::class.java)
                intent.putStringArrayListExtra("imageInfo", images)
                intent.putExtra("currentIndex", 0)
                context!!.startActivity(intent)
                activity!!.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
            }
        })
    }

    private fun initUserInfo(customerDetailBean: CustomerDetailBean?) {
        customerDetailBean?.apply {
            ImageLoader.getInstance()
                    .load(iv_icon, R.mipmap.common_user_icon_default, avatar, 5)
            tv_name.text = name
            tv_juese.text = role?.name
            tv_type.text = customer_type_info?.name
            tv_age.text = age
            // Only the codes "1" and "2" pick a label; any other value, including null, leaves the
            // field blank.
            tv_sex.text = if ("1" == gender) "男" else if ("2" == gender) "女" else ""
            tv_estate.text = estate_name
            tv_deliver_time.text = deliver_time
            // Province, city and district names are joined with no separator, and a missing level
            // adds nothing.
            tv_address.text = "${if (province == null) "" else province?.name}" +
                    "${if (city == null) "" else city?.name}" +
                    "${if (district == null) "" else district?.name}"
            tv_address_detail.text = address_info
            tv_mobile.text = mobile
            tv_wechat.text = wechat_account
            tv_qq.text = qq_account
            tv_tjr.text = referrer
            tv_jdr.text = sale?.real_name
            tv_remark.text = remark
            // push_amount is turned into a string and filled into the customer_people resource
            // text.
            tv_people.text = String.format(App.INSTANCE.getString(R.string.customer_people, push_amount.toString()))

            // Empty trailing entry acts as the "add" item in the list
            val dataBean = CustomerDetailBean.RelateBean.DataBean()
            val targetInfoBean = CustomerDetailBean.RelateBean.DataBean.TargetInfoBean()
            targetInfoBean.name = ""
            dataBean.target_info = targetInfoBean
            // The placeholder is appended to the response's own list, so the list always has at
            // least one tappable item. With two relations the adapter gets three items: indices 0
            // and 1 show avatars, and index 2 opens the dialog.
            relate.data.add(dataBean)

            adapter.setNewData(relate.data)
        }
    }

    private fun selectImage(requestCode: Int) {
        // The gallery opens only when both storage and camera permissions are granted; if either
        // is refused, nothing happens.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe { t ->
                    if (t) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .compress(true)
                                .isAndroidQTransform(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                .selectionMode(1)
                                .forResult(requestCode)
                    }
                }
    }

    // Only the first selected item is used, and nothing is done unless the result is RESULT_OK
    // with a non-empty selection.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {
                // Uncompressed picks use path. Compressed picks use compressPath unless the part
                // after its last dot contains "0", in which case realPath is used. For "x/y.jpg"
                // the split gives ["x/y", "jpg"], so compressPath is used.
                val s = when {
                    selectList[0].isCompressed -> {
                        val split = selectList[0].compressPath.split(".")
                        if (split.size > 1 && split[split.size - 1].contains("0")) {
                            selectList[0].realPath
                        } else {
                            selectList[0].compressPath
                        }
                    }
                    else -> {
                        selectList[0].path
                    }
                }
                // The dialog keeps this path; it must already exist from getRelateListSuccess.
                dialog.setUrl(s)
            }
        }
    }

    // A null result is ignored; only SELECT_1 uploads with a non-empty URL replace the avatar
    // image.
    fun uploadImgSuccess(requestCode: Int, data: UploadResult?) {
        data ?: return
        if (requestCode == SELECT_1) {
            this.newUrl1 = data.url
            if (!TextUtils.isEmpty(this.newUrl1)) {
                ImageLoader.getInstance()
                        .load(iv_icon, R.mipmap.common_user_icon_default,
                                this.newUrl1,
                                5)
            }
        }
    }

    fun getRelateListSuccess(data: List<CustomerRelateListBean>?) {
        // With no relation choices no dialog is built, so tapping the placeholder shows nothing.
        if (data.isNullOrEmpty()) return
        // Each call creates a new dialog and replaces the field, so later image results go to the
        // newest one.
        dialog = RelationDialog(context, data)
                .setOnTakePhotoListener(object : RelationDialog.OnTakePhotoListener {
                    override fun onTakePhotoListener() {
                        selectImage(SELECT_1)
                    }
                })
                .setConfirmListener(object : RelationDialog.OnConfirmListener {
                    override fun onConfirm(dialog: RelationDialog, url: String?, id: String, relation: String) {
                        // The dialog closes right away, before the request finishes; on success
                        // addRelateSuccess reloads the details.
                        mPresenter.addRelate(customerId!!, id, relation)
                        dialog.dismiss()
                    }
                })
        dialog.show()
    }

    fun addRelateSuccess() {
        // Reloading the details rebuilds the list so that it includes the new relation.
        mPresenter.getDetail(customerId!!)
    }

    fun getDetailSuccess(data: CustomerDetailBean?) {
        data ?: return
        initUserInfo(data)
        // origin_img is stored after the views are filled; from then on, an avatar tap previews
        // it.
        this.origin_img = data.origin_img

    }
}
