/*
 * Lets the user bind or unbind labels for one customer, up to a limit the server sends. The labels
 * appear as chips in two flow layouts: system labels, and the user's own labels with the add
 * button as the first child. initData asks the presenter for the list, and getLabelListSuccess
 * rebuilds both layouts and counts the labels already in use into selectList. After that, tapping
 * a chip asks the presenter to bind or unbind, and only the presenter's success callbacks change
 * selectList, the chip's look and its tag. Each callback then posts 1 on the customer_list_refresh
 * bus. A label created in AddLabelActivity comes back through onActivityResult and is appended as
 * an own chip.
 */
package com.wm.customer.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.label.LabelBean
import com.telnono.common.data.work.label.LabelListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.FlowLayout
import com.wm.customer.R

class SetCustomerLabelActivity : BaseActivity<SetCustomerLabelPresenter>() {

    /**
     * Read from the "customerId" extra in initView; it stays empty if the extra is missing.
     */
    private var customerId: String=""
    /**
     * Ids of the labels currently bound. Its size against limit drives both the tip text and the
     * block on selecting more.
     */
    private var selectList = ArrayList<Int>()
    /**
     * Default until the list arrives; getLabelListSuccess replaces it with the server's value.
     */
    private var limit:Int = 6
    companion object{
        fun start(context: Context,customerId: String){
            val intent = Intent(context,SetCustomerLabelActivity::class.java)
            intent.putExtra("customerId",customerId)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.customer_activity_set_customer_label
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.common_bg_gray).statusBarDarkFont(true, 0.8f).init()
        intent?.extras?.let {
            customerId = it.getString("customerId","")
        }
    }

