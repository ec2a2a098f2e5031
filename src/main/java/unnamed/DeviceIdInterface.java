/*
 * Binder interface for a remote device ID service. asInterface returns the in-process
 * implementation when the binder has one, otherwise wraps the binder in a proxy. The proxy turns
 * each call into a Parcel transaction: it writes the interface token, transacts with that method's
 * code, rethrows any remote exception, then reads the result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    /**
     * 获取设备ID
     * 
     * @return 设备ID
     * @throws RemoteException
     */
    public String getDeviceId() throws RemoteException;

	abstract class DeviceIdStub extends Binder implements DeviceIdInterface {


		private static class DeviceIdProxy implements DeviceIdInterface {

			private IBinder remoteBinder;
			
			DeviceIdProxy(IBinder remoteBinder) {
				this.remoteBinder = remoteBinder;
			}
			
			@Override
			public IBinder asBinder() {
				return remoteBinder;
			}

			@Override
			public boolean isSupported() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
					remoteBinder.transact(DeviceIdStub.TRANSACTION_isSupported, _data, _reply, 0);
					// Must come before reading the result, because the reply begins with the
					// remote exception status.
					_reply.readException();
					// Any nonzero int means supported.
					return _reply.readInt() != 0;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public String getDeviceId() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
					remoteBinder.transact(DeviceIdStub.TRANSACTION_getDeviceId, _data, _reply, 0);
					_reply.readException();
					return _reply.readString();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
		
		/**
		 * Offsets from FIRST_CALL_TRANSACTION; they must match the codes the remote service
		 * dispatches on.
		 */
		private static final int TRANSACTION_getDeviceId = (IBinder.FIRST_CALL_TRANSACTION + 0);
		private static final int TRANSACTION_isSupported = (IBinder.FIRST_CALL_TRANSACTION + 2);
		
		public static DeviceIdInterface asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
			// queryLocalInterface gives an object only when the service lives in this process, so
			// no Parcel is needed.
			if (((iin != null) && (iin instanceof DeviceIdInterface))) {
				return ((DeviceIdInterface) iin);
			}
			return new DeviceIdProxy(obj);
		}
		
	}
	

	   public boolean isSupported() throws RemoteException;
	
	}
