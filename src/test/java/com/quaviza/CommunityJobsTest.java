/*
 * Robolectric tests of the community screens, each driven through real clicks with the answers
 * coming from BackendServer. Every test except the group one signs in, through MemberJobsBase,
 * under a user name no other test here uses. Robolectric only records a started activity, so a
 * test takes the Intent with started and builds the next screen itself through open. That keeps
 * each hop checkable by class name and extras. BackendServer.setCoins seeds a balance before the
 * screens that read it are opened.
 */
package com.quaviza;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.SpeechError;
import com.quaviza.activity.ChatActivity;
import com.quaviza.activity.ClassDetailsActivity;
import com.quaviza.activity.GroupDetailsOldActivity;
import com.quaviza.activity.GroupDiscoveryActivity;
import com.quaviza.activity.MessageManagerActivity;
import com.quaviza.activity.MyClassListComposeActivity;
import com.quaviza.activity.RoleSelectionComposeActivity;
import com.quaviza.activity.SignActivity;
import com.quaviza.activity.StudyRecordActivity;
import com.quaviza.activity.UserAttentionListActivity;
import com.quaviza.activity.UserFansListActivity;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.UserHomePageActivity;
import com.quaviza.activity.WeiboActivity;
import com.quaviza.activity.WeiboDetailsActivity;
import com.quaviza.activity.WeiboMasterActivity;
import com.quaviza.activity.WeiboPublishActivity;
import com.quaviza.activity.course.main.TaskCenterActivity;
import com.quaviza.activity.data.UseTimeActivity;
import com.quaviza.comment.CommentListActivity;
import com.quaviza.comment.SendCommentsActivity;
import com.quaviza.mall.MallActivity;
import com.quaviza.manager.FaceManager;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** User space, groups, micro-posts, messages, comments, classes, check-in, tasks, the mall, study records. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends MemberJobsBase {

    /**
     * setup runs create, start and resume; the idle afterwards lets the screen's first loads
     * arrive before a test reads its views.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    @Test
    public void aUserFollowedFromTheirPageIsListedAmongTheFollowings() {
        String uid = signIn("follower65");
        // This page takes the id as a String under "user_id", while the older page below takes a
        // long under "userId". Extras with the wrong key or type would not be found.
        UserHomeActivity bob = open(UserHomeActivity.class, new Intent(app(), UserHomeActivity.class).putExtra("user_id", "2002"));
        TextView follow = bob.findViewById(R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        idle();
        // The label only flips after the idle, once the follow request has been answered.
        assertEquals("取消关注", follow.getText().toString());
        // the older user page reads 0 as followed, 1 as followed both ways
        UserHomePageActivity page = open(UserHomePageActivity.class, new Intent(app(), UserHomePageActivity.class).putExtra("userId", 2002L));
        // The older page is opened after the follow, so its label reflects the follow just made.
        assertEquals("已关注", ((TextView) page.findViewById(R.id.attention_action)).getText().toString());
        String name = ((TextView) page.findViewById(R.id.user_name_rank)).getText().toString();
        // Only the prefix is checked; the level number after "Lv." is left open.
        assertTrue(name, name.startsWith("Bob Reader Lv."));

        MainActivity main = mineTab();
        main.findViewById(R.id.tv_focus_num).performClick();
        Intent next = started(main);
        assertEquals(UserAttentionListActivity.class.getName(), next.getComponent().getClassName());
        // The follow count opens the signed-in user's own list; a missing extra would read as 0
        // and fail the comparison.
        assertEquals(Integer.parseInt(uid), next.getIntExtra("userId", 0));

        UserAttentionListActivity list = open(UserAttentionListActivity.class, next);
        assertTrue(shows(list.getWindow().getDecorView(), "Bob Reader"));
    }

    @Test
    public void anotherUsersFollowListShowsWhomThatUserFollows() {
        signIn("viewer77a");
        // The id goes in as an int here, for user 2003, not the long the older user page takes.
        UserAttentionListActivity list = open(UserAttentionListActivity.class, new Intent(app(), UserAttentionListActivity.class).putExtra("userId", 2003));
        assertTrue(shows(list.getWindow().getDecorView(), "Bob Reader"));
    }

    @Test
    public void anotherUsersFansListShowsThatUsersFans() {
        signIn("viewer77b");
        UserFansListActivity list = open(UserFansListActivity.class, new Intent(app(), UserFansListActivity.class).putExtra("userId", 2003));
        assertTrue(shows(list.getWindow().getDecorView(), "Dana Speaker"));
    }

    @Test
    public void groupDiscoveryListsTheServedCategories() {
        GroupDiscoveryActivity groups = open(GroupDiscoveryActivity.class, new Intent(app(), GroupDiscoveryActivity.class));
        ListView categories = groups.findViewById(R.id.menu_category_option_listview);
        // Exactly two categories are expected from the served list.
        assertEquals(2, categories.getAdapter().getCount());
        assertTrue(shows(categories, "英语角"));
        // the older group page: the announcement alone
        GroupDetailsOldActivity.launch(groups, 11);
        // launch only records the start on groups; started picks up that Intent and open builds
        // the page.
        GroupDetailsOldActivity group = open(GroupDetailsOldActivity.class, started(groups));
        assertEquals("One short post a day keeps the rust away.", ((TextView) group.findViewById(R.id.group_anouncement)).getText().toString());
    }

    @Test
    public void microPostSquareShowsThePosts() {
        signIn("poster67");
        WeiboActivity feed = open(WeiboActivity.class, new Intent(app(), WeiboActivity.class));
        assertTrue(shows(feed.getWindow().getDecorView(), "Finished my first listening lesson today!"));
        // a like in the post's page shows on its square row (the page holds another copy of the post)
        RecyclerView square = feed.findViewById(R.id.recyclerview);
        // Child 0 is the row checked above; tapping it opens that post's page.
        square.getChildAt(0).performClick();
        WeiboDetailsActivity post = open(WeiboDetailsActivity.class, started(feed));
        TextView liked = post.findViewById(R.id.weibo_parise);
        liked.performClick();
        idle();
        shows(square, "");
        // Compared with whatever count the post page now shows rather than a fixed number, so the
        // check holds for any starting like count.
        assertEquals(liked.getText().toString(), ((TextView) square.getChildAt(0).findViewById(R.id.weibo_parise)).getText().toString());
        // 我的, then 关注: the pages keep their views (the square's page is not set up a second time)
        feed.findViewById(R.id.rbMine).performClick();
        // The check at 225 needs a post from the attention feed, reached after leaving it for
        // rbMine.
        feed.findViewById(R.id.rbAttention).performClick();
        idle();
        assertTrue(shows(feed.getWindow().getDecorView(), "Learned ten new words about the weather."));
        // 推荐达人 from the post's page: a new user follows none of them, then follows one
        post.findViewById(R.id.action_invite).performClick();
        WeiboMasterActivity experts = open(WeiboMasterActivity.class, started(post));
        // A new user must start with no expert marked 已关注; after the tap, at least one must be.
        assertFalse(shows(experts.getWindow().getDecorView(), "已关注"));
        tapText(experts.getWindow().getDecorView(), "关注");
        assertTrue(shows(experts.getWindow().getDecorView(), "已关注"));
    }

    @Test
    public void aPublishedPostShowsWhenTheSquareReloads() {
        signIn("writer67");
        WeiboActivity feed = open(WeiboActivity.class, new Intent(app(), WeiboActivity.class));
        feed.findViewById(R.id.weibo_publish_action).performClick();
        WeiboPublishActivity publish = open(WeiboPublishActivity.class, started(feed));
        ((TextView) publish.findViewById(R.id.weibo_text_content)).setText("Practised the past tense [微笑]");
        // The check at 246 looks only for the leading words, so how the bracketed token at the end
        // is drawn does not matter.
        publish.findViewById(R.id.title_publish).performClick();
        idle();
        // pulled down, the square reloads its rows (they are rebound, emoji and all)
        ((SwipyRefreshLayout) feed.findViewById(R.id.srl_layout)).autoRefresh();
        // autoRefresh acts on the feed activity opened before publishing; it is the reload, not
        // reopening the screen, that must bring the post in.
        idle();
        assertTrue(shows(feed.getWindow().getDecorView(), "Practised the past tense"));
    }

    @Test
    public void messageIconOnTheMineTabOpensTheMessageCentreOnSystemNotices() {
        signIn("reader68");
        MainActivity main = mineTab();
        // The unread dot must already show on arrival, before the icon is tapped.
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_tip).getVisibility());
        main.findViewById(R.id.iv_toast).performClick();
        Intent next = started(main);
        assertEquals(MessageManagerActivity.class.getName(), next.getComponent().getClassName());

        MessageManagerActivity centre = open(MessageManagerActivity.class, next);
        assertEquals("消息中心", ((TextView) centre.findViewById(R.id.title_content)).getText().toString());
        // The container must start on MessageSysFragment, the system-notice page whose welcome
        // text is checked next.
        assertTrue(centre.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.quaviza.activity.MessageSysFragment);
        assertTrue(shows(centre.getWindow().getDecorView(), "Welcome to the study community"));
    }

    @Test
    public void aSentPrivateMessageShowsInTheChat() {
        signIn("chatter68");
        MainActivity main = mineTab();
        ChatActivity.launch(main, "2002", "Bob Reader");
        // ChatActivity.launch records the start on main, with user "2002" and the display name,
        // and the chat is then built from that Intent.
        ChatActivity chat = open(ChatActivity.class, started(main));
        ((TextView) chat.findViewById(R.id.et_content)).setText("Shall we practise together?");
        chat.findViewById(R.id.bt_publish).performClick();
        idle();
        assertTrue(shows(chat.getWindow().getDecorView(), "Shall we practise together?"));
    }

    @Test
    public void aPostedCommentAppearsInTheCommentList() {
        signIn("writer69");
        // The same listIntent (record 77, typeFlag 1) is reused at 291, so the second list reads
        // the same record.
        Intent listIntent = new Intent(app(), CommentListActivity.class).putExtra("recordId", 77).putExtra("typeFlag", 1).putExtra("title", "Comments");
        CommentListActivity list = open(CommentListActivity.class, listIntent);
        list.findViewById(R.id.tv_add_comment).performClick();
        Intent compose = started(list);
        assertEquals(SendCommentsActivity.class.getName(), compose.getComponent().getClassName());

        SendCommentsActivity send = open(SendCommentsActivity.class, compose);
        ((TextView) send.findViewById(R.id.comment_edit)).setText("A clear and useful recording, thanks.");
        send.findViewById(R.id.title_publish).performClick();
        idle();
        // The compose page finishing itself after the idle is the sign that publishing was
        // accepted.
        assertTrue(send.isFinishing());

        // A new list instance is opened rather than reusing the first, so the comment must come
        // back from a fresh load.
        CommentListActivity again = open(CommentListActivity.class, listIntent);
        assertTrue(shows(again.getWindow().getDecorView(), "A clear and useful recording, thanks."));
    }

    @Test
    public void classEntryAsksForARoleFirstThenOpensTheStudentsClassList() {
        signIn("student70");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_class).performClick();
        // With no role stored yet, the class entry goes to role selection first.
        assertEquals(RoleSelectionComposeActivity.class.getName(), startedClass(main));

        // Storing "student" under "role", with the user id as third argument, makes the same tap
        // open the class list instead.
        MMKVUtil.INSTANCE.putString("role", "student", app().userID);
        main.findViewById(R.id.tv_class).performClick();
        assertEquals(MyClassListComposeActivity.class.getName(), startedClass(main));
    }

    @Test
    public void aClassPageOffersJoiningUntilTheUserJoinedThenQuitting() {
        signIn("student70b");
        Intent intent = new Intent(app(), ClassDetailsActivity.class).putExtra("classId", "100200");
        ClassDetailsActivity page = open(ClassDetailsActivity.class, intent);
        Button join = page.findViewById(R.id.btn_join);
        // Before joining, the button offers 申请加入; after the dialog's bt_ok and a fresh page load
        // it must read 退出班级.
        assertEquals("申请加入", join.getText().toString());
        join.performClick();
        // The dialog opened by the join click, where the applicant's name is typed.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("Sam");
        dialog.findViewById(R.id.bt_ok).performClick();
        idle();
        ClassDetailsActivity again = open(ClassDetailsActivity.class, intent);
        assertEquals("退出班级", ((Button) again.findViewById(R.id.btn_join)).getText().toString());
    }

    @Test
    public void theClassCheckInRankListsTheClassmatesByTheirDays() {
        signIn("student70c");
        Intent intent = new Intent(app(), com.quaviza.activity.classroom.CheckInRankActivity.class).putExtra("class_num", "100200");
        View root = open(com.quaviza.activity.classroom.CheckInRankActivity.class, intent).getWindow().getDecorView();
        assertTrue(shows(root, "Bob Reader"));
        // Both the classmate's name and a 签到28天 label must appear in the rank.
        assertTrue(shows(root, "签到28天"));
    }

    @Test
    public void checkingInStoresTheDayAndDisablesTheButton() {
        String uid = signIn("signer71");
        SignActivity sign = open(SignActivity.class, new Intent(app(), SignActivity.class));
        TextView button = sign.findViewById(R.id.sign);
        button.performClick();
        idle();
        // The stored day count lives under "sign_num_" plus the user id, so it is kept apart per
        // user.
        assertEquals(1, (int) SPUtil.get("sign_num_" + uid, 0));
        assertFalse(button.isEnabled());

        // a missed day signed afterwards (as the calendar's 补签 sends it) counts in all, not in the run up to today
        BackendServer.setCoins(uid, 40);
        // LocalDate.toString gives the ISO year-month-day form for the date three days back.
        com.google.gson.JsonObject missed = new com.google.gson.JsonObject();
        missed.addProperty("date", java.time.LocalDate.now().minusDays(3).toString());
        // The callback is left empty; only the server's record matters, and it is read back
        // through the mine tab.
        com.quaviza.http.JVolleyUtils.getInstance().send("customer_againsign", missed, new com.quaviza.http.RequestCallBack<Object>() {
            @Override
            public void onSuccess(com.quaviza.http.ResponseInfo<Object> info) {
            }
        });
        idle();
        // The check-in above made today's run 1 day. The day three back does not join it, because
        // the two days between were never signed, so the run stays at 连签1天.
        assertEquals("连签1天", ((TextView) mineTab().findViewById(R.id.tvSignIn)).getText().toString());
    }

    // a missed day signed from the calendar's 补签 shows its day again once the month reloads
    @Test
    public void aMissedDaySignedFromTheCalendarShowsItsDayAgain() {
        // The same 40-coin balance is set before this 补签 as in the test above.
        String uid = signIn("resigner71");
        BackendServer.setCoins(uid, 40);
        SignActivity sign = open(SignActivity.class, new Intent(app(), SignActivity.class));
        View card = sign.findViewById(R.id.calendarCard1);
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DATE, -1);
        // When yesterday falls in the month before, as on the first of a month, the card is
        // stepped back one month so yesterday's cell is in its grid.
        if (yesterday.get(java.util.Calendar.MONTH) != java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
            card.findViewById(R.id.left_btn).performClick();
            idle();
        }
        TextView day = null;
        android.view.ViewGroup grid = card.findViewById(R.id.cardGrid);
        // Scans every row and cell of the grid, reading each cell's CardGridItem from its tag. A
        // cell without an item, or whose item is not enabled, is passed over. If several cells
        // match yesterday's day number, the last one wins.
        for (int w = 0; w < grid.getChildCount(); w++) {
            android.view.ViewGroup row = (android.view.ViewGroup) grid.getChildAt(w);
            for (int d = 0; d < row.getChildCount(); d++) {
                android.view.ViewGroup cell = (android.view.ViewGroup) row.getChildAt(d);
                com.quaviza.widget.calendar.CardGridItem item = (com.quaviza.widget.calendar.CardGridItem) cell.getTag();
                if (item != null && item.isEnabled() && item.getDayOfMonth() == yesterday.get(java.util.Calendar.DATE)) {
                    day = (TextView) cell.getChildAt(0);
                }
            }
        }
        // Before re-signing, yesterday's cell reads 补签; if no cell matched, day is null and this
        // line throws.
        assertEquals("补签", day.getText().toString());
        day.performClick();
        idle();
        // tvOk confirms the 补签 in the dialog that the cell's tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        idle();
        // After the month reloads, the cell shows its day number again, e.g. "14" when yesterday
        // was the 14th.
        assertEquals(String.valueOf(yesterday.get(java.util.Calendar.DATE)), day.getText().toString());
    }

    @Test
    public void taskCentreFromTheMineTabListsTheDailyTasks() {
        signIn("tasker72");
        MainActivity main = mineTab();
        main.findViewById(R.id.tvTask).performClick();
        Intent next = started(main);
        assertEquals(TaskCenterActivity.class.getName(), next.getComponent().getClassName());
        TaskCenterActivity tasks = open(TaskCenterActivity.class, next);
        // The task centre must list the 收听15分钟 task among those served.
        assertTrue(shows(tasks.getWindow().getDecorView(), "收听15分钟"));
    }

    @Test
    public void signingInFromTheTaskCentreShowsTheEarnedCoinsInTheToast() {
        signIn("signer72");
        TaskCenterActivity tasks = open(TaskCenterActivity.class, new Intent(app(), TaskCenterActivity.class));
        View root = tasks.getWindow().getDecorView();
        ListeningSpeakingJobsTest.layout(root);
        root.findViewById(R.id.tvSign).performClick();
        idle();
        // The toast uses a custom view, so the coin count is read from its tips_num rather than
        // from the toast's text.
        View toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        assertEquals("+5", ((TextView) toast.findViewById(R.id.tips_num)).getText().toString());
    }

    @Test
    public void pointsMallShowsTheUsersCoinBalance() {
        String uid = signIn("shopper73");
        // The balance is seeded before the mall opens, so its tv_coins must read exactly "120".
        BackendServer.setCoins(uid, 120);
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_shop).performClick();
        Intent next = started(main);
        assertEquals(MallActivity.class.getName(), next.getComponent().getClassName());
        MallActivity mall = open(MallActivity.class, next);
        assertEquals("120", ((TextView) mall.findViewById(R.id.tv_coins)).getText().toString());
        // no_data stays GONE only when the goods list came back non-empty.
        assertEquals("goods came, so no 暂无商品", View.GONE, mall.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void studyRecordShowsTheListeningTimeTheAppReported() {
        // the listening counter sends what it counted (and, first, anything an earlier screen left in it)
        UseTimeUtils listening = CourseJobsTest.freshListeningCounter();
        // freshListeningCounter stops the shared listening timer and drops its cached instance, so
        // the counter used here is newly built.
        listening.commitUseTime(); // stopTimer keeps 10 s or less for a later commit, which would go to learner74
        // The idle lets the commit's answer land before signIn switches the user.
        idle();
        signIn("learner74");
        // 25 × 60 = 1500 s, which stopTimer sends because it is above the 10 s it holds back, and
        // which the record shows as "25 min".
        listening.addUseTime(25 * 60);
        listening.stopTimer();
        idle();

        StudyRecordActivity record = open(StudyRecordActivity.class, new Intent(app(), StudyRecordActivity.class));
        assertEquals("25 min", ((TextView) record.findViewById(R.id.bottom_num_1)).getText().toString());
        assertEquals("1 h", ((TextView) record.findViewById(R.id.right_num_1)).getText().toString());

        record.findViewById(R.id.card_left).performClick();
        // The left card opens UseTimeActivity, whose chart must carry the 今日 label.
        UseTimeActivity chart = open(UseTimeActivity.class, started(record));
        assertTrue(shows(chart.getWindow().getDecorView(), "今日"));
    }

    // an evaluation error while a chat voice message records leaves the record box ready for a new recording, with nothing to send
    @Test
    public void aVoiceEvaluationErrorLeavesNoRecordingReadyToSend() throws Exception {
        signIn("chatter83");
        MainActivity main = mineTab();
        ChatActivity.launch(main, "2002", "Bob Reader");
        ChatActivity chat = open(ChatActivity.class, started(main));
        // FaceManager is a shared manager; it is configured and bound to the chat's face_layout
        // before rb_voice is tapped, so the record box runs with this setup.
        FaceManager faces = FaceManager.getManager();
        faces.setOption(false, true, true);
        faces.setVoicePriority(false);
        faces.init(chat, chat.findViewById(R.id.face_layout));
        faces.setIsEva(true, "Shall we practise together?", null);
        chat.findViewById(R.id.rb_voice).performClick();
        CheckBox record = chat.findViewById(R.id.cb_record);
        record.performClick();
        idle();
        // The private mEvaluatorListener is read by reflection so the test can deliver the
        // evaluation error itself while recording is on.
        java.lang.reflect.Field evaluation = FaceManager.class.getDeclaredField("mEvaluatorListener");
        evaluation.setAccessible(true);
        ((EvaluatorListener) evaluation.get(faces)).onError(new SpeechError(70002, "录音失败"));
        idle();
        // The error must uncheck the record box. A new tap then starts a fresh recording, after
        // which there must be no play button and the publish button must stay unchecked.
        assertFalse(record.isChecked());
        record.performClick();
        idle();
        assertEquals(View.GONE, chat.findViewById(R.id.cb_play).getVisibility());
        assertFalse(((CheckedTextView) chat.findViewById(R.id.bt_publish)).isChecked());
    }
}
