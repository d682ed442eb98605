package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The RPC methods of the reading jobs that {@link Apis} leaves to the catalogue's type guesses, answered from
 * the catalogue and what the user posted: the start-up pop-up, the VIP area, the key-point and classics
 * lists, periodical issues (steps, intensive exam, handout, report), current-affairs reading, uploads and
 * subscription folders, notes and sticky notes, the course-video lessons' tests, reading history, collected
 * sentences and phrases, coupons, the VIP course tab and categories, the VIP plans by tier and the VIP rights,
 * study shares.
 */
final class ReadingApis {

    private final Store store;
    private final DataSet data;
    private final Catalogue cat;

    private ReadingApis(Store store, DataSet data, Catalogue cat) {
        this.store = store;
        this.data = data;
        this.cat = cat;
    }

    static void register(Rpc rpc, Store store, DataSet data, Catalogue cat) {
        ReadingApis a = new ReadingApis(store, data, cat);
        a.start(rpc);
        a.programLists(rpc);
        a.periodicals(rpc);
        a.currentAffairs(rpc);
        a.mine(rpc);
        a.notes(rpc);
        a.lessons(rpc);
        a.articleExtras(rpc);
        a.followReading(rpc);
        a.collections(rpc);
        a.vip(rpc);
    }

    // ---------------------------------------------------------------- start, VIP area, key points, classics

