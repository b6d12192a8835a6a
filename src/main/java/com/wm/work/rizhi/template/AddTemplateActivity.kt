/*
 * Lets the user build a template from a title, a list of content rows edited in a RecyclerView and
 * a horizontal row of receivers, then passes them to AddTemplatePresenter.createTemplate. initView
 * sets up the content list and the receiver list, then fills the receivers from the observed user:
 * the user goes first, and a blank bean is kept last as the add button. A row's type and required
 * flag come back from TemplateRuleActivity under request code 1001 and are applied to the row
 * saved in adapterPosition. Extra receivers come back from the staff picker under 1004.
 * createTemplateSuccess posts a LiveEventBus event and closes the screen.
 */
package com.wm.work.rizhi.template

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.rizhi.TemplateItemBean
import com.telnono.common.data.work.rizhi.WriteRiZhiInfoBean
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R

class AddTemplateActivity : BaseActivity<AddTemplatePresenter>() {
    lateinit var adapter: BaseAdapter<TemplateItemBean>
    /**
     * Content rows. It is handed to the content adapter, written in place by the text watchers and
     * the 1001 result, and read by the submit button.
     */
    private val listContent = ArrayList<TemplateItemBean>()
    /**
     * Receivers. Once the user is loaded, index 0 is the user and the last item is an empty bean
     * drawn as the add button, so the real receivers are every item but the last.
     */
    lateinit var adapter_send: BaseAdapter<WriteRiZhiInfoBean.ReceiversBean>
    /**
     * Row whose type label was tapped last. The 1001 result writes the returned type and is_must
     * into this row.
     */
    var adapterPosition = 0

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddTemplateActivity::class.java))
        }
    }

    override fun getPresenter(): AddTemplatePresenter {
        return AddTemplatePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.work_activity_add_template
    }

    override fun initView() {
        initBar()
        initContent()
        initSend()
        // Must run after initSend because the observer touches the lateinit adapter_send. If the
        // user LiveData already holds a value, onChanged can fire during observe.
        addMine()
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true)
                .init()
    }

    private fun initContent() {
        findViewById<RecyclerView>(R.id.recycler_content).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_content).addItemDecoration(
                DividerLineItemDecoration(this)
                        .setPaintColor(color(R.color.common_divider))
                        .setPaintWidth(ScreenUtil.dp2px(1F))
                        .setLastDraw(true)
        )
        // Starts with one empty row of type "text" and is_must 0, so the form opens with a row to
        // fill.
        listContent.add(TemplateItemBean("","text",0))
        adapter = object : BaseAdapter<TemplateItemBean>(R.layout.work_template_item_content_layout, listContent, findViewById(R.id.recycler_content)) {
            override fun bind(holder: ViewHolder, item: TemplateItemBean?) {
                if (item != null) {
                    val edContent = holder.getView<EditText>(R.id.ed_content)
                    val ivDelete = holder.getView<TextView>(R.id.iv_delete)
                    val tvType = holder.getView<TextView>(R.id.tv_type)
                    // When is_must is 1, the label gets a full-width "required" suffix after the
                    // type text.
                    if (item.is_must == 1) {
                        holder.setText(R.id.tv_type, "${item.typeString}（必填）")
                    } else {
                        holder.setText(R.id.tv_type, item.typeString)
                    }
                    (edContent.getTag(R.id.ed_content) as? TextWatcher)?.let {
                        edContent.removeTextChangedListener(it)
                    }
                    edContent.setText(item.name)
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Uses the holder's current position rather than the bound item's
                            // index from bind time. After rows above it are removed, the edit
                            // still lands on this row's entry.
                            listContent[holder.adapterPosition].name = s.toString()
                        }
                    }
                    edContent.addTextChangedListener(watcher)
                    // Stored under the view's own id so the next bind of this holder can find and
                    // remove it.
                    edContent.setTag(R.id.ed_content, watcher)
                    edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                            // Only the Go action is consumed, and it just hides the keyboard.
                            // Other actions return false and keep their default handling.
                            if (actionId == EditorInfo.IME_ACTION_GO) {
                                KeyboardUtil.hideSoftKeyboard(this@AddTemplateActivity)
                                return true
                            }
                            return false
                        }
                    })
                    ClickUtil.click(ivDelete, object : ClickUtil.Click {
                        override fun click(view: View?) {
                            // Requesting focus on this field and then clearing it leaves no
                            // EditText in this row focused when the row is removed.
                            edContent.requestFocus()
                            KeyboardUtil.hideSoftKeyboard(this@AddTemplateActivity)
                            if (edContent.hasFocus()) {
                                edContent.clearFocus()
                            }
                            adapter.remove(holder.adapterPosition)
                        }
                    })
                    ClickUtil.click(tvType, object : ClickUtil.Click {
                        override fun click(view: View?) {
                            KeyboardUtil.hideSoftKeyboard(this@AddTemplateActivity)
                            // Saved before leaving the screen because the result arrives later in
                            // onActivityResult, which needs to know which row to update.
                            adapterPosition = holder.adapterPosition
                            val intent = Intent(this@AddTemplateActivity, TemplateRuleActivity::class.java)
                            startActivityForResult(intent, 1001)
                        }
                    })
                }
            }
        }
    }

    private fun initSend() {
        findViewById<RecyclerView>(R.id.recycler_send).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Starts with no data. addMine fills it once the user is known.
        adapter_send = object : BaseAdapter<WriteRiZhiInfoBean.ReceiversBean>(R.layout.common_item_icon_title_45, null, findViewById(R.id.recycler_send)) {
            override fun bind(holder: ViewHolder, item: WriteRiZhiInfoBean.ReceiversBean) {
                // Every item except the last is a real receiver and gets a name, an avatar and a
                // delete button.
                if (holder.adapterPosition != adapter_send.data.size - 1) {
                    holder.setText(R.id.tv_name, item.name)
                        .setGone(R.id.iv_delete, holder.adapterPosition != 0)
                    ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8F))
                    ClickUtil.click(holder.getView(R.id.iv_delete), object : ClickUtil.Click {
                        override fun click(view: View?) {
                            // Unqualified remove is the adapter's own, called with the holder's
                            // current position.
                            remove(holder.adapterPosition)
                        }
                    })
                } else {
                    // The last item is the add button: no name, no delete button, the add icon,
                    // and a click on the whole item.
                    holder.setVisible(R.id.tv_name, false)
                        .setGone(R.id.iv_delete, false)
                    ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_icon), R.mipmap.common_add_icon_blue)
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(view: View?) {
                            //取已选人员的id
                            val list = ArrayList<Int>()
                            for (bean in adapter_send.data) {
                                list.add(bean.user_id)
                            }
                            ARouter.getInstance()
                                    .build("/work/StaffActivity")
                                    .withInt("type", 3)
                                    .withIntegerArrayList("user_id_list", list)
                                    .navigation(this@AddTemplateActivity, 1004)
                        }
                    })
                }
            }
        }
    }

    //添加自己到收件人
    private fun addMine() {
        // Each non-null emission rebuilds the list from scratch: clear, user at index 0, blank
        // bean at the end. Receivers picked earlier are dropped on a re-emission.
        userViewModel.user.observe(this, object : Observer<UserBean?> {
            override fun onChanged(bean: UserBean?) {
                if (bean != null) {
                    adapter_send.data.clear()
                    //添加自己
                    val beanSender = WriteRiZhiInfoBean.ReceiversBean()
                    beanSender.avatar = bean.avatar
                    // Prefers real_name. If it is null or empty, TextUtils.isEmpty falls back to
                    // name.
                    beanSender.name = if (TextUtils.isEmpty(bean.real_name)) bean.name else bean.real_name
                    beanSender.user_id = bean.user_id.toInt()
                    adapter_send.addData(0, beanSender)
                    //末尾的添加按钮
                    adapter_send.addData(WriteRiZhiInfoBean.ReceiversBean())
                }
            }
        })
    }

    override fun initData() {

    }

    override fun initEvent() {
        ClickUtil.click(findViewById<LinearLayout>(R.id.add_layout), object : ClickUtil.Click {
            override fun click(view: View?) {
                // New rows use the same defaults as the first row: empty name, type "text", not
                // required.
                adapter.addData(TemplateItemBean("", "text", 0))
            }
        })
        ClickUtil.click(findViewById<Button>(R.id.btn_submit), object : ClickUtil.Click {
            override fun click(view: View?) {
                // Stops the submit when isEmptyShow reports the title field.
                if (isEmptyShow(findViewById<EditText>(R.id.ed_title))) {
                    return
                }
                // The list can reach zero because every row, the first one included, has a delete
                // button.
                if (listContent.size == 0) {
                    ToastUtils.show("请添加模板内容")
                    return
                }
                //接收人id
                var strUserIds = ""
                // The range ends at size-2 so the trailing add-button bean is skipped. For
                // example, ids [7, 12, add] loop i=0,1 and give "7,12". With fewer than two items
                // the range is empty and the string stays "".
                for (i in 0..adapter_send.data.size - 2) {
                    var bean: WriteRiZhiInfoBean.ReceiversBean
                    if (i == 0) {
                        bean = adapter_send.data[0]
                        strUserIds = bean.user_id.toString()
                    } else {
                        bean = adapter_send.data[i]
                        strUserIds += "," + bean.user_id.toString()
                    }
                }
                mPresenter.createTemplate(getText(findViewById<EditText>(R.id.ed_title)),strUserIds,listContent)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val obj = extras.getSerializable("bean")
                        if (obj != null) {
                            val bean = obj as TemplateItemBean
                                // Only type and is_must are copied. The name the user typed in
                                // that row is kept.
                                listContent[adapterPosition].type = bean.type
                                listContent[adapterPosition].is_must = bean.is_must
                                adapter.notifyItemChanged(adapterPosition)
                        }
                    }
                }
            } else if (requestCode == 1004) {//选择联系人
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val obj = extras.getSerializable("bean")
                        if (obj != null) {
                            // The picked person is turned into a receiver using the same name rule
                            // as addMine.
                            val bean = obj as ShopClerkListBean
                            val bean1 = WriteRiZhiInfoBean.ReceiversBean()
                            bean1.avatar = bean.avatar
                            bean1.name = if (TextUtils.isEmpty(bean.real_name)) bean.name else bean.real_name
                            bean1.user_id = bean.user_id
                            // Inserts just before the add button. For example, [me, add] has size
                            // 2, so the new bean goes to index 1, giving [me, picked, add].
                            adapter_send.addData(adapter_send.data.size - 1, bean1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts 1 on the "create_template_success" channel for any observers, then closes this screen.
     */
    fun createTemplateSuccess() {
        LiveEventBus.get<Any>("create_template_success").post(1)
        finish()
    }
}
