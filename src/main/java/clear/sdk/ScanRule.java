package clear.sdk;

import java.util.List;

/** One video scan rule: where an app keeps its videos and how to read them. */
public class ScanRule {
    /**
     * ScanRuleLoader sets type through namePatterns, plus recursive and deleteFile; the other
     * fields keep Java defaults unless set elsewhere.
     */
    public int type;
    public int appId;
    public String source;
    public String fallbackName;
    public String packageName;
    public String hitPath;
    public String subPath;
    public String folderName;
    public String subFolder;
    public String pattern;
    public String cfgName;
    public String iconName;
    public boolean recursive;
    public boolean deleteFile;
    public boolean isPrefix;
    public boolean groupByFolder;
    public List<String> extensions;
    public List<String> namePatterns;
    public List<String> nameFilter;
    public List<VideoClearManager.MatchRule> matchRules;
}