    private void start(Rpc rpc) {
        // HomeFragVipEntity: banners, listening videos, VIP-only programs, the priced series, three specials, the foreign press,
        // classics, American-TV columns
        rpc.on("personality_getvipareaindex", c -> {
            Store.User u = c.user();
            JsonObject o = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("is_vip", u != null && u.vip ? 1 : 0);
            info.addProperty("is_platinum", 0);
            info.addProperty("is_changxue", 0);
            info.addProperty("end_time", u != null && u.vip ? (int) u.vipEnd : 0);
            info.addProperty("vip_tips", u != null && u.vip ? "VIP会员" : "");
            info.addProperty("platinum_tips", "");
            info.addProperty("changxue_tips", "");
            o.add("vip_info", info);
            o.add("banner_list", pics(cat.list("banners")));
            JsonArray vipOnly = new JsonArray();
            JsonArray excellent = new JsonArray();
            JsonArray classics = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (Catalogue.num(p, "vip_type") > 0) vipOnly.add(cat.programCollect(p));
                if (p.has("kind_id")) excellent.add(cat.programMenu(p));
                if (Catalogue.num(p, "masterwork") == 1) classics.add(cat.programMenu(p));
            }
            o.add("menu_list", vipOnly);
            o.add("hot_menu", excellent);
            o.add("masterwork_list", classics);
            // the American-TV columns (skip_type 3), the listening videos, the foreign-press articles (the column the app
            // opens as the foreign press)
            JsonArray american = new JsonArray();
            for (JsonElement e : cat.programs()) if (Catalogue.skipType(e.getAsJsonObject()) == 3) american.add(cat.programMenu(e.getAsJsonObject()));
            o.add("american_list", american);
            JsonElement videos = data.json("rpc/listen_video_getvideolistenlist.json");
            o.add("listen_list", videos != null && videos.isJsonArray() ? videos : new JsonArray());
            JsonArray foreign = new JsonArray();
            for (JsonElement e : cat.articlesOf(FOREIGN_PRESS)) foreign.add(cat.channel(e.getAsJsonObject()));
            o.add("foreign_info", foreign);
            JsonArray cates = new JsonArray();
            cates.add(kind(-1, "全部"));
            for (JsonObject k : kinds()) cates.add(k);
            o.add("excellent_cate", cates);
            String[][] specials = {{"听力训练", "按年级练听力"}, {"音标课程", "从零学好发音"}, {"拍照批改", "作文拍照即批"}};
            JsonArray sp = new JsonArray();
            for (int i = 0; i < specials.length; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("title", specials[i][0]);
                s.addProperty("desc", specials[i][1]);
                s.addProperty("back_img", Catalogue.image("special/bg" + (i + 1)));
                s.addProperty("icon_img", Catalogue.image("special/icon" + (i + 1)));
                s.addProperty("font_color_main", "333333");
                s.addProperty("font_color_sub", "666666");
                s.addProperty("font_color_main_night", "EEEEEE");
                s.addProperty("font_color_sub_night", "AAAAAA");
                s.addProperty("tips", "");
                s.addProperty("length", 0);
                s.addProperty("url_type", i + 1);
                sp.add(s);
            }
            o.add("special_list", sp);
            return o;
        });
        // the VIP area's VIP-only programs in full (VIP专属节目 → 全部, ProgramMenu), page by page
        rpc.on("personality_getmenuteachpagelist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.programs()) if (Catalogue.num(e.getAsJsonObject(), "vip_type") > 0) out.add(cat.programMenu(e.getAsJsonObject()));
            return c.page(out);
        });
        // 精讲 (JingtingHomeData): the periodical issues as banners and today's list, their programs by level
        rpc.on("v9_news_getkeypointindex", c -> {
            JsonObject o = new JsonObject();
            JsonArray banners = new JsonArray();
            JsonArray today = new JsonArray();
            JsonArray cates = new JsonArray();
            java.util.Set<Integer> levels = new java.util.TreeSet<>();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (Catalogue.skipType(p) != 1) continue;
                levels.add(p.get("level").getAsInt());
                for (JsonElement a : cat.articlesOf(Catalogue.str(p, "catid"))) {
                    JsonObject pic = cat.recommendPic(pic(Catalogue.str(p, "catid"), Catalogue.str(a, "title"), "k" + Catalogue.str(a, "news_id")));
                    pic.addProperty("hits", a.getAsJsonObject().get("hits").getAsInt());
                    banners.add(pic);
                    today.add(cat.channel(a.getAsJsonObject()));
                }
            }
            for (int level : levels) {
                JsonObject cate = new JsonObject();
                cate.addProperty("catid", level);
                cate.addProperty("title", levelName(level));
                cates.add(cate);
            }
            o.add("banner_list", banners);
            o.add("today_list", today);
            o.add("cate_list", cates);
            return o;
        });
        // the periodical programs of one level (catid = the level of the category bar)
        rpc.on("v9_news_getkeypointmenulist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (Catalogue.skipType(p) == 1 && p.get("level").getAsInt() == c.num("catid", 0)) {
                    JsonObject m = cat.programCollect(p);
                    m.addProperty("type", p.get("type").getAsInt());
                    out.add(m);
                }
            }
            return c.page(out);
        });
        rpc.on("v9_news_getkeypointarticlelist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.articles()) if (Catalogue.skipType(programOf(e)) == 1) out.add(cat.channel(e.getAsJsonObject()));
            return c.page(out);
        });
        // 名著: the classics, all ("全部") or those of the level the filter names
        rpc.on("v9_news_getmasterworkmenulistbylevel", c -> {
            String filter = c.any("title", "level_title");
            int level = c.num("level", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (Catalogue.num(p, "masterwork") != 1) continue;
                boolean all = level == 0 && (filter.isEmpty() || "全部".equals(filter));
                if (all || p.get("level").getAsInt() == level || Catalogue.str(p, "level_title").equals(filter)) out.add(cat.programMenu(p));
            }
            return c.page(out);
        });
    }

    // ---------------------------------------------------------------- category and program lists

    /** The names of the program kinds (a program's type), as the category pages group them. */
    private static String typeName(int type) {
        switch (type) {
            case 1: return "口语";
            case 3: return "听力";
            case 4: return "新闻";
            case 5: return "视频课";
            default: return "其他";
        }
    }

    /** The program types of the catalogue, in order. */
    private java.util.List<Integer> types() {
        java.util.Set<Integer> types = new java.util.TreeSet<>();
        for (JsonElement e : cat.programs()) types.add(e.getAsJsonObject().get("type").getAsInt());
        return new java.util.ArrayList<>(types);
    }

    private void programLists(Rpc rpc) {
        // ProgramNavigation: one category per program kind (catid 1000 + type), its programs as sub-menus
        rpc.on("v9_news_getchannellist", c -> {
            JsonArray out = new JsonArray();
            for (int type : types()) {
                JsonObject nav = new JsonObject();
                nav.addProperty("catid", String.valueOf(1000 + type));
                nav.addProperty("catname", typeName(type));
                nav.addProperty("catpic", Catalogue.image("category/" + (1000 + type)));
                JsonArray menus = new JsonArray();
                for (JsonElement e : cat.programs()) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("type").getAsInt() != type) continue;
                    JsonObject m = new JsonObject();
                    m.addProperty("catid", Catalogue.str(p, "catid"));
                    m.addProperty("catname", Catalogue.str(p, "catname"));
                    m.addProperty("lmpic", Catalogue.image("program/" + Catalogue.str(p, "catid")));
                    m.addProperty("is_child", 1);
                    menus.add(m);
                }
                nav.add("cmenu", menus);
                out.add(nav);
            }
            return out;
        });
        // LatestOutList: a category's rows (the kind catid 1000 + type names, all kinds otherwise): programs and newest articles
        rpc.on("v9_news_getsubcategorystwo", c -> {
            int only = c.num("catid", 0) - 1000;
            JsonArray out = new JsonArray();
            for (int type : types()) {
                if (types().contains(only) && type != only) continue;
                JsonArray menus = new JsonArray();
                JsonArray articles = new JsonArray();
                for (JsonElement e : cat.programs()) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("type").getAsInt() != type) continue;
                    menus.add(cat.programMenu(p));
                    for (JsonElement a : cat.articlesOf(Catalogue.str(p, "catid"))) {
                        if (articles.size() < c.num("Num", 6)) articles.add(cat.channel(a.getAsJsonObject()));
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("catid", 1000 + type);
                row.addProperty("channel", typeName(type));
                row.addProperty("is_reader", type == 3 || type == 4 ? 1 : 0);
                row.addProperty("is_video", type == 5 ? 1 : 0);
                row.addProperty("is_child", 0);
                row.addProperty("rotate_type", 0);
                row.add("menu_list", menus);
                row.add("article_list", articles);
                out.add(row);
            }
            return out;
        });
        // HomeCategoryEntity of a category page (catid "menu|filter|subfilter", -1 where none is chosen, or one id):
        // a program named by the filter, else the programs of the kind catid 1000 + type, else all; rank 1 newest first
        // (the category page and screen and the podcast list read this object)
        rpc.on("v9_news_getmenulistbycategory", c -> {
            String[] ids = c.str("catid").split("\\|");
            String menu = ids[0].trim();
            String pick = ids.length > 1 && !ids[1].trim().equals("-1") ? ids[1].trim() : menu;
            int kind = menu.matches("\\d+") ? Integer.parseInt(menu) - 1000 : 0;
            boolean byKind = types().contains(kind);
            boolean named = cat.program(pick) != null;
            JsonArray programs = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (named ? Catalogue.str(p, "catid").equals(pick) : !byKind || p.get("type").getAsInt() == kind) programs.add(cat.programMenu(p));
            }
            if (c.num("rank", 0) == 1) {
                JsonArray newest = new JsonArray();
                for (int i = programs.size() - 1; i >= 0; i--) newest.add(programs.get(i));
                programs = newest;
            }
            JsonObject o = new JsonObject();
            o.add("list", c.page(programs));
            o.add("hot_list", new JsonArray());
            o.add("hot_menu_list", new JsonArray());
            o.add("newest_menu_list", new JsonArray());
            o.add("cate_list", new JsonArray());
            o.add("rank_list", new JsonArray());
            return o;
        });
        // RecommendOtherC: a program's articles (all articles when none is named), newest first
        rpc.on("v9_news_getcolumnlist", c -> {
            JsonObject p = cat.program(c.any("catid", "cat_id"));
            JsonArray articles = new JsonArray();
            for (JsonElement e : p == null ? cat.articles() : cat.articlesOf(Catalogue.str(p, "catid"))) articles.add(cat.channel(e.getAsJsonObject()));
            JsonArray newest = new JsonArray();
            for (int i = articles.size() - 1; i >= 0; i--) newest.add(articles.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("channel", p == null ? "最新" : Catalogue.str(p, "catname"));
            o.add("data", c.page(newest));
            return o;
        });
        // daily picks (ArticleSimple): the articles of the programs at the user's level
        rpc.on("v9_news_getfeaturethedaylist", c -> {
            int level = c.num("level", 2);
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.articles()) {
                JsonObject p = programOf(e);
                if (p.has("level") && p.get("level").getAsInt() == level) out.add(cat.channel(e.getAsJsonObject()));
            }
            return c.page(out);
        });
    }

    // ---------------------------------------------------------------- periodicals

    /** The steps of an issue (PeriodicalCategory type): 1 words, 3 sentences, 4 key points, 5 intensive exam, 6 speaking. */
    /** The column the app opens as the foreign press (ArticleManager.enterAD). */
    private static final String FOREIGN_PRESS = "18156";

    private static final Object[][] STEPS = {{1, "单词预习", 3}, {3, "逐句精读", 8}, {4, "重点讲解", 6}, {5, "精听测试", 5}, {6, "口语跟读", 5}};

    private void periodicals(Rpc rpc) {
        // CategoryContainer: the issue's steps with the points the user earned in each
        rpc.on("v9_news_getmagazineindex", c -> {
            String id = c.any("news_id", "id");
            JsonObject a = article(id);
            JsonArray steps = new JsonArray();
            int sum = 0;
            int done = 0;
            for (Object[] s : STEPS) {
                int type = (Integer) s[0];
                int point = stepPoint(c, id, type);
                JsonObject o = new JsonObject();
                o.addProperty("type", type);
                o.addProperty("name", (String) s[1]);
                o.addProperty("subtitle", (String) s[1]);
                o.addProperty("plan_time", (Integer) s[2]);
                o.addProperty("point", point);
                o.addProperty("is_support", 1);
                JsonObject params = new JsonObject();
                params.addProperty("topic_id", 0);
                o.add("params", params);
                steps.add(o);
                if (point >= 0) {
                    sum += point;
                    done++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", Catalogue.str(a, "title"));
            o.addProperty("point", done == 0 ? -1 : sum / done);
            o.addProperty("avg_point", 82);
            o.addProperty("people_num", 4 + (done > 0 ? 1 : 0));
            o.addProperty("skip_type", Catalogue.skipType(programOf(a)) == 1 ? 2 : 0);
            o.addProperty("type", cat.articleType(a));
            o.add("type_list", steps);
            return o;
        });
        // TrainingEntity: the issue's questions (type 1, single choice by letter), or a camp drill's (its catid from the drill list)
        rpc.on("v9_news_getarticleintensifyexam", c -> {
            String id = c.any("news_id", "id");
            JsonObject a = cat.article(id);
            for (JsonElement d : a == null ? data.rpc("v9_news_morningreadingdrill").getAsJsonArray() : new JsonArray()) if (Catalogue.str(d, "news_id").equals(id)) a = d.getAsJsonObject();
            JsonArray out = new JsonArray();
            for (JsonObject q : questionsOf(id)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", q.get("id").getAsInt());
                t.addProperty("type", 1);
                t.addProperty("question", Catalogue.str(q, "title"));
                t.addProperty("question_desc", "");
                t.add("option", q.getAsJsonArray("options"));
                t.addProperty("answer", Catalogue.str(q, "answer"));
                t.addProperty("analyze", Catalogue.str(q, "analysis"));
                t.addProperty("voice_url", Catalogue.audio(id));
                t.addProperty("catid", Integer.parseInt(Catalogue.str(a == null ? article(id) : a, "catid")));
                t.addProperty("tapescript", "");
                out.add(t);
            }
            return out;
        });
        // ReportContainerBean: the issue's steps with their points, the user's average and place, the evaluation choices
        rpc.on("v9_news_getmagazinereport", c -> {
            String id = c.any("news_id", "id");
            JsonArray types = new JsonArray();
            int sum = 0;
            int done = 0;
            for (Object[] s : STEPS) {
                int point = stepPoint(c, id, (Integer) s[0]);
                JsonObject t = new JsonObject();
                t.addProperty("type", (Integer) s[0]);
                t.addProperty("name", (String) s[1]);
                t.addProperty("point", Math.max(point, 0));
                t.addProperty("is_support", 1);
                types.add(t);
                if (point >= 0) {
                    sum += point;
                    done++;
                }
            }
            int avg = done == 0 ? 0 : sum / done;
            JsonObject evaluated = last(c, "log:v9_news_setmagazineevaluate", id);
            String[] names = {"太简单", "刚刚好", "有点难"};
            JsonArray comments = new JsonArray();
            for (int i = 0; i < names.length; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("comment_name", names[i]);
                m.addProperty("comment_type", i + 1);
                m.addProperty("select", evaluated != null && Catalogue.str(evaluated, "comment_type").equals(String.valueOf(i + 1)) ? 1 : 0);
                comments.add(m);
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", Catalogue.str(article(id), "title"));
            o.addProperty("avg_point", avg);
            o.addProperty("rank", avg >= 82 ? 1 : 5);
            o.add("type_list", types);
            o.add("comment_list", comments);
            return o;
        });
        // the foreign-press issue's exercises (WaikanExerciseCate) with the user's points, in the order the exercise tab
        // places them (two speaking exercises, then the after-class one): the follow-reading test (type 4, kouyu_type 0,
        // scored with v9_news_setarticlereadsentencelog), the paragraph reading (5, keeps no score), the intensive
        // listening exam (6, scored with v9_news_setarticleexamlog); the point is that of the issue step kept the same way
        rpc.on("v9_news_getmagazinecombinedexaminfo", c -> {
            String id = c.any("news_id", "id");
            Object[][] parts = {{4, "口语跟读", "Read the article sentence by sentence", 6}, {5, "段落朗读", "Read the paragraphs aloud", 0},
                    {6, "精听测试", "Answer questions about the article", 5}};
            JsonArray out = new JsonArray();
            for (Object[] p : parts) {
                JsonObject o = new JsonObject();
                o.addProperty("type", (Integer) p[0]);
                o.addProperty("name", (String) p[1]);
                o.addProperty("intro", (String) p[2]);
                o.addProperty("point", (Integer) p[3] == 0 ? -1 : stepPoint(c, id, (Integer) p[3]));
                o.addProperty("kouyu_type", 0);
                out.add(o);
            }
            return out;
        });
        // ExplainPoint: the issue's sentences with their words explained (catalogue words they hold)
        rpc.on("v9_news_getarticlehandout", c -> {
            String id = c.any("news_id", "id");
            JsonObject a = article(id);
            JsonArray content = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("sentences")) {
                JsonObject s = e.getAsJsonObject();
                StringBuilder analyse = new StringBuilder();
                for (JsonElement w : cat.levelWords(a, Catalogue.str(s, "en"))) {
                    analyse.append(Catalogue.str(w, "word")).append("：").append(Catalogue.str(w, "meaning")).append("\n");
                }
                JsonObject o = new JsonObject();
                o.addProperty("info", Catalogue.str(s, "en"));
                o.addProperty("translate", Catalogue.str(s, "cn"));
                o.addProperty("analyse", analyse.length() == 0 ? "这一句没有生词。" : analyse.toString().trim());
                o.addProperty("start", s.get("start").getAsLong());
                o.addProperty("end", s.get("end").getAsLong());
                JsonArray sentences = new JsonArray();
                JsonObject one = new JsonObject();
                one.addProperty("en", Catalogue.str(s, "en"));
                one.addProperty("cn", Catalogue.str(s, "cn"));
                sentences.add(one);
                o.add("sentence_list", sentences);
                content.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(id));
            o.addProperty("catid", a.get("catid").getAsInt());
            o.addProperty("title", Catalogue.str(a, "title"));
            o.addProperty("voice_url", Catalogue.audio(id));
            o.addProperty("article_background", "");
            o.addProperty("is_pdf", 0);
            o.addProperty("speaker_id", 1);
            o.addProperty("speaker_name", "Ms Lee");
            o.addProperty("speaker_icon", "{base}/img/avatar/2002.png");
            o.addProperty("speaker_intro", "English teacher");
            o.addProperty("speaker_praise_num", 0);
            o.addProperty("pdf_down", 0);
            o.add("content", content);
            return o;
        });
        // the user's judgement of an issue's difficulty (0: not judged yet)
        rpc.on("v9_news_getmagazinecomment", c -> {
            JsonObject judged = last(c, "log:v9_news_setmagazinecomment", c.any("news_id", "id"));
            JsonObject o = new JsonObject();
            o.addProperty("comment_type", judged == null ? 0 : judged.get("comment_type").getAsInt());
            return o;
        });
        // free trials of VIP issues: none left unpaid
        rpc.on(new String[]{"v9_news_getusermagazinefreeinfo", "v9_news_getusermasterworkmenufreeinfo"}, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_changxue", 0);
            o.addProperty("is_platinum", 0);
            o.addProperty("free_type", 0);
            o.addProperty("free_num", 0);
            o.add("list", new JsonArray());
            return o;
        });
    }

    /** The user's points in one step of an issue (-1: not done), from what the step posted. */
    private int stepPoint(Call c, String newsId, int type) {
        if (!c.signedIn()) return -1;
        String[] kinds;
        switch (type) {
            case 5: kinds = new String[]{"log:v9_news_setarticlesynlog", "log:v9_news_setarticleexamlog"}; break;
            case 6: kinds = new String[]{"log:v9_news_setarticlekouyutestlog", "log:v9_news_setarticlereadsentencelog"}; break;
            case 1: case 2: kinds = new String[]{"log:v9_news_setarticlewordexamlog"}; break;
            default: kinds = new String[]{"log:v9_news_setarticletypecomplete", "log:v9_news_setarticlestudytime"}; break;
        }
        // the follow-reading step also takes the user's best kept reading of the article (text_read_setarticlefollownewlog)
        int best = -1;
        if (type == 6) for (JsonObject r : store.list(c.uid, "readings")) if (Catalogue.str(r, "news_id").equals(newsId)) best = Math.max(best, Catalogue.num(r, "point"));
        for (String kind : kinds) {
            for (JsonObject r : store.list(c.uid, kind)) {
                JsonElement logs = r.get("log_list");
                JsonArray rows = logs != null && logs.isJsonArray() ? logs.getAsJsonArray() : new JsonArray();
                if (rows.size() == 0) rows.add(r);
                for (JsonElement row : rows) {
                    JsonObject o = row.getAsJsonObject();
                    String id = o.has("news_id") ? Catalogue.str(o, "news_id") : Catalogue.str(o, "lessonid");
                    if (!id.equals(newsId)) continue;
                    if (kind.endsWith("studytime") || kind.endsWith("typecomplete")) {
                        if (!o.has("type") || o.get("type").getAsInt() == type) return 100;
                        continue;
                    }
                    return Math.max(best, o.has("point") ? o.get("point").getAsInt() : o.has("accuracy") ? o.get("accuracy").getAsInt() : 100);
                }
            }
        }
        return best;
    }

    private java.util.List<JsonObject> questionsOf(String newsId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement q : cat.list("questions")) if (Catalogue.str(q, "news_id").equals(newsId)) out.add(q.getAsJsonObject());
        return out;
    }

    // ---------------------------------------------------------------- current-affairs reading

    private void currentAffairs(Rpc rpc) {
        // ShiWenHomeEntity: the level asked for (-1: the user's study level), its topics and news
        rpc.on("v9_news_getcurrentindex", c -> {
            int level = level(c);
            JsonObject o = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("level_id", level);
            info.addProperty("level_title", levelName(level));
            o.add("level_info", info);
            o.add("topic_list", topics());
            o.add("news_list", currentNews(level, -1));
            return o;
        });
        rpc.on("v9_news_getcurrentlevellist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.list("levels")) {
                JsonObject o = new JsonObject();
                o.addProperty("level_id", e.getAsJsonObject().get("level").getAsInt());
                o.addProperty("level_title", Catalogue.str(e, "name"));
                out.add(o);
            }
            return out;
        });
        rpc.on("v9_news_getcurrenttopiclist", c -> topics());
        rpc.on("v9_news_getcurrentnewslist", c -> c.page(currentNews(level(c), c.num("topic_id", -1))));
        // ShiWenDetailEntity: the article and its study steps with the points the user has; is_pdf is the article's pdf mark
        rpc.on("v9_news_getcurrentexamindex", c -> {
            String id = c.any("news_id", "id");
            JsonObject a = article(id);
            JsonObject o = currentItem(a);
            String[][] steps = {{"1", "阅读文章"}, {"2", "单词学习"}, {"3", "阅读练习"}, {"4", "跟读练习"}, {"5", "句子精讲"}};
            JsonArray exams = new JsonArray();
            for (String[] s : steps) {
                JsonObject e = new JsonObject();
                e.addProperty("type", Integer.parseInt(s[0]));
                e.addProperty("name", s[1]);
                int point = s[0].equals("1") ? (c.signedIn() && last(c, "history", id) != null ? 100 : -1)
                        : stepPoint(c, id, s[0].equals("2") ? 2 : s[0].equals("3") ? 5 : s[0].equals("4") ? 6 : 3);
                e.addProperty("point", point);
                exams.add(e);
            }
            o.addProperty("vip_free", 1);
            o.addProperty("is_pdf", Catalogue.num(a, "pdf"));
            o.addProperty("is_note", c.signedIn() && last(c, "mycomments", id) != null ? 1 : 0);
            o.add("exam_list", exams);
            return o;
        });
    }

    private int level(Call c) {
        int level = c.num("level_id", -1);
        if (level > 0) return level;
        return c.signedIn() ? studyLevel(store, c.uid) : 2;
    }

    /** The user's study level (v9_news_setuserstudylevel), 2 until one is set. */
    static int studyLevel(Store store, String uid) {
        JsonObject saved = store.find(uid, "settings", "key", "study_level");
        return saved == null ? 2 : saved.get("level").getAsInt();
    }

    private JsonArray topics() {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.list("current_topics")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("url", Catalogue.image("topic/" + Catalogue.str(e, "topic_id")));
            o.addProperty("w", 160);
            o.addProperty("h", 90);
            out.add(o);
        }
        return out;
    }

    private JsonArray currentNews(int level, int topic) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.articles()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject cur = a.getAsJsonObject("current");
            if (cur == null || cur.get("level_id").getAsInt() != level) continue;
            if (topic > 0 && cur.get("topic_id").getAsInt() != topic) continue;
            out.add(currentItem(a));
        }
        return out;
    }

    /** ShiWenNews: an article with its current-affairs level and topic. */
    private JsonObject currentItem(JsonObject a) {
        JsonObject ch = cat.channel(a);
        JsonObject cur = a.has("current") ? a.getAsJsonObject("current") : new JsonObject();
        JsonObject p = programOf(a);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"catname", "thumb", "word_num", "cefr_min"}) o.add(k, ch.get(k));
        o.addProperty("title", Catalogue.str(a, "cn_title"));
        o.addProperty("catid", a.get("catid").getAsInt());
        o.addProperty("news_id", a.get("news_id").getAsInt());
        o.addProperty("en_title", Catalogue.str(a, "title"));
        o.addProperty("dir_type", 0);
        o.addProperty("vip_type", 0);
        o.addProperty("level_id", cur.has("level_id") ? cur.get("level_id").getAsInt() : p.get("level").getAsInt());
        o.addProperty("topic_id", cur.has("topic_id") ? cur.get("topic_id").getAsInt() : 0);
        o.addProperty("cefr_max", "");
        int seconds = a.get("duration").getAsInt() / 1000;
        o.addProperty("mp3len", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        return o;
    }

    // ---------------------------------------------------------------- uploads, subscription folders, reading history

    /** The uploader's records of this kind (uploads.json) when the caller is the uploader, else none. */
    private JsonArray uploaded(Call c, String kind) {
        Store.User u = c.user();
        return u != null && u.username.equals(Catalogue.str(data.object("uploads.json"), "account")) ? data.array("uploads.json", kind) : new JsonArray();
    }

    /** The caller's uploaded articles of one column, as list rows with their publishing state. */
    private JsonArray uploadsOf(Call c, String catid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : uploaded(c, "articles")) {
            if (!Catalogue.str(e, "catid").equals(catid)) continue;
            JsonObject row = cat.channel(e.getAsJsonObject());
            for (String k : new String[]{"check_status", "dateline"}) row.add(k, e.getAsJsonObject().get(k));
            for (JsonElement col : uploaded(c, "columns")) if (Catalogue.str(col, "catid").equals(catid)) row.addProperty("catname", Catalogue.str(col, "catname"));
            out.add(row);
        }
        return out;
    }

    private void mine(Rpc rpc) {
        // the user's uploads (made on the web, outside the app): the uploader of uploads.json has columns (MyUploadColumn), each
        // with its articles (MyUploadArticle, also read as Channel), listed by the catid asked; other users have none
        rpc.on("v9_news_getuseruploadmenulist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : uploaded(c, "columns")) {
                JsonObject col = e.getAsJsonObject();
                JsonArray articles = uploadsOf(c, Catalogue.str(col, "catid"));
                int waiting = 0;
                for (JsonElement a : articles) if (Catalogue.num(a.getAsJsonObject(), "check_status") == 0) waiting++;
                col.addProperty("lmpic", Catalogue.image("program/" + Catalogue.str(col, "catid")));
                col.addProperty("num", articles.size());
                col.addProperty("unpublished_num", waiting);
                col.addProperty("type", 3);
                out.add(col);
            }
            return c.page(out);
        });
        rpc.on("v9_news_getuseruploadnewslist", c -> c.page(uploadsOf(c, c.str("catid"))));
        // the subscription folders: everything sits in the default folder (cid 0)
        rpc.on("favorites_getmenusubscribecatelist", c -> {
            JsonObject def = new JsonObject();
            def.addProperty("cid", "0");
            def.addProperty("catname", "默认分类");
            def.addProperty("defaultflag", 1);
            def.addProperty("num", store.list(c.uid, "menus").size());
            JsonArray out = new JsonArray();
            out.add(def);
            return out;
        });
        rpc.on("favorites_getmenusubscribelistbycate", c -> {
            JsonArray out = new JsonArray();
            String cid = c.str("cid", "0");
            for (JsonObject s : store.list(c.uid, "menus")) {
                String in = Catalogue.str(s, "cid");
                if (!(in.isEmpty() ? "0" : in).equals(cid.isEmpty() ? "0" : cid)) continue;
                JsonObject p = cat.program(Catalogue.str(s, "catid"));
                JsonObject o = p != null ? cat.programCollect(p) : s.deepCopy();
                o.addProperty("sync_status", 1);
                o.addProperty("status", 1);
                out.add(o);
            }
            return c.page(out);
        });
        // reading history: article ids joined with "|", listed back newest first
        rpc.on("favorites_addnewshistory", c -> {
            for (String id : c.any("articleids", "news_id", "newsid").split("\\|")) {
                if (id.trim().isEmpty()) continue;
                JsonObject h = new JsonObject();
                h.addProperty("news_id", id.trim());
                store.put(c.uid, "history", "news_id", h);
            }
            return new JsonObject();
        });
        rpc.on("favorites_cancelnewshistory", c -> {
            for (String id : c.any("articleids", "ids", "news_id").split("\\|")) store.remove(c.uid, "history", "news_id", id.trim());
            return new JsonObject();
        });
        rpc.on("favorites_historynewslist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : store.list(c.uid, "history")) {
                JsonObject a = cat.article(Catalogue.str(h, "news_id"));
                if (a != null) out.add(cat.channel(a));
            }
            return c.page(out);
        });
    }

    // ---------------------------------------------------------------- notes and sticky notes

    private void notes(Rpc rpc) {
        // My notes: article notes (type_flag 1), word notes (3) and sentence notes (5) the user wrote, with their article
        rpc.on(new String[]{"v9_news_getuserarticlenote", "v9_news_getuserwordnote", "v9_news_getusersentencenote", "word_getuserwordnote"}, c -> {
            int type = c.method.contains("article") ? 1 : c.method.contains("sentence") ? 5 : 3;
            String word = c.str("word");
            JsonArray out = new JsonArray();
            for (JsonObject n : store.list(c.uid, "mycomments")) {
                if (n.get("type").getAsInt() != type) continue;
                if (!word.isEmpty() && !word.equalsIgnoreCase(Catalogue.str(n, "word"))) continue;
                out.add(withArticle(n));
            }
            return c.page(out);
        });
        // one note (CommentsEntity) by comment_id, with the replies posted to it; null when it was deleted
        rpc.on("comment_getnewscommentmsg", c -> {
            String id = c.any("comment_id", "id");
            for (String kind : store.kinds("*")) {
                if (!kind.startsWith("comments:")) continue;
                JsonObject o = store.find("*", kind, "comment_id", id);
                if (o == null) continue;
                JsonArray one = new JsonArray();
                one.add(o.deepCopy());
                return CommunityApis.withReplies(store, c, one).get(0);
            }
            return JsonNull.INSTANCE;
        });
        // sticky notes: one per sentence (sid) of an article, with a tag (tips_id)
        rpc.on("sentence_addsentencetips", c -> {
            JsonObject s = new JsonObject();
            String key = c.any("newsid", "news_id") + ":" + c.str("sid");
            s.addProperty("key", key);
            s.addProperty("news_id", c.any("newsid", "news_id"));
            s.addProperty("sid", c.num("sid", 0));
            s.addProperty("catid", c.num("catid", 0));
            s.addProperty("tips_id", c.num("tips_id", 0));
            s.addProperty("dateline", System.currentTimeMillis() / 1000);
            store.put(c.uid, "stickies", "key", s);
            return new JsonObject();
        });
        rpc.on("sentence_deletesentencetips", c -> {
            JsonElement list = c.raw("list");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    store.remove(c.uid, "stickies", "key", Catalogue.str(e, "newsid") + ":" + Catalogue.str(e, "sid"));
                }
            }
            return new JsonObject();
        });
        // the reader's sticky notes of one article (NoteSticky: tips_id, sid)
        rpc.on("sentence_getsentencetipslist", c -> {
            String id = c.any("newsid", "news_id");
            JsonArray out = new JsonArray();
            for (JsonObject s : store.list(c.uid, "stickies")) {
                if (!Catalogue.str(s, "news_id").equals(id)) continue;
                JsonObject t = tip(s.get("tips_id").getAsInt());
                t.addProperty("sid", s.get("sid").getAsInt());
                out.add(t);
            }
            return out;
        });
        // the sticky tags with how many sentences the user tagged with each
        rpc.on("sentence_getsentencetipscatelist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : tips()) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int n = 0;
                for (JsonObject s : store.list(c.uid, "stickies")) if (s.get("tips_id").getAsInt() == t.get("tips_id").getAsInt()) n++;
                t.addProperty("num", n);
                out.add(t);
            }
            return out;
        });
        // the sentences the user tagged (tips_id -1: all), as notes (CommentsEntity)
        rpc.on("sentence_getnotesentencetipslist", c -> {
            int tag = c.num("tips_id", -1);
            JsonArray out = new JsonArray();
            for (JsonObject s : store.list(c.uid, "stickies")) {
                if (tag > 0 && s.get("tips_id").getAsInt() != tag) continue;
                JsonObject n = new JsonObject();
                n.addProperty("comment_id", s.get("id").getAsLong());
                n.addProperty("news_id", Catalogue.str(s, "news_id"));
                n.addProperty("sid", s.get("sid").getAsInt());
                n.addProperty("tips_id", s.get("tips_id").getAsInt());
                n.addProperty("type", 5);
                n.addProperty("message", Catalogue.str(tip(s.get("tips_id").getAsInt()), "title"));
                n.addProperty("dateline", s.get("dateline").getAsLong());
                out.add(withArticle(n));
            }
            return c.page(out);
        });
    }

    /** A note with its article's title, program, type and media, and the English of its sentence. */
    private JsonObject withArticle(JsonObject note) {
        JsonObject o = note.deepCopy();
        JsonObject a = cat.article(Catalogue.str(note, "news_id"));
        if (a == null) return o;
        JsonObject ch = cat.channel(a);
        for (String k : new String[]{"title", "catname", "playurl", "download", "vip_free"}) o.add(k, ch.get(k));
        o.addProperty("catid", a.get("catid").getAsInt());
        o.addProperty("type", cat.articleType(a));
        o.addProperty("vip_type", 0);
        int sid = o.has("sid") ? o.get("sid").getAsInt() : 0;
        for (JsonElement s : a.getAsJsonArray("sentences")) {
            if (s.getAsJsonObject().get("id").getAsInt() == sid) {
                o.addProperty("en", Catalogue.str(s, "en"));
                o.addProperty("cn", Catalogue.str(s, "cn"));
            }
        }
        return o;
    }

    private JsonArray tips() {
        JsonElement tips = data.rpc("v9_news_getcommonlist");
        return tips != null && tips.isJsonObject() ? tips.getAsJsonObject().getAsJsonArray("tips_list") : new JsonArray();
    }

    private JsonObject tip(int id) {
        for (JsonElement e : tips()) if (e.getAsJsonObject().get("tips_id").getAsInt() == id) return e.getAsJsonObject().deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty("tips_id", id);
        o.addProperty("title", "");
        return o;
    }

    // ---------------------------------------------------------------- course-video lessons and their tests

    private void lessons(Rpc rpc) {
        // T5ExamIndex: the lesson's sync test (mode 0), speaking test (1) and handout (2), with the user's points
        rpc.on("text_read_getexcellentexamindex", c -> {
            String id = c.any("news_id", "id");
            int syn = lessonPoint(c, "log:text_read_setexcellentsyntestlog", id);
            int oral = lessonPoint(c, "log:text_read_setexcellentkouyutestlog", id);
            String[][] items = {{"同步测试", "Choose, match and fill in", "0"}, {"口语测试", "Read the lesson's sentences aloud", "1"},
                    {"课程讲义", "The lesson's handout", "2"}};
            JsonArray list = new JsonArray();
            int finish = 0;
            for (String[] it : items) {
                int point = it[2].equals("0") ? syn : it[2].equals("1") ? oral : -1;
                if (point >= 0) finish++;
                JsonObject o = new JsonObject();
                o.addProperty("title", it[0]);
                o.addProperty("subtitle", it[1]);
                o.addProperty("mode", Integer.parseInt(it[2]));
                o.addProperty("point", point);
                o.add("img", JsonNull.INSTANCE);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", items.length);
            o.addProperty("finish", finish);
            o.addProperty("gold", -1);
            o.addProperty("note_num", c.signedIn() ? countNotes(c, id) : 0);
            o.add("list", list);
            return o;
        });
        // ExamDetail: one part holding the lesson's questions (SyncTestEntity, single choice by letter)
        rpc.on("text_read_getexcellentsynexam", c -> {
            String id = c.any("news_id", "id");
            JsonArray exams = new JsonArray();
            for (JsonObject q : questionsOf(id)) {
                JsonObject t = new JsonObject();
                t.addProperty("qid", q.get("id").getAsLong());
                t.addProperty("nid", id);
                t.addProperty("type", 1);
                t.addProperty("catname", "单项选择");
                t.addProperty("question", Catalogue.str(q, "title"));
                t.add("option", q.getAsJsonArray("options"));
                t.addProperty("answer", Catalogue.str(q, "answer"));
                t.addProperty("analyze", Catalogue.str(q, "analysis"));
                t.addProperty("voice_url", "");
                exams.add(t);
            }
            JsonArray out = new JsonArray();
            if (exams.size() == 0) return out;
            JsonObject part = new JsonObject();
            part.addProperty("id", Integer.parseInt(id));
            part.addProperty("rank", 1);
            part.addProperty("title", "同步测试");
            part.add("exam_list", exams);
            out.add(part);
            return out;
        });
        // ProgramOralSentence: the lesson's sentences to read aloud
        rpc.on("text_read_getexcellentkouyuexam", c -> {
            String id = c.any("news_id", "id");
            JsonArray out = new JsonArray();
            JsonObject a = cat.article(id);
            if (a == null) return out;
            for (JsonElement e : a.getAsJsonArray("sentences")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", s.get("id").getAsInt());
                o.addProperty("news_id", id);
                o.addProperty("category_id", Catalogue.str(a, "catid"));
                o.addProperty("en", Catalogue.str(s, "en"));
                o.addProperty("cn", Catalogue.str(s, "cn"));
                o.addProperty("start", s.get("start").getAsInt());
                o.addProperty("end", s.get("end").getAsInt());
                o.addProperty("voice_url", "{base}/media/sentence/" + s.get("id").getAsInt() + ".wav");
                // the words the retelling keeps as given (ProgramOralFragment matches each word against them): the short
                // words at the first level, all but the long ones at the second
                o.addProperty("filling_one", sentenceWords(Catalogue.str(s, "en"), 1, 3));
                o.addProperty("filling_two", sentenceWords(Catalogue.str(s, "en"), 1, 5));
                out.add(o);
            }
            return out;
        });
        // CommitServerResult: one per posted test (no coins are given)
        rpc.on(new String[]{"text_read_setexcellentsyntestlog", "text_read_setexcellentkouyutestlog"}, c -> {
            store.add(c.signedIn() ? c.uid : "*", "log:" + c.method, c.params);
            JsonObject o = new JsonObject();
            o.addProperty("sid", c.any("news_id", "id"));
            JsonArray out = new JsonArray();
            out.add(o);
            return out;
        });
        // ExamProgress: the user's points over the lesson's tests
        rpc.on(new String[]{"text_read_getexcellrateprogress", "text_read_getexcellcoursereport"}, c -> {
            String id = c.any("news_id", "id");
            int syn = lessonPoint(c, "log:text_read_setexcellentsyntestlog", id);
            int oral = lessonPoint(c, "log:text_read_setexcellentkouyutestlog", id);
            JsonObject o = new JsonObject();
            o.addProperty("syn_exam_num", questionsOf(id).size());
            o.addProperty("syn_point", Math.max(syn, 0));
            o.addProperty("syn_pass", syn >= 60 ? 1 : 0);
            o.addProperty("kouyu_exam_num", cat.article(id) == null ? 0 : cat.article(id).getAsJsonArray("sentences").size());
            o.addProperty("kouyu_point", Math.max(oral, 0));
            o.addProperty("kouyu_pass", oral >= 60 ? 1 : 0);
            o.addProperty("avg_point", (Math.max(syn, 0) + Math.max(oral, 0)) / 2);
            o.addProperty("rank", syn >= 90 ? 1 : 5);
            o.addProperty("used_time_all", 0);
            o.addProperty("news_sign", 0);
            o.addProperty("news_gold", 0);
            o.addProperty("news_sign_con", 0);
            return o;
        });
        // the lesson's reward box: opened only after both tests, no coins
        rpc.on("text_read_getexcellentexambox", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("num", 0);
            return o;
        });
    }

    /** The points of the user's last posted test of a lesson (-1: none): the point field, or the average of its rows. */
    private int lessonPoint(Call c, String kind, String newsId) {
        if (!c.signedIn()) return -1;
        for (JsonObject r : store.list(c.uid, kind)) {
            JsonElement logs = r.has("log_list") ? r.get("log_list") : r.get("list");
            if (logs != null && logs.isJsonArray()) {
                int sum = 0;
                int n = 0;
                for (JsonElement row : logs.getAsJsonArray()) {
                    JsonObject o = row.getAsJsonObject();
                    String id = o.has("nid") ? Catalogue.str(o, "nid") : Catalogue.str(o, "news_id");
                    if (!id.equals(newsId)) continue;
                    sum += o.has("point") ? o.get("point").getAsInt() : o.has("score") ? o.get("score").getAsInt() : 0;
                    n++;
                }
                if (n > 0) return sum / n;
            } else if (Catalogue.str(r, "news_id").equals(newsId)) {
                return r.has("point") ? r.get("point").getAsInt() : 100;
            }
        }
        return -1;
    }

    private int countNotes(Call c, String newsId) {
        int n = 0;
        for (JsonObject o : store.list(c.uid, "mycomments")) if (Catalogue.str(o, "news_id").equals(newsId)) n++;
        return n;
    }

    // ---------------------------------------------------------------- article extras and listening time

    private static JsonObject examWord(JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("sid", w.get("id").getAsInt());
        o.addProperty("wid", w.get("id").getAsInt());
        o.addProperty("word", Catalogue.str(w, "word"));
        o.addProperty("uk", Catalogue.str(w, "uk"));
        o.addProperty("us", Catalogue.str(w, "us"));
        o.addProperty("meaning", Catalogue.str(w, "pos") + " " + Catalogue.str(w, "meaning"));
        o.addProperty("biaozhu_level", "");
        return o;
    }

    private void articleExtras(Rpc rpc) {
        // LevelWordBean per article word asked for (sid: the word's id): the word, then four other words as the distractors
        rpc.on("word_getarticlewordexamlist", c -> {
            JsonElement sids = c.raw("sid");
            JsonArray words = cat.words();
            JsonArray out = new JsonArray();
            for (JsonElement sid : sids != null && sids.isJsonArray() ? sids.getAsJsonArray() : new JsonArray()) {
                int at = -1;
                for (int k = 0; k < words.size(); k++) if (Catalogue.str(words.get(k), "id").equals(sid.getAsString())) at = k;
                if (at < 0) continue;
                JsonArray exams = new JsonArray();
                for (int k = 0; k < 5; k++) exams.add(examWord(words.get((at + k) % words.size()).getAsJsonObject()));
                JsonObject o = examWord(words.get(at).getAsJsonObject());
                o.add("exam_list", exams);
                out.add(o);
            }
            return out;
        });
        // the article's PDFs: the app makes the article PDF itself; there is no separate notes PDF (url_notes empty)
        rpc.on("v9_news_getarticlepdfurl", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", "");
            o.addProperty("url_notes", "");
            return o;
        });
        // a cloze puzzle's or dictation's result (logs: news_id, point ...): kept; FightResult: the place among the
        // article's ranked learners (their points as the rankings show them) and recom_num programs to go on with
        rpc.on(new String[]{"text_read_setarticlesudokulog", "text_read_setarticlefilllog"}, c -> {
            JsonArray out = new JsonArray();
            JsonElement logs = c.raw("logs");
            if (logs == null || !logs.isJsonArray()) return out;
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject log = e.getAsJsonObject();
                store.add(c.signedIn() ? c.uid : "*", "log:" + c.method, log);
                int point = log.has("point") ? log.get("point").getAsInt() : 0;
                int rank = 1;
                for (int i = 0; i < Apis.RANKED.length; i++) if (96 - 5 * i > point) rank++;
                JsonArray recom = new JsonArray();
                JsonObject a = cat.article(Catalogue.str(log, "news_id"));
                for (JsonElement pe : cat.programs()) {
                    JsonObject p = pe.getAsJsonObject();
                    if (recom.size() >= (log.has("recom_num") ? log.get("recom_num").getAsInt() : 2)) break;
                    if (a != null && Catalogue.str(p, "catid").equals(Catalogue.str(a, "catid"))) continue;
                    JsonObject m = cat.programMenu(p);
                    m.addProperty("catid", Catalogue.str(p, "catid"));
                    m.addProperty("is_book", "0");
                    m.addProperty("price", Math.round(m.get("price").getAsFloat()));
                    m.addProperty("guanzhu", 0);
                    recom.add(m);
                }
                JsonObject o = new JsonObject();
                o.addProperty("rank", rank);
                o.add("recom_list", recom);
                out.add(o);
            }
            return out;
        });
        // a paper dictation graded (DictationPaperCheckResultEntity): the written text against the chosen sentences,
        // word by word; each log is kept with its point (the dictation home lists them)
        rpc.on("text_read_setarticlepaperwritelog", c -> {
            JsonArray out = new JsonArray();
            JsonElement logs = c.raw("logs");
            if (logs == null || !logs.isJsonArray()) return out;
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject log = e.getAsJsonObject().deepCopy();
                JsonElement texts = log.get("test_result");
                JsonObject text = texts != null && texts.isJsonArray() && texts.getAsJsonArray().size() > 0 ? texts.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
                JsonObject graded = grade(Catalogue.str(text, "original"), Catalogue.str(text, "final"));
                log.addProperty("point", graded.get("point").getAsInt());
                JsonObject rec = store.add(c.signedIn() ? c.uid : "*", "log:" + c.method, log);
                graded.addProperty("sid", Catalogue.str(rec, "id"));
                out.add(graded);
            }
            return out;
        });
        // speech of a text (the preview's Chinese line): audio made for the text, base64 in "info", its length by the text's
        rpc.on("keke_ai_gettexttospeech", c -> {
            String text = c.any("info", "text", "content");
            double rate = Math.max(0.5, Math.min(2, Double.parseDouble(c.str("rate", "1").isEmpty() ? "1" : c.str("rate", "1"))));
            double seconds = Math.min(30, Math.max(1, text.length() * (text.matches(".*[A-Za-z].*") ? 0.07 : 0.25) / rate));
            JsonObject o = new JsonObject();
            o.addProperty("info", java.util.Base64.getEncoder().encodeToString(Media.wav("tts:" + text, seconds)));
            return o;
        });
        // speech of the AI essay (info, its English lines): audio made for the text, base64 in "info", and with word 1 each
        // word's span (s, e in ms) spread over the audio by the word's length
        rpc.on("keke_ai_getenglishtospeech", c -> {
            String text = c.str("info");
            double seconds = Math.min(30, Math.max(1, text.length() * 0.07));
            JsonObject o = new JsonObject();
            o.addProperty("info", java.util.Base64.getEncoder().encodeToString(Media.wav("tts:" + text, seconds)));
            JsonArray words = new JsonArray();
            java.util.List<String> found = new java.util.ArrayList<>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[A-Za-z']+").matcher(text);
            int letters = 0;
            while (m.find()) {
                found.add(m.group());
                letters += m.group().length();
            }
            int at = 0;
            for (String w : found) {
                JsonObject one = new JsonObject();
                one.addProperty("w", w);
                one.addProperty("s", (int) (seconds * 1000 * at / letters));
                at += w.length();
                one.addProperty("e", (int) (seconds * 1000 * at / letters));
                if (c.num("word", 0) == 1) words.add(one);
            }
            o.add("word", words);
            return o;
        });
        // the name the AI partner calls the user (ai_nickname): the one the user set, else their nickname
        rpc.on("keke_ai_setuseraiconf", c -> {
            JsonObject conf = new JsonObject();
            conf.addProperty("key", "ai");
            conf.addProperty("ai_nickname", c.str("ai_nickname"));
            store.put(c.uid, "aiconf", "key", conf);
            return new JsonObject();
        });
        rpc.on("keke_ai_getuseraiconf", c -> {
            JsonObject conf = store.find(c.signedIn() ? c.uid : "-", "aiconf", "key", "ai");
            JsonObject o = new JsonObject();
            o.addProperty("ai_nickname", conf != null ? Catalogue.str(conf, "ai_nickname") : c.signedIn() ? c.user().nickname : "");
            return o;
        });
        // the banners under an article: those of its program, else those of the programs of its program's type (none for an
        // unknown article)
        rpc.on(new String[]{"v9_news_getarticleinfobanner", "v9_news_getarticlebanner"}, c -> {
            JsonObject a = cat.article(c.any("news_id", "id"));
            JsonArray out = new JsonArray();
            for (JsonElement b : cat.list("banners")) {
                if (a != null && Catalogue.str(b, "catid").equals(Catalogue.str(a, "catid"))) out.add(cat.recommendPic(b.getAsJsonObject()));
            }
            JsonObject p = a == null ? null : cat.program(Catalogue.str(a, "catid"));
            for (JsonElement b : out.size() > 0 || p == null ? new JsonArray() : cat.list("banners")) {
                JsonObject other = cat.program(Catalogue.str(b, "catid"));
                if (other != null && Catalogue.str(other, "type").equals(Catalogue.str(p, "type"))) out.add(cat.recommendPic(b.getAsJsonObject()));
            }
            return out;
        });
    }

    /**
     * A written text graded against the original, word by word (case and punctuation aside): point = share of the
     * original's words written; result = the original's words in order, a missing word in (), a wrong one as
     * [written→original], an extra one as [+written].
     */
    static JsonObject grade(String original, String written) {
        String[] o = words(original);
        String[] w = words(written);
        int[][] lcs = new int[o.length + 1][w.length + 1];
        for (int i = o.length - 1; i >= 0; i--) {
            for (int j = w.length - 1; j >= 0; j--) {
                lcs[i][j] = o[i].equalsIgnoreCase(w[j]) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        JsonArray result = new JsonArray();
        int i = 0;
        int j = 0;
        int added = 0;
        int deleted = 0;
        int wrong = 0;
        while (i < o.length || j < w.length) {
            if (i < o.length && j < w.length && o[i].equalsIgnoreCase(w[j])) {
                result.add(o[i++] + " ");
                j++;
            } else if (i < o.length && j < w.length && lcs[i + 1][j + 1] == lcs[i][j]) {
                result.add("[" + w[j++] + "→" + o[i++] + "] ");
                wrong++;
            } else if (j < w.length && (i == o.length || lcs[i][j + 1] >= lcs[i + 1][j])) {
                result.add("[+" + w[j++] + "] ");
                added++;
            } else {
                result.add("(" + o[i++] + ") ");
                deleted++;
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("point", o.length == 0 ? 0 : Math.round(100f * lcs[0][0] / o.length));
        g.add("result", result);
        g.addProperty("words_add", added);
        g.addProperty("words_delete", deleted);
        g.addProperty("words_error", wrong);
        return g;
    }

    private static String[] words(String text) {
        String t = text.replaceAll("[^A-Za-z0-9'’ ]", " ").trim();
        return t.isEmpty() ? new String[0] : t.split("\\s+");
    }

    // ---------------------------------------------------------------- follow-reading records and their ranking

    private void followReading(Rpc rpc) {
        // the readings the app uploaded (SpeechResult fields; a camp reading's 发布 too), kept for the user and, when published, for everyone
        rpc.on(new String[]{"text_read_setarticlefollownewlog", "text_read_setarticlefollowworklog", "text_read_setmorningreadinglog"}, c -> {
            Store.User u = c.user();
            JsonArray ids = new JsonArray();
            JsonElement logs = c.raw("logs");
            if (u == null || logs == null || !logs.isJsonArray()) return ids;
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("uid", u.uid);
                r.addProperty("username", u.nickname);
                r.addProperty("user_ico", "{base}/img/avatar/" + u.uid + ".png");
                r.addProperty("praise_num", 0);
                r.addProperty("play_num", "0");
                r.addProperty("dateline", System.currentTimeMillis() / 1000);
                JsonObject a = cat.article(Catalogue.str(r, "news_id"));
                if (a != null) r.add("catname", cat.channel(a).get("catname"));
                JsonObject rec = store.add(u.uid, "readings", r);
                store.add("*", "readings", rec);
                JsonObject id = new JsonObject();
                id.addProperty("id", Catalogue.str(rec, "id"));
                ids.add(id);
            }
            return ids;
        });
        // MorningReadingEntity rows: the published readings of the article asked for, newest first
        rpc.on("text_read_morningreadingloglist", c -> {
            String id = c.any("news_id", "id");
            JsonArray newest = new JsonArray();
            for (JsonObject r : store.list("*", "readings")) if (Catalogue.str(r, "news_id").equals(id)) newest.add(readingRow(r));
            return c.page(newest);
        });
        // the user's own readings of camp articles (My morning reading), newest first, as MorningReadingEntity rows
        rpc.on("text_read_mymorningreadinglist", c -> {
            JsonArray newest = new JsonArray();
            for (JsonObject r : store.list(c.signedIn() ? c.uid : "-", "readings")) if (OralApis.camp(r)) newest.add(readingRow(r));
            return c.page(newest);
        });
        // ArticleSpeechRankingEnity: the article's ranking (the regular learners and the user's best) and the user's readings
        rpc.on("text_read_articlefollowsortnew", c -> {
            String id = c.any("news_id", "id");
            JsonObject a = article(id);
            JsonArray mine = new JsonArray();
            JsonObject best = null;
            for (JsonObject r : store.list(c.signedIn() ? c.uid : "-", "readings")) {
                if (!Catalogue.str(r, "news_id").equals(id)) continue;
                mine.add(rankOf(r, mine.size() + 1));
                if (best == null || r.get("point").getAsInt() > best.get("point").getAsInt()) best = r;
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (int i = 0; i < Apis.RANKED.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Apis.RANKED[i][0] + "-" + id);
                r.addProperty("uid", Apis.RANKED[i][0]);
                r.addProperty("username", Apis.RANKED[i][1]);
                r.addProperty("user_ico", "{base}/img/avatar/" + Apis.RANKED[i][0] + ".png");
                r.addProperty("point", 95 - 6 * i);
                r.addProperty("catid", Catalogue.str(a, "catid"));
                r.addProperty("praise_num", 4 - i);
                r.addProperty("dateline", 1717200000L + i * 3600);
                rows.add(r);
            }
            if (best != null) rows.add(best);
            rows.sort((x, y) -> y.get("point").getAsInt() - x.get("point").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) list.add(rankOf(r, list.size() + 1));
            JsonObject o = new JsonObject();
            o.addProperty("title", Catalogue.str(a, "title"));
            o.addProperty("thumb", Catalogue.image("article/" + id));
            o.addProperty("people_num", list.size());
            o.addProperty("sentence_num", a.getAsJsonArray("sentences").size());
            o.addProperty("word_num", Catalogue.wordCount(a));
            o.addProperty("my_num", mine.size());
            o.add("list", list);
            o.add("my_sort", c.page(mine));
            return o;
        });
        // one reading: the user's own, or a regular learner's reading of the article (id LEARNER-NEWSID)
        rpc.on("text_read_getarticlefollowdetail", c -> {
            String id = c.str("id");
            JsonObject r = store.find("*", "readings", "id", id);
            if (r != null) return r;
            String[] parts = id.split("-");
            JsonObject a = parts.length == 2 ? cat.article(parts[1]) : null;
            if (a == null) throw new Call.Failure(404, "记录不存在");
            for (String[] learner : Apis.RANKED) {
                if (!learner[0].equals(parts[0])) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("uid", learner[0]);
                o.addProperty("username", learner[1]);
                o.addProperty("user_ico", "{base}/img/avatar/" + learner[0] + ".png");
                o.addProperty("news_id", parts[1]);
                o.addProperty("catid", Catalogue.str(a, "catid"));
                o.addProperty("title", Catalogue.str(a, "title"));
                o.addProperty("point", 95 - 6 * java.util.Arrays.asList(Apis.RANKED).indexOf(learner));
                o.addProperty("audio_url", Catalogue.audio(parts[1]));
                JsonArray sentences = new JsonArray();
                for (JsonElement s : a.getAsJsonArray("sentences")) {
                    JsonObject one = new JsonObject();
                    one.addProperty("en", Catalogue.str(s, "en"));
                    one.addProperty("start", s.getAsJsonObject().get("start").getAsInt());
                    one.addProperty("end", s.getAsJsonObject().get("end").getAsInt());
                    sentences.add(one);
                }
                o.add("sentences", sentences);
                return o;
            }
            throw new Call.Failure(404, "记录不存在");
        });
        rpc.on(new String[]{"text_read_delarticlefollowlog", "text_read_delmorningreadinglog"}, c -> {
            JsonElement ids = c.raw("log_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement e : ids.getAsJsonArray()) {
                    store.remove(c.uid, "readings", "id", e.getAsString());
                    store.remove("*", "readings", "id", e.getAsString());
                }
            }
            return new JsonObject();
        });
        rpc.on("text_read_setarticlefollowpraise", c -> {
            JsonObject r = store.find("*", "readings", "id", c.str("id"));
            if (r != null) r.addProperty("praise_num", r.get("praise_num").getAsInt() + 1);
            return new JsonObject();
        });
        // DynamicEntity: the published readings of a program's articles, newest first
        rpc.on("text_read_articlefollowactionlist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : store.list("*", "readings")) {
                if (c.has("catid") && !Catalogue.str(r, "catid").equals(c.str("catid"))) continue;
                if (r.has("is_publish") && r.get("is_publish").getAsInt() == 0) continue;
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "catid", "dateline", "play_num", "point", "title", "uid", "username"}) d.add(k, r.get(k));
                d.addProperty("icon", Catalogue.str(r, "user_ico"));
                d.addProperty("message", Catalogue.str(r, "title"));
                d.addProperty("thumb", Catalogue.image("article/" + Catalogue.str(r, "news_id")));
                d.addProperty("level", 1);
                d.addProperty("hits", 0);
                d.addProperty("type_flag", 33);
                out.add(d);
            }
            return c.page(out);
        });
    }

    /** A reading as a MorningReadingEntity row: its article's title where the reading carries none, the rest blank or 0. */
    private JsonObject readingRow(JsonObject r) {
        JsonObject a = cat.article(Catalogue.str(r, "news_id"));
        JsonObject o = r.deepCopy();
        for (String k : new String[]{"audio_url", "catid", "thumb", "title", "user_ico", "username", "updatetime", "download", "playurl", "catname", "lmpic"}) {
            if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, k.equals("title") && a != null ? Catalogue.str(a, "title") : "");
        }
        for (String k : new String[]{"point", "praise_num", "type", "read_type", "hits", "used_time", "news_type"}) if (!o.has(k)) o.addProperty(k, 0);
        return o;
    }

    /** A reading as a ranking row (RankEntity). */
    private static JsonObject rankOf(JsonObject r, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Catalogue.str(r, "id"));
        o.addProperty("catid", Catalogue.str(r, "catid"));
        o.addProperty("user_id", Catalogue.str(r, "uid"));
        o.addProperty("user_name", Catalogue.str(r, "username"));
        o.addProperty("icon", Catalogue.str(r, "user_ico"));
        o.addProperty("point", r.get("point").getAsInt());
        o.addProperty("level", Math.max(1, r.get("point").getAsInt() / 20));
        o.addProperty("praise_num", r.get("praise_num").getAsInt());
        o.addProperty("dateline", r.get("dateline").getAsLong());
        o.addProperty("rank", rank);
        return o;
    }

    // ---------------------------------------------------------------- collected sentences and phrases

    private void collections(Rpc rpc) {
        // a sentence collected from a reader: the whole SentenceEntity, or its article (newsid) and sentence (sid)
        rpc.on(new String[]{"sentence_addrecord", "sentence_addsentencecellect"}, c -> {
            JsonObject s = sentence(c.any("newsid", "news_id"), c.num("sid", 0));
            JsonObject rec = s == null ? c.params.deepCopy() : s;
            for (java.util.Map.Entry<String, JsonElement> e : c.params.entrySet()) {
                if (!rec.has(e.getKey()) || e.getKey().equals("cid")) rec.add(e.getKey(), e.getValue());
            }
            if (!rec.has("cid") || Catalogue.str(rec, "cid").isEmpty()) rec.addProperty("cid", "0");
            rec.addProperty("key", Catalogue.str(rec, "newsid") + ":" + Catalogue.str(rec, "sid"));
            rec.addProperty("dateline", System.currentTimeMillis() / 1000);
            store.put(c.uid, "sentences", "key", rec);
            return new JsonObject();
        });
        rpc.on(new String[]{"sentence_deleterecord", "sentence_delsentencecellect"}, c -> {
            JsonElement sids = c.raw("sids");
            if (sids != null && sids.isJsonArray()) {
                for (JsonElement e : sids.getAsJsonArray()) store.remove(c.uid, "sentences", "sid", e.getAsString());
            } else {
                String sid = c.any("sid", "sortid");
                for (JsonObject s : store.list(c.uid, "sentences")) {
                    if (Catalogue.str(s, "newsid").equals(c.any("newsid", "news_id")) && (Catalogue.str(s, "sid").equals(sid)
                            || Catalogue.str(s, "sortid").equals(sid))) store.remove(c.uid, "sentences", "key", Catalogue.str(s, "key"));
                }
            }
            return new JsonObject();
        });
        // the collection's sync (SentenceManager): the reader's rows not yet sent (status 2 removed, others collected,
        // an article's sentence by its place sortid) go into the user's collection, and the whole collection comes back,
        // which the app writes over its table
        rpc.on("sentence_synchronizesentences", c -> {
            JsonElement sent = c.raw("sentences");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    String newsId = Catalogue.str(item, "newsid"), sort = Catalogue.str(item, "sortid");
                    for (JsonObject s : store.list(c.uid, "sentences")) {
                        if (Catalogue.str(s, "newsid").equals(newsId) && Catalogue.str(s, "sortid").equals(sort)) store.remove(c.uid, "sentences", "key", Catalogue.str(s, "key"));
                    }
                    if (Catalogue.num(item, "status") == 2) continue;
                    JsonObject a = cat.article(newsId);
                    int place = Integer.parseInt(sort.isEmpty() ? "0" : sort);
                    JsonObject s = a == null || place >= a.getAsJsonArray("sentences").size() ? null
                            : sentence(newsId, a.getAsJsonArray("sentences").get(place).getAsJsonObject().get("id").getAsInt());
                    JsonObject rec = s == null ? item.deepCopy() : s;
                    rec.addProperty("cid", Catalogue.str(item, "cid").isEmpty() ? "0" : Catalogue.str(item, "cid"));
                    rec.addProperty("key", newsId + ":" + (s == null ? "s" + sort : Catalogue.str(s, "sid")));
                    rec.addProperty("dateline", item.has("dateline") && Catalogue.num(item, "dateline") > 0 ? Catalogue.num(item, "dateline") : System.currentTimeMillis() / 1000);
                    store.put(c.uid, "sentences", "key", rec);
                }
            }
            return store.array(c.uid, "sentences");
        });
        // the video lines' collection (VideoSentence by id): the rows sent (status 2 removed) join the user's, and all come back
        rpc.on("sentence_synclistensentences", c -> {
            JsonElement sent = c.raw("sentences");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    store.remove(c.uid, "videosentences", "id", Catalogue.str(item, "id"));
                    if (Catalogue.num(item, "status") != 2) store.add(c.uid, "videosentences", item);
                }
            }
            return store.array(c.uid, "videosentences");
        });
        // a category's sentences (the default category, cid 1, also holds those collected without one)
        rpc.on("sentence_getsentencecellectlist", c -> {
            JsonArray out = new JsonArray();
            String cid = c.str("cid", "");
            for (JsonObject s : store.list(c.uid, "sentences")) if (cid.isEmpty() || inCategory(s, cid, "1")) out.add(s.deepCopy());
            return c.page(out);
        });
        // WordCategoryByDate: the sentences collected on each day, newest day first
        rpc.on("sentence_getdatesentencecellectlist", c -> c.page(byDay(store.list(c.uid, "sentences"), "list")));
        rpc.on(new String[]{"sentence_updatesentencecate", "sentence_movesentoncecate"}, c -> {
            String to = c.any("cid", "to_cid", "new_cid");
            JsonElement ids = c.raw("sids");
            if (ids == null) ids = c.raw("ids");
            for (JsonObject s : store.list(c.uid, "sentences")) {
                boolean move = ids == null || !ids.isJsonArray() ? Catalogue.str(s, "sid").equals(c.str("sid"))
                        : ids.getAsJsonArray().contains(s.get("sid")) || ids.toString().contains("\"" + Catalogue.str(s, "sid") + "\"");
                if (move || (ids == null && c.has("old_cid") && inCategory(s, c.str("old_cid"), "1"))) s.addProperty("cid", to);
            }
            return new JsonObject();
        });
        rpc.on("sentence_deletecategory", c -> {
            store.remove(c.uid, "sentencecategories", "cid", c.str("cid"));
            for (JsonObject s : store.list(c.uid, "sentences")) if (Catalogue.str(s, "cid").equals(c.str("cid"))) s.addProperty("cid", "1");
            return new JsonObject();
        });
        rpc.on("sentence_renamecategory", c -> {
            JsonObject cate = store.find(c.uid, "sentencecategories", "cid", c.str("cid"));
            if (cate != null) cate.addProperty("catname", c.str("catname"));
            return cate == null ? new JsonObject() : cate;
        });
        // phrases collected from a reader's sentence (phrid), listed by category and by day
        rpc.on("sentence_addphrasecellect", c -> {
            JsonObject p = phrase(c.any("newsid", "news_id"), c.num("sid", 0), c.num("phrid", 0));
            JsonObject rec = p == null ? c.params.deepCopy() : p;
            rec.addProperty("cid", c.str("cid", "0").isEmpty() ? "0" : c.str("cid", "0"));
            rec.addProperty("dateline", System.currentTimeMillis() / 1000);
            store.put(c.uid, "phrases", "phrid", rec);
            return new JsonObject();
        });
        rpc.on("sentence_delphrasecellect", c -> {
            JsonElement ids = c.raw("phrids");
            if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) store.remove(c.uid, "phrases", "phrid", e.getAsString());
            return new JsonObject();
        });
        rpc.on("sentence_getphrasecellectlist", c -> {
            JsonArray out = new JsonArray();
            String cid = c.str("cid", "");
            for (JsonObject p : store.list(c.uid, "phrases")) if (cid.isEmpty() || inCategory(p, cid, "1")) out.add(p.deepCopy());
            return c.page(out);
        });
        rpc.on("sentence_getdatephrasecellectlist", c -> byDay(store.list(c.uid, "phrases"), "list"));
        rpc.on(new String[]{"sentence_updatephrasecate", "sentence_movephrasecate"}, c -> {
            String to = c.any("cid", "to_cid", "new_cid");
            JsonElement ids = c.raw("phrids");
            for (JsonObject p : store.list(c.uid, "phrases")) {
                boolean move = ids != null && ids.isJsonArray() ? ids.toString().matches(".*\\b" + Catalogue.str(p, "phrid") + "\\b.*")
                        : c.has("old_cid") && inCategory(p, c.str("old_cid"), "1");
                if (move) p.addProperty("cid", to);
            }
            return new JsonObject();
        });
        rpc.on("sentence_delphrasecategory", c -> {
            store.remove(c.uid, "phrasecategories", "cid", c.str("cid"));
            for (JsonObject p : store.list(c.uid, "phrases")) if (Catalogue.str(p, "cid").equals(c.str("cid"))) p.addProperty("cid", "1");
            return new JsonObject();
        });
        rpc.on("sentence_renamephrasecatename", c -> {
            JsonObject cate = store.find(c.uid, "phrasecategories", "cid", c.str("cid"));
            if (cate != null) cate.addProperty("catname", c.any("catname", "name"));
            return new JsonObject();
        });
    }

    /** Whether a collected item is in this category; items without one (cid 0) sit in the default category. */
    private static boolean inCategory(JsonObject item, String cid, String defaultCid) {
        String in = Catalogue.str(item, "cid");
        if (in.isEmpty() || in.equals("0")) in = defaultCid;
        return in.equals(cid.equals("0") ? defaultCid : cid);
    }

    /** Items grouped by the day they were collected (day "yyyy-MM-dd", num, list), newest first. */
    private static JsonArray byDay(java.util.List<JsonObject> items, String listKey) {
        java.util.Map<String, JsonArray> days = new java.util.LinkedHashMap<>();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject o : items) {
            String day = f.format(new java.util.Date(o.get("dateline").getAsLong() * 1000));
            days.computeIfAbsent(day, k -> new JsonArray()).add(o.deepCopy());
        }
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("day", e.getKey());
            d.addProperty("num", e.getValue().size());
            d.add(listKey, e.getValue());
            out.add(d);
        }
        return out;
    }

    /** A catalogue sentence as SentenceEntity (sid, newsid, en, cn, mp3 and times, its article and program). */
    private JsonObject sentence(String newsId, int sid) {
        JsonObject a = cat.article(newsId);
        if (a == null) return null;
        int sort = 0;
        for (JsonElement e : a.getAsJsonArray("sentences")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsInt() == sid) {
                JsonObject ch = cat.channel(a);
                JsonObject o = new JsonObject();
                o.addProperty("sid", sid);
                o.addProperty("newsid", a.get("news_id").getAsInt());
                o.addProperty("sortid", sort);
                o.addProperty("en", Catalogue.str(s, "en"));
                o.addProperty("cn", Catalogue.str(s, "cn"));
                o.addProperty("mp3", Catalogue.audio(newsId));
                o.addProperty("start_time", s.get("start").getAsLong());
                o.addProperty("end_time", s.get("end").getAsLong());
                o.addProperty("catid", a.get("catid").getAsInt());
                o.add("catname", ch.get("catname"));
                o.addProperty("title", Catalogue.str(a, "title"));
                o.add("thumb", ch.get("thumb"));
                o.add("lmpic", ch.get("lmpic"));
                o.addProperty("type", cat.articleType(a));
                return o;
            }
            sort++;
        }
        return null;
    }

    /** A catalogue phrase as PhraseEntity, with its sentence and article. */
    private JsonObject phrase(String newsId, int sid, int phrid) {
        JsonObject a = cat.article(newsId);
        if (a == null) return null;
        for (JsonElement e : a.getAsJsonArray("sentences")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.has("phrase")) continue;
            for (JsonElement ph : s.getAsJsonArray("phrase")) {
                if (ph.getAsJsonObject().get("phrid").getAsInt() != phrid) continue;
                JsonObject o = ph.getAsJsonObject().deepCopy();
                o.addProperty("sid", String.valueOf(s.get("id").getAsInt()));
                o.addProperty("newsid", newsId);
                o.addProperty("catid", Catalogue.str(a, "catid"));
                o.addProperty("title", Catalogue.str(a, "title"));
                o.add("catname", cat.channel(a).get("catname"));
                o.addProperty("extend", "");
                o.addProperty("mp3", Catalogue.audio(newsId));
                o.addProperty("start", s.get("start").getAsInt());
                o.addProperty("end", s.get("end").getAsInt());
                o.addProperty("type", cat.articleType(a));
                return o;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- coupons, VIP course categories, VIP rights, study shares

    private void vip(Rpc rpc) {
        // VipPricesInfo: the plans of the tier asked for (type 0 VIP, 1 all-access, 2 platinum) with the caller's
        // membership end of that tier and coins
        rpc.on("customer_getvippricelist", c -> {
            JsonObject plans = data.object("rpc/customer_getvippricelist.json");
            JsonObject o = plans.has(c.str("type", "0")) ? plans.getAsJsonObject(c.str("type", "0")) : plans.getAsJsonObject("0");
            Store.User u = c.user();
            boolean member = u != null && (c.num("type", 0) == 1 ? u.changxue : c.num("type", 0) == 2 ? u.platinum : u.vip);
            JsonObject info = new JsonObject();
            info.addProperty("end_time", String.valueOf(member ? u.vipEnd : 0));
            info.addProperty("keke_currency", u == null ? 0 : u.coins);
            o.add("user_info", info);
            return o;
        });
        // a priced program's coupon, claimed from its home (voucher_idx = its catid)
        rpc.on("common_getactivityvoucher", c -> {
            if (!c.signedIn()) throw new Call.Failure(401, "请先登录");
            String product = c.any("product_id", "catid");
            if (store.find(c.uid, "coupons", "product_id", product) != null) throw new Call.Failure(40002, "已领取过该优惠券");
            store.add(c.uid, "coupons", coupon(product, c.str("des")));
            return new JsonObject();
        });
        // MyCoupons: the user's coupons of a kind (1 unused, 2 used, 3 expired; the stand-in sells nothing, so all stay unused)
        rpc.on("customer_getmyvoucherlist", c -> {
            JsonObject o = new JsonObject();
            o.add("lists", c.num("type", 1) == 1 ? c.page(store.array(c.uid, "coupons")) : new JsonArray());
            return o;
        });
        // CouponsOuter: the unused coupons that apply to the product being bought
        rpc.on("customer_getuserusablevoucher", c -> {
            JsonArray out = new JsonArray();
            String product = c.any("product_id", "from_id", "catid");
            for (JsonObject k : store.list(c.uid, "coupons")) if (product.isEmpty() || Catalogue.str(k, "product_id").equals(product)) out.add(k.deepCopy());
            JsonObject o = new JsonObject();
            o.add("vlist", out);
            return o;
        });
        // WeiSecondEntity: a VIP course category's sub-categories and programs (kind 11, 12 ... of the catalogue)
        rpc.on("v9_news_getexcellentmenulist", c -> {
            int kind = c.num("kind_id", 0);
            JsonArray menus = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("kind_id") && (kind <= 0 || p.get("kind_id").getAsInt() == kind)) menus.add(cat.programMenu(p));
            }
            JsonArray subs = new JsonArray();
            for (JsonObject k : kinds()) {
                if (kind > 0 && k.get("kind_id").getAsInt() != kind) continue;
                JsonObject s = new JsonObject();
                s.addProperty("id", k.get("kind_id").getAsInt());
                s.addProperty("kind_id", k.get("kind_id").getAsInt());
                s.addProperty("kind_name", Catalogue.str(k, "kind_name"));
                s.addProperty("top_kind_id", kind);
                subs.add(s);
            }
            JsonObject o = new JsonObject();
            o.add("kind_list", subs);
            o.add("menu_list", c.page(menus));
            return o;
        });
        // the VIP course tab (WeiClassEntity): its categories (the data file), the banners, the course programs as the hot
        // list (hot_num of them) and their levels as topics (topic_num of them)
        rpc.on("v9_news_getchanglearnindex", c -> {
            JsonObject o = data.object("rpc/v9_news_getchanglearnindex.json");
            o.add("banner_list", pics(cat.list("banners")));
            o.add("banner_list_pad_horizontal", pics(cat.list("banners")));
            JsonArray hot = new JsonArray();
            JsonArray topics = new JsonArray();
            java.util.Set<Integer> levels = new java.util.TreeSet<>();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("kind_id")) continue;
                if (hot.size() < c.num("hot_num", 6)) hot.add(cat.programMenu(p));
                if (levels.add(p.get("level").getAsInt()) && topics.size() < c.num("topic_num", 4)) {
                    JsonObject t = new JsonObject();
                    t.addProperty("topic_id", p.get("level").getAsInt());
                    t.addProperty("topic_name", Catalogue.str(p, "level_title") + "课程");
                    topics.add(t);
                }
            }
            o.add("hot_list", hot);
            o.add("topic_list", topics);
            return o;
        });
        // a topic of the VIP course tab: the course programs of that level (all of them without a topic)
        rpc.on("v9_news_getexcellentmenulistbytopic", c -> {
            JsonArray menus = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("kind_id") && (c.num("topic_id", 0) <= 0 || p.get("level").getAsInt() == c.num("topic_id", 0))) menus.add(cat.programMenu(p));
            }
            return c.page(menus);
        });
        // VipAdvantageOut: the VIP rights (one per course category and the general ones) and the buying notice
        rpc.on("v9_news_vipadvantagelist", c -> {
            // each right names the feature it opens (VipRightsAct.directPage: 12 foreign press, 3 live, 9 classics,
            // 8 listening training, 5 phonetics)
            JsonArray rights = new JsonArray();
            Object[][] features = {{12, "外刊精读"}, {3, "直播课"}, {9, "名著精读"}, {8, "听力训练"}, {5, "音标课程"}};
            for (Object[] f : features) rights.add(advantage(100 + (Integer) f[0], (Integer) f[0], (String) f[1]));
            JsonArray kinds = new JsonArray();
            for (JsonObject k : kinds()) kinds.add(advantage(k.get("kind_id").getAsInt(), 1, Catalogue.str(k, "kind_name")));
            JsonObject o = new JsonObject();
            o.add("advantage_list", rights);
            o.add("class_kind", kinds);
            o.add("rights_diff", new JsonArray());
            o.add("changxue_pic", new JsonArray());
            o.add("changxue_helper", new JsonArray());
            o.addProperty("buy_notice", "会员为虚拟商品，购买后不支持退款。");
            return o;
        });
        // buying a program (catids) or reaching an article (newsids) with coins: one row per id with its status
        // (1 bought now, 2 bought before, 3 unknown, 4 free, 5 too few coins) and the coins left (total_point)
        rpc.on(new String[]{"v9_news_setplaylog", "v9_news_setdownloadlog"}, c -> {
            Store.User u = c.user();
            boolean byArticle = c.num("searchtype", 0) != 0;
            JsonElement ids = c.raw(byArticle ? "newsids" : "catids");
            JsonArray out = new JsonArray();
            if (ids == null || !ids.isJsonArray()) return out;
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject a = byArticle ? cat.article(e.getAsString()) : null;
                JsonObject p = cat.program(byArticle ? (a == null ? "" : Catalogue.str(a, "catid")) : e.getAsString());
                int status;
                if (p == null) status = 3;
                else if (Catalogue.num(p, "playcost") == 0) status = 4;
                else if (u != null && store.find(u.uid, "bought", "catid", Catalogue.str(p, "catid")) != null) status = 2;
                else if (u == null || u.coins < coinPrice(p)) status = 5;
                else {
                    u.coins -= coinPrice(p);
                    JsonObject b = new JsonObject();
                    b.addProperty("catid", Catalogue.str(p, "catid"));
                    store.add(u.uid, "bought", b);
                    status = 1;
                }
                JsonObject o = new JsonObject();
                o.addProperty(byArticle ? "newsid" : "catid", e.getAsInt());
                o.addProperty("status", status);
                o.addProperty("total_point", u == null ? 0 : u.coins);
                out.add(o);
            }
            return out;
        });
        // the programs the user bought with coins (ProgramMenu), last bought first: type 0 those still studied, type 1 the
        // expired (a program bought with coins does not expire)
        rpc.on("v9_news_getmyexcellentlist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : c.num("type", 0) == 0 ? store.list(c.signedIn() ? c.uid : "-", "bought") : new java.util.ArrayList<JsonObject>()) {
                JsonObject p = cat.program(Catalogue.str(b, "catid"));
                if (p != null) out.add(cat.programMenu(p));
            }
            return c.page(out);
        });
        // the VIP page's trial card and upgrade offer: none for an unpaid user
        rpc.on("customer_checkshowtryvippop", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("isShow", 0);
            return o;
        });
        rpc.on("customer_checkupdatevipproduct", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("canup", 0);
            o.addProperty("can_reduce_price", 0);
            o.addProperty("order_type", c.num("order_type", 0));
            o.addProperty("from_id", c.num("from_id", 0));
            o.addProperty("price", 0);
            o.addProperty("des", "");
            o.addProperty("up_title", "");
            o.addProperty("up_id", "");
            return o;
        });
        // STSEntity: a short-lived key for uploads to this server's OSS stand-in (it checks no signature)
        rpc.on("customer_getststoken", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("AccessKeyId", "STS.standin." + (c.signedIn() ? c.uid : "guest"));
            o.addProperty("AccessKeySecret", java.util.UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("SecurityToken", java.util.UUID.randomUUID().toString());
            o.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            o.addProperty("StatusCode", 200);
            return o;
        });
        // how often (hours) the exam data is refreshed
        rpc.on("exam_getreplacetime", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("num", 24);
            return o;
        });
        // the articles the user read (ReadRecordInfo: catid, news_id, seconds, timestamp, word_count), kept by article and
        // start time; the sync gives them all back to the app's reading history
        rpc.on("customer_readingrecord", c -> {
            JsonElement sent = c.raw("record_list");
            if (c.signedIn() && sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"catid", "news_id", "seconds", "timestamp", "word_count"}) r.add(k, e.getAsJsonObject().get(k));
                    r.addProperty("key", Catalogue.str(r, "news_id") + "@" + Catalogue.str(r, "timestamp"));
                    store.put(c.uid, "readrecords", "key", r);
                }
            }
            return new JsonObject();
        });
        rpc.on("customer_syncreadingrecord", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : store.list(c.signedIn() ? c.uid : "-", "readrecords")) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"catid", "news_id", "seconds", "timestamp", "word_count"}) o.add(k, r.get(k));
                out.add(o);
            }
            return out;
        });
        // the phone number last signed in with on this device (the one-key screen offers it, and the carrier's one-tap
        // check answers it for the device), none for a new device
        rpc.on(new String[]{"customer_getmobilefromdevice", "customer_getdevicemobilefromapi"}, c -> {
            JsonObject known = store.find("*", "devices", "device_id", c.str("device_id"));
            JsonObject o = new JsonObject();
            o.addProperty("mobile", known == null ? "" : Catalogue.str(known, "mobile"));
            return o;
        });
        // the cards the user redeemed (VIP cards, course cards): the stand-in refuses every card, so none
        rpc.on(new String[]{"customer_getvcardloglist", "customer_getccardloglist"}, c -> c.page(store.array(c.uid, "cards")));
        // the WeChat notice switch: not followed (the notices come through the app's WeChat account)
        rpc.on("customer_getwxnoticeoption", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("open", 0);
            o.addProperty("goUrl", "");
            return o;
        });
        // VipTips: the notes shown above the pay button
        rpc.on("customer_getbuytips", c -> {
            JsonObject auto = new JsonObject();
            auto.addProperty("title", "到期前不会自动续费");
            auto.add("tags", new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("buy_tips", "购买即表示同意会员服务协议；虚拟商品购买后不支持退款。");
            o.add("autopay_tips", auto);
            return o;
        });
        // a visit to a program's home, counted per program
        rpc.on("v9_news_addmenuhits", c -> {
            JsonObject h = new JsonObject();
            h.addProperty("catid", c.str("catid"));
            store.add("*", "menuhits", h);
            return new JsonObject();
        });
        // a study or check-in share handed to another app: counted per kind
        rpc.on("customer_studysignshare", c -> {
            JsonObject s = new JsonObject();
            s.addProperty("type", c.num("type", 0));
            s.addProperty("platform", c.str("platform"));
            store.add(c.signedIn() ? c.uid : "*", "shares", s);
            int n = 0;
            for (JsonObject o : store.list(c.signedIn() ? c.uid : "*", "shares")) if (o.get("type").getAsInt() == c.num("type", 0)) n++;
            JsonObject o = new JsonObject();
            o.addProperty("type", c.num("type", 0));
            o.addProperty("share_num", n);
            o.addProperty("gold", 0);
            return o;
        });
    }

    /** A priced program's price in coins (ten a yuan). */
    private static int coinPrice(JsonObject p) {
        return Math.round((p.has("price") ? p.get("price").getAsFloat() : 0) * 10);
    }

    /** A coupon of 5 yuan off a program (CouponsEntity: a course coupon, type 2, bound to it; prices in cents). */
    private JsonObject coupon(String product, String desc) {
        JsonObject p = cat.program(product);
        JsonObject o = new JsonObject();
        o.addProperty("product_id", Integer.parseInt(product.isEmpty() ? "0" : product));
        o.addProperty("type", 2);
        o.addProperty("pattern", 1);
        o.addProperty("price", 500);
        o.addProperty("rebate", 0);
        o.addProperty("limit_price", 1000);
        o.addProperty("title", "新人立减5元");
        o.addProperty("des", desc.isEmpty() ? (p == null ? "" : Catalogue.str(p, "catname")) : desc);
        o.addProperty("use_tag", "仅限本课程使用");
        o.addProperty("date_des", "领取后30天内可使用");
        o.addProperty("active", 1);
        long now = System.currentTimeMillis() / 1000;
        o.addProperty("start", now);
        o.addProperty("end", now + 30L * 24 * 3600);
        if (p != null) o.add("ext", cat.programMenu(p));
        return o;
    }

    private static JsonObject advantage(int kind, int type, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("kind_id", kind);
        o.addProperty("kind_name", name);
        o.addProperty("type", type);
        o.addProperty("url", Catalogue.image("rights/" + kind));
        o.addProperty("w", 160);
        o.addProperty("h", 160);
        o.addProperty("weburl", "");
        o.addProperty("weburl2", "");
        o.addProperty("wurl", "");
        return o;
    }

    /** The VIP course categories: the kinds the catalogue's course programs belong to, named by the VIP course tab. */
    private java.util.List<JsonObject> kinds() {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonElement tab = data.rpc("v9_news_getchanglearnindex");
        if (tab != null && tab.isJsonObject()) {
            for (JsonElement e : tab.getAsJsonObject().getAsJsonArray("cate_list")) out.add(kind(e.getAsJsonObject().get("kind_id").getAsInt(), Catalogue.str(e, "kind_name")));
        }
        return out;
    }

    private static JsonObject kind(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("kind_id", id);
        o.addProperty("kind_name", name);
        return o;
    }

    // ---------------------------------------------------------------- web pages

    /**
     * The page of a shared article (/share/article/ID: title, sentences with translations) or of a user's weekly
     * report (/keke/weekreport?ktoken=UID: this week's check-ins and the articles in its reading history); null if there is none.
     */
    static String page(Store store, Catalogue cat, String path, String ktoken) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (path.startsWith("/share/article/")) {
            JsonObject a = cat.article(path.substring(path.lastIndexOf('/') + 1));
            if (a == null) return null;
            b.append(html(Catalogue.str(a, "title"))).append("</title></head><body><h1>").append(html(Catalogue.str(a, "title")))
                    .append("</h1><p>").append(html(Catalogue.str(a, "cn_title"))).append("</p>");
            for (JsonElement s : a.getAsJsonArray("sentences")) {
                b.append("<p>").append(html(Catalogue.str(s, "en"))).append("<br>").append(html(Catalogue.str(s, "cn"))).append("</p>");
            }
            return b.append("</body></html>").toString();
        }
        if (ktoken == null || ktoken.isEmpty()) return null;
        Store.User u = store.user(ktoken);
        java.util.Calendar monday = java.util.Calendar.getInstance();
        monday.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
        String since = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(monday.getTime());
        int signed = 0;
        for (JsonObject s : store.list(u.uid, "sign")) if (Catalogue.str(s, "date").compareTo(since) >= 0) signed++;
        long from = monday.getTimeInMillis() / 1000 - 24 * 3600;
        JsonArray played = new JsonArray();
        for (JsonObject h : store.list(u.uid, "history")) {
            JsonObject a = cat.article(Catalogue.str(h, "news_id"));
            if (a != null && h.get("addtime").getAsLong() >= from) played.add(Catalogue.str(a, "title"));
        }
        b.append("学习周报</title></head><body><h1>").append(html(u.nickname)).append(" 的学习周报</h1><p>本周签到 ").append(signed)
                .append(" 天，学习文章 ").append(played.size()).append(" 篇</p><ul>");
        for (JsonElement t : played) b.append("<li>").append(html(t.getAsString())).append("</li>");
        return b.append("</ul></body></html>").toString();
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- shared

    /** The catalogue article of this id; an unknown id is answered "not found". */
    private JsonObject article(String newsId) {
        JsonObject a = cat.article(newsId);
        if (a == null) throw new Call.Failure(404, "文章不存在");
        return a;
    }

    private JsonObject programOf(JsonElement article) {
        JsonObject p = article == null ? null : cat.program(Catalogue.str(article, "catid"));
        return p == null ? new JsonObject() : p;
    }

    private JsonArray pics(JsonArray records) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) out.add(cat.recommendPic(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject pic(String catid, String title, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("banner_id", id);
        o.addProperty("catid", Integer.parseInt(catid));
        o.addProperty("title", title);
        o.addProperty("from_type", 0);
        o.addProperty("news_id", 0);
        return o;
    }

    /** The user's newest record of a kind about this article (news_id), or null. */
    private JsonObject last(Call c, String kind, String newsId) {
        if (!c.signedIn()) return null;
        for (JsonObject r : store.list(c.uid, kind)) if (Catalogue.str(r, "news_id").equals(newsId)) return r;
        return null;
    }

    static String levelName(int level) {
        switch (level) {
            case 1: return "入门";
            case 2: return "初级";
            case 3: return "中级";
            default: return "高级";
        }
    }

    /** A pattern of the sentence's words from min to max letters long, as whole words. */
    static String sentenceWords(String en, int min, int max) {
        java.util.LinkedHashSet<String> words = new java.util.LinkedHashSet<>();
        for (String w : en.split("[^A-Za-z']+")) if (w.length() >= min && w.length() <= max) words.add(java.util.regex.Pattern.quote(w));
        return words.isEmpty() ? "" : "\\b(" + String.join("|", words) + ")\\b";
    }
}
