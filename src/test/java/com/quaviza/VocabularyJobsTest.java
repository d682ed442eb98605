package com.quaviza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.quaviza.activity.TranslateActivity;
import com.quaviza.activity.WordCategoryActivity;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.activity.WordListActivity;
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity;
import com.quaviza.activity.reciteWords.SelectWordsActivity;
import com.quaviza.activity.reciteWords.wordpk.WordPkActivity;
import com.quaviza.activity.reciteWords.wordpk.WordPkHomeActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.beidanci.ReciteWordPreviewActivity;
import com.quaviza.beidanci.ReciteWordTestActivity;
import com.quaviza.beidanci.ReciteWordsHomeActivity;
import com.quaviza.beidanci.WordAutoPlayActivity;
import com.quaviza.book.BookDetailActivity;
import com.quaviza.book.ChooseBookActivity;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vocabulary: each job from the screen the app opens for it, with the back-end stand-in
 * serving the word books, words, PK counts, text books and translations.
 */
@RunWith(RobolectricTestRunner.class)
public class VocabularyJobsTest {
    private static final String UID = "100001";

    private final BaseApplication app = ApplicationProvider.getApplicationContext();

    static void idle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** A signed-in user as the app keeps one: BaseApplication and the RPC client carry the uid. */
    private void signIn() {
        signIn(UID);
    }

    /** Another user, for a job whose records (tests taken, essays written) the other jobs' user must not get. */
    private void signIn(String uid) {
        app.userID = uid;
        JVolleyUtils.getInstance().userId = uid;
    }

    /** A plain screen the jobs are launched from, as the app's own screens launch them. */
    private Activity host;

    private Activity host() {
        if (host == null) host = Robolectric.buildActivity(Activity.class).setup().get();
        return host;
    }

    /** The screen the host was last asked to start, opened. */
    private <T extends Activity> T open(Class<T> cls) {
        Intent next = started(host());
        assertNotNull("nothing was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    private <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = started(from);
        assertNotNull("nothing was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    private static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row showing this text (the nearest view with a click listener, or a list row). */
    static void clickText(View root, String text) {
        assertShows(root, text);
        View view = findText(root, text);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                idle();
                return;
            }
            if (v.getParent() instanceof ListView) {
                ListView list = (ListView) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                idle();
                return;
            }
        }
        throw new AssertionError("nothing clickable around " + text);
    }

    /** Taps the list row showing this text with a finger (down, up through the window) and lets its click run. */
    static void tapRow(View root, String text) {
        assertShows(root, text);
        View row = findText(root, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView || row.getParent() instanceof android.widget.AbsListView)) row = (View) row.getParent();
        ArticleJobsTest.tap(row);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        idle();
    }

