// Small working replacement of the cn.leo.click library, which no registry serves: only the members this app calls.
package cn.leo.click;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Around advice for woven click handlers. The app's listeners are woven by hand: each onClick builds
 * a join point, links it to an AjcClosure holding the real body, and passes it to aroundJoinPoint.
 * A click proceeds unless the same view was clicked less than the interval ago; the interval is the
 * method's @SingleClick value, or SingleClick.DEFAULT_INTERVAL when the method has none.
 */
public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** Time of the last click that went through, per view. */
    private final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view == null) {
            return joinPoint.proceed();
        }
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(view);
        if (last != null && now - last < interval(joinPoint.getSignature())) {
            return null;
        }
        lastClickTimes.put(view, now);
        return joinPoint.proceed();
    }

    private static long interval(Signature signature) {
        if (signature instanceof MethodSignature) {
            Method method = ((MethodSignature) signature).getMethod();
            SingleClick singleClick = method == null ? null : method.getAnnotation(SingleClick.class);
            if (singleClick != null) {
                return singleClick.value();
            }
        }
        return SingleClick.DEFAULT_INTERVAL;
    }
}
