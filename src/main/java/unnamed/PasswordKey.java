package unnamed;

import javax.crypto.SecretKey;

public class PasswordKey implements SecretKey {
    public final char[] password;
    public final CharConverter converter;

    public PasswordKey(char[] password, CharConverter converter) {
        this.password = password.clone();
        this.converter = converter;
    }

    public char[] getPassword() {
        return password.clone();
    }

    @Override
    public String getAlgorithm() {
        return "PBKDF2";
    }

    @Override
    public String getFormat() {
        return converter.getType();
    }

    @Override
    public byte[] getEncoded() {
        return converter.convert(password);
    }
}
