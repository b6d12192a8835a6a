/*
 * Part of the backend stand-in (see CrmServer): the work tab's tools, part 1. The workbench (tips,
 * banner, share poster and the download page it links to), the team's shops with their figures and traffic curves, creating a shop
 * with its own account, staff (list, add, edit, hand over and remove, pending join requests), the
 * customer dictionaries (roles, types, intent levels: rows marked is_solid are fixed), the work-order
 * config, my labels, notification and footprint settings, ignored customers, data exports, cameras,
 * the profile, the face photo, password change, the app version and download links.
 * Everything is kept per team: a user sees the shops and people of his own team.
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Registers the work tab's routes on the CrmServer, each handler reading the caller through
 * req.user() and reading and writing tables through req.store(). Almost every lookup is scoped by
 * the caller's team_id via team(): teamShop, teamUser and teamDevice throw a 404 ApiError for a
 * row of another team. boss() admits only user type 1, and manager() admits types 1 and 2.
 * Handlers answer with Json.data(...), a message/status_code object, a page from req.page(...) or
 * raw bytes, and report any failed check by throwing ApiError with a status and a message.
 */
final class WorkRoutes implements Routes {
    @Override
    public void register(CrmServer s) {
        // the workbench
        s.get("/api/app/work/broad", req -> Json.data(Store.array(req.store().where("work_tips", "team_id", team(req)))));
        s.get("/api/app/ad/work/top", req -> {
            JsonObject ad = req.store().first("work_ads", "team_id", team(req));
            return Json.data(Json.obj("image", ad == null ? "" : Json.str(ad, "image")));
        });
        // the app shows "url" as the card's picture and encodes "poster" in its QR code
        s.publicGet("/api/app/recommend", req -> Json.data(Json.obj(
                "poster", req.baseUrl() + "/download", "url", req.baseUrl() + "/share/poster.png")));
        s.publicGet("/share/poster.png", req -> {
            BufferedImage poster = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = poster.createGraphics();
            g.setColor(new Color(0x2F7BF6));
            g.fillRect(0, 0, 300, 400);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(poster, "png", png);
            return new Req.Raw(200, "image/png", png.toByteArray());
        });
        s.publicGet("/download", req -> new Req.Raw(200, "text/html; charset=utf-8",
                "<html><head><meta charset=\"utf-8\"><title>下载 App</title></head><body><h1>下载 App</h1></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));

        // shops
        s.get("/api/shop", req -> {
            JsonObject me = req.user();
            List<JsonObject> shops = Json.integer(me, "type", 3) == 1
                    ? req.store().where("shops", "team_id", team(req))
                    : req.store().where("shops", "id", Json.integer(me, "shop_id", 0));
            JsonArray out = new JsonArray();
            for (JsonObject shop : shops) out.add(shopBean(req, shop));
            return Json.data(out);
        });
        s.post("/api/shop/account", req -> {
            boss(req);
            String username = req.require("username", "请输入店铺账号");
            String password = req.require("password", "请输入密码");
            if (password.length() < 6) throw new ApiError(422, "请输入至少6位密码");
            if (req.store().first("users", "username", username) != null) throw new ApiError(422, "该账号已存在");
            JsonObject shop = req.store().insert("shops", Json.obj("team_id", team(req),
                    "shop_name", req.require("shop_name", "请输入店铺名称"),
                    "shop_mobile", req.require("mobile", "请输入手机号"),
                    "shop_address", req.require("address", "请输入店铺地址"),
                    "cover_map", req.param("cover_map", ""), "shop_lon", req.param("lon", ""),
                    "shop_lat", req.param("lat", ""), "status", 1, "created_at", AccountRoutes.time(System.currentTimeMillis())));
            req.store().insert("users", Json.obj("username", username, "password", password, "name", username,
                    "real_name", "", "avatar", "", "email", "", "type", 2, "team_id", team(req),
                    "shop_id", shop.get("id"), "is_tourist", 0, "tourist_endtime", ""));
            return Json.data(shopBean(req, shop));
        });
        s.get("/api/app/shop/calc/flow", req -> {
            JsonObject shop = teamShop(req, req.paramInt("shop_id", -1));
            return Json.data(flow(req, Json.integer(shop, "id", 0), req.param("type", "day")));
        });

        // staff
        s.get("/api/shop/clerk/{shop}", req -> {
            int shopId = Json.integer(teamShop(req, Integer.parseInt(req.path("shop"))), "id", 0);
            JsonArray out = new JsonArray();
            for (JsonObject u : req.store().where("users", "shop_id", shopId)) {
                if (Json.integer(u, "team_id", 0) == team(req)) out.add(clerkBean(req, u));
            }
            return Json.data(out);
        });
        s.get("/api/shop/clerk/show/{id}", req -> Json.data(clerkBean(req, teamUser(req, req.pathInt("id")))));
        s.post("/api/shop/account/clerk", req -> {
            manager(req);
            String username = req.require("username", "请输入账号");
            String password = req.require("password", "请输入密码");
            if (password.length() < 6) throw new ApiError(422, "请输入至少6位密码");
            if (req.store().first("users", "username", username) != null) throw new ApiError(422, "该账号已存在");
            JsonObject shop = teamShop(req, req.paramInt("shop_id", -1));
            JsonObject user = req.store().insert("users", Json.obj("username", username, "password", password,
                    "name", username, "real_name", req.require("real_name", "请输入姓名"), "avatar", "", "email", "",
                    "type", role(req), "team_id", team(req), "shop_id", shop.get("id"), "is_tourist", 0, "tourist_endtime", ""));
            return Json.data(clerkBean(req, user));
        });
        s.put("/api/shop/account/clerk/{id}", req -> {
            manager(req);
            JsonObject user = teamUser(req, req.pathInt("id"));
            if (Json.integer(user, "type", 3) == 1) throw new ApiError(422, "管理员账号暂不支持修改");
            JsonObject changes = Json.obj("real_name", req.require("real_name", "请输入姓名"), "type", role(req));
            String username = req.require("username", "请输入账号");
            JsonObject other = req.store().first("users", "username", username);
            if (other != null && !other.get("id").equals(user.get("id"))) throw new ApiError(422, "该账号已存在");
            changes.addProperty("username", username);
            if (req.has("password")) {
                if (req.param("password").length() < 6) throw new ApiError(422, "请输入至少6位密码");
                changes.addProperty("password", req.param("password"));
            }
            if (req.has("shop_id") && req.paramInt("shop_id", -1) > 0) changes.add("shop_id", teamShop(req, req.paramInt("shop_id", -1)).get("id"));
            return Json.data(clerkBean(req, req.store().update("users", Json.integer(user, "id", 0), changes)));
        });
        // the member leaves the team; his customers and open work orders go to target_id
        s.delete("/api/shop/account/clerk/{id}", req -> {
            manager(req);
            JsonObject user = teamUser(req, req.pathInt("id"));
            if (Json.integer(user, "type", 3) == 1 || user.get("id").getAsInt() == req.userId()) throw new ApiError(422, "该账号不能删除");
            JsonObject target = teamUser(req, req.paramInt("target_id", 0));
            if (target.get("id").equals(user.get("id"))) throw new ApiError(422, "请选择其他交接人");
            int id = user.get("id").getAsInt();
            for (JsonObject c : req.store().where("customers", "sale_id", id)) req.store().update("customers", c.get("id").getAsInt(), Json.obj("sale_id", target.get("id")));
            for (JsonObject t : req.store().where("tasks", "do_user_id", id)) req.store().update("tasks", t.get("id").getAsInt(), Json.obj("do_user_id", target.get("id")));
            req.store().update("users", id, Json.obj("team_id", 0, "shop_id", 0, "type", 4));
            req.store().deleteWhere("tokens", "user_id", id);
            return Json.obj("message", "删除成功", "status_code", 200);
        });
        s.get("/api/users/selapplylists", req -> {
            int shopId = Json.integer(teamShop(req, req.paramInt("shop_id", -1)), "id", 0);
            String status = req.param("status", "0");
            return req.page(req.store().select("staff_applies", a -> Json.integer(a, "shop_id", 0) == shopId
                    && status.equals(Json.str(a, "status"))));
        });

        // customer dictionaries and the work-order config
        dictionary(s, "/api/shop/role", "customer_roles", "role_name", "请输入角色名称", "该角色不可编辑");
        dictionary(s, "/api/shop/type", "customer_types", "name", "请输入客户类型名称", "该客户类型不可编辑");
        dictionary(s, "/api/shop/intent", "customer_intents", "name", "请输入意向名称", "该意向不可编辑");
        s.get("/api/task/config", req -> {
            JsonObject config = req.store().first("task_config", "team_id", team(req));
            if (config == null) config = req.store().first("task_config", "team_id", 0);
            return Json.data(Json.obj("type", config.get("type"), "level", config.get("level")));
        });

        // my labels: the system's (user_id 0) and my own; is_use tells whether a customer has it
        s.get("/api/user/label", req -> {
            String customerId = req.param("customer_id", "");
            Set<String> used = new HashSet<>();
            for (JsonObject link : req.store().all("customer_labels")) {
                if (customerId.isEmpty() || customerId.equals(Json.str(link, "customer_id"))) used.add(Json.str(link, "label_id"));
            }
            JsonArray system = new JsonArray();
            JsonArray mine = new JsonArray();
            for (JsonObject label : req.store().where("labels", "user_id", 0)) system.add(labelBean(label, used));
            for (JsonObject label : req.store().where("labels", "user_id", req.userId())) mine.add(labelBean(label, used));
            return Json.data(Json.obj("limit", 6, "use_limit", used.size(), "default", system, "lists", mine));
        });
        s.post("/api/user/label", req -> {
            String name = req.require("name", "请输入新的标签");
            if (name.length() > 6) throw new ApiError(422, "标签最多6个字");
            for (JsonObject l : req.store().where("labels", "name", name)) {
                int owner = Json.integer(l, "user_id", 0);
                if (owner == 0 || owner == req.userId()) throw new ApiError(422, "标签已存在");
            }
            JsonObject label = req.store().insert("labels", Json.obj("user_id", req.userId(), "name", name));
            return Json.data(labelBean(label, Collections.emptySet()));
        });
        s.delete("/api/user/label/{id}", req -> {
            JsonObject label = req.store().find("labels", req.pathInt("id"));
            if (label == null || Json.integer(label, "user_id", 0) != req.userId()) throw new ApiError(404, "标签不存在");
            if (req.store().first("customer_labels", "label_id", label.get("id")) != null) throw new ApiError(422, "标签使用中，不能删除");
            req.store().delete("labels", label.get("id").getAsInt());
            return Json.obj("message", "删除成功", "status_code", 200);
        });

        // general settings
        s.get("/api/user/setting/notification", req -> Json.data(settings(req)));
        s.patch("/api/user/setting/notification", req -> {
            JsonObject row = settings(req);
            JsonObject changes = new JsonObject();
            if (req.has("entry")) changes.addProperty("is_customer_entry", flag(req, "entry"));
            if (req.has("sign")) changes.addProperty("is_sign", flag(req, "sign"));
            if (req.has("task_expire")) changes.addProperty("is_task_expire", flag(req, "task_expire"));
            return Json.data(req.store().update("notification_settings", row.get("id").getAsInt(), changes));
        });
        s.post("/api/user/setting/share/foot", req -> {
            boss(req);
            JsonObject row = settings(req);
            return Json.data(req.store().update("notification_settings", row.get("id").getAsInt(), Json.obj("is_share", flag(req, "state"))));
        });
        s.get("/api/customer/ignore", req -> {
            int shopId = Json.integer(teamShop(req, req.paramInt("shop_id", -1)), "id", 0);
            JsonArray out = new JsonArray();
            for (JsonObject row : req.store().where("customer_ignores", "shop_id", shopId)) {
                JsonObject customer = req.store().find("customers", Json.integer(row, "customer_id", 0));
                out.add(Json.obj("customer_id", Json.str(row, "customer_id"), "avatar", customer == null ? "" : Json.str(customer, "avatar")));
            }
            return Json.data(out);
        });
        s.delete("/api/customer/ignore/destroy/batch", req -> {
            int shopId = Json.integer(teamShop(req, req.paramInt("shop_id", -1)), "id", 0);
            int removed = 0;
            for (String id : req.require("customer_ids", "请选择客户").split(",")) {
                if (id.trim().isEmpty()) continue;
                for (JsonObject row : req.store().where("customer_ignores", "customer_id", id.trim())) {
                    if (Json.integer(row, "shop_id", 0) == shopId && req.store().delete("customer_ignores", row.get("id").getAsInt())) removed++;
                }
            }
            if (removed == 0) throw new ApiError(422, "请选择客户");
            return Json.obj("message", "删除成功", "status_code", 200);
        });

        // data exports: a CSV of the chosen rows of the current shop, kept for the history
        s.post("/api/user/export", req -> {
            int type = req.paramInt("type", 1);
            if (type < 1 || type > 4) throw new ApiError(422, "请选择导出内容");
            String[] range = range(req.require("date", "请选择日期"));
            String email = req.param("email", "");
            if (!email.isEmpty() && !email.contains("@")) throw new ApiError(422, "邮箱格式错误");
            String csv = export(req, type, range);
            JsonObject row = req.store().insert("exports", Json.obj("user_id", req.userId(),
                    "name", EXPORT_NAMES[type - 1] + "_" + range[0] + "_" + range[1] + ".csv",
                    "size", size(csv.getBytes(StandardCharsets.UTF_8).length), "content", csv, "sent_to", email,
                    "created_at", AccountRoutes.time(System.currentTimeMillis())));
            return Json.data(exportBean(row));
        });
        s.get("/api/user/export", req -> {
            List<JsonObject> rows = req.store().where("exports", "user_id", req.userId());
            Collections.reverse(rows);
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject row : rows) beans.add(exportBean(row));
            return req.page(beans);
        });
        s.delete("/api/user/export/{id}", req -> {
            ownExport(req);
            req.store().delete("exports", req.pathInt("id"));
            return Json.obj("message", "删除成功", "status_code", 200);
        });
        s.get("/api/user/export/send/{id}", req -> {
            ownExport(req);
            String email = req.require("email", "请输入邮箱地址");
            if (!email.contains("@")) throw new ApiError(422, "邮箱格式错误");
            req.store().update("exports", req.pathInt("id"), Json.obj("sent_to", email));
            return Json.obj("message", "发送成功", "status_code", 200);
        });

        // cameras of the team's shops
        s.get("/api/shop/device", req -> {
            String keyword = req.param("keyword", "");
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject d : req.store().where("devices", "team_id", team(req))) {
                if (keyword.isEmpty() || (Json.str(d, "device_info") + " " + Json.str(d, "device_name") + " " + Json.str(d, "device_id")).contains(keyword)) {
                    beans.add(deviceBean(req, d));
                }
            }
            return req.page(beans);
        });
        s.post("/api/shop/device", req -> {
            JsonObject device = deviceFields(req, -1);
            device.addProperty("team_id", team(req));
            device.addProperty("on_line", 0);
            device.addProperty("rtsp", "");
            return Json.data(deviceBean(req, req.store().insert("devices", device)));
        });
        s.put("/api/shop/device/update/{id}", req -> {
            JsonObject device = teamDevice(req);
            return Json.data(deviceBean(req, req.store().update("devices", device.get("id").getAsInt(), deviceFields(req, device.get("id").getAsInt()))));
        });
        s.delete("/api/shop/device/delete/{id}", req -> {
            req.store().delete("devices", teamDevice(req).get("id").getAsInt());
            return Json.obj("message", "删除成功", "status_code", 200);
        });

        // the profile, the face photo and the password
        s.patch("/api/info/update", req -> {
            JsonObject changes = new JsonObject();
            if (req.has("mobile")) {
                String mobile = req.param("mobile").trim();
                JsonObject other = req.store().first("users", "username", mobile);
                if (other != null && other.get("id").getAsInt() != req.userId()) throw new ApiError(422, "该手机号已被使用");
                changes.addProperty("username", mobile);
            }
            if (req.has("email")) {
                if (!req.param("email").contains("@")) throw new ApiError(422, "邮箱格式错误");
                changes.addProperty("email", req.param("email").trim());
            }
            for (String field : new String[]{"wechat_account", "real_name", "avatar"}) {
                if (req.has(field)) changes.addProperty(field, req.param(field).trim());
            }
            if (changes.size() == 0) throw new ApiError(422, "没有要修改的内容");
            return Json.data(AccountRoutes.userBean(req, req.store().update("users", req.userId(), changes)));
        });
        s.post("/api/clerk/face/entry", req -> {
            JsonObject file = FileRoutes.save(req, "face");
            req.store().update("users", req.userId(), Json.obj("face", Json.str(file, "visit_url")));
            return Json.data(file);
        });
        s.post("/api/user/change_pwd", req -> {
            JsonObject me = req.user();
            if (!req.require("old_password", "请输入原密码").equals(Json.str(me, "password"))) throw new ApiError(422, "原密码错误");
            String password = req.require("new_password", "请输入新密码");
            if (password.length() < 6) throw new ApiError(422, "请输入至少6位密码");
            if (!password.equals(req.param("re_new_password"))) throw new ApiError(422, "两次输入的密码不一致");
            req.store().update("users", req.userId(), Json.obj("password", password));
            return Json.obj("message", "修改成功", "status_code", 200);
        });

        // about
        s.publicGet("/api/app/version", req -> {
            JsonObject latest = null;
            for (JsonObject v : req.store().where("app_versions", "platform", req.param("platform", "2"))) {
                if (latest == null || v.get("id").getAsInt() > latest.get("id").getAsInt()) latest = v;
            }
            return Json.data(latest);
        });
        s.publicGet("/api/config/getdownurl", req -> Json.data(Json.obj(
                "url_android", req.baseUrl() + "/download/android", "url_ios", req.baseUrl() + "/download/ios")));
    }

