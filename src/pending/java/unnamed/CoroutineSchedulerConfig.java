/*
 * Decides once, when the class loads, whether a coroutine scheduler flag is on, based on a system
 * property. A missing or unreadable property enables it, and so do the values empty and "on". The
 * value "off" disables it. Any other value is reported through Failures.fail with the offending
 * text quoted in the message.
 */
package unnamed;

public final class CoroutineSchedulerConfig {
    public static boolean enabled;

    static {
        // Read only so that SystemProps is initialized first.
        int initValue = SystemProps.value;
        String property;
        try {
            property = System.getProperty("com.smartlook.coroutines.scheduler");
        } catch (SecurityException ignored) {
            property = null;
        }

        if (property != null) {
            switch (property) {
                case "": {
                    enabled = true;
                    break;
                }
                case "on": {
                    enabled = true;
                    break;
                }
                case "off": {
                    enabled = false;
                    break;
                }
                default: {
                    Failures.fail(StringConcat.withSuffix('\'',
                            "System property 'com.smartlook.coroutines.scheduler' has unrecognized value '", property));
                }
            }
        } else {
            enabled = true;
        }
    }
}
