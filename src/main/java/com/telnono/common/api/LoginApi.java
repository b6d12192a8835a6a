/*
 * Builds OkGo requests for sign-up, login, team joining, shop creation, password reset, captcha,
 * image upload and push config, and sends none of them. Most go to HttpConfig.BASE_PUBLIC_URL, but
 * login, pushConfig and oldUserBind use BaseHttpConfig.BASE_URL, so a change to either base
 * affects only its own group. The caller executes each request, and the declared body type differs
 * per endpoint between HttpResult, HttpResult2 and bare beans.
 */
package com.telnono.common.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telnono.common.data.ImgVerifyBean;
import com.telnono.common.data.UploadResult;
import com.telnono.common.data.login.BaseUrlBean;
import com.telnono.common.data.login.LoginBean;
import com.telnono.common.data.login.NewLoginBean;
import com.telnono.common.data.login.PushBean;
import com.telnono.common.data.login.VisitorLoginBean;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpConfig;
import com.telnono.common.http.HttpResult;
import com.telnono.common.http.HttpResult2;

import java.io.File;

public class LoginApi {
    private static final String LOGIN = "/api/users/login"; // 老用户登录
    private static final String PUSH_CONFIG = "/api/config/get"; // 系统推送配置API
    private static final String GET_BASE_URL = "/api/config/word"; // 获取baseurl
    private static final String SEND_SMS = "/api/newuser/sendcode"; // 获取短信验证码
    private static final String REGISTER = "/api/newuser/register"; // 注册
    private static final String NEW_LOGIN = "/api/newuser/login"; // 新用户登录
    private static final String JOIN_TEAM = "/api/newuser/addteam"; // 加入团队
    private static final String SENDEMAIL = "/api/user/sendEmail"; // 发送邮箱
    /**
     * VISITOR_LOGIN, BOSS_CREATE_SHOP, MODIFY_PWD, LOGIN_UPLOAD_IMG and IMG_VERIFY are public, so
     * code outside this class can read them, and changing them affects those readers as well as
     * the methods below.
     */
    public static final String VISITOR_LOGIN = "/api/newuser/tourist"; // 游客登录
    public static final String BOSS_CREATE_SHOP = "/api/newuser/createshop"; // 老板创建门店
    private static final String OLD_USER_BIND = "/api/newuser/oldUserBinding"; // 老用户绑定
    public static final String MODIFY_PWD = "/api/newuser/forgetpassword"; // 修改密码
    public static final String LOGIN_UPLOAD_IMG = "/api/upload/image"; // 登录上传图片
    public static final String IMG_VERIFY = "/api/newuser/getCaptcha"; // 图片验证
    /**
     * 发送邮箱
     */
    public PostRequest<HttpResult<Object>> sendEmail(String from,String email) {
        // email is always sent, and from is added below only when it is non-null and non-empty.
        PostRequest<HttpResult<Object>> request = OkGo.<HttpResult<Object>>post(HttpConfig.BASE_PUBLIC_URL + SENDEMAIL)
                .params("email", email);

        if (!TextUtils.isEmpty(from)) {
            request.params("from", from);
        }
        return request;
    }

    /**
     * 获取短信验证码
     */
    public PostRequest<HttpResult2<String>> sendSms(String username,String captcha_code) {
        // Sends username and captcha_code as form fields with no local checks.
        return OkGo.<HttpResult2<String>>post(HttpConfig.BASE_PUBLIC_URL + SEND_SMS)
                .params("username", username)
                .params("captcha_code", captcha_code);
    }

    /**
     * 注册
     */
    public PostRequest<HttpResult2<Object>> register(String username, String code, String password) {
        return OkGo.<HttpResult2<Object>>post(HttpConfig.BASE_PUBLIC_URL + REGISTER)
                .params("username", username)
                .params("code", code)
                .params("password", password);
    }

    /**
     * 登录
     */
    public PostRequest<LoginBean> login(String username, String password) {
        // Goes to BASE_URL rather than BASE_PUBLIC_URL like newLogin, and is typed as LoginBean
        // rather than NewLoginBean.
        return OkGo.<LoginBean>post(BaseHttpConfig.BASE_URL + LOGIN)
                .params("username", username)
                .params("password", password);
    }