    private static final String[] EXPORT_NAMES = {"合同", "客户", "作业", "财务"};

    private static int team(Req req) {
        return Json.integer(req.user(), "team_id", 0);
    }

    private static void boss(Req req) {
        if (Json.integer(req.user(), "type", 3) != 1) throw new ApiError(403, "无权限");
    }

    private static void manager(Req req) {
        if (Json.integer(req.user(), "type", 3) > 2) throw new ApiError(403, "无权限");
    }

    /** A shop of the user's team; an id of 0 or less means the user's own shop. */
    private static JsonObject teamShop(Req req, int shopId) {
        JsonObject shop = req.store().find("shops", CustomerRoutes.shopId(req, shopId));
        if (shop == null || Json.integer(shop, "team_id", -1) != team(req)) throw new ApiError(404, "门店不存在");
        return shop;
    }

    private static JsonObject teamUser(Req req, int id) {
        JsonObject user = req.store().find("users", id);
        if (user == null || Json.integer(user, "team_id", -1) != team(req)) throw new ApiError(404, "员工不存在");
        return user;
    }

    /** The staff role from param type: 2 manager or 3 clerk (1, the boss, is not handed out). */
    private static int role(Req req) {
        int type = req.paramInt("type", 3);
        if (type != 2 && type != 3) throw new ApiError(422, "请选择角色");
        return type;
    }

