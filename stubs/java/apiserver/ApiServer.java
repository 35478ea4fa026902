// Stand-in for the app's API server (service.example/api/): v1 replies, set PDFs and question images from a JSON data file.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ApiServer {
    record Data(List<Course> courses) {}
    record Course(int id, String title, List<Topic> topics) {}
    record Topic(int id, String title, List<Chapter> chapters) {}
    record Chapter(String id, String name, List<Mcq> mcqs) {}
    record Mcq(int id, String question, String a, String b, String c, String d, String e,
               String answer_key, String explanation, String image) {}

    /** A request the data cannot answer: replied as status "fail" with this message. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(String message) { this(message, 200); }
        Fail(String message, int code) { super(message); this.code = code; }
    }

    public static final int SET_SIZE = 25;
    static final int PAGE_LINES = 40;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Data data;
    private final Path imgDir;

    private ApiServer(HttpServer http, Data data, Path imgDir) {
        this.http = http;
        this.data = data;
        this.imgDir = imgDir;
    }

    /** Reads the data file (images from the img/ folder beside it) and serves on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port, String dataFile) throws IOException {
        Path file = Path.of(dataFile).toAbsolutePath();
        Data data = GSON.fromJson(Files.readString(file), Data.class);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ApiServer server = new ApiServer(http, data, file.getParent().resolve("img"));
        http.createContext("/api/", server::handle);
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/java/apiserver/data.json");
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            boolean head = ex.getRequestMethod().equals("HEAD");
            if (!head && !ex.getRequestMethod().equals("GET")) {
                send(ex, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8), false);
                return;
            }
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/api/v1/") || path.equals("/api/v1")) {
                api(ex, q, head);
            } else if (path.equals("/api/pdf")) {
                Topic topic = topic(q);
                Chapter chapter = chapter(topic, q);
                long setNo = number(q, "set_no");
                byte[] pdf = pdf(topic, chapter, setNo);
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\""
                        + topic.id() + "-" + chapter.id() + "-set" + setNo + ".pdf\"");
                send(ex, 200, "application/pdf", pdf, head);
            } else if (path.startsWith("/api/img/") && path.substring(9).matches("[\\w-]+\\.png")
                    && Files.isRegularFile(imgDir.resolve(path.substring(9)))) {
                send(ex, 200, "image/png", Files.readAllBytes(imgDir.resolve(path.substring(9))), head);
            } else {
                send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8), head);
            }
        } catch (Fail f) {
            send(ex, 404, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8), false);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), false);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Map<String, String> q, boolean head) throws IOException {
        String type = q.getOrDefault("r_type", "").trim();
        Object result;
        try {
            result = switch (type) {
                case "get_all_topics" -> {
                    List<Object> topics = new ArrayList<>();
                    for (Course c : data.courses()) for (Topic t : c.topics()) topics.add(map("id", t.id(), "title", t.title()));
                    yield topics;
                }
                case "get_topic_details" -> {
                    Topic t = topic(q);
                    List<Object> chapters = new ArrayList<>();
                    for (Chapter ch : t.chapters()) chapters.add(map("id", ch.id(), "name", ch.name(), "totalSets", totalSets(ch)));
                    yield map("id", t.id(), "title", t.title(), "chapters", chapters);
                }
                case "get_set_details" -> {
                    Topic t = topic(q);
                    Chapter ch = chapter(t, q);
                    long setNo = number(q, "set_no");
                    List<Object> mcqs = new ArrayList<>();
                    for (Mcq mcq : set(ch, setNo)) mcqs.add(mcqJson(mcq));
                    yield map("name", ch.name() + " - Set " + setNo, "pdf_download_url", baseUrl() + "pdf?topic_id=" + t.id()
                            + "&chapter_id=" + URLEncoder.encode(ch.id(), StandardCharsets.UTF_8) + "&set_no=" + setNo, "mcqs", mcqs);
                }
                case "get_mcq_details" -> {
                    long id = number(q, "mcq_id");
                    for (Course c : data.courses()) for (Topic t : c.topics()) for (Chapter ch : t.chapters())
                        for (Mcq mcq : ch.mcqs()) if (mcq.id() == id) yield mcqJson(mcq);
                    throw new Fail("MCQ " + id + " not found");
                }
                case "get_course_details" -> {
                    long id = number(q, "course_id");
                    Course c = data.courses().stream().filter(x -> x.id() == id).findFirst()
                            .orElseThrow(() -> new Fail("Course " + id + " not found"));
                    List<Object> topics = new ArrayList<>();
                    for (Topic t : c.topics()) topics.add(map("id", t.id(), "title", t.title()));
                    yield map("title", c.title(), "topics", topics);
                }
                case "search" -> search(q.getOrDefault("q", "").trim());
                default -> throw new Fail("Unknown r_type: " + type, 404);
            };
        } catch (Fail f) {
            send(ex, f.code, "application/json", reply("fail", f.getMessage(), null), head);
            return;
        }
        send(ex, 200, "application/json", reply("ok", null, result), head);
    }

    /** The BaseResponse shape: status "ok"/"fail", message (null when ok), data. */
    private static byte[] reply(String status, String message, Object data) {
        return GSON.toJson(map("status", status, "message", message, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") || type.endsWith("json") ? "; charset=utf-8" : ""));
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A PDF 1.4 of one set: title, then per question its number, options, answer and explanation; 40 lines a page. */
    private static byte[] pdf(Topic topic, Chapter chapter, long setNo) {
        List<String> lines = new ArrayList<>(List.of(topic.title() + " - " + chapter.name() + " - Set " + setNo, ""));
        int n = (int) (setNo - 1) * SET_SIZE;
        for (Mcq m : set(chapter, setNo)) {
            wrap(lines, ++n + ". " + m.question());
            for (String k : List.of("a", "b", "c", "d", "e")) {
                String o = option(m, k);
                if (o != null && !o.isEmpty()) wrap(lines, "   " + k.toUpperCase(Locale.ROOT) + ". " + o);
            }
            wrap(lines, "   Answer: " + m.answer_key().toUpperCase(Locale.ROOT) + ". " + option(m, m.answer_key()));
            if (m.explanation() != null) wrap(lines, "   Explanation: " + m.explanation());
            lines.add("");
        }
        int pages = (lines.size() + PAGE_LINES - 1) / PAGE_LINES;
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 18 TL 50 752 Td\n");
            for (String line : lines.subList(p * PAGE_LINES, Math.min(lines.size(), (p + 1) * PAGE_LINES))) {
                text.append('(').append(line.replaceAll("[^\\x20-\\x7e\\xa0-\\xff]", "?")
                        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            text.append("ET");
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (objects.size() + 2) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Adds text as lines of at most 90 characters, broken at spaces; continuation lines are indented. */
    private static void wrap(List<String> lines, String text) {
        while (text.length() > 90) {
            int cut = text.lastIndexOf(' ', 90);
            if (cut <= 6) cut = 90;
            lines.add(text.substring(0, cut));
            text = "      " + text.substring(cut).trim();
        }
        lines.add(text);
    }

    private List<Object> search(String query) {
        if (query.isEmpty()) throw new Fail("Search query is empty");
        String needle = query.toLowerCase(Locale.ROOT);
        List<Object> courses = new ArrayList<>(), topics = new ArrayList<>(), mcqs = new ArrayList<>();
        for (Course c : data.courses()) {
            if (c.title().toLowerCase(Locale.ROOT).contains(needle)) courses.add(hit(c.id(), c.title(), "course", c.id(), 0, 0));
            for (Topic t : c.topics()) {
                if (t.title().toLowerCase(Locale.ROOT).contains(needle)) topics.add(hit(t.id(), t.title(), "topic", c.id(), t.id(), 0));
                for (Chapter ch : t.chapters()) for (Mcq m : ch.mcqs())
                    if (m.question().toLowerCase(Locale.ROOT).contains(needle)) mcqs.add(hit(m.id(), m.question(), "mcq", c.id(), t.id(), m.id()));
            }
        }
        courses.addAll(topics);
        courses.addAll(mcqs);
        return courses;
    }

    /** A search hit as SearchResult reads it: its own id and title, its type, and the ids it belongs to. */
    private static Map<String, Object> hit(int id, String title, String type, long courseId, long topicId, long mcqId) {
        return map("id", id, "title", title, "type", type, "courseId", courseId, "topicId", topicId, "mcqId", mcqId);
    }

    /** A JSON object from name/value pairs, in order. */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** An McqQuestionItem: the answer is the text of the keyed option; the image is served from img/. */
    private Map<String, Object> mcqJson(Mcq m) {
        return map("question", m.question(), "question_image_url", m.image() == null ? null : baseUrl() + "img/" + m.image(),
                "answer_key", m.answer_key(), "answer", option(m, m.answer_key()), "explanation", m.explanation(),
                "a", m.a(), "b", m.b(), "c", m.c(), "d", m.d(), "e", m.e());
    }

    /** The text of option key "a".."e" (null for another key). */
    private static String option(Mcq m, String key) {
        int i = key.length() == 1 ? "abcde".indexOf(key) : -1;
        return i < 0 ? null : Arrays.asList(m.a(), m.b(), m.c(), m.d(), m.e()).get(i);
    }

    private Topic topic(Map<String, String> q) {
        long id = number(q, "topic_id");
        for (Course c : data.courses()) for (Topic t : c.topics()) if (t.id() == id) return t;
        throw new Fail("Topic " + id + " not found");
    }

    private static Chapter chapter(Topic t, Map<String, String> q) {
        String id = q.getOrDefault("chapter_id", "");
        return t.chapters().stream().filter(ch -> ch.id().equals(id)).findFirst()
                .orElseThrow(() -> new Fail("Chapter " + id + " not found in topic " + t.id()));
    }

    /** Set n holds the chapter's questions (n-1)*25 .. n*25-1. */
    private static List<Mcq> set(Chapter ch, long setNo) {
        if (setNo < 1 || setNo > totalSets(ch)) throw new Fail("Set " + setNo + " not found in chapter " + ch.id());
        int from = (int) (setNo - 1) * SET_SIZE;
        return ch.mcqs().subList(from, Math.min(from + SET_SIZE, ch.mcqs().size()));
    }

    private static int totalSets(Chapter ch) {
        return (ch.mcqs().size() + SET_SIZE - 1) / SET_SIZE;
    }

    private static long number(Map<String, String> q, String name) {
        try {
            return Long.parseLong(q.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            throw new Fail("Parameter " + name + " is missing or not a number");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            q.putIfAbsent(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
