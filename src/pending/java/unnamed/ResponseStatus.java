/*
 * Billing result that holds a response code, a sub-code and a debug message, with a builder
 * factory and readable text.
 */
package unnamed;

public final class ResponseStatus {
   public int responseCode;
   public int subResponseCode;
   public String debugMessage;

   /**
    * The builder starts with code 0 and an empty message.
    */
   public static ResponseStatusBuilder create() {
      ResponseStatusBuilder builder = new ResponseStatusBuilder();
      builder.responseCode = 0;
      builder.debugMessage = "";
      return builder;
   }

   @Override
   public final String toString() {
      int code = this.responseCode;
      int flags = BillingHelper.flags;
      LookupMap byCode = BillingResponseCode.BY_CODE;
      Integer key = code;
      // Codes missing from BY_CODE print as RESPONSE_CODE_UNSPECIFIED instead of failing.
      return StringHelper.concat("Response Code: ",
            (!byCode.containsKey(key) ? BillingResponseCode.RESPONSE_CODE_UNSPECIFIED : (BillingResponseCode)byCode.get(key)).toString(),
            ", Debug Message: ", this.debugMessage);
   }
}
