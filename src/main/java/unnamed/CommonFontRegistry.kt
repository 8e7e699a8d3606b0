/*
 * Catalogs the app's bundled font resources in two shapes: multi-weight Compose font families, and
 * lists of CommonFontInfo entries that each tie a display name to a font resource id, an asset
 * file name and a one-font Compose family. COMMON_FONTS and CHINESE_FONTS are built first, and
 * ALL_FONTS joins them with a further block of entries, so the three lists must stay declared in
 * that order. findTypeface reads only ALL_FONTS. It matches a name exactly and turns the matching
 * resource id into a platform Typeface through FontLoader, with a fallback both when the name is
 * unknown and when loading gives nothing. Every property is a val assigned once, when the object
 * is first touched.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.theme.CommonFontInfo

/**
 * Kotlin runs this object's initializers top to bottom on first access. The first call to
 * findTypeface, or the first read of any property, therefore also builds every FontFamily and
 * every list below, and later reads reuse those same values.
 */
object CommonFontRegistry {

    /**
     * Compose chooses among these five entries by the weight and style declared here, not by the
     * resource's file name. For example, a FontWeight.SemiBold request gets R.font.roboto_bold,
     * and FontWeight.Bold with FontStyle.Italic gets R.font.roboto_bold_italic. No upright entry
     * is declared at Bold weight, so an upright Bold request is settled by Compose's own matching
     * among the other four.
     */
    val ROBOTO_FAMILY = FontFamily(
        Font(resId = R.font.roboto_black, weight = FontWeight.Black),
        Font(resId = R.font.roboto_regular, weight = FontWeight.Normal),
        Font(resId = R.font.roboto_medium, weight = FontWeight.Medium),
        Font(resId = R.font.roboto_bold, weight = FontWeight.SemiBold),
        Font(resId = R.font.roboto_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic)
    )

    /**
     * All three entries carry the default upright style, and Compose picks among them by the
     * declared weight only. An upright FontWeight.Bold request is therefore served by
     * R.font.montserrat_bold_italic, because that is the resource placed in the Bold slot. No
     * weight outside Normal, SemiBold and Bold is declared.
     */
    val MONTSERRAT_FAMILY = FontFamily(
        Font(resId = R.font.montserrat_regular, weight = FontWeight.Normal),
        Font(resId = R.font.montserrat_bold_italic, weight = FontWeight.Bold),
        Font(resId = R.font.montserrat_semibold, weight = FontWeight.SemiBold),
    )

