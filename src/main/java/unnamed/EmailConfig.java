package unnamed;

public class EmailConfig implements ConfigParams {
}
