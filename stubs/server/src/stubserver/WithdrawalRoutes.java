package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Withdrawing platform coins: the user's payee accounts (paymentAccounts), the withdrawal page's
 * balance (coinWallets, cents), fee rate and least amount (withdrawalSettings), applications
 * (withdrawalRecords, amounts in cents; auditState 1 in review, 2 paid, 3 refused, 4 cancelled;
 * auditReadState 0 until the user has seen the result). An application takes the coins off the
 * balance at once; cancelling gives them back. Writes need the SMS code sent to the user's phone.
 * The add-account form is filled with the user's real name and ID number, masked.
 */
final class WithdrawalRoutes {
    private WithdrawalRoutes() {
    }

    static void register(Router r) {
        r.get("api/taurus/v1/payment-account/list", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray out = new JsonArray();
            for (var e : q.store.where("paymentAccounts", a -> userId.equals(Store.str(a, "userId")))) {
                out.add(account(e.getAsJsonObject()));
            }
            return Json.page(out, q);
        });
        r.post("api/taurus/v1/payment-account/add", q -> {
            JsonObject user = q.requireUser();
            checkCode(q, user, q.param("smsCaptcha", ""));
            String account = q.required("account");
            String realName = q.required("realName");
            if (account.trim().isEmpty() || realName.trim().isEmpty()) throw new ApiError(400, "请填写完整的账户信息");
            String userId = Store.str(user, "id");
            if (q.store.first("paymentAccounts", a -> userId.equals(Store.str(a, "userId")) && account.equals(Store.str(a, "account"))) != null) {
                throw new ApiError(400, "该账户已添加");
            }
            q.store.add("paymentAccounts", Json.obj("userId", user.get("id"), "paymentMode", q.param("paymentMode", "alipay"),
                    "account", account, "realName", realName, "idCardNumber", q.param("idCardNumber", "")));
            return "添加成功";
        });
        r.post("api/taurus/v1/payment-account/remove", q -> {
            JsonObject user = q.requireUser();
            checkCode(q, user, q.param("smsCaptcha", ""));
            String userId = Store.str(user, "id");
            String id = q.required("id");
            if (!q.store.remove("paymentAccounts", a -> id.equals(Store.str(a, "id")) && userId.equals(Store.str(a, "userId")))) {
                throw new ApiError(404, "账户不存在");
            }
            return "解绑成功";
        });
        // the real name and ID number on record, masked, as the add-account form shows them
        r.get("api/user/v3/user-authentication/get-encryption-real-name", q -> {
            JsonObject user = q.requireUser();
            String name = Store.str(user, "realName");
            String idCard = Store.str(user, "idCardNumber");
            return Json.obj("realName", name == null ? "" : name.charAt(0) + "*".repeat(name.length() - 1),
                    "idCardNumber", idCard == null || idCard.length() < 8 ? "" : idCard.substring(0, 3) + "*".repeat(idCard.length() - 7) + idCard.substring(idCard.length() - 4));
        });
        // the balance that may be withdrawn, the fee and the user's first account as the default payee
        r.get("api/taurus/v1/withdrawal/page-info", q -> {
            JsonObject user = q.requireUser();
            String userId = Store.str(user, "id");
            JsonObject first = q.store.first("paymentAccounts", a -> userId.equals(Store.str(a, "userId")));
            return Json.obj("bmbAmountStr", yuan(balance(q, user)), "serviceChargeRate", Store.num(settings(q), "serviceChargeRate"),
                    "paymentAccount", first == null ? null : account(first));
        });
        r.post("api/taurus/v1/withdrawal/check-apply-qualification", q -> {
            checkAmount(q, q.requireUser(), amount(q));
            return "可以提现";
        });
        r.post("api/taurus/v1/withdrawal/apply", q -> {
            JsonObject user = q.requireUser();
            long amount = amount(q);
            checkAmount(q, user, amount);
            checkCode(q, user, q.param("smsCaptcha", ""));
            String userId = Store.str(user, "id");
            String accountId = q.required("paymentAccountId");
            JsonObject account = q.store.first("paymentAccounts", a -> accountId.equals(Store.str(a, "id")) && userId.equals(Store.str(a, "userId")));
            if (account == null) throw new ApiError(400, "请先设置到账账户~");
            long rate = Store.num(settings(q), "serviceChargeRate");
            wallet(q, user).addProperty("bmbAmount", balance(q, user) - amount);
            q.store.add("withdrawalRecords", Json.obj("userId", user.get("id"), "paymentMode", Store.str(account, "paymentMode"),
                    "account", Store.str(account, "account"), "amount", amount, "serviceChargeRate", rate,
                    "realAmount", amount * (100 - rate) / 100, "auditState", 1, "auditReadState", 1,
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
            return "提交成功";
        });
        // the user's applications, newest first
        r.get("api/taurus/v1/withdrawal/record-list", q -> {
            JsonArray rows = records(q, q.requireUser());
            JsonArray out = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject o = rows.get(i).getAsJsonObject();
                int state = (int) Store.num(o, "auditState");
                out.add(Json.obj("id", o.get("id"), "paymentMode", Store.str(o, "paymentMode"), "account", Store.str(o, "account"),
                        "applicationAmountStr", yuan(Store.num(o, "amount")), "realAmountStr", yuan(Store.num(o, "realAmount")),
                        "serviceChargeRate", Store.num(o, "serviceChargeRate"), "auditState", state,
                        "auditReason", Store.str(o, "auditReason"), "auditReadState", Store.num(o, "auditReadState"),
                        "stateStr", STATES[Math.max(0, Math.min(state, STATES.length - 1))], "createTime", Store.str(o, "createTime")));
            }
            return Json.page(out, q);
        });
        // coins of the applications not refused or cancelled, and the cash of the paid ones
        r.get("api/taurus/v1/withdrawal/record-summary", q -> {
            long total = 0;
            long real = 0;
            for (var e : records(q, q.requireUser())) {
                JsonObject o = e.getAsJsonObject();
                long state = Store.num(o, "auditState");
                if (state == 1 || state == 2) total += Store.num(o, "amount");
                if (state == 2) real += Store.num(o, "realAmount");
            }
            return Json.obj("totalAmountStr", yuan(total), "realAmountStr", yuan(real));
        });
        // an application still in review is cancelled and its coins go back to the balance
        r.post("api/taurus/v1/withdrawal/cancel", q -> {
            JsonObject user = q.requireUser();
            String userId = Store.str(user, "id");
            String id = q.required("id");
            JsonObject record = q.store.first("withdrawalRecords", o -> id.equals(Store.str(o, "id")) && userId.equals(Store.str(o, "userId")));
            if (record == null) throw new ApiError(404, "提现记录不存在");
            if (Store.num(record, "auditState") != 1) throw new ApiError(400, "该申请已审核，无法撤销");
            record.addProperty("auditState", 4);
            wallet(q, user).addProperty("bmbAmount", balance(q, user) + Store.num(record, "amount"));
            return "撤销成功";
        });
        r.post("api/taurus/v1/withdrawal/read", q -> {
            String userId = Store.str(q.requireUser(), "id");
            for (String id : q.required("ids").split(",")) {
                JsonObject record = q.store.first("withdrawalRecords", o -> id.trim().equals(Store.str(o, "id")) && userId.equals(Store.str(o, "userId")));
                if (record != null) record.addProperty("auditReadState", 1);
            }
            return "已读";
        });
        r.get("api/taurus/v1/withdrawal/get-unread-num", q -> {
            int unread = 0;
            for (var e : records(q, q.requireUser())) {
                if (Store.num(e.getAsJsonObject(), "auditReadState") == 0) unread++;
            }
            return String.valueOf(unread);
        });
    }

