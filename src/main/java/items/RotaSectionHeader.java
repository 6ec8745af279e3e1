/*
 * Holds the fixed title of one rota day header row.
 */
package items;

/**
 * The header row of one day in the rota list; its title is the day's date.
 */
public class RotaSectionHeader extends RotaListItem {

    private final String title;

    public RotaSectionHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        // 1 is the header value among RotaListItem's row types.
        return 1;
    }
}
