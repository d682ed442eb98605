/*
 * Builds the system notification shown for each incoming push message. getNotification picks the
 * text and styling from the msgType extra and the SDK level. It attaches a tap intent from
 * MobPushParser when one is produced, and on Android O and later places the notification on a
 * fixed channel. bimapRound supplies the rounded large icon for type "1" messages on Android N and
 * later.
 */
package com.quaviza.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;

import com.evbedor.lib.utils.DensityUtil;
import com.google.gson.Gson;
import com.velviria.R;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushTailorNotification;

import java.util.Map;

public class KekeMobPushTailorNotification extends MobPushTailorNotification {

    /**
     * Returns a copy with corners rounded to radius r pixels: an antialiased rounded rectangle is
     * drawn as a mask on a transparent ARGB_4444 canvas, then the source is drawn with SRC_IN so
     * its pixels survive only where the mask is opaque.
     */
    private Bitmap bimapRound(Bitmap mBitmap, float r) {
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas mCanvas = new Canvas(result);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        Rect mRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        RectF mRectF = new RectF(mRect);
        mCanvas.drawARGB(0, 0, 0, 0);
        mCanvas.drawRoundRect(mRectF, r, r, mPaint);
        // The mask must be drawn before this mode is set; setting it earlier would leave the
        // result empty.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mCanvas.drawBitmap(mBitmap, mRect, mRect, mPaint);
        return result;
    }

    @Override
    public Notification getNotification(final Context context, NotificationManager notificationManager, MobPushNotifyMessage message) {
        final Notification.Builder builder;
        // Type "1" messages carry their text in a JSON object under the "info" extra, while all
        // other messages use the push title and content.
        if ("1".equals(message.getExtrasMap().get("msgType"))) {
            Gson gson = new Gson();
            Map<String, Object> map = gson.fromJson(message.getExtrasMap().get("info"), Map.class);
            // Below Android N, type "1" messages fall back to the push title and content, with no
            // icon or timestamp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // String.valueOf turns a missing key into the text "null" rather than failing.
                String msg = String.valueOf(map.get("msg_content"));
                String title = String.valueOf(map.get("msg_subtitle"));
                Bitmap icon = BitmapFactory.decodeFile(message.getImagePath());
                // The 8 dp corner radius is converted to pixels; when decoding the image yields
                // null, no large icon is set.
                float raduis = DensityUtil.dpToPx(context.getResources(), 8);
                builder = new Notification.Builder(context)
                        .setStyle(new Notification.BigTextStyle())
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentText(msg)
                        .setContentTitle(title)
                        .setLargeIcon(icon == null ? null : bimapRound(icon, raduis))
                        .setShowWhen(true)
                        .setWhen(message.getTimestamp());
            } else {
                builder = new Notification.Builder(context)
                        .setStyle(new Notification.BigTextStyle())
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(message.getTitle())
                        .setContentText(message.getContent());
            }
            Intent notificationIntent = MobPushParser.parseDataToIntent(context, message.getExtrasMap());
            if (notificationIntent != null) {
                // Opens the activity intent built from the extras, using request code 0 and
                // FLAG_IMMUTABLE.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
            }
        } else {
            builder = new Notification.Builder(context)
                    .setStyle(new Notification.BigTextStyle())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(message.getTitle())
                    .setContentText(message.getContent());
            Intent notificationIntent = MobPushParser.parseDataToIntent(context, message.getExtrasMap());
            if (notificationIntent != null) {
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);

            }
        }


        // From Android O a notification needs a channel, and creating the same channel id again on
        // each message keeps it registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.quaviza_push",
                    "push", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("com.quaviza_push");
        }
        return builder.build();
    }

}
