/*
 * Holds three string fields (label, url, token) and three long fields (createdAt, size,
 * updatedAt), and records in bitField0 which of them were set. dispatch answers
 * GeneratedMessageBase's numbered requests: a byte, a ProtoInfoBuilder over the default instance,
 * a fresh instance, a builder, the shared default instance, or the lazily built parser.
 */
package unnamed;

public final class ClientInfo extends GeneratedMessageBase {
   private static final ClientInfo DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;
   /**
    * Each field has one bit: label 1, url 2, createdAt 4, token 8, size 16, updatedAt 32. Calling
    * setLabel and then setSize leaves 17.
    */
   private int bitField0;
   private String label_ = "";
   private String url_ = "";
   private long createdAt_;
   private String token_ = "";
   private long size_;
   private long updatedAt_;

   static {
      // The default instance is created and registered when the class loads, so newBuilder and
      // dispatch can use it from the first call.
      ClientInfo defaultInstance = new ClientInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefaultInstance(ClientInfo.class, defaultInstance);
   }

   public static ClientInfoBuilder newBuilder() {
      return (ClientInfoBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public final void setCreatedAt(long value) {
      bitField0 |= 4;
      createdAt_ = value;
   }

   public final void setLabel(String value) {
      bitField0 |= 1;
      label_ = value;
   }

   public final void setSize(long value) {
      bitField0 |= 16;
      size_ = value;
   }

   public final void setToken(String value) {
      // getClass() throws NullPointerException for a null token before any state changes. setUrl
      // does the same check.
      value.getClass();
      bitField0 |= 8;
      token_ = value;
   }

   public final void setUpdatedAt(long value) {
      bitField0 |= 32;
      updatedAt_ = value;
   }

   public final void setUrl(String value) {
      value.getClass();
      bitField0 |= 2;
      url_ = value;
   }

   @Override
   public final Object dispatch(int methodToInvoke, GeneratedMessageBase other) {
      // Index 1 and any index above 6 reach the default branch and throw.
      switch (FlashModeMapper.toIndex(methodToInvoke)) {
         case 0:
            return (byte) 1;
         case 2:
            return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", "", "", ""});
         case 3:
            return new ClientInfo();
         case 4:
            return new ClientInfoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // PARSER is volatile and is checked again under the class lock. Threads that race on
            // first use therefore store and return a single parser.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (ClientInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                     PARSER = parser = new ConfigHolder4(DEFAULT_INSTANCE);
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
