/*
 * Bridges OkHttp's CookieJar to a java.net CookieHandler. Cookies from a reply are turned back
 * into Set-Cookie header lines and handed to the handler. For a request, the handler's Cookie and
 * Cookie2 header lines are split into name/value pairs and rebuilt as OkHttp cookies. Handler I/O
 * errors are printed and swallowed, so a failing store means the request goes without cookies
 * rather than failing.
 */
package com.eltavel.Data.http.cookies;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Lets OkHttp 3 keep its cookies in a java.net CookieHandler (here a CookieManager over
 * PersistentCookieStore): Set-Cookie headers of replies go to the handler, and the Cookie
 * headers it returns for a URL are sent with the request.
 */
public class JavaNetCookieJar implements CookieJar {

    private final CookieHandler cookieHandler;

    public JavaNetCookieJar(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Cookie.toString gives the Set-Cookie form with its attributes, so the handler can parse
        // expiry, domain and path again.
        List<String> headers = new ArrayList<>();
        for (Cookie cookie : cookies) {
            headers.add(cookie.toString());
        }
        Map<String, List<String>> map = new HashMap<>();
        map.put("Set-Cookie", headers);
        try {
            cookieHandler.put(url.uri(), map);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Map<String, List<String>> headers;
        try {
            // The empty map means no request headers are passed to the handler; it picks cookies
            // by URI alone.
            headers = cookieHandler.get(url.uri(), Collections.<String, List<String>>emptyMap());
        } catch (IOException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
        List<Cookie> result = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Only cookie headers are wanted; any other keys the handler returns are skipped.
            if (!"Cookie".equalsIgnoreCase(entry.getKey()) && !"Cookie2".equalsIgnoreCase(entry.getKey())) {
                continue;
            }
            for (String header : entry.getValue()) {
                // "a=1; b=2", or version 1 form: name="value";$Path="/"
                for (String pair : header.split(";")) {
                    pair = pair.trim();
                    int eq = pair.indexOf('=');
                    // eq <= 0 drops pairs with no '=' or with an empty name; a leading '$' marks a
                    // version 1 attribute such as $Path, which is not a cookie.
                    if (eq <= 0 || pair.startsWith("$")) {
                        continue;
                    }
                    String name = pair.substring(0, eq).trim();
                    String value = pair.substring(eq + 1).trim();
                    // For example, name="abc" yields the value abc; a lone quote of length 1 is
                    // kept as it is.
                    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    // The header carries only name and value, so the request host is used as the
                    // domain.
                    result.add(new Cookie.Builder().name(name).value(value).domain(url.host()).build());
                }
            }
        }
        return result;
    }
}
