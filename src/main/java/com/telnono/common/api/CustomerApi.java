/*
 * Builds OkGo requests for the customer, follow-up, relation, footprint, task and face endpoints,
 * but never executes them. The caller executes each request and parses the reply into the
 * request's generic type. Each method joins BaseHttpConfig.BASE_URL with a path constant, and
 * sometimes an id, then attaches form or query parameters. Most methods also attach the current
 * shop id, read from SpUtil under "shop_id", which falls back to -1 when nothing is stored.
 * Optional fields are attached only when a string is non-empty or an int passes a threshold, so
 * the server sees a missing key rather than a blank or zero. The only shared state is the set of
 * constant path fragments.
 */
package com.telnono.common.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.telnono.common.data.customer.CustomerDetailBean;
import com.telnono.common.data.customer.CustomerListBean;
import com.telnono.common.data.customer.CustomerRelateListBean;
import com.telnono.common.data.customer.CustomerSpreadBean;
import com.telnono.common.data.customer.CustomerTrackListBean;
import com.telnono.common.data.customer.SearchCustomerFilterBean;
import com.telnono.common.data.customer.UploadImgBean;
import com.telnono.common.data.customer.face.CustomerAllFace;
import com.telnono.common.data.customer.foot.FootBean;
import com.telnono.common.data.customer.foot.ShareFootBean;
import com.telnono.common.data.customer.homework.HomeWorkListBean;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpResult2;
import com.telnono.common.utils.SpUtil;

import java.io.File;
import java.util.List;

/**
 * Holds only constant path fragments and no mutable state, so every call builds a new, independent
 * request that can be used on any thread or instance.
 */
public class CustomerApi {
    private final String CUSTOMER_LIST = "/api/customer/my";
    /**
     * Paths ending in a slash expect an id appended directly, e.g. CUSTOMER_DETAIL + "42" gives
     * "/api/customer/show/42".
     */
    private final String CUSTOMER_DETAIL = "/api/customer/show/";
    private final String ADD_CUSTOMER = "/api/customer";
    /**
     * ADD_RELATION, DELETE_RELATION and CUSTOMER_RELATE_LIST share one path and differ only by
     * HTTP method: POST, DELETE and GET.
     */
    private final String ADD_RELATION = "/api/customer/relate/";
    private final String DELETE_RELATION = "/api/customer/relate/";
    private final String CREATE_CUSTOMER = "/api/customer/add";
    private final String ADD_CUSTOMER_TRACK = "/api/customer/track";
    /**
     * The track list (GET) and the track edit (POST) share this path; the list appends a customer
     * id and the edit appends a track id.
     */
    private final String CUSTOMER_TRACK_LIST = "/api/customer/track/";
    private final String EDIT_CUSTOMER_TRACK = "/api/customer/track/";
    private final String CUSTOMER_RELATE_LIST = "/api/customer/relate/";
    private final String CUSTOMER_FOOT = "/api/customer/trace/";
    private final String HOME_WORK_LIST = "/api/task";
    private final String ADD_FACE = "/api/upload/face";
    private final String CUSTOMER_SPREAD = "/api/customer/spread/";
    private final String GET_CUSTOMER_ALL_LIST = "/api/customer/all";
    private final String SEARCH_CUSTOMER_FILTER = "/api/customer/search/filter";
    private final String DELETE_CUSTOMER = "/api/customer/delete/";
    private final String MERGE_CUSTOMER = "/api/customer/merge";
    private final String GET_CUSTOMER_ALL_FACE = "/api/customer/faces/";
    private final String CHANGE_CUSTOMER_FACE = "/api/customer/face";
    /**
     * Removing customers from and adding them to this list use the same path, told apart only by
     * DELETE versus POST.
     */
    private final String DELETE_SEA_LIST = "/api/customer/sea";
    private final String JOIN_SEA_LIST = "/api/customer/sea";
    private final String CUSTOMER_SHARE_FOOT = "/api/customer/share/foot";
    private final String CUSTOMER_SET_MOBILE = "/api/customer/set/mobile";
    private final String CUSTOMER_SET_NAME = "/api/customer/set/name";


