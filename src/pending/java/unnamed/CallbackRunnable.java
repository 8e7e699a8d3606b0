/*
 * Runnable that passes its stored payload to the stored handler's handle method; both switch
 * branches make the same call, so the id does not change what runs.
 */
package unnamed;

public final class CallbackRunnable implements Runnable
{
	public final int id;
	public final MessageHandler message;
	public final Payload payload;

	public CallbackRunnable(MessageHandler message, Payload payload, int id)
	{
		this.id = id;
		this.message = message;
		this.payload = payload;
	}

	@Override
	public final void run()
	{
		Payload entry = this.payload;
		MessageHandler target = this.message;
		
		switch (this.id)
		{
			case 0:
			{
				target.handle(entry);
				break;
			}
			default:
			{
				target.handle(entry);
			}
		}
	}
}
