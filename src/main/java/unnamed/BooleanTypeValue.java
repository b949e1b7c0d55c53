package unnamed;

public final class BooleanTypeValue extends TypeValue<Boolean> {
    public BooleanTypeValue(boolean z) {
        super(z);
    }

    @Override // unnamed.TypeValue
    @NonNullMarker
    public ResolvedType getType(@NonNullMarker ResolvedModule moduleDescriptor) {
        NullChecks.checkNotNullParameter(moduleDescriptor, "module");
        ResolvedType booleanType = moduleDescriptor.getBuiltIns().getBooleanType();
        NullChecks.checkNotNullExpressionValue(booleanType, "module.builtIns.booleanType");
        return booleanType;
    }
}
