/*
 * Lists apps, scans one app into categories, then clears whole categories or single entries;
 * destroy ends its use.
 */
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.List;

public interface IProfessionalClear {
    List<ProfessionalApp> getAppList();

    List<ProfessionalCategory> scanApp(ProfessionalApp app);

    void clearByCategory(List<ProfessionalCategory> categories);

    void clearByProfessionalInfo(List<ProfessionalInfo> infos);

    void destroy();
}
