/*
 * Shows the full dictionary entry for one word. The data either arrives ready as a
 * WordSearchEntity or is fetched by search() through DictManager, whose subscriber stores the
 * result and calls initData. initData fills a header that sits above an expandable list: spelling,
 * pronunciations, meaning, the new-word toggle, variant forms, audio and video example sentences,
 * the user's note and the exam syllabus tabs. It then builds an ExpandableAdapter whose groups are
 * the entity sections that dictionary settings allow. Taps land in onClick, word taps inside texts
 * open an ExtractWordDialog, and note posts or deletes go out over JVolleyUtils and redraw the
 * header through addNote. Both bindings must exist before initData runs, and onDestroyView sets
 * binding to null, cancels any pending search and shuts down the LocalPlayer that initData
 * registered.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.PlayerListener;
import com.quaviza.BaseApplication;
import com.quaviza.activity.AISentenceAnalysisFollowUpAct;
import com.quaviza.activity.PaperSentenceListAct;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.setting.DictSettingManager;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.beidanci.WordSentenceDetailActivity;
import com.quaviza.beidanci.entity.ChildEntity;
import com.quaviza.beidanci.entity.SentenceMp3;
import com.quaviza.beidanci.entity.Syllabus;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Channel;
import com.quaviza.entity.SentenceEntity;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.DictManager;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.media.LocalPlayer;
import com.quaviza.search.WordSampleSentenceActivity;
import com.quaviza.search.dialog.WordNoteListDialog;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.word.record.WordDialogMsg;
import com.velviria.R;
import com.velviria.databinding.FragmentWordInfoBinding;
import com.velviria.databinding.HeaderWordLayoutBinding;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as the click handler for the header views, as the note dialog's callback (postNote,
 * commentsDelete) and as the word-tap listener for the variant text views built in
 * addVariantWords.
 */
public class WordInfoFragment extends BaseFragment implements View.OnClickListener, WordNoteListDialog.OnNotePostListener, ExtractWordTextView.OnClickWordListener {
    /**
     * Root layout holding the expandable list and the notes button. It is null after
     * onDestroyView, so the network callbacks check it before they redraw anything.
     */
    private FragmentWordInfoBinding binding;
    /**
     * Header layout, inflated on its own and added to the list as a header view, so it scrolls
     * together with the dictionary groups.
     */
    private HeaderWordLayoutBinding headBinding;
    /**
     * Word data being shown. newInstance(entity) sets it directly, or the search subscriber's
     * onNext sets it when the request returns. Until then it is null, and initData returns without
     * doing anything.
     */
    WordSearchEntity entity;
    private NewWordDbAdapter dbAdapter;
    private ExpandableAdapter expandableAdapter;
    private String word;
    /**
     * Cached result of dbAdapter.wordExist for the current word. It decides whether the wordAdd
     * button deletes or adds the word and which icon it shows, and it is read again from the
     * database after every toggle.
     */
    private boolean wordExist;
    /**
     * Handle of the pending DictManager request. search replaces it, and unSubscribe cancels it so
     * that a late result cannot call initData on a view that is gone.
     */
    private Subscription mSubscription;
    /**
     * One-shot request to open the note list once data is loaded. initData performs the click and
     * then clears the flag, so later loads do not open the list again.
     */
    boolean showNote = false;
    /**
     * Created lazily in onClickWord and then reused for every word tap on the variant texts.
     */
    private ExtractWordDialog extractWordDialog;
    private LocalPlayer localPlayer;
    private WordNoteListDialog wordNoteListDialog;
    /**
     * Copied from the entity in addMp3Sentence and addMp4Sentence. onClick reads them when the
     * source, card or more views are tapped.
     */
    private SentenceEntity mp3sentence;
    private SentenceEntity mp4sentence;
    /**
     * Each label below is both the visible group title and the key into the adapter's map and into
     * the switch in getChildType. Changing a string changes both the display and the child layout
     * that is chosen.
     */
    private static final String PHRASE = "短语词组";
    private static final String COLLINS = "柯林斯英汉双解词典";
    private static final String CENTURY_WORD_CLASS = "21世纪大英汉词典";
    private static final String SENTENCE = "双语例句";
    //同根词
    private static final String SAME_ROOT = "同根词";
    private static final String TONG_YI = "同义词";

    private static final String FAN_YI = "反义词";

    private static final String ANALYSE = "词汇辨析";

    private static final String EN_MEANING = "英英释义";

    private static final String WEB_MEANING = "网络释义";
    /**
     * Holds the per-section display switches. initAdapter reads them each time it builds the
     * groups.
     */
    private DictSettingManager.Instance dictSettingManager = DictSettingManager.Instance.INSTANCE;

