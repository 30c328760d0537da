// Part of the stand-in for the app's back-end server (stubs/server): what is fetched by GET — web
// pages (from data/pages, or made from the data), images, uploads, the captcha and the web frame zip.
package com.eltavel.server;

import static java.util.stream.Collectors.toList;
import static com.eltavel.server.Api.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import com.eltavel.server.StubServer.Req;

@SuppressWarnings("unchecked")
final class Pages {
    /** Where the version check points the app for the web frame, and where uploads are posted. */
    static final String FRAME_ZIP = "files/app-web-frame.zip", UPLOAD = "image/upload.do";

    private final Api a;
    private final StubServer srv;
    private final byte[] frameZip;
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    Pages(Api a, StubServer srv) throws Exception {
        this.a = a;
        this.srv = srv;
        System.setProperty("java.awt.headless", "true");
        // The first picture drawn loads the JDK's fonts, which takes seconds on a busy machine: it is
        // drawn while the app starts, not while the app waits for a picture (the launch ad).
        Thread fonts = new Thread(() -> {
            try {
                png(image(16, 16, "0", Color.WHITE, 0.5f));
            } catch (Exception ignored) {
                // the first request that draws a picture reports it
            }
        }, "stub-server-fonts");
        fonts.setDaemon(true);
        fonts.start();
        Path dir = srv.dataDir.resolve("web-frame");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(dir)) {
            for (Path f : files.filter(Files::isRegularFile).sorted().collect(toList())) {
                zip.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(f));
                zip.closeEntry();
            }
        }
        frameZip = bytes.toByteArray();
    }

    String store(String name, byte[] data) {
        String safe = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "upload/" + (uploads.size() + 1) + "-" + (safe.isEmpty() ? "file" : safe);
        uploads.put(key, data);
        return key;
    }

    /** The bytes of a stored upload, or null. */
    byte[] stored(String key) {
        return uploads.get(key);
    }

    Object[] get(Req r) throws Exception {
        String p = r.path;
        if (p.equals(FRAME_ZIP)) return new Object[]{"application/zip", frameZip};
        if (p.equals("captcha/send.do")) {
            String code = a.newCaptcha(r.s("captchType"));
            return png(image((int) r.n("imgW", 100), (int) r.n("imgH", 60), code, new Color(240, 240, 240), 0.6f));
        }
        if (uploads.containsKey(p)) return new Object[]{type(p), uploads.get(p)};
        // the videos that items name (videoUrl @/media/<name>.mp4) are all the one small sample file
        if (p.startsWith("media/") && a.coll("items").stream().anyMatch(i -> str(i, "videoUrl").endsWith("/" + p))) {
            return new Object[]{type(p), Files.readAllBytes(srv.dataDir.resolve("media/sample.mp4"))};
        }
        // the player stand-in's play-info service (SuperPlayerView): GET /<appId>/<fileId> -> {"url": the item's video}
        if (r.host.startsWith("playvideo.vod.example") && p.matches("\\d+/[^/]+")) {
            Map<String, Object> v = a.byFileId(p.substring(p.indexOf('/') + 1));
            return v == null ? new Object[]{JSON, "{}", 404} : json(m("url", str(v, "videoUrl")));
        }
        if (p.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
            int w = (int) Math.max(16, Math.min(1200, r.n("w", 300)));
            String label = p.replaceAll(".*/", "").replaceAll("\\..*", "");
            return png(image(w, w * 2 / 3, label, new Color(Color.HSBtoRGB((p.hashCode() & 255) / 255f, 0.35f, 0.85f)), 0.18f));
        }
        Path file = srv.dataDir.resolve("pages").resolve(p).normalize();
        if (!p.isEmpty() && file.startsWith(srv.dataDir.resolve("pages")) && Files.isRegularFile(file)) {
            return new Object[]{type(p), Files.readAllBytes(file)};
        }
        Path frame = srv.dataDir.resolve("web-frame").resolve(p.replaceAll(".*/", ""));
        if (!p.isEmpty() && Files.isRegularFile(frame)) return new Object[]{type(p), Files.readAllBytes(frame)};
        String html = html(r);
        return html == null ? new Object[]{"text/plain;charset=utf-8", "没有这个页面: " + p, 404} : new Object[]{"text/html;charset=utf-8", html};
    }

    private static String type(String p) {
        String l = p.toLowerCase();
        return l.endsWith(".html") ? "text/html;charset=utf-8" : l.endsWith(".js") ? "application/javascript" : l.endsWith(".css") ? "text/css" : l.endsWith(".png") ? "image/png"
                : l.matches(".*\\.jpe?g") ? "image/jpeg" : l.endsWith(".gif") ? "image/gif" : l.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static BufferedImage image(int w, int h, String text, Color bg, float size) {
        BufferedImage img = new BufferedImage(Math.max(w, 16), Math.max(h, 16), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, (int) (h * size))));
        g.drawString(text, Math.max(2, (w - g.getFontMetrics().stringWidth(text)) / 2), (h + g.getFontMetrics().getAscent()) / 2 - 2);
        g.dispose();
        return img;
    }

    private static Object[] png(BufferedImage img) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return new Object[]{"image/png", o.toByteArray()};
    }

    // ------------------------------------------------------------------ HTML made from the data

    static String esc(Object s) {
        return String.valueOf(s == null ? "" : s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:12px}li{margin:8px 0}img{max-width:100%}.t{color:#999;font-size:12px}</style></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    private String link(String url, String text, String note) {
        return "<li><a href=\"" + esc(url) + "\">" + esc(text) + "</a> <span class=\"t\">" + esc(note) + "</span></li>";
    }

    private String items(List<Map<String, Object>> l) {
        return l.isEmpty() ? "<p class=\"t\">暂无内容</p>" : "<ul>" + l.stream().map(i -> link(a.itemUrl(i), str(i, "title"), str(i, "time"))).collect(Collectors.joining()) + "</ul>";
    }

    private String arts(List<Map<String, Object>> l) {
        return l.isEmpty() ? "<p class=\"t\">暂无内容</p>" : "<ul>" + l.stream().map(t -> link(a.targetUrl(TRIBE_ART, num(t, "id")),
                str(t, "title").isEmpty() ? "(无标题)" : str(t, "title"), str(t, "time"))).collect(Collectors.joining()) + "</ul>";
    }

    private String cmts(long type, long id) {
        List<Map<String, Object>> l = a.comments(type, id);
        return "<h4>评论 " + l.size() + "</h4><ul>" + l.stream().map(c -> "<li>" + (num(c, "best") == 1 ? "[最佳答案] " : "")
                + esc(a.nick(num(c, "userId"))) + "：" + esc(str(c, "content"))
                + (str(c, "picUrl").isEmpty() ? "" : "<br><img src=\"" + esc(str(c, "picUrl")) + "\">") + " <span class=\"t\">" + esc(str(c, "time"))
                + " 赞 " + a.votes(COMMENT, num(c, "id"), 1) + "</span></li>").collect(Collectors.joining()) + "</ul>";
    }

    private String html(Req r) {
        String p = r.path;
        Map<String, Object> me = a.user(r);
        long uid = me == null ? -1 : num(me, "id");
        Matcher m;
        if ((m = Pattern.compile("app/(art|video|question)/(\\d+)(\\.html)?").matcher(p)).matches()) {
            Map<String, Object> i = a.find("items", Long.parseLong(m.group(2)));
            if (i == null) return null;
            String video = str(i, "videoUrl").isEmpty() ? "" : "<video controls src=\"" + esc(str(i, "videoUrl")) + "\" poster=\"" + esc(str(i, "pic")) + "\"></video>";
            return page(str(i, "title"), "<p class=\"t\">" + esc(a.nick(num(i, "userId"))) + " " + esc(str(i, "time")) + "</p>" + video
                    + "<div>" + str(i, "body") + "</div>" + a.pics(i).stream().map(s -> "<img src=\"" + esc(s) + "\">").collect(Collectors.joining())
                    + cmts(num(i, "type"), num(i, "id")));
        }
        if ((m = Pattern.compile("app/tribe/art/(\\d+)\\.html").matcher(p)).matches()) {
            Map<String, Object> t = a.find("tribeArts", Long.parseLong(m.group(1)));
            if (t == null || num(t, "sendAudit") != 1) return null;
            StringBuilder b = new StringBuilder("<p class=\"t\">" + esc(a.nick(num(t, "userId"))) + " " + esc(str(t, "time")) + "</p>");
            for (Map<String, Object> c : Tribes.items(t)) {
                String ct = str(c, "contentType");
                b.append(ct.equals("1") ? "<p><img src=\"" + esc(str(c, "content")) + "\"><br>" + esc(str(c, "contentDesc")) + "</p>"
                        : ct.equals("0") ? "<p>" + esc(str(c, "content")) + "</p>" : ct.equals("4") ? "<p><video controls src=\"" + esc(str(Tribes.video(a, str(c, "content")), "url")) + "\"></video></p>"
                        : "<p><a href=\"" + esc(str(c, "content")) + "\">视频</a></p>");
            }
            return page(str(t, "title"), b + cmts(TRIBE_ART, num(t, "id")));
        }
        if ((m = Pattern.compile("(?:app/)?uc/(\\d+)\\.html").matcher(p)).matches()) {
            Map<String, Object> u = a.find("users", Long.parseLong(m.group(1)));
            if (u == null) return null;
            long id = num(u, "id");
            return page(str(u, "nickName"), "<p>" + esc(str(u, "userDescribe")) + "</p><p class=\"t\">关注 "
                    + a.count("follows", f -> num(f, "userId") == id) + " · 粉丝 "
                    + a.count("follows", f -> num(f, "followUserId") == id) + "</p>"
                    + items(a.feed(i -> num(i, "userId") == id)) + arts(Tribes.published(a, t -> num(t, "userId") == id)));
        }
        // The old version's news tab and its web log-in, which tells the app through its "bridge".
        if (p.equals("app/news/list.html")) return page("资讯", items(a.feed(i -> num(i, "type") == Api.ARTICLE)));
        // Its other channel tabs (R.array.channelpaths): a feed column by its path, the videos, the photo sets.
        if ((m = Pattern.compile("app/news/([a-z]+)\\.html").matcher(p)).matches()) {
            String ch = m.group(1);
            return page("资讯", items(a.feed(i -> ch.equals("video") ? num(i, "type") == VIDEO : ch.equals("photo") ? a.pics(i).size() > 1 : ch.equals(str(i, "menu")))));
        }
        if (p.equals("app/login.html")) {
            return page("登录", "<form onsubmit=\"var x=new XMLHttpRequest();x.open('POST','/" + a.pathOf("sec_user_login_url") + "');"
                    + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.onload=function(){var o=JSON.parse(x.responseText);"
                    + "if(o.code==1)bridge.loginSuccess();else document.getElementById('e').textContent=o.msg;};"
                    + "x.send('username='+encodeURIComponent(this.u.value)+'&password='+encodeURIComponent(this.p.value));return false;\">"
                    + "<p><input name=\"u\" placeholder=\"用户名/手机号\"></p><p><input name=\"p\" type=\"password\" placeholder=\"密码\"></p>"
                    + "<p id=\"e\" class=\"t\"></p><p><button>登录</button></p></form>");
        }
        // The live rooms' page (the home bar's live button): the rooms not ended, with their latest messages.
        if (p.equals("special/201612/zbj/index.html")) {
            return page("直播间", a.list("lives", l -> !str(l, "status").equals("2")).stream().map(l -> "<h4>" + esc(str(l, "name")) + "</h4><p>"
                    + esc(str(l, "info")) + "</p><p class=\"t\">主持：" + esc(str(l, "hostName")) + " " + esc(str(l, "startTime")) + " - "
                    + esc(str(l, "endTime")) + " · " + num(l, "onlineCount") + "人在线</p><ul>" + a.list("liveMsgs", x -> num(x, "liveId") == num(l, "id"))
                    .stream().map(x -> "<li>" + esc(a.nick(num(x, "userId"))) + "：" + esc(str(x, "content")) + "</li>").collect(Collectors.joining())
                    + "</ul>").collect(Collectors.joining()));
        }
        // The old version's forms for a question and for an article (a post in one of one's tribes).
        if (p.equals("app/question/add.html") || p.equals("app/user/article/add.html")) {
            if (me == null) return page("请先登录", "<p>登录后发布</p>");
            boolean q = p.startsWith("app/question");
            String send = q ? "'title='+encodeURIComponent(this.t.value)+'&content='+encodeURIComponent(this.c.value)+'&type='+this.b.value+'&needExpert=false&reward_Money=0'"
                    : "'sendAudit=1&tribeArtType=0&tribeId='+this.b.value+'&title='+encodeURIComponent(this.t.value)+'&contentItemList='"
                    + "+encodeURIComponent(JSON.stringify([{contentType:'0',content:this.c.value,contentDesc:''}]))";
            // the question's category (its position in the app's list, as the app sends it) or the post's tribe
            List<Object> types = (List<Object>) a.cfg().get("questionTypes");
            String options = q ? IntStream.range(0, types.size()).mapToObj(i -> "<option value=\"" + (i + 1) + "\">" + esc(types.get(i)) + "</option>")
                    .collect(Collectors.joining()) : a.coll("tribes").stream().filter(t -> Tribes.isMember(a, uid, num(t, "id")))
                    .map(t -> "<option value=\"" + num(t, "id") + "\">" + esc(str(t, "name")) + "</option>").collect(Collectors.joining());
            String choice = "<p><select name=\"b\">" + options + "</select></p>";
            return page(q ? "提问" : "发表文章", "<form onsubmit=\"var x=new XMLHttpRequest();x.open('POST','/"
                    + a.pathOf(q ? "do_Question_url" : "tribe_Article_SaveOrModify_url") + "');"
                    + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.onload=function(){"
                    + "document.getElementById('e').textContent=JSON.parse(x.responseText).msg;};x.send(" + send + ");return false;\">" + choice
                    + "<p><input name=\"t\" placeholder=\"标题\"></p><p><textarea name=\"c\" rows=\"6\" placeholder=\"内容\"></textarea></p>"
                    + "<p id=\"e\" class=\"t\"></p><p><button>发布</button></p></form>");
        }
        if (!p.startsWith("app/user/")) return null;
        if (me == null) return page("请先登录", "<p>登录后查看</p>");
        switch (p.substring("app/user/".length())) {
            case "article.html":
                return page("我的文章", arts(Tribes.published(a, t -> num(t, "userId") == uid)));
            case "draft.html":
                return page("草稿箱", "<ul>" + a.list("tribeArts", t -> num(t, "userId") == uid && num(t, "sendAudit") == 0).stream()
                        .map(t -> "<li><a href=\"javascript:edit(" + num(t, "id") + ")\">" + esc(str(t, "title").isEmpty() ? "(无标题)" : str(t, "title"))
                                + "</a> <span class=\"t\">" + esc(str(t, "time")) + "</span></li>").collect(Collectors.joining())
                        + "</ul><script>function edit(id){var b=window.WebViewJavascriptBridge;if(b)b.callHandler('onJSCall',{event:'openEditTribeArt',data:{id:''+id}});}</script>");
            case "collect.html":
            case "collect-old.html":
                return page("我的收藏", "<ul>" + a.list("favs", f -> num(f, "userId") == uid).stream().map(f -> {
                    Map<String, Object> t = Content.target(a, num(f, "targetType"), num(f, "targetId"));
                    String name = t == null ? "(已删除)" : str(t, "title").isEmpty() ? str(t, "name") : str(t, "title");
                    return link(a.targetUrl(num(f, "targetType"), num(f, "targetId")), name, str(f, "time"));
                }).collect(Collectors.joining()) + "</ul>");
            case "comment.html":
                return page("我的评论", "<ul>" + a.list("comments", c -> num(c, "userId") == uid).stream().map(c -> link(a.targetUrl(num(c, "targetType"),
                        num(c, "targetId")), str(c, "content"), str(c, "time"))).collect(Collectors.joining()) + "</ul>");
            case "follow.html":
                return page("互动空间", "<h4>关注</h4><ul>" + a.list("follows", f -> num(f, "userId") == uid).stream().map(f -> link(srv.base + "app/uc/"
                        + num(f, "followUserId") + ".html", a.nick(num(f, "followUserId")), "")).collect(Collectors.joining())
                        + "</ul><h4>粉丝</h4><ul>" + a.list("follows", f -> num(f, "followUserId") == uid).stream().map(f -> link(srv.base + "app/uc/"
                        + num(f, "userId") + ".html", a.nick(num(f, "userId")), "")).collect(Collectors.joining()) + "</ul>");
            case "message.html": {
                List<Map<String, Object>> l = a.list("messages", x -> num(x, "userId") == uid);
                String body = l.isEmpty() ? "<p class=\"t\">暂无消息</p>" : "<ul>" + l.stream().map(x -> "<li>" + (num(x, "read") == 0 ? "<b>" : "")
                        + esc(str(x, "title")) + (num(x, "read") == 0 ? "</b>" : "") + "<br>" + esc(str(x, "content")) + " <span class=\"t\">"
                        + esc(str(x, "time")) + "</span></li>").collect(Collectors.joining()) + "</ul>";
                l.forEach(x -> x.put("read", 1));
                return page("消息中心", body);
            }
            case "tribe.html":
                return page("关注的部落", "<ul>" + a.coll("tribes").stream().filter(t -> Tribes.isMember(a, uid, num(t, "id"))).map(t -> link(srv.base + "app/tribe/"
                        + num(t, "id") + ".html", str(t, "name"), Tribes.members(a, num(t, "id")).size() + "人")).collect(Collectors.joining()) + "</ul>");
            case "question.html":
                return page("我的提问", items(a.feed(i -> num(i, "type") == QUESTION && num(i, "userId") == uid)));
            default:
                return null;
        }
    }
}
