package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server: the posts area. Posts ("posts": userId, companyId, content, picture = URLs joined
 * by ",", publishDate in epoch ms), their likes ("likes": msgId, userId) and comments ("comments":
 * msgId, userId, parentId, content, createTime). Answers join the author's name and headPortrait
 * (users), the company's name (companies), the likes as likeUser and the comment count.
 */
public class PostRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        // Newest first; filtered by id, author and company, and by a piece of the text.
        server.onUser("GET", "/messageSys/interact/select", req -> {
            String content = req.param("content");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : Store.filter(store.list("posts"), req.params(), "id", "userId", "companyId")) {
                if (content == null || Store.str(post, "content").contains(content)) {
                    posts.add(joined(store, post));
                }
            }
            posts.sort(Comparator.comparingLong((JsonObject p) -> p.get("publishDate").getAsLong()).reversed());
            return page(posts, req.intParam("pageNo", 1), req.intParam("pageSize", 10));
        });
        server.onUser("POST", "/messageSys/interact/save", req -> {
            String content = req.param("content");
            String picture = req.param("picture");
            if ((content == null || content.isEmpty()) && (picture == null || picture.isEmpty())) {
                return fail(601, "内容不能为空");
            }
            JsonObject post = new JsonObject();
            for (String field : new String[]{"userId", "companyId", "content", "picture"}) {
                post.addProperty(field, req.param(field) == null ? "" : req.param(field));
            }
            post.addProperty("publishDate", Long.parseLong(req.param("publishDate")));
            return ok(store.insert("posts", post));
        });
        server.onUser("DELETE", "/messageSys/interact/delete", req -> {
            String id = req.param("id");
            if (store.remove("posts", "id", id) == 0) {
                return fail(601, "帖子不存在");
            }
            store.remove("likes", "msgId", id);
            store.remove("comments", "msgId", id);
            return ok("删除成功");
        });
        server.onUser("POST", "/messageSys/like/save", req -> {
            if (store.find("posts", "id", req.param("msgId")) == null) {
                return fail(601, "帖子不存在");
            }
            if (store.where("likes", "msgId", req.param("msgId"), "userId", req.param("userId")).isEmpty()) {
                JsonObject like = new JsonObject();
                like.addProperty("msgId", req.param("msgId"));
                like.addProperty("userId", req.param("userId"));
                store.insert("likes", like);
            }
            return ok("点赞成功");
        });
        server.onUser("DELETE", "/messageSys/like/delete", req -> {
            for (JsonObject like : store.where("likes", "msgId", req.param("msgId"), "userId", req.param("userId"))) {
                store.remove("likes", "id", Store.str(like, "id"));
            }
            return ok("取消成功");
        });
        // Oldest first, with the author's name and avatar.
        server.onUser("GET", "/messageSys/comment/select", req -> {
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : store.where("comments", "msgId", req.param("msgId"))) {
                comments.add(withAuthor(store, comment));
            }
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()));
            return page(comments, req.intParam("pageNo", 1), req.intParam("pageSize", 10));
        });
        server.onUser("POST", "/messageSys/comment/save", req -> {
            String content = req.param("content");
            if (store.find("posts", "id", req.param("msgId")) == null || content == null || content.isEmpty()) {
                return fail(601, "评论失败");
            }
            JsonObject comment = new JsonObject();
            for (String field : new String[]{"msgId", "userId", "parentId", "content"}) {
                comment.addProperty(field, req.param(field));
            }
            comment.addProperty("createTime", Long.parseLong(req.param("createTime")));
            store.insert("comments", comment);
            return ok("评论成功");
        });
    }

    /** A copy of the record with its author's name and headPortrait. */
    private static JsonObject withAuthor(Store store, JsonObject record) {
        JsonObject copy = record.deepCopy();
        JsonObject user = store.find("users", "id", Store.str(record, "userId"));
        if (user != null) {
            copy.addProperty("name", Store.str(user, "name"));
            copy.addProperty("headPortrait", Store.str(user, "headPortrait"));
        }
        return copy;
    }

    private static JsonObject joined(Store store, JsonObject post) {
        JsonObject copy = withAuthor(store, post);
        String id = Store.str(post, "id");
        JsonObject company = store.find("companies", "id", Store.str(post, "companyId"));
        copy.addProperty("companyName", company == null ? "" : Store.str(company, "name"));
        JsonArray likes = new JsonArray();
        for (JsonObject like : store.where("likes", "msgId", id)) {
            likes.add(like);
        }
        copy.add("likeUser", likes);
        copy.addProperty("commentNum", String.valueOf(store.where("comments", "msgId", id).size()));
        return copy;
    }
}
