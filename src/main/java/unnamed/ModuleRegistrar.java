/*
 * Registration hook whose register method adds nothing to the given registry.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class ModuleRegistrar {
    public static void register(ExtensionRegistryLite registry) {
    }
}
