/*
 * Orders GenericFile objects by their file label: labels are trimmed and compared in natural
 * order, ignoring case and comparing digit runs as numbers, with null labels last.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.GenericFile;

/**
 * sorts and compares two files by their label
 */
public class FileDateComparator implements Comparator {
	
    public int compareByLabel(GenericFile file1, GenericFile file2) {
        return SortHelper.compareTrimmedNatural(file1.getFileLabel(), file2.getFileLabel());
    }

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByLabel((GenericFile) lhs, (GenericFile) rhs);
	}
}
