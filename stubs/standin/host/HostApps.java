package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in for the other apps on the device that the host app names (the external store and tracker): installs a
 * package in Robolectric's package manager with a launcher activity, a service and a version name.
 */
public final class HostApps {
    private HostApps() {
    }

    public static void install(String packageName, String versionName) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        packageManager.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
        packageManager.addServiceIfNotPresent(new ComponentName(packageName, packageName + ".SyncService"));
    }
}
