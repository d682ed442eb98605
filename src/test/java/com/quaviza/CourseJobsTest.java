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
import com.quaviza.activity.course.listener.activity.ListeningTrainingResultActivity;
import com.quaviza.activity.course.main.ConversationActivity;
import com.quaviza.activity.course.main.ConversationListActivity;
import com.quaviza.activity.course.main.CourseFragment;
import com.quaviza.activity.course.main.CourseListActivity;
import com.quaviza.activity.course.main.HearSignActivity;
import com.quaviza.activity.course.main.HearSignUiState;
import com.quaviza.activity.course.main.HearSignViewModel;
import com.quaviza.activity.course.main.SystemLearnFragment;
import com.quaviza.activity.course.main.SystemLearnViewModel;
import com.quaviza.activity.video.sign.SignConfig;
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
 * Jobs 43, 47-50, 53-54 (courses and listening training): each job from the screen the app opens for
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

    // job 43: the first lessons are free, later ones are for VIP members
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

    // job 43: an exam question takes an answer only once its audio plays; three right answers grade the lesson 100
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
        assertEquals("100分", text(Robolectric.buildActivity(ListeningTrainingResultActivity.class, result).setup().get(), R.id.score));
    }

    /** The answer options of the exam's current question. */
    private static RecyclerView options(ListeningTrainingDetailActivity exam) {
        androidx.viewpager.widget.ViewPager pager = exam.findViewById(R.id.viewPager);
        return exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem())
                .requireView().findViewById(R.id.recycler_view);
    }

    // job 47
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

        assertTrue(vm.getUiState().getValue().getSigned());
        assertTrue(SignConfig.getInstance().todayIsSign());
        vm.load();
        idle();
        assertEquals(1, vm.getUiState().getValue().getTotalSign());
    }

    /**
     * A user whose listening today is these seconds, as the app's study timer reports it (customer_kekeaddstudytimelog):
     * the timer an earlier screen left running stops, what it counted goes out first, then the stand-in starts over.
     */
    private static void onlyListenedToday(int seconds) {
        UseTimeUtils listening = UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER);
        listening.stopTimer();
        listening.commitUseTime();
        idle();
        BackendServer.reset();
        listening.addUseTime(seconds);
        listening.commitUseTime();
        idle();
    }

    // job 48
    @Test
    public void conversationCoursesShowTheScenesAndOpenACourse() {
        ConversationActivity.Companion.launch(host());
        ConversationActivity conversations = open(ConversationActivity.class);
        android.view.View root = conversations.getWindow().getDecorView();
        assertShows(root, "日常生活");
        assertShows(root, "旅行出行");

        clickText(root, "英语口语入门");
        Intent next = started(conversations);
        assertEquals(ConversationListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(104, ((CourseEntity) next.getParcelableExtra("courseEntity")).catid);
    }

    // job 49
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
    }

    // job 50: only the open projects are listed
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

    // job 53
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
    }

    // job 54
    @Test
    public void olderCourseTabShowsCheckInTotalsAndOpensTheWordBook() {
        BackendServer.reset();
        signIn();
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

    // job 50: a dictation pass handed in (as the pass summary sends it) shows its rate and reward on the pass result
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
}
