package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The catalogue of catalogue.json (programs, articles with timed sentences, words, word books, questions,
 * banners; an article is also looked up among the uploaded ones of uploads.json) and its views: the same records
 * in the field names of the app's entities (ProgramMenu, Channel, ProgramDetailItem, ProgramDetailCategory,
 * RecommendPic, ProgramCollect, ArticleDetailsT34, NewWordEntity, WordSearchEntity ...). Media URLs point at this server ({base} is replaced by its URL when answered).
 */
final class Catalogue {

    private final DataSet data;

    Catalogue(DataSet data) {
        this.data = data;
    }

    JsonArray programs() {
        return data.array("catalogue.json", "programs");
    }

    JsonArray articles() {
        return data.array("catalogue.json", "articles");
    }

    JsonArray words() {
        return data.array("catalogue.json", "words");
    }

    JsonArray list(String key) {
        return data.array("catalogue.json", key);
    }

    /** The practice type of an exam column (its "type" in exam_getcolumn.json), 4 (reading) if it names none. */
    int examColumnType(int column) {
        for (JsonElement e : data.array("rpc/exam_getcolumn.json", "column")) {
            if (num(e.getAsJsonObject(), "columnid") == column && e.getAsJsonObject().has("type")) return num(e.getAsJsonObject(), "type");
        }
        return 4;
    }

