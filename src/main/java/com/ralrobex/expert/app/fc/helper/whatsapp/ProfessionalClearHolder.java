package com.ralrobex.expert.app.fc.helper.whatsapp;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ProfessionalClearHolder {

    public final AtomicInteger refCount;
    public final IProfessionalClear clearApi;
    public List<ProfessionalCategory> categories;

    public static ProfessionalClearHolder instance = null;

    public ProfessionalClearHolder(IProfessionalClear clearApi) {
        this.clearApi = clearApi;
        this.refCount = new AtomicInteger(0);
    }

    public static synchronized ProfessionalClearHolder getInstance(Context context) {
        if (null == instance) {
            instance = new ProfessionalClearHolder(ClearSDKUtils.getProfessionalClearImpl(context));
        }

        instance.refCount.incrementAndGet();
        return instance;
    }

}