    private static int flag(Req req, String name) {
        return req.paramInt(name, 0) == 1 ? 1 : 0;
    }

    private static JsonObject clerkBean(Req req, JsonObject user) {
        JsonObject shop = req.store().find("shops", Json.integer(user, "shop_id", 0));
        String shopName = shop == null ? "" : Json.str(shop, "shop_name");
        return Json.obj("user_id", user.get("id"), "name", user.get("name"), "real_name", user.get("real_name"),
                "avatar", user.get("avatar"), "mobile", user.get("username"), "type", user.get("type"),
                "shop_name", shopName, "shop", Json.obj("shop_name", shopName));
    }

    /** The shop as ShopBean reads it, with its figures: visits, deals, turnover and the two rates. */
    private static JsonObject shopBean(Req req, JsonObject shop) {
        int id = Json.integer(shop, "id", 0);
        JsonObject team = req.store().find("teams", Json.integer(shop, "team_id", 0));
        int visits = req.store().where("visits", "shop_id", id).size();
        List<JsonObject> deals = req.store().where("projects", "shop_id", id);
        int customers = req.store().where("customers", "shop_id", id).size();
        Set<String> dealCustomers = new HashSet<>();
        double turnover = 0;
        for (JsonObject p : deals) {
            dealCustomers.add(Json.str(p, "customer_id"));
            try {
                turnover += Double.parseDouble(Json.str(p, "total_price"));
            } catch (RuntimeException ignored) {
                // a contract without a price counts 0
            }
        }
        return Json.obj("id", id, "shop_name", shop.get("shop_name"), "account", shop.get("shop_mobile"),
                "cover_map", shop.get("cover_map"), "lat", shop.get("shop_lat"), "lon", shop.get("shop_lon"),
                "created_at", shop.get("created_at"), "shops_code", team == null ? "" : Json.str(team, "tokenword"),
                "calc", Json.obj("come_uv", String.valueOf(visits), "order_num", String.valueOf(deals.size()),
                        "turn_over", String.format(Locale.US, "%.2f", turnover),
                        "turn_rate", percent(deals.size(), visits), "deal_rate", percent(dealCustomers.size(), customers)));
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.format(Locale.US, "%.1f", part * 100.0 / whole);
    }

