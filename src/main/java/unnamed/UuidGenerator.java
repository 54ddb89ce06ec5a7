/*
 * Builds a random version 4 UUID from 16 random bytes and returns it as 32 hex characters with no
 * dashes. A helper writes the first half, and the second half is written one nibble at a time.
 */
package unnamed;

import java.util.UUID;

public final class UuidGenerator {

    public static String generateUuid() {
        // 16 random bytes
        io.sentry.util.n random = io.sentry.util.p.a();
        byte[] randomBytes = new byte[16];
        random.b(randomBytes);
        
        // Version 4: high nibble of byte 6 becomes 0100
        randomBytes[6] = (byte) ((randomBytes[6] & 0x0F) | 0x40);
        
        // Variant 1 requires bits 6-7 of byte 8 to be 10 (clear bit 6, set bit 7)
        randomBytes[8] = (byte) ((randomBytes[8] & 0x3F) | 0x80);
        
        // Bytes 0 to 7 are packed big-endian, so byte 0 lands in the top 8 bits: bytes 01 02 ...
        // 08 give 0x0102030405060708. The & 0xFF stops a negative byte such as 0x9A from filling
        // the high bits with ones.
        long mostSigBits = 0L;
        for (int i = 0; i < 8; i++) {
            mostSigBits = (mostSigBits << 8) | (randomBytes[i] & 0xFF);
        }
        
        long leastSigBits = 0L;
        for (int i = 8; i < 16; i++) {
            leastSigBits = (leastSigBits << 8) | (randomBytes[i] & 0xFF);
        }
        
        // java.util.UUID returns the same two longs from its getters, so msb and lsb below equal
        // the packed values.
        UUID uuid = new UUID(mostSigBits, leastSigBits);
        
        // Hex encoding without dashes
        char[] hexDigits = io.sentry.util.w.a;
        long msb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();
        char[] hexChars = new char[32];
        
        // Process most significant bits (first 16 hex chars)
        io.sentry.util.w.a(hexChars, msb);
        
        // Process least significant bits (last 16 hex chars)
        int pos = 16;
        // Each step takes the next 4-bit nibble from the top down and maps it through hexDigits.
        // Because the variant bits are 10, this first nibble is always 8 to 11.
        hexChars[pos++] = hexDigits[(int)((lsb >>> 60) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 56) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 52) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 48) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 44) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 40) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 36) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 32) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 28) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 24) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 20) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 16) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 12) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 8) & 0x0F)];
        hexChars[pos++] = hexDigits[(int)((lsb >>> 4) & 0x0F)];
        hexChars[pos] = hexDigits[(int)(lsb & 0x0F)];
        
        return new String(hexChars);
    }
}
