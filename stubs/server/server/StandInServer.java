package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Stand-in of the app's backend (the maker's server cannot be had here): a small HTTP server on
 * 127.0.0.1 that serves the endpoints the app calls, at the paths the app names, on real state
 * seeded from data.json beside this file. It also stands in for the object store (Aliyun OSS PUT
 * and GET, path-style /bucket/key), the upgrade APK download and the H5 agreement pages (/h5/).
 * Answers are HTTP 200 with {"code":200,"msg":"ok","data":...}; code 10000 = unknown or
 * logged-out token, 1 = other refusals. Start: {@link #start(int)} / {@link #stop()}, or main.
 */
public final class StandInServer {

    public static final int OK = 200;
    public static final int TOKEN_INVALID = 10000;
    public static final int REFUSED = 1;
    public static final int DONE = 100;
    public static final int CANCELLED = 110;
    public static final int IN_SERVICE = 20;

    private static StandInServer running;

    private final HttpServer http;
    private final File dir;
    private final JSONObject data;
    private final JSONArray tasks;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Security token → the bucket it was issued for. */
    private final Map<String, String> securityTokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final List<String> upgradeReports = new ArrayList<>();

    private StandInServer(int port, File dir) throws IOException {
        this.dir = dir;
        data = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
        tasks = data.getJSONArray("tasks");
        seedTasks();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the server with the data beside this file; port 0 takes any free port. */
    public static synchronized StandInServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("standin.dir", "stubs/server/server")));
    }

    public static synchronized StandInServer start(int port, File dataDir) throws IOException {
        stop();
        running = new StandInServer(port, dataDir);
        return running;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's primary base URL (sp_key_primary_base_url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The app's H5 base URL (sp_key_h5_common_url). */
    public String h5Url() {
        return baseUrl() + "h5/";
    }

    /** Arguments: [port [data dir]]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StandInServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("Stand-in server at " + server.baseUrl() + " (H5 " + server.h5Url() + ")");
        Thread.currentThread().join();
    }

    // ---- state seeded from the data file ----

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long dayStart(long seconds) {
        ZoneId zone = ZoneId.systemDefault();
        return java.time.Instant.ofEpochSecond(seconds).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    /** Task days are given relative to today: each gets its times, status text and comment state. */
    private void seedTasks() {
        ZoneId zone = ZoneId.systemDefault();
        long id = 1;
        for (Object o : tasks) {
            JSONObject task = (JSONObject) o;
            LocalDate day = LocalDate.now(zone).plusDays(task.getIntValue("day"));
            long start = day.atTime(LocalTime.parse(task.getString("start"))).atZone(zone).toEpochSecond();
            long end = day.atTime(LocalTime.parse(task.getString("end"))).atZone(zone).toEpochSecond();
            task.put("id", id++);
            task.put("sno", (int) id);
            task.put("server_start_time", start);
            task.put("server_end_time", end);
            task.put("emp_name", data.getJSONObject("profile").getString("emp_name"));
            task.put("category_str", optionName("category", task.getIntValue("category_id")));
            task.put("create_time", start - 86400);
            task.put("update_time", start - 86400);
            int status = task.getIntValue("status");
            task.put("checkin_time", status == DONE ? start : 0);
            task.put("checkout_time", status == DONE ? end : 0);
            task.put("cancel_time", status == CANCELLED ? start - 3600 : 0);
            task.put("emp_comment_time", task.getBooleanValue("appraised") ? end + 600 : 0);
            setStatus(task, status);
            task.putIfAbsent("work_pic", new JSONArray());
            task.putIfAbsent("employee_remark", "");
            task.put("staff_comment", staffComment(task.getString("os_seq")));
            task.put("staff_comment_remark", appraisalText(task.getString("os_seq")));
        }
    }

    private void setStatus(JSONObject task, int status) {
        task.put("status", status);
        task.put("status_str", optionName("server_status", status));
    }

    private String optionName(String code, int id) {
        for (Object o : data.getJSONArray("filter_options")) {
            JSONObject option = (JSONObject) o;
            if (code.equals(option.getString("code"))) {
                for (Object item : option.getJSONArray("items")) {
                    if (((JSONObject) item).getIntValue("id") == id) {
                        return ((JSONObject) item).getString("name");
                    }
                }
            }
        }
        return "";
    }

    private static String format(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private JSONObject appraisalOf(String outNo) {
        for (Object o : data.getJSONArray("appraisals")) {
            if (outNo.equals(((JSONObject) o).getString("out_no"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private String appraisalText(String outNo) {
        JSONObject appraisal = appraisalOf(outNo);
        return appraisal == null ? "" : appraisal.getString("comment_content");
    }

    /** The star rows of the customer's appraisal of a task, named by the star config. */
    private JSONArray staffComment(String outNo) {
        JSONArray stars = new JSONArray();
        JSONObject appraisal = appraisalOf(outNo);
        if (appraisal != null) {
            for (Object o : data.getJSONArray("star_config")) {
                JSONObject star = new JSONObject(new java.util.LinkedHashMap<>((JSONObject) o));
                star.put("star_level", appraisal.getJSONObject("stars").getIntValue(star.getString("key")));
                stars.add(star);
            }
        }
        return stars;
    }

    private JSONObject task(String osSeq) {
        for (Object o : tasks) {
            if (((JSONObject) o).getString("os_seq").equals(osSeq)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("POST".equals(method) && path.startsWith("/daojia/")) {
                JSONObject request = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                send(exchange, 200, "application/json; charset=utf-8", api(path, request, exchange).toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/") || path.startsWith("/download/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                File file = path.startsWith("/h5/") ? new File(new File(dir, "h5"), name) : new File(dir, name);
                boolean known = path.startsWith("/h5/") || name.equals(data.getJSONObject("upgrade").getString("apk_file"));
                if ("GET".equals(method) && known && file.isFile() && !name.startsWith(".")) {
                    send(exchange, 200, path.startsWith("/h5/") ? "text/html; charset=utf-8" : "application/vnd.android.package-archive",
                            Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                objectStore(exchange, method, path.substring(1), body);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject answer(int code, String msg, Object payload) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", payload);
        return answer;
    }

    private static JSONObject ok(Object payload) {
        return answer(OK, "ok", payload);
    }

    private static JSONObject refuse(String msg) {
        return answer(REFUSED, msg, null);
    }

    private synchronized JSONObject api(String path, JSONObject request, HttpExchange exchange) {
        if (path.equals("/daojia/v1/account/login/login")) {
            return login(request);
        }
        String token = request.getString("token");
        if (token == null || !sessions.containsKey(token)) {
            return answer(TOKEN_INVALID, "login expired, please log in again", null);
        }
        switch (path) {
            case "/daojia/v1/account/login/logout":
                sessions.remove(token);
                return ok(new JSONObject());
            case "/daojia/v1/my/index/editPassword":
                return changePassword(request, token);
            case "/daojia/v1/my/index/info":
                return ok(data.getJSONObject("profile"));
            case "/daojia/v1/msg/index/messageAlert":
                return messageAlert(request);
            case "/daojia/v1/msg/index/messageList":
                return messageList(request);
            case "/daojia/v1/msg/index/read":
                return markRead(request);
            case "/daojia/v1/msg/index/readAll":
                return markAllRead(request);
            case "/daojia/v1/orderServer/orderServer/info":
                JSONObject task = task(request.getString("os_seq"));
                return task == null ? refuse("no such task") : ok(task);
            case "/daojia/v1/my/checkIn/checkIn":
                return checkIn(request);
            case "/daojia/v1/img/index/getToken":
                return uploadToken(request);
            case "/daojia/v1/orderServer/orderServer/getSearchItemForServer":
                JSONObject filter = new JSONObject();
                filter.put("list", data.getJSONArray("filter_options"));
                return ok(filter);
            case "/daojia/v1/orderServer/orderServer/list":
                return taskList(request);
            case "/daojia/v1/orderServer/orderServer/calendar":
                return calendar(request);
            case "/daojia/v1_order_appraise/list":
                return appraiseList(request);
            case "/daojia/v1_order_appraise/confirm":
                return appraiseConfirm(request);
            case "/daojia/v1_order_appraise/submit":
                return appraiseSubmit(request);
            case "/daojia/v1/app/upgrade/check":
                return upgradeCheck(request, exchange);
            case "/daojia/v1/app/upgrade/report":
                upgradeReports.add(request.getString("app_version"));
                return ok(new JSONObject());
            default:
                return refuse("unknown path " + path);
        }
    }

    private JSONObject login(JSONObject request) {
        JSONObject account = data.getJSONObject("account");
        if (!account.getString("username").equals(request.getString("username"))
                || !account.getString("password_hash").equalsIgnoreCase(String.valueOf(request.getString("password")))) {
            return refuse("wrong user name or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.getString("username"));
        JSONObject bean = new JSONObject();
        bean.put("token", token);
        bean.put("user_id", account.getString("user_id"));
        return ok(bean);
    }

    private JSONObject changePassword(JSONObject request, String token) {
        JSONObject account = data.getJSONObject("account");
        String newHash = request.getString("new_password");
        if (!account.getString("password_hash").equalsIgnoreCase(String.valueOf(request.getString("password")))) {
            return refuse("the old password is wrong");
        }
        if (newHash == null || newHash.isEmpty()) {
            return refuse("the new password is empty");
        }
        account.put("password_hash", newHash);
        // Every session of the account ends: the app logs in again with the new password.
        sessions.values().removeIf(user -> user.equals(account.getString("username")));
        return ok(new JSONObject());
    }

    // ---- messages ----

    private List<JSONObject> messages(int type) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("messages")) {
            JSONObject message = (JSONObject) o;
            message.putIfAbsent("message_time", String.valueOf(now() - message.getLongValue("minutes_ago") * 60));
            if (type == 0 || message.getIntValue("message_type") == type) {
                list.add(message);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("message_time"), a.getLongValue("message_time")));
        return list;
    }

    private JSONObject messageAlert(JSONObject request) {
        JSONArray list = new JSONArray();
        JSONArray types = request.getJSONArray("message_type");
        for (Object type : types == null ? new JSONArray() : types) {
            List<JSONObject> messages = messages(((Number) type).intValue());
            JSONObject row = new JSONObject();
            row.put("message_type", type);
            row.put("message_total", messages.stream().filter(m -> m.getIntValue("is_read") == 0).count());
            row.put("message_comment", messages.isEmpty() ? "" : messages.get(0).getString("message_comment"));
            row.put("message_time", messages.isEmpty() ? 0 : messages.get(0).getLongValue("message_time"));
            list.add(row);
        }
        JSONObject bean = new JSONObject();
        bean.put("list", list);
        return ok(bean);
    }

    private JSONObject messageList(JSONObject request) {
        return ok(page(messages(request.getIntValue("message_type")), request));
    }

    private JSONObject markRead(JSONObject request) {
        for (JSONObject message : messages(0)) {
            if (message.getString("message_id").equals(request.getString("message_id"))) {
                message.put("is_read", 1);
                return ok(new JSONObject());
            }
        }
        return refuse("no such message");
    }

    private JSONObject markAllRead(JSONObject request) {
        for (JSONObject message : messages(request.getIntValue("message_type"))) {
            message.put("is_read", 1);
        }
        return ok(new JSONObject());
    }

    /** One page of the list (page from 1, page_size 10 by default) with page, page_size and total. */
    private static JSONObject page(List<JSONObject> all, JSONObject request) {
        int page = Math.max(1, request.getIntValue("page"));
        int size = request.getIntValue("page_size") > 0 ? request.getIntValue("page_size") : 10;
        int from = Math.min(all.size(), (page - 1) * size);
        JSONObject bean = new JSONObject();
        bean.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        bean.put("page", page);
        bean.put("page_size", size);
        bean.put("total", all.size());
        return bean;
    }

    // ---- tasks ----

    private static Set<Integer> ids(String csv) {
        Set<Integer> ids = new HashSet<>();
        if (csv != null) {
            for (String id : csv.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    /**
     * task_type 1: open tasks, 2: done or cancelled ones; date_type 1 today, 2 tomorrow, 3 the next
     * 7 days from today, 0 any day; status / category_id: comma lists of ids; emp_comment_time 1
     * appraised, 2 not yet, other: any; emp_comment_time_start/end bound the service start (s).
     */
    private JSONObject taskList(JSONObject request) {
        int taskType = request.getIntValue("task_type");
        int dateType = request.getIntValue("date_type");
        Set<Integer> statuses = ids(request.getString("status"));
        Set<Integer> categories = ids(request.getString("category_id"));
        int commented = request.getIntValue("emp_comment_time");
        long from = request.getLongValue("emp_comment_time_start");
        long to = request.getLongValue("emp_comment_time_end");
        long today = dayStart(now());
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : tasks) {
            JSONObject task = (JSONObject) o;
            int status = task.getIntValue("status");
            long start = task.getLongValue("server_start_time");
            boolean closed = status == DONE || status == CANCELLED;
            boolean keep = (taskType != 1 || !closed) && (taskType != 2 || closed)
                    && (dateType != 1 || dayStart(start) == today)
                    && (dateType != 2 || dayStart(start) == today + 86400)
                    && (dateType != 3 || (start >= today && start < today + 7 * 86400))
                    && (statuses.isEmpty() || statuses.contains(status))
                    && (categories.isEmpty() || categories.contains(task.getIntValue("category_id")))
                    && (commented != 1 || task.getLongValue("emp_comment_time") > 0)
                    && (commented != 2 || task.getLongValue("emp_comment_time") == 0)
                    && (from <= 0 || start >= from) && (to <= 0 || start <= to);
            if (keep) {
                rows.add(task);
            }
        }
        rows.sort((a, b) -> Long.compare(a.getLongValue("server_start_time"), b.getLongValue("server_start_time")));
        return ok(page(rows, request));
    }

    /** The days (their start, in seconds) of the month of "date" that have a task. */
    private JSONObject calendar(JSONObject request) {
        ZoneId zone = ZoneId.systemDefault();
        long date = request.getLongValue("date") > 0 ? request.getLongValue("date") : now();
        LocalDate month = java.time.Instant.ofEpochSecond(date).atZone(zone).toLocalDate().withDayOfMonth(1);
        Set<Long> days = new java.util.TreeSet<>();
        for (Object o : tasks) {
            LocalDate day = java.time.Instant.ofEpochSecond(((JSONObject) o).getLongValue("server_start_time")).atZone(zone).toLocalDate();
            if (day.withDayOfMonth(1).equals(month)) {
                days.add(day.atStartOfDay(zone).toEpochSecond());
            }
        }
        JSONObject bean = new JSONObject();
        bean.put("list", new ArrayList<>(days));
        return ok(bean);
    }

    /** type 1 checks in, type 4 checks out (completes the service with its pictures and remark). */
    private JSONObject checkIn(JSONObject request) {
        JSONObject task = task(request.getString("third_ono"));
        if (task == null) {
            return refuse("no such task");
        }
        int type = request.getIntValue("type");
        if (task.getIntValue("status") == DONE || task.getIntValue("status") == CANCELLED) {
            return refuse("the task is closed");
        }
        if (type == 1) {
            if (task.getLongValue("checkin_time") > 0) {
                return refuse("already checked in");
            }
            task.put("checkin_time", now());
            task.put("checkin_status", request.getIntValue("status"));
            task.put("checkin_lat", request.getString("lat"));
            task.put("checkin_lng", request.getString("lng"));
            setStatus(task, IN_SERVICE);
            JSONObject bean = new JSONObject();
            bean.put("third_ono", task.getString("os_seq"));
            return ok(bean);
        } else if (type == 4) {
            if (task.getLongValue("checkin_time") == 0) {
                return refuse("check in first");
            }
            JSONArray pictures = new JSONArray();
            String imgList = request.getString("img_list");
            for (String picture : imgList == null ? new String[0] : imgList.split(",")) {
                String[] keyAndBucket = picture.split(";");
                if (!picture.isEmpty() && keyAndBucket.length == 2) {
                    pictures.add(baseUrl() + keyAndBucket[1] + "/" + keyAndBucket[0]);
                }
            }
            task.put("checkout_time", now());
            task.put("work_pic", pictures);
            task.put("employee_remark", request.getString("remark") == null ? "" : request.getString("remark"));
            setStatus(task, DONE);
            return ok(new JSONObject());
        }
        return refuse("unknown check-in type");
    }

    // ---- object store (OSS stand-in) ----

    /** Temporary credentials for the object upload into one bucket; the store accepts the security token. */
    private JSONObject uploadToken(JSONObject request) {
        if (request.getString("bucket") == null) {
            return refuse("no bucket");
        }
        String securityToken = UUID.randomUUID().toString();
        securityTokens.put(securityToken, request.getString("bucket"));
        JSONObject bean = new JSONObject();
        bean.put("AccessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 8));
        bean.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        bean.put("SecurityToken", securityToken);
        bean.put("Expiration", java.time.Instant.ofEpochSecond(now() + 3600).toString());
        bean.put("StatusCode", 200);
        return ok(bean);
    }

    private void objectStore(HttpExchange exchange, String method, String bucketAndKey, byte[] body) throws IOException {
        if ("PUT".equals(method)) {
            // Only the x-oss-security-token header is looked up. The Authorization signature, the
            // access key and the token's Expiration are never checked, while OSS refuses a request
            // whose signature does not match or whose token has expired.
            String bucket = securityTokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")));
            if (bucket == null) {
                send(exchange, 403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // The OSS SDK addresses an endpoint that is not Aliyun's own as a bucket's domain
            // (CNAME style, PUT /key): the key goes into the bucket the token was issued for.
            if (!bucketAndKey.startsWith(bucket + "/")) {
                bucketAndKey = bucket + "/" + bucketAndKey;
            }
            objects.put(bucketAndKey, body);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            send(exchange, 200, "application/xml", new byte[0]);
        } else if ("GET".equals(method) && objects.containsKey(bucketAndKey)) {
            send(exchange, 200, "application/octet-stream", objects.get(bucketAndKey));
        } else {
            send(exchange, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The bytes stored under "bucket/key", or null. */
    public byte[] storedObject(String bucketAndKey) {
        return objects.get(bucketAndKey);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- appraisals ----

    private JSONObject appraiseList(JSONObject request) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : data.getJSONArray("appraisals")) {
            JSONObject appraisal = (JSONObject) o;
            JSONObject row = new JSONObject();
            for (String key : Arrays.asList("out_no", "nickname", "comment_content", "order_reply_content", "img")) {
                row.put(key, appraisal.getString(key));
            }
            row.put("comment_time", format(now() - appraisal.getLongValue("days_ago") * 86400));
            row.put("star_list", staffComment(appraisal.getString("out_no")));
            rows.add(row);
        }
        return ok(page(rows, request));
    }

    private JSONObject appraiseConfirm(JSONObject request) {
        JSONObject task = task(request.getString("out_no"));
        if (task == null) {
            return refuse("no such task");
        }
        JSONObject profile = data.getJSONObject("profile");
        JSONObject bean = new JSONObject();
        bean.put("emp_name", profile.getString("emp_name"));
        bean.put("emp_code", profile.getString("emp_code"));
        bean.put("pic_url", profile.getString("head_img_url"));
        bean.put("goods_name", task.getString("goods_name"));
        bean.put("out_ext", task.getString("employer"));
        bean.put("real_server_start_time", format(task.getLongValue("checkin_time") > 0 ? task.getLongValue("checkin_time") : task.getLongValue("server_start_time")));
        bean.put("real_server_end_time", format(task.getLongValue("checkout_time") > 0 ? task.getLongValue("checkout_time") : task.getLongValue("server_end_time")));
        JSONArray stars = new JSONArray();
        JSONArray names = new JSONArray();
        for (Object o : data.getJSONArray("star_config")) {
            JSONObject star = new JSONObject(new java.util.LinkedHashMap<>((JSONObject) o));
            star.put("star_level", 0);
            stars.add(star);
            JSONObject name = new JSONObject();
            name.put("key", star.getString("key"));
            name.put("value", star.getString("star_name"));
            names.add(name);
        }
        bean.put("star_config_list", stars);
        // One name per row of star_config_list, in its order: the row's title and its star_name_key.
        bean.put("star_name_list", names);
        return ok(bean);
    }

    /** The staff's appraisal of the employer: kept on the task, whose emp_comment_time is then set. */
    private JSONObject appraiseSubmit(JSONObject request) {
        JSONObject task = task(request.getString("out_no"));
        if (task == null) {
            return refuse("no such task");
        }
        if (task.getLongValue("emp_comment_time") > 0) {
            return refuse("already appraised");
        }
        JSONArray stars = request.getJSONArray("star_list");
        Set<String> rated = new HashSet<>();
        for (Object s : stars == null ? new JSONArray() : stars) {
            if (((JSONObject) s).getIntValue("star_level") >= 1 && ((JSONObject) s).getIntValue("star_level") <= 5) {
                rated.add(((JSONObject) s).getString("star_name_key"));
            }
        }
        for (Object o : data.getJSONArray("star_config")) {
            if (!rated.contains(((JSONObject) o).getString("key"))) {
                return refuse("rate every item");
            }
        }
        JSONObject appraisal = new JSONObject();
        appraisal.put("comment_content", request.getString("comment_content"));
        appraisal.put("is_private", request.getIntValue("is_private"));
        appraisal.put("star_list", stars);
        task.put("employer_appraisal", appraisal);
        task.put("emp_comment_time", now());
        return ok(new JSONObject());
    }

    // ---- upgrade ----

    /** The upgrade on offer, with is_show_alert 1 when it is newer than the app's version. */
    private JSONObject upgradeCheck(JSONObject request, HttpExchange exchange) {
        JSONObject upgrade = data.getJSONObject("upgrade");
        String current = request.getString("app_version") != null ? request.getString("app_version")
                : exchange.getRequestHeaders().getFirst("app-v");
        File apk = new File(dir, upgrade.getString("apk_file"));
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(apk.toPath());
        } catch (IOException e) {
            return refuse("no upgrade file");
        }
        JSONObject bean = new JSONObject();
        bean.put("app_version", upgrade.getString("app_version"));
        bean.put("update_type", upgrade.getIntValue("update_type"));
        bean.put("update_desc", upgrade.getString("update_desc"));
        bean.put("apk_size", bytes.length);
        bean.put("apk_md5", md5(bytes));
        bean.put("down_url", baseUrl() + "download/" + apk.getName());
        bean.put("is_show_alert", newer(upgrade.getString("app_version"), current) ? 1 : 0);
        return ok(bean);
    }

    private static boolean newer(String offered, String current) {
        if (current == null || current.isEmpty()) {
            return true;
        }
        List<Integer> a = Arrays.stream(offered.split("\\.")).map(StandInServer::number).collect(Collectors.toList());
        List<Integer> b = Arrays.stream(current.split("\\.")).map(StandInServer::number).collect(Collectors.toList());
        for (int i = 0; i < Math.max(a.size(), b.size()); i++) {
            int x = i < a.size() ? a.get(i) : 0;
            int y = i < b.size() ? b.get(i) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
