/*
 * Builds random strings of a requested length from a fixed 64-symbol alphabet, drawing bytes from
 * one shared SecureRandom and keeping only bytes whose masked value indexes the alphabet.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomStrings {
    public static final SecureRandom random = new SecureRandom();

    public static String randomString(int size) {
        Random source = random;
        char[] alphabet = "_-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        alphabet.getClass();
        StringBuilder sb;
        // Rejects alphabets outside 1 to 255 symbols and sizes of zero or below, so an empty
        // string is never returned.
        if ("_-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length() == 0 || alphabet.length >= 256) {
            throw new IllegalArgumentException("alphabet must contain between 1 and 255 symbols.");
        } else if (size <= 0) {
            throw new IllegalArgumentException("size must be greater than zero.");
        } else {
            // Smallest bit mask that covers every alphabet index
            int mask = (2 << (int)Math.floor(Math.log(alphabet.length - 1) / Math.log(2.0))) - 1;
            // Bytes drawn per batch: with 64 symbols the mask is 63, so for size 21 step is
            // ceil(63*1.6*21/64) = 34, leaving headroom for rejected bytes.
            int step = (int)Math.ceil((double)mask * 1.6 * (double)size / (double)alphabet.length);
            sb = new StringBuilder();

            // Refills in batches until the builder reaches size; with 64 symbols and mask 63,
            // every byte maps to a valid index and none is rejected.
            while(true) {
                int i = 0;
                byte[] bytes = new byte[step];
                source.nextBytes(bytes);

                for(int count = bytes.length; i < count; ++i) {
                    byte b = bytes[i];
                    // Masking the signed byte yields 0 to mask, so negative bytes still give a
                    // usable index.
                    int index = b & mask;
                    if (index < alphabet.length) {
                        sb.append("_-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(index));
                        if (sb.length() == size) {
                            return sb.toString();
                        }
                    }
                }
            }
        }
    }
}
