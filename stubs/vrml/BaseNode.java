// Stands in for the VRML browser's vrml.BaseNode: a node or Script and its fields by name.
package vrml;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseNode
{
	protected final Map<String, Field> fields = new HashMap<>();

	// The browser's part gives a node or Script its fields here.
	public void setField(String name, Field value)
	{
		fields.put(name, value);
	}
}
