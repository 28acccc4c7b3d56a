/*
 * Checks the series-based atan against Math.atan to within 1e-12, and checks that atan(1) is pi/4.
 */
package SolroTra;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InverseAngleLibTest {

    @Test
    public void atanMatchesKnownValuesOverTheWholeLine() {
        // Covers each branch: negatives reflect, values past 1 go through pi/2 - atan(1/x), and
        // infinity gives 1/x = 0, so pi/2.
        double[] x = {0, 0.5, 0.999, 1, 1.001, 3, 1e9, -0.5, -3, Double.POSITIVE_INFINITY};
        for (int i = 0; i < x.length; i++) {
            assertEquals("atan(" + x[i] + ")", Math.atan(x[i]), InverseAngleLib.atan(x[i]), 1e-12);
        }
        assertEquals(Math.PI / 4, InverseAngleLib.atan(1), 1e-12);
    }
}
