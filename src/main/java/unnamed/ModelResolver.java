package unnamed;

import java.util.Collection;
import java.util.Collections;

public class ModelResolver {
    public final EmailConfig config;

    public ModelResolver(EmailConfig config) {
        this.config = config;
    }

    public Collection<EmailModel> findMatches(EmailModel model) {
        return Collections.emptyList();
    }
}
