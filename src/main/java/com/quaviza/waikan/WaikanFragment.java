/*
 * Hosts the reading screen for one article: the sentence list, a notes header and a paged list of
 * user comments, all in one RecyclerView driven by WaikanDetailAdapter. onCreate reads the article
 * and options from the arguments, and onActivityCreated builds the word and character spans, fills
 * the list, then starts the notes and banner requests, which race to create the shared NotesTitle
 * row. Playback and A/B looping go through the host's IActivity and the adapter's current index,
 * with row = sentence index + 1 because row 0 is the title. Comment input runs in two steps: a
 * click handler stores the reply target and input type, then editPublish sends the matching
 * request.
 */
package com.quaviza.waikan;

import android.graphics.Color;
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

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BindMobileActivity;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.articles.ArticleBaseActivity;
import com.quaviza.activity.articles.ArticleSubtitlesActivity;
import com.quaviza.activity.articles.NotesDetailsActivity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.articles.dialog.LightSettingDialog;
import com.quaviza.activity.articles.entity.ContentTitle;
import com.quaviza.activity.articles.entity.EmptyComment;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.entity.NoteInfo;
import com.quaviza.activity.articles.entity.NotesTitle;
import com.quaviza.activity.articles.utils.LevelWordUtils;
import com.quaviza.activity.onekeylogin.BindPhoneDialog;
import com.quaviza.activity.speech.entity.MaskWord;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Content;
import com.quaviza.entity.RecommendPic;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.fragment.NewMySelfFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.waikan.adapter.WaikanBaseContentNotesAdapter;
import com.quaviza.waikan.adapter.WaikanDetailAdapter;
import com.quaviza.widget.LinearLayoutManagerWithSmoothScroller;
import com.velviria.R;
import com.velviria.databinding.FragmentWaikanBinding;
import com.evbedor.lib.widget.RecyclerViewScrollListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Fragment for one article; the hosting activity must implement IActivity, and several paths also
 * cast it to WaikanDetailAct.
 */
public class WaikanFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, WaikanBaseContentNotesAdapter.OnReplyClickListener {

    private FragmentWaikanBinding binding;
    private static final String KEY_article_details = "article_details";
    private static final String KEY_article_title = "article_title";
    private static final String KEY_article_id = "article_id";
    private ArticleDetailsT34 articleDetails;
    private String articleTitle;
    private String articleId;
    private IActivity iActivity;
    private WaikanDetailAdapter waikanDetailAdapter;
    /**
     * Rows owned by this fragment: the title at 0, one Content per sentence at 1..n, then the
     * NotesTitle once it exists.
     */
    private ArrayList<IArticleContent> iArticleContents;
    /**
     * 当前输入框类型 主评论：0，回复楼主：1，回复楼层：2
     */
    private int currentInputType = 0;
    /**
     * Adapter position of the comment being replied to, set by the reply click handlers and read
     * when the reply succeeds.
     */
    private int commentsPosition;
    /**
     * Server id of the comment that a type 1 or 2 reply targets.
     */
    private long replyHostId;
    /**
     * Id of the reply inside that comment that a type 2 reply answers.
     */
    private long replyFloorId;
    private LoadingDialog loadingDialog;
    /**
     * Comments loaded so far; replaced on a first load and appended to on later pages.
     */
    private ArrayList<CommentsEntity> commentsEntities;
    private RecyclerViewScrollListener recyclerViewScrollListener;
    /**
     * Cleared when a page comes back empty or no comments exist, which stops the scroll-to-bottom
     * paging.
     */
    private boolean isLoadMore = true;
    /**
     * Page of notes to request next; 1-based, and moved back by one when a page returns nothing.
     */
    private int pageIndex = 1;
    /**
     * Shared header row created by whichever of loadNotes or loadBanner returns first; the other
     * only updates it.
     */
    private NotesTitle notesTitle;
    private int userCommentsPosition;
    /**
     * Non-null only while the jump button is sliding, which blocks a second animation from
     * starting.
     */
    private ValueAnimator menuLayoutAnimator;
    private int skip_type;
    boolean isPeriodical;