    /**
     * 获取客户列表
     */
    public GetRequest<CustomerListBean> customerList(String search_type, String customer_type, String role_id, String intent_level, String gender, String age, String user_id, String labels_id, int page) {
        // Page size is fixed at 10, so page n covers items 10(n-1)+1 to 10n when the server pages
        // that way. A missing stored shop id is sent as -1.
        GetRequest<CustomerListBean> request = OkGo.<CustomerListBean>get(BaseHttpConfig.BASE_URL + CUSTOMER_LIST).params("page", page).params("shop_id", SpUtil.getInt("shop_id", -1)).params("page_size", 10);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the filter out.
        // Several parameter names differ from the server keys: search_type goes as "keyword",
        // customer_type as "type", age as "age_id", intent_level as "intent_id", gender as
        // "gender_id" and labels_id as "label_id". For example, gender "2" with every other filter
        // empty sends only page, shop_id, page_size and gender_id=2.
        if (!TextUtils.isEmpty(search_type)) {
            request.params("keyword", search_type);
        }
        if (!TextUtils.isEmpty(customer_type)) {
            request.params("type", customer_type);
        }
        if (!TextUtils.isEmpty(role_id)) {
            request.params("role_id", role_id);
        }
        if (!TextUtils.isEmpty(age)) {
            request.params("age_id", age);
        }
        if (!TextUtils.isEmpty(intent_level)) {
            request.params("intent_id", intent_level);
        }
        if (!TextUtils.isEmpty(gender)) {
            request.params("gender_id", gender);
        }
        if (!TextUtils.isEmpty(user_id)) {
            request.params("user_id", user_id);
        }
        if (!TextUtils.isEmpty(labels_id)) {
            request.params("label_id", labels_id);
        }
        // The request is returned unexecuted; the caller supplies the callback and decides when to
        // send it.
        return request;
    }


    /**
     * 获取客户详情
     */
    public GetRequest<HttpResult2<CustomerDetailBean>> customerDetail(String customer_id) {
        // The customer id becomes part of the path rather than a parameter; only shop_id is sent
        // alongside it.
        return OkGo.<HttpResult2<CustomerDetailBean>>get(BaseHttpConfig.BASE_URL + CUSTOMER_DETAIL + customer_id).params("shop_id", SpUtil.getInt("shop_id", -1));
    }


    /**
     * 添加客户
     */
    public PostRequest<Object> addCustomer(String avatar, String customer_id, String sale_id, String name, String age, int gender, String mobile, String wechat_account, String qq_account, int role_id, int customer_type, int intent_level, String referrer, int refer_id, int province_id, int city_id, int district_id, String address_info, String remark, String relations, String estate_name, String deliver_time, String lat, String lon) {
        // customer_id, sale_id, address_info and shop_id are attached unconditionally. Every field
        // further down is attached only when present.
        PostRequest<Object> postRequest = OkGo.<Object>post(BaseHttpConfig.BASE_URL + ADD_CUSTOMER).params("customer_id", customer_id).params("sale_id", sale_id).params("address_info", address_info).params("shop_id", SpUtil.getInt("shop_id", -1));
        // referrer is always attached, even when empty, while refer_id below is attached only when
        // positive.
        postRequest.params("referrer", referrer);
        if (refer_id > 0) {
            postRequest.params("refer_id", refer_id);
        }
        if (!TextUtils.isEmpty(avatar)) {
            postRequest.params("avatar", avatar);
        }
        if (!TextUtils.isEmpty(name)) {
            postRequest.params("name", name);
        }
        if (!TextUtils.isEmpty(age)) {
            postRequest.params("age", age);
        }
        // For int fields, 0 or any negative value means "not chosen" and the key is left out. For
        // example, gender 0 sends no gender, and gender 1 sends gender=1.
        if (gender > 0) {
            postRequest.params("gender", gender);
        }
        if (!TextUtils.isEmpty(mobile)) {
            postRequest.params("mobile", mobile);
        }
        if (!TextUtils.isEmpty(wechat_account)) {
            postRequest.params("wechat_account", wechat_account);
        }
        if (!TextUtils.isEmpty(qq_account)) {
            postRequest.params("qq_account", qq_account);
        }
        if (role_id > 0) {
            postRequest.params("role_id", role_id);
        }
        if (customer_type > 0) {
            postRequest.params("customer_type", customer_type);
        }
        if (intent_level > 0) {
            postRequest.params("intent_level", intent_level);
        }
        if (province_id > 0) {
            postRequest.params("province_id", province_id);
        }
        if (city_id > 0) {
            postRequest.params("city_id", city_id);
        }
        if (district_id > 0) {
            postRequest.params("district_id", district_id);
        }
        if (!TextUtils.isEmpty(remark)) {
            postRequest.params("remark", remark);
        }
        if (!TextUtils.isEmpty(relations)) {
            postRequest.params("relations", relations);
        }
        if (!TextUtils.isEmpty(estate_name)) {
            postRequest.params("estate_name", estate_name);
        }
        if (!TextUtils.isEmpty(deliver_time)) {
            postRequest.params("deliver_time", deliver_time);
        }
        if (!TextUtils.isEmpty(lat)) {
            postRequest.params("lat", lat);
        }
        if (!TextUtils.isEmpty(lon)) {
            postRequest.params("lon", lon);
        }
        return postRequest;
    }


