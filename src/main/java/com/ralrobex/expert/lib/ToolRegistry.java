/*
 * Exposes a singleton INSTANCE and a static list of eighteen tool identifier strings. Both are
 * built once, when the class is first loaded.
 */
package com.ralrobex.expert.lib;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class ToolRegistry {
    @NotNull
    public static final ToolRegistry INSTANCE = new ToolRegistry();
    @NotNull
    public static final List<String> tools;

    static {
        // The list keeps the order of the array literal, so each index position matches this
        // order.
        tools = CollectionsKt.listOf(new String[]{"junk_clean", "duplicate_file", "big_file", "video_clean", "whatsapp", "photo_clean", "similar_photo_clean", "screenshot_clean", "blur_photo_clean", "photo_compress", "residual", "uninstall_package", "calculator", "flashlight", "led_light", "bmi", "unit_converter", "empty_folder_clean"});
    }
}
