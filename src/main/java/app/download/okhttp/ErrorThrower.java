/*
 * Always throws IllegalArgumentException with format filled in from params by String.format; a
 * null format becomes the empty pattern and so an empty message.
 */
package app.download.okhttp;

import java.util.Arrays;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorThrower {
    @NotNull
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    private ErrorThrower() {
    }

    @JvmStatic
    public static final void throwIllegalArgument(@Nullable String format, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        String pattern = format == null ? "" : format;
        Object[] args = Arrays.copyOf(params, params.length);
        // A pattern that does not fit params throws IllegalFormatException here, which is itself
        // an IllegalArgumentException.
        String message = String.format(pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        throw new IllegalArgumentException(message);
    }
}
