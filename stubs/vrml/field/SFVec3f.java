// Stands in for the VRML browser's vrml.field.SFVec3f: a vector that can be set.
package vrml.field;

public class SFVec3f extends ConstSFVec3f
{
	public SFVec3f(float x, float y, float z)
	{
		super(x, y, z);
	}

	public void setValue(float x, float y, float z)
	{
		value[0] = x;
		value[1] = y;
		value[2] = z;
	}
}
