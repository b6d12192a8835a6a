/*
 * A place picker on a Baidu map. It starts from coordinates passed in the intent extras or from
 * the device's first usable location fix, and centres the map there once. After each pan or zoom
 * ends it reverse-geocodes the map centre to fill a list of nearby points of interest. Tapping a
 * row returns a MapBean with name, address and coordinates as the activity result and closes the
 * screen. The callbacks share three fields: isFirst gates the one-time centring, currentLatLng
 * holds the chosen centre, and cityName is forwarded to the search screen, whose result re-arms
 * isFirst to recentre on the picked place.
 */
package com.telnono.common.map.baidu

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.utils.DistanceUtil
import com.hjq.toast.ToastUtils
import com.telnono.common.R
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.LayoutManagerMax
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import kotlinx.android.synthetic.main.common_activity_bai_du_map.*
import java.lang.ref.WeakReference
import java.text.DecimalFormat

@Route(path = "/common/BaiDuMapActivity")
class BaiDuMapActivity : BaseActivity<BaiDuMapPresenter>() {

    private val TAG = "BaiDuMapActivity"
    /**
     * The chosen centre. It is set from the extras, from the first navigateTo call or from a
     * search result, and it is the origin for the suggestion distances.
     */
    private var currentLatLng: LatLng? = null;
    //声明LocationClient类
    private var mLocationClient: LocationClient? = null
    //定位图层是否初始化
    private var isFirst = true;
    private var geoCoder: GeoCoder? = null
    private lateinit var adapter: BaseAdapter<PoiInfo>
    private var geoListener: GeoCoderListener? = null
    private var marker: Marker? = null
    //sug检索
    private var mSuggestionSearch: SuggestionSearch? = null

    /**
     * Starts empty and is overwritten by each location fix that carries a city and by each
     * successful reverse geocode. It is sent to the search screen as the "city" extra.
     */
    private var cityName = ""
    override fun getLayoutId(): Int {
        return R.layout.common_activity_bai_du_map
    }

