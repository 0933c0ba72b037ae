package com.ralrobex.expert.app.cusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralrobex.expert.app.StringDecoder;

import java.util.ArrayList;

public class StickyTreeListView extends ListView implements AbsListView.OnScrollListener {
    public ItemClickHandler itemClickHandler = null;
    public TreeHelper.HeaderUpdateListener headerListener = null;
    public int maxDepth = 1;
    public TreeHelper.TreeClickListener treeClickListener = null;
    public AbsListView.OnScrollListener scrollListener = null;
    public boolean clickItemEnableExpand = true;
    public boolean headerCanCollapse = true;
    public View headerView;
    public View pressedView;
    public boolean headerPressed = false;
    public boolean scrollEnabled = true;
    public int headerWidth;
    public int headerHeight;
    public final TreeHelper.TreeNode rootNode = new TreeHelper.TreeNode(null, null);
    public final ArrayList flatNodes = new ArrayList();
    public TreeListAdapter treeAdapter = null;
    public final boolean clickToToggle = true;

    public class ItemClickHandler implements AdapterView.OnItemClickListener {
        public AdapterView.OnItemClickListener delegate;

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            TreeHelper.TreeNode node;
            StickyTreeListView treeListView = StickyTreeListView.this;
            int nodeIndex = treeListView.toNodeIndex(pos);
            if (nodeIndex != -1) {
                node = (TreeHelper.TreeNode) treeListView.flatNodes.get(nodeIndex);
                if ((node.flags & 7) < treeListView.maxDepth && !node.isFloating() && treeListView.clickItemEnableExpand) {
                    if (node.isExpanded()) {
                        treeListView.collapse(nodeIndex, node);
                    } else {
                        treeListView.expand(nodeIndex, node);
                    }
                }
            } else {
                node = null;
            }
            AdapterView.OnItemClickListener onItemClickListener = this.delegate;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, pos, id);
            }
            TreeHelper.TreeClickListener treeClickListener = treeListView.treeClickListener;
            if (treeClickListener != null && node != null && node.wrapper == null) {
                treeClickListener.onTreeItemClick(treeListView, node);
            }
        }
    }

    public void setOnHeaderUpdateListener(TreeHelper.HeaderUpdateListener listener) {
        this.headerListener = listener;
        if (listener == null) {
            this.headerView = null;
            this.headerHeight = 0;
            this.headerWidth = 0;
        } else {
            this.headerView = listener.getHeaderView();
            toNodeIndex(findGroupPosition(getFirstVisiblePosition()));
            listener.refresh();
            requestLayout();
            postInvalidate();
        }
    }

    public StickyTreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollingCacheEnabled(false);
        setFadingEdgeLength(0);
        setDividerHeight(0);
        setOverScrollMode(2);
        setOnScrollListener(this);
        ItemClickHandler itemClickHandler = new ItemClickHandler();
        this.itemClickHandler = itemClickHandler;
        setOnItemClickListener(itemClickHandler);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The internal handler is registered with the list; any other listener is called from it
        ItemClickHandler handler = this.itemClickHandler;
        if (listener == handler) {
            super.setOnItemClickListener(listener);
        } else {
            handler.delegate = listener;
        }
    }

    public void setOnTreeItemClickListener(TreeHelper.TreeClickListener listener) {
        this.treeClickListener = listener;
    }

    public void setClickItemEnableExpand(boolean enable) {
        this.clickItemEnableExpand = enable;
    }

    public void setScroll(boolean enable) {
        this.scrollEnabled = enable;
    }

    public void setMaxDepth(int depth) {
        if (depth < 1) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        this.maxDepth = depth;
    }

    public void setHeaderCanCollapse(boolean canCollapse) {
        this.headerCanCollapse = canCollapse;
    }

    @Override
    public void setOnScrollListener(OnScrollListener scrollListener) {
        if (scrollListener == this) {
            scrollListener = null;
        }
        this.scrollListener = scrollListener;
        super.setOnScrollListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.headerView == null) {
            return;
        }
        measureChild(this.headerView, widthMeasureSpec, heightMeasureSpec);
        this.headerWidth = this.headerView.getMeasuredWidth();
        this.headerHeight = this.headerView.getMeasuredHeight();
    }

    public final int toNodeIndex(int pos) {
        if (pos >= getHeaderViewsCount()) {
            int node = pos - getHeaderViewsCount();
            if (node < this.flatNodes.size()) {
                return node;
            }
        }
        return -1;
    }

    public static TreeHelper.TreeNode createNode(final Object data, final TreeHelper.TreeNode parent, final boolean addWrapper,
                                                final boolean expanded) {
        if (parent == null) {
            return null;
        }
        final TreeHelper.TreeNode wrapper = (addWrapper ? new TreeHelper.TreeNode(null, parent) : null);
        final TreeHelper.TreeNode node = new TreeHelper.TreeNode(data, parent);
        if (wrapper != null) {
            wrapper.wrapper = node;
        }
        if (node.isExpanded() != expanded) {
            node.flags ^= 8;
        }
        return node;
    }

    public final int findGroupPosition(int pos) {
        int last = getLastVisiblePosition();
        int i = pos;
        while (i <= last) {
            int nodeIndex = toNodeIndex(i);
            if (nodeIndex != -1) {
                int j = nodeIndex;
                while (j >= 0) {
                    final TreeHelper.TreeNode candidate = (TreeHelper.TreeNode) this.flatNodes.get(j);
                    if ((candidate.flags & 7) == 1 && candidate.wrapper == null && !candidate.isFloating()) {
                        return getHeaderViewsCount() + j;
                    }
                    j--;
                }
            }
            i++;
        }
        return -1;
    }

    public final boolean expand(final int pos, final TreeHelper.TreeNode parent) {
        final int depth = parent.flags & 7;
        if (depth >= this.maxDepth || parent.isFloating()) {
            return false;
        }
        if (parent.isExpanded()) {
            return true;
        }
        int flatIndex;
        final ArrayList flat = this.flatNodes;
        if (pos == -1) {
            flatIndex = -1;
            for(int i=0; i<flat.size(); i++){
                if (parent == flat.get(i)){
                    flatIndex = i;
                    break;
                }
            }
        } else {
            flatIndex = pos;
        }
        if(flatIndex == -1) {
            return false;
        }
        final ArrayList flattened = new ArrayList(30);
        parent.flatten(flattened);
        flat.addAll(flatIndex + 1, flattened);
        parent.flags ^= 0x8;
        this.treeAdapter.nodeAdapter.notifyChanged();
        return true;
    }

    public final void hideHeader() {
        if (this.headerView != null) {
            View view = this.headerView;
            int measuredWidth = this.headerWidth;
            int measuredHeight = this.headerHeight;
            view.layout(-measuredWidth-1, -measuredHeight-1, -1, -1);
            this.headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        throw new RuntimeException(StringDecoder.decode("", ""));
    }

    public void setAdapter(TreeHelper.NodeAdapter customAdapter) {
        if(customAdapter == null){
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        if(treeAdapter == null){
            treeAdapter = this.new TreeListAdapter();
        }
        treeAdapter.nodeAdapter = customAdapter;
        customAdapter.adapter = treeAdapter;
        super.setAdapter(treeAdapter);
    }

    @Override
    public ListAdapter getAdapter() {
        return super.getAdapter();
    }

    @Override
    public final boolean onTouchEvent(android.view.MotionEvent ev) {
        try {
            if (!scrollEnabled) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        } catch (Exception ignored) {
        }
        try {
            return super.onTouchEvent(ev);
        } catch (Exception ignored) {
            return true;
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Throwable ignored) {
        }
        if (this.headerView == null) {
            return;
        }
        int top = this.headerView.getTop();
        if (top == -this.headerHeight - 1) {
            hideHeader();
        } else {
            this.headerView.layout(0, top, this.headerWidth, top + this.headerHeight);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (headerView != null && totalItemCount > 0) {
            int firstPos = getHeaderViewsCount();
            int firstVisible = getFirstVisiblePosition();
            if (firstVisible < 0) {
                firstVisible = 0;
            }
            int checkPos = firstVisible + 1;
            int nodeIndex = toNodeIndex(checkPos);
            if (nodeIndex != -1 && ((TreeHelper.TreeNode) flatNodes.get(nodeIndex)).wrapper != null) {
                checkPos++;
            }
            int firstGroupPos = findGroupPosition(firstVisible);
            int checkGroupPos = findGroupPosition(checkPos);
            if (this.headerListener != null) {
                toNodeIndex(firstGroupPos);
                this.headerListener.refresh();
                int nodeIndex2 = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
                int nodeIndex3 = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
                measureChild(this.headerView, nodeIndex2, nodeIndex3);
            }
            if (firstGroupPos == -1 || firstGroupPos > firstVisible || firstVisible < firstPos) {
                hideHeader();
            } else {
                this.headerView.setVisibility(View.VISIBLE);
                if (checkGroupPos != -1) {
                    int headerIndex = (int) checkGroupPos - firstVisible;
                    View headerChild = getChildAt(headerIndex);
                    if (headerChild != null) {
                        int childTop = headerChild.getTop();
                        int childHeight = this.headerHeight;
                        if (childTop > childHeight || headerIndex <= 0) {
                            int i = this.headerWidth;
                            int i2 = this.headerHeight;
                            this.headerView.layout(0, 0, i, i2);
                        } else {
                            // Push the sticky header up as the next group reaches it
                            int i3 = childTop - childHeight;
                            this.headerView.layout(0, i3, this.headerWidth, childHeight + i3);
                        }
                    } else if (checkGroupPos < firstVisible && this.headerView.getTop() != 0) {
                        int i5 = this.headerWidth;
                        int i6 = this.headerHeight;
                        this.headerView.layout(0, 0, i5, i6);
                    }
                } else {
                    int i7 = this.headerWidth;
                    int i8 = this.headerHeight;
                    this.headerView.layout(0, 0, i7, i8);
                }
            }
        }
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
            if (this.headerView != null) {
                drawChild(canvas, this.headerView, getDrawingTime());
            }
        } catch (StackOverflowError | Exception ignored) {
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int pointToPosition = pointToPosition(x, y);
        if (this.headerView == null || y < this.headerView.getTop() || y > this.headerView.getBottom()) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == 0) {
            this.pressedView = findTouchedChild(this.headerView, x, y);
            this.headerPressed = true;
        } else if (ev.getAction() == 1) {
            View findTouchedChild = findTouchedChild(this.headerView, x, y);
            boolean clicked;
            if (findTouchedChild == this.pressedView && this.pressedView.isClickable()) {
                clicked = this.pressedView.performClick() && this.pressedView != this.headerView;
                invalidate(new Rect(0, 0, this.headerWidth, this.headerHeight));
            } else {
                clicked = false;
            }
            if (this.clickToToggle && !clicked) {
                int groupPosition = findGroupPosition(pointToPosition);
                if (groupPosition != -1 && this.headerPressed) {
                    TreeHelper.TreeNode node = (TreeHelper.TreeNode) this.flatNodes.get(toNodeIndex(groupPosition));
                    if (!node.isExpanded()) {
                        expand(-1, node);
                        setSelection(groupPosition);
                    } else if (this.headerCanCollapse) {
                        collapse(-1, node);
                        setSelection(groupPosition);
                    }
                }
            }
            this.headerPressed = false;
        }
        return true;
    }

    public final View findTouchedChild(View parent, int x, int y) {
        if (!(parent instanceof ViewGroup)) {
            return parent;
        }
        ViewGroup group = (ViewGroup) parent;
        int childCount = group.getChildCount();
        boolean customOrder = isChildrenDrawingOrderEnabled();
        View result = null;
        for (int i = childCount - 1; i >= 0; i--) {
            View child = group.getChildAt(customOrder ? getChildDrawingOrder(childCount, i) : i);
            boolean touchedChild = (child.isClickable() && y >= child.getTop() && y <= child.getBottom() && x >= child.getLeft() && x <= child.getRight());
            if (touchedChild) {
                result = child;
                break;
            }
        }
        return result != null ? result : parent;
    }

    public final boolean collapse(int nodeIndex, TreeHelper.TreeNode node) {
        int collapseAtIndex;
        int depth = node.flags & 7;
        if (depth >= this.maxDepth || node.isFloating()) {
            return false;
        }
        if (!node.isExpanded()) {
            return true;
        }
        ArrayList allNodes = this.flatNodes;
        if (nodeIndex != -1) {
            collapseAtIndex = nodeIndex;
        } else {
            int i = 0;
            while (true) {
                if (i >= allNodes.size()) {
                    i = -1;
                    break;
                } else if (node == allNodes.get(i)) {
                    break;
                } else {
                    i++;
                }
            }
            collapseAtIndex = i;
        }
        if (collapseAtIndex == -1) {
            return false;
        }
        // Descendants follow the node and are deeper than it
        ArrayList indicesToRemove = new ArrayList(30);
        int j = collapseAtIndex + 1;
        while (j < allNodes.size()) {
            if ((((TreeHelper.TreeNode) allNodes.get(j)).flags & 7) <= depth) {
                break;
            }
            indicesToRemove.add(Integer.valueOf(j));
            j++;
        }
        for (int i2 = indicesToRemove.size() - 1; i2 >= 0; i2--) {
            allNodes.remove(((Integer) indicesToRemove.get(i2)).intValue());
        }
        node.flags ^= 0x8;
        this.treeAdapter.nodeAdapter.notifyChanged();
        return true;
    }

    public class TreeListAdapter extends TreeHelper.BaseTreeAdapter {
        public TreeHelper.NodeAdapter nodeAdapter = null;

        public TreeListAdapter() {
        }

        @Override
        public final int getCount() {
            return StickyTreeListView.this.flatNodes.size();
        }

        @Override
        public final Object getItem(int position) {
            return StickyTreeListView.this.flatNodes.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        @Override
        public final int getItemViewType(int position) {
            TreeHelper.TreeNode node = (TreeHelper.TreeNode) StickyTreeListView.this.flatNodes.get(position);
            int nodeLayout = this.nodeAdapter != null ? (node.wrapper != null ? this.nodeAdapter.getItemTypeCount() : this.nodeAdapter.getItemType(node)) : -1;
            if (nodeLayout == -1) {
                nodeLayout = node.flags & 7;
            }
            return nodeLayout;
        }

        @Override
        public final int getViewTypeCount() {
            int typeCount = this.nodeAdapter != null ? this.nodeAdapter.getItemTypeCount() + 1 : -1;
            return typeCount == -1 ? StickyTreeListView.this.maxDepth : typeCount;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            TreeHelper.TreeNode node = (TreeHelper.TreeNode) getItem(position);
            TreeHelper.NodeAdapter nodeAdapter = this.nodeAdapter;
            if (node.wrapper != null) {
                TreeHelper.NodeAdapter.HeaderLayout container = (TreeHelper.NodeAdapter.HeaderLayout) view;
                if (view == null) {
                    view = new TreeHelper.NodeAdapter.HeaderLayout(parent.getContext().getApplicationContext());
                    container = (TreeHelper.NodeAdapter.HeaderLayout) view;
                }
                switch (nodeAdapter.layoutStyle) {
                    case 1:
                        container.bottomDivider.setVisibility(View.VISIBLE);
                    default:
                        container.bottomDivider.setVisibility(View.GONE);
                        break;
                    case 2:
                        container.bottomDivider.setVisibility(View.GONE);
                        container.bottomDivider.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        container.bottomDivider.setVisibility(View.VISIBLE);
                        container.bottomDivider.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        container.bottomDivider.setVisibility(View.VISIBLE);
                        container.bottomDivider.setVisibility(View.VISIBLE);
                        container.middleDivider.setVisibility(View.VISIBLE);
                        break;
                    }
            } else {
                view  = nodeAdapter.getItemView(position, view, parent, node);
            }
            return view;
        }
    }
}
