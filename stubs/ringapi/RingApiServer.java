// Replacement for the ring web API (the service is not served here): a small HTTP server on this
// machine that answers the paths of listener/*Listener (cols?, colres?, search?, ring?, skw?, askw?,
// searchHvr?) from catalogue.txt beside this file, and serves the rings' audio (/audio/<id>.wav) and
// the columns' images (/img/<id>.png), both made at request time.
// Start: java stubs/ringapi/RingApiServer.java [port] (default 18686), or RingApiServer.start(port).
package ringapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Loads catalogue.txt once, at construction, into the column and ring maps, then answers every
 * request from those maps on the JDK's built-in HttpServer. Unlike the live service, it listens
 * only on the loopback address, and edits to the catalogue take effect only after a restart.
 */
public class RingApiServer {

    public static final int DEFAULT_PORT = 18686;

    static class Column {
        String id, name, parent, targetid;
        final List<Ring> rings = new ArrayList<>();
    }

    static class Ring {
        String id, title, singer, duration, listencount, icon, aword;
    }

    private final Map<String, Column> columns = new LinkedHashMap<>();
    private final Map<String, Ring> rings = new LinkedHashMap<>();
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("ring API on http://127.0.0.1:" + port + "/");
    }

    /**
     * Reads the catalogue and serves it on 127.0.0.1:port while the process runs.
     */
    public static RingApiServer start(int port) throws IOException {
        return new RingApiServer(port);
    }

    private RingApiServer(int port) throws IOException {
        load(catalogue());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * catalogue.txt beside the source file when run as `java .../RingApiServer.java`, else
     * stubs/ringapi/catalogue.txt under the working directory, else catalogue.txt in it.
     */
    private static Path catalogue() throws FileNotFoundException {
        List<Path> candidates = new ArrayList<>();
        String source = System.getProperty("jdk.launcher.sourcefile");
        if (source != null) {
            candidates.add(Paths.get(source).toAbsolutePath().resolveSibling("catalogue.txt"));
        }
        candidates.add(Paths.get("stubs", "ringapi", "catalogue.txt"));
        candidates.add(Paths.get("catalogue.txt"));
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                return p;
            }
        }
        throw new FileNotFoundException("catalogue.txt, looked for at " + candidates);
    }

    private void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            if (f[0].equals("col")) {
                Column c = new Column();
                c.id = f[1];
                c.name = f[2];
                c.parent = f[3];
                c.targetid = f[4].isEmpty() ? f[1] : f[4];
                columns.put(c.id, c);
            } else if (f[0].equals("ring")) {
                Ring r = new Ring();
                r.id = f[1];
                r.title = f[3];
                r.singer = f[4];
                r.duration = f[5];
                r.listencount = f[6];
                r.icon = f[7];
                r.aword = f[8];
                rings.put(r.id, r);
                for (String col : f[2].split(",")) {
                    columns.get(col).rings.add(r);
                }
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String host = ex.getRequestHeaders().getFirst("Host");
        // Audio and image URLs in each answer are built from the request's Host header, so they
        // point back at this server rather than at the service's own hosts. Without a Host header,
        // the loopback address and the bound port are used instead.
        String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
        if (path.startsWith("/audio/") && path.endsWith(".wav")) {
            Ring r = rings.get(path.substring("/audio/".length(), path.length() - ".wav".length()));
            if (r == null) {
                send(ex, 404, "text/plain", "no such ring".getBytes(StandardCharsets.UTF_8));
            } else {
                // The audio is a generated one-second tone, not a recording. Its pitch is 220 +
                // (id % 8) * 55 Hz, so ring id 3 gives 385 Hz. Ring ids must be numeric for
                // parseInt.
                send(ex, 200, "audio/wav", wav(Integer.parseInt(r.id)));
            }
            return;
        }
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            Column c = columns.get(path.substring("/img/".length(), path.length() - ".png".length()));
            if (c == null) {
                send(ex, 404, "text/plain", "no such column".getBytes(StandardCharsets.UTF_8));
            } else {
                // Each column image is a flat 64x32 PNG rather than artwork. Its hue is (id % 360)
                // / 360, so column id 120 gives a hue of one third.
                send(ex, 200, "image/png", png(Integer.parseInt(c.id)));
            }
            return;
        }
        String data;
        switch (path) {
            case "/cols":
                data = cols(q.get("id"), num(q, "ps", 20), num(q, "px", 0), base);
                break;
            case "/colres":
                data = colres(q.get("id"), num(q, "ps", 20), num(q, "px", 0), base);
                break;
            case "/search":
                data = search(q.get("w"), num(q, "ps", 20), num(q, "px", 0), base);
                break;
            case "/ring":
                data = ring(q.get("id"), base);
                break;
            case "/skw":
                data = hotWords();
                break;
            case "/askw":
                data = associativeWords(q.get("w"));
                break;
            case "/searchHvr":
                data = existWord(q.get("w"));
                break;
            default:
                send(ex, 404, "text/plain", "unknown path".getBytes(StandardCharsets.UTF_8));
                return;
        }
        // Every JSON answer is wrapped in the same envelope: statusCode is always 200, and
        // timeStamp is the current time in whole seconds.
        String body = "{\"data\":" + data + ",\"statusCode\":200,\"timeStamp\":" + System.currentTimeMillis() / 1000 + "}";
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * cols?: page px of ps columns under column id, each with its first ps rings (wks).
     */
    private String cols(String id, int ps, int px, String base) {
        List<Column> children = new ArrayList<>();
        for (Column c : columns.values()) {
            if (c.parent.equals(id)) {
                children.add(c);
            }
        }
        StringBuilder cols = new StringBuilder();
        for (Column c : page(children, ps, px)) {
            if (cols.length() > 0) {
                cols.append(',');
            }
            cols.append("{\"id\":").append(str(c.id))
                    .append(",\"name\":").append(str(c.name))
                    .append(",\"simg\":").append(str(base + "img/" + c.id + ".png"))
                    .append(",\"targetid\":").append(str(c.targetid))
                    .append(",\"wks\":").append(ringList(page(c.rings, ps, 0), base))
                    .append('}');
        }
        Column self = columns.get(id);
        return "{\"retcode\":\"0000\",\"retdesc\":\"成功\",\"px\":" + str(String.valueOf(px))
                + ",\"total\":" + children.size()
                + ",\"data\":{\"id\":" + str(id) + ",\"name\":" + str(self != null ? self.name : "")
                + ",\"cols\":[" + cols + "]}}";
    }

    /**
     * colres?: page px of ps rings of column id, with the column's total.
     */
    private String colres(String id, int ps, int px, String base) {
        Column c = columns.get(id);
        List<Ring> all = c != null ? c.rings : Collections.<Ring>emptyList();
        return "{\"retcode\":\"0000\",\"retdesc\":\"成功\",\"px\":" + str(String.valueOf(px))
                + ",\"total\":" + all.size()
                + ",\"data\":" + ringList(page(all, ps, px), base) + "}";
    }

    /**
     * search?: page px of ps rings whose title or singer contains w.
     */
    private String search(String w, int ps, int px, String base) {
        List<Ring> found = new ArrayList<>();
        if (w != null && !w.isEmpty()) {
            for (Ring r : rings.values()) {
                if (r.title.contains(w) || r.singer.contains(w)) {
                    found.add(r);
                }
            }
        }
        boolean more = (long) (px + 1) * ps < found.size();
        return "{\"retcode\":\"0000\",\"retdesc\":\"成功\",\"desc\":" + str(found.isEmpty() ? "搜索无结果" : "搜索成功")
                + ",\"more\":" + str(more ? "1" : "0")
                + ",\"px\":" + str(String.valueOf(px))
                + ",\"data\":" + ringList(page(found, ps, px), base) + "}";
    }

    /**
     * ring?: the ring with that id, retcode "0000"; retcode "0001" and no data for an unknown id.
     */
    private String ring(String id, String base) {
        Ring r = rings.get(id);
        if (r == null) {
            return "{\"retcode\":\"0001\",\"retdesc\":\"铃声不存在\"}";
        }
        return "{\"retcode\":\"0000\",\"retdesc\":\"成功\",\"data\":" + ringJson(r, base) + "}";
    }

    /**
     * skw?: the ten most listened titles, most listened first.
     */
    private String hotWords() {
        List<Ring> sorted = new ArrayList<>(rings.values());
        sorted.sort((a, b) -> Long.compare(Long.parseLong(b.listencount), Long.parseLong(a.listencount)));
        List<String> words = new ArrayList<>();
        for (Ring r : page(sorted, 10, 0)) {
            words.add(r.title);
        }
        return wordsAnswer(words);
    }

    /**
     * askw?: up to ten known words (titles and singers) that start with w and go on past it.
     */
    private String associativeWords(String w) {
        List<String> words = new ArrayList<>();
        for (String k : knownWords()) {
            if (w != null && !w.isEmpty() && k.startsWith(w) && k.length() > w.length() && words.size() < 10) {
                words.add(k);
            }
        }
        return wordsAnswer(words);
    }

    /**
     * searchHvr?: whether w is a known word (a title or a singer).
     */
    private String existWord(String w) {
        return "{\"retcode\":\"0000\",\"retdesc\":\"成功\",\"exist\":" + knownWords().contains(w) + "}";
    }

    private Set<String> knownWords() {
        Set<String> words = new LinkedHashSet<>();
        for (Ring r : rings.values()) {
            words.add(r.title);
            words.add(r.singer);
        }
        return words;
    }

    private static String wordsAnswer(List<String> words) {
        StringBuilder list = new StringBuilder();
        for (String word : words) {
            if (list.length() > 0) {
                list.append(',');
            }
            list.append(str(word));
        }
        return "{\"retcode\":\"0000\",\"retdesc\":\"成功\",\"data\":[" + list + "]}";
    }

    private static String ringList(List<Ring> list, String base) {
        StringBuilder s = new StringBuilder("[");
        for (Ring r : list) {
            if (s.length() > 1) {
                s.append(',');
            }
            s.append(ringJson(r, base));
        }
        return s.append(']').toString();
    }

    /**
     * Every field as text, as the models read them; aword only when the ring has one.
     */
    private static String ringJson(Ring r, String base) {
        return "{\"id\":" + str(r.id)
                + ",\"title\":" + str(r.title)
                + ",\"singer\":" + str(r.singer)
                + ",\"duration\":" + str(r.duration)
                + ",\"listencount\":" + str(r.listencount)
                + ",\"audiourl\":" + str(base + "audio/" + r.id + ".wav")
                + ",\"icon\":" + str(r.icon)
                + (r.aword.isEmpty() ? "" : ",\"aword\":" + str(r.aword))
                + "}";
    }

    private static <T> List<T> page(List<T> list, int ps, int px) {
        long from = (long) ps * px;
        if (ps <= 0 || px < 0 || from >= list.size()) {
            return Collections.emptyList();
        }
        return list.subList((int) from, (int) Math.min(from + ps, list.size()));
    }

    private static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                b.append('\\').append(ch);
            } else if (ch < 0x20) {
                b.append(String.format("\\u%04x", (int) ch));
            } else {
                b.append(ch);
            }
        }
        return b.append('"').toString();
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static int num(Map<String, String> q, String name, int missing) {
        String v = q.get(name);
        return v == null ? missing : Integer.parseInt(v);
    }

    /**
     * One second of a sine tone (8 kHz, 8-bit mono PCM WAV); the pitch follows the ring id.
     */
    private static byte[] wav(int id) {
        int rate = 8000;
        int n = rate;
        double freq = 220 + (id % 8) * 55;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        le(out, 36 + n, 4);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        le(out, 16, 4);
        le(out, 1, 2);      // PCM
        le(out, 1, 2);      // mono
        le(out, rate, 4);
        le(out, rate, 4);   // bytes a second
        le(out, 1, 2);      // block align
        le(out, 8, 2);      // bits a sample
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        le(out, n, 4);
        for (int i = 0; i < n; i++) {
            out.write((int) (128 + 100 * Math.sin(2 * Math.PI * freq * i / rate)));
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((v >> (8 * i)) & 0xff);
        }
    }

    /**
     * A 64x32 PNG of one colour that follows the column id.
     */
    private static byte[] png(int id) throws IOException {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id % 360) / 360f, 0.5f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
