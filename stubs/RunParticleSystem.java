// Stands in for the VRML browser's part: makes the nodes that the Script node's fields point at,
// gives ParticleSystem its fields, calls initialize() and sends it the pendulum's bounding box
// each frame, then prints each particle box's translation.
import vrml.BaseNode;
import vrml.Browser;
import vrml.Event;
import vrml.InvalidVRMLSyntaxException;
import vrml.field.ConstSFVec3f;
import vrml.field.MFNode;
import vrml.field.SFInt32;
import vrml.field.SFNode;
import vrml.field.SFVec3f;
import vrml.node.Node;

public class RunParticleSystem
{
	public static void main(String[] args) throws InvalidVRMLSyntaxException
	{
		if (args.length != 9)
		{
			System.err.println("usage: RunParticleSystem particles angle frames cx cy cz sx sy sz");
			System.exit(2);
		}
		Browser browser = new Browser();
		BaseNode holder = browser.createVrmlFromString("Transform { children [ ] }")[0];
		BaseNode pendel = browser.createVrmlFromString("Transform { rotation 0 0 1 " + Float.parseFloat(args[1]) + " }")[0];
		ParticleSystem system = new ParticleSystem();
		system.setField("particles", new SFInt32(Integer.parseInt(args[0])));
		system.setField("ParticlesIN", new SFNode(holder));
		system.setField("Pendel", new SFNode(pendel));
		system.initialize();

		float[] box = new float[6];
		for (int i = 0; i < 6; i++)
		{
			box[i] = Float.parseFloat(args[3 + i]);
		}
		MFNode boxes = (MFNode) ((Node) holder).getExposedField("children");
		float[] translation = new float[3];
		int frames = Integer.parseInt(args[2]);
		for (int frame = 0; frame < frames; frame++)
		{
			system.processEvent(new Event("bboxPendelCenter", new ConstSFVec3f(box[0], box[1], box[2])));
			system.processEvent(new Event("bboxPendel", new ConstSFVec3f(box[3], box[4], box[5])));
			for (int i = 0; i < boxes.getSize(); i++)
			{
				((SFVec3f) ((Node) boxes.get1Value(i)).getExposedField("translation")).getValue(translation);
				System.out.println("frame " + frame + " box " + i + ": " + translation[0] + " " + translation[1] + " " + translation[2]);
			}
		}
	}
}