    private static final String[] STATES = {"", "<font color='#FF8800'>审核中</font>", "<font color='#00B85C'>已到账</font>",
            "<font color='#FF3B30'>提现失败</font>", "<font color='#999999'>已撤销</font>"};

    private static JsonObject account(JsonObject a) {
        return Json.obj("id", a.get("id"), "paymentMode", Store.str(a, "paymentMode"), "account", Store.str(a, "account"),
                "realName", Store.str(a, "realName"));
    }

    private static JsonArray records(Request q, JsonObject user) {
        String userId = Store.str(user, "id");
        return q.store.where("withdrawalRecords", o -> userId.equals(Store.str(o, "userId")));
    }

    private static JsonObject settings(Request q) {
        JsonObject s = q.store.first("withdrawalSettings", o -> true);
        return s == null ? new JsonObject() : s;
    }

    private static long amount(Request q) {
        try {
            return Long.parseLong(q.required("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "请输入提现平台币数量~");
        }
    }

    /** The amount (cents) must be at least the settings' minAmount and at most the balance. */
    private static void checkAmount(Request q, JsonObject user, long amount) {
        long min = Store.num(settings(q), "minAmount");
        if (amount <= 0 || amount < min) throw new ApiError(400, "单次提现不能少于" + yuan(min) + "平台币");
        if (amount > balance(q, user)) throw new ApiError(400, "平台币余额不足~");
    }

    private static JsonObject wallet(Request q, JsonObject user) {
        String userId = Store.str(user, "id");
        JsonObject wallet = q.store.first("coinWallets", w -> userId.equals(Store.str(w, "userId")));
        return wallet != null ? wallet : q.store.add("coinWallets", Json.obj("userId", user.get("id"), "bmbAmount", 0));
    }

    private static long balance(Request q, JsonObject user) {
        return Store.num(wallet(q, user), "bmbAmount");
    }

    /** The code sendVerifyCode stored for the user's phone. */
    private static void checkCode(Request q, JsonObject user, String code) {
        String phone = Store.str(user, "phone");
        JsonObject sent = phone == null ? null : q.store.first("verifyCodes", c -> phone.equals(Store.str(c, "to")));
        if (sent == null || !code.equals(Store.str(sent, "code"))) throw new ApiError(400, "验证码错误");
    }

    /** Cents as yuan text: 1050 is "10.50". */
    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
