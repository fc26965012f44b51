/*
 * Checks that XorUtils.xorWithKey repeats a key shorter than the data, changes the array in place
 * and gives the data back when applied a second time.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XorUtilsTest {

    @Test
    public void keyShorterThanDataRepeatsAndTwiceGivesDataBack() {
        byte[] original = "step count 12345".getBytes(StandardCharsets.UTF_8);
        byte[] data = original.clone();
        XorUtils.xorWithKey(data, "k3y");
        // Index 3 lies past the three-character key, so a changed byte there shows the key wraps
        // around.
        assertNotEquals(original[3], data[3]);
        assertArrayEquals(original, XorUtils.xorWithKey(data, "k3y"));
    }
}
