/*
 * Fixes GenericTypeToken's type argument to a LinkedHashMap from string keys to KeywordJumpRule.
 */
package unnamed

import com.dalsaren.worldroid.utils.config.KeywordJumpRule

class KeywordJumpRuleMapToken : GenericTypeToken<LinkedHashMap<String, KeywordJumpRule>>()
