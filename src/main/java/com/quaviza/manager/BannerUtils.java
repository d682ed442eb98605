/*
 * Turns a tapped banner or popup record into navigation. Each entry point reports a click for the
 * record, then actionByType picks the screen from from_type and the record's other fields. For
 * from_type 9 and 12 to 15, the code either decodes a Channel from the JSON argument list when
 * vip_type is 1, or hands the list to toIntent. toIntent builds an explicit intent whose target
 * class is the record's action and whose extras come from that list. A from_type with no matching
 * case does nothing beyond the click report.
 */
package com.quaviza.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.USTV.USTVHomeAct;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.MingzhuListAct;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.articles.IRefresh;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.course.HomeListenerTrainActivity;
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.activity.morningreading.MorningReadingCampAdWebActivity;
import com.quaviza.activity.morningreading.MorningReadingHomeActivity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.beikao.BeikaoHomeAct;
import com.quaviza.dubbing.AlbumDetailActivity;
import com.quaviza.dubbing.DubbingHomeActivity;
import com.quaviza.dubbing.DubbingVideoHomeActivity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.RecommendPic;
import com.quaviza.http.KVolley;
import com.quaviza.livestream.view.LiveActivity;
import com.quaviza.partner_training.AIPartnerTrainingHomeAct;
import com.quaviza.partner_training.AIPartnerTrainingHomeAct2;
import com.quaviza.utils.KUtilsKt;
import com.quaviza.utils.SPUtil;
import com.quaviza.waikan.WaiKanHomeAct;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BannerUtils {
    public static void popupStart(Context mActivity, RecommendPic mCurrent) {
        // Popups report banner_id, falling back to id when banner_id is null or empty, since
        // TextUtils.isEmpty is true for both.
        KVolley.addBannerClickRate(TextUtils.isEmpty(mCurrent.banner_id) ? mCurrent.id : mCurrent.banner_id);
        actionByType(mActivity, mCurrent);
    }

    public static void bannerStart(Context mActivity, RecommendPic mCurrent) {
        bannerStart(mActivity, mCurrent, null);
    }

    public static void bannerStart(Context mActivity, RecommendPic mCurrent, Fragment fragment) {
        // Reports banner_id as given, with no fallback to id, unlike popupStart.
        KVolley.addBannerClickRate(mCurrent.banner_id);
        actionByType(mActivity, mCurrent);
    }

    private static void actionByType(Context mActivity, RecommendPic mCurrent) {
        switch (mCurrent.from_type) {
            case 0://节目
                // Within from_type 0, skip_type 1 takes priority over the catid checks. catid
                // 17659 opens the morning reading home, catid 18156 does nothing, and every other
                // record opens program detail with isBook == 0 passed as the boolean flag.
                if (mCurrent.skip_type == 1) {
                    WaiKanHomeAct.Companion.launch(mActivity);
                } else if (mCurrent.catid == 17659) {
                    MorningReadingHomeActivity.Companion.launch(mActivity);
                } else if (mCurrent.catid == 18156) {
                    //该栏目不做跳转
                } else
                    ProgramDetailActivity.launch(mActivity, mCurrent.id, mCurrent.type, mCurrent.dir_type, mCurrent.isBook == 0, mCurrent.vip_type, mCurrent.vip_free, mCurrent.skip_type);
                break;
            case 1://课程
                VideoTopListActivity.launch(mActivity, VideoTopEntity.fromBanner(mCurrent));
                break;
            // Types 2, 3 and 19 share one web launch and pass from_type on, so the web screen
            // knows which of the three was used; for example, type 19 calls launch(context, url,
            // true, 19).
            case 2: //web
            case 3: //web
            case 19: //web
                BaseWebActivity.launch(mActivity, mCurrent.url, true, mCurrent.from_type);
                break;
            case 5: //VIP
                VipHomeAct.Companion.launch(mActivity, 0);
                break;
            case 8: //应用商店
                // If the record's package is installed, its schema URI is opened with ACTION_VIEW;
                // otherwise the record's url is shown in the in-app web page.
                if (AppMarket.checkAppInstalled(mActivity, mCurrent.packageName)) {
                    Intent refreshIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(mCurrent.schema));
                    mActivity.startActivity(refreshIntent1);
                } else {
                    BaseWebActivity.launch(mActivity, mCurrent.url);
                }
                break;
            case 9:
            case 12://栏目
            case 13:
            case 14:
            case 15:
                // For vip_type 1, params are decoded right here; for any other vip_type, the
                // action and params go to toIntent instead.
                if (mCurrent.vip_type == 1) {
                    //商品信息在params
                    String params = mCurrent.params;
                    if (!TextUtils.isEmpty(mCurrent.params)) {
                        // params is a JSON array of WebArgs. Each entry that has a paramsType
                        // names the class used to decode its paramsValue string.
                        Type type = new TypeToken<ArrayList<BaseWebActivity.WebArgs>>() {
                        }.getType();
                        ArrayList<BaseWebActivity.WebArgs> args = JsonFactory.fromJson(params, type);
                        if (args != null && !args.isEmpty()) {
                            for (BaseWebActivity.WebArgs arg : args) {
                                if (!TextUtils.isEmpty(arg.paramsType)) {
                                    try {
                                        // Class.forName throws for an unknown paramsType, and
                                        // decoding can also fail. Either error is printed and the
                                        // loop moves to the next entry. Every entry that decodes
                                        // to a Channel launches a screen, so several such entries
                                        // launch several screens.
                                        Parcelable parcelable = JsonFactory.fromJson(arg.paramsValue.getAsString(), (Type) Class.forName(arg.paramsType));
                                        if (parcelable instanceof Channel) {
                                            Channel channel = (Channel) parcelable;
                                            // Only from_type 9 opens the periodical home, after
                                            // copying the record's vip_free into the channel.
                                            // Types 12 to 15 open program detail for the channel's
                                            // catid and type, together with the record's flags.
                                            if (mCurrent.from_type == 9) {  //栏目特殊处理
                                                channel.vip_free = mCurrent.vip_free;
                                                PeriodicalHomeActivity.launch(mActivity, channel, mCurrent.dir_type, mCurrent.skip_type, mCurrent.vip_type, -1);
                                            } else {
                                                ProgramDetailActivity.launch(mActivity, channel.catid, channel.type, mCurrent.dir_type, mCurrent.isBook == 0, mCurrent.vip_type, mCurrent.vip_free, mCurrent.skip_type);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    toIntent(mActivity, mCurrent.action, mCurrent.params);
                }
                break;
            case 10://直播
                LiveActivity.launch(mActivity);
                break;
            case 11://小程序
                KUtilsKt.goWXMini(mActivity, mCurrent.url);
                break;
            case 16://趣配音专辑
                AlbumDetailActivity.launch(mActivity, mCurrent.catid);
                break;
            case 17://趣配音专辑内视频
                DubbingVideoHomeActivity.launch(mActivity, mCurrent.catid);
                break;
            case 18://趣配音列表
                DubbingHomeActivity.Companion.launch(mActivity);
                break;
            case 20:
            case 21://早读营
                MorningReadingCampAdWebActivity.launch(mActivity, mCurrent.des_url, mCurrent.subscribe_id, mCurrent.buy_info, mCurrent.from_type, mCurrent.formal_start_time, mCurrent.buy_period);
                break;
            case 23://新概念vip
                VipHomeAct.Companion.launch(mActivity, 1);
                break;
            case 24://名著列表
                // The list screen receives a JSON object that holds only a title.
                JsonObject object = new JsonObject();
                object.addProperty("title", "全部");
                MingzhuListAct.Companion.launch(mActivity, object);
                break;
            case 25://课程
                USTVHomeAct.Companion.launch(mActivity);
                break;
            case 26://听力
                // The saved selection defaults to 0 when nothing has been stored. A first visit
                // therefore goes to grade selection, and later visits go straight to the listening
                // home.
                int grade = SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, 0);
                if (grade == 0) {//年级
                    ListenerTrainGradleSelectActivity.launch(mActivity);
                } else { //批次
                    HomeListenerTrainActivity.launch(mActivity);
                }
                break;
            case 27://课外阅读-体验VIP
                VipHomeAct.Companion.launch(mActivity, 2);
                break;
            case 29://备考项目
                BeikaoHomeAct.Companion.launch(mActivity);
                break;
            case 30://AI 口语训练营
                AIPartnerTrainingHomeAct.Companion.launch(mActivity);
                break;
            case 31://雅思口语真题
                AIPartnerTrainingHomeAct2.Companion.launch(mActivity, 295, "雅思口语真题");
                break;
        }
    }

    /**
     * 通用动作唤起
     */
    public static void toIntent(Context mActivity, String action, String params) {
        Intent intent = new Intent();
        // The action string is used as the target class name inside a fixed package, which makes
        // the intent explicit; with empty params the activity starts with no extras.
        intent.setComponent(new ComponentName("com.velviria", action));
        if (!TextUtils.isEmpty(params)) {
            Type type = new TypeToken<ArrayList<BaseWebActivity.WebArgs>>() {
            }.getType();
            ArrayList<BaseWebActivity.WebArgs> args = JsonFactory.fromJson(params, type);
            if (args != null && !args.isEmpty()) {
                for (BaseWebActivity.WebArgs webArgs : args) {
                    // An entry with a paramsType carries an object decoded into that class. An
                    // entry without one is added as a boolean, string or number according to its
                    // JSON kind, and any other value adds no extra.
                    if (!TextUtils.isEmpty(webArgs.paramsType)) {
                        Parcelable parcelable = null;
                        try {
                            parcelable = JsonFactory.fromJson(webArgs.paramsValue.getAsString(), (Type) Class.forName(webArgs.paramsType));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the current context is itself the target class and implements
                        // IRefresh, a decoded Channel updates it in place. The method then returns
                        // without starting anything, and later entries are not processed.
                        if (mActivity instanceof IRefresh) {
                            try {
                                if (Class.forName(action) == mActivity.getClass() && parcelable instanceof Channel) {
                                    ((IRefresh) mActivity).updateCurrent((Channel) parcelable);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // If decoding failed, parcelable is null and the key is still added, with
                        // a null value.
                        intent.putExtra(webArgs.paramsKey, parcelable);
                    } else if (webArgs.paramsValue.isBoolean()) {
                        intent.putExtra(webArgs.paramsKey, webArgs.paramsValue.getAsBoolean());
                    } else if (webArgs.paramsValue.isString()) {
                        intent.putExtra(webArgs.paramsKey, webArgs.paramsValue.getAsString());
                    } else if (webArgs.paramsValue.isNumber()) {
                        try {
                            // Numbers are tried as int first; only if intValue throws is the value
                            // stored as a double, so the target must read the matching type.
                            intent.putExtra(webArgs.paramsKey, webArgs.paramsValue.getAsNumber().intValue());
                        } catch (Exception e) {
                            intent.putExtra(webArgs.paramsKey, webArgs.paramsValue.getAsNumber().doubleValue());
                        }
                    }
                }
            }
        }
        mActivity.startActivity(intent);
    }
}
