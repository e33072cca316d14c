/*
 * Immutable value holding a comment frame's language, description and optional text, tagged with
 * "COMM" through NamedConstant; equals and hashCode use the same three fields, so instances work
 * as map keys.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class CommentFrame extends NamedConstant {
    public final String description;
    public final String language;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (CommentFrame.class != obj.getClass()) {
            return false;
        } else {
            CommentFrame other = (CommentFrame)obj;
            // description and language are compared with equals and must not be null, while text
            // may be null.
            return this.description.equals(other.description) && this.language.equals(other.language) && Objects.equals(this.text, other.text);
        }
    }

    @Override
    public final int hashCode() {
        int result = HashCodeHelper.combine(HashCodeHelper.combine(527, 31, this.language), 31, this.description);
        String text = this.text;
        // A null text adds 0, matching equals, which treats two null texts as equal.
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.value + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
