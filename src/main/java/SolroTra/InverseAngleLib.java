package SolroTra;

/**
 * Inverse tangent for CLDC 1.1, whose Math has no atan.
 */
public class InverseAngleLib {

    //Arctangent of x, in radians.
    public static double atan(double x) {
        if (x < 0) {
            return -atan(-x);
        }
        if (x > 1) {
            return Math.PI / 2 - atan(1 / x);
        }
        //Halve the angle twice, atan(x) = 2 * atan(x / (1 + sqrt(1 + x * x))), so that the series converges fast.
        x = x / (1 + Math.sqrt(1 + x * x));
        x = x / (1 + Math.sqrt(1 + x * x));
        double term = x;
        double sum = 0;
        for (int n = 1; n < 30; n += 2) {
            sum += term / n;
            term = -term * x * x;
        }
        return 4 * sum;
    }
}
