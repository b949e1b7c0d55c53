/*
 * Constant wrapping a boolean; getType only reads the given module's built-ins and returns their
 * boolean type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class BooleanTypeValue extends TypeValue<Boolean> {
    public BooleanTypeValue(boolean z) {
        super(z);
    }

    @Override // unnamed.TypeValue
    @NotNull
    public ResolvedType getType(@NotNull ResolvedModule moduleDescriptor) {
        NullChecks.checkNotNullParameter(moduleDescriptor, "module");
        ResolvedType booleanType = moduleDescriptor.getBuiltIns().getBooleanType();
        NullChecks.checkNotNullExpressionValue(booleanType, "module.builtIns.booleanType");
        return booleanType;
    }
}
