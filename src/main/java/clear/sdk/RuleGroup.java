package clear.sdk;

import java.util.ArrayList;

/**
 * A clean rule of kind 3, 20 or 21 from the rule asset, and the result groups made from it.
 * ruleType is the record kind, pattern the file pattern (or sub path), appName the rule's name,
 * nameId the string id of that name; a recursive rule carries template children.
 */
public class RuleGroup extends ScanItem {
    public String ruleType;
    public String pattern;
    public boolean recursive;
    public String appName;
    public int nameId;

    /**
     * A copy of this rule whose children are copies too, so the caller may rewrite or drop them
     * without touching the rule.
     */
    public RuleGroup newItem() {
        RuleGroup item;
        try {
            item = (RuleGroup) copy();
        } catch (CloneNotSupportedException e) {
            // A clone failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // Only the direct children are copied here; their own children lists are not.
        if (children != null) {
            item.children = new ArrayList<>(children.size());
            for (ScanItem child : children) {
                try {
                    item.children.add(child.copy());
                } catch (CloneNotSupportedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return item;
    }
}
