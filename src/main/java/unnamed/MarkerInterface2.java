package unnamed;

/**
 * Has no members; implementing it only adds the type.
 */
@Keep2
public interface MarkerInterface2 { }
