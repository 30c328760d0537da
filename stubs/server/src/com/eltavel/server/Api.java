// Part of the stand-in for the app's back-end server (stubs/server): the calls, worked out on the
// data that the server keeps in memory.
package com.eltavel.server;

import static java.util.stream.Collectors.toList;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.eltavel.server.StubServer.Req;

@SuppressWarnings("unchecked")
final class Api {
    static final String SESSION = "ELTSESSION";
    static final String JSON = "application/json;charset=utf-8";
    /** targetType codes of the app. */
    static final int ARTICLE = 1, VIDEO = 2, TRIBE_ART = 4, QUESTION = 6, SERIES = 13, COMMENT = 16, POINT = 29, SHORT_VIDEO = 30;

    private final StubServer srv;
    final Map<String, Object> db;
    final Sec sec;
    final Pages pages;
    private final Map<String, Function<Req, Object>> byKey = new HashMap<>();
    private final Map<String, Function<Req, Object>> byPath = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSent = new HashMap<>();
    final Map<String, Integer> failures = new HashMap<>();
    final Map<String, Map<String, Object>> binds = new HashMap<>();
    final Random random = new Random();

    Api(StubServer srv) throws Exception {
        this.srv = srv;
        String text = new String(Files.readAllBytes(srv.dataDir.resolve("db.json")), StandardCharsets.UTF_8);
        db = (Map<String, Object>) Json.parse(text.replace("\"@/", "\"" + srv.base));
        sec = new Sec(str(cfg(), "secret"));
        pages = new Pages(this, srv);
        routes();
    }

    Map<String, Object> cfg() {
        return (Map<String, Object>) db.get("config");
    }

    /** The name at a 1-based position of a list of config, or "" when there is none. */
    String listed(String list, long pos) {
        List<Object> l = (List<Object>) cfg().get(list);
        return pos >= 1 && pos <= l.size() ? String.valueOf(l.get((int) pos - 1)) : "";
    }

    // ------------------------------------------------------------------ dispatch

    Long sessionUser(String token) {
        synchronized (this) {
            return token == null ? null : sessions.get(token);
        }
    }

    /** {content type, body[, status]} for a request. */
    synchronized Object[] dispatch(Req r) throws Exception {
        String key = srv.keyOfPath.get(r.path);
        Function<Req, Object> h = key != null ? byKey.get(key) : null;
        if (h == null) h = byPath.get(r.path);
        if (h == null) h = prefixRoute(r);
        if (h == null) return pages.get(r);
        if (r.p.containsKey("tokenkey") && r.p.containsKey("params")) {
            String[] kv = sec.keyOf(r.s("tokenkey"));
            if (kv == null) return json(fail(-1, "加密秘钥已失效，请重新打开应用"));
            Map<String, String> open;
            try {
                open = Sec.open(new HashMap<>(r.p), kv);
            } catch (Exception e) {
                return json(fail(-1, "请求签名或加密错误"));
            }
            r.p.clear();
            r.p.putAll(open);
            return json(m("encrypted_response", Sec.seal(Json.write(h.apply(r)), kv)));
        }
        return json(h.apply(r));
    }

    static Object[] json(Object o) {
        return new Object[]{JSON, Json.write(o)};
    }

    private Function<Req, Object> prefixRoute(Req r) {
        Matcher m;
        String focus = pathOf("focus_url");
        if (focus != null && r.path.startsWith(focus) && (m = Pattern.compile("(\\d+)\\.do").matcher(r.path.substring(focus.length()))).matches()) {
            long id = Long.parseLong(m.group(1));
            return q -> pointDetail(id);
        }
        String user = pathOf("user_url");
        if (user != null && r.path.startsWith(user) && (m = Pattern.compile("(\\d+)/product\\.do").matcher(r.path.substring(user.length()))).matches()) {
            long id = Long.parseLong(m.group(1));
            return q -> Old.products(this, q, id);
        }
        if ((m = Pattern.compile("auction/(\\d+)/city\\.do").matcher(r.path)).matches()) {
            long id = Long.parseLong(m.group(1));
            Map<String, Object> prov = find("areas", id);
            return q -> prov == null ? fail("没有这个省份") : ok(m("list", idNames((List<Map<String, Object>>) prov.get("cities"))));
        }
        return null;
    }

