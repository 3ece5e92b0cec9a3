// Stand-in for org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
// (androidx.webkit), which is not served.
package reflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Turns an invocation handler from the WebView package into a boundary interface. */
public final class BoundaryCasts {

    /** A proxy of the interface that forwards every call to the handler; null for null. */
    public static Object cast(Class<?> boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class<?>[]{boundaryInterface}, handler);
    }
}
