/*
 * Builds per-frame offsets for a shake animation. The first and last frames rest at zero, and the
 * frames between them swing to alternating sides.
 */
package core.android.utils;

import java.util.Random;

public class ABAnimUtil {

	private static Random random;
	/**
	 * 生成震动的动画效果
	 * @param count 震动动画帧数
	 * @param maxAmplitude 允许的最大幅度
	 * @return 每一帧的震动偏移量
	 */
	public static float[] generateShakeRate(int count, int maxAmplitude) {
		// A negative amplitude is flipped to positive, and zero falls back to 10.
		maxAmplitude = maxAmplitude < 0 ? -maxAmplitude : maxAmplitude;
		maxAmplitude = maxAmplitude == 0 ? 10 : maxAmplitude;

		if (random == null)
			random = new Random();

		float[] shakeRates = new float[count];
		for (int i = 0; i < count; i++) {
			if (i == 0 || i == count - 1) 
				shakeRates[i] = 0f;
			else {
				// Even frames draw from 0 to max-1 and odd frames from -max to -1. For example,
				// count 4 and max 5 give 0, -5..-1, 0..4, 0.
				if (i % 2 == 0)
					shakeRates[i] = random.nextInt(maxAmplitude);
				else 
					shakeRates[i] = random.nextInt(maxAmplitude) - maxAmplitude;
			}
		}
		return shakeRates;
	}
	
}
