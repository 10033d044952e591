// Stands in for the app's remote server (the hosts apps.example, apps.service.example and the
// tracker's receive host), which can't be had: a small HTTP server on the JDK's
// com.sun.net.httpserver that answers every path the app posts to, keeps its data in memory and
// does the work itself. Payment is a billing service: an order becomes paid only through
// markOrderPaid (a test's own call); the one-key login token can't be checked here, so quickLogin
// always answers that it can't sign in.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.base.app.util.LunarDate;

public class MyDaysServer {

    /** System property giving the port for main() when no argument is given. */
    public static final String PORT_PROPERTY = "mydays.port";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter SORT_DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final DateTimeFormatter MOMENT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter APPLY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** The four built-in categories (R.string.fenlei_tip1..4): the app lists them first; never added twice. */
    private static final String[] BUILT_IN_CATEGORIES = {"全部", "生活", "工作", "纪念日"};

    // ---- what it keeps ----------------------------------------------------------------------

    public static class Account {
        public String accountId, mobile, token, dataId, nickName, headImg;
        public String notifyTime = "09:00";
        public String status = "NORMAL";
        final List<Remind> reminds = new ArrayList<>();
        final List<Category> categories = new ArrayList<>();
        final List<Moment> moments = new ArrayList<>();
    }

    static class Remind {
        String remindId, title, category, isRemind, remindType, calendarType, lunarCalendar;
        long remindDate, timestamp;
        int notifyType, sort;
    }

    static class Category {
        String categoryId, title;
    }

    static class Moment {
        String momentId, content, momentTime, location, firstImgSize;
        List<String> imgUrls;
        long seq;
    }

    public static class Order {
        public String orderId, accountId, productId, payChannel;
        public boolean paid;
        /** How many times the app asked for this order's state. */
        public int queries;
    }

    public static class Feedback {
        public String accountId, content, type, time;
    }

    public static class Cancellation {
        public String accountId, mobile, applyTime;
    }

    /** One event the tracker posted, with the vid and branch of its upload. */
    public static class TrackerEvent {
        public String vid, branch;
        public JsonElement event;
    }

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Cancellation> cancellations = new ArrayList<>();
    private final List<TrackerEvent> trackerEvents = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1;
    private String lastOrderId;

    private String latestVersion = manifestVersion();
    private boolean latestForce;
    private String latestContent = "";
    private String latestLink = "";

    private HttpServer http;
    private ExecutorService executor;

