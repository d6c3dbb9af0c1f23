// Stand-in for the app's API server, which can't be had (see the class comment).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.ToLongFunction;

/**
 * Stand-in for the app's API server, which can't be had: every endpoint of the app's ApiService at
 * /console/app/NAME.jhtml, working on users, posts, comments, likes and follows held in memory (posts seeded
 * from posts.json), with placeholder media under /media/. Sending an SMS is a device: issued codes are logged.
 * Run: java -cp stubs/target/classes:gson-2.8.2.jar stubserver.ApiServer PORT   (0 = any free port)
 */
public class ApiServer implements HttpHandler {

    /** The server's side of the key it shares with the app's CryptoUtils. */
    private static final String KEY = "yl2018eltarexkey";
    private static final int PAGE = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final ToLongFunction<Post> POST_TIME = p -> p.time;
    private static final ToLongFunction<Comment> COMMENT_TIME = c -> c.time;

    static class User { String id, nickName, img, sex, city, phone, qq, weixin; }

    static class Post {
        String id, type, author, title, text, url, img, playTime;
        int w, h, great, unlike, transmit, play;
        boolean girl;
        long time;
        Set<String> greats = new LinkedHashSet<>(), unlikes = new HashSet<>(), collects = new HashSet<>();
    }

    static class Comment {
        String cid, post, pcid, user, text;
        long time;
        List<Comment> replies;
        Set<String> greats = new HashSet<>();
    }

    static class Seed { List<User> users; List<Post> posts; List<String[]> follows; List<Comment> comments; }

    static class Refused extends RuntimeException {
        Refused(String msg) { super(msg); }
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Map<String, Long>> follows = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<String>> received = new HashMap<>();
    private final Map<String, List<String>> reports = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private String host;
    private long clock;

    public static ApiServer start(int port) {
        ApiServer server = new ApiServer();
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.host = "http://127.0.0.1:" + http.getAddress().getPort();
        server.seed();
        http.createContext("/", server);
        http.start();
        return server;
    }

    public static void main(String[] args) {
        System.out.println("ApiServer listening at " + start(Integer.parseInt(args[0])).baseUrl());
    }

    public String baseUrl() {
        return host + "/console/app/";
    }

    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public synchronized List<String> received(String endpointName) {
        return new ArrayList<>(list(received, endpointName));
    }

