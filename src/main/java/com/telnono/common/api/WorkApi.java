/*
 * Builds OkGo request objects for the work, shop, staff, attendance, log, template, label and
 * export screens, plus two requests to an external face-verification host. Each method only
 * configures a URL, an HTTP verb and parameters or a JSON body, then returns the request unsent;
 * the caller attaches a callback and executes it. Most URLs join BaseHttpConfig.BASE_URL to a path
 * constant, updateVersion and getWorkIconList use HttpConfig.BASE_PUBLIC_URL, and the face
 * requests use absolute URLs. Many methods read the stored "shop_id" from SpUtil at build time,
 * falling back to -1. baiDuFaceVerify needs an access token string, which getBaiDuFaceToken is the
 * request here that asks for one.
 */
package com.telnono.common.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.telnono.common.data.mine.UpdateVersionBean;
import com.telnono.common.data.work.FinanceListBean;
import com.telnono.common.data.work.GongGaoBean;
import com.telnono.common.data.work.JueSeListBean;
import com.telnono.common.data.work.KeHuTypeBean;
import com.telnono.common.data.work.TopListBean;
import com.telnono.common.data.work.WorkIconBean;
import com.telnono.common.data.work.WorkTopBean;
import com.telnono.common.data.work.YiXiangListBean;
import com.telnono.common.data.work.baiduface.BaiDuFaceTokenBean;
import com.telnono.common.data.work.baiduface.BaiDuFaceVerifyBean;
import com.telnono.common.data.work.daochu.ImportHistoryListBean;
import com.telnono.common.data.work.device.DeviceListBean;
import com.telnono.common.data.work.homework.HomeWorkDetailBean;
import com.telnono.common.data.work.homework.MySignInfoBean;
import com.telnono.common.data.work.homework.TaskConfigBean;
import com.telnono.common.data.work.ignore.IgnoreBean;
import com.telnono.common.data.work.kaoqin.MySignRecordBean;
import com.telnono.common.data.work.kaoqin.ShopSignRecordBean;
import com.telnono.common.data.work.label.LabelBean;
import com.telnono.common.data.work.label.LabelListBean;
import com.telnono.common.data.work.log.WorkLogBean;
import com.telnono.common.data.work.notification.NotificationBean;
import com.telnono.common.data.work.rizhi.MyTemplateListBean;
import com.telnono.common.data.work.rizhi.RiZhiDetailBean;
import com.telnono.common.data.work.rizhi.RiZhiListBean;
import com.telnono.common.data.work.rizhi.RiZhiRecommendBean;
import com.telnono.common.data.work.rizhi.TemplateDetailBean;
import com.telnono.common.data.work.rizhi.TemplateFileBean;
import com.telnono.common.data.work.rizhi.TemplateItemBean;
import com.telnono.common.data.work.rizhi.TemplateListBean;
import com.telnono.common.data.work.rizhi.WorkFirstRiZhiBean;
import com.telnono.common.data.work.rizhi.WriteRiZhiInfoBean;
import com.telnono.common.data.work.shop.MoreShopBean;
import com.telnono.common.data.work.shop.ShopBean;
import com.telnono.common.data.work.shop.ShopClerkCheckBean;
import com.telnono.common.data.work.shop.ShopClerkListBean;
import com.telnono.common.data.work.shop.ShopClerkSignListBean;
import com.telnono.common.data.work.shop.ShopFileListBean;
import com.telnono.common.data.work.shop.ShopSignInfoBean;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpConfig;
import com.telnono.common.http.HttpResult2;
import com.telnono.common.utils.SpUtil;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口address
 */
public class WorkApi {


    /**
     * 资金列表
     */
    private static final String GET_FINANCE_LIST="/api/finance";
    /**
     * 意向列表
     */
    private static final String GET_YI_XIANG_LIST="/api/shop/intent";
    /**
     * 添加意向
     */
    private static final String ADD_YI_XIANG="/api/shop/intent";
    /**
     * 编辑意向
     */
    private static final String EDIT_YI_XIANG="/api/shop/intent/";
    /**
     * 删除意向
     */
    private static final String DELETE_YI_XIANG="/api/shop/intent/";
    /**
     * 客户类型列表
     */
    private static final String GET_KE_HU_TYPE_LIST="/api/shop/type";
    /**
     * 添加客户类型
     */
    private static final String ADD_KE_HU_TYPE="/api/shop/type";
    /**
     * 编辑客户类型
     */
    private static final String EDIT_KEHU_TYPE="/api/shop/type/";
    /**
     * 删除客户类型
     */
    private static final String DELETE_KEHU_TYPE="/api/shop/type/";
    /**
     * 角色列表
     */
    private static final String GET_JUSE_LIST="/api/shop/role";
    /**
     * 添加角色
     */
    private static final String ADD_JUSE="/api/shop/role";
    /**
     * 编辑角色
     */
    private static final String EDIT_JUESE="/api/shop/role/";
    /**
     * 删除角色
     */
    private static final String DELETE_JUESE="/api/shop/role/";
    /**
     * 设备列表
     */
    private static final String GET_DEVICE_LIST="/api/shop/device";
    /**
     * 添加设备
     */
    private static final String ADD_DEVICE="/api/shop/device";
    /**
     * 删除设备
     */
    private static final String DELETE_DEVICE="/api/shop/device/delete/";
    /**
     * 更新设备
     */
    private static final String UPDATE_DEVICE="/api/shop/device/update/";
    /**
     * 顶部名称
     */
    private static final String GET_TOP_LIST="/api/app/work/broad";
    /**
     * 获取办公顶部广告
     */
    private static final String GET_WORK_TOP="/api/app/ad/work/top";
    /**
     * 获取公告列表
     */
    private static final String NOTICE_LIST="/api/notice";
    /**
     * 获取公告详情
     */
    private static final String NOTICE_DETAIL="/api/notice/show/";
    /**
     * 修改密码
     */
    private static final String MODIFY_PWD="/api/user/change_pwd";
    /**
     * 更新用户信息
     */
    private static final String UPDATE_USER_INFO="/api/info/update";
    /**
     * 获取店铺文件流水
     */
    private static final String GET_SHOP_FILE_LIST="/api/app/shop/calc/flow";
    /**
     * 获取店员详情
     */
    private static final String GET_STAFF_INFO="/api/shop/clerk/show/";
    /**
     * 创建员工或者店家
     */
    private static final String CREATE_SHOP_CLERK="/api/shop/account/clerk";
    /**
     * 编辑员工或者店家
     */
    private static final String EDIT_SHOP_CLERK="/api/shop/account/clerk/";
    /**
     * 删除员工或者店家
     */
    private static final String DELETE_SHOP_CLERK="/api/shop/account/clerk/";
    /**
     * 创建店家
     */
    private static final String CREATE_SHOP="/api/shop/account";
    /**
     * Path constants below that end in "/" are joined directly to an id or type by the methods, so
     * the slash must stay; for example GET_SHOP_CLERK_LIST plus type "2" gives
     * "/api/shop/clerk/2".
     */
    private static final String GET_MY_SIGN="/api/app/sign/my";
    public static final String GET_MORE_SHOP_LIST="/api/index/more_shop";
    private static final String GET_SHOP_LIST="/api/shop";
    private static final String GET_SHOP_CLERK_LIST="/api/shop/clerk/";
    private static final String GET_SHOP_SIGN_INFO="/api/shop/sign/calc/";
    private static final String GET_SHOP_CLERK_SIGN_LIST="/api/app/sign/shop/clerk";
    private static final String SIGN_MY_RECORD="/api/sign/my/record";
    private static final String SIGN_SHOP_RECORD="/api/sign/shop/record";
    private static final String UPDATE_FACE = "/api/clerk/face/entry";
    private static final String UPDATE_VERSION = "/api/app/version";
    private static final String GET_LOG = "/api/operate/log";