    /**
     * Stores the word both in the field and in the arguments bundle. If the system recreates the
     * fragment, the field is lost and onCreate reads the word back from the arguments.
     */
    public static WordInfoFragment newInstance(String word) {
        WordInfoFragment fragment = new WordInfoFragment();
        fragment.word = word;
        Bundle args = new Bundle();
        args.putString("word", word);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the entity only through the field and sets no arguments. A recreated instance
     * therefore has neither entity nor word to restore in onCreate.
     */
    public static WordInfoFragment newInstance(WordSearchEntity entity) {
        WordInfoFragment fragment = new WordInfoFragment();
        fragment.entity = entity;
        return fragment;
    }

    /**
     * Same as newInstance(String), but also sets showNote, so the note list opens as soon as the
     * word has been rendered.
     */
    public static WordInfoFragment newInstanceShowNote(String word) {
        WordInfoFragment fragment = new WordInfoFragment();
        fragment.word = word;
        fragment.showNote = true;
        Bundle args = new Bundle();
        args.putString("word", word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The word is read from the arguments only when neither factory field survived, which is
        // the case after the system recreates the fragment.
        if (word == null && entity == null && getArguments() != null) {
            word = getArguments().getString("word");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The header gets no parent and is attached with addHeaderView here, before initAdapter
        // sets the list adapter later.
        binding = FragmentWordInfoBinding.inflate(inflater);
        headBinding = HeaderWordLayoutBinding.inflate(inflater);
        binding.expandableListView.addHeaderView(headBinding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With an entity already present the screen is drawn at once. Otherwise the word is
        // queried, and the subscriber calls initData when the result arrives.
        if (entity != null) {
            initData();
        } else {
            search(word);
        }
    }

    /**
     * Wires the header buttons to onClick. The AI button is hidden when the application's aiCheck
     * value equals 1 and shown for any other value.
     */
    private void setListener() {
        headBinding.wordAdd.setOnClickListener(this);
        headBinding.wordPron.setOnClickListener(this);
        headBinding.wordPron2.setOnClickListener(this);
        headBinding.layoutNotes.setOnClickListener(this);
        binding.notes.setOnClickListener(this);
        headBinding.ivPlay.setOnClickListener(this);
        headBinding.ivAi.setOnClickListener(this);
        headBinding.ivAi.setVisibility(BaseApplication.getInstance().aiCheck == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the group titles (keys, in display order) and the map from each title to its child
     * rows. A group is added only when its setting is on and its list is non-empty. Example:
     * phrase and Collins switched on with data, examples present and no audio sentence gives keys
     * [SENTENCE, PHRASE, COLLINS], with SENTENCE expanded and the others collapsed.
     */
    private void initAdapter() {
        ArrayList<String> keys = new ArrayList<>();
        HashMap<String, ArrayList> map = new HashMap<>();

        if (dictSettingManager.getShowPhrase() && entity.phrase != null && !entity.phrase.isEmpty()) {
            keys.add(PHRASE);
            map.put(PHRASE, entity.phrase);
        }
        if (dictSettingManager.getShowCollins() && entity.collinsMeaning != null && !entity.collinsMeaning.isEmpty()) {
            keys.add(COLLINS);
            map.put(COLLINS, entity.collinsMeaning);
        }
        if (dictSettingManager.getShowBigDict() && entity.centuryWordClass != null && !entity.centuryWordClass.isEmpty()) {
            keys.add(CENTURY_WORD_CLASS);
            map.put(CENTURY_WORD_CLASS, entity.centuryWordClass);
        }
        // The bilingual example group has no settings switch. It is added only when the header
        // audio sentence is absent (null, or sentence_id 0), and it is inserted at index 0 so that
        // it comes first.
        if (entity.example != null && !entity.example.isEmpty() && (entity.sentence_mp3 == null || entity.sentence_mp3.sentence_id == 0)) {
            keys.add(0, SENTENCE);
            map.put(SENTENCE, entity.example);
        }
        // Flattens the root family into one list. The first row carries the root word, and then
        // there is one row per part of speech of each related word. Example: two words with 2 and
        // 1 entries give 1 + 3 = 4 rows. An empty wordList still yields the group with only the
        // root row.
        if (dictSettingManager.getShowSameRoot() && entity.sameRoot != null && entity.sameRoot.wordList != null) {
            keys.add(SAME_ROOT);
            ArrayList<WordSearchEntity.SameRoot.WordListBean.ListBean> list = new ArrayList<>();
            list.add(new WordSearchEntity.SameRoot.WordListBean.ListBean("词根：", entity.sameRoot.rootWord, ""));
            for (WordSearchEntity.SameRoot.WordListBean bean : entity.sameRoot.wordList) {
                for (WordSearchEntity.SameRoot.WordListBean.ListBean bean1 : bean.list) {
                    // Each row's pos text gets a trailing dot, and the meaning comes from the
                    // inner entry while the word comes from the outer bean.
                    list.add(new WordSearchEntity.SameRoot.WordListBean.ListBean(bean1.pos + ".", bean.word, bean1.mean));
                }
            }
            map.put(SAME_ROOT, list);
        }
        // The newer list wins. The else-if keeps TONG_YI from being added to keys twice when both
        // lists are present.
        if (dictSettingManager.getShowSameMeanings() && entity.tongyi_new != null && !entity.tongyi_new.isEmpty()) {
            keys.add(TONG_YI);
            map.put(TONG_YI, entity.tongyi_new);
        } else if (dictSettingManager.getShowSameMeanings() && entity.tongyi != null && !entity.tongyi.isEmpty()) {
            keys.add(TONG_YI);
            map.put(TONG_YI, entity.tongyi);
        }
        // Same preference for antonyms: fanyi_new first, and the older fanyi only when the newer
        // list is missing or empty.
        if (dictSettingManager.getShowAntonym() && entity.fanyi_new != null && !entity.fanyi_new.isEmpty()) {
            keys.add(FAN_YI);
            map.put(FAN_YI, entity.fanyi_new);
        } else if (dictSettingManager.getShowAntonym() && entity.fanyi != null && !entity.fanyi.isEmpty()) {
            keys.add(FAN_YI);
            map.put(FAN_YI, entity.fanyi);
        }
        if (dictSettingManager.getShowBianxi() && entity.analyse != null && !entity.analyse.isEmpty()) {
            keys.add(ANALYSE);
            map.put(ANALYSE, entity.analyse);
        }

        if (dictSettingManager.getShowEnExplain() && entity.en_meaning != null && !entity.en_meaning.isEmpty()) {
            keys.add(EN_MEANING);
            map.put(EN_MEANING, entity.en_meaning);
        }

        // Removes the built-in expand arrow, because getGroupView draws its own arrow icon.
        binding.expandableListView.setGroupIndicator(null);
        expandableAdapter = new ExpandableAdapter(getActivity(), keys, map);
        binding.expandableListView.setAdapter(expandableAdapter);
        // Expansion is applied after setAdapter, since groups cannot be expanded before the list
        // has an adapter. Only the SENTENCE group starts open.
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).equals(SENTENCE)) {
                binding.expandableListView.expandGroup(i);
            } else {
                binding.expandableListView.collapseGroup(i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Cancels the pending search so that onNext cannot call initData after the view is
        // destroyed, which would write into the nulled binding.
        unSubscribe();
        AppManager.getAppManager().shutdownPlayer(localPlayer);
    }

    /**
     * Renders everything from entity. It plays the word first, then wires listeners, builds the
     * list and creates the player that the example rows and sentence rows use. When entity.word is
     * null it hides the content after the adapter and player already exist, and it shows nothing
     * else.
     */
    public void initData() {
        if (entity == null) {
            return;
        }
        if (entity.word != null) {
            PlayWordManager.playByReciteWord(entity.word.word);
        }
        setListener();
        initAdapter();
        localPlayer = new LocalPlayer(context);
        localPlayer.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(localPlayer);
        if (entity.word == null) {
            binding.content.setVisibility(View.GONE);
            return;
        } else {
            binding.content.setVisibility(View.VISIBLE);
        }
        // The word row is hidden when the spelling text is empty. The rest of the header is still
        // filled.
        if (TextUtils.isEmpty(entity.word.word)) {
            headBinding.llWord.setVisibility(View.GONE);
        } else {
            headBinding.llWord.setVisibility(View.VISIBLE);
        }
        headBinding.wordWord.setText(entity.word.word);
        headBinding.wordPron.setOnClickListener(this);
        headBinding.wordPron2.setOnClickListener(this);
        // Tracks whether either phonetic spelling was shown. If neither was, the British
        // pronunciation button is still made visible so that the word can be played.
        boolean visible = false;

        if (!TextUtils.isEmpty(entity.word.spell)) {
            visible = true;
            headBinding.wordPron.setText("英" + entity.word.spell);
            headBinding.wordPron.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(entity.word.americanSpell)) {
            visible = true;
            headBinding.wordPron2.setText("美" + entity.word.americanSpell);
            headBinding.wordPron2.setVisibility(View.VISIBLE);
        }
        if (!visible) {
            headBinding.wordPron.setVisibility(View.VISIBLE);
        }
        // Strips trailing newline characters from the meaning before showing it, so the text does
        // not end in a blank line.
        headBinding.wordMean.setText(entity.word.meaning.replaceAll("\n$", ""));
        dbAdapter = NewWordDbAdapter.getInstance();
        // The icon shows delete when the word is already in the new-word store and add when it is
        // not. onClick uses the same flag to choose the action.
        wordExist = dbAdapter.wordExist(entity.word.word);
        if (wordExist) {
            headBinding.wordAdd.setImageResource(R.drawable.svg_ic_delete);
        } else {
            headBinding.wordAdd.setImageResource(R.drawable.svg_ic_add);
        }

        // Each of these helpers shows or hides its own header block, so a reload with less data
        // hides the blocks that no longer apply.
        addVariantWords();
        addMp3Sentence();
        addMp4Sentence();

        addNote();

        addSyllabus(entity);
        if (showNote) {
            // performClick goes through onClick's notes branch, which asks for login and then
            // opens the note list dialog.
            binding.notes.performClick();
            showNote = false;
        }
    }

    /**
     * Called by LocalPlayerListener: start when playback is prepared, stop when it completes.
     * Stopping also clears the reference, so a later playback that set no icon animates nothing.
     */
    private void startOrStopAnim(boolean start) {
        if (currentVoiceImageView == null)
            return;
        if (start) {
            currentVoiceImageView.start();
        } else {
            currentVoiceImageView.stop();
            currentVoiceImageView = null;
        }
    }

    /**
     * Builds one tab per syllabus entry. The tab with exam type 3 is preselected; if several have
     * that type the last one wins, and if none has it index 0 is used. The click handler redraws
     * the statistics, the meaning ratios and the paper sentences for the chosen tab. It is then
     * invoked directly for the preselected index, so the first render uses the same code path as a
     * real tap.
     */
    private void addSyllabus(final WordSearchEntity wordDetail) {
        if (wordDetail.syllabus_list == null || wordDetail.syllabus_list.isEmpty()) {
            headBinding.layoutSyllabus.setVisibility(View.GONE);
            return;
        }
        headBinding.layoutSyllabus.setVisibility(View.VISIBLE);
        List<Syllabus> syllabusList = wordDetail.syllabus_list;
        List<TitleBean> names = new ArrayList<>();
        int checkIndex = 0;
        for (int i = 0; i < syllabusList.size(); i++) {
            Syllabus syllabus = syllabusList.get(i);
            boolean matchType = syllabus.getExam_type() == 3;
            if (matchType) {
                checkIndex = i;
            }
            TitleBean bean = new TitleBean(syllabus.getExam_name(), matchType, syllabus);
            names.add(bean);
        }

        headBinding.rcvSyllabusTitle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        SyllabusTitleAdapter titleAdapter = new SyllabusTitleAdapter();
        headBinding.rcvSyllabusTitle.setAdapter(titleAdapter);

        headBinding.rcvSyllabus.setLayoutManager(new LinearLayoutManager(context));
        SyllabusAdapter syllabusAdapter = new SyllabusAdapter();
        headBinding.rcvSyllabus.setAdapter(syllabusAdapter);

        // The tabs' initial checked flags come from matchType. The handler below recomputes every
        // flag on each selection.
        titleAdapter.bindData(true, names);
        // Only position is used, which is why the direct call further down can pass null for the
        // holder and the view.
        titleAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            TitleBean item = titleAdapter.getItem(position);
            titleBean = item;
            Syllabus syllabus = item.syllabus;
            // Shows the year span and the number of occurrences, with the numbers colored. The
            // star count sets both the number of stars and the rating, so every star is filled: a
            // count of 3 shows 3 of 3.
            headBinding.tvAriseTimes.setText(SpannableUtils.setNumberColor(BaseApplication.getThemeColor(R.color.blue_neutral), "近" + syllabus.getYear() + "年出现 " + syllabus.getNumber() + " 次"));
            headBinding.ratingBar.setNumStars(syllabus.getStar());
            headBinding.ratingBar.setRating(syllabus.getStar());
            syllabusAdapter.bindData(true, syllabus.getChild());


            // paperSentenceList is shared state. It is refilled on each tab change, handed to
            // PaperSentenceListAct by the more button, and read by inflateSentenceItem when it
            // compares meanings.
            paperSentenceList.clear();
            paperSentenceList.addAll(syllabus.getSentence_paper());
            // The old rows are cleared so that switching tabs replaces the sentences instead of
            // appending to them.
            headBinding.rcvSentence.removeAllViews();
            if (!paperSentenceList.isEmpty()) {
                List<SentenceMp3> mps = new ArrayList<>();
                List<String> meanings = new ArrayList<>();
                for (SentenceMp3 sentenceMp3 : paperSentenceList) {
                    // Keeps only the first sentence for each distinct non-empty meaning. Example:
                    // meanings [a, a, "", b] give two rows, one for a and one for b.
                    if (TextUtils.isEmpty(sentenceMp3.getMeaning()) || meanings.contains(sentenceMp3.getMeaning())) {
                        continue;
                    }
                    meanings.add(sentenceMp3.getMeaning());
                    mps.add(sentenceMp3);
                }

                // When every sentence was filtered out, the heading and the more button are hidden
                // together with the empty row area.
                if (mps.isEmpty()) {
                    headBinding.tv2.setVisibility(View.GONE);
                    headBinding.tvMoreSentence.setVisibility(View.GONE);
                } else {
                    headBinding.tv2.setVisibility(View.VISIBLE);
                    headBinding.tvMoreSentence.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mps.size(); i++) {
                        SentenceMp3 t = mps.get(i);
                        headBinding.rcvSentence.addView(inflateSentenceItem(t, i));
                    }
                }
            } else {
                headBinding.tv2.setVisibility(View.GONE);
                headBinding.tvMoreSentence.setVisibility(View.GONE);
            }


            // Selection is matched by exam name, so two tabs with the same name would both appear
            // selected.
            for (TitleBean bean : titleAdapter.getData()) {
                bean.checked = Objects.equals(titleBean.name, bean.name);
            }
            titleAdapter.notifyDataSetChanged();
        });
        // Renders the preselected tab at once, through the same listener a tap would trigger.
        titleAdapter.getOnItemClickListener().onItemClick(titleAdapter, null, null, checkIndex);
        // Opens the complete sentence list of the current tab, or shows a toast when that tab had
        // no paper sentences.
        headBinding.tvMoreSentence.setOnClickListener(v -> {
            if (paperSentenceList.isEmpty()) {
                showToast("没有更多例句");
                return;
            }

            PaperSentenceListAct.Companion.launch(context, paperSentenceList);
        });
    }

    /**
     * Tab selected most recently, set inside the tab click handler.
     */
    private TitleBean titleBean;
    ArrayList<SentenceMp3> paperSentenceList = new ArrayList<>();

    /**
     * Inflates one paper-sentence row. Its voice icon is registered in ivVoices so that any voice
     * tap can stop every other icon's animation. Rows of type 7 show a thumbnail and a play button
     * that opens WordSentenceDetailActivity. All other rows show a voice icon that plays the audio
     * through localPlayer.
     */
    private View inflateSentenceItem(SentenceMp3 t, int position) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_search_word_paper_sentence, null);
        int blue = BaseApplication.getThemeColor(R.color.blue_light);

        TextView tvWord = convertView.findViewById(R.id.tvWord);
        ExtractWordTextView tvSentence = (ExtractWordTextView) convertView.findViewById(R.id.tvSentence);
        TextView tvTranslation = convertView.findViewById(R.id.tvTranslation);
        TextView tvSource = convertView.findViewById(R.id.tvSource);
        RoundedImageView ivThumb = convertView.findViewById(R.id.ivThumb);
        ImageView ivPlay = convertView.findViewById(R.id.ivPlay);
        AnimationImageView ivVoice = convertView.findViewById(R.id.ivVoice);
        ivVoices.add(ivVoice);
        // The meaning label appears on the first row, and on any later row whose meaning differs
        // from the paperSentenceList entry just before it.
        if (position == 0 || (position > 0 && !Objects.equals(t.getMeaning(), paperSentenceList.get(position - 1).getMeaning()))) {
            tvWord.setVisibility(View.VISIBLE);
            tvWord.setText(t.getMeaning());
        } else {
            tvWord.setVisibility(View.GONE);
        }
        tvSentence.setText(t.getEn());
        tvTranslation.setText(t.getCn());
        tvSource.setVisibility(View.VISIBLE);
        // The source line falls back to the title when no source is given.
        if (TextUtils.isEmpty(t.getSource())) {
            tvSource.setText("--摘自《" + t.getTitle() + "》");
        } else {
            tvSource.setText("--摘自《" + t.getSource() + "》");
        }

        // Stops every row's animation, marks this icon as current and starts playback. The icon's
        // animation only starts once the player reports onPrepared.
        ivVoice.setOnClickListener(v -> {
            for (AnimationImageView iv : ivVoices) {
                iv.stop();
            }
            currentVoiceImageView = (AnimationImageView) v;
            localPlayer.play(Uri.parse(t.getVoice()));
        });
        ivPlay.setOnClickListener(v -> {
            WordSentenceDetailActivity.Companion.launch(ivPlay.getContext(), t.getWord(), t);
        });
        tvSentence.setOnClickWordListener((wordChecked, view) -> {
        });
        // 点击选中单词，弹出单词详情
        tvSentence.setOnClickWordListener((wordChecked, view) -> {
            // A new dialog is built for each tap. When the tap selected nothing, the dialog is
            // dismissed and focus is taken off the sentence view.
            final ExtractWordDialog extractWordDialog = new ExtractWordDialog(context).builder();
            if (!"".equals(wordChecked)) {
                extractWordDialog.show(wordChecked);
                extractWordDialog.setOnDismissListener(dialogInterface -> {
                    view.requestFocus();
                    view.setFocusable(false);
                    view.dismissSelected(); // if some words checked, cancel.
                });
            } else {
                extractWordDialog.dismiss();
                view.requestFocus();
                view.setFocusable(false);
            }
        });

        // Tapping the source line forwards to whichever control the row shows: video rows open the
        // detail screen, audio rows play the sound.
        tvSource.setOnClickListener(v -> {
            if (t.getType() == 7) {
                ivPlay.performClick();
            } else {
                ivVoice.performClick();
            }
        });

        if (t.getType() == 7) {
            ivThumb.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivVoice.setVisibility(View.GONE);
            Images.getInstance().display(t.getThumb(), ivThumb);
        } else {
            ivThumb.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            ivVoice.setVisibility(View.VISIBLE);
        }

        // The word is used as a regular expression against a lowercased copy of the sentence. The
        // match positions are then colored on the original text, which assumes lowercasing keeps
        // character positions. A word that is not a valid pattern throws, is caught, and leaves
        // the sentence uncolored.
        try {
            Pattern pattern = Pattern.compile(t.getWord().toLowerCase(Locale.ENGLISH));
            Matcher matcher = pattern.matcher(t.getEn().toLowerCase(Locale.ENGLISH));
            SpannableString ss = SpannableUtils.setTextForeground(blue, t.getEn(), matcher);
            // A null result keeps the plain sentence that was set earlier.
            if (ss != null) {
                tvSentence.setText(ss);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Shows the user's latest note when there is one, and the note count badge. The badge is
     * capped at "99+": 150 shows "99+", and 0 hides the badge and swaps in the empty icon. It runs
     * again after every post or delete.
     */
    private void addNote() {
        if (TextUtils.isEmpty(entity.note_info)) {
            headBinding.layoutNotes.setVisibility(View.GONE);
        } else {
            headBinding.layoutNotes.setVisibility(View.VISIBLE);
            headBinding.tvNote.setText(entity.note_info);
            headBinding.ivDelete.setOnClickListener(this);
        }
        if (entity.note_num > 0) {
            binding.tvNotesCount.setVisibility(View.VISIBLE);
            binding.ivNotes.setImageResource(R.drawable.svg_ic_notes_count);
            binding.tvNotesCount.setText(entity.note_num <= 99 ? entity.note_num + "" : "99+");
        } else {
            binding.tvNotesCount.setVisibility(View.GONE);
            binding.ivNotes.setImageResource(R.drawable.svg_ic_notes_count0);
        }
    }

    /**
     * The audio sentence block is visible only when the sentence exists and its id is nonzero, but
     * its texts and listeners are filled whenever the object is non-null.
     */
    public void addMp3Sentence() {
        mp3sentence = entity.sentence_mp3;
        headBinding.layoutVoiceSentence.setVisibility(mp3sentence == null || mp3sentence.sentence_id == 0 ? View.GONE : View.VISIBLE);
        if (mp3sentence != null) {
            // Highlights the looked-up word inside the English sentence.
            headBinding.tvVoiceSentence.setText(SpannableUtils.setWordColor(mp3sentence.en, entity.word.word));
            headBinding.tvVoiceSentenceCn.setText(mp3sentence.cn);
            String source = "--摘自《" + mp3sentence.title + "》";
            SpannableString ss = new SpannableString(source);
            // The color span starts at index 4, the opening book-title bracket, so the four
            // characters before it keep the default color and the title with its brackets is blue.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_neutral)), 4, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headBinding.tvVoiceSource.setText(ss);
            // Source opens the original article, more opens the sample list on tab 0, and the card
            // opens the sentence detail; all three go through onClick.
            headBinding.tvVoiceSource.setOnClickListener(this);
            headBinding.tvVoiceMore.setOnClickListener(this);
            headBinding.layoutVoiceSentence.setOnClickListener(this);
        }
    }

    /**
     * Mirror of addMp3Sentence for the video sentence, with a thumbnail added. Its more button
     * opens the sample list on tab 1.
     */
    public void addMp4Sentence() {
        mp4sentence = entity.sentence_mp4;
        headBinding.layoutSentence.setVisibility(mp4sentence == null || mp4sentence.sentence_id == 0 ? View.GONE : View.VISIBLE);
        if (mp4sentence != null) {
            headBinding.tvSentence.setText(SpannableUtils.setWordColor(mp4sentence.en, entity.word.word));
            headBinding.tvSentenceCn.setText(mp4sentence.cn);
            Images.getInstance().display(mp4sentence.thumb, headBinding.ivThumb);
            String source = "--摘自《" + mp4sentence.title + "》";
            SpannableString ss = new SpannableString(source);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_neutral)), 4, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headBinding.tvSource.setText(ss);
            headBinding.tvSource.setOnClickListener(this);
            headBinding.tvMore.setOnClickListener(this);
            headBinding.layoutSentence.setOnClickListener(this);
        }
    }

    /**
     * Icon to animate for the playback now running. Paper-sentence rows set it just before they
     * call play.
     */
    private AnimationImageView currentVoiceImageView = null;
    /**
     * Every voice icon inflated by inflateSentenceItem, used to stop all animations before a new
     * playback starts.
     */
    private final List<AnimationImageView> ivVoices = new ArrayList<>();

    /**
     * Model for one syllabus tab. checked drives the text color and the underline in
     * SyllabusTitleAdapter.
     */
    static class TitleBean {
        public String name;
        public boolean checked;
        public Syllabus syllabus;
        public boolean expand;

        public TitleBean(String name, boolean checked, Syllabus syllabus) {
            this.name = name;
            this.checked = checked;
            this.syllabus = syllabus;
        }
    }

    /**
     * Renders the horizontal tab strip. The theme colors are read once, when the adapter is
     * constructed.
     */
    static class SyllabusTitleAdapter extends BaseArrayRecyclerAdapter<TitleBean> {
        private final int colorBlue = BaseApplication.getThemeColor(R.color.blue_light);
        private final int colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1);

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, TitleBean titleBean, int i) {
            TextView tvName = (TextView) holder.obtainView(R.id.tvName);
            View bottomLine = holder.obtainView(R.id.bottomLine);
            tvName.setText(titleBean.name);
            // Selected tabs get the blue text and a visible underline, and unselected tabs get the
            // regular text color with no underline.
            if (titleBean.checked) {
                tvName.setTextColor(colorBlue);
            } else {
                tvName.setTextColor(colorBlack);
            }
            bottomLine.setVisibility(titleBean.checked ? View.VISIBLE : View.GONE);
        }

        @Override
        public int bindView(int i) {
            return R.layout.item_word_book_one;
        }
    }

