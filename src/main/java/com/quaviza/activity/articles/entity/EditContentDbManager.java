/*
 * Lazily opened, per-user store for article text drafts and video follow counts. One instance is
 * shared, and each access goes through getDaoSession. That method compares the current user id
 * from JVolleyUtils with the id the database was opened for and, on a change, closes it and
 * reopens the file named for the new user. Read methods turn failures into an empty string or an
 * empty list.
 */
package com.quaviza.activity.articles.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.widget.EditText;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.ArrayList;
import java.util.List;

public class EditContentDbManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile EditContentDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    private EditContentDbManager() {
        // Opens the current user's database as soon as the singleton is built.
        getDaoSession();
    }

    public static EditContentDbManager getInstance() {
        if (instance == null) {
            synchronized (EditContentDbManager.class) {
                if (instance == null) {
                    instance = new EditContentDbManager();
                }
            }
        }
        return instance;
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            // One file per user: the class simple name, the user id and ".db", e.g.
            // EditContentDbManager_123.db for user id "123".
            String dbName = String.format(getClass().getSimpleName() + "_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            // user changed: reopen the database for the new user
            close();
            // close has nulled daoMaster, so this call takes the first branch and opens the new
            // user's file; the recursion goes one level deep.
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            // close clears both fields, so the recursive call builds a fresh session on the
            // reopened database.
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    public void close() {
        try {
            if(daoMaster!=null) {
                daoMaster.getDatabase().close();
                // Both fields are cleared only when a database was open, so the next getDaoSession
                // reopens from scratch.
                daoSession = null;
                daoMaster = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void saveContent(String articleId, EditText editText) {
        if(editText==null){
            return;
        }
        Editable editable = editText.getText();
        if(editable==null){
            return;
        }
        String text = editable.toString();
        // Null or empty input returns early, so clearing the field leaves any earlier saved draft
        // in place.
        if(text.equals("")){
            return;
        }
        EditContent editContent = new EditContent(articleId, text);
        getDaoSession().insertOrReplace(editContent);
    }

    public String getContent(String articleId) {
        try {
            EditContent editContent = getDaoSession().queryBuilder(EditContent.class)
                    .where(EditContentDao.Properties.ArticleId.eq(articleId)).unique();
            // When no row matches, unique returns null, this dereference throws, and the catch
            // falls through to the empty string.
            return editContent.content;
        } catch (Exception e) {
        }
        return "";
    }

    public void saveVideoTopFollow(VideoTopFollowNumEntity entity) {
        try {
            getDaoSession().insertOrReplace(entity);
        }catch (Exception e){

        }
    }

    public List<VideoTopFollowNumEntity> getTopVideoFollowsList() {
        try {
            return getDaoSession().queryBuilder(VideoTopFollowNumEntity.class).list();
        }catch (Exception ignore){

        }

        return new ArrayList<>();
    }
}
