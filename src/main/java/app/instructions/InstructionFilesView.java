/*
 * Screen operations the instruction files presenter drives: showing the client, the file lists and
 * two labels, looking up string resources and setting the screen's result code.
 */
package app.instructions;

import base.ActivityHost;

import java.util.ArrayList;
import java.util.Collection;

import uk.co.elladex.carerapp.data.model.Person;

public interface InstructionFilesView extends ActivityHost {
	
	/**
	 * Shows the content.
	 */
	void showContent();
	
	void showClient(Person client);
	
	void showFileList(Collection specificFiles, ArrayList extraFiles);
	
	void setServicesLabel(String servicesLabel);
	
	void setDocumentsLabel(String documentsLabel);

	String getString(int resId);

	void setResult(int resultCode);
}
