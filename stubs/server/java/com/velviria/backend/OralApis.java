package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The RPC methods of the speech-scoring jobs that the stand-in answers
 * itself: the sentences a periodical's oral test reads aloud.
 */
final class OralApis {

    private final Store store;
    private final DataSet data;
    private final Catalogue cat;

    private OralApis(Store store, DataSet data, Catalogue cat) {
        this.store = store;
        this.data = data;
        this.cat = cat;
    }

    static void register(Rpc rpc, Store store, DataSet data, Catalogue cat) {
        OralApis a = new OralApis(store, data, cat);
        // OralBean (daily spoken, foreign press, paragraph reading): the article's sentences with their times and audio
        rpc.on("v9_news_getarticlekouyuexam", a::oralExam);
        // RankBean: the caller's place in an issue's oral test, by the point of its last posted test log
        rpc.on("v9_news_getusermagazineinfo", c -> rank(a.lastPoint(c, "v9_news_setarticlekouyutestlog")));
        // RankBean of a foreign-press article's step: type 4 the sentence oral test, 5 the paragraph reading, 6 the exam
        rpc.on("v9_news_getusermagazinecompleteinfo", c -> rank(a.lastPoint(c, c.num("type", 4) == 5 ? "v9_news_setarticlereadsectionlog"
                : c.num("type", 4) == 6 ? "v9_news_setarticleexamlog" : "v9_news_setarticlereadsentencelog")));
        // WaikanRanks of a foreign-press article's step (type as above): the regular learners and the caller, ranked by point;
        // my_sort flag 0 until the caller posted the step
        rpc.on("v9_news_getintensivesortlist", c -> {
            String write = c.num("type", 4) == 5 ? "v9_news_setarticlereadsectionlog"
                    : c.num("type", 4) == 6 ? "v9_news_setarticleexamlog" : "v9_news_setarticlereadsentencelog";
            boolean done = a.posted(c, write);
            int point = a.lastPoint(c, write);
            Store.User u = c.user();
            JsonObject me = a.waikanRow(c.signedIn() ? Integer.parseInt(c.uid) : 0, u == null ? "" : u.nickname, point, done ? 1 : 0);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < LEARNERS.length; i++) rows.add(a.waikanRow(Integer.parseInt(Apis.RANKED[i][0]), LEARNERS[i], OTHERS[i], 1));
            if (done) rows.add(me);
            rows.sort((x, y) -> y.get("point").getAsInt() - x.get("point").getAsInt());
            JsonArray list = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("rank", i + 1);
                list.add(rows.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("my_sort", me);
            return o;
        });
        // ErrorWordEntity per word asked for, in the order asked: its spellings, meaning and audio (blank for a word
        // the catalogue lacks)
        rpc.on("word_getbatchpronounce", c -> {
            JsonArray out = new JsonArray();
            JsonElement words = c.raw("word");
            for (JsonElement e : words != null && words.isJsonArray() ? words.getAsJsonArray() : new JsonArray()) {
                JsonObject w = cat.word(e.getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("word", e.getAsString());
                o.addProperty("spell", w == null ? "" : Catalogue.str(w, "uk"));
                o.addProperty("american_spell", w == null ? "" : Catalogue.str(w, "us"));
                o.addProperty("meaning", w == null ? "" : Catalogue.str(w, "pos") + " " + Catalogue.str(w, "meaning"));
                o.addProperty("voice_uk", "{base}/keke/mobile/wordmp3.php?params=" + e.getAsString() + "&type=1");
                o.addProperty("voice_us", "{base}/keke/mobile/wordmp3.php?params=" + e.getAsString() + "&type=2");
                out.add(o);
            }
            return out;
        });
        // a video's read-aloud work: kept as posted, answered with its log id (a list of strings)
        rpc.on("listen_video_addlistenreadlog", c -> {
            JsonArray ids = new JsonArray();
            ids.add(a.keptWithId(c).get(0).getAsJsonObject().get("id"));
            return ids;
        });
        // SpeechRankInfo: the share of the regular learners a follow-reading point beats, and programs to go on with
        rpc.on("text_read_getfollowbeatinfo", c -> {
            int beaten = 0;
            for (int other : OTHERS) if (other < c.num("point", 0)) beaten++;
            JsonObject article = cat.article(c.str("news_id"));
            JsonArray recom = new JsonArray();
            for (JsonElement p : cat.programs()) {
                if (recom.size() >= c.num("recom_num", 2)) break;
                if (article == null || !Catalogue.str(p, "catid").equals(Catalogue.str(article, "catid"))) recom.add(cat.programMenu(p.getAsJsonObject()));
            }
            JsonObject o = new JsonObject();
            o.addProperty("rank", beaten * 100 / OTHERS.length);
            o.add("recom_list", recom);
            return o;
        });
        // PhoneticDetailEntity and the SoundExamEntity list of a phonetics lesson (phonetics.json, by yid)
        rpc.on("text_read_getsoundmarkinfo", a::phoneticLesson);
        rpc.on("text_read_getsoundmarkexam", a::phoneticExams);
        // MorningReadingEntity list: the camp's articles to read aloud (catid 17659, type 12), each a catalogue article under its own id
        rpc.on("v9_news_morningreadinglist", c -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : cat.articles()) all.add(a.morningReading(e.getAsJsonObject(), c.num("read_type", 0)));
            return c.page(all);
        });
        // 每日早读签到: one sign a user a day; the camp's home (its data file) answers is_sign and user_sign_cnt from them
        rpc.on("v9_news_morningreadingsign", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            JsonObject day = new JsonObject();
            day.addProperty("date", StudyApis.today());
            return store.put(c.uid, "morningsign", "date", day);
        });
        // its reading strip: the camp's readings (as v9_news_morningreadinglist gives them), 进行中 (list_0) those since the camp
        // started (formal_start_time), 已结束 (list_1) the earlier ones; today_sign_num counts today's signs of all users
        rpc.on("v9_news_morningreadingindexnew", c -> {
            JsonObject o = data.rpc("v9_news_morningreadingindexnew").getAsJsonObject();
            String start = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(o.get("formal_start_time").getAsLong() * 1000));
            for (JsonElement e : cat.articles()) {
                o.getAsJsonArray(Catalogue.str(e, "updatetime").compareTo(start) >= 0 ? "list_0" : "list_1").add(a.morningReading(e.getAsJsonObject(), 0));
            }
            int signs = 0;
            for (JsonObject s : store.listAll("morningsign")) if (Catalogue.str(s, "date").equals(StudyApis.today())) signs++;
            o.addProperty("today_sign_num", signs);
            o.addProperty("is_sign", store.find(c.uid, "morningsign", "date", StudyApis.today()) == null ? 0 : 1);
            o.addProperty("user_sign_cnt", store.list(c.uid, "morningsign").size());
            o.addProperty("user_avg_point", campAverage(store, c.uid));
            return o;
        });
        // ReadingCampEntity list: the camp's daily drills (its data file), done those the user watched
        rpc.on("v9_news_morningreadingdrill", c -> {
            JsonArray all = data.rpc("v9_news_morningreadingdrill").getAsJsonArray();
            for (JsonElement e : all) e.getAsJsonObject().addProperty("done", store.find(c.uid, "morningdrill", "news_id", Catalogue.str(e, "news_id")) == null ? 0 : 1);
            return c.page(all);
        });
        // a drill video watched to its end (ids): kept a user a drill
        rpc.on("v9_news_morningreadingdrilladdhistory", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            JsonElement ids = c.raw("ids");
            for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                JsonObject drill = new JsonObject();
                drill.addProperty("news_id", e.getAsString());
                store.put(c.uid, "morningdrill", "news_id", drill);
            }
            return new JsonObject();
        });
        // article content as Apis answers it; a camp article's is its catalogue article's, as a type-1 article with the text read aloud (read_info)
        rpc.on("v9_news_getcontent", c -> {
            String id = c.any("id", "news_id", "newsid");
            boolean morning = id.matches("\\d+") && Integer.parseInt(id) > MORNING;
            JsonObject o = cat.articleJson(morning ? String.valueOf(Integer.parseInt(id) - MORNING) : id);
            if (o == null) throw new Call.Failure(404, "文章不存在");
            if (!morning) return o;
            StringBuilder text = new StringBuilder();
            for (JsonElement e : o.getAsJsonArray("content")) text.append(text.length() == 0 ? "" : " ").append(Catalogue.str(e, "en"));
            o.addProperty("id", id);
            o.addProperty("news_id", id);
            o.addProperty("catid", 17659);
            o.addProperty("catname", "晨读");
            o.addProperty("type", 1);
            o.addProperty("read_info", text.toString());
            return o;
        });
        // CourseSort: a conversation's leader board (per exercise type): the regular learners and the caller's latest posted study log
        rpc.on("course_getcoursesort", c -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < OTHERS.length; i++) list.add(a.boardRow(2002 + i, LEARNERS[i], OTHERS[i]));
            int point = 0;
            for (JsonObject posted : store.list(c.signedIn() ? c.uid : "*", "log:course_setstudycourselog")) {
                JsonElement log = posted.get("logs");
                if (log != null && log.isJsonObject() && Catalogue.str(log, "newsid").equals(c.str("news_id"))
                        && (!c.has("exercise_type") || Catalogue.str(log, "type").equals(c.str("exercise_type")))) {
                    point = log.getAsJsonObject().get("point").getAsInt();
                    break;
                }
            }
            Store.User u = c.user();
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("mystudylog", u == null ? com.google.gson.JsonNull.INSTANCE : a.boardRow(Integer.parseInt(u.uid), u.nickname, point));
            return o;
        });
    }

    /** Keeps what was posted, as the stand-in keeps other writes, and answers [{id}] of the record. */
    private JsonArray keptWithId(Call c) {
        JsonObject rec = store.add(c.signedIn() ? c.uid : "*", "log:" + c.method, c.params);
        JsonObject id = new JsonObject();
        id.addProperty("id", rec.get("id").getAsString());
        JsonArray out = new JsonArray();
        out.add(id);
        return out;
    }

    /** The regular learners the ranks list (as in the other ranks) and their points. */
    private static final String[] LEARNERS = {"Bob Reader", "Carol Listener", "Dana Speaker", "Evan Writer"};
    private static final int[] OTHERS = {96, 91, 86, 81};

    private JsonObject boardRow(int uid, String name, int point) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("username", name);
        o.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        o.addProperty("point", point);
        o.addProperty("level", 1 + point / 20);
        o.addProperty("study_count", 1);
        o.addProperty("praise_count", 0);
        o.addProperty("is_praised", false);
        o.addProperty("dateline", (int) (System.currentTimeMillis() / 1000));
        return o;
    }

    private JsonObject waikanRow(int uid, String name, int point, int flag) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("user_name", name);
        o.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        o.addProperty("point", point);
        o.addProperty("level", 1 + point / 20);
        o.addProperty("praise_num", 0);
        o.addProperty("flag", flag);
        o.addProperty("rank", 0);
        return o;
    }

    /** Whether the caller posted a log (log_list row) for this news_id to the write method. */
    private boolean posted(Call c, String write) {
        for (JsonObject posted : store.list(c.signedIn() ? c.uid : "*", "log:" + write)) {
            JsonElement list = posted.get("log_list");
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement e : list.getAsJsonArray()) if (Catalogue.str(e, "news_id").equals(c.str("news_id"))) return true;
        }
        return false;
    }

    /** The place of this point among the regular learners of the ranks. */
    private static JsonObject rank(int point) {
        int place = 1;
        for (int other : OTHERS) if (other > point) place++;
        JsonObject o = new JsonObject();
        o.addProperty("rank", place);
        return o;
    }

    /** The point of the caller's newest log (log_list rows) for this news_id posted to the write method, 0 if none. */
    private int lastPoint(Call c, String write) {
        for (JsonObject posted : store.list(c.signedIn() ? c.uid : "*", "log:" + write)) {
            JsonElement list = posted.get("log_list");
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement e : list.getAsJsonArray()) {
                if (Catalogue.str(e, "news_id").equals(c.str("news_id"))) return e.getAsJsonObject().get("point").getAsInt();
            }
        }
        return 0;
    }

    /** Camp articles are numbered from here: catalogue article N is camp article MORNING + N. */
    private static final int MORNING = 100000;

    /** The average points of a user's readings of camp articles, 0 before any. */
    static int campAverage(Store store, String uid) {
        int points = 0, n = 0;
        for (JsonObject r : store.list(uid, "readings")) {
            if (camp(r)) { points += Catalogue.num(r, "point"); n++; }
        }
        return n == 0 ? 0 : points / n;
    }

    /** Whether a kept reading is of a camp article. */
    static boolean camp(JsonObject reading) {
        String id = Catalogue.str(reading, "news_id");
        return id.matches("\\d+") && Long.parseLong(id) > MORNING;
    }

    private JsonObject morningReading(JsonObject article, int readType) {
        String id = String.valueOf(MORNING + article.get("news_id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("news_id", id);
        o.addProperty("catid", "17659");
        o.addProperty("catname", "晨读");
        o.addProperty("title", Catalogue.str(article, "title"));
        o.addProperty("thumb", Catalogue.image("article/" + Catalogue.str(article, "news_id")));
        o.addProperty("lmpic", Catalogue.image("program/17659"));
        o.addProperty("type", 12);
        o.addProperty("news_type", 12);
        o.addProperty("read_type", readType);
        o.addProperty("playurl", Catalogue.audio(Catalogue.str(article, "news_id")));
        o.addProperty("download", "");
        o.addProperty("updatetime", Catalogue.str(article, "updatetime"));
        o.addProperty("hits", article.get("hits").getAsInt());
        return o;
    }

    private JsonObject lesson(Call c) {
        for (JsonElement e : data.array("phonetics.json", "lessons")) {
            if (Catalogue.str(e, "yid").equals(c.str("yid"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The lesson: the symbol, its sound and video, what it says, its first word as the example and all its words as one group. */
    private JsonElement phoneticLesson(Call c) {
        JsonObject l = lesson(c);
        if (l == null) return new JsonObject();
        int yid = l.get("yid").getAsInt();
        String symbol = Catalogue.str(l, "symbol");
        JsonObject o = new JsonObject();
        o.addProperty("yid", yid);
        o.addProperty("type", 1);
        o.addProperty("title", symbol);
        o.addProperty("mp3", "{base}/media/phonetic/" + yid + ".wav");
        o.addProperty("main_mp4", "{base}/media/phonetic/" + yid + ".mp4");
        o.addProperty("main_mp4_thumb", Catalogue.image("phonetic/" + yid));
        o.addProperty("pro_intro", Catalogue.str(l, "intro"));
        o.addProperty("main_content", Catalogue.str(l, "intro"));
        o.addProperty("finish_content", "恭喜你学完了音标 /" + symbol + "/");
        JsonArray titles = new JsonArray();
        titles.add(symbol);
        o.add("titles", titles);
        JsonArray mp3s = new JsonArray();
        mp3s.add(o.get("mp3"));
        o.add("mp3s", mp3s);
        JsonArray words = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("words")) {
            JsonObject w = phoneticWord(e.getAsJsonObject());
            w.addProperty("wid", yid * 10 + words.size());
            w.addProperty("gid", yid);
            words.add(w);
        }
        JsonObject behalf = words.get(0).getAsJsonObject().deepCopy();
        behalf.addProperty("id", yid);
        behalf.addProperty("yid", yid);
        behalf.addProperty("pic_url", Catalogue.image("phonetic/" + yid));
        o.add("behalf_info", behalf);
        o.add("battle_info", new JsonArray());
        JsonObject group = new JsonObject();
        group.addProperty("gid", yid);
        group.addProperty("yid", yid);
        group.addProperty("group", symbol);
        group.add("words", words);
        JsonArray groups = new JsonArray();
        groups.add(group);
        o.add("group_info", groups);
        return o;
    }

    /** The exams of a lesson: repeat each word (type 33), then repeat the sentence (type 34). */
    private JsonElement phoneticExams(Call c) {
        JsonArray out = new JsonArray();
        JsonObject l = lesson(c);
        if (l == null) return out;
        int yid = l.get("yid").getAsInt();
        for (JsonElement e : l.getAsJsonArray("words")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject x = exam(yid * 100 + out.size(), l, 33, Catalogue.str(w, "word"), phoneticWord(w).get("word"));
            x.addProperty("soundmark", Catalogue.str(w, "us"));
            x.addProperty("translate", Catalogue.str(w, "cn"));
            out.add(x);
        }
        JsonObject s = l.getAsJsonObject("sentence");
        JsonObject html = new JsonObject();
        html.addProperty("cn", Catalogue.str(s, "en"));
        html.add("des", new JsonArray());
        JsonObject x = exam(yid * 100 + out.size(), l, 34, Catalogue.str(s, "en"), html);
        x.addProperty("translate", Catalogue.str(s, "cn"));
        out.add(x);
        return out;
    }

    private static JsonObject exam(int id, JsonObject lesson, int type, String text, JsonElement html) {
        JsonObject x = new JsonObject();
        x.addProperty("id", id);
        x.addProperty("yid", lesson.get("yid").getAsInt());
        x.addProperty("ymark", Catalogue.str(lesson, "symbol"));
        x.addProperty("type", type);
        x.addProperty("question", text);
        x.add("question_html", html);
        x.addProperty("voice_url", "{base}/keke/mobile/wordmp3.php?params=" + text.replace(' ', '+'));
        x.addProperty("enter_mp3", "");
        return x;
    }

    /** A lesson word (WordsBean): the word with the letters that make the sound marked, its meaning, phonetics and audio. */
    private static JsonObject phoneticWord(JsonObject w) {
        String word = Catalogue.str(w, "word");
        JsonObject mark = new JsonObject();
        mark.addProperty("start", Math.max(0, word.indexOf(Catalogue.str(w, "letters"))));
        mark.addProperty("len", Catalogue.str(w, "letters").length());
        mark.addProperty("color", "#FFE53935");
        mark.addProperty("bold", 1);
        JsonArray des = new JsonArray();
        des.add(mark);
        JsonObject html = new JsonObject();
        html.addProperty("cn", word);
        html.add("des", des);
        JsonObject o = new JsonObject();
        o.add("word", html);
        o.addProperty("abstract", Catalogue.str(w, "cn"));
        o.addProperty("soundmark", Catalogue.str(w, "us"));
        o.addProperty("word_mp3", "{base}/keke/mobile/wordmp3.php?params=" + word);
        return o;
    }

    private JsonElement oralExam(Call c) {
        JsonArray out = new JsonArray();
        JsonObject article = cat.article(c.str("news_id"));
        if (article == null) return out;
        for (JsonElement e : cat.sentences(article)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", s.get("id").getAsInt());
            o.addProperty("news_id", s.get("news_id").getAsInt());
            o.addProperty("en", Catalogue.str(s, "en"));
            o.addProperty("cn", Catalogue.str(s, "cn"));
            o.addProperty("start", s.get("start").getAsInt());
            o.addProperty("end", s.get("end").getAsInt());
            // the readers play start to end of the article's audio
            o.addProperty("voice_url", Catalogue.audio(Catalogue.str(article, "news_id")));
            o.add("filling_word", new JsonArray());
            out.add(o);
        }
        return out;
    }
}
