package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import c6.c_2;

public interface ReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public abstract static class Stub extends c6.b_2 implements ReferrerService{
        public static final int transactionCode;

        static {
            transactionCode = 0;
        }

        public static class Proxy extends c6.a_2 implements ReferrerService{
            public Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int ignored = c_2.a;
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    this.a.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
                reply.recycle();
                return result;
            }
        }

        @Override
        public final boolean Y0(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
            if (i == 1) {
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                int ignored = c_2.a;
                Bundle installReferrer = getInstallReferrer(parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
                parcel2.writeNoException();
                if (installReferrer == null) {
                    parcel2.writeInt(0);
                } else {
                    parcel2.writeInt(1);
                    installReferrer.writeToParcel(parcel2, 1);
                }
                return true;
            }
            return false;
        }

    }

}
