/*
 * Abstract Holder whose subclasses keep and replace a ModuleKey buffer.
 */
package unnamed;

public abstract class HolderBase implements Holder {
   public abstract ModuleKey getBuffer();

   public abstract void setBuffer(ModuleKey moduleKey);
}
