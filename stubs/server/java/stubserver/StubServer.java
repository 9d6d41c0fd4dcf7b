// Stand-in for the app's own server and the fixed-URL hosts it fetches (API, config files, STS, object storage), on 127.0.0.1 only.
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app server and its fixed hosts in one process. API calls are POSTs of JSON to /api/&lt;path&gt;
 * (the paths of the app's HttpImpl) answered as {c, msg, data, curtime}; c 401 means a bad token.
 * Every other path is served whatever the host: the fixed files, the STS token, and object storage
 * (PUT signed with an issued STS key, then GET of the same path). The in-house ad SDK's service
 * (its config at init, house ads, reports) has a section of its own. State lives in memory.
 * Start: {@code new StubServer().start(port)}; with -Dstubserver.keystore=&lt;p12&gt; (and
 * stubserver.storepass, stubserver.httpsPort, default 443) it also serves HTTPS for the fixed hosts.
 */
public class StubServer {
    private static final Logger LOG = Logger.getLogger("stubserver");

    /**
     * The catalogue read once from the data.json resource beside this class; specs, serves, group,
     * curv, adcnt and adprice come from it, and no code here writes to it.
     */
    private final Map<String, Object> data;
    /**
     * Registered devices by sid; each keeps the register request's fields plus "_key", the
     * androidid|mac|oaid string that lets a repeated register find the same sid.
     */
    private final Map<String, Map<String, Object>> devices = new HashMap<>();
    /**
     * The last code sent per phone number: a new send replaces the old code, and a passing check
     * removes it, so each code works once.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Users by iid in creation order, so findUser scans oldest first and the first match wins.
     */
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    /**
     * Session token to user iid; one user may hold several tokens, logout drops one and deleteUser
     * drops all of a user's.
     */
    private final Map<String, Long> sessions = new HashMap<>();
    /**
     * Orders by orderiid in insertion order; ordersOf relies on this order for "oldest first".
     */
    private final Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /**
     * transid|uuid keys of every advert view that has already earned a free save; a key found here
     * never counts again.
     */
    private final Set<String> adViews = new HashSet<>();
    /**
     * AccessKeyId to {secret, security token} for each issued STS key; entries are never removed,
     * so a key stays usable after its Expiration.
     */
    private final Map<String, String[]> stsKeys = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * Shared by the HTTP and HTTPS servers; requests run on several threads, but handle serialises
     * all state access on this object.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private HttpServer http;
    private HttpsServer https;
    private int port;
    /**
     * One counter for user iids, type iids and order ids, so ids never repeat across these kinds;
     * the first one given out is 1.
     */
    private long nextId = 1;
    private boolean adsOpen;
    private boolean drainageOpen;
    private boolean houseAds = true;

    public StubServer() throws IOException {
        // A missing data.json makes in null, and readAllBytes then throws NullPointerException, so
        // the constructor fails rather than starting empty.
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = obj(new Json(new String(in.readAllBytes(), StandardCharsets.UTF_8)).read());
        }
    }

    public static void main(String[] args) throws Exception {
        // The first argument is the port, 8080 when none; the printed port is the bound one, which
        // differs only when 0 was passed.
        int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: http://127.0.0.1:" + port + "/api/");
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        // Bound to the loopback address only; with port 0 the system picks a free port, read back
        // below from the server's address.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        this.port = http.getAddress().getPort();
        // HTTPS starts only when a keystore path is set; it shares the handler and pool, so both
        // servers answer exactly the same routes.
        String keystore = System.getProperty("stubserver.keystore");
        if (keystore != null) {
            char[] pass = System.getProperty("stubserver.storepass", "").toCharArray();
            try (InputStream in = new FileInputStream(keystore)) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, pass);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                // The HTTPS port comes from the stubserver.httpsPort system property, 443 when
                // that is unset or not a number.
                https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.getInteger("stubserver.httpsPort", 443)), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            } catch (Exception e) {
                // Any keystore, password or bind failure comes out as an IOException; the HTTP
                // server started above keeps running.
                throw new IOException("https: " + e, e);
            }
            https.createContext("/", this::handle);
            https.setExecutor(pool);
            https.start();
        }
        LOG.info("stub server on 127.0.0.1:" + this.port + (https != null ? " and https " + https.getAddress().getPort() : ""));
        return this.port;
    }

    public void stop() {
        if (http != null) {
            // stop(0) closes at once without waiting for open exchanges; shutdownNow then
            // interrupts the worker threads.
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        pool.shutdownNow();
    }

    // ---- for tests: what only a payment notice, an operator or the SMS gateway would do ----

    /** Marks an unpaid order paid, as the payment provider's notice would; false if it is not unpaid. */
    public synchronized boolean markPaid(long orderiid) {
        // Only status 0 (unpaid) can move to 1, which the order list puts under the paid tab 7; an
        // unknown id or any other status gives false.
        Map<String, Object> o = orders.get(orderiid);
        if (o == null || num(o, "orderstatus") != 0) {
            return false;
        }
        o.put("orderstatus", 1);
        return true;
    }

    /** Turns the adverts of Config.json on or off (off by default). */
    public synchronized void setAdsOpen(boolean open) {
        adsOpen = open;
    }

    /** Turns the drainage pop-up of Config.json on or off (off by default). */
    public synchronized void setDrainageOpen(boolean open) {
        drainageOpen = open;
    }

    /** Serves the in-house ad SDK's config with its ad slots (the default) or with none. */
    public synchronized void setHouseAds(boolean on) {
        houseAds = on;
    }

    /** The SMS code last sent to phone (also written to the log), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        // A new list, so the caller can't add to or remove from the server's own; the maps inside
        // are the live ones.
        return new ArrayList<>(feedbacks);
    }

    /** The orders made, oldest first, with what the API keeps inside (such as the advert records "_adverts"). */
    public synchronized List<Map<String, Object>> orders() {
        // The maps are the live orders, including the keys starting with "_" that json() leaves
        // out of API replies.
        return new ArrayList<>(orders.values());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        // The body is read before taking the lock; routing and every change to the maps then run
        // inside synchronized(this), one request at a time.
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                // The STS route is tested first and for any method; the other routes are checked
                // in this order, so, for example, a PUT to a path ending in /Config.json is
                // answered with the config and stores nothing.
                if (path.equals("/api/v1/getststoken")) {
                    send(ex, 200, "application/json", json(sts()));
                } else if (path.startsWith("/api/") && method.equals("POST")) {
                    send(ex, 200, "application/json", json(api(path.substring(5), new String(body, StandardCharsets.UTF_8))));
                } else if (path.endsWith("/ServerInfo.txt")) {
                    // The ad base URL points back at this server's HTTP port, whichever host the
                    // file was fetched from.
                    send(ex, 200, "text/plain", json(map("adbaseurl", "http://127.0.0.1:" + port + "/api/")));
                } else if (path.endsWith("/Config.json")) {
                    send(ex, 200, "application/json", json(config()));
                } else if (path.endsWith("/group.json")) {
                    send(ex, 200, "application/json", json(data.get("group")));
                } else if (path.endsWith("/service.html") || path.endsWith("/private.html")) {
                    String title = path.endsWith("/service.html") ? "用户协议" : "隐私政策";
                    send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title
                            + "</title></head><body><h1>" + title + "</h1><p>本地测试服务器提供的" + title + "页面。</p></body></html>");
                } else if (path.equals("/req/init") || path.equals("/cityjson") || path.startsWith("/hads/")) {
                    adService(ex, path);
                } else if (method.equals("PUT")) {
                    putObject(ex, path, body);
                } else if (objects.containsKey(path)) {
                    // Only the path is the key, so an object PUT through one host name is served
                    // on a GET through any other.
                    String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
                    send(ex, 200, type, objects.get(path));
                } else {
                    send(ex, 404, "text/plain", "not found: " + path);
                }
            }
        } catch (Exception e) {
            // Any exception, including a runtime one from bad JSON or a bad number, becomes a 500
            // with the exception's text; the exchange is closed in every case.
            LOG.warning("stub server: " + e);
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For sendResponseHeaders, -1 means no body and 0 would mean chunked, so an empty body is
        // sent with -1.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private Map<String, Object> config() {
        // Ten places times the two prefixes give twenty rate entries, each 50, such as "GDTScreen"
        // and "KSScreen".
        Map<String, Object> rates = new LinkedHashMap<>();
        for (String place : "Screen Login Acc Banner Guide Inspire Order OrderCreate OrderDetail About".split(" ")) {
            rates.put("GDT" + place, 50);
            rates.put("KS" + place, 50);
        }
        // All the adConfig and adgetfreecnt switches follow adsOpen, and AdCnt is the catalogue's
        // adcnt, the same value addAdverts checks rounds against.
        return map("hideChannel", "", "hideVersion", 0, "drainageOpen", drainageOpen, "drainageTimes", 0,
                "url", "https://download.example/share.html",
                "adConfig", map("Open", adsOpen, "HuaWeiOpen", adsOpen, "XiaoMiOpen", adsOpen, "AliOpen", adsOpen),
                "adgetfreecnt", map("Open", adsOpen, "HuaWei", adsOpen, "XiaoMi", adsOpen, "Ali", adsOpen, "AdCnt", data.get("adcnt")),
                "adRate", rates);
    }

    // ---- OSS: STS keys and object storage ----

    private Map<String, Object> sts() {
        // hex(n) gives 2n characters, so the id is "STS." plus 16 hex digits, the secret 32 and
        // the token 48; each call issues a new key and earlier ones stay valid.
        String id = "STS." + hex(8), secret = hex(16), token = hex(24);
        stsKeys.put(id, new String[]{secret, token});
        // Expiration is one hour from now, written in UTC, for example 2h past 10:00Z gives
        // nothing else but 11:00Z of the same day.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        return map("StatusCode", 200, "AccessKeyId", id, "AccessKeySecret", secret, "SecurityToken", token,
                "Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000)));
    }

    /** Stores the body under path when the request is signed (OSS V1 signature) with an issued STS key. */
    private void putObject(HttpExchange ex, String path, byte[] body) throws Exception {
        // Expects "OSS <id>:<signature>"; the last colon splits them, and colon > 4 demands a
        // non-empty id after "OSS ". For "OSS STS.ab12:xyz=", the id is "STS.ab12" and the
        // signature "xyz=".
        Headers h = ex.getRequestHeaders();
        String auth = Objects.toString(h.getFirst("Authorization"), "");
        int colon = auth.lastIndexOf(':');
        String[] key = auth.startsWith("OSS ") && colon > 4 ? stsKeys.get(auth.substring(4, colon)) : null;
        // The x-oss-security-token header must equal the token issued with that id, or the request
        // is refused before any signature check.
        if (key == null || !key[1].equals(h.getFirst("x-oss-security-token"))) {
            send(ex, 403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code></Error>");
            return;
        }
        // The string to sign: method, Content-MD5, Content-Type and Date, each on its own line and
        // empty when absent, then the x-oss- headers, then the resource.
        StringBuilder toSign = new StringBuilder(ex.getRequestMethod()).append('\n');
        for (String name : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            toSign.append(Objects.toString(h.getFirst(name), "")).append('\n');
        }
        // The TreeMap sorts the lower-cased x-oss- names, and only each header's first value is
        // used, trimmed; each goes in as "name:value" with a line break.
        Map<String, String> ossHeaders = new TreeMap<>();
        h.forEach((name, values) -> {
            if (name.toLowerCase().startsWith("x-oss-")) {
                ossHeaders.put(name.toLowerCase(), values.get(0).trim());
            }
        });
        ossHeaders.forEach((name, value) -> toSign.append(name).append(':').append(value).append('\n'));
        // The host comes from an absolute request URI, else from the Host header with any ":port"
        // cut off.
        String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost() : Objects.toString(h.getFirst("Host"), "").replaceAll(":\\d+$", "");
        // Only a host of the form <bucket>.oss-<region>.aliyuncs.com yields a bucket; for bucket b
        // and path /img/a.png the resource is "/b/img/a.png", and any other host gives
        // "//img/a.png".
        String bucket = host.matches("[^.]+\\.oss-[^.]+\\.aliyuncs\\.com") ? host.substring(0, host.indexOf('.')) : "";
        toSign.append('/').append(bucket).append(path);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // HMAC-SHA1 keyed with the STS secret, Base64-encoded, must equal the text after the last
        // colon.
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
        if (!signature.equals(auth.substring(colon + 1))) {
            send(ex, 403, "application/xml", "<Error><Code>SignatureDoesNotMatch</Code></Error>");
            return;
        }
        objects.put(path, body);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
        // The ETag is the body's MD5 as 32 upper-case hex digits in quotes; %032X keeps the
        // leading zeros that BigInteger drops.
        ex.getResponseHeaders().set("ETag", "\"" + String.format("%032X", new java.math.BigInteger(1, md5)) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", hex(12));
        send(ex, 200, "application/xml", new byte[0]);
    }

    // ---- API ----

    private static final class Fail extends Exception {
        final int c;

        Fail(int c, String msg) {
            super(msg);
            this.c = c;
        }
    }

    private Map<String, Object> api(String call, String body) {
        // Each API reply is HTTP 200; only c tells success (0) from failure, data stays null when
        // the call returns nothing or fails, and curtime is milliseconds as a string.
        Map<String, Object> reply = map("c", 0, "msg", "成功", "data", null, "curtime", String.valueOf(System.currentTimeMillis()));
        try {
            // A body that is not a JSON object, or is empty, becomes an empty map, so every field
            // then reads as "" or 0.
            reply.put("data", call(call, obj(new Json(body).read())));
        } catch (Fail f) {
            reply.put("c", f.c);
            reply.put("msg", f.getMessage());
        }
        return reply;
    }

    private Object call(String call, Map<String, Object> q) throws Fail {
        switch (call) {
            case "device/register": return register(q);
            // Requires a registered sid; channel, version and osversion are overwritten even when
            // the request leaves them out, with null.
            case "device/update": device(q).putAll(map("channel", q.get("channel"), "version", q.get("version"), "osversion", q.get("osversion"))); return null;
            case "imgstyle/list": return catalogue(q, "specs");
            case "serve/list": return catalogue(q, "serves");
            case "sms/send": return sendCode(q);
            case "user/loginauth": return loginAuth(q);
            case "user/login": return login(q);
            case "user/loginwechat": return loginThird(q, "wechat");
            case "user/loginqq": return loginThird(q, "qq");
            case "user/bindwechat": return bindThird(q, "wechat");
            case "user/bindqq": return bindThird(q, "qq");
            case "user/bindphone": return changePhone(q, false);
            case "user/resetphone": return changePhone(q, true);
            // user(q) runs first so an unknown token gets 401 instead of an empty success.
            case "user/logout": user(q); sessions.remove(str(q, "token")); return null;
            case "user/delete": return deleteUser(q);
            case "type/upload": return uploadTypes(q);
            case "type/list": return typeList(q);
            case "advert/add": return addAdverts(q);
            case "advert/freecnt": return map("freecnt", user(q).get("_freecnt"));
            case "order/price": return price(list(q.get("serves")));
            case "order/create": return saveOrder(q, null);
            case "order/update": return saveOrder(q, order(user(q), num(q, "orderiid")));
            case "order/paytype": return changePayType(q);
            case "order/detail": return order(user(q), num(q, "orderiid"));
            case "order/cancel": return cancelOrder(q);
            case "order/list": return orderList(q);
            case "order/count": return map("unpaycnt", unpaid(user(q)).size());
            case "order/unpay": { List<Object> ids = unpaid(user(q)); return map("total", ids.size(), "items", ids); }
            case "feedback": return feedback(q);
            case "img/matting": return matting(q);
            default: throw new Fail(404, "unknown call " + call);
        }
    }

    private Object register(Map<String, Object> q) {
        // Missing fields read as "", so androidid "a" with no mac and oaid "o" gives the key
        // "a||o".
        String deviceKey = str(q, "androidid") + "|" + str(q, "mac") + "|" + str(q, "oaid");
        for (Map.Entry<String, Map<String, Object>> d : devices.entrySet()) {
            if (deviceKey.equals(d.getValue().get("_key"))) {
                // A repeat register returns the first sid with this key and leaves its stored
                // fields as they were.
                return map("sid", d.getKey());
            }
        }
        String sid = hex(8);
        Map<String, Object> device = new LinkedHashMap<>(q);
        device.put("_key", deviceKey);
        devices.put(sid, device);
        return map("sid", sid);
    }

    private Map<String, Object> device(Map<String, Object> q) throws Fail {
        Map<String, Object> d = devices.get(str(q, "sid"));
        if (d == null) {
            throw new Fail(1, "设备未注册");
        }
        return d;
    }

    /** Specs or serves, paged by anchor (offset) and limit; nothing when the client has this curv. */
    private Object catalogue(Map<String, Object> q, String kind) throws Fail {
        // Requires a registered sid. When the client's curv equals the catalogue's, the list is
        // empty, so total is 0 and the client keeps what it has; type 0 takes every item, any
        // other type only items with that type.
        device(q);
        List<Object> items = new ArrayList<>();
        if (num(q, "curv") != num(data, "curv")) {
            for (Object item : list(data.get(kind))) {
                if (num(q, "type") == 0 || num(obj(item), "type") == num(q, "type")) {
                    items.add(item);
                }
            }
        }
        List<Object> page = page(items, num(q, "anchor"), num(q, "limit"));
        // total counts the returned page, not all matches: with 30 matches, anchor 20 and limit
        // 20, items 20 to 29 come back with total 10.
        return map("curv", data.get("curv"), "total", page.size(), "items", page);
    }

    private Object sendCode(Map<String, Object> q) throws Fail {
        device(q);
        String phone = phone(q, "phoneno");
        // Six digits with leading zeros, so 42 becomes "000042"; the log line and smsCode() expose
        // the same code.
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        LOG.info("SMS code for " + phone + ": " + code);
        return null;
    }

    private static String phone(Map<String, Object> q, String key) throws Fail {
        String phone = str(q, key);
        // Eleven digits starting with 1; any other text, or a missing field read as "", is
        // refused.
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1, "手机号格式有误");
        }
        return phone;
    }

    /** Checks phone/code pairs; all must match before any code is used up. */
    private void useCodes(String... phoneCode) throws Fail {
        // Arguments alternate phone, code. Every pair is checked before any code is removed, so a
        // reset with one wrong code leaves both codes usable for another try.
        for (int i = 0; i < phoneCode.length; i += 2) {
            if (phoneCode[i + 1].isEmpty() || !phoneCode[i + 1].equals(smsCodes.get(phoneCode[i]))) {
                throw new Fail(1, "验证码错误");
            }
        }
        for (int i = 0; i < phoneCode.length; i += 2) {
            smsCodes.remove(phoneCode[i]);
        }
    }

    private Map<String, Object> user(Map<String, Object> q) throws Fail {
        // A missing token reads as "", which no session has, so it gives 401 like an expired one.
        Long iid = sessions.get(str(q, "token"));
        if (iid == null || !users.containsKey(iid)) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return users.get(iid);
    }

    private Map<String, Object> findUser(String key, String value) {
        for (Map<String, Object> u : users.values()) {
            // An empty value never matches, so the accounts opened by a third-party login, whose
            // phoneno is "", are never found by an empty phone.
            if (!value.isEmpty() && value.equals(u.get(key))) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> newUser(String phone) {
        // The nickname takes the last four digits of an eleven-digit phone, so 10000000042 gives
        // "用户0042", or the iid when there is no phone; keys starting with "_" stay out of replies.
        long iid = nextId++;
        Map<String, Object> u = map("iid", iid, "acc", phone, "nickname", "用户" + (phone.isEmpty() ? iid : phone.substring(7)),
                "headurl", "", "gender", "", "birthday", 0, "bindqq", 0, "bindwechat", 0, "phoneno", phone, "roletype", 0,
                "logintype", 0, "integral", 0, "intexccash", 0, "_freecnt", 0, "_types", new ArrayList<>(), "_typesv", 0);
        users.put(iid, u);
        return u;
    }

    /** A new session for u: the login reply is the user with its token. */
    private Object session(Map<String, Object> u, int loginType) {
        // logintype records how this session began (0 password, 1 SMS code, 2 WeChat, 3 QQ); the
        // reply is a copy of the user with the token added, so the token is never stored on the
        // user.
        String token = hex(16);
        sessions.put(token, num(u, "iid"));
        u.put("logintype", loginType);
        Map<String, Object> reply = new LinkedHashMap<>(u);
        reply.put("token", token);
        return reply;
    }

    private Object loginAuth(Map<String, Object> q) throws Fail {
        device(q);
        String phone = phone(q, "phoneno");
        // The code is used up before the lookup; an unknown phone opens a new account with that
        // number.
        useCodes(phone, str(q, "authcode"));
        Map<String, Object> u = findUser("phoneno", phone);
        return session(u != null ? u : newUser(phone), 1);
    }

    private Object login(Map<String, Object> q) throws Fail {
        device(q);
        Map<String, Object> u = findUser("acc", str(q, "acc"));
        // Succeeds only for a user whose "_pwd" equals pwd exactly; a wrong account and a wrong
        // password give the same message.
        if (u == null || u.get("_pwd") == null || !u.get("_pwd").equals(str(q, "pwd"))) {
            throw new Fail(1, "账号或密码错误");
        }
        return session(u, 0);
    }

    /** Logs in with a WeChat code or QQ token; an unknown one opens a new account bound to it. */
    private Object loginThird(Map<String, Object> q, String kind) throws Fail {
        device(q);
        String token = str(q, "token");
        if (token.isEmpty()) {
            throw new Fail(1, "授权失败");
        }
        // The token itself is stored as "_wechat" or "_qq", so the same token sent again finds the
        // same user.
        Map<String, Object> u = findUser("_" + kind, token);
        if (u == null) {
            u = newUser("");
            u.put("_" + kind, token);
            u.put("bind" + kind, 1);
        }
        return session(u, kind.equals("wechat") ? 2 : 3);
    }

    private Object bindThird(Map<String, Object> q, String kind) throws Fail {
        // Binding the user's own token again passes; a new token replaces the earlier one, and a
        // token held by another user is refused.
        Map<String, Object> u = user(q);
        String token = str(q, kind + "token");
        Map<String, Object> other = findUser("_" + kind, token);
        if (token.isEmpty()) {
            throw new Fail(1, "授权失败");
        } else if (other != null && other != u) {
            throw new Fail(1, "该账号已绑定其他用户");
        }
        u.put("_" + kind, token);
        u.put("bind" + kind, 1);
        return null;
    }

    /** Binds phoneno to the user, or (reset) moves the user to it: authcode was sent to the new number, authcode1 to the current one. */
    private Object changePhone(Map<String, Object> q, boolean reset) throws Fail {
        // The conflict test runs before any code is checked, so a number taken by another user
        // uses up no codes.
        Map<String, Object> u = user(q);
        String phone = phone(q, "phoneno");
        Map<String, Object> other = findUser("phoneno", phone);
        if (other != null && other != u) {
            throw new Fail(1, "该手机号已绑定其他账号");
        } else if (reset) {
            // A reset also needs the code for the current number; a user without one reads as "",
            // and sendCode never stores a code for "", so such a user can't pass.
            useCodes(phone, str(q, "authcode"), str(u, "phoneno"), str(q, "authcode1"));
        } else {
            useCodes(phone, str(q, "authcode"));
        }
        u.put("phoneno", phone);
        u.put("acc", phone);
        return null;
    }

    private Object deleteUser(Map<String, Object> q) throws Fail {
        // Removes the user and every session pointing at it; the user's orders stay in orders,
        // unreachable because ids are not given out again.
        long iid = num(user(q), "iid");
        users.remove(iid);
        sessions.values().removeIf(v -> v == iid);
        return null;
    }

    private Object uploadTypes(Map<String, Object> q) throws Fail {
        Map<String, Object> u = user(q);
        List<Object> types = new ArrayList<>();
        // The upload replaces the whole list; each type gets a fresh iid, and _typesv goes up by
        // one, say from 0 to 1, which typeList reports as curv.
        for (Object item : list(q.get("items"))) {
            Map<String, Object> type = obj(item);
            types.add(map("iid", nextId++, "imgstyleiid", type.get("imgstyleiid"), "index", type.get("index"), "name", type.get("name")));
        }
        u.put("_types", types);
        u.put("_typesv", num(u, "_typesv") + 1);
        return null;
    }

    private Object typeList(Map<String, Object> q) throws Fail {
        Map<String, Object> u = user(q);
        // Unlike the catalogue, the list is sent whatever curv the client holds.
        List<Object> page = page(list(u.get("_types")), num(q, "anchor"), num(q, "limit"));
        return map("total", page.size(), "curv", u.get("_typesv"), "items", page);
    }

    /**
     * Each round of adverts not seen before, of at least the Config's AdCnt views (at most 5 are sent), earns one free save.
     * A view is its transid and uuid together: GDT shares one uuid across a round, Kuaishou one transid.
     */
    private Object addAdverts(Map<String, Object> q) throws Fail {
        // items is a list of rounds, each a list of views. With adcnt 3, a round of three new
        // views sharing one uuid earns a save and records them; sent again, all are known and it
        // earns nothing. With adcnt 8 only five are needed.
        Map<String, Object> u = user(q);
        for (Object round : list(q.get("items"))) {
            Set<String> views = new HashSet<>();
            for (Object view : list(round)) {
                String uuid = str(obj(view), "uuid"), key = str(obj(view), "transid") + "|" + uuid;
                // Views without a uuid are ignored, and the set counts a view repeated within a
                // round once.
                if (!uuid.isEmpty() && !adViews.contains(key)) {
                    views.add(key);
                }
            }
            // The isEmpty test keeps a round with no new view from earning a save when adcnt is 0
            // or missing.
            if (!views.isEmpty() && views.size() >= Math.min(num(data, "adcnt"), 5)) {
                adViews.addAll(views);
                u.put("_freecnt", num(u, "_freecnt") + 1);
            }
        }
        return null;
    }

    private Map<String, Object> serve(long iid) throws Fail {
        for (Object s : list(data.get("serves"))) {
            // Serve ids come from the catalogue; an unknown one refuses the whole call with error
            // 1.
            if (num(obj(s), "iid") == iid) {
                return obj(s);
            }
        }
        throw new Fail(1, "服务不存在");
    }

    /** Price in cents of the chosen serves, and how many adverts (adprice cents each) pay for it. */
    private Map<String, Object> price(List<Object> serveIds) throws Fail {
        if (serveIds.isEmpty()) {
            throw new Fail(1, "请选择服务");
        }
        // Each id is cast to Number, so a string id throws and gives 500; a repeated id is counted
        // twice.
        long total = 0, discount = 0, extrafee = 0, adprice = num(data, "adprice");
        for (Object id : serveIds) {
            Map<String, Object> s = serve(((Number) id).longValue());
            total += num(s, "price");
            discount += num(s, "discount");
            extrafee += num(s, "extrafee");
        }
        // Example: serves priced 1000 with discount 200, and 500 with nothing off, give total 1500
        // and pay 1300; with adprice 300, maxadcnt rounds up: 1599 / 300 = 5. adprice 0 throws
        // ArithmeticException, a 500.
        long pay = Math.max(0, total - discount + extrafee);
        return map("total", total, "discount", discount, "extrafee", extrafee, "payprice", pay, "adprice", adprice,
                "maxadcnt", (pay + adprice - 1) / adprice, "cny2int", 0, "integralfee", 0, "integral", 0, "vipfee", 0,
                "extfreefee", 0, "minvipfee", 0);
    }

    /** The user's orders, oldest first. */
    private List<Map<String, Object>> ordersOf(Map<String, Object> u) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            // Both sides are the Long iid, so Objects.equals matches by value.
            if (Objects.equals(o.get("_user"), u.get("iid"))) {
                mine.add(o);
            }
        }
        return mine;
    }

    private Map<String, Object> order(Map<String, Object> u, long orderiid) throws Fail {
        // Only this user's orders are searched, so another user's orderiid gives error 10 as an
        // unknown one does.
        for (Map<String, Object> o : ordersOf(u)) {
            if (num(o, "orderiid") == orderiid) {
                return o;
            }
        }
        throw new Fail(10, "订单不存在");
    }

    private Map<String, Object> orderByTrade(Map<String, Object> q) throws Fail {
        for (Map<String, Object> o : ordersOf(user(q))) {
            // Matched by the tradeoutno string that payInfo hands out.
            if (str(q, "tradeoutno").equals(o.get("tradeoutno"))) {
                return o;
            }
        }
        throw new Fail(10, "订单不存在");
    }

    /**
     * Creates an order (o null) or rewrites an unpaid one. Pay type 0 (WeChat) and 1 (Alipay) leave it
     * unpaid; 5 is accepted when its advert records reach the price's count, or a free save is left.
     */
    private Object saveOrder(Map<String, Object> q, Map<String, Object> o) throws Fail {
        Map<String, Object> u = user(q);
        // Every check runs before a new order is made, so a refused create leaves no order behind;
        // an update is allowed only while the order is unpaid.
        if (o != null && num(o, "orderstatus") != 0) {
            throw new Fail(1, "订单状态不可修改");
        }
        Map<String, Object> spec = null;
        // No break: when ids repeat, the last matching spec wins.
        for (Object s : list(data.get("specs"))) {
            if (num(obj(s), "iid") == num(q, "imgstyleiid")) {
                spec = obj(s);
            }
        }
        if (spec == null) {
            throw new Fail(1, "规格不存在");
        }
        Map<String, Object> price = price(list(q.get("serves")));
        List<Object> imgs = new ArrayList<>();
        for (Object item : list(q.get("items"))) {
            String key = str(obj(item), "imgurl");
            // The stored object is found by stripping a ".xor" suffix, optionally with one digit,
            // and adding a leading slash: "img/a.jpg.xor2" must exist as "/img/a.jpg".
            if (!objects.containsKey("/" + key.replaceAll("\\.xor\\d?$", ""))) {
                throw new Fail(1, "图片未上传");
            }
            imgs.add(map("serveiid", num(obj(item), "serveiid"), "imgurl", key));
        }
        if (imgs.isEmpty()) {
            throw new Fail(1, "图片未上传");
        }
        // The photo itself as serve 0, the entry the order detail downloads and saves.
        imgs.add(0, map("serveiid", 0L, "imgurl", obj(imgs.get(0)).get("imgurl")));
        // Pay type 5 moves the order straight to status 13; the free save is spent only when fewer
        // advert records came than maxadcnt. Once at 13, the order can no longer be updated,
        // re-typed or cancelled.
        long paytype = num(q, "paytype"), status = 0;
        List<Object> adverts = list(q.get("adverts"));
        if (paytype == 5) {
            if (adverts.size() < num(price, "maxadcnt")) {
                if (num(u, "_freecnt") <= 0) {
                    throw new Fail(1, "观看广告次数不足");
                }
                u.put("_freecnt", num(u, "_freecnt") - 1);
            }
            status = 13;
        } else if (paytype != 0 && paytype != 1) {
            throw new Fail(1, "不支持的支付方式");
        }
        // Only a new order gets an id, tradeoutno ("T", the time in ms, then the id), createtime
        // and owner; an update keeps them and overwrites the rest.
        if (o == null) {
            long id = nextId++;
            o = map("orderiid", id, "tradeoutno", "T" + System.currentTimeMillis() + id, "createtime", System.currentTimeMillis(),
                    "devicesid", str(q, "sid"), "_user", u.get("iid"));
            orders.put(id, o);
        }
        List<Object> serves = new ArrayList<>();
        for (Object id : list(q.get("serves"))) {
            Map<String, Object> s = serve(((Number) id).longValue());
            serves.add(map("name", s.get("name"), "price", s.get("price"), "discount", s.get("discount"), "extrafee", s.get("extrafee")));
        }
        // imgtotal counts the inserted serve-0 entry, so two uploaded items give 3; "_adverts" is
        // kept but left out of replies.
        o.putAll(map("orderstatus", status, "orderType", paytype, "isiid", spec.get("iid"), "stylename", spec.get("name"),
                "widem", spec.get("widem"), "heightm", spec.get("heightm"), "widep", spec.get("widep"), "heightp", spec.get("heightp"),
                "amount", price.get("payprice"), "discount", price.get("discount"), "extrafee", price.get("extrafee"),
                "color", str(q, "color"), "imgtotal", imgs.size(), "imgs", imgs, "imgurl", obj(imgs.get(0)).get("imgurl"),
                "servetotal", serves.size(), "serves", serves, "vipdedfee", 0, "integraldedfee", 0, "_adverts", adverts));
        return payInfo(o, paytype);
    }

    /** What the app needs to start a payment; unsigned: this server holds no payment keys. */
    private Object payInfo(Map<String, Object> o, long paytype) {
        String trade = str(o, "tradeoutno");
        // Alipay's string carries the amount in yuan as a double, so 1300 cents gives "13.0";
        // WeChat gets "wx" plus the trade number, and pay type 5 an empty string.
        String orderstr = paytype == 1 ? "out_trade_no=" + trade + "&total_amount=" + num(o, "amount") / 100.0 : paytype == 0 ? "wx" + trade : "";
        o.put("orderType", paytype);
        // The info is also kept on the order, so order/detail returns the last one issued.
        o.put("orderinfo", map("ordertype", paytype, "orderiid", String.valueOf(o.get("orderiid")), "orderstr", orderstr,
                "tradeoutno", trade, "appid", "", "partnerid", "", "noncestr", hex(8),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
        return o.get("orderinfo");
    }

    private Object changePayType(Map<String, Object> q) throws Fail {
        // Only the pay info changes; the order stays unpaid.
        Map<String, Object> o = orderByTrade(q);
        long paytype = num(q, "paytype");
        if (num(o, "orderstatus") != 0) {
            throw new Fail(1, "订单状态不可修改");
        } else if (paytype != 0 && paytype != 1) {
            throw new Fail(1, "不支持的支付方式");
        }
        return payInfo(o, paytype);
    }

    private Object cancelOrder(Map<String, Object> q) throws Fail {
        Map<String, Object> o = orderByTrade(q);
        if (num(o, "orderstatus") != 0) {
            throw new Fail(1, "订单不可取消");
        }
        // Status 2 is what tab 6 lists; only unpaid orders can move there.
        o.put("orderstatus", 2);
        return null;
    }

    /** The order tabs: 0 all, 1 unpaid, 7 paid, 6 cancelled, 4 completed (free orders are 13). */
    private static boolean inTab(long tab, long status) {
        // && binds tighter than ||, so tab 7 covers 1, 3 and 5 to 12. A tab not listed matches
        // only that exact status, such as 13 alone for tab 13.
        switch ((int) tab) {
            case 0: return true;
            case 1: return status == 0;
            case 6: return status == 2;
            case 4: return status == 4 || status == 13;
            case 7: return status == 1 || status == 3 || status >= 5 && status <= 12;
            default: return status == tab;
        }
    }

    /** One page (anchor = offset, advanced by limit on load-more) of the user's orders in a tab, newest first. */
    private Object orderList(Map<String, Object> q) throws Fail {
        Map<String, Object> u = user(q);
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(u)) {
            if (inTab(num(q, "orderstatus"), num(o, "orderstatus"))) {
                // Inserting at the front reverses the oldest-first order, so the newest comes
                // first before paging.
                mine.add(0, o);
            }
        }
        List<Object> page = page(mine, num(q, "anchor"), num(q, "limit"));
        return map("total", page.size(), "items", page);
    }

    private List<Object> unpaid(Map<String, Object> u) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(u)) {
            if (num(o, "orderstatus") == 0) {
                ids.add(o.get("orderiid"));
            }
        }
        return ids;
    }

    private Object feedback(Map<String, Object> q) throws Fail {
        Map<String, Object> u = user(q);
        // Whitespace-only content is refused, but the stored content is the text as sent,
        // untrimmed.
        if (str(q, "content").trim().isEmpty()) {
            throw new Fail(1, "请输入反馈内容");
        }
        feedbacks.add(map("user", u.get("iid"), "content", str(q, "content"), "contact", str(q, "contact"), "time", System.currentTimeMillis()));
        return null;
    }

    /** Stores the cut-out of the uploaded photo (see cutOut) as the result and answers its URL. */
    private Object matting(Map<String, Object> q) throws Fail {
        user(q);
        // imgurl must be a full URL; URI.create throws on bad syntax, which gives 500.
        URI url = URI.create(str(q, "imgurl"));
        byte[] image = url.getPath() == null ? null : objects.get(url.getPath());
        if (image == null) {
            throw new Fail(1, "图片不存在");
        }
        // Only the extension of the last path segment is replaced: "/img/a.jpg" gives
        // "/img/a_matting.png", and a name without one just gains the suffix.
        String result = url.getPath().replaceAll("\\.[^./]*$", "") + "_matting.png";
        objects.put(result, cutOut(image));
        // The answer keeps the request's scheme and host, so it is fetched back through the same
        // host as the upload.
        return map("imgurl", url.getScheme() + "://" + url.getAuthority() + result);
    }

    /**
     * The person cut out of a photo before a plain backdrop, as a PNG with alpha: the region joined
     * to the border whose colour stays near the border's mean colour (sum over R, G, B at most 90)
     * becomes transparent, the rest is kept.
     */
    private static byte[] cutOut(byte[] image) throws Fail {
        try {
            BufferedImage photo = ImageIO.read(new ByteArrayInputStream(image));
            // ImageIO.read returns null for a format it has no reader for, which is refused like
            // an unreadable image.
            if (photo == null) {
                throw new Fail(1, "图片格式不支持");
            }
            int w = photo.getWidth(), h = photo.getHeight();
            int[] px = photo.getRGB(0, 0, w, h, null, 0, w);
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            long r = 0, g = 0, b = 0;
            for (int i = 0; i < px.length; i++) {
                // The first and last rows and columns; each index is visited once, so corners
                // count once in the mean.
                if (i < w || i >= px.length - w || i % w == 0 || i % w == w - 1) {
                    queue.add(i);
                    r += px[i] >> 16 & 255;
                    g += px[i] >> 8 & 255;
                    b += px[i] & 255;
                }
            }
            // The mean of each channel over the border packed as 0xRRGGBB; it also seeds the fill,
            // every border pixel being queued.
            int n = queue.size(), border = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            boolean[] seen = new boolean[px.length];
            while (!queue.isEmpty()) {
                int i = queue.poll();
                // seen is tested first because a cleared pixel is 0 and would otherwise be
                // compared again. Example: against a mean of (240,240,240), (200,230,250) is
                // 40+10+10 = 60 and turns clear; (150,200,240) is 90+40+0 = 130, is kept and stops
                // the fill there.
                if (seen[i] || Math.abs((px[i] >> 16 & 255) - (border >> 16)) + Math.abs((px[i] >> 8 & 255) - (border >> 8 & 255))
                        + Math.abs((px[i] & 255) - (border & 255)) > 90) {
                    continue;
                }
                seen[i] = true;
                // 0 in an ARGB image is fully transparent; kept pixels keep the alpha that getRGB
                // gave them.
                px[i] = 0;
                int x = i % w;
                // Neighbours may be queued many times; seen makes each pixel count once.
                if (x > 0) queue.add(i - 1);
                if (x < w - 1) queue.add(i + 1);
                if (i >= w) queue.add(i - w);
                if (i < px.length - w) queue.add(i + w);
            }
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            out.setRGB(0, 0, w, h, px, 0, w);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(out, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new Fail(1, "图片格式不支持");
        }
    }

    // ---- ad service of the in-house ad SDK (com.zenretra): config at init, house ads, reports ----

    /** The slot id the ad config names, with every ad kind served as a house ad. */
    public static final String AD_SLOT = "1001";
    private static final String AD_BASE = "https://ad.initserver.example/hads/";
    /** AES key of the house-ad exchange: the one the SDK names (CryptoKeys.responseKey). */
    private static final String HADS_KEY = "qa0hads0request0";

    /**
     * /req/init: the config {"data": {"&lt;slot&gt;&lt;suffix&gt;": {...}}}; /cityjson: the city
     * lookup; /hads/&lt;kind&gt;: one house ad (AES of its JSON) showing the placeholder image;
     * anything else under /hads/ (reports) is answered "ok". Requests are not read.
     */
    private void adService(HttpExchange ex, String path) throws Exception {
        String image = AD_BASE + "placeholder.png", report = AD_BASE + "report";
        switch (path) {
            case "/req/init":
                Map<String, Object> slots = new LinkedHashMap<>();
                // Nine slots, each the slot id plus a suffix: for example "1001_rewardVideo" asks
                // at the base plus "reward", and "1001_kp" at "splash".
                for (String kind : "_kp:splash _banner:banner _intersPop:popup _insters:popup _native:native _nativeKp:native _nativeModel:native _rewardVideo:reward _fullVideo:reward".split(" ")) {
                    slots.put(AD_SLOT + kind.split(":")[0], adSlot(AD_SLOT, kind.split(":")[1]));
                }
                slots.put("_banner", adSlot("", "banner")); // the app's ad test screen asks with an empty slot id
                if (!houseAds) {
                    // With house ads off, the reply is {"data":{}}, a config without any slot.
                    slots.clear();
                }
                // Written out here: json() leaves out the keys that start with "_" (the API's inner fields), as "_banner" does.
                StringBuilder config = new StringBuilder();
                for (Map.Entry<String, Object> slot : slots.entrySet()) {
                    config.append(config.length() > 0 ? "," : "").append(json(slot.getKey())).append(':').append(json(slot.getValue()));
                }
                send(ex, 200, "application/json", "{\"data\":{" + config + "}}");
                break;
            case "/cityjson":
                send(ex, 200, "text/javascript", "var returnCitySN = " + json(map("cip", "127.0.0.1", "cid", "110105", "cname", "北京市")) + ";");
                break;
            case "/hads/splash":
            case "/hads/popup":
            case "/hads/banner":
                // Splash, pop-up and banner share one template ad showing the placeholder image;
                // each reply body is hads' Base64 text, not JSON.
                send(ex, 200, "text/plain", hads(map("code", 200, "message", "ok", "templateType", 12,
                        "html", "<img src=\"" + image + "\" style=\"width:100%\">", "trackers", List.of(report))));
                break;
            case "/hads/native":
                // The native reply gives its code as the string "200", unlike the numeric codes of
                // the other kinds.
                send(ex, 200, "text/plain", hads(map("code", "200", "data", map("clickURL", AD_BASE + "click", "mainImg", image, "iocImg", image,
                        "title", "Ad", "adInfo", "House ad", "adType", 1, "showType", "img", "w", "640", "h", "320", "trackUrls", List.of(report)))));
                break;
            case "/hads/reward":
                send(ex, 200, "text/plain", hads(map("code", 200, "msg", "ok", "title", "Ad", "adInfo", "House ad", "mainImg", image, "iocImg", image,
                        "clickURL", AD_BASE + "click", "showType", "video", "videoUrl", AD_BASE + "placeholder.mp4", "showFollowURL", List.of(report))));
                break;
            case "/hads/placeholder.png":
                try (InputStream in = StubServer.class.getResourceAsStream("ad_placeholder.png")) {
                    send(ex, 200, "image/png", in.readAllBytes());
                }
                break;
            case "/hads/placeholder.mp4":
                // Only an MP4 file-type box: a placeholder to cache, not a playable video.
                send(ex, 200, "video/mp4", new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
                break;
            default:
                send(ex, 200, "text/plain", "ok");
        }
    }

    private static Map<String, Object> adSlot(String slot, String kind) {
        // Every id-like field carries the slot and every source-like field the same value, so the
        // slot is found under whichever name the SDK reads; adSlot("1001", "banner") asks at the
        // base plus "banner".
        Map<String, Object> m = map("adType", 0, "type", 0, "appId", "qa_app", "requestUrl", AD_BASE + kind);
        for (String channel : "platform dsp dspType channel source".split(" ")) {
            m.put(channel, "qa_hads");
        }
        for (String id : "adId placementId placeId posId slotId codeId adSlotId".split(" ")) {
            m.put(id, slot);
        }
        return m;
    }

    private static String hads(Map<String, Object> ad) throws Exception {
        // AES in ECB mode with PKCS5 padding; the 16-byte key makes it AES-128, and the ciphertext
        // is sent as Base64.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(HADS_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(json(ad).getBytes(StandardCharsets.UTF_8)));
    }

    // ---- small helpers and JSON ----

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            // Two lower-case digits per byte, so hex(8) gives 16 characters.
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static List<Object> page(List<Object> items, long from, long limit) {
        // from is clamped into [0, size] and a negative limit counts as 0: of five items, from 3
        // with limit 10 gives items 3 and 4, and from 7 gives none.
        int start = (int) Math.min(Math.max(from, 0), items.size());
        // A copy, so later changes to the source list don't show through the page.
        return new ArrayList<>(items.subList(start, (int) Math.min(start + Math.max(limit, 0), items.size())));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Arguments alternate key and value; keys must be Strings, null values are kept, and
            // insertion order becomes the JSON field order.
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) {
        // Anything that is not a Map gives a fresh empty map, so a missing or mistyped field reads
        // as "" or 0 instead of throwing; writes to that map are lost.
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static String str(Map<String, Object> m, String key) {
        // null gives ""; other values go through String.valueOf, so Long 5 gives "5" and Double
        // 5.0 gives "5.0".
        return m.get(key) == null ? "" : String.valueOf(m.get(key));
    }

    private static long num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        // Numbers are cut to long (2.9 gives 2); a string of digits is parsed ("42" gives 42), and
        // any other value gives 0. A digit string too long for a long throws, which ends as 500.
        return v instanceof Number ? ((Number) v).longValue() : v instanceof String && ((String) v).matches("-?\\d+") ? Long.parseLong((String) v) : 0;
    }

    /** JSON text of maps, lists, strings, numbers and booleans; keys starting with "_" stay inside. */
    static String json(Object o) {
        // null, numbers and booleans are written as Java prints them, so null gives null and Long
        // 7 gives 7.
        if (o == null || o instanceof Number || o instanceof Boolean) {
            return String.valueOf(o);
        } else if (o instanceof Map) {
            StringBuilder s = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                // Keys starting with "_" are skipped, which keeps the inner fields of users and
                // orders out of every reply.
                if (!String.valueOf(e.getKey()).startsWith("_")) {
                    s.append(s.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
                }
            }
            return s.append('}').toString();
        } else if (o instanceof Collection) {
            StringBuilder s = new StringBuilder("[");
            for (Object item : (Collection<?>) o) {
                s.append(s.length() > 1 ? "," : "").append(json(item));
            }
            return s.append(']').toString();
        }
        StringBuilder s = new StringBuilder("\"");
        for (char c : String.valueOf(o).toCharArray()) {
            s.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return s.append('"').toString();
    }

    /** A small JSON reader: objects become LinkedHashMaps, arrays Lists, integers Longs. */
    private static final class Json {
        private final String s;
        /**
         * The read position, shared by the recursive read calls; each call leaves it just past the
         * value it read.
         */
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object read() {
            skip();
            // Nothing but whitespace reads as null, which obj then turns into an empty map.
            if (i >= s.length()) {
                return null;
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                do {
                    String key = (String) read();
                    skip();
                    // Steps over the colon without checking it.
                    i++;
                    m.put(key, read());
                    skip();
                } while (s.charAt(i++) == ',');
                return m;
            } else if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                do {
                    l.add(read());
                    skip();
                } while (s.charAt(i++) == ',');
                return l;
            } else if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    if (d == '\\') {
                        // An escape other than u and bfnrt adds the escaped character itself, so
                        // \" gives a quote and \/ a slash.
                        d = s.charAt(++i);
                        if (d == 'u') {
                            // Four hex digits give one UTF-16 unit; the loop's own step then moves
                            // past the last digit.
                            d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if ("bfnrt".indexOf(d) >= 0) {
                            d = "\b\f\n\r\t".charAt("bfnrt".indexOf(d));
                        }
                    }
                    b.append(d);
                }
                i++;
                return b.toString();
            }
            int start = i;
            // A bare token runs up to a delimiter or whitespace.
            while (i < s.length() && ",:]} \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String t = s.substring(start, i);
            // Integers become Long, other numbers Double; any other word makes Double.valueOf
            // throw, which gives 500.
            return t.equals("null") ? null : t.equals("true") || t.equals("false") ? (Object) Boolean.valueOf(t)
                    : t.matches("-?\\d+") ? (Object) Long.valueOf(t) : Double.valueOf(t);
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }
    }
}
