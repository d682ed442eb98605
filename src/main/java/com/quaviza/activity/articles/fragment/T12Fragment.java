/*
 * Shows one article as a RecyclerView list: a title row, the article's paragraphs, a notes header,
 * and then a paged list of reader comments, with a finish-reading footer beneath it. The factory
 * methods store the article in fields. onCreate picks the host callbacks and reads the local read
 * state. onActivityCreated builds the list through setData, then starts loadNotes and loadBanner,
 * which append or update the shared notes header. Comment input is driven by click callbacks that
 * set currentInputType and the reply ids; the host later hands back text through editPublish. New
 * comments come back into the list through EventBus.
 */
package com.quaviza.activity.articles.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BindMobileActivity;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.ReadResultActivity;
import com.quaviza.activity.articles.NotesDetailsActivity;
import com.quaviza.activity.articles.ScrollBgItemDecoration;
import com.quaviza.activity.articles.T12Activity;
import com.quaviza.activity.articles.adapter.BaseContentNotesAdapter;
import com.quaviza.activity.articles.adapter.ReadAdapter;
import com.quaviza.activity.articles.adapter.RecyclerWordAdapter;
import com.quaviza.activity.articles.adapter.T12Adapter;
import com.quaviza.activity.articles.dialog.LightSettingDialog;
import com.quaviza.activity.articles.entity.ContentTitle;
import com.quaviza.activity.articles.entity.EmptyComment;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.entity.NoteInfo;
import com.quaviza.activity.articles.entity.NotesTitle;
import com.quaviza.activity.articles.entity.TypeT12;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.morningreading.MornigReadingGuideDialog;
import com.quaviza.activity.morningreading.dialog.FollowReadingDialog;
import com.quaviza.activity.onekeylogin.BindPhoneDialog;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.db.ArticleReadRecordDbAdapter;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.ReadRecordInfo;
import com.quaviza.entity.RecommendPic;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.LinearLayoutManagerWithSmoothScroller;
import com.velviria.databinding.FragmentArticleT12Binding;
import com.evbedor.lib.widget.RecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the item-click and reply-click listener for whichever content adapter it builds, so all
 * comment actions from the list come back through the callbacks below.
 */
public class T12Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseContentNotesAdapter.OnReplyClickListener {

    private FragmentArticleT12Binding binding;
    private String title;
    private ArticleDetailsT12 articleDetails;
    private RecyclerViewScrollListener recyclerViewScrollListener;
    private ReadAdapter readAdapter;
    private T12Adapter t12Adapter;
    /**
     * Backing list built by setData. Index 0 is the ContentTitle, then one entry per paragraph,
     * then the NotesTitle appended by whichever of loadNotes or loadBanner succeeds first. The
     * header therefore sits at content.size() + 1, and the first comment sits at content.size() +
     * 2.
     */
    private ArrayList<IArticleContent> iArticleContents;
    /**
     * Comments fetched so far; it is replaced on a first-page load and extended on later pages.
     */
    private ArrayList<CommentsEntity> commentsEntities;
    /**
     * Shared notes header. The first successful notes or banner response creates it, and later
     * responses only update its fields and redraw its row.
     */
    private NotesTitle notesTitle;
    private boolean supportNote;
    private boolean supportReading;
    private TypeT12 showType;
    /**
     * Gates the next-page request made when the list is scrolled to the bottom.
     */
    private boolean isLoadMore = true;
    /**
     * One-based page number sent to the comment list service; it is stepped back whenever a
     * request fails or a page comes back empty.
     */
    private int pageIndex = 1;
    private String articleID;
    private LoadingDialog loadingDialog;
    private boolean isPeriodical;

    /**
     * These values live only in fields, not in an arguments Bundle. A fragment recreated by the
     * system starts with them null, and onActivityCreated then shows the no-data view.
     */
    public static T12Fragment newInstance(String title, @NonNull ArticleDetailsT12 articleDetails, TypeT12 showType, @NonNull String articleID) {
        T12Fragment fragment = new T12Fragment();
        fragment.articleDetails = articleDetails;
        fragment.articleID = articleID;
        fragment.title = title;
        fragment.showType = showType;
        return fragment;
    }


