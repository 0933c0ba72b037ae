package com.ralrobex.expert.app.cusview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.ralrobex.expert.lib.utils.DensityUtils;
import com.ralrobex.expert.ultra.battlefield6.R;

import java.util.ArrayList;

public class TreeHelper {
    public final Context context;
    public StickyTreeListView treeView = null;


    public interface TreeClickListener {
        void onTreeItemClick(StickyTreeListView treeView, TreeHelper.TreeNode node);
    }

    public interface HeaderUpdateListener {
        View getHeaderView();
        void refresh();
    }

    public abstract static class BaseTreeAdapter extends BaseAdapter {
    }

    public static class TreeNode{
        public final ArrayList children;
        public final Object data;
        public TreeHelper.TreeNode parent;
        // Low three bits hold the depth, 8 marks an expanded node, 16 a floating one
        public int flags = 0;
        public TreeHelper.TreeNode wrapper;

        @Override
        public final void finalize() {
        }

        public final void flatten(final ArrayList children) {
            for (final TreeHelper.TreeNode node : (ArrayList<TreeHelper.TreeNode>) this.children) {
                children.add(node);
                if (node.isExpanded()) {
                    node.flatten(children);
                }
            }
        }

        public final boolean isExpanded() {
            return (this.flags & 8) == 8;
        }

        public final boolean isFloating() {
            if (this.wrapper != null) {
                return true;
            }
            return (this.flags & 16) == 16;
        }

        public final boolean isLastChild() {
            final TreeNode treeNode = this.parent;
            boolean z = false;
            if (treeNode != null) {
                final int size = treeNode.children.size();
                if (size != 0 && this == this.parent.children.get(size - 1)) {
                    z = true;
                }
            }
            return z;
        }

        public TreeNode(Object data, TreeHelper.TreeNode parent) {
            this.data = (Object) data;
            this.parent = parent;
            this.children = new ArrayList();
            if (parent != null) {
                this.flags = ((parent.flags & 0x7) + 1 & 0x7 | (this.flags & 0xFFFFFFF8));
                this.parent = parent;
                this.flags = ((parent.flags & 0x7) + 1 & 0x7 | (this.flags & 0xFFFFFFF8));
                parent.children.add(this);
            }
        }
    }

    public static abstract class NodeAdapter {
        public final int layoutStyle = 2;
        public BaseTreeAdapter adapter;

        public final void notifyChanged() {
            adapter.notifyDataSetChanged();
        }

        public abstract int getItemType(TreeHelper.TreeNode node);

        public abstract View getItemView(int position, View convertView, ViewGroup parent, TreeHelper.TreeNode node);

        public abstract int getItemTypeCount();

        public static class HeaderLayout extends RelativeLayout {
            public View topDivider;
            public View bottomDivider;
            public View middleDivider;

            public HeaderLayout(Context context) {
                super(context, null);
                Context layoutContext = getContext();
                View divTop = new View(layoutContext);
                this.topDivider = divTop;
                divTop.setId(R.id.wy);
                this.topDivider.setBackgroundResource(R.color.f3);
                RelativeLayout.LayoutParams p = new
                        RelativeLayout.LayoutParams(-1, DensityUtils.dpToPx(layoutContext, 6.0f));
                p.addRule(10);
                addView(this.topDivider, p);
                View div = new View(layoutContext);
                this.bottomDivider = div;
                div.setId(R.id.wx);
                this.bottomDivider.setBackgroundResource(R.color.f3);


                RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(-1, 1);
                p2.addRule(8, this.topDivider.getId());
                addView(this.bottomDivider, p2);
                View div2 = new View(layoutContext);
                this.middleDivider = div2;
                div2.setBackgroundResource(R.color.f3);
                RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(-1, 1);
                p3.addRule(6, this.topDivider.getId());
                addView(this.middleDivider, p3);
            }
        }
    }

    public final void rebuildFlatList() {
        StickyTreeListView sticky = this.treeView;
        final ArrayList flatNodes = sticky.flatNodes;
        flatNodes.clear();
        final ArrayList tempList = new ArrayList(30);
        for (final TreeNode node : (ArrayList<TreeNode>) sticky.rootNode.children) {
            flatNodes.add(node);
            if (node.isExpanded()) {
                tempList.clear();
                node.flatten(tempList);
                flatNodes.addAll(tempList);
            }
        }
    }

    public TreeHelper(Context ctx) {
        this.context = ctx;
    }
}
