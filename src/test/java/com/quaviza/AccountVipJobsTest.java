/*
 * Drives the account, VIP, purchase, coupon and coin screens under Robolectric. Each test opens
 * real activities, acts on them by view id or visible text, and checks views, toasts, stored
 * preferences and app().userID. Most tests begin with signIn under their own user name and use the
 * inherited helpers idle, started, startedClass and shows. open, comesToShow and showsOrLists add
 * starting an activity, waiting on the main looper's clock and searching adapter rows for text.
 * Two tests point a server URL at a local HttpServer or at a closed port and restore it in a
 * finally block.
 */
package com.quaviza;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.activity.BindMobileActivity;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.StudyDifficultyActivity;
import com.quaviza.activity.UserCenterActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.VipPayActivity;
import com.quaviza.activity.WeiClassroomCateActivity;
import com.quaviza.activity.WeiClassroomSecondaryActivity;
import com.quaviza.activity.cancellation.DeleteAccount2Activity;
import com.quaviza.activity.cancellation.DeleteAccountActivity;
import com.quaviza.activity.cancellation.DeleteAccountWaitingActivity;
import com.quaviza.activity.user.AccountSecurityActivity;
import com.quaviza.activity.user.ChangePasswordActivity;
import com.quaviza.activity.user.ChangeUserNameActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.fragment.WeiClassNewRoomFragment;
import com.quaviza.osc.media.SelectImageActivity;
import com.quaviza.pay.CouponsActivity;
import com.quaviza.pay.ProgramPayActivity;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.UserSyncServerUtils;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.vipexchange.VipExchangeActivity;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, account, level, VIP and purchases (unpaid here), coupons, cards, the VIP course tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountVipJobsTest extends MemberJobsBase {

    /**
     * setup() takes the activity through create, start and resume with the given intent. The idle
     * afterwards runs work posted during those steps before the test looks at the screen.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** Whether the screen comes to show this text (its lists' rows as their adapters make them), the clock moving on. */
    private static boolean comesToShow(android.app.Activity a, String text) {
        // At most 40 rounds of 100 ms each, so up to 4 s of main-looper time can pass. The loop
        // stops as soon as the text shows.
        for (int i = 0; i < 40 && !showsOrLists(a.getWindow().getDecorView(), text); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            idle();
        }
        // The text is checked once more after the loop, so the final screen state decides the
        // answer, not the loop counter.
        return showsOrLists(a.getWindow().getDecorView(), text);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean showsOrLists(android.view.View root, String text) {
        if (shows(root, text)) return true;
        // A RecyclerView's rows are rebuilt from its adapter, so items that are not current child
        // views are searched too.
        if (root instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) root).getAdapter() != null) {
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((androidx.recyclerview.widget.RecyclerView) root).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Each row gets a fresh holder inside a throwaway FrameLayout and is never added
                // to the list, so the list's own children stay as they are.
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(new android.widget.FrameLayout(root.getContext()), adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                if (shows(row.itemView, text)) return true;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            // Recursing into every child reaches RecyclerViews nested inside other layouts.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) if (showsOrLists(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void passwordLogInSignsTheUserInAndStoresTheAccount() {
        // signIn returns the user id. It must match the app's current user and the id stored under
        // set_user_id.
        String uid = signIn("alice");
        assertNotNull("the stand-in saw the login", uid);
        assertEquals(uid, app().userID);
        assertEquals(uid, SPUtil.get("set_user_id", ""));
        assertFalse(SPUtil.get("USER_TOKEN_K", "").isEmpty());
        assertEquals("alice", SPUtil.get("LAST_USER_NAME", ""));

        // the account keeps the password it was first signed in with
        UserSyncServerUtils.logout(true);
        // A second sign-in with a different password must fail, which leaves userID empty.
        signIn("alice", "wrong12");
        assertEquals("", app().userID);
    }

    @Test
    public void avatarOnTheMineTabOpensTheAccountWithTheUsersName() {
        MainActivity signedOut = mineTab();
        // Signed out, the avatar leads to the log-in screen.
        signedOut.findViewById(R.id.iv_avatar).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(signedOut));

        signIn("bob76");
        MainActivity main = mineTab();
        main.findViewById(R.id.iv_avatar).performClick();
        // Signed in, the same tap starts the account screen, which is opened here from the
        // captured intent.
        Intent next = started(main);
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        UserCenterActivity account = open(UserCenterActivity.class, next);
        assertTrue(shows(account.getWindow().getDecorView(), SPUtil.get("set_user_name", "?")));
    }

    @Test
    public void aNewNicknameIsSubmittedFromItsScreenAndKept() {
        String uid = signIn("dora76");
        ChangeUserNameActivity rename = open(ChangeUserNameActivity.class, new Intent(app(), ChangeUserNameActivity.class));
        ((TextView) rename.findViewById(R.id.user_name)).setText("dora_new");
        // The submit button is found by its label text rather than by id.
        VocabularyJobsTest.clickText(rename.getWindow().getDecorView(), "提交");
        assertEquals("dora_new", SPUtil.get("set_user_name", ""));
        // The rename screen closes itself once the new name is stored.
        assertTrue(rename.isFinishing());

        // the new name is the account's: signing in with it reaches the same account
        UserSyncServerUtils.logout(true);
        // Signing in under the new name must return the first user id.
        assertEquals(uid, signIn("dora_new"));
        assertEquals(uid, app().userID);
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsInFromThenOn() {
        String uid = signIn("13900000076");
        ChangePasswordActivity change = open(ChangePasswordActivity.class, new Intent(app(), ChangePasswordActivity.class));
        ((TextView) change.findViewById(R.id.et_check_code)).setText("1234");
        ((TextView) change.findViewById(R.id.et_new_password)).setText("newpass9");
        ((TextView) change.findViewById(R.id.et_re_password)).setText("newpass9");
        // The check code and the new password, typed twice, drive the change; the screen finishes
        // once it is accepted.
        change.findViewById(R.id.btn_next).performClick();
        idle();
        assertTrue(change.isFinishing());

        UserSyncServerUtils.logout(true);
        // After the change, the default password is refused and only newpass9 signs in.
        signIn("13900000076");
        assertEquals("", app().userID);
        signIn("13900000076", "newpass9");
        assertEquals(uid, app().userID);
    }

    @Test
    public void aPhoneBoundToTheAccountSignsInToItWithTheAccountsPassword() {
        String uid = signIn("gina76", "secret76");
        UserCenterActivity account = open(UserCenterActivity.class, new Intent(app(), UserCenterActivity.class));
        account.findViewById(R.id.rl_phone).performClick();
        BindMobileActivity bind = open(BindMobileActivity.class, started(account));
        ((TextView) bind.findViewById(R.id.et_new_mobile)).setText("13900007676");
        ((TextView) bind.findViewById(R.id.et_check_code)).setText("1234");
        // This button's id comes from cn.smssdk.gui's resources, not from the app's R.
        bind.findViewById(cn.smssdk.gui.R.id.btn_next).performClick();
        idle();
        assertTrue(bind.isFinishing());

        UserSyncServerUtils.logout(true);
        // The bound phone number works as a login name for the same account with its existing
        // password.
        signIn("13900007676", "secret76");
        assertEquals(uid, app().userID);

        // another account asking for a code to bind it is told 手机号重复
        UserSyncServerUtils.logout(true);
        signIn("ivan76");
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent(app(), AccountSecurityActivity.class));
        ((TextView) security.findViewById(R.id.phone_num)).setText("13900007676");
        security.findViewById(R.id.send_num).performClick();
        idle();
        // The refusal comes in a dialog, so the latest dialog's window is searched for the text.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号重复"));
    }

    @Test
    public void aCroppedAvatarIsUploadedAndIsTheIconAfterSigningInAgain() throws Exception {
        signIn("ivy76");
        UserCenterActivity account = open(UserCenterActivity.class, new Intent(app(), UserCenterActivity.class));
        account.findViewById(R.id.user_pic).performClick();
        SelectImageActivity pick = open(SelectImageActivity.class, started(account));
        java.io.File picture = new java.io.File(app().getCacheDir(), "picture.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A 400 by 300 PNG in the cache is the picture the picker returns.
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker's pending activity-for-result with RESULT_OK and the file's URI, as a
        // gallery pick would.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        idle();
        pick.findViewById(R.id.tv_crop).performClick();
        // Idles up to 20 rounds while waiting for the upload's success toast.
        for (int i = 0; i < 20 && !"头像上传成功".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());

        // signed in again, the account's icon is the uploaded picture
        UserSyncServerUtils.logout(true);
        signIn("ivy76");
        // The first crop_ file in the cache is the cropped image; indexing [0] throws if no such
        // file was written.
        java.io.File cropped = app().getCacheDir().listFiles((dir, name) -> name.startsWith("crop_"))[0];
        // After the new sign-in, the bytes fetched from the URL stored under set_user_middle must
        // equal the cropped file's bytes.
        assertArrayEquals(java.nio.file.Files.readAllBytes(cropped.toPath()), new java.net.URL(SPUtil.get("set_user_middle", "")).openStream().readAllBytes());
    }

    @Test
    public void aRequestedDeletionOpensTheWaitingPageFromThenOn() {
        signIn("hana76");
        UserCenterActivity account = open(UserCenterActivity.class, new Intent(app(), UserCenterActivity.class));
        account.findViewById(R.id.rl_delete_account).performClick();
        DeleteAccountActivity first = open(DeleteAccountActivity.class, started(account));
        first.findViewById(R.id.next).performClick();
        DeleteAccount2Activity second = open(DeleteAccount2Activity.class, started(first));
        ((TextView) second.findViewById(R.id.user_new_num)).setText("13900007677");
        ((TextView) second.findViewById(R.id.check_num)).setText("1234");
        second.findViewById(R.id.submit).performClick();
        idle();
        // Submitting the number and the code moves on to the waiting screen.
        assertEquals(DeleteAccountWaitingActivity.class.getName(), startedClass(second));

        UserCenterActivity later = open(UserCenterActivity.class, new Intent(app(), UserCenterActivity.class));
        later.findViewById(R.id.rl_delete_account).performClick();
        // A fresh account screen, tapped again, goes straight to the waiting screen, so the
        // request outlives the first screens.
        assertEquals(DeleteAccountWaitingActivity.class.getName(), startedClass(later));
    }

    @Test
    public void choosingAStudyLevelKeepsItAndReturnsToTheMainScreen() {
        signIn("carol77");
        StudyDifficultyActivity levels = open(StudyDifficultyActivity.class,
                new Intent(app(), StudyDifficultyActivity.class).putExtra("isFromSetting", true));
        ListView list = levels.findViewById(R.id.listView);
        assertEquals(4, list.getAdapter().getCount());
        // Position 2 is the third row, and the assertion below expects a stored level of 3, one
        // above the position.
        list.performItemClick(null, 2, 2);
        levels.findViewById(R.id.next).performClick();
        idle();
        assertEquals(3, StudyLevelConfig.getInstance().getLevel());
        // Opened with isFromSetting true, the level screen starts MainActivity after next is
        // pressed.
        assertEquals(MainActivity.class.getName(), startedClass(levels));
    }

    @Test
    public void theVipHomeListsThePlans() {
        VipHomeAct home = open(VipHomeAct.class, new Intent(app(), VipHomeAct.class));
        // Opened without a sign-in, the default tab lists the VIP plan.
        assertTrue(shows(home.getWindow().getDecorView(), "VIP 12 months"));
    }

    @Test
    public void theAllAccessAndPlatinumTabsSellTheirOwnPlans() {
        VipHomeAct home = open(VipHomeAct.class, new Intent(app(), VipHomeAct.class));
        home.findViewById(R.id.tv2).performClick();
        idle();
        assertTrue(shows(home.getWindow().getDecorView(), "畅学会员 12个月"));
        home.findViewById(R.id.tv3).performClick();
        idle();
        assertTrue(shows(home.getWindow().getDecorView(), "白金会员 12个月"));
        // The platinum tab replaces the plan list, so the default VIP plan is gone.
        assertFalse(shows(home.getWindow().getDecorView(), "VIP 12 months"));
    }

    @Test
    public void buyingVipEndsUnpaidAndTheUserStaysNonVip() {
        signIn("dave78");
        SPUtil.put("set_user_phone", "13800000078");
        VipPayActivity pay = open(VipPayActivity.class, new Intent(app(), VipPayActivity.class).putExtra("money", 0));
        assertEquals("VIP 12 months", ((TextView) pay.findViewById(R.id.tvProduct)).getText().toString());
        pay.findViewById(R.id.wechat_item).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idle();
        // Paying with WeChat selected ends in the toast saying WeChat is missing or unsupported,
        // and the VIP flag stays 0.
        assertEquals("WeChat Pay answers unpaid here", "您的手机未安装微信或当前版本不支持支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app().isVip);
    }

    @Test
    public void buyingAProgramEndsUnpaid() {
        signIn("erin79");
        SPUtil.put("set_user_phone", "13800000079");
        MainActivity main = mineTab();
        ProgramPayActivity.launch(main, 1, 19.9f, "104", "A paid series", 10, 10, 1, "");
        ProgramPayActivity pay = open(ProgramPayActivity.class, started(main));
        pay.findViewById(R.id.btn_pay).performClick();
        idle();
        assertEquals("WeChat Pay answers unpaid here", "您的手机未安装微信或当前版本不支持支付", ShadowToast.getTextOfLatestToast());
        // The pay screen stays open after the failed payment.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aProgramWithNoEpisodesYetShowsItsWholePriceAsOneEpisode() {
        signIn("ida79");
        MainActivity main = mineTab();
        // With every count at 0, the label expects 19.9 as ¥ 19.90 with a per-issue price of
        // 19.90, so the whole price stands for one issue.
        ProgramPayActivity.launch(main, 1, 19.9f, "104", "A paid series", 0, 0, 0, "");
        ProgramPayActivity pay = open(ProgramPayActivity.class, started(main));
        assertEquals("¥ 19.90 (每期仅需19.90元)", ((TextView) pay.findViewById(R.id.course_price)).getText().toString());
    }

    @Test
    public void couponsOpenFromTheMineTabForASignedInUser() {
        signIn("fay80");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_coupons).performClick();
        Intent next = started(main);
        assertEquals(CouponsActivity.class.getName(), next.getComponent().getClassName());
        CouponsActivity coupons = open(CouponsActivity.class, next);
        // A signed-in user's coupon screen stays open instead of closing itself.
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void aCouponClaimedOnAPaidProgramIsListedAmongTheUsersCoupons() {
        signIn("hal80");
        MainActivity main = mineTab();
        ProgramHomeActivity.launch(main, "302", 5, 0, false, 0);
        ProgramHomeActivity paid = open(ProgramHomeActivity.class, started(main));
        // The program page's price may come later, so the test waits for ¥ 19.90 before checking
        // the coupon.
        assertTrue(comesToShow(paid, "¥ 19.90"));
        assertTrue(shows(paid.getWindow().getDecorView(), "新人立减5元"));
        paid.findViewById(R.id.tv_coupon_get).performClick();
        idle();
        // After the claim, the button's text changes to 已领.
        assertEquals("已领", ((TextView) paid.findViewById(R.id.tv_coupon_get)).getText().toString());

        CouponsActivity coupons = open(CouponsActivity.class, new Intent(app(), CouponsActivity.class));
        // The user's coupon list must show the claimed coupon and also Exam Listening Masterclass.
        assertTrue(comesToShow(coupons, "新人立减5元"));
        assertTrue(comesToShow(coupons, "Exam Listening Masterclass"));
    }

    @Test
    public void anInvalidVipCardIsRefusedAndGivesNoVip() {
        signIn("gus81");
        VipExchangeActivity cards = open(VipExchangeActivity.class, new Intent(app(), VipExchangeActivity.class));
        ((TextView) cards.findViewById(R.id.et_exchange_code)).setText("ABCD-1234");
        cards.findViewById(R.id.tv_exchange).performClick();
        idle();
        assertFalse("兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the refused code stays for another try", "ABCD-1234", ((TextView) cards.findViewById(R.id.et_exchange_code)).getText().toString());
        assertEquals(0, app().isVip);
    }

    @Test
    public void vipCourseTabShowsTheClassCategoriesAndOpensOne() {
        // MainActivity starts at the menu index, and the VIP course radio is tapped next to show
        // the tab under test.
        Intent intent = new Intent(app(), MainActivity.class).putExtra("index_Extra", R.id.radio_menu);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        main.findViewById(R.id.radio_vip_course).performClick();
        idle();
        // The tab is found among the attached fragments; get() throws if it is missing.
        WeiClassNewRoomFragment tab = (WeiClassNewRoomFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeiClassNewRoomFragment).findFirst().get();
        assertTrue(shows(tab.getView(), "口语提升"));
        assertTrue("the hot section's title row shows its title", shows(tab.getView(), main.getString(R.string.wei_class_hot_name)));
        assertTrue("the hot section lists the courses", shows(tab.getView(), "Business English Video Course"));

        WeiClassroomSecondaryActivity.launch(main, 12, "考试专区", 1); // as a tap on the tab's category does
        Intent next = started(main);
        // Launching category 12 is expected to start WeiClassroomCateActivity.
        assertEquals(WeiClassroomCateActivity.class.getName(), next.getComponent().getClassName());
        WeiClassroomCateActivity category = open(WeiClassroomCateActivity.class, next);
        assertTrue(comesToShow(category, "Exam Listening Masterclass"));
    }

    @Test
    public void theVipAreaFillsItsSectionsAndAVipProgramsIssueOpensUnderTheVipBannerForANonVip() {
        signIn("gina82");
        // A bare Activity hosts the launch; the container then shows HomeVipFragment with an empty
        // Bundle.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.quaviza.activity.FragmentContainerActivity.launch(host, com.quaviza.fragment.HomeVipFragment.class, new android.os.Bundle());
        android.view.View area = open(com.quaviza.activity.FragmentContainerActivity.class, started(host)).getWindow().getDecorView();
        assertTrue("精听练习 lists the videos", shows(area, "Ordering Coffee in London"));
        assertTrue("外刊精读 names teacher and paper", shows(area, "Ms Lee讲解•The City Times"));
        assertTrue("美剧口语 lists its column", shows(area, "Everyday lines from American TV comedies"));
        area.findViewById(R.id.tvAll2).performClick();
        android.app.Activity all = open(com.quaviza.activity.ProgramSecondaryActivity.class, started(host));
        // comesToShow waits for the first title, and the second is checked on the screen as loaded
        // by then.
        assertTrue("全部 lists the VIP-only programs", comesToShow(all, "Business English Video Course") && shows(all.getWindow().getDecorView(), "American TV Talk"));

        tapText(area, "Weekly English Magazine");
        ProgramHomeActivity program = open(ProgramHomeActivity.class, started(host));
        tapText(program.getWindow().getDecorView(), "Issue 2: Learning a Language");
        com.quaviza.activity.articles.T34Activity issue = open(com.quaviza.activity.articles.T34Activity.class, started(program));
        // The user is not VIP, so the issue opens with the buy banner visible.
        assertEquals("a non-VIP reads a VIP issue under the VIP banner", android.view.View.VISIBLE, issue.findViewById(R.id.buyBanner).getVisibility());
        issue.findViewById(R.id.ivBuy).performClick();
        // Tapping buy in the banner starts the VIP home.
        assertEquals(VipHomeAct.class.getName(), startedClass(issue));

        // an issue of a VIP-only program found by search opens under the same banner
        android.app.Activity search = open(com.quaviza.activity.HomeSearchActivity.class, new Intent(app(), com.quaviza.activity.HomeSearchActivity.class));
        ((TextView) search.findViewById(R.id.et_search)).setText("Lost Keys");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        tapText(search.getWindow().getDecorView(), "Episode 2: The Lost Keys");
        com.quaviza.activity.articles.T34Activity found = open(com.quaviza.activity.articles.T34Activity.class, started(search));
        assertEquals(android.view.View.VISIBLE, found.findViewById(R.id.buyBanner).getVisibility());
        // so does a VIP-only periodical's issue, not in the periodical home whose steps open unpaid
        ((TextView) search.findViewById(R.id.et_search)).setText("learning a language");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        tapText(search.getWindow().getDecorView(), "Issue 2: Learning a Language");
        // Only the start of T34Activity is checked for this result.
        assertEquals(com.quaviza.activity.articles.T34Activity.class.getName(), startedClass(search));
    }

    // the coin history's 收入 tab lists a check-in once after a visit to the 订单 tab (which drops its view)
    @Test
    public void theCoinHistoryListsACheckInOnceAfterVisitingTheOrdersTab() {
        signIn("coins87");
        // One check-in is made before the coin history opens.
        open(com.quaviza.activity.SignActivity.class, new Intent(app(), com.quaviza.activity.SignActivity.class)).findViewById(R.id.sign).performClick();
        idle();
        android.app.Activity record = open(com.quaviza.activity.MoneyRecordActivity.class, new Intent(app(), com.quaviza.activity.MoneyRecordActivity.class));
        androidx.viewpager.widget.ViewPager pager = record.findViewById(R.id.viewPager);
        androidx.fragment.app.Fragment earned = ((androidx.fragment.app.FragmentActivity) record).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        shows(record.getWindow().getDecorView(), "收入");
        ListView first = earned.getView().findViewById(R.id.listView);
        // The 收入 tab lists exactly the one check-in.
        assertEquals(1, first.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        idle();
        shows(record.getWindow().getDecorView(), "订单");
        pager.setCurrentItem(0, false);
        idle();
        ListView again = earned.getView().findViewById(R.id.listView);
        // Coming back to page 0 must give a new list view, proving the tab rebuilt its view.
        assertTrue("the tab made its view anew", again != first);
        // Even after the rebuild the check-in appears once, not twice.
        assertEquals(1, again.getAdapter().getCount());
    }

    // the coin page's exchange list (its answer comes on OkHttp's thread) changes on the main thread
    @Test
    public void theCoinPagesExchangeListShowsTheServedGift() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below.
        com.sun.net.httpserver.HttpServer gifts = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        gifts.createContext("/keke/json/other/exchange_andorid.json", h -> {
            // One gift, costing 500, is served as the whole exchange list.
            byte[] body = "[{\"exchange\":\"One month of VIP\",\"score\":\"500\",\"isopen\":0}]".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            h.sendResponseHeaders(200, body.length);
            h.getResponseBody().write(body);
            h.close();
        });
        gifts.start();
        String served = com.quaviza.constant.ServerUrl.DEFAULT_URL;
        // Requests for the exchange list now reach the local server; the finally block restores
        // the old URL.
        com.quaviza.constant.ServerUrl.DEFAULT_URL = "http://127.0.0.1:" + gifts.getAddress().getPort();
        try {
            android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            com.quaviza.activity.FragmentContainerActivity.launch(host, com.quaviza.fragment.SignEverydayFragment.class, new android.os.Bundle());
            org.robolectric.android.controller.ActivityController<com.quaviza.activity.FragmentContainerActivity> opening =
                    Robolectric.buildActivity(com.quaviza.activity.FragmentContainerActivity.class, started(host));
            try {
                opening.setup();
            } catch (NullPointerException standInsTaskListHasNoSign) {
                // the stand-in knows no customer_tasklist; its empty answer (no sign) stops only that callback
            }
            // get() returns the activity even if setup threw partway through.
            android.app.Activity page = opening.get();
            ListView list = page.findViewById(R.id.exchangeListView);
            java.util.List<Thread> changedOn = new java.util.ArrayList<>();
            // Records the thread of every change to the exchange list's adapter.
            list.getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    changedOn.add(Thread.currentThread());
                }
            });
            // Idles until the first change, for up to 20 rounds; the same NullPointerException may
            // come up again and is swallowed.
            for (int i = 0; i < 20 && changedOn.isEmpty(); i++) {
                try {
                    idle();
                } catch (NullPointerException standInsTaskListHasNoSign) {
                }
            }
            assertEquals(1, list.getAdapter().getCount());
            // Exactly one change must happen, and it must run on the main looper's thread.
            assertEquals(java.util.Collections.singletonList(android.os.Looper.getMainLooper().getThread()), changedOn);
        } finally {
            com.quaviza.constant.ServerUrl.DEFAULT_URL = served;
            gifts.stop(0);
        }
    }

    @Test
    public void aFailedRefreshOfTheShareForVipGuideEndsTheSpinnerAndSaysSo() throws Exception {
        com.quaviza.activity.ShareToGetVipGuideAct guide = open(com.quaviza.activity.ShareToGetVipGuideAct.class, new Intent(app(), com.quaviza.activity.ShareToGetVipGuideAct.class));
        int deadPort;
        // Binding port 0 and then closing the socket leaves a port that most likely has no
        // listener, so connections to it fail.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        com.quaviza.http.JVolleyUtils.getInstance().setUrl("http://127.0.0.1:" + deadPort + "/keke/mobile/index.php"); // the network drops
        try {
            com.evbedor.lib.widget.RecyclerRefreshLayout pull = guide.findViewById(R.id.sr_layout);
            pull.setRefreshing(true);
            pull.onRefresh();
            idle();
            // The failed refresh must turn the spinner off and show the 网络异常 toast.
            assertFalse(pull.isRefreshing());
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the request URL built from BackendServer's base URL, so later tests reach
            // the server again.
            com.quaviza.http.JVolleyUtils.getInstance().setUrl(BackendServer.baseUrl() + "/keke/mobile/index.php");
        }
    }
}
