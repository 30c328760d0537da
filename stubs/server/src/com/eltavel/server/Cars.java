// Part of the stand-in for the app's back-end server (stubs/server): car brands, series, models,
// photos, parameters, comparison and car search.
package com.eltavel.server;

import static java.util.stream.Collectors.toList;
import static com.eltavel.server.Api.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


@SuppressWarnings("unchecked")
final class Cars {
    private Cars() {
    }

    static void routes(Api a) {
        a.on("do_brand_url", r -> ok(m("list", brands(a))));
        a.on("do_seriesOverview_url", r -> {
            Map<String, Object> s = a.find("series", r.n("seriesId", 0));
            if (s == null) return fail("车系不存在");
            if (r.uid != null) a.add("browses", m("userId", r.uid, "seriesId", num(s, "id")));
            Map<String, Object> info = stales(a, s);
            boolean care = r.uid != null && a.coll("favs").stream().anyMatch(f -> num(f, "userId") == r.uid && num(f, "targetType") == SERIES && num(f, "targetId") == num(s, "id"));
            info.putAll(m("name", str(s, "name"), "isCare", care ? 1 : 0, "cheping", s.getOrDefault("cheping", new ArrayList<>()),
                    "mainSceneTags", str(s, "mainSceneTags"), "picUrl", str(s, "picUrl"), "minPrice", price(a, s, true), "maxPrice", price(a, s, false),
                    "photoCount", String.valueOf(a.count("photos", p -> num(p, "seriesId") == num(s, "id")))));
            return ok(m("info", info));
        });
        a.on("series_model_url", r -> {
            Map<String, Object> s = a.find("series", r.n("seriesId", 0));
            return s == null ? fail("车系不存在") : ok(m("info", stales(a, s)));
        });
        a.on("car_series_picked", r -> ok(m("list", page(a.feed(i -> num(i, "seriesId") == r.n("seriesId", -1) && num(i, "type") != QUESTION), r, 20)
                .stream().map(i -> m("title", str(i, "title"), "link", a.itemUrl(i), "normalPicUrl", str(i, "pic"), "pubTime", str(i, "time"),
                        "cmtCount", String.valueOf(a.comments(num(i, "type"), num(i, "id")).size()), "showCmt", 1, "menuName", str(i, "menuName"),
                        "isVideo", num(i, "type") == VIDEO)).collect(toList()))));
        // The find-car page: series the user follows and has viewed (latest first), newly evaluated
        // series, and its advertising slot.
        a.on("my_follow_list_url", r -> ok(m("list", r.uid == null ? List.of() : a.list("favs", f -> num(f, "userId") == r.uid && num(f, "targetType") == SERIES)
                .stream().map(f -> horizontal(a, num(f, "targetId"))).collect(toList()))));
        a.on("my_browse_list_url", r -> {
            List<Object> seen = new ArrayList<>();
            List<Map<String, Object>> mine = r.uid == null ? List.of() : a.list("browses", b -> num(b, "userId") == r.uid);
            for (int i = mine.size() - 1; i >= 0; i--) {
                Map<String, Object> h = horizontal(a, num(mine.get(i), "seriesId"));
                if (!seen.contains(h)) seen.add(h);
            }
            return ok(m("list", seen));
        });
        a.on("do_newpingce_url", r -> ok(m("list", a.list("series", s -> s.get("cheping") instanceof List && !((List<?>) s.get("cheping")).isEmpty())
                .stream().sorted(Comparator.comparingLong(s -> -num(s, "id")))
                .map(s -> m("id", String.valueOf(num(s, "id")), "name", str(s, "name"), "picUrl", str(s, "picUrl"))).collect(toList()))));
        a.on("car_adInfo", r -> ok(a.list("ads", ad -> num(ad, "width") > num(ad, "height"))
                .stream().map(ad -> m("picUrl", str(ad, "file"), "url", str(ad, "clickUrl"))).collect(toList())));
        a.on("do_carConfigMenu_url", r -> ok(m("menu", a.coll("configMenu"))));
        a.on("do_PKInfo_url", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : split(r.s("modelIds"))) {
                Map<String, Object> md = a.find("models", (long) dbl(id));
                if (md != null) l.add(config(a, md));
            }
            return ok(m("onSale", l));
        });
        a.on("do_carConfig_url", r -> ok(m("onSale", a.list("models", md -> num(md, "seriesId") == r.n("seriesId", -1))
                .stream().map(md -> config(a, md)).collect(toList()))));
        a.on("do_seriesPhoto_url", r -> {
            Map<String, List<Object>> years = new LinkedHashMap<>();
            if (r.n("pageNo", 1) <= 1) {
                for (Map<String, Object> p : a.coll("photos")) {
                    if (num(p, "seriesId") != r.n("seriesId", -1)) continue;
                    years.computeIfAbsent(str(p, "year"), k -> new ArrayList<>()).add(m("picUrl", str(p, "picUrl"), "galleryId", num(p, "id"), "summary", str(p, "summary")));
                }
            }
            List<Object> l = new ArrayList<>();
            years.forEach((y, items) -> l.add(m("year", y, "items", items)));
            return ok(m("list", l));
        });
        a.on("do_seriseQuestion_url", r -> ok(m("list", page(a.feed(i -> num(i, "type") == QUESTION && num(i, "seriesId") == r.n("seriesId", -1)), r, 20)
                .stream().map(i -> {
                    List<Map<String, Object>> c = a.comments(QUESTION, num(i, "id"));
                    c.sort(Comparator.comparing(x -> -num(x, "best")));
                    return m("title", str(i, "title"), "time", str(i, "time"), "answerCount", String.valueOf(c.size()),
                            "expertAnswerContent", c.isEmpty() ? "" : str(c.get(0), "content"), "picUrl", a.pics(i), "url", a.itemUrl(i));
                }).collect(toList()))));
        a.on("do_carsearch_url", r -> {
            long brand = r.n("bId", 0);
            double from = dbl(r.s("priceFrom")), to = dbl(r.s("priceTo"));
            // use and classSize are 1-based positions in the app's scenario and level lists (config uses, classSizes)
            String use = a.listed("uses", r.n("use", 0)), level = a.listed("classSizes", r.n("classSize", 0));
            List<Map<String, Object>> l = a.list("series", s -> (brand == 0 || num(s, "brandId") == brand)
                    && (use.isEmpty() || split(str(s, "mainSceneTags")).contains(use))
                    && (level.isEmpty() || level.equals(str(s, "level")))
                    && (from <= 0 || dbl(price(a, s, false)) >= from) && (to <= 0 || dbl(price(a, s, true)) <= to));
            String order = r.s("orderBy");
            // 0 热度: the hottest first; 1 推荐: as stored; 2 价格: the lowest price first.
            if (order.equals("0")) l.sort(Comparator.comparing((Map<String, Object> s) -> -num(s, "hot")));
            if (order.equals("2")) l.sort(Comparator.comparing((Map<String, Object> s) -> dbl(price(a, s, true))));
            return ok(m("item", page(l, r, 20).stream().map(s -> seriesItem(a, s)).collect(toList()), "bId", (int) brand,
                    "pageNo", (int) r.n("pageNo", 1), "pageSize", (int) r.n("pageSize", 20), "use", r.s("use"), "priceFrom", r.s("priceFrom"),
                    "priceTo", r.s("priceTo"), "classSize", r.s("classSize"), "total", l.size()));
        });
    }

    static List<Object> brands(Api a) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : a.coll("brands")) {
            Map<String, List<Object>> makers = new LinkedHashMap<>();
            for (Map<String, Object> s : a.list("series", s -> num(s, "brandId") == num(b, "id"))) {
                makers.computeIfAbsent(str(s, "maker"), k -> new ArrayList<>()).add(seriesItem(a, s));
            }
            List<Object> item = new ArrayList<>();
            makers.forEach((name, series) -> item.add(m("name", name, "item", series)));
            out.add(m("id", String.valueOf(num(b, "id")), "name", str(b, "name"), "letters", str(b, "letters"), "hot", (int) num(b, "hot"),
                    "picUrl", str(b, "picUrl"), "item", item));
        }
        return out;
    }

    static Map<String, Object> horizontal(Api a, long seriesId) {
        Map<String, Object> s = a.find("series", seriesId);
        return m("seriesId", String.valueOf(seriesId), "targetId", String.valueOf(seriesId), "name", s == null ? "" : str(s, "name"), "picUrl", s == null ? "" : str(s, "picUrl"));
    }

    static Map<String, Object> seriesItem(Api a, Map<String, Object> s) {
        return m("id", String.valueOf(num(s, "id")), "name", str(s, "name"), "picUrl", str(s, "picUrl"), "minPrice", price(a, s, true),
                "maxPrice", price(a, s, false), "mainSceneTags", str(s, "mainSceneTags"), "brandId", num(s, "brandId"));
    }

    /** Lowest or highest price (10k yuan) of the series' models on sale. */
    static String price(Api a, Map<String, Object> s, boolean min) {
        List<Double> p = a.list("models", md -> num(md, "seriesId") == num(s, "id") && !str(md, "sale").equals("off"))
                .stream().map(md -> dbl(md.get("price"))).sorted().collect(toList());
        if (p.isEmpty()) return "";
        double v = min ? p.get(0) : p.get(p.size() - 1);
        return String.format("%.2f", v);
    }

    static Map<String, Object> stales(Api a, Map<String, Object> s) {
        Map<String, Object> o = m("onStale", new ArrayList<>(), "offStale", new ArrayList<>(), "readySale", new ArrayList<>());
        for (Map<String, Object> md : a.list("models", md -> num(md, "seriesId") == num(s, "id"))) {
            String k = str(md, "sale").equals("off") ? "offStale" : str(md, "sale").equals("ready") ? "readySale" : "onStale";
            ((List<Object>) o.get(k)).add(m("id", String.valueOf(num(md, "id")), "title", str(md, "title"), "engine", str(md, "engine"),
                    "gearBox", str(md, "gearBox"), "price", String.format("%.2f", dbl(md.get("price")))));
        }
        return o;
    }

    /** One column of the parameter table: every value as text, groups and items by their ename. */
    static Map<String, Object> config(Api a, Map<String, Object> md) {
        Map<String, Object> s = a.find("series", num(md, "seriesId"));
        Map<String, Object> cfg = m();
        Map<String, Object> own = (Map<String, Object>) md.getOrDefault("config", m());
        for (Map<String, Object> g : a.coll("configMenu")) {
            Map<String, Object> vals = m();
            Map<String, Object> mine = (Map<String, Object>) own.getOrDefault(str(g, "ename"), m());
            for (Map<String, Object> it : (List<Map<String, Object>>) g.get("item")) vals.put(str(it, "ename"), str(mine, str(it, "ename")));
            cfg.put(str(g, "ename"), vals);
        }
        return m("id", String.valueOf(num(md, "id")), "name", str(s, "name") + " " + str(md, "title"),
                "price", String.format("%.2f", dbl(md.get("price"))), "mainSceneTags", str(s, "mainSceneTags"), "config", cfg);
    }
}
