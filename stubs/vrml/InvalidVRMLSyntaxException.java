// Stands in for the VRML browser's vrml.InvalidVRMLSyntaxException.
package vrml;

public class InvalidVRMLSyntaxException extends Exception
{
	public InvalidVRMLSyntaxException(String message)
	{
		super(message);
	}
}