    //客户关联
    public PostRequest<Object> addRelation(String customer_id, String customer_target_id, String relation_name) {
        // The source customer goes in the path and the target customer and relation label go as
        // parameters. No shop id is attached.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + ADD_RELATION + customer_id).params("customer_target_id", customer_target_id).params("relation_name", relation_name);
    }


    //客户关联解除
    public DeleteRequest<Object> deleteRelation(String customer_id, String customer_target_id) {
        // Only the target id is sent with the DELETE; the source customer comes from the path.
        return OkGo.<Object>delete(BaseHttpConfig.BASE_URL + DELETE_RELATION + customer_id).params("customer_target_id", customer_target_id);
    }


    /**
     * 创建潜在客户
     */
    public PostRequest<Object> createCustomer(String avatar, String sale_id, String name, String age, int gender, String mobile, String wechat_account, String qq_account, int role_id, int customer_type, int intent_level, String referrer, int refer_id, int province_id, int city_id, int district_id, String address_info, String remark, String relations, String estate_name, String deliver_time, String lat, String lon) {
        // Unlike addCustomer, no customer_id is sent and sale_id becomes optional, so the server
        // receives a creation without an existing id.
        PostRequest<Object> postRequest = OkGo.<Object>post(BaseHttpConfig.BASE_URL + CREATE_CUSTOMER).params("address_info", address_info).params("shop_id", SpUtil.getInt("shop_id", -1));
        postRequest.params("referrer", referrer);
        // refer_id is attached even when it is 0 or negative, unlike addCustomer, which leaves out
        // non-positive values.
        postRequest.params("refer_id", refer_id);
        if (!TextUtils.isEmpty(avatar)) {
            postRequest.params("avatar", avatar);
        }
        if (!TextUtils.isEmpty(sale_id)) {
            postRequest.params("sale_id", sale_id);
        }
        if (!TextUtils.isEmpty(name)) {
            postRequest.params("name", name);
        }
        if (!TextUtils.isEmpty(age)) {
            postRequest.params("age", age);
        }
        if (gender > 0) {
            postRequest.params("gender", gender);
        }
        if (!TextUtils.isEmpty(mobile)) {
            postRequest.params("mobile", mobile);
        }
        if (!TextUtils.isEmpty(wechat_account)) {
            postRequest.params("wechat_account", wechat_account);
        }
        if (!TextUtils.isEmpty(qq_account)) {
            postRequest.params("qq_account", qq_account);
        }
        if (role_id > 0) {
            postRequest.params("role_id", role_id);
        }
        if (customer_type > 0) {
            postRequest.params("customer_type", customer_type);
        }
        if (intent_level > 0) {
            postRequest.params("intent_level", intent_level);
        }
        if (province_id > 0) {
            postRequest.params("province_id", province_id);
        }
        if (city_id > 0) {
            postRequest.params("city_id", city_id);
        }
        if (district_id > 0) {
            postRequest.params("district_id", district_id);
        }
        if (!TextUtils.isEmpty(remark)) {
            postRequest.params("remark", remark);
        }
        if (!TextUtils.isEmpty(relations)) {
            postRequest.params("relations", relations);
        }
        if (!TextUtils.isEmpty(estate_name)) {
            postRequest.params("estate_name", estate_name);
        }
        if (!TextUtils.isEmpty(deliver_time)) {
            postRequest.params("deliver_time", deliver_time);
        }
        if (!TextUtils.isEmpty(lat)) {
            postRequest.params("lat", lat);
        }
        if (!TextUtils.isEmpty(lon)) {
            postRequest.params("lon", lon);
        }
        return postRequest;
    }


