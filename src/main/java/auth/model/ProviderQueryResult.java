package auth.model;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Declares a lookup result that exposes a list of provider ids, which may be null.
 */
public interface ProviderQueryResult {

    @Nullable
    List<String> getProviders();
}
