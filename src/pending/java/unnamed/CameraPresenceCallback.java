/*
 * Event observer with two modes. Kind 1 forwards each event to a Callback2. Kind 0 handles camera
 * presence events for a provider: while the provider is active, an event that carries an error or
 * code 5 makes it refetch availability, if it has an availability flow.
 */
package unnamed;

public final class CameraPresenceCallback implements EventObserver {
   public final int kind;
   public final Object target;

   public CameraPresenceCallback(Callback2 callback) {
      this.kind = 1;
      this.target = callback;
   }

   /**
    * Only the provider is kept; the camera id is not stored.
    */
   public CameraPresenceCallback(CameraPresenceProvider provider, String cameraId) {
      this.kind = 0;
      this.target = provider;
   }

   @Override
   public final void onNewData(Object event) {
      switch (this.kind) {
         case 0:
            CameraPresenceProvider provider = (CameraPresenceProvider)this.target;
            CameraPresenceEvent presenceEvent = (CameraPresenceEvent)event;
            // An inactive provider does nothing with the event beyond the debug-level log check.
            if (!provider.active.get()) {
               StaticHelpers.isLoggable(3, "CameraPresencePrvdr");
            } else if ((presenceEvent != null ? presenceEvent.error : null) != null || (presenceEvent != null ? presenceEvent.code : 0) == 5) {
               int code = presenceEvent.code;
               StaticHelpers.isLoggable(5, "CameraPresencePrvdr");
               CameraAvailabilityFlow availability = provider.availability;
               if (availability != null) {
                  availability.fetchAvailability();
               }
            }

            return;
         default:
            ((Callback2)this.target).invoke(event);
      }
   }
}
