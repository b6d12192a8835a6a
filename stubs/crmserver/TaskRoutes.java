/*
 * Part of the backend stand-in (see CrmServer): work orders (tasks) as the message tab and the
 * customer pages read them (CustomerApi.getHomeWorkList, WorkApi.completeHomeWork). A task belongs
 * to a shop, is created by a user (user_id) and done by another (do_user_id); state 0 open, 1 done.
 * A boss sees the shop's tasks, the others those they created or must do. type "today" lists the
 * tasks due on the given date (default today), "all" every task, both narrowed by date when given.
 */
package crmserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class TaskRoutes implements Routes {
    @Override
    public void register(CrmServer s) {
        s.get("/api/task", req -> {
            int shopId = CustomerRoutes.shopId(req);
            ProjectRoutes.shop(req, shopId);
            int me = req.userId();
            boolean boss = Json.integer(req.user(), "type", 3) == 1;
            int state = req.paramInt("state", -1);
            String customerId = req.param("customer_id", "");
            String date = req.param("date", "today".equals(req.param("type"))
                    ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : "");
            List<JsonObject> rows = req.store().select("tasks", t -> Json.integer(t, "shop_id", 0) == shopId
                    && (boss || Json.integer(t, "user_id", 0) == me || Json.integer(t, "do_user_id", 0) == me)
                    && (state < 0 || Json.integer(t, "state", 0) == state)
                    && (customerId.isEmpty() || customerId.equals(Json.str(t, "customer_id")))
                    && (date.isEmpty() || String.valueOf(Json.str(t, "tasktime")).startsWith(date)));
            rows.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "tasktime"), Comparator.nullsFirst(Comparator.naturalOrder())));
            JsonObject page = req.page(rows);
            for (int i = 0; i < page.getAsJsonArray("data").size(); i++) {
                item(req, page.getAsJsonArray("data").get(i).getAsJsonObject());
            }
            return page;
        });
        s.post("/api/task/complete/{id}", req -> {
            JsonObject task = req.store().find("tasks", req.pathInt("id"));
            if (task == null) throw new ApiError(404, "作业不存在");
            ProjectRoutes.shop(req, Json.integer(task, "shop_id", 0));
            if (Json.integer(task, "state", 0) == 1) throw new ApiError(422, "该作业已完成");
            req.store().update("tasks", task.get("id").getAsInt(), Json.obj("state", 1));
            return null;
        });
    }

    /** HomeWorkListBean.DataBean: the task with its state, doer, creator and customer spelt out. */
    static JsonObject item(Req req, JsonObject t) {
        JsonObject doer = req.store().find("users", Json.integer(t, "do_user_id", 0));
        JsonObject owner = req.store().find("users", Json.integer(t, "user_id", 0));
        String cid = Json.str(t, "customer_id");
        JsonObject c = cid == null ? null : req.store().first("customers", "customer_id", cid);
        if (c == null && cid != null) c = req.store().first("customers", "id", cid);
        String tasktime = Json.str(t, "tasktime");
        t.addProperty("state_info", Json.integer(t, "state", 0) == 1 ? "已完成" : "未完成");
        t.addProperty("format_time", tasktime != null && tasktime.length() >= 16 ? tasktime.substring(11, 16) : tasktime);
        t.addProperty("do_name", doer == null ? "" : Json.str(doer, "name"));
        t.addProperty("do_mobile", doer == null ? "" : Json.str(doer, "username"));
        t.addProperty("belong_user", owner == null ? "" : Json.str(owner, "name"));
        t.add("customer", c == null ? null : Json.obj("name", Json.str(c, "name"), "mobile", Json.str(c, "mobile")));
        return t;
    }
}
