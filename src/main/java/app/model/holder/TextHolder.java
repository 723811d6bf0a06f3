/*
 * Box for a nullable string, like OptionalTextHolder: the no-argument constructor leaves text
 * null, and setText may store null.
 */
package app.model.holder;

import org.jetbrains.annotations.Nullable;

public final class TextHolder {
    @Nullable
    public String text;

    @Nullable
    public final String getText() {
        return text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public TextHolder() {
    }

    public TextHolder(@Nullable String text) {
        this.text = text;
    }
}
