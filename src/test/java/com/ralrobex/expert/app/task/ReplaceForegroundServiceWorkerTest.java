/*
 * Checks that unique work named after ReplaceForegroundServiceWorker is already enqueued once when
 * the application starts. The test then runs the worker's doWork directly and expects success and
 * a posted notification with id 8002.
 */
package com.ralrobex.expert.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.ralrobex.expert.app.task.workers.ReplaceForegroundServiceWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.Dispatchers;

/** The worker the app's start schedules: it posts the resident notification again. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceForegroundServiceWorkerTest {
    @Test
    public void theStartSchedulesTheWorkerWhichPostsTheResidentNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // get() blocks on the returned future; the unique-work name is the worker's class name, so
        // scheduling under another name would give an empty list.
        List<WorkInfo> work = WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork(ReplaceForegroundServiceWorker.class.getName()).get();
        // Exactly one entry, so starting the application did not enqueue the same work twice.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // Hand-built parameters with a random id, empty input and no tags. Runnable::run as the
        // executor, together with calling doWork directly, keeps everything on the test thread and
        // out of WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, Dispatchers.getDefault(), null, null, null, null);
        ListenableWorker.Result result = new ReplaceForegroundServiceWorker(app, params).doWork();
        // Result equality compares output data, so the worker must succeed with empty output.
        assertEquals(ListenableWorker.Result.success(), result);
        // The push-bar switch is on by default: the toolbar form of the resident notification
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(8002));
    }
}
