package ru.fenvavo.mpos.library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.mpos.library.features.extapi.external.ExternalApiManager;
import ru.fenvavo.mpos.library.features.extapi.external.OpenExternalAppResult;

/**
 * ExternalApiManager over Android's package manager; apps are named by their package names. The code names no
 * external store or tracker app and no external service, so those calls have nothing to open or start.
 */
public class ExternalApiManagerImpl implements ExternalApiManager {
    private static final String NOT_NAMED = "the SDK names no external store, tracker or service";
    private final Context context;

    public ExternalApiManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void startExternalServices() {
        throw new UnsupportedOperationException(NOT_NAMED);
    }

    @Override
    public void startExternalStoreServices() {
        throw new UnsupportedOperationException(NOT_NAMED);
    }

    @Override
    public OpenExternalAppResult openExternalStore() {
        throw new UnsupportedOperationException(NOT_NAMED);
    }

    @Override
    public void startExternalTrackerServices() {
        throw new UnsupportedOperationException(NOT_NAMED);
    }

    @Override
    public OpenExternalAppResult openExternalTracker() {
        throw new UnsupportedOperationException(NOT_NAMED);
    }

    /**
     * Starts the launcher activity of the installed package appName.
     */
    @Override
    public OpenExternalAppResult openExternalApp(String appName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appName);
        if (intent == null) {
            return OpenExternalAppResult.APP_NOT_FOUND;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return OpenExternalAppResult.SUCCESS;
    }

    @Override
    public String getExternalStoreVersion() {
        throw new UnsupportedOperationException(NOT_NAMED);
    }

    @Override
    public String getExternalTrackerVersion() {
        throw new UnsupportedOperationException(NOT_NAMED);
    }

    @Override
    public List<String> getAllInstalledApps() {
        List<String> apps = new ArrayList<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            apps.add(app.packageName);
        }
        return apps;
    }
}
