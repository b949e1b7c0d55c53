package unnamed;

/**
 * Has no members; implementing it only tags a type.
 */
@Keep2
public interface Marked
{
}
