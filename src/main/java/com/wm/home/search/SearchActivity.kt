/*
 * Runs the search screen. It puts five result fragments in tabs, shows past keywords as tappable
 * chips and sends each chosen keyword to the "search_keyword" LiveEventBus channel, where any
 * observer can pick it up. initData asks the presenter for the keyword history, and the list comes
 * back through getKeywordRecordSuccess, which builds one chip per record. Typing a search, or
 * tapping a chip with no known type, swaps layout1 for layout2. The "search_show_fragment" channel
 * lets other code switch tabs by index.
 */
package com.wm.home.search

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.home.SearchRecordBean
import com.telnono.common.tab.TabItem
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.wangnan.library.util.BitmapUtil
import com.wm.home.R
import kotlinx.android.synthetic.main.home_activity_search.*
import java.net.URL

@Route(path = "/home/SearchActivity")
class SearchActivity : BaseActivity<SearchPresenter>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_search
    }

    override fun getPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    override fun initView() {

        // Labels and fragments are paired by position: tab i shows list1[i] in frameLayout, so
        // both lists must keep the same order and length.
        val list = arrayListOf(
            TabItem("全部"), TabItem("客户"),
            TabItem("员工"), TabItem("合同"),
            TabItem("作业")
        )
        val list1 = arrayListOf<Fragment>(
            SearchAllFragment.newInstance(),
            SearchCustomerFragment.newInstance(),
            SearchStaffFragment.newInstance(),
            SearchProjectFragment.newInstance(),
            SearchTaskFragment.newInstance()
        )
        tabLayout.setTabData(list, supportFragmentManager, R.id.frameLayout, list1)
        tabLayout.setCurrentTab(0)

    }

    override fun initData() {
        mPresenter.getKeywordRecord()
        // The posted Int is used as a tab index, so it only makes sense from 0 to 4; the observer
        // lives only while this activity's lifecycle is active.
        LiveEventBus.get("search_show_fragment", Int::class.java).observe(this, {
            tabLayout.setCurrentTab(it)
        })
    }

    override fun initEvent() {
        ClickUtil.click(iv_back) {
            KeyboardUtil.hideSoftKeyboard(this@SearchActivity)
            finish()
        }

        ClickUtil.click(iv_close) {
            mPresenter.deleteKeywordRecord()
        }

        // Each shortcut opens the type-specific search screen with its type string ("customer",
        // "user", "project", "task") and then closes this screen.
        ClickUtil.click(tv1) {
            SearchTypeActivity.start(this@SearchActivity, "customer")
            finish()
        }
        ClickUtil.click(tv2) {
            SearchTypeActivity.start(this@SearchActivity, "user")
            finish()
        }
        ClickUtil.click(tv3) {
            SearchTypeActivity.start(this@SearchActivity, "project")
            finish()
        }
        ClickUtil.click(tv4) {
            SearchTypeActivity.start(this@SearchActivity, "task")
            finish()
        }

        // 3 = IME action "search"
        et_search.setOnEditorActionListener { textView, actionId, keyEvent ->
            var result = false
            if (actionId == 3) {
                et_search.clearFocus()
                KeyboardUtil.hideShowKeyboard(this@SearchActivity)
                // The keyword is posted before the panels swap; when the action is handled, true
                // is returned, and any other action returns false so the system handles it.
                LiveEventBus.get<Any>("search_keyword").post(getText(et_search))
                layout1.visibility = View.GONE
                layout2.visibility = View.VISIBLE
                result = true
            }
            result
        }
    }

    /**
     * Input is enabled first, then focus and the soft keyboard are requested 400 ms later through
     * the view's message queue.
     */
    fun getKeywordRecordSuccess(data: List<SearchRecordBean>?) {
        et_search.isClickable = true
        et_search.isFocusable = true
        et_search.isFocusableInTouchMode = true
        et_search.postDelayed({
            et_search.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(currentFocus, 0)
        }, 400)
        // Both history views start hidden, so null or empty data leaves the history area hidden.
        layout_current_search.visibility = View.GONE
        flowLayout.visibility = View.GONE
        if (data == null || data.isEmpty()) {
            return
        }
        var list = arrayListOf<String?>()
        var list1 = arrayListOf<String?>()
        var list2 = arrayListOf<String?>()
        layout_current_search.visibility = View.VISIBLE
        flowLayout.visibility = View.VISIBLE
        // Adds one chip per record, in the order the records arrive.
        for (i in data.indices) {
            list.add(data[i].keyword)
            list1.add(data[i].data?.avatar)
            list2.add(data[i].type)
            addTopChip(
                data[i].keyword,
                data[i].data?.avatar,
                data[i].type,
                data[i].target_id
            )
        }
    }

    /**
     * The id goes with the navigation extras when the chip is tapped. An empty or null icon gives
     * a chip without a loaded avatar.
     */
    private fun addTopChip(word: String, icon: String?, type: String?, id: Int) {
        val params = ChipGroup.LayoutParams(
            ChipGroup.LayoutParams.WRAP_CONTENT,
            ChipGroup.LayoutParams.WRAP_CONTENT
        )
        val chip = Chip(this)
        chip.layoutParams = params
        if (!TextUtils.isEmpty(icon)) {


            chip.isChipIconVisible = true


            // Load the avatar off the main thread and show it as a round chip icon
            Thread(Runnable {
                try {
                    val drawable = URL(icon).openStream().use { BitmapFactory.decodeStream(it) }
                    val bitmap: Bitmap? = BitmapUtil.createCircleImage(drawable)
                    val drawable2 = BitmapDrawable(bitmap)

                    Log.e("TAG", "drawable:" + drawable2)
                    runOnUiThread(Runnable {
                        chip.chipIcon = drawable2
                    })

                } catch (e: Exception) {
                    runOnUiThread(Runnable {
                        chip.isChipIconVisible = false
                    })
                }

            }).start()
        } else {
            chip.isCheckedIconVisible = false
        }
        chip.setTextColor(color(R.color.common_text))
        chip.setTextSize(14f)
        chip.text = word
        chip.setOnClickListener {
            // Each known type opens its detail screen through ARouter, then hides the keyboard and
            // posts the keyword. "user" passes id as a Serializable, "customer" passes it as a
            // String, and the others as an Int.
            when (type) {
                "user" -> {
                    ARouter.getInstance()
                        .build("/work/AddStaffActivity")
                        .withBoolean("isAdd", false)
                        .withSerializable("id", id)
                        .navigation()
                    KeyboardUtil.hideSoftKeyboard(this@SearchActivity)
                    LiveEventBus.get<Any>("search_keyword").post(word)
                }
                "customer" -> {
                    ARouter.getInstance()
                        .build("/customer/CustomerActivity3")
                        .withString("customer_id", id.toString())
                        .navigation()
                    KeyboardUtil.hideSoftKeyboard(this@SearchActivity)
                    LiveEventBus.get<Any>("search_keyword").post(word)
                }
                "project" -> {
                    ARouter.getInstance()
                        .build("/project/ProjectDetailListActivity")
                        .withInt("id", id)
                        .navigation()
                    KeyboardUtil.hideSoftKeyboard(this@SearchActivity)
                    LiveEventBus.get<Any>("search_keyword").post(word)
                }
                "task" -> {
                    ARouter.getInstance()
                        .build("/work/HomeWorkDetailActivity")
                        .withInt("id", id)
                        .navigation()
                    KeyboardUtil.hideSoftKeyboard(this@SearchActivity)
                    LiveEventBus.get<Any>("search_keyword").post(word)
                }
                else -> {
                    // With an unknown or null type, the results stay on this screen: the panels
                    // swap and the first tab is selected before the keyword is posted.
                    layout1.visibility = View.GONE
                    layout2.visibility = View.VISIBLE
                    tabLayout.setCurrentTab(0)
                    KeyboardUtil.hideSoftKeyboard(this@SearchActivity)
                    LiveEventBus.get<Any>("search_keyword").post(word)
                }
            }

        }
        flowLayout.addView(chip)
    }

}
