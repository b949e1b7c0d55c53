/*
 * Resolves email entities to their matches through a ModelResolver built from an EmailConfig.
 * initialize must run before collectModels, which uses the resolver that initialize creates.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class collects matches through {@link ModelResolver}
 *
 */
public class EmailStoreProvider extends ProviderBase {

	public ModelResolver queryHelper;
	
	/**
	 * Collect matches for a given entity
	 */
	@Override
	public Collection collectModels(Entity entity) throws ResolveException {
		if (!(entity instanceof EmailModel)) {
			// Entities that are not EmailModel give an empty set without touching the resolver.
			return Collections.EMPTY_SET;
		}
		EmailModel emailModel = (EmailModel) entity;
		// A HashSet merges duplicate matches.
		Set result = new HashSet<>();
		result.addAll(queryHelper.findMatches(emailModel));
		return result;
	}

	/**
	 * Initialization for query helper
	 */
	@Override
	public void initialize(ConfigParams config) {
		if (!(config instanceof EmailConfig)) {
			throw new IllegalArgumentException("Initialization parameters must be an instance of " + EmailConfig.class.getName() + ".");
		}
		queryHelper = new ModelResolver((EmailConfig)config);
	}
}
