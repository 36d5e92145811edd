// Stand-in for the greetings API and the Twitter API: one HTTP(S) service answering from stubs/api/data.
package stubs.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ApiStub {
  private static final int PAGE_SIZE = 8;
  private static final String IMAGES = "http://api.greetings.example/images/";
  private static final String SHORT = "http://www.greetings.example/c/";
  private static final String[] CARD_KEYS = {"id", "title", "image_full", "image_medium", "image_thumb",
      "category_id", "category_name", "short_url", "date_published", "type"};
  private static final Map<String, String> SENT = Map.of("most-sent-today", "sent_today",
      "most-viewed-today", "sent_today", "most-sent-this-week", "sent_week",
      "most-sent-this-month", "sent_month", "most-sent-all-time", "sent_all");
  private static final SecureRandom random = new SecureRandom();
  private static boolean started;

  private record Answer(int code, String type, byte[] body) {}

  public static synchronized void start() {
    if (started) return;
    try {
      List<HttpServer> servers = new ArrayList<>();
      try {
        servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
      } catch (BindException e) { /* already running */ }
      try {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        servers.add(https);
      } catch (BindException e) { /* already running */ }
      // Started from a daemon thread so that the listeners' threads are daemons too.
      Thread starter = new Thread(() -> servers.forEach(s -> {
        s.createContext("/", ApiStub::handle);
        s.start();
      }));
      starter.setDaemon(true);
      starter.start();
      starter.join();
      started = true;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // Records live in the system properties so that every class loader of this class shares them.
  @SuppressWarnings("unchecked")
  private static <T> List<T> records(String name) {
    Map<String, List<Object>> all = (Map<String, List<Object>>) System.getProperties()
        .computeIfAbsent("stubs.api.records", k -> new ConcurrentHashMap<String, List<Object>>());
    return (List<T>) all.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
  }

  public static List<Map<String, String>> emailData() { return List.copyOf(ApiStub.<Map<String, String>>records("emailData")); }

  public static List<Map<String, String>> emailSent() { return List.copyOf(ApiStub.<Map<String, String>>records("emailSent")); }

  public static List<String> tweets() { return List.copyOf(ApiStub.<String>records("tweets")); }

  public static void clear() {
    for (String name : new String[] {"emailData", "emailSent", "tweets"}) records(name).clear();
  }

  private static SSLContext sslContext() throws Exception {
    char[] password = "changeit".toCharArray();
    KeyStore store = KeyStore.getInstance(new File("target/stub.jks"), password);
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(store, password);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keys.getKeyManagers(), null, null);
    return context;
  }

  private static Path data(String name) {
    return Path.of("stubs/api/data", name);
  }

  private static void handle(HttpExchange exchange) throws IOException {
    try {
      List<String> path = new ArrayList<>();
      for (String part : exchange.getRequestURI().getRawPath().split("/")) {
        if (!part.isEmpty()) path.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
      }
      boolean get = "GET".equals(exchange.getRequestMethod());
      Answer answer = get ? get(path) : post(String.join("/", path), form(exchange));
      byte[] body = answer.body();
      if (get && answer.code() == 200) {
        String etag = "\"" + hex(MessageDigest.getInstance("SHA-256").digest(body)).substring(0, 32) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
          answer = new Answer(304, answer.type(), body = new byte[0]);
        }
      }
      exchange.getResponseHeaders().set("Content-Type", answer.type());
      exchange.sendResponseHeaders(answer.code(), body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    } catch (Exception e) {
      e.printStackTrace();
      exchange.sendResponseHeaders(500, -1);
    } finally {
      exchange.close();
    }
  }

  private static Answer json(int code, Object value) {
    return new Answer(code, "application/json; charset=utf-8",
        JSONObject.wrap(value).toString().getBytes(StandardCharsets.UTF_8));
  }

  private static Answer notFound() { return json(404, Map.of("status", "not found")); }

  private static Answer get(List<String> s) throws IOException {
    String path = String.join("/", s);
    if (path.equals("v2/sections")) return json(200, read("sections.json"));
    // The same stored profile comes back whatever the request carries, while Twitter's endpoint
    // requires an OAuth-signed request and answers 401 without one.
    if (path.equals("1.1/account/verify_credentials.json")) return json(200, read("profile.json"));
    if (s.size() == 2 && s.get(0).equals("images") && s.get(1).matches("[\\w-]+\\.png")) {
      Path file = data("images").resolve(s.get(1));
      return Files.exists(file) ? new Answer(200, "image/png", Files.readAllBytes(file)) : notFound();
    }
    if (s.size() == 4 && path.startsWith("v2/homepage/feed/")) {
      return page(cards(c -> Boolean.TRUE.equals(c.get("featured"))), "newest", s.get(3));
    }
    if (s.size() != 6 || !s.get(0).equals("v2") || !s.get(1).matches("cards|user_cards")) return notFound();
    boolean user = s.get(1).equals("user_cards");
    Predicate<Map<String, Object>> kind = c -> user == "user".equals(c.get("type"));
    String arg = s.get(3), sort = s.get(4), page = s.get(5);
    if (s.get(2).equals("search") && sort.equals("most-viewed-today")) {
      String[] words = arg.toLowerCase().trim().split("\\s+");
      return page(cards(kind.and(c -> {
        String text = (c.get("title") + " " + c.get("category_name")).toLowerCase();
        return Arrays.stream(words).allMatch(text::contains);
      })), sort, page);
    }
    if (!s.get(2).equals("category")) return notFound();
    if (!user && arg.equals("newest")) return page(cards(kind), "newest", page);
    if (!user && arg.equals("popular")) return page(cards(kind), sort, page);
    String slug = user ? arg : arg.endsWith("-cards") ? arg.substring(0, arg.length() - 6) : "";
    Map<String, Object> category = categories().values().stream()
        .filter(c -> slug.equals(c.get("slug")) && user == (Boolean) c.get("user")).findFirst().orElse(null);
    if (category == null) return notFound();
    return page(cards(c -> category.get("id").equals(c.get("category_id"))), sort, page);
  }

  private static Answer page(List<Map<String, Object>> cards, String sort, String page) {
    Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> c) -> (String) c.get("date_published"))
        .thenComparing(c -> (String) c.get("id")).reversed();
    String key = SENT.get(sort);
    if (key == null && !sort.equals("newest") || !page.matches("\\d{1,6}")) return notFound();
    cards.sort(key == null ? newest
        : Comparator.comparingLong((Map<String, Object> c) -> ((Number) c.get(key)).longValue()).reversed().thenComparing(newest));
    List<Object> out = new ArrayList<>();
    int from = (Integer.parseInt(page) - 1) * PAGE_SIZE;
    for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, cards.size()); i++) {
      Map<String, Object> card = new LinkedHashMap<>();
      for (String k : CARD_KEYS) card.put(k, cards.get(i).get(k));
      out.add(card);
    }
    return json(200, out);
  }

  // Category id -> its menu entry, with "user" telling whether it lists user cards.
  @SuppressWarnings("unchecked")
  private static Map<String, Map<String, Object>> categories() throws IOException {
    Map<String, Map<String, Object>> categories = new HashMap<>();
    for (Object section : (List<Object>) read("sections.json")) {
      boolean user = "usercard_category_id".equals(((Map<String, Object>) section).get("id"));
      for (Object child : (List<Object>) ((Map<String, Object>) section).get("contents")) {
        Map<String, Object> category = (Map<String, Object>) child;
        category.put("user", user);
        categories.put((String) category.get("id"), category);
      }
    }
    return categories;
  }

  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> cards(Predicate<Map<String, Object>> filter) throws IOException {
    Map<String, Map<String, Object>> categories = categories();
    List<Map<String, Object>> cards = new ArrayList<>();
    for (Object o : (List<Object>) read("cards.json")) {
      Map<String, Object> card = (Map<String, Object>) o;
      Map<String, Object> category = categories.get(card.get("category_id"));
      for (String size : new String[] {"image_full", "image_medium", "image_thumb"}) card.put(size, IMAGES + card.get("image"));
      card.put("category_name", category.get("label"));
      card.put("short_url", SHORT + card.get("id"));
      card.put("type", (Boolean) category.get("user") ? "user" : "card");
      if (filter.test(card)) cards.add(card);
    }
    return cards;
  }

  private static Map<String, String> form(HttpExchange exchange) throws IOException {
    Map<String, String> form = new LinkedHashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return form;
  }

  private static Answer post(String path, Map<String, String> form) throws IOException {
    switch (path) {
      case "v2/emails/data": {
        List<Map<String, Object>> found = cards(c -> c.get("id").equals(form.get("card_id")));
        if (found.isEmpty()) return json(404, Map.of("status", "unknown"));
        Map<String, Object> card = found.get(0);
        String email = form.getOrDefault("email", ""), message = form.getOrDefault("message", "");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("subject", (email.isEmpty() ? "A friend" : email) + " sent you a card: " + card.get("title"));
        out.put("body", (message.isEmpty() ? "" : message + "\n\n") + card.get("title") + " " + card.get("short_url"));
        out.put("headers", email.isEmpty() ? Map.of() : Map.of("Reply-To", email));
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        out.put("hash", hex(bytes));
        random.nextBytes(bytes);
        out.put("key", hex(bytes));
        Map<String, String> record = new LinkedHashMap<>(form);
        record.put("hash", (String) out.get("hash"));
        record.put("key", (String) out.get("key"));
        records("emailData").add(record);
        return json(200, out);
      }
      case "v2/emails/sent": {
        boolean issued = ApiStub.<Map<String, String>>records("emailData").stream()
            .anyMatch(r -> r.get("hash").equals(form.get("hash")) && r.get("key").equals(form.get("key")));
        Map<String, String> record = new LinkedHashMap<>(form);
        record.put("status", issued ? "ok" : "unknown");
        records("emailSent").add(record);
        return json(issued ? 200 : 404, Map.of("status", record.get("status")));
      }
      // Any post is accepted with no OAuth check, and repeated or over-long statuses are stored as
      // well, whereas Twitter rejects unsigned requests, duplicate statuses and statuses over its
      // length limit.
      case "1.1/statuses/update.json": {
        String status = form.getOrDefault("status", "");
        if (status.isEmpty()) return json(403, Map.of("errors", List.of(Map.of("message", "Status is missing"))));
        List<String> tweets = records("tweets");
        tweets.add(status);
        // The id is the running count of stored tweets, so the first tweet gets 1 and the second
        // gets 2, and only id and text come back; Twitter returns large unrelated ids inside a
        // full tweet object.
        return json(200, Map.of("id", (long) tweets.size(), "text", status));
      }
      default:
        return notFound();
    }
  }

  private static String hex(byte[] bytes) {
    StringBuilder out = new StringBuilder();
    for (byte b : bytes) out.append(String.format("%02x", b));
    return out.toString();
  }

  private static Object read(String name) throws IOException {
    try {
      return plain(new JSONTokener(Files.readString(data(name))).nextValue());
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  // JSON objects and arrays as maps and lists, which the answers are built from.
  private static Object plain(Object value) throws JSONException {
    if (value instanceof JSONObject object) {
      Map<String, Object> map = new LinkedHashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, plain(object.get(key)));
      }
      return map;
    }
    if (value instanceof JSONArray array) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) list.add(plain(array.get(i)));
      return list;
    }
    return value == JSONObject.NULL ? null : value;
  }
}
