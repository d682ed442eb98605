/*
 * Registers the handlers of an RPC server that answers the app's calls from a Store of per-user
 * records and a Catalogue of programs, articles, words and questions. register builds one Apis and
 * has each section add its method names to the Rpc. It then hands the same store, data and
 * catalogue to the reading, community, study and oral handler sets, and installs byType as the
 * fallback for names no handler claims. Handlers read parameters through Call, refuse with
 * Call.Failure carrying the app's error code and message, and build Gson trees under the field
 * names the app's entities read. Records sit under the caller's uid, or under "*" for shared or
 * guest data; writes that no handler claims are kept as "log:<method>" records, which later
 * get-methods and rankings read back.
 */
package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The RPC methods the stand-in answers itself, by job: sign-in and account, VIP and purchases (unpaid unless
 * a test says otherwise), the catalogue (home feed, programs, articles, search), vocabulary, questions,
 * favourites, comments and notes, and records the app posts. Methods not named here are answered by type
 * (see {@link #byType}) or by {@link Skeleton}.
 */
final class Apis {

    /**
     * The per-user records every handler reads and writes, keyed by the caller's uid, or by "*"
     * where a record is shared or the caller is a guest.
     */
    private final Store store;
    /**
     * The content answers are built from; handlers turn its records into the app's entity shapes
     * through its helpers (programMenu, channel, wordItem, recommendPic ...).
     */
    private final Catalogue cat;

    private Apis(Store store, Catalogue cat) {
        this.store = store;
        this.cat = cat;
    }

    /**
     * Needs the Store, DataSet and Catalogue the other handler sets also use, so every set sees
     * the same user records.
     */
    static void register(Rpc rpc, Store store, DataSet data, Catalogue cat) {
        // One instance serves every section below, so the handlers share this store and catalogue.
        Apis a = new Apis(store, cat);
        a.account(rpc);
        a.vip(rpc);
        a.catalogue(rpc);
        a.vocabulary(rpc);
        a.exams(rpc);
        a.collections(rpc);
        a.comments(rpc);
        a.ai(rpc);
        a.ranks(rpc);
        ReadingApis.register(rpc, store, data, cat);
        // The community handlers are built first because StudyApis takes the CommunityApis object
        // that register returns.
        CommunityApis community = CommunityApis.register(rpc, store, data, cat);
        StudyApis.register(rpc, store, data, cat, community);
        OralApis.register(rpc, store, data, cat);
        // Any method name no section registered is answered by byType, which gets the empty answer
        // for that method's type.
        rpc.fallback(a::byType);
    }

    // ---------------------------------------------------------------- account

    private void account(Rpc rpc) {
        // All four sign-in and register names run the same signIn; there is no separate path that
        // creates an account.
        rpc.on(new String[]{"login", "customer_fastregister", "customer_register", "customer_loginusedeviceid"}, this::signIn);
        // These checks answer success unconditionally: no code is sent or compared.
        rpc.on(new String[]{"customer_checkmobilecode", "customer_checkmobilestatus", "customer_validatemobile"}, c -> ok());
        // no code is sent to bind (flag "bind") a phone number another account holds: 50014 is the app's 手机号重复
        rpc.on("customer_sendmsg", c -> {
            // The country prefix is cut ("86-123456" gives "123456") so the number matches an
            // account named by it.
            Store.User other = store.findByName(c.str("mobile").replaceFirst("^[0-9]+-", ""));
            // Only a bind request is refused, and only when the number names another account; the
            // caller's own account, or no account, lets the call succeed.
            if ("bind".equals(c.str("flag")) && other != null && other != c.user()) throw new Call.Failure(50014, "该手机号已绑定其他账号");
            return ok();
        });
        // a new password for the account of the phone number (flag 2, "86-" before it) or e-mail (flag 1) whose code was
        // sent; signing in to it with another password then fails
        rpc.on("customer_forgetpassword", c -> {
            // flag defaults to 2, so a request without flag resets by phone number, with the same
            // prefix cut as on sending the code.
            String contact = c.num("flag", 2) == 1 ? c.str("email") : c.str("mobile").replaceFirst("^[0-9]+-", "");
            // An empty contact is not looked up and counts as unknown.
            Store.User u = contact.isEmpty() ? null : store.byContact(contact);
            if (u == null) throw new Call.Failure(4004, c.num("flag", 2) == 1 ? "该邮箱未绑定账号" : "该手机号未注册");
            // The length check comes after the lookup, so an unknown contact reports 4004 even
            // when the password is also too short.
            if (c.str("password").length() < 6) throw new Call.Failure(4005, "密码不能小于六位");
            // Replacing the stored password is what makes signIn's comparison refuse the old one
            // on the next sign-in.
            u.password = c.str("password");
            return ok();
        });
        // a new password for the signed-in account (the code sent to its phone is not checked); signing in then needs it
        rpc.on("customer_updatepassword", c -> {
            Store.User u = c.user();
            // A guest gets 401 before the new password is looked at.
            if (u == null) throw new Call.Failure(401, "请先登录");
            // Only newpassword is read; no old password is compared.
            if (c.str("newpassword").length() < 6) throw new Call.Failure(4005, "密码不能小于六位");
            u.password = c.str("newpassword");
            return new com.google.gson.JsonPrimitive("密码修改成功");
        });
        // a new account name for the signed-in user (newsusername): it signs in from then on and names the user everywhere
        rpc.on("customer_setprofile", c -> {
            Store.User u = c.user();
            if (u == null) throw new Call.Failure(401, "请先登录");
            // Without newsusername nothing changes and the call still succeeds; a false from
            // store.rename gives 4006.
            if (c.has("newsusername") && !store.rename(u, c.str("newsusername"))) throw new Call.Failure(4006, "该账号已被使用");
            return new com.google.gson.JsonPrimitive("修改成功");
        });
        // a phone number (flag 2, "86-" before it or not) or e-mail (flag 1) bound to the signed-in account, in place of the
        // one it had: it signs in to the account from then on; a password sent with it is the account's if it had none; one
        // another account holds is refused with 50008 (the app's 手机号重复)
        rpc.on(new String[]{"customer_userbind", "customer_reuserbind"}, c -> {
            Store.User u = c.user();
            if (u == null) throw new Call.Failure(401, "请先登录");
            // flag 0 (absent) or any value but 1 or 2 binds nothing and still answers success.
            int flag = c.num("flag", 0);
            if (flag != 1 && flag != 2) return ok();
            // flag 1 binds the e-mail as sent; flag 2 the mobile with its country prefix cut, as
            // elsewhere in account.
            String contact = flag == 1 ? c.str("email") : c.str("mobile").replaceFirst("^[0-9]+-", "");
            // A false from store.bind gives 50008 with a message naming the e-mail or the phone by
            // flag.
            if (!store.bind(u, contact, flag == 1)) throw new Call.Failure(50008, flag == 1 ? "该邮箱已绑定其他账号" : "该手机号已绑定其他账号");
            // A password is only taken for an account without one, so binding never changes an
            // existing password.
            if (u.password == null && c.has("password")) u.password = c.str("password");
            return ok();
        });
        // The e-mail itself comes back as the only user name for it, whether or not an account
        // holds that address.
        rpc.on("customer_getusernamesbyemail", c -> {
            JsonArray a = new JsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("username", c.str("email"));
            a.add(o);
            return a;
        });
        // The settings page and the side drawer get the same profile summary from userMore.
        rpc.on(new String[]{"customer_getmoresetting", "customer_getbroadsideinfo"}, this::userMore);
        rpc.on("customer_isbindmobile", c -> {
            Store.User u = c.user();
            JsonObject o = new JsonObject();
            // is_bind is 1 only for a signed-in user with a non-empty mobile; a guest gets 0 and
            // an empty number.
            o.addProperty("is_bind", u != null && !u.mobile.isEmpty() ? 1 : 0);
            o.addProperty("mobile", u == null ? "" : u.mobile);
            return o;
        });
        rpc.on("customer_getusercurrency", c -> {
            JsonObject o = new JsonObject();
            // A guest has 0 coins.
            o.addProperty("keke_currency", c.signedIn() ? c.user().coins : 0);
            return o;
        });
        // the daily check-in: the first of the day earns 5 coins
        rpc.on("customer_sign", c -> {
            JsonObject o = new JsonObject();
            // Coins are earned only when no sign record of today exists yet; the lookup runs
            // before today's record is put below, so a second check-in the same day earns nothing
            // but is still answered.
            if (c.signedIn() && store.find(c.uid, "sign", "date", today()) == null) CommunityApis.earn(store, c.user(), 5, "每日签到", "sign");
            // The id of the record put here is the check-in id returned below.
            JsonObject rec = store.put(c.uid, "sign", "date", dated());
            o.addProperty("date", System.currentTimeMillis() / 1000);
            // point is the fixed 5 whether or not coins were earned this time.
            o.addProperty("point", 5);
            o.addProperty("num", store.list(c.uid, "sign").size());
            // totalpoint is 5 per sign record, as a string: 7 records give "35".
            o.addProperty("totalpoint", String.valueOf(5 * store.list(c.uid, "sign").size()));
            o.addProperty("id", rec.get("id").getAsString());
            return o;
        });
        // customer_studysign: StudyApis (the check-in record)
        rpc.on("v9_news_getuserstudylevel", c -> {
            // A user who never set a level gets level "2", named 初级, the same default the setter
            // uses.
            JsonObject saved = store.find(c.uid, "settings", "key", "study_level");
            JsonObject o = new JsonObject();
            o.addProperty("level", saved == null ? "2" : saved.get("level").getAsString());
            o.addProperty("name", saved == null ? "初级" : Catalogue.str(saved, "name"));
            return o;
        });
        rpc.on("v9_news_setuserstudylevel", c -> {
            JsonObject s = new JsonObject();
            s.addProperty("key", "study_level");
            // level is kept as sent (text, "2" when absent); its name comes from levelName on the
            // number, so a level outside 1 to 3 is named 高级.
            s.addProperty("level", c.str("level", "2"));
            s.addProperty("name", levelName(c.num("level", 2)));
            store.put(c.uid, "settings", "key", s);
            return ok();
        });
        rpc.on("v9_news_getstudycatidlist", c -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            // Every catalogue program is listed; those whose level equals the requested one (2
            // when absent) get recommend "1".
            int level = c.num("level", 2);
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                JsonObject m = new JsonObject();
                m.addProperty("catid", Catalogue.str(p, "catid"));
                m.addProperty("catname", Catalogue.str(p, "catname"));
                m.addProperty("level", p.get("level").getAsInt());
                m.addProperty("recommend", p.get("level").getAsInt() == level ? "1" : "0");
                m.addProperty("is_child", 0);
                list.add(m);
            }
            o.add("list", list);
            return o;
        });
    }

    /**
     * Signs the caller in to the account named by the identifying parameters it finds, or a shared
     * "guest" account when none is sent, and answers the login entity with the encrypted token and
     * key.
     */
    private JsonElement signIn(Call c) {
        String account = c.any("username", "mobile", "phone", "email", "token", "deviceid", "device_id", "openid");
        if (account.isEmpty()) account = "guest";
        // A country-prefixed number such as "86-123456" becomes "123456"; a name like "a-b" keeps
        // its dash, as the pattern needs digits on both sides.
        if (account.contains("-") && account.matches("[0-9]+-[0-9]+")) account = account.substring(account.indexOf('-') + 1);
        Store.User known = store.findByName(account);
        // A wrong password is refused only for an existing account that has a password and a call
        // that sends one; a sign-in without password, such as by device id, is not checked.
        if (known != null && known.password != null && c.has("password") && !known.password.equals(c.str("password"))) {
            throw new Call.Failure(4003, "用户名或密码错误");
        }
        // The account's User comes from store.signIn by name, after the password check above has
        // passed.
        Store.User u = store.signIn(account);
        // an account first signed in (or registered) with a password keeps it
        if (u.password == null && c.has("password")) u.password = c.str("password");
        // Only an account with a phone number records the device; the record is shared ("*") so
        // the number can be found from the device before anyone signs in.
        if (c.has("device_id") && !u.mobile.isEmpty()) {
            // the device remembers the phone number signed in with (customer_getmobilefromdevice)
            JsonObject d = new JsonObject();
            d.addProperty("device_id", c.str("device_id"));
            d.addProperty("mobile", u.mobile);
            store.put("*", "devices", "device_id", d);
        }
        // The token the app will send back is set on the call, encrypted with AppCrypto.APP_KEY.
        c.responseToken = AppCrypto.encrypt(u.token, AppCrypto.APP_KEY);
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        // An account with no bound number that signed in with a mobile parameter answers the
        // account name (the number without its prefix) as mobile.
        o.addProperty("mobile", u.mobile.isEmpty() && c.has("mobile") ? account : u.mobile);
        o.addProperty("icon", u.icon);
        // The user's decode key goes out encrypted with the same app key as the token; iv is left
        // empty.
        o.addProperty("key", AppCrypto.encrypt(u.decodeKey, AppCrypto.APP_KEY));
        o.addProperty("iv", "");
        o.addProperty("qq", "");
        o.addProperty("weixin", "");
        o.addProperty("sina", "");
        // ispassword reports whether this call carried a password, not whether the account has
        // one.
        o.addProperty("ispassword", c.has("password") ? 1 : 0);
        o.addProperty("tips_login", "登录成功");
        o.addProperty("tips_buy", "");
        o.addProperty("tips_button", "");
        o.addProperty("url", "");
        c.msg = "登录成功";
        return o;
    }

    /**
     * Builds the profile summary; every field has a guest value, so a call without a user is
     * answered rather than refused.
     */
    private JsonElement userMore(Call c) {
        Store.User u = c.user();
        JsonObject o = new JsonObject();
        o.addProperty("icon", u == null ? "" : u.icon);
        o.addProperty("username", u == null ? "" : u.nickname);
        o.addProperty("mobile", u == null ? "" : u.mobile);
        // A guest's level info is asked for with an empty uid.
        o.add("levelinfo", u == null ? CommunityApis.levelInfo(store, "") : CommunityApis.levelInfo(store, u.uid));
        o.addProperty("msgcount", 0);
        o.addProperty("attentionnum", String.valueOf(u == null ? 0 : CommunityApis.followCount(store, u.uid)));
        // fans starts with num "0" so the copy taken for thread below keeps 0.
        JsonObject fans = new JsonObject();
        fans.addProperty("num", "0");
        fans.addProperty("newsflag", 0);
        o.add("fans", fans);
        // The copy is taken before fans' num is set on the next line; moving that line up would
        // show the fan count under thread too.
        o.add("thread", fans.deepCopy());
        fans.addProperty("num", String.valueOf(u == null ? 0 : CommunityApis.fanCount(store, u.uid)));
        // the run of days checked in up to today (连签)
        o.addProperty("singnum", u == null ? 0 : StudyApis.signRuns(store, u.uid)[0]);
        // minutes listened, as the app reported them (customer_kekeaddstudytimelog)
        o.addProperty("listencount", u == null ? 0 : StudyApis.listenedSeconds(store, u.uid) / 60);
        o.addProperty("doingcount", "0");
        // The subscription count is the number of programs the user collected (the "menus" records
        // sync keeps).
        o.addProperty("subscription", String.valueOf(u == null ? 0 : store.list(u.uid, "menus").size()));
        o.addProperty("invitationcount", 0);
        // the weekly report is a page this server makes for the user the token names
        o.addProperty("ktoken", u == null ? "" : u.uid);
        // The page URL ends in "ktoken=" and the uid goes in its own ktoken field.
        o.addProperty("week_report_url", u == null ? "" : "{base}/keke/weekreport?ktoken=");
        // 1 once the account's deletion was requested (customer_cancel)
        o.addProperty("cancel_status", u != null && !store.list(u.uid, "log:customer_cancel").isEmpty() ? 1 : 0);
        // The same today lookup customer_sign uses, so this turns 1 after the first check-in of
        // the day.
        o.addProperty("todaysign", u != null && store.find(u.uid, "sign", "date", today()) != null ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- VIP, purchases, coins

    private void vip(Rpc rpc) {
        rpc.on("customer_isvip", c -> {
            Store.User u = c.user();
            JsonObject o = new JsonObject();
            // A guest, or a user without vip, is answered "0" and an end time of "0".
            boolean vip = u != null && u.vip;
            o.addProperty("is_vip", vip ? "1" : "0");
            // end_time is the user's vipEnd only when vip is set; the other end times are always
            // "0".
            o.addProperty("end_time", String.valueOf(vip ? u.vipEnd : 0));
            o.addProperty("expire_time", "0");
            // platinum and changxue flags come from the user's own fields.
            o.addProperty("is_platinum", u != null && u.platinum ? "1" : "0");
            o.addProperty("platinum_end_time", "0");
            o.addProperty("is_changxue", u != null && u.changxue ? "1" : "0");
            o.addProperty("changxue_end_time", "0");
            return o;
        });
        // No class is ever bought.
        rpc.on("customer_getuserboughtclass", c -> new JsonArray());
        // Every purchase check answers not bought and no order.
        rpc.on(new String[]{"morning_reading_bought", "customer_userhasorder"}, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_buy", 0);
            o.addProperty("bought", 0);
            o.addProperty("has_order", 0);
            return o;
        });
        // Payment, cards and coin spending: the stand-in sells nothing; the app keeps its unpaid state.
        rpc.on(new String[]{"customer_getalipayorderinfo", "customer_getwxorderinfo", "customer_buyvipservice"}, c -> {
            // Any payment order or VIP purchase fails with 4001, so the app stays unpaid.
            throw new Call.Failure(4001, "本地替身服务器不支持支付");
        });
        rpc.on(new String[]{"customer_vcardtovip", "customer_ccardtocourse"}, c -> {
            // Every card code is refused with 4002.
            throw new Call.Failure(4002, "卡号无效");
        });
        rpc.on("v9_news_deductkekegold", c -> {
            Store.User u = c.user();
            // The cost comes from num, gold, price or cost, 1 when none is sent: with 10 coins,
            // gold 4 leaves 6; with 3 coins it fails with 4003 and leaves 3.
            int cost = c.anyNum(1, "num", "gold", "price", "cost");
            // A guest is refused with the same 4003 as a user short of coins.
            if (u == null || u.coins < cost) throw new Call.Failure(4003, "可可豆不足");
            u.coins -= cost;
            return ok();
        });
    }

    // ---------------------------------------------------------------- catalogue

    private void catalogue(Rpc rpc) {
        // Ads and popups both go through views' default case, so they take the recommendPic shape.
        rpc.on(new String[]{"v9_news_getadlist"}, c -> views(cat.list("ads"), "ad"));
        rpc.on("v9_news_getpopuplistnew", c -> views(cat.list("popups"), "pic"));
        // No member reminder is ever shown.
        rpc.on("customer_getmemberreminder", c -> new JsonArray());
        // the podcast index (PodcastAct): the latest episodes, one hot section of programs, and the difficulty filters
        rpc.on("v9_news_getpodcastindex", c -> {
            JsonObject o = new JsonObject();
            // daily_latest holds every catalogue article in the channel shape.
            o.add("daily_latest", views(cat.articles(), "article"));
            JsonObject hot = new JsonObject();
            hot.addProperty("title", "热门播客");
            // The one hot section lists every catalogue program.
            hot.add("list", views(cat.programs(), "program"));
            JsonArray sections = new JsonArray();
            sections.add(hot);
            o.add("list", sections);
            JsonObject level = new JsonObject();
            // Each filter list numbers its names from 1: 慢速 1, 常速 2; 英音 1, 美音 2; A2 1, B1 2.
            level.add("speed_list", filters("speed", "speed_id", "慢速", "常速"));
            level.add("language_list", filters("language_name", "language", "英音", "美音"));
            level.add("lexile_list", filters("lexile", "lexile_id", "A2", "B1"));
            o.add("level", level);
            return o;
        });
        // v9_news_getcontent: OralApis (the same, plus the morning camp's articles)
        rpc.on("v9_news_getexcellentcontent", c -> {
            // The article id may come as id, news_id or newsid.
            String id = c.any("id", "news_id", "newsid");
            JsonObject a = cat.articleJson(id);
            // An id the catalogue does not know gives 404.
            if (a == null) throw new Call.Failure(404, "文章不存在");
            return a;
        });
        // the home channels in the order the user last posted (personality_setuserchannelrank: the list's order, as the
        // app ranks both first channels 0), then any the user's order does not name, in the catalogue's order
        rpc.on("personality_setuserchannelrank", c -> {
            JsonObject s = new JsonObject();
            s.addProperty("key", "channel_rank");
            // The posted list is kept raw as the app sent it; personality_getuserchannel reads its
            // ids.
            s.add("list", c.raw("list"));
            // A guest's order goes to the shared "*" settings, the same place the getter reads for
            // a guest.
            store.put(c.signedIn() ? c.uid : "*", "settings", "key", s);
            return ok();
        });
        rpc.on("personality_getuserchannel", c -> {
            JsonArray out = new JsonArray();
            int i = 0;
            java.util.List<JsonElement> ordered = new java.util.ArrayList<>();
            JsonObject kept = store.find(c.signedIn() ? c.uid : "*", "settings", "key", "channel_rank");
            // A kept list that is not a JSON array is ignored and the catalogue order is used.
            if (kept != null && kept.get("list").isJsonArray()) {
                for (JsonElement r : kept.getAsJsonArray("list")) {
                    // Each kept id pulls in the matching catalogue channel once, and kept ids the
                    // catalogue lacks are dropped: catalogue A, B, C with kept C, X, A gives C, A,
                    // then B from the loop below.
                    for (JsonElement e : cat.list("channels")) if (Catalogue.str(e, "id").equals(Catalogue.str(r, "id")) && !ordered.contains(e)) ordered.add(e);
                }
            }
            // Channels the kept order does not name follow in catalogue order.
            for (JsonElement e : cat.list("channels")) if (!ordered.contains(e)) ordered.add(e);
            for (JsonElement e : ordered) {
                // A copy is changed so the catalogue's channel records keep no position fields.
                JsonObject o = e.getAsJsonObject().deepCopy();
                // Only the first channel gets move 0; rank and index are both its new position
                // from 0.
                o.addProperty("move", i == 0 ? 0 : 1);
                o.addProperty("rank", i);
                o.addProperty("index", i++);
                out.add(o);
            }
            return out;
        });
        // Three search names share one handler, which picks the answer's shape from the method
        // name.
        rpc.on(new String[]{"v9_news_search", "v9_news_searchnew", "v9_news_searchlist"}, this::search);
        // The home feed takes the catidlist the app posts; see homeFeed.
        rpc.on("v9_news_getindexmenulistrenew", this::homeFeed);
    }

    /**
     * The recommend feed (HomeLeftFragment.NewHomeEntity): the newest articles as the daily page, entry icons,
     * and one row per requested study category (catidlist) holding the programs of that category's type.
     */
    private JsonElement homeFeed(Call c) {
        JsonObject o = new JsonObject();
        JsonArray page = new JsonArray();
        // newest_num caps the daily page (12 when absent); articles are taken in catalogue order,
        // so with 20 articles the first 12.
        int newest = c.num("newest_num", 12);
        for (JsonElement e : cat.articles()) {
            if (page.size() < newest) page.add(cat.channel(e.getAsJsonObject()));
        }
        o.add("page", page);
        JsonArray icons = new JsonArray();
        // Each entry is type, title and extendId; the type also names the icon image, e.g.
        // "icon/22".
        String[][] entries = {{"22", "分类", "-1"}, {"18", "精讲", "0"}, {"15", "名著", "0"}, {"7", "直播", "0"}, {"3", "栏目", "101"}};
        for (String[] e : entries) {
            JsonObject icon = new JsonObject();
            icon.addProperty("type", Integer.parseInt(e[0]));
            icon.addProperty("title", e[1]);
            icon.addProperty("extendId", Integer.parseInt(e[2]));
            icon.addProperty("icon", Catalogue.image("icon/" + e[0]));
            icon.addProperty("action", "");
            icons.add(icon);
        }
        o.add("icon_list", icons);
        JsonArray rows = new JsonArray();
        // catidlist is read raw: a missing or non-array value gives no rows, and a catid not in
        // the catalogue is skipped.
        JsonElement wanted = c.params.get("catidlist");
        if (wanted != null && wanted.isJsonArray()) {
            for (JsonElement w : wanted.getAsJsonArray()) {
                JsonObject p = cat.program(Catalogue.str(w, "catid"));
                if (p == null) continue;
                JsonArray menus = new JsonArray();
                // The row holds every program of the same type as the named one, the named one
                // included, each as a program menu.
                for (JsonElement e : cat.programs()) {
                    if (e.getAsJsonObject().get("type").getAsInt() == p.get("type").getAsInt()) menus.add(cat.programMenu(e.getAsJsonObject()));
                }
                JsonObject row = new JsonObject();
                row.addProperty("type", 1);
                row.addProperty("catid", p.get("catid").getAsInt());
                row.addProperty("channel", Catalogue.str(p, "catname"));
                row.addProperty("is_child", 0);
                row.add("menu_list", menus);
                row.add("article_list", new JsonArray());
                rows.add(row);
            }
        }
        o.add("list", rows);
        // banner_loin is always an empty array.
        o.add("banner_loin", new JsonArray());
        return o;
    }

    private JsonElement search(Call c) {
        // The query is lower-cased once; an empty query matches everything, so a search without a
        // keyword lists the whole catalogue.
        String q = c.any("keyword", "KeyWord", "keywords", "key", "word", "search", "title").toLowerCase(Locale.ROOT);
        JsonArray programs = new JsonArray();
        JsonArray articles = new JsonArray();
        for (JsonElement e : cat.programs()) {
            JsonObject p = e.getAsJsonObject();
            // A program matches on its catname or its cn, joined with a space and lower-cased.
            if (q.isEmpty() || (Catalogue.str(p, "catname") + " " + Catalogue.str(p, "cn")).toLowerCase(Locale.ROOT).contains(q)) {
                programs.add(cat.programMenu(p));
            }
        }
        for (JsonElement e : cat.articles()) {
            JsonObject a = e.getAsJsonObject();
            StringBuilder text = new StringBuilder(Catalogue.str(a, "title"));
            // An article matches on its title or on the English text of any of its sentences.
            for (JsonElement s : a.getAsJsonArray("sentences")) text.append(' ').append(Catalogue.str(s, "en"));
            if (q.isEmpty() || text.toString().toLowerCase(Locale.ROOT).contains(q)) articles.add(cat.channel(a));
        }
        if (c.method.equals("v9_news_searchnew")) {
            // "type" picks the kind: 0 free / 1 VIP programs, 2 articles, 3 all of them (SearchAllEntity)
            int kind = c.num("type", 3);
            // Free and VIP programs get the same full program list; no program is filtered by
            // kind.
            if (kind == 0 || kind == 1) return c.page(programs);
            if (kind == 2) return c.page(articles);
            JsonObject all = new JsonObject();
            all.add("menu", programs);
            all.add("article", articles);
            // excellent is always empty.
            all.add("excellent", new JsonArray());
            return all;
        }
        // The other names choose the shape from the entity type name Rpc.typeOf gives for the
        // method: a program list, an article list, or an object with both.
        String type = Rpc.typeOf(c.method);
        if (type.contains("ProgramMenu")) return c.page(programs);
        if (type.contains("ProgramDetailItem") || type.contains("Channel")) return c.page(articles);
        JsonObject o = new JsonObject();
        o.add("menu_list", programs);
        o.add("news_list", articles);
        // list and news_list hold the same articles.
        o.add("list", articles);
        return o;
    }

    // ---------------------------------------------------------------- vocabulary

    private void vocabulary(Rpc rpc) {
        // the word books: word_getwordbooklist as the tree the book chooser reads (OneEntity > TwoEntity >
        // ThreeEntity > WordContent), word_getuserstudywordbooklist as the user's books (WordContent)
        rpc.on("word_getwordbooklist", c -> {
            // Every book goes under a single one > two > three chain with id 1 at each level, so
            // the chooser shows one branch, 词汇 / 通用 / 全部词书.
            JsonArray books = new JsonArray();
            for (JsonElement e : cat.list("wordbooks")) books.add(wordContent(e.getAsJsonObject()));
            JsonObject three = new JsonObject();
            three.add("child", books);
            three.addProperty("name", "全部词书");
            three.addProperty("three_id", 1);
            JsonArray threes = new JsonArray();
            threes.add(three);
            JsonObject two = new JsonObject();
            two.add("child", threes);
            two.addProperty("name", "通用");
            two.addProperty("two_id", 1);
            two.addProperty("checked", false);
            JsonArray twos = new JsonArray();
            twos.add(two);
            JsonObject one = new JsonObject();
            one.add("child", twos);
            one.addProperty("name", "词汇");
            one.addProperty("one_id", 1);
            JsonArray out = new JsonArray();
            out.add(one);
            return out;
        });
        // the word libraries (WordList): the books under one heading, each as the library chooser stores it
        rpc.on("word_getwordlibrarys", c -> {
            JsonArray books = new JsonArray();
            // The same books as in word_getwordbooklist, under one heading.
            for (JsonElement e : cat.list("wordbooks")) books.add(wordContent(e.getAsJsonObject()));
            JsonObject heading = new JsonObject();
            heading.addProperty("catname", "通用词汇");
            heading.add("content", books);
            JsonArray out = new JsonArray();
            out.add(heading);
            return out;
        });
        // the offline dictionaries to download (DictDown): the word books' databases, each a 7z holding dic_<id>.db
        // (the name the word screens open), its size in KB, to be unpacked as a database (mDownloadType 1)
        rpc.on("word_getdictdowloadlist", c -> {
            JsonArray books = new JsonArray();
            for (JsonElement e : cat.list("wordbooks")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", b.get("id").getAsInt());
                o.addProperty("title", Catalogue.str(b, "cn"));
                // The URL names dic_<id>.7z, the pack the word screens open after unpacking.
                o.addProperty("url", "{base}/keke/json/word/dic_" + b.get("id").getAsInt() + ".7z");
                // Size in KB, rounded up, from the bytes WordPack.sevenZip gives: 2049 bytes make
                // (2049 + 1023) / 1024 = 3.
                o.addProperty("data", (WordPack.sevenZip(cat, Catalogue.str(b, "id")).length + 1023) / 1024);
                o.addProperty("version", 1);
                // number is the count of the book's words.
                o.addProperty("number", b.getAsJsonArray("words").size());
                o.addProperty("mDownloadType", 1);
                books.add(o);
            }
            JsonObject group = new JsonObject();
            group.addProperty("title", "单词词库");
            group.add("list", books);
            JsonArray out = new JsonArray();
            out.add(group);
            return out;
        });
        // the books the user has studied (a word of them learnt or marked)
        rpc.on("word_getuserstudywordbooklist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.list("wordbooks")) {
                boolean studied = false;
                // A book counts as studied once any of its words has a level other than 0; |=
                // keeps the flag set once true.
                for (JsonElement w : e.getAsJsonObject().getAsJsonArray("words")) studied |= StudyApis.wordLevel(store, c.uid, w.getAsString()) != 0;
                if (studied) out.add(wordContent(e.getAsJsonObject()));
            }
            return out;
        });
        rpc.on("word_getbookallwordslist", c -> {
            // An unknown or missing id gives the first book (see wordBook).
            JsonObject book = wordBook(c.any("cid", "book_id", "id"));
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            int i = 0;
            // Five counters, one per word level 0 to 4; the totals below read 0 as unstudied, 3 as
            // complete and 4 as known well.
            int[] byLevel = new int[5];
            for (JsonElement w : book.getAsJsonArray("words")) {
                JsonObject word = cat.word(w.getAsString());
                // Levels come from StudyApis per user, so a guest's uid gets its own levels.
                int level = StudyApis.wordLevel(store, c.uid, w.getAsString());
                byLevel[level]++;
                JsonObject r = new JsonObject();
                r.addProperty("wid", word.get("id").getAsInt());
                r.addProperty("sid", word.get("id").getAsInt());
                r.addProperty("word", w.getAsString());
                r.addProperty("meaning", Catalogue.str(word, "pos") + " " + Catalogue.str(word, "meaning"));
                r.addProperty("uk", Catalogue.str(word, "uk"));
                r.addProperty("us", Catalogue.str(word, "us"));
                r.addProperty("voice_uk", "{base}/keke/mobile/wordmp3.php?params=" + w.getAsString() + "&type=1");
                r.addProperty("voice_us", "{base}/keke/mobile/wordmp3.php?params=" + w.getAsString() + "&type=2");
                // a word row has no title (a titled row is a chapter header); parts hold five words each
                r.addProperty("title", "");
                r.addProperty("number", String.valueOf(i + 1));
                // partid groups five words: indices 0 to 4 are part 1, 5 to 9 part 2, matching the
                // part count below.
                r.addProperty("partid", i / 5 + 1);
                r.addProperty("index", i++);
                r.addProperty("level", level);
                r.addProperty("is_black", 0);
                // error_num is 1 only for level 1; done is 1 for any studied word.
                r.addProperty("error_num", level == 1 ? 1 : 0);
                r.addProperty("dateline", 0);
                r.addProperty("done", level == 0 ? 0 : 1);
                r.addProperty("biaozhu_level", "");
                r.addProperty("biaozhu_title", "");
                r.addProperty("playing", false);
                r.addProperty("checked", false);
                list.add(r);
            }
            // (n + 4) / 5 rounds up: 12 words make 3 parts, 0 words make 0.
            int parts = (list.size() + 4) / 5;
            o.addProperty("cid", book.get("id").getAsInt());
            o.addProperty("name", Catalogue.str(book, "cn"));
            o.addProperty("sub_name", Catalogue.str(book, "title"));
            // Percentage of passed parts to one decimal: 2 of 3 gives round(666.67) / 10 = 66.7;
            // an empty book gives 0.0 instead of dividing by zero.
            o.addProperty("part_percent", parts == 0 ? 0.0 : Math.round(passedParts(c, book) * 1000.0 / parts) / 10.0);
            o.addProperty("word_total", list.size());
            o.addProperty("word_no_study", byLevel[0]);
            o.addProperty("word_study", list.size() - byLevel[0]);
            o.addProperty("word_complete", byLevel[3]);
            o.addProperty("word_know_well", byLevel[4]);
            o.add("words_list", list);
            return o;
        });
        // a word book's home (ReciteWordHomeData) and its chapters (ChapterEntity): parts of up to 5 words each;
        // the home offers the first part the user has not passed, and counts what the user's tests passed
        rpc.on("word_getwordsbookindex", c -> {
            JsonObject book = wordBook(c.any("cid", "book_id", "id"));
            JsonArray words = book.getAsJsonArray("words");
            int total = words.size();
            int parts = (total + 4) / 5;
            int next = 1;
            // next is the first part without a passing best test, but never past the last part:
            // with 3 parts, parts 1 and 2 passed gives 3, and all three passed still gives 3; a
            // book without words gives 1.
            while (next < parts && StudyApis.bestTest(store, c.uid, book.get("id").getAsInt(), next) != null
                    && StudyApis.bestTest(store, c.uid, book.get("id").getAsInt(), next).get("flowers").getAsInt() > 0) next++;
            int studied = 0;
            for (JsonElement w : words) if (StudyApis.wordLevel(store, c.uid, w.getAsString()) != 0) studied++;
            int flowers = 0;
            int seconds = 0;
            // used_time sums every test the user took on this book, not only the best of each
            // part.
            for (JsonObject t : store.list(c.uid, "wordtests")) {
                if (t.get("cid").getAsInt() == book.get("id").getAsInt()) seconds += t.get("used_time").getAsInt();
            }
            // flowers_count sums the best test of each part, so retaking a part does not add
            // flowers twice.
            for (int p = 1; p <= parts; p++) {
                JsonObject best = StudyApis.bestTest(store, c.uid, book.get("id").getAsInt(), p);
                if (best != null) flowers += best.get("flowers").getAsInt();
            }
            JsonObject o = new JsonObject();
            o.addProperty("cid", book.get("id").getAsInt());
            o.addProperty("name", Catalogue.str(book, "cn"));
            o.addProperty("sub_name", Catalogue.str(book, "title"));
            int review = 0;
            for (JsonElement w : words) {
                int level = StudyApis.wordLevel(store, c.uid, w.getAsString());
                // Words at level 1 or 3 are the ones counted for review.
                if (level == 1 || level == 3) review++;
            }
            o.addProperty("review_word_num", review);
            o.addProperty("type", 0);
            o.addProperty("redo_num", StudyApis.redoCount(store, c.uid, book));
            o.addProperty("redo_part", 0);
            // flower is that of the offered part's best test, 0 if it was never tested.
            JsonObject best = StudyApis.bestTest(store, c.uid, book.get("id").getAsInt(), next);
            o.addProperty("flower", best == null ? 0 : best.get("flowers").getAsInt());
            o.addProperty("flowers_count", flowers);
            o.addProperty("part_pass", passedParts(c, book));
            o.addProperty("used_time", seconds);
            o.addProperty("word_study", studied);
            o.addProperty("part_num", parts);
            o.addProperty("part_percent", parts == 0 ? 0.0 : Math.round(passedParts(c, book) * 1000.0 / parts) / 10.0);
            o.addProperty("partid", next);
            o.addProperty("unitid", 1);
            o.addProperty("word_no_study", total - studied);
            // word_num is the size of the offered part: 12 words with next 3 give min(5, 12 - 10)
            // = 2; a book without words gives 0.
            o.addProperty("word_num", Math.min(5, total - (next - 1) * 5));
            o.addProperty("word_total", total);
            return o;
        });
        rpc.on("word_getwordspartlist", c -> {
            JsonObject book = wordBook(c.any("cid", "book_id", "id"));
            int total = book.getAsJsonArray("words").size();
            JsonArray parts = new JsonArray();
            // One entry per part, up to the rounded-up part count; each carries its own best
            // flowers and word count.
            for (int p = 1; p <= (total + 4) / 5; p++) {
                JsonObject best = StudyApis.bestTest(store, c.uid, book.get("id").getAsInt(), p);
                JsonObject part = new JsonObject();
                part.addProperty("cid", book.get("id").getAsInt());
                part.addProperty("flower", best == null ? 0 : best.get("flowers").getAsInt());
                part.addProperty("partid", p);
                part.addProperty("type", 0);
                part.addProperty("unitid", 0);
                part.addProperty("word_num", Math.min(5, total - (p - 1) * 5));
                part.addProperty("unit_name", "");
                parts.add(part);
            }
            JsonObject unit = new JsonObject();
            unit.add("child", parts);
            // All parts sit in one unit named after the book, unitid 0.
            unit.addProperty("unit_name", Catalogue.str(book, "cn"));
            unit.addProperty("unitid", 0);
            JsonArray out = new JsonArray();
            out.add(unit);
            return out;
        });
        // machine translation: a catalogue sentence either way, else a catalogue word's meaning, else a marked echo
        rpc.on("word_gettexttmt", c -> {
            // %0A sequences become newlines before trimming, so a sentence sent that way can still
            // match.
            String text = c.any("text").replace("%0A", "\n").trim();
            String out = null;
            // Every sentence of every article is checked and the last match wins; English matches
            // ignoring case, Chinese only exactly.
            for (JsonElement a : cat.articles()) {
                for (JsonElement s : a.getAsJsonObject().getAsJsonArray("sentences")) {
                    if (Catalogue.str(s, "en").equalsIgnoreCase(text)) out = Catalogue.str(s, "cn");
                    else if (Catalogue.str(s, "cn").equals(text)) out = Catalogue.str(s, "en");
                }
            }
            // The word lookup runs only when no sentence matched, on the lower-cased text.
            JsonObject word = out == null ? cat.word(text.toLowerCase(Locale.ROOT)) : null;
            if (word != null) out = Catalogue.str(word, "meaning");
            JsonObject o = new JsonObject();
            // With no match the text comes back after a fixed marker, so the app still gets a
            // result.
            o.addProperty("result", out != null ? out : "（替身翻译）" + text);
            return o;
        });
        rpc.on("word_searchword", c -> {
            String w = c.any("word", "keyword", "q");
            // An unknown word gets a record with id 0 and a fixed meaning, passed through
            // wordSearch so the answer keeps the same shape.
            JsonObject found = cat.word(w);
            if (found == null) {
                found = new JsonObject();
                found.addProperty("id", 0);
                found.addProperty("word", w);
                found.addProperty("uk", "");
                found.addProperty("us", "");
                found.addProperty("pos", "");
                found.addProperty("meaning", "（替身词典未收录）");
                found.addProperty("example_en", "");
                found.addProperty("example_cn", "");
            }
            return cat.wordSearch(found);
        });
        rpc.on(new String[]{"word_getnewswordlist", "word_getarticlewordlist"}, c -> {
            String id = c.any("news_id", "newsid", "id");
            // The article may be named by news_id, newsid or id; an unknown one lists every
            // catalogue word.
            JsonObject a = cat.article(id);
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.words()) {
                JsonObject w = e.getAsJsonObject();
                // With an article, a word is listed when its text appears anywhere in the
                // article's lower-cased JSON text, a plain substring test over all fields.
                if (a == null || a.toString().toLowerCase(Locale.ROOT).contains(Catalogue.str(w, "word"))) {
                    JsonObject item = cat.wordItem(w);
                    // the id the article word test asks its distractors by (word_getarticlewordexamlist)
                    item.addProperty("sid", w.get("id").getAsInt());
                    out.add(item);
                }
            }
            if (a != null) {
                // an article's key words are marked with the level of its program (LevelWordBean biaozhu_level/number)
                JsonObject p = cat.program(Catalogue.str(a, "catid"));
                // A program missing from the catalogue counts as level 1.
                int level = p == null ? 1 : p.get("level").getAsInt();
                int n = 0;
                for (JsonElement e : out) {
                    JsonObject o = e.getAsJsonObject();
                    // Every listed word gets the same mark, that of the article's program level,
                    // and a number from 1.
                    o.addProperty("biaozhu_level", String.valueOf(Catalogue.wordLevel(level)));
                    o.addProperty("biaozhu_title", levelName(level));
                    o.addProperty("number", String.valueOf(++n));
                }
            }
            return out;
        });
        rpc.on("word_getarticlewordlevellist", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.list("levels")) {
                JsonObject o = new JsonObject();
                // One entry per catalogue level, its word level from Catalogue.wordLevel and its
                // name.
                o.addProperty("biaozhu_level", Catalogue.wordLevel(e.getAsJsonObject().get("level").getAsInt()));
                o.addProperty("biaozhu_title", Catalogue.str(e, "name"));
                out.add(o);
            }
            return out;
        });
        rpc.on("word_syncwordsnew", c -> {
            // operation_logs is read raw; a missing or non-array value changes nothing and the
            // stored list is answered.
            JsonElement logs = c.raw("operation_logs");
            if (logs != null && logs.isJsonArray()) {
                for (JsonElement e : logs.getAsJsonArray()) {
                    JsonObject w = e.getAsJsonObject();
                    // status 2 removes the word by its text.
                    if (w.has("status") && w.get("status").getAsInt() == 2) store.remove(c.uid, "newwords", "word", Catalogue.str(w, "word"));
                    else {
                        JsonObject item = w.deepCopy();
                        JsonObject known = cat.word(Catalogue.str(w, "word"));
                        // Catalogue fields fill in only what the posted entry lacks, so the app's
                        // own fields win.
                        if (known != null) for (java.util.Map.Entry<String, JsonElement> k : cat.wordItem(known).entrySet()) {
                            if (!item.has(k.getKey())) item.add(k.getKey(), k.getValue());
                        }
                        // A kept word is marked status 1 whatever status it was posted with.
                        item.addProperty("status", 1);
                        store.put(c.uid, "newwords", "word", item);
                    }
                }
            }
            JsonObject o = new JsonObject();
            // The answer is the whole stored list with an empty log list, so the app takes the
            // server's list as the result.
            o.add("words", store.array(c.uid, "newwords"));
            o.add("operation_logs", new JsonArray());
            return o;
        });
    }

    /** A catalogue word book as the app's WordContent. */
    private static JsonObject wordContent(JsonObject b) {
        // Builds the WordContent fields from the catalogue book's id, cn, title and word list.
        JsonObject o = new JsonObject();
        o.addProperty("cid", Catalogue.str(b, "id"));
        o.addProperty("title", Catalogue.str(b, "cn"));
        o.addProperty("intro", Catalogue.str(b, "title"));
        o.addProperty("count", b.getAsJsonArray("words").size());
        // passcount and dburl are for the legacy memoriser, which keeps these books (ChooseWordBookAct.saveOldWordBooks)
        // and plays the offline pack in levels of 15 words
        o.addProperty("passcount", (b.getAsJsonArray("words").size() + 14) / 15);
        o.addProperty("dburl", "{base}/keke/json/word/" + Catalogue.str(b, "id") + ".7z");
        o.addProperty("mp3url", "");   // no voice packs, as in word_getworddblist
        o.addProperty("mp3usurl", "");
        o.addProperty("level", 1);
        o.addProperty("hits_num", 0);
        o.addProperty("is_vip", 0);
        // The cover image is named by the book's id.
        o.addProperty("img", Catalogue.image("book/" + b.get("id").getAsInt()));
        return o;
    }

    /** The catalogue word book of this id (the first one for an unknown id). */
    private JsonObject wordBook(String id) {
        // Ids are compared as text, so "7" finds the book with id 7; an unknown or empty id gives
        // the first book.
        JsonArray books = cat.list("wordbooks");
        for (JsonElement e : books) if (Catalogue.str(e, "id").equals(id)) return e.getAsJsonObject();
        return books.get(0).getAsJsonObject();
    }

    /** The parts of a book the user has passed (a test with at least one flower). */
    private int passedParts(Call c, JsonObject book) {
        // Counts each part 1 to the rounded-up part count whose best test has more than 0 flowers;
        // unlike the next-part loop of word_getwordsbookindex it does not stop at the first part
        // not passed.
        int passed = 0;
        int parts = (book.getAsJsonArray("words").size() + 4) / 5;
        for (int p = 1; p <= parts; p++) {
            JsonObject best = StudyApis.bestTest(store, c.uid, book.get("id").getAsInt(), p);
            if (best != null && best.get("flowers").getAsInt() > 0) passed++;
        }
        return passed;
    }

    // ---------------------------------------------------------------- questions

    private void exams(Rpc rpc) {
        rpc.on("exam_getquestions", c -> {
            // An id that is neither a question nor a cloze article falls back to the first
            // catalogue question, in the caller's column (1 when absent).
            JsonObject t = topicOf(cat, c.any("topicid", "id", "question_id"), c.num("columnid", 1));
            return t != null ? t : topic(cat, 0, c.num("columnid", 1));
        });
        rpc.on("exam_getquestionidlist", c -> {
            JsonArray ids = new JsonArray();
            // Only catalogue question ids are listed; cloze articles are not.
            for (JsonElement q : cat.list("questions")) ids.add(q.getAsJsonObject().get("id").getAsInt());
            return ids;
        });
        rpc.on("exam_setexamlog", c -> {
            // The posted parameters are kept as they came, under the caller's uid.
            store.add(c.uid, "log:exam_setexamlog", c.params);
            return ok();
        });
    }

    /**
     * The topic ids of a practice type (the question bank's sub-column types): cloze (5) an article of the catalogue
     * holding two or more of its words, anything else a catalogue question.
     */
    static java.util.List<String> topicIds(Catalogue cat, int type) {
        // type 5 lists articles with at least two distinct catalogue words, in catalogue order;
        // any other type lists every question.
        java.util.List<String> ids = new java.util.ArrayList<>();
        if (type == 5) {
            // An article qualifies by its words alone; its news_id is the topic id.
            for (JsonElement a : cat.articles()) if (clozeWords(cat, a.getAsJsonObject()).size() >= 2) ids.add(Catalogue.str(a, "news_id"));
        } else {
            for (JsonElement q : cat.list("questions")) ids.add(Catalogue.str(q, "id"));
        }
        return ids;
    }

    /** The topic (TopicQuestionEntity) of an id: a catalogue question, else an article's cloze; null if neither. */
    static JsonObject topicOf(Catalogue cat, String id, int columnid) {
        JsonArray all = cat.list("questions");
        // Question ids are checked first, so an article whose news_id equals a question id is
        // answered as that question.
        for (int i = 0; i < all.size(); i++) if (Catalogue.str(all.get(i), "id").equals(id)) return topic(cat, i, columnid);
        JsonObject a = cat.article(id);
        // An article with fewer than two catalogue words is not a cloze topic, so the answer is
        // null.
        return a == null || !topicIds(cat, 5).contains(id) ? null : cloze(cat, a, columnid);
    }

    /** The catalogue words an article holds, in the order they first come in its text. */
    private static java.util.List<String> clozeWords(Catalogue cat, JsonObject a) {
        // The passage is matched in lower case, with each word lower-cased too, so capitals at a
        // sentence start still match.
        String text = passage(a).toLowerCase(Locale.ROOT);
        java.util.TreeMap<Integer, String> at = new java.util.TreeMap<>();
        for (JsonElement w : cat.words()) {
            // \b on both sides keeps whole words: "cat" does not match inside "category".
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b" + java.util.regex.Pattern.quote(Catalogue.str(w, "word").toLowerCase(Locale.ROOT)) + "\\b").matcher(text);
            // Only a word's first place in the text counts; the TreeMap sorts the words by that
            // place.
            if (m.find()) at.put(m.start(), Catalogue.str(w, "word"));
        }
        return new java.util.ArrayList<>(at.values());
    }

    private static String passage(JsonObject a) {
        StringBuilder b = new StringBuilder();
        // Sentences are joined by single spaces, with none before the first.
        for (JsonElement s : a.getAsJsonArray("sentences")) b.append(b.length() == 0 ? "" : " ").append(Catalogue.str(s, "en"));
        return b.toString();
    }

    /**
     * An article as a cloze topic (type 5): its text with each catalogue word it holds blanked as __n__ (its first
     * time), question n offering that word and the next three catalogue words, the right one at a place that turns
     * with n.
     */
    private static JsonObject cloze(Catalogue cat, JsonObject a, int columnid) {
        String newsId = Catalogue.str(a, "news_id");
        java.util.List<String> blanks = clozeWords(cat, a);
        java.util.List<String> ids = topicIds(cat, 5);
        // Distractors are taken from this list, in catalogue order.
        JsonArray words = cat.words();
        String content = passage(a);
        JsonArray qs = new JsonArray();
        for (int n = 0; n < blanks.size(); n++) {
            String word = blanks.get(n);
            // replaceFirst blanks the first remaining occurrence, ignoring case; words are blanked
            // in the order they first appear, so the numbers __1__, __2__ ... follow the text.
            content = content.replaceFirst("(?i)\\b" + java.util.regex.Pattern.quote(word) + "\\b", "__" + (n + 1) + "__");
            java.util.List<String> options = new java.util.ArrayList<>();
            int at = 0;
            // at is the word's index in the catalogue list, 0 if it is missing.
            for (int i = 0; i < words.size(); i++) if (Catalogue.str(words.get(i), "word").equals(word)) at = i;
            // The three distractors are the catalogue words after it, wrapping round: with 10
            // words and at 8 they are words 9, 0 and 1.
            for (int i = 1; options.size() < 3; i++) options.add(Catalogue.str(words.get((at + i) % words.size()), "word"));
            // The right answer's place turns with n and the article id: id 7 with n 0 gives 7 % 4
            // = 3, letter D; n 1 gives 0, letter A.
            int right = (n + Integer.parseInt(newsId)) % 4;
            options.add(right, word);
            JsonObject q = new JsonObject();
            // qid is the article id times 10 plus the blank's number: article 7's blanks are 71,
            // 72 and so on.
            q.addProperty("qid", Integer.parseInt(newsId) * 10 + n + 1);
            q.addProperty("topicid", Integer.parseInt(newsId));
            q.addProperty("answer", String.valueOf((char) ('A' + right)));
            q.addProperty("analy", "原文中这里是 " + word + "。");
            JsonArray option = new JsonArray();
            for (String o : options) option.add(o);
            q.add("option", option);
            q.addProperty("option_num", 4);
            q.addProperty("option_type", 0);
            q.add("result", new JsonArray());
            q.addProperty("statistical_msg", "");
            qs.add(q);
        }
        // index is the article's place among cloze topics; topic_index is that plus 1.
        int index = ids.indexOf(newsId);
        JsonObject t = new JsonObject();
        t.addProperty("topicid", Integer.parseInt(newsId));
        t.addProperty("title", Catalogue.str(a, "title"));
        t.addProperty("content", content);
        t.addProperty("source", Catalogue.str(a, "title"));
        t.addProperty("addition", "");
        t.addProperty("type", 5);
        // nexttopicid is the next cloze article, 0 after the last.
        t.addProperty("nexttopicid", index + 1 < ids.size() ? Integer.parseInt(ids.get(index + 1)) : 0);
        t.add("imgs", new JsonArray());
        t.addProperty("total", ids.size());
        t.addProperty("topic_index", index + 1);
        t.addProperty("topic_count", ids.size());
        t.addProperty("columnid", columnid);
        t.addProperty("iscollected", 0);
        t.addProperty("voice", "");
        t.addProperty("take_minute", 1);
        t.add("questions", qs);
        return t;
    }

    /** The catalogue question at index as a one-question topic (TopicQuestionEntity) of a column, of the column's practice type. */
    static JsonObject topic(Catalogue cat, int index, int columnid) {
        // index must lie inside the question list; topic_index reports it from 1.
        JsonArray all = cat.list("questions");
        JsonObject q = all.get(index).getAsJsonObject();
        // The column whose practice holds the question names the source; with none only the exam
        // name is used.
        JsonObject column = cat.examColumnOf(Catalogue.str(q, "id"));
        JsonObject t = new JsonObject();
        t.addProperty("topicid", q.get("id").getAsInt());
        t.addProperty("title", Catalogue.str(q, "title"));
        t.addProperty("content", Catalogue.str(q, "title"));
        // its source: the exam and the column whose practice holds it
        t.addProperty("source", cat.examName() + (column == null ? "" : " " + Catalogue.str(column, "name")));
        t.addProperty("addition", "");
        // The practice type comes from columnid / 10 in integer division, so columnid 53 asks
        // examColumnType(5).
        t.addProperty("type", cat.examColumnType(columnid / 10));
        // nexttopicid is the next catalogue question's id, 0 after the last.
        t.addProperty("nexttopicid", index + 1 < all.size() ? all.get(index + 1).getAsJsonObject().get("id").getAsInt() : 0);
        t.add("imgs", new JsonArray());
        t.addProperty("total", all.size());
        t.addProperty("topic_index", index + 1);
        t.addProperty("topic_count", all.size());
        t.addProperty("columnid", columnid);
        t.addProperty("iscollected", 0);
        t.addProperty("voice", "");
        t.addProperty("take_minute", 1);
        JsonArray qs = new JsonArray();
        // The question entity starts from cat.question(q); answer, analysis and options are then
        // set from the catalogue record.
        JsonObject one = cat.question(q);
        one.addProperty("qid", q.get("id").getAsInt());
        one.addProperty("topicid", q.get("id").getAsInt());
        one.addProperty("answer", Catalogue.str(q, "answer"));
        one.addProperty("analy", Catalogue.str(q, "analysis"));
        one.add("option", q.getAsJsonArray("options"));
        one.addProperty("option_num", q.getAsJsonArray("options").size());
        // a choice (the screens take option_type 1 for a typed answer)
        one.addProperty("option_type", 0);
        one.add("result", new JsonArray());
        // no answer statistics are kept for a question: empty, as the review screen leaves it (TrainingOptionFragment)
        one.addProperty("statistical_msg", "");
        // Any options field the catalogue form carries is dropped, so the options appear only
        // under option.
        one.remove("options");
        qs.add(one);
        t.add("questions", qs);
        return t;
    }

    // ---------------------------------------------------------------- favourites and subscriptions

    private void collections(Rpc rpc) {
        rpc.on(new String[]{"favorites_syncmenus", "favorites_editsyncmenuinfo"}, c -> {
            // The sync is applied first, then the whole updated list is answered.
            sync(c, "menus", "catid");
            return menus(c);
        });
        rpc.on(new String[]{"favorites_getsyncmenulist", "favorites_menulist"}, this::menus);
        rpc.on("favorites_editsyncnewsinfo", c -> {
            // The edit answers an empty object; favorites_syncnews answers the list instead.
            sync(c, "news", "news_id");
            return new JsonObject();
        });
        rpc.on("favorites_syncnews", c -> {
            sync(c, "news", "news_id");
            return news(c);
        });
        rpc.on(new String[]{"favorites_newslist", "favorites_getsyncnewslist"}, this::news);
        // No collect tips are ever shown.
        rpc.on("detail_collect_success", c -> new JsonArray());
        // collected articles by folder: the default folder (cid 1, also holding what was collected without one or
        // in a folder since deleted), then the folders the user added; the one starred takes new collections (defaultflag)
        rpc.on("favorites_getnewscollectcatelist", c -> {
            JsonObject def = new JsonObject();
            def.addProperty("cid", "1");
            def.addProperty("catname", "默认收藏夹");
            JsonArray out = new JsonArray();
            out.add(def);
            // Copies, so the defaultflag and num added below do not change the stored folders.
            for (JsonObject f : store.list(c.uid, "newsfolders")) out.add(f.deepCopy());
            JsonObject star = store.find(c.uid, "settings", "key", "newsfolder_default");
            for (JsonElement e : out) {
                JsonObject f = e.getAsJsonObject();
                // With no starred folder, the default folder (cid 1) carries defaultflag 1.
                f.addProperty("defaultflag", Catalogue.str(f, "cid").equals(star == null ? "1" : Catalogue.str(star, "cid")) ? 1 : 0);
                int n = 0;
                // Each folder counts the collected articles newsFolder assigns to it; an article
                // in a deleted folder counts under 1.
                for (JsonObject s : store.list(c.uid, "news")) if (newsFolder(c, s).equals(Catalogue.str(f, "cid"))) n++;
                f.addProperty("num", n);
            }
            return out;
        });
        rpc.on("favorites_newscollectcateadd", c -> {
            JsonObject f = new JsonObject();
            // The new folder's cid is a fresh store id as text.
            f.addProperty("cid", String.valueOf(store.newId()));
            f.addProperty("catname", c.str("catname"));
            // The answer is the record as store.add returns it.
            return store.add(c.uid, "newsfolders", f);
        });
        rpc.on("favorites_newscollectcateedit", c -> {
            JsonObject f = store.find(c.uid, "newsfolders", "cid", c.str("cid"));
            // An unknown cid is ignored and still answered with success.
            if (f != null) f.addProperty("catname", c.str("catname"));
            return ok();
        });
        rpc.on("favorites_newscollectcatedelete", c -> {
            // The folder's articles stay collected; once it is gone, newsFolder puts them under
            // the default folder.
            store.remove(c.uid, "newsfolders", "cid", c.str("cid"));
            return ok();
        });
        rpc.on("favorites_setnewscollectdefaultcate", c -> {
            JsonObject s = new JsonObject();
            s.addProperty("key", "newsfolder_default");
            s.addProperty("cid", c.str("cid"));
            store.put(c.uid, "settings", "key", s);
            return ok();
        });
        // Without cid the default folder (1) is listed.
        rpc.on("favorites_getnewscollectlistbycate", c -> news(c, c.str("cid", "1")));
        // collected articles by the day they were collected (ArticleDateCategory: day, num), newest day first
        rpc.on("favorites_getnewscollecttimelist", c -> {
            java.util.Map<String, Integer> days = new java.util.LinkedHashMap<>();
            // One entry per day: three records collected on one day give num 3 for that day; days
            // keep the order the stored list gives them.
            for (JsonObject s : store.list(c.uid, "news")) days.merge(collectDay(s), 1, Integer::sum);
            JsonArray out = new JsonArray();
            for (java.util.Map.Entry<String, Integer> d : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("day", d.getKey());
                o.addProperty("num", d.getValue());
                out.add(o);
            }
            return out;
        });
        // the articles collected on one day, newest first unless Sort asks "dateline asc"
        rpc.on("favorites_getnewscollectlistbyday", c -> {
            java.util.List<JsonObject> kept = store.list(c.uid, "news");
            // A Sort ending in "asc" reverses the stored order; any other value keeps it.
            if (c.str("Sort").endsWith("asc")) java.util.Collections.reverse(kept);
            JsonArray out = new JsonArray();
            for (JsonObject s : kept) {
                JsonObject a = cat.article(Catalogue.str(s, "news_id"));
                // Collected articles missing from the catalogue are skipped here, unlike news(),
                // which answers the stored record.
                if (a != null && collectDay(s).equals(c.str("day"))) out.add(cat.channel(a));
            }
            return c.page(out);
        });
        // sentence and phrase collection categories: a default one, then those the user added
        rpc.on(new String[]{"sentence_addcategory", "sentence_addphrasecategory"}, c -> {
            JsonObject r = new JsonObject();
            // cid is the new id as a number and id the same value as text.
            int cid = store.newId();
            r.addProperty("id", String.valueOf(cid));
            r.addProperty("cid", cid);
            r.addProperty("catname", c.str("catname"));
            r.addProperty("defaultflag", 0);
            r.addProperty("num", 0);
            // The method name chooses the list: names holding "phrase" go to phrase categories.
            store.add(c.uid, c.method.contains("phrase") ? "phrasecategories" : "sentencecategories", r);
            return r;
        });
        rpc.on(new String[]{"sentence_getcategorylist", "sentence_getuserphrasecategory"}, c -> {
            boolean phrases = c.method.contains("phrase");
            JsonArray out = new JsonArray();
            JsonObject def = new JsonObject();
            // The default category is cid 1, carries defaultflag 1 and is not stored.
            def.addProperty("cid", 1);
            def.addProperty("catname", "默认分类");
            def.addProperty("defaultflag", 1);
            out.add(def);
            for (JsonObject r : store.list(c.uid, phrases ? "phrasecategories" : "sentencecategories")) out.add(r.deepCopy());
            // num: the items collected into each (those collected without a category sit in the default one)
            for (JsonElement e : out) {
                int n = 0;
                for (JsonObject item : store.list(c.uid, phrases ? "phrases" : "sentences")) {
                    String in = Catalogue.str(item, "cid");
                    // An item's cid of empty or "0" counts under 1: two sentences with cid "" and
                    // one with "7" give the default category 2 and category 7 one.
                    if ((in.isEmpty() || in.equals("0") ? "1" : in).equals(Catalogue.str(e, "cid"))) n++;
                }
                e.getAsJsonObject().addProperty("num", n);
            }
            return out;
        });
    }

    /** Applies operation_logs ({catid|news_id, status}; status 2 = removed) to the user's list. */
    private void sync(Call c, String kind, String key) {
        JsonElement logs = c.raw("operation_logs");
        if (logs == null || !logs.isJsonArray()) {
            // Without an operation_logs array, a single key parameter forms a one-entry log;
            // status comes from status, else flag 2 means removal, so catid 5 with flag 2 removes
            // program 5; with neither, nothing changes.
            if (c.has(key)) {
                JsonObject one = new JsonObject();
                one.addProperty(key, c.str(key));
                one.addProperty("status", c.num("status", c.num("flag", 1) == 2 ? 2 : 1));
                JsonArray a = new JsonArray();
                a.add(one);
                logs = a;
            } else return;
        }
        for (JsonElement e : logs.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String id = Catalogue.str(item, key);
            // Any other status, or none, stores the posted entry as it came, keyed on the id
            // field.
            if (item.has("status") && item.get("status").getAsInt() == 2) store.remove(c.uid, kind, key, id);
            else store.put(c.uid, kind, key, item);
        }
    }

    private JsonElement menus(Call c) {
        JsonArray out = new JsonArray();
        // Programs still in the catalogue take the catalogue's collect shape; others are answered
        // as stored, and every entry gets sync_status and status 1.
        for (JsonObject s : store.list(c.uid, "menus")) {
            JsonObject p = cat.program(Catalogue.str(s, "catid"));
            JsonObject o = p != null ? cat.programCollect(p) : s.deepCopy();
            o.addProperty("sync_status", 1);
            o.addProperty("status", 1);
            out.add(o);
        }
        return out;
    }

    private JsonElement news(Call c) {
        // null lists collected articles of every folder.
        return news(c, null);
    }

    /** The user's collected articles (those in this folder, unless null), newest first. */
    private JsonElement news(Call c, String folder) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.list(c.uid, "news")) {
            if (folder != null && !newsFolder(c, s).equals(folder)) continue;
            JsonObject a = cat.article(Catalogue.str(s, "news_id"));
            // Articles the catalogue knows take the channel shape; others are answered as stored.
            JsonObject o = a != null ? cat.channel(a) : s.deepCopy();
            o.addProperty("sync_status", 1);
            out.add(o);
        }
        return c.page(out);
    }

    /** The folder a collected article is in: the one it was collected or moved into, else the default folder (1). */
    private String newsFolder(Call c, JsonObject kept) {
        // A cid naming no existing folder, whether absent, 1 or a deleted one, gives "1".
        String cid = Catalogue.str(kept, "cid");
        return store.find(c.uid, "newsfolders", "cid", cid) != null ? cid : "1";
    }

    // ---------------------------------------------------------------- comments, notes and sentence notes

    private void comments(Rpc rpc) {
        // paper dictation home: the article's head and the dictations handed in for it
        rpc.on("text_read_articlepaperwriteindex", c -> {
            // The article may be named by news_id or id.
            String id = c.any("news_id", "id");
            JsonObject a = cat.article(id);
            JsonArray list = new JsonArray();
            // Dictations are read from the log byType keeps for text_read_setarticlepaperwritelog,
            // under the user or under "*" for a guest.
            for (JsonObject r : store.list(c.signedIn() ? c.uid : "*", "log:text_read_setarticlepaperwritelog")) {
                if (id.equals(Catalogue.str(r, "news_id"))) list.add(r.deepCopy());
            }
            JsonObject o = new JsonObject();
            // list is one page; people_num counts every dictation of the article.
            o.add("list", c.page(list));
            o.addProperty("people_num", list.size());
            // An unknown article gives 0 counts and an empty title and thumb.
            o.addProperty("sentence_num", a == null ? 0 : a.getAsJsonArray("sentences").size());
            o.addProperty("word_num", a == null ? 0 : Catalogue.wordCount(a));
            o.addProperty("title", a == null ? "" : Catalogue.str(a, "title"));
            o.addProperty("thumb", a == null ? "" : Catalogue.image("article/" + id));
            return o;
        });
        // the photo of a paper dictation or essay, read by the handwriting stand-in (the image as sent, not decrypted)
        rpc.on("text_read_getxfyunorcresult", c -> Handwriting.read(c.has("imgdata") ? c.raw("imgdata").getAsString() : ""));
        rpc.on(new String[]{"comment_newscommentadd", "comment_addcommentoss", "v9_news_newscomment", "course_addcategroycomment",
                "v9_news_categorycomment"}, c -> {
            // Each new comment goes into the shared list of its subject and, for a signed-in user,
            // into their own list; the same record is added to both.
            JsonObject rec = comment(c);
            store.add("*", "comments:" + subject(c), rec);
            if (c.signedIn()) store.add(c.uid, "mycomments", rec);
            // The v9_news_ names answer the older form; the others answer the record itself.
            return c.method.startsWith("v9_news_") ? olderComment(rec) : rec;
        });
        rpc.on(new String[]{"comment_newscommentlist"}, c -> {
            // The page comes from the shared list of the subject subject() builds.
            JsonArray list = c.page(store.array("*", "comments:" + subject(c)));
            JsonObject o = new JsonObject();
            o.addProperty("hits", 0);
            // comment_num counts all comments of the subject, not only this page.
            o.addProperty("comment_num", store.list("*", "comments:" + subject(c)).size());
            o.add("comment_list", list);
            return o;
        });
        rpc.on(new String[]{"comment_commentlist", "course_categroycommentlist"},
                c -> c.page(CommunityApis.withReplies(store, c, store.array("*", "comments:" + subject(c)))));
        // the older program/article comment lists (CommentsListActivity, PrgramCommentEntity)
        rpc.on(new String[]{"v9_news_newscommentlist", "v9_news_categorycommentlist"}, c -> {
            JsonArray out = new JsonArray();
            // Each stored comment is converted to the older form on the way out.
            for (JsonElement e : store.array("*", "comments:" + subject(c))) out.add(olderComment(e.getAsJsonObject()));
            return c.page(out);
        });
        rpc.on(new String[]{"comment_deletenewscomment", "course_deletecategroycomment", "comment_deletemanynewscomment"}, c -> {
            // one id, ids joined with ",", or the comment_ids array of the notes screens
            String id = c.raw("comment_ids") != null && c.raw("comment_ids").isJsonArray()
                    ? c.raw("comment_ids").toString().replaceAll("[\\[\\]\"]", "") : c.any("comment_id", "id", "tips_id", "ids");
            // The ids, whichever form came: a comment_ids array is flattened by dropping brackets
            // and quotes, so [3,"4"] becomes 3,4; then each comma-separated id is trimmed.
            for (String one : id.split(",")) {
                // The id is removed from the caller's own list and from every shared comment list,
                // since the notes screens name no subject.
                store.remove(c.uid, "mycomments", "comment_id", one.trim());
                // from whichever list holds it (the notes screens name no article)
                for (String kind : store.kinds("*")) if (kind.startsWith("comments:")) store.remove("*", kind, "comment_id", one.trim());
            }
            return ok();
        });
        rpc.on(new String[]{"comment_newsreply", "comment_newsreplyhost", "comment_reply", "comment_replyhost", "course_reply", "course_replyhost"}, c -> {
            JsonObject r = new JsonObject();
            Store.User u = c.user();
            // replyid is a fresh store id.
            r.addProperty("replyid", store.newId());
            // A guest's reply has uid 0, an empty name and no icon.
            r.addProperty("uid", u == null ? 0 : Long.parseLong(u.uid));
            r.addProperty("username", u == null ? "" : u.nickname);
            r.addProperty("icon", u == null ? "" : "{base}/img/avatar/" + u.uid + ".png");
            r.addProperty("message", c.any("message", "content"));
            // touid defaults to 0 and tousername to "" when the reply names no one.
            r.addProperty("touid", c.num("touid", 0));
            r.addProperty("tousername", c.str("tousername"));
            r.addProperty("contentflag", 0);
            r.addProperty("fileurl", "");
            r.addProperty("timelen", 0);
            r.addProperty("grade", 0);
            r.addProperty("delete_flag", 1);
            r.addProperty("dateline", System.currentTimeMillis() / 1000);
            CommunityApis.replied(store, c, r);
            // Replies are kept in a shared list under "replies:" and the comment's id.
            store.add("*", "replies:" + c.any("comment_id", "id"), r);
            return r;
        });
    }

    private static String subject(Call c) {
        // A comment list is keyed by type_flag and subject id: type_flag 2 on news 15 gives
        // "2:15", and without type_flag "0:15".
        String s = c.any("from_id", "news_id", "newsid", "catid", "sid", "id");
        return c.num("type_flag", 0) + ":" + s;
    }

    /** A comment in the older form (PrgramCommentEntity): content, userid, replycount and no reply list. */
    private static JsonObject olderComment(JsonObject rec) {
        // A copy is changed, so the stored record keeps its reply list.
        JsonObject o = rec.deepCopy();
        o.addProperty("content", Catalogue.str(rec, "message"));
        // uid is read as a number, as comment() stores it.
        o.addProperty("userid", rec.get("uid").getAsLong());
        o.addProperty("replycount", 0);
        o.remove("reply");
        return o;
    }

    private JsonObject comment(Call c) {
        Store.User u = c.user();
        JsonObject o = new JsonObject();
        // comment_id is the new id as a number and id the same value as text.
        long id = store.newId();
        o.addProperty("comment_id", id);
        o.addProperty("id", String.valueOf(id));
        o.addProperty("uid", u == null ? 0 : Long.parseLong(u.uid));
        // A guest's comment is named by the username parameter.
        o.addProperty("username", u == null ? c.str("username") : u.nickname);
        o.addProperty("icon", u == null ? "" : "{base}/img/avatar/" + u.uid + ".png");
        // The text may come as message, content or note.
        o.addProperty("message", c.any("message", "content", "note"));
        o.addProperty("news_id", c.any("from_id", "news_id", "newsid"));
        o.addProperty("catid", c.num("catid", 0));
        o.addProperty("sid", c.num("sid", 0));
        o.addProperty("tips_id", c.num("tips_id", 0));
        o.addProperty("color_id", c.num("color_id", 0));
        o.addProperty("word", c.str("word"));
        o.addProperty("en", c.str("en"));
        o.addProperty("cn", c.str("cn"));
        // type repeats type_flag, the same value subject() keys the list by.
        o.addProperty("type", c.num("type_flag", 0));
        o.addProperty("location", c.str("location"));
        o.addProperty("dateline", System.currentTimeMillis() / 1000);
        o.addProperty("praisecount", 0);
        o.addProperty("ispraise", 0);
        o.addProperty("replynum", 0);
        o.addProperty("delete_flag", 1);
        o.addProperty("flag", 0);
        o.addProperty("is_vip", u != null && u.vip ? 1 : 0);
        o.add("attachments", new JsonArray());
        o.add("praiselist", new JsonArray());
        o.add("reply", new JsonArray());
        o.add("picList", new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- AI chat

    /** The stand-in has no model: the answer says so, streamed as the app's SSE client reads it (/ai/stream/ID). */
    private void ai(Rpc rpc) {
        rpc.on("keke_ai_requestai", c -> {
            // The quota is checked before the talk is stored, so a refused question leaves no
            // record.
            if (StudyApis.aiLeft(store, c) <= 0) throw new Call.Failure(4006, "今日提问次数已用完");
            String question = c.any("question", "content", "text");
            JsonObject talk = new JsonObject();
            talk.addProperty("question", question);
            talk.addProperty("answer", aiAnswer(question));
            talk.addProperty("role", 0);
            talk.addProperty("type", c.num("type", 0));
            talk.addProperty("link_id", c.str("link_id"));
            talk.addProperty("day", StudyApis.today());
            // when it was asked, in seconds as the chat rows read it (Talk.dateline)
            talk.addProperty("dateline", System.currentTimeMillis() / 1000);
            // The stored record's id names the stream: the answer is kept in aiAnswers under it so
            // /ai/stream/<id> can replay it.
            JsonObject rec = store.add(c.uid, "aitalk", talk);
            String id = rec.get("id").getAsString();
            aiAnswers.put(id, Catalogue.str(talk, "answer"));
            JsonObject o = rec.deepCopy();
            // With sse 1 the answer field is empty and the app reads the text from request_url;
            // otherwise it comes in full here.
            o.addProperty("answer", c.num("sse", 0) == 1 ? "" : Catalogue.str(talk, "answer"));
            o.addProperty("request_url", "{base}/ai/stream/" + id);
            o.addProperty("total_num", c.user().vip ? StudyApis.VIP_AI : StudyApis.FREE_AI);
            // residue_num is read after this talk was stored.
            o.addProperty("residue_num", StudyApis.aiLeft(store, c));
            return o;
        });
        // AIChatHistory: the user's talks in {lists}
        rpc.on("keke_ai_getaitalkhistory", c -> {
            JsonArray out = new JsonArray();
            // A guest reads the shared "*" talks.
            for (JsonObject t : store.list(c.signedIn() ? c.uid : "*", "aitalk")) out.add(t.deepCopy());
            JsonObject o = new JsonObject();
            o.add("lists", c.page(out));
            return o;
        });
        // the chat's talks of a question type (type, the talks' link_id): page 1 the newest (the chat has it from
        // keke_ai_getaitalkinit and asks from page 2 on), each page oldest first, as the chat puts it above what it shows
        rpc.on("keke_ai_getaitalkalllog", c -> {
            JsonArray out = new JsonArray();
            // The request's type is compared with each talk's link_id.
            for (JsonObject t : store.list(c.signedIn() ? c.uid : "*", "aitalk")) if (Catalogue.str(t, "link_id").equals(c.str("type"))) out.add(t.deepCopy());
            // Page 1 holds the newest talks, as the existing comment says; the loop below turns
            // each page round.
            JsonArray page = c.page(out);
            JsonArray oldestFirst = new JsonArray();
            // Walks the page from its end, so the answer runs oldest first within the page.
            for (int i = page.size() - 1; i >= 0; i--) oldestFirst.add(page.get(i));
            return oldestFirst;
        });
    }

    /**
     * The stand-in has no model: it translates a catalogue sentence the question quotes, gives the dictionary meaning
     * of the catalogue words it names, and otherwise says it cannot answer.
     */
    private String aiAnswer(String question) {
        // Collects translations and word meanings in order: sentences first, then words.
        StringBuilder sb = new StringBuilder();
        String q = question.toLowerCase(Locale.ROOT);
        for (JsonElement a : cat.articles()) {
            for (JsonElement s : a.getAsJsonObject().getAsJsonArray("sentences")) {
                // A sentence matches when its English text appears anywhere in the lower-cased
                // question.
                if (q.contains(Catalogue.str(s, "en").toLowerCase(Locale.ROOT))) {
                    sb.append(Catalogue.str(s, "en")).append(" means: ").append(Catalogue.str(s, "cn")).append(' ');
                }
            }
        }
        for (JsonElement w : cat.words()) {
            // A word matches when it stands as a whole word in the question; (?s) lets the match
            // run across newlines.
            if (q.matches("(?s).*\\b" + Catalogue.str(w, "word") + "\\b.*")) {
                sb.append(Catalogue.str(w, "word")).append(" (").append(Catalogue.str(w, "pos")).append(") means ").append(Catalogue.str(w, "meaning"))
                        .append(", as in: ").append(Catalogue.str(w, "example_en")).append(' ');
            }
        }
        // With nothing matched the answer says no model can answer, quoting the question.
        return sb.length() > 0 ? sb.toString().trim() : "The local stand-in server has no AI model, so it cannot answer: " + question;
    }

    /**
     * Shared by every call: the AI handler puts answers and aiStream reads them, and a
     * ConcurrentHashMap lets those happen on different threads.
     */
    static final java.util.Map<String, String> aiAnswers = new java.util.concurrent.ConcurrentHashMap<>();

    /** Server-sent events of one answer: a few content pieces, then Complated 1. */
    static String aiStream(String id) {
        // An unknown id streams a fixed sentence.
        String answer = aiAnswers.getOrDefault(id, "The local stand-in server has no AI model.");
        StringBuilder sb = new StringBuilder();
        String[] words = answer.split(" ");
        // Four words per event: a 10-word answer gives pieces of 4, 4 and 2 words.
        for (int i = 0; i < words.length; i += 4) {
            StringBuilder piece = new StringBuilder();
            // Every word but the answer's last is followed by a space, so the joined pieces
            // rebuild the text exactly.
            for (int k = i; k < Math.min(words.length, i + 4); k++) piece.append(words[k]).append(k == words.length - 1 ? "" : " ");
            sb.append("data: ").append(event(piece.toString(), 0)).append("\n\n");
        }
        // The last event has empty content and Complated 1, which ends the stream.
        sb.append("data: ").append(event("", 1)).append("\n\n");
        return sb.toString();
    }

    /**
     * Builds one event as Data (content, a null reasoning) and Complated, spelt as the app reads
     * them.
     */
    private static String event(String content, int done) {
        JsonObject data = new JsonObject();
        data.addProperty("content", content);
        data.add("reasoning", com.google.gson.JsonNull.INSTANCE);
        JsonObject e = new JsonObject();
        e.add("Data", data);
        e.addProperty("Complated", done);
        return e.toString();
    }

    /** A podcast filter list: one entry per name, ids from 1. */
    private static JsonArray filters(String nameKey, String idKey, String... names) {
        // Ids run from 1 in the order the names are given.
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject f = new JsonObject();
            f.addProperty(nameKey, names[i]);
            f.addProperty(idKey, i + 1);
            out.add(f);
        }
        return out;
    }

    // ---------------------------------------------------------------- rankings (speech, morning reading, video tests, recited words, periodicals)

    /** The learners on every ranking, best first; a signed-in caller comes fifth. */
    static final String[][] RANKED = {{"2002", "Bob Reader"}, {"2003", "Carol Listener"}, {"2004", "Dana Speaker"}, {"2005", "Evan Writer"}};

    /**
     * Each ranking starts from the four RANKED learners and places the caller by what the store
     * keeps for them.
     */
    private void ranks(Rpc rpc) {
        // SpeechRankDetail (and CampRankingResponse): one article's follow-reading points, sudoku or dictation percentages;
        // the caller is placed by the best result of news_id kept (readings from text_read_setarticlefollownewlog, puzzles
        // from text_read_setarticlesudokulog, dictations from text_read_setarticlefilllog; with the tries made), and before
        // a result is not on the list (my_sort after it, without points); ahead of equal points, as the result's rank counts
        rpc.on(new String[]{"text_read_articlefollowsort", "text_read_sudokuexamsort", "text_read_fillexamsort"}, c -> {
            // rankRows gives the four regular rows, plus the caller's as the fifth when signed in.
            JsonArray list = rankRows(c, "user_id", "user_name");
            // The caller's row is taken out so it can be placed by its own result; a guest gives
            // null.
            JsonObject me = list.size() > RANKED.length ? list.remove(RANKED.length).getAsJsonObject() : null;
            // The store kind to read is chosen by method: follow-reading readings, sudoku logs or
            // dictation logs.
            String kept = c.method.equals("text_read_articlefollowsort") ? "readings"
                    : c.method.equals("text_read_sudokuexamsort") ? "log:text_read_setarticlesudokulog" : "log:text_read_setarticlefilllog";
            int points = 0;
            int seconds = 0;
            for (int i = 0; i < list.size(); i++) {
                JsonObject r = list.get(i).getAsJsonObject();
                // Regular rows get values falling by row: points 96, 91, 86, 81; used_time 95,
                // 115, 135, 155.
                r.addProperty("point", 96 - 5 * i);
                r.addProperty("used_time", 95 + 20 * i);
                r.addProperty("practice_num", 1 + i % 3);
                r.addProperty("level", 5 - i);
            }
            // For a guest the records under "-" are read instead of a uid.
            for (JsonObject reading : store.list(me == null ? "-" : c.uid, kept)) {
                if (!Catalogue.str(reading, "news_id").equals(c.str("news_id"))) continue;
                // The best point of this article wins: readings of 60, 85 and 70 give point 85 and
                // level max(1, 85 / 20) = 4; each matching record also adds one try.
                if (!me.has("point") || Catalogue.num(reading, "point") > me.get("point").getAsInt()) {
                    me.addProperty("point", Catalogue.num(reading, "point"));
                    me.addProperty("used_time", Catalogue.num(reading, "used_time"));
                    me.addProperty("level", Math.max(1, Catalogue.num(reading, "point") / 20));
                }
                me.addProperty("practice_num", Catalogue.num(me, "practice_num") + 1);
            }
            if (me != null && me.has("point")) {
                // The caller goes before the first row whose points are not higher, so ties put
                // the caller ahead: 86 goes in front of an existing 86.
                int at = 0;
                while (at < list.size() && list.get(at).getAsJsonObject().get("point").getAsInt() > me.get("point").getAsInt()) at++;
                // asList is a live view of the Gson array, so this insert lands in list itself.
                list.asList().add(at, me);
            }
            // Ranks are numbered after the insert, and the averages include the caller once
            // placed.
            for (int i = 0; i < list.size(); i++) {
                JsonObject r = list.get(i).getAsJsonObject();
                r.addProperty("rank", i + 1);
                points += r.get("point").getAsInt();
                seconds += r.get("used_time").getAsInt();
            }
            // A caller without a result is ranked after the last row and is left out of list and
            // the averages.
            if (me != null && !me.has("point")) me.addProperty("rank", list.size() + 1);
            JsonObject article = cat.article(c.str("news_id"));
            JsonObject o = new JsonObject();
            o.addProperty("title", article == null ? "" : Catalogue.str(article, "title"));
            o.addProperty("people_num", list.size());
            // list always holds the four regular rows, so the divisor is at least 4; the averages
            // use integer division, e.g. 354 / 4 = 88.
            o.addProperty("avg_point", points / list.size());
            o.addProperty("avg_used_time", seconds / list.size());
            // A caller without a result gets the bare row; a placed caller gets a copy of their
            // list row.
            o.add("my_sort", me != null && !me.has("point") ? me : mine(c, list, "user_id"));
            o.add("list", list);
            return o;
        });
        // ReadingRank: morning-reading check-in days (signsort; a user's from the signs kept, v9_news_morningreadingsign)
        // and average scores (drillsort; a user's from the camp readings kept; praises from those kept): the regular learners,
        // the caller and each user with days or points, most first; rank counts from 1, my_sort.rank from 0
        rpc.on(new String[]{"v9_news_morningreadingsignsort", "v9_news_morningreadingdrillsort"}, c -> {
            boolean signs = c.method.endsWith("signsort");
            String by = signs ? "day_num" : "avg_point";
            JsonArray list = rankRows(c, "uid", "user_name");
            java.util.Set<String> users = new java.util.LinkedHashSet<>();
            // Everyone with a morning sign or a camp reading joins; the caller is removed because
            // rankRows already added them when signed in.
            for (JsonObject s : store.listAll("morningsign")) users.add(Catalogue.str(s, "userid"));
            for (JsonObject r : store.listAll("readings")) if (OralApis.camp(r)) users.add(Catalogue.str(r, "uid"));
            users.remove(c.uid);
            // Each such user's row is named by the store's nickname for the uid.
            for (String uid : users) list.add(rankRow("uid", Integer.parseInt(uid), "user_name", store.user(uid).nickname));
            java.util.Map<String, Integer> praises = new java.util.HashMap<>();
            // Praises are counted per user of the matching type: "1" for check-in days, "2" for
            // scores.
            for (JsonObject p : store.listAll("log:v9_news_morningreadingpraise")) if (Catalogue.str(p, "type").equals(signs ? "1" : "2")) praises.merge(Catalogue.str(p, "user_id"), 1, Integer::sum);
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JsonObject r = list.get(i).getAsJsonObject();
                String uid = Catalogue.str(r, "uid");
                // The first four rows take values falling by row: day_num 28, 23, 18, 13;
                // avg_point 95, 91, 87, 83; praise_num 4 to 1; later rows read the store.
                r.addProperty("day_num", i < RANKED.length ? 28 - 5 * i : store.list(uid, "morningsign").size());
                r.addProperty("avg_point", i < RANKED.length ? 95 - 4 * i : OralApis.campAverage(store, uid));
                r.addProperty("praise_num", i < RANKED.length ? 4 - i : praises.getOrDefault(uid, 0));
                // Rows with 0 on the ranked figure are dropped, except the regular ones and the
                // caller.
                if (i < RANKED.length || uid.equals(c.uid) || r.get(by).getAsInt() > 0) rows.add(r);
            }
            // Sorted by the chosen figure, most first; List.sort is stable, so ties keep the order
            // above, regular rows first.
            rows.sort((a, b) -> b.get(by).getAsInt() - a.get(by).getAsInt());
            list = new JsonArray();
            for (JsonObject r : rows) {
                r.addProperty("rank", list.size() + 1);
                list.add(r);
            }
            JsonElement mine = mine(c, list, "uid");
            // my_sort.rank counts from 0: first place gives 0.
            if (mine.isJsonObject()) mine.getAsJsonObject().addProperty("rank", mine.getAsJsonObject().get("rank").getAsInt() - 1);
            JsonObject o = new JsonObject();
            o.add("lists", c.page(list));
            o.add("my_sort", mine);
            return o;
        });
        // RankInfo: a video's test ranking (points, seconds used): the regular learners' and each learner's best test of
        // video_id kept from listen_video_addvideolistenexamgrade (with the tests taken), best first; my_sort the caller's
        // row, without points when the caller has none
        rpc.on("listen_video_getreadsort", c -> {
            // The regular rows of this ranking: points 98, 92, 86, 80 and used_time 140 to 215.
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (int i = 0; i < RANKED.length; i++) {
                JsonObject r = rankRow("uid", Integer.parseInt(RANKED[i][0]), "username", RANKED[i][1]);
                r.addProperty("point", 98 - 6 * i);
                r.addProperty("used_time", 140 + 25 * i);
                r.addProperty("practice_num", 1 + i % 2);
                r.addProperty("level", 4 - i % 3);
                rows.add(r);
            }
            java.util.Map<String, JsonObject> best = new java.util.LinkedHashMap<>();
            // Tests come from every user's log of listen_video_addvideolistenexamgrade; entries
            // without a user or a log_list are skipped.
            for (JsonObject posted : store.listAll("log:listen_video_addvideolistenexamgrade")) {
                String uid = Catalogue.str(posted, "userid");
                JsonElement logs = posted.get("log_list");
                if (uid.isEmpty() || logs == null || !logs.isJsonArray()) continue;
                for (JsonElement e : logs.getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    // Only tests of the requested video count; video_id defaults to 0.
                    if (Catalogue.num(t, "video_id") != c.num("video_id", 0)) continue;
                    JsonObject r = best.get(uid);
                    // tests counts every test of the video by that user; a better point replaces
                    // the row, and practice_num is set after either way, so points 60, 80, 70 give
                    // a row of 80 with practice_num 3.
                    int tests = r == null ? 1 : r.get("practice_num").getAsInt() + 1;
                    if (r == null || Catalogue.num(t, "point") > r.get("point").getAsInt()) {
                        r = rankRow("uid", Integer.parseInt(uid), "username", store.user(uid).nickname);
                        r.addProperty("point", Catalogue.num(t, "point"));
                        r.addProperty("used_time", Catalogue.num(t, "used_time"));
                        // level is 1 plus point / 20: 80 points give 5.
                        r.addProperty("level", 1 + Catalogue.num(t, "point") / 20);
                        best.put(uid, r);
                    }
                    r.addProperty("practice_num", tests);
                }
            }
            // Unlike the other rankings the caller is not added up front and appears only through
            // a kept test.
            rows.addAll(best.values());
            rows.sort((a, b) -> b.get("point").getAsInt() - a.get("point").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) {
                r.addProperty("rank", list.size() + 1);
                list.add(r);
            }
            JsonElement mine = mine(c, list, "uid");
            // A signed-in caller without a test gets a bare row without point or rank.
            if (mine.isJsonNull() && c.signedIn()) mine = rankRow("uid", Integer.parseInt(c.uid), "username", c.user().nickname);
            JsonObject o = new JsonObject();
            o.add("my_sort", mine);
            o.add("list", list);
            return o;
        });
        // UserSignList: words recited this week / month / year (sorttype 1-3): the regular learners', and the caller's from
        // the levels the legacy memoriser passed in that time (word_addrecitewordslog entries with credit: a level each, word_num words),
        // most words first; my_sort.level is the caller's place from 0
        rpc.on("word_recitewordssortnew", c -> {
            // sorttype is clamped to 1 to 3.
            int sort = Math.max(1, Math.min(3, c.num("sorttype", 1)));
            // scale multiplies the regular figures: times 1 for week, 4 for month, 40 for year;
            // index 0 is unused.
            int scale = new int[]{1, 1, 4, 40}[sort];
            java.time.LocalDate today = java.time.LocalDate.now();
            // The week starts on Monday, the month on its 1st and the year on 1 January, by the
            // server's date.
            java.time.LocalDate from = sort == 1 ? today.with(java.time.DayOfWeek.MONDAY) : sort == 2 ? today.withDayOfMonth(1) : today.withDayOfYear(1);
            int levels = 0;
            int words = 0;
            for (JsonObject posted : store.list(c.uid, "log:word_addrecitewordslog")) {
                // addtime is read as seconds and turned into a date in the system time zone.
                java.time.LocalDate day = java.time.Instant.ofEpochSecond(Long.parseLong(Catalogue.str(posted, "addtime"))).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                JsonElement logs = posted.get("loglist");
                if (day.isBefore(from) || logs == null || !logs.isJsonArray()) continue;
                for (JsonElement l : logs.getAsJsonArray()) {
                    // Only log entries with credit count: each is one level and adds its word_num,
                    // 15 when absent.
                    if (!l.getAsJsonObject().has("credit")) continue;
                    levels++;
                    words += l.getAsJsonObject().has("word_num") ? l.getAsJsonObject().get("word_num").getAsInt() : 15;
                }
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement e : rankRows(c, "uid", "username")) {
                JsonObject r = e.getAsJsonObject();
                // i is the row's place before sorting; the row after the regular four is the
                // caller's and takes the caller's totals; weekly regular word_num runs 150, 125,
                // 100, 75.
                int i = rows.size();
                boolean regular = i < RANKED.length;
                r.addProperty("word_num", regular ? (150 - 25 * i) * scale : words);
                r.addProperty("num", regular ? (15 - 2 * i) * scale : levels);
                // is_vip is 1 for the first row only.
                r.addProperty("is_vip", i == 0 ? 1 : 0);
                rows.add(r);
            }
            rows.sort((a, b) -> b.get("word_num").getAsInt() - a.get("word_num").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) list.add(r);
            JsonElement mine = mine(c, list, "uid");
            // level is the caller's index after sorting, from 0; indexOf finds the deep copy
            // because Gson's JsonObject.equals compares content.
            if (mine.isJsonObject()) mine.getAsJsonObject().addProperty("level", rows.indexOf(mine.getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("my_sort", mine);
            return o;
        });
        // PeriodicalRankOuterBean: one issue's ranking, per step type or overall (type -1)
        rpc.on("v9_news_getmagazinesortlist", c -> {
            // The regular rows get level 5 - i and point 94 - 6i, the caller's row the same at i 4
            // (level 1, point 70).
            JsonArray list = rankRows(c, "user_id", "user_name");
            for (int i = 0; i < list.size(); i++) {
                JsonObject r = list.get(i).getAsJsonObject();
                r.addProperty("level", 5 - i);
                r.addProperty("point", 94 - 6 * i);
                r.addProperty("praise_num", 3 - i);
            }
            JsonElement mine = mine(c, list, "user_id");
            if (mine.isJsonObject()) {
                // my_sort.rank is the list size, 5 for a signed-in caller, with flag 1.
                mine.getAsJsonObject().addProperty("rank", list.size());
                mine.getAsJsonObject().addProperty("flag", 1);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("my_sort", mine);
            return o;
        });
    }

    /** One row per ranked learner (id, name and avatar under the keys the caller's entity reads), the caller last. */
    private JsonArray rankRows(Call c, String idKey, String nameKey) {
        // Each row's id is parsed as a number, so uids must be numeric text.
        JsonArray rows = new JsonArray();
        for (String[] r : RANKED) rows.add(rankRow(idKey, Integer.parseInt(r[0]), nameKey, r[1]));
        Store.User u = c.user();
        if (u != null) rows.add(rankRow(idKey, Integer.parseInt(u.uid), nameKey, u.nickname));
        return rows;
    }

    /**
     * The avatar URL is built from the uid.
     */
    private static JsonObject rankRow(String idKey, int uid, String nameKey, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, uid);
        o.addProperty(nameKey, name);
        o.addProperty("icon", "{base}/img/avatar/" + uid + ".png");
        return o;
    }

    /** A copy of the caller's row of a ranking, null for a guest. */
    private static JsonElement mine(Call c, JsonArray rows, String idKey) {
        // Guests never match; the copy keeps changes made to my_sort off the list row.
        for (JsonElement e : rows) {
            if (c.signedIn() && Catalogue.str(e, idKey).equals(c.uid)) return e.deepCopy();
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- by type

    /**
     * Methods without a handler whose callers read catalogue entities get catalogue data in that shape
     * (lists of programs, articles, banners; a program's home; an article; the home category page). Methods
     * about the user's own things ("my", favourites, history ...) get what the user posted instead. Others:
     * what was posted to the matching set-method merged into the empty answer; writes are kept.
     */
    JsonElement byType(Call c, JsonElement empty) {
        String m = c.method;
        String type = Rpc.typeOf(m);
        // Writes are checked first: a name whose verb is a write is kept as posted, under the user
        // or "*", and answered with the empty shape even if it also looks personal.
        if (isWrite(m)) {
            store.add(c.signedIn() ? c.uid : "*", "log:" + m, c.params);
            return empty;
        }
        // Personal reads: an array answer pages the family's posted records; an object answer is
        // merged with its setter's record.
        if (isPersonal(m)) {
            JsonArray posted = postedFor(c);
            if (empty.isJsonArray()) return c.page(posted);
            return mergeSettings(c, empty);
        }
        String catid = c.any("catid", "cat_id", "cid");
        // Only generic collection types (java.util.List<...>) take catalogue lists, the element
        // type choosing which.
        if (type.startsWith("java.util.") && type.contains("<")) {
            if (type.contains("entity.ProgramMenu")) return c.page(views(cat.programs(), "program"));
            if (type.contains("entity.Channel") || type.contains("entity.ProgramDetailItem") || type.contains("ArticleSimple")) {
                // A catid naming a known program narrows to its articles; otherwise every article
                // is listed.
                return c.page(views(catid.isEmpty() || cat.program(catid) == null ? cat.articles() : cat.articlesOf(catid), "article"));
            }
            if (type.contains("entity.RecommendPic")) return views(cat.list("banners"), "banner");
            if (type.contains("entity.NewWordEntity")) return c.page(views(cat.words(), "word"));
            // Collected programs of this kind are always empty here.
            if (type.contains("entity.ProgramCollect")) return new JsonArray();
        }
        if (type.equals("com.quaviza.entity.ProgramDetailCategory")) {
            JsonObject p = cat.program(catid);
            // An unknown or missing catid gives the first catalogue program's home.
            if (p == null) p = cat.programs().get(0).getAsJsonObject();
            return cat.programHome(p, c);
        }
        if (type.equals("com.quaviza.entity.SchoolCourseDetailsEntity")) {
            JsonObject p = cat.program(catid);
            // An unknown catid gives program "104".
            if (p == null) p = cat.program("104");
            JsonObject home = cat.programHome(p, c);
            JsonObject o = new JsonObject();
            // Five fields of the program's home are copied, with rowcount and a fixed hits of
            // 1200.
            for (String k : new String[]{"intro", "lmpic", "channel", "list", "url"}) o.add(k, home.get(k));
            o.addProperty("rowcount", home.get("rowcount").getAsInt());
            o.addProperty("hits", 1200);
            return o;
        }
        if (type.equals("com.quaviza.entity.ArticleDetailsT34")) {
            JsonObject a = cat.articleJson(c.any("id", "news_id"));
            // An unknown article falls through to mergeSettings at the end.
            if (a != null) return a;
        }
        if (type.equals("com.quaviza.home.entity.HomeCategoryEntity")) {
            // A copy of the empty answer, so the shape Rpc made is kept unchanged.
            JsonObject o = empty.isJsonObject() ? empty.getAsJsonObject().deepCopy() : new JsonObject();
            JsonArray programs = views(cat.programs(), "program");
            o.add("hot_menu_list", programs);
            o.add("newest_menu_list", programs);
            o.add("list", programs);
            // the category bar: the hot tab first (type 0), then one category (type 1, a program list) per
            // program type, its programs as sub-menus; types 2 and 4 would open other screens
            JsonArray cates = new JsonArray();
            JsonObject hotTab = new JsonObject();
            hotTab.addProperty("catid", 0);
            hotTab.addProperty("catname", "热门");
            hotTab.addProperty("type", 0);
            hotTab.add("cmenu", new JsonArray());
            cates.add(hotTab);
            // Indexed by program type; only 3 and 4 are used, giving categories 1003 听力 and 1004
            // 新闻.
            String[] typeNames = {"", "", "", "听力", "新闻"};
            for (int programType = 3; programType <= 4; programType++) {
                JsonObject cate = new JsonObject();
                cate.addProperty("catid", 1000 + programType);
                cate.addProperty("catname", typeNames[programType]);
                cate.addProperty("type", 1);
                JsonArray menu = new JsonArray();
                for (JsonElement pe : cat.programs()) {
                    JsonObject pr = pe.getAsJsonObject();
                    if (pr.get("type").getAsInt() != programType) continue;
                    JsonObject sub = new JsonObject();
                    sub.addProperty("catid", pr.get("catid").getAsInt());
                    sub.addProperty("catname", pr.get("cn").getAsString());
                    menu.add(sub);
                }
                cate.add("cmenu", menu);
                cates.add(cate);
            }
            o.add("cate_list", cates);
            JsonArray ranks = new JsonArray();
            String[] rankNames = {"最热", "最新"};
            for (int i = 0; i < rankNames.length; i++) {
                JsonObject rank = new JsonObject();
                rank.addProperty("name", rankNames[i]);
                rank.addProperty("type", i);
                ranks.add(rank);
            }
            o.add("rank_list", ranks);
            // the hot tab's posters (hotItemClick routes on type): the columns with a home of their own (1 the foreign
            // press 18156, 2 the classics, 3 American TV, 4 daily spoken 18210), then a program list (6) per kind of
            // the bar, opened as its sub-categories (is_child 1)
            JsonArray hots = new JsonArray();
            for (JsonElement e : cat.programs()) {
                JsonObject p = e.getAsJsonObject();
                String id = Catalogue.str(p, "catid");
                // home is chosen in this order: catid 18156 gives 1, masterwork 1 gives 2,
                // skipType 3 gives 3, catid 18210 gives 4; a program matching none gets no poster.
                int home = id.equals("18156") ? 1 : Catalogue.num(p, "masterwork") == 1 ? 2
                        : Catalogue.skipType(p) == 3 ? 3 : id.equals("18210") ? 4 : 0;
                if (home > 0) hots.add(hot(home, Catalogue.str(p, "cn"), p.get("catid").getAsInt(), 0, "program/" + id));
            }
            for (int programType = 3; programType <= 4; programType++) {
                // One program-list poster per bar category, 1003 and 1004, opened as its
                // sub-categories.
                hots.add(hot(6, typeNames[programType], 1000 + programType, 1, "category/" + (1000 + programType)));
            }
            o.add("hot_list", hots);
            return o;
        }
        // Every other type gets what its set-method stored, merged over the empty answer.
        return mergeSettings(c, empty);
    }

    /** A poster of the category page's hot tab (Hot). */
    private static JsonObject hot(int type, String name, int catid, int isChild, String image) {
        // url and landscape_url share one image; hot and new are always empty.
        JsonObject h = new JsonObject();
        h.addProperty("type", type);
        h.addProperty("name", name);
        h.addProperty("catid", catid);
        h.addProperty("is_child", isChild);
        h.addProperty("url", Catalogue.image(image));
        h.addProperty("landscape_url", Catalogue.image(image));
        h.add("hot", new JsonArray());
        h.add("new", new JsonArray());
        return h;
    }

    /**
     * Turns catalogue records into entity shapes by kind; any kind not named ("ad", "pic",
     * "banner") gets the recommendPic shape.
     */
    private JsonArray views(JsonArray records, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            switch (kind) {
                case "program": out.add(cat.programMenu(r)); break;
                case "article": out.add(cat.channel(r)); break;
                case "word": out.add(cat.wordItem(r)); break;
                default: out.add(cat.recommendPic(r)); break;
            }
        }
        return out;
    }

    /**
     * Judged on the verb after the last underscore: "text_read_setarticlefilllog" starts with set
     * and "v9_news_morningreadingpraise" ends with praise, so both are writes.
     */
    static boolean isWrite(String m) {
        String verb = verb(m);
        return verb.startsWith("set") || verb.startsWith("add") || verb.startsWith("del") || verb.startsWith("update")
                || verb.startsWith("upload") || verb.startsWith("save") || verb.startsWith("cancel") || verb.startsWith("apply")
                || verb.endsWith("praise") || verb.startsWith("do") || verb.startsWith("edit");
    }

    /**
     * Any verb containing one of these pieces counts, e.g. getuserinfo or getstudyrecordlist;
     * every favorites_ method counts whatever its verb.
     */
    static boolean isPersonal(String m) {
        String verb = verb(m);
        return verb.contains("my") || verb.contains("user") || verb.contains("history") || verb.contains("collect")
                || verb.contains("record") || verb.contains("log") || m.startsWith("favorites_") || verb.contains("lately");
    }

    /**
     * The part after the last underscore, lower-cased: "v9_news_getUserList" gives "getuserlist";
     * a name without _ is used whole.
     */
    private static String verb(String m) {
        String v = m.contains("_") ? m.substring(m.lastIndexOf('_') + 1) : m;
        return v.toLowerCase(Locale.ROOT);
    }

    /** Records posted to methods of the same family (same prefix, a write verb), newest first. */
    private JsonArray postedFor(Call c) {
        // prefix keeps its underscore: "v9_news_getmyfavoritelist" gives "v9_news_", and its noun
        // is "favorite" once get, my and the trailing list are cut.
        String prefix = c.method.substring(0, c.method.lastIndexOf('_') + 1);
        String noun = verb(c.method).replaceFirst("^(get|list|my)+", "").replaceAll("(list|info)$", "");
        JsonArray out = new JsonArray();
        // A noun under 3 letters gives no records; "getmylist" leaves an empty noun.
        if (noun.length() < 3) return out;
        for (String kind : store.kinds(c.uid)) {
            // A kind matches when it is a log of the same prefix whose verb holds the noun, such
            // as "log:v9_news_addfavorite".
            if (kind.startsWith("log:" + prefix) && verb(kind.substring(4)).contains(noun)) {
                for (JsonObject o : store.list(c.uid, kind)) out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** A get-method answers what its set-method last stored, over the empty answer. */
    private JsonElement mergeSettings(Call c, JsonElement empty) {
        // Only object answers of _get methods are merged; replace changes every "_get" in the
        // name, so "x_getfoo" reads the log of "x_setfoo".
        if (!empty.isJsonObject() || !c.method.contains("_get")) return empty;
        String setter = c.method.replace("_get", "_set");
        // A guest reads the shared "*" log.
        java.util.List<JsonObject> saved = store.list(c.signedIn() ? c.uid : "*", "log:" + setter);
        if (saved.isEmpty()) return empty;
        JsonObject o = empty.getAsJsonObject().deepCopy();
        // Only the first record of the setter's log is used; all its fields but id, addtime and
        // userid overwrite the empty answer's.
        for (java.util.Map.Entry<String, JsonElement> e : saved.get(0).entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("addtime") && !e.getKey().equals("userid")) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    private static JsonObject ok() {
        return new JsonObject();
    }

    private static JsonObject dated() {
        JsonObject o = new JsonObject();
        // The record's date is today's, the form the sign lookups search for.
        o.addProperty("date", today());
        return o;
    }

    /** The day (yyyy-MM-dd) a record was kept. */
    private static String collectDay(JsonObject kept) {
        // addtime is seconds, times 1000 for Date, formatted as yyyy-MM-dd in the JVM's default
        // time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(Long.parseLong(Catalogue.str(kept, "addtime")) * 1000));
    }

    private static String today() {
        // Today's date in the JVM's default time zone, the form customer_sign and userMore search
        // sign records by.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
    }

    private static String levelName(int level) {
        // Levels 1 to 3 have their own names; 0, negatives and anything above 3 give 高级.
        switch (level) {
            case 1: return "入门";
            case 2: return "初级";
            case 3: return "中级";
            default: return "高级";
        }
    }
}
