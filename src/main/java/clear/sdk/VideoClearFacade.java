/*
 * Implements the video-clean interface by passing each call to one VideoClearImpl built from the
 * given context. Only clear, destroy, forceScan, isValidCacheData, saveCacheData and scan catch
 * Throwable. cancelScan, getAppVideoList, isScanning, setCacheOption and setSystemDelete let
 * exceptions from the delegate reach the caller.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.util.List;

/**
 * Wraps VideoClearImpl so that exceptions from the main entry points are reported through
 * SdkEnv instead of reaching the caller.
 */
public class VideoClearFacade implements IVideoClear
{

  private final VideoClearImpl impl;

  public VideoClearFacade(Context context) {
    impl = new VideoClearImpl(context);
  }

  @Override
  public int clear(List<VideoInfo> appVideoList, ICallbackVideoClear callback) {
    int i;
    try {
      i = impl.startClear(appVideoList, callback);
    } catch (Throwable e) {
      // Reports with 3 and -1 as the first two arguments; the third differs by entry point (3
      // here, 9 for destroy, 1 for the scan and cache calls).
      SdkEnv.handleException(3, -1, 3, e);
      // Callers see -1 for a failure, the same value scan returns below.
      return -1;
    }
    return i;
  }

  @Override
  public void destroy() {

    try {
      impl.release();
    } catch (Throwable e) {
      SdkEnv.handleException(3, -1, 9, e);
    }
  }

  @Override
  public void forceScan(ICallbackVideoScan callback) {
    try {
      impl.scanVideos(callback);
    } catch (Throwable e) {
      SdkEnv.handleException(3, -1, 1, e);
    }

  }

  @Override
  public boolean isValidCacheData() {
    boolean b;
    try {
      // The result comes from the delegate's isBusy.
      b = impl.isBusy();
    } catch (Throwable e) {
      SdkEnv.handleException(3, -1, 1, e);
      // A throwing delegate reads as false.
      return false;
    }
    return b;
  }

  @Override
  public void saveCacheData(List<VideoCategory> appVideoList) {
    try {
      impl.setCategories(appVideoList);
    } catch (Throwable e) {
      SdkEnv.handleException(3, -1, 1, e);
    }
  }

  @Override
  public int scan(ICallbackVideoScan callback) {
    int i;
    try {
      i = impl.startScan(callback);
    } catch (Throwable e) {
      SdkEnv.handleException(3, -1, 1, e);
      return -1;
    }
    return i;
  }

  @Override
  public void cancelScan() {
    // No try block here, unlike the methods above.
    impl.cancel();
  }

  @Override
  public List<VideoCategory> getAppVideoList() {
    return impl.getCategories();
  }

  @Override
  public boolean isScanning() {
    return impl.isScanning();
  }

  @Override
  public void setCacheOption(boolean selfCache, long autoUpdate) {
    impl.setDeleteOptions(selfCache, autoUpdate);
  }

  @Override
  public void setSystemDelete(ISystemDelete systemDelete) {
    impl.setSystemDelete(systemDelete);
  }


}
