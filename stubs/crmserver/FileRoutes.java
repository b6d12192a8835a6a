/*
 * Part of the backend stand-in (see CrmServer): image uploads, kept in the store and served back
 * under /uploads/{id}/{name}.
 */
package crmserver;

import com.google.gson.JsonObject;

import java.util.Base64;

final class FileRoutes implements Routes {
    @Override
    public void register(CrmServer s) {
        s.post("/api/upload/image", req -> Json.data(save(req, "file")));
        s.publicGet("/uploads/{id}/{name}", req -> {
            JsonObject file = req.store().find("files", req.pathInt("id"));
            if (file == null || !Json.str(file, "name").equals(req.path("name"))) throw new ApiError(404, "文件不存在");
            return new Req.Raw(200, Json.str(file, "content_type"), Base64.getDecoder().decode(Json.str(file, "data")));
        });
    }

    /** Stores the uploaded file of the given param; answers {url, visit_url} (UploadResult). */
    static JsonObject save(Req req, String param) {
        Req.Upload upload = req.file(param);
        if (upload == null || upload.bytes.length == 0) throw new ApiError(422, "请选择要上传的文件");
        return save(req, upload.fileName, upload.contentType, upload.bytes);
    }

    /** Stores a file sent otherwise (a Base64 field); answers as {@link #save(Req, String)}. */
    static JsonObject save(Req req, String fileName, String contentType, byte[] bytes) {
        JsonObject file = req.store().insert("files", Json.obj(
                "name", fileName.replaceAll("[^\\w.-]", "_"),
                "content_type", contentType,
                "data", Base64.getEncoder().encodeToString(bytes),
                "user_id", req.userId()));
        String url = "/uploads/" + Json.str(file, "id") + "/" + Json.str(file, "name");
        return Json.obj("url", url, "visit_url", req.baseUrl() + url);
    }
}
