/*
 * Checks that setAllNew resets a changed, inactive particle to the origin, makes it active and
 * picks a lifetime, a decay and speeds within fixed ranges.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParticlesTest
{
	@Test
	public void setAllNewStartsAtTheOriginActiveWithinTheRanges()
	{
		Particles particle = new Particles();
		// Runs the checks 1000 times, since the values are expected to vary between calls.
		for (int i = 0; i < 1000; i++)
		{
			// These changes make the reset to the origin and to active visible.
			particle.setPos(1, 2, 3);
			particle.setActive(false);
			particle.setAllNew();
			assertArrayEquals(new float[] {0, 0, 0}, particle.getPos(), 0f);
			assertTrue(particle.getActive());
			assertTrue(particle.getLifetime() >= 0 && particle.getLifetime() < 1);
			assertTrue(particle.getDecay() > 0.02f && particle.getDecay() <= 0.035f);
			assertTrue(particle.getSpeedX() > -0.01f && particle.getSpeedX() <= 0.01f);
			assertTrue(particle.getSpeedZ() > -0.01f && particle.getSpeedZ() <= 0.01f);
			assertTrue(particle.getSpeedY() > 0.015f && particle.getSpeedY() <= 0.025f);
		}
	}
}
