// Stands in for the VRML browser's vrml.Field: the common base of every field.
package vrml;

public abstract class Field
{
}
