/*
 * Lets the user edit a log template: its title, an ordered list of content rows, and the people
 * who receive it. The content rows live in listContent, and the rows the user deletes are kept in
 * tempListDelete; both lists are submitted together. The receiver strip always ends with one empty
 * ReceiversBean, which is drawn as an add button and left out of the submitted ids. Row types come
 * back from TemplateRuleActivity (request 1001) and new receivers from the staff picker (request
 * 1004) through onActivityResult. The presenter loads, updates or deletes the template and calls
 * back into getTemplateDetailSuccess or updateSuccess.
 */
package com.wm.work.rizhi.template

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.rizhi.TemplateDetailBean
import com.telnono.common.data.work.rizhi.TemplateItemBean
import com.telnono.common.data.work.rizhi.WriteRiZhiInfoBean
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_edit_template.*

class EditTemplateActivity : BaseActivity<EditTemplatePresenter>() {
    // Template id read from the "id" extra. It stays -1 when the extra is missing, and no detail
    // is loaded unless it is positive.
    private var tpl_id = -1
    private lateinit var adapter: BaseAdapter<TemplateItemBean>
    private lateinit var adapter_send: BaseAdapter<WriteRiZhiInfoBean.ReceiversBean>
    // Row whose type picker is open, saved before starting request 1001 so onActivityResult knows
    // which listContent entry to update.
    private var adapterPosition = 0
    private var listContent = arrayListOf<TemplateItemBean>()
    // Rows removed from the screen, already marked is_delete = 1. They are sent with the remaining
    // rows so the update also covers the deleted ones.
    private var tempListDelete = arrayListOf<TemplateItemBean>()


    override fun getPresenter(): EditTemplatePresenter {
        return EditTemplatePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.work_activity_edit_template
    }

    // getTemplateDetailSuccess uses both adapters, so the detail response must only arrive after
    // initContent and initSend have assigned them later in this method.
    override fun initView() {
        val id = intent
        if (id != null && id.getExtras() != null) {
            tpl_id = id.getExtras().getInt("id", -1)
            if (tpl_id > 0) {
                mPresenter.getTemplateDetail(tpl_id)
            }
        }
        initBar()
        initContent()
        initSend()
    }

