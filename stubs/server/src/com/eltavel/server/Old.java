// Part of the stand-in for the app's back-end server (stubs/server): the calls of the older screens —
// the old channel lists, a car series' video and article tabs, a user's products, comment likes
// through the old clients, and the follow dynamics (what the users one follows have done).
package com.eltavel.server;

import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toSet;
import static com.eltavel.server.Api.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.eltavel.server.StubServer.Req;

final class Old {
    private Old() {
    }

    static void routes(Api a) {
        a.on("do_recommend_url", r -> channel(a, r, i -> true, new ArrayList<>()));
        a.on("do_views_url", r -> channel(a, r, i -> num(i, "authorId") > 0, new ArrayList<>()));
        a.on("do_news_url", r -> channel(a, r, i -> num(i, "type") == ARTICLE, new ArrayList<>()));
        // Car reviews: the menu is the car series, its path a series id.
        a.on("do_pingce_url", r -> channel(a, r, i -> num(i, "seriesId") > 0 && num(i, "type") != QUESTION
                && (r.n("path", 0) == 0 || num(i, "seriesId") == r.n("path", 0)), a.coll("series").stream()
                .map(s -> m("name", str(s, "name"), "path", num(s, "id"), "logo", str(s, "picUrl"))).collect(toList())));
        // Features: the menu is the feed's columns, its path the column's place (from 1).
        a.on("do_cehua_url", r -> {
            List<Map<String, Object>> cols = a.coll("eautoMenus");
            long p = r.n("path", 0);
            List<Object> menu = new ArrayList<>();
            for (int k = 0; k < cols.size(); k++) {
                String col = str(cols.get(k), "path");
                menu.add(m("name", str(cols.get(k), "name"), "path", k + 1, "logo",
                        a.feed(i -> str(i, "menu").equals(col)).stream().map(i -> str(i, "pic")).findFirst().orElse("")));
            }
            return channel(a, r, i -> num(i, "type") != QUESTION && (p < 1 || p > cols.size() || str(i, "menu").equals(str(cols.get((int) p - 1), "path"))), menu);
        });
        a.on("do_seriesVideo_url", r -> seriesTab(a, r, VIDEO));
        a.on("do_seriserArtical_url", r -> seriesTab(a, r, ARTICLE));
        // A comment's like (old article page: only cmtId) or a target's like (old bottom bar).
        a.on("add_zan_url", r -> {
            if (r.s("targetId").isEmpty()) {
                r.p.put("targetId", r.s("cmtId"));
                r.p.put("targetType", String.valueOf(COMMENT));
            }
            return Content.vote(a, r, r.s("submitType").isEmpty() ? "praise" : r.s("submitType"));
        });
        a.on("add_wzan_url", r -> Content.vote(a, r, r.s("submitType")));
        a.on("followDynamic_list_url", r -> dynamics(a, r));
    }

    /** MyRecommendBean: a page of rows, the banner on page 1 and the channel's menu. */
    static Map<String, Object> channel(Api a, Req r, Predicate<Map<String, Object>> f, List<?> menu) {
        boolean first = r.n("pageNo", 1) <= 1;
        return ok(m("item", page(a.feed(f), r, 19).stream().map(a::oldItem).collect(toList()), "listFocus", first
                ? a.feed(i -> f.test(i) && num(i, "focus") == 1).stream().map(a::focusItem).collect(toList()) : new ArrayList<>(), "listMenu", menu));
    }

    static Map<String, Object> seriesTab(Api a, Req r, int type) {
        return ok(m("list", page(a.feed(i -> num(i, "type") == type && num(i, "seriesId") == r.n("seriesId", -1)), r, 20).stream()
                .map(i -> m("title", str(i, "title"), "picUrl", str(i, "pic"), "time", str(i, "time"), "channelName", str(i, "menuName"),
                        "appUrl", a.itemUrl(i))).collect(toList())));
    }

    /** user_url + id + "/product.do": the user's articles, videos and questions (type: only that kind). */
    static Map<String, Object> products(Api a, Req r, long uid) {
        long type = r.n("type", 0);
        return ok(m("data", page(a.feed(i -> num(i, "userId") == uid && (type == 0 || num(i, "type") == type)), r, 20)
                .stream().map(a::newItem).collect(toList())));
    }

    // ------------------------------------------------------------------ follow dynamics

