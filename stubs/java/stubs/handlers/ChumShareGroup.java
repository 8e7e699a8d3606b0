/*
 * Part of the stand-in server (stubs/): the chum server (share-group-api.app.example, the app's
 * ShareGroupService), every api/v1 call of it. Users, friends and messages are kept in memory and
 * every answer is computed from them: a new user gets a token and a pairing code, pairing by code
 * makes two users friends, messages go only between friends and are paged by message id.
 */
package stubs.handlers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class ChumShareGroup extends Handler {
    static final class User {
        int id;
        String identityCode;
        String nickname;
        String avatar;
        String token;
    }

    static final class Message {
        long id;
        int from;
        int to;
        int type;
        String content;
        long sendTime;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    /** user id to (friend id to the time they became friends) */
    private final Map<Integer, Map<Integer, Long>> friends = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    /** "reader:peer" to the id of the newest message the reader has fetched from that chat */
    private final Map<String, Long> fetched = new HashMap<>();
    /** push payloads handed to the push service, per receiving user */
    public final Map<Integer, List<String>> pushes = new HashMap<>();
    private int nextUserId = 1000;
    private long nextMessageId = 1;

    @Override
    public String host() {
        return "share-group-api.app.example";
    }

    @Override
    public String path() {
        return "api/v1/*";
    }

    @Override
    public synchronized Response handle(Exchange request) throws IOException {
        String route = request.path.substring("api/v1/".length());
        return Response.json(answer(request.method, route, request.query, request.bodyText(), request.header("token")));
    }

    Map<String, Object> answer(String method, String route, Map<String, String> query, String body, String token) {
        JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (method.equals("POST") && route.equals("user/create")) {
            User user = new User();
            user.id = nextUserId++;
            user.identityCode = newIdentityCode();
            user.nickname = text(json, "nickname");
            user.avatar = text(json, "avatar");
            user.token = UUID.randomUUID().toString();
            users.put(user.id, user);
            byToken.put(user.token, user);
            return ok(userInfo(user, true));
        }
        User me = token == null ? null : byToken.get(token);
        if (me == null) {
            return error(401, "unknown token");
        }
        switch (method + " " + route) {
            case "POST user/update": {
                String nickname = text(json, "nickname");
                String avatar = text(json, "avatar");
                if (nickname != null && !nickname.isEmpty()) me.nickname = nickname;
                if (avatar != null) me.avatar = avatar;
                return ok(userInfo(me, true));
            }
            case "GET friends": {
                List<Map<String, Object>> contents = new ArrayList<>();
                List<Map.Entry<Integer, Long>> entries = new ArrayList<>(friendsOf(me.id).entrySet());
                entries.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
                for (Map.Entry<Integer, Long> entry : entries) {
                    contents.add(friendInfo(users.get(entry.getKey()), entry.getValue(), me.id));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("contents", contents);
                return ok(data);
            }
            case "POST friends/pair": {
                String code = query.get("identity_code");
                User other = null;
                for (User user : users.values()) {
                    if (code != null && user.identityCode.equalsIgnoreCase(code.trim())) other = user;
                }
                if (other == null) return error(1001, "no user has this pairing code");
                if (other.id == me.id) return error(1002, "this is your own pairing code");
                befriend(me.id, other.id);
                return ok(userInfo(other, false));
            }
            case "POST friends/manage": {
                int otherId;
                try {
                    otherId = Integer.parseInt(text(json, "user_id"));
                } catch (RuntimeException e) {
                    return error(1003, "bad user_id");
                }
                User other = users.get(otherId);
                int type = json.has("type") ? json.get("type").getAsInt() : 0;
                if (type == 0) {
                    if (other == null || other.id == me.id) return error(1001, "no such user");
                    befriend(me.id, other.id);
                    return ok(null);
                }
                if (friendsOf(me.id).remove(otherId) == null) return error(1004, "not friends");
                friendsOf(otherId).remove(me.id);
                return ok(null);
            }
            case "POST message/send": {
                int to = json.has("user_id") ? json.get("user_id").getAsInt() : 0;
                String content = text(json, "content");
                if (!friendsOf(me.id).containsKey(to)) return error(1004, "not friends");
                if (content == null || content.isEmpty()) return error(1005, "empty message");
                Message message = new Message();
                message.id = nextMessageId++;
                message.from = me.id;
                message.to = to;
                message.type = json.has("type") ? json.get("type").getAsInt() : 0;
                message.content = content;
                message.sendTime = System.currentTimeMillis();
                messages.add(message);
                if (json.has("push_info")) {
                    pushes.computeIfAbsent(to, k -> new ArrayList<>()).add(json.get("push_info").toString());
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("message_id", message.id);
                return ok(data);
            }
            case "GET message/record":
                return ok(record(me, query));
            case "GET message/poll": {
                Map<Integer, List<Message>> unread = new LinkedHashMap<>();
                for (Message message : messages) {
                    if (message.to == me.id && message.id > fetched.getOrDefault(me.id + ":" + message.from, 0L)) {
                        unread.computeIfAbsent(message.from, k -> new ArrayList<>()).add(message);
                    }
                }
                List<Map<String, Object>> contents = new ArrayList<>();
                for (Map.Entry<Integer, List<Message>> entry : unread.entrySet()) {
                    List<Message> list = entry.getValue();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user_id", entry.getKey());
                    item.put("unread_count", list.size());
                    item.put("latest_cursor", fetched.getOrDefault(me.id + ":" + entry.getKey(), 0L));
                    item.put("latest_message", messageBean(list.get(list.size() - 1)));
                    contents.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("contents", contents);
                return ok(data);
            }
            default:
                return error(404, "no such call: " + method + " " + route);
        }
    }

    /**
     * Type 1 pages forward: the messages between the caller and user_id after the cursor, oldest
     * first; any other type pages back from the cursor, newest first.
     */
    private Map<String, Object> record(User me, Map<String, String> query) {
        int peer = Integer.parseInt(query.getOrDefault("user_id", "0"));
        int size = Integer.parseInt(query.getOrDefault("size", "30"));
        boolean forward = "1".equals(query.getOrDefault("type", "1"));
        String cursorText = query.get("cursor");
        Long cursor = cursorText == null ? null : Long.valueOf(cursorText);
        String types = query.get("message_types");
        List<Message> chat = new ArrayList<>();
        long latest = 0;
        for (Message message : messages) {
            boolean between = (message.from == me.id && message.to == peer) || (message.from == peer && message.to == me.id);
            if (!between || (types != null && message.type != Integer.parseInt(types))) continue;
            latest = Math.max(latest, message.id);
            if (cursor == null || (forward ? message.id > cursor : message.id < cursor)) chat.add(message);
        }
        chat.sort(forward ? Comparator.comparingLong(m -> m.id) : Comparator.comparingLong((Message m) -> m.id).reversed());
        List<Message> page = chat.subList(0, Math.min(size, chat.size()));
        List<Map<String, Object>> contents = new ArrayList<>();
        long pageLatest = cursor == null ? 0 : cursor;
        for (Message message : page) {
            contents.add(messageBean(message));
            pageLatest = Math.max(pageLatest, message.id);
        }
        String key = me.id + ":" + peer;
        fetched.put(key, Math.max(fetched.getOrDefault(key, 0L), pageLatest));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("contents", contents);
        data.put("cursor", page.isEmpty() ? cursor : Long.valueOf(page.get(page.size() - 1).id));
        data.put("conversation_latest_message_id", latest);
        data.put("current_latest_message_id", pageLatest);
        return data;
    }

    private Map<Integer, Long> friendsOf(int userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private void befriend(int a, int b) {
        long now = System.currentTimeMillis();
        friendsOf(a).putIfAbsent(b, now);
        friendsOf(b).putIfAbsent(a, now);
    }

    private String newIdentityCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(letters.charAt(random.nextInt(letters.length())));
            boolean taken = false;
            for (User user : users.values()) taken |= user.identityCode.contentEquals(code);
            if (!taken) return code.toString();
        }
    }

    private Map<String, Object> userInfo(User user, boolean withToken) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", user.id);
        info.put("identity_code", user.identityCode);
        info.put("nickname", user.nickname);
        info.put("avatar", user.avatar);
        if (withToken) info.put("token", user.token);
        return info;
    }

    private Map<String, Object> friendInfo(User user, long addTime, int me) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", user.id);
        info.put("identity_code", user.identityCode);
        info.put("nickname", user.nickname);
        info.put("avatar", user.avatar);
        info.put("friend_add_time", addTime);
        Long lastChat = null;
        for (Message message : messages) {
            if ((message.from == me && message.to == user.id) || (message.from == user.id && message.to == me)) lastChat = message.sendTime;
        }
        info.put("last_chat_time", lastChat);
        return info;
    }

    private static Map<String, Object> messageBean(Message message) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("message_id", message.id);
        bean.put("from_user_id", message.from);
        bean.put("to_user_id", message.to);
        bean.put("message_type", message.type);
        bean.put("content", message.content);
        bean.put("send_time", message.sendTime);
        return bean;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", 0);
        answer.put("error_message", "");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", code);
        answer.put("error_message", message);
        answer.put("data", null);
        return answer;
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
