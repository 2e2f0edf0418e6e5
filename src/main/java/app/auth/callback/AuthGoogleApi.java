package app.auth.callback;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * Adds no behaviour of its own; it only exposes the GoogleApi constructor with a caller-supplied
 * StatusExceptionMapper, which decides how failed statuses become exceptions.
 */
public final class AuthGoogleApi<O extends Api.ApiOptions> extends GoogleApi<O> {

	/**
	 * Initializes a new instance of <i>AuthGoogleApi</i> with the specified parameters.
	 *
	 * @param context       the context
	 * @param api           the API specification
	 * @param options       the options
	 * @param exceptionMapper  the mapper used for custom exceptions
	 */
	public AuthGoogleApi(Context context,
						  Api<O> api, 
						  O options,
                         StatusExceptionMapper exceptionMapper) {
        super(context, api, options, exceptionMapper);
    }
	
	}