    override fun initView() {
        val extras = intent?.extras
        if (extras != null) {
            // The keys differ in case ("Longitude" vs "latitude"). Both values must be non-empty
            // for a preset centre; otherwise the device's location fix decides the centre.
            val lon = extras.getString("Longitude", "")
            val lat = extras.getString("latitude", "")
            if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
                currentLatLng = LatLng(lat.toDouble(), lon.toDouble());
            }
        }
        // The adapter must exist before any geocode result arrives, because the listener writes
        // into it. The geocoder must exist before the location client starts, because the first
        // fix calls navigateTo, which requests a reverse geocode.
        initRecycler();
        initGeoCoder()
        initMap();
        monitorMap()
    }

    private fun initRecycler() {
        // The second argument is half the screen height minus 100; for example, a 1920-pixel-high
        // screen gives 860.
        recycler.layoutManager = LayoutManagerMax(this, ScreenUtil.getScreenHeight(this) / 2 - 100)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this).setPaintColor(color(R.color.common_divider))
                .setPaintWidth(ScreenUtil.dp2px(1f))
        )
        // Starts with no data and is filled only by GeoCoderListener results.
        adapter = object : BaseAdapter<PoiInfo>(R.layout.common_item_map, null, recycler) {
            override fun bind(holder: ViewHolder, item: PoiInfo) {
                holder.setText(R.id.name, item.name)
                    .setText(R.id.address, item.address)
                // Builds a MapBean from the tapped PoiInfo, returns it with RESULT_OK to the
                // caller, and finishes, so only one pick is returned.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(v: View) {
                        val data = Intent()
                        val bean = MapBean()
                        bean.name = item.name
                        bean.address = item.address
                        bean.longitude = item.location.longitude
                        bean.latitude = item.location.latitude
                        data.putExtra("bean", bean)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                })
            }
        }
    }

    /**
     * 地址解析
     */
    private fun initGeoCoder() {
        // Created once here and released in onDestroy.
        geoCoder = GeoCoder.newInstance()
        geoListener = GeoCoderListener(this)
        geoCoder?.setOnGetGeoCodeResultListener(geoListener);
    }

    companion object {
        /**
         * On a successful reverse geocode, sets cityName from the address detail and replaces the
         * list with the POI list. On a null POI list or any error, it clears the list and shows a
         * toast. After onDestroy it holds no activity, so later callbacks do nothing.
         */
        class GeoCoderListener(activity: BaiDuMapActivity) :
            OnGetGeoCoderResultListener {
            private var activity: BaiDuMapActivity? = WeakReference<BaiDuMapActivity>(activity).get()
            /**
             * Only reverse geocoding is requested by this screen, so forward results are ignored.
             */
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {

            }

            override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
                //地址解析结果
                if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    val addressDetail = reverseGeoCodeResult.addressDetail
                    activity?.cityName=addressDetail.city
                    if (reverseGeoCodeResult.poiList != null) {
                        activity?.adapter?.setNewData(reverseGeoCodeResult.poiList)
                    } else {
                        activity?.adapter?.setNewData(null)
                        ToastUtils.show("该位置范围内无信息");
                    }
                } else {
                    activity?.adapter?.setNewData(null)
                    ToastUtils.show("该位置范围内无信息");
                }
            }

            fun onDestroy() {
                if (activity != null)
                    activity = null
            }
        }
    }

    /**
     * 联想搜索
     */
    private fun initSuggestionSearch() {
        // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch?.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener {
            override fun onGetSuggestionResult(result: SuggestionResult?) {
                // Shows a toast when there is no result or no suggestion list.
                if (result == null || result.allSuggestions == null) {
                    ToastUtils.show("未找到结果");
                } else {
                    // Results are only logged; the list is not changed. Distance runs from
                    // currentLatLng to each suggestion point, formatted to whole metres, so
                    // 1234.56 m is logged as "1235".
                    for (info in result.allSuggestions) {
                        if (info.key != null) {
                            Log.e(TAG, "搜索结果：" + info)
                            Log.e(TAG, "key：" + info.key)
                            //距离
                            val format = DecimalFormat("######0");
                            val distance = format.format(DistanceUtil.getDistance(currentLatLng, info.pt))
                            Log.e(TAG, "距离：" + distance)
                        }
                    }
                }
            }
        })

    }

    /**
     * 地图
     */
    private fun initMap() {
        //显示我的定位
        bmapView.map.isMyLocationEnabled = true;
        val map = bmapView.map
        // Keeps zoom between level 11 and level 21, so the zoom 17 used in navigateTo lies inside
        // the range.
        map.setMaxAndMinZoomLevel(21f, 11f);//设置比例尺

        // The options and the listener are set before start() so that the first fix already uses
        // them.
        mLocationClient = LocationClient(this)
        //声明LocationClientOption对象
        val option = LocationClientOption();
        option.isOpenGps = true; // 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // Requests Baidu bd09ll coordinates so that fixes line up with the map's own coordinates.
        option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系
        option.setIsNeedAddress(true); //可选，设置是否需要地址信息，默认不需要
        //可选，默认false,设置是否使用gps
        option.isOpenGps = true
        option.locationNotify = true//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.isNeedLocationDescribe = true//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation对象
        option.isNeedLocationPoiList = true//可选，默认false，设置是否需要POI结果，
        option.setIgnoreKillProcess(true)//默认true，表示定位SDK内部是否在杀死后台定位进程时阻止相应的监
        option.SetIgnoreCacheException(false)//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false)//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient?.setLocOption(option)

        //监听
        mLocationClient?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                Log.e(TAG, location.latitude.toString() + " --" + location.longitude)
                if (bmapView.map == null) return;
                // Keeps the previous city when the fix has none.
                cityName=location.city ?: cityName
                Log.e(TAG, "当前定位城市：" + location.city);
                Log.e(TAG, "当前“我”的位置：" + location.addrStr);
                // If the first fix arrives while a preset centre exists, the map centres on the
                // preset instead of on the device. Otherwise only GPS or network fixes move
                // anything, and other location types are ignored. After the first centring, each
                // such fix only moves the location dot.
                if (isFirst && currentLatLng != null) {
                    navigateTo(currentLatLng!!)
                } else if (location.locType == BDLocation.TypeGpsLocation
                    || location.locType == BDLocation.TypeNetWorkLocation
                ) {
                    val ll = LatLng(location.latitude, location.longitude)
                    navigateTo(ll)
                }
            }
        })
        mLocationClient?.start();
    }

    /**
     * 跳转到制定地点
     */

    private fun navigateTo(latLng: LatLng) {
        val longitude = latLng.longitude
        val latitude = latLng.latitude
        // Only the first call (or the first after a search result) centres the map at zoom 17,
        // stores currentLatLng and starts a reverse geocode. Every call updates the location dot.
        if (isFirst) {
            //第一次定位设置中心位置并开启实时定位
            currentLatLng = LatLng(latitude, longitude)
            val status = MapStatus.Builder().target(currentLatLng).zoom(17f).build()
            bmapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status))
            // Cleared before the geocode request so that later location fixes no longer recentre
            // the map.
            isFirst = false;
            //根据定位得到的地址经纬度反向获取位置信息
            geoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(currentLatLng));
        }
        // The dot is set to the given point, so after a search result it sits on the picked place
        // until the next fix replaces it.
        val builder = MyLocationData.Builder()
        builder.latitude(latLng.latitude)
        builder.longitude(latLng.longitude)
        val locationData = builder.build();
        bmapView.map.setMyLocationData(locationData)
    }

    private fun monitorMap() {
        bmapView.map.setOnMapLoadedCallback(object : BaiduMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                //地图加载完成回调
            }
        });

        // While the map moves, the marker follows the centre. When a move ends, the centre is
        // reverse-geocoded, which refreshes the list and cityName.
        bmapView.map.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus) {}
            override fun onMapStatusChangeStart(mapStatus: MapStatus, i: Int) {
                //地图状态改变开始时
                Log.e(TAG, "地图状态改变开始时：" + i)
            }

            override fun onMapStatusChange(mapStatus: MapStatus) {
                //地图状态改变时
                addMarker(bmapView.map.mapStatus.target);
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                //地图状态改变完成时
                geoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(bmapView.map.mapStatus.target));
            }

        })
    }

    /**
     * Keeps a single marker. It is created with the red icon on the first call and only
     * repositioned after that.
     */
    private fun addMarker(point: LatLng) {
        if (marker != null) {
            marker!!.position = point
        } else {
            val ic = BitmapDescriptorFactory.fromResource(R.mipmap.common_location_red)
            val ooB = MarkerOptions().position(point).icon(ic)
            marker = bmapView.map.addOverlay(ooB) as Marker
        }

    }


    override fun initData() {
    }

    /**
     * Request code 1006 is the one onActivityResult matches to read the chosen MapBean.
     */
    override fun initEvent() {
        ClickUtil.click(search_layout, object : ClickUtil.Click {
            override fun click(v: View) {
                var intent = Intent(this@BaiDuMapActivity, BaiDuMapSearchActivity::class.java);
                intent.putExtra("city",cityName)
                startActivityForResult(intent, 1006);
            }
        })
    }

    /**
     * Returns a new presenter on each call.
     */
    override fun getPresenter(): BaiDuMapPresenter? {
        return BaiDuMapPresenter()
    }


    /**
     * The map view is resumed and paused together with the activity.
     */
    override fun onResume() {
        bmapView.onResume();
        super.onResume()
    }

    override fun onPause() {
        bmapView.onPause();
        super.onPause()
    }

    /**
     * Stops location updates and the location layer before the map view is destroyed. It then
     * detaches the geocode listener from the activity before the geocoder is destroyed.
     */
    override fun onDestroy() {
        // 退出时销毁定位
        mLocationClient?.stop()
        // 关闭定位图层
        bmapView.map.isMyLocationEnabled = false
        bmapView.onDestroy()
        if (geoListener != null) {
            geoListener!!.onDestroy()
            geoListener = null
        }
        geoCoder?.destroy();
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1006) {
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        // A result without a "bean" extra is ignored.
                        val s = extras.getSerializable("bean") ?: return
                        val bean = s as MapBean
                        val latLng = LatLng(bean.latitude, bean.longitude)
                        currentLatLng = latLng;
                        // Re-arming isFirst makes navigateTo recentre at zoom 17 and
                        // reverse-geocode the picked place, just as on the first fix.
                        isFirst = true;
                        navigateTo(latLng)
                    }
                }

            }
        }
    }

}
