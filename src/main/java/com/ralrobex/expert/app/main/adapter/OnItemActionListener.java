package com.ralrobex.expert.app.main.adapter;

import com.ralrobex.expert.app.cusview.TreeHelper;

public interface OnItemActionListener {
    void onItemAction(int i, TreeHelper.TreeNode treeNode);
}
