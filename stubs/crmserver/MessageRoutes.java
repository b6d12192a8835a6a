/*
 * Part of the backend stand-in (see CrmServer): system messages (MessageApi). A message (messages)
 * is addressed to one user in one shop: type 1 attendance, 2 and 3 a customer entering or leaving
 * (params.customer_id), 4 a work order (params.task_id), others plain notices.
 */
package crmserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class MessageRoutes implements Routes {
    @Override
    public void register(CrmServer s) {
        s.get("/api/message", req -> {
            List<JsonObject> rows = mine(req);
            rows.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "created_at"))
                    .thenComparing(m -> m.get("id").getAsInt()).reversed());
            return req.page(rows);
        });
        s.get("/api/message/stat", req -> {
            int unread = 0;
            for (JsonObject m : mine(req)) if (Json.integer(m, "is_read", 0) == 0) unread++;
            return Json.data(Json.obj("unread_count", unread));
        });
        s.post("/api/message/read/{id}", req -> {
            req.store().update("messages", message(req).get("id").getAsInt(), Json.obj("is_read", 1));
            return null;
        });
        s.post("/api/message/read_all", req -> {
            for (JsonObject m : mine(req)) req.store().update("messages", m.get("id").getAsInt(), Json.obj("is_read", 1));
            return null;
        });
        s.delete("/api/message/{id}", req -> {
            req.store().delete("messages", message(req).get("id").getAsInt());
            return null;
        });
    }

    /** The signed-in user's messages in the shop of the request. */
    private static List<JsonObject> mine(Req req) {
        int shopId = CustomerRoutes.shopId(req);
        ProjectRoutes.shop(req, shopId);
        int me = req.userId();
        return req.store().select("messages", m -> Json.integer(m, "user_id", 0) == me
                && Json.integer(m, "shop_id", 0) == shopId);
    }

    private static JsonObject message(Req req) {
        JsonObject m = req.store().find("messages", req.pathInt("id"));
        if (m == null || Json.integer(m, "user_id", 0) != req.userId()) throw new ApiError(404, "消息不存在");
        return m;
    }
}