    /**
     * 新用户登录
     */
    public PostRequest<NewLoginBean> newLogin(String username, String password) {
        return OkGo.<NewLoginBean>post(HttpConfig.BASE_PUBLIC_URL + NEW_LOGIN)
                .params("username", username)
                .params("password", password);
    }

    /**
     * 获取推送配置
     */
    public GetRequest<HttpResult2<PushBean>> pushConfig() {
        // A GET with no parameters, sent to BASE_URL.
        return OkGo.<HttpResult2<PushBean>>get(BaseHttpConfig.BASE_URL + PUSH_CONFIG);
    }

    /**
     * 加入团队
     */
    public PostRequest<HttpResult2<BaseUrlBean>> joinTeam(String tokenword) {

        // tokenword is the only field, and the response is declared as HttpResult2<BaseUrlBean>,
        // the same type getBaseUrl returns.
        return OkGo.<HttpResult2<BaseUrlBean>>post(HttpConfig.BASE_PUBLIC_URL + JOIN_TEAM)
                .params("tokenword", tokenword);
    }

    /**
     * 获取baseurl
     */
    public GetRequest<HttpResult2<BaseUrlBean>> getBaseUrl(String word) {
        // Sends word as a query parameter.
        return OkGo.<HttpResult2<BaseUrlBean>>get(HttpConfig.BASE_PUBLIC_URL + GET_BASE_URL)
                .params("word", word);
    }

    /**
     * 游客登录
     */
    public PostRequest<HttpResult2<VisitorLoginBean>> visitorLogin() {
        // A POST with no body fields.
        return OkGo.<HttpResult2<VisitorLoginBean>>post(HttpConfig.BASE_PUBLIC_URL + VISITOR_LOGIN);
    }

    /**
     * 老板创建门店
     */
    public PostRequest<HttpResult<Object>> bossCreateShop(String shop_name, String shop_mobile, String shop_address, String shop_image,String shop_lon,String shop_lat) {
        // All six shop fields are sent as given, with the coordinates as strings, and none is
        // checked or left out when empty.
        return OkGo.<HttpResult<Object>>post(HttpConfig.BASE_PUBLIC_URL + BOSS_CREATE_SHOP)
                .params("shop_name", shop_name)
                .params("shop_mobile", shop_mobile)
                .params("shop_address", shop_address)
                .params("shop_image", shop_image)
                .params("shop_lon", shop_lon)
                .params("shop_lat", shop_lat);
    }

    /**
     * 老用户绑定
     */
    public PostRequest<NewLoginBean> oldUserBind(String tokenword, String oldusername, String oldpassword) {
        // Unlike newLogin, this goes to BASE_URL, though it declares the same NewLoginBean
        // response.
        return OkGo.<NewLoginBean>post(BaseHttpConfig.BASE_URL + OLD_USER_BIND)
                .params("tokenword", tokenword)
                .params("oldusername", oldusername)
                .params("oldpassword", oldpassword);
    }

    /**
     * 修改密码
     */
    public PostRequest<Object> modifyPwd(String mobile, String code, String new_password) {
        // Declared as plain Object, with no HttpResult wrapper.
        return OkGo.<Object>post(HttpConfig.BASE_PUBLIC_URL + MODIFY_PWD)
                .params("mobile", mobile)
                .params("code", code)
                .params("new_password", new_password);
    }

    /**
     * 上传图片
     */
    public PostRequest<HttpResult2<UploadResult>> uploadImg(String path) {
        // Passing a File as a parameter makes OkGo send the request as multipart form data, with
        // the file under the field name file.
        return OkGo.<HttpResult2<UploadResult>>post(HttpConfig.BASE_PUBLIC_URL + LoginApi.LOGIN_UPLOAD_IMG)
                .params("file", new File(path));
    }

    /**
     * 图片验证验证码
     */
    public GetRequest<HttpResult2<ImgVerifyBean>> getImgVerify(String username) {
        // Sends username as a query parameter.
        return OkGo.<HttpResult2<ImgVerifyBean>>get(HttpConfig.BASE_PUBLIC_URL + LoginApi.IMG_VERIFY)
                .params("username",username);
    }
}
