/*
 * Part of the backend stand-in (see CrmServer): the work tools of the work tab's second part
 * (WorkApi): attendance figures, work-order create/edit/detail/delete, work logs and their
 * templates, shop notices, finance records and the operation log. Everything is computed from the
 * store:
 *   sign_rules  {shop_id, start "HH:mm", end "HH:mm"}: the shop's working hours (default 09:00-18:00)
 *   signs       {shop_id, user_id, date "yyyy-MM-dd" (or day_offset from today), sign_in, sign_out
 *               "HH:mm" or null}: one row per person and day signed. Late: in after start; early:
 *               out before end; lack (缺卡): one of the two missing on a past day; miner (旷工): no
 *               row on a past working day (Monday to Friday). Those who must sign are the shop's
 *               managers and clerks (type 2 and 3).
 *   tasks       (see TaskRoutes) created and edited here
 *   log_tpls    {team_id (0: for all), user_id (0: built in), name, target_user "1,2", items [{id,
 *               name, type text/number/date/down, is_must, option}]}; log_tpl_uses {user_id, tpl_id,
 *               used}: the templates a user wrote with, newest first
 *   work_logs   {shop_id, tpl_id, user_id, title, content [{name, type, value}], file_ids [..],
 *               readers [user ids], read [user ids], created_at}; log_files {user_id, url,
 *               thumb_img, file_name, created_at}
 *   notices     {team_id, title, content, created_at}
 *   finances    {shop_id, customer_id, order_sn, total_amount, pay_name, pay_method, pay_account,
 *               remark, created_at}
 *   operate_logs {team_id, user_id, username, action_name, ip, remark, created_at}: written by the
 *               changes below and read back by the operation log
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WorkToolRoutes implements Routes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] BUSINESS = {"late", "early", "lack", "miner"};

    @Override
    public void register(CrmServer s) {
        attendance(s);
        tasks(s);
        logs(s);
        templates(s);
        s.get("/api/notice", req -> req.page(sorted(req.store().where("notices", "team_id", team(req)))));
        s.get("/api/notice/show/{id}", req -> {
            JsonObject n = req.store().find("notices", req.pathInt("id"));
            if (n == null || Json.integer(n, "team_id", -1) != team(req)) throw new ApiError(404, "公告不存在");
            return Json.data(n);
        });
        s.get("/api/finance", req -> {
            int shopId = CustomerRoutes.shopId(req);
            ProjectRoutes.shop(req, shopId);
            List<JsonObject> rows = sorted(req.store().where("finances", "shop_id", shopId));
            JsonObject page = req.page(rows);
            for (JsonElement e : page.getAsJsonArray("data")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject c = req.store().find("customers", Json.integer(f, "customer_id", 0));
                JsonObject sale = c == null ? null : req.store().find("users", Json.integer(c, "sale_id", 0));
                f.add("customer", Json.obj("name", c == null ? "" : Json.str(c, "name"),
                        "sale", Json.obj("real_name", sale == null ? "" : name(sale))));
            }
            return page;
        });
        s.get("/api/operate/log", req -> {
            boolean boss = Json.integer(req.user(), "type", 3) == 1;
            int me = req.userId();
            return req.page(sorted(req.store().select("operate_logs", l -> Json.integer(l, "team_id", -1) == team(req)
                    && (boss || Json.integer(l, "user_id", 0) == me))));
        });
    }

    // ---------------------------------------------------------------- attendance

    private void attendance(CrmServer s) {
        s.get("/api/shop/sign/calc/{id}", req -> {
            int shopId = req.pathInt("id");
            ProjectRoutes.shop(req, shopId);
            String type = req.param("type", "day");
            LocalDate date = date(req);
            List<JsonObject> people = staff(req, shopId);
            JsonObject info = new JsonObject();
            if ("day".equals(type)) {
                int signed = 0, late = 0, early = 0, lack = 0;
                for (JsonObject p : people) {
                    JsonObject sign = sign(req, shopId, id(p), date);
                    if (sign == null) continue;
                    signed++;
                    Map<String, Integer> t = tally(req, shopId, id(p), date, date);
                    late += t.get("late");
                    early += t.get("early");
                    lack += t.get("lack");
                }
                info.addProperty("should_num", String.valueOf(people.size()));
                info.addProperty("sign_num", String.valueOf(signed));
                info.addProperty("no_sign", String.valueOf(people.size() - signed));
                info.addProperty("late_num", String.valueOf(late));
                info.addProperty("early_num", String.valueOf(early));
                info.addProperty("no_sign_times", String.valueOf(lack));
                info.addProperty("miner_num", String.valueOf(date.isBefore(LocalDate.now()) && workday(date) ? people.size() - signed : 0));
                info.addProperty("on_rate", people.isEmpty() ? "0" : String.valueOf(Math.round(signed * 100f / people.size())));
            } else {
                LocalDate[] range = range(type, date);
                Map<String, Integer> persons = new LinkedHashMap<>();
                for (String b : BUSINESS) persons.put(b, 0);
                int attended = 0;
                for (JsonObject p : people) {
                    Map<String, Integer> t = tally(req, shopId, id(p), range[0], range[1]);
                    for (String b : BUSINESS) if (t.get(b) > 0) persons.put(b, persons.get(b) + 1);
                    if (t.get("days") > 0) attended++;
                }
                info.addProperty("should_num", String.valueOf(people.size()));
                info.addProperty("sign_num", String.valueOf(attended));
                info.addProperty("no_sign", String.valueOf(people.size() - attended));
                info.addProperty("late_num", String.valueOf(persons.get("late")));
                info.addProperty("early_num", String.valueOf(persons.get("early")));
                info.addProperty("no_sign_times", String.valueOf(persons.get("lack")));
                info.addProperty("miner_num", String.valueOf(persons.get("miner")));
                info.addProperty("on_rate", people.isEmpty() ? "0" : String.valueOf(Math.round(attended * 100f / people.size())));
            }
            return Json.data(info);
        });
        s.get("/api/app/sign/shop/clerk", req -> {
            int shopId = CustomerRoutes.shopId(req);
            ProjectRoutes.shop(req, shopId);
            LocalDate date = date(req);
            JsonArray rows = new JsonArray();
            for (JsonObject p : staff(req, shopId)) {
                Map<String, Integer> t = tally(req, shopId, id(p), date, date);
                boolean normal = sign(req, shopId, id(p), date) != null
                        && t.get("late") + t.get("early") + t.get("lack") == 0;
                rows.add(Json.obj("name", name(p), "avatar", Json.str(p, "avatar"),
                        "mobile", Json.str(p, "username"), "state", normal ? 1 : 0));
            }
            return Json.data(rows);
        });
        s.get("/api/app/sign/my", req -> {
            LocalDate[] range = range(req.param("type", "month"), date(req));
            int shopId = Json.integer(req.user(), "shop_id", 0);
            Map<String, Integer> t = tally(req, shopId, req.userId(), range[0], range[1]);
            return Json.data(Json.obj("late_num", String.valueOf(t.get("late")), "early_num", String.valueOf(t.get("early")),
                    "lack_num", String.valueOf(t.get("lack")), "miner_num", String.valueOf(t.get("miner"))));
        });
        s.get("/api/sign/my/record", req -> {
            LocalDate[] range = range(req.param("type", "month"), date(req));
            int userId = req.userId();
            if (req.has("user_id")) {
                JsonObject other = req.store().find("users", req.paramInt("user_id", 0));
                if (other == null || Json.integer(other, "team_id", -1) != team(req)) throw new ApiError(404, "员工不存在");
                if (Json.integer(req.user(), "type", 3) > 2) throw new ApiError(403, "无权限");
                userId = id(other);
            }
            JsonObject user = req.store().find("users", userId);
            List<String> times = records(req, Json.integer(user, "shop_id", 0), userId, business(req), range[0], range[1]);
            JsonArray data = new JsonArray();
            for (String t : times) data.add(Json.obj("time", t));
            return Json.data(Json.obj("count", times.size(), "data", data));
        });
        s.get("/api/sign/shop/record", req -> {
            int shopId = CustomerRoutes.shopId(req);
            ProjectRoutes.shop(req, shopId);
            if (Json.integer(req.user(), "type", 3) > 2) throw new ApiError(403, "无权限");
            String business = business(req);
            LocalDate[] range = range(req.param("type", "month"), date(req));
            JsonArray rows = new JsonArray();
            for (JsonObject p : staff(req, shopId)) {
                int times = records(req, shopId, id(p), business, range[0], range[1]).size();
                if (times > 0) rows.add(Json.obj("user_id", id(p), "name", name(p), "avatar", Json.str(p, "avatar"),
                        "mobile", Json.str(p, "username"), "times", times));
            }
            return Json.data(rows);
        });
    }

    private static String business(Req req) {
        String b = req.require("business", "请选择统计类型");
        for (String known : BUSINESS) if (known.equals(b)) return b;
        throw new ApiError(422, "统计类型错误");
    }

    private static LocalDate date(Req req) {
        try {
            return LocalDate.parse(req.param("date", LocalDate.now().toString()).trim().substring(0, 10));
        } catch (RuntimeException e) {
            throw new ApiError(422, "日期格式错误");
        }
    }

    /** The week (Monday to Sunday) or month holding the date; a day for anything else. */
    private static LocalDate[] range(String type, LocalDate date) {
        if ("week".equals(type)) {
            LocalDate monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            return new LocalDate[]{monday, monday.plusDays(6)};
        }
        if ("month".equals(type)) {
            return new LocalDate[]{date.withDayOfMonth(1), date.with(TemporalAdjusters.lastDayOfMonth())};
        }
        return new LocalDate[]{date, date};
    }

    private static boolean workday(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    /** Those of the shop who must sign: its managers and clerks. */
    private static List<JsonObject> staff(Req req, int shopId) {
        List<JsonObject> rows = req.store().select("users", u -> Json.integer(u, "shop_id", 0) == shopId
                && (Json.integer(u, "type", 0) == 2 || Json.integer(u, "type", 0) == 3));
        rows.sort(Comparator.comparingInt(WorkToolRoutes::id));
        return rows;
    }

    private static LocalDate signDate(JsonObject sign) {
        String d = Json.str(sign, "date");
        return d != null ? LocalDate.parse(d) : LocalDate.now().plusDays(Json.integer(sign, "day_offset", 0));
    }

    private static JsonObject sign(Req req, int shopId, int userId, LocalDate date) {
        for (JsonObject s : req.store().where("signs", "user_id", userId)) {
            if (Json.integer(s, "shop_id", 0) == shopId && signDate(s).equals(date)) return s;
        }
        return null;
    }

    private static String[] hours(Req req, int shopId) {
        JsonObject rule = req.store().first("sign_rules", "shop_id", shopId);
        return rule == null ? new String[]{"09:00", "18:00"} : new String[]{Json.str(rule, "start"), Json.str(rule, "end")};
    }

    /**
     * The days of the range (up to today) on which the user was late, early, lacked a sign or was
     * away, each as "yyyy-MM-dd HH:mm" (the sign's time, or the day alone); in date order.
     */
    private static List<String> records(Req req, int shopId, int userId, String business, LocalDate from, LocalDate to) {
        String[] hours = hours(req, shopId);
        LocalDate today = LocalDate.now();
        List<String> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(today); d = d.plusDays(1)) {
            JsonObject s = sign(req, shopId, userId, d);
            String in = s == null ? null : Json.str(s, "sign_in");
            String outTime = s == null ? null : Json.str(s, "sign_out");
            switch (business) {
                case "late":
                    if (in != null && in.compareTo(hours[0]) > 0) out.add(d + " " + in);
                    break;
                case "early":
                    if (outTime != null && outTime.compareTo(hours[1]) < 0) out.add(d + " " + outTime);
                    break;
                case "lack":
                    if (s != null && d.isBefore(today) && (in == null || outTime == null)) out.add(d.toString());
                    break;
                default:
                    if (s == null && d.isBefore(today) && workday(d)) out.add(d.toString());
            }
        }
        return out;
    }

    /** Times late, early, lacking and away in the range, and the days signed ("days"). */
    private static Map<String, Integer> tally(Req req, int shopId, int userId, LocalDate from, LocalDate to) {
        Map<String, Integer> t = new LinkedHashMap<>();
        for (String b : BUSINESS) t.put(b, records(req, shopId, userId, b, from, to).size());
        int days = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) if (sign(req, shopId, userId, d) != null) days++;
        t.put("days", days);
        return t;
    }

    // ---------------------------------------------------------------- work orders

    private void tasks(CrmServer s) {
        s.post("/api/task", req -> {
            JsonObject task = taskFields(req);
            int shopId = Json.integer(req.user(), "shop_id", 0);
            ProjectRoutes.shop(req, shopId);
            String today = LocalDate.now().toString().replace("-", "");
            int seq = req.store().select("tasks", t -> String.valueOf(Json.str(t, "code_number")).startsWith("ZY" + today)).size() + 1;
            task.addProperty("shop_id", shopId);
            task.addProperty("user_id", req.userId());
            task.addProperty("state", 0);
            task.addProperty("code_number", String.format("ZY%s%03d", today, seq));
            task.addProperty("created_at", LocalDateTime.now().format(TIME));
            JsonObject saved = req.store().insert("tasks", task);
            operate(req, "新建作业", Json.str(saved, "title"));
            return Json.data(Json.obj("id", id(saved)));
        });
        s.get("/api/task/{id}", req -> Json.data(detail(req, visibleTask(req))));
        s.put("/api/task/{id}", req -> {
            JsonObject task = visibleTask(req);
            if (Json.integer(task, "state", 0) == 1) throw new ApiError(422, "当前作业已完成不可编辑");
            JsonObject row = req.store().update("tasks", id(task), taskFields(req));
            operate(req, "编辑作业", Json.str(task, "code_number"));
            return Json.data(row);
        });
        s.delete("/api/task/{id}", req -> {
            JsonObject task = visibleTask(req);
            if (Json.integer(task, "user_id", 0) != req.userId() && Json.integer(req.user(), "type", 3) > 2) {
                throw new ApiError(403, "只能删除自己创建的作业");
            }
            req.store().delete("tasks", id(task));
            operate(req, "删除作业", Json.str(task, "code_number"));
            return null;
        });
    }

    /** The form of a work order; an empty title or a missing customer is refused. */
    private static JsonObject taskFields(Req req) {
        String type = req.require("type", "请选择作业类型");
        String level = req.require("level", "请选择作业等级");
        String title = req.require("title", "请输入作业标题");
        String content = req.require("content", "请输入作业内容");
        String address = req.require("service_address", "请输入服务地址");
        String tasktime = req.param("tasktime", "");
        if ("预约作业".equals(level) && tasktime.isEmpty()) throw new ApiError(422, "请选择作业时间");
        JsonObject customer = req.store().find("customers", parse(req.require("customer_id", "请选择安装/报修客户姓名")));
        if (customer == null) throw new ApiError(422, "客户不存在");
        String doName = req.require("do_name", "请输入执行人姓名");
        String doMobile = req.require("do_mobile", "请输入执行人电话");
        JsonObject doer = req.store().first("users", "username", doMobile);
        return Json.obj("title", title, "type", type, "level", level, "content", content,
                "service_address", address, "tasktime", tasktime, "customer_id", String.valueOf(id(customer)),
                "do_user_id", doer == null || Json.integer(doer, "team_id", -1) != team(req) ? 0 : id(doer),
                "do_name", doName, "do_mobile", doMobile);
    }

    private static JsonObject visibleTask(Req req) {
        JsonObject task = req.store().find("tasks", req.pathInt("id"));
        if (task == null) throw new ApiError(404, "作业不存在");
        ProjectRoutes.shop(req, Json.integer(task, "shop_id", 0));
        int me = req.userId();
        boolean clerk = Json.integer(req.user(), "type", 3) == 3;
        if (clerk && Json.integer(task, "user_id", 0) != me && Json.integer(task, "do_user_id", 0) != me) {
            throw new ApiError(403, "无权查看该作业");
        }
        return task;
    }

    /** HomeWorkDetailBean: the list item with the customer's id and sale. */
    private static JsonObject detail(Req req, JsonObject task) {
        String doName = Json.str(task, "do_name");
        String doMobile = Json.str(task, "do_mobile");
        JsonObject t = TaskRoutes.item(req, task);
        if (Json.integer(task, "do_user_id", 0) == 0) {
            t.addProperty("do_name", doName);
            t.addProperty("do_mobile", doMobile);
        }
        JsonObject c = req.store().find("customers", parse(Json.str(task, "customer_id")));
        t.addProperty("customer_id", c == null ? 0 : id(c));
        t.add("customer", c == null ? null : Json.obj("name", Json.str(c, "name"), "mobile", Json.str(c, "mobile"),
                "sale_id", Json.integer(c, "sale_id", 0)));
        return t;
    }

    // ---------------------------------------------------------------- work logs

    private void logs(CrmServer s) {
        s.get("/api/work/log/tpl", req -> {
            List<JsonObject> all = templatesOf(req);
            List<JsonObject> recent = new ArrayList<>();
            List<JsonObject> uses = req.store().where("log_tpl_uses", "user_id", req.userId());
            uses.sort(Comparator.comparing((JsonObject u) -> Json.str(u, "used")).reversed());
            Set<Integer> recentIds = new LinkedHashSet<>();
            for (JsonObject u : uses) recentIds.add(Json.integer(u, "tpl_id", 0));
            for (int id : recentIds) for (JsonObject t : all) if (id(t) == id) recent.add(thumb(t));
            JsonArray other = new JsonArray();
            for (JsonObject t : all) if (!recentIds.contains(id(t))) other.add(thumb(t));
            return Json.data(Json.obj("recent", Store.array(recent), "other", other));
        });
        s.get("/api/work/log/index/{tpl}", req -> {
            JsonObject tpl = template(req, req.pathInt("tpl"));
            JsonArray receivers = new JsonArray();
            for (int uid : ids(Json.str(tpl, "target_user"))) {
                JsonObject u = req.store().find("users", uid);
                if (u != null && uid != req.userId()) receivers.add(Json.obj("user_id", uid, "name", name(u), "avatar", Json.str(u, "avatar"), "is_lock", 1));
            }
            return Json.data(Json.obj("items", tpl.get("items"), "receivers", receivers));
        });
        s.post("/api/work/log/file", req -> {
            JsonObject up = FileRoutes.save(req, "file");
            Req.Upload file = req.file("file");
            String url = Json.str(up, "visit_url");
            boolean image = file.contentType != null && file.contentType.startsWith("image/");
            JsonObject f = req.store().insert("log_files", Json.obj("user_id", req.userId(), "url", url,
                    "thumb_img", image ? url : "", "file_name", file.fileName, "created_at", LocalDateTime.now().format(TIME)));
            return Json.data(f);
        });
        s.post("/api/work/log/store/{tpl}", req -> {
            JsonObject tpl = template(req, req.pathInt("tpl"));
            JsonObject body = req.json() != null && req.json().isJsonObject() ? req.json().getAsJsonObject() : new JsonObject();
            JsonArray values = body.has("content") && body.get("content").isJsonArray() ? body.getAsJsonArray("content") : new JsonArray();
            JsonArray items = tpl.getAsJsonArray("items");
            JsonArray content = new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                String value = i < values.size() && values.get(i).isJsonObject() ? Json.str(values.get(i).getAsJsonObject(), "value") : null;
                if (Json.integer(item, "is_must", 0) == 1 && (value == null || value.trim().isEmpty())) {
                    throw new ApiError(422, Json.str(item, "name") + "是必填项");
                }
                content.add(Json.obj("name", Json.str(item, "name"), "type", Json.str(item, "type"), "value", value == null ? "" : value));
            }
            Set<Integer> readers = new LinkedHashSet<>(ids(Json.str(tpl, "target_user")));
            readers.addAll(ids(body.has("reader") ? body.get("reader").getAsString() : ""));
            readers.remove(req.userId());
            JsonArray readerArray = new JsonArray();
            for (int r : readers) if (req.store().find("users", r) != null) readerArray.add(r);
            JsonArray files = new JsonArray();
            for (int f : ids(body.has("file_ids") ? body.get("file_ids").getAsString() : "")) {
                JsonObject file = req.store().find("log_files", f);
                if (file != null && Json.integer(file, "user_id", 0) == req.userId()) files.add(f);
            }
            JsonObject log = req.store().insert("work_logs", Json.obj("shop_id", Json.integer(req.user(), "shop_id", 0),
                    "tpl_id", id(tpl), "user_id", req.userId(), "title", name(req.user()) + "的" + Json.str(tpl, "name"),
                    "content", content, "file_ids", files, "readers", readerArray, "read", new JsonArray(),
                    "created_at", LocalDateTime.now().format(TIME)));
            req.store().insert("log_tpl_uses", Json.obj("user_id", req.userId(), "tpl_id", id(tpl), "used", Json.str(log, "created_at") + "#" + id(log)));
            operate(req, "提交日志", Json.str(log, "title"));
            return Json.data(Json.obj("id", id(log)));
        });
        s.get("/api/work/log/all", req -> {
            int me = req.userId();
            boolean unread = req.paramInt("no_read", 0) == 1;
            return logPage(req, req.store().select("work_logs", l -> (Json.integer(l, "user_id", 0) == me || has(l, "readers", me))
                    && (!unread || has(l, "readers", me) && !has(l, "read", me))));
        });
        s.get("/api/work/log/my", req -> logPage(req, req.store().where("work_logs", "user_id", req.userId())));
        s.delete("/api/work/log/del/{id}", req -> {
            JsonObject log = req.store().find("work_logs", req.pathInt("id"));
            if (log == null) throw new ApiError(404, "日志不存在");
            if (Json.integer(log, "user_id", 0) != req.userId()) throw new ApiError(403, "只能删除自己的日志");
            req.store().delete("work_logs", id(log));
            operate(req, "删除日志", Json.str(log, "title"));
            return null;
        });
        s.get("/api/work/log/show/{id}", req -> {
            JsonObject log = readable(req);
            JsonObject d = logItem(req, log);
            JsonObject writer = req.store().find("users", Json.integer(log, "user_id", 0));
            d.addProperty("name", writer == null ? "" : name(writer));
            JsonArray files = new JsonArray();
            for (JsonElement f : log.getAsJsonArray("file_ids")) {
                JsonObject file = req.store().find("log_files", f.getAsInt());
                if (file != null) files.add(file);
            }
            d.add("files", files);
            return Json.data(d);
        });
        s.get("/api/work/log/recommend", req -> {
            int me = req.userId();
            List<JsonObject> rows = sorted(req.store().select("work_logs", l -> has(l, "readers", me) || Json.integer(l, "user_id", 0) == me));
            JsonObject page = req.page(rows);
            JsonArray out = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject writer = req.store().find("users", Json.integer(l, "user_id", 0));
                out.add(Json.obj("id", id(l), "title", Json.str(l, "title"), "created_at", Json.str(l, "created_at"),
                        "avatar", writer == null ? "" : Json.str(writer, "avatar")));
            }
            page.add("data", out);
            return page;
        });
        s.post("/api/work/log/read/{id}", req -> {
            JsonObject log = readable(req);
            int me = req.userId();
            if (has(log, "readers", me) && !has(log, "read", me)) {
                JsonArray read = log.getAsJsonArray("read");
                read.add(me);
                req.store().update("work_logs", id(log), Json.obj("read", read));
            }
            return null;
        });
    }

    private static JsonObject readable(Req req) {
        JsonObject log = req.store().find("work_logs", req.pathInt("id"));
        int me = req.userId();
        if (log == null) throw new ApiError(404, "日志不存在");
        if (Json.integer(log, "user_id", 0) != me && !has(log, "readers", me)) throw new ApiError(403, "无权查看该日志");
        return log;
    }

    private static JsonObject logPage(Req req, List<JsonObject> rows) {
        JsonObject page = req.page(sorted(rows));
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("data")) out.add(logItem(req, e.getAsJsonObject()));
        page.add("data", out);
        return page;
    }

    /** RiZhiListBean.DataBean: read counts, and whether this user has read it (the writer has). */
    private static JsonObject logItem(Req req, JsonObject log) {
        int me = req.userId();
        JsonObject writer = req.store().find("users", Json.integer(log, "user_id", 0));
        int readers = log.getAsJsonArray("readers").size();
        int read = log.getAsJsonArray("read").size();
        boolean isRead = Json.integer(log, "user_id", 0) == me || has(log, "read", me);
        return Json.obj("id", id(log), "avatar", writer == null ? "" : Json.str(writer, "avatar"),
                "title", Json.str(log, "title"), "created_at", Json.str(log, "created_at"),
                "is_read", isRead ? 1 : 0, "read_num", read, "read_need", readers, "content", log.get("content"));
    }

    // ---------------------------------------------------------------- log templates

    private void templates(CrmServer s) {
        s.get("/api/work/log/tpl/my", req -> {
            List<JsonObject> mine = req.store().select("log_tpls", t -> Json.integer(t, "user_id", 0) == req.userId());
            mine.sort(Comparator.comparingInt(WorkToolRoutes::id).reversed());
            JsonObject page = req.page(mine);
            JsonArray out = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement i : t.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.addProperty("tpl_id", id(t));
                    items.add(item);
                }
                out.add(Json.obj("id", id(t), "name", Json.str(t, "name"), "items", Json.obj("data", items)));
            }
            page.add("data", out);
            return page;
        });
        s.post("/api/work/log/tpl", req -> {
            JsonObject body = body(req);
            JsonObject tpl = req.store().insert("log_tpls", Json.obj("team_id", team(req), "user_id", req.userId(),
                    "name", tplName(body), "target_user", targets(req, body), "items", tplItems(body, new JsonArray())));
            operate(req, "创建日志模板", Json.str(tpl, "name"));
            return Json.data(Json.obj("id", id(tpl)));
        });
        s.get("/api/work/log/tpl/show/{id}", req -> {
            JsonObject tpl = template(req, req.pathInt("id"));
            JsonArray targets = new JsonArray();
            for (int uid : ids(Json.str(tpl, "target_user"))) {
                JsonObject u = req.store().find("users", uid);
                if (u != null) targets.add(Json.obj("is_lock", uid == Json.integer(tpl, "user_id", 0) ? 1 : 0,
                        "user", Json.obj("user_id", uid, "name", Json.str(u, "name"), "real_name", Json.str(u, "real_name"), "avatar", Json.str(u, "avatar"))));
            }
            return Json.data(Json.obj("name", Json.str(tpl, "name"), "items", Json.obj("data", tpl.get("items")),
                    "targetUsers", Json.obj("data", targets)));
        });
        s.put("/api/work/log/tpl/{id}", req -> {
            JsonObject tpl = ownTemplate(req);
            JsonObject body = body(req);
            req.store().update("log_tpls", id(tpl), Json.obj("name", tplName(body), "target_user", targets(req, body),
                    "items", tplItems(body, tpl.getAsJsonArray("items"))));
            operate(req, "编辑日志模板", tplName(body));
            return null;
        });
        s.delete("/api/work/log/tpl/{id}", req -> {
            JsonObject tpl = ownTemplate(req);
            req.store().delete("log_tpls", id(tpl));
            operate(req, "删除日志模板", Json.str(tpl, "name"));
            return null;
        });
    }

    private static JsonObject body(Req req) {
        if (req.json() == null || !req.json().isJsonObject()) throw new ApiError(422, "请输入模板名称");
        return req.json().getAsJsonObject();
    }

    private static String tplName(JsonObject body) {
        String name = Json.str(body, "name");
        if (name == null || name.trim().isEmpty()) throw new ApiError(422, "请输入模板名称");
        return name.trim();
    }

    private static String targets(Req req, JsonObject body) {
        Set<Integer> ids = new LinkedHashSet<>(ids(Json.str(body, "target_user")));
        ids.add(req.userId());
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            JsonObject u = req.store().find("users", id);
            if (u == null || Json.integer(u, "team_id", -1) != team(req)) continue;
            out.append(out.length() == 0 ? "" : ",").append(id);
        }
        return out.toString();
    }

    /** The sent fields: named, of a known type; an item sent with is_delete 1 is dropped. */
    private static JsonArray tplItems(JsonObject body, JsonArray old) {
        JsonArray sent = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        int next = 1;
        for (JsonElement e : old) next = Math.max(next, Json.integer(e.getAsJsonObject(), "id", 0) + 1);
        JsonArray items = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject i = e.getAsJsonObject();
            if (Json.integer(i, "is_delete", 0) == 1) continue;
            String name = Json.str(i, "name");
            if (name == null || name.trim().isEmpty()) throw new ApiError(422, "请输入模板内容名称");
            String type = Json.str(i, "type");
            if (!"text".equals(type) && !"number".equals(type) && !"date".equals(type) && !"down".equals(type)) type = "text";
            int id = Json.integer(i, "id", 0);
            items.add(Json.obj("id", id > 0 ? id : next++, "name", name.trim(), "type", type, "is_must", Json.integer(i, "is_must", 0),
                    "option", i.has("option") ? i.get("option") : new JsonArray()));
        }
        if (items.size() == 0) throw new ApiError(422, "请添加模板内容");
        return items;
    }

    private static List<JsonObject> templatesOf(Req req) {
        int team = team(req);
        List<JsonObject> rows = req.store().select("log_tpls", t -> Json.integer(t, "team_id", -1) == 0 || Json.integer(t, "team_id", -1) == team);
        rows.sort(Comparator.comparingInt(WorkToolRoutes::id));
        return rows;
    }

    private static JsonObject template(Req req, int id) {
        for (JsonObject t : templatesOf(req)) if (id(t) == id) return t;
        throw new ApiError(404, "模板不存在");
    }

    private static JsonObject ownTemplate(Req req) {
        JsonObject tpl = template(req, req.pathInt("id"));
        if (Json.integer(tpl, "user_id", 0) != req.userId()) throw new ApiError(403, "只能修改自己创建的模板");
        return tpl;
    }

    private static JsonObject thumb(JsonObject t) {
        return Json.obj("tpl_id", id(t), "name", Json.str(t, "name"), "items", t.get("items"));
    }

    // ---------------------------------------------------------------- shared

    private static int team(Req req) {
        return Json.integer(req.user(), "team_id", 0);
    }

    private static int id(JsonObject row) {
        return Json.integer(row, "id", 0);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String name(JsonObject user) {
        String real = Json.str(user, "real_name");
        return real == null || real.isEmpty() ? Json.str(user, "name") : real;
    }

    private static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null) return out;
        for (String p : csv.split(",")) {
            int id = parse(p);
            if (id > 0 && !out.contains(id)) out.add(id);
        }
        return out;
    }

    private static boolean has(JsonObject row, String field, int id) {
        JsonElement list = row.get(field);
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray()) if (e.getAsInt() == id) return true;
        return false;
    }

    /** Newest first (created_at, then id). */
    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Json.str(r, "created_at")))
                .thenComparingInt(WorkToolRoutes::id).reversed());
        return rows;
    }

    /** Notes a change in the operation log. */
    private static void operate(Req req, String action, String remark) {
        JsonObject u = req.user();
        String ip = req.header("X-Forwarded-For");
        req.store().insert("operate_logs", Json.obj("team_id", team(req), "user_id", req.userId(),
                "username", Json.str(u, "username"), "action_name", action, "ip", ip == null ? "127.0.0.1" : ip,
                "remark", remark, "created_at", LocalDateTime.now().format(TIME)));
    }
}
