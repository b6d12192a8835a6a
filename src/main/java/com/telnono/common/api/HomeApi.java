/*
 * Builds OkGo requests for the home screen, its statistics panels, the home search and the search
 * history, all against BaseHttpConfig.BASE_URL plus one path constant, and sends none of them.
 * Each method returns a configured GetRequest, PostRequest or DeleteRequest whose generic type
 * declares what the response is expected to become, and the caller executes it. Most methods read
 * the shop id themselves through SpUtil.getInt("shop_id", -1), while the statistics and home-info
 * methods take the shop id as an argument. Optional values are added only when present, by calling
 * params again on the already-built request object.
 */
package com.telnono.common.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telnono.common.data.customer.CustomerListBean;
import com.telnono.common.data.customer.homework.HomeWorkListBean;
import com.telnono.common.data.home.AgeGenderDataBean;
import com.telnono.common.data.home.HomeCustomerInfoBean;
import com.telnono.common.data.home.HomeCustomerInfoNewBean;
import com.telnono.common.data.home.HomeCustomerListBean;
import com.telnono.common.data.home.HomeCustomerTotalListBean;
import com.telnono.common.data.home.HomeCustomerTrendBean;
import com.telnono.common.data.home.HomeIntentDealInfoBean;
import com.telnono.common.data.home.LastCustomerBean;
import com.telnono.common.data.home.SearchRecordBean;
import com.telnono.common.data.home.SearchResultBean;
import com.telnono.common.data.home.SearchUserBean;
import com.telnono.common.data.home.TodayDynamicListBean;
import com.telnono.common.data.home.TodayDynamicUnreadCountBean;
import com.telnono.common.data.home.TranFunnelBean;
import com.telnono.common.data.project.ProjectListBean;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpResult2;
import com.telnono.common.utils.SpUtil;

import java.util.List;

/**
 * Has no fields except constants, and each call creates a new request, so one instance can serve
 * any number of calls.
 */
public class HomeApi {
    private static final String GET_HOME_CUSTOMER_INFO = "/api/app/index/customer"; // 获取首页客户信息
    private static final String GET_HOME_CUSTOMER_INFO_NEW = "/api/app/index/customer_new"; // 获取首页客户信息 滞留客户统计
    private static final String GET_INTENT_DEAL_INFO = "/api/app/index/intent_deal"; // 获取该员工的意向和成交的客户
    /**
     * GET_KEYWORD_LIST, PUT_KEYWORD and DELETE_KEYWORD_LIST hold the same path, and the three
     * record requests differ only by HTTP method: GET, POST and DELETE.
     */
    private static final String GET_KEYWORD_LIST = "/api/search/record"; //搜索关键字查询记录
    private static final String PUT_KEYWORD = "/api/search/record"; //插入搜索记录
    /**
     * SEARCH is shared by search and the four typed search methods, which send identical
     * parameters and differ only in the declared response bean.
     */
    private static final String SEARCH = "/api/search"; //搜索
    private static final String DELETE_KEYWORD_LIST = "/api/search/record"; //删除搜索记录
    private static final String PUSH_TEST = "/api/push/test"; // 推送测试
    private static final String GET_AGE_GENDER_DATA = "/api/customer/age_gender";//获取客户年龄、性别分布
    private static final String GET_CUSTOMER_TREND = "/api/customer/trend";//获取客户量的趋势图
    private static final String GET_TRAN_FUNNEL = "/api/index/funnel";//获取成交漏斗数据
    private static final String GET_LAST_CUSTOMER_LIST = "/api/customer/entry/old";//客户入库次数统计
    private static final String GET_SINGLE_DAY_CUSTOMER_INFO = "/api/customer/entry/old/day";//获取某一天流失、复到客户
    private static final String GET_TODAY_DYNAMIC_LIST = "/api/index/dynamic/day"; // 今日动态列表
    private static final String GET_TODAY_DYNAMIC_UNREAD_COUNT = "/api/index/dynamic/read/info"; // 今日动态未读数量
    private static final String GET_CUSTOMER_LIST = "/api/app/index/customer_today_new"; // 获取今日新增客户
    private static final String GET_CUSTOMER_MONTH = "/api/app/index/customermonthly"; // 获取本月新增客户
    private static final String GET_CUSTOMER_FLOW_TOTAL = "/api/app/index/customercount"; // 获取客户流转累计数量

