/*
 * Shows the people related to one customer and lets the user delete a relation or add one through
 * a RelationDialog. initView reads customer_id from the arguments and asks the presenter for
 * details, and getDetailSuccess fills the list and the count header. Tapping add_people loads
 * candidates, getRelateListSuccess builds and shows the dialog, confirming calls addRelate, and
 * addRelateSuccess reloads the details. The dialog's photo action requests permissions and opens a
 * single-image picker, whose result comes back through onActivityResult as a path for that dialog.
 * customerId, read once in initView, keys every presenter call.
 */
package com.wm.customer.people

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerRelateListBean
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.customer.R
import com.wm.customer.dialog.RelationDialog
import kotlinx.android.synthetic.main.customer_fragment_people_relate.*
import java.util.ArrayList

class PeopleRelateFragment : BaseFragment<PeopleRelatePresenter>() {

    companion object {
        /**
         * The Bundle is filled after it is attached. This works because arguments holds the same
         * Bundle object.
         */
        fun newInstance(customerId: String?): PeopleRelateFragment {
            val fragment = PeopleRelateFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            bundle.putString("customer_id", customerId)
            return fragment
        }
    }

    private lateinit var adapter: BaseAdapter<CustomerDetailBean.RelateBean.DataBean>
    private lateinit var dialog: RelationDialog
    private var customerId: String? = ""

    /**
     * Request code handed to the picture picker by the dialog's photo action.
     */
    private val SELECT_1 = 1001

    override fun getLayoutId(): Int = R.layout.customer_fragment_people_relate

    override fun getPresenter(): PeopleRelatePresenter = PeopleRelatePresenter()

    override fun initView() {
        val arguments = arguments
        if (arguments != null) {
            // getString with a default returns "" when the key is absent or holds null, so
            // newInstance(null) gives an empty id here.
            customerId = arguments.getString("customer_id", "")
            if (customerId != null) {
                mPresenter.getDetail(customerId!!)
            }
        }

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(DividerLineItemDecoration(context)
                .setPaintWidth(ScreenUtil.dp2px(1F))
                .setPaintColor(color(R.color.common_divider))
                .setFirstDraw(false)
        )
        adapter =
                object : BaseAdapter<CustomerDetailBean.RelateBean.DataBean>(
                        R.layout.customer_item_user_add_people2, null, recycler,true) {
                    override fun bind(holder: ViewHolder?, item: CustomerDetailBean.RelateBean.DataBean?) {
                        holder!!.setText(R.id.tv_title, item!!.target_info.name)
                                .setText(R.id.tv_content, item.target_info.mobile)
                                .setText(R.id.tv_relation, "关联关系：${item.relation_name}")

                        Glide.with(context!!).load(item.target_info.avatar)
                                .error(drawable(R.mipmap.common_user_icon_default))
                                .into(holder.getView<ImageView>(R.id.iv_icon))

                        ClickUtil.click(holder.getView<View>(R.id.btn_delete)) {
                            // Deletion is keyed by the row's customer_target_id. The list itself
                            // is not changed here.
                            mPresenter.deleteRelation(customerId!!, item.customer_target_id.toString())
                        }
                    }
                }
    }

    override fun initEvent() {
        ClickUtil.click(add_people) {
            mPresenter.getCustomerRelateList(customerId!!)
        }
    }

    /**
     * Both storage-write and camera permissions are requested. The picker opens only when the
     * emitted Boolean is true, and it is limited to one compressed image.
     */
    private fun selectImage(requestCode: Int) {
        RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe { t ->
                    if (t!!) {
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

    override fun loadData() {
    }

    override fun initData() {
    }

    /**
     * Only resultCode is checked. Any successful result is read as a picker result, and the first
     * item is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {
                selectList[0].apply {
                    // a compressed path whose extension contains "0" falls back to the original file
                    val url: String = if (isCompressed) {
                        val pathList = compressPath.split(".")
                        // The split is on every dot, so the last part is the text after the final
                        // dot. For example, "/c/p.jpg" gives "jpg" and keeps compressPath,
                        // "/c/p.10" gives "10" and uses realPath, and "/a.b/c" gives "b/c".
                        if (pathList.size > 1 && pathList[pathList.size - 1].contains("0")) {
                            realPath
                        } else {
                            compressPath
                        }
                    } else path
                    // dialog is lateinit and is assigned only in getRelateListSuccess, which also
                    // wires the photo action that starts this picking.
                    dialog.setUrl(url)
                }
            }
        }
    }

    fun getDetailSuccess(data: CustomerDetailBean?) {
        if (data != null && data.relate != null && data.relate.data.isNotEmpty()) {
            adapter.setNewData(data.relate.data)
            tv_title.text = "已关联${data.relate.data.size}人"
        } else {
            // A null detail, a null relate or an empty list clears the rows and shows a zero
            // count.
            adapter.setNewData(ArrayList())
            tv_title.text = "已关联0人"
        }
    }

    fun getRelateListSuccess(data: List<CustomerRelateListBean>?) {
        // With no candidates, nothing is shown and any earlier dialog is left as it was.
        if (data.isNullOrEmpty()) {
            return
        }
        // Each call builds a new dialog and replaces the field, so later picture results go to the
        // newest dialog.
        dialog = RelationDialog(context, data)
                .setOnTakePhotoListener(object : RelationDialog.OnTakePhotoListener {
                    override fun onTakePhotoListener() {
                        selectImage(SELECT_1)
                    }
                })
                .setConfirmListener(object : RelationDialog.OnConfirmListener {
                    override fun onConfirm(dialog: RelationDialog, name: String?, id: String, relation: String) {
                        KeyboardUtil.hideShowKeyboard(context)
                        mPresenter.addRelate(customerId!!, id, relation)
                        // The dialog closes right after the add request is sent, without waiting
                        // for the reply.
                        dialog.dismiss()
                    }
                })
        dialog.show()
    }

    fun addRelateSuccess() {
        // The list and header are refreshed by fetching the details again rather than by inserting
        // the new row.
        mPresenter.getDetail(customerId!!)
    }
}