    /**
     * What the users one follows have written, commented and followed, that this user has not been
     * sent before (the app keeps what it got and shows the new rows above), oldest first.
     */
    static Object dynamics(Api a, Req r) {
        if (r.uid == null) return NEED_LOGIN;
        long me = r.uid;
        Set<Long> who = a.list("follows", f -> num(f, "userId") == me).stream().map(f -> num(f, "followUserId")).collect(toSet());
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> i : a.feed(i -> who.contains(num(i, "userId")))) {
            String kind = num(i, "type") == VIDEO ? "Video" : num(i, "type") == QUESTION ? "Question" : "Art";
            Map<String, Object> o = row(a, me, "write" + kind, num(i, "userId"), str(i, "time"), num(i, "type"), num(i, "id"), a.itemUrl(i));
            o.putAll(m("title", str(i, "title"), "cmtCount", a.comments(num(i, "type"), num(i, "id")).size(), "channelName", str(i, "menuName"),
                    "coverUrlArr", a.pics(i).isEmpty() ? List.of(str(i, "pic")) : a.pics(i)));
            l.add(o);
        }
        for (Map<String, Object> t : Tribes.published(a, t -> who.contains(num(t, "userId")))) {
            Map<String, Object> o = row(a, me, "writeTribeArt", num(t, "userId"), str(t, "time"), TRIBE_ART, num(t, "id"), a.targetUrl(TRIBE_ART, num(t, "id")));
            o.putAll(m("title", str(t, "title"), "cmtCount", a.comments(TRIBE_ART, num(t, "id")).size(),
                    "channelName", str(a.find("tribes", num(t, "tribeId")), "name"), "coverUrlArr", List.of(str(t, "coverUrl"))));
            l.add(o);
        }
        for (Map<String, Object> c : a.list("comments", c -> who.contains(num(c, "userId")))) {
            long type = num(c, "targetType"), id = num(c, "targetId");
            Map<String, Object> t = Content.target(a, type, id);
            String kind = type == VIDEO ? "Video" : type == QUESTION ? "Question" : type == TRIBE_ART ? "TribeArt" : type == ARTICLE ? "Art" : null;
            if (t == null || kind == null) continue;
            Map<String, Object> o = row(a, me, (num(c, "referCmtId") > 0 ? "refCmt" : "cmt") + kind, num(c, "userId"), str(c, "time"), type, id, a.targetUrl(type, id));
            o.putAll(m("cmtId", num(c, "id"), "content", str(c, "content"), "title", str(t, "title"),
                    "channelName", type == TRIBE_ART ? str(a.find("tribes", num(t, "tribeId")), "name") : str(t, "menuName"),
                    "praiseCount", a.votes(COMMENT, num(c, "id"), 1), "treadCount", a.votes(COMMENT, num(c, "id"), -1),
                    "coverUrlArr", List.of(type == TRIBE_ART ? str(t, "coverUrl") : str(t, "pic"))));
            o.put("key", o.get("key") + ":" + num(c, "id"));
            l.add(o);
        }
        for (Map<String, Object> f : a.list("follows", f -> who.contains(num(f, "userId")))) {
            long to = num(f, "followUserId");
            Map<String, Object> o = row(a, me, "followUser", num(f, "userId"), str(f, "time"), 0, to, a.url("app/uc/" + to + ".html"));
            o.putAll(m("toUserName", a.nick(to), "coverUrlArr", List.of(a.portrait(to)), "userMoney", num(a.find("users", to), "money"),
                    "userFansCount", a.count("follows", x -> num(x, "followUserId") == to),
                    "userArtCount", a.count("tribeArts", x -> num(x, "userId") == to && num(x, "sendAudit") == 1),
                    "userCmtCount", a.count("comments", x -> num(x, "userId") == to),
                    "followTribeCount", a.count("members", x -> num(x, "userId") == to),
                    "isFollowUser", a.count("follows", x -> num(x, "userId") == me && num(x, "followUserId") == to)));
            l.add(o);
        }
        for (Map<String, Object> f : a.list("favs", f -> who.contains(num(f, "userId")) && num(f, "targetType") == SERIES)) {
            Map<String, Object> s = a.find("series", num(f, "targetId"));
            if (s == null) continue;
            long id = num(s, "id");
            Map<String, Object> o = row(a, me, "followSeries", num(f, "userId"), str(f, "time"), SERIES, id, "");
            o.putAll(m("title", str(s, "name"), "coverUrlArr", List.of(str(s, "picUrl")),
                    "videoCount", a.count("items", i -> num(i, "seriesId") == id && num(i, "type") == VIDEO),
                    "artCount", a.count("items", i -> num(i, "seriesId") == id && num(i, "type") == ARTICLE),
                    "seriesFromPrice", (int) Math.floor(dbl(Cars.price(a, s, true))), "seriesToPrice", (int) Math.ceil(dbl(Cars.price(a, s, false))),
                    "isFollowSeries", a.count("favs", x -> num(x, "userId") == me && num(x, "targetType") == SERIES && num(x, "targetId") == id)));
            l.add(o);
        }
        for (Map<String, Object> x : a.list("members", x -> who.contains(num(x, "userId")))) {
            Map<String, Object> t = a.find("tribes", num(x, "tribeId"));
            if (t == null) continue;
            long id = num(t, "id");
            Map<String, Object> o = row(a, me, "followTribe", num(x, "userId"), str(x, "time"), 0, id, a.url("app/tribe/" + id + ".html"));
            o.putAll(m("title", str(t, "name"), "coverUrlArr", List.of(str(t, "picUrl")), "objSummary", str(t, "info"),
                    "followTribeCount", Tribes.members(a, id).size(), "isFollowTribe", Tribes.isMember(a, me, id) ? 1 : 0));
            l.add(o);
        }
        // Each row is sent to a user once.
        List<Object> seen = a.list("dynamicsSent", x -> num(x, "userId") == me).stream().map(x -> x.get("key")).collect(toList());
        l.removeIf(o -> seen.contains(o.get("key")));
        l.sort(Comparator.comparing(o -> str(o, "time")));
        for (Map<String, Object> o : l) a.coll("dynamicsSent").add(m("userId", me, "key", o.remove("key")));
        return ok(m("list", l));
    }

    /** The fields of every row: who did it (and whether one follows them), when, on what, where a tap goes. */
    static Map<String, Object> row(Api a, long me, String appView, long uid, String time, long objType, long objId, String url) {
        Map<String, Object> u = a.find("users", uid);
        return m("key", appView + ":" + uid + ":" + objType + ":" + objId + ":" + time, "appView", appView, "userId", uid,
                "userName", str(u, "nickName"), "userPortrait", str(u, "portrait"), "userSummary", str(u, "userDescribe"),
                "isContrler", a.count("follows", x -> num(x, "userId") == me && num(x, "followUserId") == uid) > 0 ? 0 : 1,
                "time", time, "timeStr", time, "objType", objType, "objId", objId, "toUrl", url, "isOwner", 0);
    }
}
