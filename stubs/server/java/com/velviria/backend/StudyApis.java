package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Stand-in for the study methods of the app's server (vocabulary, listening and speaking, exams,
 * AI): the word books' tests, details and progress, training lists and statistics; listening exams, phonetics,
 * dubbing ranks, course syncing and the Course tab's lists; question columns and test-prep chapters; essay
 * correction, the AI quota and the AI speaking partner's scenes and scripted dialogues. Answers are made from the catalogue's words, articles and questions and from
 * what the user posted earlier (word levels, test logs, listening minutes, essays), in the shape the callers
 * read; nothing is paid for.
 */
final class StudyApis {

    private final Store store;
    private final DataSet data;
    private final Catalogue cat;

    private StudyApis(Store store, DataSet data, Catalogue cat) {
        this.store = store;
        this.data = data;
        this.cat = cat;
    }

    static void register(Rpc rpc, Store store, DataSet data, Catalogue cat, CommunityApis community) {
        StudyApis s = new StudyApis(store, data, cat);
        s.words(rpc);
        s.essays(rpc);
        s.listening(rpc);
        s.courses(rpc, community);
        s.reports(rpc);
        s.exams(rpc);
        s.ai(rpc);
        s.wordPk(rpc);
        s.partner(rpc);
    }

    // ---------------------------------------------------------------- word books: tests, levels, details

    /** Levels of a word for the user: 0 new, 1 studied with mistakes, 3 passed in a test, 4 marked as known. */
    static int wordLevel(Store store, String uid, String word) {
        JsonObject r = store.find(uid, "wordlevels", "word", word);
        return r == null ? 0 : r.get("level").getAsInt();
    }

    private void setLevel(String uid, String word, int level) {
        JsonObject old = store.find(uid, "wordlevels", "word", word);
        JsonObject r = new JsonObject();
        r.addProperty("word", word);
        r.addProperty("level", level);
        r.addProperty("errors", old == null ? 0 : old.get("errors").getAsInt());
        r.addProperty("tested", old == null ? 0 : old.get("tested").getAsInt());
        store.put(uid, "wordlevels", "word", r);
    }

    /** A word answered in a test: passed (level 3) without errors, else being learnt (1); marked words stay 4. */
    private void tested(String uid, String word, int errors) {
        int level = wordLevel(store, uid, word);
        setLevel(uid, word, level == 4 ? 4 : errors == 0 ? 3 : 1);
        JsonObject r = store.find(uid, "wordlevels", "word", word);
        r.addProperty("errors", r.get("errors").getAsInt() + errors);
        r.addProperty("tested", r.get("tested").getAsInt() + 1);
    }

    private int wordErrors(String uid, String word) {
        JsonObject r = store.find(uid, "wordlevels", "word", word);
        return r == null ? 0 : r.get("errors").getAsInt();
    }

    /** The best test of a book's part: flowers and point, null when untested. */
    static JsonObject bestTest(Store store, String uid, int cid, int partid) {
        JsonObject best = null;
        for (JsonObject t : store.list(uid, "wordtests")) {
            if (t.get("cid").getAsInt() == cid && t.get("partid").getAsInt() == partid
                    && (best == null || t.get("point").getAsInt() > best.get("point").getAsInt())) best = t;
        }
        return best;
    }

    /** The catalogue word book of this id (the first one for an unknown id). */
    private JsonObject book(String id) {
        JsonArray books = cat.list("wordbooks");
        for (JsonElement e : books) if (Catalogue.str(e, "id").equals(id)) return e.getAsJsonObject();
        return books.get(0).getAsJsonObject();
    }

    /** A catalogue word by its id, or null. */
    private JsonObject wordById(int id) {
        for (JsonElement w : cat.words()) if (num(w.getAsJsonObject(), "id") == id) return w.getAsJsonObject();
        return null;
    }

    /** An example sentence of a word (SentenceEntity). */
    private static JsonObject example(JsonObject w, String en, String cn) {
        JsonObject o = new JsonObject();
        o.addProperty("word", Catalogue.str(w, "word"));
        o.addProperty("en", en);
        o.addProperty("cn", cn);
        return o;
    }

    /** Whether the asked word's memory aid shows (is_show) and the free views left (residue, three a user). */
    private JsonObject rememberState(Call c) {
        Store.User u = c.user();
        int used = store.list(c.uid, "rememberviews").size();
        JsonObject o = new JsonObject();
        o.addProperty("is_show", u != null && (u.vip || store.find(c.uid, "rememberviews", "wid", c.str("wid")) != null) ? 1 : 0);
        o.addProperty("residue", u == null ? 0 : Math.max(0, 3 - used));
        return o;
    }