    /**
     * The shop's traffic curve: the last 7 days, 6 weeks or 6 months, each point counting first and
     * repeat visits, intended customers who visited and contracts signed in that span.
     */
    private static JsonArray flow(Req req, int shopId, String type) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        int points = "day".equals(type) ? 7 : 6;
        int field = "month".equals(type) ? Calendar.MONTH : "week".equals(type) ? Calendar.WEEK_OF_YEAR : Calendar.DAY_OF_YEAR;
        List<JsonObject> visits = req.store().where("visits", "shop_id", shopId);
        List<JsonObject> deals = req.store().where("projects", "shop_id", shopId);
        JsonArray out = new JsonArray();
        for (int i = points - 1; i >= 0; i--) {
            Calendar from = Calendar.getInstance();
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            from.set(Calendar.MILLISECOND, 0);
            if (field == Calendar.WEEK_OF_YEAR) from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
            if (field == Calendar.MONTH) from.set(Calendar.DAY_OF_MONTH, 1);
            from.add(field, -i);
            Calendar to = (Calendar) from.clone();
            to.add(field, 1);
            int older = 0, newer = 0, intent = 0, deal = 0;
            for (JsonObject v : visits) {
                long at = visitTime(v);
                if (at < from.getTimeInMillis() || at >= to.getTimeInMillis()) continue;
                boolean before = false;
                for (JsonObject w : visits) {
                    if (Json.str(w, "customer_id").equals(Json.str(v, "customer_id")) && visitTime(w) < at) before = true;
                }
                if (before) older++; else newer++;
                JsonObject customer = req.store().find("customers", Json.integer(v, "customer_id", 0));
                if (customer != null && !"".equals(Json.str(customer, "intent")) && Json.str(customer, "intent") != null) intent++;
            }
            for (JsonObject p : deals) {
                try {
                    long at = day.parse(Json.str(p, "created_at")).getTime();
                    if (at >= from.getTimeInMillis() && at < to.getTimeInMillis()) deal++;
                } catch (Exception ignored) {
                    // a contract without a date is in no span
                }
            }
            out.add(Json.obj("data", Json.obj("older_num", older, "newer_num", newer, "intent_num", intent, "deal_num", deal),
                    "time", Json.obj("date", "month".equals(type) ? new SimpleDateFormat("yyyy-MM").format(from.getTime())
                            : new SimpleDateFormat("MM-dd").format(from.getTime()))));
        }
        return out;
    }

    /** A visit's time: seeded visits give days_ago and a time of day, others a created_at. */
    private static long visitTime(JsonObject v) {
        try {
            if (v.has("days_ago")) {
                Calendar c = Calendar.getInstance();
                String[] hms = Json.str(v, "time").split(":");
                c.add(Calendar.DAY_OF_YEAR, -v.get("days_ago").getAsInt());
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
                c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
                return c.getTimeInMillis();
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Json.str(v, "created_at")).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** GET (a page), POST, PATCH {id}, DELETE {id} of one of the team's customer dictionaries. */
    private static void dictionary(CrmServer s, String path, String table, String param, String empty, String fixed) {
        s.get(path, req -> {
            List<JsonObject> rows = req.store().select(table, r -> {
                int t = Json.integer(r, "team_id", 0);
                return t == 0 || t == team(req);
            });
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject r : rows) beans.add(Json.obj("id", r.get("id"), "name", r.get("name"), "is_solid", r.get("is_solid")));
            return req.page(beans);
        });
        s.post(path, req -> {
            boss(req);
            return Json.data(req.store().insert(table, Json.obj("team_id", team(req), "name", req.require(param, empty), "is_solid", 0)));
        });
        s.patch(path + "/{id}", req -> {
            boss(req);
            JsonObject row = editable(req, table, fixed);
            return Json.data(req.store().update(table, row.get("id").getAsInt(), Json.obj("name", req.require(param, empty))));
        });
        s.delete(path + "/{id}", req -> {
            boss(req);
            req.store().delete(table, editable(req, table, fixed).get("id").getAsInt());
            return Json.obj("message", "删除成功", "status_code", 200);
        });
    }

    private static JsonObject editable(Req req, String table, String fixed) {
        JsonObject row = req.store().find(table, req.pathInt("id"));
        if (row == null || (Json.integer(row, "team_id", 0) != team(req) && Json.integer(row, "is_solid", 0) == 0)) throw new ApiError(404, "记录不存在");
        if (Json.integer(row, "is_solid", 0) == 1) throw new ApiError(422, fixed);
        return row;
    }

    private static JsonObject labelBean(JsonObject label, Set<String> used) {
        return Json.obj("id", label.get("id"), "name", label.get("name"), "is_use", used.contains(Json.str(label, "id")) ? 1 : 0);
    }

    /** The user's notification settings, made with everything on (sharing off) on first use. */
    private static JsonObject settings(Req req) {
        JsonObject row = req.store().first("notification_settings", "user_id", req.userId());
        if (row == null) {
            row = req.store().insert("notification_settings", Json.obj("user_id", req.userId(), "is_customer_entry", 1,
                    "is_sign", 1, "is_task_expire", 1, "is_share", 0, "created_at", AccountRoutes.time(System.currentTimeMillis())));
        }
        return row;
    }

    /** "week", "month", "three" (months) back from today, or "from,to": the first and last day. */
    private static String[] range(String date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        if (date.contains(",")) {
            String[] parts = date.split(",");
            try {
                return new String[]{day.format(day.parse(parts[0].trim())), day.format(day.parse(parts[1].trim()))};
            } catch (Exception e) {
                throw new ApiError(422, "日期格式错误");
            }
        }
        Calendar from = Calendar.getInstance();
        switch (date) {
            case "week": from.add(Calendar.DAY_OF_YEAR, -7); break;
            case "month": from.add(Calendar.MONTH, -1); break;
            case "three": from.add(Calendar.MONTH, -3); break;
            default: throw new ApiError(422, "日期格式错误");
        }
        return new String[]{day.format(from.getTime()), day.format(new Date())};
    }

    /** The rows of one kind of the user's shop created in the range, as CSV. */
    private static String export(Req req, int type, String[] range) {
        int shopId = Json.integer(req.user(), "shop_id", 0);
        String[] tables = {"projects", "customers", "tasks", "project_tracks"};
        StringBuilder csv = new StringBuilder();
        List<JsonObject> rows = req.store().all(tables[type - 1]);
        boolean header = false;
        for (JsonObject row : rows) {
            if (type == 4) {
                JsonObject project = req.store().find("projects", Json.integer(row, "project_id", 0));
                if (project == null || Json.integer(project, "shop_id", 0) != shopId) continue;
            } else if (Json.integer(row, "shop_id", 0) != shopId) {
                continue;
            }
            String created = Json.str(row, "created_at");
            String date = created == null || created.length() < 10 ? "" : created.substring(0, 10);
            if (!date.isEmpty() && (date.compareTo(range[0]) < 0 || date.compareTo(range[1]) > 0)) continue;
            if (!header) {
                csv.append(String.join(",", row.keySet())).append('\n');
                header = true;
            }
            List<String> values = new ArrayList<>();
            for (String key : row.keySet()) values.add("\"" + String.valueOf(Json.str(row, key)).replace("\"", "\"\"") + "\"");
            csv.append(String.join(",", values)).append('\n');
        }
        return csv.toString();
    }

    private static String size(int bytes) {
        return bytes < 1024 ? bytes + "B" : String.format(Locale.US, "%.1fKB", bytes / 1024.0);
    }

    private static JsonObject exportBean(JsonObject row) {
        return Json.obj("id", row.get("id"), "name", row.get("name"), "size", row.get("size"), "created_at", row.get("created_at"));
    }

    private static void ownExport(Req req) {
        JsonObject row = req.store().find("exports", req.pathInt("id"));
        if (row == null || Json.integer(row, "user_id", 0) != req.userId()) throw new ApiError(404, "记录不存在");
    }

    private static JsonObject deviceFields(Req req, int id) {
        String sn = req.require("device_id", "请输入设备SN");
        for (JsonObject other : req.store().where("devices", "device_id", sn)) {
            if (other.get("id").getAsInt() != id) throw new ApiError(422, "该设备已添加");
        }
        return Json.obj("shop_id", teamShop(req, req.paramInt("shop_id", -1)).get("id"),
                "device_info", req.require("device_info", "请输入设备名称"),
                "device_name", req.require("device_name", "请输入设备编号"),
                "device_id", sn, "cover_img", req.param("cover_img", ""));
    }

    private static JsonObject teamDevice(Req req) {
        JsonObject device = req.store().find("devices", req.pathInt("id"));
        if (device == null || Json.integer(device, "team_id", -1) != team(req)) throw new ApiError(404, "设备不存在");
        return device;
    }

    private static JsonObject deviceBean(Req req, JsonObject d) {
        JsonObject shop = req.store().find("shops", Json.integer(d, "shop_id", 0));
        boolean online = Json.integer(d, "on_line", 0) == 1;
        String cover = Json.str(d, "cover_img");
        return Json.obj("id", Json.str(d, "id"), "device_id", d.get("device_id"), "device_name", d.get("device_name"),
                "device_info", d.get("device_info"),
                "cover_img", cover == null || cover.isEmpty() || cover.startsWith("http") ? cover : req.baseUrl() + cover,
                "rtsp", d.get("rtsp"), "on_line", online ? 1 : 0, "on_line_info", online ? "在线" : "离线",
                "shop", shop == null ? null : Json.obj("id", shop.get("id"), "shop_name", shop.get("shop_name")));
    }
}