    /**
     * List and create share one path; getRiZhiTemplateList sends GET and createRiZhiTemplate sends
     * POST, so the verb alone picks the action.
     */
    private static final String GET_RI_ZHI_TEMPLATE_LIST = "/api/work/log/tpl";
    private static final String CREATE_RI_ZHI_TEMPLATE = "/api/work/log/tpl";
    private static final String GET_TEMPLATE_DETAIL="/api/work/log/tpl/show/";
    private static final String GET_WRITE_RI_ZHI_INFO="/api/work/log/index/";//写日志页面信息
    private static final String TEMPLATE_UPLOAD_FILE="/api/work/log/file";//上传文件
    private static final String SUBMIT_RI_ZHI="/api/work/log/store/";//提交日志
    private static final String MY_TEMPLATE_LIST="/api/work/log/tpl/my";
    private static final String GET_RI_ZHI_DETAIL="/api/work/log/show/";//日志详情
    private static final String GET_RI_ZHI_LIST_ALL="/api/work/log/all";//日志列表（全部）
    private static final String GET_RI_ZHI_LIST_MY="/api/work/log/my";//日志列表（我的）
    private static final String DELETE_RI_ZHI="/api/work/log/del/";
    private static final String RI_ZHI_RECOMMEND="/api/work/log/recommend";//日志推荐
    private static final String GET_WORK_ICON_LIST="/api/app/work/icons";
    private static final String GET_FIRST_RI_ZHI_DETAIL="/api/work/index/log";
    private static final String DELETE_TEMPLATE="/api/work/log/tpl/";
    /**
     * EDIT_HOME_WORK, DELETE_HOME_WORK and GET_HOME_DETAIL are the same "/api/task/" prefix;
     * editHomeWork uses PUT, deleteHomeWork DELETE and getHomeDetail GET on the same id path.
     */
    private static final String EDIT_HOME_WORK="/api/task/";
    private static final String ADD_HOME_WORK="/api/task";
    private static final String UPDATE_TEMPLATE="/api/work/log/tpl/";
    private static final String DELETE_HOME_WORK="/api/task/";
    private static final String GET_HOME_DETAIL="/api/task/";
    private static final String COMPLETE_HOME_WORK="/api/task/complete/";
    private static final String TASK_CONFIG="/api/task/config";
    private static final String SET_RI_ZHI_READ="/api/work/log/read/";

    /**
     * 添加到忽略列表
     * {{host}}/api/customer/ignore/:customer_id
     */
    public static final String ADD_IGNORE="/api/customer/ignore/";
    /**
     * 获取忽略列表
     * {{host}}​/api​/customer​/ignore
     */
    public static final String GET_IGNORE_LIST="/api/customer/ignore";
    /**
     * 从忽略列表内删除
     */
    public static final String DELETE_SINGLE_IGNORE="/api/customer/ignore/destroy/single/";
    /**
     * 全部删除
     */
    public static final String DELETE_ALL_IGNORE="/api/customer/ignore/destroy/all";
    /**
     * 批量删除
     */
    public static final String DELETE_IGNORE="/api/customer/ignore/destroy/batch";
    /**
     * 获取通知设置
     */
    public static final String GET_COMMON_NOTIFICATION="/api/user/setting/notification";
    /**
     * 个性化设置
     */
    public static final String TOGGLE_COMMON_NOTIFICATION="/api/user/setting/notification";
    /**
     * 分享设置(页脚)
     */
    public static final String TOGGLE_SHARE_FOOT="/api/user/setting/share/foot";

    /**
     * 标签管理(增加标签、绑定标签)
     */
    public static final String ADD_LABEL="/api/user/label";
    /**
     * 删除标签
     */
    public static final String DELETE_LABEL="/api/user/label/";
    /**
     * 标签列表
     */
    public static final String GET_LABEL_LIST="/api/user/label";
    /**
     * 绑定
     */
    public static final String BIND_LABEL="/api/customer/label";
    /**
     * 解除绑定
     */
    public static final String UNBIND_LABEL="/api/customer/label";
    /**
     * 导出记录
     */
    public static final String GET_IMPORT_LIST="/api/user/export";
          /**
     * 删除导出
     */
    public static final String DELETE_IMPORT="/api/user/export/";
    /**
     * 发送到邮箱
     */
    public static final String IMPORT_EXCEL_TO_EMAIL="/api/user/export/send/";

