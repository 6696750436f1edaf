/*
 * Pairs each of the two notification modes with a fixed byte code that getCode returns.
 */
package app.settings2;

public enum NotifyMode {
    USUAL((byte) 0),
    FROM_PERIODIC_NOTIFICATION((byte) 1);

    private final byte code;

    NotifyMode(byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return this.code;
    }
}
