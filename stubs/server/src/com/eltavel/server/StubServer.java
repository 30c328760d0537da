// Stand-in for the app's back-end server, which cannot be had here: a small JDK HTTP server that
// answers the app's calls (paths from src/main/res/values/api.xml) from data it keeps in memory,
// loaded from stubs/server/data at start.
package com.eltavel.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /**
     * Ports served besides the one of R.array.host[0]: 80 for the fixed upload and image hosts of
     * the code (http://upload.example/..., http://res.autoreview.example/...), which a hosts file
     * maps to this machine. A port that cannot be bound is reported and skipped.
     */
    static final int[] OTHER_PORTS = {80};

    private static StubServer instance;

    final Path dataDir;
    /** R.array.host[0], e.g. "http://eltavel.local:8080/". */
    final String base;
    /** api.xml path (no leading '/') to its string key. */
    final Map<String, String> keyOfPath = new HashMap<>();
    final Api api;
    private final List<HttpServer> servers = new ArrayList<>();
    private final List<ExecutorService> pools = new ArrayList<>();
    /** Requests read or being answered, on every port. */
    private final AtomicInteger busy = new AtomicInteger();

    private StubServer(Path root) throws Exception {
        dataDir = root.resolve("stubs/server/data");
        String xml = new String(Files.readAllBytes(root.resolve("src/main/res/values/api.xml")), StandardCharsets.UTF_8);
        Matcher host = Pattern.compile("<string-array name=\"host\">\\s*<item>([^<]+)</item>").matcher(xml);
        if (!host.find()) throw new IllegalStateException("api.xml has no R.array.host");
        base = host.group(1).trim().endsWith("/") ? host.group(1).trim() : host.group(1).trim() + "/";
        Matcher m = Pattern.compile("<string name=\"([^\"]+)\">([^<]*)</string>").matcher(xml);
        while (m.find()) {
            String v = m.group(2).trim();
            if (v.startsWith(base)) v = v.substring(base.length());
            keyOfPath.put(clean(v), m.group(1));
        }
        api = new Api(this);
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        try {
            StubServer s = new StubServer(Paths.get("").toAbsolutePath());
            List<Integer> ports = new ArrayList<>();
            ports.add(URI.create(s.base).getPort() < 0 ? 80 : URI.create(s.base).getPort());
            for (int p : OTHER_PORTS) if (!ports.contains(p)) ports.add(p);
            for (int port : ports) {
                try {
                    HttpServer h = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getByName(URI.create(s.base).getHost()), port), 50);
                    h.createContext("/", s::handle);
                    ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                        Thread t = new Thread(r, "stub-server-" + port);
                        t.setDaemon(true);
                        return t;
                    });
                    h.setExecutor(task -> {
                        s.busy.incrementAndGet();
                        pool.execute(() -> {
                            try {
                                task.run();
                            } finally {
                                s.busy.decrementAndGet();
                            }
                        });
                    });
                    h.start();
                    s.servers.add(h);
                    s.pools.add(pool);
                } catch (IOException e) {
                    if (s.servers.isEmpty()) throw e;
                    System.err.println("stub server: port " + port + " not bound: " + e);
                }
            }
            try {
                s.servers.add(Pay.start(s));
            } catch (Exception e) {
                System.err.println("stub server: payment stand-in on port 443 not started: " + e);
            }
            System.out.println("stub server: " + s.base + " on ports " + ports);
            instance = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /**
     * Stops after the requests in progress have been answered (for at most 10 s): a stop closes
     * every connection, and one closed while its answer is being made (a picture drawn, a download
     * still running when a test or start ends) reaches the app cut off.
     */
    public synchronized void stop() {
        for (int i = 0; i < 500 && busy.get() > 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        for (HttpServer h : servers) h.stop(0);
        for (ExecutorService p : pools) p.shutdownNow();
        servers.clear();
        pools.clear();
        synchronized (StubServer.class) {
            if (instance == this) instance = null;
        }
    }

    /** The last image captcha issued for a captchType ("" or "1"), or null. */
    public String captcha(String type) {
        return api.captchas.get(type == null ? "" : type);
    }

    /** The last SMS code sent to a mobile number, or null. */
    public String smsCode(String mobile) {
        return api.smsCodes.get(mobile);
    }

    /** The server's stored records of a collection of db.json (users, signins, carports, ...). */
    public List<Map<String, Object>> records(String collection) {
        return api.coll(collection);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Path without leading, doubled or trailing-query slashes: "api//x" and "/api/x" are "api/x". */
    static String clean(String path) {
        return path.replaceAll("/{2,}", "/").replaceAll("^/", "");
    }

    /** One request: its parameters (query and form or multipart fields), files and the session. */
    static final class Req {
        String method, path, host, setCookie;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        Long uid;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        long n(String k, long def) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String url(String rel) {
            return "http://" + host + "/" + rel;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            // From the raw target: "//api/x" must stay a path, not become an authority.
            String raw = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("#.*", "");
            int q = raw.indexOf('?');
            r.path = clean(URLDecoder.decode((q < 0 ? raw : raw.substring(0, q)).replace("+", "%2B"), "UTF-8"));
            r.host = ex.getRequestHeaders().getFirst("Host") == null ? URI.create(base).getAuthority() : ex.getRequestHeaders().getFirst("Host");
            form(r, q < 0 ? null : raw.substring(q + 1));
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    int i = c.indexOf('=');
                    if (i > 0) r.cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0) {
                form(r, new String(body, StandardCharsets.UTF_8));
            }
            r.uid = api.sessionUser(r.cookies.get(Api.SESSION));
            Object[] out = api.dispatch(r);
            if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            byte[] bytes = out[1] instanceof byte[] ? (byte[]) out[1] : String.valueOf(out[1]).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (String) out[0]);
            int status = out.length > 2 ? (Integer) out[2] : 200;
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = ("{\"code\":0,\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(500, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
    }

    private static void form(Req r, String q) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            if (!k.isEmpty()) r.p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Multipart body: text parts become parameters, file parts are kept by their file name. */
    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                r.files.put(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), data);
            } else {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) o.write(buf, 0, n);
        return o.toByteArray();
    }
}
