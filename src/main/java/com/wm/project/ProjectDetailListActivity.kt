/*
 * Shows one project, addressed by the Int extra "id", as two tabs (basic data and contract files)
 * and offers edit, archive, status, delete, record and photo-upload actions. The presenter loads
 * the detail, and getDetailSuccess stores it in item and sale_id. Those fields, together with
 * userType and user_id from the user observer, gate every action. Each *Success method is a
 * callback that re-fetches the detail or posts a LiveEventBus key so other screens reload. Photo
 * upload runs through the permission request, the PictureSelector gallery, onActivityResult and
 * then mPresenter.uploadFile.
 */
package com.wm.project

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.project.ProjectBean
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.dialog.TipDialog
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabLayout
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Registered for ARouter navigation. Whether it is opened by route or by start(), initView reads
 * the project id from the Int extra "id".
 */
@Route(path = "/project/ProjectDetailListActivity")
class ProjectDetailListActivity : BaseActivity<ProjectDetailListPresenter>() {

    /**
     * 统一一套文档
     */
    object MimeType {

        /**
         * Collected by selectFile into the EXTRA_MIME_TYPES list that narrows the document picker.
         */
        const val DOC = "application/msword"
        const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val PDF = "application/pdf"
        const val PPT = "application/vnd.ms-powerpoint"
        const val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        const val XLS = "application/vnd.ms-excel application/x-excel"
        const val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

    }