    /** Asserts that a visible view shows this text; the failure lists what the screen shows. */
    static void assertShows(View root, String text) {
        if (findText(root, text) == null) throw new AssertionError("no view shows " + text + "; shown: " + texts(root, new StringBuilder()));
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The items of the visible list views (what their adapters show, row by row). */
    private static java.util.List<String> listItems(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++) out.add(String.valueOf(((ListView) v).getAdapter().getItem(i)));
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listItems(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The shown row of this word in the current page of the new-word list (scrolled to it). */
    private static View row(WordListActivity list, String word) {
        androidx.viewpager.widget.ViewPager pager = list.findViewById(R.id.viewPager);
        ListView rows = list.getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).requireView().findViewById(R.id.listView);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (!word.equals(String.valueOf(rows.getAdapter().getItem(i)))) continue;
            rows.setSelection(i);
            idle();
            return rows.getChildAt(i - rows.getFirstVisiblePosition());
        }
        throw new AssertionError("no row of " + word);
    }

    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void wordBookHomeShowsTheChosenBookAndStartsItsFirstChapter() {
        signIn();
        SPUtil.put("vocab_id_" + UID, "31");
        SPUtil.put("vocab_type_" + UID, 2);

        MemorizingWordHomeActivity.launch(host());
        ReciteWordsHomeActivity home = open(ReciteWordsHomeActivity.class);

        assertEquals("日常词汇 Everyday Words", text(home, R.id.tvWordsBook));
        assertEquals("本词书共7词，剩余7词。您已学习", text(home, R.id.tvStudyProgress));
        assertEquals("第 1 关 - 5个新词", text(home, R.id.tvChapter));

        home.findViewById(R.id.tvStart).performClick();
        Intent preview = started(home);
        assertEquals(ReciteWordPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(31, preview.getIntExtra("cid", 0));
        assertEquals(1, preview.getIntExtra("partId", 0));
    }

    // the book picker lists the books; choosing one opens that book's home
    @Test
    public void bookPickerOpensTheChosenBook() {
        signIn();
        com.quaviza.beidanci.ChooseWordBookAct.Companion.launch(host(), false, 0);
        com.quaviza.beidanci.ChooseWordBookAct choose = open(com.quaviza.beidanci.ChooseWordBookAct.class);

        clickText(choose.getWindow().getDecorView(), "科学与旅行词汇");
        Intent home = started(choose);
        assertEquals(ReciteWordsHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(32, home.getIntExtra("cid", 0));
    }

    // the chapter test loads its questions (it keeps its progress with blankj, set up by the app's start)
    @Test
    public void chapterTestLoadsTheChaptersQuestions() {
        signIn();
        ReciteWordTestActivity.Companion.launch(host(), 31, 1, 1, 2, 0, false);
        ReciteWordTestActivity test = open(ReciteWordTestActivity.class);

        assertShows(test.getWindow().getDecorView(), " 1/15");
        assertEquals(View.GONE, test.findViewById(R.id.no_data).getVisibility());
    }

    // a word marked known in the chapter preview is left out of the test; the counter follows each
    // answered question to the last, and the result follows
    @Test
    public void chapterTestWithoutTheKnownWordCountsEachQuestionToTheResult() {
        signIn("200034");
        com.quaviza.beidanci.ReciteWordPreviewActivity.Companion.launch(host(), 31, 1, 1, 2, 0);
        Activity preview = open(com.quaviza.beidanci.ReciteWordPreviewActivity.class);
        clickText(preview.getWindow().getDecorView(), "market");
        assertShows(preview.getWindow().getDecorView(), "已标熟");
        clickText(preview.getWindow().getDecorView(), "开始闯关");
        ReciteWordTestActivity test = open(preview, ReciteWordTestActivity.class);

        androidx.viewpager2.widget.ViewPager2 pager = test.findViewById(R.id.view_pager);
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < 12; i++) {
            View page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
            assertEquals(" " + (i + 1) + "/12", ((TextView) page.findViewById(R.id.tvTitleDesc)).getText().toString());
            com.quaviza.beidanci.entity.QuestionEntity question = ((com.quaviza.beidanci.adapter.ReciteWordTestAdapter) pages.getAdapter()).getData().get(pager.getCurrentItem());
            androidx.recyclerview.widget.RecyclerView options = page.findViewById(R.id.rcvOption);
            int right = question.getAnswer().charAt(0) - 'A';
            options.scrollToPosition(right);
            idle();
            options.findViewHolderForAdapterPosition(right).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            idle();
        }
        assertEquals(com.quaviza.beidanci.ReciteWordTestResultActivity.class.getName(), started(test).getComponent().getClassName());
    }

    @Test
    public void wordAutoPlayGoesThroughTheBooksWords() {
        signIn();
        com.quaviza.beidanci.config.WordPlayConfigManager.Instance.INSTANCE.setAutoPlayRound(com.quaviza.beidanci.config.WordPlayConfigManager.AutoPlayRound.WORD_CN.getRound());
        WordAutoPlayActivity.launch(host(), 32, 0, 0);
        WordAutoPlayActivity play = open(WordAutoPlayActivity.class);

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        idle();

        // book 32 has seven words; the first one (or the last played one) is on screen
        String first = text(play, R.id.title);
        assertTrue(first, first.matches("单词速听\\([1-7]/7\\)"));
        // once the word's clips have played to their end, the next word comes; with 单词+释义 saved
        // the word's meaning sound is played after the word, and the host's player knows its length
        androidx.fragment.app.Fragment card = play.getSupportFragmentManager().findFragmentById(R.id.content);
        String meaning = "/meaning/" + ((TextView) card.requireView().findViewById(R.id.word_content)).getText() + ".mp3";
        boolean meaningPlayed = false;
        for (int i = 0; i < 20 && first.equals(text(play, R.id.title)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            idle();
            com.quaviza.media.LocalPlayer player = org.robolectric.util.ReflectionHelpers.getField(card, "localPlayer");
            meaningPlayed |= String.valueOf(player.getCurPlayUri()).endsWith(meaning) && player.getDuration() > 0;
        }
        assertNotEquals(first, text(play, R.id.title));
        assertTrue(meaning, meaningPlayed);
        // 设置: a tap on the auto-play switch switches it and keeps it
        boolean auto = com.quaviza.beidanci.config.WordPlayConfigManager.Instance.INSTANCE.getAutoPlay();
        play.findViewById(R.id.menu).performClick();
        idle();
        ArticleJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.toggle));
        assertEquals(!auto, com.quaviza.beidanci.config.WordPlayConfigManager.Instance.INSTANCE.getAutoPlay());
        // 播放内容: each choice is labelled as what it saves
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "单词+例句");
        assertEquals(com.quaviza.beidanci.config.WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.getRound(), com.quaviza.beidanci.config.WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound());
    }

    // with 单词+例句 saved, a word's example plays as its sound file, and a word without an example plays no
    // other word's example (the new-word review, and the word book's 单词速听 given a word the dictionary lacks)
    @Test
    public void wordAutoPlayPlaysEachWordsOwnExampleOnly() throws Exception {
        signIn();
        com.quaviza.beidanci.config.WordPlayConfigManager.Instance config = com.quaviza.beidanci.config.WordPlayConfigManager.Instance.INSTANCE;
        config.setAutoPlay(true);
        config.setPlaySequence(true);
        config.setPlayCount(1);
        config.setPlayInterval(1);
        config.setAutoPlayRound(com.quaviza.beidanci.config.WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.getRound());
        java.util.ArrayList<NewWordEntity> words = new java.util.ArrayList<>();
        for (String w : new String[]{"mineral", "zyzzyva"}) {
            words.add(new NewWordEntity());
            words.get(words.size() - 1).word = w;
        }
        com.quaviza.activity.WordStudyActivity.launch(host(), words);
        java.util.List<String> played = autoPlayed(open(com.quaviza.activity.WordStudyActivity.class), 16);
        assertTrue(played.toString(), played.contains("mineral > " + com.velviria.backend.BackendServer.baseUrl() + "/media/word/mineral.mp3"));
        assertFalse(played.toString(), played.stream().anyMatch(p -> p.startsWith("zyzzyva > ") && p.contains("/media/")));

        WordAutoPlayActivity.launch(host(), 32, 0, 0);
        WordAutoPlayActivity book = open(WordAutoPlayActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150)); // the book's first word is placed
        idle();
        ((com.quaviza.beidanci.fragment.WordReviewFragment) book.getSupportFragmentManager().findFragmentById(R.id.content))
                .setData(new com.google.gson.Gson().fromJson("{\"word\":\"zyzzyva\"}", com.quaviza.beidanci.entity.ReciteWord.class));
        played = autoPlayed(book, 6);
        assertFalse(played.toString(), played.stream().anyMatch(p -> p.startsWith("zyzzyva > ") && p.contains("/media/")));
    }

    /** Each new sound the word card's player is given while auto-play runs, as "shown word > sound". */
    private static java.util.List<String> autoPlayed(androidx.fragment.app.FragmentActivity screen, int halfSeconds) throws Exception {
        androidx.fragment.app.Fragment card = screen.getSupportFragmentManager().findFragmentById(R.id.content);
        java.lang.reflect.Field player = card.getClass().getDeclaredField("localPlayer");
        player.setAccessible(true);
        java.util.List<String> out = new java.util.ArrayList<>();
        String last = null;
        for (int i = 0; i < halfSeconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            idle();
            String uri = ((com.quaviza.media.LocalPlayer) player.get(card)).getCurPlayUri();
            if (uri != null && !uri.equals(last)) out.add(((TextView) card.requireView().findViewById(R.id.word_content)).getText() + " > " + uri);
            last = uri;
        }
        return out;
    }

    @Test
    public void legacyWordLibraryListsThePacksAndKeepsThemOffline() {
        signIn();
        SelectWordsActivity select = Robolectric.buildActivity(SelectWordsActivity.class,
                new Intent(app, SelectWordsActivity.class)).setup().get();
        idle();

        assertShows(select.getWindow().getDecorView(), "考试");
        assertEquals("日常词汇", VocabDbAdapter.getInstance().getItemById("31").title);
        assertEquals(7, VocabDbAdapter.getInstance().getItemById("32").count);

        // the chosen book's pack is downloaded and unpacked before the first level; its words come from the pack
        SPUtil.put("vocab_id_" + UID, "31");
        com.quaviza.activity.reciteWords.MemorizingWordHomeActivity home = Robolectric.buildActivity(
                com.quaviza.activity.reciteWords.MemorizingWordHomeActivity.class,
                new Intent(app, com.quaviza.activity.reciteWords.MemorizingWordHomeActivity.class)).setup().get();
        idle();
        home.findViewById(R.id.study_start).performClick();
        for (int i = 0; i < 10 && !com.quaviza.db.MemorizingWordDbHelper.getInstance("31").checkDataBase(); i++) idle();
        home.findViewById(R.id.study_start).performClick();
        Intent level = started(home);
        assertEquals(com.quaviza.activity.reciteWords.ReciteWordSelectLevelActivity.class.getName(), level.getComponent().getClassName());
        Activity levels = Robolectric.buildActivity(com.quaviza.activity.reciteWords.ReciteWordSelectLevelActivity.class, level).setup().get();
        idle();
        clickText(levels.getWindow().getDecorView(), "第1关");
        Activity words = Robolectric.buildActivity(com.quaviza.activity.reciteWords.MemorizingWordListActivity.class, started(levels)).setup().get();
        idle();
        assertShows(words.getWindow().getDecorView(), "market");
    }

    // a book chosen in the book picker is kept for the legacy memoriser; 旧版 starts a level, the PK and the review
    @Test
    public void oldVersionOfTheChosenBookStartsALevelThePkAndTheReview() {
        signIn();
        com.quaviza.beidanci.ChooseWordBookAct.Companion.launch(host(), false, 0);
        com.quaviza.beidanci.ChooseWordBookAct choose = open(com.quaviza.beidanci.ChooseWordBookAct.class);
        clickText(choose.getWindow().getDecorView(), "日常词汇");
        ReciteWordsHomeActivity newHome = Robolectric.buildActivity(ReciteWordsHomeActivity.class, started(choose)).setup().get();
        idle();
        newHome.findViewById(R.id.tvOldVersion).performClick();
        com.quaviza.activity.reciteWords.MemorizingWordHomeActivity home = Robolectric.buildActivity(
                com.quaviza.activity.reciteWords.MemorizingWordHomeActivity.class, started(newHome)).setup().get();
        idle();
        assertShows(home.getWindow().getDecorView(), "共1关，已完成0%，剩余");

        home.findViewById(R.id.study_start).performClick();
        for (int i = 0; i < 10 && !com.quaviza.db.MemorizingWordDbHelper.getInstance("31").checkDataBase(); i++) idle();
        home.findViewById(R.id.study_start).performClick();
        Activity levels = Robolectric.buildActivity(com.quaviza.activity.reciteWords.ReciteWordSelectLevelActivity.class, started(home)).setup().get();
        idle();
        clickText(levels.getWindow().getDecorView(), "第1关");
        assertEquals(com.quaviza.activity.reciteWords.MemorizingWordListActivity.class.getName(), started(levels).getComponent().getClassName());
        home.findViewById(R.id.tvPk).performClick();
        Intent pk = started(home);
        assertEquals("31", pk.getStringExtra("cid"));
        home.findViewById(R.id.study_word_review).performClick();
        assertEquals("日常词汇", started(home).getStringExtra("catName"));

        // the reciters' ranking counts the user's levels as a level's result screen logs them (15 words each; here one
        // of another book, so this book's progress stays where the other jobs expect it), not a review's log
        logRecite(1, true);
        logRecite(1, false);
        home.findViewById(R.id.study_word_rank).performClick();
        Activity rank = Robolectric.buildActivity(com.quaviza.activity.reciteWords.MemorizingWordRankActivity.class, started(home)).setup().get();
        idle();
        assertEquals("闯过1关", text(rank, R.id.tvPassedCount));
        assertEquals("15词", text(rank, R.id.tvRank));
        // a reciter's row, touched, opens that user's page
        tapRow(rank.getWindow().getDecorView(), "Bob Reader");
        assertEquals("2002", started(rank).getStringExtra("user_id"));
        // 学习统计 opens on its first tab (学习时长, in minutes)
        com.quaviza.activity.reciteWords.MemorizingWordStatisticsActivity.launch(host());
        assertShows(open(com.quaviza.activity.reciteWords.MemorizingWordStatisticsActivity.class).getWindow().getDecorView(), "分钟");
        // that book's 复习 lists the level passed, with its time, and counts the review's log as a review
        com.quaviza.activity.reciteWords.MemorizeWordReviewActivity.launch(host(), "32", "科学与旅行词汇", 1, 0);
        View records = open(com.quaviza.activity.reciteWords.MemorizeWordReviewActivity.class).getWindow().getDecorView();
        assertShows(records, "耗时：01:16");
        assertShows(records, "复习次数：1次");

        // 打卡 needs two levels passed today (a review is none); then the sign dialog shows the levels and words, once a day
        signIn("100361");
        logRecite(1, true);
        logRecite(1, false);
        home.findViewById(R.id.sign).performClick();
        idle();
        assertEquals("亲，您需要背完2关单词，才能打卡", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        logRecite(2, true);
        com.quaviza.entity.BackWordHistoryEntity kept = new com.quaviza.entity.BackWordHistoryEntity();
        kept.levelNum = 2; // the result screens keep today's levels on the phone too
        com.quaviza.db.StudyHistoryDbAdapter.getInstance(app).updateHistory(kept);
        home.findViewById(R.id.sign).performClick();
        idle();
        View sign = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("2", ((TextView) sign.findViewById(R.id.sum_unit)).getText().toString());
        assertEquals("30", ((TextView) sign.findViewById(R.id.sum_word)).getText().toString());
        home.findViewById(R.id.sign).performClick();
        idle();
        assertEquals("今日已打卡，请勿重复打卡", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The memoriser's log of a level of book 32 as its result screens post it: a level passed carries credit, a review none. */
    private static void logRecite(int level, boolean passed) {
        com.google.gson.JsonObject done = new com.google.gson.JsonObject();
        done.addProperty("cid", "32");
        done.addProperty("coid", level);
        done.addProperty("word_num", 15);
        if (passed) done.addProperty("credit", 6);
        if (passed) done.addProperty("use_time", 76);
        com.google.gson.JsonObject log = new com.google.gson.JsonObject();
        log.add("loglist", new com.google.gson.JsonArray());
        log.getAsJsonArray("loglist").add(done);
        JVolleyUtils.getInstance().send("word_addrecitewordslog", log, new com.quaviza.http.RequestCallBack<Object>() {
            @Override
            public void onSuccess(com.quaviza.http.ResponseInfo<Object> info) {
            }
        });
        idle();
    }

    // the older memoriser's ranking (its home's 排行) lists the reciters; a row opens the older user page
    @Test
    public void olderWordRankingListsTheRecitersAndOpensTheirPage() {
        signIn();
        com.quaviza.beidanci.ChooseWordBookAct.Companion.launch(host(), false, 0);
        clickText(open(com.quaviza.beidanci.ChooseWordBookAct.class).getWindow().getDecorView(), "日常词汇");
        com.quaviza.activity.MemorizingWordHomeActivity.start(host());
        Activity home = open(com.quaviza.activity.MemorizingWordHomeActivity.class);
        home.findViewById(R.id.study_word_rank).performClick();
        Activity rank = open(com.quaviza.activity.MemorizingWordRankActivity.class);
        tapRow(rank.getWindow().getDecorView(), "Bob Reader");
        assertEquals(com.quaviza.activity.UserHomePageActivity.class.getName(), started(rank).getComponent().getClassName());
        // its 学习统计 opens on the first tab (学习时长, in minutes)
        home.findViewById(R.id.back_statistics).performClick();
        assertShows(open(com.quaviza.activity.MemorizingWordStatisticsActivity.class).getWindow().getDecorView(), "分钟");
    }

    // the older ranking marks a reciter not yet praised with the praise icon, and once praised with the praised one
    @Test
    public void olderWordRankingShowsWhetherEachReciterIsPraised() {
        signIn("200077");
        com.quaviza.activity.MemorizingWordRankActivity.start(host());
        Activity rank = open(com.quaviza.activity.MemorizingWordRankActivity.class);
        View row = findText(rank.getWindow().getDecorView(), "Bob Reader");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        TextView praise = row.findViewById(R.id.user_praise);
        assertEquals(R.drawable.ic_praise_new, shadowOf(praise.getCompoundDrawables()[1]).getCreatedFromResId());
        praise.performClick();
        idle();
        assertEquals(R.drawable.ic_praised_new, shadowOf(praise.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    // the older 背词设置's 单词本 lists each book with its levels and words; a tap on a row picks that book
    @Test
    public void olderWordBookListShowsTheBooksAndATapPicksOne() {
        signIn("100036");
        com.quaviza.activity.MemorizingWordHomeActivity.start(host());
        com.quaviza.activity.MemorizingWordSettingActivity setting = open(com.quaviza.activity.MemorizingWordSettingActivity.class);
        ArticleJobsTest.tap(setting.findViewById(R.id.item_vocab));
        Activity books = open(setting, com.quaviza.activity.VocabListActivity.class);
        assertShows(books.getWindow().getDecorView(), "共1关 7词");
        ArticleJobsTest.tap(findText(books.getWindow().getDecorView(), "科学与旅行词汇"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the list clicks after its pressed state
        assertEquals("32", SPUtil.get("vocab_id_100036", ""));
        assertTrue(books.isFinishing());
    }

    // the older 单词本 heads the books with their category's name
    @Test
    public void olderWordBookListHeadsTheBooksWithTheirCategory() {
        signIn("100036");
        com.quaviza.activity.VocabListActivity.launch(host());
        assertShows(open(com.quaviza.activity.VocabListActivity.class).getWindow().getDecorView(), "通用词汇");
    }

    @Test
    public void wordPkHomeCountsTheMatchesPlayed() {
        signIn();
        WordPkHomeActivity.Companion.launch(host(), "日常词汇", "31");
        WordPkHomeActivity pk = open(WordPkHomeActivity.class);

        assertEquals("0\n排位PK次数", text(pk, R.id.tvPkCount));
        assertEquals("本日剩余3次", text(pk, R.id.tvBubble));

        pk.findViewById(R.id.tvStart).performClick();
        Intent match = started(pk);
        assertEquals(WordPkActivity.class.getName(), match.getComponent().getClassName());
        WordPkActivity game = Robolectric.buildActivity(WordPkActivity.class, match).setup().get();
        idle();
        game.findViewById(R.id.ivBack).performClick();
        assertTrue("leaving the match asks first", ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        idle();

        WordPkHomeActivity.Companion.launch(host(), "日常词汇", "31");
        WordPkHomeActivity again = open(WordPkHomeActivity.class);
        assertEquals("the match left counts, lost", "1\n排位PK次数", text(again, R.id.tvPkCount));
        assertEquals("0\n累计胜利", text(again, R.id.tvSucceedCount));
        assertEquals("本日剩余2次", text(again, R.id.tvBubble));
    }

    @Test
    public void wordDetailShowsTheDictionaryEntryAndAddsItToNewWords() {
        signIn();
        WordDetailActivity.launch(host(), "market");
        WordDetailActivity detail = open(WordDetailActivity.class);

        assertTrue(text(detail, R.id.word_mean).contains("市场；集市"));
        assertEquals("market", text(detail, R.id.word_word));

        detail.findViewById(R.id.word_add).performClick();
        idle();
        assertTrue(NewWordDbAdapter.getInstance().wordExist("market"));
    }

    // the word card's example speaker plays the example's sound; a word the dictionary lacks shows no example
    @Test
    public void wordCardPlaysItsExampleAndAnUnknownWordHasNone() throws Exception {
        signIn();
        androidx.fragment.app.Fragment card = wordCard("market");
        card.requireView().findViewById(R.id.play).performClick();
        java.lang.reflect.Field player = card.getClass().getDeclaredField("localPlayer");
        player.setAccessible(true);
        assertTrue(((com.quaviza.media.LocalPlayer) player.get(card)).getCurPlayUri().endsWith("/media/word/market.mp3"));
        assertFalse(wordCard("zyzzyva").requireView().findViewById(R.id.tvSampleSentence).isShown());
    }

    /** The card of this word in the new-word review (WordStudyActivity), filled from the dictionary. */
    private androidx.fragment.app.Fragment wordCard(String w) {
        NewWordEntity word = new NewWordEntity();
        word.word = w;
        com.quaviza.activity.WordStudyActivity.launch(host(), new java.util.ArrayList<>(java.util.Collections.singletonList(word)));
        com.quaviza.activity.WordStudyActivity study = open(com.quaviza.activity.WordStudyActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the card is filled 100 ms after it is placed
        idle();
        return study.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void newWordBookCountsTheSavedWordsAndOpensTheirList() {
        signIn();
        int before = NewWordDbAdapter.getInstance().getWordCount();
        NewWordEntity word = new NewWordEntity();
        word.word = "ocean";
        word.meaning = "n. 海洋";
        NewWordSyncUtils.getInstance().addWord(word);

        WordCategoryActivity.launch(host());
        WordCategoryActivity book = open(WordCategoryActivity.class);
        assertEquals((before + 1) + "词", text(book, R.id.word_num));

        clickText(book.getWindow().getDecorView(), "全部单词");
        WordListActivity list = open(WordListActivity.class);
        assertTrue(listItems(list.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("ocean"));
        // the row shows the word over its meaning; the card mode shows the word's face; the third mode only the meaning
        assertShows(row(list, "ocean"), "ocean");
        list.findViewById(R.id.hide).performClick();
        idle();
        assertShows(row(list, "ocean"), "ocean");
        list.findViewById(R.id.hide).performClick();
        idle();
        assertNull(findText(row(list, "ocean"), "ocean"));
        assertTrue(row(list, "ocean").findViewById(R.id.desc).isShown());

        // a deleted word is sent with the next sync, and the sync's answer removes it for good
        NewWordSyncUtils.getInstance().deleteWord("ocean");
        book.findViewById(R.id.sync_data).performClick();
        idle();
        assertNull(NewWordDbAdapter.getInstance().getWordInfo("ocean"));
    }

    // the essay writer is a VIP service with a free trial; a non-VIP user is offered VIP
    @Test
    public void aiEssayOffersTheTrialAndVipToANonVipUser() {
        signIn();
        app.isVip = 0;
        WordListActivity.launch(host(), WordListActivity.ENTER_TYPE_ALL_CATEGORY, "", "生词本");
        WordListActivity list = open(WordListActivity.class);

        list.findViewById(R.id.wordAIEssay).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvLimit)).getText().toString().contains("您还可以生成 3 篇短文"));

        dialog.findViewById(R.id.tvVip).performClick();
        assertEquals(VipHomeAct.class.getName(), started(list).getComponent().getClassName());
    }

    // five words chosen in the new-word book make a short story that uses them
    @Test
    public void fiveChosenNewWordsMakeAnEssayThatUsesThem() {
        signIn("200040");
        app.isVip = 0;
        String[] words = {"breakfast", "energy", "fresh", "weather", "polite"};
        for (String w : words) {
            NewWordEntity word = new NewWordEntity();
            word.word = w;
            word.meaning = "释义";
            NewWordSyncUtils.getInstance().addWord(word);
        }
        WordListActivity.launch(host(), WordListActivity.ENTER_TYPE_ALL_CATEGORY, "", "生词本");
        WordListActivity list = open(WordListActivity.class);
        list.findViewById(R.id.wordAIEssay).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvChooseWord).performClick();
        idle();
        for (String w : words) clickText(row(list, w), w);
        assertShows(list.getWindow().getDecorView(), "已选5个单词");

        list.findViewById(R.id.tvNext).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreate).performClick();
        Activity essay = open(list, com.quaviza.activity.pdf.AIWord2EssayPdfAct.class);
        for (int i = 0; i < 3; i++) idle();
        // the title names each of the five chosen words (in the list's order, which ties for words added within a second)
        String shown = texts(essay.getWindow().getDecorView(), new StringBuilder()).toString();
        for (String w : words) assertTrue(shown, shown.matches("(?s).*\\[小故事：[^\\]]*" + w + ".*"));
        assertShows(essay.getWindow().getDecorView(), "She likes the smell of fresh bread.");
    }

    @Test
    public void textbookChoiceGoesFromGradeToPressToTheBook() {
        ChooseBookActivity choose = Robolectric.buildActivity(ChooseBookActivity.class,
                new Intent(app, ChooseBookActivity.class)).setup().get();
        idle();

        clickText(choose.getWindow().getDecorView(), "八年级");
        assertEquals("选择出版社(八年级)", text(choose, R.id.choose_book_title));

        clickText(choose.findViewById(R.id.choose_book_press), "外研版");
        Intent next = started(choose);
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void translateShowsTheTranslationOfTypedText() {
        TranslateActivity.Companion.launch(host());
        TranslateActivity translate = open(TranslateActivity.class);

        EditText input = translate.findViewById(R.id.input_text);
        input.setText("Every Saturday morning, Anna walks to the market near her home.");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        assertEquals(View.VISIBLE, translate.findViewById(R.id.output_box).getVisibility());
        assertEquals("每个星期六早上，安娜步行去她家附近的市场。", text(translate, R.id.output_text));
    }

    // sorting the word table by exam frequency shows its "sorting" dialog until the sorted list is in
    @Test
    public void wordTableSortedByFrequencyShowsTheSortingDialogUntilTheListIsSorted() {
        signIn();
        com.quaviza.beidanci.ReciteWordTableActivity.Companion.launch(host(), 31, 0, 0);
        com.quaviza.beidanci.ReciteWordTableActivity table = open(com.quaviza.beidanci.ReciteWordTableActivity.class);

        table.findViewById(R.id.ivSort).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvWordFrequency).performClick();
        Dialog sorting = ShadowDialog.getLatestDialog();
        assertTrue(sorting.isShowing());
        assertShows(sorting.getWindow().getDecorView(), "排序中...");
        idle();
        assertFalse(sorting.isShowing());
    }

    // a follow-reading whose recording can't be loaded closes the loading dialog its play button opened
    @Test
    public void aFollowReadingWhoseRecordingCannotBeLoadedClosesItsLoadingDialog() {
        signIn();
        com.google.gson.JsonObject reading = new com.google.gson.JsonObject();
        reading.addProperty("sid", "4401");
        reading.addProperty("mp3", com.velviria.backend.BackendServer.baseUrl() + "/oss/voicemp3/examplemp3/gone.mp3"); // no longer stored
        reading.addProperty("point", 80);
        reading.addProperty("used_time", 3);
        com.google.gson.JsonArray logs = new com.google.gson.JsonArray();
        logs.add(reading);
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.add("log_list", logs);
        JVolleyUtils.getInstance().send("word_setexamplestestlog", params, new com.quaviza.http.RequestCallBack<Object>() {
            @Override
            public void onSuccess(com.quaviza.http.ResponseInfo<Object> info) {
            }
        });
        idle();
        com.quaviza.entity.SentenceEntity sentence = new com.quaviza.entity.SentenceEntity();
        sentence.sentence_id = 4401;
        sentence.en = "She likes the smell of fresh bread.";
        sentence.cn = "她喜欢新鲜面包的味道。";
        sentence.sentenceVoice = com.velviria.backend.BackendServer.baseUrl() + "/media/sentence/4401.mp3";
        com.quaviza.search.WordSentenceDetailActivity.Companion.launch(host(), "fresh", new java.util.ArrayList<>(java.util.Collections.singletonList(sentence)), 0);
        com.quaviza.search.WordSentenceDetailActivity detail = open(com.quaviza.search.WordSentenceDetailActivity.class);

        detail.findViewById(R.id.tvOthers).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.voice_player).performClick();
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof com.quaviza.dialog.MyProgressDialog);
        assertFalse("the loading dialog is closed once the recording fails to load", loading.isShowing());
    }

    // a phonetics result saved while the earlier results are being uploaded stays for the next upload
    @Test
    public void aPhoneticsResultSavedWhileEarlierOnesUploadStaysForTheNextUpload() throws InterruptedException {
        signIn("phonetic84");
        com.quaviza.phonetic.entity.PhoneticExamDbManager results = com.quaviza.phonetic.entity.PhoneticExamDbManager.getInstance();
        results.saveResult(new com.quaviza.phonetic.entity.PhoneticExamResult(new java.util.ArrayList<>(), 40, 1, 1, 80, 1000L, 0));
        idle();
        com.quaviza.phonetic.PhoneticCommitResult.startSync();
        Thread.sleep(1000); // the stored results are read for the upload, which the main thread then sends
        results.saveResult(new com.quaviza.phonetic.entity.PhoneticExamResult(new java.util.ArrayList<>(), 50, 2, 1, 90, 2000L, 0));
        for (int i = 0; i < 100 && results.getResult(1, 1) != null; i++) idle();
        assertNull("the uploaded result is deleted", results.getResult(1, 1));
        assertNotNull("the result saved meanwhile stays", results.getResult(1, 2));
    }
}