    /**
     * Packs every option into the arguments Bundle so the fragment can be rebuilt by the system
     * and read them back in onCreate.
     */
    public static WaikanFragment newInstance(ArticleDetailsT34 articleDetails, String articleId, String articleTitle, boolean isPeriodical, int skip_type) {
        WaikanFragment fragment = new WaikanFragment();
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
     * Adapter row of the sentence being played, including the +1 offset for the title row.
     */
    public int getPlayingPosition() {
        return waikanDetailAdapter.getCurrentIndex();
    }

    public void scrollTo(int position) {
        binding.recyclerView.scrollToPosition(position);
    }

    /**
     * Casts the host to IActivity first, so a host that does not implement it fails here, before
     * any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iActivity = (IActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            articleDetails = arguments.getParcelable(KEY_article_details);
            articleTitle = arguments.getString(KEY_article_title);
            articleId = arguments.getString(KEY_article_id);
            isPeriodical = arguments.getBoolean("isPeriodical");
            skip_type = arguments.getInt("skip_type");
        }
    }

    /**
     * Registers for EventBus here and unregisters in onDestroyView, so events only reach the
     * fragment while its view and binding are alive.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWaikanBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies the reading background from the second entry of the resource array and recolours the
     * rows; safe to call before the view exists, as it then does nothing.
     */
    public void refreshBg() {
        if (binding != null) {
            int[] resId = WaikanDetailAdapter.getReadingBackgroundRes(requireContext());
            binding.recyclerView.setBackgroundResource(resId[1]);
            if (waikanDetailAdapter != null) {
                waikanDetailAdapter.updateColor();
            }
        }
    }

    /**
     * 字体设置变化后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFontFamily(LightSettingDialog.FontSettings fontSettings) {
        // Redraws every row so the text picks up the new font.
        if (waikanDetailAdapter != null) {
            waikanDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the whole list once the host activity exists, because it reads the host's masked flag
     * and wires scrolling to IActivity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dark mode uses one theme colour at both ends of the root gradient; other modes use a
        // blue-to-green pair.
        int themeColor = BaseApplication.getThemeColor(R.color.skin_background_inner);
        int startColor = Color.parseColor("#DEECFF");
        int endColor = Color.parseColor("#DFF6E5");
        if (DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK){
            binding.getRoot().setStartColor(themeColor);
            binding.getRoot().setEndColor(themeColor);
        }else {
            binding.getRoot().setStartColor(startColor);
            binding.getRoot().setEndColor(endColor);
        }
        loadingDialog = new LoadingDialog(requireActivity());
        // Periodical articles start the adapter in show type 1.
        waikanDetailAdapter = new WaikanDetailAdapter(context, articleId);
        waikanDetailAdapter.isPeriodical = isPeriodical;
        if (isPeriodical) {
            waikanDetailAdapter.currentShowType = 1;
        }
        waikanDetailAdapter.setArticleId(articleId);

        waikanDetailAdapter.setCatId(articleDetails.catid + "");
        waikanDetailAdapter.setArticleDetailsT34(articleDetails);
        binding.recyclerView.setAdapter(waikanDetailAdapter);
        // Gives each sentence its row number and the span lists the adapter uses to highlight or
        // mask text.
        for (int j = 0; j < articleDetails.contents.size(); j++) {
            Content content = articleDetails.contents.get(j);
            content.rownum = j;
            //初始化每个content下英文单词的spannableList
            String[] split = content.en.split(" ");
            content.spannableList = new ArrayList<>();
            // Each span starts where the previous one ended, so the spans tile the whole sentence
            // with no gaps.
            int startIndex = 0;
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                MaskWord maskWord = new MaskWord();
                maskWord.start = startIndex;
                if (i == split.length - 1) {
                    maskWord.end = startIndex + s.length();
                } else {
                    maskWord.end = startIndex + s.length() + 1;
                }
                content.spannableList.add(maskWord);
                startIndex = maskWord.end;
            }
            //初始化每个中文下的spannableList,
            int mask_line_cn_length = content.cn.length();
            // Chinese text gets one span per character; "你好" gives [0,1) and [1,2).
            content.spannableCnList = new ArrayList<>();
            for (int i = 0; i < mask_line_cn_length; i++) {
                MaskWord maskWord = new MaskWord();
                maskWord.start = i;
                maskWord.end = i + 1;
                content.spannableCnList.add(maskWord);
            }
        }
        // The title row comes first, which is why sentence positions elsewhere are offset by one.
        iArticleContents = new ArrayList<>();
        iArticleContents.add(new ContentTitle(articleTitle, articleDetails.vid, articleDetails.is_ai, articleDetails.ai_tip));
        iArticleContents.addAll(addMaskWords(articleDetails.contents));
        // Reads the masked flag from the host, so this path requires a WaikanDetailAct host.
        waikanDetailAdapter.setMaskWord(((WaikanDetailAct) getActivity()).masked);
        // Replaces the adapter data with the title and sentences; comments are appended later by
        // loadNotes.
        waikanDetailAdapter.bindData(true, iArticleContents);
        waikanDetailAdapter.setOnItemClickListener(this);
        waikanDetailAdapter.setOnReplyClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        // Scroll listener that shows the jump button, closes the adapter's popup and pages in more
        // notes.
        recyclerViewScrollListener = new RecyclerViewScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // When the playing row is above the first or below the last visible row, the
                    // jump button is asked to show; otherwise it is asked to hide.
                    int currentIndex = waikanDetailAdapter.getCurrentIndex();
                    WaikanFragment.this.startAnimation(firstVisibleItemPosition > currentIndex || currentIndex > lastVisibleItemPosition);
                }
                // Dismissed on every scroll event so a word popup does not stay attached to a
                // moving row.
                waikanDetailAdapter.dismissPopupWindow();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                iActivity.onScroll();
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Each bottom hit requests the next page only while isLoadMore is set.
            @Override
            public void onScrollToBottom() {
                if (isLoadMore) {
                    pageIndex++;
                    loadNotes(false);
                }
            }
        };
        if(noVipAndSkipTypeIs5(skip_type)){
            binding.positionCurrent.setVisibility(View.GONE);
        }else{
            binding.positionCurrent.setVisibility(View.VISIBLE);
        }
        // Scrolls smoothly back to the row currently being played.
        binding.positionCurrent.setOnClickListener(v -> {
            binding.recyclerView.smoothScrollToPosition(waikanDetailAdapter.getCurrentIndex());
        });
        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        // Also called when every notes request finishes, with or without an error.
        recyclerViewScrollListener.onComplete();

        // Starts page 1 of the notes and, in parallel, the banner; either may create the
        // NotesTitle row first.
        loadNotes(true);
        loadBanner();
        // Pull-to-refresh hands the reload to the host activity from page 1.
        binding.refresh.setOnRefreshListener(() -> {
            WaikanDetailAct activity = (WaikanDetailAct) getActivity();
            activity.initData(1);
        });

        refreshBg();
    }

    /**
     * Adds the mask list for each sentence: one entry per word, with end just before the trailing
     * space and only words longer than five characters marked for masking.
     */
    private List<Content> addMaskWords(ArrayList<Content> contents) {
        for (Content content : contents) {
            List<MaskWord> list = new ArrayList<>();
            String[] spl = content.en.split(" ");
            // Running end offset; starting at -1 cancels the +1 space added for the first word.
            int maskWord = -1;
            for (String s : spl) {
                maskWord += s.length() + 1;
                MaskWord mask = new MaskWord();
                boolean notNeedMask = true;
                if ((maskWord - s.length()) > -1) {
                    if (s.length() > 5) {
                        notNeedMask = false;
                    } else {
                        notNeedMask = true;
                    }
                } else {
                    char[] fu = s.toCharArray();
                    char e = fu[0];
                    if (s.length() > 5) {
                        if (s.length() > 5 && (e >= 65 && e <= 90)) {
                            notNeedMask = true;
                        } else {
                            notNeedMask = false;
                        }
                    } else {
                        notNeedMask = true;
                    }
                }
                mask.notNeedMask = notNeedMask;
                mask.end = maskWord;
                mask.start = maskWord - s.length();
                list.add(mask);
            }
            // Mutates each Content in place and returns the same list, so the adapter and
            // articleDetails share these objects.
            content.maskWords = list;
        }
        return contents;
    }

    /**
     * After a login, asks the host to reload page 1 so user-specific data is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMySelfFragment.UserLoginEvent event) {
        if (BaseApplication.getInstance().isLogin()) {
            if (getActivity() instanceof WaikanDetailAct) {
                ((WaikanDetailAct) getActivity()).initData(1);
            } else if (getActivity() instanceof T7Activity) {
                ((T7Activity) getActivity()).initDataSubtitle(1);
            }
        }
    }

    /**
     * Fetches the recommendation banner for this article and stores its first picture in the notes
     * header.
     */
    private void loadBanner() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", articleDetails.catid);
        jsonObject.addProperty("news_id", articleId);
        JVolleyUtils.getInstance().send("v9_news_getarticlebanner", jsonObject, new RequestCallBack<ArrayList<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> responseInfo) {
                // If the notes request has not yet made the header, create it with zero counts and
                // append it as a new row.
                if (notesTitle == null) {
                    notesTitle = new NotesTitle(0, 0);
                    // An empty or null result makes get(0) throw; the exception is printed and the
                    // header keeps no picture.
                    try {
                        notesTitle.recommendPic = responseInfo.result.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    iArticleContents.add(notesTitle);
                    waikanDetailAdapter.bindData(false, notesTitle);
                } else {
                    try {
                        notesTitle.recommendPic = responseInfo.result.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Row n+1 is the notes header, directly after the title and the n sentences.
                    waikanDetailAdapter.notifyItemChanged(articleDetails.contents.size() + 1);
                }
            }
        });
    }

