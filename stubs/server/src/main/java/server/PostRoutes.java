// Stand-in for the app's backend, which can't be had: user posts (express, help, market, data kinds, supply/demand, yellow pages, companies), comments, likes and favourites.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.Store.arr;
import static server.Store.num;
import static server.Store.str;

/** Generic list/show/add/delete over the post tables, and the interactions keyed by (m_id, table_name). */
final class PostRoutes extends Routes {

    /** Supply/demand fields a post may carry. */
    private static final String[] INFO_FIELDS = {"ash_value", "coal_class_id", "company", "concrete_class",
            "concrete_delivery_place", "concrete_place", "delivery_place_id", "delivery_way_id", "g_value", "heat_value",
            "info_type", "link_man", "link_tel", "melt_value", "price", "price_class_id", "production_place_id", "remarks",
            "sulfur_value", "tunnage", "validity_time", "volatilization_value", "water_value", "y_value"};
    private static final String[] YELLOW_FIELDS = {"address", "city", "companyName", "country", "create_time", "email",
            "enterprise_profile", "industry", "main_product", "province", "scale_id", "telephone", "type_id", "url"};
    private static final String[] COMPANY_FIELDS = {"address", "city", "companyFlag", "companyName", "country", "email",
            "enterprise_profile", "fax", "gender", "industry", "link_tel", "main_product", "mobile", "position",
            "postcode", "province", "realName", "telephone"};

    PostRoutes(Server server, Store store) {
        super(server, store);
    }