    /**
     * 获取今日新增客户
     */
    public GetRequest<HomeCustomerListBean> getHomeCustomerList(String date, int page, int limit) {
        // Sends the stored shop id, the caller's date, page and limit, and a fixed type of "shop",
        // so this list is always requested at shop scope.
        GetRequest<HomeCustomerListBean> request = OkGo.<HomeCustomerListBean>get(BaseHttpConfig.BASE_URL + GET_CUSTOMER_LIST)
                .params("shop_id", SpUtil.getInt("shop_id", -1))
                .params("date", date)
                .params("page", page)
                .params("limit", limit)
                .params("type", "shop");
        return request;
    }
    /**
     * 获取本月新增
     */
    public GetRequest<HomeCustomerListBean> getHomeCustomerMonth(String month, int page, int limit) {
        // Same shape as getHomeCustomerList, but keyed by month instead of date and without the
        // type parameter.
        GetRequest<HomeCustomerListBean> request = OkGo.<HomeCustomerListBean>get(BaseHttpConfig.BASE_URL + GET_CUSTOMER_MONTH)
                .params("shop_id", SpUtil.getInt("shop_id", -1))
                .params("page", page)
                .params("limit", limit)
                .params("month", month);
        return request;
    }
    /**
     * 获取客户流转累计数量
     */
    public GetRequest<HomeCustomerTotalListBean> getHomeCustomerTotalList(String date, String eddate, int page, int limit) {
        // The second string argument, eddate, is sent as the type parameter, alongside date, page
        // and limit.
        GetRequest<HomeCustomerTotalListBean> request = OkGo.<HomeCustomerTotalListBean>get(BaseHttpConfig.BASE_URL + GET_CUSTOMER_FLOW_TOTAL)
                .params("shop_id", SpUtil.getInt("shop_id", -1))
                .params("date", date)
                .params("type", eddate)
                .params("page", page)
                .params("limit", limit);
        return request;
    }
    /**
     * 获取当日动态列表
     */
    public GetRequest<TodayDynamicListBean> getTodayDynamicList(int page, int type) {
        // The page size is fixed at 10, so callers paging through results advance page by one for
        // each 10 items.
        GetRequest<TodayDynamicListBean> request = OkGo.<TodayDynamicListBean>get(BaseHttpConfig.BASE_URL + GET_TODAY_DYNAMIC_LIST)
                .params("page", page)
                .params("page_size", 10)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
        // The type filter is optional, and 0 or any negative value leaves it out; for example,
        // getTodayDynamicList(1, 0) sends only page, page_size and shop_id.
        if (type > 0) {
            request.params("type", type);
        }
        return request;
    }

    /**
     * 获取当日动态未读数量
     */
    public GetRequest<HttpResult2<TodayDynamicUnreadCountBean>> getTodayDynamicUnreadCount() {
        // This is the only request in this class with no parameters at all, not even the shop id.
        return OkGo.get(BaseHttpConfig.BASE_URL + GET_TODAY_DYNAMIC_UNREAD_COUNT);
    }

    /**
     * 获取某一天流失、复到客户
     */
    public GetRequest<HttpResult2<LastCustomerBean>> getSingleDayCustomerInfo(String date, int page) {
        // Uses a page size of 36, unlike the fixed 10 of the dynamic list and search calls.
        GetRequest<HttpResult2<LastCustomerBean>> request = OkGo.<HttpResult2<LastCustomerBean>>get(BaseHttpConfig.BASE_URL + GET_SINGLE_DAY_CUSTOMER_INFO)
                .params("shop_id", SpUtil.getInt("shop_id", -1))
                .params("date", date)
                .params("page", page)
                .params("page_size", 36);
        return request;
    }

