// Stand-in for the app's own servers (app controllers, REST calls, time-zone, place and country lookups), which can't
// be had here. It answers on this machine from a folder of answer files and from nothing else: no answer of its own and
// no stored state. The app's server names resolve to this machine through the hosts file the build writes
// (jdk.net.hosts.file), HTTPS is trusted through the key pair the build makes; no URL in the app changes.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers a request from the folder it was started on:
 * <ul>
 * <li>an app-controller request whose {@code rt} is md5(NAME): the file {@code NAME.json} (or {@code <rt>.json});</li>
 * <li>any other request: the file named after its path, the leading '/' dropped and each '/' made '_'
 * ({@code /placesapi/timezoneapi.php} is {@code placesapi_timezoneapi.php});</li>
 * <li>no such file: 404.</li>
 * </ul>
 * It prints one line per request: host, path, NAME where known, the parameters.
 */
public final class BackendStandIn {
    private BackendStandIn() {
    }

    /**
     * Answers from the folder from now on. The servers are started once a JVM, on the address that backend.address
     * gives; a later start (from any class loader of the JVM) only points them at its folder. Start it once Robolectric
     * has set up the app's environment (from a test or a rule, not @BeforeClass): the HTTPS server takes the security
     * provider the app's connections use then.
     */
    public static synchronized void start(File dir) throws Exception {
        System.setProperty("backend.data", dir.getAbsolutePath());
        if (System.getProperty("backend.started") != null) return;
        InetAddress address = InetAddress.getByName(System.getProperty("backend.address"));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", BackendStandIn::answer);
            server.start();
        }
        System.setProperty("backend.started", "true");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        readForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) readForm(body, params);
        else if (!body.isEmpty()) params.put("body", body);

        File folder = new File(System.getProperty("backend.data"));
        String path = exchange.getRequestURI().getPath();
        String rt = params.get("rt");
        File file = null;
        String name = null;
        if (rt != null) {
            name = nameOf(folder, rt);
            file = new File(folder, (name != null ? name : rt) + ".json");
        } else {
            file = new File(folder, path.replaceFirst("^/", "").replace('/', '_'));
        }
        boolean found = file.isFile();
        System.out.println("backend: " + exchange.getRequestHeaders().getFirst("Host") + " " + path
            + (name != null ? " " + name : "") + " " + params + " -> " + (found ? file.getName() : "404"));
        byte[] answer = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", found ? contentType(file.getName()) : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The name of the answer file whose md5 is rt, as the app hashes its request names. */
    private static String nameOf(File folder, String rt) {
        File[] files = folder.listFiles((dir, file) -> file.endsWith(".json"));
        if (files == null) return null;
        for (File file : files) {
            String stem = file.getName().substring(0, file.getName().length() - ".json".length());
            if (md5(stem).equals(rt)) return stem;
        }
        return null;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String file) {
        if (file.endsWith(".pdf")) return "application/pdf";
        if (file.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/json; charset=utf-8";
    }
}
