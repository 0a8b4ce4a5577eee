// Stands in for the app's backend (the REST server behind net/api/StudentApi), which can't be had here:
// a small HTTP server (JDK com.sun.net.httpserver + Gson) serving every StudentApi endpoint, its state in
// memory, seeded from stubs/server/data.json. Start: BackendServer.start(port) in tests, main for a person.
package com.brilafen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private final HttpServer http;
    private final JsonObject data;
    private final Random random = new Random();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonArray> children = new HashMap<>();      // "c1" → series, "s101" → grades, "g1001" → groups
    private final Map<Integer, JsonObject> groups = new HashMap<>();
    private final Map<Integer, JsonObject> teachers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> plans = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Student> students = new HashMap<>();      // by uid
    private final List<Lesson> lessons = new ArrayList<>();
    private final Map<Integer, Payment> payments = new HashMap<>();
    private final Map<Integer, Room> rooms = new HashMap<>();
    private final int lessonSeconds;
    private final int entrySeconds;
    private int nextUid = 10001;
    private int nextId = 1;

    static class Student {
        String uid, phone, token, name = "", avator = "", dance_grades = "", dance_base_skill = "";
        int sex, birthday, dance_age, left, total, stu_status = 1;
        final List<Integer> plans = new ArrayList<>();
        final List<Map<String, Object>> flow = new ArrayList<>();
        final List<Map<String, Object>> transactions = new ArrayList<>();
    }

    static class Lesson {
        int id, start, teacher, score, idx, total;     // idx of total: its place in its plan's lessons
        String uid, comment = "";
        JsonObject group, plan;                         // plan: the regular course it belongs to, null for a single lesson
        boolean unread = true, anyTime;     // anyTime: booked by the test hook, off the teachers' timetable
    }

    static class Payment {
        int id, status = 1;
        String uid;
        JsonObject pkg;
    }

    static class Room {
        int device;                 // 0 not in class, 1 phone, 2 web
        String webDevice;
        final List<String> complaints = new ArrayList<>();
    }

    static class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> body = new LinkedHashMap<>();

        Fail(int code, String message) {
            super(message);
            this.code = code;
            body.put("message", message);
        }
    }

    record Req(Matcher path, Map<String, String> params) {
        String s(String name) {
            return params.get(name);
        }

        int i(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        int id() {
            return Integer.parseInt(path.group(1));
        }
    }

    record Route(String method, Pattern path, Function<Req, Object> handler) {
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("BackendServer listening on " + server.url());
    }

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        lessonSeconds = data.get("lesson_minutes").getAsInt() * 60;
        entrySeconds = data.get("entry_minutes").getAsInt() * 60;
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            children.put("c" + id(category), category.getAsJsonArray("series"));
            for (JsonElement s : category.getAsJsonArray("series")) {
                JsonObject series = s.getAsJsonObject();
                children.put("s" + id(series), series.getAsJsonArray("grades"));
                for (JsonElement g : series.getAsJsonArray("grades")) {
                    JsonObject grade = g.getAsJsonObject();
                    children.put("g" + id(grade), grade.getAsJsonArray("groups"));
                    for (JsonElement e : grade.getAsJsonArray("groups")) {
                        JsonObject group = e.getAsJsonObject();
                        group.addProperty("first_desc", str(category, "name") + " · " + str(series, "name"));
                        group.addProperty("second_desc", str(grade, "name") + " · " + str(group, "name"));
                        groups.put(id(group), group);
                    }
                }
            }
        }
        for (JsonElement t : data.getAsJsonArray("teachers")) {
            teachers.put(t.getAsJsonObject().get("uid").getAsInt(), t.getAsJsonObject());
        }
        for (JsonElement c : data.getAsJsonArray("courses")) {
            JsonObject course = data.getAsJsonObject("course_defaults").deepCopy();
            c.getAsJsonObject().entrySet().forEach(e -> course.add(e.getKey(), e.getValue()));
            courses.put(id(course), course);
        }
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject(), c = courses.get(p.get("course").getAsInt()), group = new JsonObject();
            // its lessons' course in a single lesson's group shape
            group.addProperty("id", id(c));
            group.addProperty("first_desc", str(c, "series_name") + " · " + str(c, "grade_name"));
            group.addProperty("second_desc", str(c, "name"));
            group.addProperty("plan", str(c, "course_item").replaceAll("<[^>]*>", ""));
            p.add("group", group);
            plans.put(id(p), p);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- test-side methods ----

    /** The last captcha code issued for the phone (null when none). */
    public synchronized String captcha(String phone) {
        return captchas.get(phone);
    }

    /** Issues a captcha and logs in with it, as the two session endpoints do: {uid, token}. */
    public synchronized String[] login(String phone) {
        issueCaptcha(phone);
        Student s = login(phone, captchas.get(phone));
        return new String[]{s.uid, s.token};
    }

    /** Marks a payment paid: credits the package's hours and adds a transaction. */
    public synchronized void markPaid(int paymentId) {
        Payment p = payments.get(paymentId);
        if (p == null || p.status == 3) {
            return;
        }
        p.status = 3;
        Student s = students.get(p.uid);
        int hours = p.pkg.get("class_hours").getAsInt();
        s.left += hours;
        s.total += hours;
        s.stu_status = 2;
        flow(s, "购买课时", "+" + hours, "已到账");
        s.transactions.add(0, map("status", 3, "create_time", now(), "amount", str(p.pkg, "amount"),
                "remark", GSON.toJson(map("text", "购买" + hours + "课时"))));
    }

    /** Closes an unpaid payment as billing does when it fails (status 4) or times out (status 5). */
    public synchronized void closePayment(int paymentId, boolean timedOut) {
        Payment p = payments.get(paymentId);
        if (p != null && p.status != 3) {
            p.status = timedOut ? 5 : 4;
        }
    }

    /** Creates a payment for the package as payment-params does and marks it paid; answers the payment id. */
    public synchronized int buy(String uid, int packageId) {
        int id = createPayment(students.get(uid), packageId, 1);
        markPaid(id);
        return id;
    }

    /** Books a single lesson at any time (past ones bear a report) with a free teacher, as booking does; answers its id. */
    public synchronized int book(String uid, int startTime) {
        return book(students.get(uid), groups.values().iterator().next(), startTime, true).id;
    }

    /** Signs up for a plan as the sign-up does, its lessons from firstStart on (past ones bear reports); answers its last lesson's id. */
    public synchronized int enrol(String uid, int planId, int firstStart) {
        return signUp(students.get(uid), plans.get(planId), firstStart).id;
    }

    /** The complaints sent from a lesson's classroom, each the JSON array the app submitted. */
    public synchronized List<String> complaints(int classId) {
        return new ArrayList<>(rooms.get(classId).complaints);
    }

    /** Publishes a newer app version: the version check then asks older apps to update. */
    public synchronized void release(String version) {
        data.getAsJsonObject("version").addProperty("last_version", version);
    }

    // ---- the endpoints ----

    private void on(String method, String path, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    private void routes() {
        on("GET", "/v1/session/captcha", r -> {
            issueCaptcha(r.s("phone"));
            return msg("验证码已发送");
        });
        on("POST", "/v1/session", r -> {
            Student s = login(r.s("phone"), r.s("code"));
            return map("token", s.token, "user", user(s));
        });
        on("DELETE", "/v1/session", r -> {
            auth(r).token = null;
            return msg("已退出登录");
        });
        on("GET", "/v1/student", r -> user(auth(r)));
        on("PATCH", "/v1/students/{uid}", r -> {
            Student s = auth(r);
            if (!s.uid.equals(r.path().group(1))) {
                throw new Fail(400, "学员不一致");
            }
            if (r.s("name") != null) s.name = r.s("name");
            if (r.s("avatar") != null) s.avator = r.s("avatar");
            if (r.s("sex") != null) s.sex = r.i("sex");
            if (r.s("birthday") != null) s.birthday = r.i("birthday");
            if (r.s("dance_age") != null) s.dance_age = r.i("dance_age");
            if (r.s("dance_grades") != null) s.dance_grades = r.s("dance_grades");
            if (r.s("dance_base_skill") != null) s.dance_base_skill = r.s("dance_base_skill");
            return msg("修改成功");
        });

        // catalogue of single lessons
        on("GET", "/v1/category/dances", r -> idNames(data.getAsJsonArray("categories")));
        on("GET", "/v1/category/dance/{id}/seriess", r -> idNames(children.get("c" + r.id())));
        on("GET", "/v1/category/series/{id}/grades", r -> idNames(children.get("s" + r.id())));
        on("GET", "/v1/category/grade/{id}/categorys", r -> idNames(children.get("g" + r.id())));

        // single lessons
        on("GET", "/v1/stu_schedule/book_time", r -> {
            Student s = auth(r);
            LocalDate day = date(r.i("start_time"));
            TreeSet<String> points = new TreeSet<>();
            for (JsonObject t : teachers.values()) {
                if (has(t.getAsJsonArray("days"), day.getDayOfWeek().getValue())) {
                    t.getAsJsonArray("times").forEach(e -> points.add(e.getAsString()));
                }
            }
            List<Object> times = new ArrayList<>();
            for (String point : points) {
                int start = time(day, point);
                times.add(map("time_point", point, "status", start > now() && freeTeacher(start, null, false) != null ? 1 : 0));
            }
            return map("class_hours", String.valueOf(s.left), "time_data", times);
        });
        on("POST", "/v1/stu_schedule", r -> {
            Student s = auth(r);
            JsonObject group = groups.get(r.i("category_id"));
            if (group == null) {
                throw new Fail(631, "课程不存在");
            }
            return course(book(s, group, r.i("start_time"), false));
        });
        on("DELETE", "/v1/stu_schedule/id/{id}", r -> {
            Student s = auth(r);
            Lesson l = lesson(s, r.id());
            if (l.start <= now()) {
                throw new Fail(631, "课程已开始，无法取消");
            }
            lessons.remove(l);
            s.left += 1;
            flow(s, courseDesc(l), "+1", "取消返还");
            return map("id", l.id);
        });
        on("PUT", "/v1/stu_schedule/id/{id}", r -> {
            Lesson l = lesson(auth(r), r.id());
            Integer other = freeTeacher(l.start, l, l.anyTime);
            if (other == null) {
                throw new Fail(603, "该时段暂无其他老师可更换");
            }
            l.teacher = other;
            return course(l);
        });
        on("GET", "/v1/stu_schedule/today", r -> {
            Student s = auth(r);
            return own(s).stream().filter(l -> date(l.start).equals(LocalDate.now(ZONE)) && l.start + lessonSeconds > now())
                    .findFirst().<Object>map(this::course).orElse(map("server_time", now()));
        });
        on("GET", "/v1/stu_schedule/day", r -> {
            Student s = auth(r);
            LocalDate day = date(r.i("day"));
            List<Object> list = new ArrayList<>();
            TreeSet<Integer> marked = new TreeSet<>();
            for (Lesson l : own(s)) {
                LocalDate d = date(l.start);
                if (d.equals(day)) list.add(course(l));
                if (d.getYear() == day.getYear() && d.getMonth() == day.getMonth()) marked.add(time(d, "00:00"));
            }
            List<Object> calendar = new ArrayList<>();
            marked.forEach(t -> calendar.add(map("flag", 1, "time", t)));
            return map("schedule_datas", list, "calendar", calendar);
        });
        on("GET", "/v1/stu_schedule/course", r -> {
            Student s = auth(r);
            List<Object> plansOut = new ArrayList<>();
            s.plans.forEach(id -> plansOut.add(plan(plans.get(id))));
            List<Object> single = new ArrayList<>();
            own(s).stream().filter(l -> l.plan == null && l.start + lessonSeconds > now()).forEach(l -> single.add(course(l)));
            return map("course_plans", plansOut, "schedule_datas", single);
        });
        on("GET", "/v1/student/account-flow", r -> page(auth(r).flow, r.i("page"), r.i("page_size")));

        // regular courses
        on("GET", "/v1/course/base/list", r -> data.get("levels"));
        on("GET", "/v1/course/base/category/list/{grade_id}", r -> courses(1, r.id()));
        on("GET", "/v1/course/custom/list", r -> data.get("custom_tabs"));
        on("GET", "/v1/course/special/list", r -> data.get("special_tabs"));
        on("GET", "/v1/course/special/category/list/{grade_id}", r -> courses(3, r.id()));
        on("GET", "/v3/course/grades", r -> data.get("summaries"));
        on("GET", "/v1/course/grade/{id}/categorys", r -> courses(0, r.id()));
        on("GET", "/v1/tch_course_plans", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject p : plans.values()) {
                JsonObject c = courses.get(p.get("course").getAsInt());
                if ((r.s("is_open") == null || p.get("is_open").getAsInt() == r.i("is_open"))
                        && matches(r.s("category_id"), id(c)) && matches(r.s("grade_id"), c.get("grade_id").getAsInt())
                        && matches(r.s("series_id"), c.get("series_id").getAsInt())) {
                    list.add(plan(p));
                }
            }
            return page(list, r.i("page"), r.i("page_num"));
        });
        on("GET", "/v1/tch_course_plan/{id}", r -> plan(found(plans.get(r.id()), "课程不存在")));
        on("POST", "/v1/stu_course_plan", r -> {
            Student s = auth(r);
            JsonObject p = found(plans.get(r.i("tch_course_plan_id")), "课程不存在");
            signUp(s, p, time(LocalDate.now(ZONE).plusDays(p.get("start_in_days").getAsInt()), str(p, "time")));
            return msg("报名成功");
        });
        on("GET", "/v1/stu_course_plan/custom_dance", r -> {
            Student s = auth(r);
            for (int id : s.plans) {
                JsonObject c = courses.get(plans.get(id).get("course").getAsInt());
                if (c.get("category_id").getAsInt() == r.i("category_id")) {
                    return map("has_order", 1, "demo", str(c, "full_demo"));
                }
            }
            return map("has_order", 0, "demo", "");
        });

        // reports
        on("GET", "/v2/reports", r -> {
            List<Object> list = new ArrayList<>();
            reports(auth(r)).forEach(l -> list.add(report(l, false)));
            return page(list, r.i("page"), r.i("page_size"));
        });
        on("GET", "/v2/reports/new/count", r -> map("count", reports(auth(r)).stream().filter(l -> l.unread).count()));
        on("GET", "/v2/report", r -> {
            Lesson l = reportOf(auth(r), r.i("report_id"));
            l.unread = false;
            return report(l, true);
        });
        on("GET", "/v2/report/statistic-before", r -> {
            Student s = auth(r);
            Lesson last = reportOf(s, r.i("last_report_id"));
            List<Lesson> list = reports(s);
            return list.subList(list.indexOf(last) + 1, list.size()).stream().filter(l -> id(l.group) == id(last.group))
                    .findFirst().<Object>map(l -> report(l, true)).orElse(map());
        });
        on("POST", "/v2/report/score", r -> {
            Lesson l = reportOf(auth(r), r.i("report_id"));
            l.score = r.i("score");
            l.comment = r.s("comment") == null ? "" : r.s("comment");
            return msg("评价成功");
        });

        // classroom
        on("GET", "/v1/class/live-params", r -> {
            Student s = auth(r);
            Room room = room(s, r.i("temp_class_id"));
            if (room.device == 2) {
                throw new Fail(609, "您已在网页端进入该课堂");
            }
            room.device = 1;
            return live(r.i("temp_class_id"));
        });
        on("GET", "/v1/xp-class/live-params", r -> {
            auth(r);
            JsonObject xp = data.getAsJsonObject("xp_class");
            int now = now();
            Map<String, Object> course = map("stu_schedule_id", 0, "course_plan_id", 0, "temp_class_id", id(xp),
                    "start_time", now, "course_desc", str(xp, "course_desc"), "class_type", 1,
                    "first_desc", str(xp, "first_desc"), "second_desc", str(xp, "second_desc"), "schedule_plan", str(xp, "plan"),
                    "pub_end_time", now + lessonSeconds, "teacher_data", teacher(xp.get("teacher").getAsInt()),
                    "entry_time", now, "server_time", now);
            return map("course", course, "live", live(id(xp)));
        });
        on("GET", "/v1/class/entry/status", r -> {
            Room room = room(auth(r), r.i("class_id"));
            return map("status", room.device == 0 ? 0 : 1, "device_type", room.device);
        });
        on("POST", "/v1/class/entry/logout", r -> {
            Student s = auth(r);
            room(s, r.i("class_id")).device = 0;
            return map("app_id", str(data, "live_app_id"), "account", "quit_" + s.uid, "signal_token", token());
        });
        on("POST", "/v1/class/live-leave", r -> {
            room(auth(r), r.i("class_id")).device = 0;
            return msg("已离开教室");
        });
        on("POST", "/v1/class/authority", r -> {
            Room room = room(auth(r), r.i("class_id"));
            room.webDevice = r.s("web_device_id");
            room.device = 2;
            return msg("授权成功");
        });
        on("GET", "/v1/class/authority/web/url", r -> map("url", str(data, "web_url")));
        on("GET", "/v1/class/complaints", r -> data.get("complaints"));
        on("POST", "/v1/class/complaint", r -> {
            room(auth(r), r.i("class_id")).complaints.add(r.s("content"));
            return msg("反馈已提交");
        });

        // buying
        on("GET", "/v1/students/adult/class-packages", r -> data.get("packages"));
        on("GET", "/v1/transactions/payment-params", r -> {
            Student s = auth(r);
            int mode = r.i("pay_mode");
            Payment p = payments.get(createPayment(s, r.i("package_id"), mode));
            if (mode == 1) {
                return map("id", p.id, "params", map("appid", "wx0brilafen0stand", "partnerid", "1900000109",
                        "prepayid", "wx" + p.id + token(), "package", "Sign=WXPay", "noncestr", token(),
                        "timestamp", String.valueOf(now()), "sign", token().toUpperCase()));
            }
            String biz = GSON.toJson(map("out_trade_no", "P" + p.id, "total_amount", str(p.pkg, "amount"),
                    "subject", str(p.pkg, "class_hours") + "课时"));
            return map("id", p.id, "params", "app_id=2021000000000001&method=alipay.trade.app.pay&biz_content=" + biz
                    + "&sign_type=RSA2&sign=" + token());
        });
        on("GET", "/v1/transactions/payment-status", r -> {
            Payment p = payments.get(r.i("payment_id"));
            if (p == null || !p.uid.equals(auth(r).uid)) {
                throw new Fail(404, "支付单不存在");
            }
            return map("status", p.status);
        });
        on("GET", "/v1/transactions", r -> page(auth(r).transactions, r.i("page"), r.i("page_size")));

        // operations
        on("GET", "/v1/op/customer-phone", r -> map("phone", str(data, "customer_phone")));
        on("GET", "/v1/op/banners", r -> data.get("banners"));
        on("GET", "/v1/op/mid-banners", r -> data.get("mid_banners"));
        on("GET", "/v1/op/videos", r -> data.get("videos"));
        on("GET", "/v1/op/qa", r -> data.get("qa"));
        on("GET", "/v1/op/install-guideline", r -> map("url", str(data, "guide_url")));
        on("GET", "/v1/course/study/report", r -> map("learn_url", str(data, "study_report_url")));
        on("GET", "/v1/op/version-info", r -> {
            JsonObject v = data.getAsJsonObject("version");
            String version = r.s("version");
            boolean due = version != null && !version.isEmpty() && compare(version, str(v, "last_version")) < 0;
            return map("last_version", str(v, "last_version"), "need_notify_update", due,
                    "force_update", due && v.get("force_update").getAsBoolean(), "update_text", str(v, "update_text"));
        });
    }

    // ---- the logic ----

    private void issueCaptcha(String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Fail(400, "手机号不能为空");
        }
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        captchas.put(phone, code.toString());
        System.out.println("BackendServer captcha for " + phone + ": " + code);
    }

    private Student login(String phone, String code) {
        if (code == null || !code.equals(captchas.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
        captchas.remove(phone);
        Student s = students.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
        if (s == null) {
            s = new Student();
            s.uid = String.valueOf(nextUid++);
            s.phone = phone;
            s.left = s.total = data.get("new_student_hours").getAsInt();
            students.put(s.uid, s);
        }
        s.token = token();
        return s;
    }

    private Student auth(Req r) {
        Student s = r.s("uid") == null ? null : students.get(r.s("uid"));
        if (s == null || s.token == null || !s.token.equals(r.s("token"))) {
            throw new Fail(605, "登录已失效，请重新登录");
        }
        return s;
    }

    private Lesson book(Student s, JsonObject group, int start, boolean anyTime) {
        if (s.left < 1) {
            throw hoursFail(s);
        }
        for (Lesson l : own(s)) {
            if (l.start == start) {
                throw new Fail(634, "该时间已预约过课程");
            }
            if (Math.abs(l.start - start) < lessonSeconds) {
                throw new Fail(633, "与已预约的课程时间冲突");
            }
        }
        Integer teacher = start > now() || anyTime ? freeTeacher(start, null, anyTime) : null;
        if (teacher == null) {
            throw new Fail(631, "该时段已约满，请选择其他时间");
        }
        Lesson l = add(s, group, start, teacher);
        l.anyTime = anyTime;
        s.left -= 1;
        flow(s, courseDesc(l), "-1", "预约成功");
        return l;
    }

    /** Signs up for a plan, its hours all at once, and schedules its lessons with its teacher from first on: its week days (Sunday 0) at first's time. */
    private Lesson signUp(Student s, JsonObject p, int first) {
        JsonObject c = courses.get(p.get("course").getAsInt());
        int total = c.get("plan_hours").getAsInt();
        int cost = Math.round(Float.parseFloat(str(c, "class_hours")) * total);
        if (s.plans.contains(id(p))) {
            throw new Fail(634, "您已报名该课程");
        }
        if (s.left < cost) {
            throw hoursFail(s);
        }
        for (int other : s.plans) {
            JsonObject o = plans.get(other);
            if (str(o, "time").equals(str(p, "time")) && o.getAsJsonArray("days").asList().stream().anyMatch(p.getAsJsonArray("days")::contains)) {
                throw new Fail(633, "课程时间冲突");
            }
        }
        if ((int) plan(p).get("can_order") != 3) {
            throw new Fail(631, "该课程暂不可报名");
        }
        s.plans.add(id(p));
        s.left -= cost;
        flow(s, str(c, "name"), "-" + cost, "报名成功");
        Lesson l = null;
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochSecond(first), ZONE);
        for (int idx = 1; idx <= total; at = at.plusDays(1)) {
            if (has(p.getAsJsonArray("days"), at.getDayOfWeek().getValue() % 7)) {
                l = add(s, p.getAsJsonObject("group"), (int) at.atZone(ZONE).toEpochSecond(), p.get("teacher").getAsInt());
                l.plan = p;
                l.idx = idx++;
                l.total = total;
            }
        }
        return l;
    }

    private Lesson add(Student s, JsonObject group, int start, int teacher) {
        Lesson l = new Lesson();
        l.id = nextId++;
        l.uid = s.uid;
        l.group = group;
        l.start = start;
        l.teacher = teacher;
        lessons.add(l);
        return l;
    }

    /** A teacher other than the lesson's, teaching at start (by the weekly plan unless anyTime) and not booked then. */
    private Integer freeTeacher(int start, Lesson except, boolean anyTime) {
        LocalDate day = date(start);
        String point = String.format("%tR", Instant.ofEpochSecond(start).atZone(ZONE));
        for (JsonObject t : teachers.values()) {
            int uid = t.get("uid").getAsInt();
            boolean teaches = anyTime || has(t.getAsJsonArray("days"), day.getDayOfWeek().getValue())
                    && t.getAsJsonArray("times").contains(new JsonPrimitive(point));
            boolean busy = lessons.stream().anyMatch(l -> l != except && l.teacher == uid && Math.abs(l.start - start) < lessonSeconds);
            if (teaches && !busy && (except == null || except.teacher != uid)) {
                return uid;
            }
        }
        return null;
    }

    private Fail hoursFail(Student s) {
        Fail f = new Fail(632, "剩余课时不足");
        f.body.put("left_class_hours", String.valueOf(s.left));
        return f;
    }

    private int createPayment(Student s, int packageId, int mode) {
        JsonObject pkg = null;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("packages").entrySet()) {
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                if (id(p.getAsJsonObject()) == packageId) pkg = p.getAsJsonObject();
            }
        }
        if (pkg == null || mode < 1 || mode > 2) {
            throw new Fail(404, "课时包不存在");
        }
        Payment p = new Payment();
        p.id = nextId++;
        p.uid = s.uid;
        p.pkg = pkg;
        payments.put(p.id, p);
        return p.id;
    }

    private List<Lesson> own(Student s) {
        List<Lesson> list = new ArrayList<>();
        lessons.stream().filter(l -> l.uid.equals(s.uid)).sorted(Comparator.comparingInt(l -> l.start)).forEach(list::add);
        return list;
    }

    private Lesson lesson(Student s, int id) {
        return found(own(s).stream().filter(l -> l.id == id).findFirst().orElse(null), "课程不存在");
    }

    /** The student's lessons that are over, newest first: each bears a teacher's report. */
    private List<Lesson> reports(Student s) {
        List<Lesson> list = own(s);
        list.removeIf(l -> l.start + lessonSeconds > now());
        list.sort(Comparator.comparingInt((Lesson l) -> l.start).reversed());
        return list;
    }

    private Lesson reportOf(Student s, int id) {
        return found(reports(s).stream().filter(l -> l.id == id).findFirst().orElse(null), "报告不存在");
    }

    private Room room(Student s, int classId) {
        if (classId != id(data.getAsJsonObject("xp_class"))) {
            lesson(s, classId);
        }
        return rooms.computeIfAbsent(classId, k -> new Room());
    }

    private void flow(Student s, String desc, String hours, String status) {
        s.flow.add(0, map("create_time", now(), "course_desc", desc, "class_hours_desc", hours, "status_desc", status));
    }

    // ---- answers in the entities' shapes ----

    private Map<String, Object> user(Student s) {
        return map("uid", s.uid, "name", s.name, "avator", s.avator, "sex", s.sex, "birthday", s.birthday,
                "dance_age", s.dance_age, "dance_grades", s.dance_grades, "dance_base_skill", s.dance_base_skill,
                "left_class_hours", String.valueOf(s.left), "total_class_hours", String.valueOf(s.total),
                "stu_status", s.stu_status);
    }

    private String courseDesc(Lesson l) {
        return str(l.group, "first_desc") + " " + str(l.group, "second_desc");
    }

    private Map<String, Object> course(Lesson l) {
        return map("stu_schedule_id", l.id, "course_plan_id", l.plan == null ? 0 : id(l.plan), "temp_class_id", l.id, "start_time", l.start,
                "course_desc", courseDesc(l), "class_type", 2, "first_desc", str(l.group, "first_desc"),
                "second_desc", str(l.group, "second_desc"), "schedule_plan", str(l.group, "plan"),
                "pub_end_time", l.start + lessonSeconds, "teacher_data", teacher(l.teacher),
                "entry_time", l.start - entrySeconds, "server_time", now());
    }

    private JsonObject teacher(int uid) {
        JsonObject t = teachers.get(uid).deepCopy();
        t.remove("days");
        t.remove("times");
        return t;
    }

    private Map<String, Object> plan(JsonObject p) {
        JsonObject c = courses.get(p.get("course").getAsInt());
        LocalDate first = LocalDate.now(ZONE).plusDays(p.get("start_in_days").getAsInt());
        int start = time(first, "00:00");
        int end = time(first.plusWeeks(p.get("weeks").getAsInt()), "00:00");
        List<Object> section = new ArrayList<>();
        for (JsonElement d : p.getAsJsonArray("days")) {
            int at = time(first, str(p, "time"));
            section.add(map("week_day", d.getAsInt(), "times", map("start_time", at, "end_time", at + lessonSeconds)));
        }
        int num = (int) students.values().stream().filter(s -> s.plans.contains(id(p))).count();
        int canOrder = start <= now() ? 1 : num >= p.get("max_num").getAsInt() ? 2 : 3;
        return map("tch_course_plan_id", id(p), "stu_num", num, "time_section", GSON.toJson(section),
                "start_time", start, "end_time", end, "can_order", canOrder,
                "teacher_data", teacher(p.get("teacher").getAsInt()), "course_data", c);
    }

    private List<JsonObject> courses(int type, int gradeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            if ((type == 0 || c.get("type").getAsInt() == type) && (gradeId == 0 && type != 0 || c.get("grade_id").getAsInt() == gradeId)) {
                list.add(c);
            }
        }
        return list;
    }

    private Map<String, Object> report(Lesson l, boolean detail) {
        JsonObject t = teachers.get(l.teacher);
        Map<String, Object> r = map("id", l.id, "class_id", l.id, "tch_uid", l.teacher, "course_name", courseDesc(l),
                "start_time", l.start, "stu_score", "0", "tch_score", String.valueOf(l.score), "status", 2,
                "is_new", l.unread, "tch_avatar", str(t, "avatar"), "tch_name", str(t, "name"),
                "tch_university", str(t, "university"), "tch_avg_score", str(t, "score"),
                "tch_total_teach_times", t.get("total_teach_hours").getAsInt(), "seniority", t.get("seniority").getAsInt(),
                "schedule_plan", str(l.group, "plan"), "course_type", l.plan == null ? 1 : 2);
        if (detail) {
            JsonArray templates = data.getAsJsonArray("report_templates");
            templates.get(l.id % templates.size()).getAsJsonObject().entrySet().forEach(e -> r.put(e.getKey(), e.getValue()));
            int end = l.start + lessonSeconds;
            r.putAll(map("stu_uid", Integer.parseInt(l.uid), "course_plan_id", l.plan == null ? 0 : id(l.plan), "course_plan_idx", l.idx, "course_plan_total", l.total,
                    "course_id", id(l.group), "end_time", end, "ending_video", "", "pictures_comment", "[]", "create_time", end,
                    "update_time", end, "tch_update_time", end, "checked_time", end, "tch_comment", l.comment,
                    "criteria_access_before", ""));
        }
        return r;
    }

    private Map<String, Object> live(int classId) {
        return map("class_id", classId, "app_id", str(data, "live_app_id"), "channel_name", "class_" + classId,
                "live_token", token(), "signal_token", token());
    }

    private Map<String, Object> msg(String message) {
        return map("message", message);
    }

    // ---- plumbing ----

    private synchronized void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object body = null;
        try {
            Map<String, String> params = new HashMap<>();
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            form(ex.getRequestURI().getRawQuery(), params);
            String path = ex.getRequestURI().getPath();
            Route route = routes.stream().filter(rt -> rt.method.equals(ex.getRequestMethod()) && rt.path.matcher(path).matches())
                    .findFirst().orElseThrow(() -> new Fail(404, "no endpoint " + ex.getRequestMethod() + " " + path));
            Matcher m = route.path.matcher(path);
            m.matches();
            body = route.handler.apply(new Req(m, params));
        } catch (Fail f) {
            code = f.code;
            body = f.body;
        } catch (RuntimeException e) {
            code = 500;
            body = map("message", String.valueOf(e));
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Adds the url-encoded pairs; the first occurrence of a name wins (the endpoint's own before the common ones). */
    private static void form(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static List<Object> idNames(JsonArray items) {
        List<Object> list = new ArrayList<>();
        if (items != null) {
            items.forEach(e -> list.add(map("id", id(e.getAsJsonObject()), "name", str(e.getAsJsonObject(), "name"))));
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return size <= 0 ? all : from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static <T> T found(T item, String message) {
        if (item == null) {
            throw new Fail(404, message);
        }
        return item;
    }

    private static boolean matches(String param, int value) {
        return param == null || param.isEmpty() || param.equals("0") || param.equals(String.valueOf(value));
    }

    private static boolean has(JsonArray array, int value) {
        for (JsonElement e : array) {
            if (e.getAsInt() == value) return true;
        }
        return false;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0,
                    i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static String str(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    private String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static LocalDate date(int unixSeconds) {
        return Instant.ofEpochSecond(unixSeconds).atZone(ZONE).toLocalDate();
    }

    private static int time(LocalDate day, String hhmm) {
        return (int) day.atTime(LocalTime.parse(hhmm)).atZone(ZONE).toEpochSecond();
    }
}
