package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the stand-in remembers while it runs: users and their sessions, the VIP/paid flags a test may set, and
 * the records the app posts (notes, favourites, comments, logs, scores, settings), kept per user and kind in
 * the order they came. Nothing is written to disk.
 */
final class Store {

    /** A signed-in user; the app sees these fields through login and the account methods. */
    static final class User {
        final String uid;
        String username;
        String nickname;
        String mobile = "";
        String email = "";
        /** The generated picture until an avatar is uploaded (Routes keeps its key). */
        String icon;
        String token;
        String decodeKey;
        boolean vip;
        boolean platinum;
        boolean changxue;
        /** Set by the first sign-in or registration with a password, a reset or a change; signing in with another fails. */
        String password;
        long vipEnd;
        int coins;
        final JsonObject settings = new JsonObject();

        User(String uid, String username) {
            this.uid = uid;
            this.username = username;
            this.nickname = username;
            this.icon = "{base}/img/avatar/" + uid + ".png";
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByName = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    private final AtomicInteger nextUid = new AtomicInteger(100001);
    private final AtomicInteger nextId = new AtomicInteger(5001);
    private final List<String> unknownMethods = new ArrayList<>();

    synchronized User user(String uid) {
        User u = users.get(uid);
        if (u == null) {
            u = new User(uid, "user" + uid);
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.decodeKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            users.put(uid, u);
            userByName.put(u.username, uid);
        }
        return u;
    }

    /** The user signing in under this account name (a name, phone or device id), made on first use. */
    synchronized User signIn(String account) {
        String uid = userByName.get(account);
        if (uid == null) {
            uid = String.valueOf(nextUid.getAndIncrement());
            User u = user(uid);
            userByName.remove(u.username);
            u.username = account;
            u.nickname = account;
            if (account.matches("\\+?[0-9-]{6,}")) u.mobile = account.contains("-") ? account.substring(account.indexOf('-') + 1) : account;
            if (account.contains("@")) u.email = account;
            userByName.put(account, uid);
        }
        User u = users.get(uid);
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u;
    }

    /** Gives the user a new account name (also the name shown); false when another account has it. */
    synchronized boolean rename(User u, String name) {
        String other = userByName.get(name);
        if (other != null && !other.equals(u.uid)) return false;
        // a phone number or e-mail still signs in
        if (!u.username.equals(u.mobile) && !u.username.equals(u.email)) userByName.remove(u.username);
        u.username = name;
        u.nickname = name;
        userByName.put(name, u.uid);
        return true;
    }

    /** Binds a phone number or e-mail to the user in place of the one bound before; false when another account has it. */
    synchronized boolean bind(User u, String contact, boolean email) {
        String other = userByName.get(contact);
        if (other != null && !other.equals(u.uid)) return false;
        String old = email ? u.email : u.mobile;
        if (!old.isEmpty() && !old.equals(u.username)) userByName.remove(old);
        if (email) u.email = contact;
        else u.mobile = contact;
        userByName.put(contact, u.uid);
        return true;
    }

    /** Whether a user of this uid has signed in or been seen. */
    synchronized boolean known(String uid) {
        return users.containsKey(uid);
    }

    /** The user whose account name, phone number or e-mail this is. */
    synchronized User byContact(String contact) {
        for (User u : users.values()) if (contact.equals(u.username) || contact.equals(u.mobile) || contact.equals(u.email)) return u;
        return null;
    }

    synchronized User findByName(String account) {
        String uid = userByName.get(account);
        return uid == null ? null : users.get(uid);
    }

    synchronized void setVip(String uid, boolean vip) {
        User u = user(uid);
        u.vip = vip;
        u.vipEnd = vip ? System.currentTimeMillis() / 1000 + 365L * 24 * 3600 : 0;
    }

    synchronized void setPlatinum(String uid, boolean platinum) {
        user(uid).platinum = platinum;
    }

    synchronized void setCoins(String uid, int coins) {
        user(uid).coins = coins;
    }

    int newId() {
        return nextId.getAndIncrement();
    }

    /** Keeps a copy of what was posted, stamped with an id (unless it has one), uid and time. */
    synchronized JsonObject add(String owner, String kind, JsonObject item) {
        JsonObject copy = item.deepCopy();
        if (!copy.has("id")) copy.addProperty("id", String.valueOf(newId()));
        if (!copy.has("userid") && !"*".equals(owner)) copy.addProperty("userid", owner);
        if (!copy.has("addtime")) copy.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        records.computeIfAbsent(owner + "|" + kind, k -> new ArrayList<>()).add(copy);
        return copy;
    }

    /** Replaces the record whose keyField equals the new one's (or adds it). */
    synchronized JsonObject put(String owner, String kind, String keyField, JsonObject item) {
        List<JsonObject> list = records.computeIfAbsent(owner + "|" + kind, k -> new ArrayList<>());
        String key = item.has(keyField) ? item.get(keyField).getAsString() : null;
        if (key != null) list.removeIf(o -> o.has(keyField) && key.equals(o.get(keyField).getAsString()));
        return add(owner, kind, item);
    }

    /** Newest first. */
    synchronized List<JsonObject> list(String owner, String kind) {
        List<JsonObject> list = new ArrayList<>(records.getOrDefault(owner + "|" + kind, new ArrayList<>()));
        java.util.Collections.reverse(list);
        return list;
    }

    /** Every owner's records of this kind, newest first. */
    synchronized List<JsonObject> listAll(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : records.entrySet()) {
            if (e.getKey().endsWith("|" + kind)) list.addAll(e.getValue());
        }
        java.util.Collections.reverse(list);
        list.sort((a, b) -> Long.compare(Long.parseLong(b.get("addtime").getAsString()), Long.parseLong(a.get("addtime").getAsString())));
        return list;
    }

    synchronized JsonArray array(String owner, String kind) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list(owner, kind)) a.add(o.deepCopy());
        return a;
    }

    synchronized int remove(String owner, String kind, String field, String value) {
        List<JsonObject> list = records.get(owner + "|" + kind);
        if (list == null || value == null) return 0;
        int before = list.size();
        list.removeIf(o -> {
            JsonElement e = o.get(field);
            return e != null && e.isJsonPrimitive() && value.equals(e.getAsString());
        });
        return before - list.size();
    }

    synchronized JsonObject find(String owner, String kind, String field, String value) {
        for (JsonObject o : records.getOrDefault(owner + "|" + kind, new ArrayList<>())) {
            JsonElement e = o.get(field);
            if (e != null && e.isJsonPrimitive() && e.getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The kinds of records this owner has. */
    synchronized List<String> kinds(String owner) {
        List<String> out = new ArrayList<>();
        for (String k : records.keySet()) if (k.startsWith(owner + "|")) out.add(k.substring(owner.length() + 1));
        return out;
    }

    synchronized void unknown(String method) {
        if (!unknownMethods.contains(method)) unknownMethods.add(method);
    }

    synchronized List<String> unknownMethods() {
        return new ArrayList<>(unknownMethods);
    }

    synchronized void clear() {
        users.clear();
        userByName.clear();
        records.clear();
        unknownMethods.clear();
    }
}
