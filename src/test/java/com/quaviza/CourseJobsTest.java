package com.quaviza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quaviza.activity.FragmentContainerActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.WordCategoryActivity;
import com.quaviza.activity.course.CourseSelectActivity;
import com.quaviza.activity.course.HomeListenerTrainActivity;
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity;
import com.quaviza.activity.course.entity.SystemLearnUiState;
import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.conversations.ConversationChallengesActivity;
import com.quaviza.activity.conversations.ConversationReportActivity;
import com.quaviza.activity.conversations.SessionRepeatActivity1;
import com.quaviza.activity.course.listener.activity.ListeningTrainingResultActivity;
import com.quaviza.activity.course.listener.activity.RankGroupByCycleActivity;
import com.quaviza.activity.course.listener.entity.TrainingDbManager;
import com.quaviza.activity.course.main.ConversationActivity;
import com.quaviza.activity.course.main.ConversationListActivity;
import com.quaviza.activity.course.main.CourseFragment;
import com.quaviza.activity.course.main.CourseListActivity;
import com.quaviza.activity.course.main.HearSignActivity;
import com.quaviza.activity.course.main.HearSignUiState;
import com.quaviza.activity.course.main.HearSignViewModel;
import com.quaviza.activity.course.main.LevelPreferenceActivity;
import com.quaviza.activity.course.main.LevelPreferenceUiState;
import com.quaviza.activity.course.main.LevelPreferenceViewModel;
import com.quaviza.activity.course.main.LevelRecommendationActivity;
import com.quaviza.activity.course.main.SystemLearnFragment;
import com.quaviza.activity.course.main.VideoGridListActivity;
import com.quaviza.activity.course.main.SystemLearnViewModel;
import com.quaviza.activity.video.sign.SignConfig;
import com.quaviza.dialog.SignShareDialog;
import com.quaviza.entity.CourseEntity;
import com.quaviza.fragment.CourseSelectCategoryFrag;
import com.quaviza.fragment.TabSchoolFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.time.UseTimeUtils;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.quaviza.VocabularyJobsTest.assertShows;
import static com.quaviza.VocabularyJobsTest.clickText;
import static com.quaviza.VocabularyJobsTest.findText;
import static com.quaviza.VocabularyJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Courses and listening training: each job from the screen the app opens for
 * it, with the back-end stand-in serving grades and lessons, sign-in times, conversation and course
 * lists, class projects and the Course tab's level and check-in data.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    private static final String UID = "100001";

    private final BaseApplication app = ApplicationProvider.getApplicationContext();

    private void signIn() {
        app.userID = UID;
        JVolleyUtils.getInstance().userId = UID;
    }

    private Activity host;

    private Activity host() {
        if (host == null) host = Robolectric.buildActivity(Activity.class).setup().get();
        return host;
    }

    private static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> cls) {
        Intent next = started(host());
        assertNotNull("nothing was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    /** A fragment screen as the app shows it on its own: in FragmentContainerActivity. */
    private FragmentContainerActivity container(Class<? extends androidx.fragment.app.Fragment> fragment) {
        FragmentContainerActivity.launch(host(), fragment, new Bundle());
        return open(FragmentContainerActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // the first lessons are free, later ones are for VIP members
    @Test
    public void listeningTrainingListsTheGradesLessonsAndLocksTheLaterOnesForNonVip() {
        signIn();
        app.isVip = 0;
        HomeListenerTrainActivity.launch(host());
        HomeListenerTrainActivity train = open(HomeListenerTrainActivity.class);
        android.view.View root = train.getWindow().getDecorView();
        assertShows(root, "Unit 1 Greetings");

        clickText(root, "Listening 1");
        assertEquals(ListeningTrainingDetailActivity.class.getName(), started(train).getComponent().getClassName());

        RecyclerView list = train.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        clickText(root, "Listening 4");
        Intent locked = started(train);
        assertNull(String.valueOf(locked), locked);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        vip.findViewById(R.id.btn_start).performClick();
        assertEquals(VipHomeAct.class.getName(), started(train).getComponent().getClassName());

        // the grade switch opens the picker, whose phase and term lists draw their rows
        train.findViewById(R.id.tv_switch).performClick();
        ListenerTrainGradleSelectActivity grades = open(ListenerTrainGradleSelectActivity.class);
        assertShows(grades.getWindow().getDecorView(), "高中");
        assertShows(grades.getWindow().getDecorView(), "七年级下");
    }

    // an exam question takes an answer only once its audio plays; three right answers grade the lesson 100
    @Test
    public void listeningExamTakesAnswersOncePlayingAndGradesTheLesson() {
        signIn();
        HomeListenerTrainActivity.launch(host());
        HomeListenerTrainActivity train = open(HomeListenerTrainActivity.class);
        clickText(train.getWindow().getDecorView(), "Listening 2"); // the app keeps its results: a lesson no other test takes
        ListeningTrainingDetailActivity exam = Robolectric.buildActivity(ListeningTrainingDetailActivity.class, started(train)).setup().get();
        idle();
        options(exam).getChildAt(0).performClick();
        assertEquals("播放音频后才可答题", ShadowToast.getTextOfLatestToast());
        for (int q = 0; q < 3; q++) {
            String title = (q + 1) + "/3";
            // the countdown runs on the clock, then the question's audio plays
            for (int i = 0; i < 80 && !(text(exam, R.id.title).equals(title) && text(exam, R.id.voice_status_tv).equals("题目播放中")); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                idle();
            }
            assertEquals("题目播放中", text(exam, R.id.voice_status_tv));
            options(exam).getChildAt(q).performClick(); // the stand-in's right answer of question q is option q
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            idle();
        }
        Intent result = started(exam);
        assertEquals(ListeningTrainingResultActivity.class.getName(), result.getComponent().getClassName());
        ListeningTrainingResultActivity graded = Robolectric.buildActivity(ListeningTrainingResultActivity.class, result).setup().get();
        assertEquals("100分", text(graded, R.id.score));

        // the lesson's ranking (today's tab) places the learner by the result handed in: first, with its points
        ListeningSpeakingJobsTest.waitFor(() -> TrainingDbManager.getInstance().getUnCommitResult().isEmpty());
        graded.findViewById(cn.smssdk.gui.R.id.tv_right).performClick();
        RankGroupByCycleActivity rank = Robolectric.buildActivity(RankGroupByCycleActivity.class, started(graded)).setup().get();
        android.view.View mine = rank.findViewById(R.id.user_layout);
        ListeningSpeakingJobsTest.waitFor(() -> ((TextView) mine.findViewById(R.id.user_point)).getText().toString().equals("100分"));
        assertEquals(android.view.View.VISIBLE, mine.findViewById(R.id.user_rank_pic).getVisibility());
    }

    /** The answer options of the exam's current question. */
    private static RecyclerView options(ListeningTrainingDetailActivity exam) {
        androidx.viewpager.widget.ViewPager pager = exam.findViewById(R.id.viewPager);
        return exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem())
                .requireView().findViewById(R.id.recycler_view);
    }

    // the check-in waits for the day's listening plan; its share card names the video its picture is from
    @Test
    public void hearSignShowsTodaysListeningAndChecksIn() {
        signIn();
        onlyListenedToday(600);
        HearSignActivity.Companion.launch(host());
        HearSignActivity sign = open(HearSignActivity.class);
        HearSignViewModel vm = new ViewModelProvider(sign).get(HearSignViewModel.class);
        HearSignUiState state = vm.getUiState().getValue();
        assertEquals(10, state.getTodayMinutes());
        assertEquals(20, state.getPlanMinutes());
        assertEquals(0, state.getTotalSign());
        assertFalse(state.getSigned());

        vm.signIn(entity -> kotlin.Unit.INSTANCE);
        idle();
        assertFalse(vm.getUiState().getValue().getSigned());
        assertEquals("尚未完成每日听说20分钟打卡目标", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).addUseTime(600);
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).commitUseTime();
        idle();
        vm.signIn(entity -> {
            new SignShareDialog(sign, entity).build().show();
            return kotlin.Unit.INSTANCE;
        });
        idle();

        assertTrue(vm.getUiState().getValue().getSigned());
        assertTrue(SignConfig.getInstance().todayIsSign());
        assertTrue(MemberJobsBase.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片选自：Ordering Coffee in London"));
        vm.load();
        idle();
        assertEquals(1, vm.getUiState().getValue().getTotalSign());
    }

    /**
     * The listening counter, its timer stopped, as a new start of the app has it: a commit an earlier test's timer sent,
     * whose answer that test's end dropped, would hold the old counter back for good.
     */
    static UseTimeUtils freshListeningCounter() {
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
        org.robolectric.util.ReflectionHelpers.<android.util.SparseArray<?>>getStaticField(UseTimeUtils.class, "utilsMap").remove(UseTimeUtils.TYPE_LISTENER);
        return UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER);
    }

    /**
     * A user whose listening today is these seconds, as the app's study timer reports it (customer_kekeaddstudytimelog):
     * the timer an earlier screen left running stops, what it counted goes out first, then the stand-in starts over.
     */
    private static void onlyListenedToday(int seconds) {
        UseTimeUtils listening = freshListeningCounter();
        listening.commitUseTime();
        idle();
        BackendServer.reset();
        listening.addUseTime(seconds);
        listening.commitUseTime();
        idle();
    }

    @Test
    public void conversationCoursesShowTheScenesAndOpenACourse() {
        ConversationActivity.Companion.launch(host());
        ConversationActivity conversations = open(ConversationActivity.class);
        android.view.View root = conversations.getWindow().getDecorView();
        assertShows(root, "日常生活");
        assertShows(root, "旅行出行");

        assertNull("a listening course is no conversation", findText(root, "每日英语听力"));

        clickText(root, "英语口语入门");
        Intent next = started(conversations);
        assertEquals(ConversationListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(104, ((CourseEntity) next.getParcelableExtra("courseEntity")).catid);

        // the travel scene lists its own courses: not the daily-life one
        clickText(root, "旅行出行");
        ListeningSpeakingJobsTest.layout(root);
        assertNull(findText(root, "英语口语入门"));
    }

    // each line of the dialogue is opened by a tap and read aloud, then retold page by page, to the report
    @Test
    public void conversationLinesReadAndRetoldLeadToTheReport() {
        app.userID = "200048";
        JVolleyUtils.getInstance().userId = "200048";
        ListeningSpeakingJobsTest.speaking();
        String text = BackendServer.answer("v9_news_getnewslist", "{\"catid\":\"104\"}");
        String lesson = com.google.gson.JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("news_id").getAsString();
        SessionRepeatActivity1.launch(host(), lesson, "Ordering Coffee", false);
        SessionRepeatActivity1 repeat = open(SessionRepeatActivity1.class);
        RecyclerView lines = repeat.findViewById(R.id.recyclerView);
        for (int line = 0; line < 4; line++) {
            lines.scrollToPosition(line);
            idle();
            if (line > 0) touch(repeat, lines.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.text_en));
            idle();
            lines.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.record).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            lines.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.sine_wave).performClick();
            idle();
            assertEquals(String.format("会话跟读(%d/4)", Math.min(line + 2, 4)), text(repeat, R.id.title_content));
            assertEquals("the tapped line was scored", "100", ((TextView) lines.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.repeat_score2)).getText().toString());
        }

        repeat.findViewById(R.id.nextBtn).performClick();
        Activity challenges = Robolectric.buildActivity(ConversationChallengesActivity.class, started(repeat)).setup().get();
        idle();
        for (int page = 0; page < 4; page++) {
            assertEquals(String.format("复述闯关%d/4 ", page + 1), text(challenges, R.id.tv_title));
            challenges.findViewById(R.id.record).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            challenges.findViewById(R.id.sine_wave).performClick();
            idle();
            assertTrue(challenges.findViewById(R.id.next).isShown());
            assertEquals(page < 3 ? "下一句" : "查看闯关成绩", text(challenges, R.id.next));
            challenges.findViewById(R.id.next).performClick();
            idle();
        }
        Activity report = Robolectric.buildActivity(ConversationReportActivity.class, started(challenges)).setup().get();
        idle();
        assertShows(report.getWindow().getDecorView(), "练习报告");
    }

    /** A finger's tap on the middle of the view: the screen hands it to whatever lies on top there. */
    private static void touch(Activity on, android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            on.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        idle();
    }

    @Test
    public void coursePackagesAreFilteredByTypeAndOpenTheirLessons() {
        CourseSelectActivity.launch(host());
        CourseSelectActivity select = open(CourseSelectActivity.class);
        android.view.View root = select.getWindow().getDecorView();
        assertShows(root, "听力");
        assertShows(root, "口语");
        assertShows(root, "章节：20");

        clickText(root, "每日英语听力");
        Intent next = started(select);
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, ((CourseEntity) next.getParcelableExtra("courseEntity")).catid);

        clickText(root, "口语");
        assertShows(root, "英语口语入门");
        assertNull(findText(root, "每日英语听力"));
    }

    // only the open projects are listed
    @Test
    public void classProjectsListTheOpenPassesAndStartOne() {
        FragmentContainerActivity school = container(TabSchoolFragment.class);
        android.view.View root = school.getWindow().getDecorView();
        assertShows(root, "听力闯关");
        assertNull(findText(root, "专项训练"));

        // no level chosen for this project yet: the level picker opens first
        clickText(root, "口语闯关");
        Intent next = started(school);
        assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CourseSelectCategoryFrag.class.getName(), next.getStringExtra(FragmentContainerActivity.KEY_FROM_CLASS));
    }

    @Test
    public void courseTabShowsTheLevelCheckInDaysAndStudyTime() {
        signIn();
        onlyListenedToday(600);
        Intent intent = new Intent(app, MainActivity.class).putExtra("index_Extra", R.id.radio_menu);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        ((RadioButton) main.findViewById(R.id.radio_course)).performClick();
        idle();

        SystemLearnFragment tab = (SystemLearnFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SystemLearnFragment).findFirst().get();
        SystemLearnUiState.Content state = (SystemLearnUiState.Content)
                new ViewModelProvider(tab).get(SystemLearnViewModel.class).getUiState().getValue();
        assertTrue(state.isLoggedIn());
        assertEquals("A2", state.getCefrLevelName());
        assertEquals(0, state.getCheckinDays());
        assertEquals(10, state.getTodayMinutes());
        assertEquals(2, state.getEvalNumRemain());

        // each inner tab shows its section; the tab is Compose, which lays its lists out when the screen draws
        android.view.View screen = tab.requireView();
        assertTrue(composeTexts(main, screen).toString(), composeTexts(main, screen).contains("指南介绍 >"));
        LinksCatalogueJobsTest.tapCompose(screen, "系统学习");
        assertTrue(composeTexts(main, screen).toString(), composeTexts(main, screen).contains("视频精听"));
        // its "更多 >" lists all the video groups, each with its lowest level
        LinksCatalogueJobsTest.tapCompose(screen, "更多 >");
        VideoGridListActivity grid = Robolectric.buildActivity(VideoGridListActivity.class, started(main)).setup().get();
        ListeningSpeakingJobsTest.waitFor(() -> composeTexts(grid, grid.getWindow().getDecorView()).containsAll(java.util.List.of("Street Talk", "A2", "City Walks", "B1")));
        // the speaking section's 热门配音 "更多 >" lists the dubbing albums, each with its lowest level
        VideoGridListActivity.Companion.launchDubbing(main);
        VideoGridListActivity albums = Robolectric.buildActivity(VideoGridListActivity.class, started(main)).setup().get();
        ListeningSpeakingJobsTest.waitFor(() -> composeTexts(albums, albums.getWindow().getDecorView()).containsAll(java.util.List.of("Pixar Favourites", "A1", "Songs from Disney Films")));
        LinksCatalogueJobsTest.tapCompose(screen, "学习动态");
        assertTrue(composeTexts(main, screen).toString(), composeTexts(main, screen).contains("动态广场"));
        LinksCatalogueJobsTest.tapCompose(screen, "学习指南");
        assertTrue(composeTexts(main, screen).toString(), composeTexts(main, screen).contains("指南介绍 >"));
    }

    // the level chip's page lists listening and speaking categories; the level and those saved are chosen on return
    @Test
    public void levelPreferencesListCategoriesAndKeepThoseSaved() {
        signIn();
        LevelPreferenceActivity.Companion.launch(host());
        LevelPreferenceActivity prefs = open(LevelPreferenceActivity.class);
        for (String s : new String[]{"B1中级", "每日英语听力", "科学故事", "英语周刊", "动画片段", "歌曲片段", "保存设置"}) LinksCatalogueJobsTest.tapCompose(prefs.getWindow().getDecorView(), s);
        ListeningSpeakingJobsTest.waitFor(prefs::isFinishing);
        LevelPreferenceActivity.Companion.launch(host());
        LevelPreferenceUiState again = new ViewModelProvider(open(LevelPreferenceActivity.class)).get(LevelPreferenceViewModel.class).getUiState().getValue();
        assertEquals("B1", again.getSelectedCefrLevelName());
        assertEquals(java.util.Set.of(101, 102, 201), again.getSelectedListeningIds());
    }

    // 难度推荐 gives a category's option its level, and 等级说明 shows the levels' image
    @Test
    public void levelRecommendationGivesTheOptionsLevelAndTheLevelsAreDescribed() {
        signIn();
        LevelPreferenceActivity.Companion.launch(host());
        LevelPreferenceActivity prefs = open(LevelPreferenceActivity.class);
        LinksCatalogueJobsTest.tapCompose(prefs.getWindow().getDecorView(), "等级说明");
        assertTrue(started(prefs).getStringArrayExtra("images")[0].endsWith(".png"));
        LinksCatalogueJobsTest.tapCompose(prefs.getWindow().getDecorView(), "难度推荐");
        LevelRecommendationActivity rec = Robolectric.buildActivity(LevelRecommendationActivity.class, started(prefs)).setup().get();
        ListeningSpeakingJobsTest.waitFor(() -> composeTexts(rec, rec.getWindow().getDecorView()).contains("初中"));
        for (String s : new String[]{"初中", "下一步", "初三", "确定"}) LinksCatalogueJobsTest.tapCompose(rec.getWindow().getDecorView(), s);
        assertTrue(composeTexts(rec, ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("B1级别"));
    }

    /** The texts of the screen's Compose parts, as a drawn frame shows them. */
    private static java.util.List<String> composeTexts(Activity on, android.view.View root) {
        android.view.View decor = on.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        idle();
        java.util.List<String> out = new java.util.ArrayList<>();
        LinksCatalogueJobsTest.collect(LinksCatalogueJobsTest.composeRoot(root).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    @Test
    public void olderCourseTabShowsCheckInTotalsAndOpensTheWordBook() {
        signIn();
        onlyListenedToday(1200);
        KVolley.studySign(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> info) {
            }
        });
        idle();
        FragmentContainerActivity course = container(CourseFragment.class);
        assertEquals("1天\n打卡天数", text(course, R.id.tvSignInDays));
        assertEquals("今日已有5人打卡", text(course, R.id.tvSignInCount));

        course.findViewById(R.id.tvWord).performClick();
        assertEquals(WordCategoryActivity.class.getName(), started(course).getComponent().getClassName());
    }

    // a logged-out user's tap on 打卡 asks for a login and opens nothing else
    @Test
    public void hearSignTapWhileLoggedOutOpensOnlyTheLogin() {
        HearSignActivity.Companion.launch(host());
        HearSignActivity sign = open(HearSignActivity.class);
        LinksCatalogueJobsTest.tapCompose(sign.getWindow().getDecorView(), "打卡");
        assertEquals(com.quaviza.activity.LoginActivity.class.getName(), started(sign).getComponent().getClassName());
        assertNull(started(sign));
    }

    // a topic of the listening training home counts its learners, not its episodes
    @Test
    public void listeningTrainingTopicRowsShowHowManyStudy() {
        com.quaviza.activity.course.JingtingExerciseAct.Companion.launch(host());
        Activity home = open(com.quaviza.activity.course.JingtingExerciseAct.class);
        RecyclerView sections = home.findViewById(R.id.recyclerView);
        sections.scrollToPosition(2);
        idle();
        com.google.gson.JsonObject topic = com.google.gson.JsonParser.parseString(BackendServer.answer("listen_video_trainingindex", "{\"topic_num\":4}"))
                .getAsJsonObject().getAsJsonArray("Data").get(2).getAsJsonObject().getAsJsonArray("topic_list").get(0).getAsJsonObject();
        assertShows(home.getWindow().getDecorView(), topic.get("hits").getAsInt() + "人学习");
    }

    // a keke tag's font-family gives its text that font
    @Test
    public void kekeTagFontFamilySetsTheTextsFont() {
        android.text.Spanned text = android.text.Html.fromHtml("a<keke style=\"font-family:serif\">bc</keke>", android.text.Html.FROM_HTML_MODE_LEGACY, null,
                new com.quaviza.activity.course.periodical.KkHtmlTag());
        android.text.style.MetricAffectingSpan[] fonts = text.getSpans(1, 3, android.text.style.MetricAffectingSpan.class);
        assertEquals(1, fonts.length);
        android.text.TextPaint paint = new android.text.TextPaint();
        fonts[0].updateDrawState(paint);
        assertNotNull(paint.getTypeface());
    }

    // checking in from the card marks the card checked in at once
    @Test
    public void olderCourseTabCheckInFromTheCardShowsItDone() {
        // a user of its own: the check-in stays on the phone for the rest of the day
        app.userID = "100054";
        JVolleyUtils.getInstance().userId = "100054";
        onlyListenedToday(1200);
        FragmentContainerActivity course = container(CourseFragment.class);
        assertEquals("去打卡", text(course, R.id.tvSignIn));

        course.findViewById(R.id.tvSignIn).performClick();
        idle();
        assertEquals("已打卡", text(course, R.id.tvSignIn));
    }

    // a course followed in the level's course choice joins the project's courses and opens with its chapters
    @Test
    public void aCourseFollowedInTheCourseChoiceIsListedAmongTheProjectsCourses() {
        signIn();
        com.quaviza.activity.SchoolProjectPracticeActivity.launch(host(), 0, "听力闯关", 2);
        open(com.quaviza.activity.SchoolProjectPracticeActivity.class).findViewById(R.id.fab_add).performClick();
        Activity choice = open(com.quaviza.activity.SchoolCourseSelectActivitity.class);
        clickText(choice.getWindow().getDecorView(), "关注");
        assertShows(choice.getWindow().getDecorView(), "已关注");

        com.quaviza.activity.SchoolProjectPracticeActivity.launch(host(), 0, "听力闯关", 2);
        Activity practice = open(com.quaviza.activity.SchoolProjectPracticeActivity.class);
        assertShows(practice.getWindow().getDecorView(), "每日英语听力");

        clickText(practice.getWindow().getDecorView(), "每日英语听力");
        android.view.View course = open(com.quaviza.activity.SchoolCourseDetailsActivity.class).getWindow().getDecorView();
        assertShows(course, "Short everyday stories read slowly, one sentence at a time.");
        assertShows(course, "A Morning at the Market");
    }

    // a dictation pass handed in (as the pass summary sends it) shows its rate and reward on the pass result
    @Test
    public void aHandedInDictationPassShowsItsRateOnThePassResult() {
        signIn();
        com.google.gson.JsonObject pass = new com.google.gson.JsonObject();
        pass.addProperty("searchtype", 1);
        pass.addProperty("seconds", 130);
        pass.addProperty("id", 9002);
        pass.addProperty("catid", 101);
        pass.addProperty("word_count", 10);
        pass.addProperty("right_count", 7);
        pass.add("sentenceinfoes", new com.google.gson.JsonArray());
        JVolleyUtils.getInstance().send("v9_news_addstudysentence", pass, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> info) {
            }
        });
        idle();
        com.quaviza.activity.SchoolCoursePassResultActivity.launchView(host(), 1, 101, 9002);
        android.view.View root = open(com.quaviza.activity.SchoolCoursePassResultActivity.class).getWindow().getDecorView();
        assertShows(root, "成绩单(正确率 70%)");
        assertShows(root, "奖励可可豆7,排名5,击败0%的闯关者");
    }

    // at a masking below 100% a filter word such as "a.m." keeps only itself out of the blanks, not "aims"
    @Test
    public void aFilterWordWithADotLeavesOtherWordsBlanked() {
        com.quaviza.dialog.WordBlankDialog.launch(host(), null);
        Dialog percent = ShadowDialog.getLatestDialog();
        android.widget.GridView grid = percent.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(8), 8, 8);
        percent.findViewById(R.id.bt_ok).performClick();
        assertEquals(90, com.quaviza.dialog.WordBlankDialog.getCavernNum());

        com.quaviza.entity.ArticleSentenceEntity sentence = new com.google.gson.Gson().fromJson(
                "{\"en\":\"Anna aims high every day\",\"cn\":\"安娜每天志向高远\"}", com.quaviza.entity.ArticleSentenceEntity.class);
        java.util.ArrayList<String> filterWords = new java.util.ArrayList<>(java.util.Collections.singletonList("a.m."));
        FragmentContainerActivity.launch(host(), com.quaviza.fragment.SchoolCourseSentenceListenWriteFragment.class,
                com.quaviza.fragment.SchoolCourseSentenceListenWriteFragment.getFragment(sentence, filterWords).getArguments());
        FragmentContainerActivity page = open(FragmentContainerActivity.class);
        assertNotNull("\"aims\" is not a blank", page.getWindow().getDecorView().findViewWithTag("aims"));
    }

    // a keke tag without a style after one with a colour leaves its text uncoloured
    @Test
    public void aKekeTagWithoutAStyleKeepsNoEarlierTagsColour() {
        android.text.Spanned text = android.text.Html.fromHtml("a<keke style=\"color:#ff0000\">bc</keke>d<keke>ef</keke>", android.text.Html.FROM_HTML_MODE_LEGACY, null,
                new com.quaviza.activity.course.periodical.KkHtmlTag());
        assertEquals(1, text.getSpans(1, 3, android.text.style.ForegroundColorSpan.class).length);
        assertEquals(0, text.getSpans(4, 6, android.text.style.ForegroundColorSpan.class).length);
    }

    // a sentence match with an empty answer between two others is graded right once those two blanks are matched
    @Test
    public void aSentenceMatchWithAnEmptyAnswerIsGradedOnceItsOtherBlanksAreMatched() {
        com.quaviza.activity.articles.exam.entity.SyncTestEntity question = new com.quaviza.activity.articles.exam.entity.SyncTestEntity();
        question.type = 7;
        question.question_read = "Tom _____ and Ann _____ while Bob _____.";
        question.option = new java.util.ArrayList<>(java.util.Arrays.asList("runs", "sings", "sleeps"));
        question.answer = "A||C";
        ArticleJobsTest.SyncTestPages screen = Robolectric.buildActivity(ArticleJobsTest.SyncTestPages.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, com.quaviza.activity.articles.exam.fragment.SentenceMatchFragment.getInstance(question)).commitNow();
        idle();
        android.view.View page = screen.getWindow().getDecorView();
        // a frame drawn makes the blanks' buttons
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        RecyclerView options = screen.findViewById(R.id.recycler_view);
        options.getChildAt(0).performClick(); // "runs" into the first blank
        options.getChildAt(2).performClick(); // "sleeps" into the last
        idle();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.right_divider).getVisibility());
    }

    // a course level's list whose page the pager set aside and brought back keeps one divider between its rows
    @Test
    public void aCourseLevelListShownAgainKeepsOneDividerBetweenItsRows() {
        com.quaviza.activity.SchoolCourseSelectActivitity.launch(host(), 0, 3);
        androidx.fragment.app.FragmentActivity select = open(com.quaviza.activity.SchoolCourseSelectActivitity.class);
        androidx.viewpager.widget.ViewPager pager = select.findViewById(R.id.vp_pager);
        androidx.fragment.app.Fragment page = ((com.quaviza.adapter.SimpleBaseFragmentAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerview);
        int gap = list.getChildAt(1).getTop() - list.getChildAt(0).getBottom();
        // as the pager does with a page two tabs away: its view goes, and comes back when the page does
        select.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        select.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        idle();
        assertShows(list, "科学故事");
        assertEquals(gap, list.getChildAt(1).getTop() - list.getChildAt(0).getBottom());
    }

    // a keke tag's font-size in a decimal or in other units leaves the rest of the text's styles in place
    @Test
    public void aKekeTagFontSizeNotInWholePixelsKeepsTheTextsColour() {
        android.text.Spanned text = android.text.Html.fromHtml("a<keke style=\"font-size:14.5px;color:#ff0000\">bc</keke>d<keke style=\"font-size:1.2em;color:#0000ff\">ef</keke>",
                android.text.Html.FROM_HTML_MODE_LEGACY, null, new com.quaviza.activity.course.periodical.KkHtmlTag());
        assertEquals("abcdef", text.toString().trim());
        assertEquals(1, text.getSpans(1, 3, android.text.style.AbsoluteSizeSpan.class).length);
        assertEquals(1, text.getSpans(1, 3, android.text.style.ForegroundColorSpan.class).length);
        assertEquals(1, text.getSpans(4, 6, android.text.style.ForegroundColorSpan.class).length);
    }

    // a keke tag's colour written as short hex stops neither the parse nor the tag's other styles
    @Test
    public void aKekeTagShortHexColourDoesNotStopTheParse() {
        android.text.Spanned text = android.text.Html.fromHtml("a<keke style=\"color:#f00;font-size:14px\">bc</keke>",
                android.text.Html.FROM_HTML_MODE_LEGACY, null, new com.quaviza.activity.course.periodical.KkHtmlTag());
        assertEquals(1, text.getSpans(1, 3, android.text.style.AbsoluteSizeSpan.class).length);
    }

    // the banner's title and hits show the page shown, as it opens and once it moves on to the next
    @Test
    public void jingtingHomeBannerLabelsShowThePageShown() {
        com.quaviza.jingjiang.JingjiangHomeAct.Companion.launch(host());
        Activity home = open(com.quaviza.jingjiang.JingjiangHomeAct.class);
        com.google.gson.JsonArray banners = com.google.gson.JsonParser.parseString(BackendServer.answer("v9_news_getkeypointindex", "{}"))
                .getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("banner_list");
        com.youth.banner.Banner<?, ?> banner = home.findViewById(R.id.banner);
        for (int move = 0; move < 2; move++) {
            if (move > 0) {
                banner.setCurrentItem(banner.getCurrentItem() + 1);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                idle();
            }
            com.google.gson.JsonObject shown = banners.get(banner.getAdapter().getRealPosition(banner.getCurrentItem())).getAsJsonObject();
            assertEquals(shown.get("title").getAsString(), text(home, R.id.tvBannerTitle));
            assertEquals(shown.get("hits").getAsString(), text(home, R.id.tvFire));
        }
    }
}
