/*
 * Parses catalog and theme-detail JSON with Gson and converts it the way the app does, then checks
 * the resulting ResourceLockType. lockOf runs the chain ResourceDto, then toNestedItem, then
 * getLockType. Flags inside "more" decide first; without them, pay and superscript decide.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A catalog resource's lock comes from its "more" flags, else from pay and superscript 3. */
class CatalogLockTypeTest {
    private fun lockOf(json: String) = Gson().fromJson(json, ResourceDto::class.java).toNestedItem().getLockType()

    @Test
    fun moreFlagsWinOverPayAndSuperscript() {
        // The lock flag may arrive as the string "1"; it still means PAY even without "pay".
        assertEquals(ResourceLockType.PAY, lockOf("""{"id":1,"more":{"android_lock":"1"}}"""))
        // A false lock flag together with a true ad flag gives AD, even though "pay" is true.
        assertEquals(ResourceLockType.AD, lockOf("""{"id":2,"pay":true,"more":{"android_lock":false,"android_ad_lock":true}}"""))
        // The string "0" makes the resource FREE even though "pay" is true.
        assertEquals(ResourceLockType.FREE, lockOf("""{"id":3,"pay":true,"more":{"android_lock":"0"}}"""))
    }

    @Test
    fun withoutFlagsPayLocksAndSuperscriptThreeAsksForAnAd() {
        // With no flags, pay takes precedence over superscript 3.
        assertEquals(ResourceLockType.PAY, lockOf("""{"id":4,"pay":true,"superscript":3}"""))
        assertEquals(ResourceLockType.AD, lockOf("""{"id":5,"superscript":3}"""))
        // A superscript other than 3 with no pay gives FREE.
        assertEquals(ResourceLockType.FREE, lockOf("""{"id":6,"superscript":1}"""))
    }

    @Test
    fun wallpaperDetailKeepsTheLockOfItsRemark() {
        // The remark is a JSON string nested inside the JSON, so its ad flag is read only after a
        // second parse.
        val detail = Gson().fromJson("""{"theme_detail_id":7,"remark":"{\"android_ad_lock\":true}","download":"d"}""", ThemeDetailDto::class.java)
            .toWallpaperDetail()
        assertEquals(7L, detail.theme_detail_id)
        assertEquals(ResourceLockType.AD, detail.lockType)
    }
}
