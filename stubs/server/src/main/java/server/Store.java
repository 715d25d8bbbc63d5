// Stand-in for the app's backend, which can't be had: its in-memory state, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Named tables of JSON records. Records keep the keys the replies use; ids are ints in "id"
 * (users and news keep their upper-case "ID"). Billing state: a user's "paid" flag, which only
 * {@link #setPaid} (test code) changes.
 */
public final class Store {

    /** Lookup and content tables from the seed, plus the per-user tables. */
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** The "config" object of seed.json: single objects and settings. */
    final JsonObject config = new JsonObject();
    private final Map<String, Integer> ids = new HashMap<>();
    /** Issued SMS codes by phone number. */
    final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    static Store seeded() {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getKey().equals("config")) {
                    for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet()) {
                        s.config.add(c.getKey(), c.getValue());
                    }
                } else {
                    List<JsonObject> list = s.table(e.getKey());
                    for (JsonElement r : e.getValue().getAsJsonArray()) {
                        list.add(r.getAsJsonObject());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
        return s;
    }

    synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized int nextId(String table) {
        Integer n = ids.get(table);
        if (n == null) {
            n = 0;
            for (JsonObject r : table(table)) {
                n = Math.max(n, Math.max(num(r, "id"), num(r, "ID")));
            }
            n = Math.max(n, 100);
        }
        n++;
        ids.put(table, n);
        return n;
    }

    /** Adds a record with a new "id" (and "input_time" if missing). */
    synchronized JsonObject insert(String table, JsonObject r) {
        if (!r.has("id")) {
            r.addProperty("id", nextId(table));
        }
        if (!r.has("input_time")) {
            r.addProperty("input_time", now());
        }
        table(table).add(r);
        return r;
    }

    synchronized JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject r : table(table)) {
            if (p.test(r)) {
                return r;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    synchronized int remove(String table, Predicate<JsonObject> p) {
        int n = 0;
        for (Iterator<JsonObject> it = table(table).iterator(); it.hasNext(); ) {
            if (p.test(it.next())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    synchronized JsonObject byId(String table, String id) {
        return id == null || id.isEmpty() ? null : find(table, r -> str(r, "id").equals(id) || str(r, "ID").equals(id));
    }

    /** A user by ID. */
    public synchronized JsonObject user(String id) {
        return id == null ? null : find("users", u -> str(u, "ID").equals(id));
    }

    /** A user by login name, mobile or e-mail. */
    public synchronized JsonObject userByName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return find("users", u -> name.equalsIgnoreCase(str(u, "LOGIN_NAME")) || name.equals(str(u, "MOBILE"))
                || name.equalsIgnoreCase(str(u, "MAILBOX")));
    }

    /**
     * Test code only: marks a user as having bought everything (or not). Nothing in the server's
     * start, settings or requests calls this; payments never complete.
     */
    public synchronized void setPaid(String userId, boolean paid) {
        JsonObject u = user(userId);
        if (u != null) {
            u.addProperty("paid", paid);
        }
    }

    synchronized boolean paid(String userId) {
        JsonObject u = user(userId);
        return u != null && u.has("paid") && u.get("paid").getAsBoolean();
    }

    /** Issues a 6-digit SMS code for a phone number and writes it to the log (stdout). */
    public synchronized String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code issued for a phone number, for tests. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized boolean checkSms(String phone, String code) {
        String c = smsCodes.get(phone);
        return c != null && c.equals(code);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return Integer.parseInt(str(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
