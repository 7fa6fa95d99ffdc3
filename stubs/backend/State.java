/*
 * In-memory state of the backend stand-in (see BackendServer): the seeded collections, sign-in
 * codes and tokens, and how the objects are rendered in the app's JSON shape.
 */
package backend;

import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class State {

    static final long ACCESS_TOKEN_MILLIS = 24L * 3600 * 1000;
    static final long CODE_MILLIS = 10L * 60 * 1000;
    static final int CODE_ATTEMPTS = 5;
    static final int SENDS_PER_WINDOW = 5;
    private static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC);

    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    final byte[] serialKey = new byte[32];
    String baseUrl;
    long nextId = 5000;

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> issuers = new LinkedHashMap<>();
    final Map<Long, JsonObject> accessPoints = new LinkedHashMap<>();
    final Map<Long, JsonObject> passes = new LinkedHashMap<>();
    final Map<Long, JsonObject> identityTypes = new LinkedHashMap<>();
    final Map<Long, JsonObject> identities = new LinkedHashMap<>();
    final Map<Long, JsonObject> terms = new LinkedHashMap<>();
    final Map<Long, JsonObject> storeItems = new LinkedHashMap<>();
    final Map<Long, JsonObject> cards = new LinkedHashMap<>();
    final Map<Long, JsonObject> transactions = new LinkedHashMap<>();
    final Map<Long, JsonObject> notifications = new LinkedHashMap<>();
    final Map<Long, JsonObject> invoices = new LinkedHashMap<>();
    final Map<Long, JsonObject> scanProjects = new LinkedHashMap<>();
    final Map<Long, JsonObject> reservations = new LinkedHashMap<>();
    final List<JsonObject> checkIns = new ArrayList<>();
    final List<JsonObject> accessLogs = new ArrayList<>();
    final List<JsonObject> registrations = new ArrayList<>();
    final List<JsonObject> transfers = new ArrayList<>();
    final Map<String, Integer> quotaUsed = new HashMap<>();

    /** Per phone: the live code, when it was made, wrong tries, and the times codes were sent. */
    final Map<String, JsonObject> codes = new HashMap<>();
    final Map<String, Long> accessTokens = new HashMap<>();
    final Map<String, Long> accessExpiry = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<String, Long> issuerTokens = new HashMap<>();
    final Map<Long, List<Map<String, String>>> pushes = new HashMap<>();
    final Map<String, FileData> files = new HashMap<>();
    final Map<String, String> webLogins = new LinkedHashMap<>();

    /** A collection by its name in the seed file (plus the ones the server adds), for BackendServer.records. */
    List<JsonObject> collection(String name) {
        switch (name) {
            case "users": return new ArrayList<>(users.values());
            case "issuers": return new ArrayList<>(issuers.values());
            case "access_points": return new ArrayList<>(accessPoints.values());
            case "passes": return new ArrayList<>(passes.values());
            case "identities": return new ArrayList<>(identities.values());
            case "cards": return new ArrayList<>(cards.values());
            case "transactions": return new ArrayList<>(transactions.values());
            case "notifications": return new ArrayList<>(notifications.values());
            case "invoices": return new ArrayList<>(invoices.values());
            case "store_items": return new ArrayList<>(storeItems.values());
            case "reservations": return new ArrayList<>(reservations.values());
            case "check_ins": return checkIns;
            case "access_logs": return accessLogs;
            case "registrations": return registrations;
            case "transfers": return transfers;
            default: throw new IllegalArgumentException("No collection named " + name);
        }
    }

    static final class FileData {
        final byte[] bytes;
        final String type;

        FileData(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static JsonObject loadSeed() throws IOException {
        InputStream in = State.class.getResourceAsStream("backend-data.json");
        byte[] bytes;
        if (in != null) {
            bytes = BackendServer.readAll(in);
        } else {
            File f = new File(System.getProperty("user.dir"), "stubs/backend/backend-data.json");
            if (!f.isFile()) {
                throw new IOException("backend-data.json is neither on the class path (backend/) nor at " + f);
            }
            bytes = Files.readAllBytes(f.toPath());
        }
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    State(JsonObject seed) {
        this.seed = seed;
        random.nextBytes(serialKey);
        table(users, seed, "users");
        table(issuers, seed, "issuers");
        table(accessPoints, seed, "access_points");
        table(passes, seed, "passes");
        table(identityTypes, seed, "identity_types");
        table(identities, seed, "identities");
        table(terms, seed, "terms");
        table(storeItems, seed, "store_items");
        table(cards, seed, "cards");
        table(transactions, seed, "transactions");
        table(notifications, seed, "notifications");
        table(invoices, seed, "invoices");
        table(scanProjects, seed, "scan_projects");
        for (JsonObject u : users.values()) {
            u.addProperty("phone", phone(s(u, "phone")));
        }
        for (JsonObject p : passes.values()) {
            ensureSerial(p);
        }
        for (JsonObject c : cards.values()) {
            masked(c);
        }
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            String name = f.getKey();
            files.put(name, new FileData(Base64.getDecoder().decode(f.getValue().getAsString()), name.endsWith(".png") ? "image/png" : "image/jpeg"));
        }
        for (JsonElement c : seed.getAsJsonArray("web_login_codes")) {
            webLogins.put(c.getAsString(), "");
        }
    }

    private static void table(Map<Long, JsonObject> into, JsonObject seed, String name) {
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            into.put(o.has("id") ? l(o, "id") : l(o, "card_id"), o);
        }
    }

    static void masked(JsonObject card) {
        String n = s(card, "_number");
        card.addProperty("masked_card_number", "**** **** **** " + n.substring(n.length() - 4));
    }

    long newId() {
        return nextId++;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- JSON helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException x) {
            throw new Fail(422, "'" + k + "' must be a number");
        }
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException x) {
            throw new Fail(422, "'" + k + "' must be a number");
        }
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<Long> ids(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) {
            out.add(e.getAsLong());
        }
        return out;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A copy without the server's own keys (those starting with '_'), at every depth. */
    static JsonElement wire(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) {
                    out.add(en.getKey(), wire(en.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(wire(x)));
            return out;
        }
        return e;
    }

    static JsonObject wire(JsonObject o) {
        return wire((JsonElement) o).getAsJsonObject();
    }

    static JsonObject status(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Success");
        o.addProperty("message", message);
        return o;
    }

    static <T extends JsonElement> T need(T found, String what) {
        if (found == null) {
            throw new Fail(404, what + " not found");
        }
        return found;
    }

    // ---- Dates

    static String iso(Instant t) {
        return WIRE.format(t);
    }

    static String now() {
        return iso(Instant.now());
    }

    /** Reads the date forms the app sends: ISO-8601 (with or without zone), y-M-d, y/M/d, d-M-y, d/M/y. */
    static Instant parseDate(String text, String field) {
        if (text == null || text.trim().isEmpty()) {
            throw new Fail(422, field + " is missing");
        }
        String t = text.trim();
        try {
            return OffsetDateTime.parse(t).toInstant();
        } catch (DateTimeParseException ignored) {
            // next form
        }
        try {
            return LocalDateTime.parse(t.replace(' ', 'T')).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException ignored) {
            // next form
        }
        for (String pattern : new String[]{"yyyy-M-d", "yyyy/M/d", "d-M-yyyy", "d/M/yyyy"}) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(pattern)).atStartOfDay().toInstant(ZoneOffset.UTC);
            } catch (DateTimeParseException ignored) {
                // next form
            }
        }
        throw new Fail(422, field + " is not a date: " + text);
    }

    static Instant dateOf(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? null : parseDate(v, k);
    }

    // ---- Phones and users

    /** "+<digits>"; a national number (leading 0) gets the default country code. */
    String phone(String raw) {
        if (raw == null) {
            throw new Fail(422, "Phone number is missing");
        }
        String t = raw.trim();
        String digits = t.replaceAll("[^0-9]", "");
        if (!t.startsWith("+")) {
            if (digits.startsWith("00")) {
                digits = digits.substring(2);
            } else if (digits.startsWith("0")) {
                digits = s(seed, "default_country_code") + digits.substring(1);
            }
        }
        if (digits.length() < 8 || digits.length() > 15) {
            throw new Fail(422, "Phone number is invalid: " + raw);
        }
        return "+" + digits;
    }

    JsonObject userByPhone(String raw, boolean create) {
        String p = phone(raw);
        for (JsonObject u : users.values()) {
            if (p.equals(s(u, "phone"))) {
                return u;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", newId());
        u.add("name", JsonNull.INSTANCE);
        u.addProperty("phone", p);
        u.addProperty("status", "active");
        u.addProperty("balance", 0.0);
        u.addProperty("_hash_id", "u" + token(8).toLowerCase().replaceAll("[^a-z0-9]", "x"));
        u.addProperty("id_verified", false);
        users.put(l(u, "id"), u);
        return u;
    }

    JsonObject userJson(JsonObject u) {
        JsonObject o = wire(u);
        double balance = d(u, "balance");
        o.addProperty("balance", balance);
        o.addProperty("credit", (int) Math.floor(balance));
        o.addProperty("currency", s(seed, "currency"));
        return o;
    }

    /** A user or an issuer as a party of a transaction (a User object). */
    JsonObject partyJson(long id) {
        JsonObject u = users.get(id);
        if (u != null) {
            return userJson(u);
        }
        JsonObject i = issuers.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", s(i, "name"));
        o.addProperty("avatar", s(i, "logo"));
        o.addProperty("phone", s(i, "phone_number"));
        return o;
    }

    /** A party of a transaction in the log: a user's phone, an issuer's name, or a card. */
    String who(long id) {
        return users.containsKey(id) ? s(users.get(id), "phone") : issuers.containsKey(id) ? s(issuers.get(id), "name") : "a card";
    }

    void credit(long partyId, double amount) {
        JsonObject holder = users.containsKey(partyId) ? users.get(partyId) : issuers.get(partyId);
        holder.addProperty("balance", Math.round((d(holder, "balance") + amount) * 100) / 100.0);
    }

    JsonObject transaction(long from, long to, double amount, String state) {
        JsonObject t = new JsonObject();
        t.addProperty("id", newId());
        t.addProperty("_from", from);
        t.addProperty("_to", to);
        t.addProperty("amount", amount);
        t.addProperty("currency", s(seed, "currency"));
        t.addProperty("sender_type", users.containsKey(from) ? "User" : "Issuer");
        t.addProperty("recipient_type", users.containsKey(to) ? "User" : "Issuer");
        t.addProperty("created_at", now());
        t.addProperty("_state", state);
        transactions.put(l(t, "id"), t);
        BackendServer.log("transaction " + l(t, "id") + " from " + who(from) + " to " + who(to) + ": " + Api.money(amount) + " " + s(t, "currency") + ", " + state);
        return t;
    }

    JsonObject transactionJson(JsonObject t) {
        JsonObject o = wire(t);
        o.addProperty("amount", Math.round(d(t, "amount")));
        if (l(t, "_from") == 0) {
            JsonObject source = new JsonObject();
            source.addProperty("id", 0);
            source.addProperty("name", s(t, "_from_name"));
            o.add("from", source);
        } else {
            o.add("from", partyJson(l(t, "_from")));
        }
        o.add("to", partyJson(l(t, "_to")));
        return o;
    }

    // ---- Sign-in codes and tokens

    String lastCode(String phone) {
        JsonObject c = codes.get(phone(phone));
        return c == null ? null : s(c, "code");
    }

    JsonObject issueTokens(long userId) {
        String access = token(24);
        String refresh = token(24);
        accessTokens.put(access, userId);
        accessExpiry.put(access, System.currentTimeMillis() + ACCESS_TOKEN_MILLIS);
        refreshTokens.put(refresh, userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    JsonObject userForToken(String token) {
        Long id = token == null ? null : accessTokens.get(token);
        if (id == null || accessExpiry.get(token) < System.currentTimeMillis()) {
            return null;
        }
        return users.get(id);
    }

    // ---- Issuers and access points

    JsonObject adminJson(long issuerId) {
        JsonObject i = issuers.get(issuerId);
        if (i == null) {
            return null;
        }
        JsonObject o = wire(i);
        o.remove("balance");
        JsonObject stats = new JsonObject();
        List<JsonObject> issued = passes.values().stream().filter(p -> l(p, "_issuer") == issuerId).collect(Collectors.toList());
        stats.addProperty("total_passes", issued.size());
        stats.addProperty("checkedin_passes", issued.stream().filter(p -> l(p, "checkin_count") > 0).count());
        o.add("stats", stats);
        return o;
    }

    JsonObject issuerJson(JsonObject i) {
        JsonObject o = adminJson(l(i, "id"));
        long id = l(i, "id");
        o.add("access_points", array(accessPoints.values().stream().filter(a -> l(a, "_issuer") == id)
                .map(this::apJson).collect(Collectors.toList())));
        o.addProperty("number_of_store_items", storeItems.values().stream().filter(s -> l(s, "_issuer") == id).count());
        return o;
    }

    JsonObject apJson(JsonObject ap) {
        JsonObject o = wire(ap);
        String icon = s(o, "type_icon");
        if (icon != null && icon.startsWith("files/")) {
            o.addProperty("type_icon", baseUrl + icon);
        }
        o.add("admin", adminJson(l(ap, "_issuer")));
        return o;
    }

    // ---- Passes

    JsonObject passOf(JsonObject user, long id) {
        JsonObject p = passes.get(id);
        if (p == null || l(p, "_holder") != l(user, "id")) {
            throw new Fail(404, "Pass not found");
        }
        return p;
    }

    /** A pass the user gave away (a clone, invitation or transfer made from one of his passes). */
    JsonObject givenPassOf(JsonObject user, long id) {
        JsonObject p = passes.get(id);
        if (p == null || l(p, "_giver") != l(user, "id")) {
            throw new Fail(404, "Shared pass not found");
        }
        return p;
    }

    static boolean expired(JsonObject p) {
        Instant end = dateOf(p, "ends_at");
        return end != null && end.isBefore(Instant.now());
    }

    static boolean isActive(JsonObject p) {
        return "active".equals(s(p, "_state"));
    }

    void ensureSerial(JsonObject p) {
        if (s(p, "serial") == null) {
            p.addProperty("serial", Base64.getEncoder().encodeToString(String.format("PS%07d", l(p, "id")).getBytes(StandardCharsets.US_ASCII)));
        }
        if (s(p, "serial_signature") == null) {
            p.addProperty("serial_signature", Base64.getEncoder().encodeToString(sign(serialBytes(s(p, "serial")))));
        }
    }

    static byte[] serialBytes(String serial) {
        try {
            return Base64.getDecoder().decode(serial);
        } catch (IllegalArgumentException e) {
            return serial.getBytes(StandardCharsets.US_ASCII);
        }
    }

    byte[] sign(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(serialKey, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject passJson(JsonObject p) {
        JsonObject o = wire(p);
        JsonObject holder = users.get(l(p, "_holder"));
        JsonObject holderJson = holder == null ? null : userJson(holder);
        o.add("user", holderJson);
        o.add("owner", holderJson);
        o.add("admin", adminJson(l(p, "_issuer")));
        List<Long> apIds = ids(p, "_access_points");
        o.add("access_points", array(apIds.stream().map(accessPoints::get).filter(a -> a != null).map(this::apJson).collect(Collectors.toList())));
        o.addProperty("access_point_ids", apIds.stream().map(String::valueOf).collect(Collectors.joining(",")));
        if (s(o, "expiration_type") == null) {
            o.addProperty("expiration_type", "date");
        }
        if (obj(o, "meta_data") == null) {
            o.add("meta_data", new JsonObject());
        }
        if (!obj(o, "meta_data").has("custom_fields")) {
            obj(o, "meta_data").add("custom_fields", new JsonArray());
        }
        String state = s(p, "_state");
        o.addProperty("accepted", "active".equals(state));
        o.addProperty("expired", expired(p));
        o.addProperty("status", "active".equals(state) ? "accept" : "rejected".equals(state) ? "reject" : state);
        if (!o.has("created_at")) {
            o.addProperty("created_at", s(p, "starts_at") != null ? s(p, "starts_at") : now());
        }
        o.addProperty("updated_at", s(p, "_updated_at") != null ? s(p, "_updated_at") : s(o, "created_at"));
        return o;
    }

    /** A new pass from a template object: fresh id, serial and dates; starts as given (pending or active). */
    JsonObject newPass(JsonObject template, long holder, long giver, String state) {
        JsonObject p = template.deepCopy();
        for (String k : new String[]{"id", "serial", "serial_signature", "archived", "checkin_count", "created_at", "identity_share_accepted"}) {
            p.remove(k);
        }
        p.addProperty("id", newId());
        p.addProperty("_holder", holder);
        if (giver != 0) {
            p.addProperty("_giver", giver);
        } else {
            p.remove("_giver");
        }
        p.addProperty("_state", state);
        p.addProperty("created_at", now());
        JsonObject attributes = obj(p, "passable_attributes");
        if (attributes != null && !attributes.has("passable_type")) {
            attributes.addProperty("passable_type", s(p, "passable_type"));
        }
        ensureSerial(p);
        passes.put(l(p, "id"), p);
        return p;
    }

    void touch(JsonObject p) {
        p.addProperty("_updated_at", now());
    }

    String title(JsonObject p) {
        JsonObject a = obj(p, "passable_attributes");
        String type = s(p, "passable_type");
        if (a == null || type == null) {
            return s(p, "template_name");
        }
        switch (type) {
            case "Boarding":
                return s(a, "origin_name") + "-" + s(a, "destination_name");
            case "Membership":
                return s(a, "name");
            default:
                return s(a, "title");
        }
    }

    // ---- Notifications and pushes

    /** Adds a notification to the user's list and queues the push the app would get (FCM data: "locals", "message"). */
    void notify(long userId, long actorId, String type, String uponType, long uponId, String text, Boolean isNewCloud) {
        if (!users.containsKey(userId)) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", newId());
        n.addProperty("_user", userId);
        n.addProperty("owner_id", userId);
        n.addProperty("actor_id", actorId);
        n.addProperty("actor_type", users.containsKey(actorId) ? "User" : "Issuer");
        n.addProperty("acted_upon_id", uponId);
        n.addProperty("acted_upon_type", uponType);
        n.addProperty("notification_type", type);
        n.addProperty("action", text);
        n.addProperty("created_at", now());
        notifications.put(l(n, "id"), n);
        JsonObject locals = new JsonObject();
        locals.addProperty("type", type);
        if ("Pass".equals(uponType)) {
            locals.addProperty("pass_id", uponId);
            locals.addProperty("is_new", isNewCloud != null && isNewCloud);
        }
        locals.addProperty("actor_id", actorId);
        Map<String, String> push = new LinkedHashMap<>();
        push.put("locals", locals.toString());
        push.put("message", text);
        pushes.computeIfAbsent(userId, k -> new ArrayList<>()).add(push);
        BackendServer.log("push to " + s(users.get(userId), "phone") + ": " + push);
    }

    String nameOf(long userId) {
        JsonObject u = users.get(userId);
        return u == null ? "Someone" : s(u, "name") != null ? s(u, "name") : s(u, "phone");
    }

    // ---- Lists

    /** PagedResponse / ListResponse: page from 1, count per page (default 20). */
    static JsonObject page(List<JsonObject> all, int page, int count) {
        int per = count <= 0 ? 20 : count;
        int p = Math.max(1, page);
        long from = (long) (p - 1) * per;
        List<JsonObject> slice = all.stream().skip(from).limit(per).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("page", p);
        o.addProperty("records_per_page", per);
        o.addProperty("total", all.size());
        o.addProperty("last_id", slice.isEmpty() ? 0 : l(slice.get(slice.size() - 1), "id"));
        o.add("records", array(slice));
        return o;
    }

    List<JsonObject> passesWhere(Predicate<JsonObject> test) {
        return passes.values().stream().filter(test).map(this::passJson).collect(Collectors.toList());
    }

    String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    String storeFile(byte[] data, String fileName, String type) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = token(9).replaceAll("[^A-Za-z0-9]", "x") + ext.replaceAll("[^.A-Za-z0-9]", "");
        files.put(name, new FileData(data, type != null ? type : "image/jpeg"));
        return name;
    }
}
