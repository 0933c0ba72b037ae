/*
 * Robolectric test that creates folders and files on the emulated external storage, opens the
 * empty-folder tool from the main screen through OpenAppAction, and follows FolderActivity from
 * its selection state to the result screen. It then checks which folders were removed. waitFor,
 * shared from JunkCleanActivityTest, polls until the view model's state or the next started intent
 * appears, because both arrive some time after the triggering step.
 */
package com.ralrobex.expert.app.fc.folder;

import static com.ralrobex.expert.app.fc.ui.JunkCleanActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.databinding.IncludeHostBinding;
import app.shortcut.OpenAppAction;

/** Empty-folder clean from its tool entry: the empty folders are listed, then removed. */
@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {
    /**
     * Writes 100 zero bytes, creating the parent folders first, so the folder that holds the file
     * is not empty.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        return file;
    }

    @Test
    public void theToolListsTheEmptyFoldersAndRemovesThem() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The chain Old/a/b is empty, and the tool is expected to remove it from Old/a, the
        // outermost empty folder below the top level.
        File nested = new File(root, "Old/a/b");
        nested.mkdirs();
        File single = new File(root, "Pictures/Nothing");
        single.mkdirs();
        File full = write(new File(root, "Docs/x.txt"));
        // The .tmp file makes Docs non-empty; the tool removes folders only, so the file stays.
        File tmp = write(new File(root, "Docs/y.tmp"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the tool's key as the tool registry names it; the device-tool keys are hidden, so it opens the last entry
        new OpenAppAction(main, "empty_folder_clean").onToggled(true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), intent.getComponent().getClassName());

        FolderActivity screen = Robolectric.buildActivity(FolderActivity.class, intent).setup().get();
        waitFor(() -> screen.getViewModel().getState().getValue() instanceof FolderState.SelectionState);
        IncludeHostBinding binding = (IncludeHostBinding) ((app.ui.BaseBindingActivity<?>) screen).binding;
        // The title shows the count of listed folders: Old/a and Pictures/Nothing give "2".
        assertEquals("2", binding.includedLayout.title.getText().toString());
        assertEquals(2, ((FolderState.SelectionState) screen.getViewModel().getState().getValue()).getPaths().size());

        binding.includedLayout.button.performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it found, because a lambda can't assign a
        // local variable.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(new File(root, "Old/a").exists());
        assertTrue("a folder at the top of the storage is never listed", new File(root, "Old").exists());
        assertFalse(single.exists());
        assertTrue(full.exists());
        assertTrue("only the empty folders are cleaned", tmp.exists());
    }
}
