/*
 * Customer detail screen. It reads customer_id from the launching intent and asks
 * CustomerActivityPresenter for details. onDetail then fills the title and owner fields and builds
 * a six-page tab pager of per-customer fragments. The toolbar menu, intention-tracking and
 * add-project actions share one ownership check against the user observed from userViewModel.
 * LiveEventBus events switch to another customer or reload this one, and a successful delete posts
 * a list refresh and closes the screen.
 */
package com.wm.customer.info

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerTrackListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.dialog.TipDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.wm.customer.AddProjectFillActivity
import com.wm.customer.IntentionTractActivity
import com.wm.customer.R
import com.wm.customer.baoxiu.BaoXiuRecordFragment
import com.wm.customer.face.ChangeCustomerFaceActivity
import com.wm.customer.foot.FootFragment
import com.wm.customer.people.PeopleRelateFragment
import com.wm.customer.promotion.PromotionFragment
import com.wm.customer.service.ServiceTrackFragment
import com.wm.customer.user.AddUserActivity
import com.wm.customer.user.UserInfoFragment
import kotlinx.android.synthetic.main.customer_activity_customer.*

class CustomerActivity : BaseActivity<CustomerActivityPresenter>() {
    // Comes from the intent extra and defaults to "-1" when extras exist but lack the key. It
    // stays null when there are no extras, and then no detail request is made.
    private var customerId: String? = null

    private var mAdapter: MyPagerAdapter? = null

    // Incremented by each new MyPagerAdapter, so every adapter that initTab builds gets distinct
    // item ids.
    private var tabGeneration = 0

    var name: String? = null
    // Owner id as a string, set in onDetail; it is null until details arrive.
    var sale_id: String? = null
    // A value of 1 lets the user act on any customer; it is updated from the observed user.
    var userType: Int = 0
    var user_id: String = ""
    var avatar:String=""


    override fun getLayoutId(): Int {
        return R.layout.customer_activity_customer
    }

    override fun getPresenter(): CustomerActivityPresenter {
        return CustomerActivityPresenter()
    }

    override fun initView() {
        // Keeps userType and user_id current; both values feed the ownership checks below.
        userViewModel.getUser().observe(this, Observer {
            it?.let {
                userType = it.type
                user_id = it.user_id.toString()
            }
        })
        intent?.run {
            extras?.let {
                customerId = it.getString("customer_id", "-1")
            }
        }
        customerId?.let {
            mPresenter.getDetail(customerId!!)
        }
    }

