package com.teltavia.user.service;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppIndexingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void forgetEarlierApplications() throws Exception {
        // JobIntentService keeps its enqueuer, with the JobScheduler of the first test's Application, in a
        // static map; Robolectric starts a new Application for each test.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    @Test
    public void loadedCatalogueIsIndexedOneEntryPerService() {
        Application app = RuntimeEnvironment.getApplication();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        await(() -> shadowOf(splash).getNextStartedActivity());

        // SplashScreen queued the indexing job once the catalogue was in the services table
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(42);
        assertEquals(AppIndexingUpdateService.class.getName(), job.getService().getClassName());

        // the job scheduler runs it
        Robolectric.setupService(AppIndexingUpdateService.class).onHandleWork(new Intent());
        String index = FirebaseAppIndex.getInstance().toString();
        // loans (type 4), insurance (type 3) and the rest have their own base URLs
        assertTrue(index, index.contains("PERSONAL LOAN <https://portal-b.example/PERSONAL LOAN> Request for personal loan from app"));
        assertTrue(index, index.contains("HOME INSURANCE <https://portal-a.example/HOME INSURANCE>"));
        assertTrue(index, index.contains("FOREX <https://portal-c.example/FOREX>"));
        assertTrue(index, index.contains("INSURANCE <https://portal-a.example/INSURANCE> [Finance, Doorstep]"));
    }
}
