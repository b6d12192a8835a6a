/*
 * Builds OkGo request objects for shared endpoints and returns them unsent, so the caller chooses
 * how to execute them and parse the result. Paths are appended to one of two base URLs:
 * BaseHttpConfig.BASE_URL or HttpConfig.BASE_PUBLIC_URL. Most responses are typed as HttpResult or
 * HttpResult2 wrappers; the area list is typed as the bare bean.
 */
package com.telnono.common.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telnono.common.data.AppDownUrlBean;
import com.telnono.common.data.AreaListBean;
import com.telnono.common.data.ShareInfoBean;
import com.telnono.common.data.UploadResult;
import com.telnono.common.data.customer.CustomerDetailBean;
import com.telnono.common.data.work.AgreementBean;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpConfig;
import com.telnono.common.http.HttpResult;
import com.telnono.common.http.HttpResult2;
import com.telnono.common.utils.SpUtil;

import java.io.File;

public class CommonApi {

  private final String uploadImg = "/api/upload/image";
  private final String PWD_CHECK = "/api/users/user/pwdCheck";
  private final String GET_AREA_LIST = "/api/region/all";
  private static final String GET_AGREEMENT = "/api/app/agreement";
  private final String GET_SHARE_INFO = "/api/app/recommend";
  public static final String GET_APP_DOWN_URL = "/api/config/getdownurl";

  private final String SCAN_CUSTOMER_ICON = "/api/customer/scan";

  /**
   * Sends the file at filePath as the "file" form part; the path is wrapped in a File here without
   * any existence check.
   */
  public PostRequest<HttpResult2<UploadResult>> uploadImg(String filePath) {
    return OkGo.<HttpResult2<UploadResult>>post(BaseHttpConfig.BASE_URL + uploadImg)
        .params("file", new File(filePath));
  }

  public GetRequest<HttpResult2<AgreementBean>> getAgreement(){
    return OkGo.<HttpResult2<AgreementBean>>get(HttpConfig.BASE_PUBLIC_URL + GET_AGREEMENT);
  }

  /**
   * Sends the address and password as form fields on the private base URL.
   */
  public PostRequest<HttpResult<String>> pwdCheck(String address,String pwd){
    return OkGo.<HttpResult<String>>post(BaseHttpConfig.BASE_URL + PWD_CHECK)
        .params("address",address)
        .params("password",pwd);
  }

  /**
   * The response type is AreaListBean itself rather than a wrapper, so the caller gets the bean
   * with no HttpResult envelope.
   */
  public GetRequest<AreaListBean> getAreaList() {
    return OkGo.<AreaListBean>get(BaseHttpConfig.BASE_URL + GET_AREA_LIST);
  }

  public GetRequest<HttpResult2<ShareInfoBean>> getShareInfo() {
    return OkGo.<HttpResult2<ShareInfoBean>>get(HttpConfig.BASE_PUBLIC_URL + GET_SHARE_INFO);
  }

  public PostRequest<HttpResult2<CustomerDetailBean>> scanCustomerIcon(File file, boolean isMainStore) {
    // 是否是总店扫描
    PostRequest<HttpResult2<CustomerDetailBean>> request =
        OkGo.<HttpResult2<CustomerDetailBean>>post(BaseHttpConfig.BASE_URL + SCAN_CUSTOMER_ICON)
            .params("face", file);

    // A branch store adds its stored shop id. If none was saved, SpUtil returns -1, so shop_id=-1
    // is sent.
    return isMainStore ?
        request :
        request.params("shop_id", SpUtil.getInt("shop_id", -1));
  }

  public GetRequest<HttpResult2<AppDownUrlBean>> getAppDownUrl() {
    return OkGo.<HttpResult2<AppDownUrlBean>>get(HttpConfig.BASE_PUBLIC_URL + GET_APP_DOWN_URL);
  }
}
