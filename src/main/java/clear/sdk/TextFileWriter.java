/*
 * Writes a list of strings to a file opened through FileStreams, one string per line with a
 * newline after each, using the platform default charset, and swallows any error.
 */
package clear.sdk;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.util.List;

class TextFileWriter {
    public static void writeLines(String path, List<String> lines) {
        BufferedWriter writer = null;
        try {
            try {
                writer = new BufferedWriter(new OutputStreamWriter(FileStreams.openOutputStream(path)));
                for (String line : lines) {
                    writer.write(line + "\n");
                }
                writer.flush();
            } catch (Throwable th) {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception e) {
                    }
                }
                throw th;
            }
        } catch (Exception e) {
            if (writer == null) {
                return;
            }
        }
        try {
            writer.close();
        } catch (Exception e) {
        }
    }
}
