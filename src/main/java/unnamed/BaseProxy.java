/*
 * Wraps a remote IBinder and sends it parcels that start with the interface token. Callers build a
 * request with newRequestParcel or createVersionParcel, write their arguments, then pass it to a
 * helper that calls transact and checks the reply's exception header. Each helper recycles the
 * request parcel in a finally block, so a caller must not touch it after the call. Helpers that
 * return a reply hand it to the caller, who must recycle it. Most helpers rethrow RemoteException
 * unchecked through sneakyThrow.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder proxies that write the interface descriptor and transact on the remote binder.
 */
public abstract class BaseProxy implements IInterface {
  /**
   * Binder that receives every transaction; asBinder returns it so the framework can identify this
   * proxy.
   */
  public final IBinder remote;
  public final int version;
  public final String descriptor;

  public BaseProxy(IBinder remote, String descriptor, int version) {
    this.version = version;
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * Synchronous call whose reply carries only a status: readException rethrows any exception the
   * remote side wrote, and the reply is recycled here in either case.
   */
  public void transactNoReply(Parcel data, int transactionId) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(transactionId, data, reply, 0);
        reply.readException();
      } finally {
        reply.recycle();
      }
    } catch (RemoteException e) {
      throw sneakyThrow(e);
    } finally {
      data.recycle();
    }
  }

  public void transactNoReplyRecycle(Parcel data, int transactionId) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(transactionId, data, reply, 0);
        reply.readException();
      } finally {
        reply.recycle();
      }
    } catch (RemoteException e) {
      throw sneakyThrow(e);
    } finally {
      data.recycle();
    }
  }

  /** Send a transaction to the remote and recycle the data object even if an error occurs. */
  public Parcel transactReadResult(Parcel data, int transactionId) throws RemoteException {
    // On success the caller owns the returned reply and must recycle it; on any failure it is
    // recycled here before rethrowing, so no parcel leaks.
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(transactionId, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RuntimeException | RemoteException ex) {
      reply.recycle();
      throw ex;
    } finally {
      data.recycle();
    }
  }

  public Parcel transactReadReply(Parcel data, int transactionId) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(transactionId, data, reply, 0);
      reply.readException();
    } catch (RuntimeException | RemoteException ex) {
      reply.recycle();
      throw ex;
    } finally {
      data.recycle();
    }
    return reply;
  }

  /**
   * The inner catch recycles the reply on failure, then the outer catch turns a RemoteException
   * into an unchecked throw.
   */
  public Parcel transactWithReply(Parcel data, int transactionId) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(transactionId, data, reply, 0);
        reply.readException();
        return reply;
      } catch (RuntimeException | RemoteException e) {
        reply.recycle();
        throw e;
      }
    } catch (RemoteException e) {
      throw sneakyThrow(e);
    } finally {
      data.recycle();
    }
  }

  /**
   * Oneway call: no reply parcel is passed and the call does not wait for the remote to run, so
   * remote exceptions are not reported here.
   */
  public void sendOneway(Parcel data, int transactionId) {
    try {
      remote.transact(transactionId, data, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      throw sneakyThrow(e);
    } finally {
      data.recycle();
    }
  }

  public void sendOnewayDefault(Parcel data) {
    // Uses the fixed transaction code 2.
    sendOneway(data, 2);
  }

  public Parcel transactReturnReply(Parcel data, int transactionId) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(transactionId, data, reply, 0);
        reply.readException();
      } catch (RuntimeException | RemoteException e) {
        reply.recycle();
        throw e;
      }
      return reply;
    } catch (RemoteException e) {
      throw sneakyThrow(e);
    } finally {
      data.recycle();
    }
  }

  /**
   * For every version value the result is a fresh parcel holding only the interface token, ready
   * for arguments.
   */
  public Parcel createVersionParcel() {
    switch (version) {
      case 1:
      case 3:
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
      default:
        obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }
  }

  public Parcel newRequestParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so nothing is checked and the original exception
    // propagates unchanged; the RuntimeException return type is never produced but lets callers
    // write throw sneakyThrow(e) so the compiler treats that path as ending.
    throw (T) thrown;
  }
}