    /**
     * With a single entry, this family can only ever resolve to R.font.philosopher_bold_italic,
     * whatever weight or style a caller asks for. The same resource also appears in ALL_FONTS
     * under the name Philosopher-BoldItalic, as a plain one-font family with no declared weight or
     * style.
     */
    val PHILOSOPHER_FAMILY = FontFamily(
        Font(resId = R.font.philosopher_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )
    /**
     * Holds 13 entries. Each entry names its resource twice: once as fontResId, which findTypeface
     * reads, and once inside its own one-font fontFamily for Compose text. Swapping a font
     * therefore means editing both places, and assetFileName as well, which this object never
     * reads. Each name here must stay distinct from every other name in ALL_FONTS, because
     * findTypeface returns only the first entry whose name matches.
     */
    val COMMON_FONTS = ListUtils.toList(
        CommonFontInfo(
            name = "Montserrat-Light",
            fontResId = R.font.montserrat_light,
            assetFileName = "montserrat_light.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.montserrat_light)
            )
        ),
        CommonFontInfo(
            name = "Montserrat-Regular",
            fontResId = R.font.montserrat_regular,
            assetFileName = "montserrat_regular.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.montserrat_regular)
            )
        ),
        CommonFontInfo(
            name = "Montserrat-Bold",
            fontResId = R.font.montserrat_bold,
            assetFileName = "montserrat_bold.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.montserrat_bold)
            )
        ),
        CommonFontInfo(
            name = "Times New Roman",
            fontResId = R.font.times_new_roman,
            assetFileName = "times_new_roman.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.times_new_roman)
            )
        ),
        CommonFontInfo(
            name = "Times New Roman Bold Italic",
            fontResId = R.font.times_new_roman_bold_italic,
            assetFileName = "times_new_roman_bold_italic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.times_new_roman_bold_italic)
            )
        ),
        CommonFontInfo(
            name = "Arvo-Bold",
            fontResId = R.font.arvo_bold,
            assetFileName = "arvo_bold.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.arvo_bold)
            )
        ),
        CommonFontInfo(
            name = "LCDMonoUltra",
            fontResId = R.font.lcdmonouitra,
            assetFileName = "lcdmonouitra.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.lcdmonouitra)
            )
        ),
        CommonFontInfo(
            name = "StretchProBasic",
            fontResId = R.font.stretchprobasic,
            assetFileName = "stretchprobasic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.stretchprobasic)
            )
        ),
        CommonFontInfo(
            name = "MistrullyRegular",
            fontResId = R.font.mistrullyregular,
            assetFileName = "mistrullyregular.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.mistrullyregular)
            )
        ),
        CommonFontInfo(
            name = "Monoton-Regular",
            fontResId = R.font.monoton_regular,
            assetFileName = "monoton_regular.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.monoton_regular)
            )
        ),
        CommonFontInfo(
            name = "Losttimoh",
            fontResId = R.font.losttimoh,
            assetFileName = "losttimoh.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.losttimoh)
            )
        ),
        CommonFontInfo(
            name = "Didot",
            fontResId = R.font.didot,
            assetFileName = "didot.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.didot)
            )
        ),
        CommonFontInfo(
            name = "Butler Stencil",
            fontResId = R.font.butler_stencil,
            assetFileName = "butler_stencil.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.butler_stencil)
            )
        ),
    )


    /**
     * Holds 10 entries. The last one, Montserrat_Bold, points at the same R.font.montserrat_bold
     * resource as the Montserrat-Bold entry in COMMON_FONTS. The two names differ by one
     * character, so findTypeface reaches the same file with either spelling. R.font.ding_talk is
     * also used here, and twice more in ALL_FONTS under different names, so all three names load
     * one resource.
     */
    val CHINESE_FONTS = ListUtils.toList(
        CommonFontInfo(
            name = "华康圆体",
            fontResId = R.font.huakang_round,
            assetFileName = "huakang_round.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.huakang_round)
            )
        ),
        CommonFontInfo(
            name = "站酷高端黑",
            fontResId = R.font.zhanku_gaoduan_hei,
            assetFileName = "zhanku_gaoduan_hei.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.zhanku_gaoduan_hei)
            )
        ),
        CommonFontInfo(
            name = "PingFangSC-Regular",
            fontResId = R.font.pingfangsc_regular,
            assetFileName = "pingfangsc_regular.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.pingfangsc_regular)
            )
        ),
        CommonFontInfo(
            name = "PingFangSC-Medium",
            fontResId = R.font.pingfangsc_medium,
            assetFileName = "pingfangsc_medium.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.pingfangsc_medium)
            )
        ),
        CommonFontInfo(
            name = "站酷庆科黄油体",
            fontResId = R.font.ding_talk,
            assetFileName = "ding_talk.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.ding_talk)
            )
        ),
        CommonFontInfo(
            name = "沐瑶软笔",
            fontResId = R.font.muyao_ruanbi,
            assetFileName = "muyao_ruanbi.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.muyao_ruanbi)
            )
        ),
        CommonFontInfo(
            name = "阿里妈妈东方大楷",
            fontResId = R.font.ali_mama,
            assetFileName = "ali_mama.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.ali_mama)
            )
        ),
        CommonFontInfo(
            name = "江西拙楷",
            fontResId = R.font.jiangxi_zhuokai,
            assetFileName = "jiangxi_zhuokai.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.jiangxi_zhuokai)
            )
        ),
        CommonFontInfo(
            name = "Aa厚底黑",
            fontResId = R.font.hou_di_hei,
            assetFileName = "hou_di_hei.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.hou_di_hei)
            )
        ),
        CommonFontInfo(
            name = "Montserrat_Bold",
            fontResId = R.font.montserrat_bold,
            assetFileName = "montserrat_bold.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.montserrat_bold)
            )
        ),
    )

    /**
     * The + operator builds one collection in a fixed order: the 13 COMMON_FONTS, then the 10
     * CHINESE_FONTS, then the 35 entries below, 58 in all. Because object properties are
     * initialized in textual order, moving this declaration above the two lists it joins would
     * make it read them while they are still unassigned. Entry order affects findTypeface only if
     * a name repeats, because the lookup stops at the first match.
     */
    val ALL_FONTS = COMMON_FONTS + CHINESE_FONTS + ListUtils.toList(
        CommonFontInfo(
            name = "站酷快乐体",
            fontResId = R.font.zhanku_kuaile,
            assetFileName = "zhanku_kuaile.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.zhanku_kuaile)
            )
        ),
        CommonFontInfo(
            name = "GothamRnd_Bold",
            fontResId = R.font.gothamrnd_bold,
            assetFileName = "gothamrnd_bold.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.gothamrnd_bold)
            )
        ),
        CommonFontInfo(
            name = "GothamRnd_Book",
            fontResId = R.font.gothamrnd_book,
            assetFileName = "gothamrnd_book.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.gothamrnd_book)
            )
        ),

        CommonFontInfo(
            name = "GothamRnd_Medium",
            fontResId = R.font.gothamrnd_medium,
            assetFileName = "gothamrnd_medium.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.gothamrnd_medium)
            )
        ),
        CommonFontInfo(
            name = "苍耳与墨",
            fontResId = R.font.canger_yumo,
            assetFileName = "canger_yumo.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.canger_yumo)
            )
        ),
        CommonFontInfo(
            name = "荆南波波黑",
            fontResId = R.font.jingnan_boboti,
            assetFileName = "jingnan_boboti.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.jingnan_boboti)
            )
        ),
        CommonFontInfo(
            name = "猫啃珠圆体",
            fontResId = R.font.maoken_zhuyaunti,
            assetFileName = "maoken_zhuyaunti.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.maoken_zhuyaunti)
            )
        ),
        CommonFontInfo(
            name = "站酷文艺体",
            fontResId = R.font.zanku_wenyiti,
            assetFileName = "zanku_wenyiti.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.zanku_wenyiti)
            )
        ),
        CommonFontInfo(
            name = "SFProDisplay-Regular",
            fontResId = R.font.sf_pro_display_regular,
            assetFileName = "sf_pro_display_regular.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.sf_pro_display_regular)
            )
        ),
        CommonFontInfo(
            name = "SFProDisplay-Medium",
            fontResId = R.font.sf_pro_display_medium,
            assetFileName = "sf_pro_display_medium.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.sf_pro_display_medium)
            )
        ),
        CommonFontInfo(
            name = "SFProDisplay-Bold",
            fontResId = R.font.sf_pro_display_bold,
            assetFileName = "sf_pro_display_bold.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.sf_pro_display_bold)
            )
        ),
        CommonFontInfo(
            name = "SFProDisplay-Semibold",
            fontResId = R.font.sf_pro_display_semibold,
            assetFileName = "sf_pro_display_semibold.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.sf_pro_display_semibold)
            )
        ),
        CommonFontInfo(
            name = "D-DIN-PRO-Medium",
            fontResId = R.font.d_din_pro_medium,
            assetFileName = "d_din_pro_medium.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.d_din_pro_medium)
            )
        ),
        CommonFontInfo(
            name = "D-DIN-PRO-ExtraBold",
            fontResId = R.font.d_din_pro_extrabold,
            assetFileName = "d_din_pro_extrabold.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.d_din_pro_extrabold)
            )
        ),
        CommonFontInfo(
            name = "DingTalk-Sans",
            fontResId = R.font.dingtalk_sans,
            assetFileName = "dingtalk_sans.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.dingtalk_sans)
            )
        ),
        CommonFontInfo(
            name = "DingTalk-JinBuTi",
            fontResId = R.font.ding_talk,
            assetFileName = "ding_talk.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.ding_talk)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-Regular",
            fontResId = R.font.newyorklarge_regular,
            assetFileName = "newyorklarge_regular.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_regular)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-Medium",
            fontResId = R.font.newyorklarge_medium,
            assetFileName = "newyorklarge_medium.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_medium)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-Semibold",
            fontResId = R.font.newyorklarge_semibold,
            assetFileName = "newyorklarge_semibold.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_semibold)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-Bold",
            fontResId = R.font.newyorklarge_bold,
            assetFileName = "newyorklarge_bold.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_bold)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-BoldItalic",
            fontResId = R.font.newyorklarge_bolditalic,
            assetFileName = "newyorklarge_bolditalic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_bolditalic)
            )
        ),
        CommonFontInfo(
            name = "Philosopher-BoldItalic",
            fontResId = R.font.philosopher_bold_italic,
            assetFileName = "philosopher_bold_italic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.philosopher_bold_italic)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-SemiboldItalic",
            fontResId = R.font.newyorklarge_semibolditalic,
            assetFileName = "newyorklarge_semibolditalic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_semibolditalic)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-Black",
            fontResId = R.font.newyorklarge_black,
            assetFileName = "newyorklarge_black.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_black)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-BlackItalic",
            fontResId = R.font.newyorklarge_blackitalic,
            assetFileName = "newyorklarge_blackitalic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_blackitalic)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-Heavy",
            fontResId = R.font.newyorklarge_heavy,
            assetFileName = "newyorklarge_heavy.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_heavy)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-HeavyItalic",
            fontResId = R.font.newyorklarge_heavyitalic,
            assetFileName = "newyorklarge_heavyitalic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_heavyitalic)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-MediumItalic",
            fontResId = R.font.newyorklarge_mediumitalic,
            assetFileName = "newyorklarge_mediumitalic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_mediumitalic)
            )
        ),
        CommonFontInfo(
            name = "NewYorkLarge-RegularItalic",
            fontResId = R.font.newyorklarge_regularitalic,
            assetFileName = "newyorklarge_regularitalic.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.newyorklarge_regularitalic)
            )
        ),
        CommonFontInfo(
            name = "Fraiche-Regular",
            fontResId = R.font.fraiche_regular,
            assetFileName = "fraiche_regular.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.fraiche_regular)
            )
        ),
        CommonFontInfo(
            name = "Oswald-Medium",
            fontResId = R.font.oswald_medium,
            assetFileName = "oswald_medium.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.oswald_medium)
            )
        ),
        CommonFontInfo(
            name = "EurostileExtended-Black",
            fontResId = R.font.eurostile_extended_black,
            assetFileName = "eurostile_extended_black.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.eurostile_extended_black)
            )
        ),
        CommonFontInfo(
            name = "Digital",
            fontResId = R.font.digital,
            assetFileName = "digital.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.digital)
            )
        ),
        CommonFontInfo(
            name = "DingTalk",
            fontResId = R.font.ding_talk,
            assetFileName = "ding_talk.ttf",
            fontFamily = FontFamily(
                Font(resId = R.font.ding_talk)
            )
        ),
        CommonFontInfo(
            name = "Damion-Regular",
            fontResId = R.font.damion_regular,
            assetFileName = "damion_regular.otf",
            fontFamily = FontFamily(
                Font(resId = R.font.damion_regular)
            )
        ),
    )

    /**
     * 根据字体名称获取字体
     */
    fun findTypeface(context: Context, name: String): Typeface {
        // Scans the 58 entries one by one and compares names with ==, which for String is exact,
        // case-sensitive content equality. For example, "Didot" yields R.font.didot, while "didot"
        // or "Didot " with a trailing space matches nothing. When no entry matches, the ?.
        // operator produces null instead of a resource id. Only fontResId is taken from the match;
        // assetFileName and fontFamily play no part in this lookup.
        val fontResId = ALL_FONTS.find { it.name == name }?.fontResId
        // Two fallbacks stack here, so the declared non-null Typeface is always returned. An
        // unmatched name is replaced by R.font.pingfangsc_regular, the resource behind the
        // PingFangSC-Regular entry. A null from FontLoader.loadFont is then replaced by
        // Typeface.DEFAULT. Tracing "Unknown": find returns null, R.font.pingfangsc_regular goes
        // to loadFont, and only if that also returns null does the caller get Typeface.DEFAULT. A
        // caller cannot tell a misspelled name from a real PingFangSC-Regular request by the
        // result alone.
        return FontLoader.loadFont(
            context, fontResId ?: R.font.pingfangsc_regular
        ) ?: Typeface.DEFAULT
    }
}
