/*
 * Shows one attendance statistic as a list of punch times under a header row. The statistic is
 * missing punches, late, leaving early or absence, chosen by the business extra. start packs the
 * arguments into Intent extras, and initView reads them, sets the title and asks
 * KaoQinTongjiPresenter for the records. The presenter calls getMySignRecordSuccess back, which
 * keeps the response in bean and prepends an empty placeholder item. Position 0 is then drawn as
 * the header from bean.count rather than from an item.
 */
package com.wm.work.kaoqin

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.kaoqin.MySignRecordBean
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R

/**
 *
 * 考勤统计
 */
class KaoQinTongjiActivity : BaseActivity<KaoQinTongjiPresenter>() {

    /**
     * Business key from the extras. It is read again by the adapter's bind to label the header
     * row, so it must be set before rows are bound.
     */
    private var business: String = ""

    /**
     * Last non-empty response; its count fills the header row.
     */
    private var bean: MySignRecordBean? = null
    /**
     * Assigned in initRecycler and used by getMySignRecordSuccess, so it must exist before that
     * callback arrives.
     */
    private lateinit var adapter: BaseAdapter<MySignRecordBean.DataBean>

    override fun getLayoutId(): Int = R.layout.work_activity_kao_qin_tongji

    override fun getPresenter(): KaoQinTongjiPresenter = KaoQinTongjiPresenter()

    override fun initData() {

    }

    override fun initView() {
        initBar()
        intent?.extras?.let {
            val isMine = it.getBoolean("isMine", true)
            business = it.getString("business", "")
            val type = it.getString("type", "")
            val date = it.getString("date", "")
            val id = it.getString("id", "")

            // Unknown keys, including the empty default, fall back to the generic title.
            mToolBarLayout.mTextTitle.text = when (business) {
                "lack" -> "缺卡统计"
                "late" -> "迟到统计"
                "early" -> "早退统计"
                "miner" -> "旷工统计"

                else -> "统计"
            }

            // For the viewer's own records an empty user id is sent. Otherwise the id extra
            // selects the user, such as the user_id passed from the shop list.
            if (isMine) {
                mPresenter.getMySignRecord(business, type, date, "")
            } else {
                mPresenter.getMySignRecord(business, type, date, id)
            }

        }

        initRecycler()
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()
    }

    private fun initRecycler() {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(DividerLineItemDecoration(this)
                .setPaintColor(color(R.color.common_divider))
                .setPaintWidth(ScreenUtil.dp2px(0.5f))
                .setFirstDraw(false)
                .setLastDraw(false))
        adapter = object : BaseAdapter<MySignRecordBean.DataBean>
        (R.layout.work_item_mt_sign, null, recycler) {
            override fun bind(holder: ViewHolder?, item: MySignRecordBean.DataBean?) {
                holder?.let {
                    // The first row is a header showing the total count
                    if (it.layoutPosition == 0) {
                        // The item bound at position 0 is the empty placeholder and is ignored.
                        // The label follows business and the count comes from bean, so a count of
                        // 3 shows 3次.
                        val text = when (business) {
                            "lack" -> "缺卡"
                            "late" -> "迟到"
                            "early" -> "早退"
                            "miner" -> "旷工"
                            else -> "统计"
                        }
                        it.setText(R.id.tv_time, text)
                        it.setText(R.id.tv_count, "${bean?.count}次")
                    } else {
                        // Every other row shows only its item's time.
                        it.setText(R.id.tv_time, item?.time)

                    }


                }
            }

        }

    }


    fun getMySignRecordSuccess(data: MySignRecordBean?) {
        // A null or empty response leaves the list unchanged.
        if (data != null && data.data.size > 0) {
            // bean is stored before setNewData so that binding the header reads the new count.
            bean = data
            val bean2 = MySignRecordBean.DataBean()
            // Inserts the placeholder into the response list itself, shifting real records to
            // positions 1 and up, so 3 records become 4 rows.
            data.data.add(0, bean2)
            adapter.setNewData(data.data)
        }
    }

    companion object {
        fun start(
                context: Context,
                isMine: Boolean,
                business: String,
                type: String,
                date: String,
                id: String
        ) {
            // These extra keys must match the ones read in initView.
            val intent = Intent(context, KaoQinTongjiActivity::class.java)
            intent.putExtra("isMine", isMine)
            intent.putExtra("business", business)
            intent.putExtra("type", type)
            intent.putExtra("date", date)
            intent.putExtra("id", id)

            context.startActivity(intent)
        }
    }
}
