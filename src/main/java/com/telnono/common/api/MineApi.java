/*
 * Builds two GET requests on BaseHttpConfig.BASE_URL, for the version check and the contact email,
 * each declared as an HttpResult; neither is sent here.
 */
package com.telnono.common.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.telnono.common.data.mine.UpdateVersionBean;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpResult;

public class MineApi {
    private static final String CHECK_UPDATE = "/api/setting/setting/getVersion"; // 检查更新

    private static final String CONTACT_EMAIL = "/api/setting/setting/getEmail"; // 联系邮箱

    /**
     * 更新版本
     */
    public GetRequest<HttpResult<UpdateVersionBean>> checkUpdate() {
        // type is sent as the string "1", not as an int.
        return OkGo.<HttpResult<UpdateVersionBean>>get(BaseHttpConfig.BASE_URL + CHECK_UPDATE)
                .params("type", "1");
    }

    /**
     * email
     */
    public GetRequest<HttpResult<String>> getContactEmail() {
        // Sends no parameters.
        return OkGo.<HttpResult<String>>get(BaseHttpConfig.BASE_URL + CONTACT_EMAIL);
    }
}
