/*
 * Part of the backend stand-in (see CrmServer): contracts (ProjectApi). A contract (projects) belongs
 * to a shop and a customer; its progress and payment records (project_tracks) and its files
 * (project_files, the bytes kept by FileRoutes) hang off it. State 1 running, 2 done; is_file 1
 * archived (list state 3). A clerk (type 3) sees the contracts they signed, the others the shop's.
 */
package crmserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class ProjectRoutes implements Routes {
    @Override
    public void register(CrmServer s) {
        s.get("/api/project", req -> {
            int state = req.paramInt("state", -1);
            String keyword = req.param("keyword", "");
            String date = req.param("date", "");
            String customerId = req.param("customer_id", "");
            List<JsonObject> rows = visible(req, CustomerRoutes.shopId(req));
            rows.removeIf(p -> {
                boolean archived = Json.integer(p, "is_file", 0) == 1;
                if (state == 3 && !archived) return true;
                if (state > 0 && state != 3 && (archived || Json.integer(p, "state", 1) != state)) return true;
                if (!keyword.isEmpty() && !Json.str(p, "name").contains(keyword)
                        && !Json.str(p, "code_number").contains(keyword)) return true;
                if (!date.isEmpty() && Json.str(p, "start_date").compareTo(date) > 0) return true;
                return !customerId.isEmpty() && !customerId.equals(Json.str(p, "customer_id"));
            });
            rows.sort(Comparator.comparing((JsonObject p) -> Json.str(p, "created_at")).reversed());
            JsonObject page = req.page(rows);
            for (int i = 0; i < page.getAsJsonArray("data").size(); i++) {
                JsonObject p = page.getAsJsonArray("data").get(i).getAsJsonObject();
                page.getAsJsonArray("data").set(i, listItem(req, p));
            }
            return page;
        });
        s.post("/api/project", req -> {
            int shopId = CustomerRoutes.shopId(req);
            shop(req, shopId);
            req.require("name", "请输入合同名称");
            JsonObject customer = customer(req, req.require("customer_id", "请选择客户"));
            if (customer == null) throw new ApiError(422, "客户不存在");
            JsonObject row = fields(req, Json.obj(
                    "shop_id", shopId, "customer_id", req.param("customer_id"), "user_id", req.userId(),
                    "state", 1, "is_file", 0, "created_at", AccountRoutes.time(System.currentTimeMillis())));
            row = req.store().insert("projects", row);
            String code = "HT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", row.get("id").getAsInt());
            return Json.data(req.store().update("projects", row.get("id").getAsInt(), Json.obj("code_number", code)));
        });
        s.get("/api/project/show/{id}", req -> Json.data(detail(req, project(req, req.pathInt("id")))));
        s.post("/api/project/{id}", req -> {
            JsonObject project = project(req, req.pathInt("id"));
            if (Json.integer(project, "is_file", 0) == 1) throw new ApiError(422, "该合同已归档");
            return Json.data(req.store().update("projects", project.get("id").getAsInt(), fields(req, new JsonObject())));
        });
        s.delete("/api/project/{id}", req -> {
            int id = project(req, req.pathInt("id")).get("id").getAsInt();
            req.store().deleteWhere("project_tracks", "project_id", id);
            req.store().deleteWhere("project_files", "project_id", id);
            req.store().delete("projects", id);
            return null;
        });
        s.post("/api/project/change/status", req -> {
            JsonObject project = project(req, req.paramInt("project_id", -1));
            int status = req.paramInt("status", 0);
            if (status != 1 && status != 2) throw new ApiError(422, "状态错误");
            if (Json.integer(project, "is_file", 0) == 1) throw new ApiError(422, "该合同已归档");
            req.store().update("projects", project.get("id").getAsInt(), Json.obj("state", status));
            return null;
        });
        s.post("/api/project/file/back/{id}", req -> {
            JsonObject project = project(req, req.pathInt("id"));
            if (Json.integer(project, "is_file", 0) == 1) throw new ApiError(422, "该合同已归档");
            req.store().update("projects", project.get("id").getAsInt(), Json.obj("is_file", 1));
            return null;
        });

        s.post("/api/project/store/track", req -> {
            JsonObject project = project(req, req.paramInt("project_id", -1));
            JsonObject row = track(req, Json.obj("project_id", project.get("id"), "user_id", req.userId(),
                    "created_at", AccountRoutes.time(System.currentTimeMillis())));
            return Json.data(req.store().insert("project_tracks", row));
        });
        s.get("/api/project/track", req -> {
            int projectId = req.paramInt("project_id", 0);
            List<JsonObject> rows;
            if (projectId > 0) {
                rows = req.store().where("project_tracks", "project_id", project(req, projectId).get("id"));
            } else {
                List<JsonObject> projects = visible(req, CustomerRoutes.shopId(req));
                rows = req.store().select("project_tracks", t -> projects.stream()
                        .anyMatch(p -> p.get("id").equals(t.get("project_id"))));
            }
            rows.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "created_at"))
                    .thenComparing(t -> t.get("id").getAsInt()).reversed());
            return req.page(rows);
        });
        s.get("/api/project/track/{id}", req -> Json.data(trackOf(req, req.pathInt("id"))));
        s.post("/api/project/track/{id}", req -> {
            JsonObject track = trackOf(req, req.pathInt("id"));
            return Json.data(req.store().update("project_tracks", track.get("id").getAsInt(), track(req, new JsonObject())));
        });

        s.get("/api/project/file/{id}", req -> {
            int projectId = project(req, req.pathInt("id")).get("id").getAsInt();
            List<JsonObject> rows = req.store().where("project_files", "project_id", projectId);
            rows.sort(Comparator.comparing((JsonObject f) -> f.get("id").getAsInt()).reversed());
            JsonObject page = req.page(rows);
            for (int i = 0; i < page.getAsJsonArray("data").size(); i++) {
                JsonObject f = page.getAsJsonArray("data").get(i).getAsJsonObject();
                JsonObject user = req.store().find("users", Json.integer(f, "user_id", 0));
                f.add("user", user == null ? null : Json.obj("name", Json.str(user, "name")));
            }
            return page;
        });
        s.post("/api/project/file/{id}", req -> {
            int projectId = project(req, req.pathInt("id")).get("id").getAsInt();
            Req.Upload upload = req.file("file");
            JsonObject saved = FileRoutes.save(req, "file");
            String url = Json.str(saved, "visit_url");
            return Json.data(req.store().insert("project_files", Json.obj(
                    "project_id", projectId, "user_id", req.userId(),
                    "file_name", upload.fileName, "file_path", url,
                    "thumb_img", upload.contentType.startsWith("image/") ? url : "",
                    "size", size(upload.bytes.length),
                    "created_at", AccountRoutes.time(System.currentTimeMillis()))));
        });
        s.delete("/api/project/file/{id}", req -> {
            JsonObject file = req.store().find("project_files", req.pathInt("id"));
            if (file == null) throw new ApiError(404, "文件不存在");
            project(req, Json.integer(file, "project_id", 0));
            req.store().delete("project_files", file.get("id").getAsInt());
            return null;
        });
    }

    /** The shop, which must be one of the signed-in user's team. */
    static JsonObject shop(Req req, int shopId) {
        JsonObject shop = req.store().find("shops", shopId);
        if (shop == null || Json.integer(shop, "team_id", -1) != Json.integer(req.user(), "team_id", -2)) {
            throw new ApiError(403, "无权访问该门店");
        }
        return shop;
    }

    /** The shop's contracts this user may see. */
    private static List<JsonObject> visible(Req req, int shopId) {
        shop(req, shopId);
        boolean clerk = Json.integer(req.user(), "type", 3) == 3;
        int me = req.userId();
        return req.store().select("projects", p -> Json.integer(p, "shop_id", 0) == shopId
                && (!clerk || Json.integer(p, "user_id", 0) == me));
    }

    private static JsonObject project(Req req, int id) {
        JsonObject project = req.store().find("projects", id);
        if (project == null) throw new ApiError(404, "合同不存在");
        JsonObject shop = req.store().find("shops", Json.integer(project, "shop_id", 0));
        if (shop == null || Json.integer(shop, "team_id", -1) != Json.integer(req.user(), "team_id", -2)) {
            throw new ApiError(404, "合同不存在");
        }
        return project;
    }

    private static JsonObject trackOf(Req req, int id) {
        JsonObject track = req.store().find("project_tracks", id);
        if (track == null) throw new ApiError(404, "记录不存在");
        project(req, Json.integer(track, "project_id", 0));
        return track;
    }

    /** A customer by its id, whichever way the customers table keys it. */
    private static JsonObject customer(Req req, String customerId) {
        JsonObject c = req.store().first("customers", "customer_id", customerId);
        if (c == null) c = req.store().first("customers", "id", customerId);
        return c;
    }

    private static JsonObject fields(Req req, JsonObject row) {
        String name = req.param("name");
        if (name != null && name.trim().isEmpty()) throw new ApiError(422, "请输入合同名称");
        for (String key : new String[]{"customer_id", "name", "start_date", "end_date", "remark", "image"}) {
            if (req.param(key) != null) row.addProperty(key, req.param(key).trim());
        }
        if (req.param("total_price") != null) row.addProperty("total_price", money(req.param("total_price")));
        return row;
    }

    private static JsonObject track(Req req, JsonObject row) {
        for (String key : new String[]{"person_name", "mobile", "progress_remark", "pay_name", "pay_method", "pay_account"}) {
            if (req.param(key) != null) row.addProperty(key, req.param(key).trim());
        }
        if (req.param("total_price") != null) row.addProperty("total_price", money(req.param("total_price")));
        return row;
    }

    private static String money(String value) {
        try {
            return new BigDecimal(value.trim().isEmpty() ? "0" : value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new ApiError(422, "金额格式错误");
        }
    }

    private static String stateInfo(JsonObject p) {
        if (Json.integer(p, "is_file", 0) == 1) return "已归档";
        return Json.integer(p, "state", 1) == 2 ? "已完成" : "进行中";
    }

    private static JsonObject listItem(Req req, JsonObject p) {
        JsonObject shop = req.store().find("shops", Json.integer(p, "shop_id", 0));
        JsonObject user = req.store().find("users", Json.integer(p, "user_id", 0));
        p.addProperty("state_info", stateInfo(p));
        p.addProperty("belong_user", user == null ? "" : Json.str(user, "name"));
        p.add("shop", Json.obj("shop_name", shop == null ? "" : Json.str(shop, "shop_name")));
        return p;
    }

    /** ProjectBean: the contract with its customer and what its records have paid so far. */
    private static JsonObject detail(Req req, JsonObject p) {
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject t : req.store().where("project_tracks", "project_id", p.get("id"))) {
            String price = Json.str(t, "total_price");
            if (price != null && !price.isEmpty()) paid = paid.add(new BigDecimal(price));
        }
        JsonObject c = customer(req, Json.str(p, "customer_id"));
        p.add("customer", c == null ? null : Json.obj("customer_id", p.get("customer_id"),
                "name", Json.str(c, "name"), "sale_id", Json.integer(c, "sale_id", 0)));
        p.addProperty("paid_price", paid.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        p.addProperty("state_info", stateInfo(p));
        p.addProperty("origin_img", Json.str(p, "image"));
        return p;
    }

    private static String size(int bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format("%.1fKB", bytes / 1024.0);
        return String.format("%.1fMB", bytes / 1024.0 / 1024.0);
    }
}
