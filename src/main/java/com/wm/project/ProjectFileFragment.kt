/*
 * Fragment listing the files attached to a project. initView reads the project id from the
 * arguments, builds the recycler adapter that binds each file row, and creates a
 * SmartRefreshHelper whose DataSource gets each page from the presenter's getFileList. initData
 * starts the first load and reloads whenever a "project_file_list_refresh" event is posted. The
 * presenter calls back into deleteSuccess and showEmpty. initView must run before initData,
 * because smartRefreshHelper is created there and the null-safe refresh calls do nothing until
 * then.
 */
package com.wm.project

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.FilePreviewActivity
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.project.FileListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.preview.AssImgPreviewActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.project_fragment_project_file.*

class ProjectFileFragment : BaseFragment<ProjectFilePresenter>() {

    // Stays -1 when no "id" argument is present. That value is still passed to the presenter
    // unchanged.
    private var project_id = -1

    private lateinit var adapter: BaseAdapter<FileListBean.DataBean>

    companion object {
        // Stores the id under "id", which is the same key initView reads back.
        fun newInstance(project_id: Int): ProjectFileFragment {
            val args = Bundle()
            args.putInt("id", project_id)
            val fragment = ProjectFileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.project_fragment_project_file

    override fun getPresenter(): ProjectFilePresenter = ProjectFilePresenter()

    override fun initView() {
        arguments?.apply {
            project_id = getInt("id", -1)
        }

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(
            DividerLineItemDecoration(context).setPaintColor(color(R.color.common_divider))
                .setPaintWidth(ScreenUtil.dp2px(1f)).setFirstDraw(false)
        )

        // The adapter starts with null data. SmartRefreshHelper fills it page by page.
        adapter = object : BaseAdapter<FileListBean.DataBean>(
            R.layout.project_item_project_file, null,
            recycler
        ) {
            override fun bind(
                holder: ViewHolder?,
                item: FileListBean.DataBean?
            ) {
                // The !! operators throw if the adapter binds a null holder or item.
                holder!!.setText(R.id.tv_title, item!!.file_name).setText(R.id.tv_size, item.size)
                    .setText(R.id.tv_from, "来自于：${item.user?.name}")
                    .setText(R.id.tv_time, item.created_at)

                ImageLoader.getInstance().load(
                    holder.getView<ImageView>(R.id.iv_icon),
                    R.mipmap.txt_icon,
                    item.thumb_img,
                    ScreenUtil.dp2px(4f)
                )

                ClickUtil.click(holder.getView(R.id.btn_delete), object : ClickUtil.Click {
                    override fun click(view: View) {
                        // Deletes by the row's id with no confirmation. The list reloads only when
                        // the presenter calls deleteSuccess.
                        mPresenter.deleteFile(item.id)
                    }

                })

                ClickUtil.click(holder.getView(R.id.item_layout), object : ClickUtil.Click {
                    override fun click(view: View) {
                        when {
                            // Image files open the gallery preview with every image in the list.
                            // All other files open FilePreviewActivity.
                            isImagePath(item.file_path) -> {
                                val list = ArrayList<String>()
                                // Only image paths are collected, and currentIndex is the
                                // tapped item's position among them.
                                val dataList = adapter.data
                                var currentIndex = 0

                                dataList.forEach {
                                    if (isImagePath(it.file_path)) {
                                        // The match is by reference, so equal-looking items cannot
                                        // be confused. Example: for data [a.pdf, b.jpg, c.png],
                                        // tapping c.png gives list [b.jpg, c.png], and c is
                                        // matched when list.size is 1, so currentIndex is 1.
                                        if (it === item) currentIndex = list.size
                                        list.add(it.file_path)
                                    }
                                }

                                val intent = Intent(context, AssImgPreviewActivity::class.java)
                                intent.putStringArrayListExtra("imageInfo", list)
                                intent.putExtra("currentIndex", currentIndex)
                                // context!! and activity!! throw if the fragment is detached when
                                // the row is tapped.
                                context!!.startActivity(intent)
                                activity!!.overridePendingTransition(
                                    R.anim.common_fade_in,
                                    R.anim.common_fade_out
                                )
                            }
                            else -> {
                                FilePreviewActivity.start(
                                    context!!,
                                    item.file_path,
                                    item.file_name
                                )
                            }
                        }
                    }
                })
            }
        }

        smartRefreshHelper = SmartRefreshHelper(context, adapter).apply {
            setDataSource(object : DataSource<FileListBean.DataBean>() {
                override fun loadData(page: Int): Flowable<MutableList<FileListBean.DataBean>> {
                    // project_id is read from the field on every page load, not captured when the
                    // helper is built.
                    return mPresenter.getFileList(page, project_id)
                }
            })
        }
    }

    override fun initData() {
        smartRefreshHelper?.refresh()

        // The observer is bound to this fragment's lifecycle. Any value posted on this key
        // triggers a full refresh.
        LiveEventBus.get<Any>("project_file_list_refresh").observe(this, Observer {
            smartRefreshHelper?.refresh()
        })
    }

    override fun loadData() {

    }

    private var smartRefreshHelper: SmartRefreshHelper<FileListBean.DataBean>? = null

    // The match is a case-sensitive suffix test against only the listed all-lower and all-upper
    // spellings. "a.png" and "a.PNG" count as images, while "a.Png" goes to the file preview.
    private fun isImagePath(path: String): Boolean =
        listOf("jpg", "JPG", "png", "PNG", "jpeg", "JPEG", "webp", "WEBP",
            "gif", "GIF", "bmp", "BMP", "tif", "TIF").any { path.endsWith(it) }

    // Called by the presenter after a delete succeeds. It refreshes the whole list.
    fun deleteSuccess() {
        smartRefreshHelper?.refresh()
    }

    // When b is true (empty first page), the recycler background is transparent. Otherwise it uses
    // the white rounded drawable.
    fun showEmpty(b: Boolean) {
        recycler.background =
            drawable(if (b) R.color.transparent else R.drawable.common_white_corner5)
    }
}
