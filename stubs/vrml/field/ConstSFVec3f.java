// Stands in for the VRML browser's vrml.field.ConstSFVec3f: a read-only vector.
package vrml.field;

import vrml.Field;

public class ConstSFVec3f extends Field
{
	protected final float[] value;

	public ConstSFVec3f(float x, float y, float z)
	{
		value = new float[] {x, y, z};
	}

	public void getValue(float[] xyz)
	{
		System.arraycopy(value, 0, xyz, 0, 3);
	}
}
