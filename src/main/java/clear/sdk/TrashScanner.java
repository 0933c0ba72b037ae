/*
 * Scans storage roots for leftover files of installed apps, using rules fetched from the config
 * for an optional target package. execute runs the whole pass. Rules are filtered by install
 * state, target name, the path filter and the whitelist. Each remaining rule's directories are
 * resolved per root by rule type and walked breadth-first, matching files by name prefix, suffix
 * or length, and all matches for one rule go into a single ScanItem that is reported through
 * progress and the listener. The user directory list gathered before the rule loop is shared by
 * the tencent/micromsg path resolvers, and setFilters must be called before execute because the
 * rule loop uses both filter objects without null checks.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TrashScanner extends AbstractScanner {
	/**
	 * False while a scan pass is in progress and true before and after it; set by the constructor,
	 * notifyStart and notifyError.
	 */
	public boolean running;
	private PathFilter filter;
	private TrashRuleManager whitelist;
	private final FileScanner3 config;
	private final List<ScanRule> rules;
	private List<String> userDirs;
	/**
	 * Number of rules loaded at construction; stays 0 when the config returns null. Used as the
	 * total in progress reports.
	 */
	public int ruleCount;
	/**
	 * Counts the rules that passed every filter and were scanned, so it can end below ruleCount.
	 */
	public int taskCount;
	private final List<String> rootDirs;
	private String targetName;

	public TrashScanner(Context ctx, FileScanner3 config, List<String> dirs) {
		// Delegating with a null target name means no rule is dropped for its target name in the
		// scan loop.
		this(ctx, config, dirs, null);
	}

	public void setFilters(PathFilter f, TrashRuleManager m) {
		this.filter = f;
		this.whitelist = m;
	}

	public void execute() {
		notifyStart();
		scanSpecialRules();
		// Reports 0 when cancelled and 1 otherwise; notifyError also sets running back to true,
		// which notifyStart cleared.
		notifyError(this.isCancelled() ? 0 : 1);
	}

	public TrashScanner(Context ctx, FileScanner3 config, List<String> dirs, String targetName) {
		super(ctx);
		this.running = true;
		this.config = config;
		this.rootDirs = dirs;
		this.targetName = targetName;
		// The rule list is fetched once, at construction, and its size becomes ruleCount.
		this.rules = config.listAllEntries(targetName);
		if (this.rules != null) {
			this.ruleCount = this.rules.size();
		}
	}

	// Collects the account directory names (at least 32 characters long) found under each root's tencent/micromsg
	private void collectUserDirs(List<String> roots) {
		// Rebuilt on every call, so each scan pass sees the account directories present at that
		// time.
		this.userDirs = new ArrayList();
		Iterator rootIterator = roots.iterator();

		List entries;
		while (rootIterator.hasNext()) {
			String root = (String) rootIterator.next();
			StringBuffer pathBuffer = (new StringBuffer(root)).append(File.separator).append("tencent/micromsg");
			entries = FileScanner.listFilesWithTotal(pathBuffer.toString(), 2000, new long[]{0L});
			if (entries != null && entries.size() > 0) {
				Iterator entryIterator = entries.iterator();

				while (entryIterator.hasNext()) {
					JniFileInfo info = (JniFileInfo) entryIterator.next();
					// The contains check keeps a name found under two roots from being added
					// twice.
					if (info.isDirectory() && info.mName.length() >= 32 && !this.userDirs.contains(info.mName)) {
						this.userDirs.add(info.mName);
					}
				}
			}
		}

	}

	@Override
	public void notifyStart() {
		super.notifyStart();
		this.running = false;
	}

	@Override
	public void notifyError(int result) {
		this.running = true;
		super.notifyError(result);
	}

	private void scanSpecialRules() {
		// Nothing is scanned, and no progress is reported, when there are no roots or no rules.
		if (this.rootDirs != null && this.rootDirs.size() != 0) {
			if (this.rules != null && this.rules.size() != 0) {
				// userDirs must be filled before any type 2, 5 or 6 rule with dirName
				// tencent/micromsg is resolved, since those resolvers iterate it.
				this.collectUserDirs(this.rootDirs);
				Iterator ruleIterator = this.rules.iterator();

				while (true) {
					ScanItem item;
					ScanRule rule;
					do {
						do {
							do {
								do {
									// The nested loops skip a rule unless its target package is
									// installed, it equals targetName when one is set, the path
									// filter passes it and the whitelist does not match it; the
									// method returns once rules run out.
									if (!ruleIterator.hasNext()) {
										return;
									}

									rule = (ScanRule) ruleIterator.next();
								} while (!isPackageInstalled(this.context, rule.target));
							} while (!TextUtils.isEmpty(this.targetName) && !TextUtils.equals(rule.target, this.targetName));
						} while (this.filter.isFiltered(rule.target));
					} while (this.whitelist.matchesTrashPath1(rule.target));

					// Cancellation is checked only after a rule passes the filters, so a cancelled
					// scan still runs the filter checks on the next rule before returning.
					if (this.isCancelled()) {
						return;
					}

					long startTime = 0L;
					if (SdkConfig.forced) {
						startTime = System.currentTimeMillis();
					}

					// item is shared across every root and path of this rule, so scanDirectory
					// adds to one ScanItem instead of creating one per directory.
					item = null;
					Iterator rootIterator = this.rootDirs.iterator();

					while (true) {
						StringBuffer pathBuffer;
						List paths;
						Iterator pathIterator;
						while (rootIterator.hasNext()) {
							String root = (String) rootIterator.next();
							// Leaving the root loop here still falls through to the counter and
							// report below, so a partial item for this rule is still delivered.
							if (this.isCancelled()) {
								break;
							}

							paths = null;
							boolean recursive = false;
							pathBuffer = (new StringBuffer(root)).append(File.separator);
							root = pathBuffer.toString();
							// Types 1, 3 and 4 scan exactly root/dirName; type 2 expands to
							// per-child sub paths; types 5 and 6 resolve sub paths and also walk
							// subdirectories. Any other type leaves paths null, so nothing is
							// scanned but the rule still counts as a task. Example: root /sdcard
							// with dirName a/b gives /sdcard/a/b.
							switch (rule.type) {
								case 1:
								case 3:
								case 4:
									paths = new ArrayList(1);
									pathBuffer = (new StringBuffer(root)).append(rule.dirName);
									paths.add(pathBuffer.toString());
									break;
								case 2:
									paths = this.listMatchingDirs(pathBuffer.append(rule.dirName).toString(), rule);
									break;
								case 5:
									paths = this.collectSpecialPaths(pathBuffer.append(rule.dirName).toString(), rule);
									recursive = true;
									break;
								case 6:
									paths = this.collectSpecialPaths(pathBuffer.append(rule.dirName).toString(), rule);
									recursive = true;
							}

							if (paths != null && paths.size() > 0) {
								pathIterator = paths.iterator();

								while (pathIterator.hasNext()) {
									String path = (String) pathIterator.next();
									item = this.scanDirectory(item, path, rule, recursive);
								}
							}
						}

						// Counted even when no file matched, so progress advances once per rule
						// that passed the filters.
						++this.taskCount;
						if (item != null) {
							notifyProgress(this.taskCount, this.ruleCount, item.path);
							if (this.listener != null) {
								this.listener.onTaskResult(item);
							}
						}

						// Timing is logged only when SdkConfig.forced is set, since startTime is
						// only taken then.
						if (SdkConfig.forced && item != null) {
							pathBuffer = (new StringBuffer("scanSpecial time:")).append(System.currentTimeMillis() - startTime);
							pathBuffer.append(" , ").append(item.path);
							pathBuffer.append(" ,num: ").append(item.cleanPaths.size()).append(",size: ").append(item.size);
							OpLog.log(2, "cl", pathBuffer.toString(), "clear_sdk_trash_clear");
						}
						// The enclosing while (true) always ends here, so it runs exactly once per
						// rule.
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns the existing dirPath/child/subPath paths, one per child directory; for
	 * tencent/micromsg the children come from userDirs instead of a listing. Example: dirPath
	 * /sdcard/x with child directories a and b and subPath cache yields /sdcard/x/a/cache if it
	 * exists, and likewise for b. A null listing gives an empty list.
	 */
	private List<String> listMatchingDirs(String dirPath, ScanRule rule) {
		ArrayList result = new ArrayList(3);
		if (rule.dirName.equals("tencent/micromsg")) {
			Iterator userIterator = this.userDirs.iterator();

			while (userIterator.hasNext()) {
				String userDir = (String) userIterator.next();
				StringBuffer pathBuffer = (new StringBuffer(dirPath)).append(File.separator).append(userDir).append(File.separator).append(rule.subPath);
				VirtualFile file = new VirtualFile(pathBuffer.toString());
				if (file.exists()) {
					result.add(file.getAbsolutePath());
				}
			}

			return result;
		} else {
			List entries = FileScanner.listFiles(dirPath, 2000);
			if (entries == null) {
				return result;
			} else {
				Iterator entryIterator = entries.iterator();

				while (true) {
					JniFileInfo info;
					// Plain files are skipped; only directory entries are expanded.
					do {
						if (!entryIterator.hasNext()) {
							return result;
						}

						info = (JniFileInfo) entryIterator.next();
					} while (info.isFile());

					StringBuffer pathBuffer = (new StringBuffer(dirPath)).append(File.separator).append(info.mName).append(File.separator).append(rule.subPath);
					VirtualFile file = new VirtualFile(pathBuffer.toString());
					if (file.exists()) {
						result.add(file.getPath());
					}
				}
			}
		}
	}

	/**
	 * Resolves the sub path of a type 5 or 6 rule under dirPath. An empty subPath gives an empty
	 * list; a subPath without a leading star gives at most the single path dirPath/subPath.
	 */
	private List<String> collectSpecialPaths(String dirPath, ScanRule rule) {
		ArrayList result = new ArrayList(3);
		if (TextUtils.isEmpty(rule.subPath)) {
			return result;
		} else {
			if (rule.subPath.startsWith("*")) {
				// Sub path of the form "*/name": look for it inside every child directory
				String childPath = rule.subPath.substring(2);
				Iterator userIterator;
				StringBuffer pathBuffer;
				List entries;
				if (rule.dirName.equals("tencent/micromsg")) {
					userIterator = this.userDirs.iterator();

					while (userIterator.hasNext()) {
						String userDir = (String) userIterator.next();
						pathBuffer = (new StringBuffer(dirPath)).append(File.separator).append(userDir).append(File.separator).append(childPath);
						VirtualFile file = new VirtualFile(pathBuffer.toString());
						if (file.exists()) {
							result.add(file.getAbsolutePath());
						}
					}
				} else {
					entries = FileScanner.listFiles(dirPath, 2000);
					if (entries == null) {
						return result;
					}

					Iterator entryIterator = entries.iterator();

					while (true) {
						JniFileInfo info;
						do {
							if (!entryIterator.hasNext()) {
								return result;
							}

							info = (JniFileInfo) entryIterator.next();
						} while (info.isFile());

						pathBuffer = (new StringBuffer(dirPath)).append(File.separator).append(info.mName).append(File.separator).append(childPath);
						VirtualFile file = new VirtualFile(pathBuffer.toString());
						if (file.exists()) {
							result.add(file.getPath());
						}
					}
				}
			} else {
				StringBuffer pathBuffer = (new StringBuffer(dirPath)).append(File.separator).append(rule.subPath);
				VirtualFile file = new VirtualFile(pathBuffer.toString());
				if (file.exists()) {
					result.add(file.getAbsolutePath());
				}
			}

			return result;
		}
	}

	/**
	 * Walks from startPath and adds matching files to current, creating the ScanItem on the first
	 * match if current is null, then returns it; when nothing matches, current comes back
	 * unchanged and may be null. Without recursive, only the files directly in startPath are
	 * checked.
	 */
	private ScanItem scanDirectory(ScanItem current, String startPath, ScanRule rule, boolean recursive) {
		ArrayList packages = null;
		ScanItem item = current;
		long totalSize = 0L;
		long fileCount = 0L;
		LinkedList pending = new LinkedList();
		pending.offer(startPath);
		int dirCount = 0;

		// Breadth-first walk, stopped after 2000 directories or on cancel
		while (!pending.isEmpty()) {
			// The counter is bumped before the check, so at most 2000 directories are listed.
			if ((long) (++dirCount) > 2000L || this.isCancelled()) {
				break;
			}

			String dir = (String) pending.poll();
			List entries = FileScanner.listFilesWithTotal(dir, 2000, new long[]{0L});
			if (entries != null && entries.size() > 0) {
				Iterator entryIterator = entries.iterator();

				while (entryIterator.hasNext()) {
					JniFileInfo info = (JniFileInfo) entryIterator.next();
					// .nomedia entries are never matched or descended into.
					if (".nomedia".equals(info.mName)) {
						continue;
					}

					if (info.isDirectory()) {
						if (recursive) {
							StringBuffer childBuffer = (new StringBuffer(dir)).append(File.separator).append(info.mName);
							pending.offer(childBuffer.toString());
						}
					} else {
						boolean matched;
						String lowerName;
						matchCheck:
						{
							matched = true;
							// Type drives matching: 1 and 2 compare the lowercased name with
							// pattern by prefix or suffix, 3 and 5 compare the name length with
							// sizes, 4 and 6 try each matcher, and other types never match.
							switch (rule.type) {
								case 1:
								case 2:
									// Only the file name is lowercased, so a pattern containing
									// uppercase letters cannot match.
									lowerName = info.mName.toLowerCase();
									if (rule.matchPrefix) {
										matched = lowerName.startsWith(rule.pattern);
									} else {
										matched = lowerName.endsWith(rule.pattern);
									}
									break;
								case 3:
								case 5:
									int nameLength = info.mName.length();
									// Example: sizes {32} matches only 32-character names; sizes
									// {32, 36} matches a 36-character name through the loop below;
									// null or empty sizes never match.
									if (rule.sizes != null && rule.sizes.length == 1) {
										if (nameLength == rule.sizes[0]) {
											matched = true;
										} else {
											matched = false;
										}
									} else if (rule.sizes == null || rule.sizes.length <= 1) {
										matched = false;
									} else {
										matched = false;
										int[] allowedLengths = rule.sizes;
										int count = allowedLengths.length;
										int index = 0;

										while (true) {
											if (index >= count) {
												break matchCheck;
											}

											if (allowedLengths[index] == nameLength) {
												matched = true;
												break matchCheck;
											}

											++index;
										}
									}
									break;
								case 4:
								case 6:
									lowerName = info.mName.toLowerCase();
									// The first matcher that hits ends the check with matched
									// true; an empty matcher list leaves matched false.
									if (rule.matchers != null) {
										matched = false;
										Iterator matcherIterator = rule.matchers.iterator();

										while (matcherIterator.hasNext()) {
											TrashScanner.MatchRule matcher = (TrashScanner.MatchRule) matcherIterator.next();
											if (matcher.isPrefix) {
												matched = lowerName.startsWith(matcher.text);
											} else {
												matched = lowerName.endsWith(matcher.text);
											}

											if (matched) {
												break matchCheck;
											}
										}
									} else {
										matched = false;
									}
									break;
								default:
									matched = false;
									break;
							}
						}

						if (matched) {
							// The item's display path and metadata are set only once, from the
							// directory of the first matching file, even if later matches come
							// from other directories.
							if (item == null) {
								item = new ScanItem();
								item.label = rule.category;
								switch (rule.type) {
									case 1:
										if (rule.matchPrefix) {
											item.path = (new StringBuffer(dir)).append(File.separator).append(rule.pattern).append("*").toString();
										} else {
											item.path = (new StringBuffer(dir)).append(File.separator).append("*").append(rule.pattern).toString();
										}
										break;
									case 2:
										if (rule.matchPrefix) {
											item.path = (new StringBuffer(dir)).append(File.separator).append(rule.pattern).append("*").toString();
										} else {
											item.path = (new StringBuffer(dir)).append(File.separator).append("*").append(rule.pattern).toString();
										}
										break;
									case 3:
										item.path = (new StringBuffer(dir)).append(File.separator).append("*").toString();
										break;
									case 4:
									case 6:
										// Types 4 and 6 describe the path with the first matcher
										// only, falling back to a bare star when there is none or
										// its text is empty.
										String firstText = "";
										boolean firstIsPrefix = false;
										if (rule.matchers != null && rule.matchers.size() > 0) {
											firstText = ((TrashScanner.MatchRule) rule.matchers.get(0)).text;
											firstIsPrefix = ((TrashScanner.MatchRule) rule.matchers.get(0)).isPrefix;
										}

										if (TextUtils.isEmpty(firstText)) {
											item.path = (new StringBuffer(dir)).append(File.separator).append("*").toString();
										} else {
											StringBuffer pathBuffer = new StringBuffer(dir);
											if (firstIsPrefix) {
												pathBuffer.append(File.separator).append(firstText).append("*");
												item.path = pathBuffer.toString();
											} else {
												pathBuffer.append(File.separator).append("*").append(firstText);
												item.path = pathBuffer.toString();
											}
										}
										break;
									case 5:
										item.path = (new StringBuffer(dir)).append(File.separator).append("*").toString();
										break;
									default:
										item.path = (new StringBuffer(dir)).append(File.separator).append("*").toString();
										break;
								}

								packages = new ArrayList();
								packages.add(rule.target);
								item.paths = packages;
								item.size = 0L;
								item.path = item.path.substring(item.path.indexOf(rule.dirName));
								item.state = 2;
								item.updateSelectable();
								item.type = 324;
								item.packageName = rule.target;
							}

							// Size and count are summed locally and added to the item after the
							// walk.
							totalSize += info.mLength;
							++fileCount;
							if (item.cleanPaths == null) {
								item.cleanPaths = new ArrayList();
							}

							StringBuffer fileBuffer = (new StringBuffer(dir)).append(File.separator).append(info.mName);
							item.cleanPaths.add(fileBuffer.toString());
							// This break only leaves the entry loop of the current directory; the
							// walk goes on with the next pending directory, so cleanPaths can
							// grow past 501 entries across directories.
							if (item.cleanPaths.size() > 500) {
								break;
							}
						}
					}
				}
			}
		}

		// Add the totals of this walk to the item
		if (item != null) {
			// Adds onto totals from earlier calls, since the same item is passed in for every path
			// of a rule.
			item.size += totalSize;
			item.count += fileCount;
			if (SdkEnv.debrisSwitch && item.state == 2 && fileCount > 0L) {
				// Example: three matched files totalling 300 bytes add 7 to modifiedTime and 300
				// to lastAccessTime.
				item.modifiedTime += 2 * fileCount + 1L;
				item.lastAccessTime += totalSize;
			}
		}

		return item;
	}

	/**
	 * Returns true only when the package manager knows packageName; the not-found exception and
	 * any other throwable are caught and give false.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageInfo info = null;

		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager == null) {
				return false;
			}

			info = packageManager.getPackageInfo(packageName, 0);
		} catch (Throwable ignored) {
		}

		return info != null;
	}

	/**
	 * One cleaning rule: target is the package it belongs to, dirName and subPath locate the
	 * directories, and type picks both how paths are resolved and which of pattern with
	 * matchPrefix, sizes or matchers decides a file match.
	 */
	public static class ScanRule {
		public int type;
		public String category;
		public String target;
		public String dirName;
		public String subPath;
		public boolean matchPrefix;
		public String pattern;
		public int[] sizes;
		public List<TrashScanner.MatchRule> matchers;
		public int priority;
	}

	/**
	 * One name test for types 4 and 6: text is checked as a prefix of the lowercased file name
	 * when isPrefix is true and as a suffix otherwise.
	 */
	public static class MatchRule {
		public boolean isPrefix;
		public String text;
	}

	/** Receives each item a type scanner finds. */
	public interface ScanListener {
		void onItemFound(ScanItem item);
	}

}
