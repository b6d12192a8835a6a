/*
 * Drives the customer detail screen. It reads a customer id from the launch intent and asks
 * CustomerActivityPresenter3 for the detail. The presenter's callbacks (onDetail,
 * getRelateListSuccess and the *Success methods) then fill the header, info rows, label chips,
 * related-person list and public-pool button. The current user's id and type come from
 * userViewModel and are compared with the customer's sale_id to decide whether edits are allowed
 * and which toolbar menu entries appear. Edits open other screens or call the presenter, and most
 * successes end in a fresh getDetail plus a customer_list_refresh post on LiveEventBus so list
 * screens reload.
 */
package com.wm.customer.info

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerRelateListBean
import com.telnono.common.data.customer.CustomerTrackListBean
import com.telnono.common.data.work.label.LabelBean
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.dialog.TipCreateKeyDialog
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.preview.AssImgPreviewActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.FlowLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.customer.AddProjectFillActivity
import com.wm.customer.IntentionTractActivity
import com.wm.customer.R
import com.wm.customer.dialog.RelationDialog
import com.wm.customer.face.ChangeCustomerFaceActivity
import com.wm.customer.foot.FootActivity
import com.wm.customer.user.AddUserActivity

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.customer_activity_customer3.*

/**
 * @desc    客户详情
 */
@Route(path = "/customer/CustomerActivity3")
class CustomerActivity3 : BaseActivity<CustomerActivityPresenter3>() {
    // Last detail received in onDetail, passed as is to ModifyInfoActivity so that screen has the
    // full record; it is null until the first detail arrives.
    private var customerBean: CustomerDetailBean? = null

    // Created when the activity is constructed, so initView can hand it the customer id and
    // onDetail the sale id regardless of when the fragment transaction attaches it.
    private val customerMoreFunFragment = CustomerMoreFunFragment.newInstance()

    /** 客户id */
    var customerId: String? = null

    /** 客户名字 */
    var name: String? = null
    // Avatar URL from the last detail, passed to ChangeCustomerFaceActivity when 更换头像 is chosen.
    var avatar = ""

    /** 客户所属销售id */
    var sale_id: String? = null

    // Current user's id as text, filled by the userViewModel observer. Until then it is empty, so
    // for a user who is not type 1, any customer with a positive sale_id counts as someone else's.
    var user_id = ""

    // Built in getRelateListSuccess and kept so onActivityResult can pass the picked image path
    // into that same dialog.
    private lateinit var dialog: RelationDialog
    // Request code given to the picture selector when the relation dialog asks for a photo.
    private val SELECT_1 = 1001

    /** 是否处于编辑关联状态 */
    var isEditRelate = false

    // Adapter for the horizontal related-person list, created in initRelate and refilled by
    // onDetail through setNewData.
    private lateinit var adapter: BaseAdapter<CustomerDetailBean.RelateBean.DataBean>

    // Full-size image URL for the tap-to-preview on iv_icon; an empty value means tapping the
    // avatar does nothing.
    private var origin_img = ""
    // Public-pool state copied from is_show_sea. 0 hides the button, 1 shows 加入公海 and a tap joins,
    // 2 shows 移除公海 and a tap removes. The join and remove success callbacks flip it between 2 and
    // 1 locally, without refetching.
    private var isSea = 0
    // True while the customer has no relations, so tapping tv_add_relate loads candidates. When
    // false, the same tap toggles edit mode instead. Only onDetail sets it.
    private var isAddRelate = true

    // Current user's type from userViewModel. Type 1 passes every edit check; types 1 and 2 get
    // the pool button here and the 加入忽略 menu entry in initTab.
    var userType = 0
    override fun getLayoutId() = R.layout.customer_activity_customer3

    override fun getPresenter() = CustomerActivityPresenter3()

