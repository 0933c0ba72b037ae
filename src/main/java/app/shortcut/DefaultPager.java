/*
 * ShortcutItem subclass with no content of its own: its badge icon, icon and title getters all
 * return 0.
 */
package app.shortcut;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class DefaultPager extends ShortcutItem {
    public DefaultPager(@NotNull androidx.fragment.app.FragmentActivity activity) {
        super(activity);
    }

    @Override // app.shortcut.ShortcutItem
    public final int getBadgeIcon() {
        return 0;
    }

    @Override // app.shortcut.ShortcutItem
    public final int getIcon() {
        return 0;
    }

    @Override // app.shortcut.ShortcutItem
    public final int getTitle() {
        return 0;
    }

    /**
     * Ignores the toggle, so selecting or deselecting this item changes no state here.
     */
    @Override // app.shortcut.ShortcutItem
    public final void onToggled(boolean selected) {
    }
}
