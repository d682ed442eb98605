/*
 * Every platform share ends in an Android intent started from the given Activity. The shareSingle
 * overloads fill in defaults and keep only the first description line, while picture shares drop
 * the text. send then checks the target app, builds the intent and starts it. SMS uses a smsto
 * intent with the text in sms_body. Other platforms get an ACTION_SEND intent pinned to the
 * platform's package when one is known, and a missing app stops the share with a toast. Optional
 * UMShareListener callbacks report start, error or result, and a positive shareType then triggers
 * a server report through JVolleyUtils.
 */
package com.quaviza.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a link (title, text, url) or a picture to one platform (WeChat, Moments, QQ, Qzone, Weibo,
 * DingTalk, Douban, Renren, SMS) by handing it to that platform's app. A share with a shareType > 0 is a
 * study/sign share and is reported to the server once it has been handed over.
 */
public class ShareManager {

    private static final String REPORT_METHOD = "customer_studysignshare";

    /** Shares the app itself (the configured default share). */
    public static void shareSingle(Activity activity, SHARE_MEDIA media) {
        // If getEntity returns null, the five-argument overload replaces it with the default
        // entity.
        shareSingle(activity, media, AppShareEntity.getEntity());
    }

    public static void shareSingle(Activity activity, SHARE_MEDIA media, AppShareEntity entity) {
        // shareType 0 marks an ordinary share, which report skips.
        shareSingle(activity, media, entity, 0, null);
    }

    public static void shareSingle(Activity activity, SHARE_MEDIA media, AppShareEntity entity, int shareType) {
        shareSingle(activity, media, entity, shareType, null);
    }

    public static void shareSingle(Activity activity, SHARE_MEDIA media, AppShareEntity entity, int shareType,
                                   UMShareListener listener) {
        if (activity == null || media == null) return;
        if (entity == null) entity = AppShareEntity.getDefaultEntity();
        // Only the first description entry is shared. A null or empty array gives an empty text,
        // which join then leaves out.
        String description = entity.description != null && entity.description.length > 0 ? entity.description[0] : "";
        send(activity, media, entity.title, description, entity.url, null, shareType, listener);
    }

    public static void shareSingleImage(Activity activity, SHARE_MEDIA media, Bitmap bitmap, int shareType) {
        shareSingleImage(activity, media, bitmap, shareType, null);
    }

    public static void shareSingleImage(Activity activity, SHARE_MEDIA media, Bitmap bitmap, int shareType,
                                        UMShareListener listener) {
        if (activity == null || media == null) return;
        // Picture shares carry no title, text or url, so buildIntent takes its image branch.
        send(activity, media, null, null, null, bitmap, shareType, listener);
    }

