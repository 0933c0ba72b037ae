/*
 * Records an uncaught exception as a crash event before passing the exception on. The handler logs
 * the throwable and calls saveCrashLog, which turns the throwable and its cause chain into capped
 * text and stores it as an event row through the database manager. The handler then gives the
 * crash to the previously installed handler or, if there is none, ends the process.
 */
package app.crash2;

import android.text.TextUtils;

import com.dalberex.sirius.android.core.CoreExtras;
import com.dalberex.sirius.android.core.db.DbManager;
import com.dalberex.sirius.android.utils.log.LogUtils;
import com.dalberex.sirius.android.utils.log.SiriusLog;

import app.events.EventRecord;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static void saveCrashLog(Throwable throwable) {
        // Caps the stored log text at 6144 characters.
        final int maxLength = 1024 * 6;
        final StringBuilder stringBuilder = new StringBuilder();

        // Walks the cause chain, writing each throwable's own line and then its stack frames, one
        // per line.
        while (throwable != null) {
            final String exceptionLine = throwable.toString();
            if (!TextUtils.isEmpty(exceptionLine)) {
                stringBuilder.append(exceptionLine).append("\n");
            }

            for (StackTraceElement element : throwable.getStackTrace()) {
                final String traceLine = element.toString();
                if (TextUtils.isEmpty(traceLine)) {
                    continue;
                }

                stringBuilder.append(traceLine).append("\n");
                // Stops this throwable's frames once the cap is reached, so the frame just
                // appended can overshoot the cap.
                if (stringBuilder.length() >= maxLength) {
                    break;
                }
            }
            throwable = throwable.getCause();

            // Also skips the remaining causes, which the outer loop would otherwise keep
            // appending.
            if (stringBuilder.length() >= maxLength) {
                break;
            }
        }
        String crashLog = stringBuilder.toString();
        // Trims any overshoot, so a builder that ended at 6200 characters is cut to its first
        // 6144.
        if (crashLog.length() > maxLength) {
            crashLog = crashLog.substring(0, maxLength);
        }

        JSONObject data = new JSONObject();
        try {
            data.put("#crash_log", crashLog);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        CoreExtras.addCommonFields(data);
        CoreExtras.addCommonFields(data);

        EventRecord eventRecord = new EventRecord(
                "user_event", "#AppCrash", data
        );
        // The crash counts as saved only when insert returns a positive value.
        boolean saved = DbManager.getInstance().insert(eventRecord) > 0;
        SiriusLog.info("SiriusCrashHandler", "saved? ", saved);
    }

    /**
     * The handler to delegate to after saving; it may be null.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    public static boolean enabled;

    @Override
    public final void uncaughtException(Thread t, Throwable throwable) {
        SiriusLog.info("SiriusCrashHandler", "Crash Log BEGIN");
        LogUtils.log(LogUtils.Level.ERROR, "SiriusCrashHandler", null, throwable);
        SiriusLog.info("SiriusCrashHandler", "Crash Log END");

        saveCrashLog(throwable);

        // With no previous handler, the process is killed and an exit status of 1 is requested.
        if (defaultHandler != null) {
            SiriusLog.info("SiriusCrashHandler", "Handle by through default handler");
            defaultHandler.uncaughtException(t, throwable);
        } else {
            SiriusLog.info("SiriusCrashHandler", "Handle by exit");
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
