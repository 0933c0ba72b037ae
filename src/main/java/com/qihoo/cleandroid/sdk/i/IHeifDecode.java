/*
 * Contract for decoding a HEIF file at a given path into a Bitmap.
 */
package com.qihoo.cleandroid.sdk.i;

import android.graphics.Bitmap;

/**
 * 供外部提供HEIF图片解码功能
 */
public interface IHeifDecode {

    Bitmap decodeHeif(String path, int desiredWidth, int desiredHeight);
}
