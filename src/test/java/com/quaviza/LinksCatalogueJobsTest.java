package com.quaviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.ChannelSortAct;
import com.quaviza.activity.HomeSearchActivity;
import com.quaviza.activity.InitActivity;
import com.quaviza.activity.MySubscribeProgramActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.course.periodical.PeriodicalProgramActivity;
import com.quaviza.activity.shiwen.ShiWenAllAct;
import com.quaviza.activity.shiwen.ShiWenDetailAct;
import com.quaviza.activity.shiwen.ShiWenHomeFragment;
import com.quaviza.daily_spoken.DailySpokenCategoryHomeAct;
import com.quaviza.daily_spoken.DailySpokenHomeAct;
import com.quaviza.daily_spoken.DailySpokenPeriodicalExamActivity;
import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity;
import com.quaviza.daily_spoken.DailySpokenPeriodicalOralResultActivity;
import com.quaviza.entity.RecommendPic;
import com.quaviza.fragment.HomeFragment;
import com.quaviza.fragment.JingtingHomeFragment;
import com.quaviza.utils.SPUtil;
import org.robolectric.shadows.ShadowDialog;
import com.youth.banner.Banner;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.articles.SchemeTransferActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.fragment.HomeLeftFragment;
import com.quaviza.home.HomeCategoryAct;
import com.quaviza.livestream.view.LiveActivity;
import com.quaviza.myupload.MyUploadArticleAct;
import com.quaviza.myupload.MyUploadColumnAct;
import com.quaviza.mysubscription.MySubscriptionAct;
import com.quaviza.waikan.WaiKanHomeAct;
import com.quaviza.waikan.WaikanDetailAct;
import com.quaviza.waikan.WaikanPeriodicalOralActivity;
import com.quaviza.widget.drawsort.ItemTouchHelperAdapter;
import com.velviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Links and routing, the home channels, search, the programme catalogue, periodicals, live lessons,
 * uploads and subscriptions, each from the entry the start reaches it by, with the back-end stand-in serving it.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksCatalogueJobsTest {

    /**
     * The application context, returned as BaseApplication through the generic return type; the
     * uploads test writes its `userID` field directly.
     */
    private static BaseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Lets queued and background work settle: thirty rounds, each advancing the main looper's
     * clock by 50 ms and running what falls due, then sleeping 30 ms of real time. That is 1.5 s
     * of looper time and at least 0.9 s of wall time per call.
     */
    private static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so the calling test fails instead of going
                // on with half-settled screens.
                throw new RuntimeException(e);
            }
        }
    }

    /** Every text shown under this view (laid-out list rows included). */
    private static List<String> texts(View view) {
        // Depth-first, in child order; a text may appear more than once, since laid-out rows are
        // read both as children and again through their adapter.
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Dispatches on what the view is; one view can match several branches, such as a Compose host
     * that is also a ViewGroup.
     */
    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so texts under a GONE or
        // INVISIBLE container are never reported and `assertFalse` on them holds.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // A Compose host is read from its unmerged semantics root, so each text node is listed on
        // its own rather than merged into its clickable parent.
        if (view instanceof RootForTest) collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
        // After the attached children, the adapter's rows are built and read as well, reaching
        // items that are scrolled away or never laid out; the duplicates this gives for laid-out
        // rows do no harm to substring checks.
        if (view instanceof RecyclerView) rows((RecyclerView) view, out);
    }

    /** The rows a list's adapter makes for all its items, also those outside the screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void rows(RecyclerView list, List<String> out) {
        // A list without an adapter yields no rows; the `depth` test stops expansion once three
        // nested lists deep, since each built row is collected again and may hold lists of its
        // own.
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null || depth > 2) return;
        // Counted across the recursion: rows at depth 0, 1 and 2 are expanded, and a list met
        // while `depth` is 3 adds nothing.
        depth++;
        try {
            // At most the first 40 items are read. Each gets a fresh ViewHolder of its own view
            // type, bound to its position and then read; these holders are never attached to the
            // list.
            for (int i = 0; i < Math.min(adapter.getItemCount(), 40); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                collect(holder.itemView, out);
            }
        } finally {
            // Restored in `finally`, so a bind that throws does not leave the shared counter
            // raised for later calls in the same run.
            depth--;
        }
    }

    /**
     * Static and shared by every `rows` call in this class; it only counts recursion and is back
     * to zero between top-level calls.
     */
    private static int depth;

    /** The texts of a Compose screen, from its semantics. */
    static void collect(SemanticsNode node, List<String> out) {
        // The Text property of a semantics node holds a list of AnnotatedString, and each item's
        // plain text is added before the children are visited in order.
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /**
     * Passes when any gathered text contains the wanted one as a substring, for example "83"
     * inside "平均分 83"; the failure message lists everything that was gathered.
     */
    private static void assertShows(View root, String text) {
        List<String> shown = texts(root);
        assertTrue("'" + text + "' not among " + shown, shown.stream().anyMatch(s -> s.contains(text)));
    }

    /**
     * `setup()` carries the activity through create, start, post-create, resume and visibility,
     * and the following `idle` lets its first loads arrive before the caller asserts.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Looks at the activity's own queue first, then the application's, since a screen may be
     * started from either context. Robolectric removes the intent it returns, so a second call
     * gives the next launch, and the loops in these tests rely on this.
     */
    private static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(app()).getNextStartedActivity();
        // Fails the test when no launch was recorded in either queue.
        assertNotNull("no screen started", next);
        return next;
    }

    /**
     * The start intent carries R.id.radio_menu under "index_Extra"; `mineTab` reaches the other
     * tab by clicking R.id.radio_mine instead.
     */
    private static MainActivity mainActivity() {
        Intent intent = new Intent(app(), MainActivity.class).putExtra("index_Extra", R.id.radio_menu);
        return open(MainActivity.class, intent);
    }

    /**
     * Searches the activity's fragments and then each one's child fragments, returning the first
     * HomeLeftFragment met, and fails the test when none was created.
     */
    private static HomeLeftFragment recommendPage(MainActivity main) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeLeftFragment) return (HomeLeftFragment) page;
            }
        }
        throw new AssertionError("the home tab shows no recommend page");
    }

    // ---- launch and splash ad

    @Test
    public void afterConsentTheSplashShowsTheServedAdWithItsSkipButton() {
        // The start screen reads both preferences when it is created, so they are written before
        // it is opened.
        SPUtil.put("isShowPrivacyInfo", false);
        SPUtil.put("last_splash_show_ad_type", 0); // no splash ad shown yet
        InitActivity init = open(InitActivity.class, new Intent(app(), InitActivity.class));
        // The splash must show the served ad with this skip label.
        assertShows(init.getWindow().getDecorView(), "跳过广告");
    }

    // ---- the Mine tab's weekly report

    @Test
    public void weeklyReportOnTheMineTabOpensTheUsersReportPage() {
        // The returned user id is the token that the weekly-report address must end with.
        String uid = MemberJobsBase.signIn("wendy3");
        MainActivity main = mineTab();
        main.findViewById(R.id.tvWeeklyPublication).performClick();
        Intent next = started(main);
        assertEquals(BaseWebActivity.class.getName(), next.getComponent().getClassName());
        // The URL itself is the failure message, so a mismatch shows the address that was built.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("weekreport?ktoken=" + uid));
    }

    @Test
    public void businessCooperationOnTheMineTabOpensItsPage() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_cooperation).performClick();
        Intent next = started(main);
        assertEquals(BaseWebActivity.class.getName(), next.getComponent().getClassName());
        // what the web view loads
        try (java.io.InputStream page = new java.net.URL(next.getStringExtra("url")).openStream()) {
            String html = new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h3>商务合作</h3>"));
        }
    }

    // ---- deep links

    @Test
    public void linkWithStartTypeZeroOpensTheNamedProgramHome() {
        // The scheme link carries its routing in the query; `setClass` pins the component so the
        // transfer screen is built with this data.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("velviria://transfer?startType=0&catid=102&catType=3&dirType=0&isReverse=true"));
        link.setClass(app(), SchemeTransferActivity.class);
        // Built without `open`, since the transfer screen starts the next screen during setup and
        // needs no further idling.
        SchemeTransferActivity transfer = Robolectric.buildActivity(SchemeTransferActivity.class, link).setup().get();

        Intent next = started(transfer);
        assertEquals(ProgramHomeActivity.class.getName(), next.getComponent().getClassName());
        // The link's catid is handed on as the "catId" string extra.
        assertEquals("102", next.getStringExtra("catId"));
        // After routing, the transfer screen closes itself.
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void linkToTheStartScreenOpensOnlyAScreenOtherAppsMayOpen() {
        // Written before InitActivity is created, as in the splash test.
        SPUtil.put("isShowPrivacyInfo", false);
        // The "params" query holds a JSON list of paramsKey/paramsValue pairs; here it names
        // LoginActivity as the screen to open.
        Uri inner = Uri.parse("velviria://open").buildUpon().appendQueryParameter("action", LoginActivity.class.getName())
                .appendQueryParameter("params", "[{\"paramsKey\":\"showTip\",\"paramsValue\":true}]").build();
        InitActivity init = open(InitActivity.class, new Intent(Intent.ACTION_VIEW, inner).setClass(app(), InitActivity.class));
        // Both queues are checked, since `started` would find a launch in either one.
        assertNull(shadowOf(init).getNextStartedActivity());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The same link shape, now naming SchemeTransferActivity, with a string param holding a
        // nested transfer link.
        Uri outer = Uri.parse("velviria://open").buildUpon().appendQueryParameter("action", SchemeTransferActivity.class.getName())
                .appendQueryParameter("params", "[{\"paramsKey\":\"wx_params\",\"paramsValue\":\"velviria://transfer?startType=2\"}]").build();
        init = open(InitActivity.class, new Intent(Intent.ACTION_VIEW, outer).setClass(app(), InitActivity.class));
        Intent next = started(init);
        assertEquals(SchemeTransferActivity.class.getName(), next.getComponent().getClassName());
        // The param's key and value arrive unchanged as a string extra on the started screen.
        assertEquals("velviria://transfer?startType=2", next.getStringExtra("wx_params"));
    }

    // ---- home channels

    @Test
    public void homeTabRecommendPageListsTheStudyCategoriesWithTheirPrograms() {
        MainActivity main = mainActivity();
        HomeLeftFragment page = recommendPage(main);
        // `requireView` fails when the page has no view yet, so this also checks that the
        // recommend page was built.
        View root = page.requireView();
        assertShows(root, "Daily English Listening");
        assertShows(root, "Spoken English Basics");
    }

    @Test
    public void channelsDraggedIntoANewOrderKeepItAfterARestart() {
        // Signed in before the home tab loads, so the channel list belongs to this user.
        MemberJobsBase.signIn("olga6");
        MainActivity main = mainActivity();
        main.findViewById(R.id.home_channel_sort).performClick();
        // The sort screen is opened from the intent the sort button launched, just as the app
        // would start it.
        ChannelSortAct sort = open(ChannelSortAct.class, started(main));
        RecyclerView grid = sort.findViewById(R.id.recycler_view);
        ((ItemTouchHelperAdapter) grid.getAdapter()).onItemMove(4, 1);
        // The finish button stores the new order; the `idle` lets that finish before a new home
        // screen is made.
        sort.findViewById(R.id.tvFinish).performClick();
        idle();

        // A second MainActivity stands for the restart and must read the stored order back.
        HomeFragment home = (HomeFragment) mainActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager pager = home.requireView().findViewById(R.id.viewPager);
        assertEquals("精听", pager.getAdapter().getPageTitle(1).toString());
        // Checks the fragment behind page 1 as well, so titles and pages were reordered together
        // and not only the labels.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof JingtingHomeFragment);
        assertEquals("时文", pager.getAdapter().getPageTitle(2).toString());
    }

    // ---- global search

    @Test
    public void searchingAKeywordShowsTheMatchingProgramAndArticles() {
        HomeSearchActivity search = open(HomeSearchActivity.class, new Intent(app(), HomeSearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        // Sends the keyboard's search action to the box's editor-action listener, as the search
        // key would, after the keyword is typed.
        box.setText("science");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertShows(search.getWindow().getDecorView(), "Science Stories");
    }

    // ---- a programme's home

    @Test
    public void programHomeListsTheArticlesOfTheProgram() {
        MainActivity main = mainActivity();
        // Uses the screen's own launcher with the main activity as context; the intent it starts
        // is then opened by hand.
        ProgramHomeActivity.launch(main, "101", 3, 0, false, 0);
        ProgramHomeActivity home = open(ProgramHomeActivity.class, started(main));
        assertShows(home.getWindow().getDecorView(), "A Morning at the Market");
        // `isShown` is false when the button or any of its ancestors is not visible.
        assertFalse("a free column shows no buy bar", home.findViewById(R.id.btn_buy).isShown());
    }

    /** Taps the row of this list that shows the text. */
    private static void tapRow(RecyclerView list, String text) {
        // Only the list's attached children are searched, and a row counts only when one of its
        // texts equals the wanted one exactly, unlike the substring match of `assertShows`.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // A row with its own click listener is clicked directly. Otherwise the clickable
                // view nearest the matching TextView is found by walking up from it.
                if (row instanceof ViewGroup && !row.hasOnClickListeners()) {
                    for (View v : leaves(row)) if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                        // The walk stops after the row itself, because the loop ends on reaching
                        // the row's parent, so a listener on the list is never used.
                        for (View up = v; up != row.getParent(); up = (View) up.getParent()) {
                            if (up.hasOnClickListeners()) {
                                up.performClick();
                                return;
                            }
                        }
                    }
                }
                // Reached when the row has a listener, is not a group, or nothing on the way up is
                // clickable.
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows '" + text + "'");
    }

    /**
     * Every view in the tree in pre-order, the root and groups included and visibility ignored,
     * not only the childless ones.
     */
    private static List<View> leaves(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(leaves(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        // Returns the first match in pre-order; on the recommend page that first RecyclerView is
        // the one whose adapter is a HomeLeftAdapter, as a later test shows by casting it.
        for (View v : leaves(root)) if (cls.isInstance(v)) return cls.cast(v);
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    private static MainActivity mineTab() {
        MainActivity main = mainActivity();
        // The `idle` lets the Mine tab build and load before a caller looks up its entries.
        main.findViewById(R.id.radio_mine).performClick();
        idle();
        return main;
    }

    // ---- banners

    @Test
    public void tappingTheHomeBannerOpensTheProgramItNames() {
        MainActivity main = mainActivity();
        Banner<?, ?> banner = find(recommendPage(main).requireView(), Banner.class);
        // Auto-play is stopped, so the current item stays the same between reading it and clicking
        // it.
        banner.stop();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, from which the
        // shown page's view is taken.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View shown = pages.getLayoutManager().findViewByPosition(banner.getCurrentItem());
        // Maps the looping adapter position back to an index in the banner's data, so the picture
        // read is the one on the clicked page.
        RecommendPic pic = (RecommendPic) banner.getAdapter().getData(
                com.youth.banner.util.BannerUtils.getRealPosition(banner.isInfiniteLoop(), banner.getCurrentItem(), banner.getRealCount()));
        shown.performClick();

        Intent next = started(main);
        assertEquals(ProgramHomeActivity.class.getName(), next.getComponent().getClassName());
        // Whichever picture is shown, its id must come through as the started screen's "catId".
        assertEquals(pic.id, next.getStringExtra("catId"));
        assertTrue(List.of("101", "102", "104").contains(pic.id));
    }

    // ---- categories and program lists

    @Test
    public void columnIconOpensTheProgramListOfItsCategory() {
        MainActivity main = mainActivity();
        // The first list on the recommend page holds the home icons, and the one labelled "栏目" is
        // tapped.
        tapRow(find(recommendPage(main).requireView(), RecyclerView.class), "栏目");
        Intent next = started(main);
        assertEquals(ProgramSecondaryActivity.class.getName(), next.getComponent().getClassName());
        // The programme list receives the category as "cat_id".
        assertEquals("101", next.getStringExtra("cat_id"));

        ProgramSecondaryActivity programs = open(ProgramSecondaryActivity.class, next);
        View root = programs.getWindow().getDecorView();
        assertShows(root, "Science Stories");
        assertShows(root, "World News in Slow English");
    }

    @Test
    public void categoryScreenListsTheProgramsOfTheChosenCategory() {
        MainActivity main = mainActivity();
        tapRow(find(recommendPage(main).requireView(), RecyclerView.class), "分类");
        Intent next = started(main);
        assertEquals(HomeCategoryAct.class.getName(), next.getComponent().getClassName());

        HomeCategoryAct category = open(HomeCategoryAct.class, next);
        // the 热门 tab's first poster (the daily-spoken column) opens that column's home
        ((RecyclerView) category.findViewById(R.id.rcvCategory)).getChildAt(0).performClick();
        // The intent is taken off the queue here, and the category screen stays open for the menu
        // tap that follows.
        assertEquals(DailySpokenCategoryHomeAct.class.getName(), started(category).getComponent().getClassName());
        tapRow(category.findViewById(R.id.rcvMenu), "听力");
        idle();
        // Only the category list is searched, so the programme must appear there once the menu tab
        // has loaded.
        assertShows(category.findViewById(R.id.rcvCategory), "Daily English Listening");
    }

    // ---- periodical course

    @Test
    public void paidColumnOpensThePeriodicalPageWithItsIssues() {
        MainActivity main = mainActivity();
        // The detail launcher is given catid 201, and the launch it records opens the periodical
        // page rather than a plain programme detail screen.
        ProgramDetailActivity.launch(main, "201", 3, false, 1, 0, 0);
        Intent next = started(main);
        assertEquals(PeriodicalProgramActivity.class.getName(), next.getComponent().getClassName());

        PeriodicalProgramActivity periodical = open(PeriodicalProgramActivity.class, next);
        assertShows(periodical.getWindow().getDecorView(), "Issue 1: The Joy of Reading");
    }

    /** An issue of a periodical as its list gives it (v9_news_getnewslist). */
    private static com.quaviza.entity.Channel issue(String catid, int index) {
        String list = com.velviria.backend.BackendServer.answer("v9_news_getnewslist", "{\"catid\":\"" + catid + "\"}");
        // "{base}" in the answer is replaced with the running server's address, then
        // Data.list[index] is read as a Channel; index 1 is the second issue.
        return new com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(list.replace("{base}", com.velviria.backend.BackendServer.baseUrl()))
                .getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("list").get(index), com.quaviza.entity.Channel.class);
    }

    /** A platinum member (who may take every step of a VIP issue) on the issue's home as the launcher opens it, tapping its intensive exam. */
    private static Activity intensiveExamOf(Class<? extends Activity> home, java.util.function.Consumer<Activity> launch) {
        // The user is marked platinum on the server and then signed in again, so the session the
        // screens use begins after the flag is set.
        com.velviria.backend.BackendServer.setPlatinum(MemberJobsBase.signIn("13800000010"), true);
        MemberJobsBase.signIn("13800000010");
        MainActivity main = mainActivity();
        launch.accept(main);
        Activity issue = open(home, started(main));
        // Taps the issue's "精听测试" step, whose launch is read next.
        MemberJobsBase.tapText(issue.getWindow().getDecorView(), "精听测试");
        Intent exam = started(issue);
        try {
            // The exam screen's class is loaded from the started component, since each kind of
            // periodical opens its own exam screen; `asSubclass` confirms that it is an Activity.
            return open(Class.forName(exam.getComponent().getClassName()).asSubclass(Activity.class), exam);
        } catch (ClassNotFoundException e) {
            // A component naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void issue2sIntensiveExamAsksItsQuestion() {
        // The issue's home is opened through its own launcher with the second issue of catid 201.
        Activity exam = intensiveExamOf(com.quaviza.activity.course.periodical.PeriodicalHomeActivity.class,
                main -> com.quaviza.activity.course.periodical.PeriodicalHomeActivity.Companion.launch(main, issue("201", 1), 0, 1, 1, 1));
        assertShows(exam.getWindow().getDecorView(), "What is better than studying once a week?");
    }

    // ---- daily-spoken periodical

    @Test
    public void day2sIntensiveExamAsksItsQuestion() {
        // The daily-spoken issue home gets the second issue of catid 18210 in the same way.
        Activity exam = intensiveExamOf(com.quaviza.daily_spoken.DailySpokenPeriodicalHomeActivity.class,
                main -> com.quaviza.daily_spoken.DailySpokenPeriodicalHomeActivity.Companion.launch(main, issue("18210", 1), 0, 0, 1, 1));
        assertShows(exam.getWindow().getDecorView(), "Where will they meet on Saturday?");
    }

    @Test
    public void dailySpokenHomeOpensItsCategoryHomeWithArticles() {
        MainActivity main = mainActivity();
        DailySpokenHomeAct.Companion.launch(main);
        Intent next = started(main);
        assertEquals(DailySpokenCategoryHomeAct.class.getName(), next.getComponent().getClassName());

        // The category home must list the first day's article.
        DailySpokenCategoryHomeAct home = open(DailySpokenCategoryHomeAct.class, next);
        assertShows(home.getWindow().getDecorView(), "Day 1: Saying Thank You");
    }

    @Test
    public void lockedExamOffersPlatinumAndNoFreeTrial() {
        // A bare activity serves only as the launcher context, so the exam's start is recorded in
        // its shadow; this test signs nobody in itself.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DailySpokenPeriodicalExamActivity.Companion.launch(from, 0, 101, "9001", 0, 5, false, 0, -1);
        DailySpokenPeriodicalExamActivity exam = open(DailySpokenPeriodicalExamActivity.class, started(from));
        // The locked exam must show the upgrade button and hide the retrial one.
        assertTrue(exam.findViewById(R.id.ivUpgradeVip).isShown());
        assertFalse(exam.findViewById(R.id.tvRetrial).isShown());
    }

    @Test
    public void dailySpokenOralTestScoresEachReadingAndTheResultShowsTheirMean() {
        ListeningSpeakingJobsTest.speaking();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DailySpokenPeriodicalOralActivity.Companion.launch(from, 101, "9001", 0, 7, "Daily spoken", false);
        DailySpokenPeriodicalOralActivity oral = open(DailySpokenPeriodicalOralActivity.class, started(from));

        // The scores shown after each of the five readings are summed here to check the result
        // screen's mean.
        int sum = 0;
        for (int sentence = 0; sentence < 5; sentence++) {
            oral.findViewById(R.id.start_record).performClick();
            // Advances the main looper three seconds, so the recording runs for that long before
            // it is stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            oral.findViewById(R.id.stop_record).performClick();
            idle();
            // The score line is the first text of the form digits, "分" and a full-width comma,
            // such as "78分，…"; an empty string means no score was shown.
            String score = texts(oral.getWindow().getDecorView()).stream().filter(s -> s.matches("\\d+分，.*")).findFirst().orElse("");
            assertTrue("sentence " + sentence + " scored", !score.isEmpty());
            // The digits before "分" are the score, for example 78 from "78分，…".
            sum += Integer.parseInt(score.substring(0, score.indexOf('分')));
            // Moving on past the fifth sentence starts the result screen that is read below.
            oral.findViewById(R.id.oral_next).performClick();
            idle();
        }
        Intent next = started(oral);
        assertEquals(DailySpokenPeriodicalOralResultActivity.class.getName(), next.getComponent().getClassName());
        // The result must show the integer mean, with division truncating: readings of 78, 80, 82,
        // 85 and 91 sum to 416, and 416 / 5 gives 83.
        assertShows(open(DailySpokenPeriodicalOralResultActivity.class, next).getWindow().getDecorView(), String.valueOf(sum / 5));
    }

    @Test
    public void reviewingTheOralTestStepsBackToTheSentenceBefore() {
        ListeningSpeakingJobsTest.speaking();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched with its final flag set to true, the same value used for the second launch
        // below.
        DailySpokenPeriodicalOralActivity.Companion.launch(from, 101, "9001", 0, 7, "Daily spoken", true);
        DailySpokenPeriodicalOralActivity oral = open(DailySpokenPeriodicalOralActivity.class, started(from));
        // Two sentences are recorded, moving on only after the first, so both readings exist
        // before the screen is closed.
        for (int sentence = 0; sentence < 2; sentence++) {
            oral.findViewById(R.id.start_record).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            oral.findViewById(R.id.stop_record).performClick();
            idle();
            if (sentence == 0) {
                oral.findViewById(R.id.oral_next).performClick();
                idle();
            }
        }
        oral.finish();

        // reviewed again: forward to the second reading, then back shows the first
        DailySpokenPeriodicalOralActivity.Companion.launch(from, 101, "9001", 0, 7, "Daily spoken", true);
        DailySpokenPeriodicalOralActivity again = open(DailySpokenPeriodicalOralActivity.class, started(from));
        // Forward to the second sentence, where the back button must be shown, then back again.
        again.findViewById(R.id.oral_next).performClick();
        idle();
        assertTrue(again.findViewById(R.id.oral_last).isShown());
        again.findViewById(R.id.oral_last).performClick();
        idle();
        List<String> shown = texts(again.getWindow().getDecorView());
        // The counter must read "1/5" with the first sentence shown, and the second sentence must
        // be gone.
        assertTrue(shown.toString(), shown.contains("1/5") && shown.contains("Every Saturday morning, Anna walks to the market near her home."));
        assertFalse(shown.toString(), shown.contains("She likes the smell of fresh bread and the colors of the fruit."));
    }

    // ---- foreign-press periodical

    @Test
    public void foreignPressHomeListsMagazineArticles() {
        MainActivity main = mainActivity();
        WaiKanHomeAct.Companion.launch(main);
        WaiKanHomeAct waikan = open(WaiKanHomeAct.class, started(main));
        assertShows(waikan.getWindow().getDecorView(), "Cities Plant Trees to Beat the Heat");
        // The article row must also show its lecturer and source line, joined by "•".
        assertShows(waikan.getWindow().getDecorView(), "Ms Lee讲解•The City Times");

        // the article, on its exercise tab (练习, for a signed-in user)
        MemberJobsBase.signIn("13800000012");
        assertTrue(MemberJobsBase.shows(waikan.getWindow().getDecorView(), "Cities Plant Trees to Beat the Heat"));
        tapRow(waikan.findViewById(R.id.recyclerView), "Cities Plant Trees to Beat the Heat");
        WaikanDetailAct article = open(WaikanDetailAct.class, started(waikan));
        assertTrue(MemberJobsBase.shows(article.getWindow().getDecorView(), "练习"));
        // The detail screen's tab indicator holds the "练习" tab, which is tapped like a list row.
        tapRow(article.findViewById(R.id.indicator), "练习");
        idle();
        // The exercise fragment is looked up by its tag once the tab has been switched.
        Fragment exercises = article.getSupportFragmentManager().findFragmentByTag("WaikanExerciseFragment");
        assertNotNull(exercises);

        // each exercise row opens the exercise it names
        String[][] rows = {{"口语跟读", "WaikanPeriodicalOralActivity"}, {"段落朗读", "WaikanParagraphReadingAct"}, {"精听测试", "WaikanPeriodicalExamActivity"}};
        // Each label is tapped and its launch taken off the queue, so the article stays on top for
        // the next tap; the label is the failure message.
        for (String[] row : rows) {
            MemberJobsBase.tapText(exercises.getView(), row[0]);
            assertEquals(row[0], "com.quaviza.waikan." + row[1], started(article).getComponent().getClassName());
        }

        // the intensive exam (one question), answered: its next button has its label
        MemberJobsBase.tapText(exercises.getView(), "精听测试");
        Activity exam = open(com.quaviza.waikan.WaikanPeriodicalExamActivity.class, started(article));
        // Taps the answer text inside the exam's pager.
        MemberJobsBase.tapText(exam.findViewById(R.id.viewPager), "To keep streets cool");
        assertTrue(exam.findViewById(R.id.btn_next).isShown());
        assertEquals("下一题", ((TextView) exam.findViewById(R.id.btn_next_des)).getText().toString());
    }

    @Test
    public void examClosedRightAfterARightAnswerIsNotScored() {
        MainActivity main = mainActivity();
        WaiKanHomeAct.Companion.launch(main);
        WaiKanHomeAct waikan = open(WaiKanHomeAct.class, started(main));
        MemberJobsBase.signIn("13800000012");
        assertTrue(MemberJobsBase.shows(waikan.getWindow().getDecorView(), "Cities Plant Trees to Beat the Heat"));
        tapRow(waikan.findViewById(R.id.recyclerView), "Cities Plant Trees to Beat the Heat");
        WaikanDetailAct article = open(WaikanDetailAct.class, started(waikan));
        tapRow(article.findViewById(R.id.indicator), "练习");
        idle();
        Fragment exercises = article.getSupportFragmentManager().findFragmentByTag("WaikanExerciseFragment");
        assertNotNull(exercises);

        // the one question answered right and the exam closed at once, before it moves on by itself
        MemberJobsBase.tapText(exercises.getView(), "精听测试");
        // Built through a controller instead of `open`, so the exam can then be paused, stopped
        // and destroyed the way closing it would do.
        org.robolectric.android.controller.ActivityController<com.quaviza.waikan.WaikanPeriodicalExamActivity> exam =
                Robolectric.buildActivity(com.quaviza.waikan.WaikanPeriodicalExamActivity.class, started(article)).setup();
        idle();
        // Answered, then closed at once before the screen can move on to its next step.
        MemberJobsBase.tapText(exam.get().findViewById(R.id.viewPager), "To keep streets cool");
        exam.get().findViewById(R.id.btn_close).performClick();
        // Runs the rest of the lifecycle, so whatever the exam does on teardown has run before the
        // check.
        exam.pause().stop().destroy();
        idle();

        // no score was taken: 精听测试 opens the exam again, not its result
        MemberJobsBase.tapText(exercises.getView(), "精听测试");
        // The step must start the exam screen again rather than its result screen.
        assertEquals("com.quaviza.waikan.WaikanPeriodicalExamActivity", started(article).getComponent().getClassName());
    }

    @Test
    public void reviewingTheArticleOralTestStepsBackToTheSentenceBefore() {
        ListeningSpeakingJobsTest.speaking();
        MainActivity main = mainActivity();
        WaiKanHomeAct.Companion.launch(main);
        WaiKanHomeAct waikan = open(WaiKanHomeAct.class, started(main));
        MemberJobsBase.signIn("13800000012");
        assertTrue(MemberJobsBase.shows(waikan.getWindow().getDecorView(), "Cities Plant Trees to Beat the Heat"));
        tapRow(waikan.findViewById(R.id.recyclerView), "Cities Plant Trees to Beat the Heat");
        WaikanDetailAct article = open(WaikanDetailAct.class, started(waikan));

        // The oral launch for this article; its counter later reads "1/3", so it has three
        // sentences.
        WaikanPeriodicalOralActivity.Companion.launch(article, 18156, "9017", 4, 7, "Cities Plant Trees to Beat the Heat", true);
        WaikanPeriodicalOralActivity oral = open(WaikanPeriodicalOralActivity.class, started(article));
        // As in the daily-spoken review test, two readings are made, moving on only after the
        // first.
        for (int sentence = 0; sentence < 2; sentence++) {
            oral.findViewById(R.id.start_record).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            oral.findViewById(R.id.stop_record).performClick();
            idle();
            if (sentence == 0) {
                oral.findViewById(R.id.oral_next).performClick();
                idle();
            }
        }
        oral.finish();

        // reviewed again: forward to the second reading, then back shows the first
        WaikanPeriodicalOralActivity.Companion.launch(article, 18156, "9017", 4, 7, "Cities Plant Trees to Beat the Heat", true);
        WaikanPeriodicalOralActivity again = open(WaikanPeriodicalOralActivity.class, started(article));
        again.findViewById(R.id.oral_next).performClick();
        idle();
        assertTrue(again.findViewById(R.id.oral_last).isShown());
        again.findViewById(R.id.oral_last).performClick();
        idle();
        List<String> shown = texts(again.getWindow().getDecorView());
        // Back from the second sentence must show the article's first sentence and its counter.
        assertTrue(shown.toString(), shown.contains("1/3") && shown.contains("Many cities are planting more trees to keep their streets cool in summer."));
        assertFalse(shown.toString(), shown.contains("A street with trees can be several degrees cooler than one without."));
    }

    // ---- current-affairs reading

    @Test
    public void currentAffairsChannelShowsTopicsAndNewsOfTheLevel() {
        MainActivity main = mainActivity();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager pager = home.requireView().findViewById(R.id.viewPager);
        // The channel's page index is found by title; the loop does not stop at a match, so the
        // last page so titled is used, and -1 means none.
        int page = -1;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // `contentEquals` compares the CharSequence title by its characters, whatever its
            // type.
            if ("时文".contentEquals(pager.getAdapter().getPageTitle(i))) page = i;
        }
        assertTrue("no current-affairs channel", page >= 0);
        // Switched without smooth scrolling, and the `idle` lets the pager create the channel's
        // fragment.
        pager.setCurrentItem(page, false);
        idle();
        ShiWenHomeFragment shiwen = null;
        // The home fragment's child fragments are searched for the channel's page; the last match
        // wins.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof ShiWenHomeFragment) shiwen = (ShiWenHomeFragment) f;
        assertNotNull(shiwen);
        assertShows(shiwen.requireView(), "初级");
        assertShows(shiwen.requireView(), "Why Is the Ocean Salty?");
        assertShows(shiwen.requireView(), "A New Library Opens in the City");

        // "查看全部" opens the all-news page of the level
        tapCompose(shiwen.requireView(), "查看全部");
        assertEquals(ShiWenAllAct.class.getName(), started(main).getComponent().getClassName());

        // a news card (its Chinese title) opens the article's study page, whose steps and PDF button open the article's screens
        tapCompose(shiwen.requireView(), "海水为什么是咸的？");
        // The card's Chinese title opens the detail screen, which is then opened from that intent.
        ShiWenDetailAct detail = open(ShiWenDetailAct.class, started(main));
        // Waits until the PDF button's text appears, since the detail page fills in after its data
        // loads.
        ListeningSpeakingJobsTest.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("原文PDF下载"));
        // Each pair is a step label and the started class's name after "com.quaviza.activity.".
        String[][] steps = {{"阅读文章", "articles.T12Activity"}, {"单词学习", "articles.ArticleWordActivity"}, {"阅读练习", "articles.exam.SyncTestDetailActivity"},
                {"跟读练习", "speech.ArticleSpeechActivity"}, {"句子精讲", "course.periodical.PeriodicalExplainPointActivity"}, {"原文PDF下载", "pdf.EssayPdfExportPreviewAct"}};
        for (String[] step : steps) {
            // Each label is tapped and its launch taken off the queue, leaving the detail screen
            // on top for the next step.
            tapCompose(detail.getWindow().getDecorView(), step[0]);
            assertEquals(step[0], "com.quaviza.activity." + step[1], started(detail).getComponent().getClassName());
        }
        // the top bar's icon (its nodes: back, title, icon) opens the article's follow-reading ranking: the regular
        // learners, the signed-in learner not among them before reading the article aloud
        MemberJobsBase.signIn("13800000013");
        // The third child of the semantics root is the top bar's icon, and its click action is
        // invoked directly since the icon has no text to search by.
        composeRoot(detail.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode().getChildren().get(2)
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Activity rank = open(com.quaviza.activity.speech.SpeechRankActivity.class, started(detail));
        // The ranking's people count must read "4人".
        assertEquals("4人", ((TextView) rank.findViewById(R.id.all_people_count)).getText().toString());
    }

    @Test
    public void theFollowReadingStepTakesTheBestReadingOfTheArticle() {
        MemberJobsBase.signIn("13800000113");
        // a follow-reading of the article, posted as its work is uploaded (SyncSpeechResult)
        ListeningSpeakingJobsTest.uploadReading("{\"news_id\":\"9003\",\"catid\":102,\"point\":85}");
        // The news id goes in as an int extra.
        ShiWenDetailAct detail = open(ShiWenDetailAct.class, new Intent(app(), ShiWenDetailAct.class).putExtra("news_id", 9003));
        ListeningSpeakingJobsTest.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("跟读练习"));
        // The follow-reading step must show the uploaded reading's score.
        assertShows(detail.getWindow().getDecorView(), "85分");
    }

    /** Taps the Compose element under root whose text is this (its own click action, or the nearest holder's). */
    static void tapCompose(View root, String text) {
        // Finds the first node in pre-order whose text equals the given one exactly; a missing
        // node fails with "is shown".
        SemanticsNode node = composeNode(composeRoot(root).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        assertNotNull("'" + text + "' is shown", node);
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        assertNotNull("'" + text + "' is tappable", node);
        // Invokes the click action as a tap would, then idles so the screen it starts is recorded.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    /** The first Compose host under v (v itself included). */
    static RootForTest composeRoot(View v) {
        // Depth-first: the first host found in child order is returned, and a tree with no host
        // gives null.
        if (v instanceof RootForTest) return (RootForTest) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RootForTest root = composeRoot(((ViewGroup) v).getChildAt(i));
            if (root != null) return root;
        }
        return null;
    }

    /**
     * An exact match on one of the node's texts ends the search; otherwise the children are
     * searched in order and the first hit is returned.
     */
    private static SemanticsNode composeNode(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : config.get(SemanticsProperties.INSTANCE.getText())) if (text.equals(t.getText())) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = composeNode(child, text);
            if (found != null) return found;
        }
        return null;
    }

    // ---- live lessons

    @Test
    public void liveLessonsListUpcomingLessonsAndReplays() {
        MainActivity main = mainActivity();
        // The "直播" icon on the recommend page opens the live lessons.
        tapRow(find(recommendPage(main).requireView(), RecyclerView.class), "直播");
        Intent next = started(main);
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());

        LiveActivity live = open(LiveActivity.class, next);
        View root = live.getWindow().getDecorView();
        // The list must hold both an upcoming lesson and a replay.
        assertShows(root, "Live: Small Talk at Work");
        assertShows(root, "Replay: Ordering Food");
    }

    // ---- my uploads

    @Test
    public void myUploadsAskASignedOutUserToLogInAndShowASignedInUserTheUploadIntro() {
        MainActivity main = mineTab();
        View entry = main.findViewById(R.id.tvMyUpload);

        // With nobody signed in, the entry must open the login screen.
        entry.performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        // Sets the user id on the application directly, with no sign-in, so the entry now behaves
        // as for a signed-in user.
        app().userID = "1001";
        entry.performClick();
        Intent next = started(main);
        assertEquals(MyUploadColumnAct.class.getName(), next.getComponent().getClassName());
        MyUploadColumnAct uploads = open(MyUploadColumnAct.class, next);
        // This user has no columns, and the upload intro must be visible.
        assertEquals(View.VISIBLE, uploads.findViewById(R.id.tvIntro).getVisibility());

        // the uploader (uploads are made on the web) sees their columns, each with its own articles
        MemberJobsBase.signIn("uploader15");
        entry.performClick();
        MyUploadColumnAct columns = open(MyUploadColumnAct.class, started(main));
        assertShows(columns.getWindow().getDecorView(), "Class Reading Notes");
        // Clicks the column's title text to open its articles.
        VocabularyJobsTest.clickText(columns.getWindow().getDecorView(), "My Travel Diary");
        View articles = open(MyUploadArticleAct.class, started(columns)).getWindow().getDecorView();
        assertShows(articles, "Day 1: Arriving in Edinburgh");
        assertShows(articles, "2024.09.02 11:30");
        // An article of another column must not appear in this column's list.
        assertFalse(MemberJobsBase.shows(articles, "Notes on a Short Story"));
    }

    // ---- subscriptions

    @Test
    public void aSubscribedProgramIsListedAmongTheUsersSubscriptions() {
        MemberJobsBase.signIn("sue16");
        MainActivity main = mainActivity();
        ProgramHomeActivity.launch(main, "102", 3, 0, false, 0);
        ProgramHomeActivity home = open(ProgramHomeActivity.class, started(main));
        // The same view shows the state afterwards, so its text is checked after the tap.
        TextView subscribe = home.findViewById(R.id.subscription);
        subscribe.performClick();
        idle();
        // The `idle` before it lets the subscribe call return and relabel the button.
        assertEquals("已订阅", subscribe.getText().toString());

        main.findViewById(R.id.radio_mine).performClick();
        idle();
        // The Mine tab's "more" entry opens the list of subscriptions.
        main.findViewById(R.id.tv_more).performClick();
        Intent next = started(main);
        assertEquals(MySubscribeProgramActivity.class.getName(), next.getComponent().getClassName());
        MySubscribeProgramActivity subscriptions = open(MySubscribeProgramActivity.class, next);
        assertShows(subscriptions.getWindow().getDecorView(), "Science Stories");

        // the server remembers the subscription, so the program can be unsubscribed when opened again
        ProgramHomeActivity.launch(main, "102", 3, 0, false, 0);
        ProgramHomeActivity again = open(ProgramHomeActivity.class, started(main));
        TextView state = again.findViewById(R.id.subscription);
        assertEquals("已订阅", state.getText().toString());
        state.performClick();
        // Unsubscribing asks for confirmation in a dialog, whose confirm button is tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
        // After confirming, the label returns to "订阅".
        assertEquals("订阅", state.getText().toString());
    }

    /** Clicks the shown text (or its clickable parent). */
    private static void tap(View root, String text) {
        // Searches the whole tree, visibility ignored, for TextViews whose text equals the given
        // one, in pre-order.
        for (View v : leaves(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                // Climbs to the nearest clickable view. The walk ends where the parent is not a
                // View, such as the window's root, and then moves on to the next match.
                for (View up = v; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                    if (up.hasOnClickListeners()) {
                        up.performClick();
                        return;
                    }
                }
            }
        }
        // No matching text had a clickable view above it.
        throw new AssertionError("nothing shows '" + text + "'");
    }

    @Test
    public void refreshingASeriesHomeListsItsArticlesOnce() {
        // Only created, not set up, since it serves just as a launcher context.
        Activity list = Robolectric.buildActivity(Activity.class).create().get();
        com.quaviza.USTV.USTVCategoryHomeAct.Companion.launch(list, "101", 3, 0, false);
        com.quaviza.USTV.USTVCategoryHomeAct home = open(com.quaviza.USTV.USTVCategoryHomeAct.class, started(list));
        RecyclerView rows = home.findViewById(R.id.rv);
        // Up to ten more idles, until the list holds at least two items.
        for (int i = 0; i < 10 && rows.getAdapter().getItemCount() < 2; i++) idle();
        // The count after the first load, which the refresh must keep.
        int count = rows.getAdapter().getItemCount();
        assertShows(rows, "A Morning at the Market");
        // a pull to refresh loads page 1 again in place of the rows shown
        ((com.evbedor.lib.widget.RecyclerRefreshLayout) home.findViewById(R.id.sr_layout)).onRefresh();
        idle();
        // An unchanged count means page 1 replaced the rows shown instead of being added after
        // them.
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    // a page of an uploaded column's articles that fails to load (offline) is asked for again by the next load-more
    @Test
    public void aFailedLoadMoreOfUploadedArticlesAsksForThatPageAgain() throws Exception {
        MemberJobsBase.signIn("uploader15");
        // Opened on column 5101 directly through its intent extra.
        MyUploadArticleAct articles = open(MyUploadArticleAct.class, new Intent(app(), MyUploadArticleAct.class).putExtra("catid", 5101));
        assertShows(articles.getWindow().getDecorView(), "Day 1: Arriving in Edinburgh");
        // The first page has loaded, so the page index is 1.
        assertEquals(1, articles.getPageIndex());
        // Clearing the active network makes the next request count as offline.
        shadowOf((android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // what the list scrolled to its end calls (the stand-in's column is shorter than a page, so it offers no next page)
        java.lang.reflect.Field listener = com.evbedor.lib.widget.RecyclerRefreshLayout.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((com.evbedor.lib.widget.RecyclerRefreshLayout.SuperRefreshLayoutListener) listener.get(articles.findViewById(R.id.sr_layout))).onLoadMore();
        idle();
        // The failed page must not be counted as loaded, so the index stays 1 and the next
        // load-more asks for the same page.
        assertEquals(1, articles.getPageIndex());
    }

    // a home icon naming a screen (type 888) opens that screen with the icon's extras
    @Test
    public void aHomeIconNamingAScreenOpensItWithItsExtras() {
        MainActivity main = mainActivity();
        RecyclerView icons = find(recommendPage(main).requireView(), RecyclerView.class);
        // Set once the "栏目" icon has been found and rewritten.
        boolean served = false;
        for (Object item : ((com.quaviza.adapter.HomeLeftAdapter) icons.getAdapter()).getItems()) {
            if (item instanceof com.quaviza.entity.HomeTopItem && "栏目".equals(((com.quaviza.entity.HomeTopItem) item).title)) {
                // the icon as the server would send it naming the screen itself
                com.quaviza.entity.HomeTopItem icon = (com.quaviza.entity.HomeTopItem) item;
                // Rewrites the icon in the adapter's own item list so it names a screen by class,
                // with extras, before it is tapped.
                icon.type = 888;
                icon.action = ProgramSecondaryActivity.class.getName();
                // The extras map is what the started intent must carry as string extras.
                icon.extra_params = java.util.Map.of("cat_id", "101");
                served = true;
            }
        }
        assertTrue(served);
        // The tap uses the item as changed above, without rebuilding the row.
        tapRow(icons, "栏目");
        Intent next = started(main);
        assertEquals(ProgramSecondaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("cat_id"));
    }

    // 关注 tapped on a programme row of the speaking lists is kept when the row is shown again
    @Test
    public void aProgramFollowedFromItsListRowStaysFollowed() {
        MemberJobsBase.signIn("sue37");
        // DataEntity is an inner class, so it is made through an instance of its outer list type.
        com.quaviza.entity.TabProSpeakSearchList.DataEntity program = new com.quaviza.entity.TabProSpeakSearchList().new DataEntity();
        program.catid = "102";
        program.catname = "Science Stories";
        // A one-item adapter, given a mutable copy of its list.
        com.quaviza.adapter.TabProSpeakLVAdapter rows = new com.quaviza.adapter.TabProSpeakLVAdapter(app(), new ArrayList<>(List.of(program)));
        android.widget.ListView list = new android.widget.ListView(app());
        // A null convert view makes the adapter build a fresh row, which starts out showing "关注".
        TextView follow = rows.getView(0, null, list).findViewById(R.id.tv_subscription);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The tapped row's label must change right away.
        assertEquals("已关注", follow.getText().toString());
        // A row built afresh must show the same state, so it is kept in the adapter's data and not
        // only on the tapped view.
        assertEquals("已关注", ((TextView) rows.getView(0, null, list).findViewById(R.id.tv_subscription)).getText().toString());
    }

    // a page of a periodical's issues that fails to load (offline) is asked for again by the next load-more
    @Test
    public void aFailedLoadMoreOfAPeriodicalsIssuesAsksForThatPageAgain() throws Exception {
        // Opened on catid 201 directly, with no launch from the catalogue.
        PeriodicalProgramActivity periodical = open(PeriodicalProgramActivity.class, new Intent(app(), PeriodicalProgramActivity.class).putExtra("catId", "201"));
        assertShows(periodical.getWindow().getDecorView(), "Issue 1: The Joy of Reading");
        // Offline from here on, so the next page request fails.
        shadowOf((android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // As in the uploads test, the private listener is read to call load-more directly.
        java.lang.reflect.Field listener = com.evbedor.lib.widget.RecyclerRefreshLayout.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((com.evbedor.lib.widget.RecyclerRefreshLayout.SuperRefreshLayoutListener) listener.get(periodical.findViewById(R.id.sr_layout))).onLoadMore();
        idle();
        // The activity's private page counter is read by reflection.
        java.lang.reflect.Field page = PeriodicalProgramActivity.class.getDeclaredField("pageIndex");
        page.setAccessible(true);
        // The failed page must leave the counter at 1, so the next load-more asks for that page
        // again.
        assertEquals(1, page.getInt(periodical));
    }

    // a programme comment praised offline is shown unpraised again, as the praise was never sent
    @Test
    public void aProgramCommentPraisedOfflineIsNotShownAsPraised() {
        com.quaviza.entity.PrgramCommentEntity comment = new com.quaviza.entity.PrgramCommentEntity();
        // Starts with two praises and not praised by this user.
        comment.setPraisecount(2);
        com.quaviza.activity.boutique.adapter.ProgramCommentAdapter comments = new com.quaviza.activity.boutique.adapter.ProgramCommentAdapter(app());
        comments.addAll(List.of(comment));
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(app()));
        list.setAdapter(comments);
        // Measured and laid out at 1080 by 2000 so the list creates its first row, which
        // `getChildAt(0)` needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Offline before the tap, so the praise cannot be sent.
        shadowOf((android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.getChildAt(0).findViewById(R.id.tv_user_praise).performClick();
        // Both the praised flag and the count must be unchanged on the entity.
        assertEquals(0, comment.getIspraise());
        assertEquals(2, comment.getPraisecount());
    }

    // a programme comment posted in the afternoon shows its time as an afternoon time
    @Test
    public void aProgramCommentPostedInTheAfternoonShowsItsAfternoonTime() {
        com.quaviza.entity.PrgramCommentEntity comment = new com.quaviza.entity.PrgramCommentEntity();
        // Calendar months count from zero, so the MARCH constant is used; the time is 15:30 in the
        // default time zone, and dividing by 1000 gives seconds.
        comment.setDateline(new java.util.GregorianCalendar(2024, java.util.Calendar.MARCH, 5, 15, 30).getTimeInMillis() / 1000);
        com.quaviza.activity.boutique.adapter.ProgramCommentAdapter comments = new com.quaviza.activity.boutique.adapter.ProgramCommentAdapter(app());
        comments.addAll(List.of(comment));
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(app()));
        list.setAdapter(comments);
        // No layout is needed here, because `texts` builds the adapter's rows itself; the row must
        // show the time in 24-hour form as 15:30.
        assertShows(list, "2024-03-05 15:30");
    }

    // 关注 tapped again on a followed programme row of the speaking lists stays off when the row is shown again
    @Test
    public void aProgramUnfollowedFromItsListRowStaysUnfollowed() {
        MemberJobsBase.signIn("sue38");
        com.quaviza.entity.TabProSpeakSearchList.DataEntity program = new com.quaviza.entity.TabProSpeakSearchList().new DataEntity();
        // A different programme than in the follow test.
        program.catid = "103";
        program.catname = "World News";
        com.quaviza.adapter.TabProSpeakLVAdapter rows = new com.quaviza.adapter.TabProSpeakLVAdapter(app(), new ArrayList<>(List.of(program)));
        android.widget.ListView list = new android.widget.ListView(app());
        TextView follow = rows.getView(0, null, list).findViewById(R.id.tv_subscription);
        // Two taps, following and then unfollowing.
        follow.performClick();
        follow.performClick();
        assertEquals("关注", follow.getText().toString());
        // A row built afresh must show the unfollowed state too.
        assertEquals("关注", ((TextView) rows.getView(0, null, list).findViewById(R.id.tv_subscription)).getText().toString());
    }
}