    /**
     * Renders one row per meaning with its share. Example: a ratio of 40 fills the bar to 40 and
     * shows "40%".
     */
    private static class SyllabusAdapter extends BaseArrayRecyclerAdapter<ChildEntity> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ChildEntity childEntity, int i) {
            ProgressBar progress = (ProgressBar) holder.obtainView(R.id.progress);
            TextView tvPercent = (TextView) holder.obtainView(R.id.tvPercent);
            TextView tvMeaning = (TextView) holder.obtainView(R.id.tvMeaning);
            progress.setProgress(childEntity.getRatio());
            tvPercent.setText(childEntity.getRatio() + "%");
            tvMeaning.setText(childEntity.getMeaning());
        }

        @Override
        public int bindView(int i) {
            return R.layout.item_syllabus;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Lays out the inflected forms on a FrameLayout using margins instead of a layout manager.
     * Each label "type：word" is measured. A label wider than half the usable width starts a new
     * line at the left, an odd index goes into the right column at max/2, and an even index starts
     * a new line at the left.
     */
    private void addVariantWords() {
        List<WordSearchEntity.VariantEntity> variant = entity.word.variant;
        if (variant == null || variant.isEmpty()) {
            headBinding.separator.setVisibility(View.GONE);
            headBinding.layoutVariant.setVisibility(View.GONE);
            return;
        }
        headBinding.separator.setVisibility(View.VISIBLE);
        headBinding.layoutVariant.setVisibility(View.VISIBLE);


        // Sorts the entity's own list in place by combined character count, so short labels come
        // first and pair up into the two columns before the longer ones take whole lines.
        Collections.sort(variant, (o1, o2) -> o1.word.length() + o1.type_name.length() - (o2.word.length() + o2.type_name.length()));
        FrameLayout ll = headBinding.layoutVariant;
        // 防越界问题
        int max = Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dp2px(32);
        // 两格布局
        ll.removeAllViews();
        int y = 0;
        for (int i = 0; i < variant.size(); i++) {
            WordSearchEntity.VariantEntity entity = variant.get(i);
            String s = entity.type_name + "：" + entity.word;
            ExtractWordTextView tv = new ExtractWordTextView(context);
            tv.setOnClickWordListener(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tv.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            SpannableString str = new SpannableString(s);
            // Colors the type name together with the full-width colon that follows it, which is
            // type_name.length() + 1 characters.
            str.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_common)), 0, entity.type_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(str);
            // Measured with the paint that already carries the 16dip size, using the plain string,
            // since the span only changes color and not width.
            int width = (int) tv.getPaint().measureText(s);
            // 单词超出了一半，直接换行
            if (width > max / 2) {
                params.setMarginStart(0);
                if (i > 0) {
                    y += (tv.getPaint().descent() - tv.getPaint().ascent());
                }
            } else if (i % 2 != 0) {
                params.setMarginStart(max / 2);
            } else {
                params.setMarginStart(0);
                if (i > 1) {
                    y += (tv.getPaint().descent() - tv.getPaint().ascent());
                }
            }

            params.topMargin = y;
            tv.setLayoutParams(params);
            ll.addView(tv);
        }
    }

    /**
     * Header views are matched by identity. The notes button, the notes layout, the delete icon
     * and the play icon are matched by id, so both the notes button and the header notes layout
     * reach the same branch.
     */
    @Override
    public void onClick(View view) {
        if (view == headBinding.wordPron) {
            if (entity != null && entity.word != null) {
                // wordPron passes 1 to PlayWordManager.play and wordPron2 passes 2.
                PlayWordManager.play(entity.word.word, 1);
            }
        } else if (view == headBinding.wordPron2) {
            if (entity != null && entity.word != null) {
                PlayWordManager.play(entity.word.word, 2);
            }
        } else if (view == headBinding.ivAi) {
            AISentenceAnalysisFollowUpAct.Companion.launch(context, "0", entity.word.id, 1, null, null);
        } else if (view == headBinding.wordAdd) {
            // Requires login and then toggles the word in the new-word store. The icon is decided
            // by reading the database again instead of flipping the flag, so it shows what was
            // actually stored.
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (entity != null && entity.word != null) {
                    if (wordExist) {
                        NewWordSyncUtils.getInstance().deleteWord(entity.word.word);
                        showToast("删除生词成功");
                    } else {
                        entity.word.setUpdateTime();
                        entity.word.setFirstChar();
                        NewWordSyncUtils.getInstance().addWord(entity.word);
                        showToast("添加生词成功");
                    }

                    // The refresh message is posted only when something subscribes to
                    // WordDialogMsg.
                    if (EventBus.getDefault().hasSubscriberForEvent(WordDialogMsg.class)) {
                        EventBus.getDefault().post(new WordDialogMsg());
                    }

                    wordExist = dbAdapter.wordExist(entity.word.word);
                    if (wordExist) {
                        headBinding.wordAdd.setImageResource(R.drawable.svg_ic_delete);
                    } else {
                        headBinding.wordAdd.setImageResource(R.drawable.svg_ic_add);
                    }
                }
            }

        } else if (view == headBinding.tvSource) {
            // Builds a Channel from the video sentence so that ArticleManager can open its source
            // article at that sentence. sentenceSort is sort minus 1, so a sort of 5 becomes 4.
            // Any running T7Activity is finished first.
            if (mp4sentence != null) {
                Channel ch = new Channel();
                ch.catid = mp4sentence.catId + "";
                ch.catname = mp4sentence.catname;
                ch.download = mp4sentence.voice;
                ch.lmpic = mp4sentence.lmpic;
                ch.news_id = mp4sentence.article_id + "";
                ch.playurl = mp4sentence.voice;
                ch.thumb = mp4sentence.thumb;
                ch.title = mp4sentence.title;
                ch.type = mp4sentence.type;
                ch.sentenceSort = mp4sentence.sort - 1;
                AppManager.getAppManager().finishActivity(T7Activity.class);
                ArticleManager.enterAD(context, ch);
            }
        } else if (view == headBinding.tvVoiceSource) {
            // Same conversion for the audio sentence, finishing any running T34Activity before the
            // article is entered.
            if (mp3sentence != null) {
                Channel ch = new Channel();
                ch.catid = mp3sentence.catId + "";
                ch.catname = mp3sentence.catname;
                ch.download = mp3sentence.voice;
                ch.lmpic = mp3sentence.lmpic;
                ch.news_id = mp3sentence.article_id + "";
                ch.playurl = mp3sentence.voice;
                ch.thumb = mp3sentence.thumb;
                ch.title = mp3sentence.title;
                ch.type = mp3sentence.type;
                ch.sentenceSort = mp3sentence.sort - 1;
                AppManager.getAppManager().finishActivity(T34Activity.class);
                ArticleManager.enterAD(context, ch);
            }
        } else if (view == headBinding.tvVoiceMore) {
            // tvVoiceMore opens the sample sentences with 0 and tvMore with 1, matching the audio
            // and video header blocks.
            WordSampleSentenceActivity.Companion.launch(context, entity.word.id, entity.word.word, 0);
        } else if (view == headBinding.tvMore) {
            WordSampleSentenceActivity.Companion.launch(context, entity.word.id, entity.word.word, 1);
        } else if (view == headBinding.layoutSentence) {
            // The detail screen receives a one-item list holding only this sentence, starting at
            // index 0.
            if (mp4sentence != null) {
                ArrayList<SentenceEntity> list = new ArrayList<>();
                list.add(mp4sentence);
                com.quaviza.search.WordSentenceDetailActivity.Companion.launch(context, entity.word.word, list, 0);
            }
        } else if (view == headBinding.layoutVoiceSentence) {
            if (mp3sentence != null) {
                ArrayList<SentenceEntity> list = new ArrayList<>();
                list.add(mp3sentence);
                com.quaviza.search.WordSentenceDetailActivity.Companion.launch(context, entity.word.word, list, 0);
            }
        } else if (view.getId() == R.id.notes || view.getId() == R.id.layoutNotes) {
            // Builds a new note dialog on each open and keeps it in a field, so that the post and
            // delete callbacks can reload its list while it is showing.
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                wordNoteListDialog = new WordNoteListDialog(context, entity.word.id);
                wordNoteListDialog.showNoteList(this, entity.note_info);
            }
        } else if (view.getId() == R.id.ivDelete) {
            // Asks for confirmation; only the positive button calls commentsDelete.
            new AlertDialog(context)
                    .builder()
                    .setMsg("确认删除笔记？")
                    .setPositiveButton("删除", v -> commentsDelete())
                    .setNegativeButton("取消", null)
                    .show();
        } else if (view.getId() == R.id.ivPlay) {
            // Plays the header audio sentence's own voice URL. This path does not set
            // currentVoiceImageView.
            localPlayer.play(Uri.parse(entity.sentence_mp3.sentenceVoice));
        }
    }

    @Override
    public void commentsDelete() {
        JsonObject data = new JsonObject();
        data.addProperty("comment_id", entity.comment_id);
        JVolleyUtils.getInstance().send("comment_deletenewscomment", data, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> response) {
                entity.note_info = "";
                if (binding != null) {
                    addNote();
                }
                if (wordNoteListDialog != null && wordNoteListDialog.isShowing()) {
                    wordNoteListDialog.loadNotes();
                }
            }
        });
    }

    @Override
    public void postNote(String note) {
        showProgressDialog();
        JsonObject bodyParams = new JsonObject();
        bodyParams.addProperty("location", "");
        bodyParams.addProperty("type_flag", 3);
        bodyParams.addProperty("from_id", entity.word.id);
        bodyParams.addProperty("message", note);
        bodyParams.addProperty("username", BaseApplication.getInstance().userName);
        JVolleyUtils.getInstance().send("comment_newscommentadd", bodyParams, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> response) {
                showToast("发布成功");
                // The draft key joins a fixed prefix, the word and the user id, so drafts are kept
                // per word and per user.
                SPUtil.put("user_word_note_daft_" + entity.word.word + BaseApplication.getInstance().userID, "");
                entity.note_info = note;
                if (binding != null) {
                    addNote();
                }
                if (wordNoteListDialog != null && wordNoteListDialog.isShowing()) {
                    wordNoteListDialog.loadNotes();
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView ewe) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        extractWordDialog.setOnDismissListener(dialogInterface -> ewe.dismissSelected());
        extractWordDialog.show(word);
    }

    /**
     * Feeds the expandable list from the keys and map built in initAdapter. groupKey gives the
     * order of the groups and datas gives each group's rows. It is an inner class because the
     * binders use entity.word and the fragment's localPlayer. Each group title maps to one child
     * type, and each child type maps to one layout.
     */
    public class ExpandableAdapter extends BaseExpandableListAdapter implements ExtractWordEditText.OnClickWordListener {
        public static final int CHILD_TYPE_EXAMPLE = 0;
        public static final int CHILD_TYPE_TONGYI = 1;
        public static final int CHILD_TYPE_ANALYSE = 2;
        public static final int CHILD_TYPE_WEB_MEANING = 3;
        public static final int CHILD_TYPE_EN_MEANING = 4;
        public static final int CHILD_TYPE_PHRASE = 5;
        public static final int CHILD_TYPE_COLLINS = 6;
        public static final int CHILD_TYPE_CENTURY = 7;
        public static final int CHILD_TYPE_SAME_ROOT = 8;
        private final LayoutInflater inflater;
        private ArrayList<String> groupKey;
        /**
         * Every key in groupKey needs an entry here; getChildrenCount and getChild read the map
         * without a null check.
         */
        HashMap<String, ArrayList> datas;
        private ExtractWordDialog extractWordDialog;

        public ExpandableAdapter(Context context, ArrayList<String> groupKey, HashMap<String, ArrayList> datas) {
            this.groupKey = groupKey;
            this.datas = datas;
            inflater = LayoutInflater.from(context);
        }

        public ArrayList<String> getGroupKey() {
            return groupKey;
        }

        @Override
        public int getGroupCount() {
            // A null key list counts as zero groups.
            return groupKey == null ? 0 : groupKey.size();
        }

        @Override
        public int getChildrenCount(int i) {
            return datas.get(groupKey.get(i)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupKey.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return datas.get(groupKey.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every group and child reports id 0, and hasStableIds returns false, so the list does
            // not rely on ids to keep its state.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public int getChildTypeCount() {
            // Must stay larger than every CHILD_TYPE constant (0 to 8). ListView keeps a recycle
            // pool for each type, so adding a type means raising this value.
            return 9;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // A position past the data skips the lookup below and returns the group position.
            if (groupPosition >= getGroupCount() || (childPosition >= getChildrenCount(groupPosition)))
                return groupPosition;

            switch (groupKey.get(groupPosition)) {
                case ANALYSE:
                    return CHILD_TYPE_ANALYSE;
                case PHRASE:
                    return CHILD_TYPE_PHRASE;
                case COLLINS:
                    return CHILD_TYPE_COLLINS;
                case CENTURY_WORD_CLASS:
                    return CHILD_TYPE_CENTURY;
                case EN_MEANING:
                    return CHILD_TYPE_EN_MEANING;
                case WEB_MEANING:
                    return CHILD_TYPE_WEB_MEANING;
                // Synonyms and antonyms share one child type and therefore one layout and one
                // binder.
                case TONG_YI:
                case FAN_YI:
                    return CHILD_TYPE_TONGYI;
                case SENTENCE:
                    return CHILD_TYPE_EXAMPLE;
                case SAME_ROOT:
                    return CHILD_TYPE_SAME_ROOT;
            }
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Group headers recycle their view. When a group is expanded, its header gets a background
         * rounded only at the top so it joins its rows; the last row has a rounded bottom. A
         * collapsed header is rounded on all sides. The SENTENCE group has no arrow icon.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_expanda_group, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.textView);
            tv.setText(getGroup(groupPosition).toString());
            if (isExpanded) {
                tv.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_background_inner_top_radio8));
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, SENTENCE.equals(groupKey.get(groupPosition)) ? 0 : R.drawable.group_close, 0);
            } else {
                tv.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_background_inner_8));
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, SENTENCE.equals(groupKey.get(groupPosition)) ? 0 : R.drawable.group_expand, 0);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            if (groupPosition >= getGroupCount() || (childPosition >= getChildrenCount(groupPosition)))
                return convertView;
            int childType = getChildType(groupPosition, childPosition);
            if (convertView == null) {
                switch (childType) {
                    case CHILD_TYPE_TONGYI:
                        convertView = inflater.inflate(R.layout.item_word_tongyi, parent, false);
                        break;
                    case CHILD_TYPE_ANALYSE:
                        convertView = inflater.inflate(R.layout.item_word_analyse, parent, false);
                        break;
                    case CHILD_TYPE_PHRASE:
                    case CHILD_TYPE_WEB_MEANING:
                        convertView = inflater.inflate(R.layout.item_word_web_meaning, parent, false);
                        break;
                    case CHILD_TYPE_EN_MEANING:
                    case CHILD_TYPE_CENTURY:
                        convertView = inflater.inflate(R.layout.item_word_en_meaning, parent, false);
                        break;
                    case CHILD_TYPE_SAME_ROOT:
                        convertView = inflater.inflate(R.layout.item_word_same_root, parent, false);
                        break;
                    case CHILD_TYPE_COLLINS:
                        convertView = inflater.inflate(R.layout.item_word_collins_word_info_fragment, parent, false);
                        break;
                    default:
                        // CHILD_TYPE_EXAMPLE falls through to this layout.
                        convertView = inflater.inflate(R.layout.item_word_example, parent, false);
                        break;
                }
            }
            switch (childType) {
                case CHILD_TYPE_EXAMPLE:
                    bindExampleView(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_TONGYI:
                    bindTongYiView(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_ANALYSE:
                    bindTongAnalyse(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_CENTURY:
                    bindCentury(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_PHRASE:
                case CHILD_TYPE_WEB_MEANING:
                    bindWebMeaning(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_EN_MEANING:
                    bindEnMeaning(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_COLLINS:
                    bindCollins(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_SAME_ROOT:
                    bindSameRoot(convertView, groupPosition, childPosition);
                    break;
                default:
                    break;
            }
            // The last row of a group gets a background with rounded bottom corners that follows
            // the dark or light mode; every other row gets the flat theme color.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                convertView.setBackgroundResource(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK ? R.drawable.bg_black_bottom_radio8 : R.drawable.bg_white_bottom_radio8);
            } else {
                convertView.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_background_inner));
            }

            return convertView;
        }

        /**
         * Shows the Collins entry as one line with the part of speech in bold, plus only the first
         * example when any exist. Both texts accept word taps.
         */
        private void bindCollins(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.CollinsMeaning ws = (WordSearchEntity.CollinsMeaning) getChild(groupPosition, childPosition);
            ExtractWordEditText title = BaseViewHolder.get(convertView, R.id.title);
            ExtractWordEditText example = BaseViewHolder.get(convertView, R.id.example);
            // The bold span covers only the type prefix. Example: type "n." bolds the first 2
            // characters of "n. en cn".
            title.setText(SpannableUtils.setTextBold(ws.type + " " + ws.en + " " + ws.cn, 0, ws.type.length()));
            title.setOnClickWordListener(this);
            if (ws.example != null && ws.example.size() > 0) {
                example.setVisibility(View.VISIBLE);
                example.setText("例:" + ws.example.get(0).en + "\n" + ws.example.get(0).cn);
                example.setOnClickWordListener(this);
            } else {
                example.setVisibility(View.GONE);
            }
        }

        /**
         * Each word class holds its own nested ListView of meanings. When the row is recycled and
         * already has a CenturyWordAdapter, that adapter gets the new data instead of a new
         * adapter being created.
         */
        private void bindCentury(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.CenturyWordClass ws = (WordSearchEntity.CenturyWordClass) getChild(groupPosition, childPosition);
            TextView type = BaseViewHolder.get(convertView, R.id.type);
            ListView listView = BaseViewHolder.get(convertView, R.id.listView);
            type.setText(ws._class);
            ListAdapter adapter = listView.getAdapter();
            if (adapter instanceof WordInfoFragment.CenturyWordAdapter) {
                ((CenturyWordAdapter) adapter).setDataNotify(ws.meanings);
            } else {
                listView.setAdapter(new CenturyWordAdapter(context, ws.meanings, this));
            }
        }

        /**
         * Same reuse pattern as bindCentury, for the English-English meanings.
         */
        private void bindEnMeaning(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.EnMeaning ws = (WordSearchEntity.EnMeaning) getChild(groupPosition, childPosition);
            TextView type = BaseViewHolder.get(convertView, R.id.type);
            ListView listView = BaseViewHolder.get(convertView, R.id.listView);
            type.setText(ws.type);
            ListAdapter adapter = listView.getAdapter();
            if (adapter instanceof EnMeaningAdapter) {
                ((EnMeaningAdapter) adapter).setDataNotify(ws.titles);
            } else {
                listView.setAdapter(new EnMeaningAdapter(context, ws.titles, this));
            }
        }

        /**
         * Used for both PHRASE and WEB_MEANING rows. The number is 1-based (child 0 shows "1. "),
         * and the English text is set plainly first and then again with the word highlighted.
         */
        private void bindWebMeaning(View convertView, int groupPosition, int childPosition) {
            WordSentence ws = (WordSentence) getChild(groupPosition, childPosition);
            TextView descCn = BaseViewHolder.get(convertView, R.id.desc_cn);
            ExtractWordEditText descEn = BaseViewHolder.get(convertView, R.id.desc_en);
            TextView index = MyBaseAdapter.ViewHolder.get(convertView, R.id.index);
            index.setText(String.format(Locale.getDefault(), "%d. ", childPosition + 1));
            descEn.setText(ws.en);
            descCn.setText(ws.cn);
            descEn.setText(SpannableUtils.setWordColor(ws.en, entity.word.word));
            descEn.setOnClickWordListener(this);
        }

        /**
         * Binds like bindWebMeaning, but a tap on the English text opens WordDetailActivity for
         * the whole English phrase instead of the word dialog.
         */
        private void bindPhrase(View convertView, int groupPosition, int childPosition) {
            final WordSentence ws = (WordSentence) getChild(groupPosition, childPosition);
            TextView descCn = BaseViewHolder.get(convertView, R.id.desc_cn);
            TextView descEn = BaseViewHolder.get(convertView, R.id.desc_en);
            TextView index = MyBaseAdapter.ViewHolder.get(convertView, R.id.index);
            index.setText(String.format(Locale.getDefault(), "%d. ", childPosition + 1));
            descEn.setText(ws.en);
            descCn.setText(ws.cn);
            descEn.setText(SpannableUtils.setWordColor(ws.en, entity.word.word));
            descEn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WordDetailActivity.launch(getActivity(), ws.en);
                }
            });
        }

        /**
         * 词汇辨析
         */
        private void bindTongAnalyse(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.Analyse ws = (WordSearchEntity.Analyse) getChild(groupPosition, childPosition);
            ExtractWordEditText word = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_word);
            TextView desc = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_desc);
            // Clearing the text when bianxi is empty keeps a recycled row from showing another
            // entry's words.
            if (TextUtils.isEmpty(ws.bianxi)) {
                word.setText("");
            } else {
                word.setText(ws.bianxi);
                word.setOnClickWordListener(this);
            }
            desc.setText(ws.analyse);
        }

        /**
         * 同义词
         */
        private void bindTongYiView(View convertView, int groupPosition, int childPosition) {
            // Puts the part of speech and any extended meaning on the first line and the words on
            // the second. The separator that is replaced depends on the format: with extend_mean,
            // "a|b" becomes "a b"; without it, "a,b" becomes "a b".
            WordSearchEntity.Tongyi tongyi = (WordSearchEntity.Tongyi) getChild(groupPosition, childPosition);
            TextView wordType = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_type);
            ExtractWordEditText wordContent = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_content);
            if (!TextUtils.isEmpty(tongyi.extend_mean)) {
                wordType.setText(String.format("%s %s", tongyi.cixing, tongyi.extend_mean));
                wordContent.setText(tongyi.danci.replace("|", " "));
            } else {
                wordType.setText(String.format("%s", tongyi.cixing));
                wordContent.setText(tongyi.danci.replace(",", " "));
            }
            wordContent.setOnClickWordListener(this);
        }

        /**
         * 同根词
         */
        private void bindSameRoot(View convertView, int groupPosition, int childPosition) {
            // Returns without binding when the positions are past the data.
            if (groupPosition >= getGroupCount() || (childPosition >= getChildrenCount(groupPosition)))
                return;
            WordSearchEntity.SameRoot.WordListBean.ListBean listBean = (WordSearchEntity.SameRoot.WordListBean.ListBean) getChild(groupPosition, childPosition);
            TextView wordType = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_type);
            TextView wordMean = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_mean);
            ExtractWordEditText wordContent = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_content);
            wordType.setText(listBean.pos);
            wordContent.setText(listBean.root);
            wordMean.setText(listBean.mean);
            wordContent.setOnClickWordListener(this);
        }

        /**
         * The play button uses the fragment's shared localPlayer with this sentence's voice URL.
         * The English text is highlighted and responds to word taps.
         */
        private void bindExampleView(View convertView, int groupPosition, int childPosition) {
            final WordSentence ws = (WordSentence) getChild(groupPosition, childPosition);
            TextView descCn = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc_cn);
            ExtractWordEditText descEn = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc_en);
            ImageView play = (ImageView) MyBaseAdapter.ViewHolder.get(convertView, R.id.play);
            TextView index = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.index);
            index.setText(String.format(Locale.getDefault(), "%d. ", childPosition + 1));
            descEn.setText(ws.en);
            descCn.setText(ws.cn);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    localPlayer.play(Uri.parse(ws.voice));
                }
            });
            descEn.setText(SpannableUtils.setWordColor(ws.en, entity.word.word));
            descEn.setOnClickWordListener(this);

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        @Override
        public void onClickWord(String word, final ExtractWordEditText ewe, float x, float y) {
            if (TextUtils.isEmpty(word)) {
                return;
            }
            if (extractWordDialog == null) {
                extractWordDialog = new ExtractWordDialog(context).builder();
            }
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ewe.requestFocus();
                    ewe.setFocusable(false);
                }
            });
            extractWordDialog.show(word);
        }
    }

    /**
     * centurry word 适配器
     */
    public static class CenturyWordAdapter extends MyBaseAdapter<WordSearchEntity.Meaning> {
        private ExtractWordEditText.OnClickWordListener listener;

        public CenturyWordAdapter(Context context, ArrayList<WordSearchEntity.Meaning> mData, ExtractWordEditText.OnClickWordListener listener) {
            super(context, mData);
            this.listener = listener;
        }

        @Override
        protected void bindView(View convertView, WordSearchEntity.Meaning meaning, int position) {
            TextView index = (TextView) ViewHolder.get(convertView, R.id.position);
            ExtractWordEditText desc = (ExtractWordEditText) ViewHolder.get(convertView, R.id.desc);
            ExtractWordEditText descEn = (ExtractWordEditText) ViewHolder.get(convertView, R.id.desc_en);
            TextView descCn = (TextView) ViewHolder.get(convertView, R.id.desc_cn);
            index.setText(String.format(Locale.getDefault(), "%d. ", position + 1));
            desc.setText(meaning.meaning);
            desc.setOnClickWordListener(listener);

            if (meaning.example == null || (TextUtils.isEmpty(meaning.example.en) && TextUtils.isEmpty(meaning.example.cn))) {
                descEn.setVisibility(View.GONE);
                descCn.setVisibility(View.GONE);
            } else {
                descEn.setVisibility(View.VISIBLE);
                descCn.setVisibility(View.VISIBLE);
                descEn.setText(meaning.example.en);
                descCn.setText(meaning.example.cn);
                descEn.setOnClickWordListener(listener);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_century_word;
        }
    }

    /**
     * 单词释义 适配器
     */
    public class EnMeaningAdapter extends MyBaseAdapter<String> {
        private ExpandableAdapter listener;

        public EnMeaningAdapter(Context context, ArrayList<String> mData, ExpandableAdapter listener) {
            super(context, mData);
            this.listener = listener;
        }

        @Override
        protected void bindView(View convertView, String s, int position) {
            TextView index = (TextView) ViewHolder.get(convertView, R.id.position);
            ExtractWordEditText desc = (ExtractWordEditText) ViewHolder.get(convertView, R.id.desc);
            index.setText(String.format(Locale.getDefault(), "%d. ", position + 1));
            desc.setText(s);
            desc.setOnClickWordListener(listener);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_en_meaning_list;
        }
    }

    /**
     * 用法简化
     */
    public static class BaseViewHolder {
        public static <D extends View> D get(View view, int valueId) {
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(valueId);
            if (childView == null) {
                childView = view.findViewById(valueId);
                viewHolder.put(valueId, childView);
            }
            return (D) childView;
        }
    }

    /**
     * Starts the new request first and then cancels the previous one; the field still holds the
     * old handle at that point, so the new request is not the one cancelled.
     */
    private void search(final String word) {
        Subscription mSubscription = DictManager.getInstance().getWordInfo(word, getSubscriber());
        unSubscribe();
        this.mSubscription = mSubscription;
    }

    /**
     * onStart shows the progress dialog, onNext stores the result and renders it, onError closes
     * the dialog and shows the message, and onCompleted closes the dialog.
     */
    private Subscriber<WordSearchEntity> getSubscriber() {
        return new Subscriber<WordSearchEntity>() {
            @Override
            public void onStart() {
                showProgressDialog();
                LogUtil.e("---------------开始查询");
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
                LogUtil.e("---------------结束查询");
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onNext(WordSearchEntity response) {
                entity = response;
                initData();
            }
        };
    }

    /**
     * Cancels only a subscription that is still active; the field is cleared only in that case.
     */
    private void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * Connects playback events to the voice icon animation: start when prepared, stop when
     * completed. onCompletion still returns the superclass's value.
     */
    class LocalPlayerListener extends PlayerListener {
        @Override
        public void onPrepared() {
            super.onPrepared();
            startOrStopAnim(true);
        }

        @Override
        public int onCompletion() {
            startOrStopAnim(false);
            return super.onCompletion();
        }
    }
}
