// Working replacement for the app's server (which cannot be had): JDK HttpServer + Gson, state in memory seeded from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * URL paths follow AppConfig: /{getter name minus "get" and "Api"}/{segments}, e.g. /shopList/7/0/1/1/10.
 * Errors answer {"error": ...} with a 4xx status (401 when the token is missing or wrong).
 */
public class Server implements HttpHandler {
    public static final int DEFAULT_PORT = 18766;

    /**
     * Every table lives only in these maps, filled once by load(). Nothing is written back, so
     * registrations, orders, marks and uploads are all lost when the process stops.
     */
    private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    private JsonObject pages = new JsonObject();
    /**
     * Maps each token to a user id. Entries are never removed, so every token that login() has
     * issued stays valid until restart, and one user may hold many.
     */
    private final Map<String, Long> tokens = new HashMap<String, Long>();
    private final Map<String, Long> seq = new HashMap<String, Long>();
    /** Likes, collections and joins: kind:thingId:userId. */
    private final Set<String> marks = new HashSet<String>();
    /** Uploaded images by path (avatars, activity pictures). */
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private final byte[] placeholder = png(0x9EB8D0);
    private HttpServer http;

    public static Server start(int port) throws IOException {
        Server s = new Server();
        s.load();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("server listening on 127.0.0.1:" + port);
    }

