/*
 * Stand-in for the app's config and policy server (ApiConfig.baseUrl, http://203.0.113.10/m/):
 * answers POST api/queryConfigByKey and api/getPolicyInfo under /m/ from a plain data file, read on
 * every request, and serves the policy pages under /m/. The data file is stubs/configserver/data.ini
 * (relative to the working directory) unless the system property calculate.serverData names
 * another; when it cannot be read, the server answers 503.
 * Start: java stubs/configserver/ConfigServer.java [port, default 8080]
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class ConfigServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Config server at http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/", ConfigServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, Map<String, String>> data;
            try {
                data = read(Paths.get(System.getProperty("calculate.serverData", "stubs/configserver/data.ini")));
            } catch (IOException e) {
                exchange.sendResponseHeaders(503, -1);
                return;
            }
            String path = exchange.getRequestURI().getPath().substring("/m/".length());
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("api/queryConfigByKey")) {
                send(exchange, 200, "application/json; charset=utf-8", config(data.get("config " + form.get("key"))));
            } else if (path.equals("api/getPolicyInfo")) {
                String umengid = form.get("umengid");
                send(exchange, 200, "application/json; charset=utf-8",
                        policy(data.get("policy " + umengid), umengid, form.getOrDefault("channelId", "")));
            } else {
                // Only the files directly in the pages directory are served.
                Path page = Paths.get(data.get("pages").get("dir"), Paths.get(path).getFileName().toString());
                if (Files.isRegularFile(page)) {
                    send(exchange, 200, "text/html; charset=utf-8", Files.readString(page));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
            }
        }
    }

    /** {code, msg, obj, closeAd, vacation}: closeAd and vacation from their entries, obj from the others. */
    private static String config(Map<String, String> entries) {
        if (entries == null) {
            return "{\"code\":0,\"msg\":\"unknown key\",\"obj\":null,\"closeAd\":0,\"vacation\":0}";
        }
        Map<String, String> obj = new LinkedHashMap<>(entries);
        int closeAd = Integer.parseInt(obj.getOrDefault("closeAd", "0"));
        int vacation = Integer.parseInt(obj.getOrDefault("vacation", "0"));
        obj.remove("closeAd");
        obj.remove("vacation");
        return "{\"code\":200,\"msg\":\"ok\",\"obj\":" + object(obj) + ",\"closeAd\":" + closeAd
                + ",\"vacation\":" + vacation + "}";
    }

    /** {code, msg, obj: {privUid, channelId, pageUrl, ...}} */
    private static String policy(Map<String, String> entries, String umengid, String channelId) {
        if (entries == null) {
            return "{\"code\":0,\"msg\":\"unknown umengid\",\"obj\":null}";
        }
        Map<String, String> obj = new LinkedHashMap<>();
        obj.put("privUid", umengid);
        obj.put("channelId", channelId);
        obj.putAll(entries);
        return "{\"code\":200,\"msg\":\"ok\",\"obj\":" + object(obj) + "}";
    }

    private static String object(Map<String, String> map) {
        return map.entrySet().stream().map(e -> quote(e.getKey()) + ":" + quote(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Sections "[name]" of "entry = value" lines; lines starting with # are comments. */
    private static Map<String, Map<String, String>> read(Path file) throws IOException {
        Map<String, Map<String, String>> sections = new HashMap<>();
        Map<String, String> section = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.startsWith("[")) {
                section = new LinkedHashMap<>();
                sections.put(line.substring(1, line.length() - 1).trim(), section);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                int eq = line.indexOf('=');
                section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return sections;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
