// A stand-in of the app's server, for running the app on this machine: the app's calls under /v1/, state in
// memory seeded from a JSON data file, SMS codes printed to stdout. Args: [port=8080] [data=stubs/server-data.json]
package standin.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.*;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static List<JsonObject> users = new ArrayList<>();
    static Map<String, JsonObject> targets = new HashMap<>();
    static Map<String, List<JsonObject>> collections = new HashMap<>(), records = new HashMap<>(); // by userNo
    static Map<String, String> codes = new HashMap<>(); // "phone#type" -> SMS code
    static Map<String, byte[]> files = new HashMap<>();
    static int port, nextId = 1;

    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail("E0001", msg); }

    public static void main(String[] args) throws Exception {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server-data.json");
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(file), UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("targets")) {
            String id = str(e, "targetId"), time = "2020-01-01 10:00:00";
            targets.put(id, obj("id", targets.size() + 1, "targetId", id, "videoImageUrl", str(e, "videoImageUrl"),
                    "videoUrl", str(e, "videoUrl"), "isDelete", false, "createTime", time, "lastUpdateTime", time));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
            collections.put(str(e, "userNo"), items(e.getAsJsonObject(), "collections", false));
            records.put(str(e, "userNo"), items(e.getAsJsonObject(), "browseRecords", true));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/v1/");
    }

    // A user's collections or browse records, built from the seed's targetIds.
    static List<JsonObject> items(JsonObject u, String key, boolean browse) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : u.has(key) ? u.getAsJsonArray(key) : new JsonArray()) {
            JsonObject t = Objects.requireNonNull(targets.get(e.getAsString()), "target " + e);
            long id = nextId++, time = 1577844000000L + id * 60000L;
            list.add(obj("id", id, "easyarOnlySaid", str(t, "targetId"), "userNo", str(u, "userNo"),
                    "videoImageUrl", str(t, "videoImageUrl"), "videoUrl", str(t, "videoUrl"), "createTime", time,
                    "lastUpdateTime", time, "isDelete", false));
            if (browse) list.get(list.size() - 1).addProperty("viewCount", 1 + id % 5);
        }
        return list;
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192], out;
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
        if (path.startsWith("/files/")) {
            out = files.get(path.substring(7));
            type = Objects.toString(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
        } else {
            JsonObject status = obj("code", "0000", "message", "成功");
            Object data = null;
            try {
                data = route(path.startsWith("/v1/") ? path.substring(4) : "", ex, body.toByteArray());
            } catch (RuntimeException e) {
                Fail f = e instanceof Fail ? (Fail) e : new Fail("E0002", "请求参数错误");
                status = obj("code", f.code, "message", f.getMessage());
            }
            out = GSON.toJson(obj("responseStatus", status, "data", data)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    static Object route(String p, HttpExchange ex, byte[] body) {
        JsonObject q = null; // stays null for a body that is not a JSON object; str(null, ..) answers E0002
        try {
            q = new JsonParser().parse(new String(body, UTF_8)).getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        switch (p) {
            case "smsController/sendVerifyCode":
                String phone = str(q, "mobilePhone"), c = String.format("%06d", new Random().nextInt(1000000));
                if (phone.isEmpty()) throw fail("手机号不能为空");
                codes.put(phone + "#" + str(q, "smsCodeType"), c);
                System.out.println("SMS code for " + phone + " (type " + str(q, "smsCodeType") + "): " + c);
                return null;
            case "userInfo/regist":
            case "userInfo/updatePwd":
                boolean regist = p.endsWith("regist");
                String no = str(q, "mobileNo"), key = no + (regist ? "#1" : "#2");
                JsonObject u = user("phone", no);
                if (!regist && u == null) throw fail("该手机号未注册");
                if (!str(q, "code").equals(codes.get(key))) throw fail("验证码错误");
                if (regist && u != null) throw fail("该手机号已注册");
                if (!str(q, "pwd").equals(str(q, "pwdAgain"))) throw fail("两次密码输入不一致");
                if (regist) {
                    String userNo = String.format("U%04d", users.size() + 1);
                    users.add(u = obj("phone", no, "userNo", userNo, "token", UUID.randomUUID().toString()));
                    collections.put(userNo, new ArrayList<>());
                    records.put(userNo, new ArrayList<>());
                }
                u.addProperty("password", str(q, "pwd"));
                codes.remove(key);
                return null;
            case "collection/queryCollectionList": return page(collections.get(str(auth(ex), "userNo")), q);
            case "browseRecord/queryBrowseRecordList": return page(records.get(str(auth(ex), "userNo")), q);
            case "collection/removeCollection":
                String id = str(q, "easyarOnlySaid");
                if (!collections.get(str(auth(ex), "userNo")).removeIf(e -> str(e, "easyarOnlySaid").equals(id)))
                    throw fail("收藏不存在");
                return null;
            case "easyAr/getTargetInfo":
                JsonObject t = targets.get(str(q, "targetId"));
                if (t == null) throw fail("目标不存在");
                return t;
            case "fileupload/imageFileUpload":
                return upload(ex, new String(body, ISO_8859_1));
            default:
                throw new Fail("E0404", "未知接口");
        }
    }

    static JsonObject auth(HttpExchange ex) {
        String k = ex.getRequestHeaders().getFirst("authKey");
        JsonObject u = k == null || k.isEmpty() ? null : user("token", k);
        if (u == null) throw new Fail("AU0005", "登录已失效，请重新登录");
        return u;
    }

    static JsonObject user(String key, String value) {
        for (JsonObject u : users) if (str(u, key).equals(value)) return u;
        return null;
    }

    static JsonObject page(List<JsonObject> all, JsonObject q) {
        int n = all.size(), lim = num(q, "limit", 8), cur = Math.max(1, num(q, "currentPage", 1));
        boolean paging = !str(q, "isPaging").equals("false") && lim > 0;
        int from = paging ? Math.min(n, (cur - 1) * lim) : 0, to = paging ? Math.min(n, from + lim) : n;
        return obj("list", all.subList(from, to), "isLastPage", to >= n);
    }

    // Stores the multipart part named "file" (body read as ISO-8859-1: a char a byte) and answers its URL.
    static String upload(HttpExchange ex, String body) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
        Matcher m = Pattern.compile("[;\\s]name=\"file\"(?:[^\r]*?filename=\"[^\"]*?(\\.\\w{1,8})?\")?[^\r]*\r\n"
                + "(?:[^\r]+\r\n)*\r\n(.*?)\r\n--" + Pattern.quote(b.find() ? b.group(1).trim() : "\0"),
                Pattern.DOTALL).matcher(body);
        if (!m.find()) throw fail("缺少文件");
        String name = "upload-" + (files.size() + 1) + (m.group(1) == null ? "" : m.group(1));
        files.put(name, m.group(2).getBytes(ISO_8859_1));
        return "http://127.0.0.1:" + port + "/files/" + name;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonElement o, String k) {
        if (o == null) throw new Fail("E0002", "请求格式错误");
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int num(JsonObject o, String k, int def) {
        return str(o, k).isEmpty() ? def : (int) Double.parseDouble(str(o, k));
    }
}