    /**
     * 导出客户信息
     */
    public static final String IMPORT_EXCEL="/api/user/export";

    /**
     * 员工考勤列表
     */
    public static final String GET_STAFF_CHECK_LIST="/api/users/selapplylists";
    /**
     * 百度人脸识别
     */
    public static final String BAI_DU_FACE_VERIFY="https://aip.baidubce.com/rest/2.0/face/v3/faceverify";
    /**
     * 获取百度token
     * {{baiDu}}/oauth/2.0/token?grant_type=client_credentials&client_id={Ak}&client_secret={Sk}
     */
    public static final String GET_BAI_DU_FACE_TOKEN="https://aip.baidubce.com/oauth/2.0/token";
    /**
     * AK，Access Key ID
     */
    public static final String BAI_DU_APPKEY="YOUR_BAIDU_API_KEY";
    /**
     * SK，Secret Access Key
     */
    public static final String BAI_DU_APPSECRET="YOUR_BAIDU_SECRET_KEY";

    /**
     * The token goes into the query string by plain concatenation, so it is not URL-encoded here;
     * a token "abc" gives ".../faceverify?access_token=abc".
     */
    public PostRequest<BaiDuFaceVerifyBean> baiDuFaceVerify(String baseImg,String access_token){
        PostRequest<BaiDuFaceVerifyBean> params = OkGo.post(BAI_DU_FACE_VERIFY +
                "?access_token=" + access_token);
        // Only two fields are set: image_type is fixed to "BASE64" and image carries baseImg as
        // given, so the caller must pass the image already Base64-encoded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("image_type", "BASE64");
            jsonObject.put("image",baseImg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is a JSON array holding the single image object, not the object itself, so the
        // request posts [{"image_type":"BASE64","image":...}].
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        // upJson replaces form parameters with a JSON body for this POST.
        return params.upJson(jsonArray);
    }


    /**
     * Sends the three fields as form parameters: grant_type is fixed to "client_credentials" and
     * the client id and secret come from the constants above; the token in the parsed response is
     * what baiDuFaceVerify expects as access_token.
     */
    public PostRequest<BaiDuFaceTokenBean> getBaiDuFaceToken(){
        PostRequest<BaiDuFaceTokenBean> postRequest = OkGo.post(GET_BAI_DU_FACE_TOKEN);
        return postRequest
                .params("grant_type","client_credentials")
                .params("client_id",BAI_DU_APPKEY)
                .params("client_secret",BAI_DU_APPSECRET);
    }
    /**
     * Posts the new shop account; the six fields username through address are always added, while
     * lat and lon are added only when non-empty.
     */
    public PostRequest<Object> createShop(String username,String mobile,String password,String shopName,String coverMap,String address,String lat,String lon){
        PostRequest<Object> params = OkGo.post(BaseHttpConfig.BASE_URL+CREATE_SHOP);
        params.params("username",username).
                params("mobile",mobile)
                .params("password",password)
                .params("shop_name",shopName)
                .params("cover_map",coverMap)
                .params("address",address);
        // TextUtils.isEmpty treats both null and "" as empty, so a shop created without a location
        // simply has no lat or lon parameter.
        if (!TextUtils.isEmpty(lat)){
            params.params("lat",lat);
        }
        if (!TextUtils.isEmpty(lon)){
            params.params("lon",lon);
        }
        return params;
    }
    /**
     * The clerk is tied to the shop id stored in SpUtil; if none was stored, shop_id is sent as
     * -1.
     */
    public PostRequest<Object> createShopClerk(int type,String username,String password,String realName,String mobile){
        PostRequest<Object> params = OkGo.post(BaseHttpConfig.BASE_URL+CREATE_SHOP_CLERK);
        return params.params("type",type)
                .params("username",username)
                .params("password",password)
                .params("real_name",realName)
                .params("mobile",mobile)
                .params("shop_id", SpUtil.getInt("shop_id",-1));
    }
    /**
     * Edits the clerk whose id is appended to the path, so clerkId 15 targets
     * ".../api/shop/account/clerk/15" with PUT, the same path deleteShopClerk hits with DELETE.
     */
    public PutRequest<Object> editShopClerk(int clerkId,int type,String username,String password,String realName,String mobile){
        PutRequest<Object> params = OkGo.put(BaseHttpConfig.BASE_URL+EDIT_SHOP_CLERK+clerkId);
        params.params("type",type)
                .params("username",username)
                .params("real_name",realName)
                .params("mobile",mobile)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
        // A null or empty password is left out of the request entirely instead of being sent as an
        // empty value; every other field is always sent.
        if (!TextUtils.isEmpty(password)){
            params.params("password",password);
        }
        return params;
    }
    /**
     * The uid is appended as a path segment of GET_STAFF_INFO; no query parameters are added.
     */
    public GetRequest<HttpResult2<ShopClerkListBean>> getStaffInfo(int uid) {
        return OkGo.get(BaseHttpConfig.BASE_URL+GET_STAFF_INFO+uid);
    }
    /**
     * The clerk id selects the path, while target_id travels as a separate parameter of the same
     * DELETE.
     */
    public DeleteRequest<Object> deleteShopClerk(int clerkId,int targetId){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_SHOP_CLERK+clerkId)
                .params("target_id",targetId);
    }
    /**
     * Plain GET with no parameters; the response type is fixed by the generic return type.
     */
    public GetRequest<HttpResult2<List<ShopBean>>> getShopList(){
        return OkGo.get(BaseHttpConfig.BASE_URL+GET_SHOP_LIST);
    }
    public GetRequest<HttpResult2<List<MoreShopBean>>> getMoreShopList(){
        return OkGo.get(BaseHttpConfig.BASE_URL+GET_MORE_SHOP_LIST);
    }

