/*
 * A tree node with a name, a byte signature, a label, a value and a child list; reset empties a
 * whole subtree, and copy makes a childless node.
 */
package clear.sdk;

import java.util.List;

public class TreeNode {
    public String name;
    public BytesWrapper signature;

    public String label;
    public String value;

    /**
     * volatile makes a newly assigned list visible to other threads, but gives the list's contents
     * no such guarantee.
     */
    public volatile List<TreeNode> children;

    public TreeNode() {
        this.name = "";
        this.signature = new BytesWrapper();
        this.label = "";
        this.value = "";
        this.children = null;
    }

    public void reset() {
        this.name = "";
        // copy shares this signature object, so resetting either node also clears the other's
        // signature bytes.
        this.signature.clear();
        this.label = "";
        this.value = "";
        if (this.children != null) {
            for (TreeNode node : this.children) {
                node.reset();
            }
            this.children.clear();
        }
        this.children = null;
    }

    public TreeNode copy() {
        TreeNode node = new TreeNode();
        node.name = this.name;
        node.signature = this.signature;
        node.label = this.label;
        node.value = this.value;
        node.children = null;
        return node;
    }
}