    /**
     * 添加跟进
     */
    public PostRequest<Object> addCustomerTrack(String customer_id, String title, String content, int level_id) {
        // Every argument is attached unconditionally, including empty title or content and any
        // level_id value.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + ADD_CUSTOMER_TRACK).params("customer_id", customer_id).params("title", title).params("content", content).params("shop_id", SpUtil.getInt("shop_id", -1)).params("level_id", level_id);
    }


    /**
     * 获取客户跟进列表
     */
    public GetRequest<CustomerTrackListBean> customerTrackList(int page, String customer_id) {
        // An empty or null id becomes "-1", so the path ends in "/api/customer/track/-1" instead
        // of a trailing slash with no segment.
        customer_id = TextUtils.isEmpty(customer_id) ? "-1" : customer_id;
        // Paging uses the same fixed page size of 10 as the customer list.
        return OkGo.<CustomerTrackListBean>get(BaseHttpConfig.BASE_URL + CUSTOMER_TRACK_LIST + customer_id).params("page", page).params("shop_id", SpUtil.getInt("shop_id", -1)).params("page_size", 10);
    }


    /**
     * 编辑跟进
     */
    public PostRequest<Object> editCustomerTrack(int track_id, String title, String content, int level_id) {
        // The int track id is appended to the path, e.g. 7 gives "/api/customer/track/7", the same
        // prefix the list call uses with a customer id.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + EDIT_CUSTOMER_TRACK + track_id).params("title", title).params("content", content).params("shop_id", SpUtil.getInt("shop_id", -1)).params("level_id", level_id);
    }


    /**
     * 获取客户关联人
     */
    public GetRequest<HttpResult2<List<CustomerRelateListBean>>> getCustomerRelateList(String customer_id) {
        // The reply is a wrapped list of related customers; the only extra parameter is shop_id.
        return OkGo.<HttpResult2<List<CustomerRelateListBean>>>get(BaseHttpConfig.BASE_URL + CUSTOMER_RELATE_LIST + customer_id).params("shop_id", SpUtil.getInt("shop_id", -1));
    }


    /**
     * 获取客户足迹
     */
    public GetRequest<FootBean> getCustomerFootList(String customer_id, int page) {
        // Footprints are paged with page_size 10 and keyed by the customer id in the path.
        return OkGo.<FootBean>get(BaseHttpConfig.BASE_URL + CUSTOMER_FOOT + customer_id).params("shop_id", SpUtil.getInt("shop_id", -1)).params("page", page).params("page_size", 10);
    }


    /**
     * 任务
     */
    public GetRequest<HomeWorkListBean> getHomeWorkList(int page, int state, String customer_id, String date, String type) {
        // type is always attached, even when null or empty. No page_size is sent, so the server
        // decides the page length.
        GetRequest<HomeWorkListBean> request = OkGo.<HomeWorkListBean>get(BaseHttpConfig.BASE_URL + HOME_WORK_LIST).params("page", page).params("shop_id", SpUtil.getInt("shop_id", -1)).params("type", type);
        // The threshold here is >= 0, so state 0 is a real filter value; a negative state such as
        // -1 leaves the filter out. This differs from the > 0 checks used for ints elsewhere.
        if (state >= 0) {
            request.params("state", state);
        }
        if (!TextUtils.isEmpty(customer_id)) {
            request.params("customer_id", customer_id);
        }
        if (!TextUtils.isEmpty(date)) {
            request.params("date", date);
        }
        return request;
    }


