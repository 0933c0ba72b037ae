/*
 * Runs a command line as a child process and returns its exit status, together with the merged
 * stdout and stderr text, as an ExecResult. exec reads all output before waiting for the exit, and
 * reports an empty command or a failure as a negative code.
 */
package clear.sdk;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class ShellExec {

  private static final String TAG = "ea";

  public static final String LINE_SEPARATOR =
      System.getProperty("line.separator");

  public static class ExecResult {

    public int returnCode;

    public String output;

    public ExecResult(int returnCode) {
      this.returnCode = returnCode;
    }

    public ExecResult(int returnCode, String output) {
      this.returnCode = returnCode;
      this.output = output;
    }

    /**
     * Builds a new ArrayList on each call, so callers such as listProcessesFromPs may remove
     * lines; split drops trailing empty strings, and null output gives an empty list.
     */
    public List<String> getOutputLines() {
      final List<String> list = new ArrayList<String>();
      if (output != null) {
        list.addAll(Arrays.asList(output.split(LINE_SEPARATOR)));
      }
      return list;
    }

    @Override
    public String toString() {
      return "Result{" +
          "returnCode=" + returnCode +
          ", output='" + output + '\'' +
          '}';
    }
  }

  /**
   * Throwing here stops the utility class from being instantiated, even through reflection.
   */
  private ShellExec() {
    throw new UnsupportedOperationException("not support");
  }

  public static ExecResult exec(String command) {

    if (TextUtils.isEmpty(command)) {
      return new ExecResult(-1);
    }

    final ArrayList<String> commands =
        new ArrayList<String>();
    // Splits on whitespace with no quoting, so no single argument can contain a space.
    final StringTokenizer st = new StringTokenizer(command);
    for (int i = 0, len = st.countTokens(); i < len; ++i) {
      commands.add(st.nextToken());
    }
    final ProcessBuilder pb = new ProcessBuilder(commands);
    // Merging stderr into stdout lets one reader drain everything, so the child cannot block on a
    // full, unread error pipe.
    pb.redirectErrorStream(true);
    final StringBuilder builder = new StringBuilder();
    BufferedReader reader = null;
    Process process = null;
    try {
      process = pb.start();
      reader = new BufferedReader(
          new InputStreamReader(process.getInputStream()));
      String line = null;
      while ((line = reader.readLine()) != null) {
        builder.append(line);
        builder.append(ShellExec.LINE_SEPARATOR);
      }

      // Waiting only after the stream hits end of file avoids a deadlock in which the child waits
      // for its output to be read.
      final int returnCode = process.waitFor();
      return new ExecResult(returnCode, builder.toString());
    } catch (InterruptedException e) {
      // Both error codes have the sign bit set, so they are negative and cannot clash with normal
      // exit statuses.
      return new ExecResult(0x80000001);
    } catch (IOException ex) {
      return new ExecResult(0x80000002);
    } finally {
      // Closing and destroying happen only when start succeeded; otherwise nothing was opened.
      if (process != null) {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
          }
        }
        process.destroy();
      }
    }
  }
}
