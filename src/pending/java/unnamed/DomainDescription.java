/*
 * A value object that holds a domain, a description and an extra string under the fixed parent
 * value "----". Equality compares all three strings. The hash runs domain and description through
 * HashUtils.combine and then adds the hash of the extra string, so objects that are equal also
 * have equal hashes.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class DomainDescription extends NamedConstant {
    public final String domain;
    public final String description;
    public final String extra;

    public DomainDescription(String domain, String description, String extra) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.extra = extra;
    }

    @Override // java.lang.Object
    public final boolean equals(final @Nullable Object o) {
        if (this == o) {
            return true;
        }
        // This compares exact classes, not instanceof, so an instance of a subclass never equals
        // this one. The three fields are dereferenced directly and must be non-null.
        return (o == null || DomainDescription.class != o.getClass()) ? false : this.description.equals(((DomainDescription) o).description) && this.domain.equals(((DomainDescription) o).domain) && this.extra.equals(((DomainDescription) o).extra);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = HashUtils.combine(HashUtils.combine(527, 31, this.domain), 31, this.description);
        return this.extra.hashCode() + hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The extra field is left out of the string form, even though equality and the hash both
        // use it.
        return this.value + ": domain=" + this.domain + ", description=" + this.description;
    }
}
