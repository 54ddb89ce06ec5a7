package unnamed;

/** A size packed into one long (width in the high 32 bits, height in the low), read and set whole. */
public interface ContentSizeHolder {
    long getSize();

    void setSize(long size);
}
