/*
 * Drives the app's question-bank, test-prep, essay, AI chat, sentence-analysis and
 * speaking-partner screens under Robolectric, one user journey per test. Each journey taps a view,
 * reads the Intent that the screen started, and opens that Intent as the next activity, so every
 * screen is built from the extras its caller really passes. The helpers open, started, shown,
 * tapRow, find, layout, idle and waitFor are shared with ListeningSpeakingJobsTest, and signIn
 * gives every screen the same user id. Back-end state is prepared through BackendServer (reset,
 * per-user VIP), and replies or streamed answers that are not ready when a tap returns are polled
 * with waitFor.
 */
package com.quaviza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.quaviza.activity.AISentenceAnalysisAct;
import com.quaviza.activity.AISentenceAnalysisFollowUpAct;
import com.quaviza.activity.ExaminationActivity;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.dialog.AIServiceNoBalanceDialog;
import com.quaviza.activity.composition.EnCompositionEditActivity;
import com.quaviza.activity.composition.EnCompositionHomeActivity;
import com.quaviza.activity.composition.EnPhotoActivity;
import com.quaviza.activity.composition.EnPhotoHomeActivity;
import com.quaviza.activity.examination.ColumnListActivity;
import com.quaviza.ai.AIChatHomeAct;
import com.quaviza.beikao.AnswerSheetAct;
import com.quaviza.beikao.BeikaoEssayChapterAct;
import com.quaviza.beikao.BeikaoExamResultAct;
import com.quaviza.beikao.BeikaoHomeAct;
import com.quaviza.beikao.BeikaoPracticeChapterAct;
import com.quaviza.beikao.ReadingComprehensionAct;
import com.quaviza.beikao.BeikaoWrongActivity;
import com.quaviza.db.ExaminationCategoryDbAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.ArticleManager;
import com.quaviza.partner_training.AIPartnerTrainingDetailAct;
import com.quaviza.partner_training.AIPartnerTrainingHomeAct;
import com.quaviza.partner_training.AIPartnerTrainingHomeAct2;
import com.quaviza.partner_training.AIPartnerTrainingResultAct;
import com.quaviza.partner_training.dialog.AIPartnerTrainingSceneDialog;
import com.quaviza.partner_training.dialog.AIServiceNeedPlatinumVipDialog;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.quaviza.ListeningSpeakingJobsTest.app;
import static com.quaviza.ListeningSpeakingJobsTest.find;
import static com.quaviza.ListeningSpeakingJobsTest.idle;
import static com.quaviza.ListeningSpeakingJobsTest.layout;
import static com.quaviza.ListeningSpeakingJobsTest.open;
import static com.quaviza.ListeningSpeakingJobsTest.shown;
import static com.quaviza.ListeningSpeakingJobsTest.started;
import static com.quaviza.ListeningSpeakingJobsTest.tapRow;
import static com.quaviza.ListeningSpeakingJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Question-bank practice, the test-prep centre, AI essay correction, the AI chat, AI sentence
 * analysis and the AI speaking partner, each opened as the app opens it and fed by the back-end stand-in;
 * the VIP, platinum and AI-balance checks are met as a user without them meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamsAiJobsTest {

    /**
     * Writes user id "1001" both to the application object and to the JVolleyUtils singleton. The
     * SPUtil key "examination_search_type_1001" and BackendServer.setVip("1001", ...) below use
     * the same id, so changing it here means changing them too.
     */
    private static void signIn() {
        app().userID = "1001";
        JVolleyUtils.getInstance().userId = "1001";
    }

    // ---- question bank practice

    @Test
    public void questionBankShowsTheExamsColumnsAndOpensOneForPractice() {
        signIn();
        // Saves exam search type 11 under this user's key, so ExaminationActivity opens on that
        // exam. Without it the screen first asks for an exam, as
        // questionBankAsksForTheExamFirstAndShowsThePickedOne shows.
        SPUtil.put("examination_search_type_1001", 11);
        ExaminationActivity a = open(ExaminationActivity.class);

        shown(a, "阅读理解");
        GridView columns = a.findViewById(R.id.gridView2);
        // Exam 11 is expected to offer exactly two columns, and the first of them carries parent
        // column id 301 into ColumnListActivity.
        assertEquals(2, columns.getAdapter().getCount());
        columns.performItemClick(columns.getChildAt(0), 0, 0);
        idle();

        Intent next = started(a);
        assertEquals(ColumnListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301, next.getIntExtra("parent_column_id", 0));

        // the column's practice: its questions are downloaded first, then practised
        ColumnListActivity column = open(ColumnListActivity.class, next);
        // The rows exist only once the tree has been measured, so each poll lays out the decor
        // view before it searches for the row's text.
        waitFor(() -> {
            layout(column.getWindow().getDecorView());
            return find(column.getWindow().getDecorView(), "完形填空练习") != null;
        });
        tapRow(column, "完形填空练习");
        // Tapping the practice row pops a dialog that announces how many questions must be
        // downloaded first (nine here).
        Dialog download = ShadowDialog.getLatestDialog();
        assertNotNull(find(download.getWindow().getDecorView(), "需下载当前分类的9道题"));
        View ok = find(download.getWindow().getDecorView(), "确定");
        while (!ok.hasOnClickListeners()) ok = (View) ok.getParent();
        ok.performClick();
        // The practice starts only after the download finishes. peekNextStartedActivity leaves the
        // Intent in the queue, so started(column) can still take it.
        waitFor(() -> shadowOf(column).peekNextStartedActivity() != null);
        Intent cloze = started(column);
        assertEquals("a cloze column opens the cloze practice", com.quaviza.activity.ClozeWordActivity.class.getName(), cloze.getComponent().getClassName());
        // The exam's search type 11 must travel on into the practice, since the wrong book below
        // is opened by that same type.
        assertEquals("with the exam's searchtype", 11, cloze.getIntExtra("searchtype", 0));
        com.quaviza.activity.ClozeWordActivity practice = open(com.quaviza.activity.ClozeWordActivity.class, cloze);
        shown(practice, "__1__");
        // its first two questions answered C (one at least wrong), the cloze collected from the menu
        ViewGroup pages = ((ViewGroup) practice.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.viewPager);
        // Item position 2 is the third option, C, and it is picked on the first two questions'
        // option grids.
        for (int i = 0; i < 2; i++) ((GridView) pages.getChildAt(i).findViewById(R.id.gridView)).performItemClick(null, 2, 0);
        practice.findViewById(R.id.title_other).performClick();
        ((android.widget.ListView) shadowOf(app()).getLatestPopupWindow().getContentView()).performItemClick(null, 3, 0);
        idle();
        // handed in (wrong), the sheet's questions are in the exam's wrong book
        practice.showAnswerPager();
        practice.findViewById(R.id.submit).performClick();
        idle();
        // The two-argument launch opens exam 11's wrong book. At the later launch, a third
        // argument of 1 opens the collected list instead.
        com.quaviza.activity.WrongTopicActivity.launch(practice, 11);
        com.quaviza.activity.WrongTopicActivity book = open(com.quaviza.activity.WrongTopicActivity.class, started(practice));
        shown(book, "完形填空");
        // opened, the entry shows the cloze once (one page for all its wrong questions): its passage and its questions
        ExpandableListView groups = book.findViewById(R.id.expandablelistview);
        // Clicking group 0 expands it. The layout that follows is needed so its child rows exist
        // for tapRow.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        layout(book.getWindow().getDecorView());
        tapRow(book, "完形填空练习");
        com.quaviza.activity.ClozeDisplayActivity wrong = open(com.quaviza.activity.ClozeDisplayActivity.class, started(book));
        waitFor(() -> find(wrong.getWindow().getDecorView(), "__2__") != null);
        // "(1/1)" proves that all of the cloze's wrong questions share one page, and "你的答案是C"
        // shows the answer given on the practice.
        shown(wrong, "(1/1)");
        shown(wrong, "第2题");
        shown(wrong, "你的答案是C");
        // the collected cloze opens in the cloze screen
        com.quaviza.activity.WrongTopicActivity.launch(practice, 11, 1);
        com.quaviza.activity.WrongTopicActivity kept = open(com.quaviza.activity.WrongTopicActivity.class, started(practice));
        groups = kept.findViewById(R.id.expandablelistview);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        layout(kept.getWindow().getDecorView());
        tapRow(kept, "完形填空练习");
        // Only the started Intent's target is checked here: a collected cloze is routed to
        // ClozeDisplayActivity, just as a wrong one is.
        assertEquals(com.quaviza.activity.ClozeDisplayActivity.class.getName(), started(kept).getComponent().getClassName());
    }

    @Test
    public void questionBankReadingPracticeTakesTheChosenAnswerAndHandsItIn() {
        signIn();
        SPUtil.put("examination_search_type_1001", 11);
        // A bare Activity serves only as the context that ColumnListActivity.launch starts from.
        // Its arguments are exam 11, column 302 and the column title.
        android.app.Activity host = open(android.app.Activity.class);
        ColumnListActivity.launch(host, 11, 302, "阅读理解");
        ColumnListActivity column = open(ColumnListActivity.class, started(host));
        waitFor(() -> {
            layout(column.getWindow().getDecorView());
            return find(column.getWindow().getDecorView(), "阅读理解练习") != null;
        });
        tapRow(column, "阅读理解练习");
        // The download dialog is confirmed through the same walk up to the clickable ancestor.
        View ok = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        while (!ok.hasOnClickListeners()) ok = (View) ok.getParent();
        ok.performClick();
        waitFor(() -> shadowOf(column).peekNextStartedActivity() != null);
        com.quaviza.activity.examination.ReadingComprehensionActivity reading = open(com.quaviza.activity.examination.ReadingComprehensionActivity.class, started(column));
        shown(reading, "大学英语四级 阅读理解");
        // collected from the menu before the sheet is handed in
        reading.findViewById(R.id.title_other).performClick();
        ((android.widget.ListView) shadowOf(app()).getLatestPopupWindow().getContentView()).performItemClick(null, 3, 0);
        idle();

        // the first option of the topic's one question (the row under the question), then 提交 on the answer sheet
        androidx.recyclerview.widget.RecyclerView options = reading.findViewById(R.id.recyclerview);
        layout(reading.getWindow().getDecorView());
        options.getChildAt(1).performClick();
        // Advances the main looper's clock by one second, so delayed work queued after the choice
        // runs before the hand-in prompt is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shown(reading, "完成了,提交吧～");
        // The OK button is looked up inside submit_view, because the id btn_ok alone may match
        // other views in the layout.
        reading.findViewById(R.id.submit_view).findViewById(R.id.btn_ok).performClick();
        waitFor(() -> shadowOf(reading).peekNextStartedActivity() != null);
        Intent report = started(reading);
        assertEquals(com.quaviza.activity.ReadingComprehResult.class.getName(), report.getComponent().getClassName());
        shown(open(com.quaviza.activity.ReadingComprehResult.class, report), "练习名称:仔细阅读真题练习");
        // the collected question is under the reading column and opens in the reading screen with the choice made
        com.quaviza.activity.WrongTopicActivity.launch(reading, 11, 1);
        com.quaviza.activity.WrongTopicActivity kept = open(com.quaviza.activity.WrongTopicActivity.class, started(reading));
        ExpandableListView groups = kept.findViewById(R.id.expandablelistview);
        // Every group is expanded because the reading entry is not assumed to sit in group 0.
        for (int g = 0; g < groups.getExpandableListAdapter().getGroupCount(); g++) groups.expandGroup(g);
        layout(kept.getWindow().getDecorView());
        tapRow(kept, "阅读理解练习");
        Activity collected = open(com.quaviza.activity.ReadingComprehDispActivity.class, started(kept));
        waitFor(() -> find(collected.getWindow().getDecorView(), "正确答案") != null);
        assertNull(find(collected.getWindow().getDecorView(), "尚未作答"));
    }

    @Test
    public void questionBankAsksForTheExamFirstAndShowsThePickedOne() {
        signIn();
        // a phone runs one app per process: drop the table's helper that an earlier test's splash made on its own app
        org.robolectric.util.ReflectionHelpers.setStaticField(ExaminationCategoryDbAdapter.class, "instance", null);
        ExaminationCategoryDbAdapter.getDataAndSave(app());
        // getDataAndSave fills the table asynchronously, so the test polls until the list is
        // non-empty before opening the screen that reads it.
        waitFor(() -> ExaminationCategoryDbAdapter.getInstance().getListSize() > 0);
        ExaminationActivity a = open(ExaminationActivity.class);
        // With no saved search type, opening the screen shows the exam picker at once, and it is
        // the latest dialog.
        Dialog pick = ShadowDialog.getLatestDialog();
        layout(pick.getWindow().getDecorView());
        GridView exams = pick.findViewById(R.id.gridView);
        exams.performItemClick(exams.getChildAt(0), 0, 0);
        // Position 0 of the picker grid is picked and confirmed with btn_pos. The title then names
        // that first exam, "高考英语".
        pick.findViewById(R.id.btn_pos).performClick();
        idle();
        assertEquals("高考英语", ((TextView) a.findViewById(R.id.title_content)).getText().toString());
    }

    // ---- test-prep centre

    @Test
    public void testPrepCentreShowsExamTabsAndOpensAChapterPractice() {
        // The test-prep home needs no sign-in to show its exam tabs and columns.
        BeikaoHomeAct a = open(BeikaoHomeAct.class);

        shown(a, "高考");
        shown(a, "四级");
        tapRow(a, "阅读理解");

        Intent next = started(a);
        assertEquals(BeikaoPracticeChapterAct.class.getName(), next.getComponent().getClassName());
        // The column's label travels as the "title" extra, and the chapter screen uses it for its
        // heading.
        assertEquals("阅读理解", next.getStringExtra("title"));

        // a chapter is an article; its practice asks about the words in it
        BeikaoPracticeChapterAct chapters = open(BeikaoPracticeChapterAct.class, next);
        tapRow(chapters, "A Morning at the Market");
        Activity practice = open(ReadingComprehensionAct.class, started(chapters));
        waitFor(() -> find(practice.getWindow().getDecorView(), "In the passage, what does \"market\" mean?") != null);

        // one of three answered right, the sheet submitted: the result labels its figures
        tapRow(practice, "n. 市场；集市");
        practice.findViewById(R.id.title_answer_sheet).performClick();
        idle();
        Activity sheet = open(AnswerSheetAct.class, started(practice));
        // "提交" on the answer sheet asks for confirmation, and the confirm button is reached by the
        // usual walk to a clickable ancestor.
        tapRow(sheet, "提交");
        View ok = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        while (!ok.hasOnClickListeners()) ok = (View) ok.getParent();
        ok.performClick();
        idle();
        BeikaoExamResultAct result = open(BeikaoExamResultAct.class, started(sheet));
        // One right answer out of three on a 100-point scale is 33.3, shown without decimals as
        // "33".
        assertEquals("33", ((TextView) result.findViewById(R.id.tvPoint)).getText().toString());
        // The "答对" label and its count share one parent, and the count is that parent's child at
        // index 1.
        ViewGroup right = (ViewGroup) shown(result, "答对").getParent();
        assertEquals("1", ((TextView) right.getChildAt(1)).getText().toString());
    }

    @Test
    public void testPrepWrongBookListsTheChapterAnsweredWrongAndOpensItsQuestions() {
        // The sign-in is needed because the wrong book belongs to a user.
        signIn();
        BeikaoHomeAct a = open(BeikaoHomeAct.class);
        tapRow(a, "阅读理解");
        BeikaoPracticeChapterAct chapters = open(BeikaoPracticeChapterAct.class, started(a));
        tapRow(chapters, "A Morning at the Market");
        ReadingComprehensionAct practice = open(ReadingComprehensionAct.class, started(chapters));
        waitFor(() -> find(practice.getWindow().getDecorView(), "In the passage") != null);
        practice.findViewById(R.id.title_answer_sheet).performClick();
        idle();
        Activity sheet = open(AnswerSheetAct.class, started(practice));
        // tvStart on the sheet hands it in with nothing answered, so all three questions end up
        // wrong.
        sheet.findViewById(R.id.tvStart).performClick();
        idle();
        View ok = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        while (!ok.hasOnClickListeners()) ok = (View) ok.getParent();
        ok.performClick();
        idle();

        // nothing was answered: the chapter's three questions are in the wrong book and open from it
        BeikaoWrongActivity.launch(sheet, 9);
        BeikaoWrongActivity wrong = open(BeikaoWrongActivity.class, started(sheet));
        ExpandableListView book = wrong.findViewById(R.id.expandablelistview);
        // Group 0 is expanded, and the layout that follows makes its chapter row findable.
        book.expandGroup(0);
        layout(wrong.getWindow().getDecorView());
        assertTrue(shown(wrong, "阅读理解") != null && shown(wrong, "3道") != null);
        tapRow(wrong, "A Morning at the Market");
        ReadingComprehensionAct again = open(ReadingComprehensionAct.class, started(wrong));
        // The chapter reopens on its first wrong question out of three, shown as "1/3".
        waitFor(() -> find(again.getWindow().getDecorView(), "1/3") != null);
    }

    @Test
    public void testPrepWritingColumnShowsTheLevelsKindsOfWritingAsTabs() {
        BeikaoHomeAct a = open(BeikaoHomeAct.class);
        tapRow(a, "书面表达");

        // The writing column, unlike the reading column, opens the essay chapter screen.
        Intent next = started(a);
        assertEquals(BeikaoEssayChapterAct.class.getName(), next.getComponent().getClassName());
        BeikaoEssayChapterAct tabs = open(BeikaoEssayChapterAct.class, next);
        // The two kinds of writing appear as tabs, so both labels must be on screen at once.
        shown(tabs, "应用文写作");
        shown(tabs, "读后续写");
    }

    // ---- AI essay correction from a photo

    @Test
    public void essayPhotoCorrectionNeedsLoginAndOffersNonVipTheFreeCorrections() {
        // the camera button pulses for ever; frames then run only as the clock moves, so idling ends
        ShadowChoreographer.setPaused(true);
        EnPhotoHomeActivity a = open(EnPhotoHomeActivity.class);
        // Before signIn the app has no user id, so the camera button starts LoginActivity instead
        // of the camera.
        a.findViewById(R.id.photo_btn).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());

        signIn();
        a.findViewById(R.id.photo_btn).performClick();
        idle();
        // getNextStartedActivity consumes the queue, so null here means the second tap started
        // nothing at all.
        assertNull("no camera before the tip", shadowOf(a).getNextStartedActivity());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tip dialog shows the number of free corrections left, 3 for a non-VIP user.
        assertEquals("3", ((TextView) tip.findViewById(R.id.count)).getText().toString());

        // left_btn on the tip carries on to the photo screen.
        tip.findViewById(R.id.left_btn).performClick();
        idle();
        assertEquals(EnPhotoActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void typedEssayIsScoredByContentLanguageStructureAndWriting() {
        BackendServer.reset();
        signIn();
        String essay = "My weekend was busy. On Saturday I went to the market with my mother. We bought fresh bread and fruit, "
                + "and then we had breakfast in a small cafe. The weather was sunny and warm, so we walked home along the river. "
                + "First we stopped at the library, then we visited my grandmother, because she likes fresh flowers.";
        // A bare Activity that has been set up gives EnCompositionEditActivity.launch a context to
        // start from. The essay is passed in, with an empty second argument.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EnCompositionEditActivity.launch(from, essay, "");
        EnCompositionEditActivity edit = open(EnCompositionEditActivity.class, started(from));
        edit.findViewById(R.id.commit).performClick();
        idle();

        // of 20 at the first grade: 58 of 80 words 3.5, 44 different words 4, five sentences with linking words 5,
        // capitals and end marks 5
        EnCompositionHomeActivity report = open(EnCompositionHomeActivity.class, started(edit));
        // The four parts named above add up to 3.5 + 4 + 5 + 5 = 17.5, and the report shows this
        // as "17分".
        assertEquals("17分", ((TextView) report.findViewById(R.id.score)).getText().toString());
    }

    // ---- AI chat assistant

    @Test
    public void aiChatAnswersFromTheDailyFreeQuestionsThenShowsTheNoBalanceDialog() {
        BackendServer.reset();
        signIn();
        AIChatHomeAct a = open(AIChatHomeAct.class);
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.recyclerView);

        // three free questions a day without VIP; the stand-in answers from its dictionary, streamed to the end
        for (int i = 0; i < 3; i++) {
            ((EditText) a.findViewById(R.id.etQuestion)).setText("What does market mean?");
            a.findViewById(R.id.ivSend).performClick();
            waitFor(() -> lastAnswer(list).endsWith("She walks to the market every Saturday."));
        }
        assertTrue(lastAnswer(list).startsWith("market (n.) means 市场；集市"));
        // The expected date is formatted in GMT+08:00, so when the test runs at 20:00 UTC the row
        // must already show the next day's date.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        layout(a.getWindow().getDecorView());
        assertNotNull("the question row is dated today", find(list, day.format(new java.util.Date())));
        // The adapter's row count is noted before the fourth question, so the test can show that
        // question adds no row.
        int rows = list.getAdapter().getItemCount();

        ((EditText) a.findViewById(R.id.etQuestion)).setText("What does fresh mean?");
        a.findViewById(R.id.ivSend).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The fourth question of the day goes past the three free ones and opens
        // AIServiceNoBalanceDialog instead of being sent.
        assertTrue(dialog instanceof AIServiceNoBalanceDialog);
        assertTrue(dialog.isShowing());
        assertEquals("the question is not sent", rows, list.getAdapter().getItemCount());

        // a member asks on past a page (20 talks); reopened, the chat shows the older page above the newest, all in the order asked
        BackendServer.setVip("1001", true);
        AIChatHomeAct member = open(AIChatHomeAct.class);
        // The three free rounds asked the same question, and the collapsing loop below turns them
        // into one entry, so the list starts with that question once.
        java.util.List<String> inOrder = new java.util.ArrayList<>(java.util.Collections.singletonList("What does market mean?"));
        // Questions 4 to 25 make 22 more talks, 25 in all. With pages of 20, the reopened chat has
        // to join the older page of 5 to the newest page of 20.
        for (int i = 4; i <= 25; i++) {
            String question = "Question " + i;
            ((EditText) member.findViewById(R.id.etQuestion)).setText(question);
            member.findViewById(R.id.ivSend).performClick();
            waitFor(() -> lastAnswer(member.findViewById(R.id.recyclerView)).endsWith(question));
            inOrder.add(question);
        }
        BackendServer.setVip("1001", false);
        // VIP is off again before the reopen, and a new AIChatHomeAct reloads the saved talks into
        // its adapter.
        com.quaviza.adapter.BaseArrayRecyclerAdapter<?> talks = (com.quaviza.adapter.BaseArrayRecyclerAdapter<?>) ((androidx.recyclerview.widget.RecyclerView) open(AIChatHomeAct.class).findViewById(R.id.recyclerView)).getAdapter();
        java.util.List<String> asked = new java.util.ArrayList<>();
        for (int i = 0; i < talks.getItemCount(); i++) {
            String q = ((com.quaviza.activity.articles.entity.Talk) talks.getData(i)).getQuestion();
            // Consecutive equal questions collapse into one entry, so a question repeated in a row
            // counts once while the order stays intact.
            if (asked.isEmpty() || !asked.get(asked.size() - 1).equals(q)) asked.add(q);
        }
        assertEquals(inOrder, asked);
    }

    /**
     * Returns the answer of the adapter's last Talk. It expects the adapter to hold at least one
     * talk, since an empty list would make getData(-1) fail.
     */
    private static String lastAnswer(androidx.recyclerview.widget.RecyclerView list) {
        com.quaviza.adapter.BaseArrayRecyclerAdapter<?> talks = (com.quaviza.adapter.BaseArrayRecyclerAdapter<?>) list.getAdapter();
        return ((com.quaviza.activity.articles.entity.Talk) talks.getData(talks.getItemCount() - 1)).getAnswer();
    }

    // ---- AI sentence analysis

    @Test
    public void sentenceAnalysisShowsTheAnalysisAndLocksItForUsersWithoutTrialsOrVip() {
        BackendServer.reset();
        signIn();
        // The JSON gives the sentence (caption id 900102, its English and Chinese) together with
        // its category and article ids, which is the extra AISentenceAnalysisAct.launch takes.
        String params = "{\"content\":{\"id\":900102,\"rownum\":1,\"ai_flag\":1,"
                + "\"en\":\"She likes the smell of fresh bread and the colors of the fruit.\",\"cn\":\"她喜欢新鲜面包的香味和水果的颜色。\"},"
                + "\"cateId\":\"101\",\"newsId\":\"9001\"}";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // the free tries (three sentences) go on other sentences first, each liked (the like is counted)
        for (int id : new int[]{900101, 900103, 900104}) {
            AISentenceAnalysisAct.Companion.launch(from, params.replace("900102", String.valueOf(id)));
            AISentenceAnalysisAct tried = open(AISentenceAnalysisAct.class, started(from));
            // While tries remain, the derive lock is hidden, and liking raises cbPraise's count
            // text to "1".
            assertEquals(View.GONE, tried.findViewById(R.id.deriveLock).getVisibility());
            tried.findViewById(R.id.cbPraise).performClick();
            idle();
            assertEquals("1", ((TextView) tried.findViewById(R.id.cbPraise)).getText().toString());
        }
        AISentenceAnalysisAct.Companion.launch(from, params);
        AISentenceAnalysisAct a = open(AISentenceAnalysisAct.class, started(from));

        assertEquals("She likes the smell of fresh bread and the colors of the fruit.", ((TextView) a.findViewById(R.id.tvEn)).getText().toString());
        // the analysis is of this sentence: its translation and the dictionary words in it
        String analysis = ((TextView) a.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(analysis, analysis.contains("她喜欢新鲜面包的香味和水果的颜色。") && analysis.contains("fresh adj. 新鲜的"));
        // The fourth sentence still shows its analysis, but its derive part is now locked.
        assertEquals(View.VISIBLE, a.findViewById(R.id.deriveLock).getVisibility());

        // Liking a locked analysis opens a dialog whose btn_start leads on to VIP, instead of
        // counting the like.
        a.findViewById(R.id.cbPraise).performClick();
        idle();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertNotNull(vip.findViewById(R.id.btn_start));
    }

    @Test
    public void theReadersAnalysisLinkOpensTheSentencesAnalysisAndALikedFollowUpAnswerStaysLiked() {
        BackendServer.reset();
        signIn();
        // the reader's focused sentence ends in the [解析] link once the phone is found online
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Enters the first article of category 101 from MainActivity through
        // ArticleManager.enterAD, which starts the reader T34Activity.
        ArticleManager.enterAD(from, ArticleJobsTest.articlesOf("101").get(0));
        T34Activity reader = open(T34Activity.class, started(from));
        View page = reader.getWindow().getDecorView();
        waitFor(() -> {
            layout(page);
            return find(page, "[解析]") != null;
        });
        TextView sentence = find(page, "[解析]");
        Spanned text = (Spanned) sentence.getText();
        // The ClickableSpan that covers the first character of "[解析]" is fired directly with the
        // sentence view, which behaves as a tap on the link.
        text.getSpans(text.toString().indexOf("[解析]"), text.toString().indexOf("[解析]") + 1, ClickableSpan.class)[0].onClick(sentence);
        AISentenceAnalysisAct analysis = open(AISentenceAnalysisAct.class, started(reader));
        // The analysis loads asynchronously, so the test waits for the sentence's Chinese
        // translation to appear in tvContent.
        waitFor(() -> ((TextView) analysis.findViewById(R.id.tvContent)).getText().toString().contains("每个星期六早上，安娜步行去她家附近的市场。"));

        // a liked follow-up answer stays liked, also when the follow-up is opened again
        analysis.findViewById(R.id.tvFollowUp).performClick();
        // The follow-up Intent is kept, so the chat can be opened twice more with the same extras.
        Intent followUp = started(analysis);
        AISentenceAnalysisFollowUpAct chat = open(AISentenceAnalysisFollowUpAct.class, followUp);
        ((EditText) chat.findViewById(R.id.etQuestion)).setText("What does market mean?");
        chat.findViewById(R.id.ivSend).performClick();
        // lastLike stays null until an answer has a visible like button, which means it can be
        // rated.
        waitFor(() -> lastLike(chat) != null);
        lastLike(chat).performClick();
        waitFor(() -> lastLike(chat).isSelected());
        AISentenceAnalysisFollowUpAct again = open(AISentenceAnalysisFollowUpAct.class, followUp);
        // A new activity built from the same Intent must show the like still selected, which
        // proves the like was stored, not just held by the view.
        waitFor(() -> lastLike(again) != null && lastLike(again).isSelected());
        // asked again, the chat reopens with the questions in the order asked, each under the day it was asked
        ((EditText) again.findViewById(R.id.etQuestion)).setText("What does fresh mean?");
        again.findViewById(R.id.ivSend).performClick();
        // After the new answer arrives, the last like belongs to it and starts unselected.
        waitFor(() -> !lastLike(again).isSelected());
        AISentenceAnalysisFollowUpAct reopened = open(AISentenceAnalysisFollowUpAct.class, followUp);
        androidx.recyclerview.widget.RecyclerView rows = reopened.findViewById(R.id.recyclerView);
        waitFor(() -> { layout(reopened.getWindow().getDecorView()); return find(rows, "fresh mean") != null; });
        // The adapter position of the "market" row is compared with the "fresh" row's: the earlier
        // question must come first.
        assertTrue(rows.getChildAdapterPosition(rows.findContainingItemView(find(rows, "market mean"))) < rows.getChildAdapterPosition(rows.findContainingItemView(find(rows, "fresh mean"))));
        // "1970-01-01" is what a row dated with time zero would show, so its absence means every
        // row carries the day it was asked.
        assertNull(find(rows, "1970-01-01"));
        // the AI settings' history lists the questions asked
        com.quaviza.activity.AISentenceChatHistoryAct.Companion.launch(reopened, 1, "900101");
        Activity history = open(com.quaviza.activity.AISentenceChatHistoryAct.class, started(reopened));
        waitFor(() -> { layout(history.getWindow().getDecorView()); return find(history.getWindow().getDecorView(), "fresh mean") != null; });
    }

    @Test
    public void aQuestionAskedWhileTheAnswerStreamsLeavesThatAnswerTheLastRow() throws InterruptedException {
        BackendServer.reset();
        signIn();
        AISentenceAnalysisFollowUpAct chat = open(AISentenceAnalysisFollowUpAct.class, new Intent(app(), AISentenceAnalysisFollowUpAct.class)
                .putExtra("news_id", "101").putExtra("caption_id", "900101"));
        ((EditText) chat.findViewById(R.id.etQuestion)).setText("What does market mean?");
        chat.findViewById(R.id.ivSend).performClick();
        // getData is read once, and rows.get(size - 1) is the answer row added by the send, the
        // one that is still loading.
        java.util.List<com.quaviza.activity.articles.entity.Talk> rows = chat.getChatListAdapter().getData();
        com.quaviza.activity.articles.entity.Talk answer = rows.get(rows.size() - 1);
        // the main thread's work one task at a time, until the request has answered (the answer's id) and before the stream is read
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs one main-thread task at a time, sleeping 10 ms whenever the looper is idle so
        // background work can post back. It stops as soon as the answer gets an id, giving up
        // after 3000 rounds (at most 30 s of sleep).
        for (int i = 0; i < 3000 && answer.getId().isEmpty(); i++) {
            if (main.isIdle()) Thread.sleep(10);
            else main.runOneTask();
        }
        // At this point the request has answered but the stream has not finished, which is the
        // window the second question is sent in.
        assertTrue("the answer is still streaming", answer.getLoading());
        ((EditText) chat.findViewById(R.id.etQuestion)).setText("What does fresh mean?");
        chat.findViewById(R.id.ivSend).performClick();
        waitFor(() -> !answer.getLoading());
        // Reference equality checks that the streamed answer is still the list's last row, so the
        // second send added nothing after it.
        assertTrue("the streamed answer is still the last row", answer == rows.get(rows.size() - 1));
        assertFalse(answer.getAnswer().isEmpty());
    }

    /** The like button of the last answer that can be rated, or null. */
    private static View lastLike(Activity chat) {
        layout(chat.getWindow().getDecorView());
        ViewGroup list = chat.findViewById(R.id.recyclerView);
        View like = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.ivLike);
            if (v != null && v.getVisibility() == View.VISIBLE) like = v;
        }
        return like;
    }

    // ---- AI speaking partner

    @Test
    public void speakingPartnerShowsScenesAndAPlatinumSceneAsksForPlatinum() {
        signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AIPartnerTrainingHomeAct.Companion.launch(from);
        AIPartnerTrainingHomeAct a = open(AIPartnerTrainingHomeAct.class, started(from));
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.recycler_view);
        View decor = a.getWindow().getDecorView();
        // Waits until the adapter holds exactly five items and the "问路" scene is on screen.
        waitFor(() -> {
            layout(decor);
            return list.getAdapter().getItemCount() == 5 && find(decor, "问路") != null;
        });

        shown(a, "Emma");
        tapRow(a, "在咖啡店点单");
        Dialog scene = ShadowDialog.getLatestDialog();
        // A tap on a scene first shows the scene dialog, and only its tvConfirm attempts to start
        // the training.
        assertTrue(scene instanceof AIPartnerTrainingSceneDialog);
        scene.findViewById(R.id.tvConfirm).performClick();
        idle();

        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade instanceof AIServiceNeedPlatinumVipDialog);
        assertTrue(upgrade.isShowing());
        // The platinum dialog replaces the start, so nothing is queued to launch.
        assertNull("training does not start", shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void speakingPartnerGroupShowsItsTabsAndScenes() {
        signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AIPartnerTrainingHomeAct.Companion.launch(from);
        AIPartnerTrainingHomeAct home = open(AIPartnerTrainingHomeAct.class, started(from));
        View decor = home.getWindow().getDecorView();
        waitFor(() -> {
            layout(decor);
            return find(decor, "雅思口语真题") != null;
        });

        // A group row opens AIPartnerTrainingHomeAct2, whose scenes load after it opens and are
        // therefore polled.
        tapRow(home, "雅思口语真题");
        AIPartnerTrainingHomeAct2 group = open(AIPartnerTrainingHomeAct2.class, started(home));
        View groupDecor = group.getWindow().getDecorView();
        waitFor(() -> {
            layout(groupDecor);
            return find(groupDecor, "在咖啡店点单") != null;
        });
        shown(group, "Part 2");
        shown(group, "问路");
    }

    @Test
    public void speakingPartnerChatTalksThroughTheScriptByVoiceAndReportsTheScores() {
        signIn();
        ListeningSpeakingJobsTest.speaking();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AIPartnerTrainingHomeAct.Companion.launch(from);
        AIPartnerTrainingHomeAct home = open(AIPartnerTrainingHomeAct.class, started(from));
        waitFor(() -> {
            layout(home.getWindow().getDecorView());
            return find(home.getWindow().getDecorView(), "问路") != null;
        });
        tapRow(home, "问路");
        // The "问路" scene starts on confirm without the platinum dialog, unlike the café scene in
        // the earlier test.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        AIPartnerTrainingDetailAct chat = open(AIPartnerTrainingDetailAct.class, started(home));

        // six turns: the partner says its scripted line, the learner answers (the first time for one second only)
        androidx.recyclerview.widget.RecyclerView talk = chat.findViewById(R.id.recycler_view);
        // Turn t waits for 2t + 1 rows with the last one no longer loading; for example, turn 2
        // waits for rows 0 to 4. linBtn then starts recording and ivSend sends the answer.
        for (int turn = 0; turn < 6; turn++) {
            int lines = 2 * turn + 1;
            waitFor(() -> talk.getAdapter().getItemCount() == lines && !chat.getChatDetailAdapter().getItem(lines - 1).getLoading());
            chat.findViewById(R.id.linBtn).performClick();
            // The first answer is cut short at one second, while the other five get three seconds.
            // That short answer is the 3-of-7 case in the score below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(turn == 0 ? 1 : 3));
            chat.findViewById(R.id.ivSend).performClick();
            idle();
        }
        // Six partner lines, six learner answers and one closing line make 13 rows. The last row
        // is the script's closing line.
        waitFor(() -> talk.getAdapter().getItemCount() == 13 && chat.getChatDetailAdapter().getItem(12).getResult().equals("You're welcome. Have a safe trip!"));
        assertEquals("Hello, yes please.", chat.getChatDetailAdapter().getItem(1).getResult());

        // the system back key asks, as the back arrow does, before it leaves the chat
        chat.onBackPressed();
        assertFalse(chat.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        chat.findViewById(R.id.ivBack).performClick();
        // The back arrow raises the leave dialog, and its "查看报告" is reached through a clickable
        // ancestor, as elsewhere.
        View report = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看报告");
        while (!report.hasOnClickListeners()) report = (View) report.getParent();
        report.performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        AIPartnerTrainingResultAct result = open(AIPartnerTrainingResultAct.class, started(chat));
        // usage: the first answer said 3 of its 7 words (43), the others whole: (43 + 5 * 100) / 6
        shown(result, "6\n开口次数");
        // 3 of 7 words gives 43, and (43 + 500) / 6 = 90.5, which is shown as "90".
        shown(result, "90\n语法");
    }

    // the phrase list of a word, left with its back arrow, no longer listens for play states
    @Test
    public void thePhraseListLeftWithItsBackArrowNoLongerListensForPlayStates() {
        // A single phrase is passed to PhraseAct.launch in a mutable ArrayList.
        com.evbedor.lib.entity.PhraseEntity phrase = new com.evbedor.lib.entity.PhraseEntity();
        phrase.en = "ask the way";
        phrase.cn = "问路";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.quaviza.activity.PhraseAct.Companion.launch(from, new java.util.ArrayList<>(java.util.List.of(phrase)));
        // An ActivityController drives the phrase screen, so the test can walk it through pause,
        // stop and destroy after the back tap.
        org.robolectric.android.controller.ActivityController<com.quaviza.activity.PhraseAct> phrases =
                Robolectric.buildActivity(com.quaviza.activity.PhraseAct.class, started(from)).setup();
        phrases.get().findViewById(R.id.ivBack).performClick();
        phrases.pause().stop().destroy();
        // Each receiver still registered is checked by class name prefix, which also covers
        // PhraseAct's inner and anonymous classes.
        for (org.robolectric.shadows.ShadowApplication.Wrapper receiver : shadowOf(app()).getRegisteredReceivers()) {
            String name = receiver.getBroadcastReceiver().getClass().getName();
            assertFalse(name, name.startsWith(com.quaviza.activity.PhraseAct.class.getName()));
        }
    }

    // a photo as wide as the screen, picked after a narrow one, gets a crop frame without the narrow one's side margins
    @Test
    public void aWidePhotoPickedAfterANarrowOneIsCroppedWithoutSideMargins() {
        EnPhotoActivity photo = open(EnPhotoActivity.class);
        // The crop view's LayoutParams are read once, and their margins are polled as the screen
        // sets them for each photo.
        android.widget.RelativeLayout.LayoutParams frame = (android.widget.RelativeLayout.LayoutParams) photo.findViewById(R.id.crop_view).getLayoutParams();
        // A 100 by 8000 photo is narrow, so its frame gets side margins. The 8000 by 100 photo
        // that follows must get top margins with a left margin of 0.
        pickPhoto(photo, 100, 8000, "31");
        waitFor(() -> frame.leftMargin > 0);
        pickPhoto(photo, 8000, 100, "32");
        waitFor(() -> frame.topMargin > 0);
        assertEquals(0, frame.leftMargin);
    }

    /** Picks a blank photo of this size from the album on the essay photo screen. */
    private static void pickPhoto(EnPhotoActivity photo, int width, int height, String id) {
        // Encodes a blank ARGB_8888 bitmap of the given size as PNG bytes.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/" + id);
        // The bytes are registered on the shadow content resolver under a media URI, and a
        // different id for each photo keeps the two picks apart.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(png.toByteArray()));
        photo.findViewById(R.id.iv_user_photo).performClick();
        // The click starts the album picker, and its result is delivered as RESULT_OK carrying the
        // registered URI.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    // a follow-up answer whose stream breaks off (the connection drops) tells the learner that the network failed
    @Test
    public void aFollowUpAnswerWhoseStreamDropsSaysTheNetworkFailed() throws Exception {
        BackendServer.reset();
        signIn();
        // The default selector is kept so it can be restored in finally and can serve every URI
        // that is not a stream.
        java.net.ProxySelector direct = java.net.ProxySelector.getDefault();
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try block
        // makes accept throw, which ends the thread's loop.
        try (java.net.ServerSocket dropping = new java.net.ServerSocket(0)) {
            new Thread(() -> {
                try {
                    while (true) dropping.accept().close();
                } catch (java.io.IOException closed) {
                }
            }).start();
            // the answer's stream goes through a link that closes each connection it is given
            java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
                @Override
                public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                    // Only paths starting with "/ai/stream/" are sent through the dropping socket
                    // as an HTTP proxy, so the question request itself goes through and only the
                    // stream breaks.
                    if (!uri.getPath().startsWith("/ai/stream/")) return direct.select(uri);
                    return java.util.List.of(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", dropping.getLocalPort())));
                }

                // Connection failures are ignored, so the failure reaches the app's own stream
                // handling.
                @Override
                public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
                }
            });
            AISentenceAnalysisFollowUpAct chat = open(AISentenceAnalysisFollowUpAct.class, new Intent(app(), AISentenceAnalysisFollowUpAct.class)
                    .putExtra("news_id", "101").putExtra("caption_id", "900101"));
            ((EditText) chat.findViewById(R.id.etQuestion)).setText("What does market mean?");
            chat.findViewById(R.id.ivSend).performClick();
            // The failed stream must end in the network-error toast, "网络异常，请稍后重试".
            waitFor(() -> "网络异常，请稍后重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the saved selector even if the test fails, so later tests connect directly.
            java.net.ProxySelector.setDefault(direct);
        }
    }
}