    /**
     * 获取评论列表.
     *
     */
    private void loadNotes(boolean isFirstLoad) {
        // A first load always restarts from page 1, whatever paging had reached.
        if (isFirstLoad) {
            pageIndex = 1;
        }
        // Runs the comment-level request and the notes page together; the combiner keeps only
        // comment_type from the first and passes the notes result on.
        Observable.zip(RetrofitService.getInstance().getCourseJudgeLevel(articleId), RetrofitService.getInstance().loadArticleNotes(articleId, pageIndex), (resEntity, resEntity2) -> {
            waikanDetailAdapter.commentType = resEntity.data.getAsJsonObject().get("comment_type").getAsInt();
            return resEntity2;
        }).subscribe(notesModelResEntity -> {
            // Creates the header with the study and comment counts, or refreshes the existing one
            // made by loadBanner.
            if (notesTitle == null) {
                notesTitle = new NotesTitle(notesModelResEntity.data.hits, notesModelResEntity.data.comment_num);
                iArticleContents.add(notesTitle);
                waikanDetailAdapter.bindData(false, notesTitle);
            } else {
                notesTitle.notesCount = notesModelResEntity.data.comment_num;
                notesTitle.studyCount = notesModelResEntity.data.hits;
                waikanDetailAdapter.notifyItemChanged(articleDetails.contents.size() + 1);
            }
            // An empty page moves pageIndex back, so the same page is requested again on the next
            // bottom hit.
            if (notesModelResEntity.data == null || notesModelResEntity.data.comment_list == null || notesModelResEntity.data.comment_list.size() == 0) {
                pageIndex--;
            }
            // pageIndex reaches 0 only when page 1 was empty: no comments exist, so an empty
            // placeholder row is shown and paging stops.
            waikanDetailAdapter.isExitCommon = pageIndex > 0;
            if (!waikanDetailAdapter.isExitCommon) {
                waikanDetailAdapter.bindData(false, new EmptyComment());
                isLoadMore = false;
                return;
            } else if (notesModelResEntity.data == null) {
                return;
            } else {//评论列表
                // When the page has comments, the first load resets the rows to iArticleContents
                // before appending, and later pages only append.
                if (notesModelResEntity.data.comment_list != null && notesModelResEntity.data.comment_list.size() > 0) {
                    if (isFirstLoad || commentsEntities == null) {
                        waikanDetailAdapter.bindData(true, iArticleContents);
                        commentsEntities = notesModelResEntity.data.comment_list;
                    } else {
                        commentsEntities.addAll(notesModelResEntity.data.comment_list);
                    }
                    waikanDetailAdapter.bindData(false, notesModelResEntity.data.comment_list);
                    // More than 15 comments on a page is taken to mean another page may exist; 15
                    // or fewer shows the no-more footer.
                    if (notesModelResEntity.data.comment_list.size() > 15) {
                        waikanDetailAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true);
                        isLoadMore = true;
                    } else {
                        waikanDetailAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    }
                } else {
                    // Reached for a later page that came back empty, e.g. page 3 empty leaves
                    // pageIndex at 2 and stops paging.
                    waikanDetailAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    isLoadMore = false;
                }
            }
        }, throwable -> {
            // On error a paged load gives its page number back, so the next bottom hit retries the
            // same page.
            recyclerViewScrollListener.onComplete();
            if (!isFirstLoad) pageIndex--;
            waikanDetailAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
        }, () -> {
            recyclerViewScrollListener.onComplete();
        });
    }


    /**
     * 设置选中的index ,刷新适配器
     *
     * @param index
     */
    public void setIndexOrNotify(int index, int duration) {
        // Callers pass a sentence index; adding 1 skips the title row.
        index = index + 1;
        // Playback can call in before the view is built or after it is destroyed, so both missing
        // cases are ignored.
        if (binding == null) return;
        if (waikanDetailAdapter == null) return;
        waikanDetailAdapter.setIndexOrNotify(index);
        LinearLayoutManagerWithSmoothScroller layoutManager = (LinearLayoutManagerWithSmoothScroller) binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Follows playback only while the last visible row is inside the article rows; once
            // the user is reading comments further down, the list is not pulled back.
            if (layoutManager.findLastVisibleItemPosition() < iArticleContents.size()) {
                layoutManager.smoothScrollToPosition(index, duration);
            }
        } else {
            // Fallback when no layout manager is set, using the default smooth scroll with no
            // duration.
            binding.recyclerView.smoothScrollToPosition(index);
        }
    }

    public void updateTextSize(int newTextSizeIndex) {
        waikanDetailAdapter.updateTextSize(newTextSizeIndex);
    }

    /**
     * Advances the adapter to its next show type and returns the new value.
     */
    public int nextShowType() {
        waikanDetailAdapter.nextShowType();
        return waikanDetailAdapter.currentShowType;
    }

    /**
     * Updates the adapter's A/B state and mirrors it to the host so its controls match.
     */
    public void setAbStatus(int abStatus) {
        waikanDetailAdapter.setAbStatus(abStatus);
        iActivity.updateAbStatus(abStatus);
    }

    /**
     * Selecting row -1 lets the adapter clear the A/B selection before the resulting state is
     * reported.
     */
    public void resetAbStatus() {
        waikanDetailAdapter.selectItem(-1);
        iActivity.updateAbStatus(waikanDetailAdapter.abStatus);
    }

    public void cancelAbStatus() {
        waikanDetailAdapter.setAbStatus(WaikanDetailAdapter.AB_CLOSE);
        iActivity.updateAbStatus(waikanDetailAdapter.abStatus);
    }

    /**
     * Sends the typed text as a new note, a reply to a note or a reply to a reply, according to
     * the type the last click handler stored.
     */
    public void editPublish(String content) {
        if (currentInputType == 0) {
            sendComments(content);
        } else if (currentInputType == 1) {
            replyCommentsHost(content);
        } else if (currentInputType == 2) {
            replyCommentsFloor(content);
        }
    }

    /**
     * Recomputes level words for all sentences and redraws every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleBaseActivity.LevelWordEvent event) {
        LevelWordUtils.transformData(articleDetails.contents, true);
        waikanDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Routes clicks by row type: sentence rows control playback or A/B selection, and note rows
     * open the note details.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        switch (waikanDetailAdapter.getItemViewType(position)) {
            case 0://句子
                // With A/B closed or already running, a tap plays that sentence instead of picking
                // an endpoint.
                if (waikanDetailAdapter.abStatus == WaikanDetailAdapter.AB_CLOSE || waikanDetailAdapter.abStatus == WaikanDetailAdapter.AB_RUNNING) {
                    ArrayList<Integer> positionUnitLoopIndexList = iActivity.getPositionUnitLoopIndexList();
                    // While A/B looping is on in a subtitles host, only sentences inside the loop
                    // may be played; the row is turned into a sentence index first.
                    if (getActivity() instanceof ArticleSubtitlesActivity && ((ArticleSubtitlesActivity) getActivity()).isOpenAbLoop) {
                        boolean isAPositionPoint = contains(positionUnitLoopIndexList, position - 1);
                        if (!isAPositionPoint) {
                            showToast("请取消AB区间循环后播放其他句子");
                            return;
                        }
                    }
                    // Highlights the row and passes the sentence index to the host for playback.
                    waikanDetailAdapter.setIndexOrNotify(position);
                    iActivity.onClickPosition(position - 1);
                } else {
                    // Otherwise the tap picks an A or B endpoint; once both are set and the state
                    // turns running, the host loops between the two sentence indices.
                    waikanDetailAdapter.selectItem(position);
                    iActivity.updateAbStatus(waikanDetailAdapter.abStatus);
                    if (waikanDetailAdapter.abStatus == WaikanDetailAdapter.AB_RUNNING) {
                        iActivity.abStart(waikanDetailAdapter.selectAPosition - 1, waikanDetailAdapter.selectBPosition - 1);
                    }
                }
                break;
            case 3://点击跳转到笔记详情
                IArticleContent data = waikanDetailAdapter.getData(position);
                if (data instanceof CommentsEntity) {
                    // Pauses the shared player before leaving for the note details screen.
                    BaseApplication.getInstance().player.pause();
                    NotesDetailsActivity.launch(getActivity(), (CommentsEntity) data);
                }
                break;
        }

    }

    /**
     * Sentence index of the A endpoint, one less than its row.
     */
    public int getAbStart() {
        return waikanDetailAdapter.selectAPosition - 1;
    }

    /**
     * Returns false for a null or empty list; each Integer is unboxed for the comparison.
     */
    private boolean contains(ArrayList<Integer> list, int i) {
        if (!(list == null || list.size() == 0)) {
            for (Integer integer : list) {
                if (integer == i) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Posts a new top-level note for this article with the user name and device brand.
     */
    private void sendComments(String comments) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", comments);
        jsonObject.addProperty("username", BaseApplication.getInstance().userName);
        jsonObject.addProperty("from_id", articleId);
        jsonObject.addProperty("type_flag", 1);
        jsonObject.addProperty("brand", Build.BRAND);
        loadingDialog.showLoading("发表中...");
        // On success the new note is posted on EventBus with ACTION_ADD, and this fragment's own
        // subscriber inserts it into the list.
        JVolleyUtils.getInstance().send("comment_newscommentadd", jsonObject, new RequestCallBack<CommentsEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity> responseInfo) {
                iActivity.cleanInputText();
                loadingDialog.dismissWithSuccess();
                if (responseInfo.result != null) {
                    responseInfo.result.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    EventBus.getDefault().post(responseInfo.result);
                } else {
                    // Without a returned note the list is rebuilt by reloading from page 1.
                    loadNotes(true);
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                loadingDialog.dismissWithFailure();
            }
        });
    }

    /**
     * Replies to the note stored in replyHostId and adds the reply under the note at
     * commentsPosition.
     */
    private void replyCommentsHost(String comments) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", comments);
        // The user name comes from shared preferences here, not from BaseApplication as in
        // sendComments.
        jsonObject.addProperty("username", (String) SPUtil.get("set_user_name", ""));
        jsonObject.addProperty("comment_id", replyHostId);
        JVolleyUtils.getInstance().send("comment_newsreplyhost", jsonObject, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                iActivity.cleanInputText();
                if (responseInfo.result != null) {
                    try {
                        // An error while inserting the reply is only logged, so the list can miss
                        // the reply until the next reload.
                        waikanDetailAdapter.addItemComment(commentsPosition, responseInfo.result);
                    } catch (Exception ex) {
                        LogUtil.d("---->api desc error:" + ex);
                    }

                } else {
                    loadNotes(true);
                }
            }
        });
    }

    /**
     * Replies to one reply inside a note; needs replyHostId, replyFloorId and both positions set
     * by replayFloorClick.
     */
    private void replyCommentsFloor(String comments) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", comments);
        jsonObject.addProperty("username", (String) SPUtil.get("set_user_name", ""));
        jsonObject.addProperty("comment_id", replyHostId);
        jsonObject.addProperty("upid", replyFloorId);
        JVolleyUtils.getInstance().send("comment_newsreply", jsonObject, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override

            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                iActivity.cleanInputText();
                if (responseInfo.result != null) {
                    try {
                        // Inserts the reply using both the note's position and the replied-to
                        // reply's position.
                        waikanDetailAdapter.addItemComment(commentsPosition, userCommentsPosition, responseInfo.result);
                    } catch (Exception ex) {
                        LogUtil.d("---->api desc error:" + ex);
                    }
                } else {
                    loadNotes(true);
                }
            }
        });
    }

    /**
     * Keeps the list in step with note events from this fragment and elsewhere: add, delete or
     * update.
     */
    @Subscribe
    public void onEventMainThread(CommentsEntity event) {
        if (event != null) {
            switch (event.getEventAction()) {
                case ACTION_ADD:
                    // Inserts at n + 2, the first row after the notes title row.
                    waikanDetailAdapter.addItem(articleDetails.contents.size() + 2, event);
                    break;
                case ACTION_DEL:
                    waikanDetailAdapter.removeItem(event);
                    break;
                case ACTION_UPDATE:
                    waikanDetailAdapter.updateItem(event);
                    break;
            }
        }
    }

    /**
     * Stores the target note and switches input to type 1 before showing the input, so editPublish
     * later sends a reply to that note.
     */
    @Override
    public void replayHostClick(int type, int postition) {
        // Rows that are not notes are ignored, leaving the input type unchanged.
        IArticleContent iArticleContent = waikanDetailAdapter.getItem(postition);
        if (iArticleContent instanceof CommentsEntity) {
            commentsPosition = postition;
            currentInputType = 1;
            replyHostId = ((CommentsEntity) iArticleContent).commentId;
            iActivity.showInputView(currentInputType);
        }
    }

    /**
     * Records the note, the reply inside it and both positions, then opens input as type 2.
     */
    @Override
    public void replayFloorClick(int hostPostition, int floorPostion) {
        IArticleContent iArticleContent = waikanDetailAdapter.getItem(hostPostition);
        if (iArticleContent instanceof CommentsEntity) {
            commentsPosition = hostPostition;
            userCommentsPosition = floorPostion;
            replyHostId = ((CommentsEntity) iArticleContent).commentId;
            // The reply's own id becomes the upid sent by replyCommentsFloor.
            replyFloorId = ((CommentsEntity) iArticleContent).reply.get(floorPostion).replyid;
            currentInputType = 2;
            iActivity.showInputView(currentInputType);
        }
    }

    /**
     * Writing a new note needs a bound phone number; without one the user is offered the
     * bind-phone screen.
     */
    @Override
    public void onClickNotes() {
        if (!TextUtils.isEmpty(SPUtil.get("set_user_phone", ""))) {
            currentInputType = 0;
            iActivity.showInputView(0);
        } else {
            BindPhoneDialog dialog = new BindPhoneDialog(requireActivity());
            dialog.showDialog(() -> {
                BindMobileActivity.launch(context);
            });
        }
    }

    /**
     * 根据当前显示与否，来显示 或者 隐藏菜单
     */
    private void startAnimation(boolean isShow) {
        // One slide at a time: calls that arrive while the button is still moving are dropped.
        if (menuLayoutAnimator != null) {
            return;
        }
        // Translation 0 means the jump button is shown; any other value means it is slid out to
        // the left.
        float translationX = binding.positionCurrent.getTranslationX();
        // Nothing to do when the button is already in the asked-for state.
        if (isShow && translationX == 0) {
            return;
        }
        if (!isShow && translationX != 0) {
            return;
        }
        int startX, endX;
        // From shown it slides to minus its width, e.g. 0 to -120 for a 120-pixel button; from
        // hidden it slides back to 0.
        if (translationX == 0) {
            startX = 0;
            endX = -binding.positionCurrent.getWidth();
        } else {
            startX = (int) translationX;
            endX = 0;
        }
        menuLayoutAnimator = ObjectAnimator.ofInt(startX, endX);
        menuLayoutAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            binding.positionCurrent.setTranslationX(value);
        });
        menuLayoutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field on end or cancel lets the next scroll start a new slide.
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


    /**
     * Callbacks the host activity supplies for playback, A/B looping, scrolling and comment input;
     * the fragment casts its host to this in onCreate.
     */
    public interface IActivity {
        boolean isEnableMusic();

        void onScroll();

        //0 输入评论 1 输入回复楼主 2 输入回复某人
        void showInputView(int position);

        //清空编辑框的输入框
        void cleanInputText();

        void onClickPosition(int position);

        void updateAbStatus(int abStatus);

        void abStart(int abStartPosition, int bStartPosition);

        ArrayList<Integer> getPositionUnitLoopIndexList();
    }

    /**
     * Passes the highlight colour to the adapter.
     */
    public void setForegroundColor(int colorRes) {
        waikanDetailAdapter.setForegroundColor(colorRes);
    }

    /**
     * Same value as getPlayingPosition: the adapter row being played.
     */
    public int currentIndex() {
        return waikanDetailAdapter.getCurrentIndex();
    }
}
