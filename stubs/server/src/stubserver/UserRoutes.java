package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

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
            // an account nobody holds gets the texts the sign-in page offers registration for
            if (user == null) throw new ApiError(400, account.matches("1\\d{10}") ? "手机号不存在" : "用户不存在");
            if (!password.equals(Store.str(user, "password"))) {
                throw new ApiError(400, "账号或密码错误");
            }
            return signIn(q, user);
        });
        // carrier one-key sign-in: the carrier's token names the phone; a phone nobody holds gets a
        // new account without a password (the app then sets one)
        r.post("v1/api/user/login/phone-flash", q -> {
            String token = q.required("thirdPartyToken");
            JsonObject number = q.store.first("carrierNumbers", c -> token.equals(Store.str(c, "token")));
            if (number == null) throw new ApiError(400, "本机号码校验失败");
            String phone = Store.str(number, "phone");
            JsonObject user = q.store.first("users", u -> phone.equals(Store.str(u, "phone")));
            if (user == null) {
                int n = q.store.list("users").size() + 1;
                user = q.store.add("users", obj("username", "bm" + (100000 + n), "phone", phone, "password", "",
                        "nickname", "用户" + phone.substring(phone.length() - 4)));
            }
            return signIn(q, user);
        });
        // the signed-in user's password: set (first time), by the old one, or by a code sent to the phone
        r.post("v1/api/user/password/setPassword", q -> {
            q.requireUser().addProperty("password", q.required("password"));
            return "设置成功";
        });
        r.post("v1/api/user/password/modifyPasswordByOldPassword", q -> {
            JsonObject user = q.requireUser();
            if (!q.required("oldPassword").equals(Store.str(user, "password"))) throw new ApiError(400, "原密码错误");
            user.addProperty("password", q.required("password"));
            return "修改成功";
        });
        r.post("v1/api/user/password/modifyPasswordBySmsCaptcha", q -> {
            JsonObject user = q.requireUser();
            checkCode(q, q.required("phone"), q.required("smsCaptcha"));
            if (!q.param("phone").equals(Store.str(user, "phone"))) throw new ApiError(400, "手机号与当前账号不符");
            user.addProperty("password", q.required("password"));
            return "修改成功";
        });
        r.post("v1/api/user/password/resetPasswordByPhoneWithSmsCaptcha", q -> {
            String phone = q.required("phone");
            checkCode(q, phone, q.required("smsCaptcha"));
            JsonObject user = q.store.first("users", u -> phone.equals(Store.str(u, "phone")));
            if (user == null) throw new ApiError(400, "手机号不存在");
            user.addProperty("password", q.required("password"));
            return "重置成功";
        });
        r.post("v1/api/user/detail/modifySex", q -> {
            String sex = q.required("sex");
            if (!sex.matches("[01]")) throw new ApiError(400, "性别有误");
            q.requireUser().addProperty("sex", Integer.parseInt(sex));
            return "修改成功";
        });
        r.post("v1/api/user/detail/modifyBirthday", q -> {
            String birthday = q.required("birthday");
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new ApiError(400, "生日格式有误");
            q.requireUser().addProperty("birthday", birthday);
            return "修改成功";
        });
        // the signed-in user's first own user name (the name must be free)
        r.post("v1/api/user/username/setUsername", q -> {
            JsonObject user = q.requireUser();
            String username = q.required("username");
            JsonObject holder = q.store.first("users", u -> username.equals(Store.str(u, "username")));
            if (holder != null && holder != user) throw new ApiError(400, "用户名已存在");
            user.addProperty("username", username);
            return "设置成功";
        });
        // may the user change this (type 1 nickname, 2 avatar) now: limitState 1 once the changes in
        // the limit's window reach its count
        r.get("api/user/v2/detail/check-modify-limit", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String type = q.required("type");
            JsonObject limit = q.store.first("profileModifyLimits", l -> type.equals(Store.str(l, "type")));
            if (limit == null) return obj("limitState", 0);
            long since = System.currentTimeMillis() - Store.num(limit, "days") * 86400_000L;
            int done = q.store.where("profileModifications", m -> userId.equals(Store.str(m, "userId"))
                    && type.equals(Store.str(m, "type")) && Store.num(m, "at") >= since).size();
            boolean reached = done >= Store.num(limit, "times");
            return obj("limitState", reached ? 1 : 0, "limitContent", reached ? Store.str(limit, "content") : null);
        });
        r.get("api/user/v1/detail/getDefaultAvatars/v2", q -> q.store.list("defaultAvatars"));
        // the mine page: its menu groups (the points and platform coins: WalletRoutes' getUserExtend)
        r.get("api/platform/v1/user-item/list", q -> q.store.list("userMenus"));
        // the functions' red points, less those the signed-in user has opened; their unread numbers
        r.get("api/platform/v2/function-badge/list", q -> {
            String userId = q.user() == null ? null : Store.str(q.user(), "id");
            return q.store.where("functionBadges", b -> userId == null || q.store.first("functionBadgeCancels",
                    c -> userId.equals(Store.str(c, "userId")) && Store.str(b, "code").equals(Store.str(c, "code"))) == null);
        });
        r.post("api/platform/v1/function-badge/cancel", q -> {
            JsonObject user = q.requireUser();
            q.store.add("functionBadgeCancels", obj("userId", user.get("id"), "code", q.required("code")));
            return "取消成功";
        });
        r.get("api/platform/v2/function-number/list", q -> {
            JsonObject user = q.user();
            if (user == null) return new JsonArray();
            String userId = Store.str(user, "id");
            return q.store.where("functionNumbers", n -> userId.equals(Store.str(n, "userId")));
        });
        // the adverts over the mine page's menu
        r.get("api/platform/v1/user-ad-manage/list", q -> q.store.list("userAds"));
        // a new nickname waits for review; a default avatar is taken at once, an uploaded one is reviewed
        r.post("api/user/v2/detail/modify-nickname", q -> {
            JsonObject user = q.requireUser();
            String nickname = java.net.URLDecoder.decode(q.required("nickname"), java.nio.charset.StandardCharsets.UTF_8);
            user.addProperty("auditingNickname", nickname);
            user.addProperty("nicknameAuditState", 0);
            q.store.add("profileModifications", obj("userId", user.get("id"), "type", "1", "at", System.currentTimeMillis()));
            return new Json.Raw(obj("msg", "提交成功，审核通过后生效", "content", nickname));
        });
        r.post("api/user/v2/detail/modify-avatar", q -> {
            JsonObject user = q.requireUser();
            String avatar = q.required("avatar");
            boolean preset = q.store.first("defaultAvatars", a -> avatar.equals(Store.str(a, "url")
                    .replace("{host}", "http://127.0.0.1:" + StubServer.port()))) != null;
            user.addProperty(preset ? "avatar" : "auditingAvatar", avatar);
            user.addProperty("avatarAuditState", preset ? 1 : 0);
            q.store.add("profileModifications", obj("userId", user.get("id"), "type", "2", "at", System.currentTimeMillis()));
            return new Json.Raw(obj("msg", preset ? "头像修改成功" : "提交成功，审核通过后生效", "content", avatar));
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
        // third-party sign-in (qq, weibo, wechat): the account bound to the openId (or wechat code),
        // bound to a new account on first use
        r.post("v1/api/user/login/{path}", q -> {
            String type = q.param("path");
            String openId = q.param("openId", q.param("code"));
            if (openId == null) throw new ApiError(400, "缺少参数: openId");
            JsonObject binding = q.store.first("thirdPartyBindings",
                    b -> type.equals(Store.str(b, "type")) && openId.equals(Store.str(b, "openId")));
            JsonObject user;
            if (binding != null) {
                user = q.store.byId("users", Store.str(binding, "userId"));
            } else {
                int n = q.store.list("users").size() + 1;
                user = q.store.add("users", obj("username", type + (100000 + n), "password", "",
                        "nickname", q.param("nickname", type + "用户" + n), "avatar", q.param("avatar", ""),
                        "sex", Integer.parseInt(q.param("sex", "-1"))));
                q.store.add("thirdPartyBindings", obj("type", type, "openId", openId, "userId", user.get("id")));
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
        // phone, the code sent to it and a password
        r.post("v1/api/user/register/phone", q -> {
            String phone = q.required("phone");
            checkCode(q, phone, q.required("smsCaptcha"));
            if (q.store.first("users", u -> phone.equals(Store.str(u, "phone"))) != null) {
                throw new ApiError(400, "该手机号已注册");
            }
            q.store.add("users", obj("username", "u" + phone, "phone", phone, "password", q.required("password"),
                    "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4))));
            return "注册成功";
        });
        r.get("api/user/v1/register/checkPhone", q -> {
            String phone = q.required("phone");
            if (q.store.first("users", u -> phone.equals(Store.str(u, "phone"))) != null) {
                // the status the registration page reads as "already registered"
                throw new ApiError(20902002, "该手机号已注册");
            }
            return "可以注册";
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
        // a quick-sign-in account sets its own user name and password (the old password, if it
        // has one, must match; the name must be free)
        r.post("api/user/v1/username/modify-username-password", q -> {
            JsonObject user = q.requireUser();
            String username = q.required("username");
            String password = q.required("password");
            String old = Store.str(user, "password");
            if (old != null && !old.isEmpty() && !old.equals(q.param("oldPassword"))) {
                throw new ApiError(400, "原密码错误");
            }
            JsonObject holder = q.store.first("users", u -> username.equals(Store.str(u, "username")));
            if (holder != null && holder != user) throw new ApiError(400, "用户名已存在");
            user.addProperty("username", username);
            user.addProperty("password", password);
            return "设置成功";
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
            // an account that no one holds: no content, which the forgot-password page reads as no user
            return user == null ? null : detail(user);
        });
        r.get("v1/api/user/token/refreshToken", q -> {
            JsonObject user = q.requireUser();
            q.store.signOut(q.param("token"));
            return token(q.store.signIn(user));
        });
        r.get("api/user/v1/user-authentication/check-user", q -> q.requireUser().has("realName") ? 1 : 0);
        // real-name state of the user: status 1 when a real name is on record, adult from the birthday
        r.get("api/user/v2/user-authentication/module/check-user", q -> {
            JsonObject user = q.requireUser();
            int age = age(Store.str(user, "birthday"));
            return obj("status", user.has("realName") ? 1 : 0, "type", 1, "age", age, "adultStatus", age >= 18 ? 1 : 0);
        });
        // the signed-in user binds the phone the code was sent to (a phone belongs to one account)
        r.post("v1/api/user/phone/bindPhone", q -> {
            setPhone(q, q.requireUser(), q.required("phone"));
            return "绑定成功";
        });
        // the signed-in user moves from the bound phone (oldPhone) to another (the code sent to it)
        r.post("api/user/v1/phone/more-binding", q -> {
            JsonObject user = q.requireUser();
            if (!q.required("oldPhone").equals(Store.str(user, "phone"))) throw new ApiError(400, "原手机号有误");
            setPhone(q, user, q.required("newPhone"));
            return "更换成功";
        });
        // the signed-in user binds a QQ or Weibo account (its openId; one bound to another user is refused)
        r.post("api/user/v1/binding/qq", q -> bind(q, "qq", "qqStatus"));
        r.post("api/user/v1/binding/weibo", q -> bind(q, "weibo", "weiboStatus"));
        // and a WeChat account, by the code WeChat handed the app (its openId here, as at sign-in)
        r.post("api/user/v1/user-authentication/wechat", q -> bind(q, "wechat", "wechatStatus"));
        // a third party's sign-in settings (thirdPartyConfigs) with a new state for this request
        r.get("v1/api/user/thirdparty/configuration/{identityType}", q -> {
            String type = q.param("identityType");
            JsonObject config = q.store.first("thirdPartyConfigs", c -> type.equals(Store.str(c, "identityType")));
            if (config == null) throw new ApiError(404, "不支持的登录方式");
            return obj("scope", Store.str(config, "scope"), "state", java.util.UUID.randomUUID().toString());
        });
        // the signed-in user's trading verification (recycleSwitch 1: by SMS code), off until set
        r.get("api/account-trans/v1/user-verification/get-system-config", UserRoutes::verification);
        r.post("api/account-trans/v1/user-verification/modify-verification", q -> {
            String on = q.required("recycleSwitch");
            if (!on.matches("[01]")) throw new ApiError(400, "参数错误: recycleSwitch");
            verification(q).addProperty("recycleSwitch", Integer.parseInt(on));
            return "修改成功";
        });
        // real-name verification of the signed-in user: a name and an 18-character ID number (and the
        // phone's code when the form asks for one)
        r.post("api/user/v3/user-authentication/real-name", q -> {
            JsonObject user = q.requireUser();
            String name = q.required("realName");
            String idCard = q.required("iDCardNumber");
            if (name.trim().isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) throw new ApiError(400, "姓名或身份证号有误");
            // the form with a phone (verification type 1) carries the code sent to it
            String phone = q.param("phone");
            if (phone != null && !phone.isEmpty()) checkCode(q, phone, q.required("smsCaptcha"));
            user.addProperty("realName", name);
            user.addProperty("idCardNumber", idCard);
            return "认证成功";
        });
        // the real name and ID number on record (get-encryption-real-name answers them masked)
        r.get("api/user/v3/user-authentication/get-real-name", q -> {
            JsonObject user = q.requireUser();
            return obj("realName", Store.str(user, "realName") == null ? "" : Store.str(user, "realName"),
                    "idCardNumber", Store.str(user, "idCardNumber") == null ? "" : Store.str(user, "idCardNumber"));
        });
        // whether the app's channel (the statisticsNo its common parameters carry) is listed for the switch (code)
        r.get("api/user/v1/channel-whiter-list/check", q -> q.store.first("channelWhitelist", c ->
                String.valueOf(q.param("statisticsNo")).equals(Store.str(c, "channel")) && String.valueOf(q.param("code")).equals(Store.str(c, "code"))) != null);
        // the VIP privileges by type ("1" game, "2" platform, "3" service, "4" care), as held at the
        // level asked for (permissionMark 1 from the privilege's level on); currentLevel is the user's
        r.get("api/taurus/v1/vip-privilege/list", q -> {
            long userLevel = Store.num(q.requireUser(), "vipLevel");
            int level = q.intParam("level", (int) userLevel);
            JsonObject byType = new JsonObject();
            for (JsonElement e : q.store.list("vipPrivileges")) {
                JsonObject p = Json.copy(e.getAsJsonObject());
                String type = Store.str(p, "type");
                p.remove("type");
                p.addProperty("permissionMark", level >= Store.num(p, "level") ? 1 : 0);
                p.addProperty("currentLevel", userLevel);
                if (!byType.has(type)) byType.add(type, new JsonArray());
                byType.getAsJsonArray(type).add(p);
            }
            return byType;
        });
        // a privilege's opening details (its openTitle, openIntroduce and tableViews), by its id
        r.get("api/taurus/v1/vip-privilege/open-details", q -> {
            q.requireUser();
            JsonObject p = q.store.byId("vipPrivileges", q.required("id"));
            if (p == null) throw new ApiError(404, "特权不存在");
            return Json.copy(p);
        });
        // the invite-friends page: friends invited, their rebates to the inviter (in hundredths), the rules
        r.get("api/platform/v1/invite-friends/info", q -> {
            JsonArray incomes = incomes(q);
            java.util.Set<String> friends = new java.util.HashSet<>();
            long total = 0;
            for (JsonElement e : incomes) {
                friends.add(Store.str(e.getAsJsonObject(), "friendId"));
                total += Store.num(e.getAsJsonObject(), "amount");
            }
            JsonObject page = q.store.list("invitePages").get(0).getAsJsonObject();
            return obj("invitationUsers", friends.size(), "totalAmount", total,
                    "explain", Store.str(page, "explain"), "headPageImgUrl", Store.str(page, "headPageImgUrl"));
        });
        // what the page shares: the invite link carries the signed-in user's id
        r.get("api/platform/v1/invite-friends/share", q -> {
            JsonObject page = q.store.list("invitePages").get(0).getAsJsonObject();
            JsonObject user = q.user();
            String url = Store.str(page, "url") + (user == null ? "" : "?inviter=" + Store.str(user, "id"));
            return obj("title", Store.str(page, "title"), "content", Store.str(page, "content"),
                    "url", url, "icon", Store.str(page, "icon"));
        });
        // the inviter's income records, newest first, the amount in yuan
        r.get("api/platform/v1/invite-friends/income-statement", q -> {
            JsonArray incomes = incomes(q);
            JsonArray rows = new JsonArray();
            for (int i = incomes.size() - 1; i >= 0; i--) {
                JsonObject e = incomes.get(i).getAsJsonObject();
                rows.add(obj("nickname", Store.str(e, "nickname"), "createTime", Store.str(e, "createTime"),
                        "rebateAmountStr", java.math.BigDecimal.valueOf(Store.num(e, "amount"), 2).toPlainString()));
            }
            return Json.page(rows, q);
        });
    }

    /** The rebates (inviteIncomes) the signed-in user earned from the friends they invited. */
    private static JsonArray incomes(Request q) {
        String userId = Store.str(q.requireUser(), "id");
        return q.store.where("inviteIncomes", o -> userId.equals(Store.str(o, "inviterId")));
    }

    /** Whole years since the birthday (yyyy-MM-dd); 0 when unknown. */
    static int age(String birthday) {
        if (birthday == null || birthday.isEmpty()) return 0;
        return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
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
        out.remove("realName");
        out.add("userId", user.get("id"));
        out.addProperty("realNameAuthentication", user.has("realName") ? 1 : 0);
        // 1 when the account has a password (a quick sign-in account without one is asked to set it)
        String password = Store.str(user, "password");
        out.addProperty("passwordStatus", password != null && !password.isEmpty() ? 1 : 0);
        return out;
    }

    /** The user's phone becomes phone, given the code sent to it (a phone belongs to one account). */
    private static void setPhone(Request q, JsonObject user, String phone) {
        checkCode(q, phone, q.required("smsCaptcha"));
        JsonObject holder = q.store.first("users", u -> phone.equals(Store.str(u, "phone")));
        if (holder != null && holder != user) throw new ApiError(400, "该手机号已绑定其他账号");
        user.addProperty("phone", phone);
    }

    /** Binds the third party's account (openId, WeChat's code) of the type to the signed-in user; status is the user's flag. */
    private static Object bind(Request q, String type, String status) {
        JsonObject user = q.requireUser();
        String openId = q.required("wechat".equals(type) ? "code" : "openId");
        JsonObject binding = q.store.first("thirdPartyBindings",
                b -> type.equals(Store.str(b, "type")) && openId.equals(Store.str(b, "openId")));
        if (binding != null && !Store.str(user, "id").equals(Store.str(binding, "userId"))) {
            throw new ApiError(400, "该账号已绑定其他用户");
        }
        if (binding == null) q.store.add("thirdPartyBindings", obj("type", type, "openId", openId, "userId", user.get("id")));
        user.addProperty(status, 1);
        return "绑定成功";
    }

    /** The signed-in user's trading verification settings (userVerifications), created off. */
    private static JsonObject verification(Request q) {
        JsonObject user = q.requireUser();
        String userId = Store.str(user, "id");
        JsonObject v = q.store.first("userVerifications", o -> userId.equals(Store.str(o, "userId")));
        return v != null ? v : q.store.add("userVerifications", obj("userId", user.get("id"), "recycleSwitch", 0, "goodsDepreciate", 0));
    }

    /** Stores a 4-digit code, the length the app's dialogs take, for the phone (the stand-in sends no message; the code comes from the number). */
    private static Object sendCode(Request q) {
        String to = q.required("mobile");
        String code = String.format("%04d", Math.abs(to.hashCode()) % 10000);
        q.store.remove("verifyCodes", c -> to.equals(Store.str(c, "to")));
        q.store.add("verifyCodes", obj("to", to, "code", code, "sentAt", System.currentTimeMillis()));
        return "发送成功";
    }

    private static void checkCode(Request q, String to, String code) {
        JsonObject sent = q.store.first("verifyCodes", c -> to.equals(Store.str(c, "to")));
        if (sent == null || !code.equals(Store.str(sent, "code"))) throw new ApiError(400, "验证码错误");
    }
}
