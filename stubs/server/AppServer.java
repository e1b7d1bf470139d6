// Stands in for the app's own content server: serves the config JSON and pictures, records progress reports.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One context on / routes every request. Any POST is recorded as a report, a GET under /pictures/
 * is served from the pictures folder, and every other path gets the config file. The reports list
 * is synchronized because handlers run on the server's dispatcher thread while tests read and
 * clear it.
 */
public class AppServer {
    /** Decoded form fields of every POST received, in order. */
    public static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public static void main(String[] args) throws IOException {
        // Port, config file and pictures folder are all required, e.g. 8080 config.json pictures;
        // exit status 2 marks wrong usage.
        if (args.length < 3) {
            System.err.println("usage: AppServer PORT CONFIG.json PICTURES_DIR");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("AppServer listening on " + baseUrl(server) + "/");
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port); stop it with server.stop(0). */
    public static HttpServer start(int port, final File config, final File pictures) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, baseUrl(server), config, pictures);
            } catch (IOException e) {
                // An I/O failure while handling becomes a 500 reply whose body is the exception
                // message.
                send(exchange, 500, "text/plain", ("error: " + e.getMessage()).getBytes("UTF-8"));
            } finally {
                // Closing in finally releases the exchange on every path, including exceptions
                // that are not caught here.
                exchange.close();
            }
        });
        // HttpServer.start serves on a background thread, so start returns at once with the server
        // running.
        server.start();
        return server;
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange, String base, File config, File pictures) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Any POST counts as a report, whatever its path; the path only appears in the printed log
        // line.
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            Map<String, String> fields = new LinkedHashMap<String, String>();
            StringBuilder line = new StringBuilder("report ").append(path);
            // The body is read as form encoding: name=a+b&done gives name "a b" and done "".
            for (String pair : new String(readAll(exchange.getRequestBody()), "UTF-8").split("&")) {
                // Skips the blank pieces left by an empty body or doubled ampersands, as in
                // a=1&&b=2.
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                // Only the first '=' splits, so x=1=2 gives x "1=2"; a pair without '=' gets an
                // empty value.
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // A repeated key keeps its last value at its first position in the map, while the
                // log line shows every occurrence.
                fields.put(key, value);
                line.append(' ').append(key).append('=').append(value);
            }
            reports.add(fields);
            System.out.println(line);
            send(exchange, 200, "text/plain", "ok".getBytes("UTF-8"));
        } else if (path.startsWith("/pictures/")) {
            String name = path.substring("/pictures/".length());
            File file = new File(pictures, name);
            // Anything that is not a regular file, such as a folder, gets 404; every found file is
            // sent as image/png.
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            } else {
                send(exchange, 200, "image/png", readAll(new FileInputStream(file)));
            }
        } else {
            // Each ${base} becomes this server's URL, so ${base}/pictures/a.png points back at the
            // pictures route above.
            String json = new String(readAll(new FileInputStream(config)), "UTF-8").replace("${base}", base);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // An empty body passes length 0, which HttpServer treats as chunked encoding rather than
        // no body.
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed in every case, so callers passing a new FileInputStream need
            // not close it themselves.
            in.close();
        }
    }
}