    /**
     * 添加人脸
     */
    public PostRequest<HttpResult2<UploadImgBean>> addFace(File file) {
        // A File passed to params is added as a file part under "face", so OkGo sends this POST as
        // a multipart upload together with shop_id.
        return OkGo.<HttpResult2<UploadImgBean>>post(BaseHttpConfig.BASE_URL + ADD_FACE).params("face", file).params("shop_id", SpUtil.getInt("shop_id", -1));
    }


    /**
     * 获取客户推广
     */
    public GetRequest<HttpResult2<CustomerSpreadBean>> getCustomerSpread(String customer_id) {
        // Promotion data for one customer, keyed by the id in the path.
        return OkGo.<HttpResult2<CustomerSpreadBean>>get(BaseHttpConfig.BASE_URL + CUSTOMER_SPREAD + customer_id).params("shop_id", SpUtil.getInt("shop_id", -1));
    }


    /**
     * 获取客户列表(全部)
     */
    public GetRequest<CustomerListBean> getCustomerAllList(String keyword, int page) {
        // No shop_id is attached here, unlike the per-shop list in customerList. Only the keyword
        // filter is optional.
        GetRequest<CustomerListBean> getRequest = OkGo.<CustomerListBean>get(BaseHttpConfig.BASE_URL + GET_CUSTOMER_ALL_LIST).params("page", page).params("page_size", 10);
        if (!TextUtils.isEmpty(keyword)) {
            getRequest.params("keyword", keyword);
        }
        return getRequest;
    }