    /**
     * 客户入库次数统计
     */
    public GetRequest<HttpResult2<List<LastCustomerBean>>> getLastCustomerList(String startDate, String endDate, int page) {
        // Shop id and page are always sent, and the two date bounds below are added only when
        // given.
        GetRequest<HttpResult2<List<LastCustomerBean>>> request = OkGo.<HttpResult2<List<LastCustomerBean>>>get(BaseHttpConfig.BASE_URL + GET_LAST_CUSTOMER_LIST)
                .params("shop_id", SpUtil.getInt("shop_id", -1))
                .params("page", page);
        // TextUtils.isEmpty is true for both null and "", so passing null for both dates yields a
        // query with just shop_id and page.
        if (!TextUtils.isEmpty(startDate)) {
            request.params("start_date", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            request.params("end_date", endDate);
        }
        return request;
    }

    /**
     * 获取客户年龄、性别分布
     */
    public GetRequest<HttpResult2<AgeGenderDataBean>> getAgeGenderData(int shopId) {
        // Takes the shop id from the caller rather than from SpUtil, so any shop id passed in is
        // queried.
        return OkGo.<HttpResult2<AgeGenderDataBean>>get(BaseHttpConfig.BASE_URL + GET_AGE_GENDER_DATA)
                .params("shop_id", shopId);
    }

    /**
     * 获取客户量的趋势图
     */
    public GetRequest<HttpResult2<List<HomeCustomerTrendBean>>> getCustomerTrend(int shopId, String type,String dates) {
        // Sends the caller's shop id, type and date as given, with no empty check, unlike the
        // optional date in getHomeCustomerInfo.
        return OkGo.<HttpResult2<List<HomeCustomerTrendBean>>>get(BaseHttpConfig.BASE_URL + GET_CUSTOMER_TREND)
                .params("shop_id", shopId)
                .params("type", type)
                .params("date", dates);
    }
    /**
     * 获取成交漏斗数据
     */
    public GetRequest<HttpResult2<TranFunnelBean>> getTranFunnel(int shopId, String type,String dates) {
        // Same parameters and pass-through as getCustomerTrend; only the path and the response
        // bean differ.
        return OkGo.<HttpResult2<TranFunnelBean>>get(BaseHttpConfig.BASE_URL + GET_TRAN_FUNNEL)
                .params("shop_id", shopId)
                .params("type", type)
                .params("date", dates);
    }

    /**
     * 获取明显/意向/成交客户
     */
    public GetRequest<HomeIntentDealInfoBean> getIntentDealInfo(int type, int shopId) {
        // The int type becomes a string: 1 maps to "shop", and every other value, such as 0 or 2,
        // maps to "my".
        GetRequest<HomeIntentDealInfoBean> request = OkGo.<HomeIntentDealInfoBean>get(BaseHttpConfig.BASE_URL + GET_INTENT_DEAL_INFO)
                .params("type", type == 1 ? "shop" : "my")
                .params("shop_id", shopId);
        return request;
    }

    /**
     * 获取首页 门店/我的 信息
     */
    public GetRequest<HomeCustomerInfoBean> getHomeCustomerInfo(int type, int shopId, String date) {
        // Uses the same type mapping as getIntentDealInfo, and date is added only when it is
        // non-null and non-empty.
        GetRequest<HomeCustomerInfoBean> request = OkGo.<HomeCustomerInfoBean>get(BaseHttpConfig.BASE_URL + GET_HOME_CUSTOMER_INFO)
                .params("type", type == 1 ? "shop" : "my")
                .params("shop_id", shopId);
        if (!TextUtils.isEmpty(date)) {
            request.params("date", date);
        }
        return request;
    }
    /**
     * 获取首页 门店/我的 信息 -新添加 滞留客户统计
     */
    public GetRequest<HomeCustomerInfoNewBean> getHomeCustomerInfoNew(int type, int shopId, String date) {
        // Parameter handling is identical to getHomeCustomerInfo, but the request targets the
        // customer_new path and is typed as HomeCustomerInfoNewBean.
        GetRequest<HomeCustomerInfoNewBean> request = OkGo.<HomeCustomerInfoNewBean>get(BaseHttpConfig.BASE_URL + GET_HOME_CUSTOMER_INFO_NEW)
                .params("type", type == 1 ? "shop" : "my")
                .params("shop_id", shopId);
        if (!TextUtils.isEmpty(date)) {
            request.params("date", date);
        }
        return request;
    }

    /**
     * 推送测试
     */
    public GetRequest<Object> pushTest(int isOnLine) {
        // The alias is the stored push_name string, with "" passed as the fallback to
        // SpUtil.getString, and isOnLine is sent under the key type.
        return OkGo.get(BaseHttpConfig.BASE_URL + PUSH_TEST)
                .params("alias", SpUtil.getString("push_name", ""))
                .params("type", isOnLine);
    }

    /**
     * 搜索
     */
    public GetRequest<SearchResultBean> search(String keyword, String type, int page) {
        // The page size is fixed at 10, and the type string is sent as given, so the caller picks
        // this generic variant or one of the typed ones below.
        return OkGo.<SearchResultBean>get(BaseHttpConfig.BASE_URL + SEARCH)
                .params("keyword", keyword)
                .params("type", type)
                .params("page", page)
                .params("page_size", 10)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 搜索-任务
     */
    public GetRequest<HomeWorkListBean> searchTask(String keyword, String type, int page) {
        // Sends the same query as search; only the declared HomeWorkListBean response type sets
        // this variant apart.
        return OkGo.<HomeWorkListBean>get(BaseHttpConfig.BASE_URL + SEARCH)
                .params("keyword", keyword)
                .params("type", type)
                .params("page", page)
                .params("page_size", 10)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 搜索-项目
     */
    public GetRequest<ProjectListBean> searchProject(String keyword, String type, int page) {
        // Sends the same query as search, declared as ProjectListBean.
        return OkGo.<ProjectListBean>get(BaseHttpConfig.BASE_URL + SEARCH)
                .params("keyword", keyword)
                .params("type", type)
                .params("page", page)
                .params("page_size", 10)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 搜索-客户
     */
    public GetRequest<CustomerListBean> searchCustomer(String keyword, String type, int page) {
        // Sends the same query as search, declared as CustomerListBean.
        return OkGo.<CustomerListBean>get(BaseHttpConfig.BASE_URL + SEARCH)
                .params("keyword", keyword)
                .params("type", type)
                .params("page", page)
                .params("page_size", 10)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 搜索-用户
     */
    public GetRequest<SearchUserBean> searchUser(String keyword, String type, int page) {
        // Sends the same query as search, declared as SearchUserBean.
        return OkGo.<SearchUserBean>get(BaseHttpConfig.BASE_URL + SEARCH)
                .params("keyword", keyword)
                .params("type", type)
                .params("page", page)
                .params("page_size", 10)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 搜索记录-插入
     */
    public PostRequest<Object> putKeyword(String keyword, String type, String targetId) {
        // Records one search selection as POST form fields: the keyword, its type, the target id
        // and the stored shop id.
        return OkGo.post(BaseHttpConfig.BASE_URL + PUT_KEYWORD)
                .params("keyword", keyword)
                .params("type", type)
                .params("target_id", targetId)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 搜索记录-查询
     */
    public GetRequest<HttpResult2<List<SearchRecordBean>>> getKeywordRecord(String type) {
        // Sends a page size of 10 and no page parameter.
        GetRequest<HttpResult2<List<SearchRecordBean>>> request = OkGo.<HttpResult2<List<SearchRecordBean>>>get(BaseHttpConfig.BASE_URL + GET_KEYWORD_LIST)
                .params("page_size", 10)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
        // A null or empty type leaves the type filter out of the query.
        if (!TextUtils.isEmpty(type)) {
            request.params("type", type);
        }
        return request;
    }

    /**
     * 搜索记录-删除
     */
    public DeleteRequest<Object> deleteKeywordRecord() {
        // No keyword or record id is sent, only the stored shop id.
        return OkGo.delete(BaseHttpConfig.BASE_URL + DELETE_KEYWORD_LIST)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

}
