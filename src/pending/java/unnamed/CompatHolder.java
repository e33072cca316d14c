package unnamed;

import androidx.annotation.RequiresApi;

import com.google.common.collect.ImmutableList;

public final class CompatHolder {

    @RequiresApi(23)
    public static final class Api23Compat {
    }

    /**
     * The static block runs once, when this class is first used.
     */
    @RequiresApi(35)
    public static final class Api35Compat {
        static {
            WindowUtils.getAppContext();
            ListBuilder.withList(ImmutableList.of()).build();
        }
    }
}
