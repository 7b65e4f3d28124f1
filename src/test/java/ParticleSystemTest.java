/*
 * Tests ParticleSystem by driving it through the stub VRML browser, as a browser would. start()
 * builds a holder Transform and a pendulum Transform rotated about z, hands both to the system
 * with the particle count, calls initialize() and keeps the holder's children list in boxes. The
 * tests then send bboxPendelCenter and bboxPendel events through processEvent and check the box
 * count, each box's translation and the state of the particles.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import vrml.Browser;
import vrml.Event;
import vrml.field.ConstSFVec3f;
import vrml.field.MFNode;
import vrml.field.SFInt32;
import vrml.field.SFNode;
import vrml.field.SFVec3f;
import vrml.node.Node;

public class ParticleSystemTest
{
	/**
	 * Set by each start call to the holder's children list, so translation() reads only the boxes
	 * of the most recent system.
	 */
	private MFNode boxes;

	// Joins a ParticleSystem to its nodes as the browser does and initializes it.
	private ParticleSystem start(int particles, float angle) throws Exception
	{
		// An empty children list means box i should match particle i, with no boxes there
		// beforehand.
		return start(particles, angle, "");
	}

	private ParticleSystem start(int particles, float angle, String children) throws Exception
	{
		Browser browser = new Browser();
		// children is pasted inside the [ ] list, so any nodes in it are already in the list
		// before initialize runs.
		Node holder = (Node) browser.createVrmlFromString("Transform { children [ " + children + " ] }")[0];
		ParticleSystem system = new ParticleSystem();
		system.setField("particles", new SFInt32(particles));
		system.setField("ParticlesIN", new SFNode(holder));
		// The rotation is about the z axis by angle; the respawn test relies on the sign of angle.
		system.setField("Pendel", new SFNode(browser.createVrmlFromString("Transform { rotation 0 0 1 " + angle + " }")[0]));
		system.initialize();
		// Read after initialize(), because the tests expect initialize to have added one box per
		// particle to this same list.
		boxes = (MFNode) holder.getExposedField("children");
		return system;
	}

	private float[] translation(int box)
	{
		// getValue copies the three components into xyz.
		float[] xyz = new float[3];
		((SFVec3f) ((Node) boxes.get1Value(box)).getExposedField("translation")).getValue(xyz);
		return xyz;
	}

	@Test
	public void initializeMakesOneBoxAndParticleEach() throws Exception
	{
		ParticleSystem system = start(4, 0.5f);
		assertEquals(4, boxes.getSize());
		assertEquals(4, system.myParticleArray.length);
		for (int i = 0; i < 4; i++)
		{
			assertNotNull(system.myParticleArray[i]);
			assertNotNull(((Node) boxes.get1Value(i)).getExposedField("translation"));
		}
	}

	@Test
	public void zeroParticlesStillTakesEvents() throws Exception
	{
		// With no particles, both event names must still be handled without error and must add no
		// boxes.
		ParticleSystem system = start(0, 0.5f);
		system.processEvent(new Event("bboxPendelCenter", new ConstSFVec3f(0, 1, 0)));
		system.processEvent(new Event("bboxPendel", new ConstSFVec3f(2, 2, 2)));
		assertEquals(0, boxes.getSize());
		assertEquals(0, system.myParticleArray.length);
	}

	@Test
	public void eachEventDrawsEveryBoxAtItsParticle() throws Exception
	{
		ParticleSystem system = start(3, 0.5f);
		for (int i = 0; i < 3; i++)
		{
			// Each particle gets a different position, for example particle 1 at (1, 2.5, -1), so
			// mixed-up boxes would fail.
			system.myParticleArray[i].setPos(i, 2 * i + 0.5f, -i);
		}
		system.processEvent(new Event("bboxPendelCenter", new ConstSFVec3f(0, 1, 0)));
		for (int i = 0; i < 3; i++)
		{
			// A tolerance of 0 demands that each box shows its particle's position exactly.
			assertArrayEquals(new float[] {i, 2 * i + 0.5f, -i}, translation(i), 0f);
		}
	}

	@Test
	public void drawLeavesTheChildrenTheNodeAlreadyHad() throws Exception
	{
		// The holder starts with one child at (5, 5, 5). The particle boxes are expected after it,
		// at indices 1 and 2, for 3 children in all.
		ParticleSystem system = start(2, 0.5f, "Transform { translation 5 5 5 }");
		system.myParticleArray[0].setPos(1, 2, 3);
		system.myParticleArray[1].setPos(4, 5, 6);
		system.processEvent(new Event("bboxPendelCenter", new ConstSFVec3f(0, 1, 0)));
		assertEquals(3, boxes.getSize());
		assertArrayEquals(new float[] {5, 5, 5}, translation(0), 0f);
		assertArrayEquals(new float[] {1, 2, 3}, translation(1), 0f);
		assertArrayEquals(new float[] {4, 5, 6}, translation(2), 0f);
	}

	@Test
	public void livingParticleMovesBySpeedAndLosesDecayEachEvent() throws Exception
	{
		ParticleSystem system = start(1, 0.5f);
		Particles particle = system.myParticleArray[0];
		particle.setLifetime(1f);
		// The copy fixes the expected speed before any event is sent.
		float[] speed = particle.getSpeed().clone();
		for (int event = 1; event <= 2; event++)
		{
			system.processEvent(new Event("bboxPendelCenter", new ConstSFVec3f(0, 1, 0)));
			// The particle is expected to start at the origin. After event 2 it should be at 2 *
			// speed, and after event 1 at speed.
			assertArrayEquals(new float[] {event * speed[0], event * speed[1], event * speed[2]}, particle.getPos(), 1e-6f);
			// For example, a decay of 0.03 would leave a lifetime of 0.94 after the second event.
			assertEquals(1f - event * particle.getDecay(), particle.getLifetime(), 1e-6f);
		}
	}

	@Test
	public void deadParticleStartsAgainAtTheEnergyPointOnTheAngleSide() throws Exception
	{
		for (float angle : new float[] {-0.5f, 0.5f})
		{
			ParticleSystem system = start(1, angle);
			system.processEvent(new Event("bboxPendelCenter", new ConstSFVec3f(0, 1, 0)));
			// A lifetime of 0 marks the particle as dead, so the next event should restart it.
			system.myParticleArray[0].setLifetime(0f);
			system.processEvent(new Event("bboxPendel", new ConstSFVec3f(2, 2, 2)));
			// For angle -0.5 the expected position is (-0.9, 0.1, 0), and for 0.5 it is (0.9, 0.1,
			// 0).
			assertArrayEquals(new float[] {Math.signum(angle) * 0.9f, 0.1f, 0f}, system.myParticleArray[0].getPos(), 1e-6f);
		}
	}
}
