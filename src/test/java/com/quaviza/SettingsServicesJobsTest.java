/*
 * Drives settings, reminder, help, report, sharing, push and update screens the way a user would,
 * through the MemberJobsBase helpers for signing in, opening the Mine tab, measuring and tapping
 * text. After each click, the test checks the outcome: the Intent the screen fired, values kept in
 * SPUtil, the latest dialog, toast, clipboard or scheduled alarm. Where possible, the next screen
 * is built from the Intent that was actually started, so the navigation is tested along with the
 * destination. Much of the text checked is what the server the app talks to in tests returns.
 */
package com.quaviza;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.evbedor.lib.widget.ToggleButton;
import com.quaviza.activity.CustomActivity;
import com.quaviza.activity.InitActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.articles.ErrorCorrectionActivity;
import com.quaviza.activity.setting.AboutActivity;
import com.quaviza.activity.setting.CommonQuestionActivity;
import com.quaviza.activity.setting.FollowUsActivity;
import com.quaviza.activity.setting.HomeSettingActivity;
import com.quaviza.activity.setting.SettingStudyTipActivity;
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2;
import com.quaviza.utils.MobPushParser;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, reminders, help, error reports, sharing, pushes, the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsServicesJobsTest extends MemberJobsBase {

    /**
     * Builds the activity through setup (create, start and resume) and then idles, so looper work
     * and loads started on opening have finished before the test inspects it.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    @Test
    public void hidingTheStudyRecordIsKeptByTheServerAcrossVisits() {
        // The study-record setting belongs to a user, so a sign-in comes first.
        signIn("henry83");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_settings).performClick();
        // started looks at the application's queue first, then at the given activity's queue.
        Intent next = started(main);
        assertEquals(HomeSettingActivity.class.getName(), next.getComponent().getClassName());

        HomeSettingActivity settings = open(HomeSettingActivity.class, next);
        ToggleButton hide = settings.findViewById(R.id.toggleHideStudyRecord);
        // The toggle starts off, matching the default it was served.
        assertFalse("the served default records the study (record_status 1)", hide.toggleOn);
        hide.toggle();
        idle();

        // A second, newly built screen reads the setting again, so the toggle must have been kept,
        // not only redrawn.
        HomeSettingActivity again = open(HomeSettingActivity.class, new Intent(app(), HomeSettingActivity.class));
        assertTrue(((ToggleButton) again.findViewById(R.id.toggleHideStudyRecord)).toggleOn);
    }

    @Test
    public void choosingAReminderTimeStoresItAndSetsTheAlarm() {
        SettingStudyTipActivity tip = open(SettingStudyTipActivity.class, new Intent(app(), SettingStudyTipActivity.class));
        tip.findViewById(R.id.study_time_setting).performClick();
        // The time row opens a TimePickerDialog, which is taken as the most recently shown dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The hour and minute are stored as unpadded strings ("7", "5"), while the screen shows
        // them zero-padded as 07:05.
        assertEquals("7", SPUtil.get(SettingStudyTipActivity.STUDY_TIP_TIME + "hour", ""));
        assertEquals("5", SPUtil.get(SettingStudyTipActivity.STUDY_TIP_TIME + "min", ""));
        assertTrue(SPUtil.get(SettingStudyTipActivity.STUDY_TIP_STATE, false));
        assertEquals("07:05", ((TextView) tip.findViewById(R.id.study_time)).getText().toString());
        AlarmManager alarms = (AlarmManager) app().getSystemService(android.content.Context.ALARM_SERVICE);
        // Confirming the time also schedules an alarm, checked here only by its presence.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void helpCentreListsTheServedQuestionsAndSendsLiveSupportToWeChat() {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_custom_service).performClick();
        Intent next = started(main);
        assertEquals(CustomServiceCenterActivity2.class.getName(), next.getComponent().getClassName());
        CustomServiceCenterActivity2 help = open(CustomServiceCenterActivity2.class, next);
        // An extra idle gives the help centre's question list time to arrive.
        idle();
        // shows measures and lays out the decor view first, so the list has built its rows before
        // the text search.
        assertTrue(shows(help.getWindow().getDecorView(), "如何成为会员？"));

        // 在线客服 is the WeChat mini program: its dialog's go button opens WeChat (not on this device)
        help.findViewById(R.id.tv_line_custom).performClick();
        idle();
        android.app.Dialog redirect = ShadowDialog.getLatestDialog();
        // The dialog's go button is found by its label. The target app isn't installed on the
        // Robolectric device, so the dialog closes and a toast says so.
        ListeningSpeakingJobsTest.find(redirect.getWindow().getDecorView(), "打开微信").performClick();
        idle();
        assertFalse(redirect.isShowing());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAboutPagesQuestionsListTheServedOnesAndTheQqGroupLinkNamesItsGroup() {
        AboutActivity about = open(AboutActivity.class, new Intent(app(), AboutActivity.class));
        about.findViewById(R.id.item_question).performClick();
        // The FAQ screen is built from the Intent the About item fired, which checks that the item
        // leads there.
        CommonQuestionActivity faq = open(CommonQuestionActivity.class, started(about));
        assertTrue(shows(faq.getWindow().getDecorView(), "1.下载的文章在哪里收听？"));

        about.findViewById(R.id.item_follow_us).performClick();
        FollowUsActivity follow = open(FollowUsActivity.class, started(about));
        // The row showing 10000 is tapped; only the ending of the link it fires is checked.
        VocabularyJobsTest.clickText(follow.getWindow().getDecorView(), "10000");
        String link = started(follow).getDataString();
        assertTrue(link, link.endsWith("k%3DkQ7xE2nL9vT4"));
    }

    // the log screen (a long press on the About page's logo): 复制日志 copies the kept log
    @Test
    public void theLogScreensCopyButtonCopiesTheKeptLog() {
        // The log line is appended before the screens open, so the log screen has it to copy.
        com.quaviza.utils.Logzoo.appendDog("a kept log line");
        AboutActivity about = open(AboutActivity.class, new Intent(app(), AboutActivity.class));
        // Only a long press on the logo opens the log screen.
        about.findViewById(R.id.iv_logo).performLongClick();
        android.app.Activity log = open(com.quaviza.activity.LogzooActivity.class, started(about));
        log.findViewById(R.id.bt_logdog_copy).performClick();
        android.content.ClipData clip = ((android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertNotNull(clip);
        assertTrue(clip.getItemAt(0).getText().toString().contains("a kept log line"));
    }

    @Test
    public void anErrorReportIsSentAndTheFormCloses() {
        signIn("ivy86");
        // The report names article 3001 and passes an empty url extra.
        ErrorCorrectionActivity report = open(ErrorCorrectionActivity.class,
                new Intent(app(), ErrorCorrectionActivity.class).putExtra("article_id", "3001").putExtra("url", ""));
        report.findViewById(R.id.radio_2).performClick();
        ((TextView) report.findViewById(R.id.editText)).setText("The subtitle of the second line is wrong.");
        report.findViewById(R.id.commit).performClick();
        // Checked straight after the click, with no idle, so the form finishes within the commit
        // click itself.
        assertTrue(report.isFinishing());
    }

    @Test
    public void shareToFriendsOnTheMineTabOpensTheShareDialog() {
        MainActivity main = mineTab();
        main.findViewById(R.id.tvShareToFriends).performClick();
        idle();
        // The share button shows a dialog rather than starting a screen.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertNotNull("the share sheet with its social apps", shown.findViewById(R.id.share_weixin));
    }

    @Test
    public void aPushNamingTheVipPageOpensIt() {
        // The push map names an activity class in action, with the type typeIntent.
        Map<String, String> push = new HashMap<>();
        push.put("type", "typeIntent");
        push.put("action", "com.quaviza.activity.VipHomeAct");
        MainActivity main = mineTab();
        // parseData returns true for a push it acted on and starts the named screen.
        assertTrue(MobPushParser.parseData(main, push));
        assertEquals(VipHomeAct.class.getName(), startedClass(main));

        // a program push (msgType "1", the program in "info") that opens the app goes to the program's home
        String program = "[{\"msgType\":\"1\",\"info\":\"{\\\"catid\\\":\\\"101\\\",\\\"type\\\":3,\\\"dir_type\\\":1,\\\"is_book\\\":0}\"},{\"id\":\"4bqknj4n679x79fj0g\"},{\"channel\":\"xiaomi\"}]";
        // The push reaches InitActivity as its msg extra, just as when a push opens the app.
        InitActivity init = open(InitActivity.class, new Intent(app(), InitActivity.class).putExtra("msg", program));
        Intent opened = started(init);
        assertEquals(ProgramHomeActivity.class.getName(), opened.getComponent().getClassName());
        // The program's catid from the push info travels on as the catId extra.
        assertEquals("101", opened.getStringExtra("catId"));
    }

    @Test
    public void aFeedbackMessageTheUserSendsIsShownOnTheUsersSide() {
        CustomActivity feedback = open(CustomActivity.class, new Intent(app(), CustomActivity.class));
        ((android.widget.EditText) feedback.findViewById(R.id.fb_send_content)).setText("The audio stops halfway");
        feedback.findViewById(R.id.fb_send_btn).performClick();
        idle();
        android.widget.ListView list = feedback.findViewById(R.id.fb_reply_list);
        // The last row is built straight from the adapter with no view to reuse, so its layout
        // reflects only the last message.
        android.view.View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        android.widget.LinearLayout bubble = (android.widget.LinearLayout) row.findViewById(R.id.fb_reply_content).getParent();
        // Masking with the relative horizontal mask drops vertical bits and compares START/END, so
        // END here means the trailing side.
        assertEquals("the user's own message sits at the end", android.view.Gravity.END,
                bubble.getGravity() & android.view.Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void manualUpdateCheckSaysTheAppIsCurrent() {
        AboutActivity about = open(AboutActivity.class, new Intent(app(), AboutActivity.class));
        about.findViewById(R.id.item_update).performClick();
        idle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    // 联系我们: the 联系客服 row opens the help centre
    @Test
    public void theContactPagesCustomerServiceRowOpensTheHelpCentre() {
        android.app.Activity contact = open(com.quaviza.activity.setting.ConstantUsActivity.class,
                new Intent(app(), com.quaviza.activity.setting.ConstantUsActivity.class));
        // tapText climbs from the matching text to its nearest ancestor with a click listener and
        // clicks that.
        tapText(contact.getWindow().getDecorView(), "联系客服");
        assertEquals(CustomServiceCenterActivity2.class.getName(), startedClass(contact));
    }

    @Test
    public void aFeedbackRowReusedForTheLastMessageShowsNoEarlierTime() {
        CustomActivity feedback = open(CustomActivity.class, new Intent(app(), CustomActivity.class));
        // Two messages are sent so the list ends with two user rows to compare.
        for (String text : new String[]{"First question", "Second question"}) {
            ((android.widget.EditText) feedback.findViewById(R.id.fb_send_content)).setText(text);
            feedback.findViewById(R.id.fb_send_btn).performClick();
            idle();
        }
        android.widget.ListView list = feedback.findViewById(R.id.fb_reply_list);
        int last = list.getAdapter().getCount() - 1;
        // the second message came three minutes after the first, so the first shows its time
        ((com.umeng.fb.model.Reply) list.getAdapter().getItem(last)).k =
                ((com.umeng.fb.model.Reply) list.getAdapter().getItem(last - 1)).k + 180000L;
        // A fresh row for the second-to-last message must show a date, given the 180000 set above
        // between its k and the last item's k.
        android.view.View row = list.getAdapter().getView(last - 1, null, list);
        assertTrue(((TextView) row.findViewById(R.id.fb_reply_date)).getText().length() > 0);
        // scrolled on, the same row now shows the last message, which has no time
        row = list.getAdapter().getView(last, row, list);
        assertEquals(android.view.View.GONE, row.findViewById(R.id.fb_reply_date).getVisibility());
    }
}
