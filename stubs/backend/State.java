// Backend stand-in for tests and the start command: the server's in-memory state, seeded from
// stubs/backend/data.json (read relative to the working directory, the project root).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {
    /** Date text of the beans' DateTypeAdapter. */
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyyMMddHH");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final Pattern AT_TIME = Pattern.compile("@(-?\\d+) (\\d\\d):(\\d\\d)");
    private static final Pattern AT_DAY = Pattern.compile("@(-?\\d+)([dw])");
    private static final Pattern AT_HOUR = Pattern.compile("@([-+]?\\d+)h");

    public final JsonObject companies, projects, versions, sensorData, pestChecks, weather;
    public final JsonArray users, fields, devices, pestTypes, pestImages, warnRecords, warnSettings,
            warnReceivers, captureSettings, captures, repairs;
    /** farmerlookup control platform: control equipment, switching records, high (scene) controls. */
    public final JsonArray controls, controlRecords, highControls;
    /** Issued camera access tokens -> expiry (ms). */
    public final Map<String, Long> tokens = new HashMap<>();
    /** Files stored by the SOAP upload service, by "SavePath/FileName". */
    public final Map<String, byte[]> uploads = new HashMap<>();

    public State(JsonObject data) {
        companies = data.getAsJsonObject("companies");
        projects = data.getAsJsonObject("projects");
        versions = data.getAsJsonObject("versions");
        sensorData = data.getAsJsonObject("sensorData");
        pestChecks = data.getAsJsonObject("pestChecks");
        weather = data.getAsJsonObject("weather");
        users = data.getAsJsonArray("users");
        fields = data.getAsJsonArray("fields");
        devices = data.getAsJsonArray("devices");
        pestTypes = data.getAsJsonArray("pestTypes");
        pestImages = data.getAsJsonArray("pestImages");
        warnRecords = data.getAsJsonArray("warnRecords");
        warnSettings = data.getAsJsonArray("warnSettings");
        warnReceivers = data.getAsJsonArray("warnReceivers");
        captureSettings = data.getAsJsonArray("captureSettings");
        captures = data.getAsJsonArray("captures");
        repairs = data.getAsJsonArray("repairs");
        controls = data.getAsJsonArray("controls");
        controlRecords = data.getAsJsonArray("controlRecords");
        highControls = data.getAsJsonArray("highControls");
    }

    /** Reads the data file; date tokens ("@D HH:mm" (never later than now), "@Dd", "@Dw", "@Nh") become dates relative to now. */
    public static State load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new State(resolve(JsonParser.parseString(text)).getAsJsonObject());
    }

    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolve(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolve(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            LocalDate today = LocalDate.now();
            Matcher m = AT_TIME.matcher(s);
            if (m.matches()) {
                LocalDateTime t = today.plusDays(Integer.parseInt(m.group(1)))
                        .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
                // a time of today that has not come yet is taken as now
                LocalDateTime now = LocalDateTime.now().withNano(0);
                return new JsonPrimitive((t.isAfter(now) ? now : t).format(TIME));
            }
            m = AT_DAY.matcher(s);
            if (m.matches()) {
                LocalDate d = today.plusDays(Integer.parseInt(m.group(1)));
                return new JsonPrimitive("d".equals(m.group(2)) ? d.format(DAY) : WEEK[d.getDayOfWeek().getValue() - 1]);
            }
            m = AT_HOUR.matcher(s);
            if (m.matches()) {
                LocalDateTime h = LocalDateTime.now().withMinute(0).plusHours(Integer.parseInt(m.group(1)));
                return new JsonPrimitive(h.format(HOUR));
            }
        }
        return e;
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Parses a bean date ("yyyy-MM-dd HH:mm:ss.SSS", or only its day part); null when absent or unreadable. */
    public static LocalDateTime time(String s) {
        if (s == null || s.length() < 10) {
            return null;
        }
        try {
            return s.length() >= 23 ? LocalDateTime.parse(s.substring(0, 23), TIME) : day(s).atStartOfDay();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Parses a query date "yyyy-MM-dd" or "yyyy.MM.dd" (a time part is ignored); null when absent or unreadable. */
    public static LocalDate day(String s) {
        if (s == null || s.trim().length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(s.trim().substring(0, 10).replace('.', '-'), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when the date text lies in [start, end] by day; a missing bound is open. */
    public static boolean inRange(String date, LocalDate start, LocalDate end) {
        LocalDateTime t = time(date);
        if (t == null) {
            return start == null && end == null;
        }
        LocalDate d = t.toLocalDate();
        return (start == null || !d.isBefore(start)) && (end == null || !d.isAfter(end));
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int integer(JsonObject o, String key, int def) {
        try {
            String s = str(o, key);
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Next free id for a numeric key of the array. */
    public static int nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, integer(e.getAsJsonObject(), key, 0));
        }
        return max + 1;
    }

    /** Copies the values of the given object onto the stored one (null values included). */
    public static void merge(JsonObject target, JsonObject values) {
        for (Entry<String, JsonElement> entry : values.entrySet()) {
            target.add(entry.getKey(), entry.getValue());
        }
    }
}
