package com.qihoo.cleandroid.sdk.photocompress.service;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase;
import com.qihoo.cleandroid.sdk.photocompress.aidl.IPhotoCompressService;

import pritania.sdk.PhotoCompressor;

/**
 * Compresses one file into another: through the service of another process when the host set one
 * (IPhotoCompressBase.ICompressService), else in this process. Returns 1 on success, 2 out of
 * memory, 0 failure.
 */
public class CompressService {
    public final Context context;
    public final IPhotoCompressBase.ICompressService remote;

    public CompressService(Context context, IPhotoCompressBase.ICompressService remote) {
        this.context = context;
        this.remote = remote;
    }

    public int compress(String path, String outPath) throws Exception {
        // With no remote, or when bindService gives null, compression runs in this process.
        if (remote != null) {
            IPhotoCompressService service = remote.bindService();
            if (service != null) {
                try {
                    // A RemoteException from the other process propagates to the caller; there is
                    // no local retry.
                    return service.compress(path, outPath);
                } finally {
                    // Unbinds after every call, so each compression binds again.
                    remote.unbindService();
                }
            }
        }
        return PhotoCompressor.compressImage(context, path, outPath);
    }
}
