/*
 * Loads a nationwide area list over the network and turns it into a three-level province, city and
 * district wheel picker. Construction assigns the context and starts the request. When the
 * response arrives, getAreaListSuccess fills three name lists and three matching id lists, then
 * hands the name lists to pvOptions. On confirm, the selected wheel positions are looked up in
 * both name and id lists and passed to the listener set through setConfirmListener, which also
 * returns the picker for showing.
 */
package com.telnono.common.utils

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.telnono.common.api.CommonApi
import com.telnono.common.data.AreaListBean
import com.telnono.common.http.JsonCallBackHttp

class CitySelectPicker(context: Context){
    var context: Context
    /**
     * Name and id lists are parallel at every level: listId1[i] is the id of list1[i],
     * listId2[i][j] is the id of list2[i][j], and listId3[i][j][k] is the id of list3[i][j][k].
     */
    private var list1: ArrayList<String> = arrayListOf()
    private var listId1: ArrayList<Int> = arrayListOf()
    private var list2: ArrayList<List<String>> = arrayListOf()
    private var listId2: ArrayList<List<Int>> = arrayListOf()
    private var list3: ArrayList<List<List<String>>> = arrayListOf()
    private var listId3: ArrayList<List<List<Int>>> = arrayListOf()

    //地区
    private val commonApi = CommonApi()

    /**
     * Property initializers and init blocks run in declaration order, so context is assigned here
     * before the pvOptions initializer below reads this.context.
     */
    init {
        this.context=context
        getAreaList()
    }

    var pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this.context, OnOptionsSelectListener { options1, options2, options3, v ->
        //返回的分别是三个级别的选中位置
        val province_id: Int=listId1[options1]
        // Wheel positions index straight into the id lists; for example options1=2 and options2=0
        // give the id of the third province's first city.
        val city_id: Int=listId2[options1][options2]
        var xian= String()
        var city=String()
        var province=String()
        var district_id:Int=0
        // A city without districts has an empty third-level list, so the district name stays empty
        // and district_id stays 0 instead of indexing past the end.
        if(!(list3[options1][options2].isEmpty())){
            province=list1[options1]
            city=list2[options1][options2]
            xian=list3[options1][options2][options3]
            district_id=listId3[options1][options2][options3]
            Log.e("TAG","province_id:"+province_id+"city_id:"+city_id+"district_id:"+district_id)
        }else{
            province=list1[options1]
            city=list2[options1][options2]
            Log.e("TAG","province_id:"+province_id+"city_id:"+city_id)
        }
        // Nothing is reported if no listener has been set.
        confirmListener?.onConfirm(province,city,xian,province_id,city_id,district_id)
    })
        .setTitleText("城市选择")
        .setDividerColor(Color.BLACK)
        .setTextColorCenter(Color.BLACK)
        .setContentTextSize(20)
        .build<String>()

    private fun getAreaListSuccess(data: List<AreaListBean.DataBean>?) {
        // Null or empty data returns early, leaving every list empty and the picker without
        // options.
        if (data == null || data.isEmpty()) {
            return
        }
        val size = data?.size
        for (i in 0 until size!!) {
            var cityList1 = mutableListOf<String>() // 该省的城市列表（第二级）
            var cityIdList1 = mutableListOf<Int>() // 该省的城市列表（第二级）id
            list1.add(data?.get(i)!!.name)
            listId1.add(data?.get(i)!!.id)
            var province_AreaList =mutableListOf<List<String>>() // 该省的所有地区列表（第三级）
            var province_AreaIdList =mutableListOf<List<Int>>() // 该省的所有地区列表（第三级）id
            var province_AreaList_item: MutableList<String>
            var province_AreaIdList_item: MutableList<Int>
            var items: List<AreaListBean.DataBean.ItemsBeanX?>? = data?.get(i)?.items
            //遍历该省的所有城市
            if (items != null && !items.isEmpty()) {
                // Each city adds exactly one district list, which is empty when the city has no
                // items, so list3[i] stays aligned by index with list2[i].
                for (j in 0 until items?.size!!) {
                    // 该城市的所有地区列表
                    province_AreaList_item = mutableListOf<String>()
                    // 该地区的所有id,与地区列表对应
                    province_AreaIdList_item =mutableListOf<Int>()
                    cityList1.add(items?.get(j)!!.name)
                    cityIdList1.add(items?.get(j)!!.id)
                    var items1: List<AreaListBean.DataBean.ItemsBeanX.ItemsBean?>? = items?.get(j)!!.items
                    if (items1 != null && !items1.isEmpty()) {
                        for (k in 0 until items1?.size!!) {
                            province_AreaList_item.add(items1?.get(k)!!.name)
                            province_AreaIdList_item.add(items1?.get(k)!!.id)
                        }

                    }
                    province_AreaList?.add(province_AreaList_item)
                    province_AreaIdList?.add(province_AreaIdList_item)
                }
            }
            // A province with no cities still adds empty second- and third-level lists, keeping
            // all six lists the same length.
            list2.add(cityList1)
            listId2.add(cityIdList1)
            list3.add(province_AreaList)
            listId3.add(province_AreaIdList)
        }
            // Only the name lists go to the picker; the id lists are read back by the same
            // positions in the selection callback.
            pvOptions.setPicker(list1 as List<String>?, list2 as List<MutableList<String>>?,list3 as List<MutableList<MutableList<String>>>?)
    }

    private var confirmListener:OnConfirmListener?=null
    /**
     * Returns the picker so the caller can show it after registering the listener.
     */
    fun setConfirmListener(confirmListener:OnConfirmListener?):OptionsPickerView<String>{
        this.confirmListener=confirmListener
        return pvOptions
    }
    fun interface OnConfirmListener{
        fun onConfirm(
            province: String,
            city: String,
            district: String,
            province_id: Int,
            city_id: Int,
            district_id: Int
        )
    }

    //获取全国地区列表
    fun getAreaList() {
        // A null result passes null data on, which getAreaListSuccess ignores.
        commonApi.getAreaList().execute(object : JsonCallBackHttp<AreaListBean>() {
            override fun onNext(result: AreaListBean?) {
                getAreaListSuccess(result?.data)
            }

        })
    }

}