    /**
     * Lets the user pick any app to share the text, link and picture with.
     */
    public static void share(Activity activity, String content, String title, UMImage image, String url, int shareType) {
        if (activity == null) return;
        Intent intent = buildIntent(activity, title, content, url, image == null ? null : image.asBitmap());
        if (intent == null) return;
        try {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
            // The report is sent once the chooser has been started, not when the user picks an
            // app. It carries no platform, because none is known here.
            report(shareType, null);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可分享的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static void send(Activity activity, SHARE_MEDIA media, String title, String text, String url,
                             Bitmap bitmap, int shareType, UMShareListener listener) {
        // onStart fires before any check, so a listener can see onStart followed directly by
        // onError.
        if (listener != null) listener.onStart(media);
        Intent intent;
        // SMS bypasses buildIntent: title, text and url are joined into one body, and any bitmap
        // is not used.
        if (media == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", join(title, text, url));
        } else {
            String pkg = packageOf(media);
            // A platform with no known package skips the install check, and its ACTION_SEND intent
            // is not pinned to any app.
            if (pkg != null && !isInstalled(activity, pkg)) {
                Toast.makeText(activity, "请先安装" + nameOf(media), Toast.LENGTH_SHORT).show();
                if (listener != null) listener.onError(media, new IllegalStateException(pkg + " not installed"));
                return;
            }
            intent = buildIntent(activity, title, text, url, bitmap);
            // buildIntent returns null only when the bitmap could not be saved to a file.
            if (intent == null) {
                if (listener != null) listener.onError(media, new IllegalStateException("nothing to share"));
                return;
            }
            // Pinning the package sends the intent straight to that app. If the app has no
            // matching activity, startActivity throws and the catch below reports the failure.
            if (pkg != null) intent.setPackage(pkg);
        }
        // Any exception, not only ActivityNotFoundException, becomes a toast plus onError, and no
        // report is sent.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onError(media, e);
            return;
        }
        // onResult means the intent was handed over, not that the user finished posting.
        if (listener != null) listener.onResult(media);
        // The report carries the platform's enum name, for example WEIXIN.
        report(shareType, media);
    }

    /** A text/link share, or a picture share when a bitmap is given; null when the picture cannot be stored. */
    private static Intent buildIntent(Activity activity, String title, String text, String url, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (bitmap != null) {
            // The picture is written to a file first because EXTRA_STREAM takes a content URI, not
            // a Bitmap.
            Uri uri = saveImage(activity, bitmap);
            if (uri == null) return null;
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the FileProvider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            // The title is left out of EXTRA_TEXT because it travels in the subject and title
            // extras below. For example, text "Hi" with url "u" becomes "Hi", a newline, then "u".
            intent.putExtra(Intent.EXTRA_TEXT, join(null, text, url));
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        return intent;
    }

    private static Uri saveImage(Activity activity, Bitmap bitmap) {
        try {
            File dir = new File(activity.getCacheDir(), "share");
            // Returning null here makes buildIntent return null, which ends the share.
            if (!dir.exists() && !dir.mkdirs()) return null;
            // The timestamped name keeps earlier shared pictures from being overwritten; nothing
            // here deletes them.
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90, so any transparency in the bitmap is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The authority must match a FileProvider configured as the package name plus
            // ".fileprovider" that covers the cache "share" folder. Otherwise getUriForFile throws
            // and null is returned.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Tells the server a study/sign share of this type was made (type 0 = an ordinary share, not reported). */
    private static void report(int shareType, SHARE_MEDIA media) {
        // Negative types are skipped as well as 0.
        if (shareType <= 0) return;
        JsonObject params = new JsonObject();
        params.addProperty("type", shareType);
        if (media != null) params.addProperty("platform", media.name());
        // The callback ignores the result: onSuccess is empty and the default onFailure only calls
        // onFinish, so a failed report does not affect the share.
        JVolleyUtils.getInstance().send(REPORT_METHOD, params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
            }
        });
    }

    /**
     * Joins the non-empty parts with newlines and no trailing separator, and returns an empty
     * string when all parts are empty. For example, title "T", no text and url "u" give "T", a
     * newline, then "u".
     */
    private static String join(String title, String text, String url) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(title)) sb.append(title);
        if (!TextUtils.isEmpty(text)) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(text);
        }
        if (!TextUtils.isEmpty(url)) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(url);
        }
        return sb.toString();
    }

    private static String packageOf(SHARE_MEDIA media) {
        // WeChat and Moments map to one package, as do QQ and Qzone, so each pair shares the same
        // install check and the same pinned app.
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case DINGTALK:
                return "com.alibaba.android.rimet";
            case DOUBAN:
                return "com.douban.frodo";
            case RENREN:
                return "com.renren.mobile.android";
            // null means no specific app is required: send neither checks installation nor pins
            // the intent.
            default:
                return null;
        }
    }

    private static String nameOf(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "微信";
            case QQ:
            case QZONE:
                return "QQ";
            case SINA:
                return "微博";
            case DINGTALK:
                return "钉钉";
            case DOUBAN:
                return "豆瓣";
            case RENREN:
                return "人人";
            default:
                return media.name();
        }
    }

    /**
     * Installed only means the package manager knows the package; whether that app accepts the
     * intent is learned only when startActivity runs.
     */
    private static boolean isInstalled(Activity activity, String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
