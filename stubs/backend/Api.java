/*
 * The endpoints of the backend stand-in (see BackendServer): one route table, then the handlers
 * grouped by area. Every answer is computed from the request and the state in State.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Part;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backend.State.arr;
import static backend.State.b;
import static backend.State.d;
import static backend.State.ids;
import static backend.State.l;
import static backend.State.need;
import static backend.State.obj;
import static backend.State.s;

/**
 * Routes each backend request to a handler and answers it from the shared State. The constructor
 * fills an ordered route table of method, path pattern, auth level and handler. `compile` turns
 * each `{name}` segment into a capture group that accepts only digits when the name ends in "id",
 * so a literal path such as `passes/archived` is never taken for `passes/{id}`. `dispatch` walks
 * the table in registration order and runs the first route whose pattern and method both match,
 * after copying its captured groups into `r.params`. A path that matches only under other methods
 * fails with 405, and a path that matches nothing fails with 404. While holding the monitor of
 * `s`, `dispatch` turns the bearer token into `r.user` or `r.issuer` and fails with 401 when it
 * finds none, then runs the handler, which reads and changes the JSON records in State and reports
 * problems by throwing `Fail` with an HTTP status.
 */
final class Api {

    private enum Auth { NONE, USER, ISSUER }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, Pattern pattern, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC);

    private final List<Route> routes = new ArrayList<>();
    private final State s;
    private final Map<Long, KeyPair> issuerKeys = new HashMap<>();

    Api(State s) {
        this.s = s;
        // Sign-in, device, profile ("cloud2/" is dropped from every path before routing)
        on("POST", "verifications", Auth.NONE, r -> sendCode(r, "SMS"));
        on("POST", "verifications/resend", Auth.NONE, r -> sendCode(r, "SMS (again)"));
        on("POST", "verifications/call", Auth.NONE, r -> sendCode(r, "phone call"));
        on("POST", "verifications/activate", Auth.NONE, this::activate);
        on("POST", "oauth/access_token", Auth.NONE, this::issuerToken);
        on("POST", "devices", Auth.USER, r -> set(r.user, "_device_token", s(obj(r.json(), "device"), "token")));
        on("POST", "users/public_key", Auth.USER, this::publicKey);
        on("GET", "profile", Auth.USER, r -> s.userJson(r.user));
        on("PUT", "profile", Auth.USER, this::updateProfile);
        on("GET", "profile/hash_id", Auth.USER, this::hashId);
        on("GET", "app_configuration", Auth.NONE, r -> s.seed.get("app_configuration"));
        on("GET", "contacts", Auth.USER, this::contacts);
        on("GET", "pages/privacy_policy", Auth.NONE, r -> s(obj(s.seed, "pages"), "privacy_policy"));
        on("GET", "pages/terms_and_conditions", Auth.NONE, r -> s(obj(s.seed, "pages"), "terms_and_conditions"));
        on("GET", "files/{name}", Auth.NONE, this::file);
        on("GET", "notifications", Auth.USER, this::notifications);
        // Passes: lists and details
        on("GET", "passes", Auth.USER, r -> list(r, activeOf(r.user, null)));
        on("GET", "passes/archived", Auth.USER, r -> list(r, s.passesWhere(p -> mine(r, p) && State.isActive(p) && b(p, "archived"))));
        on("GET", "passes/pending", Auth.USER, r -> list(r, s.passesWhere(p -> mine(r, p) && "pending".equals(s(p, "_state")))));
        on("GET", "passes/expired", Auth.USER, r -> list(r, s.passesWhere(p -> mine(r, p) && State.isActive(p) && State.expired(p))));
        on("GET", "passes/tickets", Auth.USER, r -> list(r, activeOf(r.user, "Ticket")));
        on("GET", "passes/memberships", Auth.USER, r -> list(r, activeOf(r.user, "Membership")));
        on("GET", "passes/boardings", Auth.USER, r -> list(r, activeOf(r.user, "Boarding")));
        on("GET", "passes/invitations", Auth.USER, r -> list(r, activeOf(r.user, "Invitation")));
        on("GET", "passes/{id}", Auth.USER, this::getPass);
        on("GET", "passes/{id}/terms", Auth.USER, this::passTerms);
        on("GET", "passes/{id}/clones", Auth.USER, r -> list(r, children(r, "cloned_parent_id", false)));
        on("GET", "passes/{id}/invitations", Auth.USER, r -> list(r, children(r, "invitation_parent_id", false)));
        on("GET", "passes/{id}/invitations/family", Auth.USER, r -> list(r, children(r, "cloned_parent_id", true)));
        on("GET", "history/received", Auth.USER, r -> history(r, "_to"));
        on("GET", "history/sent", Auth.USER, r -> history(r, "_from"));
        // Pass actions
        on("PUT", "passes/{id}/accept", Auth.USER, r -> answer(r, true, false));
        on("PUT", "passes/{id}/reject", Auth.USER, r -> answer(r, false, false));
        on("PUT", "passes/{id}/invitation/accept", Auth.USER, r -> answer(r, true, true));
        on("PUT", "passes/{id}/invitation/reject", Auth.USER, r -> answer(r, false, true));
        on("PUT", "passes/{id}/revoke", Auth.USER, r -> takeBack(r, null, "revoked", "pass.revoked"));
        on("PUT", "passes/{id}/invitation/cancel", Auth.USER, r -> takeBack(r, "invitation_parent_id", "cancelled", "pass.revoked_invitation"));
        on("PUT", "passes/{id}/invitation/enable", Auth.USER, r -> toggle(r, "invitation_parent_id", "invitation_disabled", false, "pass.enabled_invitation"));
        on("PUT", "passes/{id}/invitation/disable", Auth.USER, r -> toggle(r, "invitation_parent_id", "invitation_disabled", true, "pass.disabled_invitation"));
        on("PUT", "passes/{id}/clone/enable", Auth.USER, r -> toggle(r, "cloned_parent_id", "clone_disabled", false, "pass.enabled_clone"));
        on("PUT", "passes/{id}/clone/disable", Auth.USER, r -> toggle(r, "cloned_parent_id", "clone_disabled", true, "pass.disabled_clone"));
        on("PUT", "passes/{id}/clone/revoke", Auth.USER, r -> takeBack(r, "cloned_parent_id", "revoked", "pass.revoked_clone"));
        on("PUT", "passes/{id}/clone/cancel", Auth.USER, r -> takeBack(r, "cloned_parent_id", "cancelled", "pass.revoked_clone"));
        on("POST", "passes/{id}/invitations", Auth.USER, this::invite);
        on("POST", "passes/{id}/invitations/bulk", Auth.USER, this::inviteVisitors);
        on("POST", "passes/{id}/invitations/family", Auth.USER, r -> clone(r, State.arr(r.json(), "pass"), true));
        on("POST", "passes/{id}/clones", Auth.USER, r -> clone(r, State.arr(r.json(), "pass"), false));
        on("POST", "passes/{id}/transfer", Auth.USER, this::transfer);
        on("PUT", "passes/{id}/archive", Auth.USER, r -> archive(r, true));
        on("PUT", "passes/{id}/unarchive", Auth.USER, r -> archive(r, false));
        on("PUT", "passes/{id}/identity_share", Auth.USER, r -> set(s.passOf(r.user, r.id(0)), "identity_share_accepted", true));
        on("POST", "passes/qr", Auth.USER, this::addDemoPass);
        on("POST", "passes/data", Auth.USER, this::addPassData);
        on("GET", "invitations/{token}", Auth.NONE, this::invitationPage);
        // Identities
        on("GET", "identities", Auth.USER, r -> list(r, s.identities.values().stream()
                .filter(i -> l(i, "_user") == l(r.user, "id")).map(this::identityJson).collect(Collectors.toList())));
        on("POST", "identities", Auth.USER, this::createIdentity);
        on("DELETE", "identities/{id}", Auth.USER, this::deleteIdentity);
        on("POST", "identities/scan", Auth.USER, this::scanIdentity);
        // Gates
        on("POST", "access_points/{id}/access_logs", Auth.USER, this::accessLog);
        on("POST", "access_logs", Auth.USER, this::accessLogNewCloud);
        on("POST", "passes/{pass_id}/access_points/{ap_id}/charge", Auth.USER, this::chargeForGate);
        on("GET", "access_points/serial/{serial}", Auth.USER, this::accessPointBySerial);
        on("GET", "access_points/nearby", Auth.USER, this::nearby);
        on("GET", "issuers/{id}/access_points", Auth.USER, this::issuerAccessPoints);
        // Issuers, installer, web login
        on("GET", "issuers", Auth.USER, r -> State.array(s.issuers.values().stream()
                .filter(i -> ids(i, "_admins").contains(l(r.user, "id"))).map(s::issuerJson).collect(Collectors.toList())));
        on("POST", "issuers", Auth.USER, r -> s.issuerJson(newIssuer(obj(r.json(), "issuer"), l(r.user, "id"))));
        on("POST", "issuers/by_phone", Auth.USER, r -> s.issuerJson(newIssuer(obj(r.json(), "issuer"),
                l(s.userByPhone(s(obj(r.json(), "issuer"), "phone_number"), true), "id"))));
        on("POST", "issuers/sync", Auth.USER, this::syncIssuer);
        on("GET", "issuers/{id}/credentials", Auth.USER, r -> credentials(adminOf(r, r.id(0))));
        on("GET", "admin/certificate", Auth.ISSUER, this::certificate);
        on("POST", "access_points", Auth.ISSUER, this::createAccessPoint);
        on("PUT", "access_points/{id}", Auth.ISSUER, this::updateAccessPoint);
        on("GET", "access_points", Auth.ISSUER, r -> list(r, s.accessPoints.values().stream()
                .filter(a -> l(a, "_issuer") == l(r.issuer, "id")).map(s::apJson).collect(Collectors.toList())));
        on("POST", "passes", Auth.ISSUER, this::issuePass);
        on("POST", "credentials/sign", Auth.USER, this::signCredentials);
        on("POST", "merchants/login", Auth.USER, this::merchantLogin);
        on("GET", "merchants", Auth.USER, this::merchantByPhone);
        on("POST", "engine/qr_login", Auth.USER, this::engineLogin);
        on("POST", "engine/qr_login/{code}", Auth.USER, this::webLogin);
        // Wallet, payments, store
        on("GET", "wallet/balance", Auth.USER, r -> one("balance", d(r.user, "balance")));
        on("GET", "cards", Auth.USER, r -> list(r, s.cards.values().stream()
                .filter(c -> l(c, "_user") == l(r.user, "id")).map(State::wire).collect(Collectors.toList())));
        on("POST", "cards", Auth.USER, this::addCard);
        on("DELETE", "cards/{id}", Auth.USER, this::removeCard);
        on("POST", "wallet/charge", Auth.USER, this::topUp);
        on("POST", "transactions", Auth.USER, this::transferCredit);
        on("GET", "transactions", Auth.USER, this::transactions);
        on("PUT", "transactions/{id}/accept", Auth.USER, r -> answerPayment(r, true));
        on("PUT", "transactions/{id}/reject", Auth.USER, r -> answerPayment(r, false));
        on("POST", "bills/notify", Auth.USER, this::billNotify);
        on("POST", "invoices/{id}/pay", Auth.USER, this::payInvoice);
        on("GET", "invoices/{id}", Auth.USER, r -> invoiceDetails(invoiceOf(r.user, r.id(0))));
        on("GET", "passes/{id}/invoices", Auth.USER, this::unpaidInvoices);
        on("GET", "passes/{id}/invoices/history", Auth.USER, this::invoiceHistory);
        on("GET", "store_items", Auth.USER, this::storeItems);
        on("POST", "store_items/{id}/buy", Auth.USER, this::buy);
        // Residential
        on("GET", "residential/projects", Auth.USER, this::residentialProjects);
        on("GET", "residential/units/{project_id}", Auth.USER, r -> units(r.id(0), 0));
        on("GET", "residential/projects/{project_id}/units/{unit_id}", Auth.USER, r -> units(r.id(0), r.id(1)));
        on("POST", "residential/form_submit", Auth.USER, this::registration);
        on("POST", "uploads", Auth.USER, this::upload);
        on("POST", "passes/{id}/owner_rent", Auth.USER, this::askRental);
        on("POST", "passes/{id}/rent", Auth.USER, this::rent);
        // Reservations
        on("GET", "employees/me", Auth.USER, r -> employeeAnswer(employeeOf(r.user)));
        on("GET", "reservations/services_and_venues", Auth.USER, r -> servicesAnswer(employeeServices(employeeOf(r.user))));
        on("GET", "reservations/services/{service_id}/routes", Auth.USER, r -> routesAnswer(r, 0));
        on("GET", "reservations/services/{service_id}/routes/{parent_id}", Auth.USER, r -> routesAnswer(r, r.id(1)));
        on("GET", "reservations/days", Auth.USER, this::reservationDays);
        on("POST", "reservations/form_submit", Auth.USER, this::book);
        on("GET", "reservations/details", Auth.USER, this::reservationDetails);
        on("DELETE", "projects/{project_id}/reservations/{reservation_id}", Auth.USER, this::cancelReservation);
        // ReservationRestService (no token; its fixed paths name the one seeded project)
        on("GET", "api/employees/get_by_form_hash_id/{hash}", Auth.NONE, this::employeeByForm);
        on("GET", "api/reservations/get-services-and_venues/{project}", Auth.NONE, r -> servicesAnswer(project(r.params.get(0), services())));
        on("GET", "api/reservations/get-routs-by-service-id/{service}", Auth.NONE, this::busRoutes);
        on("GET", "api/reservations/get-days/{project}", Auth.NONE, this::projectDays);
        on("POST", "api/reservations/form-submit", Auth.USER, this::book);
        // PassScan
        on("GET", "projects/{id}/permissions", Auth.USER, this::permissions);
        on("GET", "permissions/projects", Auth.USER, r -> one("projects", State.array(s.scanProjects.values().stream()
                .filter(p -> staffOf(p, r.user) != null).map(State::wire).collect(Collectors.toList()))));
        on("GET", "permissions/{id}/events", Auth.USER, r -> one("templates", arr(scanProject(r, r.id(0)), "pass_templates")));
        on("GET", "permissions/{id}/events/{event_id}/check_ins", Auth.USER, this::checkIns);
        on("POST", "permissions/{id}/check_ins/phone", Auth.USER, r -> checkInByPhone(r, null));
        on("POST", "permissions/{id}/events/{event_id}/check_ins/phone", Auth.USER, r -> checkInByPhone(r, r.id(1)));
        on("POST", "permissions/{id}/check_ins", Auth.USER, r -> checkInBySerial(r, null, false));
        on("POST", "permissions/{id}/check_ins/dynamic", Auth.USER, r -> checkInBySerial(r, null, true));
        on("POST", "permissions/{id}/events/{event_id}/check_ins", Auth.USER, r -> checkInBySerial(r, r.id(1), false));
        on("POST", "permissions/{id}/events/{event_id}/check_ins/dynamic", Auth.USER, r -> checkInBySerial(r, r.id(1), true));
        on("POST", "check_ins/general_qr", Auth.USER, this::checkInByUserQr);
    }

    private void on(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, compile(path), auth, handler));
    }

    /** "{x}" matches one segment; names ending in "id" match digits only, so literal segments win. */
    private static Pattern compile(String path) {
        Matcher m = Pattern.compile("\\{([a-z_]+)}").matcher(path);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            out.append(Pattern.quote(path.substring(last, m.start())));
            out.append(m.group(1).endsWith("id") ? "(\\d+)" : "([^/]+)");
            last = m.end();
        }
        return Pattern.compile(out.append(Pattern.quote(path.substring(last))).toString());
    }

    Object dispatch(Req r) throws Exception {
        boolean known = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            known = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                r.params.add(m.group(i));
            }
            synchronized (s) {
                if (route.auth == Auth.USER) {
                    r.user = s.userForToken(r.bearer());
                    if (r.user == null) {
                        throw new Fail(401, "Your session has expired, please sign in again");
                    }
                } else if (route.auth == Auth.ISSUER) {
                    Long issuer = r.bearer() == null ? null : s.issuerTokens.get(r.bearer());
                    if (issuer == null) {
                        throw new Fail(401, "A valid issuer token is needed");
                    }
                    r.issuer = s.issuers.get(issuer);
                }
                return route.handler.handle(r);
            }
        }
        throw new Fail(known ? 405 : 404, (known ? "Method not allowed: " : "No such endpoint: ") + r.method + " " + r.path);
    }

    // ---- Small helpers

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, value == null ? null : value.toString());
        }
        return o;
    }

    private static Object set(JsonObject target, String key, Object value) {
        if (value instanceof Boolean) {
            target.addProperty(key, (Boolean) value);
        } else {
            target.addProperty(key, value == null ? null : value.toString());
        }
        return null;
    }

    private static JsonObject list(Req r, List<JsonObject> all) {
        return State.page(all, r.qi("page", 1), r.qi("count", 20));
    }

    private static boolean mine(Req r, JsonObject p) {
        return l(p, "_holder") == l(r.user, "id");
    }

    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
    }

    private String currency() {
        return s(s.seed, "currency");
    }

    private static double positive(double amount, String what) {
        if (!(amount > 0)) {
            throw new Fail(422, what + " must be more than zero");
        }
        return amount;
    }

    private void debit(JsonObject user, double amount, String what) {
        if (d(user, "balance") + 1e-9 < amount) {
            throw new Fail(422, "Insufficient balance: " + what + " costs " + money(amount) + " " + currency()
                    + ", your balance is " + money(d(user, "balance")) + " " + currency());
        }
        s.credit(l(user, "id"), -amount);
    }

    // ---- Sign-in

    private Object sendCode(Req r, String how) {
        String phone = s.phone(s(obj(r.json(), "user"), "phone"));
        JsonObject c = s.codes.computeIfAbsent(phone, k -> new JsonObject());
        long now = System.currentTimeMillis();
        JsonArray recent = new JsonArray();
        for (JsonElement t : arr(c, "sends")) {
            if (t.getAsLong() > now - 10 * 60_000L) {
                recent.add(t);
            }
        }
        if (recent.size() >= State.SENDS_PER_WINDOW) {
            long minutes = Math.max(1, (recent.get(0).getAsLong() + 10 * 60_000L - now + 59_999) / 60_000);
            throw new Fail(422, "Please wait " + minutes + " minutes before asking for a new code", true);
        }
        boolean live = s(c, "code") != null && l(c, "made") > now - State.CODE_MILLIS;
        if (!live || "SMS".equals(how)) {
            c.addProperty("code", String.format("%04d", s.random.nextInt(10000)));
            c.addProperty("made", now);
            c.addProperty("tries", 0);
        }
        recent.add(now);
        c.add("sends", recent);
        BackendServer.log(how + " to " + phone + ": your verification code is " + s(c, "code"));
        return null;
    }

    private Object activate(Req r) {
        JsonObject body = r.json();
        if ("refresh_token".equals(s(body, "grant_type"))) {
            Long userId = s.refreshTokens.remove(String.valueOf(s(body, "refresh_token")));
            if (userId == null) {
                throw new Fail(401, "The refresh token is not valid");
            }
            if (r.bearer() != null) {
                s.accessTokens.remove(r.bearer());
            }
            return s.issueTokens(userId);
        }
        String raw = s(body, "phone") != null ? s(body, "phone") : s(obj(body, "user"), "phone");
        String phone = s.phone(raw);
        String code = s(body, "code") != null ? s(body, "code") : s(obj(body, "user"), "code");
        JsonObject c = s.codes.get(phone);
        if (c == null || s(c, "code") == null) {
            throw new Fail(422, "No verification code was sent to this number, ask for a new one", true);
        }
        if (l(c, "made") < System.currentTimeMillis() - State.CODE_MILLIS) {
            throw new Fail(422, "The verification code has expired, ask for a new one", true);
        }
        if (!s(c, "code").equals(code == null ? null : code.trim())) {
            c.addProperty("tries", l(c, "tries") + 1);
            if (l(c, "tries") >= State.CODE_ATTEMPTS) {
                c.remove("code");
                throw new Fail(422, "Too many wrong codes, ask for a new one", true);
            }
            throw new Fail(422, "Phone verification code is invalid", true);
        }
        c.remove("code");
        JsonObject user = s.userByPhone(phone, true);
        if (s(body, "device_token") != null) {
            user.addProperty("_device_token", s(body, "device_token"));
        }
        JsonObject answer = s.issueTokens(l(user, "id"));
        answer.add("user", s.userJson(user));
        return answer;
    }

    private Object issuerToken(Req r) {
        JsonObject body = r.json();
        if (!"client_credentials".equals(s(body, "grant_type"))) {
            throw new Fail(400, "Unsupported grant_type: " + s(body, "grant_type"));
        }
        JsonObject issuer = issuerByCredentials(s(body, "client_id"), s(body, "client_secret"));
        if (issuer == null) {
            throw new Fail(401, "Unknown client_id or client_secret");
        }
        String token = s.token(24);
        s.issuerTokens.put(token, l(issuer, "id"));
        JsonObject o = one("access_token", token);
        o.addProperty("token_type", "bearer");
        return o;
    }

    private JsonObject issuerByCredentials(String key, String secret) {
        return s.issuers.values().stream().filter(i -> key != null && key.equals(s(i, "_key")) && secret != null
                && secret.equals(s(i, "_secret"))).findFirst().orElse(null);
    }

    private Object publicKey(Req r) {
        String key = s(r.json(), "public_key");
        try {
            KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(key)));
        } catch (Exception e) {
            throw new Fail(422, "public_key is not a Base64 X.509 RSA public key");
        }
        r.user.addProperty("_public_key", key);
        return State.status("Public key registered");
    }

    private Object updateProfile(Req r) {
        Map<String, Part> parts = r.parts();
        if (parts.containsKey("name")) {
            String name = parts.get("name").text().trim();
            if (name.isEmpty()) {
                throw new Fail(422, "Name can't be blank");
            }
            r.user.addProperty("name", name);
        }
        Part avatar = parts.get("avatar");
        if (avatar != null && avatar.data.length > 0) {
            r.user.addProperty("avatar", s.fileUrl(s.storeFile(avatar.data, avatar.fileName, avatar.type)));
        }
        if (parts.containsKey("is_verified")) {
            r.user.addProperty("id_verified", "true".equalsIgnoreCase(parts.get("is_verified").text().trim()));
        }
        return null;
    }

    private Object hashId(Req r) {
        return one("user", one("hash_id", s(r.user, "_hash_id")));
    }

    private Object contacts(Req r) {
        return State.array(s.users.values().stream().filter(u -> l(u, "id") != l(r.user, "id") && s(u, "name") != null)
                .map(s::userJson).collect(Collectors.toList()));
    }

    private Object notifications(Req r) {
        return list(r, s.notifications.values().stream().filter(n -> l(n, "_user") == l(r.user, "id"))
                .sorted(Comparator.comparingLong((JsonObject n) -> l(n, "id")).reversed()).map(State::wire).collect(Collectors.toList()));
    }

    private Object file(Req r) {
        State.FileData f = s.files.get(r.params.get(0));
        if (f == null) {
            throw new Fail(404, "File not found");
        }
        return f;
    }

    // ---- Passes

    /** The user's usable passes: accepted, not archived, not expired, not disabled by their giver. */
    private List<JsonObject> activeOf(JsonObject user, String type) {
        return s.passesWhere(p -> l(p, "_holder") == l(user, "id") && State.isActive(p) && !b(p, "archived") && !State.expired(p)
                && !b(p, "clone_disabled") && !b(p, "invitation_disabled") && (type == null || type.equals(s(p, "passable_type"))));
    }

    private Object getPass(Req r) {
        JsonObject p = s.passes.get(r.id(0));
        long me = l(r.user, "id");
        if (p == null || (l(p, "_holder") != me && l(p, "_giver") != me)) {
            throw new Fail(404, "Pass not found");
        }
        return s.passJson(p);
    }

    private Object passTerms(Req r) {
        // The app asks with the terms id its pass names (Pass.terms, else the event's terms), not the pass id.
        JsonObject t = s.terms.get(r.id(0));
        if (t == null) {
            throw new Fail(404, "This pass has no terms and conditions");
        }
        return t;
    }

    /** Passes made from one of the user's passes (clones or invitations), family clones when family. */
    private List<JsonObject> children(Req r, String parentKey, boolean family) {
        long parent = l(s.passOf(r.user, r.id(0)), "id");
        return s.passesWhere(p -> l(p, parentKey) == parent && !"cancelled".equals(s(p, "_state")) && !"revoked".equals(s(p, "_state"))
                && (!family || s(p, "cloned_relationship") != null));
    }

    private Object history(Req r, String side) {
        return list(r, s.transfers.stream().filter(t -> l(t, side) == l(r.user, "id")).map(t -> {
            JsonObject o = new JsonObject();
            o.add("from", s.partyJson(l(t, "_from")));
            o.add("to", s.partyJson(l(t, "_to")));
            o.add("pass", s.passJson(s.passes.get(l(t, "_pass"))));
            o.addProperty("id", l(t, "_pass"));
            return o;
        }).collect(Collectors.toList()));
    }

    /** The giver's own pass a shared pass was made from (for his notifications). */
    private long parentOf(JsonObject p) {
        for (String k : new String[]{"invitation_parent_id", "cloned_parent_id", "_transfer_of"}) {
            if (l(p, k) != 0) {
                return l(p, k);
            }
        }
        return l(p, "id");
    }

    private Object answer(Req r, boolean accept, boolean invitation) {
        JsonObject p = s.passOf(r.user, r.id(0));
        if (!"pending".equals(s(p, "_state"))) {
            throw new Fail(422, "This pass is not waiting for an answer");
        }
        if (invitation != (l(p, "invitation_parent_id") != 0)) {
            throw new Fail(422, invitation ? "This pass is not an invitation" : "This pass is an invitation; answer it as one");
        }
        p.addProperty("_state", accept ? "active" : "rejected");
        s.touch(p);
        if (!accept) {
            giveBack(p);
        }
        long giver = l(p, "_giver");
        JsonObject parent = s.passes.get(parentOf(p));
        String type = invitation ? (accept ? "pass.accepted_invitation" : "pass.rejected_invitation") : (accept ? "pass.accepted" : "pass.rejected");
        s.notify(giver, l(r.user, "id"), type, "Pass", parentOf(p), s.nameOf(l(r.user, "id")) + (accept ? " accepted " : " declined ")
                + s.title(p), parent != null && b(parent, "is_new_cloud"));
        return null;
    }

    /** A rejected or withdrawn shared pass gives back what it took from its parent. */
    private void giveBack(JsonObject p) {
        JsonObject parent = s.passes.get(parentOf(p));
        if (parent == null || parent == p) {
            return;
        }
        if (l(p, "_transfer_of") != 0) {
            if ("transferred".equals(s(parent, "_state"))) {
                parent.addProperty("_state", "active");
                parent.addProperty("multiplier", Math.max(1, l(p, "multiplier")));
            } else {
                parent.addProperty("multiplier", l(parent, "multiplier") + Math.max(1, l(p, "multiplier")));
            }
        } else if (l(p, "invitation_parent_id") != 0 && "limited".equals(s(parent, "invitation_type"))) {
            parent.addProperty("invitation_count", l(parent, "invitation_count") + 1);
        } else if (l(p, "cloned_parent_id") != 0 && "limited".equals(s(parent, "clone_type"))) {
            parent.addProperty("clone_count", l(parent, "clone_count") + 1);
        }
        s.touch(parent);
    }

    private Object takeBack(Req r, String parentKey, String newState, String push) {
        JsonObject p = s.givenPassOf(r.user, r.id(0));
        if (parentKey != null && l(p, parentKey) == 0) {
            throw new Fail(422, "This pass was not shared that way");
        }
        String state = s(p, "_state");
        if (!"active".equals(state) && !"pending".equals(state)) {
            throw new Fail(422, "This pass was already taken back");
        }
        p.addProperty("_state", newState);
        s.touch(p);
        giveBack(p);
        s.notify(l(p, "_holder"), l(r.user, "id"), push, "Pass", l(p, "id"), s.nameOf(l(r.user, "id")) + " took back " + s.title(p),
                b(p, "is_new_cloud"));
        return null;
    }

    private Object toggle(Req r, String parentKey, String flag, boolean on, String push) {
        JsonObject p = s.givenPassOf(r.user, r.id(0));
        if (l(p, parentKey) == 0) {
            throw new Fail(422, "This pass was not shared that way");
        }
        p.addProperty(flag, on);
        s.touch(p);
        s.notify(l(p, "_holder"), l(r.user, "id"), push, "Pass", l(p, "id"), s.nameOf(l(r.user, "id")) + (on ? " paused " : " resumed ")
                + s.title(p), b(p, "is_new_cloud"));
        return null;
    }

    /** The user's active pass to share from. */
    private JsonObject shareable(Req r) {
        JsonObject p = s.passOf(r.user, r.id(0));
        if (!State.isActive(p) || State.expired(p)) {
            throw new Fail(422, "Only an active pass can be shared");
        }
        return p;
    }

    /** Takes n from the parent's count of a kind ("clone" or "invitation") unless unlimited. */
    private void useQuota(JsonObject parent, String kind, long n) {
        String type = s(parent, kind + "_type");
        if (type == null) {
            throw new Fail(422, "This pass can't be shared by " + (kind.equals("clone") ? "cloning" : "invitation"));
        }
        if (!"unlimited".equals(type)) {
            long left = l(parent, kind + "_count");
            if (n > left) {
                throw new Fail(422, "Only " + left + " " + kind + (left == 1 ? "" : "s") + " left on this pass");
            }
            parent.addProperty(kind + "_count", left - n);
        }
    }

    private JsonObject recipient(Req r, String phone) {
        JsonObject to = s.userByPhone(phone, true);
        if (l(to, "id") == l(r.user, "id")) {
            throw new Fail(422, "You can't share a pass with yourself");
        }
        return to;
    }

    /** A shared copy of the parent: no further sharing, one holder. */
    private JsonObject share(JsonObject parent, JsonObject to, long giver, String state) {
        JsonObject template = parent.deepCopy();
        for (String k : new String[]{"clone_type", "clone_count", "invitation_type", "invitation_count", "rent_status", "_transfer_of",
                "cloned_relationship", "invitation_parent_id", "cloned_parent_id", "clone_disabled", "invitation_disabled", "_documents"}) {
            template.remove(k);
        }
        return s.newPass(template, l(to, "id"), giver, state);
    }

    private Object invite(Req r) {
        JsonObject parent = shareable(r);
        JsonObject body = r.json();
        List<String> phones = new ArrayList<>();
        for (JsonElement e : arr(body, "phone_numbers")) {
            phones.add(e.getAsString());
        }
        boolean link = b(body, "external_share");
        if (phones.isEmpty() && !link) {
            throw new Fail(422, "Choose at least one contact");
        }
        List<JsonObject> to = phones.stream().map(p -> recipient(r, p)).collect(Collectors.toList());
        useQuota(parent, "invitation", to.size() + (link ? 1 : 0));
        for (JsonObject user : to) {
            JsonObject p = share(parent, user, l(r.user, "id"), "pending");
            p.addProperty("invitation_parent_id", l(parent, "id"));
            BackendServer.log("invitation " + l(p, "id") + " from " + s(r.user, "phone") + " to " + s(user, "phone") + ": " + s.title(p));
            s.notify(l(user, "id"), l(r.user, "id"), "pass.invitation", "Pass", l(p, "id"),
                    s.nameOf(l(r.user, "id")) + " invited you to " + s.title(p), b(p, "is_new_cloud"));
        }
        JsonObject answer = new JsonObject();
        if (link) {
            JsonObject p = share(parent, r.user, l(r.user, "id"), "pending");
            p.addProperty("_holder", 0);
            p.addProperty("invitation_parent_id", l(parent, "id"));
            String token = s.token(9);
            p.addProperty("_link", token);
            answer.addProperty("share_link", s.baseUrl + "invitations/" + token);
            BackendServer.log("invitation " + l(p, "id") + " from " + s(r.user, "phone") + " by link " + s(answer, "share_link") + ": " + s.title(p));
        } else {
            answer.add("share_link", JsonNull.INSTANCE);
        }
        s.touch(parent);
        return answer;
    }

    /** The page behind a share link: what the invitation is for and who sent it. */
    private Object invitationPage(Req r) {
        JsonObject p = s.passes.values().stream().filter(x -> r.params.get(0).equals(s(x, "_link"))).findFirst().orElse(null);
        if (p == null || !"pending".equals(s(p, "_state"))) {
            throw new Fail(404, "This invitation link is not valid any more");
        }
        return "<html><body><h1>" + s.nameOf(l(p, "_giver")) + " invited you</h1><p>" + s.title(p) + " at " + s(p, "place_name")
                + ". Open the app to add this pass.</p></body></html>";
    }

    private Object inviteVisitors(Req r) {
        JsonObject parent = shareable(r);
        JsonArray visitors = arr(r.json(), "invitations");
        if (visitors.size() == 0) {
            throw new Fail(422, "Add at least one visitor");
        }
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : visitors) {
            JsonObject v = e.getAsJsonObject();
            JsonObject duration = null;
            for (JsonElement du : arr(parent, "invation_durations")) {
                if (l(du.getAsJsonObject(), "id") == l(v, "invitation_duration_id")) {
                    duration = du.getAsJsonObject();
                }
            }
            if (duration == null) {
                throw new Fail(422, "Choose how long the invitation lasts");
            }
            Instant start = s(v, "invitation_start_at") == null ? Instant.now() : State.parseDate(s(v, "invitation_start_at"), "invitation_start_at");
            Instant end = start.plus(l(duration, "_hours"), ChronoUnit.HOURS);
            if (State.dateOf(parent, "ends_at") != null && end.isAfter(State.dateOf(parent, "ends_at"))) {
                throw new Fail(422, "The invitation would outlast your own pass");
            }
            JsonObject p = share(parent, recipient(r, s(v, "phone_number")), l(r.user, "id"), "pending");
            p.addProperty("invitation_parent_id", l(parent, "id"));
            p.addProperty("starts_at", State.iso(start));
            p.addProperty("ends_at", State.iso(end));
            p.addProperty("multiplier", Math.max(1, l(v, "visitors_count")));
            p.addProperty("invitation_duration_name", s(duration, "name"));
            p.addProperty("flag", "visitor");
            p.addProperty("message", "Visitor: " + (s(v, "name") == null ? s(v, "phone_number") : s(v, "name")));
            made.add(p);
        }
        useQuota(parent, "invitation", made.size());
        for (JsonObject p : made) {
            BackendServer.log("invitation " + l(p, "id") + " from " + s(r.user, "phone") + " to " + s(s.users.get(l(p, "_holder")), "phone")
                    + ": " + s(p, "message") + ", " + s(p, "invitation_duration_name") + " from " + s(p, "starts_at"));
            s.notify(l(p, "_holder"), l(r.user, "id"), "pass.invitation", "Pass", l(p, "id"),
                    s.nameOf(l(r.user, "id")) + " invited you to " + s(parent, "place_name"), b(p, "is_new_cloud"));
        }
        s.touch(parent);
        return one("share_link", JsonNull.INSTANCE);
    }

    /** Clones (active at once) or family clones (pending until the member accepts). */
    private Object clone(Req r, JsonArray entries, boolean family) {
        JsonObject parent = shareable(r);
        if (entries.size() == 0) {
            throw new Fail(422, "Choose at least one contact");
        }
        List<JsonObject> to = new ArrayList<>();
        long invitations = 0;
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            to.add(recipient(r, s(entry, "user_phone")));
            if (family && (s(entry, "front_id") == null || s(entry, "national_id") == null)) {
                throw new Fail(422, "A family member needs a national ID number and its photo");
            }
            if (s(entry, "invitation_type") != null && !"unlimited".equals(s(entry, "invitation_type"))) {
                invitations += Math.max(0, l(entry, "invitations"));
            }
        }
        useQuota(parent, "clone", entries.size());
        if (invitations > 0 && "limited".equals(s(parent, "invitation_type"))) {
            useQuota(parent, "invitation", invitations);
        }
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            JsonObject p = share(parent, to.get(i), l(r.user, "id"), family ? "pending" : "active");
            p.addProperty("cloned_parent_id", l(parent, "id"));
            if (s(entry, "invitation_type") != null && s(parent, "invitation_type") != null) {
                p.addProperty("invitation_type", s(entry, "invitation_type"));
                p.addProperty("invitation_count", l(entry, "invitations"));
            }
            if (family) {
                p.addProperty("cloned_relationship", s(entry, "cloned_relationship"));
                p.addProperty("flag", "family");
                p.add("_documents", entry.deepCopy());
            }
            s.notify(l(p, "_holder"), l(r.user, "id"), family ? "pass.transferred" : "pass.cloned", "Pass", l(p, "id"),
                    s.nameOf(l(r.user, "id")) + " shared " + s.title(p) + " with you", b(p, "is_new_cloud"));
        }
        s.touch(parent);
        return null;
    }

    private Object transfer(Req r) {
        JsonObject p = shareable(r);
        if (!b(p, "transferable")) {
            throw new Fail(422, "This pass is not transferable");
        }
        JsonObject counts = obj(r.json(), "transfer");
        if (counts == null || counts.size() == 0) {
            throw new Fail(422, "Choose at least one contact");
        }
        long have = Math.max(1, l(p, "multiplier"));
        long total = 0;
        List<JsonObject> to = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : counts.entrySet()) {
            long n = e.getValue().getAsLong();
            if (n < 1) {
                throw new Fail(422, "Each contact gets at least one");
            }
            total += n;
            to.add(recipient(r, e.getKey()));
        }
        if (total > have) {
            throw new Fail(422, "You can transfer at most " + have);
        }
        int i = 0;
        for (Map.Entry<String, JsonElement> e : counts.entrySet()) {
            JsonObject user = to.get(i++);
            JsonObject copy = share(p, user, l(r.user, "id"), "pending");
            copy.addProperty("multiplier", e.getValue().getAsLong());
            copy.addProperty("_transfer_of", l(p, "id"));
            copy.addProperty("transferable", true);
            JsonObject t = new JsonObject();
            t.addProperty("_from", l(r.user, "id"));
            t.addProperty("_to", l(user, "id"));
            t.addProperty("_pass", l(copy, "id"));
            s.transfers.add(t);
            s.notify(l(user, "id"), l(r.user, "id"), "pass.transferred", "Pass", l(copy, "id"),
                    s.nameOf(l(r.user, "id")) + " sent you " + s.title(copy), b(copy, "is_new_cloud"));
        }
        if (total == have) {
            p.addProperty("_state", "transferred");
        } else {
            p.addProperty("multiplier", have - total);
        }
        s.touch(p);
        return null;
    }

    private Object archive(Req r, boolean archive) {
        JsonObject p = s.passOf(r.user, r.id(0));
        if (!State.isActive(p)) {
            throw new Fail(422, "Only an accepted pass can be archived");
        }
        if (b(p, "archived") == archive) {
            throw new Fail(422, archive ? "This pass is already archived" : "This pass is not archived");
        }
        p.addProperty("archived", archive);
        s.touch(p);
        return null;
    }

    private Object addDemoPass(Req r) {
        if (s.passes.values().stream().anyMatch(p -> mine(r, p) && b(p, "_demo"))) {
            throw new Fail(422, "You already added this pass");
        }
        JsonObject template = obj(s.seed, "qr_demo_pass");
        JsonObject p = s.newPass(template, l(r.user, "id"), 0, "active");
        p.addProperty("_demo", true);
        p.addProperty("starts_at", State.now());
        p.addProperty("ends_at", State.iso(Instant.now().plus(l(template, "_days"), ChronoUnit.DAYS)));
        s.notify(l(r.user, "id"), l(p, "_issuer"), "pass.created", "Pass", l(p, "id"), "You got " + s.title(p), false);
        return null;
    }

    private Object addPassData(Req r) {
        JsonObject given = obj(r.json(), "pass");
        if (given == null) {
            throw new Fail(422, "pass is missing");
        }
        JsonObject template = State.wire(given);
        for (String k : new String[]{"user", "owner", "admin", "access_points", "accepted", "expired", "status"}) {
            template.remove(k);
        }
        JsonObject p = s.newPass(template, l(r.user, "id"), 0, "active");
        return one("pass", s.passJson(p));
    }

    // ---- Identities

    private JsonObject identityJson(JsonObject i) {
        JsonObject o = State.wire(i);
        o.add("identity_type", State.wire(s.identityTypes.get(l(i, "_type"))));
        for (String k : new String[]{"front_image", "back_image"}) {
            String v = s(o, k);
            if (v != null && v.startsWith("files/")) {
                o.addProperty(k, s.baseUrl + v);
            }
        }
        return o;
    }

    private Object createIdentity(Req r) {
        Map<String, Part> parts = r.parts();
        Part typePart = parts.get("user_identity.identity_type_id");
        JsonObject type = typePart == null ? null : s.identityTypes.get(Long.parseLong(typePart.text().trim()));
        if (type == null) {
            throw new Fail(422, "Choose the kind of document");
        }
        long typeId = l(type, "id");
        if (s.identities.values().stream().anyMatch(i -> l(i, "_user") == l(r.user, "id") && l(i, "_type") == typeId)) {
            throw new Fail(422, "You already added a " + s(type, "name") + "; delete it first");
        }
        Part front = parts.get("user_identity.front_image");
        Part back = parts.get("user_identity.back_image");
        Part selfie = parts.get("user_identity.profile_avatar");
        if (front == null || front.data.length == 0) {
            throw new Fail(422, "The photo of the front side is missing");
        }
        if (l(type, "sides") == 2 && (back == null || back.data.length == 0)) {
            throw new Fail(422, "The photo of the back side is missing");
        }
        if (selfie == null || selfie.data.length == 0) {
            throw new Fail(422, "A selfie is needed to match the document");
        }
        JsonObject i = new JsonObject();
        i.addProperty("id", s.newId());
        i.addProperty("_user", l(r.user, "id"));
        i.addProperty("_type", typeId);
        i.addProperty("front_image", s.fileUrl(s.storeFile(front.data, front.fileName, front.type)));
        i.addProperty("back_image", back == null ? null : s.fileUrl(s.storeFile(back.data, back.fileName, back.type)));
        i.addProperty("_selfie", s.storeFile(selfie.data, selfie.fileName, selfie.type));
        i.addProperty("status", "matched");
        s.identities.put(l(i, "id"), i);
        BackendServer.log("identity " + l(i, "id") + " of " + s(r.user, "phone") + ": " + s(type, "name"));
        return identityJson(i);
    }

    private Object deleteIdentity(Req r) {
        JsonObject i = s.identities.get(r.id(0));
        if (i == null || l(i, "_user") != l(r.user, "id")) {
            throw new Fail(404, "Identity not found");
        }
        s.identities.remove(r.id(0));
        BackendServer.log("identity " + l(i, "id") + " of " + s(r.user, "phone") + " deleted");
        return null;
    }

    /** An identity QR is "id;unix seconds;Base64 SHA512withRSA(id;seconds)" signed by the owner's registered key. */
    private Object scanIdentity(Req r) {
        String[] f = String.valueOf(s(r.json(), "qr_code")).split(";");
        JsonObject i = null;
        try {
            i = f.length == 3 ? s.identities.get(Long.parseLong(f[0])) : null;
            long age = Instant.now().getEpochSecond() - Long.parseLong(f[1]);
            JsonObject owner = i == null ? null : s.users.get(l(i, "_user"));
            if (owner == null || Math.abs(age) > 600 || !verified(s(owner, "_public_key"), f[0] + ";" + f[1], f[2])) {
                i = null;
            }
        } catch (NumberFormatException e) {
            i = null;
        }
        if (i == null) {
            throw new Fail(422, "This identity code is not valid or has expired");
        }
        JsonObject o = State.status("Identity of " + s.nameOf(l(i, "_user")));
        o.add("identity", identityJson(i));
        return o;
    }

    private static boolean verified(String publicKey, String message, String signature) {
        if (publicKey == null) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
            Signature v = Signature.getInstance("SHA512withRSA");
            v.initVerify(key);
            v.update(message.getBytes(StandardCharsets.UTF_8));
            return v.verify(Base64.getMimeDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    // ---- Gates

    private Object accessLog(Req r) {
        JsonObject ap = need(s.accessPoints.get(r.id(0)), "Access point");
        JsonObject log = obj(r.json(), "access_log");
        JsonObject p = s.passOf(r.user, l(log, "pass_id"));
        recordAccess(log, p, ap, s(log, "status"), b(log, "update_checkin"));
        return null;
    }

    private Object accessLogNewCloud(Req r) {
        JsonObject log = obj(r.json(), "access_logs");
        JsonObject p = s.passOf(r.user, l(log, "pass_id"));
        JsonObject ap = need(s.accessPoints.values().stream().filter(a -> String.valueOf(s(a, "serial_number"))
                .equals(s(log, "access_point_serial_number"))).findFirst().orElse(null), "Access point");
        recordAccess(log, p, ap, s(log, "status"), false);
        return null;
    }

    private void recordAccess(JsonObject posted, JsonObject p, JsonObject ap, String status, boolean checkIn) {
        if (!"success".equals(status) && !"fail".equals(status)) {
            throw new Fail(422, "status must be success or fail");
        }
        if (!ids(p, "_access_points").contains(l(ap, "id")) && !"public_access".equals(s(ap, "privacy"))) {
            throw new Fail(422, "This pass does not open " + s(ap, "name"));
        }
        JsonObject log = posted.deepCopy();
        log.addProperty("_access_point", l(ap, "id"));
        log.addProperty("_at", State.now());
        s.accessLogs.add(log);
        BackendServer.log("access log of " + s(s.users.get(l(p, "_holder")), "phone") + ": pass " + l(p, "id") + " at " + s(ap, "name")
                + ", " + status + (checkIn && "success".equals(status) ? ", checked in" : ""));
        if ("success".equals(status) && checkIn) {
            p.addProperty("checkin_count", l(p, "checkin_count") + 1);
            s.touch(p);
        }
    }

    private Object chargeForGate(Req r) {
        JsonObject p = s.passOf(r.user, r.id(0));
        JsonObject ap = need(s.accessPoints.get(r.id(1)), "Access point");
        if (!ids(p, "_access_points").contains(l(ap, "id"))) {
            throw new Fail(422, "This gate is not on your pass");
        }
        double cost = d(ap, "cost_per_pass");
        if (cost > 0) {
            debit(r.user, cost, s(ap, "name"));
            s.credit(l(ap, "_issuer"), cost);
            s.transaction(l(r.user, "id"), l(ap, "_issuer"), cost, "completed");
        }
        return null;
    }

    private Object accessPointBySerial(Req r) {
        JsonObject ap = need(s.accessPoints.values().stream().filter(a -> r.params.get(0).equals(s(a, "serial_number")))
                .findFirst().orElse(null), "Access point");
        JsonObject o = State.status(s(ap, "name"));
        o.add("access_point", s.apJson(ap));
        return o;
    }

    private Object nearby(Req r) {
        String lat = r.q("lat");
        String lng = r.q("lng");
        double km = r.qi("distance", 15);
        List<JsonObject> found = s.accessPoints.values().stream().filter(a -> lat == null || lng == null
                || distanceKm(Double.parseDouble(lat), Double.parseDouble(lng), d(a, "latitude"), d(a, "longitude")) <= km)
                .map(s::apJson).collect(Collectors.toList());
        JsonObject o = State.status(found.size() + " access points");
        o.add("access_points", State.array(found));
        return o;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object issuerAccessPoints(Req r) {
        long issuer = l(need(s.adminJson(r.id(0)), "Issuer"), "id");
        List<Long> wanted = new ArrayList<>();
        for (String part : String.valueOf(r.q("ids")).split(",")) {
            if (part.trim().matches("\\d+")) {
                wanted.add(Long.parseLong(part.trim()));
            }
        }
        JsonObject o = State.status("Access points");
        o.add("access_points", State.array(s.accessPoints.values().stream().filter(a -> l(a, "_issuer") == issuer
                && (wanted.isEmpty() || wanted.contains(l(a, "id")))).map(s::apJson).collect(Collectors.toList())));
        return o;
    }

    // ---- Issuers, installer, merchants, web login

    private JsonObject newIssuer(JsonObject given, long admin) {
        if (given == null || (s(given, "name") == null && s(given, "phone_number") == null)) {
            throw new Fail(422, "The issuer needs a name");
        }
        JsonObject i = State.wire(given);
        i.remove("access_points");
        i.remove("stats");
        i.addProperty("id", s.newId());
        if (s(i, "name") == null) {
            i.addProperty("name", s.nameOf(admin));
        }
        if (s(i, "business_category") == null) {
            i.addProperty("business_category", "General");
        }
        JsonArray admins = new JsonArray();
        admins.add(admin);
        i.add("_admins", admins);
        i.addProperty("_key", "ak_" + s.token(6));
        i.addProperty("_secret", "as_" + s.token(12));
        s.issuers.put(l(i, "id"), i);
        return i;
    }

    private JsonObject adminOf(Req r, long issuerId) {
        JsonObject i = need(s.issuers.get(issuerId), "Issuer");
        if (!ids(i, "_admins").contains(l(r.user, "id"))) {
            throw new Fail(403, "You don't manage " + s(i, "name"));
        }
        return i;
    }

    private static JsonObject credentials(JsonObject issuer) {
        JsonObject o = one("application_key", s(issuer, "_key"));
        o.addProperty("application_secret", s(issuer, "_secret"));
        return o;
    }

    private Object syncIssuer(Req r) {
        JsonObject body = r.json();
        JsonObject issuer = issuerByCredentials(s(body, "client_id"), s(body, "client_secret"));
        if (issuer == null) {
            throw new Fail(422, "Unknown client_id or client_secret");
        }
        JsonObject user = s(body, "phone_number") == null ? r.user : s.userByPhone(s(body, "phone_number"), true);
        if (!ids(issuer, "_admins").contains(l(user, "id"))) {
            arr(issuer, "_admins").add(l(user, "id"));
        }
        return State.status(s(issuer, "name") + " is linked to " + s(user, "phone"));
    }

    private KeyPair issuerKey(long issuerId) throws Exception {
        KeyPair k = issuerKeys.get(issuerId);
        if (k == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            k = g.generateKeyPair();
            issuerKeys.put(issuerId, k);
        }
        return k;
    }

    private Object certificate(Req r) throws Exception {
        String b64 = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(issuerKey(l(r.issuer, "id")).getPublic().getEncoded());
        JsonObject o = one("key", s(r.issuer, "_key"));
        o.addProperty("pem", "-----BEGIN PUBLIC KEY-----\n" + b64 + "\n-----END PUBLIC KEY-----\n");
        return o;
    }

    private void checkSerialFree(String serial, long exceptId) {
        if (s.accessPoints.values().stream().anyMatch(a -> serial.equals(s(a, "serial_number")) && l(a, "id") != exceptId)) {
            throw new Fail(422, "Serial number " + serial + " is already registered");
        }
    }

    private Object createAccessPoint(Req r) {
        JsonObject given = obj(r.json(), "access_point");
        if (given == null || s(given, "name") == null || s(given, "serial_number") == null) {
            throw new Fail(422, "An access point needs a name and a serial number");
        }
        checkSerialFree(s(given, "serial_number"), 0);
        JsonObject ap = given.deepCopy();
        ap.addProperty("id", s.newId());
        ap.addProperty("_issuer", l(r.issuer, "id"));
        ap.addProperty("privacy", "private_access");
        ap.addProperty("cost_per_pass", 0);
        ap.addProperty("ble_range", 60);
        ap.addProperty("home_ble_range", 70);
        ap.addProperty("auto_ble_range", 50);
        ap.addProperty("created_at", State.now());
        s.accessPoints.put(l(ap, "id"), ap);
        BackendServer.log("reader " + s(ap, "serial_number") + " registered by " + s(r.issuer, "name") + ": " + s(ap, "name"));
        return s.apJson(ap);
    }

    private Object updateAccessPoint(Req r) {
        JsonObject ap = s.accessPoints.get(r.id(0));
        if (ap == null || l(ap, "_issuer") != l(r.issuer, "id")) {
            throw new Fail(404, "Access point not found");
        }
        JsonObject given = obj(r.json(), "access_point");
        if (given == null) {
            throw new Fail(422, "access_point is missing");
        }
        if (s(given, "serial_number") != null) {
            checkSerialFree(s(given, "serial_number"), l(ap, "id"));
        }
        for (Map.Entry<String, JsonElement> e : given.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().startsWith("_") && !e.getKey().equals("id")) {
                ap.add(e.getKey(), e.getValue());
            }
        }
        ap.addProperty("updated_at", State.now());
        BackendServer.log("reader " + s(ap, "serial_number") + " updated by " + s(r.issuer, "name") + ": " + given);
        return null;
    }

    /** An issuer gives a pass (e.g. the installer's master key) to a phone. */
    private Object issuePass(Req r) {
        JsonObject c = obj(r.json(), "pass");
        if (c == null || s(c, "user_phone") == null) {
            throw new Fail(422, "The pass needs the holder's phone (user_phone)");
        }
        JsonArray apIds = new JsonArray();
        for (JsonElement e : arr(c, "access_point_ids")) {
            JsonObject ap = s.accessPoints.get(Long.parseLong(e.getAsString().trim()));
            if (ap == null || l(ap, "_issuer") != l(r.issuer, "id")) {
                throw new Fail(422, "Access point " + e.getAsString() + " is not yours");
            }
            apIds.add(l(ap, "id"));
        }
        JsonObject t = new JsonObject();
        for (String k : new String[]{"passable_type", "serial_type", "message", "description", "invitation_type", "clone_type", "expiration_type",
                "place_name", "place_address", "place_email", "place_website", "place_phone", "image_url", "unlock_mode"}) {
            if (s(c, k) != null) {
                t.addProperty(k, s(c, k));
            }
        }
        for (String k : new String[]{"place_latitude", "place_longitude"}) {
            if (s(c, k) != null) {
                t.addProperty(k, d(c, k));
            }
        }
        t.addProperty("clone_count", l(c, "clone_count"));
        t.addProperty("invitation_count", l(c, "invitation_count"));
        t.addProperty("checkin_maximum", l(c, "checkin_maximum"));
        t.addProperty("remote_access", b(c, "remote_access"));
        t.addProperty("transferable", b(c, "transferable"));
        if (obj(c, "passable_attributes") != null) {
            t.add("passable_attributes", obj(c, "passable_attributes").deepCopy());
        }
        if (s(t, "serial_type") == null) {
            t.addProperty("serial_type", "dynamic_qr_code");
        }
        t.addProperty("starts_at", s(c, "starts_at") == null ? State.now() : State.iso(State.parseDate(s(c, "starts_at"), "starts_at")));
        if (s(c, "ends_at") != null) {
            t.addProperty("ends_at", State.iso(State.parseDate(s(c, "ends_at"), "ends_at")));
        }
        t.addProperty("_issuer", l(r.issuer, "id"));
        t.add("_access_points", apIds);
        t.addProperty("multiplier", 1);
        t.addProperty("is_new_cloud", false);
        JsonObject holder = s.userByPhone(s(c, "user_phone"), true);
        JsonObject p = s.newPass(t, l(holder, "id"), 0, b(c, "accepted") ? "active" : "pending");
        s.notify(l(holder, "id"), l(r.issuer, "id"), b(c, "accepted") ? "pass.created" : "pass.transferred", "Pass", l(p, "id"),
                s(r.issuer, "name") + " gave you " + s.title(p), false);
        return s.passJson(p);
    }

    private Object signCredentials(Req r) throws Exception {
        JsonObject c = obj(r.json(), "credentials");
        JsonObject issuer = issuerByCredentials(s(c, "client_id"), s(c, "client_secret"));
        if (issuer == null) {
            throw new Fail(422, "Unknown client_id or client_secret");
        }
        if (s(c, "wifi_ssid") == null) {
            throw new Fail(422, "wifi_ssid is missing");
        }
        byte[] serial = new byte[9];
        s.random.nextBytes(serial);
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(issuerKey(l(issuer, "id")).getPrivate());
        sig.update(serial);
        JsonObject o = one("serial", Base64.getEncoder().encodeToString(serial));
        o.addProperty("signed_serial", Base64.getEncoder().encodeToString(sig.sign()));
        return o;
    }

    private Object merchantLogin(Req r) {
        JsonObject body = r.json();
        JsonObject issuer = s.issuers.values().stream().filter(i -> s(i, "_password") != null && s(i, "_password").equals(s(body, "password"))
                && String.valueOf(s(i, "email")).equalsIgnoreCase(String.valueOf(s(body, "email")))).findFirst().orElse(null);
        if (issuer == null) {
            throw new Fail(401, "Wrong e-mail or password");
        }
        return credentials(issuer);
    }

    private Object merchantByPhone(Req r) {
        String phone = s.phone(r.q("phone_number"));
        JsonObject issuer = s.issuers.values().stream().filter(i -> s(i, "phone_number") != null && phone.equals(s.phone(s(i, "phone_number")))
                && ids(i, "_admins").contains(l(r.user, "id"))).findFirst().orElse(null);
        return credentials(need(issuer, "Merchant"));
    }

    /** The old web portal: its QR text carries a connectionId; the user's phone and token sign that connection in. */
    private Object engineLogin(Req r) {
        JsonObject body = r.json();
        String token = s(body, "token");
        String message;
        if (token == null || !token.contains("connectionId")) {
            message = "This is not a login code";
        } else if (s.userForToken(s(body, "access_token")) != r.user) {
            message = "The session token does not match";
        } else if (!s.phone(String.valueOf(s(body, "phonenumber"))).equals(s(r.user, "phone"))) {
            message = "The phone number does not match this account";
        } else {
            s.webLogins.put(token, s(r.user, "phone"));
            message = "Success";
        }
        return one("Message", message);
    }

    private Object webLogin(Req r) {
        String code = r.params.get(0);
        String used = s.webLogins.get(code);
        if (used == null) {
            throw new Fail(404, "Unknown login code");
        }
        if (!used.isEmpty()) {
            throw new Fail(422, "This login code was already used");
        }
        s.webLogins.put(code, s(r.user, "phone"));
        BackendServer.log("web portal: code " + code + " signed in as " + s(r.user, "phone"));
        return null;
    }

    // ---- Wallet

    private Object addCard(Req r) {
        JsonObject c = obj(r.json(), "nbe");
        String number = String.valueOf(s(c, "card_number")).replaceAll("[ -]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            throw new Fail(422, "The card number is not valid");
        }
        Matcher exp = Pattern.compile("(\\d{2})\\s*/?\\s*(\\d{2}|\\d{4})").matcher(String.valueOf(s(c, "expiry_date")));
        if (!exp.matches() || Integer.parseInt(exp.group(1)) < 1 || Integer.parseInt(exp.group(1)) > 12) {
            throw new Fail(422, "The expiry date must be MM/YY or MMYY");
        }
        int year = Integer.parseInt(exp.group(2)) + (exp.group(2).length() == 2 ? 2000 : 0);
        if (LocalDate.of(year, Integer.parseInt(exp.group(1)), 1).plusMonths(1).isBefore(LocalDate.now(ZoneOffset.UTC))) {
            throw new Fail(422, "The card has expired");
        }
        if (!String.valueOf(s(c, "cvn")).matches("\\d{3,4}")) {
            throw new Fail(422, "The security code must be 3 or 4 digits");
        }
        if (s(c, "holder_name") == null || s(c, "holder_name").trim().isEmpty()) {
            throw new Fail(422, "The card holder's name is missing");
        }
        if (s.cards.values().stream().anyMatch(x -> l(x, "_user") == l(r.user, "id") && number.equals(s(x, "_number")))) {
            throw new Fail(422, "This card is already saved");
        }
        JsonObject card = new JsonObject();
        card.addProperty("card_id", s.newId());
        card.addProperty("_user", l(r.user, "id"));
        card.addProperty("_number", number);
        card.addProperty("holder_name", s(c, "holder_name").trim().toUpperCase(Locale.ROOT));
        card.addProperty("expiry_date", String.format("%s/%02d", exp.group(1), year % 100));
        card.addProperty("card_type", number.startsWith("4") ? "visa" : number.matches("5[1-5].*|2[2-7].*") ? "mastercard"
                : number.matches("3[47].*") ? "amex" : "card");
        State.masked(card);
        s.cards.put(l(card, "card_id"), card);
        return State.wire(card);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private JsonObject cardOf(JsonObject user, long id) {
        JsonObject card = s.cards.get(id);
        if (card == null || l(card, "_user") != l(user, "id")) {
            throw new Fail(422, "Choose one of your saved cards");
        }
        return card;
    }

    private Object removeCard(Req r) {
        JsonObject card = cardOf(r.user, r.id(0));
        s.cards.remove(l(card, "card_id"));
        return State.status("Card ending " + last4(card) + " removed");
    }

    private static String last4(JsonObject card) {
        String n = s(card, "_number");
        return n.substring(n.length() - 4);
    }

    /** A top-up from a saved card (a billing stand-in: no money moves anywhere, the balance grows). */
    private Object topUp(Req r) {
        double amount;
        try {
            amount = positive(Double.parseDouble(String.valueOf(r.q("amount"))), "The amount");
        } catch (NumberFormatException e) {
            throw new Fail(422, "The amount is missing");
        }
        JsonObject card = cardOf(r.user, l(r.json(), "card_id"));
        s.credit(l(r.user, "id"), amount);
        JsonObject t = s.transaction(0, l(r.user, "id"), amount, "completed");
        t.addProperty("sender_type", "Card");
        t.addProperty("_from_name", "Card ending " + last4(card));
        s.notify(l(r.user, "id"), 0, "credit.deposit", "Transaction", l(t, "id"), money(amount) + " " + currency() + " added to your wallet", null);
        return State.status("Added " + money(amount) + " " + currency() + " to your wallet");
    }

    private Object transferCredit(Req r) {
        JsonObject t = obj(r.json(), "transaction");
        JsonObject to = s.userByPhone(s(t, "to"), false);
        if (to == null) {
            throw new Fail(422, "No user has the number " + s(t, "to"));
        }
        if (l(to, "id") == l(r.user, "id")) {
            throw new Fail(422, "You can't send credit to yourself");
        }
        double amount = positive(d(t, "amount"), "The amount");
        debit(r.user, amount, "this transfer");
        s.credit(l(to, "id"), amount);
        JsonObject tx = s.transaction(l(r.user, "id"), l(to, "id"), amount, "completed");
        s.notify(l(to, "id"), l(r.user, "id"), "credit.transferred", "Transaction", l(tx, "id"),
                s.nameOf(l(r.user, "id")) + " sent you " + money(amount) + " " + currency(), null);
        return State.status("Sent " + money(amount) + " " + currency() + " to " + s.nameOf(l(to, "id")));
    }

    private Object transactions(Req r) {
        long me = l(r.user, "id");
        return list(r, s.transactions.values().stream().filter(t -> (l(t, "_from") == me || l(t, "_to") == me) && "completed".equals(s(t, "_state")))
                .sorted(Comparator.comparingLong((JsonObject t) -> l(t, "id")).reversed()).map(s::transactionJson).collect(Collectors.toList()));
    }

    /** A merchant QR is "<issuer id>:<terminal>:<reference>"; the payment waits for the user's confirmation in his notifications. */
    private Object billNotify(Req r) {
        JsonObject body = r.json();
        long merchantId = l(body, "merchant_id");
        if (merchantId == 0 && s(body, "qr_code") != null && s(body, "qr_code").split(":")[0].matches("\\d+")) {
            merchantId = Long.parseLong(s(body, "qr_code").split(":")[0]);
        }
        JsonObject merchant = s.issuers.get(merchantId);
        if (merchant == null) {
            throw new Fail(422, "This QR code is not a merchant's");
        }
        double amount = positive(d(body, "amount"), "The amount");
        JsonObject tx = s.transaction(l(r.user, "id"), merchantId, amount, "pending");
        tx.addProperty("_reference", s(body, "qr_code"));
        s.notify(l(r.user, "id"), merchantId, "pass_id.request", "Transaction", l(tx, "id"),
                s(merchant, "name") + " asks you to confirm a payment of " + money(amount) + " " + currency(), null);
        return State.status("Confirm the payment in your notifications");
    }

    private Object answerPayment(Req r, boolean accept) {
        JsonObject tx = s.transactions.get(r.id(0));
        if (tx == null || l(tx, "_from") != l(r.user, "id")) {
            throw new Fail(404, "Payment request not found");
        }
        if (!"pending".equals(s(tx, "_state"))) {
            throw new Fail(422, "This payment request was already answered");
        }
        if (!accept) {
            tx.addProperty("_state", "rejected");
            BackendServer.log("payment " + l(tx, "id") + " of " + s(r.user, "phone") + ": declined");
            return State.status("Payment declined");
        }
        double amount = d(tx, "amount");
        if (d(r.user, "balance") + 1e-9 < amount) {
            JsonObject o = State.status("Insufficient balance: " + money(amount) + " " + currency() + " needed");
            o.addProperty("status", "Failed");
            return o;
        }
        s.credit(l(r.user, "id"), -amount);
        s.credit(l(tx, "_to"), amount);
        tx.addProperty("_state", "completed");
        tx.addProperty("created_at", State.now());
        BackendServer.log("payment " + l(tx, "id") + " of " + s(r.user, "phone") + ": " + money(amount) + " " + currency() + " to " + s.who(l(tx, "_to")));
        return State.status("Paid " + money(amount) + " " + currency() + " to " + s(s.partyJson(l(tx, "_to")), "name"));
    }

    // ---- Bills

    private JsonObject invoiceOf(JsonObject user, long id) {
        JsonObject inv = s.invoices.get(id);
        JsonObject p = inv == null ? null : s.passes.get(l(inv, "_pass"));
        if (p == null || l(p, "_holder") != l(user, "id")) {
            throw new Fail(404, "Invoice not found");
        }
        return inv;
    }

    private static double due(JsonObject inv) {
        double total = d(inv, "total_amount");
        double discount = d(inv, "discount");
        return "percentage".equals(s(inv, "discount_type")) ? total * (1 - discount / 100) : total - discount;
    }

    private static double paid(JsonObject inv) {
        double sum = 0;
        for (JsonElement p : arr(inv, "_payments")) {
            sum += d(p.getAsJsonObject(), "amount");
        }
        return sum;
    }

    private static JsonObject billJson(JsonObject inv) {
        JsonObject o = State.wire(inv);
        o.addProperty("total_amount_after_discount", Math.round(due(inv) * 100) / 100.0);
        o.addProperty("total_amount_after_payments", Math.round((due(inv) - paid(inv)) * 100) / 100.0);
        return o;
    }

    private Object invoiceDetails(JsonObject inv) {
        JsonObject o = one("invoice", billJson(inv));
        o.add("invoice_items", State.wire(arr(inv, "_items")));
        o.add("invoice_payments", State.wire(arr(inv, "_payments")));
        return o;
    }

    private Object unpaidInvoices(Req r) {
        long pass = l(s.passOf(r.user, r.id(0)), "id");
        return one("records", State.array(s.invoices.values().stream().filter(i -> l(i, "_pass") == pass && due(i) - paid(i) > 0.005)
                .map(i -> one("invoice", billJson(i))).collect(Collectors.toList())));
    }

    private Object invoiceHistory(Req r) {
        long pass = l(s.passOf(r.user, r.id(0)), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inv : s.invoices.values()) {
            if (l(inv, "_pass") == pass) {
                for (JsonElement p : arr(inv, "_payments")) {
                    JsonObject row = one("invoice", billJson(inv));
                    row.add("invoice_payment", p.deepCopy());
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject x) -> l(obj(x, "invoice_payment"), "id")).reversed());
        return one("records", State.array(rows));
    }

    private Object payInvoice(Req r) {
        JsonObject inv = invoiceOf(r.user, r.id(0));
        double amount = positive(d(r.json(), "amount"), "The amount");
        double left = Math.round((due(inv) - paid(inv)) * 100) / 100.0;
        if (left <= 0) {
            throw new Fail(422, "This invoice is already paid");
        }
        if (amount > left + 0.005) {
            throw new Fail(422, "The amount is more than what is due (" + money(left) + " " + currency() + ")");
        }
        debit(r.user, amount, "this payment");
        long issuer = l(s.passes.get(l(inv, "_pass")), "_issuer");
        s.credit(issuer, amount);
        s.transaction(l(r.user, "id"), issuer, amount, "completed");
        JsonObject payment = new JsonObject();
        payment.addProperty("id", s.newId());
        payment.addProperty("amount", amount);
        payment.addProperty("created_at", STAMP.format(Instant.now()));
        arr(inv, "_payments").add(payment);
        BackendServer.log("payment " + l(payment, "id") + " of " + s(r.user, "phone") + ": " + money(amount) + " " + currency() + " on invoice "
                + l(inv, "id") + " (" + s(inv, "title") + ")");
        inv.addProperty("updated_at", STAMP.format(Instant.now()));
        return State.status("Paid " + money(amount) + " " + currency() + " of " + s(inv, "title"));
    }

    // ---- Store

    private JsonObject storeJson(JsonObject item) {
        JsonObject o = State.wire(item);
        o.add("issuer", s.adminJson(l(item, "_issuer")));
        JsonObject template = obj(item, "pass_template");
        if (template != null) {
            JsonObject t = State.wire(template);
            t.add("admin", s.adminJson(l(item, "_issuer")));
            if (s(t, "expiration_type") == null) {
                t.addProperty("expiration_type", "date");
            }
            // The details screen reads a template's dates as a pass's: one taken now starts now.
            for (String k : new String[]{"starts_at", "created_at", "updated_at"}) {
                if (s(t, k) == null) {
                    t.addProperty(k, State.now());
                }
            }
            List<Long> aps = ids(template, "_access_points");
            if (!aps.isEmpty()) {
                t.add("access_points", State.array(aps.stream().map(s.accessPoints::get).map(s::apJson).collect(Collectors.toList())));
                t.addProperty("access_point_ids", aps.stream().map(String::valueOf).collect(Collectors.joining(",")));
            }
            t.addProperty("pass_price", d(item, "pass_price"));
            o.add("pass_template", t);
        }
        return o;
    }

    private Object storeItems(Req r) {
        String available = r.q("available");
        return list(r, s.storeItems.values().stream().filter(i -> available == null || available.isEmpty()
                || Boolean.parseBoolean(available) == b(i, "is_payment")).map(this::storeJson).collect(Collectors.toList()));
    }

    private Object buy(Req r) {
        JsonObject item = need(s.storeItems.get(r.id(0)), "Store item");
        if (!"pass".equals(s(item, "product_type"))) {
            throw new Fail(422, s(item, "name") + " is not sold in the app");
        }
        double price = d(item, "pass_price");
        if (price > 0) {
            debit(r.user, price, s(item, "name"));
            s.credit(l(item, "_issuer"), price);
            s.transaction(l(r.user, "id"), l(item, "_issuer"), price, "completed");
        }
        JsonObject template = obj(item, "pass_template").deepCopy();
        template.addProperty("_issuer", l(item, "_issuer"));
        template.addProperty("pass_price", price);
        JsonObject p = s.newPass(template, l(r.user, "id"), 0, "active");
        p.addProperty("starts_at", State.now());
        if (template.has("_days")) {
            Instant end = Instant.now().plus(l(template, "_days"), ChronoUnit.DAYS);
            Instant last = State.dateOf(template, "ends_at");
            p.addProperty("ends_at", State.iso(last != null && last.isBefore(end) ? last : end));
        }
        s.notify(l(r.user, "id"), l(item, "_issuer"), "pass.created", "Pass", l(p, "id"), "You bought " + s(item, "name"), false);
        JsonObject o = State.status("You bought " + s(item, "name"));
        o.addProperty("pass_id", l(p, "id"));
        return o;
    }

    // ---- Residential

    private Object residentialProjects(Req r) {
        int country = r.qi("country_id", 0);
        return one("projects", State.array(State.objects(arr(obj(s.seed, "residential"), "projects")).stream()
                .filter(p -> country == 0 || l(p, "_country") == country).map(State::wire).collect(Collectors.toList())));
    }

    private Object units(long project, long parent) {
        JsonObject res = obj(s.seed, "residential");
        need(State.objects(arr(res, "projects")).stream().filter(p -> l(p, "id") == project).findFirst().orElse(null), "Project");
        List<JsonObject> children = State.objects(arr(res, "units")).stream()
                .filter(u -> l(u, "_project") == project && l(u, "_parent") == parent).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        if (children.isEmpty()) {
            o.addProperty("status", "error");
            o.addProperty("massage", "There are no units under this one");
            o.add("records", new JsonArray());
            return o;
        }
        o.addProperty("type", s(children.get(0), "_type"));
        o.addProperty("status", "success");
        o.add("records", State.array(children.stream().map(State::wire).collect(Collectors.toList())));
        return o;
    }

    private Object registration(Req r) {
        JsonObject body = r.json();
        long unit = l(body, "unit_id");
        long project = l(body, "project_id");
        boolean known = State.objects(arr(obj(s.seed, "residential"), "units")).stream()
                .anyMatch(u -> l(u, "id") == unit && l(u, "_project") == project);
        if (!known) {
            throw new Fail(422, "Choose your unit in the project");
        }
        for (String k : new String[]{"name", "national_id", "front_id", "image"}) {
            if (s(body, k) == null || s(body, k).trim().isEmpty()) {
                throw new Fail(422, k.replace('_', ' ') + " is missing");
            }
        }
        if (s.registrations.stream().anyMatch(x -> l(x, "_user") == l(r.user, "id") && l(x, "unit_id") == unit)) {
            throw new Fail(422, "You already registered this unit; it is under review");
        }
        JsonObject reg = body.deepCopy();
        reg.addProperty("_user", l(r.user, "id"));
        reg.addProperty("_state", "pending");
        s.registrations.add(reg);
        return null;
    }

    private Object upload(Req r) {
        Map<String, Part> parts = r.parts();
        Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            throw new Fail(422, "The file is missing");
        }
        return one("file_name", s.storeFile(file.data, file.fileName, file.type));
    }

    private JsonObject ownedUnit(Req r) {
        JsonObject p = s.passOf(r.user, r.id(0));
        JsonObject issuer = s.issuers.get(l(p, "_issuer"));
        if (!"Residential".equals(s(issuer, "business_category")) || !"owner".equals(s(p, "flag"))) {
            throw new Fail(422, "Only a unit owner can rent out the unit");
        }
        return p;
    }

    private Object askRental(Req r) {
        JsonObject p = ownedUnit(r);
        String status = s(p, "rent_status");
        if ("pending".equals(status)) {
            throw new Fail(422, "Your rental request is under review");
        }
        if ("accepted".equals(status)) {
            throw new Fail(422, "Rental is already approved for this unit");
        }
        p.addProperty("rent_status", "pending");
        s.touch(p);
        return null;
    }

    private Object rent(Req r) {
        JsonObject unit = ownedUnit(r);
        if (!"accepted".equals(s(unit, "rent_status"))) {
            throw new Fail(422, "Rental is not approved for this unit yet");
        }
        JsonObject body = r.json();
        if (s(body, "front_id") == null || s(body, "back_id") == null) {
            throw new Fail(422, "The tenant's ID photos are missing");
        }
        Instant start = State.parseDate(s(body, "start_date"), "start_date");
        Instant end = State.parseDate(s(body, "end_date"), "end_date");
        if (!end.isAfter(start)) {
            throw new Fail(422, "The rental must end after it starts");
        }
        JsonObject p = share(unit, recipient(r, s(body, "phone")), l(r.user, "id"), "pending");
        p.addProperty("flag", "rental");
        p.addProperty("starts_at", State.iso(start));
        p.addProperty("ends_at", State.iso(end.plus(1, ChronoUnit.DAYS).minusSeconds(1)));
        p.addProperty("multiplier", Math.max(1, l(body, "guests_count")));
        p.add("_documents", body.deepCopy());
        s.notify(l(p, "_holder"), l(r.user, "id"), "pass.transferred", "Pass", l(p, "id"),
                s.nameOf(l(r.user, "id")) + " rented you " + s(unit, "place_address"), b(p, "is_new_cloud"));
        return null;
    }

    // ---- Reservations

    private JsonObject reservation() {
        return obj(s.seed, "reservation");
    }

    private List<JsonObject> services() {
        return State.objects(arr(reservation(), "services")).stream().collect(Collectors.toList());
    }

    private JsonObject service(long id) {
        return services().stream().filter(x -> l(x, "id") == id).findFirst().orElseThrow(() -> new Fail(404, "Service not found").with("status", "Service not found"));
    }

    private static JsonObject serviceJson(JsonObject service) {
        JsonObject o = State.wire(service);
        o.addProperty("total", l(service, "_quota"));
        return o;
    }

    private JsonObject employeeOf(JsonObject user) {
        return State.objects(arr(reservation(), "employees")).stream().filter(e -> l(e, "_user") == l(user, "id"))
                .findFirst().orElseThrow(() -> new Fail(404, "You are not registered as an employee here")
                        .with("status", "You are not registered as an employee here"));
    }

    private List<JsonObject> employeeServices(JsonObject employee) {
        List<Long> allowed = ids(employee, "_services");
        return services().stream().filter(x -> allowed.contains(l(x, "id"))).collect(Collectors.toList());
    }

    private JsonObject employeeAnswer(JsonObject employee) {
        JsonObject o = one("forms_registrations", State.wire(obj(reservation(), "form")));
        o.add("project", reservation().get("project"));
        if (employee != null) {
            JsonObject e = State.wire(employee);
            JsonObject user = s.users.get(l(employee, "_user"));
            e.addProperty("name", s(user, "name"));
            e.addProperty("phone", s(user, "phone"));
            e.add("services", State.array(employeeServices(employee).stream().map(Api::serviceJson).collect(Collectors.toList())));
            o.add("emplaoyee", e);
        }
        return o;
    }

    private Object employeeByForm(Req r) {
        if (!r.params.get(0).equals(s(obj(reservation(), "form"), "_hash"))) {
            throw new Fail(404, "Unknown registration form").with("status", "Unknown registration form");
        }
        JsonObject user = s.userForToken(r.bearer());
        return employeeAnswer(user == null ? null : employeeOf(user));
    }

    private JsonObject servicesAnswer(List<JsonObject> services) {
        JsonObject o = one("project", reservation().get("project"));
        o.add("services", State.array(services.stream().map(Api::serviceJson).collect(Collectors.toList())));
        return o;
    }

    /** The fixed ReservationRestService paths name "the project" by a number or a placeholder word. */
    private List<JsonObject> project(String segment, List<JsonObject> result) {
        if (segment.matches("\\d+") && Long.parseLong(segment) != l(obj(reservation(), "project"), "id")) {
            throw new Fail(404, "Project not found").with("status", "Project not found");
        }
        return result;
    }

    private List<JsonObject> routes(long service, long parent) {
        return State.objects(arr(reservation(), "routes")).stream()
                .filter(x -> l(x, "_service") == service && l(x, "_parent") == parent).collect(Collectors.toList());
    }

    private JsonObject routeServiceFor(JsonObject user, long serviceId) {
        JsonObject service = service(serviceId);
        if (!employeeServices(employeeOf(user)).contains(service)) {
            throw new Fail(403, "You can't book " + s(service, "name")).with("status", "Not allowed");
        }
        return service;
    }

    private Object routesAnswer(Req r, long parent) {
        JsonObject service = routeServiceFor(r.user, r.id(0));
        if (parent != 0 && State.objects(arr(reservation(), "routes")).stream()
                .noneMatch(x -> l(x, "id") == parent && l(x, "_service") == l(service, "id"))) {
            throw new Fail(404, "Route not found").with("status", "Route not found");
        }
        JsonObject o = one("forms_registrations", State.wire(obj(reservation(), "form")));
        o.add("project", reservation().get("project"));
        o.add("routes", State.array(routes(l(service, "id"), parent).stream().map(x -> {
            JsonObject v = one("id", l(x, "id"));
            v.addProperty("name", s(x, "name"));
            return v;
        }).collect(Collectors.toList())));
        return o;
    }

    private Object busRoutes(Req r) {
        String seg = r.params.get(0);
        JsonObject service = seg.matches("\\d+") ? service(Long.parseLong(seg))
                : services().stream().filter(x -> b(x, "is_route")).findFirst().orElseThrow(() -> new Fail(404, "No route service"));
        JsonObject o = one("project", reservation().get("project"));
        o.add("service", serviceJson(service));
        o.add("routs", State.array(routes(l(service, "id"), 0).stream().map(x -> {
            JsonObject v = State.wire(x);
            v.addProperty("id", String.valueOf(l(x, "id")));
            return v;
        }).collect(Collectors.toList())));
        return o;
    }

    /** The bookable days: from tomorrow on, the configured number of days, weekend left out. */
    private List<LocalDate> openDays() {
        List<String> weekend = State.strings(arr(reservation(), "_weekend")).stream().collect(Collectors.toList());
        List<LocalDate> days = new ArrayList<>();
        LocalDate day = LocalDate.now(ZoneOffset.UTC);
        for (int i = 0; i < l(reservation(), "_days_ahead"); i++) {
            day = day.plusDays(1);
            if (!weekend.contains(day.getDayOfWeek().name())) {
                days.add(day);
            }
        }
        return days;
    }

    private int left(JsonObject service, long route, LocalDate day) {
        return (int) l(service, "_quota") - s.quotaUsed.getOrDefault(l(service, "id") + "|" + route + "|" + day, 0);
    }

    private JsonObject dayJson(LocalDate day, List<JsonObject> services, long route) {
        WeekFields week = WeekFields.of(DayOfWeek.SUNDAY, 1);
        boolean nextWeek = day.get(week.weekOfWeekBasedYear()) != LocalDate.now(ZoneOffset.UTC).get(week.weekOfWeekBasedYear());
        JsonObject o = one("date", DAY.format(day));
        o.add("service_qouta", State.array(services.stream().map(x -> {
            JsonObject q = one("template_name", s(x, "name"));
            q.addProperty("is_next_week", nextWeek);
            q.addProperty("quota", left(x, b(x, "is_route") ? route : 0, day));
            return q;
        }).collect(Collectors.toList())));
        return o;
    }

    private Object reservationDays(Req r) {
        JsonObject service = routeServiceFor(r.user, r.qi("service_id", 0));
        long route = b(service, "is_route") ? checkedRoute(service, r.qi("route_id", 0)) : 0;
        JsonObject o = one("project", reservation().get("project"));
        o.add("days", State.array(openDays().stream().map(day -> dayJson(day, List.of(service), route)).collect(Collectors.toList())));
        return o;
    }

    private Object projectDays(Req r) {
        project(r.params.get(0), null);
        JsonObject o = one("project", reservation().get("project"));
        o.add("days", State.array(openDays().stream().map(day -> dayJson(day, services(), 0)).collect(Collectors.toList())));
        return o;
    }

    private long checkedRoute(JsonObject service, long route) {
        boolean ok = State.objects(arr(reservation(), "routes")).stream()
                .anyMatch(x -> l(x, "id") == route && l(x, "_service") == l(service, "id"));
        if (!ok) {
            throw new Fail(422, "Choose a route of " + s(service, "name"));
        }
        return route;
    }

    private Object book(Req r) {
        JsonObject body = r.json();
        JsonObject employee = employeeOf(r.user);
        JsonObject service = routeServiceFor(r.user, l(body, "template_id"));
        long route = b(service, "is_route") ? checkedRoute(service, l(body, "route_id")) : 0;
        JsonArray wanted = arr(body, "reservations_days");
        if (wanted.size() == 0) {
            throw new Fail(422, "Choose at least one day");
        }
        List<LocalDate> open = openDays();
        List<LocalDate> days = new ArrayList<>();
        for (JsonElement e : wanted) {
            LocalDate day = State.parseDate(s(e.getAsJsonObject(), "date"), "date").atZone(ZoneOffset.UTC).toLocalDate();
            String shown = DAY_DMY.format(day);
            if (!open.contains(day)) {
                throw new Fail(422, shown + " is not open for booking");
            }
            if (left(service, route, day) <= 0) {
                throw new Fail(422, "No " + s(service, "name") + " places are left on " + shown);
            }
            if (days.contains(day) || s.reservations.values().stream().anyMatch(x -> l(x, "_user") == l(r.user, "id")
                    && l(x, "_service") == l(service, "id") && s(x, "date").equals(DAY.format(day)))) {
                throw new Fail(422, "You already booked " + s(service, "name") + " on " + shown);
            }
            days.add(day);
        }
        JsonObject p = s.passes.values().stream().filter(x -> mine(r, x) && l(x, "_reservation_service") == l(service, "id")
                && State.isActive(x)).findFirst().orElse(null);
        if (p == null) {
            JsonObject t = new JsonObject();
            t.addProperty("_issuer", l(reservation(), "_issuer"));
            t.addProperty("_reservation_service", l(service, "id"));
            t.addProperty("passable_type", "Membership");
            t.add("passable_attributes", one("passable_type", "Membership"));
            obj(t, "passable_attributes").addProperty("name", s(service, "name") + " reservations");
            t.addProperty("pass_type", "Reservations");
            t.addProperty("template_name", s(service, "name"));
            t.addProperty("serial_type", "dynamic_qr_code");
            t.addProperty("place_name", s(obj(reservation(), "project"), "name"));
            t.addProperty("multiplier", 1);
            t.addProperty("is_new_cloud", true);
            t.addProperty("starts_at", State.now());
            t.add("schedule", new JsonArray());
            p = s.newPass(t, l(r.user, "id"), 0, "active");
        }
        LocalTime from = LocalTime.parse(s(reservation(), "_from"));
        LocalTime to = LocalTime.parse(s(reservation(), "_to"));
        List<String> ids = new ArrayList<>();
        for (LocalDate day : days) {
            long id = s.newId();
            ids.add(String.valueOf(id));
            JsonObject entry = one("id", id);
            entry.addProperty("day", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            entry.addProperty("from_time", State.iso(day.atTime(from).toInstant(ZoneOffset.UTC)));
            entry.addProperty("to_time", State.iso(day.atTime(to).toInstant(ZoneOffset.UTC)));
            arr(p, "schedule").add(entry);
            JsonObject res = one("id", id);
            res.addProperty("_user", l(r.user, "id"));
            res.addProperty("_pass", l(p, "id"));
            res.addProperty("_service", l(service, "id"));
            res.addProperty("_route", route);
            res.addProperty("date", DAY.format(day));
            s.reservations.put(id, res);
            BackendServer.log("reservation " + id + " of " + s(r.user, "phone") + ": " + s(service, "name") + " on " + s(res, "date"));
            s.quotaUsed.merge(l(service, "id") + "|" + route + "|" + day, 1, Integer::sum);
        }
        extendTo(p, days);
        s.touch(p);
        JsonObject user = s.users.get(l(r.user, "id"));
        JsonObject o = one("stauts", 201);
        o.addProperty("id", String.join(",", ids));
        o.addProperty("name", s(user, "name"));
        o.addProperty("phone", s(user, "phone"));
        o.addProperty("email", s(employee, "email"));
        o.addProperty("location", s(employee, "location"));
        o.addProperty("department", s(employee, "department_name"));
        o.addProperty("service", s(service, "name"));
        o.addProperty("dates", days.stream().map(DAY_DMY::format).collect(Collectors.joining(", ")));
        JsonArray message = new JsonArray();
        message.add("Booked " + s(service, "name") + " for " + days.size() + (days.size() == 1 ? " day" : " days"));
        o.add("message", message);
        return o;
    }

    private static void extendTo(JsonObject p, List<LocalDate> days) {
        LocalDate last = days.stream().max(Comparator.naturalOrder()).orElseThrow();
        Instant end = last.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC);
        Instant current = State.dateOf(p, "ends_at");
        if (current == null || current.isBefore(end)) {
            p.addProperty("ends_at", State.iso(end));
        }
    }

    private Object reservationDetails(Req r) {
        long pass = l(s.passOf(r.user, r.qi("pass_id", 0)), "id");
        String date = DAY.format(State.parseDate(r.q("date"), "date").atZone(ZoneOffset.UTC).toLocalDate());
        JsonObject res = need(s.reservations.values().stream().filter(x -> l(x, "_pass") == pass && date.equals(s(x, "date")))
                .findFirst().orElse(null), "Reservation");
        JsonObject service = service(l(res, "_service"));
        JsonObject data = one("date", date);
        data.addProperty("pass_template_id", l(service, "id"));
        data.addProperty("project_id", l(obj(reservation(), "project"), "id"));
        data.addProperty("reservation_id", l(res, "id"));
        JsonObject o = one("data", data);
        JsonArray details = new JsonArray();
        details.add(detail("Date", DAY_DMY.format(LocalDate.parse(date))));
        details.add(detail("Service", s(service, "name")));
        details.add(detail("Time", s(reservation(), "_from") + " - " + s(reservation(), "_to")));
        if (l(res, "_route") != 0) {
            details.add(detail("Route", State.objects(arr(reservation(), "routes")).stream()
                    .filter(x -> l(x, "id") == l(res, "_route")).map(x -> s(x, "name")).findFirst().orElse("")));
        }
        o.add("schedule_details", details);
        return o;
    }

    private static JsonObject detail(String label, String value) {
        JsonObject o = one("data_type", "text");
        o.addProperty("label", label);
        o.addProperty("show_on_mobile", true);
        o.addProperty("value", value);
        return o;
    }

    private Object cancelReservation(Req r) {
        JsonObject res = s.reservations.get(r.id(1));
        if (res == null || l(res, "_user") != l(r.user, "id")) {
            throw new Fail(404, "Reservation not found").with("status", "Reservation not found");
        }
        if (r.q("date") != null && !DAY.format(State.parseDate(r.q("date"), "date").atZone(ZoneOffset.UTC).toLocalDate()).equals(s(res, "date"))) {
            throw new Fail(422, "The date does not match the reservation");
        }
        LocalDate day = LocalDate.parse(s(res, "date"));
        if (day.isBefore(LocalDate.now(ZoneOffset.UTC))) {
            throw new Fail(422, "A past reservation can't be cancelled");
        }
        s.reservations.remove(l(res, "id"));
        BackendServer.log("reservation " + l(res, "id") + " of " + s(r.user, "phone") + " cancelled");
        s.quotaUsed.merge(l(res, "_service") + "|" + l(res, "_route") + "|" + day, -1, Integer::sum);
        JsonObject p = s.passes.get(l(res, "_pass"));
        JsonArray kept = new JsonArray();
        for (JsonElement e : arr(p, "schedule")) {
            if (l(e.getAsJsonObject(), "id") != l(res, "id")) {
                kept.add(e);
            }
        }
        p.add("schedule", kept);
        s.touch(p);
        return null;
    }

    // ---- PassScan

    private static JsonObject staffOf(JsonObject project, JsonObject user) {
        for (JsonElement e : arr(project, "_staff")) {
            if (l(e.getAsJsonObject(), "_user") == l(user, "id")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A project the user may scan in (the app's "permission" id is the project id). */
    private JsonObject scanProject(Req r, long id) {
        JsonObject project = need(s.scanProjects.get(id), "Project");
        if (staffOf(project, r.user) == null) {
            throw new Fail(403, "You have no scan permission in " + s(project, "name"));
        }
        return project;
    }

    private static List<Long> templateIds(JsonObject project, Long event) {
        List<Long> out = new ArrayList<>();
        for (JsonElement t : arr(project, "pass_templates")) {
            long id = l(t.getAsJsonObject(), "id");
            if (event == null || event == id) {
                out.add(id);
            }
        }
        if (event != null && out.isEmpty()) {
            throw new Fail(404, "Event not found");
        }
        return out;
    }

    private Object permissions(Req r) {
        JsonObject project = scanProject(r, r.id(0));
        return list(r, State.objects(arr(project, "_staff")).stream().map(st -> {
            JsonObject o = one("id", l(st, "id"));
            o.add("user", s.userJson(s.users.get(l(st, "_user"))));
            o.add("admin", s.adminJson(l(project, "_issuer")));
            o.addProperty("role_name", s(st, "role_name"));
            return o;
        }).collect(Collectors.toList()));
    }

    private Object checkIns(Req r) {
        JsonObject project = scanProject(r, r.id(0));
        long event = templateIds(project, r.id(1)).get(0);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.checkIns.size() - 1; i >= 0; i--) {
            JsonObject c = s.checkIns.get(i);
            if (l(c, "_project") == l(project, "id") && l(c, "_event") == event) {
                JsonObject row = one("result", s(c, "result"));
                row.addProperty("created_at", s(c, "created_at"));
                row.add("pass", s.passJson(s.passes.get(l(c, "_pass"))));
                row.addProperty("id", l(c, "id"));
                rows.add(row);
            }
        }
        return list(r, rows);
    }

    /** Why a pass can't be checked in here now, or null when it can. */
    private static String refusal(JsonObject p, List<Long> templates) {
        Instant start = State.dateOf(p, "starts_at");
        if (!templates.contains(l(p, "_template"))) {
            return "This pass is not valid here";
        }
        if (!State.isActive(p)) {
            return "This pass is not active (" + s(p, "_state") + ")";
        }
        if (b(p, "clone_disabled") || b(p, "invitation_disabled")) {
            return "This pass is paused by the person who shared it";
        }
        if (State.expired(p)) {
            return "This pass has expired";
        }
        if (start != null && start.isAfter(Instant.now())) {
            return "This pass is not valid yet";
        }
        if (l(p, "checkin_maximum") > 0 && l(p, "checkin_count") >= l(p, "checkin_maximum")) {
            return "This pass was already used " + l(p, "checkin_count") + " of " + l(p, "checkin_maximum") + " times";
        }
        return null;
    }

    /** Checks a pass in (or records the refusal) and answers a ScanResult. */
    private JsonObject checkIn(Req r, JsonObject project, List<Long> templates, JsonObject p, String notFound) {
        String refusal = p == null ? notFound : refusal(p, templates);
        JsonObject result = one("status", refusal == null ? "success" : "failure");
        if (p != null) {
            JsonObject c = one("id", s.newId());
            c.addProperty("_project", l(project, "id"));
            c.addProperty("_event", templates.contains(l(p, "_template")) ? l(p, "_template") : templates.get(0));
            c.addProperty("_pass", l(p, "id"));
            c.addProperty("_staff", l(r.user, "id"));
            c.addProperty("result", refusal == null ? "success" : "failure");
            c.addProperty("created_at", State.now());
            s.checkIns.add(c);
            BackendServer.log("check-in at " + s(project, "name") + " by " + s(r.user, "phone") + ": pass " + l(p, "id") + " of "
                    + s(s.users.get(l(p, "_holder")), "phone") + ", " + (refusal == null ? "success" : "failure: " + refusal));
            if (refusal == null) {
                p.addProperty("checkin_count", l(p, "checkin_count") + 1);
                s.touch(p);
                s.notify(l(p, "_holder"), l(project, "_issuer"), "checkin.created", "Pass", l(p, "id"),
                        "Checked in at " + s(project, "name"), b(p, "is_new_cloud"));
            }
            result.add("pass", s.passJson(p));
        }
        result.addProperty("message", refusal != null ? refusal : "Welcome! " + s.title(p) + (l(p, "checkin_maximum") > 0
                ? " (" + l(p, "checkin_count") + " of " + l(p, "checkin_maximum") + ")" : ""));
        return result;
    }

    private Object checkInByPhone(Req r, Long event) {
        JsonObject project = scanProject(r, r.id(0));
        List<Long> templates = templateIds(project, event);
        JsonObject holder = s.userByPhone(s(r.json(), "scanned_phone"), false);
        if (holder == null) {
            throw new Fail(404, "This number is not registered");
        }
        List<JsonObject> candidates = s.passes.values().stream().filter(p -> l(p, "_holder") == l(holder, "id")
                && templates.contains(l(p, "_template"))).collect(Collectors.toList());
        JsonObject chosen = candidates.stream().filter(p -> refusal(p, templates) == null).findFirst()
                .orElse(candidates.isEmpty() ? null : candidates.get(0));
        return checkIn(r, project, templates, chosen, s.nameOf(l(holder, "id")) + " has no pass for " + s(project, "name"));
    }

    private Object checkInBySerial(Req r, Long event, boolean dynamic) {
        JsonObject project = scanProject(r, r.id(0));
        List<Long> templates = templateIds(project, event);
        String serial = String.valueOf(s(r.json(), "serial")).trim();
        JsonObject p;
        String notFound = "Unknown pass code";
        if (dynamic) {
            p = null;
            byte[] data;
            try {
                data = Base64.getDecoder().decode(serial);
            } catch (IllegalArgumentException e) {
                data = new byte[0];
            }
            for (JsonObject candidate : s.passes.values()) {
                byte[] head = State.serialBytes(s(candidate, "serial"));
                byte[] sig = State.serialBytes(s(candidate, "serial_signature"));
                if (data.length == head.length + 4 + sig.length && Arrays.equals(Arrays.copyOf(data, head.length), head)
                        && Arrays.equals(Arrays.copyOfRange(data, head.length + 4, data.length), sig)) {
                    long stamp = ((data[head.length] & 0xFFL) << 24) | ((data[head.length + 1] & 0xFFL) << 16)
                            | ((data[head.length + 2] & 0xFFL) << 8) | (data[head.length + 3] & 0xFFL);
                    long age = Instant.now().getEpochSecond() - 300 - stamp;
                    if (age > 120 || age < -60) {
                        notFound = "This QR code has expired; ask for a fresh one";
                    } else {
                        p = candidate;
                    }
                }
            }
        } else {
            p = s.passes.values().stream().filter(x -> serial.equals(s(x, "serial"))).findFirst().orElse(null);
        }
        return checkIn(r, project, templates, p, notFound);
    }

    private Object checkInByUserQr(Req r) {
        JsonObject body = r.json();
        long reader = l(body, "mobile_reader_id");
        JsonObject project = null;
        long template = 0;
        for (JsonObject candidate : s.scanProjects.values()) {
            for (JsonElement t : arr(candidate, "pass_templates")) {
                if (l(t.getAsJsonObject(), "mobile_reader_id") == reader && staffOf(candidate, r.user) != null) {
                    project = candidate;
                    template = l(t.getAsJsonObject(), "id");
                }
            }
        }
        if (project == null) {
            throw new Fail(404, "Unknown reader, or no scan permission for it");
        }
        String hash = s(body, "pass_user_id");
        JsonObject holder = need(s.users.values().stream().filter(u -> hash != null && hash.equals(s(u, "_hash_id"))).findFirst().orElse(null), "User");
        List<Long> templates = List.of(template);
        List<JsonObject> candidates = s.passes.values().stream().filter(p -> l(p, "_holder") == l(holder, "id") && templates.contains(l(p, "_template")))
                .collect(Collectors.toList());
        JsonObject chosen = candidates.stream().filter(p -> refusal(p, templates) == null).findFirst().orElse(candidates.isEmpty() ? null : candidates.get(0));
        JsonObject result = checkIn(r, project, templates, chosen, s.nameOf(l(holder, "id")) + " has no pass for this reader");
        if (!"success".equals(s(result, "status"))) {
            throw new Fail(422, s(result, "message"));
        }
        JsonObject o = one("id", l(chosen, "id"));
        o.addProperty("starts_at", s(chosen, "starts_at"));
        o.addProperty("ends_at", s(chosen, "ends_at"));
        o.add("meta_data", s.passJson(chosen).get("meta_data"));
        o.addProperty("user_id", l(holder, "id"));
        o.add("admin", s.adminJson(l(chosen, "_issuer")));
        o.add("user", s.userJson(holder));
        JsonObject attributes = one("passable_type", "Membership");
        attributes.addProperty("name", s.title(chosen));
        o.add("passable_attributes", attributes);
        return o;
    }
}
