// Part of the stand-in for the app's back-end server (stubs/server): accounts, profile, sign-in,
// garage, feedback, areas, version check, uploads, ads and lottery.
package com.eltavel.server;

import static java.util.stream.Collectors.toList;
import static com.eltavel.server.Api.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.eltavel.server.StubServer.Req;

@SuppressWarnings("unchecked")
final class Accounts {
    private Accounts() {
    }

    static final String[] PROFILE = {"sex", "email", "cityId", "idcard", "nickName", "userDescribe", "trueName", "birthday", "portrait", "provinceId"};

    static void routes(Api a) {
        a.on("sec_rsa_public_key_url", r -> ok(m("key", a.sec.publicKey())));
        a.on("sec_send_aes_key_url", r -> {
            try {
                return ok(m("tokenkey", a.sec.tokenFor(r.s("aesKey"))));
            } catch (Exception e) {
                return fail("秘钥无效");
            }
        });
        a.on("do_getCheckCode_url", r -> {
            String mobile = r.s("mobile"), type = r.s("sendType");
            if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (!a.captchaOk("", r.s("catpCha"))) return fail("图形验证码错误");
            long wait = a.smsWait(mobile);
            if (wait > 0) return m("code", 0, "msg", "请" + wait + "秒后再试", "result", m("time", (int) wait));
            boolean known = byPhone(a, mobile) != null;
            if ((type.equals("sms_reg_validate") || type.equals("sms_bind_validate")) && known) return fail("该手机号已注册");
            if (type.equals("sms_editpwd_validate") && !known) return fail("该手机号未注册");
            a.sendSms(mobile);
            return okMsg("验证码已发送", m("time", 60));
        });
        a.on("sec_user_login_url", r -> login(a, r));
        a.on("bind_check_url_do", r -> {
            String open = r.s("openPlatform") + ":" + r.s("openId");
            if (r.s("openId").isEmpty()) return fail("授权失败");
            for (Map<String, Object> u : a.coll("users")) {
                if (((List<Object>) u.getOrDefault("openIds", new ArrayList<>())).contains(open)) {
                    a.logIn(r, num(u, "id"));
                    return okMsg("登录成功", a.userJson(u));
                }
            }
            String token = UUID.randomUUID().toString();
            a.binds.put(token, m("open", open, "nickName", r.s("username"), "portrait", r.s("portrait")));
            return m("code", -2, "msg", "请绑定手机号", "result", m("token", token, "timestamp", String.valueOf(System.currentTimeMillis()),
                    "random", String.valueOf(a.random.nextInt(1000000))));
        });
        a.on("reg_url_do", r -> {
            String mobile = r.s("mobile");
            if (byPhone(a, mobile) != null) return fail("该手机号已注册");
            if (r.s("password").length() < 6) return fail("密码至少6位");
            if (!r.s("password").equals(r.s("repassword"))) return fail("两次密码不一致");
            if (!a.smsOk(mobile, r.s("validate"))) return fail("短信验证码错误");
            Map<String, Object> u = newUser(a, mobile);
            u.put("password", r.s("password"));
            a.logIn(r, num(u, "id"));
            return okMsg("注册成功", a.userJson(u));
        });
        a.on("do_bindPhone_url", r -> {
            Map<String, Object> u = a.user(r);
            if (u == null) return NEED_LOGIN;
            Map<String, Object> other = byPhone(a, r.s("mobile"));
            if (other != null && other != u) return fail("该手机号已被绑定");
            if (!a.smsOk(r.s("mobile"), r.s("validate"))) return fail("短信验证码错误");
            u.put("phone", r.s("mobile"));
            return okMsg("绑定成功", null);
        });
        a.on("do_findPwd_url", r -> {
            Map<String, Object> u = byPhone(a, r.s("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (!a.smsOk(r.s("mobile"), r.s("validate"))) return fail("短信验证码错误");
            String onlyid = UUID.randomUUID().toString();
            a.binds.put(onlyid, m("resetUserId", num(u, "id")));
            return ok(m("onlyid", onlyid));
        });
        a.on("do_alterPwd_url", r -> {
            Map<String, Object> reset = a.binds.get(r.s("onlyid"));
            if (reset == null || !reset.containsKey("resetUserId")) return fail("请重新验证手机号");
            if (r.s("password").length() < 6) return fail("密码至少6位");
            if (!r.s("password").equals(r.s("repassword"))) return fail("两次密码不一致");
            a.binds.remove(r.s("onlyid"));
            a.find("users", num(reset, "resetUserId")).put("password", r.s("password"));
            return okMsg("密码已重置", null);
        });
        a.on("sec_get_user_info_url", r -> a.user(r) == null ? fail("未登录") : ok(a.userJson(a.user(r))));
        a.on("sec_user_update_url", r -> update(a, r));
        a.on("do_updateUser_url", r -> update(a, r));
        a.on("sec_user_edit_password_url", r -> password(a, r));
        // The old clients' plain calls: the signed-in user (GET ?type=1) and the password change.
        a.on("getuser_url", r -> a.user(r) == null ? fail("未登录") : ok(a.userJson(a.user(r))));
        a.on("do_updatePwd_url", r -> password(a, r));
        // The account-cancellation page's request: kept once per user, handled by staff later.
        a.onPath("api/user/cancel", r -> {
            if (r.uid == null) return NEED_LOGIN;
            if (a.count("cancellations", x -> num(x, "userId") == r.uid) > 0) return fail("您已提交过注销申请，请等待处理");
            a.coll("cancellations").add(m("userId", r.uid, "reason", r.s("reason"), "time", now()));
            return okMsg("注销申请已提交，我们将在15个工作日内处理", null);
        });
        a.on("loginout_url_do", r -> {
            a.logOut(r);
            return okMsg("已退出", null);
        });
        a.on("do_getArea_url", r -> ok(idNames(a.coll("areas"))));
        a.onPath("app/api/getArea.do", r -> ok(idNames(a.coll("areas"))));
        a.on("user_signList_url", r -> {
            Map<String, Object> u = a.user(r);
            if (u == null) return NEED_LOGIN;
            boolean today = signedOn(a, num(u, "id"), LocalDate.now());
            return ok(m("cycleDay", cycleDay(a, num(u, "id")), "isSign", today ? 1 : 0, "money", today ? "0" : String.valueOf(signMoney(cycleDay(a, num(u, "id")) % 7 + 1))));
        });
        a.on("user_signIn_url", r -> {
            Map<String, Object> u = a.user(r);
            if (u == null) return NEED_LOGIN;
            long id = num(u, "id");
            if (signedOn(a, id, LocalDate.now())) return fail("今天已经签到过了");
            int day = signedOn(a, id, LocalDate.now().minusDays(1)) ? cycleDay(a, id) % 7 + 1 : 1;
            int money = signMoney(day);
            a.coll("signins").add(m("userId", id, "date", LocalDate.now().toString(), "money", String.valueOf(money)));
            u.put("money", num(u, "money") + money);
            return okMsg("签到成功", m("money", String.valueOf(money), "cycleDay", cycleDay(a, id)));
        });
        a.on("car_port_list_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            List<Map<String, Object>> l = a.list("carports", c -> num(c, "userId") == r.uid);
            return ok(page(l, r, 20).stream().map(c -> carPort(a, c)).collect(toList()));
        });
        a.on("get_car_form_url", r -> {
            Map<String, Object> c = a.find("carports", r.n("id", 0));
            return c == null || num(c, "userId") != (r.uid == null ? -1 : r.uid) ? fail("没有这辆车") : ok(carPort(a, c));
        });
        a.on("add_car_form_url", r -> {
            if (r.uid == null) return NEED_LOGIN;
            Map<String, Object> c = r.n("id", 0) == 0 ? null : a.find("carports", r.n("id", 0));
            if (r.n("id", 0) != 0 && (c == null || num(c, "userId") != r.uid)) return fail("没有这辆车");
            if (r.n("seriesId", 0) == 0 || r.n("modelId", 0) == 0) return fail("请选择车型");
            if (c == null) c = a.add("carports", m("userId", r.uid));
            for (String k : new String[]{"seriesId", "modelId", "cityId", "provinceId"}) c.put(k, r.n(k, 0));
            for (String k : new String[]{"seriesName", "modelName", "buyPrice", "buyTime", "fuelCostLiter", "drivedKm"}) c.put(k, r.s(k));
            c.put("mainUse", split(r.s("mainUse")));
            c.put("picUrls", split(r.s("picUrls")));
            c.put("auditStatus", 1);
            return okMsg("提交成功，等待审核", m("id", num(c, "id")));
        });
        a.on("del_car_form_url", r -> {
            Map<String, Object> c = a.find("carports", r.n("id", 0));
            if (c == null || r.uid == null || num(c, "userId") != r.uid) return fail("没有这辆车");
            a.coll("carports").remove(c);
            return okMsg("已删除", null);
        });
        a.on("do_feedback_url", r -> {
            if (r.s("info").isEmpty()) return fail("请填写反馈内容");
            a.add("feedback", m("userId", r.uid == null ? 0 : r.uid, "errorType", r.s("errorType"), "info", r.s("info"),
                    "email", r.s("email"), "phone", r.s("phone"), "picUrls", split(r.s("picUrls")), "time", now()));
            return okMsg("感谢您的反馈", null);
        });
        a.on("bindToken_url", r -> {
            try {
                String secret = str(a.cfg(), "pushSecret");
                if (!Sec.ecbOpen(secret, r.s("verifyValue")).equals(r.s("verifyCode"))) return fail("校验失败");
                String uid = Sec.ecbOpen(secret, r.s("paras"));
                a.coll("pushBindings").removeIf(b -> str(b, "userId").equals(uid));
                a.coll("pushBindings").add(m("userId", uid, "appKey", r.s("appKey"), "time", now()));
                return okMsg("绑定成功", null);
            } catch (Exception e) {
                return fail("校验失败");
            }
        });
        a.onPath("api/app_setting.do", r -> {
            Map<String, Object> c = a.cfg();
            return ok(m("version", str(c, "version"), "hasNewVersion", String.valueOf(newer(str(c, "version"), r.s("version"))),
                    "downLoadUrl", str(c, "downLoadUrl"), "webFrameVersion", num(c, "webFrameVersion"),
                    "webFrameDownLoadUrl", r.url(Pages.FRAME_ZIP), "appBundleId", str(c, "appBundleId"),
                    "allowLoadDomain", str(c, "allowLoadDomain"), "thirdLoginEnable", str(c, "thirdLoginEnable"),
                    "globalSetting", m("grayscale", num(c, "grayscale"))));
        });
        a.onPath(Pages.UPLOAD, r -> {
            if (r.files.isEmpty()) return fail("没有文件");
            List<String> urls = new ArrayList<>();
            r.files.forEach((name, bytes) -> urls.add(r.url(a.pages.store(name, bytes))));
            return ok(m("urlList", urls));
        });
        a.on("ad_url", r -> {
            List<String> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) days.add(LocalDate.now().plusDays(i).toString());
            List<Map<String, Object>> ads = new ArrayList<>();
            List<Map<String, Object>> contents = new ArrayList<>();
            for (Map<String, Object> ad : a.coll("ads")) {
                Map<String, Object> o = m("pubDates", String.join(",", days));
                o.putAll(ad);
                ads.add(o);
                if (!str(ad, "contentId").isEmpty()) contents.add(m("title", str(ad, "title"), "contentId", str(ad, "contentId")));
            }
            return ok(m("ads", ads, "contentList", contents));
        });
        a.on("activit_url", r -> {
            Map<String, Object> act = (Map<String, Object>) a.db.get("activity");
            Map<String, Object> o = m("code", 1, "msg", "成功");
            if (act != null && str(act, "end").compareTo(LocalDate.now().toString()) >= 0) o.put("actSettingBean", act);
            return o;
        });
        a.on("lotto_url", r -> {
            for (Map<String, Object> l : a.coll("lotteries")) if (str(l, "event").equals(r.s("event"))) return ok(l);
            return fail("暂无活动");
        });
        a.on("emoji_list_url", r -> ok(a.coll("emoji")));
        a.on("gift_exchange_list", r -> ok(page(a.coll("gifts"), r, 100)));
        a.onPath("api/lottery/draw", r -> {
            Map<String, Object> u = a.user(r);
            if (u == null) return NEED_LOGIN;
            long cost = num(a.cfg(), "lotteryCost");
            if (num(u, "money") < cost) return fail("积分不足");
            u.put("money", num(u, "money") - cost);
            List<Map<String, Object>> gifts = a.list("gifts", g -> num(g, "inventory") > 0);
            if (gifts.isEmpty() || a.random.nextInt(2) == 0) return okMsg("谢谢参与", m("prize", "", "money", num(u, "money")));
            Map<String, Object> g = gifts.get(a.random.nextInt(gifts.size()));
            g.put("inventory", String.valueOf(num(g, "inventory") - 1));
            a.add("prizes", m("userId", num(u, "id"), "name", str(g, "name"), "time", now()));
            return okMsg("恭喜获得" + str(g, "name"), m("prize", str(g, "name"), "money", num(u, "money")));
        });
    }

