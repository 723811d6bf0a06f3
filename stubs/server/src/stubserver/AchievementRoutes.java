/*
 * Answers the achievement and VIP routes from the store's collections. The task lists join each
 * achievementTasks record with the user's achievementProgress row, which progress() creates at
 * zero on first read, so even a GET adds rows. A monthly claim pays the unclaimed completions
 * times the task's reward and sets drawn to done. An accumulated claim pays the reward once, then
 * either resets both counters (resetType 1) or sets drawn to 1. Each payout appends an income row
 * to achievementLedger, and the balance route sums that ledger, subtracting expenditure rows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static stubserver.Json.obj;

/**
 * The achievement centre (成就之路): the monthly and accumulated tasks with the user's progress,
 * claiming their achievement value, the user's value and its statement; the VIP levels.
 * Progress is "done" (times completed) and "drawn" (times claimed) per user and task.
 */
final class AchievementRoutes {
    private AchievementRoutes() {
    }

    static void register(Router r) {
        r.get("api/achievement/v1/achievement-task/list", q -> {
            JsonObject user = q.requireUser();
            JsonArray monthly = new JsonArray();
            JsonArray accumulated = new JsonArray();
            for (JsonElement e : q.store.list("achievementTasks")) {
                JsonObject task = e.getAsJsonObject();
                if ("monthly".equals(Store.str(task, "kind"))) {
                    monthly.add(monthly(task, progress(q, user, task)));
                } else {
                    accumulated.add(accumulated(task, progress(q, user, task)));
                }
            }
            LocalDate today = LocalDate.now();
            return obj("vipLevel", Store.num(user, "vipLevel"),
                    "monthStr", today.getYear() + "年" + today.getMonthValue() + "月",
                    "multipleStartTime", "", "multipleEndTime", "",
                    "monthlyAchievement", monthly, "accumulatedAchievement", accumulated);
        });
        // claims every completion of a monthly task not yet claimed
        r.post("api/achievement/v1/achievement-task/monthly-task/draw", q -> {
            JsonObject user = q.requireUser();
            JsonObject task = task(q, "monthly");
            JsonObject progress = progress(q, user, task);
            long open = Store.num(progress, "done") - Store.num(progress, "drawn");
            if (open <= 0) throw new ApiError(400, "暂无可领取的成就");
            long amount = open * Store.num(task, "reward");
            progress.addProperty("drawn", Store.num(progress, "done"));
            credit(q, user, amount, Store.str(task, "name"));
            JsonObject out = monthly(task, progress);
            out.addProperty("actualDrawAchievement", amount);
            return out;
        });
        // claims a reached accumulated task; a task that resets (resetType 1) starts again
        r.post("api/achievement/v1/achievement-task/accumulated-task/draw", q -> {
            JsonObject user = q.requireUser();
            JsonObject task = task(q, "accumulated");
            JsonObject progress = progress(q, user, task);
            if (accumulatedStatus(task, progress) != 2) throw new ApiError(400, "任务未达成");
            credit(q, user, Store.num(task, "reward"), Store.str(task, "name"));
            if (Store.num(task, "resetType") == 1) {
                progress.addProperty("done", 0);
                progress.addProperty("drawn", 0);
            } else {
                progress.addProperty("drawn", 1);
            }
            return accumulated(task, progress);
        });
        r.get("api/achievement/v1/user-achievement/my-achievement", q -> {
            String userId = Store.str(q.requireUser(), "id");
            long amount = 0;
            for (JsonElement e : ledger(q, userId, "")) {
                long a = Store.num(e.getAsJsonObject(), "amount");
                amount += "expenditure".equals(Store.str(e.getAsJsonObject(), "transFlag")) ? -a : a;
            }
            return obj("amount", amount);
        });
        // the statement, newest first; transFlag income / expenditure, empty for all
        r.get("api/achievement/v1/user-achievement/list-details", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return Json.page(ledger(q, userId, q.param("transFlag", "")), q);
        });
        // the levels of the achievement path (全部成就之路), lowest first
        r.get("api/achievement/v1/achievement-task/accumulated-task/level-list", q -> {
            q.requireUser();
            return q.store.list("achievementLevels");
        });
        // the accumulated tasks as the VIP centre's path lists them, with the user's state
        r.get("api/achievement/v1/achievement-task/accumulated-task/user-task-list", q -> {
            JsonObject user = q.requireUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("achievementTasks", t -> "accumulated".equals(Store.str(t, "kind")))) {
                JsonObject task = e.getAsJsonObject();
                out.add(obj("taskId", task.get("id"), "taskName", Store.str(task, "name"), "achievement", Store.num(task, "reward"),
                        "level", out.size() + 1, "taskStatus", accumulatedStatus(task, progress(q, user, task)),
                        "introduction", Store.str(task, "introduction")));
            }
            return out;
        });
        // the user's beans (八门豆): the points the tasks credited
        r.get("api/bmd-mall/v1/user-bmd/get", q -> obj("amount", Store.num(q.requireUser(), "points")));
        // the VIP levels and the user's growth value (that of the level reached, in cents)
        r.get("taurus/api/vip/allPrivilege", q -> {
            long level = Store.num(q.requireUser(), "vipLevel");
            long vipValue = 0;
            for (JsonElement e : q.store.list("vipLevels")) {
                if (Store.num(e.getAsJsonObject(), "level") == level) vipValue = Store.num(e.getAsJsonObject(), "neededAmount");
            }
            return obj("userExtend", obj("vipValue", vipValue, "totalRechargeStr", String.valueOf(vipValue / 100)),
                    "userVipLevels", q.store.list("vipLevels"));
        });
    }

    private static JsonObject task(Request q, String kind) {
        JsonObject task = q.store.byId("achievementTasks", q.required("id"));
        if (task == null || !kind.equals(Store.str(task, "kind"))) throw new ApiError(404, "任务不存在");
        return task;
    }

    /** The user's progress on the task (a new, empty one on first use). */
    private static JsonObject progress(Request q, JsonObject user, JsonObject task) {
        String userId = Store.str(user, "id");
        String taskId = Store.str(task, "id");
        JsonObject p = q.store.first("achievementProgress",
                o -> userId.equals(Store.str(o, "userId")) && taskId.equals(Store.str(o, "taskId")));
        return p != null ? p : q.store.add("achievementProgress",
                obj("userId", user.get("id"), "taskId", task.get("id"), "done", 0, "drawn", 0));
    }

    /** 0 completed, 1 going on, 2 to claim. */
    private static JsonObject monthly(JsonObject task, JsonObject progress) {
        long times = Store.num(task, "taskTimes");
        long done = Math.min(Store.num(progress, "done"), times);
        long open = done - Store.num(progress, "drawn");
        long recoverable = open * Store.num(task, "reward");
        int status = open > 0 ? 2 : done >= times ? 0 : 1;
        return obj("taskId", task.get("id"), "code", Store.str(task, "code"), "name", Store.str(task, "name"),
                "unit", Store.str(task, "unit"), "completeTimes", done, "taskTimes", times,
                "taskStr", Store.str(task, "taskStr"), "introduction", Store.str(task, "introduction"),
                "taskStatus", status, "totalRecoverable", recoverable,
                "totalRecoverableStr", recoverable > 0 ? "累计可领：" + recoverable + "成就" : "",
                "jumpUrl", Store.str(task, "jumpUrl"), "jumpColumnName", Store.str(task, "jumpColumnName"));
    }

    private static int accumulatedStatus(JsonObject task, JsonObject progress) {
        if (Store.num(progress, "drawn") > 0) return 0;
        return Store.num(progress, "done") >= Store.num(task, "condition") ? 2 : 1;
    }

    private static JsonObject accumulated(JsonObject task, JsonObject progress) {
        long condition = Store.num(task, "condition");
        return obj("taskId", task.get("id"), "code", Store.str(task, "code"), "name", Store.str(task, "name"),
                "unit", Store.str(task, "unit"), "completeValue", String.valueOf(Math.min(Store.num(progress, "done"), condition)),
                "condition", String.valueOf(condition), "achievement", Store.num(task, "reward"),
                "achievementReward", String.valueOf(Store.num(task, "reward")),
                "achievementName", Store.str(task, "achievementName"), "taskStatus", accumulatedStatus(task, progress),
                "resetType", Store.num(task, "resetType"), "jumpUrl", Store.str(task, "jumpUrl"),
                "introduction", Store.str(task, "introduction"));
    }

    private static void credit(Request q, JsonObject user, long amount, String name) {
        q.store.add("achievementLedger", obj("userId", user.get("id"), "amount", amount, "transFlag", "income",
                "transName", name, "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
    }

    private static JsonArray ledger(Request q, String userId, String transFlag) {
        JsonArray rows = q.store.where("achievementLedger", o -> userId.equals(Store.str(o, "userId"))
                && (transFlag.isEmpty() || transFlag.equals(Store.str(o, "transFlag"))));
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
        return newestFirst;
    }
}
