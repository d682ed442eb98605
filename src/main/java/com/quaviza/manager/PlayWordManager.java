/*
 * Plays word pronunciations, preferring a cached mp3 file and otherwise streaming from a server
 * URL while saving a copy to the cache. A word maps to a fixed path built from three parts: the
 * folder chosen by type (2 gives getMp3UsPath, any other value gives getMp3Path), a subfolder
 * named after the first character of the lowercased word, and MD5Utils.encoder of the lowercased
 * word plus ".mp3". The public play methods build an encrypted request URL and pass it to a
 * private play that checks the cache first. downloadWordPlayFile writes to a "_temp" file, and
 * copyFile moves it to the final path on a shared thread pool, so a file only gets its final name
 * after a full copy.
 */
package com.quaviza.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.constant.ServerUrl;
import com.quaviza.media.LocalPlayer;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.Aes;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.MD5Utils;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.OtherDownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayWordManager {

    /**
     * For example, "Apple" with type 1 maps to
     * getMp3Path()+"/a/"+MD5Utils.encoder("apple")+".mp3". An empty word throws at charAt(0).
     */
    public static boolean hasLocalMp3(String content, int type){
        File file;
        if (type == 2) {
            String mp3FilePath = MemorizingWordHomeActivity.getMp3UsPath() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";
             file = new File(mp3FilePath);
        }else {
            String mp3FilePath = MemorizingWordHomeActivity.getMp3Path() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";
             file = new File(mp3FilePath);
        }
       return file.exists();
    }

    /**
     * True only when both the type 1 and the type 2 files are cached.
     */
    public static boolean hasLocalMp3(String content){
        return hasLocalMp3(content,1)&&hasLocalMp3(content,2);
    }

    /**
     * If both content and url are empty, nothing happens. If only content is empty, the url
     * streams without caching. A cache hit plays the local file. A miss streams the url and starts
     * a download, but plays nothing if the url is empty. Exceptions are printed and not rethrown.
     */
    private static void play(LocalPlayer mLocalPlayerBinding, String content, String url, int type) {
        try {
            if (TextUtils.isEmpty(content) && TextUtils.isEmpty(url)) {
                return;
            }
            if (TextUtils.isEmpty(content)) {
                mLocalPlayerBinding.play(Uri.parse(url));
                return;
            }
            if (type == 2) {
                //先看us文件夹下有没有该文件，有则直接播放，没有则在线播放并下载到us
                String mp3FilePath = MemorizingWordHomeActivity.getMp3UsPath() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";

                File file = new File(mp3FilePath);
                if (file.exists()) {
                    mLocalPlayerBinding.play(Uri.parse(mp3FilePath));
                    return;
                }

                if (!TextUtils.isEmpty(url)) {
                    mLocalPlayerBinding.play(Uri.parse(url));
                    downloadWordPlayFile(mp3FilePath, url);
                }
            } else {
                //先看mp3文件夹下有没有该文件，有则直接播放，没有则在线播放并下载到mp3
                String mp3FilePath = MemorizingWordHomeActivity.getMp3Path() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";

                File file = new File(mp3FilePath);
                if (file.exists()) {
                    mLocalPlayerBinding.play(Uri.parse(mp3FilePath));
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    mLocalPlayerBinding.play(Uri.parse(url));
                    downloadWordPlayFile(mp3FilePath, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same decision order as the LocalPlayer overload, but uses the application's
     * shared player and passes plain path strings.
     */
    private static void play(String content, String url, int type) {
        try {
            if (TextUtils.isEmpty(content) && TextUtils.isEmpty(url)) {
                return;
            }
            LocalPlayerBinding player = BaseApplication.getInstance().player;
            if (TextUtils.isEmpty(content)) {
                player.playByUriIndie(url);
                return;
            }
            if (type == 2) {
                //先看us文件夹下有没有该文件，有则直接播放，没有则在线播放并下载到us
                String mp3FilePath = MemorizingWordHomeActivity.getMp3UsPath() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";

                File file = new File(mp3FilePath);
                if (file.exists()) {
                    player.playByUriIndie(mp3FilePath);
                    return;
                }

                if (!TextUtils.isEmpty(url)) {
                    player.playByUriIndie(url);
                    downloadWordPlayFile(mp3FilePath, url);
                }
            } else {
                //先看mp3文件夹下有没有该文件，有则直接播放，没有则在线播放并下载到mp3
                String mp3FilePath = MemorizingWordHomeActivity.getMp3Path() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";

                File file = new File(mp3FilePath);
                if (file.exists()) {
                    player.playByUriIndie(mp3FilePath);
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    player.playByUriIndie(url);
                    downloadWordPlayFile(mp3FilePath, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the cache only and never uses the network. Returns true only when a local file
     * existed and playback was started. It has no empty-word check, so an empty word throws.
     */
    public static boolean playLocalRet(String content, int type) {
        LocalPlayerBinding player = BaseApplication.getInstance().player;
        if (type == 2) {
            String mp3FilePath = MemorizingWordHomeActivity.getMp3UsPath() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";

            File file = new File(mp3FilePath);
            if (file.exists()) {
                player.playByUriIndie(mp3FilePath);
                return true;
            }

            return false;
        } else {
            String mp3FilePath = MemorizingWordHomeActivity.getMp3Path() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";

            File file = new File(mp3FilePath);
            if (file.exists()) {
                player.playByUriIndie(mp3FilePath);
                return true;
            }

            return false;
        }
    }

    /**
     * Builds the same cache path that play and hasLocalMp3 use, so callers can locate the file a
     * download will produce.
     */
    public static String getFileName(String content, int type) {
        if (type == 2) {
            return MemorizingWordHomeActivity.getMp3UsPath() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";
        } else {
            return MemorizingWordHomeActivity.getMp3Path() +"/"+ content.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(content.toLowerCase())+".mp3";
        }
    }

    public static void play(String content) {
        play(content, 1);
    }

    /**
     * The US accent setting selects type 2; any other accent selects type 1.
     */
    public static void playByReciteWord(String content) {
        play(content, ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent() ? 2: 1);
    }

    /**
     * For example, play("hello", 2) encrypts {"word":"hello","type":2} with Aes.encrypt,
     * URL-encodes it as UTF-8 and fills it into WORD_PLAY_URL_CURRENT. If encoding fails, the url
     * stays empty and only a cached file can play.
     */
    public static void play(String content, int type) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("word", content);
        json.addProperty("type", type);
        String jsonStr = json.toString();
        String enKey = Aes.encrypt(jsonStr, "1", "");
        String wordpayurl = "";
        try {
            wordpayurl = String.format(ServerUrl.WORD_PLAY_URL_CURRENT, URLEncoder.encode(enKey, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("url = " + wordpayurl);
        play(content, wordpayurl, type);
    }

    /**
     * Builds the same URL as the overload above, but plays through the given LocalPlayer instead
     * of the application player.
     */
    public static void play(LocalPlayer mLocalPlayerBinding, String content, int type) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("word", content);
        json.addProperty("type", type);
        String jsonStr = json.toString();
        String enKey = Aes.encrypt(jsonStr, "1", "");
        String wordpayurl = "";
        try {
            wordpayurl = String.format(ServerUrl.WORD_PLAY_URL_CURRENT, URLEncoder.encode(enKey, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("url = " + wordpayurl);
        play(mLocalPlayerBinding, content, wordpayurl, type);
    }

    /**
     * A cached pool creates threads as needed and is shared by every copyFile call.
     */
    private static ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * 在后台线程把文件复制到新路径，完成后删除原文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFile(String oldPath, String newPath) {
        // When the source is missing, nothing happens. Otherwise any existing target is deleted
        // and recreated, and the bytes are copied in 1024-byte chunks. Errors are only logged.
        executorService.execute(()->{
            try {
                File oldFile = new File(oldPath);
                File newFile = new File(newPath);
                if (oldFile.exists()) { // 文件存在时
                    if (newFile.exists()) {
                        newFile.delete();
                    }
                    newFile.createNewFile();
                    try (FileInputStream inStream = new FileInputStream(oldPath); // 读入原文件
                         FileOutputStream fs = new FileOutputStream(newPath)) {
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inStream.read(buffer)) != -1) {
                            fs.write(buffer, 0, length);
                        }
                    }
                    // Runs after try-with-resources has closed both streams, so the source is
                    // removed only after a complete copy.
                    oldFile.delete();
                }
            } catch (Exception e) {
                LogUtil.e("复制单个文件操作出错" + e);
            }
        });
    }

    private static void downloadWordPlayFile(String filePath, String url) {
        // Whitespace becomes %20, so "a b" is requested as "a%20b".
        String replace = url.replaceAll("\\s", "%20");
        // The text before the first ".mp3" gets "_temp.mp3" appended, so ".../a/x.mp3" downloads
        // to ".../a/x_temp.mp3".
        String tmpPath = filePath.split("\\.mp3")[0] + "_temp" + ".mp3";
        OtherDownloadService.getInstance().executeAdvanceDownloadTask(replace, tmpPath, null, new DownloadListener() {
            @Override
            public void success(String url, String path) {
                // Moves the finished temp file to its final name in the background.
                copyFile(tmpPath, filePath);
            }

            @Override
            public void failed(String url, Exception e) {
                // Removes a partly written temp file so a failed download leaves no stray file
                // behind.
                File file = new File(tmpPath);
                if (file.exists()) {
                    boolean delete = file.delete();
                    LogUtil.e("delete:" + delete + tmpPath);
                }
            }

            @Override
            public void setDownAllSize(long downloadSize) {

            }

            @Override
            public void setDownloadedSize(float downloadedSize) {

            }
        }, "application/octet-stream", true, 3);
    }
}
