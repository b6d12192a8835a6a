package com.wm.work.yuangong

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.UploadResult
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.dialog.TipDialog
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.EditUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.work.R

/**
 * Screen for adding a staff member or, when opened with isAdd false, viewing a profile that the
 * right toolbar button switches into edit mode.
 */
@Route(path = "/work/AddStaffActivity")
class AddStaffActivity : BaseActivity<AddStaffPresenter>() {

    private var newUrl1: String? = null
    private var isEdit = false
    private var bean: ShopClerkListBean? = null
    var user_id = 0
    private val SELECT_1 = 1001
    private var isAdd = true
    /**
     * Defaults to 3, so a new member is a clerk unless a role is picked.
     */
    var type = 3 // 1管理员 2店长 3店员/销售
    override fun getLayoutId(): Int {
        return R.layout.work_activity_add_staff
    }

    override fun getPresenter(): AddStaffPresenter {
        return AddStaffPresenter()
    }

    override fun initView() {
        initBar()
        intent?.let {
            it.extras?.let {
                // A missing extra counts as add mode.
                isAdd = it.getBoolean("isAdd", true)
                user_id = it.getInt("id", 0)
                // A missing or null id reads as 0, so no profile is fetched.
                if (user_id > 0) {
                    mPresenter.getStaffInfo(user_id)
                }
            }
        }
        mToolBarLayout.mTextTitle.text = if (isAdd) "添加员工" else "个人资料"
        mToolBarLayout.mRightButton.text = if (isAdd) "完成" else "编辑"

        userViewModel.user.observe(this, object : Observer<UserBean> {
            override fun onChanged(bean: UserBean?) {
                bean?.let {
                    // Clerks (type above 2) cannot delete, edit or add, and only types 1 and 2 may
                    // change the role.
                    findViewById<Button>(R.id.delete_btn).visibility =
                        if (isAdd || it.type > 2) View.GONE else View.VISIBLE
                    mToolBarLayout.mRightButton.visibility = if (it.type > 2) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.tv_role).isEnabled = it.type == 1 || it.type == 2
                }
            }
        })

    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f).init()
    }

    private fun initInfo(enable: Boolean) {
        // A profile without a name leaves the fields untouched.
        if (TextUtils.isEmpty(bean?.name)) return
        // The account is never editable once a profile is shown, even in edit mode.
        findViewById<EditText>(R.id.et_account).isEnabled = false
        findViewById<EditText>(R.id.et_pwd).isEnabled = enable
        findViewById<EditText>(R.id.et_name).isEnabled = enable
        findViewById<EditText>(R.id.et_account).setText(bean?.name)
        // The stored password is never shown; an empty field passes check() while editing.
        findViewById<EditText>(R.id.et_pwd).setText("")
        findViewById<EditText>(R.id.et_name).setText(bean?.real_name)
        findViewById<TextView>(R.id.tv_role).text =
            if (bean?.type == 1) "管理员" else if (bean?.type == 2) "店长 " else if (bean?.type == 3) "店员/销售" else ""
        // Not null here: a null bean has an empty name and returned above.
        type = bean!!.type
    }

    override fun initData() {
        LiveEventBus.get("staff_list_refresh", Int::class.java).observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                // Only value 2 closes this screen; addSuccess posts 1.
                if (integer == 2) {
                    finish()
                }
            }
        })
    }

    override fun initEvent() {
        ClickUtil.click(findViewById<ImageView>(R.id.etPwdShow), object : ClickUtil.Click {
            override fun click(view: View) {
                EditUtil.togglePs(
                    findViewById(R.id.et_pwd),
                    findViewById(R.id.etPwdShow)
                )
            }
        })
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View) {
                KeyboardUtil.hideSoftKeyboard(this@AddStaffActivity)
                // Three states: editing sends editClerk, adding sends addClerk, and viewing turns
                // this tap into the switch to edit mode.
                if (isEdit) {
                    if (check()) {
                        // The account text is sent as both username and mobile.
                        mPresenter.editClerk(
                            user_id,
                            type,
                            getText(findViewById<EditText>(R.id.et_account)),
                            getText(findViewById(R.id.et_pwd)),
                            getText(findViewById(R.id.et_name)),
                            getText(findViewById(R.id.et_account))
                        )
                    }
                } else {
                    if (isAdd) {
                        if (check()) {
                            mPresenter.addClerk(
                                type,
                                getText(findViewById<EditText>(R.id.et_account)),
                                getText(findViewById(R.id.et_pwd)),
                                getText(findViewById(R.id.et_name)),
                                getText(findViewById(R.id.et_account))
                            )
                        }
                    } else {
                        // Delete is hidden while editing, so it cannot run alongside an unsaved
                        // edit.
                        isEdit = true
                        mToolBarLayout.mRightButton.text = "完成"
                        findViewById<Button>(R.id.delete_btn).visibility = View.GONE

                        initInfo(true)
                    }
                }
            }
        })
        ClickUtil.click(findViewById<Button>(R.id.delete_btn), object : ClickUtil.Click {
            override fun click(view: View) {
                TipDialog(this@AddStaffActivity)
                    .setContent("确定删除该员工？")
                    .setConfirmListener(object : TipDialog.OnConfirmListener {
                        override fun onConfirm(dialog: TipDialog) {
                            DeleteStaffActivity.start(this@AddStaffActivity, user_id)
                            dialog.dismiss()
                        }
                    }).show()
            }
        })
        ClickUtil.click(findViewById<ImageView>(R.id.iv_icon), object : ClickUtil.Click {
            override fun click(view: View) {
                selectImage(SELECT_1)

            }
        })
        ClickUtil.click(findViewById<ImageView>(R.id.iv_clear), object : ClickUtil.Click {
            override fun click(view: View) {
                // An empty string marks the image as cleared, and the icon falls back to the
                // default.
                newUrl1 = ""
                ImageLoader.getInstance().load(
                    findViewById<ImageView>(
                        R.id.iv_icon
                    ), R.mipmap.common_user_icon_default, drawable(R.mipmap.common_add_icon_default), ScreenUtil.dp2px(
                        8F
                    )
                )
            }
        })
        ClickUtil.click(findViewById<RelativeLayout>(R.id.layout_power), object : ClickUtil.Click {
            override fun click(view: View) {
                AddPowerActivity.start(this@AddStaffActivity, false)
            }
        })
        ClickUtil.click(findViewById<TextView>(R.id.tv_role), object : ClickUtil.Click {
            override fun click(view: View) {
                var list = ArrayList<String>()
                list.add("店长")
                list.add("店员/销售")
                SelectStringDialog(this@AddStaffActivity, list, object : SelectStringDialog.OnSelectListener {
                    override fun onSelect(dialog: SelectStringDialog, position: Int, item: String?) {
                        findViewById<TextView>(R.id.tv_role).text = item
                        // List index to role: 0 "店长" gives 2 and 1 "店员/销售" gives 3; type 1 cannot
                        // be picked here.
                        type = position + 2
                        dialog.dismiss()
                    }
                })
                    .show()
            }
        })
    }


    private fun check(): Boolean {
        if (isEmptyShow(findViewById<EditText>(R.id.et_account))) {
            return false
        }
        // A new member needs a password; an edit may leave it empty to keep the old one. Any
        // non-empty password must be at least 6 characters.
        if (isAdd && isEmptyShow(findViewById<EditText>(R.id.et_pwd))) {
            return false
        } else if (!TextUtils.isEmpty(getText(findViewById<EditText>(R.id.et_pwd))) &&
            getText(findViewById(R.id.et_pwd)).length < 6
        ) {
            ToastUtils.show("请输入至少6位密码")
            return false
        }
        if (isEmptyShow(findViewById<EditText>(R.id.et_name))) {
            return false
        }
        // The role is required only outside add mode.
        if (!isAdd && isEmptyShow(findViewById<TextView>(R.id.tv_role))) {
            return false
        }
        return true
    }

    private fun selectImage(requestCode: Int) {
        RxPermissions(this@AddStaffActivity)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribe(object : io.reactivex.functions.Consumer<Boolean> {
                override fun accept(aBoolean: Boolean?) {
                    // True only when both storage and camera are granted; otherwise the picker is
                    // not opened.
                    if (aBoolean!!) {
                        PictureSelector.create(this@AddStaffActivity)
                            .openGallery(PictureMimeType.ofImage()) //只选图片
                            .compress(true)//压缩
                            .isAndroidQTransform(false)
                            .loadImageEngine(GlideEngine.createGlideEngine())//外部配置图片加载引擎
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//获取图片资源缓存
                            .selectionMode(PictureConfig.SINGLE)
                            .forResult(requestCode)//结果回调onActivityResult code
                    }
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any successful result is handled; requestCode is not checked.
        if (resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {
                val media = selectList[0]
                val path: String?
                if (media.isCompressed) {
                    // When the last dot-separated part of compressPath contains "0", realPath is
                    // used. "a/b.jpg" keeps compressPath, as does a path with no dot.
                    path = if (media.compressPath.split(".").size > 1 && media.compressPath.split(".")
                            .get(media.compressPath.split(".").size - 1).contains("0")
                    ) {
                        media.realPath
                    } else {
                        media.compressPath
                    }
                } else {
                    path = media.path
                }

            }
        }
    }

    /**
     * Only SELECT_1 results with a non-empty URL replace the icon.
     */
    fun uploadImgSuccess(requestCode: Int, data: UploadResult?) {
        if (data != null) {
            if (requestCode == SELECT_1) {
                newUrl1 = data.url
                if (!TextUtils.isEmpty(newUrl1)) {
                    ImageLoader.getInstance().load(findViewById<ImageView>(R.id.iv_icon), R.mipmap.common_user_icon_default,
                        newUrl1,5)
                }
            }
        }
    }

    companion object {
        /**
         * A null user_id still opens the screen; it reads back as id 0.
         */
        fun start(context: Context, isAdd: Boolean, user_id: Int?) {
            val intent = Intent(context, AddStaffActivity::class.java)
            intent.putExtra("isAdd", isAdd)
            intent.putExtra("id", user_id)
            context.startActivity(intent)
        }
    }

    /**
     * Shared by add and edit: the list screen is told to refresh with 1, then this screen closes.
     */
    fun addSuccess() {
        LiveEventBus.get("staff_list_refresh", Int::class.java).post(1)
        this.finish()
    }

    fun getStaffInfo(data: ShopClerkListBean?) {
        bean = data
        // A fetched profile is shown read-only until the right button is tapped.
        initInfo(false)
    }

}
