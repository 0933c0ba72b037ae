package app.viewmodel2;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;

/**
 * TrashNode in viewModel
 */
public class TrashNode {
    public TrashInfo trashInfo;
    public TrashNode parent;
    public ArrayList<TrashNode> children;
    public int depth;
    public boolean selected = false;
}