    override fun initData() {
        // Switches this screen to another customer id, reloads its details and selects the first
        // tab.
        LiveEventBus.get("CustomerToggle", Int::class.java)
            .observe(this, Observer {
                customerId = it.toString()
                mPresenter.getDetail(customerId!!)
                slideTabLayout.currentTab = 0
            })

        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, Observer {
            // Values 1 and 3 reload the details and rebuild the tabs. Value 2, which deleteSuccess
            // posts, is ignored here.
            if (it == 1 || it == 3) {
                mPresenter.getDetail(customerId!!)
                initTab(customerId)
                slideTabLayout.setCurrentTab(0)
            }
        })
    }

    override fun initEvent() {
        //意向跟踪
        ClickUtil.click(yijian_layout, object : ClickUtil.Click {
            override fun click(view: View) {
                // Blocks the action only when the user is not type 1, is not the owner, and
                // sale_id is a positive number. For example, userType 2, user_id "5" and sale_id
                // "7" show the no-permission toast, while sale_id "0" or an empty sale_id lets the
                // action proceed.
                if (userType != 1 && sale_id != user_id) {
                    if (!TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                        ToastUtils.show("无权限编辑其他人的客户")
                        return
                    }
                }
                // Opens intention tracking with a new, empty track entry for this customer.
                IntentionTractActivity.start(this@CustomerActivity, true, CustomerTrackListBean.DataBean(), customerId!!)
            }
        })
        //添加项目
        ClickUtil.click(project_layout, object : ClickUtil.Click {
            override fun click(view: View) {
                // Uses the same ownership rule as the intention-tracking button.
                if (userType != 1 && sale_id != user_id) {
                    if (!TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                        ToastUtils.show("无权限编辑其他人的客户")
                        return
                    }
                }
                AddProjectFillActivity.start(this@CustomerActivity, true, true, customerId.toString())
            }
        })
    }


    // A null bean leaves the screen unchanged. Otherwise it shows a placeholder title when the
    // name is empty, stores the owner and avatar used by the checks and the menu, then rebuilds
    // the tabs.
    fun onDetail(customerDetailBean: CustomerDetailBean?) {
        customerDetailBean?.let {
            mToolBarLayout.mTextTitle.text = if (TextUtils.isEmpty(it.name)) "这个人很懒，什么也没有留下~" else it.name
            name = it.name
            sale_id = it.sale_id.toString()
            this.avatar = it.avatar
            initTab(customerId)
        }
    }

    // Builds a fresh adapter of six fragments, all bound to the given id, and resets to the first
    // tab. It also rebinds the toolbar right button, so the menu uses this customerId.
    private fun initTab(customerId: String?) {
        // Menu entries, whose order matches the position cases in onSelect.
        val mTitles = arrayListOf("编辑客户", "合并客户", "更换头像", "删除客户")
        // Tab titles, one for each fragment and in the same order.
        val mTitles2 = arrayListOf("个人资料", "关联人脉", "服务跟踪", "推广分析", "客户足迹", "报修记录") as ArrayList<String>
        val mFragment = arrayListOf<Fragment>(
            UserInfoFragment.newInstance(customerId),
            PeopleRelateFragment.newInstance(customerId), ServiceTrackFragment.newInstance(customerId),
            PromotionFragment.newInstance(customerId), FootFragment.newInstance(customerId), BaoXiuRecordFragment.newInstance(customerId)
        ) as ArrayList<Fragment>
        mAdapter = MyPagerAdapter(supportFragmentManager, mFragment, mTitles2)

        viewPage.adapter = mAdapter
        // Keeps up to three pages on each side of the visible one alive.
        viewPage.offscreenPageLimit = 3
        slideTabLayout.setViewPager(viewPage)
        slideTabLayout.currentTab = 0
        //编辑客户
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View) {
                // Uses the same ownership rule as the other actions.
                if (userType != 1 && sale_id != user_id) {
                    if (!TextUtils.isEmpty(sale_id) && sale_id!!.toInt() > 0) {
                        ToastUtils.show("无权限编辑其他人的客户")
                        return
                    }
                }
                SelectStringDialog(this@CustomerActivity, mTitles, object : SelectStringDialog.OnSelectListener {
                    override fun onSelect(dialog: SelectStringDialog, position: Int, text: String) {
                        // Position 0 edits the customer, passing sale_id as -1 when it is empty; 1
                        // merges; 2 changes the avatar. Any other position asks to confirm
                        // deletion.
                        when (position) {
                            //编辑客户
                            0 -> AddUserActivity.start(this@CustomerActivity, false, customerId!!.toInt(), if (TextUtils.isEmpty(sale_id)) -1 else sale_id!!.toInt())
                            //合并客户
                            1 -> {
                                // Opens the customer list in type 3 with this customer's name and
                                // id.
                                ARouter.getInstance().build("/customer/CustomerListActivity").withInt("type", 3)
                                    .withString("name", name).withString("customer_id", customerId).navigation(this@CustomerActivity)
                            }
                            //更换头像
                            2 -> ChangeCustomerFaceActivity.start(this@CustomerActivity, customerId, avatar)
                            //删除客户
                            else -> TipDialog(this@CustomerActivity).setContent("确定删除客户？").setConfirmListener(object : TipDialog.OnConfirmListener {
                                override fun onConfirm(dialog: TipDialog) {
                                    dialog.dismiss()
                                    // Deletes the customer id that was given to initTab.
                                    mPresenter.deleteCustomer(customerId!!)
                                }
                            }).show()
                        }
                        // Closes the menu after any choice, including when the delete confirmation
                        // opens.
                        dialog.dismiss()
                    }
                }).show()
            }
        })
    }

    // Posts 2 so that customer lists refresh; this screen's own observer ignores 2.
    fun deleteSuccess() {
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(2)
        finish()
    }

    // Pages come from a fixed fragment list, and the titles are indexed by the same positions.
    inner class MyPagerAdapter(fm: FragmentManager, private val mFragments: ArrayList<Fragment>, private val mTitles: ArrayList<String>) :
        FragmentPagerAdapter(fm) {
        /**
         * Captured once at construction, so each adapter keeps its own number.
         */
        private val generation = ++tabGeneration

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getItemId(position: Int): Long {
            // FragmentPagerAdapter finds existing fragments by item id. Putting the generation in
            // the high 32 bits gives a rebuilt pager new ids, so it creates new fragments instead
            // of reusing the previous adapter's. For example, generation 2 and position 1 give
            // 8589934593.
            return (generation.toLong() shl 32) + position
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

    }


    companion object {
        fun start(context: Context, customer_id: String) {
            // Passes customer_id as a string extra under the key that initView reads.
            val intent = Intent(context, CustomerActivity::class.java)
            intent.putExtra("customer_id", customer_id)
            context.startActivity(intent)
        }
    }
}
