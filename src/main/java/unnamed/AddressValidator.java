package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public final class AddressValidator {
    private AddressValidator() {
    }

    public static boolean isValid(String address) {
        if (address.indexOf(' ') >= 0) {
            return false;
        }
        try {
            return new URI(address).getScheme() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
