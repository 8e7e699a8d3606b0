/*
 * Four modality constants, each carrying an int code equal to its declaration position.
 */
package unnamed;

public enum Modality implements IntValueEnum {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);
    
    public final int value;

    Modality(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
