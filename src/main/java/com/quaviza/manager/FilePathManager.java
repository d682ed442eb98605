/*
 * Builds and caches absolute paths for folders and files under the app's internal files directory,
 * with one getter per kind of content, all on a process-wide singleton. Each getter checks its own
 * String field. If that field is null or empty, it joins BaseApplication's getFilesDir() with
 * either a string resource or a fixed literal, stores the result and returns it, so later calls
 * reuse the first value. The getters only build strings: none creates, checks or removes anything
 * on disk. The first call to any getter needs BaseApplication.getInstance() to return a live
 * application, because its files directory and resources are read at that moment.
 */
package com.quaviza.manager;

import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.velviria.R;

import java.io.File;

public class FilePathManager {
    /**
     * Each of these fields caches the result of one getter. Some getters and their fields are
     * named differently: getSyncTestRecordPath uses bookSyncTestPath, getOralProgramPath uses
     * oralProgram, getPhoneticRecordPath uses phoneticSyllablePath, getVideoDubbingPath uses
     * dubbingPath and getTimeLogPath uses timelog. Other fields are declared next to their getters
     * further down.
     */
    private String soundPath;
    private String timelog;
    private String videoSpeechSoundPath;
    private String videoRepeatAdvancedPath;
    private String videoRepeatPath;
    private String sessionChallengesPath;
    private String bookAudioPath;
    private String backDbPath;
    private String dictPath;
    private String photoEnPath;
    private String evalTempPath;
    private String tempPath;
    private String wordEvalPath;
    private String phoneticSyllablePath;
    private String dubbingPath;
    private String articleJsonPath;
    private String courseSessionPath;
    private String courseRepeatPath;
    private String articleMediaPath;
    private String bookSyncTestPath;
    private String oralProgram;
    private String pdfPath;
    private String wordPdfPath;
    /**
     * The one shared object, created on the first getInstance call and kept for the rest of the
     * process.
     */
    private static FilePathManager instance;

    /**
     * Private, so getInstance is the only way to obtain an object of this class.
     */
    private FilePathManager() {
    }

    /**
     * The outer null check skips the lock once the object exists. The inner check, made under the
     * class lock, stops a thread that was waiting on the lock from replacing the object another
     * thread has just created.
     */
    public static FilePathManager getInstance() {
        if (instance == null) {
            synchronized (FilePathManager.class) {
                if (instance == null) {
                    instance = new FilePathManager();
                }
            }
        }
        return instance;
    }