    /**
     * Same as the other factory, and also carries isPeriodical, which only the T12Adapter
     * receives.
     */
    public static T12Fragment newInstance(String title, @NonNull ArticleDetailsT12 articleDetails, TypeT12 showType, @NonNull String articleID, boolean isPeriodical) {
        T12Fragment fragment = new T12Fragment();
        fragment.articleDetails = articleDetails;
        fragment.articleID = articleID;
        fragment.title = title;
        fragment.showType = showType;
        fragment.isPeriodical = isPeriodical;
        return fragment;
    }

    /**
     * Forwards the size to each adapter that has been created; either field may still be null.
     */
    public void updateTextSize(int textSize) {
        if (readAdapter != null) {
            readAdapter.updateTextSize(textSize);
        }
        if (t12Adapter != null) {
            t12Adapter.updateTextSize(textSize);
        }
    }

    /**
     * The event's contents are not read; a full rebind makes every row pick up the new font.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFontFamily(LightSettingDialog.FontSettings font) {
        if (readAdapter != null) {
            readAdapter.notifyDataSetChanged();
        }
        if (t12Adapter != null) {
            t12Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any host that does not implement I12Activity gets a stub with empty methods, so later calls
     * through iActivity need no null checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof I12Activity) {
            iActivity = (I12Activity) activity;
        } else {
            iActivity = new I12Activity() {
                @Override
                public void showInputView(int type) {

                }

                @Override
                public void cleanInputText() {

                }

                @Override
                public void onScroll() {

                }
            };
        }
        // The read state is looked up in the local record database only when there is content,
        // because only then does setData build the footer that depends on mIsRead.
        if (articleDetails != null && articleDetails.content != null) {
            mRecordDbAdapter = ArticleReadRecordDbAdapter.getInstance(getActivity());
            mIsRead = mRecordDbAdapter.isRead(articleID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroyView, so events are received only
        // while the view exists.
        binding = FragmentArticleT12Binding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity act = getActivity();
        // With no host or no content there is nothing to list. Only the no-data view is shown, and
        // no adapter, listener or request is set up.
        if (act == null || articleDetails == null || articleDetails.content == null) {
            binding.noData.setVisibility(View.VISIBLE);
            return;
        }
        loadingDialog = new LoadingDialog(requireActivity());
        binding.noData.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        // setData must run first: it builds iArticleContents and the adapter, and it sets
        // supportNote and supportReading, which loadNotes, loadBanner and the reading button all
        // read below.
        setData();
        recyclerViewScrollListener = new RecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                FragmentActivity activity = getActivity();
                if (activity instanceof T12Activity) {
                    ((T12Activity) activity).onScroll();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrollToBottom() {
                // An update event is broadcast every time the bottom is reached, even when no
                // further page is requested.
                BaseEntity baseEntity = new BaseEntity();
                baseEntity.setEventAction(BaseEntity.EventAction.ACTION_UPDATE);
                EventBus.getDefault().post(baseEntity);
                if (isLoadMore) {
                    // The page is advanced before the request; onFailure, or an empty result in
                    // onSuccess, moves it back.
                    pageIndex++;
                    loadNotes(false);
                }
            }
        };
        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        // Called once before the first load, as the request callbacks do after each load.
        recyclerViewScrollListener.onComplete();
        loadNotes(true);
        loadBanner();
        binding.ivReading.setVisibility(supportReading ? View.VISIBLE : View.GONE);
        // Follow reading needs a login, a T12Activity host and that host's article details, which
        // are read from the activity rather than from this fragment's field.
        binding.ivReading.setOnClickListener(v -> {
            if (!BaseApplication.getInstance().isLoginAndGoLogin() || getActivity() == null || !(getActivity() instanceof T12Activity)) {
                return;
            }
            ArticleDetailsT12 details = ((T12Activity) getActivity()).articleDetails;
            if (details == null) {
                return;
            }
            // Read type 0 is limited to VIP users (isVip equal to 1); anyone else gets the VIP tip
            // dialog instead of the reading dialog.
            int readType = ((T12Activity) getActivity()).getReadType();
            // 进行会员拦截
            if (readType == 0 && BaseApplication.getInstance().isVip != 1) {
                VipTipDialog.showDialog();
                return;
            }
            new FollowReadingDialog(getActivity(), articleID, details).show();
        });
    }

    /**
     * Runs only when the host is a T12Activity. The first banner in the response becomes the
     * header's picture.
     */
    private void loadBanner() {
        if (!supportNote) return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", articleDetails.catid);
        jsonObject.addProperty("news_id", articleID);
        JVolleyUtils.getInstance().send("v9_news_getarticlebanner", jsonObject, new RequestCallBack<ArrayList<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> responseInfo) {
                if (notesTitle == null) {
                    // A header built here starts with zero counts; a later loadNotes response
                    // fills in the real study and note counts.
                    notesTitle = new NotesTitle(0, 0);
                    try {
                        // A null or empty result throws inside get(0); the catch leaves the
                        // picture unset and still adds the header.
                        notesTitle.recommendPic = responseInfo.result.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    iArticleContents.add(notesTitle);
                    getCurrentAdapter().bindData(false, notesTitle);
                } else {
                    try {
                        notesTitle.recommendPic = responseInfo.result.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Redraws the header row. For example, with 5 paragraphs the rows are title 0,
                    // paragraphs 1 to 5, and header 6.
                    getCurrentAdapter().notifyItemChanged(articleDetails.content.size() + 1);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Most recent decoration created by setData or getCurrentAdapter; refreshBg changes only this
     * one.
     */
    private ScrollBgItemDecoration itemDecoration;

    /**
     * Needs itemDecoration, so it must not run before setData. When the first element of the
     * background pair is 1, the second is applied as a drawable resource; otherwise it is applied
     * as a color. The adapter that matches showType is then rebound.
     */
    public void refreshBg() {
        int[] bitmap = PlayerConfig.getBackgroundRes(PlayerConfig.getInstance().getBackgroundId());
        if (bitmap[0] == 1) {
            itemDecoration.setDrawableBg(bitmap[1]);
        } else {
            itemDecoration.setColorBg(bitmap[1]);
        }
        switch (showType) {
            case ARTICLE_EN:
            case ARTICLE_CN:
                if (readAdapter != null) readAdapter.notifyDataSetChanged();
                break;
            case ARTICLE:
                if (t12Adapter != null) t12Adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Passes the counts to the attached adapter, creating that adapter first if none is attached
     * yet.
     */
    public void setNotesCount(int studyCount, int notesCount) {
        getCurrentAdapter().setNotesCount(studyCount, notesCount);
    }

    /**
     * Not loaded in morning-reading mode or when the host is not a T12Activity. init restarts at
     * page 1; otherwise the page already advanced by onScrollToBottom is requested, 20 items at a
     * time.
     */
    private void loadNotes(boolean init) {
        if (supportReading || !supportNote) return;
        if (init) pageIndex = 1;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from_id", articleID);
        jsonObject.addProperty("type_flag", 1);
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("comment_newscommentlist", jsonObject, new RequestCallBack<NoteInfo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<NoteInfo> responseInfo) {
                BaseContentNotesAdapter adapter = getCurrentAdapter();

                // The first non-null result creates and appends the header with the hit and
                // comment counts; later results overwrite the counts and redraw the header row.
                if (notesTitle == null && responseInfo.result != null) {
                    notesTitle = new NotesTitle(responseInfo.result.hits, responseInfo.result.comment_num);
                    iArticleContents.add(notesTitle);
                    adapter.bindData(false, notesTitle);
                } else if (responseInfo.result != null) {
                    notesTitle.notesCount = responseInfo.result.comment_num;
                    notesTitle.studyCount = responseInfo.result.hits;
                    adapter.notifyItemChanged(articleDetails.content.size() + 1);
                }


                // An empty page steps the page number back, so the same page is requested on the
                // next scroll.
                if ((responseInfo.result == null || responseInfo.result.comment_list == null || responseInfo.result.comment_list.size() == 0)) {
                    pageIndex--;
                }
                // A page number of 0 can only come from an empty first page (1 stepped back to 0).
                // In that case an EmptyComment placeholder is appended and paging stops. An empty
                // page 3 only steps back to 2, which still counts as having comments.
                getCurrentAdapter().isExitCommon = pageIndex > 0;
                if (!adapter.isExitCommon) {
                    adapter.bindData(false, new EmptyComment());
                    isLoadMore = false;
                    return;
                }

                if (responseInfo.responseEntity == null) {
                    return;
                }
                // Empty later pages end paging with the no-more footer.
                if (responseInfo.result == null || responseInfo.result.comment_list == null || responseInfo.result.comment_list.size() <= 0) {
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    isLoadMore = false;
                    return;
                }
                // Later pages extend the kept list. A first load, or a load with no kept list,
                // first rebinds the adapter to just the article rows and header, which drops any
                // comments shown before.
                if (!init && commentsEntities != null) {
                    commentsEntities.addAll(responseInfo.result.comment_list);
                } else {
                    adapter.bindData(true, iArticleContents);
                    commentsEntities = responseInfo.result.comment_list;
                }
                adapter.bindData(false, responseInfo.result.comment_list);
                // More than 15 of the 20 requested items is taken to mean another page may exist.
                // For example, 20 items shows the load-more footer and 12 shows the no-more
                // footer.
                if (responseInfo.result.comment_list.size() > 15) {
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true);
                    isLoadMore = true;
                } else {
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                recyclerViewScrollListener.onComplete();
                // Only a later page was advanced before the request, so only then is it stepped
                // back; an initial load keeps page 1.
                if (!init) pageIndex--;
                getCurrentAdapter().setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                recyclerViewScrollListener.onComplete();
            }
        });
    }


    /**
     * The new data is always stored, but it is only rebuilt and reloaded when either adapter
     * already exists.
     */
    public void refresh(ArticleDetailsT12 articleDetails, TypeT12 showType, String articleID) {
        this.articleDetails = articleDetails;
        this.showType = showType;
        this.articleID = articleID;
        if (readAdapter != null || t12Adapter != null) {
            // Clearing the header lets the next notes or banner response create a new one for the
            // rebuilt list.
            notesTitle = null;
            setData();
            loadNotes(true);
            loadBanner();
        }
    }


    /**
     * Before onCreateView the binding is null, and whichever adapter field is set is returned,
     * readAdapter first. Otherwise the RecyclerView's own adapter is returned. If none is attached
     * yet, a decoration and the adapter for showType are built exactly as setData does.
     */
    private BaseContentNotesAdapter getCurrentAdapter() {
        if (binding == null) {
            return readAdapter != null ? readAdapter : t12Adapter;
        }
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter == null) {
            int[] bitmap = PlayerConfig.getBackgroundRes(PlayerConfig.getInstance().getBackgroundId());
            if (bitmap[0] == 1) {
                itemDecoration = new ScrollBgItemDecoration(context, bitmap[1], -1);
            } else {
                itemDecoration = new ScrollBgItemDecoration(context, -1, bitmap[1]);
            }
            binding.recyclerView.addItemDecoration(itemDecoration);
            switch (showType) {
                case ARTICLE_EN:
                case ARTICLE_CN:
                    readAdapter = new ReadAdapter(requireActivity(), articleID, getActivity().getSupportFragmentManager(), showType);
                    readAdapter.bindData(true, iArticleContents);
                    readAdapter.setOnItemClickListener(this);
                    readAdapter.setOnReplyClickListener(this);
                    binding.recyclerView.setAdapter(readAdapter);
                    adapter = readAdapter;
                    break;
                case ARTICLE:
                    t12Adapter = new T12Adapter(requireActivity(), articleID, getActivity().getSupportFragmentManager(), showType);
                    t12Adapter.isPeriodical = isPeriodical;
                    t12Adapter.bindData(true, iArticleContents);
                    t12Adapter.setOnItemClickListener(this);
                    t12Adapter.setOnReplyClickListener(this);
                    binding.recyclerView.setAdapter(t12Adapter);
                    adapter = t12Adapter;
                    break;
            }
        }
        // The cast assumes the attached adapter is one of the two content adapters built here.
        return (BaseContentNotesAdapter) adapter;
    }

    /**
     * Requires binding, a host activity and non-null articleDetails.content. Each call replaces
     * iArticleContents with a new list: the title row, carrying the AI flag and tip, followed by
     * every paragraph.
     */
    private void setData() {
        iArticleContents = new ArrayList<>();
        iArticleContents.add(new ContentTitle(title, 0, articleDetails.is_ai, articleDetails.ai_tip));
        iArticleContents.addAll(articleDetails.content);
        int[] bitmap = PlayerConfig.getBackgroundRes(PlayerConfig.getInstance().getBackgroundId());
        if (bitmap[0] == 1) {
            itemDecoration = new ScrollBgItemDecoration(context, bitmap[1], -1);
        } else {
            itemDecoration = new ScrollBgItemDecoration(context, -1, bitmap[1]);
        }
        binding.recyclerView.addItemDecoration(itemDecoration);
        switch (showType) {
            case ARTICLE_EN:
            case ARTICLE_CN:
                readAdapter = new ReadAdapter(requireActivity(), articleID, getActivity().getSupportFragmentManager(), showType);
                readAdapter.bindData(true, iArticleContents);
                readAdapter.setOnItemClickListener(this);
                readAdapter.setOnReplyClickListener(this);
                binding.recyclerView.setAdapter(readAdapter);
                break;
            case ARTICLE:
                t12Adapter = new T12Adapter(requireActivity(), articleID, getActivity().getSupportFragmentManager(), showType);
                t12Adapter.isPeriodical = isPeriodical;
                t12Adapter.bindData(true, iArticleContents);
                t12Adapter.setOnItemClickListener(this);
                t12Adapter.setOnReplyClickListener(this);
                binding.recyclerView.setAdapter(t12Adapter);
                break;
        }
        // Notes are supported only inside a T12Activity. Morning-reading mode is read type 0
        // together with isMorningReading, and it switches the list from comments to the reading
        // flow.
        if (getActivity() != null && getActivity() instanceof T12Activity) {
            supportNote = true;
            T12Activity t12Activity = (T12Activity) getActivity();
            supportReading = t12Activity.getReadType() == 0 && t12Activity.isMorningReading();
            getCurrentAdapter().setReadType(supportNote, t12Activity.getReadType(), t12Activity.isMorningReading());
        }
        setFootView();
        if (supportReading) {
            // The guide is shown once per user: the preference key includes the user id, defaults
            // to true, and is set to false right after showing.
            String dialogShowKey = "show_morning_reading_dialog_" + JVolleyUtils.getInstance().userId;
            if ((boolean) SPUtil.get(dialogShowKey, true)) {
                new MornigReadingGuideDialog(getActivity()).show();
                SPUtil.put(dialogShowKey, false);
            }
        }
    }

    /**
     * Whether this article is already recorded as read. It selects the footer text, lifts the
     * 30-second minimum, and stops sendRecord from uploading again.
     */
    private boolean mIsRead;

    /**
     * The finish button is hidden when the article's type is 2. On click, words are counted off
     * the main thread and the result is handled back on the main thread.
     */
    private void setFootView() {
        binding.btnFinish.setVisibility(articleDetails.type == 2 ? View.GONE : View.VISIBLE);
        if (mIsRead) {
            binding.tvFinish.setText("您已经阅读");
        } else {
            binding.tvFinish.setText("完成阅读");
        }
        binding.tvFinish.setOnClickListener(v -> {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
            Observable
                    .create((Observable.OnSubscribe<Integer>) subscriber -> {
                        // This counts the runs of letters and digits. For "Hello world", that
                        // gives 2.
                        Pattern pattern = Pattern.compile("[0-9A-Za-z]+");
                        int integer = 0;
                        for (ArticleDetailsT12.ContentEntity contentEntity : articleDetails.content) {
                            // Paragraphs with no English text add nothing to the count.
                            if (TextUtils.isEmpty(contentEntity.en)) continue;
                            Matcher matcher = pattern.matcher(contentEntity.en);
                            while (matcher.find()) integer++;
                        }
                        subscriber.onNext(integer);
                        subscriber.onCompleted();
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        // The host may have changed or be finishing by the time the count arrives;
                        // in that case the result is dropped.
                        if (!(getActivity() instanceof T12Activity)) return;
                        T12Activity activity = (T12Activity) getActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        // A first-time reader needs at least 30 seconds of reading. For example,
                        // readTimeS 25 with mIsRead false shows the toast and stays on the
                        // article, while the same 25 with mIsRead true goes on to the result
                        // screen.
                        if (!mIsRead && activity.readTimeS < 30) {
                            activity.showToast("亲，您这是外星人的阅读速度，请继续阅读。。。");
                            return;
                        }
                        // The host's timer is stopped before its readTimeS is passed to the result
                        // screen. The record is sent after finish(), and its callbacks still write
                        // to the local database.
                        activity.timer.cancel();
                        ReadResultActivity.launch(activity, activity.readTimeS, integer, mIsRead);
                        activity.finish();
                        sendRecord(activity.readTimeS, integer);
                    });

        });
    }

    private ArticleReadRecordDbAdapter mRecordDbAdapter;

    /**
     * Only a first reading is recorded. The server receives a one-element record_list, and either
     * outcome stores a local copy.
     */
    private void sendRecord(final int readTimeS, final int wordCount) {
        if (mIsRead) return;
        JsonObject object = new JsonObject();
        object.addProperty("catid", articleDetails.catid);
        object.addProperty("news_id", articleID);
        object.addProperty("seconds", readTimeS);
        object.addProperty("word_count", wordCount);
        JsonObject params = new JsonObject();
        JsonArray array = new JsonArray();
        array.add(object);
        params.add("record_list", array);
        JVolleyUtils.getInstance().send("customer_readingrecord", params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                saveRecord(true, readTimeS, wordCount);
            }

            @Override
            public void onFailure(UltimateError error) {
                saveRecord(false, readTimeS, wordCount);
            }
        });
    }

    /**
     * isSync records whether the upload succeeded. The timestamp is Unix time in seconds, narrowed
     * to int.
     */
    private void saveRecord(boolean upload, int readTimeS, int wordCount) {
        ReadRecordInfo info = new ReadRecordInfo();
        info.articleId = articleID;
        info.articleCatId = articleDetails.catid;
        info.isSync = upload;
        info.seconds = readTimeS;
        info.wordCount = wordCount;
        info.timestamp = (int) (System.currentTimeMillis() / 1000);
        mRecordDbAdapter.saveInfo(info);
    }

    /**
     * Host activity, or the empty stub set in onCreate.
     */
    I12Activity iActivity;


    /**
     * Requires readAdapter, which exists only after an ARTICLE_EN or ARTICLE_CN setup. Returns the
     * adapter's mode after advancing it.
     */
    public int nextShowType() {
        readAdapter.nextShowType();
        return readAdapter.currentShowType;
    }


    /**
     * 发表评论
     */
    private void sendComments(String content) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", content);
        jsonObject.addProperty("username", BaseApplication.getInstance().userName);
        jsonObject.addProperty("from_id", articleID);
        jsonObject.addProperty("type_flag", 1);
        jsonObject.addProperty("brand", Build.BRAND);
        loadingDialog.showLoading("发表中...");
        JVolleyUtils.getInstance().send("comment_newscommentadd", jsonObject, new RequestCallBack<CommentsEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity> responseInfo) {
                iActivity.cleanInputText();
                loadingDialog.dismissWithSuccess();
                if (responseInfo.result != null) {
                    responseInfo.result.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    EventBus.getDefault().post(responseInfo.result);
                } else if (supportReading) {
                    CommentsEntity entity = new CommentsEntity();
                    entity.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
                    EventBus.getDefault().post(entity);
                } else {
                    loadNotes(true);
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                loadingDialog.dismissWithFailure();
            }
        });
    }


