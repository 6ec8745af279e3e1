/*
 * Lays out the supplied cell views from ServiceLogTableData as rows inside the table_rows
 * container. setTableData empties the table, puts the optional parent cell in a row of its own,
 * and then splits the items into rows of data.getPosition() cells. Rows are separated by
 * vertical_divider layouts and cells by horizontal_divider layouts, and every row and cell has
 * weight 1.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.R;

public class NourishTableView extends BaseComponentView {

    @BindView(R.id.table_rows)
    LinearLayout table;

    public NourishTableView(Context context) {
        super(context);
    }

    public NourishTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_nourish_table;
    }

    /**
     * Example: with groupSize 2 and five items, i % 2 is 0 at 0, 2 and 4, giving rows of two, two
     * and one cells. groupSize must be positive, because zero makes the modulo throw
     * ArithmeticException.
     */
    private void addItemsInGroups(List<ViewGroup> items, int groupSize) {
        ViewGroup parent = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % groupSize == 0) {
                parent = createRowGroup();
            }
            addCellToGroup(parent, items.get(i));
        }
    }

    private ViewGroup createRowGroup() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Only rows after the first get a divider above them.
        if (table.getChildCount() > 0) {
            inflater.inflate(R.layout.vertical_divider, table);
        }

        ViewGroup parent = (ViewGroup) inflater.inflate(R.layout.row, table, false);
        parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        table.addView(parent);
        return parent;
    }

    private void addCellToGroup(ViewGroup parent, ViewGroup cell) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // A divider goes in before every cell except the first, so dividers only sit between
        // cells.
        if (parent.getChildCount() > 0) {
            inflater.inflate(R.layout.horizontal_divider, parent);
        }

        parent.addView(cell);
        int cellWidth = getResources().getDimensionPixelSize(R.dimen.service_log_cell_width);
        // These params replace the cell's own: service_log_cell_width as the base width, plus
        // equal weight.
        cell.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setTableData(ServiceLogTableData data) {
        table.removeAllViews();

        if (data.getParent() != null) {
            addCellToGroup(createRowGroup(), data.getParent());
        }

        if (CollectionUtils.isNotEmpty(data.getItems())) {
            addItemsInGroups(data.getItems(), data.getPosition());
        }
    }
}
