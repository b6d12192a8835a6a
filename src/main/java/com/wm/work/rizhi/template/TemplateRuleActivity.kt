/*
 * Lets the user pick a field type for a template item (text, number or date) and a required flag,
 * then returns the choice as a TemplateItemBean. initTitle builds the three rule rows locally, and
 * the adapter shows them as a single-choice list in which selectPos tracks the tapped row. On
 * submit, the chosen row's title is mapped to a type string, and the bean is put into the result
 * Intent under "bean" before the activity finishes.
 */
package com.wm.work.rizhi.template

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.rizhi.TemplateItemBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_template_rule.*
import java.io.Serializable

class TemplateRuleActivity : BaseActivity<TemplateRulePresenter>() {
    private lateinit var adapter: BaseAdapter<TemplateRuleBean>
    /**
     * Backs the adapter. initTitle fills it in a fixed order (text, number, date) with only the
     * first row checked.
     */
    private val list = ArrayList<TemplateRuleBean>()
    private val listOption = ArrayList<String>()
    /**
     * Flipped on each tap of iv_must_write and written as is_must 1 or 0 on submit.
     */
    private var isMust = false
    /**
     * Index into list of the checked row. It starts at 0 to match the text row that initTitle
     * checks.
     */
    var selectPos = 0
    override fun getLayoutId(): Int {
        return R.layout.work_activity_template_rule
    }

    override fun getPresenter(): TemplateRulePresenter {
        return TemplateRulePresenter()
    }

    override fun initView() {
        initBar()
        recycler.layoutManager = LinearLayoutManager(this@TemplateRuleActivity)
        recycler.addItemDecoration(
                DividerLineItemDecoration(this@TemplateRuleActivity)
                        .setPaintWidth(ScreenUtil.dp2px(1F))
                        .setPaintColor(color(R.color.common_divider))
                        .setFirstDraw(false)
                        .setLastDraw(false)
        )
        // Rows are added before the adapter is built on the same list, so they are present at
        // first bind without any notify call.
        initTitle()
        adapter = object : BaseAdapter<TemplateRuleBean>(R.layout.work_temp_item_rule, list, recycler) {
            override fun bind(holder: ViewHolder, item: TemplateRuleBean) {
                holder.setVisible(R.id.iv_select, item.isCheck)
                        .setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_detail, item.detail)
                val radio_group = holder.getView(R.id.rg_date) as RadioGroup
                val options_layout = holder.getView(R.id.options_layout) as LinearLayout
                // Single choice: only the tapped rule stays checked
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        // The position is read at tap time, so it indexes adapter.data even after
                        // rows have been rebound.
                        selectPos = holder.adapterPosition
                        for (bean in adapter.data) {
                            bean.isCheck = false
                        }
                        adapter.data[holder.adapterPosition].isCheck = true
                        // Every row is redrawn so the old tick hides and the new one shows.
                        notifyDataSetChanged()
                    }
                })

            }

        }
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true)
                .init()
    }


    private fun initTitle() {
        list.add(TemplateRuleBean("文本型", "选择此项可填写文字内容", true))
        list.add(TemplateRuleBean("数字型", "选择此项将只能填写数字，数字型选选可以自动合计", false))
        list.add(TemplateRuleBean("日期型", "选择此项将只能选择时间/日期", false))
    }

    override fun initData() {
    }

    override fun initEvent() {
        ClickUtil.click(iv_must_write, object : ClickUtil.Click {
            override fun click(view: View?) {
                isMust = !isMust
            }
        })
        ClickUtil.click(btn_submit, object : ClickUtil.Click {
            override fun click(view: View?) {
                val data=Intent()
                val bean=list[selectPos]
                val rule=TemplateItemBean()
                // Example: tapping the third row sets selectPos to 2, whose title 日期型 maps to type
                // "date". A title that is not listed leaves type unset.
                when(bean.title){
                    "文本型"-> rule.type = "text"
                    "数字型"-> rule.type = "number"
                    "日期型" -> rule.type = "date"
                }

                rule.is_must=if(isMust) 1 else 0
                // Index 2 is the date row only because of initTitle's order, so reordering those
                // rows changes which type receives the option list.
                if(selectPos==2){
                    rule.option=listOption
                }
                Log.e("TAG", bean.toString())
                // The caller reads this in its activity result under "bean". The cast throws
                // ClassCastException unless TemplateItemBean is Serializable.
                data.putExtra("bean", rule as Serializable)
                setResult(RESULT_OK, data)
                finish()
            }
        })
    }

}
