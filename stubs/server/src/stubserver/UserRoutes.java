package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Json.obj;

/** Sign-in, registration and the signed-in user's details (user domain). */
final class UserRoutes {
    /** How long a token lasts, in seconds, as the app is told. */
    static final int TOKEN_SECONDS = 7 * 24 * 3600;

    private UserRoutes() {
    }

    static void register(Router r) {
        // account (user name or phone) and password
        r.post("api/user/v1/login/phone-or-username", q -> {
            String account = q.required("accountNumber");
            String password = q.required("password");
            JsonObject user = q.store.first("users",
                    u -> account.equals(Store.str(u, "username")) || account.equals(Store.str(u, "phone")));
            if (user == null || !password.equals(Store.str(user, "password"))) {
                throw new ApiError(400, "账号或密码错误");
            }
            return signIn(q, user);
        });
        // phone and the code that sendVerifyCode stored for it
        r.post("v1/api/user/login/smsCaptcha", q -> {
            String phone = q.required("phone");
            checkCode(q, phone, q.required("smsCaptcha"));
            JsonObject user = q.store.first("users", u -> phone.equals(Store.str(u, "phone")));
            if (user == null) {
                user = q.store.add("users", obj("username", "u" + phone, "phone", phone, "password", "",
                        "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4))));
            }
            return signIn(q, user);
        });
        r.post("v1/api/user/register/username", q -> {
            String username = q.required("username");
            String password = q.required("password");
            if (q.store.first("users", u -> username.equals(Store.str(u, "username"))) != null) {
                throw new ApiError(400, "用户名已存在");
            }
            q.store.add("users", obj("username", username, "password", password, "nickname", username));
            return "注册成功";
        });
        r.post("api/user/v1/register/automatic", q -> {
            int n = q.store.list("users").size() + 1;
            String username = "bm" + (100000 + n);
            String password = Long.toString(Math.abs(username.hashCode()), 36);
            JsonObject user = q.store.add("users", obj("username", username, "password", password, "nickname", username));
            JsonObject out = signIn(q, user);
            out.addProperty("username", username);
            out.addProperty("password", password);
            return out;
        });
        r.post("api/public/v1/verifyCode/send", UserRoutes::sendCode);
        r.get("api/public/v1/verifyCode/check", q -> {
            checkCode(q, q.required("mobile"), q.required("verifyCode"));
            return "验证成功";
        });
        r.get("api/user/v1/detail/token", q -> detail(q.requireUser()));
        r.get("api/user/v1/detail/phone-or-username", q -> {
            String account = q.required("accountNumber");
            JsonObject user = q.store.first("users",
                    u -> account.equals(Store.str(u, "username")) || account.equals(Store.str(u, "phone")));
            if (user == null) throw new ApiError(404, "用户不存在");
            return detail(user);
        });
        r.get("v1/api/user/token/refreshToken", q -> {
            JsonObject user = q.requireUser();
            q.store.signOut(q.param("token"));
            return token(q.store.signIn(user));
        });
        r.get("api/user/v1/user-authentication/check-user", q -> q.requireUser().has("realName") ? 1 : 0);
    }

    /** The answer of a sign-in: the user's details and a new token. */
    static JsonObject signIn(Request q, JsonObject user) {
        return obj("userDetail", detail(user), "userToken", token(q.store.signIn(user)));
    }

    static JsonObject token(String token) {
        return obj("token", token, "expiresIn", TOKEN_SECONDS);
    }

    /** The user as the app reads it (userId, no password). */
    static JsonObject detail(JsonObject user) {
        JsonObject out = Json.copy(user);
        out.remove("password");
        out.add("userId", user.get("id"));
        return out;
    }

    /** Stores a code for the phone (the stand-in sends no message; the code comes from the number). */
    private static Object sendCode(Request q) {
        String to = q.required("mobile");
        String code = String.format("%06d", Math.abs(to.hashCode()) % 1000000);
        q.store.remove("verifyCodes", c -> to.equals(Store.str(c, "to")));
        q.store.add("verifyCodes", obj("to", to, "code", code, "sentAt", System.currentTimeMillis()));
        return "发送成功";
    }

    private static void checkCode(Request q, String to, String code) {
        JsonObject sent = q.store.first("verifyCodes", c -> to.equals(Store.str(c, "to")));
        if (sent == null || !code.equals(Store.str(sent, "code"))) throw new ApiError(400, "验证码错误");
    }
}