    /** An absolute URL on this server. */
    String url(String rel) {
        return srv.base + rel;
    }

    String pathOf(String key) {
        for (Map.Entry<String, String> e : srv.keyOfPath.entrySet()) if (e.getValue().equals(key)) return e.getKey();
        return null;
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object result) {
        return m("code", 1, "msg", "成功", "result", result == null ? m() : result);
    }

    static Map<String, Object> okMsg(String msg, Object result) {
        Map<String, Object> o = ok(result);
        o.put("msg", msg);
        return o;
    }

    static Map<String, Object> fail(String msg) {
        return fail(0, msg);
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    static final Map<String, Object> NEED_LOGIN = fail("请先登录");

    static String str(Map<String, Object> o, String k) {
        Object v = o == null ? null : o.get(k);
        return v == null ? "" : v.toString();
    }

    static long num(Map<String, Object> o, String k) {
        Object v = o == null ? null : o.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : Long.parseLong(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    List<Map<String, Object>> coll(String name) {
        return (List<Map<String, Object>>) db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    long count(String name, Predicate<Map<String, Object>> f) {
        return coll(name).stream().filter(f).count();
    }

    List<Map<String, Object>> list(String name, Predicate<Map<String, Object>> f) {
        return coll(name).stream().filter(f).collect(toList());
    }

    Map<String, Object> find(String name, long id) {
        for (Map<String, Object> o : coll(name)) if (num(o, "id") == id) return o;
        return null;
    }

    /** The item whose cloud video id is this one, or null. */
    Map<String, Object> byFileId(String fileId) {
        for (Map<String, Object> i : coll("items")) if (!fileId.isEmpty() && fileId.equals(str(i, "qcloudFileId"))) return i;
        return null;
    }

    Map<String, Object> add(String name, Map<String, Object> o) {
        long max = 0;
        for (Map<String, Object> x : coll(name)) max = Math.max(max, num(x, "id"));
        o.put("id", max + 1);
        coll(name).add(o);
        return o;
    }

    static <T> List<T> page(List<T> all, Req r, int defSize) {
        int no = (int) Math.max(1, r.n("pageNo", 1));
        int size = (int) r.n("pageSize", defSize);
        if (size <= 0) size = defSize;
        int from = (no - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static List<String> split(String s) {
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(toList());
    }

    static List<Map<String, Object>> idNames(List<Map<String, Object>> l) {
        return l == null ? new ArrayList<>() : l.stream().map(o -> m("id", num(o, "id"), "name", str(o, "name"))).collect(toList());
    }

    /** Name of the city (cityId) of the province (provinceId) that a record names. */
    String city(Map<String, Object> o) {
        Map<String, Object> prov = find("areas", num(o, "provinceId"));
        return prov == null ? "" : ((List<Map<String, Object>>) prov.get("cities")).stream().filter(c -> num(c, "id") == num(o, "cityId"))
                .map(c -> str(c, "name")).findFirst().orElse("");
    }

    String nick(long uid) {
        return str(find("users", uid), "nickName");
    }

    String portrait(long uid) {
        return str(find("users", uid), "portrait");
    }

    Map<String, Object> user(Req r) {
        return r.uid == null ? null : find("users", r.uid);
    }

    Comparator<Map<String, Object>> newest() {
        return Comparator.comparing((Map<String, Object> o) -> str(o, "time")).thenComparing(o -> num(o, "id")).reversed();
    }

    // ------------------------------------------------------------------ shapes

    String itemUrl(Map<String, Object> i) {
        switch ((int) num(i, "type")) {
            case ARTICLE: return srv.base + "app/art/" + num(i, "id") + ".html";
            case VIDEO: return srv.base + "app/video/" + num(i, "id") + ".html";
            case QUESTION: return srv.base + "app/question/" + num(i, "id") + ".html";
            default: return "";
        }
    }

    String targetUrl(long type, long id) {
        return type == TRIBE_ART ? srv.base + "app/tribe/art/" + id + ".html" : itemUrl(m("type", type, "id", id));
    }

    Map<String, Object> userInfo(long uid) {
        Map<String, Object> u = find("users", uid);
        return m("userId", String.valueOf(uid), "userName", str(u, "nickName"), "portrait", str(u, "portrait"), "isAdmin", (int) num(u, "isAdmin"));
    }

    List<Map<String, Object>> comments(long type, long id) {
        List<Map<String, Object>> l = list("comments", c -> num(c, "targetType") == type && num(c, "targetId") == id);
        l.sort(newest());
        return l;
    }

    long votes(long type, long id, int v) {
        return count("votes", x -> num(x, "targetType") == type && num(x, "targetId") == id && num(x, "v") == v);
    }

    List<String> pics(Map<String, Object> i) {
        Object p = i.get("pics");
        return p instanceof List ? (List<String>) p : new ArrayList<>();
    }

    /** xcp.bean.NewListBean of a feed item. */
    Map<String, Object> newItem(Map<String, Object> i) {
        long type = num(i, "type"), id = num(i, "id");
        List<Map<String, Object>> cmts = comments(type, id);
        cmts.sort(Comparator.comparing((Map<String, Object> c) -> -num(c, "best")).thenComparing(c -> -votes(COMMENT, num(c, "id"), 1)));
        Map<String, Object> o = m("targetType", type, "targetId", id, "url", itemUrl(i), "title", str(i, "title"),
                "time", str(i, "time"), "menuName", str(i, "menuName"), "cmtCount", cmts.size(), "noCmt", 0,
                "imgCount", pics(i).size(), "imgArr", pics(i).stream().map(p -> m("src", p)).collect(toList()),
                "picUrl", str(i, "pic"), "rewardMoney", (int) num(i, "rewardMoney"), "adCss", 0, "isShowRefresh", 0,
                "userInfo", userInfo(num(i, "userId")));
        if (type == QUESTION) {
            o.put("listCmt", cmts.stream().limit(2).map(c -> m("userName", nick(num(c, "userId")),
                    "content", str(c, "content"), "praiseCount", String.valueOf(votes(COMMENT, num(c, "id"), 1)),
                    "isExpert", (int) num(find("users", num(c, "userId")), "isExpert"))).collect(toList()));
        }
        return o;
    }

    /** MyRecommendBean.ResultBean.ItemBean (old list rows). */
    Map<String, Object> oldItem(Map<String, Object> i) {
        String url = itemUrl(i);
        return m("id", String.valueOf(num(i, "id")), "type", (int) num(i, "type"), "isAd", 0, "isLive", 0, "adCss", 0,
                "isAppMaxPic", 0, "title", str(i, "title"), "link", url, "url", url, "clickUrl", "", "picUrl", str(i, "pic"),
                "widePicUrl", str(i, "pic"), "normalPicUrl", str(i, "pic"), "appPicUrls", pics(i), "adFile", "", "adTitle", "",
                "menuName", str(i, "menuName"), "pubTime", str(i, "time"), "time", str(i, "time"),
                "cmtCount", String.valueOf(comments(num(i, "type"), num(i, "id")).size()), "showCmt", 1,
                "presenter", nick(num(i, "userId")), "isVideo", num(i, "type") == VIDEO);
    }

    Map<String, Object> focusItem(Map<String, Object> i) {
        return m("title", str(i, "title"), "subTitle", str(i, "summary"), "link", itemUrl(i), "targetId", String.valueOf(num(i, "id")),
                "widePicUrl", str(i, "pic"), "isVideo", num(i, "type") == VIDEO, "titleColor", 0, "titlePosition", 0);
    }

    List<Map<String, Object>> feed(Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> l = list("items", i -> num(i, "type") != SHORT_VIDEO && f.test(i));
        l.sort(newest());
        return l;
    }

    /** commend_list_url and eauto_list_url: feed rows, and on page 1 the sticky rows, banner and car show. */
    Map<String, Object> feedPage(Req r, Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> all = feed(i -> f.test(i) && num(i, "sticky") == 0);
        List<Map<String, Object>> rows = page(all, r, 19).stream().map(this::newItem).collect(toList());
        // later pages carry these lists empty: the app reads them on every page
        Map<String, Object> res = m("newList", rows, "stickyPostList", new ArrayList<>(), "listFocus", new ArrayList<>());
        if (r.n("pageNo", 1) <= 1) {
            res.put("stickyPostList", feed(i -> f.test(i) && num(i, "sticky") == 1).stream().map(this::newItem).collect(toList()));
            res.put("listFocus", feed(i -> f.test(i) && num(i, "focus") == 1).stream().map(this::focusItem).collect(toList()));
            if (!coll("carShows").isEmpty()) {
                Map<String, Object> cs = coll("carShows").get(0);
                res.put("carShow", m("targetId", num(cs, "id"), "title", str(cs, "title"), "picUrl", str(cs, "picUrl")));
            }
            List<Map<String, Object>> sv = shortVideos();
            if (sv.size() >= 2 && rows.size() > 2) {
                rows.add(2, m("targetType", SHORT_VIDEO, "targetId", 0, "title", "小视频", "listSv", sv.subList(0, Math.min(6, sv.size()))));
            }
            for (Map<String, Object> p : coll("points")) {
                if (rows.size() > 4) rows.add(4, m("targetType", POINT, "targetId", num(p, "id"), "title", str(p, "title"), "picUrl", str(p, "picUrl"),
                        "url", "", "time", str(p, "time"), "menuName", str(p, "menuName"), "cmtCount", 0, "userInfo", userInfo(num(p, "userId"))));
            }
        }
        return ok(res);
    }

    List<Map<String, Object>> shortVideos() {
        List<Map<String, Object>> l = list("items", i -> num(i, "type") == SHORT_VIDEO);
        l.sort(newest());
        return l.stream().map(i -> m("targetId", String.valueOf(num(i, "id")), "targetType", SHORT_VIDEO, "title", str(i, "title"),
                "picUrl", str(i, "pic"), "videoUrl", str(i, "videoUrl"), "userInfo", userInfo(num(i, "userId")))).collect(toList());
    }

    Map<String, Object> pointDetail(long id) {
        Map<String, Object> p = find("points", id);
        if (p == null) return fail("内容不存在");
        List<Object> items = new ArrayList<>();
        for (Object x : (List<Object>) p.getOrDefault("itemIds", new ArrayList<>())) {
            Map<String, Object> i = find("items", ((Number) x).longValue());
            if (i != null) items.add(newItem(i));
        }
        return ok(m("picUrl", str(p, "picUrl"), "summary", str(p, "summary"), "praiseCount", votes(POINT, id, 1),
                "treadCount", votes(POINT, id, -1), "item", items));
    }

    /** The user profile of sec_get_user_info_url; every field present, texts never null. */
    Map<String, Object> userJson(Map<String, Object> u) {
        long id = num(u, "id");
        String today = LocalDate.now().toString();
        Map<String, Object> sign = coll("signins").stream().filter(s -> num(s, "userId") == id && today.equals(str(s, "date"))).findFirst().orElse(null);
        long unread = count("messages", x -> num(x, "userId") == id && num(x, "read") == 0);
        Map<String, Object> o = m("id", String.valueOf(id), "username", str(u, "username"), "nickName", str(u, "nickName"),
                "portrait", str(u, "portrait"), "avatar", str(u, "portrait"), "msg", String.valueOf(unread),
                "qdMoney", sign == null ? "0" : str(sign, "money"), "money", String.valueOf(num(u, "money")),
                "medalCount", String.valueOf(num(u, "medalCount")),
                "fans", String.valueOf(count("follows", f -> num(f, "followUserId") == id)),
                "follow", String.valueOf(count("follows", f -> num(f, "userId") == id)),
                "garageCount", String.valueOf(count("carports", c -> num(c, "userId") == id)),
                "grade", str(u, "grade"),
                "questionCount", String.valueOf(count("items", i -> num(i, "userId") == id && num(i, "type") == QUESTION)),
                "notice", String.valueOf(unread),
                "artCount", String.valueOf(count("tribeArts", a -> num(a, "userId") == id && num(a, "sendAudit") == 1)),
                "integral", String.valueOf(num(u, "integral")), "score", String.valueOf(num(u, "score")));
        for (String k : new String[]{"phone", "email", "idcard", "trueName", "birthday", "userDescribe"}) o.put(k, str(u, k));
        o.put("sex", String.valueOf(num(u, "sex")));
        o.put("province", str(find("areas", num(u, "provinceId")), "name"));
        o.put("provinceId", String.valueOf(num(u, "provinceId")));
        o.put("city", city(u));
        o.put("cityId", String.valueOf(num(u, "cityId")));
        o.put("isBindPhone", !str(u, "phone").isEmpty());
        o.put("spaceNewMsg", (int) unread);
        o.put("tribeNewMsg", (int) coll("tribes").stream().mapToLong(t -> notRead(id, num(t, "id"))).sum());
        return o;
    }

    long notRead(long uid, long tribeId) {
        if (coll("members").stream().noneMatch(x -> num(x, "userId") == uid && num(x, "tribeId") == tribeId)) return 0;
        String seen = coll("tribeReads").stream().filter(x -> num(x, "userId") == uid && num(x, "tribeId") == tribeId)
                .map(x -> str(x, "time")).findFirst().orElse("");
        return count("tribeArts", a -> num(a, "tribeId") == tribeId && num(a, "sendAudit") == 1 && str(a, "time").compareTo(seen) > 0);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        Accounts.routes(this);
        Content.routes(this);
        Cars.routes(this);
        Tribes.routes(this);
        Live.routes(this);
        Old.routes(this);
    }

    void on(String key, Function<Req, Object> h) {
        byKey.put(key, h);
    }

    void onPath(String path, Function<Req, Object> h) {
        byPath.put(path, h);
    }

    // ------------------------------------------------------------------ sessions and codes

    String logIn(Req r, long uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        r.setCookie = SESSION + "=" + token + "; Path=/";
        r.uid = uid;
        return token;
    }

    void logOut(Req r) {
        sessions.remove(r.cookies.get(SESSION));
        r.setCookie = SESSION + "=; Path=/; Max-Age=0";
    }

    String newCaptcha(String type) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(type, code);
        System.out.println("stub server: captcha[" + type + "] = " + code);
        return code;
    }

    /** An issued image captcha of that type must be matched; it is used up either way. */
    boolean captchaOk(String type, String given) {
        String c = captchas.remove(type);
        return c == null || c.equalsIgnoreCase(given.trim());
    }

    String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        smsSent.put(mobile, System.currentTimeMillis());
        System.out.println("stub server: SMS code for " + mobile + " = " + code);
        return code;
    }

    long smsWait(String mobile) {
        Long t = smsSent.get(mobile);
        return t == null ? 0 : Math.max(0, 60 - (System.currentTimeMillis() - t) / 1000);
    }

    boolean smsOk(String mobile, String code) {
        String c = smsCodes.get(mobile);
        if (c == null || !c.equals(code.trim())) return false;
        smsCodes.remove(mobile);
        return true;
    }
}
