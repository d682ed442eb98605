/*
 * Shows one word passed in through the intent: its spelling, phonetics, meaning, optional root and
 * example sentences, with a button that adds it to or removes it from the new-word book. onCreate
 * binds the views, reads the entity and vocabulary id, then fills the header through setData and
 * the sentence list through getSentence, so both rely on wordEntity being read first. Audio goes
 * through PlayWordManager, and a broadcast receiver drives the play icon's animation and error
 * tips. The receiver is registered in onResume and unregistered in onPause. finish always reports
 * RESULT_OK.
 */
package com.quaviza.activity.reciteWords;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Locale;

public class MemorizingWordInfoActivity extends BaseActivity implements View.OnClickListener
{
    TextView mWord;
    TextView mSpell;
    View mWordLayout;
    ImageView mWordPlay;
    TextView mDesc;
    View mWordRootLl;
    TextView mWordRoot;
    ListView mListView;
    Button mContinueOn;
    ImageView mWordAdd;
    /**
     * Looked up in setData and reused by addToMyGlossary to re-check membership after each add or
     * delete.
     */
    private NewWordDbAdapter dbAdapter;
    /**
     * Mirrors whether the word is in the new-word book and decides whether the add button deletes
     * or adds.
     */
    private boolean wordIsCollect;

    private BackWordEntity wordEntity;
    private String vocabId;
    private AnimationDrawable playDrawable;
    /**
     * A new instance is created on every onResume, so each registration is paired with the
     * unregister in onPause.
     */
    private MusicPlayBroadcast musicplaybroadcast;

