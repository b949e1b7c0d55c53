package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CurveParams2 extends GeneratedMessageLite<CurveParams2, CurveParams2.Builder> implements MessageLiteOrBuilder {
    private static final CurveParams2 DEFAULT_INSTANCE = new CurveParams2();

    private static volatile Parser<CurveParams2> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(CurveParams2.class, DEFAULT_INSTANCE);
    }

    private CurveParams2() {
    }

    public static CurveParams2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(CurveParams2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CurveParams2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CurveParams2> parser = PARSER;
                if (parser == null) {
                    synchronized (CurveParams2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CurveParams2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