    // ---- start / stop -----------------------------------------------------------------------

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8080);
        MyDaysServer server = start(port);
        System.out.println("MyDays server at " + server.url());
    }

    /** Starts a server on the port (0 = a free port of this machine). */
    public static MyDaysServer start(int port) throws IOException {
        MyDaysServer server = new MyDaysServer();
        server.http = HttpServer.create(new InetSocketAddress(port), 0);
        server.http.createContext("/", server::handle);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mydays-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- calls for tests --------------------------------------------------------------------

    /** The only way an order becomes paid; its account is then a FOREVER_VIP. */
    public synchronized boolean markOrderPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) return false;
        order.paid = true;
        return true;
    }

    /** The newest version the server knows of (answered by /mydays/common/version). */
    public synchronized void setLatestVersion(String version, boolean force, String content, String link) {
        latestVersion = version;
        latestForce = force;
        latestContent = content;
        latestLink = link;
    }

    /** The last verification code sent to the mobile (null when none is pending). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public synchronized Account account(String accountId) {
        return accounts.get(accountId);
    }

    public synchronized String accountIdOf(String mobile) {
        Account a = byMobile(mobile);
        return a == null ? null : a.accountId;
    }

    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    public synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<Cancellation> cancellations() {
        return new ArrayList<>(cancellations);
    }

    public synchronized List<TrackerEvent> trackerEvents() {
        return new ArrayList<>(trackerEvents);
    }

    /** The reminders of an account as the app receives them (getNewList with category ""). */
    public synchronized JsonArray reminds(String accountId) {
        Account a = accounts.get(accountId);
        JsonArray list = new JsonArray();
        if (a != null) for (Remind r : sorted(a.reminds)) list.add(remindJson(r));
        return list;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring("/files/".length()));
                }
                if (data == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, data);
                }
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Object answer;
            int status = 200;
            synchronized (this) {
                if (path.equals("/mydays/common/uploadFile")) {
                    answer = uploadFile(contentType, body);
                } else if (path.equals("/receive_data/v1/action/UtmCustomAction")) {
                    answer = trackerReceive(new String(body, StandardCharsets.UTF_8));
                } else if (path.equals("/app/common/quickLogin")) {
                    // The one-key token comes from the carrier's sign-in service, which can't be
                    // asked here: a non-2xx answer, so the app publishes nothing.
                    JsonObject fail = new JsonObject();
                    fail.addProperty("success", false);
                    fail.add("result", null);
                    answer = fail;
                    status = 401;
                } else {
                    answer = route(path, json(body));
                    if (answer == null) {
                        answer = fail("no such path: " + path);
                        status = 404;
                    }
                }
            }
            send(ex, status, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, JsonObject q) {
        switch (path) {
            case "/mydays/common/version": return version();
            case "/mydays/account/sendVerifyCode": return sendVerifyCode(q);
            case "/mydays/account/loginByMobile": return loginByMobile(q);
            case "/mydays/account/getInfo": return getInfo(q);
            case "/mydays/account/getNewLoginInfo": return getNewLoginInfo(q);
            case "/mydays/account/logout": return logout(q);
            case "/mydays/account/updateConfig": return updateConfig(q);
            case "/mydays/account/cancel": return cancel(q);
            case "/mydays/account/revokeCancel": return revokeCancel(q);
            case "/mydays/account/updateUserInfo": return updateUserInfo(q);
            case "/mydays/remind/getNewList": return remindList(q);
            case "/mydays/remind/add": return remindAdd(q);
            case "/mydays/remind/update": return remindUpdate(q);
            case "/mydays/remind/delete": return remindDelete(q);
            case "/mydays/remind/changeSort": return remindSort(q);
            case "/mydays/category/getList": return categoryList(q);
            case "/mydays/category/add": return categoryAdd(q);
            case "/mydays/category/delete": return categoryDelete(q);
            case "/mydays/moment/getPageList": return momentPage(q);
            case "/mydays/moment/add": return momentAdd(q);
            case "/mydays/moment/delete": return momentDelete(q);
            case "/mydays/common/addFeedback": return addFeedback(q);
            case "/mydays/common/getTodayInHistory": return historyList(q);
            case "/mydays/common/getTodayInHistoryDetail": return historyDetail(q);
            case "/app/product/productList": return productList();
            case "/mydays/order/create": return orderCreate(q);
            case "/mydays/order/submitOrder": return submitOrder(q);
            case "/mydays/order/queryPayOrder": return queryPayOrder(q);
            default: return null;
        }
    }

    /** The BaseBean envelope around a result. */
    private static JsonObject ok(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("errorCode", null);
        o.add("errorMsg", null);
        o.add("errorStack", null);
        o.addProperty("responseCode", "200");
        o.add("returnCode", null);
        o.addProperty("timeOut", false);
        o.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return o;
    }

    /** A refused call: the envelope with success false and a null result. */
    private static JsonObject fail(String message) {
        JsonObject o = ok(null);
        o.addProperty("success", false);
        o.addProperty("errorCode", "FAIL");
        o.addProperty("errorMsg", message);
        return o;
    }

    // ---- account ----------------------------------------------------------------------------

    private JsonObject sendVerifyCode(JsonObject q) {
        String mobile = str(q, "mobile");
        if (isEmpty(mobile)) return ok(false);
        // The six-digit code is only kept in codes, where lastCode reads it, and no text message
        // goes out, whereas a sign-in server's verify-code call delivers the code to the phone.
        codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return ok(true);
    }

    private JsonObject loginByMobile(JsonObject q) {
        String mobile = str(q, "mobile");
        String code = str(q, "verifyCode");
        if (isEmpty(mobile) || code == null || !code.equals(codes.get(mobile))) return fail("wrong verification code");
        codes.remove(mobile);
        Account a = byMobile(mobile);
        if (a == null) {
            a = new Account();
            a.accountId = "A" + next();
            a.mobile = mobile;
            a.dataId = String.valueOf(100000 + accounts.size() + 1);
            accounts.put(a.accountId, a);
        }
        a.token = newToken();
        JsonObject r = new JsonObject();
        r.addProperty("accountId", a.accountId);
        r.addProperty("token", a.token);
        return ok(r);
    }

    private JsonObject getInfo(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        JsonObject r = new JsonObject();
        r.addProperty("mobile", a.mobile);
        r.addProperty("type", isVip(a) ? "FOREVER_VIP" : "NORMAL");
        r.addProperty("dataId", a.dataId);
        r.addProperty("notifyTime", a.notifyTime);
        r.addProperty("status", a.status);
        return ok(r);
    }

    /** The account id of a still valid login (token, and mobile when given). */
    private JsonObject getNewLoginInfo(JsonObject q) {
        String token = str(q, "token");
        String mobile = str(q, "mobile");
        for (Account a : accounts.values()) {
            if (a.token != null && a.token.equals(token) && (isEmpty(mobile) || mobile.equals(a.mobile))) {
                return ok(a.accountId);
            }
        }
        return fail("login expired");
    }

    private JsonObject logout(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return ok(false);
        a.token = null;
        return ok(true);
    }

    private JsonObject updateConfig(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        String time = str(q, "notifyTime");
        if (a == null || isEmpty(time)) return ok(false);
        a.notifyTime = time;
        return ok(true);
    }

    private JsonObject cancel(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        Cancellation c = new Cancellation();
        c.accountId = a.accountId;
        c.mobile = a.mobile;
        c.applyTime = LocalDateTime.now(ZONE).format(APPLY_TIME);
        cancellations.add(c);
        a.status = "CANCELLING";
        JsonObject r = new JsonObject();
        r.addProperty("applyTime", c.applyTime);
        r.addProperty("mobile", c.mobile);
        return ok(r);
    }

    /** Withdraws the account's pending cancellation. */
    private JsonObject revokeCancel(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        cancellations.removeIf(c -> c.accountId.equals(a.accountId));
        a.status = "NORMAL";
        return ok(true);
    }

    /** Sets the nickname and/or the avatar URL given. */
    private JsonObject updateUserInfo(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        if (!isEmpty(str(q, "nickName"))) a.nickName = str(q, "nickName");
        if (!isEmpty(str(q, "headImg"))) a.headImg = str(q, "headImg");
        return ok(true);
    }

    private boolean isVip(Account a) {
        for (Order o : orders.values()) {
            if (o.paid && o.accountId.equals(a.accountId) && "FOREVER".equals(product(o.productId).get("type").getAsString())) return true;
        }
        return false;
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts.values()) if (a.mobile.equals(mobile)) return a;
        return null;
    }

    // ---- reminders --------------------------------------------------------------------------

    private JsonObject remindList(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        String category = str(q, "category");
        JsonArray list = new JsonArray();
        for (Remind r : sorted(a.reminds)) {
            if (isEmpty(category) || category.equals(r.category)) list.add(remindJson(r));
        }
        return ok(list);
    }

    private JsonObject remindAdd(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        Remind r = new Remind();
        r.remindId = "R" + next();
        r.timestamp = System.currentTimeMillis();
        int sort = 0;
        for (Remind other : a.reminds) sort = Math.max(sort, other.sort + 1);
        r.sort = sort;
        fillRemind(r, q);
        a.reminds.add(r);
        return ok(r.remindId);
    }

    private JsonObject remindUpdate(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        Remind r = a == null ? null : findRemind(a, str(q, "remindId"));
        if (r == null) return ok(false);
        fillRemind(r, q);
        return ok(true);
    }

    private JsonObject remindDelete(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        Remind r = a == null ? null : findRemind(a, str(q, "remindId"));
        if (r == null) return ok(false);
        a.reminds.remove(r);
        return ok(true);
    }

    private JsonObject remindSort(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null || !q.has("remindSortRequests") || !q.get("remindSortRequests").isJsonArray()) return ok(false);
        for (JsonElement e : q.getAsJsonArray("remindSortRequests")) {
            JsonObject s = e.getAsJsonObject();
            Remind r = findRemind(a, str(s, "remindId"));
            if (r != null && s.has("sort")) r.sort = s.get("sort").getAsInt();
        }
        return ok(true);
    }

    private static void fillRemind(Remind r, JsonObject q) {
        r.title = str(q, "title");
        r.category = str(q, "category");
        r.isRemind = or(str(q, "isRemind"), "NO");
        r.remindType = or(str(q, "remindType"), "NONE");
        r.calendarType = or(str(q, "calendarType"), "SOLAR");
        r.lunarCalendar = str(q, "lunarCalendar");
        r.notifyType = q.has("notifyType") && !q.get("notifyType").isJsonNull() ? q.get("notifyType").getAsInt() : -1;
        r.remindDate = Long.parseLong(or(str(q, "remindDate"), "0"));
    }

    private static Remind findRemind(Account a, String remindId) {
        for (Remind r : a.reminds) if (r.remindId.equals(remindId)) return r;
        return null;
    }

    private static List<Remind> sorted(List<Remind> reminds) {
        List<Remind> list = new ArrayList<>(reminds);
        list.sort(Comparator.comparingInt((Remind r) -> r.sort).thenComparingLong(r -> r.timestamp));
        return list;
    }

    /**
     * ResultFactory.Remind with what the app reads worked out: sortDate (the target day: the date
     * itself, or its next monthly / yearly return from today on; "yyyy.MM.dd" for SOLAR, the lunar
     * text for LUNAR), week (its weekday) and surplusDay (days from the target to today: negative
     * while still to come, 0 today, positive once past).
     */
    private static JsonObject remindJson(Remind r) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate origin = Instant.ofEpochMilli(r.remindDate).atZone(ZONE).toLocalDate();
        boolean lunar = "LUNAR".equals(r.calendarType);
        LocalDate target;
        String sortDate;
        if (lunar) {
            LunarNext next = nextLunar(origin, r.lunarCalendar, r.remindType, today);
            target = next.solar;
            sortDate = next.text;
        } else {
            target = nextSolar(origin, r.remindType, today);
            sortDate = target.format(SORT_DATE);
        }
        JsonObject o = new JsonObject();
        o.addProperty("remindId", r.remindId);
        o.addProperty("title", r.title);
        o.addProperty("category", r.category);
        o.addProperty("remindDate", r.remindDate);
        o.addProperty("isRemind", r.isRemind);
        o.addProperty("remindType", r.remindType);
        o.addProperty("notifyType", r.notifyType);
        o.addProperty("calendarType", r.calendarType);
        o.addProperty("timestamp", r.timestamp);
        o.addProperty("lunarCalendar", r.lunarCalendar);
        o.addProperty("week", WEEK[target.getDayOfWeek().getValue() - 1]);
        o.addProperty("sortDate", sortDate);
        o.addProperty("surplusDay", (int) ChronoUnit.DAYS.between(target, today));
        return o;
    }

    /** The day itself (NONE), or its first monthly (MONTH) or yearly (YEAR) return on or after today. */
    static LocalDate nextSolar(LocalDate origin, String remindType, LocalDate today) {
        if (!origin.isBefore(today)) return origin;
        if ("MONTH".equals(remindType)) {
            YearMonth month = YearMonth.from(today);
            LocalDate day = month.atDay(Math.min(origin.getDayOfMonth(), month.lengthOfMonth()));
            if (day.isBefore(today)) {
                month = month.plusMonths(1);
                day = month.atDay(Math.min(origin.getDayOfMonth(), month.lengthOfMonth()));
            }
            return day;
        }
        if ("YEAR".equals(remindType)) {
            MonthDay md = MonthDay.from(origin);
            LocalDate day = md.atYear(today.getYear());
            if (day.isBefore(today)) day = md.atYear(today.getYear() + 1);
            return day;
        }
        return origin;
    }

    static class LunarNext {
        final LocalDate solar;
        final String text;

        LunarNext(LocalDate solar, String text) {
            this.solar = solar;
            this.text = text;
        }
    }

    /**
     * The one place a LUNAR reminder's target day is worked out: its solar day and its lunar text
     * (the text the app's LunarDate.format() gives, which LunarDate.toSolarDate reads back).
     * NONE: the day itself. MONTH: the first day from today on with the same lunar day of the
     * month; YEAR: the first with the same lunar month (not a leap one) and day. A 30th that a
     * 29-day month lacks falls on that month's last day.
     */
    static LunarNext nextLunar(LocalDate origin, String lunarText, String remindType, LocalDate today) {
        LocalDate day = origin;
        if (origin.isBefore(today) && ("MONTH".equals(remindType) || "YEAR".equals(remindType))) {
            String from = new LunarDate(calendar(origin)).toString();
            String month = from.substring(from.indexOf('月') - 1, from.indexOf('月'));
            String dayName = from.substring(from.length() - 2);
            for (day = today; ; day = day.plusDays(1)) {
                String at = new LunarDate(calendar(day)).toString();
                boolean sameDay = at.endsWith(dayName)
                        || "三十".equals(dayName) && at.endsWith("廿九") && new LunarDate(calendar(day.plusDays(1))).toString().endsWith("初一");
                if (sameDay && ("MONTH".equals(remindType) || !at.startsWith("闰") && at.startsWith(month + "月"))) break;
            }
        }
        return new LunarNext(day, lunarText(day));
    }

    private static Calendar calendar(LocalDate day) {
        return new GregorianCalendar(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    // ---- categories -------------------------------------------------------------------------

    private JsonObject categoryList(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        // The account's own categories; the app puts the built-in ones first itself.
        JsonArray list = new JsonArray();
        for (Category c : a.categories) list.add(GSON.toJsonTree(c));
        return ok(list);
    }

    private JsonObject categoryAdd(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        String title = str(q, "title");
        if (a == null || isEmpty(title) || title.trim().isEmpty()) return fail("empty name");
        if (Arrays.asList(BUILT_IN_CATEGORIES).contains(title)) return fail("category exists");
        for (Category c : a.categories) if (c.title.equals(title)) return fail("category exists");
        Category c = new Category();
        c.categoryId = "C" + next();
        c.title = title;
        a.categories.add(c);
        return ok(c.categoryId);
    }

    private JsonObject categoryDelete(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return ok(false);
        String id = str(q, "categoryId");
        for (Category c : a.categories) {
            if (c.categoryId.equals(id)) {
                a.categories.remove(c);
                return ok(true);
            }
        }
        return ok(false);
    }

    // ---- moments ----------------------------------------------------------------------------

    private JsonObject momentPage(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        int page = Math.max(1, q.has("page") ? q.get("page").getAsInt() : 1);
        int size = Math.max(1, q.has("size") ? q.get("size").getAsInt() : 10);
        List<Moment> all = new ArrayList<>(a.moments);
        all.sort(Comparator.comparingLong((Moment m) -> m.seq).reversed());
        int total = all.size();
        int totalPage = (total + size - 1) / size;
        JsonArray object = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            Moment m = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("momentId", m.momentId);
            o.addProperty("content", m.content);
            o.add("imgUrls", GSON.toJsonTree(m.imgUrls));
            o.addProperty("momentTime", m.momentTime);
            o.addProperty("location", m.location);
            o.addProperty("firstImgSize", m.firstImgSize);
            object.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("curPage", page);
        r.addProperty("nextPage", page < totalPage ? page + 1 : page);
        r.addProperty("prePage", page > 1 ? page - 1 : 1);
        r.addProperty("requestPage", page);
        r.addProperty("perPageRecordNum", size);
        r.addProperty("totalPage", totalPage);
        r.addProperty("totalRecords", total);
        r.add("object", object);
        return ok(r);
    }

    private JsonObject momentAdd(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null) return fail("no such account");
        Moment m = new Moment();
        m.seq = next();
        m.momentId = "M" + m.seq;
        m.content = or(str(q, "content"), "");
        m.location = or(str(q, "location"), "");
        m.firstImgSize = or(str(q, "firstImgSize"), "");
        m.imgUrls = new ArrayList<>();
        for (String u : or(str(q, "imgUrls"), "").split(",")) if (!u.trim().isEmpty()) m.imgUrls.add(u.trim());
        // The app never sends momentTime; a test may, to place a moment in an earlier year.
        m.momentTime = or(str(q, "momentTime"), LocalDateTime.now(ZONE).format(MOMENT_TIME));
        a.moments.add(m);
        return ok(m.momentId);
    }

    private JsonObject momentDelete(JsonObject q) {
        String id = str(q, "momentId");
        for (Account a : accounts.values()) {
            for (Moment m : a.moments) {
                if (m.momentId.equals(id)) {
                    a.moments.remove(m);
                    return ok(true);
                }
            }
        }
        return ok(false);
    }

    // ---- common -----------------------------------------------------------------------------

    /** Multipart: folderType, multipartFile (the file), fileName, appName. Answers the file's URL. */
    private JsonObject uploadFile(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return fail("not multipart");
        Map<String, String> fields = new HashMap<>();
        byte[] data = null;
        String uploadName = null;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int end = indexOf(body, delimiter, start);
            if (end < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    data = content;
                    uploadName = file.group(1);
                } else {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end;
        }
        if (data == null) return fail("no file");
        String fileName = or(fields.get("fileName"), "file" + next());
        String ext = uploadName != null && uploadName.lastIndexOf('.') > 0 ? uploadName.substring(uploadName.lastIndexOf('.')) : "";
        String key = or(fields.get("folderType"), "other") + "/" + fileName + ext;
        files.put(key, data);
        return ok(url() + "/files/" + key);
    }

    private JsonObject addFeedback(JsonObject q) {
        String content = str(q, "content");
        if (isEmpty(content)) return ok(false);
        Feedback f = new Feedback();
        f.accountId = str(q, "accountId");
        f.content = content;
        f.type = str(q, "type");
        f.time = LocalDateTime.now(ZONE).format(APPLY_TIME);
        feedback.add(f);
        return ok(true);
    }

    /** Tracker upload (form-encoded vid, branch, logs = a JSON array of events). */
    private JsonObject trackerReceive(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            try {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonElement logs = JsonParser.parseString(or(fields.get("logs"), "[]"));
        int count = 0;
        for (JsonElement e : logs.isJsonArray() ? logs.getAsJsonArray() : single(logs)) {
            TrackerEvent t = new TrackerEvent();
            t.vid = fields.get("vid");
            t.branch = fields.get("branch");
            t.event = e;
            trackerEvents.add(t);
            count++;
        }
        return ok(count);
    }

    // ---- today in history (a small table the server ships) ---------------------------------

    /** {date, title, content} */
    private static final String[][] HISTORY = {
            {"1912-01-01", "中华民国临时政府成立", "孙中山在南京就任临时大总统，中华民国临时政府成立。"},
            {"1863-01-10", "世界第一条地铁通车", "伦敦大都会铁路开通，成为世界上第一条地下铁路。"},
            {"1946-02-14", "ENIAC公开亮相", "电子数值积分计算机ENIAC在美国宾夕法尼亚大学对外公布。"},
            {"1876-03-10", "第一次电话通话", "贝尔用电话对助手说出了第一句话。"},
            {"1879-03-14", "爱因斯坦出生", "物理学家阿尔伯特·爱因斯坦出生于德国乌尔姆。"},
            {"1961-04-12", "人类首次进入太空", "加加林乘东方一号飞船绕地球飞行一周。"},
            {"1970-04-24", "东方红一号发射", "中国第一颗人造地球卫星东方红一号发射成功。"},
            {"1919-05-04", "五四运动", "北京学生游行示威，五四运动爆发。"},
            {"1953-05-29", "人类首次登顶珠峰", "希拉里和丹增·诺尔盖登上珠穆朗玛峰峰顶。"},
            {"1944-06-06", "诺曼底登陆", "盟军在法国诺曼底登陆。"},
            {"1919-06-28", "凡尔赛和约签订", "第一次世界大战的和约在凡尔赛宫签订。"},
            {"1997-07-01", "香港回归", "中国恢复对香港行使主权。"},
            {"1969-07-20", "人类首次登月", "阿波罗11号登月舱在月球着陆。"},
            {"1945-08-15", "日本宣布无条件投降", "日本天皇广播《终战诏书》，宣布无条件投降。"},
            {"1945-09-02", "日本签署投降书", "日本在密苏里号战列舰上签署投降书。"},
            {"1949-10-01", "中华人民共和国成立", "开国大典在北京天安门广场举行。"},
            {"1957-10-04", "第一颗人造卫星", "苏联发射第一颗人造地球卫星斯普特尼克1号。"},
            {"2003-10-15", "神舟五号发射", "杨利伟乘神舟五号飞船进入太空，中国首次载人航天飞行成功。"},
            {"1989-11-09", "柏林墙倒塌", "东德开放边界，柏林墙倒塌。"},
            {"1859-11-24", "《物种起源》出版", "达尔文的《物种起源》在伦敦出版。"},
            {"1903-12-17", "人类首次动力飞行", "莱特兄弟驾驶飞行者一号完成首次有动力的持续飞行。"},
    };

    /** The events of the asked day ("date": "MM-dd" or "yyyy-MM-dd", default today); when the table has none for it, those of its month. */
    private JsonObject historyList(JsonObject q) {
        String date = str(q, "date");
        MonthDay day = isEmpty(date) ? MonthDay.now(ZONE) : MonthDay.parse("--" + date.substring(date.length() - 5));
        JsonArray list = new JsonArray();
        for (int pass = 0; pass < 2 && list.size() == 0; pass++) {
            List<Integer> found = new ArrayList<>();
            for (int i = 0; i < HISTORY.length; i++) {
                MonthDay md = MonthDay.from(LocalDate.parse(HISTORY[i][0]));
                if (pass == 0 ? md.equals(day) : md.getMonth() == day.getMonth()) found.add(i);
            }
            found.sort(Comparator.comparing(i -> MonthDay.from(LocalDate.parse(HISTORY[i][0]))));
            for (int i : found) {
                JsonObject o = new JsonObject();
                o.addProperty("historyId", "H" + (i + 1));
                o.addProperty("recordDate", HISTORY[i][0]);
                o.addProperty("lunarCalendar", lunarText(LocalDate.parse(HISTORY[i][0])));
                o.addProperty("title", HISTORY[i][1]);
                o.addProperty("content", HISTORY[i][2]);
                list.add(o);
            }
        }
        return ok(list);
    }

    private JsonObject historyDetail(JsonObject q) {
        String id = str(q, "historyId");
        for (int i = 0; i < HISTORY.length; i++) {
            if (("H" + (i + 1)).equals(id)) {
                JsonObject o = new JsonObject();
                o.addProperty("picture", historyPicture(i));
                o.addProperty("content", HISTORY[i][2]);
                o.addProperty("title", HISTORY[i][1]);
                o.addProperty("recordDate", HISTORY[i][0]);
                o.addProperty("des", HISTORY[i][1]);
                o.addProperty("lunarCalendar", lunarText(LocalDate.parse(HISTORY[i][0])));
                return ok(o);
            }
        }
        return fail("no such entry");
    }

    /** The entry's picture, served at /files/: a plain card (one colour per entry), made on first ask. */
    private String historyPicture(int i) {
        String key = "history-H" + (i + 1) + ".png";
        if (!files.containsKey(key)) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.getHSBColor(i / (float) HISTORY.length, 0.35f, 0.85f));
            g.fillRect(0, 0, 320, 180);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            files.put(key, out.toByteArray());
        }
        return url() + "/files/" + key;
    }

    /** The lunar text of a solar day, as the app's LunarDate.format() writes it (none before 1900, where it has none). */
    static String lunarText(LocalDate day) {
        return day.getYear() < 1900 ? "" : new LunarDate(calendar(day)).format();
    }

    // ---- products and orders ----------------------------------------------------------------

    private static JsonObject product(String productId) {
        if (!"P_FOREVER".equals(productId)) return null;
        JsonObject p = new JsonObject();
        p.addProperty("productId", "P_FOREVER");
        p.addProperty("productName", "永久会员");
        p.addProperty("type", "FOREVER");
        p.addProperty("price", "68.00");
        p.addProperty("discountPrice", "28.00");
        p.addProperty("days", "-1");
        p.addProperty("autoType", "NO");
        p.addProperty("tag", "");
        return p;
    }

    private JsonObject productList() {
        JsonArray list = new JsonArray();
        list.add(product("P_FOREVER"));
        return ok(list);
    }

    private JsonObject orderCreate(JsonObject q) {
        Account a = accounts.get(str(q, "accountId"));
        if (a == null || product(str(q, "productId")) == null) return fail("cannot create order");
        Order o = new Order();
        o.orderId = "O" + System.currentTimeMillis() + next();
        o.accountId = a.accountId;
        o.productId = str(q, "productId");
        orders.put(o.orderId, o);
        lastOrderId = o.orderId;
        return ok(o.orderId);
    }

    /** payInfo: the ALIPAY order string, or the WECHAT_PAY request as JSON text ("retcode" on failure). */
    private JsonObject submitOrder(JsonObject q) {
        Order o = orders.get(str(q, "orderId"));
        String channel = str(q, "payChannel");
        boolean known = o != null && o.accountId.equals(str(q, "accountId"));
        JsonObject r = new JsonObject();
        if ("WECHAT_PAY".equals(channel)) {
            JsonObject w = new JsonObject();
            if (!known) {
                w.addProperty("retcode", -1);
                w.addProperty("retmsg", "no such order");
            } else {
                o.payChannel = channel;
                String nonce = newToken().substring(0, 16);
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // The app id and partner id are fixed values here, whereas a WeChat Pay app
                // request carries the app id registered with WeChat and the merchant's partner id.
                w.addProperty("appid", "mydays");
                w.addProperty("partnerid", "mydays-partner");
                w.addProperty("prepayid", "wx" + o.orderId);
                w.addProperty("noncestr", nonce);
                w.addProperty("timestamp", timestamp);
                w.addProperty("packageValue", "Sign=WXPay");
                // The sign here is a lowercase SHA-256 hex digest of prepay id, nonce and
                // timestamp, whereas WeChat Pay expects a signature over all the request fields
                // sorted by name, made with the merchant's API key.
                w.addProperty("sign", sha256("wx" + o.orderId + nonce + timestamp));
            }
            r.addProperty("payInfo", w.toString());
        } else if ("ALIPAY".equals(channel) && known) {
            o.payChannel = channel;
            JsonObject p = product(o.productId);
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.orderId);
            biz.addProperty("total_amount", p.get("discountPrice").getAsString());
            biz.addProperty("subject", p.get("productName").getAsString());
            // The string holds only app_id (a fixed value), method, charset and biz_content,
            // whereas an Alipay app-pay order string also carries sign_type, timestamp and
            // version.
            String content = "app_id=mydays&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + encode(biz.toString());
            // The sign here is a SHA-256 hex digest of the string, whereas Alipay expects an RSA
            // or RSA2 signature made with the merchant's private key.
            r.addProperty("payInfo", content + "&sign=" + sha256(content));
        } else {
            r.add("payInfo", null);
        }
        return ok(r);
    }

    /** SUCCESS only after markOrderPaid; NOTPAY while waiting; FAIL for an unknown order. */
    private JsonObject queryPayOrder(JsonObject q) {
        Order o = orders.get(str(q, "orderId"));
        if (o != null) o.queries++;
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", o == null || !o.accountId.equals(str(q, "accountId")) ? "FAIL" : o.paid ? "SUCCESS" : "NOTPAY");
        return ok(r);
    }

    // ---- version ----------------------------------------------------------------------------

    private JsonObject version() {
        JsonObject r = new JsonObject();
        r.addProperty("title", "v" + latestVersion);
        r.addProperty("version", latestVersion);
        r.addProperty("content", latestContent);
        r.addProperty("linkUrl", latestLink);
        r.addProperty("forceUp", latestForce);
        return ok(r);
    }

    /** android:versionName of the app's manifest, so a fresh install is up to date. */
    private static String manifestVersion() {
        for (String path : new String[]{System.getProperty("mydays.manifest", ""), "src/main/AndroidManifest.xml"}) {
            try {
                if (path.isEmpty() || !Files.exists(Paths.get(path))) continue;
                Matcher m = Pattern.compile("android:versionName=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                if (m.find()) return m.group(1);
            } catch (IOException ignored) {
            }
        }
        return "1.0.0";
    }

    // ---- small helpers ----------------------------------------------------------------------

    private long next() {
        return seq++;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String or(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