    void add() {
        Server s = server;
        // ---- express ----
        s.route2("Express_v1/index", r -> page(views("express", "express", r, postFilter(r, "express")), r));
        s.route2("user_info/express", r -> page(views("express", "express", r, mineFilter(r, "express")), r));
        s.route2("Express/company_express", r -> {
            List<JsonObject> out = views("express", "express", r, p -> certified(str(p, "user_id")));
            for (JsonObject v : out) {
                v.addProperty("companyName", str(company(str(v, "user_id")), "companyName"));
            }
            return page(out, r);
        });
        s.route2("Express_v2/show", r -> detail(r, "express", "express"));
        s.route2("Express_v1/add", r -> create(r, "express", "express"));
        s.route2("Express/del_my", r -> delMine(r, "express"));
        s.route2("Express/blocks", r -> blocks(r, "express_blocks", "express", "block_id"));
        s.route2("Express_v1/blocks", r -> blocks(r, "express_blocks", "express", "block_id"));
        s.route2("Express/tags", r -> tags(r, "express_tags", x -> true));

        // ---- help ----
        s.route2("Help/index", r -> page(views("help", "help", r, postFilter(r, "help")), r));
        s.route2("user_info/help", r -> page(views("help", "help", r, mineFilter(r, "help")), r));
        s.route2("help_v1/show", r -> {
            JsonObject p = hit("help", r);
            JsonObject v = view("help", p, r);
            // The detail shows the pictures inside its HTML body: the app takes their src from it.
            StringBuilder html = new StringBuilder(str(v, "content"));
            for (JsonElement e : arr(v, "imgs")) {
                html.append("<p><img src=\"").append(server.url()).append(str(e.getAsJsonObject(), "url")).append("\"/></p>");
            }
            v.addProperty("content", html.toString());
            return v;
        });
        s.route2("Help_v1/add", r -> create(r, "help", "help"));
        s.route2("Help/del_my", r -> delMine(r, "help"));
        s.route2("Help/tags", r -> tags(r, "help_tags", x -> true));

        // ---- market discussions ----
        s.route2("Market/index", r -> page(views("market", "market", r, postFilter(r, "market")), r));
        s.route2("user_info/market", r -> page(views("market", "market", r, mineFilter(r, "market")), r));
        s.route2("Market/show", r -> view("market", hit("market", r), r));
        s.route2("Market/release", r -> create(r, "market", "market"));
        s.route2("Market/del_my", r -> delMine(r, "market"));
        s.route2("market/categoryV1", r -> blocks(r, "market_blocks", "market", "block_id"));
        s.route2("Market/tags", r -> tags(r, "market_tags", x -> true));
        s.route2("Market/recommend_list", r -> o("data", lookup(r, "market_keywords", x -> true)));

        // ---- data kinds: data_express, index_daily, prediction_trend, price_info ----
        s.route2("kind/index", r -> page(views(kind(r), "kind", r, postFilter(r, kind(r))), r));
        s.route2("kind/show", r -> detail(r, kind(r), "kind"));
        s.route2("kind/release", r -> create(r, kind(r), "kind"));
        s.route2("kind/tags", r -> tags(r, "kind_tags", x -> str(x, "table_name").equals(kind(r))));
        s.route2("kind/bulletin_coal_type", r -> blocks(r, "kind_blocks", "kind", kind(r) + "_coal_type_id"));
        s.route2("data_express/index", r -> {
            r.params.put("table_name", "data_express");
            return page(views("data_express", "kind", r, postFilter(r, "data_express")), r);
        });
        s.route2("data_express/show", r -> {
            r.params.put("table_name", "data_express");
            return detail(r, "data_express", "kind");
        });
        s.route2("data_express/bulletin_coal_type", r -> {
            r.params.put("table_name", "data_express");
            return blocks(r, "kind_blocks", "kind", "data_express_coal_type_id");
        });

        // ---- supply and demand ----
        s.route2("Info/index", r -> page(infoViews(r, postFilter(r, "info")), r));
        s.route2("user_info/info", r -> page(infoViews(r, mineFilter(r, "info")), r));
        s.route2("info/show", r -> infoNames(this, r, view("info", hit("info", r), r)));
        s.route2("info/add", r -> create(r, "info", "info"));
        s.route2("Info/del_my", r -> delMine(r, "info"));
        s.route2("info/get_info_coal_classes", r -> lookup(r, "info_coal_class", x -> true, "info_coal_class_name"));
        s.route2("info/get_info_delivery_place", r -> lookup(r, "info_delivery_place", x -> true, "info_delivery_place_name"));
        s.route2("info/get_info_delivery_way", r -> lookup(r, "info_delivery_way", x -> true, "info_delivery_way_name"));
        s.route2("info/get_info_price_class", r -> lookup(r, "info_price_class", x -> true, "info_price_class_name"));
        s.route2("info_v1/get_info_production_place", r -> lookup(r, "info_production_place",
                x -> str(x, "parent_id").equals(r.s("parent_id").isEmpty() ? "0" : r.s("parent_id")),
                "info_production_place_name"));

        // ---- yellow pages ----
        s.route2("yellow_page/index", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject y : store.table("yellow_page")) {
                if (r.s("industry").isEmpty() || str(y, "industry").equals(r.s("industry"))) {
                    a.add(yellowRow(y));
                }
            }
            return a;
        });
        s.route2("user_info/yellow_page", r -> {
            String uid = r.s("user_id").isEmpty() ? r.need() : r.s("user_id");
            JsonArray a = new JsonArray();
            for (JsonObject y : store.where("yellow_page", x -> str(x, "user_id").equals(uid))) {
                a.add(yellowRow(y));
            }
            return a;
        });
        s.route2("yellow_page/show", r -> {
            JsonObject y = hit("yellow_page", r);
            JsonObject v = y.deepCopy();
            v.addProperty("country", placeName(r, str(y, "country")));
            v.addProperty("province_name", placeName(r, str(y, "province")));
            v.addProperty("city_name", placeName(r, str(y, "city")));
            JsonObject ind = store.find("industries", x -> str(x, "code").equals(str(y, "industry")));
            v.addProperty("industry_name", ind == null ? "" : tr(r, ind, "name"));
            JsonObject sc = store.byId("yellow_scale", str(y, "scale_id"));
            v.addProperty("scale_name", sc == null ? "" : tr(r, sc, "scale_name"));
            JsonObject ty = store.byId("yellow_type", str(y, "type_id"));
            v.addProperty("type_name", ty == null ? "" : tr(r, ty, "type_name"));
            v.addProperty("is_collection", has("collections", r.uid(), str(y, "id"), "yellow_page") ? 1 : 0);
            return v;
        });
        s.route2("yellow_page/add", r -> create(r, "yellow_page", "yellow_page"));
        s.route2("yellow_page/del_my", r -> delMine(r, "yellow_page"));
        s.route2("yellow_page/scale", r -> lookup(r, "yellow_scale", x -> true, "scale_name"));
        s.route2("yellow_page/type", r -> lookup(r, "yellow_type", x -> true, "type_name"));

        // ---- companies ----
        s.route2("Company/register", r -> {
            String me = r.need();
            if (r.s("companyName").isEmpty()) {
                throw fail(r, "请填写企业名称", "Please enter the company name");
            }
            JsonObject c = company(me);
            if (c == null) {
                c = store.insert("companies", o("user_id", me, "status", 0));
            }
            for (String k : COMPANY_FIELDS) {
                c.addProperty(k, r.s(k));
            }
            List<String> logo = r.saveAll("logo");
            List<String> products = r.saveAll("product_img[]", "product_img");
            List<String> licence = r.saveAll("business_license");
            c.addProperty("logo", logo.isEmpty() ? str(c, "logo") : logo.get(0));
            c.add("product_img", el(products));
            c.addProperty("business_license", licence.isEmpty() ? str(c, "business_license") : licence.get(0));
            JsonObject u = store.user(me);
            u.addProperty("COMPANY", r.s("companyName"));
            u.addProperty("COMPANY_FLAG", r.i("companyFlag", 1));
            return ok();
        });
        s.route2("Company/edit", r -> {
            JsonObject c = company(r.need());
            if (c == null) {
                throw fail(r, "请先提交企业认证", "Please register your company first");
            }
            List<String> licence = r.saveAll("business_license");
            if (!licence.isEmpty()) {
                c.addProperty("business_license", licence.get(0));
            }
            return ok();
        });
        s.route2("company/show", r -> {
            JsonObject c = r.s("id").isEmpty() ? company(r.need()) : store.byId("companies", r.s("id"));
            if (c == null) {
                throw fail(r, "企业不存在", "No such company");
            }
            JsonObject v = c.deepCopy();
            JsonArray imgs = new JsonArray();
            int n = 0;
            for (JsonElement e : arr(c, "product_img")) {
                imgs.add(o("id", ++n, "url", e.getAsString(), "table_name", "company", "m_id", num(c, "id")));
            }
            v.add("imgs", imgs);
            v.add("user_info", userInfo(str(c, "user_id"), r.uid()));
            return v;
        });
        // The certified companies grouped by city.
        s.route2("company/company_auth", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject place : store.table("places")) {
                JsonArray items = new JsonArray();
                for (JsonObject c : store.where("companies", x -> num(x, "status") == 1
                        && str(x, "city").equals(str(place, "code")))) {
                    items.add(o("id", num(c, "id"), "companyName", str(c, "companyName"), "logo", str(c, "logo"),
                            "user_id", num(c, "user_id")));
                }
                if (items.size() > 0) {
                    groups.add(o("name", tr(r, place, "name"), "item", items));
                }
            }
            return groups;
        });

        // ---- comments ----
        s.route2("comment/add", r -> {
            String me = r.need();
            if (r.s("comment_content").isEmpty()) {
                throw fail(r, "请输入评论内容", "Please write a comment");
            }
            store.insert("comments", o("m_id", r.s("m_id"), "table_name", r.s("table_name"), "user_id", me,
                    "m_user_id", author(r.s("table_name"), r.s("m_id")), "comment_content", r.s("comment_content")));
            return ok();
        });
        s.route2("comment/index", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : reversed(store.where("comments", x -> str(x, "m_id").equals(r.s("m_id"))
                    && str(x, "table_name").equals(r.s("table_name"))))) {
                out.add(comment(r, c));
            }
            return page(out, r);
        });
        s.route2("Comment/del_my", r -> delMine(r, "comments"));
        // A user's answers to help requests (mine without user_id). The screens open the help
        // request by a row's "id" and delete the answer (Comment/del_my) by its "m_id".
        s.route2("comment/my_help_comment", r -> {
            String uid = r.s("user_id").isEmpty() ? r.need() : r.s("user_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : reversed(store.where("comments", x -> str(x, "table_name").equals("help")
                    && str(x, "user_id").equals(uid)))) {
                JsonObject v = comment(r, c);
                JsonObject help = store.byId("help", str(c, "m_id"));
                v.addProperty("title", help == null ? "" : str(help, "title"));
                v.addProperty("id", num(c, "m_id"));
                v.addProperty("m_id", num(c, "id"));
                out.add(v);
            }
            return page(out, r);
        });

        // ---- likes ----
        s.route2("praise/add", r -> {
            String me = r.need();
            if (!has("praises", me, r.s("m_id"), r.s("table_name"))) {
                store.insert("praises", o("user_id", me, "m_id", r.s("m_id"), "table_name", r.s("table_name"),
                        "m_user_id", author(r.s("table_name"), r.s("m_id"))));
            }
            return ok();
        });
        s.route2("praise/del", r -> {
            String me = r.need();
            store.remove("praises", x -> str(x, "user_id").equals(me) && str(x, "m_id").equals(r.s("m_id"))
                    && str(x, "table_name").equals(r.s("table_name")));
            return ok();
        });
        s.route2("praise/index", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : store.where("praises", x -> str(x, "m_id").equals(r.s("m_id"))
                    && str(x, "table_name").equals(r.s("table_name")))) {
                a.add(praise(r, p));
            }
            return a;
        });
        s.route2("praise/user_praise_me", r -> {
            String uid = r.s("user_id").isEmpty() ? r.need() : r.s("user_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : reversed(store.where("praises", x -> str(x, "m_user_id").equals(uid)))) {
                JsonObject v = praise(r, p);
                String t = str(p, "table_name");
                JsonObject target = store.byId(tableOf(t), str(p, "m_id"));
                v.addProperty("action", t);
                v.addProperty("title", target == null ? "" : str(target, t.equals("comments") || t.equals("comment")
                        ? "comment_content" : t.equals("info") ? "concrete_class" : "title"));
                // A liked comment names the item it is on: an answer to a help request under
                // "help" (action help_comment), any other comment under "comment".
                if (t.equals("comment") && target != null) {
                    String on = str(target, "table_name");
                    JsonObject item = o("table_name", on, "m_id", num(target, "m_id"));
                    if (on.equals("help")) {
                        v.addProperty("action", "help_comment");
                        v.add("help", item);
                    } else {
                        v.add("comment", item);
                    }
                }
                out.add(v);
            }
            return page(out, r);
        });

        // ---- favourites ----
        s.route2("collection/add", r -> {
            String me = r.need();
            if (!has("collections", me, r.s("m_id"), r.s("table_name"))) {
                store.insert("collections", o("user_id", me, "m_id", r.s("m_id"), "table_name", r.s("table_name")));
            }
            return ok();
        });
        s.route2("collection/del", r -> {
            String me = r.need();
            store.remove("collections", x -> str(x, "user_id").equals(me) && str(x, "m_id").equals(r.s("m_id"))
                    && str(x, "table_name").equals(r.s("table_name")));
            return ok();
        });
        s.route2("collection/index", this::collections);
    }

    // ---- helpers ----

    private static String kind(Server.Req r) {
        String t = r.s("table_name");
        return isKind(t) ? t : "data_express";
    }

    /** The table a table_name (as used by likes/comments) is stored in. */
    private static String tableOf(String tableName) {
        if (isKind(tableName)) {
            return "kind";
        }
        return tableName.equals("comment") ? "comments" : tableName;
    }

    private String author(String tableName, String mId) {
        return str(store.byId(tableOf(tableName), mId), "user_id");
    }

    /** The filters of the list endpoints (every parameter that names a stored field filters on it). */
    private Predicate<JsonObject> postFilter(Server.Req r, String kind) {
        return p -> {
            if (isKind(kind) && !str(p, "table_name").equals(kind)) {
                return false;
            }
            if (!r.s("user_id").isEmpty() && !str(p, "user_id").equals(r.s("user_id"))) {
                return false;
            }
            if (r.s("is_recommend").equals("1") && r.has("id") && str(p, "id").equals(r.s("id"))) {
                return false;
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                String k = e.getKey();
                String v = e.getValue().trim();
                if (v.isEmpty() || v.equals("0") && !k.equals("info_type") && !k.equals("express_block_vip") || k.equals("id")
                        || k.equals("user_id") || k.equals("is_recommend") || k.equals("page") || k.equals("lang")
                        || k.equals("table_name")) {
                    continue;
                }
                if (k.equals("keyword")) {
                    if (!matches(p, v, "title", "content", "concrete_class", "companyName")) {
                        return false;
                    }
                } else if (k.equals("vip")) {
                    if (isKind(kind) && num(p, "is_encry") != 1) {
                        return false;
                    }
                } else if (k.equals("express_block_vip")) {
                    boolean vip = !"0".equals(str(p, "express_block_vip")) && p.has("express_block_vip");
                    if (vip != v.equals("1")) {
                        return false;
                    }
                } else if (k.equals("production_place_id") && p.has(k)) {
                    // an origin (country) also holds the posts of its provinces
                    JsonObject place = store.byId("info_production_place", str(p, k));
                    if (!str(p, k).equals(v) && (place == null || !str(place, "parent_id").equals(v))) {
                        return false;
                    }
                } else if (k.endsWith("_value") && p.has(k)) {
                    if (!range(str(p, k), v)) {
                        return false;
                    }
                } else if (p.has(k) && (k.endsWith("_id") || k.equals("info_type")) && !str(p, k).equals(v)) {
                    return false;
                }
            }
            return true;
        };
    }

    /** A value filter "a,b" (as the app sends it), "a-b", ">a" or "<b" (an unparsable filter passes everything). */
    private static boolean range(String value, String filter) {
        try {
            double x = Double.parseDouble(value.replaceAll("[^0-9.]", ""));
            String[] ab = filter.contains(",") ? filter.split(",") : filter.split("-|~");
            if (filter.startsWith(">")) {
                return x >= Double.parseDouble(filter.substring(1));
            } else if (filter.startsWith("<")) {
                return x <= Double.parseDouble(filter.substring(1));
            } else if (ab.length == 2) {
                return x >= Double.parseDouble(ab[0]) && x <= Double.parseDouble(ab[1]);
            }
            return true;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private Predicate<JsonObject> mineFilter(Server.Req r, String kind) {
        String uid = r.s("user_id").isEmpty() ? r.need() : r.s("user_id");
        return p -> str(p, "user_id").equals(uid)
                && (r.s("info_type").isEmpty() || str(p, "info_type").equals(r.s("info_type")))
                && (r.s("block_id").isEmpty() || str(p, "block_id").equals(r.s("block_id")));
    }

    /**
     * Views of a table's matching posts: newest first, last added first (order_by id), or most
     * read first when order_by asks for it.
     */
    private List<JsonObject> views(String kind, String table, Server.Req r, Predicate<JsonObject> filter) {
        List<JsonObject> recs = store.where(table, filter);
        String order = r.s("order_by");
        if (order.equals("id")) {
            recs.sort(Comparator.comparingInt((JsonObject x) -> num(x, "id")).reversed());
        } else {
            recs = order.isEmpty() || order.contains("time") || order.equals("new") ? newest(recs) : hottest(recs);
        }
        if (r.s("is_recommend").equals("1")) {
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject p : recs) {
                if (num(p, "is_recommend") == 1) {
                    rec.add(p);
                }
            }
            if (!rec.isEmpty()) {
                recs = rec;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : recs) {
            out.add(view(kind, p, r));
        }
        return out;
    }

    private List<JsonObject> infoViews(Server.Req r, Predicate<JsonObject> filter) {
        List<JsonObject> out = views("info", "info", r, filter);
        for (JsonObject v : out) {
            infoNames(this, r, v);
        }
        return out;
    }

    /** Adds the lookup names (in the asked language, and in English) of a supply/demand post. */
    static JsonObject infoNames(Routes routes, Server.Req r, JsonObject v) {
        String[][] lookups = {{"coal_class_id", "info_coal_class"}, {"delivery_place_id", "info_delivery_place"},
                {"delivery_way_id", "info_delivery_way"}, {"price_class_id", "info_price_class"},
                {"production_place_id", "info_production_place"}};
        for (String[] l : lookups) {
            JsonObject x = routes.store.byId(l[1], str(v, l[0]));
            v.addProperty(l[1] + "_name", x == null ? "" : tr(r, x, l[1] + "_name"));
            v.addProperty("lang_en_" + l[1] + "_name", x == null ? "" : str(x, "lang_en_" + l[1] + "_name"));
        }
        return v;
    }

    private JsonObject hit(String table, Server.Req r) {
        JsonObject p = store.byId(table, r.s("id"));
        if (p == null) {
            throw fail(r, "内容不存在或已删除", "This post no longer exists");
        }
        p.addProperty("hit", num(p, "hit") + 1);
        return p;
    }

    /**
     * {info, node}: the post and its purchase node (VIP posts stay locked unless bought). A user
     * who has not given name, position and company is first asked for them (status -1).
     */
    private JsonObject detail(Server.Req r, String kind, String table) {
        JsonObject p = hit(table, r);
        JsonObject node = node(r, locked(kind, p), 0);
        JsonObject u = r.uid() == null ? null : store.user(r.uid());
        if (num(node, "status") == -2 && u != null && (str(u, "LAST_NAME").isEmpty()
                || str(u, "POSITION").isEmpty() || str(u, "COMPANY").isEmpty())) {
            node.addProperty("status", -1);
            node.addProperty("info", enc(r.en() ? "<p>Complete your name, position and company to read on.</p>"
                    : "<p>请完善姓名、职位和公司信息后查看。</p>"));
        }
        return o("info", view(kind, p, r), "node", node);
    }

    private JsonObject create(Server.Req r, String kind, String table) {
        String me = r.need();
        JsonObject p = o("user_id", num(store.user(me), "ID"), "hit", 0, "status", 1, "del", 0,
                "lang", r.s("lang"));
        if (table.equals("info")) {
            for (String k : INFO_FIELDS) {
                // The listing beans read the *_id lookups as ints.
                if (k.endsWith("_id")) {
                    p.addProperty(k, r.i(k, 0));
                } else if (k.endsWith("_value") && r.s(k).trim().isEmpty()) {
                    // A quality value left blank is kept as a decimal zero, which the detail shows as "-".
                    p.addProperty(k, "0.00");
                } else {
                    p.addProperty(k, r.s(k));
                }
            }
            if (r.s("link_tel").isEmpty() || r.s("concrete_class").isEmpty() && r.s("coal_class_id").isEmpty()) {
                throw fail(r, "请填写完整信息", "Please fill in all required fields");
            }
            p.addProperty("info_type", r.i("info_type", 0));
            // The app sends the validity date in seconds; the listings keep it as yyyy-MM-dd.
            if (r.s("validity_time").matches("\\d+")) {
                p.addProperty("validity_time", new SimpleDateFormat("yyyy-MM-dd")
                        .format(new Date(Long.parseLong(r.s("validity_time")) * 1000)));
            }
        } else if (table.equals("yellow_page")) {
            for (String k : YELLOW_FIELDS) {
                p.addProperty(k, r.s(k));
            }
            if (r.s("companyName").isEmpty()) {
                throw fail(r, "请填写企业名称", "Please enter the company name");
            }
            // The app sends the founding date in seconds; the directory keeps its year.
            if (!r.s("create_time").isEmpty()) {
                p.addProperty("create_time", new SimpleDateFormat("yyyy")
                        .format(new Date(Long.parseLong(r.s("create_time")) * 1000)));
            }
            List<String> logo = r.saveAll("logo");
            p.addProperty("logo", logo.isEmpty() ? "" : logo.get(0));
            p.addProperty("vip", 0);
        } else {
            if (r.s("title").isEmpty() && r.s("content").isEmpty()) {
                throw fail(r, "请填写标题和内容", "Please enter a title and content");
            }
            p.addProperty("title", r.s("title"));
            p.addProperty("content", r.s("content"));
            JsonArray tagIds = new JsonArray();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (e.getKey().startsWith("tag_ids") && !e.getValue().trim().isEmpty()) {
                    tagIds.add(e.getValue().trim());
                }
            }
            p.add("tag_ids", tagIds);
            if (r.has("block_id")) {
                p.addProperty("block_id", r.s("block_id"));
            }
            if (kind.equals("express")) {
                JsonObject b = store.byId("express_blocks", r.s("block_id"));
                p.addProperty("express_block_vip", b == null ? "0" : str(b, "vip").isEmpty() ? "0" : str(b, "vip"));
            }
            if (isKind(kind)) {
                p.addProperty("table_name", kind);
                String ct = r.s(kind + "_coal_type_id").isEmpty() ? r.s("block_id") : r.s(kind + "_coal_type_id");
                p.addProperty(kind + "_coal_type_id", ct);
                p.addProperty("is_encry", 0);
            }
        }
        p.add("imgs", el(r.saveAll("img[]", "img")));
        store.insert(table, p);
        return o("id", num(p, "id"));
    }

    /** Plates/blocks with the number of posts (all, today) and their key words. */
    private JsonArray blocks(Server.Req r, String table, String postTable, String key) {
        String today = Store.now().substring(0, 10);
        JsonArray a = new JsonArray();
        for (JsonObject b : store.where(table, x -> !table.equals("kind_blocks") || str(x, "table_name").equals(kind(r)))) {
            String id = str(b, "id");
            List<JsonObject> posts = store.where(postTable, p -> str(p, key).equals(id)
                    && (!postTable.equals("kind") || str(p, "table_name").equals(kind(r))));
            int todayCount = 0;
            for (JsonObject p : posts) {
                if (str(p, "input_time").startsWith(today)) {
                    todayCount++;
                }
            }
            JsonArray keys = new JsonArray();
            for (JsonElement k : arr(b, "key_words")) {
                keys.add(o("key_word", k.getAsString()));
            }
            a.add(o("id", num(b, "id"), "block_name", tr(r, b, "block_name"), "coal_name", tr(r, b, "coal_name"),
                    "img", str(b, "img"), "all_count", posts.size(), "today_count", todayCount, "keyInfo", keys,
                    "vip", num(b, "vip")));
        }
        return a;
    }

    private JsonArray tags(Server.Req r, String table, Predicate<JsonObject> p) {
        JsonArray a = new JsonArray();
        for (JsonObject t : store.where(table, p)) {
            a.add(o("id", num(t, "id"), "tag_name", tr(r, t, "tag_name")));
        }
        return a;
    }

    private JsonObject yellowRow(JsonObject y) {
        String name = str(y, "companyName");
        String letter = str(y, "sortLetters");
        if (letter.isEmpty()) {
            letter = CommunityRoutes.letter(name);
        }
        return o("id", num(y, "id"), "companyName", name, "logo", str(y, "logo"), "vip", num(y, "vip"),
                "sortLetters", letter);
    }

    private String placeName(Server.Req r, String code) {
        JsonObject p = store.find("places", x -> str(x, "code").equals(code));
        return p == null ? code : tr(r, p, "name");
    }

    private JsonObject comment(Server.Req r, JsonObject c) {
        String id = str(c, "id");
        JsonArray sub = new JsonArray();
        for (JsonObject s : store.where("comments", x -> str(x, "table_name").equals("comment") && str(x, "m_id").equals(id))) {
            sub.add(o("id", num(s, "id"), "comment_content", str(s, "comment_content"), "input_time", str(s, "input_time"),
                    "user_info", userInfo(str(s, "user_id"), r.uid())));
        }
        JsonArray praisers = new JsonArray();
        for (JsonObject p : store.where("praises", x -> str(x, "m_id").equals(id) && str(x, "table_name").equals("comment"))) {
            praisers.add(praise(r, p));
        }
        return o("id", num(c, "id"), "m_id", num(c, "m_id"), "table_name", str(c, "table_name"),
                "comment_content", str(c, "comment_content"), "input_time", str(c, "input_time"),
                "count_praise", praisers.size(), "is_praise", has("praises", r.uid(), id, "comment") ? 1 : 0,
                "praise_list", praisers, "sub_comment", sub, "user_info", userInfo(str(c, "user_id"), r.uid()),
                "user_id", num(c, "user_id"));
    }

    private JsonObject praise(Server.Req r, JsonObject p) {
        return o("id", num(p, "id"), "user_id", num(p, "user_id"), "table_name", str(p, "table_name"),
                "m_id", num(p, "m_id"), "m_user_id", num(p, "m_user_id"), "device", 1, "input_time", 0, "del", 0,
                "status", 1, "user_info", userInfo(str(p, "user_id"), r.uid()));
    }

    /** collection/index?table_name=<kind>_collection (info_type_0/1 for supply/demand, cci for CCI). */
    private JsonObject collections(Server.Req r) {
        String me = r.need();
        String t = r.s("table_name").replaceAll("_collection$", "");
        List<JsonObject> out = new ArrayList<>();
        if (t.equals("cci")) {
            ContentRoutes content = new ContentRoutes(server, store);
            for (JsonObject c : reversed(store.where("collections", x -> str(x, "user_id").equals(me)
                    && str(x, "table_name").startsWith("cci")))) {
                boolean top = str(c, "table_name").equals("cci_correlation_index");
                JsonObject rec = store.byId(top ? "cci_top" : "cci", str(c, "m_id"));
                if (rec != null) {
                    JsonObject v = top ? rec.deepCopy() : content.cci(r, rec, store.paid(me));
                    v.addProperty("table_name", str(c, "table_name"));
                    if (top) {
                        v.addProperty("cci_title", tr(r, rec, "cci_correlation_index_name"));
                        v.addProperty("input_time", str(rec, "default_time"));
                    }
                    out.add(v);
                }
            }
            return page(out, r);
        }
        String kind = t.startsWith("info_type_") ? "info" : t;
        for (JsonObject c : reversed(store.where("collections", x -> str(x, "user_id").equals(me)
                && str(x, "table_name").equals(kind)))) {
            JsonObject rec = store.byId(tableOf(kind), str(c, "m_id"));
            if (rec == null || kind.equals("info") && !str(rec, "info_type").equals(t.substring("info_type_".length()))) {
                continue;
            }
            if (kind.equals("yellow_page")) {
                out.add(yellowRow(rec));
            } else {
                JsonObject v = view(kind, rec, r);
                out.add(kind.equals("info") ? infoNames(this, r, v) : v);
            }
        }
        return page(out, r);
    }
}
