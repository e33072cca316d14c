/*
 * Guava predicate that keeps only ClassPath.ClassInfo entries describing top-level classes; any
 * other object fails the cast.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class TopLevelClassFilter implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return ((ClassPath.ClassInfo) obj).isTopLevel();
    }
}
