/*
 * Base type of the rota list rows, told apart by getType.
 */
package items;

/**
 * A row of the rota list; its type picks the row's layout: 0 for a shift allocation, 1 for a day
 * header.
 */
public abstract class RotaListItem {

    public abstract int getType();
}
