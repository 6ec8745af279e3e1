/*
 * Reconciles file attachments between a snapshot of an interaction and its edited copy.
 * processFiles first saves each file that appears only in the edit as a SyncFile in the model
 * store, tracks an upload event, and reports whether a sync is needed. It then queues a "destroy"
 * write-ahead-log entry for each snapshot file that is gone from the edit. Picture parameters hold
 * several files inside a CoercedPictureValue and are compared picture by picture; other parameters
 * carry at most one GenericFile.
 */
package app.interaction;

import com.annimon.stream.Stream;

import app.analytics.InteractionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.elladex.carerapp.business.sync.WriteAheadLog;
import uk.co.elladex.carerapp.data.model.CoercedPictureValue;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValues;
import uk.co.elladex.carerapp.data.model.Picture;
import uk.co.elladex.carerapp.data.model.SyncFile;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;

public class InteractionJobFactory  {

    private final InteractionListener eventLog;
    private final WriteAheadLog writeAheadLog;
    private final SyncFileQuery modelStore;

    public InteractionJobFactory(InteractionListener eventLog,
                              WriteAheadLog writeAheadLog,
                              SyncFileQuery modelStore) {
        this.eventLog = eventLog;
        this.writeAheadLog = writeAheadLog;
        this.modelStore = modelStore;
    }

    /**
     * Walks the snapshot's values and checks each one against the edited interaction's values.
     */
    private void removeDeletedFiles(Interaction snapshot, Interaction interaction) {

        ParameterValues newParamValues;

        newParamValues = interaction.getParameterValues();

        Stream.of(snapshot.getParameterValues().getValues()).forEach(oldPV -> {
            destroyRemovedFile(newParamValues, (ParameterValue) oldPV);
        });
    }

    /**
     * AtomicBoolean lets the lambda record a result, since a lambda cannot assign a local
     * variable; the flag ends true if any file was saved.
     */
    private boolean saveNewFiles(Interaction snapshot, Interaction interaction) {

        AtomicBoolean sync_required;
        ParameterValues oldParamValues;

        sync_required = new AtomicBoolean(false);
        oldParamValues = snapshot.getParameterValues();

        Stream.of(interaction.getParameterValues().getValues()).forEach(newPV -> {
            saveFile(sync_required, oldParamValues, interaction, (ParameterValue) newPV);
        });

        return sync_required.get();
    }



    /**
     * Receives the edited interaction's values. A non-picture file is queued for destroy only when
     * those values no longer contain it.
     */
    private void destroyRemovedFile(ParameterValues oldParamValues, ParameterValue previousPV) {

        // picture can be multiple files
        if ("picture".equals(previousPV.getType())) {
            destroyRemovedPictures(previousPV, oldParamValues);
        } else {
            GenericFile previousGenericFile;

            previousGenericFile = previousPV.getGenericFile();

            if (previousGenericFile != null) {
                if (oldParamValues.containsGenericFile(previousGenericFile) == false) {
                    writeAheadLog.addResource(previousGenericFile, "destroy");
                }
            }
        }
    }

    /**
     * Receives the snapshot's values. A non-picture file not in the snapshot is stamped with the
     * interaction UUID and service id before being saved, so the upload can be tied to its
     * interaction.
     */
    private void saveFile(AtomicBoolean sync_required, ParameterValues snapshotPVs, Interaction interaction, ParameterValue newPV) {

        // picture can be multiple files
        if ("picture".equals(newPV.getType())) {
            // The picture result is ORed with the current flag, so a parameter with no new
            // pictures cannot clear a true set earlier.
            sync_required.set(saveNewPictures(snapshotPVs, newPV, interaction) || sync_required.get());
        } else {
            GenericFile newFile;

            newFile = newPV.getGenericFile();

            if (newFile != null) {
                if (snapshotPVs.containsGenericFile(newFile) == false) {
                    newFile.setInteractionUuid(interaction.getUUID());
                    newFile.setServiceId(interaction.getServiceId());

                    modelStore.save((NourishModel) new SyncFile(newFile), false);
                    eventLog.trackEvent("File_due_to_be_uploaded");

                    sync_required.set(true);
                }
            }
        }
    }

