/*
 * Robolectric tests that drive the screen base classes through real Android views inside a plain
 * FragmentActivity. The fans adapter is bound page by page into a RecyclerView, and after each
 * change the test lays the list out again and reads the row and footer views. A small BaseFragment
 * subclass records its lifecycle hooks so the test can check what the base sets up before and
 * after the fragment's view exists. That page also sends one request through the shared request
 * utility and watches its progress dialog. The last test builds confirm dialogs with full, partial
 * and empty settings and presses their buttons.
 */
package com.quaviza.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.FansEntity;
import com.quaviza.entity.MessageDetailsEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.velviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the screens' bases give them: BaseRecyclerAdapter's rows, clicks and load-more
 * footer (through the fans list's adapter), BaseFragment's hooks as its subclasses use them, and the
 * confirm dialog's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensRulesTest {

    /**
     * Runs every task queued on the main looper, so callbacks posted back to the UI thread run
     * before the next check; the request test calls it on each turn of its polling loop.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only uid, name and follow status vary between rows; the fan count is fixed at 3 and the
     * dateline is the current time in seconds.
     */
    private static FansEntity fan(int uid, String name, int status) {
        FansEntity f = new FansEntity();
        f.setUid(uid);
        f.setUsername(name);
        f.setStatus(status);
        f.setFansnum(3);
        f.setDateline(System.currentTimeMillis() / 1000);
        return f;
    }

    /**
     * Numbers fans from `from`, each with uid 100 plus its number; only number 1 gets status 1, so
     * in fans(0, 3) the middle row is the mutual fan. For example, fans(3, 2) gives "fan 3" and
     * "fan 4" with uids 103 and 104.
     */
    private static List<FansEntity> fans(int from, int count) {
        List<FansEntity> page = new ArrayList<>();
        for (int i = from; i < from + count; i++) page.add(fan(100 + i, "fan " + i, i == 1 ? 1 : 0));
        return page;
    }

    @Test
    public void adapterShowsItsItemsReportsClicksAndPagesThroughTheFooter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, a change shows at once, so the holders found after relayout
        // already hold the newest binding.
        list.setItemAnimator(null);
        FansListAdapter adapter = new FansListAdapter(activity);
        list.setAdapter(adapter);
        // A fixed 480 by 4000 size lays out every row and the footer together, so
        // findViewHolderForAdapterPosition finds a holder at each position the test reads.
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 4000));

        adapter.bindData(true, fans(0, 3));
        adapter.setState(BaseRecyclerAdapter.STATE_LOADING, true);
        relayout(list);

        // Setting a state adds the footer after the rows: three rows plus one footer make 4, and
        // the footer is at position 3.
        assertEquals("three rows and the footer", 4, adapter.getItemCount());
        assertEquals(BaseRecyclerAdapter.VIEW_TYPE_FOOTER, adapter.getItemViewType(3));
        assertEquals("fan 1", ((TextView) rowOf(list, 1).findViewById(R.id.fans_name)).getText().toString());
        // Row 1 has status 1 and shows the mutual-follow label; row 2 has status 0 and shows the
        // plain follow label.
        assertEquals("互相关注", ((TextView) rowOf(list, 1).findViewById(R.id.fans_action)).getText().toString());
        assertEquals("关注", ((TextView) rowOf(list, 2).findViewById(R.id.fans_action)).getText().toString());
        BaseRecyclerAdapter.FooterViewHolder footer = (BaseRecyclerAdapter.FooterViewHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals("正在加载", footer.tv_footer.getText().toString());
        assertEquals(View.VISIBLE, footer.pb_footer.getVisibility());

        // a tap on a row reports the row's position and item
        List<Object> tapped = new ArrayList<>();
        adapter.setOnItemClickListener((a, holder, view, position) -> {
            tapped.add(position);
            tapped.add(((FansListAdapter) a).getItem(position));
        });
        // The listener must get position 2 and the very object that getItem(2) returns.
        rowOf(list, 2).performClick();
        assertEquals(2, tapped.get(0));
        assertSame(adapter.getItem(2), tapped.get(1));

        // the next page is appended behind the rows already shown, the footer says when none is left
        adapter.bindData(false, fans(3, 2));
        adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
        relayout(list);
        // Three earlier rows, two appended rows and the footer make 6; fan 0 stays first, fan 4
        // lands at position 4, and the footer moves to 5.
        assertEquals(6, adapter.getItemCount());
        assertEquals("fan 0", adapter.getItem(0).getUsername());
        assertEquals("fan 4", ((TextView) rowOf(list, 4).findViewById(R.id.fans_name)).getText().toString());
        footer = (BaseRecyclerAdapter.FooterViewHolder) list.findViewHolderForAdapterPosition(5);
        assertEquals("没有更多数据", footer.tv_footer.getText().toString());
        assertEquals(View.GONE, footer.pb_footer.getVisibility());

        // a pull to refresh replaces the rows
        adapter.bindData(true, fans(7, 1));
        // The no-more state was not cleared, so the footer is still counted: one row plus the
        // footer gives 2.
        assertEquals(2, adapter.getItemCount());
        assertEquals("fan 7", adapter.getItem(0).getUsername());
        relayout(list);

        // a tap on a bound child view goes to the child listener: unfollowing a mutual fan asks first
        adapter.bindData(true, fans(0, 3));
        relayout(list);
        // Row 1 is the mutual fan, so its action view starts checked; tapping it opens the confirm
        // dialog rather than changing the status directly.
        CheckedTextView follow = rowOf(list, 1).findViewById(R.id.fans_action);
        assertTrue(follow.isChecked());
        follow.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确定要取消关注?", ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
        // The negative button closes the dialog and leaves the status at 1.
        confirm.findViewById(R.id.btn_neg).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("cancelled: still following", 1, adapter.getItem(1).getStatus());
    }

    @Test
    public void messageDetailsShowsANoticeWithoutText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MessageDetailsAdapter adapter = new MessageDetailsAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 4000));
        // The entity has an author id, an author and a lookstate but no message text; the row's
        // content view must come out as an empty string.
        MessageDetailsEntity notice = new MessageDetailsEntity();
        notice.authorid = 2002;
        notice.author = "Bob Reader";
        notice.lookstate = 1;
        adapter.bindData(true, notice);
        relayout(list);
        assertEquals("", ((TextView) rowOf(list, 0).findViewById(R.id.msg_content)).getText().toString());
    }

    /**
     * Requests a layout and advances the main looper clock by 100 ms so the pass and its posted
     * callbacks run; every read of row views after a bindData goes through here.
     */
    private static void relayout(RecyclerView list) {
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Fails with a message naming the position when that row is not laid out, rather than a null
     * pointer later.
     */
    private static View rowOf(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /** A page as the app's fragments write one: its layout set in onCreate, its views found in onViewCreated. */
    public static class SummaryPage extends BaseFragment {
        /**
         * Gets one entry per hook call, so the test checks both order and count.
         */
        final List<String> hooks = new ArrayList<>();
        /**
         * Keeps each view handed to onViewCreated, so identity can be compared across a detach and
         * attach.
         */
        final List<View> views = new ArrayList<>();
        TextView summary;
        String answer;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout is given in onCreate, before the fragment's view exists; the test then
            // expects getView() to contain text_summary.
            setContentView(R.layout.fragment_program_summary);
            // Records userId, whether context is set and whether app is the application instance,
            // all expected to be ready in onCreate; with user 5005 this reads
            // "create:5005:true:true".
            hooks.add("create:" + userId + ":" + (context != null) + ":" + (app == BaseApplication.getInstance()));
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // True when the view passed in is the base's rootView.
            hooks.add("view:" + (view == rootView));
            views.add(view);
            // Looks inside the fragment's view; the test checks it finds the same TextView as
            // getView().findViewById.
            summary = findViewById(R.id.text_summary);
            summary.setText("summary");
        }

        /**
         * Sends the named method with an empty JSON body; answer is set only in onSuccess, so it
         * stays null on failure.
         */
        void request(String method) {
            JVolleyUtils.getInstance().send(method, new JsonObject(), new AutoDialogCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    answer = String.valueOf(result);
                }
            });
        }
    }

    @Test
    public void baseFragmentGivesItsSubclassesTheirViewUserAndRequestDialog() throws Exception {
        // userId lives on the shared singleton, so it is saved here and restored in finally for
        // the tests that run after this one.
        String savedUser = JVolleyUtils.getInstance().userId;
        JVolleyUtils.getInstance().userId = "5005";
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SummaryPage page = new SummaryPage();
            // commitNow runs the transaction synchronously, so both hooks have run before the
            // assertions below.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

            assertEquals(List.of("create:5005:true:true", "view:true"), page.hooks);
            assertSame(page.views.get(0), page.getView());
            assertSame(page.summary, page.getView().findViewById(R.id.text_summary));

            // detached and attached again (a pager page scrolled away and back): the same view comes back
            activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            assertNull(page.getView());
            activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            // The second onViewCreated gets the view object from the first, so page.views.get(0)
            // still matches getView().
            assertSame("the layout is inflated once", page.views.get(0), page.getView());
            assertEquals(List.of("create:5005:true:true", "view:true", "view:true"), page.hooks);
            assertEquals("summary", page.summary.getText().toString());

            // a request from the page: progress dialog while it runs, the server's message when it fails
            page.request("customer_vcardtovip");
            Dialog progress = ShadowDialog.getLatestDialog();
            assertNotNull(progress);
            assertTrue(progress.isShowing());
            // Waits at most 20 seconds, idling the main looper on each turn so the response
            // callback can run and close the dialog; the sleep gives the request real time to
            // finish.
            long end = System.currentTimeMillis() + 20_000;
            while (progress.isShowing() && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(20);
            }
            assertFalse("closed when the request ends", progress.isShowing());
            // On failure the server's message appears as a toast and onSuccess is skipped.
            assertEquals("卡号无效", ShadowToast.getTextOfLatestToast());
            assertNull(page.answer);

            // leaving the page closes a dialog still showing
            page.showProgressDialog("Loading", true);
            Dialog again = ShadowDialog.getLatestDialog();
            assertTrue(again.isShowing());
            // Removing the fragment must dismiss a dialog it opened with showProgressDialog.
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            assertFalse(again.isShowing());
        } finally {
            JVolleyUtils.getInstance().userId = savedUser;
        }
    }

    @Test
    public void alertDialogButtonsRunTheirActionAndClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicked = new ArrayList<>();

        // The empty negative label falls back to a default text, as the assertions below show;
        // with both buttons set, the divider img_line is visible.
        new AlertDialog(activity).builder().setTitle("删除").setMsg("确定删除这条记录?")
                .setNegativeButton("", v -> clicked.add("neg"))
                .setPositiveButton("删除", v -> clicked.add("pos")).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("确定删除这条记录?", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.btn_neg)).getText().toString());
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.btn_pos)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img_line).getVisibility());
        // The positive click runs its action and closes the dialog; clicked gets "pos" only.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals(List.of("pos"), clicked);
        assertFalse(dialog.isShowing());

        // With no title set, the title view is gone; an empty positive label with a null listener
        // still shows a default label.
        new AlertDialog(activity).builder().setMsg("再想想").setNegativeButton("不了", v -> clicked.add("neg"))
                .setPositiveButton("", null).show();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_title).getVisibility());
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.btn_pos)).getText().toString());
        // The negative button runs its action and closes, so clicked becomes "pos" then "neg".
        dialog.findViewById(R.id.btn_neg).performClick();
        assertEquals(List.of("pos", "neg"), clicked);
        assertFalse(dialog.isShowing());

        // nothing set: a "提示" with one button that only closes
        new AlertDialog(activity).builder().show();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_neg).getVisibility());
        // With no negative button the divider is hidden too; the lone positive button only closes
        // and adds nothing to clicked.
        assertEquals(View.GONE, dialog.findViewById(R.id.img_line).getVisibility());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("pos", "neg"), clicked);
    }
}
