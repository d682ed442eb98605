/*
 * Shows one article's sentences in a RecyclerView through T34Adapter and fills the rows after them
 * with a notes header, a banner and pages of user notes. onViewCreated reads the arguments and
 * splits each sentence into word and character spans. It then builds iArticleContents (a
 * ContentTitle row followed by the sentences), binds it and starts the notes, banner and
 * sticky-tip requests, whose callbacks append to or update that same list and the adapter. The
 * host activity must implement IActivity; playback and A-B loop state go both ways through it,
 * using sentence indexes one less than adapter positions because of the title row. EventBus events
 * between onCreateView and onDestroyView refresh fonts, login state, level words and comment add,
 * delete or update.
 */
package com.quaviza.activity.articles.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BindMobileActivity;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.articles.ArticleBaseActivity;
import com.quaviza.activity.articles.ArticleSubtitlesActivity;
import com.quaviza.activity.articles.NotesDetailsActivity;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.articles.adapter.BaseContentNotesAdapter;
import com.quaviza.activity.articles.adapter.T34Adapter;
import com.quaviza.activity.articles.dialog.LightSettingDialog;
import com.quaviza.activity.articles.dialog.SentenceStickyNoteEditPopupWindow;
import com.quaviza.activity.articles.entity.ContentTitle;
import com.quaviza.activity.articles.entity.EmptyComment;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.entity.NoteInfo;
import com.quaviza.activity.articles.entity.NotesTitle;
import com.quaviza.activity.articles.utils.LevelWordUtils;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.onekeylogin.BindPhoneDialog;
import com.quaviza.activity.speech.entity.MaskWord;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Content;
import com.quaviza.entity.RecommendPic;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.fragment.NewMySelfFragment;
import com.quaviza.http.InitConfig;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.widget.LinearLayoutManagerWithSmoothScroller;
import com.velviria.R;
import com.velviria.databinding.FragmentT34Binding;
import com.evbedor.lib.widget.RecyclerViewScrollListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class T34Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseContentNotesAdapter.OnReplyClickListener {

    /**
     * Created in onViewCreated, so any public method that uses it before then, apart from
     * getPlayingPosition, hits a null field.
     */
    public T34Adapter t34Adapter;

    private static final String KEY_article_details = "article_details";
    private static final String KEY_article_title = "article_title";
    private static final String KEY_article_id = "article_id";

    /**
     * Non-null only while the position button slides; startAnimation ignores calls until
     * onAnimationEnd or onAnimationCancel clears it.
     */
    private ValueAnimator menuLayoutAnimator;

    /**
     * Comments loaded so far: a refresh replaces the list with the first page, and later pages are
     * appended to it.
     */
    private ArrayList<CommentsEntity> commentsEntities;
    /**
     * Rows handed to the adapter: index 0 is the title, then every sentence in order, then
     * whatever banner content and notes header the requests append.
     */
    private ArrayList<IArticleContent> iArticleContents;
    private FragmentT34Binding binding;

    private ArticleDetailsT34 articleDetails;
    private String articleTitle;
    private String articleId;
    boolean isPeriodical;
    private LoadingDialog loadingDialog;
    /**
     * Selects what editPublish sends: 0 a new note (onClickNotes), 1 a reply to a comment
     * (replayHostClick), 2 a reply to a reply inside a comment (replayFloorClick).
     */
    private int currentInputType = 0;
    private long replyHostId;
    private long replyFloorId;
    /**
     * Created by whichever of loadNotes or loadBanner answers first with zero or server counts;
     * the later one only updates its fields and redraws its row.
     */
    private NotesTitle notesTitle;
    /**
     * Cleared once a page comes back empty or the first page has no comments, which stops
     * onScrollToBottom from asking for more.
     */
    private boolean isLoadMore = true;
    /**
     * 1-based page of comments; raised before each load-more request and lowered again when that
     * page fails or is empty.
     */
    private int pageIndex = 1;
    private RecyclerViewScrollListener recyclerViewScrollListener;
    private EmptyComment emptyComment = new EmptyComment();
    /**
     * Adapter positions saved by the reply clicks so that the reply callbacks can insert the
     * server's answer in the right comment.
     */
    private int commentsPosition, userCommentsPosition;
    private IActivity iActivity;
    private SentenceStickyNoteEditPopupWindow sentenceStickyNoteEditPopupWindow;
    /**
     * Filled from cached JSON by initStickyAndNoteColorConfig and keyed by color_id and tips_id;
     * the zipped note request reads both maps.
     */
    HashMap<Integer, InitConfig.NoteColor> noteColorMap;
    HashMap<Integer, InitConfig.NoteSticky> stickyMap;
    private int skip_type;

    /**
     * Callbacks the host activity provides; onViewCreated casts getActivity() to this type.
     */
    public interface IActivity {
        void updateAbStatus(int state);

        void onClickPosition(int position);

        void showInputView(int type);

        void cleanInputText();

        void onScroll();

        ArrayList<Integer> getPositionUnitLoopIndexList();

        boolean isEnableMusic();

        void abStart(int a, int b);
    }

    /**
     * Stores every argument in a Bundle so that the fragment can be rebuilt with them, and
     * onViewCreated reads them back by the same keys.
     */
    public static T34Fragment newInstance(ArticleDetailsT34 articleDetails, String articleId, String articleTitle, boolean isPeriodical, int skip_type) {
        T34Fragment fragment = new T34Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_article_details, articleDetails);
        bundle.putString(KEY_article_title, articleTitle);
        bundle.putString(KEY_article_id, articleId);
        bundle.putBoolean("isPeriodical", isPeriodical);
        bundle.putInt("skip_type", skip_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 0 when the view has not been created yet; otherwise it is the adapter position of
     * the playing sentence.
     */
    public int getPlayingPosition() {
        if (t34Adapter == null) return 0;
        return t34Adapter.getCurrentIndex();
    }

    public void scrollTo(int position) {
        binding.recyclerView.scrollToPosition(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Fails with a ClassCastException if the host activity does not implement IActivity.
        iActivity = (IActivity) getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            articleDetails = (ArticleDetailsT34) bundle.getParcelable(KEY_article_details);
            articleTitle = bundle.getString(KEY_article_title);
            articleId = bundle.getString(KEY_article_id);
            isPeriodical = bundle.getBoolean("isPeriodical");
            skip_type = bundle.getInt("skip_type");
        }

        loadingDialog = new LoadingDialog(requireActivity());

        t34Adapter = new T34Adapter(context, skip_type);

        t34Adapter.isPeriodical = isPeriodical;
        // Periodical articles always start in show type 0, whatever the adapter's default.
        if (isPeriodical) {
            t34Adapter.currentShowType = 0;
        }

        t34Adapter.setArticleId(articleId);
        t34Adapter.setCatId("" + articleDetails.catid);
        t34Adapter.setArticleDetailsT34(articleDetails);

        int bgValue = PlayerConfig.getInstance().getBackgroundId();
        int[] bgColor = PlayerConfig.getBackgroundRes(bgValue);
        // Uses element 1 of the background pair for the list; refreshBg repeats this whenever the
        // reading background changes.
        binding.recyclerView.setBackgroundResource(bgColor[1]);

        binding.recyclerView.setAdapter(t34Adapter);

        for (int i = 0; i < articleDetails.contents.size(); i++) {
            Content content = articleDetails.contents.get(i);
            content.rownum = i;

            String[] split = content.en.split(" ");
            content.spannableList = new ArrayList<>();
            int start = 0;
            for (int j = 0; j < split.length; j++) {
                String spr = split[j];
                MaskWord spannable = new MaskWord();
                spannable.start = start;

                if (j == split.length - 1) {
                    spannable.end = start + spr.length();
                } else {
                    spannable.end = start + spr.length() + 1;
                }
                content.spannableList.add(spannable);
                start = spannable.end;
            }

            // Chinese text is masked per char: one span [j, j+1) for each UTF-16 unit, so a 4-char
            // line gets four spans.
            int length = content.cn.length();
            content.spannableCnList = new ArrayList<>();
            for (int j = 0; j < length; j++) {
                MaskWord spannable = new MaskWord();
                spannable.start = j;
                spannable.end = j + 1;

                content.spannableCnList.add(spannable);
            }
        }

        iArticleContents = new ArrayList<>();
        // The title takes position 0, so the sentence with rownum i sits at adapter position i +
        // 1, the offset used by setIndexOrNotify and onItemClick.
        iArticleContents.add(new ContentTitle(articleTitle, articleDetails.vid,articleDetails.is_ai,articleDetails.ai_tip));
        iArticleContents.addAll(articleDetails.contents);


        t34Adapter.bindData(true, iArticleContents);

        t34Adapter.setOnItemClickListener(this);
        t34Adapter.setOnReplyClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));


        recyclerViewScrollListener = new RecyclerViewScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Calls the adapter's scroll hook only after a sticky-note popup has been created
                // at least once.
                if (sentenceStickyNoteEditPopupWindow != null)
                    t34Adapter.scroll();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    int index = t34Adapter.getCurrentIndex();
                    // The button shows when the playing row is outside the visible range: with
                    // rows 3 to 8 on screen and index 10, show is true.
                    boolean show = firstVisibleItemPosition > index || index > lastVisibleItemPosition;

                    startAnimation(show);
                }
            }


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                iActivity.onScroll();

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrollToBottom() {
                // pageIndex goes up before the request; loadNotes lowers it again if the page is
                // empty or the request fails.
                if (isLoadMore) {
                    pageIndex++;
                    loadNotes(false);
                }

            }
        };

        // The jump-to-current button is hidden whenever noVipAndSkipTypeIs5 holds for this skip
        // type; otherwise a tap smooth-scrolls to the playing row.
        if (noVipAndSkipTypeIs5(skip_type)) {
            binding.positionCurrent.setVisibility(View.GONE);
        } else {
            binding.positionCurrent.setVisibility(View.VISIBLE);
        }
        binding.positionCurrent.setOnClickListener(v -> {
            binding.recyclerView.smoothScrollToPosition(t34Adapter.getCurrentIndex());
        });

        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener);

        recyclerViewScrollListener.onComplete();

        // Notes and the banner chain run in parallel, and both may create notesTitle, whichever
        // comes back first.
        loadNotes(true);

        getBottomBanner();

        // Pull-to-refresh asks the host to reload page 1 of the article; other hosts get no
        // reload.
        binding.refresh.setOnRefreshListener(() -> {
            if (getActivity() instanceof T34Activity) {
                ((T34Activity) getActivity()).initData(1);
            } else if (getActivity() instanceof T7Activity) {
                ((T7Activity) getActivity()).initDataSubtitle(1);
            }
        });


        // Must run before getSentenceNoteAndTipList, whose subscriber reads stickyMap and
        // noteColorMap.
        initStickyAndNoteColorConfig();

        getSentenceNoteAndTipList(-1);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentT34Binding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFontFamily(LightSettingDialog.FontSettings fontSettings) {
        // A font change affects every row, so the whole list is redrawn.
        t34Adapter.notifyDataSetChanged();
    }

    public void refreshBg() {

        int bgValue = PlayerConfig.getInstance().getBackgroundId();
        int[] bgColor = PlayerConfig.getBackgroundRes(bgValue);
        binding.recyclerView.setBackgroundResource(bgColor[1]);

        t34Adapter.updateColor();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Redraws from position contents.size() to the end: with 10 sentences and 14 items,
            // positions 10 to 13, which are the last sentence and every row after it.
            t34Adapter.notifyItemRangeChanged(articleDetails.contents.size(), t34Adapter.getItemCount() - articleDetails.contents.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMySelfFragment.UserLoginEvent event) {
        // After a login the host reloads page 1 of the article, the same as a pull-to-refresh.
        if (BaseApplication.getInstance().isLogin()) {
            if (getActivity() instanceof T34Activity) {
                ((T34Activity) getActivity()).initData(1);
            } else if (getActivity() instanceof T7Activity) {
                ((T7Activity) getActivity()).initDataSubtitle(1);
            }
        }
    }

    /**
     * Asks for the info banner and appends its first picture as a bare Content to
     * iArticleContents. loadBanner runs from onFinish, so it follows this request whether or not
     * it succeeded.
     */
    private void getBottomBanner() {

        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("catid", articleDetails.catid);
        requestObj.addProperty("news_id", articleId);

        JVolleyUtils.getInstance().send("v9_news_getarticleinfobanner", requestObj, new RequestCallBack<ArrayList<RecommendPic>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> info) {
                if (info.result != null && !info.result.isEmpty()) {
                    RecommendPic pic = info.result.get(0);
                    Content content = new Content();
                    content.banner = pic.banner;
                    content.wxMiniUrl = pic.url;
                    iArticleContents.add(content);
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                loadBanner();
            }
        });
    }

    private void loadBanner() {

        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("catid", articleDetails.catid);
        requestObj.addProperty("news_id", articleId);

        JVolleyUtils.getInstance().send("v9_news_getarticlebanner", requestObj, new RequestCallBack<ArrayList<RecommendPic>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> info) {
                // Without a notes header yet, makes one with zero counts and adds it. Otherwise it
                // only sets the picture and redraws position contents.size() + 1, the slot after
                // the title and the sentences (11 for 10 sentences). The try blocks swallow a null
                // or empty result.
                if (notesTitle == null) {
                    notesTitle = new NotesTitle(0, 0);

                    try {
                        notesTitle.recommendPic = info.result.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    iArticleContents.add(notesTitle);
                    t34Adapter.bindData(false, notesTitle);
                } else {
                    try {
                        notesTitle.recommendPic = info.result.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    t34Adapter.notifyItemChanged(articleDetails.contents.size() + 1);
                }
            }
        });
    }

    /**
     * Loads one page of 20 notes for the article; refresh resets the page to 1 before the request
     * is built.
     */
    private void loadNotes(final boolean refresh) {

        if (refresh) {
            pageIndex = 1;
        }

        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("from_id", articleId);
        requestObj.addProperty("type_flag", 1);
        requestObj.addProperty("PageIndex", pageIndex);
        requestObj.addProperty("PageSize", 20);

        JVolleyUtils.getInstance().send("comment_newscommentlist", requestObj, new RequestCallBack<NoteInfo>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<NoteInfo> info) {
                if (notesTitle == null) {
                    notesTitle = info.result == null ? new NotesTitle(0, 0) : new NotesTitle(info.result.hits, info.result.comment_num);
                    iArticleContents.add(notesTitle);
                    t34Adapter.bindData(false, notesTitle);
                } else if (info.result != null) {
                    notesTitle.notesCount = info.result.comment_num;
                    notesTitle.studyCount = info.result.hits;
                    t34Adapter.notifyItemChanged(articleDetails.contents.size() + 1);
                }

                // An empty page moves pageIndex back. When the first page is empty it drops to 0,
                // so isExitCommon is false and the empty placeholder is bound instead of comments.
                // When page 3 is empty it drops to 2 and the code falls through to the no-more
                // state.
                if (info.result == null || info.result.comment_list == null || info.result.comment_list.size() == 0) {
                    pageIndex--;
                }
                t34Adapter.isExitCommon = pageIndex > 0;
                if (!t34Adapter.isExitCommon) {
                    t34Adapter.bindData(false, emptyComment);
                    isLoadMore = false;
                    return;
                }

                // Without a response entity, nothing below changes the comment rows.
                if (info.responseEntity == null) return;

                if (info.result == null || info.result.comment_list == null || info.result.comment_list.size() <= 0) {

                    t34Adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    isLoadMore = false;
                } else {
                    // Load-more appends to the kept list. A refresh (or a first load) binds the
                    // article rows again before adding the new page.
                    if (!refresh && commentsEntities != null) {
                        commentsEntities.addAll(info.result.comment_list);
                    } else {
                        t34Adapter.bindData(true, iArticleContents);
                        commentsEntities = info.result.comment_list;
                    }
                    t34Adapter.bindData(false, info.result.comment_list);

                    // More than 15 results counts as a possibly full page: 16 turns load-more on,
                    // while 15 or fewer show the no-more footer.
                    if (info.result.comment_list.size() > 15) {
                        t34Adapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true);
                        isLoadMore = true;
                    } else {
                        t34Adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    }
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                recyclerViewScrollListener.onComplete();
                // Only a failed load-more gives its page number back; a refresh keeps page 1.
                if (!refresh) {
                    pageIndex--;
                }

                t34Adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
            }


            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                recyclerViewScrollListener.onComplete();
            }
        });
    }

    /**
     * rowNum comes in as a sentence index and becomes an adapter position by adding 1 for the
     * title row (rownum 0 becomes position 1). The auto-scroll is skipped while the last visible
     * position is at or past the end of iArticleContents, that is while the user is reading rows
     * after the article. A layout manager of any other type fails the cast.
     */
    public void setIndexOrNotify(int rowNum, int duration, boolean isScroll) {
        rowNum = rowNum + 1;
        if (binding == null) return;
        if (t34Adapter != null) {
            t34Adapter.setIndexOrNotify(rowNum, duration);
            if (isScroll) {
                LinearLayoutManagerWithSmoothScroller linearLayoutManager = (LinearLayoutManagerWithSmoothScroller) binding.recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    if (lastVisibleItemPosition < iArticleContents.size()) {
                        linearLayoutManager.smoothScrollToPosition(rowNum, duration);
                    }
                } else {
                    binding.recyclerView.smoothScrollToPosition(rowNum);
                }
            }
        }
    }

    public void updateTextSize(int textSize) {
        t34Adapter.updateTextSize(textSize);
    }

    /**
     * Moves the adapter to its next show type and returns the value it ends on, so the host can
     * update its controls.
     */
    public int nextShowType() {
        t34Adapter.nextShowType();
        return t34Adapter.currentShowType;
    }

    public void setShowType(int showType) {
        t34Adapter.currentShowType = showType;
        t34Adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the adapter and the host's A-B controls in step; resetAbStatus and cancelAbStatus also
     * report the adapter's resulting state.
     */
    public void setAbStatus(int abStatus) {
        t34Adapter.setAbStatus(abStatus);
        iActivity.updateAbStatus(abStatus);
    }

    public void resetAbStatus() {
        t34Adapter.selectItem(-1);
        iActivity.updateAbStatus(t34Adapter.abStatus);
    }

    public void cancelAbStatus() {
        t34Adapter.setAbStatus(T34Adapter.AB_CLOSE);
        iActivity.updateAbStatus(t34Adapter.abStatus);
    }

    /**
     * Any other input type than 0, 1 or 2 sends nothing.
     */
    public void editPublish(String text) {
        if (currentInputType == 0) {
            sendComments(text);
        } else if (currentInputType == 1) {
            replyCommentsHost(text);

        } else if (currentInputType == 2) {
            replyCommentsFloor(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleBaseActivity.LevelWordEvent levelWordEvent) {
        // Recomputes the level-word data of every sentence in place, then redraws all rows.
        LevelWordUtils.transformData(articleDetails.contents);
        t34Adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View v, int position) {

        // View type 3 rows are comments and open the detail screen after pausing the player; apart
        // from that, only type 0 sentence rows react.
        int itemViewType = t34Adapter.getItemViewType(position);
        if (itemViewType == 3) {
            IArticleContent item = t34Adapter.getData(position);
            if (item instanceof CommentsEntity) {
                BaseApplication.getInstance().player.pause();
                NotesDetailsActivity.launch(getActivity(), ((CommentsEntity) item));
            }
            return;
        }

        if (itemViewType != 0) return;
        if (t34Adapter.abStatus == T34Adapter.AB_CLOSE || t34Adapter.abStatus == T34Adapter.AB_RUNNING) {
            ArrayList<Integer> positionUnitLoopIndexList = iActivity.getPositionUnitLoopIndexList();
            // While an A-B loop is open in ArticleSubtitlesActivity, only sentences inside the
            // loop may play; position - 1 turns the row into a sentence index for the lookup.
            if ((getActivity() instanceof ArticleSubtitlesActivity && ((ArticleSubtitlesActivity) getActivity()).isOpenAbLoop && !contains(positionUnitLoopIndexList, position - 1))) {
                showToast("请取消AB区间循环后播放其他句子");
                return;
            }

            Content content = (Content) t34Adapter.getItem(position);
            t34Adapter.setIndexOrNotify(position, content.millisecond);
            // The host gets a sentence index: one less than the position when row 0 is the title
            // type (1).
            iActivity.onClickPosition(t34Adapter.getItem(0).getType() == 1 ? position - 1 : position);

            ExtractWordTextView textView_en = (ExtractWordTextView) viewHolder.obtainView(R.id.text_en);
            // The sticky-note popup opens only for a sentence whose attached note has a message;
            // getSentenceNoteAndTipList sets content.note.
            if (content.note == null || TextUtils.isEmpty(content.note.message)) return;
            sentenceStickyNoteEditPopupWindow = new SentenceStickyNoteEditPopupWindow(context, textView_en, articleId, articleDetails.catid + "", content, position);
            sentenceStickyNoteEditPopupWindow.show();
        } else {
            // In A-B selection mode a tap marks the A or B point instead of playing. Once the
            // adapter reports AB_RUNNING, the host gets both points as sentence indexes.
            t34Adapter.selectItem(position);

            iActivity.updateAbStatus(t34Adapter.abStatus);
            if (t34Adapter.abStatus == T34Adapter.AB_RUNNING) {
                iActivity.abStart(t34Adapter.selectAPosition - 1, t34Adapter.selectBPosition - 1);
            }
        }
    }

    /**
     * Sentence index of the A point, the adapter position minus the title row.
     */
    public int getAbStart() {
        return t34Adapter.selectAPosition - 1;
    }

    /**
     * A null or empty list counts as not containing the position. Each Integer is unboxed for the
     * == comparison.
     */
    private boolean contains(ArrayList<Integer> positionUnitLoopIndexList, int position) {
        if (positionUnitLoopIndexList == null || positionUnitLoopIndexList.size() == 0) return false;
        for (Integer index : positionUnitLoopIndexList) {
            if (index == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts a new note for the article. On success a null result reloads page 1, while a returned
     * entity is posted as ACTION_ADD and inserted by the CommentsEntity subscriber below.
     */
    private void sendComments(String message) {
        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("message", message);
        requestObj.addProperty("username", BaseApplication.getInstance().userName);
        requestObj.addProperty("from_id", articleId);
        requestObj.addProperty("type_flag", 1);
        requestObj.addProperty("brand", Build.BRAND);

        loadingDialog.showLoading("发表中...");
        JVolleyUtils.getInstance().send("comment_newscommentadd", requestObj, new RequestCallBack<CommentsEntity>() {

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity> info) {
                iActivity.cleanInputText();
                loadingDialog.dismissWithSuccess();
                if (info.result == null) {
                    loadNotes(true);
                } else {
                    info.result.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    EventBus.getDefault().post(info.result);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                loadingDialog.dismissWithFailure();
            }
        });
    }

    /**
     * Replies to the comment saved by replayHostClick; the adapter inserts the reply under
     * commentsPosition, and any exception it throws is only logged.
     */
    private void replyCommentsHost(String message) {
        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("message", message);
        requestObj.addProperty("username", SPUtil.get("set_user_name", ""));
        requestObj.addProperty("comment_id", replyHostId);

        JVolleyUtils.getInstance().send("comment_newsreplyhost", requestObj, new RequestCallBack<CommentsEntity.ReplyEntity>() {

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> info) {
                iActivity.cleanInputText();
                if (info.result == null) {
                    loadNotes(true);
                } else {
                    try {
                        t34Adapter.addItemComment(commentsPosition, info.result);
                    } catch (Exception e) {
                        LogUtil.d("---->api desc error:" + e);
                    }
                }
            }
        });
    }

    /**
     * Same as replyCommentsHost, with upid set to the reply chosen in replayFloorClick so the
     * answer nests under that reply.
     */
    private void replyCommentsFloor(String message) {
        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("message", message);
        requestObj.addProperty("username", SPUtil.get("set_user_name", ""));
        requestObj.addProperty("comment_id", replyHostId);
        requestObj.addProperty("upid", replyFloorId);

        JVolleyUtils.getInstance().send("comment_newsreply", requestObj, new RequestCallBack<CommentsEntity.ReplyEntity>() {

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> info) {
                iActivity.cleanInputText();
                if (info.result == null) {
                    loadNotes(true);
                } else {
                    try {
                        t34Adapter.addItemComment(commentsPosition, userCommentsPosition, info.result);
                    } catch (Exception e) {
                        LogUtil.d("---->api desc error:" + e);
                    }
                }
            }
        });
    }

    /**
     * Without a thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(CommentsEntity commentsEntity) {
        if (commentsEntity == null) return;
        switch (commentsEntity.getEventAction()) {
            case ACTION_ADD:
                // A new comment is inserted at contents.size() + 2, the first position after the
                // title, the sentences and the notes title.
                t34Adapter.addItem(articleDetails.contents.size() + 2, commentsEntity);
                break;
            case ACTION_DEL:
                t34Adapter.removeItem(commentsEntity);
                break;
            case ACTION_UPDATE:
                t34Adapter.updateItem(commentsEntity);
                break;
        }
    }

    @Override
    public void replayHostClick(int actionType, int position) {
        // Saves the comment position and id for replyCommentsHost and opens the input in reply
        // mode; taps on rows that are not comments are ignored.
        IArticleContent item = t34Adapter.getItem(position);
        if (item instanceof CommentsEntity) {
            commentsPosition = position;
            currentInputType = 1;
            replyHostId = ((CommentsEntity) item).commentId;
            iActivity.showInputView(currentInputType);
        }
    }

    @Override
    public void replayFloorClick(int position, int userPosition) {
        IArticleContent item = t34Adapter.getItem(position);
        if (item instanceof CommentsEntity) {
            commentsPosition = position;
            userCommentsPosition = userPosition;
            replyHostId = ((CommentsEntity) item).commentId;
            // userPosition indexes the comment's reply list, so it must be within reply.size().
            replyFloorId = ((CommentsEntity) item).reply.get(userPosition).replyid;
            currentInputType = 2;
            iActivity.showInputView(currentInputType);
        }
    }

    @Override
    public void onClickNotes() {

        // Notes need a bound phone number stored in preferences; without it the dialog offers the
        // binding screen instead of the input.
        if (TextUtils.isEmpty(SPUtil.get("set_user_phone", ""))) {
            BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(requireActivity());
            bindPhoneDialog.showDialog(() -> {
                      BindMobileActivity.launch(context);
                    }
            );
        } else {
            currentInputType = 0;
            iActivity.showInputView(currentInputType);
        }
    }

    // Slides the "current position" button in or out of view.
    private void startAnimation(boolean isShow) {
        if (menuLayoutAnimator != null) return;
        float translationX = binding.positionCurrent.getTranslationX();

        // translationX 0 means the button is fully shown, so a request for the state it already
        // has returns at once.
        if (isShow && translationX == 0) return;
        if (!isShow && translationX != 0) return;
        int start = 0;
        int end = 0;

        // Hiding slides from 0 to minus the width (0 to -120 for a 120 px button); showing slides
        // from the current offset back to 0.
        if (translationX == 0) {
            end = -binding.positionCurrent.getWidth();
        } else {
            start = (int) translationX;
        }

        menuLayoutAnimator = ObjectAnimator.ofInt(start, end);
        menuLayoutAnimator.addUpdateListener(animation -> binding.positionCurrent.setTranslationX(((int) animation.getAnimatedValue())));
        menuLayoutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field lets the next scroll start a new slide.
                menuLayoutAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                menuLayoutAnimator = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        menuLayoutAnimator.start();
    }

    public void setForegroundColor(int rgb) {
        t34Adapter.setForegroundColor(rgb);
    }

    /**
     * Fetches tips and notes again but redraws only the given adapter position.
     */
    public void refreshItemNote(int itemPosition) {
        getSentenceNoteAndTipList(itemPosition);

    }

    /**
     * Parses the cached tip and note-colour lists into maps keyed by tips_id and color_id; a later
     * entry with the same id replaces an earlier one.
     */
    private void initStickyAndNoteColorConfig() {
        List<InitConfig.NoteSticky> noteStickyList = new Gson().fromJson(BigJsonConfig.getInstance().getString(InitConfig.TIPS_LIST), new TypeToken<List<InitConfig.NoteSticky>>() {
        }.getType());
        stickyMap = new HashMap<>();
        for (InitConfig.NoteSticky noteSticky:noteStickyList) {
            stickyMap.put(noteSticky.tips_id,noteSticky);
        }
        List<InitConfig.NoteColor> noteColors = new Gson().fromJson(BigJsonConfig.getInstance().getString(InitConfig.NOTE_COLOR), new TypeToken<List<InitConfig.NoteColor>>() {
        }.getType());
        noteColorMap = new HashMap<>();
        for (InitConfig.NoteColor noteColor:noteColors) {
            noteColorMap.put(noteColor.color_id,noteColor);
        }
    }

    private void getSentenceNoteAndTipList(int itemPosition) {
        Observable<ResEntity<List<InitConfig.NoteSticky>>> noteAndTipObservable = RetrofitService.getInstance().sentence_getsentencetipslist(articleId);
        Observable<ResEntity<NoteInfo>> noteObservable = RetrofitService.getInstance().comment_newscommentlist(articleId);
        // Runs the tip-list and note-list requests together; zip emits once both have answered, as
        // a two-element list [tips, note info].
        Observable.zip(
                noteAndTipObservable,
                noteObservable, (listResEntity, noteInfoResEntity) -> {
                    List<Object> results = new ArrayList<>();
                    results.add(listResEntity.data);
                    results.add(noteInfoResEntity.data);

                    return results;
                })
                .subscribe(objects -> {
                    List<InitConfig.NoteSticky> tips_list= (List<InitConfig.NoteSticky>) objects.get(0);
                    List<CommentsEntity> comment_list =((NoteInfo) objects.get(1)).comment_list;
                    // Only tips whose tips_id is in the cached config get its small and big
                    // images. They are keyed by sentence id (sid) and attached to the sentence
                    // with the matching id, and for a repeated sid the last one wins.
                    if (tips_list!=null) {
                        HashMap<Object, InitConfig.NoteSticky> temp = new HashMap<>();
                        for (InitConfig.NoteSticky sticky:tips_list) {
                            if (stickyMap.containsKey(sticky.tips_id) && stickyMap.get(sticky.tips_id)!=null) {
                                sticky.small_img = stickyMap.get(sticky.tips_id).small_img;
                                sticky.big_img = stickyMap.get(sticky.tips_id).big_img;
                                temp.put(sticky.sid,sticky);
                            }
                        }
                        for (Content content:articleDetails.contents) {
                            if (temp.containsKey(content.id)) {
                                content.sticky = temp.get(content.id);
                            }
                        }
                    }
                    // Only notes with a known color_id get a colour and are attached as the
                    // sentence note; this sets content.note, which onItemClick uses to open the
                    // popup.
                    if (comment_list!=null) {
                        HashMap<Object, CommentsEntity> temp = new HashMap<>();
                        for (CommentsEntity commentsEntity:comment_list) {
                            if (noteColorMap.containsKey(commentsEntity.color_id)) {
                                commentsEntity.noteColor = noteColorMap.get(commentsEntity.color_id);
                                temp.put(commentsEntity.sid,commentsEntity);
                            }
                        }
                        for (Content content:articleDetails.contents) {
                            if (temp.containsKey(content.id)) {
                                content.note = temp.get(content.id);
                            }
                        }
                    }
                    // -1 rebinds the whole article list, as on first load; any other value redraws
                    // just that position.
                    if (itemPosition == -1) {
                        t34Adapter.bindData(true, iArticleContents);
                    } else {
                        t34Adapter.notifyItemChanged(itemPosition);
                    }
                },Throwable::printStackTrace);

    }

    /**
     * Same adapter index as getPlayingPosition but without its null check, so it is valid only
     * after onViewCreated.
     */
    public int currentIndex() {
        return t34Adapter.getCurrentIndex();
    }
}
