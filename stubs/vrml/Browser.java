// Stands in for the VRML browser's vrml.Browser: reads nodes from VRML text. It knows node types,
// { } blocks, # comments, fields of 3 numbers (SFVec3f) or 4 (SFRotation), node fields (SFNode)
// and children as one node or a [ ] list (MFNode); nothing else of VRML.
package vrml;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import vrml.field.MFNode;
import vrml.field.SFNode;
import vrml.field.SFRotation;
import vrml.field.SFVec3f;
import vrml.node.Node;

public class Browser
{
	private static final String NUMBER = "[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?";

	public BaseNode[] createVrmlFromString(String vrml) throws InvalidVRMLSyntaxException
	{
		String text = vrml.replaceAll("#.*", "").replaceAll("([\\[\\]{}])", " $1 ").trim();
		Deque<String> tokens = new ArrayDeque<>(Arrays.asList(text.split("\\s+")));
		tokens.remove("");
		List<BaseNode> nodes = new ArrayList<>();
		while (!tokens.isEmpty())
		{
			nodes.add(node(tokens));
		}
		return nodes.toArray(new BaseNode[0]);
	}

	private Node node(Deque<String> tokens) throws InvalidVRMLSyntaxException
	{
		String type = tokens.poll();
		if (type == null || !type.matches("[A-Za-z_]\\w*") || !"{".equals(tokens.poll()))
		{
			throw new InvalidVRMLSyntaxException("node type and { expected before " + tokens.peek());
		}
		Node node = new Node();
		while (!"}".equals(tokens.peek()))
		{
			String name = tokens.poll();
			node.setField(name, value(name, tokens));
		}
		tokens.poll();
		return node;
	}

	private Field value(String name, Deque<String> tokens) throws InvalidVRMLSyntaxException
	{
		MFNode list = new MFNode();
		if ("[".equals(tokens.peek()))
		{
			tokens.poll();
			while (!"]".equals(tokens.peek()))
			{
				list.addValue(node(tokens));
			}
			tokens.poll();
			return list;
		}
		List<Float> numbers = new ArrayList<>();
		while (tokens.peek() != null && tokens.peek().matches(NUMBER))
		{
			numbers.add(Float.parseFloat(tokens.poll()));
		}
		if (numbers.isEmpty())
		{
			Node child = node(tokens);
			list.addValue(child);
			return name.equals("children") ? list : new SFNode(child);
		}
		if (numbers.size() == 3)
		{
			return new SFVec3f(numbers.get(0), numbers.get(1), numbers.get(2));
		}
		if (numbers.size() == 4)
		{
			return new SFRotation(numbers.get(0), numbers.get(1), numbers.get(2), numbers.get(3));
		}
		// Any other count of numbers throws here, for example a one-number SFFloat or SFInt32
		// field. This stub also throws on strings and on TRUE or FALSE, unlike a full VRML97
		// browser, which reads all of these field types.
		throw new InvalidVRMLSyntaxException(name + " has " + numbers.size() + " numbers, not 3 or 4");
	}
}
