/*
 * Appends text records to one file per key in the app's files dir; only the two keys in stateKeys
 * are accepted. Each new record is written as record + "\n\r0\n\r\n\r", and the "\n\r0" marker
 * flags it as pending. loadRecords returns the pending records, and flushRecords strips every
 * marker. Each method is synchronized on the class, so read-then-write steps on the files don't
 * interleave within one process.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScanRecordStore {
	
	private static final Set<String> stateKeys = new HashSet<String>();

	static {
		stateKeys.add("tct_std_pkg_notsetuped");
		stateKeys.add("tct_std_uninstall_pkg_missed");
	}
	
	public static synchronized boolean appendRecords(Context context, String key, List<String> records) {
		// Unknown keys and empty record lists return false without touching any file.
		if (!stateKeys.contains(key)) {
			return false;
		}
		
		if (CollectionUtils.isEmpty(records)) {
			return false;
		}
		
		File f = new File(context.getFilesDir(), key);
		
		boolean ret = true;
		try {
			String text = readRecordFile(context, key);
			
			StringBuilder sb = new StringBuilder();
			for (String record : records) {
				// A null record is stored as the text "null".
				if (record == null) record = "null";
					String k = record + "\n\r";
					// For this key, the check uses the record from its first comma on, e.g.
					// "pkg,x" checks ",x"; a comma at index 0 keeps the full form.
					if ("tct_std_uninstall_pkg_missed".equals(key)) {
						int pos = record.indexOf(",");
						if (pos > 0) {
							k = record.substring(pos);
						}
					}
					// A record is skipped if the file already holds its short form or its marked
					// form, so a flushed "a\n\r\n\r" still blocks re-adding "a". New records are
					// checked only against the file as read before this loop.
					if (!text.contains(k)) {
						k = record + "\n\r0\n\r\n\r"; 
						if (!text.contains(k)) {
							sb.append(k);
						}
					}
			}
			if (sb.length() > 0) {
				// Appends, so records already in the file stay.
				FileCleaner.writeText(f, sb.toString(), true);
			}
		} catch (Throwable e) {
			// Any failure deletes the whole record file and returns false.
			f.delete();
			ret = false;
		}
		
		return ret;
	}
	
	public static synchronized void loadRecords(Context context, Map<String, String> map) {
		if (context == null || map == null) {
			return;
		}
		
		try {
			for (String key : stateKeys) {
				String record = readRecordFile(context, key);
				if (!TextUtils.isEmpty(record)) {
					StringBuilder sb = new StringBuilder();
					// Only a file ending in the record separator is parsed. Example:
					// "a\n\r0\n\r\n\rb\n\r\n\r" becomes "a\n\r0" and "b", and only "a" (pending)
					// goes into the map.
					if (record.endsWith("\n\r\n\r")) {
						record = record.substring(0, record.length() - 4);
						String[] logs = record.split("\n\r\n\r");
						for (String log : logs) {
							if (log.contains("\n\r0")) {
								log = log.replace("\n\r0", "");
								if (sb.length() == 0) {
									sb.append(log);
								} else {
									sb.append("\n\r\n\r").append(log);
								}
							}
						}
					}
					if (sb.length() > 0) {
						map.put(key, sb.toString());
					}
				}
			}
		} catch (Throwable e) {
		}
	}
	
	public static synchronized void flushRecords(Context context) {
		if (context == null) {
			return;
		}
		
		try {
			for (String key : stateKeys) {
				String record = readRecordFile(context, key);
				if (!TextUtils.isEmpty(record)) {
					// With every marker stripped and the file rewritten, loadRecords finds nothing
					// pending until new records are appended.
					record = record.replace("\n\r0", "");
					FileCleaner.writeText(new VirtualFile(context.getFilesDir(), key), record, false);
				}
			}
		} catch (Throwable e) {
		}
	}
	
	private static String readRecordFile(Context context, String key) {
		// Unknown keys and unreadable or missing files both read as "".
		if (!stateKeys.contains(key)) {
			return "";
		}
		
		File file = new File(context.getFilesDir(), key);
		
		try {
			return FileCleaner.readText(file);
		} catch (Throwable e) {
			return "";
		}
	}
	
}
