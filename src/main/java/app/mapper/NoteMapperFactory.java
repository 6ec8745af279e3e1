/*
 * Dagger factory for NoteTransformer: each get() returns a new transformer, and getInstance()
 * returns one factory created lazily through InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class NoteMapperFactory implements Factory<NoteTransformer> {
  @Override
  public NoteTransformer get() {
    return newNoteTransformer();
  }

  public static NoteMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NoteTransformer newNoteTransformer() {
    return new NoteTransformer();
  }

  private static final class InstanceHolder {
    private static final NoteMapperFactory INSTANCE = new NoteMapperFactory();
  }
}
