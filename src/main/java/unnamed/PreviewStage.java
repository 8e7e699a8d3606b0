/*
 * Names four preview stages in a fixed declaration order.
 */
package unnamed;

public enum PreviewStage {
    LOTTIE_INTRO,
    XML_CONTENT,
    LOTTIE_PREVIEW,
    LOTTIE_SAVE;

    PreviewStage() {
    }
}
