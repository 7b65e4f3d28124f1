// Stands in for the VRML browser's vrml.field.MFNode: a list of nodes.
package vrml.field;

import java.util.ArrayList;
import java.util.List;

import vrml.BaseNode;
import vrml.Field;

public class MFNode extends Field
{
	private final List<BaseNode> nodes = new ArrayList<>();

	public void addValue(BaseNode node)
	{
		nodes.add(node);
	}

	public int getSize()
	{
		return nodes.size();
	}

	public BaseNode get1Value(int index)
	{
		return nodes.get(index);
	}
}
