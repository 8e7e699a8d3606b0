/*
 * Protocol-buffer-lite message with a mode enum, a flag and three strings, each tracked by a
 * presence bit in bitField. dynamicMethod answers the runtime's generic requests by the method
 * number it receives: initialization state, schema info, a new instance, a builder, the default
 * instance and a lazily created parser.
 */
package unnamed;

public final class ResponseMessage extends AbstractMessage {
   private boolean flag;
   private int mode;
   private int bitField;
   private static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
   private String name = "";
   private String label = "";
   private String description = "";
   private static volatile MessageParser PARSER;

   public static ResponseMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Maps the stored mode to its enum number; unknown values fall back to 1.
   public final int getModeNumber() {
      // Example: mode 3 gives 4, while mode 7 gives 0 and so returns 1.
      int mode = this.mode;
      int number;
      if(mode == 0) {
         number = 1;
      } else if(mode == 1) {
         number = 2;
      } else if(mode == 2) {
         number = 3;
      } else if(mode == 3) {
         number = 4;
      } else if(mode == 4) {
         number = 5;
      } else {
         number = 0;
      }

      if(number == 0) {
         return 1;
      }

      return number;
   }

   @Override
   public final Object dynamicMethod(int method) {
      Object result;
      // The switch works on method - 1, so method 1 asks for the initialization byte and method 7
      // asks for the parser.
      switch(method - 1) {
      case 0:
         result = Byte.valueOf((byte)1);
         break;
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", ModeVerifier.INSTANCE, "", "", "", ""};
         ResponseMessage defaultInstance = DEFAULT_INSTANCE;
         result = new MessageInfo(defaultInstance, "", objects);
         break;
      case 3:
         result = new ResponseMessage();
         break;
      case 4:
         result = new LazyMessageWrapper(DEFAULT_INSTANCE);
         break;
      case 5:
         result = DEFAULT_INSTANCE;
         break;
      case 6:
         // Double-checked locking on the volatile PARSER ensures that only one parser is stored
         // even when several threads ask at once.
         result = PARSER;
         if(result == null) {
            synchronized(ResponseMessage.class) {
               result = PARSER;
               if(result == null) {
                  result = new DefaultInstanceBase(DEFAULT_INSTANCE);
                  PARSER = (MessageParser)result;
               }
            }
         }
      }

      return result;
   }

   /**
    * The presence bits are 1 for mode, 2 for flag, 4 for name, 8 for label and 16 for description.
    * The getters return the stored field whatever the bit says, and those fields start as false or
    * an empty string.
    */
   public final boolean hasMode() {
      return (this.bitField & 1) != 0;
   }

   public final boolean hasFlag() {
      return (this.bitField & 2) != 0;
   }

   public final boolean getFlag() {
      return this.flag;
   }

   public final boolean hasName() {
      return (this.bitField & 4) != 0;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean hasLabel() {
      return (this.bitField & 8) != 0;
   }

   public final String getLabel() {
      return this.label;
   }

   public final boolean hasDescription() {
      return (this.bitField & 16) != 0;
   }

   public final String getDescription() {
      return this.description;
   }

   static {
      // Registration makes the default instance known to the shared message runtime under this
      // class.
      AbstractMessage.registerDefaultInstance(ResponseMessage.class, DEFAULT_INSTANCE);
   }
}
