/*
 * CaseBank: a stand-in for the case-bank server (the app's Webservice.postURL) and for the
 * case-image host http://images.example/, so that the app can be run here. It serves the POST
 * API (form fields "method" and "parse") and the GET image routes /resize/resize_image.php and
 * /caseimages/NAME, all computed from stubs/casebank/data.json and stubs/casebank/images/.
 * Image host requests reach it as a plain HTTP proxy (http.proxyHost/http.proxyPort).
 */
package casebank;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class CaseBank {
    private static final Path DIR = Paths.get("stubs/casebank");
    private static final String[] LANGS = {"en", "fr", "es", "zh"};
    private static final String[] MODALITIES = {"MRI", "xray", "ct", "scint", "US", "Interventional"};
    private static String url;
    /** All cases in case-number order, shuffled once at start, newest Date_caseadded first; the pathology categories. */
    private static List<JsonObject> cases, shuffled, recent, categories;
    private static JsonArray contributors;

    public static synchronized String start() {
        if (url != null) return url;
        System.setProperty("java.awt.headless", "true");
        try {
            JsonObject data = JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
            cases = objects(data.getAsJsonArray("cases"));
            cases.sort((a, b) -> compareNumbers(number(a), number(b)));
            shuffled = new ArrayList<>(cases);
            Collections.shuffle(shuffled, new Random(Long.getLong("casebank.seed", System.nanoTime()))); // -Dcasebank.seed=N fixes it
            recent = new ArrayList<>(cases);
            recent.sort(Comparator.comparing((JsonObject c) -> str(c, "date")).reversed());
            categories = objects(data.getAsJsonArray("categories"));
            contributors = data.getAsJsonArray("contributors");
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            server.createContext("/", CaseBank::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "casebank");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            String host = loopback.getHostAddress();
            int port = server.getAddress().getPort();
            url = "http://" + host + ":" + port + "/api/index.php?";
            System.setProperty("casebank.url", url);
            System.setProperty("http.proxyHost", host);
            System.setProperty("http.proxyPort", String.valueOf(port));
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("case bank stand-in could not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String json = new GsonBuilder().disableHtmlEscaping().create().toJson(api(form.getOrDefault("method", ""), args(form.get("parse"))));
                send(ex, 200, "application/json; charset=utf-8", (json + "\n").getBytes(StandardCharsets.UTF_8)); // the app trims it
            } else if (path.endsWith("/resize/resize_image.php")) {
                Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
                Path file = imageFile(q.get("image"));
                if (file == null) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
                BufferedImage src = ImageIO.read(file.toFile());
                int w = size(q.get("new_width"), src.getWidth()), h = size(q.get("new_height"), src.getHeight());
                BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = out.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(src, 0, 0, w, h, null);
                g.dispose();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ImageIO.write(out, "png", bytes);
                send(ex, 200, "image/png", bytes.toByteArray());
            } else if (path.startsWith("/caseimages/") && imageFile(path.substring(12)) != null) {
                send(ex, 200, "image/png", Files.readAllBytes(imageFile(path.substring(12))));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonObject args(String parse) {
        try {
            JsonElement e = JsonParser.parseString(parse == null ? "" : parse);
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0) e = e.getAsJsonArray().get(0);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Path imageFile(String name) {
        if (name == null || name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")) return null;
        Path p = DIR.resolve("images").resolve(name);
        return Files.isRegularFile(p) ? p : null;
    }

    private static int size(String s, int dflt) {
        try {
            return Math.max(1, Math.min(2000, Integer.parseInt(s.trim())));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    // ---- API ----

    private static JsonObject api(String method, JsonObject a) {
        String lang = arg(a, "selected_language").isEmpty() ? "en" : arg(a, "selected_language");
        String caseId = arg(a, "caseId");
        switch (method) {
            case "getanatomy": return paged(select(c -> anatomyMatches(c, arg(a, "anatomy"))), a, "anatomy", lang);
            case "searchcases": return paged(select(c -> keywordMatches(c, arg(a, "keyword"))), a, "cases", lang);
            case "randomcases": return paged(shuffled, a, "cases", lang);
            case "getpathology": return paged(pathologySelection(arg(a, "pathology"), arg(a, "anatomy")), a, "cases", lang);
            case "getExam": return paged(select(c -> c.has("exam") && c.get("exam").getAsBoolean()), a, "cases", lang);
            case "getRecent": {
                JsonObject r = paged(recent, a, "cases", lang);
                if (r.has("cases") && a.has("currentCount")) r.add("currentCount", a.get("currentCount"));
                else if (r.has("cases")) r.addProperty("currentCount", "");
                return r;
            }
            case "anatomynamesearch": return within(select(c -> anatomyMatches(c, arg(a, "anatomyName"))), caseId, lang);
            case "keysearch": return within(select(c -> keywordMatches(c, arg(a, "keyword"))), caseId, lang);
            case "pathologynamesearch": return within(pathologySelection(arg(a, "pathologyName"), arg(a, "anatomyName")), caseId, lang);
            case "casesearch": return find(caseId) == null ? status("0") : answer(find(caseId), lang, "cases", "totalcount", 1, 1);
            case "bookmarks": return find(arg(a, "id")) == null ? status("0") : answer(find(arg(a, "id")), "en", "cases", "totalcount", 1, 1);
            case "randomcasesearch": {
                JsonObject c = find(caseId);
                return c == null ? status("0") : answer(c, lang, "cases", "totalcount", shuffled.size(), shuffled.indexOf(c) + 1);
            }
            case "listpathology": {
                JsonObject r = status("1");
                r.add("anatomy", categoryTree("0", lang));
                return r;
            }
            case "getdoctorlist": return doctors(lang);
            default: return status("0");
        }
    }

    private static JsonObject doctors(String lang) {
        JsonArray list = new JsonArray();
        for (JsonObject d : objects(contributors)) {
            JsonObject o = new JsonObject();
            o.addProperty("dr_id", str(d, "id"));
            o.addProperty("dr_name", str(d, "name"));
            o.addProperty("dr_description", localized(d.getAsJsonObject("description"), lang));
            o.addProperty("dr_image", str(d, "image").isEmpty() ? "" : "http://images.example/caseimages/" + str(d, "image"));
            list.add(o);
        }
        JsonObject r = status("1");
        r.add("anatomy", list);
        r.addProperty("totalcount", list.size());
        return r;
    }

    private static List<JsonObject> select(Predicate<JsonObject> p) {
        return cases.stream().filter(p).collect(Collectors.toList());
    }

    /** Cases in the category with this id or below it, narrowed by the anatomy text when given. */
    private static List<JsonObject> pathologySelection(String categoryId, String anatomy) {
        List<String> names = new ArrayList<>();
        if (categories.stream().noneMatch(k -> str(k, "id").equals(categoryId))) return List.of();
        collectNames(categoryId, names);
        return select(c -> (anatomy.isEmpty() || anatomyMatches(c, anatomy))
                && list(c, "pathology", 3).stream().anyMatch(p -> !p.isEmpty() && names.stream().anyMatch(p::equalsIgnoreCase)));
    }

    /** Adds the English names of the category with this id and of all categories below it. */
    private static void collectNames(String id, List<String> names) {
        for (JsonObject k : categories) {
            if (str(k, "id").equals(id)) names.add(localized(k.getAsJsonObject("name"), "en"));
            if (str(k, "parent").equals(id)) collectNames(str(k, "id"), names);
        }
    }

    private static JsonArray categoryTree(String parent, String lang) {
        JsonArray out = new JsonArray();
        for (JsonObject k : categories) {
            if (!str(k, "parent").equals(parent)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("category_id", str(k, "id"));
            o.addProperty("category_name", localized(k.getAsJsonObject("name"), lang));
            o.addProperty("parent_id", parent);
            JsonArray children = categoryTree(str(k, "id"), lang);
            if (children.size() > 0) o.add("children", children);
            out.add(o);
        }
        return out;
    }

    private static boolean anatomyMatches(JsonObject c, String text) {
        List<String> an = list(c, "anatomy", 3);
        return !text.isEmpty() && (text.equalsIgnoreCase(an.get(0)) || text.equalsIgnoreCase(an.get(1))
                || text.equalsIgnoreCase(an.get(2)) || text.equalsIgnoreCase(an.get(1) + " " + an.get(2)));
    }

    /** Whether any text of the case in any language, or its anatomy or pathology names, contains the keyword. */
    private static boolean keywordMatches(JsonObject c, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        return contains(c.get("text"), k) || contains(c.get("anatomy"), k) || contains(c.get("pathology"), k);
    }

    private static boolean contains(JsonElement e, String k) {
        if (e != null && e.isJsonArray()) return e.getAsJsonArray().asList().stream().anyMatch(x -> contains(x, k));
        if (e != null && e.isJsonObject()) return e.getAsJsonObject().asMap().values().stream().anyMatch(x -> contains(x, k));
        return e != null && e.isJsonPrimitive() && e.getAsString().toLowerCase(Locale.ROOT).contains(k);
    }

    /** pagination 0 first, 1 before currentId, 2 after currentId, 3 last; a currentId not in the list uses the nearest case number. */
    private static JsonObject paged(List<JsonObject> sel, JsonObject a, String key, String lang) {
        String cur = arg(a, "currentId"), page = arg(a, "pagination").isEmpty() ? "0" : arg(a, "pagination");
        int n = sel.size(), pos = -1, at = -1, dir = page.equals("1") ? -1 : 1;
        for (int i = 0; i < n; i++) if (compareNumbers(number(sel.get(i)), cur) == 0) at = i;
        if (page.equals("0") || page.equals("3")) pos = page.equals("0") ? 0 : n - 1;
        else if (!page.equals("1") && !page.equals("2")) pos = -1;
        else if (at >= 0) pos = at + dir;
        else for (int i = 0; i < n; i++) {
            String num = number(sel.get(i));
            if (compareNumbers(num, cur) * dir > 0 && (pos < 0 || compareNumbers(num, number(sel.get(pos))) * dir < 0)) pos = i;
        }
        return pos < 0 || pos >= n ? status("0") : answer(sel.get(pos), lang, key, "totalcount", n, pos + 1);
    }

    private static JsonObject within(List<JsonObject> sel, String caseId, String lang) {
        JsonObject c = find(caseId);
        int i = sel.indexOf(c);
        return c == null || i < 0 ? status("0") : answer(c, lang, "cases", "totalRecords", sel.size(), i + 1);
    }

    private static JsonObject find(String id) {
        return cases.stream().filter(c -> compareNumbers(number(c), id) == 0).findFirst().orElse(null);
    }

    private static JsonObject answer(JsonObject c, String lang, String key, String countKey, int count, int position) {
        JsonObject r = status("1");
        JsonArray arr = new JsonArray();
        arr.add(caseJson(c, lang));
        r.add(key, arr);
        r.addProperty(countKey, count);
        r.addProperty("currentRecord", String.valueOf(position));
        JsonObject texts = c.getAsJsonObject("text");
        r.addProperty("translation_available", texts.has(lang) ? "1" : "0");
        JsonArray langs = new JsonArray();
        for (String l : LANGS) if (texts.has(l)) langs.add(object("lang", l));
        r.add("available_languages", langs);
        return r;
    }

    private static JsonObject caseJson(JsonObject c, String lang) {
        JsonObject texts = c.getAsJsonObject("text"), en = texts.getAsJsonObject("en");
        JsonObject t = texts.has(lang) ? texts.getAsJsonObject(lang) : en;
        JsonObject o = new JsonObject();
        o.addProperty("id", number(c));
        o.addProperty("Casenumber", number(c));
        for (String f : new String[] {"History", "Diagnosis", "Discusion"}) o.addProperty(f, t.has(f) ? str(t, f) : str(en, f));
        List<String> an = list(c, "anatomy", 3), pa = list(c, "pathology", 3), im = list(c, "images", 9);
        for (int i = 0; i < 3; i++) o.addProperty("Anatomy" + (i + 1), an.get(i));
        for (int i = 0; i < 3; i++) o.addProperty("Pathology" + (i + 1), pa.get(i));
        List<String> names = list(t.has("names") ? t : en, "names", 9), legends = list(t.has("legends") ? t : en, "legends", 9);
        for (int i = 0; i < 9; i++) {
            boolean used = !im.get(i).isEmpty();
            o.addProperty("Image" + (i + 1), im.get(i));
            o.addProperty("name" + (i + 1), used ? names.get(i) : "");
            o.addProperty("Legand" + (i + 1), used ? legends.get(i) : "");
        }
        o.addProperty("Level", str(c, "level"));
        o.addProperty("Comments", t.has("Comments") ? str(t, "Comments") : str(en, "Comments"));
        JsonObject mod = c.has("modalities") ? c.getAsJsonObject("modalities") : new JsonObject();
        for (String m : MODALITIES) o.addProperty(m, str(mod, m));
        o.addProperty("Date_caseadded", str(c, "date"));
        return o;
    }

    // ---- small helpers ----

    private static JsonObject status(String s) {
        return object("status", s);
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /** An argument read tolerantly as a string: "" when absent or null, numbers without ".0". */
    private static String arg(JsonObject a, String key) {
        JsonElement e = a.get(key);
        if (e == null || !e.isJsonPrimitive()) return "";
        return e.getAsJsonPrimitive().isNumber() ? e.getAsBigDecimal().stripTrailingZeros().toPlainString() : e.getAsString().trim();
    }

    private static String number(JsonObject c) {
        return str(c, "number");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static String localized(JsonObject names, String lang) {
        return names == null ? "" : names.has(lang) ? str(names, lang) : str(names, "en");
    }

    private static List<JsonObject> objects(JsonArray a) {
        return a.asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    /** A string array of the object padded with "" to the given length. */
    private static List<String> list(JsonObject o, String key, int length) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(e.isJsonPrimitive() ? e.getAsString() : ""));
        while (out.size() < length) out.add("");
        return out;
    }

    /** Compares case numbers numerically when both are numbers, else as text. */
    private static int compareNumbers(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
        } catch (RuntimeException e) {
            return a.compareTo(b);
        }
    }
}
