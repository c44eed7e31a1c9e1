// Stands in for the servers the app calls, none of which can be had: its own server
// (https://app.sportapi.example/), the vendor's ad switch (https://api.vendor.example/api/union/)
// and WeChat's sign-in (https://api.weixin.qq.com/). TLS on 127.0.0.1:443: the test JVM maps those
// names here (stubs/server/hosts) and trusts the key this server presents. State lives while it runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    private static final String APP = "app.sportapi.example", UPLOAD = "/upload/", WX = "api.weixin.qq.com";
    private static final int PAGE = 10, QDNUM = 3;
    // The channel class ids that the app's ADUtil.isShowAD knows; the ad switch enables each.
    private static final String[] CHANNELS = {"5004", "5005", "5006", "5008", "5009", "5010", "5011", "5012", "5013", "5016"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private static final Map<String, List<String>> signs = new HashMap<>();
    private static final List<Map<String, String>> feedback = new ArrayList<>(), reviews = new ArrayList<>();
    private static final List<byte[]> images = new ArrayList<>();
    private static int lastUid = 10000, lastYid;
    private static JsonObject texts, vip;
    private static HttpsServer server;
    private static ExecutorService pool;

    static class User {
        String uid, gid = "1", name = "", username = "", userpic = "", tel = "", endtime = "";
        int sex;
        List<Map<String, Object>> open = new ArrayList<>();
        transient String password, shebei;
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        texts = load("stubs/server/site.json");
        vip = load("stubs/server/vip.json");
        // The key comes from the trust store the JVM's clients use, so both always agree.
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets JSSE up now: once Robolectric puts Conscrypt first among the providers, it fails to.
        ssl.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StandInServer::exchange);
        server.setExecutor(pool = Executors.newCachedThreadPool());
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            Object reply = reply(host + ex.getRequestURI().getPath(), form(ex), ex.getRequestHeaders().getFirst("token"));
            if (reply == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            else if (reply instanceof byte[]) send(ex, 200, "image/jpeg", (byte[]) reply);
            else send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", e.toString().getBytes(UTF_8));
        }
    }

    private static synchronized Object reply(String at, Map<String, String> f, String token) {
        User me = user(token);
        switch (at) {
            case APP + "/api/app/user/":
                return account(f, me);
            case APP + "/api/app/user/group/":
                return ok("tu1", vip.get("tu1"), "results", vip.get("results"));
            case APP + "/api/app/user/group/info.php":
                if (me == null) return fail("请先登录");
                JsonObject plan = plan(me.gid);
                return ok("gid", me.gid, "name", plan.get("name"), "dengji", plan.get("dengji"), "youxiaoqi", plan.get("youxiaoqi"));
            case APP + "/api/app/user/shop/":
                return ok("results", vip.get("shop"));
            case APP + "/api/app/user/qiandao/":
                if (me == null) return fail("请先登录");
                if (signedToday(me).size() >= QDNUM) return fail("今日已签到");
                signs.computeIfAbsent(me.uid, k -> new ArrayList<>()).add(LocalDateTime.now().format(TIME));
                return ok("msg", "签到成功");
            case APP + "/api/app/user/qiandao/list/":
                if (me == null) return fail("请先登录");
                List<String> done = signedToday(me);
                boolean open = done.size() < QDNUM;
                long next = open ? Instant.now().getEpochSecond() : LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                return ok("qdnum", QDNUM, "results", done, "qiandao", open ? 1 : 0, "qdtime", next);
            case APP + "/api/app/user/haoping/img/":
                byte[] img;
                try {
                    img = Base64.getMimeDecoder().decode(f.get("context"));
                } catch (IllegalArgumentException | NullPointerException e) {
                    return fail("图片格式错误");
                }
                if (img.length == 0) return fail("图片为空");
                images.add(img);
                return ok("dizhi", "https://" + APP + UPLOAD + images.size() + ".jpg");
            case APP + "/api/app/user/haoping/":
                if (isEmpty(f.get("tuji"))) return fail("请上传评论截图");
                f.put("uid", me == null ? "" : me.uid);
                reviews.add(f);
                return ok("msg", "提交成功，等待审核");
            case APP + "/api/app/tousu/":
                if (isEmpty(f.get("context"))) return fail("请输入反馈意见");
                if (!isEmpty(f.get("tel")) && !f.get("tel").matches("1[3-9]\\d{9}")) return fail("请输入正确的手机号");
                feedback.add(f);
                return ok("msg", "提交成功");
            case APP + "/api/app/xieyi/":
                return ok("results", texts.get("xieyi"));
            case APP + "/api/app/beian/":
                return ok("beianhao", texts.get("beianhao"));
            case APP + "/api/app/yd/":
            case APP + "/api/app/yd/list/":
            case APP + "/api/app/yd/list/info.php":
                return users.containsKey(f.get("uid")) ? sport(at, f) : fail("请先登录");
            case APP + "/api/app/jiankang/heshui/":
                return drink(Double.parseDouble(f.get("zhi")));
            case APP + "/api/app/weather/":
                return weather(f);
            case "api.vendor.example/api/union/":
                List<Map<String, Object>> qudao = new ArrayList<>();
                for (String classid : CHANNELS) qudao.add(map("classid", classid, "checked", 0));
                return ok("qudao", qudao, "other", map("shijian", "0", "tiaojian", "1", "gailv", "100"));
            // Any non-empty code gives a token, and the same code again gives the same openid;
            // appid, secret and grant_type are not read, whereas WeChat checks the appid and
            // secret and takes each code only once.
            case WX + "/sns/oauth2/access_token":
                // A missing code gets 40029 here, whereas WeChat answers a missing code with 41008
                // and keeps 40029 for a wrong one.
                if (isEmpty(f.get("code"))) return map("errcode", 40029, "errmsg", "invalid code");
                String openid = "o" + md5(f.get("code")).substring(0, 27);
                return map("access_token", md5(openid), "expires_in", 7200, "refresh_token", md5(openid + "refresh"), "openid", openid, "scope", "snsapi_userinfo");
            case WX + "/sns/userinfo":
                String id = f.get("openid");
                // The token is valid whenever it is the MD5 of the openid, so it never expires,
                // although the reply above gives expires_in 7200 as WeChat does.
                if (isEmpty(id) || !md5(id).equals(f.get("access_token"))) return map("errcode", 40001, "errmsg", "invalid credential");
                return map("openid", id, "nickname", "微信用户" + id.substring(1, 5), "sex", 0, "headimgurl", "");
        }
        if (at.startsWith(APP + UPLOAD)) {
            try {
                return images.get(Integer.parseInt(at.substring((APP + UPLOAD).length()).replace(".jpg", "")) - 1);
            } catch (RuntimeException e) {
                return null;
            }
        }
        // Other paths, WeChat's /sns/oauth2/refresh_token among them, get a 404 here, though
        // WeChat serves that one.
        return null;
    }

    private static Object account(Map<String, String> f, User me) {
        String name = f.get("username"), pwd = f.get("password"), site = f.get("site"), openid = f.get("openid");
        User named = null, owner = null;
        for (User u : users.values()) {
            if (!isEmpty(name) && name.equals(u.username)) named = u;
            for (Map<String, Object> b : u.open) if (b.get("site").equals(site) && b.get("openid").equals(openid)) owner = u;
        }
        switch (f.get("action")) {
            case "login":
                return named != null && named.password.equals(pwd) ? uid(named) : fail("用户名或密码错误");
            case "regist":
                return named != null ? fail("用户名已存在") : uid(create(name, pwd, f.get("shebei")));
            case "nologin":
                if (named == null) named = create(name, pwd, f.get("shebei"));
                return named.password.equals(pwd) ? uid(named) : fail("用户名或密码错误");
            case "info":
                // By device: the account registered on it, else a new one for it.
                if (f.containsKey("shebei")) {
                    me = null;
                    for (User u : users.values()) if (f.get("shebei").equals(u.shebei)) me = u;
                    if (me == null) me = create("", "", f.get("shebei"));
                }
                if (me == null) return fail("请先登录");
                JsonObject info = GSON.toJsonTree(me).getAsJsonObject();
                info.addProperty("status", 0);
                info.addProperty("msg", "ok");
                return info;
            case "openid":
                // Signs in the owner of the openid; an unknown one is bound to the caller, or to a new account.
                if (owner == null) {
                    owner = me != null ? me : create("", "", "");
                    if (me == null) {
                        owner.name = f.get("openname");
                        owner.userpic = f.get("userpic");
                    }
                    owner.open.add(map("site", site, "openid", openid, "openname", f.get("openname")));
                }
                return uid(owner);
        }
        if (me == null) return fail("请先登录");
        switch (f.get("action")) {
            case "update":
                if (name != null) {
                    if (named != null && named != me) return fail("用户名已存在");
                    me.username = name;
                    me.password = pwd;
                    return uid(me);
                }
                me.sex = Integer.parseInt(f.get("sex"));
                me.userpic = f.get("userpic");
                me.name = f.get("name");
                me.tel = f.get("tel");
                return ok("msg", "修改成功");
            case "updatepass":
                if (!me.password.equals(f.get("oldpassword"))) return fail("原密码错误");
                me.password = pwd;
                return ok("msg", "修改成功");
            case "openidexit":
                return me.open.removeIf(b -> b.get("site").equals(site) && b.get("openid").equals(openid)) ? uid(me) : fail("未绑定该账号");
            case "zhuxiao":
                users.remove(me.uid);
                records.remove(me.uid);
                signs.remove(me.uid);
                return ok("msg", "账户已注销");
        }
        return fail("未知操作");
    }

    private static Object sport(String at, Map<String, String> f) {
        List<Map<String, Object>> mine = records.computeIfAbsent(f.get("uid"), k -> new ArrayList<>());
        if (at.endsWith("/yd/")) {
            Map<String, Object> r = new LinkedHashMap<>(f);
            r.remove("bao");
            r.remove("uid");
            r.put("yid", String.valueOf(++lastYid));
            r.put("miao", Long.parseLong(f.get("miao")));
            mine.add(r);
            return ok("msg", "提交成功", "yid", r.get("yid"));
        }
        if (at.endsWith("/list/")) {
            List<Map<String, Object>> all = new ArrayList<>(mine);
            all.sort((a, b) -> ((String) b.get("startime")).compareTo((String) a.get("startime")));
            int from = Math.min((Integer.parseInt(f.getOrDefault("page", "1")) - 1) * PAGE, all.size());
            return ok("results", all.subList(from, Math.min(from + PAGE, all.size())));
        }
        int kaluli = 0, bushu = 0;
        double juli = 0;
        for (Map<String, Object> r : mine) {
            kaluli += Integer.parseInt((String) r.get("kaluli"));
            bushu += Integer.parseInt((String) r.get("bushu"));
            juli += Double.parseDouble((String) r.get("juli"));
        }
        return ok("kaluli", String.valueOf(kaluli), "juli", String.format(Locale.US, "%.2f", juli), "bushu", String.valueOf(bushu));
    }

    // About 35 ml a kilogram a day, shared over the day's slots.
    private static Object drink(double weight) {
        String[] time = {"07:00", "09:00", "11:00", "13:00", "15:00", "17:00", "19:00", "21:00"};
        String[] when = {"起床后", "上午工作间隙", "午餐前", "午休后", "下午茶时间", "下班前", "晚餐后", "睡前"};
        int[] share = {3, 2, 2, 2, 2, 2, 2, 1};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < time.length; i++) {
            list.add(map("time", time[i], "context", when[i] + "喝水" + Math.round(weight * 35 * share[i] / 160) * 10 + "ml"));
        }
        return ok("results", list);
    }

    // Four days from the request's time; warmer nearer the equator and in the hemisphere's summer.
    private static Object weather(Map<String, String> f) {
        double lon = Double.parseDouble(f.get("lon")), lat = Double.parseDouble(f.get("lat"));
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(f.get("time"))), ZoneId.systemDefault());
        String[] sky = {"晴", "多云", "阴", "小雨", "阵雨"}, wind = {"东", "东南", "南", "西南", "西", "西北", "北", "东北"};
        int place = (int) Math.abs(Math.floor(lon) * 7 + Math.floor(lat) * 13);
        List<Map<String, Object>> casts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            LocalDate d = at.toLocalDate().plusDays(i);
            int s = place + d.getDayOfYear();
            double t = 25 - Math.abs(lat) / 2 + Math.signum(lat) * 10 * Math.sin(2 * Math.PI * (d.getDayOfYear() - 105) / 365);
            casts.add(map("date", d.toString(), "dayweather", sky[s % 5], "nightweather", sky[(s + 1) % 5],
                    "daytemp", String.valueOf(Math.round(t + 4)), "nighttemp", String.valueOf(Math.round(t - 4)),
                    "daywind", wind[s % 8], "nightwind", wind[(s + 3) % 8],
                    "daypower", String.valueOf(1 + s % 4), "nightpower", String.valueOf(1 + (s + 1) % 4)));
        }
        if ("all".equals(f.get("type"))) return ok("result", map("casts", casts));
        Map<String, Object> c = casts.get(0);
        String part = at.getHour() >= 6 && at.getHour() < 18 ? "day" : "night";
        int s = place + at.getDayOfYear(), aqi = 20 + s * 11 % 130;
        return ok("result", map("weather", map("temperature", c.get(part + "temp"), "weather", c.get(part + "weather"),
                        "humidity", String.valueOf(40 + s * 7 % 50), "winddirection", c.get(part + "wind"), "windpower", c.get(part + "power")),
                "pm25", map("AQI", String.valueOf(aqi), "quality", aqi <= 50 ? "优" : aqi <= 100 ? "良" : "轻度污染")));
    }

    // The token is 3 characters + Base64(7 digits + uid + 7 digits), as TokenUtil.getToken builds it.
    private static User user(String token) {
        try {
            String s = new String(Base64.getMimeDecoder().decode(token.substring(3)), UTF_8);
            return users.get(s.substring(7, s.length() - 7));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static User create(String name, String pwd, String shebei) {
        User u = new User();
        u.uid = String.valueOf(++lastUid);
        u.username = name;
        u.password = pwd;
        u.shebei = shebei;
        users.put(u.uid, u);
        return u;
    }

    private static List<String> signedToday(User me) {
        List<String> done = new ArrayList<>(signs.getOrDefault(me.uid, new ArrayList<>()));
        done.removeIf(t -> !t.startsWith(LocalDate.now().toString()));
        return done;
    }

    private static JsonObject plan(String gid) {
        for (JsonElement p : vip.getAsJsonArray("results")) {
            if (p.getAsJsonObject().get("gid").getAsString().equals(gid)) return p.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, Object> uid(User u) {
        return ok("uid", u.uid);
    }

    private static Map<String, Object> fail(String msg) {
        return ok("status", 1, "msg", msg);
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("status", 0, "msg", "ok");
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery(), body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        Map<String, String> f = new HashMap<>();
        for (String pair : (query == null ? body : query + "&" + body).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return f;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // Lenient parse: the leading # lines say what the file stands in for.
    private static JsonObject load(String file) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(file), UTF_8)) {
            return GSON.fromJson(in, JsonObject.class);
        }
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
