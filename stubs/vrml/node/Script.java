// Stands in for the VRML browser's vrml.node.Script: the base of a Script node's Java class.
package vrml.node;

import vrml.BaseNode;
import vrml.Browser;
import vrml.Field;

public abstract class Script extends BaseNode
{
	private final Browser browser = new Browser();

	public Field getField(String name)
	{
		return fields.get(name);
	}

	public Browser getBrowser()
	{
		return browser;
	}
}
