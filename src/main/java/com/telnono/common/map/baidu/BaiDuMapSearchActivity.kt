/*
 * Lets the user search places by keyword within one city through Baidu POI search, then pick one
 * to return to the caller. The city arrives as an intent extra. The keyboard's search action sends
 * a first-page city search. The nested listener receives the result asynchronously and either
 * fills the list adapter or shows a toast. initView must run before any search because it creates
 * the PoiSearch and registers the listener, and onDestroy detaches the listener before destroying
 * the PoiSearch.
 */
package com.telnono.common.map.baidu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.hjq.toast.ToastUtils
import com.telnono.common.R
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import java.lang.ref.WeakReference

class BaiDuMapSearchActivity : BaseActivity<BaiDuMapSearchPresenter>() {


    companion object {
        /**
         * A null city is still stored under the "city" key, and initView then reads it back as an
         * empty string.
         */
        fun start(context: Context, city: String?) {
            val intent = Intent(context, BaiDuMapSearchActivity::class.java)
            intent.putExtra("city", city)
            context.startActivity(intent)
        }


        /**
         * Results arrive through these callbacks after searchInCity, and each callback reaches the
         * list only through its nullable activity field.
         */
        class PoiSearchListener(activity: BaiDuMapSearchActivity): OnGetPoiSearchResultListener {


            private var activity: BaiDuMapSearchActivity? = WeakReference(activity).get()

            /**
             * A null result or RESULT_NOT_FOUND clears the list, NO_ERROR replaces it with all
             * returned POIs, and any other error code leaves the list as it is.
             */
            override fun onGetPoiResult(poiResult: PoiResult?) {
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtils.show("未找到结果")
                    // The safe calls turn this into a no-op once onDestroy has cleared activity,
                    // so a late result never touches a finished screen.
                    activity?.adapter?.setNewData(null)
                    return
                }
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    activity?.adapter?.setNewData(poiResult.allPoi)
                    return
                }
                if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                    // Each suggested city is appended followed by a comma, so two suggestions A
                    // and B give the prefix, "A,B," and then the suffix, trailing comma included.
                    var strInfo = "在"
                    for (cityInfo in poiResult.suggestCityList) {
                        strInfo += cityInfo.city
                        strInfo += ","
                    }
                    strInfo += "找到结果"
                    ToastUtils.show(strInfo)
                    return
                }
            }

            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {

            }

            override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {
                if (poiDetailSearchResult != null && poiDetailSearchResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    val poiDetailInfoList = poiDetailSearchResult.poiDetailInfoList
                    if (poiDetailInfoList.isEmpty()) {
                        ToastUtils.show("抱歉，检索结果为空")
                        return
                    }
                    // Shows one toast per detail entry, formatted as name, colon, address.
                    for (i in poiDetailInfoList.indices) {
                        val poiDetailInfo = poiDetailInfoList[i]
                        ToastUtils.show(poiDetailInfo.name + ": " + poiDetailInfo.address)
                    }
                } else {
                    ToastUtils.show("抱歉，未找到结果")
                }
            }

            override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {

            }

            /**
             * Clearing activity makes every later callback skip adapter updates, although toasts
             * can still appear.
             */
            fun onDestroy() {
                activity?.let {
                    activity = null
                }
            }

        }

    }

    private var mPoiSearch: PoiSearch? = null

    /**
     * Results requested per page; search only ever asks for page 0, so at most 20 places are
     * listed.
     */
    private val pageSize = 20
    private var city = ""
    /**
     * Assigned in initRecycler during initView; the listener reads it through its activity
     * reference.
     */
    private lateinit var adapter: BaseAdapter<PoiInfo>

    private var poiListener: PoiSearchListener? = null

    override fun getLayoutId() = R.layout.common_activity_bai_du_map_search

    override fun getPresenter() = BaiDuMapSearchPresenter()

    override fun initView() {
        intent?.extras?.let {
            // getString returns the default both when the key is missing and when it maps to null,
            // so city is never null here.
            city = it.getString("city", "")
        }
        initRecycler()
        // Must be created before the listener is registered, and search() dereferences it with !!,
        // so initView has to precede any search.
        mPoiSearch = PoiSearch.newInstance()
        poiListener = PoiSearchListener(this)
        mPoiSearch!!.setOnGetPoiSearchResultListener(poiListener)
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(1f)).setPaintColor(color(R.color.common_divider)))
        // Starts with no data and is filled only by the listener's setNewData calls.
        adapter = object : BaseAdapter<PoiInfo>(R.layout.common_item_map, null, findViewById<RecyclerView>(R.id.recycler)) {
            override fun bind(holder: ViewHolder, item: PoiInfo?) {
                // Null items bind nothing, which leaves the row's views and click handler unset.
                item?.let {
                    holder.setText(R.id.name, it.name)
                            .setText(R.id.address, it.address)

                    // Return the chosen place to the caller
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(view: View) {
                            val intent = Intent()
                            val bean = MapBean()
                            bean.name = it.name
                            bean.address = it.address
                            // Coordinates are copied from the POI's location, so the caller
                            // receives the same point that the search returned.
                            bean.longitude = it.location.longitude
                            bean.latitude = it.location.latitude
                            intent.putExtra("bean", bean)
                            this@BaiDuMapSearchActivity.setResult(Activity.RESULT_OK, intent)
                            this@BaiDuMapSearchActivity.finish()
                        }
                    })
                }
            }
        }
    }

    override fun initEvent() {
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Only the search action is consumed; returning false for other actions lets the
            // EditText apply its default handling.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    KeyboardUtil.hideSoftKeyboard(this@BaiDuMapSearchActivity as Activity)
                    return true
                }
                return false
            }
        })
    }

    private fun search() {
        // Each search replaces the previous list, because the listener calls setNewData rather
        // than appending results.
        mPoiSearch!!.searchInCity(PoiCitySearchOption()
                .city(city)
                .keyword(getText(findViewById<EditText>(R.id.et_search)))
                .pageCapacity(pageSize)
                .pageNum(0))
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Detaching the listener first means a result delivered during teardown finds a null
        // activity.
        if (poiListener != null) {
            poiListener?.onDestroy()
            poiListener = null
        }
        mPoiSearch?.destroy()
        super.onDestroy()
    }


}
