/*
 * Runs the professional-clear engine from ClearSDKUtils under Robolectric against files written to
 * emulated storage, then checks what it found and what its two delete calls removed. The test
 * picks the app entry with package com.whatsapp, scans it, and indexes the returned categories by
 * desc. It then checks sizes, counts, file paths and the .nomedia flag, and finally clears one
 * category as a whole and one image through its info entry.
 */
package clear.sdk;

import static clear.sdk.VideoClearTest.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The WhatsApp (professional) engine on the shipped folder list: media found by category, cleaned by category and by item. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionalClearTest {

    @Test
    public void whatsAppMediaIsFoundByCategoryAndCleaned() throws Exception {
        File image1 = write("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", 100);
        File image2 = write("WhatsApp/Media/WhatsApp Images/Sent/IMG-2.jpg", 200);
        File sticker = write("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers/s.webp", 30);
        // A zero-byte .nomedia file; it sets isExistNomedia below but is not counted among the
        // images.
        File marker = write("WhatsApp/Media/WhatsApp Images/.nomedia", 0);
        // Outside any WhatsApp folder, so no category may list it.
        File other = write("Download/IMG-3.jpg", 100);

        IProfessionalClear engine = ClearSDKUtils.getProfessionalClearImpl(RuntimeEnvironment.getApplication());
        ProfessionalApp whatsApp = null;
        for (ProfessionalApp app : engine.getAppList()) {
            if ("com.whatsapp".equals(app.packageName)) {
                // If no entry matches, whatsApp stays null and is passed to scanApp as is.
                whatsApp = app;
            }
        }
        List<ProfessionalCategory> categories = engine.scanApp(whatsApp);
        Map<String, ProfessionalCategory> byName = new HashMap<>();
        for (ProfessionalCategory category : categories) {
            byName.put(category.desc, category);
        }
        assertEquals(2, categories.size());
        // pre-selected (clear type 2) categories come first
        assertEquals("WhatsApp Stickers", categories.get(0).desc);
        ProfessionalCategory images = byName.get("WhatsApp Images");
        // 300 = 100 + 200: IMG-2 in the Sent subfolder counts, while the .nomedia marker and
        // Download/IMG-3 do not.
        assertEquals(300, images.size);
        assertEquals(2, images.count);
        assertTrue(images.isExistNomedia);
        Set<String> paths = new HashSet<>();
        for (ProfessionalInfo info : images.professionalInfoList) {
            paths.add(info.path);
        }
        assertEquals(new HashSet<>(Arrays.asList(image1.getAbsolutePath(), image2.getAbsolutePath())), paths);

        // Stickers are deleted as a whole category, and IMG-1 through its single ProfessionalInfo.
        engine.clearByCategory(Collections.singletonList(byName.get("WhatsApp Stickers")));
        for (ProfessionalInfo info : images.professionalInfoList) {
            if (info.path.equals(image1.getAbsolutePath())) {
                engine.clearByProfessionalInfo(Collections.singletonList(info));
            }
        }
        assertFalse(sticker.exists());
        assertFalse(image1.exists());
        assertTrue(image2.exists() && marker.exists() && other.exists());
    }
}