    static boolean newer(String server, String client) {
        String[] s = server.split("\\."), c = client.split("\\.");
        for (int i = 0; i < Math.max(s.length, c.length); i++) {
            long x = i < s.length ? (long) dbl(s[i]) : 0, y = i < c.length ? (long) dbl(c[i]) : 0;
            if (x != y) return x > y && !client.isEmpty();
        }
        return false;
    }

    static Map<String, Object> byPhone(Api a, String mobile) {
        if (mobile.isEmpty()) return null;
        for (Map<String, Object> u : a.coll("users")) if (str(u, "phone").equals(mobile)) return u;
        return null;
    }

    static Map<String, Object> newUser(Api a, String mobile) {
        return a.add("users", m("username", mobile, "password", "", "nickName", "车友" + mobile.substring(mobile.length() - 4),
                "phone", mobile, "portrait", "", "money", 0, "grade", "V1", "openIds", new ArrayList<>()));
    }

    static Object login(Api a, Req r) {
        Map<String, Object> u;
        if (!r.s("username").isEmpty()) {
            String name = r.s("username");
            u = a.coll("users").stream().filter(x -> str(x, "username").equals(name) || str(x, "phone").equals(name)).findFirst().orElse(null);
            if (a.failures.getOrDefault(name, 0) > 0 && !a.captchaOk("1", r.s("catpCha"))) return fail("图形验证码错误");
            if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.p.get("password"))) {
                a.failures.merge(name, 1, Integer::sum);
                return fail("用户名或密码错误");
            }
            a.failures.remove(name);
        } else {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (!a.smsOk(mobile, r.s("validate"))) return fail("短信验证码错误");
            u = byPhone(a, mobile);
            if (u == null) u = newUser(a, mobile);
            Map<String, Object> bind = a.binds.remove(r.s("token"));
            if (bind != null) {
                ((List<Object>) u.computeIfAbsent("openIds", k -> new ArrayList<>())).add(bind.get("open"));
                if (str(u, "portrait").isEmpty()) u.put("portrait", bind.get("portrait"));
            }
        }
        a.logIn(r, num(u, "id"));
        return okMsg("登录成功", a.userJson(u));
    }

    static Object update(Api a, Req r) {
        Map<String, Object> u = a.user(r);
        if (u == null) return NEED_LOGIN;
        if (r.p.containsKey("nickName") && r.s("nickName").isEmpty()) return fail("昵称不能为空");
        String nick = r.s("nickName");
        if (a.coll("users").stream().anyMatch(x -> x != u && str(x, "nickName").equals(nick))) return fail("昵称已被使用");
        for (String k : PROFILE) {
            if (!r.p.containsKey(k)) continue;
            if (k.equals("sex") || k.endsWith("Id")) u.put(k, r.n(k, 0));
            else u.put(k, r.s(k));
        }
        return okMsg("修改成功", a.userJson(u));
    }

    static Object password(Api a, Req r) {
        Map<String, Object> u = a.user(r);
        if (u == null) return NEED_LOGIN;
        if (!str(u, "password").equals(r.p.getOrDefault("oldPwd", ""))) return fail("原密码错误");
        String p = r.p.getOrDefault("newPwd1", "");
        if (p.length() < 6 || !p.equals(r.p.get("newPwd2"))) return fail("两次密码不一致或少于6位");
        u.put("password", p);
        return okMsg("密码已修改", null);
    }

    static boolean signedOn(Api a, long uid, LocalDate d) {
        return a.coll("signins").stream().anyMatch(s -> num(s, "userId") == uid && str(s, "date").equals(d.toString()));
    }

    /** Days signed in a row up to today (or yesterday), counted in cycles of 7. */
    static int cycleDay(Api a, long uid) {
        LocalDate d = signedOn(a, uid, LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (signedOn(a, uid, d)) {
            n++;
            d = d.minusDays(1);
        }
        return n == 0 ? 0 : (n - 1) % 7 + 1;
    }

    /** The reward of a day of the week's streak, as the sign-in page shows it (SignInAdapter). */
    static int signMoney(int day) {
        return new int[]{5, 5, 10, 15, 20, 30, 50}[Math.max(1, Math.min(7, day)) - 1];
    }

    static Map<String, Object> carPort(Api a, Map<String, Object> c) {
        Map<String, Object> o = m();
        o.putAll(c);
        List<String> pics = (List<String>) c.getOrDefault("picUrls", new ArrayList<>());
        Map<String, Object> series = a.find("series", num(c, "seriesId"));
        o.put("img", pics.isEmpty() ? str(series, "picUrl") : pics.get(0));
        o.put("provinceName", str(a.find("areas", num(c, "provinceId")), "name"));
        o.put("cityName", a.city(c));
        return o;
    }
}
