/*
 * Gets the user context as a JSON string by running ReadUserContextAction through ch0.g, then
 * parses it with Gson into a UserContextDto. A null string gives UserContext.EMPTY. A parse
 * failure is logged, ResetUserContextAction is run through ch0.h, and EMPTY is returned, so
 * callers never see a parse exception.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.google.gson.Gson;

import unnamed.ch0;
import unnamed.li5;

public final class UserContextStore implements UserContextRepository {
    public static final li5.a USER_CONTEXT_KEY = new li5.a<>("x3m_user_context");
    public final PreferencesStore dataStore;
    public final Gson gson;

    public UserContextStore(PreferencesStore dataStore) {
        this.dataStore = dataStore;
        this.gson = new Gson();
    }

    @Override
    public final UserContext loadUserContext() {
        try {
            String json = (String) ch0.g(kotlin.coroutines.e.b, new ReadUserContextAction(this, null));
            if (json == null) {
                return UserContext.EMPTY;
            }
            try {
                UserContextDto dto = (UserContextDto) this.gson.fromJson(json, UserContextDto.class);
                // fromJson may return null, and that also maps to EMPTY.
                return dto != null ? dto.toUserContext() : UserContext.EMPTY;
            } catch (Exception e) {
                XMediatorLogger.INSTANCE.error_brL6HTI(UserContextLogging.CATEGORY, () -> describeError(e));
                ch0.h(new ResetUserContextAction(this, null));
                return UserContext.EMPTY;
            }
        } catch (Throwable thrown) {
            // Anything thrown outside parsing, including checked exceptions, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static final String describeError(Exception e) {
        return "An error occurred while retrieving user context from DataStore: " + e;
    }

    // rethrows checked exceptions of the blocking calls unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
