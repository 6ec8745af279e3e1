/*
 * Supplies NoteTransformer objects for injection. The transformer takes no arguments, so the
 * factory keeps no state and get defers to newInstance.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * Returns one shared factory instance; get() builds a new NoteTransformer each time.
 */
public final class NoteTransformerFactory implements Factory<NoteTransformer> {

    public static NoteTransformerFactory getInstance() {
        return NoteTransformerFactory.InstanceHolder.instance;
    }

    @Override
    public NoteTransformer get() {
        return newInstance();
    }

    public static NoteTransformer newInstance() {
        return new NoteTransformer();
    }

    /**
     * Loaded when getInstance first reads it, so the shared factory is made lazily.
     */
    private static abstract class InstanceHolder {
        private static final NoteTransformerFactory instance = new NoteTransformerFactory();

    }

}
