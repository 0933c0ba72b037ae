/*
 * Puts the process's last alive time into a JSON body, logs that body, then tracks it as a
 * #UserActive event.
 */
package app.telemetry;

import com.dalberex.sirius.android.core.EventTracker;
import com.dalberex.sirius.android.core.SiriusCore;
import com.dalberex.sirius.android.utils.log.SiriusLog;

import org.json.JSONObject;

public class UserActiveReporter {
    public static void sendUserActive() {
        JSONObject logBody = new JSONObject();
        // Any failure here is swallowed, so the event is still sent, possibly with an empty body.
        try {
            SiriusCore core = SiriusCore.getInstance();
            logBody.put("#last_process_alive_time", core.state.process.lastAliveTime);
        } catch (Exception ignored) {
        }

        SiriusLog.log("SiriusSdk", "userActiveEvent" + logBody);
        EventTracker.getInstance().track("#UserActive", logBody);
    }
}
