/*
 * Scores one video format, held in the inherited v, against the limits and preferences in an l22.
 * The constructor derives every flag and rank once, and a() reports a support level of 0, 1 or 2.
 * b() tells whether two candidates may be grouped, and compareFormats orders two candidates by
 * feeding their keys into an e31 chain.
 */
package unnamed;

import java.util.Objects;

public final class VideoFormatInfo extends p22 {
    public final boolean alwaysMatch;
    public final boolean flagsOk;
    public final int languageIndex;
    public final int matchIndex;
    public final int matchScore;
    public final boolean nonNegative;
    public final int pixelCount;
    public final l22 trackFormat;
    public final boolean withinLimits;
    public final boolean formatSupported;
    public final int labelScore;
    public final boolean hasPrimaryFlag;
    public final boolean hasSecondaryFlag;
    public final int codecRank;
    public final boolean highFrameRate;
    public final int bitrateValue;
    public final int featureScore;
    public final int roleScore;
    public final int supportScore;

    public VideoFormatInfo(int index, qv8 trackGroup, int trackIndex, l22 trackInfo,
                           int track, String contentId, int selectionScore, boolean c) {
        super(index, trackGroup, trackIndex);
        this.trackFormat = trackInfo;
        boolean isBitScaleEnabled = trackInfo.y;
        ia4 videoMimeTypes = trackInfo.i;
        ia4 mimeTypes = trackInfo.k;
        // preferredTypes is a mask tested against the track bits at the end: 16 alone, or 24 when
        // trackInfo.y is set.
        int preferredTypes = isBitScaleEnabled ? 24 : 16;
        this.alwaysMatch = false;
        ni3 format = this.v;
        // Each limit is skipped when the format's value is -1; otherwise the value must not exceed
        // its limit. Example: u of 1920 against a of 1280 makes this false. c being false forces
        // false.
        this.withinLimits = c && (format.u == -1 || format.u <= trackInfo.a) && ((format.v == -1 || format.v <= trackInfo.b)
                && ((format.y == -1.0f || format.y <= trackInfo.c) && (format.j == -1 || format.j <= trackInfo.d)));

        // Same -1 convention: every known value must be zero or more.
        boolean c3 = c
                && (format.u == -1 || format.u >= 0)
                && (format.v == -1 || format.v >= 0)
                && (format.y == -1.0f || format.y >= 0.0f)
                && (format.j == -1 || format.j >= 0);
        this.nonNegative = c3;
        this.formatSupported = r40.n(track, false);

        // Requires y to be known and at least 10.0.
        this.highFrameRate = format.y != -1.0f && format.y >= 10.0f;
        this.bitrateValue = format.j;
        // Product of u and v when both are known, else -1; for example, 1920 by 1080 gives
        // 2073600.
        this.pixelCount = (((format.u != -1)
                && (format.v != -1)))?(format.u * format.v):-1;
        // Finds the first entry of mimeTypes whose r22.c score is positive. With no match, the
        // index becomes Integer.MAX_VALUE and the score 0.
        int matchIndex = 0;
        int matchScore;
        while (true) {
            if (matchIndex >= mimeTypes.size()) {
                matchScore = 0;
                matchIndex = Integer.MAX_VALUE;
                break;
            }
            matchScore = r22.c(this.v, (String) mimeTypes.get(matchIndex), false);
            if (matchScore > 0) {
                break;
            }
            matchIndex++;
        }
        this.matchIndex = matchIndex;
        this.matchScore = matchScore;
        int roleFlags = this.v.f;
        ob6 ordering = r22.k;
        this.featureScore = roleFlags != 0 && roleFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
        int flags = this.v.f;
        this.flagsOk = flags == 0 || (flags & 1) != 0;
        // The third argument of r22.c is true only when r22.f returns null for contentId.
        this.labelScore = r22.c(this.v, contentId, r22.f(contentId) == null);
        int mimeIndex = Integer.MAX_VALUE;
        // Position of the sample MIME type n in videoMimeTypes, or Integer.MAX_VALUE when n is
        // null or absent.
        for (int position = 0; position < videoMimeTypes.size(); position++) {
            String sampleMimeType = this.v.n;
            if (sampleMimeType != null && sampleMimeType.equals(videoMimeTypes.get(position))) {
                mimeIndex = position;
                break;
            }
        }
        this.languageIndex = mimeIndex;
        this.roleScore = r22.b(this.v, trackInfo.j);
        // Mask 384 covers bits 7 and 8, and the flag needs bit 7 set and bit 8 clear; the
        // secondary flag needs only bit 6.
        this.hasPrimaryFlag = (track & 384) == 128;
        this.hasSecondaryFlag = (track & 64) == 64;
        ni3 current = this.v;
        String mimeType = current.n;
        int rank;
        if (mimeType != null) {
            // vp9 ranks above avc even though it is listed after it; any other or null MIME type
            // ranks 0.
            switch (mimeType) {
                case "video/dolby-vision":
                    rank = 5;
                    break;
                case "video/av01":
                    rank = 4;
                    break;
                case "video/hevc":
                    rank = 3;
                    break;
                case "video/avc":
                    rank = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    rank = 2;
                    break;
                default:
                    rank = 0;
                    break;
            }
        } else {
            rank = 0;
        }
        this.codecRank = rank;
        // Level 0 when f has bit 16384 set, when r40.n(track, trackInfo.C) fails, or when neither
        // withinLimits nor trackInfo.x holds. Level 2 needs r40.n(track, false), nonNegative,
        // withinLimits, a known j and a track bit in preferredTypes; anything else is 1.
        this.supportScore = ((current.f & 16384) == 0 && r40.n(track, trackInfo.C)) ? (this.withinLimits || trackInfo.x) ? r40.n(track, false) && this.nonNegative && this.withinLimits && current.j != -1 && (preferredTypes & track) != 0 ? 2 : 1 : 0 : 0;
    }

