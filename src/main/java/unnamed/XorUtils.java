package unnamed;

/*
 * XOR Helpers
 */
public final class XorUtils {

    // XORs the data in place with the repeating key and returns the same array
    public static byte[] xorWithKey(byte[] data, String key) {
        final int dataLength = data.length;
        final int keyLength = key.length();

        for(int dataCounter = 0, keyCounter = 0; dataCounter < dataLength; dataCounter++, keyCounter++) {
            if (keyCounter >= keyLength) {
                keyCounter = 0;
            }
            // The compound assignment keeps only each key char's low byte, so repeating the call
            // with the same key restores data.
            data[dataCounter] ^= key.charAt(keyCounter);
        }

        return data;
    }

}
