package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Selection-change hooks; both methods are no-ops, so subclasses override only what they need.
 */
public abstract class ChildSelectionCallback extends OnChildViewHolderSelectedListener {

    // The grid reports its selection here; it is passed on to onChildSelected.
    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child,
            int position, int subposition) {
        onChildSelected(parent, child, position, subposition);
    }

    /**
     * Does nothing by default; subclasses override it.
     */
    public void onChildSelected(RecyclerView parent,
            RecyclerView.ViewHolder child,
            int position, int subposition) {
    }

    /**
     * Does nothing by default; subclasses override it.
     */
    public void onChildDeselected(RecyclerView parent, 
            RecyclerView.ViewHolder child,
            int position, int subposition) {
    }
}
