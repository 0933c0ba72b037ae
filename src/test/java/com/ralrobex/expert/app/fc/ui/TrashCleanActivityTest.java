/*
 * Writes two large sparse files and a small one, then opens TrashCleanActivity through the main
 * screen's StorageAnalyzeAction. It follows the TrashPresenter behind the screen: the test waits
 * for the list's rows, checks both rows, and clicks the label to get the presenter's clear dialog.
 * That dialog's delete button removes the selected files, and the screen then finishes into the
 * result screen once its overlay animation has played. setUp resets the click state kept by
 * JunkCleanActivityTest before each test, so the clicks here are not taken as repeats.
 */
package com.ralrobex.expert.app.fc.ui;

import static com.ralrobex.expert.app.fc.ui.JunkCleanActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.expert.app.dialog.CommonDialog;
import com.ralrobex.expert.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.ultra.battlefield6.R;

import app.clean.ui.TrashPresenter;
import app.shortcut.StorageAnalyzeAction;

/** The storage tree from its tile: big files grouped by folder, selected per folder, deleted on confirmation. */
@RunWith(RobolectricTestRunner.class)
public class TrashCleanActivityTest {
    /**
     * 1 MiB is 1,048,576 bytes.
     */
    private static final int MIB = 1024 * 1024;

    /**
     * Gives the file its size with setLength instead of writing bytes; only the length matters to
     * the checks here.
     */
    private static File write(File file, long size) throws IOException {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /**
     * Depth-first search for the first TextView whose text exactly equals text, returning null if
     * there is none. It finds the dialog's delete button by its label.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @org.junit.Before
    public void setUp() throws ReflectiveOperationException {
        JunkCleanActivityTest.forgetLastClick();
    }

    @Test
    public void theTileShowsBigFilesByFolderAndDeletesThemOnConfirmation() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Two big files sit in two folders, at 11 and 12 MiB, with a 1000-byte file beside the
        // first one.
        File movie = write(new File(root, "Movies/a.mp4"), 11L * MIB);
        File book = write(new File(root, "Books/b.pdf"), 12L * MIB);
        File small = write(new File(root, "Movies/c.mp4"), 1000);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new StorageAnalyzeAction(main).onToggled(true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrashCleanActivity.class.getName(), intent.getComponent().getClassName());

        TrashCleanActivity screen = Robolectric.buildActivity(TrashCleanActivity.class, intent).setup().get();
        TrashPresenter presenter = (TrashPresenter) screen.resourceHolder;
        waitFor(() -> screen.adapter.getItemCount() > 0);
        // Two rows, with nothing selected at first, so the presenter's total starts at 0.
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(0L, presenter.getTotalSize());
        RecyclerView list = screen.binding.contentInclude.recyclerView;
        // Checking both rows selects 11 + 12 = 23 MiB, which is 24,117,248 bytes.
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).findViewById(R.id.checkbox).performClick();
        }
        assertEquals(23L * MIB, presenter.getTotalSize());

        // The label opens the clear dialog. Its confirming button is found by the text of
        // R.string.la, not by id.
        screen.binding.contentInclude.label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog confirm = presenter.getClearDialog();
        View delete = withText(confirm.getDialog().getWindow().getDecorView(), screen.getString(com.ralrobex.expert.ultra.battlefield6.R.string.la));
        delete.performClick();
        // The two selected big files are deleted.
        waitFor(() -> !movie.exists() && !book.exists());
        assertTrue("a file below the big-file size stays", small.exists());
        // Robolectric's window never turns visible, so the clean overlay's animation is made visible and played
        screen.binding.toolbarInclude.animationView.getDrawable().setVisible(true, false);
        screen.binding.toolbarInclude.animationView.playAnimation();
        // Finishing is followed by the start of the result screen.
        waitFor(screen::isFinishing);
        assertEquals(com.ralrobex.expert.app.fc.ui.result.ResultActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
