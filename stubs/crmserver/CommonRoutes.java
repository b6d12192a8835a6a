/*
 * Part of the backend stand-in (see CrmServer): the common screens' endpoints. The agreement texts
 * are the "agreements" rows of the store (seed-common.json), one per kind (service, privacy).
 * Face recognition is an outside engine: here a scanned face is recognised when it is the very
 * picture uploaded (/api/upload/face, /api/upload/image) and set as a customer's avatar or origin_img.
 */
package crmserver;

import com.google.gson.JsonObject;

import java.util.Base64;

final class CommonRoutes implements Routes {
    @Override
    public void register(CrmServer s) {
        s.publicGet("/api/app/agreement", req -> {
            JsonObject data = new JsonObject();
            for (JsonObject row : req.store().all("agreements")) {
                data.addProperty(Json.str(row, "kind").equals("service") ? "service_agreement" : "privacy_clause",
                        Json.str(row, "content"));
            }
            return Json.data(data);
        });
        s.post("/api/customer/scan", req -> {
            Req.Upload face = req.file("face");
            if (face == null || face.bytes.length == 0) throw new ApiError(422, "请上传人脸照片");
            String data = Base64.getEncoder().encodeToString(face.bytes);
            int shopId = req.paramInt("shop_id", -1);
            for (JsonObject file : req.store().all("files")) {
                if (!data.equals(Json.str(file, "data"))) continue;
                String url = "/uploads/" + Json.str(file, "id") + "/" + Json.str(file, "name");
                for (JsonObject c : req.store().all("customers")) {
                    if (shopId != -1 && !String.valueOf(shopId).equals(Json.str(c, "shop_id"))) continue;
                    if (String.valueOf(Json.str(c, "avatar")).endsWith(url) || String.valueOf(Json.str(c, "origin_img")).endsWith(url)) {
                        JsonObject found = c.deepCopy();
                        found.addProperty("customer_id", Json.str(c, "id"));
                        return Json.data(found);
                    }
                }
            }
            // not 404: OkGo reports a 404 (and 5xx) as a network error without reading the message
            throw new ApiError(422, "未识别到客户");
        });
    }
}
