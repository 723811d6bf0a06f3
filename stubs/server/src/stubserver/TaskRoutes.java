package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The bean centre's tasks: the daily check-in (signRecords, the reward of the task named 每日签到)
 * and the tasks by type (daily, newbie, growth) with the user's progress (taskProgress), which a
 * request doing a task's work (its doneBy, "VERB path") advances; the check-in and claiming a
 * finished task's beans add them to the user's points and statement (bmdStatements); the user's
 * week or month card (fundCards).
 */
final class TaskRoutes {
    private TaskRoutes() {
    }

    static void register(Router r) {
        r.get("api/task/v2/task-info/list", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject signTask = signTask(q);
            LocalDate today = LocalDate.now();
            boolean signedToday = signed(q, userId, today);
            int streak = 0;
            for (LocalDate d = signedToday ? today : today.minusDays(1); signed(q, userId, d); d = d.minusDays(1)) streak++;
            JsonArray nodes = new JsonArray();
            LocalDate first = today.minusDays(signedToday ? streak - 1 : streak);
            for (int i = 0; i < 7; i++) {
                nodes.add(Json.obj("point", Store.num(signTask, "reward"), "date", first.plusDays(i).toString()));
            }
            return Json.obj("taskSign", Json.obj("taskId", signTask.get("id"), "taskStatus", signedToday ? 1 : 0,
                            "continueSignDay", streak, "doubleState", 0, "dateNodeList", nodes),
                    "taskDailyList", tasks(q, userId, "daily"), "taskNewUserList", tasks(q, userId, "newbie"),
                    "taskAccumulateList", tasks(q, userId, "growth"));
        });
        r.post("api/task/v1/sign-task/sign", q -> {
            JsonObject user = q.requireUser();
            String userId = Store.str(user, "id");
            String today = LocalDate.now().toString();
            if (signed(q, userId, LocalDate.now())) throw new ApiError(21401003, "今日已签到");
            q.store.add("signRecords", Json.obj("userId", Long.parseLong(userId), "date", today));
            credit(q, user, Store.num(signTask(q), "reward"), "每日签到奖励");
            return null;
        });
        // the week or month card (fundCards) the user holds, if any
        r.get("api/activity-new/v1/fund-card/get-user-card-info", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return q.store.first("fundCards", c -> userId.equals(Store.str(c, "userId")));
        });
        // a finished task's beans (its id under "id"), once
        r.post("api/task/v1/task-info/receive-task-point", q -> {
            JsonObject user = q.requireUser();
            String userId = Store.str(user, "id");
            String taskId = q.required("id");
            JsonObject task = q.store.byId("tasks", taskId);
            JsonObject progress = q.store.first("taskProgress", p -> userId.equals(Store.str(p, "userId"))
                    && taskId.equals(Store.str(p, "taskId")));
            if (task == null || progress == null || Store.num(progress, "progress") < Store.num(task, "target")) {
                throw new ApiError(400, "任务还未完成");
            }
            if (progress.has("received") && progress.get("received").getAsBoolean()) throw new ApiError(400, "奖励已领取");
            progress.addProperty("received", true);
            credit(q, user, Store.num(task, "reward"), Store.str(task, "name"));
            return Json.obj("amount", Store.num(task, "reward"));
        });
    }

    /** After a request served: the signed-in user's progress in the tasks that request does. */
    static void progress(Request q) {
        JsonObject user = q.user();
        if (user == null) return;
        String userId = Store.str(user, "id");
        for (JsonElement e : q.store.where("tasks", t -> (q.method + " " + q.path).equals(Store.str(t, "doneBy")))) {
            String taskId = Store.str(e.getAsJsonObject(), "id");
            JsonObject p = q.store.first("taskProgress", o -> userId.equals(Store.str(o, "userId")) && taskId.equals(Store.str(o, "taskId")));
            if (p == null) p = q.store.add("taskProgress", Json.obj("userId", user.get("id"), "taskId", e.getAsJsonObject().get("id"), "progress", 0));
            p.addProperty("progress", Store.num(p, "progress") + 1);
        }
    }

    /** Adds the beans (a negative amount takes them) to the user's points and a row to their statement. */
    static void credit(Request q, JsonObject user, long amount, String name) {
        user.addProperty("points", Store.num(user, "points") + amount);
        q.store.add("bmdStatements", Json.obj("userId", user.get("id"), "amount", String.valueOf(Math.abs(amount)),
                "transFlag", amount < 0 ? "expenditure" : "income", "transName", name,
                "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
    }

    private static JsonObject signTask(Request q) {
        JsonObject task = q.store.first("tasks", t -> "每日签到".equals(Store.str(t, "name")));
        if (task == null) throw new ApiError(404, "没有签到任务");
        return task;
    }

    private static boolean signed(Request q, String userId, LocalDate day) {
        return q.store.first("signRecords", s -> userId.equals(Store.str(s, "userId")) && day.toString().equals(Store.str(s, "date"))) != null;
    }

    /** Tasks of a type but the check-in: 0 to claim, 1 claimed, 2 to finish (claimed newbie tasks leave the list); a finished daily task has one claim left. */
    private static JsonArray tasks(Request q, String userId, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.where("tasks", t -> type.equals(Store.str(t, "type")) && !"每日签到".equals(Store.str(t, "name")))) {
            JsonObject task = e.getAsJsonObject();
            String taskId = Store.str(task, "id");
            JsonObject progress = q.store.first("taskProgress", p -> userId.equals(Store.str(p, "userId"))
                    && taskId.equals(Store.str(p, "taskId")));
            long done = progress == null ? 0 : Store.num(progress, "progress");
            boolean received = progress != null && progress.has("received") && progress.get("received").getAsBoolean();
            boolean finished = done >= Store.num(task, "target");
            if (received && "newbie".equals(type)) continue; // a claimed newbie task leaves its list
            out.add(Json.obj("taskId", task.get("id"), "code", "task_" + type + "_" + taskId, "name", task.get("name"),
                    "description", task.get("description"), "jumpUrl", task.get("jumpUrl"), "times", Store.num(task, "target"),
                    "completeTimes", Math.min(done, Store.num(task, "target")), "unclaimedTimes", finished && !received ? 1 : 0,
                    "taskStatus", received ? 1 : finished ? 0 : 2, "doubleState", 0,
                    "taskReward", Json.obj("type", "bmd", "amount", Store.num(task, "reward"))));
        }
        return out;
    }
}
