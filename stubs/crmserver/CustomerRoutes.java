/*
 * Part of the backend stand-in (see CrmServer): the customer endpoints (CustomerApi, the customer
 * label, ignore and face-upload calls of WorkApi and CustomerApi, and the region list the address
 * picker reads). What they answer is computed from the store:
 *   customers        {shop_id, name, avatar, origin_img, age, gender 0/1/2, mobile, wechat_account,
 *                    qq_account, role_id, customer_type, intent_level, referrer, refer_id, sale_id
 *                    (0: in the public pool), province_id, city_id, district_id, address_info,
 *                    estate_name, deliver_time, lat, lon, remark, created_at}; role_name and
 *                    customer_type_name are kept beside the ids for the home figures
 *   customer_relations {customer_id, customer_target_id, relation_name}
 *   customer_tracks  {customer_id, shop_id, user_id, title, content, level_id, created_at}
 *   customer_faces   {customer_id, face, created_at}: the faces captured of a customer
 *   customer_labels  {customer_id, label_id}, customer_ignores {shop_id, customer_id}
 *   visits (home), projects (contracts), labels and the dictionaries customer_roles, customer_types,
 *   customer_intents (work), users, shops
 * Regions come from the app's own area file, src/main/assets/cities.json (code = id).
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CustomerRoutes implements Routes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Age groups of the list filter: id, name, lowest age, highest age. */
    private static final Object[][] AGES = {
            {1, "20岁以下", 0, 19}, {2, "20-30岁", 20, 29}, {3, "30-40岁", 30, 39}, {4, "40-50岁", 40, 49}, {5, "50岁以上", 50, 200}};
    /** The fields a customer form may send, copied as they come. */
    private static final String[] TEXT_FIELDS = {"name", "avatar", "age", "mobile", "wechat_account", "qq_account", "referrer",
            "address_info", "remark", "estate_name", "deliver_time", "lat", "lon"};
    private static final String[] INT_FIELDS = {"gender", "role_id", "customer_type", "intent_level", "refer_id",
            "province_id", "city_id", "district_id"};

    private static JsonArray regions;

    @Override
    public void register(CrmServer s) {
        s.get("/api/customer/my", req -> req.page(items(req, visible(req, filtered(req)))));
        s.get("/api/customer/all", req -> {
            String keyword = req.param("keyword", "");
            int team = Json.integer(req.user(), "team_id", 0);
            List<JsonObject> rows = req.store().select("customers", c -> team(req, Json.integer(c, "shop_id", 0)) == team && matches(c, keyword));
            return req.page(items(req, newestFirst(rows)));
        });
        s.get("/api/customer/search/filter", req -> Json.data(filters(req)));
        s.get("/api/customer/show/{id}", req -> Json.data(detail(req, customer(req, req.pathInt("id")))));
        s.post("/api/customer/add", req -> {
            JsonObject row = form(req, new JsonObject());
            if (!row.has("name") || Json.str(row, "name").trim().isEmpty()) throw new ApiError(422, "请输入客户姓名");
            if (req.has("avatar")) {
                // the add form sends its photo as Base64 text: stored as /api/upload/face stores an upload
                String path = Json.str(FileRoutes.save(req, "face.jpg", "image/jpeg", Base64.getMimeDecoder().decode(req.param("avatar"))), "url");
                row.addProperty("avatar", path);
                row.addProperty("origin_img", path);
            }
            row.addProperty("shop_id", shopId(req));
            row.addProperty("sale_id", req.paramInt("sale_id", req.userId()));
            row.addProperty("created_at", now());
            JsonObject c = req.store().insert("customers", names(req, row));
            if (req.has("avatar")) req.store().insert("customer_faces", Json.obj("customer_id", c.get("id"), "face", Json.str(row, "avatar"), "created_at", now()));
            return Json.data(Json.obj("customer_id", Json.str(c, "id")));
        });
        s.post("/api/customer", req -> {
            JsonObject c = customer(req, req.paramInt("customer_id", 0));
            JsonObject changes = form(req, new JsonObject());
            if (changes.has("name") && Json.str(changes, "name").trim().isEmpty()) throw new ApiError(422, "请输入客户姓名");
            if (req.has("sale_id")) changes.addProperty("sale_id", Math.max(0, req.paramInt("sale_id", 0)));
            req.store().update("customers", id(c), names(req, changes));
            return Json.obj("message", "编辑成功", "status_code", 200);
        });
        s.put("/api/customer/set/name", req -> set(req, "name", req.require("name", "请输入姓名")));
        s.put("/api/customer/set/mobile", req -> set(req, "mobile", req.param("mobile", "")));

        // related people
        s.get("/api/customer/relate/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            Set<String> related = new HashSet<>();
            for (JsonObject r : req.store().where("customer_relations", "customer_id", id(c))) related.add(Json.str(r, "customer_target_id"));
            JsonArray out = new JsonArray();
            for (JsonObject other : req.store().where("customers", "shop_id", Json.integer(c, "shop_id", 0))) {
                if (id(other) == id(c) || related.contains(Json.str(other, "id"))) continue;
                out.add(Json.obj("customer_id", Json.str(other, "id"), "name", Json.str(other, "name"), "avatar", url(req, Json.str(other, "avatar"))));
            }
            return Json.data(out);
        });
        s.post("/api/customer/relate/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            JsonObject target = customer(req, req.paramInt("customer_target_id", 0));
            if (id(target) == id(c)) throw new ApiError(422, "不能关联自己");
            String relation = req.require("relation_name", "请输入关联关系");
            for (JsonObject r : req.store().where("customer_relations", "customer_id", id(c))) {
                if (Json.integer(r, "customer_target_id", 0) == id(target)) throw new ApiError(422, "已关联该客户");
            }
            req.store().insert("customer_relations", Json.obj("customer_id", id(c), "customer_target_id", id(target), "relation_name", relation));
            return Json.obj("message", "关联成功", "status_code", 200);
        });
        s.delete("/api/customer/relate/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            int target = req.paramInt("customer_target_id", 0);
            boolean removed = req.store().select("customer_relations", r -> Json.integer(r, "customer_id", 0) == id(c)
                    && Json.integer(r, "customer_target_id", 0) == target).stream()
                    .anyMatch(r -> req.store().delete("customer_relations", id(r)));
            if (!removed) throw new ApiError(404, "关联不存在");
            return Json.obj("message", "取消关联成功", "status_code", 200);
        });

        // follow-up records
        s.post("/api/customer/track", req -> {
            JsonObject c = customer(req, req.paramInt("customer_id", 0));
            JsonObject track = track(req, new JsonObject());
            track.addProperty("customer_id", id(c));
            track.addProperty("shop_id", shopId(req));
            track.addProperty("user_id", req.userId());
            track.addProperty("created_at", now());
            req.store().insert("customer_tracks", track);
            if (track.get("level_id").getAsInt() > 0) req.store().update("customers", id(c), Json.obj("intent_level", track.get("level_id")));
            return Json.obj("message", "添加成功", "status_code", 200);
        });
        s.get("/api/customer/track/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : newestFirst(req.store().where("customer_tracks", "customer_id", id(c)))) {
                JsonObject shop = req.store().find("shops", Json.integer(t, "shop_id", 0));
                out.add(Json.obj("id", t.get("id"), "title", Json.str(t, "title"), "content", Json.str(t, "content"),
                        "level_id", Json.integer(t, "level_id", 0), "intention_name", dictName(req, "customer_intents", Json.integer(t, "level_id", 0)),
                        "shop_name", shop == null ? "" : Json.str(shop, "shop_name"), "created_at", Json.str(t, "created_at")));
            }
            return req.page(out);
        });
        s.post("/api/customer/track/{id}", req -> {
            JsonObject t = req.store().find("customer_tracks", req.pathInt("id"));
            if (t == null) throw new ApiError(404, "跟进记录不存在");
            customer(req, Json.integer(t, "customer_id", 0));
            req.store().update("customer_tracks", id(t), track(req, new JsonObject()));
            return Json.obj("message", "编辑成功", "status_code", 200);
        });

        // footprints: the customer's visits, in this shop and across shops
        s.get("/api/customer/trace/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            int shop = shopId(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : visits(req, id(c))) {
                if (Json.integer(v, "shop_id", 0) != shop) continue;
                String at = Json.str(v, "created_at");
                out.add(Json.obj("year", at.substring(0, 4), "created_at", at, "description", name(c) + "进店"));
            }
            return req.page(out);
        });
        s.get("/api/customer/share/foot", req -> {
            JsonObject c = customer(req, req.paramInt("customer_id", 0));
            Map<String, JsonArray> years = new LinkedHashMap<>();
            for (JsonObject v : visits(req, id(c))) {
                JsonObject shop = req.store().find("shops", Json.integer(v, "shop_id", 0));
                String at = Json.str(v, "created_at");
                years.computeIfAbsent(at.substring(0, 4), y -> new JsonArray()).add(Json.obj("type", 1, "time", at.substring(5, 16),
                        "shop_name", shop == null ? "" : Json.str(shop, "shop_name"), "address", shop == null ? "" : Json.str(shop, "shop_address")));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> y : years.entrySet()) out.add(Json.obj("year", y.getKey(), "items", y.getValue()));
            return Json.data(out);
        });

        // referrals: the customers this one brought in, by how far each has come
        s.get("/api/customer/spread/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            List<JsonObject> deal = new ArrayList<>(), intent = new ArrayList<>(), older = new ArrayList<>(), newer = new ArrayList<>();
            for (JsonObject r : req.store().where("customers", "refer_id", id(c))) {
                JsonObject bean = Json.obj("customer_id", id(r), "name", Json.str(r, "name"), "avatar", url(req, Json.str(r, "avatar")));
                if (!req.store().where("projects", "customer_id", id(r)).isEmpty()) deal.add(bean);
                else if (Json.integer(r, "intent_level", 0) > 0) intent.add(bean);
                else if (visits(req, id(r)).size() > 1) older.add(bean);
                else newer.add(bean);
            }
            return Json.data(Json.obj("deal", spread(deal), "intent", spread(intent), "older", spread(older), "newer", spread(newer)));
        });

        // faces and avatar
        s.post("/api/upload/face", req -> Json.data(FileRoutes.save(req, "face")));
        s.get("/api/customer/faces/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : newestFirst(req.store().where("customer_faces", "customer_id", id(c)))) {
                out.add(Json.obj("id", f.get("id"), "face", url(req, Json.str(f, "face"))));
            }
            return req.page(out);
        });
        s.post("/api/customer/face", req -> {
            JsonObject c = customer(req, req.paramInt("customer_id", 0));
            JsonObject face = req.store().find("customer_faces", req.paramInt("face_id", 0));
            if (face == null || Json.integer(face, "customer_id", 0) != id(c)) throw new ApiError(422, "请选择头像");
            req.store().update("customers", id(c), Json.obj("avatar", Json.str(face, "face"), "origin_img", Json.str(face, "face")));
            return Json.obj("message", "更换成功", "status_code", 200);
        });

        // public pool, delete, ignore, merge
        s.post("/api/customer/sea", req -> {
            JsonObject c = customer(req, req.paramInt("customer_id", 0));
            mayEdit(req, c);
            req.store().update("customers", id(c), Json.obj("sale_id", 0));
            return Json.obj("message", "加入公海成功", "status_code", 200);
        });
        s.delete("/api/customer/sea", req -> {
            List<JsonObject> pool = new ArrayList<>();
            for (String part : req.require("customer_ids", "请选择客户").split(",")) {
                if (part.trim().isEmpty()) continue;
                JsonObject c = customer(req, parse(part));
                if (Json.integer(c, "sale_id", 0) > 0) throw new ApiError(422, "只有公海客户可以删除");
                pool.add(c);
            }
            if (pool.isEmpty()) throw new ApiError(422, "请选择客户");
            for (JsonObject c : pool) remove(req, id(c));
            return Json.obj("message", "删除成功", "status_code", 200);
        });
        s.delete("/api/customer/delete/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            mayEdit(req, c);
            remove(req, id(c));
            return Json.obj("message", "删除成功", "status_code", 200);
        });
        s.post("/api/customer/ignore/{id}", req -> {
            JsonObject c = customer(req, req.pathInt("id"));
            int shop = Json.integer(c, "shop_id", 0);
            if (req.store().select("customer_ignores", r -> Json.integer(r, "customer_id", 0) == id(c) && Json.integer(r, "shop_id", 0) == shop).isEmpty()) {
                req.store().insert("customer_ignores", Json.obj("shop_id", shop, "customer_id", id(c), "created_at", now()));
            }
            return Json.obj("message", "加入忽略成功", "status_code", 200);
        });
        s.post("/api/customer/merge", req -> {
            JsonObject kept = customer(req, req.paramInt("customer_id_first", 0));
            JsonObject gone = customer(req, req.paramInt("customer_id_second", 0));
            if (id(kept) == id(gone)) throw new ApiError(422, "不能合并自己");
            JsonObject changes = form(req, new JsonObject());
            req.store().update("customers", id(kept), names(req, changes));
            for (String table : new String[]{"customer_tracks", "customer_faces", "customer_labels", "visits", "projects", "tasks", "customer_relations"}) {
                for (JsonObject row : req.store().where(table, "customer_id", id(gone))) {
                    req.store().update(table, id(row), Json.obj("customer_id", id(kept)));
                }
            }
            for (JsonObject row : req.store().where("customer_relations", "customer_target_id", id(gone))) {
                req.store().update("customer_relations", id(row), Json.obj("customer_target_id", id(kept)));
            }
            req.store().select("customer_relations", r -> Json.integer(r, "customer_id", 0) == Json.integer(r, "customer_target_id", -1))
                    .forEach(r -> req.store().delete("customer_relations", id(r)));
            req.store().delete("customers", id(gone));
            return Json.obj("message", "合并成功", "status_code", 200);
        });

        // labels on a customer: at most the limit the label list tells (6)
        s.post("/api/customer/label", req -> {
            JsonObject c = customer(req, req.paramInt("customer_id", 0));
            int label = req.paramInt("label_id", 0);
            if (req.store().find("labels", label) == null) throw new ApiError(404, "标签不存在");
            List<JsonObject> links = req.store().where("customer_labels", "customer_id", id(c));
            if (links.stream().anyMatch(l -> Json.integer(l, "label_id", 0) == label)) throw new ApiError(422, "已添加该标签");
            if (links.size() >= 6) throw new ApiError(422, "最多添加六个标签");
            req.store().insert("customer_labels", Json.obj("customer_id", id(c), "label_id", label));
            return Json.obj("message", "添加成功", "status_code", 200);
        });
        s.delete("/api/customer/label", req -> {
            JsonObject c = customer(req, req.paramInt("customer_id", 0));
            int label = req.paramInt("label_id", 0);
            boolean removed = req.store().where("customer_labels", "customer_id", id(c)).stream()
                    .filter(l -> Json.integer(l, "label_id", 0) == label)
                    .anyMatch(l -> req.store().delete("customer_labels", id(l)));
            if (!removed) throw new ApiError(404, "未添加该标签");
            return Json.obj("message", "移除成功", "status_code", 200);
        });

        s.get("/api/region/all", req -> Json.obj("data", regions()));
    }

    // ---- reading ----

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(404, "客户不存在");
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The request's shop_id; none or -1 (no shop picked yet) means the signed-in user's own shop. */
    static int shopId(Req req) {
        return shopId(req, req.paramInt("shop_id", -1));
    }

    /** The shop asked for, or the signed-in user's own shop when none is (0 or -1). */
    static int shopId(Req req, int shop) {
        return shop > 0 ? shop : Json.integer(req.user(), "shop_id", 0);
    }

    private static int team(Req req, int shopId) {
        JsonObject shop = req.store().find("shops", shopId);
        return shop == null ? -1 : Json.integer(shop, "team_id", 0);
    }

    /** A customer of the user's team; 404 for any other. */
    private static JsonObject customer(Req req, int id) {
        JsonObject c = req.store().find("customers", id);
        if (c == null || team(req, Json.integer(c, "shop_id", 0)) != Json.integer(req.user(), "team_id", 0)) {
            throw new ApiError(404, "客户不存在");
        }
        return c;
    }

    /** Bosses and managers (types 1, 2) edit any customer; others their own and the pool's. */
    private static void mayEdit(Req req, JsonObject c) {
        int type = Json.integer(req.user(), "type", 3);
        int sale = Json.integer(c, "sale_id", 0);
        if (type != 1 && type != 2 && sale > 0 && sale != req.userId()) throw new ApiError(403, "无权限编辑其他人的客户");
    }

    private static String name(JsonObject c) {
        String name = Json.str(c, "name");
        return name == null || name.isEmpty() ? "未知姓名" : name;
    }

    private static boolean matches(JsonObject c, String keyword) {
        if (keyword.isEmpty()) return true;
        String name = Json.str(c, "name"), mobile = Json.str(c, "mobile");
        return (name != null && name.contains(keyword)) || (mobile != null && mobile.contains(keyword));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return rows;
    }

    /** The shop's customers under the list's filters ("-1" or empty: not filtered). */
    private static List<JsonObject> filtered(Req req) {
        int shop = shopId(req);
        String keyword = req.param("keyword", "");
        String type = filter(req, "type"), role = filter(req, "role_id"), intent = filter(req, "intent_id");
        String gender = filter(req, "gender_id"), age = filter(req, "age_id"), owner = filter(req, "user_id"), label = filter(req, "label_id");
        Set<String> labelled = new HashSet<>();
        if (label != null) {
            for (JsonObject l : req.store().where("customer_labels", "label_id", label)) labelled.add(Json.str(l, "customer_id"));
        }
        return newestFirst(req.store().select("customers", c -> Json.integer(c, "shop_id", 0) == shop
                && matches(c, keyword)
                && (type == null || type.equals(String.valueOf(Json.integer(c, "customer_type", 0))))
                && (role == null || role.equals(String.valueOf(Json.integer(c, "role_id", 0))))
                && (intent == null || intent.equals(String.valueOf(Json.integer(c, "intent_level", 0))))
                && (gender == null || gender.equals(String.valueOf(Json.integer(c, "gender", 0))))
                && (age == null || inAgeGroup(c, age))
                && (owner == null || owner.equals(String.valueOf(Json.integer(c, "sale_id", 0))))
                && (label == null || labelled.contains(Json.str(c, "id")))));
    }

    private static String filter(Req req, String name) {
        String value = req.param(name, "");
        return value.isEmpty() || value.equals("-1") ? null : value;
    }

    private static boolean inAgeGroup(JsonObject c, String group) {
        int age;
        try {
            age = Integer.parseInt(Json.str(c, "age"));
        } catch (RuntimeException e) {
            return false;
        }
        for (Object[] g : AGES) {
            if (String.valueOf(g[0]).equals(group)) return age >= (int) g[2] && age <= (int) g[3];
        }
        return false;
    }

    /** Bosses and managers see every customer of the shop; others their own and the pool's. */
    private static List<JsonObject> visible(Req req, List<JsonObject> rows) {
        int type = Json.integer(req.user(), "type", 3);
        if (type == 1 || type == 2) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            int sale = Json.integer(c, "sale_id", 0);
            if (sale == 0 || sale == req.userId()) out.add(c);
        }
        return out;
    }

    /**
     * SearchCustomerFilterBean: the choices of each list filter, the shop's clerks and my labels;
     * each group starts with "全部" (id -1, no filter), which the drawer checks by default.
     */
    private static JsonObject filters(Req req) {
        int team = Json.integer(req.user(), "team_id", 0);
        int shop = shopId(req);
        JsonObject out = new JsonObject();
        out.add("role", dictionary(req, "customer_roles", team));
        out.add("types", dictionary(req, "customer_types", team));
        out.add("intents", dictionary(req, "customer_intents", team));
        JsonArray genders = all();
        genders.add(Json.obj("id", "1", "name", "男"));
        genders.add(Json.obj("id", "2", "name", "女"));
        out.add("genders", genders);
        JsonArray ages = all();
        for (Object[] g : AGES) ages.add(Json.obj("id", String.valueOf(g[0]), "name", g[1]));
        out.add("ages", ages);
        JsonArray clerks = all();
        for (JsonObject u : req.store().where("users", "shop_id", shop)) {
            int type = Json.integer(u, "type", 4);
            if (type >= 1 && type <= 3) clerks.add(Json.obj("id", Json.str(u, "id"), "name", userName(u), "avatar", Json.str(u, "avatar")));
        }
        out.add("clerks", clerks);
        JsonArray labels = all();
        for (JsonObject l : req.store().select("labels", l -> Json.integer(l, "user_id", 0) == 0 || Json.integer(l, "user_id", 0) == req.userId())) {
            labels.add(Json.obj("id", Json.str(l, "id"), "name", Json.str(l, "name")));
        }
        out.add("labels", labels);
        return out;
    }

    private static JsonArray all() {
        JsonArray out = new JsonArray();
        out.add(Json.obj("id", "-1", "name", "全部", "avatar", ""));
        return out;
    }

    private static JsonArray dictionary(Req req, String table, int team) {
        JsonArray out = all();
        for (JsonObject r : req.store().select(table, r -> Json.integer(r, "team_id", 0) == 0 || Json.integer(r, "team_id", 0) == team)) {
            out.add(Json.obj("id", Json.str(r, "id"), "name", Json.str(r, "name")));
        }
        return out;
    }

    /** CustomerListBean.DataBean of each row. */
    private static List<JsonObject> items(Req req, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            JsonObject sale = req.store().find("users", Json.integer(c, "sale_id", 0));
            out.add(Json.obj("customer_id", Json.str(c, "id"), "name", text(c, "name"), "avatar", url(req, text(c, "avatar")),
                    "age", text(c, "age"), "gender", Json.integer(c, "gender", 0), "mobile", text(c, "mobile"),
                    "address_info", text(c, "address_info"), "latest_entry_time", latestVisit(req, id(c)),
                    "sale_id", String.valueOf(Json.integer(c, "sale_id", 0)), "belong_user", userName(sale),
                    "customer_type_info", Json.obj("name", dictName(req, "customer_types", Json.integer(c, "customer_type", 0)))));
        }
        return out;
    }

    private static String text(JsonObject row, String field) {
        String value = Json.str(row, field);
        return value == null ? "" : value;
    }

    private static String userName(JsonObject user) {
        if (user == null) return "";
        String real = Json.str(user, "real_name");
        return real == null || real.isEmpty() ? Json.str(user, "name") : real;
    }

    private static String dictName(Req req, String table, int id) {
        JsonObject row = id > 0 ? req.store().find(table, id) : null;
        return row == null ? "" : Json.str(row, "name");
    }

    private static JsonObject named(Req req, String table, int id) {
        JsonObject row = id > 0 ? req.store().find(table, id) : null;
        return row == null ? null : Json.obj("name", Json.str(row, "name"));
    }

    /** A stored upload path as a url the app can load. */
    private static String url(Req req, String path) {
        return path != null && path.startsWith("/") ? req.baseUrl() + path : path;
    }

    /** The customer's visits with a time, oldest first. */
    private static List<JsonObject> visits(Req req, int customerId) {
        List<JsonObject> rows = req.store().select("visits", v -> Json.integer(v, "customer_id", 0) == customerId && Json.str(v, "created_at") != null);
        rows.sort(Comparator.comparing(v -> Json.str(v, "created_at")));
        return rows;
    }

    private static String latestVisit(Req req, int customerId) {
        List<JsonObject> rows = visits(req, customerId);
        return rows.isEmpty() ? "" : Json.str(rows.get(rows.size() - 1), "created_at");
    }

    private static JsonObject spread(List<JsonObject> beans) {
        JsonArray data = new JsonArray();
        beans.forEach(data::add);
        return Json.obj("total", beans.size(), "data", data);
    }

    /** CustomerDetailBean. */
    private static JsonObject detail(Req req, JsonObject c) {
        JsonObject d = Json.obj("customer_id", Json.str(c, "id"));
        for (String f : TEXT_FIELDS) d.addProperty(f, Json.str(c, f) == null ? "" : Json.str(c, f));
        for (String f : INT_FIELDS) d.addProperty(f, Json.integer(c, f, 0));
        d.addProperty("gender", String.valueOf(Json.integer(c, "gender", 0)));
        d.addProperty("avatar", url(req, text(c, "avatar")));
        d.addProperty("origin_img", url(req, Json.str(c, "origin_img") == null ? text(c, "avatar") : Json.str(c, "origin_img")));
        int sale = Json.integer(c, "sale_id", 0);
        d.addProperty("sale_id", sale);
        JsonObject saleUser = req.store().find("users", sale);
        d.add("sale", saleUser == null ? null : Json.obj("real_name", userName(saleUser), "avatar", Json.str(saleUser, "avatar")));
        d.add("role", named(req, "customer_roles", Json.integer(c, "role_id", 0)));
        d.add("customer_type_info", named(req, "customer_types", Json.integer(c, "customer_type", 0)));
        d.add("intent_level_info", named(req, "customer_intents", Json.integer(c, "intent_level", 0)));
        d.add("province", region(Json.integer(c, "province_id", 0)));
        d.add("city", region(Json.integer(c, "city_id", 0)));
        d.add("district", region(Json.integer(c, "district_id", 0)));
        d.addProperty("latest_entry_time", latestVisit(req, id(c)));
        d.addProperty("push_amount", req.store().where("customers", "refer_id", id(c)).size());
        Set<Integer> shops = new HashSet<>();
        for (JsonObject v : visits(req, id(c))) shops.add(Json.integer(v, "shop_id", 0));
        d.addProperty("is_share", shops.size() > 1 ? 1 : 0);
        int type = Json.integer(req.user(), "type", 3);
        d.addProperty("is_show_sea", sale == 0 ? 2 : (type == 1 || type == 2 || sale == req.userId()) ? 1 : 0);
        JsonArray labels = new JsonArray();
        for (JsonObject link : req.store().where("customer_labels", "customer_id", id(c))) {
            JsonObject label = req.store().find("labels", Json.integer(link, "label_id", 0));
            if (label != null) labels.add(Json.obj("id", id(label), "name", Json.str(label, "name"), "is_use", 1));
        }
        d.add("labels", Json.obj("data", labels));
        JsonArray relate = new JsonArray();
        for (JsonObject r : req.store().where("customer_relations", "customer_id", id(c))) {
            JsonObject t = req.store().find("customers", Json.integer(r, "customer_target_id", 0));
            if (t == null) continue;
            relate.add(Json.obj("customer_target_id", id(t), "relation_name", Json.str(r, "relation_name"),
                    "target_info", Json.obj("name", Json.str(t, "name"), "avatar", url(req, Json.str(t, "avatar")), "mobile", Json.str(t, "mobile"))));
        }
        d.add("relate", Json.obj("data", relate));
        return d;
    }

    // ---- writing ----

    /** The customer fields the request sends, onto the given object. */
    private static JsonObject form(Req req, JsonObject into) {
        for (String f : TEXT_FIELDS) if (req.param(f) != null) into.addProperty(f, req.param(f));
        for (String f : INT_FIELDS) if (req.has(f)) into.addProperty(f, req.paramInt(f, 0));
        if (into.has("avatar")) into.addProperty("origin_img", Json.str(into, "avatar"));
        return into;
    }

    /** Keeps the dictionary names beside their ids (the home figures read them). */
    private static JsonObject names(Req req, JsonObject row) {
        if (row.has("role_id")) row.addProperty("role_name", dictName(req, "customer_roles", Json.integer(row, "role_id", 0)));
        if (row.has("customer_type")) row.addProperty("customer_type_name", dictName(req, "customer_types", Json.integer(row, "customer_type", 0)));
        return row;
    }

    private static JsonObject track(Req req, JsonObject into) {
        into.addProperty("title", req.require("title", "请输入跟进标题"));
        into.addProperty("content", req.require("content", "请输入跟进内容"));
        into.addProperty("level_id", req.paramInt("level_id", 0));
        return into;
    }

    private static Object set(Req req, String field, String value) {
        JsonObject c = customer(req, req.paramInt("customer_id", 0));
        mayEdit(req, c);
        req.store().update("customers", id(c), Json.obj(field, value));
        return Json.obj("message", "修改成功", "status_code", 200);
    }

    /** Deletes a customer with its own records; its contracts and work orders stay. */
    private static void remove(Req req, int customerId) {
        for (String table : new String[]{"customer_tracks", "customer_faces", "customer_labels", "customer_ignores", "customer_relations"}) {
            req.store().deleteWhere(table, "customer_id", customerId);
        }
        req.store().deleteWhere("customer_relations", "customer_target_id", customerId);
        req.store().delete("customers", customerId);
    }

    // ---- regions ----

    private static JsonObject region(int code) {
        if (code <= 0) return null;
        for (JsonElement p : regions()) {
            if (p.getAsJsonObject().get("id").getAsInt() == code) return Json.obj("name", Json.str(p.getAsJsonObject(), "name"));
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("items")) {
                if (c.getAsJsonObject().get("id").getAsInt() == code) return Json.obj("name", Json.str(c.getAsJsonObject(), "name"));
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("items")) {
                    if (d.getAsJsonObject().get("id").getAsInt() == code) return Json.obj("name", Json.str(d.getAsJsonObject(), "name"));
                }
            }
        }
        return null;
    }

    /** Provinces with their cities and districts (AreaListBean), from the app's area file. */
    private static synchronized JsonArray regions() {
        if (regions != null) return regions;
        File file = new File(CrmServer.dataDir(), "../../src/main/assets/cities.json");
        JsonArray rows;
        try {
            rows = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new ApiError(500, "no area file at " + file);
        }
        Map<String, JsonObject> provinces = new LinkedHashMap<>();
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            String code = Json.str(r, "code");
            JsonObject node = Json.obj("id", Integer.parseInt(code), "name", Json.str(r, "name"), "items", new JsonArray());
            int level = Json.integer(r, "level", 0);
            if (level == 1) provinces.put(code.substring(0, 2), node);
            else if (level == 2) {
                cities.put(code.substring(0, 4), node);
                JsonObject p = provinces.get(code.substring(0, 2));
                if (p != null) p.getAsJsonArray("items").add(node);
            } else if (level == 3) {
                node.remove("items");
                JsonObject c = cities.get(code.substring(0, 4));
                if (c != null) c.getAsJsonArray("items").add(node);
            }
        }
        regions = new JsonArray();
        provinces.values().forEach(regions::add);
        return regions;
    }
}