    private void seed() {
        Seed seed = GSON.fromJson(new InputStreamReader(getClass().getResourceAsStream("posts.json"),
                StandardCharsets.UTF_8), Seed.class);
        clock = System.currentTimeMillis() / 1000 * 1000;
        for (User u : seed.users) users.put(u.id, u);
        for (Post p : seed.posts) {
            p.id = "p" + (posts.size() + 1);
            p.time = clock - 3600_000L * (posts.size() + 1);
            posts.add(p);
        }
        for (int i = 0; i < seed.follows.size(); i++) {
            follow(seed.follows.get(i)[0], seed.follows.get(i)[1], clock - 60_000L * (i + 1));
        }
        for (Comment c : seed.comments) {
            c.cid = "c" + (comments.size() + 1);
            c.time = post(c.post).time + 60_000L * (comments.size() + 1);
            comments.add(c);
            for (Comment r : c.replies != null ? c.replies : new ArrayList<Comment>()) {
                r.cid = "c" + (comments.size() + 1);
                r.post = c.post;
                r.pcid = c.cid;
                r.time = post(c.post).time + 60_000L * (comments.size() + 1);
                comments.add(r);
            }
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=UTF-8";
        byte[] body;
        if (path.startsWith("/console/app/") && path.endsWith(".jhtml")) {
            String name = path.substring("/console/app/".length(), path.length() - ".jhtml".length());
            String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, Object> reply;
            try {
                JsonObject q = decode(form);
                String json = q.toString();
                System.out.println("ApiServer " + name + " <- " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
                list(received, name).add(json);
                reply = call(name, q);
            } catch (RuntimeException e) {
                if (!(e instanceof Refused)) e.printStackTrace();
                reply = map("status", 0, "msg", e.getMessage());
            }
            body = reply == null ? null : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/media/")) {
            String file = path.substring("/media/".length());
            InputStream in = getClass().getResourceAsStream("media/" + file);
            body = uploads.containsKey(file) ? uploads.get(file) : in == null ? null : readAll(in);
            type = file.endsWith(".gif") ? "image/gif" : file.endsWith(".mp4") ? "video/mp4"
                    : file.endsWith(".png") ? "image/png" : "image/jpeg";
        } else if (path.startsWith("/share/") && find(path.substring("/share/".length())) != null) {
            Post p = find(path.substring("/share/".length()));
            type = "text/html; charset=UTF-8";
            body = ("<html><body><h3>" + (p.title != null ? p.title : p.text) + "</h3>"
                    + (p.url != null ? "<img src=\"" + media(p.img != null ? p.img : p.url) + "\">" : "")
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    /** The form field {@code data}: plain JSON, or AES of it in Base64 (with the spaces the app's encoder adds). */
    private JsonObject decode(String form) {
        String data = null;
        try {
            for (String pair : form.split("&")) {
                if (pair.startsWith("data=")) data = URLDecoder.decode(pair.substring(5), "UTF-8");
            }
            if (data == null) return new JsonObject();
            data = data.trim();
            if (!data.startsWith("{")) {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
                data = new String(cipher.doFinal(Base64.getDecoder().decode(data.replaceAll("\\s", ""))),
                        StandardCharsets.UTF_8);
            }
            return new JsonParser().parse(data).getAsJsonObject();
        } catch (Exception e) {
            throw new Refused("数据无法解析");
        }
    }

    private Map<String, Object> call(String name, JsonObject q) {
        Map<String, Object> r = map("status", 1, "msg", "成功");
        String viewer = viewer(q);
        switch (name) {
            case "ADFreq":
                r.put("data", map("ad_frequency", "10"));
                break;
            case "activateApp":
            case "error":
                break;
            case "contentList":
                r.put("data", posts(page(feed(need(q, "menu"), need(q, "label"), viewer), POST_TIME,
                        "down".equals(str(q, "freshType")), str(q, "dataTime")), viewer));
                break;
            case "content":
                r.put("data", postJson(post(need(q, "contentId")), viewer));
                break;
            case "commentList":
                r.put("data", commentList(q, viewer));
                break;
            case "commentCommit":
                r.put("data", commentCommit(q, viewer));
                break;
            case "greatList":
                List<Object> likers = new ArrayList<>();
                List<String> ids = new ArrayList<>(post(need(q, "contentId")).greats);
                Collections.reverse(ids);
                for (String id : ids) {
                    if (users.containsKey(id) && !("top5".equals(str(q, "type")) && likers.size() == 5)) {
                        likers.add(person(users.get(id), viewer));
                    }
                }
                r.put("data", likers);
                break;
            case "getCode":
                String phone = need(q, "phoneNumber");
                if (!phone.matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
                String code = String.valueOf(1000 + random.nextInt(9000));
                codes.put(phone, code);
                System.out.println("ApiServer SMS to " + phone + ": code " + code);
                break;
            case "youleLogin":
                r.put("user", userJson(login(q)));
                break;
            case "youleBind":
                bind(q);
                break;
            case "youleUnBind":
                unbind(q);
                break;
            case "personalInfo":
                personalInfo(q, r, viewer);
                break;
            case "headImg":
                User u = user(need(q, "userid"));
                String file = "head_" + u.id + "_" + (uploads.size() + 1) + "." + need(q, "type").toLowerCase();
                uploads.put(file, Base64.getMimeDecoder().decode(need(q, "headImg")));
                u.img = file;
                r.put("data", map("img", media(file)));
                break;
            case "savePersonalInfo":
                User me = user(need(q, "userid"));
                me.nickName = need(q, "nickName");
                if (q.has("sex")) me.sex = str(q, "sex");
                break;
            case "personalBehaviour":
                r.put("data", behaviour(q, viewer));
                break;
            case "reportInfo":
                need(q, "type");
                list(reports, post(need(q, "contentID")).id).add(q.toString());
                r.put("msg", "举报成功");
                break;
            case "personalCount":
                r.put("data", count(need(q, "type"), need(q, "userid")));
                break;
            default:
                return null;
        }
        return r;
    }

    private List<Post> feed(String menu, String label, String viewer) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts) {
            boolean inMenu = menu.equals("index") || menu.equals("prettyGirl") && p.girl || menu.equals(p.type);
            boolean inLabel = label.equals("recommend") || label.equals(p.type) || label.equals("prettyGirl") && p.girl
                    || label.equals("attention") && follows(viewer, p.author);
            if (inMenu && inLabel) out.add(p);
        }
        return out;
    }

    private List<Object> commentList(JsonObject q, String viewer) {
        String cursor = str(q, "dataTime");
        List<Object> out = new ArrayList<>();
        if (q.has("queryUserId")) {
            String who = str(q, "queryUserId");
            List<Comment> mine = new ArrayList<>();
            for (Comment c : comments) if (c.user.equals(who)) mine.add(c);
            for (Comment c : page(newestFirst(mine), COMMENT_TIME, false, cursor)) {
                Map<String, Object> m = commentJson(c, viewer);
                Post p = post(c.post);
                m.put("greatCnt", Integer.parseInt((String) m.get("greatCnt")));
                m.put("contentId", p.id);
                m.put("contentType", p.type);
                m.put("title", p.title != null ? p.title : p.text);
                out.add(m);
            }
            return out;
        }
        for (Comment c : page(thread(post(need(q, "contentId")).id, str(q, "commentId")), COMMENT_TIME, false, cursor)) {
            out.add(commentJson(c, viewer));
        }
        return out;
    }

    private List<Object> commentCommit(JsonObject q, String viewer) {
        Post p = post(need(q, "contentId"));
        user(need(q, "userid"));
        String pcid = str(q, "pcid");
        if (pcid != null && thread(p.id, null).indexOf(comment(pcid)) < 0) throw new Refused("评论不存在");
        Comment c = new Comment();
        c.cid = "c" + (comments.size() + 1);
        c.post = p.id;
        c.pcid = pcid;
        c.user = viewer;
        c.text = need(q, "comment");
        c.time = now();
        comments.add(c);
        List<Object> out = new ArrayList<>();
        for (Comment each : thread(p.id, pcid)) out.add(commentJson(each, viewer));
        return out;
    }

    /** The comments of a post (pcid null) or the replies to one comment, newest first. */
    private List<Comment> thread(String post, String pcid) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) {
            if (c.post.equals(post) && (pcid == null ? c.pcid == null : pcid.equals(c.pcid))) out.add(c);
        }
        return newestFirst(out);
    }

    private User login(JsonObject q) {
        String type = need(q, "loginType");
        User found = null;
        if (type.equals("phone")) {
            String phone = need(q, "phoneNumber");
            if (!need(q, "code").equals(codes.get(phone))) throw new Refused("验证码错误");
            for (User u : users.values()) if (phone.equals(u.phone)) found = u;
            if (found == null) {
                found = newUser("有乐用户" + phone.substring(phone.length() - 4), null);
                found.phone = phone;
            }
        } else if (type.equals("QQ") || type.equals("Weixin")) {
            String id = need(q, "loginId");
            found = platformUser(type, id);
            if (found == null) {
                found = newUser(str(q, "nickName") != null ? str(q, "nickName") : "有乐用户", str(q, "img"));
                if (type.equals("QQ")) found.qq = id; else found.weixin = id;
            }
        } else {
            throw new Refused("不支持的登录方式");
        }
        return found;
    }

    private void bind(JsonObject q) {
        JsonObject uuid = q.has("uuid") ? q.getAsJsonObject("uuid") : new JsonObject();
        String type = need(q, "type");
        User u = users.get(str(uuid, "userid"));
        for (User each : users.values()) if (u == null && each.phone != null && each.phone.equals(str(uuid, "phoneNumber"))) u = each;
        if (u == null) u = user(need(q, "userid"));
        if (type.equals("phone")) {
            String phone = need(uuid, "phoneNumber");
            if (!need(q, "code").equals(codes.get(phone))) throw new Refused("验证码错误");
            for (User other : users.values()) {
                if (phone.equals(other.phone) && other != u) throw new Refused("该手机号已绑定其他账号");
            }
            u.phone = phone;
        } else if (type.equals("QQ") || type.equals("Weixin")) {
            String id = q.has("loginId") ? str(q, "loginId") : need(q, "userid");
            User other = platformUser(type, id);
            if (other != null && other != u) throw new Refused("该账号已绑定其他用户");
            if (type.equals("QQ")) u.qq = id; else u.weixin = id;
        } else {
            throw new Refused("不支持的绑定方式");
        }
    }

    private void unbind(JsonObject q) {
        JsonObject uuid = q.has("uuid") ? q.getAsJsonObject("uuid") : new JsonObject();
        User u = user(need(uuid, "userid"));
        String type = need(q, "type");
        String bound = type.equals("phone") ? u.phone : type.equals("QQ") ? u.qq : type.equals("Weixin") ? u.weixin : null;
        if (bound == null) throw new Refused("未绑定");
        if (type.equals("phone")) u.phone = null; else if (type.equals("QQ")) u.qq = null; else u.weixin = null;
    }

    private void personalInfo(JsonObject q, Map<String, Object> r, String viewer) {
        String type = need(q, "type");
        List<Object> out = new ArrayList<>();
        if (type.equals("userInfo")) {
            User u = users.get(viewer);
            if (u == null) {
                // a device not logged in (its anonymous id): a visitor with nothing yet
                u = new User();
                u.id = viewer;
                u.img = "avatar_0.png";
            }
            r.put("user", userJson(u));
        } else if (type.equals("attention") || type.equals("fans")) {
            final String who = user(need(q, "queryUserId")).id;
            final Map<String, Long> since = new HashMap<>();
            for (Map.Entry<String, Map<String, Long>> f : follows.entrySet()) {
                if (type.equals("fans") && f.getValue().containsKey(who)) since.put(f.getKey(), f.getValue().get(who));
            }
            if (type.equals("attention") && follows.containsKey(who)) since.putAll(follows.get(who));
            List<String> ids = new ArrayList<>(since.keySet());
            Collections.sort(ids, (a, b) -> Long.compare(since.get(b), since.get(a)));
            for (String id : page(ids, since::get, false, str(q, "dataTime"))) {
                Map<String, Object> m = person(users.get(id), viewer);
                m.put("dataTime", format.format(since.get(id)));
                out.add(m);
            }
            r.put("data", out);
        } else if (type.equals("contentList") || type.equals("collectList")) {
            String who = user(need(q, "authorId")).id;
            List<Post> list = new ArrayList<>();
            for (Post p : posts) if (type.equals("contentList") ? p.author.equals(who) : p.collects.contains(who)) list.add(p);
            r.put("data", posts(page(list, POST_TIME, false, str(q, "dataTime")), viewer));
        } else {
            throw new Refused("未知类型 " + type);
        }
    }

    private Map<String, Object> behaviour(JsonObject q, String viewer) {
        String action = need(q, "action");
        need(q, "userid");
        if (action.endsWith("ttention")) {
            String author = user(need(q, "attentionId")).id;
            if (action.equals("attention")) {
                user(viewer);
                if (author.equals(viewer)) throw new Refused("不能关注自己");
                follow(viewer, author, now());
            } else if (action.equals("cancelAttention") && follows.containsKey(viewer)) {
                follows.get(viewer).remove(author);
            } else if (!action.equals("queryAttention") && !action.equals("cancelAttention")) {
                throw new Refused("未知操作 " + action);
            }
            return map("attention", flag(follows(viewer, author)));
        }
        boolean onComment = "comment".equals(str(q, "contentType"));
        Comment c = onComment ? comment(need(q, "contentId")) : null;
        Post p = post(onComment ? c.post : need(q, "contentId"));
        if (onComment) {
            if (!action.equals("great")) throw new Refused("未知操作 " + action);
            if (!c.greats.add(viewer)) throw new Refused("已经赞过了");
        } else if (action.equals("great") || action.equals("unlike")) {
            if (p.greats.contains(viewer)) throw new Refused("已经赞过了");
            if (p.unlikes.contains(viewer)) throw new Refused("已经踩过了");
            (action.equals("great") ? p.greats : p.unlikes).add(viewer);
        } else if (action.equals("transmit")) {
            p.transmit++;
        } else if (action.equals("collect")) {
            p.collects.add(user(viewer).id);
        } else if (action.equals("play")) {
            p.play++;
        } else {
            throw new Refused("未知操作 " + action);
        }
        return map("transmitUrl", host + "/share/" + p.id, "isCollect", flag(p.collects.contains(viewer)));
    }

    private Map<String, Object> count(String type, String userid) {
        if (type.equals("fansAndContent")) {
            return map("type", type, "contentCnt", tally("content", userid), "fansCnt", tally("fans", userid));
        } else if (type.equals("commentCount") || type.equals("contentCount") || type.equals("collectCount")) {
            return map("type", type, "count", tally(type.substring(0, type.length() - "Count".length()), userid));
        }
        throw new Refused("未知类型 " + type);
    }

    private List<Object> posts(List<Post> list, String viewer) {
        List<Object> out = new ArrayList<>();
        for (Post p : list) out.add(postJson(p, viewer));
        return out;
    }

    private Map<String, Object> postJson(Post p, String viewer) {
        User a = users.get(p.author);
        boolean great = p.greats.contains(viewer), unlike = p.unlikes.contains(viewer);
        int comments = 0;
        for (Comment c : this.comments) if (c.post.equals(p.id)) comments++;
        boolean video = p.type.equals("vedio");
        return map("contenId", p.id, "contentType", p.type, "title", p.title, "funnyText", p.text,
                "url", p.url == null ? null : media(p.url), "img", p.img == null ? null : media(p.img),
                "width", p.w, "height", p.h, "authorId", a.id, "authorIcon", media(a.img), "nickName", a.nickName,
                "ptime", format.format(p.time), "isAttention", flag(follows(viewer, a.id)), "isGreat", flag(great),
                "greatCnt", String.valueOf(p.great + p.greats.size() - (great ? 1 : 0)), "unlike", flag(unlike),
                "unlikeCnt", String.valueOf(p.unlike + p.unlikes.size() - (unlike ? 1 : 0)),
                "transmitCnt", String.valueOf(p.transmit), "commentCnt", String.valueOf(comments),
                "playCnt", video ? String.valueOf(p.play) : null, "playTime", p.playTime);
    }

    private Map<String, Object> commentJson(Comment c, String viewer) {
        User u = users.get(c.user);
        boolean great = c.greats.contains(viewer);
        int replies = 0;
        for (Comment r : comments) if (c.cid.equals(r.pcid)) replies++;
        return map("cid", c.cid, "comment", c.text, "commentTime", format.format(c.time), "imgUrl", media(u.img),
                "nickName", u.nickName, "userid", u.id, "isGreat", flag(great),
                "greatCnt", String.valueOf(c.greats.size() - (great ? 1 : 0)), "cnt", String.valueOf(replies));
    }

    /** A liker or a row of a follow list, with whether the viewer follows them. */
    private Map<String, Object> person(User u, String viewer) {
        return map("userid", u.id, "img", media(u.img), "nickName", u.nickName, "attention", flag(follows(viewer, u.id)));
    }

    private Map<String, Object> userJson(User u) {
        int greats = 0;
        for (Post p : posts) if (p.author.equals(u.id)) greats += p.great + p.greats.size();
        return map("userid", u.id, "nickName", u.nickName, "img", media(u.img), "sex", orEmpty(u.sex), "city", orEmpty(u.city),
                "phoneNumber", orEmpty(u.phone), "bindQQ", flag(u.qq != null), "bindWeixin", flag(u.weixin != null),
                "fansCnt", tally("fans", u.id), "attentionCnt", String.valueOf(follows.containsKey(u.id) ? follows.get(u.id).size() : 0),
                "greatCnt", String.valueOf(greats), "contentCnt", tally("content", u.id),
                "collectCnt", tally("collect", u.id), "commnetCont", tally("comment", u.id));
    }

    /** How many posts ("content"), collections, comments or fans a user has. */
    private String tally(String what, String userid) {
        int n = 0;
        for (Post p : posts) if (what.equals("content") ? p.author.equals(userid) : what.equals("collect") && p.collects.contains(userid)) n++;
        for (Comment c : comments) if (what.equals("comment") && c.user.equals(userid)) n++;
        for (Map<String, Long> f : follows.values()) if (what.equals("fans") && f.containsKey(userid)) n++;
        return String.valueOf(n);
    }

    private boolean follows(String follower, String author) {
        return follows.containsKey(follower) && follows.get(follower).containsKey(author);
    }

    private void follow(String follower, String author, long time) {
        if (!follows.containsKey(follower)) follows.put(follower, new HashMap<String, Long>());
        if (!follows.get(follower).containsKey(author)) follows.get(follower).put(author, time);
    }

    /** 10 items: the newest without a cursor; with one, the nearest ones newer ("down") or older than it. */
    private <T> List<T> page(List<T> newestFirst, ToLongFunction<T> time, boolean down, String cursor) {
        List<T> out = new ArrayList<>();
        if (cursor == null || cursor.isEmpty()) {
            out.addAll(newestFirst);
        } else {
            long at;
            try {
                at = format.parse(cursor).getTime();
            } catch (ParseException e) {
                throw new Refused("时间格式错误");
            }
            for (T t : newestFirst) if (down ? time.applyAsLong(t) > at : time.applyAsLong(t) < at) out.add(t);
            if (down) return new ArrayList<>(out.subList(Math.max(0, out.size() - PAGE), out.size()));
        }
        return new ArrayList<>(out.subList(0, Math.min(PAGE, out.size())));
    }

    private List<Comment> newestFirst(List<Comment> list) {
        Collections.sort(list, (a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private User newUser(String nickName, String img) {
        User u = new User();
        u.id = "u" + (10000000 + random.nextInt(90000000));
        u.nickName = nickName;
        u.img = img != null ? img : "avatar_0.png";
        users.put(u.id, u);
        return u;
    }

    private User platformUser(String type, String id) {
        for (User u : users.values()) if (id.equals(type.equals("QQ") ? u.qq : u.weixin)) return u;
        return null;
    }

    private User user(String id) {
        if (!users.containsKey(id)) throw new Refused("用户不存在，请先登录");
        return users.get(id);
    }

    private Post find(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        return null;
    }

    private Post post(String id) {
        Post p = find(id);
        if (p == null) throw new Refused("内容不存在");
        return p;
    }

    private Comment comment(String cid) {
        for (Comment c : comments) if (c.cid.equals(cid)) return c;
        throw new Refused("评论不存在");
    }

    /** A later time than any given before, so time cursors never tie. */
    private long now() {
        clock = Math.max(System.currentTimeMillis() / 1000 * 1000, clock + 1000);
        return clock;
    }

    private String media(String file) {
        return file.startsWith("http") ? file : host + "/media/" + file;
    }

    private static String viewer(JsonObject q) {
        String id = str(q, "userid");
        return id != null || !q.has("uuid") ? id : str(q.getAsJsonObject("uuid"), "userid");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String need(JsonObject o, String key) {
        String value = str(o, key);
        if (value == null || value.isEmpty()) throw new Refused("缺少参数 " + key);
        return value;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static <T> List<T> list(Map<String, List<T>> map, String key) {
        if (!map.containsKey(key)) map.put(key, new ArrayList<T>());
        return map.get(key);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
