/*
 * Part of the backend stand-in (see CrmServer): accounts and log-in. An account (users) logs in
 * with its mobile and password and gets a token; type 1 boss, 2 manager, 3 clerk, 4 no shop yet
 * (the app then asks for a role: create a shop, join a team by its passphrase, or try the
 * visitors' team). Registering and resetting a password need an SMS code, which is only sent after
 * the image captcha is answered; the codes are kept in the store (captchas, sms_codes) for the
 * tests to read, since nothing is really sent.
 */
package crmserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

final class AccountRoutes implements Routes {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(CrmServer s) {
        // the account server: log in, captcha and SMS, register, reset, passphrases
        s.publicPost("/api/newuser/login", req -> {
            JsonObject user = checkPassword(req, "username", "password");
            JsonObject team = req.store().find("teams", Json.integer(user, "team_id", 0));
            return Json.obj(
                    "data", Json.obj("base_url", req.baseUrl(), "type", Json.integer(user, "type", 4),
                            "expire_time", team == null ? "" : Json.str(team, "expire_time")),
                    "meta", meta(req, user));
        });
        s.publicGet("/api/newuser/getCaptcha", req -> {
            String mobile = req.require("username", "请输入手机号");
            String code = digits(4);
            String key = UUID.randomUUID().toString();
            req.store().deleteWhere("captchas", "mobile", mobile);
            req.store().insert("captchas", Json.obj("mobile", mobile, "key", key, "code", code));
            return Json.data(Json.obj("captcha_key", key,
                    "captcha_image_content", captchaPng(code),
                    "expired_at", time(System.currentTimeMillis() + 5 * 60_000)));
        });
        s.publicPost("/api/newuser/sendcode", req -> {
            String mobile = req.require("username", "请输入手机号");
            JsonObject captcha = req.store().first("captchas", "mobile", mobile);
            if (captcha == null || !Json.str(captcha, "code").equals(req.param("captcha_code"))) {
                throw new ApiError(422, "图形验证码错误");
            }
            req.store().delete("captchas", Json.integer(captcha, "id", 0));
            req.store().deleteWhere("sms_codes", "mobile", mobile);
            req.store().insert("sms_codes", Json.obj("mobile", mobile, "code", digits(6)));
            return Json.data("验证码已发送");
        });
        s.publicPost("/api/newuser/register", req -> {
            String mobile = req.require("username", "请输入手机号");
            String password = req.require("password", "请输入密码");
            if (req.store().first("users", "username", mobile) != null) throw new ApiError(422, "该手机号已注册");
            useSmsCode(req, mobile, req.param("code"));
            JsonObject user = req.store().insert("users", Json.obj("username", mobile, "password", password,
                    "name", mobile, "real_name", "", "avatar", "", "email", "", "type", 4, "team_id", 0,
                    "shop_id", 0, "is_tourist", 0, "tourist_endtime", ""));
            return Json.data(Json.obj("user_id", Json.integer(user, "id", 0)));
        });
        s.publicPost("/api/newuser/forgetpassword", req -> {
            String mobile = req.require("mobile", "请输入手机号");
            String password = req.require("new_password", "请输入新密码");
            JsonObject user = req.store().first("users", "username", mobile);
            if (user == null) throw new ApiError(422, "该手机号未注册");
            useSmsCode(req, mobile, req.param("code"));
            req.store().update("users", Json.integer(user, "id", 0), Json.obj("password", password));
            req.store().deleteWhere("tokens", "user_id", Json.integer(user, "id", 0));
            return Json.obj("message", "修改成功", "status_code", 200);
        });
        s.publicGet("/api/config/word", req -> {
            JsonObject team = teamByWord(req, req.param("word"));
            return Json.data(Json.obj("base_url", req.baseUrl(), "expire_time", Json.str(team, "expire_time")));
        });

