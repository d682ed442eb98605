/*
 * Answers the app's community, messaging, class, check-in, task, mall and study-time RPC calls:
 * register builds one instance and binds a handler to each method name on the Rpc, and each
 * handler reads the Call's parameters and returns Gson JSON or throws Call.Failure. Fixed records
 * from community.json, such as people, groups, topics, micro-posts, notices, classes, tasks and
 * goods, are merged with rows the Store holds, either shared under "*" or kept per uid. Counts
 * like fans, members, praises, unread messages and stock are recomputed by scanning those rows on
 * every call rather than being stored. Coins change only through earn, coinRecord and the two
 * spending handlers, which adjust the user's balance and append to "coins:earned" or
 * "coins:spent". levelInfo derives the level from the earned credits.
 */
package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The RPC methods of the community and rewards jobs: user spaces, following and fans; study groups,
 * their topics and replies; micro-posts; system notices, interaction messages and private chat; classes
 * and homework; check-in, tasks and coins; the points mall; study time. The other learners, groups,
 * posts, notices, classes and goods come from data/community.json; what the signed-in user follows,
 * posts, joins, signs, earns and spends is kept in the {@link Store} and listed back beside them. Coins
 * come only from a test's setCoins or what the user earned here (check-in and claimed tasks).
 */
final class CommunityApis {

    private final Store store;
    private final Catalogue cat;
    private final DataSet data;
    private final JsonObject world;

    private CommunityApis(Store store, DataSet data, Catalogue cat) {
        this.store = store;
        this.cat = cat;
        this.data = data;
        this.world = data.object("community.json");
    }

    static CommunityApis register(Rpc rpc, Store store, DataSet data, Catalogue cat) {
        CommunityApis a = new CommunityApis(store, data, cat);
        a.people(rpc);
        a.studies(rpc);
        a.comments(rpc);
        a.groups(rpc);
        a.doings(rpc);
        a.messages(rpc);
        a.classes(rpc);
        a.signs(rpc);
        a.tasks(rpc);
        a.mall(rpc);
        a.studyTime(rpc);
        a.sharesAndInvites(rpc);
        return a;
    }

    // ---------------------------------------------------------------- people, following and fans

    private JsonArray people() {
        return world.getAsJsonArray("people");
    }

    private JsonObject person(String uid) {
        for (JsonElement e : people()) if (Catalogue.str(e, "uid").equals(uid)) return e.getAsJsonObject();
        return null;
    }

    /** A learner's shown name: one of the community's people, else the user the stand-in signed in. */
    private String name(String uid) {
        JsonObject p = person(uid);
        return p != null ? Catalogue.str(p, "username") : store.user(uid).nickname;
    }

    private static String icon(String uid) {
        return "{base}/img/avatar/" + uid + ".png";
    }

    /** Whom this learner follows: the community's own ties, then what the user followed here. */
    private Set<String> following(String uid) {
        Set<String> out = new LinkedHashSet<>();
        JsonObject p = person(uid);
        if (p != null) for (JsonElement f : p.getAsJsonArray("follows")) out.add(f.getAsString());
        for (JsonObject r : store.list("*", "follows")) if (Catalogue.str(r, "uid").equals(uid)) out.add(Catalogue.str(r, "fuid"));
        return out;
    }

    /** attentionflag as the expert list and the older user page read it: -1 not followed, 0 followed, 1 both ways. */
    private int attention(Call c, String uid) {
        return !c.signedIn() || !following(c.uid).contains(uid) ? -1 : following(uid).contains(c.uid) ? 1 : 0;
    }

