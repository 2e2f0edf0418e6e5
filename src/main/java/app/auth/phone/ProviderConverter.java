package app.auth.phone;

import java.util.ArrayList;
import java.util.List;

import auth.model.PhoneMultiFactorInfo;
import auth.model.ProviderData;

/**
 * Turns an account's enrolled second factors into the user's factor list (empty for none).
 */
public final class ProviderConverter {

    private ProviderConverter() {
    }

    public static List<ProviderData> convert(List<PhoneMultiFactorInfo> factors) {
        List<ProviderData> providerData = new ArrayList<>();
        if (factors != null) {
            providerData.addAll(factors);
        }
        return providerData;
    }
}
