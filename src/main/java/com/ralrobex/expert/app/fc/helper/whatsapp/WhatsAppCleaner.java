package com.ralrobex.expert.app.fc.helper.whatsapp;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.lib.utils.ThreadUtil;
import com.ralrobex.expert.ultra.battlefield6.R;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.clean.settings.ClearSdkOptions;

public class WhatsAppCleaner {

    public static final String PKG_WhatsApp = StringDecoder.decode("", "");
    @SuppressLint("StaticFieldLeak")
    public volatile static WhatsAppCleaner instance = null;
    public static final List<String> whatsappPackages = Collections.singletonList(StringDecoder.decode("", ""));

    public final WhatsAppPreferences prefs;
    public final ArrayList<ProfessionalApp> apps;
    public HashMap<String, String> cache;
    public String[] regionList;
    public ProfessionalClearHolder clearProxy;
    public Context context;

    public WhatsAppCleaner() {
        apps = new ArrayList<>();
        new HashMap<>();
        cache = null;
        regionList = null;
        prefs = new WhatsAppPreferences(StringDecoder.decode("", ""));
        context = AppContext.context;
        regionList = context.getResources().getStringArray(R.array.a);

        clearProxy = ProfessionalClearHolder.getInstance(context);
        List<ProfessionalApp> appList = clearProxy.clearApi.getAppList();
        for (ProfessionalApp n : appList) {
            if (n.packageName.equals(PKG_WhatsApp)) {
                apps.add(n);
                break;
            }
        }

        // release the shared instance once nobody holds it anymore
        final ProfessionalClearHolder clearProxy = this.clearProxy;
        if (clearProxy.refCount.decrementAndGet() == 0) {
            clearProxy.clearApi.destroy();
            ProfessionalClearHolder.instance = null;
        }

        cache = (HashMap) prefs.prefs.getAll();

        String region = ClearSdkOptions.localeRegion();
        boolean found = false;
        if (null != regionList) {
            for (int index = 0; index < regionList.length; ++index) {
                String item = regionList[index];
                if (null != item && item.endsWith(region)) {
                    found = true;
                    break;
                }
            }
        }

        if (found) {
            final String language = Locale.getDefault().getLanguage();
            if ((!StringDecoder.decode("", "").equals(language)) && (!StringDecoder.decode("", "").equals(language) || (!StringDecoder.decode("", "").equals(Locale.getDefault().getCountry())))) {
                ClearSdkOptions.applyClearOptions(context, region, StringDecoder.decode("", ""));
                if (null == cache || null == cache.get(region)) {
                    ThreadUtil.execute(new CachePersistTask(this, region));
                }
            }
        } else {
            ClearSdkOptions.applyClearOptions(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

}
