/*
 * Zero-argument factory that returns a new, empty GameShortSubjectAdapter on every invoke. Its
 * single INSTANCE backs both the lazy subjectAdapter field and the per-row adapters created in
 * convertSubject.
 */
package app.center.adapter;

import app.center.adapter.label.GameShortSubjectAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SubjectAdapterFactory extends Lambda<GameShortSubjectAdapter> implements Function0<GameShortSubjectAdapter> {
    public static final SubjectAdapterFactory INSTANCE = new SubjectAdapterFactory();

    public SubjectAdapterFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final GameShortSubjectAdapter invoke() {
        return new GameShortSubjectAdapter();
    }
}
