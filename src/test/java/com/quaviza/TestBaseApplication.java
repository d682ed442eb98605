package com.quaviza;

import com.velviria.backend.BackendServer;

/**
 * The application as tests and the start command run it: BaseApplication itself, with the back-end stand-in
 * started and the app pointed at it (keke_sp HTTP_URL) before the app's own start-up reads that setting.
 * Robolectric takes this class because it is named "Test" + the manifest's application class.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        BackendServer.start();
        BackendServer.pointApp(this);
        super.onCreate();
    }
}