    /** A row of the reciters' ranking (MemorizeWordRank.MyReciteLogEntity). */
    private JsonObject reciter(Call c, int uid, String name, int words, int minutes) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("username", name);
        o.addProperty("wordcount", String.valueOf(words));
        o.addProperty("minutes", String.valueOf(minutes));
        int praised = 0;
        boolean mine = false;
        for (JsonObject p : store.list("*", "log:word_setrecitewordspraise")) if (num(p, "userid") == uid) praised++;
        for (JsonObject p : store.list(c.uid, "log:word_setrecitewordspraise")) {
            if (num(p, "userid") == uid) {
                praised++;
                mine = true;
            }
        }
        o.addProperty("praisecount", praised);
        o.addProperty("ispraised", mine ? 1 : 0);
        o.addProperty("is_vip", 0);
        o.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        o.addProperty("level", Math.min(9, 1 + words / 100));
        o.addProperty("credits", String.valueOf(words / 10));
        o.addProperty("levelcount", String.valueOf(Math.min(9, 1 + words / 100)));
        return o;
    }

    /** The words of one part (five a part, from 1) of a book. */
    private List<JsonObject> partWords(JsonObject book, int partid) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray words = book.getAsJsonArray("words");
        for (int i = Math.max(0, partid - 1) * 5; i < Math.min(words.size(), Math.max(1, partid) * 5); i++) {
            JsonObject w = cat.word(words.get(i).getAsString());
            if (w != null) out.add(w);
        }
        return out;
    }

    private void words(Rpc rpc) {
        // the part's test (QuestionCategory per word): meaning choice (type 4), word choice (5) and the example
        // sentence with the word left out (6), each with four options of which one is right
        rpc.on("word_getquestionlistbypart", c -> {
            JsonArray out = new JsonArray();
            JsonObject book = book(c.str("cid"));
            for (JsonObject w : partWords(book, c.num("partid", 1))) out.add(category(c, w, book));
            return out;
        });
        // the review test (Retrofit): the questions of the words sent (word_list of ReciteWord)
        rpc.on("word_getwordsreviewexamlist", c -> {
            JsonArray out = new JsonArray();
            JsonObject book = book(c.str("cid"));
            JsonElement list = c.raw("word_list");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject w = cat.word(Catalogue.str(e, "word"));
                    if (w != null) out.add(category(c, w, book));
                }
            }
            return out;
        });
        // the words due for review (ReciteWord): the book's words the user's tests found and that are not marked known
        rpc.on("word_getwordsreviewlist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : reviewWords(c.uid, book(c.str("cid")))) out.add(reciteWord(c.uid, w, 0));
            return out;
        });
        // the memoriser's record of a book by level (ReviewEntity): each level (coid) its logs (word_addrecitewordslog)
        // name, a level's result (it carries credit) or a review of it (counted), the time spent and the days logged
        rpc.on("word_getwordrecordlist", c -> {
            JsonObject book = book(c.str("cid"));
            Map<Integer, JsonObject> rows = new TreeMap<>();
            Map<Integer, TreeSet<String>> days = new TreeMap<>();
            for (JsonObject posted : store.list(c.uid, "log:word_addrecitewordslog")) {
                JsonElement logs = posted.get("loglist");
                if (logs == null || !logs.isJsonArray()) continue;
                for (JsonElement e : logs.getAsJsonArray()) {
                    JsonObject l = e.getAsJsonObject();
                    if (!Catalogue.str(l, "cid").equals(c.str("cid"))) continue;
                    int level = num(l, "coid");
                    JsonObject o = rows.computeIfAbsent(level, k -> new JsonObject());
                    o.addProperty("catname", Catalogue.str(book, "cn"));
                    o.addProperty("level", level);
                    if (l.has("credit") || !o.has("word_num")) o.addProperty("word_num", String.valueOf(num(l, "word_num")));
                    o.addProperty("coursed_times", num(o, "coursed_times") + (l.has("credit") ? 0 : 1));
                    o.addProperty("use_time", num(o, "use_time") + num(l, "use_time"));
                    long at = l.has("update_time") ? num(l, "update_time") : Long.parseLong(Catalogue.str(posted, "addtime"));
                    TreeSet<String> logged = days.computeIfAbsent(level, k -> new TreeSet<>());
                    logged.add(new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(at * 1000)));
                    o.addProperty("day_num", logged.size());
                    o.addProperty("update_time", logged.last());
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : rows.values()) out.add(o);
            return out;
        });
        // a praise of a reciter (userid): status 1 when recorded (the ranking counts it), 0 when the user praised them before
        rpc.on("word_setrecitewordspraise", c -> {
            String owner = c.signedIn() ? c.uid : "*";
            boolean before = store.find(owner, "log:word_setrecitewordspraise", "userid", c.str("userid")) != null;
            if (!before) {
                JsonObject p = new JsonObject();
                p.addProperty("userid", c.str("userid"));
                store.add(owner, "log:word_setrecitewordspraise", p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", before ? 0 : 1);
            return o;
        });
        // the reciters' ranking (MemorizeWordRank) of yesterday, the week, the month or all time (sorttype 0-3): the
        // regular learners and the user by the words tested in that time (word_setwordstestlog), the user's row first
        rpc.on("word_recitewordssort", c -> {
            int sort = Math.max(0, Math.min(3, c.num("sorttype", 0)));
            int scale = new int[]{1, 5, 20, 60}[sort];
            java.time.LocalDate today = java.time.LocalDate.now();
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < Apis.RANKED.length; i++) {
                rows.add(reciter(c, Integer.parseInt(Apis.RANKED[i][0]), Apis.RANKED[i][1], (40 - 8 * i) * scale, (12 - 2 * i) * scale));
            }
            JsonObject mine = null;
            Store.User u = c.user();
            if (u != null) {
                int words = 0, used = 0;
                for (JsonObject t : store.list(c.uid, "wordtests")) {
                    java.time.LocalDate day = java.time.LocalDate.parse(Catalogue.str(t, "day"));
                    boolean in = sort == 3 || (sort == 0 ? day.equals(today.minusDays(1))
                            : !day.isAfter(today) && day.isAfter(today.minusDays(sort == 1 ? 7 : 30)));
                    if (!in) continue;
                    words += num(t, "words");
                    used += num(t, "used_time");
                }
                mine = reciter(c, Integer.parseInt(u.uid), u.nickname, words, used / 60);
                rows.add(mine);
            }
            rows.sort((a, b) -> Integer.parseInt(Catalogue.str(b, "wordcount")) - Integer.parseInt(Catalogue.str(a, "wordcount")));
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) list.add(r);
            JsonObject o = new JsonObject();
            o.add("myrecitelog", mine == null ? com.google.gson.JsonNull.INSTANCE : mine);
            o.add("list", list);
            return o;
        });
        // more example sentences of a word (SentenceEntity; wid the catalogue word's id): type 1 the lines of the videos,
        // other types the sentences of the articles, that hold the word
        rpc.on("word_getwordmoreexamples", c -> {
            JsonObject w = wordById(c.num("wid", 0));
            JsonArray out = new JsonArray();
            if (w == null) return out;
            String word = Catalogue.str(w, "word");
            if (c.num("type", 0) == 1) {
                for (JsonElement v : data.array("study/videos.json", "videos")) {
                    for (JsonElement l : v.getAsJsonObject().getAsJsonArray("sentences")) {
                        if (!Catalogue.holds(Catalogue.str(l, "en"), word)) continue;
                        JsonObject o = example(w, Catalogue.str(l, "en"), Catalogue.str(l, "cn"));
                        o.addProperty("newsid", num(v.getAsJsonObject(), "vid"));
                        o.addProperty("start_time", num(l.getAsJsonObject(), "start"));
                        o.addProperty("end_time", num(l.getAsJsonObject(), "end"));
                        o.addProperty("mp3", "{base}/media/video/" + num(v.getAsJsonObject(), "vid") + ".mp4");
                        out.add(o);
                    }
                }
                return out;
            }
            for (JsonElement e : cat.articles()) {
                JsonObject a = e.getAsJsonObject();
                for (JsonElement l : cat.sentences(a)) {
                    if (!Catalogue.holds(Catalogue.str(l, "en"), word)) continue;
                    JsonObject o = example(w, Catalogue.str(l, "en"), Catalogue.str(l, "cn"));
                    for (String k : new String[]{"news_id", "mp3", "start_time", "end_time"}) o.add(k, l.getAsJsonObject().get(k));
                    o.addProperty("sid", num(l.getAsJsonObject(), "id"));
                    o.addProperty("title", Catalogue.str(a, "title"));
                    o.addProperty("catid", num(a, "catid"));
                    out.add(o);
                }
            }
            return out;
        });
        // the readings of an example sentence (log_list: sid, mp3, point ...), kept for everyone; a sentence's readings
        // (MorningReadingEntity rows) best first, praised and deleted by their id
        rpc.on("word_setexamplestestlog", c -> {
            Store.User u = c.user();
            JsonArray ids = new JsonArray();
            JsonElement logs = c.raw("log_list");
            if (u == null || logs == null || !logs.isJsonArray()) return ids;
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject r = new JsonObject();
                r.addProperty("sid", Catalogue.str(e, "sid"));
                r.addProperty("uid", u.uid);
                r.addProperty("username", u.nickname);
                r.addProperty("user_ico", "{base}/img/avatar/" + u.uid + ".png");
                r.addProperty("audio_url", Catalogue.str(e, "mp3"));
                r.addProperty("point", num(e.getAsJsonObject(), "point"));
                r.addProperty("used_time", num(e.getAsJsonObject(), "used_time"));
                r.addProperty("praise_num", 0);
                r.addProperty("dateline", System.currentTimeMillis() / 1000);
                ids.add(store.add("*", "examplereadings", r).get("id"));
            }
            return ids;
        });
        rpc.on("word_getsortexampleslist", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.list("*", "examplereadings")) if (Catalogue.str(r, "sid").equals(c.str("sid"))) rows.add(r);
            rows.sort((a, b) -> num(b, "point") - num(a, "point"));
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject o = r.deepCopy();
                for (String k : new String[]{"catid", "news_id", "thumb", "title", "updatetime", "download", "playurl", "catname", "lmpic"}) o.addProperty(k, "");
                for (String k : new String[]{"type", "read_type", "hits", "news_type"}) o.addProperty(k, 0);
                out.add(o);
            }
            return c.page(out);
        });
        rpc.on("word_setexamplespraise", c -> {
            JsonObject r = store.find("*", "examplereadings", "id", c.str("id"));
            if (r != null) r.addProperty("praise_num", num(r, "praise_num") + 1);
            return new JsonObject();
        });
        rpc.on("word_delexampleslog", c -> {
            JsonObject r = store.find("*", "examplereadings", "id", c.str("id"));
            if (r != null && Catalogue.str(r, "uid").equals(c.uid)) store.remove("*", "examplereadings", "id", c.str("id"));
            return new JsonObject();
        });
        // a word's memory aid (wid the catalogue word's id): its sound and meaning, its example and a line of the
        // articles that uses it; shown (is_show 1) to VIP users and for the words the user opened with one of the
        // free views (residue: those left)
        rpc.on("word_getwordremember", c -> {
            JsonObject w = wordById(c.num("wid", 0));
            JsonObject o = rememberState(c);
            if (w == null) {
                o.addProperty("info", "");
                return o;
            }
            String word = Catalogue.str(w, "word");
            StringBuilder info = new StringBuilder("【联想记忆】").append(word).append(" /").append(Catalogue.str(w, "us")).append("/ ")
                    .append(Catalogue.str(w, "pos")).append(' ').append(Catalogue.str(w, "meaning"))
                    .append("\n【用法】").append(Catalogue.str(w, "example_en")).append(' ').append(Catalogue.str(w, "example_cn"));
            for (JsonElement e : cat.articles()) {
                for (JsonElement l : cat.sentences(e.getAsJsonObject())) {
                    if (info.indexOf("【短语搭配】") < 0 && Catalogue.holds(Catalogue.str(l, "en"), word)) {
                        info.append("\n【短语搭配】").append(Catalogue.str(l, "en")).append(' ').append(Catalogue.str(l, "cn"));
                    }
                }
            }
            o.addProperty("info", info.toString());
            return o;
        });
        // one free view of a word's memory aid, while any are left
        rpc.on("word_showwordremember", c -> {
            JsonObject o = rememberState(c);
            if (o.get("is_show").getAsInt() == 0 && o.get("residue").getAsInt() > 0 && wordById(c.num("wid", 0)) != null) {
                JsonObject v = new JsonObject();
                v.addProperty("wid", c.str("wid"));
                store.put(c.uid, "rememberviews", "wid", v);
                o = rememberState(c);
            }
            return o;
        });
        // a word's example sentence in a word book (cid), when the book holds the word, with the book as its source
        rpc.on("word_getwordmoreexamplespaper", c -> {
            JsonObject w = wordById(c.num("wid", 0));
            JsonArray out = new JsonArray();
            if (w == null) return out;
            for (JsonElement b : cat.list("wordbooks")) {
                if (!Catalogue.str(b, "id").equals(c.str("cid")) || !b.getAsJsonObject().getAsJsonArray("words").contains(w.get("word"))) continue;
                JsonObject o = example(w, Catalogue.str(w, "example_en"), Catalogue.str(w, "example_cn"));
                o.addProperty("source", Catalogue.str(b, "cn"));
                o.addProperty("mp3", "{base}/media/word/" + Catalogue.str(w, "word") + ".mp3");
                out.add(o);
            }
            return out;
        });
        // a finished part test, review or training test (log_list of TestLog): the tested words pass (level 3) or
        // are being learnt (1); the answer counts the tries of this part or kind of test and the learners who
        // passed it (TestResultSubmit)
        rpc.on(new String[]{"word_setwordstestlog", "word_setwordsreviewlog", "word_setwordstrainingexamlog"}, c -> {
            JsonArray out = new JsonArray();
            JsonElement logs = c.raw("log_list");
            if (logs == null || !logs.isJsonArray()) return out;
            String kind = c.method.equals("word_setwordstestlog") ? "wordtests" : c.method.contains("review") ? "wordreviews" : "wordtrainings";
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject log = e.getAsJsonObject();
                JsonObject kept = new JsonObject();
                int cid = num(log, "cid");
                int partid = num(log, "partid");
                kept.addProperty("cid", cid);
                kept.addProperty("partid", partid);
                kept.addProperty("point", num(log, "point"));
                kept.addProperty("flowers", num(log, "flowers"));
                kept.addProperty("used_time", num(log, "used_time"));
                kept.addProperty("type", num(log, "type"));
                kept.addProperty("day", today());
                JsonArray counted = new JsonArray();
                int right = 0;
                JsonElement results = log.get("test_result");
                if (results != null && results.isJsonArray()) {
                    for (JsonElement r : results.getAsJsonArray()) {
                        String word = Catalogue.str(r, "word");
                        int errors = num(r.getAsJsonObject(), "error_num");
                        tested(c.uid, word, errors);
                        if (errors == 0) right++;
                        JsonObject n = new JsonObject();
                        n.addProperty("num", errors);
                        n.addProperty("word", word);
                        counted.add(n);
                    }
                }
                kept.addProperty("words", counted.size());
                kept.addProperty("right", right);
                store.add(c.uid, kind, kept);
                int tries = 0;
                for (JsonObject t : store.list(c.uid, kind)) {
                    if (num(t, "cid") == cid && num(t, "partid") == partid && num(t, "type") == num(log, "type")) tries++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("partid", partid);
                o.addProperty("people_num", 3 + (num(log, "point") >= 60 ? 1 : 0));
                o.addProperty("practice_num", tries);
                o.addProperty("type", num(log, "type"));
                o.addProperty("unitid", 0);
                o.add("words_num", counted);
                out.add(o);
            }
            return out;
        });
        // word training: the kinds (TrainCase; 1 the words studied, 2 all the book's words) with the user's counts,
        // a kind's home (TrainHomeEntity) with its tests, its words for listening (ReciteWord) and a test's questions
        rpc.on("word_getwordtrainingcategorylist", c -> {
            JsonObject book = book(c.str("cid"));
            JsonObject o = new JsonObject();
            o.addProperty("cid", book.get("id").getAsInt());
            o.addProperty("name", Catalogue.str(book, "cn"));
            o.addProperty("sub_name", Catalogue.str(book, "title"));
            JsonArray list = new JsonArray();
            for (int type = 1; type <= 2; type++) list.add(trainCase(c.uid, book, type));
            o.add("train_list", list);
            return o;
        });
        rpc.on("word_getwordtrainingindex", c -> {
            JsonObject book = book(c.str("cid"));
            int type = c.num("train_type", 2);
            JsonObject o = new JsonObject();
            o.addProperty("cid", book.get("id").getAsInt());
            o.addProperty("name", Catalogue.str(book, "cn"));
            o.addProperty("sub_name", Catalogue.str(book, "title"));
            o.add("train_case", trainCase(c.uid, book, type));
            o.addProperty("train_name", TRAIN_NAMES[type == 1 ? 1 : 2]);
            int words = trainWords(c, book).size();
            JsonArray cases = new JsonArray();
            String[] desc = {"看英文选释义", "看释义选单词", "例句填空"};
            for (int t = 4; t <= 6; t++) {
                int done = 0;
                for (JsonObject r : store.list(c.uid, "wordtrainings")) if (num(r, "type") == t) done += num(r, "words");
                JsonObject e = new JsonObject();
                e.addProperty("icon", Catalogue.image("train/" + t));
                e.addProperty("num", words);
                e.addProperty("question_desc", desc[t - 4]);
                e.addProperty("study_num", done);
                e.addProperty("type", t);
                cases.add(e);
            }
            o.add("exam_case", cases);
            return o;
        });
        rpc.on("word_getwordtrainingreadlist", c -> {
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonObject w : trainWords(c, book(c.str("cid")))) out.add(reciteWord(c.uid, w, i++));
            return out;
        });
        rpc.on("word_getwordtrainingexamlist", c -> {
            JsonObject book = book(c.str("cid"));
            int type = c.num("type", 4);
            JsonArray out = new JsonArray();
            for (JsonObject w : trainWords(c, book)) {
                if (out.size() >= c.num("num", 10)) break;
                if (type != 6 || hasExample(w)) {
                    JsonObject q = question(w, type >= 4 && type <= 6 ? type : 4, book);
                    // the test's log names its kind of test where the part tests name their part
                    q.addProperty("cid", book.get("id").getAsInt());
                    out.add(q);
                }
            }
            return out;
        });
        // the user's word statistics (ReciteWordStatistics): days with tests, words studied, passed and marked,
        // and a column a day of the last week (green right, red wrong)
        rpc.on("word_gettotalrecitewordsstatistics", c -> {
            JsonObject o = new JsonObject();
            int[] byLevel = new int[5];
            for (JsonObject r : store.list(c.uid, "wordlevels")) byLevel[num(r, "level")]++;
            java.util.Set<String> days = new java.util.TreeSet<>();
            List<JsonObject> tests = new ArrayList<>();
            for (String kind : new String[]{"wordtests", "wordreviews", "wordtrainings"}) tests.addAll(store.list(c.uid, kind));
            for (JsonObject t : tests) days.add(Catalogue.str(t, "day"));
            o.addProperty("total_day", days.size());
            o.addProperty("word_study", byLevel[1] + byLevel[3] + byLevel[4]);
            o.addProperty("word_complete", byLevel[3]);
            o.addProperty("word_know_well", byLevel[4]);
            JsonArray columns = new JsonArray();
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            for (int back = 6; back >= 0; back--) {
                String d = day.format(new java.util.Date(System.currentTimeMillis() - back * 86400000L));
                int total = 0;
                int right = 0;
                for (JsonObject t : tests) {
                    if (!d.equals(Catalogue.str(t, "day"))) continue;
                    total += num(t, "words");
                    right += num(t, "right");
                }
                JsonObject col = new JsonObject();
                col.addProperty("day", d.substring(5));
                col.addProperty("total", total);
                col.addProperty("green", right);
                col.addProperty("red", total - right);
                col.addProperty("yellow", 0);
                col.addProperty("white", 0);
                columns.add(col);
            }
            o.add("list", columns);
            o.add("errorList", new JsonArray());
            o.addProperty("cid", 0);
            o.addProperty("reviewCount", store.list(c.uid, "wordreviews").size());
            return o;
        });
        // starting a book over: its tests and word levels are cleared and the redo counted
        rpc.on("word_getwordsbookredointro", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("intro", "重置后，本词书的闯关记录和单词状态将清空，可以从第 1 关重新开始。");
            return o;
        });
        rpc.on("word_setwordsbookredo", c -> {
            JsonObject book = book(c.str("cid"));
            store.remove(c.uid, "wordtests", "cid", book.get("id").getAsString());
            for (JsonElement w : book.getAsJsonArray("words")) store.remove(c.uid, "wordlevels", "word", w.getAsString());
            JsonObject redo = new JsonObject();
            redo.addProperty("cid", book.get("id").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("redo_num", redoCount(c.uid, book) + 1);
            store.add(c.uid, "wordredos", redo);
            return o;
        });
        // the legacy memoriser's progress in a book (WordCoid): the furthest level its logs (word_addrecitewordslog) reached
        rpc.on("word_getcoidbycid", c -> {
            String cid = c.str("cid");
            int coid = 0;
            int redo = 0;
            for (JsonObject posted : store.list(c.uid, "log:word_addrecitewordslog")) {
                JsonElement logs = posted.get("loglist");
                if (logs == null || !logs.isJsonArray()) continue;
                for (JsonElement l : logs.getAsJsonArray()) {
                    if (!Catalogue.str(l, "cid").equals(cid)) continue;
                    coid = Math.max(coid, num(l.getAsJsonObject(), "coid"));
                    redo = Math.max(redo, num(l.getAsJsonObject(), "redo_num"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("coid", coid);
            o.addProperty("cid", c.num("cid", 0));
            o.addProperty("is_vip", 0);
            o.addProperty("redo_num", redo);
            o.addProperty("redo_part", 0);
            return o;
        });
        // today's word check-in (today_level_count: parts passed today, status 2 once signed today, days signed)
        rpc.on("word_getusertodaysigninfo", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("today_level_count", levelsToday(c.uid));
            o.addProperty("status", c.signedIn() && store.find(c.uid, "sign", "date", today()) != null ? 2 : 0);
            o.addProperty("total_day", c.signedIn() ? store.list(c.uid, "sign").size() : 0);
            o.addProperty("credit", 5);
            return o;
        });
        // the Course tab's word books (CourseReciteWordHomeData): the books the user studied and all the books
        rpc.on("word_gettrainwordbookindex", c -> {
            JsonArray studied = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : cat.list("wordbooks")) {
                JsonObject b = e.getAsJsonObject();
                int learnt = 0;
                for (JsonElement w : b.getAsJsonArray("words")) if (wordLevel(store, c.uid, w.getAsString()) != 0) learnt++;
                JsonObject n = new JsonObject();
                n.addProperty("cid", b.get("id").getAsInt());
                n.addProperty("title", Catalogue.str(b, "cn"));
                n.addProperty("intro", Catalogue.str(b, "title"));
                n.addProperty("img", Catalogue.image("book/" + b.get("id").getAsInt()));
                n.addProperty("count", b.getAsJsonArray("words").size());
                n.addProperty("word_total", b.getAsJsonArray("words").size());
                n.addProperty("word_study", learnt);
                n.addProperty("passcount", (b.getAsJsonArray("words").size() + 4) / 5);
                n.addProperty("level", 1);
                n.addProperty("type", 2);
                all.add(n);
                if (learnt > 0) studied.add(n.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("study_list", studied);
            o.add("newest_list", all);
            return o;
        });
        rpc.on("word_setwordknowwell", c -> {
            setLevel(c.uid, c.str("word"), 4);
            return new JsonObject();
        });
        rpc.on("word_cancelwordknowwell", c -> {
            store.remove(c.uid, "wordlevels", "word", c.str("word"));
            return new JsonObject();
        });
        // a word's detail (WordDetail; the legacy MemorizingWordInfoContainer reads the same keys): the entry, its
        // example sentence, and the user's note count
        rpc.on("word_getworddetail", c -> {
            JsonObject w = cat.word(c.str("word"));
            JsonObject o = Skeleton.forType("com.quaviza.beidanci.entity.WordDetail").getAsJsonObject();
            if (w == null) {
                o.getAsJsonObject("word").addProperty("word", c.str("word"));
                return o;
            }
            JsonObject word = o.getAsJsonObject("word");
            for (java.util.Map.Entry<String, JsonElement> e : cat.wordItem(w).entrySet()) word.add(e.getKey(), e.getValue());
            word.addProperty("id", w.get("id").getAsInt());
            word.addProperty("meaning", meaning(w));
            word.addProperty("meaning_bdc", Catalogue.str(w, "meaning"));
            word.addProperty("number", "0");
            word.addProperty("root", "");
            word.addProperty("voice_uk", voice(w, 1));
            word.addProperty("voice_us", voice(w, 2));
            JsonArray examples = new JsonArray();
            JsonObject ex = new JsonObject();
            ex.addProperty("en", Catalogue.str(w, "example_en"));
            ex.addProperty("cn", Catalogue.str(w, "example_cn"));
            ex.addProperty("sid", w.get("id").getAsInt());
            ex.addProperty("voice", "{base}/media/word/" + Catalogue.str(w, "word") + ".wav");
            examples.add(ex);
            o.add("example", examples);
            o.addProperty("comment_id", String.valueOf(w.get("id").getAsInt()));
            o.addProperty("note_num", store.list(c.uid, "mycomments").stream().filter(n -> Catalogue.str(n, "word").equals(c.str("word"))).count());
            return o;
        });
        // a word looked up for the new-word book (NewWordEntity)
        rpc.on("word_movesearch", c -> {
            JsonObject w = cat.word(c.any("word", "keyword"));
            if (w != null) return cat.wordItem(w);
            JsonObject o = new JsonObject();
            o.addProperty("word", c.any("word", "keyword"));
            o.addProperty("meaning", "");
            return o;
        });
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static long startOfToday() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
    }

    private static final String[] TRAIN_NAMES = {"", "已学单词", "全部单词"};

    /** How often the user started this book over. */
    static int redoCount(Store store, String uid, JsonObject book) {
        int n = 0;
        for (JsonObject r : store.list(uid, "wordredos")) if (Catalogue.str(r, "cid").equals(book.get("id").getAsString())) n++;
        return n;
    }

    private int redoCount(String uid, JsonObject book) {
        return redoCount(store, uid, book);
    }

    /** A kind of word training with the user's counts of its words (TrainCase). */
    private JsonObject trainCase(String uid, JsonObject book, int type) {
        int[] byLevel = new int[5];
        int total = 0;
        int wrong = 0;
        for (JsonElement e : book.getAsJsonArray("words")) {
            int level = wordLevel(store, uid, e.getAsString());
            if (type == 1 && level == 0) continue;
            total++;
            byLevel[level]++;
            if (wordErrors(uid, e.getAsString()) > 0) wrong++;
        }
        JsonObject t = new JsonObject();
        t.addProperty("train_type", type);
        t.addProperty("train_name", TRAIN_NAMES[type]);
        t.addProperty("intro", type == 1 ? "练习闯关中学过的单词" : "练习本词书的全部单词");
        t.addProperty("icon", Catalogue.image("train/type" + type));
        t.addProperty("total_num", total);
        t.addProperty("forget_num", byLevel[1]);
        t.addProperty("wrong_num", wrong);
        t.addProperty("right_num", byLevel[3]);
        t.addProperty("word_know_well", byLevel[4]);
        t.addProperty("word_complete", byLevel[3]);
        t.addProperty("checked", false);
        return t;
    }

    /**
     * The words of a training (train_type 1 studied, 2 all) within the ranges exam_type asks for: 0 all, 1 being
     * learnt, 2 with mistakes, 3 and 5 passed, 4 marked known.
     */
    private List<JsonObject> trainWords(Call c, JsonObject book) {
        int type = c.num("train_type", 2);
        java.util.Set<Integer> ranges = new java.util.HashSet<>();
        JsonElement asked = c.raw("exam_type");
        if (asked != null && asked.isJsonArray()) for (JsonElement e : asked.getAsJsonArray()) ranges.add(e.getAsInt());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : book.getAsJsonArray("words")) {
            String word = e.getAsString();
            int level = wordLevel(store, c.uid, word);
            if (type == 1 && level == 0) continue;
            boolean in = ranges.isEmpty() || ranges.contains(0)
                    || ranges.contains(1) && level == 1 || ranges.contains(2) && wordErrors(c.uid, word) > 0
                    || (ranges.contains(3) || ranges.contains(5)) && level == 3 || ranges.contains(4) && level == 4;
            if (in) out.add(cat.word(word));
        }
        return out;
    }

    /** A word's questions (QuestionCategory): meaning (type 4), word (5), and its example with a gap (6). */
    private JsonObject category(Call c, JsonObject w, JsonObject book) {
        String word = Catalogue.str(w, "word");
        JsonObject q = new JsonObject();
        q.addProperty("is_black", 1);
        q.addProperty("level", wordLevel(store, c.uid, word));
        q.addProperty("meaning", meaning(w));
        q.addProperty("sid", w.get("id").getAsInt());
        q.addProperty("word", word);
        JsonArray know = new JsonArray();
        know.add(question(w, 4, book));
        know.add(question(w, 5, book));
        q.add("know_question", know);
        q.add("spell_question", new JsonArray());
        JsonArray fill = new JsonArray();
        if (hasExample(w)) fill.add(question(w, 6, book));
        q.add("complement_question", fill);
        return q;
    }

    private static boolean hasExample(JsonObject w) {
        return Catalogue.str(w, "example_en").toLowerCase(Locale.ROOT).matches(".*\\b" + Catalogue.str(w, "word") + "\\b.*");
    }

    /** The book's words the user has been tested on and not marked as known, most mistakes first. */
    private List<JsonObject> reviewWords(String uid, JsonObject book) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : book.getAsJsonArray("words")) {
            int level = wordLevel(store, uid, e.getAsString());
            if (level == 1 || level == 3) out.add(cat.word(e.getAsString()));
        }
        out.sort((a, b) -> wordErrors(uid, Catalogue.str(b, "word")) - wordErrors(uid, Catalogue.str(a, "word")));
        return out;
    }

    /** A book word as ReciteWord (the word lists' rows), with the user's level and mistakes. */
    private JsonObject reciteWord(String uid, JsonObject w, int index) {
        String word = Catalogue.str(w, "word");
        JsonObject r = new JsonObject();
        r.addProperty("wid", w.get("id").getAsInt());
        r.addProperty("sid", w.get("id").getAsInt());
        r.addProperty("word", word);
        r.addProperty("meaning", meaning(w));
        r.addProperty("uk", Catalogue.str(w, "uk"));
        r.addProperty("us", Catalogue.str(w, "us"));
        r.addProperty("voice_uk", voice(w, 1));
        r.addProperty("voice_us", voice(w, 2));
        r.addProperty("title", "");
        r.addProperty("number", String.valueOf(index + 1));
        r.addProperty("index", index);
        r.addProperty("partid", index / 5 + 1);
        r.addProperty("level", wordLevel(store, uid, word));
        r.addProperty("error_num", wordErrors(uid, word));
        r.addProperty("is_black", 0);
        r.addProperty("dateline", System.currentTimeMillis() / 1000);
        r.addProperty("done", wordLevel(store, uid, word) == 0 ? 0 : 1);
        r.addProperty("biaozhu_level", "");
        r.addProperty("biaozhu_title", "");
        return r;
    }

    // ---------------------------------------------------------------- AI essay from words, textbooks

    private static final String[][] ESSAY_THEMES = {{"1", "小故事", "A Short Story"}, {"2", "日记", "A Diary Entry"}, {"3", "书信", "A Letter"}};
    private static final int FREE_ESSAYS = 3;

    private void essays(Rpc rpc) {
        // AIWord2EssaySetting: the themes, and word counts by their number
        rpc.on("keke_ai_getwordessaysettinglist", c -> {
            JsonObject o = new JsonObject();
            JsonArray themes = new JsonArray();
            for (String[] t : ESSAY_THEMES) {
                JsonObject e = new JsonObject();
                e.addProperty("id", Integer.parseInt(t[0]));
                e.addProperty("title", t[1]);
                themes.add(e);
            }
            JsonArray counts = new JsonArray();
            for (int n = 50; n <= 150; n += 50) {
                JsonObject e = new JsonObject();
                e.addProperty("id", n);
                e.addProperty("title", n + "词");
                counts.add(e);
            }
            o.add("theme_list", themes);
            o.add("word_count", counts);
            return o;
        });
        // the free essays a user without VIP has left
        rpc.on("keke_ai_getwordessayfreenum", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("total_num", FREE_ESSAYS);
            o.addProperty("used_num", c.signedIn() ? store.list(c.uid, "wordessays").size() : 0);
            return o;
        });
        // the essay (SentenceEntity rows): a title naming the theme and the words, then a sentence using each chosen
        // word (the dictionary's example where it has one), each with its translation
        rpc.on("keke_ai_getwordessaycreateinfo", c -> {
            Store.User u = c.user();
            if (u == null) throw new Call.Failure(401, "请先登录");
            if (!u.vip && store.list(c.uid, "wordessays").size() >= FREE_ESSAYS) throw new Call.Failure(4005, "试用次数已用尽，开通VIP生成无限制");
            List<String> words = new ArrayList<>();
            JsonElement asked = c.raw("word_list");
            if (asked != null && asked.isJsonArray()) for (JsonElement e : asked.getAsJsonArray()) words.add(e.getAsString());
            String[] theme = ESSAY_THEMES[0];
            for (String[] t : ESSAY_THEMES) if (t[0].equals(c.str("theme_id"))) theme = t;
            JsonArray out = new JsonArray();
            out.add(sentence(theme[2] + ": " + String.join(", ", words), theme[1] + "：" + String.join("、", words)));
            for (String word : words) {
                JsonObject w = cat.word(word);
                if (w != null && hasExample(w)) out.add(sentence(Catalogue.str(w, "example_en"), Catalogue.str(w, "example_cn")));
                else out.add(sentence("Today I learned the word \"" + word + "\" and used it in a sentence.",
                        "今天我学习了单词“" + word + "”，并用它造了一个句子。"));
            }
            JsonObject essay = new JsonObject();
            essay.addProperty("theme_id", theme[0]);
            essay.add("words", asked);
            store.add(c.uid, "wordessays", essay);
            return out;
        });
        // a publisher's textbooks of a grade (Books groups of CourseBook): the two terms' books
        rpc.on("text_read_getcourselist", c -> {
            int press = c.num("press_id", 1);
            int grade = c.num("class_id", 7);
            String pressName = press == 2 ? "外研版" : "人教版";
            String[] grades = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级"};
            String gradeName = grade > 0 && grade < grades.length ? grades[grade] : grade + "年级";
            JsonArray out = new JsonArray();
            String[] terms = {"上册", "下册"};
            for (int term = 1; term <= 2; term++) {
                int id = press * 1000 + grade * 10 + term;
                JsonObject b = new JsonObject();
                b.addProperty("course_id", id);
                b.addProperty("course_name", pressName + " " + gradeName + terms[term - 1]);
                b.addProperty("shortname", gradeName + terms[term - 1]);
                b.addProperty("ico", Catalogue.image("textbook/" + id));
                b.addProperty("download_url", "{base}/keke/json/book/" + id + ".7z");
                b.addProperty("sort_id", term);
                b.addProperty("term", term);
                b.addProperty("kind_id", 1);
                JsonArray books = new JsonArray();
                books.add(b);
                JsonObject group = new JsonObject();
                group.addProperty("type_id", term);
                group.addProperty("type_name", terms[term - 1]);
                group.addProperty("press_id", press);
                group.add("course_list", books);
                out.add(group);
            }
            return out;
        });
        // the word table's textbook picker (GradeTerm): the grade's (level) two terms, each with the publishers' books
        // as text_read_getcourselist numbers them; the term asked is selected
        rpc.on("text_read_gettextbooklist", c -> {
            int grade = c.num("level", 7);
            JsonArray out = new JsonArray();
            String[] terms = {"上册", "下册"};
            for (int term = 1; term <= 2; term++) {
                JsonArray books = new JsonArray();
                for (int press = 1; press <= 2; press++) {
                    int id = press * 1000 + grade * 10 + term;
                    JsonObject b = new JsonObject();
                    b.addProperty("course_id", id);
                    b.addProperty("course_name", (press == 2 ? "外研版" : "人教版") + " " + grade + "年级" + terms[term - 1]);
                    b.addProperty("shortname", grade + "年级" + terms[term - 1]);
                    b.addProperty("ico", Catalogue.image("textbook/" + id));
                    b.addProperty("download_url", "{base}/keke/json/book/" + id + ".7z");
                    b.addProperty("sort_id", press);
                    books.add(b);
                }
                JsonObject g = new JsonObject();
                g.addProperty("term_name", grade + "年级" + terms[term - 1]);
                g.addProperty("term", term);
                g.addProperty("kind_id", 1);
                g.addProperty("select", c.num("term", 0) == term ? 1 : 0);
                g.add("list", books);
                out.add(g);
            }
            return out;
        });
    }

    private static JsonObject sentence(String en, String cn) {
        JsonObject o = new JsonObject();
        o.addProperty("en", en);
        o.addProperty("cn", cn);
        return o;
    }

    // ---------------------------------------------------------------- listening and speaking

    private void listening(Rpc rpc) {
        // the listening lessons of the term asked (ListenerTrainEntity from rpc data), each with the user's best score
        rpc.on("xueba_getoutsidelistenlist", c -> {
            JsonObject o = data.object("rpc/xueba_getoutsidelistenlist.json");
            int term = c.num("term", 0);
            for (JsonElement u : o.getAsJsonArray("unit_info")) {
                JsonObject unit = u.getAsJsonObject();
                if (term > 0) unit.addProperty("term", term);
                for (JsonElement l : unit.getAsJsonArray("child")) {
                    JsonObject lesson = l.getAsJsonObject();
                    if (term > 0) lesson.addProperty("term", term);
                    int best = -1;
                    for (JsonObject r : listenResults(c.uid)) {
                        if (num(r, "lessonid") == num(lesson, "lessonid")) best = Math.max(best, num(r, "point"));
                    }
                    lesson.addProperty("point", best);
                }
            }
            return o;
        });
        // a lesson's exam (TrainingEntity): for three sentences of a catalogue article, hear the sentence and choose
        // its meaning (type 1, options A-C)
        rpc.on("xueba_getoutsidelistenexaminfo", c -> {
            int lesson = c.num("lessonid", 0);
            JsonArray articles = cat.articles();
            JsonObject a = articles.get(Math.floorMod(lesson, articles.size())).getAsJsonObject();
            JsonArray sentences = a.getAsJsonArray("sentences");
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(3, sentences.size()); i++) {
                JsonObject s1 = sentences.get(i).getAsJsonObject();
                List<String> options = new ArrayList<>();
                for (int k = 0; k < Math.min(3, sentences.size()); k++) options.add(Catalogue.str(sentences.get((i + k) % sentences.size()), "cn"));
                int right = i % options.size();
                java.util.Collections.swap(options, 0, right);
                JsonObject t = new JsonObject();
                t.addProperty("id", lesson * 100 + i + 1);
                t.addProperty("lessonid", lesson);
                t.addProperty("term", c.num("term", 0));
                t.addProperty("unitid", 0);
                t.addProperty("type", 1);
                t.addProperty("question_desc", "听录音，选出句子的意思");
                t.addProperty("question", "");
                t.addProperty("question_read", Catalogue.str(s1, "en"));
                t.addProperty("tapescript", Catalogue.str(s1, "en"));
                t.addProperty("translate", Catalogue.str(s1, "cn"));
                t.addProperty("answer", String.valueOf((char) ('A' + right)));
                t.addProperty("analyze", "原文：" + Catalogue.str(s1, "en"));
                t.addProperty("voice_url", Catalogue.audio(Catalogue.str(a, "news_id")));
                t.addProperty("start", s1.get("start").getAsInt());
                t.addProperty("end", s1.get("end").getAsInt());
                t.addProperty("grade", 1);
                t.addProperty("is_listen", 1);
                t.addProperty("is_picture", 0);
                t.addProperty("picture", "");
                JsonArray opts = new JsonArray();
                for (String op : options) opts.add(op);
                t.add("option", opts);
                out.add(t);
            }
            return out;
        });
        // lesson results (TrainingResult): kept; the answer names each one kept
        rpc.on("xueba_setlistentestlog", c -> {
            JsonArray out = new JsonArray();
            JsonElement logs = c.raw("log_list");
            if (logs != null && logs.isJsonArray()) {
                for (JsonElement e : logs.getAsJsonArray()) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"term", "unitid", "lessonid", "point", "used_time"}) r.addProperty(k, num(e.getAsJsonObject(), k));
                    out.add(store.add(c.uid, "listenresults", r).get("id").getAsString());
                }
            }
            return out;
        });
        // the class levels of a project (CourseCategoryEntity: title, level)
        rpc.on("v9_news_getclasslevel", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.list("levels")) {
                JsonObject o = new JsonObject();
                o.addProperty("title", Catalogue.str(e, "name"));
                o.addProperty("level", e.getAsJsonObject().get("level").getAsInt());
                out.add(o);
            }
            return out;
        });
        // the daily listening check-in (HearSignEntity): listening time the app reported (customer_kekeaddstudytimelog,
        // type 1) today, this week and month, the user's check-in days and a calendar of the last days
        rpc.on("listen_video_hearsign", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("plan_time", PLAN_SECONDS);
            o.addProperty("today_time", listenedSeconds(store, c.uid, 0));
            o.addProperty("week_time", listenedSeconds(store, c.uid, 6));
            o.addProperty("month_time", listenedSeconds(store, c.uid, 29));
            o.addProperty("total_sign", c.signedIn() ? store.list(c.uid, "sign").size() : 0);
            o.addProperty("total_people", Apis.RANKED.length + (c.signedIn() && store.find(c.uid, "sign", "date", today()) != null ? 1 : 0));
            o.addProperty("sign_rule", "每日听力满" + PLAN_SECONDS / 60 + "分钟即可打卡");
            o.addProperty("deskmate_status", 0);
            JsonArray calendar = new JsonArray();
            String[] weekdays = {"日", "一", "二", "三", "四", "五", "六"};
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.add(java.util.Calendar.DAY_OF_MONTH, -6);
            for (int i = 6; i >= 0; i--) {
                JsonObject d = new JsonObject();
                d.addProperty("weekday", weekdays[day.get(java.util.Calendar.DAY_OF_WEEK) - 1]);
                d.addProperty("month", String.valueOf(day.get(java.util.Calendar.MONTH) + 1));
                d.addProperty("day", String.valueOf(day.get(java.util.Calendar.DAY_OF_MONTH)));
                d.addProperty("study_time", listenedOn(store, c.uid, new java.text.SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime())));
                calendar.add(d);
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            o.add("study_calendar", calendar);
            return o;
        });
        // the check-in record (StudySignEntity): days signed, the current and the longest run, listening lessons done and
        // their best score, the medals for 3, 7 and 30 days, and the video the share card's picture is taken from
        rpc.on("customer_getsignevents", this::signEvents);
        // the study check-in, one a day: the listening one (no type; KVolley.studySign) only once today's listening
        // reaches the plan (sign_rule), answered with the check-in record; the word, dictation and reading check-ins
        // (type 1-3, read as SignStatistical: sign_count; the word one also today's levels and the seconds sent) come after
        // the app's own checks; share_config: the share card's picture and the coins of a share
        rpc.on("customer_studysign", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            if (!c.has("type") && listenedSeconds(store, c.uid, 0) < PLAN_SECONDS) {
                throw new Call.Failure(4006, "尚未完成每日听说" + PLAN_SECONDS / 60 + "分钟打卡目标");
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", today());
            store.put(c.uid, "sign", "date", day);
            JsonObject o = signEvents(c);
            o.addProperty("sign_count", o.get("total_day").getAsInt());
            if (c.num("type", 0) == 1) {
                o.addProperty("today_level_count", levelsToday(c.uid));
                o.addProperty("today_seconds", c.num("seconds", 0));
            }
            JsonObject share = new JsonObject();
            share.addProperty("bgimg", Catalogue.image("share/sign" + c.num("type", 0)));
            for (String k : new String[]{"1", "2", "3", "total_credits"}) share.addProperty(k, 2);
            o.add("share_config", share);
            return o;
        });
        // the older course home (CatEntity): today's listening and check-ins, the training entries (url_type opens the
        // screen), the short videos and the dubbing clips
        rpc.on("listen_video_index", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("plan_time", PLAN_SECONDS);
            o.addProperty("today_time", listenedSeconds(store, c.uid, 0));
            o.addProperty("month_time", listenedSeconds(store, c.uid, 29));
            o.addProperty("total_sign", String.valueOf(c.signedIn() ? store.list(c.uid, "sign").size() : 0));
            o.addProperty("total_people", String.valueOf(Apis.RANKED.length + (c.signedIn() && store.find(c.uid, "sign", "date", today()) != null ? 1 : 0)));
            o.addProperty("sign_rule", "每日听力满" + PLAN_SECONDS / 60 + "分钟即可打卡");
            JsonArray columns = new JsonArray();
            JsonArray training = new JsonArray();
            String[] entries = {"视频精听", "音频精听", "音标", "会话", "背单词", "作文批改", "备考", "趣配音", "双语阅读", "听力训练"};
            for (int i = 0; i < entries.length; i++) {
                JsonObject e = new JsonObject();
                e.addProperty("id", i + 1);
                e.addProperty("url_type", i + 1);
                e.addProperty("title", entries[i]);
                e.addProperty("desc", "去练习");
                e.addProperty("img", Catalogue.image("course/entry" + (i + 1)));
                e.addProperty("thumb", Catalogue.image("course/entry" + (i + 1)));
                e.addProperty("font_color_main", "333333");
                e.addProperty("font_color_sub", "999999");
                e.addProperty("font_color_main_night", "EEEEEE");
                e.addProperty("font_color_sub_night", "AAAAAA");
                training.add(e);
            }
            columns.add(column(0, "学习工具", training));
            columns.add(column(1, "视频精听", videos()));
            columns.add(column(2, "趣配音", data.array("rpc/text_read_getdubbingindex.json", "hot_list")));
            o.add("menu_list", columns);
            return o;
        });
        // a short video's detail (VideoDetailEntity) for the video asked for: the list's video with its lines and words
        rpc.on("listen_video_getvideoextensivelisten", c -> {
            int id = c.anyNum(0, "videoid", "vid", "id");
            JsonObject v = null;
            for (JsonElement e : videos()) if (num(e.getAsJsonObject(), "id") == id) v = e.getAsJsonObject();
            if (v == null) throw new Call.Failure(404, "视频不存在");
            JsonObject lines = videoLines(id);
            JsonObject o = new JsonObject();
            o.addProperty("vid", id);
            o.addProperty("id", id);
            for (String k : new String[]{"title", "thumb", "length", "mp4url"}) o.addProperty(k, Catalogue.str(v, k));
            o.addProperty("catid", num(v, "catid"));
            o.addProperty("level", num(v, "level"));
            o.addProperty("hits", num(v, "num"));
            o.addProperty("source", "本视频片段来源于\"" + Catalogue.str(v, "source") + "\",版权归制片方所有");
            o.addProperty("updatetime", 1717200000);
            o.addProperty("sharetitle", Catalogue.str(v, "title"));
            o.addProperty("sharesort", "");
            o.addProperty("topicid", videoSources().indexOf(Catalogue.str(v, "source")) + 1);
            o.addProperty("topicname", Catalogue.str(v, "source"));
            o.addProperty("is_vip", num(v, "is_vip"));
            o.addProperty("is_book", 0);
            o.addProperty("jiami", 0);
            JsonArray words = new JsonArray();
            if (lines.has("words")) for (JsonElement e : lines.getAsJsonArray("words")) words.add(timed(e));
            o.add("words", words);
            JsonArray info = new JsonArray();
            for (JsonElement e : lines.getAsJsonArray("sentences")) {
                JsonObject sentence = timed(e);
                sentence.addProperty("vid", id);
                info.add(sentence);
            }
            o.add("sentenceInfo", info);
            o.add("sentenceList", new JsonArray());
            o.add("examInfo", videoExams(id, lines));
            return o;
        });
        // the fun-dubbing studio: a clip (VideoEntity) with the lines to dub; a dubbing uploaded (its log_list kept,
        // its id answered), the user's dubbings and one dubbing (DubbingVideoEntity) by id, any learner's or a ranked one
        rpc.on("text_read_getsyncvideodetailinfo", c -> {
            int vid = c.num("vid", 0);
            JsonObject clip = dubbingClip(vid);
            JsonObject o = new JsonObject();
            o.addProperty("id", vid);
            o.addProperty("vid", vid);
            for (String k : new String[]{"title", "thumb", "length"}) o.addProperty(k, Catalogue.str(clip, k));
            o.addProperty("level", num(clip, "level"));
            o.addProperty("star", num(clip, "level"));
            o.addProperty("play_num", num(clip, "play_num"));
            o.addProperty("mp4url", "{base}/media/dubbing/" + vid + ".mp4");
            o.addProperty("musicurl", "");
            o.addProperty("catname", "趣配音");
            o.addProperty("is_vip", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : videoLines(vid).getAsJsonArray("sentences")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sentence = new JsonObject();
                sentence.addProperty("sentence_id", line.get("id").getAsInt());
                sentence.addProperty("vid", vid);
                for (String k : new String[]{"start", "end"}) sentence.addProperty(k, line.get(k).getAsInt());
                for (String k : new String[]{"en", "cn"}) sentence.addProperty(k, Catalogue.str(line, k));
                sentence.add("subtitles", Catalogue.wordTimes(Catalogue.str(line, "en"), line.get("start").getAsInt(), line.get("end").getAsInt()));
                list.add(sentence);
            }
            o.addProperty("video_num", list.size());
            o.addProperty("sentence_num", list.size());
            o.add("sentence_list", list);
            return o;
        });
        rpc.on("text_read_adddubbingtestlog", c -> {
            JsonObject posted = store.add(c.signedIn() ? c.uid : "*", "log:text_read_adddubbingtestlog", c.params);
            JsonArray ids = new JsonArray();
            ids.add(posted.get("id").getAsString());
            return ids;
        });
        // the dubbings of the user asked for (a user space sends userid), else the signed-in user's own
        rpc.on("text_read_getmydubbingexam", c -> {
            JsonArray out = new JsonArray();
            String uid = c.has("userid") ? c.str("userid") : c.uid;
            for (JsonObject posted : store.list(uid, "log:text_read_adddubbingtestlog")) {
                JsonObject d = myDubbing(c, posted);
                if (d != null) out.add(d);
            }
            return c.page(out);
        });
        rpc.on("text_read_getdubbingexamloginfo", c -> {
            String id = c.any("id", "log_id");
            // any learner's uploaded dubbing: the user's own or another's, as the rankings list them
            for (JsonObject posted : store.listAll("log:text_read_adddubbingtestlog")) {
                if (Catalogue.str(posted, "id").equals(id)) return myDubbing(c, posted);
            }
            // a ranked learner's dubbing: "vid-uid" as text_read_getsortdubbinglist lists them
            int dash = id.indexOf('-');
            for (int n = 0; dash > 0 && n < Apis.RANKED.length; n++) {
                if (!Apis.RANKED[n][0].equals(id.substring(dash + 1))) continue;
                int vid = Integer.parseInt(id.substring(0, dash));
                JsonObject clip = dubbingClip(vid);
                JsonObject d = dubbing(id, vid, clip, 95 - 4 * n, String.valueOf(1717200000L + 3600L * n));
                d.addProperty("user_id", Long.parseLong(Apis.RANKED[n][0]));
                d.addProperty("user_name", Apis.RANKED[n][1]);
                d.addProperty("icon", "{base}/img/avatar/" + Apis.RANKED[n][0] + ".png");
                d.addProperty("praise_num", 4 - n + praises(c.uid, id));
                d.addProperty("mp4", "{base}/media/dubbing/" + vid + ".mp4");
                return d;
            }
            throw new Call.Failure(404, "作品不存在");
        });
        // the video groups (VideoTop): one a source of the short videos
        rpc.on("listen_video_gettoplist", c -> {
            JsonArray out = new JsonArray();
            for (int i = 1; i <= videoSources().size(); i++) {
                JsonObject t = videoTopic(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", i);
                o.addProperty("catname", Catalogue.str(t, "title"));
                o.addProperty("icon", Catalogue.str(t, "thumb"));
                out.add(o);
            }
            return out;
        });
        rpc.on("listen_video_gettodaytime", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("plan_time", PLAN_SECONDS);
            o.addProperty("today_time", listenedSeconds(store, c.uid, 0));
            return o;
        });
        // the short-video filters (VideoFilterEntity groups in the order the filter dialog reads them: sort, category,
        // level, length) and the video list they filter
        rpc.on("listen_video_getlistentoplist", c -> {
            JsonArray out = new JsonArray();
            out.add(filterGroup(0, "排序", "最新", "updatetime desc", "最热", "num desc"));
            List<String> cats = new ArrayList<>();
            cats.add("全部");
            cats.add("-1");
            List<String> sources = videoSources();
            for (int i = 0; i < sources.size(); i++) {
                cats.add(sources.get(i));
                cats.add(String.valueOf(i + 1));
            }
            out.add(filterGroup(1, "分类", cats.toArray(new String[0])));
            List<String> levels = new ArrayList<>();
            levels.add("全部");
            levels.add("-1");
            for (JsonElement l : cat.list("levels")) {
                levels.add(Catalogue.str(l, "name"));
                levels.add(Catalogue.str(l, "level"));
            }
            out.add(filterGroup(2, "难度", levels.toArray(new String[0])));
            out.add(filterGroup(3, "时长", "全部", "-1", "1分钟内", "1", "1-3分钟", "2"));
            return out;
        });
        rpc.on("listen_video_getvideolistenlist", c -> {
            String catid = c.str("catid", "-1");
            int level = c.num("level", -1);
            int duration = c.num("duration", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : videos()) {
                JsonObject v = e.getAsJsonObject();
                int seconds = seconds(Catalogue.str(v, "length"));
                if (!catid.equals("-1") && !catid.isEmpty()
                        && !catid.equals(String.valueOf(videoSources().indexOf(Catalogue.str(v, "source")) + 1))) continue;
                if (level > 0 && num(v, "level") != level) continue;
                if (duration == 1 && seconds > 60 || duration == 2 && (seconds <= 60 || seconds > 180)) continue;
                list.add(v);
            }
            if (c.str("Sort").startsWith("num")) list.sort((a, b) -> num(b, "num") - num(a, "num"));
            JsonArray out = new JsonArray();
            for (JsonObject v : list) out.add(v);
            return c.page(out);
        });
        // the video search (KeyWord, any case): type 1 the video groups (VideoTopEntity) whose name or a video of which has
        // it in its title, type 0 the videos (VideoEntity) with it in their title or group
        rpc.on("listen_video_search", c -> {
            String key = c.any("KeyWord", "keyword").trim().toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            if (key.isEmpty()) return c.page(out);
            List<String> sources = videoSources();
            Set<String> groups = new java.util.LinkedHashSet<>();
            for (JsonElement e : videos()) {
                String title = Catalogue.str(e, "title").toLowerCase(Locale.ROOT), source = Catalogue.str(e, "source");
                if (!title.contains(key) && !source.toLowerCase(Locale.ROOT).contains(key)) continue;
                if (c.num("type", 0) == 1) groups.add(source);
                else out.add(e);
            }
            for (String g : groups) out.add(videoTopic(sources.indexOf(g) + 1));
            return c.page(out);
        });
        // video groups the user follows (VideoTopEntity): the follows sent ({topicid, status 0 added / 2 removed}) are
        // kept, and the groups followed are answered; a group is a source of the short videos
        rpc.on("course_synlistens", c -> {
            JsonElement sent = c.raw("listen");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    String topic = Catalogue.str(e, "topicid");
                    if (num(e.getAsJsonObject(), "status") == 2) store.remove(c.uid, "videotopics", "topicid", topic);
                    else {
                        JsonObject t = new JsonObject();
                        t.addProperty("topicid", topic);
                        store.put(c.uid, "videotopics", "topicid", t);
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : store.list(c.uid, "videotopics")) {
                JsonObject topic = videoTopic(num(t, "topicid"));
                if (topic != null) out.add(topic);
            }
            return out;
        });
        // a clip's dubbing ranking (DubbingRankListEntity): the clip and the learners' dubbings, every signed-in learner's
        // uploads (text_read_adddubbingtestlog) among them, best first
        rpc.on("text_read_getsortdubbinglist", c -> {
            int vid = c.num("vid", 0);
            JsonObject clip = null;
            for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "hot_list")) {
                if (num(e.getAsJsonObject(), "vid") == vid) clip = e.getAsJsonObject().deepCopy();
            }
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            if (clip != null) {
                clip.addProperty("id", vid);
                clip.addProperty("abstract", "为《" + Catalogue.str(clip, "title") + "》片段配音，共" + num(clip, "video_num") + "句。");
                clip.addProperty("star", num(clip, "level"));
                clip.addProperty("mp4url", "{base}/media/dubbing/" + vid + ".mp4");
                int n = 0;
                for (String[] r : Apis.RANKED) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", vid + "-" + r[0]);
                    d.addProperty("user_id", Long.parseLong(r[0]));
                    d.addProperty("user_name", r[1]);
                    d.addProperty("icon", "{base}/img/avatar/" + r[0] + ".png");
                    d.addProperty("point", 95 - 4 * n);
                    d.addProperty("dateline", rankDate(String.valueOf(1717200000L + 3600L * n++)));
                    d.addProperty("praise_num", 5 - n);
                    list.add(d);
                }
                for (JsonObject posted : store.listAll("log:text_read_adddubbingtestlog")) {
                    JsonElement logs = posted.get("log_list");
                    String uid = Catalogue.str(posted, "userid");
                    if (logs == null || !logs.isJsonArray() || uid.isEmpty()) continue;
                    for (JsonElement l : logs.getAsJsonArray()) {
                        if (num(l.getAsJsonObject(), "vid") != vid && num(l.getAsJsonObject(), "id") != vid) continue;
                        JsonObject d = new JsonObject();
                        d.addProperty("id", posted.get("id").getAsString());
                        d.addProperty("user_id", Long.parseLong(uid));
                        d.addProperty("user_name", store.user(uid).nickname);
                        d.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
                        d.addProperty("point", num(l.getAsJsonObject(), "point"));
                        d.addProperty("dateline", rankDate(Catalogue.str(posted, "addtime")));
                        d.addProperty("praise_num", 0);
                        list.add(d);
                    }
                }
                clip.addProperty("complete_num", list.size());
                List<JsonObject> sorted = new ArrayList<>();
                for (JsonElement e : list) sorted.add(e.getAsJsonObject());
                if (c.num("type", 0) == 1) sorted.sort((a, b) -> Catalogue.str(b, "dateline").compareTo(Catalogue.str(a, "dateline")));
                else sorted.sort((a, b) -> num(b, "point") - num(a, "point"));
                list = new JsonArray();
                for (JsonObject d : sorted) list.add(d);
            }
            o.add("video_info", clip);
            o.add("list", list);
            return o;
        });
        // the fun-dubbing categories (DubbingCategoryEntity) that hold clips; a category's clips (type 0, VideoEntity) or
        // albums (otherwise, DubbingAlbumEntity), catid -1 for all; one album with its clips (album_id)
        rpc.on("text_read_getdubbingtopiccatelist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "categories")) {
                if (dubbingClips(num(e.getAsJsonObject(), "catid"), 0).size() > 0) out.add(e);
            }
            return out;
        });
        rpc.on("text_read_getdubbingalllist", c -> {
            int catid = c.num("catid", -1);
            if (c.num("type", 0) == 0) return c.page(dubbingClips(catid, 0));
            JsonArray out = new JsonArray();
            for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "albums")) {
                if (catid <= 0 || num(e.getAsJsonObject(), "catid") == catid) out.add(album(e.getAsJsonObject(), new JsonArray()));
            }
            return c.page(out);
        });
        rpc.on("text_read_getalbumvideolist", c -> {
            int id = c.num("album_id", 0);
            for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "albums")) {
                if (num(e.getAsJsonObject(), "album_id") == id) return album(e.getAsJsonObject(), c.page(dubbingClips(-1, id)));
            }
            throw new Call.Failure(404, "专辑不存在");
        });
        // a video group's page (the list's header and VideoEntity rows): the videos of its source, finished when the user
        // handed in a test of each (listen_video_addvideolistenexamgrade)
        rpc.on("listen_video_gettopcontent", c -> {
            JsonObject topic = videoTopic(c.num("topid", 0));
            if (topic == null) throw new Call.Failure(404, "专辑不存在");
            JsonArray list = new JsonArray();
            Set<Integer> tested = videoTests(c.uid).keySet();
            for (JsonElement e : videos()) {
                if (Catalogue.str(e, "source").equals(Catalogue.str(topic, "title"))) list.add(e);
            }
            boolean finished = true;
            for (JsonElement e : list) finished &= tested.contains(num(e.getAsJsonObject(), "id"));
            JsonObject o = new JsonObject();
            o.addProperty("catname", Catalogue.str(topic, "title"));
            o.addProperty("thumb", Catalogue.str(topic, "thumb"));
            o.addProperty("count", list.size());
            o.addProperty("hits", num(topic, "hits"));
            o.addProperty("is_vip", num(topic, "is_vip"));
            o.addProperty("is_finish", finished ? 1 : 0);
            o.add("list", c.page(list));
            return o;
        });
        // the videos the user (or Uid) handed a test of, newest first (a page of VideoEntity with the test's log_id and point, under list)
        rpc.on("listen_video_getlistenexamlog", c -> {
            String uid = c.has("Uid") ? c.str("Uid") : c.uid;
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, JsonObject> t : videoTests(uid).entrySet()) {
                for (JsonElement e : videos()) {
                    if (num(e.getAsJsonObject(), "id") != t.getKey()) continue;
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.addProperty("vid", t.getKey());
                    v.addProperty("log_id", Catalogue.str(t.getValue(), "log_id"));
                    v.addProperty("point", num(t.getValue(), "point"));
                    out.add(v);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", c.page(out));
            return o;
        });
        // a video studied sentence by sentence: kept (one mark a video), answered with the videos marked so far
        rpc.on("listen_video_addvideolisteninfo", c -> {
            JsonObject mark = new JsonObject();
            mark.addProperty("videoid", c.str("videoid"));
            store.put(c.signedIn() ? c.uid : "*", "videolistens", "videoid", mark);
            JsonArray ids = new JsonArray();
            for (JsonObject r : store.list(c.signedIn() ? c.uid : "*", "videolistens")) ids.add(Catalogue.str(r, "videoid"));
            JsonObject o = new JsonObject();
            o.add("id", ids);
            return o;
        });
    }

    /** Dubbing clips (hot_list) of a category (-1 any) and album (0 any). */
    private JsonArray dubbingClips(int catid, int albumId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "hot_list")) {
            JsonObject clip = e.getAsJsonObject();
            if ((catid <= 0 || num(clip, "catid") == catid) && (albumId == 0 || num(clip, "album_id") == albumId)) out.add(clip);
        }
        return out;
    }

    /** The CEFR level of the catalogue's programs of a level, "" if none has it. */
    private String cefrOf(int level) {
        String cefr = "";
        for (JsonElement p : cat.programs()) if (num(p.getAsJsonObject(), "level") == level) cefr = Catalogue.str(p, "cefr_min");
        return cefr;
    }

    /** A level or category of the level and preferences page (CefrLevelItem, TagItem). */
    private static JsonObject preference(int id, String tag, boolean checked) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("tag", tag);
        o.addProperty("checked", checked ? 1 : 0);
        return o;
    }

    /** The level recommendation's categories or options (CefrLevelRecItem), each level id as that level (id, tag, level). */
    private static JsonArray levelRec(JsonArray items, Map<Integer, JsonObject> levels) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.has("level")) {
                JsonObject l = levels.get(num(item, "level")).deepCopy();
                l.remove("checked");
                item.add("level", l);
            }
            if (item.has("list")) item.add("list", levelRec(item.getAsJsonArray("list"), levels));
            out.add(item);
        }
        return out;
    }

    /** Whether the saved preferences (customer_setusercefrandfaninfo) list this id under the key. */
    private static boolean chosen(JsonObject saved, String key, String id) {
        if (saved != null && saved.get(key) != null && saved.get(key).isJsonArray()) {
            for (JsonElement e : saved.getAsJsonArray(key)) if (e.getAsString().equals(id)) return true;
        }
        return false;
    }

    /** A dubbing album (DubbingAlbumEntity) with the given page of its clips. */
    private JsonObject album(JsonObject a, JsonArray clips) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"album_name", "intro", "thumb"}) o.addProperty(k, Catalogue.str(a, k));
        o.addProperty("album_id", num(a, "album_id"));
        o.addProperty("is_book", 0);
        o.addProperty("is_vip", 0);
        JsonArray own = dubbingClips(-1, num(a, "album_id"));
        o.addProperty("video_num", own.size());
        // the lowest CEFR level of its clips (the 更多 grid's badge), as a video group's (videoTopic)
        int level = Integer.MAX_VALUE;
        for (JsonElement v : own) level = Math.min(level, num(v.getAsJsonObject(), "level"));
        o.addProperty("cefr_min", cefrOf(level));
        o.add("video_list", clips);
        return o;
    }

    /** The user's newest video test (log_id, point) of each video, newest first (listen_video_addvideolistenexamgrade). */
    private Map<Integer, JsonObject> videoTests(String uid) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject posted : store.list(uid, "log:listen_video_addvideolistenexamgrade")) {
            JsonElement logs = posted.get("log_list");
            for (JsonElement e : logs != null && logs.isJsonArray() ? logs.getAsJsonArray() : new JsonArray()) {
                JsonObject t = new JsonObject();
                t.addProperty("log_id", Catalogue.str(posted, "id"));
                t.addProperty("point", num(e.getAsJsonObject(), "point"));
                out.putIfAbsent(num(e.getAsJsonObject(), "video_id"), t);
            }
        }
        return out;
    }

    /**
     * A video's test (ExamInfoEntity): for each line, which translation it has, and for each word its meaning, the
     * options being the video's other lines' or words' translations (turned so the right one moves), answered by letter.
     */
    private static JsonArray videoExams(int vid, JsonObject lines) {
        JsonArray out = new JsonArray();
        String[] kinds = {"sentences", "words"};
        for (String kind : kinds) {
            JsonArray items = lines.has(kind) ? lines.getAsJsonArray(kind) : new JsonArray();
            if (items.size() < 2) continue;
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                JsonArray options = new JsonArray();
                int right = 0;
                for (int n = 0; n < items.size(); n++) {
                    int k = (n + i + 1) % items.size();
                    if (k == i) right = n;
                    options.add(Catalogue.str(items.get(k), "cn"));
                }
                JsonObject q = new JsonObject();
                q.addProperty("id", vid + "-" + kind.charAt(0) + Catalogue.str(item, "id"));
                q.addProperty("vid", String.valueOf(vid));
                q.addProperty("start", num(item, "start"));
                q.addProperty("end", num(item, "end"));
                q.addProperty("description", "");
                q.addProperty("question", kind.equals("words") ? "视频中 \"" + Catalogue.str(item, "en") + "\" 的意思是："
                        : "视频中这句话的意思是：" + Catalogue.str(item, "en"));
                q.add("option", options);
                q.addProperty("answer", String.valueOf((char) ('A' + right)));
                q.addProperty("analyze", Catalogue.str(item, "en") + "：" + Catalogue.str(item, "cn"));
                q.addProperty("statistics", "");
                q.addProperty("type", "1");
                out.add(q);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- the Course tabs

    /** Coins the first hand-in of each course exercise (a lesson's exercise type) earns. */
    private static final int COURSE_CREDIT = 2;

    private void courses(Rpc rpc, CommunityApis community) {
        // a course exercise handed in ({logs: catid, newsid, type, point ...}): kept; the first of its lesson and type
        // earns COURSE_CREDIT coins (credit, shown as the reward; listed in the credit record), a repeat earns none
        rpc.on("course_setstudycourselog", c -> {
            JsonElement l = c.raw("logs");
            boolean first = l != null && l.isJsonObject();
            if (first && c.signedIn()) {
                for (JsonObject log : courseLogs(c)) {
                    if (Catalogue.str(log, "newsid").equals(Catalogue.str(l, "newsid")) && Catalogue.str(log, "type").equals(Catalogue.str(l, "type"))) first = false;
                }
            }
            store.add(c.signedIn() ? c.uid : "*", "log:course_setstudycourselog", c.params);
            int credit = first && c.signedIn() ? COURSE_CREDIT : 0;
            if (credit > 0) CommunityApis.earn(store, c.user(), credit, "课程练习", "course");
            JsonObject o = new JsonObject();
            o.addProperty("credit", credit);
            return o;
        });
        // the course list (CourseEntity) of the course centre's filter or the conversation tab: operation_type 1 the kind
        // (1 listening, 2 speaking), 2 the difficulty (the course's rank), 3 the scene, operation_value what it must be (a
        // scene of -1, no tab chosen yet, is the one course_getconversationtop marks checked); rank above 0 the level
        rpc.on("course_searchlist", c -> {
            int type = c.num("operation_type", 0);
            int value = c.num("operation_value", -1);
            if (type == 3 && value < 0) {
                for (JsonElement t : data.array("rpc/course_getconversationtop.json", "")) {
                    for (JsonElement o : t.getAsJsonObject().getAsJsonArray("content")) {
                        if (num(t.getAsJsonObject(), "operation_type") == 3 && o.getAsJsonObject().get("checked").getAsBoolean()) value = num(o.getAsJsonObject(), "operation_value");
                    }
                }
            }
            String field = type == 1 ? "kind" : type == 2 ? "rank" : type == 3 ? "scene" : null;
            JsonArray out = new JsonArray();
            for (JsonElement e : data.array("rpc/course_searchlist.json", "")) {
                if (field != null && num(e.getAsJsonObject(), field) != value) continue;
                if (c.num("rank", 0) > 0 && num(e.getAsJsonObject(), "rank") != c.num("rank", 0)) continue;
                out.add(e);
            }
            return c.page(out);
        });
        // a lesson's filter words (the list the sentence dictation is given): the names in its sentences, the capitalised
        // words that do not begin a sentence
        rpc.on("v9_news_getwordfilter", c -> {
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            JsonObject a = cat.article(c.str("id"));
            for (JsonElement s : a == null ? new JsonArray() : a.getAsJsonArray("sentences")) {
                String[] words = Catalogue.str(s, "en").split("[^A-Za-z']+");
                for (int i = 1; i < words.length; i++) if (words[i].matches("[A-Z][a-z']*") && !words[i].equals("I")) names.add(words[i]);
            }
            JsonArray out = new JsonArray();
            for (String n : names) out.add(n);
            return out;
        });
        // after a conversation lesson (ConversationReportActivity): the other conversation courses (RecomListBean, as
        // their programs' menus: the newest lesson's title and picture)
        rpc.on("v9_news_getconversationrecommend", c -> {
            JsonArray out = new JsonArray();
            JsonElement list = data.json("rpc/course_searchlist.json");
            for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                JsonObject p = cat.program(Catalogue.str(e, "catid"));
                if (num(e.getAsJsonObject(), "classtype") == 1 && p != null && !Catalogue.str(e, "catid").equals(c.str("catid"))) out.add(cat.programMenu(p));
            }
            return out;
        });
        // collected courses (SyncCourseEntity): the changes sent ({catid, status 1 kept / 0 removed}) are applied, and
        // the user's courses are answered, conversation courses (course list data) apart from listening programs
        rpc.on("course_syncourses", c -> {
            JsonElement sent = c.raw("courses");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    String catid = Catalogue.str(e, "catid");
                    if (num(e.getAsJsonObject(), "status") == 0) store.remove(c.uid, "courses", "catid", catid);
                    else {
                        JsonObject r = new JsonObject();
                        r.addProperty("catid", catid);
                        store.put(c.uid, "courses", "catid", r);
                    }
                }
            }
            JsonArray audio = new JsonArray();
            JsonArray conversation = new JsonArray();
            for (JsonObject r : store.list(c.uid, "courses")) {
                JsonObject course = course(Catalogue.str(r, "catid"));
                if (course == null) continue;
                (num(course, "classtype") == 1 ? conversation : audio).add(course);
            }
            JsonObject o = new JsonObject();
            o.add("audio", audio);
            o.add("conversation", conversation);
            return o;
        });
        // the Course tab: its head (signs, today's listening, the guide in use over the rpc data's level), the
        // recommendations of listening (programs of type 3, video groups), speaking and reading (type 4, an article)
        rpc.on("listen_video_getsystemlearnindex", c -> {
            JsonObject o = data.object("rpc/listen_video_getsystemlearnindex.json");
            o.addProperty("sign_total_day", c.signedIn() ? store.list(c.uid, "sign").size() : 0);
            o.addProperty("is_sign", c.signedIn() && store.find(c.uid, "sign", "date", today()) != null ? 1 : 0);
            o.addProperty("today_study_time", listenedSeconds(store, c.uid, 0));
            JsonObject guide = store.find(c.uid, "settings", "key", "study_guide");
            o.addProperty("guide_id", guide == null ? 0 : num(guide, "guide_id"));
            return o;
        });
        // the learner's level and preferences (CefrInfoEntity): the catalogue's levels by their CEFR mark, the listening
        // section's programs as listening categories, the dubbing albums' categories as speaking ones; checked what the
        // user saved (the level at first the study level); two level tests, less those taken; the level recommendation's
        // table (study/levelrec.json) with those levels, and the levels' description as an image
        rpc.on("customer_getusercefrandfaninfo", c -> {
            JsonObject saved = store.find(c.uid, "settings", "key", "cefr");
            int level = saved != null ? num(saved, "cefr") : ReadingApis.studyLevel(store, c.uid);
            JsonArray cefr = new JsonArray();
            Map<Integer, JsonObject> levels = new LinkedHashMap<>();
            for (JsonElement e : cat.list("levels")) {
                int id = num(e.getAsJsonObject(), "level");
                JsonObject l = preference(id, Catalogue.str(e, "name"), id == level);
                l.addProperty("level", cefrOf(id));
                cefr.add(l);
                levels.put(id, l);
            }
            JsonArray tingli = new JsonArray();
            for (JsonElement p : cat.programs()) {
                if (num(p.getAsJsonObject(), "type") == 3) tingli.add(preference(num(p.getAsJsonObject(), "catid"), Catalogue.str(p, "cn"), chosen(saved, "tingli", Catalogue.str(p, "catid"))));
            }
            JsonArray kouyu = new JsonArray();
            for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "categories")) {
                kouyu.add(preference(num(e.getAsJsonObject(), "catid"), Catalogue.str(e, "catname"), chosen(saved, "kouyu", Catalogue.str(e, "catid"))));
            }
            JsonObject o = new JsonObject();
            o.add("cefr", cefr);
            o.add("tingli", tingli);
            o.add("kouyu", kouyu);
            o.addProperty("eval_url", "");
            o.addProperty("eval_num_remain", Math.max(0, 2 - store.list(c.uid, "log:customer_setusercefrevalflag").size()));
            o.addProperty("cefr_level_des", Catalogue.image("cefr/levels"));
            o.add("cefr_level_rec", levelRec(data.array("study/levelrec.json", "categories"), levels));
            return o;
        });
        // the level and categories chosen (cefr, tingli, kouyu), kept for the reads above
        rpc.on("customer_setusercefrandfaninfo", c -> {
            JsonObject s = c.params.deepCopy();
            s.addProperty("key", "cefr");
            if (c.signedIn()) store.put(c.uid, "settings", "key", s);
            return new JsonObject();
        });
        rpc.on("v9_news_getsystemlearntingli", c -> {
            JsonObject o = new JsonObject();
            o.add("reclist", programsOfType(3));
            JsonArray topics = new JsonArray();
            for (int i = 1; i <= videoSources().size(); i++) topics.add(videoTopic(i));
            o.add("topiclist", topics);
            o.add("jingpin", programsOfType(3));
            return o;
        });
        rpc.on("v9_news_getsystemlearnkouyu", c -> {
            JsonObject o = new JsonObject();
            JsonArray specials = new JsonArray();
            for (JsonElement p : cat.programs()) {
                JsonObject sp = new JsonObject();
                sp.addProperty("name", Catalogue.str(p, "cn"));
                sp.addProperty("type", p.getAsJsonObject().get("type").getAsInt());
                sp.addProperty("catid", p.getAsJsonObject().get("catid").getAsInt());
                sp.addProperty("url", Catalogue.image("program/" + Catalogue.str(p, "catid")));
                sp.addProperty("w", 64);
                sp.addProperty("h", 64);
                specials.add(sp);
            }
            o.add("specials", specials);
            o.add("reclist", programsOfType(3));
            o.add("mjkouyu", programsOfType(4));
            JsonArray albums = new JsonArray();
            for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "albums")) albums.add(album(e.getAsJsonObject(), new JsonArray()));
            o.add("albumlist", albums);
            o.add("jingpin", programsOfType(3));
            return o;
        });
        rpc.on("v9_news_getsystemlearnyuedu", c -> {
            JsonObject o = new JsonObject();
            o.add("reclist", programsOfType(4));
            o.add("mzlist", programsOfType(3));
            JsonArray articles = cat.articles();
            o.add("waikan", articles.size() == 0 ? null : cat.channel(articles.get(articles.size() - 1).getAsJsonObject()));
            o.add("jingpin", programsOfType(3));
            return o;
        });
        // the sections' "more" pages (ProgramMenu) by from_type: the recommended programs of listening (0) and speaking (1)
        // are those of type 3, of reading (2) and American-drama speaking (3) those of type 4; the courses of every
        // section are its premium list (type 3), page by page
        rpc.on("v9_news_getsystemlearnmorerecmenu", c -> programsOfType(c.num("from_type", 0) >= 2 ? 4 : 3));
        rpc.on("v9_news_getsystemlearnmoreclassmenu", c -> c.page(programsOfType(3)));
        // 热门配音's "more" grid (DubbingAlbumEntity): the albums the speaking section lists, page by page
        rpc.on("v9_news_getsystemlearnmorekouyualbum", c -> {
            JsonArray albums = new JsonArray();
            for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "albums")) albums.add(album(e.getAsJsonObject(), new JsonArray()));
            return c.page(albums);
        });
        // study guides (StudyGuideItem): one a program, its articles the lessons; a guide's units and lessons
        // (GuideNewsListEntity) with the steps the user did (listening comprehension, retelling) and coins earned
        rpc.on("v9_news_getstudyguidelist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                JsonArray lessons = cat.articlesOf(Catalogue.str(p, "catid"));
                int done = 0;
                for (JsonElement a : lessons) if (lessonFinished(c.uid, Catalogue.str(a, "news_id"))) done++;
                JsonObject g = new JsonObject();
                g.addProperty("guide_id", p.get("catid").getAsInt());
                g.addProperty("guide_title", Catalogue.str(p, "cn") + " 学习指南");
                g.addProperty("description", Catalogue.str(p, "intro"));
                g.addProperty("study_level", Catalogue.str(p, "level_title"));
                g.addProperty("cover", Catalogue.image("program/" + Catalogue.str(p, "catid")));
                g.addProperty("vip_type", 0);
                g.addProperty("exam_total", lessons.size() * GUIDE_STEPS.length);
                g.addProperty("exam_completed", stepsDone(c.uid, lessons));
                g.addProperty("bean_total", lessons.size() * 10);
                g.addProperty("bean_earned", beansEarned(c.uid, p.get("catid").getAsInt()));
                g.addProperty("finish", done == lessons.size() && done > 0 ? 1 : 0);
                out.add(g);
            }
            return c.page(out);
        });
        rpc.on("v9_news_getguidenewslist", c -> {
            int guideId = c.num("guide_id", 0);
            JsonObject p = cat.program(String.valueOf(guideId));
            if (p == null) throw new Call.Failure(404, "学习指南不存在");
            JsonObject chosen = new JsonObject();
            chosen.addProperty("key", "study_guide");
            chosen.addProperty("guide_id", guideId);
            if (c.signedIn()) store.put(c.uid, "settings", "key", chosen);
            JsonArray lessons = cat.articlesOf(String.valueOf(guideId));
            JsonArray items = new JsonArray();
            for (JsonElement e : lessons) {
                JsonObject a = e.getAsJsonObject();
                String newsId = Catalogue.str(a, "news_id");
                JsonObject item = new JsonObject();
                item.addProperty("news_id", a.get("news_id").getAsInt());
                item.addProperty("title", Catalogue.str(a, "title"));
                item.addProperty("catid", a.get("catid").getAsInt());
                item.addProperty("thumb", Catalogue.image("article/" + newsId));
                item.addProperty("theme", Catalogue.str(a, "cn_title"));
                item.addProperty("sentence_num", a.getAsJsonArray("sentences").size());
                item.addProperty("mp3len", String.format(Locale.ROOT, "%02d:%02d", a.get("duration").getAsInt() / 60000, a.get("duration").getAsInt() / 1000 % 60));
                item.addProperty("bean_total", 10);
                item.addProperty("finish", lessonFinished(c.uid, newsId) ? 1 : 0);
                JsonArray steps = new JsonArray();
                for (int i = 0; i < GUIDE_STEPS.length; i++) {
                    JsonObject step = new JsonObject();
                    step.addProperty("type", i + 1);
                    step.addProperty("name", GUIDE_STEPS[i]);
                    step.addProperty("desc", "");
                    step.addProperty("point", stepPoint(c.uid, newsId, i + 1));
                    step.addProperty("bean_num", 2);
                    steps.add(step);
                }
                item.add("exam_list", steps);
                items.add(item);
            }
            JsonObject unit = new JsonObject();
            unit.addProperty("sub_id", guideId * 10 + 1);
            unit.addProperty("sub_title", Catalogue.str(p, "cn"));
            unit.addProperty("sub_desc", Catalogue.str(p, "intro"));
            unit.add("list", items);
            JsonArray units = new JsonArray();
            units.add(unit);
            JsonObject o = new JsonObject();
            o.addProperty("guide_id", guideId);
            o.addProperty("guide_title", Catalogue.str(p, "cn") + " 学习指南");
            o.addProperty("exam_total", lessons.size() * GUIDE_STEPS.length);
            o.addProperty("exam_completed", stepsDone(c.uid, lessons));
            o.add("list", units);
            return o;
        });
        // a guide lesson's step screens, all of the lesson (news_id) asked for: its handout (the sentences with the
        // words and expressions they hold), the key words to preview (each at the sentence it is heard in), the
        // listening questions (the catalogue's for the article, else what each sentence means) and the key
        // expressions to retell (the sentences that hold phrases)
        rpc.on("v9_news_getguidehandout", c -> {
            JsonObject a = guideArticle(c);
            JsonObject o = guideLesson(c, a);
            StringBuilder html = new StringBuilder("<h3>").append(ReadingApis.html(Catalogue.str(a, "title"))).append("</h3>");
            for (JsonElement e : a.getAsJsonArray("sentences")) {
                JsonObject sentence = e.getAsJsonObject();
                html.append("<p>").append(ReadingApis.html(Catalogue.str(sentence, "en"))).append("<br>")
                        .append(ReadingApis.html(Catalogue.str(sentence, "cn"))).append("</p>");
            }
            html.append("<h4>核心词汇</h4><ul>");
            for (JsonElement w : guideWords(a)) {
                html.append("<li>").append(ReadingApis.html(Catalogue.str(w, "word"))).append(" /").append(ReadingApis.html(Catalogue.str(w, "uk")))
                        .append("/ ").append(ReadingApis.html(Catalogue.str(w, "meaning"))).append("</li>");
            }
            html.append("</ul><h4>关键表达</h4><ul>");
            for (JsonElement e : a.getAsJsonArray("sentences")) {
                for (JsonElement ph : phrases(e.getAsJsonObject())) {
                    html.append("<li>").append(ReadingApis.html(Catalogue.str(ph, "en"))).append(" ").append(ReadingApis.html(Catalogue.str(ph, "cn"))).append("</li>");
                }
            }
            o.addProperty("info", html.append("</ul>").toString());
            return o;
        });
        rpc.on("v9_news_getguidewordlist", c -> {
            JsonObject a = guideArticle(c);
            JsonObject o = guideLesson(c, a);
            o.add("list", guideWords(a));
            return o;
        });
        rpc.on("v9_news_getguideexamlist", c -> {
            JsonObject a = guideArticle(c);
            String newsId = Catalogue.str(a, "news_id");
            JsonArray sentences = a.getAsJsonArray("sentences");
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.list("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (!Catalogue.str(q, "news_id").equals(newsId)) continue;
                JsonObject o = examQuestion(q.get("id").getAsInt(), a, Catalogue.str(q, "title"), q.getAsJsonArray("options"), Catalogue.str(q, "answer"),
                        Catalogue.str(q, "analysis"));
                o.addProperty("end", Catalogue.num(a, "duration"));
                list.add(o);
            }
            boolean asked = list.size() > 0;
            for (int i = 0; !asked && sentences.size() > 1 && i < Math.min(5, sentences.size()); i++) {
                // what a sentence means: its own translation among those of the sentences after it
                JsonArray options = new JsonArray();
                for (int k = 0; k < Math.min(4, sentences.size()); k++) options.add(Catalogue.str(sentences.get((i + k) % sentences.size()), "cn"));
                int right = i % options.size();
                JsonElement answer = options.remove(0);
                JsonArray shuffled = new JsonArray();
                for (int k = 0; k < options.size() + 1; k++) shuffled.add(k == right ? answer : options.get(k < right ? k : k - 1));
                JsonObject sentence = sentences.get(i).getAsJsonObject();
                JsonObject o = examQuestion(sentence.get("id").getAsInt(), a, "听到的第" + (i + 1) + "句是什么意思？", shuffled,
                        String.valueOf((char) ('A' + right)), Catalogue.str(sentence, "en"));
                o.addProperty("begin", sentence.get("start").getAsInt());
                o.addProperty("end", sentence.get("end").getAsInt());
                o.addProperty("translate", Catalogue.str(sentence, "cn"));
                list.add(o);
            }
            JsonObject o = guideLesson(c, a);
            o.addProperty("is_listen", 1);
            o.addProperty("stem_status", 1);
            o.addProperty("audio_num", -1);
            o.add("list", list);
            return o;
        });
        rpc.on("v9_news_getguideretelllist", c -> {
            JsonObject a = guideArticle(c);
            JsonArray list = new JsonArray();
            boolean phrased = false;
            for (JsonElement e : a.getAsJsonArray("sentences")) phrased |= phrases(e.getAsJsonObject()).size() > 0;
            for (JsonElement e : a.getAsJsonArray("sentences")) {
                JsonObject sentence = e.getAsJsonObject();
                // a lesson without phrases retells the sentences that hold its key words, the words as the expressions
                JsonArray ph = phrased ? phrases(sentence) : keyWords(a, sentence);
                if (ph.size() == 0) continue;
                StringBuilder words = new StringBuilder();
                StringBuilder analyse = new StringBuilder();
                for (JsonElement x : ph) {
                    words.append(words.length() == 0 ? "" : "|").append(Catalogue.str(x, "en"));
                    analyse.append(analyse.length() == 0 ? "" : "\n").append(Catalogue.str(x, "en")).append("：").append(Catalogue.str(x, "cn"));
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", sentence.get("id").getAsInt());
                o.addProperty("news_id", a.get("news_id").getAsInt());
                o.addProperty("words", words.toString());
                o.addProperty("analyse", analyse.toString());
                o.addProperty("en", Catalogue.str(sentence, "en"));
                o.addProperty("cn", Catalogue.str(sentence, "cn"));
                o.addProperty("begin", sentence.get("start").getAsLong());
                o.addProperty("end", sentence.get("end").getAsLong());
                list.add(o);
            }
            JsonObject o = guideLesson(c, a);
            o.add("list", list);
            return o;
        });
        // the learning feed (ZoneDynamicEntity): what the user did (word tests, listening lessons, articles played) and
        // the other learners' studies of the catalogue's articles, newest first; the user's own feed only the former
        // another learner's own feed is the community part's (what they studied)
        rpc.on(new String[]{"text_read_getuserdynamicsquarekeke", "text_read_getuserdynamickeke"}, c -> {
            if (c.method.endsWith("dynamickeke") && c.has("userid") && !c.str("userid").equals(c.uid)) return community.learnerDynamics(c);
            List<JsonObject> feed = new ArrayList<>();
            Store.User u = c.user();
            if (u != null && (c.method.endsWith("squarekeke") || c.str("userid").equals(c.uid) || !c.has("userid"))) {
                for (JsonObject t : store.list(c.uid, "wordtests")) {
                    JsonObject book = book(Catalogue.str(t, "cid"));
                    feed.add(dynamic(c.uid, u.nickname, 3, "完成了[NA]《" + Catalogue.str(book, "cn") + "》第" + num(t, "partid") + "关[NA]，得分[HL]"
                            + num(t, "point") + "[HL]", t, null));
                }
                for (JsonObject r : listenResults(c.uid)) {
                    feed.add(dynamic(c.uid, u.nickname, 1, "完成了听力训练[NA]第" + num(r, "lessonid") + "课[NA]，得分[HL]" + num(r, "point") + "[HL]", r, null));
                }
            }
            if (c.method.endsWith("squarekeke")) {
                JsonArray articles = cat.articles();
                for (int i = 0; i < Apis.RANKED.length && i < articles.size(); i++) {
                    JsonObject a = articles.get(i).getAsJsonObject();
                    JsonObject when = new JsonObject();
                    when.addProperty("id", "d" + Apis.RANKED[i][0]);
                    when.addProperty("addtime", String.valueOf(1717200000L + 3600L * i));
                    feed.add(dynamic(Apis.RANKED[i][0], Apis.RANKED[i][1], 6, "学习了[NA]《" + Catalogue.str(a, "title") + "》[NA]", when, a));
                }
            }
            feed.sort((a, b) -> Long.compare(b.get("dateline").getAsLong(), a.get("dateline").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject d : feed) out.add(d);
            return c.page(out);
        });
    }

    /** The guide lesson's article (news_id); an unknown one is "not found". */
    private JsonObject guideArticle(Call c) {
        JsonObject a = cat.article(c.str("news_id"));
        if (a == null) throw new Call.Failure(404, "课程不存在");
        return a;
    }

    /** What every step screen's answer starts with: the lesson, its program and its audio. */
    private JsonObject guideLesson(Call c, JsonObject a) {
        JsonObject p = cat.program(Catalogue.str(a, "catid"));
        JsonObject o = new JsonObject();
        o.addProperty("catid", a.get("catid").getAsInt());
        o.addProperty("news_id", a.get("news_id").getAsInt());
        o.addProperty("title", Catalogue.str(a, "title"));
        o.addProperty("material", p == null ? "" : Catalogue.str(p, "cn"));
        o.addProperty("lang", "英语");
        o.addProperty("theme", Catalogue.str(a, "cn_title"));
        o.addProperty("type", cat.articleType(a));
        o.addProperty("playurl", Catalogue.audio(Catalogue.str(a, "news_id")));
        o.addProperty("guide_id", c.num("guide_id", 0));
        o.addProperty("sub_id", c.num("sub_id", 0));
        return o;
    }

    /** The catalogue words the lesson holds (GuideWordItem), once each, with the span of the first sentence that has it. */
    private JsonArray guideWords(JsonObject a) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("sentences")) {
            JsonObject sentence = e.getAsJsonObject();
            for (JsonElement w : cat.levelWords(a, Catalogue.str(sentence, "en"))) {
                if (seen.contains(Catalogue.str(w, "word"))) continue;
                seen.add(Catalogue.str(w, "word"));
                JsonObject o = new JsonObject();
                o.addProperty("word", Catalogue.str(w, "word"));
                o.addProperty("uk", Catalogue.str(w, "uk"));
                o.addProperty("us", Catalogue.str(w, "us"));
                o.addProperty("meaning", Catalogue.str(w, "meaning"));
                o.addProperty("begin", sentence.get("start").getAsLong());
                o.addProperty("end", sentence.get("end").getAsLong());
                out.add(o);
            }
        }
        return out;
    }

    /** A ranking row's time as DubbingRankAdapter shows it (the text as given): the day and minute of an epoch second. */
    private static String rankDate(String seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new java.util.Date(Long.parseLong(seconds) * 1000));
    }

    /** The catalogue words of one sentence of the lesson, as phrases ({en, cn}). */
    private JsonArray keyWords(JsonObject a, JsonObject sentence) {
        JsonArray out = new JsonArray();
        for (JsonElement w : cat.levelWords(a, Catalogue.str(sentence, "en"))) {
            JsonObject o = new JsonObject();
            o.addProperty("en", Catalogue.str(w, "word"));
            o.addProperty("cn", Catalogue.str(w, "meaning"));
            out.add(o);
        }
        return out;
    }

    private static JsonArray phrases(JsonObject sentence) {
        JsonElement ph = sentence.get("phrase");
        return ph != null && ph.isJsonArray() ? ph.getAsJsonArray() : new JsonArray();
    }

    /** One listening question (ExamQuestion): options as texts, the answer a letter. */
    private static JsonObject examQuestion(int id, JsonObject a, String question, JsonArray options, String answer, String analyze) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("news_id", a.get("news_id").getAsInt());
        o.addProperty("type", 1);
        o.addProperty("question", question);
        o.add("option", options.deepCopy());
        o.addProperty("answer", answer);
        o.addProperty("analyze", analyze);
        o.addProperty("begin", 0);
        return o;
    }

    /** Sentences a user may have analysed for free (v9_news_getuseraifreedetail). */
    private static final int FREE_ANALYSES = 3;

    private static final String[] GUIDE_STEPS = {"讲义", "核心词预习", "盲听", "听力理解", "九宫格", "文章跟读", "关键表达复述"};

    /** A step's best point for an article (-1 until done): listening comprehension (4) and retelling (7) from their logs. */
    private int stepPoint(String uid, String newsId, int step) {
        String method = step == 4 ? "v9_news_setguidelistenlog" : step == 7 ? "v9_news_setguideretelllog" : null;
        int best = -1;
        if (method != null) {
            for (JsonObject posted : store.list(uid, "log:" + method)) {
                JsonElement logs = posted.get("log_list");
                if (logs == null || !logs.isJsonArray()) continue;
                for (JsonElement l : logs.getAsJsonArray()) {
                    if (Catalogue.str(l, "news_id").equals(newsId)) best = Math.max(best, num(l.getAsJsonObject(), "point"));
                }
            }
        }
        for (JsonObject r : store.list(uid, "log:v9_news_setguidecurrency")) {
            if (Catalogue.str(r, "news_id").equals(newsId) && num(r, "type") == step) best = Math.max(best, 100);
        }
        return best;
    }

    private int stepsDone(String uid, JsonArray lessons) {
        int done = 0;
        for (JsonElement a : lessons) {
            for (int step = 1; step <= GUIDE_STEPS.length; step++) if (stepPoint(uid, Catalogue.str(a, "news_id"), step) >= 0) done++;
        }
        return done;
    }

    private boolean lessonFinished(String uid, String newsId) {
        for (int step = 1; step <= GUIDE_STEPS.length; step++) if (stepPoint(uid, newsId, step) < 0) return false;
        return true;
    }

    /** Coins the guide's rewards gave (v9_news_setguidecurrency, two a step). */
    private int beansEarned(String uid, int guideId) {
        int n = 0;
        for (JsonObject r : store.list(uid, "log:v9_news_setguidecurrency")) if (num(r, "guide_id") == guideId) n += 2;
        return n;
    }

    /** The place of a point among the ranked learners (96, 91, ... as the camp rankings list them). */
    private static int place(int point) {
        int rank = 1;
        for (int i = 0; i < Apis.RANKED.length; i++) if (96 - 5 * i > point) rank++;
        return rank;
    }

    /** A camp step's rank and reward for the point sent: bean_res 1 once the user claimed it for this article. */
    private JsonObject beatInfo(Call c, int step, String desc) {
        boolean claimed = false;
        for (JsonObject r : store.list(c.uid, "log:v9_news_setguidecurrency")) {
            claimed |= Catalogue.str(r, "news_id").equals(c.str("news_id")) && num(r, "type") == step;
        }
        JsonObject o = new JsonObject();
        o.addProperty("rank", place(c.num("point", 0)));
        o.addProperty("bean_num", 2);
        o.addProperty("bean_res", claimed ? 1 : 0);
        o.addProperty("type", step);
        o.addProperty("desc", desc);
        return o;
    }

    private JsonArray programsOfType(int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.programs()) if (e.getAsJsonObject().get("type").getAsInt() == type) out.add(cat.programMenu(e.getAsJsonObject()));
        return out;
    }

    /** A course by catid (CourseEntity): a conversation course of the course list data, else a catalogue program. */
    private JsonObject course(String catid) {
        JsonElement list = data.json("rpc/course_searchlist.json");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) if (Catalogue.str(e, "catid").equals(catid)) return e.getAsJsonObject();
        }
        JsonObject p = cat.program(catid);
        if (p == null) return null;
        JsonObject m = cat.programMenu(p);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"catid", "catname", "lmpic", "num", "updatetime", "close", "ting", "type", "rank", "level", "hits"}) o.add(k, m.get(k));
        o.addProperty("is_book", "0");
        o.addProperty("guanzhu", 0);
        o.addProperty("isattention", 1);
        o.addProperty("classtype", 0);
        o.addProperty("finishcount", 0);
        return o;
    }

    /** One learning-feed entry; mode 6 opens an article, 3 the words, 1 the course tab. */
    private JsonObject dynamic(String uid, String name, int mode, String title, JsonObject when, JsonObject article) {
        JsonObject d = new JsonObject();
        d.addProperty("uid", uid);
        d.addProperty("user_name", name);
        d.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        d.addProperty("is_vip", 0);
        d.addProperty("is_platinum", 0);
        d.addProperty("is_changxue", 0);
        d.addProperty("mode", mode);
        d.addProperty("title", "[NA]" + name + "[NA] " + title);
        d.addProperty("dateline", Long.parseLong(Catalogue.str(when, "addtime")));
        d.addProperty("log_id", Catalogue.str(when, "id"));
        d.addProperty("img", "");
        d.addProperty("catid", article == null ? "" : Catalogue.str(article, "catid"));
        d.addProperty("news_id", article == null ? "" : Catalogue.str(article, "news_id"));
        d.addProperty("news_title", article == null ? "" : Catalogue.str(article, "title"));
        d.addProperty("playurl", article == null ? "" : Catalogue.audio(Catalogue.str(article, "news_id")));
        d.addProperty("thumb", article == null ? "" : Catalogue.image("article/" + Catalogue.str(article, "news_id")));
        d.addProperty("type", article == null ? 0 : 3);
        d.addProperty("read_type", 0);
        return d;
    }

    /**
     * A column's sub-columns (ExamColumnList): one practice of the column's type (exam_getcolumn.json: 5 cloze, the
     * catalogue articles as cloze topics; 4 reading, the catalogue's questions).
     */
    private JsonArray subColumns(int parent) {
        String name = "";
        for (JsonElement e : data.array("rpc/exam_getcolumn.json", "column")) if (num(e.getAsJsonObject(), "columnid") == parent) name = Catalogue.str(e, "name");
        JsonArray topics = new JsonArray();
        for (String id : Apis.topicIds(cat, cat.examColumnType(parent))) {
            JsonObject t = new JsonObject();
            t.addProperty("topicid", Integer.parseInt(id));
            topics.add(t);
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("columnid", parent * 10 + 1);
        sub.addProperty("name", (name.isEmpty() ? "专项" : name) + "练习");
        sub.addProperty("type", cat.examColumnType(parent));
        sub.addProperty("version", 1);
        sub.addProperty("totalCount", topics.size());
        sub.add("topic_list", topics);
        JsonArray out = new JsonArray();
        out.add(sub);
        return out;
    }

    /** The questions (topic ids) of a sub-column the user has answered (the answer sheets of exam_setexamlog). */
    private Set<String> answeredTopics(String uid, int column) {
        Set<String> answered = new TreeSet<>();
        for (JsonObject log : store.list(uid, "log:exam_setexamlog")) {
            if ((log.has("columnid") ? num(log, "columnid") : num(log, "columnId")) != column || !log.has("questions")) continue;
            for (JsonElement q : log.getAsJsonArray("questions")) answered.add(topicId(q));
        }
        return answered;
    }

    /** The user's answered questions of the asked searchtype (only the wrong ones if wrongOnly), a group per exam column, an entry per sub-column. */
    private JsonArray questionBook(Call c, boolean wrongOnly) {
        Map<Integer, Set<String>> bySub = answered(c.uid, c.num("searchtype", 0), wrongOnly);
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (Map.Entry<Integer, Set<String>> e : bySub.entrySet()) {
            int parent = e.getKey() / 10;
            String name = "专项";
            for (JsonElement col : data.array("rpc/exam_getcolumn.json", "column")) if (num(col.getAsJsonObject(), "columnid") == parent) name = Catalogue.str(col, "name");
            JsonObject g = groups.get(parent);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("name", name);
                g.addProperty("count", 0);
                g.add("list", new JsonArray());
                groups.put(parent, g);
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", name + "练习");
            item.addProperty("count", e.getValue().size());
            item.addProperty("type", cat.examColumnType(parent));
            item.addProperty("columnid", e.getKey());
            g.getAsJsonArray("list").add(item);
            g.addProperty("count", g.get("count").getAsInt() + e.getValue().size());
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return out;
    }

    /**
     * The topics the user answered (only the ones answered wrong if wrongOnly) by the sub-column they were answered in, of
     * a searchtype (0 any), from the answer sheets sent (exam_setexamlog; one without a searchtype, as the cloze sheet
     * sends it, is of the exam its column belongs to), a topic once however many of its questions were answered
     * (topicId); a wrong topic taken out of the book
     * (exam_deletequestionerrors) stays out until it is answered wrong again.
     */
    private Map<Integer, Set<String>> answered(String uid, int searchtype, boolean wrongOnly) {
        Map<String, Integer> removed = new java.util.HashMap<>();
        for (JsonObject r : store.list(uid, "examerrorsremoved")) removed.merge(Catalogue.str(r, "topicid"), num(r, "id"), Math::max);
        Map<Integer, Set<String>> bySub = new TreeMap<>();
        for (JsonObject log : store.list(uid, "log:exam_setexamlog")) {
            int sub = log.has("columnid") ? num(log, "columnid") : num(log, "columnId");
            if (searchtype != 0 && (log.has("searchtype") ? num(log, "searchtype") : examOf(sub / 10)) != searchtype || !log.has("questions")) continue;
            for (JsonElement q : log.getAsJsonArray("questions")) {
                String id = topicId(q);
                if (wrongOnly && (num(q.getAsJsonObject(), "is_right") != 0 || removed.getOrDefault(id, -1) > num(log, "id"))) continue;
                bySub.computeIfAbsent(sub, k -> new TreeSet<>()).add(id);
            }
        }
        return bySub;
    }

    /** The topic of an answered question (qid): itself, or a cloze's (its question ids are its topic id * 10 + n, Apis.cloze). */
    private String topicId(JsonElement q) {
        String id = Catalogue.str(q, "qid");
        String cloze = String.valueOf(num(q.getAsJsonObject(), "qid") / 10);
        return Apis.topicOf(cat, id, 0) == null && cat.article(cloze) != null ? cloze : id;
    }

    /** The exam (searchtype of exam_gettoplevellist.json) whose columns (exam_getcolumn.json) hold this column, 0 if none. */
    private int examOf(int column) {
        boolean listed = false;
        for (JsonElement e : data.array("rpc/exam_getcolumn.json", "column")) listed |= num(e.getAsJsonObject(), "columnid") == column;
        for (JsonElement l : data.array("rpc/exam_gettoplevellist.json", null)) {
            if (listed && Catalogue.str(l, "name").equals(Catalogue.str(data.object("rpc/exam_getcolumn.json"), "name"))) return num(l.getAsJsonObject(), "searchtype");
        }
        return 0;
    }

    /** The ids of the topics of a sub-column in the user's wrong book or answer record, as ids (List<Integer>). */
    private JsonArray answeredIds(Call c, boolean wrongOnly) {
        JsonArray out = new JsonArray();
        for (String id : answered(c.uid, c.num("searchtype", 0), wrongOnly).getOrDefault(c.num("columnid", 0), new TreeSet<>())) out.add(Integer.parseInt(id));
        return out;
    }

    // ---------------------------------------------------------------- question bank, test prep, essay correction

    private void exams(Rpc rpc) {
        // a column's sub-columns (ExamColumnList): one practice of the column's type
        rpc.on("exam_synsubcolumn", c -> subColumns(c.num("parentcolumnid", 0)));
        // the question book's wrong and done questions (List<QuesionsExpandEntity>), from the answer sheets the user sent
        rpc.on("exam_getusererrortypes", c -> questionBook(c, true));
        rpc.on("exam_getuserrecordlist", c -> questionBook(c, false));
        // a sub-column of either book opened (List<Integer>): its topics the user answered wrong / answered at all
        rpc.on("exam_getquestionerrorids", c -> answeredIds(c, true));
        rpc.on("exam_getuserquestionrecordid", c -> answeredIds(c, false));
        // a wrong topic opened from the book (TopicQuestionEntity), filed under where it was answered, each question with the user's last choice
        rpc.on("exam_getquestionerrors", c -> {
            JsonObject t = Apis.topicOf(cat, c.str("topicid"), collectColumn(c.uid, c.str("topicid")));
            if (t == null) throw new Call.Failure(404, "试题不存在");
            for (JsonElement q : t.getAsJsonArray("questions")) q.getAsJsonObject().addProperty("choice", lastChoice(c.uid, Catalogue.str(q, "qid")));
            t.addProperty("iscollected", store.find(c.uid, "examcollects", "topicid", c.str("topicid")) == null ? 0 : 1);
            return t;
        });
        // topics taken out of the wrong book (ResStatus per id)
        rpc.on("exam_deletequestionerrors", c -> {
            JsonArray out = new JsonArray();
            JsonElement ids = c.raw("questions");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject r = new JsonObject();
                    r.addProperty("topicid", id.getAsString());
                    store.add(c.uid, "examerrorsremoved", r);
                    JsonObject status = new JsonObject();
                    status.addProperty("status", 1);
                    out.add(status);
                }
            }
            return out;
        });
        // the topics asked (TopicQuestionEntity), for practising offline
        rpc.on("exam_getquestionmsg", c -> {
            JsonArray out = new JsonArray();
            JsonElement ids = c.raw("topic_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject t = Apis.topicOf(cat, id.getAsString(), c.num("columnid", 0));
                    if (t != null) out.add(t);
                }
            }
            return out;
        });
        // test-prep chapters (BeikaoChapter): one a catalogue article, with the user's best score of it
        rpc.on("exam_getexampreparechapter", c -> {
            int eid = c.num("eid", 8);
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.articles()) {
                JsonObject a = e.getAsJsonObject();
                int lesson = a.get("news_id").getAsInt();
                JsonObject ch = new JsonObject();
                ch.addProperty("eid", eid);
                ch.addProperty("lessonid", lesson);
                ch.addProperty("point", preparePoint(c.uid, eid, lesson));
                ch.addProperty("searchtype", c.num("searchtype", 0));
                ch.addProperty("term", 0);
                ch.addProperty("num", articleWords(a).size());
                ch.addProperty("title", Catalogue.str(a, "title"));
                ch.addProperty("write_title", "");
                ch.addProperty("unitid", 0);
                ch.addProperty("writeid", 0);
                ch.addProperty("usedTime", 0);
                ch.addProperty("dateline", 1717200000L);
                out.add(ch);
            }
            return c.page(out);
        });
        // the levels of the test-prep home's bar (BeikaoSearchTypeEntity): the top levels by their short names
        rpc.on("exam_getexamcatelist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement l : data.array("rpc/exam_gettoplevellist.json", null)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", Catalogue.str(l, "short_name"));
                o.addProperty("searchtype", num(l.getAsJsonObject(), "searchtype"));
                out.add(o);
            }
            return out;
        });
        // a level's test-prep home (BeikaoHomeEntity): the practice columns and exam date of the test-prep index, the
        // video courses as its premium courses (their kind opens the list of all), the listening and news programs
        rpc.on("exam_getexamprepareindexnew", c -> {
            JsonObject index = data.object("rpc/exam_getexamprepareindex.json");
            JsonObject o = new JsonObject();
            o.add("column", index.get("column"));
            o.add("column_name", index.get("column_name"));
            o.add("exam_date", index.get("exam_date"));
            String level = "";
            for (JsonElement l : data.array("rpc/exam_gettoplevellist.json", null)) {
                if (num(l.getAsJsonObject(), "searchtype") == c.num("searchtype", 0)) level = Catalogue.str(l, "short_name");
            }
            JsonObject excellent = new JsonObject();
            JsonArray courses = new JsonArray();
            JsonObject kind = new JsonObject();
            for (JsonElement e : cat.programs()) {
                if (num(e.getAsJsonObject(), "type") != 5) continue;
                courses.add(cat.programMenu(e.getAsJsonObject()));
                if (!kind.has("kind_id")) kind.addProperty("kind_id", num(e.getAsJsonObject(), "kind_id"));
            }
            excellent.add("list", courses);
            excellent.add("params", kind);
            excellent.addProperty("title", level + "精品课");
            o.add("excellent", excellent);
            JsonArray general = new JsonArray();
            String[] channels = {"", "", "", "听力训练", "新闻阅读"};
            for (int type = 3; type <= 4; type++) {
                JsonObject g = new JsonObject();
                g.addProperty("catid", 1000 + type);
                g.addProperty("channel", channels[type]);
                JsonArray list = new JsonArray();
                for (JsonElement e : cat.programs()) if (num(e.getAsJsonObject(), "type") == type) list.add(cat.programMenu(e.getAsJsonObject()));
                g.add("list", list);
                general.add(g);
            }
            o.add("general", general);
            return o;
        });
        // the user's test-prep practice (BeikaoChapter), newest first: each chapter handed in with
        // xueba_setexampreparetestlog at the level asked for
        rpc.on("exam_getexampreparehistorylist", c -> {
            int searchtype = c.num("searchtype", 0);
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject posted : store.list(c.uid, "log:xueba_setexampreparetestlog")) {
                JsonElement logs = posted.get("log_list");
                if (logs == null || !logs.isJsonArray()) continue;
                for (JsonElement l : logs.getAsJsonArray()) {
                    JsonObject log = l.getAsJsonObject();
                    if (searchtype != 0 && log.has("searchtype") && num(log, "searchtype") != searchtype) continue;
                    JsonObject ch = new JsonObject();
                    for (String k : new String[]{"eid", "lessonid", "point", "term", "num", "unitid", "writeid"}) ch.addProperty(k, num(log, k));
                    ch.addProperty("searchtype", log.has("searchtype") ? num(log, "searchtype") : searchtype);
                    JsonObject a = cat.article(Catalogue.str(log, "lessonid"));
                    ch.addProperty("title", log.has("title") ? Catalogue.str(log, "title") : a == null ? "" : Catalogue.str(a, "title"));
                    ch.addProperty("write_title", Catalogue.str(log, "write_title"));
                    ch.addProperty("usedTime", log.has("usedTime") ? num(log, "usedTime") : num(log, "used_time"));
                    ch.addProperty("dateline", num(posted, "dateline") > 0 ? num(posted, "dateline") : System.currentTimeMillis() / 1000);
                    done.add(0, ch);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject ch : done) out.add(ch);
            return c.page(out);
        });
        // a practice column's sub-columns (STrainingClassEntity): the practice of exam_synsubcolumn, with the
        // questions of it the user has answered (exam_setexamlog)
        rpc.on("exam_getsubcolumn", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : subColumns(c.num("parentcolumnid", 0))) {
                JsonObject sub = e.getAsJsonObject();
                Set<String> answered = answeredTopics(c.uid, num(sub, "columnid"));
                JsonObject o = new JsonObject();
                o.addProperty("name", Catalogue.str(sub, "name"));
                o.addProperty("columnid", num(sub, "columnid"));
                o.addProperty("type", num(sub, "type"));
                o.addProperty("subjectcount", num(sub, "totalCount"));
                o.addProperty("finishcount", Math.min(answered.size(), num(sub, "totalCount")));
                o.addProperty("personcount", 3 + (answered.isEmpty() ? 0 : 1));
                out.add(o);
            }
            return out;
        });
        // a sub-column's questions in order (ExamTopicId), answered ones (exam_setexamlog) with status 1
        rpc.on("exam_getquestiontopicidlist", c -> {
            int column = c.num("columnid", 0);
            Set<String> answered = answeredTopics(c.uid, column);
            JsonArray out = new JsonArray();
            for (String id : Apis.topicIds(cat, cat.examColumnType(column / 10))) {
                JsonObject t = new JsonObject();
                t.addProperty("columnId", column);
                t.addProperty("topicId", Integer.parseInt(id));
                t.addProperty("status", answered.contains(id) ? 1 : 0);
                t.addProperty("position", out.size());
                out.add(t);
            }
            return out;
        });
        // the tabs of a level's writing column (BeikaoCateTitleEntity): the kinds of writing the level (searchtype) asks
        // for, each a book of that column (eid)
        rpc.on("exam_getexampreparewritelisttop", c -> {
            int searchType = c.num("searchtype", 0);
            JsonArray out = new JsonArray();
            for (JsonElement l : data.array("study/writing.json", "levels")) {
                if (num(l.getAsJsonObject(), "searchtype") != searchType) continue;
                JsonArray kinds = l.getAsJsonObject().getAsJsonArray("kinds");
                for (int i = 0; i < kinds.size(); i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("eid", c.num("eid", 5));
                    o.addProperty("bookid", searchType * 10 + i + 1);
                    o.addProperty("term", 0);
                    o.addProperty("name", Catalogue.str(kinds.get(i), "name"));
                    o.addProperty("title", Catalogue.str(kinds.get(i), "name"));
                    o.addProperty("searchtype", searchType);
                    o.addProperty("short_name", Catalogue.str(kinds.get(i), "short_name"));
                    o.addProperty("isChecked", false);
                    out.add(o);
                }
            }
            return out;
        });
        // a reading chapter (QuestionInfo): the article and, for each dictionary word in it, its meaning to choose
        Rpc.Fn readExam = c -> {
            JsonObject a = cat.article(c.str("lessonid"));
            if (a == null) throw new Call.Failure(404, "本篇考题获取失败");
            StringBuilder en = new StringBuilder();
            StringBuilder cn = new StringBuilder();
            for (JsonElement sn : a.getAsJsonArray("sentences")) {
                en.append(Catalogue.str(sn, "en")).append(' ');
                cn.append(Catalogue.str(sn, "cn"));
            }
            JsonArray questions = new JsonArray();
            int n = 0;
            for (JsonObject w : articleWords(a)) {
                JsonObject word = question(w, 4, book("0"));
                JsonObject q = Skeleton.forType("com.quaviza.beikao.entity.QuestionMsg").getAsJsonObject();
                q.addProperty("id", a.get("news_id").getAsInt() * 10 + ++n);
                q.addProperty("lessonid", a.get("news_id").getAsInt());
                q.addProperty("type", 1);
                q.addProperty("question_desc", "阅读理解");
                q.addProperty("question", "In the passage, what does \"" + Catalogue.str(w, "word") + "\" mean?");
                q.addProperty("answer", Catalogue.str(word, "answer"));
                q.addProperty("analyze", Catalogue.str(w, "word") + "：" + meaning(w) + "。例句：" + Catalogue.str(w, "example_en"));
                JsonArray options = new JsonArray();
                for (JsonElement op : word.getAsJsonArray("option")) options.add(Catalogue.str(op, "option_cn"));
                q.add("option", options);
                q.add("reply", new JsonArray());
                q.addProperty("collect_type", store.find(c.uid, "prepcollects", "id", q.get("id").getAsString()) == null ? 0 : 1);
                questions.add(q);
            }
            JsonObject o = new JsonObject();
            o.addProperty("article_en", en.toString().trim());
            o.addProperty("article_cn", cn.toString());
            o.addProperty("article_mp3", Catalogue.audio(Catalogue.str(a, "news_id")));
            o.addProperty("eid", c.num("eid", 8));
            o.addProperty("lessonid", a.get("news_id").getAsInt());
            o.addProperty("searchtype", c.num("searchtype", 0));
            o.add("question_msg", questions);
            o.addProperty("progressPosition", 0);
            o.addProperty("usedTime", 0);
            return o;
        };
        rpc.on("xueba_getoutsidereadexaminfo", readExam);
        prepBooks(rpc, readExam);
        // essay grades (CompositionTypeEntity)
        rpc.on("text_read_getwritelevellist", c -> {
            JsonArray out = new JsonArray();
            for (int g = 0; g < ESSAY_GRADES.length; g++) {
                JsonObject o = new JsonObject();
                o.addProperty("grade", FIRST_GRADE + g);
                o.addProperty("title", ESSAY_GRADES[g]);
                out.add(o);
            }
            return out;
        });
        // an essay's report (CompositionCorrectingReport): content by length against the grade's target, language
        // by variety of words, structure by sentences and linking words, writing by capitals and end marks
        rpc.on("text_read_getwriteaicorrectionreport", c -> essayReport(c.str("content"), c.num("grade", FIRST_GRADE)));
        // its sentence-by-sentence notes (CompositionCorrectingSentenceResult)
        rpc.on("text_read_getwriteaicorrectionsentence", c -> {
            JsonArray out = new JsonArray();
            // capitals and end marks are grammar errors (syntaxType 0); anything else the app labels as polish
            for (String sentence : sentences(c.str("content"))) {
                JsonObject r = new JsonObject();
                r.addProperty("sentence", sentence);
                JsonArray syntax = new JsonArray();
                if (!sentence.isEmpty() && Character.isLowerCase(sentence.charAt(0))) {
                    syntax.add(syntaxNote(0, "句首字母应大写", sentence.substring(0, 1), sentence.substring(0, 1).toUpperCase(Locale.ROOT)));
                }
                if (!sentence.matches(".*[.!?]$")) syntax.add(syntaxNote(0, "句末缺少标点", sentence, sentence + "."));
                for (String word : sentence.split("[^A-Za-z']+")) {
                    if (word.equals("i")) syntax.add(syntaxNote(0, "代词 I 应大写", "i", "I"));
                }
                r.add("syntax", syntax);
                r.add("polish", new JsonArray());
                out.add(r);
            }
            return out;
        });
        // the correction history: a report handed in (EnCommitResult) is kept, listed (EnHistory), opened and deleted
        rpc.on("text_read_setwriteaichecklog", c -> {
            JsonArray out = new JsonArray();
            JsonElement logs = c.raw("log_list");
            if (logs != null && logs.isJsonArray()) {
                for (JsonElement e : logs.getAsJsonArray()) out.add(store.add(c.uid, "essays", e.getAsJsonObject()).get("id").getAsString());
            }
            return out;
        });
        rpc.on("text_read_setwriteaisentencelog", c -> {
            JsonObject essay = store.find(c.uid, "essays", "id", c.str("id"));
            if (essay != null) essay.add("sentence_result", c.raw("sentence_result"));
            return new JsonObject();
        });
        rpc.on("text_read_getwriteloglist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : store.list(c.uid, "essays")) {
                JsonObject h = new JsonObject();
                h.addProperty("id", Catalogue.str(e, "id"));
                h.addProperty("point", (int) Math.round(e.has("point") ? e.get("point").getAsDouble() : 0));
                h.addProperty("dateline", Integer.parseInt(Catalogue.str(e, "addtime")));
                h.addProperty("write_title", Catalogue.str(e, "title"));
                h.addProperty("unit_title", ESSAY_GRADES[gradeIndex(num(e, "grade"))]);
                h.addProperty("res_pic", Catalogue.str(e, "res_pic"));
                h.addProperty("unitid", 0);
                h.addProperty("writeid", 0);
                out.add(h);
            }
            return c.page(out);
        });
        rpc.on("text_read_getwritedetaillog", c -> {
            JsonObject e = store.find(c.uid, "essays", "id", c.str("id"));
            if (e == null) throw new Call.Failure(404, "记录不存在");
            return e;
        });
        rpc.on("text_read_delwritechecklog", c -> {
            for (String id : c.any("ids", "id").split(",")) store.remove(c.uid, "essays", "id", id.trim());
            return new JsonObject();
        });
        // the share card of the user's essay correction: an image made for the latest essay handed in (or the user)
        rpc.on("text_read_getwriteshareinfo", c -> {
            List<JsonObject> essays = store.list(c.uid, "essays");
            JsonObject o = new JsonObject();
            o.addProperty("share_image", Catalogue.image("share/write/" + (essays.isEmpty() ? "user" + c.uid : Catalogue.str(essays.get(0), "id"))));
            return o;
        });
    }

    // ---------------------------------------------------------------- test-prep books and writing, collected questions

    /** The test-prep question screens by eid (BeikaoWrongFragment.enterCheckType). */
    private static final String[] PREP_KINDS = {"", "", "", "", "", "书面表达", "完形填空", "段落匹配", "阅读理解", "七选五", "段落排序", "段落词搜"};

    /** The user's wrong answers of test-prep chapters (newest reply per question id), by "eid/lessonid", from xueba_setexampreparetestlog. */
    private Map<String, Map<String, JsonElement>> prepWrong(String uid, int searchType) {
        Map<String, Map<String, JsonElement>> out = new TreeMap<>();
        for (JsonObject posted : store.list(uid, "log:xueba_setexampreparetestlog")) {
            JsonElement logs = posted.get("log_list");
            if (logs == null || !logs.isJsonArray()) continue;
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject();
                if (num(l, "searchtype") != searchType || !l.has("test_result")) continue;
                for (JsonElement r : l.getAsJsonArray("test_result")) {
                    if (num(r.getAsJsonObject(), "status") != 3) continue;
                    out.computeIfAbsent(num(l, "eid") + "/" + num(l, "lessonid"), k -> new LinkedHashMap<>())
                            .putIfAbsent(Catalogue.str(r, "id"), r.getAsJsonObject().get("reply"));
                }
            }
        }
        return out;
    }

    /** The chapters of a test-prep book (List<DoubleQuestion>): a group per question kind, a chapter per article, counting its questions. */
    private JsonArray prepBook(int searchType, Map<String, Integer> counts) {
        Map<Integer, JsonObject> groups = new TreeMap<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            int eid = Integer.parseInt(e.getKey().split("/")[0]);
            JsonObject a = cat.article(e.getKey().split("/")[1]);
            if (a == null) continue;
            JsonObject g = groups.computeIfAbsent(eid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("eid", k);
                o.addProperty("name", k < PREP_KINDS.length ? PREP_KINDS[k] : "练习");
                o.addProperty("searchtype", searchType);
                o.add("list", new JsonArray());
                return o;
            });
            JsonObject ch = new JsonObject();
            ch.addProperty("eid", eid);
            ch.addProperty("lessonid", a.get("news_id").getAsInt());
            ch.addProperty("point", -1);
            ch.addProperty("searchtype", searchType);
            ch.addProperty("term", 0);
            ch.addProperty("num", e.getValue());
            ch.addProperty("title", Catalogue.str(a, "title"));
            ch.addProperty("write_title", "");
            ch.addProperty("unitid", 0);
            ch.addProperty("writeid", 0);
            ch.addProperty("usedTime", 0);
            ch.addProperty("dateline", 1717200000L);
            g.getAsJsonArray("list").add(ch);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return out;
    }

    /** The kind of writing of a writing book (bookid searchtype*10 + kind, as exam_getexampreparewritelisttop numbers them), null if none. */
    private JsonObject writingKind(int bookId) {
        for (JsonElement l : data.array("study/writing.json", "levels")) {
            JsonArray kinds = l.getAsJsonObject().getAsJsonArray("kinds");
            int kind = bookId - num(l.getAsJsonObject(), "searchtype") * 10 - 1;
            if (kind >= 0 && kind < kinds.size() && bookId / 10 == num(l.getAsJsonObject(), "searchtype")) return kinds.get(kind).getAsJsonObject();
        }
        return null;
    }

    private static JsonArray paragraphs(JsonElement texts) {
        JsonArray out = new JsonArray();
        for (JsonElement t : texts.getAsJsonArray()) {
            JsonObject q = new JsonObject();
            q.addProperty("cn", t.getAsString());
            q.add("img", null);
            out.add(q);
        }
        return out;
    }

    /** The sub-column a collected question is filed under: where the user last answered it, else its own column's practice (the column whose type's questions hold it). */
    private int collectColumn(String uid, String topicId) {
        for (JsonObject log : store.list(uid, "log:exam_setexamlog")) {
            if (!log.has("questions")) continue;
            for (JsonElement q : log.getAsJsonArray("questions")) {
                if (topicId(q).equals(topicId)) return log.has("columnid") ? num(log, "columnid") : num(log, "columnId");
            }
        }
        JsonObject own = cat.examColumnOf(topicId);
        return num(own != null ? own : data.array("rpc/exam_getcolumn.json", "column").get(0).getAsJsonObject(), "columnid") * 10 + 1;
    }

    /** The choice the user last gave a question (qid) in the answer sheets sent (exam_setexamlog), "" if none. */
    private String lastChoice(String uid, String qid) {
        for (JsonObject log : store.list(uid, "log:exam_setexamlog")) {
            if (!log.has("questions")) continue;
            for (JsonElement q : log.getAsJsonArray("questions")) if (Catalogue.str(q, "qid").equals(qid)) return Catalogue.str(q, "choice");
        }
        return "";
    }

    private JsonArray collectIds(Call c, boolean add) {
        JsonArray out = new JsonArray();
        JsonElement ids = c.raw("questions");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (add) {
                    JsonObject r = new JsonObject();
                    r.addProperty("topicid", id.getAsString());
                    r.addProperty("columnid", collectColumn(c.uid, id.getAsString()));
                    store.put(c.uid, "examcollects", "topicid", r);
                } else {
                    store.remove(c.uid, "examcollects", "topicid", id.getAsString());
                }
                JsonObject status = new JsonObject();
                status.addProperty("status", 1);
                out.add(status);
            }
        }
        return out;
    }

    private void prepBooks(Rpc rpc, Rpc.Fn readExam) {
        // the test-prep wrong book: the chapters with questions the user answered wrong in the test logs sent
        rpc.on("exam_getprepareerrorexamindex", c -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (Map.Entry<String, Map<String, JsonElement>> e : prepWrong(c.uid, c.num("searchtype", 0)).entrySet()) counts.put(e.getKey(), e.getValue().size());
            return prepBook(c.num("searchtype", 0), counts);
        });
        // questions collected from a chapter (the question's id with its chapter), and taken out again
        rpc.on("xueba_addprepaercollectexam", c -> {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "searchtype", "eid", "lessonid"}) r.addProperty(k, c.num(k, 0));
            store.put(c.uid, "prepcollects", "id", r);
            return new JsonObject();
        });
        rpc.on("xueba_cancelprepaercollectexam", c -> {
            store.remove(c.uid, "prepcollects", "id", String.valueOf(c.num("id", 0)));
            return new JsonObject();
        });
        rpc.on("exam_getpreparecollectexamindex", c -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject r : store.list(c.uid, "prepcollects")) {
                if (num(r, "searchtype") == c.num("searchtype", 0)) counts.merge(num(r, "eid") + "/" + num(r, "lessonid"), 1, Integer::sum);
            }
            return prepBook(c.num("searchtype", 0), counts);
        });
        // a chapter opened from either book (QuestionInfo): its questions the user got wrong or collected, with the last reply
        rpc.on("xueba_getpreparecollectexamlist", c -> {
            JsonObject o = (JsonObject) readExam.apply(c);
            Map<String, JsonElement> wrong = prepWrong(c.uid, c.num("searchtype", 0)).getOrDefault(c.num("eid", 0) + "/" + c.num("lessonid", 0), new LinkedHashMap<>());
            JsonArray kept = new JsonArray();
            for (JsonElement q : o.getAsJsonArray("question_msg")) {
                String id = Catalogue.str(q, "id");
                if (!wrong.containsKey(id) && num(q.getAsJsonObject(), "collect_type") == 0) continue;
                if (wrong.get(id) != null && wrong.get(id).isJsonArray()) q.getAsJsonObject().add("reply", wrong.get(id));
                kept.add(q);
            }
            o.add("question_msg", kept);
            return o;
        });
        // a writing book's tasks (BeikaoChapter, eid 5): the kind's tasks in study/writing.json
        rpc.on("exam_getexampreparewritelist", c -> {
            JsonArray out = new JsonArray();
            int bookId = c.num("bookid", 0);
            JsonObject kind = writingKind(bookId);
            JsonArray tasks = kind == null || !kind.has("tasks") ? new JsonArray() : kind.getAsJsonArray("tasks");
            for (int i = 0; i < tasks.size(); i++) {
                JsonObject ch = new JsonObject();
                ch.addProperty("eid", c.num("eid", 5));
                ch.addProperty("lessonid", 0);
                ch.addProperty("point", -1);
                ch.addProperty("searchtype", c.num("searchtype", 0));
                ch.addProperty("term", c.num("term", 0));
                ch.addProperty("num", 1);
                ch.addProperty("title", Catalogue.str(tasks.get(i), "title"));
                ch.addProperty("write_title", Catalogue.str(tasks.get(i), "title"));
                ch.addProperty("unitid", 0);
                ch.addProperty("writeid", bookId * 100 + i + 1);
                ch.addProperty("usedTime", 0);
                ch.addProperty("dateline", 1717200000L);
                out.add(ch);
            }
            return c.page(out);
        });
        // one writing task (BeikaoEssayEntity): its prompt, model essay, analysis and comment
        rpc.on("xueba_getwriteexaminfo", c -> {
            int writeId = c.num("writeid", 0);
            JsonObject kind = writingKind(writeId / 100);
            JsonArray tasks = kind == null || !kind.has("tasks") ? new JsonArray() : kind.getAsJsonArray("tasks");
            if (writeId % 100 < 1 || writeId % 100 > tasks.size()) throw new Call.Failure(404, "题目不存在");
            JsonObject t = tasks.get(writeId % 100 - 1).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("write_title", Catalogue.str(t, "title"));
            o.add("question", paragraphs(t.get("question")));
            o.add("content", paragraphs(t.get("model")));
            o.addProperty("analyze", Catalogue.str(t, "analyze"));
            o.addProperty("comment", Catalogue.str(t, "comment"));
            o.addProperty("share_image", Catalogue.image("write/" + writeId));
            o.addProperty("bookid", writeId / 100);
            o.addProperty("unitid", 0);
            o.addProperty("writeid", writeId);
            return o;
        });
        // the question bank's collected questions (ResStatus per id), their book (List<QuesionsExpandEntity>), ids and topics
        rpc.on("exam_addquestioncollects", c -> collectIds(c, true));
        rpc.on("exam_deletequestioncollects", c -> collectIds(c, false));
        rpc.on("exam_getusercollectiontypes", c -> {
            Map<Integer, Integer> bySub = new TreeMap<>();
            for (JsonObject r : store.list(c.uid, "examcollects")) bySub.merge(num(r, "columnid"), 1, Integer::sum);
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (Map.Entry<Integer, Integer> e : bySub.entrySet()) {
                String name = "专项";
                for (JsonElement col : data.array("rpc/exam_getcolumn.json", "column")) if (num(col.getAsJsonObject(), "columnid") == e.getKey() / 10) name = Catalogue.str(col, "name");
                JsonObject g = groups.get(e.getKey() / 10);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("name", name);
                    g.addProperty("count", 0);
                    g.add("list", new JsonArray());
                    groups.put(e.getKey() / 10, g);
                }
                JsonObject item = new JsonObject();
                item.addProperty("name", name + "练习");
                item.addProperty("count", e.getValue());
                item.addProperty("type", cat.examColumnType(e.getKey() / 10));
                item.addProperty("columnid", e.getKey());
                g.getAsJsonArray("list").add(item);
                g.addProperty("count", g.get("count").getAsInt() + e.getValue());
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : groups.values()) out.add(g);
            return out;
        });
        rpc.on("exam_getquestioncollectids", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : store.list(c.uid, "examcollects")) if (num(r, "columnid") == c.num("columnid", 0)) out.add(num(r, "topicid"));
            return out;
        });
        rpc.on("exam_getquestioncollects", c -> {
            JsonObject r = store.find(c.uid, "examcollects", "topicid", c.str("topicid"));
            JsonObject t = Apis.topicOf(cat, c.str("topicid"), r == null ? 0 : num(r, "columnid"));
            if (t == null) throw new Call.Failure(404, "试题不存在");
            for (JsonElement q : t.getAsJsonArray("questions")) q.getAsJsonObject().addProperty("choice", lastChoice(c.uid, Catalogue.str(q, "qid")));
            t.addProperty("iscollected", r == null ? 0 : 1);
            return t;
        });
    }

    /** Essay grades by id from FIRST_GRADE (the app's default grade), with their full marks and word targets. */
    private static final int FIRST_GRADE = 1001;
    private static final String[] ESSAY_GRADES = {"初中", "高中", "大学英语四级", "大学英语六级"};
    private static final int[] ESSAY_FULL = {20, 25, 15, 15};
    private static final int[] ESSAY_WORDS = {80, 100, 120, 150};
    private static final String[] LINKS = {"and", "but", "so", "because", "first", "then", "finally", "however", "also", "when"};

    private static int gradeIndex(int grade) {
        return Math.max(0, Math.min(ESSAY_GRADES.length - 1, grade - FIRST_GRADE));
    }

    private JsonObject essayReport(String content, int grade) {
        int g = gradeIndex(grade);
        List<String> sentences = sentences(content);
        List<String> words = new ArrayList<>();
        for (String w : content.toLowerCase(Locale.ROOT).split("[^a-z']+")) if (!w.isEmpty()) words.add(w);
        int links = 0;
        for (String w : words) for (String l : LINKS) if (w.equals(l)) links++;
        int capitals = 0;
        for (String sn : sentences) if (!sn.isEmpty() && Character.isUpperCase(sn.charAt(0)) && sn.matches(".*[.!?]$")) capitals++;
        double content1 = Math.min(1.0, words.size() / (double) ESSAY_WORDS[g]);
        double language = words.isEmpty() ? 0 : new java.util.HashSet<>(words).size() / (double) words.size();
        double structure = Math.min(1.0, (Math.min(sentences.size(), 5) + Math.min(links, 5)) / 10.0);
        double writing = sentences.isEmpty() ? 0 : capitals / (double) sentences.size();
        double[] parts = {content1, language, structure, writing};
        String[] titles = {"内容", "语言", "结构", "书写"};
        String[] reasons = {"共 " + words.size() + " 词，要求约 " + ESSAY_WORDS[g] + " 词", "不同的词占 " + Math.round(language * 100) + "%",
                sentences.size() + " 个句子，" + links + " 个连接词", sentences.size() + " 句中 " + capitals + " 句首字母大写、句末有标点"};
        int full = ESSAY_FULL[g];
        double total = 0;
        JsonArray sections = new JsonArray();
        for (int i = 0; i < parts.length; i++) {
            double sectionFull = full / 4.0;
            double actual = Math.round(parts[i] * sectionFull * 2) / 2.0;
            total += actual;
            JsonObject sc = new JsonObject();
            sc.addProperty("title", titles[i]);
            sc.addProperty("actual", String.valueOf(actual));
            sc.addProperty("full", String.valueOf(sectionFull));
            sc.addProperty("reason", reasons[i]);
            sections.add(sc);
        }
        JsonArray comments = new JsonArray();
        JsonObject overall = new JsonObject();
        overall.addProperty("title", "总评");
        overall.addProperty("info", words.size() < ESSAY_WORDS[g] ? "篇幅偏短，可以再展开一些细节。" : "篇幅充足，内容完整。");
        comments.add(overall);
        JsonObject advice = new JsonObject();
        advice.addProperty("title", "建议");
        advice.addProperty("info", links < 3 ? "多用 first、then、however 等连接词，让行文更连贯。" : "连接词使用得当，行文连贯。");
        comments.add(advice);
        JsonObject o = new JsonObject();
        o.add("overall_comment", comments);
        o.add("section_scores", sections);
        o.addProperty("total_actual", total);
        o.addProperty("total_full", String.valueOf(full));
        o.addProperty("source", content);
        return o;
    }

    private static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String sn : text.trim().split("(?<=[.!?])\\s+")) if (!sn.trim().isEmpty()) out.add(sn.trim());
        return out;
    }

    private static JsonObject syntaxNote(int type, String message, String origin, String replace) {
        JsonObject o = new JsonObject();
        o.addProperty("syntaxType", type);
        o.addProperty("Message", message);
        o.addProperty("Origin", origin);
        o.addProperty("Replace", replace);
        return o;
    }

    /** The dictionary words an article uses. */
    private List<JsonObject> articleWords(JsonObject a) {
        String text = a.toString().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement w : cat.words()) {
            if (Catalogue.holds(text, Catalogue.str(w, "word"))) out.add(w.getAsJsonObject());
        }
        return out;
    }

    /** The user's best test-prep score of a chapter (xueba_setexampreparetestlog), -1 when not tried. */
    private int preparePoint(String uid, int eid, int lesson) {
        int best = -1;
        for (JsonObject posted : store.list(uid, "log:xueba_setexampreparetestlog")) {
            JsonElement logs = posted.get("log_list");
            if (logs == null || !logs.isJsonArray()) continue;
            for (JsonElement l : logs.getAsJsonArray()) {
                if (num(l.getAsJsonObject(), "lessonid") == lesson && num(l.getAsJsonObject(), "eid") == eid) best = Math.max(best, num(l.getAsJsonObject(), "point"));
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- AI

    /** Questions a day to the AI tutor without VIP, and with it. */
    static final int FREE_AI = 3;
    static final int VIP_AI = 50;
    /** Talks a page of the AI chat (the PageSize it sends to keke_ai_getaitalkalllog). */
    static final int AI_PAGE = 20;

    /** The user's AI questions left today. */
    static int aiLeft(Store store, Call c) {
        Store.User u = c.user();
        if (u == null) return 0;
        int asked = 0;
        for (JsonObject t : store.list(c.uid, "aitalk")) if (today().equals(Catalogue.str(t, "day"))) asked++;
        return Math.max(0, (u.vip ? VIP_AI : FREE_AI) - asked);
    }

    private void ai(Rpc rpc) {
        // the AI tutor's start (AIInitEntity): question types with examples, suggested questions drawn from the
        // catalogue's words, and the user's newest talks of the type asked (the first page of the chat's talks, which
        // asks keke_ai_getaitalkalllog for the older ones from page 2 on), oldest first as the chat shows them under its tip
        rpc.on("keke_ai_getaitalkinit", c -> {
            JsonObject o = new JsonObject();
            JsonArray rec = new JsonArray();
            JsonArray words = cat.words();
            for (int i = 0; i < Math.min(3, words.size()); i++) rec.add("What does \"" + Catalogue.str(words.get(i), "word") + "\" mean?");
            o.add("rec_questions", rec);
            JsonArray talks = new JsonArray();
            List<JsonObject> asked = new ArrayList<>();
            for (JsonObject t : store.list(c.uid, "aitalk")) if (Catalogue.str(t, "link_id").equals(c.str("link_id")) && asked.size() < AI_PAGE) asked.add(0, t);
            for (JsonObject t : asked) talks.add(t.deepCopy());
            o.add("talkList", talks);
            o.addProperty("talk_tip", "请输入你的问题，我会尽力解答。");
            JsonArray types = new JsonArray();
            String[][] kinds = {{"0", "自由提问"}, {"1", "单词释义"}, {"2", "句子翻译"}};
            for (String[] k : kinds) {
                JsonObject t = new JsonObject();
                t.addProperty("id", Integer.parseInt(k[0]));
                t.addProperty("name", k[1]);
                t.addProperty("sysInfo", "");
                JsonArray examples = new JsonArray();
                if (!k[0].equals("0") && words.size() > 0) {
                    JsonObject ex = new JsonObject();
                    ex.addProperty("title", k[1]);
                    ex.addProperty("con", k[0].equals("1") ? "What does \"" + Catalogue.str(words.get(0), "word") + "\" mean?"
                            : Catalogue.str(words.get(0), "example_en"));
                    examples.add(ex);
                }
                t.add("example", examples);
                types.add(t);
            }
            o.add("question_type", types);
            return o;
        });
        // collected answers: keke_ai_setaitalkcollection marks a talk, the list (AIChatHistory) shows the marked ones
        rpc.on("keke_ai_setaitalkcollection", c -> {
            JsonObject t = store.find(c.uid, "aitalk", "id", c.str("talk_id"));
            if (t == null) throw new Call.Failure(404, "对话不存在");
            t.addProperty("collect", 1);
            return new JsonObject();
        });
        // a like (1) or dislike (-1) of an answer, kept on the user's talk (the talk lists show it back) and answered
        rpc.on("keke_ai_setaitalkpraise", c -> {
            JsonObject t = store.find(c.uid, "aitalk", "id", c.str("talk_id"));
            if (t == null) throw new Call.Failure(404, "对话不存在");
            t.addProperty("praise", c.num("praise", 0));
            JsonObject o = new JsonObject();
            o.addProperty("praise", num(t, "praise"));
            return o;
        });
        rpc.on("keke_ai_delaitalkcollection", c -> {
            for (String id : c.any("talk_id", "id", "ids").split(",")) {
                JsonObject t = store.find(c.uid, "aitalk", "id", id.trim());
                if (t != null) t.addProperty("collect", 0);
            }
            return new JsonObject();
        });
        rpc.on("keke_ai_getaitalkcollectionlist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : store.list(c.uid, "aitalk")) if (num(t, "collect") == 1) out.add(t.deepCopy());
            JsonObject o = new JsonObject();
            o.add("lists", c.page(out));
            return o;
        });
        // the speaking partner's talks handed in (AITrainingResult) are kept and listed back (AITrainingHistory) with
        // their scene's title
        rpc.on("keke_ai_settraintestlog", c -> {
            JsonElement logs = c.raw("log_list");
            if (logs != null && logs.isJsonArray()) {
                for (JsonElement e : logs.getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject h = new JsonObject();
                    h.addProperty("dateline", System.currentTimeMillis() / 1000);
                    h.addProperty("point", num(r, "point"));
                    h.addProperty("used_time", num(r, "used_time"));
                    h.addProperty("topic_id", num(r, "topic_id"));
                    String title = "";
                    JsonElement list = data.json("rpc/keke_ai_gettraintopiclist.json");
                    if (list != null && list.isJsonArray()) {
                        for (JsonElement t : list.getAsJsonArray()) if (num(t.getAsJsonObject(), "topic_id") == num(r, "topic_id")) title = Catalogue.str(t, "title_cn");
                    }
                    h.addProperty("title_cn", title);
                    h.add("result", r);
                    JsonObject kept = store.add(c.uid, "aitrainings", h);
                    kept.addProperty("log_id", kept.get("id").getAsString());
                }
            }
            return new JsonObject();
        });
        rpc.on("keke_ai_gettraintestlist", c -> c.page(store.array(c.uid, "aitrainings")));
        rpc.on("keke_ai_gettraintestlogdetail", c -> {
            JsonObject h = store.find(c.uid, "aitrainings", "log_id", c.str("log_id"));
            if (h == null) throw new Call.Failure(404, "记录不存在");
            return h.get("result");
        });
        rpc.on("keke_ai_getuseraiaskcount", c -> {
            Store.User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("total_num", u == null ? 0 : u.vip ? VIP_AI : FREE_AI);
            o.addProperty("residue_num", aiLeft(store, c));
            return o;
        });
        // the free tries of the sentence analysis: a few sentences a user may open; one opened before costs nothing again
        rpc.on("v9_news_getuseraifreedetail", c -> {
            int used = 0;
            for (JsonObject r : store.list(c.uid, "captionanalyses")) if (!Catalogue.str(r, "caption_id").equals(c.str("caption_id"))) used++;
            JsonObject o = new JsonObject();
            o.addProperty("total", FREE_ANALYSES);
            o.addProperty("residue", c.signedIn() ? Math.max(0, FREE_ANALYSES - used) : 0);
            return o;
        });
        // a subtitle sentence's analysis (AiSentenceAnalysis): the sentence found by caption_id in the article, its
        // translation, its parts around a comma, and the dictionary words it uses
        rpc.on("v9_news_getcaptionanalysis", c -> {
            JsonObject sentence = null;
            for (JsonElement art : cat.articles()) {
                if (c.has("news_id") && !Catalogue.str(art, "news_id").equals(c.str("news_id"))) continue;
                for (JsonElement sn : art.getAsJsonObject().getAsJsonArray("sentences")) {
                    if (Catalogue.str(sn, "id").equals(c.str("caption_id"))) sentence = sn.getAsJsonObject();
                }
            }
            if (sentence == null) throw new Call.Failure(404, "没有找到这个句子");
            if (c.signedIn()) {
                JsonObject seen = new JsonObject();
                seen.addProperty("caption_id", c.str("caption_id"));
                store.put(c.uid, "captionanalyses", "caption_id", seen);
            }
            String en = Catalogue.str(sentence, "en");
            StringBuilder answer = new StringBuilder();
            answer.append("**原句**：").append(en).append("\n\n**译文**：").append(Catalogue.str(sentence, "cn")).append("\n\n**结构**：");
            int comma = en.indexOf(',');
            if (comma > 0) {
                answer.append("逗号前 *").append(en.substring(0, comma)).append("* 是状语，说明时间、地点或条件；逗号后 *")
                        .append(en.substring(comma + 1).trim()).append("* 是主句。");
            } else {
                answer.append("简单句，subject + verb + object：*").append(en).append("*。");
            }
            StringBuilder vocabulary = new StringBuilder();
            for (JsonElement w : cat.words()) {
                if (Catalogue.holds(en, Catalogue.str(w, "word"))) {
                    vocabulary.append("\n- **").append(Catalogue.str(w, "word")).append("** ").append(meaning(w.getAsJsonObject()));
                }
            }
            if (vocabulary.length() > 0) answer.append("\n\n**词汇**：").append(vocabulary);
            JsonObject o = new JsonObject();
            o.addProperty("id", Catalogue.str(sentence, "id"));
            o.addProperty("question", en);
            o.addProperty("answer", answer.toString());
            o.addProperty("praise", captionPraises(c.str("caption_id")));
            o.addProperty("is_show", 1);
            return o;
        });
        // a like of a sentence's analysis: one a user (guests share one), answered with the likes it now has
        rpc.on("v9_news_parisecaptionanalysis", c -> {
            JsonObject like = new JsonObject();
            like.addProperty("caption_id", c.str("caption_id"));
            store.put(c.signedIn() ? c.uid : "*", "captionpraises", "caption_id", like);
            JsonObject o = new JsonObject();
            o.addProperty("praise", captionPraises(c.str("caption_id")));
            return o;
        });
        // a speaking-partner scene (AITrainingSceneDetail) by topic_id: its details (study data) over its entry in the
        // topic list
        rpc.on("keke_ai_gettraintopicinfo", c -> sceneDetail(c.str("topic_id")));
        // a scene group's tabs (AITrainingCategory with their sub-categories) by the group's topic_id
        rpc.on("keke_ai_gettraintwocategorylist", c -> {
            JsonArray out = new JsonArray();
            JsonObject group = trainGroup(c.num("topic_id", 0));
            if (group == null) return out;
            for (JsonElement e : group.getAsJsonArray("categories")) {
                JsonObject tab = e.getAsJsonObject().deepCopy();
                for (JsonElement sub : tab.getAsJsonArray("child")) sub.getAsJsonObject().remove("topics");
                out.add(tab);
            }
            return out;
        });
        // the scenes (AITrainingSceneItem) of a group, tab or sub-category (catid), filtered by learn: 2 the scenes the
        // user has practised (keke_ai_settraintestlog), 3 those not yet practised, else all
        rpc.on("keke_ai_gettraintopiclisttwo", c -> {
            int catid = c.num("catid", 0);
            java.util.Set<Integer> ids = new java.util.LinkedHashSet<>();
            for (JsonElement g : data.array("study/traingroups.json", "groups")) collectScenes(g.getAsJsonObject(), catid, false, ids);
            java.util.Set<Integer> practised = new java.util.HashSet<>();
            for (JsonObject h : store.list(c.uid, "aitrainings")) practised.add(num(h, "topic_id"));
            int learn = c.num("learn", 1);
            JsonArray out = new JsonArray();
            for (int id : ids) {
                JsonObject entry = topicEntry(String.valueOf(id));
                if (entry == null || (learn == 2 && !practised.contains(id)) || (learn == 3 && practised.contains(id))) continue;
                out.add(entry);
            }
            return c.page(out);
        });
        // the scene-list filter (List<PointFilter>)
        rpc.on("keke_ai_gettrainselectlist", c -> data.array("study/traingroups.json", "select"));
        // a random scene for the custom-scene dialog: each call the next of the scenes with a script that the user has
        // practised least
        rpc.on("keke_ai_gettrainrandtopic", c -> {
            JsonArray scenes = data.array("study/traintopics.json", "topics");
            int asked = store.list(c.uid, "log:keke_ai_gettrainrandtopic").size();
            store.add(c.signedIn() ? c.uid : "*", "log:keke_ai_gettrainrandtopic", c.params);
            List<String> least = new ArrayList<>();
            int fewest = Integer.MAX_VALUE;
            for (JsonElement t : scenes) {
                String id = Catalogue.str(t, "topic_id");
                int n = 0;
                for (JsonObject h : store.list(c.uid, "aitrainings")) if (Catalogue.str(h, "topic_id").equals(id)) n++;
                if (n < fewest) least.clear();
                if (n <= fewest) least.add(id);
                fewest = Math.min(fewest, n);
            }
            return sceneDetail(least.get(asked % least.size()));
        });
        // the user's own scene (catname: what to talk about): the scene whose title, setting or task holds a word of it,
        // marked as created by the user; none found is refused
        rpc.on("keke_ai_gettrainuserdefinetopic", c -> {
            String asked = c.str("catname").trim().toLowerCase(Locale.ROOT);
            for (JsonElement t : data.array("study/traintopics.json", "topics")) {
                String id = Catalogue.str(t, "topic_id");
                JsonObject entry = topicEntry(id);
                String about = (Catalogue.str(t, "content_cn") + " " + Catalogue.str(t, "content_en") + " " + Catalogue.str(t, "task_cn") + " "
                        + Catalogue.str(t, "task_en") + " " + (entry == null ? "" : Catalogue.str(entry, "title_cn") + " " + Catalogue.str(entry, "title_en"))).toLowerCase(Locale.ROOT);
                for (String word : asked.split("[\\s,，。.!?！？]+")) {
                    // Chinese is not split into words: any two characters of it in a row will do
                    boolean found = !word.isEmpty() && about.contains(word);
                    for (int i = 0; !found && !word.matches("[a-z']*") && i + 2 <= word.length(); i++) found = about.contains(word.substring(i, i + 2));
                    if (found) {
                        JsonObject o = sceneDetail(id);
                        o.addProperty("create", 1);
                        return o;
                    }
                }
            }
            throw new Call.Failure(404, "暂时没有关于“" + c.str("catname") + "”的场景，换个话题试试");
        });
    }

    /** The users who liked the analysis of this sentence (v9_news_parisecaptionanalysis). */
    private long captionPraises(String captionId) {
        return store.listAll("captionpraises").stream().filter(p -> Catalogue.str(p, "caption_id").equals(captionId)).count();
    }

    /** A scene group by its topic_id, or null. */
    private JsonObject trainGroup(int topicId) {
        for (JsonElement g : data.array("study/traingroups.json", "groups")) if (num(g.getAsJsonObject(), "topic_id") == topicId) return g.getAsJsonObject();
        return null;
    }

    /** The scenes (topic_ids) of the group, tab or sub-category with this catid, found in node and below. */
    private static void collectScenes(JsonObject node, int catid, boolean inside, java.util.Set<Integer> ids) {
        boolean here = inside || num(node, "catid") == catid;
        if (here && node.has("topics")) for (JsonElement t : node.getAsJsonArray("topics")) ids.add(t.getAsInt());
        for (String key : new String[]{"categories", "child"}) {
            if (node.has(key)) for (JsonElement e : node.getAsJsonArray(key)) collectScenes(e.getAsJsonObject(), catid, here, ids);
        }
    }

    /** A speaking-partner scene (AITrainingSceneDetail): its details (study data) over its entry in the topic list. */
    private JsonObject sceneDetail(String id) {
        JsonObject topic = topicEntry(id);
        if (topic == null) throw new Call.Failure(404, "话题不存在");
        JsonObject o = Skeleton.forType("com.quaviza.partner_training.entity.AITrainingSceneDetail").getAsJsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : topic.entrySet()) o.add(e.getKey(), e.getValue());
        JsonObject scene = scene(id);
        if (scene != null) {
            for (java.util.Map.Entry<String, JsonElement> e : scene.entrySet()) {
                if (!SCRIPT_KEYS.contains(e.getKey())) o.add(e.getKey(), e.getValue());
            }
        }
        // each opening of a scene is a new dialogue, named after its scene
        o.addProperty("dialog_id", id + "-" + store.newId());
        return o;
    }

    // ---------------------------------------------------------------- study reports and ranks

    /**
     * The project passes' and courses' reports from what the user handed in (v9_news_addstudysentence,
     * course_setstudycourselog), their ranks among the regular learners, the listening screens' video lists and ranks
     * (video dubbings handed in with listen_video_addlistenreadlog, video tests with listen_video_addvideolistenexamgrade),
     * the video lessons' home and a collected AI answer.
     */
    private void reports(Rpc rpc) {
        // a school project followed (catid): kept for v9_news_getstudymsg; ResStatus 1 when newly followed, 2 when it was
        // already, 0 for an unknown project
        rpc.on("v9_news_addclass", c -> {
            String catid = c.str("catid");
            JsonObject status = new JsonObject();
            if (cat.program(catid) == null) {
                status.addProperty("status", 0);
                return status;
            }
            boolean followed = false;
            for (JsonObject f : store.list(c.uid, "log:v9_news_addclass")) followed |= Catalogue.str(f, "catid").equals(catid);
            store.add(c.signedIn() ? c.uid : "*", "log:v9_news_addclass", c.params);
            status.addProperty("status", followed ? 2 : 1);
            return status;
        });
        // a training camp's nine-grid (step 5) and key-expression retelling (step 7) results: the place of the point among
        // the ranked learners, the step's reward (two coins, claimed once with v9_news_setguidecurrency); a retelling
        // handed in (log_list) is kept and answered with its place
        rpc.on("text_read_getsudokubeatinfo", c -> beatInfo(c, 5, "完成九宫格正确率达到80%"));
        rpc.on("v9_news_getguideretellbeatinfo", c -> beatInfo(c, 7, "完成重点表达平均分达到80分"));
        rpc.on("v9_news_setguideretelllog", c -> {
            store.add(c.signedIn() ? c.uid : "*", "log:" + c.method, c.params);
            JsonArray out = new JsonArray();
            JsonElement logs = c.raw("log_list");
            for (JsonElement e : logs != null && logs.isJsonArray() ? logs.getAsJsonArray() : new JsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("rank", place(num(e.getAsJsonObject(), "point")));
                out.add(o);
            }
            return out;
        });
        // the projects a class level offers (SchoolCourseEntity list; the project screens send the level, listenlevel or
        // kouyusort): the article programs of that level, followed or not (v9_news_addclass); a keyword search goes on to
        // the catalogue search
        Rpc.Fn search = rpc.handler("v9_news_searchlist");
        rpc.on("v9_news_searchlist", c -> {
            if (!c.has("listenlevel") && !c.has("kouyusort")) return search.apply(c);
            int level = c.has("listenlevel") ? c.num("listenlevel", 0) : c.num("kouyusort", 0);
            List<JsonObject> passes = passes(c);
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (num(p, "type") > 4 || Catalogue.skipType(p) != 0 || level > 0 && num(p, "level") != level) continue;
                out.add(schoolCourse(p, passes, store.find(c.uid, "log:v9_news_addclass", "catid", Catalogue.str(p, "catid")) != null));
            }
            return c.page(out);
        });
        // the school projects by studytype: 0 the projects followed (SchoolCourseEntity list), 1 the articles passed
        // with the study log (SchoolCourseFinishEntity), 2 the learners' rank (SchoolCourseRankingEntity)
        rpc.on("v9_news_getstudymsg", c -> {
            List<JsonObject> passes = passes(c);
            int type = c.num("studytype", 0);
            if (type == 0) {
                JsonArray out = new JsonArray();
                Set<String> seen = new TreeSet<>();
                for (JsonObject f : store.list(c.uid, "log:v9_news_addclass")) {
                    JsonObject p = cat.program(Catalogue.str(f, "catid"));
                    if (p == null || !seen.add(Catalogue.str(f, "catid"))) continue;
                    out.add(schoolCourse(p, passes, true));
                }
                return out;
            }
            JsonObject log = new JsonObject();
            Set<String> passed = new TreeSet<>();
            int seconds = 0;
            int credits = 0;
            JsonArray list = new JsonArray();
            for (JsonObject r : passes) {
                seconds += num(r, "seconds");
                credits += passCredit(r);
                JsonObject a = cat.article(Catalogue.str(r, "id"));
                if (a != null && passed.add(Catalogue.str(r, "id"))) list.add(cat.channel(a));
            }
            log.addProperty("credits", credits);
            log.addProperty("minutes", seconds / 60);
            log.addProperty("seconds", seconds);
            log.addProperty("praisecount", 0);
            log.addProperty("studycount", passed.size());
            JsonObject o = new JsonObject();
            if (type == 1) {
                o.add("mystudylog", log);
                o.add("list", c.page(list));
                return o;
            }
            Store.User u = c.user();
            log.addProperty("uid", c.uid);
            log.addProperty("username", u == null ? "" : u.nickname);
            log.addProperty("icon", "{base}/img/avatar/" + c.uid + ".png");
            log.addProperty("level", 1 + passed.size() / 5);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < Apis.RANKED.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("uid", Apis.RANKED[i][0]);
                r.addProperty("username", Apis.RANKED[i][1]);
                r.addProperty("icon", "{base}/img/avatar/" + Apis.RANKED[i][0] + ".png");
                r.addProperty("credits", 40 - 8 * i);
                r.addProperty("minutes", 120 - 20 * i);
                r.addProperty("studycount", 8 - 2 * i);
                r.addProperty("praisecount", 4 - i);
                r.addProperty("level", 3 - i / 2);
                rows.add(r);
            }
            o.add("mystudylog", log);
            o.add("list", c.page(rows));
            return o;
        });
        // a dictation pass's report (ListenWriteReport) and a pass's sentences (StudyResultEntity): the last pass handed
        // in for the article (id) asked for, its next article in the program
        rpc.on("v9_news_getstudyreport", c -> {
            JsonObject r = latestPass(passes(c), c.str("id"));
            if (r == null) throw new Call.Failure(404, "还没有闯关记录");
            JsonObject a = cat.article(c.str("id"));
            JsonObject o = new JsonObject();
            o.addProperty("title", a == null ? "" : Catalogue.str(a, "title"));
            o.addProperty("time", Long.parseLong(Catalogue.str(r, "addtime")));
            o.addProperty("word_count", num(r, "word_count"));
            o.addProperty("right_count", num(r, "right_count"));
            o.addProperty("cpl", passRate(r) + "%");
            o.addProperty("minutes", num(r, "seconds") / 60);
            o.addProperty("credit", passCredit(r));
            o.addProperty("ranking", passPlace(r));
            o.addProperty("shareurl", "");
            o.add("nextcontent", nextArticle(c.str("id")));
            return o;
        });
        rpc.on("v9_news_getstudysentence", c -> {
            JsonObject r = latestPass(passes(c), c.str("id"));
            if (r == null) throw new Call.Failure(404, "还没有闯关记录");
            JsonObject result = new JsonObject();
            result.addProperty("credit", String.valueOf(passCredit(r)));
            result.addProperty("ranking", passPlace(r));
            result.addProperty("successrate", (Apis.RANKED.length + 1 - passPlace(r)) * 100 / (Apis.RANKED.length + 1) + "%");
            result.addProperty("cpl", passRate(r) + "%");
            result.addProperty("shareurl", "");
            JsonElement next = nextArticle(c.str("id"));
            result.addProperty("nextid", next.isJsonObject() ? Long.parseLong(Catalogue.str(next, "id")) : 0);
            result.add("nextcontent", next);
            JsonObject a = cat.article(c.str("id"));
            result.add("thiscontent", a == null ? com.google.gson.JsonNull.INSTANCE : cat.channel(a));
            JsonArray list = new JsonArray();
            JsonElement sent = r.get("sentenceinfoes");
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("en", Catalogue.str(s, "en"));
                o.addProperty("cn", Catalogue.str(s, "cn"));
                o.addProperty("millisecond", num(s, "start_time"));
                o.addProperty("end", num(s, "end_time"));
                o.addProperty("correct", num(s, "wordnum"));
                o.addProperty("score1", num(s, "resulta"));
                o.addProperty("score2", num(s, "resultb"));
                o.add("result", s.has("result") ? s.get("result") : new JsonArray());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("result", result);
            o.add("list", list);
            return o;
        });
        // the courses: operation_flag 1 the articles studied with the study log (SchoolCourseFinishEntity), 2 the
        // learners' board (CourseSort) by points (sort_type 0) or courses studied
        rpc.on("course_getstudymsg", c -> {
            List<JsonObject> logs = courseLogs(c);
            Set<String> studied = new TreeSet<>();
            int seconds = 0;
            int points = 0;
            JsonArray list = new JsonArray();
            for (JsonObject l : logs) {
                seconds += num(l, "seconds");
                points += num(l, "point");
                JsonObject a = cat.article(Catalogue.str(l, "newsid"));
                if (a != null && studied.add(Catalogue.str(l, "newsid"))) list.add(cat.channel(a));
            }
            JsonObject o = new JsonObject();
            if (c.num("operation_flag", 1) == 1) {
                JsonObject log = new JsonObject();
                log.addProperty("seconds", seconds);
                log.addProperty("minutes", seconds / 60);
                log.addProperty("studycount", studied.size());
                log.addProperty("credits", points / 10);
                log.addProperty("praisecount", 0);
                o.add("mystudylog", log);
                o.add("list", c.page(list));
                return o;
            }
            boolean byPoints = c.num("sort_type", 0) == 0;
            JsonArray rows = new JsonArray();
            for (int i = 0; i < Apis.RANKED.length; i++) {
                rows.add(boardRow(Apis.RANKED[i][0], Apis.RANKED[i][1], byPoints ? 380 - 60 * i : 6 - i, 6 - i));
            }
            Store.User u = c.user();
            o.add("list", rows);
            o.add("mystudylog", u == null ? com.google.gson.JsonNull.INSTANCE : boardRow(c.uid, u.nickname, byPoints ? points : studied.size(), studied.size()));
            return o;
        });
        // a course article's steps (GuideEntity): each type's best point and whether it was done, and its comments
        rpc.on("course_getstudynavigation", c -> {
            JsonArray types = new JsonArray();
            for (int type = 1; type <= 5; type++) {
                JsonObject best = null;
                for (JsonObject l : courseLogs(c)) {
                    if (Catalogue.str(l, "newsid").equals(c.str("newsid")) && num(l, "type") == type && (best == null || num(l, "point") > num(best, "point"))) best = l;
                }
                JsonObject t = new JsonObject();
                t.addProperty("type", type);
                t.addProperty("point", best == null ? 0 : num(best, "point"));
                t.addProperty("status", best == null ? 0 : 1);
                types.add(t);
            }
            int comments = 0;
            for (String kind : store.kinds("*")) if (kind.startsWith("comments:") && kind.endsWith(":" + c.str("catid"))) comments += store.list("*", kind).size();
            JsonObject o = new JsonObject();
            o.add("exercise_types", types);
            o.addProperty("comment_count", comments);
            return o;
        });
        // an exercise's report (ReportEntity) and result (CourseResultEntity): the last log of the article and type asked for
        rpc.on(new String[]{"course_getmystudyreport", "course_getstudylog"}, c -> {
            JsonObject log = null;
            for (JsonObject l : courseLogs(c)) {
                if (log == null && Catalogue.str(l, "newsid").equals(c.str("newsid")) && num(l, "type") == c.num("type", 0)) log = l;
            }
            if (log == null) throw new Call.Failure(404, "还没有学习记录");
            JsonObject o = log.deepCopy();
            o.addProperty("credit", num(log, "point") / 10);
            o.addProperty("dateline", Integer.parseInt(Catalogue.str(log, "addtime")));
            JsonObject a = cat.article(Catalogue.str(log, "newsid"));
            if (c.method.endsWith("studylog") && a != null) {
                JsonObject ch = cat.channel(a);
                for (String k : new String[]{"title", "thumb", "catname", "lmpic", "news_id", "updatetime"}) if (ch.has(k)) o.add(k, ch.get(k));
                o.addProperty("id", Catalogue.str(a, "news_id"));
                o.addProperty("operation_type", num(log, "type"));
                o.addProperty("mp3len", a.get("duration").getAsInt() / 1000);
                o.addProperty("shareurl", "");
            }
            return o;
        });
        // the listening training home (JingtingExercise sections): count videos of the day, recom_num programs and
        // topic_num video groups; all the video groups page by page (VideoTopEntity)
        rpc.on("listen_video_trainingindex", c -> {
            JsonArray menu = new JsonArray();
            List<String> sources = videoSources();
            JsonArray videos = videos();
            for (int i = 0; i < Math.min(c.num("count", 4), videos.size()); i++) {
                JsonObject v = videos.get(i).getAsJsonObject().deepCopy();
                v.addProperty("topicid", sources.indexOf(Catalogue.str(v, "source")) + 1);
                v.addProperty("is_finish", 0);
                menu.add(v);
            }
            JsonArray recommend = new JsonArray();
            for (JsonElement p : programsOfType(3)) {
                if (recommend.size() >= c.num("recom_num", 4)) break;
                JsonObject r = p.getAsJsonObject().deepCopy();
                r.addProperty("id", Catalogue.str(r, "catid"));
                r.addProperty("level", Math.max(1, c.num("level", 1)));
                recommend.add(r);
            }
            JsonArray topics = new JsonArray();
            for (int i = 1; i <= Math.min(c.num("topic_num", 4), sources.size()); i++) topics.add(videoTopic(i));
            JsonArray out = new JsonArray();
            out.add(trainingSection(0, "每日精听", "menu_list", menu));
            out.add(trainingSection(1, "推荐课程", "recommend_list", recommend));
            out.add(trainingSection(2, "精选专题", "topic_list", topics));
            return out;
        });
        rpc.on("v9_news_getsystemlearnmoretinglitopic", c -> {
            JsonArray out = new JsonArray();
            for (int i = 1; i <= videoSources().size(); i++) out.add(videoTopic(i));
            return c.page(out);
        });
        // a listening lesson's rank (OralRankInfo) in the cycle asked for (10 today, 7 this week, 9 this month, 5 all):
        // the learners and each learner's best result of the lesson in it (xueba_setlistentestlog); my_sort the user's,
        // flag 1 when the user has one
        rpc.on("xueba_listenexamsort", c -> {
            long since = c.num("searchtype", 5) == 10 ? startOfToday() / 1000 : c.num("searchtype", 5) == 7 ? System.currentTimeMillis() / 1000 - 7 * 86400L
                    : c.num("searchtype", 5) == 9 ? System.currentTimeMillis() / 1000 - 30 * 86400L : 0;
            Map<String, JsonObject> bests = new LinkedHashMap<>();
            for (JsonObject r : store.listAll("listenresults")) {
                String uid = Catalogue.str(r, "userid");
                if (num(r, "lessonid") == c.num("lessonid", 0) && Long.parseLong(Catalogue.str(r, "addtime")) >= since && !uid.isEmpty() && !"0".equals(uid)
                        && (!bests.containsKey(uid) || num(r, "point") > num(bests.get(uid), "point"))) bests.put(uid, r);
            }
            JsonObject best = bests.get(c.uid);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < Apis.RANKED.length; i++) rows.add(rankUser(Apis.RANKED[i][0], Apis.RANKED[i][1], 95 - 5 * i, 300 + 30 * i, "l" + Apis.RANKED[i][0]));
            for (Map.Entry<String, JsonObject> b : bests.entrySet()) {
                if (!b.getKey().equals(c.uid)) rows.add(rankUser(b.getKey(), store.user(b.getKey()).nickname, num(b.getValue(), "point"), num(b.getValue(), "used_time"), Catalogue.str(b.getValue(), "id")));
            }
            Store.User u = c.user();
            JsonObject mine = rankUser(c.uid, u == null ? "" : u.nickname, best == null ? 0 : num(best, "point"), best == null ? 0 : num(best, "used_time"),
                    best == null ? "" : Catalogue.str(best, "id"));
            mine.addProperty("flag", best == null ? 0 : 1);
            if (best != null) rows.add(mine);
            rows.sort((a, b) -> num(b, "point") - num(a, "point"));
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) list.add(r);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("my_sort", mine);
            return o;
        });
        // a video's read-aloud works: the rank (VideoDubbingRankEntity) of the learners' and the user's works for
        // video_id, the user's place and point, and one work (DubbingVideoEntity) by its id
        rpc.on("listen_video_getlistenreadsort", c -> {
            List<JsonObject> rows = readWorks(c, c.num("video_id", 0));
            JsonObject mine = null;
            for (JsonObject r : rows) if (Catalogue.str(r, "user_id").equals(c.uid) && mine == null) mine = r;
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) list.add(r);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("my_sort", mine == null ? new JsonObject() : mine);
            return o;
        });
        rpc.on("listen_video_getlistenresultinfo", c -> {
            List<JsonObject> rows = readWorks(c, c.num("video_id", 0));
            JsonObject o = new JsonObject();
            o.addProperty("id", "0");
            o.addProperty("rank", 0);
            o.addProperty("point", 0);
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (!Catalogue.str(rows.get(i), "user_id").equals(c.uid)) continue;
                o.addProperty("id", Catalogue.str(rows.get(i), "id"));
                o.addProperty("rank", i + 1);
                o.addProperty("point", num(rows.get(i), "point"));
            }
            return o;
        });
        rpc.on("listen_video_getlistenreadloginfo", c -> {
            String id = c.str("id");
            int dash = id.indexOf('-');
            int vid = dash > 0 ? Integer.parseInt(id.substring(0, dash)) : 0;
            if (dash < 0) {
                for (JsonObject posted : store.list(c.uid, "log:listen_video_addlistenreadlog")) {
                    if (Catalogue.str(posted, "id").equals(id)) vid = num(readLog(posted), "video_id");
                }
            }
            for (JsonObject r : readWorks(c, vid)) if (Catalogue.str(r, "id").equals(id)) return r;
            throw new Call.Failure(404, "作品不存在");
        });
        // a video test handed in (listen_video_addvideolistenexamgrade, by its log id): the video (VideoDetailEntity) with
        // its lines and the answers given
        rpc.on("listen_video_getdetailexamlog", c -> {
            for (JsonObject posted : store.list(c.uid, "log:listen_video_addvideolistenexamgrade")) {
                JsonElement logs = posted.get("log_list");
                for (JsonElement e : logs != null && logs.isJsonArray() ? logs.getAsJsonArray() : new JsonArray()) {
                    JsonObject l = e.getAsJsonObject();
                    if (!c.str("log_id").equals(Catalogue.str(posted, "id")) && !c.str("log_id").equals(Catalogue.str(l, "log_id"))) continue;
                    int vid = num(l, "video_id");
                    JsonObject o = new JsonObject();
                    for (JsonElement v : videos()) if (num(v.getAsJsonObject(), "id") == vid) o = v.getAsJsonObject().deepCopy();
                    o.addProperty("vid", vid);
                    o.addProperty("id", vid);
                    JsonArray info = new JsonArray();
                    for (JsonElement s : videoLines(vid).getAsJsonArray("sentences")) {
                        JsonObject sentence = timed(s);
                        sentence.addProperty("vid", vid);
                        info.add(sentence);
                    }
                    o.add("sentenceInfo", info);
                    o.add("examInfo", l.has("test_result") ? l.get("test_result") : new JsonArray());
                    o.add("words", new JsonArray());
                    return o;
                }
            }
            throw new Call.Failure(404, "记录不存在");
        });
        // the video lessons' home (LatestOutList): one channel per kind of video program, its programs as menus
        rpc.on("v9_news_videoindex", c -> {
            JsonArray out = new JsonArray();
            String[] names = {"视频课程", "视频精讲"};
            for (int type = 5; type <= 6; type++) {
                JsonArray menu = new JsonArray();
                for (JsonElement p : cat.programs()) if (num(p.getAsJsonObject(), "type") == type) menu.add(cat.programMenu(p.getAsJsonObject()));
                if (menu.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("catid", 1000 + type);
                o.addProperty("channel", names[type - 5]);
                o.addProperty("type", type);
                o.addProperty("is_video", 1);
                o.add("menu_list", menu);
                out.add(o);
            }
            return out;
        });
        // a collected AI answer (AISentenceDetail): the talk asked for, with the article it was asked about
        rpc.on("keke_ai_getaitalkcollectdetail", c -> {
            JsonObject t = store.find(c.uid, "aitalk", "id", c.str("talk_id"));
            if (t == null) throw new Call.Failure(404, "对话不存在");
            JsonObject o = new JsonObject();
            o.addProperty("talk_id", Catalogue.str(t, "id"));
            o.addProperty("question", Catalogue.str(t, "question"));
            o.addProperty("answer", Catalogue.str(t, "answer"));
            o.addProperty("type", num(t, "type"));
            o.addProperty("ai_type", num(t, "type"));
            JsonObject a = cat.article(Catalogue.str(t, "link_id"));
            if (a != null) {
                JsonObject p = cat.program(Catalogue.str(a, "catid"));
                o.addProperty("news_id", Catalogue.str(a, "news_id"));
                o.addProperty("catid", Catalogue.str(a, "catid"));
                o.addProperty("catname", p == null ? "" : Catalogue.str(p, "cn"));
                o.addProperty("title", Catalogue.str(a, "title"));
                o.addProperty("thumb", Catalogue.image("article/" + Catalogue.str(a, "news_id")));
                o.addProperty("mp3", Catalogue.audio(Catalogue.str(a, "news_id")));
                o.addProperty("skip_type", cat.articleType(a));
            }
            return o;
        });
    }

    /** A school project (SchoolCourseEntity): a program with its articles passed and whether the user follows it. */
    private JsonObject schoolCourse(JsonObject p, List<JsonObject> passes, boolean followed) {
        JsonObject o = new JsonObject();
        o.addProperty("catid", p.get("catid").getAsInt());
        o.addProperty("catname", Catalogue.str(p, "cn"));
        o.addProperty("lmpic", Catalogue.image("program/" + Catalogue.str(p, "catid")));
        o.addProperty("updatetime", "2024-06-01");
        o.addProperty("num", cat.articlesOf(Catalogue.str(p, "catid")).size());
        o.addProperty("guanzhu", followed ? 1 : 0);
        o.addProperty("isattention", followed ? 1 : 0);
        int finished = 0;
        for (JsonElement a : cat.articlesOf(Catalogue.str(p, "catid"))) if (latestPass(passes, Catalogue.str(a, "news_id")) != null) finished++;
        o.addProperty("finishcount", finished);
        return o;
    }

    /** The project passes handed in (v9_news_addstudysentence) of the searchtype asked for, newest first. */
    private List<JsonObject> passes(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.list(c.uid, "log:v9_news_addstudysentence")) if (num(r, "searchtype") == c.num("searchtype", 0)) out.add(r);
        return out;
    }

    private static JsonObject latestPass(List<JsonObject> passes, String id) {
        for (JsonObject r : passes) if (Catalogue.str(r, "id").equals(id)) return r;
        return null;
    }

    /** A pass's rate: the words heard right (dictation) or the mean first score of the sentences (spoken passes). */
    private static int passRate(JsonObject r) {
        if (num(r, "word_count") > 0) return num(r, "right_count") * 100 / num(r, "word_count");
        JsonElement sent = r.get("sentenceinfoes");
        int total = 0;
        int n = 0;
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            total += num(e.getAsJsonObject(), "resulta");
            n++;
        }
        return n == 0 ? 0 : total / n;
    }

    private static int passCredit(JsonObject r) {
        return passRate(r) / 10;
    }

    /** The pass's place among the regular learners (their rates 95, 90, 85, 80). */
    private static int passPlace(JsonObject r) {
        int place = 1;
        for (int i = 0; i < Apis.RANKED.length; i++) if (95 - 5 * i > passRate(r)) place++;
        return place;
    }

    /** The article after this one in its program (ProgramDetailItem), null at the end. */
    private JsonElement nextArticle(String newsId) {
        JsonObject a = cat.article(newsId);
        if (a == null) return com.google.gson.JsonNull.INSTANCE;
        JsonArray all = cat.articlesOf(Catalogue.str(a, "catid"));
        for (int i = 0; i + 1 < all.size(); i++) {
            if (Catalogue.str(all.get(i), "news_id").equals(newsId)) return cat.channel(all.get(i + 1).getAsJsonObject());
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /** The course exercise logs handed in (the logs of course_setstudycourselog), newest first. */
    private List<JsonObject> courseLogs(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject posted : store.list(c.uid, "log:course_setstudycourselog")) {
            JsonElement l = posted.get("logs");
            if (l == null || !l.isJsonObject()) continue;
            JsonObject log = l.getAsJsonObject().deepCopy();
            log.addProperty("addtime", Catalogue.str(posted, "addtime"));
            out.add(log);
        }
        return out;
    }

    private static JsonObject boardRow(String uid, String name, int point, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", Integer.parseInt(uid));
        o.addProperty("username", name);
        o.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        o.addProperty("point", point);
        o.addProperty("level", 1 + count / 3);
        o.addProperty("study_count", count);
        o.addProperty("praise_count", 0);
        o.addProperty("is_praised", false);
        return o;
    }

    private static JsonObject trainingSection(int type, String channel, String key, JsonArray items) {
        JsonObject title = new JsonObject();
        title.addProperty("type", type);
        title.addProperty("name", channel);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("channel", channel);
        o.add("title", title);
        o.add("menu_list", key.equals("menu_list") ? items : new JsonArray());
        o.add("recommend_list", key.equals("recommend_list") ? items : new JsonArray());
        o.add("topic_list", key.equals("topic_list") ? items : new JsonArray());
        return o;
    }

    private static JsonObject rankUser(String uid, String name, int point, int usedTime, String logId) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Integer.parseInt(uid));
        o.addProperty("user_name", name);
        o.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        o.addProperty("point", point);
        o.addProperty("used_time", usedTime);
        o.addProperty("log_id", logId);
        o.addProperty("level", 1 + point / 20);
        return o;
    }

    /** The first log of a read-aloud work handed in (listen_video_addlistenreadlog). */
    private static JsonObject readLog(JsonObject posted) {
        JsonElement logs = posted.get("log_list");
        return logs != null && logs.isJsonArray() && logs.getAsJsonArray().size() > 0 ? logs.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
    }

    /** The read-aloud works of a video (DubbingVideoEntity / VideoDubbingRankEntityItem): the learners' and the user's, best first. */
    private List<JsonObject> readWorks(Call c, int vid) {
        JsonObject v = new JsonObject();
        for (JsonElement e : videos()) if (num(e.getAsJsonObject(), "id") == vid) v = e.getAsJsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < Apis.RANKED.length && v.has("id"); i++) {
            rows.add(readWork(v, vid, vid + "-" + Apis.RANKED[i][0], Apis.RANKED[i][0], Apis.RANKED[i][1], 92 - 6 * i, 1717200000L + 3600L * i, 4 - i));
        }
        Store.User u = c.user();
        for (JsonObject posted : store.list(c.uid, "log:listen_video_addlistenreadlog")) {
            JsonObject l = readLog(posted);
            if (num(l, "video_id") != vid || u == null) continue;
            rows.add(readWork(v, vid, Catalogue.str(posted, "id"), c.uid, u.nickname, num(l, "point"), Long.parseLong(Catalogue.str(posted, "addtime")), 0));
        }
        rows.sort((a, b) -> num(b, "point") - num(a, "point"));
        return rows;
    }

    private static JsonObject readWork(JsonObject v, int vid, String id, String uid, String name, int point, long when, int praises) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("vid", vid);
        o.addProperty("video_id", vid);
        o.addProperty("title", Catalogue.str(v, "title"));
        o.addProperty("thumb", Catalogue.str(v, "thumb"));
        o.addProperty("catid", num(v, "catid"));
        o.addProperty("catname", Catalogue.str(v, "source"));
        o.addProperty("mp4", Catalogue.str(v, "mp4url"));
        o.addProperty("user_id", Integer.parseInt(uid));
        o.addProperty("user_name", name);
        o.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        o.addProperty("point", point);
        o.addProperty("accuracy", point);
        o.addProperty("fluency", point);
        o.addProperty("integrity", point);
        o.addProperty("dateline", String.valueOf(when));
        o.addProperty("praise_num", praises);
        o.addProperty("play_num", praises * 3);
        return o;
    }

    // ---------------------------------------------------------------- AI speaking partner: the dialogue

    /** The scene's script and sentences, kept out of its details. */
    private static final java.util.Set<String> SCRIPT_KEYS = java.util.Set.of("script", "closing", "sentences");

    /** A scene of study/traintopics.json by topic_id, or null. */
    private JsonObject scene(String topicId) {
        for (JsonElement d : data.array("study/traintopics.json", "topics")) {
            if (Catalogue.str(d, "topic_id").equals(topicId)) return d.getAsJsonObject();
        }
        return null;
    }

    /** The scene's entry in the topic list (title, vip), or null. */
    private JsonObject topicEntry(String topicId) {
        JsonElement list = data.json("rpc/keke_ai_gettraintopiclist.json");
        if (list != null && list.isJsonArray()) for (JsonElement t : list.getAsJsonArray()) if (Catalogue.str(t, "topic_id").equals(topicId)) return t.getAsJsonObject();
        return null;
    }

    /**
     * The partner plays the scene's script: its line for the turn the learner has reached (the learner's lines are those
     * of the history that are not the partner's), then the closing line, which ends the dialogue. The turn's expected
     * answer is kept as the learner's current turn, which recognition and the usage scores read.
     */
    private void partner(Rpc rpc) {
        rpc.on("keke_ai_gettraindialoglist", c -> {
            String dialog = c.str("dialog_id");
            JsonObject scene = scene(dialog.contains("-") ? dialog.substring(0, dialog.indexOf('-')) : dialog);
            if (scene == null) throw new Call.Failure(404, "对话不存在");
            JsonArray script = scene.getAsJsonArray("script");
            java.util.Set<String> partnerLines = new java.util.HashSet<>();
            for (JsonElement t : script) partnerLines.add(Catalogue.str(t, "bot"));
            partnerLines.add(Catalogue.str(scene, "closing"));
            int turn = 0;
            JsonElement history = c.raw("history");
            if (history != null && history.isJsonArray()) for (JsonElement h : history.getAsJsonArray()) if (!partnerLines.contains(h.getAsString())) turn++;
            JsonObject current = new JsonObject();
            current.addProperty("key", "turn");
            current.addProperty("topic_id", Catalogue.str(scene, "topic_id"));
            current.addProperty("user", turn < script.size() ? Catalogue.str(script.get(turn), "user") : "");
            store.put(c.uid, "aitrainturn", "key", current);
            JsonObject used = new JsonObject();
            used.addProperty("used_time", c.num("used_time", 0));
            used.addProperty("day", today());
            store.add(c.uid, "aitraintime", used);
            JsonObject o = new JsonObject();
            o.addProperty("type", 0);
            o.addProperty("result", turn < script.size() ? Catalogue.str(script.get(turn), "bot") : Catalogue.str(scene, "closing"));
            o.addProperty("end", turn < script.size() ? 0 : 1);
            return o;
        });
        // the talk-time allowance; used_time is the time the user's dialogues reported today
        rpc.on("keke_ai_gettraincustomertime", c -> {
            JsonObject o = data.object("study/traintopics.json").getAsJsonObject("time");
            int used = 0;
            for (JsonObject t : store.list(c.uid, "aitraintime")) if (today().equals(Catalogue.str(t, "day"))) used += num(t, "used_time");
            o.addProperty("used_time", used);
            return o;
        });
        // a model answer: the expected answer to the partner's last scripted line in the history
        rpc.on("keke_ai_gettrainmodelanswer", c -> {
            String answer = "";
            JsonElement history = c.raw("history");
            if (history != null && history.isJsonArray()) {
                for (JsonElement h : history.getAsJsonArray()) {
                    for (JsonElement d : data.array("study/traintopics.json", "topics")) {
                        for (JsonElement t : d.getAsJsonObject().getAsJsonArray("script")) if (Catalogue.str(t, "bot").equals(h.getAsString())) answer = Catalogue.str(t, "user");
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", answer);
            return o;
        });
        // speech recognition stand-in: the learner is heard saying as much of the turn's expected answer as the recording
        // has voiced time for (the scoring stand-in's 300 ms a word); silence is heard as nothing. Audio that is not WAV
        // (this server decodes no other format) is heard whole.
        rpc.on("keke_ai_getaudiorecognitioninfo", c -> {
            JsonObject turn = store.find(c.uid, "aitrainturn", "key", "turn");
            String expected = turn == null ? "" : Catalogue.str(turn, "user");
            byte[] audio = java.util.Base64.getDecoder().decode(c.str("audio"));
            int voiced = voicedMs(audio);
            int said = voiced < 0 ? Integer.MAX_VALUE : voiced / 300;
            String heard = expected;
            java.util.regex.Matcher w = java.util.regex.Pattern.compile("[A-Za-z0-9']+").matcher(expected);
            for (int k = 0; w.find(); k++) {
                if (k == said) {
                    heard = expected.substring(0, w.start()).replaceAll("[\\s,;:]+$", "");
                    break;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("info", heard);
            return o;
        });
        // the usage score: the share of the expected answer's words said, in order
        rpc.on("keke_ai_gettrainusagescore", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("info", ReadingApis.grade(expectedFor(c).get("user").getAsString(), c.str("info")).get("point").getAsInt());
            return o;
        });
        // the grammar correction: what was said against the expected answer, a missing word in (), a wrong one as [said→expected]
        rpc.on("keke_ai_gettraingrammarcorrect", c -> {
            String expected = expectedFor(c).get("user").getAsString();
            JsonObject graded = ReadingApis.grade(expected, c.str("info"));
            StringBuilder marked = new StringBuilder();
            for (JsonElement e : graded.getAsJsonArray("result")) marked.append(e.getAsString());
            return partnerAnswer(c, graded.get("point").getAsInt() == 100 ? "语法正确：" + c.str("info")
                    : "参考说法：" + expected + "\n对照：" + marked.toString().trim());
        });
        // a better way to say it: the scripted natural phrasing of the answer, after the full answer when part was missing
        rpc.on("keke_ai_gettrainusagebetter", c -> {
            JsonObject turn = expectedFor(c);
            String expected = turn.get("user").getAsString();
            boolean whole = ReadingApis.grade(expected, c.str("info")).get("point").getAsInt() == 100;
            return partnerAnswer(c, (whole ? "" : "完整的说法：" + expected + "\n") + "更地道的说法：" + Catalogue.str(turn, "better"));
        });
        // the partner's voice for a line: audio made for the teacher and the text, base64 in "info"
        rpc.on("keke_ai_gettraintextaudio", c -> {
            String text = c.str("info");
            JsonObject o = new JsonObject();
            o.addProperty("info", java.util.Base64.getEncoder().encodeToString(
                    Media.wav("ai" + c.str("tid") + ":" + text, Math.min(30, Math.max(1, text.length() * 0.07)))));
            return o;
        });
        // the scene's high-frequency sentences, marked challenged (status 1) once the user practised the scene
        rpc.on("keke_ai_gettrainsentencelist", c -> {
            String id = c.str("topic_id");
            JsonObject scene = scene(id);
            if (scene == null) throw new Call.Failure(404, "话题不存在");
            boolean practised = store.find(c.uid, "aitrainsentences", "topic_id", id) != null;
            JsonArray out = new JsonArray();
            JsonArray sentences = scene.getAsJsonArray("sentences");
            for (int i = 0; i < sentences.size(); i++) {
                JsonObject s = sentences.get(i).getAsJsonObject().deepCopy();
                s.addProperty("voice", "{base}/media/ai/sentence/" + id + "-" + (i + 1) + ".mp3");
                s.addProperty("status", practised ? 1 : 0);
                out.add(s);
            }
            return out;
        });
        // the user starts follow-reading a scene's sentences: kept, so its sentences list as challenged
        rpc.on("keke_ai_settrainusersentencelog", c -> {
            String id = c.str("topic_id");
            if (scene(id) == null) throw new Call.Failure(404, "话题不存在");
            if (store.find(c.uid, "aitrainsentences", "topic_id", id) == null) {
                JsonObject practised = new JsonObject();
                practised.addProperty("topic_id", id);
                store.add(c.uid, "aitrainsentences", practised);
            }
            return new JsonObject();
        });
        // whether the user may follow-read the scene's sentences: a free scene, or a platinum (or changxue) member; no trials
        rpc.on("keke_ai_gettrainusersentenceinfo", c -> {
            Store.User u = c.user();
            JsonObject topic = topicEntry(c.str("topic_id"));
            boolean open = topic != null && num(topic, "vip") == 0 || u != null && (u.platinum || u.changxue);
            JsonObject o = new JsonObject();
            o.addProperty("try_num", 0);
            o.addProperty("status", open ? 1 : 0);
            return o;
        });
    }

    /**
     * The scripted answer (user, better) a learner's text is measured against: of all scenes' answers, the one it says
     * most of, the learner's current turn first.
     */
    private JsonObject expectedFor(Call c) {
        String said = c.str("info");
        JsonObject current = store.find(c.uid, "aitrainturn", "key", "turn");
        JsonObject best = null;
        int bestPoint = -1;
        for (JsonElement d : data.array("study/traintopics.json", "topics")) {
            for (JsonElement t : d.getAsJsonObject().getAsJsonArray("script")) {
                int point = ReadingApis.grade(Catalogue.str(t, "user"), said).get("point").getAsInt();
                boolean isCurrent = current != null && Catalogue.str(t, "user").equals(Catalogue.str(current, "user"));
                if (point > bestPoint || point == bestPoint && isCurrent) {
                    best = t.getAsJsonObject();
                    bestPoint = point;
                }
            }
        }
        return best;
    }

    /** A grammar or usage answer: in "info", or streamed from request_url when the caller asks for sse. */
    private static JsonObject partnerAnswer(Call c, String text) {
        JsonObject o = new JsonObject();
        if (c.num("sse", 0) == 1) {
            String id = "partner-" + c.store.newId();
            Apis.aiAnswers.put(id, text);
            o.addProperty("request_id", id);
            o.addProperty("request_url", "{base}/ai/stream/" + id);
        } else {
            o.addProperty("info", text);
        }
        return o;
    }

    /** Voiced time in ms of 16-bit PCM WAV audio: its 100 ms frames whose peak reaches 6% of full scale; -1 if not WAV. */
    static int voicedMs(byte[] wav) {
        if (wav.length < 44 || wav[0] != 'R' || wav[1] != 'I' || wav[8] != 'W' || wav[9] != 'A') return -1;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int channels = b.getShort(22);
        int frame = b.getInt(24) / 10;
        int voiced = 0;
        int peak = 0;
        int count = 0;
        for (int i = 44; i + 1 < wav.length; i += 2 * channels) {
            peak = Math.max(peak, Math.abs(b.getShort(i)));
            if (++count == frame) {
                if (peak * 100 / 32767 >= 6) voiced++;
                peak = 0;
                count = 0;
            }
        }
        return voiced * 100;
    }

    private static final int PLAN_SECONDS = 1200;

    private static JsonArray medals(int days) {
        JsonArray out = new JsonArray();
        for (int need : new int[]{3, 7, 30}) {
            JsonObject m = new JsonObject();
            m.addProperty("need_day", need);
            m.addProperty("pic", Catalogue.image("medal/" + need));
            m.addProperty("is_get", days >= need ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    // the word levels passed today: the newer word book's part tests with flowers and the memoriser's level results
    // (word_addrecitewordslog entries with credit; a review's carries none) posted today
    private int levelsToday(String uid) {
        int passed = 0;
        for (JsonObject t : store.list(uid, "wordtests")) if (today().equals(Catalogue.str(t, "day")) && num(t, "flowers") > 0) passed++;
        for (JsonObject posted : store.list(uid, "log:word_addrecitewordslog")) {
            JsonElement logs = posted.get("loglist");
            if (Long.parseLong(Catalogue.str(posted, "addtime")) * 1000 < startOfToday() || logs == null || !logs.isJsonArray()) continue;
            for (JsonElement l : logs.getAsJsonArray()) if (l.getAsJsonObject().has("credit")) passed++;
        }
        return passed;
    }

    /** The user's check-in record (StudySignEntity); see customer_getsignevents. */
    private JsonObject signEvents(Call c) {
        int[] runs = signRuns(store, c.uid);
        int best = 0;
        for (JsonObject r : listenResults(c.uid)) best = Math.max(best, num(r, "point"));
        JsonObject o = new JsonObject();
        o.addProperty("continue_day", runs[0]);
        o.addProperty("max_continue", runs[1]);
        o.addProperty("total_day", c.signedIn() ? store.list(c.uid, "sign").size() : 0);
        o.addProperty("listen_num", listenResults(c.uid).size());
        o.addProperty("max_point", best);
        o.addProperty("today_time", listenedSeconds(store, c.uid, 0));
        o.addProperty("month_time", listenedSeconds(store, c.uid, 29));
        o.addProperty("share_type", 0);
        o.add("share_image", new JsonArray());
        o.add("continue_medal", medals(runs[0]));
        o.add("total_medal", medals(o.get("total_day").getAsInt()));
        // the picture: the short video of the user's newest video test, else the first listed
        JsonObject video = videos().get(0).getAsJsonObject();
        Integer tested = videoTests(c.uid).keySet().stream().findFirst().orElse(null);
        for (JsonElement v : videos()) if (tested != null && num(v.getAsJsonObject(), "id") == tested) video = v.getAsJsonObject();
        o.addProperty("videoid", num(video, "id"));
        o.addProperty("topicid", num(video, "catid"));
        o.addProperty("topicname", Catalogue.str(video, "title"));
        o.addProperty("thumb", Catalogue.str(video, "thumb"));
        return o;
    }

    /** The user's check-in runs of consecutive days: {the current one (ending today or yesterday), the longest}. */
    static int[] signRuns(Store store, String uid) {
        java.util.Set<String> days = new java.util.TreeSet<>();
        for (JsonObject r : store.list(uid, "sign")) days.add(Catalogue.str(r, "date"));
        int longest = 0;
        int run = 0;
        java.time.LocalDate previous = null;
        for (String d : days) {
            java.time.LocalDate day = java.time.LocalDate.parse(d);
            run = previous != null && previous.plusDays(1).equals(day) ? run + 1 : 1;
            longest = Math.max(longest, run);
            previous = day;
        }
        java.time.LocalDate now = java.time.LocalDate.now();
        return new int[]{previous != null && !previous.isBefore(now.minusDays(1)) ? run : 0, longest};
    }

    private List<JsonObject> listenResults(String uid) {
        return store.list(uid, "listenresults");
    }

    /** Listening seconds the app reported (customer_kekeaddstudytimelog, type 1) today and the days before it. */
    static int listenedSeconds(Store store, String uid, int daysBefore) {
        int total = 0;
        java.util.Calendar day = java.util.Calendar.getInstance();
        for (int i = 0; i <= daysBefore; i++) {
            total += listenedOn(store, uid, new java.text.SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime()));
            day.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }
        return total;
    }

    /** All the listening seconds the app reported (customer_kekeaddstudytimelog, type 1). */
    static int listenedSeconds(Store store, String uid) {
        int total = 0;
        for (JsonObject l : store.list(uid, "studytime")) if (num(l, "type") == 1) total += num(l, "study_time");
        return total;
    }

    private static int listenedOn(Store store, String uid, String day) {
        int total = 0;
        for (JsonObject l : store.list(uid, "studytime")) {
            if (num(l, "type") == 1 && Catalogue.str(l, "day").equals(day)) total += num(l, "study_time");
        }
        return total;
    }

    /** The phonetic symbol yid of the sound-mark index (the first one for an unknown yid). */
    private JsonObject soundmark(int yid) {
        JsonObject first = null;
        for (JsonElement u : data.array("rpc/text_read_getsoundmarkindex.json", "unit_list")) {
            for (JsonElement m : u.getAsJsonObject().getAsJsonArray("child")) {
                if (first == null) first = m.getAsJsonObject();
                if (num(m.getAsJsonObject(), "yid") == yid) return m.getAsJsonObject();
            }
        }
        return first;
    }

    /** Catalogue words that carry the symbol in their British phonetics (at most four). */
    private List<String> markWords(JsonObject mark) {
        String symbol = Catalogue.str(mark, "title").replace("/", "");
        List<String> out = new ArrayList<>();
        for (JsonElement w : cat.words()) {
            if (out.size() < 4 && Catalogue.str(w, "uk").contains(symbol)) out.add(Catalogue.str(w, "word"));
        }
        return out;
    }

    private static JsonObject soundExam(int id, JsonObject mark, int type) {
        JsonObject e = Skeleton.forType("com.quaviza.phonetic.entity.SoundExamEntity").getAsJsonObject();
        e.addProperty("id", id);
        e.addProperty("yid", num(mark, "yid"));
        e.addProperty("ymark", Catalogue.str(mark, "title"));
        e.addProperty("type", type);
        e.addProperty("question_type_desc", type == 13 ? "听音选词" : "跟读单词");
        e.addProperty("enter_mp3", "");
        e.addProperty("grade", 1);
        return e;
    }

    /** A video's or dubbing clip's timed lines and words (study/videos.json); none for an unknown vid. */
    private JsonObject videoLines(int vid) {
        for (JsonElement e : data.array("study/videos.json", "videos")) if (num(e.getAsJsonObject(), "vid") == vid) return e.getAsJsonObject();
        JsonObject none = new JsonObject();
        none.add("sentences", new JsonArray());
        return none;
    }

    /** A copy of a video's timed line or word with its start and end as its readers parse them (TimeAdapter: "mm:ss.SSS"). */
    private static JsonObject timed(JsonElement line) {
        JsonObject o = line.getAsJsonObject().deepCopy();
        for (String k : new String[]{"start", "end"}) o.addProperty(k, Catalogue.clock(o.get(k).getAsInt()));
        return o;
    }

    /** A fun-dubbing clip of the dubbing home (text_read_getdubbingindex hot_list); an unknown vid is "not found". */
    private JsonObject dubbingClip(int vid) {
        for (JsonElement e : data.array("rpc/text_read_getdubbingindex.json", "hot_list")) {
            if (num(e.getAsJsonObject(), "vid") == vid) return e.getAsJsonObject();
        }
        throw new Call.Failure(404, "视频不存在");
    }

    /** A dubbing of a clip (DubbingVideoEntity) with its scores; the caller fills in whose it is. */
    private static JsonObject dubbing(String id, int vid, JsonObject clip, int point, String dateline) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("vid", vid);
        d.addProperty("video_id", vid);
        d.addProperty("title", Catalogue.str(clip, "title"));
        d.addProperty("thumb", Catalogue.str(clip, "thumb"));
        d.addProperty("is_vip", 0);
        d.addProperty("catid", 0);
        d.addProperty("catname", "趣配音");
        d.addProperty("point", point);
        d.addProperty("accuracy", point);
        d.addProperty("fluency", point);
        d.addProperty("integrity", point);
        d.addProperty("dateline", dateline);
        d.addProperty("play_num", 0);
        d.addProperty("is_srt", 0);
        return d;
    }

    /** The likes the user gave this dubbing (text_read_setdubbingpraise). */
    private int praises(String uid, String id) {
        int n = 0;
        for (JsonObject r : store.list(uid, "log:text_read_setdubbingpraise")) if (Catalogue.str(r, "id").equals(id)) n++;
        return n;
    }

    /** A learner's uploaded dubbing (the first entry of its log_list), as its learner sent it; none if sent signed out. */
    private JsonObject myDubbing(Call c, JsonObject posted) {
        JsonElement logs = posted.get("log_list");
        String uid = Catalogue.str(posted, "userid");
        if (logs == null || !logs.isJsonArray() || logs.getAsJsonArray().size() == 0 || uid.isEmpty()) return null;
        JsonObject l = logs.getAsJsonArray().get(0).getAsJsonObject();
        int vid = num(l, "vid");
        JsonObject clip = dubbingClip(vid);
        JsonObject d = dubbing(Catalogue.str(posted, "id"), vid, clip, num(l, "point"), Catalogue.str(posted, "addtime"));
        for (String k : new String[]{"accuracy", "fluency", "integrity"}) if (l.has(k)) d.addProperty(k, num(l, k));
        d.addProperty("user_id", Long.parseLong(uid));
        d.addProperty("user_name", store.user(uid).nickname);
        d.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        d.addProperty("praise_num", praises(c.uid, Catalogue.str(posted, "id")));
        d.addProperty("mp4", Catalogue.str(l, "mp4"));
        return d;
    }

    /** The short videos (listen_video_getvideolistenlist data). */
    private JsonArray videos() {
        JsonElement e = data.json("rpc/listen_video_getvideolistenlist.json");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The videos' sources in the order they first appear: the video groups, numbered from 1. */
    private List<String> videoSources() {
        List<String> sources = new ArrayList<>();
        for (JsonElement v : videos()) if (!sources.contains(Catalogue.str(v, "source"))) sources.add(Catalogue.str(v, "source"));
        return sources;
    }

    /** A video group: the videos of one source. */
    private JsonObject videoTopic(int id) {
        List<String> sources = videoSources();
        if (id < 1 || id > sources.size()) return null;
        String source = sources.get(id - 1);
        int count = 0;
        int hits = 0;
        int level = Integer.MAX_VALUE;
        JsonObject first = null;
        for (JsonElement v : videos()) {
            if (!Catalogue.str(v, "source").equals(source)) continue;
            if (first == null) first = v.getAsJsonObject();
            count++;
            hits += num(v.getAsJsonObject(), "num");
            level = Math.min(level, num(v.getAsJsonObject(), "level"));
        }
        // the lowest CEFR level of its videos
        String cefr = cefrOf(level);
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("title", source);
        t.addProperty("thumb", Catalogue.str(first, "thumb"));
        t.addProperty("catid", num(first, "catid"));
        t.addProperty("count", count);
        t.addProperty("v_num", count);
        t.addProperty("hits", hits);
        t.addProperty("is_vip", num(first, "is_vip"));
        t.addProperty("is_book", 0);
        t.addProperty("is_finish", 0);
        t.addProperty("cefr_min", cefr);
        return t;
    }

    private static JsonObject column(int type, String channel, JsonArray items) {
        JsonObject col = new JsonObject();
        col.addProperty("type", type);
        col.addProperty("channel", channel);
        col.add("menu_list", items);
        return col;
    }

    private static JsonObject filterGroup(int id, String name, String... labelsAndValues) {
        JsonObject g = new JsonObject();
        g.addProperty("cate_id", id);
        g.addProperty("cate_name", name);
        g.addProperty("itemType", 1);
        JsonArray list = new JsonArray();
        for (int i = 0; i + 1 < labelsAndValues.length; i += 2) {
            JsonObject f = new JsonObject();
            f.addProperty("catname", labelsAndValues[i]);
            f.addProperty("id", labelsAndValues[i + 1]);
            list.add(f);
        }
        g.add("list", list);
        return g;
    }

    private static int seconds(String length) {
        String[] p = length.split(":");
        try {
            return p.length == 2 ? Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One test question of a word: type 4 asks its meaning, 5 the word for a meaning, 6 the word in its example. */
    private JsonObject question(JsonObject w, int type, JsonObject book) {
        String word = Catalogue.str(w, "word");
        List<JsonObject> choices = new ArrayList<>();
        JsonArray all = cat.words();
        int at = 0;
        for (int i = 0; i < all.size(); i++) if (Catalogue.str(all.get(i), "word").equals(word)) at = i;
        for (int k = 1; choices.size() < 3; k++) choices.add(all.get((at + k) % all.size()).getAsJsonObject());
        int right = w.get("id").getAsInt() % 4;
        choices.add(right, w);
        JsonArray options = new JsonArray();
        for (JsonObject ch : choices) {
            JsonObject op = new JsonObject();
            op.addProperty("option_cn", meaning(ch));
            op.addProperty("option_en", Catalogue.str(ch, "word"));
            op.addProperty("status", 0);
            options.add(op);
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", w.get("id").getAsInt() * 10 + type);
        q.addProperty("cid", book.get("id").getAsInt());
        q.addProperty("sid", w.get("id").getAsInt());
        q.addProperty("type", type);
        q.addProperty("word", word);
        q.addProperty("meaning", meaning(w));
        q.addProperty("answer", String.valueOf((char) ('A' + right)));
        q.addProperty("question", type == 6
                ? Catalogue.str(w, "example_en").replaceAll("(?i)\\b" + word + "\\b", "____") : type == 5 ? meaning(w) : word);
        q.addProperty("cn", type == 6 ? Catalogue.str(w, "example_cn") : "");
        q.addProperty("en", type == 6 ? Catalogue.str(w, "example_en") : "");
        q.addProperty("question_desc", "");
        q.addProperty("source", "");
        q.addProperty("picture", "");
        q.addProperty("voice_url", voice(w, 1));
        q.addProperty("voice_us", voice(w, 2));
        q.add("option", options);
        return q;
    }

    static String meaning(JsonObject w) {
        return Catalogue.str(w, "pos") + " " + Catalogue.str(w, "meaning");
    }

    static String voice(JsonObject w, int type) {
        return "{base}/keke/mobile/wordmp3.php?params=" + Catalogue.str(w, "word") + "&type=" + type;
    }

    // ---------------------------------------------------------------- word PK

    private static final String[] PK_TITLES = {"青铜", "白银", "黄金", "钻石"};

    /** Matches the user won (word_setwordpklog sends its fields under "log"). */
    private int pkWins(String uid) {
        int wins = 0;
        for (JsonObject r : store.list(uid, "log:word_setwordpklog")) {
            JsonObject log = r.has("log") && r.get("log").isJsonObject() ? r.getAsJsonObject("log") : r;
            if (Catalogue.str(log, "is_win").matches("1|true")) wins++;
        }
        return wins;
    }

    /** Free matches a day; a match beyond them costs PK_COST coins (the home's "-消耗10可可豆"). */
    private static final int PK_FREE = 3;
    private static final int PK_COST = 10;

    /** The match logs posted today (word_setwordpklog). */
    private int pkToday(String uid) {
        long start = startOfToday() / 1000;
        int n = 0;
        for (JsonObject r : store.list(uid, "log:word_setwordpklog")) if (Long.parseLong(Catalogue.str(r, "addtime")) >= start) n++;
        return n;
    }

    /** The user's title (rank from 1, a step every three wins) and stars within it (a star a win). */
    private JsonObject pkRank(String uid) {
        int wins = pkWins(uid);
        int rank = Math.min(PK_TITLES.length, wins / 3 + 1);
        JsonObject o = new JsonObject();
        o.addProperty("rank", rank);
        o.addProperty("rank_title", PK_TITLES[rank - 1]);
        o.addProperty("star", rank == PK_TITLES.length ? Math.min(3, wins - 3 * (rank - 1)) : wins % 3);
        return o;
    }

    private void wordPk(Rpc rpc) {
        // the PK home (WordPkHomeData): the matches the user posted, won and won in a row, the title they give, the free
        // matches left today and the coin balance
        rpc.on("word_getuserwordpkcnt", c -> {
            List<JsonObject> played = store.list(c.uid, "log:word_setwordpklog");
            int run = 0, best = 0;
            for (int i = played.size() - 1; i >= 0; i--) {
                JsonObject log = played.get(i).has("log") ? played.get(i).getAsJsonObject("log") : played.get(i);
                run = Catalogue.str(log, "is_win").matches("1|true") ? run + 1 : 0;
                best = Math.max(best, run);
            }
            JsonObject o = pkRank(c.uid);
            o.addProperty("total_cnt", played.size());
            o.addProperty("win_cnt", pkWins(c.uid));
            o.addProperty("continue_win_max", best);
            o.addProperty("day_limit", Math.max(0, PK_FREE - pkToday(c.uid)));
            o.addProperty("day_limit_total", PK_FREE);
            o.addProperty("goldcoin_num", c.signedIn() ? c.user().coins : 0);
            return o;
        });
        // a match handed in (PkResultData, the fields under "log"): kept; a win adds a star (new_rank), nothing is paid out
        rpc.on("word_setwordpklog", c -> {
            store.add(c.uid, "log:word_setwordpklog", c.params);
            JsonObject log = c.params.has("log") && c.params.get("log").isJsonObject() ? c.params.getAsJsonObject("log") : c.params;
            JsonObject o = new JsonObject();
            o.addProperty("day_limit", Math.max(0, PK_FREE - pkToday(c.uid)));
            o.addProperty("get_gold", 0);
            o.add("new_rank", Catalogue.str(log, "is_win").matches("1|true") ? pkRank(c.uid) : null);
            o.addProperty("total_gold", c.signedIn() ? c.user().coins : 0);
            return o;
        });
        // the week ranking (WordPkRankData, rows with win_cnt only): the community's learners by their wins this week
        // (one fewer than their level) and the user by the matches won since Monday
        rpc.on("word_getwordpkweeksort", c -> {
            long monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            int mine = 0;
            for (JsonObject r : store.list(c.uid, "log:word_setwordpklog")) {
                JsonObject log = r.has("log") && r.get("log").isJsonObject() ? r.getAsJsonObject("log") : r;
                if (Long.parseLong(Catalogue.str(r, "addtime")) >= monday && Catalogue.str(log, "is_win").matches("1|true")) mine++;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement p : data.object("community.json").getAsJsonArray("people")) {
                JsonObject r = new JsonObject();
                r.addProperty("user_name", Catalogue.str(p, "username"));
                r.addProperty("icon", "{base}/img/avatar/" + Catalogue.str(p, "uid") + ".png");
                r.addProperty("win_cnt", p.getAsJsonObject().get("level").getAsInt() - 1);
                rows.add(r);
            }
            Store.User u = c.user();
            JsonObject me = new JsonObject();
            me.addProperty("user_name", u == null ? "" : u.nickname);
            me.addProperty("icon", u == null ? "" : u.icon);
            me.addProperty("win_cnt", mine);
            if (u != null && mine > 0) rows.add(me);
            rows.sort((a, b) -> b.get("win_cnt").getAsInt() - a.get("win_cnt").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) {
                r.addProperty("sort", list.size() + 1);
                list.add(r);
            }
            me.addProperty("sort", rows.contains(me) ? rows.indexOf(me) + 1 : 0);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("my_sort", me);
            return o;
        });
        // the title ranking (WordPkRankData): the community's learners by their title, the user placed among them by the
        // title the matches won give (a step every three wins), and the user's own row with that place
        rpc.on("word_getwordpkranksort", c -> {
            int myRank = Math.min(PK_TITLES.length, pkWins(c.uid) / 3 + 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement p : data.object("community.json").getAsJsonArray("people")) {
                int rank = Math.min(PK_TITLES.length, p.getAsJsonObject().get("level").getAsInt() - 1);
                JsonObject r = new JsonObject();
                r.addProperty("user_name", Catalogue.str(p, "username"));
                r.addProperty("icon", "{base}/img/avatar/" + Catalogue.str(p, "uid") + ".png");
                r.addProperty("rank_title", PK_TITLES[rank - 1]);
                r.addProperty("rank", rank);
                rows.add(r);
            }
            JsonObject me = new JsonObject();
            Store.User u = c.user();
            me.addProperty("user_name", u == null ? "" : u.nickname);
            me.addProperty("icon", u == null ? "" : u.icon);
            me.addProperty("rank_title", PK_TITLES[myRank - 1]);
            me.addProperty("rank", myRank);
            if (u != null) rows.add(me);
            rows.sort((a, b) -> b.get("rank").getAsInt() - a.get("rank").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) {
                r.addProperty("sort", list.size() + 1);
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("my_sort", me);
            return o;
        });
        // the rules (PkRulesData): the match and title rules this stand-in plays by
        rpc.on("word_getwordpkruler", c -> {
            JsonArray ruler = new JsonArray();
            String[][] rules = {
                    {"对战规则", "每场对战5道题，题目来自所选词书，双方同时作答。"},
                    {"得分规则", "答对得分，用时越短得分越多；答错不得分，总分高者获胜。"},
                    {"段位规则", "段位依次为" + String.join("、", PK_TITLES) + "，每胜3场升一段。"}};
            for (String[] r : rules) {
                JsonObject o = new JsonObject();
                o.addProperty("title", r[0]);
                o.addProperty("content", r[1]);
                ruler.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("ruler", ruler);
            return o;
        });
        // a match (PkData): the community's learners take turns as the opponent, match by match; five of the book's
        // words, the next five each match, asked by meaning (type 4), by word (5) or in the example (6), the answer
        // the option's key "0".."3"; the opponent's answers follow their level (a higher level is right more often
        // and sooner); the user's title steps up every three matches won
        rpc.on("word_applywordpk", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            if (pkToday(c.uid) >= PK_FREE) {
                if (c.user().coins < PK_COST) throw new Call.Failure(400, "可可豆不足");
                c.user().coins -= PK_COST;
            }
            JsonObject book = book(c.str("cid"));
            List<JsonObject> played = store.list(c.uid, "log:word_setwordpklog");
            int wins = pkWins(c.uid);
            JsonArray people = data.object("community.json").getAsJsonArray("people");
            JsonObject rival = people.get(played.size() % people.size()).getAsJsonObject();
            int level = rival.get("level").getAsInt();
            JsonArray words = book.getAsJsonArray("words");
            JsonArray list = new JsonArray();
            String[] desc = {"选择正确的释义", "选择正确的单词", "选词填空"};
            for (int i = 0; i < Math.min(5, words.size()); i++) {
                JsonObject w = cat.word(words.get((played.size() * 5 + i) % words.size()).getAsString());
                if (w == null) continue;
                int type = 4 + i % 3;
                if (type == 6 && !hasExample(w)) type = 4;
                JsonObject asked = question(w, type, book);
                JsonArray options = asked.getAsJsonArray("option");
                JsonObject q = new JsonObject();
                q.addProperty("type", type);
                q.addProperty("question_desc", desc[type - 4]);
                q.addProperty("word", Catalogue.str(w, "word"));
                q.addProperty("abstract", meaning(w));
                q.addProperty("question", type == 6 ? Catalogue.str(asked, "question") : "");
                q.addProperty("cn", type == 6 ? Catalogue.str(asked, "cn") : "");
                for (int k = 0; k < 4; k++) q.addProperty("option" + (k + 1), Catalogue.str(options.get(k), type == 4 ? "option_cn" : "option_en"));
                q.addProperty("answer", String.valueOf(Catalogue.str(asked, "answer").charAt(0) - 'A'));
                int id = w.get("id").getAsInt();
                boolean right = id % 7 < level + 2;
                int seconds = Math.max(1, 8 - level - id % 3);
                JsonObject res = new JsonObject();
                res.addProperty("is_right", right ? 1 : 0);
                res.addProperty("point", right ? (seconds <= 3 ? 160 : seconds <= 6 ? 130 : 100) : 0);
                res.addProperty("used_time", seconds);
                q.add("pk_res", res);
                list.add(q);
            }
            JsonObject rivalRow = new JsonObject();
            rivalRow.addProperty("icon", "{base}/img/avatar/" + Catalogue.str(rival, "uid") + ".png");
            rivalRow.addProperty("rank", Math.min(PK_TITLES.length, level - 1));
            rivalRow.addProperty("rank_title", PK_TITLES[Math.min(PK_TITLES.length, level - 1) - 1]);
            rivalRow.addProperty("uid", rival.get("uid").getAsInt());
            rivalRow.addProperty("username", Catalogue.str(rival, "username"));
            Store.User u = c.user();
            JsonObject me = new JsonObject();
            me.addProperty("icon", u.icon);
            me.addProperty("username", u.nickname);
            me.addProperty("rank_title", PK_TITLES[Math.min(PK_TITLES.length - 1, wins / 3)]);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("pk_user", rivalRow);
            o.add("user", me);
            return o;
        });
    }
}
