// Stand-in for the app's backend, which can't be had: follows, coal ring, popularity and reputation endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.List;

import static server.Store.num;
import static server.Store.str;

/** The community: follows, the address-book coal ring, popularity and score rankings. */
final class CommunityRoutes extends Routes {

    CommunityRoutes(Server server, Store store) {
        super(server, store);
    }

    void add() {
        Server s = server;
        // ---- follows ----
        s.route2("follow/add", r -> {
            String me = r.need();
            String whom = r.s("follow_user_id");
            if (store.user(whom) == null || whom.equals(me)) {
                throw fail(r, "无法关注该用户", "You can't follow this user");
            }
            if (!follows(me, whom)) {
                store.insert("follows", o("user_id", me, "follow_user_id", whom));
            }
            return ok();
        });
        s.route2("follow/del", r -> {
            String me = r.need();
            store.remove("follows", f -> str(f, "user_id").equals(me) && str(f, "follow_user_id").equals(r.s("follow_user_id")));
            return ok();
        });
        s.route2("follow/follow_me", r -> {
            String me = r.need();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : reversed(store.where("follows", x -> str(x, "follow_user_id").equals(me)))) {
                out.add(scoreRow(store.user(str(f, "user_id")), me));
            }
            return page(out, r);
        });
        s.route2("follow/reciprocal_follow", r -> {
            String me = r.need();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : store.where("follows", x -> str(x, "user_id").equals(me))) {
                String other = str(f, "follow_user_id");
                if (follows(other, me) && store.user(other) != null) {
                    out.add(scoreRow(store.user(other), me));
                }
            }
            return page(out, r);
        });
        s.route2("follow/my_follow", r -> {
            String me = r.need();
            JsonArray a = new JsonArray();
            for (JsonObject f : store.where("follows", x -> str(x, "user_id").equals(me))) {
                JsonObject u = store.user(str(f, "follow_user_id"));
                if (u != null) {
                    JsonObject row = scoreRow(u, me);
                    row.addProperty("sortLetters", letter(str(u, "LOGIN_NAME")));
                    a.add(row);
                }
            }
            return a;
        });

        // ---- coal ring ----
        s.route2("coal_ring", r -> {
            String me = r.uid();
            JsonObject mine = store.user(me);
            String city = mine == null ? "" : str(mine, "city");
            JsonArray cityUsers = new JsonArray();
            for (JsonObject u : store.table("users")) {
                if (!str(u, "ID").equals(me) && (city.isEmpty() || str(u, "city").equals(city))) {
                    cityUsers.add(scoreRow(u, me));
                }
            }
            JsonArray cafe = new JsonArray();
            for (JsonObject u : usersByScore("score")) {
                if (!str(u, "ID").equals(me) && cafe.size() < 6) {
                    cafe.add(scoreRow(u, me));
                }
            }
            return o("city", o("name", city.isEmpty() ? (r.en() ? "All cities" : "全部地区") : cityName(r, city),
                    "user_list", cityUsers), "cafe", cafe, "my_link_user", linkUsers(r, me));
        });
        s.route2("coal_ring/city_user_list", r -> {
            String me = r.uid();
            JsonObject mine = store.user(me);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : store.table("users")) {
                if (!str(u, "ID").equals(me) && (mine == null || str(u, "city").equals(str(mine, "city")))) {
                    out.add(scoreRow(u, me));
                }
            }
            return page(out, r);
        });
        s.route2("coal_ring/follow_me_count", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : usersByScore("score")) {
                if (!str(u, "ID").equals(r.uid())) {
                    out.add(scoreRow(u, r.uid()));
                }
            }
            out.sort((a, b) -> num(b, "follow_me_count") - num(a, "follow_me_count"));
            return page(out, r);
        });
        s.route2("coal_ring/get_my_list_list", r -> {
            JsonArray a = linkUsers(r, r.uid());
            for (JsonElement e : a) {
                e.getAsJsonObject().addProperty("sortLetters", letter(str(e.getAsJsonObject(), "name")));
            }
            return a;
        });

        // ---- popularity ----
        s.route2("popularity_v1/index", r -> {
            JsonArray rank = new JsonArray();
            for (JsonObject u : usersByScore("score")) {
                if (rank.size() < 3) {
                    rank.add(scoreRow(u, r.uid()));
                }
            }
            JsonArray rec = new JsonArray();
            for (JsonObject p : store.table("recommend_sensation")) {
                rec.add(sensation(r, p));
            }
            return o("rank", rank, "recommend", rec);
        });
        s.route2("popularity_v1/club_rank", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : usersByScore("score")) {
                out.add(scoreRow(u, r.uid()));
            }
            return page(out, r);
        });
        s.route2("popularity_v1/recommend_sensation", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.table("recommend_sensation")) {
                out.add(sensation(r, p));
            }
            return page(out, r);
        });
        s.route2("popularity_v1/recommend_sensation_detail", r -> {
            JsonObject p = r.s("id").isEmpty() ? null : store.byId("recommend_sensation", r.s("id"));
            if (p == null) {
                throw fail(r, "记录不存在", "No such record");
            }
            JsonObject u = store.user(str(p, "user_id"));
            return o("detailInfo", o("ID", str(u, "ID"), "CUSTOMER_ID", str(u, "ID"), "POSITION", str(u, "POSITION"),
                    "LAST_NAME", str(u, "LAST_NAME").isEmpty() ? str(u, "LOGIN_NAME") : str(u, "LAST_NAME"),
                    "HEADPIC_URL", str(u, "HEADPIC_URL"), "content", tr(r, p, "content"),
                    "my_follow", follows(r.uid(), str(u, "ID")) ? 1 : 0),
                    "phone", str(u, "MOBILE"), "user_title", str(u, "user_title"));
        });

        // ---- reputation ----
        s.route2("score/index", r -> ranking(r, "score"));
        s.route2("score/last_week", r -> ranking(r, "last_week_score"));
        s.route2("score/my", r -> scoreRow(store.user(r.need()), r.uid()));
        s.route2("user_score_log/index", r -> {
            String me = r.need();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : reversed(store.where("score_log", x -> str(x, "user_id").equals(me)))) {
                out.add(o("input_date", str(l, "input_date"), "score_change", str(l, "score_change"),
                        "score_info", tr(r, l, "score_info")));
            }
            return page(out, r);
        });
    }

    private JsonObject ranking(Server.Req r, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : usersByScore(key)) {
            out.add(scoreRow(u, r.uid()));
        }
        return page(out, r);
    }

    private JsonObject sensation(Server.Req r, JsonObject p) {
        JsonObject row = scoreRow(store.user(str(p, "user_id")), r.uid());
        row.addProperty("id", num(p, "id"));
        row.getAsJsonObject("user_info").addProperty("DETAIL_ID", str(p, "id"));
        row.addProperty("content", tr(r, p, "content"));
        return row;
    }

    /**
     * The uploaded address book [{name, tel}] matched against the users' mobile numbers: a
     * contact who is a user carries link_info; one who is not has none, and may be invited.
     */
    private JsonArray linkUsers(Server.Req r, String me) {
        JsonArray out = new JsonArray();
        if (r.s("my_link_json").isEmpty()) {
            return out;
        }
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(r.s("my_link_json"));
        } catch (RuntimeException e) {
            throw fail(r, "通讯录格式错误", "The address book could not be read");
        }
        if (!parsed.isJsonArray()) {
            return out;
        }
        for (JsonElement e : parsed.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject c = e.getAsJsonObject();
            String tel = str(c, "tel").replaceAll("[^0-9]", "");
            JsonObject u = tel.isEmpty() ? null : store.find("users", x -> !str(x, "MOBILE").isEmpty()
                    && (tel.endsWith(str(x, "MOBILE")) || str(x, "MOBILE").endsWith(tel)));
            // mBoolean (the rows' invited mark): the viewer has invited this number before.
            boolean invited = me != null && !tel.isEmpty() && store.find("invites",
                    x -> str(x, "user_id").equals(me) && str(x, "tel").equals(tel)) != null;
            if (u == null) {
                out.add(o("name", str(c, "name"), "tel", str(c, "tel"), "mBoolean", invited));
            } else if (!str(u, "ID").equals(me)) {
                out.add(o("name", str(c, "name"), "tel", str(c, "tel"), "link_info", scoreRow(u, me), "mBoolean", invited));
            }
        }
        return out;
    }

    private String cityName(Server.Req r, String code) {
        JsonObject p = store.find("places", x -> str(x, "code").equals(code));
        return p == null ? code : tr(r, p, "name");
    }

    static String letter(String name) {
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = Character.toUpperCase(pinyin[0].charAt(0));
        }
        return c >= 'A' && c <= 'Z' ? "" + c : "#";
    }
}