    /**
     * The type string becomes a path segment, not a query parameter, so an empty type requests
     * "/api/shop/clerk/" itself.
     */
    public GetRequest<HttpResult2<List<ShopClerkListBean>>> getShopClerkList(String type){
        return OkGo.get(BaseHttpConfig.BASE_URL+GET_SHOP_CLERK_LIST+type);
    }
    /**
     * The shop id goes into the path, while type and date are added as query parameters of the
     * GET.
     */
    public GetRequest<HttpResult2<ShopSignInfoBean>> getShopSignInfo(int id,String type,String date){
        return OkGo.<HttpResult2<ShopSignInfoBean>>get(BaseHttpConfig.BASE_URL+GET_SHOP_SIGN_INFO+id)
                .params("type",type)
                .params("date",date);
    }
    /**
     * Same type and date query as getShopSignInfo, but against GET_MY_SIGN with no id in the path.
     */
    public GetRequest<HttpResult2<MySignInfoBean>> getMySignInfo(String type,String date){
        return OkGo.<HttpResult2<MySignInfoBean>>get(BaseHttpConfig.BASE_URL+GET_MY_SIGN)
                .params("type",type)
                .params("date",date);
    }
    /**
     * Unlike most shop-scoped methods here, shopId is supplied by the caller instead of being read
     * from SpUtil.
     */
    public GetRequest<HttpResult2<List<ShopClerkSignListBean>>> getShopClerkSignList(int shopId,String date){
        return OkGo.<HttpResult2<List<ShopClerkSignListBean>>>get(BaseHttpConfig.BASE_URL+GET_SHOP_CLERK_SIGN_LIST)
                .params("shop_id",shopId)
                .params("date",date);
    }
    /**
     * The new role's name is posted as role_name.
     */
    public PostRequest<Object> addJueSe(String roleName){
        return OkGo.post(BaseHttpConfig.BASE_URL+ADD_JUSE)
                .params("role_name",roleName);
    }

