// Stand-in for the app's backend: serves every path of the app's Retrofit services on the JDK's HTTP server, with state kept in memory.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every answer is {errorCode, message, data}: 0 on success, else the code a real server would
 * refuse with. Paths other than the open ones need the login token in the "token" header.
 * Uploaded and generated files are served under /files/.
 */
public final class Server {
    public final HttpServer http;
    public final Accounts accounts;
    public final Devices devices;
    public final Reports reports;
    public final Dossiers dossiers;
    public final Assistant assistant;

    /** How long a verification code and a login token hold. */
    public long codeMillis = 5 * 60_000L;
    public long tokenMillis = 30L * 24 * 3600_000L;

    final Gson gson = new Gson();
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    interface Route {
        Object handle(Req req);
    }

    /** A refusal: errorCode and message of the answer. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form or multipart fields), files, body and user. */
    static final class Req {
        String baseUrl;
        String token;
        Accounts.User user;
        byte[] body;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        String need(String name) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refused(-1, "缺少参数: " + name);
            }
            return value.trim();
        }
    }

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        accounts = new Accounts(this);
        devices = new Devices(this);
        reports = new Reports(this);
        dossiers = new Dossiers(this);
        assistant = new Assistant(this);
    }

    /** Starts a server on the port (0: a free one). */
    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to the account, as printed on the console. */
    public synchronized String codeFor(String account) {
        return accounts.codeFor(account);
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server listening on http://127.0.0.1:" + server.port() + "/");
    }

    void route(String path, boolean needsToken, Route route) {
        routes.put(path, route);
        if (!needsToken) {
            open.add(path);
        }
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Stores a file and answers its URL. */
    String putFile(Req req, String name, byte[] bytes) {
        files.put(name, bytes);
        return req.baseUrl + "files/" + name;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            Req req = read(exchange);
            Route route = routes.get(path);
            Map<String, Object> answer = new LinkedHashMap<>();
            int code = 0;
            String message = "success";
            Object data = null;
            if (route == null) {
                code = 404;
                message = "no such path: /" + path;
            } else {
                synchronized (this) {
                    try {
                        if (!open.contains(path)) {
                            req.user = accounts.userOf(req.token);
                        }
                        data = route.handle(req);
                    } catch (Refused refused) {
                        code = refused.code;
                        message = refused.getMessage();
                    }
                }
            }
            System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + code + (code == 0 ? "" : " " + message));
            answer.put("errorCode", code);
            answer.put("message", message);
            answer.put("data", data);
            send(exchange, route == null ? 404 : 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        if (bytes == null) {
            send(exchange, 404, "text/plain", ("not found: /files/" + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, bytes);
        }
    }

    private Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        String host = exchange.getRequestHeaders().getFirst("Host");
        req.baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        req.token = exchange.getRequestHeaders().getFirst("token");
        try (InputStream in = exchange.getRequestBody()) {
            req.body = in.readAllBytes();
        }
        parseForm(req, exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null) {
            return req;
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(req, new String(req.body, StandardCharsets.UTF_8));
        } else if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(req, contentType);
        }
        return req;
    }

    private static void parseForm(Req req, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            req.params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(Req req, String contentType) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps each byte as one char, so the file bytes come back unchanged.
        String text = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = FILE_NAME.matcher(part.substring(0, split));
            if (fileName.find()) {
                req.files.put(name.group(1), content);
                req.fileNames.put(name.group(1), fileName.group(1));
            } else {
                req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