    override fun initData() {
        mPresenter.getLabelList(customerId)
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton as View,object : ClickUtil.Click{
            override fun click(view: View) {
                finish()
            }
        })
        ClickUtil.click(findViewById<TextView>(R.id.tv_add_label),object : ClickUtil.Click{
            override fun click(view: View) {
                val intent = Intent(this@SetCustomerLabelActivity, AddLabelActivity::class.java)
                startActivityForResult(intent,1001)
            }

        })
    }

    override fun getPresenter(): SetCustomerLabelPresenter {
        return SetCustomerLabelPresenter()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                1001->{
                    data?.extras?.let {
                        val bean = it.getSerializable("label") as LabelBean
                        // pos is childCount - 1 because the add button sits at index 0. With the
                        // button and three chips, childCount is 4 and pos is 3. The chip is
                        // appended at index 4, which is where the success callbacks look for it as
                        // pos + 1.
                        addTopChip(bean,findViewById(R.id.mine_label_layout),findViewById<FlowLayout>(R.id.mine_label_layout).childCount - 1,false)
                    }
                }
            }
        }
    }

    /**
     * Builds one chip: a horizontal LinearLayout whose tag holds a Boolean selected flag, starting
     * from is_use == 1, with a TextView child tagged "textview". pos is the label's index within
     * its own list and isSystem names its layout; together they let the success callbacks find
     * this chip again.
     */
    private fun addTopChip(labelBean: LabelBean,flowLayout: FlowLayout,pos:Int,isSystem:Boolean){
        val selected = labelBean.is_use == 1
        val word = labelBean.name
        val mLinearLayout = LinearLayout(this)
        mLinearLayout.orientation = LinearLayout.HORIZONTAL
        mLinearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        mLinearLayout.tag = selected
        if (!selected){
            mLinearLayout.background = drawable(R.drawable.common_white_corner5)
        } else {
            mLinearLayout.background = drawable(R.drawable.common_tip_5)
        }
        mLinearLayout.setPadding(ScreenUtil.dp2px(10f),ScreenUtil.dp2px(12f),ScreenUtil.dp2px(10f),ScreenUtil.dp2px(12f))
        val textView = TextView(this)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.text = word
        textView.tag = "textview"
        textView.textSize = 16f
        if (!selected){
            textView.setTextColor(color(R.color.common_text))
        } else {
            textView.setTextColor(color(R.color.common_white))
        }
        mLinearLayout.addView(textView)
        ClickUtil.click(mLinearLayout,object : ClickUtil.Click{
            override fun click(view: View) {
                // The tag is read at click time, not the selected value captured above, so the
                // choice follows later changes made by the success callbacks. With limit 6 and six
                // ids in selectList, tapping an unselected chip only shows a toast and never calls
                // the presenter.
                val selected = mLinearLayout.tag as Boolean
                if (!selected){
                    if (selectList.size >= limit){
                        ToastUtils.show("最多添加六个标签")
                    } else {
                        mPresenter.bindLabel(customerId,labelBean,pos,isSystem)
                    }
                } else{
                    mPresenter.unbindLabel(customerId,labelBean,pos,isSystem)
                }
            }

        })
        flowLayout.addView(mLinearLayout)
    }

    private fun removeTopChip(word: String, flowLayout: FlowLayout){
        for (i in 0..flowLayout.childCount){
            val mLinearLayout:LinearLayout = flowLayout.getChildAt(i) as LinearLayout
            val textView = mLinearLayout.findViewWithTag<TextView>("textview")

            val s = textView.text

            if (s == word){
                flowLayout.removeViewAt(i)
                break
            }
        }
    }

    /**
     * Called by the presenter after an unbind succeeds, and it resets the chip to the unselected
     * look. System chips sit at pos in their layout, while own chips sit at pos + 1 because of the
     * add button.
     */
    fun unbindLabelSuccess(labelBean: LabelBean,pos:Int,isSystem: Boolean){
        selectList.remove(labelBean.id)
        findViewById<TextView>(R.id.tv_label_tip).text = "已添加${selectList.size}个标签，还可添加${limit - selectList.size}个。"
        // the first child of mine_label_layout is the add button
        val mLinearLayout:LinearLayout = if (isSystem)findViewById<FlowLayout>(R.id.system_label_layout).getChildAt(pos) as LinearLayout
        else findViewById<FlowLayout>(R.id.mine_label_layout).getChildAt(pos + 1) as LinearLayout
        mLinearLayout.tag = false
        mLinearLayout.background = drawable(R.drawable.common_white_corner5)
        val textView = mLinearLayout.getChildAt(0) as TextView
        textView.setTextColor(color(R.color.common_text))
        LiveEventBus.get("customer_list_refresh",Int::class.java).post(1)
    }

    /**
     * Mirror of unbindLabelSuccess for a successful bind: it adds the id and switches the chip to
     * the selected look and tag.
     */
    fun bindLabelSuccess(labelBean: LabelBean,pos: Int,isSystem: Boolean){
        selectList.add(labelBean.id)
        findViewById<TextView>(R.id.tv_label_tip).text = "已添加${selectList.size}个标签，还可添加${limit - selectList.size}个。"
        val mLinearLayout:LinearLayout = if (isSystem)findViewById<FlowLayout>(R.id.system_label_layout).getChildAt(pos) as LinearLayout
        else findViewById<FlowLayout>(R.id.mine_label_layout).getChildAt(pos + 1) as LinearLayout
        mLinearLayout.tag = true
        mLinearLayout.background = drawable(R.drawable.common_tip_5)
        val textView = mLinearLayout.getChildAt(0) as TextView
        textView.setTextColor(color(R.color.common_white))
        LiveEventBus.get("customer_list_refresh",Int::class.java).post(1)
    }

    /**
     * Clears both layouts and puts the add button back first in mine_label_layout before adding
     * chips. Own chips therefore land at index i + 1, matching the lookup in the success
     * callbacks. A null data leaves only the add button and keeps the previous limit.
     */
    fun getLabelListSuccess(data: LabelListBean?) {
        val addLabel = findViewById<TextView>(R.id.tv_add_label)
        findViewById<FlowLayout>(R.id.system_label_layout).removeAllViews()
        findViewById<FlowLayout>(R.id.mine_label_layout).removeAllViews()
        findViewById<FlowLayout>(R.id.mine_label_layout).addView(addLabel)
        data?.let {
            if (data.defaultX != null && data.defaultX.size > 0) {
                for (i in data.defaultX.indices) {
                    addTopChip(data.defaultX[i], findViewById<FlowLayout>(R.id.system_label_layout),i,true)
                    if (data.defaultX[i].is_use == 1){
                        selectList.add(data.defaultX[i].id)
                    }
                }
            }
            if (data.lists != null && data.lists.size > 0) {
                for (i in data.lists.indices) {
                    addTopChip(data.lists[i], findViewById<FlowLayout>(R.id.mine_label_layout),i,false)
                    if (data.lists[i].is_use == 1){
                        selectList.add(data.lists[i].id)
                    }
                }
            }
            limit = it.limit
        }

        // With limit 6 and two labels in use, the tip shows 2 added and 4 still allowed.
        findViewById<TextView>(R.id.tv_label_tip).text = "已添加${selectList.size}个标签，还可添加${limit - selectList.size}个。"
    }
}
