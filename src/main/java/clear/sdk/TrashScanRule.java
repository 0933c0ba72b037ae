/*
 * Describes one file-scan rule: a root directory, optional sub paths, name patterns and a mode.
 * scanDirectory lists a directory under rootPath and collects files that match the patterns (mode
 * 1) or fail to match them (any other mode) into results, adding to count and totalSize. It
 * recurses into subdirectories when recurse is 1. The results and totals keep growing across
 * calls, so a caller that needs fresh numbers must reset them.
 */
package clear.sdk;

import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TrashScanRule implements Cloneable {

	protected static final String TAG = "gk";
	public String rootPath;
	public String name;
	public String label;
	public int depth;
	public int recurse;
	public Set<String> subPaths;
	public List<String> patterns;
	public int mode;
	public long totalSize;
	public long count;
	public List<TrashInfo> results = new ArrayList<>();
	public int category;
	public String ruleName;
	public String extRules;
	public int flags;

	/**
	 * dirName is relative to rootPath, and so is every path it builds and every collected item's
	 * path.
	 */
	public void scanDirectory(final int category, final String dirName, FileEventListener listener) {
		// An empty directory name scans every sub path instead
		if (TextUtils.isEmpty(dirName)) {
			if (subPaths != null && subPaths.size() > 0) {
				for (String subDir : subPaths) {
					scanDirectory(category, subDir, listener);
				}
			}
			return;
		}
		List<JniFileInfo> infoList = FileScanner.listFiles(
				new StringBuilder().append(rootPath).append(File.separator)
						.append(dirName).toString(), 5000);
		if (CollectionUtils.isEmpty(infoList)) {
			return;
		}

		for (JniFileInfo object : infoList) {
			if (TextUtils.equals(".nomedia", object.mName)) {
				continue;
			}
			// While the listener reports active, every entry is skipped; otherwise the directory
			// path is passed to onResult once per entry.
			if (listener != null) {
				if (listener.isActive()) {
					continue;
				} else {
					listener.onResult(rootPath + File.separator + dirName);
				}
			}
			if (object.isFile()) {
				// Mode 1 keeps matching files, any other mode keeps the rest
				if (this.mode == 1) {
					if (matchesRule(dirName, object.mName)) {
						TrashInfo trash = buildTrashInfo(dirName, object);
						if (trash == null) {
							continue;
						}
						this.count++;
						this.totalSize += trash.size;
						trash.type = category;
						trash.dataType = FileTypeDetector.typeOfExtension(object.mName);
						this.results.add(trash);
					}
				} else {
					if (!matchesRule(dirName, object.mName)) {
						TrashInfo trash = buildTrashInfo(dirName, object);
						if (trash == null) {
							continue;
						}
						this.count++;
						this.totalSize += trash.size;
						trash.type = category;
						trash.dataType = FileTypeDetector.typeOfExtension(object.mName);
						this.results.add(trash);
					}
				}
			} else if (object.isDirectory() && (recurse == 1)) {
				scanDirectory(category, new StringBuilder(dirName).append(File.separator)
						.append(object.mName).toString(), listener);
			}
		}
	}

	/**
	 * A file must exist under rootPath/dirName. An empty pattern list matches any such file. "<x"
	 * matches names starting with x, "x>" names ending with x, "**" files that FileTypeDetector
	 * treats as documents or media, and any other pattern goes to CollectionUtils.matchesPattern.
	 * For example "<log" matches "log_1.txt" and ".tmp>" matches "a.tmp".
	 */
	private boolean matchesRule(String dirName, String fileName) {
		if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(fileName)) {
			return false;
		}
		final String absolutePath = new StringBuilder().append(rootPath)
				.append(File.separator).append(dirName)
				.append(File.separator).append(fileName).toString();
		VirtualFile file = new VirtualFile(absolutePath);
		if (!file.exists()) {
			return false;
		}
		if (CollectionUtils.isEmpty(this.patterns)) {
			return true;
		}
		try {
			for (String pattern : this.patterns) {
				if (pattern.startsWith("<")) {
					if (fileName.startsWith(pattern.substring(1))) {
						return true;
					}
				} else if (pattern.endsWith(">")) {
					if (fileName.endsWith(pattern.substring(0, pattern.length() - 1))) {
						return true;
					}
				} else if (TextUtils.equals("**", pattern)) {
					if (FileTypeDetector.isDocumentOrMedia(file)) {
						return true;
					}
				} else if (CollectionUtils.matchesPattern(pattern, fileName)) {
					return true;
				}
			}
		} catch (Exception error) {
		}
		return false;
	}

	/**
	 * The path joins the relative parent with the name, and type and dataType are left for the
	 * caller to fill.
	 */
	private TrashInfo buildTrashInfo(String parentPath, JniFileInfo metadata) {
		if (metadata == null || TextUtils.isEmpty(parentPath)) {
			return null;
		}
		TrashInfo trash = new TrashInfo();
		trash.bundle.putString("ext_rules", this.extRules);
		trash.desc = metadata.mName;
		trash.path = new StringBuilder(parentPath)
				.append(File.separator)
				.append(metadata.mName).toString();
		trash.size = metadata.mLength;
		trash.modifyTime = metadata.mTime;
		return trash;
	}


}
