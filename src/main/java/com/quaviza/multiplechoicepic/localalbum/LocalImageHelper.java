package com.quaviza.multiplechoicepic.localalbum;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The local album picker's shared state: the pictures the user has checked and whether the picker
 * was closed with "done". The publishing screens read the checked pictures when the picker returns,
 * then reset the flag and clear the list.
 */
public class LocalImageHelper {

    private static LocalImageHelper instance;
    private final Context context;
    private final List<LocalFile> checkedItems = new ArrayList<>();
    private boolean resultOk;

    private LocalImageHelper(Context context) {
        this.context = context;
    }

    /** Creates the helper once, with the application context. */
    public static void init(Context context) {
        if (instance == null) {
            instance = new LocalImageHelper(context.getApplicationContext());
        }
    }

    public static LocalImageHelper getInstance() {
        return instance;
    }

    public List<LocalFile> getCheckedItems() {
        return checkedItems;
    }

    public boolean isResultOk() {
        return resultOk;
    }

    public void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }

    /** One picture of the album: the uri of the original image. */
    public static class LocalFile {
        private final String originalUri;

        public LocalFile(String originalUri) {
            this.originalUri = originalUri;
        }

        public String getOriginalUri() {
            return originalUri;
        }
    }
}
