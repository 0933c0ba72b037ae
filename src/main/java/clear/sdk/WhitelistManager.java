/*
 * Forwards whitelist operations to a concrete whitelist that init chooses from a numeric type.
 * init must run with a supported type before insert, remove, save or destroy, which call the
 * delegate without a null check; getWhitelist alone returns null while none is set. When
 * SdkConfig.forced is true, insert, remove and save each write an operation-log entry before
 * forwarding.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.whitelist.IWhitelist;
import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.util.List;

public class WhitelistManager implements IWhitelist
{
  private IWhitelist whitelist;
  private Context context;

  public WhitelistManager(Context context) {
    this.context = context;
  }

  @Override
  public List<WhitelistInfo> getWhitelist() {
    if (whitelist == null) {
      return null;
    }
    return whitelist.getWhitelist();
  }

  @Override
  public void init(int type) {
    // Types 2, 3, 4, 5 and 7 share CustomWhitelist, which also receives the type; 1 and 6 map to
    // FileWhitelist; 0 maps to DefaultWhitelist.
    switch (type) {
    case 2:
    case 3:
    case 4:
    case 5:
    case 7:
      whitelist = new CustomWhitelist(context, type);
      break;
    case 1:
    case 6:
      whitelist = new FileWhitelist(context);
      break;
    case 0:
      whitelist = new DefaultWhitelist(context);
      break;
    default:
      // An unsupported type only logs and leaves any earlier delegate in place.
      android.util.Log.e("clean_sdk", android.support.v4.media.h_2.e("unsupport whitelist type:", type));
    }
  }

  @Override
  public void insert(WhitelistInfo whitelistInfo) {
    if (SdkConfig.forced) {
      OpLog.log(2, "clear_sdk_wlw", "i:" + whitelistInfo, "clear_sdk_trash_clear");
    }
    whitelist.insert(whitelistInfo);
  }

  @Override
  public void remove(WhitelistInfo whitelistInfo) {
    if (SdkConfig.forced) {
      OpLog.log(2, "clear_sdk_wlw", "r:" + whitelistInfo, "clear_sdk_trash_clear");
    }
    whitelist.remove(whitelistInfo);
  }

  @Override
  public int save() {
    if (SdkConfig.forced) {
      OpLog.log(2, "clear_sdk_wlw", "s", "clear_sdk_trash_clear");
    }
    whitelist.save();
    // Returns 1 whatever the delegate's save returned.
    return 1;
  }

  @Override
  public void destroy() {
    whitelist.destroy();
  }

}
