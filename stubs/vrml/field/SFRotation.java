// Stands in for the VRML browser's vrml.field.SFRotation: axis x y z and angle.
package vrml.field;

import vrml.Field;

public class SFRotation extends Field
{
	private final float[] value;

	public SFRotation(float x, float y, float z, float angle)
	{
		value = new float[] {x, y, z, angle};
	}

	public void getValue(float[] rotation)
	{
		System.arraycopy(value, 0, rotation, 0, 4);
	}
}