        // choosing a role after the first log-in
        s.post("/api/newuser/addteam", req -> {
            JsonObject team = teamByWord(req, req.param("tokenword"));
            List<JsonObject> shops = req.store().where("shops", "team_id", Json.str(team, "id"));
            req.store().update("users", req.userId(), Json.obj("team_id", team.get("id"), "type", 3,
                    "shop_id", shops.isEmpty() ? 0 : shops.get(0).get("id").getAsInt()));
            return Json.data(Json.obj("base_url", req.baseUrl(), "expire_time", Json.str(team, "expire_time")));
        });
        s.post("/api/newuser/tourist", req -> {
            JsonObject team = req.store().first("teams", "tourist", 1);
            List<JsonObject> shops = req.store().where("shops", "team_id", Json.str(team, "id"));
            int days = Json.integer(req.store().find("config", 1), "tourist_days", 7);
            req.store().update("users", req.userId(), Json.obj("team_id", team.get("id"), "type", 3,
                    "shop_id", shops.isEmpty() ? 0 : shops.get(0).get("id").getAsInt(), "is_tourist", 1,
                    "tourist_endtime", time(System.currentTimeMillis() + days * 86_400_000L)));
            return Json.data(Json.obj("base_url", req.baseUrl()));
        });
        s.post("/api/newuser/createshop", req -> {
            String name = req.require("shop_name", "请输入门店名称");
            JsonObject team = req.store().insert("teams", Json.obj("name", name,
                    "tokenword", "t" + digits(6), "expire_time", time(System.currentTimeMillis() + 365 * 86_400_000L)));
            JsonObject shop = req.store().insert("shops", Json.obj("team_id", team.get("id"), "shop_name", name,
                    "shop_mobile", req.require("shop_mobile", "请输入门店电话"),
                    "shop_address", req.require("shop_address", "请输入门店地址"),
                    "cover_map", req.param("shop_image", ""), "shop_lon", req.param("shop_lon", ""),
                    "shop_lat", req.param("shop_lat", ""), "status", 0));
            req.store().update("users", req.userId(), Json.obj("team_id", team.get("id"), "type", 1, "shop_id", shop.get("id")));
            return Json.data(shop);
        });

        // the shop server: log in of a member of a team, push alias prefix, the user's profile
        s.publicPost("/api/users/login", req -> {
            JsonObject user = checkPassword(req, "username", "password");
            if (Json.integer(user, "type", 4) > 3) throw new ApiError(403, "该账号尚未加入门店");
            return Json.obj("data", Json.obj("user_id", user.get("id")), "meta", meta(req, user));
        });
        s.get("/api/config/get", req -> Json.data(Json.obj("push_prefix", Json.str(req.store().find("config", 1), "push_prefix"))));
        s.get("/api/info", req -> Json.data(userBean(req, req.user())));
    }

    private static JsonObject checkPassword(Req req, String userParam, String passwordParam) {
        String username = req.require(userParam, "请输入手机号");
        String password = req.require(passwordParam, "请输入密码");
        JsonObject user = req.store().first("users", "username", username);
        if (user == null || !password.equals(Json.str(user, "password"))) throw new ApiError(422, "账号或密码错误");
        return user;
    }

    /** A new token for the user: meta {access_token, token_type, authorization}. */
    private static JsonObject meta(Req req, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        req.store().insert("tokens", Json.obj("token", token, "user_id", user.get("id")));
        return Json.obj("access_token", token, "token_type", "Bearer", "authorization", "Bearer " + token);
    }

    private static JsonObject teamByWord(Req req, String word) {
        JsonObject team = word == null || word.trim().isEmpty() ? null : req.store().first("teams", "tokenword", word.trim());
        if (team == null) throw new ApiError(422, "口令错误");
        return team;
    }

    private static void useSmsCode(Req req, String mobile, String code) {
        JsonObject sms = req.store().first("sms_codes", "mobile", mobile);
        if (sms == null || code == null || !Json.str(sms, "code").equals(code.trim())) throw new ApiError(422, "短信验证码错误");
        req.store().delete("sms_codes", Json.integer(sms, "id", 0));
    }

    /** The user as the app's UserBean reads it. */
    static JsonObject userBean(Req req, JsonObject user) {
        JsonObject shop = req.store().find("shops", Json.integer(user, "shop_id", 0));
        return Json.obj("user_id", user.get("id"), "mobile", user.get("username"), "name", user.get("name"),
                "real_name", user.get("real_name"), "avatar", user.get("avatar"), "email", user.get("email"),
                "face", Json.str(user, "face") == null ? "" : user.get("face"), "wechat_account", user.get("wechat_account"),
                "type", user.get("type"), "is_tourist", user.get("is_tourist"), "tourist_endtime", user.get("tourist_endtime"),
                "shop", shop == null ? null : Json.obj("id", shop.get("id"), "shop_name", shop.get("shop_name"), "cover_map", shop.get("cover_map")));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    // 3x5 pixel digits, one row of 3 bits per line
    private static final int[][] FONT = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** The code drawn as a PNG, base64. */
    private static String captchaPng(String code) throws IOException {
        int scale = 6;
        BufferedImage image = new BufferedImage(code.length() * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xEEF2F7);
        for (int i = 0; i < code.length(); i++) {
            int[] glyph = FONT[code.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph[row] >> (2 - col) & 1) == 0) continue;
                    for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++) {
                        image.setRGB(scale + (i * 4 + col) * scale + dx, scale + row * scale + dy, 0x1F3A93);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
