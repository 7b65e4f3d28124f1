// Stands in for the VRML browser's vrml.field.SFNode.
package vrml.field;

import vrml.BaseNode;
import vrml.Field;

public class SFNode extends Field
{
	private final BaseNode value;

	public SFNode(BaseNode value)
	{
		this.value = value;
	}

	public BaseNode getValue()
	{
		return value;
	}
}
