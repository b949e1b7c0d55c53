package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.SpinnerModel;

import java.util.List;

/**
 * Spinner rows showing a time zone id and its GMT offset, in the given row layout.
 */
public class SpinnerRowAdapter extends ArrayAdapter<SpinnerModel> {
    public int layoutId;
    public List<SpinnerModel> items;

    public SpinnerRowAdapter(Context context, int layoutId, List<SpinnerModel> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        SpinnerModel model = items.get(position);
        ((TextView) row.findViewById(R.id.text_spinner_item)).setText(model.getGmtName() + "-" + model.getGmttime());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
