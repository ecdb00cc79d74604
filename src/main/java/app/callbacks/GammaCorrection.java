package app.callbacks;

import graphics.DoubleOperator;
import util.Listeners;

/**
 * Converts a linear value to its sRGB-encoded value, keeping the sign.
 */
public final class GammaCorrection implements Listeners.Event, DoubleOperator {
  @Override
  public double encodeSrgb(double linear) {
    double magnitude;
    if (linear < 0.0) {
      magnitude = -linear;
    } else {
      magnitude = linear;
    }

    double divisor;
    // Power curve at or above the threshold: 0.5 gives 0.5^(1/2.4) − 0.0521 = 0.697, divided by
    // 0.948, about 0.735.
    if (magnitude >= 0.0031308049535603718) {
      magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
      divisor = 0.9478672985781991;
    } else {
      divisor = 0.07739938080495357;
    }

    // copySign restores the input sign, so −0.5 gives about −0.735.
    return Math.copySign(magnitude / divisor, linear);
  }

  @Override
  public void invoke(Object listener) {
    // Only checks that the listener is a non-null PlayerEventListener.
    ((PlayerEventListener) listener).getClass();
  }
}