    /** The exam column (exam_getcolumn.json) whose practice holds a topic (Apis.topicIds of the column's type), null if none. */
    JsonObject examColumnOf(String topicId) {
        for (JsonElement e : data.array("rpc/exam_getcolumn.json", "column")) {
            if (Apis.topicIds(this, examColumnType(num(e.getAsJsonObject(), "columnid"))).contains(topicId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The name of the exam whose columns exam_getcolumn.json lists. */
    String examName() {
        return str(data.object("rpc/exam_getcolumn.json"), "name");
    }

    /** A level (1-4) as a word grade (LevelWordBean biaozhu_level, RankBean): the app marks grade 5 at first (select_level), the default study level 2 (初级) moved there. */
    static int wordLevel(int level) {
        return level + 3;
    }

    JsonObject program(String catid) {
        for (JsonElement e : programs()) if (str(e, "catid").equals(catid)) return e.getAsJsonObject();
        return null;
    }

    /** An article of the catalogue or of the uploader's columns (uploads.json), which only the uploads list names. */
    JsonObject article(String newsId) {
        for (JsonElement e : articles()) if (str(e, "news_id").equals(newsId)) return e.getAsJsonObject();
        for (JsonElement e : data.array("uploads.json", "articles")) if (str(e, "news_id").equals(newsId)) return e.getAsJsonObject();
        return null;
    }

    JsonArray articlesOf(String catid) {
        JsonArray a = new JsonArray();
        for (JsonElement e : articles()) if (str(e, "catid").equals(catid)) a.add(e);
        return a;
    }

    JsonObject word(String word) {
        for (JsonElement e : words()) if (str(e, "word").equalsIgnoreCase(word.trim())) return e.getAsJsonObject();
        return null;
    }

    /** Milliseconds of an article's audio (sentences end before it). */
    int duration(String newsId) {
        JsonObject a = article(newsId);
        return a == null ? 6000 : a.get("duration").getAsInt();
    }

    static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String image(String what) {
        return "{base}/img/" + what + ".png";
    }

    static String audio(String newsId) {
        return "{base}/media/article/" + newsId + ".wav";
    }

    // ---- views ----

    JsonObject programMenu(JsonObject p) {
        String catid = str(p, "catid");
        JsonObject o = new JsonObject();
        o.addProperty("catid", p.get("catid").getAsInt());
        o.addProperty("id", catid);
        o.addProperty("catname", str(p, "catname"));
        o.addProperty("title", str(p, "catname"));
        o.addProperty("subhead", str(p, "cn"));
        o.addProperty("lmpic", image("program/" + catid));
        o.addProperty("index_lmpic", image("program/" + catid));
        o.addProperty("vip_lmpic", image("program/" + catid));
        o.addProperty("videothumb", image("program/" + catid));
        o.addProperty("type", p.get("type").getAsInt());
        o.addProperty("abstract", str(p, "intro"));
        o.addProperty("intro", str(p, "intro"));
        o.addProperty("ad_intro", "");
        o.addProperty("num", String.valueOf(articlesOf(catid).size()));
        o.addProperty("column_num", articlesOf(catid).size());
        o.addProperty("ting", "1");
        o.addProperty("guanzhu", "0");
        o.addProperty("rank", "0");
        o.addProperty("close", "0");
        o.addProperty("language", 1);
        o.addProperty("updatetime", "2024-06-01");
        o.addProperty("timestamp", 1717200000);
        o.addProperty("dateline", 1717200000L);
        o.addProperty("is_book", "0");
        o.addProperty("is_web", 0);
        o.addProperty("url", "");
        o.addProperty("dir_type", 0);
        o.addProperty("skip_type", skipType(p));
        o.addProperty("playcost", num(p, "playcost"));
        o.addProperty("price", p.has("price") ? p.get("price").getAsFloat() : 0);
        o.addProperty("downloadcost", 0);
        o.addProperty("vip_type", num(p, "vip_type"));
        o.addProperty("vip_free", 0);
        o.addProperty("is_finish", 0);
        o.addProperty("level", p.get("level").getAsInt());
        o.addProperty("level_title", str(p, "level_title"));
        o.addProperty("lexile", str(p, "lexile"));
        o.addProperty("cefr_min", str(p, "cefr_min"));
        o.addProperty("speed", "normal");
        o.addProperty("hits", 1200);
        o.addProperty("look_title", "");
        o.addProperty("article_title", articlesOf(catid).size() > 0 ? str(articlesOf(catid).get(0), "title") : "");
        return o;
    }

    /** An int field of a record, 0 when it has none. */
    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /**
     * How lists open a program: periodicals (skip_type 1) open their issue list, an American-TV column (its own
     * skip_type 3) its category home, the others their home.
     */
    static int skipType(JsonObject p) {
        return p.has("skip_type") ? num(p, "skip_type") : num(p, "periodical") == 1 ? 1 : 0;
    }

    /** An article's type (1/2 audio, 3/4 reader, 5/6 course video, 7 video): its own, else its program's. */
    int articleType(JsonObject a) {
        if (a.has("type")) return a.get("type").getAsInt();
        JsonObject p = program(str(a, "catid"));
        return p == null ? 3 : p.get("type").getAsInt();
    }

    /** The shared link of an article: a page this server makes of it. */
    static String shareUrl(String newsId) {
        return "{base}/share/article/" + newsId;
    }

    JsonObject programCollect(JsonObject p) {
        JsonObject m = programMenu(p);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"catid", "lmpic", "catname", "num", "skip_type", "type", "dir_type", "vip_type", "vip_free"}) o.add(k, m.get(k));
        o.addProperty("catid", str(p, "catid"));
        o.addProperty("is_book", 0);
        o.addProperty("update_flag", 0);
        o.addProperty("row_num", 0);
        return o;
    }

    /** An article in list form: the fields of Channel and ProgramDetailItem (and ArticleSimple-like lists). */
    JsonObject channel(JsonObject a) {
        String id = str(a, "news_id");
        String catid = str(a, "catid");
        JsonObject p = program(catid);
        JsonObject o = new JsonObject();
        o.addProperty("news_id", id);
        o.addProperty("id", id);
        o.addProperty("newsid", id);
        o.addProperty("catid", catid);
        o.addProperty("catId", catid);
        o.addProperty("catname", p == null ? "" : str(p, "catname"));
        o.addProperty("title", str(a, "title"));
        o.addProperty("cn_title", str(a, "cn_title"));
        o.addProperty("type", articleType(a));
        o.addProperty("thumb", image("article/" + id));
        o.addProperty("lmpic", image("program/" + catid));
        o.addProperty("video_thumb", image("article/" + id));
        o.addProperty("updatetime", str(a, "updatetime"));
        o.addProperty("dateline", 1717200000L + a.get("news_id").getAsLong());
        o.addProperty("download", audio(id));
        o.addProperty("playurl", audio(id));
        o.addProperty("lrc", "");
        o.addProperty("hits", str(a, "hits"));
        o.addProperty("mp3len", String.valueOf(a.get("duration").getAsInt() / 1000));
        o.addProperty("mp3size", String.format(java.util.Locale.US, "%.2f", (44 + a.get("duration").getAsInt() * 32) / 1048576.0));
        o.addProperty("playcost", p == null ? 0 : num(p, "playcost"));
        o.addProperty("downloadcost", 0);
        o.addProperty("price", p != null && p.has("price") ? p.get("price").getAsFloat() : 0);
        // a VIP program's trial issue is free (vip_free 1)
        o.addProperty("vip_free", num(a, "vip_free"));
        o.addProperty("vip_type", p == null ? 0 : num(p, "vip_type"));
        o.addProperty("is_free", p == null || num(p, "playcost") == 0 && (num(p, "vip_type") == 0 || num(a, "vip_free") == 1) ? 1 : 0);
        // a member-only program's issues but its free trial carry the readers' VIP-only mark (5), as in the program's own
        // list (programHome), even a periodical's; another periodical's issue opens the periodical home (2)
        o.addProperty("skip_type", p != null && num(p, "vip_type") > 0 && num(a, "vip_free") != 1 ? 5 : p != null && skipType(p) == 1 ? 2 : 0);
        o.addProperty("dir_type", 0);
        o.addProperty("read_type", 0);
        o.addProperty("level_title", p == null ? "" : str(p, "level_title"));
        o.addProperty("lexile", p == null ? "" : str(p, "lexile"));
        o.addProperty("cefr_min", p == null ? "" : str(p, "cefr_min"));
        o.addProperty("word_num", wordCount(a));
        o.addProperty("sentence_num", a.getAsJsonArray("sentences").size());
        o.addProperty("shareurl", shareUrl(id));
        // a foreign-press article's explaining teacher and the paper it comes from
        o.addProperty("speaker_name", str(a, "speaker"));
        o.addProperty("source_name", str(a, "source"));
        o.addProperty("speaker_icon", a.has("speaker") ? image("avatar/2002") : "");
        return o;
    }

    JsonObject programHome(JsonObject p, Call c) {
        String catid = str(p, "catid");
        JsonObject m = programMenu(p);
        JsonObject o = new JsonObject();
        // a member-only program's issues but its free trial (vip_free 1) carry skip_type 5, the readers' VIP-only mark
        // (a non-VIP reader gets the VIP banner and no sentence jumping; a course video shows its shutter)
        boolean vipOnly = num(p, "vip_type") > 0;
        JsonArray items = new JsonArray();
        for (JsonElement a : articlesOf(catid)) {
            JsonObject item = channel(a.getAsJsonObject());
            if (vipOnly && num(a.getAsJsonObject(), "vip_free") != 1) item.addProperty("skip_type", 5);
            items.add(item);
        }
        JsonArray page = c.page(items);
        o.addProperty("lmname", str(p, "catname"));
        o.addProperty("lmpic", m.get("lmpic").getAsString());
        o.addProperty("type", p.get("type").getAsInt());
        o.addProperty("intro", str(p, "intro"));
        o.addProperty("share_abstract", str(p, "intro"));
        o.addProperty("num", String.valueOf(items.size()));
        o.addProperty("rowcount", items.size());
        o.addProperty("total", items.size());
        o.addProperty("ting", "1");
        o.addProperty("rank", "0");
        o.addProperty("hits", 1200);
        o.addProperty("guanzhu", 0);
        // subscribed (1) when the caller's synced programs hold this one
        o.addProperty("subscribe_type", c.signedIn() && c.store.find(c.uid, "menus", "catid", catid) != null ? 1 : 0);
        o.addProperty("book", 0);
        o.addProperty("dir_type", 0);
        o.addProperty("skip_type", skipType(p));
        o.addProperty("vip_type", num(p, "vip_type"));
        o.addProperty("exam_type", 0);
        o.addProperty("channel", str(p, "catname"));
        o.addProperty("url", "");
        o.addProperty("video", "");
        o.addProperty("videothumb", m.get("lmpic").getAsString());
        o.addProperty("playcost", num(p, "playcost"));
        o.addProperty("price", m.get("price").getAsFloat());
        o.addProperty("vipcost", 0);
        o.addProperty("discountcost", 0);
        o.addProperty("downloadcost", 0);
        o.addProperty("is_finish", 0);
        o.addProperty("is_picture", 0);
        o.addProperty("share_flag", 0);
        o.addProperty("weixin", "");
        o.addProperty("weixin_qrcode", "");
        o.addProperty("weixin_title", "");
        o.addProperty("weixin_intro", "");
        o.addProperty("lexile", str(p, "lexile"));
        o.addProperty("word_num", 0);
        if (num(p, "playcost") > 0) {
            // a priced program offers its coupon (CouponBannerManager); is_get once the caller claimed it
            JsonObject v = new JsonObject();
            v.addProperty("title", "新人立减5元");
            v.addProperty("tag", "领取后购买本课程可用");
            v.addProperty("voucher_idx", p.get("catid").getAsInt());
            v.addProperty("is_get", c.signedIn() && c.store.find(c.uid, "coupons", "product_id", catid) != null ? 1 : 0);
            v.addProperty("use_start", 0);
            v.addProperty("pattern", 1);
            v.addProperty("price", 500);
            v.addProperty("rebate", 0);
            o.add("vinfo", v);
        }
        o.add("list", page);
        o.add("doubleList", new JsonArray());
        o.add("latest", new JsonArray());
        o.add("pic_description", new JsonArray());
        return o;
    }

    /** A banner or ad (RecommendPic): from_type 0 opens the program whose catid is its id. */
    JsonObject recommendPic(JsonObject b) {
        String catid = str(b, "catid");
        JsonObject p = program(catid);
        JsonObject o = new JsonObject();
        o.addProperty("banner_id", str(b, "banner_id"));
        o.addProperty("id", catid);
        o.addProperty("catid", Integer.parseInt(catid));
        o.addProperty("title", str(b, "title"));
        o.addProperty("banner", image("banner/" + str(b, "banner_id")));
        o.addProperty("lmpic", image("banner/" + str(b, "banner_id")));
        o.addProperty("brand", "");
        o.addProperty("num", 0);
        o.addProperty("type", p == null ? 3 : p.get("type").getAsInt());
        o.addProperty("is_book", 0);
        o.addProperty("is_web", 0);
        o.addProperty("from_type", b.get("from_type").getAsInt());
        o.addProperty("url", "");
        o.addProperty("weight", 1);
        o.addProperty("display", 1);
        o.addProperty("skip_type", 0);
        o.addProperty("dir_type", 0);
        o.addProperty("catname", p == null ? "" : str(p, "catname"));
        o.addProperty("level_title", p == null ? "" : str(p, "level_title"));
        o.addProperty("hits", 0);
        o.addProperty("vip_type", 0);
        o.addProperty("vip_free", 0);
        // the place an ad is for (8 splash, 7 category list, 6 program list); banners have none
        o.addProperty("banner_type_id", num(b, "banner_type_id"));
        return o;
    }

    /** Article content as v9_news_getcontent and /keke/content/CAT/ID.json give it (ArticleDetailsT34). */
    JsonObject articleJson(String newsId) {
        JsonObject a = article(newsId);
        if (a == null) return null;
        JsonObject ch = channel(a);
        JsonObject o = new JsonObject();
        o.addProperty("id", newsId);
        o.addProperty("news_id", newsId);
        o.addProperty("type", ch.get("type").getAsInt());
        o.addProperty("switch", 0);
        o.addProperty("catid", a.get("catid").getAsInt());
        o.addProperty("catname", ch.get("catname").getAsString());
        o.addProperty("lmpic", ch.get("lmpic").getAsString());
        o.addProperty("thumb", ch.get("thumb").getAsString());
        o.addProperty("ting", 1);
        o.addProperty("shareurl", shareUrl(newsId));
        o.addProperty("title", str(a, "title"));
        o.addProperty("en_title", str(a, "title"));
        o.addProperty("cn_title", str(a, "cn_title"));
        o.addProperty("mp3", audio(newsId));
        o.addProperty("playurl", audio(newsId));
        o.addProperty("lrc", "");
        o.addProperty("plan_time", a.get("duration").getAsInt() / 1000);
        o.addProperty("word_num", wordCount(a));
        o.addProperty("updatetime", str(a, "updatetime"));
        o.add("teach", new JsonArray());
        o.add("content", sentences(a));
        return o;
    }

    /** A time in milliseconds as the readers parse it (ArticleManager.TimeStr): "mm:ss.SSS". */
    static String clock(int ms) {
        return String.format(java.util.Locale.ROOT, "%02d:%02d.%03d", ms / 60000, ms / 1000 % 60, ms % 1000);
    }

    /**
     * Timed sentences: id, en, cn, time ("mm:ss.SSS", as ArticleManager.TimeStr reads it), millisecond / endMillisecond, start / end (ms), rownum, and ai_flag 1
     * (v9_news_getcaptionanalysis answers each one's analysis).
     */
    JsonArray sentences(JsonObject a) {
        JsonArray out = new JsonArray();
        int row = 0;
        for (JsonElement e : a.getAsJsonArray("sentences")) {
            JsonObject s = e.getAsJsonObject();
            int start = s.get("start").getAsInt();
            int end = s.get("end").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("id", s.get("id").getAsInt());
            o.addProperty("sentence_id", s.get("id").getAsInt());
            o.addProperty("en", str(s, "en"));
            o.addProperty("cn", str(s, "cn"));
            o.addProperty("time", clock(start));
            o.addProperty("millisecond", start);
            o.addProperty("endMillisecond", end);
            o.addProperty("start", start);
            o.addProperty("end", end);
            o.addProperty("start_time", start);
            o.addProperty("end_time", end);
            o.addProperty("rownum", row++);
            o.addProperty("ai_flag", 1);
            o.addProperty("news_id", str(a, "news_id"));
            o.addProperty("mp3", "{base}/media/sentence/" + s.get("id").getAsInt() + ".wav");
            o.add("subtitles", wordTimes(str(s, "en"), start, end));
            o.add("words", levelWords(a, str(s, "en")));
            o.add("phrase", s.has("phrase") ? s.get("phrase").deepCopy() : new JsonArray());
            out.add(o);
        }
        return out;
    }

    /** Whether an English text holds the word (as a whole word, any case). */
    static boolean holds(String en, String word) {
        return en.toLowerCase(java.util.Locale.ROOT).matches(".*\\b" + java.util.regex.Pattern.quote(word.toLowerCase(java.util.Locale.ROOT)) + "\\b.*");
    }

    /** The catalogue words a sentence holds, marked with its program's level (Content.words, LevelWordBean). */
    JsonArray levelWords(JsonObject a, String en) {
        JsonObject p = program(str(a, "catid"));
        int level = p == null ? 1 : p.get("level").getAsInt();
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : words()) {
            if (!holds(en, str(e, "word"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("wid", e.getAsJsonObject().get("id").getAsInt());
            o.addProperty("word", str(e, "word"));
            o.addProperty("biaozhu_level", String.valueOf(wordLevel(level)));
            o.addProperty("number", String.valueOf(++n));
            o.addProperty("uk", str(e, "uk"));
            o.addProperty("us", str(e, "us"));
            o.addProperty("meaning", str(e, "meaning"));
            o.addProperty("biaozhu", str(e, "meaning"));
            o.addProperty("biaozhu_right", str(e, "meaning"));
            out.add(o);
        }
        return out;
    }

    /** Word-by-word subtitles of a sentence (Content.Subtitles: w = word, s = start ms), its span shared out by length. */
    static JsonArray wordTimes(String en, int start, int end) {
        String[] words = en.trim().split("\\s+");
        int letters = 0;
        for (String w : words) letters += w.length();
        JsonArray out = new JsonArray();
        int done = 0;
        for (String w : words) {
            JsonObject o = new JsonObject();
            o.addProperty("w", w);
            o.addProperty("s", start + (int) ((long) (end - start) * done / Math.max(1, letters)));
            out.add(o);
            done += w.length();
        }
        return out;
    }

    static int wordCount(JsonObject a) {
        int n = 0;
        for (JsonElement s : a.getAsJsonArray("sentences")) n += str(s, "en").split("\\s+").length;
        return n;
    }

    /** A word in list form (NewWordEntity, the older readers' ADContentKetWord and the word-list entities). */
    JsonObject wordItem(JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(w, "id"));
        o.addProperty("wid", w.get("id").getAsInt());
        o.addProperty("word", str(w, "word"));
        o.addProperty("spell", str(w, "uk"));
        o.addProperty("american_spell", str(w, "us"));
        o.addProperty("uk", str(w, "uk"));
        o.addProperty("us", str(w, "us"));
        o.addProperty("pronunciation", "{base}/keke/mobile/wordmp3.php?params=" + str(w, "word"));
        o.addProperty("meaning", str(w, "pos") + " " + str(w, "meaning"));
        o.addProperty("mean", str(w, "pos") + " " + str(w, "meaning"));
        o.addProperty("meaning_bdc", str(w, "meaning"));
        // the meaning read aloud, queued after the word by the auto-play (单词+释义, 全部); a word the dictionary lacks has none
        if (w.get("id").getAsInt() > 0) o.addProperty("meaning_bdc_voice", "{base}/media/word/meaning/" + str(w, "word") + ".mp3");
        o.addProperty("pos", str(w, "pos"));
        o.addProperty("level", 1);
        o.addProperty("status", 0);
        o.addProperty("updatetime", "2024-06-01");
        o.addProperty("example", str(w, "example_en"));
        o.addProperty("example_cn", str(w, "example_cn"));
        o.addProperty("en", str(w, "example_en"));
        o.addProperty("cn", str(w, "example_cn"));
        return o;
    }

    /** Dictionary look-up (WordSearchEntity). */
    JsonObject wordSearch(JsonObject w) {
        JsonObject o = new JsonObject();
        o.add("word", wordItem(w));
        JsonArray example = new JsonArray();
        JsonObject ex = new JsonObject();
        ex.addProperty("en", str(w, "example_en"));
        ex.addProperty("cn", str(w, "example_cn"));
        ex.addProperty("voice", "{base}/media/word/" + str(w, "word") + ".mp3");
        // a word the dictionary lacks has no example
        if (!str(w, "example_en").isEmpty()) example.add(ex);
        o.add("example", example);
        JsonArray century = new JsonArray();
        JsonObject cls = new JsonObject();
        cls.addProperty("class", str(w, "pos"));
        JsonArray meanings = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("meaning", str(w, "meaning"));
        if (example.size() > 0) m.add("example", ex);
        meanings.add(m);
        cls.add("meanings", meanings);
        century.add(cls);
        o.add("century_wordclass", century);
        for (String k : new String[]{"collins_meaning", "web_meaning", "phrase", "fanyi", "fanyi_new", "tongyi", "tongyi_new",
                "syllabus_list", "en_meaning", "analyse"}) o.add(k, new JsonArray());
        o.addProperty("word_remember", 0);
        o.addProperty("bianxi", "");
        o.addProperty("comment_id", "0");
        o.addProperty("note_info", "");
        o.addProperty("note_num", 0);
        return o;
    }

    /** Questions in the common exam shape: id, title, options A-D, answer, analysis. */
    JsonObject question(JsonObject q) {
        JsonObject o = q.deepCopy();
        JsonArray opts = q.getAsJsonArray("options");
        JsonArray options = new JsonArray();
        for (int i = 0; i < opts.size(); i++) {
            String letter = String.valueOf((char) ('A' + i));
            o.addProperty("option" + letter, opts.get(i).getAsString());
            o.addProperty("option_" + letter.toLowerCase(java.util.Locale.ROOT), opts.get(i).getAsString());
            JsonObject op = new JsonObject();
            op.addProperty("key", letter);
            op.addProperty("value", opts.get(i).getAsString());
            options.add(op);
        }
        o.add("options", options);
        o.addProperty("question_id", q.get("id").getAsInt());
        o.addProperty("question", str(q, "title"));
        o.addProperty("right_answer", str(q, "answer"));
        return o;
    }
}
