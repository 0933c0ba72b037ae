package com.qihoo.cleandroid.sdk.photocompress.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/** A compressor in another process: compress returns PhotoCompressor.compressImage's codes. */
public interface IPhotoCompressService extends IInterface {
    /**
     * Called across processes, so a binder failure surfaces as RemoteException.
     */
    int compress(String path, String outPath) throws RemoteException;
}
