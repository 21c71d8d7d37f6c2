// Stand-in for the app's HTTP API server (the /v1/ endpoints of data/api/ApiEndpoints): in-memory, for tests.
package stubs.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tencent.mm.sdk.openapi.WXAccounts;
import io.rong.imlib.ChatServer;
import io.rong.imlib.model.Conversation;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS server on 127.0.0.1 (random port) that keeps users, tokens, codes, relations, blocks, reports,
 * scans and places in memory and answers every call from that state. System notices go out through
 * {@link ChatServer}. Usage: {@code ApiServer s = new ApiServer(); System.setProperty("hawk.api.url", s.start());}
 */
public final class ApiServer {
  private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
  /** The picture a user has until uploading an avatar (pictures in files/colours/ are one colour each). */
  static final String DEFAULT_AVATAR = "files/colours/BDBDBD.png";
  /** name, display text, picture (a colour the text stands out on), text colour, latitude, longitude. The nearest one wins. */
  private static final String[][] PLACES = {
      {"Sanlitun", "Met at Sanlitun", "files/colours/263238.png", "FF6F61", "39.9334", "116.4540"},
      {"Zhongguancun", "Met at Zhongguancun", "files/colours/FFF8E1.png", "3F51B5", "39.9834", "116.3160"},
      {"Guomao", "Met at Guomao", "files/colours/ECEFF1.png", "009688", "39.9087", "116.4605"},
      {"Lujiazui", "Met at Lujiazui", "files/colours/3E2723.png", "FFC107", "31.2397", "121.4998"},
  };

  private static final class User {
    int id;
    String cc = "", phone = "", password = "", nickname = "", gender = "uncertain", avatarUrl, deviceId, openId;
    boolean notifiable = true, scannable = true;
    byte[] face;
    long createdAt, updatedAt;
  }

  /** One direction of a friendship: the owner added the user (by a request or an accept). */
  private static final class Rel {
    final long at;
    final String message, place;
    Rel(long at, String message, String place) { this.at = at; this.message = message; this.place = place; }
  }

  /** One faces/identification call; scanned_id is its id. */
  private static final class Scan { int id, by, matched; byte[] image; int[] rect; String place; boolean notify; }

  private static final class Reply {
    final int status; final String type; final byte[] body;
    Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
  }

  private static final class ApiError extends RuntimeException {
    final int status, code;
    ApiError(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
  }

  private final Random random = new Random();
  private final Map<Integer, User> users = new LinkedHashMap<>();
  private final Map<String, Integer> tokens = new HashMap<>();
  private final Map<String, String> codes = new HashMap<>();                   // "cc|phone" -> code
  private final Map<Integer, Map<Integer, Rel>> added = new HashMap<>();       // a -> (b -> a added b)
  private final Map<Integer, Map<Integer, Long>> blocks = new HashMap<>();     // a -> (b -> blocked at)
  private final List<int[]> reports = new ArrayList<>();                       // {reporter, reported}
  private final Map<Integer, Scan> scans = new HashMap<>();
  private final Map<String, double[]> deviceLocations = new LinkedHashMap<>(); // device id -> {lat, lng}
  private final Map<String, byte[]> files = new HashMap<>();                   // "files/..." -> bytes
  private final Set<String> failing = new HashSet<>();                         // "METHOD path" to fail once
  private int nextUserId = 1, nextScanId = 1;
  private List<Object[]> pushes;                                               // {to, objectName, content}
  private String baseUrl, filesUrl;

  // ---- life cycle and test API ----

