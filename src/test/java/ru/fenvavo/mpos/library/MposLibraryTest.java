package ru.fenvavo.mpos.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import T_T.abouir.T_T.LoggersLevel;
import T_T.abouir.T_T.NetworkManager;
import T_T.abouir.T_T.ServiceLocator;
import ru.fenvavo.mpos.library.features.configuration.external.ConfigurationManager;
import ru.fenvavo.mpos.library.features.extapi.external.ExternalApiManager;
import ru.fenvavo.mpos.library.features.extapi.external.OpenExternalAppResult;
import ru.fenvavo.mpos.library.features.preferences.external.SharedPreferencesManager;
import ru.fenvavo.mpos.library.features.security.external.data.ObfuscationChecks;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.NetworkConfiguration;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.result.Result;
import standin.host.MemoryPreferences;
import standin.processing.ProcessingServer;

/**
 * Each manager as a caller reaches it: through MposLibrary, on the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MposLibraryTest {
    private ProcessingServer server;
    private MposLibrary library;
    private final MemoryPreferences preferences = new MemoryPreferences();
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        server = new ProcessingServer();
        NetworkManager.instance = null;
        library = new MposLibrary(RuntimeEnvironment.getApplication(), "ru", () -> { }, () -> { }, server.url(),
                new ConfigurationSettings.Builder().networkConfiguration(new NetworkConfiguration.Builder()
                        .serverUrl(server.url()).connectionTimeout(5).build()).build(),
                event -> { }, preferences, LoggersLevel.INFO, null, false, null);
    }

    @After
    public void stop() {
        library.getServiceDispatcher().shutdown();
        server.close();
    }

    private <T> T next() throws InterruptedException {
        return (T) results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void configurationManager() throws Exception {
        ConfigurationManager manager = library.getConfigurationManager();

        manager.setLanguage("en", results::add);
        assertEquals(ResultType.SUCCESSFUL, this.<Result>next().getResultType());
        assertEquals("en", ServiceLocator.languageHolder.language);
        manager.setNewServerUrl("not a url", results::add);
        assertEquals(ResultType.WITH_EXCEPTION, this.<Result>next().getResultType());

        assertEquals(preferences.getString("device_id", null), manager.getImei());
        assertNull(manager.getConfiguration());
        assertTrue(manager.getAllowedOperationsList().isEmpty());
    }

    @Test
    public void sharedPreferencesManager() {
        SharedPreferencesManager manager = library.getSharedPreferencesManager();

        manager.chain(42, "answer", Integer.class).addData("text", "word", String.class).commit();

        assertEquals(Integer.valueOf(42), manager.loadData("answer", 0, Integer.class));
        assertEquals("text", preferences.getString("word", null));
        assertEquals("none", manager.loadData("missing", "none", String.class));
    }

    @Test
    public void securityManagerSendsTheReport() throws Exception {
        library.getSecurityManager().sendSecurityConstraintsBrokenInfo(new ObfuscationChecks[0]);

        for (int i = 0; i < 100 && server.securityReports.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals("UNAUTHORIZED_SECURITY_INFO", server.securityReports.get(0).get("requestKind").getAsString());
    }

    @Test
    public void externalApiManagerOpensAnInstalledApp() {
        ExternalApiManager manager = library.getExternalApiManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("app.other");
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = "app.other";
        resolveInfo.activityInfo.name = "app.other.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo);

        assertEquals(OpenExternalAppResult.SUCCESS, manager.openExternalApp("app.other"));
        assertEquals("app.other", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getPackageName());
        assertEquals(OpenExternalAppResult.APP_NOT_FOUND, manager.openExternalApp("app.absent"));
        List<String> apps = manager.getAllInstalledApps();
        assertTrue(apps.contains(RuntimeEnvironment.getApplication().getPackageName()));
    }
}
