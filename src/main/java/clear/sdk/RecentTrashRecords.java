/*
 * Remembers which trash items were cleaned recently so that later scans can drop them. Each item
 * is keyed by an encoded string of its fields and stored with a timestamp. The records are saved
 * as "key-timestamp" lines in one file under a cross-process lock, and the constructor loads them
 * back, dropping those older than expireMs. The whole class does nothing while expireMs is 0 or
 * less. expireMs and cacheDir are static, so they must be set before construction for load to use
 * them.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecentTrashRecords {

	private static final String TAG = "gl";
	private final Context context;
	/**
	 * Filled only by load at construction and by markCleaned; save writes the whole map out each
	 * time.
	 */
	private final Map<String, Record> entries = new HashMap<>();
	public static String cacheDir;
	public static long expireMs;

	/**
	 * Accumulates the time spent in load and removeRecorded.
	 */
	private long elapsedMs = 0;
	private JavaProcessLock fileLock = new JavaProcessLock("t_s_f_l.cache.locker");

	public RecentTrashRecords(Context context) {
		this.context = context;
		load();
	}

	/**
	 * Items without a subList are removed when recorded. For items with children, each recorded
	 * child is removed and the parent goes only if that emptied its list; a parent with remaining
	 * children is never checked itself. An exception stops the walk silently.
	 */
	public void removeRecorded(TrashCategory category) {
		if (!isEnabled()) {
			return;
		}
		if (entries.isEmpty()) {
			return;
		}
		long elapsed = System.currentTimeMillis();
		try {
			for (Iterator<TrashInfo> it = category.trashInfoList.iterator(); it.hasNext(); ) {
				TrashInfo trash = it.next();
				ArrayList<TrashInfo> childs = trash.bundle
						.getParcelableArrayList("subList");
				if (childs == null || childs.isEmpty()) {
					if (contains(trash)) {
						it.remove();
					}
				} else {
					boolean hasRemoved = false;

					for (Iterator<TrashInfo> childIt = childs.iterator();
						 childIt.hasNext(); ) {
						TrashInfo child = childIt.next();
						if (contains(child)) {
							childIt.remove();
							hasRemoved = true;
						}
					}
					if (hasRemoved && childs.isEmpty()) {
						it.remove();
					}
				}
			}
		} catch (Exception error) {
		}
		elapsed = System.currentTimeMillis() - elapsed;
		this.elapsedMs += elapsed;
	}

	public boolean contains(TrashInfo trash) {
		if (isEnabled()) {
			String key = keyOf(trash);
			return entries.containsKey(key);
		} else {
			return false;
		}
	}

	/**
	 * Only selected items are recorded; a known key just gets its timestamp refreshed, and the
	 * file is rewritten on every call.
	 */
	public void markCleaned(List<TrashInfo> trashInfoList) {
		if (!isEnabled()) {
			return;
		}
		long now = System.currentTimeMillis();
		for (TrashInfo info : trashInfoList) {
			if (!info.isSelected) {
				continue;
			}
			String key = keyOf(info);
			Record record = entries.get(key);
			if (record != null) {
				record.timestamp = now;
			} else {
				entries.put(key, new Record(key, now));
			}
		}
		save();
	}

	/**
	 * Falls back to the app's files directory when cacheDir is empty, creating the directory if
	 * needed.
	 */
	private String getStoreFile() {
		String dir = cacheDir;
		if (TextUtils.isEmpty(dir)) {
			dir = this.context.getFilesDir().getAbsolutePath();
		}
		File base = new File(dir);
		if (!base.exists()) {
			base.mkdirs();
		}
		return new StringBuilder().append(dir).append(File.separator).append("t_s_f_l.cache").toString();

	}

	private void save() {
		if (!isEnabled()) {
			return;
		}
		BufferedWriter writer = null;
		try {
			fileLock.timedLock(this.context, false, 20000);
			File storeFile = new File(getStoreFile());
			// FileWriter truncates, so the file afterwards holds exactly the current map.
			writer = new BufferedWriter(new FileWriter(storeFile));
			for (Record record : entries.values()) {
				String line = Record.toLine(record);
				writer.write(line);
				writer.newLine();
			}
		} catch (Exception error) {
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
				fileLock.unlock();
			} catch (Exception exception) {
			}
		}
	}

	private void load() {
		if (!isEnabled()) {
			return;
		}
		File storeFile = new File(getStoreFile());
		if (!storeFile.exists()) {
			return;
		}
		long elapsed = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		BufferedReader reader = null;
		try {
			fileLock.timedLock(this.context, false, 20000);
			reader = new BufferedReader(new FileReader(storeFile));
			String line;
			while (null != (line = reader.readLine())) {
				Record records = Record.parse(line);
				if (records == null) {
					continue;
				}
				// The absolute difference also discards future timestamps beyond the window; with
				// expireMs of 86400000, a record two days old is dropped.
				if (Math.abs(now - records.timestamp) < expireMs) {
					entries.put(records.key, records);
				}
			}
		} catch (Exception error) {

		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception exception) {
			}
			try {
				fileLock.unlock();
			} catch (Exception exception) {
			}
		}
		elapsed = System.currentTimeMillis() - elapsed;
		this.elapsedMs += elapsed;
	}

	private static boolean isEnabled() {
		return expireMs > 0;
	}

	public static class Record {
		final String key;
		long timestamp;

		public Record(String key, long timestamp) {
			this.key = key;
			this.timestamp = timestamp;
		}

		/**
		 * Splits on '-' and needs exactly two parts, so "abc-1700" gives key abc and time 1700,
		 * while a key containing '-' or a bad number gives null.
		 */
		private static Record tryParse(String line) {
			try {
				String[] parts = line.split("-");
				if (parts.length == 2) {
					return new Record(parts[0], Long.parseLong(parts[1]));
				}
			} catch (Exception error) {
			}
			return null;
		}

		private String formatLine() {
			return new StringBuilder().append(key).append("-").append(timestamp).toString();
		}

		public static Record parse(String line) {
			return tryParse(line);
		}

		public static String toLine(Record record) {
			return record.formatLine();
		}
	}

	/**
	 * Fields are concatenated without separators before encoding.
	 */
	private static String keyOf(TrashInfo info) {
		return ByteEncoder.encode(new StringBuilder()
				.append(info.type)
				.append(info.dataType)
				.append(info.path)
				.append(info.desc)
				.append(info.packageName)
				.toString());
	}
}
