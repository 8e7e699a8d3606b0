/*
 * Binds TypeToken to List<Any>; because it is a subclass, the type argument stays in its
 * superclass signature.
 */
package unnamed

import unnamed.TypeToken

class ObjectListType : TypeToken<List<Any>>()