    private fun initBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init();
    }

    private fun initContent() {
        recycler_content.layoutManager = LinearLayoutManager(this)
        recycler_content.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintColor(color(R.color.common_divider))
                .setPaintWidth(ScreenUtil.dp2px(1f))
                .setLastDraw(true)
        )
        // A new template starts with one blank "text" row.
        listContent.add(TemplateItemBean("", "text", 0))
        adapter = object : BaseAdapter<TemplateItemBean>(
            R.layout.work_template_item_content_layout,
            listContent,
            recycler_content
        ) {

            @SuppressLint("SetTextI18n")
            override fun bind(holder: ViewHolder, item: TemplateItemBean?) {
                if (item == null) return
                val ed_content = holder.getView(R.id.ed_content) as EditText
                val iv_delete = holder.getView<TextView>(R.id.iv_delete)
                val tv_type = holder.getView<TextView>(R.id.tv_type)
                // Rows with is_must == 1 get the "（必填）" suffix after their type label.
                if(item.is_must==1){
                    holder.setText(R.id.tv_type, item.typeString + "（必填）")
                }else {
                    holder.setText(R.id.tv_type, item.typeString)
                }
                (ed_content.getTag(R.id.ed_content) as? TextWatcher)?.let {
                    ed_content.removeTextChangedListener(it)
                }
                ed_content.setText(item.name)
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Looks up the holder's current position at each edit instead of capturing
                        // it at bind time, so the edit still reaches the right row after earlier
                        // rows are removed.
                        listContent[holder.adapterPosition].name = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                }
                ed_content.addTextChangedListener(watcher)
                // The watcher is stored under the EditText's own id so the next bind of this view
                // can find and detach it.
                ed_content.setTag(R.id.ed_content, watcher)
                // The IME "Go" action only hides the keyboard and consumes the event. Every other
                // action is passed on.
                ed_content.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        KeyboardUtil.hideSoftKeyboard(this@EditTemplateActivity);
                        true;
                    } else false;
                }
                ClickUtil.click(iv_delete, object : ClickUtil.Click {
                    override fun click(v: View) {
                        // Focus is requested and then cleared so the keyboard closes and no
                        // focused field remains in the row that is about to be removed.
                        ed_content.requestFocus()
                        KeyboardUtil.hideSoftKeyboard(this@EditTemplateActivity)
                        if (ed_content.hasFocus()) {
                            ed_content.clearFocus()
                        }
                        val position = holder.adapterPosition
                        item.is_delete = 1
                        tempListDelete.add(item)
                        // The row is flagged and saved in tempListDelete before it leaves the
                        // adapter, so submit can still send it.
                        adapter.remove(position)
                    }
                })
                ClickUtil.click(tv_type, object : ClickUtil.Click {
                    override fun click(v: View) {
                        KeyboardUtil.hideSoftKeyboard(this@EditTemplateActivity)
                        adapterPosition = holder.adapterPosition
                        val intent = Intent(this@EditTemplateActivity, TemplateRuleActivity::class.java)
                        startActivityForResult(intent, 1001)
                    }
                })
            }
        }
    }

    private fun initSend() {
        recycler_send.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapter_send = object : BaseAdapter<WriteRiZhiInfoBean.ReceiversBean>(
            R.layout.common_item_icon_title_45,
            arrayListOf(WriteRiZhiInfoBean.ReceiversBean()),
            recycler_send
        ) {

            // The last position is always the placeholder, so it draws the add button. Every
            // earlier position draws a real receiver.
            override fun bind(holder: ViewHolder, item: WriteRiZhiInfoBean.ReceiversBean) {
                val adapterPosition = holder.adapterPosition
                if (adapterPosition != adapter_send.data.size - 1) {
                    holder.setText(R.id.tv_name, item.name)
                        .setGone(R.id.iv_delete, item.is_lock == 0)
                    ImageLoader.getInstance()
                        .load(
                            holder.getView(R.id.iv_icon) as ImageView,
                            R.mipmap.common_user_icon_default,
                            item.avatar,
                            ScreenUtil.dp2px(8f)
                        )
                    ClickUtil.click(holder.getView(R.id.iv_delete), object : ClickUtil.Click {
                        override fun click(v: View) {
                            val adapterPosition = holder.adapterPosition
                            remove(adapterPosition)
                        }

                    })
                } else {
                    holder.setVisible(R.id.tv_name, false)
                        .setGone(R.id.iv_delete, false)
                    ImageLoader.getInstance().load(
                        holder.getView(R.id.iv_icon) as ImageView,
                        R.mipmap.common_add_icon_blue
                    )
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(v: View) {
                            // The ids of all entries are passed to the picker, including the
                            // placeholder's default user_id.
                            val list: ArrayList<Int> = arrayListOf()
                            for (bean in adapter_send.data) {
                                list.add(bean.user_id)
                            }
                            ARouter.getInstance()
                                .build("/work/StaffActivity")
                                .withInt("type", 3)
                                .withIntegerArrayList("user_id_list", list)
                                .navigation(
                                    this@EditTemplateActivity,
                                    1004
                                )
                        }

                    })
                }
            }
        }
    }


    // The toolbar's right button asks for confirmation and then deletes the template with the
    // current tpl_id.
    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(v: View) {
                TipAppleDialog(this@EditTemplateActivity)
                    .setContent("确定删除该模板")
                    .setConfirmListener(object : TipAppleDialog.OnConfirmListener {
                        override fun onConfirm(dialog: TipAppleDialog) {
                            mPresenter.deleteTemplate(tpl_id)
                            dialog.dismiss()
                        }

                    }).show()
            }
        })
        ClickUtil.click(add_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                adapter.addData(TemplateItemBean("", "text", 0));
            }
        })
        ClickUtil.click(btn_submit, object : ClickUtil.Click {
            override fun click(v: View) {
                // Submission stops when the title check reports a problem, or when no content rows
                // remain.
                if (isEmptyShow(ed_title)) return
                if(listContent.size==0){
                    ToastUtils.show("请添加模板内容")
                    return
                }
                // The count leaves out the trailing placeholder. For example, receivers with ids 5
                // and 9 plus the placeholder give a size of 3, the loop covers indices 0 and 1,
                // and receiver_ids becomes "5,9". With only the placeholder, the string stays
                // empty.
                val receiver_idsDefault = adapter_send.data.size - 1
                var receiver_ids = ""
                for (i in 0 until receiver_idsDefault) {
                    if (i == 0) {
                        receiver_ids = adapter_send.data[0].user_id.toString()
                    } else {
                        receiver_ids += "," + adapter_send.data[i].user_id.toString()
                    }
                }
                val listSubmit = arrayListOf<TemplateItemBean>()
                // The live rows come first, then the deleted rows flagged with is_delete = 1.
                listSubmit.addAll(listContent)
                listSubmit.addAll(tempListDelete)
                mPresenter.updateTemplate(
                    tpl_id,
                    getText(ed_title),
                    receiver_ids,
                    listSubmit
                )
            }
        })
    }

    override fun initData() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only the type and is_must of the remembered row are copied from the returned bean.
            // Its name is kept, and only that row is rebound.
            if (requestCode == 1001) {
                val extras = data?.extras
                if (extras != null) {
                    val serializable = extras.getSerializable("bean") as TemplateItemBean?
                    if (serializable != null) {
                        listContent[adapterPosition].type = serializable.type
                        listContent[adapterPosition].is_must= serializable.is_must
                        adapter.notifyItemChanged(adapterPosition)
                    }
                }
            }
            if (requestCode == 1004) {
                val extras = data?.getExtras()
                if (data != null && extras != null) {
                    // A missing or null bean is ignored, so cancelling the picker leaves the
                    // receivers unchanged.
                    val clerk = extras.getSerializable("bean") as ShopClerkListBean?
                    if (clerk != null) {
                        val bean = WriteRiZhiInfoBean.ReceiversBean()
                        bean.avatar = clerk.avatar
                        // real_name is preferred, and the plain name is used when real_name is
                        // empty.
                        bean.name =
                            if (TextUtils.isEmpty(clerk.real_name)) clerk.name else clerk.real_name
                        bean.user_id = clerk.user_id
                        // Inserting at size - 1 places the new receiver just before the
                        // placeholder, which keeps the add button last.
                        adapter_send.addData(adapter_send.data.size - 1, bean)
                    }

                }
            }
        }
    }

    // A null response changes nothing. Otherwise the title, the rows and the receivers are
    // replaced completely, and any rows deleted earlier in tempListDelete are kept.
    fun getTemplateDetailSuccess(data: TemplateDetailBean?) {
        if (data != null) {
            ed_title.setText(data.name)
            // Clearing and refilling keeps the same list instance that the content adapter was
            // built with, so notifyDataSetChanged shows the loaded rows.
            listContent.clear()
            listContent.addAll(data.items.data)
            adapter.notifyDataSetChanged()
            val list = arrayListOf<WriteRiZhiInfoBean.ReceiversBean>()
            // Without target users the list holds only the placeholder, which shows just the add
            // button.
            if (data.targetUsers?.data != null) {
                for (dataBean in data.targetUsers.data) {
                    val bean = WriteRiZhiInfoBean.ReceiversBean()
                    bean.avatar = dataBean.user.avatar
                    bean.name =
                        if (TextUtils.isEmpty(dataBean.user.real_name)) dataBean.user.name else dataBean.user.real_name
                    bean.user_id = dataBean.user.user_id
                    // The lock flag is carried over from the server so the delete icon of each
                    // receiver matches it.
                    bean.is_lock = dataBean.is_lock
                    list.add(bean)
                }
            }
            // The placeholder is appended last, as the receiver bind logic and the receiver_ids
            // loop both require.
            list.add(WriteRiZhiInfoBean.ReceiversBean())
            adapter_send.setNewData(list)
        }
    }

    fun updateSuccess() {
        // Posts 1 on "update_template_success" so any listeners can refresh before this screen
        // closes.
        LiveEventBus.get<Any>("update_template_success").post(1)
        finish()
    }

    companion object {
        /**
         * Passes the id as the "id" extra. initView only loads a template when this value is
         * positive.
         */
        fun start(context: Context, tpl_id: Int) {
            val intent = Intent(context, EditTemplateActivity::class.java)
            intent.putExtra("id",tpl_id)
            context.startActivity(intent)
        }
    }

}
