/*
 * Robolectric tests that drive the app's article-study and collection screens end to end and check
 * what each screen shows or which screen it starts. Screens are opened the way the app opens them:
 * through ArticleManager.enterAD, the screens' own launch helpers, or intents recorded by the
 * shadow after a click, and start or openArticle then builds that activity from the recorded
 * intent. Network answers arrive off the main thread, so the idle and idleUntil helpers pump the
 * main looper until the expected text or state appears. View helpers (first, shown, textOf,
 * rowWithText) lay the window out at 1080x1920 before reading it, so lists have bound rows. Tests
 * share process state through app() fields, MemberJobsBase.signIn and SPUtil, so each test sets
 * the user it needs before opening any screen.
 */
package com.quaviza;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import androidx.lifecycle.ViewModelProvider;

import com.quaviza.activity.VideoT5DetailActivity;
import android.app.Dialog;
import android.widget.EditText;

import com.quaviza.activity.ArticleDetailsT1T2Activity;
import com.quaviza.activity.ArticleDetailsT3T4Activity;
import com.quaviza.activity.boutique.ProgramHomeVideoActivity;
import com.quaviza.activity.CommentsListActivity;
import com.quaviza.activity.pdf.EssayPdfExportPreviewAct;
import com.quaviza.activity.pdf.dialog.PDFShareDialog;
import com.quaviza.activity.phrase.PhraseHomeActivity;
import com.quaviza.activity.phrase.PhraseListActivity;
import com.quaviza.activity.sentence.SentenceHomeActivity;
import com.quaviza.collection.ArticleCollectionByCategoryListAct;
import com.quaviza.collection.ArticleCollectionByDateListAct;
import com.quaviza.collection.ArticleCollectionHomeAct;
import com.quaviza.db.ArticleCollectDbAdapter;
import com.quaviza.fragment.MyCollectAllActivity;
import org.robolectric.shadows.ShadowDialog;
import com.quaviza.activity.articles.AddWordBookActivity;
import com.quaviza.activity.articles.ArticleWordExamListActivity;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.paper.dictation.DictationCompletionActivity;
import com.quaviza.activity.paper.dictation.DictationHomeActivity;
import com.quaviza.activity.paper.dictation.DictationPaperActivity;
import com.quaviza.activity.paper.dictation.DictationPaperEditActivity;
import com.quaviza.activity.paper.dictation.DictationPaperHomeActivity;
import com.quaviza.activity.paper.dictation.DictationSelectSentenceActivity;
import com.quaviza.activity.paper.dictation.TakePhotoActivity;
import com.quaviza.activity.speech.ArticleSpeechActivity;
import com.quaviza.activity.speech.ArticleSpeechRankingActivity;
import com.quaviza.activity.sudoku.ArticleFillingActivity;
import com.quaviza.activity.sudoku.ArticlePreviewActivity;
import com.quaviza.activity.sudoku.ArticleSudokuActivity;
import com.quaviza.activity.articles.exam.TestEvent;
import com.quaviza.activity.articles.oral.OralProgramConfig;
import com.quaviza.activity.articles.oral.ProgramOralActivity;
import com.quaviza.activity.articles.oral.entity.OralProgramDaoManager;
import com.quaviza.activity.articles.oral.entity.ProgramOralSentence;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.activity.articles.exam.fragment.ChooseFragment;
import com.quaviza.activity.articles.exam.fragment.FillVacancyFragment;
import com.quaviza.activity.t5index.T5ExamIndexItem;
import com.quaviza.activity.t5index.T5IndexViewModel;
import com.quaviza.activity.articles.fragment.T34Fragment;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.UserSyncServerUtils;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Studying an article and collections: each job from the screen or call that opens it in the
 * app, with the article data of the back-end stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    /**
     * Returns the application under test as BaseApplication, through the generic return type of
     * getApplicationContext, so tests can set userID or read isVip directly.
     */
    private BaseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Twenty passes, each running queued main-looper work and then sleeping 25 ms, take about half
     * a second; callbacks that background threads post during a sleep run on the next pass.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Until the condition holds (network answers come on other threads), at most about 50 s. */
    private static void idleUntil(java.util.function.BooleanSupplier done) {
        // The condition is checked before every round, and each round costs about 500 ms, so 100
        // rounds end near 50 s. A timeout returns quietly, so every caller asserts the state
        // itself afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
    }

    /** The articles of a program as the stand-in lists them (v9_news_getnewslist), as the app's Channel entity. */
    static List<Channel> articlesOf(String catid) {
        // Asks BackendServer directly for the same list answer the app would get, with each {base}
        // placeholder replaced by BackendServer.baseUrl() so URLs in the entities use the server's
        // address.
        String text = BackendServer.answer("v9_news_getnewslist", "{\"catid\":\"" + catid + "\"}").replace("{base}", BackendServer.baseUrl());
        // Reads Data.list; if either member is absent, the chained getAs calls end in a
        // NullPointerException here instead of producing an empty list.
        JsonArray list = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("list");
        List<Channel> out = new ArrayList<>();
        // Each element is bound to the app's Channel by Gson's field mapping, so news_id and the
        // other fields come straight from the JSON members.
        for (JsonElement e : list) out.add(new Gson().fromJson(e, Channel.class));
        return out;
    }

    /** Opens the article as every list does (ArticleManager.enterAD) from the main screen; returns the started screen. */
    private <T extends Activity> T openArticle(Channel channel, Class<T> expected) {
        // A fully set-up MainActivity serves as the launching context. enterAD chooses and starts
        // the screen for the channel, and the shadow records that intent instead of running it.
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticleManager.enterAD(from, channel);
        // getNextStartedActivity consumes the recorded intent. If nothing was started it returns
        // null, and the next line then fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Confirms that enterAD chose the expected screen for this channel, for example
        // T34Activity for the first article of program 101.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built from the recorded intent so its extras, including the channel, reach
        // onCreate. setup() then drives it through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(expected, next);
        c.setup();
        idle();
        return c.get();
    }

    // ---- play an article with subtitles

    @Test
    public void openingAnArticleShowsItsTimedSentences() {
        // signIn returns the user id, and BackendServer marks that id as VIP before the second
        // sign-in.
        BackendServer.setVip(MemberJobsBase.signIn("reader17"), true);
        MemberJobsBase.signIn("reader17"); // a VIP member, as customer_isvip tells the main screen
        // The first article of program 101 is the one whose sentences are quoted in the assertions
        // below.
        Channel channel = articlesOf("101").get(0);
        T34Activity reader = openArticle(channel, T34Activity.class);
        // Waits for the sentence fragment to be attached under the tag "T34Fragment", which covers
        // the asynchronous article load.
        idleUntil(() -> reader.getSupportFragmentManager().findFragmentByTag("T34Fragment") != null);

        T34Fragment fragment = (T34Fragment) reader.getSupportFragmentManager().findFragmentByTag("T34Fragment");
        assertNotNull("the sentence reader is shown", fragment);
        // If the fragment's view has no width yet, first() measures and lays it out, so the
        // RecyclerView binds rows before textOf reads them.
        RecyclerView list = first(fragment.getView(), RecyclerView.class);
        assertTrue(list.getAdapter().getItemCount() >= 5);
        String shown = textOf(list);
        // Each row carries the English sentence together with its Chinese line, so both texts are
        // expected in the same collected text.
        assertTrue(shown, shown.contains("Every Saturday morning, Anna walks to the market near her home."));
        assertTrue(shown, shown.contains("每个星期六早上，安娜步行去她家附近的市场。"));
        assertFalse("a sentence row has no reader-setting labels", shown.contains("下一句") || shown.contains("右侧提示"));

        // 单词等级: the member switches the word-level marks on with the gloss on the right (the first tip tap only completes switching on)
        idleUntil(() -> app().isVip == 1);
        menuEntry(reader, R.id.level_word);
        // The dialog the menu entry just showed is the latest one ShadowDialog recorded.
        Dialog levels = ShadowDialog.getLatestDialog();
        RecyclerView ranks = levels.findViewById(R.id.rank_rv);
        idleUntil(() -> ranks.getAdapter().getItemCount() > 0);
        // getChildCount counts the rows that are laid out, not the adapter's items, so this checks
        // that all four levels are on screen.
        assertEquals("the 4 levels are laid out", 4, ranks.getChildCount());
        // tap() sends a real DOWN/UP MotionEvent pair from the window root, so touch handling that
        // performClick would bypass still runs.
        tap(levels.findViewById(R.id.toggle_level)); // a finger tap runs the VIP check and saves
        // The default false makes this fail unless the toggle wrote enable_level to SPUtil.
        assertTrue((Boolean) SPUtil.get("enable_level", false));
        // The clicks run in order: tip_right twice, then close, which dismisses the sheet.
        for (int id : new int[]{R.id.tip_right, R.id.tip_right, R.id.close}) levels.findViewById(id).performClick();
        idle();
        // A fresh layout pass rebinds the visible rows, so their text reflects the new level
        // setting.
        shown(reader);
        // The English TextView of the row for the second sentence holds a Spanned; the level marks
        // are its ReplacementSpans.
        android.text.Spanned en = (android.text.Spanned) ((TextView) rowWithText(list, "She likes the smell of fresh bread and the colors of the fruit.").findViewById(R.id.text_en)).getText();
        android.text.style.ReplacementSpan[] marks = en.getSpans(0, en.length(), android.text.style.ReplacementSpan.class);
        // The first mark must cover exactly "fresh": the substring from getSpanStart to getSpanEnd
        // of that span.
        assertEquals("the level word is marked", "fresh", en.subSequence(en.getSpanStart(marks[0]), en.getSpanEnd(marks[0])).toString());
    }

    // ---- excellent-course video lesson with its sync tests

    @Test
    public void openingACourseVideoLoadsTheLessonsTestStages() {
        Channel lesson = articlesOf("301").get(0); // a course video (type 5), which the article mapping opens in the video lesson screen
        // mChannel is static and persists between tests. Clearing it means the final check only
        // passes if this launch set it.
        VideoT5DetailActivity.mChannel = null;
        // the lesson's endless "chest" animation would keep the looper from ever idling; a phone with animations off
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        VideoT5DetailActivity screen = openArticle(lesson, VideoT5DetailActivity.class); // laid out and drawn
        // ViewModelProvider scoped to the screen returns the instance the screen itself uses, so
        // its LiveData can be read here.
        T5IndexViewModel index = new ViewModelProvider(screen).get(T5IndexViewModel.class);
        // Polls the resolved LiveData until its value is true; the lambda unboxes that Boolean.
        idleUntil(() -> index.getIndexResolvedState().getValue());

        assertNotNull("the lesson's stages came from text_read_getexcellentexamindex", index.getIndexState().getValue());
        List<T5ExamIndexItem> stages = index.getIndexState().getValue().getList();
        // The index answer gives three stages; the first is the sync test, titled 同步测试 with mode
        // 0.
        assertEquals(3, stages.size());
        assertEquals("同步测试", stages.get(0).getTitle());
        assertEquals(0, stages.get(0).getMode());
        // The static channel now holds the launched lesson, matched by news_id.
        assertEquals(lesson.news_id, VideoT5DetailActivity.mChannel.news_id);
    }

    @Test
    public void aPaidLessonOpensItsCourseHomeListingTheLessons() {
        // The user id is set on the application directly instead of through a sign-in.
        app().userID = "1001";
        ProgramHomeVideoActivity home = openArticle(articlesOf("302").get(0), ProgramHomeVideoActivity.class);
        idleUntil(() -> shown(home).contains("Lesson 1: Listening for Numbers"));
        // The course price is shown with a ¥ sign, for example "¥ 19.90".
        assertTrue(shown(home), shown(home).contains("¥ 19.90"));
    }

    @Test
    public void aSyncTestChoiceQuestionShowsTheRightAnswerAndItsAnalysisAfterAWrongChoice() {
        // A type-1 choice question built by hand: three options, answer "B", which by letter
        // position is the second option, "banana".
        SyncTestEntity question = new SyncTestEntity();
        question.type = 1;
        question.question = "Which fruit is yellow?";
        question.option = new ArrayList<>(java.util.Arrays.asList("apple", "banana", "cherry"));
        question.answer = "B";
        question.analyze = "Bananas are yellow.";
        // SyncTestPages hosts the page because the fragment reports to its activity through
        // TestEvent.
        SyncTestPages screen = Robolectric.buildActivity(SyncTestPages.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // idled.
        screen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ChooseFragment.getInstance(question, 0)).commitNow();
        idle();

        RecyclerView options = screen.findViewById(R.id.recycler_view);
        // One row for each of the three options.
        assertEquals(3, options.getChildCount());
        // Option 0 ("apple") is wrong against answer B, which makes the page show the right answer
        // and the analysis.
        options.getChildAt(0).performClick(); // "apple"
        idle();
        // The result text starts with the right answer's letter, here "正确答案：B".
        assertTrue(((TextView) screen.findViewById(R.id.result_text)).getText().toString().startsWith("正确答案：B"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.analysis_layout).getVisibility());
        assertEquals("Bananas are yellow.", ((TextView) screen.findViewById(R.id.analysis_content)).getText().toString());
    }

    @Test
    public void aFillInPageWithAnEmptyAnswerIsMarkedOnceItsOtherBlanksAreFilled() {
        // The text has three blanks, but "have||see" splits on "||" into only two answers, so the
        // third blank has no answer.
        SyncTestEntity question = new SyncTestEntity();
        question.type = 2;
        question.question = "I _____ a cat, _____ dog and _____ a bird.";
        question.answer = "have||see";
        SyncTestPages screen = Robolectric.buildActivity(SyncTestPages.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, FillVacancyFragment.getInstance(question)).commitNow();
        idle();
        View page = screen.findViewById(R.id.root_layout);
        // a frame drawn makes the blanks' fields
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        android.widget.FrameLayout blanks = screen.findViewById(R.id.rl_parent);
        // Child 0 is the text; children 1 and 2 are the fields for "have" and "see".
        assertEquals(3, blanks.getChildCount()); // the text and a field for each blank with an answer
        ((TextView) blanks.getChildAt(1)).setText("have");
        ((TextView) blanks.getChildAt(2)).setText("see");
        // Clicking the page root triggers the marking once both answered blanks are filled.
        page.performClick();
        idle();
        // After marking, the divider is visible and the last field no longer takes focus.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.right_divider).getVisibility());
        assertFalse(blanks.getChildAt(2).isFocusable());
    }

    /** Holds a sync test page the way SyncTestDetailActivity does: the page reports to its screen through TestEvent. */
    public static class SyncTestPages extends androidx.appcompat.app.AppCompatActivity implements TestEvent {
        /**
         * The app theme must be set before super.onCreate, because AppCompatActivity requires an
         * AppCompat theme when its views are created.
         */
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        /**
         * Every TestEvent callback is a no-op and getShowType answers 0; the tests read only the
         * fragment's own views.
         */
        @Override public int getShowType() { return 0; }
        @Override public void startSpeech() { }
        @Override public void exitSpeech() { }
        @Override public void commit(String result) { }
        @Override public void play(String url) { }
        @Override public void updateSyncTestScore(SyncTestEntity syncTestEntity) { }
        @Override public void onNext() { }
    }

    /** The article reader of the stand-in's first article, its sentences shown, for a signed-in user. */
    private T34Activity signedInReader() {
        // Opens the first article of program 101 with user id 1001 set directly on the app, then
        // waits for its sentence fragment.
        app().userID = "1001";
        T34Activity reader = openArticle(articlesOf("101").get(0), T34Activity.class);
        idleUntil(() -> reader.getSupportFragmentManager().findFragmentByTag("T34Fragment") != null);
        return reader;
    }

    /** Clicks the view and returns the screen the click started (null: none). */
    private Intent click(Activity on, int viewId) {
        // After the click, the helper waits for the shadow to record a started intent; peek leaves
        // it in place for the get below. If nothing starts, the wait runs out and the result is
        // null.
        on.findViewById(viewId).performClick();
        idleUntil(() -> shadowOf(on).peekNextStartedActivity() != null);
        return shadowOf(on).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Intent intent, Class<T> expected) {
        // Asserts that an intent exists and targets the expected screen, then builds that screen
        // from the intent so its extras arrive.
        assertNotNull("a screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return screen;
    }

    // ---- article words and the article word test

    @Test
    public void theReadersWordTestListsTheKeyWordsAndTestsThemInTheChosenTypes() {
        T34Activity reader = signedInReader();
        // btn_word in the reader starts this article's word list.
        ArticleWordExamListActivity words = start(click(reader, R.id.btn_word), ArticleWordExamListActivity.class);
        TextView sum = words.findViewById(R.id.sum_word_des);
        // The summary text is filled only after the word-list answer arrives, so the test waits
        // for 重点单词 to appear.
        idleUntil(() -> sum.getText().toString().contains("重点单词"));

        // The same request sent to BackendServer directly gives the count the summary must show;
        // with 6 key words it would read "本文共 6 个重点单词".
        String answer = BackendServer.answer("word_getarticlewordlist", "{\"id\":\"" + articlesOf("101").get(0).news_id + "\"}");
        JsonArray keyWords = JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("Data");
        assertEquals("本文共 " + keyWords.size() + " 个重点单词", sum.getText().toString());
        assertTrue(shown(words), shown(words).contains("market"));
        assertEquals("a fresh install's grade (select_level 5) marks words, no 暂无单词", View.GONE, words.findViewById(R.id.null_des).getVisibility());
        RecyclerView rows = words.findViewById(R.id.rv);
        // Every laid-out row must hide its own null_des as well, not just the screen-level one.
        for (int i = 0; i < rows.getChildCount(); i++) assertEquals("a row shows its word, not 暂无单词", View.GONE, rows.getChildAt(i).findViewById(R.id.null_des).getVisibility());
        // 加入生词本: each word to add offers its checkbox, not the item's idle 已加入 / 加入 / play
        AddWordBookActivity add = start(click(words, R.id.add_book), AddWordBookActivity.class);
        // The add screen opened by add_book lists the same article words.
        assertTrue(shown(add), shown(add).contains("market"));
        RecyclerView toAdd = add.findViewById(R.id.rv);
        for (int i = 0; i < toAdd.getChildCount(); i++) for (int id : new int[]{R.id.done, R.id.add_book, R.id.ic_play}) assertEquals("a row to add hides 已加入/加入/play", View.GONE, toAdd.getChildAt(i).findViewById(id).getVisibility());
        // a tick changes the count of ticked words; adding them to the book clears the ticks and the count
        toAdd.getChildAt(0).findViewById(R.id.checkbox).performClick();
        idle();
        TextView count = add.findViewById(R.id.all_select_des);
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("已选"));
        // The add button is taken as the last child of the list's parent, so this depends on that
        // layout order.
        android.view.ViewGroup bottom = (android.view.ViewGroup) toAdd.getParent();
        bottom.getChildAt(bottom.getChildCount() - 1).performClick();
        idle();
        // Once the ticked words are added, the label returns to 全选.
        assertEquals("added words are no longer counted", "全选", count.getText().toString());

        // all words, 看词选义 (checked at first) and 拼写: each word is asked both ways, then the result
        words.findViewById(R.id.all_select_des).performClick();
        words.findViewById(R.id.go_exam).performClick();
        // The type dialog's decor view is searched by label text. 看词选义 starts checked, so clicking
        // 拼写 adds the spelling round.
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        VocabularyJobsTest.clickText(types, "拼写");
        VocabularyJobsTest.clickText(types, "开始测试");
        // The dialog's start button launches NewWordTestActivity from the word-list screen.
        androidx.fragment.app.FragmentActivity test = start(shadowOf(words).getNextStartedActivity(), com.quaviza.activity.NewWordTestActivity.class);
        idleUntil(() -> test.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        // A word-to-meaning map built from the answer lets the test answer every page correctly,
        // finding a meaning by its word or a word by its meaning.
        java.util.Map<String, String> meanings = new java.util.HashMap<>();
        for (JsonElement w : keyWords) meanings.put(w.getAsJsonObject().get("word").getAsString(), w.getAsJsonObject().get("meaning").getAsString());
        // Two rounds of n pages each make 2n pages. Pages with word_title belong to the meaning
        // round; the others are spelling, numbered from 1 again. For example, with n = 6, i = 6
        // shows 单词听写  1/6.
        for (int i = 0; i < 2 * keyWords.size(); i++) {
            View page = test.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            TextView asked = page.findViewById(R.id.word_title);
            if (asked != null) {
                assertTrue(shown(test), shown(test).contains("看单词选解释  " + (i + 1) + "/" + keyWords.size()));
                VocabularyJobsTest.clickText(page, meanings.get(asked.getText().toString()));
            } else {
                assertTrue(shown(test), shown(test).contains("单词听写  " + (i + 1 - keyWords.size()) + "/" + keyWords.size()));
                String meaning = ((TextView) page.findViewById(R.id.word_tip_content)).getText().toString();
                // The spelling page shows the meaning, and the word whose meaning matches it is
                // typed into word_edit.
                meanings.forEach((word, m) -> { if (m.equals(meaning)) ((TextView) page.findViewById(R.id.word_edit)).setText(word); });
            }
            // Advancing the looper clock by one second runs any delayed move to the next page.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            idle();
        }
        // After the last page, the test screen starts the result screen.
        assertEquals(com.quaviza.activity.NewWordResultActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWordTestWithMeaningToWordAndSpellingAsksEachTypeOnceThenShowsTheResult() {
        T34Activity reader = signedInReader();
        ArticleWordExamListActivity words = start(click(reader, R.id.btn_word), ArticleWordExamListActivity.class);
        TextView sum = words.findViewById(R.id.sum_word_des);
        idleUntil(() -> sum.getText().toString().contains("重点单词"));
        String answer = BackendServer.answer("word_getarticlewordlist", "{\"id\":\"" + articlesOf("101").get(0).news_id + "\"}");
        JsonArray keyWords = JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("Data");

        // 看词选义 (checked at first), 看义选词 and 拼写: three rounds, then the result
        words.findViewById(R.id.all_select_des).performClick();
        words.findViewById(R.id.go_exam).performClick();
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        VocabularyJobsTest.clickText(types, "看义选词");
        VocabularyJobsTest.clickText(types, "拼写");
        VocabularyJobsTest.clickText(types, "开始测试");
        androidx.fragment.app.FragmentActivity test = start(shadowOf(words).getNextStartedActivity(), com.quaviza.activity.NewWordTestActivity.class);
        idleUntil(() -> test.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        java.util.Map<String, String> meanings = new java.util.HashMap<>();
        for (JsonElement w : keyWords) meanings.put(w.getAsJsonObject().get("word").getAsString(), w.getAsJsonObject().get("meaning").getAsString());
        // With n words and three types, the loop covers 3n pages: i < n chooses a meaning, n ≤ i <
        // 2n chooses a word, and the rest are spelling. For example, with n = 6, i = 13 is
        // spelling page 2/6.
        int n = keyWords.size();
        for (int i = 0; i < 3 * n; i++) {
            View page = test.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            String screen = shown(test);
            if (i < n) {
                assertTrue(screen, screen.contains("看单词选解释  " + (i + 1) + "/" + n));
                VocabularyJobsTest.clickText(page, meanings.get(((TextView) page.findViewById(R.id.word_title)).getText().toString()));
            } else if (i < 2 * n) {
                assertTrue(screen, screen.contains("根据解释选单词  " + (i + 1 - n) + "/" + n));
                String meaning = ((TextView) page.findViewById(R.id.word_title)).getText().toString();
                // Clicks every option whose text is a word with the title's meaning; if two words
                // shared a meaning, both would be clicked.
                meanings.forEach((word, m) -> { if (m.equals(meaning)) VocabularyJobsTest.clickText(page, word); });
            } else {
                assertTrue(screen, screen.contains("单词听写  " + (i + 1 - 2 * n) + "/" + n));
                String meaning = ((TextView) page.findViewById(R.id.word_tip_content)).getText().toString();
                meanings.forEach((word, m) -> { if (m.equals(meaning)) ((TextView) page.findViewById(R.id.word_edit)).setText(word); });
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            idle();
        }
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(com.quaviza.activity.NewWordResultActivity.class.getName(), result.getComponent().getClassName());
        // The score travels in the totalMoney extra. With every answer right it is exactly 100;
        // the default -1 shows up only if the extra is absent.
        assertEquals("every answer right: full marks, not more", 100, result.getIntExtra("totalMoney", -1));
    }

    // ---- follow-reading with scores

    @Test
    public void followReadingOpensTheRankingThenTheSentenceRecorder() {
        T34Activity reader = signedInReader();
        // btn_repeat opens the ranking first, and its btnStart then opens the sentence recorder.
        ArticleSpeechRankingActivity ranking = start(click(reader, R.id.btn_repeat), ArticleSpeechRankingActivity.class);
        ArticleSpeechActivity speech = start(click(ranking, R.id.btnStart), ArticleSpeechActivity.class);
        idleUntil(() -> shown(speech).contains("Every Saturday morning"));
        assertTrue(shown(speech).contains("Every Saturday morning, Anna walks to the market near her home."));
    }

    @Test
    public void everySentenceScoredMakesTheWorkWhichIsUploaded() {
        BackendServer.setVip(MemberJobsBase.signIn("reader21"), true);
        String uid = MemberJobsBase.signIn("reader21");
        // Recording support is prepared through ListeningSpeakingJobsTest.speaking() before any
        // screen opens.
        ListeningSpeakingJobsTest.speaking();
        T34Activity reader = openArticle(articlesOf("101").get(0), T34Activity.class);
        // Waits for both the VIP flag and the sentence fragment before the recorder is opened.
        idleUntil(() -> app().isVip == 1 && reader.getSupportFragmentManager().findFragmentByTag("T34Fragment") != null);
        ArticleSpeechActivity speech = start(click(start(click(reader, R.id.btn_repeat), ArticleSpeechRankingActivity.class), R.id.btnStart), ArticleSpeechActivity.class);
        RecyclerView list = speech.findViewById(R.id.recyclerView);
        // Scrolls to position i and lays the screen out through shown, so the holder is bound;
        // findViewHolderForAdapterPosition returns null for a position that is not bound.
        java.util.function.IntFunction<View> row = i -> { list.scrollToPosition(i); shown(speech); return list.findViewHolderForAdapterPosition(i).itemView; };
        // The adapter has one more item than there are sentences. The last one holds next and
        // cb_publish and is read at index sentences.
        int sentences = list.getAdapter().getItemCount() - 1;
        for (int i = 0; i < sentences; i++) {
            // Sentence 0 starts selected, so only later sentences are selected by clicking their
            // content first.
            if (i > 0) row.apply(i).findViewById(R.id.content).performClick();
            row.apply(i).findViewById(R.id.record).performClick();
            ListeningSpeakingJobsTest.play(4000); // read for 4 s; a tap on the wave ends the recording, which is scored
            row.apply(i).findViewById(R.id.sine_wave).performClick();
            String done = "跟读训练(" + (i + 1) + "/" + sentences + ")";
            // The title counts scored sentences, for example 跟读训练(3/5) after the third of five;
            // waiting for it keeps each recording finished before the next starts.
            idleUntil(() -> done.contentEquals(((TextView) speech.findViewById(R.id.title_content)).getText()));
        }
        assertEquals("生成作品", ((TextView) row.apply(sentences).findViewById(R.id.next)).getText().toString());
        assertTrue("发布到动态 ticked, as the work is published", ((android.widget.CheckBox) row.apply(sentences).findViewById(R.id.cb_publish)).isChecked());
        row.apply(sentences).findViewById(R.id.next).performClick(); // 生成作品: the recordings merged and uploaded
        idleUntil(() -> shadowOf(speech).peekNextStartedActivity() != null);
        // If nothing was started, the latest toast becomes the failure message.
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), shadowOf(speech).peekNextStartedActivity());
        assertEquals(com.quaviza.activity.speech.SpeechResultActivity.class.getName(), shadowOf(speech).peekNextStartedActivity().getComponent().getClassName());
        // 跟读记录 dates the work by the reading's time
        Activity history = start(new Intent(app(), com.quaviza.activity.HistoryListActivity.class).putExtra("userId", uid), com.quaviza.activity.HistoryListActivity.class);
        // Today's date in yyyy-MM-dd form must appear in the history.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        idleUntil(() -> shown(history).contains(today));
        assertTrue(shown(history), shown(history).contains(today));
    }

    @Test
    public void theOralTestScoreIsTheSentencesAverageWhoeverTakesIt() {
        // The same id is set on the app and on JVolleyUtils, so the screens and the HTTP helper
        // agree on the user.
        app().userID = "2929415";
        com.quaviza.http.JVolleyUtils.getInstance().userId = "2929415";
        String newsId = articlesOf("101").get(0).news_id;
        // Takes the article's oral-exam sentences from BackendServer's answer.
        JsonArray sentences = JsonParser.parseString(BackendServer.answer("text_read_getexcellentkouyuexam", "{\"news_id\":\"" + newsId + "\"}"))
                .getAsJsonObject().getAsJsonArray("Data");
        // each sentence read three times and scored 40, the session left on its last sentence
        for (JsonElement e : sentences) {
            // Each sentence is saved locally under category 101 with score 40 and three replies,
            // so the average of all the scores is 40.
            ProgramOralSentence s = new Gson().fromJson(e, ProgramOralSentence.class);
            s.category_id = "101";
            s.score = 40;
            s.speechReplyCount1 = 3;
            OralProgramDaoManager.getInstance().saveSentencePreviews(s);
        }
        // Sets the position to the last index (size - 1) with time 30, so the screen opens on the
        // last sentence and offers 查看成绩.
        OralProgramConfig.getInstance().setPositionAndTime("101", newsId, sentences.size() - 1, 30);
        ProgramOralActivity oral = start(new Intent(app(), ProgramOralActivity.class).putExtra("categoryId", "101").putExtra("newsId", newsId), ProgramOralActivity.class);
        idleUntil(() -> "查看成绩".contentEquals(((TextView) oral.findViewById(R.id.next)).getText()));
        oral.findViewById(R.id.next).performClick();
        // The stored point is the average of the sentence scores, 40 here, whatever the user id.
        assertEquals(40, OralProgramDaoManager.getInstance().getResultEntity("101", newsId).point);
    }

    // ---- sentence preview, cloze puzzle and fill-in dictation

    @Test
    public void previewShowsTheArticleSentenceBySentence() {
        T34Activity reader = signedInReader();
        // btn_listen opens the preview, whose pager must hold one page for each of the article's
        // five sentences.
        ArticlePreviewActivity preview = start(click(reader, R.id.btn_listen), ArticlePreviewActivity.class);
        idleUntil(() -> shown(preview).contains("Anna"));
        androidx.viewpager.widget.ViewPager pager = first(preview.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class);
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void theClozePuzzleAndTheFillInTakeTheFirstSentenceThenTheNext() {
        String first = "Every Saturday morning, Anna walks to the market near her home.";
        MemberJobsBase.signIn("13800000022");
        T34Activity reader = signedInReader();
        // signed in, before any puzzle the learner is not on the article's puzzle ranking
        com.quaviza.activity.speech.SpeechRankActivity.launch(reader, articlesOf("101").get(0).news_id, com.quaviza.activity.speech.RankType.TypeSudoku);
        Activity rank = start(shadowOf(reader).getNextStartedActivity(), com.quaviza.activity.speech.SpeechRankActivity.class);
        idleUntil(() -> shown(rank).contains("人"));
        // The ranking counts 4人 before this user's first puzzle.
        assertEquals("4人", ((TextView) rank.findViewById(R.id.all_people_count)).getText().toString());

        // the puzzle: the sentence's words are tapped in reading order where a piece shows them
        ArticleSudokuActivity sudoku = start(click(reader, R.id.btn_suduku), ArticleSudokuActivity.class);
        idleUntil(() -> shown(sudoku).contains("Saturday"));
        // first() lays out the pager's tree and returns the first RecyclerView in it, which holds
        // the pieces.
        RecyclerView pieces = first(sudoku.findViewById(R.id.view_pager), RecyclerView.class);
        // Splitting on \W+ gives the words in reading order, for example "Every", "Saturday", …,
        // "home", with the comma and period dropped. A word with no visible piece is skipped.
        for (String word : first.split("\\W+")) {
            shown(sudoku);
            View piece = rowWithText(pieces, word);
            if (piece != null) tap(piece);
        }
        // After the first sentence is done, the progress moves to the second of five.
        assertEquals("2/5", ((TextView) sudoku.findViewById(R.id.progress_text)).getText().toString());

        // the fill-in: a drawn frame lays each blank's field over its word; the user types the words
        ArticleFillingActivity filling = start(click(start(click(reader, R.id.btn_write), DictationHomeActivity.class), R.id.tvOnline), ArticleFillingActivity.class);
        idleUntil(() -> shown(filling).contains("Anna"));
        // A full 1080x1920 draw pass makes the fill-in place each blank's field.
        filling.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        shown(filling);
        View sheet = ((android.view.ViewGroup) filling.findViewById(R.id.view_pager)).getChildAt(0);
        android.view.ViewGroup fields = sheet.findViewById(R.id.fl_content);
        TextView sentence = sheet.findViewById(R.id.content_en);
        // The fields container must share the sentence's top edge and hold at least one field.
        assertTrue("the fields lie on the sentence", fields.getChildCount() > 0 && fields.getTop() == sentence.getTop());
        for (int i = 0; i < fields.getChildCount(); i++) {
            EditText field = (EditText) fields.getChildAt(i);
            tap(field);
            // Each field's tag holds the word its blank hides. It is appended as typed text after
            // a tap focuses the field.
            field.getText().append(String.valueOf(field.getTag())); // the word its blank hides
            idle();
        }
        assertEquals("2/5", ((TextView) filling.findViewById(R.id.progress_text)).getText().toString());
    }

    // ---- paper dictation graded from a photo

    @Test
    public void dictationHomeOffersPaperDictationOfTheArticle() {
        T34Activity reader = signedInReader();
        // btn_write in the reader opens the dictation home, whose title comes from the paper-write
        // index answer.
        DictationHomeActivity home = start(click(reader, R.id.btn_write), DictationHomeActivity.class);
        TextView name = home.findViewById(R.id.tvArticleName);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("the head comes from text_read_articlepaperwriteindex", "A Morning at the Market", name.getText().toString());

        Intent paper = click(home, R.id.tvPaper);
        DictationPaperHomeActivity paperHome = start(paper, DictationPaperHomeActivity.class);
        // The channel travels as a Parcelable extra, and its news_id must match the article's.
        assertEquals(articlesOf("101").get(0).news_id, ((Channel) paper.getParcelableExtra("channel")).news_id);

        // 自定义: the sentence picker names itself and its start button
        paperHome.findViewById(R.id.rbCustom).performClick();
        DictationSelectSentenceActivity select = start(click(paperHome, R.id.tvStart), DictationSelectSentenceActivity.class);
        assertEquals("自定义听写范围 开始听写", ((TextView) select.findViewById(R.id.tvTitle)).getText() + " " + ((TextView) select.findViewById(R.id.tvStart)).getText());
        // Switching to rb5 makes the same tvStart open the dictation itself.
        paperHome.findViewById(R.id.rb5).performClick();
        DictationPaperActivity dictation = start(click(paperHome, R.id.tvStart), DictationPaperActivity.class);
        TextView progress = dictation.findViewById(R.id.tvProgress);
        // Progress starts at 1/, whatever the total is.
        assertTrue(progress.getText().toString(), progress.getText().toString().startsWith("1/"));
    }

    @Test
    public void aPhotoOfTheWrittenSheetOpensTheEditScreen() throws Exception {
        app().userID = "1001";
        Channel channel = articlesOf("101").get(0);
        // The article's contents come from BackendServer's v9_news_getcontent Data, bound to
        // ArticleDetailsT34, so launch gets the same text the reader shows.
        com.quaviza.entity.ArticleDetailsT34 article = new Gson().fromJson(JsonParser.parseString(BackendServer.answer("v9_news_getcontent",
                "{\"id\":\"" + channel.news_id + "\"}")).getAsJsonObject().get("Data"), com.quaviza.entity.ArticleDetailsT34.class);
        // A bare Activity is enough as the launcher, because only the intent it records is read.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DictationCompletionActivity.Companion.launch(from, channel, article.contents);
        DictationCompletionActivity done = start(shadowOf(from).getNextStartedActivity(), DictationCompletionActivity.class);
        TakePhotoActivity camera = start(click(done, R.id.tvScan), TakePhotoActivity.class);

        // the photo of the sheet, picked from the album: two lines of writing
        android.graphics.Bitmap sheet = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(sheet);
        canvas.drawColor(android.graphics.Color.WHITE);
        for (int line = 0; line < 2; line++) canvas.drawRect(50, 80 + line * 100, 350, 110 + line * 100, new android.graphics.Paint());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        sheet.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/23");
        // The shadow content resolver returns these PNG bytes for the photo URI, so whatever opens
        // the picked photo reads them.
        shadowOf(app().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        // The photo button starts a picker. receiveResult answers that picker's intent with
        // RESULT_OK and the URI, as a picked album image would.
        camera.findViewById(R.id.iv_user_photo).performClick();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        idle();

        // tv_check must start the edit screen once the photo has been read.
        Intent edit = click(camera, R.id.tv_check);
        assertNotNull("批改 reads the photo and opens the edit screen", edit);
        assertEquals(DictationPaperEditActivity.class.getName(), edit.getComponent().getClassName());
    }

    /** Opens the reader's "more" sheet and clicks one of its entries. */
    private static void menuEntry(T34Activity reader, int entryId) {
        // menu_more opens the reader's sheet, which is taken as the latest dialog; it must be
        // showing before the entry is clicked.
        reader.findViewById(R.id.menu_more).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the reader's menu is shown", sheet.isShowing());
        sheet.findViewById(entryId).performClick();
        idle();
    }

    // ---- article notes and comments

    @Test
    public void aCommentPostedOnTheArticleJoinsItsCommentList() {
        T34Activity reader = signedInReader();
        menuEntry(reader, R.id.article_comments);
        // The intent is kept so a second comments screen can be opened from it below.
        Intent opened = shadowOf(reader).getNextStartedActivity();
        CommentsListActivity comments = start(opened, CommentsListActivity.class);

        EditText input = comments.findViewById(R.id.et_content);
        input.setText("Anna's market sounds lovely.");
        // bt_publish posts the typed comment; the test waits until its text shows in the list.
        comments.findViewById(R.id.bt_publish).performClick();
        idleUntil(() -> shown(comments).contains("Anna's market sounds lovely."));
        assertTrue(shown(comments), shown(comments).contains("Anna's market sounds lovely."));

        // the stand-in now lists it for everyone who opens the article's comments
        CommentsListActivity again = start(opened, CommentsListActivity.class);
        idleUntil(() -> shown(again).contains("Anna's market sounds lovely."));
        assertTrue(shown(again).contains("Anna's market sounds lovely."));
    }

    // in a morning-camp article's 笔记 tab, a reply to the first note joins that note
    @Test
    public void aReplyToTheFirstNoteOfACampArticleJoinsThatNote() {
        app().userID = "1001";
        // The first entry of the morning reading list, with {base} filled in, is the camp article.
        String camp = BackendServer.answer("v9_news_morningreadinglist", "{}").replace("{base}", BackendServer.baseUrl());
        Channel channel = new Gson().fromJson(JsonParser.parseString(camp).getAsJsonObject().getAsJsonArray("Data").get(0), Channel.class);
        // A note is posted straight to BackendServer first, with type_flag 1, so the notes tab has
        // a first note to reply to.
        BackendServer.answer("comment_newscommentadd", "{\"from_id\":\"" + channel.news_id + "\",\"type_flag\":1,\"message\":\"I read it aloud twice.\"}");
        com.quaviza.activity.articles.T12Activity reader = openArticle(channel, com.quaviza.activity.articles.T12Activity.class);
        // A one-element array lets the lambda store the list it finds.
        RecyclerView[] notes = new RecyclerView[1];
        // Each pass lays out the reader and scans its fragments for a NotesFragment with a view,
        // until that fragment's list shows at least one row.
        idleUntil(() -> {
            shown(reader);
            for (androidx.fragment.app.Fragment f : reader.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.quaviza.activity.NotesFragment && f.getView() != null) notes[0] = f.requireView().findViewById(R.id.recycler_view);
            }
            return notes[0] != null && notes[0].getChildCount() > 0;
        });
        // Clicking comment on the first row aims the reply at that note.
        notes[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment).performClick();
        ((EditText) reader.findViewById(R.id.edit_content)).setText("Me too, every morning.");
        reader.findViewById(R.id.bt_publish).performClick();
        // Keeps the adapter's first entity; the wait below watches that same object's reply list
        // grow.
        com.quaviza.comment.entity.CommentsEntity first = (com.quaviza.comment.entity.CommentsEntity)
                ((com.quaviza.activity.articles.adapter.NotesAdapter) notes[0].getAdapter()).getData(0);
        idleUntil(() -> first.reply != null && !first.reply.isEmpty());
        assertTrue("the reply joins the first note", first.reply != null && !first.reply.isEmpty());
        // The newest reply is the last one in the list.
        assertEquals("Me too, every morning.", first.reply.get(first.reply.size() - 1).message);
    }

    // ---- PDF export and share

    @Test
    public void exportingTheArticleAsPdfOpensItsPreview() {
        T34Activity reader = signedInReader();
        menuEntry(reader, R.id.article_pdf);
        idleUntil(() -> shadowOf(reader).peekNextStartedActivity() != null);
        EssayPdfExportPreviewAct preview = start(shadowOf(reader).getNextStartedActivity(), EssayPdfExportPreviewAct.class);
        idleUntil(() -> shown(preview).contains("Every Saturday morning"));
        assertTrue(shown(preview).contains("Every Saturday morning, Anna walks to the market near her home."));

        // the export writes the PDF under files/word_pdf and offers to share it
        preview.findViewById(R.id.tvStart).performClick();
        // The export writes into files/word_pdf under the app's files directory.
        java.io.File dir = new java.io.File(app().getFilesDir(), "word_pdf");
        // The share dialog appearing marks that the export has finished.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PDFShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one file, named from the article title and not empty.
        assertEquals(1, dir.listFiles().length);
        assertTrue(dir.listFiles()[0].getName().startsWith("A Morning at the Market") && dir.listFiles()[0].length() > 0);

        // the row labelled QQ hands the PDF to QQ
        View qq = rowWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ");
        assertNotNull("a row labelled QQ", qq);
        while (!qq.hasOnClickListeners()) qq = (View) qq.getParent();
        qq.performClick();
        Intent shared = shadowOf(preview).getNextStartedActivity();
        // The share intent names the package for the QQ row and carries the PDF MIME type.
        assertEquals("com.tencent.mobileqq", shared.getPackage());
        assertEquals("application/pdf", shared.getType());
    }

    // ---- the older article detail screens

    @Test
    public void theOlderSentenceReaderShowsTheArticle() {
        Channel channel = articlesOf("102").get(0);
        // The cast picks the Parcelable overload of putExtra for the channel.
        Intent intent = new Intent(app(), ArticleDetailsT3T4Activity.class).putExtra("channel", (android.os.Parcelable) channel);
        ArticleDetailsT3T4Activity screen = Robolectric.buildActivity(ArticleDetailsT3T4Activity.class, intent).setup().get();
        idleUntil(() -> shown(screen).contains("Rain falls on the land"));
        assertTrue(shown(screen), shown(screen).contains("Why Is the Ocean Salty?"));
        assertTrue(shown(screen), shown(screen).contains("Rain falls on the land and slowly breaks down rocks."));
        assertTrue(shown(screen), shown(screen).contains("雨水落在陆地上，慢慢地分解岩石。"));
    }

    @Test
    public void theOlderAudioReaderShowsTheArticleAndItsWordsWithTheirMeanings() {
        // The first article of program 18210 opens in the older audio reader, whose rows show each
        // word with its meaning.
        Channel channel = articlesOf("18210").get(0);
        Intent intent = new Intent(app(), ArticleDetailsT1T2Activity.class).putExtra("channel", (android.os.Parcelable) channel);
        ArticleDetailsT1T2Activity screen = Robolectric.buildActivity(ArticleDetailsT1T2Activity.class, intent).setup().get();
        idleUntil(() -> shown(screen).contains("appreciate"));
        assertTrue(shown(screen), shown(screen).contains("Thank you so much for your help today."));
        assertTrue(shown(screen), shown(screen).contains("v. 感激；欣赏"));
        assertFalse("a sentence row has no play label", shown(screen).contains("播放"));
    }

    // ---- collections hub and collected articles

    @Test
    public void anArticleCollectedInTheReaderIsListedInTheCollectionsHub() {
        T34Activity reader = signedInReader();
        // article_collection collects the article; the test waits until the local collection
        // database reports it as collected.
        menuEntry(reader, R.id.article_collection);
        idleUntil(() -> ArticleCollectDbAdapter.getInstance(app()).isCollect(articlesOf("101").get(0).news_id));

        // MyCollectAllActivity is the hub, and its collect_article entry opens the article
        // collections.
        Activity hub = Robolectric.buildActivity(MyCollectAllActivity.class).setup().get();
        ArticleCollectionHomeAct home = start(click(hub, R.id.collect_article), ArticleCollectionHomeAct.class);
        idleUntil(() -> shown(home).contains("默认收藏夹"));
        // the date tab shows the dates alone, the folders again under their own tab
        ListeningSpeakingJobsTest.find(home.getWindow().getDecorView(), "按日期").performClick();
        idle();
        assertNull(ListeningSpeakingJobsTest.find(home.getWindow().getDecorView(), "默认收藏夹"));
        ListeningSpeakingJobsTest.find(home.getWindow().getDecorView(), "按分类").performClick();
        idle();
        // Tapping the default folder's row opens that folder's article list.
        tap(rowWithText(home.getWindow().getDecorView(), "默认收藏夹"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        ArticleCollectionByCategoryListAct list = start(opened, ArticleCollectionByCategoryListAct.class);
        idleUntil(() -> shown(list).contains("A Morning at the Market"));
        assertTrue(shown(list), shown(list).contains("A Morning at the Market"));

        // by date: today, with the one article collected, opens the day's list
        home.findViewById(R.id.tab_right).performClick();
        idle();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        idleUntil(() -> shown(home).contains(today));
        assertTrue(shown(home), shown(home).contains("1篇"));
        tap(rowWithText(home.getWindow().getDecorView(), today));
        ArticleCollectionByDateListAct day = start(shadowOf(home).getNextStartedActivity(), ArticleCollectionByDateListAct.class);
        idleUntil(() -> shown(day).contains("A Morning at the Market"));
        assertTrue(shown(day), shown(day).contains("A Morning at the Market"));
    }

    @Test
    public void aNewFolderMadeTheDefaultHoldsTheArticlesCollectedNext() {
        // User id 1062 is used by no other test in this class.
        app().userID = "1062";
        Activity hub = Robolectric.buildActivity(MyCollectAllActivity.class).setup().get();
        ArticleCollectionHomeAct home = start(click(hub, R.id.collect_article), ArticleCollectionHomeAct.class);
        idleUntil(() -> shown(home).contains("默认收藏夹"));
        home.findViewById(R.id.add_category).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first EditText in the dialog takes the folder name, and 确定 confirms it.
        first(dialog.getWindow().getDecorView(), EditText.class).setText("Weekend reading");
        rowWithText(dialog.getWindow().getDecorView(), "确定").performClick();
        idleUntil(() -> shown(home).contains("Weekend reading"));

        // btnStar makes the new folder the default, which replaces the default "1" stored under
        // article_collection_default_cid in SPUtil.
        rowWithText(home.getWindow().getDecorView(), "Weekend reading").findViewById(R.id.btnStar).performClick();
        idleUntil(() -> !"1".equals(SPUtil.get("article_collection_default_cid", "1")));
        // An article collected now should land in the new default folder.
        UserSyncServerUtils.addCollect(articlesOf("101").get(0).news_id);
        idle();
        rowWithText(home.getWindow().getDecorView(), "Weekend reading").findViewById(R.id.item).performClick();
        ArticleCollectionByCategoryListAct list = start(shadowOf(home).getNextStartedActivity(), ArticleCollectionByCategoryListAct.class);
        idleUntil(() -> shown(list).contains("A Morning at the Market"));
        assertTrue(shown(list), shown(list).contains("A Morning at the Market"));
    }

    // ---- sentence collection

    @Test
    public void sentenceCollectionShowsTheUsersCategories() {
        app().userID = "1001";
        Activity hub = Robolectric.buildActivity(MyCollectAllActivity.class).setup().get();
        SentenceHomeActivity home = start(click(hub, R.id.collect_sentence), SentenceHomeActivity.class);
        idleUntil(() -> shown(home).contains("默认分类"));
        assertTrue(shown(home).contains("默认分类"));
    }

    // ---- phrase collection

    @Test
    public void aNewPhraseCategoryIsSavedAndOpensItsPhraseList() {
        app().userID = "1001";
        Activity hub = Robolectric.buildActivity(MyCollectAllActivity.class).setup().get();
        PhraseHomeActivity home = start(click(hub, R.id.collect_phrase), PhraseHomeActivity.class);
        idleUntil(() -> shown(home).contains("默认分类"));

        // add_category opens the name dialog, and the new category must then show on the home
        // screen.
        home.findViewById(R.id.add_category).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), EditText.class).setText("Travel phrases");
        rowWithText(dialog.getWindow().getDecorView(), "确定").performClick();
        idleUntil(() -> shown(home).contains("Travel phrases"));

        // Clicking the category's content opens its phrase list, with the category name passed as
        // the title extra.
        rowWithText(home.getWindow().getDecorView(), "Travel phrases").findViewById(R.id.content).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PhraseListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Travel phrases", opened.getStringExtra("title"));
    }

    @Test
    public void aPhraseDeletedFromADaysListLeavesTheList() {
        MemberJobsBase.signIn("reader64");
        com.evbedor.lib.entity.PhraseEntity phrase = new com.evbedor.lib.entity.PhraseEntity();
        phrase.phrid = 6401;
        phrase.en = "look forward to";
        phrase.cn = "期待";
        // a day's list (from the date tab) has no category id
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A day's list is launched with a date string and a single phrase, and no category id.
        PhraseListActivity.Companion.launch(from, "2024-05-01", new java.util.ArrayList<>(java.util.Collections.singletonList(phrase)));
        PhraseListActivity list = start(shadowOf(from).getNextStartedActivity(), PhraseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcvPhrase);
        // This call is kept only for its side effect: it measures and lays out the list, so row 0
        // exists.
        first(rows, RecyclerView.class);
        rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // Deleting the only phrase leaves the adapter empty.
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** A finger's tap on the middle of the view, dispatched from its window's root as the screen shows it. */
    static void tap(View v) {
        // Half the view's size is added to its window location to get the centre; a 200x100 view
        // at (40, 300) is tapped at (140, 350).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN and UP are sent 50 ms apart from the root view, so they pass through every touch
        // handler on the way down.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The outermost shown list row (a child of a RecyclerView/ListView) or view that shows this text. */
    private static View rowWithText(View root, String text) {
        // Hidden views and everything under them are skipped, so only text that is shown can
        // match.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the whole text, spanned or not, so a partial match never counts.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            // When the match lies inside a RecyclerView or AbsListView, the list's direct child,
            // the row, is returned instead. An enclosing list repeats this, so the outermost
            // list's row wins.
            boolean list = g instanceof RecyclerView || g instanceof android.widget.AbsListView;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = rowWithText(g.getChildAt(i), text);
                if (found != null) return list ? g.getChildAt(i) : found;
            }
        }
        return null;
    }

    /** The first view of this class in a view tree, laid out as on a phone screen. */
    private static <V extends View> V first(View root, Class<V> cls) {
        // Only a tree that has not been measured (width 0) is laid out, at 1080x1920. The search
        // is depth-first and checks the root before its children.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = first(g.getChildAt(i), cls);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** All the text the screen shows, after a layout pass (lists bind their rows in it). */
    private static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Every call measures the decor view again at 1080x1920, so lists bind rows for their
        // current scroll position before their text is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return textOf(root);
    }

    /** All the text shown in a view tree. */
    private static String textOf(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Each TextView's text is followed by a newline, collected depth-first. EditTexts are
        // TextViews too, so typed text is included.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    // a collected sentence taken out of the collection on its detail page and collected again is in the collection
    @Test
    public void aSentenceCollectedAgainOnItsDetailPageIsBackInTheCollection() {
        MemberJobsBase.signIn("collector29");
        com.google.gson.JsonObject add = new com.google.gson.JsonObject();
        // Collects sentence 900101 of news item 9001 directly through JVolleyUtils, with an empty
        // success handler.
        add.addProperty("newsid", 9001);
        add.addProperty("sid", 900101);
        com.quaviza.http.JVolleyUtils.getInstance().send("sentence_addsentencecellect", add, new com.quaviza.http.RequestCallBack<Object>() {
            @Override
            public void onSuccess(com.quaviza.http.ResponseInfo<Object> info) {
            }
        });
        idle();
        // Each answer of the collection list is appended here, so the list's size counts the
        // requests that have finished.
        List<List<com.quaviza.entity.SentenceEntity>> lists = new ArrayList<>();
        // Wrapped in a Runnable so the same request can run once before the detail screen and once
        // after it.
        Runnable collection = () -> com.quaviza.http.JVolleyUtils.getInstance().send("sentence_getsentencecellectlist", new com.google.gson.JsonObject(),
                new com.quaviza.http.RequestCallBack<ArrayList<com.quaviza.entity.SentenceEntity>>() {
                    @Override
                    public void onSuccess(com.quaviza.http.ResponseInfo<ArrayList<com.quaviza.entity.SentenceEntity>> info) {
                        lists.add(info.result);
                    }
                });
        collection.run();
        idleUntil(() -> lists.size() == 1);
        assertEquals(1, lists.get(0).size());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.quaviza.activity.sentence.VoiceSentenceDetailActivity.launch(from, lists.get(0).get(0));
        com.quaviza.activity.sentence.VoiceSentenceDetailActivity detail = start(shadowOf(from).getNextStartedActivity(), com.quaviza.activity.sentence.VoiceSentenceDetailActivity.class);
        TextView collect = detail.findViewById(R.id.tv_right);
        // The first click uncollects the sentence, which turns the label back to 收藏. The second
        // collects it again, and the screen then finishes.
        collect.performClick();
        idle();
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        idleUntil(detail::isFinishing);
        collection.run();
        idleUntil(() -> lists.size() == 2);
        assertEquals(1, lists.get(1).size());
        // The collection holds exactly the sentence collected at the start.
        assertEquals(900101, lists.get(1).get(0).sentence_id);
    }

    // a note left in the reader's box stays with its writer: the next user signed in on the phone opens the article with an empty box
    @Test
    public void aNoteLeftInTheReaderIsKeptForItsWriterAndNotShownToTheNextUser() {
        Channel channel = articlesOf("101").get(0);
        MemberJobsBase.signIn("noter51");
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticleManager.enterAD(from, channel);
        // The reader is built by hand so the controller can pause it after the note is typed.
        ActivityController<T34Activity> writer = Robolectric.buildActivity(T34Activity.class, shadowOf(from).getNextStartedActivity()).setup();
        idleUntil(() -> writer.get().getSupportFragmentManager().findFragmentByTag("T34Fragment") != null);
        ((EditText) writer.get().findViewById(R.id.edit_content)).setText("my own note");
        // Only pause is driven; the writer's screen is not destroyed before the next user signs
        // in.
        writer.pause();

        MemberJobsBase.signIn("noter52");
        T34Activity other = openArticle(channel, T34Activity.class);
        idleUntil(() -> other.getSupportFragmentManager().findFragmentByTag("T34Fragment") != null);
        // The other user opens the same article with an empty note box.
        assertEquals("", ((EditText) other.findViewById(R.id.edit_content)).getText().toString());

        MemberJobsBase.signIn("noter51");
        T34Activity again = openArticle(channel, T34Activity.class);
        idleUntil(() -> again.getSupportFragmentManager().findFragmentByTag("T34Fragment") != null);
        // Back as the first user, the note typed before the pause is shown again.
        assertEquals("my own note", ((EditText) again.findViewById(R.id.edit_content)).getText().toString());
    }

    // the practice history opens a finished listening dictation with the column's passages to look through
    @Test
    public void aFinishedListeningDictationOpensWithTheColumnsPassages() {
        MemberJobsBase.signIn("dictator61");
        // Counts the passages BackendServer lists for column 1; the pager must show the same
        // number.
        int passages = JsonParser.parseString(BackendServer.answer("exam_getquestionidlist", "{\"columnids\":[1]}"))
                .getAsJsonObject().getAsJsonArray("Data").size();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the dictation in MODE_VIEW_ALL, the view used for a finished dictation.
        com.quaviza.activity.PassageDictationActivity.launchView(from, com.quaviza.activity.ExaminationBaseActivity.MODE.MODE_VIEW_ALL, 9, 1, 0);
        com.quaviza.activity.PassageDictationActivity dictation = start(shadowOf(from).getNextStartedActivity(), com.quaviza.activity.PassageDictationActivity.class);
        androidx.viewpager.widget.ViewPager pager = dictation.findViewById(R.id.pager);
        idleUntil(() -> pager.getAdapter().getCount() > 0);
        assertEquals(passages, pager.getAdapter().getCount());
    }
}
