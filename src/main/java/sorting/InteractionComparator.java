package sorting;

import app.util.Session;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;

public class InteractionComparator implements Comparator {

    private final Session session;

    /**
     * The session settings are read on every comparison, not at construction.
     */
    public InteractionComparator(Session session) {
        this.session = session;
    }

	/**
	 * sorts a planned interaction after one that is not planned
	 */
	private int comparePlannedFirst(Interaction i1, Interaction i2) {
		// Returns 1 when i1 is planned and i2 is not, -1 for the reverse. Every other pair gives 0.
		if ("planned".equals(i1.getState())
			&& !"planned".equals(i2.getState())) {
			return 1;
		}
		if (!"planned".equals(i1.getState())
			&& "planned".equals(i2.getState())) {
			return -1;
		}
		return 0;
	}

	/**
	 * will sort planned interactions after started or completed ones
	 * 
	 * for interactions of the same state:
	 * sort first by finishAt fields
	 * then sort by address (care homes) / name
	 */
	public int compareInteractions(Interaction interaction1, Interaction interaction2) {
        boolean isCareHome = session.getSettings().isCareHome();

		int diff = comparePlannedFirst(interaction1, interaction2);

		// Finish times decide only when both are set. Otherwise the order falls to the client.
		if (diff == 0 && interaction1.getFinishAt() != null && interaction2.getFinishAt() != null) {
			diff = interaction1.getFinishAt().compareTo(interaction2.getFinishAt());
		}

		if (diff == 0) {
			Person client1 = interaction1.getClient();
			Person client2 = interaction2.getClient();

			// Care homes order by address (numeric-aware), others by name (case-sensitive). Both
			// getClient() results must be non-null.
			if (isCareHome) {
				diff = SortHelper.compareTrimmedNatural(client1.getAddress(), client2.getAddress());
			} else {
				diff = SortHelper.compareTrimmed(client1.getName(), client2.getName());
			}
		}
		return diff;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareInteractions((Interaction) lhs, (Interaction) rhs);
	}
}
