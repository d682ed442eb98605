/*
 * Plays a book's audio units and tracks which paragraph of the current unit is being heard,
 * posting progress and play state on the "dian_du_audio" bus. playByAnchor and playByID choose a
 * unit. If its audio file is not yet in the book audio directory, it is written there from the
 * book database on a background thread, and the player is then prepared asynchronously. onPrepared
 * and onSeekComplete both call start, which performs any pending seek first and otherwise starts
 * playback and a 100-interval timer. Each tick compares the player position with paragraph start
 * and end times, applying repeat, wait and read-mode rules at paragraph ends and announcing
 * anchors at paragraph starts.
 */
package com.quaviza.book;

import android.content.Context;
import android.media.AudioManager;

import com.aocate.media.MediaPlayer;
import com.quaroria.kmedia.IMediaPlayer;
import com.quaviza.BaseApplication;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class AudioLoader implements IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,
        MediaPlayer.OnSpeedMediaCompletionListener {

    /**
     * Created lazily by initMedia. It is null after stopAndRelease until playByID creates it
     * again.
     */
    IMediaPlayer mMediaPlayer;
    /**
     * Id of the unit whose audio is loaded; it is also the audio file's name inside the book audio
     * directory.
     */
    private int mCurAudioId;
    /**
     * Key of the paragraph last entered; 0 makes the next tick look for the first key. The
     * starting -1 also leads to the first key, because indexOf returns -1 and index 0 is then
     * read.
     */
    private int para = -1;
    private MPS mPlayState;
    private File fileAudio;

    /**
     * Set by playByAnchor to the paragraph's start and consumed by start, so the seek runs only
     * once the player is ready.
     */
    private int pendingSeekTo = -1;//-1 表示没有待执行的定位
    private boolean mTimerStart = false;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * True from the tick that sees a paragraph's start until the tick that handles its end.
     * Choosing a new anchor or a unit completing resets it.
     */
    private boolean isItInPara;
    private BookDataManager bdm;
    /**
     * Anchor of the current paragraph; repeats replay it, and endDispose compares it with the AB
     * end anchor.
     */
    private Book.Location curAnchor;
    /**
     * The value -8 repeats endlessly, values above 1 give that many plays, and any other value
     * gives a single play.
     */
    public int sentencesReadingTimes = 1;
    /**
     * Plays counted so far for the current paragraph; it returns to 1 once sentencesReadingTimes
     * is reached.
     */
    private int sentencesReadingTimesSign = 1;
    /**
     * Pause between plays, in seconds; 0 replays or continues at once.
     */
    public int sentencesReadingInterval = 0;
    public float sentencesReadingSpeed = 1;
    /**
     * Paragraphs of the current unit keyed by sequence. audioParaKey holds the same keys in
     * ascending order, so the key after para can be found by index.
     */
    private TreeMap<Integer, AudioParagraph> audioParagraphs;
    private List<Integer> audioParaKey;

    Context context;

    AudioLoader(BookDataManager bookDataManager, Context context) {
        bdm = bookDataManager;
        this.context = context;
        fileAudio = new File(FilePathManager.getInstance().getBookAudioPath());
        if (!fileAudio.exists())
            fileAudio.mkdirs();

        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initMedia();

    }

    /**
     * The key list is rebuilt only when a different map is passed or the list is empty. Passing
     * the same map again keeps the old list.
     */
    void setAudioParagraphs(TreeMap<Integer, AudioParagraph> audioParagraphs) {
        if (this.audioParagraphs != audioParagraphs || (this.audioParaKey == null || this.audioParaKey.size() <= 0)) {
            this.audioParagraphs = audioParagraphs;
            if (audioParaKey == null)
                audioParaKey = new ArrayList<>();
            else
                audioParaKey.clear();
            audioParaKey.addAll(audioParagraphs.keySet());
        }
    }

    /**
     * The early return creates the player and registers its listeners only once.
     */
    private void initMedia() {
        if (mMediaPlayer != null)
            return;

        mMediaPlayer = new MediaPlayer(context, false);
        ((MediaPlayer)mMediaPlayer).setOnSpeedMediaCompletionListener(this);

        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setVolume(10, 10);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
    }


    @Override
    public void onPrepared(IMediaPlayer mp) {
            start();
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
            start();

    }

    /**
     * pause also stops the timer. In LIAN_DU and AB_REPEAT, para is reset to 0 so the next unit is
     * tracked from its first key. The next unit id plays only if bdm.units contains it, matched
     * via UnitEntity equality; for example, unit 5 ending with unit 6 listed calls playByID(6).
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
            pause();
            if (bdm.readMode.equals(ReadMode.LIAN_DU) || bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                para = 0;
                isItInPara = false;

                if (bdm.units.contains(new UnitEntity(mCurAudioId + 1))) {
                    playByID(mCurAudioId + 1);
                }

            }
    }

    /**
     * Ticks on the Timer thread and does its work on the main thread. First it checks whether the
     * current paragraph has ended and handles repeats, then returns. Otherwise it checks whether
     * the next paragraph has begun.
     */
    private class MyTimerTask extends TimerTask {
        /**
         * The Timer thread only posts the work, so tick reads and changes state on the main
         * thread, the same thread the Rx callbacks here observe on.
         */
        @Override
        public void run() {
            AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                @Override
                public void call() {
                    tick();
                }
            });
        }

        private synchronized void tick() {
            // A tick posted before stopTimer, or from a task that has since been replaced, can
            // still arrive; the identity check drops it.
            if (mTimerTask != this)
                return;
            if (audioParagraphs == null || audioParagraphs.size() <= 0)
                return;

            int position = position();
            if (isItInPara && audioParagraphs.containsKey(para)) {
                AudioParagraph currPara = audioParagraphs.get(para);
                // At a paragraph end, the repeat rules below choose between replaying curAnchor,
                // waiting, or passing control to endDispose.
                if (currPara != null && currPara.end <= position) {//段末
                    isItInPara = false;
                    LogUtil.d("Para(" + para + ") End ...");
                    if (bdm.readMode.equals(ReadMode.DIANDU) || bdm.readMode.equals(ReadMode.LIAN_DU) || bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                        AudioProgress progress = new AudioProgress();
                        progress.isUpdateParaByStart = false;
                        RxStation.bus("dian_du_audio").send(progress);
                    }

                    if (sentencesReadingTimes == -8) {//无限读
                        if (sentencesReadingInterval > 0) {
                            pause();
                            Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    playByAnchor(curAnchor);
                                }
                            });
                        } else
                            playByAnchor(curAnchor);
                    } else if (sentencesReadingTimes > 1) {//预设N次
                        // With sentencesReadingTimes 3, the first end replays and sets the counter
                        // to 2, and the second end replays and sets it to 3. The third end resets
                        // the counter to 1 and calls endDispose, giving three plays in all. With
                        // an interval, the count is raised only after the wait.
                        if (sentencesReadingTimesSign >= sentencesReadingTimes) {
                            sentencesReadingTimesSign = 1;
                            endDispose();
                        } else {
                            if (sentencesReadingInterval > 0) {
                                pause();
                                Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        playByAnchor(curAnchor);
                                        sentencesReadingTimesSign++;
                                    }
                                });
                            } else {
                                playByAnchor(curAnchor);
                                sentencesReadingTimesSign++;
                            }
                        }
                    } else {
                        // For a single play with an interval, playback pauses, then start resumes
                        // it before endDispose runs. Without an interval, endDispose runs at once.
                        if (sentencesReadingInterval > 0) {
                            pause();
                            Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    start();
                                    endDispose();
                                }
                            });
                        } else
                            endDispose();
                    }
                    // Returning here keeps the same tick from also detecting the next paragraph's
                    // start.
                    return;
                }
            }

            // The next key is the first key when para is 0, or the key after para otherwise. With
            // keys [3,7,9], para 7 gives 9, while para 9 throws inside the try and leaves mipara
            // at -1, so no later start is detected in this unit.
            int mipara = -1;
            try {
                if (para == 0) {
                    mipara = audioParagraphs.firstKey();
                } else {
                    mipara = audioParaKey.get(audioParaKey.indexOf(para) + 1);
                }
            }catch (Exception e){}
            if (audioParagraphs.containsKey(mipara)) {
                AudioParagraph nextPara = audioParagraphs.get(mipara);
                if (nextPara != null && nextPara.start <= position) {//段初
                    para = mipara;
                    isItInPara = true;
                    try {
                        // The anchor comes from the page's anchors, looked up by unit id and then
                        // by paragraph key. Any missing entry or wrong type leaves curAnchor null.
                        curAnchor = (Book.Location) ((TreeMap) bdm.getAnchorsByPageNum(nextPara.page_num).get(mCurAudioId)).get(para);
                    } catch (Exception e) {
                        curAnchor = null;
                    }
                    LogUtil.d("Para(" + para + ") Start ...");
                    // && binds tighter than ||, so the PLAYING check applies only to DIANDU;
                    // LIAN_DU and AB_REPEAT always post. DIANDU gets the subtitle and page change
                    // but not the anchor, and page data is added only when an anchor was found.
                    if (bdm.readMode.equals(ReadMode.DIANDU) && mPlayState.equals(MPS.PLAYING) || bdm.readMode.equals(ReadMode.LIAN_DU) || bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                        AudioProgress progress = new AudioProgress();
                        progress.isUpdateParaByStart = true;
                        if (curAnchor != null) {
                            if (!bdm.readMode.equals(ReadMode.DIANDU))
                                progress.anchor = curAnchor;

                            progress.subtitle_cn = nextPara.subtitle_cn;
                            if (nextPara.page_num!= bdm.getCurPageNum()) {
                                progress.isUpdatePage = true;
                                progress.updatePageIndex = bdm.getPageIndexByPageNum(nextPara.page_num);
                            }
                        }
                        RxStation.bus("dian_du_audio").send(progress);

                    }
                }
            }
        }
    }


    /**
     * Returns the speed now in effect and changes nothing when it equals the current one. Before
     * first use of speed mode, playback is paused if playing and the service mode is switched on.
     * If setting the speed throws, or the player is not a MediaPlayer, the old speed is kept and
     * returned.
     */
    public float setPlaybackSpeed(float speed) {
        AudioLoader audioLoader = this;
        if (speed == audioLoader.sentencesReadingSpeed)
            return audioLoader.sentencesReadingSpeed;

        if(mMediaPlayer instanceof MediaPlayer) {
            if (!((MediaPlayer) mMediaPlayer).isSpeedMedia()) {
                if (audioLoader.isInPlaybackState() && audioLoader.mMediaPlayer.isPlaying())
                    audioLoader.pause();

                ((MediaPlayer) mMediaPlayer).setUseService(true);
            }

            try {
                audioLoader.mMediaPlayer.setPlaybackSpeed(speed);
                audioLoader.sentencesReadingSpeed = speed;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return audioLoader.sentencesReadingSpeed;
    }

    /**
     * The flag stops a second task being scheduled. The 100 delay and period mean boundaries are
     * detected up to one period after they pass.
     */
    private void startTimer() {
        if (mTimerStart) return;

        if (mTimer == null)
            mTimer = new Timer();

        mTimerTask = new MyTimerTask();
//        刚开始    延时多久执行  间隔多久执行
        mTimer.schedule(mTimerTask, 100, 100);
        mTimerStart = true;
    }

    private void stopTimer() {
        if (!mTimerStart) return;
        mTimerStart = false;
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
            // A cancelled java.util.Timer cannot schedule again, so it is dropped and startTimer
            // builds a new one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Writes the whole array to file, returning true only when both the write and the close
     * succeed; any exception gives false.
     */
    private  static boolean write(byte[] bytes, File file) {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(bytes, 0, bytes.length);
            bos.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The speed-mode completion callback resumes playback only when the player is prepared and not
     * in error.
     */
    @Override
    public void onSpeedMediaCompletion(MediaPlayer mp) {
        if (isInPlaybackState())
            start();
    }

    private void playByID(final int ID) {
        initMedia();
        // When the same unit is already loaded, start runs any pendingSeekTo set by playByAnchor.
        // This is how a repeat jumps back to the paragraph start without reloading the file.
        if (mCurAudioId == ID && isInPlaybackState() ) {
            start();
            return;
        }
        this.mCurAudioId = ID;

        setAudioParagraphs(bdm.getAudioParagraphs(ID));

        final String audioPath = FilePathManager.getInstance().getBookAudioPath() + File.separator + ID;
        fileAudio = new File(audioPath);
        // A missing file is filled from the book database on a computation thread. prepare runs on
        // the main thread only when that write reports true; otherwise nothing plays, although
        // mCurAudioId has already changed.
        if (!fileAudio.exists()) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> data) {
                    try {
                        boolean state = BookDaoManager.i(bdm.dbName).getAudioWriteToFile(ID, fileAudio);
                        data.onNext(state);
                    } catch (Exception e) {
                        data.onNext(false);
                    }
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean state) {
                    if (state) {
                        prepare(audioPath);
                    }
                }
            });
        } else {
            prepare(audioPath);
        }
    }

    void playByAnchor(Book.Location anchor) {
        if (anchor == null) return;
        setAudioParagraphs(bdm.getAudioParagraphs(anchor.unit_id));
        if (audioParagraphs != null) {
            AudioParagraph audioParagraph = audioParagraphs.get(anchor.sequence);
            try {
                // para is set to the key before the anchor's sequence, so the next tick treats the
                // anchor's paragraph as next and announces it at its start. With keys [3,7,9],
                // sequence 7 gives para 3. For the first key, or a sequence not in the list, the
                // negative index throws and para becomes 0.
                para = audioParaKey.get(audioParaKey.indexOf(anchor.sequence) - 1);
            } catch (Exception e) {
                para = 0;
            }
            isItInPara = false;
            pendingSeekTo = audioParagraph != null ? audioParagraph.start : -1;
            playByID(anchor.unit_id);
        }
    }


    /**
     * reset drops the previous source. prepareAsync returns at once and onPrepared later calls
     * start. PREPARING keeps isInPlaybackState false until then; ERROR marks a failed setup.
     */
    private void prepare(String path){
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
            mPlayState = MPS.PREPARING;
        } catch (Exception e) {
            mPlayState = MPS.ERROR;
            e.printStackTrace();
        }
    }


    /**
     * Runs after a paragraph's plays are finished. DIANDU pauses. AB_REPEAT jumps back to
     * ab_repeat_s when the finished anchor equals ab_repeat_e. Any other mode does nothing, so
     * playback continues.
     */
    private void endDispose() {
        if (bdm.readMode.equals(ReadMode.DIANDU)) {
            pause();
        } else if (bdm.readMode.equals(ReadMode.AB_REPEAT)) {
            if (bdm.ab_repeat_e != null && curAnchor != null && curAnchor.equals(bdm.ab_repeat_e)) {
                playByAnchor(bdm.ab_repeat_s);
            }
        }
    }


    /**
     * Pauses first if playing; onSeekComplete then calls start to resume. A failing seek is
     * ignored and still returns true, and only a missing player gives false.
     */
    public boolean seekTo(int millis) {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                pause();
            }

            try {
                mMediaPlayer.seekTo(millis);
            } catch (Exception e) {
            }
            return true;
        }
        return false;
    }

    public boolean start() {
        if (mMediaPlayer != null) {
            //当定位时
            if (pendingSeekTo >= 0) {
                seekTo(pendingSeekTo);
                pendingSeekTo = -1;
                return true;
            }

            if (mPlayState == MPS.PLAYING || mMediaPlayer.isPlaying()) {
                return true;
            }

            mMediaPlayer.start();
            mPlayState = MPS.PLAYING;
            // The timer runs only while playing, since pause stops it. Paragraph tracking
            // therefore freezes during pauses and repeat waits.
            startTimer();
            RxStation.bus("dian_du_audio").send(mPlayState);
            return true;
        }
        return false;
    }

    /**
     * Posts PAUSE on the bus on every call, even when already paused.
     */
    public boolean pause() {
        if (mMediaPlayer != null) {
            stopTimer();
            mMediaPlayer.pause();
            mPlayState = MPS.PAUSE;
            RxStation.bus("dian_du_audio").send(mPlayState);
            return true;
        }

        return false;
    }


    /**
     * The player's current position as an int; 0 when there is no player or the call throws.
     */
    public int position() {
        if (mMediaPlayer == null) return 0;

        long pos = 0;
        try {
            pos = mMediaPlayer.getCurrentPosition();
        } catch (Exception e) {
        }

        return (int) pos;
    }


    /**
     * pause first stops the timer and posts PAUSE. The player is then stopped, released and
     * nulled, and a later playByID creates a new one through initMedia. Returns false if any step
     * throws.
     */
    public boolean stopAndRelease() {
        try {
            pause();
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * False with no player and in the INVALID, ERROR and PREPARING states.
     */
    public boolean isInPlaybackState() {
        return (mMediaPlayer != null && mPlayState != MPS.INVALID && mPlayState != MPS.ERROR && mPlayState != MPS.PREPARING);
    }


}
