/*
 * Part of the backend stand-in (see CrmServer): the home tab's endpoints (HomeApi and the shop
 * list of WorkApi.getMoreShopList). Every figure is computed from what the store holds:
 *   visits      {shop_id, customer_id, created_at "yyyy-MM-dd HH:mm:ss"}: a customer entering a shop
 *               (seed rows may give days_ago + time instead of created_at: relative to today)
 *   customers   {shop_id, name, avatar, age, gender 1/2/0, mobile, role_id (customer_roles), intent_level,
 *               sale_id, customer_type_name}: intent_level > 0 makes an intent customer
 *   projects    {shop_id, customer_id, user_id, name, created_at}: a contract makes a deal customer
 *   project_tracks, customer_tracks: progress and follow-up records (the dynamics)
 *   dynamic_reads {user_id, type, read_at}: when a user last read each kind of dynamic
 *   search_records {user_id, shop_id, keyword, type, target_id}
 * A visit is "new" when it is the customer's first in that shop, else "old".
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Computes each home-tab figure per request from the rows in the request's store. Most chart
 * handlers start from visits(), which sorts the shop's visits by created_at text and flags a visit
 * as first when its customer id has not appeared earlier in that sorted list, so whether a visit
 * counts as new or returning depends on the shop filter. Period counts use inclusive day bounds,
 * and most comparisons set a window against an equally long one just before it. Dynamics merge
 * follow-ups, visits, contracts and progress into one newest-first list, and unread counts compare
 * each with the per-user read time that fetching a single kind records.
 */
