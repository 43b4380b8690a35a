/*
 * Returns a pseudo-random int from minNum inclusive to maxNum exclusive.
 */
package framed.iydi.calculate.util;

import java.util.Random;

public class RandomUtil {

    public static int randomInt(int minNum, int maxNum) {
        Random random = new Random();
        // maxNum must exceed minNum, otherwise nextInt throws IllegalArgumentException.
        return random.nextInt(maxNum - minNum) + minNum;
    }

}