    @Override
    public final int a() {
        return this.supportScore;
    }

    @Override
    public final boolean b(p22 other) {
        // The cast throws ClassCastException for any other p22 subtype. MIME types compare with
        // Objects.equals, so two null types match.
        VideoFormatInfo videoFormatInfo = (VideoFormatInfo) other;
        return (this.alwaysMatch || Objects.equals(this.v.n, videoFormatInfo.v.n))
                && this.hasPrimaryFlag == videoFormatInfo.hasPrimaryFlag && this.hasSecondaryFlag == videoFormatInfo.hasSecondaryFlag;
    }

    public static int compareFormats(VideoFormatInfo videoFormatInfo, VideoFormatInfo videoFormatInfo2) {
        boolean supported = videoFormatInfo.formatSupported;
        boolean supported2 = videoFormatInfo2.formatSupported;
        e31 chain = e31.a.c(supported, supported2);

        Integer matchIndex = videoFormatInfo.matchIndex;
        Integer matchIndex2 = videoFormatInfo2.matchIndex;

        // Keys go into the chain in a fixed order, starting from formatSupported; ha7.d is the
        // ordering used for matchIndex, roleScore and languageIndex.
        ha7 ordering = ha7.d;
        chain = chain.b(matchIndex, matchIndex2, ordering);

        chain = chain.a(
                        videoFormatInfo.matchScore, videoFormatInfo2.matchScore)
                .a(videoFormatInfo.featureScore, videoFormatInfo2.featureScore)
                .b(videoFormatInfo.roleScore, videoFormatInfo2.roleScore, ordering)
                .c(videoFormatInfo.flagsOk, videoFormatInfo2.flagsOk)
                .a(videoFormatInfo.labelScore, videoFormatInfo2.labelScore)
                .c(videoFormatInfo.highFrameRate, videoFormatInfo2.highFrameRate)
                .c(videoFormatInfo.withinLimits, videoFormatInfo2.withinLimits)
                .c(videoFormatInfo.nonNegative, videoFormatInfo2.nonNegative)
                .b(videoFormatInfo.languageIndex, videoFormatInfo2.languageIndex, ordering);

        chain = chain.c(videoFormatInfo.hasPrimaryFlag, videoFormatInfo2.hasPrimaryFlag)
                .c(videoFormatInfo.hasSecondaryFlag, videoFormatInfo2.hasSecondaryFlag);
        // codecRank joins the chain only when the first argument has both flags set; the second
        // argument's flags are not checked here.
        boolean p = (videoFormatInfo.hasPrimaryFlag && videoFormatInfo.hasSecondaryFlag);

        if(p){
            chain = chain.a(videoFormatInfo.codecRank, videoFormatInfo2.codecRank);
        }

        return chain.e();
    }
}
