/*
 * Gives the host app access to two other installed apps, the store and the tracker, through
 * Android's PackageManager: it starts the services each one declares, opens its launcher activity
 * and reads its version name. The package names are fixed at construction, and every call looks
 * the package up again, so an app installed or removed later is seen on the next call. A package
 * that is not installed gives APP_NOT_FOUND when opened, no started services and a null version.
 */
package ru.fenvavo.mpos.library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.mpos.library.features.extapi.external.ExternalApiManager;
import ru.fenvavo.mpos.library.features.extapi.external.OpenExternalAppResult;

/**
 * ExternalApiManager over Android's package manager; apps are named by their package names, the external store's
 * and tracker's as the host app gives them.
 */
public class ExternalApiManagerImpl implements ExternalApiManager {
    private final Context context;
    private final String storePackage;
    private final String trackerPackage;

    public ExternalApiManagerImpl(Context context, String storePackage, String trackerPackage) {
        this.context = context;
        this.storePackage = storePackage;
        this.trackerPackage = trackerPackage;
    }

    @Override
    public void startExternalServices() {
        // Store first, then tracker; a missing store package does not stop the tracker's services,
        // because startServices just returns.
        startExternalStoreServices();
        startExternalTrackerServices();
    }

    @Override
    public void startExternalStoreServices() {
        startServices(storePackage);
    }

    @Override
    public OpenExternalAppResult openExternalStore() {
        return openExternalApp(storePackage);
    }

    @Override
    public void startExternalTrackerServices() {
        startServices(trackerPackage);
    }

    @Override
    public OpenExternalAppResult openExternalTracker() {
        return openExternalApp(trackerPackage);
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
        // NEW_TASK is added because the context may be an application context rather than an
        // activity, and starting an activity from such a context needs that flag.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return OpenExternalAppResult.SUCCESS;
    }

    @Override
    public String getExternalStoreVersion() {
        return versionName(storePackage);
    }

    @Override
    public String getExternalTrackerVersion() {
        return versionName(trackerPackage);
    }

    @Override
    public List<String> getAllInstalledApps() {
        List<String> apps = new ArrayList<>();
        // Flags 0 asks for the plain ApplicationInfo of each package; only the package names are
        // kept.
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            apps.add(app.packageName);
        }
        return apps;
    }

    /**
     * Starts, by explicit intent, each service the installed package declares.
     */
    private void startServices(String packageName) {
        PackageInfo info = packageInfo(packageName, PackageManager.GET_SERVICES);
        // PackageInfo.services is null, not an empty array, when the package declares no services,
        // so both checks are needed before the loop.
        if (info == null || info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            // The intent names the target explicitly by package and the service's fully qualified
            // class name, so no intent filter is involved.
            context.startService(new Intent().setClassName(packageName, service.name));
        }
    }

    private String versionName(String packageName) {
        PackageInfo info = packageInfo(packageName, 0);
        return info == null ? null : info.versionName;
    }

    /**
     * Shared lookup for startServices and versionName; a package that is not installed maps to
     * null instead of letting NameNotFoundException escape.
     */
    private PackageInfo packageInfo(String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
