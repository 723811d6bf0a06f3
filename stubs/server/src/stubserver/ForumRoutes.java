package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The forum service (bbs/..., bbs_four/...), answering in its {state, msg, data} envelope: a
 * board's posts and the signed-in user's submissions waiting to be published; a post's page: the
 * post, its comments (forumReplies) with their replies (forumCommentReplies) and likes
 * (forumCommentLikes), commenting and replying, tipping beans (the user's points) to a post or
 * comment (forumTips; the amounts one can give are forumTipAmounts) and who tipped; the boards and
 * a board's information, publishing a post to one; the footprints of visits.
 */
final class ForumRoutes {
    private ForumRoutes() {
    }

    static void register(Router r) {
        // the forum's game-video feed: the videos from video_id on (all when none), then the rest, paged by page_start/page_max
        r.get("bbs_four/video_detailed_slide_list", Json.stateEnvelope(q -> {
            String videoId = q.param("video_id");
            JsonArray videos = q.store.list("videos");
            int from = 0;
            for (int i = 0; i < videos.size(); i++) {
                if (Store.str(videos.get(i).getAsJsonObject(), "id").equals(videoId)) from = i;
            }
            JsonObject me = q.user();
            String myId = me == null ? null : Store.str(me, "id");
            JsonArray rows = new JsonArray();
            for (int i = 0; i < videos.size(); i++) {
                rows.add(VideoRoutes.homeRow(q, myId, videos.get((from + i) % videos.size()).getAsJsonObject()));
            }
            return Json.page(rows, q);
        }));
        // a visit to a place of the app (location, e.g. 2 the game details' strategy and community
        // tabs) from a device (innerDeviceCod), by the signed-in user if any: kept in footprints
        r.get("api/data-report/v1/footprint", q -> {
            JsonObject user = q.user();
            q.store.add("footprints", obj("location", Integer.parseInt(q.required("location")),
                    "device", q.param("innerDeviceCod", ""), "userId", user == null ? null : Store.str(user, "id")));
            return null;
        });
        // a board's information (b_forum_id): its name and introduction; state 0 when there is none
        r.get("bbs/forum_information", q -> {
            JsonObject board = q.store.byId("forumBoards", q.required("b_forum_id"));
            if (board == null) return new Json.Raw(obj("state", 0, "msg", "版块不存在"));
            return new Json.Raw(obj("state", 1, "msg", "成功", "forum_id", Store.str(board, "id"),
                    "forum_name", Store.str(board, "name"), "forum_introduction", Store.str(board, "description")));
        });
        // a board's posts (forum_id, or with is_game "1" the board of the game forum_id): sort_type "1" by the last reply's time, "0" by posting time, newest first;
        // paged by page_start/page_max; size is the number of posts on this page
        r.get("bbs/post_list", q -> {
            String forumId = DetailTabsRoutes.boardId(q);
            if (forumId == null || forumId.isEmpty()) {
                return new Json.Raw(obj("state", 0, "msg", "版块不存在", "size", 0, "data", null));
            }
            boolean byReply = !"0".equals(q.param("sort_type"));
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : q.store.where("forumPosts", p -> forumId.equals(Store.str(p, "boardId")))) {
                posts.add(e.getAsJsonObject());
            }
            // class_id "2" (the game's community tab) or sort_order "1" (the board page): the essence posts only
            if ("2".equals(q.param("class_id")) || "1".equals(q.param("sort_order"))) posts.removeIf(p -> !"true".equals(Store.str(p, "essence")));
            posts.sort(Comparator.comparingLong((JsonObject p) -> byReply ? lastActive(q, p) : Store.num(p, "createTime")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject p : posts) {
                String postId = Store.str(p, "id");
                JsonObject user = q.store.byId("users", Store.str(p, "userId"));
                JsonArray images = new JsonArray();
                if (p.has("images")) {
                    for (JsonElement img : p.getAsJsonArray("images")) images.add(obj("b_img_url", img.getAsString()));
                }
                all.add(obj("id", Store.num(p, "id"), "post_name", Store.str(p, "title"),
                        "post_content_introduction", Store.str(p, "content"), "bamen_user_id", Store.str(p, "userId"),
                        "user_nick", user == null ? null : Store.str(user, "nickname"),
                        "new_head_url", user == null ? null : Store.str(user, "avatar"),
                        "create_time", Store.str(p, "createTime"),
                        "comment_num", q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId"))).size(),
                        "upvote_num", Store.num(p, "likeCount") + DetailTabsRoutes.postLikes(q, postId),
                        "upvote_state", DetailTabsRoutes.likedBy(q, postId),
                        "top_state", "true".equals(Store.str(p, "pinned")) ? "1" : "0",
                        "essence_state", "true".equals(Store.str(p, "essence")) ? "1" : "0",
                        "list_b_img", images));
            }
            JsonArray page = Json.page(all, q);
            return new Json.Raw(obj("state", 1, "msg", "成功", "size", page.size(), "data", page));
        });
        // the head of a user's space (user_id, else the signed-in user): name, avatar, how many they follow and how
        // many follow them, and whether the signed-in user follows them (follow_state "0" no, "1" yes, "2" each other)
        r.get("bbs_four/user_header_data", Json.stateEnvelope(q -> {
            JsonObject me = q.user();
            String uid = q.param("user_id");
            if (uid == null || uid.isEmpty()) uid = Store.str(q.requireUser(), "id");
            JsonObject user = q.store.byId("users", uid);
            if (user == null) throw new ApiError(404, "用户不存在");
            String id = uid;
            String myId = me == null ? null : Store.str(me, "id");
            boolean iFollow = myId != null && !q.store.where("follows", f -> myId.equals(Store.str(f, "userId")) && id.equals(Store.str(f, "followUserId"))).isEmpty();
            boolean followsMe = myId != null && !q.store.where("follows", f -> id.equals(Store.str(f, "userId")) && myId.equals(Store.str(f, "followUserId"))).isEmpty();
            return obj("user_id", id, "user_nick", Store.str(user, "nickname"), "new_head_url", Store.str(user, "avatar"),
                    "follow_state", iFollow ? (followsMe ? "2" : "1") : "0",
                    "attention_num", q.store.where("follows", f -> id.equals(Store.str(f, "userId"))).size(),
                    "fans_num", q.store.where("follows", f -> id.equals(Store.str(f, "followUserId"))).size());
        }));
        // a user's comments (user_id, else the signed-in user), newest first: list_state "2" on posts, "1" on videos
        // (the forum holds none), "0" all; each with its post (target_id, title, author), board, likes and replies; paged
        r.get("bbs_four/user_comment_data", Json.stateEnvelope(q -> {
            String uid = q.param("user_id");
            if (uid == null || uid.isEmpty()) uid = Store.str(q.requireUser(), "id");
            String id = uid;
            JsonObject me = q.user();
            String myId = me == null ? null : Store.str(me, "id");
            List<JsonObject> mine = new ArrayList<>();
            if (!"1".equals(q.param("list_state"))) {
                for (JsonElement e : q.store.where("forumReplies", c -> id.equals(Store.str(c, "userId")))) mine.add(e.getAsJsonObject());
            }
            mine.sort(Comparator.comparingLong((JsonObject c) -> Store.num(c, "createTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject c : mine) {
                String cid = Store.str(c, "id");
                JsonObject post = q.store.byId("forumPosts", Store.str(c, "postId"));
                JsonObject author = post == null ? null : q.store.byId("users", Store.str(post, "userId"));
                JsonObject board = post == null ? null : q.store.byId("forumBoards", Store.str(post, "boardId"));
                JsonArray likes = q.store.where("forumCommentLikes", l -> cid.equals(Store.str(l, "commentId")));
                boolean liked = myId != null && !q.store.where("forumCommentLikes",
                        l -> cid.equals(Store.str(l, "commentId")) && myId.equals(Store.str(l, "userId"))).isEmpty();
                out.add(obj("state", "2", "target_id", Store.str(c, "postId"), "title", post == null ? null : Store.str(post, "title"),
                        "user_nick", author == null ? null : Store.str(author, "nickname"),
                        "forum_name", board == null ? null : Store.str(board, "name"),
                        "comment_content", Store.str(c, "content"), "create_time", Store.str(c, "createTime"),
                        "praise_num", Store.num(c, "likeCount") + likes.size(), "is_praise", liked ? "1" : "0",
                        "reply_num", q.store.where("forumCommentReplies", x -> cid.equals(Store.str(x, "commentId"))).size()));
            }
            return Json.page(out, q);
        }));
        // what a user (user_id, else the signed-in user) published, newest first: list_state "2" their posts (state "2",
        // in a board), "1" their videos (state "1", under their game's name), "0" both; paged by page_start/page_max
        r.get("bbs_four/user_release_data", Json.stateEnvelope(q -> {
            String uid = q.param("user_id");
            if (uid == null || uid.isEmpty()) uid = Store.str(q.requireUser(), "id");
            String id = uid;
            String type = q.param("list_state");
            List<JsonObject> items = new ArrayList<>();
            if (!"1".equals(type)) {
                for (JsonElement e : q.store.where("forumPosts", p -> id.equals(Store.str(p, "userId")))) {
                    items.add(postItem(q, e.getAsJsonObject(), Store.str(e.getAsJsonObject(), "createTime")));
                }
            }
            if (!"2".equals(type)) {
                for (JsonElement e : q.store.where("videos", v -> id.equals(Store.str(v, "userId")))) {
                    items.add(videoItem(q, e.getAsJsonObject(), Store.str(e.getAsJsonObject(), "createTime")));
                }
            }
            return Json.page(newestFirst(items), q);
        }));
        // what a user (user_id, else the signed-in user) collected (forumCollections), last collected first:
        // list_state "2" posts, "1" videos, "0" both; each with its author; paged by page_start/page_max
        r.get("bbs_four/user_collection_data", Json.stateEnvelope(q -> {
            String uid = q.param("user_id");
            if (uid == null || uid.isEmpty()) uid = Store.str(q.requireUser(), "id");
            String id = uid;
            String type = q.param("list_state");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : q.store.where("forumCollections", c -> id.equals(Store.str(c, "userId"))
                    && (type == null || "0".equals(type) || type.equals(Store.str(c, "targetType"))))) {
                JsonObject c = e.getAsJsonObject();
                boolean video = "1".equals(Store.str(c, "targetType"));
                JsonObject target = q.store.byId(video ? "videos" : "forumPosts", Store.str(c, "targetId"));
                if (target == null) continue;
                JsonObject item = video ? videoItem(q, target, Store.str(c, "createTime")) : postItem(q, target, Store.str(c, "createTime"));
                items.add(withAuthor(q, item, target));
            }
            return Json.page(newestFirst(items), q);
        }));
        // the follows feed of a user (user_id, else the signed-in user): the posts and videos of the people they follow
        // (follows), newest first, each with its author; paged by page_start/page_max
        r.get("bbs_four/attention_interface_list", Json.stateEnvelope(q -> {
            String uid = q.param("user_id");
            if (uid == null || uid.isEmpty()) uid = Store.str(q.requireUser(), "id");
            String id = uid;
            List<String> followed = new ArrayList<>();
            for (JsonElement f : q.store.where("follows", f -> id.equals(Store.str(f, "userId")))) {
                followed.add(Store.str(f.getAsJsonObject(), "followUserId"));
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : q.store.where("forumPosts", p -> followed.contains(Store.str(p, "userId")))) {
                items.add(withAuthor(q, postItem(q, e.getAsJsonObject(), Store.str(e.getAsJsonObject(), "createTime")), e.getAsJsonObject()));
            }
            for (JsonElement e : q.store.where("videos", v -> followed.contains(Store.str(v, "userId")))) {
                items.add(withAuthor(q, videoItem(q, e.getAsJsonObject(), Store.str(e.getAsJsonObject(), "createTime")), e.getAsJsonObject()));
            }
            for (JsonObject i : items) i.addProperty("play_num", Store.num(i, "browse_num"));
            return Json.page(newestFirst(items), q);
        }));
        // the community's games feed: every post (state "2") and video (state "1"), list_state "2" the posts, "1" the
        // videos, "0" both; newest first, each with its author; paged by page_start/page_max
        r.get("bbs_four/discovery_interface_list", Json.stateEnvelope(q -> {
            String type = q.param("list_state");
            List<JsonObject> items = new ArrayList<>();
            if (!"1".equals(type)) {
                for (JsonElement e : q.store.list("forumPosts")) {
                    items.add(withAuthor(q, postItem(q, e.getAsJsonObject(), Store.str(e.getAsJsonObject(), "createTime")), e.getAsJsonObject()));
                }
            }
            if (!"2".equals(type)) {
                for (JsonElement e : q.store.list("videos")) {
                    items.add(withAuthor(q, videoItem(q, e.getAsJsonObject(), Store.str(e.getAsJsonObject(), "createTime")), e.getAsJsonObject()));
                }
            }
            for (JsonObject i : items) i.addProperty("play_num", Store.num(i, "browse_num"));
            return Json.page(newestFirst(items), q);
        }));
        // the community's resources feed: the essence posts of every board, newest first, each with its author, board,
        // pictures and likes (upvote_state "1" by the signed-in user); paged by page_start/page_max
        r.get("bbs/selected_list", Json.stateEnvelope(q -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : q.store.where("forumPosts", p -> "true".equals(Store.str(p, "essence")))) posts.add(e.getAsJsonObject());
            posts.sort(Comparator.comparingLong((JsonObject p) -> Store.num(p, "createTime")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject p : posts) {
                String postId = Store.str(p, "id");
                JsonObject user = q.store.byId("users", Store.str(p, "userId"));
                JsonObject board = q.store.byId("forumBoards", Store.str(p, "boardId"));
                JsonArray images = new JsonArray();
                if (p.has("images")) {
                    for (JsonElement img : p.getAsJsonArray("images")) images.add(obj("b_img_url", img.getAsString()));
                }
                all.add(obj("id", Store.num(p, "id"), "post_name", Store.str(p, "title"),
                        "post_content_introduction", Store.str(p, "content"),
                        "user_nick", user == null ? null : Store.str(user, "nickname"),
                        "new_head_url", user == null ? null : Store.str(user, "avatar"),
                        "create_time", Store.str(p, "createTime"), "browse_num", Store.num(p, "viewCount"),
                        "upvote_num", Store.num(p, "likeCount") + DetailTabsRoutes.postLikes(q, postId),
                        "upvote_state", DetailTabsRoutes.likedBy(q, postId),
                        "comment_num", q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId"))).size(),
                        "b_forum_id", Store.str(p, "boardId"), "b_forum_name", board == null ? "" : Store.str(board, "name"),
                        "b_forum_head_img_url", board == null ? null : Store.str(board, "icon"),
                        "list_b_img", images, "list_b_video", new JsonArray()));
            }
            return obj("selected_post_list", Json.page(all, q));
        }));
        // the bulletins over the resources feed: the pinned posts of every board (b_notice_name its title, b_post_id)
        r.get("bbs_two/selected_detail.action", Json.stateEnvelope(q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("forumPosts", p -> "true".equals(Store.str(p, "pinned")))) {
                out.add(obj("b_notice_name", Store.str(e.getAsJsonObject(), "title"), "b_post_id", Store.str(e.getAsJsonObject(), "id")));
            }
            return out;
        }));
        // posts whose title or text holds query_content (2 to 15 characters), in the board forum_id if given, newest
        // first, each with its author, pictures, likes (upvote_state "1" by the signed-in user) and comments; paged by
        // page_start/page_max
        r.get("bbs/search_post_list", q -> {
            String word = q.param("query_content", "").trim();
            if (word.length() < 2 || word.length() > 15) {
                return new Json.Raw(obj("state", 0, "msg", "搜索内容不能小于2个字符或者大于15个字符", "data", null));
            }
            String forumId = q.param("forum_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : q.store.where("forumPosts", p -> (contains(p, "title", word) || contains(p, "content", word))
                    && (forumId == null || forumId.isEmpty() || forumId.equals(Store.str(p, "boardId"))))) {
                found.add(e.getAsJsonObject());
            }
            found.sort(Comparator.comparingLong((JsonObject p) -> Store.num(p, "createTime")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject p : found) {
                String postId = Store.str(p, "id");
                JsonObject author = q.store.byId("users", Store.str(p, "userId"));
                JsonArray images = new JsonArray();
                if (p.has("images")) {
                    for (JsonElement img : p.getAsJsonArray("images")) images.add(obj("b_img_url", img.getAsString()));
                }
                JsonObject board = q.store.byId("forumBoards", Store.str(p, "boardId"));
                all.add(obj("id", Store.num(p, "id"), "post_name", Store.str(p, "title"),
                        "b_forum_name", board == null ? null : Store.str(board, "name"),
                        "post_content_introduction", Store.str(p, "content"),
                        "user_nick", author == null ? null : Store.str(author, "nickname"),
                        "new_head_url", author == null ? null : Store.str(author, "avatar"),
                        "create_time", Store.str(p, "createTime"), "browse_num", Store.num(p, "viewCount"),
                        "upvote_num", Store.num(p, "likeCount"), "upvote_state", "0",
                        "comment_num", q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId"))).size(),
                        "list_b_img", images, "list_b_video", new JsonArray()));
            }
            return new Json.Raw(obj("state", 1, "msg", "成功", "data", Json.page(all, q)));
        });
        // videos whose title holds content (2 to 15 characters), newest first, each with its uploader, size, plays,
        // likes (is_praise "1" by the signed-in user) and comments; paged by page_start/page_max
        r.get("video/search_video", q -> {
            String word = q.param("content", "").trim();
            if (word.length() < 2 || word.length() > 15) {
                return new Json.Raw(obj("state", 0, "msg", "搜索内容不能小于2个字符或者大于15个字符", "data", null));
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : q.store.where("videos", v -> contains(v, "title", word))) found.add(e.getAsJsonObject());
            found.sort(Comparator.comparingLong((JsonObject v) -> Store.num(v, "createTime")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject v : found) {
                JsonObject item = videoItem(q, v, Store.str(v, "createTime"));
                JsonObject author = q.store.byId("users", Store.str(v, "userId"));
                all.add(obj("id", Store.num(v, "id"), "title", Store.str(v, "title"), "video_url", Store.str(v, "videoUrl"),
                        "video_cover_img", Store.str(v, "cover"), "width", Store.str(v, "width"), "height", Store.str(v, "height"),
                        "video_user_nick", author == null ? null : Store.str(author, "nickname"),
                        "video_head_url", author == null ? null : Store.str(author, "avatar"),
                        "create_time", Store.str(v, "createTime"), "play_num", Store.num(v, "viewCount"),
                        "like_num", Store.num(v, "likeCount"), "is_praise", Store.str(item, "is_praise"),
                        "comment_num", Store.num(v, "commentCount")));
            }
            return new Json.Raw(obj("state", 1, "msg", "成功", "data", Json.page(all, q)));
        });
        // the signed-in user's forum permissions: for each board they moderate (forumModerators) the keys
        // "4_1_<board>_<right>" of their rights (3 delete, 4 essence, 5 selected, 6 top, 8 move); state 0 without any
        r.get("bbs/get_qx_str", q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonObject keys = new JsonObject();
            for (JsonElement e : q.store.where("forumModerators", m -> uid.equals(Store.str(m, "userId")))) {
                JsonObject m = e.getAsJsonObject();
                for (JsonElement right : m.getAsJsonArray("rights")) {
                    keys.addProperty("4_1_" + Store.str(m, "boardId") + "_" + right.getAsString(), "1");
                }
            }
            if (keys.size() == 0) return new Json.Raw(obj("state", 0, "msg", "暂无权限"));
            return new Json.Raw(obj("state", 1, "msg", keys));
        });
        // a moderator pins (state "1") or unpins a post (b_post_id), or marks it essence: only with the right
        // "4_1_<board>_<6 top | 4 essence>" on the post's board (forumModerators)
        r.get("bbs/top_audit", q -> moderate(q, 6, "pinned", "置顶"));
        r.get("bbs/essence_audit", q -> moderate(q, 4, "essence", "精华"));
        // a moderator moves a post (b_post_id) to another board (forum_id): only with the right "4_1_<board>_8" on its board
        r.get("bbs/post_change_forum", q -> {
            JsonObject post = q.store.byId("forumPosts", q.param("b_post_id", ""));
            if (post == null) return msg(0, "帖子不存在");
            JsonObject board = q.store.byId("forumBoards", q.param("forum_id", ""));
            if (board == null) return msg(0, "版块不存在");
            if (!mayModerate(q, Store.str(post, "boardId"), 8)) return msg(0, "暂无权限");
            post.addProperty("boardId", Store.num(board, "id"));
            return msg(1, "迁移成功");
        });
        // a moderator deletes a post (delete_type 1001) or a comment (1002) by b_foreign_id: only with the right
        // "4_1_<board>_3" on its board
        r.get("bbs/qx_delete", q -> {
            String id = q.param("b_foreign_id", "");
            boolean isPost = "1001".equals(q.param("delete_type"));
            JsonObject target = q.store.byId(isPost ? "forumPosts" : "forumReplies", id);
            if (target == null) return msg(0, isPost ? "帖子不存在" : "评论不存在");
            JsonObject post = isPost ? target : q.store.byId("forumPosts", Store.str(target, "postId"));
            if (post == null || !mayModerate(q, Store.str(post, "boardId"), 3)) return msg(0, "暂无权限");
            q.store.remove(isPost ? "forumPosts" : "forumReplies", x -> id.equals(Store.str(x, "id")));
            return msg(1, "删除成功");
        });
        // users whose name holds search_content (2 to 15 characters), each with their posts, the likes those got and
        // whether the signed-in user follows them; page_start is a page number from 1
        r.get("bbs_four/user_search_list", q -> {
            String word = q.param("search_content", "").trim();
            if (word.length() < 2 || word.length() > 15) {
                return new Json.Raw(obj("state", 0, "msg", "搜索内容不能小于2个字符或者大于15个字符", "data", null));
            }
            JsonObject me = q.user();
            String myId = me == null ? null : Store.str(me, "id");
            JsonArray all = new JsonArray();
            for (JsonElement e : q.store.where("users", u -> Store.str(u, "nickname") != null && Store.str(u, "nickname").contains(word))) {
                JsonObject u = e.getAsJsonObject();
                String id = Store.str(u, "id");
                long praise = 0;
                JsonArray posts = q.store.where("forumPosts", p -> id.equals(Store.str(p, "userId")));
                for (JsonElement p : posts) praise += Store.num(p.getAsJsonObject(), "likeCount");
                boolean iFollow = myId != null && !q.store.where("follows", f -> myId.equals(Store.str(f, "userId")) && id.equals(Store.str(f, "followUserId"))).isEmpty();
                boolean followsMe = myId != null && !q.store.where("follows", f -> id.equals(Store.str(f, "userId")) && myId.equals(Store.str(f, "followUserId"))).isEmpty();
                all.add(obj("user_id", id, "user_nick", Store.str(u, "nickname"), "user_head_url", Store.str(u, "avatar"),
                        "release_num", posts.size(), "praise_num", praise,
                        "follow_state", iFollow ? (followsMe ? "2" : "1") : "0"));
            }
            int size = Math.max(1, q.intParam("page_max", 10));
            int from = (Math.max(1, q.intParam("page_start", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < all.size() && i < from + size; i++) page.add(all.get(i));
            return new Json.Raw(obj("state", 1, "msg", "成功", "data", page));
        });
        // the signed-in user's posts and comments in review or refused (audit_state "0" in review, "2" refused), newest first, each with its board's name; paged
        r.get("bbs_four/ready_release_interface_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonArray all = q.store.where("forumAudits", a -> uid.equals(Store.str(a, "userId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i).getAsJsonObject();
                JsonObject board = q.store.byId("forumBoards", Store.str(a, "boardId"));
                String image = Store.str(a, "image");
                out.add(obj("title", Store.str(a, "title"), "forum_name", board == null ? null : Store.str(board, "name"),
                        "target_type", Store.str(a, "targetType"), "audit_state", Store.str(a, "auditState"),
                        "audit_tips", Store.str(a, "auditTips"), "audit_explain", Store.str(a, "auditExplain"),
                        "create_time", Store.str(a, "createTime"), "img_data", image == null ? null : obj("img_url", image)));
            }
            return Json.page(out, q);
        }));
        // a post (b_post_id) in two blocks, the first for its media, the second for its text; no blocks when it is gone
        r.get("bbs/post_detail", q -> {
            JsonObject post = q.store.byId("forumPosts", q.param("b_post_id", ""));
            if (post == null) return new Json.Raw(obj("count", 0, "title", null, "topics", null));
            JsonObject info = topicInfo(q, post);
            JsonObject board = q.store.byId("forumBoards", Store.str(post, "boardId"));
            JsonArray blocks = new JsonArray();
            blocks.add(obj("topics", List.of(info)));
            blocks.add(obj("topics", List.of(info)));
            return new Json.Raw(obj("count", Store.num(info, "comment_num"), "title", Store.str(post, "title"),
                    "subtitle", board == null ? null : Store.str(board, "name"), "topics", blocks));
        });
        // a post's comments, floor by floor: only_author "1" keeps the author's, sort_order "desc" newest floor first; paged
        r.get("bbs/comment_list", q -> {
            String postId = q.param("b_post_id", "");
            JsonObject post = q.store.byId("forumPosts", postId);
            List<JsonObject> all = comments(q, postId);
            if (post != null && "1".equals(q.param("only_author"))) {
                all.removeIf(c -> !Store.str(post, "userId").equals(Store.str(c, "bamen_user_id")));
            }
            if ("desc".equals(q.param("sort_order"))) java.util.Collections.reverse(all);
            JsonArray rows = new JsonArray();
            for (JsonObject c : all) rows.add(c);
            return new Json.Raw(obj("comments", Json.page(rows, q), "message", "1", "total", rows.size()));
        });
        // a post's most liked comments (at most three, each liked at least once)
        r.get("bbs/hot_comment_list", q -> {
            List<JsonObject> all = comments(q, q.param("b_post_id", ""));
            all.removeIf(c -> Store.num(c, "upvote_num") <= 0);
            all.sort(Comparator.comparingLong((JsonObject c) -> Store.num(c, "upvote_num")).reversed());
            JsonArray rows = new JsonArray();
            for (int i = 0; i < all.size() && i < 3; i++) rows.add(all.get(i));
            return new Json.Raw(obj("comments", rows, "message", "1", "total", rows.size()));
        });
        // the signed-in user likes (upvote_state "1") or unlikes a comment
        r.get("bbs/upvote_detail", q -> {
            JsonObject me = q.user();
            if (me == null) return msg(0, "请先登录");
            String uid = Store.str(me, "id");
            String commentId = q.param("b_comment_id", "");
            if (q.store.byId("forumReplies", commentId) == null) return msg(0, "评论不存在");
            q.store.remove("forumCommentLikes", l -> uid.equals(Store.str(l, "userId")) && commentId.equals(Store.str(l, "commentId")));
            if ("1".equals(q.param("upvote_state"))) {
                q.store.add("forumCommentLikes", obj("userId", Long.parseLong(uid), "commentId", Long.parseLong(commentId)));
                return msg(1, "点赞成功");
            }
            return msg(1, "已取消点赞");
        });
        // the signed-in user comments on a post
        r.post("bbs/comment", q -> {
            JsonObject me = q.user();
            if (me == null) return msg(0, "请先登录");
            JsonObject post = q.store.byId("forumPosts", q.param("b_post_id", ""));
            if (post == null) return msg(0, "帖子不存在");
            String content = q.param("comment_content", "");
            if (content.trim().isEmpty()) return msg(0, "回帖内容不能为空");
            // img_src: a JSON array of "<address>?w_<width>@h_<height>"
            JsonArray images = new JsonArray();
            String imgSrc = q.param("img_src");
            if (imgSrc != null && !imgSrc.isEmpty()) {
                for (JsonElement e : com.google.gson.JsonParser.parseString(imgSrc).getAsJsonArray()) {
                    String src = e.getAsString();
                    images.add(src.contains("?") ? src.substring(0, src.indexOf('?')) : src);
                }
            }
            q.store.add("forumReplies", obj("postId", Store.num(post, "id"), "userId", Store.num(me, "id"),
                    "content", content, "images", images, "createTime", System.currentTimeMillis() / 1000, "likeCount", 0));
            return msg(1, "回帖成功");
        });
        // the signed-in user answers a comment (or, with by_user_id, one of its replies' authors)
        r.post("bbs/reply_comment", q -> {
            JsonObject me = q.user();
            if (me == null) return msg(0, "请先登录");
            JsonObject comment = q.store.byId("forumReplies", q.param("b_comment_id", ""));
            if (comment == null) return msg(0, "评论不存在");
            String content = q.param("reply_comments_content", "");
            if (content.trim().isEmpty()) return msg(0, "回复内容不能为空");
            String to = q.param("by_user_id");
            q.store.add("forumCommentReplies", obj("commentId", Store.num(comment, "id"), "userId", Store.num(me, "id"),
                    "toUserId", to == null || to.isEmpty() ? null : Long.parseLong(to), "content", content,
                    "createTime", System.currentTimeMillis() / 1000));
            return msg(1, "回复成功");
        });
        // whether the signed-in user can tip: the beans they have and the amounts they can give
        r.get("bbs/give_bamen_dou_ui", q -> {
            JsonObject me = q.user();
            if (me == null) return new Json.Raw(obj("state", "0", "msg", "请先登录", "data", null));
            JsonArray amounts = new JsonArray();
            for (JsonElement e : q.store.list("forumTipAmounts")) amounts.add(Store.num(e.getAsJsonObject(), "amount"));
            return new Json.Raw(obj("state", "1", "msg", "可以打赏", "data", obj("bamen_dou", Store.num(me, "points"), "give_list", amounts)));
        });
        // the signed-in user tips bamen_dou beans to a post (reward_type "1") or comment ("2") of its author
        // reward_user_id, who gets them: the answer's value "1" done, "0" refused
        r.get("bbs/give_bamen_dou_v3", q -> {
            JsonObject me = q.user();
            if (me == null) return new Json.Raw(obj("key", "请先登录", "value", "0"));
            String type = q.param("reward_type", "1");
            String target = q.param("b_foreign_id", "");
            JsonObject tipped = q.store.byId("2".equals(type) ? "forumReplies" : "forumPosts", target);
            if (tipped == null) {
                return new Json.Raw(obj("key", "打赏对象不存在", "value", "0"));
            }
            JsonObject author = q.store.byId("users", Store.str(tipped, "userId"));
            if (author == null || !Store.str(author, "id").equals(q.param("reward_user_id"))) {
                return new Json.Raw(obj("key", "打赏对象有误", "value", "0"));
            }
            long beans = q.intParam("bamen_dou", 0);
            if (beans <= 0) return new Json.Raw(obj("key", "请选择打赏数量", "value", "0"));
            if (Store.num(me, "points") < beans) return new Json.Raw(obj("key", "八门豆不足", "value", "0"));
            TaskRoutes.credit(q, me, -beans, "论坛打赏");
            TaskRoutes.credit(q, author, beans, "收到论坛打赏");
            q.store.add("forumTips", obj("userId", Store.num(me, "id"), "targetType", type, "targetId", Long.parseLong(target),
                    "beans", beans, "createTime", System.currentTimeMillis() / 1000));
            return new Json.Raw(obj("key", "打赏成功", "value", "1"));
        });
        // who tipped a post (reward_type "1") or comment ("2"), newest first, and how many beans; paged; total: how many people tipped
        r.get("bbs/post_reward_record_list", q -> {
            String type = q.param("reward_type", "1");
            String target = q.param("b_foreign_id", "");
            JsonArray tips = q.store.where("forumTips", t -> type.equals(Store.str(t, "targetType")) && target.equals(Store.str(t, "targetId")));
            java.util.Set<String> tippers = new java.util.HashSet<>();
            for (JsonElement e : tips) tippers.add(Store.str(e.getAsJsonObject(), "userId"));
            JsonArray rows = new JsonArray();
            for (int i = tips.size() - 1; i >= 0; i--) {
                JsonObject tip = tips.get(i).getAsJsonObject();
                JsonObject user = q.store.byId("users", Store.str(tip, "userId"));
                rows.add(obj("user_nick", user == null ? null : Store.str(user, "nickname"),
                        "new_head_url", user == null ? null : Store.str(user, "avatar"),
                        "bamen_dou", Store.num(tip, "beans"), "create_time", Store.str(tip, "createTime")));
            }
            return new Json.Raw(obj("records", Json.page(rows, q), "message", "1", "total", tippers.size()));
        });
        // the complaint page of a post (type "2") or comment ("3") b_foreign_id: the name and head of whom it is about
        r.get("bbs/complaint_page", q -> {
            JsonObject target = q.store.byId("3".equals(q.param("type")) ? "forumReplies" : "forumPosts", q.param("b_foreign_id", ""));
            JsonObject author = target == null ? null : q.store.byId("users", Store.str(target, "userId"));
            return new Json.Raw(obj("name", author == null ? null : Store.str(author, "nickname"),
                    "avatar", author == null ? null : Store.str(author, "avatar")));
        });
        // the signed-in user complains of a post (type "2") or comment ("3") for one of the reporting options
        // (reporting_id), with an optional description: kept in forumComplaints
        r.get("bbs/complaint", q -> {
            JsonObject me = q.user();
            if (me == null) return msg(0, "请先登录");
            String type = q.param("type", "2");
            String target = q.param("b_foreign_id", "");
            if (q.store.byId("3".equals(type) ? "forumReplies" : "forumPosts", target) == null) return msg(0, "投诉对象不存在");
            if (q.store.byId("videoReportOptions", q.param("reporting_id", "")) == null) return msg(0, "请选择投诉原因");
            q.store.add("forumComplaints", obj("userId", Store.num(me, "id"), "type", type, "targetId", Long.parseLong(target),
                    "reportingId", q.param("reporting_id"), "content", q.param("content")));
            return msg(1, "投诉成功");
        });
        // a comment (b_comment_id) as its post's list shows it
        r.get("bbs/comment_detail", q -> {
            JsonObject c = q.store.byId("forumReplies", q.param("b_comment_id", ""));
            if (c == null) return new Json.Raw(obj("comment", null));
            for (JsonObject row : comments(q, Store.str(c, "postId"))) {
                if (Store.str(c, "id").equals(Store.str(row, "id"))) return new Json.Raw(obj("comment", row));
            }
            return new Json.Raw(obj("comment", null));
        });
        // a comment's replies, oldest first (sort_order "desc" newest first); paged
        r.get("bbs/reply_comments_list", q -> {
            String commentId = q.param("b_comment_id", "");
            JsonArray all = q.store.where("forumCommentReplies", x -> commentId.equals(Store.str(x, "commentId")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : all) rows.add(replyRow(q, e.getAsJsonObject()));
            if ("desc".equals(q.param("sort_order"))) java.util.Collections.reverse(rows);
            JsonArray out = new JsonArray();
            for (JsonObject row : rows) out.add(row);
            return new Json.Raw(obj("replies", Json.page(out, q), "message", "1", "total", out.size()));
        });
        // the signed-in user deletes a comment of their own
        r.get("bbs/user_delete_comment", q -> {
            JsonObject me = q.user();
            if (me == null) return msg(0, "请先登录");
            String commentId = q.param("b_comment_id", "");
            JsonObject c = q.store.byId("forumReplies", commentId);
            if (c == null) return msg(0, "评论不存在");
            if (!Store.str(me, "id").equals(Store.str(c, "userId"))) return msg(0, "只能删除自己的回帖");
            q.store.remove("forumReplies", x -> commentId.equals(Store.str(x, "id")));
            return msg(1, "删除成功");
        });
        // the picture limits of a reply: startTime the largest picture (KB), endTime the largest animated one, url the text
        // shown when a picture is larger
        r.get("bbs_two/picture_maximum.action", q -> {
            JsonArray limits = q.store.list("forumPictureLimits");
            if (limits.size() == 0) return new Json.Raw(obj("startTime", 0, "endTime", 0, "url", null));
            JsonObject l = limits.get(0).getAsJsonObject();
            return new Json.Raw(obj("startTime", Store.num(l, "imageKb"), "endTime", Store.num(l, "gifKb"), "url", Store.str(l, "oversizeTip")));
        });
        // the signed-in user publishes a post in board forum_id: post_name its title (at most 30 characters), post_content
        // its text in bbcode, whose [img] tags leave it for its pictures (img_src: a JSON array of
        // "<address>?w_<width>@h_<height>"); it is listed first in its board by posting time
        r.post("bbs/post", q -> {
            JsonObject me = q.user();
            if (me == null) return msg(0, "请先登录");
            JsonObject board = q.store.byId("forumBoards", q.param("forum_id", ""));
            if (board == null) return msg(0, "版块不存在");
            String title = q.param("post_name", "").trim();
            if (title.isEmpty()) return msg(0, "请输入标题~");
            if (title.length() > 30) return msg(0, "标题超过30个字~");
            String content = q.param("post_content", "").replaceAll("\\[img].*?\\[/img]", "").trim();
            JsonArray images = new JsonArray();
            String imgSrc = q.param("img_src");
            if (imgSrc != null && !imgSrc.isEmpty()) {
                for (JsonElement e : com.google.gson.JsonParser.parseString(imgSrc).getAsJsonArray()) {
                    String src = e.getAsString();
                    images.add(src.contains("?") ? src.substring(0, src.indexOf('?')) : src);
                }
            }
            if (content.isEmpty() && images.size() == 0) return msg(0, "写点内容再发送吧~");
            q.store.add("forumPosts", obj("boardId", Store.num(board, "id"), "userId", Store.num(me, "id"), "title", title,
                    "content", content, "images", images, "createTime", System.currentTimeMillis() / 1000,
                    "viewCount", 0, "likeCount", 0, "replyCount", 0, "pinned", false, "essence", false));
            return msg(1, "发帖成功");
        });
        // the boards, in their order
        r.get("bbs/get_forums_list", q -> {
            JsonArray boards = new JsonArray();
            for (JsonElement e : q.store.list("forumBoards")) {
                JsonObject b = e.getAsJsonObject();
                boards.add(obj("id", Store.str(b, "id"), "name", Store.str(b, "name")));
            }
            return new Json.Raw(obj("forums", boards, "page", 1, "pageSize", boards.size()));
        });
    }

    /** A reply to a comment: who wrote it, to whom (by_type "2"), its text. */
    private static JsonObject replyRow(Request q, JsonObject reply) {
        JsonObject from = q.store.byId("users", Store.str(reply, "userId"));
        JsonObject to = Store.str(reply, "toUserId") == null ? null : q.store.byId("users", Store.str(reply, "toUserId"));
        return obj("id", Store.str(reply, "id"), "bamen_user_id", Store.str(reply, "userId"),
                "user_nick", from == null ? null : Store.str(from, "nickname"),
                "by_type", to == null ? "1" : "2", "by_user_nick", to == null ? null : Store.str(to, "nickname"),
                "reply_comments_content", Store.str(reply, "content"));
    }

    private static Json.Raw msg(int state, String msg) {
        return new Json.Raw(obj("state", state, "msg", msg));
    }

    /** A post as its page reads it; user_state "1" when the signed-in user wrote it. */
    private static JsonObject topicInfo(Request q, JsonObject post) {
        String postId = Store.str(post, "id");
        JsonObject user = q.store.byId("users", Store.str(post, "userId"));
        JsonObject me = q.user();
        JsonArray images = new JsonArray();
        if (post.has("images")) {
            for (JsonElement img : post.getAsJsonArray("images")) images.add(obj("b_img_url", img.getAsString()));
        }
        JsonObject board = q.store.byId("forumBoards", Store.str(post, "boardId"));
        return obj("id", postId, "post_name", Store.str(post, "title"), "post_content", Store.str(post, "content"),
                "bamen_user_id", Store.str(post, "userId"),
                "user_nick", user == null ? null : Store.str(user, "nickname"),
                "new_head_url", user == null ? null : Store.str(user, "avatar"),
                "create_time", Store.str(post, "createTime"),
                "comment_num", q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId"))).size(),
                "upvote_num", Store.num(post, "likeCount"),
                "user_state", me != null && Store.str(me, "id").equals(Store.str(post, "userId")) ? "1" : "0",
                "top_state", "true".equals(Store.str(post, "pinned")) ? "1" : "0",
                "essence_state", "true".equals(Store.str(post, "essence")) ? "1" : "0",
                "b_forum_id", Store.str(post, "boardId"), "b_forum_name", board == null ? null : Store.str(board, "name"),
                "post_share_url", "{host}/h5/post?id=" + postId, "list_b_img", images);
    }

    /** The signed-in user moderates the board with that right (forumModerators). */
    private static boolean mayModerate(Request q, String board, int right) {
        String uid = Store.str(q.requireUser(), "id");
        return !q.store.where("forumModerators", m -> uid.equals(Store.str(m, "userId"))
                && board.equals(Store.str(m, "boardId")) && m.getAsJsonArray("rights").contains(new JsonPrimitive(right))).isEmpty();
    }

    private static Object moderate(Request q, int right, String field, String label) {
        JsonObject post = q.store.byId("forumPosts", q.param("b_post_id", ""));
        if (post == null) return msg(0, "帖子不存在");
        if (!mayModerate(q, Store.str(post, "boardId"), right)) return msg(0, "暂无权限");
        boolean set = "1".equals(q.param("state"));
        post.addProperty(field, set);
        return msg(1, (set ? "设置" : "取消") + label + "成功");
    }

    /**
     * A post's comments, oldest first, numbered by floor: author, text, likes (upvote_state "1" when the
     * signed-in user liked it), user_state "1" for the signed-in user's own, and the first two replies.
     */
    private static List<JsonObject> comments(Request q, String postId) {
        JsonObject me = q.user();
        String myId = me == null ? null : Store.str(me, "id");
        JsonObject post = q.store.byId("forumPosts", postId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId")))) rows.add(e.getAsJsonObject());
        rows.sort(Comparator.comparingLong(c -> Store.num(c, "createTime")));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject c = rows.get(i);
            String id = Store.str(c, "id");
            JsonObject user = q.store.byId("users", Store.str(c, "userId"));
            JsonArray likes = q.store.where("forumCommentLikes", l -> id.equals(Store.str(l, "commentId")));
            boolean liked = myId != null && !q.store.where("forumCommentLikes",
                    l -> id.equals(Store.str(l, "commentId")) && myId.equals(Store.str(l, "userId"))).isEmpty();
            JsonArray replies = q.store.where("forumCommentReplies", x -> id.equals(Store.str(x, "commentId")));
            JsonArray shown = new JsonArray();
            for (int j = 0; j < replies.size() && j < 2; j++) shown.add(replyRow(q, replies.get(j).getAsJsonObject()));
            JsonArray images = new JsonArray();
            if (c.has("images")) {
                for (JsonElement img : c.getAsJsonArray("images")) images.add(obj("b_img_url", img.getAsString()));
            }
            out.add(obj("id", id, "b_post_id", postId, "b_post_name", post == null ? null : Store.str(post, "title"),
                    "bamen_user_id", Store.str(c, "userId"),
                    "user_nick", user == null ? null : Store.str(user, "nickname"),
                    "new_head_url", user == null ? null : Store.str(user, "avatar"),
                    "comment_user_content", Store.str(c, "content"), "floor", i + 1,
                    "create_time", Store.str(c, "createTime"),
                    "upvote_num", Store.num(c, "likeCount") + likes.size(), "upvote_state", liked ? "1" : "0",
                    "user_state", myId != null && myId.equals(Store.str(c, "userId")) ? "1" : "0",
                    "comment_num", replies.size(), "list_b_reply_comments", shown, "list_b_img", images,
                    "list_b_reply_comments_size", shown.size()));
        }
        return out;
    }

    /** When a post was last active: its newest reply's time, else its posting time. */
    private static long lastActive(Request q, JsonObject post) {
        String postId = Store.str(post, "id");
        long last = Store.num(post, "createTime");
        for (JsonElement e : q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId")))) {
            last = Math.max(last, Store.num(e.getAsJsonObject(), "createTime"));
        }
        return last;
    }

    /** A post as the user lists show it (state "2"): its board, text, pictures, views, likes and replies; time is when it was listed. */
    private static JsonObject postItem(Request q, JsonObject p, String time) {
        String postId = Store.str(p, "id");
        JsonObject board = q.store.byId("forumBoards", Store.str(p, "boardId"));
        JsonArray images = new JsonArray();
        if (p.has("images")) {
            for (JsonElement img : p.getAsJsonArray("images")) images.add(obj("img_url", img.getAsString()));
        }
        return obj("state", "2", "target_id", postId, "title", Store.str(p, "title"),
                "introduction", Store.str(p, "content"), "forum_id", Store.str(p, "boardId"),
                "forum_name", board == null ? "" : Store.str(board, "name"), "forum_icon", board == null ? null : Store.str(board, "icon"),
                "create_time", time, "browse_num", Store.num(p, "viewCount"),
                "praise_num", Store.num(p, "likeCount"), "is_praise", "0",
                "reply_num", q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId"))).size(),
                "img_list", images, "video_list", new JsonArray());
    }

    /** A video as the user lists show it (state "1"): under its game's name, with its cover and address; liked by the signed-in user or not. */
    private static JsonObject videoItem(Request q, JsonObject v, String time) {
        JsonObject me = q.user();
        String myId = me == null ? null : Store.str(me, "id");
        String videoId = Store.str(v, "id");
        JsonObject game = q.store.byId("games", Store.str(v, "appId"));
        boolean liked = myId != null && q.store.first("videoLikes",
                l -> myId.equals(Store.str(l, "userId")) && videoId.equals(Store.str(l, "videoId"))) != null;
        JsonArray media = new JsonArray();
        media.add(obj("img_url", Store.str(v, "cover"), "img_weight", Store.str(v, "width"),
                "img_height", Store.str(v, "height"), "video_url", Store.str(v, "videoUrl")));
        return obj("state", "1", "target_id", videoId, "title", Store.str(v, "title"), "forum_id", Store.str(v, "appId"),
                "forum_name", game == null ? "" : Store.str(game.getAsJsonObject("app"), "name"),
                "forum_icon", game == null ? null : Store.str(game.getAsJsonObject("app"), "icon"),
                "create_time", time, "browse_num", Store.num(v, "viewCount"),
                "praise_num", Store.num(v, "likeCount"), "is_praise", liked ? "1" : "0",
                "reply_num", Store.num(v, "commentCount"), "video_list", media);
    }

    /** The item with the author of its post or video (user_id, user_nick, user_head_url). */
    private static JsonObject withAuthor(Request q, JsonObject item, JsonObject target) {
        JsonObject author = q.store.byId("users", Store.str(target, "userId"));
        item.addProperty("user_id", Store.str(target, "userId"));
        item.addProperty("user_nick", author == null ? null : Store.str(author, "nickname"));
        item.addProperty("user_head_url", author == null ? null : Store.str(author, "avatar"));
        return item;
    }

    private static boolean contains(JsonObject o, String field, String word) {
        String value = Store.str(o, field);
        return value != null && value.contains(word);
    }

    private static JsonArray newestFirst(List<JsonObject> items) {
        items.sort(Comparator.comparingLong((JsonObject i) -> Store.num(i, "create_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject i : items) out.add(i);
        return out;
    }
}
