/*
 * Runs the configured security checks periodically on a single scheduled thread. Running starts
 * only when the configuration lists at least one check. Each run tests the checks in order, and at
 * the first broken one it logs it and calls the violation action. Checks keep running afterwards.
 * isBroken() is static, so it can also be used without the schedule.
 */
package T_T.abouir.T_T;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecksConfiguration;

/**
 * After start(), runs the configured checks on its executor every securityChecksIntervalSeconds (at
 * least one second apart) and calls the violation action at the first check that fails.
 */
public class SecurityConstraintsChecksController {
    /**
     * Directories searched for an su binary by the ROOT check.
     */
    private static final String[] SU_DIRS = {"/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin", "/su/bin"};

    /**
     * Single-threaded, so runs never overlap; a slow run only delays the next one.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final SecurityViolationAction violationAction;
    private final SecurityConstraintChecksConfiguration configuration;
    private final Context context;

    public SecurityConstraintsChecksController(SecurityViolationAction violationAction,
                                               SecurityConstraintChecksConfiguration configuration, Context context) {
        this.violationAction = violationAction;
        this.configuration = configuration;
        this.context = context;
    }

    public void start() {
        SecurityConstraintChecks[] checks = configuration.getSecurityConstraintChecks();
        // Null or empty checks schedule nothing at all.
        if (checks == null || checks.length == 0) {
            return;
        }
        // Interval values below 1 become 1: 0 or -5 give a run every second. The first run starts
        // at once, and each delay counts from the end of the previous run.
        long interval = Math.max(1, configuration.getSecurityChecksIntervalSeconds());
        executor.scheduleWithFixedDelay(() -> runChecks(checks), 0, interval, TimeUnit.SECONDS);
    }

    private void runChecks(SecurityConstraintChecks[] checks) {
        // Catching here keeps the schedule alive, since a task that throws stops its later runs;
        // exceptions from the violation action are caught too.
        try {
            for (SecurityConstraintChecks check : checks) {
                if (isBroken(check, context)) {
                    Logger.w("security constraint broken: " + check);
                    violationAction.onViolation();
                    // Only the first broken check is reported per run. The schedule is not
                    // cancelled, so a lasting violation is reported again on each later run.
                    return;
                }
            }
        } catch (RuntimeException e) {
            Logger.w(e);
        }
    }

    public static boolean isBroken(SecurityConstraintChecks check, Context context) {
        switch (check) {
            case ROOT:
                for (String dir : SU_DIRS) {
                    // One su file in any listed directory is enough.
                    if (new File(dir, "su").exists()) {
                        return true;
                    }
                }
                return false;
            case DEBUGGER:
                // Broken if a debugger is attached now, or if the app is built debuggable even
                // without one.
                return Debug.isDebuggerConnected()
                        || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            case EMULATOR:
                // Broken on an emulator-like fingerprint prefix or hardware name.
                return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                        || Build.HARDWARE.contains("ranchu");
            default:
                // Any other check constant is never counted as broken.
                return false;
        }
    }
}
