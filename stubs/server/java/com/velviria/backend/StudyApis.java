package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the study methods of the app's server (jobs 34-61: vocabulary, listening and speaking, exams,
 * AI): the word books' tests, details and progress, training lists and statistics; listening exams, phonetics,
 * dubbing ranks, course syncing and the Course tab's lists; question columns and test-prep chapters; essay
 * correction and the AI quota. Answers are made from the catalogue's words, articles and questions and from
 * what the user posted earlier (word levels, test logs, listening minutes, essays), in the shape the callers
 * read; nothing is paid for.
 */
final class StudyApis {

    private final Store store;
    private final Catalogue cat;

    private StudyApis(Store store, Catalogue cat) {
        this.store = store;
        this.cat = cat;
    }

    static void register(Rpc rpc, Store store, Catalogue cat) {
        StudyApis s = new StudyApis(store, cat);
        s.words(rpc);
        s.essays(rpc);
    }

    // ---------------------------------------------------------------- word books: tests, levels, details (jobs 34-41)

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

    // ---------------------------------------------------------------- AI essay from words, textbooks (jobs 40, 41)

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
    }

    private static JsonObject sentence(String en, String cn) {
        JsonObject o = new JsonObject();
        o.addProperty("en", en);
        o.addProperty("cn", cn);
        return o;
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
}
