/*
 * Keeps app-wide registries of open activities and media players in static stacks, so every caller
 * of the singleton shares the same state. Activities are pushed by addActivity in arrival order,
 * which makes the last element the topmost entry. The top-activity checks, lookups and finish
 * helpers all rely on that order. Both stacks are created lazily on the first add, so methods
 * called before any add return early or return null. The player stack is used by pause to pause
 * every playing player, and shutdownPlayer prunes it after a successful shutdown.
 */
package com.quaviza.manager;

import android.app.Activity;

import com.quaroria.kmedia.APlayer;
import com.quaviza.MainActivity;
import com.quaviza.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import rx.Observable;

/**
 * activity栈式管理
 */
public class AppManager {
    /**
     * Activity class treated as the main screen; it is public and non-final, so other code can
     * read or replace it at runtime.
     */
    public static Class<? extends BaseActivity> MAIN_ACTIVITY = MainActivity.class;

    /**
     * Null until the first addActivity; index 0 holds the oldest activity and lastElement the
     * newest.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;
    private static Stack<APlayer> playerStack;

    private AppManager() {
    }

    /**
     * 获取Activity堆栈，可能为null，调用方需做null判断
     */
    public static Stack<Activity> getActivityStack() {
        // Returns the live stack rather than a copy, so any change the caller makes alters the
        // shared registry.
        return activityStack;
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        // Lazy creation without locking; the instance carries no fields of its own because both
        // stacks are static.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // There is no duplicate check, so adding the same activity twice stores it twice, and
        // removeActivity drops only the first occurrence.
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity
     */
    public void removeActivity(Activity activity) {
        if (activityStack != null && !activityStack.isEmpty()) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），去除ProgramPayActivity、VipPayActivity、WXEntryActivity、WXPayEntryActivity
     */
    public Activity topActivityExcludeWxAndPay() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        List<Activity> activityList = new ArrayList<>();
        // With no scheduler set, the Rx chain runs synchronously on the calling thread, so
        // activityList is filled before the size check below. Matching is by simple class name, so
        // a class with one of these names in any package is skipped too.
        Observable.from(activityStack)
                .filter(activity -> {
                    String className = activity.getClass().getSimpleName();
                    return !"ProgramPayActivity".equals(className) &&
                            !"VipPayActivity".equals(className) &&
                            !"WXEntryActivity".equals(className) &&
                            !"WXPayEntryActivity".equals(className);
                })
                .toList()
                .subscribe(activityList::addAll);
        if (activityList.isEmpty()) {
            return null;
        }
        // Returns the last surviving entry; for example, the stack [Main, Detail,
        // WXPayEntryActivity] yields Detail.
        return activityList.get(activityList.size() - 1);
    }

    /**
     * 判断指定的Activity是否为当前Activity
     */
    public boolean isTopActivity(Activity activity) {
        Activity current = currentActivity();
        // Compares by reference, so a different instance of the same class is not treated as the
        // top activity.
        return current != null && activity != null && activity == current;
    }

    /**
     * 结束指定的Activity
     */
    private void finishActivity(Activity activity) {
        // Activities that are already finishing are skipped, so the loops below never call finish
        // twice on the same activity.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> activityClass) {
        if (activityStack == null) {
            return;
        }
        // Scans from the oldest entry and finishes only the first exact class match; subclasses do
        // not match. This method does not remove the entry from the stack.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(activityClass)) {
                finishActivity(activity);
                return;
            }
        }
    }

    /**
     * 结束指定类名的所有的Activity，filter除外
     */
    public void finishActivityFilter(Class<?> activityClass, Activity filter) {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            // Finishes every exact-class match except the given instance, which is compared by
            // reference; the stack itself is left unchanged.
            if (activity.getClass().equals(activityClass) && activity != filter) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity排除当前Activity
     */
    public void finishAllActivity(Activity currentActivity) {
        if (activityStack != null && !activityStack.isEmpty()) {
            int activityNum = activityStack.size();
            // The size is read once before the loop, and the stack is only cleared after all
            // finishes have been issued.
            for (int i = 0; i < activityNum; i++) {
                if (activityStack.get(i) != null && currentActivity != activityStack.get(i)) {
                    finishActivity(activityStack.get(i));
                }
            }
            // The stack is then reset to hold only the kept activity, even if that activity was
            // not in it before. A null argument leaves a single null entry, which the null checks
            // in these loops skip.
            activityStack.clear();
            activityStack.add(currentActivity);
        }
    }

    /**
     * 结束所有Activity排除指定类名的Activity
     */
    public void finishAllActivity(Class<?> excludeClass) {
        if (activityStack != null && !activityStack.isEmpty()) {
            int activityNum = activityStack.size();
            for (int i = 0; i < activityNum; i++) {
                // Matches by fully qualified class name, and excludeClass must be non-null
                // whenever the stack has entries. Unlike the overload above, this method leaves
                // the finished activities in the stack.
                if (activityStack.get(i) != null && !excludeClass.getName().equals(activityStack.get(i).getClass().getName())) {
                    finishActivity(activityStack.get(i));
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            // Finishes activities from the newest down to the oldest, then empties the stack.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (activityStack.get(i) != null) {
                    finishActivity(activityStack.get(i));
                }
            }
            activityStack.clear();
        }
    }

    /**
     * 获取指定类名的Activity
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> activityClass) {
        if (activityStack != null && !activityStack.isEmpty()) {
            // Returns the oldest exact-class match, or null; the unchecked cast holds because the
            // classes were compared for equality.
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(activityClass)) {
                    return (T) activity;
                }
            }
        }
        return null;
    }

    /**
     * 添加播放器到堆栈
     */
    public void addPlayer(APlayer player) {
        // Null players are ignored, and duplicates are not checked.
        if (player == null) return;
        if (playerStack == null) {
            playerStack = new Stack<>();
        }
        playerStack.add(player);
    }

    /**
     * 停止播放器
     */
    public void shutdownPlayer(APlayer player) {
        if (player == null) return;
        try {
            // The player is removed from the stack only after shutdown returns. If shutdown
            // throws, the exception is printed and the player stays registered, so pause still
            // reaches it.
            player.shutdown();
            deletePlayer(player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deletePlayer(APlayer player) {
        if (playerStack == null) return;

        playerStack.remove(player);
    }

    public void pause() {
        // Pauses only the players that report isPlaying; nothing here resumes them.
        if (playerStack == null || playerStack.size() == 0) return;
        for (APlayer aPlayer : playerStack) {
            if (aPlayer.isPlaying()) aPlayer.pause();
        }
    }


}
