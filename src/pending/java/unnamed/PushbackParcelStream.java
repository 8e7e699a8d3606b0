/*
 * Input stream over a parcel file descriptor that allows one byte to be pushed back and notifies
 * the owner's session on close.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class PushbackParcelStream extends PushbackInputStream {
	public final ParcelStreamOwner owner;

	public PushbackParcelStream(ParcelStreamOwner owner, ParcelFileDescriptor.AutoCloseInputStream stream) {
		super(stream, 1);
		this.owner = owner;
	}

	@Override
	public final synchronized void close() throws IOException {
		((StreamSession) this.owner.session).onStreamClosed();
		super.close();
	}
}
