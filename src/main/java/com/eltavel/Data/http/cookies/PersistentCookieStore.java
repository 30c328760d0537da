/*
 * Implements java.net CookieStore over static maps that every instance shares, persisted as a
 * string set of JSON objects in SharedPreferences. The first constructor loads the file. add,
 * remove and removeAll rewrite the whole set with commit after each change, and get and getCookies
 * purge expired cookies first. Every public method locks on the class, so the maps and the file
 * stay in step across threads. Expiry is kept apart as an absolute time in ms because HttpCookie
 * holds only a relative Max-Age.
 */
package com.eltavel.Data.http.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cookie store kept in the SharedPreferences file "CookiePrefsFile", so that the log-in session
 * outlives the process. All instances share one set of cookies, read from the file by the first
 * one made, and every change is written back at once.
 * A cookie is identified by name, domain and path; one that has expired is dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "CookiePrefsFile";
    private static final String KEY = "cookies";

    /**
     * Set only by the first constructor; save writes through it, so no instance method works
     * before it is set.
     */
    private static SharedPreferences prefs;
    // id (name|domain|path) -> cookie
    private static final Map<String, HttpCookie> cookies = new HashMap<>();
    // id -> expiry in ms, or -1 for a cookie without Max-Age/Expires
    private static final Map<String, Long> expiries = new HashMap<>();

    public PersistentCookieStore(Context context) {
        synchronized (PersistentCookieStore.class) {
            if (prefs == null) {
                // Only the application context is kept, so an Activity passed in is not held by
                // the static field.
                prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                load();
            }
        }
    }

    private static void load() {
        for (String s : prefs.getStringSet(KEY, new HashSet<String>())) {
            try {
                JSONObject o = new JSONObject(s);
                // getLong throws when expiry is missing, and the catch then skips that whole
                // entry.
                long expiry = o.getLong("expiry");
                HttpCookie cookie = new HttpCookie(o.getString("name"), o.getString("value"));
                cookie.setDomain(o.optString("domain", null));
                cookie.setPath(o.optString("path", null));
                cookie.setSecure(o.optBoolean("secure"));
                cookie.setHttpOnly(o.optBoolean("httpOnly"));
                cookie.setVersion(o.optInt("version"));
                // A loaded cookie gets a Max-Age recomputed from the saved absolute time: an
                // expiry 90 s ahead gives Max-Age 90, and one 0 or fewer whole seconds ahead is
                // skipped. An expiry of -1 keeps the default Max-Age, so session cookies are
                // reloaded too.
                if (expiry >= 0) {
                    long left = (expiry - System.currentTimeMillis()) / 1000;
                    if (left <= 0) {
                        continue;
                    }
                    cookie.setMaxAge(left);
                }
                // The id is built after setDomain and setPath, so it matches the id that add
                // computes.
                cookies.put(id(cookie), cookie);
                expiries.put(id(cookie), expiry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static String id(HttpCookie cookie) {
        // A null domain or path becomes the text "null", so a cookie with no path and one with a
        // path get different ids.
        return cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
    }

    private static void save() {
        // The set is rebuilt from the maps each time, so a removed cookie also leaves the file.
        Set<String> set = new HashSet<>();
        for (Map.Entry<String, HttpCookie> e : cookies.entrySet()) {
            HttpCookie c = e.getValue();
            try {
                JSONObject o = new JSONObject();
                o.put("name", c.getName());
                o.put("value", c.getValue());
                o.put("domain", c.getDomain());
                o.put("path", c.getPath());
                o.put("secure", c.getSecure());
                o.put("httpOnly", c.isHttpOnly());
                o.put("version", c.getVersion());
                o.put("expiry", expiries.get(e.getKey()));
                set.add(o.toString());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // commit writes synchronously on the calling thread while the class lock is held.
        prefs.edit().putStringSet(KEY, set).commit();
    }

    /** Drops expired cookies; true if any was dropped. */
    private static boolean dropExpired() {
        boolean dropped = false;
        Iterator<Map.Entry<String, HttpCookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, HttpCookie> e = it.next();
            // hasExpired counts from when the HttpCookie was created; loaded cookies had their
            // Max-Age reset at load time, so the check stays right.
            if (e.getValue().hasExpired()) {
                expiries.remove(e.getKey());
                it.remove();
                dropped = true;
            }
        }
        return dropped;
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        synchronized (PersistentCookieStore.class) {
            // Without a Domain attribute the domain becomes the request host, so the id and the
            // matching in get work.
            if (cookie.getDomain() == null && uri != null) {
                cookie.setDomain(uri.getHost());
            }
            String id = id(cookie);
            // Max-Age 0 (or an Expires in the past) deletes the cookie.
            if (cookie.getMaxAge() == 0 || cookie.hasExpired()) {
                cookies.remove(id);
                expiries.remove(id);
            } else {
                cookies.put(id, cookie);
                // For example, Max-Age 3600 added at time T stores T + 3,600,000 ms; a negative
                // Max-Age (session cookie) is stored as -1.
                expiries.put(id, cookie.getMaxAge() < 0 ? -1L : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
            }
            save();
        }
    }

    /** The live cookies whose domain covers the URI's host. */
    @Override
    public List<HttpCookie> get(URI uri) {
        synchronized (PersistentCookieStore.class) {
            // Purging first keeps expired cookies out of both the result and the file.
            if (dropExpired()) {
                save();
            }
            List<HttpCookie> list = new ArrayList<>();
            String host = uri.getHost();
            if (host == null) {
                return list;
            }
            for (HttpCookie c : cookies.values()) {
                String domain = c.getDomain();
                if (domain == null) {
                    continue;
                }
                // An exact, case-insensitive host match covers host-only cookies, and
                // domainMatches handles wider domains; the cookie path is not checked.
                if (host.equalsIgnoreCase(domain) || HttpCookie.domainMatches(domain, host)) {
                    list.add(c);
                }
            }
            return list;
        }
    }

    @Override
    public List<HttpCookie> getCookies() {
        synchronized (PersistentCookieStore.class) {
            if (dropExpired()) {
                save();
            }
            return new ArrayList<>(cookies.values());
        }
    }

    @Override
    public List<URI> getURIs() {
        synchronized (PersistentCookieStore.class) {
            Set<URI> uris = new HashSet<>();
            for (HttpCookie c : cookies.values()) {
                String domain = c.getDomain();
                if (domain == null) {
                    continue;
                }
                if (domain.startsWith(".")) {
                    domain = domain.substring(1);
                }
                // The leading dot is stripped so URI.create gets a valid host; every URI uses http
                // whatever the cookie's secure flag.
                uris.add(URI.create("http://" + domain + (c.getPath() != null ? c.getPath() : "/")));
            }
            return new ArrayList<>(uris);
        }
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        synchronized (PersistentCookieStore.class) {
            String id = id(cookie);
            // Only the cookie's name, domain and path matter; the uri argument plays no part.
            boolean removed = cookies.remove(id) != null;
            expiries.remove(id);
            if (removed) {
                save();
            }
            return removed;
        }
    }

    @Override
    public boolean removeAll() {
        synchronized (PersistentCookieStore.class) {
            // The file is rewritten even when the store was already empty.
            boolean had = !cookies.isEmpty();
            cookies.clear();
            expiries.clear();
            save();
            return had;
        }
    }
}
