/*
 * Builds OkGo HTTP requests for projects, their follow-up tracks and attached files, each path
 * joined onto BaseHttpConfig.BASE_URL. Each method only configures and returns a request, and
 * nothing is sent until the caller executes it with a callback or converter for the declared
 * response type. Most calls attach the shop_id read from SpUtil, passing -1 as the default. In the
 * create and list calls, optional arguments are added only when non-empty, so an omitted filter
 * never reaches the server as a blank value.
 */
package com.telnono.common.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telnono.common.data.project.FileListBean;
import com.telnono.common.data.project.ProjectBean;
import com.telnono.common.data.project.ProjectListBean;
import com.telnono.common.data.project.ProjectTrackBean;
import com.telnono.common.data.project.ProjectTrackListBean;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpResult2;
import com.telnono.common.utils.SpUtil;

import java.io.File;

/**
 * Holds nothing but constant paths, so one instance can be shared or a new one created per call.
 */
public class ProjectApi {

    /**
     * Create and list use this same path: addProject sends a POST to it and projectList sends a
     * GET.
     */
    private final String ADD_PROJECT = "/api/project";
    private final String PROJECT_DETAIL = "/api/project/show/";
    private final String PROJECT_LIST = "/api/project";

    /**
     * Edit and delete use this same prefix with the project id appended, and the HTTP method (POST
     * or DELETE) picks the action.
     */
    private final String EDIT_PROJECT = "/api/project/";
    private final String DELETE_PROJECT = "/api/project/";

    private final String ADD_PROJECT_TRACK = "/api/project/store/track";
    private final String PROJECT_TRACK_LIST = "/api/project/track";
    private final String EDIT_PROJECT_TRACK = "/api/project/track/";
    /**
     * This is the same prefix as EDIT_PROJECT_TRACK, so a GET on a track id reads its detail while
     * a POST edits it.
     */
    private final String PROJECT_TRACK_DETAIL = "/api/project/track/";

    /**
     * The list, upload and delete file paths share this prefix. List and upload append a project
     * id, while delete appends a file id.
     */
    private final String FILE_LIST = "/api/project/file/";
    private final String UPLOAD_FILE = "/api/project/file/";
    private final String DELETE_FILE = "/api/project/file/";
    private final String PROJECT_BACK = "/api/project/file/back/";

    private final String PROJECT_CHANGE_STATUS = "/api/project/change/status";

    //1.创建项目
    public PostRequest<Object> addProject(String customer_id, String name,
                                          String start_date, String end_date,
                                          String total_price, String remark, String image) {

        // remark and image are left out of the request here and are added below only when
        // non-empty.
        PostRequest request = OkGo.<Object>post(BaseHttpConfig.BASE_URL + ADD_PROJECT)
                .params("customer_id", customer_id)
                .params("name", name)
                .params("start_date", start_date)
                .params("end_date", end_date)
                .params("total_price", total_price)
                .params("shop_id", SpUtil.getInt("shop_id", -1));

        if (!TextUtils.isEmpty(remark)) {
            request.params("remark", remark);
        }
        if (!TextUtils.isEmpty(image)) {
            request.params("image", image);
        }
        return request;
    }

    //项目详情
    public GetRequest<HttpResult2<ProjectBean>> projectDetail(String id) {
        // The id is appended as given, so "7" yields "/api/project/show/7". No shop_id is sent
        // with this request.
        return OkGo.<HttpResult2<ProjectBean>>get(BaseHttpConfig.BASE_URL + PROJECT_DETAIL + id);
    }

    //项目列表
    public GetRequest<ProjectListBean> projectList(int page, int page_size, String keyword, String date,
                                                   int state, String customer_id) {

        // A page_size of 0 is replaced by 10, and any other value, including a negative one,
        // passes through unchanged.
        GetRequest requset = OkGo.<ProjectListBean>get(BaseHttpConfig.BASE_URL + PROJECT_LIST)
                .params("page", page)
                .params("shop_id", SpUtil.getInt("shop_id", -1))
                .params("page_size", page_size == 0 ? 10 : page_size);

        if (!TextUtils.isEmpty(keyword)) {
            requset.params("keyword", keyword);
        }

        if (!TextUtils.isEmpty(date)) {
            requset.params("date", date);
        }

        // -1 means "no state filter". 0 and every other value are sent, so a state of 0 still
        // filters.
        if (state != -1) {
            requset.params("state", state);
        }

        if (!TextUtils.isEmpty(customer_id)) {
            requset.params("customer_id", customer_id);
        }

        return requset;
    }

