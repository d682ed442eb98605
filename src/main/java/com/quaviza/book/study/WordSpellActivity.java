/*
 * Runs a spelling session over a list of words, showing one WordSpellFragment per word and timing
 * the whole session with a chronometer. The fragment drives progress through the NextEvent
 * callbacks: onNext advances to the next word, onNext(time) advances after a delay, onReplay shows
 * the current word again, and play sounds a single letter. After the last word, the word list and
 * the elapsed seconds are saved as a spell record, and the result screen replaces this one.
 */
package com.quaviza.book.study;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.daomanager.BookDaoManager;
import com.quaviza.entity.BackWordEntity;
import com.velviria.R;
import com.velviria.databinding.ActivityWordSpellBinding;

import java.util.ArrayList;

public class WordSpellActivity extends BaseActivity implements WordSpellFragment.NextEvent {

    private ArrayList<BackWordEntity> data;
    private int bookId;
    private int unitId;
    private ActivityWordSpellBinding binding;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private Runnable runnable;
    /**
     * Index of the word on screen; it starts at -1 so the first onNext call shows index 0.
     */
    int currentPosition = -1;

    /**
     * Opens the result screen directly when the unit already has a spelling record, and starts a
     * fresh session only otherwise.
     */
    public static void launchCheck(final Context context, final int bookId, final int unitId, final ArrayList<BackWordEntity> data) {
        long lastSpellRecordCount = BookDaoManager.getInstance().getLastSpellRecordCount(bookId, unitId);//检查数据库中对应的单元是否有拼写记录
        if (lastSpellRecordCount > 0) {
            WordSpellResultActivity.launch(context, bookId, unitId);
        } else {
            launch(context, bookId, unitId, data);
        }
    }


    public static void launch(final Context context, final int bookId, final int unitId, final ArrayList<BackWordEntity> data) {
        final Intent intent = new Intent(context, WordSpellActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordSpellBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler = new Handler();
        mediaPlayer = new MediaPlayer();
        //获取单词数据
        data = getIntent().getParcelableArrayListExtra("data");
        bookId = getIntent().getIntExtra("bookId", 0);
        unitId = getIntent().getIntExtra("unitId", 0);
        // The maximum equals the word count and onNext sets progress to position + 1, so the bar
        // is full on the last word.
        binding.progressBar.setMax(data.size());
        binding.exit.setOnClickListener(v -> finish());
        onNext();
        startChronometer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.chronometer.stop();
        // Removes any pending delayed advance so it cannot call onNext after destruction, then
        // frees the player.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }

    private void startChronometer() {
        binding.chronometer.setBase(SystemClock.elapsedRealtime());
        binding.chronometer.start();
    }

    @Override
    public void onReplay() {
        // Steps back one so the following onNext lands on the same position and rebuilds that
        // word's fragment. onNext also cancels any pending timed advance.
        currentPosition--;
        onNext();
    }

    @Override
    public void play(char c) {
        // Letter clips are assets named letter/<char>.mp3; try-with-resources closes the
        // descriptor once the data source is set.
        try (AssetFileDescriptor fd = getAssets().openFd("letter/" + c + ".mp3")) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            // Skips the first getOffset(c) bytes of the clip by moving the start forward and
            // shortening the length by the same amount. For example, an offset of 800 on a
            // 5000-byte asset plays the last 4200 bytes.
            final int start = getOffset(c);
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset() + start, fd.getLength() - start);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting after a failure returns the player to idle, so the next letter can still
            // be played.
            mediaPlayer.reset();
        }
    }

    @Override
    public void onNext(final int time) {
        // Only the latest runnable is kept. onNext removes it, so tapping next before the delay
        // ends cancels the timed advance.
        runnable = new Runnable() {
            @Override
            public void run() {
                onNext();
            }
        };
        // time is in seconds; for example, 5 becomes a 5000 ms delay.
        handler.postDelayed(runnable, time * 1000L);
    }

    @Override
    public void onNext() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        currentPosition++;
        if (currentPosition >= 0) {
            if (currentPosition >= data.size()) {
                // Elapsed session time in milliseconds since the chronometer base, stored as whole
                // seconds; for example, 95,400 ms is saved as 95.
                final long l = SystemClock.elapsedRealtime() - binding.chronometer.getBase();
                binding.chronometer.stop();
                BookDaoManager.getInstance().insertSpellRecord(data, bookId, unitId, (int) (l / 1000L));
                WordSpellResultActivity.launch(context, bookId, unitId);
                finish();
                return;
            }
            BackWordEntity wordEntity = data.get(currentPosition);
            // Each recursive call skips one word made only of parentheses and equals signs. A run
            // of them at the end of the list reaches the end-of-list branch above.
            if (wordEntity.word.matches("[()=]+")) {//跳过只由括号和等号组成的单词
                onNext();
                return;
            }
            if (!isFinishing()) {
                try {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, WordSpellFragment.getInstance(wordEntity));
                    // commitAllowingStateLoss lets the swap go ahead even when a delayed runnable
                    // fires after the activity's state has been saved.
                    transaction.commitAllowingStateLoss();
                    binding.progressBar.setProgress(currentPosition + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //切换字符偏移值
    private int getOffset(char c) {
        // Byte offsets into each letter clip, used by play; letters not listed play from the start
        // of the clip.
        switch (c) {
            case 'e':
                return 1600;
            case 'j':
            case 'f':
            case 'k':
            case 'g':
                return 1700;
            case 'v':
                return 800;
            case 'n':
                return 1500;
            case 'l':
                return 800;
            default:
                return 0;
        }
    }
}
