/*
 * Stand-in backend for the app (no real backend exists here): the HTTP(S) server itself.
 * Routes POST /crm/mobileapp11/<name> to the endpoint classes (Accounts, Catalogue, Orders,
 * Quizzes), checks the x-api-key header against the seed's setting "apiKey", and serves
 * GET /crm/<path> from the files folder (uploaded photos from a temporary uploads folder).
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInBackend {

    private static final String API = "/crm/mobileapp11/";
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
            "jpeg", "image/jpeg", "pdf", "application/pdf", "wav", "audio/wav", "mp3", "audio/mpeg",
            "mp4", "video/mp4", "html", "text/html; charset=utf-8");

    private final Path seedFile, filesDir, uploadsDir;
    /** The endpoints: each public static method Object name(Call) of these classes answers /crm/mobileapp11/name. */
    private final Map<String, Method> routes = new HashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private HttpServer http;
    private HttpsServer https;
    private volatile Store store;
    private final java.util.concurrent.atomic.AtomicLong served = new java.util.concurrent.atomic.AtomicLong();

    private StandInBackend(Path seedFile, Path filesDir) throws IOException {
        this.seedFile = seedFile;
        this.filesDir = filesDir.toAbsolutePath().normalize();
        this.uploadsDir = Files.createTempDirectory("standin-uploads");
        for (Class<?> k : new Class<?>[]{Accounts.class, Catalogue.class, Orders.class, Quizzes.class}) {
            for (Method m : k.getDeclaredMethods()) {
                if (Modifier.isPublic(m.getModifiers()) && Arrays.equals(m.getParameterTypes(), new Class<?>[]{Call.class})) routes.put(m.getName(), m);
            }
        }
        reset();
    }

    /** Starts on 127.0.0.1:80 (http) and, when keystore is not null, on 127.0.0.1:443 (https). */
    public static StandInBackend start(Path seedFile, Path filesDir, Path keystore, char[] keystorePassword) throws Exception {
        return start(seedFile, filesDir, keystore, keystorePassword, 80, 443);
    }

    /** The same on other ports (0 picks a free one: see httpPort() and httpsPort()). */
    public static StandInBackend start(Path seedFile, Path filesDir, Path keystore, char[] keystorePassword,
                                       int httpPort, int httpsPort) throws Exception {
        StandInBackend b = new StandInBackend(seedFile, filesDir);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        try {
            b.http = HttpServer.create(new InetSocketAddress(local, httpPort), 50);
            b.serve(b.http);
            if (keystore != null) {
                b.https = HttpsServer.create(new InetSocketAddress(local, httpsPort), 50);
                b.https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore, keystorePassword)));
                b.serve(b.https);
            }
        } catch (Exception e) {
            b.stop();
            throw e;
        }
        return b;
    }

    private void serve(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** A keystore of any type the JDK detects (PKCS12, JKS) whose key entry holds the certificate. */
    private static SSLContext sslContext(Path keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance(keystore.toFile(), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Forgets every change (new users, orders, attempts, uploads...) and reloads the seed file. */
    public synchronized void reset() throws IOException {
        clearUploads();
        store = new Store(seedFile);
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        executor.shutdownNow();
        try {
            clearUploads();
            Files.deleteIfExists(uploadsDir);
        } catch (IOException ignored) {
            // a temporary folder: nothing more to do
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    /** The live data (the seed plus what the app changed), for tests to look into. */
    /** How many requests have been answered: a driver waits until it stops changing. */
    public long served() {
        return served.get();
    }

    public Store store() {
        return store;
    }

    private void clearUploads() throws IOException {
        try (Stream<Path> s = Files.walk(uploadsDir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toArray(Path[]::new)) {
                if (!p.equals(uploadsDir)) Files.delete(p);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else if (path.startsWith("/crm/") && (method.equals("GET") || method.equals("HEAD"))) {
                file(ex, URLDecoder.decode(path.substring("/crm/".length()), StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
            t.printStackTrace();
            json(ex, 500, Store.obj("result", "0", "message", String.valueOf(t)));
        } finally {
            ex.close();
            served.incrementAndGet();
        }
    }

    private void api(HttpExchange ex, String name) throws Exception {
        Store db = store;
        String key = ex.getRequestHeaders().getFirst("x-api-key");
        Method endpoint = routes.get(name);
        if (key == null || !key.equals(db.setting("apiKey"))) {
            json(ex, 401, Store.obj("result", "0", "message", "bad api key"));
        } else if (endpoint == null) {
            json(ex, 404, Store.obj("result", "0", "message", "unknown endpoint " + name));
        } else if (!ex.getRequestMethod().equals("POST")) {
            json(ex, 405, Store.obj("result", "0", "message", "POST only"));
        } else {
            Call call = new Call(db, uploadsDir);
            if (ex.getRequestURI().getRawQuery() != null) Call.parseForm(ex.getRequestURI().getRawQuery(), call.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.toLowerCase().startsWith("multipart/form-data")) call.parseMultipart(body, type);
            else Call.parseForm(new String(body, StandardCharsets.UTF_8), call.params);
            Object reply;
            synchronized (db) {
                reply = endpoint.invoke(null, call);
            }
            if (reply instanceof JsonObject) json(ex, 200, (JsonObject) reply);
            else send(ex, 200, "text/plain; charset=utf-8", reply);
        }
    }

    private void file(HttpExchange ex, String rel) throws IOException {
        Path f = rel.startsWith("uploads/") ? inside(uploadsDir, rel.substring("uploads/".length())) : null;
        if (f == null) f = inside(filesDir, rel);
        if (f == null) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        String name = f.getFileName().toString();
        send(ex, 200, TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), "application/octet-stream"), Files.readAllBytes(f));
    }

    /** The regular file at rel under dir, or null (also for a path that leaves dir). */
    private static Path inside(Path dir, String rel) {
        Path c = dir.resolve(rel).normalize();
        return c.startsWith(dir) && Files.isRegularFile(c) ? c : null;
    }

    private static void json(HttpExchange ex, int code, JsonObject o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", o.toString());
    }

    /** Sends a String (as UTF-8) or bytes; a HEAD request gets the headers only. */
    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] data = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** Start driver: java standin.StandInBackend [seed.json [files [keystore password]]]. */
    public static void main(String[] args) throws Exception {
        Path seed = Paths.get(args.length > 0 ? args[0] : "seed.json");
        Path files = Paths.get(args.length > 1 ? args[1] : "files");
        Path ks = args.length > 3 ? Paths.get(args[2]) : null;
        StandInBackend b = start(seed, files, ks, ks == null ? null : args[3].toCharArray());
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("stand-in backend on http://127.0.0.1:" + b.httpPort()
                + (b.https != null ? " and https://127.0.0.1:" + b.httpsPort() : ""));
        Thread.currentThread().join();
    }
}
