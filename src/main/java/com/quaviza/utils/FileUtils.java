/*
 * Static helpers for files on external storage, many of them rooted at sdPath, whose folder the
 * static block creates when the class loads. createSdFile, createSdDir and isFileExist take paths
 * relative to sdPath, and the image helpers use its image/ subfolder. Other methods copy, delete,
 * size, read and write absolute paths, format byte counts, build "_small" image URLs and start an
 * asynchronous HTTP download. createFile and initDownloadDir store the folders and files they make
 * in public static fields for later callers.
 */
package com.quaviza.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evbedor.lib.utils.StreamUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    /**
     * Root folder for this class's relative paths; it ends in "/" so that callers can append a
     * relative name directly.
     */
    public static final String sdPath = Environment
            .getExternalStorageDirectory() + "/keke/";
    // 声明文件存储的目录
    public static File updateDir = null;
    // 声明将要下载apk文件
    public static File updateFile = null;
    /** Folder of the last initDownloadDir call, where a download is saved. */
    public static File downloadDir = null;

    static {
        // Runs once when the class loads, so sdPath exists before any relative-path helper runs;
        // an empty name makes createSdDir target sdPath itself.
        createSdDir("");
    }

    /**
     * Empty or null paths are ignored. The result of delete is not checked, so a missing file or a
     * failed delete passes silently.
     */
    public static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            File file = new File(filePath);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取系统的SD卡路径
     *
     * @return
     */
    public String getSdPath() {
        return sdPath;
    }

    /**
     * 返回文件名,包含后缀
     *
     * @param path
     * @return
     */
    public static String converPathToName(String path) {
        // lastIndexOf returns -1 when there is no slash, so +1 gives 0 and the whole string comes
        // back; "a/b/c.png" gives "c.png".
        return path.substring(path.lastIndexOf("/") + 1);
    }


    /**
     * 程序写一个工具方法，把输入流上的数据读到一个字节数组输出流中， 然后将读出的数据转换成byte[]数组返回
     *
     * @param inStream
     * @return byte[]数组
     * @throws IOException
     */
    public static byte[] inputStream2ByteArray(InputStream inStream) throws IOException {
        // Reads in 100 KB chunks until read returns -1, then returns everything read as one array.
        // inStream is left open for the caller to close.
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024 * 100]; // 每次读取100k数据
        int rc = 0;
        while ((rc = inStream.read(buff)) != -1) {
            swapStream.write(buff, 0, rc);
        }
        return swapStream.toByteArray();
    }

    /**
     * 在SD卡上创建文件
     */
    public static void createFile(String packageName) {
        // Only runs when external storage is mounted; otherwise updateDir and updateFile keep
        // their previous values.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {// 验证SD卡是否已安装
            // This folder is not under sdPath: it is a separate ".keke/app" folder, and the apk is
            // named after packageName.
            updateDir = new File(Environment.getExternalStorageDirectory()
                    + "/.keke/app");
            updateFile = new File(updateDir + "/" + packageName + ".apk");
            if (!updateDir.exists()) {
                updateDir.mkdirs();// 文件夹不存在时，创建文件夹
            }
            if (!updateFile.exists()) {
                try {
                    updateFile.createNewFile();// 文件如果不存在，则创建
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * path is relative to sdPath, for example "image/x.png". Both sdPath and its image/ subfolder
     * are created first, so image paths get a parent. createNewFile does nothing if the file
     * already exists, and the File is returned in either case.
     */
    public static File createSdFile(String path) throws IOException {
        String dir = sdPath;
        File fdir = new File(dir);
        if (!fdir.exists()) {
            createSdDir("");
        }
        String imageDir = dir + "image/";
        File file = new File(imageDir);
        if (!file.exists()) {
            createSdDir("image/");
        }
        File nFile = new File(dir + path);
        nFile.createNewFile();
        return nFile;
    }

    /**
     * Creates sdPath/app first and then the file sdPath/app/path; path itself must not need any
     * further subfolders.
     */
    public static File createSdFile(String app, String path) throws IOException {
        String dir = sdPath;
        File fdir = new File(dir);
        if (!isFileExist("")) {
            createSdDir("");
        }
        fdir = new File(dir + app);
        if (!isFileExist(app)) {
            createSdDir(app);
        }
        File nFile = new File(dir + app + "/" + path);
        nFile.createNewFile();
        return nFile;
    }

    /**
     * 在SD卡上创建目录
     *
     * @param
     */
    public static File createSdDir(String dirName) {
        // mkdirs creates any missing parents. Its result is ignored, so the returned File may
        // point to a folder that could not be created.
        File dir = new File(FileUtils.sdPath + dirName);
        dir.mkdirs();
        return dir;
    }

    /**
     * Makes the download folder dirName under sdPath and keeps it in {@link #downloadDir}.
     */
    public static void initDownloadDir(String dirName) {
        downloadDir = createSdDir(dirName);
    }

    /**
     * 判断SD卡上的文件是否存在 不要传绝对路径
     *
     * @param fileName
     * @return
     */
    public static boolean isFileExist(String fileName) {
        // fileName is appended to sdPath, so an absolute path would be resolved under sdPath
        // rather than used as given.
        File file = new File(FileUtils.sdPath + fileName);
        return file.exists();
    }

    /**
     * 清除应用缓存
     */
    public static void deleteFiles() {
        // Clears only two levels: files directly in sdPath and files directly inside each of its
        // subfolders. The subfolders stay, and a deeper folder is removed only if it is already
        // empty.
        File dir = new File(FileUtils.sdPath);
        if (dir.exists()) {
            File[] children = dir.listFiles();
            for (File f : children) {
                if (f.isDirectory()) {
                    File[] in = f.listFiles();
                    for (File json : in) {
                        json.delete();
                    }
                } else
                    f.delete();
            }
        }
    }

    /**
     * 用来拷贝文件的函数
     *
     * @param srcPath
     * @param destPath
     * @return
     */
    public static boolean copy(String srcPath, String destPath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(srcPath);
            // The whole source file is read into a single array sized by available(). Any
            // exception closes both streams and returns false.
            byte[] bt = new byte[fis.available()];
            fis.read(bt);
            fis.close();
            // 获取目标文件目录
            String path = destPath.substring(0, destPath.lastIndexOf("/") + 1);
            // 创建目标文件目录
            File pFile = new File(path);
            pFile.mkdirs();
            fos = new FileOutputStream(destPath);
            fos.write(bt);
            fos.close();
        } catch (Exception ex) {
            StreamUtil.close(fis, fos);
            return false;
        }
        return true;
    }

    /**
     * 复制文件夹
     *
     * @param src 源文件夹
     * @param des 要复制到的文件夹
     * @throws IOException
     */
    public static void copyFolder(String src, String des) throws IOException {
        File file1 = new File(src);
        File file2 = new File(des);
        copyFolder(file1, file2);
    }

    /**
     * Recursive: a folder is recreated at des and each child is copied under it, while a file is
     * streamed in 1 KB chunks. mkdir creates only one level, so the parent of the top-level des
     * must already exist. Deeper levels work because each parent is made before its children.
     */
    public static void copyFolder(File src, File des)
            throws IOException {
        if (src.isDirectory()) {
            if (!des.exists()) {
                des.mkdir();
            }
            String list[] = src.list();
            for (String file : list) {
                File src1 = new File(src, file);
                File des1 = new File(des, file);
                copyFolder(src1, des1);
            }
        } else {
            InputStream in = new FileInputStream(src);
            OutputStream out = null;
            try {
                out = new FileOutputStream(des);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                in.close();
                out.close();
            } finally {
                // Closes both streams again so they are released even when the copy loop throws;
                // on success they have already been closed above.
                StreamUtil.close(in, out);
            }
        }
    }

    /**
     * 用来拷贝文件的函数
     *
     * @param src 源文件
     * @param des 目标文件
     * @return 复制成功时返回true
     */
    public static boolean copy(File src, File des) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // A null argument or an empty source both return false, so a zero-byte file is never
            // copied.
            if (src == null || src.length() <= 0 || des == null)
                return false;
            fis = new FileInputStream(src);

            byte[] bt = new byte[fis.available()];
            int length = fis.read(bt);

            fis.close();
            // 获取目标文件目录
            String path = des.getAbsolutePath();
            path = path.substring(0, path.lastIndexOf("/") + 1);
            // 创建目标文件目录
            File pFile = new File(path);
            if (!pFile.exists()) {
                // Returns false if the destination's parent folder cannot be created.
                if (!pFile.mkdirs())
                    return false;
            }
            fos = new FileOutputStream(des);
            // Writes only the byte count that read actually returned, not the full array length.
            fos.write(bt, 0, length);
            fos.close();
        } catch (Exception ex) {
            StreamUtil.close(fis, fos);
            return false;
        }
        return true;
    }

    /**
     * 获取SD卡图片
     *
     * @param filename 图片名
     * @param tcode    未使用
     * @return drawable 返回一张图片
     */
    public static Drawable getImageSd(String filename, String tcode) {
        // Looks only in sdPath/image/ and returns null when the file is missing.
        File file = new File(sdPath + "image/" + filename);
        if (file.exists()) {
            return Drawable.createFromPath(file.getAbsolutePath());
        } else {
            return null;
        }
    }

    /**
     * 写入图片到SD卡
     *
     * @param bt
     * @param str
     */
    public static void writeToFile(Bitmap bt, String str) {
        FileOutputStream b = null;
        try {
            if (bt != null) {
                // The file name is the last path segment of str, so a URL or full path is stored
                // under image/ by its own name.
                File file = createSdFile("image/" + converPathToName(str));// 返回值是文件
                b = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality value 75.
                bt.compress(Bitmap.CompressFormat.PNG, 75, b);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (b != null)
                    b.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveBitmapToFile(Bitmap mBitmap, File f) {
        FileOutputStream fOut = null;
        try {
            // If the file cannot be opened, the method returns without writing; later flush and
            // close failures are only printed.
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入图片到SD卡
     *
     * @param data
     * @param imagename
     */
    public static void writeByteToFile(byte[] data, String imagename) {
        FileOutputStream fos = null;
        try {
            File file = new File(imagename);
            File path = file.getParentFile();
            // Creates the parent folders so that any absolute path can be written.
            path.mkdirs();
            fos = new FileOutputStream(file);
            int total = data.length;
            int b = 0;
            // Writes in 4096-byte slices: 10000 bytes go out as 4096, 4096 and 1808. Because this
            // is a do-while, an empty array runs once and writes zero bytes.
            do {
                int res = total - b;
                if (res > 4096) {
                    fos.write(data, b, 4096);
                    b += 4096;
                } else {
                    fos.write(data, b, res);
                    b += res;
                }

            } while (b < data.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fos)
                    fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /***
     * 将输入流写入SD卡的image目录下
     *
     * @param is
     * @param imagename
     */

    public static void writeCacheToFile(InputStream is, String imagename)
            throws Exception {
        // The output goes to sdPath/image/imagename. Only the output stream is closed here; is
        // stays open for the caller, and any read or write exception reaches the caller.
        File file = createSdFile("image/" + imagename);
        FileOutputStream fs = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[2048];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fs.write(buffer, 0, len);
            }
        } finally {
            try {
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 删除文件夹
    // param dir 要删除的文件夹

    public static void deleteSDCardFolder(File dir) {
        // The folder is first renamed to its path followed by the current millisecond count, so
        // the original path is free before the contents are removed. If the rename fails, to does
        // not exist and nothing is deleted.
        File to = new File(dir.getAbsolutePath() + System.currentTimeMillis());
        dir.renameTo(to);
        if (to.isDirectory()) {
            String[] children = to.list();
            // 递归删除目录中的子目录下
            for (String aChildren : children) {
                File temp = new File(to, aChildren);
                if (temp.isDirectory()) {
                    // recursive delete
                    deleteSDCardFolder(temp);
                } else {
                    // delete file
                    boolean success = temp.delete();
                    if (!success) {
                        Log.d("deleteSDCardFolder", "DELETE FAIL");
                    }
                }
            }
            // The directory is now empty so delete it
            to.delete();
        }
    }

    /**
     * 转换文件大小
     *
     * @return
     */
    public static String formatFileSize(long fileS) {
        String fileSizeString = "";
        // The thresholds are 1024^3, 1024^2 and 1024 bytes. For each unit, the text of the float
        // is padded with "000" and cut two digits after the point, which truncates rather than
        // rounds: 1536 bytes gives "1.50KB" and 2047 bytes gives "1.99KB".
        if (fileS >= 1073741824) {
            float res = (float) fileS / (float) 1073741824;

            int a = String.valueOf(res).indexOf(".");
            fileSizeString = (res + "000").substring(0, a + 3) + "GB";
        } else {

            if (fileS >= 1048576) {
                float res = (float) fileS / (float) 1048576;
                int a = String.valueOf(res).indexOf(".");
                fileSizeString = (res + "000").substring(0, a + 3) + "MB";
            }

            else if (fileS >= 1024) {
                float res = (float) fileS / (float) 1024;

                int a = String.valueOf(res).indexOf(".");
                fileSizeString = (res + "000").substring(0, a + 3) + "KB";
            } else if (fileS < 1024)
                fileSizeString = fileS + "B";
        }
        return fileSizeString;
    }

    /**
     * 读取文件内容
     */
    public static String readFile(String filePath) {
        File file = new File(filePath);
        String result = null;

        // Returns null when the path is missing, is not a regular file, or the read fails.
        // FileReader decodes with the platform default charset.
        if (file.exists() && file.isFile()) {
            FileReader fr = null;
            // Reads in blocks of up to 1M chars, which are appended until read returns -1.
            char str[] = new char[1024 * 1024]; // 1M
            StringBuilder sb = new StringBuilder();
            try {
                fr = new FileReader(file);
                int len; // 判断读取到文件的尾部
                while ((len = fr.read(str)) != -1) { // 将数组里的数据转换成字符串
                    sb.append(String.valueOf(str, 0, len));
                }
                result = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fr != null)
                    try {
                        fr.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
        return result;
    }

    /**
     * 将String写进文件
     */
    public static boolean whiteFileToSD(String filePath, String content) {
        return whiteFileToSD(new File(filePath), content);
    }

    /**
     * 将String写进文件
     */
    public static boolean whiteFileToSD(File file, String content) {
        FileOutputStream fos = null;
        boolean success = false;
        try {
            // Creates the parent folders first. The FileOutputStream replaces any existing content
            // instead of appending to it.
            file.getParentFile().mkdirs();// 创建目录
            if (!file.exists())
                file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(content.getBytes(StandardCharsets.UTF_8));
            fos.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // success stays true only if both the UTF-8 write and the close succeed.
                    success = false;
                }
        }
        return success;
    }

    /***
     * 下载文件
     *
     * @param fileUrl  文件url
     * @param saveFile 保存路径
     */
    public static void downloadFile(final Context ctx, String fileUrl, final File saveFile) {
        // Returns at once for an empty URL. The file is created before the request is made.
        if (TextUtils.isEmpty(fileUrl))
            return;
        if (!saveFile.exists()) {
            try {
                saveFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        HttpUtils mHttpUtils = new HttpUtils();
        // Asynchronous: this method returns before the download finishes, and the outcome is
        // reported only through the callback below.
        mHttpUtils.download(fileUrl, saveFile.getAbsolutePath(),
                true, true, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(
                            ResponseInfo<File> responseInfo) {// 通知媒体库更新文件夹
                        // On success, a media-scanner broadcast for saveFile makes the new file
                        // visible to media apps, and a toast confirms the save.
                        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(saveFile)));
                        Toast.makeText(ctx, "保存成功!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(HttpException error,
                                          String msg) {
                        Toast.makeText(ctx, "下载失败!请检查网络状态",
                                Toast.LENGTH_SHORT).show();
                        // On failure, the partly written or empty file is deleted after the toast.
                        saveFile.delete();
                    }
                });

    }

    /**
     * 获取图片名称和后缀
     *
     * @param url
     * @return 0:图片名称,1:图像后缀
     */
    public static List<String> getImageUrlSuffix(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        List<String> result = new ArrayList<String>();
        int index = url.lastIndexOf(".");
        if (index < 0) {
            result.add("" + url);
            result.add("");
            return result;
        }
        result.add(url.substring(0, index));
        result.add(url.substring(index));
        return result;

    }

    /**
     * 获取原图的小图
     *
     * @param url 原图url
     * @return 小图url
     */
    public static String getNetSmallImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // Inserts "_small" before the extension, so "a/b.jpg" becomes "a/b_small.jpg". Any
                // exception is swallowed and the URL comes back unchanged.
                url = getImageUrlSuffix(url).get(0)
                        + "_small"
                        + getImageUrlSuffix(url).get(1);
            } catch (Exception e) {

            }
        }
        return url;
    }

    public static List<String> getNetSmallImage(List<String> list) {
        // A null list gives an empty list; otherwise each URL is mapped in order.
        List<String> result = new ArrayList<String>();
        if (list != null) {
            for (String s : list) {
                result.add(getNetSmallImage(s));
            }
        }
        return result;
    }

    /**
     * 打印文件夹下所有文件
     *
     * @param f
     */
    public static void printDir(File f) {
        if (f == null)
            return;
        if (f.isDirectory()) {

            // Logs only the direct children of f, not deeper levels, and stops quietly if the
            // listing is null.
            File[] files = f.listFiles();
            if (files == null)
                return;
            for (File sub : files) {
                LogUtils.d("----->" + sub);
            }
        } else {
            LogUtils.d("----->" + f);
        }

    }

    /**
     * 删除文件夹下所有文件
     *
     * @param filePath
     */
    public static void deleteFilesInfo(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return;
        try {
            File file = new File(filePath);
            // Any exception from the recursive delete is caught and printed here.
            FileUtils.deleteFilesInfo(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件夹下所有文件
     *
     * @param file
     */
    public static void deleteFilesInfo(File file) {
        // Empties each subfolder before deleting it, because delete removes only empty folders.
        // The folder passed in is kept, and a plain file passed in is deleted.
        if (file.listFiles() != null) {
            for (File f : file.listFiles()) {
                if (f.isDirectory())
                    deleteFilesInfo(f);
                f.delete();
            }
        } else if (file.isFile()) {
            file.delete();
        }

    }

    public static long getFileSize(File f) {
        long size = 0;
        try {
            // Sums the lengths of all files under f, recursing into subfolders. For a plain file
            // or an unlistable folder, listFiles is null, the loop throws, and the exception is
            // swallowed, so the total is 0.
            File flist[] = f.listFiles();
            for (File aFlist : flist) {
                if (aFlist.isDirectory()) {
                    size = size + getFileSize(aFlist);
                } else {
                    size = size + aFlist.length();
                }
            }
        } catch (Exception e) {

        }
        return size;
    }
}