    /**
     * 获取客户筛选条件
     */
    public GetRequest<HttpResult2<SearchCustomerFilterBean>> getSearchCustomerFilter() {
        // Takes no arguments; the filter options are scoped only by the stored shop id.
        return OkGo.<HttpResult2<SearchCustomerFilterBean>>get(BaseHttpConfig.BASE_URL + SEARCH_CUSTOMER_FILTER).params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 删除客户
     */
    public DeleteRequest<Object> deleteCustomer(String customer_id) {
        // The id goes in the path of a DELETE, with shop_id as the only parameter.
        return OkGo.<Object>delete(BaseHttpConfig.BASE_URL + DELETE_CUSTOMER + customer_id).params("shop_id", SpUtil.getInt("shop_id", -1));
    }


    /**
     * 合并客户
     */
    public PostRequest<Object> mergeCustomer(String customer_id_first, String customer_id_second, String avatar, String name, String age, String gender, int role_id, int customer_type, int province_id, int city_id, int district_id, String address_info, String mobile, String qq_account, String wechat_account, int refer_id, String referrer, String remark, String estate_name, String deliver_time) {
        // Both customer ids and the shop id are always sent. The remaining fields are attached
        // only when supplied, so the server keeps its own values for any field left out.
        PostRequest<Object> postRequest = OkGo.<Object>post(BaseHttpConfig.BASE_URL + MERGE_CUSTOMER).params("customer_id_first", customer_id_first).params("customer_id_second", customer_id_second).params("shop_id", SpUtil.getInt("shop_id", -1));
        if (!TextUtils.isEmpty(avatar)) {
            postRequest.params("avatar", avatar);
        }
        if (!TextUtils.isEmpty(name)) {
            postRequest.params("name", name);
        }
        if (!TextUtils.isEmpty(age)) {
            postRequest.params("age", age);
        }
        // gender is a String in this method, so it is tested for emptiness rather than compared
        // with 0 as in addCustomer and createCustomer.
        if (!TextUtils.isEmpty(gender)) {
            postRequest.params("gender", gender);
        }
        if (role_id > 0) {
            postRequest.params("role_id", role_id);
        }
        if (customer_type > 0) {
            postRequest.params("customer_type", customer_type);
        }
        if (province_id > 0) {
            postRequest.params("province_id", province_id);
        }
        if (city_id > 0) {
            postRequest.params("city_id", city_id);
        }
        if (district_id > 0) {
            postRequest.params("district_id", district_id);
        }
        // refer_id and referrer are each optional here, whereas addCustomer always sends referrer.
        if (refer_id > 0) {
            postRequest.params("refer_id", refer_id);
        }
        if (!TextUtils.isEmpty(referrer)) {
            postRequest.params("referrer", referrer);
        }
        if (!TextUtils.isEmpty(address_info)) {
            postRequest.params("address_info", address_info);
        }
        if (!TextUtils.isEmpty(mobile)) {
            postRequest.params("mobile", mobile);
        }
        if (!TextUtils.isEmpty(qq_account)) {
            postRequest.params("qq_account", qq_account);
        }
        if (!TextUtils.isEmpty(wechat_account)) {
            postRequest.params("wechat_account", wechat_account);
        }
        if (!TextUtils.isEmpty(mobile)) {
            postRequest.params("mobile", mobile);
        }
        if (!TextUtils.isEmpty(remark)) {
            postRequest.params("remark", remark);
        }
        if (!TextUtils.isEmpty(estate_name)) {
            postRequest.params("estate_name", estate_name);
        }
        if (!TextUtils.isEmpty(deliver_time)) {
            postRequest.params("deliver_time", deliver_time);
        }
        return postRequest;
    }


    /**
     * 获取客户头像列表
     */
    public GetRequest<CustomerAllFace> getCustomerAllFace(String customer_id, int page) {
        // Only page is sent; there is no shop_id or page_size.
        return OkGo.<CustomerAllFace>get(BaseHttpConfig.BASE_URL + GET_CUSTOMER_ALL_FACE + customer_id).params("page", page);
    }


    /**
     * 修改客户头像
     */
    public PostRequest<Object> changeCustomerFace(String customer_id, int face_id) {
        // Chooses which of the customer's stored faces to use by face_id, without uploading a new
        // image.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + CHANGE_CUSTOMER_FACE).params("customer_id", customer_id).params("face_id", face_id);
    }


    /**
     * 从选中的列表中删除
     */
    public DeleteRequest<Object> deleteCustomerList(String customer_ids) {
        // All selected ids travel in one string under "customer_ids". How they are joined is left
        // to the caller.
        return OkGo.<Object>delete(BaseHttpConfig.BASE_URL + DELETE_SEA_LIST).params("customer_ids", customer_ids).params("shop_id", SpUtil.getInt("shop_id", -1));
    }


    /**
     * 加入公海
     */
    public PostRequest<Object> joinSeaList(String customer_id) {
        // Shares its path with deleteCustomerList but uses POST and sends a single customer_id.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + JOIN_SEA_LIST).params("customer_id", customer_id).params("shop_id", SpUtil.getInt("shop_id", -1));
    }


    /**
     * 获取共享足迹
     */
    public GetRequest<ShareFootBean> getShareFoot(String sharecode) {
        // The share code is sent under the "customer_id" parameter, and no shop id is attached.
        return OkGo.<ShareFootBean>get(BaseHttpConfig.BASE_URL + CUSTOMER_SHARE_FOOT).params("customer_id", sharecode);
    }


    /**
     * 设置电话号码
     */
    public PutRequest<Object> customerSetMobile(String customer_id, String mobile) {
        // Uses PUT, with both values sent unconditionally and no shop id.
        return OkGo.<Object>put(BaseHttpConfig.BASE_URL + CUSTOMER_SET_MOBILE).params("customer_id", customer_id).params("mobile", mobile);
    }


    /**
     * 修改名称
     */
    public PutRequest<Object> customerSetName(String customer_id, String name) {
        // Uses PUT like customerSetMobile: the name is sent even when empty, and no shop id is
        // attached.
        return OkGo.<Object>put(BaseHttpConfig.BASE_URL + CUSTOMER_SET_NAME).params("customer_id", customer_id).params("name", name);
    }
}
