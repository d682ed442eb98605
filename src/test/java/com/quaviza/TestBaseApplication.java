package com.quaviza;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.velviria.backend.BackendServer;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The application as tests and the start command run it: BaseApplication itself, with the back-end stand-in
 * started, the hosts the code names (image CDN, OSS uploads) routed to it, and the app pointed at it (keke_sp HTTP_URL)
 * before the app's own start-up reads that setting, and Robolectric's media player told the sources it can play
 * (HostClips).
 * Robolectric takes this class because it is named "Test" + the manifest's application class.
 */
public class TestBaseApplication extends BaseApplication {
    static {
        // Retrofit picks its platform once, by java.vm.name: as "Dalvik" it calls Call.enqueue callbacks back on the
        // main thread, as on a phone. The name is changed only while Retrofit picks, so OkHttp and the rest still
        // see the host JVM.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    @Override
    public void onCreate() {
        BackendServer.start();
        BackendServer.routeHttpThroughServer();
        BackendServer.pointApp(this);
        installProviders();
        ShadowMediaPlayer.setMediaInfoProvider(HostClips::mediaInfo);
        super.onCreate();
    }

    /**
     * A phone creates the manifest's content providers before the application's onCreate (blankj's file provider
     * initialises blankj there); Robolectric creates each one only when it is first asked for, so ask for each here.
     */
    private void installProviders() {
        try {
            for (ProviderInfo p : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                getContentResolver().acquireContentProviderClient(p.authority.split(";")[0]).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