    // Order matters: the user observer is registered and the id read, the detail request is
    // issued, initRelate creates the adapter that onDetail fills, and the extra-functions fragment
    // is attached last.
    override fun initView() {
        initBar()

        // 根据用户类型决定是否显示公海标签
        userViewModel.user.observe(this, Observer {
            // Null emissions are ignored. The visibility set below is overwritten by
            // switchSeaStatus whenever a detail arrives, which decides from isSea instead.
            it?.let {
                userType = it.type
                user_id = it.user_id.toString()
                findViewById<TextView>(R.id.sea_status).visibility =
                    if (userType == 1 || userType == 2) View.VISIBLE else View.GONE
            }
        })
        // 获取ID
        intent?.extras?.let {
            // With extras present but no customer_id the id becomes an empty string and the
            // request below still runs with it. With no extras at all customerId stays null and no
            // detail is requested.
            it.getString("customer_id", "").also { id ->
                customerId = id
                customerMoreFunFragment.setCustomerId(id)
            }
        }

        // 获取详情
        customerId?.let {
            // The result comes back through onDetail.
            mPresenter.getDetail(it)
        }

        initRelate()

        supportFragmentManager.beginTransaction()
            .replace(R.id.customer_more_fun_frame_layout, customerMoreFunFragment)
            .commit()
    }

    /**
     * 关联人
     */
    private fun initRelate() {
        // Relations scroll horizontally in a single row.
        relate_recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Starts with no data and is bound to relate_recycler. Each row shows the name (未设置姓名 when
        // empty), the relation label, the avatar with a default icon on load failure, and a delete
        // icon whose visibility follows isEditRelate. Toggling edit mode therefore only needs
        // notifyDataSetChanged.
        adapter = object : BaseAdapter<CustomerDetailBean.RelateBean.DataBean>(
            R.layout.customer_item_relate,
            null,
            findViewById<RecyclerView>(R.id.relate_recycler),
            true
        ) {
            override fun bind(holder: ViewHolder?, item: CustomerDetailBean.RelateBean.DataBean) {
                holder!!.setText(R.id.tv_name, if (TextUtils.isEmpty(item.target_info.name)) "未设置姓名" else item.target_info.name)
                    .setText(R.id.tv_label, item.relation_name)
                    .setGone(R.id.iv_delete, isEditRelate)
                Glide.with(this@CustomerActivity3).load(item.target_info.avatar)
                    .error(drawable(R.mipmap.common_user_icon_default)).into(holder.getView<ImageView>(R.id.iv_icon))
                ClickUtil.click(holder.getView<View>(R.id.iv_delete), object : ClickUtil.Click {
                    override fun click(v: View) {
                        // Removes the relation between this customer and the row's
                        // customer_target_id.
                        mPresenter.deleteRelation(customerId!!, item.customer_target_id.toString())
                    }
                })
            }
        }
    }

    // Registers the LiveEventBus listeners that keep this screen in step with events posted
    // elsewhere, including by this activity.
    override fun initData() {
        /** 监听客户id 变更 */
        LiveEventBus.get("CustomerToggle", Int::class.java)
            .observe(this, Observer {
                // Only replaces the id. Nothing is reloaded here, so the next getDetail, from a
                // refresh event or a tap, uses the new id.
                customerId = it.toString()
            })

        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, Observer {
            // Codes 1 and 3 reload the detail. Code 2, which deleteSuccess posts just before
            // finishing, is ignored. This activity posts 1 itself in several success callbacks.
            if (it == 1 || it == 3) {
                mPresenter.getDetail(customerId!!)
            }
        })

        LiveEventBus.get("customer_track_refresh", Int::class.java).observe(this, Observer {
            // Any value reloads the detail.
            mPresenter.getDetail(customerId!!)
        })
    }