    /**
     * Chooses what editPublish sends: 0 is a new comment, 1 a reply to a comment, 2 a reply to one
     * of its replies.
     */
    public int currentInputType = 0;
    public long replyHostId;
    public long replyFloorId;
    /**
     * Adapter position of the comment being replied to, set by the reply click callbacks.
     */
    public int commentsPosition;
    /**
     * Index of the targeted reply within that comment's reply list.
     */
    public int userCommentsPosition;

    /**
     * Replies to the comment stored in replyHostId. Outside reading mode the returned reply is
     * added to the comment row at commentsPosition; an exception from that insert is only logged.
     */
    private void replyCommentsHost(String content) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", content);
        jsonObject.addProperty("username", SPUtil.get("set_user_name", ""));
        jsonObject.addProperty("comment_id", replyHostId);
        JVolleyUtils.getInstance().send("comment_newsreplyhost", jsonObject, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                iActivity.cleanInputText();
                if (responseInfo.result != null) {
                    try {
                        if (supportReading) {
                            responseInfo.result.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                            EventBus.getDefault().post(responseInfo.result);
                        } else {
                            getCurrentAdapter().addItemComment(commentsPosition, responseInfo.result);
                        }
                    } catch (Exception ex) {
                        LogUtil.d("---->api desc error:" + ex);
                    }
                } else if (supportReading) {
                    CommentsEntity entity = new CommentsEntity();
                    entity.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
                    EventBus.getDefault().post(entity);
                } else {
                    loadNotes(true);
                }
            }
        });
    }


    /**
     * Same as replyCommentsHost, except that upid names the reply being answered and the result is
     * placed under the comment at commentsPosition using userCommentsPosition.
     */
    private void replyCommentsFloor(String content) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", content);
        jsonObject.addProperty("username", SPUtil.get("set_user_name", ""));
        jsonObject.addProperty("comment_id", replyHostId);
        jsonObject.addProperty("upid", replyFloorId);
        JVolleyUtils.getInstance().send("comment_newsreply", jsonObject, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                iActivity.cleanInputText();
                if (responseInfo.result != null) {
                    try {
                        if (supportReading) {
                            responseInfo.result.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                            EventBus.getDefault().post(responseInfo.result);
                        } else {
                            getCurrentAdapter().addItemComment(commentsPosition, userCommentsPosition, responseInfo.result);
                        }
                    } catch (Exception ex) {
                        LogUtil.d("---->api desc error:" + ex);
                    }
                } else if (supportReading) {
                    CommentsEntity entity = new CommentsEntity();
                    entity.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
                    EventBus.getDefault().post(entity);
                } else {
                    loadNotes(true);
                }
            }
        });
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread, whatever the method name
     * says. Events are ignored in reading mode. ACTION_ADD inserts after the header; with 5
     * paragraphs the title is row 0, paragraphs are rows 1 to 5, the header is row 6 and the new
     * comment becomes row 7.
     */
    @Subscribe
    public void onEventMainThread(CommentsEntity event) {
        if (event == null || supportReading) return;
        switch (event.getEventAction()) {
            case ACTION_ADD:
                getCurrentAdapter().addItem(articleDetails.content.size() + 2, event);
                break;
            case ACTION_UPDATE:
                getCurrentAdapter().updateItem(event);
                break;
            case ACTION_DEL:
                getCurrentAdapter().removeItem(event);
                break;
        }
    }

    @Override
    public void replayHostClick(int actionType, int position) {
        IArticleContent data = getCurrentAdapter().getItem(position);
        if (data instanceof CommentsEntity) {
            commentsPosition = position;
            currentInputType = 1;
            replyHostId = ((CommentsEntity) data).commentId;
            iActivity.showInputView(currentInputType);
        }
    }

    @Override
    public void replayFloorClick(int position, int userPosition) {
        IArticleContent data = getCurrentAdapter().getItem(position);
        if (data instanceof CommentsEntity) {
            commentsPosition = position;
            userCommentsPosition = userPosition;
            replyHostId = ((CommentsEntity) data).commentId;
            replyFloorId = ((CommentsEntity) data).reply.get(userPosition).replyid;
            currentInputType = 2;
            iActivity.showInputView(2);
        }
    }

    @Override
    public void onClickNotes() {
        if (!TextUtils.isEmpty(SPUtil.get("set_user_phone", ""))) {
            currentInputType = 0;
            iActivity.showInputView(currentInputType);
        } else {
            new BindPhoneDialog(requireActivity()).showDialog(() -> {
                BindMobileActivity.launch(context);
            });
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (adapter.getItemViewType(position) == 3) {
            IArticleContent content = getCurrentAdapter().getData(position);
            if (content instanceof CommentsEntity) {
                BaseApplication.getInstance().player.pause();
                NotesDetailsActivity.launch(getActivity(), (CommentsEntity) content);
            }
        }

    }

    /**
     * Implemented by the host to show or clear the comment input and to react to scrolling. The
     * argument of showInputView is the currentInputType value.
     */
    public interface I12Activity {
        void showInputView(int currentInputType);

        void cleanInputText();

        void onScroll();
    }

    /**
     * Called by the host with the typed text. Values of currentInputType other than 0, 1 or 2 send
     * nothing.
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
     * Row whose playback state is tracked; -1 means none, and broadcasts are then ignored.
     */
    private int currentPlayPosition = -1;

    /**
     * Acts only on the voice broadcast action, and only while the attached adapter is a
     * RecyclerWordAdapter. State 2 redraws the tracked row with payload 1. States 3 and 6 redraw
     * it with payload 2 and then stop tracking it.
     */
    public class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())) {
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                if (adapter instanceof RecyclerWordAdapter) {
                    RecyclerWordAdapter wordAdapter = (RecyclerWordAdapter) adapter;
                    if (currentPlayPosition == -1) return;
                    switch (state) {
                        case 2:
                            wordAdapter.notifyItemChanged(currentPlayPosition, 1);
                            break;
                        case 3:
                        case 6:
                            wordAdapter.notifyItemChanged(currentPlayPosition, 2);
                            currentPlayPosition = -1;
                            break;
                    }
                }
            }
        }
    }
}
