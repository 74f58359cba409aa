// Stand-in for the app's REST server (not to be had here): a small working HTTP server on
// 127.0.0.1 with the endpoints APIContract calls. It checks the API credentials and the bearer
// tokens it issued, keeps customers (account, name, face, ID image) and finger templates in
// memory, and answers recognise/verify with a distance between the decoded submitted picture and
// each stored face (mean grey-level difference on a 32x32 thumbnail, 0..1), best first, a match
// being a distance up to MATCH_THRESHOLD. Errors answer {"message": ...}.
package com.pelnovan.facecap.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class StandInServer {
    /** The system property RetrofitClientInstance reads for its base URL. */
    public static final String BASE_URL_PROPERTY = "facecap.baseUrl";
    public static final double MATCH_THRESHOLD = 0.1;
    private static final String[] TEMPLATES = {"right_index_template", "right_middle_template",
            "right_ring_template", "right_little_template", "left_index_template",
            "left_middle_template", "left_ring_template", "left_little_template",
            "right_thumb_template", "left_thumb_template"};
    private static StandInServer running;

    public static final class Customer {
        public final long account;
        public final String name, face, idImage;
        final double[] features;

        Customer(long account, String name, String face, String idImage, double[] features) {
            this.account = account;
            this.name = name;
            this.face = face;
            this.idImage = idImage;
            this.features = features;
        }
    }

    private static final class Answer extends RuntimeException {
        final int code;

        Answer(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final String user, password;
    private final Gson gson = new Gson();
    private final Set<String> tokens = new HashSet<>();
    private final Map<Long, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> fingers = new HashMap<>();
    private String dropped;

    private StandInServer(String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    /**
     * Starts the server once (per class loader), or empties the running one, and points the app
     * at it through BASE_URL_PROPERTY. Under Robolectric the JVM is not Dalvik, so Retrofit would
     * answer on its own threads; as on a device, its callbacks are set to go to the main thread.
     */
    public static synchronized StandInServer start(String user, String password) throws IOException {
        if (running == null) {
            running = new StandInServer(user, password);
            System.setProperty(BASE_URL_PROPERTY, running.url());
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, StandInServer.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
        running.reset();
        return running;
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/api/";
    }

    public synchronized void reset() {
        tokens.clear();
        customers.clear();
        fingers.clear();
        dropped = null;
    }

    /** Calls to this endpoint (null: none) lose their connection unanswered, as on a network failure. */
    public synchronized void drop(String endpoint) {
        dropped = endpoint;
    }

    /** Stores a customer, replacing one with the same account. */
    public synchronized Customer save(long account, String name, String face, String idImage) {
        Customer customer = new Customer(account, name, face, idImage, features(face, "face"));
        customers.put(account, customer);
        return customer;
    }

    /** Stores a finger template for an account, as add_fingerprint_image_base64 does. */
    public synchronized void saveFinger(String account, String name, String template) {
        fingers.computeIfAbsent(account, a -> new HashMap<>()).put(templateName(name), template);
    }

    public synchronized Customer customer(long account) {
        return customers.get(account);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            if (path.equals(dropped)) {
                exchange.close();
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject in = new JsonObject();
            if (exchange.getRequestMethod().equals("POST")) {
                JsonElement body = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                if (!body.isJsonObject()) throw new Answer(400, "The body must be a JSON object");
                in = body.getAsJsonObject();
            }
            String route = exchange.getRequestMethod() + " " + path;
            if (!route.equals("POST auth")) checkToken(exchange.getRequestHeaders().getFirst("Authorization"));
            switch (route) {
                case "POST auth": answer = auth(in); break;
                case "POST savebase64": answer = save(in, false); break;
                case "POST save_face_id_base64": answer = save(in, true); break;
                case "POST recognizebase64": answer = recognize(in); break;
                case "POST verifybase64": answer = verify(in); break;
                case "POST add_fingerprint_image_base64": answer = addFinger(in); break;
                case "GET get_finger_template": answer = fingerTemplate(query); break;
                case "GET get_fingerprint_settings": answer = fingerSettings(query); break;
                case "GET get_registered_templates": answer = registeredTemplates(query); break;
                default: throw new Answer(404, "No endpoint " + route);
            }
        } catch (Answer e) {
            code = e.code;
            answer = Map.of("message", e.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            answer = Map.of("message", "Bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object auth(JsonObject in) {
        if (!user.equals(text(in, "username")) || !password.equals(text(in, "password"))) {
            throw new Answer(401, "Invalid username or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return Map.of("token", token);
    }

    private void checkToken(String header) {
        if (header == null || !header.startsWith("Bearer ") || !tokens.contains(header.substring(7))) {
            throw new Answer(401, "Invalid or missing token");
        }
    }

    // The face comes in face_image or, if that is empty, in image; save_face_id_base64 also
    // needs the ID picture. Saving an account again replaces it.
    private Object save(JsonObject in, boolean withId) {
        long account = account(text(in, "account_number"));
        String name = required(in, "customer_name");
        String face = text(in, "face_image").isEmpty() ? required(in, "image") : text(in, "face_image");
        String idImage = withId ? required(in, "id_image") : text(in, "id_image");
        if (withId) features(idImage, "id_image");
        Customer customer = save(account, name, face, idImage);
        return Map.of("message", "Customer " + account + " saved",
                "result", List.of(result(customer, 0, false)));
    }

    private Object recognize(JsonObject in) {
        double[] probe = features(required(in, "image"), "image");
        boolean withImage = in.has("return_image") && in.get("return_image").getAsBoolean();
        List<Map.Entry<Double, Customer>> matches = new ArrayList<>();
        for (Customer customer : customers.values()) {
            double distance = distance(probe, customer.features);
            if (distance <= MATCH_THRESHOLD) matches.add(Map.entry(distance, customer));
        }
        if (matches.isEmpty()) throw new Answer(404, "No matching face found");
        matches.sort(Map.Entry.comparingByKey());
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Double, Customer> match : matches) result.add(result(match.getValue(), match.getKey(), withImage));
        return Map.of("result", result);
    }

    private Object verify(JsonObject in) {
        long account = account(text(in, "account_number"));
        double[] probe = features(required(in, "image"), "image");
        Customer customer = customers.get(account);
        if (customer == null) throw new Answer(404, "No customer with account " + account);
        double distance = distance(probe, customer.features);
        if (distance > MATCH_THRESHOLD) throw new Answer(404, "The face does not match account " + account);
        return Map.of("result", List.of(result(customer, distance, true)));
    }

    private Object addFinger(JsonObject in) {
        String account = required(in, "account_number");
        String name = templateName(required(in, "name"));
        saveFinger(account, name, required(in, "template"));
        return Map.of("message", name + " saved for " + account);
    }

    private Object fingerTemplate(Map<String, String> query) {
        String account = required(query, "account_number");
        String name = templateName(required(query, "name"));
        String template = fingers.getOrDefault(account, Map.of()).get(name);
        if (template == null) throw new Answer(404, "No " + name + " for " + account);
        return Map.of("message", name + " found",
                "result", Map.of("template", template, "template_name", name));
    }

    // The quality threshold is lowered once the account has enrolled fingers, i.e. for verifying.
    private Object fingerSettings(Map<String, String> query) {
        String account = required(query, "account_number");
        boolean enrolled = fingers.containsKey(account);
        return Map.of("message", enrolled ? "Verification settings" : "Enrolment settings",
                "result", Map.of("reduce_fp_th", enrolled));
    }

    private Object registeredTemplates(Map<String, String> query) {
        Map<String, String> stored = fingers.getOrDefault(required(query, "account_number"), Map.of());
        List<Object> result = new ArrayList<>();
        for (String name : TEMPLATES) result.add(Map.of("template_name", name, "registered", stored.containsKey(name)));
        return Map.of("message", stored.size() + " of " + TEMPLATES.length + " registered", "result", result);
    }

    private static Map<String, Object> result(Customer customer, double distance, boolean withImage) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("account", customer.account);
        result.put("customer", customer.name);
        result.put("distance", Math.round(distance * 10000) / 10000.0);
        if (withImage) result.put("image", customer.face);
        return result;
    }

    private static String templateName(String name) {
        for (String known : TEMPLATES) if (known.equals(name)) return name;
        throw new Answer(400, "Unknown template " + name);
    }

    private static long account(String value) {
        if (!value.matches("[0-9]{1,18}")) throw new Answer(400, "account_number must be a number");
        return Long.parseLong(value);
    }

    private static String text(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString().trim() : "";
    }

    private static String required(JsonObject in, String key) {
        return required(Map.of(key, text(in, key)), key);
    }

    private static String required(Map<String, String> values, String key) {
        String value = values.getOrDefault(key, "");
        if (value.isEmpty()) throw new Answer(400, key + " is required");
        return value;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8).trim() : "");
        }
        return values;
    }

    /** Grey levels (0..1) of the picture scaled to 32x32. */
    private static double[] features(String base64, String what) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            image = null;
        }
        if (image == null) throw new Answer(400, what + " is not a picture");
        BufferedImage small = new BufferedImage(32, 32, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image.getScaledInstance(32, 32, java.awt.Image.SCALE_AREA_AVERAGING), 0, 0, null);
        g.dispose();
        double[] grey = new double[32 * 32];
        for (int i = 0; i < grey.length; i++) grey[i] = small.getRaster().getSample(i % 32, i / 32, 0) / 255.0;
        return grey;
    }

    private static double distance(double[] a, double[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) sum += Math.abs(a[i] - b[i]);
        return sum / a.length;
    }
}
