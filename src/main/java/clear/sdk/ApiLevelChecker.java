package clear.sdk;

import android.content.Context;

import java.io.File;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Runs shell commands through the device's root shell where one is installed. */
public class ApiLevelChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    public boolean isSupported() {
        // Only these three fixed locations are checked.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Starts the first command as the shell and writes the others to it, waiting at most timeoutMs. */
    public boolean runCommands(Context context, String tag, List<String> commands, long timeoutMs) {
        if (commands == null || commands.isEmpty() || commands.get(0).isEmpty()) {
            return false;
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(commands.get(0));
            OutputStream os = process.getOutputStream();
            for (int i = 1; i < commands.size(); i++) {
                // Each command ends with a newline, so the shell runs it as its own line.
                os.write((commands.get(i) + "\n").getBytes());
            }
            // exit ends the shell, so waitFor can return before the timeout.
            os.write("exit\n".getBytes());
            os.flush();
            // True only when the shell ended in time with exit status 0; a timeout gives false.
            return process.waitFor(timeoutMs, TimeUnit.MILLISECONDS) && process.exitValue() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                // Destroyed in every case, so a shell still running after the timeout does not
                // linger.
                process.destroy();
            }
        }
    }
}
