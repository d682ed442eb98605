/*
 * Collects debug logs into files under the cache root and shares them through a chooser. A single,
 * lazily created instance holds four separate channels. Yak appends timestamped lines to a file
 * that stays open between calls, and Dog keeps lines in memory until they are saved or copied. A
 * background thread copies the process's logcat output to a file, and Throwable appends stack
 * traces. Yak and Dog lines are also echoed through println to an optional listener. Every send
 * method passes a file path to send, which wraps it in a FileProvider content URI.
 */
package com.quaviza.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.quaviza.BaseApplication;
import com.news.utils.manager.CacheManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Locale;

public class Logzoo {
    /**
     * Empty until the first write resolves it. Once set, later writes and sendYak reuse the same
     * path.
     */
    private String pathYak = "";
    /**
     * Opened lazily by writeYak and kept open in append mode. sendYak closes it and sets it to
     * null, so the next write reopens the file and adds a fresh header.
     */
    private BufferedWriter bufferedWriterYak;

    private String pathDog = "";
    /**
     * No method in this class clears the buffer, so saveDog always rewrites everything appended
     * since the process started.
     */
    public StringBuilder dogSB = new StringBuilder();

    private String pathLogcat = "";
    /**
     * Refers to at most one capture thread at a time, because start stops the previous one through
     * end before creating another.
     */
    private logcatThread logcatThread;

    private String pathThrowable = "";

    /**
     * Receives every string passed to println, with a newline added. While it is null, that output
     * is dropped.
     */
    public OnLogUpdateListener onLogUpdateListener;

    private Logzoo() {
    }

    private static class SingletonHolder {
        private static final Logzoo INSTANCE = new Logzoo();
    }

    /**
     * The holder class is loaded on the first call, and the JVM initialises INSTANCE exactly once
     * at that point.
     */
    public static Logzoo i() {
        return Logzoo.SingletonHolder.INSTANCE;
    }

    public interface OnLogUpdateListener {
        void onLogUpdate(String str);
    }

    public void setOnLogUpdateListener(OnLogUpdateListener listener) {
        this.onLogUpdateListener = listener;
    }

    /**
     * Returns its argument unchanged, so appendDog and other callers can log and pass the value on
     * in one expression.
     */
    public static String println(String str) {
        if (i().onLogUpdateListener != null) {
            i().onLogUpdateListener.onLogUpdate(str + "\n");
        }
        return str;
    }


    //----------------------------------------Yak-----------------------------------------------//

    public static void yak(String str) {
        // Prefixes the line with epoch milliseconds, so "msg" becomes "1700000000000:msg".
        i().writeYak(System.currentTimeMillis() + ":" + str);
    }

    public void writeYak(String str) {
        try {
            if (TextUtils.isEmpty(pathYak)) {
                pathYak = CacheManager.getRootPath(BaseApplication.getInstance(), false) + File.separator + "KLogYak";
            }
            if (bufferedWriterYak == null) {
                FileWriter fw = new FileWriter(pathYak, true);
                bufferedWriterYak = new BufferedWriter(fw);
                // The header is written only when the writer is opened, so each stretch between
                // sends starts with a marker and a timestamp.
                bufferedWriterYak.write("*****logyak*****" + System.currentTimeMillis());
                bufferedWriterYak.newLine();
                bufferedWriterYak.flush();
            }
            bufferedWriterYak.write(str);
            bufferedWriterYak.newLine();
            // Flushing after every line keeps the file current on disk, even if the process ends
            // before the writer is closed.
            bufferedWriterYak.flush();
            println(str);
        } catch (Exception e) {
            // Any failure, including a path that cannot be opened, is turned into a toast that
            // shows the lost text. Nothing is thrown to the caller.
            ToastUtils.showLongToast("Write-Failure\n" + str);
        }
    }