    private void load() throws IOException {
        InputStream in = Server.class.getResourceAsStream("/data.json");
        if (in == null) in = new FileInputStream(System.getProperty("server.data", "stubs/server/data.json"));
        JsonObject data;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) t(e.getKey()).add(x.getAsJsonObject());
        }
        if (data.has("pages")) pages = data.getAsJsonObject("pages");
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            List<String> seg = new ArrayList<String>();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) seg.add(s);
            if (!seg.isEmpty() && seg.get(0).equals("img")) {
                send(ex, 200, "image/png", image(ex.getRequestURI().getPath()));
                return;
            }
            if (seg.isEmpty()) throw new Err(404, "接口不存在");
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement body = null;
            try {
                body = new JsonParser().parse(text);
            } catch (RuntimeException e) {
                // not JSON: calls that need a body answer their own error
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Accepts the token with or without a Bearer prefix and strips any braces. An unknown
            // token leaves q.user null while tokenSent is true, and me() turns that into the
            // "login expired" 401 rather than the "please log in" one.
            String tok = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "").replace("{", "").replace("}", "").trim();
            Long uid = tokens.get(tok);
            Req q = new Req();
            q.a = seg.subList(1, seg.size()).toArray(new String[0]);
            q.body = body;
            q.user = uid == null ? null : byId("users", uid);
            q.tokenSent = !tok.isEmpty();
            String host = ex.getRequestHeaders().getFirst("Host");
            q.base = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
            Object res = route(seg.get(0), q);
            send(ex, 200, "application/json; charset=utf-8",
                    (res instanceof String ? (String) res : res.toString()).getBytes(StandardCharsets.UTF_8));
        } catch (Err e) {
            send(ex, e.status, "application/json; charset=utf-8", one("error", e.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", one("error", "服务器错误: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private byte[] image(String path) {
        // Matches on the end of the path, so /img/x/head/3_1.png finds the upload head/3_1.png.
        // Any other image path, including the image names in the seed data, gets the placeholder
        // and never a 404.
        for (Map.Entry<String, byte[]> e : uploads.entrySet()) if (path.endsWith("/" + e.getKey())) return e.getValue();
        return placeholder;
    }

    /** A solid-colour 64x64 PNG (the home grid blurs its bottom tenths, so it must be some rows tall). */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < 64; y++) {
                z.write(0);
                for (int x = 0; x < 64; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- routes

    static class Req {
        String[] a;
        JsonElement body;
        JsonObject user;
        boolean tokenSent;
        String base;
    }

    static class Err extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Err(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private Object route(String name, Req q) {
        final String[] a = q.a;
        final JsonObject u = q.user;
        final JsonObject b = obj(q.body);
        switch (name) {
            // ---- account
            case "login": {
                JsonObject user = first("users", "phone", S(b, "phone"));
                if (user == null || !S(user, "password").equals(S(b, "password"))) throw bad("手机号或密码错误");
                return login(user);
            }
            case "register": {
                if (S(b, "phone").isEmpty() || S(b, "password").isEmpty()) throw bad("请输入手机号和密码");
                if (first("users", "phone", S(b, "phone")) != null) throw bad("该手机号已注册");
                JsonObject user = new JsonObject();
                user.addProperty("id", newId("users"));
                user.addProperty("phone", S(b, "phone"));
                user.addProperty("password", S(b, "password"));
                user.addProperty("username", S(b, "phone"));
                user.addProperty("coin", 0);
                user.addProperty("money", 0.0);
                t("users").add(user);
                return login(user);
            }
            case "passwordBack": {
                JsonObject user = first("users", "phone", S(b, "phone"));
                if (user == null) throw bad("该手机号未注册");
                if (S(b, "password").isEmpty()) throw bad("请输入新密码");
                user.addProperty("password", S(b, "password"));
                return ok("密码修改成功");
            }
            case "changeUsername":
            case "changeSex":
            case "changeAge": {
                String key = name.equals("changeUsername") ? "username" : name.equals("changeSex") ? "sex" : "age";
                if (S(b, key).isEmpty()) throw bad("内容不能为空");
                me(q).addProperty(key, S(b, key));
                return ok("修改成功");
            }
            case "uploadHeadpic": {
                JsonObject user = me(q);
                String path = store("head", L(user, "id"), S(b, "pic"));
                user.addProperty("pic", path);
                JsonObject o = ok("上传成功");
                o.addProperty("pic", path);
                return o;
            }
            case "saveAndroidIos":
                me(q).addProperty("android_ios", S(b, "android_ios"));
                return ok("保存成功");
            case "feeedback": {
                if (S(b, "info").trim().isEmpty()) throw bad("请输入反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("id", newId("feedbacks"));
                f.addProperty("user_id", u == null ? 0 : L(u, "id"));
                f.addProperty("info", S(b, "info"));
                f.addProperty("date", now());
                t("feedbacks").add(f);
                return ok("反馈成功,感谢您的意见");
            }

            // ---- places, banners, pages
            case "cityList":
                return one("citys", map(t("citys"), Function.identity()));
            case "communityList":
                return one("communitys", map(filter("communitys", c -> L(c, "citys_id") == num(a, 0, 0)), this::communityView));
            case "communityAuto": {
                JsonObject best = null;
                double bestD = Double.MAX_VALUE;
                for (JsonObject c : t("communitys")) {
                    double dx = D(c, "x") - D(b, "x"), dy = D(c, "y") - D(b, "y");
                    if (dx * dx + dy * dy < bestD) {
                        bestD = dx * dx + dy * dy;
                        best = c;
                    }
                }
                if (best == null) throw new Err(404, "附近没有社区");
                return one("community", communityView(best));
            }
            case "adverList":
                return one("advers", map(page(filter("advers", v -> L(v, "location") == num(a, 0, 1) && inCommunity(v, num(a, 1, 0))), a, 2),
                        v -> absolute(v, "redirect", q.base)));
            case "serviceList":
                return one("services", map(page(filter("services", v -> inCommunity(v, num(a, 0, 0))), a, 1), v -> absolute(v, "url", q.base)));
            case "singlePage": {
                if (!pages.has(a.length > 0 ? a[0] : "")) throw new Err(404, "页面不存在");
                return one("singlepage", one("content", pages.get(a[0]).getAsString()));
            }
            case "shoptypeList":
                return one("shoptypes", map(t("shoptypes"), Function.identity()));
            case "activitytypeList":
                return one("activitytypeList", map(t("activitytypes"), Function.identity()));

            // ---- shops, products, coupons
            case "index": {
                long c = num(a, 0, 0);
                JsonObject d = new JsonObject();
                d.add("coupons", map(limit(filter("coupons", v -> communityOf(v) == c), 4), v -> couponView(v, u)));
                d.add("products", map(limit(filter("products", v -> communityOf(v) == c && isHot(v)), 6), v -> productView(v, u)));
                return one("datas", d);
            }
            case "shopList": {
                long c = num(a, 0, 0), type = num(a, 1, 0), hot = num(a, 2, 1);
                return one("shops", map(page(filter("shops", s -> L(s, "communitys_id") == c
                        && (type <= 0 || L(s, "shoptypes_id") == type) && (hot != 2 || L(s, "hot") == 1)), a, 3), s -> shopBrief(s, u)));
            }
            case "shopSearchList":
                return one("shops", map(page(filter("shops", s -> L(s, "communitys_id") == L(b, "id") && matches(s, S(b, "name"))),
                        pageArgs(b), 0), s -> shopBrief(s, u)));
            case "shop":
                return one("shop", shopView(need("shops", num(a, 0, 0), "商户"), u));
            case "shopAgree": {
                need("shops", num(a, 0, 0), "商户");
                return ok(toggle("shopagree", num(a, 0, 0), me(q)) ? "点赞成功" : "取消成功");
            }
            case "shopCollect": {
                need("shops", num(a, 0, 0), "商户");
                return ok(toggle("collect", num(a, 0, 0), me(q)) ? "收藏成功" : "取消成功");
            }
            case "userShops": {
                JsonObject user = me(q);
                return one("shops", map(page(filter("shops", s -> marked("collect", L(s, "id"), user)), a, 0), s -> shopBrief(s, user)));
            }
            case "shopReviewsFenye": {
                long s = num(a, 0, 0);
                return one("shopreviews", map(page(newestFirst(filter("shopreviews", r -> L(r, "shops_id") == s)), a, 1), r -> commentView(r, -1)));
            }
            case "shopPublicReview": {
                JsonObject user = me(q);
                need("shops", L(b, "id"), "商户");
                return one("shopreview", commentView(comment("shopreviews", "shops_id", b, user), -1));
            }
            case "product":
                return one("product", productView(need("products", num(a, 0, 0), "商品"), u));
            case "productList": {
                long c = num(a, 0, 0);
                return one("products", map(page(filter("products", p -> communityOf(p) == c && isHot(p)), a, 1), p -> productView(p, u)));
            }
            case "getProductByCode": {
                String code = S(b, "code").trim();
                List<JsonObject> l = filter("products", p -> S(p, "code").equals(code) || S(p, "id").equals(code));
                if (l.isEmpty()) throw new Err(404, "未找到该商品");
                return one("product", productView(l.get(0), u));
            }
            case "coupon":
                return one("coupon", couponView(need("coupons", num(a, 0, 0), "优惠券"), u));
            case "couponList": {
                long c = num(a, 0, 0);
                return one("coupons", map(page(filter("coupons", v -> communityOf(v) == c), a, 1), v -> couponView(v, u)));
            }
            case "getCoupon": {
                JsonObject user = me(q);
                JsonObject c = need("coupons", num(a, 0, 0), "优惠券");
                if (L(c, "count") <= 0) throw bad("优惠券已领完");
                if (L(c, "enddate") < now()) throw bad("优惠券已过期");
                c.addProperty("count", L(c, "count") - 1);
                JsonObject uc = new JsonObject();
                long id = newId("usercoupons");
                uc.addProperty("id", id);
                uc.addProperty("user_id", L(user, "id"));
                uc.addProperty("coupons_id", L(c, "id"));
                uc.addProperty("state", 0);
                uc.addProperty("codepic", "coupon_" + id + ".png");
                t("usercoupons").add(uc);
                return userCouponView(uc, user);
            }
            case "userCouponList": {
                JsonObject user = me(q);
                return one("coupons", map(page(newestFirst(mine("usercoupons", user)), a, 0), v -> userCouponView(v, user)));
            }
            case "userCoupons":
                return one("coupon", userCouponView(own("usercoupons", num(a, 0, 0), me(q), "优惠券"), u));
            case "changeStateCoupon": {
                JsonObject uc = own("usercoupons", L(b, "id"), me(q), "优惠券");
                if (L(uc, "state") == 1) throw bad("优惠券已使用");
                if (L(byId("coupons", L(uc, "coupons_id")), "enddate") < now()) throw bad("优惠券已过期");
                uc.addProperty("state", 1);
                return ok("使用成功");
            }

            // ---- cart
            case "addShopcar": {
                JsonObject user = me(q);
                JsonObject p = need("products", num(a, 0, 0), "商品");
                long n = Math.max(1, num(a, 1, 1));
                JsonObject line = cartLine(user, L(p, "id"));
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("id", newId("shopcars"));
                    line.addProperty("user_id", L(user, "id"));
                    line.addProperty("products_id", L(p, "id"));
                    line.addProperty("count", 0);
                    t("shopcars").add(line);
                }
                line.addProperty("count", L(line, "count") + n);
                return ok("加入购物车成功");
            }
            case "getShopcarCount": {
                long n = 0;
                for (JsonObject line : u == null ? Collections.<JsonObject>emptyList() : mine("shopcars", u)) n += L(line, "count");
                JsonObject o = new JsonObject();
                o.addProperty("count", n);
                return o;
            }
            case "shopcarList":
                return one("shopcars", map(page(cart(me(q)), a, 0), Function.identity()));
            case "deleteShopcar": {
                JsonObject user = me(q);
                JsonArray items = q.body != null && q.body.isJsonArray() ? q.body.getAsJsonArray() : new JsonArray();
                for (JsonElement e : items) {
                    JsonObject item = obj(e);
                    long pid = L(obj(item.get("productinfo")), "id");
                    t("shopcars").removeIf(line -> L(line, "user_id") == L(user, "id")
                            && (S(line, "id").equals(S(item, "id")) || L(line, "products_id") == pid));
                }
                return ok("删除成功");
            }

            // ---- orders and payment
            case "makeOrder":
                return one("returndata", makeOrder(me(q), b));
            case "makeCoinOrder":
                return one("returndata", makeCoinOrder(me(q), b));
            case "coinProductList": {
                long status = num(a, 0, 0);
                return one("products", map(page(filter("coinproducts", p -> status == 0 || status == (redeemed(p, u) ? 2 : 1)), a, 1), p -> {
                    JsonObject o = p.deepCopy();
                    o.addProperty("state", redeemed(p, u) ? "1" : "0");
                    return o;
                }));
            }
            case "userOrderList": {
                long status = num(a, 0, 0);
                JsonObject user = me(q);
                return one("orders", map(page(newestFirst(filter("orders", o -> L(o, "user_id") == L(user, "id")
                        && (status == 0 || L(o, "state") == status))), a, 1), Function.identity()));
            }
            case "userOrder":
                return own("orders", num(a, 0, 0), me(q), "订单");
            case "userCancleOrder": {
                JsonObject o = own("orders", num(a, 0, 0), me(q), "订单");
                if (L(o, "state") == 1) restock(o);
                else if (L(o, "state") != 2) throw bad("该订单不能取消");
                o.addProperty("state", L(o, "state") == 1 ? 5 : 6);
                return one("orders", map(Collections.singletonList(o), Function.identity()));
            }
            case "userDeleteOrder": {
                JsonObject o = own("orders", num(a, 0, 0), me(q), "订单");
                long s = L(o, "state");
                if (s != 1 && s != 4 && s != 5) throw bad("该订单不能删除");
                if (s == 1) restock(o);
                t("orders").remove(o);
                return ok("删除成功");
            }
            case "pay": {
                List<JsonObject> orders = unpaid(me(q), b);
                // With alipay or wx this never changes an order's state. charge() answers an
                // unpaid charge, and nothing in this path sets the orders to 2.
                return charge(S(b, "channel"), total(orders), orders);
            }
            case "paylots": {
                JsonObject user = me(q);
                List<JsonObject> orders = unpaid(user, b);
                double total = total(orders), other = 0, outside = 0;
                String channel = null;
                boolean cod = false;
                for (JsonElement e : arr(b, "channels")) {
                    String ch = S(obj(e), "channel");
                    if (ch.equals("cod")) cod = true;
                    else if (ch.equals("other")) other += D(obj(e), "money");
                    else {
                        channel = ch;
                        outside += D(obj(e), "money");
                    }
                }
                // Paid outside only once the charge is paid; the billing stand-in answers unpaid.
                if (channel != null) return charge(channel, outside, orders);
                // Without an outside channel the orders are settled at once. Cash on delivery
                // takes nothing; otherwise the whole total comes off the balance, and the call
                // fails if the balance is short.
                if (!cod && other <= 0) throw bad("请选择支付方式");
                if (!cod) {
                    if (D(user, "money") < total) throw bad("余额不足");
                    user.addProperty("money", round(D(user, "money") - total));
                }
                for (JsonObject o : orders) o.addProperty("state", 2);
                return ok("支付成功").toString();
            }
            case "recharge": {
                me(q);
                double money;
                try {
                    money = Double.parseDouble(S(b, "money"));
                } catch (NumberFormatException e) {
                    throw bad("请输入正确的金额");
                }
                return charge(S(b, "channel"), money, Collections.<JsonObject>emptyList());
            }

            // ---- addresses
            case "userAddress":
                return one("address", map(page(mine("addresses", me(q)), a, 0), this::addressView));
            case "getAddress": {
                List<JsonObject> l = mine("addresses", me(q));
                List<JsonObject> d = filter("addresses", x -> l.contains(x) && L(x, "isdefault") == 1);
                return one("address", map(limit(d.isEmpty() ? l : d, 1), this::addressView));
            }
            case "addUserAddress": {
                JsonObject user = me(q);
                JsonObject x = new JsonObject();
                x.addProperty("id", newId("addresses"));
                x.addProperty("user_id", L(user, "id"));
                x.addProperty("isdefault", mine("addresses", user).isEmpty() ? 1 : 0);
                fillAddress(x, b);
                t("addresses").add(x);
                return ok("添加成功");
            }
            case "updateUserAddress":
                fillAddress(own("addresses", L(b, "address_id"), me(q), "地址"), b);
                return ok("修改成功");
            case "setAddress": {
                JsonObject x = own("addresses", num(a, 0, 0), me(q), "地址");
                for (JsonObject y : mine("addresses", u)) y.addProperty("isdefault", y == x ? 1 : 0);
                return ok("设置成功");
            }
            case "userDeleteAddress": {
                JsonObject x = own("addresses", num(a, 0, 0), me(q), "地址");
                t("addresses").remove(x);
                List<JsonObject> rest = mine("addresses", u);
                if (L(x, "isdefault") == 1 && !rest.isEmpty()) rest.get(0).addProperty("isdefault", 1);
                return ok("删除成功");
            }

            // ---- community activities
            case "activityList": {
                long c = num(a, 0, 0);
                return one("activitys", map(page(newestFirst(filter("activitys", v -> L(v, "communitys_id") == c)), a, 1), v -> activityView(v, u)));
            }
            case "activitySearchList":
                return one("activitys", map(page(newestFirst(filter("activitys", v -> L(v, "communitys_id") == L(b, "id") && matches(v, S(b, "name")))),
                        pageArgs(b), 0), v -> activityView(v, u)));
            case "activityUserList": {
                JsonObject user = me(q);
                return one("activitys", map(page(newestFirst(filter("activitys", v -> L(v, "user_id") == L(user, "id")
                        || marked("join", L(v, "id"), user))), a, 0), v -> activityView(v, user)));
            }
            case "activity":
                return one("activity", activityView(need("activitys", num(a, 0, 0), "活动"), u));
            case "activityAgree": {
                need("activitys", num(a, 0, 0), "活动");
                return ok(toggle("activityagree", num(a, 0, 0), me(q)) ? "点赞成功" : "取消成功");
            }
            case "activityJoin": {
                JsonObject user = me(q);
                JsonObject v = activityView(need("activitys", num(a, 0, 0), "活动"), user);
                if (L(v, "isjoin") == 2) throw bad("不能报名自己发布的活动");
                if (L(v, "isjoin") == 1) throw bad("您已报名");
                if (L(v, "count") > 0 && L(v, "activityjoin") >= L(v, "count")) throw bad("报名人数已满");
                if (L(v, "signupdate") > 0 && L(v, "signupdate") < now()) throw bad("报名已截止");
                toggle("join", L(v, "id"), user);
                return ok("报名成功");
            }
            case "activityReviewsFenye": {
                JsonObject act = need("activitys", num(a, 0, 0), "活动");
                return one("activityreviews", map(page(newestFirst(filter("activityreviews", r -> L(r, "activitys_id") == L(act, "id"))), a, 1),
                        r -> commentView(r, L(act, "user_id"))));
            }
            case "activityPublicReview": {
                JsonObject user = me(q);
                JsonObject act = need("activitys", L(b, "id"), "活动");
                return one("activityreview", commentView(comment("activityreviews", "activitys_id", b, user), L(act, "user_id")));
            }
            case "activityPublic":
                return one("activity", activityView(publish(me(q), b), u));
            default:
                throw new Err(404, "接口不存在: " + name);
        }
    }

    // ---------------------------------------------------------------- jobs

    private JsonObject login(JsonObject user) {
        String tok = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tok, L(user, "id"));
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.addProperty("token", tok);
        JsonObject o = one("user", v);
        o.addProperty("token", tok);
        return o;
    }

    private JsonObject me(Req q) {
        if (q.user == null) throw new Err(401, q.tokenSent ? "登录已失效,请重新登录" : "请先登录");
        return q.user;
    }

    /** Stores a base64 image as given and answers its path under /img/. */
    private String store(String dir, long id, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw bad("图片格式错误");
        }
        if (bytes.length == 0) throw bad("请选择图片");
        String path = dir + "/" + id + "_" + (uploads.size() + 1) + ".png";
        uploads.put(path, bytes);
        return path;
    }

    private JsonArray makeOrder(JsonObject user, JsonObject b) {
        Map<Long, Long> want = new LinkedHashMap<Long, Long>();
        for (JsonElement g : arr(b, "products"))
            for (JsonElement e : arr(obj(g), "products")) {
                long pid = L(obj(e), "id"), n = L(obj(e), "count");
                if (n > 0) want.put(pid, (want.containsKey(pid) ? want.get(pid) : 0) + n);
            }
        if (want.isEmpty()) throw bad("请选择商品");
        if (S(b, "username").isEmpty() || S(b, "phone").isEmpty() || S(b, "info").trim().isEmpty()) throw bad("请添加收货信息");
        List<Long> shops = new ArrayList<Long>();
        for (JsonElement e : arr(b, "shops")) shops.add(L(obj(e), "shop"));
        for (Map.Entry<Long, Long> w : want.entrySet()) {
            JsonObject p = need("products", w.getKey(), "商品");
            if (L(p, "count") < w.getValue()) throw bad(S(p, "name") + " 库存不足");
            if (!shops.contains(L(p, "shops_id"))) shops.add(L(p, "shops_id"));
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < shops.size(); i++) {
            JsonObject shop = byId("shops", shops.get(i));
            JsonArray items = new JsonArray();
            double price = 0;
            for (Map.Entry<Long, Long> w : want.entrySet()) {
                JsonObject p = byId("products", w.getKey());
                if (L(p, "shops_id") != shops.get(i)) continue;
                JsonObject item = productView(p, user);
                // The line carries the unit price charged (discount applied), as the order detail sums it.
                double unit = round(unitPrice(p));
                item.addProperty("price", unit);
                item.addProperty("count", w.getValue());
                items.add(item);
                price += unit * w.getValue();
                p.addProperty("count", L(p, "count") - w.getValue());
                JsonObject line = cartLine(user, w.getKey());
                if (line != null && L(line, "count") <= w.getValue()) t("shopcars").remove(line);
                else if (line != null) line.addProperty("count", L(line, "count") - w.getValue());
            }
            if (items.size() == 0) continue;
            JsonObject type = new JsonObject();
            type.addProperty("type", i < arr(b, "types").size() ? L(obj(arr(b, "types").get(i)), "type") : 2);
            type.addProperty("shopname", S(shop, "name"));
            String remark = i < arr(b, "remarks").size() ? S(obj(arr(b, "remarks").get(i)), "remark") : "";
            String date = arr(b, "orderdates").size() > 0 ? S(obj(arr(b, "orderdates").get(0)), "orderdate") : "";
            out.add(newOrder(user, b, L(shop, "id"), items, round(price), (int) L(b, "delivery"), remark, date, type, 1));
        }
        return out;
    }

    private JsonArray makeCoinOrder(JsonObject user, JsonObject b) {
        JsonObject p = need("coinproducts", L(b, "coinproducts_id"), "商品");
        long n = Math.max(1, L(b, "count"));
        if (redeemed(p, user)) throw bad("已兑换");
        if (L(p, "count") < n) throw bad("库存不足");
        if (L(user, "coin") < L(p, "coin") * n) throw bad("积分不足");
        if (S(b, "username").isEmpty() || S(b, "phone").isEmpty()) throw bad("请添加收货信息");
        user.addProperty("coin", L(user, "coin") - L(p, "coin") * n);
        p.addProperty("count", L(p, "count") - n);
        JsonObject item = p.deepCopy();
        item.addProperty("count", n);
        item.addProperty("state", "1");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject type = new JsonObject();
        type.addProperty("type", 1);
        type.addProperty("shopname", "积分商城");
        JsonObject o = newOrder(user, b, 0, items, L(p, "coin") * n, (int) L(b, "delivery"), S(b, "remark"), "", type, 2);
        o.addProperty("coinproducts_id", L(p, "id"));
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    private JsonObject newOrder(JsonObject user, JsonObject b, long shopId, JsonArray items, double price, int delivery,
                                String remark, String date, JsonObject type, int state) {
        JsonObject o = new JsonObject();
        long id = newId("orders");
        o.addProperty("id", id);
        o.addProperty("orderid", new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%06d", id));
        o.addProperty("user_id", L(user, "id"));
        o.addProperty("shops_id", shopId);
        o.addProperty("date", now());
        o.addProperty("state", state);
        o.addProperty("price", price);
        o.addProperty("delivery", delivery);
        o.addProperty("remark", remark);
        o.addProperty("orderdate", date);
        o.add("productid", items);
        JsonObject info = new JsonObject();
        info.addProperty("username", S(b, "username"));
        info.addProperty("phone", S(b, "phone"));
        info.addProperty("info", S(b, "info").trim());
        o.add("userinfo", info);
        o.add("type", type);
        t("orders").add(o);
        return o;
    }

    private void restock(JsonObject order) {
        String table = L(order.getAsJsonObject("type"), "type") == 1 ? "coinproducts" : "products";
        for (JsonElement e : arr(order, "productid")) {
            JsonObject p = byId(table, L(obj(e), "id"));
            if (p != null) p.addProperty("count", L(p, "count") + L(obj(e), "count"));
        }
    }

    private List<JsonObject> unpaid(JsonObject user, JsonObject b) {
        List<JsonObject> orders = new ArrayList<JsonObject>();
        for (JsonElement e : arr(b, "ids")) {
            JsonObject o = own("orders", L(obj(e), "id"), user, "订单");
            if (L(o, "state") != 1) throw bad("订单" + S(o, "orderid") + "不是待付款状态");
            orders.add(o);
        }
        if (orders.isEmpty()) throw bad("请选择订单");
        return orders;
    }

    private static double total(List<JsonObject> orders) {
        double t = 0;
        for (JsonObject o : orders) t += D(o, "price");
        return round(t);
    }

    /** A charge for the payment screen; nothing is marked paid here. */
    private static String charge(String channel, double amount, List<JsonObject> orders) {
        if (!channel.equals("alipay") && !channel.equals("wx")) throw bad("不支持的支付方式");
        if (amount <= 0) throw bad("支付金额有误");
        StringBuilder no = new StringBuilder();
        for (JsonObject o : orders) no.append(no.length() > 0 ? "," : "").append(S(o, "orderid"));
        JsonObject c = new JsonObject();
        c.addProperty("id", "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        c.addProperty("object", "charge");
        c.addProperty("livemode", false);
        c.addProperty("paid", false);
        c.addProperty("channel", channel);
        // The amount is sent in hundredths of the yuan amount, rounded, so 19.9 becomes 1990.
        c.addProperty("amount", Math.round(amount * 100));
        c.addProperty("currency", "cny");
        c.addProperty("order_no", no.length() > 0 ? no.toString() : "recharge_" + now());
        c.addProperty("subject", orders.isEmpty() ? "在线充值" : "订单支付");
        return c.toString();
    }

    private List<JsonObject> cart(JsonObject user) {
        Map<Long, JsonObject> groups = new LinkedHashMap<Long, JsonObject>();
        for (JsonObject line : newestFirst(mine("shopcars", user))) {
            JsonObject p = byId("products", L(line, "products_id"));
            if (p == null) continue;
            JsonObject g = groups.get(L(p, "shops_id"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("shops_id", S(p, "shops_id"));
                JsonArray names = new JsonArray();
                names.add(S(byId("shops", L(p, "shops_id")), "name"));
                g.add("shops_name", names);
                g.add("products", new JsonArray());
                groups.put(L(p, "shops_id"), g);
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("id", S(line, "id"));
            sub.addProperty("count", L(line, "count"));
            sub.add("productinfo", productView(p, user));
            g.getAsJsonArray("products").add(sub);
        }
        return new ArrayList<JsonObject>(groups.values());
    }

    private JsonObject cartLine(JsonObject user, long productId) {
        for (JsonObject line : mine("shopcars", user)) if (L(line, "products_id") == productId) return line;
        return null;
    }

    private void fillAddress(JsonObject x, JsonObject b) {
        if (S(b, "username").isEmpty() || S(b, "phone").isEmpty() || S(b, "info").trim().isEmpty()) throw bad("请填写完整的收货信息");
        x.addProperty("username", S(b, "username"));
        x.addProperty("phone", S(b, "phone"));
        x.addProperty("province", S(b, "province"));
        // Kept as "province detail": the app splits the info on whitespace when editing.
        x.addProperty("info", S(b, "province") + " " + S(b, "info").trim());
    }

    private JsonObject comment(String table, String key, JsonObject b, JsonObject user) {
        if (S(b, "content").trim().isEmpty()) throw bad("请输入评论内容");
        JsonObject r = new JsonObject();
        r.addProperty("id", newId(table));
        r.addProperty(key, L(b, "id"));
        r.addProperty("user_id", L(user, "id"));
        r.addProperty("content", S(b, "content"));
        r.addProperty("date", now());
        t(table).add(r);
        return r;
    }

    private JsonObject publish(JsonObject user, JsonObject b) {
        if (S(b, "name").trim().isEmpty()) throw bad("请输入活动名称");
        need("communitys", L(b, "communitys_id"), "社区");
        JsonObject v = new JsonObject();
        long id = newId("activitys");
        v.addProperty("id", id);
        v.addProperty("user_id", L(user, "id"));
        v.addProperty("communitys_id", L(b, "communitys_id"));
        v.addProperty("activitytypes_id", L(b, "activitytypes_id"));
        v.addProperty("name", S(b, "name"));
        v.addProperty("info", S(b, "info"));
        v.addProperty("place", S(b, "place"));
        v.addProperty("type", 2);
        v.addProperty("lingkongjian", L(b, "lingkongjian"));
        v.addProperty("count", L(b, "count"));
        v.addProperty("startdate", seconds(S(b, "startdate")));
        v.addProperty("enddate", seconds(S(b, "enddate")));
        v.addProperty("signupdate", seconds(S(b, "signupdate")));
        JsonArray pics = new JsonArray();
        for (JsonElement e : arr(b, "pics")) pics.add(store("activity", id, S(obj(e), "pic")));
        v.add("activitypics", pics);
        v.addProperty("pic", pics.size() > 0 ? pics.get(0).getAsString() : "");
        t("activitys").add(v);
        return v;
    }

    private static long seconds(String text) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(text.trim()).getTime() / 1000L;
            } catch (java.text.ParseException e) {
                // next pattern
            }
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw bad("时间格式错误: " + text);
        }
    }

    // ---------------------------------------------------------------- views

    private JsonObject communityView(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("citys", byId("citys", L(c, "citys_id")));
        return o;
    }

    private JsonObject shopBrief(JsonObject s, JsonObject u) {
        JsonObject o = s.deepCopy();
        long id = L(s, "id");
        o.addProperty("isagree", marked("shopagree", id, u) ? 1 : 0);
        o.addProperty("iscollect", marked("collect", id, u) ? 1 : 0);
        o.addProperty("shopagree", L(s, "shopagree") + count("shopagree", id));
        o.addProperty("shopreview", filter("shopreviews", r -> L(r, "shops_id") == id).size());
        return o;
    }

    private JsonObject shopView(JsonObject s, JsonObject u) {
        JsonObject o = shopBrief(s, u);
        long id = L(s, "id");
        o.add("coupons", map(filter("coupons", c -> L(c, "shops_id") == id), c -> couponView(c, u)));
        o.add("products", map(filter("products", p -> L(p, "shops_id") == id), p -> productView(p, u)));
        return o;
    }

    private JsonObject productView(JsonObject p, JsonObject u) {
        JsonObject o = p.deepCopy();
        o.addProperty("shops_id", S(p, "shops_id"));
        JsonObject shop = byId("shops", L(p, "shops_id"));
        if (shop != null) o.add("shops", shopBrief(shop, u));
        return o;
    }

    private JsonObject couponView(JsonObject c, JsonObject u) {
        JsonObject o = c.deepCopy();
        JsonObject shop = byId("shops", L(c, "shops_id"));
        if (shop != null) o.add("shops", shopBrief(shop, u));
        o.addProperty("datestate", L(c, "enddate") < now() ? 1 : 0);
        return o;
    }

    /** A received coupon: own id, state and QR code, the coupon's own fields, and the coupon itself in "coupons". */
    private JsonObject userCouponView(JsonObject uc, JsonObject u) {
        JsonObject def = couponView(byId("coupons", L(uc, "coupons_id")), u);
        JsonObject o = def.deepCopy();
        o.remove("count");
        o.addProperty("id", L(uc, "id"));
        o.addProperty("coupons_id", String.valueOf(L(def, "id")));
        o.addProperty("state", L(uc, "state"));
        o.addProperty("codepic", S(uc, "codepic"));
        o.add("coupons", def);
        return o;
    }

    private JsonObject activityView(JsonObject v, JsonObject u) {
        JsonObject o = v.deepCopy();
        long id = L(v, "id");
        boolean own = u != null && L(v, "user_id") == L(u, "id");
        o.add("activitytypes", byId("activitytypes", L(v, "activitytypes_id")));
        o.addProperty("isagree", marked("activityagree", id, u) ? 1 : 0);
        o.addProperty("activityagree", L(v, "activityagree") + count("activityagree", id));
        o.addProperty("activityjoin", L(v, "activityjoin") + count("join", id));
        o.addProperty("activityreview", filter("activityreviews", r -> L(r, "activitys_id") == id).size());
        o.addProperty("isjoin", own ? 2 : marked("join", id, u) ? 1 : 0);
        o.addProperty("ispublic", own ? 1 : 0);
        return o;
    }

    private JsonObject commentView(JsonObject r, long ownerId) {
        JsonObject o = r.deepCopy();
        JsonObject user = byId("users", L(r, "user_id"));
        JsonArray name = new JsonArray(), head = new JsonArray();
        name.add(user == null ? "" : S(user, "username"));
        head.add(user == null ? "" : S(user, "pic"));
        o.add("username", name);
        o.add("headpic", head);
        o.addProperty("louzhu", L(r, "user_id") == ownerId ? 1 : 0);
        return o;
    }

    private JsonObject addressView(JsonObject x) {
        JsonObject o = x.deepCopy();
        o.remove("user_id");
        return o;
    }

    private static JsonObject absolute(JsonObject v, String key, String base) {
        JsonObject o = v.deepCopy();
        String s = S(v, key);
        if (!s.isEmpty() && !s.startsWith("http") && (L(v, "type") <= 2 || key.equals("url"))) o.addProperty(key, base + s);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> t(String name) {
        List<JsonObject> l = tables.get(name);
        if (l == null) tables.put(name, l = new ArrayList<JsonObject>());
        return l;
    }

    private List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    private List<JsonObject> mine(String table, JsonObject user) {
        return filter(table, o -> L(o, "user_id") == L(user, "id"));
    }

    private JsonObject first(String table, String key, String value) {
        List<JsonObject> l = filter(table, o -> !value.isEmpty() && S(o, key).equals(value));
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject byId(String table, long id) {
        for (JsonObject o : t(table)) if (L(o, "id") == id) return o;
        return null;
    }

    private JsonObject need(String table, long id, String what) {
        JsonObject o = byId(table, id);
        if (o == null) throw new Err(404, what + "不存在");
        return o;
    }

    private JsonObject own(String table, long id, JsonObject user, String what) {
        JsonObject o = need(table, id, what);
        if (L(o, "user_id") != L(user, "id")) throw new Err(404, what + "不存在");
        return o;
    }

    /** Ids are never handed out twice, even after a delete. */
    private long newId(String table) {
        // Worked example: with seeded ids 1 to 3 and nothing issued yet, the next id is 4 and seq
        // becomes 4. After deleting order 4, seq still gives 4 as the floor, so the next id is 5.
        long m = seq.containsKey(table) ? seq.get(table) : 0;
        for (JsonObject o : t(table)) m = Math.max(m, L(o, "id"));
        seq.put(table, m + 1);
        return m + 1;
    }

    private long communityOf(JsonObject o) {
        return o.has("communitys_id") ? L(o, "communitys_id") : L(byId("shops", L(o, "shops_id")), "communitys_id");
    }

    /** Data with communitys_id 0 is shown in every community. */
    private static boolean inCommunity(JsonObject o, long c) {
        return L(o, "communitys_id") == 0 || L(o, "communitys_id") == c;
    }

    private static boolean isHot(JsonObject p) {
        return S(p, "state").equals("1") || S(p, "state").equals("2");
    }

    private static boolean matches(JsonObject o, String word) {
        return S(o, "name").contains(word) || S(o, "info").contains(word) || S(o, "place").contains(word);
    }

    private boolean redeemed(JsonObject coinProduct, JsonObject u) {
        return u != null && !filter("orders", o -> L(o, "user_id") == L(u, "id") && L(o, "coinproducts_id") == L(coinProduct, "id")
                && L(o, "state") != 5).isEmpty();
    }

    private static double unitPrice(JsonObject p) {
        return D(p, "discount") > 0 ? D(p, "price") * D(p, "discount") : D(p, "price");
    }

    private boolean marked(String kind, long id, JsonObject u) {
        return u != null && marks.contains(kind + ":" + id + ":" + L(u, "id"));
    }

    private int count(String kind, long id) {
        int n = 0;
        for (String m : marks) if (m.startsWith(kind + ":" + id + ":")) n++;
        return n;
    }

    /** Returns true when the mark is now set. */
    private boolean toggle(String kind, long id, JsonObject u) {
        String k = kind + ":" + id + ":" + L(u, "id");
        if (marks.remove(k)) return false;
        marks.add(k);
        return true;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<JsonObject>(l);
        Collections.reverse(out);
        return out;
    }

    private static String[] pageArgs(JsonObject b) {
        return new String[]{S(b, "page"), S(b, "limit")};
    }

    /** a[i] is the page (from 1), a[i + 1] the page size. */
    private static List<JsonObject> page(List<JsonObject> l, String[] a, int i) {
        // Page 2 with size 10 gives items 10 to 19. A missing or non-numeric page counts as 1 and
        // size as 10, a size below 1 becomes 1, and a page past the end gives an empty list.
        int size = (int) Math.max(1, num(a, i + 1, 10)), from = (int) Math.max(0, (num(a, i, 1) - 1) * size);
        return from >= l.size() ? Collections.<JsonObject>emptyList() : l.subList(from, Math.min(l.size(), from + size));
    }

    private static List<JsonObject> limit(List<JsonObject> l, int n) {
        return l.subList(0, Math.min(n, l.size()));
    }

    private static JsonArray map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonObject o : l) out.add(f.apply(o));
        return out;
    }

    private static long num(String[] a, int i, long def) {
        try {
            return Long.parseLong(a[i]);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static long L(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    private static double D(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    private static String S(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject ok(String msg) {
        return one("success", msg);
    }

    private static Err bad(String msg) {
        return new Err(400, msg);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
