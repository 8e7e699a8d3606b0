/*
 * Three upload outcomes, each fixed to one display label.
 */
package unnamed;

public enum UploadState {

    /**
     * 處理完成
     */
    PROGRESSED("\u5904\u7406\u5b8c\u6210"),

    EMPTY("\u6ca1\u6709\u5f85\u4e0a\u4f20\u4e8b\u4ef6"),

    FAILED("\u4e0a\u4f20\u5931\u8d25");

    /**
     * Text for the state, set once per constant.
     */
    public final String label;
    UploadState(String label){
        this.label = label;
    }
}
