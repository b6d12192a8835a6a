/*
 * Shows a paged list of import records and lets the user delete a record or send it to an email
 * address. initView sets up the RecyclerView and adapter, then a SmartRefreshHelper whose data
 * source asks the presenter for each page. initData starts the first load, which relies on
 * initView having created the helper; otherwise the null-safe call does nothing. Row buttons call
 * the presenter, which reports a successful delete back through deleteSuccess with the row
 * position.
 */
package com.wm.work.daochu

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.daochu.ImportHistoryListBean
import com.telnono.common.dialog.TipCreateKeyDialog
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import io.reactivex.Flowable

class ImportHistoryActivity : BaseActivity<ImportHistoryPresenter>() {


    private var adapter: BaseAdapter<ImportHistoryListBean.DataBean>? = null
    override fun getLayoutId(): Int = R.layout.work_activity_import_history

    override fun getPresenter(): ImportHistoryPresenter = ImportHistoryPresenter()


    private var smartRefreshHelper: SmartRefreshHelper<ImportHistoryListBean.DataBean>? =
        null
    /**
     * Holds the current user's email so the send dialog can be prefilled with it; it keeps its
     * previous value when a null user is emitted.
     */
    var email = ""

    override fun initView() {
        userViewModel.user.observe(this, object : Observer<UserBean?> {
            override fun onChanged(userBean: UserBean?) {
                if (userBean != null) {
                    email = userBean.email
                }
            }
        })
        // The same RecyclerView is looked up several times; the adapter below is bound to it as
        // well.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        // Adds 10dp transparent gaps between rows instead of a visible line.
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            DividerLineItemDecoration(this).setLastDraw(false)
                .setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
        )
        // Starts with no data; rows are supplied by the refresh helper created below.
        adapter = object : BaseAdapter<ImportHistoryListBean.DataBean>(
            R.layout.work_item_import_history,
            null,
            findViewById<RecyclerView>(R.id.recycler)
        ) {
            override fun bind(holder: ViewHolder, item: ImportHistoryListBean.DataBean) {
                holder.setText(R.id.tv_name, item.name).setText(R.id.tv_size, item.size)
                    .setText(R.id.tv_time, item.created_at)
                ClickUtil.click(holder.getView(R.id.iv_delete), object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // adapterPosition is read when the button is clicked, not when the row is
                        // bound, so the position stays correct after earlier rows have been
                        // removed. The presenter hands it back unchanged to deleteSuccess.
                        mPresenter.deleteImport(item.id, holder.adapterPosition)
                    }
                })
                ClickUtil.click(
                    holder.getView(R.id.iv_to_email),
                    object : ClickUtil.Click {
                        override fun click(view: View?) {
                            // Single-line input limited to 100 characters, prefilled with the
                            // cached email, which the user can overwrite.
                            val builder = TipCreateKeyDialog(this@ImportHistoryActivity, true)
                                .setTitle("")
                                .setClose(drawable(R.mipmap.work_label_close_gray))
                                .setEditHint("请输入或粘贴邮箱地址")
                                .setEditMaxLength(100)
                                .setEditMaxLine(1)
                                .setEditInput(1)
                                .setConfirmBackGround(null)
                                .setConfirmText("确定")
                                .setEditText(email)
                                .setConfirmTextColor(color(R.color.common_tip))
                                .setConfirmListener(object : TipCreateKeyDialog.OnConfirmListener {
                                    override fun onConfirm(dialog: TipCreateKeyDialog, text: String) {
                                        // The text is sent exactly as typed, and the dialog closes
                                        // right away, before the request finishes.
                                        mPresenter.importToEmail(item.id,text)
                                        dialog.dismiss()
                                    }
                                })
                            builder.show()
                        }
                    })
            }

        }

        // The helper owns paging and refreshing and fills the adapter with each loaded page.
        smartRefreshHelper = SmartRefreshHelper(this, adapter)
        smartRefreshHelper?.setDataSource(object : DataSource<ImportHistoryListBean.DataBean>() {
            override fun loadData(page: Int): Flowable<List<ImportHistoryListBean.DataBean>> {
                return mPresenter.getImportHistory(page)
            }

        })
    }

    fun deleteSuccess(pos: Int) {
        // Removes only the row that was deleted, so the list does not need to reload.
        adapter?.remove(pos)
    }

    fun sendSuccess() {

    }

    override fun initData() {
        smartRefreshHelper?.refresh()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ImportHistoryActivity::class.java))

        }
    }
}