    public void sendYak(Context context) {
        try {
            String device = String.format(Locale.getDefault(), "KLogYak-send#version:%d#factory:%s#time:%d", Build.VERSION.SDK_INT, Build.MANUFACTURER, System.currentTimeMillis());
            // The device line goes through writeYak, so it opens and creates the file even when
            // nothing was logged yet. This gives send a file to share.
            writeYak(device);
            if (bufferedWriterYak != null) {
                // Closing before sharing pushes all buffered data to disk and makes the next
                // writeYak start a new header.
                bufferedWriterYak.close();
                bufferedWriterYak = null;
            }
            send(context, pathYak);
        } catch (Exception e) {
            ToastUtils.showLongToast("Send-Failure");
        }
    }


    //----------------------------------------Dog-----------------------------------------------//

    public static String appendDog(String str) {
        // Stores the line in memory only. It reaches disk only when saveDog or sendDog runs.
        i().dogSB.append(str).append("\n");
        return println(str);
    }

    public void copyDog(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("logdogStr", dogSB.toString()));
    }

    public void saveDog(Context context) {
        if (TextUtils.isEmpty(pathDog)) {
            pathDog = CacheManager.getRootPath(context, false) + File.separator + "kLogdog";
        }
        // Overwrites the file instead of appending, because the buffer already holds everything
        // logged so far. The boolean result is ignored.
        writeStrToPath(dogSB.toString(), pathDog);
    }

    public void sendDog(Context context) {
        saveDog(context);
        send(context, pathDog);
    }

    /**
     * Pairs timed lines through the static start. Type 1 always starts a measurement, type 2
     * always ends one, and type 0 toggles: it starts when start <= 0 and ends otherwise. For
     * example, a type 0 call at 1000 ms stores start=1000. The next type 0 call at 1250 logs end
     * 1250 and tc 250, then resets start to 0. Any other type returns str without logging.
     */
    public static String appendDogTC(int type, String str) {
        if (type == 1 || (type == 0 && start <= 0)) {
            start = System.currentTimeMillis();
            return appendDog(str + "#TC#(start):" + start);
        }
        if (type == 2 || (type == 0 && start > 0)) {
            long end = System.currentTimeMillis();
            long tc = end - start;
            start = 0;
            return appendDog(str + "#TC#(end):" + end + "#(tc):" + tc);
        }
        return str;
    }

    /**
     * One timer for the whole process. A value of 0 means no measurement is open.
     */
    private static long start;


    //----------------------------------------Logcat--------------------------------------------//

    public void start() {
        // Stopping first leaves only one thread writing the logcat file, which each run truncates.
        end();
        logcatThread = new logcatThread();
        logcatThread.start();
        ToastUtils.showLongToast("start");
        println("j*******start*******k");
    }

    class logcatThread extends Thread {
        /**
         * Volatile, so the loop in run sees the flag as soon as interrupt clears it on the
         * caller's thread.
         */
        private volatile boolean isAccept;
        Process process = null;
        BufferedReader bufferedReader = null;
        String line = null;
        FileWriter fw;
        BufferedWriter bufferedWriter;

        @Override
        public synchronized void start() {
            // The flag is set before super.start, so run never finds it false on its first check.
            isAccept = true;
            super.start();
        }

        @Override
        public void interrupt() {
            // readLine on a process stream does not react to Thread.interrupt. Destroying the
            // process and closing the streams here makes a blocked read return or throw, which
            // ends the loop.
            isAccept = false;
            super.interrupt();
            try {
                if (process != null) {
                    process.destroy();
                    process = null;
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                    bufferedReader = null;
                }
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                    bufferedWriter = null;
                }
            } catch (Exception e) {
                println("j*******release failure*******k");
            }
        }

        @Override
        public void run() {
            try {
                if (TextUtils.isEmpty(pathLogcat)) {
                    pathLogcat = CacheManager.getRootPath(BaseApplication.getInstance(), false) + File.separator + "kLogcat";
                }
                // Opened without the append flag, so each capture replaces the previous file.
                fw = new FileWriter(pathLogcat);
                bufferedWriter = new BufferedWriter(fw);
                bufferedWriter.write("j*******logcat*******k");
                bufferedWriter.newLine();
                bufferedWriter.flush();
                // The "-v time" format adds a date and time to every logcat line.
                process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // The flag is checked before each blocking read. A null line means the logcat
                // process's output has ended.
                while (isAccept && (line = bufferedReader.readLine()) != null) {
                    bufferedWriter.write(line);
                    bufferedWriter.newLine();
                    bufferedWriter.flush();
                }
            } catch (Exception e) {
                // Also reached when interrupt closes the reader in the middle of a read.
                println("j*******runtime failure*******k");
            } finally {
                try {
                    // Reads each field into a local first, because interrupt on another thread may
                    // null the fields while this runs.
                    Process p = process;
                    if (p != null) {
                        p.destroy();
                    }
                    BufferedReader br = bufferedReader;
                    if (br != null) {
                        br.close();
                    }
                    BufferedWriter bw = bufferedWriter;
                    if (bw != null) {
                        bw.close();
                    }
                } catch (Exception e) {
                    println("j*******release failure*******k");
                }
            }
        }
    }

    public void end() {
        if (logcatThread != null) {
            if (!logcatThread.isInterrupted()) {
                logcatThread.interrupt();
            }
            // Dropping the reference lets start create a new thread. pathLogcat stays set, so
            // sendCat can still share the last capture.
            logcatThread = null;
            println("j*******end*******k");
        }
    }

    public void sendCat(Context context) {
        // Stopping capture first closes the writer before the file is handed to another app.
        end();
        send(context, pathLogcat);
    }

    //----------------------------------------Throwable-----------------------------------------//

    public void saveThrowable(Context context, Throwable throwable) {
        FileWriter fw = null;
        PrintWriter printWriter = null;
        try {
            if (TextUtils.isEmpty(pathThrowable)) {
                pathThrowable = CacheManager.getRootPath(context, false) + File.separator + "kThrowable";
            }
            // Opened in append mode, so several throwables build up in one file. Each entry starts
            // with a marker line and ends with a device line.
            fw = new FileWriter(pathThrowable, true);
            printWriter = new PrintWriter(fw);
            printWriter.append("*****KThrowable*****").append("\n");
            throwable.printStackTrace(printWriter);
            String device = String.format(Locale.getDefault(), "kThrowable-save#version:%d#factory:%s#time:%d", Build.VERSION.SDK_INT, Build.MANUFACTURER, System.currentTimeMillis());
            printWriter.append(device).append("\n");
        } catch (Throwable e) {
            // failures while saving are ignored
        } finally {
            try {
                if (printWriter != null) {
                    printWriter.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public void sendThrowable(Context context) {
        // Resolves the same path as saveThrowable, so sharing works even if nothing was saved
        // during this process.
        if (TextUtils.isEmpty(pathThrowable)) {
            pathThrowable = CacheManager.getRootPath(context, false) + File.separator + "kThrowable";
        }
        send(context, pathThrowable);
    }

    public void send(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // FileProvider turns the private file path into a content URI. getUriForFile throws
        // IllegalArgumentException when the path lies outside the provider's configured roots.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.velviria.fileprovider", new File(path)));
        // Grants the receiving app read access to this one URI only.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");
        context.startActivity(Intent.createChooser(intent, "kLogzoo"));
    }

    public boolean writeStrToPath(String sb, String path) {
        boolean successful = true;
        BufferedWriter bw = null;
        try {
            // Without the append flag, any existing file is truncated.
            FileWriter fw = new FileWriter(path);
            bw = new BufferedWriter(fw);
            bw.write(sb);
            bw.flush();
        } catch (Exception e) {
            // Returns false on any write failure. The close in finally still runs.
            successful = false;
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return successful;
    }
}
