// Stand-in for the host framework: the bank parameters of the current request, set by the host.
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

public class RequestContextUtils {
    private static final ThreadLocal<Map<String, String>> BANK_PARAMETERS = ThreadLocal.withInitial(HashMap::new);

    public static String getBankParameterValue(String name) {
        return BANK_PARAMETERS.get().get(name);
    }

    public static void setBankParameterValue(String name, String value) {
        BANK_PARAMETERS.get().put(name, value);
    }
}
