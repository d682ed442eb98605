/*
 * Robolectric tests that build each widget inside a bare Activity and check it only through its
 * public calls and what it draws or shows. The helper activity gives a fully set-up host, and idle
 * drains the main looper, where views post their layout and listener work. The refresh test pairs
 * a RecyclerRefreshLayout with the 40-row Rows adapter and two RefreshRequestCallBack instances.
 * It then drives the layout by scrolling, checking the recorded order of refresh and load-more
 * calls. The other tests pair a tab strip with a three-page ViewPager, push out-of-range values
 * into three progress bars and register an emoji code in the application's face map. They also
 * read pixels back from a drawn half-circle bar, toggle a series check box and read a coloured
 * span from an edit text.
 */
package com.quaviza.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.quaviza.BaseApplication;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.http.RefreshRequestCallBack;
import com.velviria.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the list, pager and recording screens rest on: the refresh layout's refresh and
 * load-more callbacks (with the request callback that ends them), the tab strip following its pager and
 * moving it, progress bars keeping their progress within 0..max, and emoji codes surviving display.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsRulesTest {

    /**
     * Runs every task now due on the main looper, without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity activity() {
        // setup() takes the activity through create, start and resume, so views given to
        // setContentView are attached to a window and get laid out.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Forty 40-px rows, as a list screen shows a page of results. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Every row is 40 px high. Forty rows make 1600 px of content against the 400 px host
            // at the setContentView call, so the list has a bottom to scroll to.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 40;
        }
    }

    @Test
    public void refreshLayoutCallsRefreshAndLoadMoreOnceEachUntilTheRequestFinishes() {
        Activity activity = activity();
        RecyclerRefreshLayout layout = new RecyclerRefreshLayout(activity, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Rows());
        layout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The fixed 400 by 400 px size bounds the list's height; without it the list could show
        // every row and never scroll.
        activity.setContentView(layout, new FrameLayout.LayoutParams(400, 400));
        idle();

        List<String> calls = new ArrayList<>();
        // The listener only records calls. The test checks which gestures reach it while a refresh
        // or a page request is open.
        layout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        // the screens' page request: shows the spinner for a refresh, ends the layout's state when done
        RefreshRequestCallBack<Object> refreshRequest = new RefreshRequestCallBack<Object>(layout, true) {
        };
        // Built without the flag: this is the next-page request, whose onFailure and onFinish the
        // later steps use.
        RefreshRequestCallBack<Object> pageRequest = new RefreshRequestCallBack<Object>(layout) {
        };

        // pulled down: the SwipeRefreshLayout hands the gesture to its listener
        layout.onRefresh();
        assertEquals(List.of("refresh"), calls);
        // The refresh request's onStart turns the spinner on.
        refreshRequest.onStart();
        assertTrue(layout.isRefreshing());

        // Scrolling 5000 px reaches the bottom, but while refreshing, load-more stays silent.
        list.scrollBy(0, 5000);
        assertEquals("no next page while refreshing", List.of("refresh"), calls);
        // Finishing the refresh request clears the refreshing state, which lets load-more fire
        // again.
        refreshRequest.onFinish(true);
        assertFalse(layout.isRefreshing());

        // Moving up first makes the next scroll a fresh arrival at the bottom.
        list.scrollBy(0, -200);
        list.scrollBy(0, 5000);
        assertEquals(List.of("refresh", "more"), calls);
        list.scrollBy(0, -100);
        list.scrollBy(0, 5000);
        // The page request is still open, so a second arrival at the bottom adds no call.
        assertEquals("one page at a time", List.of("refresh", "more"), calls);

        // A pull during an open page request neither reaches the listener nor shows the spinner.
        layout.onRefresh();
        assertEquals("no refresh while a page loads", List.of("refresh", "more"), calls);
        assertFalse(layout.isRefreshing());

        // Failure of the page request (code 404 here) reopens load-more, so the next arrival at
        // the bottom asks for the page again.
        pageRequest.onFailure(new com.quaviza.http.UltimateError(404));
        list.scrollBy(0, -100);
        list.scrollBy(0, 5000);
        assertEquals("a failed page can be asked again", List.of("refresh", "more", "more"), calls);

        pageRequest.onFinish(true);
        // With mHasMore false, arriving at the bottom stays silent even though no request is open.
        layout.mHasMore = false;
        list.scrollBy(0, -100);
        list.scrollBy(0, 5000);
        assertEquals("the last page was reached", List.of("refresh", "more", "more"), calls);
    }

    @Test
    public void tabStripFollowsItsPagerAndTappingATabMovesThePager() {
        Activity activity = activity();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        String[] titles = {"听力", "口语", "阅读"};
        // Three pages, each a TextView added to the container and returned as its own key, so
        // isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(titles[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The attribute set gives the strip its selected and normal title colours, which the
        // assertions compare against.
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pstsSelectedTextColor, "#FF00AA00")
                .addAttribute(R.attr.pstsTextColor, "#FF666666")
                .build());
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        root.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        List<Integer> heard = new ArrayList<>();
        // The screen's listener is set on the strip and not on the pager. The strip passes the
        // pager's selections on, as the last assertion shows.
        strip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                heard.add(position);
            }
        });
        // The strip builds one title view per page from getPageTitle, which gives the tab count of
        // 3.
        strip.setViewPager(pager);
        idle();

        int selected = Color.parseColor("#FF00AA00");
        int normal = Color.parseColor("#FF666666");
        assertEquals(3, strip.getTabCount());
        assertEquals("口语", ((TextView) strip.getTitleView(1)).getText().toString());
        // Page 0 is current at the start, so its title shows the selected colour.
        assertEquals(selected, ((TextView) strip.getTitleView(0)).getCurrentTextColor());

        // Tapping a title moves the pager to that page and recolours the titles.
        strip.getTitleView(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(selected, ((TextView) strip.getTitleView(2)).getCurrentTextColor());
        assertEquals(normal, ((TextView) strip.getTitleView(0)).getCurrentTextColor());

        // The pager moves on its own here, with no smooth scroll, and the strip recolours to
        // follow it. heard gets 2 from the tap and 1 from this call.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(selected, ((TextView) strip.getTitleView(1)).getCurrentTextColor());
        assertEquals(normal, ((TextView) strip.getTitleView(2)).getCurrentTextColor());
        assertEquals("the screen's own listener hears the pager too", List.of(2, 1), heard);
    }

    @Test
    public void progressBarsKeepTheirProgressWithinZeroToMax() {
        Activity activity = activity();

        // recording rings: clamped, with the maximum their layouts give
        RoundProgressBar ring = new RoundProgressBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundMax, "40").build());
        // The roundMax attribute sets the maximum.
        assertEquals(40, ring.getMax());
        ring.setProgress(25);
        assertEquals(25, ring.getProgress());
        // The ring clamps: 55 is above the maximum of 40 and becomes 40, and -3 becomes 0.
        ring.setProgress(55);
        assertEquals(40, ring.getProgress());
        ring.setProgress(-3);
        assertEquals(0, ring.getProgress());

        // exam progress "n/max": a value out of range leaves the bar as it was
        NumberProgressBar exam = new NumberProgressBar(activity, null);
        exam.setMax(12);
        exam.setProgress(5);
        // This bar ignores out-of-range values rather than clamping. 13 above 12 and -1 below 0
        // both leave 5 in place.
        exam.setProgress(13);
        assertEquals(5, exam.getProgress());
        exam.setProgress(-1);
        assertEquals(5, exam.getProgress());
        // A maximum of 0 is ignored and 12 is kept. Progress equal to the maximum is accepted.
        exam.setMax(0);
        assertEquals(12, exam.getMax());
        exam.setProgress(12);
        assertEquals(12, exam.getProgress());

        // download bars with the percentage
        HorizontalProgressBarWithNumber download = new HorizontalProgressBarWithNumber(activity, null);
        download.setMax(100);
        // 130 is clamped to the maximum of 100, as the ring does.
        download.setProgress(130);
        assertEquals(100, download.getProgress());
    }

    @Test
    public void emojiCodesShowAsPicturesAndTheTextKeepsTheCodes() {
        Activity activity = activity();
        BaseApplication app = BaseApplication.getInstance();
        // The code is mapped to a drawable only for this test, and the finally block removes it,
        // so later tests see the face map as before.
        app.getFaceMap().put("[微笑]", R.drawable.emotion_del_selector);
        try {
            EmojiTextView comment = new EmojiTextView(activity, null);
            String text = "Nice [微笑] talk [微笑]";
            comment.setText(text);
            CharSequence shown = comment.getText();
            // The characters stay as they were; only image spans are laid over them.
            assertEquals(text, shown.toString());
            DynamicDrawableSpan[] spans = ((Spanned) shown).getSpans(0, shown.length(), DynamicDrawableSpan.class);
            assertEquals(2, spans.length);
            List<Integer> starts = new ArrayList<>();
            for (DynamicDrawableSpan span : spans) {
                starts.add(((Spanned) shown).getSpanStart(span));
                // Each span covers exactly the four characters of the code.
                assertEquals(4, ((Spanned) shown).getSpanEnd(span) - ((Spanned) shown).getSpanStart(span));
            }
            starts.sort(null);
            // "Nice " is 5 characters, so the first code starts at 5. Then 5 + 4 for the code + 6
            // for " talk " gives 15. Sorting first means the order getSpans returns does not
            // matter.
            assertEquals(List.of(5, 15), starts);

            // typed in the comment box: the code becomes a picture, what is sent is the code
            EmojiEditText input = new EmojiEditText(activity, null);
            input.setText("Hi ");
            Editable editable = input.getText();
            // Text inserted through the Editable, as typing does, gets the span too, not only text
            // given to setText.
            editable.insert(editable.length(), "[微笑]");
            assertEquals("Hi [微笑]", input.getText().toString());
            assertEquals(1, input.getText().getSpans(0, input.length(), DynamicDrawableSpan.class).length);

            // a text without codes stays plain
            comment.setText("plain");
            // The range 0..5 covers all of "plain".
            assertEquals(0, ((Spanned) comment.getText()).getSpans(0, 5, DynamicDrawableSpan.class).length);
        } finally {
            app.getFaceMap().remove("[微笑]");
        }
    }

    /** The exam half-circle bar drawn as it stands: ARGB of each asked point (angle on its arc, 180..360). */
    private static int[] drawnAt(View bar, int... angles) {
        // Draws the view as it stands into an ARGB bitmap the size of the view.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        bar.draw(new android.graphics.Canvas(shot));
        int offset = com.quaviza.utils.KUtilsKt.toPx(20);
        // The arc's centre sits offset above the bottom edge, and its radius is the height less an
        // offset at top and bottom.
        int radius = bar.getHeight() - 2 * offset;
        int[] out = new int[angles.length];
        for (int i = 0; i < angles.length; i++) {
            double a = Math.toRadians(angles[i]);
            // Screen y grows downward, so angles from 180 to 360 (negative sine) lie above the
            // centre. At 270° the point is (width/2, height - offset - radius), the top of the
            // arc. At 360° it is (width/2 + radius, height - offset), the right end.
            out[i] = shot.getPixel((int) Math.round(bar.getWidth() / 2 + radius * Math.cos(a)), (int) Math.round(bar.getHeight() - offset + radius * Math.sin(a)));
        }
        return out;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void halfCircleBarShowsAProgressSetAfterItWasLaidOut() {
        Activity activity = activity();
        com.quaviza.beikao.view.HalfCircleProgressBar bar = new com.quaviza.beikao.view.HalfCircleProgressBar(activity);
        activity.setContentView(bar, new ViewGroup.LayoutParams(400, 200));
        // Advances the looper's clock by 100 ms, so tasks posted with a delay up to then also run
        // before the pixels are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int green = Color.parseColor("#00CC66");
        // Before any setProgress, the point at the top of the arc is already green.
        assertEquals(green, drawnAt(bar, 270)[0]);

        // full: the green end dot at the arc's right end
        bar.setProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(green, drawnAt(bar, 360)[0]);

        // back to half: the dot at the top again, and the right quarter no longer filled white
        bar.setProgress(50);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int[] shown = drawnAt(bar, 270, 330);
        assertEquals(green, shown[0]);
        // The point at 330° lies past the dot at 270°; after going back to 50 it must not keep the
        // white it may have had at 100.
        assertFalse(shown[1] == Color.WHITE);
    }

    @Test
    public void seriesCheckBoxUncheckedAfterTwoChecksGetsItsOwnTitleColourBack() {
        SeriesDownLandCheckBox box = new SeriesDownLandCheckBox(activity());
        TextView title = box.findViewById(R.id.title_tv);
        int own = title.getCurrentTextColor();
        // Two checks in a row, then an uncheck, must still restore the colour read before any
        // change.
        box.setChecked(true, false);
        box.setChecked(true, false);
        box.setChecked(false, true);
        assertEquals(own, title.getCurrentTextColor());
    }

    @Test
    public void seriesCheckBoxDeselectedGetsItsOwnTitleColourBack() {
        SeriesDownLandCheckBox box = new SeriesDownLandCheckBox(activity());
        TextView title = box.findViewById(R.id.title_tv);
        int own = title.getCurrentTextColor();
        // One select and deselect restores the colour, and the box reports itself unselected.
        box.setSelected(true);
        box.setSelected(false);
        assertEquals(own, title.getCurrentTextColor());
        assertFalse(box.isSelected());
    }

    @Test
    public void extractWordTextColoursAHeadLineInTheColourItIsGiven() {
        ExtractWordEditText text = new ExtractWordEditText(activity());
        // Appending the head line adds exactly one foreground colour span, in the colour passed as
        // the last argument.
        text.appendDesNewline("Title", 0, 4, 1, Color.RED);
        android.text.style.ForegroundColorSpan[] spans = text.getText().getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
    }
}