    companion object {

        /**
         * Puts project_id under the key "id", which initView reads back with a default of 0.
         */
        fun start(context: Context, project_id: Int) {
            val intent = Intent(context, ProjectDetailListActivity::class.java)
            intent.putExtra("id", project_id)
            context.startActivity(intent)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.project_activity_project_detail;
    }

    override fun getPresenter(): ProjectDetailListPresenter {
        return ProjectDetailListPresenter();
    }

    /**
     * Holds the last detail from getDetailSuccess and is null until the first load. Menu options 0
     * to 2 are refused while it is null.
     */
    var item: ProjectBean? = null
    /**
     * Stays 0 when the intent has no extras, and every presenter call then receives 0.
     */
    var project_id = 0;

    //合同等编辑
    val listTitle = arrayListOf("编辑合同", "归档合同", "修改状态", "删除合同");

    /**
     * A chosen index is sent as status index + 1, so "进行中" gives 1 and "已完成" gives 2.
     */
    val listStatusTitle = arrayListOf("进行中", "已完成")

    /**
     * The tab order must match the fragment list built in initView: the details fragment first,
     * then the files fragment.
     */
    private var mTitles = arrayListOf(
        TabItem("基本资料"),
        TabItem("合同文件")
    );

    /**
     * The tabs are only built when extras exist. The user observer fills userType and user_id and
     * ignores null emissions, so the defaults stay until a user arrives.
     */
    override fun initView() {
        intent?.extras?.let {
            project_id = it.getInt("id", 0)
            //初始化tab
            val mFragments = arrayListOf<Fragment>(
                ProjectDetailFragment.newInstance(project_id),
                ProjectFileFragment.newInstance(project_id)
            )
            findViewById<TabLayout>(R.id.tabLayout).setTabData(mTitles, supportFragmentManager, R.id.frameLayout, mFragments)
        };
        userViewModel.user.observe(this, object : Observer<UserBean?> {
            override fun onChanged(bean: UserBean?) {
                if (bean != null) {
                    userType = bean.type;
                    user_id = bean.user_id.toString()
                }
            }
        });
    }

    /**
     * The refresh observer is bound to this activity's lifecycle. Any post on
     * "project_detail_refresh", including this activity's own posts, triggers another getDetail.
     */
    override fun initData() {
        LiveEventBus
            .get<Any>("project_detail_refresh")
            .observe(this, object : Observer<Any?> {
                override fun onChanged(o: Any?) {
                    mPresenter.getDetail(project_id)
                }
            });
        mPresenter.getDetail(project_id);
    }

    override fun initEvent() {
        // The toolbar's right button opens the four-item contract menu.
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Blocks the action only when the user is not type 1, sale_id is non-empty and
                // positive, and it differs from user_id. For example, userType 3 with sale_id "7"
                // and user_id "5" is blocked. An empty sale_id, which is the case before the
                // detail loads, lets the action through. Short-circuiting means toInt() only runs
                // on a non-empty sale_id.
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id
                        .toInt() > 0
                ) {
                    ToastUtils.show("无权限编辑其他人的客户");
                    return;
                }
                SelectStringDialog(this@ProjectDetailListActivity, listTitle,
                    object : SelectStringDialog.OnSelectListener {
                        override fun onSelect(dialog: SelectStringDialog, position: Int, item: String?) {
                            // Options 0 to 2 dereference item with !!, so they are refused until
                            // the detail has loaded. Delete (position 3) only needs project_id.
                            if (position < 3 && this@ProjectDetailListActivity.item == null) {
                                dialog.dismiss()
                                return
                            }
                            when (position) {
                                0 -> {//编辑合同
                                    // An is_file of 0 means not archived. Any other value gives
                                    // the "already archived" toast instead of opening the editor.
                                    if (this@ProjectDetailListActivity.item!!.is_file == 0) {
                                        ARouter
                                            .getInstance()
                                            .build("/customer/AddProjectFillActivity")
                                            .withBoolean("isAdd", false)
                                            .withBoolean("isCustomer", false)
                                            .withSerializable("bean", this@ProjectDetailListActivity.item)
                                            .navigation();
                                    } else {
                                        ToastUtils.show("该合同已归档");
                                    }
                                }
                                1 -> {//归档合同
                                    if (this@ProjectDetailListActivity.item!!.is_file == 0) {
                                        TipDialog(this@ProjectDetailListActivity)
                                            .setContent("确定归档该合同？")
                                            .setConfirmListener(object : TipDialog.OnConfirmListener {
                                                override fun onConfirm(dialog: TipDialog) {
                                                    // The refresh after archiving is done by
                                                    // projectBackSuccess.
                                                    mPresenter.projectBack(project_id)
                                                    dialog.dismiss()
                                                }
                                            }).show()
                                    } else {
                                        ToastUtils.show("该合同已归档");
                                    }

                                }
                                2 -> {//修改合同的状态进行中
                                    if (this@ProjectDetailListActivity.item!!.is_file == 0) {
                                        SelectStringDialog(this@ProjectDetailListActivity,
                                            listStatusTitle,
                                            object : SelectStringDialog.OnSelectListener {
                                                override fun onSelect(
                                                    dialog: SelectStringDialog,
                                                    position: Int,
                                                    item: String?
                                                ) {
                                                    // Maps the picked index to a 1-based status code, as
                                                    // described at listStatusTitle.
                                                    mPresenter.projectChangeStatus(
                                                        project_id,
                                                        position + 1
                                                    )
                                                    dialog.dismiss()
                                                }

                                            }).show()
                                    } else {
                                        ToastUtils.show("该合同已归档");
                                    }

                                }
                                else -> {//删除合同
                                    // Delete is not gated on item or on is_file. Once confirmed,
                                    // deleteSuccess closes this screen.
                                    TipDialog(this@ProjectDetailListActivity)
                                        .setContent("确定删除该合同？")
                                        .setConfirmListener(object : TipDialog.OnConfirmListener {
                                            override fun onConfirm(dialog: TipDialog) {
                                                mPresenter.deleteProject(project_id)
                                                dialog.dismiss()
                                            }
                                        }).show()
                                }
                            }

                            // Dismisses the menu after every branch. The nested dialogs are
                            // separate windows, so they stay open.
                            dialog.dismiss()
                        }
                    }).show()
            }
        })
        // Uses the same ownership check, then opens the record editor in add mode for this
        // project_id.
        ClickUtil.click(findViewById<LinearLayout>(R.id.project_edit_layout), object : ClickUtil.Click {
            override fun click(view: View?) {
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id
                        .toInt() > 0
                ) {
                    ToastUtils.show("无权限编辑其他人的客户");
                    return;
                }
                ARouter.getInstance().build("/customer/AddProjectRecordActivity")
                    .withBoolean("isAdd", true).withInt("id", project_id).navigation();
            }
        });

        // The menu has only "选择照片", so position 0 always leads to selectImage with SELECT_1.
        ClickUtil.click(findViewById<LinearLayout>(R.id.project_file_layout), object : ClickUtil.Click {
            override fun click(view: View?) {
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id
                        .toInt() > 0
                ) {
                    ToastUtils.show("无权限编辑其他人的客户");
                    return;
                }
                val listTitle = arrayListOf("选择照片")
                SelectStringDialog(
                    this@ProjectDetailListActivity, listTitle,
                    object : SelectStringDialog.OnSelectListener {
                        override fun onSelect(dialog: SelectStringDialog, position: Int, item: String?) {
                            if (position == 0) {//选择照片
                                selectImage(SELECT_1)
                            } else {//选择文件
                                ToastUtils.show("暂未开放");
                            }
                            dialog.dismiss()
                        }
                    }).show()
            }
        });
    }

    /**
     * Request code that onActivityResult matches to treat the result as a PictureSelector image
     * pick.
     */
    val SELECT_1 = 1001

    /**
     * Request code for the document picker started by selectFile.
     */
    private val SELECT_2 = 1002

    private fun selectFile() {
        val mimeTypes = ArrayList<String>()
        mimeTypes.add(MimeType.DOC);
        mimeTypes.add(MimeType.DOCX);
        mimeTypes.add(MimeType.PDF);
        mimeTypes.add(MimeType.PPT);
        mimeTypes.add(MimeType.PPTX);
        mimeTypes.add(MimeType.XLS);
        mimeTypes.add(MimeType.XLSX);
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // 需要用这个intent，设置Type来放 文档类型列表才有用。
        intent.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes)
        startActivityForResult(intent, SELECT_2)
    }

    /**
     * Asks for storage and camera permission together. RxPermissions emits true only when every
     * requested permission is granted. The gallery then opens for one compressed image, with the
     * result delivered under requestCode.
     */
    fun selectImage(requestCode: Int) {
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe(object : Consumer<Boolean?> {
                override fun accept(aBoolean: Boolean?) {
                    // A denied permission emits false, and nothing happens.
                    if (aBoolean!!) {
                        PictureSelector
                            .create(this@ProjectDetailListActivity)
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
     * Only handles results that are RESULT_OK and carry data. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == SELECT_1) {
                val result = PictureSelector.obtainMultipleResult(data)
                // Only the first selected item is uploaded, which matches the single-selection
                // mode.
                if (result != null && result.size > 0) {
                    var localMedia = result.get(0)
                    // Prefers the compressed file. If the compressed path's last dot-separated
                    // segment contains "0", realPath is used instead. For example, "a/img.jpg"
                    // keeps compressPath, while "a/img.jp0" falls back to realPath. An
                    // uncompressed item uses path.
                    var url = if (localMedia.isCompressed) {
                        var path = localMedia.compressPath;
                        val items: List<String> = path.split(".");
                        if (items.size > 1 && items.get(items.size - 1).contains("0")) {//过滤掉带0的不合法后缀
                            localMedia.realPath;
                        } else {
                            localMedia.compressPath
                        }
                    } else {
                        localMedia.path
                    }
                    Log.e("TAG", "url $url")
                    // Passes requestCode along with the file. The success callback
                    // uploadImgSuccess receives a request code back.
                    mPresenter.uploadFile(project_id, requestCode, File(url))
                }
            } else if (requestCode == SELECT_2) {
                data.getDataString()
            }

        }
    }

    /**
     * Posts 1 on "project_file_list_refresh" so observers of that key reload the file list.
     */
    fun uploadImgSuccess(requestCode: Int) {
        //刷新列表
        LiveEventBus
            .get("project_file_list_refresh", Int::class.java)
            .post(1);
    }


    /**
     * Default of 3 until the user observer fires. Only type 1 bypasses the ownership check.
     */
    var userType = 3
    var user_id = "";
    /**
     * Filled from the loaded detail's customer. It stays "" while there is no detail or no
     * customer, and "" disables the ownership check.
     */
    var sale_id = ""

    /**
     * 获取详情
     */
    fun getDetailSuccess(data: ProjectBean?) {
        // A null detail leaves the screen and item as they were.
        if (data == null) {
            return
        }
        // An archived project (is_file 1) hides the bottom action bar. Any other value shows it.
        if (1 == data.is_file) {
            findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE;
        } else {
            findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.VISIBLE;
        }
        // A missing customer or sale_id becomes "", as described at the sale_id field.
        sale_id = data.customer?.sale_id?.toString() ?: ""
        findViewById<TextView>(R.id.tv_name).text = data.name
        findViewById<TextView>(R.id.tv_create).text = "创建于" + data.created_at
        // Stored last, so the menu guard at position < 3 only passes once the views above have
        // been filled.
        item = data;
    }

    /**
     * Tells the project list to reload through "project_list_refresh", then closes this screen.
     */
    fun deleteSuccess() {
        LiveEventBus
            .get<Any>("project_list_refresh")
            .post(1);
        finish();
    }

    /**
     * Fetches directly and also posts "project_detail_refresh". This activity observes that key,
     * so getDetail runs twice here, and other observers of the key reload too.
     */
    fun projectBackSuccess() {
        mPresenter.getDetail(project_id)
        LiveEventBus
            .get<Any>("project_detail_refresh")
            .post(1);
    }

    /**
     * Follows the same refresh path as projectBackSuccess after the status change.
     */
    fun changeStatusSuccess() {
        mPresenter.getDetail(project_id)
        LiveEventBus
            .get<Any>("project_detail_refresh")
            .post(1);
    }
}