    /**
     * Appends each picture's GenericFile to the list; a null value, a value with no coerced value,
     * or a non-picture type adds nothing.
     */
    private static void collectPictureFiles(List genericFiles, ParameterValue pv) {

        if (pv != null && pv.getCoercedValue() != null) {
            // picture can have MULTIPLE files...
            if ("picture".equals(pv.getType())) {

                List<Picture> pictures;

                pictures = ((CoercedPictureValue) pv.getCoercedValue().getValue(CoercedPictureValue.class)).getPictures();

                for (Picture pic : pictures) {
                    genericFiles.add(pic.getGenericFile());
                }
            }
        }
    }

    /**
     * Compares by file uuid. For snapshot uuids {a, b} and new pictures with uuids {b, c}, only c
     * is stamped, saved and tracked, and the method returns true.
     */
    private boolean saveNewPictures(ParameterValues snapshotPVs, ParameterValue newPV, Interaction interaction) {

        boolean sync_required;
        List snapshotGenericFileUuids;
        CoercedPictureValue cpv;

        sync_required = false;
        snapshotGenericFileUuids = new ArrayList();

        // cpv is only used inside the later block guarded by the same null check, so the null
        // branch is never dereferenced.
        if (newPV.getCoercedValue() != null) {
            cpv = (CoercedPictureValue) newPV.getCoercedValue().getValue(CoercedPictureValue.class);
        } else {
            cpv = null;
        }

        // file uuids
        if (newPV.getCoercedValue() != null) {

            ParameterValue oldPV;

            // The snapshot picture value is looked up by parameter id, not by position.
            oldPV = snapshotPVs.getParameterValue(newPV.getParameterId());

            if (oldPV != null && oldPV.getCoercedValue() != null) {

                CoercedPictureValue cpv2;

                cpv2 = (CoercedPictureValue) oldPV.getCoercedValue().getValue(CoercedPictureValue.class);

                if (cpv2 != null && cpv2.getPictures() != null) {
                    for (Picture pic : cpv2.getPictures()) {
                        snapshotGenericFileUuids.add(pic.getGenericFile().getUuid());
                    }
                }
            }

            for (Picture newPicture : cpv.getPictures()) {

                GenericFile newFile;

                newFile = newPicture.getGenericFile();

                if (snapshotGenericFileUuids.contains(newFile.getUuid()) == false) {

                    newFile.setInteractionUuid(interaction.getUUID());
                    newFile.setServiceId(interaction.getServiceId());

                    modelStore.save((NourishModel) new SyncFile(newFile), false);
                    eventLog.trackEvent("File_due_to_be_uploaded");

                    sync_required = true;
                }
            }
        }

        return sync_required;
    }

    /**
     * Unlike saveNewPictures, this compares GenericFile objects with contains, so it relies on
     * GenericFile equality rather than uuids.
     */
    private void destroyRemovedPictures(ParameterValue previousPV, ParameterValues oldParamValues) {
        CoercedPictureValue cpv;
        List<GenericFile> previousFiles;
        List<GenericFile> currentFiles;

        previousFiles = new ArrayList<>();
        currentFiles = new ArrayList<>();

        if (previousPV.getCoercedValue() != null) {
            cpv = (CoercedPictureValue) previousPV.getCoercedValue().getValue(CoercedPictureValue.class);

            if (cpv.getPictures() != null) {
                for (Picture picture : cpv.getPictures()) {
                    previousFiles.add(picture.getGenericFile());
                }
            }
        }

        // The single-element stream just runs collectPictureFiles on the edited value for the same
        // parameter id; a null entry collects nothing, so every earlier picture file is queued for
        // destroy.
        Stream.of(new ParameterValue[]{oldParamValues.getParameterValue(previousPV.getParameterId())}).forEach(pv -> {
            collectPictureFiles(currentFiles, (ParameterValue) pv);
        });

        for (GenericFile prevFile : previousFiles) {
            if (currentFiles.contains(prevFile) == false) {
                writeAheadLog.addResource(prevFile, "destroy");
            }
        }
    }

    /**
     * Saves run before removals. The return value reflects only whether new files were saved, not
     * whether any were destroyed.
     */
    public boolean processFiles(Interaction snapshot, Interaction interaction) {

        boolean result;

        result = saveNewFiles(snapshot, interaction);

        removeDeletedFiles(snapshot, interaction);

        return result;
    }
}
