// Stands in for the VRML browser's vrml.node.Node: an eventIn set_x is the exposed field x itself.
package vrml.node;

import vrml.BaseNode;
import vrml.Field;

public class Node extends BaseNode
{
	public Field getExposedField(String name)
	{
		return fields.get(name);
	}

	public Field getEventIn(String name)
	{
		return fields.get(name.replaceFirst("^set_", ""));
	}
}