  /**
   * Starts HTTPS on 127.0.0.1 at a free port; returns "https://127.0.0.1:PORT/v1/". The pictures it hands out
   * (files/...) are served over plain HTTP on a second port, which image loaders fetch without its certificate.
   */
  public synchronized String start() {
    if (baseUrl != null) return baseUrl;
    try {
      char[] pw = "KEYSTORE_PASSWORD".toCharArray();
      KeyStore ks;
      try {
        ks = KeyStore.getInstance("BKS"); // Robolectric registers BouncyCastle
      } catch (GeneralSecurityException e) { // plain JVM: use the BC jar without registering it
        ks = KeyStore.getInstance("BKS", (Provider) Class.forName("org.bouncycastle.jce.provider.BouncyCastleProvider").newInstance());
      }
      try (InputStream in = new FileInputStream(keystoreFile())) {
        ks.load(in, pw);
      }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(ks, pw);
      // The platform's TLS: under Robolectric that is Conscrypt, as on Android.
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(kmf.getKeyManagers(), null, null);
      HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
      server.setHttpsConfigurator(new HttpsConfigurator(ssl));
      server.createContext("/", this::serve);
      ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
      });
      server.setExecutor(executor);
      server.start();
      HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
      http.createContext("/files/", this::serve);
      http.setExecutor(executor);
      http.start();
      filesUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
      baseUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
      return baseUrl;
    } catch (Exception e) {
      throw new IllegalStateException("API stand-in failed to start", e);
    }
  }

  /** Forgets all state (the chat server is not touched). */
  public synchronized void reset() {
    users.clear(); tokens.clear(); codes.clear(); added.clear(); blocks.clear(); reports.clear();
    scans.clear(); deviceLocations.clear(); files.clear(); failing.clear();
    nextUserId = 1;
    nextScanId = 1;
  }

  /** The code last sent by send_sms or make_call to this phone (what the person reads), or null. */
  public synchronized String lastCode(String countryCode, String phone) { return codes.get(codeKey(countryCode, phone)); }

  /** Creates a registered user directly; face may be null. Returns its id. */
  public synchronized int createUser(String countryCode, String phone, String password, String nickname, String gender, byte[] face) {
    User u = newUser();
    u.cc = countryCode; u.phone = phone; u.password = password; u.nickname = nickname == null ? "" : nickname;
    u.gender = gender == null ? "uncertain" : gender;
    u.face = face;
    return u.id;
  }

  /** Calls an endpoint as that user (its HAWK-TOKEN), e.g. call(2, "POST", "blocks/add", "{\"user_id\":1}"). */
  public String call(int userId, String method, String pathAndQuery, String json) {
    return call(userId, method, pathAndQuery, json == null ? new byte[0] : utf8(json), "application/json");
  }

  /** Like call, with a body of that content type (e.g. multipart/form-data for faces/identification). */
  public String call(int userId, String method, String pathAndQuery, byte[] body, String contentType) {
    String token;
    synchronized (this) {
      token = null;
      for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == userId) token = e.getKey();
      if (token == null) token = issueToken(find(userId));
    }
    int q = pathAndQuery.indexOf('?');
    Reply r = dispatch(method, q < 0 ? pathAndQuery : pathAndQuery.substring(0, q), query(q < 0 ? null : pathAndQuery.substring(q + 1)),
        token, body, contentType);
    String reply = new String(r.body, StandardCharsets.UTF_8);
    if (r.status >= 300) throw new IllegalStateException(r.status + " " + reply);
    return reply;
  }

  public String requestFriend(int fromId, int toId, String message) {
    return call(fromId, "POST", "friends/request", JSON.toJson(map("user_id", toId, "message", message, "scanned_id", 0)));
  }

  public String acceptFriend(int userId, int requesterId) {
    return call(userId, "POST", "friends/accept", JSON.toJson(map("user_id", requesterId)));
  }

  public synchronized Integer userId(String countryCode, String phone) {
    User u = byPhone(countryCode, phone);
    return u == null ? null : u.id;
  }

  /** Snapshot: id, country_code, phone_number, password, nickname, gender, avatar_url, notifiable, scannable, face_registered, device_id. */
  public synchronized Map<String, Object> user(int id) {
    User u = users.get(id);
    return u == null ? null : map("id", u.id, "country_code", u.cc, "phone_number", u.phone, "password", u.password,
        "nickname", u.nickname, "gender", u.gender, "avatar_url", u.avatarUrl, "notifiable", u.notifiable,
        "scannable", u.scannable, "face_registered", u.face != null, "device_id", u.deviceId);
  }

  public synchronized byte[] face(int id) { User u = users.get(id); return u == null ? null : u.face; }

  public synchronized boolean hasSession(int userId) { return tokens.containsValue(userId); }

  /** Users that this user added (requested or accepted). */
  public synchronized Set<Integer> added(int id) { return new LinkedHashSet<>(rels(id).keySet()); }

  /** Users that added this user. */
  public synchronized Set<Integer> reverse(int id) {
    Set<Integer> s = new LinkedHashSet<>();
    for (Map.Entry<Integer, Map<Integer, Rel>> e : added.entrySet()) if (e.getValue().containsKey(id)) s.add(e.getKey());
    return s;
  }

  public synchronized Set<Integer> blocks(int id) { return new LinkedHashSet<>(blockMap(id).keySet()); }

  /** {reporter, reported} pairs in order. */
  public synchronized List<int[]> reports() { return new ArrayList<>(reports); }

  /** {latitude, longitude} last reported by geo/place_with_device for the device, or null. */
  public synchronized double[] deviceLocation(String deviceId) { return deviceLocations.get(deviceId); }

  /** The next call of this endpoint, e.g. "POST faces/identification", fails with a server error. */
  public synchronized void failNext(String methodAndPath) { failing.add(methodAndPath); }

  // ---- HTTP ----

  private void serve(HttpExchange ex) throws IOException {
    Reply r;
    try {
      String path = ex.getRequestURI().getPath();
      byte[] body = readAll(ex.getRequestBody());
      r = path.startsWith("/files/") ? picture(path.substring(1))
          : !path.startsWith("/v1/") ? error(new ApiError(404, 40400, "no such endpoint"))
          : dispatch(ex.getRequestMethod(), path.substring(4), query(ex.getRequestURI().getRawQuery()),
              ex.getRequestHeaders().getFirst("HAWK-TOKEN"), body, ex.getRequestHeaders().getFirst("Content-Type"));
    } catch (Throwable t) {
      r = error(new ApiError(500, 50000, "server error: " + t));
    }
    ex.getResponseHeaders().set("Content-Type", r.type);
    ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
    ex.getResponseBody().write(r.body);
    ex.close();
  }

  /** Runs one call under the lock; chat notices it produced are sent after the lock is released. */
  private Reply dispatch(String method, String path, Map<String, String> q, String token, byte[] body, String type) {
    Reply r;
    List<Object[]> out;
    synchronized (this) {
      pushes = new ArrayList<>();
      try {
        r = route(method, path, q, token, body, type);
      } catch (ApiError e) {
        r = error(e);
      } catch (RuntimeException e) {
        r = error(new ApiError(400, 40000, "bad request: " + e));
      }
      out = pushes;
      pushes = null;
    }
    for (Object[] p : out) {
      ChatServer.get().send("system", (String) p[0], Conversation.ConversationType.SYSTEM, (String) p[1], (byte[]) p[2]);
    }
    return r;
  }

  @SuppressWarnings("unchecked")
  private Reply route(String method, String path, Map<String, String> q, String token, byte[] body, String type) {
    if (failing.remove(method + " " + path)) throw new ApiError(500, 50000, "server error");
    Map<String, Object> in = new HashMap<>();
    if (type != null && type.startsWith("application/json") && body.length > 0) {
      try {
        in = (Map<String, Object>) JSON.fromJson(new String(body, StandardCharsets.UTF_8));
      } catch (IOException | ClassCastException e) {
        throw new ApiError(400, 40000, "body is not a JSON object");
      }
    }
    switch (method + " " + path) {
      case "POST users/signup_by_phone": {
        String cc = str(in, "country_code"), phone = str(in, "phone_number"), pw = str(in, "password");
        if (byPhone(cc, phone) != null) throw new ApiError(400, 40003, "手机号已被注册");
        checkCode(cc, phone, str(in, "code"));
        createUser(cc, phone, pw, "", "uncertain", null);
        return ok();
      }
      case "POST users/login_by_phone": {
        User u = byPhone(str(in, "country_code"), str(in, "phone_number"));
        if (u == null || !u.password.equals(str(in, "password"))) throw new ApiError(400, 40004, "手机号或密码错误");
        return json(initialData(u));
      }
      case "POST users/login_by_oauth": {
        if (!"wechat".equals(q.get("type"))) throw new ApiError(400, 40000, "unsupported oauth type");
        String openId = WXAccounts.redeem(str(in, "code"));
        if (openId == null) throw new ApiError(400, 40005, "微信授权失败");
        User u = null;
        for (User x : users.values()) if (openId.equals(x.openId)) u = x;
        if (u == null) {
          u = newUser();
          u.openId = openId;
        }
        return json(initialData(u));
      }
      case "POST verification_code/send_sms":
      case "POST verification_code/make_call":
        codes.put(codeKey(str(in, "country_code"), str(in, "phone_number")), String.format("%06d", random.nextInt(1000000)));
        return ok();
      case "POST users/password/reset": {
        String cc = str(in, "country_code"), phone = str(in, "phone_number");
        User u = byPhone(cc, phone);
        if (u == null) throw new ApiError(404, 40400, "该手机号未注册");
        checkCode(cc, phone, str(in, "code"));
        u.password = str(in, "password");
        return ok();
      }
      case "POST geo/place_with_device":
        deviceLocations.put(str(in, "device_id"), new double[] {num(in, "latitude"), num(in, "longitude")});
        return ok();
      default:
    }
    User me = token == null ? null : users.get(tokens.get(token));
    if (me == null) throw new ApiError(401, 40001, "请先登录");
    switch (method + " " + path) {
      case "POST users/device_id":
        me.deviceId = str(in, "device_id");
        return ok();
      case "POST geo/place":
        return json(place(nearest(num(in, "latitude"), num(in, "longitude"))));
      case "POST users/logout":
        tokens.remove(token);
        return ok();
      case "GET users/query":
        return json(userJson(find(intParam(q, "user_id"))));
      case "PATCH users/settings":
        if (in.get("notifiable") instanceof Boolean) me.notifiable = (Boolean) in.get("notifiable");
        if (in.get("scannable") instanceof Boolean) me.scannable = (Boolean) in.get("scannable");
        return json(map("notifiable", me.notifiable, "scannable", me.scannable));
      case "PATCH users/profile": {
        Object nick = in.get("nickname"), gender = in.get("gender");
        if (nick != null) {
          if (nick.toString().trim().isEmpty()) throw new ApiError(400, 40000, "昵称不能为空");
          me.nickname = nick.toString();
        }
        if (gender != null) {
          String g = gender.toString().toLowerCase();
          if (!g.equals("male") && !g.equals("female") && !g.equals("uncertain")) throw new ApiError(400, 40000, "性别无效");
          me.gender = g;
        }
        return json(userUpdated(me));
      }
      case "POST users/avatar": {
        String key = "files/avatars/" + me.id + "-" + System.nanoTime() + ".jpg";
        files.put(key, filePart(body, type));
        me.avatarUrl = filesUrl + key;
        return json(userUpdated(me));
      }
      case "POST actions/rongcloud-token/refresh":
        return json(map("token", ChatServer.get().issueToken(String.valueOf(me.id))));
      case "POST faces":
        me.face = filePart(body, type);
        me.updatedAt = now();
        for (Scan s : scans.values()) {
          if (s.notify && s.by != me.id && users.containsKey(s.by) && distance(me.face, s.image, thumbs(s.image, s.rect)) >= 0) scanRegistered(s, me);
        }
        return ok();
      case "POST faces/identification":
        return json(identify(me, filePart(body, type), q));
      case "POST faces/registered_notify": {
        Scan s = scans.get(num(in, "scanned_id").intValue());
        if (s == null || s.by != me.id || s.matched != 0) throw new ApiError(404, 40400, "扫描记录无效");
        s.notify = true;
        return ok();
      }
      case "POST friends/request": {
        User to = find(num(in, "user_id").intValue());
        if (to == me) throw new ApiError(400, 40000, "不能添加自己");
        if (blockMap(to.id).containsKey(me.id)) throw new ApiError(403, 40300, "对方拒绝接收你的请求");
        Scan s = scans.get(in.get("scanned_id") == null ? 0 : num(in, "scanned_id").intValue());
        String place = s != null && s.by == me.id ? s.place : "";
        Object text = in.get("message");
        Rel rel = new Rel(now(), text == null ? "" : text.toString(), place);
        rels(me.id).put(to.id, rel);
        push(to.id, "RequestFriendNtf", rel.message, map("user", userJson(me), "reverse_friend", relationWithUser(me, rel.at), "place_name", place),
            me.nickname + " wants to add you as a friend");
        return json(relationWithUser(to, rel.at));
      }
      case "POST friends/accept": {
        User from = find(num(in, "user_id").intValue());
        Rel req = rels(from.id).get(me.id);
        if (req == null) throw new ApiError(400, 40006, "没有该好友请求");
        Rel rel = new Rel(now(), "", req.place);
        rels(me.id).put(from.id, rel);
        push(from.id, "AcceptFriendNtf", me.nickname + " accepted your friend request",
            map("user", userJson(me), "reverse_friend", relationWithUser(me, rel.at), "place_name", rel.place), "");
        return json(relationWithUser(from, rel.at));
      }
      case "POST friends/delete": {
        User other = find(num(in, "user_id").intValue());
        rels(me.id).remove(other.id);
        push(other.id, "DeleteFriend", "", map("user_id", me.id), "");
        return ok();
      }
      case "GET friends/scene": {
        User other = find(intParam(q, "user_id"));
        for (Rel r : new Rel[] {rels(me.id).get(other.id), rels(other.id).get(me.id)}) {
          for (String[] p : PLACES) if (r != null && p[0].equals(r.place)) return json(map("scene_url", filesUrl + p[2]));
        }
        throw new ApiError(404, 40400, "没有相遇的场景");
      }
      case "POST blocks/add": {
        User other = find(num(in, "user_id").intValue());
        long at = now();
        blockMap(me.id).put(other.id, at);
        return json(relationWithUser(other, at));
      }
      case "POST blocks/delete":
        blockMap(me.id).remove(num(in, "user_id").intValue());
        return ok();
      case "POST users/report":
        reports.add(new int[] {me.id, find(num(in, "user_id").intValue()).id});
        return ok();
      default:
        throw new ApiError(404, 40400, "no such endpoint: " + method + " " + path);
    }
  }

  // ---- domain ----

  private User newUser() {
    User u = new User();
    u.id = nextUserId++;
    u.createdAt = u.updatedAt = now();
    u.avatarUrl = filesUrl + DEFAULT_AVATAR;
    users.put(u.id, u);
    return u;
  }

  private String issueToken(User u) {
    String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    tokens.put(t, u.id);
    return t;
  }

  private Map<String, Object> initialData(User u) {
    List<Object> addedList = new ArrayList<>(), reverseList = new ArrayList<>(), blockList = new ArrayList<>();
    for (Map.Entry<Integer, Rel> e : rels(u.id).entrySet()) addedList.add(relationWithUser(users.get(e.getKey()), e.getValue().at));
    for (int a : reverse(u.id)) reverseList.add(relationWithUser(users.get(a), rels(a).get(u.id).at));
    for (Map.Entry<Integer, Long> e : blockMap(u.id).entrySet()) blockList.add(relationWithUser(users.get(e.getKey()), e.getValue()));
    Map<String, Object> extra = map("hawk_token", issueToken(u), "rongcloud_token", ChatServer.get().issueToken(String.valueOf(u.id)),
        "exist_feature", u.face != null, "newly_arrival", u.nickname.isEmpty(), "phone_number", u.phone, "country_code", u.cc);
    return map("extra", extra, "settings", map("notifiable", u.notifiable, "scannable", u.scannable), "profile", userJson(u),
        "added_friends", addedList, "reverse_friends", reverseList, "blocks", blockList);
  }

  private Map<String, Object> identify(User me, byte[] image, Map<String, String> q) {
    Scan s = new Scan();
    s.id = nextScanId++;
    s.by = me.id;
    s.image = image;
    s.rect = new int[] {intParam(q, "left"), intParam(q, "top"), intParam(q, "right"), intParam(q, "bottom")};
    s.place = nearest(Double.parseDouble(param(q, "latitude")), Double.parseDouble(param(q, "longitude")))[0];
    scans.put(s.id, s);
    User best = null;
    double bestDistance = Double.MAX_VALUE;
    int[][] scanThumbs = thumbs(image, s.rect);
    for (User u : users.values()) {
      double d = (u.scannable || u == me) ? distance(u.face, image, scanThumbs) : -1;
      if (d >= 0 && d < bestDistance) {
        best = u;
        bestDistance = d;
      }
    }
    if (best == null) return map("matched", false, "scanned_id", s.id, "place_name", s.place);
    s.matched = best.id;
    String desc = best == me ? "This is you."
        : rels(me.id).containsKey(best.id) && rels(best.id).containsKey(me.id) ? "You are already friends."
        : rels(me.id).containsKey(best.id) ? "You have already sent a friend request." : null;
    return map("user", userJson(best), "matched", true, "scanned_id", s.id, "desc", desc, "place_name", s.place);
  }

  /** A person scanned earlier (and asked to be told) just registered a matching face: both add each other. */
  private void scanRegistered(Scan s, User newcomer) {
    s.notify = false;
    s.matched = newcomer.id;
    User scanner = users.get(s.by);
    long at = now();
    rels(scanner.id).put(newcomer.id, new Rel(at, "", s.place));
    rels(newcomer.id).put(scanner.id, new Rel(at, "", s.place));
    for (User[] p : new User[][] {{scanner, newcomer}, {newcomer, scanner}}) {
      push(p[0].id, "ScanRegisterNtf", p[1].nickname + " has joined Hawk", map("user", userJson(p[1]),
          "added_friend", relationWithUser(p[1], at), "reverse_friend", relationWithUser(p[1], at), "place_name", s.place), "");
    }
  }

  /** Saves the change time and tells everyone related to the user (either direction). */
  private Map<String, Object> userUpdated(User me) {
    me.updatedAt = now();
    Set<Integer> related = reverse(me.id);
    related.addAll(rels(me.id).keySet());
    for (int id : related) push(id, "UserUpdate", "", map("user", userJson(me)), "");
    return userJson(me);
  }

  private void push(int to, String objectName, String content, Map<String, Object> extra, String pushContent) {
    String json = JSON.toJson(map("content", content, "extra", JSON.toJson(extra), "pushContent", pushContent));
    pushes.add(new Object[] {String.valueOf(to), objectName, utf8(json)});
  }

  private void checkCode(String cc, String phone, String code) {
    if (!code.equals(codes.get(codeKey(cc, phone)))) throw new ApiError(400, 40002, "验证码错误");
    codes.remove(codeKey(cc, phone));
  }

  private static String codeKey(String cc, String phone) { return cc + "|" + phone; }

  private User byPhone(String cc, String phone) {
    for (User u : users.values()) if (!u.phone.isEmpty() && u.phone.equals(phone) && u.cc.equals(cc)) return u;
    return null;
  }

  private User find(int id) {
    User u = users.get(id);
    if (u == null) throw new ApiError(404, 40400, "用户不存在");
    return u;
  }

  private Map<Integer, Rel> rels(int id) { return added.computeIfAbsent(id, k -> new LinkedHashMap<>()); }

  private Map<Integer, Long> blockMap(int id) { return blocks.computeIfAbsent(id, k -> new LinkedHashMap<>()); }

  private static String[] nearest(double lat, double lng) {
    String[] best = PLACES[0];
    double bestD = Double.MAX_VALUE;
    for (String[] p : PLACES) {
      double dy = Double.parseDouble(p[4]) - lat, dx = (Double.parseDouble(p[5]) - lng) * Math.cos(Math.toRadians(lat));
      if (dx * dx + dy * dy < bestD) {
        bestD = dx * dx + dy * dy;
        best = p;
      }
    }
    return best;
  }

  private Map<String, Object> place(String[] p) {
    return map("place_name", p[0], "display_text", p[1], "display_image_url", filesUrl + p[2], "text_color", p[3],
        "created_at", System.currentTimeMillis());
  }

  private static Map<String, Object> userJson(User u) {
    return map("id", u.id, "nickname", u.nickname, "gender", u.gender, "avatar_url", u.avatarUrl,
        "created_at", u.createdAt, "updated_at", u.updatedAt);
  }

  private static Map<String, Object> relationWithUser(User u, long at) { return map("user", userJson(u), "created_at", at); }

  /**
   * Face match: equal bytes (distance 0), or both decode with javax.imageio and their 16x16 grey thumbnails
   * (block averages) differ by less than 12/255 on average; the scan is compared whole and cropped to the
   * reported face rectangle (scanThumbs, from thumbs). Returns the distance, or -1 when there is no match.
   */
  private static double distance(byte[] face, byte[] scan, int[][] scanThumbs) {
    if (face == null || scan == null) return -1;
    if (Arrays.equals(face, scan)) return 0;
    int[] f = thumb(face, null);
    if (f == null) return -1;
    double d = Math.min(diff(f, scanThumbs[0]), diff(f, scanThumbs[1]));
    return d < 12 ? d : -1;
  }

  /** The scan's thumbnails, whole and cropped to rect, worked out once for all the faces it is compared with. */
  private static int[][] thumbs(byte[] scan, int[] rect) { return new int[][] {thumb(scan, null), thumb(scan, rect)}; }

  private static int[] thumb(byte[] bytes, int[] r) {
    try {
      BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
      if (img == null) return null;
      int x0 = 0, y0 = 0, w = img.getWidth(), h = img.getHeight();
      if (r != null) {
        if (r[0] < 0 || r[1] < 0 || r[2] > w || r[3] > h || r[2] - r[0] < 16 || r[3] - r[1] < 16) return null;
        x0 = r[0]; y0 = r[1]; w = r[2] - r[0]; h = r[3] - r[1];
      }
      long[] sum = new long[256], count = new long[256];
      for (int i = 0; i < w * h; i++) {
        int x = i % w, y = i / w, rgb = img.getRGB(x0 + x, y0 + y), cell = y * 16 / h * 16 + x * 16 / w;
        sum[cell] += (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
        count[cell]++;
      }
      int[] g = new int[256];
      for (int i = 0; i < 256; i++) g[i] = count[i] == 0 ? 0 : (int) (sum[i] / count[i]);
      return g;
    } catch (Throwable e) { // not an image, or no javax.imageio on this runtime: only equal bytes match
      return null;
    }
  }

  private static double diff(int[] a, int[] b) {
    if (b == null) return Double.MAX_VALUE;
    long s = 0;
    for (int i = 0; i < a.length; i++) s += Math.abs(a[i] - b[i]);
    return s / (double) a.length;
  }

  // ---- wire helpers ----

  /** An uploaded file, or a 64x64 PNG of one colour for files/colours/RRGGBB.png. */
  private Reply picture(String path) throws IOException {
    synchronized (this) {
      if (files.containsKey(path)) return new Reply(200, "image/jpeg", files.get(path));
    }
    if (!path.matches("files/colours/[0-9A-F]{6}\\.png")) return error(new ApiError(404, 40400, "no such file"));
    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    int rgb = Integer.parseInt(path.substring(14, 20), 16);
    for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, rgb);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    return new Reply(200, "image/png", out.toByteArray());
  }

  /** Times go out in seconds, as the app reads relations' created_at. */
  private static long now() { return System.currentTimeMillis() / 1000; }

  /** Builds an ordered map from key/value pairs, leaving out null values. */
  private static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  private static Reply json(Object o) { return json(200, o); }

  private static Reply json(int status, Object o) { return new Reply(status, "application/json; charset=utf-8", utf8(JSON.toJson(o))); }

  private static Reply ok() { return json(map("error_code", 0, "error_msg", "ok")); }

  private static Reply error(ApiError e) {
    return json(e.status, map("error_code", e.code, "error_msg", e.getMessage()));
  }

  private static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

  private static String str(Map<String, Object> in, String key) {
    Object v = in.get(key);
    if (v == null || v.toString().isEmpty()) throw new ApiError(400, 40000, "缺少参数 " + key);
    return v.toString();
  }

  private static Double num(Map<String, Object> in, String key) {
    if (!(in.get(key) instanceof Number)) throw new ApiError(400, 40000, "缺少参数 " + key);
    return ((Number) in.get(key)).doubleValue();
  }

  private static String param(Map<String, String> q, String key) {
    String v = q.get(key);
    if (v == null) throw new ApiError(400, 40000, "缺少参数 " + key);
    return v;
  }

  private static int intParam(Map<String, String> q, String key) { return Integer.parseInt(param(q, key)); } // bad -> 400

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<>();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      int i = pair.indexOf('=');
      try {
        q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
    }
    return q;
  }

  /** The bytes of the multipart part named "file". */
  private static byte[] filePart(byte[] body, String type) {
    int b = type == null || !type.startsWith("multipart/") ? -1 : type.indexOf("boundary=");
    if (b < 0) throw new ApiError(400, 40000, "需要 multipart 上传");
    String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
    byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    byte[] data = new byte[body.length + 2]; // leading CRLF so the first delimiter looks like the others
    data[0] = '\r';
    data[1] = '\n';
    System.arraycopy(body, 0, data, 2, body.length);
    for (int pos = indexOf(data, delim, 0); pos >= 0; ) {
      int head = pos + delim.length, headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
      int next = headEnd < 0 ? -1 : indexOf(data, delim, headEnd);
      if (next < 0) break;
      String headers = new String(data, head, headEnd - head, StandardCharsets.ISO_8859_1);
      if (headers.contains("name=\"file\"")) return Arrays.copyOfRange(data, headEnd + 4, next);
      pos = next;
    }
    throw new ApiError(400, 40000, "缺少 file 部分");
  }

  private static int indexOf(byte[] data, byte[] pat, int from) {
    outer:
    for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
      for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
      return i;
    }
    return -1;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  private static File keystoreFile() {
    for (String p : new String[] {System.getProperty("hawk.api.keystore"), "src/main/res/raw/my_cert", "../src/main/res/raw/my_cert"}) {
      if (p != null && new File(p).isFile()) return new File(p);
    }
    throw new IllegalStateException("my_cert not found: run from the project folder or set -Dhawk.api.keystore=PATH");
  }
}
