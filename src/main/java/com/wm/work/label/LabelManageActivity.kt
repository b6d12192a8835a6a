/*
 * Shows the user's labels as chips in two flow layouts, one for labels in use and one for unused
 * labels, and lets the user add labels and delete unused ones. Each user action goes to
 * LabelManagePresenter, which calls the server and reports back through getLabelSuccess,
 * addSuccess or deleteSuccess, and those methods add or remove chips. Chips are only ever
 * appended, so a full reload must clear both layouts first, as pull-to-refresh does. Deletion
 * finds a chip by its displayed text, so each chip's TextView carries a fixed tag.
 */
package com.wm.work.label

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.label.LabelBean
import com.telnono.common.data.work.label.LabelListBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.dialog.TipCreateKeyDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.FlowLayout
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_label_manage.*

@Route(path = "/work/LabelManageActivity")
class LabelManageActivity : BaseActivity<LabelManagePresenter>() {

    companion object {
        /**
         * Plain intent launch; the activity can also be reached through its ARouter path.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LabelManageActivity::class.java))
        }
    }


    override fun getLayoutId(): Int = R.layout.work_activity_label_manage

    override fun getPresenter(): LabelManagePresenter = LabelManagePresenter()

    override fun initView() {
        wrapRefresh(scrollview)
        // Both sections are cleared before reloading because getLabelSuccess only appends chips.
        // The refresh indicator is finished at once, not when the request returns, and load-more
        // is turned off.
        mRefreshLayout.setOnRefreshListener {
            flowLayout_no_use.removeAllViews()
            flowLayout_use.removeAllViews()
            mPresenter.getLabelList()
            it.finishRefresh()
        }.setEnableLoadMore(false)
    }

    override fun initData() {
        mPresenter.getLabelList()
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.getRightButton(), object : ClickUtil.Click {
            override fun click(v: View?) {
                // Input is limited to one line of at most six characters. On confirm, the text
                // goes straight to addLabel and the dialog closes without waiting for the request.
                TipCreateKeyDialog(this@LabelManageActivity, true)
                    .setTitle("")
                    .setClose(drawable(R.mipmap.work_label_close_gray))
                    .setEditHint("请输入新的标签")
                    .setEditMaxLength(6)
                    .setEditMaxLine(1)
                    .setEditInput(1)
                    .setConfirmBackGround(null)
                    .setConfirmText("确定")
                    .setConfirmTextColor(color(R.color.common_tip))
                    .setConfirmListener(object : TipCreateKeyDialog.OnConfirmListener {
                        override fun onConfirm(dialog: TipCreateKeyDialog, key: String) {
                            mPresenter.addLabel(key)
                            dialog.dismiss()
                        }
                    }
                    )
                    .show()
            }
        })
    }

    // Builds one chip: a horizontal LinearLayout holding the label text and, for unused labels
    // only, a delete icon, then appends it to the given section. Used chips get their own tint,
    // white text and 15dp padding on both sides. Unused chips get no right padding on the text
    // because the icon follows it.
    private fun addTopChip(word: String, isUsed: Boolean, id: Int, flowLayout: FlowLayout) {

        val linearLayout = LinearLayout(this)
        val linearLayoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        linearLayout.layoutParams = linearLayoutParams
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.background = drawable(R.drawable.common_gray_5)
        linearLayout.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                if (isUsed) "#994B76FF"
                else "#99f7f7f7"
            )
        )

        val tv = TextView(this)
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tv.layoutParams = layoutParams
        val ver = ScreenUtil.dp2px(5f)
        tv.setPadding(
            ScreenUtil.dp2px(15f),
            ver,
            if (isUsed) ScreenUtil.dp2px(15f) else 0,
            ver
        )
        tv.setTextColor(color(if (isUsed) R.color.common_white else R.color.common_text_dark))
        tv.textSize = 13f
        tv.text = word
        // Tag used by removeTopChip to find the label text inside the chip
        tv.tag = "textview"
        linearLayout.addView(tv)

        if (!isUsed) {
            val iv = ImageView(this)
            val iv_params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            iv.layoutParams = iv_params
            iv.setImageResource(if (isUsed) R.mipmap.work_label_close_white else R.mipmap.work_label_close_gray)
            iv.setPadding(ver, ver, ver, ScreenUtil.dp2px(8f))
            iv.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The label is wrapped in corner brackets and coloured with a font tag inside
                    // the confirmation text.
                    val label = "【$word】"
                    val content = "确认删除" + "<font color='#4B76FF'>$label</font>"
                    TipAppleDialog(this@LabelManageActivity)
                        .setContent(content,true)
                        .setConfirmListener(object : TipAppleDialog.OnConfirmListener{
                            // The chip stays until the server confirms the delete. word and
                            // flowLayout are passed through the presenter so deleteSuccess can
                            // find the same chip.
                            override fun onConfirm(dialog: TipAppleDialog) {
                                dialog.dismiss()
                                mPresenter.deleteLabel(word,id,flowLayout)
                            }

                        }).show()
                }
            })
            linearLayout.addView(iv)
        }

        flowLayout.addView(linearLayout)
    }

    // Scans the section's children, each cast to the LinearLayout built by addTopChip, and removes
    // the first one whose tagged TextView equals word; any later duplicates stay. The break is
    // needed because the range was fixed from the starting childCount, so going on after a removal
    // would reach an index past the new last child.
    private fun removeTopChip(word: String, flowLayout: FlowLayout) {
        for (index in 0 until flowLayout.childCount) {
            val tv = (flowLayout.getChildAt(index) as LinearLayout).findViewWithTag<TextView>("textview")
            if (tv.text == word){
                flowLayout.removeViewAt(index)
                break
            }
        }
    }

    // My labels: those in use on customers go to the used section, the rest can be deleted.
    fun getLabelSuccess(data: LabelListBean?) {
        // Null data or null lists adds nothing. An is_use of 1 sends a label to the used section,
        // and any other value to the unused one.
        data?.lists?.forEach {
            addTopChip(it.name, it.is_use == 1, it.id, if (it.is_use == 1) flowLayout_use else flowLayout_no_use)
        }
    }

    fun deleteSuccess(name:String,flowLayout: FlowLayout) {
        removeTopChip(name,flowLayout)
    }

    // A new label is not in use yet, so it goes to the unused section with a delete icon.
    fun addSuccess(bean: LabelBean) {
        val name = bean.name
        val id = bean.id
        addTopChip(name,false,id,flowLayout_no_use)
    }

}
