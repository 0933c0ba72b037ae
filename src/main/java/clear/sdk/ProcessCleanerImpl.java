package clear.sdk;

import com.qihoo.cleandroid.sdk.i.processclear.IProcessCleaner;

/** What SdkEnv.getInterface hands out for IProcessCleaner; the app calls none of its members. */
public class ProcessCleanerImpl implements IProcessCleaner {
}
