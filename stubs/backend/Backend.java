// Backend stand-in for tests and the start command: a small HTTP server on the JDK's
// com.sun.net.httpserver, bound to a free loopback port. Through the JVM proxy setting
// (http.proxyHost/http.proxyPort) the app's absolute URLs (platform.example, <companyId>.sq.example,
// image hosts, the SOAP upload host) and relative ones all reach it, so no URL in the code changes.
// It serves the endpoints of both ServiceApi interfaces in the shapes the beans and interceptors read.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.State.find;
import static backend.State.inRange;
import static backend.State.integer;
import static backend.State.list;
import static backend.State.str;

public class Backend {
    public static final Path DIR = Paths.get("stubs", "backend");
    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final State state;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private Map<String, String> savedProxy;

    interface Route {
        Reply handle(Req r) throws Exception;
    }

    private Backend(State state) throws IOException {
        this.state = state;
        // platform host
        route("/login/PlatformVerify", this::platformVerify);
        route("/Project/GetList", this::projectInfo);
        route("/Project/GetToken", this::cameraToken);
        route("/CameraControl/GetToken", this::cameraToken);
        route("/Platform/GetAppVersion", this::version);
        route("/Platform/GetVersionV2", this::version);
        route("/Weather/GetWeatherNow", r -> weather(r, "now"));
        route("/Weather/GetWeatherHourly", r -> weather(r, "hourly"));
        route("/Weather/GetWeather15D", r -> weather(r, "days15"));
        route("/Weather/GetWeatherAlarm", r -> weather(r, "alarms"));
        route("/NTT_Capture/GetCaptureList", this::captureList);
        route("/CaptureSetting/GetCaptureMode_JsonP", this::captureSetting);
        route("/CaptureSetting/SaveCaptureSet_JsonP", this::saveCaptureSetting);
        // user host
        route("/User/UserLogin", this::userLogin);
        route("/Login/GetLogin", this::oldLogin);
        route("/user/AppUpdatePwd", this::updatePassword);
        route("/Equipment/GetFieldList", r -> ok(state.fields));
        route("/Area/GetUserFieldList", r -> ok(state.fields));
        route("/Equipment/GetEquipmentInfoList", this::deviceList);
        route("/Device/GetAllList", r -> ok(state.devices));
        route("/Device/GetUserFieldList", r -> ok(state.controls));
        route("/Device/GetControlEquipmentList", this::controlList);
        route("/ControlRecord/GetRecordTotalList", this::controlStatistics);
        route("/HighControl/GetHighControlList", r -> ok(state.highControls));
        route("/Device/GetUserSensorList", this::sensorList);
        route("/Device/GetSensorEquipmentList", this::sensorGroups);
        route("/Device/GetEquipmentModel", this::deviceModel);
        route("/Device/GetStatusCount", this::statusCount);
        route("/Plc/SwitchPlc", this::switchPlc);
        route("/Equipment/GetShangQingEquipmentList", this::shangQingDevices);
        route("/Equipment/UpdateRange", this::updateRange);
        route("/IOT_Data/GetIDList", this::chartData);
        route("/CQCheck/GetCQImageList", this::pestImages);
        route("/CQCheck/GetCQCheck", this::pestCheck);
        route("/CQCheck/UpdateCQCheck", this::updatePestCheck);
        route("/CQList/GetCQListList", this::pestTypes);
        route("/CQList/AddCQList", this::addPestType);
        route("/CQList/UpdateCQList", this::updatePestType);
        route("/CQAppDetail/GetCurveform", this::curve);
        route("/CQAppDetail/GetEquipmentTrend", this::trend);
        route("/WarnMan/GetWarnManList", r -> ok(sorted(list(state.warnReceivers), "WM_ID", false)));
        route("/WarnMan/AddWarnMan", this::addReceiver);
        route("/WarnMan/UpdateWarnMan", this::updateReceivers);
        route("/WarnMan/DeleteWarnMan", this::deleteReceiver);
        route("/WarnSetting/GetWarnSetting", this::warnSettings);
        route("/WarnSetting/UpdateWarnSetting", this::updateWarnSettings);
        route("/WarnRecord/GetWarnRecord", this::warnRecords);
        route("/WarnRecord/AddWarnRecord", this::addWarnRecord);
        route("/WarnRecord/GetNowWarnRecord", this::nowWarnRecord);
        route("/WarnRecord/GetMonthWarnRecord", this::monthWarnRecords);
        // service host (repairs) and the SOAP upload host
        route("/Api/GetApplyInfoList", this::repairList);
        route("/Api/SaveFeedbackInfo", this::addRepair);
        route("/JavaFileUploadWebService.asmx", this::upload);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    private void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    /** Starts the server on a free loopback port with the state of stubs/backend/data.json. */
    public static Backend start() throws IOException {
        return new Backend(State.load(DIR.resolve("data.json")));
    }

    /** Starts the server and points the JVM's HTTP proxy setting at it (OkHttp and HttpURLConnection follow it). */
    public static Backend startAsProxy() throws IOException {
        Backend backend = start();
        backend.savedProxy = new HashMap<>();
        for (String key : PROXY_KEYS) {
            backend.savedProxy.put(key, System.getProperty(key));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
        // only loopback goes direct; every other host, example hosts included, goes to the stand-in
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public State getState() {
        return state;
    }

    /** Stops the server and restores the proxy setting it replaced. */
    public void stop() {
        server.stop(0);
        if (savedProxy != null) {
            for (Map.Entry<String, String> e : savedProxy.entrySet()) {
                if (e.getValue() == null) {
                    System.clearProperty(e.getKey());
                } else {
                    System.setProperty(e.getKey(), e.getValue());
                }
            }
            savedProxy = null;
        }
    }

    // ------------------------------------------------------------------ transport

    static class Req {
        String method, host, path, body;
        Map<String, List<String>> params = new LinkedHashMap<>();

        String q(String name) {
            List<String> values = params.get(name.toLowerCase());
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) {
            List<String> values = params.get(name.toLowerCase());
            return values == null ? new ArrayList<>() : values;
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        JsonElement json() {
            return body == null || body.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        }

        /** Company id from a user host "<companyId>.sq.example" / "<companyId>.sq.agri-portal.example". */
        String company() {
            int i = host == null ? -1 : host.indexOf(".sq.");
            return i > 0 ? host.substring(0, i) : null;
        }
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            URI uri = ex.getRequestURI();
            r.method = ex.getRequestMethod();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            r.path = uri.getPath().replaceAll("/{2,}", "/");
            r.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            parse(r.params, uri.getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(r.params, r.body);
            }
            Route route = routes.get(r.path.toLowerCase());
            synchronized (state) {
                reply = route != null && !"GET".equals(r.method) ? route.handle(r) : file(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, fail(500, "服务器错误：" + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static void parse(Map<String, List<String>> params, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = decode(i < 0 ? pair : pair.substring(0, i)).toLowerCase();
            String value = i < 0 ? "" : decode(pair.substring(i + 1));
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Reply json(int status, JsonElement e) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    /** ResultEntity wrapper: {"Code":200,"Msg":"Success","Data":...}. */
    private static Reply ok(Object data) {
        return ok("Success", data);
    }

    private static Reply ok(String msg, Object data) {
        return json(200, entity(200, msg, data));
    }

    private static JsonObject entity(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        o.add("Data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        return entity(code, msg, null);
    }

    private static Reply failure(int code, String msg) {
        return json(200, fail(code, msg));
    }

    /** JSONP as the capture-setting / equipment-model interceptors unwrap it: ({"result":...}). */
    private static Reply jsonp(JsonObject result) {
        String text = "({\"result\":" + GSON.toJson(result) + "})";
        return new Reply(200, "application/javascript; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Paged list as ResultEntity with the total count. */
    private static Reply page(List<JsonObject> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        int to = Math.min(all.size(), from + Math.max(0, size));
        JsonObject o = entity(200, "Success", toArray(all.subList(from, to)));
        o.addProperty("total", all.size());
        return json(200, o);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String key, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparing(o -> {
            String s = str(o, key);
            return s == null ? "" : s.matches("\\d+") ? String.format("%012d", Long.parseLong(s)) : s;
        });
        list.sort(desc ? c.reversed() : c);
        return list;
    }

    // ------------------------------------------------------------------ static files

    /** Images named by URL come from stubs/backend/img (uploaded files first), the update package from update.apk. */
    private Reply file(Req r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        String lower = r.path.toLowerCase();
        byte[] uploaded = state.uploads.get(r.path.replaceFirst("^/", ""));
        if (uploaded != null) {
            return new Reply(200, "application/octet-stream", uploaded);
        }
        if (lower.endsWith(".apk")) {
            return new Reply(200, "application/vnd.android.package-archive", Files.readAllBytes(DIR.resolve("update.apk")));
        }
        if (lower.matches(".*\\.(png|jpg|jpeg|gif|bmp|webp)$")) {
            Path img = DIR.resolve("img").resolve(name);
            if (!Files.exists(img)) {
                img = DIR.resolve("img").resolve(lower.contains("/cq/") ? (lower.contains("_ai") ? "pest_ai.png" : "pest.png")
                        : lower.contains("/capture/") ? "capture.png"
                        : lower.contains("zq_alarm") ? (lower.contains("_none") ? "alarm_none.png" : "alarm.png")
                        : lower.contains("weather") ? "weather.png" : "default.png");
            }
            return new Reply(200, "image/png", Files.readAllBytes(img));
        }
        return json(404, fail(404, "接口不存在：" + r.path));
    }

    // ------------------------------------------------------------------ login / platform

    private Reply platformVerify(Req r) {
        String prefix = r.q("Prefix");
        JsonObject company = prefix == null ? null : state.companies.getAsJsonObject(prefix);
        return company == null ? failure(300, "企业编号不存在") : ok(company.get("prefix"));
    }

    private JsonObject user(Req r, String name) {
        String company = r.company();
        for (JsonObject u : list(state.users)) {
            if (str(u.getAsJsonObject("info"), "User_LogName").equals(name)
                    && (company == null || company.equalsIgnoreCase(str(u, "company")))) {
                return u;
            }
        }
        return null;
    }

    private Reply userLogin(Req r) {
        String company = r.company();
        if (company != null && !state.companies.has(company)) {
            return failure(300, "企业编号不存在");
        }
        JsonObject u = user(r, r.q("User_LogName"));
        if (u == null || !str(u, "password").equals(r.q("User_Password"))) {
            return failure(500, "用户名或密码错误");
        }
        return ok("登录成功", u.get("info"));
    }

    /** Old login shape: {status, value: UserInfo}. */
    private Reply oldLogin(Req r) {
        JsonObject u = user(r, r.q("User_LogName"));
        boolean pass = u != null && str(u, "password").equals(r.q("User_Password"));
        JsonObject o = new JsonObject();
        o.addProperty("status", pass ? "200" : "500");
        o.add("value", pass ? u.get("info") : JsonNull.INSTANCE);
        return json(200, o);
    }

    private Reply updatePassword(Req r) {
        for (JsonObject u : list(state.users)) {
            if (integer(u.getAsJsonObject("info"), "User_ID", -1) == r.qi("UserID", -2)) {
                if (!str(u, "password").equals(r.q("OldPwd"))) {
                    return failure(500, "原密码错误");
                }
                if (r.q("NewPwd") == null || r.q("NewPwd").isEmpty()) {
                    return failure(500, "新密码不能为空");
                }
                u.addProperty("password", r.q("NewPwd"));
                return ok("修改成功", null);
            }
        }
        return failure(500, "用户不存在");
    }

    private Reply projectInfo(Req r) {
        String code = r.q("PARA_CompCode");
        JsonObject project = code == null ? null : state.projects.getAsJsonObject(code);
        return project == null ? failure(500, "项目不存在") : ok(project);
    }

    /** Bare TokenBean in the EZVIZ token shape: {key, data:{code, msg, data:{accessToken, expireTime}}}. */
    private Reply cameraToken(Req r) {
        String key = r.q("appKey");
        String secret = r.q("appSecret");
        if (key == null && r.company() != null && state.companies.has(r.company())) {
            JsonObject project = state.projects.getAsJsonObject(str(state.companies.getAsJsonObject(r.company()), "project"));
            key = str(project, "PARA_VKey");
            secret = str(project, "PARA_VSecret");
        }
        boolean known = false;
        for (Map.Entry<String, JsonElement> e : state.projects.entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            known |= key != null && key.equals(str(p, "PARA_VKey")) && key.length() > 0 && String.valueOf(secret).equals(str(p, "PARA_VSecret"));
        }
        JsonObject data = new JsonObject();
        if (known) {
            String token = "at." + UUID.randomUUID().toString().replace("-", "");
            long expire = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
            state.tokens.put(token, expire);
            JsonObject inner = new JsonObject();
            inner.addProperty("accessToken", token);
            inner.addProperty("expireTime", expire);
            data.addProperty("code", "200");
            data.addProperty("msg", "操作成功");
            data.add("data", inner);
        } else {
            data.addProperty("code", "10017");
            data.addProperty("msg", "appKey或appSecret错误");
            data.add("data", JsonNull.INSTANCE);
        }
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.add("data", data);
        return json(200, o);
    }

    /** Bare VersionBean by appName. */
    private Reply version(Req r) {
        JsonObject v = r.q("appName") == null ? null : state.versions.getAsJsonObject(r.q("appName"));
        if (v == null) {
            v = new JsonObject();
            v.addProperty("code", "500");
            v.addProperty("msg", "应用不存在");
        }
        return json(200, v);
    }

    // ------------------------------------------------------------------ weather, cameras

    private Reply weather(Req r, String part) {
        JsonObject city = r.q("CityCode") == null ? null : state.weather.getAsJsonObject(r.q("CityCode"));
        if (city == null) {
            return failure(500, "城市编码不存在");
        }
        if ("alarms".equals(part)) {
            JsonObject o = new JsonObject();
            o.add("alarmList", city.get("alarms"));
            return ok(o);
        }
        return ok(city.get(part));
    }

    private Reply captureList(Req r) {
        List<JsonObject> result = new ArrayList<>();
        LocalDate start = State.day(r.q("Start_Date"));
        LocalDate end = State.day(r.q("End_Date"));
        for (JsonObject c : list(state.captures)) {
            if (String.valueOf(r.q("CP_CamKey")).equals(str(c, "CP_CamKey")) && r.qi("CP_CamChan", -1) == integer(c, "CP_CamChan", 0)
                    && inRange(str(c, "CP_Time"), start, end)) {
                result.add(c);
            }
        }
        return ok(sorted(result, "CP_Time", false));
    }

    private JsonObject captureSettingOf(String key, int channel) {
        for (JsonObject s : list(state.captureSettings)) {
            if (key != null && key.equals(str(s, "CS_CamKey")) && channel == integer(s, "CS_CamChan", 0)) {
                return s;
            }
        }
        return null;
    }

    /** A camera without a schedule gets a disabled one with no hours or days. */
    private Reply captureSetting(Req r) {
        JsonObject s = captureSettingOf(r.q("CamKey"), r.qi("CamChan", 0));
        if (s == null) {
            s = new JsonObject();
            s.addProperty("CS_ID", 0);
            s.addProperty("CS_Enable", 0);
            s.addProperty("CS_CamKey", r.q("CamKey"));
            s.addProperty("CS_CamChan", r.qi("CamChan", 0));
            s.addProperty("CS_Hour", "");
            s.addProperty("CS_Week", "");
        }
        return jsonp(entity(200, "Success", s));
    }

    private Reply saveCaptureSetting(Req r) {
        JsonObject bean = r.json().getAsJsonObject();
        String key = str(bean, "CS_CamKey");
        if (key == null || key.isEmpty()) {
            return jsonp(fail(500, "摄像头序列号为空"));
        }
        JsonObject s = captureSettingOf(key, integer(bean, "CS_CamChan", 0));
        if (s == null) {
            s = new JsonObject();
            s.addProperty("CS_ID", State.nextId(state.captureSettings, "CS_ID"));
            s.addProperty("Add_Time", State.now());
            state.captureSettings.add(s);
        }
        bean.remove("CS_ID");
        State.merge(s, bean);
        s.addProperty("Edit_Time", State.now());
        return jsonp(fail(200, "保存成功"));
    }

    // ------------------------------------------------------------------ devices, sensor data

    private Reply deviceList(Req r) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject d : list(state.devices)) {
            boolean match = true;
            for (String key : new String[]{"IE_Brand", "IE_Type", "IE_Owner", "IE_Parent", "IE_Field"}) {
                String value = r.q(key);
                match &= value == null || value.isEmpty() || value.equals(str(d, key));
            }
            if (match) {
                result.add(d);
            }
        }
        return ok(result);
    }

    /** 墒情 devices (gateway, weather station and soil sensors of brand SQ_SQ), cameras left out. */
    private Reply shangQingDevices(Req r) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject d : list(state.devices)) {
            if ("SQ_SQ".equals(str(d, "IE_Brand")) && !String.valueOf(str(d, "IE_Type")).contains("摄像头")) {
                result.add(d);
            }
        }
        return ok(result);
    }

    private Reply sensorList(Req r) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject d : list(state.devices)) {
            if (String.valueOf(str(d, "IE_Type")).contains("传感器")) {
                result.add(d);
            }
        }
        return ok(result);
    }

    /** Sensors of a field grouped by type: Data:[{name, list:[...]}] (the library flattens it). */
    private Reply sensorGroups(Req r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject d : list(state.devices)) {
            if (String.valueOf(str(d, "IE_Type")).contains("传感器") && (r.q("Field") == null || inList(r.q("Field"), str(d, "IE_Field")))) {
                groups.computeIfAbsent(str(d, "IE_Type"), k -> new JsonArray()).add(d);
            }
        }
        JsonArray data = new JsonArray();
        groups.forEach((name, devices) -> {
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            g.add("list", devices);
            data.add(g);
        });
        return ok(data);
    }

    private Reply deviceModel(Req r) {
        JsonObject d = find(state.devices, "IE_ID", r.q("Equ_ID"));
        JsonObject result = new JsonObject();
        JsonArray rows = new JsonArray();
        if (d != null) {
            rows.add(d);
        }
        result.addProperty("total", rows.size());
        result.add("rows", rows);
        return jsonp(result);
    }

    /** Device count per type: [{id: count, name: type}]. */
    private Reply statusCount(Req r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> all = list(state.devices);
        all.addAll(list(state.controls));
        for (JsonObject d : all) {
            counts.merge(str(d, "IE_Type"), 1, Integer::sum);
        }
        JsonArray data = new JsonArray();
        counts.forEach((type, count) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", count);
            o.addProperty("name", type);
            data.add(o);
        });
        return ok(data);
    }

    /** Switches a device: its real-time value becomes the flag. The platform form answers a ResultEntity, the old one a string. */
    private Reply switchPlc(Req r) {
        JsonObject d = find(state.devices, "IE_ID", r.q("ieid"));
        if (d == null && (d = find(state.controls, "IE_ID", r.q("ieid"))) != null) {
            recordControl(d, r.q("flag"), r.q("uname"));
        }
        boolean platform = r.host.startsWith("platform.");
        if (d == null) {
            return platform ? failure(500, "设备不存在") : json(200, new JsonPrimitive("设备不存在"));
        }
        d.addProperty("IE_Realtime_Data", r.q("flag"));
        d.addProperty("IE_Realtime_Time", State.now());
        d.addProperty("Edit_User", r.q("uname"));
        if (!platform) {
            return json(200, new JsonPrimitive("操作成功"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        o.addProperty("data", "操作成功");
        return json(200, o);
    }

    /** True when the comma-joined list holds the value. */
    private static boolean inList(String commaList, String value) {
        return value != null && java.util.Arrays.asList(commaList.split(",")).contains(value);
    }

    /** Control equipment of the fields named in IE_Field (comma-joined; none = all). Field_Img selects nothing here. */
    private Reply controlList(Req r) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject d : list(state.controls)) {
            if (r.q("IE_Field") == null || r.q("IE_Field").isEmpty() || inList(r.q("IE_Field"), str(d, "IE_Field"))) {
                result.add(d);
            }
        }
        return ok(result);
    }

    /** Switching on opens a record of the control, switching off/stop closes the open one. */
    private void recordControl(JsonObject control, String flag, String user) {
        String f = String.valueOf(flag).toLowerCase();
        boolean on = "true".equals(f) || "1".equals(f) || "on".equals(f);
        JsonObject open = null;
        for (JsonObject c : list(state.controlRecords)) {
            if (String.valueOf(str(control, "IE_ID")).equals(str(c, "IE_ID")) && str(c, "End") == null) {
                open = c;
            }
        }
        if (on && open == null) {
            JsonObject c = new JsonObject();
            c.addProperty("IE_ID", str(control, "IE_ID"));
            c.addProperty("Start", State.now());
            c.add("End", JsonNull.INSTANCE);
            c.addProperty("User", user);
            state.controlRecords.add(c);
        } else if (!on && open != null) {
            open.addProperty("End", State.now());
        }
    }

    /**
     * Switching statistics of the controls whose IE_Sensor is Type: count, hours and water (hours x the flow in
     * IE_Param, m³/h) in total and for the latest switching, and when that began (ms). An open record counts up to now.
     * FID (the caller's user id) selects nothing further: the records are the company's.
     */
    private Reply controlStatistics(Req r) {
        int number = 0;
        double hours = 0, amount = 0, lastHours = 0, lastAmount = 0;
        LocalDateTime last = null;
        for (JsonObject c : list(state.controlRecords)) {
            JsonObject control = find(state.controls, "IE_ID", str(c, "IE_ID"));
            LocalDateTime start = State.time(str(c, "Start"));
            if (control == null || start == null || !String.valueOf(r.q("Type")).equals(str(control, "IE_Sensor"))) {
                continue;
            }
            LocalDateTime end = str(c, "End") == null ? LocalDateTime.now() : State.time(str(c, "End"));
            double h = java.time.Duration.between(start, end).toMillis() / 3600000.0;
            double water = h * integer(control, "IE_Param", 0);
            number++;
            hours += h;
            amount += water;
            if (last == null || start.isAfter(last)) {
                last = start;
                lastHours = h;
                lastAmount = water;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalNumber", number);
        o.addProperty("TotalTime", Math.round(hours * 100) / 100.0);
        o.addProperty("TotalAmount", Math.round(amount * 100) / 100.0);
        o.addProperty("UseAmount", Math.round(lastAmount * 100) / 100.0);
        o.addProperty("LengthTime", Math.round(lastHours * 100) / 100.0);
        if (last != null) {
            o.addProperty("PrevCtrlDate", last.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        return ok(o);
    }

    private Reply updateRange(Req r) {
        JsonObject d = find(state.devices, "IE_ID", r.q("IE_ID"));
        if (d == null) {
            return failure(500, "设备不存在");
        }
        if (r.qi("min", 0) > r.qi("max", 0)) {
            return failure(500, "预警下限不能大于上限");
        }
        d.addProperty("IE_Range", r.qi("min", 0) + "~" + r.qi("max", 0));
        d.addProperty("Edit_User", r.q("userID"));
        d.addProperty("Edit_Time", State.now());
        return ok("设置成功", null);
    }

    /**
     * Sensor history as {total, rows:[{IE_Name, rows:[{ID_Time, ID_Value}]}]} (the app's interceptor adds the code):
     * one reading every two hours over the range up to now, from each sensor's base value and daily swing.
     */
    private Reply chartData(Req r) {
        LocalDate start = State.day(r.q("Start_Date"));
        LocalDate end = State.day(r.q("End_Date"));
        LocalDateTime now = LocalDateTime.now();
        if (start == null) {
            start = now.toLocalDate().minusDays(6);
        }
        if (end == null || end.isAfter(now.toLocalDate())) {
            end = now.toLocalDate();
        }
        JsonArray rows = new JsonArray();
        for (String id : r.qs("IDList")) {
            JsonObject d = find(state.devices, "IE_ID", id);
            JsonArray series = state.sensorData.getAsJsonArray(id);
            if (d == null || series == null) {
                continue;
            }
            double base = series.get(0).getAsDouble();
            double swing = series.get(1).getAsDouble();
            JsonArray points = new JsonArray();
            for (LocalDateTime t = start.atStartOfDay(); !t.toLocalDate().isAfter(end) && !t.isAfter(now) && points.size() < 2000; t = t.plusHours(2)) {
                double phase = 2 * Math.PI * (t.getHour() - 8) / 24.0;
                double value = base + swing * Math.sin(phase) + swing * 0.1 * Math.sin(t.getDayOfYear() + Integer.parseInt(id));
                JsonObject p = new JsonObject();
                p.addProperty("ID_Time", t.format(State.TIME));
                p.addProperty("ID_Value", Math.round(value * 10) / 10.0);
                points.add(p);
            }
            JsonObject item = new JsonObject();
            item.addProperty("IE_Name", str(d, "IE_Name"));
            item.add("rows", points);
            rows.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.add("rows", rows);
        return json(200, o);
    }

    // ------------------------------------------------------------------ pests (虫情)

    /** Pest count of an image: the sum of its check's pest numbers. */
    private int pestCount(String imageId) {
        JsonObject check = state.pestChecks.getAsJsonObject(imageId);
        int sum = 0;
        if (check != null && check.get("CQCheckDetail") != null && check.get("CQCheckDetail").isJsonArray()) {
            for (JsonObject pest : list(check.getAsJsonArray("CQCheckDetail"))) {
                sum += integer(pest, "CKD_Number", 0);
            }
        }
        return sum;
    }

    private Reply pestImages(Req r) {
        List<String> keys = r.qs("CI_Key");
        LocalDate start = State.day(r.q("Start_Date"));
        LocalDate end = State.day(r.q("End_Date"));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject image : list(state.pestImages)) {
            if (keys.contains(str(image, "CI_Key")) && inRange(str(image, "CI_Date"), start, end)) {
                JsonObject copy = image.deepCopy();
                copy.addProperty("CI_Number", pestCount(str(image, "CI_ID")));
                result.add(copy);
            }
        }
        return page(sorted(result, "CI_Date", true), r.qi("currentPage", 1), r.qi("itemsPerPage", 10));
    }

    /** The check of an image; an image nobody has counted yet gets an empty check. */
    private Reply pestCheck(Req r) {
        String id = r.q("id");
        JsonObject check = id == null ? null : state.pestChecks.getAsJsonObject(id);
        if (check != null) {
            return ok(check);
        }
        JsonObject image = find(state.pestImages, "CI_ID", id);
        if (image == null) {
            return failure(500, "图片不存在");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("CK_ImgID", integer(image, "CI_ID", 0));
        detail.addProperty("CK_Key", str(image, "CI_Key"));
        detail.addProperty("CK_Date", str(image, "CI_Date"));
        JsonObject empty = new JsonObject();
        empty.add("CQCheck", detail);
        empty.add("CQCheckDetail", new JsonArray());
        return ok(empty);
    }

    private Reply updatePestCheck(Req r) {
        JsonObject bean = r.json().getAsJsonObject();
        JsonObject detail = bean.getAsJsonObject("CQCheck");
        String id = str(detail, "CK_ImgID");
        if (id == null || find(state.pestImages, "CI_ID", id) == null) {
            return failure(500, "图片不存在");
        }
        if (bean.get("CQCheckDetail") == null || bean.get("CQCheckDetail").isJsonNull()) {
            bean.add("CQCheckDetail", new JsonArray());
        }
        detail.addProperty("Edit_Time", State.now());
        state.pestChecks.add(id, bean);
        return ok("保存成功", detail);
    }

    private Reply pestTypes(Req r) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject t : list(state.pestTypes)) {
            if (r.q("CD_Module") == null || r.q("CD_Module").equals(str(t, "CD_Module"))) {
                result.add(t);
            }
        }
        return ok(result);
    }

    private Reply addPestType(Req r) {
        JsonObject bean = r.json().getAsJsonObject();
        String name = str(bean, "CD_Name");
        if (name == null || name.trim().isEmpty()) {
            return failure(500, "名称不能为空");
        }
        for (JsonObject t : list(state.pestTypes)) {
            if (name.equals(str(t, "CD_Name")) && String.valueOf(str(bean, "CD_Module")).equals(str(t, "CD_Module"))) {
                return failure(500, "名称已存在");
            }
        }
        bean.addProperty("CD_ID", State.nextId(state.pestTypes, "CD_ID"));
        if (str(bean, "CD_Type") == null) {
            bean.addProperty("CD_Type", "成虫");
        }
        bean.addProperty("Add_Time", State.now());
        state.pestTypes.add(bean);
        return ok("添加成功", null);
    }

    /** Matched by id; a bean without id by its name, then by its colour. */
    private Reply updatePestType(Req r) {
        JsonObject bean = r.json().getAsJsonObject();
        JsonObject stored = integer(bean, "CD_ID", 0) > 0 ? find(state.pestTypes, "CD_ID", str(bean, "CD_ID")) : null;
        if (stored == null) {
            stored = find(state.pestTypes, "CD_Name", str(bean, "CD_Name"));
        }
        if (stored == null) {
            stored = find(state.pestTypes, "CD_Color", str(bean, "CD_Color"));
        }
        if (stored == null) {
            return failure(500, "记录不存在");
        }
        bean.remove("CD_ID");
        State.merge(stored, bean);
        stored.addProperty("Edit_Time", State.now());
        return ok("修改成功", null);
    }

    /** Range "yyyy-MM-dd ~ yyyy-MM-dd" -> {start, end}. */
    private static LocalDate[] range(String range) {
        String[] parts = range == null ? new String[0] : range.split("~");
        return new LocalDate[]{parts.length > 0 ? State.day(parts[0]) : null, parts.length > 1 ? State.day(parts[1]) : null};
    }

    /** Pest counts per day and pest name (TreeMap day -> name -> count), per device name into perDevice. */
    private Map<String, Map<String, Integer>> countPests(List<String> keys, List<String> names, LocalDate[] range,
                                                         Map<String, Integer> perDevice) {
        Map<String, Map<String, Integer>> days = new TreeMap<>();
        for (JsonObject image : list(state.pestImages)) {
            if (!keys.contains(str(image, "CI_Key")) || !inRange(str(image, "CI_Date"), range[0], range[1])) {
                continue;
            }
            JsonObject check = state.pestChecks.getAsJsonObject(str(image, "CI_ID"));
            if (check == null || !check.get("CQCheckDetail").isJsonArray()) {
                continue;
            }
            String day = str(image, "CI_Date").substring(0, 10);
            for (JsonObject pest : list(check.getAsJsonArray("CQCheckDetail"))) {
                String name = str(pest, "CKD_Name");
                if (names.isEmpty() || names.contains(name)) {
                    int n = integer(pest, "CKD_Number", 0);
                    days.computeIfAbsent(day, k -> new TreeMap<>()).merge(name, n, Integer::sum);
                    perDevice.merge(str(image, "CI_Name"), n, Integer::sum);
                }
            }
        }
        return days;
    }

    /** {curveList:[{date, name, num}], formList:[{date, Form:[{name, num}]}]}. */
    private Reply curve(Req r) {
        Map<String, Map<String, Integer>> days = countPests(r.qs("CI_Key"), r.qs("CKD_Name"), range(r.q("Range")), new HashMap<>());
        JsonArray curveList = new JsonArray();
        JsonArray formList = new JsonArray();
        days.forEach((day, pests) -> {
            JsonArray form = new JsonArray();
            pests.forEach((name, num) -> {
                JsonObject c = new JsonObject();
                c.addProperty("date", day);
                c.addProperty("name", name);
                c.addProperty("num", num);
                curveList.add(c);
                JsonObject f = new JsonObject();
                f.addProperty("name", name);
                f.addProperty("num", num);
                form.add(f);
            });
            JsonObject day0 = new JsonObject();
            day0.addProperty("date", day);
            day0.add("Form", form);
            formList.add(day0);
        });
        JsonObject o = new JsonObject();
        o.add("curveList", curveList);
        o.add("formList", formList);
        return ok(o);
    }

    /** {EquipmentCQ:[{IE_Name, Num}], TrendCQ:[{date, num}]} for one pest, every day of the range. */
    private Reply trend(Req r) {
        List<String> names = new ArrayList<>();
        if (r.q("CKD_Name") != null) {
            names.add(r.q("CKD_Name"));
        }
        LocalDate[] range = range(r.q("Range"));
        Map<String, Integer> perDevice = new TreeMap<>();
        Map<String, Map<String, Integer>> days = countPests(r.qs("CI_Key"), names, range, perDevice);
        JsonArray devices = new JsonArray();
        perDevice.forEach((name, num) -> {
            JsonObject o = new JsonObject();
            o.addProperty("IE_Name", name);
            o.addProperty("Num", num);
            devices.add(o);
        });
        JsonArray trend = new JsonArray();
        LocalDate end = range[1] != null ? range[1] : LocalDate.now();
        LocalDate start = range[0] != null ? range[0] : end.minusDays(6);
        for (LocalDate d = start; !d.isAfter(end) && trend.size() < 400; d = d.plusDays(1)) {
            Map<String, Integer> pests = days.get(d.format(State.DAY));
            JsonObject o = new JsonObject();
            o.addProperty("date", d.format(State.DAY));
            o.addProperty("num", pests == null ? 0 : pests.values().stream().mapToInt(Integer::intValue).sum());
            trend.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("EquipmentCQ", devices);
        o.add("TrendCQ", trend);
        return ok(o);
    }

    // ------------------------------------------------------------------ warnings

    private Reply addReceiver(Req r) {
        JsonObject bean = r.json().getAsJsonObject();
        if (str(bean, "WM_Name") == null || str(bean, "WM_Tel") == null) {
            return failure(500, "姓名和电话不能为空");
        }
        int id = State.nextId(state.warnReceivers, "WM_ID");
        bean.addProperty("WM_ID", id);
        bean.addProperty("Add_Time", State.now());
        bean.addProperty("Edit_Time", State.now());
        state.warnReceivers.add(bean);
        return ok("添加成功", id);
    }

    private Reply updateReceivers(Req r) {
        JsonArray beans = r.json().getAsJsonArray();
        for (JsonObject bean : list(beans)) {
            if (find(state.warnReceivers, "WM_ID", str(bean, "WM_ID")) == null) {
                return failure(500, "记录不存在");
            }
        }
        for (JsonObject bean : list(beans)) {
            JsonObject stored = find(state.warnReceivers, "WM_ID", str(bean, "WM_ID"));
            State.merge(stored, bean);
            stored.addProperty("Edit_Time", State.now());
        }
        return ok("修改成功", null);
    }

    private Reply deleteReceiver(Req r) {
        JsonObject stored = find(state.warnReceivers, "WM_ID", r.q("id"));
        if (stored == null) {
            return failure(500, "记录不存在");
        }
        state.warnReceivers.remove(stored);
        return ok("删除成功", null);
    }

    private Reply warnSettings(Req r) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject s : list(state.warnSettings)) {
            if (r.q("WS_Type") == null || r.q("WS_Type").equals(str(s, "WS_Type"))) {
                result.add(s);
            }
        }
        return ok(sorted(result, "WS_ID", false));
    }

    /** Matched by id, else by type and level. */
    private Reply updateWarnSettings(Req r) {
        List<JsonObject[]> pairs = new ArrayList<>();
        for (JsonObject bean : list(r.json().getAsJsonArray())) {
            JsonObject stored = integer(bean, "WS_ID", 0) > 0 ? find(state.warnSettings, "WS_ID", str(bean, "WS_ID")) : null;
            for (JsonObject s : list(state.warnSettings)) {
                if (stored == null && String.valueOf(str(bean, "WS_Level")).equals(str(s, "WS_Level"))
                        && (str(bean, "WS_Type") == null || str(bean, "WS_Type").equals(str(s, "WS_Type")))) {
                    stored = s;
                }
            }
            if (stored == null) {
                return failure(500, "记录不存在");
            }
            pairs.add(new JsonObject[]{stored, bean});
        }
        for (JsonObject[] pair : pairs) {
            pair[1].remove("WS_ID");
            State.merge(pair[0], pair[1]);
        }
        return ok("修改成功", null);
    }

    private List<JsonObject> records(String type) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject w : list(state.warnRecords)) {
            if (type == null || type.equals(str(w, "WR_Type"))) {
                result.add(w);
            }
        }
        return sorted(result, "WR_Date", true);
    }

    private Reply warnRecords(Req r) {
        List<JsonObject> result = new ArrayList<>();
        LocalDate start = State.day(r.q("Start_Date"));
        LocalDate end = State.day(r.q("End_Date"));
        for (JsonObject w : records(r.q("WS_Type"))) {
            if (inRange(str(w, "WR_Date"), start, end)) {
                result.add(w);
            }
        }
        return ok(result);
    }

    /** A record sent with no real date (the app sends 0) is dated now. */
    private Reply addWarnRecord(Req r) {
        JsonObject bean = r.json().getAsJsonObject();
        if (str(bean, "WR_Type") == null || str(bean, "WR_Text") == null) {
            return failure(500, "预警类型和内容不能为空");
        }
        for (String key : new String[]{"WR_Date", "WR_Edit_Date", "Add_Time", "Edit_Time"}) {
            LocalDateTime t = State.time(str(bean, key));
            if (t == null || t.getYear() < 2000) {
                bean.addProperty(key, State.now());
            }
        }
        bean.addProperty("WR_ID", State.nextId(state.warnRecords, "WR_ID"));
        state.warnRecords.add(bean);
        return ok("添加成功", null);
    }

    /** The latest record of the type that is still within its valid hours; none gives no data. */
    private Reply nowWarnRecord(Req r) {
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject w : records(r.q("WS_Type"))) {
            LocalDateTime t = State.time(str(w, "WR_Date"));
            if (t != null && !t.isAfter(now) && !t.plusHours(integer(w, "WR_Life", 0)).isBefore(now)) {
                return ok(w);
            }
        }
        return ok("暂无预警", null);
    }

    /** Warning counts per subsystem over the last 30 days: [{WR_Type, num}]. */
    private Reply monthWarnRecords(Req r) {
        JsonArray data = new JsonArray();
        LocalDate from = LocalDate.now().minusDays(30);
        for (String type : new String[]{"CQ", "SQ", "MQ", "ZQ"}) {
            int n = 0;
            for (JsonObject w : records(type)) {
                n += inRange(str(w, "WR_Date"), from, null) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("WR_Type", type);
            o.addProperty("num", n);
            data.add(o);
        }
        return ok(data);
    }

    // ------------------------------------------------------------------ repairs, upload

    private Reply repairList(Req r) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject repair : list(state.repairs)) {
            if (r.q("EnterpriseCode") == null || r.q("EnterpriseCode").equals(str(repair, "EnterpriseCode"))) {
                result.add(repair);
            }
        }
        return page(result, r.qi("currentPage", 1), r.qi("itemsPerPage", 10));
    }

    /** Body {enterpriseCode, loan_ApplyInfo, mediaList}: stored as a new pending repair. */
    private Reply addRepair(Req r) {
        JsonElement body = r.json();
        if (!body.isJsonObject() || !body.getAsJsonObject().has("loan_ApplyInfo")) {
            return failure(500, "报修信息为空");
        }
        JsonObject apply = body.getAsJsonObject().getAsJsonObject("loan_ApplyInfo");
        int id = state.repairs.size() + 1;
        apply.addProperty("ID", id);
        // Status 0: pending, at step 1
        apply.addProperty("Status", 0);
        apply.addProperty("StateType", 1);
        apply.addProperty("Add_Time", State.now());
        JsonObject repair = new JsonObject();
        repair.add("Feedback", apply);
        repair.add("FeedbackMediaList", body.getAsJsonObject().get("mediaList"));
        repair.addProperty("EnterpriseCode", str(body.getAsJsonObject(), "enterpriseCode"));
        state.repairs.add(repair);
        return ok("提交成功", apply);
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>([^<]*)</(?:\\w+:)?" + name + ">").matcher(xml);
        return m.find() ? m.group(1).trim().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&") : null;
    }

    /**
     * SOAP JavaUploadFile (fBase, SavePath, FileName, ...): stores the file under SavePath/FileName and answers
     * a JavaUploadFileResult whose text is the <Path><Status/><MinPath/><MaxPath/></Path> list the caller parses.
     */
    private Reply upload(Req r) {
        String base64 = element(r.body, "fBase");
        String savePath = element(r.body, "SavePath");
        String fileName = element(r.body, "FileName");
        String result;
        if (base64 == null || fileName == null || fileName.isEmpty()) {
            result = "<Paths><Path><Status>false</Status><MinPath></MinPath><MaxPath></MaxPath></Path></Paths>";
        } else {
            String key = (savePath == null || savePath.isEmpty() ? "" : savePath.replaceAll("^/+|/+$", "") + "/") + fileName;
            state.uploads.put(key, Base64.getMimeDecoder().decode(base64));
            String url = "http://files-host.example/" + key;
            result = "<Paths><Path><Status>true</Status><MinPath>" + url + "</MinPath><MaxPath>" + url + "</MaxPath></Path></Paths>";
        }
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><JavaUploadFileResponse xmlns=\"http://tempuri.org/\"><JavaUploadFileResult>"
                + result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</JavaUploadFileResult></JavaUploadFileResponse></soap:Body></soap:Envelope>";
        return new Reply(200, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }
}
