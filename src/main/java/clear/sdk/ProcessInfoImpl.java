package clear.sdk;

import com.qihoo.cleandroid.sdk.i.processclear.IProcessInfo;

/** What SdkEnv.getInterface hands out for IProcessInfo; the app calls none of its members. */
public class ProcessInfoImpl implements IProcessInfo {
}
