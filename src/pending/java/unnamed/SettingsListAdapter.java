/*
 * Adapter for a settings list with one row per title and an optional subtitle and icon, taken from
 * parallel arrays. Rows whose player command is unavailable are collapsed to zero size rather than
 * removed, so positions and item ids stay equal to array indices.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaren.worldroid.R;

public final class SettingsListAdapter extends RecyclerAdapter {
    /**
     * Indexed like titles and must be at least as long, since binding reads icons[i] for each
     * title.
     */
    public final Drawable[] icons;
    public final StyledControlView host;
    public final String[] subtitles;
    public final String[] titles;

    public SettingsListAdapter(StyledControlView controlView, String[] strArr, Drawable[] drawableArr) {
        this.host = controlView;
        this.titles = strArr;
        // Sized to titles and all null here, so every subtitle starts hidden until an entry is
        // assigned.
        this.subtitles = new String[strArr.length];
        this.icons = drawableArr;
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ControlViewHolder(this.host, LayoutInflater.from(this.host.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int i) {
        ControlViewHolder controlViewHolder = (ControlViewHolder) holder;
        boolean zIsItemEnabled = isItemEnabled(i);
        View view = controlViewHolder.itemView;
        if (zIsItemEnabled) {
            // -1 and -2 are the platform MATCH_PARENT and WRAP_CONTENT; a disabled row gets 0 by 0
            // and takes no space.
            view.setLayoutParams(new RecyclerLayoutParams(-1, -2));
        } else {
            view.setLayoutParams(new RecyclerLayoutParams(0, 0));
        }
        controlViewHolder.titleView.setText(this.titles[i]);
        String str = this.subtitles[i];
        TextView textView = controlViewHolder.subtitleView;
        if (str == null) {
            // 8 is View.GONE, so a missing subtitle takes no space.
            textView.setVisibility(8);
        } else {
            textView.setText(str);
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
        }
        Drawable drawable = this.icons[i];
        ImageView imageView = controlViewHolder.iconView;
        if (drawable == null) {
            // A null icon is hidden the same way.
            imageView.setVisibility(8);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final boolean isItemEnabled(int position) {
        StyledControlView controlView = this.host;
        Listener listener = controlView.player;
        // Without a player, every row counts as disabled.
        if (listener == null) {
            return false;
        }
        // Row 0 needs command 13, row 1 needs both 30 and 29, and any other row is always enabled.
        if (position == 0) {
            return ((VideoPlayer) listener).isCommandAvailable(13);
        }
        if (position != 1) {
            return true;
        }
        return ((VideoPlayer) listener).isCommandAvailable(30) && ((VideoPlayer) controlView.player).isCommandAvailable(29);
    }

    @Override
    public final int getItemCount() {
        return this.titles.length;
    }
}