    //编辑项目
    public PostRequest<Object> editProject(String id, String customer_id, String name, String start_date,
                                           String end_date, String total_price, String remark, String image) {

        // Unlike addProject, every field, including remark and image, is set here without an
        // emptiness check.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + EDIT_PROJECT + id)
                .params("customer_id", customer_id)
                .params("name", name)
                .params("start_date", start_date)
                .params("end_date", end_date)
                .params("total_price", total_price)
                .params("remark", remark)
                .params("shop_id", SpUtil.getInt("shop_id", -1))
                .params("image", image);
    }

    //删除项目
    public DeleteRequest<Object> deleteProject(int id) {

        // The id becomes a path segment, while shop_id is sent as a parameter.
        return OkGo.<Object>delete(BaseHttpConfig.BASE_URL + DELETE_PROJECT + id)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    //添加项目跟进
    public PostRequest<Object> addProjectTrack(int project_id, String person_name, String mobile,
                                               String progress_remark, String total_price,
                                               String pay_name,
                                               String pay_method,
                                               String pay_account) {

        // Unlike the track edit call, project_id is sent as a parameter here rather than placed in
        // the path.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + ADD_PROJECT_TRACK)
                .params("project_id", project_id)
                .params("person_name", person_name)
                .params("mobile", mobile)
                .params("progress_remark", progress_remark)
                .params("total_price", total_price)
                .params("pay_name", pay_name)
                .params("pay_method", pay_method)
                .params("pay_account", pay_account)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    //项目跟进列表
    public GetRequest<ProjectTrackListBean> projectTrackList(int page, int project_id) {

        // The page size is fixed at 10 and cannot be chosen by the caller, unlike projectList.
        GetRequest request = OkGo.<ProjectTrackListBean>get(BaseHttpConfig.BASE_URL + PROJECT_TRACK_LIST)
                .params("page", page)
                .params("shop_id", SpUtil.getInt("shop_id", -1))
                .params("page_size", 10);

        // Only a positive project_id adds a filter, so 0 or a negative id sends no project_id at
        // all.
        if(project_id > 0){
            request.params("project_id",project_id);
        }

        return request;
    }

    //编辑项目跟进
    public PostRequest<Object> editProjectTrack(int track_id, int project_id, String person_name, String mobile,
                                               String progress_remark, String total_price,
                                               String pay_name,
                                               String pay_method,
                                               String pay_account) {

        // track_id selects the record through the path, while project_id is sent as a parameter
        // alongside the edited fields.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + EDIT_PROJECT_TRACK + track_id)
                .params("project_id", project_id)
                .params("person_name", person_name)
                .params("mobile", mobile)
                .params("progress_remark", progress_remark)
                .params("total_price", total_price)
                .params("pay_name", pay_name)
                .params("pay_method", pay_method)
                .params("pay_account", pay_account)
                .params("shop_id", SpUtil.getInt("shop_id", -1));

    }

    //项目跟进详情
    public GetRequest<HttpResult2<ProjectTrackBean>> projectTrackDetail(String id) {

        // Same path as the track edit call, but this is a GET with no shop_id.
        return OkGo.<HttpResult2<ProjectTrackBean>>get(BaseHttpConfig.BASE_URL + PROJECT_TRACK_DETAIL + id);
    }

    //项目文件列表
    public GetRequest<FileListBean> getFileList(int page, int project_id) {
        // project_id is the path segment, and paging is fixed at 10 items per page.
        return OkGo.<FileListBean>get(BaseHttpConfig.BASE_URL + FILE_LIST + project_id)
                .params("page", page)
                .params("page_size", 10)
                .params("shop_id", SpUtil.getInt("shop_id", -1));
    }

    //上传文件
    public PostRequest<Object> uploadFile(int project_id, File file) {
        // Passing a File makes OkGo send the body as multipart form data. No shop_id is attached
        // to this request.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + UPLOAD_FILE + project_id)
                .params("file", file);
    }

    //删除文件
    public DeleteRequest<Object> deleteFile(int id) {
        // The appended id is a file id, not a project id, even though the prefix matches the list
        // and upload paths.
        return OkGo.<Object>delete(BaseHttpConfig.BASE_URL + DELETE_FILE + id);
    }

    //项目回退
    public PostRequest<Object> projectBack(int project_id) {
        // The project id goes in the path, and no body parameters are sent.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + PROJECT_BACK + project_id);
    }

    //变更项目状态
    public PostRequest<Object> projectChangeStatus(int id, int status) {
        // project_id and status are sent as parameters to a fixed path instead of being placed in
        // the URL.
        return OkGo.<Object>post(BaseHttpConfig.BASE_URL + PROJECT_CHANGE_STATUS)
                .params("project_id", id)
                .params("status", status);
    }
}
