// Stands in for the VRML browser's vrml.field.SFInt32.
package vrml.field;

import vrml.Field;

public class SFInt32 extends Field
{
	private final int value;

	public SFInt32(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}
}
