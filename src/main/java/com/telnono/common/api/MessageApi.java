/*
 * Builds OkGo requests for the system-message list, for marking one or all messages read, for
 * deleting a message and for the unread count, all on BaseHttpConfig.BASE_URL. Every request
 * carries the stored shop id from SpUtil.getInt("shop_id", -1).
 */
package com.telnono.common.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telnono.common.data.message.SystemMsgListBean;
import com.telnono.common.data.message.UnReadCountBean;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpResult2;
import com.telnono.common.utils.SpUtil;

/**
 * 消息
 */
public class MessageApi {
    private static final String SYSTEM_MSG_LIST = "/api/message"; // 获取系统消息列表
    /**
     * This path and SYSTEM_MSG_DELETE end with a slash because the message id is appended
     * directly; for example, id "42" gives "/api/message/read/42".
     */
    private static final String SYSTEM_MSG_READ_SINGLE = "/api/message/read/"; // 浏览单个系统消息
    private static final String SYSTEM_MSG_READ_ALL = "/api/message/read_all"; // 查看所有未读系统消息
    private static final String SYSTEM_MSG_DELETE = "/api/message/"; // 删除系统消息
    private static final String GET_UNREAD_COUNT = "/api/message/stat"; // 获取未读消息数量

    /**
     * 获取系统消息列表
     */
    public GetRequest<SystemMsgListBean> getSystemMsgList(int page) {
        return OkGo.<SystemMsgListBean>get(BaseHttpConfig.BASE_URL + SYSTEM_MSG_LIST)
                .params("page", page)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 浏览单个系统消息
     */
    public PostRequest<Object> readSingle(String id) {
        // The id goes into the path rather than into a parameter, while the shop id is still sent
        // as a form field.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + SYSTEM_MSG_READ_SINGLE + id)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 查看所有未读系统消息
     */
    public PostRequest<Object> readAll() {
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + SYSTEM_MSG_READ_ALL)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    /**
     * 删除系统消息
     */
    public DeleteRequest<Object> deleteMsg(String id) {
        // Builds the path the same way as readSingle, on SYSTEM_MSG_DELETE, and sends it with the
        // DELETE method.
        return OkGo.<Object>delete(BaseHttpConfig.BASE_URL + SYSTEM_MSG_DELETE + id)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }



    /**
     * 获取未读消息数量
     */
    public GetRequest<HttpResult2<UnReadCountBean>> getUnreadMsg() {
        return OkGo.<HttpResult2<UnReadCountBean>>get(BaseHttpConfig.BASE_URL + GET_UNREAD_COUNT)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }
}
