/*
 * Builds one request view from an HttpExchange: the constructor reads the URL query and then, by
 * Content-Type, a url-encoded or multipart body into one params map, so a body field replaces a
 * query field of the same name, and stores multipart parts that carry a filename in files under
 * their field name.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server: one request as a handler sees it. Query and form fields (url-encoded or multipart)
 * merged into one map, multipart files by field name, headers, and the signed-in user (or null).
 */
public class Req {

    /** A multipart file part. */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final Headers headers;
    private final JsonObject user;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();

    Req(HttpExchange ex, JsonObject user) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getPath();
        this.headers = ex.getRequestHeaders();
        this.user = user;
        parseForm(ex.getRequestURI().getRawQuery());
        String type = headers.getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type);
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** Query and form fields together. */
    public Map<String, String> params() {
        return params;
    }

    /** A query or form field, null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A numeric field, or def when absent, empty or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public Map<String, Upload> files() {
        return files;
    }

    public Upload file(String field) {
        return files.get(field);
    }

    public Headers headers() {
        return headers;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The stored record of the user whose token the request carries, or null. */
    public JsonObject user() {
        return user;
    }

    private void parseForm(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** multipart/form-data: the body as ISO-8859-1 text keeps one char per byte, so parts split by index. */
    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int start = all.indexOf(boundary);
        while (start >= 0) {
            int from = start + boundary.length();
            if (all.startsWith("--", from)) {
                break;
            }
            int next = all.indexOf("\r\n" + boundary, from);
            int split = all.indexOf("\r\n\r\n", from);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String head = new String(all.substring(from, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = all.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename != null) {
                files.put(name, new Upload(filename, headerValue(head, "Content-Type"), content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    private static String attribute(String head, String attr) {
        String disposition = headerValue(head, "Content-Disposition");
        if (disposition == null) {
            return null;
        }
        for (String part : disposition.split(";")) {
            part = part.trim();
            if (part.startsWith(attr + "=")) {
                return part.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static String headerValue(String head, String name) {
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
