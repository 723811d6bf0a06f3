/*
 * Box for a string that may be null; the no-argument constructor leaves text null, and setText
 * accepts null to clear it.
 */
package app.model.holder;

import org.jetbrains.annotations.Nullable;

// 可空文本容器
public final class OptionalTextHolder {
    @Nullable
    public String text;

    @Nullable
    public final String getText() {
        return text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public OptionalTextHolder() {
    }

    public OptionalTextHolder(@Nullable String text) {
        this.text = text;
    }
}
