/*
 * Implements IProfessionalClear by forwarding each call to one ProfessionalClearManager built from
 * the context. The calls cover listing apps, scanning one app's categories, clearing by category
 * or by single item, and cancelling on destroy. Only scanApp adds logic of its own.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;

import java.util.ArrayList;
import java.util.List;

/** The professional (per-app media) clean service over ProfessionalClearManager. */
public class ProfessionalClearImpl implements IProfessionalClear {
    private final ProfessionalClearManager manager;

    public ProfessionalClearImpl(Context context) {
        manager = new ProfessionalClearManager(context);
    }

    public List<ProfessionalApp> getAppList() {
        return manager.getProfessionalApps();
    }

    /** No app (none configured for the package asked for) scans nothing. */
    public List<ProfessionalCategory> scanApp(ProfessionalApp app) {
        if (app == null) {
            // A fresh empty list rather than null, so callers can iterate without a check.
            return new ArrayList<>();
        }
        return manager.scanApp(app);
    }

    public void clearByCategory(List<ProfessionalCategory> categories) {
        manager.clearCategories(categories);
    }

    public void clearByProfessionalInfo(List<ProfessionalInfo> infos) {
        manager.clearInfos(infos);
    }

    public void destroy() {
        // Only cancels the manager's work; the same manager stays in the field.
        manager.cancel();
    }
}
