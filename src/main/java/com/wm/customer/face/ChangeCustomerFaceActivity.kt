/*
 * Shows a three-column grid of face images for one customer, loaded page by page through
 * SmartRefreshHelper from the presenter, and lets the user pick one as the customer's avatar. The
 * avatar URL passed to start marks the initially checked face. Tapping a face moves the single
 * selection and stores its id in face_id. The toolbar's right button sends that id to the
 * presenter, which calls changeSuccess once the request succeeds, posting a list refresh and
 * closing the screen.
 */
package com.wm.customer.face

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.face.CustomerAllFace
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.customer.R

import io.reactivex.Flowable
import kotlinx.android.synthetic.main.customer_activity_change_customer_face.*

class ChangeCustomerFaceActivity : BaseActivity<ChangeCustomerFacePresenter>() {
    // Read from the extras in initView and used for every page request and for the change request.
    private var customer_id: String = ""
    lateinit var adapter: BaseAdapter<CustomerAllFace.DataBean>
    private var smartRefreshHelper: SmartRefreshHelper<CustomerAllFace.DataBean>? = null
    // Id of the chosen face, or -1 while nothing is chosen, which the toolbar button refuses to
    // submit.
    var face_id = -1
    // Current avatar URL; it drives preselection in bind only until the user taps a face.
    var avatar = ""

    override fun getLayoutId(): Int = R.layout.customer_activity_change_customer_face

    override fun getPresenter(): ChangeCustomerFacePresenter = ChangeCustomerFacePresenter()
    override fun initView() {
        val intent = intent
        if (intent != null) {
            var bundle = intent.extras
            if (bundle != null) {
                // The default is used when the key is missing or holds null, as when start
                // receives a null id.
                customer_id = bundle.getString("customer_id","")
                avatar = bundle.getString("face","")
            }
        }
    }


    override fun initData() {
        recycler.layoutManager = GridLayoutManager(this, 3)
        recycler.addItemDecoration(DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent))
                .setLastDraw(false)
        )
        adapter = object : BaseAdapter<CustomerAllFace.DataBean>(R.layout.common_item_single_icon_rect, null, recycler) {
            override fun bind(holder: ViewHolder, item: CustomerAllFace.DataBean) {
                ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_icon), R.mipmap.common_user_icon_default, item.face, ScreenUtil.dp2px(8f), true)
                // Preselect the face matching the customer's current avatar
                if(!TextUtils.isEmpty(avatar)){
                    if (avatar == item.face){
                        item.isCheck =true
                        // face_id is set only when the matching item is bound, so until then it
                        // stays -1.
                        face_id = item.id
                    }
                }
                holder.setGone(R.id.iv_select, item.isCheck)
                ClickUtil.click(holder.itemView) {
                    var list = adapter.data
                    for (bean in list){
                        bean.isCheck = false
                    }
                    // Clearing avatar stops the rebind from notifyDataSetChanged re-checking the
                    // original face, which would leave two faces checked.
                    avatar = ""
                    item.isCheck = true
                    notifyDataSetChanged()
                    face_id = item.id
                }
            }


        }
        smartRefreshHelper = SmartRefreshHelper(this, adapter)
        smartRefreshHelper?.setDataSource(object : DataSource<CustomerAllFace.DataBean>() {
            override fun loadData(page: Int): Flowable<List<CustomerAllFace.DataBean>> {
                // A failed request reaches this data source as an empty page, not an error.
                return mPresenter.getCustomerAllFace(customer_id, page)
            }
        })
        smartRefreshHelper?.refresh()

    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton) {
            if (face_id == -1){
                ToastUtils.show("请选择头像")
            }else{
                mPresenter.changeCustomerFace(customer_id,face_id)
            }
        }

    }

    fun changeSuccess() {
        // Observers of this channel can reload the customer list before the screen closes.
        LiveEventBus.get("customer_list_refresh", Int::class.java).post(1)
        finish()
    }



    companion object {
        fun start(context: Context, customer_id:String?,avatar:String) {
            val intent = Intent(context, ChangeCustomerFaceActivity::class.java)
            intent.putExtra("customer_id", customer_id)
            intent.putExtra("face", avatar)
            context.startActivity(intent)
        }
    }
}
