/*
 * Lists the startup steps InitDataManager implements; Proxy needs an interface, so every step
 * called through it is declared here.
 */
package com.quaviza.manager;

import org.json.JSONException;

interface InitInterface {
    void initFiles();

    void readNavigation();

    void appShare();

    void hotSearch() throws JSONException;

    void VideoHotSearch();

    void readCheck();

    void adInfo();

    void studyTask() throws JSONException;

    void examUpdateCycle();

    void tingNavEntity();

    void courseDownloadAd();

    void allAd();

    void getBaseUrl();
}
