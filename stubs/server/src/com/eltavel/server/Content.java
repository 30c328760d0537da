// Part of the stand-in for the app's back-end server (stubs/server): feeds, menus, article, video
// and question details, comments, votes, favourites, questions and search.
package com.eltavel.server;

import static java.util.stream.Collectors.toList;
import static com.eltavel.server.Api.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.eltavel.server.StubServer.Req;

@SuppressWarnings("unchecked")
final class Content {
    private Content() {
    }

    static void routes(Api a) {
        a.on("commend_list_url", r -> a.feedPage(r, i -> true));
        a.on("eauto_menu_list_url", r -> ok(m("menuList", a.coll("eautoMenus"))));
        a.on("eauto_list_url", r -> a.feedPage(r, i -> r.s("path").isEmpty() || r.s("path").equals("all") || r.s("path").equals(str(i, "menu"))));
        a.on("longVideo_menuList_url", r -> ok(m("menuList", a.coll("longVideoMenus"))));
        a.on("long_video_list_url", r -> ok(m("items", page(a.feed(i -> num(i, "type") == VIDEO
                && (r.n("videoTypeId", 0) == 0 || num(i, "videoTypeId") == r.n("videoTypeId", 0))), r, 20)
                .stream().map(a::newItem).collect(toList()))));
        a.on("original_menuList_url", r -> ok(m("menuList", a.coll("originalMenus"))));
        a.onPath("api/original/list.do", r -> channel(a, r));
        a.onPath("app/pingce/list.do", r -> channel(a, r));
        a.on("short_video_list_url", r -> ok(page(a.shortVideos(), r, 20)));
        a.on("carShow_list_url", r -> ok(m("newList", page(a.feed(i -> num(i, "carShowId") == r.n("id", -1)), r, 19)
                .stream().map(a::newItem).collect(toList()))));
        a.on("jijie_list", r -> {
            Map<String, Object> res = m("listContent", page(a.feed(i -> num(i, "authorId") > 0), r, 19).stream().map(i -> jijieItem(a, i)).collect(toList()));
            if (r.n("pageNo", 1) <= 1) {
                res.put("listAuthor", a.coll("authors").stream().limit(4).map(x -> author(a, x)).collect(toList()));
                res.put("listFocus", a.feed(i -> num(i, "authorId") > 0 && num(i, "focus") == 1).stream().map(i -> m("targetId", String.valueOf(num(i, "id")),
                        "title", str(i, "title"), "picUrl", str(i, "pic"), "link", linkBase(a, i), "authorName",
                        str(a.find("authors", num(i, "authorId")), "name"), "video", num(i, "type") == VIDEO)).collect(toList()));
            }
            return ok(res);
        });
        a.on("jijie_author_list", r -> ok(m("listAuthor", page(a.coll("authors"), r, 20).stream().map(x -> author(a, x)).collect(toList()))));
        a.on("jijie_author", r -> {
            Map<String, Object> au = a.find("authors", r.n("authorId", 0));
            if (au == null) return fail("作者不存在");
            if (!r.p.containsKey("pageNo")) return ok(m("author", author(a, au)));
            long type = r.n("type", 0);
            return ok(m("author", author(a, au), "listContent", page(a.feed(i -> num(i, "authorId") == num(au, "id")
                    && (type == 0 || num(i, "type") == type)), r, 19).stream().map(i -> jijieItem(a, i)).collect(toList())));
        });
        a.on("del_fav_url", r -> vote(a, r, r.s("submitType")));
        a.on("data_post_do_url", r -> vote(a, r, r.s("submitType")));
        a.on("add_fav_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            long type = r.n("type", 0), id = r.n("objId", 0);
            if (!exists(a, type, id)) return fail("内容不存在");
            if (a.coll("favs").stream().anyMatch(f -> num(f, "userId") == r.uid && num(f, "targetType") == type && num(f, "targetId") == id)) return fail("已经收藏过了");
            a.coll("favs").add(m("userId", r.uid, "targetType", type, "targetId", id, "time", now()));
            return okMsg("收藏成功", null);
        });
        a.on("target_data_do", r -> {
            long type = r.n("targetType", 0), id = r.n("targetId", 0);
            Matcher mt = Pattern.compile(".*app/(art|video|question|tribe/art)/(\\d+)\\.html.*").matcher(r.s("url"));
            if (mt.matches()) {
                type = mt.group(1).equals("art") ? ARTICLE : mt.group(1).equals("video") ? VIDEO : mt.group(1).equals("question") ? QUESTION : TRIBE_ART;
                id = Long.parseLong(mt.group(2));
            }
            Map<String, Object> t = target(a, type, id);
            return t == null ? fail("内容不存在") : ok(article(a, r, type, t));
        });
        a.on("get_video_url", r -> {
            Map<String, Object> v = a.byFileId(r.s("qid"));
            if (v == null) return fail("视频不存在");
            Map<String, Object> play = m("playerUrl", str(v, "videoUrl"));
            List<Map<String, Object>> cm = a.comments(VIDEO, num(v, "id"));
            List<Map<String, Object>> bullets = new ArrayList<>();
            for (int i = 0; i < cm.size(); i++) bullets.add(m("p", i * 5, "m", str(cm.get(i), "content")));
            return ok(m("coverUrl", str(v, "pic"), "signature", a.sec.sign(r.s("qid")),
                    "hd", play, "sd", play, "shd", play, "bulletScreens", bullets));
        });
        // The video after the one at url (the newest first, then round again) and the others to watch.
        a.on("getVideoInfo_url", r -> {
            List<Map<String, Object>> v = a.feed(i -> num(i, "type") == VIDEO);
            if (v.isEmpty()) return fail("视频不存在");
            int at = -1;
            for (int k = 0; k < v.size(); k++) if (a.itemUrl(v.get(k)).equals(r.s("url"))) at = k;
            Map<String, Object> next = v.get((at + 1) % v.size());
            List<Map<String, Object>> rest = new ArrayList<>();
            for (Map<String, Object> i : v) if (i != next && !a.itemUrl(i).equals(r.s("url"))) rest.add(m("url", a.itemUrl(i), "title", str(i, "title"), "coverUrl", str(i, "pic")));
            return ok(m("nextVideo", m("url", a.itemUrl(next), "title", str(next, "title"), "coverUrl", str(next, "pic")), "listCmdVideo", rest));
        });
        a.on("add_cmt_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            long type = r.n("targetType", 0), id = r.n("targetId", 0);
            if (!exists(a, type, id)) return fail("内容不存在");
            if (r.s("content").isEmpty() && r.s("picUrl").isEmpty()) return fail("请输入评论内容");
            long refer = r.n("referCmtId", 0);
            if (refer != 0 && a.find("comments", refer) == null) return fail("回复的评论不存在");
            a.add("comments", m("targetType", type, "targetId", id, "userId", r.uid, "content", r.s("content"), "picUrl", r.s("picUrl"),
                    "referCmtId", refer, "pkSide", r.n("pkSide", 0), "best", 0, "time", now()));
            return okMsg("评论成功", null);
        });
        a.on("good_answer_url", r -> {
            Map<String, Object> q = a.find("items", r.n("questionId", 0));
            Map<String, Object> c = a.find("comments", r.n("cmtId", 0));
            if (q == null || num(q, "type") != QUESTION || c == null || num(c, "targetId") != num(q, "id") || num(c, "targetType") != QUESTION) return fail("回答不存在");
            if (r.uid == null || num(q, "userId") != r.uid) return fail("只有提问者可以采纳答案");
            if (a.comments(QUESTION, num(q, "id")).stream().anyMatch(x -> num(x, "best") == 1)) return fail("已经采纳过最佳答案");
            c.put("best", 1);
            Map<String, Object> answerer = a.find("users", num(c, "userId"));
            if (answerer != null) answerer.put("money", num(answerer, "money") + num(q, "rewardMoney"));
            return okMsg("已采纳为最佳答案", null);
        });
        a.on("do_Question_url", r -> {
            Map<String, Object> u = a.user(r);
            if (u == null) return NEED_LOGIN;
            if (r.s("title").length() < 5) return fail("问题标题至少5个字");
            String type = a.listed("questionTypes", r.n("type", 0));
            if (type.isEmpty()) return fail("请选择问题分类");
            long reward = r.n("reward_Money", 0);
            if (reward < 0 || reward > num(u, "money")) return fail("积分不足");
            u.put("money", num(u, "money") - reward);
            a.add("items", m("type", QUESTION, "title", r.s("title"), "body", r.s("content"), "menuName", type, "userId", r.uid,
                    "rewardMoney", reward, "needExpert", Boolean.parseBoolean(r.s("needExpert")), "pics", split(r.s("picUrls")),
                    "pic", split(r.s("picUrls")).isEmpty() ? "" : split(r.s("picUrls")).get(0), "seriesId", r.n("seriesId", 0), "time", now()));
            return okMsg("提问成功", null);
        });
        a.on("search_adInfo", r -> ok(a.coll("searchAds")));
        a.onPath("api/search", r -> {
            String k = r.s("keyword").toLowerCase();
            if (k.isEmpty()) return ok(m("series", new ArrayList<>(), "list", new ArrayList<>()));
            List<Object> series = a.list("series", s -> (str(s, "name") + str(s, "level")).toLowerCase().contains(k) || str(a.find("brands", num(s, "brandId")), "name").toLowerCase().contains(k))
                    .stream().map(s -> Cars.seriesItem(a, s)).collect(toList());
            return ok(m("series", series, "list", page(a.feed(i -> (str(i, "title") + " " + str(i, "summary")).toLowerCase().contains(k)), r, 20)
                    .stream().map(a::newItem).collect(toList())));
        });
        a.onPath("api/question/list", r -> {
            List<Map<String, Object>> l = a.feed(i -> num(i, "type") == QUESTION);
            if (r.s("path").equals("wonderful")) {
                l.removeIf(i -> a.comments(QUESTION, num(i, "id")).isEmpty());
                l.sort(Comparator.comparing((Map<String, Object> i) -> -a.comments(QUESTION, num(i, "id")).size()));
            }
            return ok(m("list", page(l, r, 20).stream().map(a::newItem).collect(toList())));
        });
        a.onPath("api/content/detail", r -> {
            long type = r.n("targetType", 0), id = r.n("targetId", 0);
            Map<String, Object> t = target(a, type, id);
            if (t == null) return fail("内容不存在");
            Map<String, Object> o = type == TRIBE_ART ? Tribes.article(a, r, t) : a.newItem(t);
            o.put("body", type == TRIBE_ART ? "" : str(t, "body"));
            o.put("pics", type == TRIBE_ART ? o.get("imgList") : a.pics(t));
            o.put("videoUrl", str(t, "videoUrl"));
            o.put("isOwner", r.uid != null && num(t, "userId") == r.uid ? 1 : 0);
            return ok(o);
        });
        a.onPath("api/comment/list", r -> {
            List<Map<String, Object>> l = a.comments(r.n("targetType", 0), r.n("targetId", 0));
            l.sort(Comparator.comparing((Map<String, Object> c) -> -num(c, "best")).thenComparing(a.newest()));
            return ok(m("list", page(l, r, 20).stream().map(c -> {
                Map<String, Object> u = a.find("users", num(c, "userId"));
                Map<String, Object> ref = a.find("comments", num(c, "referCmtId"));
                return m("cmtId", num(c, "id"), "userId", num(c, "userId"), "userName", str(u, "nickName"), "portrait", str(u, "portrait"),
                        "content", str(c, "content"), "picUrl", str(c, "picUrl"), "time", str(c, "time"), "isBest", num(c, "best"),
                        "praiseCount", a.votes(COMMENT, num(c, "id"), 1), "treadCount", a.votes(COMMENT, num(c, "id"), -1),
                        "referContent", ref == null ? "" : a.nick(num(ref, "userId")) + "：" + str(ref, "content"));
            }).collect(toList()), "total", l.size()));
        });
    }

    static Map<String, Object> channel(Api a, Req r) {
        String path = r.s("path");
        return ok(m("item", page(a.feed(i -> path.isEmpty() || path.equals(str(i, "channel"))
                || path.equals("news") && num(i, "type") == ARTICLE), r, 19).stream().map(a::oldItem).collect(toList())));
    }

    /** The app's 集结号 detail page, to which it appends "/" + the item's id. */
    static String linkBase(Api a, Map<String, Object> i) {
        return a.url(num(i, "type") == VIDEO ? "jijie/jijie_video_detail.html" : "jijie/jijie_art_detail.html");
    }

    static Map<String, Object> jijieItem(Api a, Map<String, Object> i) {
        return m("targetId", String.valueOf(num(i, "id")), "type", String.valueOf(num(i, "type")), "title", str(i, "title"), "picUrl", str(i, "pic"),
                "time", str(i, "time"), "cmtCount", String.valueOf(a.comments(num(i, "type"), num(i, "id")).size()), "link", linkBase(a, i),
                "author", author(a, a.find("authors", num(i, "authorId"))));
    }

    static Map<String, Object> author(Api a, Map<String, Object> au) {
        long id = num(au, "id");
        long arts = a.count("items", i -> num(i, "authorId") == id && num(i, "type") == ARTICLE);
        long vids = a.count("items", i -> num(i, "authorId") == id && num(i, "type") == VIDEO);
        return m("id", String.valueOf(id), "name", str(au, "name"), "logo", str(au, "logo"), "info", str(au, "info"),
                "artVideoCount", String.valueOf(arts + vids), "isExistArt", arts > 0 ? "1" : "0", "isExistVideo", vids > 0 ? "1" : "0");
    }

    static Map<String, Object> target(Api a, long type, long id) {
        if (type == TRIBE_ART) {
            Map<String, Object> t = a.find("tribeArts", id);
            return t != null && num(t, "sendAudit") == 1 ? t : null;
        }
        if (type == POINT) return a.find("points", id);
        if (type == SERIES) return a.find("series", id);
        if (type == COMMENT) return a.find("comments", id);
        Map<String, Object> i = a.find("items", id);
        return i != null && (type == 0 || num(i, "type") == type) ? i : null;
    }

    static boolean exists(Api a, long type, long id) {
        return target(a, type, id) != null;
    }

    static Map<String, Object> article(Api a, Req r, long type, Map<String, Object> t) {
        long id = num(t, "id");
        List<Map<String, Object>> same = type == TRIBE_ART ? new ArrayList<>() : a.feed(i -> num(i, "type") == type);
        int at = same.indexOf(t);
        boolean praised = r.uid != null && a.coll("votes").stream().anyMatch(v -> num(v, "userId") == r.uid && num(v, "targetType") == type && num(v, "targetId") == id && num(v, "v") == 1);
        boolean favored = r.uid != null && a.coll("favs").stream().anyMatch(f -> num(f, "userId") == r.uid && num(f, "targetType") == type && num(f, "targetId") == id);
        String url = a.targetUrl(type, id);
        String title = str(t, "title");
        return m("title", title, "targetId", String.valueOf(id), "targetType", String.valueOf(type), "mobileUrl", url, "appUrl", url,
                "id", String.valueOf(id), "shortTitle", title.length() > 12 ? title.substring(0, 12) : title,
                "cmtCount", String.valueOf(a.comments(type, id).size()), "showFavor", "1", "showCmt", 1,
                "channelName", type == TRIBE_ART ? str(a.find("tribes", num(t, "tribeId")), "name") : str(t, "menuName"), "cmtId", "",
                "isPraised", praised ? "1" : "0", "isFavored", favored ? "1" : "0", "cmtType", num(t, "pk") == 1 ? 2 : 1,
                "className", str(t, "menuName"), "picUrl", type == TRIBE_ART ? str(t, "coverUrl") : str(t, "pic"),
                "upUrl", at > 0 ? a.itemUrl(same.get(at - 1)) : "", "downUrl", at >= 0 && at + 1 < same.size() ? a.itemUrl(same.get(at + 1)) : "",
                "hidePraiseBtn", 0, "hideFavorBtn", 0, "hideCmtBtn", 0, "hideShareBtn", 0, "hideQuestBtn", type == QUESTION ? 0 : 1,
                "qcloudFileId", str(t, "qcloudFileId"));
    }

    /** praise / tread / cancelPraise / cancelTread / deleteFavor on any target, counts at the top level too. */
    static Object vote(Api a, Req r, String submit) {
        if (r.uid == null) return NEED_LOGIN;
        long type = r.n("targetType", 0), id = r.n("targetId", 0);
        if (submit.equals("deleteFavor")) {
            boolean gone = a.coll("favs").removeIf(f -> num(f, "userId") == r.uid && num(f, "targetType") == type && num(f, "targetId") == id);
            return gone ? okMsg("已取消收藏", null) : fail("没有收藏");
        }
        if (!exists(a, type, id)) return fail("内容不存在");
        int v = submit.equals("praise") ? 1 : submit.equals("tread") ? -1 : 0;
        if (v == 0 && !submit.startsWith("cancel")) return fail("未知操作");
        Map<String, Object> mine = a.coll("votes").stream().filter(x -> num(x, "userId") == r.uid && num(x, "targetType") == type && num(x, "targetId") == id).findFirst().orElse(null);
        String msg;
        if (v == 0) {
            if (mine == null) return fail("还没有操作过");
            a.coll("votes").remove(mine);
            msg = "已取消";
        } else {
            if (mine != null) return fail(num(mine, "v") == 1 ? "您已经赞过了" : "您已经踩过了");
            a.coll("votes").add(m("userId", r.uid, "targetType", type, "targetId", id, "v", v));
            msg = v == 1 ? "点赞成功" : "已踩";
        }
        long up = a.votes(type, id, 1), down = a.votes(type, id, -1);
        Map<String, Object> o = okMsg(msg, m("targetId", id, "praiseCount", up, "treadCount", down));
        o.put("targetId", id);
        o.put("praiseCount", up);
        o.put("treadCount", down);
        o.put("cmtPraiseCount", up);
        return o;
    }
}
