// Stand-in for the app's backend, which can't be had: news, home feed, data/price indexes and CCI endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

import static server.Store.arr;
import static server.Store.num;
import static server.Store.str;

/** Read-only content from the seed, with per-user favourites, comments and the purchase checks. */
final class ContentRoutes extends Routes {

    /** Tabs whose index lists are free to read. */
    private static final String[] FREE_TABS = {"data", "index"};

    ContentRoutes(Server server, Store store) {
        super(server, store);
    }

    void add() {
        Server s = server;
        storeValues();
        // ---- news ----
        s.route("news/information-list", this::newsList);
        s.route("news/tab-information-list", this::newsList);
        s.route("news/tab-information-detail", this::newsDetail);
        s.route("news/information-detail", this::newsDetail);
        s.route("news/tab-ranking", this::ranking);
        s.route("news/ranking", this::ranking);
        s.route("news/tab-normal-information-search", this::newsSearch);
        s.route("news/normal-information-search", this::newsSearch);
        s.route("news/new-comment", r -> {
            String me = r.need();
            if (r.s("content").isEmpty()) {
                throw fail(r, "请输入评论内容", "Please write a comment");
            }
            store.insert("news_comments", o("newsId", r.s("newsId"), "user_id", me, "CONTENT", r.s("content"),
                    "CREATETIME", Store.now()));
            return ok();
        });
        s.route("news/new-comment-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : reversed(store.where("news_comments", x -> str(x, "newsId").equals(r.s("newsId"))))) {
                JsonObject u = store.user(str(c, "user_id"));
                out.add(o("CONTENT", str(c, "CONTENT"), "CREATETIME", str(c, "CREATETIME"),
                        "HEADPIC_URL", str(u, "HEADPIC_URL"), "LOGIN_NAME", str(u, "LOGIN_NAME")));
            }
            return o("data", list(slice(out, r)));
        });
        s.route("news/enshrine-news", r -> {
            String me = r.need();
            if (!newsFav(me, r.s("newsId"))) {
                store.insert("news_favourites", o("user_id", me, "newsId", r.s("newsId")));
            }
            return ok();
        });
        s.route("news/delete-enshrine-news", r -> {
            String me = r.need();
            store.remove("news_favourites", x -> str(x, "user_id").equals(me) && str(x, "newsId").equals(r.s("newsId")));
            return ok();
        });
        s.route("news/is-enshrine-news", r -> {
            String me = r.need();
            return o("data", newsFav(me, r.s("newsId")));
        });
        s.route("news/enshrine-news-list-v1", this::newsFavourites);
        s.route("news/enshrine-news-list", this::newsFavourites);

        // ---- home feed ----
        // The home feed holds the kinds HomeFragment opens; the community hub's list adds cci and info.
        s.route2("unity/index_data_v1", r -> unity(r, "express", "market", "data_express", "index_daily",
                "prediction_trend", "price_info"));
        s.route2("unity/sort_all", r -> unity(r, "express", "market", "info", "cci", "data_express", "index_daily",
                "prediction_trend", "price_info"));

        // ---- data and price indexes ----
        s.route("data-index-v1/data", r -> indexList(r, "data"));
        s.route("price-v1/index-category", r -> indexList(r, "price"));
        s.route("data-index-v1/data-view", this::indexDetail);
        s.route("price-v1/index-category-detail", this::indexDetail);
        s.route("data/data-query-data", r -> queryData(r, "data_menu"));
        s.route("price/price-query-data", r -> queryData(r, "price_menu"));
        s.route("data/data-query-detail", r -> queryDetail(r, "data_menu"));
        s.route("price/price-query-detail", r -> queryDetail(r, "price_menu"));

        // ---- CCI ----
        s.route2("cci", r -> {
            boolean paid = store.paid(r.uid());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(store.table("cci"))) {
                if (eq(r, c, "cci_class_id") && eq(r, c, "cci_coal_id") && eq(r, c, "cci_correlation_index_id")
                        && (r.s("input_time_start").isEmpty() || seconds(str(c, "input_time")) >= Long.parseLong(r.s("input_time_start")))
                        && (r.s("input_time_end").isEmpty() || seconds(str(c, "input_time")) < Long.parseLong(r.s("input_time_end")))) {
                    out.add(cci(r, c, paid));
                }
            }
            return page(out, r);
        });
        s.route2("cci/get_cci_classes", r -> lookup(r, "cci_classes", x -> true, "cci_class_name", "cci_type_name"));
        s.route2("cci/get_cci_coal", r -> lookup(r, "cci_coal", x -> true, "cci_coal_name"));
        s.route2("cci/get_cci_correlation_index", r -> lookup(r, "cci_correlation_index",
                x -> r.s("cci_coal_id").isEmpty() || str(x, "cci_coal_id").equals(r.s("cci_coal_id")),
                "cci_correlation_index_name"));
        s.route2("cci/show", r -> {
            JsonObject c = store.byId("cci", r.s("id"));
            if (c == null) {
                throw fail(r, "记录不存在", "No such record");
            }
            c.addProperty("hit", num(c, "hit") + 1);
            JsonObject v = cci(r, c, store.paid(r.uid()));
            v.addProperty("footer", tr(r, store.config.getAsJsonObject("cci_footer"), "text"));
            return v;
        });
        s.route2("cci/get_cci_top_info", r -> lookup(r, "cci_top", x -> true, "cci_correlation_index_name"));
        s.route2("cci/get_cci_top_list", r -> {
            JsonObject top = store.byId("cci_top", r.s("type"));
            if (top == null) {
                throw fail(r, "记录不存在", "No such record");
            }
            top.addProperty("hit", num(top, "hit") + 1);
            // The index's rows of the latest day that has any, on or before the date asked for.
            String asked = r.s("date").isEmpty() ? str(top, "default_time") : r.s("date");
            List<JsonObject> rows = store.where("cci", x -> str(x, "cci_correlation_index_id").equals(str(top, "cci_correlation_index_id")));
            String date = latestDay(rows, ContentRoutes::day, asked);
            boolean paid = store.paid(r.uid());
            StringBuilder t = new StringBuilder("<table border=\"1\" cellspacing=\"0\" width=\"100%\"><tr><th>")
                    .append(r.en() ? "Index" : "指数").append("</th><th>").append(r.en() ? "Price" : "价格")
                    .append("</th><th>").append(r.en() ? "Change" : "涨跌").append("</th></tr>");
            for (JsonObject c : rows) {
                if (day(c).equals(date)) {
                    t.append("<tr><td>").append(tr(r, c, "cci_title")).append("</td><td>")
                            .append(paid ? str(c, "price") : "--").append("</td><td>").append(paid ? str(c, "change") : "--")
                            .append("</td></tr>");
                }
            }
            t.append("</table>");
            return o("date", date.isEmpty() ? asked : date, "hit", num(top, "hit"), "table", t.toString(),
                    "is_praise", has("praises", r.uid(), r.s("type"), "cci_correlation_index") ? 1 : 0,
                    "is_collection", has("collections", r.uid(), r.s("type"), "cci_correlation_index") ? 1 : 0);
        });
        s.route2("cci/cci_user_add", r -> {
            String me = r.need();
            if (store.find("cci_optouts", x -> str(x, "user_id").equals(me)) == null) {
                store.insert("cci_optouts", o("user_id", me));
            }
            return ok();
        });
        s.route2("cci/cci_user_del", r -> {
            String me = r.need();
            store.remove("cci_optouts", x -> str(x, "user_id").equals(me));
            return ok();
        });
        s.route2("cci/cci_user_is", r -> {
            String me = r.need();
            return o("status", store.find("cci_optouts", x -> str(x, "user_id").equals(me)) != null ? 1 : 0);
        });
    }

    // ---- news ----

    private JsonObject newsItem(Server.Req r, JsonObject n) {
        return o("id", num(n, "ID"), "title", tr(r, n, "TITLE"), "time", str(n, "CREATETIME"), "source", tr(r, n, "SOURCE"),
                "click", num(n, "CLICK"), "rights", paidNews(n) ? "1" : "0", "category_id", num(n, "CATEGORY_ID"),
                "summary", tr(r, n, "SUMMARY"));
    }

    private static boolean paidNews(JsonObject n) {
        return num(n, "status") == 3 || num(n, "status") == 4;
    }

    private JsonObject newsList(Server.Req r) {
        String cat = r.s("category");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : reversedByTime(store.table("news"))) {
            if (cat.isEmpty() || cat.equals("0") || str(n, "CATEGORY_ID").equals(cat)) {
                out.add(newsItem(r, n));
            }
        }
        JsonObject prices = store.config.getAsJsonObject("news_prices");
        return o("data", list(slice(out, r)), "newsPrice", str(prices, "newsPrice"),
                "informationPrice", str(prices, "informationPrice"), "moduleId", str(prices, "moduleId"));
    }

    private static List<JsonObject> reversedByTime(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        out.sort((a, b) -> str(b, "CREATETIME").compareTo(str(a, "CREATETIME")));
        return out;
    }

    private JsonObject newsDetail(Server.Req r) {
        JsonObject n = store.byId("news", r.s("newsId"));
        if (n == null) {
            throw fail(r, "文章不存在", "No such article");
        }
        n.addProperty("CLICK", num(n, "CLICK") + 1);
        boolean locked = paidNews(n);
        JsonObject node = node(r, locked, -3);
        String content = tr(r, n, "CONTENT");
        if (num(node, "status") != 1) {
            String plain = content.replaceAll("<[^>]*>", "");
            content = plain.substring(0, Math.min(55, plain.length()));
        }
        JsonObject prices = store.config.getAsJsonObject("news_prices");
        JsonObject info = o("id", num(n, "ID"), "status", num(n, "status"), "title", tr(r, n, "TITLE"),
                "content", enc(content), "contact", enc(tr(r, n, "CONTACT")), "time", str(n, "CREATETIME"),
                "source", tr(r, n, "SOURCE"), "click", num(n, "CLICK"), "author", tr(r, n, "AUTHOR"),
                "tag", tr(r, n, "TAG"), "enjoyUrl", "/share/news/" + str(n, "ID"),
                "informationModuleId", str(prices, "moduleId"), "oneModuleId", str(prices, "oneModuleId"));
        return o("info", info, "node", node);
    }

    /** The most read articles of the category (all when none is given). */
    private JsonObject ranking(Server.Req r) {
        String cat = r.s("category");
        List<JsonObject> all = store.where("news", n -> cat.isEmpty() || cat.equals("0") || str(n, "CATEGORY_ID").equals(cat));
        all.sort((a, b) -> num(b, "CLICK") - num(a, "CLICK"));
        JsonArray a = new JsonArray();
        for (JsonObject n : all.subList(0, Math.min(5, all.size()))) {
            a.add(o("ID", str(n, "ID"), "TITLE", tr(r, n, "TITLE"), "SOURCE", tr(r, n, "SOURCE"),
                    "DELIVERY_TIME", str(n, "CREATETIME"), "CATEGORY_ID", num(n, "CATEGORY_ID")));
        }
        return o("data", a);
    }

    private JsonObject newsSearch(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : reversedByTime(store.table("news"))) {
            boolean typeOk = r.s("type").isEmpty() || r.s("type").equals("0")
                    || (r.s("type").equals("1") ? num(n, "CATEGORY_ID") <= 2 : num(n, "CATEGORY_ID") > 2);
            if (typeOk && matches(n, r.s("keyword"), "TITLE", "lang_en_TITLE", "SUMMARY", "lang_en_SUMMARY")) {
                out.add(newsItem(r, n));
            }
        }
        return o("data", list(slice(out, r)));
    }

    private boolean newsFav(String me, String newsId) {
        return store.find("news_favourites", x -> str(x, "user_id").equals(me) && str(x, "newsId").equals(newsId)) != null;
    }

    private JsonObject newsFavourites(Server.Req r) {
        String me = r.need();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : reversed(store.where("news_favourites", x -> str(x, "user_id").equals(me)))) {
            JsonObject n = store.byId("news", str(f, "newsId"));
            if (n == null) {
                continue;
            }
            boolean typeOk = r.s("type").isEmpty() || r.s("type").equals("0")
                    || (r.s("type").equals("1") ? num(n, "CATEGORY_ID") <= 2 : num(n, "CATEGORY_ID") > 2);
            if (typeOk) {
                out.add(o("ID", str(n, "ID"), "TITLE", tr(r, n, "TITLE"), "CATEGORY_ID", num(n, "CATEGORY_ID"),
                        "CREATETIME", str(n, "CREATETIME"), "rights", paidNews(n) ? "1" : "0"));
            }
        }
        return o("data", list(slice(out, r)));
    }

    // ---- home feed: newest posts of every kind, each with its "type" ----

    private JsonObject unity(Server.Req r, String... kinds) {
        List<JsonObject> all = new ArrayList<>();
        for (String kind : kinds) {
            String table = isKind(kind) ? "kind" : kind;
            for (JsonObject rec : store.table(table)) {
                if (isKind(kind) && !str(rec, "table_name").equals(kind)) {
                    continue;
                }
                JsonObject v = kind.equals("cci") ? cci(r, rec, store.paid(r.uid())) : view(kind, rec, r);
                v.addProperty("type", kind);
                if (kind.equals("cci")) {
                    v.addProperty("title", str(v, "cci_title"));
                }
                if (!v.has("user_info")) {
                    v.add("user_info", userInfo(str(rec, "user_id"), r.uid()));
                }
                if (kind.equals("info")) {
                    PostRoutes.infoNames(this, r, v);
                }
                if (isKind(kind)) {
                    v.addProperty("block_id", str(rec, kind + "_coal_type_id"));
                }
                if (kind.equals("express")) {
                    v.addProperty("express_block_vip", str(rec, "express_block_vip").isEmpty() ? "0" : str(rec, "express_block_vip"));
                }
                all.add(v);
            }
        }
        return page(newest(all), r);
    }

    // ---- index series ----

    private boolean free(String tab) {
        for (String t : FREE_TABS) {
            if (t.equals(tab)) {
                return true;
            }
        }
        return false;
    }

    /** Days of stored values kept for each series and each data/price menu row. */
    private static final int DAYS = 60;

    /**
     * Fills the stored daily values: table "series_values" (series_id, date, value) for every
     * index series and "menu_values" (menuId, row, date, value) for every data/price menu row,
     * for the last DAYS days, around each one's base value.
     */
    private void storeValues() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        for (int i = DAYS - 1; i >= 0; i--) {
            Calendar d = (Calendar) c.clone();
            d.add(Calendar.DAY_OF_MONTH, -i);
            String day = f.format(d.getTime());
            long n = d.getTimeInMillis() / 86400000L;
            for (JsonObject x : store.table("series")) {
                double v = x.get("base").getAsDouble() * (1 + 0.03 * Math.sin((n + num(x, "id") * 7) / 4.0));
                store.table("series_values").add(o("series_id", num(x, "id"), "date", day,
                        "value", String.format("%.2f", v)));
            }
            for (String t : new String[]{"data_menu", "price_menu"}) {
                for (JsonObject m : store.table(t)) {
                    JsonArray rows = arr(m, "rows");
                    for (int k = 0; k < rows.size(); k++) {
                        double v = rows.get(k).getAsJsonObject().get("base").getAsDouble()
                                * (1 + 0.02 * Math.sin((n + k * 5) / 3.0));
                        store.table("menu_values").add(o("menuId", num(m, "code"), "row", k, "date", day,
                                "value", String.format("%.2f", v)));
                    }
                }
            }
        }
    }

    /**
     * The stored dated values of a series between start and end (inclusive, either may be
     * empty); with no start, the last 30 of them.
     */
    private List<String[]> values(JsonObject series, String start, String end) {
        List<String[]> out = new ArrayList<>();
        for (JsonObject v : store.where("series_values", x -> str(x, "series_id").equals(str(series, "id")))) {
            String day = str(v, "date");
            if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) {
                continue;
            }
            out.add(new String[]{day, str(v, "value")});
        }
        return start.isEmpty() && out.size() > 30 ? out.subList(out.size() - 30, out.size()) : out;
    }

    private JsonObject seriesRow(JsonObject s, Server.Req r, boolean open) {
        List<String[]> v = values(s, "", "");
        double last = Double.parseDouble(v.get(v.size() - 1)[1]);
        double prev = Double.parseDouble(v.get(v.size() - 2)[1]);
        String change = String.format("%+.2f", last - prev);
        return o("id", str(s, "id"), "name", tr(r, s, "name"), "type", str(s, "tableName"),
                "priceRmb", open ? v.get(v.size() - 1)[1] : "--", "tradeRes", open ? change : "--",
                "unit", str(s, "unit"), "date", v.get(v.size() - 1)[0]);
    }

    private JsonObject indexList(Server.Req r, String area) {
        String tab = r.s("type");
        boolean login = r.uid() != null;
        boolean right = login && store.paid(r.uid());
        boolean open = right || free(tab);
        List<JsonObject> series = store.where("series", x -> str(x, "area").equals(area) && str(x, "tab").equals(tab));
        JsonArray top = new JsonArray();
        List<String> groups = new ArrayList<>();
        for (JsonObject x : series) {
            if (top.size() < 3) {
                top.add(seriesRow(x, r, open));
            }
            String g = tr(r, x, "group");
            if (!groups.contains(g)) {
                groups.add(g);
            }
        }
        JsonArray bottom = new JsonArray();
        for (String g : groups) {
            JsonArray data = new JsonArray();
            for (JsonObject x : series) {
                if (tr(r, x, "group").equals(g)) {
                    data.add(seriesRow(x, r, open));
                }
            }
            bottom.add(o("title", g, "data", data));
        }
        return o("isLogin", login, "hasRight", right, "updatetime", Store.now().substring(0, 10), "top", top,
                "bottom", bottom);
    }

    private JsonObject indexDetail(Server.Req r) {
        JsonObject s = store.byId("series", r.s("id"));
        if (s == null) {
            throw fail(r, "指数不存在", "No such index");
        }
        boolean login = r.uid() != null;
        boolean right = login && store.paid(r.uid());
        boolean open = right || free(str(s, "tab"));
        List<String[]> v = values(s, r.s("startTime"), r.s("endTime"));
        List<String> x = new ArrayList<>();
        List<String> y = new ArrayList<>();
        StringBuilder t = new StringBuilder("<table border=\"1\" cellspacing=\"0\" width=\"100%\"><tr><th>")
                .append(r.en() ? "Date" : "日期").append("</th><th>").append(tr(r, s, "name")).append(" (")
                .append(str(s, "unit")).append(")</th></tr>");
        if (open) {
            for (String[] d : v) {
                x.add(d[0].substring(5));
                y.add(d[1]);
                t.append("<tr><td>").append(d[0]).append("</td><td>").append(d[1]).append("</td></tr>");
            }
        }
        t.append("</table>");
        return o("isLogin", login, "login", login, "hasRight", open, "lineChart", o("x", x, "y", y),
                "startTime", v.isEmpty() ? r.s("startTime") : v.get(0)[0],
                "endTime", v.isEmpty() ? r.s("endTime") : v.get(v.size() - 1)[0], "table", t.toString(),
                "name", tr(r, s, "name"), "unit", str(s, "unit"));
    }

    /**
     * A data/price menu's table for a date: the stored values of its rows on the latest stored day
     * up to that date (values only with the right).
     */
    private JsonObject queryData(Server.Req r, String table) {
        JsonObject m = store.find(table, x -> str(x, "code").equals(r.s("menuId")));
        if (m == null) {
            throw fail(r, "栏目不存在", "No such item");
        }
        boolean open = store.paid(r.uid()) || m.has("free") && m.get("free").getAsBoolean();
        String asked = r.s("f_date").isEmpty() ? Store.now().substring(0, 10) : r.s("f_date");
        String date = latestDay(store.where("menu_values", x -> str(x, "menuId").equals(str(m, "code"))),
                v -> str(v, "date"), asked);
        StringBuilder t = new StringBuilder("<table border=\"1\" cellspacing=\"0\" width=\"100%\"><tr><th>")
                .append(r.en() ? "Item" : "项目").append("</th><th>").append(date.isEmpty() ? asked : date)
                .append("</th></tr>");
        JsonArray rows = arr(m, "rows");
        for (int i = 0; i < rows.size(); i++) {
            final int k = i;
            final String day = date;
            JsonObject v = store.find("menu_values", x -> str(x, "menuId").equals(str(m, "code"))
                    && num(x, "row") == k && str(x, "date").equals(day));
            String val = open && v != null ? str(v, "value") : "--";
            t.append("<tr><td>").append(tr(r, rows.get(i).getAsJsonObject(), "name")).append("</td><td>").append(val)
                    .append("</td></tr>");
        }
        t.append("</table>");
        return o("datePattern", str(m, "datePattern").isEmpty() ? "yyyy-MM-dd" : str(m, "datePattern"),
                "data", t.toString(), "res", open);
    }

    /** The monthly price of a data/price menu: its "money", or 100. */
    static int monthly(JsonObject menu) {
        return menu.has("money") ? num(menu, "money") : 100;
    }

    /** The raw-JSON detail: hasRight, isLogin, the sibling menu and the price options as a JSON string. */
    private JsonObject queryDetail(Server.Req r, String table) {
        JsonObject m = store.find(table, x -> str(x, "code").equals(r.s("menuId")));
        if (m == null) {
            throw fail(r, "栏目不存在", "No such item");
        }
        boolean login = r.uid() != null;
        boolean right = login && (store.paid(r.uid()) || m.has("free") && m.get("free").getAsBoolean());
        JsonArray menu = new JsonArray();
        for (JsonObject x : store.where(table, y -> str(y, "parent").equals(str(m, "parent")))) {
            JsonArray children = new JsonArray();
            for (JsonObject c : store.where(table, y -> str(y, "parent").equals(str(x, "code")))) {
                children.add(o("code", num(c, "code"), "name", tr(r, c, "name"), "hasChildren", false));
            }
            menu.add(o("code", num(x, "code"), "name", tr(r, x, "name"), "hasChildren", children.size() > 0,
                    "children", children));
        }
        JsonArray items = new JsonArray();
        for (int months : new int[]{1, 3, 6, 12, 24}) {
            items.add(o("months", months + (r.en() ? "mths" : "个月"), "money", "" + monthly(m) * months));
        }
        String price = Server.GSON.toJson(o("unit", "¥", "items", items));
        return o("hasRight", right, "isLogin", login, "menu", menu, "price", price, "name", tr(r, m, "name"));
    }

    // ---- CCI ----

    /** "yyyy-MM-dd HH:mm:ss" as seconds since 1970, as the app sends its CCI date range. */
    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static boolean eq(Server.Req r, JsonObject rec, String key) {
        return r.s(key).isEmpty() || r.s(key).equals("0") || str(rec, key).equals(r.s(key));
    }

    /** The latest of the rows' days on or before the date asked for (or within it, for a month), or "" if none is. */
    static String latestDay(List<JsonObject> rows, Function<JsonObject, String> dayOf, String asked) {
        String date = "";
        for (JsonObject x : rows) {
            String day = dayOf.apply(x);
            if ((day.compareTo(asked) <= 0 || day.startsWith(asked)) && day.compareTo(date) > 0) {
                date = day;
            }
        }
        return date;
    }

    /** The day (yyyy-MM-dd) of a CCI row. */
    static String day(JsonObject c) {
        return str(c, "input_time").split(" ")[0];
    }

    JsonObject cci(Server.Req r, JsonObject c, boolean paid) {
        JsonObject v = c.deepCopy();
        JsonObject cls = store.byId("cci_classes", str(c, "cci_class_id"));
        JsonObject coal = store.byId("cci_coal", str(c, "cci_coal_id"));
        JsonObject idx = store.byId("cci_correlation_index", str(c, "cci_correlation_index_id"));
        v.addProperty("cci_class_name", cls == null ? "" : tr(r, cls, "cci_class_name"));
        v.addProperty("lang_en_cci_class_name", cls == null ? "" : str(cls, "lang_en_cci_class_name"));
        v.addProperty("cci_type_name", cls == null ? "" : tr(r, cls, "cci_type_name"));
        v.addProperty("lang_en_cci_type_name", cls == null ? "" : str(cls, "lang_en_cci_type_name"));
        v.addProperty("cci_coal_name", coal == null ? "" : tr(r, coal, "cci_coal_name"));
        v.addProperty("lang_en_cci_coal_name", coal == null ? "" : str(coal, "lang_en_cci_coal_name"));
        v.addProperty("cci_correlation_index_name", idx == null ? "" : tr(r, idx, "cci_correlation_index_name"));
        v.addProperty("lang_en_cci_correlation_index_name", idx == null ? "" : str(idx, "lang_en_cci_correlation_index_name"));
        v.addProperty("cci_title", tr(r, c, "cci_title"));
        v.addProperty("content", tr(r, c, "content"));
        v.addProperty("table_name", "cci");
        v.addProperty("default_time", day(c));
        String id = str(c, "id");
        v.addProperty("count_praise", count("praises", id, "cci"));
        v.addProperty("count_comment", count("comments", id, "cci"));
        v.addProperty("is_praise", has("praises", r.uid(), id, "cci") ? 1 : 0);
        v.addProperty("is_collection", has("collections", r.uid(), id, "cci") ? 1 : 0);
        if (!paid) {
            v.addProperty("price", "--");
            v.addProperty("change", "--");
        }
        return v;
    }
}