    public String getPhotoEnPath() {
        // TextUtils.isEmpty treats null and "" alike, so the path is computed on the first call
        // and then served from the field on every later call.
        if (TextUtils.isEmpty(photoEnPath)) {
            // getFilesDir() returns a File, and string concatenation uses its path text;
            // File.separator then goes between that text and the resource value, so files dir F
            // and resource text R give F + "/" + R.
            photoEnPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.photoEnPath);
        }
        return photoEnPath;
    }

    public String getDictTempPath() {
        // Built from the R.string.temp resource; the dictTempPath field is declared further down,
        // next to the mp3 fields.
        if (TextUtils.isEmpty(dictTempPath)) {
            dictTempPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.temp);
        }
        return dictTempPath;
    }

    public String getOfflineTransPath() {
        // The offlineTransPath field is declared just below this getter; an instance method may
        // use a field declared later in the class.
        if (TextUtils.isEmpty(offlineTransPath)) {
            offlineTransPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.offlineTrans);
        }
        return offlineTransPath;
    }

    private String offlineTransPath;

    public String getDictPath() {
        if (TextUtils.isEmpty(dictPath)) {
            dictPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.dictPath);
        }
        return dictPath;
    }

    public String getBookAudioPath() {
        if (TextUtils.isEmpty(bookAudioPath)) {
            bookAudioPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.bookAudioPath);
        }
        return bookAudioPath;
    }

    public String getBackDbPath() {
        if (TextUtils.isEmpty(backDbPath)) {
            backDbPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.backDbPath);
        }
        return backDbPath;
    }

    public String getTempPath() {
        if (TextUtils.isEmpty(tempPath)) {
            // No File.separator here: the resource text is appended straight after the files dir,
            // so the result is a child of that folder only when the text begins with a separator.
            tempPath = BaseApplication.getInstance().getFilesDir() + BaseApplication.getInstance().getResources().getString(R.string.CacheTemp);
        }
        return tempPath;
    }

    public String getSoundPath() {
        if (TextUtils.isEmpty(soundPath)) {
            // Joined with no separator, as in getTempPath.
            soundPath = BaseApplication.getInstance().getFilesDir() + BaseApplication.getInstance().getResources().getString(R.string.soundPath);
        }
        return soundPath;
    }

    public String getCourseRepeatPath() {
        if (TextUtils.isEmpty(courseRepeatPath)) {
            courseRepeatPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.courseRepeat);
        }
        return courseRepeatPath;
    }

    public String getCourseSessionPath() {
        if (TextUtils.isEmpty(courseSessionPath)) {
            courseSessionPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.courseSession);
        }
        return courseSessionPath;
    }

    public String getVideoRepeatPath() {
        if (TextUtils.isEmpty(videoRepeatPath)) {
            videoRepeatPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.videoRepeat);
        }
        return videoRepeatPath;
    }

    public String getVideoRepeatAdvancedPath() {
        if (TextUtils.isEmpty(videoRepeatAdvancedPath)) {
            videoRepeatAdvancedPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.videoRepeatAdvanced);
        }
        return videoRepeatAdvancedPath;
    }

    public String getVideoSpeechSoundPath() {
        if (TextUtils.isEmpty(videoSpeechSoundPath)) {
            videoSpeechSoundPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.videoSpeech);
        }
        return videoSpeechSoundPath;
    }

    public String getSessionChallengesPath() {
        if (TextUtils.isEmpty(sessionChallengesPath)) {
            sessionChallengesPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.sessionChallengesPath);
        }
        return sessionChallengesPath;
    }

    public String getEvalTempPath() {
        if (TextUtils.isEmpty(evalTempPath)) {
            evalTempPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.evalTempPath);
        }
        return evalTempPath;
    }

    public String getWordEvalPath() {
        if (TextUtils.isEmpty(wordEvalPath)) {
            wordEvalPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.wordEvalPath);
        }
        return wordEvalPath;
    }

    public String getOralProgramPath() {
        if (TextUtils.isEmpty(oralProgram)) {
            // Caches into the oralProgram field, which is separate from the one the Waikan
            // paragraph getter below uses.
            oralProgram = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.oralProgram);
        }
        return oralProgram;
    }


    private String waikanParagraphReadingPath;

    /**
     * This getter caches its path in its own field, separate from the one used by
     * getOralProgramPath.
     */
    public String getWaikanParagraphReadingPath() {
        if (TextUtils.isEmpty(waikanParagraphReadingPath)) {
            waikanParagraphReadingPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.waikanParagraphReading);
        }
        return waikanParagraphReadingPath;
    }

    public String getSyncTestRecordPath() {
        // Caches into bookSyncTestPath, even though the getter is named for sync test records.
        if (TextUtils.isEmpty(bookSyncTestPath)) {
            bookSyncTestPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.bookSyncTestRecord);
        }
        return bookSyncTestPath;
    }

    public String getArticleJsonPath() {
        if (TextUtils.isEmpty(articleJsonPath)) {
            // Joined with no separator, as in getTempPath; getArticleMediaPath below works the
            // same way.
            articleJsonPath = BaseApplication.getInstance().getFilesDir() + BaseApplication.getInstance().getResources().getString(R.string.articleJsonPath);
        }
        return articleJsonPath;
    }

    public String getArticleMediaPath() {
        if (TextUtils.isEmpty(articleMediaPath)) {
            articleMediaPath = BaseApplication.getInstance().getFilesDir() + BaseApplication.getInstance().getResources().getString(R.string.articleMediaPath);
        }
        return articleMediaPath;
    }

    private String dictTempPath;

    /**
     * Holds only a file name, with no directory part; no getter here joins it to a folder.
     */
    public static final String audioName = "tempAudio.mp3";
    private String mp3UsPath;
    private String mp3Path;
    private String mp3Temp;

    public String getMp3UsPath() {
        // Uses the mp3UsPath resource; getMp3Path and getMp3Temp below follow the same pattern,
        // each with its own resource and its own field.
        if (TextUtils.isEmpty(mp3UsPath)) {
            mp3UsPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.mp3UsPath);
        }
        return mp3UsPath;
    }

    public String getMp3Path() {
        if (TextUtils.isEmpty(mp3Path)) {
            mp3Path = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.mp3Path);
        }
        return mp3Path;
    }

    public String getMp3Temp() {
        if (TextUtils.isEmpty(mp3Temp)) {
            mp3Temp = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.mp3Temp);
        }
        return mp3Temp;
    }

    public String getPdfPath() {
        if (TextUtils.isEmpty(pdfPath)) {
            // Uses the literal "pdf" rather than a resource, so files dir F gives F + "/pdf". The
            // getters that follow use literals in the same way: word_pdf, timelog, periodical_oral
            // and the ai_training folders.
            pdfPath = BaseApplication.getInstance().getFilesDir() + File.separator + "pdf";
        }
        return pdfPath;
    }

    public String getWordPdfPath() {
        if (TextUtils.isEmpty(wordPdfPath)) {
            wordPdfPath = BaseApplication.getInstance().getFilesDir() + File.separator + "word_pdf";
        }
        return wordPdfPath;
    }

    public String getTimeLogPath() {
        if (TextUtils.isEmpty(timelog)) {
            timelog = BaseApplication.getInstance().getFilesDir() + File.separator + "timelog";
        }
        return timelog;
    }

    public String getPhoneticRecordPath() {
        // Caches into phoneticSyllablePath, even though the getter is named for phonetic records.
        if (TextUtils.isEmpty(phoneticSyllablePath)) {
            phoneticSyllablePath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.phoneticSyllablePath);
        }
        return phoneticSyllablePath;
    }

    public String getVideoDubbingPath() {
        if (TextUtils.isEmpty(dubbingPath)) {
            // Joined with no separator, as in getTempPath; this result is cached in the
            // dubbingPath field.
            dubbingPath = BaseApplication.getInstance().getFilesDir() + BaseApplication.getInstance().getResources().getString(R.string.dubbingPath);
        }
        return dubbingPath;
    }

    private String periodicalOralPath;

    public String getPeriodicalOralPath() {
        if (TextUtils.isEmpty(periodicalOralPath)) {
            periodicalOralPath = BaseApplication.getInstance().getFilesDir() + File.separator + "periodical_oral";
        }
        return periodicalOralPath;
    }

    private String periodicalOralJiuYinPath;

    /**
     * This keeps its own cached field, separate from the one used by getPeriodicalOralPath.
     */
    public String getPeriodicalOralJiuYinPath() {
        if (TextUtils.isEmpty(periodicalOralJiuYinPath)) {
            periodicalOralJiuYinPath = BaseApplication.getInstance().getFilesDir() + File.separator + "periodical_oral_jiuyin";
        }
        return periodicalOralJiuYinPath;
    }

    private String aiTrainingOralPath;

    public String getAITrainingPath() {
        if (TextUtils.isEmpty(aiTrainingOralPath)) {
            // The field is named aiTrainingOralPath, and the folder is ai_training_oral, while the
            // getter is getAITrainingPath.
            aiTrainingOralPath = BaseApplication.getInstance().getFilesDir() + File.separator + "ai_training_oral";
        }
        return aiTrainingOralPath;
    }

    private String aiVoicePath;

    public String getAIVoicePath() {
        if (TextUtils.isEmpty(aiVoicePath)) {
            // Gives the ai_training_voice folder; it is kept apart from the oral and
            // follow-reading folders of the neighbouring getters.
            aiVoicePath = BaseApplication.getInstance().getFilesDir() + File.separator + "ai_training_voice";
        }
        return aiVoicePath;
    }
    private String aiTrainingFollowReadingPath;

    public String getAiTrainingFollowReadingPath() {
        if (TextUtils.isEmpty(aiTrainingFollowReadingPath)) {
            aiTrainingFollowReadingPath = BaseApplication.getInstance().getFilesDir() + File.separator + "ai_training_follow_reading";
        }
        return aiTrainingFollowReadingPath;
    }
}
