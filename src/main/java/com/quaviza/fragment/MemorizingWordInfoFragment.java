/*
 * Shows the detail page for one word being memorized. The page asks the server for the word's
 * details and renders the response once: a header with pronunciation and meaning, a row of variant
 * forms, a tabbed list of example sentences, a tabbed list of related words, and Collins
 * dictionary entries. The curShowSentence and curShowWord fields record the active tab, and the
 * adapters read them to decide how each row looks. A player broadcast, registered in onResume and
 * unregistered in onPause, keeps the play icons of the header and the sentence rows in step with
 * audio playback. Tapping a word in most texts opens one shared, lazily built lookup dialog.
 */
package com.quaviza.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.ErrorWordCorrectionActivity;
import com.quaviza.activity.setting.DictDownloadActivity;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.dialog.WordNoteListDialogNew;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.MemorizingWordInfoContainer;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.SentenceEntity;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.search.WordSampleSentenceActivity;
import com.quaviza.search.WordSentenceDetailActivity;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;
import com.velviria.databinding.CollinsExampleItemBinding;
import com.velviria.databinding.FragmentMemorizingWordInfoBinding;
import com.velviria.databinding.ItemWordCollinsBinding;
import com.velviria.databinding.ItemWordMemorizingBinding;
import com.velviria.databinding.MemorizingWordSentenceItemBinding;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemorizingWordInfoFragment extends BaseFragment {
    private FragmentMemorizingWordInfoBinding binding;
    private BackWordEntity wordEntity;
    private ExtractWordDialog extractWordDialog;
    /**
     * Read once in onCreate and never changed afterwards. It picks which spelling and label the
     * header shows.
     */
    private boolean isUs = false;
    private SentenceAdapter sentenceAdapter;
    private SharedPreferences wordSp = BaseApplication.getInstance().getSharedPreferences("word_request", Context.MODE_PRIVATE);
    private NewWordDbAdapter dbAdapter;
    private boolean wordIsCollect = false;
    /**
     * Holds one of the SENTENCE_* values, or -1 until setData picks the first sentence tab that
     * has data. SentenceAdapter reads it on every bind to choose the row layout.
     */
    private int curShowSentence = -1;
    /**
     * Holds one of the WORD_* values, or -1 until a tab is chosen. It decides which adapter wordRv
     * uses and how WordAdapter lays out each row.
     */
    private int curShowWord = -1;

    /**
     * The sentence tab codes (0 to 3) and the word tab codes (4 to 8) use ranges that do not
     * overlap. SENTENCE_PAPER is also passed on as the mode argument when the paper list opens the
     * full sentence screen.
     */
    private static final int SENTENCE_MP4 = 0;
    private static final int SENTENCE_MP3 = 1;
    private static final int SENTENCE_PAPER = 2;
    private static final int SENTENCE_LOCAL = 3;

    /**
     * These codes are only compared against curShowWord. The order in which setData checks them
     * decides the default tab, not the numeric order.
     */
    private static final int WORD_PHRASE = 4;
    private static final int WORD_DERIVE = 5;
    private static final int WORD_AFFIXES = 6;
    private static final int WORD_ANALYSE = 7;
    private static final int WORD_COLLINS = 8;

    /**
     * Stays -1 unless the server response carried a word record. errorRecovery and note use it as
     * a check for whether the details have loaded.
     */
    private int wordid = -1;
    /**
     * Makes setData render only once. Any later callback for the same request is ignored, even if
     * it carries different data.
     */
    private boolean dataSeted = false;
    private WordAdapter wordAdapter = new WordAdapter();
    private WordCollinsAdapter wordCollinsAdapter = new WordCollinsAdapter();

    private String vocabId;
    private MusicPlayBroadcast musicPlayBroadcast;
    /**
     * Set when the header pronunciation is tapped. It tells MusicPlayBroadcast that playback
     * events belong to the header icon rather than to a sentence row.
     */
    private boolean isTopWordPlay;

    /**
     * The argument key must match the one onCreate reads back. The collinsExits flag is not stored
     * in the bundle.
     */
    public static MemorizingWordInfoFragment getInstance(BackWordEntity wordEntity,boolean collinsExits) {
        MemorizingWordInfoFragment fragment = new MemorizingWordInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("wordEntity", wordEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle from getInstance. A fragment created any other way has no
        // arguments, and this call then fails.
        wordEntity = getArguments().getParcelable("wordEntity");
        isUs = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memorizing_word_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The vocabulary id is stored per user, so the key is built from the current user id. The
        // same id is sent as "cid" with the request and later passed to the paper sentence screen.
        vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
        getWordInfo(vocabId, wordEntity.word);
    }

    private void getWordInfo(String id, String word) {
        JsonObject map = new JsonObject();
        map.addProperty("word", word);
        map.addProperty("cid", id);
        // The response goes straight to setData. The cache flag is passed through to the request
        // helper, and with setData's one-shot guard, only the first non-null result reaches the
        // screen.
        JVolleyUtils.getInstance().send("word_getworddetail", map, new RequestCallBack<MemorizingWordInfoContainer>() {
            @Override
            public void onSuccess(ResponseInfo<MemorizingWordInfoContainer> response) {
                setData(response.result);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * Lays out variant forms by hand inside a FrameLayout, using margins instead of a layout
     * manager. Short entries fill two columns; an entry wider than half the width gets a row of
     * its own. With no variants, both the icon and the container are hidden.
     */
    private void addVariantWords(List<WordSearchEntity.VariantEntity> wordList) {
        if (wordList == null || wordList.isEmpty()) {
            binding.variantIcon.setVisibility(View.GONE);
            binding.layoutVariant.setVisibility(View.GONE);
            return;
        }

        // The sort puts entries in ascending order of word length plus type-name length. For
        // example, with "pl.：mice" and "past tense：swam", the shorter one sorts first and takes
        // the left column of the first row.
        binding.layoutVariant.setVisibility(View.VISIBLE);

        //排序  长的放最后，短的放前面
        Collections.sort(wordList, (variantEntity, other) -> variantEntity.word.length() + variantEntity.type_name.length()
                - (other.word.length() + other.type_name.length()));
        // The column width is half the screen width minus 32dp, which is the space the container
        // is assumed to have. Old children are removed first, so a second call does not stack
        // duplicate views.
        FrameLayout container = binding.layoutVariant;
        int containerWidth = Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dp2px(32);
        container.removeAllViews();
        int marginTop = 0;
        for (int i = 0; i < wordList.size(); i++) {
            WordSearchEntity.VariantEntity obj = wordList.get(i);
            String meaning = obj.type_name + "：" + obj.word;
            ExtractWordTextView v = new ExtractWordTextView(context);
            v.setOnClickWordListener((text, editText) -> {
                if (TextUtils.isEmpty(text)) return;
                if (extractWordDialog == null) {
                    extractWordDialog = new ExtractWordDialog(context).builder();
                }
                extractWordDialog.setOnDismissListener(dialog -> {
                    editText.requestFocus();
                    editText.setFocusable(false);
                });

                extractWordDialog.show(text);
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            SpannableString builder = new SpannableString(meaning);
            // Colors the type name and the full-width colon after it, hence the length plus one.
            // The word after the colon keeps the default text color.
            builder.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_common)), 0, obj.type_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            v.setText(builder);
            // The width is measured with the view's own paint after the text size is set. It is
            // compared against half the container width to choose between one column and two.
            int textLen = (int) v.getPaint().measureText(meaning);
            int oneLineLen = containerWidth / 2;
            // A wide entry starts at the left edge. It moves down one line height (descent minus
            // ascent) unless it is the first entry, which stays at the top.
            if (textLen > oneLineLen) {
                lp.setMarginStart(0);
                if (i > 0)
                    marginTop += (v.getPaint().descent() - v.getPaint().ascent());
            } else {
                // Short entries alternate columns by index. For three short entries, index 0 is
                // left at offset 0, index 1 is right at offset 0, and index 2 is left, one line
                // height lower. The offset only grows on even indexes above 1.
                if (i % 2 != 0) {
                    lp.setMarginStart(oneLineLen);
                } else {
                    lp.setMarginStart(0);
                    if (i > 1) {
                        marginTop += (v.getPaint().descent() - v.getPaint().ascent());
                    }
                }
            }
            lp.topMargin = (marginTop);
            v.setLayoutParams(lp);
            container.addView(v);
        }
    }

    /**
     * Fills every section from the server response. It shows a toast and stops on null, so the
     * user sees the failure. When the response has a word record, that record replaces the
     * argument entity for the header text, and its id becomes wordid.
     */
    private void setData(MemorizingWordInfoContainer datas) {
        if (datas == null) {
            showToast("网络异常");
            return;
        }
        if (dataSeted) return;
        dataSeted = true;
        BackWordEntity newData = wordEntity;
        // Variants are drawn only from the server's word record. If there is no record, the
        // variant row is left as inflated.
        if (datas.getWord() != null) {
            addVariantWords(datas.getWord().variant);
            newData = datas.getWord();
            wordid = newData.id;
        }

        //设置头部
        binding.word.setText(newData.word);
        if (isUs) {
            binding.wordPron.setText("美 " + newData.spellUs);
        } else {
            binding.wordPron.setText("英 " + newData.spell);
        }
        // Playback and the glossary check use the word from the arguments, while the header shows
        // the server's copy. Setting isTopWordPlay before playing routes the next player
        // broadcasts to the header icon.
        binding.wordPronConainer.setOnClickListener(v -> {
            isTopWordPlay = true;
            app.player.release();
            PlayWordManager.playByReciteWord(wordEntity.word);
        });

        binding.meaning.setText(newData.meaning);
        if (TextUtils.isEmpty(newData.root)) {
            binding.rootIcon.setVisibility(View.GONE);
        } else {
            binding.root.setText(newData.root);
        }

        binding.wordAdd.setOnClickListener(v -> {
            addToMyGlossary();
        });
        dbAdapter = NewWordDbAdapter.getInstance();
        // dbAdapter is first assigned here, and addToMyGlossary relies on it. The button listener
        // is attached only a few lines earlier, so it cannot be clicked before this runs.
        wordIsCollect = dbAdapter.wordExist(wordEntity.word);
        if (wordIsCollect) {
            binding.wordAdd.setImageResource(R.drawable.new_word_delete);
        } else {
            binding.wordAdd.setImageResource(R.drawable.new_word_add);
        }

        // The receiver in onResume is only registered once this adapter exists. A fragment resumed
        // before the data arrives therefore gets no playback updates until its next resume.
        sentenceAdapter = new SentenceAdapter();
        binding.sentenceRv.setNestedScrollingEnabled(false);
        binding.sentenceRv.setAdapter(sentenceAdapter);
        BackWordEntity finalWordEntity = newData;
        if (datas != null) {
            List<SentenceEntity> mp4List = datas.getSentence_mp4();
            if (mp4List != null && mp4List.size() != 0) {
                // The first non-empty list in the order mp4, mp3, paper becomes the default tab,
                // because each later block sees curShowSentence is no longer -1. Empty lists keep
                // their tab buttons in the inflated visibility.
                if (curShowSentence == -1) {
                    curShowSentence = SENTENCE_MP4;  // mp4
                    controlSentenceView(mp4List);
                }
                binding.sentenceMp4.setVisibility(View.VISIBLE);
                binding.sentenceMp4.setOnClickListener(v -> {
                    curShowSentence = SENTENCE_MP4;  // mp4
                    controlSentenceView(mp4List);
                });
            }

            List<SentenceEntity> mp3List = datas.getSentence_mp3();
            if (mp3List != null && mp3List.size() != 0) {
                if (curShowSentence == -1) {
                    curShowSentence = SENTENCE_MP3;  // mp3
                    controlSentenceView(mp3List);
                }
                binding.sentenceMp3.setVisibility(View.VISIBLE);
                binding.sentenceMp3.setOnClickListener(v -> {
                    curShowSentence = SENTENCE_MP3;  // mp3
                    controlSentenceView(mp3List);
                });
            }
            List<SentenceEntity> paperList = datas.getSentence_paper();
            if (paperList != null && paperList.size() != 0) {
                if (curShowSentence == -1) {
                    curShowSentence = SENTENCE_PAPER;  // paper
                    controlSentenceView(paperList);
                }
                binding.sentencePaper.setVisibility(View.VISIBLE);
                binding.sentencePaper.setOnClickListener(v -> {
                    curShowSentence = SENTENCE_PAPER;  // paper
                    controlSentenceView(paperList);
                });
            }
            // Each click reads curShowSentence at that moment, so it opens the list for whichever
            // tab is active. The mp4 tab passes 1 as the mode, while mp3 and local pass 0. Paper
            // uses the overload that also takes vocabId.
            binding.showMoreSentence.setOnClickListener(v -> {
                switch (curShowSentence) {
                    case SENTENCE_MP4:
                        WordSampleSentenceActivity.Companion.launch(context, finalWordEntity.id + "", wordEntity.word, 1);
                        break;
                    case SENTENCE_MP3:
                        WordSampleSentenceActivity.Companion.launch(context, finalWordEntity.id + "", wordEntity.word, 0);
                        break;
                    case SENTENCE_PAPER:
                        WordSampleSentenceActivity.launch(context, finalWordEntity.id + "", vocabId, wordEntity.word, SENTENCE_PAPER);
                        break;
                    case SENTENCE_LOCAL:
                        WordSampleSentenceActivity.Companion.launch(context, finalWordEntity.id + "", wordEntity.word, 0);
                        break;
                }
            });

            List<BackWordEntity> deriveList = datas.getDerive();
            if (deriveList != null && deriveList.size() != 0) {
                if (curShowWord == -1) {
                    curShowWord = WORD_DERIVE;// derive
                    controlWordView(deriveList);
                }
                binding.wordDerive.setVisibility(View.VISIBLE);
                binding.wordDerive.setOnClickListener(v -> {
                    curShowWord = WORD_DERIVE;// derive
                    controlWordView(deriveList);
                });
            }
            List<BackWordEntity> affixesList = datas.getAffixes();
            List<BackWordEntity> datas2 = new ArrayList<>();
            if (affixesList != null && affixesList.size() != 0) {
                // Flattens each affix group into one list: the parent, then its children. A parent
                // A with children B and C gives [A, B, C]. The parent's child field is cleared, so
                // the flattened list holds no nested references.
                for (BackWordEntity entity : affixesList) {
                    List<BackWordEntity> child = entity.child;
                    entity.child = null;
                    datas2.add(entity);
                    if (child != null && child.size() != 0) {
                        datas2.addAll(child);
                    }
                }
                if (curShowWord == -1) {
                    curShowWord = WORD_AFFIXES;// affixes     合并
                    controlWordView(datas2);
                }
                binding.wordAffixes.setVisibility(View.VISIBLE);
                binding.wordAffixes.setOnClickListener(v -> {
                    curShowWord = WORD_AFFIXES;// affixes
                    controlWordView(datas2);
                });
            }
            List<BackWordEntity> analyseList = new ArrayList<>();
            if (datas.getAnalyse() != null && !TextUtils.isEmpty(datas.getAnalyse().words)) {
                analyseList.add(datas.getAnalyse());
            }
            // The analysis entry is only used when its words field is non-empty. Its fields are
            // copied into word and meaning so WordAdapter can show it like any other word. Each
            // child's contrast word and explanation are appended after the parent.
            if (analyseList.size() != 0) {
                BackWordEntity parent = analyseList.get(0);
                parent.word = parent.words;
                if (parent.child != null && parent.child.size() != 0) {
                    for (BackWordEntity child : parent.child) {
                        child.word = child.bianxi;
                        child.meaning = child.analyse;
                        analyseList.add(child);
                    }
                }
                if (curShowWord == -1) {
                    curShowWord = WORD_ANALYSE;// analyse
                    controlWordView(analyseList);
                }
                binding.wordAnalyse.setVisibility(View.VISIBLE);
                binding.wordAnalyse.setOnClickListener(v -> {
                    curShowWord = WORD_ANALYSE;// analyse
                    controlWordView(analyseList);
                });
            }
            List<BackWordEntity> phraseList = datas.getPhrase();
            if (phraseList != null && phraseList.size() != 0) {
                // Phrase entries arrive with separate English and Chinese fields. They are copied
                // into word and meaning in place, because WordAdapter's non-affix layout reads
                // only those two fields.
                for (BackWordEntity entity : phraseList) {
                    entity.word = entity.en;
                    entity.meaning = entity.cn;
                }
                if (curShowWord == -1) {
                    curShowWord = WORD_PHRASE;// phrase
                    controlWordView(phraseList);
                }
                binding.wordPhrase.setVisibility(View.VISIBLE);
                binding.wordPhrase.setOnClickListener(v -> {
                    curShowWord = WORD_PHRASE;// phrase
                    controlWordView(phraseList);
                });
            }
            // Collins comes last, so it becomes the default word tab only when none of derive,
            // affixes, analysis or phrase had data.
            getCollinsData(datas.getCollins_meaning());
        } else {
            curShowSentence = SENTENCE_LOCAL;
            binding.sentenceLocal.setVisibility(View.VISIBLE);
            ArrayList<WordSentence> wordSentences = MemorizingWordDbHelper.getInstance(vocabId).findSentence(wordEntity.word);
            if (wordSentences != null) {
                // Converts local database sentences into SentenceEntity rows by copying the
                // Chinese text, the English text and the voice. No thumbnail or source is copied.
                List<SentenceEntity> mp4List2 = new ArrayList<>();
                for (WordSentence entity : wordSentences) {
                    SentenceEntity sentenceEntity = new SentenceEntity();
                    sentenceEntity.cn = entity.cn;
                    sentenceEntity.en = entity.en;
                    sentenceEntity.voice = entity.voice;
                    mp4List2.add(sentenceEntity);
                }
                controlSentenceView(mp4List2);
            }
            binding.showMoreSentence.setVisibility(View.GONE);
        }

    }

    /**
     * The Collins tab shows nothing when the list is null or empty. Otherwise the list is copied
     * into wordCollinsAdapter, and controlWordView is passed null because the Collins path never
     * reads that argument.
     */
    private void getCollinsData( List<WordSearchEntity.CollinsMeaning> collins_meaning) {
        if (collins_meaning != null && collins_meaning.size() > 0) {
            if (curShowWord == -1) {
                curShowWord = WORD_COLLINS;
                controlWordView(null);
            }
            binding.wordCollins.setVisibility(View.VISIBLE);
            binding.wordCollins.setOnClickListener(v -> {
                curShowWord = WORD_COLLINS;// collins
                controlWordView(null);
            });
            wordCollinsAdapter.update(collins_meaning);
        }
    }

    /**
     * Resets every word tab to the unselected color, highlights the one in curShowWord, then
     * points wordRv at the matching adapter. Callers must set curShowWord first. It returns early
     * when the fragment is detached, because getResources would fail without a context.
     */
    private void controlWordView(List<BackWordEntity> datas) {
        if (getContext() == null) return;
        binding.wordPhrase.setTextColor(Color.parseColor("#26292C"));
        binding.wordDerive.setTextColor(Color.parseColor("#26292C"));
        binding.wordAffixes.setTextColor(Color.parseColor("#26292C"));
        binding.wordAnalyse.setTextColor(Color.parseColor("#26292C"));
        binding.wordCollins.setTextColor(Color.parseColor("#26292C"));
        switch (curShowWord) {
            case WORD_PHRASE:
                binding.wordPhrase.setTextColor(getResources().getColor(R.color.blue_neutral));
                break;
            case WORD_DERIVE:
                binding.wordDerive.setTextColor(getResources().getColor(R.color.blue_neutral));
                break;
            case WORD_AFFIXES:
                binding.wordAffixes.setTextColor(getResources().getColor(R.color.blue_neutral));
                break;
            case WORD_ANALYSE:
                binding.wordAnalyse.setTextColor(getResources().getColor(R.color.blue_neutral));
                break;
            case WORD_COLLINS:
                binding.wordCollins.setTextColor(getResources().getColor(R.color.blue_neutral));
                break;
        }
        // A null list is only allowed when curShowWord is WORD_COLLINS. Any other tab passes it to
        // WordAdapter.update, which copies it with addAll and needs a non-null list.
        if (curShowWord != WORD_COLLINS) {
            wordAdapter.update(datas);
            binding.wordRv.setAdapter(wordAdapter);
            binding.wordRv.setNestedScrollingEnabled(false);
            binding.wordRv.setHasFixedSize(true);
            wordAdapter.notifyDataSetChanged();
        } else {
            binding.wordRv.setAdapter(wordCollinsAdapter);
            binding.wordRv.setNestedScrollingEnabled(false);
            wordCollinsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Swaps the sentence rows and highlights the active tab. curShowSentence must already hold the
     * new tab, because the rows it triggers bind with that value to choose video or audio layout.
     */
    private void controlSentenceView(List<SentenceEntity> datas) {
        if (getContext() == null) return;
        binding.sentenceMp4.setTextColor(Color.parseColor("#26292C"));
        binding.sentenceMp3.setTextColor(Color.parseColor("#26292C"));
        binding.sentencePaper.setTextColor(Color.parseColor("#26292C"));
        binding.sentenceLocal.setTextColor(Color.parseColor("#26292C"));

        // The adapter's own list is cleared and refilled instead of being replaced, so the
        // RecyclerView keeps the same adapter instance. The argument must not be null.
        sentenceAdapter.datas.clear();
        sentenceAdapter.datas.addAll(datas);
        sentenceAdapter.notifyDataSetChanged();
        if (curShowSentence == SENTENCE_MP4)
            binding.sentenceMp4.setTextColor(getResources().getColor(R.color.blue_neutral));
        else if (curShowSentence == SENTENCE_MP3)
            binding.sentenceMp3.setTextColor(getResources().getColor(R.color.blue_neutral));
        else if (curShowSentence == SENTENCE_PAPER)
            binding.sentencePaper.setTextColor(getResources().getColor(R.color.blue_neutral));
        else if (curShowSentence == SENTENCE_LOCAL)
            binding.sentenceLocal.setTextColor(getResources().getColor(R.color.blue_neutral));
    }

    /**
     * Formats a sentence source line. Paper sentences show the source after a plain dash prefix,
     * and other tabs wrap it in book-title brackets and color it.
     */
    private SpannableString getSourceText(String source) {
        String message = "--摘自《" + source + "》";
        if (curShowSentence == SENTENCE_PAPER)
            message = "--" + source;
        SpannableString ss = new SpannableString(message);
        if (curShowSentence != SENTENCE_PAPER) {
            // The span starts at index 4, which is the opening bracket after the five-character
            // prefix. For the source "Dune", the message "--摘自《Dune》" has length 11, and indexes 4
            // to 11 color "《Dune》".
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_neutral)), 4, message.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Binds the sentence list of the active tab. Its data list is filled only through
     * controlSentenceView.
     */
    public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.ViewHolder> {
        public List<SentenceEntity> datas = new ArrayList<>();
        /**
         * The position of the audio row whose play icon should animate, or -1 for none. It is set
         * when a play icon is tapped and cleared by MusicPlayBroadcast.
         */
        public int curPlaySentenceMp3 = -1;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MemorizingWordSentenceItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.memorizing_word_sentence_item, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


            holder.bindData(position);

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private MemorizingWordSentenceItemBinding binding;

            public ViewHolder(MemorizingWordSentenceItemBinding viewDataBinding) {
                super(viewDataBinding.getRoot());
                this.binding = viewDataBinding;
            }

            /**
             * Bound rows are recycled, so both branches set every view they share, including
             * thumbnail, icons, constraints and click listeners. Otherwise a row that was last
             * drawn in one tab would keep stale state in another. Tapping the content opens the
             * detail screen with only this one sentence.
             */
            public void bindData(int position) {
                SentenceEntity sentenceEntity = datas.get(position);
                binding.tvSentence.setText(SpannableUtils.setWordColor(sentenceEntity.en, wordEntity.word));
                binding.tvSentenceCn.setText(sentenceEntity.cn);
                if (curShowSentence == SENTENCE_MP4) {
                    binding.ivThumb.setVisibility(View.VISIBLE);
                    binding.playMovieIcon.setVisibility(View.VISIBLE);
                    binding.ivPlay.setVisibility(View.GONE);
                    Images.getInstance().display(sentenceEntity.thumb, binding.ivThumb);
                    // In the video layout, the sentence text is constrained to end at the
                    // thumbnail with an 8dp gap. The audio branch points the same constraint at
                    // the play icon instead.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvSentence.getLayoutParams();
                    layoutParams.endToStart = binding.ivThumb.getId();

                    layoutParams.setMarginEnd(Utils.dp2px(8));
                    binding.tvSentence.setLayoutParams(layoutParams);

                    binding.contentContainer.setOnClickListener(v -> {
                        ArrayList<SentenceEntity> sentenceEntitys = new ArrayList<>();
                        sentenceEntitys.add(sentenceEntity);
                        WordSentenceDetailActivity.Companion.launch(context, wordEntity.word, sentenceEntitys, 0);
                    });
                } else {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvSentence.getLayoutParams();
                    layoutParams.endToStart = binding.ivPlay.getId();
                    layoutParams.setMarginEnd(Utils.dp2px(8));

                    binding.tvSentence.setLayoutParams(layoutParams);

                    binding.ivThumb.setVisibility(View.GONE);
                    binding.playMovieIcon.setVisibility(View.GONE);
                    binding.ivPlay.setVisibility(View.VISIBLE);

                    binding.contentContainer.setOnClickListener(v -> {
                        ArrayList<SentenceEntity> sentenceEntitys = new ArrayList<>();
                        sentenceEntitys.add(sentenceEntity);
                        WordSentenceDetailActivity.Companion.launch(context, wordEntity.word, sentenceEntitys, 0);
                    });

                    // Rebinding after notifyDataSetChanged is what starts or stops each row's icon
                    // animation. Only the row matching curPlaySentenceMp3 animates.
                    if (curPlaySentenceMp3 == position) {
                        binding.ivPlay.start();
                    } else {
                        binding.ivPlay.stop();
                    }
                    // The captured position is the one at bind time. The player is released before
                    // the new clip plays, so only one clip plays at a time. The icon starts moving
                    // once the player broadcast triggers a rebind.
                    binding.ivPlay.setOnClickListener(v -> {
                        curPlaySentenceMp3 = position;
                        app.player.release();
                        app.player.playSingleAudio(sentenceEntity.sentenceVoice);
                    });
                }

                // A title takes priority over a source. If both are empty, the line is hidden so a
                // recycled row does not keep an old source.
                if (!TextUtils.isEmpty(sentenceEntity.title)) {
                    binding.tvSource.setVisibility(View.VISIBLE);
                    binding.tvSource.setText(getSourceText(sentenceEntity.title));
                } else if (!TextUtils.isEmpty(sentenceEntity.source)) {
                    binding.tvSource.setVisibility(View.VISIBLE);
                    binding.tvSource.setText(getSourceText(sentenceEntity.source));
                } else {
                    binding.tvSource.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Listens to the player's state broadcast and updates either the header pronunciation icon or
     * the sentence rows, depending on isTopWordPlay.
     */
    public class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())) {
                // 播放器广播的播放状态码
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // State 2 starts the header animation when the header is playing and clears any
                // animated sentence row. States 3 and 6 stop whichever side was playing. For the
                // header, that also clears isTopWordPlay so later events go back to the sentence
                // rows.
                switch (state) {
                    case 2:
                        if (isTopWordPlay) {
                            binding.wordPronIcon.start();
                            sentenceAdapter.curPlaySentenceMp3 = -1;
                        }
                        break;
                    case 3:
                    case 6:
                        if (isTopWordPlay) {
                            binding.wordPronIcon.stop();
                            isTopWordPlay = false;
                        } else {
                            sentenceAdapter.curPlaySentenceMp3 = -1;
                        }
                        break;
                }
                // Runs for every broadcast with this action, including unlisted states, so the
                // sentence rows always rebind to the current curPlaySentenceMp3.
                sentenceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates a new receiver on each resume, and each one is removed in onPause.
        if (sentenceAdapter != null) {
            musicPlayBroadcast = new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
            getActivity().registerReceiver(musicPlayBroadcast, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver last created in onResume. The field is not cleared afterwards.
        if (musicPlayBroadcast != null) {
            getActivity().unregisterReceiver(musicPlayBroadcast);
        }
    }

    /**
     * Toggles the word in the new-word book. Afterwards it re-reads the local database instead of
     * flipping the flag, so the icon shows whatever state the sync helper actually stored.
     */
    private void addToMyGlossary() {
        if (wordEntity == null) return;
        if (wordIsCollect) {
            NewWordSyncUtils.getInstance().deleteWord(wordEntity.word);
            showToast("已从生词本删除");
        } else {
            NewWordEntity newWordEntity = wordEntity.toNewWord();
            NewWordSyncUtils.getInstance().addWord(newWordEntity);
            showToast("已添加到生词本");
        }
        wordIsCollect = dbAdapter.wordExist(wordEntity.word);
        if (wordIsCollect) {
            binding.wordAdd.setImageResource(R.drawable.new_word_delete);
        } else {
            binding.wordAdd.setImageResource(R.drawable.new_word_add);
        }
    }

    /**
     * Opens the correction screen for the server word id. Before the details have loaded, wordid
     * is still -1, and a toast is shown instead.
     */
    public void errorRecovery(Context context){
        if(wordid!=-1){
            ErrorWordCorrectionActivity.launch(context ,wordid , ErrorWordCorrectionActivity. WORD,null,null);
        }else{
            showToast("请检查当前网络连接");
        }
    }
    /**
     * Same guard as errorRecovery: the note dialog needs the server word id, passed as a string.
     */
    public void note(Context context){
        if(wordid!=-1){
            WordNoteListDialogNew dialog = new WordNoteListDialogNew(context, wordid + "");
            dialog.show();
        }else{
            showToast("请检查当前网络连接");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One row layout serves the derive, affixes, analysis and phrase tabs. The row's shape is
     * chosen from curShowWord at bind time.
     */
    private class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {
        private List<BackWordEntity> mDatas = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list but does not notify. controlWordView
         * calls notifyDataSetChanged after setting the adapter.
         */
        public void update(List<BackWordEntity> backWordEntities) {
            mDatas.clear();
            mDatas.addAll(backWordEntities);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemWordMemorizingBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_word_memorizing, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemWordMemorizingBinding binding;

            public ViewHolder(ItemWordMemorizingBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

            }

            /**
             * Every optional view is hidden first because rows are recycled between tabs. Each
             * branch then shows only what it fills.
             */
            public void bindData(int position) {
                BackWordEntity backWordEntity = mDatas.get(position);
                //先全部重置，再按类型显示
                binding.icon.setVisibility(View.INVISIBLE);
                binding.info1.setVisibility(View.GONE);
                binding.info2.setVisibility(View.GONE);
                binding.info3.setVisibility(View.GONE);
                binding.info4.setVisibility(View.GONE);
                binding.padding.setVisibility(View.VISIBLE);

                // In the affixes tab, the first line's lookup listener is removed, so tapping it
                // does nothing. Entries without a description are shown as word and meaning on one
                // line with the icon. Entries with a description spread word, meaning and
                // description over three lines.
                if (curShowWord == WORD_AFFIXES) {
                    binding.info1.setOnClickWordListener(null);

                    if (TextUtils.isEmpty(backWordEntity.des)) {
                        binding.info1.setText(backWordEntity.getWord() + " " + backWordEntity.getMeaning());

                        binding.icon.setVisibility(View.VISIBLE);
                        binding.info1.setVisibility(View.VISIBLE);
                        binding.padding.setVisibility(View.GONE);
                    } else {

                        binding.info2.setText(backWordEntity.getWord());
                        // Each tap replaces the shared dialog's dismiss listener, so focus returns
                        // to the view that was tapped last.
                        binding.info2.setOnClickWordListener((text, editText, left, top) -> {
                            if (TextUtils.isEmpty(text)) return;
                            if (extractWordDialog == null) {
                                extractWordDialog = new ExtractWordDialog(context).builder();
                            }
                            extractWordDialog.setOnDismissListener(dialog -> {
                                editText.requestFocus();
                                editText.setFocusable(false);
                            });

                            extractWordDialog.show(text);
                        });

                        binding.info3.setText(backWordEntity.getMeaning());
                        binding.info4.setText(backWordEntity.des);
                        binding.info2.setVisibility(View.VISIBLE);
                        binding.info3.setVisibility(View.VISIBLE);
                        binding.info4.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The other tabs show the word with a tap-to-look-up listener and its meaning
                    // underneath. Analysis and phrase entries work here only because setData
                    // copied their fields into word and meaning.
                    binding.info1.setOnClickWordListener((text, editText, left, top) -> {
                        if (TextUtils.isEmpty(text)) return;
                        if (extractWordDialog == null) {
                            extractWordDialog = new ExtractWordDialog(context).builder();
                        }
                        extractWordDialog.setOnDismissListener(dialog -> {
                            editText.requestFocus();
                            editText.setFocusable(false);
                        });

                        extractWordDialog.show(text);
                    });
                    binding.info1.setText(backWordEntity.word);
                    binding.info4.setText(backWordEntity.meaning);
                    binding.icon.setVisibility(View.VISIBLE);
                    binding.info1.setVisibility(View.VISIBLE);
                    binding.info4.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Binds Collins entries. The list is filled once, by getCollinsData, and is reused whenever
     * the Collins tab is selected.
     */
    private class WordCollinsAdapter extends RecyclerView.Adapter<WordCollinsAdapter.ViewHolder> {
        private List<WordSearchEntity.CollinsMeaning> mDatas = new ArrayList<>();

        /**
         * Like WordAdapter.update, this does not notify. controlWordView notifies when it switches
         * wordRv to this adapter.
         */
        public void update(List<WordSearchEntity.CollinsMeaning> datas) {
            mDatas.clear();
            mDatas.addAll(datas);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemWordCollinsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_word_collins, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * 柯林斯释义条目
         */
        class ViewHolder extends RecyclerView.ViewHolder implements ExtractWordEditText.OnClickWordListener {
            private ItemWordCollinsBinding binding;

            public ViewHolder(ItemWordCollinsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

            }

            /**
             * showType 0 shows the definition. Value 1 shows a prompt that opens the dictionary
             * download screen, and any other value shows plain placeholder text. The placeholder
             * clears its click listener, so a recycled row does not keep the download action.
             */
            public void bindData(int position) {
                WordSearchEntity.CollinsMeaning collinsMeaning = mDatas.get(position);

                if (collinsMeaning.showType == 0) {
                    binding.dataContainer.setVisibility(View.VISIBLE);
                    binding.nullTv.setVisibility(View.GONE);
                    binding.typeCn.setText(collinsMeaning.type + " " + collinsMeaning.cn);
                    // Pattern.quote makes characters in the word that have a meaning in regular
                    // expressions match literally. The match is case-sensitive, so a capitalized
                    // form in the sentence is not highlighted.
                    Matcher matchEn = Pattern.compile(Pattern.quote(wordEntity.word)).matcher(collinsMeaning.en);//查找
                    binding.en.setText(SpannableUtils.setTextForeground(ContextCompat.getColor(context, R.color.blue_neutral), collinsMeaning.en, matchEn));
                    binding.en.setOnClickWordListener(this);
                    // Examples are shown only when the first element is also non-null. A new
                    // example adapter is built on every bind and passed this holder, so taps in
                    // the examples open the same lookup dialog as the definition.
                    if (collinsMeaning.example != null && collinsMeaning.example.size() > 0 && collinsMeaning.example.get(0) != null) {

                        binding.exampleRv.setVisibility(View.VISIBLE);
                        CollinsExampleAdapter collinsExampleAdapter = new CollinsExampleAdapter(this);
                        binding.exampleRv.setAdapter(collinsExampleAdapter);
                        collinsExampleAdapter.refreshData(collinsMeaning.example);
                    } else {
                        binding.exampleRv.setVisibility(View.GONE);
                    }
                } else {
                    binding.dataContainer.setVisibility(View.GONE);
                    binding.nullTv.setVisibility(View.VISIBLE);
                    if (collinsMeaning.showType == 1) {
                        binding.nullTv.setText("点击此处下载柯林斯解释包，即可查看解释");
                        binding.nullTv.setOnClickListener(view->{
                            DictDownloadActivity.launch(getActivity());
                        });
                    } else {
                        binding.nullTv.setText("暂无解释");
                        binding.nullTv.setOnClickListener(null);
                    }
                }


            }

            @Override
            public void onClickWord(String s, ExtractWordEditText editText, float x, float y) {
                if (TextUtils.isEmpty(s)) return;
                if (extractWordDialog == null) {
                    extractWordDialog = new ExtractWordDialog(context).builder();
                }
                extractWordDialog.setOnDismissListener(dialog -> {
                    editText.requestFocus();
                    editText.setFocusable(false);
                });

                extractWordDialog.show(s);
            }
            /**
             * Lists the example sentences of one Collins entry. It uses the parent holder's
             * listener for word taps.
             */
            class CollinsExampleAdapter extends RecyclerView.Adapter<CollinsExampleAdapter.CollinsExampleVH>{
                private List<WordSentence> datas = new ArrayList<>();
                private ExtractWordEditText.OnClickWordListener wordListener;

                public CollinsExampleAdapter( ExtractWordEditText.OnClickWordListener wordListener) {
                    this.wordListener = wordListener;
                }
                /**
                 * Copies the given list and refreshes immediately, unlike the outer adapters,
                 * which leave notifying to the caller.
                 */
                public void refreshData(List<WordSentence> mDatas){
                    datas.clear();
                    datas.addAll(mDatas);
                    notifyDataSetChanged();
                }
                @NonNull
                @Override
                public CollinsExampleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
                {
                    CollinsExampleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.collins_example_item,parent,false);
                    return new CollinsExampleVH(binding);
                }

                @Override
                public void onBindViewHolder(@NonNull CollinsExampleVH holder, int position) {
                    holder.bindData(position);
                }

                @Override
                public int getItemCount() {
                    return datas.size();
                }
                class CollinsExampleVH extends RecyclerView.ViewHolder{
                    private CollinsExampleItemBinding binding;
                    public CollinsExampleVH(CollinsExampleItemBinding dataBinding) {
                        super(dataBinding.getRoot());
                        binding = dataBinding;
                    }
                    public void bindData(int position){
                        WordSentence wordSentence = datas.get(position);
                        binding.cn.setText(wordSentence.cn);
                        binding.en.setOnClickWordListener(wordListener);
                        // The example text is highlighted with the same literal, case-sensitive
                        // match as the definition. The Chinese line is shown as plain text.
                        Matcher matchEn = Pattern.compile(Pattern.quote(wordEntity.word)).matcher(wordSentence.en);//查找
                        binding.en.setText(SpannableUtils.setTextForeground(ContextCompat.getColor(context,R.color.blue_neutral) ,wordSentence.en, matchEn));
                    }
                }
            }
        }


    }
}
