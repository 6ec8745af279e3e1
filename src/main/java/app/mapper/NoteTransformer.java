/*
 * Maps notes in both directions between Note and NoteApi by copying the label, the note text and
 * the default flag. Each direction rejects a null argument through Preconditions.checkArgument
 * before building the result.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.NoteApi;
import uk.co.elladex.carerapp.data.model.Note;

public class NoteTransformer extends ModelMapper<Note, NoteApi> {

    @Override
    public NoteApi toApi(Note entity) {
        Preconditions.checkArgument(entity != null, "Cannot transform a null value");

        NoteApi model = new NoteApi();
        model.setLabel(entity.getLabel());
        model.setNote(entity.getNote());
        model.setDefault(entity.isDefault());
        return model;
    }

    @Override
    public Note toDomain(NoteApi model) {
        Preconditions.checkArgument(model != null, "Cannot transform a null value");

        Note entity = new Note();
        entity.setLabel(model.getLabel());
        entity.setNote(model.getNote());
        entity.setDefault(model.isDefault());
        return entity;
    }
}
