package com.ralrobex.expert.app.fc.helper;

import android.content.Context;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.log.Logger2;
import com.ralrobex.expert.ultra.battlefield6.R;
import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanHelper extends BaseClearHelper {
    public static ScanHelper instance;
    public static int refCount;

    public final int[] scanTypes = {36, 32, 323, 33, 34};

    public ScanHelper(final Context context, final String appKey) {
        super(context, appKey);
        setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        setOption(StringDecoder.decode("", ""), String.valueOf(5 * 60 * 1000));
        setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static ScanHelper getInstance(final Context context, final String tag) {
        synchronized (ScanHelper.class) {
            if (instance == null) {
                instance = new ScanHelper(context, ScanHelper.class.getSimpleName());
            }
            ++refCount;
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + refCount + " " + tag);
            return instance;
        }
    }

    public int[] getScanTypes() {
        return scanTypes;
    }


    @Override
    public final boolean destroy(final String tag) {
        synchronized (ScanHelper.class) {
            --refCount;
            Logger2.debug(TAG, StringDecoder.decode("", "") + refCount + " " + tag);
            if (refCount != 0) {
                return false;
            }
            final boolean dest = super.destroy(tag);
            if (dest) {
                instance = null;
            }
            return dest;
        }
    }

    @Override
    public final List<TrashCategory> getCategoryList() {
        final List<TrashCategory> category = new ArrayList<>(scanTypes.length);

        for (final int type : getScanTypes()) {
            String desc = "";
            switch (type) {
                case 32:
                    desc = mContext.getString(R.string.km);
                    break;
                case 33:
                    desc = mContext.getString(R.string.ko);
                    break;
                case 34:
                    desc = mContext.getString(R.string.kl);
                    break;
                case 323:
                    desc = mContext.getString(R.string.kk);
                    break;
                case 36: {
                    desc = mContext.getString(R.string.kn);
                }
                break;
            }

            final BaseClearHelper helper = instance;
            if (helper == null) {
                continue;
            }
            TrashCategory trashCategory = helper.getTrashCategory(31 == type ? 12 : 11, type);
            if (trashCategory == null) {
                Logger2.warn(TAG, StringDecoder.decode("", "") + type);
                continue;
            }
            if (trashCategory.count > 0) {
                trashCategory.desc = desc;
                category.add(trashCategory);
            }
        }

        return category;
    }

    @Override
    public final void init() {
        try {
            ClearSDKUtils.getClearModulel(mContext).setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } catch (ClearSDKException ignored) {
        }
        setScanParams(11, getScanTypes());
    }

    @Override
    public final boolean isContainProcess() {
        return false;
    }
}
