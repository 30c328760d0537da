// Part of the stand-in for the app's back-end server (stubs/server): tribes, members, follows,
// tribe posts and drafts, activity sign-ups and interests.
package com.eltavel.server;

import static java.util.stream.Collectors.toList;
import static com.eltavel.server.Api.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.eltavel.server.StubServer.Req;

@SuppressWarnings("unchecked")
final class Tribes {
    private Tribes() {
    }

    static final String[] ART_TEXT = {"title", "coverUrl", "address", "activityStartTime", "activityEndTime", "signupEndTime", "beCarefulMatter"};
    static final String[] ART_NUM = {"tribeId", "tribeArtType", "activityTypeId", "provinceId", "cityId", "numberPeople", "activityMoney"};

    static void routes(Api a) {
        a.on("tribe_Pic_Focus_url", r -> ok(a.coll("tribeFocus")));
        a.on("tribe_HotSubject_url", r -> ok(published(a, t -> true).stream()
                .sorted(Comparator.comparing((Map<String, Object> t) -> -(a.comments(TRIBE_ART, num(t, "id")).size() + a.votes(TRIBE_ART, num(t, "id"), 1))))
                .limit(5).map(t -> m("picUrl", str(t, "coverUrl"), "link", a.targetUrl(TRIBE_ART, num(t, "id")), "title", str(t, "title"))).collect(toList())));
        a.on("tribe_Article_Detail_url", r -> published(a, t -> num(t, "id") == r.n("id", 0)).stream().findFirst()
                .map(t -> ok(article(a, r, t))).orElse(fail("文章不存在")));
        a.on("tribe_Article_List_url", r -> {
            long tribe = r.n("tribeId", 0);
            List<Map<String, Object>> all = published(a, t -> tribe == 0 ? r.n("type", 2) != 1 || num(t, "isCommend") == 1 : num(t, "tribeId") == tribe);
            Map<String, Object> res = m("normalList", page(all.stream().filter(t -> num(t, "isTop") == 0).collect(toList()), r, 20)
                    .stream().map(t -> article(a, r, t)).collect(toList()));
            boolean top = r.n("pageNo", 1) <= 1 && (tribe != 0 || r.n("includeTop", 0) == 1);
            res.put("topList", top ? all.stream().filter(t -> num(t, "isTop") == 1).map(t -> article(a, r, t)).collect(toList()) : new ArrayList<>());
            return ok(res);
        });
        a.on("tribe_List_url", r -> {
            List<Map<String, Object>> l = new ArrayList<>(a.coll("tribes"));
            if (r.n("orderType", 0) == 1) l.sort(Comparator.comparing(t -> -members(a, num(t, "id")).size()));
            if (r.n("includeFollowed", 1) == 0 && r.uid != null) l.removeIf(t -> isMember(a, r.uid, num(t, "id")));
            return ok(page(l, r, 20).stream().map(t -> tribe(a, r, t)).collect(toList()));
        });
        a.on("tribe_Info_url", r -> {
            Map<String, Object> t = a.find("tribes", r.n("id", 0));
            return t == null ? fail("部落不存在") : ok(tribe(a, r, t));
        });
        a.on("tribe_Signin_url", r -> {
            Map<String, Object> u = a.user(r);
            if (u == null) return NEED_LOGIN;
            long tribe = r.n("tribeId", 0);
            if (!isMember(a, r.uid, tribe)) return fail("加入部落后才能签到");
            if (tribeSigned(a, r.uid, tribe, LocalDate.now())) return fail("今天已经签到过了");
            int money = 2 + Math.min(5, tribeStreak(a, r.uid, tribe));
            a.coll("tribeSignins").add(m("userId", r.uid, "tribeId", tribe, "date", LocalDate.now().toString(), "money", money));
            u.put("money", num(u, "money") + money);
            return okMsg("签到成功，获得" + money + "积分", m("money", money));
        });
        a.on("clean_tribe_status_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            long tribe = r.n("tribeId", 0);
            a.coll("tribeReads").removeIf(x -> num(x, "userId") == r.uid && num(x, "tribeId") == tribe);
            a.coll("tribeReads").add(m("userId", r.uid, "tribeId", tribe, "time", now()));
            return ok(null);
        });
        a.on("tribe_Follow_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            long tribe = r.n("id", 0);
            if (a.find("tribes", tribe) == null) return fail("部落不存在");
            boolean member = isMember(a, r.uid, tribe);
            if (r.n("isCancel", 0) == 1) {
                if (!member) return fail("尚未加入该部落");
                if (role(a, r.uid, tribe) == 2) return fail("首领不能退出部落");
                a.coll("members").removeIf(x -> num(x, "userId") == r.uid && num(x, "tribeId") == tribe);
                return okMsg("已退出部落", null);
            }
            if (member) return fail("已经加入该部落");
            a.coll("members").add(m("tribeId", tribe, "userId", r.uid, "role", 0, "time", now()));
            return okMsg("加入成功", null);
        });
        a.on("submitFollowUser_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            long other = r.n("followUserId", 0);
            if (a.find("users", other) == null || other == r.uid) return fail("不能关注该用户");
            boolean was = a.coll("follows").removeIf(f -> num(f, "userId") == r.uid && num(f, "followUserId") == other);
            if (!was) a.coll("follows").add(m("userId", r.uid, "followUserId", other, "time", now()));
            // The app shows "followed" for isContrler 0 and the follow button for 1.
            return okMsg(was ? "已取消关注" : "关注成功", m("isContrler", was ? 1 : 0));
        });
        a.on("tribe_MemberList_url", r -> {
            List<Map<String, Object>> l = members(a, r.n("tribeId", 0));
            if (r.n("type", 0) == 1) l.removeIf(x -> num(x, "role") == 0);
            l.sort(Comparator.comparing(x -> -num(x, "role")));
            return ok(m("list", page(l, r, 20).stream().map(x -> member(a, x)).collect(toList())));
        });
        a.on("tribe_MemberRanking_url", r -> {
            String k = r.n("type", 0) == 1 ? "monthMoney" : "weekMoney";
            List<Map<String, Object>> l = members(a, r.n("tribeId", 0)).stream().map(x -> member(a, x))
                    .sorted(Comparator.comparing(x -> -num(x, k))).collect(toList());
            return ok(m("list", page(l, r, 20)));
        });
        a.on("tribe_Authorize_url", r -> {
            long tribe = r.n("tribeId", 0), other = r.n("userId", 0);
            if (r.uid == null) return NEED_LOGIN;
            if (role(a, r.uid, tribe) != 2) return fail("只有首领可以授权");
            Map<String, Object> mb = members(a, tribe).stream().filter(x -> num(x, "userId") == other).findFirst().orElse(null);
            if (mb == null || other == r.uid) return fail("请选择部落成员");
            if (r.n("type", -1) == 1) {
                mb.put("role", 2);
                members(a, tribe).stream().filter(x -> num(x, "userId") == r.uid).forEach(x -> x.put("role", 0));
                return okMsg("首领已转让", null);
            }
            mb.put("role", num(mb, "role") == 1 ? 0 : 1);
            return okMsg(num(mb, "role") == 1 ? "已设为副首领" : "已取消副首领", null);
        });
        a.on("tribe_CreateTips_url", r -> ok(m("list", a.db.get("tribeCreateTips"))));
        a.on("tribe_TagList_url", r -> ok(a.coll("tribeTags")));
        a.on("tribe_SaveOrModify_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            String name = r.s("name");
            if (name.isEmpty()) return fail("请填写部落名称");
            long id = r.n("id", 0);
            if (a.coll("tribes").stream().anyMatch(t -> str(t, "name").equals(name) && num(t, "id") != id)) return fail("部落名称已存在");
            Map<String, Object> t;
            if (id == 0) {
                t = a.add("tribes", m("maxHot", 0));
                a.coll("members").add(m("tribeId", num(t, "id"), "userId", r.uid, "role", 2, "time", now()));
            } else {
                t = a.find("tribes", id);
                if (t == null || role(a, r.uid, id) != 2) return fail("只有首领可以修改部落");
            }
            t.put("name", name);
            if (r.p.containsKey("tags")) t.put("tags", split(r.s("tags")));
            if (r.p.containsKey("info")) t.put("info", r.s("info"));
            if (r.p.containsKey("picUrl")) t.put("picUrl", r.s("picUrl"));
            return okMsg(id == 0 ? "部落已创建" : "已保存", m("id", num(t, "id")));
        });
        a.on("tribe_ActivitySignup_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            Map<String, Object> t = a.find("tribeArts", r.n("tribeArtId", 0));
            if (t == null || num(t, "tribeArtType") != 1) return fail("活动不存在");
            if (!str(t, "signupEndTime").isEmpty() && str(t, "signupEndTime").compareTo(now()) < 0) return fail("报名已结束");
            List<Map<String, Object>> ups = a.list("signups", s -> num(s, "tribeArtId") == num(t, "id"));
            if (ups.stream().anyMatch(s -> num(s, "userId") == r.uid)) return fail("您已经报过名了");
            if (num(t, "numberPeople") > 0 && ups.size() >= num(t, "numberPeople")) return fail("报名人数已满");
            a.add("signups", m("tribeArtId", num(t, "id"), "tribeApplyId", r.n("tribeApplyId", 0), "userId", r.uid, "signUpInfo", r.s("signUpInfo"),
                    "phone", r.s("phone"), "trueName", r.s("trueName"), "picUrl", r.s("picUrl"), "time", now()));
            return okMsg("报名成功", null);
        });
        a.onPath("api/tribe/activity/signup/list", r -> ok(m("list", a.list("signups", s -> num(s, "tribeArtId") == r.n("tribeArtId", -1)).stream()
                .map(s -> m("userName", a.nick(num(s, "userId")), "trueName", str(s, "trueName"), "phone", str(s, "phone"),
                        "signUpInfo", str(s, "signUpInfo"), "time", str(s, "time"))).collect(toList()))));
        a.on("tribe_ActivityTypeList_url", r -> ok(a.coll("activityTypes")));
        a.on("tribe_Article_SaveOrModify_url", r -> save(a, r));
        a.on("tribe_Article_LastDraft_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            long id = r.n("id", 0);
            Map<String, Object> t = id > 0 ? a.find("tribeArts", id)
                    : a.list("tribeArts", x -> num(x, "userId") == r.uid && num(x, "sendAudit") == 0).stream().max(Comparator.comparing(x -> num(x, "id"))).orElse(null);
            if (t == null || num(t, "userId") != r.uid) return ok(m());
            return ok(topic(a, t));
        });
        // A video link passes when it is an http(s) address of a video file (.mp4, .m3u8) or of a
        // page on a video host that the data names (the host itself or one under it).
        a.on("do_check_url", r -> {
            String u = r.s("url");
            String host = u.matches("(?i)https?://[^/?#\\s]+([/?#]\\S*)?") ? u.replaceFirst("(?i)https?://(?:[^/?#@]*@)?([^/?#:]+).*", "$1").toLowerCase() : "";
            boolean pass = !host.isEmpty() && (u.matches("(?i)[^?#]*\\.(mp4|m3u8)([?#].*)?") || ((List<?>) a.coll("videoHosts")).stream()
                    .anyMatch(h -> host.equals(h) || host.endsWith("." + h)));
            return pass ? ok(m("isPass", 1, "url", u)) : m("code", 1, "msg", "暂不支持该视频链接", "result", m("isPass", 0, "url", ""));
        });
        // A video uploaded by the posting page: its id is the stored upload's name; the "transcoded"
        // video is that upload, whose address and size are recorded for the posts that use the id.
        a.on("transcode_video_url", r -> {
            String id = r.s("fileId");
            byte[] data = a.pages.stored("upload/" + id);
            if (id.isEmpty() || data == null) return fail("视频不存在");
            a.coll("videos").removeIf(v -> str(v, "fileId").equals(id));
            a.coll("videos").add(m("fileId", id, "url", r.url("upload/" + id), "size", data.length, "time", now()));
            return okMsg("转码完成", m("fileId", id, "url", r.url("upload/" + id)));
        });
        a.on("interest_info_url", r -> ok(m("tribeList", idNames(a.coll("tribes")), "authorList", idNames(a.coll("authors")))));
        a.on("post_interest_info_url", r -> {
            List<String> tribes = split(r.s("tribeStr")), authors = split(r.s("authorStr"));
            if (tribes.isEmpty() && authors.isEmpty()) return fail("请至少选择一项");
            if (r.uid != null) {
                for (String t : tribes) {
                    long id = (long) dbl(t);
                    if (a.find("tribes", id) != null && !isMember(a, r.uid, id)) a.coll("members").add(m("tribeId", id, "userId", r.uid, "role", 0, "time", now()));
                }
                a.coll("interests").removeIf(x -> num(x, "userId") == r.uid);
                a.coll("interests").add(m("userId", r.uid, "authors", authors));
            }
            return okMsg("已保存", null);
        });
    }

    static List<Map<String, Object>> published(Api a, java.util.function.Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> l = a.list("tribeArts", t -> num(t, "sendAudit") == 1 && f.test(t));
        l.sort(a.newest());
        return l;
    }

    /** The transcoded video of this id, or null. */
    static Map<String, Object> video(Api a, String fileId) {
        return a.coll("videos").stream().filter(v -> str(v, "fileId").equals(fileId)).findFirst().orElse(null);
    }

    static List<Map<String, Object>> members(Api a, long tribe) {
        return a.list("members", x -> num(x, "tribeId") == tribe);
    }

    static boolean isMember(Api a, Long uid, long tribe) {
        return uid != null && a.coll("members").stream().anyMatch(x -> num(x, "userId") == uid && num(x, "tribeId") == tribe);
    }

    static long role(Api a, long uid, long tribe) {
        return members(a, tribe).stream().filter(x -> num(x, "userId") == uid).mapToLong(x -> num(x, "role")).findFirst().orElse(-1);
    }

    static boolean tribeSigned(Api a, long uid, long tribe, LocalDate d) {
        return a.coll("tribeSignins").stream().anyMatch(s -> num(s, "userId") == uid && num(s, "tribeId") == tribe && str(s, "date").equals(d.toString()));
    }

    static int tribeStreak(Api a, long uid, long tribe) {
        LocalDate d = tribeSigned(a, uid, tribe, LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (tribeSigned(a, uid, tribe, d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    static long tribeMoney(Api a, long uid, long tribe, int days) {
        String since = LocalDate.now().minusDays(days - 1).toString();
        return a.coll("tribeSignins").stream().filter(s -> num(s, "userId") == uid && num(s, "tribeId") == tribe && str(s, "date").compareTo(since) >= 0)
                .mapToLong(s -> num(s, "money")).sum();
    }

    static Map<String, Object> member(Api a, Map<String, Object> x) {
        Map<String, Object> u = a.find("users", num(x, "userId"));
        long tribe = num(x, "tribeId");
        return m("id", num(u, "id"), "nickName", str(u, "nickName"), "username", str(u, "username"), "portrait", str(u, "portrait"),
                "grade", str(u, "grade"), "money", tribeMoney(a, num(u, "id"), tribe, 36500), "weekMoney", tribeMoney(a, num(u, "id"), tribe, 7),
                "monthMoney", tribeMoney(a, num(u, "id"), tribe, 30), "score", num(u, "score"), "role", num(x, "role"));
    }

    /** Model_Tribe. */
    static Map<String, Object> tribe(Api a, Req r, Map<String, Object> t) {
        long id = num(t, "id");
        List<Map<String, Object>> arts = published(a, x -> num(x, "tribeId") == id);
        List<Object> leaders = members(a, id).stream().filter(x -> num(x, "role") > 0).sorted(Comparator.comparing(x -> -num(x, "role"))).map(x -> {
            Map<String, Object> u = a.find("users", num(x, "userId"));
            return m("id", num(u, "id"), "name", str(u, "nickName"), "portrait", str(u, "portrait"));
        }).collect(toList());
        List<Object> wonderful = arts.stream().filter(x -> num(x, "isWonderful") == 1).limit(3).map(x -> {
            List<Map<String, Object>> c = a.comments(TRIBE_ART, num(x, "id"));
            return m("id", String.valueOf(num(x, "id")), "title", str(x, "title"), "summary", summary(x), "cmtCount", c.size(), "showCmt", 1,
                    "cmtUsers", c.stream().map(cc -> num(cc, "userId")).distinct().limit(3).map(u -> m("id", u, "name", a.nick(u),
                            "portrait", a.portrait(u))).collect(toList()));
        }).collect(toList());
        long uid = r.uid == null ? -1 : r.uid;
        return m("id", id, "name", str(t, "name"), "info", str(t, "info"), "picUrl", str(t, "picUrl"), "memberCount", members(a, id).size(),
                "artCount", arts.size(), "signinDay", r.uid == null ? 0 : tribeStreak(a, uid, id),
                "signinMoney", r.uid == null ? 0 : tribeMoney(a, uid, id, 36500),
                "signinType", r.uid != null && tribeSigned(a, uid, id, LocalDate.now()) ? 1 : 0, "maxHot", num(t, "maxHot"),
                "tags", t.getOrDefault("tags", new ArrayList<>()), "imgTag", new ArrayList<>(), "leaders", leaders,
                "honorRank", (int) Math.min(5, arts.size() / 2 + 1), "isFollowed", isMember(a, r.uid, id) ? 1 : 0,
                "isLeader", r.uid != null && role(a, uid, id) == 2 ? 1 : 0, "artNotReadCount", r.uid == null ? 0 : a.notRead(uid, id),
                "wonderfulArts", wonderful);
    }

    static List<Map<String, Object>> items(Map<String, Object> t) {
        Object l = t.get("contentItemList");
        return l instanceof List ? (List<Map<String, Object>>) l : new ArrayList<>();
    }

    static String summary(Map<String, Object> t) {
        for (Map<String, Object> c : items(t)) if (str(c, "contentType").equals("0")) {
            String s = str(c, "content");
            return s.length() > 60 ? s.substring(0, 60) : s;
        }
        return "";
    }

    /** Model_TribeArticle. Content items: contentType "0" text, "1" image, "2" video link, "4" uploaded video id. */
    static Map<String, Object> article(Api a, Req r, Map<String, Object> t) {
        Map<String, Object> u = a.find("users", num(t, "userId"));
        long id = num(t, "id");
        List<String> imgs = items(t).stream().filter(c -> str(c, "contentType").equals("1"))
                .map(c -> str(c, "content")).collect(toList());
        Map<String, Object> o = m("id", id, "userId", num(t, "userId"), "userName", str(u, "nickName"), "portrait", str(u, "portrait"),
                "userIntro", str(u, "userDescribe"), "tribeId", num(t, "tribeId"), "tribeName", str(a.find("tribes", num(t, "tribeId")), "name"),
                "title", str(t, "title"), "coverUrl", str(t, "coverUrl"), "tribeArtType", num(t, "tribeArtType"), "imgList", imgs,
                "imgTag", new ArrayList<>(), "summary", summary(t), "isAd", 0, "adCss", 0, "createTime", str(t, "time"), "createTimeStr", str(t, "time"),
                "isWonderful", num(t, "isWonderful"), "isCommend", num(t, "isCommend"), "captainRead", 1,
                "praiseCount", a.votes(TRIBE_ART, id, 1), "cmtCount", a.comments(TRIBE_ART, id).size(), "showCmt", 1,
                "topListSize", 0, "url", a.targetUrl(TRIBE_ART, id), "sendAudit", num(t, "sendAudit"), "qcloudFileId", str(t, "qcloudFileId"),
                "isTxVideo", 0, "contentItemList", items(t), "iscontrler", r.uid != null && a.coll("follows").stream()
                        .anyMatch(f -> num(f, "userId") == r.uid && num(f, "followUserId") == num(t, "userId")) ? 0 : 1);
        for (String k : ART_TEXT) o.putIfAbsent(k, str(t, k));
        for (String k : ART_NUM) o.putIfAbsent(k, num(t, k));
        return o;
    }

    static Map<String, Object> topic(Api a, Map<String, Object> t) {
        Map<String, Object> o = m("id", num(t, "id"), "status", num(t, "status"));
        for (String k : ART_TEXT) o.put(k, str(t, k));
        for (String k : ART_NUM) o.put(k, num(t, k));
        o.put("numberPeople", String.valueOf(num(t, "numberPeople")));
        o.put("activityMoney", String.valueOf(num(t, "activityMoney")));
        o.put("tribeName", str(a.find("tribes", num(t, "tribeId")), "name"));
        o.put("activityTypeName", str(a.find("activityTypes", num(t, "activityTypeId")), "name"));
        o.put("provinceName", str(a.find("areas", num(t, "provinceId")), "name"));
        o.put("cityName", a.city(t));
        o.put("contentItemList", items(t));
        return o;
    }

    static Object save(Api a, Req r) {
        if (r.uid == null) return NEED_LOGIN;
        long id = r.n("id", 0);
        Map<String, Object> t = id > 0 ? a.find("tribeArts", id) : null;
        if (id > 0 && (t == null || num(t, "userId") != r.uid)) return fail("帖子不存在");
        if (t != null && num(t, "status") == 1) return fail("此篇文章正处于审核中的状态,不可再次编辑!");
        boolean publish = r.n("sendAudit", 0) == 1;
        List<Object> content = new ArrayList<>();
        if (!r.s("contentItemList").isEmpty()) {
            try {
                content = (List<Object>) Json.parse(r.s("contentItemList"));
            } catch (Exception e) {
                return fail("内容格式错误");
            }
        }
        if (publish) {
            if (r.s("title").isEmpty()) return fail("请填写标题");
            if (!isMember(a, r.uid, r.n("tribeId", 0))) return fail("请选择已加入的部落");
            if (content.isEmpty() && (t == null || items(t).isEmpty())) return fail("请填写内容");
        }
        if (t == null) t = a.add("tribeArts", m("userId", r.uid, "status", 0));
        for (String k : ART_TEXT) if (r.p.containsKey(k)) t.put(k, r.s(k));
        for (String k : ART_NUM) if (r.p.containsKey(k)) t.put(k, r.n(k, 0));
        if (!content.isEmpty()) t.put("contentItemList", content);
        t.put("sendAudit", publish ? 1 : 0);
        t.put("time", now());
        return okMsg(publish ? "发布成功" : "草稿已保存", m("id", num(t, "id")));
    }
}
