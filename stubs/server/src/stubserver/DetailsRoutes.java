package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The game details: comments on games and topics (posting with their pictures, the comment
 * list), the activity banners of page positions, reports against a game or a share, and the
 * signed-in user's gifts ("my gifts").
 */
final class DetailsRoutes {
    private DetailsRoutes() {
    }

    static void register(Router r) {
        // my games: the games the signed-in user collected (favorites), played (playedGames) and
        // booked (subscriptions), newest first; collecting and cancelling one or several
        r.post("api/app-surround/v1/user-favorite/collect", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String appId = Store.str(GameRoutes.game(q, q.param("appId")), "id");
            if (q.store.first("favorites", f -> userId.equals(Store.str(f, "userId")) && appId.equals(Store.str(f, "appId"))) == null) {
                q.store.add("favorites", obj("userId", Long.parseLong(userId), "appId", Long.parseLong(appId),
                        "createTime", System.currentTimeMillis() / 1000));
            }
            return "收藏成功";
        });
        r.post("api/app-surround/v1/user-favorite/cancel", q -> cancelMine(q, "favorites", q.required("appId")));
        r.post("api/app-surround/v1/user-favorite/batch-cancel", q -> cancelMine(q, "favorites", q.required("appIds")));
        r.get("api/app-surround/v1/user-favorite/list", q -> Json.page(myGames(q, "favorites"), q));
        r.post("api/app-surround/v1/user-play-app/batch-cancel", q -> cancelMine(q, "playedGames", q.required("appIds")));
        r.get("api/app-surround/v1/user-play-app/list", q -> Json.page(myGames(q, "playedGames"), q));
        r.get("api/app-new/v1/app/list-user-game-subscript", q -> {
            // the reservation rows read each game's app as appVo and its booking as the new-game rows give it
            JsonArray booked = myGames(q, "subscriptions");
            String userId = Store.str(q.requireUser(), "id");
            for (JsonElement e : booked) {
                JsonObject g = e.getAsJsonObject();
                String appId = Store.str(g.getAsJsonObject("app"), "id");
                g.add("appVo", g.get("app"));
                g.add("newAppSubscription", HomeListRoutes.subscription(q, appId,
                        q.store.first("newGames", n -> appId.equals(Store.str(n, "appId"))), userId));
            }
            return Json.page(booked, q);
        });
        // the games the user shared (a game whose biuApp names the user)
        r.get("api/app-new/v1/share/listMyShareApp", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.list("games")) {
                JsonObject biu = e.getAsJsonObject().getAsJsonObject("biuApp");
                if (biu != null && userId.equals(Store.str(biu, "userId"))) out.add(GameRoutes.entity(e.getAsJsonObject()));
            }
            return Json.page(out, q);
        });
        // the user's own comments, newest first
        r.get("api/comment/v1/comment/my-comment", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray out = new JsonArray();
            JsonArray all = q.store.where("comments", c -> userId.equals(Store.str(c, "userId")));
            for (int i = all.size() - 1; i >= 0; i--) out.add(listItem(q, all.get(i).getAsJsonObject()));
            return Json.page(out, q);
        });
        // game updates: the packages of the games the request names (appPackageNameDtoList[i].packageName),
        // keyed by package name, answered without the envelope as the app reads it
        r.post("api/search/v1/app/listByPackageInfoByPackName", q -> {
            JsonObject out = new JsonObject();
            for (int i = 0; q.param("appPackageNameDtoList[" + i + "].packageName") != null; i++) {
                String name = q.param("appPackageNameDtoList[" + i + "].packageName");
                JsonArray found = new JsonArray();
                for (JsonElement e : q.store.list("games")) {
                    JsonObject game = e.getAsJsonObject();
                    JsonObject pack = game.getAsJsonObject("androidPackage");
                    if (pack == null || !name.equals(Store.str(pack, "packageName"))) continue;
                    JsonObject app = game.getAsJsonObject("app");
                    found.add(obj("id", app.get("id"), "name", app.get("name"), "icon", app.get("icon"),
                            "packageName", name, "version", pack.get("version"), "versionCode", Store.str(pack, "versionCode"),
                            "downloadUrl", pack.get("downloadUrl"), "appMd5", pack.get("signature"), "size", pack.get("size")));
                }
                if (found.size() > 0) out.add(name, found);
            }
            return new Json.Raw(out);
        });
        // the current download link of each task the request lists (checkDownloadUrlList, JSON)
        r.post("api/app-new/v1/app-package/list-newest-app-package", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : JsonParser.parseString(q.required("checkDownloadUrlList")).getAsJsonArray()) {
                String appId = Store.str(e.getAsJsonObject(), "appId");
                JsonObject game = q.store.byId("games", appId);
                if (game == null || game.getAsJsonObject("androidPackage") == null) continue;
                out.add(obj("appId", game.get("id"), "downloadUrl", game.getAsJsonObject("androidPackage").get("downloadUrl")));
            }
            return out;
        });
        // around a game's details: the other games of its category and the tags players gave it
        r.get("api/app-surround/v5/app/info", q -> {
            JsonObject game = GameRoutes.game(q, q.param("appId"));
            String category = Store.str(game.getAsJsonObject("app"), "categoryId");
            JsonArray interest = new JsonArray();
            for (JsonElement e : q.store.list("games")) {
                JsonObject other = e.getAsJsonObject();
                if (Store.str(other, "id").equals(Store.str(game, "id")) || !String.valueOf(category).equals(Store.str(other.getAsJsonObject("app"), "categoryId"))) continue;
                interest.add(obj("app", other.get("app")));
            }
            JsonArray tags = new JsonArray();
            for (JsonElement t : q.store.where("playerTags", p -> Store.str(game, "id").equals(Store.str(p, "appId")))) {
                tags.add(obj("tagId", t.getAsJsonObject().get("id"), "tagName", t.getAsJsonObject().get("name")));
            }
            return obj("interestAppList", interest, "tagVos", tags);
        });
        // a comment on a game (targetId = appId) or on a topic (targetId = specialId)
        r.post("api/comment/v2/comment/app", q -> post(q, "appId", GameRoutes.game(q, q.param("targetId")).get("id").getAsString()));
        r.post("api/comment/v2/comment/special-topic", q -> post(q, "specialId", q.required("targetId")));
        // a game's comments (targetId, or id from the detail page's tab), paged. filterType 2 keeps
        // those with pictures, 3 the divine and essence ones (tag 1, 2); sortType 3 puts the most
        // liked first, 1 (default) the divine and essence ones, else (2) the newest first
        r.get("api/comment/v1/comment/app/list", q -> {
            String appId = q.param("targetId", q.param("appId", q.param("id")));
            int filter = q.intParam("filterType", 1);
            int sort = q.intParam("sortType", 2);
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonElement e : q.store.where("comments", c -> appId != null && appId.equals(Store.str(c, "appId")))) {
                JsonObject c = e.getAsJsonObject();
                if (filter == 2 && (!c.has("images") || c.getAsJsonArray("images").size() == 0)) continue;
                if (filter == 3 && Store.num(c, "tag") != 1 && Store.num(c, "tag") != 2) continue;
                all.add(0, c);
            }
            if (sort == 3) all.sort(java.util.Comparator.comparingLong(c -> -likes(q, c)));
            if (sort == 1) all.sort(java.util.Comparator.comparingLong(c -> Store.num(c, "tag") == 0 ? 1 : 0));
            JsonArray out = new JsonArray();
            for (JsonObject c : all) out.add(listItem(q, c));
            return Json.page(out, q);
        });
        // a game's scores: their average, how many scored, the share of each star (as "35%"), the comment count
        r.get("api/comment/v1/target-statistics/app", q -> {
            String appId = Store.str(GameRoutes.game(q, q.required("id")), "id");
            JsonArray comments = q.store.where("comments", c -> appId.equals(Store.str(c, "appId")));
            JsonArray scores = q.store.where("userScores", s -> appId.equals(Store.str(s, "targetId")));
            long[] stars = new long[6];
            for (JsonElement e : comments) stars[(int) Math.max(0, Math.min(5, Store.num(e.getAsJsonObject(), "score")))]++;
            for (JsonElement e : scores) stars[(int) Math.max(0, Math.min(5, Store.num(e.getAsJsonObject(), "score")))]++;
            long count = stars[1] + stars[2] + stars[3] + stars[4] + stars[5];
            long sum = stars[1] + 2 * stars[2] + 3 * stars[3] + 4 * stars[4] + 5 * stars[5];
            String[] names = {"oneStarRatio", "twoStarRatio", "threeStarRatio", "fourStarRatio", "fiveStarRatio"};
            JsonObject out = obj("averageScore", count == 0 ? "0.0" : String.format(java.util.Locale.ROOT, "%.1f", sum * 2.0 / count),
                    "scoreCount", count, "commentCount", comments.size());
            for (int i = 0; i < 5; i++) out.addProperty(names[i], (count == 0 ? 0 : stars[i + 1] * 100 / count) + "%");
            return out;
        });
        // whether the signed-in user has scored the game (state 1) or not yet (0); scoring once, 1 to 5
        r.get("api/comment/v1/user-score/check", q -> {
            JsonObject user = q.user();
            String targetId = q.required("targetId");
            boolean scored = user != null && q.store.first("userScores", s -> Store.str(user, "id").equals(Store.str(s, "userId"))
                    && targetId.equals(Store.str(s, "targetId"))) != null;
            return obj("state", scored ? 1 : 0);
        });
        r.post("api/comment/v1/user-score/submit", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String targetId = Store.str(GameRoutes.game(q, q.required("targetId")), "id");
            int score = q.intParam("score", 0);
            if (score < 1 || score > 5) throw new ApiError(400, "评分无效");
            if (q.store.first("userScores", s -> userId.equals(Store.str(s, "userId")) && targetId.equals(Store.str(s, "targetId"))) != null) {
                throw new ApiError(400, "您已评过分了");
            }
            q.store.add("userScores", obj("userId", Long.parseLong(userId), "targetId", Long.parseLong(targetId),
                    "targetType", q.intParam("targetType", 1), "score", score));
            return null;
        });
        // lighting up comments: the signed-in user may when a light-comment judge (state 1); anyone
        // else may reply to comments with a bound phone (state 3); a lit comment (commentId) is
        // divine (type 1) or essence (type 2), a lit reply a selected one (type 3); cancelling puts it out
        r.get("api/comment/v1/light-comment/get-identity", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return obj("state", q.store.first("lightJudges", j -> userId.equals(Store.str(j, "userId"))) != null ? 1 : 3);
        });
        r.post("api/comment/v1/light-comment/add", q -> {
            String userId = Store.str(q.requireUser(), "id");
            if (q.store.first("lightJudges", j -> userId.equals(Store.str(j, "userId"))) == null) throw new ApiError(403, "您暂无点亮权限");
            JsonObject comment = q.store.byId("comments", q.required("commentId"));
            JsonObject reply = comment == null ? q.store.byId("commentReplies", q.param("commentId")) : null;
            if (comment == null && reply == null) throw new ApiError(404, "评论不存在");
            int type = q.intParam("type", 0);
            if (comment != null ? type != 1 && type != 2 : type != 3) throw new ApiError(400, "点亮类型无效");
            if (comment == null) comment = reply;
            comment.addProperty("tag", type);
            comment.addProperty("lightUserId", Long.parseLong(userId));
            return null;
        });
        r.post("api/comment/v1/light-comment/cancel", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject comment = q.store.byId("comments", q.required("commentId"));
            if (comment == null) comment = q.store.byId("commentReplies", q.param("commentId"));
            if (comment == null || !userId.equals(Store.str(comment, "lightUserId"))) throw new ApiError(403, "只能取消自己点亮的评论");
            comment.remove("tag");
            comment.remove("lightUserId");
            return null;
        });
        // a comment's page: the comment (commentId) with a page of its replies, in the order they
        // came (sortType 1) or the newest first (2); a reply goes under the comment to its author or
        // to the author of a reply (targetUserId), and needs a bound phone
        r.get("api/comment/v2/reply/app/list", DetailsRoutes::replies);
        r.get("api/comment/v2/reply/special-topic/list", DetailsRoutes::replies);
        r.post("api/comment/v2/reply/app", DetailsRoutes::reply);
        r.post("api/comment/v2/reply/special-topic", DetailsRoutes::reply);
        // liking a game's or a topic's comment or a reply (id), once a user, and taking the like back
        r.post("api/comment/v1/praise/app", DetailsRoutes::praise);
        r.post("api/comment/v1/praise/special-topic", DetailsRoutes::praise);
        r.post("api/comment/v1/praise/cancel", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String commentId = q.required("id");
            q.store.remove("commentPraises", p -> userId.equals(Store.str(p, "userId")) && commentId.equals(Store.str(p, "commentId")));
            return null;
        });
        // a topic's header (its games are the column dataId), its comment count and its comments, newest first
        r.get("api/layout/v1/data-special/getDataIdById", q -> topic(q));
        r.get("api/comment/v1/target-statistics/special-topic", q -> {
            String id = Store.str(topic(q), "id");
            return obj("commentCount", q.store.where("comments", c -> id.equals(Store.str(c, "specialId"))).size());
        });
        r.get("api/comment/v1/comment/special-topic/list", q -> {
            String id = Store.str(topic(q), "id");
            JsonArray out = new JsonArray();
            JsonArray all = q.store.where("comments", c -> id.equals(Store.str(c, "specialId")));
            for (int i = all.size() - 1; i >= 0; i--) out.add(listItem(q, all.get(i).getAsJsonObject()));
            return Json.page(out, q);
        });
        // the reasons a report can give, for the module asked for
        r.get("api/platform/v1/common/reason/list", q -> {
            String module = q.param("module", "APP");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("reportReasons", p -> module.equals(Store.str(p, "module")))) {
                out.add(obj("content", Store.str(e.getAsJsonObject(), "content"), "flag", false));
            }
            return out;
        });
        // a report against a game (systemModule APP) or a shared game (APP_SHARE), with one of the module's reasons
        r.post("api/platform/v1/report/user-report", q -> {
            JsonObject user = q.requireUser();
            String reason = q.required("reason");
            String module = q.param("systemModule", "APP");
            if (q.store.first("reportReasons", p -> reason.equals(Store.str(p, "content"))) == null) {
                throw new ApiError(400, "举报原因无效");
            }
            if ("涉及侵权".equals(reason) && q.param("contact", "").isEmpty()) throw new ApiError(400, "请填写联系方式");
            q.store.add("userReports", obj("userId", user.get("id"), "systemModule", module, "targetId", q.required("targetId"),
                    "targetUserId", q.param("targetUserId", "0"), "reason", reason,
                    "supplementalReason", q.param("supplementalReason", ""), "contact", q.param("contact", ""),
                    "createTime", System.currentTimeMillis() / 1000));
            return "举报成功";
        });
        // a report against a comment, with one of the comment reasons
        r.post("api/comment/v1/accusation/add", q -> {
            JsonObject user = q.requireUser();
            String reason = q.required("reason");
            String commentId = q.required("commentId");
            if (q.store.first("reportReasons", p -> "COMMENT".equals(Store.str(p, "module")) && reason.equals(Store.str(p, "content"))) == null) {
                throw new ApiError(400, "举报原因无效");
            }
            if (q.store.byId("comments", commentId) == null) throw new ApiError(404, "评论不存在");
            q.store.add("userReports", obj("userId", user.get("id"), "systemModule", "COMMENT", "targetId", commentId,
                    "reason", reason, "supplementalReason", q.param("supplementalReason", ""),
                    "createTime", System.currentTimeMillis() / 1000));
            return "举报成功";
        });
        // the signed-in user's contact (kept with the user)
        r.post("v1/api/user/detail/modifyContact", q -> {
            q.requireUser().addProperty("contact", q.param("contact", ""));
            return "修改成功";
        });
        // "my gifts": received, to claim, and the rebate gift codes
        r.get("api/app-surround/v6/gift-bag/user-cdk-list", q -> myGifts(q, true, "appInfoCdkList", "userGiftBags"));
        r.get("api/app-surround/v6/gift-bag/can-draw-list", q -> myGifts(q, false, "appInfoAvailableGiftList", "giftBagList"));
        r.get("api/platform/v1/rebate-props/list-gift-bag", q -> {
            JsonArray codes = RebateRecordRoutes.giftCodes(q);
            return obj("total", codes.size(), "rebatePropsInfo", Json.page(codes, q));
        });
        // a gift's details for the signed-in user (or a guest): stock, rules, and the code already received
        r.get("api/app-surround/v5/gift-bag/detail", q -> {
            JsonObject gift = gift(q);
            JsonObject user = q.user();
            JsonObject receipt = user == null ? null : receipt(q, gift, Store.str(user, "id"));
            JsonObject bag = obj("id", gift.get("id"), "appId", gift.get("appId"), "name", Store.str(gift, "name"),
                    "introduction", Store.str(gift, "content"), "remainNum", gift.get("remain"), "totalNum", gift.get("total"),
                    "type", gift.has("type") ? gift.get("type") : 2, "bagForm", gift.has("bagForm") ? gift.get("bagForm") : 1,
                    "restrictionVipLevel", gift.get("vipLevel"), "remark", "领取后请在游戏内兑换，每个账号限领一次");
            return obj("giftBag", bag, "cdk", receipt == null ? null : Store.str(receipt, "code"),
                    "receiveState", receipt != null ? 3 : 1, "userVipLevel", user == null ? 0 : user.get("vipLevel"),
                    "validityStr", "领取后7天内有效", "appExclusiveChildUsers", VoucherRoutes.childUsers(q, user, Store.str(gift, "appId")),
                    "applicationAvailableState", GiftApplications.availableState(q, gift, user),
                    "applicationRecordList", GiftApplications.records(q, gift, user));
        });
        // the signed-in user's code of a gift: the one already received, or a new one while stock and VIP level allow
        r.get("api/app-surround/v5/gift-bag/get-cdk", q -> {
            JsonObject user = q.requireUser();
            JsonObject gift = gift(q);
            String userId = Store.str(user, "id");
            JsonObject receipt = receipt(q, gift, userId);
            if (receipt == null) {
                if (Store.num(gift, "remain") <= 0) throw new ApiError(404, "礼包已领完");
                if (Store.num(user, "vipLevel") < Store.num(gift, "vipLevel")) throw new ApiError(403, "VIP等级不足，无法领取");
                gift.addProperty("remain", Store.num(gift, "remain") - 1);
                String code = String.format("GB%s-%s-%04d", Store.str(gift, "id"), userId, q.store.list("giftReceipts").size() + 1);
                receipt = q.store.add("giftReceipts", obj("userId", user.get("id"), "giftId", gift.get("id"), "code", code,
                        "receivedAt", System.currentTimeMillis()));
            }
            return obj("cdk", Store.str(receipt, "code"));
        });
        // a game's gift counts by the gift tab's sub-tabs: its gifts, recharge gifts and VIP gifts
        r.get("api/app-surround/v5/gift-bag/bag-count", q -> {
            String appId = q.required("appId");
            JsonObject out = new JsonObject();
            String[][] kinds = {{"common", "gifts"}, {"recharge", "rechargeGifts"}, {"vip", "vipGifts"}};
            for (String[] kind : kinds) {
                out.add(kind[0], obj("count", q.store.where(kind[1], g -> appId.equals(Store.str(g, "appId"))).size()));
            }
            return out;
        });
        // a game's recharge gifts; a rebate gift (type 3) is applied for, the others claimed once
        r.get("api/app-surround/v1/gift-bag/recharge-bag-list", q -> {
            String appId = q.required("appId");
            JsonObject user = q.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : q.store.where("rechargeGifts", g -> appId.equals(Store.str(g, "appId")))) {
                JsonObject gift = e.getAsJsonObject();
                boolean claimed = user != null && rechargeReceipt(q, gift, Store.str(user, "id")) != null;
                list.add(obj("giftBag", obj("id", gift.get("id"), "appId", gift.get("appId"), "name", Store.str(gift, "name"),
                                "introduction", Store.str(gift, "content"), "type", gift.get("type"), "remark", "充值达到要求后可领取"),
                        "applicationAvailableState", claimed ? 2 : 1));
            }
            return list;
        });
        // the signed-in user claims a recharge gift of a game, once
        r.post("api/app-surround/v1/gift-bag/recharge-bag", q -> {
            JsonObject user = q.requireUser();
            JsonObject gift = q.store.byId("rechargeGifts", q.required("giftBagId"));
            if (gift == null) throw new ApiError(404, "礼包不存在");
            if (rechargeReceipt(q, gift, Store.str(user, "id")) != null) throw new ApiError(409, "已领取过该礼包");
            return q.store.add("rechargeGiftReceipts", obj("userId", user.get("id"), "giftId", gift.get("id"),
                    "receivedAt", System.currentTimeMillis()));
        });
        // a game's VIP gifts for the signed-in user's VIP level
        r.get("api/app-surround/v5/gift-bag/vip-bag-list", q -> {
            String appId = q.required("appId");
            JsonObject user = q.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : q.store.where("vipGifts", g -> appId.equals(Store.str(g, "appId")))) {
                JsonObject gift = e.getAsJsonObject();
                JsonObject receipt = user == null ? null : receipt(q, gift, Store.str(user, "id"));
                list.add(obj("id", gift.get("id"), "appId", gift.get("appId"), "name", Store.str(gift, "name"),
                        "introduction", Store.str(gift, "content"), "price", gift.get("price"),
                        "priceStr", String.format("%.2f", Store.num(gift, "price") / 100.0),
                        "restrictionVipLevel", gift.get("vipLevel"), "remark", "VIP礼包每个账号限领一次",
                        "cdk", receipt == null ? null : Store.str(receipt, "code")));
            }
            return obj("receive", 0, "userVipLevel", user == null ? 0 : user.get("vipLevel"), "vipGiftBagVoList", list,
                    "appExclusiveChildUsers", VoucherRoutes.childUsers(q, user, appId));
        });
        // whether the signed-in user's VIP level lets them take a VIP gift (giftBagId): condition 0
        // not a VIP yet, 1 allowed, 2 below the gift's level (with the text to show)
        r.get("api/app-surround/v2/gift-bag/check-vip", q -> {
            JsonObject user = q.requireUser();
            JsonObject gift = q.store.byId("vipGifts", q.required("giftBagId"));
            if (gift == null) throw new ApiError(404, "礼包不存在");
            long level = Store.num(user, "vipLevel");
            if (level == 0) return obj("condition", 0, "text", "开通VIP后可领取");
            if (level < Store.num(gift, "vipLevel")) return obj("condition", 2, "text", "VIP" + Store.num(gift, "vipLevel") + "可领");
            return obj("condition", 1, "text", "");
        });
        // a game's gifts with the code the signed-in user already received
        r.get("api/app-surround/v5/gift-bag/list-by-app-id", q -> {
            String appId = q.required("appId");
            JsonObject user = q.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : q.store.where("gifts", g -> appId.equals(Store.str(g, "appId")))) {
                JsonObject gift = e.getAsJsonObject();
                JsonObject receipt = user == null ? null : receipt(q, gift, Store.str(user, "id"));
                list.add(obj("giftBag", obj("id", gift.get("id"), "appId", gift.get("appId"), "name", Store.str(gift, "name"),
                                "introduction", Store.str(gift, "content"), "remainNum", gift.get("remain"),
                                "totalNum", gift.get("total"), "restrictionVipLevel", gift.get("vipLevel"),
                                "bagForm", gift.has("bagForm") ? gift.get("bagForm") : 1, "remark", "领取后请在游戏内兑换，每个账号限领一次"),
                        "cdk", receipt == null ? null : Store.str(receipt, "code")));
            }
            return obj("giftBagVoList", list, "appExclusiveChildUsers", VoucherRoutes.childUsers(q, user, appId));
        });
        // an order for a VIP gift (SdkPayOrderBean): the amount asked for, unpaid until the pay
        // service reports it paid (taurus/api/sdk/queryOrder reads it back)
        r.post("api/app-surround/v1/gift-bag/order", q -> {
            JsonObject gift = q.store.byId("vipGifts", q.required("giftBagId"));
            if (gift == null) throw new ApiError(404, "礼包不存在");
            long amount = Long.parseLong(q.required("amount"));
            JsonObject order = q.store.add("payOrders", obj("giftBagId", gift.get("id"),
                    "userId", q.param("userId", ""), "amount", amount, "payStatus", 0));
            String orderNo = "PO" + Store.str(order, "id");
            order.addProperty("orderNo", orderNo);
            order.addProperty("bmbOrderNo", "GB" + Store.str(order, "id"));
            return obj("orderNo", orderNo, "bmbOrderNo", Store.str(order, "bmbOrderNo"), "appId", Store.str(gift, "appId"),
                    "notifyUrl", "", "attach", Store.str(gift, "id"),
                    "signature", Integer.toHexString((orderNo + amount).hashCode()), "amount", String.valueOf(amount));
        });
        // the tips players gave the sharer of a game (targetId), newest first; paged
        r.get("api/bmd-mall/v1/reward/record/list", q -> {
            String targetId = q.required("targetId");
            JsonArray all = q.store.where("shareRewards", t -> targetId.equals(Store.str(t, "targetId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject t = all.get(i).getAsJsonObject();
                JsonObject user = q.store.byId("users", Store.str(t, "userId"));
                out.add(obj("nickname", Store.str(user, "nickname"), "headUrl", Store.str(user, "avatar"),
                        "comment", Store.str(t, "comment"), "amount", Store.str(t, "amount"),
                        "rewardDateStr", java.time.LocalDate.ofEpochDay(Store.num(t, "createTime") / 86400).toString()));
            }
            return Json.page(out, q);
        });
        // the activities shown at each position the request names: {code: [activity...]}
        r.get("api/activity-new/v1/activity/get-by-position-codes", q -> {
            JsonObject out = new JsonObject();
            for (String code : q.required("codes").split(",")) {
                String c = code.trim();
                JsonArray list = new JsonArray();
                for (JsonElement p : q.store.where("positionActivities", p -> c.equals(Store.str(p, "positionCode")))) {
                    JsonObject activity = q.store.byId("activities", Store.str(p.getAsJsonObject(), "activityId"));
                    if (activity != null) list.add(activity);
                }
                out.add(c, list);
            }
            return out;
        });
    }

    /** The gift the request names (giftBagId). */
    static JsonObject topic(Request q) {
        JsonObject topic = q.store.byId("specialTopics", q.required("id"));
        if (topic == null) throw new ApiError(404, "专题不存在");
        return topic;
    }

    /**
     * "My gifts": the signed-in user's received gifts or the ones left to claim, grouped by game in
     * the order of their first gift (appInfo the game; gifts of no game left out), the groups paged.
     */
    private static JsonObject myGifts(Request q, boolean received, String listField, String giftsField) {
        JsonObject user = q.requireUser();
        String userId = Store.str(user, "id");
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        int total = 0;
        for (JsonElement e : q.store.list("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            JsonObject game = q.store.byId("games", Store.str(gift, "appId"));
            JsonObject receipt = receipt(q, gift, userId);
            JsonObject item;
            if (received) {
                if (receipt == null) continue;
                long validEnd = Store.num(receipt, "receivedAt") + 7L * 24 * 3600 * 1000;
                item = obj("giftBagName", Store.str(gift, "name"), "introduction", Store.str(gift, "content"),
                        "cdk", Store.str(receipt, "code"), "bagFormStr", "礼包码", "drawback", validEnd < System.currentTimeMillis(),
                        "validEndTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(validEnd)));
            } else {
                if (receipt != null || Store.num(gift, "remain") <= 0 || Store.num(user, "vipLevel") < Store.num(gift, "vipLevel")) continue;
                item = obj("id", gift.get("id"), "appId", gift.get("appId"), "name", Store.str(gift, "name"),
                        "introduction", Store.str(gift, "content"), "remainNum", gift.get("remain"), "totalNum", gift.get("total"),
                        "type", gift.has("type") ? gift.get("type") : 2, "bagForm", gift.has("bagForm") ? gift.get("bagForm") : 1,
                        "restrictionVipLevel", gift.get("vipLevel"));
            }
            if (game == null) continue;
            total++;
            groups.computeIfAbsent(Store.str(game, "id"), k -> obj("appInfo", game.get("app"), giftsField, new JsonArray()))
                    .getAsJsonArray(giftsField).add(item);
        }
        JsonArray all = new JsonArray();
        groups.values().forEach(all::add);
        return obj("total", total, listField, Json.page(all, q));
    }

    static JsonObject gift(Request q) {
        JsonObject gift = q.store.byId("gifts", q.required("giftBagId"));
        // a VIP gift is claimed through the same calls (gift bags share one numbering)
        if (gift == null) gift = q.store.byId("vipGifts", q.required("giftBagId"));
        if (gift == null) throw new ApiError(404, "礼包不存在");
        return gift;
    }

    /** The user's receipt of the gift, or null. */
    static JsonObject receipt(Request q, JsonObject gift, String userId) {
        String giftId = Store.str(gift, "id");
        return q.store.first("giftReceipts", g -> userId.equals(Store.str(g, "userId")) && giftId.equals(Store.str(g, "giftId")));
    }

    /** The user's claim of a recharge gift, or null. */
    static JsonObject rechargeReceipt(Request q, JsonObject gift, String userId) {
        String giftId = Store.str(gift, "id");
        return q.store.first("rechargeGiftReceipts", g -> userId.equals(Store.str(g, "userId")) && giftId.equals(Store.str(g, "giftId")));
    }

    /** Stores the signed-in user's comment with its score and pictures (commentFileList[i].url) and answers the tip to show. */
    static JsonObject post(Request q, String targetField, String targetId) {
        JsonObject user = q.requireUser();
        String content = q.param("content", "").trim();
        JsonArray images = new JsonArray();
        for (int i = 0; q.param("commentFileList[" + i + "].url") != null; i++) {
            images.add(q.param("commentFileList[" + i + "].url"));
        }
        if (content.isEmpty() && images.size() == 0) throw new ApiError(400, "评论内容不能为空");
        int score = q.intParam("score", 0);
        if ("appId".equals(targetField) && (score < 1 || score > 5)) throw new ApiError(400, "请先为游戏评分");
        JsonObject comment = obj(targetField, Long.parseLong(targetId), "userId", user.get("id"), "content", content,
                "score", score, "images", images, "createTime", System.currentTimeMillis() / 1000, "likes", 0);
        q.store.add("comments", comment);
        return obj("tipsContent", images.size() > 0 ? "图文评论发表成功" : "评论发表成功");
    }

    /** The signed-in user's like of a comment or a reply (id), given once. */
    static String praise(Request q) {
        String userId = Store.str(q.requireUser(), "id");
        String commentId = q.required("id");
        if (q.store.byId("comments", commentId) == null && q.store.byId("commentReplies", commentId) == null) {
            throw new ApiError(404, "评论不存在");
        }
        if (q.store.first("commentPraises", p -> userId.equals(Store.str(p, "userId")) && commentId.equals(Store.str(p, "commentId"))) == null) {
            q.store.add("commentPraises", obj("userId", Long.parseLong(userId), "commentId", Long.parseLong(commentId)));
        }
        return "点赞成功";
    }

    /** A comment with one page of its replies (CommentReplyInfo), each reply with its floor. */
    static JsonObject replies(Request q) {
        JsonObject comment = q.store.byId("comments", q.required("commentId"));
        if (comment == null) throw new ApiError(404, "该评论已消失");
        String id = Store.str(comment, "id");
        JsonArray all = q.store.where("commentReplies", x -> id.equals(Store.str(x, "commentId")));
        JsonArray items = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject x = all.get(i).getAsJsonObject();
            JsonObject item = listItem(q, x);
            item.addProperty("parentId", comment.get("id").getAsLong());
            item.addProperty("level", i + 1);
            JsonObject target = x.has("targetUserId") ? q.store.byId("users", Store.str(x, "targetUserId")) : null;
            item.addProperty("replayUserName", target == null ? null : Store.str(target, "nickname"));
            if (q.intParam("sortType", 1) == 2) {
                JsonArray newer = new JsonArray();
                newer.add(item);
                newer.addAll(items);
                items = newer;
            } else {
                items.add(item);
            }
        }
        JsonObject out = listItem(q, comment);
        out.add("replyList", Json.page(items, q));
        return out;
    }

    /** A reply to a comment (commentId) for the signed-in user, who must have a bound phone. */
    static JsonObject reply(Request q) {
        JsonObject user = q.requireUser();
        JsonObject comment = q.store.byId("comments", q.required("commentId"));
        if (comment == null) throw new ApiError(404, "该评论已消失");
        if (Store.str(user, "phone") == null || Store.str(user, "phone").isEmpty()) throw new ApiError(400, "请先绑定手机号");
        String content = q.param("content", "").trim();
        JsonArray images = new JsonArray();
        for (int i = 0; q.param("commentFileList[" + i + "].url") != null; i++) {
            images.add(q.param("commentFileList[" + i + "].url"));
        }
        if (content.isEmpty() && images.size() == 0) throw new ApiError(400, "回复内容不能为空");
        JsonObject reply = obj("commentId", comment.get("id"), "userId", user.get("id"), "content", content,
                "images", images, "createTime", System.currentTimeMillis() / 1000);
        String target = q.param("targetUserId");
        if (target != null && !target.equals(Store.str(comment, "userId")) && q.store.byId("users", target) != null) {
            reply.addProperty("targetUserId", Long.parseLong(target));
        }
        q.store.add("commentReplies", reply);
        return obj("tipsContent", "回复成功");
    }

    /** A stored comment as the comment list reads it (CommentListInfo; its time in milliseconds). */
    /** The games of the signed-in user's records in the collection (userId, appId), newest first. */
    static JsonArray myGames(Request q, String collection) {
        String userId = Store.str(q.requireUser(), "id");
        JsonArray out = new JsonArray();
        JsonArray mine = q.store.where(collection, f -> userId.equals(Store.str(f, "userId")));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject game = q.store.byId("games", Store.str(mine.get(i).getAsJsonObject(), "appId"));
            if (game != null) out.add(GameRoutes.entity(game));
        }
        return out;
    }

    /** Drops the signed-in user's records of the games named (ids, comma-separated) from the collection. */
    static String cancelMine(Request q, String collection, String appIds) {
        String userId = Store.str(q.requireUser(), "id");
        java.util.List<String> ids = java.util.Arrays.asList(appIds.split(","));
        q.store.remove(collection, f -> userId.equals(Store.str(f, "userId")) && ids.contains(Store.str(f, "appId")));
        return "取消成功";
    }

    /** The id of the user, or "" for none. */
    static String userId0(JsonObject user) {
        return user == null ? "" : Store.str(user, "id");
    }

    /** A comment's likes: those it came with (likes) and those given here (commentPraises). */
    static long likes(Request q, JsonObject c) {
        String id = Store.str(c, "id");
        return Store.num(c, "likes") + q.store.where("commentPraises", p -> id.equals(Store.str(p, "commentId"))).size();
    }

    static JsonObject listItem(Request q, JsonObject c) {
        JsonObject user = q.store.byId("users", Store.str(c, "userId"));
        JsonArray files = new JsonArray();
        if (c.has("images")) {
            for (JsonElement url : c.getAsJsonArray("images")) files.add(obj("type", 1, "url", url.getAsString()));
        }
        JsonObject user0 = q.user();
        String id = Store.str(c, "id");
        boolean praised = user0 != null && q.store.first("commentPraises", p -> Store.str(user0, "id").equals(Store.str(p, "userId"))
                && id.equals(Store.str(p, "commentId"))) != null;
        return obj("id", c.get("id"), "userId", c.get("userId"), "targetId", c.get("appId"), "targetType", 1,
                "content", Store.str(c, "content"), "score", c.get("score"), "praise", praised ? 1 : 0, "tag", Store.num(c, "tag"),
                "lightState", userId0(user0).equals(Store.str(c, "lightUserId")) ? 1 : 0,
                "commentCount", obj("praiseCount", likes(q, c), "replyCount", q.store.where("commentReplies", r -> id.equals(Store.str(r, "commentId"))).size()),
                "createTime", Store.num(c, "createTime") * 1000, "commentFileList", files,
                "userInfo", user == null ? null : obj("userName", Store.str(user, "nickname"), "headUrl", Store.str(user, "avatar"),
                        "vipLevel", user.get("vipLevel")));
    }
}
