/*
 * Expands one rule-carrying ScanItem into a child ScanItem for each scan rule and storage root
 * that actually finds files. expandItems calls buildRules, which splits root.hash on '#' into
 * ';'-separated rule records and builds a TrashScanRule per record and per root path. A rule's
 * subPaths come from applyRules, which expands the record's own sub-path field step by step, or
 * from expandWildcard when root.source carries its own rule fields. Each rule then scans through
 * the shared FileEventListener, and its count and size are copied onto a clone of root. The static
 * totalSize keeps adding found bytes across calls until a caller resets it.
 */
package clear.sdk;

import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PathExpander {

	final private static String TAG = "an";

	/**
	 * Sum of child item sizes added by expandItems calls on any instance; nothing here resets it,
	 * and TrashScanCleaner zeroes it before each scan.
	 */
	public static long totalSize;

	/**
	 * Handed to each rule's scanDirectory; null when built with the no-argument constructor.
	 */
	private FileEventListener cache;

	public PathExpander() {
		this(null);
	}

	public PathExpander(FileEventListener cache) {
		this.cache = cache;
	}

	/**
	 * Returns null on a missing root, an empty root.hash, an empty pathList, or when no rule could
	 * be built. Otherwise the list may be empty, because rules that matched no files are dropped.
	 */
	public List<ScanItem> expandItems(List<String> pathList, ScanItem root) {
		if (root == null || TextUtils.isEmpty(root.hash)
				|| CollectionUtils.isEmpty(pathList)) {
			return null;
		}

		List<TrashScanRule> rules = buildRules(pathList, root);
		if (CollectionUtils.isEmpty(rules)) {
			return null;
		}

		List<ScanItem> finished = new ArrayList<ScanItem>();
		System.currentTimeMillis();

		for (TrashScanRule rule : rules) {
			// Fills rule.count and rule.totalSize, which the checks and copies below depend on.
			rule.scanDirectory(root.type, null, cache);

			if (rule.count == 0) {
				continue;
			}

			ScanItem item = null;
			try {
				// The child starts as a copy of root so fields not set below stay inherited; a
				// failed clone just skips this rule.
				item = root.copy();
			} catch (CloneNotSupportedException e) {
				continue;
			}

			item.depth = root.depth;
			item.label = rule.ruleName;
			item.count = rule.count;
			item.size = rule.totalSize;
			totalSize += item.size;
			item.info = rule;
			item.type = root.type;
			// The child hash is the category plus a digest of the raw rule record, its patterns
			// and its sub-paths, so one record expanded to different directories gets different
			// hashes; category 3 gives "3;" followed by the digest.
			StringBuilder sb = new StringBuilder(rule.extRules);
			if (!CollectionUtils.isEmpty(rule.patterns)) {
				for (String pattern : rule.patterns) {
					sb.append(pattern);
				}
			}
			if (rule.subPaths != null) {
				for (String path : rule.subPaths) {
					sb.append(path);
				}
			}
			item.hash = rule.category + ";" + CollectionUtils.digest(sb.toString());
			item.state = root.state;
			item.mode = root.mode;
			// Builds the child's display path by replacing every occurrence of the root label with
			// the rule name.
			item.rootPath = TextUtils.isEmpty(root.rootPath) ? null : root.rootPath.replace(root.label, item.label);
			item.status = root.status;
			finished.add(item);
		}

		return finished;
	}

	/**
	 * Any parse failure, such as a non-numeric category, lands in the catch below and discards
	 * every rule by returning null.
	 */
	private List<TrashScanRule> buildRules(List<String> pathList, ScanItem root) {
		if (root == null || CollectionUtils.isEmpty(pathList) || TextUtils.isEmpty(root.hash)) {
			return null;
		}
		String name = null;
		String rule1 = null;
		String rule2 = null;
		String idxExpr = null;
		try {
			// A source with at least six ';' fields overrides sub-path handling. Field 1 is a rule
			// for expandWildcard, field 2 a pattern list whose '|' separators become ':' for
			// splitNames, field 3 the recurse value and field 5 the rule name.
			if (!TextUtils.isEmpty(root.source)&&root.source.split(";").length>=6) {
				String[] items = root.source.split(";");
				rule1 = items[1];
				rule2=items[2];
				if (!TextUtils.isEmpty(rule2)) {
					rule2 = rule2.replace("|", ":");
				}
				idxExpr = items[3];
				name = items[5];
			}

			String[] arr = root.hash.split("#");
			ArrayList<TrashScanRule> list = new ArrayList<TrashScanRule>(arr.length);
			for (String ruleStr : arr) {
				if (TextUtils.isEmpty(ruleStr)) {
					continue;
				}

				// The -1 limit keeps trailing empty fields, so a record whose last fields are
				// blank still passes the length check of 9.
				String[] ruleData = ruleStr.split(";", -1);
				// label, category, ruleName, depth, flags, subPath, mode,
				// patterns, recurse
				// 0: valid; 1: category; 2: name; 3: depth; 4: flags;
				// 5:subPath
				// 6: mode; 7: patterns; 8: recurse
				if (ruleData.length < 9 || !TextUtils.equals("1", ruleData[0])) {
					continue;
				}

				// Without source overrides, sub-paths, patterns and recurse all come from the rule
				// record itself.
				if (TextUtils.isEmpty(rule1) && TextUtils.isEmpty(rule2)
						&& TextUtils.isEmpty(idxExpr)) {
					for (String path : pathList) {
						TrashScanRule rule = new TrashScanRule();
						rule.extRules = ruleStr;
						rule.rootPath = path;
						rule.label = ruleData[0];
						rule.category = TextUtils.isEmpty(ruleData[1]) ? 1 : Integer
								.valueOf(ruleData[1]);
						rule.ruleName = resolvePath(root.label, ruleData[2]);
						rule.depth = parseDepth(ruleData[3]);
						rule.flags = TextUtils.isEmpty(ruleData[4]) ? 1 : Integer
								.valueOf(ruleData[4]);
						rule.mode = TextUtils.isEmpty(ruleData[6]) ? 1
								: Integer.valueOf(ruleData[6]);
						rule.recurse = TextUtils.isEmpty(ruleData[8]) ? 0 : Integer
								.valueOf(ruleData[8]);
						rule.subPaths = applyRules(path, root, ruleData[5],
								rule.recurse);
						rule.patterns = splitNames(ruleData[7]);
						list.add(rule);
					}
				} else {
					// With overrides, every record shares the sub-paths, patterns and recurse
					// value taken from root.source, and each rule also gets the source's name.
					for (String path : pathList) {
						TrashScanRule rule = new TrashScanRule();
						rule.extRules = ruleStr;
						rule.rootPath = path;
						rule.label = ruleData[0];
						rule.category = TextUtils.isEmpty(ruleData[1]) ? 1 : Integer
								.valueOf(ruleData[1]);
						rule.ruleName = resolvePath(root.label, ruleData[2]);
						rule.depth = parseDepth(ruleData[3]);
						rule.flags = TextUtils.isEmpty(ruleData[4]) ? 1 : Integer
								.valueOf(ruleData[4]);
						rule.mode = TextUtils.isEmpty(ruleData[6]) ? 1
								: Integer.valueOf(ruleData[6]);
						rule.recurse = TextUtils.isEmpty(idxExpr) ? 0 : Integer
								.valueOf(idxExpr);
						rule.subPaths = expandWildcard(path, rule1, root);// 遍历每一个
						rule.patterns = splitNames(rule2);
						rule.name = name;
						list.add(rule);
					}
				}
			}
			return list;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * expr must have three comma-separated parts; the third is parsed as an integer and passed
	 * with the first two to ScanUtils.getLocalizedString. A wrong part count, an empty result or
	 * "*" falls back to defVal, which callers pass as the root label.
	 */
	private String resolvePath(String defVal, String expr) {
		if (TextUtils.isEmpty(expr)) {
			return defVal;
		}

		String[] arr = expr.split(",");
		if (arr.length != 3) {
			return defVal;
		}

		String path = ScanUtils.getLocalizedString(SdkEnv.getInstance().getContext(), Integer
				.valueOf(arr[2]), arr[0], arr[1]);
		if (TextUtils.equals("*", path) || TextUtils.isEmpty(path)) {
			return defVal;
		}
		return path;
	}

	/**
	 * Blank or "*" means no depth limit, returned as Integer.MAX_VALUE minus one. Other text must
	 * be an integer, or the caller's catch discards all rules.
	 */
	private int parseDepth(String depthStr) {
		if (TextUtils.isEmpty(depthStr) || TextUtils.equals("*", depthStr)) {
			return 2147483646;
		}
		return Integer.valueOf(depthStr);
	}

	private Set<String> expandWildcard(String rootPath, String ruleText,
			ScanItem root) {// 按通配规则展开条目路径下的子目录
		if (TextUtils.isEmpty(rootPath) || TextUtils.isEmpty(ruleText)
				|| root == null || TextUtils.isEmpty(root.path)) {
			return null;
		}

		String path = root.path;
		HashSet<String> list = new HashSet<String>();
		if (TextUtils.equals("*", ruleText)) {
			if (!CollectionUtils.isEmpty(root.cleanPaths)) {
				list.addAll(root.cleanPaths);
			} else {
				list.add(path);
			}
		} else if (ruleText.startsWith("*")) {
			String subpath = ruleText.substring(2);
			// At most 2000 entries are listed, so children beyond that are not considered.
			List<JniFileInfo> folders =FileScanner
				.listFiles(rootPath
						+ File.separator + root.path, 2000);
			if (folders != null && folders.size() > 0) {
				for (int i = 0; i < folders.size(); i++) {
					JniFileInfo info = folders.get(i);
					if (".nomedia".equals(info.mName)||!info.isDirectory()) {
						continue;
					}
					VirtualFile dir = new VirtualFile(rootPath + File.separator + path + File.separator
							+ info.mName + File.separator + subpath);
					if (dir.exists()) {
						list.add(root.path + File.separator + info.mName
								+ File.separator + subpath);
					}
				}
			}
		} else {
			list.add(root.path + File.separator + ruleText);
		}

		return list;
	}
	
	/**
	 * Splits on ':' and drops empty parts. Empty input, or any "*" part, returns null, which means
	 * no name restriction; "a:*" yields null and "a::b" yields [a, b].
	 */
	private List<String> splitNames(String expr) {
		if (TextUtils.isEmpty(expr)) {
			return null;
		}

		List<String> names = new ArrayList<String>();
		String[] nameArr = expr.split(":");
		for (String name : nameArr) {
			if (TextUtils.isEmpty(name)) {
				continue;
			}
			if (TextUtils.equals(name, "*")) {
				return null;
			}
			names.add(name);
		}

		return names;
	}

	/**
	 * 应用解析规则
	 * 
	 * @param rootPath
	 *            the root path of SDCard
	 * @param root
	 *            root node for lookup
	 * @param ruleText
	 *            analyze rules
	 */
	private Set<String> applyRules(String rootPath, ScanItem root,
			String ruleText, int recurse) {
		// ruleText holds '&'-separated chains, each a ':'-separated list of mode,arg steps, and
		// each chain starts from a clean path or root.path. Mode 1 appends arg literally; modes 2,
		// 3 and 4 replace each current path with its matching subdirectories from
		// listMatchingDirs. Paths left at the end of each chain go into the result, so
		// "1,Android:3,x*" from base b gives b/Android/ followed by each matching directory.
		if (root == null || TextUtils.isEmpty(ruleText)
				|| TextUtils.isEmpty(root.path)) {
			return null;
		}

		String path = root.path;
		// For sources beginning "26;", chains start from an empty relative path, so directly under
		// rootPath when there are no clean paths.
		if (!TextUtils.isEmpty(root.source) && root.source.startsWith("26;")) {
			path = "";
		}
		ArrayList<String> folders = new ArrayList<String>();
		if (!CollectionUtils.isEmpty(root.cleanPaths)){
			folders.addAll(root.cleanPaths);
		} else {
			folders.add(path);
		}
		HashSet<String> list = new HashSet<String>();
		String[] mainRules = ruleText.split("&");
		List<StringBuilder> tempList = new ArrayList<StringBuilder>();
		for (String folder : folders) {
			for (String mainRule : mainRules) {
				if (TextUtils.isEmpty(mainRule)) {
					continue;
				}

				// tempList is cleared after each chain, so this seeds it again with the current
				// folder.
				if (tempList.isEmpty()) {
					tempList.add(new StringBuilder(folder));
				}
				String[] subRules = mainRule.split(":");
				for (int j = 0; j < subRules.length; j++) {
					String subRule = subRules[j];
					if (TextUtils.isEmpty(subRule)) {
						continue;
					}

					String[] params = subRule.split(",");
					int mode = Integer.valueOf(params[0]);
					switch (mode) {
					case 1:
						for (StringBuilder path1 : tempList) {
							path1.append(File.separator).append(params[1]);
						}
						break;

					case 2:
						// 模式2在最后一级不展开
						if (j == subRules.length - 1) {
							break;
						}
					// Mode 2 reaches here when it is not the last step, and listMatchingDirs then
					// keeps every subdirectory.
					case 3:
					case 4:
						ArrayList<StringBuilder> temp = new ArrayList<StringBuilder>();
						for (StringBuilder path1 : tempList) {
							List<String> subs = listMatchingDirs(rootPath,
									path1.toString(), mode, params[1]);
							if (CollectionUtils.isEmpty(subs)) {
								continue;
							}
							for (String sub2 : subs) {
								StringBuilder data = new StringBuilder(path1);
								data.append(File.separator).append(sub2);
								temp.add(data);
							}
						}
						// If no current path has a match, the previous paths are kept, so an
						// unmatched step leaves the chain where it was instead of emptying it.
						if (!CollectionUtils.isEmpty(temp)) {
							tempList = temp;
						}
						break;
					}
				}

				if (!CollectionUtils.isEmpty(tempList)) {
					for (StringBuilder path1 : tempList) {
						list.add(path1.toString());
					}
					tempList.clear();
				}
			}
		}

		return list;
	}

	/**
	 * Lists up to 10000 entries under rootPath/path and keeps non-file names. Mode 2 keeps all of
	 * them, mode 3 those CollectionUtils.matchPattern accepts, and mode 4 keeps names starting
	 * with X for "<X" or ending with X for "X>". An exception stops the loop and returns what was
	 * collected so far.
	 */
	private List<String> listMatchingDirs(String rootPath, String path,
			int mode, String expr) {

		if (TextUtils.isEmpty(path)) {
			return null;
		}

		List<JniFileInfo> sub = FileScanner
				.listFiles(rootPath + File.separator + path, 10000);

		if (CollectionUtils.isEmpty(sub)) {
			return null;
		}

		ArrayList<String> subs = new ArrayList<String>();
		try {
			for (JniFileInfo info : sub) {
				if (info.isFile()) {
					continue;
				}

				String name = info.mName;
				switch (mode) {
				case 2:
					subs.add(name);
					break;

				case 3:
					if (CollectionUtils.matchPattern(expr, name)) {
						subs.add(name);
					}
					break;

				case 4:
					if (expr.startsWith("<")) {
						if (name.startsWith(expr.substring(1))) {
							subs.add(name);
						}
					} else if (expr.endsWith(">")) {
						if (name.endsWith(expr.substring(0, expr.length() - 1))) {
							subs.add(name);
						}
					}
					break;
				}
			}
		} catch (Exception e) {
		}

		return subs;
	}

}
