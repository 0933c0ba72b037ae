package app.viewmodel2;

import com.ralrobex.expert.app.main.adapter.VideoCategoryItem;
import com.ralrobex.expert.app.main.adapter.VideoItem;

import java.util.ArrayList;

public class TreeNode {
    public VideoItem section;
    public VideoCategoryItem category;

    public TreeNode parent;
    public boolean expanded=false;
    public final ArrayList children=new ArrayList();
    public int depth;

}
