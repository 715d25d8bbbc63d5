// Stand-in for the app's backend, which can't be had: start, account, "me", menus, cart, orders and payment endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.arr;
import static server.Store.num;
import static server.Store.str;

/** The endpoints of the app's start, login and registration, the user's data, menus and billing. */
final class AccountRoutes extends Routes {

    AccountRoutes(Server server, Store store) {
        super(server, store);
    }

    void add() {
        Server s = server;
        // ---- start ----
        s.route("common/start-map", r -> store.config.get("start_map"));
        s.route("common/is-foreigner", r -> o("res", store.config.get("is_china").getAsBoolean()));
        s.route("me/app-latest-version", r -> store.config.get("version"));
        s.route("common/focus-graph-info", r -> focus(r, "home"));
        s.route("data/focus-graph-info", r -> focus(r, "data"));
        s.route("price/focus-graph-info", r -> focus(r, "price"));
        s.route("common/focus-click", r -> ok());
        s.route2("user_info_v1/my_lang", r -> setOnUser(r, "device_tokens", "app_lang"));
        s.route2("user_info/set_device_tokens", r -> setOnUser(r, "device_tokens"));
        s.route2("user_info/my_info", this::myInfo);
        s.route2("user_info_v1/my_info", this::myInfo);

        // ---- login, logout, registration ----
        s.route("common/login", r -> {
            JsonObject u = store.userByName(r.s("username"));
            if (u == null || !str(u, "password").equals(r.s("password"))) {
                throw fail(r, "用户名或密码错误", "Wrong user name or password");
            }
            r.login(str(u, "ID"));
            return ok();
        });
        s.route("common/logout", r -> {
            r.logout();
            return ok();
        });
        s.route("common/is-login", r -> {
            if (r.uid() == null || store.user(r.uid()) == null) {
                throw new Server.Fail(1001, r.en() ? "Please log in" : "请先登录");
            }
            return o("res", true);
        });
        s.route("common/sms-login", r -> sms(r, true));
        s.route("common/sms-forgot-pwd", r -> sms(r, true));
        s.route("register/sms-validate-code", r -> sms(r, false));
        s.route("common/login-code", r -> {
            JsonObject u = byPhone(r.s("phone"));
            if (u == null) {
                throw fail(r, "该手机号未注册", "This phone number is not registered");
            }
            checkCode(r);
            r.login(str(u, "ID"));
            return ok();
        });
        s.route("register/check-sms-validate-code", r -> {
            checkCode(r);
            return o("res", true);
        });
        s.route("register/check-user-name", r -> {
            if (store.userByName(r.s("username")) != null) {
                throw fail(r, "用户名已被注册", "This user name is already taken");
            }
            return o("res", true);
        });
        s.route("register/register", this::register);
        s.route("register/invite-info", r -> {
            store.insert("invites", o("user_id", r.need(), "tel", r.s("telephone").replaceAll("[^0-9]", "")));
            return ok();
        });
        s.route("common/update-password", r -> {
            JsonObject u = byPhone(r.s("phone"));
            if (u == null) {
                throw fail(r, "该手机号未注册", "This phone number is not registered");
            }
            checkCode(r);
            if (r.s("password").length() < 6) {
                throw fail(r, "密码至少6位", "The password needs at least 6 characters");
            }
            u.addProperty("password", r.s("password"));
            return o("res", true);
        });
        // No code: the countries; code "0" (the province pickers): China's provinces; else the places under it.
        s.route("register/place-information", r -> lookup(r, "places",
                p -> str(p, "parent").equals(placeParent(r.s("code"))), "name"));
        s.route("register/industry-information", r -> lookup(r, "industries", p -> true, "name"));
        s.route("register/industry-information-qyml", r -> lookup(r, "industries", p -> true, "name"));
        s.route("register/international-code", r -> store.config.get("countries"));
        s.route("login/quick-login-info", r -> {
            JsonObject u = store.find("users", x -> !r.s("openid").isEmpty()
                    && (str(x, "openid_" + r.s("type")).equals(r.s("openid"))
                    || !r.s("unionid").isEmpty() && str(x, "unionid_" + r.s("type")).equals(r.s("unionid"))));
            if (u == null) {
                return o("res", 0);
            }
            r.login(str(u, "ID"));
            return o("res", 1);
        });
        s.route("login/bind-account", r -> {
            JsonObject u = store.userByName(r.s("username"));
            if (u == null || !str(u, "password").equals(r.s("password"))) {
                throw fail(r, "用户名或密码错误", "Wrong user name or password");
            }
            u.addProperty("openid_" + r.s("type"), r.s("openid"));
            u.addProperty("unionid_" + r.s("type"), r.s("unionid"));
            r.login(str(u, "ID"));
            return ok();
        });

        // ---- the user's own data ----
        s.route("me/base-information", r -> {
            JsonObject u = store.user(r.need());
            if (r.params.containsKey("name") || r.params.containsKey("nickName")) {
                copy(r, u, "position", "POSITION", "company", "COMPANY", "name", "LAST_NAME", "nickName", "nickName",
                        "gender", "USER_SEX", "nationId", "nationId", "provinceId", "provinceId", "cityId", "cityId",
                        "address", "ADDRESS");
                return ok();
            }
            return message(r, u);
        });
        s.route("me/basic-operation", r -> {
            JsonObject u = store.user(r.need());
            if (r.params.containsKey("name") || r.params.containsKey("company") || r.params.containsKey("position")) {
                copy(r, u, "name", "LAST_NAME", "position", "POSITION", "company", "COMPANY");
                return ok();
            }
            return message(r, u);
        });
        s.route2("user_info/update_headimg", r -> {
            JsonObject u = store.user(r.need());
            List<String> saved = r.saveAll("headimg");
            if (saved.isEmpty()) {
                throw fail(r, "请选择图片", "Please choose a picture");
            }
            u.addProperty("HEADPIC_URL", saved.get(0));
            return o("url", saved.get(0));
        });
        s.route2("user_info/share", r -> {
            store.insert("shares", o("user_id", r.uid() == null ? "" : r.uid(), "url", r.s("url"),
                    "share_type", r.s("share_type")));
            return ok();
        });
        s.route2("user_info/user_title_list", r -> store.config.get("user_titles"));
        s.route("me/get-custom-service", r -> o("data", store.config.get("custom_service")));
        s.route("common/basicinfo-search", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : store.table("users")) {
                if (matches(u, r.s("keywords"), "LOGIN_NAME", "LAST_NAME", "COMPANY")) {
                    found.add(o("id", str(u, "ID"), "name", str(u, "LOGIN_NAME"), "companyName", str(u, "COMPANY"),
                            "headimg", str(u, "HEADPIC_URL"), "type", certified(str(u, "ID")) ? 2 : 1));
                }
            }
            return o("data", o("basedata", list(slice(found, r))));
        });

        // ---- menus and module favourites ----
        s.route("data/data-menu-list", r -> menu(r, "data_menu", 1));
        s.route("price/price-menu-list", r -> menu(r, "price_menu", 2));
        s.route("common/add-one-menu", r -> {
            String me = r.need();
            if (store.find("my_menus", m -> str(m, "user_id").equals(me) && str(m, "moduleId").equals(r.s("moduleId"))
                    && str(m, "flag").equals(r.s("flag"))) == null) {
                store.insert("my_menus", o("user_id", me, "moduleId", r.s("moduleId"), "flag", r.s("flag")));
            }
            return ok();
        });
        s.route("common/del-one-menu", r -> {
            String me = r.need();
            store.remove("my_menus", m -> str(m, "user_id").equals(me) && str(m, "moduleId").equals(r.s("moduleId"))
                    && str(m, "flag").equals(r.s("flag")));
            return ok();
        });
        s.route("common/enshrine", r -> {
            String me = r.need();
            if (!enshrined(me, r.s("moduleId"))) {
                store.insert("enshrines", o("user_id", me, "moduleId", r.s("moduleId")));
            }
            return o("res", true);
        });
        s.route("common/delete-enshrine", r -> {
            String me = r.need();
            store.remove("enshrines", e -> str(e, "user_id").equals(me) && str(e, "moduleId").equals(r.s("moduleId")));
            return o("res", true);
        });
        s.route("common/is-enshrine", r -> o("res", r.uid() != null && enshrined(r.uid(), r.s("moduleId"))));
        s.route("me/get-favorite-list", r -> {
            String me = r.need();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : store.where("enshrines", x -> str(x, "user_id").equals(me))) {
                JsonObject m = menuItem(str(e, "moduleId"));
                out.add(o("id", str(e, "moduleId"), "name", m == null ? str(e, "moduleId") : tr(r, m, "name"),
                        "type", m == null ? "" : str(m, "menu")));
            }
            return o("list", list(slice(out, r)));
        });
        s.route2("all_menu_v2/menu_list", this::allMenu);
        s.route2("all_menu_v1/menu_list", r -> allMenu(r).get("informationPack"));
        s.route2("all_menu_v1/add", r -> {
            String me = r.need();
            if (!myAction(me, r.s("action"), r.s("m_id"))) {
                store.insert("all_menus", o("user_id", me, "action", r.s("action"), "m_id", r.s("m_id")));
            }
            return ok();
        });
        s.route2("all_menu/del", r -> {
            String me = r.need();
            store.remove("all_menus", m -> str(m, "user_id").equals(me) && str(m, "action").equals(r.s("action"))
                    && str(m, "m_id").equals(r.s("m_id")));
            return ok();
        });

        // ---- rights, cart, orders, payment: billing answers unpaid ----
        s.route("me/get-right-list-background", r -> {
            String me = r.need();
            List<JsonObject> rights = new ArrayList<>();
            if (store.paid(me)) {
                for (JsonObject m : store.table("modules")) {
                    String end = str(m, "end");
                    rights.add(o("name", tr(r, m, "name"), "area", str(m, "area"), "date", end,
                            "isexpire", end.compareTo(Store.now().substring(0, 10)) >= 0));
                }
            }
            return list(slice(rights, r));
        });
        s.route("info/check-node", r -> {
            r.need();
            return o("type", r.s("type"), "name", r.s("name"));
        });
        s.route("info/check", r -> {
            String me = r.need();
            boolean paid = store.paid(me);
            return o("data", o("isReg", false, "status", paid ? 3 : 1,
                    "start_time", paid ? "2020-01-01 00:00:00" : "", "end_time", paid ? "2099-12-31 23:59:59" : ""));
        });
        s.route("info/buy-data", r -> store.config.get("cci_packages"));
        s.route("cart/add-2-shopping-trolley", r -> addToCart(r, r.s("moduleId"), "", r.s("newsId")));
        s.route("cart-v1/add-2-shopping-trolley", r -> addToCart(r, r.s("moduleId"), r.s("tableName"), r.s("mId")));
        s.route("cart-v1/get-shopping-trolley", this::cart);
        s.route("cart/get-shopping-trolley", this::cart);
        s.route("cart/remove-from-shopping-trolley", r -> {
            String me = r.need();
            if (store.remove("cart", c -> str(c, "id").equals(r.s("id")) && str(c, "user_id").equals(me)) == 0) {
                throw fail(r, "记录不存在", "No such item");
            }
            return ok();
        });
        s.route("common/generate-orders-v1", this::generateOrder);
        s.route("common/generate-orders", this::generateOrder);
        s.route("common/get-orders-detail", r -> {
            String me = r.need();
            JsonObject ord = store.find("orders", x -> str(x, "id").equals(r.s("id")) && str(x, "user_id").equals(me));
            if (ord == null) {
                throw fail(r, "订单不存在", "No such order");
            }
            return ord;
        });
        s.route("me/get-order-management-list", r -> {
            String me = r.need();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ord : reversed(store.where("orders", x -> str(x, "user_id").equals(me)))) {
                out.add(o("id", str(ord, "id"), "order_num", str(ord, "code"), "date", str(ord, "time"),
                        "discount", str(ord, "discount"), "info", arr(ord, "detail"), "money", str(ord, "payable"),
                        "unit", str(ord, "unit"), "status", str(ord, "status")));
            }
            return o("list", list(slice(out, r)));
        });
        s.route("me/delete-order", r -> {
            String me = r.need();
            if (store.remove("orders", x -> str(x, "id").equals(r.s("id")) && str(x, "user_id").equals(me)) == 0) {
                throw fail(r, "订单不存在", "No such order");
            }
            return ok();
        });
        // The payment requests answer with what the payment service needs to start; the services
        // (PayUtil's, PayPal's) never complete a payment, and the result checks below answer unpaid.
        s.route("pay/wechat-pay", r -> {
            JsonObject ord = unpaidOrder(r);
            return o("mch_id", "0000000000", "prepay_id", "wx" + str(ord, "code"), "nonce_str", str(ord, "code"),
                    "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "UNSIGNED");
        });
        s.route("pay/ali-pay", r -> o("data", "data=out_trade_no=" + str(unpaidOrder(r), "code")));
        s.route("pay/unionpay", r -> "tn" + str(unpaidOrder(r), "code"));
        s.route("pay/pay-pal", r -> {
            JsonObject ord = unpaidOrder(r);
            JsonArray items = new JsonArray();
            for (JsonElement d : arr(ord, "detail")) {
                JsonObject it = d.getAsJsonObject();
                items.add(o("name", str(it, "name"), "sku", str(ord, "code"), "price", Double.parseDouble(str(it, "money")),
                        "currency", "USD", "quantity", 1));
            }
            JsonArray transactions = new JsonArray();
            transactions.add(o("item_list", o("items", items)));
            return o("data", o("transactions", transactions));
        });
        for (String p : new String[]{"pay/ali-pay-result", "pay/wechat-pay-result", "pay/union-pay-result", "pay/exec"}) {
            s.route(p, r -> {
                r.need();
                throw fail(r, "支付未完成", "The payment was not completed");
            });
        }
        s.route("pay/offline-info", r -> o("data", tr(r, store.config.get("offline_pay").getAsJsonObject(), "text")));
    }

    // ---- helpers ----

    /** The session user's order named by "orderId", which must still be unpaid. */
    private JsonObject unpaidOrder(Server.Req r) {
        String me = r.need();
        JsonObject ord = store.find("orders", x -> str(x, "id").equals(r.s("orderId")) && str(x, "user_id").equals(me));
        if (ord == null) {
            throw fail(r, "订单不存在", "No such order");
        }
        if (num(ord, "status") != 0) {
            throw fail(r, "订单不是待支付状态", "The order is not awaiting payment");
        }
        return ord;
    }

    private JsonObject focus(Server.Req r, String place) {
        JsonArray a = new JsonArray();
        for (JsonObject f : store.where("focus", x -> str(x, "place").equals(place))) {
            a.add(o("imgurl", str(f, "imgurl"), "resourceurl", str(f, "resourceurl"), "position", num(f, "position")));
        }
        return o("data", a);
    }

    private Object setOnUser(Server.Req r, String... keys) {
        JsonObject u = store.user(r.uid());
        if (u != null) {
            for (String k : keys) {
                u.addProperty(k, r.s(k));
            }
        }
        return ok();
    }

    private JsonObject myInfo(Server.Req r) {
        String id = r.s("user_id").isEmpty() ? r.need() : r.s("user_id");
        JsonObject u = store.user(id);
        if (u == null) {
            throw fail(r, "用户不存在", "No such user");
        }
        JsonObject c = company(id);
        JsonObject companyInfo = c == null ? null : o("id", num(c, "id"), "companyName", str(c, "companyName"),
                "status", num(c, "status"), "logo", str(c, "logo"));
        return o("id", str(u, "ID"), "user_id", num(u, "ID"), "vip", num(u, "vip"), "score", num(u, "score"),
                "user_title", str(u, "user_title"), "invite_user_id", num(u, "invite_user_id"), "device", 1,
                "register_time", 0, "last_login_time", 0,
                "count_help", mine("help", id), "count_market", mine("market", id), "count_info", mine("info", id),
                "count_express", mine("express", id),
                "count_praise", store.where("praises", p -> str(p, "m_user_id").equals(id)).size(),
                "count_help_comment", store.where("comments", x -> str(x, "table_name").equals("help")
                        && str(x, "m_user_id").equals(id)).size(),
                "user_info", userInfo(id, r.uid()), "company_info", companyInfo);
    }

    /** A user by mobile number, with or without the dialling code in front. */
    private JsonObject byPhone(String phone) {
        return store.find("users", u -> !phone.isEmpty() && !str(u, "MOBILE").isEmpty()
                && (phone.endsWith(str(u, "MOBILE")) || str(u, "MOBILE").endsWith(phone)));
    }

    /** place-information's code: "" asks for the countries, "0" for the provinces of China (39), else the children. */
    private static String placeParent(String code) {
        return code.isEmpty() ? "0" : code.equals("0") ? "39" : code;
    }

    private Object sms(Server.Req r, boolean mustExist) {
        String phone = r.s("phone");
        if (phone.isEmpty()) {
            throw fail(r, "请输入手机号", "Please enter a phone number");
        }
        boolean exists = byPhone(phone) != null;
        if (mustExist && !exists) {
            // The exact text the app answers by offering registration.
            throw fail(r, "未检测到您的手机号，请注册", "Your mobile number is not found. Please register.");
        }
        if (!mustExist && exists) {
            throw fail(r, "该手机号已注册", "This phone number is already registered");
        }
        store.issueSms(phone);
        return ok();
    }

    private void checkCode(Server.Req r) {
        if (!store.checkSms(r.s("phone"), r.s("code"))) {
            throw fail(r, "验证码错误", "Wrong verification code");
        }
    }

    private Object register(Server.Req r) {
        String name = r.s("userName");
        if (name.isEmpty() || r.s("password").length() < 6) {
            throw fail(r, "请填写用户名和至少6位的密码", "Please enter a user name and a password of 6 or more characters");
        }
        if (store.userByName(name) != null || !r.s("mobile").isEmpty() && byPhone(r.s("mobile")) != null) {
            throw fail(r, "用户名或手机号已被使用", "The user name or phone number is already in use");
        }
        if (!r.s("mobile").isEmpty() && !r.s("phone_code").isEmpty() && !store.checkSms(r.s("mobile"), r.s("phone_code"))) {
            throw fail(r, "验证码错误", "Wrong verification code");
        }
        int id = store.nextId("users");
        JsonObject u = o("ID", "" + id, "LOGIN_NAME", name, "password", r.s("password"), "LAST_NAME", r.s("realName"),
                "USER_SEX", r.s("gender"), "POSITION", r.s("position"), "MAILBOX", r.s("email"),
                "COMPANY", r.s("companyName"), "industry", r.s("industry"), "country", r.s("country"),
                "province", r.s("province"), "city", r.s("city"), "nationId", r.s("country"),
                "provinceId", r.s("province"), "cityId", r.s("city"), "ADDRESS", r.s("address"), "postcode", r.s("postcode"),
                "telephone", r.s("telephone"), "fax", r.s("fax"), "MOBILE", r.s("mobile"),
                "COMPANY_FLAG", r.i("companyFlag", 0), "HEADPIC_URL", "", "vip", 0, "score", 0, "last_week_score", 0,
                "user_title", "", "REGISTER_TIME", Store.now(), "paid", false);
        store.table("users").add(u);
        return ok();
    }

    private static void copy(Server.Req r, JsonObject u, String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (r.params.containsKey(pairs[i])) {
                u.addProperty(pairs[i + 1], r.s(pairs[i]));
            }
        }
    }

    private JsonObject message(Server.Req r, JsonObject u) {
        return o("accountName", str(u, "LOGIN_NAME"), "name", str(u, "LAST_NAME"), "nickName", str(u, "nickName"),
                "gender", num(u, "USER_SEX"), "position", str(u, "POSITION"), "company", str(u, "COMPANY"),
                "country", placeName(r, str(u, "nationId"), str(u, "country")),
                "province", placeName(r, str(u, "provinceId"), ""), "city", placeName(r, str(u, "cityId"), ""),
                "nationId", str(u, "nationId"), "provinceId", str(u, "provinceId"), "cityId", str(u, "cityId"),
                "address", str(u, "ADDRESS"), "phone", str(u, "MOBILE"), "email", str(u, "MAILBOX"));
    }

    /** The name of the place with this code, in the request's language; else the fallback. */
    private String placeName(Server.Req r, String code, String fallback) {
        JsonObject p = code.isEmpty() ? null : store.find("places", x -> str(x, "code").equals(code));
        return p == null ? fallback : tr(r, p, "name");
    }

    private boolean enshrined(String me, String moduleId) {
        return store.find("enshrines", e -> str(e, "user_id").equals(me) && str(e, "moduleId").equals(moduleId)) != null;
    }

    private JsonObject menuItem(String code) {
        JsonObject m = store.find("data_menu", x -> str(x, "code").equals(code));
        return m != null ? m : store.find("price_menu", x -> str(x, "code").equals(code));
    }

    /** Data/price menus: children of menuId (top level when empty), with the user's flags. */
    private JsonObject menu(Server.Req r, String table, int flag) {
        String parent = r.s("menuId").isEmpty() ? "0" : r.s("menuId");
        String me = r.uid();
        boolean paid = store.paid(me);
        JsonArray a = new JsonArray();
        for (JsonObject m : store.where(table, x -> str(x, "parent").equals(parent))) {
            String code = str(m, "code");
            boolean follow = me != null && store.find("my_menus", x -> str(x, "user_id").equals(me)
                    && str(x, "moduleId").equals(code) && str(x, "flag").equals("" + flag)) != null;
            boolean node = store.find(table, x -> str(x, "parent").equals(code)) == null;
            a.add(o("code", num(m, "code"), "name", tr(r, m, "name"), "imgurl", str(m, "imgurl"), "follow", follow,
                    "node", node, "rightFlag", paid || m.has("free") && m.get("free").getAsBoolean(), "check", false));
        }
        return o("data", a, "unit", "¥", "items", new JsonArray());
    }

    private boolean myAction(String me, String action, String mId) {
        return me != null && store.find("all_menus", m -> str(m, "user_id").equals(me) && str(m, "action").equals(action)
                && str(m, "m_id").equals(mId)) != null;
    }

    private JsonObject allMenu(Server.Req r) {
        JsonObject menus = store.config.getAsJsonObject("all_menu");
        String me = r.uid();
        boolean paid = store.paid(me);
        JsonArray packs = new JsonArray();
        for (JsonElement e : menus.getAsJsonArray("informationPack")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement ie : arr(p, "item")) {
                JsonObject it = ie.getAsJsonObject();
                items.add(o("code", num(it, "code"), "name", tr(r, it, "name"), "type_name", tr(r, it, "type_name"),
                        "block_name", tr(r, it, "name"), "m_id", num(it, "m_id"), "action", str(p, "action"),
                        "is_collection", myAction(me, str(p, "action"), str(it, "m_id")) ? 1 : 0, "rightFlag", paid));
            }
            packs.add(o("name", tr(r, p, "name"), "action", str(p, "action"), "m_id", num(p, "m_id"),
                    "is_collection", myAction(me, str(p, "action"), str(p, "m_id")) ? 1 : 0, "item", items));
        }
        JsonArray panel = new JsonArray();
        for (JsonElement e : menus.getAsJsonArray("panelDiscussion")) {
            JsonObject p = e.getAsJsonObject();
            panel.add(o("name", tr(r, p, "name"), "action", str(p, "action"), "m_id", num(p, "m_id"),
                    "is_collection", myAction(me, str(p, "action"), str(p, "m_id")) ? 1 : 0));
        }
        return o("informationPack", packs, "panelDiscussion", panel);
    }

    private Object addToCart(Server.Req r, String moduleId, String tableName, String mId) {
        String me = r.need();
        JsonObject m = product(moduleId);
        if (m == null) {
            throw fail(r, "商品不存在", "No such product");
        }
        String months = r.s("months").isEmpty() ? str(m, "months") : r.s("months");
        store.insert("cart", o("user_id", me, "moduleId", moduleId, "tableName", tableName, "mId", mId,
                "months", months));
        return ok();
    }

    private JsonObject cart(Server.Req r) {
        String me = r.need();
        List<JsonObject> items = new ArrayList<>();
        double total = 0;
        for (JsonObject c : store.where("cart", x -> str(x, "user_id").equals(me))) {
            JsonObject m = product(str(c, "moduleId"));
            double money = price(m, str(c, "months"));
            total += money;
            items.add(o("id", num(c, "id"), "name", m == null ? "" : tr(r, m, "name"), "money", fmt(money),
                    "type", m == null ? "" : str(m, "type"), "beginTime", str(c, "input_time").split(" ")[0],
                    "month", str(c, "months"), "click", false));
        }
        return o("items", list(slice(items, r)), "total", fmt(total), "unit", r.en() ? "$" : "¥");
    }

    /**
     * A product: a module (package) by id, or a data/price menu by code, sold by the month at its
     * monthly price.
     */
    private JsonObject product(String id) {
        JsonObject m = store.byId("modules", id);
        if (m != null) {
            return m;
        }
        for (String t : new String[]{"data_menu", "price_menu"}) {
            JsonObject menu = store.find(t, x -> str(x, "code").equals(id));
            if (menu != null) {
                return o("id", id, "name", str(menu, "name"), "lang_en_name", str(menu, "lang_en_name"),
                        "money", "" + ContentRoutes.monthly(menu), "months", "1", "unit", "¥",
                        "type", t.equals("data_menu") ? "data" : "price", "area", "全国");
            }
        }
        return null;
    }

    private static double price(JsonObject m, String months) {
        if (m == null) {
            return 0;
        }
        double money = Double.parseDouble(str(m, "money"));
        int base = Math.max(1, num(m, "months"));
        try {
            return money * Math.max(1, Integer.parseInt(months)) / base;
        } catch (NumberFormatException e) {
            return money;
        }
    }

    private static String fmt(double d) {
        return d == Math.floor(d) ? "" + (long) d : String.format("%.2f", d);
    }

    /** Builds an unpaid order from the session user's cart and empties the cart. */
    private JsonObject generateOrder(Server.Req r) {
        String me = r.need();
        List<JsonObject> cart = store.where("cart", x -> str(x, "user_id").equals(me));
        JsonArray detail = new JsonArray();
        double amount = 0;
        for (JsonObject c : cart) {
            JsonObject m = product(str(c, "moduleId"));
            double money = price(m, str(c, "months"));
            amount += money;
            detail.add(o("name", m == null ? "" : tr(r, m, "name"), "month", str(c, "months"), "money", fmt(money)));
        }
        int id = store.nextId("orders");
        JsonObject ord = o("id", "" + id, "user_id", me, "code", "SO" + (100000 + id), "detail", detail,
                "amount", fmt(amount), "payable", fmt(amount), "discount", "0", "unit", r.en() ? "$" : "¥", "time", Store.now(),
                "status", 0);
        if (!cart.isEmpty()) {
            store.table("orders").add(ord);
            store.remove("cart", x -> str(x, "user_id").equals(me));
        }
        return ord;
    }
}
