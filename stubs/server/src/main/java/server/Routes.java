// Stand-in for the app's backend, which can't be had: shared helpers of the endpoints, and their registration.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static server.Store.arr;
import static server.Store.num;
import static server.Store.str;

/**
 * Helpers the endpoint groups share: reply building, paging, user views, per-viewer flags and the
 * purchase check. The groups themselves are in {@link AccountRoutes}, {@link ContentRoutes},
 * {@link PostRoutes} and {@link CommunityRoutes}.
 */
class Routes {

    /** The post kinds; each is also the table_name of likes, favourites and comments. */
    static final String[] KINDS = {"data_express", "index_daily", "prediction_trend", "price_info"};

    final Server server;
    final Store store;

    Routes(Server server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register() {
        new AccountRoutes(server, store).add();
        new ContentRoutes(server, store).add();
        new PostRoutes(server, store).add();
        new CommunityRoutes(server, store).add();
    }

    // ---- JSON building ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return com.google.gson.JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray list(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonObject ok() {
        return new JsonObject();
    }

    static Server.Fail fail(Server.Req r, String zh, String en) {
        return new Server.Fail(1, r.en() ? en : zh);
    }

    /** The Chinese or English text of a record: key, or lang_en_key for English. */
    static String tr(Server.Req r, JsonObject rec, String key) {
        String en = str(rec, "lang_en_" + key);
        return r.en() && !en.isEmpty() ? en : str(rec, key);
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    // ---- paging ----

    /** baseUrl2 pages (page, 10 a page): {total, per_page, current_page, last_page, data}. */
    static JsonObject page(List<? extends JsonElement> all, Server.Req r) {
        int per = r.i("pageSize", r.i("pagesize", 10));
        return page(all, r.i("page", 1), per <= 0 ? 10 : per);
    }

    static JsonObject page(List<? extends JsonElement> all, int page, int per) {
        page = Math.max(page, 1);
        int from = Math.min((page - 1) * per, all.size());
        int to = Math.min(from + per, all.size());
        return o("total", all.size(), "per_page", per, "current_page", page,
                "last_page", Math.max(1, (all.size() + per - 1) / per), "data", list(all.subList(from, to)));
    }

    /** baseUrl pages (pageIndex from 1, pageSize): the slice. */
    static <T> List<T> slice(List<T> all, Server.Req r) {
        int size = r.i("pageSize", 10);
        size = size <= 0 ? 10 : size;
        int index = Math.max(r.i("pageIndex", 1), 1);
        int from = Math.min((index - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        // Posts made in the same second: the later one (higher id) first.
        out.sort(Comparator.comparing((JsonObject x) -> str(x, "input_time"))
                .thenComparingInt(x -> Math.max(num(x, "id"), num(x, "ID"))).reversed());
        return out;
    }

    static List<JsonObject> hottest(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(Comparator.comparingInt((JsonObject x) -> num(x, "hit")).reversed());
        return out;
    }

    static boolean matches(JsonObject rec, String keyword, String... keys) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String key : keys) {
            if (str(rec, key).toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    // ---- users ----

    /** The user_info object of a user, as the nested beans read it (my_follow from the viewer). */
    JsonObject userInfo(String userId, String viewer) {
        JsonObject u = store.user(userId);
        if (u == null) {
            return o("ID", userId, "LOGIN_NAME", "", "HEADPIC_URL", "", "vip", 0, "is_company", 0, "my_follow", 0);
        }
        JsonObject v = o("ID", str(u, "ID"), "LOGIN_NAME", str(u, "LOGIN_NAME"), "LAST_NAME", str(u, "LAST_NAME"),
                "COMPANY", str(u, "COMPANY"), "ADDRESS", str(u, "ADDRESS"), "HEADPIC_URL", str(u, "HEADPIC_URL"),
                "MAILBOX", str(u, "MAILBOX"), "MOBILE", str(u, "MOBILE"), "CITY_ID", str(u, "CITY_ID"),
                "PROVINCE_ID", str(u, "PROVINCE_ID"), "REGISTER_TIME", str(u, "REGISTER_TIME"),
                "USER_SEX", str(u, "USER_SEX"), "POSITION", str(u, "POSITION"), "CUSTOMER_ID", str(u, "ID"),
                "vip", num(u, "vip"), "is_company", certified(userId) ? 1 : 0,
                "COMPANY_FLAG", num(u, "COMPANY_FLAG"), "my_follow", follows(viewer, userId) ? 1 : 0,
                "user_title", str(u, "user_title"));
        return v;
    }

    JsonObject company(String userId) {
        return store.find("companies", c -> str(c, "user_id").equals(userId));
    }

    /** Whether the user's company has passed its review (status 1): only then is it certified. */
    boolean certified(String userId) {
        JsonObject c = company(userId);
        return c != null && num(c, "status") == 1;
    }

    boolean follows(String who, String whom) {
        return who != null && store.find("follows", f -> str(f, "user_id").equals(who)
                && str(f, "follow_user_id").equals(whom)) != null;
    }

    int followersOf(String userId) {
        return store.where("follows", f -> str(f, "follow_user_id").equals(userId)).size();
    }

    int mutualOf(String userId) {
        return store.where("follows", f -> str(f, "user_id").equals(userId)
                && follows(str(f, "follow_user_id"), userId)).size();
    }

    /** The score row of a user (popularity, reputation and coal ring lists). */
    JsonObject scoreRow(JsonObject u, String viewer) {
        String id = str(u, "ID");
        return o("id", num(u, "ID"), "user_id", num(u, "ID"), "vip", num(u, "vip"), "score", num(u, "score"),
                "last_week_score", num(u, "last_week_score"), "score_count", num(u, "score"),
                "last_week_score_count", num(u, "last_week_score"), "device", 1,
                "invite_user_id", num(u, "invite_user_id"), "last_week_start_time", 0,
                "reciprocal_follow_user_count", mutualOf(id), "follow_me_count", followersOf(id),
                "my_follow_count", store.where("follows", f -> str(f, "user_id").equals(id)).size(),
                "user_help_count", mine("help", id), "user_market_count", mine("market", id),
                "user_express_count", mine("express", id), "user_info_count", mine("info", id),
                "user_help_comment_count", 0, "user_market_comment_count", 0, "user_express_comment_count", 0,
                "user_info_comment_count", 0, "device_tokens", str(u, "device_tokens"), "del", 0, "status", 1,
                "user_title", str(u, "user_title"), "register_time", 0, "last_login_time", 0,
                "user_info", userInfo(id, viewer));
    }

    int mine(String table, String userId) {
        return store.where(table, p -> str(p, "user_id").equals(userId)).size();
    }

    List<JsonObject> usersByScore(String key) {
        List<JsonObject> us = new ArrayList<>(store.table("users"));
        us.sort(Comparator.comparingInt((JsonObject u) -> num(u, key)).reversed());
        return us;
    }

    // ---- interactions ----

    boolean has(String table, String userId, String mId, String tableName) {
        return userId != null && store.find(table, x -> str(x, "user_id").equals(userId)
                && str(x, "m_id").equals(mId) && str(x, "table_name").equals(tableName)) != null;
    }

    int count(String table, String mId, String tableName) {
        return store.where(table, x -> str(x, "m_id").equals(mId) && str(x, "table_name").equals(tableName)).size();
    }

    /**
     * A post record as the list and detail beans read it: user_info, counts and the viewer's
     * flags, images as [{id,url,table_name,m_id}], tags as [{id,tag_name}], block name by language.
     */
    JsonObject view(String kind, JsonObject rec, Server.Req r) {
        JsonObject v = rec.deepCopy();
        String id = str(rec, "id");
        String viewer = r.uid();
        v.add("user_info", userInfo(str(rec, "user_id"), viewer));
        v.addProperty("count_praise", count("praises", id, kind));
        v.addProperty("count_comment", store.where("comments", c -> str(c, "m_id").equals(id)
                && str(c, "table_name").equals(kind)).size());
        v.addProperty("is_praise", has("praises", viewer, id, kind) ? 1 : 0);
        v.addProperty("is_collection", has("collections", viewer, id, kind) ? 1 : 0);
        if (!v.has("hit")) {
            v.addProperty("hit", 0);
        }
        JsonArray imgs = new JsonArray();
        int n = 0;
        for (JsonElement e : arr(rec, "imgs")) {
            String url = e.isJsonObject() ? str(e.getAsJsonObject(), "url") : e.getAsString();
            imgs.add(o("id", num(rec, "id") * 100 + (++n), "url", url, "table_name", kind, "m_id", num(rec, "id")));
        }
        v.add("imgs", imgs);
        String tagTable = kind.equals("express") || kind.equals("help") || kind.equals("market") ? kind + "_tags" : "kind_tags";
        JsonArray tags = new JsonArray();
        for (JsonElement t : arr(rec, "tag_ids")) {
            JsonObject tag = store.byId(tagTable, t.getAsString());
            if (tag != null) {
                tags.add(o("id", num(tag, "id"), "tag_name", tr(r, tag, "tag_name")));
            }
        }
        v.add("tag", tags);
        String blockTable = kind.equals("express") ? "express_blocks" : kind.equals("market") ? "market_blocks" : null;
        if (blockTable != null) {
            JsonObject b = store.byId(blockTable, str(rec, "block_id"));
            v.addProperty("block_name", b == null ? "" : tr(r, b, "block_name"));
        }
        if (isKind(kind)) {
            JsonObject ct = store.byId("kind_blocks", str(rec, kind + "_coal_type_id"));
            v.addProperty("coal_name", ct == null ? "" : tr(r, ct, "coal_name"));
            v.addProperty("table_name", kind);
        }
        v.addProperty("enjoy_url", "/share/" + kind + "/" + id);
        if (locked(kind, rec) && !store.paid(viewer)) {
            String c = str(rec, "content");
            v.addProperty("content", c.length() > 35 ? c.substring(0, 35) : c);
        }
        return v;
    }

    static boolean isKind(String kind) {
        for (String k : KINDS) {
            if (k.equals(kind)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a post is paid (VIP) content. */
    static boolean locked(String kind, JsonObject rec) {
        return kind.equals("express") && !"0".equals(str(rec, "express_block_vip")) && rec.has("express_block_vip")
                || isKind(kind) && num(rec, "is_encry") == 1;
    }

    /**
     * The purchase node of paid content: status 1 only for a user who bought it; otherwise
     * notLoggedIn (news -3, posts 0) without a session, else -2 with the buy options.
     */
    JsonObject node(Server.Req r, boolean isLocked, int notLoggedIn) {
        JsonObject bag = store.byId("modules", "1");
        JsonObject one = store.byId("modules", "2");
        JsonObject modules = o("bag", module(r, bag), "one", module(r, one));
        int status;
        String info;
        if (!isLocked || store.paid(r.uid())) {
            status = 1;
            info = "";
        } else if (r.uid() == null) {
            status = notLoggedIn;
            info = r.en() ? "Please log in to read this." : "请登录后查看";
        } else {
            status = -2;
            info = enc(r.en() ? "<p>This content is for subscribers.</p>" : "<p>此内容为付费内容，订阅后可查看全文。</p>");
        }
        return o("status", status, "info", info, "introduce", enc("about:blank"), "modules", modules);
    }

    static JsonObject module(Server.Req r, JsonObject m) {
        if (m == null) {
            return o("id", "0", "price", o("unit", "¥", "money", "0", "months", "0"));
        }
        return o("id", str(m, "id"), "name", tr(r, m, "name"),
                "price", o("unit", str(m, "unit"), "money", str(m, "money"), "months", str(m, "months")));
    }

    /** Deletes one of the session user's own records. */
    Object delMine(Server.Req r, String table) {
        String me = r.need();
        String id = r.s("id");
        int n = store.remove(table, x -> str(x, "id").equals(id) && str(x, "user_id").equals(me));
        if (n == 0) {
            throw fail(r, "记录不存在", "No such record");
        }
        store.remove("comments", c -> str(c, "m_id").equals(id) && str(c, "table_name").equals(table));
        return ok();
    }

    /** Lookup table rows with the language's names, keeping all other keys. */
    JsonArray lookup(Server.Req r, String table, Predicate<JsonObject> p, String... nameKeys) {
        JsonArray a = new JsonArray();
        for (JsonObject rec : store.where(table, p)) {
            JsonObject v = rec.deepCopy();
            for (String k : nameKeys) {
                v.addProperty(k, tr(r, rec, k));
            }
            a.add(v);
        }
        return a;
    }

    static List<JsonObject> reversed(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }

    static JsonObject first(Map<String, List<JsonObject>> m, String key) {
        List<JsonObject> l = m.get(key);
        return l == null || l.isEmpty() ? null : l.get(0);
    }
}