    override fun initEvent() {
        ClickUtil.click(tv_call, object : ClickUtil.Click {
            override fun click(v: View) {
                // Hands the displayed number to the dialer. ACTION_DIAL needs no call permission.
                // tv_call is hidden when there is no mobile, so the 无联系方式 placeholder is never
                // dialed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${getText(tv_mobile)}"))
                startActivity(intent)
            }
        })
        /** 足迹 */
        ClickUtil.click(tv_last_time, object : ClickUtil.Click {
            override fun click(v: View) {
                // Opens the footprint screen for this customer.
                FootActivity.start(this@CustomerActivity3, customerId)
            }
        })
        /** 编辑客户信息 */
        ClickUtil.click(tv_go_info, object : ClickUtil.Click {
            override fun click(v: View) {
                // Blocks the edit when the user is not type 1, the customer's sale_id differs from
                // the user's id, and sale_id is a positive number. Example: userType 2, user_id
                // "7", sale_id "9" gives a toast and return; sale_id "0" or empty is allowed;
                // userType 1 is always allowed. The same check guards the relation, intention,
                // project and toolbar-menu actions.
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                    ToastUtils.show("无权限编辑其他人的客户")
                    return
                }

                // An empty sale_id is sent as -1.
                AddUserActivity.start(
                    this@CustomerActivity3, false, customerId!!.toInt(),
                    if (TextUtils.isEmpty(sale_id)) -1 else sale_id!!.toInt()
                )
            }
        })
        /**
         * 关联
         */
        ClickUtil.click(tv_add_relate, object : ClickUtil.Click {
            override fun click(v: View) {
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                    ToastUtils.show("无权限编辑其他人的客户")
                    return
                }

                // With no relations yet, the tap fetches candidates and getRelateListSuccess opens
                // the picker. Otherwise it switches between 编辑关联 and 完成关联 and restyles the button:
                // accent tint with white text while editing, light tint with accent text
                // otherwise.
                if (isAddRelate) {
                    mPresenter.getCustomerRelateList(customerId!!)
                } else {
                    isEditRelate = !isEditRelate

                    val alpha = "#edf1ff"

                    tv_add_relate.backgroundTintList =
                        ColorStateList.valueOf(if (isEditRelate) color(R.color.common_tip) else Color.parseColor(alpha))
                    tv_add_relate.text = if (isEditRelate) "完成关联" else "编辑关联"
                    tv_add_relate.setTextColor(color(if (isEditRelate) R.color.common_white else R.color.common_tip))

                    // Rebinds every row so each delete icon picks up the new isEditRelate.
                    adapter.notifyDataSetChanged()
                }
            }
        })
        ClickUtil.click(iv_relate_more, object : ClickUtil.Click {
            override fun click(v: View) {
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                    ToastUtils.show("无权限编辑其他人的客户")
                    return
                }
                // Always fetches candidates, whatever isAddRelate says.
                mPresenter.getCustomerRelateList(customerId!!)
            }
        })

        ClickUtil.click(yijian_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                    ToastUtils.show("无权限编辑其他人的客户")
                    return
                }

                // Opens intention tracking with a new, empty track entry for this customer.
                IntentionTractActivity.start(this@CustomerActivity3, true, CustomerTrackListBean.DataBean(), customerId!!)
            }
        })

        ClickUtil.click(project_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                    ToastUtils.show("无权限编辑其他人的客户")
                    return
                }

                // Opens project creation for this customer id.
                AddProjectFillActivity.start(this@CustomerActivity3, true, true, customerId.toString())
            }
        })

        ClickUtil.click(iv_icon, object : ClickUtil.Click {
            override fun click(v: View) {
                // Nothing to preview when the detail had no origin_img.
                if (TextUtils.isEmpty(origin_img)) return

                // The preview screen takes a list and a start index; a one-element list at index 0
                // shows just this image.
                val list = ArrayList<String>()
                list.add(origin_img)
                val intent = Intent(this@CustomerActivity3, AssImgPreviewActivity::class.java)
                intent.putStringArrayListExtra("imageInfo", list)
                intent.putExtra("currentIndex", 0)
                startActivity(intent)
                overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
            }
        })

        ClickUtil.click(sea_status, object : ClickUtil.Click {
            override fun click(v: View) {
                mPresenter.getDetail(customerId!!)
            }
        })

        ClickUtil.click(tv_add_label, object : ClickUtil.Click {
            override fun click(v: View) {
                // Opens the label editor for this customer.
                SetCustomerLabelActivity.start(this@CustomerActivity3, customerId!!)
            }
        })

        ClickUtil.click(sea_status, object : ClickUtil.Click {
            override fun click(v: View) {
                // Joins the pool when isSea is 1 and removes from it when it is 2. For 0 the
                // button is hidden by switchSeaStatus.
                if (isSea == 1) {
                    mPresenter.joinSeaList(customerId!!)
                } else if (isSea == 2) {
                    mPresenter.deleteSeaList(customerId!!)
                }
            }
        })

        ClickUtil.click(share_foot_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                // Routes to the travel screen with the customer id.
                ARouter.getInstance().build("/customer/TravelActivity")
                    .withString("customer_id", customerId)
                    .navigation()
            }
        })

        ClickUtil.click(tv_name, object : ClickUtil.Click {
            override fun click(v: View) {
                // Opens a one-line edit dialog prefilled with the shown name. Confirming sends the
                // raw input to customerSetName and closes the dialog; no emptiness check happens
                // here.
                TipCreateKeyDialog(this@CustomerActivity3, true)
                    .setTitle("")
                    .setClose(drawable(R.mipmap.customer_label_close_gray))
                    .setEditHint("请输入姓名")
                    .setEditMaxLength(100)
                    .setEditMaxLine(1)
                    .setEditInput(InputType.TYPE_CLASS_TEXT)
                    .setConfirmBackGround(null)
                    .setConfirmText("确定")
                    .setEditText(getText(tv_name))
                    .setConfirmTextColor(color(R.color.common_tip))
                    .setConfirmListener(object : TipCreateKeyDialog.OnConfirmListener {
                        override fun onConfirm(dialog: TipCreateKeyDialog, input: String) {
                            mPresenter.customerSetName(customerId!!, input)
                            dialog.dismiss()
                        }
                    })
                    .show()
            }
        })

        ClickUtil.click(tv_mobile, object : ClickUtil.Click {
            override fun click(v: View) {
                // Same dialog as the name editor, except the 无联系方式 placeholder is blanked so the
                // field starts empty when there is no number. The input type is plain text, not
                // phone.
                TipCreateKeyDialog(this@CustomerActivity3, true)
                    .setTitle("")
                    .setClose(drawable(R.mipmap.customer_label_close_gray))
                    .setEditHint("请输入手机号")
                    .setEditMaxLength(100)
                    .setEditMaxLine(1)
                    .setEditInput(InputType.TYPE_CLASS_TEXT)
                    .setConfirmBackGround(null)
                    .setConfirmText("确定")
                    .setEditText(if ("无联系方式" == getText(tv_mobile)) "" else getText(tv_mobile))
                    .setConfirmTextColor(color(R.color.common_tip))
                    .setConfirmListener(object : TipCreateKeyDialog.OnConfirmListener {
                        override fun onConfirm(dialog: TipCreateKeyDialog, input: String) {
                            mPresenter.customerSetMobile(customerId!!, input)
                            dialog.dismiss()
                        }
                    })
                    .show()
            }
        })

        ClickUtil.click(qq_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                // ModifyInfoActivity gets a mode number, a title, a hint, the currently shown text
                // and the cached customerBean. QQ, WeChat, community and remark share mode 1; role
                // uses 5 and customer type 6.
                ModifyInfoActivity.start(this@CustomerActivity3, 1, "QQ", "请输入QQ", getText(tv_qq), customerBean)
            }
        })

        ClickUtil.click(wechat_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                ModifyInfoActivity.start(this@CustomerActivity3, 1, "微信", "请输入微信", getText(tv_wechat), customerBean)
            }
        })

        ClickUtil.click(role_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                ModifyInfoActivity.start(this@CustomerActivity3, 5, "角色", "请选择角色", getText(tv_role), customerBean)
            }
        })

        ClickUtil.click(customer_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                ModifyInfoActivity.start(this@CustomerActivity3, 6, "客户类型", "请选择客户类型", getText(tv_customer_type), customerBean)
            }
        })

        ClickUtil.click(community_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                ModifyInfoActivity.start(this@CustomerActivity3, 1, "小区", "请输入小区", getText(tv_community), customerBean)
            }
        })

        ClickUtil.click(address_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                // Address (mode 3) and referrer (mode 4) pass only the bean, with empty title,
                // hint and text.
                ModifyInfoActivity.start(this@CustomerActivity3, 3, "", "", "", customerBean)
            }
        })

        ClickUtil.click(tjr_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                ModifyInfoActivity.start(this@CustomerActivity3, 4, "", "", "", customerBean)
            }
        })

        ClickUtil.click(remark_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                ModifyInfoActivity.start(this@CustomerActivity3, 1, "备注", "请输入备注", getText(tv_remark), customerBean)
            }
        })
    }

    /**
     * 详情成功
     */
    fun onDetail(customerDetailBean: CustomerDetailBean?) {
        // The bean is stored even when null, but views are only updated for a non-null one.
        customerBean = customerDetailBean

        customerDetailBean?.let {
            // Toolbar title and name row both fall back to 未知姓名. The name field keeps the raw
            // value, so the release prompt in initTab can tell an unnamed customer apart.
            mToolBarLayout.mTextTitle.text = if (TextUtils.isEmpty(it.name)) "未知姓名" else it.name
            tv_name.text = if (TextUtils.isEmpty(it.name)) "未知姓名" else it.name
            name = it.name
            // Kept as text for comparison with user_id and shared with the fragment.
            sale_id = it.sale_id.toString()
            customerMoreFunFragment.setSaleId(sale_id)
            avatar = it.avatar
            origin_img = it.origin_img
            isSea = it.is_show_sea

            switchSeaStatus()

            share_foot_layout.visibility = if (1 == it.is_share) View.VISIBLE else View.GONE

            initTitleInfo(it)
            initUserInfo(it)
            // Registers the toolbar right-button listener again on each detail load, so its menu
            // reflects the latest sale_id and user.
            initTab(customerId)

            initLabel(it.labels?.data)

            // When relations exist, the button becomes an edit toggle styled from the current
            // isEditRelate, so a reload during edit mode keeps the 完成关联 look. The early return
            // skips the empty-state reset below.
            it.relate?.let {
                if (!it.data.isNullOrEmpty()) {
                    isAddRelate = false
                    relate_layout.visibility = View.VISIBLE
                    tv_add_relate.backgroundTintList = ColorStateList.valueOf(
                        if (isEditRelate) color(R.color.common_tip) else Color.parseColor("#edf1ff")
                    )
                    tv_add_relate.text = if (isEditRelate) "完成关联" else "编辑关联"
                    tv_add_relate.setTextColor(
                        color(
                            if (isEditRelate) R.color.common_white else R.color.common_tip
                        )
                    )

                    adapter.setNewData(it.data)
                    return
                }
            }
            // Reached when there is no relate block or its list is empty: hide the section, return
            // to add mode and clear the rows.
            isAddRelate = true
            relate_layout.visibility = View.GONE
            tv_add_relate.text = "添加关联"
            adapter.setNewData(ArrayList())
        }
    }

    /**
     * 标签
     */
    private fun initLabel(labels: List<LabelBean>?) {
        // Old chips are cleared first so reloads do not duplicate labels. A null list and an empty
        // list both hide the layout.
        label_flowLayout.removeAllViews()
        labels?.let { list ->
            if (!list.isNullOrEmpty()) {
                label_flowLayout.visibility = View.VISIBLE
                // Even indexes get the bordered background and odd ones the filled one; for
                // example, three labels come out bordered, filled, bordered.
                list.forEachIndexed { index, item ->
                    addTopChip(item.name, index % 2 == 0, item.id, label_flowLayout)
                }
            } else {
                label_flowLayout.visibility = View.GONE
            }
        } ?: kotlin.run {
            label_flowLayout.visibility = View.GONE
        }
    }

    /**
     * 添加标签
     */
    private fun addTopChip(word: String, position: Boolean, tagId: Int, flowLayout: FlowLayout) {
        // Wraps a 16sp text view in a padded horizontal layout. The wrapper's tag holds the
        // even/odd flag, and the text view is tagged textview so removeTopChip can find it.
        val ll = LinearLayout(this)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ll.setTag(position)
        ll.background = drawable(
            if (position) R.drawable.common_b7c_border_5
            else R.drawable.common_b7c_bg_5
        )
        // 14dp horizontal and 7dp vertical padding, converted to pixels.
        ll.setPadding(ScreenUtil.dp2px(14F), ScreenUtil.dp2px(7F), ScreenUtil.dp2px(14F), ScreenUtil.dp2px(7F))

        val textView = TextView(this)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.text = word
        textView.setTag("textview")
        textView.textSize = 16F
        textView.setTextColor(Color.parseColor("#B7C8FF"))
        ll.addView(textView)

        // Tapping any chip opens the label editor for the whole customer, not for that one label.
        ClickUtil.click(ll, object : ClickUtil.Click {
            override fun click(v: View) {
                SetCustomerLabelActivity.start(this@CustomerActivity3, customerId!!)
            }
        })

        flowLayout.addView(ll)
    }

    // Removes the first chip whose textview-tagged child shows word and stops there. Every child
    // must be a LinearLayout containing such a view, as addTopChip builds them.
    private fun removeTopChip(word: String, flowLayout: FlowLayout) {
        val count = flowLayout.childCount
        for (i in 0 until count) {
            val ll = flowLayout.getChildAt(i) as LinearLayout
            val textView = ll.findViewWithTag<TextView>("textview")
            if (textView.text == word) {
                flowLayout.removeViewAt(i)
                break
            }
        }
    }

    /**
     * 处理公海状态
     */
    private fun switchSeaStatus() {
        // Examples: isSea 2 shows 移除公海 with the remove icon and dimmer white text. 1, or any other
        // nonzero value, shows 加入公海 with the add icon in plain white.
        when (isSea) {
            0 -> {
                sea_status.visibility = View.GONE
            }
            else -> {
                sea_status.visibility = View.VISIBLE
                sea_status.text = if (isSea == 2) "移除公海" else "加入公海"

                sea_status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable(
                        if (isSea == 2) R.mipmap.customer_remove_sea_small_icon else R.mipmap.customer_add_sea_small_icon
                    ), null, null, null
                )
                sea_status.setTextColor(
                    Color.parseColor(
                        if (isSea == 2) "#99FFFFFF" else "#FFFFFF"
                    )
                )
            }
        }
    }

    /**
     * 标识信息
     */
    private fun initTitleInfo(bean: CustomerDetailBean) {
        // 头像
        ImageLoader.getInstance().load(
            iv_icon,
            R.mipmap.common_user_icon_default,
            bean.avatar,
            ScreenUtil.dp2px(8F),
            false
        )

        // 角色
        bean.role?.let {
            // Role and intent level are shown only when their objects are present, and age only
            // when it is non-empty, with 岁 appended.
            tv_type.visibility = View.VISIBLE
            tv_type.text = it.name
        } ?: run {
            tv_type.visibility = View.GONE
        }

        // 年龄
        if (TextUtils.isEmpty(bean.age)) {
            tv_age.visibility = View.GONE
        } else {
            tv_age.visibility = View.VISIBLE
            tv_age.text = "${bean.age}岁"
        }
        // 意向
        bean.intent_level_info?.let {
            tv_intent.visibility = View.VISIBLE
            tv_intent.text = it.name
        } ?: run {
            tv_intent.visibility = View.GONE
        }

        // 性别
        iv_sex.setImageResource(
            when (bean.gender) {
                "0" -> R.color.transparent
                "1" -> R.mipmap.customer_male
                else -> R.mipmap.customer_female
            }
        )

        // 电话
        if (TextUtils.isEmpty(bean.mobile)) {
            // With no mobile, the placeholder is grey and the call button hides. The tv_mobile
            // click handler recognises this exact placeholder and clears it for editing.
            tv_mobile.text = "无联系方式"
            tv_mobile.setTextColor(color(R.color.common_999))
            tv_call.visibility = View.GONE
        } else {
            tv_mobile.text = bean.mobile
            tv_mobile.setTextColor(color(R.color.common_333))
            tv_call.visibility = View.VISIBLE
        }

        //最近跟进
        tv_last_time.visibility = if (TextUtils.isEmpty(bean.latest_entry_time)) View.GONE else View.VISIBLE
        // Tapping this row opens the footprint screen, so the row is hidden when there is no
        // latest entry time.
        tv_last_time.text = bean.latest_entry_time
    }

    /**
     * 用户信息
     */
    private fun initUserInfo(bean: CustomerDetailBean) {
        // Each row is reached with ?. so a layout without that view is tolerated. Null bean values
        // leave the text empty.
        tv_qq?.let {
            it.text = bean.qq_account
        }
       tv_wechat?. let {
            it.text = bean.wechat_account
        }

        tv_community?.let {
            it.text = bean.estate_name
        }

        tv_address?.let {
            // Province, city and district names are joined with no separator, and missing ones
            // become empty; then comes a space and address_info. For example, A, B, no district
            // and detail C give "AB C".
            it.text = "${bean.province?.name ?: ""}${bean.city?.name ?: ""}${bean.district?.name ?: ""} ${bean.address_info}"
        }

        tv_tjr?.let {
            it.text = bean.referrer
        }

        tv_jdr?.let {
            it.text = bean.sale?.real_name
        }

        tv_remark?.let {
            it.text = bean.remark
        }

        tv_role?.let {
            it.text = bean.role?.name
        }

        tv_customer_type?.let {
            it.text = bean.customer_type_info?.name
        }
    }

    // Picks one of four fixed menus. Own customer with type 1 or 2 gets 合并客户, 更换头像, 释放客户, 加入忽略;
    // own customer with another type gets the first three. Someone else's customer, reachable past
    // the gate only for type 1 or a non-positive or empty sale_id, gets 合并客户 and 更换头像, plus 加入忽略
    // for types 1 and 2.
    private fun initTab(customerId: String?) {
        val menu_1 = arrayListOf("合并客户", "更换头像", "释放客户")
        val menu_2 = arrayListOf("合并客户", "更换头像", "释放客户", "加入忽略")
        val menu_3 = arrayListOf("合并客户", "更换头像")
        val menu_4 = arrayListOf("合并客户", "更换头像", "加入忽略")

        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(v: View) {
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                    ToastUtils.show("无权限编辑其他人的客户")
                    return
                }

                val menu = ArrayList<String>()
                if (user_id == sale_id) {
                    if (userType == 1 || userType == 2) {
                        menu.addAll(menu_2)
                    } else {
                        menu.addAll(menu_1)
                    }

                } else {
                    if (userType == 1 || userType == 2) {
                        menu.addAll(menu_4)
                    } else {
                        menu.addAll(menu_3)
                    }

                }

                SelectStringDialog(this@CustomerActivity3, menu, object : SelectStringDialog.OnSelectListener {
                    override fun onSelect(dialog: SelectStringDialog, position: Int, item: String) {
                        if ("编辑客户" == item) {
                            AddUserActivity.start( // 编辑客户
                                this@CustomerActivity3,
                                false,
                                customerId!!.toInt(),
                                if (TextUtils.isEmpty(sale_id)) -1 else sale_id!!.toInt()
                            )
                        } else if ("合并客户" == item) {
                            // The 合并客户 entry opens the customer list in mode 3, carrying this
                            // customer's name and id.
                            ARouter.getInstance().build("/customer/CustomerListActivity")
                                .withInt("type", 3)
                                .withString("name", name)
                                .withString("customer_id", customerId)
                                .navigation(this@CustomerActivity3)
                        } else if ("更换头像" == item) {
                            // Passes the current avatar so the face screen can start from it.
                            ChangeCustomerFaceActivity.start(this@CustomerActivity3, customerId, avatar)
                        } else if ("释放客户" == item) {
                            // When a name exists, the prompt wraps it in a black font tag; an
                            // unnamed customer gets a plain question.
                            val tip = if (TextUtils.isEmpty(name)) {
                                "确定释放客户？"
                            } else {
                                "是否释放${"<font color='#000000'>【$name】</font>"}客户"
                            }
                            TipAppleDialog(this@CustomerActivity3)
                                .setTitle("温馨提示")
                                .setContent(tip, true)
                                .setCancelText(color(R.color.common_tip))
                                .setConfirmTextColor(color(R.color.common_666))
                                .setConfirmListener(object : TipAppleDialog.OnConfirmListener {
                                    override fun onConfirm(dialog: TipAppleDialog) {
                                        dialog.dismiss()
                                        mPresenter.deleteCustomer(customerId!!)
                                    }
                                })
                                .show()
                        } else if ("加入忽略" == item) {
                            TipAppleDialog(this@CustomerActivity3)
                                .setContent("加入忽略之后，您将不会再收到关于他的任何推送信息")
                                .setTitle("温馨提示")
                                .setConfirmListener(object : TipAppleDialog.OnConfirmListener {
                                    override fun onConfirm(dialog: TipAppleDialog) {
                                        dialog.dismiss()
                                        mPresenter.addIgnore(customerId!!)
                                    }
                                })
                                .show()
                        }
                        // The menu closes after any choice. The confirmation dialogs opened above
                        // stay up on their own.
                        dialog.dismiss()
                    }
                })
                    .show()
            }
        })
    }

    /**
     * 删除客户成功
     */
    fun deleteSuccess() {
        // Posts code 2 so list screens refresh; this screen's own listener ignores 2 and the
        // screen closes right after.
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(2)
        finish()
    }

    /**
     * 获取客户关联联系人列表成功
     */
    fun getRelateListSuccess(data: List<CustomerRelateListBean>?) {
        // A null or empty candidate list opens nothing.
        data?.let {
            if (it.isNullOrEmpty()) return

            // Stored in the dialog field so onActivityResult can feed it the picture chosen
            // through the take-photo callback.
            dialog = RelationDialog(this@CustomerActivity3, it)
                .setOnTakePhotoListener(object : RelationDialog.OnTakePhotoListener {
                    override fun onTakePhotoListener() {
                        selectImage(SELECT_1)
                    }
                })
                .setConfirmListener(object : RelationDialog.OnConfirmListener {
                    override fun onConfirm(dialog: RelationDialog, name: String, id: String, relation: String) {
                        KeyboardUtil.hideShowKeyboard(this@CustomerActivity3)
                        // Sends this customer's id, the chosen candidate id and the relation text;
                        // addRelateSuccess then reloads.
                        mPresenter.addRelate(customerId!!, id, relation)
                        dialog.dismiss()
                    }
                })
            dialog.show()
        }
    }

    /**
     * 添加关联成功
     */
    fun addRelateSuccess() {
        // Tells list screens to refresh and reloads this detail so the new relation appears.
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(1)
        mPresenter.getDetail(customerId!!)
    }

    fun deleteSeaListSuccess() {
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(1)
        // After removal, the button offers joining again.
        isSea = 1
        switchSeaStatus()
    }

    fun joinSeaListSuccess() {
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(1)
        // After joining, the button offers removal.
        isSea = 2
        switchSeaStatus()
    }

    fun addIgnoreSuccess() {
        // The customer is now ignored, so list screens refresh and this screen closes.
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(1)
        finish()
    }

    fun setSuccess(){
        // Same refresh pattern as addRelateSuccess: broadcast 1, then reload the detail.
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(1)
        mPresenter.getDetail(customerId!!)
    }

    /**
     * 初始化状态栏和标题栏
     */
    private fun initBar() {
        // Colours the status bar with the accent and keeps light status-bar icons, then gives the
        // toolbar its image background.
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_tip)
            .statusBarDarkFont(false, 0.8F)
            .init()

        mToolBarLayout.background = drawable(R.mipmap.customer_top_bg1)
    }

    private fun selectImage(requestCode: Int) {
        // RxPermissions emits true only when both storage and camera are granted. A denial does
        // nothing and shows no message.
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .subscribe(object : Consumer<Boolean> {
                override fun accept(t: Boolean) {
                    if (t) {
                        // Opens the gallery for a single image with compression on, loading
                        // thumbnails through the Glide engines.
                        PictureSelector.create(this@CustomerActivity3) // 进入相册
                            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll() 、图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                            .compress(true) // 是否压缩 true or false
                            .isAndroidQTransform(false)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .selectionMode(PictureConfig.SINGLE) // PictureConfig.MULTIPLE : PictureConfig.SINGLE 多选 or 单选
                            .forResult(requestCode)
                    }
                }
            })
    }

    // Any RESULT_OK is treated as a picture pick, and the first selected item's path goes to the
    // relation dialog. Compressed media use realPath when the last dot-separated part of
    // compressPath contains the character 0, otherwise compressPath; for example, a name ending in
    // .jpg gives compressPath. Uncompressed media use path.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 照片选择
        if (resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            selectList?.let {
                if (it != null && it.size > 0) {
                    val media = selectList[0]
                    val path =
                        if (media!!.isCompressed()) {
                            if (media.getCompressPath().split(".").let {
                                    it.size > 1 && it[it.size - 1].contains("0")
                                }) {
                                media.realPath
                            } else {
                                media.compressPath
                            }
                        } else {
                            media.path
                        }

                    dialog.setUrl(path)
                }
            }
        }
    }

    companion object {
        /**
         * Puts the id under customer_id, the key initView reads.
         */
        fun start(context: Context, customer_id: String) {
            val intent = Intent(context, CustomerActivity3::class.java)
            intent.putExtra("customer_id", customer_id)
            context.startActivity(intent)
        }
    }
}