    /**
     *
     * @param id 角色id
     * @param roleName  角色名称
     */
    public PatchRequest<Object> editJueSe(String id,String roleName){
        // PATCH on the role path plus id, sending only the new role_name.
        return OkGo.patch(BaseHttpConfig.BASE_URL+EDIT_JUESE+id)
                .params("role_name",roleName);
    }
    /**
     * The id string is appended to the role path; no body is sent.
     */
    public DeleteRequest<Object> deleteJueSe(String id){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_JUESE+id);
    }
    /**
     * Pages are fixed at ten rows; page 2 requests "?page=2&page_size=10".
     */
    public GetRequest<JueSeListBean> getJueSeList(int page){
        return OkGo.<JueSeListBean>get(BaseHttpConfig.BASE_URL+GET_JUSE_LIST)
                .params("page",page)
                .params("page_size",10);
    }
    /**
     * Overload for callers that need a page size other than ten.
     */
    public GetRequest<JueSeListBean> getJueSeList(int page,int pageSize){
        return OkGo.<JueSeListBean>get(BaseHttpConfig.BASE_URL+GET_JUSE_LIST)
                .params("page",page)
                .params("page_size",pageSize);
    }
    /**
     * Customer types use the key "name", unlike roles which use role_name.
     */
    public PostRequest<Object> addKeHuType(String typeName){
        return OkGo.post(BaseHttpConfig.BASE_URL+ADD_KE_HU_TYPE)
                .params("name",typeName);
    }
    /**
     * PATCH on the type path plus id with the new name.
     */
    public PatchRequest<Object> editKeHuType(String id,String typeName){
        return OkGo.patch(BaseHttpConfig.BASE_URL+EDIT_KEHU_TYPE+id)
         .params("name",typeName);
    }
    /**
     * The id string is appended to the customer-type path for DELETE.
     */
    public DeleteRequest<Object> deleteKeHuType(String id){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_KEHU_TYPE+id);
    }
    /**
     * Fixed page size of ten, mirroring getJueSeList(int).
     */
    public GetRequest<KeHuTypeBean> getKeHuTypeList(int page){
        return OkGo.<KeHuTypeBean>get(BaseHttpConfig.BASE_URL+GET_KE_HU_TYPE_LIST)
                .params("page",page)
                .params("page_size",10);
    }
    /**
     * Overload letting the caller choose the page size.
     */
    public GetRequest<KeHuTypeBean> getKeHuTypeList(int page,int pageSize){
        return OkGo.<KeHuTypeBean>get(BaseHttpConfig.BASE_URL+GET_KE_HU_TYPE_LIST)
                .params("page",page)
                .params("page_size",pageSize);
    }
    /**
     * Intent entries are created with a single name field.
     */
    public PostRequest<Object> addYiXiang(String name){
        return OkGo.post(BaseHttpConfig.BASE_URL+ADD_YI_XIANG)
                .params("name",name);
    }
    /**
     * PATCH on the intent path plus id with the new name.
     */
    public PatchRequest<Object> editYiXiang(String id,String name){
        return OkGo.patch(BaseHttpConfig.BASE_URL+EDIT_YI_XIANG+id)
                .params("name",name);
    }
    /**
     * The id string is appended to the intent path for DELETE.
     */
    public DeleteRequest<Object> deleteYiXiang(String id){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_YI_XIANG+id);
    }
    /**
     * Only a ten-row paged variant exists for intents.
     */
    public GetRequest<YiXiangListBean> getYiXiangList(int page){
        return OkGo.<YiXiangListBean>get(BaseHttpConfig.BASE_URL+GET_YI_XIANG_LIST)
                .params("page",page)
                .params("page_size",10);
    }
    /**
     * Finance rows are scoped to the stored shop id (-1 when none) and paged ten at a time.
     */
    public GetRequest<FinanceListBean> getFinanceList(int page){
        return OkGo.<FinanceListBean>get(BaseHttpConfig.BASE_URL+GET_FINANCE_LIST)
                .params("page",page)
                .params("shop_id",SpUtil.getInt("shop_id",-1))
                .params("page_size",10);
    }

    /**
     * The task id is appended to "/api/task/" for a GET.
     */
    public GetRequest<HttpResult2<HomeWorkDetailBean>> getHomeDetail(int id){
        return OkGo.get(BaseHttpConfig.BASE_URL+GET_HOME_DETAIL+id);
    }
    /**
     * DELETE on the same "/api/task/" id path used by getHomeDetail and editHomeWork.
     */
    public DeleteRequest<Object> deleteHomeWork(int id){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_HOME_WORK+id);
    }
    /**
     * Posts the nine task fields as form parameters; all are strings, including type, tasktime and
     * level.
     */
    public PostRequest<Object> addHomeWork(String customerId,String type,String title,String serviceAddress,String content,String tasktime,String level,String doName,String doMobile){
        return OkGo.post(BaseHttpConfig.BASE_URL + ADD_HOME_WORK)
                .params("customer_id",customerId)
                .params("type",type)
                .params("title",title)
                .params("service_address",serviceAddress)
                .params("content",content)
                .params("tasktime",tasktime)
                .params("level",level)
                .params("do_name",doName)
                .params("do_mobile",doMobile);
    }
    /**
     * Same nine fields as addHomeWork, but sent with PUT to the task path with taskId appended.
     */
    public PutRequest<Object> editHomeWork(String taskId,String customerId,String type,String title,String serviceAddress,String content,String tasktime,String level,String doName,String doMobile){
        return OkGo.put(BaseHttpConfig.BASE_URL + EDIT_HOME_WORK + taskId)
                .params("customer_id",customerId)
                .params("type",type)
                .params("title",title)
                .params("service_address",serviceAddress)
                .params("content",content)
                .params("tasktime",tasktime)
                .params("level",level)
                .params("do_name",doName)
                .params("do_mobile",doMobile);
    }
    /**
     * POST with no parameters; the task id in the path is the only input.
     */
    public PostRequest<Object> completeHomeWork(int id){
        return OkGo.post(BaseHttpConfig.BASE_URL + COMPLETE_HOME_WORK + id);
    }
    /**
     * The response type TaskConfigBean is inferred from the return type for this parameterless
     * GET.
     */
    public GetRequest<TaskConfigBean> getTaskConfig(){
        return OkGo.get(BaseHttpConfig.BASE_URL + TASK_CONFIG);
    }
    /**
     * 获取店铺文件流水
     * @param shop_id
     * @param type 3	合同 2	发票 1	电子表格 0	照片流水
     */
    public GetRequest<HttpResult2<List<ShopFileListBean>>> getShopFileList(int shop_id,String type){
        // The shop id is passed in by the caller rather than read from SpUtil.
        return OkGo.<HttpResult2<List<ShopFileListBean>>>get(BaseHttpConfig.BASE_URL+GET_SHOP_FILE_LIST)
                .params("shop_id",shop_id)
                .params("type",type);
    }

    /**
     * 修改密码
     * @param oldPassword
     * @param newPassword
     * @param newPassword2
     */
    public PostRequest<Object> modifyPwd(String oldPassword,String newPassword,String newPassword2){
        // The three password values are sent as given under old_password, new_password and
        // re_new_password.
        return OkGo.post(BaseHttpConfig.BASE_URL + MODIFY_PWD)
                .params("old_password",oldPassword)
                .params("new_password",newPassword)
                .params("re_new_password",newPassword2);
    }

    /**
     * Builds a PATCH that carries only the fields the caller filled in, with wechat sent as
     * wechat_account and name as real_name.
     */
    public PatchRequest<Object> updateUserInfo(String mobile, String wechat, String name, String email, String avatar){
        PatchRequest<Object> params = OkGo.patch(BaseHttpConfig.BASE_URL + UPDATE_USER_INFO);
        if (!TextUtils.isEmpty(mobile)){
            params.params("mobile",mobile);
        }
        if (!TextUtils.isEmpty(wechat)){
            params.params("wechat_account",wechat);
        }
        if (!TextUtils.isEmpty(name)){
            params.params("real_name",name);
        }
        if (!TextUtils.isEmpty(email)){
            params.params("email",email);
        }
        if (!TextUtils.isEmpty(avatar)){
            params.params("avatar",avatar);
        }
        return params;
    }
    /**
     * Only page is sent; no page_size is added.
     */
    public GetRequest<GongGaoBean> getNoticeList(int page){
        return OkGo.<GongGaoBean>get(BaseHttpConfig.BASE_URL + NOTICE_LIST)
                .params("page",page);
    }
    /**
     * The detail is typed as the nested item class of the list bean, so a detail parses into the
     * same shape as one list entry.
     */
    public GetRequest<HttpResult2<GongGaoBean.DataBean>> getNoticeDetail(int id){
        return OkGo.get(BaseHttpConfig.BASE_URL + NOTICE_DETAIL+id);
    }
    /**
     * Plain GET with no parameters.
     */
    public GetRequest<HttpResult2<WorkTopBean>> getWorkTop(){
        return OkGo.get(BaseHttpConfig.BASE_URL + GET_WORK_TOP);
    }
    /**
     * Passing a File as a parameter makes OkGo send this POST as a multipart upload under the
     * field name face.
     */
    public PostRequest<Object> updateFace(File file){
        return OkGo.post(BaseHttpConfig.BASE_URL + UPDATE_FACE)
                .params("face",file);
    }

    /**
     * The time argument is sent under the key "date"; user_id is added only when userId is
     * non-empty.
     */
    public GetRequest<HttpResult2<MySignRecordBean>> getMySignRecord(String business,String type,String time,String userId){
        GetRequest<HttpResult2<MySignRecordBean>> params = OkGo.<HttpResult2<MySignRecordBean>>get(BaseHttpConfig.BASE_URL + SIGN_MY_RECORD)
                .params("type",type)
                .params("date",time)
                .params("business",business);
        // With no userId the request carries just type, date and business.
        if (!TextUtils.isEmpty(userId)){
            params.params("user_id",userId);
        }
        return params;
    }
    /**
     * Same type, date and business query as getMySignRecord, but scoped to the stored shop id
     * instead of a user.
     */
    public GetRequest<HttpResult2<List<ShopSignRecordBean>>> getShopSignRecord(String business,String type,String time){
        GetRequest<HttpResult2<List<ShopSignRecordBean>>> params = OkGo.<HttpResult2<List<ShopSignRecordBean>>>get(BaseHttpConfig.BASE_URL + SIGN_SHOP_RECORD)
                .params("type",type)
                .params("date",time)
                .params("business",business)
                .params("shop_id", SpUtil.getInt("shop_id",-1));
        return params;
    }

    /**
     * Uses the public base URL rather than BaseHttpConfig.BASE_URL, and always sends the fixed
     * value 2 as platform.
     */
    public GetRequest<HttpResult2<UpdateVersionBean>> updateVersion() {
        GetRequest<HttpResult2<UpdateVersionBean>> params = OkGo.<HttpResult2<UpdateVersionBean>>get(HttpConfig.BASE_PUBLIC_URL+UPDATE_VERSION)
                .params("platform", 2);
        return params;
    }
    /**
     * Plain GET with no parameters.
     */
    public GetRequest<HttpResult2<List<TopListBean>>> getTopList(){
        return OkGo.get(BaseHttpConfig.BASE_URL + GET_TOP_LIST);
    }
    /**
     * Operation log, paged ten rows at a time.
     */
    public GetRequest<WorkLogBean> getLog(int page){
        return OkGo.<WorkLogBean>get(BaseHttpConfig.BASE_URL + GET_LOG)
                .params("page",page)
                .params("page_size",10);
    }
    /**
     * The search text is sent as keyword alongside a fixed page size of ten.
     */
    public GetRequest<DeviceListBean> getDeviceList(int page,String search){
        return OkGo.<DeviceListBean>get(BaseHttpConfig.BASE_URL + GET_DEVICE_LIST)
                .params("page",page)
                .params("keyword",search)
                .params("page_size",10);
    }
    /**
     * The value passed as deviceImg is sent under device_id, the same field updateDevice fills
     * from its deviceId argument.
     */
    public PostRequest<Object> addDevice(int shopId,String deviceInfo,String deviceName,String deviceImg,String coverImg){
        return OkGo.post(BaseHttpConfig.BASE_URL + ADD_DEVICE)
                .params("shop_id",shopId)
                .params("device_info",deviceInfo)
                .params("device_name",deviceName)
                .params("device_id",deviceImg)
                .params("cover_img",coverImg);
    }
    /**
     * DELETE on DELETE_DEVICE plus id, a path distinct from ADD_DEVICE.
     */
    public DeleteRequest<Object> deleteDevice(String id){
        return OkGo.delete(BaseHttpConfig.BASE_URL + DELETE_DEVICE+id);
    }
    /**
     * PUT on UPDATE_DEVICE plus id with the same five fields addDevice posts.
     */
    public PutRequest<Object> updateDevice(String id,int shopId,String deviceInfo,String deviceName,String deviceId,String coverImg){
        return OkGo.put(BaseHttpConfig.BASE_URL+UPDATE_DEVICE+id)
                .params("shop_id",shopId)
                .params("device_info",deviceInfo)
                .params("device_name",deviceName)
                .params("device_id",deviceId)
                .params("cover_img",coverImg);
    }

    /**
     * Builds a JSON body of the form
     * {"name":...,"target_user":...,"items":[{"name":...,"is_must":...,"type":...}]}; beanList
     * must not be null because the for-each loop dereferences it, while an empty list yields
     * "items":[].
     */
    public PostRequest<Object> createRiZhiTemplate(String name, String targetUser, List<TemplateItemBean> beanList){
        JSONArray jsonArray = new JSONArray();
        for (TemplateItemBean bean:beanList){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name",bean.getName());
                jsonObject.put("is_must",bean.getIs_must());
                jsonObject.put("type",bean.getType());
                // The add to the array sits inside the try after the three puts, so an item whose
                // put throws is left out of items instead of being added half-filled.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This second jsonObject is separate from the per-item objects of the loop; it is the
        // outer body holding the template name, target_user and the items array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",name);
            jsonObject.put("target_user",targetUser);
            jsonObject.put("items",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // upJson sends the object as a JSON body instead of form parameters.
        return OkGo.post(BaseHttpConfig.BASE_URL+CREATE_RI_ZHI_TEMPLATE).upJson(jsonObject);
    }

    /**
     * Template list for the stored shop id, with no paging parameters.
     */
    public GetRequest<TemplateListBean> getRiZhiTemplateList(){
        return OkGo.<TemplateListBean>get(BaseHttpConfig.BASE_URL+GET_RI_ZHI_TEMPLATE_LIST)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * The template id goes in the path and the stored shop id in the query.
     */
    public GetRequest<HttpResult2<TemplateDetailBean>> getTemplateDetail(int id){
        return OkGo.<HttpResult2<TemplateDetailBean>>get(BaseHttpConfig.BASE_URL+GET_TEMPLATE_DETAIL+id)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * The template id is appended to the path; the response describes the page used to write a log
     * against that template.
     */
    public GetRequest<HttpResult2<WriteRiZhiInfoBean>> getWriteRiZhiInfo(int tplId){
        return OkGo.get(BaseHttpConfig.BASE_URL+GET_WRITE_RI_ZHI_INFO+tplId);
    }


    /**
     * The File parameter makes this a multipart POST under the field name file; the response is
     * typed as TemplateFileBean.
     */
    public PostRequest<HttpResult2<TemplateFileBean>> templateUploadFile(File file){
        return OkGo.<HttpResult2<TemplateFileBean>>post(BaseHttpConfig.BASE_URL + TEMPLATE_UPLOAD_FILE)
                .params("file",file);
    }
    /**
     * Builds {"content":[{"value":...},...],"reader":readId,"file_ids":fileIds}; entries keep the
     * order of inputList, so ["a","b"] becomes [{"value":"a"},{"value":"b"}].
     */
    public PostRequest<Object> submitRiZhi(int tplId,List<String> inputList,String readId,String fileIds){
        JSONArray jsonArray = new JSONArray();
        for (String value:inputList){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value",value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // reader and file_ids are single strings, so several ids must already be joined into one
        // string by the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content",jsonArray);
            jsonObject.put("reader",readId);
            jsonObject.put("file_ids",fileIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The template id is appended to the store path and the JSON object is the body.
        return OkGo.post(BaseHttpConfig.BASE_URL + SUBMIT_RI_ZHI+tplId).upJson(jsonObject);
    }
    /**
     * Paged ten at a time and scoped to the stored shop id.
     */
    public GetRequest<MyTemplateListBean> getMyTemplateList(int page){
        return OkGo.<MyTemplateListBean>get(BaseHttpConfig.BASE_URL+MY_TEMPLATE_LIST)
                .params("page",page)
                .params("page_size",10)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * The log id goes in the path and the stored shop id in the query.
     */
    public GetRequest<RiZhiDetailBean> getRiZhiDetail(int id){
        return OkGo.<RiZhiDetailBean>get(BaseHttpConfig.BASE_URL+GET_RI_ZHI_DETAIL+id)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * The flag argument is sent under the key no_read together with page and the stored shop id.
     */
    public GetRequest<RiZhiListBean> getRiZhiListAll(int page,int flag){
        return OkGo.<RiZhiListBean>get(BaseHttpConfig.BASE_URL + GET_RI_ZHI_LIST_ALL)
                .params("page",page)
                .params("no_read",flag)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }

    /**
     * Only page and the stored shop id are sent; no page_size is added.
     */
    public GetRequest<RiZhiListBean> getRiZhiListMy(int page){
        return OkGo.<RiZhiListBean>get(BaseHttpConfig.BASE_URL + GET_RI_ZHI_LIST_MY)
                .params("page",page)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * The log id is appended to DELETE_RI_ZHI for a DELETE.
     */
    public DeleteRequest<Object> deleteRiZhi(int id){
        return OkGo.delete(BaseHttpConfig.BASE_URL + DELETE_RI_ZHI+id);
    }
    /**
     * Recommendations use a page size of 20, unlike the ten used by the other paged lists here.
     */
    public GetRequest<RiZhiRecommendBean> getRiZhiRecommend(int page){
        return OkGo.<RiZhiRecommendBean>get(BaseHttpConfig.BASE_URL+RI_ZHI_RECOMMEND)
                .params("page",page)
                .params("page_size",20);
    }
    /**
     * Uses the public base URL; type and user_type are query parameters.
     */
    public GetRequest<HttpResult2<WorkIconBean>> getWorkIconList(String type,String userType){
        return OkGo.<HttpResult2<WorkIconBean>>get(HttpConfig.BASE_PUBLIC_URL+GET_WORK_ICON_LIST)
                .params("type",type)
                .params("user_type",userType);
    }
    /**
     * Plain GET with no parameters.
     */
    public GetRequest<HttpResult2<WorkFirstRiZhiBean>> getFirstRiZhiDetail(){
        return OkGo.get(BaseHttpConfig.BASE_URL+GET_FIRST_RI_ZHI_DETAIL);
    }

    /**
     * Shares the "/api/work/log/tpl/" prefix with UPDATE_TEMPLATE; the verb decides between
     * removal and update.
     */
    public DeleteRequest<Object> deleteTemplate(int id){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_TEMPLATE+id);
    }
    /**
     * Same body shape as createRiZhiTemplate, but each item also carries id and is_delete, and the
     * request is a PUT to the template path plus tplId.
     */
    public PutRequest<Object> updateTemplate(int tplId,String name,String targetUser,List<TemplateItemBean> beanList){
        JSONArray jsonArray = new JSONArray();
        for (TemplateItemBean bean:beanList){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name",bean.getName());
                jsonObject.put("is_must",bean.getIs_must());
                jsonObject.put("type",bean.getType());
                jsonObject.put("id",bean.getId());
                jsonObject.put("is_delete",bean.getIs_delete());
                // As in createRiZhiTemplate, an item is added only after all five puts succeed.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",name);
            jsonObject.put("target_user",targetUser);
            jsonObject.put("items",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object built above is sent as the PUT body.
        return OkGo.put(BaseHttpConfig.BASE_URL+UPDATE_TEMPLATE+tplId).upJson(jsonObject);
    }

    /**
     * POST with no parameters; the log id in the path is the only input.
     */
    public PostRequest<Object> setRiZhiRead(int id) {
        return OkGo.post(BaseHttpConfig.BASE_URL+SET_RI_ZHI_READ+id);
    }

    /**
     * The customer id is appended to the path and the stored shop id is sent as a parameter.
     */
    public PostRequest<Object> addIgnore(String customerId) {
        return OkGo.post(BaseHttpConfig.BASE_URL+ADD_IGNORE+customerId)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * The ignore list is scoped to the stored shop id.
     */
    public GetRequest<HttpResult2<List<IgnoreBean>>> getIgnoreList(){
        return OkGo.<HttpResult2<List<IgnoreBean>>>get(BaseHttpConfig.BASE_URL+GET_IGNORE_LIST)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * Removes one entry by id, still sending the stored shop id.
     */
    public DeleteRequest<Object> deleteSingleIgnore(String id){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_SINGLE_IGNORE+id)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * No ids are sent; only the stored shop id scopes the removal.
     */
    public DeleteRequest<Object> deleteAllIgnore(){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_ALL_IGNORE)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }
    /**
     * Several customers are passed as one pre-formatted ids string under customer_ids.
     */
    public DeleteRequest<Object> deleteIgnore(String ids){
        return OkGo.delete(BaseHttpConfig.BASE_URL+DELETE_IGNORE)
                .params("customer_ids",ids)
                .params("shop_id",SpUtil.getInt("shop_id",-1));
    }

    /**
     * Plain GET with no parameters.
     */
    public GetRequest<HttpResult2<NotificationBean>> getNotificationInfo(){
        return OkGo.get(BaseHttpConfig.BASE_URL + GET_COMMON_NOTIFICATION);
    }
    /**
     * A negative argument means "leave unchanged" and is not sent; toggleNotification(1, -1, -1)
     * sends only entry=1, and the time argument is sent as task_expire.
     */
    public PatchRequest<Object> toggleNotification(int entry,int sign,int time){
        PatchRequest<Object> params = OkGo.patch(BaseHttpConfig.BASE_URL + TOGGLE_COMMON_NOTIFICATION);
        if (entry>=0){
            params.params("entry",entry);
        }
        if (sign>=0){
            params.params("sign",sign);
        }
        if (time>=0){
            params.params("task_expire",time);
        }
        return params;
    }
    /**
     * The state value is posted as given.
     */
    public PostRequest<Object> toggleShareFoot(int state){
        return OkGo.post(BaseHttpConfig.BASE_URL + TOGGLE_SHARE_FOOT)
                .params("state",state);
    }

    /**
     * The response is typed as the created LabelBean.
     */
    public PostRequest<HttpResult2<LabelBean>> addLabel(String name){
        return OkGo.<HttpResult2<LabelBean>>post(BaseHttpConfig.BASE_URL + ADD_LABEL)
                .params("name",name);
    }

    /**
     * The label id is appended to DELETE_LABEL for a DELETE.
     */
    public DeleteRequest<Object> deleteLabel(int id){
        return OkGo.delete(BaseHttpConfig.BASE_URL + DELETE_LABEL+id);
    }
    /**
     * customer_id is added only when non-empty; without it the same endpoint is requested
     * unfiltered.
     */
    public GetRequest<HttpResult2<List<LabelBean>>> getLabelList(String customerId){
        GetRequest<HttpResult2<List<LabelBean>>> params = OkGo.get(BaseHttpConfig.BASE_URL + GET_LABEL_LIST);
        if (!TextUtils.isEmpty(customerId)){
            params.params("customer_id",customerId);
        }
        return params;
    }

    /**
     * Same request as getLabelList(String) but with the response parsed as LabelListBean.
     */
    public GetRequest<HttpResult2<LabelListBean>> getLabelListNew(String customerId){
        GetRequest<HttpResult2<LabelListBean>> params = OkGo.get(BaseHttpConfig.BASE_URL + GET_LABEL_LIST);
        if (!TextUtils.isEmpty(customerId)){
            params.params("customer_id",customerId);
        }
        return params;
    }
    /**
     * Unfiltered variant with the response typed as LabelListBean.
     */
    public GetRequest<HttpResult2<LabelListBean>> getLabelList(){
        return OkGo.get(BaseHttpConfig.BASE_URL+GET_LABEL_LIST);
    }
    /**
     * Bind and unbind share one path; POST binds the label to the customer.
     */
    public PostRequest<Object> bindLabel(String customerId,int labelId){
        return OkGo.post(BaseHttpConfig.BASE_URL + BIND_LABEL)
                .params("customer_id",customerId)
                .params("label_id",labelId);
    }
    /**
     * DELETE on the same path as bindLabel, sending the same two parameters.
     */
    public DeleteRequest<Object> unbindLabel(String customerId,int labelId){
        return OkGo.delete(BaseHttpConfig.BASE_URL + UNBIND_LABEL)
                .params("customer_id",customerId)
                .params("label_id",labelId);
    }

    /**
     * Export history is requested with page only.
     */
    public GetRequest<ImportHistoryListBean> getImportHistoryList(int page){
        return OkGo.<ImportHistoryListBean>get(BaseHttpConfig.BASE_URL + GET_IMPORT_LIST).params("page",page);
    }
    /**
     * The export id is appended to DELETE_IMPORT for a DELETE.
     */
    public DeleteRequest<Object> deleteImport(int id){
        return OkGo.delete(BaseHttpConfig.BASE_URL + DELETE_IMPORT+id);
    }

    /**
     * A GET with the export id in the path and the target address as the email parameter.
     */
    public GetRequest<Object> sendImportToEmail(int id, String email){
        return OkGo.get(BaseHttpConfig.BASE_URL + IMPORT_EXCEL_TO_EMAIL+id).params("email",email);
    }
    /**
     * 导出excel
     * @param type	文件类型	必传 1-EXCEl 2-Word 3-PDF
     * @param date	时间	必传 type为传入筛选日期
     * @param email 邮箱	可选
     */
    public PostRequest<Object> importExcel(int type, String date, String email){
        // POST to the same path getImportHistoryList reads with GET; type and date are always
        // sent.
        PostRequest<Object> params = OkGo.post(BaseHttpConfig.BASE_URL + IMPORT_EXCEL)
                .params("type",type)
                .params("date",date);
        // email is added only when non-empty.
        if (!TextUtils.isEmpty(email)){
            params.params("email",email);
        }
        return params;
    }

    /**
     * Uses the stored shop id and a fixed page filter; no page_size is sent.
     */
    public GetRequest<ShopClerkCheckBean> getShopClerkCheckList(int page){
        return OkGo.<ShopClerkCheckBean>get(BaseHttpConfig.BASE_URL + GET_STAFF_CHECK_LIST)
                .params("page",page)
                .params("shop_id",SpUtil.getInt("shop_id",-1))
                .params("status",1);//0 已申请 1 已同意 2 拒绝
    }


}
