/*
 * Intent for the instruction files list screen. One constructor targets that activity and stores
 * an interaction and a file list as extras; the other reads them back from a received intent.
 */
package app.instructions;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesListActivity;

import app.forms.ActivityIntent;

public class ArrayPickerScreen extends ActivityIntent {
	
	private Interaction interaction;
	private ArrayList genericFiles;
	
	/**
	 * Writes extras only; the interaction and genericFiles fields stay null, so the getters return
	 * null on an instance built this way.
	 */
	public ArrayPickerScreen(Context context, Interaction interaction, ArrayList genericFiles) {
		setClass(context, InstructionFilesListActivity.class);
		this.putExtra("interaction",interaction);
		this.putExtra("need_generic_files",genericFiles);
	}
	
	public Interaction getInteraction() {
		return interaction;
	}
	
	public ArrayList getGenericFiles() {
		return genericFiles;
	}
	
	public ArrayPickerScreen(Intent originalIntent) {
		super(originalIntent);
		// The keys must match those written above; a missing extra gives null.
		this.interaction = (Interaction) getSerializableExtra("interaction");
		this.genericFiles = (ArrayList) getSerializableExtra("need_generic_files");
	}
}
