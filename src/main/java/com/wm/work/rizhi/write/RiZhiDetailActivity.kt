/*
 * Shows the log whose id arrives in the launch extras. initView builds three adapters with no
 * data. initData asks the presenter for the detail, for the read mark when needRead is set, and
 * for recommendations. The presenter answers through the three callbacks at the end, which fill
 * the header and the lists. logId is shared by these callbacks: the recommendations are filtered
 * against it, and the read event carries it.
 */
package com.wm.work.rizhi.write

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.rizhi.RiZhiDetailBean
import com.telnono.common.data.work.rizhi.RiZhiRecommendBean
import com.telnono.common.data.work.rizhi.TemplateFileBean
import com.telnono.common.data.work.rizhi.TemplateItemBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_ri_zhi_detail.*

/**
 * One log: its writer, the template fields with their values, the attached files and how many of
 * its receivers have read it, with other logs to read below. Opening a log that not everyone has
 * read yet marks it read for this user ("work_ri_zhi_read" then refreshes the log lists).
 */
class RiZhiDetailActivity : BaseActivity<RiZhiDetailPresenter>() {
    companion object {
        /**
         * Opens the screen for one log; a true needRead makes initData ask the presenter to mark
         * it read. The recommendation rows call this with needRead set to true.
         */
        fun start(context: Context, id: Int, needRead: Boolean) {
            val intent = Intent(context, RiZhiDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("needRead", needRead)
            context.startActivity(intent)
        }
    }

    // Holds -1 until initData reads the extra; the recommendation filter and the read event both
    // use whatever it holds.
    private var logId = -1
    private lateinit var adapterContent: BaseAdapter<TemplateItemBean>
    private lateinit var adapterFile: BaseAdapter<TemplateFileBean>
    private lateinit var adapterRecommend: BaseAdapter<RiZhiRecommendBean.DataBean>

    override fun getLayoutId(): Int = R.layout.work_activity_ri_zhi_detail

    override fun getPresenter(): RiZhiDetailPresenter = RiZhiDetailPresenter()

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
        recycler_content.layoutManager = LinearLayoutManager(this)
        // Each template item shows its name as the heading and its value below it; the list stays
        // empty until the detail arrives.
        adapterContent = object : BaseAdapter<TemplateItemBean>(R.layout.work_item_rizhi_detail_content, null, recycler_content) {
            override fun bind(holder: ViewHolder, item: TemplateItemBean) {
                holder.setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_content, item.value)
            }
        }
        recycler_file.layoutManager = LinearLayoutManager(this)
        adapterFile = object : BaseAdapter<TemplateFileBean>(R.layout.work_item_rizhi_file, null, recycler_file) {
            override fun bind(holder: ViewHolder, item: TemplateFileBean) {
                // Attached files show their thumbnail, with the default add image when the
                // thumbnail is missing, and then their name and creation time.
                ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_icon), R.mipmap.common_add_icon_default, item.thumb_img, ScreenUtil.dp2px(8f), true)
                holder.setText(R.id.tv_title, item.file_name)
                    .setText(R.id.tv_time, item.created_at)
                    .setGone(R.id.iv_delete, false)
            }
        }
        recycler_recommend.layoutManager = LinearLayoutManager(this)
        adapterRecommend = object : BaseAdapter<RiZhiRecommendBean.DataBean>(R.layout.work_item_gonggao_list, null, recycler_recommend) {
            override fun bind(holder: ViewHolder, item: RiZhiRecommendBean.DataBean) {
                holder.setText(R.id.tv_title, item.title)
                    .setGone(R.id.tv_content, false)
                    .setText(R.id.tv_time, item.created_at)
                // A tap stacks a new detail screen for that log on top of this one, and it always
                // asks for the read mark.
                ClickUtil.click(holder.itemView) {
                    start(this@RiZhiDetailActivity, item.id, true)
                }
            }
        }
    }

    override fun initData() {
        logId = intent.getIntExtra("id", -1)
        // An id of zero or below, including the -1 used when the extra is missing, skips both the
        // detail request and the read mark.
        if (logId > 0) {
            mPresenter.getRiZhiDetail(logId)
            if (intent.getBooleanExtra("needRead", false)) mPresenter.setRiZhiRead(logId)
        }
        // Recommendations load even when the id is invalid; with logId -1 the filter removes
        // nothing.
        mPresenter.getRiZhiRecommend(1)
    }

    fun getRiZhiDetailSuccess(data: RiZhiDetailBean.DataBean?) {
        if (data == null) return
        ImageLoader.getInstance().load(iv_icon, R.mipmap.common_user_icon_default, data.avatar, ScreenUtil.dp2px(8f))
        tv_name.text = data.name
        tv_title.text = data.title
        tv_time.text = data.created_at
        // For example, read_num 3 of read_need 5 shows "3/5人已读"; only when the two counts are
        // equal does it show the all-read text.
        tv_read_count.text = if (data.read_need != data.read_num) "${data.read_num}/${data.read_need}人已读" else "全部已读"
        adapterContent.setNewData(data.content)
        adapterFile.setNewData(data.files)
        // The file section is hidden when files is null or empty, so a log without attachments
        // shows no empty list.
        recycler_file.visibility = if (data.files.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getRiZHiRecommendSuccess(data: List<RiZhiRecommendBean.DataBean>?) {
        // The log on screen is left out of its own recommendations: ids 5, 7 and 9 with logId 7
        // leave 5 and 9. A null list is passed on as null.
        adapterRecommend.setNewData(data?.filter { it.id != logId })
    }

    fun setRiZhiReadSuccess() {
        // Listeners receive the id of the log that was just marked read.
        LiveEventBus.get<Any>("work_ri_zhi_read").post(logId)
    }
}
