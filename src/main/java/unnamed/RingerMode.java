/*
 * Three ringer modes, each carrying its numeric code as a string value.
 */
package unnamed;

public enum RingerMode{
    SILENT("0"), VIBRATE("1"), NORMAL("2");
    public final String value;

    RingerMode(String value) {
        this.value = value;
    }
}
