/*
 * Stand-in for the SPay wallet's AIDL interface, which no package registry serves: the Java the
 * aidl tool generates for an interface with the one method the app calls,
 * String getTargetPackName().
 */
package my.gov.sarawak.paybills;

public interface IPayAidlInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements my.gov.sarawak.paybills.IPayAidlInterface
  {
    private static final java.lang.String DESCRIPTOR = "my.gov.sarawak.paybills.IPayAidlInterface";
    /** Construct the stub and attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an my.gov.sarawak.paybills.IPayAidlInterface interface,
     * generating a proxy if needed.
     */
    public static my.gov.sarawak.paybills.IPayAidlInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof my.gov.sarawak.paybills.IPayAidlInterface))) {
        return ((my.gov.sarawak.paybills.IPayAidlInterface)iin);
      }
      return new my.gov.sarawak.paybills.IPayAidlInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    private static class Proxy implements my.gov.sarawak.paybills.IPayAidlInterface
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      @Override public java.lang.String getTargetPackName() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getTargetPackName, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    static final int TRANSACTION_getTargetPackName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public java.lang.String getTargetPackName() throws android.os.RemoteException;
}