    public static void launch(Context context, BackWordEntity entity)
    {
        Intent intent = new Intent(context, MemorizingWordInfoActivity.class);
        intent.putExtra("wordEntity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_word_info);
        mWord = findViewById(R.id.word);
        mSpell = findViewById(R.id.spell);
        mWordLayout = findViewById(R.id.word_layout);
        mWordPlay = findViewById(R.id.word_play);
        mDesc = findViewById(R.id.desc);
        mWordRootLl = findViewById(R.id.word_root_ll);
        mWordRoot = findViewById(R.id.word_root);
        mListView = findViewById(R.id.listView);
        mContinueOn = findViewById(R.id.continue_on);
        mWordAdd = findViewById(R.id.word_add);
        // The play icon's drawable is expected to be an AnimationDrawable; it is stopped so the
        // icon stays still until a playback broadcast starts it.
        playDrawable = (AnimationDrawable) mWordPlay.getDrawable();
        playDrawable.stop();

        setListener();

        wordEntity = getIntent().getParcelableExtra("wordEntity");
        // The vocabulary id is stored per user under "vocab_id_" plus the user id, with "" when
        // nothing has been saved.
        vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");

        setData();
        getSentence();

        // Auto-play is on unless the preference has been set to false.
        if (SPUtil.get("is_auto_play_word", true))
            PlayWordManager.playByReciteWord(wordEntity.word);
    }

    /**
     * Maps the integer PLAY_STATE_NAME extra from playback broadcasts to UI changes; values not
     * handled by the switch are ignored.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast"))
            {
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // A broadcast with no "channel" bundle is still handled, but one whose bundle
                // lacks a Channel parcelable is dropped before the switch.
                Bundle b = intent.getBundleExtra("channel");
                if (b != null)
                {
                    Channel mChannel = b.getParcelable("channel");
                    if (mChannel == null)
                        return;
                }

                // 0 and -2 show error tips, 1 shows a loading toast, 2 starts the icon animation,
                // 3 and 6 stop it, and 2019 closes the progress dialog.
                switch (state)
                {
                    case 0:
                        // 音频文件出现问题，提示用户重试或跳过
                        showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                        break;
                    case 1:
                        showToast("Loading...");
                        break;
                    case 2:
                        playDrawable.start();
                        break;
                    case 3:
                    case 6:
                        playDrawable.stop();
                        break;
                    case 2019:
                        closeProgressDialog();
                        break;
                    case -2:
                        // 提示用户当前网络未连接
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        break;
                }
            }
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intentFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, intentFilter);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered; the catch logs that instead
        // of crashing the pause.
        try
        {
            playDrawable.stop();
            unregisterReceiver(musicplaybroadcast);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void getSentence()
    {
        // Sentences come from the helper for the current vocabulary id, so an empty id from the
        // preference selects whatever store that key maps to.
        MemorizingWordDbHelper db = MemorizingWordDbHelper.getInstance(vocabId);
        ArrayList<WordSentence> list = db.findSentence(wordEntity.word);
        mListView.setAdapter(new WordExampleAdapter(this, list));
    }

    private void setListener()
    {
        mWordPlay.setOnClickListener(this);
        mContinueOn.setOnClickListener(this);
        mWordLayout.setOnClickListener(this);
        mWordAdd.setOnClickListener(this);
    }

    private void setData()
    {
        mWord.setText(wordEntity.word);
        mSpell.setText(wordEntity.spell);
        // Line breaks stored as "<br>" in the meaning are turned into newlines for the plain
        // TextView.
        mDesc.setText(wordEntity.meaning.replaceAll("<br>", "\n"));

        // With no root, the whole root row is hidden rather than showing an empty label.
        if (TextUtils.isEmpty(wordEntity.root))
            mWordRootLl.setVisibility(View.GONE);
        else
            mWordRoot.setText(wordEntity.root);

        // 当前单词是否在生词本
        dbAdapter = NewWordDbAdapter.getInstance();
        // The button icon shows the action a tap will take: delete when the word is already
        // collected, add otherwise.
        wordIsCollect = dbAdapter.wordExist(wordEntity.word);
        if (wordIsCollect)
            mWordAdd.setImageResource(R.drawable.new_word_delete);
        else
            mWordAdd.setImageResource(R.drawable.new_word_add);
    }

    @Override
    public void onClick(View view)
    {
        // Continue leaves through onBackPressed; tapping either the play icon or the word row
        // replays the word.
        if (view == mContinueOn)
            onBackPressed();
        else if (view == mWordAdd)
            addToMyGlossary();
        else if (view == mWordPlay || view == mWordLayout)
            PlayWordManager.playByReciteWord(wordEntity.word);
    }

    /**
     * Toggles the word's membership through NewWordSyncUtils, then refreshes the flag and icon.
     */
    private void addToMyGlossary()
    {
        if (wordEntity == null)
            return;

        if (wordIsCollect)
        {
            NewWordSyncUtils.getInstance().deleteWord(wordEntity.word);
            showToast("已从生词本删除");
        }
        else
        {
            NewWordEntity newWord = wordEntity.toNewWord();
            NewWordSyncUtils.getInstance().addWord(newWord);
            showToast("已添加到生词本");
        }

        // The flag is re-read from the database instead of being inverted, so the icon follows
        // what the sync call actually stored.
        wordIsCollect = dbAdapter.wordExist(wordEntity.word);

        if (wordIsCollect)
            mWordAdd.setImageResource(R.drawable.new_word_delete);
        else
            mWordAdd.setImageResource(R.drawable.new_word_add);
    }

    @Override
    public void finish()
    {
        // The result is set before super.finish so that every exit path, including back and
        // continue, reports RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Binds each example sentence row: a 1-based number, the English text with the word
     * highlighted, the Chinese text, and a button that plays the English sentence.
     */
    private class WordExampleAdapter extends MyBaseAdapter<WordSentence>
    {

        WordExampleAdapter(Context context, ArrayList<WordSentence> data)
        {
            super(context, data);
        }

        @Override
        protected void bindView(View convertView, final WordSentence item, int position)
        {
            TextView descCn = ViewHolder.get(convertView, R.id.desc_cn);
            ExtractWordEditText descEn = ViewHolder.get(convertView, R.id.desc_en);
            ImageView play = ViewHolder.get(convertView, R.id.play);
            TextView index = ViewHolder.get(convertView, R.id.index);

            // Positions are 0-based, so the first row shows "1." and the third shows "3.".
            index.setText(String.format(Locale.getDefault(), "%d.", position + 1));
            descEn.setText(item.en);
            descCn.setText(item.cn);
            play.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    PlayWordManager.playByReciteWord(item.en);
                }
            });

            // The English sentence is shown with the current word highlighted by SpannableUtils.
            descEn.setText(SpannableUtils.setWordColor(item.en, wordEntity.word));
            // Tapping a word in the English sentence opens a lookup dialog for that word; an empty
            // selection is ignored.
            descEn.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener()
            {
                @Override
                public void onClickWord(String result, final ExtractWordEditText ewe, float x, float y)
                {
                    if (TextUtils.isEmpty(result))
                        return;

                    // The dialog is built on the first tap and reused for later taps on any row of
                    // this adapter.
                    if (extractWordDialog == null)
                    {
                        extractWordDialog = new ExtractWordDialog(context).builder();
                    }
                    // The dismiss listener is replaced on each tap so it acts on the sentence view
                    // that was tapped last: it takes focus back and then becomes non-focusable.
                    extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                    {
                        @Override
                        public void onDismiss(DialogInterface dialog)
                        {
                            ewe.requestFocus();
                            ewe.setFocusable(false);
                        }
                    });
                    extractWordDialog.show(result);
                }
            });
        }

        @Override
        protected int getLayoutId()
        {
            return R.layout.item_word_example;
        }

        /**
         * A single dialog shared by all rows, created lazily in the word-click handler.
         */
        private ExtractWordDialog extractWordDialog;
    }

}
