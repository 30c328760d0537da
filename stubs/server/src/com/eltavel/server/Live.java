// Part of the stand-in for the app's back-end server (stubs/server): live rooms (room information,
// who is in the room, the room's messages), private letters and the video programme menu.
package com.eltavel.server;

import static java.util.stream.Collectors.toList;
import static com.eltavel.server.Api.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class Live {
    private Live() {
    }

    static void routes(Api a) {
        // type 1: the room's full information; type 0: only the number of people in it now.
        a.on("do_getLiveInfo_url", r -> {
            Map<String, Object> l = a.find("lives", r.n("id", 0));
            if (l == null) return fail("直播间不存在");
            String online = String.valueOf(num(l, "onlineCount"));
            if (r.n("type", 1) == 0) return ok(m("onlineCount", online));
            return ok(m("activityId", str(l, "activityId"), "onlineCount", online, "name", str(l, "name"), "info", str(l, "info"),
                    "startTime", str(l, "startTime"), "endTime", str(l, "endTime"), "hostName", str(l, "hostName"),
                    "hostPicUrl", str(l, "hostPicUrl"), "bgPicUrl", str(l, "bgPicUrl"), "status", str(l, "status"),
                    "isFull", false, "isBarrage", true, "showBarrageType", 0));
        });
        // type 0: one more person has come in; type 1: one has left.
        a.on("do_editLivePeople_url", r -> {
            Map<String, Object> l = a.find("lives", r.n("id", 0));
            if (l == null) return fail("直播间不存在");
            l.put("onlineCount", Math.max(0, num(l, "onlineCount") + (r.n("type", 0) == 0 ? 1 : -1)));
            return ok(m("onlineCount", String.valueOf(num(l, "onlineCount"))));
        });
        // Page 1 is the newest 20 messages, oldest first on screen.
        a.on("do_getLiveMsg_url", r -> {
            List<Map<String, Object>> all = a.list("liveMsgs", x -> num(x, "liveId") == r.n("id", 0));
            Collections.reverse(all);
            List<Map<String, Object>> l = page(all, r, 20);
            Collections.reverse(l);
            return ok(m("pageNo", r.n("pageNo", 1), "list", l.stream().map(x -> m("cmtId", num(x, "id"), "userId", num(x, "userId"),
                    "userName", a.nick(num(x, "userId")), "portrait", a.portrait(num(x, "userId")), "content", str(x, "content"),
                    "picUrl", str(x, "picUrl"), "msgInfo", 0, "rewardMoney", 0)).collect(toList())));
        });
        a.on("get_lettercontent_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            Map<String, Object> s = a.find("letterSessions", r.n("msgSessionId", 0));
            if (s == null || (num(s, "userA") != r.uid && num(s, "userB") != r.uid)) return fail("没有这个会话");
            long other = num(s, "userA") == r.uid ? num(s, "userB") : num(s, "userA");
            List<Map<String, Object>> all = a.list("letters", x -> num(x, "sessionId") == num(s, "id"));
            Collections.reverse(all);
            List<Map<String, Object>> l = page(all, r, 20);
            Collections.reverse(l);
            return ok(m("pageNo", r.n("pageNo", 1), "pagerList", l.stream().map(x -> m("id", String.valueOf(num(x, "id")),
                    "myId", String.valueOf(r.uid), "myNickName", a.nick(r.uid), "myUserPic", a.portrait(r.uid),
                    "otherId", String.valueOf(other), "otherNickName", a.nick(other), "otherUserPic", a.portrait(other),
                    "sendByMe", num(x, "fromId") == r.uid ? "1" : "0", "createTime", str(x, "time"), "content", str(x, "content"))).collect(toList())));
        });
        // Sends to the user of that nickname, in the session the two share (a new one if none).
        a.on("sendletter_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            Map<String, Object> to = a.coll("users").stream().filter(u -> str(u, "nickName").equals(r.s("nickNames"))).findFirst().orElse(null);
            if (to == null) return fail("没有这个用户");
            if (r.s("content").isEmpty()) return fail("内容不能为空");
            long other = num(to, "id");
            Map<String, Object> s = a.coll("letterSessions").stream().filter(x -> (num(x, "userA") == r.uid && num(x, "userB") == other)
                    || (num(x, "userB") == r.uid && num(x, "userA") == other)).findFirst().orElse(null);
            if (s == null) s = a.add("letterSessions", m("userA", r.uid, "userB", other));
            a.add("letters", m("sessionId", num(s, "id"), "fromId", r.uid, "content", r.s("content"), "time", now()));
            return ok(m("msgSessionId", String.valueOf(num(s, "id"))));
        });
        a.on("do_video_url", r -> ok(m("listMenu", new ArrayList<>(a.coll("videoPrograms")))));
        // The old version's update check, a bare object: result "10" would offer a download; the
        // app is the current version.
        a.on("check_version", r -> m("result", "0", "version", str(a.cfg(), "version"), "description", "", "downloadUrl", "", "releaseDate", ""));
    }
}
