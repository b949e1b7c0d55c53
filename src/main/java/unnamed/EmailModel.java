package unnamed;

public class EmailModel implements Entity {
}