    private Set<String> fans(String uid) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : people()) {
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("follows")) if (f.getAsString().equals(uid)) out.add(Catalogue.str(e, "uid"));
        }
        for (JsonObject r : store.list("*", "follows")) if (Catalogue.str(r, "fuid").equals(uid)) out.add(Catalogue.str(r, "uid"));
        return out;
    }

    /** How many the signed-in user follows and how many follow them (the Mine tab's counts). */
    static int followCount(Store store, String uid) {
        int n = 0;
        for (JsonObject r : store.list("*", "follows")) if (Catalogue.str(r, "uid").equals(uid)) n++;
        return n;
    }

    static int fanCount(Store store, String uid) {
        int n = 0;
        for (JsonObject r : store.list("*", "follows")) if (Catalogue.str(r, "fuid").equals(uid)) n++;
        return n;
    }

    /** A row of the follow, fan and search lists (FansEntity); status 1 when the two follow each other. */
    private JsonObject fanRow(String uid, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", Integer.parseInt(uid));
        o.addProperty("username", name(uid));
        o.addProperty("icon", icon(uid));
        o.addProperty("fansnum", fans(uid).size());
        o.addProperty("status", following(uid).contains(viewer) && following(viewer).contains(uid) ? 1 : 0);
        o.addProperty("is_friend", following(viewer).contains(uid) ? 1 : 0);
        o.addProperty("dateline", followedAt(viewer, uid));
        return o;
    }

    private long followedAt(String a, String b) {
        for (JsonObject r : store.list("*", "follows")) {
            if ((Catalogue.str(r, "uid").equals(a) && Catalogue.str(r, "fuid").equals(b)) || (Catalogue.str(r, "uid").equals(b) && Catalogue.str(r, "fuid").equals(a))) {
                return r.get("addtime").getAsLong();
            }
        }
        return 1717000000L;
    }

    /** Whether the user's study records are shown to others (1, the default) or hidden (0, customer_setuserstudyrecordstatus). */
    private int recordStatus(String uid) {
        List<JsonObject> set = store.list(uid, "log:customer_setuserstudyrecordstatus");
        return set.isEmpty() || !set.get(0).has("record_status") ? 1 : Catalogue.num(set.get(0), "record_status");
    }

    private void people(Rpc rpc) {
        rpc.on("customer_getuserstudyrecordstatus", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("record_status", recordStatus(c.uid));
            return o;
        });
        // a user's page (UserEntity): counts, and attentionflag 1 when the caller follows them, -1 when not
        rpc.on(new String[]{"customer_getuserspacetop", "customer_getuserspace"}, c -> {
            String uid = c.any("userid", "user_id", "uid");
            if (uid.isEmpty()) uid = c.uid;
            JsonObject p = person(uid);
            JsonObject o = new JsonObject();
            o.addProperty("uid", Integer.parseInt(uid));
            o.addProperty("username", name(uid));
            o.addProperty("icon", icon(uid));
            o.addProperty("fansnum", fans(uid).size());
            o.addProperty("attentionnum", following(uid).size());
            o.addProperty("attentionflag", c.signedIn() && following(c.uid).contains(uid) ? 1 : -1);
            int signs = p != null ? p.get("singnum").getAsInt() : store.list(uid, "sign").size();
            o.addProperty("singnum", signs);
            o.addProperty("listen_sign_count", p != null ? p.get("listen_sign_count").getAsInt() : signs);
            o.addProperty("word_sign_count", p != null ? p.get("word_sign_count").getAsInt() : 0);
            o.addProperty("doingcount", doingsOf(uid).size());
            o.addProperty("teamnum", groupsOf(uid).size());
            o.addProperty("record_status", recordStatus(uid));
            int studied = p != null ? p.getAsJsonArray("studied").size() : studiedBy(uid).size();
            o.addProperty("history", studied);
            o.addProperty("listen_count", studied);
            o.addProperty("subscription", p != null ? 0 : store.list(uid, "menus").size());
            o.addProperty("article_follow_count", p != null ? 0 : store.list(uid, "log:text_read_setarticlefollowlog").size());
            o.addProperty("article_sudoku_count", 0);
            o.addProperty("level", p != null ? p.get("level").getAsInt() : 1);
            o.addProperty("is_vip", 0);
            o.addProperty("is_platinum", 0);
            o.addProperty("is_changxue", 0);
            return o;
        });
        // the older user page (UserHomePageDataEntity): the learner's head, the programs subscribed to, the puzzle and
        // dictation works with their best points, the articles listened to and the groups joined
        rpc.on("customer_getspace", c -> {
            String uid = c.any("userid", "user_id", "uid");
            if (uid.isEmpty()) uid = c.uid;
            JsonObject p = person(uid);
            List<String> studied = studiedBy(uid);
            JsonObject info = new JsonObject();
            info.addProperty("icon", icon(uid));
            info.addProperty("username", name(uid));
            info.addProperty("attentionflag", attention(c, uid));
            info.addProperty("fansnum", fans(uid).size());
            info.addProperty("attentionnum", following(uid).size());
            info.addProperty("subscription", p != null ? 0 : store.list(uid, "menus").size());
            JsonObject level = levelInfo(store, uid);
            if (p != null) {
                level.addProperty("level", p.get("level").getAsInt());
                level.addProperty("title", "Lv" + p.get("level").getAsInt());
            }
            info.add("levelinfo", level);
            info.addProperty("singnum", p != null ? p.get("singnum").getAsInt() : store.list(uid, "sign").size());
            info.addProperty("listennum", studied.size());
            info.addProperty("mp3len", p != null ? 0 : StudyApis.listenedSeconds(store, uid) / 60);
            info.addProperty("doingcount", doingsOf(uid).size());
            JsonArray programs = new JsonArray();
            if (p == null) for (JsonObject m : store.list(uid, "menus")) {
                JsonObject program = cat.program(Catalogue.str(m, "catid"));
                if (program == null) continue;
                JsonObject row = cat.programMenu(program);
                row.addProperty("articlecount", cat.articlesOf(Catalogue.str(program, "catid")).size());
                row.addProperty("num", cat.articlesOf(Catalogue.str(program, "catid")).size());
                programs.add(row);
            }
            JsonArray works = new JsonArray();
            for (String work : new String[]{"sudoku", "paperwrite"}) {
                for (String newsId : p != null ? new ArrayList<String>() : workedOn(uid, work)) {
                    JsonObject a = cat.article(newsId);
                    if (a == null) continue;
                    JsonObject ch = cat.channel(a);
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"news_id", "catname", "title"}) row.addProperty(k, Catalogue.str(ch, k));
                    row.addProperty("catid", a.get("catid").getAsInt());
                    row.addProperty("score", bestPoint(uid, work, newsId));
                    row.addProperty("time", ch.get("dateline").getAsLong());
                    row.addProperty("updatetime", ch.get("dateline").getAsLong());
                    works.add(row);
                }
            }
            JsonArray history = new JsonArray();
            for (String newsId : studied) {
                JsonObject a = cat.article(newsId);
                if (a == null) continue;
                JsonObject ch = cat.channel(a);
                JsonObject row = new JsonObject();
                row.addProperty("news_id", a.get("news_id").getAsInt());
                for (String k : new String[]{"title", "download", "thumb"}) row.addProperty(k, Catalogue.str(ch, k));
                int seconds = a.get("duration").getAsInt() / 1000;
                row.addProperty("time", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
                row.addProperty("updatetime", ch.get("dateline").getAsLong());
                row.addProperty("type", ch.get("type").getAsInt());
                row.addProperty("catid", a.get("catid").getAsInt());
                row.addProperty("playcost", (seconds + 59) / 60);
                history.add(row);
            }
            JsonArray teams = new JsonArray();
            for (JsonObject g : groupsOf(uid)) teams.add(groupRow(g, c));
            JsonObject o = new JsonObject();
            o.add("userinfo", info);
            o.add("subscription", counted(programs));
            o.add("mytingrecord", counted(works));
            o.add("history", counted(history));
            o.add("myteam", counted(teams));
            return o;
        });
        rpc.on("friend_addfriend", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            String fuid = c.any("fuid", "userid");
            if (fuid.equals(c.uid)) throw new Call.Failure(4010, "不能关注自己");
            if (!following(c.uid).contains(fuid)) {
                JsonObject r = new JsonObject();
                r.addProperty("pair", c.uid + ">" + fuid);
                r.addProperty("uid", c.uid);
                r.addProperty("fuid", fuid);
                store.add("*", "follows", r);
                interact(fuid, c.uid, 1, "关注了你", about("follow"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 1);
            return o;
        });
        rpc.on("friend_cancelfriend", c -> {
            store.remove("*", "follows", "pair", c.uid + ">" + c.any("fuid", "userid"));
            JsonObject o = new JsonObject();
            o.addProperty("status", 1);
            return o;
        });
        rpc.on("friend_attentionlist", c -> {
            String uid = c.has("userid") ? c.str("userid") : c.uid;
            JsonArray out = new JsonArray();
            for (String f : following(uid)) out.add(fanRow(f, uid));
            return c.page(out);
        });
        rpc.on("friend_fanslist", c -> {
            String uid = c.has("userid") ? c.str("userid") : c.uid;
            JsonArray out = new JsonArray();
            for (String f : fans(uid)) out.add(fanRow(f, uid));
            return c.page(out);
        });
        rpc.on("customer_searchuser", c -> {
            String q = c.any("keyword", "username").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonElement e : people()) {
                if (!q.isEmpty() && Catalogue.str(e, "username").toLowerCase(Locale.ROOT).contains(q)) out.add(fanRow(Catalogue.str(e, "uid"), c.uid));
            }
            Store.User u = store.findByName(c.any("keyword", "username"));
            if (u != null && !u.uid.equals(c.uid)) out.add(fanRow(u.uid, c.uid));
            return c.page(out);
        });
    }

    /** Another learner's study dynamics (ZoneDynamicEntity) for StudyApis' text_read_getuserdynamickeke: the articles they studied, mode 6 opens the article. */
    JsonElement learnerDynamics(Call c) {
        String uid = c.any("userid", "uid");
        JsonArray out = new JsonArray();
        long t = System.currentTimeMillis() / 1000;
        for (String newsId : studiedBy(uid)) {
            JsonObject a = cat.article(newsId);
            if (a == null) continue;
            JsonObject ch = cat.channel(a);
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("user_name", name(uid));
            o.addProperty("icon", icon(uid));
            o.addProperty("title", "[NA]" + name(uid) + "[NA] 学习了 [HL]" + Catalogue.str(a, "title") + "[HL]");
            o.addProperty("news_title", Catalogue.str(a, "title"));
            o.addProperty("news_id", newsId);
            o.addProperty("catid", Catalogue.str(a, "catid"));
            o.addProperty("type", ch.get("type").getAsInt());
            o.addProperty("read_type", 0);
            o.addProperty("mode", 6);
            o.addProperty("img", ch.get("thumb").getAsString());
            o.addProperty("thumb", ch.get("thumb").getAsString());
            o.addProperty("playurl", ch.get("playurl").getAsString());
            o.addProperty("log_id", "");
            o.addProperty("dateline", t - 3600L * out.size());
            o.addProperty("is_vip", 0);
            o.addProperty("is_changxue", 0);
            o.addProperty("is_platinum", 0);
            out.add(o);
        }
        return c.page(out);
    }

    private void studies(Rpc rpc) {
        // what a learner listened to (UserHistoryEntity), newest first
        rpc.on("customer_userhistorylist", c -> {
            JsonArray out = new JsonArray();
            long t = System.currentTimeMillis() / 1000;
            for (String newsId : studiedBy(c.any("userid", "uid"))) {
                JsonObject a = cat.article(newsId);
                if (a == null) continue;
                JsonObject ch = cat.channel(a);
                JsonObject o = new JsonObject();
                o.addProperty("news_id", Integer.parseInt(newsId));
                o.addProperty("title", Catalogue.str(a, "title"));
                o.addProperty("catid", ch.get("catid").getAsInt());
                o.addProperty("type", ch.get("type").getAsInt());
                o.addProperty("thumb", ch.get("thumb").getAsString());
                o.addProperty("download", ch.get("download").getAsString());
                o.addProperty("updatetime", t - 3600L * out.size());
                o.addProperty("time", ch.get("mp3len").getAsString());
                o.addProperty("playcost", Math.max(1, a.get("duration").getAsInt() / 60000));
                out.add(o);
            }
            return c.page(out);
        });
        // the study record's lists (ProgramDetailItem): articles followed-read, puzzled or dictated; a person's studied ones
        rpc.on(new String[]{"v9_news_getmyarticlefollowlist", "text_read_articlefollowhistory", "v9_news_getmyarticlesudokulist",
                "text_read_getmyarticlepaperwritelist"}, c -> {
            String uid = c.has("userid") ? c.str("userid") : c.uid;
            String work = c.method.contains("sudoku") ? "sudoku" : c.method.contains("paperwrite") ? "paperwrite" : "follow";
            List<String> ids = person(uid) != null ? (work.equals("follow") ? studiedBy(uid) : new ArrayList<>()) : workedOn(uid, work);
            // the readings the user uploaded (kept by the reading part)
            if (work.equals("follow")) for (JsonObject r : store.list(uid, "readings")) if (!ids.contains(Catalogue.str(r, "news_id"))) ids.add(Catalogue.str(r, "news_id"));
            JsonArray out = new JsonArray();
            for (String newsId : ids) {
                JsonObject a = cat.article(newsId);
                if (a == null) continue;
                // the follow-reading history is also read as SpeechResult rows: whose reading it was, its scores and record
                JsonObject o = cat.channel(a);
                JsonObject reading = work.equals("follow") ? store.find(uid, "readings", "news_id", newsId) : null;
                if (reading != null) {
                    for (java.util.Map.Entry<String, JsonElement> e : reading.entrySet()) if (!e.getKey().equals("id")) o.add(e.getKey(), e.getValue());
                    o.addProperty("recordId", Catalogue.str(reading, "id"));
                    o.add("exam_time", reading.get("dateline"));
                }
                o.addProperty("uid", uid);
                o.addProperty("username", name(uid));
                o.addProperty("user_ico", icon(uid));
                out.add(o);
            }
            return c.page(out);
        });
        // a learner's programs (UserProgramsEntity): a user's subscriptions, a person's the programs of what they studied
        rpc.on("customer_usercolumnlist", c -> {
            String uid = c.any("userid", "uid");
            Set<String> catids = new LinkedHashSet<>();
            if (person(uid) != null) {
                for (String newsId : studiedBy(uid)) {
                    JsonObject a = cat.article(newsId);
                    if (a != null) catids.add(Catalogue.str(a, "catid"));
                }
            } else {
                for (JsonObject m : store.list(uid, "menus")) catids.add(Catalogue.str(m, "catid"));
            }
            JsonArray out = new JsonArray();
            for (String catid : catids) {
                JsonObject p = cat.program(catid);
                if (p == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("catid", Integer.parseInt(catid));
                o.addProperty("catname", Catalogue.str(p, "catname"));
                o.addProperty("lmpic", Catalogue.image("program/" + catid));
                o.addProperty("articlecount", cat.articlesOf(catid).size());
                o.addProperty("num", cat.articlesOf(catid).size());
                o.addProperty("dateline", 1717000000L);
                o.addProperty("type", p.get("type").getAsInt());
                for (String k : new String[]{"dir_type", "skip_type", "vip_type", "vip_free"}) o.addProperty(k, 0);
                out.add(o);
            }
            return c.page(out);
        });
    }

    /** Articles a user handed in work for: the news ids in what they posted to methods naming this kind of work. */
    private List<String> workedOn(String uid, String work) {
        List<String> out = new ArrayList<>();
        java.util.regex.Pattern id = java.util.regex.Pattern.compile("\"news_?id\":\"?([0-9]+)");
        for (String kind : store.kinds(uid)) {
            if (!kind.startsWith("log:") || !kind.contains(work) || kind.contains("praise")) continue;
            for (JsonObject r : store.list(uid, kind)) {
                java.util.regex.Matcher m = id.matcher(r.toString());
                while (m.find()) if (!out.contains(m.group(1))) out.add(m.group(1));
            }
        }
        return out;
    }

    /** The best point or score the user's logs of this work hold for the article (0 when none gives one). */
    private int bestPoint(String uid, String work, String newsId) {
        int best = 0;
        for (String kind : store.kinds(uid)) {
            if (!kind.startsWith("log:") || !kind.contains(work) || kind.contains("praise")) continue;
            for (JsonObject r : store.list(uid, kind)) best = Math.max(best, pointIn(r, newsId, Catalogue.str(r, "news_id").equals(newsId)));
        }
        return best;
    }

    private static int pointIn(JsonElement e, String newsId, boolean about) {
        int best = 0;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) best = Math.max(best, pointIn(x, newsId, about));
        if (!e.isJsonObject()) return best;
        JsonObject o = e.getAsJsonObject();
        boolean mine = about || Catalogue.str(o, "news_id").equals(newsId) || Catalogue.str(o, "newsid").equals(newsId);
        for (String k : new String[]{"point", "score"}) {
            if (mine && o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsString().matches("[0-9]+(\\.[0-9]+)?")) best = Math.max(best, (int) o.get(k).getAsDouble());
        }
        for (java.util.Map.Entry<String, JsonElement> x : o.entrySet()) if (!x.getValue().isJsonPrimitive()) best = Math.max(best, pointIn(x.getValue(), newsId, mine));
        return best;
    }

    private static JsonObject counted(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.add("list", list);
        return o;
    }

    /** The articles a learner studied: a person's from the data, a user's from the listening history the app sent. */
    private List<String> studiedBy(String uid) {
        List<String> out = new ArrayList<>();
        JsonObject p = person(uid);
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("studied")) out.add(e.getAsString());
            return out;
        }
        for (JsonObject r : store.list(uid, "log:favorites_addnewshistory")) {
            for (String id : Catalogue.str(r, "articleids").split("[^0-9]+")) if (!id.isEmpty() && !out.contains(id)) out.add(id);
        }
        return out;
    }

    // ---------------------------------------------------------------- interaction messages (what others did to a user)

    /** Tells a signed-in user that someone followed them or replied (UserBean); the community's people read nothing. */
    private void interact(String toUid, String fromUid, int mode, String title, JsonObject about) {
        if (person(toUid) == null) interaction(store, toUid, fromUid, name(fromUid), mode, title, about);
    }

    private static void interaction(Store store, String toUid, String fromUid, String fromName, int mode, String title, JsonObject about) {
        if (toUid.equals(fromUid) || toUid.isEmpty() || "0".equals(toUid)) return;
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(store.newId()));
        o.addProperty("uid", Long.parseLong(fromUid));
        o.addProperty("user_name", fromName);
        o.addProperty("icon", icon(fromUid));
        o.addProperty("msg_title", title);
        o.addProperty("mode", mode);
        o.addProperty("new", 1);
        o.addProperty("dateline", System.currentTimeMillis() / 1000);
        for (String k : new String[]{"catid", "news_id", "vid", "type", "dir_type", "skip_type", "exam_type", "read_type", "status", "is_vip", "vip_free", "vip_type"}) {
            o.addProperty(k, about != null && about.has(k) ? about.get(k).getAsInt() : 0);
        }
        for (String k : new String[]{"title", "thumb", "playurl", "log_id", "word"}) o.addProperty(k, about != null ? Catalogue.str(about, k) : "");
        for (String k : new String[]{"kind", "tid", "tagid", "doid"}) o.addProperty(k, about != null ? Catalogue.str(about, k) : "");
        store.add(toUid, "interact", o);
    }

    /** What an interaction is about: its kind (follow, comment, post, clickpost, doing) and the ids it names. */
    private static JsonObject about(String kind, String... keyValues) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    // ---------------------------------------------------------------- generic comments

    /** The comment of this id, wherever it was posted (Apis keeps comments per subject). */
    private static JsonObject comment(Store store, String id) {
        for (String kind : store.kinds("*")) {
            if (!kind.startsWith("comments:")) continue;
            JsonObject o = store.find("*", kind, "comment_id", id);
            if (o != null) return o;
        }
        return null;
    }

    /** Comments with the replies posted to them (CommentsEntity.reply, replynum) and the caller's praise. */
    static JsonArray withReplies(Store store, Call c, JsonArray comments) {
        for (JsonElement e : comments) {
            JsonObject o = e.getAsJsonObject();
            List<JsonObject> replies = store.list("*", "replies:" + Catalogue.str(o, "comment_id"));
            java.util.Collections.reverse(replies);
            JsonArray list = new JsonArray();
            for (JsonObject r : replies) list.add(r.deepCopy());
            o.add("reply", list);
            o.addProperty("replynum", list.size());
            int praises = 0;
            boolean mine = false;
            for (JsonObject p : store.list("*", "commentpraise")) {
                if (Catalogue.str(p, "comment_id").equals(Catalogue.str(o, "comment_id"))) {
                    praises++;
                    mine |= Catalogue.str(p, "uid").equals(c.uid);
                }
            }
            o.addProperty("praisecount", praises);
            o.addProperty("ispraise", mine ? 1 : 0);
            o.addProperty("delete_flag", Catalogue.str(o, "uid").equals(c.uid) ? 1 : 0);
        }
        return comments;
    }

    /** A reply to a comment (upid: to a reply under it) names whom it answers and tells them. */
    static void replied(Store store, Call c, JsonObject reply) {
        if (!c.signedIn()) return;
        String commentId = c.any("comment_id", "id");
        JsonObject host = comment(store, commentId);
        String to = host == null ? "" : Catalogue.str(host, "uid");
        String toName = host == null ? "" : Catalogue.str(host, "username");
        JsonObject floor = c.has("upid") ? store.find("*", "replies:" + commentId, "replyid", c.str("upid")) : null;
        if (floor != null) {
            to = Catalogue.str(floor, "uid");
            toName = Catalogue.str(floor, "username");
        }
        if (reply.get("touid").getAsLong() == 0 && !to.isEmpty()) {
            reply.addProperty("touid", Long.parseLong(to));
            reply.addProperty("tousername", toName);
        }
        int type = host == null ? 0 : host.get("type").getAsInt();
        int mode = type == 39 ? 10 : type == 38 ? 12 : 1;
        interaction(store, to, c.uid, c.user().nickname, mode, "回复了你的评论：" + Catalogue.str(reply, "message"), about("comment"));
    }

    private void comments(Rpc rpc) {
        // one comment with its replies (CommentsEntity)
        rpc.on("course_getcommentmsg", c -> {
            JsonObject o = comment(store, c.any("comment_id", "id"));
            if (o == null) return JsonNull.INSTANCE;
            JsonArray one = new JsonArray();
            one.add(o.deepCopy());
            return withReplies(store, c, one).get(0);
        });
        rpc.on("course_categroycommentpraise", c -> {
            String id = c.any("comment_id", "id");
            JsonObject o = comment(store, id);
            if (o == null) throw new Call.Failure(404, "评论不存在");
            for (JsonObject p : store.list("*", "commentpraise")) {
                if (Catalogue.str(p, "comment_id").equals(id) && Catalogue.str(p, "uid").equals(c.uid)) return status(2);
            }
            JsonObject r = new JsonObject();
            r.addProperty("comment_id", id);
            r.addProperty("uid", c.uid);
            store.add("*", "commentpraise", r);
            interact(Catalogue.str(o, "uid"), c.uid, 1, "赞了你的评论", about("comment"));
            return status(1);
        });
        rpc.on("comment_deletenewsreply", c -> {
            String id = c.any("replyid", "reply_id", "id");
            for (String kind : store.kinds("*")) {
                if (!kind.startsWith("replies:")) continue;
                JsonObject r = store.find("*", kind, "replyid", id);
                if (r != null && Catalogue.str(r, "uid").equals(c.uid)) store.remove("*", kind, "replyid", id);
            }
            return new JsonObject();
        });
    }

    // ---------------------------------------------------------------- study groups and topics

    /** The community's groups and the users' groups an administrator approved (mtag_createmtag, mtag_auditmtag). */
    private JsonArray groupList() {
        JsonArray out = new JsonArray();
        out.addAll(world.getAsJsonArray("groups"));
        for (JsonObject g : store.list("*", "groups")) if (g.get("audit").getAsInt() == 1) out.add(g);
        return out;
    }

    /** The app's group administrators (mtag_getadmins): the managers of the community's groups and the staff who signed in. */
    private Set<String> admins() {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement g : world.getAsJsonArray("groups")) for (JsonElement m : g.getAsJsonObject().getAsJsonArray("managers")) out.add(m.getAsString());
        for (JsonElement account : world.getAsJsonArray("staff")) {
            Store.User u = store.findByName(account.getAsString());
            if (u != null) out.add(u.uid);
        }
        return out;
    }

    /** A group's managers: its own (the first is its owner) and those whose application the owner approved. */
    private Set<String> managers(JsonObject g) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement m : g.getAsJsonArray("managers")) out.add(m.getAsString());
        for (JsonObject a : store.list("*", "adminapply")) {
            if (Catalogue.str(a, "tagid").equals(Catalogue.str(g, "tagid")) && a.get("status").getAsInt() == 1) out.add(Catalogue.str(a, "uid"));
        }
        return out;
    }

    /** A topic's pinned (displayorder) or essence (digest) mark: as a manager last set it, else as it came. */
    private int threadFlag(JsonObject t, String key) {
        JsonObject set = store.find("*", "threadflags:" + key, "tid", Catalogue.str(t, "tid"));
        return set != null ? set.get("value").getAsInt() : t.get(key).getAsInt();
    }

    private JsonObject group(String tagid) {
        for (JsonElement e : groupList()) if (Catalogue.str(e, "tagid").equals(tagid)) return e.getAsJsonObject();
        return null;
    }

    private Set<String> members(JsonObject g) {
        String tagid = Catalogue.str(g, "tagid");
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement m : g.getAsJsonArray("members")) out.add(m.getAsString());
        for (JsonObject r : store.list("*", "groupmembers")) if (Catalogue.str(r, "tagid").equals(tagid)) out.add(Catalogue.str(r, "uid"));
        return out;
    }

    private List<JsonObject> groupsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : groupList()) if (members(e.getAsJsonObject()).contains(uid)) out.add(e.getAsJsonObject());
        return out;
    }

    /** All topics, the user's newest first, then the community's. */
    private List<JsonObject> threads() {
        List<JsonObject> out = new ArrayList<>(store.list("*", "threads"));
        for (JsonElement e : world.getAsJsonArray("threads")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject thread(String tid) {
        for (JsonObject t : threads()) if (Catalogue.str(t, "tid").equals(tid)) return t;
        return null;
    }

    private List<JsonObject> posts(String tid) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject t = thread(tid);
        if (t != null && t.has("posts")) for (JsonElement p : t.getAsJsonArray("posts")) out.add(p.getAsJsonObject());
        List<JsonObject> mine = store.list("*", "posts");
        java.util.Collections.reverse(mine);
        for (JsonObject p : mine) if (Catalogue.str(p, "tid").equals(tid)) out.add(p);
        return out;
    }

    /** A group as lists show it (GroupEntity), with the caller's membership and the newest topic. */
    private JsonObject groupRow(JsonObject g, Call c) {
        String tagid = Catalogue.str(g, "tagid");
        JsonObject o = new JsonObject();
        o.addProperty("tagid", g.get("tagid").getAsInt());
        o.addProperty("tagname", Catalogue.str(g, "tagname"));
        o.addProperty("pic", Catalogue.image("group/" + tagid));
        o.addProperty("announcement", Catalogue.str(g, "announcement"));
        o.addProperty("membernum", members(g).size());
        int n = 0;
        JsonObject newest = null;
        for (JsonObject t : threads()) {
            if (!Catalogue.str(t, "tagid").equals(tagid)) continue;
            n++;
            if (newest == null || t.get("dateline").getAsLong() > newest.get("dateline").getAsLong()) newest = t;
        }
        o.addProperty("postnum", n);
        o.addProperty("threadsubject", newest == null ? "" : Catalogue.str(newest, "subject"));
        o.addProperty("threadtime", newest == null ? 0 : newest.get("dateline").getAsLong());
        o.addProperty("isjoin", c.signedIn() && members(g).contains(c.uid) ? 1 : 0);
        o.addProperty("isopen", g.get("is_open").getAsInt());
        return o;
    }

    /** A topic in a group's list (GroupDetailsEntity.ThreadEntity) or a user's list (ThreadListEntity). */
    private JsonObject threadRow(JsonObject t) {
        String uid = Catalogue.str(t, "uid");
        JsonObject g = group(Catalogue.str(t, "tagid"));
        JsonObject o = new JsonObject();
        o.addProperty("tid", t.get("tid").getAsInt());
        o.addProperty("tagid", t.get("tagid").getAsInt());
        o.addProperty("tagname", g == null ? "" : Catalogue.str(g, "tagname"));
        o.addProperty("subject", Catalogue.str(t, "subject"));
        o.addProperty("uid", Integer.parseInt(uid));
        o.addProperty("username", name(uid));
        o.addProperty("avatar", icon(uid));
        o.addProperty("dateline", t.get("dateline").getAsLong());
        o.addProperty("replynum", posts(Catalogue.str(t, "tid")).size());
        o.addProperty("viewnum", 10 + posts(Catalogue.str(t, "tid")).size() * 7);
        o.addProperty("digest", threadFlag(t, "digest"));
        o.addProperty("displayorder", threadFlag(t, "displayorder"));
        o.addProperty("level", 1);
        return o;
    }

    private JsonObject postRow(JsonObject p, int floor, Call c) {
        String uid = Catalogue.str(p, "uid");
        String pid = Catalogue.str(p, "pid");
        int praises = 0;
        boolean mine = false;
        for (JsonObject r : store.list("*", "postpraise")) {
            if (Catalogue.str(r, "pid").equals(pid)) {
                praises++;
                mine |= Catalogue.str(r, "uid").equals(c.uid);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("pid", Integer.parseInt(pid));
        o.addProperty("floor", floor);
        o.addProperty("uid", Integer.parseInt(uid));
        o.addProperty("username", name(uid));
        o.addProperty("avatar", icon(uid));
        o.addProperty("dateline", p.get("dateline").getAsLong());
        o.addProperty("msgtype", p.has("msgtype") ? p.get("msgtype").getAsInt() : 0);
        o.addProperty("message", Catalogue.str(p, "message"));
        o.addProperty("amr", Catalogue.str(p, "amr"));
        o.addProperty("len", p.has("len") ? p.get("len").getAsInt() : 0);
        o.addProperty("score", p.has("score") ? p.get("score").getAsInt() : 0);
        JsonArray quoted = new JsonArray();
        String upid = Catalogue.str(p, "upid");
        for (JsonObject q : posts(Catalogue.str(p, "tid"))) if (!upid.isEmpty() && Catalogue.str(q, "pid").equals(upid)) quoted.add(postRow(q, 0, c));
        o.add("replymsg", quoted);
        o.addProperty("praisecount", praises);
        o.addProperty("ispraise", mine ? 1 : 0);
        o.addProperty("mobiletype", "android");
        o.addProperty("delete_flag", uid.equals(c.uid) ? 1 : 0);
        o.addProperty("isVip", 0);
        o.addProperty("level", 1);
        return o;
    }

    private static JsonObject status(int s) {
        JsonObject o = new JsonObject();
        o.addProperty("status", s);
        return o;
    }

    private void groups(Rpc rpc) {
        // a category's groups ("hotgroup" and the recommended lists: all of them)
        rpc.on(new String[]{"thread_recommendmtags", "thread_recommendmtag"}, c -> {
            String type = c.str("type");
            JsonArray out = new JsonArray();
            for (JsonElement e : groupList()) {
                if (c.method.equals("thread_recommendmtag") || !type.matches("[0-9]+") || Catalogue.str(e, "type").equals(type)) out.add(groupRow(e.getAsJsonObject(), c));
            }
            return out;
        });
        rpc.on(new String[]{"thread_myteammore", "customer_getteamlist"}, c -> {
            String uid = c.method.equals("customer_getteamlist") ? c.any("userid", "uid") : c.uid;
            JsonArray out = new JsonArray();
            for (JsonObject g : groupsOf(uid)) out.add(groupRow(g, c));
            return c.page(out);
        });
        // the app's group administrators (their uids): the managers of the community's groups
        rpc.on("mtag_getadmins", c -> {
            JsonArray out = new JsonArray();
            for (String n : admins()) out.add(n);
            return out;
        });
        rpc.on("mtag_getmtagtypes", c -> {
            JsonArray out = new JsonArray();
            JsonElement names = data.rpc("thread_recommendmtagnamelist");
            if (names != null) for (JsonElement e : names.getAsJsonArray()) {
                JsonObject t = new JsonObject();
                t.addProperty("type_id", e.getAsJsonObject().get("type").getAsInt());
                t.addProperty("type_name", Catalogue.str(e, "title"));
                out.add(t);
            }
            return out;
        });
        // a group's head (GroupInfoEntity); an unknown group answers nothing
        rpc.on("mtag_getmtagmessage", c -> {
            JsonObject g = group(c.str("tagid"));
            if (g == null) return JsonNull.INSTANCE;
            JsonObject row = groupRow(g, c);
            JsonObject o = new JsonObject();
            o.addProperty("name", Catalogue.str(g, "tagname"));
            o.addProperty("logo", row.get("pic").getAsString());
            o.addProperty("description", Catalogue.str(g, "description"));
            o.addProperty("person_count", String.valueOf(members(g).size()));
            o.addProperty("thread_count", String.valueOf(row.get("postnum").getAsInt()));
            o.addProperty("is_join", row.get("isjoin").getAsInt());
            o.addProperty("is_open", g.get("is_open").getAsInt());
            // the group's owner (its first manager) sees the applications to manage it and may answer them (is_cluster)
            Set<String> managing = managers(g);
            o.addProperty("is_cluster", c.signedIn() && managing.iterator().next().equals(c.uid) ? 1 : 0);
            JsonArray managers = new JsonArray();
            for (String m : managing) {
                JsonObject man = new JsonObject();
                man.addProperty("uid", Long.parseLong(m));
                man.addProperty("username", name(m));
                man.addProperty("icon", icon(m));
                man.addProperty("grade", 1);
                managers.add(man);
            }
            o.add("manager_list", managers);
            JsonArray applied = new JsonArray();
            for (JsonObject a : store.list("*", "adminapply")) {
                if (!Catalogue.str(a, "tagid").equals(Catalogue.str(g, "tagid")) || a.get("status").getAsInt() != 0) continue;
                JsonObject u = new JsonObject();
                u.addProperty("uid", Long.parseLong(Catalogue.str(a, "uid")));
                u.addProperty("username", name(Catalogue.str(a, "uid")));
                u.addProperty("icon", icon(Catalogue.str(a, "uid")));
                applied.add(u);
            }
            o.add("apply_record_list", applied);
            return o;
        });
        // joining (GroupJoinRespEntity.state): 0 no such group, 1 joined, 2 not open, 3 already a member
        rpc.on("mtag_join", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            JsonObject g = group(c.str("tagid"));
            JsonObject o = new JsonObject();
            int state = g == null ? 0 : members(g).contains(c.uid) ? 3 : g.get("is_open").getAsInt() == 0 ? 2 : 1;
            if (state == 1) {
                JsonObject r = new JsonObject();
                r.addProperty("tagid", c.str("tagid"));
                r.addProperty("uid", c.uid);
                store.add("*", "groupmembers", r);
            }
            o.addProperty("state", state);
            o.addProperty("joinperm", "0");
            o.addProperty("close", "0");
            o.addProperty("threadsubject", "");
            o.addProperty("threadtime", 0);
            return o;
        });
        rpc.on("mtag_quitmtag", c -> {
            JsonObject o = new JsonObject();
            int removed = 0;
            for (JsonObject r : store.list("*", "groupmembers")) {
                if (Catalogue.str(r, "tagid").equals(c.str("tagid")) && Catalogue.str(r, "uid").equals(c.uid)) removed += store.remove("*", "groupmembers", "id", Catalogue.str(r, "id"));
            }
            o.addProperty("status", removed > 0);
            return o;
        });
        // creating a group (GroupCreateRes): for a user with a bound phone at level 2 or above (what customer_getmoresetting
        // shows the create guide) and a name no group has; it waits for an administrator (status 2), 0 is refused
        rpc.on("mtag_createmtag", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            String name = c.str("name").trim();
            boolean taken = false;
            for (JsonElement e : groupList()) taken |= Catalogue.str(e, "tagname").equalsIgnoreCase(name);
            for (JsonObject e : store.list("*", "groups")) taken |= Catalogue.str(e, "tagname").equalsIgnoreCase(name);
            JsonObject o = new JsonObject();
            if (name.isEmpty() || taken || c.user().mobile.isEmpty() || levelInfo(store, c.uid).get("level").getAsInt() < 2) {
                o.addProperty("status", 0);
                return o;
            }
            int tagid = store.newId();
            JsonObject g = new JsonObject();
            g.addProperty("tagid", tagid);
            g.addProperty("type", c.num("type_id", 0));
            g.addProperty("tagname", name);
            g.addProperty("description", c.str("description"));
            g.addProperty("announcement", "");
            JsonArray owner = new JsonArray();
            owner.add(Long.parseLong(c.uid));
            g.add("managers", owner);
            g.add("members", owner.deepCopy());
            g.addProperty("is_open", 1);
            g.addProperty("audit", 0);
            store.add("*", "groups", g);
            o.addProperty("tagid", tagid);
            o.addProperty("tagname", name);
            o.addProperty("pic", Catalogue.image("group/" + tagid));
            o.addProperty("status", 2);
            return o;
        });
        // the groups waiting for an administrator, and an administrator's verdict (1 approved, -1 refused; status 0: not
        // an administrator or no such group)
        rpc.on("mtag_getauditmtags", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : store.list("*", "groups")) if (g.get("audit").getAsInt() == 0) out.add(groupRow(g, c));
            return c.page(out);
        });
        rpc.on("mtag_auditmtag", c -> {
            JsonObject g = store.find("*", "groups", "tagid", c.str("tagid"));
            JsonObject o = new JsonObject();
            o.addProperty("tagid", c.num("tagid", 0));
            boolean may = g != null && g.get("audit").getAsInt() == 0 && admins().contains(c.uid);
            if (may && c.num("status", 0) == 1) g.addProperty("audit", 1);
            else if (may) store.remove("*", "groups", "tagid", c.str("tagid"));
            o.addProperty("status", may ? 1 : 0);
            return o;
        });
        // applying to manage a group (once, not by its managers), and the owner's answer (1 agreed, -1 refused)
        rpc.on("mtag_applyforadmin", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            JsonObject g = group(c.str("tagid"));
            boolean pending = false;
            for (JsonObject a : store.list("*", "adminapply")) {
                pending |= Catalogue.str(a, "tagid").equals(c.str("tagid")) && Catalogue.str(a, "uid").equals(c.uid) && a.get("status").getAsInt() == 0;
            }
            if (g == null || pending || managers(g).contains(c.uid)) return status(0);
            JsonObject a = new JsonObject();
            a.addProperty("tagid", c.str("tagid"));
            a.addProperty("uid", c.uid);
            a.addProperty("description", c.str("description"));
            a.addProperty("status", 0);
            store.add("*", "adminapply", a);
            return status(1);
        });
        rpc.on("mtag_auditapplicationrecord", c -> {
            JsonObject g = group(c.str("tagid"));
            if (g == null || !managers(g).iterator().next().equals(c.uid)) return status(0);
            for (JsonObject a : store.list("*", "adminapply")) {
                if (Catalogue.str(a, "tagid").equals(c.str("tagid")) && Catalogue.str(a, "uid").equals(c.str("apply_uid")) && a.get("status").getAsInt() == 0) {
                    a.addProperty("status", c.num("status", 0) == 1 ? 1 : -1);
                    return status(1);
                }
            }
            return status(0);
        });
        // pinning a topic and marking it essence, and taking either back: by a manager of its group (status 0 otherwise)
        rpc.on(new String[]{"thread_settop", "thread_canceltop", "thread_setessence", "thread_cancelessence"}, c -> {
            JsonObject t = thread(c.str("tid"));
            JsonObject g = t == null ? null : group(Catalogue.str(t, "tagid"));
            if (g == null || !managers(g).contains(c.uid)) return status(0);
            JsonObject flag = new JsonObject();
            flag.addProperty("tid", Catalogue.str(t, "tid"));
            flag.addProperty("value", c.method.contains("_set") ? 1 : 0);
            store.put("*", "threadflags:" + (c.method.endsWith("top") ? "displayorder" : "digest"), "tid", flag);
            return status(1);
        });
        // a group's topics (GroupDetailsEntity); searchtype 1 is the essence area
        rpc.on(new String[]{"thread_getthreadlist", "thread_threadlist"}, c -> {
            JsonObject g = group(c.str("tagid"));
            if (g == null) return JsonNull.INSTANCE;
            JsonObject row = groupRow(g, c);
            JsonArray list = new JsonArray();
            List<JsonObject> all = threads();
            all.sort((x, y) -> threadFlag(y, "displayorder") != threadFlag(x, "displayorder")
                    ? threadFlag(y, "displayorder") - threadFlag(x, "displayorder")
                    : Long.compare(y.get("dateline").getAsLong(), x.get("dateline").getAsLong()));
            for (JsonObject t : all) {
                if (Catalogue.str(t, "tagid").equals(Catalogue.str(g, "tagid")) && (c.num("searchtype", 0) != 1 || threadFlag(t, "digest") == 1)) list.add(threadRow(t));
            }
            JsonObject o = new JsonObject();
            o.addProperty("tagid", g.get("tagid").getAsInt());
            o.addProperty("tagname", Catalogue.str(g, "tagname"));
            o.addProperty("announcement", Catalogue.str(g, "announcement"));
            o.addProperty("pic", row.get("pic").getAsString());
            o.addProperty("membernum", String.valueOf(row.get("membernum").getAsInt()));
            o.addProperty("postnum", String.valueOf(row.get("postnum").getAsInt()));
            o.addProperty("isjoin", row.get("isjoin").getAsInt());
            o.addProperty("isopen", g.get("is_open").getAsInt());
            o.add("thread", c.page(list));
            return o;
        });
        // the group's most active members (GroupMaster): ten points a topic or reply
        rpc.on("thread_contributorsort", c -> {
            JsonObject g = group(c.str("tagid"));
            JsonArray out = new JsonArray();
            if (g == null) return out;
            List<String[]> rows = new ArrayList<>();
            for (String uid : members(g)) {
                int points = 0;
                for (JsonObject t : threads()) {
                    if (!Catalogue.str(t, "tagid").equals(Catalogue.str(g, "tagid"))) continue;
                    if (Catalogue.str(t, "uid").equals(uid)) points += 10;
                    for (JsonObject p : posts(Catalogue.str(t, "tid"))) if (Catalogue.str(p, "uid").equals(uid)) points += 10;
                }
                rows.add(new String[]{uid, String.valueOf(points)});
            }
            rows.sort((x, y) -> Integer.parseInt(y[1]) - Integer.parseInt(x[1]));
            for (String[] r : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", r[0]);
                o.addProperty("username", name(r[0]));
                o.addProperty("icon", icon(r[0]));
                o.addProperty("point", r[1]);
                o.addProperty("level", 1);
                o.addProperty("is_friend", c.signedIn() && following(c.uid).contains(r[0]) ? 1 : 0);
                out.add(o);
            }
            return c.page(out);
        });
        // publishing a topic (members only): its tid back (TopicPulishEntity)
        rpc.on("thread_addthread", c -> {
            JsonObject g = group(c.str("tagid"));
            if (g == null) throw new Call.Failure(404, "小组不存在");
            if (!members(g).contains(c.uid)) throw new Call.Failure(4011, "请先加入小组");
            JsonObject t = new JsonObject();
            int tid = store.newId();
            t.addProperty("tid", tid);
            t.addProperty("tagid", c.str("tagid"));
            t.addProperty("uid", c.uid);
            t.addProperty("subject", c.str("subject"));
            String msg = c.str("msg");
            t.addProperty("message", msg.contains("[pf]") ? msg.substring(0, msg.indexOf("[pf]")) : msg);
            t.addProperty("pf", msg.contains("[pf]") ? msg.substring(msg.indexOf("[pf]") + 4).replace("[/pf]", "") : "");
            t.addProperty("dateline", System.currentTimeMillis() / 1000);
            t.addProperty("digest", 0);
            t.addProperty("displayorder", 0);
            JsonArray atts = new JsonArray();
            JsonElement sent = c.raw("attachments");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement a : sent.getAsJsonArray()) {
                    if (Catalogue.str(a, "content").isEmpty()) continue;
                    JsonObject att = new JsonObject();
                    int flag = a.getAsJsonObject().get("contentflag").getAsInt();
                    att.addProperty("contentflag", flag);
                    att.addProperty("sortnum", a.getAsJsonObject().has("sortnum") ? a.getAsJsonObject().get("sortnum").getAsInt() : atts.size());
                    att.addProperty("timelen", a.getAsJsonObject().has("timelen") ? a.getAsJsonObject().get("timelen").getAsInt() : 0);
                    att.addProperty("fileurl", flag == 1 ? "{base}/media/topic/" + tid + ".wav" : Catalogue.image("topic/" + tid + "-" + atts.size()));
                    atts.add(att);
                }
            }
            t.add("attachments", atts);
            t.add("posts", new JsonArray());
            store.add("*", "threads", t);
            JsonObject o = new JsonObject();
            o.addProperty("tid", tid);
            return o;
        });
        // one topic (Topic)
        rpc.on("thread_threadmsg", c -> {
            JsonObject t = thread(c.str("tid"));
            if (t == null) return JsonNull.INSTANCE;
            JsonObject o = threadRow(t);
            String uid = Catalogue.str(t, "uid");
            boolean fav = store.find(c.uid, "topicfav", "tid", c.str("tid")) != null;
            int flowers = 0;
            boolean gave = false;
            for (JsonObject r : store.list("*", "flowers")) {
                if (Catalogue.str(r, "tid").equals(c.str("tid"))) {
                    flowers++;
                    gave |= Catalogue.str(r, "uid").equals(c.uid);
                }
            }
            o.addProperty("icon", icon(uid));
            o.addProperty("message", Catalogue.str(t, "message"));
            o.addProperty("pf", Catalogue.str(t, "pf"));
            o.addProperty("mp3", "");
            o.addProperty("mobiletype", "android");
            o.addProperty("ispost", 0);
            o.addProperty("isclick", gave ? 1 : 0);
            o.addProperty("flower", flowers);
            // a manager of the topic's group may mark it essence (enshrine_flag) and pin it (top_flag)
            JsonObject g = group(Catalogue.str(t, "tagid"));
            boolean manages = g != null && managers(g).contains(c.uid);
            o.addProperty("enshrine_flag", manages ? 1 : 0);
            o.addProperty("is_enshrined", fav ? 1 : 0);
            o.addProperty("top_flag", manages ? 1 : 0);
            o.addProperty("delete_flag", uid.equals(c.uid) ? 1 : 0);
            o.add("attachments", t.has("attachments") ? t.get("attachments") : new JsonArray());
            return o;
        });
        rpc.on("thread_postlist", c -> {
            JsonArray out = new JsonArray();
            int floor = 1;
            for (JsonObject p : posts(c.str("tid"))) out.add(postRow(p, floor++, c));
            JsonObject o = new JsonObject();
            o.add("replylist", c.page(out));
            return o;
        });
        // a reply (ResTopicComment: pid, and the voice's address); the topic's author hears of it
        rpc.on("thread_addpost", c -> {
            JsonObject t = thread(c.str("tid"));
            if (t == null) throw new Call.Failure(404, "帖子不存在");
            JsonObject p = new JsonObject();
            int pid = store.newId();
            p.addProperty("pid", pid);
            p.addProperty("tid", c.str("tid"));
            p.addProperty("uid", c.uid);
            p.addProperty("upid", c.num("pid", 0) == 0 ? "" : c.str("pid"));
            p.addProperty("message", c.str("msg"));
            p.addProperty("msgtype", c.num("msgtype", 0));
            p.addProperty("len", c.num("len", 0));
            p.addProperty("score", c.num("score", 0));
            p.addProperty("amr", c.num("msgtype", 0) == 1 ? "{base}/media/post/" + pid + ".wav" : "");
            p.addProperty("dateline", System.currentTimeMillis() / 1000);
            store.add("*", "posts", p);
            interact(Catalogue.str(t, "uid"), c.uid, 1, "回复了你的帖子：" + Catalogue.str(t, "subject"), about("post", "tid", c.str("tid"), "tagid", Catalogue.str(t, "tagid")));
            JsonObject o = new JsonObject();
            o.addProperty("pid", pid);
            o.addProperty("url", Catalogue.str(p, "amr"));
            return o;
        });
        // flowers for a topic: 1 given, 2 given before
        rpc.on("thread_praise", c -> {
            for (JsonObject r : store.list("*", "flowers")) {
                if (Catalogue.str(r, "tid").equals(c.str("tid")) && Catalogue.str(r, "uid").equals(c.uid)) return status(2);
            }
            JsonObject r = new JsonObject();
            r.addProperty("tid", c.str("tid"));
            r.addProperty("uid", c.uid);
            store.add("*", "flowers", r);
            JsonObject t = thread(c.str("tid"));
            if (t != null) interact(Catalogue.str(t, "uid"), c.uid, 1, "给你的帖子送了花：" + Catalogue.str(t, "subject"), about("clickpost", "tid", c.str("tid"), "tagid", Catalogue.str(t, "tagid")));
            return status(1);
        });
        rpc.on("thread_postpraise", c -> {
            for (JsonObject r : store.list("*", "postpraise")) {
                if (Catalogue.str(r, "pid").equals(c.str("pid")) && Catalogue.str(r, "uid").equals(c.uid)) return status(2);
            }
            JsonObject r = new JsonObject();
            r.addProperty("pid", c.str("pid"));
            r.addProperty("uid", c.uid);
            store.add("*", "postpraise", r);
            return status(1);
        });
        rpc.on("thread_addfavorite", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("tid", c.str("tid"));
            store.put(c.uid, "topicfav", "tid", r);
            return status(1);
        });
        rpc.on("thread_cancelfavorite", c -> {
            store.remove(c.uid, "topicfav", "tid", c.str("tid"));
            return status(1);
        });
        rpc.on("thread_cancelfavorites", c -> {
            JsonElement ids = c.raw("thread_ids");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) store.remove(c.uid, "topicfav", "tid", id.getAsString());
            return new JsonObject();
        });
        rpc.on("thread_mythreadlist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : threads()) if (Catalogue.str(t, "uid").equals(c.uid)) out.add(threadRow(t));
            return c.page(out);
        });
        rpc.on("thread_myfavoritelist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : store.list(c.uid, "topicfav")) {
                JsonObject t = thread(Catalogue.str(f, "tid"));
                if (t != null) out.add(threadRow(t));
            }
            return c.page(out);
        });
        rpc.on("thread_mypostlist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : store.list("*", "posts")) if (Catalogue.str(p, "uid").equals(c.uid)) out.add(postRow(p, 0, c));
            return c.page(out);
        });
        rpc.on(new String[]{"thread_deletethread", "thread_deletemythreads"}, c -> {
            List<String> ids = ids(c, "thread_ids", "thread_id");
            for (String id : ids) {
                JsonObject t = thread(id);
                if (t != null && Catalogue.str(t, "uid").equals(c.uid)) store.remove("*", "threads", "tid", id);
            }
            return new JsonObject();
        });
        rpc.on(new String[]{"thread_deletepost", "thread_deletemyposts"}, c -> {
            for (String id : ids(c, "pids", "pid")) {
                for (JsonObject p : store.list("*", "posts")) if (Catalogue.str(p, "pid").equals(id) && Catalogue.str(p, "uid").equals(c.uid)) store.remove("*", "posts", "pid", id);
            }
            return new JsonObject();
        });
    }

    private static List<String> ids(Call c, String arrayKey, String oneKey) {
        List<String> out = new ArrayList<>();
        JsonElement a = c.raw(arrayKey);
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) out.add(e.getAsString());
        if (c.has(oneKey)) out.add(c.str(oneKey));
        return out;
    }

    // ---------------------------------------------------------------- micro-posts

    /** All micro-posts, newest first: the user's, then the community's. */
    private List<JsonObject> doingRecords() {
        List<JsonObject> out = new ArrayList<>(store.list("*", "doings"));
        for (JsonElement e : world.getAsJsonArray("doings")) out.add(e.getAsJsonObject());
        out.sort((x, y) -> Long.compare(y.get("dateline").getAsLong(), x.get("dateline").getAsLong()));
        return out;
    }

    private JsonObject doingRecord(String doid) {
        for (JsonObject d : doingRecords()) if (Catalogue.str(d, "doid").equals(doid)) return d;
        return null;
    }

    private List<JsonObject> doingsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : doingRecords()) if (Catalogue.str(d, "uid").equals(uid)) out.add(d);
        return out;
    }

    private List<String> praisers(JsonObject d) {
        List<String> out = new ArrayList<>();
        for (JsonElement p : d.getAsJsonArray("praise")) out.add(p.getAsString());
        for (JsonObject r : store.list("*", "doingpraise")) if (Catalogue.str(r, "doid").equals(Catalogue.str(d, "doid"))) out.add(Catalogue.str(r, "uid"));
        return out;
    }

    private JsonObject praiser(String uid) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", Long.parseLong(uid));
        p.addProperty("username", name(uid));
        p.addProperty("icon", icon(uid));
        return p;
    }

    /** A micro-post as the feed reads it (WeiboEntity), with its praises and replies. */
    private JsonObject doing(JsonObject d, Call c) {
        String uid = Catalogue.str(d, "uid");
        String doid = Catalogue.str(d, "doid");
        JsonObject o = new JsonObject();
        o.addProperty("doid", d.get("doid").getAsLong());
        o.addProperty("uid", Long.parseLong(uid));
        o.addProperty("username", name(uid));
        o.addProperty("icon", icon(uid));
        o.addProperty("message", Catalogue.str(d, "message"));
        o.addProperty("dateline", d.get("dateline").getAsLong());
        o.addProperty("location", Catalogue.str(d, "location"));
        o.addProperty("mobiletype", "android");
        o.addProperty("clickrate", 3 + praisers(d).size());
        JsonArray praise = new JsonArray();
        for (String p : praisers(d)) praise.add(praiser(p));
        o.addProperty("praisecount", praise.size());
        o.addProperty("ispraise", praisers(d).contains(c.uid) ? 1 : 0);
        o.add("praiselist", praise);
        JsonArray replies = new JsonArray();
        for (JsonElement r : d.getAsJsonArray("replies")) replies.add(reply(r.getAsJsonObject()));
        List<JsonObject> added = store.list("*", "doingreplies");
        java.util.Collections.reverse(added);
        for (JsonObject r : added) if (Catalogue.str(r, "doid").equals(doid)) replies.add(reply(r));
        o.addProperty("replynum", replies.size());
        o.add("reply", replies);
        o.add("attachments", d.has("attachments") ? d.get("attachments") : new JsonArray());
        o.addProperty("delete_flag", uid.equals(c.uid) ? 1 : 0);
        o.addProperty("level", 1);
        return o;
    }

    /** A reply under a micro-post (WeiboEntity.ReplytEntity). */
    private JsonObject reply(JsonObject r) {
        String uid = Catalogue.str(r, "uid");
        JsonObject o = new JsonObject();
        o.addProperty("replyid", r.has("replyid") ? r.get("replyid").getAsLong() : r.get("dateline").getAsLong() % 100000);
        o.addProperty("uid", Long.parseLong(uid));
        o.addProperty("username", name(uid));
        o.addProperty("icon", icon(uid));
        o.addProperty("touid", r.has("touid") ? r.get("touid").getAsLong() : 0);
        o.addProperty("tousername", Catalogue.str(r, "tousername"));
        o.addProperty("grade", 0);
        o.addProperty("contentflag", r.has("contentflag") ? r.get("contentflag").getAsInt() : 0);
        o.addProperty("message", Catalogue.str(r, "message"));
        o.addProperty("fileurl", Catalogue.str(r, "fileurl"));
        o.addProperty("timelen", r.has("timelen") ? r.get("timelen").getAsInt() : 0);
        o.addProperty("dateline", r.get("dateline").getAsLong());
        return o;
    }

    private void doings(Rpc rpc) {
        // the square (all), followed learners', the user's own and one learner's (userid)
        rpc.on(new String[]{"doing_doinglist", "doing_attentiondoinglist", "doing_mydoinglist", "doing_frienddoinglist"}, c -> {
            Set<String> followed = c.signedIn() ? following(c.uid) : new LinkedHashSet<>();
            JsonArray out = new JsonArray();
            for (JsonObject d : doingRecords()) {
                String uid = Catalogue.str(d, "uid");
                boolean shown;
                switch (c.method) {
                    case "doing_attentiondoinglist": shown = followed.contains(uid); break;
                    case "doing_mydoinglist": shown = uid.equals(c.uid); break;
                    case "doing_frienddoinglist": shown = uid.equals(c.any("userid", "uid")); break;
                    default: shown = true; break;
                }
                if (shown) out.add(doing(d, c));
            }
            return c.page(out);
        });
        rpc.on("doing_add", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            JsonObject d = new JsonObject();
            int doid = store.newId();
            d.addProperty("doid", doid);
            d.addProperty("uid", c.uid);
            d.addProperty("message", c.str("message"));
            d.addProperty("location", c.str("location"));
            d.addProperty("dateline", System.currentTimeMillis() / 1000);
            d.add("praise", new JsonArray());
            d.add("replies", new JsonArray());
            JsonArray atts = new JsonArray();
            JsonElement sent = c.raw("attachments");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement a : sent.getAsJsonArray()) {
                    if (Catalogue.str(a, "content").isEmpty()) continue;
                    JsonObject att = new JsonObject();
                    int flag = a.getAsJsonObject().get("contentflag").getAsInt();
                    att.addProperty("contentflag", flag);
                    att.addProperty("timelen", a.getAsJsonObject().has("timelen") ? a.getAsJsonObject().get("timelen").getAsInt() : 0);
                    att.addProperty("fileurl", flag == 1 ? "{base}/media/doing/" + doid + ".wav" : Catalogue.image("doing/" + doid + "-" + atts.size()));
                    atts.add(att);
                }
            }
            d.add("attachments", atts);
            store.add("*", "doings", d);
            return doing(d, c);
        });
        rpc.on("doing_delete", c -> {
            JsonObject d = doingRecord(c.str("doid"));
            if (d != null && Catalogue.str(d, "uid").equals(c.uid)) store.remove("*", "doings", "doid", c.str("doid"));
            return new JsonObject();
        });
        rpc.on("doing_getdoingmsg", c -> {
            JsonObject d = doingRecord(c.str("doid"));
            return d == null ? JsonNull.INSTANCE : doing(d, c);
        });
        // a reply to the post (replyhost) or to a reply under it (upid): the reply back, and its author hears of it
        rpc.on(new String[]{"doing_reply", "doing_replyhost"}, c -> {
            JsonObject d = doingRecord(c.str("doid"));
            if (d == null) throw new Call.Failure(404, "动态不存在");
            JsonObject r = new JsonObject();
            long replyid = store.newId();
            r.addProperty("replyid", replyid);
            r.addProperty("doid", c.str("doid"));
            r.addProperty("uid", c.uid);
            String toUid = Catalogue.str(d, "uid");
            for (JsonObject prev : store.list("*", "doingreplies")) if (Catalogue.str(prev, "replyid").equals(c.str("upid"))) toUid = Catalogue.str(prev, "uid");
            if (c.method.equals("doing_reply")) {
                r.addProperty("touid", Long.parseLong(toUid));
                r.addProperty("tousername", name(toUid));
            }
            r.addProperty("contentflag", c.num("contentflag", 0));
            r.addProperty("message", c.str("message"));
            r.addProperty("timelen", c.num("timelen", 0));
            r.addProperty("fileurl", c.num("contentflag", 0) == 1 ? "{base}/media/doing-reply/" + replyid + ".wav" : "");
            r.addProperty("dateline", System.currentTimeMillis() / 1000);
            store.add("*", "doingreplies", r);
            interact(toUid, c.uid, 1, "回复了你的动态：" + c.str("message"), about("doing", "doid", c.str("doid")));
            return reply(r);
        });
        rpc.on("doing_praise", c -> {
            JsonObject d = doingRecord(c.str("doid"));
            if (d == null) throw new Call.Failure(404, "动态不存在");
            if (!praisers(d).contains(c.uid)) {
                JsonObject r = new JsonObject();
                r.addProperty("doid", c.str("doid"));
                r.addProperty("uid", c.uid);
                store.add("*", "doingpraise", r);
                interact(Catalogue.str(d, "uid"), c.uid, 1, "赞了你的动态", about("doing", "doid", c.str("doid")));
            }
            return new JsonObject();
        });
        rpc.on("doing_praiselist", c -> {
            JsonObject d = doingRecord(c.str("doid"));
            JsonArray out = new JsonArray();
            if (d != null) for (String p : praisers(d)) out.add(praiser(p));
            return c.page(out);
        });
        // learners worth following (WeiboMaterEntity): the community's people, most posts first
        rpc.on("doing_recommendexpert", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : people()) {
                String uid = Catalogue.str(e, "uid");
                JsonObject o = praiser(uid);
                o.addProperty("doingcount", doingsOf(uid).size());
                o.addProperty("attentionflag", attention(c, uid));
                o.addProperty("level", e.getAsJsonObject().get("level").getAsInt());
                out.add(o);
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- notices, interactions and chat

    private boolean noticeRead(String uid, String id) {
        return store.find(uid, "noticeread", "notice", id) != null;
    }

    private int unreadNotices(String uid) {
        int n = 0;
        for (JsonElement e : world.getAsJsonArray("notices")) if (!noticeRead(uid, Catalogue.str(e, "id"))) n++;
        return n;
    }

    private int unreadInteractions(String uid) {
        int n = 0;
        for (JsonObject r : store.list(uid, "interact")) if (r.get("new").getAsInt() == 1) n++;
        return n;
    }

    private int unreadChats(String uid) {
        int n = 0;
        for (JsonObject m : store.list("*", "chat")) if (Catalogue.str(m, "touid").equals(uid) && m.get("isread").getAsInt() == 0) n++;
        return n;
    }

    private JsonArray noticeRows(Call c, String kind) {
        JsonArray out = new JsonArray();
        if (kind.equals("notification")) {
            for (JsonElement e : world.getAsJsonArray("notices")) {
                JsonObject o = new JsonObject();
                o.addProperty("type", kind);
                o.addProperty("author", "系统消息");
                o.addProperty("authorid", 0);
                o.addProperty("icon", Catalogue.image("notice/" + Catalogue.str(e, "id")));
                o.addProperty("note", Catalogue.str(e, "title"));
                o.addProperty("dateline", e.getAsJsonObject().get("dateline").getAsLong());
                o.addProperty("lookstate", noticeRead(c.uid, Catalogue.str(e, "id")) ? 1 : 0);
                out.add(o);
            }
            return out;
        }
        for (JsonObject r : store.list(c.uid, "interact")) {
            if (!Catalogue.str(r, "kind").equals(kind)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", kind);
            o.addProperty("authorid", r.get("uid").getAsLong());
            o.addProperty("author", Catalogue.str(r, "user_name"));
            o.addProperty("icon", Catalogue.str(r, "icon"));
            o.addProperty("note", Catalogue.str(r, "msg_title"));
            for (String k : new String[]{"tid", "tagid", "doid"}) o.addProperty(k, Catalogue.str(r, k).isEmpty() ? 0 : Long.parseLong(Catalogue.str(r, k)));
            o.addProperty("dateline", r.get("dateline").getAsLong());
            o.addProperty("lookstate", r.get("new").getAsInt() == 1 ? 0 : 1);
            out.add(o);
        }
        return out;
    }

    private void messages(Rpc rpc) {
        // the unread count behind the Mine tab's badge: unread notices, interactions and chat messages
        rpc.on("notification_userunreadmessagesnum", c -> {
            JsonObject o = new JsonObject();
            int sys = c.signedIn() ? unreadNotices(c.uid) : 0;
            int interact = c.signedIn() ? unreadInteractions(c.uid) : 0;
            int chat = c.signedIn() ? unreadChats(c.uid) : 0;
            o.addProperty("num", sys + interact + chat);
            o.addProperty("sys_num", sys);
            o.addProperty("reply_num", interact);
            o.addProperty("praise_num", 0);
            o.addProperty("chat_num", chat);
            return o;
        });
        // system notices (SysRequestBean): new 1 until the notice is opened
        rpc.on("notification_systemmessageslist", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : world.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", n.get("id").getAsInt());
                o.addProperty("title", Catalogue.str(n, "title"));
                o.addProperty("intro", Catalogue.str(n, "intro"));
                o.addProperty("img", Catalogue.image("notice/" + Catalogue.str(n, "id")));
                o.addProperty("dateline", n.get("dateline").getAsLong());
                o.addProperty("new", noticeRead(c.uid, Catalogue.str(n, "id")) ? 0 : 1);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("system_new_num", unreadNotices(c.uid));
            o.addProperty("interact_new_num", unreadInteractions(c.uid));
            o.add("list", c.page(list));
            return o;
        });
        rpc.on("notification_getsystemmessagesdetail", c -> {
            for (JsonElement e : world.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (!Catalogue.str(n, "id").equals(c.str("id"))) continue;
                if (c.signedIn() && !noticeRead(c.uid, c.str("id"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("notice", c.str("id"));
                    store.add(c.uid, "noticeread", r);
                }
                JsonObject p = cat.program(Catalogue.str(n, "catid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", n.get("id").getAsInt());
                o.addProperty("title", Catalogue.str(n, "title"));
                o.addProperty("content", Catalogue.str(n, "content"));
                o.addProperty("from_type", n.get("from_type").getAsInt());
                o.addProperty("catid", n.get("catid").getAsInt());
                o.addProperty("catname", p == null ? "" : Catalogue.str(p, "catname"));
                o.addProperty("type", p == null ? n.get("type").getAsInt() : p.get("type").getAsInt());
                o.addProperty("inputtime", n.get("dateline").getAsLong());
                for (String k : new String[]{"dir_type", "exam_type", "vip_type", "is_book", "skip_type"}) o.addProperty(k, 0);
                o.addProperty("url", "");
                return o;
            }
            return JsonNull.INSTANCE;
        });
        // what others did to the user (UserRequestBean), newest first
        rpc.on("notification_interactmessageslist", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : store.list(c.uid, "interact")) list.add(r.deepCopy());
            JsonObject o = new JsonObject();
            o.addProperty("system_new_num", unreadNotices(c.uid));
            o.addProperty("interact_new_num", unreadInteractions(c.uid));
            o.add("list", c.page(list));
            return o;
        });
        rpc.on("notification_interactmessagesread", c -> {
            JsonObject r = store.find(c.uid, "interact", "id", c.str("id"));
            if (r != null) r.addProperty("new", 0);
            return new JsonObject();
        });
        // the older message centre (MessageCenterEntity): the newest notice of each kind, then one row per conversation
        rpc.on("customer_getmessages", c -> {
            JsonArray heads = new JsonArray();
            for (String kind : new String[]{"notification", "doing", "post", "clickpost"}) {
                JsonArray rows = noticeRows(c, kind);
                JsonObject head = new JsonObject();
                head.addProperty("type", kind);
                head.addProperty("count", rows.size());
                if (rows.size() > 0) {
                    JsonObject content = new JsonObject();
                    content.addProperty("msg", Catalogue.str(rows.get(0), "note"));
                    content.addProperty("dateline", rows.get(0).getAsJsonObject().get("dateline").getAsLong());
                    content.addProperty("lookstate", 0);
                    head.add("content", content);
                }
                heads.add(head);
            }
            java.util.Map<String, JsonObject> talks = new java.util.LinkedHashMap<>();
            for (JsonObject m : store.list("*", "chat")) {
                String from = Catalogue.str(m, "uid");
                String to = Catalogue.str(m, "touid");
                if (!from.equals(c.uid) && !to.equals(c.uid)) continue;
                String other = from.equals(c.uid) ? to : from;
                JsonObject row = talks.get(other);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("uid", Long.parseLong(other));
                    row.addProperty("username", name(other));
                    row.addProperty("icon", icon(other));
                    row.addProperty("msg", Catalogue.str(m, "msg"));
                    row.addProperty("typeflag", m.get("typeflag").getAsInt());
                    row.addProperty("dateline", m.get("dateline").getAsLong());
                    row.addProperty("num", 0);
                    row.addProperty("lookstate", 0);
                    talks.put(other, row);
                }
                if (to.equals(c.uid) && m.get("isread").getAsInt() == 0) row.addProperty("num", row.get("num").getAsInt() + 1);
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : talks.values()) list.add(row);
            JsonObject msgs = new JsonObject();
            msgs.add("list", list);
            JsonObject o = new JsonObject();
            o.add("notification_list", heads);
            o.add("msg_list", msgs);
            return o;
        });
        // one kind of notice (MessageDetailsEntity): system notices, or replies and flowers the user got
        rpc.on("notification_searchmsg", c -> c.page(noticeRows(c, c.str("type"))));
        // private chat: a sent message comes back stamped (ResponseSendMsgEntity.DataEntity); the conversation
        // lists oldest first, a page older than AddTime when asked, and is read by the one it was sent to
        rpc.on("msg_add", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            JsonObject m = new JsonObject();
            int mid = store.newId();
            int type = c.num("typeflag", 0);
            m.addProperty("mid", mid);
            m.addProperty("uid", Integer.parseInt(c.uid));
            m.addProperty("username", name(c.uid));
            m.addProperty("uidicon", icon(c.uid));
            m.addProperty("touid", c.num("touid", 0));
            m.addProperty("tousername", c.has("tousername") ? c.str("tousername") : name(c.str("touid")));
            m.addProperty("toicon", icon(c.str("touid")));
            m.addProperty("typeflag", type);
            m.addProperty("msg", c.str("msg"));
            m.addProperty("len", c.num("len", 0));
            m.addProperty("filename", c.str("filename"));
            m.addProperty("path", type == 1 ? "{base}/media/chat/" + mid + ".wav" : type == 2 ? Catalogue.image("chat/" + mid) : "");
            m.addProperty("content", "");
            m.addProperty("terminal", 1);
            m.addProperty("isread", 0);
            m.addProperty("dateline", System.currentTimeMillis() / 1000);
            store.add("*", "chat", m);
            JsonObject o = m.deepCopy();
            o.remove("id");
            o.remove("addtime");
            return o;
        });
        rpc.on("msg_searchmsg", c -> {
            String other = c.str("touid");
            long before = c.has("AddTime") ? c.num("AddTime", 0) : Long.MAX_VALUE;
            List<JsonObject> talk = new ArrayList<>();
            for (JsonObject m : store.list("*", "chat")) {
                String from = Catalogue.str(m, "uid");
                String to = Catalogue.str(m, "touid");
                boolean ours = (from.equals(c.uid) && to.equals(other)) || (from.equals(other) && to.equals(c.uid));
                if (ours && m.get("dateline").getAsLong() < before) talk.add(m);
            }
            JsonArray out = new JsonArray();
            for (int i = Math.min(talk.size(), 20) - 1; i >= 0; i--) {
                JsonObject m = talk.get(i);
                if (Catalogue.str(m, "touid").equals(c.uid)) m.addProperty("isread", 1);
                JsonObject o = m.deepCopy();
                o.remove("id");
                o.remove("addtime");
                out.add(o);
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- classes and homework

    private JsonObject classOf(String num) {
        for (JsonElement e : world.getAsJsonArray("classes")) if (Catalogue.str(e, "class_num").equals(num)) return e.getAsJsonObject();
        return null;
    }

    /** The class's students: the data's, then the users who joined here (their name and number as given). */
    private List<JsonObject> students(JsonObject k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : k.getAsJsonArray("students")) out.add(s.getAsJsonObject());
        List<JsonObject> joined = store.list("*", "classmembers");
        java.util.Collections.reverse(joined);
        for (JsonObject r : joined) if (Catalogue.str(r, "class_num").equals(Catalogue.str(k, "class_num"))) out.add(r);
        return out;
    }

    /** A student's row of a class rank (value: check-in days, articles studied or words learnt), the fields each rank reads. */
    private JsonObject classRankRow(String method, String uid) {
        JsonObject p = person(uid);
        int value;
        if (method.endsWith("signsort")) value = p != null ? p.get("listen_sign_count").getAsInt() : store.list(uid, "sign").size();
        else if (method.endsWith("studysort")) value = p != null ? p.getAsJsonArray("studied").size() : store.list(uid, "log:course_setstudycourselog").size();
        else {
            value = p != null ? p.get("word_sign_count").getAsInt() * 10 : 0;
            for (JsonObject w : store.list(uid, "wordlevels")) if (p == null && w.get("level").getAsInt() >= 3) value++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", Integer.parseInt(uid));
        o.addProperty("username", name(uid));
        o.addProperty("icon", icon(uid));
        o.addProperty("level", p != null ? p.get("level").getAsInt() : 1);
        o.addProperty("value", value);
        o.addProperty("total", value);
        o.addProperty("singnum", value);
        o.addProperty("point", value);
        o.addProperty("study_count", value);
        o.addProperty("wordcount", String.valueOf(value));
        o.addProperty("minutes", String.valueOf(value * 2));
        o.addProperty("credits", String.valueOf(value));
        o.addProperty("levelcount", String.valueOf(value / 5));
        o.addProperty("praisecount", 0);
        o.addProperty("praise_count", 0);
        return o;
    }

    private JsonObject studentOf(JsonObject k, String uid) {
        for (JsonObject s : students(k)) if (Catalogue.str(s, "uid").equals(uid)) return s;
        return null;
    }

    /** A class as ClassEntity, with the caller's name and number in it when they are a student. */
    private JsonObject classRow(JsonObject k, Call c) {
        JsonObject me = studentOf(k, c.uid);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"class_num", "class_name", "teacher_id", "teacher_name", "organization"}) o.addProperty(key, Catalogue.str(k, key));
        o.addProperty("real_name", me == null ? "" : Catalogue.str(me, "real_name"));
        o.addProperty("student_id", me == null ? "" : Catalogue.str(me, "student_id"));
        o.addProperty("student_count", String.valueOf(students(k).size()));
        o.addProperty("share_url", "");
        return o;
    }

    /** A homework with the caller's state (HomeworkItem / HomeworkListItem): work_flag 1 once the follow-reading was handed in. */
    private JsonObject homeworkRow(JsonObject k, JsonObject h, Call c) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = new JsonObject();
        o.addProperty("hid", Catalogue.str(h, "hid"));
        o.addProperty("class_num", Catalogue.str(k, "class_num"));
        o.addProperty("class_name", Catalogue.str(k, "class_name"));
        o.addProperty("work_title", Catalogue.str(h, "work_title"));
        o.addProperty("work_type", 14);
        o.addProperty("subject_type", h.get("subject_type").getAsInt());
        o.addProperty("dateline", h.get("work_start").getAsLong());
        o.addProperty("work_start", h.get("work_start").getAsLong());
        o.addProperty("work_end", h.get("work_end").getAsLong());
        o.addProperty("work_past", h.get("work_end").getAsLong() < now ? 1 : 0);
        o.addProperty("work_repast", 0);
        o.addProperty("work_flag", handedIn(c.uid, Catalogue.str(h, "hid")) ? 1 : 0);
        o.addProperty("avg_score", 0.0);
        return o;
    }

    private boolean handedIn(String uid, String hid) {
        for (String kind : store.kinds(uid)) {
            if (!kind.startsWith("log:text_read_")) continue;
            for (JsonObject r : store.list(uid, kind)) if (r.toString().contains("\"hid\":\"" + hid + "\"") || r.toString().contains("\"hid\":" + hid + ",")) return true;
        }
        return false;
    }

    private void classes(Rpc rpc) {
        // the user's classes: ClassListEntity (limit, num, list) for the current screen, a bare list for the older one
        rpc.on("teacher_getmyclasslist", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : world.getAsJsonArray("classes")) {
                if (c.signedIn() && studentOf(e.getAsJsonObject(), c.uid) != null) list.add(classRow(e.getAsJsonObject(), c));
            }
            if (!c.has("version_flag")) return c.page(list);
            JsonObject o = new JsonObject();
            o.addProperty("limit", 5);
            o.addProperty("num", list.size());
            o.add("list", c.page(list));
            return o;
        });
        // a class by its number (ClassStatusDetailsEntity / ClassInfo): status 1 when the caller is a student of it, else 0
        // (the class pages offer joining or quitting by it); an unknown number answers nothing
        rpc.on("teacher_getclassmsg", c -> {
            JsonObject k = classOf(c.str("class_num"));
            if (k == null) return JsonNull.INSTANCE;
            JsonObject o = new JsonObject();
            o.add("class_msg", classRow(k, c));
            o.addProperty("status", c.signedIn() && studentOf(k, c.uid) != null ? 1 : 0);
            return o;
        });
        // the class ranks: its students by check-in days (UserSignList), articles studied (CourseSort) and
        // words learnt (MemorizeWordRank), most first, with the caller's own row apart; the user's counts are what
        // they signed, studied (course logs) and passed in word tests here
        rpc.on(new String[]{"teacher_studentsignsort", "teacher_studentstudysort", "teacher_recitewordssort"}, c -> {
            JsonObject k = classOf(c.str("class_num"));
            if (k == null) throw new Call.Failure(4020, "班级不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : students(k)) rows.add(classRankRow(c.method, Catalogue.str(s, "uid")));
            rows.sort((a, b) -> b.get("value").getAsInt() - a.get("value").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) list.add(r);
            JsonObject mine = c.signedIn() ? classRankRow(c.method, c.uid) : new JsonObject();
            JsonObject o = new JsonObject();
            o.add(c.method.endsWith("signsort") ? "SortList" : "list", list);
            o.add(c.method.endsWith("signsort") ? "mysign" : c.method.endsWith("studysort") ? "mystudylog" : "myrecitelog", mine);
            return o;
        });
        // the class's play list (ClassPlayListEntity): the articles its teacher set as homework
        rpc.on("teacher_getclassplaylist", c -> {
            JsonObject k = classOf(c.str("class_num"));
            if (k == null) throw new Call.Failure(4020, "班级不存在");
            Set<String> articles = new LinkedHashSet<>();
            long start = Long.MAX_VALUE;
            long end = 0;
            for (JsonElement h : k.getAsJsonArray("homework")) {
                articles.add(Catalogue.str(h, "news_id"));
                start = Math.min(start, h.getAsJsonObject().get("work_start").getAsLong());
                end = Math.max(end, h.getAsJsonObject().get("work_end").getAsLong());
            }
            JsonArray out = new JsonArray();
            if (articles.isEmpty()) return out;
            JsonObject p = new JsonObject();
            p.addProperty("id", Catalogue.str(k, "class_num") + "01");
            p.addProperty("uid", k.get("teacher_id").getAsInt());
            p.addProperty("class_num", Catalogue.str(k, "class_num"));
            p.addProperty("title", Catalogue.str(k, "class_name") + " 听力清单");
            p.addProperty("image", Catalogue.image("article/" + articles.iterator().next()));
            p.addProperty("start", start);
            p.addProperty("end", end);
            p.addProperty("dateline", start);
            p.addProperty("article_num", articles.size());
            p.addProperty("status", end * 1000 > System.currentTimeMillis() ? 1 : 0);
            out.add(p);
            return out;
        });
        // the play list's articles (ProgramDetailItem rows; the list's id is its class number and "01"), in homework order
        rpc.on("teacher_getclassplaylistbypage", c -> {
            String id = c.str("id");
            JsonObject k = id.length() > 2 ? classOf(id.substring(0, id.length() - 2)) : null;
            if (k == null) throw new Call.Failure(4020, "清单不存在");
            Set<String> articles = new LinkedHashSet<>();
            for (JsonElement h : k.getAsJsonArray("homework")) articles.add(Catalogue.str(h, "news_id"));
            JsonArray out = new JsonArray();
            for (String n : articles) if (cat.article(n) != null) out.add(cat.channel(cat.article(n)));
            return c.page(out);
        });
        rpc.on("teacher_joinclass", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            JsonObject k = classOf(c.str("class_num"));
            if (k == null) throw new Call.Failure(4020, "班级不存在");
            if (k.get("status").getAsInt() == 0) throw new Call.Failure(4021, "班级已结束");
            if (studentOf(k, c.uid) != null) throw new Call.Failure(4022, "你已经在这个班级里了");
            JsonObject r = new JsonObject();
            r.addProperty("class_num", c.str("class_num"));
            r.addProperty("uid", c.uid);
            r.addProperty("real_name", c.str("real_name"));
            r.addProperty("student_id", c.str("student_id"));
            r.addProperty("join_time", System.currentTimeMillis() / 1000);
            store.add("*", "classmembers", r);
            return classRow(k, c);
        });
        rpc.on("teacher_quitclass", c -> {
            int removed = 0;
            for (JsonObject r : store.list("*", "classmembers")) {
                if (Catalogue.str(r, "class_num").equals(c.str("class_num")) && Catalogue.str(r, "uid").equals(c.uid)) removed += store.remove("*", "classmembers", "id", Catalogue.str(r, "id"));
            }
            return status(removed > 0 ? 1 : 0);
        });
        rpc.on("teacher_setstudentmsg", c -> {
            for (JsonObject r : store.list("*", "classmembers")) {
                if (Catalogue.str(r, "class_num").equals(c.str("class_num")) && Catalogue.str(r, "uid").equals(c.uid)) {
                    if (c.has("real_name")) r.addProperty("real_name", c.str("real_name"));
                    if (c.has("student_id")) r.addProperty("student_id", c.str("student_id"));
                }
            }
            return new JsonObject();
        });
        // a class's home (ClassIndexEntity): the class, its homework and its members
        rpc.on("teacher_getclassindex", c -> {
            JsonObject k = classOf(c.str("class_num"));
            if (k == null) throw new Call.Failure(4020, "班级不存在");
            JsonObject info = new JsonObject();
            info.addProperty("class_logo", Catalogue.image("class/" + Catalogue.str(k, "class_num")));
            info.addProperty("class_name", Catalogue.str(k, "class_name"));
            info.addProperty("class_num", Catalogue.str(k, "class_num"));
            info.addProperty("teacher_uid", k.get("teacher_id").getAsInt());
            info.addProperty("share_url", "");
            info.addProperty("announcement", Catalogue.str(k, "announcement"));
            info.addProperty("student_count", students(k).size());
            JsonArray homework = new JsonArray();
            for (JsonElement h : k.getAsJsonArray("homework")) homework.add(homeworkRow(k, h.getAsJsonObject(), c));
            JsonArray members = new JsonArray();
            for (JsonObject s : students(k)) {
                String uid = Catalogue.str(s, "uid");
                JsonObject p = person(uid);
                JsonObject m = new JsonObject();
                m.addProperty("uid", Integer.parseInt(uid));
                m.addProperty("real_name", Catalogue.str(s, "real_name"));
                m.addProperty("join_time", s.has("join_time") ? s.get("join_time").getAsLong() : 1717000000L);
                m.addProperty("ting_len", p != null ? p.get("listen_sign_count").getAsInt() * 900 : 0);
                m.addProperty("ting_sign", p != null ? p.get("listen_sign_count").getAsInt() : store.list(uid, "sign").size());
                m.addProperty("word_sign", p != null ? p.get("word_sign_count").getAsInt() : 0);
                members.add(m);
            }
            JsonObject sort = new JsonObject();
            sort.addProperty("num", members.size());
            sort.add("list", members);
            JsonObject playlist = new JsonObject();
            playlist.addProperty("num", 0);
            playlist.add("list", new JsonArray());
            JsonObject o = new JsonObject();
            o.add("class_info", info);
            o.add("playlist", playlist);
            o.add("homework", homework);
            o.add("sort_list", sort);
            return o;
        });
        rpc.on("teacher_getstudentlist", c -> {
            JsonObject k = classOf(c.str("class_num"));
            JsonArray out = new JsonArray();
            if (k == null) return out;
            for (JsonObject s : students(k)) {
                String uid = Catalogue.str(s, "uid");
                JsonObject o = new JsonObject();
                o.addProperty("class_num", Catalogue.str(k, "class_num"));
                o.addProperty("student_id", Catalogue.str(s, "student_id"));
                o.addProperty("real_name", Catalogue.str(s, "real_name"));
                o.addProperty("ico", icon(uid));
                o.addProperty("user_name", name(uid));
                o.addProperty("uid", Integer.parseInt(uid));
                out.add(o);
            }
            return c.page(out);
        });
        // the user's homework: HomeworkListEntity (the classes and their homework) for the current screen,
        // OperationEntity rows for the older one; class_num narrows it to one class
        rpc.on("teacher_getmyhomework", c -> {
            JsonArray classes = new JsonArray();
            JsonArray homework = new JsonArray();
            JsonArray older = new JsonArray();
            for (JsonElement e : world.getAsJsonArray("classes")) {
                JsonObject k = e.getAsJsonObject();
                if (studentOf(k, c.uid) == null) continue;
                JsonObject ki = new JsonObject();
                ki.addProperty("class_num", Catalogue.str(k, "class_num"));
                ki.addProperty("class_name", Catalogue.str(k, "class_name"));
                classes.add(ki);
                if (c.has("class_num") && !c.str("class_num").equals(Catalogue.str(k, "class_num"))) continue;
                for (JsonElement h : k.getAsJsonArray("homework")) {
                    JsonObject row = homeworkRow(k, h.getAsJsonObject(), c);
                    homework.add(row);
                    JsonObject op = new JsonObject();
                    op.addProperty("homework_id", Catalogue.str(h, "hid"));
                    op.addProperty("class_num", Catalogue.str(k, "class_num"));
                    op.addProperty("class_name", Catalogue.str(k, "class_name"));
                    op.addProperty("title", Catalogue.str(h, "work_title"));
                    op.addProperty("begin_time", h.getAsJsonObject().get("work_start").getAsInt());
                    op.addProperty("end_time", h.getAsJsonObject().get("work_end").getAsLong());
                    op.addProperty("dateline", h.getAsJsonObject().get("work_start").getAsLong());
                    op.addProperty("question_count", 1);
                    op.addProperty("finish_count", row.get("work_flag").getAsInt());
                    op.addProperty("status", row.get("work_flag").getAsInt());
                    op.addProperty("models_str", "跟读");
                    older.add(op);
                }
            }
            if (!c.has("version_flag")) return older;
            JsonObject o = new JsonObject();
            o.add("class_list", classes);
            o.add("homework_list", homework);
            return o;
        });
        // one homework (HomeworkDetailEntity: its follow-reading article) or, for the older screen, its articles
        rpc.on("teacher_gethomeworkmsg", c -> {
            for (JsonElement e : world.getAsJsonArray("classes")) {
                JsonObject k = e.getAsJsonObject();
                for (JsonElement he : k.getAsJsonArray("homework")) {
                    JsonObject h = he.getAsJsonObject();
                    if (!Catalogue.str(h, "hid").equals(c.any("hid", "homework_id", "id"))) continue;
                    JsonObject a = cat.article(Catalogue.str(h, "news_id"));
                    if (!c.has("version_flag")) {
                        JsonArray items = new JsonArray();
                        if (a != null) items.add(cat.channel(a));
                        return items;
                    }
                    JsonObject row = homeworkRow(k, h, c);
                    JsonObject item = new JsonObject();
                    item.addProperty("news_id", Catalogue.str(h, "news_id"));
                    item.addProperty("news_title", a == null ? "" : Catalogue.str(a, "title"));
                    item.addProperty("title", a == null ? "" : Catalogue.str(a, "title"));
                    item.addProperty("catid", a == null ? "" : Catalogue.str(a, "catid"));
                    item.addProperty("finish_flag", row.get("work_flag").getAsInt());
                    item.addProperty("point", 0);
                    JsonArray plan = new JsonArray();
                    plan.add(item);
                    JsonObject o = new JsonObject();
                    o.addProperty("avg_score", 0.0);
                    o.addProperty("work_flag", row.get("work_flag").getAsInt());
                    o.addProperty("work_type", 14);
                    o.addProperty("remark_content", "");
                    o.addProperty("work_title", Catalogue.str(h, "work_title"));
                    o.addProperty("work_start", h.get("work_start").getAsLong());
                    o.addProperty("work_end", h.get("work_end").getAsLong());
                    o.addProperty("work_require", "Read the article aloud, sentence by sentence.");
                    o.addProperty("star_num", 0);
                    o.add("plan_detail", plan);
                    return o;
                }
            }
            throw new Call.Failure(404, "作业不存在");
        });
    }

    // ---------------------------------------------------------------- check-in

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    private static synchronized String day(Date d) {
        return DAY.format(d);
    }

    private boolean signedOn(String uid, String date) {
        return store.find(uid, "sign", "date", date) != null;
    }

    /** Missed days a user may sign afterwards each day (a VIP two), and the coins each costs, as ReSignTipDialog says. */
    private static final int RESIGNS_A_DAY = 1;
    private static final int RESIGN_COINS = 40;

    /** Whether a day ("yyyy-MM-dd") is one of the seven before today and was not signed. */
    private boolean mayResign(String uid, String date) {
        Calendar cal = Calendar.getInstance();
        for (int i = 1; i <= 7; i++) {
            cal.add(Calendar.DATE, -1);
            if (day(cal.getTime()).equals(date)) return !signedOn(uid, date);
        }
        return false;
    }

    /** Missed days the user signed today. */
    private int resignedToday(String uid) {
        int n = 0;
        for (JsonObject r : store.list(uid, "sign")) if (Catalogue.str(r, "again").equals(day(new Date()))) n++;
        return n;
    }

    /** Days signed in a row, counting back from today (or from yesterday when today is not signed yet). */
    int signRun(String uid) {
        Calendar cal = Calendar.getInstance();
        if (!signedOn(uid, day(cal.getTime()))) cal.add(Calendar.DATE, -1);
        int n = 0;
        while (signedOn(uid, day(cal.getTime()))) {
            n++;
            cal.add(Calendar.DATE, -1);
        }
        return n;
    }

    private void signs(Rpc rpc) {
        // a month of the calendar (SignCount: the run, the total and each day's is_sign); the study calendar
        // (customer_getstudyevents, SignCalendar rows) marks the days signed or with study time reported
        rpc.on(new String[]{"customer_getsigneventscount", "customer_getstudyevents"}, c -> {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(c.num("year", 2024), c.num("month", 1) - 1, 1);
            int month = cal.get(Calendar.MONTH);
            JsonArray list = new JsonArray();
            while (cal.get(Calendar.MONTH) == month) {
                String date = day(cal.getTime());
                JsonObject d = new JsonObject();
                d.addProperty("date", date);
                d.addProperty("day", cal.get(Calendar.DATE));
                boolean studied = c.method.equals("customer_getstudyevents") && loggedOn(c.uid, date.replace("-", ""));
                d.addProperty("is_sign", c.signedIn() && (signedOn(c.uid, date) || studied));
                // 1: signed afterwards (customer_againsign); 2: a missed day of the week before today that may still be
                JsonObject signed = c.signedIn() ? store.find(c.uid, "sign", "date", date) : null;
                d.addProperty("again", signed != null && signed.has("again") ? 1 : c.signedIn() && mayResign(c.uid, date) ? 2 : 0);
                list.add(d);
                cal.add(Calendar.DATE, 1);
            }
            if (c.method.equals("customer_getstudyevents")) return list;
            JsonObject o = new JsonObject();
            o.addProperty("sign_num", c.signedIn() ? signRun(c.uid) : 0);
            o.addProperty("sign_count", c.signedIn() ? store.list(c.uid, "sign").size() : 0);
            o.add("list", list);
            return o;
        });
        // signing a missed day afterwards: one a day (a VIP two), for a day of the week before today, for 40 coins
        rpc.on("customer_getuseragainsignnum", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("total", c.signedIn() && c.user().vip ? RESIGNS_A_DAY + 1 : RESIGNS_A_DAY);
            o.addProperty("used", resignedToday(c.uid));
            return o;
        });
        rpc.on("customer_againsign", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            String date = c.str("date");
            if (!mayResign(c.uid, date)) throw new Call.Failure(400, "这一天不能补签");
            Store.User u = c.user();
            if (resignedToday(c.uid) >= (u.vip ? RESIGNS_A_DAY + 1 : RESIGNS_A_DAY)) throw new Call.Failure(400, "今日补签次数已用完");
            if (u.coins < RESIGN_COINS) throw new Call.Failure(400, "可可豆不足");
            u.coins -= RESIGN_COINS;
            coinRecord(store, u, RESIGN_COINS, "补签 " + date, "spent", "");
            JsonObject r = new JsonObject();
            r.addProperty("date", date);
            r.addProperty("again", day(new Date()));
            store.put(c.uid, "sign", "date", r);
            return new JsonObject();
        });
        // the check-in rankings (UserSignList): search_type 0 days in a row, 1 days in all; mysign.level is the user's place
        // from 0; the study and listening check-in ranks (SortList under "list") rank the listening days
        rpc.on(new String[]{"customer_signsort", "customer_getstudysignsort", "listen_video_getlistensignsort"}, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : people()) {
                JsonObject r = praiser(Catalogue.str(e, "uid"));
                String days = c.method.equals("customer_signsort") ? "singnum" : "listen_sign_count";
                r.addProperty("total", e.getAsJsonObject().get(days).getAsInt() + (c.num("search_type", 0) == 1 ? 10 : 0));
                rows.add(r);
            }
            if (c.signedIn()) {
                JsonObject me = praiser(c.uid);
                me.addProperty("total", c.num("search_type", 0) == 1 ? store.list(c.uid, "sign").size() : signRun(c.uid));
                rows.add(me);
            }
            rows.sort((x, y) -> y.get("total").getAsInt() - x.get("total").getAsInt());
            JsonArray list = new JsonArray();
            JsonElement mine = JsonNull.INSTANCE;
            for (int i = 0; i < rows.size(); i++) {
                JsonObject r = rows.get(i);
                r.addProperty("level", i);
                r.addProperty("is_vip", 0);
                list.add(r);
                if (Catalogue.str(r, "uid").equals(c.uid)) mine = r.deepCopy();
            }
            JsonObject o = new JsonObject();
            o.add(c.method.equals("customer_signsort") ? "SortList" : "list", list);
            o.add("mysign", mine);
            return o;
        });
    }

    // ---------------------------------------------------------------- tasks and coins

    /** The user's level (levelinfo): one level every ten points earned (check-ins, tasks, invitations), from Lv1. */
    static JsonObject levelInfo(Store store, String uid) {
        int total = 0;
        for (JsonObject r : store.list(uid, "coins:earned")) total += r.get("credits").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.addProperty("level", 1 + total / 10);
        o.addProperty("title", "Lv" + (1 + total / 10));
        return o;
    }

    /** Adds coins the user earned and writes the record the coin history lists. */
    static void earn(Store store, Store.User u, int coins, String title, String task) {
        u.coins += coins;
        coinRecord(store, u, coins, title, "earned", task);
    }

    private static void coinRecord(Store store, Store.User u, int coins, String title, String kind, String task) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("credits", coins);
        r.addProperty("total", String.valueOf(u.coins));
        r.addProperty("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        r.addProperty("day", day(new Date()));
        r.addProperty("task", task);
        store.add(u.uid, "coins:" + kind, r);
    }

    private JsonArray taskGroups() {
        return world.getAsJsonArray("tasks");
    }

    private JsonObject task(int type) {
        for (JsonElement g : taskGroups()) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("list")) if (t.getAsJsonObject().get("type").getAsInt() == type) return t.getAsJsonObject();
        }
        return null;
    }

    private boolean claimedToday(String uid, int type) {
        for (JsonObject r : store.list(uid, "coins:earned")) {
            if (Catalogue.str(r, "task").equals(String.valueOf(type)) && Catalogue.str(r, "day").equals(day(new Date()))) return true;
        }
        return false;
    }

    /** Whether today's task is done: the listening minutes the app reported, or the app's own "task done" call. */
    private boolean doneToday(String uid, JsonObject t) {
        int type = t.get("type").getAsInt();
        if (t.has("listen_minutes")) return listenedToday(uid) >= t.get("listen_minutes").getAsInt() * 60;
        for (JsonObject r : store.list(uid, "taskdone")) if (Catalogue.str(r, "type").equals(String.valueOf(type)) && Catalogue.str(r, "day").equals(day(new Date()))) return true;
        return false;
    }

    /** Seconds of listening the app reported for today (study-time logs of type 1, and the player's minutes). */
    private int listenedToday(String uid) {
        int seconds = 0;
        String today = day(new Date());
        for (JsonObject r : store.list(uid, "studytime")) {
            if (Catalogue.str(r, "day").equals(today.replace("-", "")) && r.get("type").getAsInt() == 1) seconds += r.get("study_time").getAsInt();
        }
        int minutes = 0;
        for (JsonObject r : store.list(uid, "log:customer_dotask")) {
            if (r.has("minute") && r.has("time") && day(new Date(r.get("time").getAsLong() * 1000)).equals(today)) minutes = Math.max(minutes, r.get("minute").getAsInt());
        }
        return Math.max(seconds, minutes * 60);
    }

    private List<JsonObject> invitees(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.list("*", "invites")) if (Catalogue.str(r, "inviter").equals(uid)) out.add(r);
        return out;
    }

    private void tasks(Rpc rpc) {
        // the task centre's head: the user's coins and today's check-in
        rpc.on("customer_gettasktopinfo", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("keke_currency", c.signedIn() ? c.user().coins : 0);
            o.addProperty("sign_num", c.signedIn() ? signRun(c.uid) : 0);
            o.addProperty("today_sign", c.signedIn() && signedOn(c.uid, day(new Date())) ? 1 : 0);
            o.addProperty("get_num", 5);
            o.addProperty("again", 0);
            return o;
        });
        // the daily tasks (TaskCenterItem > TaskEntity): res -1 to do, 0 done and its coins ready, 1 claimed today
        rpc.on("listen_video_taskindexenglish", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement g : taskGroups()) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement te : g.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject t = te.getAsJsonObject().deepCopy();
                    int type = t.get("type").getAsInt();
                    t.addProperty("res", !c.signedIn() ? -1 : claimedToday(c.uid, type) ? 1 : doneToday(c.uid, t) ? 0 : -1);
                    t.remove("listen_minutes");
                    list.add(t);
                }
                group.add("list", list);
                out.add(group);
            }
            return out;
        });
        rpc.on("listen_video_settasksuccessenglish", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("type", c.str("type"));
            r.addProperty("day", day(new Date()));
            store.add(c.uid, "taskdone", r);
            return new JsonObject();
        });
        // claiming a done task's coins, once a day
        rpc.on("listen_video_setusercurrency", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            JsonObject t = task(c.num("type", 0));
            if (t == null) throw new Call.Failure(404, "任务不存在");
            if (claimedToday(c.uid, c.num("type", 0))) throw new Call.Failure(4030, "今日已领取");
            if (!doneToday(c.uid, t)) throw new Call.Failure(4031, "任务还没有完成");
            earn(store, c.user(), t.get("get_num").getAsInt(), Catalogue.str(t, "title"), c.str("type"));
            JsonObject o = new JsonObject();
            o.addProperty("keke_currency", c.user().coins);
            return o;
        });
        // the coin ranking (UserMoneyList): the community's people by their check-in coins, and the user by their balance
        rpc.on("customer_pointsort", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : people()) {
                JsonObject r = praiser(Catalogue.str(e, "uid"));
                r.addProperty("total", e.getAsJsonObject().get("singnum").getAsInt() * 5);
                rows.add(r);
            }
            if (c.signedIn()) {
                JsonObject me = praiser(c.uid);
                me.addProperty("total", c.user().coins);
                rows.add(me);
            }
            rows.sort((x, y) -> y.get("total").getAsInt() - x.get("total").getAsInt());
            JsonArray list = new JsonArray();
            JsonElement mine = JsonNull.INSTANCE;
            for (int i = 0; i < rows.size(); i++) {
                JsonObject r = rows.get(i);
                r.addProperty("level", Math.max(1, 5 - i));
                r.addProperty("is_vip", 0);
                list.add(r);
                if (Catalogue.str(r, "uid").equals(c.uid)) mine = r.deepCopy();
            }
            JsonObject o = new JsonObject();
            o.add("SortList", list);
            o.add("mypoint", mine);
            return o;
        });
        // sharing tasks (ShareInfo): shares reported today and in all, coins per share
        rpc.on("customer_gettaskmsg", c -> {
            int today = 0;
            int all = 0;
            for (JsonObject r : store.list(c.uid, "log:customer_dotask")) {
                if (r.has("minute")) continue;
                all++;
                if (day(new Date(r.get("addtime").getAsLong() * 1000)).equals(day(new Date()))) today++;
            }
            JsonObject cfg = new JsonObject();
            for (int i = 1; i <= 5; i++) cfg.addProperty(String.valueOf(i), 2);
            JsonObject o = new JsonObject();
            o.addProperty("num", today);
            o.addProperty("point", today * 2);
            o.addProperty("count", all);
            o.addProperty("allpoint", all * 2);
            o.addProperty("summary", "每分享一次可得2可可豆");
            o.add("share_config", cfg);
            return o;
        });
        // inviting (InviteEntity): the user's own code; a friend who activates it earns both of them 10 coins
        rpc.on("friend_invitfriend", c -> {
            int n = invitees(c.uid).size();
            JsonObject o = new JsonObject();
            o.addProperty("authcode", "KK" + c.uid);
            o.addProperty("todaycount", 0);
            o.addProperty("todaypoint", 0);
            o.addProperty("total", String.valueOf(n));
            o.addProperty("totalpoint", String.valueOf(n * 10));
            o.addProperty("title", "邀请好友一起学英语");
            o.addProperty("invite_des", "好友输入你的邀请码，你们各得10可可豆");
            o.addProperty("activate_des", "输入好友的邀请码，你们各得10可可豆");
            o.addProperty("bottom_des", "每位好友只能激活一次");
            o.addProperty("url", "{base}/invite/KK" + c.uid);
            return o;
        });
        rpc.on("friend_activateauthcode", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            String code = c.str("authcode").trim().toUpperCase(Locale.ROOT);
            String inviter = code.startsWith("KK") ? code.substring(2) : "";
            if (!inviter.matches("[0-9]+") || inviter.equals(c.uid) || !store.known(inviter)) throw new Call.Failure(4002, "邀请码无效");
            for (JsonObject r : store.list("*", "invites")) if (Catalogue.str(r, "invitee").equals(c.uid)) throw new Call.Failure(4003, "你已经激活过邀请码了");
            JsonObject r = new JsonObject();
            r.addProperty("inviter", inviter);
            r.addProperty("invitee", c.uid);
            store.add("*", "invites", r);
            earn(store, store.user(inviter), 10, "邀请好友", "invite");
            earn(store, c.user(), 10, "激活邀请码", "invite");
            return new JsonObject();
        });
        rpc.on("friend_myinvitfriend", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : invitees(c.uid)) {
                JsonObject u = praiser(Catalogue.str(r, "invitee"));
                u.addProperty("dateline", r.get("addtime").getAsLong());
                JsonObject level = new JsonObject();
                level.addProperty("level", 1);
                level.addProperty("title", "Lv1");
                u.add("levelinfo", level);
                list.add(u);
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            o.addProperty("totalpoint", list.size() * 10);
            o.add("list", list);
            return o;
        });
        // coin history (MoneyRecord): what was earned, and what was spent in the mall
        rpc.on("customer_mycreditrecord", c -> c.page(store.array(c.uid, "coins:earned")));
        rpc.on("customer_myorders", c -> c.page(store.array(c.uid, "coins:spent")));
    }

    // ---------------------------------------------------------------- points mall

    private JsonObject goods(String id) {
        for (JsonElement k : world.getAsJsonArray("goods")) {
            for (JsonElement g : k.getAsJsonObject().getAsJsonArray("list")) {
                if (Catalogue.str(g, "id").equals(id)) {
                    JsonObject o = g.getAsJsonObject().deepCopy();
                    o.addProperty("catid", k.getAsJsonObject().get("catid").getAsInt());
                    return o;
                }
            }
        }
        return null;
    }

    /** Stock left: the data's count less what everyone exchanged. */
    private int stock(JsonObject g) {
        int n = g.get("valid_num").getAsInt();
        for (JsonObject r : store.list("*", "exchanges")) if (Catalogue.str(r, "goods").equals(Catalogue.str(g, "id"))) n--;
        return Math.max(0, n);
    }

    private void mall(Rpc rpc) {
        rpc.on("customer_exchangeindex", c -> {
            JsonArray cats = new JsonArray();
            for (JsonElement k : world.getAsJsonArray("goods")) {
                JsonObject kind = new JsonObject();
                kind.addProperty("catid", k.getAsJsonObject().get("catid").getAsInt());
                kind.addProperty("catname", Catalogue.str(k, "catname"));
                JsonArray list = new JsonArray();
                for (JsonElement ge : k.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject g = goods(Catalogue.str(ge, "id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", g.get("id").getAsInt());
                    o.addProperty("catid", g.get("catid").getAsInt());
                    o.addProperty("title", Catalogue.str(g, "title"));
                    o.addProperty("bre_thumb", Catalogue.image("goods/" + Catalogue.str(g, "id")));
                    o.addProperty("price", g.get("price").getAsInt());
                    o.addProperty("valid_num", stock(g));
                    o.addProperty("is_limit", 0);
                    o.addProperty("is_vip", g.get("is_vip").getAsInt());
                    list.add(o);
                }
                kind.add("list", list);
                cats.add(kind);
            }
            JsonObject o = new JsonObject();
            o.addProperty("tips", "可可豆可以通过签到和完成每日任务获得");
            o.add("list", cats);
            return o;
        });
        rpc.on("customer_goodsdetail", c -> {
            JsonObject g = goods(c.str("id"));
            if (g == null) return JsonNull.INSTANCE;
            String id = Catalogue.str(g, "id");
            JsonObject o = new JsonObject();
            o.addProperty("id", g.get("id").getAsInt());
            o.addProperty("catid", g.get("catid").getAsInt());
            o.addProperty("title", Catalogue.str(g, "title"));
            o.addProperty("bre_thumb", Catalogue.image("goods/" + id));
            JsonArray thumbs = new JsonArray();
            thumbs.add(Catalogue.image("goods/" + id));
            thumbs.add(Catalogue.image("goods/" + id + "-2"));
            o.add("thumb", thumbs);
            o.addProperty("price", g.get("price").getAsInt());
            o.addProperty("explain", Catalogue.str(g, "explain"));
            o.addProperty("valid_num", stock(g));
            o.addProperty("is_vip", g.get("is_vip").getAsInt());
            JsonObject img = new JsonObject();
            img.addProperty("url", Catalogue.image("goods/" + id + "-intro"));
            img.addProperty("width", 750);
            img.addProperty("height", 500);
            JsonObject intro = new JsonObject();
            intro.addProperty("cn", Catalogue.str(g, "intro"));
            intro.add("img", img);
            JsonArray intros = new JsonArray();
            intros.add(intro);
            o.add("intro", intros);
            return o;
        });
        // an exchange (ExchangeResultEntity.status): 0 no such goods, 1 sold out, 2 coins short, 3 no address, 8 VIP only, 6 done
        rpc.on("customer_exchangegoods", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            Store.User u = c.user();
            JsonObject g = goods(c.str("id"));
            int st = g == null ? 0 : stock(g) == 0 ? 1 : g.get("is_vip").getAsInt() == 1 && !u.vip ? 8 : u.coins < g.get("price").getAsInt() ? 2
                    : g.get("catid").getAsInt() != 3 && store.find(u.uid, "address", "key", "address") == null ? 3 : 6;
            if (st == 6) {
                int price = g.get("price").getAsInt();
                u.coins -= price;
                coinRecord(store, u, price, Catalogue.str(g, "title"), "spent", "");
                JsonObject r = new JsonObject();
                r.addProperty("goods", Catalogue.str(g, "id"));
                r.addProperty("uid", u.uid);
                r.addProperty("order_id", "KX" + store.newId());
                r.addProperty("title", Catalogue.str(g, "title"));
                r.addProperty("price", price);
                r.addProperty("bre_thumb", Catalogue.image("goods/" + Catalogue.str(g, "id")));
                r.addProperty("dateline", System.currentTimeMillis() / 1000);
                store.add("*", "exchanges", r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", st);
            o.addProperty("msg", "");
            return o;
        });
        rpc.on("customer_myexchangelist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : store.list("*", "exchanges")) {
                if (!Catalogue.str(r, "uid").equals(c.uid)) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"bre_thumb", "title", "dateline", "price", "order_id"}) o.add(k, r.get(k));
                out.add(o);
            }
            return c.page(out);
        });
        // the shipping address (ExpressAddressEntity), nothing until one was saved
        rpc.on("customer_getaddressee", c -> {
            JsonObject a = store.find(c.uid, "address", "key", "address");
            if (a == null) return JsonNull.INSTANCE;
            JsonObject o = a.deepCopy();
            for (String k : new String[]{"key", "userid", "addtime"}) o.remove(k);
            o.addProperty("id", a.get("id").getAsInt());
            return o;
        });
        rpc.on("customer_setaddressee", c -> {
            if (c.str("name").isEmpty() || c.str("address").isEmpty() || c.str("mobile").isEmpty()) throw new Call.Failure(4040, "地址不完善");
            JsonObject a = new JsonObject();
            a.addProperty("key", "address");
            a.addProperty("id", c.num("id", 0));
            for (String k : new String[]{"name", "mobile", "title", "two_title", "three_title", "address", "zip_code"}) a.addProperty(k, c.str(k));
            a.addProperty("two_id", c.num("two_id", 0));
            a.addProperty("three_id", c.num("three_id", 0));
            store.put(c.uid, "address", "key", a);
            return new JsonObject();
        });
        rpc.on("customer_getcitylist", c -> world.getAsJsonArray("regions"));
    }

    // ---------------------------------------------------------------- study time

    private static final String[] TYPE_TODAY = {"today_time", "today_tingli_time", "today_word_time", "today_kouyu_time"};

    /** Seconds studied on a day ("yyyyMMdd", null: all days) of a kind (0 all three, 1 listening, 2 words, 3 speaking): the study-time logs the app sent. */
    private int studied(String uid, String dayKey, int type) {
        int seconds = 0;
        for (JsonObject r : store.list(uid, "studytime")) {
            int kind = r.get("type").getAsInt();
            if ((dayKey == null || Catalogue.str(r, "day").equals(dayKey)) && (type == 0 ? kind >= 1 && kind <= 3 : kind == type)) seconds += r.get("study_time").getAsInt();
        }
        return seconds;
    }

    private boolean loggedOn(String uid, String dayKey) {
        for (JsonObject r : store.list(uid, "studytime")) if (Catalogue.str(r, "day").equals(dayKey) && r.get("study_time").getAsInt() > 0) return true;
        return false;
    }

    private void studyTime(Rpc rpc) {
        // the app's study-time logs ({type, day yyyyMMdd, study_time seconds, num}), kept per user
        rpc.on("customer_kekeaddstudytimelog", c -> {
            JsonElement logs = c.raw("logs");
            if (logs != null && logs.isJsonArray()) {
                for (JsonElement e : logs.getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.addProperty("day", Catalogue.str(r, "day").replace("-", ""));
                    if (!r.has("study_time")) r.addProperty("study_time", 0);
                    if (!r.has("type")) r.addProperty("type", 0);
                    store.add(c.uid, "studytime", r);
                }
            }
            return new JsonObject();
        });
        // the study record's head (UseTimeEntity): today's time in all and by kind, the time of all days, the days signed,
        // and the weekly report's page for the user
        rpc.on("customer_kekestudytimeindex", c -> {
            String today = day(new Date()).replace("-", "");
            JsonObject o = new JsonObject();
            for (int type = 0; type < TYPE_TODAY.length; type++) o.addProperty(TYPE_TODAY[type], studied(c.uid, today, type));
            o.addProperty("total_time", studied(c.uid, null, 0));
            o.addProperty("sgin_num", c.signedIn() ? store.list(c.uid, "sign").size() : 0);
            o.addProperty("ktoken", c.signedIn() ? c.uid : "");
            o.addProperty("week_report_url", c.signedIn() ? "{base}/keke/weekreport?ktoken=" : "");
            return o;
        });
        // the weekly reports so far (WeeklyReportHistory), newest first: each week (Monday to Sunday) in which the user
        // checked in (listening check-in days) or passed a word test (word check-in days), numbered from the first
        rpc.on("customer_getuserweeklyhistory", c -> {
            java.util.TreeMap<java.time.LocalDate, int[]> weeks = new java.util.TreeMap<>();
            for (JsonObject r : store.list(c.uid, "sign")) {
                java.time.LocalDate d = java.time.LocalDate.parse(Catalogue.str(r, "date"));
                weeks.computeIfAbsent(d.with(java.time.DayOfWeek.MONDAY), k -> new int[2])[0]++;
            }
            Set<String> wordDays = new LinkedHashSet<>();
            for (JsonObject t : store.list(c.uid, "wordtests")) if (Catalogue.num(t, "flowers") > 0) wordDays.add(Catalogue.str(t, "day"));
            for (String d : wordDays) weeks.computeIfAbsent(java.time.LocalDate.parse(d).with(java.time.DayOfWeek.MONDAY), k -> new int[2])[1]++;
            List<JsonObject> rows = new ArrayList<>();
            int n = 0;
            for (java.util.Map.Entry<java.time.LocalDate, int[]> w : weeks.entrySet()) {
                java.time.LocalDate monday = w.getKey(), sunday = monday.plusDays(6);
                JsonObject o = new JsonObject();
                o.addProperty("week_num", ++n);
                o.addProperty("week", monday.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR));
                o.addProperty("week_start", Long.parseLong(monday.toString().replace("-", "")));
                o.addProperty("week_end", Long.parseLong(sunday.toString().replace("-", "")));
                o.addProperty("week_start_dateline", monday.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
                o.addProperty("week_end_dateline", sunday.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
                o.addProperty("ting_sign_num", w.getValue()[0]);
                o.addProperty("word_sign_num", w.getValue()[1]);
                // the report's page shows the user's week (ReadingApis.page)
                o.addProperty("ktoken", c.uid);
                rows.add(0, o);
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : rows) out.add(o);
            return out;
        });
        // the bar charts (Columnar), oldest first: seven days, four weeks, six months
        rpc.on(new String[]{"customer_kekegetstudydaylogs", "customer_kekegetstudyweeklogs", "customer_kekegetstudymonthlogs"}, c -> {
            int type = c.num("type", 0);
            JsonArray out = new JsonArray();
            SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            if (c.method.endsWith("daylogs")) {
                for (int i = 6; i >= 0; i--) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, -i);
                    JsonObject o = new JsonObject();
                    o.addProperty("day", key.format(cal.getTime()));
                    o.addProperty("study_time", studied(c.uid, key.format(cal.getTime()), type));
                    o.addProperty("num", 0);
                    o.addProperty("word_num", 0);
                    out.add(o);
                }
            } else if (c.method.endsWith("weeklogs")) {
                for (int w = 3; w >= 0; w--) {
                    Calendar start = Calendar.getInstance();
                    start.setFirstDayOfWeek(Calendar.MONDAY);
                    start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    start.add(Calendar.DATE, -7 * w);
                    int seconds = 0;
                    Calendar d = (Calendar) start.clone();
                    for (int i = 0; i < 7; i++) {
                        seconds += studied(c.uid, key.format(d.getTime()), type);
                        d.add(Calendar.DATE, 1);
                    }
                    d.add(Calendar.DATE, -1);
                    JsonObject o = new JsonObject();
                    o.addProperty("wdate", day(start.getTime()) + "," + day(d.getTime()));
                    o.addProperty("study_time", seconds);
                    o.addProperty("num", 0);
                    o.addProperty("word_num", 0);
                    out.add(o);
                }
            } else {
                for (int m = 5; m >= 0; m--) {
                    Calendar d = Calendar.getInstance();
                    d.set(Calendar.DATE, 1);
                    d.add(Calendar.MONTH, -m);
                    int month = d.get(Calendar.MONTH);
                    String label = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(d.getTime());
                    int seconds = 0;
                    while (d.get(Calendar.MONTH) == month) {
                        seconds += studied(c.uid, key.format(d.getTime()), type);
                        d.add(Calendar.DATE, 1);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("month", label);
                    o.addProperty("study_time", seconds);
                    o.addProperty("num", 0);
                    o.addProperty("word_num", 0);
                    out.add(o);
                }
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- shares, invites, earning tasks, puzzles

    /** What the user shared: study and check-in shares, and the shares the task centre was told of (not listening or the market). */
    private List<JsonObject> sharesOf(String uid) {
        List<JsonObject> out = new ArrayList<>(store.list(uid, "shares"));
        for (JsonObject r : store.list(uid, "log:customer_dotask")) if (!r.has("minute") && r.has("type") && r.get("type").getAsInt() != 5) out.add(r);
        return out;
    }

    /** A ranking row (UserEntity) of a person or the user, with their level (1 for the user) and place from 1. */
    private JsonObject rankRow(String uid) {
        JsonObject r = praiser(uid);
        JsonObject p = person(uid);
        int level = p == null ? 1 : p.get("level").getAsInt();
        r.addProperty("level", level);
        JsonObject info = new JsonObject();
        info.addProperty("level", level);
        info.addProperty("title", "Lv" + level);
        r.add("levelinfo", info);
        r.addProperty("is_vip", 0);
        return r;
    }

    /** The rows sorted by the key, most first; the caller's own row under mineKey (null for a guest). */
    private JsonObject ranked(Call c, List<JsonObject> rows, String key, String listKey, String mineKey) {
        rows.sort((x, y) -> y.get(key).getAsInt() - x.get(key).getAsInt());
        JsonArray list = new JsonArray();
        JsonElement mine = JsonNull.INSTANCE;
        for (JsonObject r : rows) {
            list.add(r);
            if (Catalogue.str(r, "uid").equals(c.uid)) mine = r.deepCopy();
        }
        JsonObject o = new JsonObject();
        o.add(listKey, list);
        o.add(mineKey, mine);
        return o;
    }

    private void sharesAndInvites(Rpc rpc) {
        // the share ranking (UserSignList: SortList and myshare): shares this month and in all, the people's from the data
        rpc.on("customer_friendsharesort", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : people()) {
                JsonObject r = rankRow(Catalogue.str(e, "uid"));
                r.addProperty("total", e.getAsJsonObject().get("shares").getAsInt());
                r.addProperty("month", e.getAsJsonObject().get("shares_month").getAsInt());
                rows.add(r);
            }
            if (c.signedIn()) {
                JsonObject me = rankRow(c.uid);
                String month = day(new Date()).substring(0, 7);
                int inMonth = 0;
                for (JsonObject s : sharesOf(c.uid)) if (day(new Date(s.get("addtime").getAsLong() * 1000)).startsWith(month)) inMonth++;
                me.addProperty("total", sharesOf(c.uid).size());
                me.addProperty("month", inMonth);
                rows.add(me);
            }
            return ranked(c, rows, "total", "SortList", "myshare");
        });
        // the invite ranking (list and mysort): friends who activated each one's code
        rpc.on("friend_invitfriendsort", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : people()) {
                String uid = Catalogue.str(e, "uid");
                JsonObject r = rankRow(uid);
                r.addProperty("count", e.getAsJsonObject().get("invites").getAsInt() + invitees(uid).size());
                rows.add(r);
            }
            if (c.signedIn()) {
                JsonObject me = rankRow(c.uid);
                me.addProperty("count", invitees(c.uid).size());
                rows.add(me);
            }
            return ranked(c, rows, "count", "list", "mysort");
        });
        // the activation page's note (shown as it comes): whose code the user activated, or what activating gives
        rpc.on("friend_activatemessage", c -> {
            for (JsonObject r : store.list("*", "invites")) {
                if (c.signedIn() && Catalogue.str(r, "invitee").equals(c.uid)) return new com.google.gson.JsonPrimitive("你已激活" + name(Catalogue.str(r, "inviter")) + "的邀请码，你们各得10可可豆");
            }
            return new com.google.gson.JsonPrimitive("输入好友的邀请码，你们各得10可可豆；每位好友只能激活一次");
        });
        // earning coins (TaskListEntity): sharing today, listening today, rating the app once, inviting friends
        rpc.on("customer_gettasklist", c -> {
            int shared = 0;
            for (JsonObject s : sharesOf(c.uid)) if (day(new Date(s.get("addtime").getAsLong() * 1000)).equals(day(new Date()))) shared++;
            boolean rated = false;
            for (JsonObject r : store.list(c.uid, "log:customer_dotask")) rated |= r.has("type") && r.get("type").getAsInt() == 5;
            JsonArray out = new JsonArray();
            out.add(earnTask("分享(" + Math.min(shared, 5) + "/5)", 1, "每分享一次得2可可豆，每天最多5次", 5, Math.min(shared, 5), shared >= 5 ? "已完成" : "去分享"));
            int minutes = c.signedIn() ? listenedToday(c.uid) / 60 : 0;
            out.add(earnTask("收听(" + Math.min(minutes, 30) + "/30)", 3, "每天收听满30分钟得5可可豆", 30, minutes, minutes >= 30 ? "已完成" : "去收听"));
            out.add(earnTask("应用市场评分", 5, "到应用市场给我们评分得10可可豆", 1, rated ? 1 : 0, ""));
            int invited = c.signedIn() ? invitees(c.uid).size() : 0;
            out.add(earnTask("邀请好友(" + invited + ")", 6, "好友激活你的邀请码，你们各得10可可豆", 10, invited, "去邀请"));
            return out;
        });
        // share to get VIP (ShareGetVipEntity): the data's share actions, hits counting the users who took them;
        // with an id it is a tap on "take" and is counted (what it gives is granted by the mini program, not here)
        rpc.on("customer_getshareactionitems", c -> {
            if (c.has("id")) {
                JsonObject r = new JsonObject();
                r.addProperty("item", c.str("id"));
                r.addProperty("uid", c.uid);
                store.add("*", "shareactions", r);
                return new JsonObject();
            }
            JsonArray lists = new JsonArray();
            for (JsonElement e : world.getAsJsonArray("share_actions")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                int hits = item.get("hits").getAsInt();
                for (JsonObject r : store.list("*", "shareactions")) if (Catalogue.str(r, "item").equals(Catalogue.str(item, "id"))) hits++;
                item.addProperty("hits", String.valueOf(hits));
                item.addProperty("logo", Catalogue.image("share/" + Catalogue.str(item, "id")));
                lists.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("miniUrl", "pages/share/index?uid=" + c.uid);
            o.addProperty("guideUrl", "{base}/share/guide.html");
            o.add("lists", lists);
            return o;
        });
        // a learner's cloze puzzles (UserSudokuEntity): the results the user handed in, newest first
        rpc.on("customer_usersudokulist", c -> {
            String uid = c.any("userid", "uid");
            JsonArray out = new JsonArray();
            for (JsonObject r : store.list(uid, "log:text_read_setarticlesudokulog")) {
                JsonObject a = cat.article(Catalogue.str(r, "news_id"));
                if (a == null) continue;
                JsonObject p = cat.program(Catalogue.str(a, "catid"));
                JsonObject o = new JsonObject();
                o.addProperty("news_id", Catalogue.str(a, "news_id"));
                o.addProperty("catid", a.get("catid").getAsInt());
                o.addProperty("catname", p == null ? "" : Catalogue.str(p, "cn"));
                o.addProperty("title", Catalogue.str(a, "title"));
                o.addProperty("score", r.has("point") ? r.get("point").getAsInt() : 0);
                o.addProperty("time", r.has("used_time") ? r.get("used_time").getAsLong() : 0);
                o.addProperty("updatetime", r.get("addtime").getAsLong());
                out.add(o);
            }
            return c.page(out);
        });
    }

    private static JsonObject earnTask(String title, int type, String description, int max, int num, String button) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("type", type);
        t.addProperty("description", description);
        t.addProperty("max", max);
        t.addProperty("num", num);
        t.addProperty("buttontitle", button);
        return t;
    }
}