final class HomeRoutes implements Routes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MD = DateTimeFormatter.ofPattern("MM-dd");
    private static final DateTimeFormatter MD_DOT = DateTimeFormatter.ofPattern("MM.dd");
    private static final String[] DYNAMIC_KEYS = {"", "intent", "receive", "project", "record"};

    @Override
    public void register(CrmServer s) {
        relativeSeedTimes(s.store());

        s.get("/api/app/index/customer_new", req -> dashboard(req));
        s.get("/api/app/index/intent_deal", req -> intentDeal(req));
        s.get("/api/customer/age_gender", req -> Json.data(ageGender(req)));
        s.get("/api/customer/trend", req -> Json.data(trend(req)));
        s.get("/api/index/funnel", req -> Json.data(funnel(req)));
        s.get("/api/app/index/customercount", req -> customerCount(req));
        s.get("/api/index/dynamic/day", req -> Json.data(dynamics(req)));
        s.get("/api/index/dynamic/read/info", req -> Json.data(unread(req)));
        s.get("/api/customer/entry/old", req -> Json.data(returningDays(req)));
        s.get("/api/customer/entry/old/day", req -> Json.data(returningDay(req)));
        s.get("/api/index/more_shop", req -> Json.data(moreShops(req)));
        s.get("/api/search", req -> search(req));
        s.get("/api/search/record", req -> Json.data(records(req)));
        s.post("/api/search/record", req -> {
            String keyword = req.require("keyword", "请输入搜索内容");
            req.store().deleteWhere("search_records", "keyword", keyword);
            req.store().insert("search_records", Json.obj("user_id", req.userId(), "shop_id", req.paramInt("shop_id", 0),
                    "keyword", keyword, "type", req.param("type", "all"), "target_id", req.paramInt("target_id", 0)));
            return Json.obj("message", "ok");
        });
        s.delete("/api/search/record", req -> {
            req.store().deleteWhere("search_records", "user_id", req.userId());
            return null;
        });
        // the guides that the charts' titles open (work_url)
        s.publicGet("/guide/{name}", req -> {
            String text;
            switch (req.path("name")) {
                case "flow": text = "客流趋势：每天进店的客流，新客是第一次进店的客户，老客是再次进店的客户。"; break;
                case "age_gender": text = "年龄与性别：进店客户按年龄段与性别的人数。"; break;
                case "funnel": text = "转化漏斗：总客流、去重客流、其中的商机客户与成交客户，及各自的占比。"; break;
                default: throw new ApiError(404, "页面不存在");
            }
            return new Req.Raw(200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                    + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---- the data ----

    /** Seed visits given as days_ago + time are placed relative to today. */
    private static void relativeSeedTimes(Store store) {
        for (JsonObject v : store.all("visits")) {
            if (v.has("created_at") || !v.has("days_ago")) continue;
            LocalDate day = LocalDate.now().minusDays(v.get("days_ago").getAsInt());
            store.update("visits", v.get("id").getAsInt(), Json.obj("created_at", day + " " + Json.str(v, "time")));
        }
    }

    private static final class Visit {
        final int id;
        final int customerId;
        final LocalDateTime time;
        final boolean first;
        final JsonObject customer;

        Visit(JsonObject row, boolean first, JsonObject customer) {
            id = row.get("id").getAsInt();
            customerId = Json.integer(row, "customer_id", 0);
            time = LocalDateTime.parse(Json.str(row, "created_at"), TIME);
            this.first = first;
            this.customer = customer == null ? new JsonObject() : customer;
        }

        LocalDate day() {
            return time.toLocalDate();
        }
    }

    /** The shop's visits, oldest first; type "my" keeps those of the user's own customers. */
    private static List<Visit> visits(Req req) {
        int shopId = req.paramInt("shop_id", -1);
        boolean mine = "my".equals(req.param("type"));
        Map<Integer, JsonObject> customers = new HashMap<>();
        for (JsonObject c : req.store().all("customers")) customers.put(c.get("id").getAsInt(), c);
        List<JsonObject> rows = req.store().select("visits", v -> shopId <= 0 || Json.integer(v, "shop_id", 0) == shopId);
        rows.sort(Comparator.comparing(v -> Json.str(v, "created_at")));
        Set<Integer> seen = new LinkedHashSet<>();
        List<Visit> out = new ArrayList<>();
        for (JsonObject row : rows) {
            Visit v = new Visit(row, seen.add(Json.integer(row, "customer_id", 0)), customers.get(Json.integer(row, "customer_id", 0)));
            if (mine && Json.integer(v.customer, "sale_id", 0) != req.userId()) continue;
            out.add(v);
        }
        return out;
    }

    private static boolean intent(JsonObject customer) {
        return Json.integer(customer, "intent_level", 0) > 0;
    }

    private static Set<Integer> dealCustomers(Req req) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject p : req.store().all("projects")) ids.add(Json.integer(p, "customer_id", 0));
        return ids;
    }

    private static long count(List<Visit> visits, LocalDate from, LocalDate to) {
        return visits.stream().filter(v -> !v.day().isBefore(from) && !v.day().isAfter(to)).count();
    }

    /** "yyyy-MM-dd", "yyyy.MM.dd", "yyyy-MM" or "yyyy"; today when empty. */
    private static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) return LocalDate.now();
        String[] p = text.trim().replace('.', '-').split("-");
        return LocalDate.of(Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 1, p.length > 2 ? Integer.parseInt(p[2]) : 1);
    }

    private static String signed(long n) {
        return (n >= 0 ? "+" : "") + n;
    }

    private static String percent(long part, long whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }

    private static String rate(long now, long before) {
        if (before == 0) return now == 0 ? "0%" : "+100%";
        long p = Math.round((now - before) * 100.0 / before);
        return (p >= 0 ? "+" : "") + p + "%";
    }

    // ---- the dashboard ----

    private static JsonObject dashboard(Req req) {
        List<Visit> visits = visits(req);
        LocalDate today = date(req.param("date"));
        long day = count(visits, today, today);
        long yesterday = count(visits, today.minusDays(1), today.minusDays(1));
        long week = count(visits, today.minusDays(6), today);
        long weekBefore = count(visits, today.minusDays(13), today.minusDays(7));
        long month = count(visits, today.minusDays(29), today);
        long monthBefore = count(visits, today.minusDays(59), today.minusDays(30));
        JsonArray items = new JsonArray();
        for (Visit v : visits) {
            if (!v.day().equals(today)) continue;
            items.add(Json.obj("id", v.id, "customer_id", v.customerId, "avatar", Json.str(v.customer, "avatar"),
                    "role_id", Json.integer(v.customer, "role_id", 0), "role_name", roleName(req.store(), v.customer)));
        }
        return Json.obj("total_count", visits.size(), "last", yesterday, "month", month, "month_floor", month - monthBefore,
                "week", week, "week_floor", week - weekBefore, "all_floor", day - yesterday,
                "all", Json.obj("total", day, "items", items));
    }

    /** The customer's role (业主, 设计 ...): its own role_name, else the customer_roles row of its role_id. */
    private static String roleName(Store store, JsonObject customer) {
        String name = Json.str(customer, "role_name");
        if (name != null) return name;
        JsonObject role = store.find("customer_roles", Json.integer(customer, "role_id", 0));
        return role == null ? null : Json.str(role, "name");
    }

    private static JsonObject intentDeal(Req req) {
        int shopId = req.paramInt("shop_id", -1);
        boolean mine = "my".equals(req.param("type"));
        LocalDate today = LocalDate.now();
        List<JsonObject> intents = req.store().select("customers", c -> intent(c)
                && (shopId <= 0 || Json.integer(c, "shop_id", 0) == shopId)
                && (!mine || Json.integer(c, "sale_id", 0) == req.userId()));
        List<JsonObject> contracts = req.store().select("projects", p -> (shopId <= 0 || Json.integer(p, "shop_id", 0) == shopId)
                && (!mine || Json.integer(p, "user_id", 0) == req.userId()));
        // a deal customer counts once, from the first contract signed
        contracts.sort(Comparator.comparing(p -> String.valueOf(Json.str(p, "created_at"))));
        Map<Integer, JsonObject> deals = new LinkedHashMap<>();
        for (JsonObject p : contracts) deals.putIfAbsent(Json.integer(p, "customer_id", 0), p);
        List<Visit> visits = visits(req);
        long week = count(visits, today.minusDays(6), today);
        return Json.obj("work_url", req.baseUrl() + "/guide/flow",
                "intention", counts(intents, today), "deal", counts(new ArrayList<>(deals.values()), today),
                "increase", Json.obj("circle", rate(week, count(visits, today.minusDays(13), today.minusDays(7))),
                        "same", rate(week, count(visits, today.minusMonths(1).minusDays(6), today.minusMonths(1)))));
    }

    /** total, and how many were created in the last 7 and 30 days. */
    private static JsonObject counts(List<JsonObject> rows, LocalDate today) {
        int week = 0, month = 0;
        for (JsonObject r : rows) {
            String created = Json.str(r, "created_at");
            if (created == null || created.length() < 10) continue;
            LocalDate d = LocalDate.parse(created.substring(0, 10));
            if (!d.isBefore(today.minusDays(6))) week++;
            if (!d.isBefore(today.minusDays(29))) month++;
        }
        return Json.obj("total", rows.size(), "week", week, "month", month);
    }

    private static JsonObject ageGender(Req req) {
        int shopId = req.paramInt("shop_id", -1);
        List<JsonObject> customers = req.store().select("customers", c -> shopId <= 0 || Json.integer(c, "shop_id", 0) == shopId);
        String[] ages = {"20岁以下", "20-30岁", "30-40岁", "40-50岁", "50岁以上"};
        int[] ageTotals = new int[ages.length];
        int[] genders = new int[3];
        for (JsonObject c : customers) {
            String age = Json.str(c, "age");
            if (age != null && age.matches("\\d+")) {
                int a = Integer.parseInt(age);
                ageTotals[a < 20 ? 0 : a < 30 ? 1 : a < 40 ? 2 : a < 50 ? 3 : 4]++;
            }
            int g = Json.integer(c, "gender", 0);
            genders[g == 1 ? 0 : g == 2 ? 1 : 2]++;
        }
        JsonArray age = new JsonArray();
        for (int i = 0; i < ages.length; i++) age.add(Json.obj("info", ages[i], "total", ageTotals[i]));
        JsonArray gender = new JsonArray();
        String[] names = {"男", "女", "未知"};
        for (int i = 0; i < 3; i++) gender.add(Json.obj("info", names[i], "total", genders[i]));
        return Json.obj("age", age, "gender", gender, "work_url", req.baseUrl() + "/guide/age_gender");
    }

    // ---- trend and funnel ----

    /** The buckets of a period: day = 24 hours, week = the 7 days to date, month = the 30 days to date. */
    private static LinkedHashMap<String, Predicate<Visit>> buckets(String type, LocalDate date) {
        LinkedHashMap<String, Predicate<Visit>> out = new LinkedHashMap<>();
        if ("day".equals(type)) {
            for (int h = 0; h < 24; h++) {
                int hour = h;
                out.put(String.format(Locale.ROOT, "%02d:00", h), v -> v.day().equals(date) && v.time.getHour() == hour);
            }
            return out;
        }
        int days = "week".equals(type) ? 7 : 30;
        for (int i = days - 1; i >= 0; i--) {
            LocalDate d = date.minusDays(i);
            out.put(d.format(MD), v -> v.day().equals(d));
        }
        return out;
    }

    private static JsonArray trend(Req req) {
        List<Visit> visits = visits(req);
        Set<Integer> deals = dealCustomers(req);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Predicate<Visit>> b : buckets(req.param("type", "day"), date(req.param("date"))).entrySet()) {
            List<Visit> in = visits.stream().filter(b.getValue()).collect(Collectors.toList());
            out.add(Json.obj("time", Json.obj("date", b.getKey()), "data", figures(in, deals)));
        }
        return out;
    }

    private static JsonObject figures(List<Visit> in, Set<Integer> deals) {
        return Json.obj("older_num", in.stream().filter(v -> !v.first).count(),
                "newer_num", in.stream().filter(v -> v.first).count(),
                "intent_num", in.stream().filter(v -> intent(v.customer)).count(),
                "deal_num", in.stream().filter(v -> deals.contains(v.customerId)).count(),
                "other_num", 0);
    }

    private static JsonObject funnel(Req req) {
        List<Visit> visits = visits(req);
        Set<Integer> deals = dealCustomers(req);
        List<Predicate<Visit>> buckets = new ArrayList<>(buckets(req.param("type", "day"), date(req.param("date"))).values());
        List<Visit> in = visits.stream().filter(v -> buckets.stream().anyMatch(p -> p.test(v))).collect(Collectors.toList());
        Map<Integer, Visit> people = new LinkedHashMap<>();
        for (Visit v : in) people.putIfAbsent(v.customerId, v);
        long intents = people.values().stream().filter(v -> intent(v.customer)).count();
        long dealt = people.values().stream().filter(v -> deals.contains(v.customerId)).count();
        return Json.obj("total", Json.obj("number", String.valueOf(in.size()), "percent", "100%"),
                "repeat", Json.obj("number", String.valueOf(people.size()), "percent", percent(people.size(), in.size())),
                "intent", Json.obj("number", String.valueOf(intents), "percent", percent(intents, people.size())),
                "deal", Json.obj("number", String.valueOf(dealt), "percent", percent(dealt, people.size())),
                "deal_info", "成交转化率" + percent(dealt, people.size()), "work_url", req.baseUrl() + "/guide/funnel");
    }

    // ---- traffic drill-down ----

    private static JsonObject customerCount(Req req) {
        List<Visit> visits = visits(req);
        Set<Integer> deals = dealCustomers(req);
        String type = req.param("type", "today");
        LocalDate date = date(req.param("date"));
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to;
        JsonArray icon = new JsonArray();
        JsonArray monthlists = new JsonArray();
        if ("year".equals(type)) {
            from = LocalDate.of(date.getYear(), 1, 1);
            to = from.plusYears(1).minusDays(1);
            int firstYear = visits.isEmpty() ? today.getYear() : visits.get(0).time.getYear();
            for (int y = firstYear; y <= today.getYear(); y++) {
                LocalDate a = LocalDate.of(y, 1, 1);
                icon.add(icon(String.valueOf(y), visits, deals, a, a.plusYears(1).minusDays(1)));
            }
            for (int m = 1; m <= 12; m++) {
                LocalDate a = LocalDate.of(date.getYear(), m, 1);
                monthlists.add(Json.obj("month", String.valueOf(m), "nums", String.valueOf(count(visits, a, a.plusMonths(1).minusDays(1)))));
            }
        } else if ("month".equals(type)) {
            from = date.withDayOfMonth(1);
            to = from.plusMonths(1).minusDays(1);
            for (LocalDate a = from; !a.isAfter(to); a = a.plusDays(7)) {
                LocalDate b = a.plusDays(6).isAfter(to) ? to : a.plusDays(6);
                icon.add(icon(a.format(MD_DOT) + "-" + b.format(MD_DOT), visits, deals, a, b));
            }
        } else if ("week".equals(type)) {
            from = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            to = from.plusDays(6);
            for (LocalDate a = from; !a.isAfter(to); a = a.plusDays(1)) {
                icon.add(icon(a.equals(today) ? "今日" : a.format(MD), visits, deals, a, a));
            }
        } else {
            from = date;
            to = date;
            LinkedHashMap<String, Predicate<Visit>> hours = buckets("day", date);
            for (Map.Entry<String, Predicate<Visit>> h : hours.entrySet()) {
                icon.add(Json.obj("time", Json.obj("date", h.getKey()),
                        "data", figures(visits.stream().filter(h.getValue()).collect(Collectors.toList()), deals)));
            }
        }
        long period = to.toEpochDay() - from.toEpochDay() + 1;
        long now = count(visits, from, to);
        long before = count(visits, from.minusDays(period), from.minusDays(1));
        List<JsonObject> lists = new ArrayList<>();
        for (int i = visits.size() - 1; i >= 0; i--) {
            Visit v = visits.get(i);
            if (v.day().isBefore(from) || v.day().isAfter(to)) continue;
            lists.add(Json.obj("customer_id", String.valueOf(v.customerId), "avatar", Json.str(v.customer, "avatar"),
                    "come_time", v.time.format(DateTimeFormatter.ofPattern("MM-dd HH:mm"))));
        }
        int limit = Math.max(1, req.paramInt("limit", 12));
        int page = Math.max(1, req.paramInt("page", 1));
        JsonArray pageRows = new JsonArray();
        lists.stream().skip((long) (page - 1) * limit).limit(limit).forEach(pageRows::add);
        return Json.obj("data", Json.obj("icon", icon, "lists", pageRows, "monthlists", monthlists),
                "meta", Json.obj("pagination", Json.obj("total", String.valueOf(visits.size()),
                        "cal_count", String.valueOf(now), "cal_floor", signed(now - before))));
    }

    private static JsonObject icon(String label, List<Visit> visits, Set<Integer> deals, LocalDate from, LocalDate to) {
        List<Visit> in = visits.stream().filter(v -> !v.day().isBefore(from) && !v.day().isAfter(to)).collect(Collectors.toList());
        return Json.obj("time", Json.obj("date", label), "data", figures(in, deals));
    }

    // ---- returning customers ----

    private static JsonObject visitItem(Visit v) {
        return Json.obj("id", v.id, "customer_id", v.customerId, "avatar", Json.str(v.customer, "avatar"),
                "time", v.time.format(DateTimeFormatter.ofPattern("HH:mm")));
    }

    /** Days with returning visitors, newest first, seven a page, each with its first seven visitors. */
    private static JsonArray returningDays(Req req) {
        String start = req.param("start_date", "");
        String end = req.param("end_date", "");
        int page = req.paramInt("page", 1);
        Map<LocalDate, List<Visit>> days = new LinkedHashMap<>();
        List<Visit> visits = visits(req);
        for (int i = visits.size() - 1; i >= 0; i--) {
            Visit v = visits.get(i);
            if (v.first) continue;
            LocalDate d = v.day();
            if (!end.isEmpty()) {
                // a picked range; later pages continue below the last day shown (end_date)
                if (d.isBefore(date(start)) || d.isAfter(date(end)) || (page > 1 && !d.isBefore(date(end)))) continue;
            } else if (!start.isEmpty() && !d.isBefore(date(start))) {
                continue; // the cursor: the last day of the previous page
            }
            days.computeIfAbsent(d, k -> new ArrayList<>()).add(v);
        }
        JsonArray out = new JsonArray();
        days.entrySet().stream().limit(7).forEach(e -> {
            JsonArray items = new JsonArray();
            e.getValue().stream().limit(7).forEach(v -> items.add(visitItem(v)));
            out.add(Json.obj("date", e.getKey().toString(), "total", e.getValue().size(),
                    "is_last", e.getValue().size() <= 7 ? 1 : 0, "items", items));
        });
        return out;
    }

    private static JsonObject returningDay(Req req) {
        LocalDate day = date(req.param("date"));
        List<Visit> in = visits(req).stream().filter(v -> !v.first && v.day().equals(day)).collect(Collectors.toList());
        int size = Math.max(1, req.paramInt("page_size", 36));
        int page = Math.max(1, req.paramInt("page", 1));
        JsonArray items = new JsonArray();
        in.stream().skip((long) (page - 1) * size).limit(size).forEach(v -> items.add(visitItem(v)));
        return Json.obj("date", day.toString(), "total", in.size(), "is_last", 1, "items", items);
    }

    // ---- dynamics ----

    private static final class Dynamic {
        final int type;
        final LocalDateTime time;
        final JsonObject row;

        Dynamic(int type, String time, JsonObject row) {
            this.type = type;
            this.time = time == null ? null : LocalDateTime.parse(time, TIME);
            this.row = row;
        }
    }

    /** 1 follow-ups, 2 visits, 3 contract progress, 4 contracts signed: the shop's, newest first. */
    private static List<Dynamic> allDynamics(Req req) {
        int shopId = req.paramInt("shop_id", -1);
        Store store = req.store();
        Map<Integer, JsonObject> customers = new HashMap<>();
        for (JsonObject c : store.all("customers")) customers.put(c.get("id").getAsInt(), c);
        Predicate<JsonObject> inShop = r -> shopId <= 0 || !r.has("shop_id") || Json.integer(r, "shop_id", 0) == shopId;
        List<Dynamic> out = new ArrayList<>();
        for (JsonObject t : store.select("customer_tracks", inShop)) {
            JsonObject c = customers.getOrDefault(Json.integer(t, "customer_id", 0), new JsonObject());
            out.add(dynamic(store, 1, t, c, "跟进了" + name(c), Json.str(t, "title"), Json.str(t, "content"), null));
        }
        for (Visit v : visits(req)) {
            JsonObject row = Json.obj("created_at", v.time.format(TIME), "customer_id", v.customerId);
            out.add(dynamic(store, 2, row, v.customer, name(v.customer) + (v.first ? "首次进店" : "再次进店"), "接待提醒", "", null));
        }
        Map<Integer, JsonObject> projects = new HashMap<>();
        for (JsonObject p : store.select("projects", inShop)) {
            projects.put(p.get("id").getAsInt(), p);
            JsonObject c = customers.getOrDefault(Json.integer(p, "customer_id", 0), new JsonObject());
            out.add(dynamic(store, 4, p, c, name(c) + "签约了" + Json.str(p, "name"), "成交提醒", Json.str(p, "remark"), p));
        }
        for (JsonObject t : store.all("project_tracks")) {
            JsonObject p = projects.get(Json.integer(t, "project_id", 0));
            if (p == null) continue;
            JsonObject c = customers.getOrDefault(Json.integer(p, "customer_id", 0), new JsonObject());
            JsonObject withProgress = p.deepCopy();
            withProgress.addProperty("remark", Json.str(t, "progress_remark"));
            out.add(dynamic(store, 3, t, c, Json.str(p, "name") + "：" + Json.str(t, "progress_remark"), "合同进度", "", withProgress));
        }
        out.removeIf(d -> d.time == null);
        out.sort(Comparator.comparing((Dynamic d) -> d.time).reversed());
        return out;
    }

    private static String name(JsonObject customer) {
        String name = Json.str(customer, "name");
        return name == null ? "顾客" : name;
    }

    private static Dynamic dynamic(Store store, int type, JsonObject row, JsonObject customer, String info, String title,
                                   String content, JsonObject project) {
        JsonObject user = store.find("users", Json.integer(row, "user_id", 0));
        JsonObject out = Json.obj("type", type, "info", info, "title", title, "content", content == null ? "" : content,
                "image", Json.str(customer, "avatar"), "user_name", user == null ? "" : Json.str(user, "real_name"),
                "customer_id", Json.integer(row, "customer_id", project == null ? 0 : Json.integer(project, "customer_id", 0)));
        if (project != null) {
            out.add("params", Json.obj("name", Json.str(project, "name"), "content", Json.str(project, "remark"),
                    "customer_name", name(customer), "project_id", project.get("id").getAsInt()));
        }
        return new Dynamic(type, Json.str(row, "created_at"), out);
    }

    private static LocalDateTime readAt(Req req, int type) {
        for (JsonObject r : req.store().where("dynamic_reads", "user_id", req.userId())) {
            if (Json.integer(r, "type", 0) == type) return LocalDateTime.parse(Json.str(r, "read_at"), TIME);
        }
        return LocalDateTime.MIN;
    }

    /** Today's and this month's dynamics of one kind (type 1-4, which it marks read) or of all (-1). */
    private static JsonObject dynamics(Req req) {
        int type = req.paramInt("type", -1);
        LocalDate today = LocalDate.now();
        List<Dynamic> list = allDynamics(req).stream()
                .filter(d -> (type <= 0 || d.type == type) && !d.time.toLocalDate().isBefore(today.withDayOfMonth(1)))
                .collect(Collectors.toList());
        int size = Math.max(1, req.paramInt("page_size", 10));
        int page = Math.max(1, req.paramInt("page", 1));
        JsonArray todayRows = new JsonArray();
        JsonArray monthRows = new JsonArray();
        list.stream().skip((long) (page - 1) * size).limit(size).forEach(d -> {
            boolean isToday = d.time.toLocalDate().equals(today);
            JsonObject row = d.row.deepCopy();
            row.addProperty("time", d.time.format(DateTimeFormatter.ofPattern(isToday ? "HH:mm" : "MM-dd HH:mm")));
            row.addProperty("format_time", row.get("time").getAsString());
            (isToday ? todayRows : monthRows).add(row);
        });
        if (type > 0) markRead(req, type);
        return Json.obj("today", todayRows, "month", monthRows);
    }

    private static void markRead(Req req, int type) {
        JsonObject read = Json.obj("user_id", req.userId(), "type", type, "read_at", LocalDateTime.now().format(TIME));
        for (JsonObject r : req.store().where("dynamic_reads", "user_id", req.userId())) {
            if (Json.integer(r, "type", 0) == type) {
                req.store().update("dynamic_reads", r.get("id").getAsInt(), read);
                return;
            }
        }
        req.store().insert("dynamic_reads", read);
    }

    private static JsonObject unread(Req req) {
        int[] counts = new int[5];
        LocalDate monthStart = LocalDate.now().withDayOfMonth(1);
        for (Dynamic d : allDynamics(req)) {
            if (!d.time.toLocalDate().isBefore(monthStart) && d.time.isAfter(readAt(req, d.type))) counts[d.type]++;
        }
        JsonObject out = Json.obj("total", counts[1] + counts[2] + counts[3] + counts[4]);
        for (int t = 1; t <= 4; t++) out.addProperty(DYNAMIC_KEYS[t], counts[t]);
        return out;
    }

    // ---- shops ----

    private static JsonArray moreShops(Req req) {
        JsonObject user = req.user();
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (JsonObject shop : req.store().where("shops", "team_id", Json.integer(user, "team_id", 0))) {
            int id = shop.get("id").getAsInt();
            List<LocalDate> days = req.store().where("visits", "shop_id", id).stream()
                    .map(v -> LocalDate.parse(Json.str(v, "created_at").substring(0, 10))).collect(Collectors.toList());
            long week = days.stream().filter(d -> !d.isBefore(today.minusDays(6))).count();
            long weekBefore = days.stream().filter(d -> !d.isBefore(today.minusDays(13)) && d.isBefore(today.minusDays(6))).count();
            out.add(Json.obj("id", id, "shop_name", Json.str(shop, "shop_name"), "address", Json.str(shop, "shop_address"),
                    "cover_map", Json.str(shop, "cover_map"), "account", Json.str(shop, "shop_mobile"),
                    "calc", Json.obj("last", days.stream().filter(d -> d.equals(today.minusDays(1))).count(),
                            "today", days.stream().filter(d -> d.equals(today)).count(), "week", week, "circle", rate(week, weekBefore))));
        }
        return out;
    }

    // ---- search ----

    private static JsonObject search(Req req) {
        String keyword = req.require("keyword", "请输入搜索内容").trim();
        String type = req.param("type", "all");
        int shopId = req.paramInt("shop_id", -1);
        JsonObject me = req.user();
        Store store = req.store();
        Predicate<JsonObject> inShop = r -> shopId <= 0 || Json.integer(r, "shop_id", 0) == shopId;
        List<JsonObject> customers = store.select("customers", c -> inShop.test(c)
                && (contains(c, "name", keyword) || contains(c, "mobile", keyword))).stream().map(c -> customer(store, c)).collect(Collectors.toList());
        List<JsonObject> users = store.select("users", u -> Json.integer(u, "team_id", -1) == Json.integer(me, "team_id", 0)
                && (contains(u, "name", keyword) || contains(u, "real_name", keyword) || contains(u, "username", keyword)))
                .stream().map(u -> staff(store, u)).collect(Collectors.toList());
        List<JsonObject> projects = store.select("projects", p -> inShop.test(p)
                && (contains(p, "name", keyword) || contains(p, "code_number", keyword))).stream().map(p -> project(store, p)).collect(Collectors.toList());
        List<JsonObject> tasks = store.select("tasks", t -> inShop.test(t)
                && (contains(t, "title", keyword) || contains(t, "code_number", keyword))).stream().map(t -> task(store, t)).collect(Collectors.toList());
        switch (type) {
            case "customer": return req.page(customers);
            case "user": return req.page(users);
            case "project": return req.page(projects);
            case "task": return req.page(tasks);
            default:
                return Json.data(Json.obj("customer", first(customers), "user", first(users), "project", first(projects), "task", first(tasks)));
        }
    }

    private static JsonArray first(List<JsonObject> rows) {
        return Store.array(rows.stream().limit(3).collect(Collectors.toList()));
    }

    private static boolean contains(JsonObject row, String field, String keyword) {
        String v = Json.str(row, field);
        return v != null && v.contains(keyword);
    }

    private static String userName(Store store, int id) {
        JsonObject u = store.find("users", id);
        return u == null ? "" : Json.str(u, "real_name");
    }

    private static String shopName(Store store, int id) {
        JsonObject s = store.find("shops", id);
        return s == null ? "" : Json.str(s, "shop_name");
    }

    private static JsonObject customer(Store store, JsonObject c) {
        int id = c.get("id").getAsInt();
        String latest = store.where("visits", "customer_id", id).stream().map(v -> Json.str(v, "created_at"))
                .max(String::compareTo).orElse("");
        return Json.obj("customer_id", String.valueOf(id), "name", Json.str(c, "name"), "avatar", Json.str(c, "avatar"),
                "age", Json.str(c, "age"), "gender", Json.integer(c, "gender", 0), "mobile", Json.str(c, "mobile"),
                "latest_entry_time", latest, "sale_id", String.valueOf(Json.integer(c, "sale_id", 0)),
                "belong_user", userName(store, Json.integer(c, "sale_id", 0)),
                "customer_type_info", Json.obj("name", Json.str(c, "customer_type_name")));
    }

    private static JsonObject staff(Store store, JsonObject u) {
        return Json.obj("user_id", u.get("id").getAsInt(), "name", Json.str(u, "name"), "real_name", Json.str(u, "real_name"),
                "avatar", Json.str(u, "avatar"), "mobile", Json.str(u, "username"), "type", Json.integer(u, "type", 0),
                "shop_name", shopName(store, Json.integer(u, "shop_id", 0)));
    }

    private static JsonObject project(Store store, JsonObject p) {
        int state = Json.integer(p, "state", 1);
        return Json.obj("id", p.get("id").getAsInt(), "code_number", Json.str(p, "code_number"), "name", Json.str(p, "name"),
                "image", Json.str(p, "image"), "belong_user", userName(store, Json.integer(p, "user_id", 0)),
                "total_price", Json.str(p, "total_price"), "start_date", Json.str(p, "start_date"), "end_date", Json.str(p, "end_date"),
                "state", state, "state_info", state == 2 ? "已完成" : state == 3 ? "已归档" : "进行中",
                "shop", Json.obj("shop_name", shopName(store, Json.integer(p, "shop_id", 0))));
    }

    private static JsonObject task(Store store, JsonObject t) {
        JsonObject c = store.find("customers", Json.integer(t, "customer_id", 0));
        JsonObject doer = store.find("users", Json.integer(t, "do_user_id", 0));
        int state = Json.integer(t, "state", 0);
        return Json.obj("id", t.get("id").getAsInt(), "title", Json.str(t, "title"), "code_number", Json.str(t, "code_number"),
                "level", Json.str(t, "level"), "state", state, "state_info", state == 0 ? "未完成" : "已完成",
                "content", Json.str(t, "content"), "created_at", Json.str(t, "created_at"), "tasktime", Json.str(t, "tasktime"),
                "customer", Json.obj("name", c == null ? "" : Json.str(c, "name"), "mobile", c == null ? "" : Json.str(c, "mobile")),
                "do_name", doer == null ? "" : Json.str(doer, "real_name"), "do_mobile", doer == null ? "" : Json.str(doer, "username"),
                "belong_user", userName(store, Json.integer(t, "user_id", 0)), "service_address", Json.str(t, "service_address"));
    }

    private static JsonArray records(Req req) {
        String type = req.param("type");
        List<JsonObject> mine = req.store().select("search_records", r -> Json.integer(r, "user_id", 0) == req.userId()
                && (type == null || type.isEmpty() || type.equals(Json.str(r, "type"))));
        JsonArray out = new JsonArray();
        for (int i = mine.size() - 1; i >= 0 && out.size() < req.paramInt("page_size", 10); i--) {
            JsonObject r = mine.get(i);
            out.add(Json.obj("keyword", Json.str(r, "keyword"), "type", Json.str(r, "type"),
                    "target_id", Json.integer(r, "target_id", 0), "data", Json.obj("avatar", "")));
        }
        return out;
    }
}
